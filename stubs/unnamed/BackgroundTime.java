// Stand-in for a Firebase Sessions type used by SessionData; declarations only.
package unnamed;
public class BackgroundTime {
    public long time;
}
