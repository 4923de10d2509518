/*
 * Bundles a path, four paints and three colours derived from one base colour. setBaseColor
 * recomputes all three colours and gives shadowPaint the outer one.
 */
package theme;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPalette {
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] AMBIENT_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] AMBIENT_COLORS = new int[4];
    public static final float[] SHADOW_POSITIONS = {0.0f, 0.5f, 1.0f};
    public final Paint blurCopyPaint;
    public final Paint blurPaint;
    public final Paint clearPaint;
    public int innerColor;
    public int middleColor;
    public int outerColor;
    public final Path path;
    public final Paint shadowPaint = new Paint();

    public ShadowPalette() {
        this.path = new Path();
        this.clearPaint = new Paint();
        // This runs before the blur paints exist. It only touches the colour fields and
        // shadowPaint, which the field initializer has already built.
        this.setBaseColor(-16777216);
        this.clearPaint.setColor(0);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // blurCopyPaint starts with blurPaint's flags and fill style.
        this.blurCopyPaint = new Paint(this.blurPaint);
    }

    public final void setBaseColor(int color) {
        this.outerColor = z.a_2.e(color, 68);
        this.middleColor = z.a_2.e(color, 20);
        this.innerColor = z.a_2.e(color, 0);
        this.shadowPaint.setColor(this.outerColor);
    }
}
