// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class LongPref {
    public void set(long value) {}
}
