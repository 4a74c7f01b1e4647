/*
 * Reads the header packets of an Ogg stream and counts samples in its audio packets. The first
 * packet builds the output format, and a later packet whose first byte masked with 0x7f is 3
 * rebuilds the headers with its comments and prepares a timer. readHeaders returns false at the
 * first packet starting with 0xFF, which ends header reading. The two fields persist across calls
 * until reset clears them.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class VorbisReader extends OggPacketReader {
    public VorbisHeaders identificationHeader;
    public ScreenEngagementTimer currentPage;

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            identificationHeader = null;
            currentPage = null;
        }
    }

    @Override
    public final long getPacketSamples(Payload applicationData) {
        byte[] frame = applicationData.data;
        if (frame[0] == (byte) 0xFF) {
            // Upper four bits of byte 2, e.g. 0x6A >> 4 gives 6.
            int blockSizeKey = (frame[2] & 0xff) >> 4;
            // Keys 6 and 7 need the bytes before the block size to be consumed first
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                applicationData.skipBytes(4);
                applicationData.readUtf8EncodedLong();
            }
            int samples = BlockSizeReader.readBlockSizeSamples(blockSizeKey, applicationData);
            // Rewinds so later readers see the packet from its start.
            applicationData.setPosition(0);
            return samples;
        }
        // -1 marks packets not starting with 0xFF.
        return -1;
    }

    @Override
    public final boolean readHeaders(
            Payload codecData, long position, SetupData frameSetupData) {
        byte[] frame = codecData.data;
        if (identificationHeader == null) {
            // The first packet is taken as this header whatever its content.
            identificationHeader = new VorbisHeaders(17, frame);
            byte[] listFrame = Arrays.copyOfRange(frame, 9, codecData.limit);
            FormatInfo format = identificationHeader.buildFormat(listFrame, null);
            FormatBuilder builder = new FormatBuilder(format);
            builder.setMimeType("audio/ogg");
            frameSetupData.format = new FormatInfo(builder);
            return true;
        } else if ((frame[0] & 0x7f) == 3) {
            VorbisComment comment = VorbisCommentReader.readComments(codecData);
            // Copies every field but swaps in the parsed comments.
            identificationHeader = new VorbisHeaders(identificationHeader.version, identificationHeader.channels,
                    identificationHeader.sampleRate, identificationHeader.maxBitrate,
                    identificationHeader.nominalBitrate, identificationHeader.minBitrate,
                    identificationHeader.blockSize, identificationHeader.framingFlag, comment, identificationHeader.modes);
            ScreenEngagementTimer timer = new ScreenEngagementTimer();
            timer.eventSink = identificationHeader;
            timer.tracker = comment;
            // Both stay -1 until a 0xFF packet stores its position.
            timer.sessionStartMs = -1;
            timer.lastTimeMs = -1;
            currentPage = timer;
            return true;
        } else if (frame[0] == (byte) 0xFF) {
            // Null if no comment packet came, so no timer is attached.
            if (currentPage != null) {
                currentPage.sessionStartMs = position;
                frameSetupData.timer = currentPage;
            }
            // Throws NullPointerException if no format was built.
            Objects.requireNonNull(frameSetupData.format);
            return false;
        }
        return true;
    }
}
