/*
 * Holds one circle's center, radius and paint settings for drawing.
 */
package items;

import android.graphics.Paint;

public class CircleItem {
    public int centerX;
    public int centerY;
    public int radius;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
