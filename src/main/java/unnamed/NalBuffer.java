/*
 * Growable byte accumulator that collects NAL-unit data while isOpen is true; write appends a
 * slice of a source array, regrowing the buffer when it is too small.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean isOpen;
    public byte[] nalData;
    public int nalLength;

    public int unused;

    /**
     * Copies bytes from index i up to but not including i2; e.g. with nalData length 10, nalLength
     * 8 and a 5-byte slice, 13 are needed, so the array becomes 26 long.
     */
    public final void write(byte[] bArr, int i, int i2) {
        if (this.isOpen) {
            int i3 = i2 - i;
            int length = this.nalData.length;
            int i4 = this.nalLength;
            if (length < i4 + i3) {
                this.nalData = Arrays.copyOf(this.nalData, (i4 + i3) * 2);
            }
            System.arraycopy(bArr, i, this.nalData, this.nalLength, i3);
            this.nalLength += i3;
        }
    }
}
