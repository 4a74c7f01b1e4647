// Stand-in for Material's CompositeDateValidator; the app only combines with AND (allOf).
package unnamed;

import java.util.List;

public class CompositeValidator implements CalendarConstraints.Validator {
    public static final int AND = 2;
    public final List<CalendarConstraints.Validator> validators;
    public final int operator;

    public CompositeValidator(List<CalendarConstraints.Validator> validators, int operator) {
        this.validators = validators;
        this.operator = operator;
    }

    @Override
    public boolean isValid(long date) {
        for (CalendarConstraints.Validator validator : validators)
            if (!validator.isValid(date))
                return false;
        return true;
    }
}
