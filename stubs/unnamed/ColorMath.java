// Stand-in for a Material Color Utilities type used by ViewingConditions; declarations only.
package unnamed;
public class ColorMath {
    public static float[] WHITE_POINT;
    public static float[][] XYZ_TO_CONE;
    public static float getLuminance() { return 0; }
}
