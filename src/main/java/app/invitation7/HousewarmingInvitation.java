/*
 * Draws a housewarming invitation page. preparePage paints a dark background, four rotated corner
 * ornaments, rows of X marks along all four edges, and a red house with light windows.
 * renderInvitation loads two fonts, sets the layout fields inherited from PdfCardDrawer, writes
 * the heading, date, venue and RSVP lines through addText, then exports the PDF. drawLeftBow and
 * drawRightBow are mirror images of each other; each rotates the canvas about its anchor point and
 * restores it afterwards. All the drawing here shares the inherited canvas and paint, so each
 * helper resets paint before setting its own style, and all sizes scale with defaultMaxLines.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.render.PdfCardDrawer;
import template.InviteDetails;
import template.RenderRequest;

import java.util.Locale;

/**
 * Renders the housewarming party invitation card.
 */
public final class HousewarmingInvitation extends PdfCardDrawer {
    // theme colors
    public final int lightColor = Color.parseColor("#eee3a3");
    public final int greyColor = Color.parseColor("#B6B6A4");
    public final int darkColor = Color.parseColor("#333333");
    /**
     * Base font size that the text lines offset from: +5 gives 20 for the body lines and +40 gives
     * 55 for the script heading.
     */
    public int baseTextSize;
    /**
     * Script face used only for the two large heading words; it is loaded from assets in
     * renderInvitation.
     */
    public Typeface scriptFont;
    /**
     * Body face used for every other text line.
     */
    public Typeface bodyFont;
    /**
     * Invitation data cast from the render request in renderInvitation; its fields are read there
     * to build the date, venue and RSVP lines.
     */
    public InviteDetails sd;

    /**
     * Draws the dark background, the corner bows, the cross borders and the house.
     *
     * @param gridIndex not used
     */
    @Override
    public final void preparePage(int gridIndex) {
        // Same colour value as darkColor, painted over the whole canvas before any ornament is
        // drawn on top.
        canvas.drawColor(Color.parseColor("#333333"));
        // Corner ornaments sit 2 units in from each corner: with defaultMaxLines 14 they are at
        // (28,28), (567,28), (567,813) and (28,813), each 70 in size. Positive angles rotate
        // clockwise on the y-down canvas, so each angle turns the ornament's downward ribbon
        // toward the page centre.
        drawLeftBow(2 * defaultMaxLines, 2 * defaultMaxLines, defaultMaxLines * 5, -45);
        drawRightBow(595 - 2 * defaultMaxLines, 2 * defaultMaxLines, defaultMaxLines * 5, 45);
        drawLeftBow(595 - 2 * defaultMaxLines, 841 - 2 * defaultMaxLines, defaultMaxLines * 5, 135);
        drawRightBow(2 * defaultMaxLines, 841 - 2 * defaultMaxLines, defaultMaxLines * 5, -135);
        // Top row of crosses: with unit 14, i runs from 154 while below 455 in steps of 42, giving
        // 8 crosses at y = 42.
        for (int i = defaultMaxLines * 11; i < 595 - defaultMaxLines * 10; i += defaultMaxLines * 3)
            drawCross(i, defaultMaxLines * 3, defaultMaxLines);
        // Right column at x = 553: i runs from 154 while below 701, giving 14 crosses, the last at
        // y = 700.
        for (int i = defaultMaxLines * 11; i < 841 - defaultMaxLines * 10; i += defaultMaxLines * 3)
            drawCross(595 - defaultMaxLines * 3, i, defaultMaxLines);
        for (int i = defaultMaxLines * 11; i < 595 - defaultMaxLines * 10; i += defaultMaxLines * 3)
            drawCross(i, 841 - defaultMaxLines * 3, defaultMaxLines);
        for (int i = defaultMaxLines * 11; i < 841 - defaultMaxLines * 10; i += defaultMaxLines * 3)
            drawCross(defaultMaxLines * 3, i, defaultMaxLines);
        // House geometry: with unit 14, the roof's top edge sits at y = 126 and the grid step is
        // 140 / 15 ≈ 9.33. Every x is measured from 297.5, half of 595, so the house is symmetric
        // about the page centre.
        float bottom = defaultMaxLines * 9;
        float gridWidth = (defaultMaxLines * 10) / 15.0f;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#e34e2d"));
        // Rounds every corner of the house outline with a radius of half a grid step, about 4.67.
        paint.setPathEffect(new CornerPathEffect(gridWidth / 2));
        //house outline
        Path path = new Path();
        path.reset();
        // The outline runs clockwise from the centre of the roof top. It flares out to ±10 steps
        // at the eaves, steps in to ±9 for the walls, then out to ±11 and ±12 for two plinth
        // steps, and ends at a base 16 steps below the top (≈ 275.3).
        path.moveTo(297.5f, bottom);
        path.lineTo(297.5f + (7 * gridWidth), bottom);
        path.lineTo(297.5f + (10 * gridWidth), bottom + (5 * gridWidth));
        path.lineTo(297.5f + (10 * gridWidth), bottom + (6 * gridWidth));
        path.lineTo(297.5f + (9 * gridWidth), bottom + (6 * gridWidth));
        path.lineTo(297.5f + (9 * gridWidth), bottom + (13 * gridWidth));
        path.lineTo(297.5f + (11 * gridWidth), bottom + (13 * gridWidth));
        path.lineTo(297.5f + (11 * gridWidth), bottom + (15 * gridWidth));
        path.lineTo(297.5f + (12 * gridWidth), bottom + (15 * gridWidth));
        path.lineTo(297.5f + (12 * gridWidth), bottom + (16 * gridWidth));
        path.lineTo(297.5f + (12 * gridWidth), bottom + (16 * gridWidth));
        path.lineTo(297.5f - (12 * gridWidth), bottom + (16 * gridWidth));
        path.lineTo(297.5f - (12 * gridWidth), bottom + (16 * gridWidth));
        path.lineTo(297.5f - (12 * gridWidth), bottom + (15 * gridWidth));
        path.lineTo(297.5f - (11 * gridWidth), bottom + (15 * gridWidth));
        path.lineTo(297.5f - (11 * gridWidth), bottom + (13 * gridWidth));
        path.lineTo(297.5f - (9 * gridWidth), bottom + (13 * gridWidth));
        path.lineTo(297.5f - (9 * gridWidth), bottom + (6 * gridWidth));
        path.lineTo(297.5f - (10 * gridWidth), bottom + (6 * gridWidth));
        path.lineTo(297.5f - (10 * gridWidth), bottom + (5 * gridWidth));
        path.lineTo(297.5f - (7 * gridWidth), bottom);
        path.close();
        canvas.drawPath(path, paint);

        // The paint still carries the corner effect set above, so the window shapes below are also
        // drawn rounded.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(lightColor);
        //Left trapezium
        path.reset();
        // Door halves: two shapes mirrored about the centre line, leaving a gap of half a step
        // between them. Each runs from 7 to 12 steps down, with a slanted top corner on its outer
        // side.
        path.moveTo(297.5f - (gridWidth / 4), bottom + (7 * gridWidth));
        path.lineTo(297.5f - (gridWidth / 4), bottom + (7 * gridWidth));
        path.lineTo(297.5f - (gridWidth / 4), bottom + (12 * gridWidth));
        path.lineTo(297.5f - (gridWidth / 4), bottom + (12 * gridWidth));
        path.lineTo(297.5f - (2 * gridWidth), bottom + (12 * gridWidth));
        path.lineTo(297.5f - (2 * gridWidth), bottom + (8 * gridWidth));
        path.lineTo(297.5f - (gridWidth), bottom + (7 * gridWidth));
        path.close();
        canvas.drawPath(path, paint);
        //Right trapezium
        path.reset();
        path.moveTo(297.5f + (gridWidth / 4), bottom + (7 * gridWidth));
        path.lineTo(297.5f + (gridWidth / 4), bottom + (7 * gridWidth));
        path.lineTo(297.5f + (gridWidth / 4), bottom + (12 * gridWidth));
        path.lineTo(297.5f + (gridWidth / 4), bottom + (12 * gridWidth));
        path.lineTo(297.5f + (2 * gridWidth), bottom + (12 * gridWidth));
        path.lineTo(297.5f + (2 * gridWidth), bottom + (8 * gridWidth));
        path.lineTo(297.5f + (gridWidth), bottom + (7 * gridWidth));
        path.close();
        canvas.drawPath(path, paint);
        //Left rectangle
        path.reset();
        // Side windows: 2.5 steps wide and 3.5 steps tall, placed 5 to 7.5 steps out from the
        // centre on each side.
        path.moveTo(297.5f - (5 * gridWidth), bottom + (7 * gridWidth));
        path.lineTo(297.5f - (7.5f * gridWidth), bottom + (7 * gridWidth));
        path.lineTo(297.5f - (7.5f * gridWidth), bottom + (10.5f * gridWidth));
        path.lineTo(297.5f - (5 * gridWidth), bottom + (10.5f * gridWidth));
        path.close();
        canvas.drawPath(path, paint);
        //Right rectangle
        path.reset();
        path.moveTo(297.5f + (5 * gridWidth), bottom + (7 * gridWidth));
        path.lineTo(297.5f + (7.5f * gridWidth), bottom + (7 * gridWidth));
        path.lineTo(297.5f + (7.5f * gridWidth), bottom + (10.5f * gridWidth));
        path.lineTo(297.5f + (5 * gridWidth), bottom + (10.5f * gridWidth));
        path.close();
        canvas.drawPath(path, paint);

        // Leaves the shared paint with anti-aliasing only, so later drawing does not inherit the
        // red or light fill or the corner effect.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Ornament anchored at its apex (centreX, CentreY). A pointed box fills the first 10 box units
     * downward, and a ribbon with a dark centre line hangs from 10 to 25 units. Everything is
     * drawn in a canvas rotated by rotationAngle about the apex.
     */
    public final void drawRightBow(float centreX, float CentreY, float size, float rotationAngle) {
        // One box unit is a tenth of size; at size 70 that is 7.
        float boxSize = size / 10.0f;
        canvas.save();
        // The rotation is wrapped in save/restore so that later drawing on the shared canvas is
        // not rotated.
        canvas.rotate(rotationAngle, centreX, CentreY);

        // Reset first, because the caller may have left a stroke style or a path effect on the
        // shared paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setColor(lightColor);
        paint.setPathEffect(new CornerPathEffect(boxSize / 3));

        Path path = new Path();
        path.reset();
        // The pointed box goes from the apex out to ±5 units at 5 units down, then steps in to ±4
        // and runs down to 10 units.
        path.moveTo(centreX, CentreY);
        path.lineTo(centreX - boxSize * 5, CentreY + boxSize * 5);
        path.lineTo(centreX - boxSize * 4, CentreY + boxSize * 5);
        path.lineTo(centreX - boxSize * 4, CentreY + boxSize * 10);
        path.lineTo(centreX + boxSize * 4, CentreY + boxSize * 10);
        path.lineTo(centreX + boxSize * 4, CentreY + boxSize * 5);
        path.lineTo(centreX + boxSize * 5, CentreY + boxSize * 5);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // A small rectangle to the left of the centre line, from 1 to 3 units out and reaching 4
        // units down. drawLeftBow puts it on the right.
        path.moveTo(centreX - boxSize, CentreY + boxSize / 4);
        path.lineTo(centreX - boxSize, CentreY + boxSize * 4);
        path.lineTo(centreX - boxSize * 3, CentreY + boxSize * 4);
        path.lineTo(centreX - boxSize * 3, CentreY + boxSize / 4);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(darkColor);
        // A dark disc of radius one unit, centred 3 units below the apex; the light cross strokes
        // below are drawn across it.
        canvas.drawCircle(centreX, CentreY + boxSize * 3, boxSize, paint);

        // The horizontal and vertical light strokes each span 2 units through the disc centre,
        // forming a plus sign.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(lightColor);
        path.reset();
        path.moveTo(centreX - boxSize, CentreY + boxSize * 3);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 3);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centreX, CentreY + boxSize * 2);
        path.lineTo(centreX, CentreY + boxSize * 4);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // Resets again after the strokes, then uses a smaller corner radius of a quarter unit for
        // the jagged ribbon edges.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(lightColor);
        paint.setPathEffect(new CornerPathEffect(boxSize / 4));

        //ribbon
        path.reset();
        // The ribbon outline is left open, but a filled path is still closed implicitly. It
        // zigzags from a 4-unit-wide tab at 10 units down to a point at 25 units.
        path.moveTo(centreX + boxSize * 2, CentreY + boxSize * 10);
        path.lineTo(centreX + boxSize * 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 23f);
        path.lineTo(centreX + boxSize / 2, CentreY + boxSize * 25f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 22f);
        path.lineTo(centreX - boxSize, CentreY + boxSize * 21f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 20.5f);
        path.lineTo(centreX - boxSize, CentreY + boxSize * 20f);
        path.lineTo(centreX - boxSize, CentreY + boxSize * 19f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 18f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 16f);
        path.lineTo(centreX - boxSize / 2, CentreY + boxSize * 15f);
        path.lineTo(centreX - boxSize, CentreY + boxSize * 14f);
        path.lineTo(centreX - boxSize, CentreY + boxSize * 13f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 13f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 11f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX - boxSize * 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX - boxSize * 2, CentreY + boxSize * 10f);
        canvas.drawPath(path, paint);

        // Dark stroke half a unit right of centre, from 11 to 23 units down, drawn over the light
        // ribbon.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(darkColor);
        path.reset();
        path.moveTo(centreX + boxSize / 2, CentreY + boxSize * 11f);
        path.lineTo(centreX + boxSize / 2, CentreY + boxSize * 23f);
        canvas.drawPath(path, paint);

        // Undoes the rotation from the save above; removing it would rotate every later draw call.
        canvas.restore();
    }

    /**
     * Mirror of drawRightBow about centreX: every x offset has its sign flipped, so the side
     * rectangle, ribbon and centre line fall on the opposite side.
     */
    public final void drawLeftBow(float centreX, float CentreY, float size, float rotationAngle) {
        float boxSize = size / 10.0f;
        canvas.save();
        canvas.rotate(rotationAngle, centreX, CentreY);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setColor(lightColor);
        paint.setPathEffect(new CornerPathEffect(boxSize / 3));

        Path path = new Path();
        path.reset();
        path.moveTo(centreX, CentreY);
        // Same pointed box as drawRightBow, traced counter-clockwise; for a filled shape the
        // direction makes no visible difference.
        path.lineTo(centreX + boxSize * 5, CentreY + boxSize * 5);
        path.lineTo(centreX + boxSize * 4, CentreY + boxSize * 5);
        path.lineTo(centreX + boxSize * 4, CentreY + boxSize * 10);
        path.lineTo(centreX - boxSize * 4, CentreY + boxSize * 10);
        path.lineTo(centreX - boxSize * 4, CentreY + boxSize * 5);
        path.lineTo(centreX - boxSize * 5, CentreY + boxSize * 5);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centreX + boxSize, CentreY + boxSize / 4);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 4);
        path.lineTo(centreX + boxSize * 3, CentreY + boxSize * 4);
        path.lineTo(centreX + boxSize * 3, CentreY + boxSize / 4);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(darkColor);
        canvas.drawCircle(centreX, CentreY + boxSize * 3, boxSize, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(lightColor);
        path.reset();
        path.moveTo(centreX - boxSize, CentreY + boxSize * 3);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 3);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centreX, CentreY + boxSize * 2);
        path.lineTo(centreX, CentreY + boxSize * 4);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(lightColor);
        paint.setPathEffect(new CornerPathEffect(boxSize / 4));

        //ribbon
        path.reset();
        // Ribbon mirrored about centreX; its dark centre line sits half a unit left of centre.
        path.moveTo(centreX - boxSize * 2, CentreY + boxSize * 10);
        path.lineTo(centreX - boxSize * 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX - (3 * boxSize) / 2, CentreY + boxSize * 23f);
        path.lineTo(centreX - boxSize / 2, CentreY + boxSize * 25f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 22f);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 21f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 20.5f);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 20f);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 19f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 18f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 16f);
        path.lineTo(centreX + boxSize / 2, CentreY + boxSize * 15f);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 14f);
        path.lineTo(centreX + boxSize, CentreY + boxSize * 13f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 13f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 11f);
        path.lineTo(centreX + (3 * boxSize) / 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX + boxSize * 2, CentreY + boxSize * 10.5f);
        path.lineTo(centreX + boxSize * 2, CentreY + boxSize * 10f);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(darkColor);
        path.reset();
        path.moveTo(centreX - boxSize / 2, CentreY + boxSize * 11f);
        path.lineTo(centreX - boxSize / 2, CentreY + boxSize * 23f);
        canvas.drawPath(path, paint);

        canvas.restore();
    }


    /**
     * Lays out the invitation text on the card and exports it.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean verifyPlugins, boolean drawGrid, RenderRequest inviteDetailsWrapper) {
        // The bitmap from initialize is what this method returns after the text is drawn and the
        // PDF is exported.
        Bitmap defaultB = initialize(context, verifyPlugins, drawGrid);

        // Throws ClassCastException if data is not an InviteDetails.
        sd = (InviteDetails) inviteDetailsWrapper.data;

        // Set after initialize. This value is the unit that every ornament size and text spacing
        // in this class is multiplied from.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 0;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 483;
        baseTextSize = 15;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        // Final values of the first block: contentWidth 483, and rowGap (595 − 483) / 2 = 56,
        // which leaves 56 on each side of 595.
        contentWidth = leftMargin;
        rowGap = (595 - leftMargin) / 2;

        // Starting value for the chained layout: 14 × 23 = 322.
        columnGap = defaultMaxLines * 23;

        // Each addText result, plus defaultMaxLines where it is added, is passed as the second
        // argument of the next call. The lines therefore follow one another, and inserting a line
        // shifts every line after it.
        columnGap = addText(rowGap, columnGap, contentWidth, "You're invited to our", greyColor, Paint.Align.CENTER, baseTextSize + 5, bodyFont, false, 100) + defaultMaxLines;
        columnGap = addText(rowGap, columnGap, contentWidth, "Housewarming", Color.parseColor("#e34e2d"), Paint.Align.CENTER, baseTextSize + 40, scriptFont, false, 100);
        columnGap = addText(rowGap, columnGap, contentWidth, "Party", Color.parseColor("#e34e2d"), Paint.Align.CENTER, baseTextSize + 40, scriptFont, false, 100) + defaultMaxLines;
        columnGap = addText(rowGap, columnGap, contentWidth, "Join us at our new nest", greyColor, Paint.Align.CENTER, baseTextSize + 5, bodyFont, false, 100) + defaultMaxLines;

        // Narrower block for the date and venue: 357 + 2 × 119 = 595, the same centring pattern as
        // above.
        contentWidth = 357;
        rowGap = 119;
        String text = "";
        // For dayName "Saturday", month "05", day "21" and time "7 PM" the line reads "Saturday
        // 05 21st 7 PM". The line is drawn even when every part is empty.
        if (sd.dayName != null && !sd.dayName.equalsIgnoreCase(""))
            text = text + sd.dayName + " ";
        // Each part is appended only when it is non-null and non-empty; empty strings are compared
        // case-insensitively, with the same effect as equals.
        if (sd.month != null && !sd.month.equalsIgnoreCase(""))
            text = text + sd.month;
        if (sd.day != null && !sd.day.equalsIgnoreCase("")) {
            text = text + " " + sd.day.toUpperCase(Locale.ROOT);
            // Throws NumberFormatException unless day is a plain integer, such as "21"; a value
            // like "21st" fails here.
            int t = Integer.parseInt(sd.day);
            // ordinal suffix follows the last digit, except for 11th to 13th
            int lastDigit = t % 10;
            // Checks the remainder modulo 100, so 111 to 113 also take "th". For example, 112 %
            // 100 = 12 forces 0 and gives "th", while 21 % 10 = 1 gives "st".
            if (t % 100 >= 11 && t % 100 <= 13)
                lastDigit = 0;
            switch (lastDigit) {
                case 1:
                    text = text + "st";
                    break;
                case 2:
                    text = text + "nd";
                    break;
                case 3:
                    text = text + "rd";
                    break;
                default:
                    text = text + "th";
                    break;
            }
        }
        if (sd.time != null && !sd.time.equalsIgnoreCase(""))
            text = text + " " + sd.time;
        // The date line is always drawn, even if no date part was appended above.
        columnGap = addText(rowGap, columnGap, contentWidth, text, greyColor, Paint.Align.CENTER, baseTextSize + 5, bodyFont, false, 1);
        // The venue line and the spacing after it are skipped when the venue is null or empty.
        if (sd.venue != null && !sd.venue.equalsIgnoreCase(""))
            columnGap = addText(rowGap, columnGap, contentWidth, sd.venue, greyColor, Paint.Align.CENTER, baseTextSize + 5, bodyFont, false, 3) + defaultMaxLines;

        // The RSVP line uses the narrowest block: width 273 at 160.
        contentWidth = 273;
        rowGap = 160;
        text = "RSVP ";
        // The RSVP line appears only when a contact number is present. The host name is optional;
        // without it the text is "RSVP", two spaces, then the number.
        if (sd.contactNumber != null && !sd.contactNumber.equalsIgnoreCase("")) {
            if (sd.hostName != null && !sd.hostName.equalsIgnoreCase("")) {
                text = text + sd.hostName + " ";
            } else
                text = text + " ";
            text = text + sd.contactNumber;
            columnGap = addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#e34e2d"), Paint.Align.CENTER, baseTextSize + 5, bodyFont, false, 2);
        }
        // Exports only after all the text has been laid out; the returned bitmap is the one
        // created by initialize.
        exportPdf("House Warming");
        return defaultB;
    }

    /**
     * An X centred on (centreX, CentreY), with arms reaching size in each diagonal direction. With
     * size 14 it spans 28 × 28.
     */
    public final void drawCross(float centreX, float CentreY, float size) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(lightColor);
        // Two diagonals, top-left to bottom-right and top-right to bottom-left, drawn with a
        // 2-wide light stroke.
        canvas.drawLine(centreX - size, CentreY - size, centreX + size, CentreY + size, paint);
        canvas.drawLine(centreX + size, CentreY - size, centreX - size, CentreY + size, paint);
    }
}
