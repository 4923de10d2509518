// Stand-in for androidx.core.graphics.ColorUtils (AndroidX core, obfuscated z.a_2):
// e(color, alpha) = setAlphaComponent, b(foreground, background) = compositeColors (source over).
package z;

import android.graphics.Color;

public final class a_2 {
    private a_2() {
    }

    public static int e(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int b(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = 0xFF - (((0xFF - bgAlpha) * (0xFF - fgAlpha)) / 0xFF);
        int r = composite(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = composite(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int bl = composite(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, bl);
    }

    private static int composite(int fgC, int fgA, int bgC, int bgA, int a) {
        if (a == 0) {
            return 0;
        }
        return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
    }
}
