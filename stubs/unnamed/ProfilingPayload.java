// Stand-in for a Firebase Crashlytics type used by ProfilingInfoConsumer; declarations only.
package unnamed;
public class ProfilingPayload {
    public ProfilingPayload(ProfilingRecord record) {}
}
