/*
 * Lays out a single engagement invitation on a 595 by 841 canvas and passes it to exportPdf.
 * renderInvitation first calls initialize, then resets the layout fields it later changes, loads
 * fonts, and stacks text blocks from top to bottom. Each addText result is stored in columnGap,
 * which acts as a running cursor for the next block, so the blocks follow one another down the
 * card. preparePage paints the page background and, on page 1 only, a pink band with a hand-traced
 * line ornament whose size scales with defaultMaxLines. Both methods share the inherited paint,
 * path and canvas, so any setting left on paint carries into later drawing.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

/**
 * Builds on PdfCardDrawer for its canvas, paint, path, margin and gap fields and for its addText,
 * addRect, measureTextHeight, initialize and exportPdf helpers. The fields declared here hold the
 * guest data, fonts, base size and colours for one render.
 */
public final class EngagementInvitation3 extends PdfCardDrawer {
    /**
     * Set from the RenderRequest on each renderInvitation call. When it is null, every text block
     * and accent band in renderInvitation is skipped.
     */
    public InvitationData guest;
    public Typeface serifFont, scriptFont, decorFont;
    /**
     * Base text size, set to 17 in renderInvitation. Each block adds its own offset, for example
     * fontsize + 32 = 49 for "engaged" and fontsize + 43 = 60 for the names.
     */
    public int fontsize;

    /**
     * Hex strings parsed with Color.parseColor at each use. accentColor fills the band behind the
     * invitation line and the band behind the RSVP block.
     */
    public String textColor, accentColor;

    /**
     * Every page gets a white fill over the full 595 by 841 area. Only page 1 also gets the band
     * and ornament, so any other page number shows just that fill.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(0, 0, 595, 841, paint);
        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Integer arithmetic: with defaultMaxLines = 14, as renderInvitation sets it, unit is
            // 840 / 100 = 8. That gives half = 4, quarter = 2, third of about 2.67 and sixth of
            // about 1.33, and every ornament coordinate below is built from these steps.
            int unit = defaultMaxLines * 60 / 100;
            float size = unit;
            float half = size / 2.0f;
            // With FILL_AND_STROKE, a stroke of width half is drawn centred on the outline, so the
            // band reaches 2 points beyond each edge of its rectangle.
            paint.setStrokeWidth(half);
            paint.setColor(Color.parseColor("#fee8ea"));
            // At 14 the rectangle spans x 98 to 497 and y 31 to 269, symmetric about x 297.5. It
            // encloses the ornament, whose points run from about x 153 (left18) to 441 (right18)
            // and from y 41 (up18) to about 249 (down8).
            this.canvas.drawRect(defaultMaxLines * 7, 185 - defaultMaxLines * 11, 595 - defaultMaxLines * 7, defaultMaxLines * 6 + 185, paint);

            // line ornament around the point (297, 185); coordinates are counted in units left/right and up/down
            paint.setPathEffect(new CornerPathEffect(defaultMaxLines * 2));
            // The corner effect set just above stays on paint for every path drawn after it in
            // this method, rounding each joint with radius defaultMaxLines * 2 (28 at 14). The
            // band was drawn before the effect was set, so it keeps square corners.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#000000"));
            // path is reset before each new stroke because the inherited Path keeps its earlier
            // segments. Without the reset, each drawPath would redraw all previous lines at the
            // current width.
            path.reset();
            // Names such as left3 or down2 stand for 297 - 3 * unit and 185 + 2 * unit; with unit
            // 8, left3 is 273 and down2 is 201. Added fractions such as + quarter nudge single
            // points to shape the curve.
            float left3 = 297 - unit * 3;
            float down3 = unit * 3 + 185;
            float quarter = size / 4.0f;
            float startY = down3 + quarter;
            // This first open stroke uses width half. It starts below-left of the centre, climbs
            // right to right2 (313), and sweeps up and left to left18 (153) near up10 (105). It
            // then comes back down and ends near (253, 206) at left5 - half and down3 - third.
            path.moveTo(left3, startY);
            float left1 = 297 - unit;
            float down3PlusHalf = down3 + half;
            path.lineTo(left1, down3PlusHalf - quarter);
            float right1 = unit + 297;
            float right1MinusHalf = right1 - half;
            path.lineTo(right1MinusHalf, down3 - quarter);
            float right1PlusQuarter = right1 + quarter;
            float down2 = unit * 2 + 185;
            path.lineTo(right1PlusQuarter, down2);
            float right2 = unit * 2 + 297;
            float down1 = unit + 185;
            path.lineTo(right2, down1);
            float centerY = 185;
            path.lineTo(right2, centerY);
            float up2 = 185 - unit * 2;
            path.lineTo(right1PlusQuarter, up2);
            float centerX = 297;
            float centerXPlusQuarter = centerX + quarter;
            float up3 = 185 - unit * 3;
            path.lineTo(centerXPlusQuarter, up3 - half);
            float up5 = 185 - unit * 5;
            path.lineTo(left1, up5);
            float left2 = 297 - unit * 2;
            float up6 = 185 - unit * 6;
            path.lineTo(left2, up6);
            float left4 = 297 - unit * 4;
            float up7 = 185 - unit * 7;
            path.lineTo(left4, up7 - half);
            float up8 = 185 - unit * 8;
            float peakY = up8 - half - quarter;
            float left6 = 297 - unit * 6;
            path.lineTo(left6, peakY);
            path.lineTo(left6, peakY);
            float left8 = 297 - unit * 8;
            float up9 = 185 - unit * 9;
            float up9MinusHalf = up9 - half;
            float sixth = size / 6.0f;
            path.lineTo(left8, up9MinusHalf - sixth);
            float left10 = 297 - unit * 10;
            float up10 = 185 - unit * 10;
            path.lineTo(left10, up10 - sixth);
            float left12 = 297 - unit * 12;
            float up10MinusHalf = up10 - half;
            path.lineTo(left12, up10MinusHalf);
            float left14 = 297 - unit * 14;
            path.lineTo(left14, up10MinusHalf);
            float left16 = 297 - unit * 16;
            path.lineTo(left16, up10);
            float left17 = 297 - unit * 17;
            path.lineTo(left17, up9);
            float left18 = 297 - unit * 18;
            float left18PlusHalf = left18 + half;
            path.lineTo(left18PlusHalf, up8);
            float left18PlusThreeQuarters = left18PlusHalf + quarter;
            path.lineTo(left18PlusThreeQuarters, up7);
            path.lineTo(left17, up6);
            path.lineTo(left16, up5 + half + quarter);
            float left15 = 297 - unit * 15;
            path.lineTo(left15, up3);
            path.lineTo(left14, up2);
            float up1 = 185 - unit;
            path.lineTo(left12, up1 + half);
            path.lineTo(left10, down1 - quarter);
            float third = size / 3.0f;
            path.lineTo(left8, down2 - third);
            path.lineTo(left6, down2 + half);
            float down3MinusThird = down3 - third;
            float left5 = 297 - unit * 5;
            float left5MinusHalf = left5 - half;
            path.lineTo(left5MinusHalf, down3MinusThird);
            this.canvas.drawPath(path, paint);

            // Thinner stroke, third (about 2.67), for the branch that rises from the top-left end
            // of the first stroke to around up16 + half near the top.
            paint.setStrokeWidth(third);
            path.reset();
            // The branch starts at a point the first stroke passed through, (left18 + three
            // quarters of a unit, up7), so the two lines join there.
            path.moveTo(left18PlusThreeQuarters, up7);
            float left18PlusQuarter = left18 + quarter;
            path.lineTo(left18PlusQuarter, up9);
            path.lineTo(left18PlusQuarter, up10);
            float up12 = 185 - unit * 12;
            path.lineTo(left18PlusThreeQuarters, up12);
            float up13 = 185 - unit * 13;
            path.lineTo(left17 + third, up13);
            float up14 = 185 - unit * 14;
            path.lineTo(left16, up14 + quarter);
            float up15 = 185 - unit * 15;
            float up15PlusHalf = up15 + half;
            path.lineTo(left15, up15PlusHalf);
            float left13 = 297 - unit * 13;
            float up16 = 185 - unit * 16;
            float up16PlusHalf = up16 + half;
            path.lineTo(left13, up16PlusHalf + quarter);
            float left11 = 297 - unit * 11;
            path.lineTo(left11, up16PlusHalf);
            float left9 = 297 - unit * 9;
            path.lineTo(left9, up16PlusHalf);
            float left7 = 297 - unit * 7;
            path.lineTo(left7, up15);
            path.lineTo(left7 + quarter, up15 + quarter);
            this.canvas.drawPath(path, paint);

            // Still at width third, this loop starts on the centre column near up12 + sixth and
            // runs down the right side to down4 - half. It ends at (left3, startY), the first
            // stroke's start point, so the two shapes meet.
            path.reset();
            path.moveTo(centerX, up12 + sixth);
            float up11 = 185 - unit * 11;
            path.lineTo(right1, up11);
            path.lineTo(right2, up10 + sixth);
            float up9PlusHalf = up9 + half;
            float right3 = unit * 3 + 297;
            path.lineTo(right3, up9PlusHalf);
            float right4 = unit * 4 + 297;
            path.lineTo(right4 - sixth, up7);
            path.lineTo(right4 + third, up6);
            float right5 = unit * 5 + 297;
            float up4 = 185 - unit * 4;
            path.lineTo(right5, up4);
            path.lineTo(right5 + quarter, up2);
            path.lineTo(right5 - third, centerY);
            path.lineTo(right4, down1);
            path.lineTo(right3, down2);
            path.lineTo(right2, down3MinusThird);
            float down4 = unit * 4 + 185;
            float down4MinusHalf = down4 - half;
            path.lineTo(centerX, down4MinusHalf);
            path.lineTo(left1, down4MinusHalf);
            path.lineTo(left2, down3PlusHalf);
            path.lineTo(left3, startY);
            this.canvas.drawPath(path, paint);

            // Inner curve on the left, running from near left15 at up10 - half down to left5 +
            // quarter at up1 + quarter.
            path.reset();
            path.moveTo(left15 + quarter, up10MinusHalf);
            path.lineTo(left14, up9 + third);
            path.lineTo(left13, up7);
            float up6PlusQuarter = up6 + quarter;
            path.lineTo(left12, up6PlusQuarter);
            path.lineTo(left11, up5 + quarter + quarter);
            path.lineTo(left10, up4 + quarter);
            float up4PlusHalf = up4 + half;
            path.lineTo(left9, up4PlusHalf + sixth + quarter);
            path.lineTo(left8, up3 + sixth + third + quarter);
            path.lineTo(left6, up2 + sixth + half);
            float up1PlusQuarter = up1 + quarter;
            path.lineTo(left5, up1PlusQuarter);
            float left5PlusQuarter = left5 + quarter;
            path.lineTo(left5PlusQuarter, up1PlusQuarter);
            this.canvas.drawPath(path, paint);

            // Short line just under the centre, from left1 (289) to right2 (313), with its y
            // rising slightly toward the right end.
            path.reset();
            float centerYPlusHalf = centerY + half;
            path.moveTo(left1, centerYPlusHalf);
            float down1MinusThird = down1 - third;
            path.lineTo(centerX, down1MinusThird);
            path.lineTo(right1, down1MinusThird);
            path.lineTo(right2, down1 - half);
            this.canvas.drawPath(path, paint);

            // Re-applies third, which is already the current width, before the closed top shape.
            paint.setStrokeWidth(third);
            path.reset();
            float left5MinusThird = left5 - third;
            float up18 = 185 - unit * 18;
            path.moveTo(left5MinusThird, up18);
            path.lineTo(left6, 185 - unit * 17);
            path.lineTo(left7, up14);
            path.lineTo(left6 - half - quarter, up12);
            path.lineTo(left6 + third, up10 - third);
            path.lineTo(left4, up10 + third);
            path.lineTo(left2, up10);
            float left1PlusThird = left1 + third;
            path.lineTo(left1PlusThird, up11);
            path.lineTo(right1, up13);
            path.lineTo(right2 - third, up15PlusHalf);
            float up16MinusHalf = up16 - half;
            path.lineTo(centerXPlusQuarter, up16MinusHalf);
            path.lineTo(centerXPlusQuarter, up16MinusHalf);
            float left3PlusThird = left3 + third;
            path.lineTo(left3PlusThird, up18);
            path.lineTo(left3PlusThird, up18);
            path.lineTo(left5MinusThird, up18);
            path.lineTo(left5MinusThird, up18);
            // close() adds the final edge back to (left5 - third, up18), making a closed outline
            // at the top left of the ornament.
            path.close();
            this.canvas.drawPath(path, paint);

            // Wider half stroke for the inner lines of that closed shape. Several of them start or
            // end at its shared points (centerX + quarter, up16 - half), (left3 + third, up18) and
            // (left4 - half - sixth, up14).
            paint.setStrokeWidth(half);
            path.reset();
            path.moveTo(centerXPlusQuarter, up16MinusHalf);
            path.lineTo(290, up14);
            path.lineTo(left2, up12);
            path.lineTo(left3, up11);
            this.canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(left3PlusThird, up18);
            path.lineTo(left4 + quarter, up16);
            float left4MinusHalf = left4 - half;
            float left4MinusHalfSixth = left4MinusHalf - sixth;
            path.lineTo(left4MinusHalfSixth, up14);
            path.lineTo(left5PlusQuarter, up12);
            this.canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(left5MinusThird, up18);
            path.lineTo(left4MinusHalfSixth, up14);
            this.canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerXPlusQuarter, up16MinusHalf);
            path.lineTo(left4MinusHalfSixth, up14);
            this.canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerXPlusQuarter, up16MinusHalf);
            path.lineTo(right1MinusHalf - third, up12);
            this.canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(left7, up14);
            path.lineTo(left4MinusHalfSixth, up14);
            path.lineTo(left1 - half, up12 - half);
            path.lineTo(centerX - half, up11);
            this.canvas.drawPath(path, paint);

            // Long stroke at width third. It runs from the left of centre down around the bottom,
            // reaching down8 (249), out to right18 (441), and back along roughly up9 toward the
            // centre.
            paint.setStrokeWidth(third);
            path.reset();
            path.moveTo(left2 + half, up6PlusQuarter);
            path.lineTo(left2 - third, up5);
            path.lineTo(left3 - third, up4);
            path.lineTo(left4, up3);
            path.lineTo(left4MinusHalf, up2);
            float up1MinusHalf = up1 - half;
            path.lineTo(left5PlusQuarter, up1MinusHalf);
            float left5MinusQuarter = left5 - quarter;
            path.lineTo(left5MinusQuarter, centerY);
            path.lineTo(left5MinusHalf, down1);
            path.lineTo(left5MinusHalf, down3);
            path.lineTo(left5MinusQuarter, down4);
            float down5 = unit * 5 + 185;
            path.lineTo(left5PlusQuarter, down5);
            float down6 = unit * 6 + 185;
            path.lineTo(left4, down6);
            float down7 = unit * 7 + 185;
            path.lineTo(left3, down7 - quarter);
            float down8 = unit * 8 + 185;
            path.lineTo(left1, down8 - half);
            float down8MinusQuarter = down8 - quarter;
            path.lineTo(right1, down8MinusQuarter);
            path.lineTo(right2, down8MinusQuarter);
            path.lineTo(right4, down8 - third);
            float right6 = unit * 6 + 297;
            path.lineTo(right6, down7 + third);
            float right7 = unit * 7 + 297;
            path.lineTo(right7, down7);
            float right8 = unit * 8 + 297;
            path.lineTo(right8, down7 - third);
            float right9 = unit * 9 + 297;
            path.lineTo(right9, down6 + third);
            float right11 = unit * 11 + 297;
            path.lineTo(right11, down6 - half);
            float right13 = unit * 13 + 297;
            path.lineTo(right13, down5 - half);
            float right15 = unit * 15 + 297;
            // The segment toward x right15 is handed to DrawingHelper.lineToLinearY, which
            // receives this same path. Drawing then continues with a lineTo to right16.
            DrawingHelper.lineToLinearY(size, 3.0f, centerY, path, right15);
            float right16 = unit * 16 + 297;
            path.lineTo(right16, down2);
            float right17 = unit * 17 + 297;
            path.lineTo(right17 - quarter, down1);
            float right18 = unit * 18 + 297;
            path.lineTo(right18 - half, centerY);
            path.lineTo(right18, up2);
            path.lineTo(right18, up4);
            path.lineTo(right18 - third, up5);
            path.lineTo(right17 - third, up7);
            path.lineTo(right16 - third, up8);
            path.lineTo(right15 + third, up8 - third);
            float right14 = unit * 14 + 297;
            path.lineTo(right14, up9);
            float right12 = unit * 12 + 297;
            path.lineTo(right12, up9MinusHalf);
            float right10 = unit * 10 + 297;
            path.lineTo(right10, up9MinusHalf);
            path.lineTo(right8, up9 - third);
            path.lineTo(right6, up9);
            path.lineTo(right4, up9PlusHalf);
            path.lineTo(right3 + quarter, up8 - quarter);
            this.canvas.drawPath(path, paint);

            // Back to width half for a curl that runs from just right of centre down the left side
            // and ends at (centerX, down7 + half).
            paint.setStrokeWidth(half);
            path.reset();
            path.moveTo(right1 + half, up1MinusHalf);
            path.lineTo(right1, up1 - third);
            path.lineTo(centerX, centerY - half);
            path.lineTo(left1PlusThird, centerY);
            path.lineTo(left2 + third, down1);
            float left2MinusThreeQuarters = left2 - half - quarter;
            path.lineTo(left2MinusThreeQuarters, down3);
            path.lineTo(left2MinusThreeQuarters, down5);
            path.lineTo(left2 - quarter, down6);
            path.lineTo(left1, down7);
            path.lineTo(centerX, down7 + half);
            this.canvas.drawPath(path, paint);

            // Arc across the right half, from right5 near up3 out to right17, then down to centerY
            // + half.
            path.reset();
            path.moveTo(right5, up3);
            path.lineTo(right6, up4PlusHalf);
            path.lineTo(right8, up4 - quarter);
            float up4MinusHalf = up4 - half;
            path.lineTo(right10, up4MinusHalf - quarter);
            path.lineTo(right12, up4MinusHalf - third);
            path.lineTo(right14 + half, up4MinusHalf + quarter);
            path.lineTo(right15 + half, up4 + sixth);
            path.lineTo(right16 + half, up3);
            path.lineTo(right17, up2);
            path.lineTo(right17 + third, up1);
            path.lineTo(right17 + quarter, centerY);
            path.lineTo(right17, centerYPlusHalf);
            this.canvas.drawPath(path, paint);

            // Thinnest stroke, quarter (2 at unit 8), for the last curve. It runs from right15 at
            // up4 back to the centre column at down3 + half, a y the first stroke also reaches.
            paint.setStrokeWidth(quarter);
            path.reset();
            path.moveTo(right15, up4);
            path.lineTo(right14, up3 + quarter);
            path.lineTo(right13, up2 + third);
            path.lineTo(right12, up1 + third);
            path.lineTo(right11, centerY);
            path.lineTo(right9, down1);
            path.lineTo(right7, down2);
            path.lineTo(right6, down2 + quarter);
            path.lineTo(right4, down3);
            path.lineTo(right2, down3 + third);
            path.lineTo(centerX, down3PlusHalf);
            this.canvas.drawPath(path, paint);
        }
    }



    /**
     * Returns the bitmap produced by initialize, which this method does not otherwise use. All
     * text and bands are placed through inherited helpers, in top-to-bottom order.
     */
    public final Bitmap renderInvitation(Context mContext, Activity act, boolean autoPrint, boolean isPreviewMode, RenderRequest data) {
        Bitmap mobilePreviewBitmap = initialize(mContext, autoPrint, isPreviewMode);

        // data.data must be an InvitationData or null; any other type throws
        // ClassCastException. When it is null no text is added, but the PDF is still exported.
        this.guest = (InvitationData) data.data;

        // These fields are reset on every call because the body below overwrites rowGap,
        // contentWidth and columnGap. Without the reset, a second call would start from the
        // previous card's values, such as rowGap 89 and contentWidth 386 after a full card.
        // defaultMaxLines = 14 also sets the spacing steps here and the unit used by preparePage.
        defaultMaxLines = 14;
        this.topMargin = 42;
        this.bottomMargin = 0;
        this.rowGap = 126;
        this.textColor = "#000000";
        this.accentColor = "#fee8ea";

        {
            contentWidth = 0;
            this.fontsize = 17;
            // Each asset font is loaded and then re-wrapped with Typeface.BOLD. Both paths are
            // relative to the app's assets folder.
            this.scriptFont = Typeface.createFromAsset(mContext.getAssets(), "Fonts/Janges-Regular.ttf");
            this.scriptFont = Typeface.create(scriptFont, Typeface.BOLD);
            this.serifFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
            this.decorFont = Typeface.createFromAsset(mContext.getAssets(), "Fonts/RoundkeySoft Regular.otf");
            this.decorFont = Typeface.create(decorFont, Typeface.BOLD);
            // columnGap starts at 277, the position given to the first addText. From then on it is
            // replaced by each returned value, so later blocks follow the earlier ones.
            this.columnGap = 277;
            // contentWidth becomes 595 - 2 * 126 = 343. A box from x 126 with that width is
            // centred on 297.5, in line with the ornament's centre column at 297.
            contentWidth = 595 - this.rowGap * 2;
            if (guest != null) {
                int l;
                {
                    l = addText(this.rowGap, 277, contentWidth, "we are", Color.parseColor(textColor), Paint.Align.CENTER, fontsize + 15, this.scriptFont, false, 100);
                    this.columnGap = l;
                }

                {
                    // Starting defaultMaxLines * 2 (28) before the returned value pulls "engaged"
                    // up toward "we are". The box begins at 126 - 70 = 56 and is 343 + 140 = 483
                    // wide, so it grows by 70 on each side and keeps its centre at 297.5 for the
                    // larger 49-size script.
                    l = addText(this.rowGap - defaultMaxLines * 5, l - defaultMaxLines * 2, contentWidth + defaultMaxLines * 10, "engaged", Color.parseColor(textColor), Paint.Align.CENTER, fontsize + 32, this.scriptFont, false, 100);
                    this.columnGap = l;
                }

                // A gap of defaultMaxLines (14) separates the headline from the accent band below.
                this.columnGap += defaultMaxLines;

                {

                    String s = "Please join us to celebrate the engagement of".toUpperCase();

                    // The text height is measured first so the band can be sized before the text
                    // is added. Calling addRect before addText places the grey text over the fill.
                    l = measureTextHeight(contentWidth - defaultMaxLines * 3, s, Color.parseColor(textColor), Paint.Align.CENTER, fontsize, Typeface.SERIF, false, 100);

                    // At 14 the band runs from x 126 + 21 - 14 = 133 to the page edge at 595.
                    // Vertically it runs from columnGap - 4 to columnGap + l + 4, since 14 / 3 is
                    // 4 in integer division.
                    addRect(rowGap + defaultMaxLines * 3 / 2 - defaultMaxLines, this.columnGap - defaultMaxLines / 3, 595, this.columnGap + l + defaultMaxLines / 3, Color.parseColor(accentColor), Paint.Style.FILL_AND_STROKE, 0f);

                    // Placed at x 126 + 28 = 154 with width 343 - 56 = 287, which again centres
                    // the text on 297.5.
                    l = addText(this.rowGap + defaultMaxLines * 2, this.columnGap, contentWidth - defaultMaxLines * 4, "Please join us to celebrate the engagement of".toUpperCase(), Color.parseColor("#737473"), Paint.Align.CENTER, fontsize, Typeface.SERIF, false, 100);
                    this.columnGap = l + defaultMaxLines;
                }

                // The names are joined with " & " only when both are present. If both are null or
                // empty, names stays empty and addText is still called with an empty string.
                String names = "";

                // invitationFrom must not be null, since equals is called on it. The match is
                // case-sensitive, so any value other than exactly "Bride" puts the groom's name
                // first.
                if (guest.invitationFrom.equals("Bride")) {
                    if (guest.getBrideName() != null && !guest.getBrideName().equalsIgnoreCase(""))
                        names += guest.getBrideName();
                    if (guest.getGroomName() != null && !guest.getGroomName().equalsIgnoreCase(""))
                        names += (names.equals("") ? "" : " & ") + guest.getGroomName();
                } else {
                    if (guest.getGroomName() != null && !guest.getGroomName().equalsIgnoreCase(""))
                        names += guest.getGroomName();
                    if (guest.getBrideName() != null && !guest.getBrideName().equalsIgnoreCase(""))
                        names += (names.equals("") ? "" : " & ") + guest.getBrideName();
                }

                // Set in decorFont at size 60 across the same wide box as "engaged", from x 56 to
                // 539.
                l = addText(this.rowGap - defaultMaxLines * 5, this.columnGap, contentWidth + defaultMaxLines * 10, names.toUpperCase(), Color.parseColor(textColor), Paint.Align.CENTER, fontsize + 43, this.decorFont, false, 2);
                this.columnGap = l + defaultMaxLines;

                // s1 collects the day name, the day with its suffix, the month, the year, then "
                // AT " and the time. Each part is skipped when null or empty, so a missing day
                // name leaves a leading space before the day.
                String s1 = "";
                if (guest.getDayName() != null && !guest.getDayName().equalsIgnoreCase(""))
                    s1 += guest.getDayName();
                if (guest.getDay() != null && !guest.getDay().equalsIgnoreCase("")) {
                    // Integer.parseInt throws NumberFormatException for a day that is not a plain
                    // integer, which ends the render before exportPdf is reached. The suffix comes
                    // from the parsed number but the raw text is appended, so "22" gives "22nd"
                    // while "05" gives "05th"; 11, 12 and 13 fall to the default "th".
                    int day = Integer.parseInt(guest.getDay());
                    String ordinal;
                    switch (day) {
                        case 1:
                        case 21:
                        case 31:
                            ordinal = "st";
                            break;
                        case 2:
                        case 22:
                            ordinal = "nd";
                            break;
                        case 3:
                        case 23:
                            ordinal = "rd";
                            break;
                        default:
                            ordinal = "th";
                            break;
                    }
                    s1 += " " + guest.getDay() + ordinal;
                }
                if (guest.getMonth() != null && !guest.getMonth().equalsIgnoreCase(""))
                    s1 += " " + guest.getMonth();
                if (guest.getYear() != null && !guest.getYear().equalsIgnoreCase(""))
                    s1 += " " + guest.getYear();
                if (guest.getTime() != null && !guest.getTime().equalsIgnoreCase(""))
                    s1 += " AT " + guest.getTime();

                // Each later block sets contentWidth and rowGap as a pair. Here 30 + 535 = 565,
                // and for the venue 59 + 476 = 535, so both boxes stay centred on 297.5.
                contentWidth = 535;
                rowGap = 30;
                l = addText(rowGap, this.columnGap, contentWidth, s1.toUpperCase(), Color.parseColor(textColor), Paint.Align.CENTER, fontsize + 3, this.serifFont, false, 2);
                this.columnGap = l + defaultMaxLines;
                contentWidth = 476;
                rowGap = 59;
                // Without a venue, columnGap keeps the date block's result and the RSVP block
                // follows it directly.
                if (guest.getVenue() != null && !guest.getVenue().equalsIgnoreCase("")) {
                    l = addText(rowGap, this.columnGap, contentWidth, guest.getVenue().toUpperCase(), Color.parseColor(textColor), Paint.Align.CENTER, fontsize + 1, this.serifFont, false, 3);
                    this.columnGap = l;
                }
                // These values feed only the RSVP block, whose text box starts at x 89 + 14 = 103
                // and is 386 - 42 = 344 wide.
                contentWidth = 386;
                rowGap = 89;
                {
                    if (guest.getContactNumber() != null && !guest.getContactNumber().equalsIgnoreCase("")) {
                        // Adds half a step, 14 / 2 = 7, before the band.
                        this.columnGap += (defaultMaxLines / 2);
                        l = measureTextHeight(contentWidth - defaultMaxLines * 3, "RSVP", Color.parseColor(textColor), Paint.Align.CENTER, fontsize, Typeface.SERIF, false, 1);
                        // The band spans x 0 to 476 and runs from columnGap - 4 down to columnGap
                        // + 2 * l + 7. That leaves room for two measured lines: "RSVP" and the
                        // contact number below it.
                        addRect(0, this.columnGap - defaultMaxLines / 3, 476, this.columnGap + (l * 2) + defaultMaxLines / 2, Color.parseColor(accentColor), Paint.Style.FILL, 0);
                        l = addText(this.rowGap + defaultMaxLines, this.columnGap, contentWidth - defaultMaxLines * 3, "RSVP", Color.parseColor("#737473"), Paint.Align.CENTER, fontsize + 1, Typeface.SERIF, false, 1);
                        this.columnGap = l;
                        // Uses the value returned for "RSVP" as its own starting position, so the
                        // number sits directly under the heading inside the same band.
                        l = addText(this.rowGap + defaultMaxLines, this.columnGap, contentWidth - defaultMaxLines * 3, guest.getContactNumber(), Color.parseColor("#737473"), Paint.Align.CENTER, fontsize + 1, Typeface.SERIF, false, 1);
                        this.columnGap = l;
                    }
                }
            }

            // Called once all text and bands are placed.
            exportPdf("Engagement");
            return mobilePreviewBitmap;

        }
    }
}
