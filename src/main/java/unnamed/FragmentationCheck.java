/*
 * One class takes on several roles, all driven by the shared flag and the type chosen at
 * construction. The header constructor decodes flag from a bit field of up to four bytes and
 * throws DecodeException whenever the config forbids a branch the bits take. runInTransaction and
 * assertInTransaction use flag as an in-progress marker. read uses it to pick how the stream's
 * read buffer is sized. write passes it to the sink, and toString describes it for type 0.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

public final class FragmentationCheck implements Reader, Validatable, Writer {
    /**
     * Selects the behaviour of write and toString: 2 writes strictly, 0 gives the descriptive
     * string, the header constructor sets 6 and the no-argument constructor sets 1.
     */
    public final int type;

    public boolean flag;

    public FragmentationCheck(int i, boolean b) {
        this(i);
        flag = b;
    }

    public FragmentationCheck(int i) {
        type = i;
    }

    public FragmentationCheck() {
        type = 1;
        flag = false;
    }

    public FragmentationCheck(DecodeConfig config, Header header) throws DecodeException {
        type = 6;
        int version = header.version;
        ByteBuffer data = header.data;
        jv1.y(version == 6 || version == 3);
        // Copies at most four bytes through a read-only view, so the header buffer's position is
        // left unchanged.
        final int size = Math.min(4, data.remaining());
        byte[] array = new byte[size];
        data.asReadOnlyBuffer().get(array);
        BitReader reader = new BitReader(size, array);
        boolean flag = false;
        if (config.forbidStart)
            throw new DecodeException();
        // A leading 1 bit leaves flag false; a 0 bit followed by a clear flag1 bit makes it true.
        if (!reader.readBit()) {
            final int fragmentationType = reader.readBits(2);
            boolean flag1 = reader.readBit();
            if (config.forbidMiddle)
                throw new DecodeException();
            else if (flag1) {
                // The OR short-circuits, so types 3 and 0 read no bit here and the reader position
                // depends on the type.
                boolean b3 = fragmentationType == 3 ||
                        fragmentationType == 0 || reader.readBit();
                reader.skipBit();
                if (!config.requireFirst)
                    throw new DecodeException();
                else if (reader.readBit()) {
                    if (!config.requireSecond)
                        throw new DecodeException();
                    else reader.skipBit();
                }

                if (config.forbidEnd)
                    throw new DecodeException();
                else {
                    if (fragmentationType != 3)
                        reader.skipBit();
                    reader.skipBits(config.bitCount);
                    // For example, type 1 with b3 false skips three more bits and then reads an
                    // 8-bit field; flag is true only when that field is nonzero.
                    if (fragmentationType != 2 &&
                            fragmentationType != 0 && !b3)
                        reader.skipBits(3);
                    // Only types 1 and 2 read the 8-bit field; types 0 and 3 set flag to true
                    // directly.
                    if (fragmentationType != 3 &&
                            fragmentationType != 0)
                        flag = reader.readBits(8) != 0;
                    else flag = true;
                }
            } else flag = true;
        }

        this.flag = flag;
    }

    public final Object runInTransaction(Callable callable) {
        // A nested call fails the state check because flag is still true from the outer call.
        Guards.checkState("runInTransaction called when an existing transaction is already in progress.", !flag);
        flag = true;
        Object result;
        try {
            result = callable.call();
        } catch (Throwable e) {
            try {
                Log.e("NoopPersistenceManager", "Caught Throwable.", e);
                throw new RuntimeException(e);
            } finally {
                flag = false;
            }
        }

        flag = false;
        return result;
    }

    public final void assertInTransaction() {
        Guards.checkState("Transaction expected to already be in progress.", flag);
    }

    @Override
    public final Object read(RequestSpec requestSpec) throws IOException {
        InputStream stream = Objects2.open(requestSpec);
        ByteResult result;
        try {
            if (flag) {
                // size the read buffer from the backing file when it is known
                int bufferSize = 4096;
                if (stream instanceof FileStream) {
                    long length = ((FileStream) stream).getFile().length();
                    if (length == 0L) {
                        bufferSize = 512;
                    } else if (length < 4096L) {
                        bufferSize = (int) length;
                    }
                }
                result = ByteResult.of(Streams.readUpTo(stream, bufferSize), true);
            } else {
                result = ByteResult.of(Streams.readUpTo(stream, 4096), false);
            }
        } catch (Throwable e) {
            // The stream is closed on both paths, and on failure the throwable is handed to the
            // closer before it is rethrown.
            CloseHelper.close(stream, e);
            throw e;
        }
        CloseHelper.close(stream, null);
        return result;
    }

    @Override
    public final void write(Object o) {
        switch (type) {
            case 2: {
                ((ByteSink) o).writeStrict(flag);
                break;
            }
            default: {
                ((ByteSink) o).writeLenient(flag);
            }
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0: {
                boolean b = !flag;
                int l = String.valueOf(b).length();
                // Capacity 33 covers the 32 characters of the prefix plus the closing brace, so
                // l+33 is the exact output length.
                return new StringBuilder(l + 33)
                        .append("IncorrectFragmentation{expected=").append(b).append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Shared type-0 instances, one for each flag value.
     */
    public static final FragmentationCheck EXPECTED_TRUE = new FragmentationCheck(0, true);
    public static final FragmentationCheck EXPECTED_FALSE = new FragmentationCheck(0, false);
}
