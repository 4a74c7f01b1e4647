// Stand-in for a Play Services Ads type used by AdRequestLog; declarations only.
package unnamed;
public class TimingReport {
    public TimingReport(String timings, String breakdown) {}
}
