// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public class SetupData {
    public FormatInfo format;
    public GranuleSeeker timer;
}
