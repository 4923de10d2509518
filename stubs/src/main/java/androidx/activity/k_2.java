// Stand-in for androidx.activity.k_2, an R8 outline class (made by the shrinker in that package, not
// part of a library) built from short code sequences the app repeats (string building, circle points,
// integer offsets, view set-up, data-field appenders). Each body is the sequence its callers stand for.
package androidx.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Context;

import java.util.Locale;

import app.text.NumberWords;
import template.InvitationData;

public final class k_2 {
    private k_2() {
    }

    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder t(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String p(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String n(String value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    public static String w(String value, StringBuilder builder) {
        builder.append(value);
        return builder.toString();
    }

    public static String o(String value, Locale locale, StringBuilder builder) {
        builder.append(value.toUpperCase(locale));
        return builder.toString();
    }

    /**
     * Name of the power of ten with this exponent; scale 1 is the short scale, 2 the long one.
     * An exponent with no name gives "".
     */
    public static String d(int scale, int exponent) {
        for (NumberWords.ScaleEntry entry : NumberWords.SCALES) {
            if (entry.exponent == exponent) {
                return entry.names[scale - 1];
            }
        }
        return "";
    }

    /** Point on a circle, angle in radians: center + radius * sin(angle). */
    public static double e(double angle, double radius, double center) {
        return Math.sin(angle) * radius + center;
    }

    public static float f(float next, float previous, float weight, float base) {
        return (next - previous) * weight + base;
    }

    public static int g(int value, int scale, int divisor, int offset) {
        return value * scale / divisor + offset;
    }

    public static int h(int width, int height, ImageView imageView, int drawableRes, int color, int padding, int factor) {
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imageView.setImageResource(drawableRes);
        imageView.setColorFilter(color);
        return padding * factor;
    }

    public static int i(GradientDrawable shape, float radius, LinearLayout view, GradientDrawable background, int height, int percent, int divisor) {
        shape.setCornerRadius(radius);
        view.setBackground(background);
        return height * percent / divisor;
    }

    public static int j(LinearLayout bar, int gravity, String prefix, String hex, int height, int percent, int divisor) {
        bar.setGravity(gravity);
        bar.setBackgroundColor(Color.parseColor(prefix + hex));
        return height * percent / divisor;
    }

    public static GradientDrawable k(StringBuilder builder, String hex, LinearLayout view, int orientation, int gravity) {
        builder.append(hex);
        view.setBackgroundColor(Color.parseColor(builder.toString()));
        view.setOrientation(orientation);
        view.setGravity(gravity);
        return new GradientDrawable();
    }

    public static ImageView l(LinearLayout bar, TextView title, Context context) {
        bar.addView(title);
        return new ImageView(context);
    }

    public static StringBuilder r(GradientDrawable shape, int shapeType, String prefix) {
        shape.setShape(shapeType);
        return new StringBuilder(prefix);
    }

    public static void v(int unit, int scale, int divisor, invitation.InvitationPage page, int x, int y) {
        page.drawLeftCurl(x, y, unit * scale / divisor);
    }

    public static void y(int unit, int scale, int divisor, invitation.InvitationPage page, int x, int y) {
        page.drawRightCurl(x, y, unit * scale / divisor);
    }

    /** Weekday name. */
    public static String A(InvitationData data, StringBuilder builder) {
        builder.append(data.getDayName());
        return builder.toString();
    }

    /** First partner (groom). */
    public static String B(InvitationData data, StringBuilder builder) {
        builder.append(data.getGroomName());
        return builder.toString();
    }

    /** Time. */
    public static String C(InvitationData data, StringBuilder builder) {
        builder.append(data.getTime());
        return builder.toString();
    }

    /** Year. */
    public static String D(InvitationData data, StringBuilder builder) {
        builder.append(data.getYear());
        return builder.toString();
    }

    /** Month. */
    public static String E(InvitationData data, StringBuilder builder) {
        builder.append(data.getMonth());
        return builder.toString();
    }

    /** Second partner (bride). */
    public static String q(InvitationData data, StringBuilder builder) {
        builder.append(data.getBrideName());
        return builder.toString();
    }

    /** RSVP contact. */
    public static String x(InvitationData data, StringBuilder builder) {
        builder.append(data.getContactNumber());
        return builder.toString();
    }

    /** Day of month. */
    public static String z(InvitationData data, StringBuilder builder) {
        builder.append(data.getDay());
        return builder.toString();
    }
}
