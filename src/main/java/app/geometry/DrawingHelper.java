/*
 * Stateless static helpers that shorten view setup and path drawing. The view helpers set layout
 * params, images, text and colors, and the color helpers finish a '#' StringBuilder with hex
 * digits and parse it. The path helpers map a value linearly, as value * scale + offset, base -
 * value * scale, or value / divisor. They use the result as the x or y of a lineTo, moveTo or
 * quadTo and often return it for reuse. The trig helpers give coordinates of points on a circle.
 */
package app.geometry;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class DrawingHelper implements TextInputLayout.f_2 {
    /**
     * The single shared instance; the class holds no state.
     */
    public static final DrawingHelper INSTANCE = new DrawingHelper();

    /**
     * Point on a circle: scaledCos(60, 10, 100) = 0.5 * 10 + 100 = 105.
     */
    public static double scaledCos(double degrees, double radius, double center) {
        return Math.cos(Math.toRadians(degrees)) * radius + center;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Sets the params and returns a builder holding only the prefix. The caller appends hex
     * digits, as CardPreviewScreen does with '#' plus the theme color before applyStroke parses
     * it.
     */
    public static StringBuilder beginHexColor(LinearLayout layout, LinearLayout.LayoutParams params, String prefix) {
        layout.setLayoutParams(params);
        return new StringBuilder().append(prefix);
    }

    public static void applyCornerPathEffect(float radius, Paint paint) {
        paint.setPathEffect(new CornerPathEffect(radius));
    }

    /**
     * Only the top margin is proportional. It is computed in int with the product first:
     * setProportionalMargins(1920, 20, 100, ...) gives a top margin of 384.
     */
    public static void setProportionalMargins(int total, int percent, int divisor, LinearLayout.LayoutParams params, int left, int right, int bottom) {
        params.setMargins(left, total * percent / divisor, right, bottom);
    }

    /**
     * Sets LinearLayout params, which match a LinearLayout parent. The rotation is in degrees.
     */
    public static void setIconWithRotation(int width, int height, ImageView imageView, int resId, float rotation) {
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setImageResource(resId);
        imageView.setRotation(rotation);
    }

    /**
     * Sets RelativeLayout params whatever the parent is.
     */
    public static void setSizedText(int width, int height, TextView textView, int textRes, int color) {
        textView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        textView.setText(textRes);
        textView.setTextColor(color);
    }

    /**
     * The first vertex is the path's current point, and close() draws the edge back to the start
     * of the current contour.
     */
    public static void drawTriangle(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    public static void setHintAndHelper(TextInputLayout textInputLayout, String hint, boolean helperEnabled, String helperText) {
        textInputLayout.setHint(hint);
        textInputLayout.setHelperTextEnabled(helperEnabled);
        textInputLayout.setHelperText(helperText);
    }

    /**
     * Mutates sb and then parses it as the fill color. Color.parseColor throws
     * IllegalArgumentException on text that isn't a valid color.
     */
    public static void applyStroke(StringBuilder sb, String str, GradientDrawable gradientDrawable, int strokeWidth, int strokeColor) {
        sb.append(str);
        gradientDrawable.setColor(Color.parseColor(sb.toString()));
        gradientDrawable.setStroke(strokeWidth, strokeColor);
    }

    public static void setBackgroundFromHex(StringBuilder sb, String str, LinearLayout linearLayout) {
        sb.append(str);
        linearLayout.setBackgroundColor(Color.parseColor(sb.toString()));
    }

    /**
     * scaledSin(30, 10, 100) = 0.5 * 10 + 100 = 105.
     */
    public static double scaledSin(double degrees, double radius, double center) {
        return Math.sin(Math.toRadians(degrees)) * radius + center;
    }

    /**
     * lineToLinearY(2, 10, 5, path, x) draws to (x, 25) and returns 25.
     */
    public static float lineToLinearY(float value, float scale, float offset, Path path, float x) {
        path.lineTo(x, value * scale + offset);
        return value * scale + offset;
    }

    /**
     * Flips the y axis: value 2, scale 10 and base 100 move to (x, 80), so larger values sit
     * higher on screen.
     */
    public static void moveToNegatedLinearY(float value, float scale, float base, Path path, float x) {
        path.moveTo(x, base - value * scale);
    }

    /**
     * Codes 1 to 8 map to fixed names. Any other code returns the four-letter string "null", never
     * a null reference.
     */
    public static String typeName(int type) {
        if (type == 1) {
            return "UNKNOWN";
        } else if (type == 2) {
            return "HORIZONTAL_DIMENSION";
        } else if (type == 3) {
            return "VERTICAL_DIMENSION";
        } else if (type == 4) {
            return "LEFT";
        } else if (type == 5) {
            return "RIGHT";
        } else if (type == 6) {
            return "TOP";
        } else if (type == 7) {
            return "BOTTOM";
        } else {
            return type == 8 ? "BASELINE" : "null";
        }
    }

    /**
     * Division comes after scaling: proportionalOffset(10, 3, 2, 5) = 30 / 2 + 5 = 20.
     */
    public static float proportionalOffset(float value, float scale, float divisor, float offset) {
        return value * scale / divisor + offset;
    }

    /**
     * Gives the same y as moveToNegatedLinearY, but draws a line and returns the y.
     */
    public static float lineToComputedY(float value, float scale, float base, Path path, float x) {
        float y = base - value * scale;
        path.lineTo(x, y);
        return y;
    }

    /**
     * Only the end point's y is computed; the control point is passed through unchanged.
     */
    public static float quadToScaledYAndGet(float value, float scale, float offset, Path path, float controlX, float controlY, float x) {
        float y = value * scale + offset;
        path.quadTo(controlX, controlY, x, y);
        return y;
    }

    /**
     * Integer division truncates: subtractProportion(3, 50, 100, 10) = 10 - 150 / 100 = 9.
     */
    public static int subtractProportion(int value, int scale, int divisor, int base) {
        return base - value * scale / divisor;
    }

    public static float lineToScaledX(float value, float scale, float offset, Path path, float y) {
        path.lineTo(value * scale + offset, y);
        return value * scale + offset;
    }

    public static float quadToComputedX(float value, float scale, float offset, Path path, float controlX, float controlY, float y) {
        path.quadTo(controlX, controlY, value * scale + offset, y);
        return value * scale + offset;
    }

    /**
     * Float form of subtractProportion, with no truncation: subtractFromProportion(3, 50, 100, 10)
     * = 8.5.
     */
    public static float subtractFromProportion(float value, float scale, float divisor, float base) {
        return base - value * scale / divisor;
    }

    public static float lineToScaledYAndGet(float value, float scale, float offset, Path path, float x) {
        float y = value * scale + offset;
        path.lineTo(x, y);
        return y;
    }

    public static void lineToReversedY(float value, float scale, float base, Path path, float x) {
        path.lineTo(x, base - value * scale);
    }

    /**
     * Gives the same result as quadToScaledYAndGet.
     */
    public static float quadToScaledY(float value, float scale, float offset, Path path, float controlX, float controlY, float x) {
        path.quadTo(controlX, controlY, x, value * scale + offset);
        return value * scale + offset;
    }

    /**
     * Takes radians directly, unlike scaledCos.
     */
    public static double cosRadians(double radians, double radius, double center) {
        return Math.cos(radians) * radius + center;
    }

    /**
     * Gives the same result as lineToScaledX, holding the coordinate in a local first.
     */
    public static float lineToScaledXAndGet(float value, float scale, float offset, Path path, float y) {
        float x = value * scale + offset;
        path.lineTo(x, y);
        return x;
    }

    /**
     * Float division never throws. A divisor of 0 gives an infinite y, or NaN when value is also
     * 0, and that point goes into the path.
     */
    public static float lineToQuotientY(float value, float divisor, float offset, Path path, float x) {
        path.lineTo(x, value / divisor + offset);
        return value / divisor + offset;
    }

    public static float lineToNegatedQuotientY(float value, float divisor, float base, Path path, float x) {
        path.lineTo(x, base - value / divisor);
        return base - value / divisor;
    }
}
