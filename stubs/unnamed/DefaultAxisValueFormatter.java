// Stand-in for MPAndroidChart's DefaultAxisValueFormatter(int digits): labels with a fixed number of decimals.
package unnamed;

import java.util.Locale;

public class DefaultAxisValueFormatter implements AxisValueFormatter {
    public final int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        // No thousands separators, unlike the library's DecimalFormat: 1234.5 at one digit gives
        // 1234.5 here, not 1,234.5.
        return String.format(Locale.ENGLISH, "%." + digits + "f", value);
    }
}
