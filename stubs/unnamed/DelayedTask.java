// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class DelayedTask {
    public void cancel() {}
    public void schedule(long delayMs) {}
}
