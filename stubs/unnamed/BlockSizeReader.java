// Stand-in for an ExoPlayer type used by VorbisReader; declarations only.
package unnamed;
public class BlockSizeReader {
    public static int readBlockSizeSamples(int key, Payload packet) { return 0; }
}
