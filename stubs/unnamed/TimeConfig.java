// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class TimeConfig {
    public static TimeConfig INSTANCE;
    public Object getValue() { return null; }
}
