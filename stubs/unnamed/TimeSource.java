// Stand-in for a Firebase Sessions type used by LinkFactory; declarations only.
package unnamed;
public class TimeSource {
    public long millis;
    public static TimeSource now() { return null; }
}
