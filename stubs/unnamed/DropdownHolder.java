// Stand-in for AppCompat's ListPopupWindow, as far as its item-selected listener reads it.
package unnamed;

public class DropdownHolder {
    public DropdownList listView;
}
