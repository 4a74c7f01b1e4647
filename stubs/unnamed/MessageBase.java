// Stand-in for a protobuf-lite type used by ConfigMessage3; declarations only.
package unnamed;
public abstract class MessageBase {
    public static void registerDefaultInstance(Class c, Object instance) {}
    public Object createBuilder() { return null; }
    public abstract Object dynamicMethod(int method);
}
