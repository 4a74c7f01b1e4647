/*
 * Base for audio processors that keeps configuration apart from activation. configure stores the
 * input format and the subclass's output format as pending, and flush promotes them to inputFormat
 * and outputFormat. Subclasses fill output through replaceOutputBuffer, and getOutput hands that
 * buffer over once. reset returns every format to NOT_SET and both buffers to empty.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public AudioFormat pendingOutputFormat;
    public AudioFormat pendingInputFormat;
    public AudioFormat outputFormat;
    public AudioFormat inputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;

    public BaseAudioProcessor() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        this.inputFormat = AudioFormat.NOT_SET;
        this.outputFormat = AudioFormat.NOT_SET;
        this.pendingInputFormat = AudioFormat.NOT_SET;
        this.pendingOutputFormat = AudioFormat.NOT_SET;
    }

    public abstract AudioFormat onConfigure(AudioFormat audioFormat) throws AudioProcessingException;

    public void onQueueEndOfStream() {
    }

    public void onFlush() {
    }

    public void onReset() {
    }

    @Override
    public final AudioFormat configure(AudioFormat format) throws AudioProcessingException {
        this.pendingInputFormat = format;
        // A NOT_SET result from onConfigure makes the processor inactive, so configure then
        // returns NOT_SET.
        this.pendingOutputFormat = this.onConfigure(format);
        return this.isActive() ? this.pendingOutputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        // Returning a buffer leaves EMPTY_BUFFER behind, so a second call yields nothing until new
        // output is written.
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Compares by identity with EMPTY_BUFFER, so the processor counts as ended only after
        // getOutput has taken the last output.
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush(MediaItemConfig config) {
        // Pending output is dropped and the end-of-input flag is cleared before the pending
        // formats take effect.
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        this.onFlush();
    }

    @Override
    public final void reset() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        // Dropping the reusable buffer makes the next replaceOutputBuffer allocate a new one.
        this.buffer = EMPTY_BUFFER;
        this.pendingInputFormat = AudioFormat.NOT_SET;
        this.pendingOutputFormat = AudioFormat.NOT_SET;
        this.inputFormat = AudioFormat.NOT_SET;
        this.outputFormat = AudioFormat.NOT_SET;
        this.onReset();
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // A request no larger than the capacity reuses the buffer; clear sets position 0 and the
        // limit to capacity, not to size. Example: with capacity 4096, size 1024 reuses it with
        // limit 4096, while size 8192 allocates a new direct buffer in native byte order.
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }

        this.outputBuffer = this.buffer;
        return this.buffer;
    }
}
