// Stand-in for Material's CalendarConstraints: the months the picker opens on and the days it allows.
package unnamed;

public class CalendarConstraints {
    public final long start;
    public final long end;
    public final Validator validator;

    public CalendarConstraints(long start, long end, Validator validator) {
        this.start = start;
        this.end = end;
        this.validator = validator;
    }

    // Material's CalendarConstraints.DateValidator
    public interface Validator {
        boolean isValid(long date);
    }
}
