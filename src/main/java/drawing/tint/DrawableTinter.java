package drawing.tint;

import android.graphics.drawable.Drawable;

/**
 * Tints a drawable with one colour (what the renderers and PdfCardDrawer call before drawing it).
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
