/*
 * Holds one palette-coded bitmap region: four colours, start and end times, size, bounds and
 * flags. decodeRegion reads 4-bit groups from a BitReader and fills a pixel array with those
 * colours in run lengths. Each call covers every second line of the region.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class PaletteRegionDecoder {
    public long startUs = -9223372036854775807L;
    public long endUs = -9223372036854775807L;
    public final int[] colors = new int[4];
    public int[] pixels;
    public int lineIndex = -1;
    public int columnIndex = -1;
    public int regionWidth;
    public int regionHeight;
    public Rect bounds;
    public boolean isLast;
    public boolean hasBackground;

    /**
     * The low 24 bits of the colour are kept, and a 4-bit alpha is scaled by 17 into the top byte,
     * so alpha 15 becomes 255 and alpha 8 becomes 136.
     */
    public static int withAlpha(int color, int alpha) {
        return color & 16777215 | alpha * 17 << 24;
    }

    // Run-length decodes every second line of the region, starting at line 0 or 1
    public final void decodeRegion(BitReader reader, boolean z, Rect rect, int[] iArr) {
        int line = !z ? 1 : 0;
        int rectWidth = rect.width();
        int i = line * rectWidth;
        int rectHeight = rect.height();
        while (true) {
            int column = 0;
            while (true) {
                int length = 1;
                int value = 0;
                int colorIndex;
                int runLength;
                while (true) {
                    // Nibbles are read while the value stays below a threshold that grows 1, 4,
                    // 16, 64, so a code takes 1 to 4 nibbles. The low 2 bits pick the colour and
                    // the rest give the run. Nibble 6 gives colour 2 with a run of 1. A value
                    // below 4 fills to the end of the line.
                    if (value >= length || length > 64) {
                        colorIndex = value & 3;
                        runLength = value < 4 ? rectWidth : value >> 2;
                        break;
                    }
                    if (reader.bitsLeft() < 4) {
                        // The data ends before the region is filled: the rest stays as it is.
                        return;
                    }
                    value = value << 4 | reader.readBits(4);
                    length <<= 2;
                }
                // The run is clamped to the pixels left on the line, so it never spills into the
                // next line.
                int count = Math.min(runLength, rectWidth - column);
                if (count > 0) {
                    int i2 = i + count;
                    Arrays.fill(iArr, i, i2, colors[colorIndex]);
                    column += count;
                    i = i2;
                }
                if (column >= rectWidth) {
                    // Lines advance by 2, so one call fills only even or only odd lines.
                    line += 2;
                    if (line >= rectHeight) {
                        return;
                    }
                    i = line * rectWidth;
                    // Each line's codes begin on a byte boundary, so the leftover bits of the
                    // finished line are skipped.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }
}
