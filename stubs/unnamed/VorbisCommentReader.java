// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public class VorbisCommentReader {
    public static VorbisComment readComments(Payload packet) { return null; }
}
