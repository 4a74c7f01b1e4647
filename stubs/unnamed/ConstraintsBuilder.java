// Stand-in for Material's CalendarConstraints.Builder.
package unnamed;

public class ConstraintsBuilder {
    private long start;
    private long end;
    private CalendarConstraints.Validator validator;

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setValidator(CalendarConstraints.Validator validator) {
        this.validator = validator;
    }

    /**
     * Unset fields stay 0 or null, unlike Material's defaults.
     */
    public CalendarConstraints build() {
        return new CalendarConstraints(start, end, validator);
    }
}
