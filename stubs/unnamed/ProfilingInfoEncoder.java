// Stand-in for a Firebase Crashlytics type used by ProfilingInfoConsumer; declarations only.
package unnamed;
public class ProfilingInfoEncoder {
    public static ProfilingInfoEncoder INSTANCE;
    public String encode(Object payload) { return null; }
}
