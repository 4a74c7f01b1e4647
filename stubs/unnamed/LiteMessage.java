// Stand-in for a protobuf-lite type used by ProtoMessage; declarations only.
package unnamed;
public abstract class LiteMessage {
    public static void registerDefault(Class c, Object instance) {}
    public static void register(Class c, Object instance) {}
    public Object dispatch(int method) { return null; }
    public abstract Object dynamicMethod(int method);
}
