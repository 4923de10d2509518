/*
 * Renders an anniversary invitation on a 595 x 841 point page. preparePage paints the fixed
 * artwork: background, marks, rotated pointers, heading, ribbon, stars, lower banner and side
 * sprigs. render writes the invitation text over it at fixed y positions and exports the PDF. The
 * two share state through fields: render sets colors, both typefaces, marginX and defaultMaxLines,
 * which preparePage and the helpers read, so these must hold values before preparePage draws. Each
 * helper shares the inherited paint and path, so it resets the path and sets color and style
 * before drawing.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;

/**
 * Celebration card template with star, corner mark and pointer decorations,
 * ribbon shapes and the "WE'RE CELEBRATING OUR" heading.
 *
 * <p>Page size: 595 x 841 points.
 */
public final class CelebrationPage extends PdfCardDrawer {

    /**
     * Set from request.data in render; when it is null, render skips every text line but still
     * exports.
     */
    public InvitationData invitationData;
    /**
     * preparePage uses maxWidth as a width, and fontSize first as a y and then to hold the
     * heading's addText result.
     */
    public int maxWidth, fontSize;
    /**
     * Base of the eighth argument in every addText call, each adding its own offset; with marginX
     * 12 the years line gets 34 and the names 42, so changing it shifts them all.
     */
    public int marginX;
    public int marginY;
    public Typeface titleFont;
    public Typeface bodyFont;
    /**
     * Palette by use: index 0 for the background and stars, 1 for the heading, marks, ribbon and
     * lower banner, 2 for body text and sprig outlines, 3 for the inner ribbon folds.
     */
    public int[] colors;

    /**
     * Entry method, shaped like the other anniversary templates': the heading, ribbon and stars come
     * from preparePage; the couple, the years, date, time, venue and RSVP are added below them.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize runs before any field below is set; the bitmap it returns is handed back
        // unchanged after the export.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // The cast throws ClassCastException if the request carries some other data type.
        invitationData = (InvitationData) request.data;
        // Also a spacing unit: render's gaps are multiples of 14, and preparePage uses it as
        // ribbonScale and as mark and circle sizes.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        marginX = 12;
        marginY = 0;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // Parsed on every call; code reads these by index 0 to 3, so their order matters.
        colors = new int[]{Color.parseColor("#102a43"), Color.parseColor("#e8c36a"), Color.parseColor("#fdf3d0"), Color.parseColor("#b8923a")};

        if (invitationData != null) {
            // The text column runs from x 59 to 535, leaving 59 and 60 points at the page sides.
            int x = 59;
            int width = 476;
            // Each addText result becomes the next y, so lines stack down from 262; without a
            // years line the names start at 262 + 28 = 290.
            int y = 262;
            if (invitationData.years != null && !invitationData.years.equalsIgnoreCase("")) {
                y = addText(x, y, width, invitationData.years + " YEARS OF MARRIAGE", colors[1], Paint.Align.CENTER, marginX + 22, titleFont, false, 1);
            }
            // Names join as "groom & bride"; one name alone is used as is, and with neither the
            // empty string is still passed to addText.
            String names = "";
            if (invitationData.getGroomName() != null && !invitationData.getGroomName().equalsIgnoreCase("")) {
                names = invitationData.getGroomName();
            }
            if (invitationData.getBrideName() != null && !invitationData.getBrideName().equalsIgnoreCase("")) {
                names = names.equals("") ? invitationData.getBrideName() : names + " & " + invitationData.getBrideName();
            }
            // 2 * 14 = 28-point gap before and after the names.
            y += defaultMaxLines * 2;
            y = addText(x, y, width, names, colors[2], Paint.Align.CENTER, marginX + 30, titleFont, false, 2);
            y += defaultMaxLines * 2;
            y = addText(x, y, width, "Please join us to celebrate", colors[2], Paint.Align.CENTER, marginX + 6, bodyFont, false, 100);
            // Built piece by piece, each part only when non-empty: dayName "Saturday" and day "12"
            // give "Saturday, 12", then the month name, year and " at " plus the time follow.
            String date = "";
            if (invitationData.getDayName() != null && !invitationData.getDayName().equalsIgnoreCase("")) {
                date = invitationData.getDayName();
            }
            if (invitationData.getDay() != null && !invitationData.getDay().equalsIgnoreCase("")) {
                date = date + (date.equals("") ? "" : ", ") + invitationData.getDay();
            }
            if (invitationData.getMonth() != null && !invitationData.getMonth().equalsIgnoreCase("")) {
                date = date + " " + AppUtils.monthName(invitationData.getMonth());
            }
            if (invitationData.getYear() != null && !invitationData.getYear().equalsIgnoreCase("")) {
                date = date + " " + invitationData.getYear();
            }
            if (invitationData.getTime() != null && !invitationData.getTime().equalsIgnoreCase("")) {
                date = date + " at " + invitationData.getTime();
            }
            // Only a 14-point gap; the date's addText result is discarded because the venue
            // restarts at a fixed y.
            y += defaultMaxLines;
            addText(x, y, width, date, colors[1], Paint.Align.CENTER, marginX + 4, titleFont, false, 2);
            // The lower banner sits below the date; venue and RSVP go under it.
            y = 580;
            // The venue's result becomes y, so RSVP follows 14 points below it; with no venue RSVP
            // goes to 580 + 14 = 594.
            if (invitationData.getVenue() != null && !invitationData.getVenue().equalsIgnoreCase("")) {
                y = addText(x, y, width, invitationData.getVenue(), colors[2], Paint.Align.CENTER, marginX + 8, bodyFont, false, 3);
            }
            if (invitationData.getContactNumber() != null && !invitationData.getContactNumber().equalsIgnoreCase("")) {
                y += defaultMaxLines;
                addText(x, y, width, "RSVP : " + invitationData.getContactNumber(), colors[2], Paint.Align.CENTER, marginX + 6, bodyFont, false, 1);
            }
        }

        // Runs even when invitationData is null, giving a card with only the artwork.
        exportPdf("Anniversary");
        return bitmap;
    }

    /**
     * pageNumber is not read, so each page gets the same design. Order matters: the background
     * rectangle goes first since later shapes paint over it, and the ribbon tail comes before the
     * stars so the colors[0] stars show on top of it.
     */
    @Override
    public final void preparePage(int pageNumber) {
        // Background fill
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        // Covers the whole 595 x 841 page.
        canvas.drawRect(0, 0, 595f, 841f, paint);

        // Corner marks
        final float ptrSize2 = 8f;

        // Top mark
        drawCornerMark(285.6f, 84.1f, defaultMaxLines, colors[1]);

        // Bottom mark
        drawCornerMark(285.6f, 756.9f, defaultMaxLines, colors[1]);

        // Right top
        drawCornerMark(481.95f, 42.05f, ptrSize2, colors[1]);

        // Right bottom
        drawCornerMark(481.95f, 798.95f, ptrSize2, colors[1]);

        // Small circles at corners
        canvas.drawCircle(89.25f, 84.1f, defaultMaxLines / 2f, paint);
        // No color is set here: the circles take the colors[1] fill left on paint by the last
        // drawCornerMark. Paired y values such as 33.64 and 807.36 sum to 841, mirroring top and
        // bottom.
        canvas.drawCircle(89.25f, 756.9f, defaultMaxLines / 2f, paint);
        canvas.drawCircle(547.4f, 33.64f, defaultMaxLines, paint);
        canvas.drawCircle(547.4f, 807.36f, defaultMaxLines, paint);

        // Small pointer decorations
        canvas.save();
        // Rotation pivots on the pointer's own anchor, so the anchor stays put while the shape
        // turns; restore undoes it before the next drawing.
        canvas.rotate(300f, 29.75f, 67.28f);
        drawPointer(29.75f, 67.28f, ptrSize2, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(300f, 589.05f, 773.72f);
        drawPointer(589.05f, 773.72f, ptrSize2, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(340f, 577.15f, 117.74f);
        drawPointer(577.15f, 117.74f, ptrSize2, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(340f, 23.8f, 798.95f);
        drawPointer(23.8f, 798.95f, ptrSize2, colors[1]);
        canvas.restore();

        // Smaller pointers near the edges
        canvas.save();
        // Same save, rotate, restore pattern with smaller pointer sizes, 6 and then 4.
        canvas.rotate(60f, 107.1f, 42.05f);
        drawPointer(107.1f, 42.05f, 6f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(30f, 107.1f, 815.77f);
        drawPointer(107.1f, 815.77f, 6f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(320f, 196.35f, 84.1f);
        drawPointer(196.35f, 84.1f, 4f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(320f, 196.35f, 756.9f);
        drawPointer(196.35f, 756.9f, 4f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(290f, 386.75f, 84.1f);
        drawPointer(386.75f, 84.1f, 4f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(290f, 386.75f, 756.9f);
        drawPointer(386.75f, 756.9f, 4f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(300f, 47.6f, 714.85f);
        drawPointer(47.6f, 714.85f, 4f, colors[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(300f, 47.6f, 126.15f);
        drawPointer(47.6f, 126.15f, 4f, colors[1]);
        canvas.restore();

        // Celebration text
        rowGap = 29;
        maxWidth = 535;
        fontSize = 134;
        // rowGap 29 is the x, the 134 in fontSize the y and maxWidth 535 the width; marginX + 10
        // gives 22 for the eighth argument.
        fontSize = addText(rowGap, fontSize, maxWidth, "WE'RE CELEBRATING OUR", colors[1], Paint.Align.CENTER, marginX + 10, titleFont, true, 100);

        // Ribbon banner
        paint.setStyle(Paint.Style.FILL);
        // All ribbon, banner and sprig sizes scale from defaultMaxLines, 14.
        final float ribbonScale = defaultMaxLines;
        path.reset();
        path.moveTo(130.9f, 210.25f);
        // With ribbonScale 14 the left end runs (130.9, 210.25), (186.9, 208.25), (186.9, 266.25),
        // (130.9, 268.25), then in to the notch at (144.9, 238.25).
        path.lineTo(130.9f + 4 * ribbonScale, 208.25f);
        path.lineTo(130.9f + 4 * ribbonScale, 210.25f + 4 * ribbonScale);
        path.lineTo(130.9f, 210.25f + 4 * ribbonScale + 2f);
        path.lineTo(130.9f + ribbonScale, 210.25f + 2 * ribbonScale);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(458.15f, 210.25f);
        // Mirror of the left end: 130.9 + 458.15 = 589.05, so both ends are symmetric about x
        // 294.525.
        path.lineTo(458.15f - 4 * ribbonScale, 208.25f);
        path.lineTo(458.15f - 4 * ribbonScale, 210.25f + 4 * ribbonScale);
        path.lineTo(458.15f, 210.25f + 4 * ribbonScale + 2f);
        path.lineTo(458.15f - ribbonScale, 210.25f + 2 * ribbonScale);
        path.close();
        canvas.drawPath(path, paint);

        // Ribbon inner parts
        paint.setColor(colors[3]);
        path.reset();
        path.moveTo(130.9f + 4 * ribbonScale, 208.25f);
        // The fold reaches back 2 * 14 = 28 points to x 158.9 and spans y 187.25 to 243.25; 15 *
        // ribbonScale / 10 is float math since ribbonScale is a float, giving 21.
        path.lineTo(130.9f + 4 * ribbonScale - 2 * ribbonScale, 208.25f - 15 * ribbonScale / 10);
        path.lineTo(130.9f + 4 * ribbonScale - 2 * ribbonScale, 25 * ribbonScale / 10 + 208.25f);
        path.lineTo(130.9f + 4 * ribbonScale - 2 * ribbonScale, 25 * ribbonScale / 10 + 208.25f);
        path.lineTo(130.9f + 4 * ribbonScale, 4 * ribbonScale + 208.25f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(458.15f - 4 * ribbonScale, 208.25f);
        path.lineTo(458.15f - 4 * ribbonScale + 2 * ribbonScale, 208.25f - 15 * ribbonScale / 10);
        path.lineTo(458.15f - 4 * ribbonScale + 2 * ribbonScale, 25 * ribbonScale / 10 + 208.25f);
        path.lineTo(458.15f - 4 * ribbonScale + 2 * ribbonScale, 25 * ribbonScale / 10 + 208.25f);
        path.lineTo(458.15f - 4 * ribbonScale, 4 * ribbonScale + 208.25f);
        path.close();
        canvas.drawPath(path, paint);

        // Ribbon tail
        paint.setColor(colors[1]);
        path.reset();
        // The tail spans the two folds: from (158.9, 187.25) it bows up through control (298.9,
        // 159.25) to (429.1, 187.25), drops 56 points, then curves back through control (298.9,
        // 201.25).
        path.moveTo(130.9f + 2 * ribbonScale, 208.25f - 15 * ribbonScale / 10);
        path.quadTo(10 * ribbonScale + (130.9f + 2 * ribbonScale), 208.25f - 15 * ribbonScale / 10 - 2 * ribbonScale, 19.3f * ribbonScale + (130.9f + 2 * ribbonScale), 208.25f - 15 * ribbonScale / 10);
        path.lineTo(19.3f * ribbonScale + (130.9f + 2 * ribbonScale), 4 * ribbonScale + (208.25f - 15 * ribbonScale / 10));
        path.quadTo(10 * ribbonScale + (130.9f + 2 * ribbonScale), 208.25f - 15 * ribbonScale / 10 + ribbonScale, 130.9f + 2 * ribbonScale, 4 * ribbonScale + (208.25f - 15 * ribbonScale / 10));
        path.close();
        canvas.drawPath(path, paint);

        // Stars
        drawWreath(285.6f, 197.635f, defaultMaxLines * 15 / 10, colors[0], 17);
        // Centre star radius is int math, 14 * 15 / 10 = 210 / 10 = 21; a value with a fraction
        // would be truncated. Side stars use 14, each with its own angleOffset.
        drawWreath(214.2f, 201.84f, defaultMaxLines, colors[0], 36);
        drawWreath(357f, 201.84f, defaultMaxLines, colors[0], 0);

        // Lower banner
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[1]);
        paint.setStrokeWidth(2);
        path.reset();
        path.moveTo(119f, 504.6f);
        // Hexagon from x 119 to 476 with side points pushed out 28 to x 91 and 504 at 534.035, the
        // middle of the 504.6 to 563.47 band; 119 + 476 = 595 centres it on the page.
        path.lineTo(119f - 2 * ribbonScale, 534.035f);
        path.lineTo(119f, 563.47f);
        path.lineTo(476f, 563.47f);
        path.lineTo(476f + 2 * ribbonScale, 534.035f);
        path.lineTo(476f, 504.6f);
        path.close();
        canvas.drawPath(path, paint);

        // Festive border decorations - left
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();
        path.moveTo(95.2f - ribbonScale, 462.55f - 6 * ribbonScale);
        path.quadTo(95.2f - 2.8f * ribbonScale, 462.55f - 7 * ribbonScale, 95.2f - 3.5f * ribbonScale, 462.55f - 9 * ribbonScale);
        // The helper is given the path and x 95.2 - 0.8 * 14 = 84; its returned y is kept so the
        // right sprig can reach the same tip height with a plain lineTo.
        float leafTipY = DrawingHelper.lineToLinearY(ribbonScale, 10.5f, 462.55f, path, 95.2f - 0.8f * ribbonScale);
        path.quadTo(95.2f, 462.55f - 8 * ribbonScale, 95.2f - ribbonScale, 462.55f - 6 * ribbonScale);
        canvas.drawPath(path, paint);

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        path.reset();
        // Outline stroked in colors[2] over the filled leaf, starting at the stem base (95.2,
        // 462.55).
        path.moveTo(95.2f, 462.55f);
        path.lineTo(95.2f + 2 * ribbonScale, 454.55f);
        path.lineTo(95.2f + ribbonScale, 458.55f);
        path.lineTo(95.2f - ribbonScale, 462.55f - 6 * ribbonScale);
        path.quadTo(95.2f - 4 * ribbonScale, 462.55f - 8 * ribbonScale, 95.2f - 4 * ribbonScale, 462.55f - 12f * ribbonScale);
        // As with leafTipY, the returned y lets the right outline end at the same height with a
        // plain lineTo.
        float outlineTipY = DrawingHelper.lineToLinearY(ribbonScale, 13f, 462.55f, path, 95.2f - 2 * ribbonScale);
        path.quadTo(97.2f, 462.55f - 10 * ribbonScale, 95.2f - ribbonScale, 462.55f - 6 * ribbonScale);
        canvas.drawPath(path, paint);

        // Festive border - right
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();
        // Right sprig mirrors the left about x 297.5: each left x of 95.2 minus an offset becomes
        // 499.8 plus it, since 95.2 + 499.8 = 595.
        path.moveTo(499.8f + ribbonScale, 462.55f - 6 * ribbonScale);
        path.quadTo(499.8f + 2.8f * ribbonScale, 462.55f - 7 * ribbonScale, 499.8f + 3.5f * ribbonScale, 462.55f - 9 * ribbonScale);
        path.lineTo(499.8f + 0.8f * ribbonScale, leafTipY);
        path.quadTo(499.8f, 462.55f - 8 * ribbonScale, 499.8f + ribbonScale, 462.55f - 6 * ribbonScale);
        canvas.drawPath(path, paint);

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        path.reset();
        path.moveTo(499.8f, 462.55f);
        path.lineTo(499.8f - 2 * ribbonScale, 454.55f);
        path.lineTo(499.8f - ribbonScale, 458.55f);
        path.lineTo(499.8f + ribbonScale, 462.55f - 6 * ribbonScale);
        path.quadTo(499.8f + 4 * ribbonScale, 462.55f - 8 * ribbonScale, 499.8f + 4 * ribbonScale, 462.55f - 12f * ribbonScale);
        path.lineTo(499.8f + 2 * ribbonScale, outlineTipY);
        // Control x 497.8 mirrors the left's 97.2, as the two sum to 595.
        path.quadTo(497.8f, 462.55f - 10 * ribbonScale, 499.8f + ribbonScale, 462.55f - 6 * ribbonScale);
        canvas.drawPath(path, paint);
    }

    /**
     * Draw a five-pointed star, alternating between the outer radius and half of it
     */
    public final void drawWreath(float cx, float cy, int radius, int color, int angleOffset) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        path.reset();

        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);

        // Ten vertices at 36-degree steps, all shifted by -angleOffset; an offset of 36 puts the
        // outer points where offset 0 puts the inner ones, so the side stars (offsets 36 and 0)
        // point opposite ways.
        path.moveTo((float) DrawingHelper.scaledCos((float) (-0 - angleOffset), radius, cx), (float) DrawingHelper.scaledSin((float) (-0 - angleOffset), radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (36 - angleOffset), radius / 2f, cx), (float) DrawingHelper.scaledSin((float) (36 - angleOffset), radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (72 - angleOffset), radius, cx), (float) DrawingHelper.scaledSin((float) (72 - angleOffset), radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (108 - angleOffset), radius / 2f, cx), (float) DrawingHelper.scaledSin((float) (108 - angleOffset), radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (144 - angleOffset), radius, cx), (float) DrawingHelper.scaledSin((float) (144 - angleOffset), radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (180 - angleOffset), radius / 2f, cx), (float) DrawingHelper.scaledSin((float) (180 - angleOffset), radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (216 - angleOffset), radius, cx), (float) DrawingHelper.scaledSin((float) (216 - angleOffset), radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (252 - angleOffset), radius / 2f, cx), (float) DrawingHelper.scaledSin((float) (252 - angleOffset), radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (288 - angleOffset), radius, cx), (float) DrawingHelper.scaledSin((float) (288 - angleOffset), radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos((float) (324 - angleOffset), radius / 2f, cx), (float) DrawingHelper.scaledSin((float) (324 - angleOffset), radius / 2f, cy));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draw a four-cornered mark around the given center
     */
    public final void drawCornerMark(float cx, float cy, float size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(5);
        path.reset();

        // Four points at quarter-turn angles, each found by DrawingHelper from the same size
        // around (cx, cy), then closed and filled.
        path.moveTo((float) DrawingHelper.scaledCos(0f, size, cx), (float) DrawingHelper.scaledSin(0f, size, cy));
        path.lineTo((float) DrawingHelper.scaledCos(90f, size, cx), (float) DrawingHelper.scaledSin(90f, size, cy));
        path.lineTo((float) DrawingHelper.scaledCos(180f, size, cx), (float) DrawingHelper.scaledSin(180f, size, cy));
        path.lineTo((float) DrawingHelper.scaledCos(270f, size, cx), (float) DrawingHelper.scaledSin(270f, size, cy));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draw pointer shape
     */
    public final void drawPointer(float cx, float cy, float size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(5);
        path.reset();

        // The anchor is the pivot preparePage rotates around; with size 4 at (196.35, 84.1) the
        // outline goes to (192.35, 80.1), through the helper's segment at x 202.35, then to
        // (206.35, 74.1) before closing.
        path.moveTo(cx, cy);
        path.lineTo(cx - size, cy - size);
        // The y the helper returns is not needed here, unlike the sprigs in preparePage.
        DrawingHelper.lineToLinearY(size, 3.5f, cy, path, 1.5f * size + cx);
        path.lineTo(cx + 2.5f * size, cy - 2.5f * size);
        path.close();
        canvas.drawPath(path, paint);
    }
}
