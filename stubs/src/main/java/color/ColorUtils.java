// Stand-in for com.google.android.material.color.utilities.ColorUtils (Material Components), under the
// project name color.ColorUtils: an ARGB colour from CIE XYZ.
package color;

import android.graphics.Color;

import pdf.CamUtils;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int argbFromXyz(float x, float y, float z) {
        float[][] m = CamUtils.XYZ_TO_SRGB;
        float r = m[0][0] * x + m[0][1] * y + m[0][2] * z;
        float g = m[1][0] * x + m[1][1] * y + m[1][2] * z;
        float b = m[2][0] * x + m[2][1] * y + m[2][2] * z;
        return Color.argb(255, CamUtils.delinearized(r), CamUtils.delinearized(g), CamUtils.delinearized(b));
    }
}
