/*
 * Computes, once at class load, the constants the color appearance model needs for fixed viewing
 * conditions, and exposes them as the shared DEFAULT instance. The inputs come from ColorMath's
 * white point, XYZ-to-cone matrix and luminance. The constructor just stores its ten values,
 * keeping the rgbD array it is given.
 */
package unnamed;

/**
 * Precomputed parameters of the color appearance model for fixed viewing conditions.
 */
public final class ViewingConditions {
    /**
     * Viewing conditions built from the default white point and luminance.
     */
    public static final ViewingConditions DEFAULT;

    public final float n;

    public final float achromaticResponse;

    public final float nbb;

    public final float ncb;

    public final float surround;

    public final float nc;

    public final float[] rgbD;

    public final float fl;

    public final float flRoot;

    public final float z;

    static {
        float[] whitePoint = ColorMath.WHITE_POINT;
        float adaptingLuminance = (float) (ColorMath.getLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.XYZ_TO_CONE;

        // Transform white point XYZ to cone responses.
        float rW = matrix[0][0] * whitePoint[0] + matrix[0][1] * whitePoint[1] + matrix[0][2] * whitePoint[2];
        float gW = matrix[1][0] * whitePoint[0] + matrix[1][1] * whitePoint[1] + matrix[1][2] * whitePoint[2];
        float bW = matrix[2][0] * whitePoint[0] + matrix[2][1] * whitePoint[1] + matrix[2][2] * whitePoint[2];

        // Degree of adaptation, kept between 0 and 1.
        float c = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if ((double) c > 1.0) {
            c = 1.0f;
        } else if ((double) c < 0.0) {
            c = 0.0f;
        }

        // Each channel gain blends full adaptation, 100 divided by the white's cone response, with
        // no adaptation (1), weighted by c. At c = 0 every gain is 1; at c = 1 and a response of
        // 95 the gain is about 1.053.
        float[] rgbD = new float[]{
                c * (100.0f / rW) + 1.0f - c,
                c * (100.0f / gW) + 1.0f - c,
                c * (100.0f / bW) + 1.0f - c};

        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        // fl, and flRoot computed below as fl to the power 0.25, are both stored so users of
        // DEFAULT need not recompute them.
        float fl = k4 * adaptingLuminance + 0.1f * (1.0f - k4) * (1.0f - k4) * (float) Math.cbrt(adaptingLuminance * 5.0);
        // n is the luminance relative to the white point's Y. z and nbb both derive from it, and
        // nbb is later passed twice, filling both nbb and ncb.
        float n = ColorMath.getLuminance() / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);

        float[] rgbAFactors = new float[]{
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)
        };

        // Applies the compressive response to the adapted white. The channels are then combined
        // with weights 2, 1 and 0.05 and scaled by nbb to give the white's achromatic response.
        float[] rgbA = new float[]{
                (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };

        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        float flRoot = (float) Math.pow(fl, 0.25);
        // Argument order must match the constructor: 0.69 fills surround and 1.0 fills nc.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, flRoot, z);
    }

    public ViewingConditions(
            float n,
            float achromaticResponse,
            float nbb,
            float ncb,
            float surround,
            float nc,
            float[] rgbD,
            float fl,
            float flRoot,
            float z) {
        this.n = n;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
