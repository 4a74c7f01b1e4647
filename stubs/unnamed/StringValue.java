// Stand-in for a Play Services Measurement type used by PropertyMap; declarations only.
package unnamed;
import java.util.ArrayList;
import java.util.Iterator;
public class StringValue implements ScriptValue {
    public StringValue(String value) {}
    public ScriptValue copy() { return null; }
    public Boolean asBoolean() { return null; }
    public Double asNumber() { return null; }
    public ScriptValue callMethod(String name, ServiceHolder context, ArrayList args) { return null; }
    public String asString() { return null; }
    public Iterator iterator2() { return null; }
}
