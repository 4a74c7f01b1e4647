// Stand-in for Material's DateValidatorPointForward: days from a point on.
package unnamed;

public class MinValidator implements CalendarConstraints.Validator {
    public final long point;

    public MinValidator(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date >= point;
    }
}
