// Stand-in for a Play Services Measurement type used by PropertyMap; declarations only.
package unnamed;
import java.util.ArrayList;
public interface JsObjectLike {
    ScriptValue get(String key);
    void put(String key, ScriptValue value);
    boolean has(String key);
    static ScriptValue callDefault(JsObjectLike target, StringValue name, ServiceHolder context, ArrayList args) { return null; }
}
