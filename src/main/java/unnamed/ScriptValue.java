/*
 * Contract for script values: copying, conversion to boolean, number and string, iteration and
 * method calls. It also holds shared constants for undefined, null, the booleans, the empty string
 * and the control signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

    /**
     * Interface fields are implicitly static final, so each constant is one shared instance.
     */
    public ne2 UNDEFINED_MARKER = new ne2();
    public i92 NULL_MARKER = new i92();
    public j22 CONTINUE_SIGNAL = new j22("continue");
    public j22 BREAK_SIGNAL = new j22("break");
    public j22 RETURN_SIGNAL = new j22("return");
    public a12 TRUE_VALUE = new a12(Boolean.TRUE);
    public a12 FALSE_VALUE = new a12(Boolean.FALSE);
    public yd2 EMPTY_STRING = new yd2("");

    ScriptValue copy();

    Boolean asBoolean();

    Double asNumber();

    ScriptValue callMethod(String methodName, ServiceHolder callContext, ArrayList arguments);

    String asString();

    Iterator iterator2();
}
