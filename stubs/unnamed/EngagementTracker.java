// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class EngagementTracker {
    public Object app;
    public void checkOnWorkerThread() {}
    public void checkInitialized() {}
}
