/*
 * Holds text to draw at x, y within a width, with a justify flag, line limit, alignment, size,
 * typeface and paint.
 */
package items;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextItem {
    public String text;
    public int x;
    public int y;
    public int width;
    public boolean justify;
    public int maxLines;
    public int color;
    public Paint.Style style;
    public Paint.Align align;
    public float textSize;
    public float strokeWidth;
    public Typeface typeface;
}
