// Stand-in for a Play Services Measurement type used by ScriptValue; declarations only.
package unnamed;
import java.util.ArrayList;
import java.util.Iterator;
public class ne2 implements ScriptValue {
    public ScriptValue copy() { return null; }
    public Boolean asBoolean() { return null; }
    public Double asNumber() { return null; }
    public ScriptValue callMethod(String name, ServiceHolder context, ArrayList args) { return null; }
    public String asString() { return null; }
    public Iterator iterator2() { return null; }
}
