// Stand-in for a Play Services Ads type used by AdRequestLog; declarations only.
package unnamed;
public class TimingEvent {
    public long time;
    public String label;
    public TimingEvent previous;
    public TimingEvent(long time, String label, TimingEvent previous) {
        this.time = time;
        this.label = label;
        this.previous = previous;
    }
}
