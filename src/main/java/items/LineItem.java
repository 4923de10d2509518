/*
 * Holds a line segment's two endpoints and its paint settings.
 */
package items;

import android.graphics.Paint;

public class LineItem {
    public int startX;
    public int endX;
    public int startY;
    public int endY;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
