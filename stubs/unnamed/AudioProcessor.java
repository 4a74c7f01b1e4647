// Stand-in for an ExoPlayer type used by BaseAudioProcessor; declarations only.
package unnamed;
import java.nio.ByteBuffer;
public interface AudioProcessor {
    /**
     * Null here; ExoPlayer's EMPTY_BUFFER is an empty direct buffer.
     */
    ByteBuffer EMPTY_BUFFER = null;
    AudioFormat configure(AudioFormat format) throws AudioProcessingException;
    void queueEndOfStream();
    ByteBuffer getOutput();
    boolean isActive();
    boolean isEnded();
    void flush(MediaItemConfig config);
    void reset();
}
