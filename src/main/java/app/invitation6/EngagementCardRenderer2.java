/*
 * Lays out an engagement invitation card: renderEngagement sets layout values inherited from
 * PdfCardDrawer, adds the invitation's text through a chain of addText calls and ends with
 * exportPdf, while preparePage paints page 1's artwork of a frame, corner line strokes, rotated
 * flourishes, hearts, a light-blue figure and a pink blossom. All drawing goes through the
 * inherited canvas, paint and path fields, and defaultMaxLines, set to 14 in renderEngagement,
 * serves as the length unit for the text spacing and the artwork alike. The helpers share and
 * overwrite paint state, so each drawing step sets the colour, style and stroke it needs or resets
 * the paint first.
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

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;
import app.invitation3.InvitationUtils;

public final class EngagementCardRenderer2 extends PdfCardDrawer {
    /**
     * Base text size; the other sizes derive from it: names at textSize + 50, the ampersand at +
     * 45, the closing line and date at + 5.
     */
    public int textSize;
    /**
     * Takes leftMargin's place as the third addText argument for the date and contact lines: 459
     * for the date, then 511 again.
     */
    public int rightMargin;
    /**
     * Bold style of the Roboto Regular asset, used for the names, ampersand and date, and as the
     * base for the italic closing line.
     */
    public Typeface font;
    /**
     * Set from the RenderRequest in renderEngagement; when it is null, none of the text blocks are
     * added.
     */
    public InvitationData invitation;

    /**
     * Draws a fixed set of thin black line segments anchored at (centerX, centerY), rotated by
     * angle degrees about that point. canvas.save and canvas.restore bracket the rotation so that
     * later drawing is not rotated; without the restore every later stroke would inherit the turn.
     * Each segment resets the shared path field before it is built, so each drawPath draws only
     * one segment. The paint style is not set here; in preparePage it is still STROKE from the
     * frame.
     */
    public final void drawRotatedFlourish(int centerX, int centerY, int angle) {
        canvas.save();
        canvas.rotate(angle, centerX, centerY);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.BLACK);
        
        path.reset();
        // With defaultMaxLines 14 this first segment runs from (centerX, centerY + 196) to
        // (centerX + 98, centerY + 42) before rotation.
        path.moveTo(centerX, centerY + defaultMaxLines * 14);
        path.lineTo(centerX + defaultMaxLines * 7, centerY + defaultMaxLines * 3);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines, 2f, centerY + defaultMaxLines * 12, path, centerX + defaultMaxLines);
        path.lineTo(centerX + defaultMaxLines * 4, centerY + defaultMaxLines * 11);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines * 3, 4f, centerY + defaultMaxLines * 11, path, centerX + defaultMaxLines * 5 / 2f);
        path.lineTo(centerX + defaultMaxLines * 9 / 2f, centerY + defaultMaxLines * 12);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 2f, centerY + defaultMaxLines * 9, path, centerX + defaultMaxLines * 7 / 2f);
        path.lineTo(centerX + defaultMaxLines * 7 / 2f, centerY + defaultMaxLines * 4);
        canvas.drawPath(path, paint);
        
        path.reset();
        path.moveTo(centerX + defaultMaxLines * 7 / 2f, centerY + defaultMaxLines * 6);
        path.lineTo(centerX + defaultMaxLines * 9 / 2f, centerY + defaultMaxLines * 4);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 4f, centerY + defaultMaxLines * 8, path, centerX + defaultMaxLines * 4);
        app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, centerY + defaultMaxLines * 8, path, centerX + defaultMaxLines * 7);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 4f, centerY + defaultMaxLines * 8, path, centerX + defaultMaxLines * 11 / 2f);
        app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, centerY + defaultMaxLines * 8, path, centerX + defaultMaxLines * 7);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 4f, centerY + defaultMaxLines * 8, path, centerX + defaultMaxLines * 5);
        path.lineTo(centerX + defaultMaxLines * 8, centerY + defaultMaxLines * 6);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 10f, centerY + defaultMaxLines * 6 - defaultMaxLines / 2f, path, centerX + defaultMaxLines * 11 / 2f);
        path.lineTo(centerX + defaultMaxLines * 11 / 2f, centerY + defaultMaxLines * 2);
        canvas.drawPath(path, paint);
        
        path.reset();
        app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines * 7, 2f, centerY, path, centerX + defaultMaxLines * 11 / 2f);
        path.lineTo(centerX + defaultMaxLines * 4, centerY + defaultMaxLines * 2);
        canvas.drawPath(path, paint);
        
        path.reset();
        path.moveTo(centerX + defaultMaxLines * 13 / 2f - defaultMaxLines / 7f, centerY + defaultMaxLines * 4);
        app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, centerY + defaultMaxLines * 4, path, centerX + defaultMaxLines * 8);
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    /**
     * Fills a heart built from two arcs and two quadratic curves. The left arc's circle is centred
     * on (xCenter, yCenter) with radius size, and the right arc's circle on (xCenter + 2·size,
     * yCenter), so the heart spans xCenter − size to xCenter + 3·size and its bottom point is
     * (xCenter + size, yCenter + 2·size). Example: xCenter 311, yCenter 126, size 4 gives a heart
     * from x 307 to 323 with its point at (315, 134). It draws with the paper and paint arguments,
     * not the fields, and leaves that paint set to FILL, width 3 and a corner effect.
     */
    public final void drawHeart(int xCenter, int yCenter, int size, Canvas paper, Paint paint, String heartColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // heartColor must be a colour string such as "#808080".
        paint.setColor(Color.parseColor(heartColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        // With defaultMaxLines 14 the corner radius is 70, far larger than the hearts' sizes of 4
        // and 7 used in preparePage.
        paint.setPathEffect(new CornerPathEffect(5 * defaultMaxLines));
        Path path = new Path();
        path.moveTo(xCenter, yCenter);
        // addArc starts a new contour on the left circle at 210° and sweeps 150° to 0°, ending at
        // (xCenter + size, yCenter).
        path.addArc(xCenter - size, yCenter - size, xCenter + size, yCenter + size, 210, 150);
        // The right circle's 180° point is also (xCenter + size, yCenter), where the left arc
        // ended, so with forceMoveTo false the lobes join without a gap; this arc ends at 330°.
        path.arcTo(xCenter + size, yCenter - size, xCenter + 3 * size, yCenter + size, 180, 150, false);
        // The first curve runs down to the heart's bottom tip.
        path.quadTo(xCenter + 3 * size / 2f, yCenter + 2 * size, xCenter + size, yCenter + 2 * size);
        // The second curve climbs back to (xCenter − 0.8·size, yCenter − 0.7·size), near the left
        // arc's 210° start at about (xCenter − 0.87·size, yCenter − 0.5·size), and close() joins
        // the two.
        path.quadTo(xCenter - size, yCenter, xCenter - 8 * size / 10f, yCenter - 7 * size / 10f);
        path.close();
        paper.drawPath(path, paint);
    }

    /**
     * Draws three pieces anchored at (flowerX, flowerY): a small open shape to the left, a closed
     * outline, then black detail strokes. Each point is the anchor plus multiples of a unit of 40
     * percent of defaultMaxLines, so the drawing scales with it. The first two pieces are drawn
     * twice, first as pink FILL_AND_STROKE and then as black STROKE, which puts a black outline
     * over the fill. The method reassigns the shared path field and leaves paint black, STROKE,
     * with a CornerPathEffect of defaultMaxLines.
     */
    public final void drawBlossom(int flowerX, int flowerY) {
        // Integer arithmetic: with defaultMaxLines 14 this is 560 / 100 = 5, so third ≈ 1.67, half
        // 2.5 and quarter 1.25; a defaultMaxLines below 3 makes it 0 and collapses every point
        // onto the anchor.
        final int TOON_OUTLINE_THICKNESS = defaultMaxLines * 40 / 100;
        float unitSize = TOON_OUTLINE_THICKNESS;
        float third = unitSize / 3f;
        // The same stroke width, about 1.67 here, serves the pink edge and the black outline.
        paint.setStrokeWidth(third);
        paint.setColor(Color.parseColor("#fac8d1"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A zero corner radius keeps the small shape's corners sharp; the outline below switches
        // to a radius of defaultMaxLines.
        paint.setPathEffect(new CornerPathEffect(0f));

        float half = unitSize / 2f;
        float quarter = unitSize / 4f;
        float originX = flowerX;
        float originY = flowerY;
        float left3 = flowerX - TOON_OUTLINE_THICKNESS * 3;
        float left2 = flowerX - TOON_OUTLINE_THICKNESS * 2;
        float left1 = flowerX - TOON_OUTLINE_THICKNESS;
        float right1 = flowerX + TOON_OUTLINE_THICKNESS;
        float right2 = flowerX + TOON_OUTLINE_THICKNESS * 2;
        float right3 = flowerX + TOON_OUTLINE_THICKNESS * 3;
        float right4 = flowerX + TOON_OUTLINE_THICKNESS * 4;
        float right5 = flowerX + TOON_OUTLINE_THICKNESS * 5;
        float right6 = flowerX + TOON_OUTLINE_THICKNESS * 6;
        float right7 = flowerX + TOON_OUTLINE_THICKNESS * 7;
        float right8 = flowerX + TOON_OUTLINE_THICKNESS * 8;
        float right9 = flowerX + TOON_OUTLINE_THICKNESS * 9;
        float right11 = flowerX + TOON_OUTLINE_THICKNESS * 11;
        float right13 = flowerX + TOON_OUTLINE_THICKNESS * 13;
        float right14 = flowerX + TOON_OUTLINE_THICKNESS * 14;
        float right15 = flowerX + TOON_OUTLINE_THICKNESS * 15;
        float right16 = flowerX + TOON_OUTLINE_THICKNESS * 16;
        float up1 = flowerY - TOON_OUTLINE_THICKNESS;
        float down1 = flowerY + TOON_OUTLINE_THICKNESS;
        float down2 = flowerY + TOON_OUTLINE_THICKNESS * 2;
        float down3 = flowerY + TOON_OUTLINE_THICKNESS * 3;
        float down4 = flowerY + TOON_OUTLINE_THICKNESS * 4;
        float down5 = flowerY + TOON_OUTLINE_THICKNESS * 5;
        float down6 = flowerY + TOON_OUTLINE_THICKNESS * 6;
        float down7 = flowerY + TOON_OUTLINE_THICKNESS * 7;
        float down8 = flowerY + TOON_OUTLINE_THICKNESS * 8;
        float down9 = flowerY + TOON_OUTLINE_THICKNESS * 9;
        float down10 = flowerY + TOON_OUTLINE_THICKNESS * 10;
        float down11 = flowerY + TOON_OUTLINE_THICKNESS * 11;
        float down12 = flowerY + TOON_OUTLINE_THICKNESS * 12;
        float down13 = flowerY + TOON_OUTLINE_THICKNESS * 13;
        float down14 = flowerY + TOON_OUTLINE_THICKNESS * 14;

        // Small shape left of the blossom
        path = new Path();
        // This piece is never closed; the fill pass fills it as if closed, while the black pass
        // only traces the open polyline.
        path.moveTo(left2, down3);
        path.lineTo(left3, down2);
        path.lineTo(left3, down2);
        path.lineTo(left3, down2);
        path.lineTo(left1 - third, down2);
        path.lineTo(left3, down1);
        path.lineTo(left3, down1);
        path.lineTo(left1, down1);
        canvas.drawPath(path, paint);
        // Same path again as a black outline over the pink.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Blossom outline
        paint.setColor(Color.parseColor("#fac8d1"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Rounds every corner of the outline with radius defaultMaxLines, 14 here, so the polygon
        // is drawn as a smooth contour.
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
        path = new Path();
        path.moveTo(originX, originY);
        path.lineTo(left1, down1);
        path.lineTo(left2 + third, down2);
        path.lineTo(left2, down4);
        path.lineTo(left2, down6);
        path.lineTo(left2 + half, down8);
        path.lineTo(originX - third, down10);
        path.lineTo(right1, down11 + third);
        path.lineTo(right3, down13 - third);
        path.lineTo(right5, down13 + half);
        path.lineTo(right7, down14);
        path.lineTo(right9, down14);
        path.lineTo(right11, down14 - half);
        path.lineTo(right13 - third, down13 - half);
        path.lineTo(right14 - third, down11);
        // The outline runs from the anchor down the left side to a bottom near down14 (70 below
        // the anchor), up the right side to right16 + half (82.5 right of the anchor), then back
        // along the top to close at the anchor.
        float rightEdge = right14 + half;
        path.lineTo(rightEdge, down9);
        float rightEdgeOuter = rightEdge + third;
        path.lineTo(rightEdgeOuter, down8);
        path.lineTo(rightEdgeOuter, down8);
        path.lineTo(right16 + half, down6);
        path.lineTo(right16, down6 - quarter);
        path.lineTo(right15 - half, down7 - half);
        path.lineTo(right15 + quarter, down5);
        path.lineTo(right15 - third, down5);
        path.lineTo(right14, down6);
        float innerY = down7 - third;
        path.lineTo(right13, innerY);
        path.lineTo(flowerX + TOON_OUTLINE_THICKNESS * 12, innerY);
        path.lineTo(right11, down6);
        path.lineTo(flowerX + TOON_OUTLINE_THICKNESS * 10 - quarter, down4);
        path.lineTo(right9 - quarter, down2);
        path.lineTo(right8 - quarter, originY);
        float aboveOrigin = originY - half;
        path.lineTo(right7, aboveOrigin);
        path.lineTo(right5, up1);
        path.lineTo(right5, up1);
        float topY = up1 - half;
        path.lineTo(right6, topY);
        path.lineTo(right6, topY);
        float topLeftX = right5 - half;
        path.lineTo(topLeftX, topY);
        path.lineTo(topLeftX, topY);
        float upperY = flowerY - TOON_OUTLINE_THICKNESS * 3 + half;
        path.lineTo(right6, upperY);
        path.lineTo(right5, upperY);
        path.lineTo(right4, flowerY - TOON_OUTLINE_THICKNESS * 2);
        path.lineTo(right2, up1 - quarter);
        path.lineTo(right1, aboveOrigin - quarter);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Detail strokes
        path = new Path();
        path.moveTo(right1, down2);
        path.lineTo(right2 - half, down3);
        float midY = down3 + half;
        path.lineTo(right2, midY);
        path.lineTo(right3, midY);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(right1 + quarter, down2 + half);
        float midX = originX + half;
        path.lineTo(midX + quarter, midY);
        path.lineTo(originX, down4);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(right1 + half, down3 + quarter);
        path.lineTo(midX + half, down4 + quarter);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(right2 + third, down3 + third);
        path.lineTo(right2, down4 + third);
        canvas.drawPath(path, paint);

        path = new Path();
        float curveX = right3 + half;
        path.moveTo(curveX, down7);
        path.lineTo(curveX, down8);
        path.lineTo(right4, down10);
        path.lineTo(right5, down11);
        float lowerY = down12 - half;
        path.lineTo(right6, lowerY);
        path.lineTo(right7, down12 - third);
        path.lineTo(right9, lowerY);
        canvas.drawPath(path, paint);

        path = new Path();
        float lineY = down10 + half;
        path.moveTo(right7, lineY);
        path.lineTo(right8, lineY);
        path.lineTo(right8 + half, down10 + quarter);
        canvas.drawPath(path, paint);

        path = new Path();
        path.moveTo(right8, down9 + half);
        path.lineTo(right9, down9 + third);
        canvas.drawPath(path, paint);
    }

    /**
     * Builds the card: initialize supplies the bitmap that is returned, the layout fields are set,
     * each text block is added, and exportPdf runs last. columnGap is threaded through the addText
     * calls: each call's result becomes the value passed to the next, sometimes with spacing
     * added, so inserting, removing or reordering a block shifts every block after it. data.data
     * must be an InvitationData or null; any other type throws ClassCastException at the cast.
     */
    public final Bitmap renderEngagement(Context context, Activity activity, boolean isPdf, boolean isForSharing, RenderRequest data) {
        Bitmap bitmap = this.initialize(context, isPdf, isForSharing);

        invitation = (InvitationData) data.data;

        // This unit also sizes all of preparePage's artwork and its helpers, so changing it moves
        // both the text and the drawings.
        defaultMaxLines = 14;
        topMargin = 42;
        bottomMargin = 28;
        rowGap = 42;
        // leftMargin 511 and rowGap 42 satisfy 42 + 511 + 42 = 595, the same pairing that is
        // recomputed below for the date and contact lines.
        leftMargin = 511;
        rightMargin = 0;

        textSize = 17;

        // The path is relative to the app's assets; createFromAsset throws if the font file is
        // missing.
        font = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        // The title uses Typeface.DEFAULT, and the venue and contact lines use the default normal
        // face, rather than this bold face.
        font = Typeface.create(font, Typeface.BOLD);

        // Starting value 14 × 19 = 266; without invitation data it is never passed to addText.
        columnGap = defaultMaxLines * 19;
        if (invitation != null) {
            columnGap = addText(rowGap, columnGap, leftMargin,
                    "CELEBRATE LOVE AND LIFE WITH US",
                    Color.BLACK, Paint.Align.CENTER,
                    textSize, Typeface.DEFAULT, false, 1);
            // Adds 28 of space after the title.
            columnGap = columnGap + defaultMaxLines * 2;

            // invitationFrom must not be null here. Only an exact, case-sensitive "Bride" puts the
            // bride's name first; any other value, including "bride", takes the groom-first
            // branch.
            if (invitation.invitationFrom.equals("Bride")) {
                // The "&" belongs to the first name. It is drawn only when that name is present,
                // and only if the second name is present too. Null and empty names are
                // skipped.
                if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    // toUpperCase() follows the device's default locale, so the uppercased name
                    // can differ between locales.
                    columnGap = addText(rowGap, columnGap, leftMargin, invitation.getBrideName().toUpperCase(),
                            Color.BLACK, Paint.Align.CENTER, textSize + 50, font, false, 1);

                    if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                        columnGap = addText(rowGap, columnGap, leftMargin, "&",
                                Color.BLACK, Paint.Align.CENTER, textSize + 45, font, false, 1);
                    }
                }

                if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                    // Only the groom's name passes true for this boolean; every other addText call
                    // passes false, so the flag follows the groom's name whichever order the names
                    // take.
                    columnGap = addText(rowGap, columnGap, leftMargin, invitation.getGroomName().toUpperCase(),
                            Color.BLACK, Paint.Align.CENTER, textSize + 50, font, true, 1);
                }
            } else {
                // The groom-first order repeats the bride-first logic with the names swapped.
                if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, leftMargin, invitation.getGroomName().toUpperCase(),
                            Color.BLACK, Paint.Align.CENTER, textSize + 50, font, true, 1);

                    if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                        columnGap = addText(rowGap, columnGap, leftMargin, "&",
                                Color.BLACK, Paint.Align.CENTER, textSize + 45, font, false, 1);
                    }
                }

                if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, leftMargin, invitation.getBrideName().toUpperCase(),
                            Color.BLACK, Paint.Align.CENTER, textSize + 50, font, false, 1);
                }
            }

            // The closing line is size 22 in an italic style derived from font, followed by 14 of
            // space.
            columnGap = addText(rowGap, columnGap, leftMargin,
                    "See you at our engagement party!",
                    Color.BLACK, Paint.Align.CENTER, textSize + 5,
                    Typeface.create(font, Typeface.ITALIC), false, 1) + defaultMaxLines;

            // Integer arithmetic: 511 × 9 / 10 = 459, and (595 − 459) / 2 = 68, so 68 + 459 + 68 =
            // 595 again; the date gets this narrower value in place of leftMargin.
            rightMargin = leftMargin * 9 / 10;
            rowGap = (595 - rightMargin) / 2;
            // Parts are joined as "<month> <day>, <year> | <time>", each only when non-empty.
            // Without a month the text begins with a space. With no parts at all, an empty string
            // is still passed to addText.
            String date = "";
            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                date += invitation.getMonth();
            }
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                date += " " + invitation.getDay();
            }
            if (invitation.getYear() != null && !invitation.getYear().equalsIgnoreCase("")) {
                date += ", " + invitation.getYear();
            }
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                date += " | " + invitation.getTime();
            }
            // Uppercasing applies to the joined string, so a time such as "7 pm" becomes "7 PM".
            // This call passes 100 as the last argument, where the other calls pass 1 to 3.
            columnGap = addText(rowGap, columnGap, rightMargin, date.toUpperCase(),
                    Color.BLACK, Paint.Align.CENTER,
                    textSize + 5, font, false, 100) + defaultMaxLines;

            // Restores the 511 and 42 pair used before the date, for the venue and contact lines.
            rightMargin = leftMargin;
            rowGap = (595 - rightMargin) / 2;
            // The venue is skipped when null or empty; when present it is followed by 7
            // (defaultMaxLines / 2) of space.
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, rightMargin, invitation.getVenue().toUpperCase(),
                        Color.BLACK, Paint.Align.CENTER, textSize,
                        Typeface.defaultFromStyle(Typeface.NORMAL), false, 3) + defaultMaxLines / 2;
            }
            // The RSVP label is inside the contact check, so it appears only together with a
            // number. The number itself is not uppercased and, as the last block, gets no trailing
            // space.
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, rightMargin, "RSVP TO THE COUPLE @",
                        Color.BLACK, Paint.Align.CENTER, textSize,
                        Typeface.defaultFromStyle(Typeface.NORMAL), false, 1) + defaultMaxLines / 2;

                columnGap = addText(rowGap, columnGap, rightMargin, invitation.getContactNumber(),
                        Color.BLACK, Paint.Align.CENTER, textSize,
                        Typeface.defaultFromStyle(Typeface.NORMAL), false, 2);
            }
        }
        // Runs whether or not invitation data was present; with null data none of the text above
        // has been added.
        exportPdf("Engagement");
        return bitmap;
    }

    /**
     * Paints page 1's artwork; any other page number draws nothing here. The order is the frame,
     * corner strokes, two rotated flourishes, four hearts, the light-blue figure and then the
     * blossom, and each step sets or resets the paint it relies on because the previous step
     * changed it.
     */
    @Override
    public final void preparePage(int pageNumber) {
        if (pageNumber == 1) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Width 2 applies to both frame strokes; it drops to 1 for the corner strokes.
            paint.setStrokeWidth(2);
            // Outer box
            Path path = new Path();
            path.reset();
            // The first frame stroke is an open polyline; with defaultMaxLines 14 it visits (28,
            // 785), (−42, 14), (567, −14), (623, 771) and (255.5, 785), so several points lie left
            // of 0, right of 595 or above 0.
            path.moveTo(2 * defaultMaxLines, 841 - 4 * defaultMaxLines);
            path.lineTo(-3 * defaultMaxLines, defaultMaxLines);
            path.lineTo(595 - 2 * defaultMaxLines, -defaultMaxLines);
            path.lineTo(2 * defaultMaxLines + 595, 841 - 5 * defaultMaxLines);
            path.lineTo(297.5f - 3 * defaultMaxLines, 841 - 4 * defaultMaxLines);
            canvas.drawPath(path, paint);
            path.reset();
            // The second frame stroke is closed: from (28, 7) to (609, 21), through the helper's
            // point, then to (−7, 771) and back to the start.
            path.moveTo(2 * defaultMaxLines, defaultMaxLines / 2f);
            path.lineTo(defaultMaxLines + 595, defaultMaxLines * 3 / 2f);
            app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 9, 2f, 841, path, (595 - defaultMaxLines * 3 / 2f));
            path.lineTo(-defaultMaxLines / 2f, 841 - 5 * defaultMaxLines);
            path.close();
            canvas.drawPath(path, paint);
            // The remaining corner strokes are 1 wide; the style stays STROKE.
            paint.setStrokeWidth(1);
            paint.setColor(Color.BLACK);

            path.reset();
            // These segments use the same coordinates and helper calls as drawRotatedFlourish with
            // centre (0, 0) and no rotation, except that one segment starts with a direct moveTo
            // instead of moveToQuotient, so an edit to one group may need a matching edit to the
            // other.
            path.moveTo(0, defaultMaxLines * 14);
            path.lineTo(defaultMaxLines * 7, defaultMaxLines * 3);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines, 2f, defaultMaxLines * 12, path, defaultMaxLines);
            path.lineTo(defaultMaxLines * 4, defaultMaxLines * 11);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines * 3, 4f, defaultMaxLines * 11, path, defaultMaxLines * 5 / 2f);
            path.lineTo(defaultMaxLines * 9 / 2f, defaultMaxLines * 12);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 2f, defaultMaxLines * 9, path, defaultMaxLines * 7 / 2f);
            path.lineTo(defaultMaxLines * 7 / 2f, defaultMaxLines * 4);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines * 7 / 2f, defaultMaxLines * 6);
            path.lineTo(defaultMaxLines * 9 / 2f, defaultMaxLines * 4);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 4f, defaultMaxLines * 8, path, defaultMaxLines * 4);
            app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, defaultMaxLines * 8, path, defaultMaxLines * 7);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 4f, defaultMaxLines * 8, path, defaultMaxLines * 11 / 2f);
            app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, defaultMaxLines * 8, path, defaultMaxLines * 7);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 4f, defaultMaxLines * 8, path, defaultMaxLines * 5);
            path.lineTo(defaultMaxLines * 8, defaultMaxLines * 6);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 10f, defaultMaxLines * 6 - defaultMaxLines / 2f, path, defaultMaxLines * 11 / 2f);
            path.lineTo(defaultMaxLines * 11 / 2f, defaultMaxLines * 2);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines * 11 / 2f, defaultMaxLines * 7 / 2f);
            path.lineTo(defaultMaxLines * 4, defaultMaxLines * 2);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines * 13 / 2f - defaultMaxLines / 7f, defaultMaxLines * 4);
            app.geometry.DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, defaultMaxLines * 4, path, defaultMaxLines * 8);
            canvas.drawPath(path, paint);

            path.reset();
            // A second group of strokes sits near the top, with x values from 30 to 40.5 units of
            // defaultMaxLines (420 to 567 at 14).
            app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines, 5f, defaultMaxLines, path, defaultMaxLines * 30);
            path.lineTo(defaultMaxLines * 38, defaultMaxLines * 8);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToDifference(defaultMaxLines, 8f, defaultMaxLines * 3, path, defaultMaxLines * 32);
            path.lineTo(defaultMaxLines * 34, defaultMaxLines * 19 / 2f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines * 33 - defaultMaxLines / 3f, defaultMaxLines * 7 / 2f);
            path.lineTo(defaultMaxLines * 38, defaultMaxLines * 4);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines, 3f, defaultMaxLines * 4, path, defaultMaxLines * 7 / 10f + defaultMaxLines * 33);
            path.lineTo(defaultMaxLines * 36.3f, defaultMaxLines * 9);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines / 6f + defaultMaxLines * 35, defaultMaxLines * 7);
            path.lineTo(defaultMaxLines * 35f, defaultMaxLines * 9);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines * 35 - defaultMaxLines / 3f - defaultMaxLines / 5f, defaultMaxLines * 5);
            path.lineTo(defaultMaxLines * 37, defaultMaxLines * 5.2f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines * 37 - defaultMaxLines / 5f, defaultMaxLines * 7);
            path.lineTo(defaultMaxLines * 39, defaultMaxLines * 6.8f);
            canvas.drawPath(path, paint);

            path.reset();
            app.invitation3.InvitationUtils.moveToQuotient(defaultMaxLines, 2f, defaultMaxLines * 7, path, defaultMaxLines / 6f + (defaultMaxLines / 4f + defaultMaxLines * 37));
            path.lineTo(defaultMaxLines / 2f + defaultMaxLines * 38, defaultMaxLines * 10);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(defaultMaxLines / 10f + defaultMaxLines * 38, defaultMaxLines * 9);
            path.lineTo(defaultMaxLines / 2f + defaultMaxLines * 40, defaultMaxLines * 9.3f);
            canvas.drawPath(path, paint);

            // One flourish at (−11, 740) turned −80° and one at (476, 588) turned 10°; these
            // anchors are fixed and do not scale with defaultMaxLines.
            drawRotatedFlourish(-11, 740, -80);
            drawRotatedFlourish(476, 588, 10);

            CornerPathEffect pathEffect = new CornerPathEffect(defaultMaxLines * 10);
            paint.setPathEffect(pathEffect);
            // Hearts are placed relative to (297, 280), and integer division gives sizes of 14 / 3
            // = 4 and 14 / 2 = 7. The first heart is at (311, 126) with size 4 and the last at
            // (297, 70) with size 7; since drawHeart's position is the left lobe's centre, each
            // heart extends 3 × size to its right.
            drawHeart(297 + defaultMaxLines, 280 - defaultMaxLines * 11, defaultMaxLines / 3, canvas, paint, "#808080");
            drawHeart(297 - defaultMaxLines, 280 - defaultMaxLines * 12, defaultMaxLines / 2, canvas, paint, "#FF00FF");
            drawHeart(297 - defaultMaxLines / 2, 280 - defaultMaxLines * 14, defaultMaxLines / 3, canvas, paint, "#7bceec");
            drawHeart(297, 280 - defaultMaxLines * 15, defaultMaxLines / 2, canvas, paint, "#fe95bf");

            // Light-blue figure
            int figureX = 297 - defaultMaxLines * 4;
            // With defaultMaxLines 14 the anchor is (241, 140) and unit is 5, the same grid
            // drawBlossom uses; the figure spans x 176 to 291 and y about 134 to 223.
            int figureY = 280 - defaultMaxLines * 10;
            int unit = defaultMaxLines * 40 / 100;
            float unitSize = unit;
            float third = unitSize / 3f;
            // Setting the width, colour, style and path effect here replaces what the last
            // drawHeart call left on paint.
            paint.setStrokeWidth(third);
            paint.setColor(Color.parseColor("#b8e5fa"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setPathEffect(new CornerPathEffect(0f));

            float half = unitSize / 2f;
            float quarter = unitSize / 4f;
            float sixth = unitSize / 6f;
            float originX = figureX;
            float originY = figureY;
            float right1 = figureX + unit;
            float right2 = figureX + unit * 2;
            float right3 = figureX + unit * 3;
            float right4 = figureX + unit * 4;
            float right5 = figureX + unit * 5;
            float right6 = figureX + unit * 6;
            float right7 = figureX + unit * 7;
            float right8 = figureX + unit * 8;
            float right9 = figureX + unit * 9;
            float left1 = figureX - unit;
            float left2 = figureX - unit * 2;
            float left3 = figureX - unit * 3;
            float left4 = figureX - unit * 4;
            float left5 = figureX - unit * 5;
            float left6 = figureX - unit * 6;
            float left8 = figureX - unit * 8;
            float left9 = figureX - unit * 9;
            float left10 = figureX - unit * 10;
            float left11 = figureX - unit * 11;
            float left12 = figureX - unit * 12;
            float left13 = figureX - unit * 13;
            float up1 = figureY - unit;
            float down1 = figureY + unit;
            float down2 = figureY + unit * 2;
            float down3 = figureY + unit * 3;
            float down4 = figureY + unit * 4;
            float down5 = figureY + unit * 5;
            float down6 = figureY + unit * 6;
            float down8 = figureY + unit * 8;
            float down9 = figureY + unit * 9;
            float down10 = figureY + unit * 10;
            float down11 = figureY + unit * 11;
            float down12 = figureY + unit * 12;
            float down13 = figureY + unit * 13;
            float down14 = figureY + unit * 14;
            float down15 = figureY + unit * 15;
            float down16 = figureY + unit * 16;

            // The first, open piece is drawn pink with FILL_AND_STROKE and then black with STROKE,
            // as in drawBlossom.
            this.path = new Path();
            float tipX = right8 + half;
            this.path.moveTo(tipX, down5);
            this.path.lineTo(right9 + half, down4);
            this.path.lineTo(figureX + unit * 10, down3);
            this.path.lineTo(right9, down3 + third);
            float tipY = down3 + half;
            this.path.lineTo(right9 - third, tipY);
            this.path.lineTo(right9, down2);
            this.path.lineTo(right8 - third, down2 + third);
            canvas.drawPath(this.path, paint);
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, paint);

            paint.setColor(Color.parseColor("#b8e5fa"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The main outline rounds its corners with radius defaultMaxLines, as the blossom
            // outline does.
            paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
            this.path = new Path();
            this.path.moveTo(originX, originY);
            this.path.lineTo(right1, up1 + quarter);
            this.path.lineTo(right2, up1);
            this.path.lineTo(right3, up1 - sixth);
            this.path.lineTo(right4, up1);
            this.path.lineTo(right5, up1 + sixth);
            this.path.lineTo(right6 + third, originY);
            this.path.lineTo(right7, down1);
            this.path.lineTo(right8, down3);
            // The outline passes through (tipX, down5), where the small piece drawn first begins,
            // so the two shapes meet there.
            this.path.lineTo(tipX, down5);
            this.path.lineTo(tipX, figureY + unit * 7);
            this.path.lineTo(right8 + third, down9);
            this.path.lineTo(right8, down11);
            this.path.lineTo(right8 - half - quarter, down13);
            float innerRight = right7 - third;
            this.path.lineTo(innerRight, down14 - third);
            this.path.lineTo(figureX + unit * 7 - unit, down15 - third);
            this.path.lineTo(right5, down16 - half);
            this.path.lineTo(right4, down16);
            float bottomY = down16 + half;
            this.path.lineTo(right2, bottomY);
            this.path.lineTo(originX, bottomY + sixth);
            this.path.lineTo(left2, bottomY);
            this.path.lineTo(left4, down16);
            this.path.lineTo(left6, down15);
            this.path.lineTo(left8, down14 - half);
            this.path.lineTo(left9 - sixth, down12);
            this.path.lineTo(left10 - third, down10);
            this.path.lineTo(left11, down8);
            float outerLeft = left11 - third;
            this.path.lineTo(outerLeft, down6);
            this.path.lineTo(outerLeft, down6);
            this.path.lineTo(left13, down5);
            this.path.lineTo(left13, down4);
            this.path.lineTo(left12, down4);
            float notchLeft = left11 - half;
            this.path.lineTo(notchLeft, down5);
            this.path.lineTo(notchLeft, down5);
            this.path.lineTo(originX - 12f * unitSize, down4);
            this.path.lineTo(originX - 13f * unitSize + third, down2 + half);
            this.path.lineTo(left12, down2);
            this.path.lineTo(outerLeft, down2);
            this.path.lineTo(left11, down3);
            float notchRight = left11 + third;
            this.path.lineTo(notchRight, down4);
            this.path.lineTo(notchRight, down4);
            this.path.lineTo(notchRight, down2);
            this.path.lineTo(left10, down1);
            this.path.lineTo(left9, down1);
            this.path.lineTo(left9 + third, down2);
            this.path.lineTo(left9, down3);
            float innerLeft = left10 + third;
            this.path.lineTo(innerLeft, down4);
            this.path.lineTo(innerLeft, down4);
            this.path.lineTo(left9, down5);
            this.path.lineTo(left8, down6);
            float lowerY = down6 + half;
            this.path.lineTo(figureX - unit * 7, lowerY);
            this.path.lineTo(left6, lowerY);
            this.path.lineTo(left5, down6 + quarter);
            this.path.lineTo(left4, down6 - half);
            this.path.lineTo(left3 + quarter, down4);
            this.path.lineTo(left2 + quarter, down2);
            this.path.lineTo(left1, down1);
            this.path.lineTo(left1 + half, down1 - half);
            this.path.close();
            canvas.drawPath(this.path, paint);
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, paint);

            // Detail strokes of the figure
            paint.setColor(Color.parseColor("#000000"));
            paint.setStyle(Paint.Style.STROKE);
            this.path = new Path();
            this.path.moveTo(right6, tipY);
            this.path.lineTo(right5 + half, down5 - half);
            float detailY = down5 - quarter;
            this.path.lineTo(right5, detailY);
            this.path.lineTo(right4, down5);
            this.path.lineTo(right3, down5);
            this.path.lineTo(right2, down4);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            this.path.moveTo(right4, down5);
            this.path.lineTo(right4, down6);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            this.path.moveTo(right5, detailY);
            this.path.lineTo(right6 - half, down6 - third);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            float midY = down4 + half;
            this.path.moveTo(right6 - third, midY);
            this.path.lineTo(innerRight, down5);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            this.path.moveTo(right5, down4);
            this.path.lineTo(right4, midY);
            this.path.lineTo(right3 + third, down4);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            this.path.moveTo(right5 - half, down8);
            this.path.lineTo(right4 + quarter, down9);
            this.path.lineTo(right4 - half, down11);
            float curveY = down12 + quarter;
            this.path.lineTo(right2, curveY);
            this.path.lineTo(right1, down13 - third);
            this.path.lineTo(left1, down13);
            this.path.lineTo(left2, down13);
            this.path.lineTo(left4, curveY);
            this.path.lineTo(left5 - quarter, down11);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            this.path.moveTo(left5, down10);
            this.path.lineTo(left4, down11);
            this.path.lineTo(left3, down11 + third);
            canvas.drawPath(this.path, paint);

            this.path = new Path();
            this.path.moveTo(left4, down10);
            this.path.lineTo(left3, down11 - half);
            canvas.drawPath(this.path, paint);

            // Clears the figure's black STROKE and corner effect before the blossom, which then
            // sets its own width, colour, style and effect.
            paint.reset();
            // The blossom is anchored at (311, 154); on its 5-unit grid it reaches about x 296 to
            // 393.5 and y 141.5 to 224.
            drawBlossom(297 + defaultMaxLines, 280 - defaultMaxLines * 9);

            // Leaves paint at its defaults after page 1's artwork, instead of the blossom's black
            // STROKE and corner effect.
            paint.reset();
        }
    }
}
