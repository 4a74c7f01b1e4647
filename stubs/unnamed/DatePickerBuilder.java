// Stand-in for Material's MaterialDatePicker.Builder.
package unnamed;

public class DatePickerBuilder {
    public final DateValidator selector;
    public int themeResId;
    public CalendarConstraints constraints;

    public DatePickerBuilder(DateValidator selector) {
        this.selector = selector;
    }

    public DatePickerBuilder setTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public DatePickerBuilder setCalendarConstraints(CalendarConstraints constraints) {
        this.constraints = constraints;
        return this;
    }

    /**
     * A null constraints value stays null here, unlike the library's build(), which makes default
     * calendar constraints when none were set.
     */
    public MaterialDatePicker build() {
        final MaterialDatePicker picker = new MaterialDatePicker();
        picker.selector = selector;
        picker.themeResId = themeResId;
        picker.constraints = constraints;
        return picker;
    }
}
