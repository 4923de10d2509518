/*
 * Places a drawable resource id by center and radius, with paint settings.
 */
package items;

import android.graphics.Paint;

public class ImageItem {
    public int centerX;
    public int centerY;
    public int radius;
    public int drawableRes;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
