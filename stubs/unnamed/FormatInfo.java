// Stand-in for an ExoPlayer type used by ConfigSnapshot; declarations only.
package unnamed;
public class FormatInfo {
    public String o_2;
    public FormatInfo(FormatBuilder builder) {}
}
