// Stand-in for Material's MaterialDatePicker.Builder.
package unnamed;

public class DatePickerBuilder {
    public final DateValidator selector;
    public int themeResId;
    public CalendarConstraints constraints;

    public DatePickerBuilder(DateValidator selector) {
        this.selector = selector;
    }

    public MaterialDatePicker build() {
        final MaterialDatePicker picker = new MaterialDatePicker();
        picker.selector = selector;
        picker.themeResId = themeResId;
        picker.constraints = constraints;
        return picker;
    }
}
