// Stand-in for a protobuf-lite type used by ConfigMessage2; declarations only.
package unnamed;
public abstract class GeneratedMessage {
    public static void registerDefaultInstance(Class c, Object instance) {}
    public Object createBuilder() { return null; }
    public abstract Object dynamicMethod(int method, GeneratedMessage message);
}
