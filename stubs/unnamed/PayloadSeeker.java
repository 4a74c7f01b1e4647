// Stand-in for an ExoPlayer type used by BitrateSeekMap; declarations only.
package unnamed;
public class PayloadSeeker {
    public long v;
    public long w;
    public long z;
    public OggPacketReader x;
}
