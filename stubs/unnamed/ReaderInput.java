// Stand-in for an unidentified library type used by ScreenEngagementTimer; declarations only.
package unnamed;
public class ReaderInput {
    public Object source;
}
