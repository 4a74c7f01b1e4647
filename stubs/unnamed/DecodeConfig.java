// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class DecodeConfig {
    public boolean forbidStart;
    public boolean forbidMiddle;
    public boolean requireFirst;
    public boolean requireSecond;
    public boolean forbidEnd;
    public int bitCount;
}
