// Stand-in for Material's DateValidatorPointBackward: days up to a point.
package unnamed;

public class MaxValidator implements CalendarConstraints.Validator {
    public final long point;

    public MaxValidator(long point) {
        this.point = point;
    }

    @Override
    public boolean isValid(long date) {
        return date <= point;
    }
}
