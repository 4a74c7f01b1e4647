// Stand-in for Material's CompositeDateValidator; the app only combines with AND.
package unnamed;

import java.util.List;

public class CompositeValidator implements CalendarConstraints.Validator {
    public final List<CalendarConstraints.Validator> validators;

    private CompositeValidator(List<CalendarConstraints.Validator> validators) {
        this.validators = validators;
    }

    public static CompositeValidator allOf(List<CalendarConstraints.Validator> validators) {
        return new CompositeValidator(validators);
    }

    @Override
    public boolean isValid(long date) {
        // A null validator throws here; Material's allOf validator skips null entries.
        for (CalendarConstraints.Validator validator : validators)
            if (!validator.isValid(date))
                return false;
        return true;
    }
}
