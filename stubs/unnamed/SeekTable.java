// Stand-in for an ExoPlayer type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class SeekTable {
    public Object granules;
}
