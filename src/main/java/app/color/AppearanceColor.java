/*
 * Holds a color's appearance values and converts them to and from sRGB ARGB. fromArgb linearizes
 * the red, green and blue channels and maps them through SRGB_TO_XYZ and XYZ_TO_CAM16RGB. It then
 * adapts and compresses each channel and derives hue, J, chroma and the m, a, b values. fromJch
 * fills the same fields straight from J, chroma and hue. Both use ViewingConditions.DEFAULT, while
 * toArgb inverts the model under whatever conditions it is given and reads only h, c and j, never
 * m, a or b.
 */
package app.color;

import android.graphics.Color;

import color.ColorUtils;
import pdf.CamUtils;

// h: hue, c: chroma, j: lightness J, m: J*, a and b: a* and b* coordinates.
public final class AppearanceColor {

	public final float h, c, j, m, a, b;

	public AppearanceColor(float h, float c, float j, float m, float a, float b){
		this.h = h;
		this.c = c;
		this.j = j;
		this.m = m;
		this.a = a;
		this.b = b;
	}

	// Converts back to an ARGB color under the given viewing conditions.
	public int toArgb(ViewingConditions viewingConditions) {
		// Inverts chroma = alpha * sqrt(J/100) from fromArgb; a zero chroma or a zero J gives
		// alpha 0 instead of dividing by sqrt(0).
		float alpha = (c == 0.0f || j == 0.0f) ? 0.0f : c / ((float) Math.sqrt(j / 100.0));
		// Undoes alpha = k * t^0.9 from fromArgb, since 1.1111... is 1/0.9, with k depending only
		// on viewingConditions.n.
		float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73), 1.1111111111111112);
		double hueRadians = h * 3.1415927f / 180.0f;
		float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;

		// Recovers the achromatic response by inverting J = 100 * (A * nbb / aw)^(c*z); for
		// example, J of 100 gives exactly aw.
		float ac = viewingConditions.aw * (float) Math.pow(j / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
		float p1 = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
		float p2 = ac / viewingConditions.nbb;
		float hSin = (float) Math.sin(hueRadians);
		float hCos = (float) Math.cos(hueRadians);
		float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hSin + (11.0f * t * hCos + p1 * 23.0f));
		float aValue = hCos * gamma;

		float bValue = gamma * hSin;
		float p2Scaled = p2 * 460.0f;
		float rA = (288.0f * bValue + (451.0f * aValue + p2Scaled)) / 1403.0f;
		float gA = (p2Scaled - 891.0f * aValue - 261.0f * bValue) / 1403.0f;
		float bA = (p2Scaled - aValue * 220.0f - bValue * 6300.0f) / 1403.0f;
		// Inverts the compression 400*x/(x+27.13), and 2.3809... is 1/0.42; a response above 400
		// in magnitude makes the ratio negative, which Math.max clamps to 0, and signum restores
		// the sign afterwards.
		float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
		float rC = 100.0f / viewingConditions.fl * Math.signum(rA) * (float) Math.pow(rCBase, 2.380952380952381);
		float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
		float gC = 100.0f / viewingConditions.fl * Math.signum(gA) * (float) Math.pow(gCBase, 2.380952380952381);
		float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
		float bC = 100.0f / viewingConditions.fl * Math.signum(bA) * (float) Math.pow(bCBase, 2.380952380952381);
		float rF = rC / viewingConditions.rgbD[0];
		float gF = gC / viewingConditions.rgbD[1];
		float bF = bC / viewingConditions.rgbD[2];
		float[][] matrix = CamUtils.CAM16RGB_TO_XYZ;
		float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
		float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
		float z = rF * matrix[2][0] + gF * matrix[2][1] + bF * matrix[2][2];
		return ColorUtils.argbFromXyz(x, y, z);

	}

	// Computes the appearance values of an ARGB color under the default viewing conditions.
	public static AppearanceColor fromArgb(int argb) {
		ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
		// Only red, green and blue are read, so the alpha byte of argb has no effect on the
		// result.
		float ry = CamUtils.linearized(Color.red(argb));
		float gy = CamUtils.linearized(Color.green(argb));
		float by = CamUtils.linearized(Color.blue(argb));
		float[][] toXyz = CamUtils.SRGB_TO_XYZ;

		float[] xyz = {(toXyz[0][0] * ry) + (toXyz[0][1] * gy) + (toXyz[0][2] * by), (toXyz[1][0] * ry) + (toXyz[1][1] * gy) + (toXyz[1][2] * by), (ry * toXyz[2][0]) + (gy * toXyz[2][1]) + (by * toXyz[2][2])};

		float[][] toCone = CamUtils.XYZ_TO_CAM16RGB;
		float rC = (xyz[0] * toCone[0][0]) + (xyz[1] * toCone[0][1]) + (xyz[2] * toCone[0][2]);
		float gC = (xyz[0] * toCone[1][0]) + (xyz[1] * toCone[1][1]) + (xyz[2] * toCone[1][2]);
		float bC = (xyz[0] * toCone[2][0]) + (xyz[1] * toCone[2][1]) + (xyz[2] * toCone[2][2]);
		float[] rgbD = viewingConditions.rgbD;
		float rD = rgbD[0] * rC;
		float gD = rgbD[1] * gC;
		float bD = rgbD[2] * bC;
		// The magnitude is compressed with exponent 0.42, and the sign is reapplied in the next
		// lines so negative cone values stay negative.
		float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.fl / 100.0, 0.42);
		float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.fl / 100.0, 0.42);
		float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.fl / 100.0, 0.42);
		float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
		float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
		float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
		float aValue = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
		float bValue = (float) (rA + gA - bA * 2.0) / 9.0f;
		float gAScaled = gA * 20.0f;
		float u = (21.0f * bA + (rA * 20.0f + gAScaled)) / 20.0f;
		float p2 = (rA * 40.0f + gAScaled + bA) / 20.0f;
		// atan2 yields -180 to 180 degrees, so negatives are shifted into [0, 360): a = -1, b = -1
		// gives -135, stored as 225.
		float hue = (float) Math.atan2(bValue, aValue) * 180.0f / 3.1415927f;
		if (hue < 0.0f) {
			hue += 360.0f;
		} else if (hue >= 360.0f) {
			hue -= 360.0f;
		}
		float hueRadians = 3.1415927f * hue / 180.0f;

		// J comes from the achromatic term p2; a response equal to aw/nbb gives a base of 1 and so
		// J = 100.
		float lightness = (float) Math.pow(p2 * viewingConditions.nbb / viewingConditions.aw, viewingConditions.c * viewingConditions.z) * 100.0f;
		Math.sqrt(lightness / 100.0f);
		float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
				* 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(bValue * bValue + aValue * aValue) / (u + 0.305f);
		float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
		float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
		float colorfulness = viewingConditions.flRoot * chroma;
		Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0f));
		// 43.85965 is 1/0.0228, so log stays close to colorfulness for small values and grows only
		// logarithmically for large ones.
		float log = (float) Math.log(colorfulness * 0.0228f + 1.0f) * 43.85965f;
		double rad = hueRadians;
		// m is 1.7J/(1 + 0.007J), so J = 50 gives 85/1.35 ≈ 62.96; a and b place the compressed
		// colorfulness at the hue angle.
		return new AppearanceColor(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), log * (float) Math.cos(rad), log * (float) Math.sin(rad));

	}

	// Builds the appearance values from lightness J, chroma and hue in degrees.
	public static AppearanceColor fromJch(float j, float c, float h) {
		// Repeats the tail of fromArgb with the same colorfulness, log and m formulas, but h is
		// used as given and not wrapped into [0, 360).
		ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
		float exponent = viewingConditions.c;
		double jRatio = j / 100.0;
		Math.sqrt(jRatio);
		float sc = viewingConditions.flRoot * c;
		Math.sqrt(c / (float) Math.sqrt(jRatio) * viewingConditions.c / (viewingConditions.aw + 4.0f));
		float logUnclipped = (float) Math.log(sc * 0.0228 + 1.0) * 43.85965f;
		double rad = 3.1415927f * h / 180.0f;
		float a = logUnclipped * (float) Math.cos(rad);
		float b = logUnclipped * (float) Math.sin(rad);
		return new AppearanceColor(h, c, j, 1.7f * j / (0.007f * j + 1.0f), a, b);

	}
}
