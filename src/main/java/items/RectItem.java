/*
 * Holds a rectangle's left, top, right and bottom edges and paint settings.
 */
package items;

import android.graphics.Paint;

public class RectItem {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
