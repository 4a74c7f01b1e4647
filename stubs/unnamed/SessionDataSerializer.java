// Stand-in for a Firebase Sessions type used by SessionData; declarations only.
package unnamed;
public class SessionDataSerializer {
    public static SessionDataSerializer INSTANCE;
    public Descriptor getDescriptor() { return null; }
}
