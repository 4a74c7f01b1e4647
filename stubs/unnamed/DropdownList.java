// Stand-in for AppCompat's DropDownListView: the list of a drop-down popup.
package unnamed;

public class DropdownList {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
