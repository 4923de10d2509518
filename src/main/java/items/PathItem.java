/*
 * Holds a Path and how to paint it: color, style, stroke width, a CornerPathEffect and a
 * LinearGradient shader.
 */
package items;

import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;

public class PathItem {
    public Path path;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
    public CornerPathEffect pathEffect;
    public LinearGradient shader;
}
