// Stand-in for a protobuf-lite type used by DispatchMessage; declarations only.
package unnamed;
public class GeneratedBase {
    public static void registerDefaultInstance(Class c, Object instance) {}
    public static void registerDefault(Class c, Object instance) {}
    public Object dispatchByCode(int method) { return null; }
    public Object dynamicMethod(int method) { return null; }
}
