/*
 * A script object value backed by a HashMap of named properties, with JavaScript-style
 * conversions: it is always true, converts to NaN as a number and to "[object Object]" as a
 * string. Equality and hash code follow the map's contents, and missing keys read as the undefined
 * marker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PropertyMap implements ScriptValue, JsObjectLike {
    public final HashMap<String, ScriptValue> properties = new HashMap<>();

    @Override
    public final ScriptValue copy() {
        // Object-like values are shared by reference, so nested objects alias between the copies;
        // all other values are copied through their own copy().
        PropertyMap map = new PropertyMap();
        for (Map.Entry<String, ScriptValue> entry : properties.entrySet())
            if (entry.getValue() instanceof JsObjectLike)
                map.properties.put(entry.getKey(), entry.getValue());
            else
                map.properties.put(entry.getKey(), entry.getValue().copy());
        return map;
    }

    @Override
    public final ScriptValue get(String key) {
        // A missing key returns UNDEFINED_MARKER rather than null.
        return properties.containsKey(key) ?
                properties.get(key) : ScriptValue.UNDEFINED_MARKER;
    }

    @Override
    public final void put(String key, ScriptValue value) {
        // Putting null deletes the key, so has() then returns false.
        if (value == null) properties.remove(key);
        else properties.put(key, value);
    }

    @Override
    public final boolean has(String key) {
        return properties.containsKey(key);
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator iterator2() {
        // Iterates over keys only, in the HashMap's unspecified order.
        return new KeyIterator(properties.keySet().iterator());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PropertyMap)) return false;

        PropertyMap that = (PropertyMap) o;
        return properties.equals(that.properties);
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final int hashCode() {
        return properties.hashCode();
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public ScriptValue callMethod(String name, ServiceHolder serv, ArrayList args) {
        // Only toString is handled here; every other method name goes to the shared default
        // dispatch.
        if ("toString".equals(name))
            return new StringValue(toString());
        return JsObjectLike.callDefault(this, new StringValue(name),
                serv, args);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("{");
        // Each entry ends with a comma and only the last one is deleted, so keys a and b give "{a:
        // 1,b: 2}"; an empty map gives "{}".
        if (!properties.isEmpty()) {
            for (String key : properties.keySet())
                b.append(String.format("%s: %s,",
                        key, properties.get(key)));
            b.deleteCharAt(b.lastIndexOf(","));
        }
        return b.append("}").toString();
    }
}
