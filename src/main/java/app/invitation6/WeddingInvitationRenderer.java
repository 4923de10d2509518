/*
 * Draws a one-page engagement save-the-date card on a 595 by 841 canvas, then exports it as a PDF
 * and returns the bitmap. preparePage paints the background and an ornamental border through the
 * inherited canvas, paint and path, with every coordinate a multiple of defaultMaxLines taken from
 * the page edges, so the left and top motifs are mirrored to the right and bottom by subtracting
 * from 595 and 841. render sets defaultMaxLines to 14, loads the fonts, fills the colors array
 * that preparePage reads, and lays out the text. Layout in render uses columnGap as a downward
 * cursor: each addText call returns the new cursor, and every rule, box and frame is placed
 * relative to it. preparePage reads colors[0] and defaultMaxLines, so both must be assigned before
 * it runs.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

/**
 * Works on a fixed page of 595 by 841 units: every drawing in the class hard-codes those two
 * numbers, and the page centre as 595/2 = 297.5 and 841/2 = 420.5.
 */
public final class WeddingInvitationRenderer extends PdfCardDrawer {

    /**
     * Assigned in render from renderRequest.data; when it is null, render draws none of the text,
     * date box or frames, but it still exports the PDF.
     */
    public InvitationData invitation;
    /**
     * Base text size, set to 12 in render; each addText call adds its own offset, for example +25
     * gives 37 for the names and +6 gives 18 for the invitation line.
     */
    public int textSize;

    /**
     * Set from the Roman font asset in render; the names line uses it as is.
     */
    public Typeface romanFont;
    /**
     * Bold style derived from romanFont; the date and day/time lines inside the filled box use it.
     */
    public Typeface boldFont;
    /**
     * Bold style of the script font asset; it is used for the heading, the invitation line, the
     * venue and the RSVP line.
     */
    public Typeface scriptFont;
    /**
     * Holds three parsed colors; index 0 strokes the whole border and the rules, and fills the
     * date box. It stays null until render assigns it, so preparePage must not run before that.
     */
    public int[] colors;

    /**
     * Paints the page decoration in order: background fill, stroked corner motifs and rules,
     * filled dots and centre ornaments, then stroked peaks, chevrons and circles. The paint style
     * switches between stroke and fill partway through, so moving a block across a setStyle call
     * changes whether it is outlined or filled.
     */
    @Override
    public final void preparePage(final int i) {
        // Covers the full 595 by 841 page first, so that everything drawn after it sits on this
        // off-white ground; anything drawn on the canvas before this call is hidden.
        paint.setColor(Color.parseColor("#f2f1ef"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0f);
        canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);


        // Width 4 applies to every stroked shape below, including the circles and the lines at the
        // end, because nothing resets it later.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);

        // The top-left corner motif. With a unit of 14 the outline runs (14,84) to (84,14), down
        // to (84,70), out to (98,56), across to (56,56), down to (56,98), then back through
        // (70,84) to the start, which gives a folded bracket in the corner.
        path.reset();
        path.moveTo(defaultMaxLines, defaultMaxLines * 6);
        path.lineTo(defaultMaxLines * 6, defaultMaxLines);
        path.lineTo(defaultMaxLines * 6, defaultMaxLines * 5);
        path.lineTo(defaultMaxLines * 7, defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 4, defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 4, defaultMaxLines * 7);
        path.lineTo(defaultMaxLines * 5, defaultMaxLines * 6);
        path.lineTo(defaultMaxLines * 5, defaultMaxLines * 6);
        path.lineTo(defaultMaxLines, defaultMaxLines * 6);
        canvas.drawPath(path, paint);

        // A smaller closed shape inside the bracket: with a unit of 14 it runs from (35,77) to
        // (77,35), down to (77,70), left to (70,70), down to (70,77), then closes back to the
        // start.
        path.reset();
        path.moveTo(defaultMaxLines * 2.5f, defaultMaxLines * 5.5f);
        path.lineTo(defaultMaxLines * 5.5f, defaultMaxLines * 2.5f);
        path.lineTo(defaultMaxLines * 5.5f, defaultMaxLines * 2.5f);
        path.lineTo(defaultMaxLines * 5.5f, defaultMaxLines * 5.0f);
        path.lineTo(defaultMaxLines * 5.0f, defaultMaxLines * 5.0f);
        path.lineTo(defaultMaxLines * 5.0f, defaultMaxLines * 5.5f);
        path.close();
        canvas.drawPath(path, paint);


//Left Bottom Corner
        path.reset();
        // The same two shapes as the top-left corner, each y replaced by 841 minus y, so the motif
        // is mirrored onto the bottom edge; for example, (14,84) becomes (14,757).
        path.moveTo(defaultMaxLines, 841 - (defaultMaxLines * 6));
        path.lineTo(defaultMaxLines * 6, 841 - defaultMaxLines);
        path.lineTo(defaultMaxLines * 6, 841 - (defaultMaxLines * 5));
        path.lineTo(defaultMaxLines * 7, 841 - (defaultMaxLines * 4));
        path.lineTo(defaultMaxLines * 4, 841 - (defaultMaxLines * 4));
        path.lineTo(defaultMaxLines * 4, 841 - (defaultMaxLines * 7));
        path.lineTo(defaultMaxLines * 5, 841 - (defaultMaxLines * 6));
        path.lineTo(defaultMaxLines * 5, 841 - (defaultMaxLines * 6));
        path.lineTo(defaultMaxLines, 841 - (defaultMaxLines * 6));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(defaultMaxLines * 2.5f, 841.0f - (defaultMaxLines * 5.5f));
        path.lineTo(defaultMaxLines * 5.5f, 841.0f - (defaultMaxLines * 2.5f));
        path.lineTo(defaultMaxLines * 5.5f, 841.0f - (defaultMaxLines * 2.5f));
        path.lineTo(defaultMaxLines * 5.5f, 841.0f - (defaultMaxLines * 5.0f));
        path.lineTo(defaultMaxLines * 5.0f, 841.0f - (defaultMaxLines * 5.0f));
        path.lineTo(defaultMaxLines * 5.0f, 841.0f - (defaultMaxLines * 5.5f));
        path.close();
        canvas.drawPath(path, paint);

//Right Top Corner
        path.reset();
        // The top-left motif with each x replaced by 595 minus x; for example, (14,84) becomes
        // (581,84).
        path.moveTo(595 - (defaultMaxLines), defaultMaxLines * 6);
        path.lineTo(595 - (defaultMaxLines * 6), defaultMaxLines);
        path.lineTo(595 - (defaultMaxLines * 6), defaultMaxLines * 5);
        path.lineTo(595 - (defaultMaxLines * 7), defaultMaxLines * 4);
        path.lineTo(595 - (defaultMaxLines * 4), defaultMaxLines * 4);
        path.lineTo(595 - (defaultMaxLines * 4), defaultMaxLines * 7);
        path.lineTo(595 - (defaultMaxLines * 5), defaultMaxLines * 6);
        path.lineTo(595 - (defaultMaxLines * 5), defaultMaxLines * 6);
        path.lineTo(595 - (defaultMaxLines), defaultMaxLines * 6);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((595.0f - (defaultMaxLines * 2.5f)), (defaultMaxLines * 5.5f));
        path.lineTo((595.0f - (defaultMaxLines * 5.5f)), (defaultMaxLines * 2.5f));
        path.lineTo((595.0f - (defaultMaxLines * 5.5f)), (defaultMaxLines * 2.5f));
        path.lineTo((595.0f - (defaultMaxLines * 5.5f)), (defaultMaxLines * 5.0f));
        path.lineTo((595.0f - (defaultMaxLines * 5.0f)), (defaultMaxLines * 5.0f));
        path.lineTo((595.0f - (defaultMaxLines * 5.0f)), (defaultMaxLines * 5.5f));
        path.close();
        canvas.drawPath(path, paint);


//Right Bottom Corner
        path.reset();
        // Both mirrors applied together, which places the motif in the bottom-right corner; for
        // example, (14,84) becomes (581,757).
        path.moveTo(595 - defaultMaxLines, 841 - (defaultMaxLines * 6));
        path.lineTo(595 - (defaultMaxLines * 6), 841 - defaultMaxLines);
        path.lineTo(595 - (defaultMaxLines * 6), 841 - (defaultMaxLines * 5));
        path.lineTo(595 - (defaultMaxLines * 7), 841 - (defaultMaxLines * 4));
        path.lineTo(595 - (defaultMaxLines * 4), 841 - (defaultMaxLines * 4));
        path.lineTo(595 - (defaultMaxLines * 4), 841 - (defaultMaxLines * 7));
        path.lineTo(595 - (defaultMaxLines * 5), 841 - (defaultMaxLines * 6));
        path.lineTo(595 - (defaultMaxLines * 5), 841 - (defaultMaxLines * 6));
        path.lineTo(595 - (defaultMaxLines), 841 - (defaultMaxLines * 6));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f - (defaultMaxLines * 2.5f), 841.0f - (defaultMaxLines * 5.5f));
        path.lineTo(595.0f - (defaultMaxLines * 5.5f), 841.0f - (defaultMaxLines * 2.5f));
        path.lineTo(595.0f - (defaultMaxLines * 5.5f), 841.0f - (defaultMaxLines * 2.5f));
        path.lineTo(595.0f - (defaultMaxLines * 5.5f), 841.0f - (defaultMaxLines * 5.0f));
        path.lineTo(595.0f - (defaultMaxLines * 5.0f), 841.0f - (defaultMaxLines * 5.0f));
        path.lineTo(595.0f - (defaultMaxLines * 5.0f), 841.0f - (defaultMaxLines * 5.5f));
        path.close();
        canvas.drawPath(path, paint);


        // Outer top rule at y = 28 (unit 14), running from x = 84 to x = 511 so that it stops
        // where the corner motifs begin; the next path repeats it at y = 813.
        path.reset();
        path.moveTo(defaultMaxLines * 6, defaultMaxLines * 2.0f);
        path.lineTo(595.0f - (defaultMaxLines * 6.0f), defaultMaxLines * 2.0f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(defaultMaxLines * 6, 841.0f - (defaultMaxLines * 2.0f));
        path.lineTo(595.0f - (defaultMaxLines * 6.0f), 841.0f - (defaultMaxLines * 2.0f));
        canvas.drawPath(path, paint);


        // Outer left rule at x = 28, running from y = 84 to y = 757 between the corner motifs; the
        // next path repeats it at x = 567.
        path.reset();
        path.moveTo(defaultMaxLines * 2.0f, defaultMaxLines * 6.0f);
        path.lineTo(defaultMaxLines * 2.0f, 841.0f - (defaultMaxLines * 6.0f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f - (defaultMaxLines * 2.0f), defaultMaxLines * 6.0f);
        path.lineTo(595.0f - (defaultMaxLines * 2.0f), 841.0f - (defaultMaxLines * 6.0f));
        canvas.drawPath(path, paint);


        // Second top line at y = 49 (3.5 units), running from x = 84 to x = 511. It has two
        // V-shaped dips of half a unit, one with its tip at (147,56) near the left end and one
        // with its tip at x = 455 near the right end.
        path.reset();
        path.moveTo(defaultMaxLines * 6.0f, defaultMaxLines * 3.5f);
        path.lineTo(defaultMaxLines * 10.0f, defaultMaxLines * 3.5f);
        path.lineTo(defaultMaxLines * 10.5f, defaultMaxLines * 4.0f);
        path.lineTo(defaultMaxLines * 11.0f, defaultMaxLines * 3.5f);
        path.lineTo(595.0f - (defaultMaxLines * 10.5f), defaultMaxLines * 3.5f);
        path.lineTo(595.0f - (defaultMaxLines * 10.0f), defaultMaxLines * 4.0f);
        path.lineTo(595.0f - (defaultMaxLines * 9.5f), defaultMaxLines * 3.5f);
        path.lineTo(595.0f - (defaultMaxLines * 6.0f), defaultMaxLines * 3.5f);

        canvas.drawPath(path, paint);

        // The same dipped line mirrored to the bottom edge, at y = 792 with its dips pointing up
        // to y = 785.
        path.reset();
        path.moveTo(defaultMaxLines * 6.0f, 841.0f - (defaultMaxLines * 3.5f));
        path.lineTo(defaultMaxLines * 10.0f, 841.0f - (defaultMaxLines * 3.5f));
        path.lineTo(defaultMaxLines * 10.5f, 841.0f - (defaultMaxLines * 4.0f));
        path.lineTo(defaultMaxLines * 11.0f, 841.0f - (defaultMaxLines * 3.5f));
        path.lineTo(595.0f - (defaultMaxLines * 10.5f), 841.0f - (defaultMaxLines * 3.5f));
        path.lineTo(595.0f - (defaultMaxLines * 10.0f), 841.0f - (defaultMaxLines * 4.0f));
        path.lineTo(595.0f - (defaultMaxLines * 9.5f), 841.0f - (defaultMaxLines * 3.5f));
        path.lineTo(595.0f - (defaultMaxLines * 6.0f), 841.0f - (defaultMaxLines * 3.5f));
        canvas.drawPath(path, paint);


        // Vertical counterpart of the dipped line, at x = 49 from y = 84 to y = 757. Its notches
        // bend inward to x = 56 at y = 147 and at y = 694.
        path.reset();
        path.moveTo(defaultMaxLines * 3.5f, defaultMaxLines * 6.0f);
        path.lineTo(defaultMaxLines * 3.5f, defaultMaxLines * 10.0f);
        path.lineTo(defaultMaxLines * 4.0f, defaultMaxLines * 10.5f);
        path.lineTo(defaultMaxLines * 3.5f, defaultMaxLines * 11.0f);
        path.lineTo(defaultMaxLines * 3.5f, 841.0f - (defaultMaxLines * 11.0f));
        path.lineTo(defaultMaxLines * 4.0f, 841.0f - (defaultMaxLines * 10.5f));
        path.lineTo(defaultMaxLines * 3.5f, 841.0f - (defaultMaxLines * 10.0f));
        path.lineTo(defaultMaxLines * 3.5f, 841.0f - (defaultMaxLines * 6.0f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f - (defaultMaxLines * 3.5f), defaultMaxLines * 6.0f);
        path.lineTo(595.0f - (defaultMaxLines * 3.5f), defaultMaxLines * 10.0f);
        path.lineTo(595.0f - (defaultMaxLines * 4.0f), defaultMaxLines * 10.5f);
        path.lineTo(595.0f - (defaultMaxLines * 3.5f), defaultMaxLines * 11.0f);
        path.lineTo(595.0f - (defaultMaxLines * 3.5f), 841.0f - (defaultMaxLines * 11.0f));
        path.lineTo(595.0f - (defaultMaxLines * 4.0f), 841.0f - (defaultMaxLines * 10.5f));
        path.lineTo(595.0f - (defaultMaxLines * 3.5f), 841.0f - (defaultMaxLines * 10.0f));
        path.lineTo(595.0f - (defaultMaxLines * 3.5f), 841.0f - (defaultMaxLines * 6.0f));
        canvas.drawPath(path, paint);
        // top inner line
        path.reset();
        // Third top line at y = 56. moveTo starts a new contour without drawing, so this one path
        // strokes three separate segments: 105 to 133, 161 to 441, and 469 to 490. The gaps sit
        // around the dips of the line above.
        path.moveTo(defaultMaxLines * 7.5f, defaultMaxLines * 4.0f);
        path.lineTo(defaultMaxLines * 9.5f, defaultMaxLines * 4.0f);
        path.moveTo(defaultMaxLines * 11.5f, defaultMaxLines * 4.0f);
        path.lineTo(595.0f - (defaultMaxLines * 11.0f), defaultMaxLines * 4.0f);
        path.moveTo(595.0f - (defaultMaxLines * 9.0f), defaultMaxLines * 4.0f);
        path.lineTo(595.0f - (defaultMaxLines * 7.5f), defaultMaxLines * 4.0f);
        canvas.drawPath(path, paint);
        // bottom inner line
        path.reset();
        path.moveTo(defaultMaxLines * 7.5f, 841.0f - (defaultMaxLines * 4.0f));
        path.lineTo(defaultMaxLines * 9.5f, 841.0f - (defaultMaxLines * 4.0f));
        path.moveTo(defaultMaxLines * 11.5f, 841.0f - (defaultMaxLines * 4.0f));
        path.lineTo(595.0f - (defaultMaxLines * 11.0f), 841.0f - (defaultMaxLines * 4.0f));
        path.moveTo(595.0f - (defaultMaxLines * 9.0f), 841.0f - (defaultMaxLines * 4.0f));
        path.lineTo(595.0f - (defaultMaxLines * 7.5f), 841.0f - (defaultMaxLines * 4.0f));
        canvas.drawPath(path, paint);

        // left inner line
        path.reset();
        // The same broken line turned vertical at x = 56: segments from y 105 to 133, 154 to 687,
        // and 701 to 736.
        path.moveTo(defaultMaxLines * 4.0f, defaultMaxLines * 7.5f);
        path.lineTo(defaultMaxLines * 4.0f, defaultMaxLines * 9.5f);
        path.moveTo(defaultMaxLines * 4.0f, defaultMaxLines * 11.0f);
        path.lineTo(defaultMaxLines * 4.0f, 841.0f - (defaultMaxLines * 11.0f));
        path.moveTo(defaultMaxLines * 4.0f, 841.0f - (defaultMaxLines * 10.0f));
        path.lineTo(defaultMaxLines * 4.0f, 841.0f - (defaultMaxLines * 7.5f));
        canvas.drawPath(path, paint);

// Right inner line
        path.reset();
        path.moveTo((595.0f - (defaultMaxLines * 4.0f)), defaultMaxLines * 7.5f);
        path.lineTo((595.0f - (defaultMaxLines * 4.0f)), defaultMaxLines * 9.5f);
        path.moveTo(595.0f - (defaultMaxLines * 4.0f), defaultMaxLines * 11.0f);
        path.lineTo(595.0f - (defaultMaxLines * 4.0f), 841.0f - (defaultMaxLines * 11.0f));
        path.moveTo(595.0f - (defaultMaxLines * 4.0f), 841.0f - (defaultMaxLines * 10.0f));
        path.lineTo(595.0f - (defaultMaxLines * 4.0f), 841.0f - (defaultMaxLines * 7.5f));
        canvas.drawPath(path, paint);

//        dotted lines along the edges
        paint.setStyle(Paint.Style.FILL);
        // Fill style is now active, so each circle is a solid dot of radius unit/8 = 1.75. The
        // dots are spaced one unit apart along x = 39.2 and x = 555.8, from y = 98 while y stays
        // below 743.
        for (int j = (defaultMaxLines * 7); j < (841 - (defaultMaxLines * 7)); j = j + defaultMaxLines) {
            canvas.drawCircle(((float) defaultMaxLines) * 2.8f, j, ((float) defaultMaxLines) / 8.0f, paint);
            canvas.drawCircle(595 - (((float) defaultMaxLines) * 2.8f), j, ((float) defaultMaxLines) / 8.0f, paint);
        }
        // The same dotted row along the top and bottom edges at y = 39.2 and y = 801.8, from x =
        // 98 while x stays below 497.
        for (int j = (defaultMaxLines * 7); j < (595 - (defaultMaxLines * 7)); j = j + defaultMaxLines) {
            canvas.drawCircle(j, ((float) defaultMaxLines) * 2.8f, ((float) defaultMaxLines) / 8.0f, paint);
            canvas.drawCircle(j, 841 - (((float) defaultMaxLines) * 2.8f), ((float) defaultMaxLines) / 8.0f, paint);
        }


//        Top centre ornament
        path.reset();
        // Filled top centre ornament around x = 297.5. This triangle has its base on y = 140 from
        // x 290.5 to 304.5 and its tip at (297.5,154); the next two triangles repeat it one unit
        // to each side.
        path.moveTo(595.0f / 2.0f, defaultMaxLines * 11);
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines / 2.0f), defaultMaxLines * 10);
        path.lineTo((defaultMaxLines / 2.0f) + 595.0f / 2.0f, defaultMaxLines * 10);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((595.0f / 2.0f) - defaultMaxLines, defaultMaxLines * 11);
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines * 3 / 2.0f), defaultMaxLines * 10);
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines / 2.0f), defaultMaxLines * 10);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(defaultMaxLines + (595.0f / 2.0f), defaultMaxLines * 11);
        path.lineTo((defaultMaxLines * 3 / 2.0f) + (595.0f / 2.0f), defaultMaxLines * 10);
        path.lineTo((defaultMaxLines / 2.0f) + (595.0f / 2.0f), defaultMaxLines * 10);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // Two triangles that point up, with tips at (304.5,147) and (290.5,147) and bases on y =
        // 161 reaching one unit out from the centre, set just below the row of three.
        path.moveTo((defaultMaxLines / 2.0f) + (595.0f / 2.0f), defaultMaxLines * 10.5f);
        path.lineTo(595.0f / 2.0f, defaultMaxLines * 11.5f);
        path.lineTo(595.0f / 2.0f + defaultMaxLines, defaultMaxLines * 11.5f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((595.0f / 2.0f) - defaultMaxLines / 2.0f, defaultMaxLines * 10.5f);
        path.lineTo(595.0f / 2.0f, defaultMaxLines * 11.5f);
        path.lineTo(595.0f / 2.0f - defaultMaxLines, defaultMaxLines * 11.5f);
        path.close();
        canvas.drawPath(path, paint);


        path.reset();
        // Two thin filled wedges that run down from y = 98 to y = 137.2, standing 14/15 ≈ 0.93 to
        // either side of the centre line, with bases reaching one unit out.
        path.moveTo(595.0f / 2.0f - defaultMaxLines / 15.0f, defaultMaxLines * 7);
        path.lineTo(595.0f / 2.0f - defaultMaxLines / 15.0f, defaultMaxLines * 9.8f);
        path.lineTo(595.0f / 2.0f - defaultMaxLines, defaultMaxLines * 9.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f / 2.0f + defaultMaxLines / 15.0f, defaultMaxLines * 7);
        path.lineTo(595.0f / 2.0f + defaultMaxLines / 15.0f, defaultMaxLines * 9.8f);
        path.lineTo(595.0f / 2.0f + defaultMaxLines, defaultMaxLines * 9.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // Two slanted wedges that fan out from near the centre at y = 98 to bases between 16.8 and
        // 23.8 units from the centre at y = 137.2. Here defaultMaxLines * 12 / 10.0f is 168 / 10.0
        // = 16.8, because the integer product is divided by a float.
        path.moveTo(595.0f / 2.0f + defaultMaxLines / 8.0f, defaultMaxLines * 7);
        path.lineTo((595.0f / 2.0f) + (defaultMaxLines * 12 / 10.0f), defaultMaxLines * 9.8f);
        path.lineTo((595.0f / 2.0f) + (defaultMaxLines * 17 / 10.0f), defaultMaxLines * 9.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f / 2.0f - defaultMaxLines / 8.0f, defaultMaxLines * 7);
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines * 12 / 10.0f), defaultMaxLines * 9.8f);
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines * 17 / 10.0f), defaultMaxLines * 9.8f);
        path.close();
        canvas.drawPath(path, paint);


//        Bottom centre ornament
        path.reset();
        // The top centre ornament again, with each y replaced by 841 minus y, so it points the
        // other way above the bottom border.
        path.moveTo(595.0f / 2.0f, 841 - (defaultMaxLines * 11));
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines / 2.0f), 841 - (defaultMaxLines * 10));
        path.lineTo((defaultMaxLines / 2.0f) + 595.0f / 2.0f, 841 - (defaultMaxLines * 10));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((595.0f / 2.0f) - defaultMaxLines, 841 - (defaultMaxLines * 11));
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines * 3 / 2.0f), 841 - (defaultMaxLines * 10));
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines / 2.0f), 841 - (defaultMaxLines * 10));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(defaultMaxLines + (595.0f / 2.0f), 841 - (defaultMaxLines * 11));
        path.lineTo((defaultMaxLines * 3 / 2.0f) + (595.0f / 2.0f), 841 - (defaultMaxLines * 10));
        path.lineTo((defaultMaxLines / 2.0f) + (595.0f / 2.0f), 841 - (defaultMaxLines * 10));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((defaultMaxLines / 2.0f) + (595.0f / 2.0f), 841 - (defaultMaxLines * 10.5f));
        path.lineTo(595.0f / 2.0f, 841 - (defaultMaxLines * 11.5f));
        path.lineTo(595.0f / 2.0f + defaultMaxLines, 841 - (defaultMaxLines * 11.5f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((595.0f / 2.0f) - (defaultMaxLines / 2.0f), 841 - (defaultMaxLines * 10.5f));
        path.lineTo(595.0f / 2.0f, 841 - (defaultMaxLines * 11.5f));
        path.lineTo(595.0f / 2.0f - defaultMaxLines, 841 - (defaultMaxLines * 11.5f));
        path.close();
        canvas.drawPath(path, paint);


        // The wedge group mirrored to the bottom, running from y = 743 up to y = 703.8.
        path.reset();
        path.moveTo(595.0f / 2.0f - defaultMaxLines / 15.0f, 841 - (defaultMaxLines * 7));
        path.lineTo(595.0f / 2.0f - defaultMaxLines / 15.0f, 841 - (defaultMaxLines * 9.8f));
        path.lineTo(595.0f / 2.0f - defaultMaxLines, 841 - (defaultMaxLines * 9.8f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f / 2.0f + defaultMaxLines / 15.0f, 841 - (defaultMaxLines * 7));
        path.lineTo(595.0f / 2.0f + defaultMaxLines / 15.0f, 841 - (defaultMaxLines * 9.8f));
        path.lineTo(595.0f / 2.0f + defaultMaxLines, 841 - (defaultMaxLines * 9.8f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f / 2.0f + defaultMaxLines / 8.0f, 841 - (defaultMaxLines * 7));
        path.lineTo((595.0f / 2.0f) + (defaultMaxLines * 12 / 10.0f), 841 - (defaultMaxLines * 9.8f));
        path.lineTo((595.0f / 2.0f) + (defaultMaxLines * 17 / 10.0f), 841 - (defaultMaxLines * 9.8f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f / 2.0f - defaultMaxLines / 8.0f, 841 - (defaultMaxLines * 7));
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines * 12 / 10.0f), 841 - (defaultMaxLines * 9.8f));
        path.lineTo((595.0f / 2.0f) - (defaultMaxLines * 17 / 10.0f), 841 - (defaultMaxLines * 9.8f));
        path.close();
        canvas.drawPath(path, paint);

        // Back to stroke style, so the peaks, chevrons and circles that follow are drawn as
        // outlines four units wide.
        paint.setStyle(Paint.Style.STROKE);

//top and bottom centre peaks
        path.reset();
        // Open V that rises from the dipped line at y = 49 to a peak at (297.5,28) on the outer
        // rule, one unit wide to each side; the next path repeats it at the bottom.
        path.moveTo(595.0f / 2.0f - defaultMaxLines, defaultMaxLines * 3.5f);
        path.lineTo(595.0f / 2.0f, defaultMaxLines * 2);
        path.lineTo(595.0f / 2.0f + defaultMaxLines, defaultMaxLines * 3.5f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((595.0f / 2.0f) - defaultMaxLines, 841 - (defaultMaxLines * 3.5f));
        path.lineTo(595.0f / 2.0f, 841 - (defaultMaxLines * 2));
        path.lineTo((595.0f / 2.0f) + defaultMaxLines, 841 - (defaultMaxLines * 3.5f));
        canvas.drawPath(path, paint);

// Left diamond
        path.reset();
        // Chevrons on the left edge around the vertical centre y = 420.5. Each runs from x = 49
        // out to a point on the outer rule at x = 28 and back, spanning two units: from 448.5 to
        // 476.5 below centre and from 364.5 to 392.5 above it.
        path.moveTo(defaultMaxLines * 3.5f, (420.5f) + defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 2.0f, (420.5f) + defaultMaxLines * 3);
        path.lineTo(defaultMaxLines * 3.5f, (420.5f) + defaultMaxLines * 2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(defaultMaxLines * 3.5f, (420.5f) - defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 2.0f, (420.5f) - defaultMaxLines * 3);
        path.lineTo(defaultMaxLines * 3.5f, (420.5f) - defaultMaxLines * 2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(defaultMaxLines * 3.5f, (420.5f) + defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 2.0f, (420.5f) + defaultMaxLines * 3);
        path.lineTo(defaultMaxLines * 3.5f, (420.5f) + defaultMaxLines * 2);
        canvas.drawPath(path, paint);

// right diamond
        path.reset();
        // The same pair of chevrons mirrored to the right edge, pointing at the outer rule at x =
        // 567.
        path.moveTo(595.0f - defaultMaxLines * 3.5f, (420.5f) - defaultMaxLines * 4);
        path.lineTo(595.0f - defaultMaxLines * 2.0f, (420.5f) - defaultMaxLines * 3);
        path.lineTo(595.0f - defaultMaxLines * 3.5f, (420.5f) - defaultMaxLines * 2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(595.0f - defaultMaxLines * 3.5f, (420.5f) + defaultMaxLines * 4);
        path.lineTo(595.0f - defaultMaxLines * 2.0f, (420.5f) + defaultMaxLines * 3);
        path.lineTo(595.0f - defaultMaxLines * 3.5f, (420.5f) + defaultMaxLines * 2);
        canvas.drawPath(path, paint);


        // Ring of radius 7 at x = 148.75 (a quarter of the page width), on the same y = 39.2 as
        // the top dotted row. It has short lines to either side, from 120.75 to 145.25 and from
        // 152.25 to 176.75.
        canvas.drawCircle(595.0f / 4.0f, defaultMaxLines * 2.8f, defaultMaxLines / 2.0f, paint);
        canvas.drawLine((595.0f / 4.0f) - defaultMaxLines * 2, defaultMaxLines * 2.8f,
                (595.0f / 4.0f) - defaultMaxLines / 4.0f, defaultMaxLines * 2.8f, paint);
        canvas.drawLine((595.0f / 4.0f) + defaultMaxLines * 2, defaultMaxLines * 2.8f,
                (595.0f / 4.0f) + defaultMaxLines / 4.0f, defaultMaxLines * 2.8f, paint);


        // The same ring and side lines at three quarters of the page width, x = 446.25.
        canvas.drawCircle((595.0f / 4.0f) * 3, defaultMaxLines * 2.8f, defaultMaxLines / 2.0f, paint);
        canvas.drawLine(((595.0f / 4.0f) * 3) - defaultMaxLines * 2, defaultMaxLines * 2.8f,
                ((595.0f / 4.0f) * 3) - defaultMaxLines / 4.0f, defaultMaxLines * 2.8f, paint);
        canvas.drawLine(((595.0f / 4.0f) * 3) + defaultMaxLines * 2, defaultMaxLines * 2.8f,
                ((595.0f / 4.0f) * 3) + defaultMaxLines / 4.0f, defaultMaxLines * 2.8f, paint);


        //Lower Part

        canvas.drawCircle((595.0f / 4.0f), 841.0f - (defaultMaxLines * 2.8f), defaultMaxLines / 2.0f, paint);
        // Side lines for the lower ring at y = 841 - 39.2 = 801.8, on the bottom dotted row.
        canvas.drawLine((595.0f / 4.0f) - defaultMaxLines * 2,
                841.0f - (defaultMaxLines * 2.8f), (595.0f / 4.0f) - defaultMaxLines / 4.0f,
                841.0f - (defaultMaxLines * 2.8f), paint);
        canvas.drawLine((595.0f / 4.0f) + defaultMaxLines * 2,
                841.0f - (defaultMaxLines * 2.8f), (595.0f / 4.0f) + defaultMaxLines / 4.0f,
                841.0f - (defaultMaxLines * 2.8f), paint);


        // The lower right ring at x = 446.25, y = 801.8, with the same side lines.
        canvas.drawCircle((595.0f / 4.0f) * 3, 841.0f - (defaultMaxLines * 2.8f), defaultMaxLines / 2.0f, paint);
        canvas.drawLine(((595.0f / 4.0f) * 3) - defaultMaxLines * 2,
                841.0f - (defaultMaxLines * 2.8f), ((595.0f / 4.0f) * 3) - defaultMaxLines / 4.0f,
                841.0f - (defaultMaxLines * 2.8f), paint);
        canvas.drawLine(((595.0f / 4.0f) * 3) + defaultMaxLines * 2,
                841.0f - (defaultMaxLines * 2.8f), ((595.0f / 4.0f) * 3) + defaultMaxLines / 4.0f,
                841.0f - (defaultMaxLines * 2.8f), paint);


    }

    /**
     * Builds the card: initialize first provides the bitmap, then the layout fields, fonts and
     * colors are set, and the text block is drawn when the request carries invitation data. The
     * PDF is exported last, so every drawing call must come before exportPdf. activity is not read
     * here; firstFlag and secondFlag go only to initialize.
     */
    public final Bitmap render(final Context context, final Activity activity, boolean firstFlag, boolean secondFlag, RenderRequest renderRequest) {
        // Called before defaultMaxLines and colors are assigned below, so anything that initialize
        // draws cannot rely on those values from this call.
        Bitmap bitmap = this.initialize(context, firstFlag, secondFlag);


        // A cast, so data of any other type throws ClassCastException. Null data leaves invitation
        // null and skips the whole text block.
        invitation = (InvitationData) renderRequest.data;
        // The grid unit for every border and layout position; the inherited fields below are set
        // from it, for example 4 * 14 = 56 and 10 * 14 = 140.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = 4 * defaultMaxLines;
        columnGap = 10 * defaultMaxLines;
        rowGap = 4 * defaultMaxLines;
        leftMargin = 483;
        contentWidth = 0;
        // Local copy of the unit used throughout the layout. Expressions such as unit / 2 are
        // integer division, which is exact at 7 for 14 but would round down for an odd unit.
        int unit = defaultMaxLines;
        // Base size 12; every addText call below passes this plus a fixed offset.
        textSize = 12;


        // Both fonts are loaded from the app assets on every call; a missing asset file makes
        // createFromAsset fail here, before any text is drawn.
        Typeface tempRomanFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        romanFont = tempRomanFont;
        boldFont = Typeface.create(tempRomanFont, Typeface.BOLD);
        Typeface tempScriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        scriptFont = Typeface.create(tempScriptFont, Typeface.BOLD);


        // Only colors[0], a muted rose, is read by the drawing code; the two greys complete the
        // three-element array.
        int color1 = Color.parseColor("#ad8180");
        int color2 = Color.parseColor("#8d8d8d");
        int color3 = Color.parseColor("#8d8d8d");
        colors = new int[]{color1, color2, color3};


        // Everything up to the closing brace draws only with invitation data present; without it
        // the bitmap keeps only what initialize and preparePage produced.
        if (invitation != null) {


            //Draw border line
            contentWidth = (595 - (unit * 12));
            // Starts the cursor at 140 + 42 = 182 for the double rule above the names.
            columnGap = columnGap + unit * 3;

            // A short rule from x 210 to 385 at the cursor, then a full-width rule from 84 to 511
            // seven units lower; the pair is mirrored, long above short, after the names.
            addLine(unit * 15, 595 - (unit * 15), columnGap, columnGap, colors[0], Paint.Style.STROKE, 2.0f);

            addLine(unit * 6, 595 - (unit * 6), columnGap + unit / 2, columnGap + unit / 2, colors[0],
                    Paint.Style.STROKE, 2.0f);
            // Moves the cursor to 196, past the double rule, and sets the left inset rowGap to 84.
            // With contentWidth = 595 - 168 = 427, the band ends at 511 and leaves the same 84 on
            // the right.
            columnGap = columnGap + unit;
            rowGap = unit * 6;

            //Text
            String textLine = "";

            // invitationFrom must not be null, because equals is called on it. An exact "Bride" puts the
            // bride's name first; any other value puts the groom's first. Null or empty names are
            // skipped. " & " is added only in front of a present second name, and only when a
            // first name precedes it.
            if (invitation.invitationFrom.equals("Bride")) {
                // A name counts only when it is non-null and not empty; equalsIgnoreCase("") is
                // just an emptiness test.
                if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    textLine = textLine + invitation.getBrideName();
                }

                if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                    textLine = textLine + (textLine.isEmpty() ? "" : " & ");
                    textLine = textLine + invitation.getGroomName();
                }
            } else {
                if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                    textLine = textLine + invitation.getGroomName();
                }

                if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    textLine = textLine + (textLine.isEmpty() ? "" : " & ");
                    textLine = textLine + invitation.getBrideName();
                }
            }
            // Uppercased before drawing, so the names are drawn in capitals whatever case was
            // entered; toUpperCase() follows the default locale.
            textLine = textLine.toUpperCase();
            // The returned value becomes the new cursor, so every later position depends on how
            // much vertical space addText reports for the names at size 37.
            columnGap = addText(rowGap, columnGap, contentWidth, textLine, Color.parseColor("#636260"), Paint.Align.CENTER
                    , textSize + 25, romanFont, false, 2);


            // Half a unit of space, then the full-width rule above the short one; this reverses
            // the pair drawn before the names.
            columnGap = columnGap + unit / 2;
            addLine(unit * 6, 595 - (unit * 6), columnGap, columnGap, colors[0], Paint.Style.STROKE, 2.0f);

            addLine(unit * 15, 595 - (unit * 15), columnGap + unit / 2, columnGap + unit / 2, colors[0],
                    Paint.Style.STROKE, 2.0f);


            //First text
            String st0 = "SAVE THE DATE";
            // Sets contentWidth and rowGap again, to the same 427 and 84, before the heading; the
            // cursor moves two units, 28, below the last rule.
            contentWidth = (595 - (unit * 12));
            columnGap = columnGap + unit * 2;
            rowGap = unit * 6;
            // Script heading at size 12 + 18 = 30, followed by one unit of space.
            columnGap = addText(rowGap, columnGap, contentWidth, st0, Color.parseColor("#636260"), Paint.Align.CENTER
                    , textSize + 18, scriptFont, false, 1);
            columnGap = columnGap + unit;


            //Invitation text

            String st = "You are invited to our Engagement";
            // The invitation line at size 18 uses the same 84-wide margins, then leaves two units
            // of space before the date box.
            columnGap = addText(rowGap, columnGap, contentWidth, st, Color.parseColor("#636260"), Paint.Align.CENTER
                    , textSize + 6, scriptFont, false, 1);
            columnGap = columnGap + unit * 2;

            //Fill Color Box
            Path fillPath = new Path();
            // The filled date box: a rectangle 20 units wide around x = 297.5, from 157.5 to
            // 437.5, and 8 units (112) tall from the cursor. Its top is the cursor value at this
            // point, so any change to the text above moves it.
            fillPath.addRect((595.0f / 2.0f) - (unit * 10), (float) columnGap, (595.0f / 2.0f) + (unit * 10),
                    (float) (columnGap + (unit * 8)), Path.Direction.CCW);
            // Ribbon tail on the right, added to the same path as a separate open contour. A
            // filled path closes each contour, so the outline from (444.5, +56) out to (507.5,
            // +56), in to the notch at (493.5, +98), out to (507.5, +140), back to (409.5, +140),
            // up to (409.5, +119) and across to (444.5, +119) becomes a solid shape.
            fillPath.moveTo((595.0f / 2.0f) + (unit * 10) + (unit / 2.0f), columnGap + (unit * 4));
            fillPath.lineTo((595.0f / 2.0f) + (unit * 15), columnGap + (unit * 4));
            fillPath.lineTo((595.0f / 2.0f) + (unit * 14), columnGap + (unit * 7));
            fillPath.lineTo((595.0f / 2.0f) + (unit * 15), columnGap + (unit * 10));
            fillPath.lineTo((595.0f / 2.0f) + (unit * 8), columnGap + (unit * 10));
            // The tail's inner x, 297.5 + 112 = 409.5; the tail rises from here to 8.5 units, just
            // below the box bottom at 8 units.
            float tf = (595.0f / 2.0f) + (unit * 8);
            fillPath.lineTo(tf, (unit * 8.5f) + columnGap);
            fillPath.lineTo((595.0f / 2.0f) + (unit * 10) + (unit / 2.0f), (unit * 8.5f) + columnGap);
            addPath(fillPath, colors[0], Paint.Style.FILL, 0, null, null);


            // The same tail mirrored about x = 297.5 to the left of the box, filled with the same
            // color.
            Path tempBarPath = new Path();
            tempBarPath.moveTo((595.0f / 2.0f) - (unit * 10) - (unit / 2.0f), columnGap + (unit * 4));
            tempBarPath.lineTo((595.0f / 2.0f) - (unit * 15), columnGap + (unit * 4));
            tempBarPath.lineTo((595.0f / 2.0f) - (unit * 14), columnGap + (unit * 7));
            tempBarPath.lineTo((595.0f / 2.0f) - (unit * 15), columnGap + (unit * 10));
            tempBarPath.lineTo((595.0f / 2.0f) - (unit * 8), columnGap + (unit * 10));
            float tempXaxis = (595.0f / 2.0f) - (unit * 8);
            tempBarPath.lineTo(tempXaxis, (unit * 8.5f) + columnGap);
            tempBarPath.lineTo((595.0f / 2.0f) - (unit * 10) - (unit / 2.0f), (unit * 8.5f) + columnGap);
            addPath(tempBarPath, colors[0], Paint.Style.FILL, 0, null, null);


            //Large text inside the box
            String name1 = "";
            // Builds the day and month string. With both present it is the day, a space, then the
            // month; with neither it stays empty, and an empty string is still passed to addText.
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                name1 = name1 + invitation.getDay();

                if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                    name1 = name1 + " ";
                    name1 = name1 + invitation.getMonth();
                }
            } else if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                name1 = name1 + " ";
                name1 = name1 + invitation.getMonth();
            }

            // Narrows the text band to the box: 595 - 336 - 7 = 252 wide starting at x = 297 - 126
            // = 171, so it ends at 423, inside the box edges 157.5 and 437.5.
            contentWidth = (595 - 24 * unit - (unit / 2));
            name1 = name1.toUpperCase();
            // White bold text at size 37, starting one unit below the box top. The returned cursor
            // feeds the next line, which is why the day/time text follows directly beneath it.
            columnGap = addText(297 - 9 * unit, columnGap + unit, contentWidth,
                    name1, Color.WHITE, Paint.Align.CENTER, textSize + 25, boldFont, false, 1);


            //Smaller text inside the box
            String name2 = "";
            // Same pattern as the date string, with the day name followed by the time.
            if (invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase("")) {
                name2 = name2 + invitation.getDayName();

                if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                    name2 = name2 + " ";
                    name2 = name2 + invitation.getTime();
                }
            } else if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                name2 = name2 + " ";
                name2 = name2 + invitation.getTime();
            }

            contentWidth = (595 - 24 * unit - (unit / 2));
            name2 = name2.toUpperCase();
            // Smaller white line at size 20, half a unit below the date. Its x and width match the
            // date line, so both are centred on the same point.
            columnGap = addText(297 - 9 * unit, columnGap + unit / 2, contentWidth,
                    name2, Color.WHITE, Paint.Align.CENTER, textSize + 8, boldFont, false, 1);


            //Frame above the venue
            contentWidth = (595 - (unit * 12));
            rowGap = (unit * 6);
            // Five units, 70, below the day/time line. This clears the bottom of the box only as
            // long as the two text lines inside it take up roughly its 112 units of height.
            columnGap = columnGap + unit * 5;

            Path fillForm = new Path();
            // Open bracket-shaped frame: from x = 112 across to 168, down two units, slanting up
            // to a long edge one unit below the top between 154 and 441, down again at 427, then
            // back up and out to 483.
            fillForm.moveTo(unit * 8, columnGap);
            fillForm.lineTo(unit * 12, columnGap);
            fillForm.lineTo(unit * 12, columnGap + (2 * unit));
            fillForm.lineTo(unit * 11, columnGap + unit);
            fillForm.lineTo(595 - (unit * 11), columnGap + unit);
            fillForm.lineTo(595 - (unit * 12), columnGap + (2 * unit));
            fillForm.lineTo(595 - (unit * 12), columnGap);
            fillForm.lineTo(595 - (unit * 8), columnGap);
            addPath(fillForm, colors[0], Paint.Style.STROKE, 2.0f, null, null);

            //horizontalLine
            Path horizontalLine = new Path();
            // Straight rule two units below the frame top, from 112 to 483, which closes off the
            // lower ends of the bracket.
            horizontalLine.moveTo(unit * 8, (unit * 2.0f) + columnGap);
            horizontalLine.lineTo((595 - (unit * 8)), (unit * 2.0f) + columnGap);
            addPath(horizontalLine, colors[0], Paint.Style.STROKE, 2.0f, null, null);


            // The cursor moves 42 past the frame top. With no venue, the lower frame starts
            // here, 14 below the upper rule at +28.
            columnGap = columnGap + (unit * 3);
            // The venue is drawn only when it is non-null and non-empty; it uses the script font
            // at size 18 within the 84-wide margins.
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {

                contentWidth = (595 - (unit * 12));
                rowGap = (unit * 6);
                // The extra unit of space after the venue is added only when a venue is
                // present.
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue(), Color.parseColor("#636260"),
                        Paint.Align.CENTER, textSize + 6, scriptFont,
                        true, 2) + unit;

            }

            // Rule two units below the cursor, at the same offset as the upper rule, so the lower
            // frame matches the upper one.
            Path horizontalLine2 = new Path();
            horizontalLine2.moveTo((unit * 8), (unit * 2.0f) + columnGap);
            horizontalLine2.lineTo((595 - (unit * 8)), (unit * 2.0f) + columnGap);
            addPath(horizontalLine2, colors[0], Paint.Style.STROKE, 2.0f, null, null);

            // Same shape as the upper frame, not flipped, placed at the cursor after the venue.
            Path fillForm2 = new Path();
            fillForm2.moveTo(unit * 8, columnGap);
            fillForm2.lineTo(unit * 12, columnGap);
            fillForm2.lineTo(unit * 12, columnGap + (2 * unit));
            fillForm2.lineTo(unit * 11, columnGap + unit);
            fillForm2.lineTo(595 - (unit * 11), columnGap + unit);
            fillForm2.lineTo(595 - (unit * 12), columnGap + (2 * unit));
            fillForm2.lineTo(595 - (unit * 12), columnGap);
            fillForm2.lineTo(595 - (unit * 8), columnGap);
            addPath(fillForm2, colors[0], Paint.Style.STROKE, 2.0f, null, null);


            //RSVP
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                // RSVP uses wider margins: an inset of 98 and a width of 595 - 196 = 399, which
                // ends at 497 and leaves 98 on the right.
                contentWidth = (595 - (unit * 14));
                rowGap = (unit * 7);
                // Sets the cursor to a fixed y of 756 instead of continuing from the venue, so the
                // RSVP line always sits at the same height above the bottom border. A long venue
                // block could reach it.
                columnGap = 756;
                String rsvpText = "RSVP ";
                rsvpText = rsvpText + invitation.getContactNumber();

                // The final addText; its returned cursor is assigned, but nothing below reads it.
                columnGap = addText(rowGap, columnGap, contentWidth, rsvpText, Color.parseColor("#636260"), Paint.Align.CENTER
                        , textSize + 6, scriptFont, false, 1);

            }

        }


        // Runs after every drawing call in this method, including when invitation is null. The
        // returned bitmap is the one that initialize created at the start.
        this.exportPdf("Engagement");
        return bitmap;
    }


}
