/*
 * Draws a one-page wedding invitation and hands it to the PdfCardDrawer base for PDF export.
 * render gets the bitmap from initialize and sets the inherited layout ints. It then places a
 * cropped photo, notched ribbon paths and text blocks (names, day name, month, day, year, venue,
 * RSVP), feeding each addText result into the next vertical position, and ends with exportPdf.
 * preparePage fills the background and, for page 1 only, draws fixed ornaments: hearts, two leaf
 * flourishes, ribbon lines and three banners, each with an upside-down copy. All drawing helpers
 * share the inherited canvas, paint and path, so each one leaves style, color and stroke width
 * behind for whatever draws next.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.activity.k_2;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData2;
import template.RenderRequest;
import app.text.AppUtils;

import java.util.Locale;

/**
 * Draws through inherited fields: canvas, paint, path and layout ints such as defaultMaxLines,
 * topMargin, rowGap, columnGap and contentWidth. Horizontal positions are built around 297, the
 * integer half of the 595-wide rectangle that preparePage fills.
 */
public final class InvitationPage extends PdfCardDrawer {

    /**
     * Set from request.data at the start of render; when it is null, render adds no photo, paths
     * or text and goes straight to exportPdf.
     */
    public InvitationData2 details;
    /**
     * Used for the fixed villa caption, the venue and the RSVP line.
     */
    public Typeface scriptFont;
    /**
     * Used for the opening caption, the day name and the month, day and year texts.
     */
    public Typeface bodyFont;
    /**
     * Serif bold, used only for the couple's names.
     */
    public Typeface titleFont;

    /**
     * Half the side of the square photo bounds: 84 gives a 168-unit square centered at (297, 201).
     */
    public int photoSize;
    /**
     * Added to every text size in render, so with 10 the names are drawn at 25 + 10 = 35.
     */
    public int padding;

    @Override
    public final void preparePage(int page) {
        // The background rectangle spans 0..595 by 0..841 and is painted first on every page, so
        // every later shape lands on top of it. The worked numbers below assume defaultMaxLines is
        // 14, the value render sets.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#cebeb3"));
        canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);

        if (page == 1) {
            // Row of hearts along the top edge
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Five hearts mirrored about x 297: they sit at x 220, 255, 297, 339 and 374, at y 56,
            // 49, 42, 49 and 56, with sizes 3.5, 4.67, 7, 4.67 and 3.5. The middle heart is
            // therefore the largest and the highest.
            drawHeart(297 - defaultMaxLines * 5 - defaultMaxLines / 2, defaultMaxLines * 4, defaultMaxLines / 4.0f, "#f26b70");
            drawHeart(297 - defaultMaxLines * 3, defaultMaxLines / 2 + defaultMaxLines * 3, defaultMaxLines / 3.0f, "#f26b70");
            drawHeart(297, defaultMaxLines * 3, defaultMaxLines / 2.0f, "#f26b70");
            drawHeart(defaultMaxLines * 3 + 297, defaultMaxLines / 2 + defaultMaxLines * 3, defaultMaxLines / 3.0f, "#f26b70");
            drawHeart(defaultMaxLines / 2 + (defaultMaxLines * 5 + 297), defaultMaxLines * 4, defaultMaxLines / 4.0f, "#f26b70");

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0f);
            // radius is 14 * 30 / 100 = 4 after integer division. The left flourish is centered at
            // x 106 and the right one at x 487, about 190 either side of 297, so the pair frames
            // the hearts.
            drawLeftFlourish(148 - defaultMaxLines * 3, defaultMaxLines * 30 / 100);
            drawRightFlourish(defaultMaxLines * 3 + 445, defaultMaxLines * 30 / 100);

            // After drawRightFlourish the paint color is the black it set last, and nothing from
            // here to the ribbon sets a color, so the ribbon line and its end dots below are drawn
            // in black.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2.0f);
            // ribbonY = 14/6 + 14/3 + 445 = 452. The line runs from x 220 to 374, and dots of
            // radius 3.5 sit at those two x values at y 14/10 + 14/3 + 445, about 451.07.
            float ribbonY = defaultMaxLines / 6.0f + (defaultMaxLines / 3.0f + 445);
            canvas.drawLine(297 - defaultMaxLines * 6 + defaultMaxLines / 2.0f, ribbonY, defaultMaxLines * 6 + 297 - defaultMaxLines / 2.0f, ribbonY, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (297 - defaultMaxLines * 6), defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + 445), defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 6 + 297 - defaultMaxLines / 2.0f, defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + 445), defaultMaxLines / 4.0f, paint);
            // The three k_2.v calls at x 280, 262 and 245 are matched by the k_2.y calls below at
            // 314, 332 and 349, each pair 17, 35 and 52 from 297. A matched pair passes the same
            // 40, 36 or 29 and the same y. The offsets use integer division (14/4 = 3, 14/3 = 4,
            // 14/2 = 7).
            k_2.v(defaultMaxLines, 40, 100, this, 297 - defaultMaxLines - defaultMaxLines / 4, 445);
            k_2.v(defaultMaxLines, 36, 100, this, 297 - defaultMaxLines * 2 - defaultMaxLines / 4 - defaultMaxLines / 3, 445);
            k_2.v(defaultMaxLines, 29, 100, this, 297 - defaultMaxLines * 3 - defaultMaxLines / 4 - defaultMaxLines / 2, defaultMaxLines / 8 + 445);

            k_2.y(defaultMaxLines, 40, 100, this, defaultMaxLines / 4 + (defaultMaxLines + 297), 445);
            k_2.y(defaultMaxLines, 36, 100, this, defaultMaxLines / 3 + (defaultMaxLines / 4 + (defaultMaxLines * 2 + 297)), 445);
            k_2.y(defaultMaxLines, 29, 100, this, defaultMaxLines / 2 + (defaultMaxLines / 4 + (defaultMaxLines * 3 + 297)), defaultMaxLines / 8 + 445);

            // Each rotate is bracketed by save and restore, so the turn applies only to the single
            // call between them. The pivot equals the point passed to k_2, so the drawing turns in
            // place instead of moving. Here the pivots are (290, 431) and (304, 431), turned by
            // opposite quarter turns.
            canvas.save();
            canvas.rotate(-90.0f, 297 - defaultMaxLines / 2.0f, 445 - defaultMaxLines);
            k_2.y(defaultMaxLines, 40, 100, this, 297 - defaultMaxLines / 2, 445 - defaultMaxLines);
            canvas.restore();
            canvas.save();
            canvas.rotate(90.0f, defaultMaxLines / 2.0f + 297, 445 - defaultMaxLines);
            k_2.v(defaultMaxLines, 40, 100, this, defaultMaxLines / 2 + 297, 445 - defaultMaxLines);
            canvas.restore();

            // A ribbon line from x 157 to 437 at y 459. It ends in two black hearts at x 455 and
            // 139, each turned a quarter turn about its own center, one each way.
            paint.setStrokeWidth(2.0f);
            canvas.drawLine(297 - defaultMaxLines * 10, defaultMaxLines + 445, defaultMaxLines * 10 + 297, defaultMaxLines + 445, paint);
            canvas.save();
            canvas.rotate(90.0f, defaultMaxLines / 3.0f + (defaultMaxLines * 11 + 297), defaultMaxLines + 445);
            drawHeart(defaultMaxLines / 3 + (defaultMaxLines * 11 + 297), defaultMaxLines + 445, defaultMaxLines / 4.0f, "#000000");
            canvas.restore();
            canvas.save();
            canvas.rotate(-90.0f, 297 - defaultMaxLines * 11 - defaultMaxLines / 3.0f, defaultMaxLines + 445);
            drawHeart(297 - defaultMaxLines * 11 - defaultMaxLines / 3, defaultMaxLines + 445, defaultMaxLines / 4.0f, "#000000");
            canvas.restore();

            // These four calls put a pair at each end of the line, at x 437 and x 157. In each
            // pair, one is turned 180 degrees about (x, 466) and the other is drawn at (x, 452)
            // under a 0-degree rotation that leaves it upright, giving one piece above and one
            // below.
            canvas.save();
            canvas.rotate(180.0f, defaultMaxLines * 10 + 297, defaultMaxLines / 2.0f + (defaultMaxLines + 445));
            k_2.v(defaultMaxLines, 40, 100, this, defaultMaxLines * 10 + 297, defaultMaxLines / 2 + (defaultMaxLines + 445));
            canvas.restore();

            canvas.save();
            canvas.rotate(0.0f, defaultMaxLines * 10 + 297, defaultMaxLines + 445 - defaultMaxLines / 2.0f);
            k_2.y(defaultMaxLines, 40, 100, this, defaultMaxLines * 10 + 297, defaultMaxLines + 445 - defaultMaxLines / 2);
            canvas.restore();

            canvas.save();
            canvas.rotate(180.0f, 297 - defaultMaxLines * 10, defaultMaxLines / 2.0f + (defaultMaxLines + 445));
            k_2.y(defaultMaxLines, 40, 100, this, 297 - defaultMaxLines * 10, defaultMaxLines / 2 + (defaultMaxLines + 445));
            canvas.restore();

            canvas.save();
            canvas.rotate(0.0f, 297 - defaultMaxLines * 10, defaultMaxLines + 445 - defaultMaxLines / 2.0f);
            k_2.v(defaultMaxLines, 40, 100, this, 297 - defaultMaxLines * 10, defaultMaxLines + 445 - defaultMaxLines / 2);
            canvas.restore();

            // A second line at y 527 runs from x 157 to 423. Hearts at x 279 and 315 are turned by
            // opposite quarter turns about their own points.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawLine(297 - defaultMaxLines * 10, defaultMaxLines + 513, defaultMaxLines * 9 + 297, defaultMaxLines + 513, paint);
            canvas.save();
            canvas.rotate(90.0f, 297 - defaultMaxLines - defaultMaxLines / 3.0f, defaultMaxLines + 513);
            drawHeart(297 - defaultMaxLines - defaultMaxLines / 3, defaultMaxLines + 513, defaultMaxLines / 4.0f, "#000000");
            canvas.restore();
            canvas.save();
            canvas.rotate(-90.0f, defaultMaxLines / 3.0f + (defaultMaxLines + 297), defaultMaxLines + 513);
            drawHeart(defaultMaxLines / 3 + (defaultMaxLines + 297), defaultMaxLines + 513, defaultMaxLines / 4.0f, "#000000");
            canvas.restore();

            // The same above-and-below pairing as at the first line, here at x 255 and 339: one
            // piece turned 180 degrees about y 534 and the other left upright at y 520.
            canvas.save();
            canvas.rotate(180.0f, 297 - defaultMaxLines * 3, defaultMaxLines / 2.0f + (defaultMaxLines + 513));
            k_2.v(defaultMaxLines, 40, 100, this, 297 - defaultMaxLines * 3, defaultMaxLines / 2 + (defaultMaxLines + 513));
            canvas.restore();
            canvas.save();
            canvas.rotate(0.0f, 297 - defaultMaxLines * 3, defaultMaxLines + 513 - defaultMaxLines / 2.0f);
            k_2.y(defaultMaxLines, 40, 100, this, 297 - defaultMaxLines * 3, defaultMaxLines + 513 - defaultMaxLines / 2);
            canvas.restore();
            canvas.save();
            canvas.rotate(180.0f, defaultMaxLines * 3 + 297, defaultMaxLines / 2.0f + (defaultMaxLines + 513));
            k_2.y(defaultMaxLines, 40, 100, this, defaultMaxLines * 3 + 297, defaultMaxLines / 2 + (defaultMaxLines + 513));
            canvas.restore();
            canvas.save();
            canvas.rotate(0.0f, defaultMaxLines * 3 + 297, defaultMaxLines + 513 - defaultMaxLines / 2.0f);
            k_2.v(defaultMaxLines, 40, 100, this, defaultMaxLines * 3 + 297, defaultMaxLines + 513 - defaultMaxLines / 2);
            canvas.restore();

            // Left date banner and its upside-down copy
            paint.setStrokeWidth(3.0f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // lineY = 1.4 + 4.67 + 571, about 577.07. The bar spans x 87..185 around column 136,
            // with dots of radius 3.5 at both ends.
            float lineY = defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + 571);
            canvas.drawLine(defaultMaxLines / 2.0f + (136 - defaultMaxLines * 4), lineY, defaultMaxLines * 4 + 136 - defaultMaxLines / 2.0f, lineY, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (136 - defaultMaxLines * 4), lineY, defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 4 + 136 - defaultMaxLines / 2.0f, lineY, defaultMaxLines / 4.0f, paint);
            k_2.v(defaultMaxLines, 35, 100, this, 136 - defaultMaxLines, 571);
            k_2.v(defaultMaxLines, 28, 100, this, 136 - defaultMaxLines * 2, defaultMaxLines / 10 + 571);
            paint.setStyle(Paint.Style.STROKE);
            // drawHeart sets the shared stroke width to 2, so the rest of this banner and its copy
            // draw with 2. The right banner sets 3 again before it starts.
            drawHeart(136, 571 - defaultMaxLines / 2, defaultMaxLines / 4.0f, "#000000");
            k_2.y(defaultMaxLines, 35, 100, this, defaultMaxLines + 136, 571);
            k_2.y(defaultMaxLines, 28, 100, this, defaultMaxLines * 2 + 136, defaultMaxLines / 10 + 571);

            canvas.save();
            // The copy is laid out around x 234 (136 + 112 - 14) and y 627, then turned 180
            // degrees about its left bar end at (185, about 633.07). The half turn maps x 234 to 2
            // * 185 - 234 = 136, so the copy lands upside down in the same column, below the
            // upright banner. For example, its heart at y 620 moves to about 646.
            int mTextOuterx = defaultMaxLines * 8 + 136 - defaultMaxLines;
            int mTextOutery = 571 + defaultMaxLines * 4;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            float mLineY = defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + mTextOutery);
            canvas.rotate(180.0f, defaultMaxLines / 2.0f + (mTextOuterx - defaultMaxLines * 4), mLineY);
            canvas.drawLine(defaultMaxLines / 2.0f + (mTextOuterx - defaultMaxLines * 4), mLineY, defaultMaxLines * 4 + mTextOuterx - defaultMaxLines / 2.0f, mLineY, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (mTextOuterx - defaultMaxLines * 4), mLineY, defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 4 + mTextOuterx - defaultMaxLines / 2.0f, mLineY, defaultMaxLines / 4.0f, paint);
            k_2.v(defaultMaxLines, 35, 100, this, mTextOuterx - defaultMaxLines, mTextOutery);
            k_2.v(defaultMaxLines, 28, 100, this, mTextOuterx - defaultMaxLines * 2, defaultMaxLines / 10 + mTextOutery);
            paint.setStyle(Paint.Style.STROKE);
            drawHeart(mTextOuterx, mTextOutery - defaultMaxLines / 2, defaultMaxLines / 4.0f, "#000000");
            k_2.y(defaultMaxLines, 35, 100, this, mTextOuterx + defaultMaxLines, mTextOutery);
            k_2.y(defaultMaxLines, 28, 100, this, defaultMaxLines * 2 + mTextOuterx, defaultMaxLines / 10 + mTextOutery);
            // This restore pairs with the save taken before the half turn; without it, every
            // banner drawn afterward would inherit the rotation.
            canvas.restore();

            // Middle date banner and its upside-down copy
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // middleLineY equals the left banner's lineY, so the middle banner lines up with it,
            // centered on column 297.
            float middleLineY = defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + 571);
            canvas.drawLine(defaultMaxLines / 2.0f + (297 - defaultMaxLines * 4), middleLineY, defaultMaxLines * 4 + 297 - defaultMaxLines / 2.0f, middleLineY, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (297 - defaultMaxLines * 4), middleLineY, defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 4 + 297 - defaultMaxLines / 2.0f, middleLineY, defaultMaxLines / 4.0f, paint);
            k_2.v(defaultMaxLines, 35, 100, this, 297 - defaultMaxLines, 571);
            k_2.v(defaultMaxLines, 28, 100, this, 297 - defaultMaxLines * 2, defaultMaxLines / 10 + 571);
            paint.setStyle(Paint.Style.STROKE);
            drawHeart(297, 571 - defaultMaxLines / 2, defaultMaxLines / 4.0f, "#000000");
            k_2.y(defaultMaxLines, 35, 100, this, defaultMaxLines + 297, 571);
            k_2.y(defaultMaxLines, 28, 100, this, defaultMaxLines * 2 + 297, defaultMaxLines / 10 + 571);

            canvas.save();
            // The same half-turn trick as the left copy: it is laid out around x 395, its pivot is
            // x 346, and 2 * 346 - 395 = 297, which places it under the middle banner.
            int textOuterx = defaultMaxLines * 8 + 297 - defaultMaxLines;
            int textOutery = defaultMaxLines * 4 + 571;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            float textLineY = defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + textOutery);
            canvas.rotate(180.0f, defaultMaxLines / 2.0f + (textOuterx - defaultMaxLines * 4), textLineY);
            canvas.drawLine(defaultMaxLines / 2.0f + (textOuterx - defaultMaxLines * 4), textLineY, defaultMaxLines * 4 + textOuterx - defaultMaxLines / 2.0f, textLineY, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (textOuterx - defaultMaxLines * 4), textLineY, defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 4 + textOuterx - defaultMaxLines / 2.0f, textLineY, defaultMaxLines / 4.0f, paint);
            k_2.v(defaultMaxLines, 35, 100, this, textOuterx - defaultMaxLines, textOutery);
            k_2.v(defaultMaxLines, 28, 100, this, textOuterx - defaultMaxLines * 2, defaultMaxLines / 10 + textOutery);
            paint.setStyle(Paint.Style.STROKE);
            drawHeart(textOuterx, textOutery - defaultMaxLines / 2, defaultMaxLines / 4.0f, "#000000");
            k_2.y(defaultMaxLines, 35, 100, this, textOuterx + defaultMaxLines, textOutery);
            k_2.y(defaultMaxLines, 28, 100, this, defaultMaxLines * 2 + textOuterx, defaultMaxLines / 10 + textOutery);
            canvas.restore();

            // Right date banner and its upside-down copy
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Width 3 is set again here because the hearts in the middle banner left the paint at
            // 2.
            paint.setStrokeWidth(3.0f);
            float rightLineY = defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + 571);
            canvas.drawLine(defaultMaxLines / 2.0f + (458 - defaultMaxLines * 4), rightLineY, defaultMaxLines * 4 + 458 - defaultMaxLines / 2.0f, rightLineY, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (458 - defaultMaxLines * 4), rightLineY, defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 4 + 458 - defaultMaxLines / 2.0f, rightLineY, defaultMaxLines / 4.0f, paint);
            k_2.v(defaultMaxLines, 35, 100, this, 458 - defaultMaxLines, 571);
            k_2.v(defaultMaxLines, 29, 100, this, 458 - defaultMaxLines * 2, defaultMaxLines / 10 + 571);
            paint.setStyle(Paint.Style.STROKE);
            drawHeart(458, 571 - defaultMaxLines / 2, defaultMaxLines / 4.0f, "#000000");
            k_2.y(defaultMaxLines, 35, 100, this, defaultMaxLines + 458, 571);
            k_2.y(defaultMaxLines, 29, 100, this, defaultMaxLines * 2 + 458, defaultMaxLines / 10 + 571);

            canvas.save();
            // Laid out around x 556 with its pivot at x 507; 2 * 507 - 556 = 458 puts the copy
            // under the right banner. Its width is set to 2 before the bar is drawn, so this
            // copy's bar is thinner than the upright bar drawn at 3.
            int textOuterxc = defaultMaxLines * 8 + 458 - defaultMaxLines;
            int textOuteryc = defaultMaxLines * 4 + 571;
            paint.setStrokeWidth(2.0f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            float textLineYc = defaultMaxLines / 10.0f + (defaultMaxLines / 3.0f + textOuteryc);
            canvas.rotate(180.0f, defaultMaxLines / 2.0f + (textOuterxc - defaultMaxLines * 4), textLineYc);
            canvas.drawLine(defaultMaxLines / 2.0f + (textOuterxc - defaultMaxLines * 4), textLineYc, defaultMaxLines * 4 + textOuterxc - defaultMaxLines / 2.0f, textLineYc, paint);
            canvas.drawCircle(defaultMaxLines / 2.0f + (textOuterxc - defaultMaxLines * 4), textLineYc, defaultMaxLines / 4.0f, paint);
            canvas.drawCircle(defaultMaxLines * 4 + textOuterxc - defaultMaxLines / 2.0f, textLineYc, defaultMaxLines / 4.0f, paint);
            k_2.v(defaultMaxLines, 35, 100, this, textOuterxc - defaultMaxLines, textOuteryc);
            k_2.v(defaultMaxLines, 29, 100, this, textOuterxc - defaultMaxLines * 2, defaultMaxLines / 10 + textOuteryc);
            paint.setStyle(Paint.Style.STROKE);
            drawHeart(textOuterxc, textOuteryc - defaultMaxLines / 2, defaultMaxLines / 4.0f, "#000000");
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            k_2.y(defaultMaxLines, 35, 100, this, textOuterxc + defaultMaxLines, textOuteryc);
            k_2.y(defaultMaxLines, 29, 100, this, defaultMaxLines * 2 + textOuterxc, defaultMaxLines / 10 + textOuteryc);
            canvas.restore();
        }
    }

    // White leaf flourish with a black outline, growing to the left of (centerX, 140)
    public final void drawLeftFlourish(int centerX, int radius) {
        // Every point is centerX or the fixed y 140, plus a multiple or fraction of radius, so
        // radius scales the shape while 140 stays the base line. With preparePage's call (centerX
        // 106, radius 4) the curves reach from about x 42 to 151 and up to about y 24.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        // With radius 4 this is about 0.67. The same width serves both the fill pass and the black
        // outline pass.
        paint.setStrokeWidth(radius / 6.0f);

        // path is the shared inherited Path; resetting it keeps contours from earlier helpers out
        // of this drawing.
        path.reset();
        // The last quadTo of this outline ends exactly at this start point, so the leaf comes back
        // to where it began without a close() call.
        path.moveTo(centerX - radius * 4 + radius / 2.0f, 140 - radius * 4 + radius / 3.0f);
        path.quadTo(centerX - radius * 7, 140 - radius * 4, centerX - radius * 11, 140 - radius);
        path.quadTo(centerX - radius * 12, 140, centerX - radius * 15, 140);
        path.quadTo(centerX - radius * 16, radius + 140, centerX - radius * 15, radius * 2 + 140);
        path.quadTo(centerX - radius * 13, radius * 3 + 140 + radius / 2.0f, centerX - radius * 11 - radius / 2.0f, radius * 2 + 140);
        path.quadTo(centerX - radius * 12 - radius / 3.0f, radius * 4 + 140 + radius / 2.0f, centerX - radius * 11 - radius / 4.0f, radius * 5 + 140);
        path.quadTo(centerX - radius * 9 - radius / 2.0f, radius * 5 + 140, centerX - radius * 10 + radius / 2.0f, radius * 3 + 140 + radius / 2.0f);
        path.quadTo(centerX - radius * 10, radius * 5 + 140 + radius / 2.0f, centerX - radius * 9, radius * 6 + 140);
        path.quadTo(centerX - radius * 7 - radius / 4.0f, radius * 5 + 140 + radius / 2.0f, centerX - radius * 5, radius * 2 + 140);
        path.quadTo(centerX, 140 - radius * 4, radius * 4 + centerX, 140 - radius * 4);
        path.quadTo(centerX + radius * 8 + radius / 2.0f, 140 - radius * 5 + radius / 2.0f, centerX + radius * 9, 140 - radius * 8);
        path.quadTo(centerX + radius * 9 - radius / 3.0f, 140 - radius * 10 - radius / 2.0f, centerX + radius * 9, 140 - radius * 11);
        path.quadTo(centerX + radius * 10 - radius / 2.0f, 140 - radius * 12 - radius / 3.0f, radius * 11 + centerX, 140 - radius * 12 + radius / 2.0f);
        // The only straight segment in the outline: a step of a quarter radius right and a quarter
        // radius down.
        path.lineTo(radius * 11 + centerX + radius / 4.0f, 140 - radius * 11 - radius / 4.0f);
        path.quadTo(radius * 11 + centerX, 140 - radius * 13 + radius / 3.0f, centerX + radius * 10, 140 - radius * 13);
        path.quadTo(centerX + radius * 10 + radius / 3.0f, 140 - radius * 15 + radius / 3.0f, centerX + radius * 9, 140 - radius * 15 - radius / 2.0f);
        path.quadTo(centerX + radius * 6 + radius / 3.0f, 140 - radius * 16, centerX + radius * 6, 140 - radius * 14);
        path.quadTo(centerX + radius * 6 - radius / 4.0f, 140 - radius * 13, centerX + radius * 6, 140 - radius * 12);
        path.quadTo(centerX + radius * 6 + radius / 4.0f, 140 - radius * 15, radius * 5 + centerX, 140 - radius * 16 - radius / 6.0f);
        path.quadTo(centerX + radius * 3 - radius / 2.0f, 140 - radius * 20, centerX + radius * 2 + radius / 2.0f, 140 - radius * 24);
        path.quadTo(centerX + radius * 2, 140 - radius * 29, centerX + radius, 140 - radius * 24);
        path.quadTo(centerX + radius, 140 - radius * 22, centerX + radius + radius / 4.0f, 140 - radius * 20);
        path.quadTo(centerX + radius, 140 - radius * 24 - radius / 3.0f, centerX, 140 - radius * 23);
        path.quadTo(centerX - radius, 140 - radius * 20, centerX, 140 - radius * 18 - radius / 2.0f);
        path.quadTo(centerX - radius - radius / 3.0f, 140 - radius * 21, centerX - radius, 140 - radius * 18);
        path.quadTo(centerX + radius * 2, 140 - radius * 10, centerX - radius * 4 + radius / 2.0f, 140 - radius * 4 + radius / 3.0f);
        // The same path is drawn twice, first filled in white and then stroked in black. Stroking
        // second puts the outline over the fill's edge; reversing the order would let the fill
        // cover the outline.
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        // Switches back to white fill, because the outline pass left the paint on STROKE and
        // black, and the second leaf needs the same two-pass treatment.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#ffffff"));

        // Second leaf
        path.reset();
        // This leaf also returns to its start point, (centerX - 4.5r, 140 - 26r), at its final
        // quadTo.
        path.moveTo(centerX - radius * 4 - radius / 2.0f, 140 - radius * 26);
        path.quadTo(centerX - radius * 7 + radius / 2.0f, 140 - radius * 24, centerX - radius * 4, 140 - radius * 18 - radius / 2.0f);
        path.quadTo(centerX - radius * 6, 140 - radius * 22, centerX - radius * 7 + radius / 2.0f, 140 - radius * 21 + radius / 3.0f);
        path.quadTo(centerX - radius * 7, 140 - radius * 20, centerX - radius * 4, 140 - radius * 14);
        path.quadTo(centerX - radius * 5 - radius / 2.0f, 140 - radius * 18 + radius / 2.0f, centerX - radius * 6 - radius / 2.0f, 140 - radius * 17 + radius / 2.0f);
        path.quadTo(centerX - radius * 7, 140 - radius * 17 + radius / 2.0f, centerX - radius * 5 + radius / 3.0f, 140 - radius * 12);
        path.quadTo(centerX - radius * 5 - radius / 2.0f, 140 - radius * 14 + radius / 4.0f, centerX - radius * 6 - radius / 2.0f, 140 - radius * 13);
        path.quadTo(centerX - radius * 7 + radius / 3.0f, 140 - radius * 13 + radius / 2.0f, centerX - radius * 5 - radius / 2.0f, 140 - radius * 11);
        path.quadTo(centerX - radius * 4 + radius / 3.0f, 140 - radius * 9 + radius / 2.0f, centerX - radius / 2.0f, 140 - radius * 7);
        path.quadTo(centerX + radius * 3, 140 - radius * 6 - radius / 4.0f, radius * 4 + centerX, 140 - radius * 8);
        path.quadTo(centerX + radius * 6, 140 - radius * 10, centerX + radius * 3 - radius / 4.0f, 140 - radius * 15);
        path.quadTo(centerX + radius * 2, 140 - radius * 16, centerX, 140 - radius * 17 - radius / 3.0f);
        path.quadTo(centerX - radius * 2, 140 - radius * 18, centerX - radius * 3, 140 - radius * 21);
        path.quadTo(centerX - radius * 3 - radius / 2.0f, 140 - radius * 24, centerX - radius * 4 - radius / 2.0f, 140 - radius * 26);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#000000"));
        // A filled dot of radius r/4 (1 for radius 4) at (centerX + 8r, 140 - 14r), drawn last so
        // it sits above both leaves. The paint stays black and fill-and-stroke after this method
        // returns.
        canvas.drawCircle(centerX + radius * 8, 140 - radius * 14, radius / 4.0f, paint);
    }

    // Mirror image of drawLeftFlourish, growing to the right of (centerX, 140)
    public final void drawRightFlourish(int centerX, int radius) {
        // For most points, the x offsets from centerX have the opposite sign of those in
        // drawLeftFlourish while the y values are kept, so preparePage's two calls give a
        // near-mirrored pair on either side of the page.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(radius / 6.0f);

        path.reset();
        path.moveTo(centerX + radius * 4 - radius / 2.0f, 140 - radius * 4 + radius / 3.0f);
        path.quadTo(centerX + radius * 7, 140 - radius * 4, centerX + radius * 11, 140 - radius);
        path.quadTo(centerX + radius * 12, 140, centerX + radius * 15, 140);
        path.quadTo(centerX + radius * 16, radius + 140, centerX + radius * 15, radius * 2 + 140);
        path.quadTo(centerX + radius * 13, radius * 3 + 140 + radius / 2.0f, centerX + radius * 11 + radius / 2.0f, radius * 2 + 140);
        path.quadTo(centerX + radius * 12 - radius / 3.0f, radius * 4 + 140 + radius / 2.0f, centerX + radius * 11 + radius / 4.0f, radius * 5 + 140);
        path.quadTo(centerX + radius * 9 - radius / 2.0f, radius * 5 + 140, centerX + radius * 10 - radius / 2.0f, radius * 3 + 140 + radius / 2.0f);
        path.quadTo(centerX + radius * 10, radius * 5 + 140 + radius / 2.0f, centerX + radius * 9, radius * 6 + 140);
        path.quadTo(centerX + radius * 7 - radius / 4.0f, radius * 5 + 140 + radius / 2.0f, centerX + radius * 5, radius * 2 + 140);
        path.quadTo(centerX, 140 - radius * 4, centerX - radius * 4, 140 - radius * 4);
        path.quadTo(centerX - radius * 8 + radius / 2.0f, 140 - radius * 5 + radius / 2.0f, centerX - radius * 9, 140 - radius * 8);
        path.quadTo(centerX - radius * 9 - radius / 3.0f, 140 - radius * 10 - radius / 2.0f, centerX - radius * 9, 140 - radius * 11);
        path.quadTo(centerX - radius * 10 - radius / 2.0f, 140 - radius * 12 - radius / 3.0f, centerX - radius * 11, 140 - radius * 12 + radius / 2.0f);
        path.lineTo(centerX - radius * 11 - radius / 4.0f, 140 - radius * 11 - radius / 4.0f);
        path.quadTo(centerX - radius * 11, 140 - radius * 13 + radius / 3.0f, centerX - radius * 10, 140 - radius * 13);
        path.quadTo(centerX - radius * 10 + radius / 3.0f, 140 - radius * 15 + radius / 3.0f, centerX - radius * 9, 140 - radius * 15 - radius / 2.0f);
        path.quadTo(centerX - radius * 6 + radius / 3.0f, 140 - radius * 16, centerX - radius * 6, 140 - radius * 14);
        path.quadTo(centerX - radius * 6 - radius / 4.0f, 140 - radius * 13, centerX - radius * 6, 140 - radius * 12);
        path.quadTo(centerX - radius * 6 + radius / 4.0f, 140 - radius * 15, centerX - radius * 5, 140 - radius * 16 - radius / 6.0f);
        path.quadTo(centerX - radius * 3 - radius / 2.0f, 140 - radius * 20, centerX - radius * 2 - radius / 2.0f, 140 - radius * 24);
        path.quadTo(centerX - radius * 2, 140 - radius * 29, centerX - radius, 140 - radius * 24);
        path.quadTo(centerX - radius, 140 - radius * 22, centerX - radius - radius / 4.0f, 140 - radius * 20);
        path.quadTo(centerX - radius, 140 - radius * 24 - radius / 3.0f, centerX, 140 - radius * 23);
        path.quadTo(centerX + radius, 140 - radius * 20, centerX, 140 - radius * 18 - radius / 2.0f);
        path.quadTo(centerX + radius - radius / 3.0f, 140 - radius * 21, centerX + radius, 140 - radius * 18);
        path.quadTo(centerX - radius * 2, 140 - radius * 10, centerX + radius * 4 - radius / 2.0f, 140 - radius * 4 + radius / 3.0f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#ffffff"));

        // Second leaf
        path.reset();
        path.moveTo(centerX + radius * 4 + radius / 2.0f, 140 - radius * 26);
        path.quadTo(centerX + radius * 7 - radius / 2.0f, 140 - radius * 24, centerX + radius * 4, 140 - radius * 18 - radius / 2.0f);
        path.quadTo(centerX + radius * 6, 140 - radius * 22, centerX + radius * 7 - radius / 2.0f, 140 - radius * 21 + radius / 3.0f);
        path.quadTo(centerX + radius * 7, 140 - radius * 20, centerX + radius * 4, 140 - radius * 14);
        path.quadTo(centerX + radius * 5 + radius / 2.0f, 140 - radius * 18 + radius / 2.0f, centerX + radius * 6 + radius / 2.0f, 140 - radius * 17 + radius / 2.0f);
        path.quadTo(centerX + radius * 7, 140 - radius * 17 + radius / 2.0f, centerX + radius * 5 - radius / 3.0f, 140 - radius * 12);
        path.quadTo(centerX + radius * 5 + radius / 2.0f, 140 - radius * 14 + radius / 4.0f, centerX + radius * 6 + radius / 2.0f, 140 - radius * 13);
        path.quadTo(centerX + radius * 7 - radius / 3.0f, 140 - radius * 13 + radius / 2.0f, centerX + radius * 5 + radius / 2.0f, 140 - radius * 11);
        path.quadTo(centerX + radius * 4 - radius / 3.0f, 140 - radius * 9 + radius / 2.0f, centerX + radius / 2.0f, 140 - radius * 7);
        path.quadTo(centerX - radius * 3, 140 - radius * 6 - radius / 4.0f, centerX - radius * 4, 140 - radius * 8);
        path.quadTo(centerX - radius * 6, 140 - radius * 10, centerX - radius * 3 + radius / 4.0f, 140 - radius * 15);
        path.quadTo(centerX - radius * 2, 140 - radius * 16, centerX, 140 - radius * 17 - radius / 3.0f);
        path.quadTo(centerX + radius * 2, 140 - radius * 18, centerX + radius * 3, 140 - radius * 21);
        path.quadTo(centerX + radius * 3 + radius / 2.0f, 140 - radius * 24, centerX + radius * 4 + radius / 2.0f, 140 - radius * 26);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#000000"));
        // This final black fill-and-stroke is the paint state preparePage's next ribbon line and
        // dots inherit, since it sets no color before drawing them.
        canvas.drawCircle(centerX - radius * 8, 140 - radius * 14, radius / 4.0f, paint);
    }

    // Black curl made of three arcs, trailing off to the left
    public final void drawLeftCurl(int cx, int cy, int size) {
        // Sets its own style, black color and width 2, so it does not depend on the caller's paint
        // state. It does change that state for whatever draws next, and it resets the shared path.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeWidth(2.0f);
        path.reset();
        // With size 8, half is 4 and the first arc lies on the circle of diameter 8 centered at
        // (cx, cy). It starts at 200 degrees, measured clockwise from +x on Android's y-down
        // canvas, and sweeps 215.
        float half = size / 2.0f;
        float top = cy - half;
        path.addArc(cx - half, top, cx + half, cy + half, 200.0f, 215.0f);
        float loopX = cx - size / 3.0f;
        float loopY = size / 6.0f + top;
        // The second arc lies on a circle of radius size centered at (cx - size/3, cy - size/3),
        // since top + size/6 = cy - size/3. Because forceMoveTo is false, a straight line joins it
        // to the end of the first arc if the two points differ.
        path.arcTo(loopX - size, loopY - size, loopX + size, loopY + size, 65.0f, 190.0f, false);
        int span = size * 2;
        // The oval runs from cx - 1.5*size to cx + 1.5*size on both axes, a circle of radius
        // 1.5*size around (cx, cy). Sweeping 180 from 270 degrees traces its right half, from the
        // top down to (cx, cy + 1.5*size).
        path.arcTo(cx - span + half, cy - span + half, cx + span - half, span + cy - half, 270.0f, 180.0f, false);
        float bottom = cy + size + half;
        // bottom equals the y where the third arc ends, so the tail runs level out to cx - 4*size,
        // which is 32 left of cx when size is 8.
        path.quadTo(size / 4.0f + cx, bottom, cx - size * 4, bottom);
        canvas.drawPath(path, paint);
    }

    // Mirror image of drawLeftCurl, trailing off to the right
    public final void drawRightCurl(int cx, int cy, int size) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeWidth(2.0f);
        path.reset();
        float half = size / 2.0f;
        float top = cy - half;
        // Negative sweeps trace the arcs counterclockwise on screen, the opposite way to
        // drawLeftCurl. The start angles approximate its mirrored ones; for example, 200 becomes
        // -20.
        path.addArc(cx - half, top, cx + half, cy + half, -20.0f, -210.0f);
        float loopX = size / 3.0f + cx;
        float loopY = size / 6.0f + top;
        path.arcTo(loopX - size, loopY - size, loopX + size, loopY + size, 120.0f, -190.0f, false);
        int span = size * 2;
        path.arcTo(cx - span + half, cy - span + half, cx + span - half, span + cy - half, 295.0f, -175.0f, false);
        float bottom = cy + size + half;
        // The tail runs level from the end of the third arc out to cx + 4*size, to the right.
        path.quadTo(cx - size / 4.0f, bottom, size * 4 + cx, bottom);
        canvas.drawPath(path, paint);
    }

    /**
     * Builds the page from request.data and returns the bitmap from initialize. rowGap,
     * columnGap and contentWidth are rewritten between steps, so each addText call reads whatever
     * the previous step left.
     */
    public final Bitmap render(Context context, Activity activity, boolean isRendering, boolean isPreview, RenderRequest request) {

        // initialize runs before any layout field below is assigned, so anything it reads sees
        // whatever values those fields held before this call.
        Bitmap bitmap = initialize(context, isRendering, isPreview);
        // The cast throws ClassCastException if request.data is some other type. A null passes
        // through and skips all content.
        details = (InvitationData2) request.data;

        // These inherited fields serve both as spacing and as running positions. rowGap 84 with
        // contentWidth 427 gives 84 + 427 + 84 = 595, a text box centered on the page.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 7;
        columnGap = 7;
        rowGap = 84;
        leftMargin = 196;
        contentWidth = 427;
        photoSize = 84;
        padding = 10;


        titleFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        // createFromAsset reads the font from the app's assets at this path.
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // This assignment replaces the asset font loaded on the line above, so every later use of
        // bodyFont gets this bold Typeface built from a family-name string.
        bodyFont = Typeface.create(String.valueOf(Typeface.NORMAL), Typeface.BOLD);

        pageNumber = 1;

        int text_height;
        if (details != null) {
            /*
             * Create Invitation Page.
             */
            Bitmap profileBitmap = loadProfileBitmap(details.photoPath);
            // The cropped bitmap replaces the loaded one; the drawable below wraps the cropped
            // result.
            profileBitmap = cropToHexagon(profileBitmap, defaultMaxLines / 2);
            Drawable profilePicDrawable = new BitmapDrawable(profileBitmap);


            // The bounds are (213, 117, 381, 285), a 168-unit square centered at (297, 201).
            profilePicDrawable.setBounds(297 - photoSize, 201 - photoSize, photoSize + 297, photoSize + 201);
            addDrawable(profilePicDrawable);

            // From here on, columnGap is used as a vertical position; the banner below is centered
            // vertically on 100.
            columnGap = 100;

            Path path1 = new Path();
            // With topMargin 56, path1's ends sit at x 154 and 441, spanning y 86..114. Its inward
            // notches point to x 168 and 427 at y 100, and close() joins the last point back to
            // the start.
            path1.moveTo(topMargin * 2 + (defaultMaxLines * 3), columnGap - defaultMaxLines);
            path1.lineTo(595 - topMargin * 2 - (defaultMaxLines * 3), columnGap - defaultMaxLines);
            path1.lineTo(595 - topMargin * 2 - (defaultMaxLines * 4), columnGap);
            path1.lineTo(595 - topMargin * 2 - (defaultMaxLines * 3), columnGap + defaultMaxLines);
            path1.lineTo(topMargin * 2 + (defaultMaxLines * 3), columnGap + defaultMaxLines);
            path1.lineTo(topMargin * 2 + (defaultMaxLines * 4), columnGap);
            path1.close();
            addPath(path1, Color.parseColor("#e14b4e"), Paint.Style.FILL, 2f, null, null);

            String text = "We are getting married".toUpperCase();
            // The caption is drawn at y 100 - 7 - 4 = 89 in size 18. addText's int result plus 193
            // becomes columnGap, so the ribbon and names below shift with how this caption
            // renders.
            columnGap = addText(rowGap, columnGap - (defaultMaxLines / 2) - (defaultMaxLines / 3), contentWidth, text, Color.parseColor("#ffffff"), Paint.Align.CENTER, 8 + padding, bodyFont, true, 100) + 193;

            // Arrow-shaped ribbon behind the couple's names
            int centerY = defaultMaxLines / 4 + (columnGap + defaultMaxLines * 3);
            int len = defaultMaxLines * 85 / 100;
            float halfGap = (defaultMaxLines * 3) / 2.0f;

            Path path = new Path();
            path.reset();
            path.moveTo(297, centerY - (len * 3) - halfGap);
            path.lineTo(297 - (len * 11), centerY - (len * 3) - halfGap);
            path.lineTo(297 - (len * 11), centerY - (len * 2) - halfGap);
            path.lineTo(297 - (len * 22), centerY - (len * 2) - halfGap);
            path.lineTo(297 - (len * 19), centerY);
            path.lineTo(297 - (len * 22), centerY + (len * 2) + halfGap);
            path.lineTo(297 - (len * 11), centerY + (len * 2) + halfGap);
            path.lineTo(297 - (len * 11), centerY + (len * 3) + halfGap);
            path.lineTo(297, centerY + (len * 3) + halfGap);
            path.lineTo(297 + (len * 11), centerY + (len * 3) + halfGap);
            path.lineTo(297 + (len * 11), centerY + (len * 2) + halfGap);
            path.lineTo(297 + (len * 22), centerY + (len * 2) + halfGap);
            path.lineTo(297 + (len * 19), centerY);
            path.lineTo(297 + (len * 22), centerY - (len * 2) - halfGap);
            path.lineTo(297 + (len * 11), centerY - (len * 2) - halfGap);
            // The last two points, the inner top-right corner (418, centerY - 54) and the start
            // point (297, centerY - 54), are passed to DrawingHelper.drawTriangle along with the
            // path, in place of direct lineTo calls.
            DrawingHelper.drawTriangle(path, 297 + (len * 11), centerY - (len * 3) - halfGap, 297, centerY - (len * 3) - halfGap);
            addPath(path, Color.parseColor("#f26b70"), Paint.Style.FILL_AND_STROKE, 0, null, null);

            String str = "";
            // " & " is added only when both parts are non-empty. A bride "A" with an empty groom
            // gives "A" alone; both empty gives "", which still goes through the measure and
            // addText calls below.
            if ((details.brideName == null || details.brideName.equalsIgnoreCase("")) && (details.groomName == null || details.groomName.equalsIgnoreCase("")))
                str += "";
            else {
                String b = "", g = "";
                if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                    b += details.brideName;
                }
                if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                    g += details.groomName;
                }
                // invitationFrom must equal "Bride" exactly, case included, to put groomName first.
                // Every other value, including "Groom", null or empty, puts brideName first.
                str += (details.invitationFrom != null && !details.invitationFrom.equalsIgnoreCase("")) ? (details.invitationFrom.equals("Bride")) ? g + (b.isEmpty() || g.isEmpty() ? "" : " & ") + b : (details.invitationFrom.equals("Groom")) ? b + (b.isEmpty() || g.isEmpty() ? "" : " & ") + g : b + (b.isEmpty() || g.isEmpty() ? "" : " & ") + g : b + (b.isEmpty() || g.isEmpty() ? "" : " & ") + g;
            }

            // Measured with the same width, size 35, font, flag and 2-line cap as the addText
            // below, so the height matches the text that will actually be drawn.
            text_height = measureTextHeight(contentWidth, str.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, 25 + padding, titleFont, false, 2);
            // shownHeight is capped at 35 (14 * 5 / 2), and (25 + padding) / 2 is 17. For a height
            // of 20, offset = 17 + 10 - 14 = 13. For a height of 50, which is at least 42,
            // shownHeight is 35 and offset = 17 + 17 - 28 = 6, so taller text starts higher on the
            // ribbon.
            int shownHeight = Math.min(text_height, (defaultMaxLines * 5) / 2);
            int offset;
            if (text_height >= defaultMaxLines * 3) {
                offset = (25 + padding) / 2 + shownHeight / 2 - defaultMaxLines * 2;
            } else {
                offset = (25 + padding) / 2 + shownHeight / 2 - defaultMaxLines;
            }
            addText(rowGap, columnGap + offset, contentWidth, str.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, 25 + padding, titleFont, false, 2);

            // The day name is drawn at y 462 - 3 = 459, the same y as the first ribbon line in
            // preparePage (14 + 445).
            columnGap = 462;
            str = "";
            if (details.dayName == null || details.dayName.equalsIgnoreCase(""))
                str += "";
            else if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
                str += details.dayName;
            }
            addText(rowGap, columnGap - (defaultMaxLines / 4), contentWidth, str.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, 40 + padding, bodyFont, true, 1);

            // Date column layout: rowGap starts at 56 with contentWidth 148 and grows by 148 + 28
            // - 7 = 169 per column. The three boxes therefore span 56..204, 225..373 and 394..542.
            rowGap = defaultMaxLines * 4;
            columnGap = 588;
            contentWidth = 148;
            str = "";
            if (details.month == null || details.month.equalsIgnoreCase(""))
                str += "";
            else if (details.month != null && !details.month.equalsIgnoreCase("")) {
                // AppUtils.monthName's result must have at least three characters, or substring
                // throws StringIndexOutOfBoundsException.
                str += AppUtils.monthName(details.month).substring(0, 3);
            }
            addText(rowGap, columnGap, contentWidth, str.toUpperCase(), Color.parseColor("#000000"), Paint.Align.CENTER, 20 + padding, bodyFont, true, 1);

            rowGap += contentWidth + (defaultMaxLines * 2) - (defaultMaxLines / 2);
            // The day sits 14 higher than the month and year (574 against 588) and uses the larger
            // size 55.
            columnGap = 588 - defaultMaxLines;
            str = "";
            if (details.day == null || details.day.equalsIgnoreCase(""))
                str += "";
            else if (details.day != null && !details.day.equalsIgnoreCase("")) {
                str += details.day;
            }
            addText(rowGap, columnGap, contentWidth, str, Color.parseColor("#ffffff"), Paint.Align.CENTER, 45 + padding, bodyFont, true, 1);

            rowGap += contentWidth + (defaultMaxLines * 2) - (defaultMaxLines / 2);
            columnGap = 588;
            str = "";
            if (details.year == null || details.year.equalsIgnoreCase(""))
                str += "";
            else if (details.year != null && !details.year.equalsIgnoreCase("")) {
                str += details.year;
            }
            // The year's addText result is kept and becomes the base for the venue banner:
            // columnGap = result + 70.
            text_height = addText(rowGap, columnGap, contentWidth, str, Color.parseColor("#000000"), Paint.Align.CENTER, 20 + padding, bodyFont, true, 1);

            // rowGap 56 with contentWidth 595 - 112 = 483 centers the box again: 56 + 483 + 56 =
            // 595.
            rowGap = topMargin;
            contentWidth = 595 - rowGap * 2;
            columnGap = text_height + defaultMaxLines * 5;

            Path path2 = new Path();
            // The same notched shape as path1 but wider: its ends sit at x 126 and 469, its
            // notches at 140 and 455, and it spans columnGap ± 14.
            path2.moveTo(topMargin * 2 + (defaultMaxLines), columnGap - defaultMaxLines);
            path2.lineTo(595 - topMargin * 2 - (defaultMaxLines), columnGap - defaultMaxLines);
            path2.lineTo(595 - topMargin * 2 - (defaultMaxLines * 2), columnGap);
            path2.lineTo(595 - topMargin * 2 - (defaultMaxLines), columnGap + defaultMaxLines);
            path2.lineTo(topMargin * 2 + (defaultMaxLines), columnGap + defaultMaxLines);
            path2.lineTo(topMargin * 2 + (defaultMaxLines * 2), columnGap);
            path2.close();
            addPath(path2, Color.parseColor("#e14b4e"), Paint.Style.FILL, 2f, null, null);
            text = "Most beautiful villa";
            // The caption is drawn at columnGap - 14 in size 25. Its result replaces columnGap, so
            // the venue and RSVP lines stack below it.
            columnGap = addText(rowGap, columnGap - (defaultMaxLines / 2) - (defaultMaxLines / 2), contentWidth, text, Color.parseColor("#ffffff"), Paint.Align.CENTER, 15 + padding, scriptFont, true, 100);

            // venue has no null check here, so it must be non-null. An empty string skips the
            // block, whereas contactNumber below may be null.
            if (!details.venue.equalsIgnoreCase("")) {
                // A 14-unit gap goes before the venue. toUpperCase(Locale.ROOT) gives the same
                // result on any device locale, unlike the default-locale toUpperCase() calls
                // elsewhere here.
                columnGap += defaultMaxLines;
                text = details.venue.toUpperCase(Locale.ROOT);
                columnGap = addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#000000"), Paint.Align.CENTER, 15 + padding, scriptFont, false, 3);
            }

            if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
                text = "RSVP - ";
                text += details.contactNumber;
                // The RSVP line starts at whatever columnGap the venue step left. When the venue
                // is empty it sits directly under the caption, without the extra 14-unit gap.
                columnGap = addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#000000"), Paint.Align.CENTER, 15 + padding, scriptFont, false, 1);
            }
        }
        // Runs whether or not details was null, so a PDF is exported even when no content was
        // added.
        exportPdf("Wedding");
        return bitmap;
    }

    public final void drawHeart(int cx, int cy, float size, String color) {
        // Sets color and stroke width 2 but no style, so filled or outlined comes from the
        // caller's last setStyle. Width 2 stays on the shared paint afterward. Worked: with cx
        // 297, cy 42 and size 7, left is 290, middle 297, right 311 and bottom 56.
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(2.0f);
        path.reset();
        // Left edge is snapped to a whole pixel
        float left = (int) (cx - size);
        float top = cy;
        path.moveTo(left, top);

        float middle = left + size;
        float bottom = size * 2.0f + top;
        // The left lobe's oval is (left - size)..middle, for example 283..297. The arc starts at
        // 190 degrees and sweeps 170 over its top.
        path.addArc(left - size, top, middle, bottom, 190.0f, 170.0f);
        float right = 3.0f * size + left;
        // forceMoveTo true starts the right lobe, oval middle..right, as its own contour instead
        // of joining it to the left arc with a line.
        path.arcTo(middle, top, right, bottom, 180.0f, 170.0f, true);

        DrawingHelper.quadToScaledY(size, 3.5f, top, path, right, bottom, middle);

        // The control point (left - 1.3*size, bottom) pulls the lower left side outward. The curve
        // ends half a size below top.
        path.quadTo(left - 1.3f * size, bottom, DrawingHelper.subtractFromProportion(size, 9.0f, 10.0f, left), size / 2.0f + top);

        // Draws with whatever style the caller set and the color given here; that color stays on
        // the paint for the next caller.
        canvas.drawPath(path, paint);
    }

}
