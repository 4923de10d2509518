/*
 * Draws a baby shower invitation onto the canvas and paint inherited from PdfCardDrawer, in a 595
 * by 841 coordinate space whose horizontal centre is taken as x = 297. preparePage paints the
 * page-1 background: two colour bands, dashed rules, stripes, a grid of small leaves, a white
 * frame with a dashed inner outline, and the shapes from drawOrnament. createInvitation sets the
 * layout fields, then stacks text, rules and an optional circular photo downward by threading the
 * vertical cursor columnGap through each addText and addLine call, and finally exports the PDF.
 * Every background measure scales with defaultMaxLines, which createInvitation sets to 14. Most
 * drawing steps reset the shared paint before configuring it, because styles and path effects
 * otherwise carry over from the previous step.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.activity.k_2;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class BabyShowerPage extends PdfCardDrawer {
    /**
     * Base font size. The title and name add 50 to it (67 with the value 17), the date line adds
     * 15 (32), and the opening line subtracts 3 (14).
     */
    public int textSize;
    /**
     * Card data for the current render. createInvitation replaces it with the request nested in
     * its argument's data field, and all the text below is read from it.
     */
    public RenderRequest invite;
    /**
     * customTypeface is the bold form of the bundled asset font and is used for the title and the
     * name. boldTypeface is created with the BOLD style from a family-name string and is used for
     * labels such as OF, RSVP BY and the time.
     */
    public Typeface customTypeface, boldTypeface;

    /**
     * Paints only when pageNumber is 1; any other page gets nothing from this method. All
     * positions are multiples of defaultMaxLines, so the background is only laid out as intended
     * once that field holds its card value.
     */
    @Override
    public final void preparePage(int pageNumber) {
        if (pageNumber == 1) {
            // With defaultMaxLines = 14, the pink band covers y 0 to 392.5 and the orange band
            // covers y 448.5 to 841. This leaves a 56-unit strip around the page middle (420.5),
            // framed by the two dashed rules at 399.5 and 441.5.
            paint.setColor(Color.parseColor("#f2e1ef"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, 595, 841.0F / 2 - 2 * defaultMaxLines, paint);
            paint.setColor(Color.parseColor("#f1a946"));
            canvas.drawRect(0, 841.0F / 2 + 2 * defaultMaxLines, 595, 841, paint);
            // The dash is 8 on and 3 off with phase 0. This effect stays on the paint for both
            // rules until the reset inside the stripe loop.
            PathEffect dashPathEffect = new DashPathEffect(new float[]{8, 3}, 0);
            paint.setPathEffect(dashPathEffect);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#ad589b"));
            paint.setStrokeWidth(2);
            canvas.drawLine(0, 841.0F / 2 - 3 * defaultMaxLines / 2.0F, 595, 841.0F / 2 - 3 * defaultMaxLines / 2.0F, paint);
            canvas.drawLine(0, 841.0F / 2 + 3 * defaultMaxLines / 2.0F, 595, 841.0F / 2 + 3 * defaultMaxLines / 2.0F, paint);
            // Vertical stripes across the top half
            for (int i = 2 * defaultMaxLines; i < 45 * defaultMaxLines; i = k_2.g(defaultMaxLines, 5, 2, i)) {
                // The reset on each pass clears the dash effect and the 2-unit stroke left by the
                // rules. Each stripe is therefore a solid line defaultMaxLines wide, running from
                // the top edge down to the pink band's lower edge.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#ad589b"));
                paint.setStrokeWidth(defaultMaxLines);
                canvas.drawLine(i, 0, i, 841.0F / 2 - 2 * defaultMaxLines, paint);

            }
            int j;
            // Rows start at 841 / 2 + 3 * 14 = 462, because integer division gives 420 rather than
            // 420.5. They step by 56 while below 910, giving rows 462, 518, ..., 854; the last row
            // lies past the 841 bottom edge.
            for (j = 841 / 2 + 3 * defaultMaxLines; j < 13 * defaultMaxLines * 5; j += 4 * defaultMaxLines) {
                // Columns run at x = 14, 56, ..., 602, so there are 15 per row. Each position
                // draws one leaf plus a second leaf shifted 14 right and 28 down, and this second
                // set fills the gaps between rows. The size b is 14 / 5 = 2 by integer division.
                for (int i = defaultMaxLines; i < 45 * defaultMaxLines; i += 3 * defaultMaxLines) {
                    drawLeaf(i, j, defaultMaxLines / 5);
                    drawLeaf(i + defaultMaxLines, j + defaultMaxLines * 2, defaultMaxLines / 5);
                }
            }
            // j is the frame's reference top, 5 * 14 = 70. The white frame's points reach from y =
            // 42 (j minus two units) to 798 (j plus 52 units), and from x = 297 - 266 = 31 to 563,
            // mirrored about x = 297.
            j = 5 * defaultMaxLines;
            Path path = new Path();

            PathEffect path_effect_dash;
            // A radius of 50 rounds every corner of the stepped outline. The same object is reused
            // inside the composed effect of the dashed outline further down.
            CornerPathEffect path_effect_corner = new CornerPathEffect(50);

            path.reset();
            path.moveTo(297, j - 2 * defaultMaxLines);
            path.lineTo(297, j - 2 * defaultMaxLines);
            path.lineTo(297 + 2 * defaultMaxLines, j + defaultMaxLines);
            path.lineTo(297 + 14 * defaultMaxLines, j + defaultMaxLines);
            path.lineTo(297 + 14 * defaultMaxLines, j + 5 * defaultMaxLines);
            path.lineTo(297 + 14 * defaultMaxLines, j + 5 * defaultMaxLines);
            path.lineTo(297 + 16 * defaultMaxLines, j + 5 * defaultMaxLines);
            path.lineTo(297 + 18 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 + 18 * defaultMaxLines, j + 9 * defaultMaxLines);
            path.lineTo(297 + 18 * defaultMaxLines, j + 24 * defaultMaxLines);
            path.lineTo(297 + 19 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 + 19 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 + 18 * defaultMaxLines, j + 26 * defaultMaxLines);

            path.lineTo(297 + 18 * defaultMaxLines, j + 41 * defaultMaxLines);

            path.lineTo(297 + 18 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 + 16 * defaultMaxLines, j + 45 * defaultMaxLines);
            path.lineTo(297 + 14 * defaultMaxLines, j + 45 * defaultMaxLines);
            path.lineTo(297 + 14 * defaultMaxLines, j + 45 * defaultMaxLines);
            path.lineTo(297 + 14 * defaultMaxLines, j + 49 * defaultMaxLines);
            path.lineTo(297 + 2 * defaultMaxLines, j + 49 * defaultMaxLines);
            path.lineTo(297, j + 52 * defaultMaxLines);
            path.lineTo(297, j + 52 * defaultMaxLines);
            path.lineTo(297 - 2 * defaultMaxLines, j + 49 * defaultMaxLines);
            path.lineTo(297 - 14 * defaultMaxLines, j + 49 * defaultMaxLines);
            path.lineTo(297 - 14 * defaultMaxLines, j + 45 * defaultMaxLines);
            path.lineTo(297 - 14 * defaultMaxLines, j + 45 * defaultMaxLines);
            path.lineTo(297 - 16 * defaultMaxLines, j + 45 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 41 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 26 * defaultMaxLines);
            path.lineTo(297 - 19 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 - 19 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 24 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 9 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 - 16 * defaultMaxLines, j + 5 * defaultMaxLines);
            path.lineTo(297 - 14 * defaultMaxLines, j + 5 * defaultMaxLines);
            path.lineTo(297 - 14 * defaultMaxLines, j + 5 * defaultMaxLines);
            path.lineTo(297 - 14 * defaultMaxLines, j + defaultMaxLines);
            path.lineTo(297 - 2 * defaultMaxLines, j + defaultMaxLines);
            path.lineTo(297, j - 2 * defaultMaxLines);
            path.lineTo(297, j - 2 * defaultMaxLines);
            path.close();
            // The frame is filled after the bands, stripes and leaves, so its white area covers
            // them. The corner effect softens its notched edge.
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(path_effect_corner);
            canvas.drawPath(path, paint);

            // The second outline repeats the frame shape one unit further in on each side. It
            // starts two units lower and ends two units higher, spanning y 70 to 770 and x 45 to
            // 549, so it sits inside the white area.
            path.reset();
            path.moveTo(297, j);
            path.lineTo(297, j);
            path.lineTo(297 + 2 * defaultMaxLines, j + 2 * defaultMaxLines);
            path.lineTo(297 + 13 * defaultMaxLines, j + 2 * defaultMaxLines);
            path.lineTo(297 + 13 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 + 13 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 + 15 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 + 17 * defaultMaxLines, j + 7 * defaultMaxLines);
            path.lineTo(297 + 17 * defaultMaxLines, j + 9 * defaultMaxLines);
            path.lineTo(297 + 17 * defaultMaxLines, j + 24 * defaultMaxLines);
            path.lineTo(297 + 18 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 + 18 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 + 17 * defaultMaxLines, j + 26 * defaultMaxLines);

            path.lineTo(297 + 17 * defaultMaxLines, j + 41 * defaultMaxLines);

            path.lineTo(297 + 17 * defaultMaxLines, j + 43 * defaultMaxLines);
            path.lineTo(297 + 15 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 + 13 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 + 13 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 + 13 * defaultMaxLines, j + 48 * defaultMaxLines);
            path.lineTo(297 + 2 * defaultMaxLines, j + 48 * defaultMaxLines);
            path.lineTo(297, j + 50 * defaultMaxLines);
            path.lineTo(297, j + 50 * defaultMaxLines);
            path.lineTo(297 - 2 * defaultMaxLines, j + 48 * defaultMaxLines);
            path.lineTo(297 - 13 * defaultMaxLines, j + 48 * defaultMaxLines);
            path.lineTo(297 - 13 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 - 13 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 - 15 * defaultMaxLines, j + 44 * defaultMaxLines);
            path.lineTo(297 - 17 * defaultMaxLines, j + 43 * defaultMaxLines);
            path.lineTo(297 - 17 * defaultMaxLines, j + 41 * defaultMaxLines);
            path.lineTo(297 - 17 * defaultMaxLines, j + 26 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 - 18 * defaultMaxLines, j + 25 * defaultMaxLines);
            path.lineTo(297 - 17 * defaultMaxLines, j + 24 * defaultMaxLines);
            path.lineTo(297 - 17 * defaultMaxLines, j + 9 * defaultMaxLines);
            path.lineTo(297 - 17 * defaultMaxLines, j + 7 * defaultMaxLines);
            path.lineTo(297 - 15 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 - 13 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 - 13 * defaultMaxLines, j + 6 * defaultMaxLines);
            path.lineTo(297 - 13 * defaultMaxLines, j + 2 * defaultMaxLines);
            path.lineTo(297 - 2 * defaultMaxLines, j + 2 * defaultMaxLines);
            path.lineTo(297, j);
            path.lineTo(297, j);
            path.close();

            path_effect_dash = new DashPathEffect(new float[]{8, 3}, 10);

            // ComposePathEffect applies its inner effect first. Corners are therefore rounded
            // before dashes are cut along the rounded outline. Phase 10 shifts where the 8-on,
            // 3-off pattern begins.
            PathEffect effect = new ComposePathEffect(path_effect_dash, path_effect_corner);
            // The reset drops the fill style, white colour and corner-only effect of the frame
            // before the outline is stroked.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setPathEffect(effect);
            paint.setColor(Color.parseColor("#939ea8"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            canvas.drawPath(path, paint);

            // The arguments are y = 20 * 14 = 280 and w = 7 * 14 = 98. The ornament's main circle,
            // of radius 49, therefore sits at (297, 280) in the upper part of the frame.
            drawOrnament(19 * defaultMaxLines + defaultMaxLines, 6 * defaultMaxLines + defaultMaxLines);

            // Leaves the shared paint plain and anti-aliased for whatever draws next.
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    /**
     * Draws a central filled shape whose circle has its centre at height y and diameter w, plus
     * two side motifs 6 units left and right of x = 297 and one unit lower. All parts are filled
     * in #efaa4c or #ba6541.
     */
    public final void drawOrnament(int y, int w) {
        paint.reset();
        paint.setAntiAlias(true);
        Path path = new Path();
        float offsetX, offsetY;

        float x = 297;
        float r = w / 2.0F;
        RectF oval = new RectF();
        oval.set(x - r, y - r, x + r, y + r);
        path.reset();
        double angle0 = 4.276056667386107; // 245
        // The path starts at the point for angle0 on the circle. arcTo then sweeps 220 degrees
        // from 245 back to 25. Android measures these angles clockwise from the positive x axis
        // because y grows downward.
        offsetX = (float) DrawingHelper.cosRadians(angle0, r, x);
        offsetY = (float) k_2.e(angle0, r, y);
        path.reset();
        path.moveTo(offsetX, offsetY);
        path.arcTo(oval, (float) 245, (float) -220);

        // The second oval has the same radius but is shifted w / 4 right and up (24.5 with w =
        // 98). arcTo joins the first arc's end to this arc's start with a straight line, and
        // close() seals both arcs into one filled outline.
        oval.set(x - r + w / 4.0F, y - r - w / 4.0F, x + r + w / 4.0F, y + r - w / 4.0F);
        path.arcTo(oval, (float) 67, (float) 138);
        path.close();
        paint.setColor(Color.parseColor("#efaa4c"));
        paint.setStrokeWidth(1);
        // The paint still has its reset defaults, including the fill style, so the outline is
        // filled and the stroke width has no visible effect.
        canvas.drawPath(path, paint);

        // left
        x = 297 - 6 * defaultMaxLines;
        // y moves one unit down to 294. mR = 5 * 14 / 2 = 35, ticksize = 35 / 15 = 2 and roseR =
        // 35 / 3 ≈ 11.67. Because ticksize uses integer division, a defaultMaxLines below 6 makes
        // mR less than 15 and ticksize 0, which collapses every relative step below onto a single
        // point.
        y = y + defaultMaxLines;
        int mR = 5 * defaultMaxLines / 2;
        int ticksize = mR / 15;
        float roseR = mR / 3.0F;
        path = new Path();


        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#efaa4c"));
        canvas.drawCircle(x, y, roseR, paint);

        double radian = Math.PI / 3.0d; // 60 degree

        // The outline starts on the disc's edge at 60 degrees, below and to the right of the
        // centre. With ticksize 2, the steps reach 32 units below the start and 34 units to its
        // left, then the path returns to the disc edge at 120 degrees.
        angle0 = radian;
        offsetX = (float) DrawingHelper.cosRadians(angle0, (double) roseR, (double) x);
        offsetY = (float) k_2.e(angle0, (double) roseR, (double) y);
        path.reset();
        path.moveTo(offsetX, offsetY);

        offsetX += (float) ticksize;
        offsetY += (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) ticksize;
        offsetY += (float) (ticksize * 3);
        path.lineTo(offsetX, offsetY);

        offsetY += (float) (ticksize * 5);
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) ticksize;
        offsetY += (float) (ticksize * 3);
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) ticksize;
        offsetY += (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) (ticksize * 5);
        offsetY += (float) ticksize;
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) (ticksize * 5);
        offsetY -= (float) ticksize;
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) (ticksize * 4);
        offsetY -= (float) ticksize;
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) (ticksize * 3);
        offsetY -= (float) (ticksize * 4);
        path.lineTo(offsetX, offsetY);

        offsetY -= (float) (ticksize * 6);
        path.lineTo(offsetX, offsetY);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 2);
        offsetY += (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 3);
        path.lineTo(offsetX, offsetY);

        radian = 2.0943951023931953d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.lineTo(offsetX, offsetY);


        DrawingHelper.applyCornerPathEffect(10.0F, paint);

        // The colour is still #efaa4c from the disc, so this shape is drawn in the same colour and
        // joins the disc.
        canvas.drawPath(path, paint);

        path.reset();

        // The next shape has three points: two on the disc edge and one placed by two relative
        // steps.
        radian = 6.108652381980153d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);

        path.moveTo(offsetX, offsetY);


        offsetX += (float) (ticksize * 5);
        offsetY -= (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        // The + 2 here is in absolute units, not ticks, so it does not scale with defaultMaxLines.
        offsetX = offsetX - ticksize * 4 + 2;
        offsetY += (float) (ticksize * 4);
        path.lineTo(offsetX, offsetY);

        radian = 0.17453292519943295d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.lineTo(offsetX, offsetY);

        paint.setColor(Color.parseColor("#ba6541"));
        canvas.drawPath(path, paint);
        // A small disc of radius 5 * 2 / 2 = 5 is drawn 4 right and 2 up from the centre in the
        // darker colour.
        canvas.drawCircle(x + 2 * ticksize, y - ticksize, 5 * ticksize / 2.0F, paint);

        path.reset();

        radian = 4.363323129985823d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.moveTo(offsetX, offsetY);


        // mR2 = 6 * 35 / 10 = 21. The points that follow alternate between roseR and mR2 while the
        // angle decreases at each step, so the two mR2 points form two spikes that stick out
        // beyond the disc.
        float mR2 = 6 * mR / 10.0F;
        radian = 4.1887902047863905d;
        offsetX = (float) DrawingHelper.cosRadians(radian, (double) mR2, (double) x);
        offsetY = (float) k_2.e(radian, (double) mR2, (double) y);

        // each call draws to the current point and yields the x of the next one
        radian = 4.014257279586958d;
        offsetX = (float) InvitationUtils.lineToCosine(path, offsetX, offsetY, radian, (double) roseR, (double) x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);

        radian = 3.839724354387525d;
        offsetX = (float) InvitationUtils.lineToCosine(path, offsetX, offsetY, radian, (double) mR2, (double) x);
        offsetY = (float) k_2.e(radian, (double) mR2, (double) y);

        radian = 3.6651914291880923d;
        offsetX = (float) InvitationUtils.lineToCosine(path, offsetX, offsetY, radian, (double) roseR, (double) x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.lineTo(offsetX, offsetY);

        // The reset ensures that none of the earlier settings carry into this fill.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ba6541"));
        canvas.drawPath(path, paint);

        // right
        x = 297 + 6 * defaultMaxLines;
        // The right motif sits at x = 297 + 84 = 381 and keeps y = 294, so both motifs are level.
        // Its sizes come from the same formulas as the left motif.
        mR = 5 * defaultMaxLines / 2;
        ticksize = mR / 15;
        roseR = mR / 3.0F;
        path = new Path();


        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#efaa4c"));
        canvas.drawCircle(x, y, roseR, paint);

        radian = 2.0943951023931953d; // 120

        // The steps below flip the sign of every x offset used on the left. The shape therefore
        // runs from 120 degrees outward to the right and returns to 60 degrees.
        angle0 = radian;
        offsetX = (float) DrawingHelper.cosRadians(angle0, (double) roseR, (double) x);
        offsetY = (float) k_2.e(angle0, (double) roseR, (double) y);
        path.reset();
        path.moveTo(offsetX, offsetY);

        offsetX -= (float) ticksize;
        offsetY += (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) ticksize;
        offsetY += (float) (ticksize * 3);
        path.lineTo(offsetX, offsetY);

        offsetY += (float) (ticksize * 5);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) ticksize;
        offsetY += (float) (ticksize * 3);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) ticksize;
        offsetY += (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 5);
        offsetY += (float) ticksize;
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 5);
        offsetY -= (float) ticksize;
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 4);
        offsetY -= (float) ticksize;
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 3);
        offsetY -= (float) (ticksize * 4);
        path.lineTo(offsetX, offsetY);

        offsetY -= (float) (ticksize * 6);
        path.lineTo(offsetX, offsetY);
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) (ticksize * 2);
        offsetY += (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX -= (float) (ticksize * 3);
        path.lineTo(offsetX, offsetY);

        radian = Math.PI / 3.0d; // 60
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.lineTo(offsetX, offsetY);


        DrawingHelper.applyCornerPathEffect(10.0F, paint);

        canvas.drawPath(path, paint);

        path.reset();

        radian = 3.3161255787892263d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);

        path.moveTo(offsetX, offsetY);


        // This small shape extends leftward from the disc edge, opposite to its counterpart on the
        // left.
        offsetX -= (float) (ticksize * 5);
        offsetY -= (float) (ticksize * 2);
        path.lineTo(offsetX, offsetY);

        offsetX += (float) (ticksize * 3);
        offsetY += (float) (ticksize * 4);
        path.lineTo(offsetX, offsetY);

        radian = 2.9670597283903604d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.lineTo(offsetX, offsetY);

        paint.setColor(Color.parseColor("#ba6541"));
        canvas.drawPath(path, paint);

        // The small disc is drawn 4 left and 2 up from the centre.
        canvas.drawCircle(x - 2 * ticksize, y - ticksize, 5 * ticksize / 2.0F, paint);

        path.reset();

        radian = 5.061454830783555d;
        offsetX = (float) (Math.cos(radian) * roseR + x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.moveTo(offsetX, offsetY);


        // The fan here uses increasing angles, so its spikes point toward the upper right rather
        // than the upper left.
        mR2 = 6 * mR / 10.0F;
        radian = 5.235987755982989d;
        offsetX = (float) DrawingHelper.cosRadians(radian, (double) mR2, (double) x);
        offsetY = (float) k_2.e(radian, (double) mR2, (double) y);

        radian = 5.410520681182422d;
        offsetX = (float) InvitationUtils.lineToCosine(path, offsetX, offsetY, radian, (double) roseR, (double) x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);

        radian = 5.585053606381854d;
        offsetX = (float) InvitationUtils.lineToCosine(path, offsetX, offsetY, radian, (double) mR2, (double) x);
        offsetY = (float) k_2.e(radian, (double) mR2, (double) y);

        radian = 5.759586531581287d;
        offsetX = (float) InvitationUtils.lineToCosine(path, offsetX, offsetY, radian, (double) roseR, (double) x);
        offsetY = (float) k_2.e(radian, (double) roseR, (double) y);
        path.lineTo(offsetX, offsetY);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ba6541"));
        canvas.drawPath(path, paint);
    }

    /**
     * Sets the layout values, draws text and the photo in top-to-bottom order, then exports. The
     * returned bitmap is the one from initialize. A null invite throws at the data read.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean testing, boolean forText, RenderRequest invite) {
        Bitmap bitmap = initialize(context, testing, forText);

        // The card data is the request held in the argument's data field. The cast throws if that
        // data is another type.
        this.invite = (RenderRequest) invite.data;

        // defaultMaxLines is the spacing unit here and in every background measure. columnGap acts
        // as the running y position and rowGap as the left x of each text block. leftMargin = 511
        // is the width base from which each block's contentWidth is derived.
        defaultMaxLines = 14;
        topMargin = 42;
        bottomMargin = 56;
        columnGap = 140;
        rowGap = 42;

        leftMargin = 511;

        // contentWidth starts at the full 511 and is narrowed for each block: 306, then 408 for
        // the name, then 306 again, then 337 for the RSVP block, each truncated by integer
        // division.
        contentWidth = leftMargin;
        textSize = 17;
        // Typeface.createFromAsset throws a RuntimeException if the font file is not in the
        // assets.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "Fonts/FontsFree-Net-magneton-regular.ttf");
        customTypeface = Typeface.create(font, Typeface.BOLD);
        boldTypeface = Typeface.create(String.valueOf(Typeface.NORMAL), Typeface.BOLD);

        // The first text line starts at 9 * 14 = 126, replacing the 140 assigned above.
        columnGap =  9 * defaultMaxLines;

        // When the nested data is null, no text, photo or line is added, but exportPdf below still
        // runs.
        if (this.invite != null) {
            contentWidth = leftMargin * 6 / 10;

            //1.addtop
            rowGap = k_2.g(leftMargin, 2, 10, topMargin);

            // Each addText result replaces columnGap, so the next line starts where this one left
            // off. defaultMaxLines is then added as a gap.
            columnGap = addText(rowGap, columnGap, contentWidth, "PLEASE JOIN US IN THE", Color.BLACK, Paint.Align.CENTER,
                    textSize - 3, Typeface.defaultFromStyle(Typeface.NORMAL), false, 100);

            columnGap = columnGap + defaultMaxLines;
            //2. add title

            columnGap = addText(rowGap, columnGap, contentWidth, "Baby Shower", Color.parseColor("#ad589b"), Paint.Align.CENTER,
                    textSize + 50, customTypeface, false, 100);
            //3. add photo

            if (this.invite.photoPath != null) {
                // The inner request's photo path is read as the photo URL.
                String propicUrl = this.invite.photoPath;
                Bitmap bitmapProPic = loadProfileBitmap(propicUrl);
                bitmapProPic = cropToCircle(bitmapProPic, 0);
                Drawable dPropic = new BitmapDrawable(bitmapProPic);
                // The photo is a 60 by 60 square with its centre at (311, 266), covering x 281 to
                // 341 and y 236 to 296. This places it near the ornament centred at (297, 280).
                int x = 297 + defaultMaxLines;
                int y = 19 * defaultMaxLines;
                int w = 30;
                dPropic.setBounds(x - w, y - w, x + w, y + w);
                addDrawable(dPropic);
            }

            // The cursor is set to a fixed 350 rather than taken from the title's end. The OF
            // line's position therefore does not depend on how tall the title was.
            columnGap = 25 * defaultMaxLines;

            columnGap = addText(rowGap, columnGap, contentWidth, "OF", Color.BLACK, Paint.Align.CENTER,
                    textSize, boldTypeface, true, 100);
            columnGap += 2 * defaultMaxLines;


            // The name block is wider at 408 and centred on x = 297: rowGap = 297 - 204 = 93 and
            // the right edge is 501.
            contentWidth = 8 * leftMargin / 10;
            rowGap = 297 - contentWidth / 2;

            // The name is cast to String, and the cast throws if it holds another type. A null or
            // empty name adds no text and no gap.
            if (this.invite.name != null && !((String) this.invite.name).equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, (String) this.invite.name, Color.parseColor("#ad589b"), Paint.Align.CENTER,
                        textSize + 50, customTypeface, false, 1);
                columnGap += 2 * defaultMaxLines;
            }

            // Returns to the 306 width and the same left edge used for the top lines.
            contentWidth = 6 * leftMargin / 10;
            rowGap = k_2.g(leftMargin, 2, 10, topMargin);

            //hero
            String hero = "";
            // hero stays empty unless the weekday has text, but it is still drawn below as an
            // empty line.
            if (this.invite.getDayName() != null && !this.invite.getDayName().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.s("");
                hero = InvitationUtils.appendThirdLine(this.invite, sb);
            }


            String service = "";
            if (this.invite.getDay() != null && !this.invite.getDay().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.s("");
                service = InvitationUtils.appendSecondLine(this.invite, sb);
            }


            // The order of appends sets the word order: day, then month name, then
            // year.
            if (this.invite.getMonth() != null && !this.invite.getMonth().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.t(service, " ");
                service = InvitationUtils.appendSanitizedName(this.invite, sb);
            }

            if (this.invite.getYear() != null && !this.invite.getYear().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.t(service, " ");
                service = InvitationUtils.appendYear(this.invite, sb);
            }

            // hero is uppercased with the default locale, while service uses Locale.ROOT. Under
            // some locales, such as Turkish, toUpperCase() without an argument maps 'i'
            // differently.
            columnGap = addText(rowGap, columnGap, contentWidth, hero.toUpperCase(), Color.BLACK, Paint.Align.CENTER
                    , textSize, boldTypeface, false, 1);
            columnGap = columnGap + defaultMaxLines;

            // A 2-wide rule spans the block width at the current y, and its result becomes the new
            // cursor.
            columnGap = addLine(rowGap, rowGap + contentWidth, columnGap, columnGap,
                    Color.BLACK, Paint.Style.STROKE,2);

            columnGap = columnGap + defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, service.toUpperCase(Locale.ROOT), Color.parseColor("#f1a946"), Paint.Align.CENTER
                    , textSize+15, Typeface.DEFAULT_BOLD, false, 1);
            columnGap = columnGap + defaultMaxLines / 2;
            // The closing rule is followed by a full unit of space before the RSVP block.
            columnGap = addLine(rowGap, rowGap + contentWidth, columnGap, columnGap,
                    Color.BLACK, Paint.Style.STROKE,2) + defaultMaxLines;


        //1. RSVP
        //2. text
        //3. line

            contentWidth = 66 * leftMargin / 100;
            rowGap = k_2.g(leftMargin, 17, 100, topMargin);
            int nextLineStartY = columnGap;
            // rsvpEndY defaults to the block top, so a missing contact number adds no height to
            // the max taken below.
            int rsvpEndY = nextLineStartY;
            if (this.invite.getContactNumber() != null && !this.invite.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth / 2 - defaultMaxLines, "RSVP BY", Color.BLACK, Paint.Align.RIGHT
                        , textSize, boldTypeface, false, 100);
                columnGap = columnGap + defaultMaxLines / 2;
                rsvpEndY = addText(rowGap, columnGap, contentWidth / 2 - defaultMaxLines, this.invite.getContactNumber(), Color.parseColor("#535556"), Paint.Align.RIGHT
                        , textSize, Typeface.defaultFromStyle(Typeface.NORMAL), false, 3);
            }

            // The cursor goes back to the block top so the time and venue column starts level with
            // RSVP.
            columnGap = nextLineStartY;
            if (this.invite.getTime() != null && !this.invite.getTime().equalsIgnoreCase("")) {

                StringBuilder sb = k_2.s("AT ");
                // The right column is left-aligned, so the time and the venue both start just
                // after the divider.
                columnGap = addText(rowGap + contentWidth / 2 + defaultMaxLines, columnGap, contentWidth / 2 - defaultMaxLines, InvitationUtils.appendTime(this.invite, sb), Color.BLACK, Paint.Align.LEFT
                        , textSize, boldTypeface, false, 1);

                columnGap = columnGap + defaultMaxLines / 2;


            }

            if (this.invite.getVenue() != null && !this.invite.getVenue().equalsIgnoreCase("")) {

                columnGap = addText(rowGap + contentWidth / 2 + defaultMaxLines, columnGap, contentWidth / 2 - defaultMaxLines, this.invite.getVenue(), Color.parseColor("#535556"), Paint.Align.LEFT
                        , textSize, Typeface.defaultFromStyle(Typeface.NORMAL), false, 5);

            }

            // The block ends below the taller column. For example, a three-line contact number
            // under a one-line time and venue sets the bottom from the left column.
            columnGap = Math.max(rsvpEndY, columnGap);

            int lineX = rowGap + contentWidth / 2;
            int lineY = nextLineStartY;
            // The vertical divider runs from the block top to that bottom. Its return value is
            // ignored, so the cursor stays at the block bottom.
            addLine(lineX, lineX, lineY, columnGap, Color.GRAY,
                    Paint.Style.STROKE,3);
        }

        // Runs whether or not the card data was present.
        exportPdf("Baby Shower");
        return bitmap;
    }


    /**
     * Fills a closed outline of four quadratic curves that start and end at (x, y). It has two
     * rounded lobes rising about 1.5b above y and a point at y + 6b; with b = 2 it spans roughly x
     * ± 8 and y - 3 to y + 12. The shared paint is reset first, so callers must set their own
     * paint afterward.
     */
    public final void drawLeaf(int x, int y, int b) {
        paint.reset();

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#e2f2ff"));
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - 2 * b, y - 3 * b, x - 4 * b, y);
        path.quadTo(x - 5 * b, y + 3 * b, x, y + 6 * b);
        path.quadTo(x + 5 * b, y + 3 * b, x + 4 * b, y);
        path.quadTo(x + 2 * b, y - 3 * b, x, y);

        canvas.drawPath(path, paint);
    }


}
