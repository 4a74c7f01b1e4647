// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener.
package unnamed;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
