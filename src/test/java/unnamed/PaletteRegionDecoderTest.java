/*
 * Checks that decoding a 4 x 4 region from an empty bit source ends within the 5 s timeout and
 * leaves all 16 pixels zero.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Rect;

import org.junit.Test;

public class PaletteRegionDecoderTest {
    @Test(timeout = 5000)
    public void dataEndingBeforeTheRegionIsFilledStops() {
        final int[] pixels = new int[16];
        new PaletteRegionDecoder().decodeRegion(new BitReader(0, new byte[0]), true, new Rect(0, 0, 4, 4), pixels);
        assertArrayEquals(new int[16], pixels);
    }
}
