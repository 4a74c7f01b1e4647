// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public class FormatBuilder {
    public FormatBuilder(FormatInfo format) {}
    public void setMimeType(String mimeType) {}
}
