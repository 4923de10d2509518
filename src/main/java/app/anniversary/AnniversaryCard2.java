/*
 * Renders an anniversary invitation onto the canvas and paint inherited from PdfCardDrawer. render
 * sets up the page with initialize, loads two fonts, then stacks the couple's names, years, date,
 * venue and RSVP as centered lines, passing each addText result on as the next line's y.
 * preparePage paints the dark background and, on page 1 only, calls drawOrnament, which builds
 * rings, filled shapes, strokes, a curved label and glows from offsets that are multiples of
 * defaultMaxLines. render assigns defaultMaxLines and textTypeface, and drawOrnament reads both,
 * so the ornament's size and label font depend on those fields when it runs.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import java.util.Locale;

/**
 * Keeps its working state in public fields so that render and the page hooks share it; paint2 and
 * both typefaces are filled by render.
 */
public final class AnniversaryCard2 extends PdfCardDrawer {
    /**
     * Rebuilt on each render from the day name, day, month, year and time, and reset to empty
     * first so a previous render's text is never appended to.
     */
    public String dateText;
    public int count;
    public int variant;

    /**
     * The request payload cast to InvitationData; if it is null, render skips every text line but
     * still exports. A payload of another type fails the cast with ClassCastException.
     */
    public InvitationData paint2;

    /**
     * Loaded from assets on every render; titleTypeface sets the names, textTypeface the other
     * lines and the ornament's label.
     */
    public Typeface titleTypeface;
    public Typeface textTypeface;

    /**
     * Entry method, shaped like the other anniversary templates': the ornament and its
     * "ANNIVERSARY" banner come from preparePage; the couple, the years, dateText, venue and RSVP
     * are added below it.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize runs before any field below is assigned, so nothing set later in render is in
        // place while it runs.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        paint2 = (InvitationData) request.data;
        // defaultMaxLines doubles as the spacing unit: the gaps between text blocks below and
        // every coordinate in drawOrnament are multiples of it, so changing 10 rescales both
        // together.
        defaultMaxLines = 10;
        topMargin = 56;
        bottomMargin = 14;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Playball-Regular.ttf");
        textTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        // gold colours the names, date and RSVP lines; light colours the years and venue lines.
        int gold = Color.parseColor("#f8bb51");
        int light = Color.parseColor("#fdf9b0");

        if (paint2 != null) {
            // The text column spans x 59 to 535 (59 + 476), so its center is 297, the same as the
            // ornament's mid_x. Starting at y 450 keeps the names below the shape's lowest point
            // at y 416 when the unit is 10.
            int x = 59;
            int width = 476;
            int y = 450;
            // Empty or null names are skipped: groom X and bride Y give "X & Y", a bride alone
            // gives just her name, and neither gives an empty string that is still passed to
            // addText.
            String names = "";
            if (paint2.getGroomName() != null && !paint2.getGroomName().equalsIgnoreCase("")) {
                names = paint2.getGroomName();
            }
            if (paint2.getBrideName() != null && !paint2.getBrideName().equalsIgnoreCase("")) {
                names = names.equals("") ? paint2.getBrideName() : names + " & " + paint2.getBrideName();
            }
            // Each addText result becomes the starting y for the next block, so blocks stack
            // without fixed positions.
            y = addText(x, y, width, names, gold, Paint.Align.CENTER, 44, titleTypeface, false, 2);
            // Drawn only when years is non-empty; a value of 25 prints "Celebrating 25 years
            // together", 10 below the names.
            if (paint2.years != null && !paint2.years.equalsIgnoreCase("")) {
                y += defaultMaxLines;
                y = addText(x, y, width, "Celebrating " + paint2.years + " years together", light, Paint.Align.CENTER, 18, textTypeface, false, 1);
            }
            // Parts join as day name, ", " and the day, then " " with the month, " " with the
            // year, and " | " with the time; the comma appears only when a day name comes before
            // the day.
            dateText = "";
            if (paint2.getDayName() != null && !paint2.getDayName().equalsIgnoreCase("")) {
                dateText = paint2.getDayName();
            }
            if (paint2.getDay() != null && !paint2.getDay().equalsIgnoreCase("")) {
                dateText = dateText + (dateText.equals("") ? "" : ", ") + paint2.getDay();
            }
            if (paint2.getMonth() != null && !paint2.getMonth().equalsIgnoreCase("")) {
                // The month value goes through AppUtils.monthName before it is joined.
                dateText = dateText + " " + AppUtils.monthName(paint2.getMonth());
            }
            if (paint2.getYear() != null && !paint2.getYear().equalsIgnoreCase("")) {
                dateText = dateText + " " + paint2.getYear();
            }
            if (paint2.getTime() != null && !paint2.getTime().equalsIgnoreCase("")) {
                dateText = dateText + " | " + paint2.getTime();
            }
            // Unlike the other optional lines, the date line is drawn even when no part was set,
            // 30 below the previous block and uppercased.
            y += defaultMaxLines * 3;
            y = addText(x, y, width, dateText.toUpperCase(), gold, Paint.Align.CENTER, 16, textTypeface, false, 1);
            if (paint2.getVenue() != null && !paint2.getVenue().equalsIgnoreCase("")) {
                // Venue and RSVP each sit 20 below the block above them.
                y += defaultMaxLines * 2;
                y = addText(x, y, width, paint2.getVenue(), light, Paint.Align.CENTER, 15, textTypeface, false, 3);
            }
            if (paint2.getContactNumber() != null && !paint2.getContactNumber().equalsIgnoreCase("")) {
                y += defaultMaxLines * 2;
                // The returned y is not kept because nothing is placed after the RSVP line.
                addText(x, y, width, "RSVP : " + paint2.getContactNumber(), gold, Paint.Align.CENTER, 14, textTypeface, false, 1);
            }
        }

        // Exported only after all text is placed; the bitmap from initialize is returned whether
        // or not any data was present.
        exportPdf("Anniversary");
        return bitmap;
    }

    /**
     * Covers 0..595 by 0..841 with near-black before anything else on the page, so text or
     * ornament drawn earlier on that page would be painted over.
     */
    @Override
    public final void preparePage(int pageNum) {
        paint.setColor(Color.parseColor("#0a0a08"));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(0, 0, 595, 841, paint);

        // Only page 1 gets the ornament; other pages are left with just the background.
        if (pageNum == 1) {
            drawOrnament();
        }
    }

    /**
     * Builds every shape around (297, 336) in units of defaultMaxLines. All styling sits on the
     * shared paint, so each section sets the style, colour, width and path effect it needs before
     * drawing. With the unit at 10, offset is 326.
     */
    public final void drawOrnament() {
        Path path = new Path();

        final float mid_x = 297;
        final int mid_y = 336;

        paint.setStrokeWidth(15);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#f8bb51"));
        // With the unit at 10, the ring is centered at (297, 306) with radius 90, and its 15-wide
        // stroke covers radii 82.5 to 97.5.
        canvas.drawCircle(mid_x, mid_y - defaultMaxLines * 3, defaultMaxLines * 9, paint);

        final int offset = mid_y - defaultMaxLines;

        paint.setStyle(Paint.Style.FILL);
        // Corner radius of one unit rounds every corner of the filled shape that follows.
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
        paint.setStrokeWidth(2);
        path.reset();
        // Starts at (297, offset + 60) = (297, 386) and heads left. The left half reaches x 132
        // (mid_x minus 165) and returns along the bottom to (297, 416); the right half then
        // largely mirrors it about mid_x back to the start.
        path.moveTo(mid_x, offset + defaultMaxLines * 6);
        path.lineTo(mid_x - defaultMaxLines * 2, offset + defaultMaxLines * 6);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 6, path, mid_x - defaultMaxLines * 4);
        path.lineTo(mid_x - defaultMaxLines * 6 + defaultMaxLines / 2f, offset + defaultMaxLines * 5);
        path.lineTo(mid_x - defaultMaxLines * 7 + defaultMaxLines / 2f, offset + defaultMaxLines * 5 - defaultMaxLines / 2f);
        path.lineTo(mid_x - defaultMaxLines * 8 + defaultMaxLines / 2f, offset + defaultMaxLines * 5 - defaultMaxLines / 2f);
        path.lineTo(mid_x - defaultMaxLines * 8, offset + defaultMaxLines * 6);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 6, path, mid_x - defaultMaxLines * 9);
        path.lineTo(mid_x - defaultMaxLines * 9 + defaultMaxLines / 2f, offset + defaultMaxLines * 5);
        path.lineTo(mid_x - defaultMaxLines * 9 + defaultMaxLines / 2f, offset + defaultMaxLines * 4);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 4, path, mid_x - defaultMaxLines * 9);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 4, path, mid_x - defaultMaxLines * 10);
        // These quadratic segments, around x 132 to 147 at unit 10, form the curved outer end of
        // the left half; the matching set on the right sits at x 447 to 462.
        path.quadTo(mid_x - defaultMaxLines * 15 - defaultMaxLines / 2f, offset + defaultMaxLines * 4, mid_x - defaultMaxLines * 15, offset + defaultMaxLines * 4 - defaultMaxLines * 2);
        path.quadTo(mid_x - defaultMaxLines * 15 - defaultMaxLines + 2, offset + defaultMaxLines * 4, mid_x - defaultMaxLines * 15, offset + defaultMaxLines * 4);
        path.quadTo(mid_x - defaultMaxLines * 16, offset + defaultMaxLines * 4, mid_x - defaultMaxLines * 16 - defaultMaxLines / 2f, offset + defaultMaxLines * 3);
        path.quadTo(mid_x - defaultMaxLines * 16 - defaultMaxLines / 2f, offset + defaultMaxLines * 6 + defaultMaxLines / 2f, mid_x - defaultMaxLines * 12 - defaultMaxLines / 2f, offset + defaultMaxLines * 6 + defaultMaxLines / 2f);
        path.quadTo(mid_x - defaultMaxLines * 9, offset + defaultMaxLines * 6, mid_x - defaultMaxLines * 10, offset + defaultMaxLines * 7);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 3, offset + defaultMaxLines * 6, path, mid_x - defaultMaxLines * 11);
        path.lineTo(mid_x - defaultMaxLines * 12 + defaultMaxLines / 2f, offset + defaultMaxLines * 7 + defaultMaxLines / 2f);
        path.quadTo(mid_x - defaultMaxLines * 9, offset + defaultMaxLines * 10 - defaultMaxLines / 3f, mid_x - defaultMaxLines * 7 + defaultMaxLines / 2f, offset + defaultMaxLines * 9 - defaultMaxLines / 3f);
        path.lineTo(mid_x - defaultMaxLines * 6, offset + defaultMaxLines * 8);
        path.lineTo(mid_x - defaultMaxLines * 6 - defaultMaxLines / 2f, offset + defaultMaxLines * 8 - defaultMaxLines / 2f);
        path.lineTo(mid_x - defaultMaxLines * 7, offset +  defaultMaxLines * 8);
        path.lineTo(mid_x - defaultMaxLines * 8, offset + defaultMaxLines * 8);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 8, path, mid_x - defaultMaxLines * 9);
        path.lineTo(mid_x - defaultMaxLines * 9, offset + defaultMaxLines * 8 - defaultMaxLines);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 6, offset + defaultMaxLines * 8 -defaultMaxLines, path, mid_x - defaultMaxLines * 8);
        // Lowest point of the shape, (297, offset + 90) = (297, 416), where the path passes from
        // the left half to the right half.
        path.quadTo(mid_x - defaultMaxLines * 5, offset + defaultMaxLines * 9, mid_x, offset + defaultMaxLines * 9);
        path.quadTo(mid_x + defaultMaxLines * 5, offset + defaultMaxLines * 9, mid_x + defaultMaxLines * 8, offset + defaultMaxLines * 8 - defaultMaxLines - defaultMaxLines / 6f);
        path.lineTo(mid_x + defaultMaxLines * 9, offset + defaultMaxLines * 8 - defaultMaxLines);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 8, path, mid_x + defaultMaxLines * 9);
        path.lineTo(mid_x + defaultMaxLines * 8, offset + defaultMaxLines * 8);
        path.lineTo(mid_x + defaultMaxLines * 7, offset + defaultMaxLines * 8);
        path.lineTo(mid_x + defaultMaxLines * 6 + defaultMaxLines / 2f, offset + defaultMaxLines * 8 - defaultMaxLines / 2f);
        path.lineTo(mid_x + defaultMaxLines * 6, offset + defaultMaxLines * 8);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 3, offset + defaultMaxLines * 9, path, mid_x + defaultMaxLines * 7 - defaultMaxLines / 2f);
        path.quadTo(mid_x + defaultMaxLines * 9, offset + defaultMaxLines * 10 - defaultMaxLines / 3f, mid_x + defaultMaxLines * 12 - defaultMaxLines / 2f, offset + defaultMaxLines * 7 + defaultMaxLines / 2f);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 3, offset + defaultMaxLines * 6, path, mid_x + defaultMaxLines * 11);
        path.lineTo(mid_x + defaultMaxLines * 10, offset + defaultMaxLines * 7);
        path.quadTo(mid_x + defaultMaxLines * 9, offset + defaultMaxLines * 6, mid_x + defaultMaxLines * 12 + defaultMaxLines / 2f, offset + defaultMaxLines * 6 + defaultMaxLines / 2f);
        path.quadTo(mid_x + defaultMaxLines * 16 + defaultMaxLines / 2f, offset + defaultMaxLines * 6 + defaultMaxLines / 2f, mid_x + defaultMaxLines * 16 + defaultMaxLines / 2f, offset + defaultMaxLines * 3);
        path.quadTo(mid_x + defaultMaxLines * 16, offset + defaultMaxLines * 4, mid_x + defaultMaxLines * 15, offset + defaultMaxLines * 4);
        path.quadTo(mid_x + defaultMaxLines * 15 + defaultMaxLines - 2, offset + defaultMaxLines * 4, mid_x + defaultMaxLines * 15, offset + defaultMaxLines * 4 - defaultMaxLines * 2);
        path.quadTo(mid_x + defaultMaxLines * 15 + defaultMaxLines / 2f, offset + defaultMaxLines * 4, mid_x + defaultMaxLines * 10, offset + defaultMaxLines * 4 - defaultMaxLines / 2f);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 4, path, mid_x + defaultMaxLines * 9);
        path.lineTo(mid_x + defaultMaxLines * 9 - defaultMaxLines / 2f, offset + defaultMaxLines * 4);
        path.lineTo(mid_x + defaultMaxLines * 9 - defaultMaxLines / 2f, offset + defaultMaxLines * 5);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 6, path, mid_x + defaultMaxLines * 9);
        path.lineTo(mid_x + defaultMaxLines * 8, offset + defaultMaxLines * 6);
        path.lineTo(mid_x + defaultMaxLines * 8 - defaultMaxLines / 2f, offset + defaultMaxLines * 5 - defaultMaxLines / 2f);
        path.lineTo(mid_x + defaultMaxLines * 7 - defaultMaxLines / 2f, offset + defaultMaxLines * 5 - defaultMaxLines / 2f);
        path.lineTo(mid_x + defaultMaxLines * 6 - defaultMaxLines / 2f, offset + defaultMaxLines * 5);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, offset + defaultMaxLines * 6, path, mid_x + defaultMaxLines * 4);

        // The path ends back at its start point, and a fill closes the outline implicitly, so no
        // close() is needed here.
        path.lineTo(mid_x + defaultMaxLines * 2, offset + defaultMaxLines * 6);
        path.lineTo(mid_x, offset + defaultMaxLines * 6);
        canvas.drawPath(path, paint);

        // The same path is stroked again in a lighter gold over the fill, still 2 wide and with
        // the rounded corners.
        paint.setColor(Color.parseColor("#f4d95e"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#f8bb51"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Radius 0 keeps the next shape's corners sharp.
        paint.setPathEffect(new CornerPathEffect(0));

        // Closed shape rising from (297, offset - 110) = (297, 216) to a center tip at (297, 186)
        // and side tips at (267, 196) and (327, 196); close() joins the last point to the first.
        path.reset();
        path.moveTo(mid_x, offset - defaultMaxLines * 11);
        path.lineTo(mid_x - defaultMaxLines, offset - defaultMaxLines * 11);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 11, path, mid_x - defaultMaxLines * 2);
        path.lineTo(mid_x - defaultMaxLines * 3, offset - defaultMaxLines * 13);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 4, offset - defaultMaxLines * 12, path, mid_x - defaultMaxLines * 2 + defaultMaxLines / 2f);
        path.lineTo(mid_x, offset - defaultMaxLines * 14);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 4, offset - defaultMaxLines * 12, path, mid_x + defaultMaxLines * 2 - defaultMaxLines / 2f);
        path.lineTo(mid_x + defaultMaxLines * 3, offset - defaultMaxLines * 13);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 11, path, mid_x + defaultMaxLines * 2);
        path.lineTo(mid_x + defaultMaxLines, offset - defaultMaxLines * 11);
        path.close();
        canvas.drawPath(path, paint);

        // Dots of radius unit/3 (about 3.3) sit 2 above each of the three tips: (297, 184), (267,
        // 194) and (327, 194).
        canvas.drawCircle(mid_x, offset - defaultMaxLines * 14 - 2, defaultMaxLines / 3f, paint);
        canvas.drawCircle(mid_x - defaultMaxLines * 3, offset - defaultMaxLines * 13 - 2, defaultMaxLines / 3f, paint);
        canvas.drawCircle(mid_x + defaultMaxLines * 3, offset - defaultMaxLines * 13 - 2, defaultMaxLines / 3f, paint);

        // The strokes from here are 5 wide with round caps, and
        // DrawingHelper.applyCornerPathEffect gets the paint with 10f before them.
        paint.setStyle(Paint.Style.STROKE);
        DrawingHelper.applyCornerPathEffect(10f, paint);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Left stroke from the base center of the tipped shape outward to about x 222, at unit 10;
        // the block starting at mid_x draws its right-hand counterpart with the same coefficients.
        path.reset();
        path.moveTo(mid_x, offset - defaultMaxLines * 11);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 11, path, mid_x - defaultMaxLines * 2);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 11, path, mid_x - defaultMaxLines * 4);
        path.lineTo(mid_x - defaultMaxLines * 6 - defaultMaxLines / 4f, offset - defaultMaxLines * 12);
        path.lineTo(mid_x - defaultMaxLines * 7 - defaultMaxLines / 4f, offset - defaultMaxLines * 12);
        path.lineTo(mid_x - defaultMaxLines * 7 - defaultMaxLines / 2f, offset - defaultMaxLines * 12 + defaultMaxLines / 2f);
        path.lineTo(mid_x - defaultMaxLines * 7 - defaultMaxLines / 2f, offset - defaultMaxLines * 12 + defaultMaxLines);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 12 + defaultMaxLines, path, mid_x - defaultMaxLines * 7);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 12 + defaultMaxLines, path, mid_x - defaultMaxLines * 6);
        canvas.drawPath(path, paint);

        // Short separate stroke from (247, 216); the block starting at mid_x plus 5 units draws
        // its mirror at (347, 216).
        path.reset();
        path.moveTo(mid_x - defaultMaxLines * 5, offset - defaultMaxLines * 11);
        path.lineTo(mid_x - defaultMaxLines * 5 + defaultMaxLines / 4f, offset - defaultMaxLines * 12);
        path.lineTo(mid_x - defaultMaxLines * 5 + defaultMaxLines, offset - defaultMaxLines * 12);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 12, path, mid_x - defaultMaxLines * 5 + defaultMaxLines);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mid_x, offset - defaultMaxLines * 11);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 11, path, mid_x + defaultMaxLines * 2);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 11, path, mid_x + defaultMaxLines * 4);
        path.lineTo(mid_x + defaultMaxLines * 6 + defaultMaxLines / 4f, offset - defaultMaxLines * 12);
        path.lineTo(mid_x + defaultMaxLines * 7 + defaultMaxLines / 4f, offset - defaultMaxLines * 12);
        path.lineTo(mid_x + defaultMaxLines * 7 + defaultMaxLines / 2f, offset - defaultMaxLines * 12 + defaultMaxLines / 2f);
        path.lineTo(mid_x + defaultMaxLines * 7 + defaultMaxLines / 2f, offset - defaultMaxLines * 12 + defaultMaxLines);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 12 + defaultMaxLines, path, mid_x + defaultMaxLines * 7);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 12 + defaultMaxLines, path, mid_x + defaultMaxLines * 6);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(mid_x + defaultMaxLines * 5, offset - defaultMaxLines * 11);
        path.lineTo(mid_x + defaultMaxLines * 5 - defaultMaxLines / 4f, offset - defaultMaxLines * 12);
        path.lineTo(mid_x + defaultMaxLines * 5 - defaultMaxLines, offset - defaultMaxLines * 12);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2, offset - defaultMaxLines * 12, path, mid_x + defaultMaxLines * 5 - defaultMaxLines);
        canvas.drawPath(path, paint);

        // baseline of the label, computed with integer division
        float text_y = offset + defaultMaxLines * 8 + defaultMaxLines / 4;

        // Label text is black at 1.5 units (15 at unit 10). text_y is 326 + 80 + 2 = 408, because
        // 10 / 4 truncates 2.5 to 2.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTypeface(textTypeface);
        paint.setTextSize(defaultMaxLines + defaultMaxLines / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#000000"));
        // curved path the label text follows
        path.reset();
        // The label path runs from (217, 388) down to (297, 408) and back up to (377, 388), so the
        // text sags in the middle, near the filled shape's bottom edge.
        path.moveTo(mid_x - defaultMaxLines * 8, text_y - defaultMaxLines * 2);
        path.lineTo(mid_x - defaultMaxLines * 6, text_y - defaultMaxLines);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, text_y, path, mid_x - defaultMaxLines * 4);
        path.lineTo(mid_x - defaultMaxLines * 2, text_y - defaultMaxLines / 4f);
        path.lineTo(mid_x, text_y);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4, text_y, path, mid_x + defaultMaxLines * 2);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2, text_y, path, mid_x + defaultMaxLines * 4);
        path.lineTo(mid_x + defaultMaxLines * 6, text_y - defaultMaxLines);
        path.lineTo(mid_x + defaultMaxLines * 8, text_y - defaultMaxLines * 2);
        // Spaces between letters widen the spacing on the path; Locale.ROOT keeps the uppercase
        // letters the same whatever the device locale.
        String textToDraw = "A n n i v e r s a r y";
        canvas.drawTextOnPath(textToDraw.toUpperCase(Locale.ROOT), path,0, 0 , paint);

        // A soft light circle with a blur radius of 2 units, centered at (297, 205.5) with radius
        // 20, just below the tipped shape's base.
        paint.setColor(Color.parseColor("#fdf9b0"));
        paint.setMaskFilter(new BlurMaskFilter(defaultMaxLines * 2, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(mid_x, text_y - defaultMaxLines * 20 - defaultMaxLines / 4f, defaultMaxLines * 2, paint);

        // A 600 blur radius on a 50-radius circle at the page center (297.5, 420.5) gives a wide
        // faint glow. This mask filter, the typeface, the text size and the alignment stay on the
        // shared paint after this method returns.
        paint.setMaskFilter(new BlurMaskFilter(defaultMaxLines * 60, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(297.5f, 420.5f, defaultMaxLines * 5, paint);
    }
}
