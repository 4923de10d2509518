/*
 * Paints one party invitation card onto the canvas, paint and path inherited from PdfCardDrawer.
 * render calls initialize first, reads the PartyDetails carried by the request and sets the size
 * unit defaultMaxLines and the margin. It then stacks the text blocks with addText, each one
 * starting from the value the previous call returned, and finally calls exportPdf. preparePage
 * fills the background and, for page 1 only, draws the decorations through drawTeeth, drawSpikes
 * and drawLeaf. All of these share one Paint and one Path, so each drawing sets colour, style and
 * stroke width before use, and every rotation is wrapped in canvas.save and restore so it does not
 * reach later drawings.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Decoration sizes are multiples of defaultMaxLines, so changing the value render sets rescales
 * every ornament while their anchor points stay fixed.
 */
public final class ScenePainter extends PdfCardDrawer {
    /**
     * templateId and title are filled with constants by render, not from the request.
     */
    public int templateId;
    public String title;
    /**
     * Both typefaces are created in render; boldTypeface is derived from regularTypeface with
     * Typeface.BOLD, so it must be assigned after it.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    /**
     * Holds request.data cast to PartyDetails; render throws ClassCastException if the request
     * carries another type.
     */
    public PartyDetails details;

    @Override
    public final void preparePage(int pageIndex) {
        // The background is drawn on every page before the index check, covering the full 595 by
        // 841 area so later shapes sit on a solid fill.
        paint.setColor(Color.parseColor("#022640"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(0, 0, 595f, 841f, paint);
        // Decorations appear only for page index 1; other indices get just the background.
        if (pageIndex == 1) {
            // With the unit of 10 that render sets, these two bursts use sizes 20 and 30 and the
            // spike groups below use 15 and 40.
            drawTeeth(416, 8, defaultMaxLines * 2, "#eed15b");
            drawTeeth(11, 588, defaultMaxLines * 3, "#fc84cc");
            drawSpikes(11, 168, defaultMaxLines * 3 / 2);
            drawSpikes(577, 521, defaultMaxLines * 4);

            // First figure, rotated about (416, 883)
            canvas.save();
            canvas.rotate(20, 416, 883);
            // seg is the unit for the first figure; integer division gives 10 + 10 / 4 = 12 when
            // defaultMaxLines is 10.
            int seg = defaultMaxLines + defaultMaxLines / 4;
            paint.setColor(Color.parseColor("#fc84cc"));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(seg / 7f);
            // The effect set here stays on the paint for the two white stroked paths below, until
            // it is cleared just before the oval.
            DrawingHelper.applyCornerPathEffect(seg, paint);
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(seg / 8f);
            paint.setAntiAlias(true);
            // Closed outline that runs from the rotation point up 5 seg and out to 4 seg on each
            // side at 9 seg height; with seg 12 those corners sit at x 368 and 464, y 775, before
            // rotation.
            path.reset();
            path.moveTo(416, 883);
            path.lineTo(416, 883 - seg * 5);
            path.lineTo(416, 883 - seg * 5);
            path.lineTo(416 - seg * 4, 883 - seg * 9);
            path.lineTo(416 - seg * 4, 883 - seg * 9 - seg / 5f);
            path.lineTo(416 - seg * 4, 883 - seg * 9 - seg / 5f);
            path.quadTo(416, 883 - seg * 9 + seg / 2f, 416 + seg * 4,
                    883 - seg * 9 - seg / 5f);
            path.lineTo(416 + seg * 4, 883 - seg * 9);
            path.lineTo(416, 883 - seg * 5);
            path.lineTo(416, 883 - seg * 5);
            path.close();
            canvas.drawPath(path, paint);
            // Second stroke along the top edge with its control point a little higher than the
            // first curve's, giving a second line at the rim.
            path.reset();
            path.moveTo(416 - seg * 4, 883 - seg * 9 - seg / 5f);
            path.quadTo(416, 883 - seg * 9 - seg / 3f, 416 + seg * 4,
                    883 - seg * 9 - seg / 5f);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Oval centred one seg above the rotation point, 4 seg wide and 2/3 seg tall; the f
            // suffixes keep the fractions in float.
            canvas.drawOval(416 - 2 * seg, 883 - seg - seg / 3f, 416 + 2 * seg,
                    883 - seg + seg / 3f, paint);
            // seg2 is 80 percent of seg in integer arithmetic: 12 * 80 / 100 = 9.
            int seg2 = seg * 80 / 100;
            paint.setColor(Color.parseColor("#fc84cc"));
            paint.setStyle(Paint.Style.FILL);
            // This stroke width of seg2 / 2, 4.5 when seg2 is 9, and the white colour set below
            // both stay on the paint and are reused by the line at the start of the second figure.
            paint.setStrokeWidth(seg2 / 2f);
            path.reset();
            path.moveTo(416, 883 - seg2 * 7);
            path.lineTo(416 - seg2 * 4 + seg2 / 3f, 883 - seg2 * 11 + seg2 / 3f);
            path.quadTo(416 - seg2 * 3 / 2f, 883 - seg2 * 11 - seg2 / 3f, 416,
                    883 - seg2 * 10 - seg2 / 4f);
            path.quadTo(416 + seg2, 883 - seg2 * 10 + seg2 / 4f, 416 + seg2 * 2,
                    883 - seg2 * 10 - seg2 / 2f);
            path.quadTo(416 + seg2 * 3, 883 - seg2 * 11, 416 + seg2 * 4 - seg2 / 2f,
                    883 - seg2 * 11 + seg2 / 2f);
            path.lineTo(416, 883 - seg2 * 7);
            path.close();
            canvas.drawPath(path, paint);
            // nostrill = 9 * 120 / 100 = 10 with the default unit; the three white circles sit 8
            // to 9 units above the rotation point, one with radius 5 and two with 2.5.
            int nostrill = seg2 * 120 / 100;
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(416 + nostrill, 883 - nostrill * 9, nostrill / 2f, paint);
            canvas.drawCircle(416 - nostrill, 883 - nostrill * 8, nostrill / 4f, paint);
            canvas.drawCircle(416 - nostrill - nostrill / 2f, 883 - nostrill * 9, nostrill / 4f, paint);
            // Pairs with the save before the 20 degree turn, so the second figure starts
            // unrotated.
            canvas.restore();

            // Second figure, rotated about (553, 210)
            canvas.save();
            // The second figure is built upright around (553, 210) and tilted by -40 degrees; this
            // turn lasts until the outer restore after the right-hand details.
            canvas.rotate(-40, 553, 210);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(553, 210, 553, 210 + defaultMaxLines * 6, paint);
            // seg3 = 10 / 2 + 10 / 3 = 5 + 3 = 8 by integer division, the unit for every shape of
            // this figure.
            int seg3 = defaultMaxLines / 2 + defaultMaxLines / 3;
            paint.setColor(Color.parseColor("#9dd1f6"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
            // Central body: a closed shape whose curved sides have control points 2 seg3 left and
            // right of the centre.
            path.reset();
            path.moveTo(553, 210 - seg3);
            path.lineTo(553 - seg3, 210 - seg3 * 3 / 2f);
            path.lineTo(553 - seg3, 210 - seg3 * 3 / 2f);
            path.quadTo(553 - seg3 * 2, 210, 553 - seg3, 210 + seg3 * 3 / 2f);
            path.lineTo(553, 210 + seg3);
            path.lineTo(553 + seg3, 210 + seg3 * 3 / 2f);
            path.lineTo(553 + seg3, 210 + seg3 * 3 / 2f);
            path.quadTo(553 + seg3 * 2, 210, 553 + seg3, 210 - seg3 * 3 / 2f);
            path.close();
            canvas.drawPath(path, paint);
            // Left-hand outline
            path.reset();
            // Each outline starts and ends one seg3 beside the body and reaches about 8 seg3 from
            // the centre; the right-hand one mirrors it by flipping the sign of every x offset.
            path.moveTo(553 - seg3, 210 - seg3);
            path.quadTo(553 - seg3 * 3, 210 - seg3 * 2 - seg3 / 3f - seg3 / 2f,
                    553 - seg3 * 7, 210 - seg3 * 3 + seg3 / 3f - seg3);
            path.quadTo(553 - seg3 * 8 - seg3 / 2f, 210 - seg3 * 3 + seg3 / 3f - seg3,
                    553 - seg3 * 8 + seg3 / 4f, 210 - seg3 - seg3);
            path.quadTo(553 - seg3 * 7 - seg3 / 2f - seg3 / 8f, 210 - seg3 + seg3 / 4f - seg3,
                    553 - seg3 * 7 - seg3 / 2f, 210 - seg3 / 2f - seg3);
            path.quadTo(553 - seg3 * 6, 210,
                    553 - seg3 * 7 - seg3 / 2f, 210 + seg3 / 2f + seg3);
            path.quadTo(553 - seg3 * 8 - seg3 / 2f, 210 + seg3 * 3 - seg3 / 3f + seg3,
                    553 - seg3 * 7, 210 + seg3 * 3 - seg3 / 3f + seg3);
            path.quadTo(553 - seg3 * 3, 210 + seg3 * 2 + seg3 / 3f + seg3 / 2f, 553 - seg3,
                    210 + seg3);
            canvas.drawPath(path, paint);
            // Right-hand outline
            path.reset();
            path.moveTo(553 + seg3, 210 - seg3);
            path.quadTo(553 + seg3 * 3, 210 - seg3 * 2 - seg3 / 3f - seg3 / 2f,
                    553 + seg3 * 7, 210 - seg3 * 3 + seg3 / 3f - seg3);
            path.quadTo(553 + seg3 * 8 + seg3 / 2f, 210 - seg3 * 3 + seg3 / 3f - seg3,
                    553 + seg3 * 8 - seg3 / 4f, 210 - seg3 - seg3);
            path.quadTo(553 + seg3 * 7 + seg3 / 2f + seg3 / 8f, 210 - seg3 + seg3 / 4f - seg3,
                    553 + seg3 * 7 + seg3 / 2f, 210 - seg3 / 2f - seg3);
            path.quadTo(553 + seg3 * 6, 210,
                    553 + seg3 * 7 + seg3 / 2f, 210 + seg3 / 2f + seg3);
            path.quadTo(553 + seg3 * 8 + seg3 / 2f, 210 + seg3 * 3 - seg3 / 3f + seg3,
                    553 + seg3 * 7, 210 + seg3 * 3 - seg3 / 3f + seg3);
            path.quadTo(553 + seg3 * 3, 210 + seg3 * 2 + seg3 / 3f + seg3 / 2f, 553 + seg3,
                    210 + seg3);
            canvas.drawPath(path, paint);
            // Left-hand dark details
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor("#000000"));
            path.reset();
            path.moveTo(553 - seg3 - seg3 / 2f, 210 - seg3);
            path.quadTo(553 - seg3 * 3, 210 - seg3 * 2 - seg3 / 2f,
                    553 - seg3 * 7, 210 - seg3 * 3 + seg3 / 3f - seg3 + seg3 / 4f);
            path.lineTo(553 - seg3 * 7 - seg3 / 4f, 210 - seg3 * 3 + seg3 / 4f);
            path.quadTo(553 - seg3 * 5, 210 - seg3 - seg3 / 2f,
                    553 - seg3 - seg3 / 2f, 210 - seg3);
            canvas.drawPath(path, paint);
            canvas.drawOval(553 - seg3 * 7 - seg3 / 7f - seg3 / 2f, 210 - seg3 * 3 - seg3 / 9f - seg3 / 3f,
                    553 - seg3 * 7 - seg3 / 7f + seg3 / 2f, 210 - seg3 * 3 - seg3 / 9f + seg3 / 3f, paint);
            paint.setColor(Color.parseColor("#81b1d7"));
            path.reset();
            path.moveTo(553 - seg3, 210);
            path.quadTo(553 - seg3 * 3, 210 - seg3 / 2f, 553 - seg3 * 6, 210 - seg3 / 4f);
            path.quadTo(553 - seg3 * 7, 210, 553 - seg3 * 6, 210 + seg3 / 4f);
            path.lineTo(553 - seg3, 210);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(553 - seg3, 210);
            path.quadTo(553 - seg3 * 3, 210 - seg3 / 2f, 553 - seg3 * 6, 210 - seg3 / 4f);
            path.quadTo(553 - seg3 * 7, 210, 553 - seg3 * 6, 210 + seg3 / 4f);
            path.lineTo(553 - seg3, 210);
            // The path is rebuilt identically and drawn again under an extra -20 degree turn about
            // the centre, so two copies fan out from one point; the inner save and restore limit
            // that turn to this single draw.
            canvas.save();
            canvas.rotate(-20, 553, 210);
            canvas.drawPath(path, paint);
            canvas.restore();
            // Right-hand dark details
            paint.setColor(Color.parseColor("#000000"));
            path.reset();
            path.moveTo(553 + seg3 + seg3 / 2f, 210 - seg3);
            path.quadTo(553 + seg3 * 3, 210 - seg3 * 2 - seg3 / 2f,
                    553 + seg3 * 7, 210 - seg3 * 3 + seg3 / 3f - seg3 + seg3 / 4f);
            path.lineTo(553 + seg3 * 7 + seg3 / 4f, 210 - seg3 * 3 + seg3 / 4f);
            path.quadTo(553 + seg3 * 5, 210 - seg3 - seg3 / 2f,
                    553 + seg3 + seg3 / 2f, 210 - seg3);
            canvas.drawPath(path, paint);
            canvas.drawOval(553 + seg3 * 7 + seg3 / 7f - seg3 / 2f, 210 - seg3 * 3 - seg3 / 9f - seg3 / 3f,
                    553 + seg3 * 7 + seg3 / 7f + seg3 / 2f, 210 - seg3 * 3 - seg3 / 9f + seg3 / 3f, paint);
            paint.setColor(Color.parseColor("#81b1d7"));
            path.reset();
            path.moveTo(553 + seg3, 210);
            path.quadTo(553 + seg3 * 3, 210 - seg3 / 2f, 553 + seg3 * 6, 210 - seg3 / 4f);
            path.quadTo(553 + seg3 * 7, 210, 553 + seg3 * 6, 210 + seg3 / 4f);
            path.lineTo(553 + seg3, 210);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(553 + seg3, 210);
            path.quadTo(553 + seg3 * 3, 210 - seg3 / 2f, 553 + seg3 * 6, 210 - seg3 / 4f);
            path.quadTo(553 + seg3 * 7, 210, 553 + seg3 * 6, 210 + seg3 / 4f);
            path.lineTo(553 + seg3, 210);
            // Mirrors the left side, with +20 degrees for the second copy.
            canvas.save();
            canvas.rotate(20, 553, 210);
            canvas.drawPath(path, paint);
            canvas.restore();
            // Outer restore, pairing with the save before the -40 degree rotation.
            canvas.restore();

            // Scattered decorations
            drawLeaf(29, 42, defaultMaxLines, "#9dd1f6", 0);
            drawLeaf(238, 42, defaultMaxLines, "#fca443", 40);
            drawLeaf(89, 672, defaultMaxLines / 2, "#9dd1f6", 90);
            drawLeaf(297, 420, defaultMaxLines, "#fc82cf", 0);
            drawLeaf(357, 252, defaultMaxLines / 2, "#9dd1f6", -40);
            drawLeaf(535, 168, defaultMaxLines, "#9dd1f6", -40);
            drawLeaf(416, 504, defaultMaxLines, "#fc82cf", -40);
            drawLeaf(446, 588, defaultMaxLines, "#fca443", 0);
            drawLeaf(446, 756, defaultMaxLines, "#fca443", 0);
            drawLeaf(238, 782, defaultMaxLines, "#fca443", 0);
        }
    }

    /**
     * Draws 18 triangles around (x, y), one per 20 degrees from 0 to 340; each takes points from
     * DrawingHelper at angles degree - 90 and degree + 90 with radius ds, and at degree with
     * radius s.
     */
    public final void drawTeeth(int x, int y, int size, String color) {
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 4f);
        for (int degree = 0; degree < 360; degree += 20) {
            // ds uses integer division: size 20 gives 1, and any size under 15 gives 0.
            int ds = size / 15;
            int cx = x;
            int cy = y;
            float p1x = (float) DrawingHelper.scaledCos(degree - 90, ds, cx);
            float p1y = (float) DrawingHelper.scaledSin(degree - 90, ds, cy);
            path.reset();
            path.moveTo(p1x, p1y);
            // Multiples of 40 degrees use size, the others size * 3 / 2 computed in int before
            // widening, so lengths alternate; size 20 gives 20 and 30, size 25 would give 25 and
            // 37.
            double s = (degree % 40 == 0) ? size : size * 3 / 2;
            float p2x = (float) DrawingHelper.scaledCos(degree, s, cx);
            float p2y = (float) DrawingHelper.scaledSin(degree, s, cy);
            path.lineTo(p2x, p2y);
            float p3x = (float) DrawingHelper.scaledCos(degree + 90, ds, cx);
            float p3y = (float) DrawingHelper.scaledSin(degree + 90, ds, cy);
            path.lineTo(p3x, p3y);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Same construction as drawTeeth, but with 8 triangles, one per 45 degrees, all of the same
     * length and in a fixed orange.
     */
    public final void drawSpikes(int x, int y, int size) {
        paint.setColor(Color.parseColor("#faa445"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 3f);
        for (int degree = 0; degree < 360; degree += 45) {
            // With size 15, ds = 5 and s = 15 * 3 / 2 = 22 by integer division; with size 40, ds =
            // 13 and s = 60.
            int ds = size / 3;
            int cx = x;
            int cy = y;
            float p1x = (float) DrawingHelper.scaledCos(degree - 90, ds, cx);
            float p1y = (float) DrawingHelper.scaledSin(degree - 90, ds, cy);
            path.reset();
            path.moveTo(p1x, p1y);
            double s = size * 3 / 2;
            float p2x = (float) DrawingHelper.scaledCos(degree, s, cx);
            float p2y = (float) DrawingHelper.scaledSin(degree, s, cy);
            path.lineTo(p2x, p2y);
            float p3x = (float) DrawingHelper.scaledCos(degree + 90, ds, cx);
            float p3y = (float) DrawingHelper.scaledSin(degree + 90, ds, cy);
            path.lineTo(p3x, p3y);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Builds the leaf unrotated with its tip at (x, y), extending 2 size to the left, then rotates
     * the canvas about that tip by degree for the single draw; save and restore keep the turn
     * local.
     */
    public final void drawLeaf(int x, int y, int size, String color, int degree) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(1);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - size, y + size - size / 5f, x - size * 2,
                y);
        // Back edge: the far point rises 3/4 size above y, then a curve returns to a point 1/8
        // size left of the tip before closing.
        path.lineTo(x - size * 2 + size / 8f,
                y - size / 2f - size / 4f);
        path.quadTo(x - size, y + size / 5f, x - size / 8f,
                y - size / 2f - size / 4f);
        path.close();
        canvas.save();
        canvas.rotate(degree, x, y);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize runs before any field below is assigned, so during that call defaultMaxLines,
        // bottomMargin and details still hold the values they had before render was called.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        details = (PartyDetails) request.data;
        defaultMaxLines = 10;
        bottomMargin = 14;
        templateId = 15;
        title = "Happy New Year";
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
        // This local Typeface named title hides the String field title for the rest of the method;
        // the title and body fonts are both loaded from the app's assets.
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Carrington.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        int ink = Color.parseColor("#f5f5f5");
        // columnGap works as a running vertical position: each addText result becomes the next
        // block's start, plus a gap in units of defaultMaxLines; with the unit at 10 that is 10
        // before the host, 20 before the date, 5 before the time and 10 before the venue and the
        // RSVP line.
        columnGap = addText(60, 420, 475, "Happy New Year", Color.parseColor("#ffcc4d"), Paint.Align.CENTER, 44, title, false, 2);
        // Optional lines are skipped when their field is null or empty, and the next block then
        // starts straight after the previous one.
        if (details.title != null && !details.title.equalsIgnoreCase(""))
            columnGap = addText(60, columnGap, 475, details.title, Color.parseColor("#ffcc4d"), Paint.Align.CENTER, 40, title, false, 1);
        if (details.hostName != null && !details.hostName.equalsIgnoreCase(""))
            columnGap = addText(60, columnGap + defaultMaxLines, 475, "Hosted by " + details.hostName, ink, Paint.Align.CENTER, 22, body, false, 2);
        // String concatenation turns a null dayName into the text null rather than failing; the
        // month number goes through AppUtils.monthName.
        columnGap = addText(60, columnGap + 2 * defaultMaxLines, 475, details.dayName + ", " + details.day + " " + AppUtils.monthName(details.month) + " " + details.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(60, columnGap + defaultMaxLines / 2, 475, details.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(60, columnGap + defaultMaxLines, 475, details.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        // The RSVP result is not stored because nothing is laid out after it.
        if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase(""))
            addText(60, columnGap + defaultMaxLines, 475, "RSVP " + details.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        // Exports only after every text block is placed, then returns the bitmap that initialize
        // produced.
        exportPdf("New Year Party");
        return bitmap;
    }
}
