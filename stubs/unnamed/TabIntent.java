// Stand-in for an AndroidX Browser type used by TabServiceConnection; declarations only.
package unnamed;
public class TabIntent {
    public Object intent;
    public Object options;
}
