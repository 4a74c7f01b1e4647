// Stand-in for a Play Services Measurement type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class ScreenService {
    public Object getScreen(boolean first) { return null; }
}
