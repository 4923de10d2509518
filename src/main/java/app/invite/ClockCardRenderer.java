/*
 * Draws a one-page New Year party invitation onto the inherited canvas, paint and path, then
 * exports it. preparePage paints the fixed artwork: a black page, two bells through drawBell, a
 * clock dial with ticks, numerals and two hands, and a two-line curved heading. renderCard sets
 * the layout fields, casts the request data to PartyDetails and stacks the invitation text. Each
 * line of text goes through addText, and its result becomes the position passed to the next call.
 * Every size in the artwork is a multiple of defaultMaxLines, which renderCard sets to 14.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

/**
 * The fields here are public and mutable, and renderCard overwrites them on each call, so one
 * instance holds the state of the last card rendered.
 */
public final class ClockCardRenderer extends PdfCardDrawer {
    /**
     * Added to most text sizes in renderCard; at 10 it turns 18 into 28 and 20 into 30.
     */
    public int textOffset;
    /**
     * Set from the request on each renderCard call; when it is null, no invitation text is drawn.
     */
    public PartyDetails partyDetails;
    public Typeface typeface;

    /**
     * Paints the artwork in a fixed order: each later shape covers the earlier ones, so the
     * background comes first and the heading last. The page argument is not read.
     */
    @Override
    public final void preparePage(int i) {
        // Clears settings left by an earlier draw, such as a path effect or text alignment, before
        // the background fill.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#000000"));
        // The rectangle runs from 0 to 595 across and from 0 to 841 down, filling the page that
        // the heading paths also span.
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        // With defaultMaxLines at 14, the bells are centred at (84, 322) and (196, 350), each of
        // size 112; drawBell resets the paint when it returns.
        drawBell(this.defaultMaxLines * 6, 420 - (this.defaultMaxLines * 7), this.defaultMaxLines * 8);
        drawBell(this.defaultMaxLines * 14, 420 - (this.defaultMaxLines * 5), this.defaultMaxLines * 8);
        // clock centre and radius
        int i2 = this.defaultMaxLines * 10;
        // With defaultMaxLines at 14, i2 is 140 and is used for both the x and y of the centre,
        // and the dial radius i3 is 126.
        int i3 = this.defaultMaxLines * 9;
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.defaultMaxLines / 6.0f);
        // minute ticks
        for (int i4 = 0; i4 < 360; i4 += 6) {
            // Runs 60 times, every 6 degrees; with 14, each tick spans radius 129 to 137, since 14
            // / 4 is 3 in integer division.
            double d = (i4 * 3.141592653589793d) / 180.0d;
            double d2 = (double) i2;
            double e = k_2.e(d, (double) (this.defaultMaxLines / 4 + i3), d2);
            double cosRadians = DrawingHelper.cosRadians(d, (double) (this.defaultMaxLines / 4 + i3), d2);
            double e2 = k_2.e(d, (double) (i3 + this.defaultMaxLines - this.defaultMaxLines / 4), d2);
            double cosRadians2 = DrawingHelper.cosRadians(d, (double) (i3 + this.defaultMaxLines - this.defaultMaxLines / 4), d2);
            this.path.reset();
            this.path.moveTo((float) e2, (float) cosRadians2);
            this.path.lineTo((float) e, (float) cosRadians);
            this.canvas.drawPath(this.path, this.paint);
        }
        // longer ticks
        for (int i5 = 0; i5 < 360; i5 += 30) {
            // Runs 12 times, every 30 degrees; each tick runs from the dial radius of 126 out to
            // 126 + 15.4 = 141.4, so it is longer than a minute tick.
            double d3 = (i5 * 3.141592653589793d) / 180.0d;
            double d4 = (double) i2;
            double e3 = k_2.e(d3, (double) i3, d4);
            double cosRadians3 = DrawingHelper.cosRadians(d3, (double) i3, d4);
            double e4 = k_2.e(d3, ((double) this.defaultMaxLines) * 1.1d + ((double) i3), d4);
            double cosRadians4 = DrawingHelper.cosRadians(d3, ((double) i3) + (((double) this.defaultMaxLines) * 1.1d), d4);
            this.path.reset();
            this.path.moveTo((float) e4, (float) cosRadians4);
            this.path.lineTo((float) e3, (float) cosRadians3);
            this.canvas.drawPath(this.path, this.paint);
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.paint.setTextSize((float) (this.defaultMaxLines * 2));
        String[] strArr = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII", "XIII"};
        int i6 = -60;
        int i7 = 0;
        // each numeral is drawn along a short chord of the dial
        while (i6 < 300) {
            // The loop runs for i6 = -60, -30, ..., 270, which is twelve passes, so i7 only
            // reaches 11. Each numeral sits on a chord from i6 - 10 to i6 + 10 degrees at radius
            // 126 * 80 / 100 = 100, in integer arithmetic.
            double d6 = ((i6 - 10) * 3.141592653589793d) / 180.0d;
            double d7 = (double) i2;
            double d8 = (double) (i3 * 80 / 100);
            double cosRadians5 = DrawingHelper.cosRadians(d6, d8, d7);
            double e5 = k_2.e(d6, d8, d7);
            double d9 = ((i6 + 10) * 3.141592653589793d) / 180.0d;
            double cosRadians6 = DrawingHelper.cosRadians(d9, d8, d7);
            double e6 = k_2.e(d9, d8, d7);
            this.path.reset();
            this.path.moveTo((float) cosRadians5, (float) e5);
            this.path.lineTo((float) cosRadians6, (float) e6);
            this.canvas.drawTextOnPath(strArr[i7], this.path, 0.0f, 0.0f, this.paint);
            i6 += 30;
            i7++;
        }
        // The paint is still FILL from the numeral setup, so this draws a solid hub of radius 14
        // at the centre.
        this.canvas.drawCircle((float) i2, (float) i2, (float) this.defaultMaxLines, this.paint);
        // minute hand
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.defaultMaxLines) / 4.0f);
        // The angle 4.712... is 3π/2, or 270 degrees. The hand is a 3.5-wide line from radius 88,
        // which is 70 percent of 126, back to the centre.
        double cosRadians7 = DrawingHelper.cosRadians(4.71238898038469d, (double) (i3 * 70 / 100), (double) i2);
        double e7 = k_2.e(4.71238898038469d, (double) (i3 * 70 / 100), (double) i2);
        this.canvas.drawLine((float) cosRadians7, (float) e7, (float) i2, (float) i2, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Two filled curves form the blade: each runs from radius 75 to radius 37 along 270
        // degrees. Their control points are at radius 50, one at 290 degrees and one at 250
        // degrees.
        double cosRadians8 = DrawingHelper.cosRadians(4.71238898038469d, (double) (i3 * 60 / 100), (double) i2);
        double e8 = k_2.e(4.71238898038469d, (double) (i3 * 60 / 100), (double) i2);
        double cosRadians9 = DrawingHelper.cosRadians(4.71238898038469d, (double) (i3 * 30 / 100), (double) i2);
        double e9 = k_2.e(4.71238898038469d, (double) (i3 * 30 / 100), (double) i2);
        double cosRadians10 = DrawingHelper.cosRadians(5.061454830783555d, (double) (i3 * 40 / 100), (double) i2);
        double e10 = k_2.e(5.061454830783555d, (double) (i3 * 40 / 100), (double) i2);
        this.path.reset();
        this.path.moveTo((float) cosRadians8, (float) e8);
        this.path.quadTo((float) cosRadians10, (float) e10, (float) cosRadians9, (float) e9);
        this.canvas.drawPath(this.path, this.paint);
        // The start x here is computed directly as cos(angle) * radius + centre, rather than
        // through DrawingHelper as in the first blade half.
        double cos = Math.cos(4.71238898038469d) * ((double) (i3 * 60 / 100)) + ((double) i2);
        double e11 = k_2.e(4.71238898038469d, (double) (i3 * 60 / 100), (double) i2);
        double cosRadians11 = DrawingHelper.cosRadians(4.71238898038469d, (double) (i3 * 30 / 100), (double) i2);
        double e12 = k_2.e(4.71238898038469d, (double) (i3 * 30 / 100), (double) i2);
        double cosRadians12 = DrawingHelper.cosRadians(4.363323129985823d, (double) (i3 * 40 / 100), (double) i2);
        double e13 = k_2.e(4.363323129985823d, (double) (i3 * 40 / 100), (double) i2);
        this.path.reset();
        this.path.moveTo((float) cos, (float) e11);
        this.path.quadTo((float) cosRadians12, (float) e13, (float) cosRadians11, (float) e12);
        this.canvas.drawPath(this.path, this.paint);
        // hour hand
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.defaultMaxLines) / 4.0f);
        // The angle 4.014 rad is 230 degrees; the line runs from the full dial radius of 126 to
        // the centre.
        double cosRadians13 = DrawingHelper.cosRadians(4.014257279586958d, (double) i3, (double) i2);
        double e14 = k_2.e(4.014257279586958d, (double) i3, (double) i2);
        this.canvas.drawLine((float) cosRadians13, (float) e14, (float) i2, (float) i2, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // The blade runs from radius 100 to radius 63 along 230 degrees. Its control points sit at
        // radius 75, at 245 degrees here and at 215 degrees for the second half.
        double cosRadians14 = DrawingHelper.cosRadians(4.014257279586958d, (double) (i3 * 80 / 100), (double) i2);
        double e15 = k_2.e(4.014257279586958d, (double) (i3 * 80 / 100), (double) i2);
        double cosRadians15 = DrawingHelper.cosRadians(4.014257279586958d, (double) (i3 * 50 / 100), (double) i2);
        double e16 = k_2.e(4.014257279586958d, (double) (i3 * 50 / 100), (double) i2);
        double cosRadians16 = DrawingHelper.cosRadians(4.276056667386107d, (double) (i3 * 60 / 100), (double) i2);
        double e17 = k_2.e(4.276056667386107d, (double) (i3 * 60 / 100), (double) i2);
        this.path.reset();
        this.path.moveTo((float) cosRadians14, (float) e15);
        this.path.quadTo((float) cosRadians16, (float) e17, (float) cosRadians15, (float) e16);
        this.canvas.drawPath(this.path, this.paint);
        double cos2 = Math.cos(4.014257279586958d) * ((double) (i3 * 80 / 100)) + ((double) i2);
        double e18 = k_2.e(4.014257279586958d, (double) (i3 * 80 / 100), (double) i2);
        double cosRadians17 = DrawingHelper.cosRadians(4.014257279586958d, (double) (i3 * 50 / 100), (double) i2);
        double e19 = k_2.e(4.014257279586958d, (double) (i3 * 50 / 100), (double) i2);
        double cosRadians18 = DrawingHelper.cosRadians(3.752457891787808d, (double) (i3 * 60 / 100), (double) i2);
        double e20 = k_2.e(3.752457891787808d, (double) (i3 * 60 / 100), (double) i2);
        this.path.reset();
        this.path.moveTo((float) cos2, (float) e18);
        this.path.quadTo((float) cosRadians18, (float) e20, (float) cosRadians17, (float) e19);
        this.canvas.drawPath(this.path, this.paint);
        // curved heading
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setTextSize((float) (this.defaultMaxLines * 5));
        // FILL_AND_STROKE with a stroke width of 7 thickens the 70-size heading letters.
        this.paint.setColor(Color.parseColor("#9c15f0"));
        this.paint.setStrokeWidth(((float) this.defaultMaxLines) / 2.0f);
        this.path.reset();
        // The first baseline starts and ends at y = 140 across the full 595 width. It passes
        // through y = 70 at the midpoint, with control points at 210 and 0.
        this.path.moveTo(0.0f, (float) (this.defaultMaxLines * 10));
        this.path.quadTo(148.75f, (float) (this.defaultMaxLines * 15), 297.5f, (float) (this.defaultMaxLines * 5));
        this.path.quadTo(446.25f, 0.0f, 595.0f, (float) (this.defaultMaxLines * 10));
        this.canvas.drawTextOnPath("Let's ring in the", this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        // The second baseline starts and ends at 168 and passes through 196 at the middle, with
        // control points at 322 and 112, so it sits lower than the first.
        this.path.moveTo(0.0f, (float) (this.defaultMaxLines * 12));
        this.path.quadTo(148.75f, (float) (this.defaultMaxLines * 23), 297.5f, (float) (this.defaultMaxLines * 14));
        this.path.quadTo(446.25f, (float) (this.defaultMaxLines * 8), 595.0f, (float) (this.defaultMaxLines * 12));
        this.canvas.drawTextOnPath("New Year", this.path, 0.0f, 0.0f, this.paint);
        // Leaves the paint as a plain anti-aliased default for whatever draws after the artwork.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    /**
     * Draws one bell around the point (i, i2) with size i3, in three layers: a grey back shape, a
     * filled body, and two bands, then an outline over the body. The CornerPathEffect set first
     * stays on the paint for every layer until the reset at the end, so all edges are rounded.
     */
    public final void drawBell(int i, int i2, int i3) {
        // The corner radius is 3 * defaultMaxLines, which is 42 at 14.
        CornerPathEffect cornerPathEffect = new CornerPathEffect((float) (this.defaultMaxLines * 3));
        this.paint.setPathEffect(cornerPathEffect);
        this.paint.setColor(Color.parseColor("#dadada"));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(((float) this.defaultMaxLines) / 6.0f);
        this.canvas.save();
        float x = (float) i;
        float y = (float) i2;
        this.canvas.rotate(0.0f, x, y);
        this.path.reset();
        float size = (float) i3;
        float halfSize = size / 2.0f;
        // With size 112, the top edge is at y - 56. It runs from x to x + 89.6, the sides reach
        // out to x ± 112 at shoulder y + 224, and the bottom is at y + 448.
        float top = y - halfSize;
        this.path.moveTo(x, top);
        float topRight = (i3 * 80) / 100.0f + x;
        this.path.lineTo(topRight, top);
        float outerRight = (float) (i + i3);
        float sideOffset = (i3 * 20) / 100.0f;
        float innerRight = x + sideOffset;
        float shoulderY = (float) (i3 * 2 + i2);
        // The y value returned here is reused as the end height of the body curves in path2, so
        // the two layers meet at the same flare points.
        float flareY = DrawingHelper.quadToScaledY(size, 2.5f, y, this.path, outerRight, shoulderY, innerRight);
        float bottomY = (float) (i3 * 4 + i2);
        this.path.lineTo(size / 8.0f + x, bottomY);
        float lowerY = DrawingHelper.lineToLinearY(size, 4.3f, y, this.path, outerRight);
        float outerLeft = (float) (i - i3);
        this.path.lineTo(outerLeft, lowerY);
        float innerLeft = x - sideOffset;
        this.path.lineTo(innerLeft, bottomY);
        this.path.lineTo(innerLeft, flareY);
        this.path.lineTo(innerLeft, flareY);
        float topLeft = x - halfSize;
        // Closes the grey shape by curving from the left flare back to the top-left corner at x -
        // 56, mirroring the right-side curve.
        this.path.quadTo(outerLeft, shoulderY, topLeft, top);
        this.path.lineTo(x, top);
        this.canvas.drawPath(this.path, this.paint);
        // bell body
        this.paint.setColor(Color.parseColor("#e7d7a3"));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(((float) this.defaultMaxLines) / 6.0f);
        // A separate Path keeps the body outline intact for the final outline stroke, after
        // this.path is reused for the bands.
        Path path2 = new Path();
        path2.reset();
        path2.moveTo(x, top);
        path2.lineTo(topRight, top);
        path2.quadTo(outerRight, shoulderY, innerRight, flareY);
        // The bottom curve's control point is at y + 2.7 * size, which is y + 302.4 for a size of
        // 112, so the lower edge of the body bows downward.
        path2.quadTo(x, size * 2.7f + y, innerLeft, flareY);
        path2.quadTo(outerLeft, shoulderY, topLeft, top);
        path2.lineTo(x, top);
        path2.close();
        this.canvas.drawPath(path2, this.paint);
        // bands across the top
        this.paint.setStrokeWidth((float) this.defaultMaxLines);
        this.paint.setStyle(Paint.Style.STROKE);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        this.paint.setColor(-1);
        this.path.reset();
        // With size 112, the white band is at y - 50.4 from x + 47.04 to x - 53.76. The second
        // band is at y - 40.32 from x + 52.64 to x - 58.24, each stroked 14 wide.
        float firstBandY = y - (i3 * 45) / 100.0f;
        this.path.moveTo((i3 * 42) / 100.0f + x, firstBandY);
        this.path.lineTo(x - (i3 * 48) / 100.0f, firstBandY);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#b5a06e"));
        this.path.reset();
        float secondBandY = y - (i3 * 36) / 100.0f;
        this.path.moveTo((i3 * 47) / 100.0f + x, secondBandY);
        this.path.lineTo(x - (i3 * 52) / 100.0f, secondBandY);
        this.canvas.drawPath(this.path, this.paint);
        // outline
        this.paint.setColor(Color.parseColor("#8e5e23"));
        // The outline strokes the body path again, 3.5 wide, so it traces the same edge as the
        // fill.
        this.paint.setStrokeWidth(((float) this.defaultMaxLines) / 4.0f);
        this.canvas.drawPath(path2, this.paint);
        // Also clears the corner effect, so later drawing is not rounded.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    /**
     * Returns the bitmap that initialize produced; the text and export steps only add to its state
     * and do not replace it.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean z, boolean z2, RenderRequest renderRequest) {
        // Called before any field is set, so initialize sees whatever values a previous call left.
        Bitmap initialize = initialize(context, z, z2);
        // The cast throws ClassCastException if the request carries data of another type. Null
        // data skips the whole text block.
        this.partyDetails = (PartyDetails) renderRequest.data;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        // Every artwork size and most text gaps scale from this value.
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 14;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.textOffset = 10;
        this.pageNumber = 1;
        if (this.partyDetails != null) {
            this.rowGap = 285;
            this.contentWidth = 297;
            this.columnGap = 269;
            // Each call gets back the result of the previous addText, plus 7, which is half of 14,
            // as the gap between lines. The first call passes the literal 285 where later calls
            // pass rowGap, which holds the same value.
            this.columnGap = addText(285, this.columnGap, this.contentWidth, "You are", -1, Paint.Align.RIGHT, 28, this.typeface, false, 1) + (this.defaultMaxLines / 2);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "cordially invited", Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 18, this.typeface, false, 1) + (this.defaultMaxLines / 2);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "to a", Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 18, this.typeface, false, 1) + (this.defaultMaxLines / 2);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "New Year's Eve", Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 20, this.typeface, false, 1) + (this.defaultMaxLines / 2);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "Party & Celebration", Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 20, this.typeface, false, 1);
            this.columnGap = k_2.g(this.defaultMaxLines, 3, 2, this.columnGap);
            String str = "";
            // Each date part is added only when it is neither null nor empty, so a request with no
            // date parts yields an empty line.
            if (this.partyDetails.dayName != null && !this.partyDetails.dayName.equalsIgnoreCase("")) {
                str = k_2.s("").append(this.partyDetails.dayName).toString();
            }
            if (this.partyDetails.month != null && !this.partyDetails.month.equalsIgnoreCase("")) {
                str = k_2.w(this.partyDetails.month, k_2.t(str, ", "));
            }
            if (this.partyDetails.day != null && !this.partyDetails.day.equalsIgnoreCase("")) {
                String str2 = "th";
                // The day must be a decimal integer string, or parseInt throws
                // NumberFormatException and nothing is exported.
                int parseInt = Integer.parseInt(this.partyDetails.day);
                // For 22, 22 % 100 / 10 is 2, so the value becomes 2 and the suffix is nd. For 12
                // or 111, the tens digit is 1, so the full value stays and the suffix is th. For
                // 103 the value becomes 3, so the suffix is rd.
                if (parseInt % 100 / 10 != 1) {
                    parseInt %= 10;
                }
                // Numbers ending in 1, 2 and 3, except 11 to 13, map to st, nd and rd; every
                // other number keeps th.
                if (parseInt != 1) {
                    if (parseInt != 2) {
                        if (parseInt == 3) {
                            str2 = "rd";
                        }
                    } else {
                        str2 = "nd";
                    }
                } else {
                    str2 = "st";
                }
                str = k_2.t(str, " ").append(this.partyDetails.day).append(str2).toString();
            }
            String str3 = str;
            String str4 = this.partyDetails.year;
            if (str4 != null && !str4.equalsIgnoreCase("")) {
                str3 = k_2.t(str, " ").append(this.partyDetails.year).toString();
            }
            // The date uses 2 as the final argument, where the headline lines use 1.
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, str3, -1, Paint.Align.RIGHT, this.textOffset + 18, this.typeface, false, 2);
            this.columnGap = k_2.g(this.defaultMaxLines, 3, 2, this.columnGap);
            // The venue and the gap after it are skipped together, so an empty venue leaves no
            // blank space.
            if (this.partyDetails.venue != null && !this.partyDetails.venue.equalsIgnoreCase("")) {
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.partyDetails.venue, Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 18, this.typeface, false, 4);
                this.columnGap = k_2.g(this.defaultMaxLines, 3, 2, this.columnGap);
            }
            String str5 = "";
            // The RSVP text is built from the host name and contact number, each only when it is
            // non-empty.
            if (this.partyDetails.hostName != null && !this.partyDetails.hostName.equalsIgnoreCase("")) {
                str5 = k_2.s(" ").append(this.partyDetails.hostName).toString();
            }
            if (this.partyDetails.contactNumber != null && !this.partyDetails.contactNumber.equalsIgnoreCase("")) {
                str5 = k_2.t(str5, " ").append(this.partyDetails.contactNumber).toString();
            }
            // The RSVP heading is drawn only when at least one of the host name or contact number
            // was present, and the contact line is upper-cased.
            if (!str5.equalsIgnoreCase("")) {
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "RSVP TO", Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 16, this.typeface, false, 1) + (this.defaultMaxLines / 2);
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, str5.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.textOffset + 16, this.typeface, false, 3);
            }
        }
        // Runs whether or not partyDetails was null, so a card with only the artwork is still
        // exported.
        exportPdf("New Year Party");
        return initialize;
    }
}
