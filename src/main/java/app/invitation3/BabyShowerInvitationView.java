/*
 * Draws a one-page baby shower card on the canvas and paint it shares with PdfCardDrawer.
 * preparePage paints the background artwork for page 1. createInvitationBitmap sets the size unit
 * and the layout fields, then lays out text from the request's data and exports. Every shape and
 * gap scales with defaultMaxLines, which createInvitationBitmap sets to 14, so the examples below
 * use that unit. Text layout threads a running value through addText: each call's return becomes
 * the second argument of the next, so blocks stack in drawing order and skipped fields close the
 * gap. Horizontal positions center on 297, half of 595 rounded down.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

// Renders a baby shower invitation with arched frames, clouds, and scalloped details.
public final class BabyShowerInvitationView extends PdfCardDrawer {

    /**
     * Replaced on each createInvitationBitmap call by the cast of the model's data; when that is
     * null no text is drawn.
     */
    public RenderRequest invitation;
    /**
     * Loaded from assets on each createInvitationBitmap call and used for the headings, the name
     * and the date row.
     */
    public Typeface scriptTypeface;
    /**
     * Used only for the venue and contact lines.
     */
    public Typeface bodyTypeface;
    /**
     * Base for the seventh addText argument and the fifth measureTextWidth argument; each text
     * call adds its own increment to it.
     */
    public int textOffset;

    @Override
    public final void preparePage(int pageNumber) {
        // Only page 1 gets artwork; any other page number leaves the page untouched.
        if (pageNumber == 1) {
            // Precompute the outer arch bounds shared by the background strokes.
            int archWidth = defaultMaxLines;
            // With a unit of 14, outerGap is 112, so the outer arc's oval spans x 185..409 and y
            // 98..322.
            int outerGap = 8 * archWidth;
            int centerX = 297;
            int baseY = 210;

            // Fills the whole page first so every later shape paints over the background.
            canvas.drawColor(Color.parseColor("#f8f4e9"));

            paint.setColor(Color.parseColor("#094e4c"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(archWidth);
            // One RectF serves all three arcs, with set called before each drawArc.
            RectF oval = new RectF();
            oval.set(
                    centerX - outerGap,
                    baseY - outerGap,
                    centerX + outerGap,
                    baseY + outerGap);
            // Start angle 180 with sweep 180 draws the upper half of the circle, because Android
            // measures angles clockwise from the positive x axis; useCenter false leaves an open
            // stroke with no lines to the center.
            canvas.drawArc(oval, 180, 180, false, paint);

            paint.setColor(Color.parseColor("#d9a063"));
            // 13*14/2 = 91 in integer math, so the arcs have radii 112, 91 and 70 around (297,
            // 210); each is stroked 14 wide, leaving 7 between neighbouring strokes.
            int midGap = 13 * archWidth / 2;
            oval.set(centerX - midGap, baseY - midGap, centerX + midGap, baseY + midGap);
            canvas.drawArc(oval, 180, 180, false, paint);

            paint.setColor(Color.parseColor("#09aaa2"));
            int innerGap = 5 * archWidth;
            oval.set(centerX - innerGap, baseY - innerGap, centerX + innerGap, baseY + innerGap);
            canvas.drawArc(oval, 180, 180, false, paint);

            // draw cloud
            int cloudColor = Color.parseColor("#f9bebe");
            // These two clouds sit at x 206 and 388, the ends of the middle arc on its baseline.
            drawCloud(centerX - 13 * defaultMaxLines / 2, 210, cloudColor);
            drawCloud(centerX + 13 * defaultMaxLines / 2, 210, cloudColor);

            cloudColor = Color.parseColor("#fcd9dd");
            // The top pair is centered on the page edges at x 0 and 595, so half of each cloud
            // falls off the page; y is 210 - 112 = 98.
            drawCloud(0, 210 - 8 * defaultMaxLines, cloudColor);
            drawCloud(595, 210 - 8 * defaultMaxLines, cloudColor);
            // The bottom clouds sit at x 241 and 353 on y 773; the third, at x 297 and y 782, is
            // drawn last so it overlaps both.
            drawCloud(297 - 4 * defaultMaxLines, 773, cloudColor);
            drawCloud(297 + 4 * defaultMaxLines, 773, cloudColor);
            drawCloud(centerX, 782, Color.parseColor("#f9bebe"));

            // Draw the scalloped ornaments at both ends of the middle arc.
            paint.setColor(Color.parseColor("#794746"));
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.STROKE);
            DrawingHelper.applyCornerPathEffect(50, paint);

            // Equal to midGap (91), so each scallop centers on an end of the middle arc: x 206 on
            // the left, 388 on the right.
            int semiRadius = 13 * defaultMaxLines / 2;

            // left part
            path.reset();
            int leftCenterPoint = centerX - semiRadius;
            // The path starts half a unit left of the center (199) and the final lineTo ends half
            // a unit right (213), giving a 14-wide ornament on y 210.
            float leftStartX = leftCenterPoint - defaultMaxLines / 2f;
            float startY = baseY;
            path.moveTo(leftStartX, startY);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 3f, startY, path, leftCenterPoint);
            path.lineTo(leftCenterPoint + defaultMaxLines / 2f, startY);
            canvas.drawPath(path, paint);

            // right part: mirror of left.
            path.reset();
            int rightCenterPoint = centerX + semiRadius;
            float rightStartX = rightCenterPoint - defaultMaxLines / 2f;
            float rightY = baseY;
            path.moveTo(rightStartX, rightY);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 3f, rightY, path, rightCenterPoint);
            path.lineTo(rightCenterPoint + defaultMaxLines / 2f, rightY);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);

            // draw small circles at the arm scallops (points colored #794746)
            paint.setColor(Color.parseColor("#794746"));
            // Radius 1.4; the four small dots sit 9.8 either side of each scallop center and 14/3
            // above the baseline, at about y 205.33.
            final float dotR = defaultMaxLines / 10f;
            canvas.drawCircle(leftCenterPoint - 7 * defaultMaxLines / 10f, rightY - defaultMaxLines / 3f, dotR, paint);
            canvas.drawCircle(leftCenterPoint + 7 * defaultMaxLines / 10f, rightY - defaultMaxLines / 3f, dotR, paint);
            canvas.drawCircle(rightCenterPoint - 7 * defaultMaxLines / 10f, rightY - defaultMaxLines / 3f, dotR, paint);
            canvas.drawCircle(rightCenterPoint + 7 * defaultMaxLines / 10f, rightY - defaultMaxLines / 3f, dotR, paint);

            // lower dots (#d39495) below the small dots
            paint.setColor(Color.parseColor("#d39495"));
            // Radius 5.6; these dots sit 21 either side of each center and 7 below the baseline,
            // at y 217.
            float dotBigR = 4 * defaultMaxLines / 10f;
            canvas.drawCircle(leftCenterPoint - 3 * defaultMaxLines / 2f, rightY + defaultMaxLines / 2f, dotBigR, paint);
            canvas.drawCircle(leftCenterPoint + 3 * defaultMaxLines / 2f, rightY + defaultMaxLines / 2f, dotBigR, paint);
            canvas.drawCircle(rightCenterPoint - 3 * defaultMaxLines / 2f, rightY + defaultMaxLines / 2f, dotBigR, paint);
            canvas.drawCircle(rightCenterPoint + 3 * defaultMaxLines / 2f, rightY + defaultMaxLines / 2f, dotBigR, paint);

            // sprinkle stars
            String starColor = "#e3b282";
            // The stars on this line and the fifteen after it are placed without a mirror; the
            // column that starts at 2 units by 35 units is repeated on the right further down. The
            // fourth argument ranges from 1 to 2 units, 14 to 28.
            addStar(2 * defaultMaxLines, 2 * defaultMaxLines, Color.parseColor(starColor), 2 * defaultMaxLines);
            addStar(7 * defaultMaxLines, 4 * defaultMaxLines, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(10 * defaultMaxLines, 3 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(15 * defaultMaxLines, 3f * defaultMaxLines / 2, Color.parseColor(starColor), 2 * defaultMaxLines);
            addStar(20 * defaultMaxLines, 2 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(25 * defaultMaxLines, 3f * defaultMaxLines / 2, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(29 * defaultMaxLines, defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(32 * defaultMaxLines, 3f * defaultMaxLines / 2, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(36 * defaultMaxLines, 3f * defaultMaxLines / 2, Color.parseColor(starColor), 12 * defaultMaxLines / 10f);
            addStar(40 * defaultMaxLines, 2 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(10 * defaultMaxLines, 8 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines * 2);
            addStar(7 * defaultMaxLines, 11 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(3 * defaultMaxLines, 13 * defaultMaxLines, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(36 * defaultMaxLines, 7 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(33 * defaultMaxLines, 12 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines * 2);
            addStar(37 * defaultMaxLines, 15 * defaultMaxLines, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(2 * defaultMaxLines, 35 * defaultMaxLines, Color.parseColor(starColor), 2 * defaultMaxLines);
            addStar(5 * defaultMaxLines, 32 * defaultMaxLines, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(4 * defaultMaxLines, 38 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(7 * defaultMaxLines, 40 * defaultMaxLines, Color.parseColor(starColor), 12 * defaultMaxLines / 10f);
            addStar(5f * defaultMaxLines / 2, 43 * defaultMaxLines, Color.parseColor(starColor), 17 * defaultMaxLines / 10f);
            addStar(5 * defaultMaxLines, 46 * defaultMaxLines, Color.parseColor(starColor), 19 * defaultMaxLines / 10f);
            addStar(7f * defaultMaxLines / 2, 48 * defaultMaxLines, Color.parseColor(starColor), 14 * defaultMaxLines / 10f);
            addStar(6 * defaultMaxLines, 51 * defaultMaxLines, Color.parseColor(starColor), 17 * defaultMaxLines / 10f);
            addStar(2 * defaultMaxLines, 53 * defaultMaxLines, Color.parseColor(starColor), 15 * defaultMaxLines / 10f);
            addStar(4 * defaultMaxLines, 57 * defaultMaxLines, Color.parseColor(starColor), 2 * defaultMaxLines);

            // Each call here repeats one of the ten left-column stars, with its first argument
            // replaced by 595 minus it.
            addStar(595 - 2 * defaultMaxLines, 35 * defaultMaxLines, Color.parseColor(starColor), 2 * defaultMaxLines);
            addStar(595 - 5 * defaultMaxLines, 32 * defaultMaxLines, Color.parseColor(starColor), 3f * defaultMaxLines / 2);
            addStar(595 - 4 * defaultMaxLines, 38 * defaultMaxLines, Color.parseColor(starColor), defaultMaxLines);
            addStar(595 - 7 * defaultMaxLines, 40 * defaultMaxLines, Color.parseColor(starColor), 12 * defaultMaxLines / 10f);
            addStar(595f - 5f * defaultMaxLines / 2, 43 * defaultMaxLines, Color.parseColor(starColor), 17 * defaultMaxLines / 10f);
            addStar(595 - 5 * defaultMaxLines, 46 * defaultMaxLines, Color.parseColor(starColor), 19 * defaultMaxLines / 10f);
            addStar(595f - 7f * defaultMaxLines / 2, 48 * defaultMaxLines, Color.parseColor(starColor), 14 * defaultMaxLines / 10f);
            addStar(595 - 6 * defaultMaxLines, 51 * defaultMaxLines, Color.parseColor(starColor), 17 * defaultMaxLines / 10f);
            addStar(595 - 2 * defaultMaxLines, 53 * defaultMaxLines, Color.parseColor(starColor), 15 * defaultMaxLines / 10f);
            addStar(595 - 4 * defaultMaxLines, 57 * defaultMaxLines, Color.parseColor(starColor), 2 * defaultMaxLines);

            // draw top left leaf
            int leafSize = 6 * defaultMaxLines/10;
            String mainColor = "#11ac9b";
            drawLeaf(5 * defaultMaxLines, 18 * defaultMaxLines, leafSize, Color.parseColor(mainColor));
            drawLeaf(2 * defaultMaxLines, 22 * defaultMaxLines, leafSize, Color.parseColor("#ebab6e"));
            drawLeaf(6 * defaultMaxLines, 21 * defaultMaxLines, leafSize, Color.parseColor("#064b46"));
            drawLeaf(9 * defaultMaxLines, 20 * defaultMaxLines, leafSize, Color.parseColor("#c88f95"));
            drawLeaf(4 * defaultMaxLines, 24 * defaultMaxLines, leafSize, Color.parseColor("#c88f95"));
            drawLeaf(8 * defaultMaxLines, 24 * defaultMaxLines, leafSize, Color.parseColor("#ebab6e"));
            drawLeaf(3 * defaultMaxLines, 27 * defaultMaxLines, leafSize, Color.parseColor(mainColor));

            // draw top right leaf
            drawLeaf(595 - 5 * defaultMaxLines, 18 * defaultMaxLines, leafSize, Color.parseColor(mainColor));
            drawLeaf(595 - 2 * defaultMaxLines, 22 * defaultMaxLines, leafSize, Color.parseColor("#ebab6e"));
            drawLeaf(595 - 6 * defaultMaxLines, 21 * defaultMaxLines, leafSize, Color.parseColor("#064b46"));
            drawLeaf(595 - 9 * defaultMaxLines, 20 * defaultMaxLines, leafSize, Color.parseColor("#c88f95"));
            drawLeaf(595 - 4 * defaultMaxLines, 24 * defaultMaxLines, leafSize, Color.parseColor("#c88f95"));
            drawLeaf(595 - 8 * defaultMaxLines, 24 * defaultMaxLines, leafSize, Color.parseColor("#ebab6e"));
            drawLeaf(595 - 3 * defaultMaxLines, 27 * defaultMaxLines, leafSize, Color.parseColor(mainColor));

            // reset properties
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    /**
     * Builds the outline in a fresh Path on each call. With leafSize 8 the explicit points run (x,
     * y), (x, y+2), (x+8, y+12), (x+4, y+20), (x, y+24), (x-4, y+20). DrawingHelper.drawTriangle
     * then gets the mirror of the third point, (x-8, y+12), and the second point again. The shared
     * paint is left filled, in this color and with the corner effect, for whatever draws next.
     */
    public final void drawLeaf(int leafX, int leafY, int leafSize, int color) {
        Path leafPath = new Path();
        leafPath.reset();
        leafPath.moveTo(leafX, leafY);
        leafPath.lineTo(leafX, leafY + leafSize / 4f);
        leafPath.lineTo(leafX + leafSize, leafY + 3 * leafSize / 2f);
        leafPath.lineTo(leafX + leafSize / 2f, leafY + 5 * leafSize / 2f);
        leafPath.lineTo(leafX, leafY + 3 * leafSize);
        leafPath.lineTo(leafX - leafSize / 2f, leafY + 5 * leafSize / 2f);
        DrawingHelper.drawTriangle(leafPath, leafX - leafSize, leafY + 3 * leafSize / 2f, leafX, leafY + leafSize / 4f);

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        DrawingHelper.applyCornerPathEffect(50, paint);
        canvas.drawPath(leafPath, paint);
    }

    /**
     * Draws five filled circles of radius 2 units (28) at offsets (-21,-14), (21,-14), (42,7),
     * (0,21) and (-42,7) from the given point, so a cloud reaches 70 either side of centerX. It
     * changes the shared paint's color, style and stroke width and does not restore them.
     */
    public final void drawCloud(int centerX, int centerY, int cloudColor) {
        paint.setColor(cloudColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        canvas.drawCircle(centerX - 3 * defaultMaxLines / 2f, centerY - defaultMaxLines, 2 * defaultMaxLines, paint);
        canvas.drawCircle(centerX + 3 * defaultMaxLines / 2f, centerY - defaultMaxLines, 2 * defaultMaxLines, paint);
        canvas.drawCircle(centerX + 3 * defaultMaxLines, centerY + defaultMaxLines / 2f, 2 * defaultMaxLines, paint);
        canvas.drawCircle(centerX, centerY + 3 * defaultMaxLines / 2f, 2 * defaultMaxLines, paint);
        canvas.drawCircle(centerX - 3 * defaultMaxLines, centerY + defaultMaxLines / 2f, 2 * defaultMaxLines, paint);
    }

    public final Bitmap createInvitationBitmap(Context context, Activity activity, boolean exportPdf, boolean setWallpaper,
                                         RenderRequest invitationModel) {
        // The bitmap returned at the end is this one from initialize, whatever is drawn afterward.
        Bitmap result = initialize(context, exportPdf, setWallpaper);
        // A data object that is not a RenderRequest throws ClassCastException here, and a null
        // invitationModel throws NullPointerException.
        invitation = (RenderRequest) invitationModel.data;
        // Must be set before the fields derived from it below; preparePage also reads it.
        defaultMaxLines = 14;
        topMargin = 3 * defaultMaxLines;
        bottomMargin = 4 * defaultMaxLines;
        rowGap = 3 * defaultMaxLines;
        columnGap = 10 * defaultMaxLines;
        // leftMargin serves as the width basis, and every text box width below is a fraction of
        // it.
        leftMargin = 511;
        contentWidth = leftMargin;
        // 14 + 14/4 = 14 + 3 = 17 with integer division.
        textOffset = defaultMaxLines + defaultMaxLines / 4;
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Wreath_Medium.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");

        if (invitation != null) {
            // 511*6/10 = 306 and x = 102 + 42 = 144, so the 306-wide box spans 144..450, centered
            // on 297.
            contentWidth = leftMargin * 6 / 10;
            addText(leftMargin * 2 / 10 + rowGap, 9 * defaultMaxLines / 2, contentWidth, "You're invited to a", Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 5, scriptTypeface, true, 100);

            contentWidth = leftMargin * 4 / 10;
            columnGap = 18 * defaultMaxLines;
            // Width 204 at x 153 + 42 = 195 spans 195..399, again centered; the second argument is
            // 18 units, 252.
            columnGap = addText(leftMargin * 3 / 10 + rowGap, 18 * defaultMaxLines, contentWidth, "Baby", Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 50, scriptTypeface, true, 100);
            // Pulls the next line up one unit so the two heading words sit close together.
            columnGap -= defaultMaxLines;
            columnGap = addText(leftMargin * 3 / 10 + rowGap, columnGap, contentWidth, "Shower", Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 50, scriptTypeface, true, 100);
            columnGap += 3 * defaultMaxLines / 2;
            contentWidth = leftMargin * 7 / 10;
            // 511*7/10 = 357 and (595 - 357)/2 = 119; from here rowGap holds the box's left x.
            rowGap = (595 - contentWidth) / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "in honor of", Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 5, scriptTypeface, true, 100);
            columnGap += defaultMaxLines;


            String honoreeName = (String) invitation.name;
            // The name block is skipped when the name is null or empty, so the date row moves up.
            if (honoreeName != null && !honoreeName.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, (String) invitation.name, Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 30, scriptTypeface, true, 100);
                columnGap += defaultMaxLines / 2;
            }


            contentWidth = leftMargin * 7 / 10;
            int width1 = 0;
            int width2 = 0;
            int width3 = 0;
            // measure widths of three segments
            String line1 = invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("") ? AppUtils.monthName(invitation.getMonth()) : "";
            String line2 = invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("") ? InvitationUtils.appendSecondLine(invitation, new StringBuilder("")) : "";
            // Each measurement's last argument is 357/2 = 178.
            width1 += measureTextWidth(line1, Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 5, scriptTypeface, contentWidth / 2);
            width2 += measureTextWidth(line2, Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 25, scriptTypeface, contentWidth / 2);
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                width3 += measureTextWidth(InvitationUtils.appendTime(invitation, new StringBuilder(" at ")), Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 5, scriptTypeface, contentWidth / 2);
            }

            // Centers the combined row on 297. For example, widths 60, 40 and 80 give 297 - 90 =
            // 207, so the month starts at 207, the day at 267 and the time at 307 plus one unit.
            rowGap = (int) (297 - (width1 + width2 + width3) / 2f);
            int x1 = rowGap;
            int y3 = columnGap;
            // The month is right-aligned in a box exactly its measured width, ending where the day
            // begins.
            columnGap = addText(x1, y3, width1, line1, Color.parseColor("#094e4c"), Paint.Align.RIGHT, textOffset + 5, scriptTypeface, true, 100);
            int x2 = rowGap + width1;
            // The day is drawn one unit higher, with a +25 offset instead of +5, in a box one unit
            // wider than measured.
            columnGap = addText(x2, y3 - defaultMaxLines, width2 + defaultMaxLines, line2, Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 25, scriptTypeface, true, 100);
            int x3 = rowGap + width1 + width2;
            // After this row, columnGap holds what the last executed addText returned: the time
            // line's if present, otherwise the day's.
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                columnGap = addText(x3 + defaultMaxLines, y3, width3 + defaultMaxLines, InvitationUtils.appendTime(invitation, new StringBuilder("at ")), Color.parseColor("#094e4c"), Paint.Align.LEFT, textOffset + 5, scriptTypeface, false, 100);
            }



            // One and a half units of space before the venue.
            columnGap += defaultMaxLines;
            // Together with the line above, this adds 14 + 7 = 21.
            columnGap += defaultMaxLines / 2;
            contentWidth = 7 * leftMargin / 10;
            // The same 357-wide box at x 119 as the name.
            rowGap = (595 - contentWidth) / 2;

            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue().toUpperCase(), Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 4, bodyTypeface, false, 4) + defaultMaxLines;
            }

            // 75*511/100 = 383 and (595 - 383)/2 = 106.
            contentWidth = 75 * leftMargin / 100;
            rowGap = (595 - contentWidth) / 2;

            // The heading and the number are drawn together or not at all, based only on the
            // contact number.
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "FOR GIFT REGISTRY AND TO RESPOND", Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 4, bodyTypeface, false, 100);
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getContactNumber(), Color.parseColor("#094e4c"), Paint.Align.CENTER, textOffset + 4, bodyTypeface, false, 22);
            }
        }

        // Runs whether or not the request data was present.
        exportPdf("Baby Shower");

        return result;
    }

}
