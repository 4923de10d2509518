/*
 * Carries one Drawable to be drawn, with no position or paint.
 */
package items;

import android.graphics.drawable.Drawable;

public class DrawableItem {
    public Drawable drawable;
}
