/*
 * Draws a one-page baby shower invitation on top of the PdfCardDrawer base, using the inherited
 * canvas, paint, path and layout fields. preparePage paints a page background: a yellow fill and
 * horizontal stripes on every page, plus navy bands, hanging tabs, dashed outlines and a red bow
 * on page 1. All its sizes scale from the inherited defaultMaxLines, which renderInvitation sets
 * to 14 before laying out text. renderInvitation then stacks white and accent-coloured text lines
 * from y 386 downward. Each addText result is fed back as the y of the next call, and the page is
 * exported with exportPdf.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

import java.util.Locale;

/**
 * Adds the invitation data and its text styling to the drawing state inherited from PdfCardDrawer;
 * nearly all layout numbers live in inherited fields that renderInvitation overwrites.
 */
public final class InvitationCard extends PdfCardDrawer {
    /**
     * Set from request.data in renderInvitation; when it is null, no text is drawn, but the page
     * is still exported.
     */
    public RenderRequest invitation;
    /**
     * Bold variant of the Thorsley asset font, used for the "Baby" and "Shower" headings and the
     * date line.
     */
    public Typeface typeface;

    public int textSize;
    /**
     * Same pale yellow as the background stripes; used for the secondary text lines.
     */
    public String accentColor;

    /**
     * Fills the whole 595 by 841 area yellow first, so later shapes and stripes sit on top; every
     * later step changes paint and path, so each block sets its own style, width and colour before
     * drawing.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffe00b"));
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{13, 11}, 0);

        canvas.drawRect(0, 0, 595, 841, paint);
        // Only page 1 gets the full artwork; any other page number takes the else branch and
        // receives just the stripes.
        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines * 2);
            paint.setColor(Color.parseColor("#ffee82"));

            // With defaultMaxLines 14, the stripes are 28 wide and placed every 56 units, at i =
            // 0, 56, … 840, which gives 16 lines; the step must be positive or the loop never
            // ends.
            for (int i = 0; i < 841; i = i + defaultMaxLines * 4) {
                canvas.drawLine(0, i, 595, i, paint);
            }

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(defaultMaxLines / 5f);
            paint.setColor(Color.parseColor("#23448b"));

            // path is shared across every shape, so it is reset before each new outline; without
            // the reset, earlier segments would be redrawn with the new paint.
            path.reset();
            // Coordinates are written as 850 minus a value, so 850 - 538.83 gives y 311.17; the
            // band's top edge bows down to y 378.45 at the control point and is then closed along
            // the page bottom to fill the lower part.
            path.moveTo(0, 850 - 538.83f);
            path.quadTo(297.5f, 850 - 471.55f, 595, 850 - 538.83f);
            path.lineTo(595, 841);
            path.lineTo(0, 841);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            // Outlines are 3.5 wide (14 / 4); this curve lies 16.82 units below the band's top
            // edge, running parallel to it.
            paint.setStrokeWidth(defaultMaxLines / 4f);
            paint.setColor(Color.parseColor("#4d6da0"));
            path.reset();
            path.moveTo(0, 850 - 522.01f);
            path.quadTo(297.5f, 850 - 454.73f, 595, 850 - 522.01f);
            canvas.drawPath(path, paint);

            path.reset();
            // Left swoop starts at (89.25, 344.81) and bends out to the left edge at y 462.55; the
            // next block mirrors it, since 850 - 344.25 = 505.75 = 595 - 89.25.
            path.moveTo(850 - 760.75f, 850 - 505.19f);
            path.quadTo(850 - 760.75f, 850 - 429.5f, 0, 850 - 387.45f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(850 - 344.25f, 850 - 505.19f);
            path.quadTo(850 - 344.25f, 850 - 429.5f, 595, 850 - 387.45f);
            canvas.drawPath(path, paint);

            // Solid vertical rails at x 11.9 and 583.1 run from y 496.19 down to 841.
            canvas.drawLine((2 * 5.95f), 850 - 353.81f, 2 * 5.95f, 850 - 9, paint);
            canvas.drawLine(595 - 2 * 5.95f, 850 - 353.81f, 595 - 2 * 5.95f, 850 - 9, paint);

            paint.setStyle(Paint.Style.STROKE);
            // The dash pattern of 13 on, 11 off now stays on the paint for every later draw until
            // the paint is passed to DrawingHelper at the circle rings.
            paint.setPathEffect(dashPathEffect);
            path.reset();
            path.moveTo(0, 850 - 505.19f);
            path.quadTo(297.5f, 850 - 437.91f, 595, 850 - 505.19f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(850 - 742.9f, 850 - 505.19f);
            path.quadTo(850 - 742.9f, 850 - 412.68f, 0, 850 - 362.22f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(850 - 362.1f, 850 - 505.19f);
            path.quadTo(850 - 362.1f, 850 - 412.68f, 595, 850 - 362.22f);
            canvas.drawPath(path, paint);

            // Dashed inner rails at x 23.8 and 571.2, twice as far from the edges as the solid
            // ones.
            canvas.drawLine(4 * 5.95f, 850 - 353.81f, 4 * 5.95f, 850 - 9, paint);
            canvas.drawLine(595 - 4 * 5.95f, 850 - 353.81f, 595 - 4 * 5.95f, 850 - 9, paint);

            // Dark shapes hanging from the top edge on both sides
            paint.setColor(Color.parseColor("#1a3467"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            // Left tab drops from the top edge to (41.65, 370.04), which is the middle height of
            // the arc's rectangle, so the arc joins the line without a gap.
            path.moveTo(850 - 820.25f, 0);

            path.lineTo(850 - 808.35f, 370.04f);
            // Start 180 with a -180 sweep runs from the left point through the bottom of the oval
            // to the right point, which rounds off the tab's lower end before the line goes back
            // up to (107.1, 0).
            path.arcTo(850 - 808.35f, 850 - 513.6f, 850 - 731, 850 - 446.32f, 180, -180, false);
            path.lineTo(850 - 742.9f, 0);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(850 - 284.75f, 0);
            path.lineTo(850 - 296.65f, 370.04f);
            // Mirrored tab: start 0 with a +180 sweep also passes through the bottom, this time
            // from the right point at x 553.35 to the left point at x 476.
            path.arcTo(850 - 374, 850 - 513.6f, 850 - 296.65f, 850 - 446.32f, 0, 180, false);
            path.lineTo(850 - 362.1f, 0);
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#4d6da0"));
            paint.setStyle(Paint.Style.STROKE);

            path.reset();
            // The outline tracks the tab 3.5 units inside its edges, so the lighter stroke shows
            // as an inner border.
            path.moveTo(850 - 820.25f + defaultMaxLines / 4f, 0);

            path.lineTo(850 - 808.35f + defaultMaxLines / 4f, 370.04f);
            path.arcTo(850 - 808.35f + defaultMaxLines / 4f, 850 - 513.6f - defaultMaxLines / 4f, 850 - 731 - defaultMaxLines / 4f, 850 - 446.32f - defaultMaxLines / 4f, 180, -180, false);
            path.lineTo(850 - 742.9f - defaultMaxLines / 4f, 0);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(850 - 284.75f - defaultMaxLines / 4f, 0);
            path.lineTo(850 - 296.65f - defaultMaxLines / 4f, 370.04f);
            path.arcTo(850 - 374 + defaultMaxLines / 4f, 850 - 513.6f - defaultMaxLines / 4f, 850 - 296.65f - defaultMaxLines / 4f, 850 - 446.32f - defaultMaxLines / 4f, 0, 180, false);
            path.lineTo(850 - 362.1f + defaultMaxLines / 4f, 0);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor("#ffee82"));
            // Yellow discs of radius 28 centred at (80.85, 361.63) and (514.15, 361.63), inside
            // the rounded ends of the two tabs.
            canvas.drawCircle(850 - 772.65f + defaultMaxLines / 4f, 850 - 488.37f, defaultMaxLines * 2, paint);
            canvas.drawCircle(850 - 332.35f - defaultMaxLines / 4f, 850 - 488.37f, defaultMaxLines * 2, paint);

            paint.setStrokeWidth(defaultMaxLines / 6f);
            paint.setStyle(Paint.Style.STROKE);
            DrawingHelper.applyCornerPathEffect(0, paint);
            paint.setColor(Color.parseColor("#1a3467"));
            // Navy rings of radius 24.5 (28 - 3.5), stroked about 2.33 wide (14 / 6), sit just
            // inside each disc.
            canvas.drawCircle(850 - 772.65f + defaultMaxLines / 4f, 850 - 488.37f, defaultMaxLines * 2 - defaultMaxLines / 4f, paint);
            canvas.drawCircle(850 - 332.35f - defaultMaxLines / 4f, 850 - 488.37f, defaultMaxLines * 2 - defaultMaxLines / 4f, paint);

            // Decoration at the top centre, all sizes derived from downScale
            int downScale = defaultMaxLines * 2;
            paint.setColor(Color.parseColor("#d26b6e"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
            // A CornerPathEffect of radius 28 rounds the sharp corners of the triangles drawn
            // next.
            paint.setPathEffect(new CornerPathEffect(defaultMaxLines * 2));
            path.reset();
            // Large triangle spans x 129 to 465 along the top edge, with its apex at (297, 112).
            path.moveTo(297 - downScale * 6, 850 - 850);
            path.lineTo(297 - downScale * 6, 850 - 850);
            path.lineTo(297, 850 - (850 - downScale * 4));
            path.lineTo(297 + downScale * 6, 850 - 850);
            path.lineTo(297 + downScale * 6, 850 - 850);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#dc898b"));
            path.reset();
            path.moveTo(297 - downScale * 2, 850 - 850);
            path.lineTo(297 - downScale * 2, 850 - 850);
            // Smaller, lighter triangle spans x 241 to 353, with its apex at y 37.33 (28 + 28 /
            // 3).
            path.lineTo(297, 850 - (850 - downScale - (downScale / 3f)));
            path.lineTo(297 + downScale * 2, 850 - 850);
            path.lineTo(297 + downScale * 2, 850 - 850);
            path.close();
            canvas.drawPath(path, paint);

            DrawingHelper.applyCornerPathEffect(0, paint);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor("#b24b4f"));
            path.reset();
            // Dark side leaves run from x 185 at the top edge to a tip at (283, 70), and the
            // second block mirrors this about x 297.
            path.moveTo(297 - downScale * 4, 850 - 850);
            path.quadTo(297 - downScale * 3, 850 - (850 - downScale - (downScale / 4f)), 297 - (downScale / 2f), 850 - (850 - downScale * 2 - (downScale / 2f)));
            path.quadTo(297 - (downScale * 3) + (downScale / 4f), 850 - (850 - downScale * 1), 297 - (downScale * 4) + (downScale / 2f), 850 - 850);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(297 + downScale * 4, 850 - 850);
            path.quadTo(297 + downScale * 3, 850 - (850 - downScale - (downScale / 4f)), 297 + (downScale / 2f), 850 - (850 - downScale * 2 - (downScale / 2f)));
            path.quadTo(297 + (downScale * 3) - (downScale / 4f), 850 - (850 - downScale * 1), 297 + (downScale * 4) - (downScale / 2f), 850 - 850);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#d26b6e"));
            DrawingHelper.applyCornerPathEffect(0, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            // Bow loops start and end at the knot point (297, 112), and the outer loop reaches out
            // to about x 157; the right loop mirrors every x about 297.
            path.moveTo(297, downScale * 4);
            path.quadTo(297 - downScale * 2, downScale * 2, 297 - downScale * 4 + downScale / 2f, downScale * 2 - downScale / 4f);
            path.quadTo(297 - downScale * 5, downScale * 2 - downScale / 2f, 297 - downScale * 5 + downScale / 2f + downScale / 4f, downScale * 3);
            path.quadTo(297 - downScale * 3 - downScale / 2f, downScale * 3 + downScale / 2f + downScale / 3f, 297 - downScale * 5 + downScale / 2f + downScale / 4f, downScale * 5);
            path.quadTo(297 - downScale * 5, downScale * 7, 297 - downScale * 3, downScale * 7 - downScale / 3f);
            path.quadTo(297 - downScale, downScale * 6, 297, downScale * 4);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(297, downScale * 4);
            path.quadTo(297 + downScale * 2, downScale * 2, 297 + downScale * 4 - downScale / 2f, downScale * 2 - downScale / 4f);
            path.quadTo(297 + downScale * 5, downScale * 2 - downScale / 2f, 297 + downScale * 5 - downScale / 2f - downScale / 4f, downScale * 3);
            path.quadTo(297 + downScale * 3 + downScale / 2f, downScale * 3 + downScale / 2f + downScale / 3f, 297 + downScale * 5 - downScale / 2f - downScale / 4f, downScale * 5);
            path.quadTo(297 + downScale * 5, downScale * 7, 297 + downScale * 3, downScale * 7 - downScale / 3f);
            path.quadTo(297 + downScale, downScale * 6, 297, downScale * 4);
            path.close();
            canvas.drawPath(path, paint);

            // Darker, narrower loops drawn over the lighter ones leave a light rim around each
            // loop.
            paint.setColor(Color.parseColor("#b24b4f"));
            path.reset();
            path.moveTo(297, downScale * 4);
            path.quadTo(297 - downScale * 2, downScale * 2, 297 - downScale * 4 + downScale / 2f, downScale * 2 - downScale / 4f);
            path.quadTo(297 - downScale * 5, downScale * 2 - downScale / 2f, 297 - downScale * 5 + downScale / 2f + downScale / 4f, downScale * 3);
            path.quadTo(297 - downScale * 3 - downScale / 2f, downScale * 4, 297 - downScale * 4 + downScale / 5f, downScale * 5);
            path.quadTo(297 - downScale * 4 - downScale / 3f, downScale * 6 + downScale / 3f, 297 - downScale * 3, downScale * 6 + downScale / 4f);
            path.quadTo(297 - downScale * 2, downScale * 6, 297, downScale * 4);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(297, downScale * 4);
            path.quadTo(297 + downScale * 2, downScale * 2, 297 + downScale * 4 - downScale / 2f, downScale * 2 - downScale / 4f);
            path.quadTo(297 + downScale * 5, downScale * 2 - downScale / 2f, 297 + downScale * 5 - downScale / 2f - downScale / 4f, downScale * 3);
            path.quadTo(297 + downScale * 3 + downScale / 2f, downScale * 4, 297 + downScale * 4 - downScale / 5f, downScale * 5);
            path.quadTo(297 + downScale * 4 + downScale / 3f, downScale * 6 + downScale / 3f, 297 + downScale * 3, downScale * 6 + downScale / 4f);
            path.quadTo(297 + downScale * 2, downScale * 6, 297, downScale * 4);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#d26b6e"));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Plain FILL draws highlight petals inside the loops; the open two-curve contours are
            // closed implicitly when filled.
            path.moveTo(297 - downScale / 2f, downScale * 4);
            path.quadTo(297 - downScale * 2 - downScale / 3f, downScale * 2 + downScale / 3f, 297 - downScale * 3, downScale * 3);
            path.quadTo(297 - downScale * 3, downScale * 4 - downScale / 4f, 297 - downScale / 2f, downScale * 4);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(297 - downScale / 2f, downScale * 4);
            path.quadTo(297 - downScale * 3 - downScale / 2f, downScale * 5f - downScale / 4f, 297 - downScale * 3, downScale * 5 + downScale / 3f);
            path.quadTo(297 - downScale * 3 + downScale / 2f, downScale * 6, 297 - downScale / 2f, downScale * 4);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(297 + downScale / 2f, downScale * 4);
            path.quadTo(297 + downScale * 2 + downScale / 3f, downScale * 2 + downScale / 3f, 297 + downScale * 3, downScale * 3);
            path.quadTo(297 + downScale * 3, downScale * 4 - downScale / 4f, 297 + downScale / 2f, downScale * 4);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(297 + downScale / 2f, downScale * 4);
            path.quadTo(297 + downScale * 3 + downScale / 2f, downScale * 5f - downScale / 4f, 297 + downScale * 3, downScale * 5 + downScale / 3f);
            path.quadTo(297 + downScale * 3 - downScale / 2f, downScale * 6, 297 + downScale / 2f, downScale * 4);
            canvas.drawPath(path, paint);

            // With useCenter true, drawArc draws a wedge: from 190° sweeping -200° makes a
            // near-full disc for the knot, in the 42 by 56 box at x 276 to 318 and y 84 to 140.
            canvas.drawArc(297 - downScale + downScale / 4f, downScale * 3, 297 + downScale - downScale / 4f, downScale * 5, 190, -200, true, paint);
            paint.setColor(Color.parseColor("#b24b4f"));
            // Full 360° dark disc inset by 28 / 3 inside the knot, then a small light oval on top
            // of it.
            canvas.drawArc(297 - downScale + downScale / 3f, downScale * 3 + downScale / 3f, 297 + downScale - downScale / 3f, downScale * 5 - downScale / 3f, 0, 360, true, paint);
            paint.setColor(Color.parseColor("#d26b6e"));
            canvas.drawArc(297 - downScale + downScale / 2f + downScale / 8f, downScale * 3 + downScale / 2f, 297 + downScale - downScale / 2f - downScale / 8f, downScale * 4, 0, 360, true, paint);
        } else {
            // Pages after the first repeat only the stripe pattern over the yellow fill.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines * 2);
            paint.setColor(Color.parseColor("#ffee82"));

            for (int i = 0; i < 841; i = i + defaultMaxLines * 4) {
                canvas.drawLine(0, i, 595, i, paint);
            }
        }
    }

    public final Bitmap renderInvitation(Context context, Activity activity, boolean chooseOrientation, boolean createNewDocument, RenderRequest request) {
        // The bitmap from initialize is not changed here and is returned at the end unchanged.
        Bitmap backgroundBitmap = initialize(context, chooseOrientation, createNewDocument);

        // request.data must be a RenderRequest or this cast throws ClassCastException.
        invitation = (RenderRequest) request.data;
        // These values drive both the layout below and preparePage, whose shapes are all sized
        // from defaultMaxLines.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        columnGap = defaultMaxLines / 4;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        accentColor = "#ffee82";
        textSize = 10;
        bottomMargin = 7;
        // createFromAsset fails if Fonts/Thorsley.ttf is missing from the assets; the result is
        // then restyled bold.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Thorsley.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);
        pageNumber = 1;

        // columnGap tracks the vertical position of the next text block
        rowGap = topMargin;
        // Text blocks start at x 56 and y 386, and with the next line the column is 483 wide (595
        // - 2 × 56), centred on the page.
        columnGap = 386;
        contentWidth = 595 - rowGap * 2;

        if (invitation != null) {
            // "Baby" is drawn in white at size 100, and the returned value becomes the y for the
            // next line.
            columnGap = addText(rowGap, columnGap, contentWidth, "Baby", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize + 90, typeface, true, 100);

            // The helper's result from defaultMaxLines, 5 and 2 replaces the y before "Shower",
            // setting the gap between the two words.
            columnGap = DrawingHelper.subtractProportion(defaultMaxLines, 5, 2, columnGap);
            // Subtracting 14 pulls the next line up toward the "Shower" heading.
            columnGap = addText(rowGap, columnGap, contentWidth, "Shower", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize + 90, typeface, true, 100) - defaultMaxLines;

            columnGap = addText(rowGap, columnGap, contentWidth, "I N  H O N O R  T O".toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 6, Typeface.defaultFromStyle(Typeface.NORMAL), true, 100);

            // The name is used only when it is non-null and non-empty; a non-String value would
            // fail this cast.
            String honoreeName = (String) invitation.name;
            if (honoreeName != null && !honoreeName.equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, honoreeName.toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 27, Typeface.defaultFromStyle(Typeface.NORMAL), false, 1);
            } else {
                // With no name, 70 units are skipped so that the date and venue land lower on the
                // page instead of directly under the heading.
                columnGap = columnGap + defaultMaxLines * 5;
            }

            columnGap = columnGap + defaultMaxLines / 2;
            // Day followed by a suffix chosen from its numeric value
            String date = "";
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                // parseInt throws NumberFormatException on values such as "5th" or " 5"; a leading
                // zero is accepted, so "03" parses to 3.
                int day = Integer.parseInt(invitation.getDay());

                // Only 1, 21 and 31 get "st", only 2 and 22 get "nd", and only 3 and 23 get "rd",
                // so 11, 12 and 13 correctly fall to "th"; the suffix follows the raw text, so
                // "22" becomes "22nd" and "03" becomes "03rd".
                switch (day) {
                    case 1:
                    case 21:
                    case 31:
                        date = invitation.getDay() + "st";
                        break;
                    case 2:
                    case 22:
                        date = invitation.getDay() + "nd";
                        break;
                    case 3:
                    case 23:
                        date = invitation.getDay() + "rd";
                        break;
                    default:
                        date = invitation.getDay() + "th";
                        break;
                }
            }
            // The first three characters of the month name are appended after a space, so a date
            // string with no day begins with that space; substring(0, 3) throws if the name is
            // shorter than three characters.
            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase(""))
                date = date + " " + AppUtils.monthName(invitation.getMonth()).substring(0, 3);
            // The " /// " separator goes after day and month, and InvitationUtils.appendTime
            // builds the final string from it and the invitation.
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase(""))
                date = InvitationUtils.appendTime(invitation, new StringBuilder(date).append(" /// ".toLowerCase()));

            // Locale.ROOT keeps lowercasing independent of the device locale. Month and time
            // are lowercased together with the day.
            columnGap = addText(rowGap, columnGap, contentWidth, date.toLowerCase(Locale.ROOT), Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize + 32, typeface, false, 1);

            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                // Adds a 7-unit gap above the venue, which is centred in its narrower box and
                // passed 2 as the last argument, where the single-line entries pass 1.
                columnGap = columnGap + defaultMaxLines / 2;
                // The venue is inset by 42 on each side: it starts at x 98 and is 399 wide.
                columnGap = addText(rowGap + 3 * defaultMaxLines, columnGap, contentWidth - 6 * defaultMaxLines, invitation.getVenue(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 12, Typeface.defaultFromStyle(Typeface.NORMAL), false, 2);
            }
            // The RSVP heading is drawn only when a contact number exists.
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "- RSVP -", Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 12, Typeface.defaultFromStyle(Typeface.NORMAL), true, 100);
                // The contact number goes directly under the heading, in the same accent colour
                // and size.
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getContactNumber(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 12, Typeface.defaultFromStyle(Typeface.NORMAL), false, 1);
            }
        }

        // Runs whether or not invitation was null, after every text line has been placed.
        exportPdf("Baby Shower");

        // The caller gets the bitmap from initialize; the text and artwork are passed on through
        // exportPdf.
        return backgroundBitmap;
    }
}
