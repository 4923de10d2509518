/*
 * Builds an engagement "save the date" card as a PDF page and a returned Bitmap. preparePage(1)
 * paints the artwork onto the inherited canvas with the inherited paint: black bands across the
 * top and bottom, and clusters of black lines ending in dots of the #d30807 colour with white
 * highlights. Every coordinate is a multiple of defaultMaxLines inside a 595 by 841 area. render
 * sets defaultMaxLines to 10 after initialize, then stacks centred text lines down the page, using
 * columnGap as the running y. Two drops are drawn beside the "&". render finishes by calling
 * exportPdf.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;

/**
 * Card drawer whose artwork on page index 1 is scaled by defaultMaxLines and whose text is laid
 * out from an InvitationData. render reuses the inherited layout fields: rowGap is the text x,
 * contentWidth is the column width, and columnGap is the y cursor that each addText call moves
 * down.
 */
@SuppressWarnings("NullableProblems")
public final class BorderPage extends PdfCardDrawer {

    /**
     * Invitation data taken from the RenderRequest on each render call; when it is null, no text
     * is drawn.
     */
    public InvitationData listener;
    public int pageIndex;

    /**
     * Both faces are loaded from the app's assets again on every render call.
     */
    public Typeface regularFont, boldFont;

    /**
     * Draws only when pageIndex is 1; any other index leaves the page untouched. The style,
     * colour, stroke width and path effect it sets last stay on the shared paint after it returns.
     */
    @Override
    public final void preparePage(int pageIndex) {

        // Page 2
        if (pageIndex == 1) {

            // With defaultMaxLines at 10, the bands get corners rounded by 10 and the strokes by
            // 15. defaultMaxLines * 3 is computed as an int before the float division, so the
            // result is 30 / 2f = 15.
            CornerPathEffect cornerEffect50 = new CornerPathEffect(defaultMaxLines),
                    cornerEffect150 = new CornerPathEffect(defaultMaxLines * 3 / 2f);
            // Same colour value as `red` in render, so the dots match the names and the venue
            // text.
            int vioDark = Color.parseColor("#d30807");

            // One Path serves every shape; the reset() before each shape keeps earlier outlines
            // from being drawn again.
            Path path = new Path();

            // *********** Stripes ************


            paint.setColor(Color.BLACK);
            // The bands are filled shapes, and cornerEffect50 rounds their corners.
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(cornerEffect50);

            // 0
            path.reset();
            // Band 0 at size 10 runs (0,10) → (595,10) → (595,25) → (238,25) → (0,30), so the top
            // edge is straight and the lower edge slopes down toward the left. 595 * 2 / 5 is
            // integer math: 1190 / 5 = 238.
            path.moveTo(0, defaultMaxLines);
            path.lineTo(0, defaultMaxLines);
            path.lineTo(595, defaultMaxLines);
            path.lineTo(595, defaultMaxLines);
            path.lineTo(595, defaultMaxLines * 2.5f);
            path.lineTo(595, defaultMaxLines * 2.5f);
            path.lineTo(595 * 2 / 5, defaultMaxLines * 2.5f);
            path.lineTo(0, defaultMaxLines * 3);
            path.lineTo(0, defaultMaxLines * 3);
            path.close();

            canvas.drawPath(path, paint);

            // 1
            path.reset();
            // Band 1 at size 10 runs (0,60) → (357,55) → (595,55) → (595,70) → (297.5,75) →
            // (0,80), a band about 15 to 20 thick that tilts downward to the left. 595 * 3 / 5
            // truncates to 357.
            path.moveTo(0, defaultMaxLines * 6);
            path.lineTo(0, defaultMaxLines * 6);
            path.lineTo(595 * 3 / 5, defaultMaxLines * 5.5f);
            path.lineTo(595, defaultMaxLines * 5.5f);
            path.lineTo(595, defaultMaxLines * 5.5f);
            path.lineTo(595, defaultMaxLines * 7);
            path.lineTo(595, defaultMaxLines * 7);
            path.lineTo(595 / 2.0f, defaultMaxLines * 7.5f);
            path.lineTo(0, defaultMaxLines * 8);
            path.lineTo(0, defaultMaxLines * 8);
            path.close();

            canvas.drawPath(path, paint);

            // 2
            path.reset();
            // Band 2 is a wave 20 thick. Its top edge alternates between y 110 and 105, and its
            // bottom edge between 130 and 125, at x 0, 148.75, 297.5, 446.25 and 595.
            path.moveTo(0, defaultMaxLines * 11);
            path.lineTo(0, defaultMaxLines * 11);
            path.lineTo(595 / 4.0f, defaultMaxLines * 10.5f);
            path.lineTo(595 / 2.0f, defaultMaxLines * 11.0f);
            path.lineTo(595 * 3 / 4.0f, defaultMaxLines * 10.5f);
            path.lineTo(595, defaultMaxLines * 11.0f);
            path.lineTo(595, defaultMaxLines * 11.0f);
            path.lineTo(595, defaultMaxLines * 13.0f);
            path.lineTo(595, defaultMaxLines * 13.0f);
            path.lineTo(595 * 3 / 4.0f, defaultMaxLines * 12.5f);
            path.lineTo(595 / 2.0f, defaultMaxLines * 13.0f);
            path.lineTo(595 / 4.0f, defaultMaxLines * 12.5f);
            path.lineTo(0, defaultMaxLines * 13.0f);
            path.lineTo(0, defaultMaxLines * 13.0f);
            path.close();

            canvas.drawPath(path, paint);

            // 3
            path.reset();
            // Band 3 at size 10 bows its top edge up to y 155 at x 297.5, between corners at y
            // 160, and has a flat bottom at y 180.
            path.moveTo(0, defaultMaxLines * 16);
            path.lineTo(0, defaultMaxLines * 16);
            path.lineTo(595 / 2.0f, defaultMaxLines * 15.5f);
            path.lineTo(595, defaultMaxLines * 16.0f);
            path.lineTo(595, defaultMaxLines * 16.0f);
            path.lineTo(595, defaultMaxLines * 18.0f);
            path.lineTo(595, defaultMaxLines * 18.0f);
            path.lineTo(0, defaultMaxLines * 18.0f);
            path.lineTo(0, defaultMaxLines * 18.0f);
            path.close();

            canvas.drawPath(path, paint);

            // 4
            path.reset();
            // Band 4 sits at the foot of the page, from y 811 (841 - 30) down to 831 (841 - 10).
            // DrawingHelper.lineToComputedY supplies the y for each given x, using factor 2.5
            // along the top edge and 1.3 at the midpoint of the bottom edge.
            path.moveTo(0, 841 - defaultMaxLines * 3);
            path.lineTo(0, 841 - defaultMaxLines * 3);
            DrawingHelper.lineToComputedY(defaultMaxLines, 2.5f, 841f, path, 595 * 3 / 5f);
            DrawingHelper.lineToComputedY(defaultMaxLines, 2.5f, 841f, path, 595f);
            DrawingHelper.lineToComputedY(defaultMaxLines, 2.5f, 841f, path, 595f);
            path.lineTo(595, 841 - defaultMaxLines);
            path.lineTo(595, 841 - defaultMaxLines);
            DrawingHelper.lineToComputedY(defaultMaxLines, 1.3f, 841f, path, 595 / 2.0f);
            path.lineTo(0, 841 - defaultMaxLines);
            path.lineTo(0, 841 - defaultMaxLines);
            path.close();

            canvas.drawPath(path, paint);


            // ************ Stars ************

            paint.setPathEffect(cornerEffect150);
            // The cluster stems are open stroked polylines 2.5 wide at size 10, with corners
            // rounded by 15.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.BLACK);

            // Star 1
            path.reset();
            // Each polyline is a stem whose last point later gets a dot. Star 2 and Star 4 both
            // start at (20,30) and pass through (30,70), so they overlap along that stretch and
            // then branch.
            path.moveTo(defaultMaxLines, defaultMaxLines);
            path.lineTo(defaultMaxLines * 2, defaultMaxLines * 3);
            path.lineTo(defaultMaxLines * 4, defaultMaxLines * 4);

            canvas.drawPath(path, paint);

            // Star 2
            path.reset();
            path.moveTo(defaultMaxLines * 2, defaultMaxLines * 3);
            path.lineTo(defaultMaxLines * 3, defaultMaxLines * 7);
            path.lineTo(defaultMaxLines, defaultMaxLines * 9);

            canvas.drawPath(path, paint);

            // Star 3
            path.reset();
            path.moveTo(defaultMaxLines * 2.8f, defaultMaxLines * 7);
            path.lineTo(defaultMaxLines * 5, defaultMaxLines * 10);
            path.lineTo(defaultMaxLines * 7, defaultMaxLines * 10.4f);

            canvas.drawPath(path, paint);

            // Star 4
            path.reset();
            path.moveTo(defaultMaxLines * 2, defaultMaxLines * 3);
            path.lineTo(defaultMaxLines * 3, defaultMaxLines * 7);
            path.lineTo(defaultMaxLines * 4, defaultMaxLines * 11);
            path.lineTo(defaultMaxLines * 2.5f, defaultMaxLines * 13);
            path.lineTo(defaultMaxLines * 1.5f, defaultMaxLines * 15);

            canvas.drawPath(path, paint);

            // The dots are drawn after the stems so they cover the stem ends.
            paint.setStyle(Paint.Style.FILL);


            paint.setColor(vioDark);

            // At size 10 the left dots are centred on (40,40) r10, (10,90) r12, (70,104) r15 and
            // (15,150) r20, the end points of Stars 1 to 4.
            canvas.drawCircle(defaultMaxLines * 4, defaultMaxLines * 4, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines, defaultMaxLines * 9, defaultMaxLines * 1.2f, paint);
            canvas.drawCircle(defaultMaxLines * 7, defaultMaxLines * 10.4f, defaultMaxLines * 1.5f, paint);
            canvas.drawCircle(defaultMaxLines * 1.5f, defaultMaxLines * 15, defaultMaxLines * 2, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            // Each white highlight is a small offset circle inside its dot; for example, (45,35)
            // r2 sits up and right of the (40,40) dot.
            canvas.drawCircle(defaultMaxLines * 4 + defaultMaxLines / 2f, defaultMaxLines * 4 - defaultMaxLines / 2f, defaultMaxLines / 5f, paint);
            canvas.drawCircle(defaultMaxLines - defaultMaxLines / 2f, defaultMaxLines * 9 - defaultMaxLines / 3f, defaultMaxLines / 5f, paint);
            canvas.drawCircle(defaultMaxLines * 7 - defaultMaxLines / 2f, defaultMaxLines * 10.4f + defaultMaxLines / 3f, defaultMaxLines / 4f, paint);
            canvas.drawCircle(defaultMaxLines * 1.5f + defaultMaxLines / 3f, defaultMaxLines * 15 - defaultMaxLines / 4f, defaultMaxLines / 3f, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.BLACK);

            // Snitch 1
            path.reset();
            // The second cluster fans out from (80,10). Its stems end at (70,30) and (70,70), and
            // Snitch 3 branches from (90,50) to end at (120,120).
            path.moveTo(defaultMaxLines * 8, defaultMaxLines);
            path.lineTo(defaultMaxLines * 7.5f, defaultMaxLines * 2f);
            path.lineTo(defaultMaxLines * 7, defaultMaxLines * 3);

            canvas.drawPath(path, paint);

            // Snitch 2
            path.reset();
            path.moveTo(defaultMaxLines * 8, defaultMaxLines);
            path.lineTo(defaultMaxLines * 10, defaultMaxLines * 3);
            path.lineTo(defaultMaxLines * 9, defaultMaxLines * 5);
            path.lineTo(defaultMaxLines * 7, defaultMaxLines * 7);

            canvas.drawPath(path, paint);

            // Snitch 3
            path.reset();
            path.moveTo(defaultMaxLines * 9, defaultMaxLines * 5);
            path.lineTo(defaultMaxLines * 12, defaultMaxLines * 8);
            path.lineTo(defaultMaxLines * 12, defaultMaxLines * 12);

            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vioDark);

            // Dots at the three stem ends: (70,30) r10, (70,70) r8 and (120,120) r20.
            // defaultMaxLines * 8 / 10f is 80 / 10f = 8.
            canvas.drawCircle(defaultMaxLines * 7, defaultMaxLines * 3, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 7, defaultMaxLines * 7, defaultMaxLines * 8 / 10f, paint);
            canvas.drawCircle(defaultMaxLines * 12, defaultMaxLines * 12, defaultMaxLines * 2, paint);

            paint.setColor(Color.WHITE);

            canvas.drawCircle(defaultMaxLines * 7 + defaultMaxLines / 3f, defaultMaxLines * 3 + defaultMaxLines / 4f, defaultMaxLines / 5f, paint);
            canvas.drawCircle(defaultMaxLines * 7 + defaultMaxLines / 4f, defaultMaxLines * 7 - defaultMaxLines / 3f, defaultMaxLines / 6f, paint);
            canvas.drawCircle(defaultMaxLines * 12 - defaultMaxLines / 2f, defaultMaxLines * 12 + defaultMaxLines / 2f, defaultMaxLines / 3f, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.BLACK);

            // Snitch 1
            path.reset();
            // The third cluster is rooted at (140,20). Snitch 1 winds down to (150,160), Snitches
            // 2 and 3 branch from (186,120) to (230,150) and (200,60), and Snitch 4 goes left to
            // (120,40).
            path.moveTo(defaultMaxLines * 14, defaultMaxLines * 2);
            path.lineTo(defaultMaxLines * 16, defaultMaxLines * 7f);
            path.lineTo(defaultMaxLines * 18, defaultMaxLines * 7f);
            path.lineTo(defaultMaxLines * 19, defaultMaxLines * 12);
            path.lineTo(defaultMaxLines * 15, defaultMaxLines * 16);

            canvas.drawPath(path, paint);

            // Snitch 2
            path.reset();
            path.moveTo(defaultMaxLines * 18.6f, defaultMaxLines * 12);
            path.lineTo(defaultMaxLines * 21, defaultMaxLines * 14);
            path.lineTo(defaultMaxLines * 23, defaultMaxLines * 15);

            canvas.drawPath(path, paint);

            // Snitch 3
            path.reset();
            path.moveTo(defaultMaxLines * 18.6f, defaultMaxLines * 12);
            path.lineTo(defaultMaxLines * 22, defaultMaxLines * 9);
            path.lineTo(defaultMaxLines * 20, defaultMaxLines * 6);

            canvas.drawPath(path, paint);

            // Snitch 4
            path.reset();
            path.moveTo(defaultMaxLines * 14, defaultMaxLines * 2);
            path.lineTo(defaultMaxLines * 12, defaultMaxLines * 4);

            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vioDark);

            // Dots at those four ends, with radii 13, 8, 10 and 7 at size 10.
            canvas.drawCircle(defaultMaxLines * 15, defaultMaxLines * 16, defaultMaxLines * 1.3f, paint);
            canvas.drawCircle(defaultMaxLines * 23, defaultMaxLines * 15, defaultMaxLines * 8 / 10f, paint);
            canvas.drawCircle(defaultMaxLines * 20, defaultMaxLines * 6, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 12, defaultMaxLines * 4, defaultMaxLines * 7 / 10f, paint);

            paint.setColor(Color.WHITE);

            canvas.drawCircle(defaultMaxLines * 15 + defaultMaxLines / 4f, defaultMaxLines * 16, defaultMaxLines / 3f, paint);
            canvas.drawCircle(defaultMaxLines * 23 + defaultMaxLines / 2f, defaultMaxLines * 15 - defaultMaxLines / 5f, defaultMaxLines / 5f, paint);
            canvas.drawCircle(defaultMaxLines * 20 - defaultMaxLines / 3f, defaultMaxLines * 6 - defaultMaxLines / 3f, defaultMaxLines / 4f, paint);
            canvas.drawCircle(defaultMaxLines * 12 - defaultMaxLines / 5f, defaultMaxLines * 4 + defaultMaxLines / 5f, defaultMaxLines / 6f, paint);


            // RIGHT

            paint.setStyle(Paint.Style.STROKE);
            // The right-hand clusters repeat the left-hand stems with x replaced by 595 - x. Star
            // 1, for example, runs (585,10) → (575,30) → (555,40).
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.BLACK);

            // Star 1
            path.reset();
            path.moveTo(595 - defaultMaxLines, defaultMaxLines);
            path.lineTo(595 - defaultMaxLines * 2, defaultMaxLines * 3);
            path.lineTo(595 - defaultMaxLines * 4, defaultMaxLines * 4);

            canvas.drawPath(path, paint);

            // Star 2
            path.reset();
            path.moveTo(595 - defaultMaxLines * 2, defaultMaxLines * 3);
            path.lineTo(595 - defaultMaxLines * 3, defaultMaxLines * 7);
            path.lineTo(595 - defaultMaxLines, defaultMaxLines * 9);

            canvas.drawPath(path, paint);

            // Star 3
            path.reset();
            path.moveTo(595f - defaultMaxLines * 2.8f, defaultMaxLines * 7);
            path.lineTo(595 - defaultMaxLines * 5, defaultMaxLines * 10);
            path.lineTo(595 - defaultMaxLines * 7, defaultMaxLines * 10.4f);

            canvas.drawPath(path, paint);

            // Star 4
            path.reset();
            path.moveTo(595 - defaultMaxLines * 2, defaultMaxLines * 3);
            path.lineTo(595 - defaultMaxLines * 3, defaultMaxLines * 7);
            path.lineTo(595 - defaultMaxLines * 4, defaultMaxLines * 11);
            path.lineTo(595f - defaultMaxLines * 2.5f, defaultMaxLines * 13);
            path.lineTo(595f - defaultMaxLines * 1.5f, defaultMaxLines * 15);

            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vioDark);

            // Dot positions mirror the left cluster, but the radii differ. The dot at (555,40) is
            // r13, while its left twin is r10.
            canvas.drawCircle(595 - defaultMaxLines * 4, defaultMaxLines * 4, defaultMaxLines * 1.3f, paint);
            canvas.drawCircle(595 - defaultMaxLines, defaultMaxLines * 9, defaultMaxLines * 3 / 2f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 7, defaultMaxLines * 10.4f, defaultMaxLines * 2f, paint);
            canvas.drawCircle(595f - defaultMaxLines * 1.5f, defaultMaxLines * 15, defaultMaxLines * 1f, paint);

            paint.setColor(Color.WHITE);

            canvas.drawCircle(595 - defaultMaxLines * 4 - defaultMaxLines / 4f, defaultMaxLines * 4 + defaultMaxLines / 3f, defaultMaxLines / 4f, paint);
            canvas.drawCircle(595 - defaultMaxLines + defaultMaxLines / 3f, defaultMaxLines * 9 - defaultMaxLines / 4f, defaultMaxLines / 3f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 7 + defaultMaxLines / 4f, defaultMaxLines * 10.4f - defaultMaxLines / 5f, defaultMaxLines / 3f, paint);
            canvas.drawCircle(595f - defaultMaxLines * 1.5f - defaultMaxLines / 3f, defaultMaxLines * 15 + defaultMaxLines / 4f, defaultMaxLines / 5f, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.BLACK);

            // Snitch 1
            path.reset();
            // The second right-hand group starts at (495,10) and splits. Snitch 1 reaches
            // (455,90), where Snitches 3 and 4 fork again toward (455,150) and (415,130).
            path.moveTo(595 - defaultMaxLines * 10, defaultMaxLines);
            path.lineTo(595 - defaultMaxLines * 11, defaultMaxLines * 5);
            path.lineTo(595 - defaultMaxLines * 14, defaultMaxLines * 9);
            canvas.drawPath(path, paint);

            // Snitch 2
            path.reset();
            path.moveTo(595 - defaultMaxLines * 10, defaultMaxLines);
            path.lineTo(595 - defaultMaxLines * 8, defaultMaxLines * 3);
            path.lineTo(595 - defaultMaxLines * 9, defaultMaxLines * 5);
            canvas.drawPath(path, paint);

            // Snitch 3
            path.reset();
            path.moveTo(595 - defaultMaxLines * 14, defaultMaxLines * 9);
            path.lineTo(595 - defaultMaxLines * 13, defaultMaxLines * 13);
            path.lineTo(595 - defaultMaxLines * 14, defaultMaxLines * 15);

            canvas.drawPath(path, paint);

            // Snitch 4
            path.reset();
            path.moveTo(595 - defaultMaxLines * 14, defaultMaxLines * 9);
            path.lineTo(595 - defaultMaxLines * 17, defaultMaxLines * 10);
            path.lineTo(595 - defaultMaxLines * 18, defaultMaxLines * 13);
            canvas.drawPath(path, paint);

            // Draw dots

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vioDark);

            // Dots at (455,90) r13, (505,50) r10, (455,150) r15 and (415,130) r10.
            canvas.drawCircle(595 - defaultMaxLines * 14, defaultMaxLines * 9, defaultMaxLines * 1.3f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 9, defaultMaxLines * 5, defaultMaxLines, paint);
            canvas.drawCircle(595 - defaultMaxLines * 14, defaultMaxLines * 15, defaultMaxLines * 3 / 2f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 18, defaultMaxLines * 13, defaultMaxLines, paint);

            paint.setColor(Color.WHITE);

            canvas.drawCircle(595 - defaultMaxLines * 14 - defaultMaxLines / 4f, defaultMaxLines * 9 + defaultMaxLines / 3f, defaultMaxLines / 3f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 9 - defaultMaxLines / 5f, defaultMaxLines * 5 - defaultMaxLines / 4f, defaultMaxLines / 5f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 14 + defaultMaxLines / 3f, defaultMaxLines * 15 + defaultMaxLines / 3f, defaultMaxLines / 2f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 18 - defaultMaxLines / 4f, defaultMaxLines * 13 - defaultMaxLines / 3f, defaultMaxLines / 5f, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.BLACK);

            // Snitch 1
            path.reset();
            // The last right-hand group: two stems near x 405 to 425 and one near x 335 to 365,
            // each ending in a dot below.
            path.moveTo(595 - defaultMaxLines * 17, defaultMaxLines);
            path.lineTo(595 - defaultMaxLines * 19, defaultMaxLines * 2);
            path.lineTo(595 - defaultMaxLines * 17, defaultMaxLines * 5f);

            canvas.drawPath(path, paint);

            // Snitch 2
            path.reset();
            path.moveTo(595f - defaultMaxLines * 18.6f, defaultMaxLines * 2);
            path.lineTo(595 - defaultMaxLines * 19, defaultMaxLines * 8);
            path.lineTo(595 - defaultMaxLines * 18, defaultMaxLines * 9);

            canvas.drawPath(path, paint);

            // Snitch 3
            path.reset();
            path.moveTo(595 - defaultMaxLines * 23, defaultMaxLines);
            path.lineTo(595 - defaultMaxLines * 26, defaultMaxLines * 2f);
            path.lineTo(595 - defaultMaxLines * 24, defaultMaxLines * 4f);

            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vioDark);

            // Dots at (425,50) r13, (415,90) r15 and (355,40) r10.
            canvas.drawCircle(595 - defaultMaxLines * 17, defaultMaxLines * 5, defaultMaxLines * 1.3f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 18, defaultMaxLines * 9, defaultMaxLines * 1.5f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 24, defaultMaxLines * 4, defaultMaxLines * 1f, paint);

            paint.setColor(Color.WHITE);

            canvas.drawCircle(595 - defaultMaxLines * 17 + defaultMaxLines / 4f, defaultMaxLines * 5 + defaultMaxLines / 3f, defaultMaxLines / 4f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 18 - defaultMaxLines / 3f, defaultMaxLines * 9 - defaultMaxLines / 4f, defaultMaxLines / 3f, paint);
            canvas.drawCircle(595 - defaultMaxLines * 24 - defaultMaxLines / 5f, defaultMaxLines * 4 + defaultMaxLines / 4f, defaultMaxLines / 5f, paint);

        }

    }

    /**
     * Builds a two-lobed drop whose lobes are centred on x and x + 2·size at height y + size, with
     * the point at (x + size, y + 3.5·size). With size 10 the shape spans y to y + 35. The colour
     * string goes through Color.parseColor, which throws IllegalArgumentException for text it
     * cannot parse.
     */
    public final void drawDrop(int x, int y, float size, String color) {
        Path path = new Path();
        path.moveTo(x, y);
        // addArc puts the left lobe in its own contour, from 210° to 360° on a circle of radius
        // size. It starts at height y + size/2 and ends at (x + size, y + size).
        path.addArc(x - size, y, x + size, y + size * 2, 210, 150);
        // With forceMoveTo true, the right lobe starts a new contour at (x + size, y + size). It
        // sweeps from 180° to 330° and ends near (x + 2.87·size, y + size/2).
        path.arcTo(x + size, y, x + size * 3, y + size * 2, 180, 150, true);
        // This curve pulls the outline out to the right and down to the point at (x + size, y +
        // 3.5·size).
        path.quadTo(x + size * 3.2f, y + size * 2, x + size, y + size * 3.5f);
        // This curve swings out to the left and returns to height y + size/2, the same height
        // where the left lobe's arc begins. Its x comes from DrawingHelper.subtractFromProportion
        // with 9/10 of size taken against x.
        path.quadTo(x - size * 1.5f, y + size * 2, DrawingHelper.subtractFromProportion(size, 9, 10, x), y + size / 2);
        path.close();
        // The finished path goes to the inherited addPath as a filled shape in the parsed colour.
        addPath(path, Color.parseColor(color), Paint.Style.FILL, 2f, null, null);
    }

    /**
     * Border card: black and red text centred between the star clusters at the top and the band
     * at the bottom, with two red drops beside the "&".
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize supplies the Bitmap that is returned at the end. The cast throws
        // ClassCastException if request.data is not an InvitationData.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        listener = (InvitationData) request.data;
        // preparePage is drawn for 10: the clusters reach y 160 and the bottom band starts at 811.
        defaultMaxLines = 10;
        // At size 10: topMargin and the starting columnGap are 260, bottomMargin is 40, rowGap
        // (the text x) is 80, and contentWidth is 435. 80 + 435 = 515, so the column leaves 80
        // free on each side of 595.
        topMargin = 26 * defaultMaxLines;
        bottomMargin = 4 * defaultMaxLines;
        columnGap = topMargin;
        rowGap = 8 * defaultMaxLines;
        leftMargin = 595 - 8 * defaultMaxLines;
        contentWidth = 595 - 16 * defaultMaxLines;
        // createFromAsset throws if the font file is missing from the assets. Typeface.create then
        // asks for the bold style of the loaded Playball face.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        boldFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/Playball-Regular.ttf"), Typeface.BOLD);
        // The colour for both names and the venue.
        int red = Color.parseColor("#d30807");
        // With no data, no text is drawn, but the page is still exported and the bitmap returned.
        if (listener != null) {
            // A 435-wide column at x 80, starting at y 260.
            columnGap = addText(rowGap, columnGap, contentWidth, "SAVE THE DATE FOR THE ENGAGEMENT OF", Color.BLACK, Paint.Align.CENTER, 14, regularFont, false, 2) + defaultMaxLines;
            // As on the honour card, a "Groom" side puts the groom's name first, any other side the bride's.
            String first = listener.getBrideName(), second = listener.getGroomName();
            // equalsIgnoreCase on the literal also handles a null invitationFrom, which returns
            // false and keeps the bride first.
            if ("Groom".equalsIgnoreCase(listener.invitationFrom)) {
                first = listener.getGroomName();
                second = listener.getBrideName();
            }
            // Names that are null or empty are skipped, and the y cursor does not move for them.
            if (first != null && !first.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, first, red, Paint.Align.CENTER, 44, boldFont, false, 2);
            }
            // The "&" and both drops appear only when both names are present. The drops are drawn
            // at the current y, before addText moves it, so they start level with the "&" line.
            if (first != null && !first.equalsIgnoreCase("") && second != null && !second.equalsIgnoreCase("")) {
                // The drops are centred 60 either side of the "&" (drawDrop centres on x + size).
                drawDrop(297 - 6 * defaultMaxLines - defaultMaxLines, columnGap, defaultMaxLines, "#d30807");
                drawDrop(297 + 6 * defaultMaxLines - defaultMaxLines, columnGap, defaultMaxLines, "#d30807");
                // 297 is taken as the page's centre x (595 / 2, rounded down).
                columnGap = addText(rowGap, columnGap, contentWidth, "&", Color.BLACK, Paint.Align.CENTER, 30, boldFont, false, 1);
            }
            if (second != null && !second.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, second, red, Paint.Align.CENTER, 44, boldFont, false, 2);
            }
            // Adds 20 of space between the names block and the date line.
            columnGap += 2 * defaultMaxLines;
            // Builds "day Month year" from whichever parts are present; AppUtils.monthName turns
            // the month value into the printed month. If only the year is set, the line is just
            // the year. If nothing is set, an empty line is still added.
            String date = "";
            if (listener.getDay() != null && !listener.getDay().equalsIgnoreCase("")) {
                date = listener.getDay() + " ";
            }
            if (listener.getMonth() != null && !listener.getMonth().equalsIgnoreCase("")) {
                date = date + AppUtils.monthName(listener.getMonth()) + " ";
            }
            if (listener.getYear() != null && !listener.getYear().equalsIgnoreCase("")) {
                date = date + listener.getYear();
            }
            // trim() drops the trailing space left when the year is missing, then the line is
            // upper-cased and followed by 5 of space (10 / 2 in int math).
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim().toUpperCase(), Color.BLACK, Paint.Align.CENTER, 20, regularFont, false, 1) + defaultMaxLines / 2;
            // Gives "dayName AT time" when both are set and just the day name without a time. With
            // only a time, trim() removes the leading space, so the line reads "AT <time>".
            String when = "";
            if (listener.getDayName() != null && !listener.getDayName().equalsIgnoreCase("")) {
                when = listener.getDayName();
            }
            if (listener.getTime() != null && !listener.getTime().equalsIgnoreCase("")) {
                when = (when + " AT " + listener.getTime()).trim();
            }
            // Always drawn, even when empty, followed by 20 of space before the venue.
            columnGap = addText(rowGap, columnGap, contentWidth, when.toUpperCase(), Color.BLACK, Paint.Align.CENTER, 14, regularFont, false, 1) + 2 * defaultMaxLines;
            // The venue uses the bold face at size 26 in the same colour as the names, and the
            // cursor gets 10 more after it.
            if (listener.getVenue() != null && !listener.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, listener.getVenue(), red, Paint.Align.CENTER, 26, boldFont, false, 3) + defaultMaxLines;
            }
            // The RSVP line is the last text and is only added when a contact number is present.
            if (listener.getContactNumber() != null && !listener.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP : " + listener.getContactNumber(), Color.BLACK, Paint.Align.CENTER, 13, regularFont, false, 1);
            }
        }
        // Written under the name "Engagement" whether or not any text was drawn.
        exportPdf("Engagement");
        return bitmap;
    }
}
