// Stand-in for MPAndroidChart's ChartAnimator: the charts are not animated, so both phases stay 1.
package unnamed;

public class ChartAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
}
