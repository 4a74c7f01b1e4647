// Stand-in for MPAndroidChart's GradientColor: a bar fades from startColor (top) to endColor.
package unnamed;

public class GradientColor {
    public final int startColor;
    public final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
