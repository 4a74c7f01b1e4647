// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label.
package unnamed;

public interface AxisValueFormatter {
    String getFormattedValue(float value);
}
