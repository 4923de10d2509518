/*
 * Lays out a one-page engagement invitation. render fixes the layout values, loads two fonts and
 * frames the invitation's photo inside a black hexagon. It then stacks centred text blocks down
 * the page, calls the base class's exportPdf and returns the preview bitmap that initialize
 * produced. The field columnGap acts as the running vertical position: the photo box takes its top
 * from it, and each addText result is stored back into it. preparePage paints the dark page and,
 * on page 1 only, thirteen wavy lines and seven heart-shaped leaves, all sized in multiples of
 * MIN_COL_LINES, which render sets to 14; preparePage and drawLeaf share the inherited paint, and
 * preparePage resets it when it finishes.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData;
import template.RenderRequest;

/**
 * State lives in fields that render writes (unit, margins, fonts, invitation data) and that
 * preparePage and drawLeaf read back, so an instance reflects whichever render call ran last.
 */
public final class EngagementCard2 extends PdfCardDrawer {

    /**
     * Page bounds used for the full-page fill, the panel's lower edge and the horizontal centre of
     * the photo box (595 / 2 = 297 in integer division).
     */
    private final int PAGE_HEIGHT = 841;
    private final int PAGE_WIDTH = 595;

    /**
     * Used as both topMargin and rowGap, and sets contentWidth to 595 - 2 * 42 = 511.
     */
    private final int CONTENT_MARGIN = 42;

    /**
     * Base value of 16 that most addText calls add an offset to, e.g. +60 gives 76 for the heading
     * and +15 gives 31 for the names.
     */
    public int CONTENT_FORM_INSET;
    /**
     * MIN_COL_LINES is the unit for every decorative coordinate, the photo box and most vertical
     * gaps; it is 0 until render sets it to 14, and at 0 every scaled coordinate collapses to 0.
     */
    public int MIN_COL_LINES, FORM_MARGIN;

    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    /**
     * Colour string parsed at each use for the secondary lines: the greeting, the request line,
     * the dinner line and the RSVP.
     */
    public String TEXT_ACCENT_COLOR;

    /**
     * Assigned from request.data at the start of render and then read for the photo path, names,
     * date parts, venue and contact number.
     */
    public InvitationData invitation;

    /**
     * Paints one page: every page number gets the dark full-page fill, and only page 1 also gets
     * the panel, the wavy lines and the leaves. The paint is reset with anti-aliasing on at the
     * end whichever branch ran.
     */
    @Override
    public final void preparePage(int pageNumber) {

        // The stroke width has no effect while the style is FILL; the rectangle covers the whole
        // page from (0, 0) to (595, 841).
        paint.setColor(Color.parseColor("#1f1a1e"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        canvas.drawRect(0, 0, PAGE_WIDTH, PAGE_HEIGHT, paint);

        // Any other page number keeps only the plain fill.
        if (pageNumber == 1) {

            // Background panel between the top and bottom borders
            paint.setColor(Color.parseColor("#1f1a1e"));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);

            // With the unit at 14 the panel spans the full width from y = 3 * 14 / 2 = 21 down to
            // 841 - 28 = 813; dividing by 2f keeps a half unit as a float when the multiple is
            // odd.
            Path topBackgroundPath = new Path();
            topBackgroundPath.reset();
            topBackgroundPath.moveTo(0, 3 * MIN_COL_LINES / 2f);
            topBackgroundPath.lineTo(PAGE_WIDTH, 3 * MIN_COL_LINES / 2f);
            topBackgroundPath.lineTo(PAGE_WIDTH, PAGE_HEIGHT - 2 * MIN_COL_LINES);
            topBackgroundPath.lineTo(0, PAGE_HEIGHT - 2 * MIN_COL_LINES);
            topBackgroundPath.close();
            canvas.drawPath(topBackgroundPath, paint);

            // Wavy lines across the top of the page
            paint.setColor(Color.parseColor("#ffd9b8"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            // A corner radius of 2 * 14 = 28 rounds each joint between segments into a curve, and
            // it stays on the paint for all thirteen line paths until the reset after them.
            paint.setPathEffect(new CornerPathEffect(2 * MIN_COL_LINES));

            // Each wavy line is one path along its own baseline. Every helper call receives the
            // unit, a small integer, that baseline y, the path and a target x, and within each
            // path the target x values rise from left to right.
            Path topBackgroundPath1 = new Path();
            topBackgroundPath1.reset();
            // The first line's baseline is y = 3 * 14 / 2 = 21, the same height as the panel's top
            // edge.
            topBackgroundPath1.moveTo(0, 3 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 2 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 10, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 6 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,3 * MIN_COL_LINES / 2f, topBackgroundPath1, 10 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 14 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 19 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 22 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,3 * MIN_COL_LINES / 2f, topBackgroundPath1, 24 * MIN_COL_LINES);
            // A plain lineTo adds a straight segment that ends on the baseline at x = 29 * 14 =
            // 406 between the helper segments.
            topBackgroundPath1.lineTo(29 * MIN_COL_LINES, 3 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 6, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 33 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 8,3 * MIN_COL_LINES / 2f, topBackgroundPath1, 35 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 10, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 38 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 8, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 42 * MIN_COL_LINES);
            // The last target, 44 * 14 = 616, lies past the 595-wide page, so the line runs off
            // the right edge.
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 3 * MIN_COL_LINES / 2f, topBackgroundPath1, 44 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath1, paint);

            Path topBackgroundPath2 = new Path();
            topBackgroundPath2.reset();
            // Baselines step down by 2 * 14 = 28 per line: 21, 49, 77 and so on to 357 for the
            // thirteenth.
            topBackgroundPath2.moveTo(0, 7 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 3 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 10, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 7 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,7 * MIN_COL_LINES / 2f, topBackgroundPath2, 11 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 13 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 17 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 21 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,7 * MIN_COL_LINES / 2f, topBackgroundPath2, 25 * MIN_COL_LINES);
            topBackgroundPath2.lineTo(31 * MIN_COL_LINES, 7 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 6, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 34 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 8,7 * MIN_COL_LINES / 2f, topBackgroundPath2, 35 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 10, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 38 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 8, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 40 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 42 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 5, 7 * MIN_COL_LINES / 2f, topBackgroundPath2, 44 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath2, paint);

            Path topBackgroundPath3 = new Path();
            topBackgroundPath3.reset();
            topBackgroundPath3.moveTo(0, 11 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 5 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 10, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 9 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,11 * MIN_COL_LINES / 2f, topBackgroundPath3, 12 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 14 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 18 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 23 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,11 * MIN_COL_LINES / 2f, topBackgroundPath3, 27 * MIN_COL_LINES);
            topBackgroundPath3.lineTo(30 * MIN_COL_LINES, 11 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 6, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 32 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 8,11 * MIN_COL_LINES / 2f, topBackgroundPath3, 36 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 10, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 39 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 8, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 42 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 11 * MIN_COL_LINES / 2f, topBackgroundPath3, 43 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 5,11 * MIN_COL_LINES / 2f, topBackgroundPath3, 45 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath3, paint);

            Path topBackgroundPath4 = new Path();
            topBackgroundPath4.reset();
            topBackgroundPath4.moveTo(0, 15 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7,15 * MIN_COL_LINES / 2f, topBackgroundPath4, 3 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9,15 * MIN_COL_LINES / 2f, topBackgroundPath4, 5 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 15 * MIN_COL_LINES / 2f, topBackgroundPath4, 9 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 15 * MIN_COL_LINES / 2f, topBackgroundPath4, 13 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 5, 15 * MIN_COL_LINES / 2f, topBackgroundPath4, 18 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 10, 15 * MIN_COL_LINES / 2f, topBackgroundPath4, 22 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,15 * MIN_COL_LINES / 2f, topBackgroundPath4, 26 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9,15 * MIN_COL_LINES / 2f, topBackgroundPath4, 29 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,15 * MIN_COL_LINES / 2f, topBackgroundPath4, 33 * MIN_COL_LINES);
            // Straight segments end on the baseline at x = 36 * 14 = 504 and, after one more
            // helper call, at x = 45 * 14 = 630, beyond the page's right edge.
            topBackgroundPath4.lineTo(36 * MIN_COL_LINES, 15 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,15 * MIN_COL_LINES / 2f, topBackgroundPath4, 41 * MIN_COL_LINES);
            topBackgroundPath4.lineTo(45 * MIN_COL_LINES, 15 * MIN_COL_LINES / 2f);
            canvas.drawPath(topBackgroundPath4, paint);

            Path topBackgroundPath5 = new Path();
            topBackgroundPath5.reset();
            topBackgroundPath5.moveTo(0, 19 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 3 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 5,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 10 * MIN_COL_LINES);
            topBackgroundPath5.lineTo(16 * MIN_COL_LINES, 19 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 21 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 19 * MIN_COL_LINES / 2f, topBackgroundPath5, 24 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 29 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 32 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 7, 19 * MIN_COL_LINES / 2f, topBackgroundPath5, 36 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 10, 19 * MIN_COL_LINES / 2f, topBackgroundPath5, 39 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 42 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9,19 * MIN_COL_LINES / 2f, topBackgroundPath5, 44 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath5, paint);

            Path topBackgroundPath6 = new Path();
            topBackgroundPath6.reset();
            topBackgroundPath6.moveTo(0, 23 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 2 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 7, 23 * MIN_COL_LINES / 2f, topBackgroundPath6, 8 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 5,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 12 * MIN_COL_LINES);
            topBackgroundPath6.lineTo(15 * MIN_COL_LINES, 23 * MIN_COL_LINES / 2f);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 19 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 22 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 5, 23 * MIN_COL_LINES / 2f, topBackgroundPath6, 26 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 9,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 28 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 10, 23 * MIN_COL_LINES / 2f, topBackgroundPath6, 31 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 6,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 35 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 38 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES, 7,23 * MIN_COL_LINES / 2f, topBackgroundPath6, 43 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES, 8, 23 * MIN_COL_LINES / 2f, topBackgroundPath6, 45 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath6, paint);

            Path topBackgroundPath7 = new Path();
            topBackgroundPath7.reset();
            // From this path on there is no moveTo; the first segment comes wholly from the helper
            // call made at x = 0.
            DrawingHelper.lineToLinearY(MIN_COL_LINES,5,27 * MIN_COL_LINES / 2f, topBackgroundPath7, 0);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,27 * MIN_COL_LINES / 2f, topBackgroundPath7,5 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,10,27 * MIN_COL_LINES / 2f, topBackgroundPath7,10 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,27 * MIN_COL_LINES / 2f, topBackgroundPath7,15 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,5,27 * MIN_COL_LINES / 2f, topBackgroundPath7,20 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,27 * MIN_COL_LINES / 2f, topBackgroundPath7,25 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,27 * MIN_COL_LINES / 2f, topBackgroundPath7,30 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,27 * MIN_COL_LINES / 2f, topBackgroundPath7,35 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,27 * MIN_COL_LINES / 2f, topBackgroundPath7,40 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,27 * MIN_COL_LINES / 2f, topBackgroundPath7,45 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath7, paint);

            Path topBackgroundPath8 = new Path();
            topBackgroundPath8.reset();
            // Paths 8 and 10 open with lineToComputedY, where paths 7, 9, 11, 12 and 13 open with
            // lineToLinearY.
            DrawingHelper.lineToComputedY(MIN_COL_LINES,6,31 * MIN_COL_LINES / 2f, topBackgroundPath8, 0);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,31 * MIN_COL_LINES / 2f, topBackgroundPath8,7 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,10,31 * MIN_COL_LINES / 2f, topBackgroundPath8,12 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,31 * MIN_COL_LINES / 2f, topBackgroundPath8,15 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,31 * MIN_COL_LINES / 2f, topBackgroundPath8,20 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,5,31 * MIN_COL_LINES / 2f, topBackgroundPath8,23 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,31 * MIN_COL_LINES / 2f, topBackgroundPath8,27 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,31 * MIN_COL_LINES / 2f, topBackgroundPath8,32 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,31 * MIN_COL_LINES / 2f, topBackgroundPath8,38 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,31 * MIN_COL_LINES / 2f, topBackgroundPath8,44 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath8, paint);

            Path topBackgroundPath9 = new Path();
            topBackgroundPath9.reset();
            DrawingHelper.lineToLinearY(MIN_COL_LINES,6,35 * MIN_COL_LINES / 2f, topBackgroundPath9, 0);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,35 * MIN_COL_LINES / 2f, topBackgroundPath9,5 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,35 * MIN_COL_LINES / 2f, topBackgroundPath9,15 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,35 * MIN_COL_LINES / 2f, topBackgroundPath9,25 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,35 * MIN_COL_LINES / 2f, topBackgroundPath9,35 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,35 * MIN_COL_LINES / 2f, topBackgroundPath9,45 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath9, paint);

            Path topBackgroundPath10 = new Path();
            topBackgroundPath10.reset();
            DrawingHelper.lineToComputedY(MIN_COL_LINES,6,39 * MIN_COL_LINES / 2f, topBackgroundPath10, 0);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,39 * MIN_COL_LINES / 2f, topBackgroundPath10,8 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,39 * MIN_COL_LINES / 2f, topBackgroundPath10,10 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,39 * MIN_COL_LINES / 2f, topBackgroundPath10,15 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,39 * MIN_COL_LINES / 2f, topBackgroundPath10,17 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,5,39 * MIN_COL_LINES / 2f, topBackgroundPath10,20 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,39 * MIN_COL_LINES / 2f, topBackgroundPath10,25 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,10,39 * MIN_COL_LINES / 2f, topBackgroundPath10,27 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,39 * MIN_COL_LINES / 2f, topBackgroundPath10,31 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,39 * MIN_COL_LINES / 2f, topBackgroundPath10,34 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,8,39 * MIN_COL_LINES / 2f, topBackgroundPath10,37 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,9,39 * MIN_COL_LINES / 2f, topBackgroundPath10,39 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,5,39 * MIN_COL_LINES / 2f, topBackgroundPath10,43 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,39 * MIN_COL_LINES / 2f, topBackgroundPath10,44 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath10, paint);

            Path topBackgroundPath11 = new Path();
            topBackgroundPath11.reset();
            DrawingHelper.lineToLinearY(MIN_COL_LINES,6,43 * MIN_COL_LINES / 2f, topBackgroundPath11, 0);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,9,43 * MIN_COL_LINES / 2f, topBackgroundPath11,3 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,5,43 * MIN_COL_LINES / 2f, topBackgroundPath11,5 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,43 * MIN_COL_LINES / 2f, topBackgroundPath11,9 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,5,43 * MIN_COL_LINES / 2f, topBackgroundPath11,12 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,43 * MIN_COL_LINES / 2f, topBackgroundPath11,16 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,8,43 * MIN_COL_LINES / 2f, topBackgroundPath11,17 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,43 * MIN_COL_LINES / 2f, topBackgroundPath11,20 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,43 * MIN_COL_LINES / 2f, topBackgroundPath11,24 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,43 * MIN_COL_LINES / 2f, topBackgroundPath11,29 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,43 * MIN_COL_LINES / 2f, topBackgroundPath11,31 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,10,43 * MIN_COL_LINES / 2f, topBackgroundPath11,34 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,43 * MIN_COL_LINES / 2f, topBackgroundPath11,39 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,43 * MIN_COL_LINES / 2f, topBackgroundPath11,43 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath11, paint);

            Path topBackgroundPath12 = new Path();
            topBackgroundPath12.reset();
            DrawingHelper.lineToLinearY(MIN_COL_LINES,6,47 * MIN_COL_LINES / 2f, topBackgroundPath12, 0);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,5,47 * MIN_COL_LINES / 2f, topBackgroundPath12,8 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,47 * MIN_COL_LINES / 2f, topBackgroundPath12,13 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,47 * MIN_COL_LINES / 2f, topBackgroundPath12,16 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,10,47 * MIN_COL_LINES / 2f, topBackgroundPath12,18 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,47 * MIN_COL_LINES / 2f, topBackgroundPath12,21 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,47 * MIN_COL_LINES / 2f, topBackgroundPath12,26 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,47 * MIN_COL_LINES / 2f, topBackgroundPath12,28 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,47 * MIN_COL_LINES / 2f, topBackgroundPath12,31 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,9,47 * MIN_COL_LINES / 2f, topBackgroundPath12,35 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,47 * MIN_COL_LINES / 2f, topBackgroundPath12,37 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,5,47 * MIN_COL_LINES / 2f, topBackgroundPath12,40 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,47 * MIN_COL_LINES / 2f, topBackgroundPath12,42 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,8,47 * MIN_COL_LINES / 2f, topBackgroundPath12,45 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath12, paint);

            Path topBackgroundPath13 = new Path();
            topBackgroundPath13.reset();
            // The thirteenth and lowest line sits at y = 51 * 14 / 2 = 357.
            DrawingHelper.lineToLinearY(MIN_COL_LINES,6,51 * MIN_COL_LINES / 2f, topBackgroundPath13, 0);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,51 * MIN_COL_LINES / 2f, topBackgroundPath13,1 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,9,51 * MIN_COL_LINES / 2f, topBackgroundPath13,6 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,51 * MIN_COL_LINES / 2f, topBackgroundPath13,9 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,5,51 * MIN_COL_LINES / 2f, topBackgroundPath13,11 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,6,51 * MIN_COL_LINES / 2f, topBackgroundPath13,16 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,8,51 * MIN_COL_LINES / 2f, topBackgroundPath13,19 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,5,51 * MIN_COL_LINES / 2f, topBackgroundPath13,21 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,51 * MIN_COL_LINES / 2f, topBackgroundPath13,26 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,9,51 * MIN_COL_LINES / 2f, topBackgroundPath13,29 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,10,51 * MIN_COL_LINES / 2f, topBackgroundPath13,31 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,8,51 * MIN_COL_LINES / 2f, topBackgroundPath13,35 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,6,51 * MIN_COL_LINES / 2f, topBackgroundPath13,39 * MIN_COL_LINES);
            DrawingHelper.lineToQuotientY(MIN_COL_LINES,7,51 * MIN_COL_LINES / 2f, topBackgroundPath13,41 * MIN_COL_LINES);
            DrawingHelper.lineToNegatedQuotientY(MIN_COL_LINES,7,51 * MIN_COL_LINES / 2f, topBackgroundPath13,43 * MIN_COL_LINES);
            canvas.drawPath(topBackgroundPath13, paint);

            // Drops the stroke style, width 4 and corner effect used for the lines; drawLeaf then
            // sets its own colour, fill style and corner effect on the same paint.
            paint.reset();

            // Leaves
            int flowerSize = MIN_COL_LINES;

            // Leaf positions and sizes are multiples of the unit. The first sits at (56, 56) with
            // r = 14, and x values of 30 to 39 units (420 to 546) put the last four toward the
            // right side, each with its own fill colour.
            drawLeaf(4 * flowerSize, 4 * flowerSize, flowerSize, canvas, "#af8752");
            drawLeaf(3 * flowerSize, 13 * flowerSize, flowerSize, canvas, "#d2a469");
            drawLeaf(30 * flowerSize, 10 * flowerSize, flowerSize, canvas, "#d2a469");
            drawLeaf(5 * flowerSize, 22 * flowerSize, flowerSize, canvas, "#e4b36f");
            drawLeaf(37 * flowerSize, 3 * flowerSize, flowerSize, canvas, "#ac814e");
            drawLeaf(39 * flowerSize, 18 * flowerSize, flowerSize, canvas, "#c29a57");
            drawLeaf(33 * flowerSize, 23 * flowerSize, flowerSize, canvas, "#f8c17b");

        }

        // Runs for every page, so whatever draws next starts from default paint settings with
        // anti-aliasing on, whether or not page 1's decoration ran.
        paint.reset();
        paint.setAntiAlias(true);

    }

    /**
     * Builds the card from request.data and returns the bitmap from initialize. The steps run in a
     * fixed order: layout values, then the framed photo, then the text blocks from top to bottom,
     * then export. request.data must be an InvitationData, or the cast throws ClassCastException.
     */
    public final Bitmap render(Context context, Activity activity, boolean hasEventDate, boolean isProfilePhotoEnabled, RenderRequest request) {

        // initialize runs before any field below is set; its bitmap is passed back unchanged at
        // the end.
        Bitmap previewBitmap = this.initialize(context, hasEventDate, isProfilePhotoEnabled);

        invitation = (InvitationData) request.data;

        // Set before anything derived from it: 14 yields the photo box, the gaps between blocks
        // and every decorative coordinate in preparePage and drawLeaf.
        MIN_COL_LINES = 14;
        // topMargin is read below for contentWidth; rowGap is the first argument of every addText
        // call.
        topMargin = CONTENT_MARGIN;
        bottomMargin = MIN_COL_LINES;
        // This 35 is overwritten with 5 * 14 = 70 before it is read.
        columnGap = 35;
        rowGap = CONTENT_MARGIN;

        TEXT_ACCENT_COLOR = "#cdb7a2";

        FORM_MARGIN = 511;
        contentWidth = 0;
        CONTENT_FORM_INSET = 16;

        //Fonts
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        // Both faces load from the app's assets on every render. The title face sets the heading
        // and the dinner line, and the body face sets the greeting, request line, venue and RSVP;
        // the names and the date use the platform serif face.
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");

        // columnGap = 70 becomes the top edge of the photo box below.
        columnGap = MIN_COL_LINES * 5;
        // 595 - 2 * 42 = 511, the width handed to every addText call.
        contentWidth = PAGE_WIDTH - 2 * topMargin;

        Bitmap originalProfileBitmap = this.loadProfileBitmap(invitation.photoPath);
        Bitmap hexagonalProfileBitmap = this.cropToHexagon(originalProfileBitmap, 15);

        int frameColor = Color.parseColor("#000000");

        // The frame bitmap is a square as wide as the cropped bitmap; any height beyond that width
        // falls outside it when the cropped image is drawn at (0, 0).
        int bitmapSize = hexagonalProfileBitmap.getWidth();
        Bitmap photoFrameBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);

        Canvas frameCanvas = new Canvas(photoFrameBitmap);
        frameCanvas.drawBitmap(hexagonalProfileBitmap, 0, 0, null);

        Paint strokePaint = new Paint();
        strokePaint.setColor(frameColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The 15-pixel stroke is centred on the path, so 7.5 pixels fall on each side of the
        // hexagon's edges.
        strokePaint.setStrokeWidth(15);
        strokePaint.setAntiAlias(true);

        float centerX = bitmapSize / 2f;
        float centerY = bitmapSize / 2f;

        // The radius sits 45 pixels inside the half width. For a 400-pixel bitmap: centre (200,
        // 200), radius 155, dx = sqrt(3) * 155 / 2 ≈ 134.2, dy = 77.5.
        float hexRadius = centerX - 45;

        float dx = (float) (Math.sqrt(3) * hexRadius / 2f);
        float dy = hexRadius / 2f;

        // Hexagonal border around the photo
        Path path = new Path();

        path.reset();
        // The six vertices run clockwise on screen from the bottom point, so the hexagon has
        // points at top and bottom and flat sides left and right; for the 400-pixel example they
        // are (200, 355), (65.8, 277.5), (65.8, 122.5), (200, 45), (334.2, 122.5), (334.2, 277.5).
        path.moveTo(centerX, centerY + hexRadius);
        path.lineTo(centerX - dx, centerY + dy);
        path.lineTo(centerX - dx, centerY - dy);
        path.lineTo(centerX, centerY - hexRadius);
        path.lineTo(centerX + dx, centerY - dy);
        path.lineTo(centerX + dx, centerY + dy);
        path.close();

        frameCanvas.drawPath(path, strokePaint);
        frameCanvas.drawPath(path, strokePaint);

        // Recycled only after its pixels have been drawn into photoFrameBitmap; it must not be
        // drawn after this point.
        hexagonalProfileBitmap.recycle();

        Drawable imageDrawable = new BitmapDrawable(photoFrameBitmap);
        // The box is 2 * 126 = 252 wide and 14 * 18 = 252 tall, centred on x = 297: left 171,
        // right 423, top 70, bottom 322. The square frame bitmap is scaled to fill those bounds.
        int imageHalfWidth = MIN_COL_LINES * 9, imageHeight = MIN_COL_LINES * 18;
        int frameCenterX = PAGE_WIDTH / 2, frameTop = columnGap;
        imageDrawable.setBounds((frameCenterX - imageHalfWidth), (frameTop), (frameCenterX + imageHalfWidth), (frameTop + imageHeight));
        addDrawable(imageDrawable);

        // Text starts at 420 - 28 = 392, below the photo box, which ends at 322.
        columnGap = 420 - MIN_COL_LINES * 2;
        // Each addText result is stored back into columnGap, and the fixed gaps below are added to
        // it before the next block.
        columnGap = addText(rowGap, columnGap, contentWidth, "Engagement Party", Color.parseColor("#daaf77"), Paint.Align.CENTER, CONTENT_FORM_INSET + 60, titleTypeface, false, 1);

        columnGap += 2 * MIN_COL_LINES;
        columnGap = addText(rowGap, columnGap, contentWidth, "Together with the families", Color.parseColor(TEXT_ACCENT_COLOR), Paint.Align.CENTER, CONTENT_FORM_INSET, bodyTypeface, true, 1);

        // 14 / 2 = 7 in integer division.
        columnGap += MIN_COL_LINES / 2;

        // Builds the names in order with " & " between them; a single present name stands alone,
        // and with neither present the empty string is drawn.
        String coupleName = "";

        // Only an exact, case-sensitive "Bride" puts the bride's name first. Any other value,
        // including "bride", puts the groom first. invitationFrom must be non-null here.
        if (invitation.invitationFrom.equals("Bride")) {

            // equalsIgnoreCase("") matches only the empty string, so a name made of spaces still
            // counts as present.
            if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                coupleName = coupleName + this.invitation.getBrideName();
            }

            if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                // The separator is added only when a name is already there. For example, bride
                // Rose and groom Tom with invitationFrom "Bride" give "Rose & Tom", drawn as "ROSE
                // & TOM".
                coupleName = coupleName + (coupleName.isEmpty() ? "" : " & ") + this.invitation.getGroomName();
            }

        } else {

            if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                coupleName = coupleName + this.invitation.getGroomName();
            }

            if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                coupleName = coupleName + (coupleName.isEmpty() ? "" : " & ") + this.invitation.getBrideName();
            }

        }

        int couple_names_lines = 2;
        // Upper-cased before drawing, with 2 as the last argument where most other blocks pass 1.
        columnGap = addText(rowGap, columnGap, contentWidth, coupleName.toUpperCase(), Color.parseColor("#fedcbd"), Paint.Align.CENTER, CONTENT_FORM_INSET + 15, Typeface.SERIF, false, couple_names_lines);
        columnGap += MIN_COL_LINES;

        columnGap = addText(rowGap, columnGap, contentWidth, "Request the pleasure of your company at our engagement", Color.parseColor(TEXT_ACCENT_COLOR), Paint.Align.CENTER, CONTENT_FORM_INSET, bodyTypeface, false, 1);

        // Assembled from whichever parts are present, in order: three-letter day name, day with
        // ordinal suffix, three-letter month, year, then " at " and the time. Day name Saturday,
        // day 21 and time 7 PM give text that starts "Sat, 21st" and ends "at 7 PM" before it is
        // upper-cased.
        String dateTime = "";

        if (this.invitation.getDayName() != null && !this.invitation.getDayName().equalsIgnoreCase("")) {
            // substring(0, 3) needs at least three characters, or it throws
            // StringIndexOutOfBoundsException.
            dateTime = dateTime + invitation.getDayName().substring(0, 3);
        }
        if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {

            dateTime = dateTime + ", " + invitation.getDay();

            // The day must be a plain integer string, or Integer.parseInt throws
            // NumberFormatException. The text itself is appended as given, so "05" shows as
            // "05th".
            int dayNumber = Integer.parseInt(this.invitation.getDay());
            // 11th, 12th and 13th take "th"; otherwise the last digit decides
            int lastDigit = (dayNumber % 100 >= 11 && dayNumber % 100 <= 13) ? 0 : dayNumber % 10;

            // Examples: 1, 21 and 31 give st; 2 and 22 give nd; 3 and 23 give rd; 11, 12 and 13
            // map to 0 and give th, as 4 does.
            switch (lastDigit) {
                case 1:
                    dateTime += "st";
                    break;
                case 2:
                    dateTime += "nd";
                    break;
                case 3:
                    dateTime += "rd";
                    break;
                default:
                    dateTime += "th";
                    break;
            }

        }
        if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase("")) {
            // The month name from AppUtils.monthName is cut to three letters, so it also needs at
            // least three characters.
            dateTime = dateTime + " " + AppUtils.monthName(this.invitation.getMonth()).substring(0, 3);
        }
        if (this.invitation.getYear() != null && !this.invitation.getYear().equalsIgnoreCase("")) {
            dateTime = dateTime + " " + this.invitation.getYear();
        }
        if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
            dateTime = dateTime + " at " + this.invitation.getTime();
        }

        // 14 / 4 = 3 in integer division.
        columnGap += MIN_COL_LINES / 4;
        columnGap = addText(rowGap, columnGap, contentWidth, dateTime.toUpperCase(), Color.parseColor("#fedcbd"), Paint.Align.CENTER, CONTENT_FORM_INSET, Typeface.SERIF, false, 2);

        // Adds 3 * 14 / 2 = 21 before the dinner line.
        columnGap += 3 * MIN_COL_LINES / 2;
        columnGap = addText(rowGap, columnGap, contentWidth, "dinner & dancing to follow", Color.parseColor(TEXT_ACCENT_COLOR), Paint.Align.CENTER, CONTENT_FORM_INSET + 17, titleTypeface, true, 1);

        // The venue block is drawn only when non-empty. Its addText result is not stored because
        // the position is set to a fixed value next.
        if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
            columnGap += 3 * MIN_COL_LINES / 2;
            addText(rowGap, columnGap, contentWidth, this.invitation.getVenue(), Color.parseColor("#bbaa9d"), Paint.Align.CENTER, CONTENT_FORM_INSET + 2, bodyTypeface, false, 2);
        }

        // The RSVP line is pinned at 798, 43 above the page's bottom edge, wherever the blocks
        // above ended.
        columnGap = 798;

        // With no contact number, nothing is drawn at the bottom.
        if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, "RSVP to " + this.invitation.getContactNumber(), Color.parseColor(TEXT_ACCENT_COLOR), Paint.Align.CENTER, CONTENT_FORM_INSET + 2, bodyTypeface, false, 1);
            columnGap += MIN_COL_LINES;
        }

        // Called last, after the photo and every text block have been handed to the base class,
        // with "Engagement" as its argument.
        this.exportPdf("Engagement");

        return previewBitmap;

    }

    /**
     * Fills one heart-shaped leaf built from two round lobes of radius r, centred at (x, y) and (x
     * + 2r, y), which meet at (x + r, y) and taper to a point at (x + r, y + 2r). It changes the
     * shared paint's colour, style, width and path effect without restoring them. Example: (56,
     * 56, 14) gives lobe centres (56, 56) and (84, 56) and a point at (70, 84).
     */
    public final void drawLeaf(int x, int y, int r, Canvas canvas, String color) {

        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // A corner radius of 5 * 14 = 70 rounds the joins where the arcs and curves meet.
        paint.setPathEffect(new CornerPathEffect(5 * MIN_COL_LINES));

        Path leaf1 = new Path();

        // addArc starts its own contour, so the filled shape begins at the first arc's start
        // rather than at (x, y).
        leaf1.moveTo(x, y);
        // Angles are in degrees from the positive x axis, turning toward positive y (down the
        // page). Starting at 210 and sweeping 150 ends at 360, the lobe's rightmost point (x + r,
        // y).
        leaf1.addArc(x - r, y - r, x + r, y + r, 210, 150);
        // The second oval's 180-degree point is also (x + r, y), so with forceMoveTo false the
        // arcs join without an extra line; sweeping to 330 ends near (x + 2.87r, y - 0.5r).
        leaf1.arcTo(x + r, y - r, x + 3 * r, y + r, 180, 150, false);
        // Curves down to the point at (x + r, y + 2r), pulled toward the control point (x + 1.5r,
        // y + 2r).
        leaf1.quadTo(x + 3 * r / 2f, y + 2 * r, x + r, y + 2 * r);
        // Curves back up around the left side, pulled toward (x - r, y), and ends at (x - 0.8r, y
        // - 0.7r).
        leaf1.quadTo(x - r, y, x - 8 * r / 10f, y - 7 * r / 10f);
        // close adds a short line back to the first arc's start, about (x - 0.87r, y - 0.5r).
        leaf1.close();

        // Drawn on the canvas passed in, with the shared paint as set above.
        canvas.drawPath(leaf1, paint);

        leaf1.moveTo(PAGE_WIDTH - 15 * MIN_COL_LINES, 50 * MIN_COL_LINES);
        leaf1.addArc(PAGE_WIDTH - 15 * MIN_COL_LINES - 2 * MIN_COL_LINES, 50 * MIN_COL_LINES - 2 * MIN_COL_LINES, PAGE_WIDTH - 15 * MIN_COL_LINES + 2 * MIN_COL_LINES, 50 * MIN_COL_LINES + 2 * MIN_COL_LINES, 200, 180);
        leaf1.arcTo(PAGE_WIDTH - 11 * MIN_COL_LINES - 2 * MIN_COL_LINES, 50 * MIN_COL_LINES - 2 * MIN_COL_LINES, PAGE_WIDTH - 11 * MIN_COL_LINES + 2 * MIN_COL_LINES, 50 * MIN_COL_LINES + 2 * MIN_COL_LINES, 170, 180, false);
        leaf1.quadTo(PAGE_WIDTH - 9 * MIN_COL_LINES, 52 * MIN_COL_LINES, PAGE_WIDTH - 13 * MIN_COL_LINES, 55 * MIN_COL_LINES);
        leaf1.quadTo(PAGE_WIDTH - 19 * MIN_COL_LINES, 50 * MIN_COL_LINES, PAGE_WIDTH - 16.3f * MIN_COL_LINES, 48.6f * MIN_COL_LINES);

    }

}
