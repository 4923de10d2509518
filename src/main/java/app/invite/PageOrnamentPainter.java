/*
 * Paints one invitation page: a solid background with a gate outline, ribbons, leaves and
 * rosettes, and then a centred column of party text taken from the request data. render sets the
 * scale unit defaultMaxLines, loads the typefaces and lays the text out, while preparePage holds
 * the ornament sequence built from the drawing helpers below. Every drawing method shares the
 * inherited canvas, paint and path, resets the path before building a shape, and brackets any
 * rotation with canvas.save and canvas.restore so it does not leak into later drawing. Sizes are
 * multiples of defaultMaxLines, so changing that value rescales the whole layout.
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
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Extends the PDF card drawer, whose canvas, paint, path and layout fields (defaultMaxLines,
 * bottomMargin, columnGap) every method here reads or writes.
 */
public final class PageOrnamentPainter extends PdfCardDrawer {
    /**
     * Set to 1 by render; not read anywhere in this class.
     */
    public int pageIndex;
    /**
     * Cast from the request data in render; it supplies every text line on the page.
     */
    public PartyDetails partyDetails;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    /**
     * Draws the page background and ornaments; the parameter i is not used, and every position
     * comes from defaultMaxLines, so it must hold the unit before this runs.
     */
    @Override
    public final void preparePage(int i) {
        /*
         * Draw background
         */
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // Fills the rectangle from (0, 0) to (595, 841) before anything else so later shapes sit
        // on top of it.
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        /*
         * Add background ornaments
         */
        int centerX = 297;

        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
        // With defaultMaxLines at 14, as render sets it, the stroke width is 14 / 6 ≈ 2.33.
        paint.setStrokeWidth(defaultMaxLines / 6f);
        paint.setColor(Color.parseColor("#fee597"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6f);
        // With the unit at 14 the two ribbons sit at x 297 − 84 = 213 and 297 + 84 = 381, y 532,
        // and width 14 + 14 / 2 = 21, symmetric about the centre column.
        drawLeftRibbon(centerX - defaultMaxLines * 6, defaultMaxLines * 38, defaultMaxLines + defaultMaxLines / 2, 0);
        drawLeftRibbon(centerX + defaultMaxLines * 6, defaultMaxLines * 38, defaultMaxLines + defaultMaxLines / 2, 0);
        // The second leaf is rotated 300 degrees about its own anchor, so the pair points in
        // different directions.
        drawLeaf(centerX + defaultMaxLines * 4, defaultMaxLines * 36 - defaultMaxLines / 2, defaultMaxLines + defaultMaxLines / 2, 0);
        drawLeaf(centerX - defaultMaxLines * 7, defaultMaxLines * 37 - defaultMaxLines / 4, defaultMaxLines + defaultMaxLines / 2, 300);

        //gate
        int centralX = centerX;
        // The gate shares the ribbons' baseline and size, so with unit 14 it is centred at (297,
        // 532) with size 21 and its top at 532 − 63 = 469.
        int centralY = defaultMaxLines * 38;
        int size = defaultMaxLines + defaultMaxLines / 2;

        paint.setColor(Color.parseColor("#ffffff"));
        // The rounded-corner effect stays on the shared paint after this, so later shapes that set
        // no effect of their own are also drawn with rounded corners.
        CornerPathEffect cpe = new CornerPathEffect(defaultMaxLines * 1);
        paint.setPathEffect(cpe);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 8f);
        // The rotation by 0 keeps the same save/restore pattern as the other ornaments;
        // canvas.restore at the end of the gate drops it.
        canvas.save();
        canvas.rotate(0, centralX, centralY);
        path.reset();
        path.moveTo(centralX, centralY - size * 3);
        path.lineTo(centralX + size / 2f, centralY - size * 3);
        // The Y values returned for the right-hand steps are stored so the left-hand side can
        // reuse them, which keeps the two sides of the gate level with each other.
        final float stepTopY = DrawingHelper.lineToComputedY(size, 2.7f, centralY, path, centralX + size / 2f);
        path.lineTo(centralX + size / 3f, stepTopY);
        final float stepMiddleY = DrawingHelper.lineToComputedY(size, 2.5f, centralY, path, centralX + size / 3f);
        path.lineTo(centralX + size / 2f, stepMiddleY);
        final float stepBottomY = DrawingHelper.lineToComputedY(size, 2.3f, centralY, path, centralX + size / 2f);
        path.lineTo(centralX + size / 3f, stepBottomY);

        path.lineTo(centralX + size / 3f, centralY - size);
        // Adds a quarter arc with a 2·size box centred on (centralX + size/3, centralY), sweeping
        // from −90 to 0 degrees, for the right shoulder of the gate.
        path.addArc(centralX + size / 3f - size, centralY - size, centralX + size / 3f + size, centralY + size, -90f, 90f);
        final float gateBottomY = DrawingHelper.lineToLinearY(size, 4.5f, centralY, path,
                centralX + size / 3f + size);
        // Mirrors the right edge at centralX − size − size/3 and uses the same bottom Y, so the
        // gate's base is flat.
        path.lineTo(centralX - size - size / 3f, gateBottomY);
        path.lineTo(centralX - size - size / 3f, centralY);
        path.addArc(centralX - size / 3f - size,
                centralY - size, centralX - size / 3f + size, centralY + size, 180f, 90f);
        // From here the step points are the right-hand ones mirrored about centralX, in reverse
        // order, which closes the outline back at the top centre.
        path.lineTo(centralX - size / 3f, stepBottomY);
        path.lineTo(centralX - size / 2f, stepBottomY);
        path.lineTo(centralX - size / 2f, stepMiddleY);
        path.lineTo(centralX - size / 3f, stepMiddleY);
        path.lineTo(centralX - size / 3f, stepTopY);
        path.lineTo(centralX - size / 2f, stepTopY);
        path.lineTo(centralX - size / 2f, centralY - size * 3);
        path.lineTo(centralX, centralY - size * 3);
        // Stroked in white because the style was set to STROKE above, so only the outline is
        // drawn.
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#dca94d"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The gold fill spans the gate's outer width, from centralX − size − size/3 to centralX +
        // size/3 + size.
        final float leafTopCountrol1X = centralX - size / 3f - size;
        final float leafTopY = InvitationUtils.moveToLinear(size, 1.5f, centralY, path, leafTopCountrol1X);
        final float leafTopControlX = centralX - size / 4f;
        path.lineTo(leafTopControlX, leafTopY);
        // The quadratic curve's control point lies below the band's top edge, so the top edge
        // bends down through the middle.
        path.quadTo(centralX, size / 2f + centralY, size * 3 / 4f + centralX, leafTopY);
        final float leafBottomControlX = centralX + size / 3f + size;
        path.lineTo(leafBottomControlX, leafTopY);
        path.lineTo(leafBottomControlX, leafTopY);
        final float leafBottomY = DrawingHelper.lineToLinearY(size, 3.0f, centralY, path, leafBottomControlX);
        path.lineTo(leafBottomControlX, leafBottomY);
        final float rightBottomControlX = size / 4f + centralX;
        path.lineTo(rightBottomControlX, leafBottomY);
        // The bottom edge's control point lies far below centralY (size * 4), giving a deeper
        // curve than the top edge.
        path.quadTo(centralX, size * 4 + centralY, centralX - size * 8 / 10f, leafBottomY);
        path.lineTo(leafTopCountrol1X, leafBottomY);
        path.lineTo(leafTopCountrol1X, leafBottomY);
        path.lineTo(leafTopCountrol1X, leafTopY);
        canvas.drawPath(path, paint);

        canvas.restore();

        //YELLOW, TOP, LEFT
        drawRosette(defaultMaxLines * 12,
                defaultMaxLines * 5,
                defaultMaxLines * 4,
                Color.parseColor("#ca9c49"), -30);
        // With unit 14 this rosette is centred at (84, 140) with radius 42 and is not rotated.
        drawRosette(defaultMaxLines * 6,
                defaultMaxLines * 10,
                defaultMaxLines * 3,
                Color.parseColor("#ca9c49"),0);

        //YELLOW, TOP, RIGHT
        drawRosette(595 - defaultMaxLines * 12,
                defaultMaxLines * 5,
                defaultMaxLines * 4,
                Color.parseColor("#ca9c49"),0);
        drawRosette(595 - defaultMaxLines * 6,
                defaultMaxLines * 10,
                defaultMaxLines * 3,
                Color.parseColor("#ca9c49"),0);

        // Repeats the two right-hand calls above with identical arguments, so the same shapes are
        // painted again at the same spot.
        drawRosette(595 - defaultMaxLines * 12,
                defaultMaxLines * 5,
                defaultMaxLines * 4,
                Color.parseColor("#ca9c49"),0);
        drawRosette(595 - defaultMaxLines * 6,
                defaultMaxLines * 10,
                defaultMaxLines * 3,
                Color.parseColor("#ca9c49"),0);

        //WHITE, MIDDLE, RIGHT
        drawRosette(595 - defaultMaxLines * 6,
                420,
                defaultMaxLines * 3,
                Color.parseColor("#ffffff"),30);

        //WHITE, MIDDLE, LEFT
        drawRosette(defaultMaxLines * 6,
                420,
                defaultMaxLines * 3,
                Color.parseColor("#ffffff"), -30);
    }

    /**
     * Draws a flower of ten petals around (centerX, centerY) at a tilt of rotateDegree, plus a
     * centre dot and two stem shapes that extend below the flower; the color argument replaces the
     * paint color for all of them.
     */
    public final void drawRosette(int centerX, int centerY, int radius, int color, int rotateDegree){
        canvas.save();
        canvas.rotate(rotateDegree, centerX, centerY);
        paint.setColor(color);
        CornerPathEffect cpe = new CornerPathEffect(defaultMaxLines * 1);
        paint.setPathEffect(cpe);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 12f);
        // The step is 360 / 10 = 36 degrees, giving the angles 0, 36, …, 324 and so ten
        // iterations.
        for(int angle=0; angle<360; angle+=360/10){

            Double theta = angle*Math.PI/180;
            // Sine feeds x and cosine feeds y, so angle 0 points straight down on the canvas; for
            // centre (168, 70) and radius 56 that point is (168, 126).
            final float x = (float) (centerX + radius * Math.sin(theta));
            final float y = (float) (centerY + radius * Math.cos(theta));

            Double theta2 = (angle+5) * Math.PI/180;
            final float x2 = (float) (centerX + radius * Math.sin(theta2));
            final float y2 = (float) (centerY + radius * Math.cos(theta2));


            // The inner petal point is at radius defaultMaxLines / 2, which is integer division
            // (14 / 2 = 7), so each petal is a thin triangle from near the centre out to two rim
            // points 5 degrees apart.
            final float x3 = (float) (centerX + defaultMaxLines / 2 * Math.sin(theta2));
            final float y3 = (float) (centerY + defaultMaxLines/ 2 * Math.cos(theta2));

            path.reset();

            path.moveTo(x3, y3);
            path.lineTo(x, y);
            path.lineTo(x2, y2);
            path.close();
            canvas.drawPath(path, paint);

            // A small dot sits 25 degrees past each petal at the fixed radius 2.5 ·
            // defaultMaxLines (35 with unit 14), whatever the rosette's radius.
            Double theta3 = (angle+25) * Math.PI/180;

            final float x4 = (float) (centerX + defaultMaxLines * 2.5 * Math.sin(theta3));
            final float y4 = (float) (centerY + defaultMaxLines * 2.5 * Math.cos(theta3));
            path.reset();
            path.addCircle(x4, y4, defaultMaxLines/6f, Path.Direction.CCW);
            canvas.drawPath(path, paint);

            path.reset();
            // The centre dot does not depend on the angle, so every iteration paints the same
            // circle again.
            path.addCircle(centerX, centerY, defaultMaxLines/6f, Path.Direction.CCW);
            canvas.drawPath(path, paint);


            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // The stems start just below the flower's rim (radius / 8 past centerY + radius) and
            // curve down toward 1.6 · radius below the centre.
            final float stemTopY = radius / 8f + (centerY + radius);
            path.moveTo(centerX-defaultMaxLines, stemTopY);
            final float stemBottomY = 1.6f * radius + centerY;
            final float stemTipY = DrawingHelper.quadToScaledY(radius, 2.2f, centerY, path, centerX-defaultMaxLines-defaultMaxLines/2f, stemBottomY, defaultMaxLines/2f + (centerX-defaultMaxLines));
            path.quadTo(centerX-defaultMaxLines-defaultMaxLines/4f, stemBottomY, defaultMaxLines/4f + (centerX-defaultMaxLines), stemTopY);

            path.close();

            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(centerX-defaultMaxLines*2, stemTopY);
            // The second stem is offset one more unit to the left and ends at the stemTipY
            // returned for the first stem, so both stems meet at the same height.
            path.quadTo(centerX-defaultMaxLines*2-defaultMaxLines/2f, stemBottomY, defaultMaxLines/2f + (centerX-defaultMaxLines), stemTipY);
            path.quadTo(centerX-defaultMaxLines*2-defaultMaxLines/4f, stemBottomY, defaultMaxLines/4f + (centerX-defaultMaxLines*2), stemTopY);
            path.close();
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    /**
     * Draws a white outlined ribbon hanging below (startX, startY) with a gold filled bow at its
     * top; pageCornerOffsetX is not used, and the method sets no path effect, so the paint's
     * current one applies.
     */
    public final void drawLeftRibbon(int startX, int startY, int width, int pageCornerOffsetX){

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 6f);
        canvas.save();
        canvas.rotate(0, startX, startY);
        path.reset();
        // Starts half a width above startY so the outline encloses the gold bow drawn later at
        // startY.
        path.moveTo(startX, startY - width / 2f);
        path.lineTo(startX + width / 2f, startY - width / 2f);
        final float curveEndY = DrawingHelper.quadToScaledY(width, 2.5f, startY, path, startX + width * 3 / 2f, width * 2 + startY, width * 20 / 100f + startX);
        path.lineTo(startX + width / 8f, width * 4 + startY);
        // The base is drawn from startX + width across to startX − width, so the tails flare out
        // to twice the bow's width.
        final float bottomY = DrawingHelper.lineToLinearY(width, 4.3f, startY, path, startX + width);
        path.lineTo(startX - width, bottomY);
        path.lineTo(startX - width / 8f, width * 4 + startY);
        path.lineTo(startX - width / 8f, curveEndY);
        path.quadTo(startX - width * 3 / 2f, width * 2 + startY, startX - width / 2f, startY - width / 2f);
        path.lineTo(startX, startY - width / 2f);
        canvas.drawPath(path, paint);


        // The bow is filled after the outline, so it is painted over the outline's top edge.
        paint.setColor(Color.parseColor("#dca94d"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(startX + width/2f, startY);
        DrawingHelper.quadToScaledY(width, 2.3f, startY, path, startX + width * 13 / 10f, width * 2 + startY, startX);
        path.quadTo(startX - width * 13 / 10f, width * 2 + startY, startX - width / 2f, startY);
        path.lineTo(startX, startY);
        canvas.drawPath(path, paint);
        // Restores the canvas state saved before the no-op rotation so later calls start from the
        // same transform.
        canvas.restore();

    }

    /**
     * Draws a filled gold leaf anchored at (leafCenterX, leafCenterY) and rotated by rotateDegree
     * about that anchor; its shape extends mostly to the right and upward, with the tip at 2.5 ·
     * leafWidth above the anchor.
     */
    public final void drawLeaf(int leafCenterX, int leafCenterY, int leafWidth, int rotateDegree){
        paint.setColor(Color.parseColor("#dca94d"));

        CornerPathEffect cpe = new CornerPathEffect(defaultMaxLines * 1);
        paint.setPathEffect(cpe);


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 8f);
        canvas.save();
        canvas.rotate(rotateDegree, leafCenterX, leafCenterY);
        path.reset();
        path.moveTo(leafCenterX, leafCenterY);
        path.quadTo(leafCenterX+leafWidth/4f, leafCenterY-leafWidth/2f, leafCenterX+leafWidth/2f, leafCenterY);
        path.quadTo(leafCenterX+leafWidth*3/4f, leafCenterY+leafWidth, leafCenterX+leafWidth, leafCenterY);
        // With leafWidth 21 and anchor y 504 − 7 = 497 (the first leaf in preparePage), the tip
        // lies at 497 − 52.5 = 444.5.
        final float tipY = leafCenterY - 2.5f * leafWidth;
        path.quadTo(leafCenterX+leafWidth*3/4f, leafCenterY-leafWidth*3/2f, leafWidth*2 + leafCenterX, tipY);
        DrawingHelper.lineToScaledX(leafWidth, 2.6f, leafCenterX, path, tipY);
        final float rightX = 2.3f * leafWidth + leafCenterX;
        final float rightY = DrawingHelper.lineToComputedY(leafWidth, 2.0f, leafCenterY, path, rightX);
        DrawingHelper.quadToComputedX(leafWidth, 3.3f, leafCenterX, path, 2.9f * leafWidth + leafCenterX, leafCenterY - leafWidth, rightY);

        //bottomRight
        path.quadTo(leafWidth*5 + leafCenterX, leafCenterY-leafWidth, rightX, leafCenterY - leafWidth/2f);
        // The lower lobes go back and forth through rightX to give the lower right edge its wavy
        // outline.
        path.quadTo(leafCenterX+leafWidth, leafCenterY-leafWidth/4f, rightX, leafCenterY);
        final float lowerMidX = 1.5f * leafWidth + leafCenterX;
        path.quadTo(lowerMidX, leafWidth/4f + leafCenterY, rightX, leafWidth/2f + leafCenterY);

        //bottomControl
        path.quadTo(leafWidth*3.0f + leafCenterX, leafCenterY + leafWidth*3/4f, lowerMidX, leafCenterY + leafWidth);

        //LeftControl
        path.lineTo(leafCenterX, leafCenterY + leafWidth);
        // Returns to the point half a width right of the anchor, where the first curve ended, so
        // closing the path seals the outline.
        path.quadTo(leafCenterX, leafWidth/2f + leafCenterY, leafCenterX+leafWidth/2f, leafCenterY);

        path.close();


        canvas.drawPath(path, paint);
        canvas.restore();

    }

    /**
     * Sets up the drawing surface, lays out the text column and exports the PDF; the returned
     * bitmap is the one made by initialize.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        partyDetails = (PartyDetails) request.data;
        // These values must be set before any position is computed, because every offset in this
        // class is a multiple of defaultMaxLines.
        defaultMaxLines = 14;
        bottomMargin = 14;
        pageIndex = 1;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Empera-Regular.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Empera-Regular.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        int ink = Color.parseColor("#f2e9e4");
        // Each addText result is stored in columnGap and used as the next block's top, so the
        // blocks stack down the page; x 70 with width 455 leaves a 70-unit margin on each side of
        // 595.
        columnGap = addText(70, 240, 455, "Happy New Year", Color.parseColor("#d4af37"), Paint.Align.CENTER, 44, title, false, 2);
        // Optional lines are skipped when null or empty, and the next block then starts directly
        // from the previous cursor.
        if (partyDetails.title != null && !partyDetails.title.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap, 455, partyDetails.title, Color.parseColor("#d4af37"), Paint.Align.CENTER, 40, title, false, 1);
        if (partyDetails.hostName != null && !partyDetails.hostName.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "Hosted by " + partyDetails.hostName, ink, Paint.Align.CENTER, 22, body, false, 2);
        // Builds the date line as day name, day, month name and year, with a full unit of gap
        // above it (2 · 7 = 14 when the unit is 14).
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, partyDetails.dayName + ", " + partyDetails.day + " " + AppUtils.monthName(partyDetails.month) + " " + partyDetails.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, partyDetails.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(70, columnGap + defaultMaxLines, 455, partyDetails.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        // The RSVP line is the last block, so its result is not kept.
        if (partyDetails.contactNumber != null && !partyDetails.contactNumber.equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, "RSVP " + partyDetails.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("New Year Party");
        return bitmap;
    }
}
