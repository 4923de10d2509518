/*
 * Builds a retirement party invitation on the canvas that PdfCardDrawer provides and exports it
 * through exportPdf. render sets the layout fields, loads three typefaces and unwraps the request.
 * It then stacks centred text from top to bottom, feeding each addText result back in as the y of
 * the next block. preparePage paints the page background and, on page 1 only, a vector ornament:
 * two mirrored leaf sprigs, each leaf drawn by drawLeaf, and a figure centred between them. The
 * inherited paint, path and canvas are changed in sequence, so every step must set the paint
 * properties it relies on. The ornament scales with whatever defaultMaxLines holds when
 * preparePage runs, and render sets that to 14.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * paint, canvas, path and the margin and spacing fields are assigned but not declared here, so
 * they come from the superclass chain and are shared by every method below.
 */
public final class InvitationCard extends PdfCardDrawer {
    /**
     * render sets columnWidth to 483. textWidth stays 0 unless the request carries data; it then
     * becomes 595 - 2 * 56 = 483 and is the width handed to the full-width text blocks.
     */
    public int columnWidth, textWidth;

    /**
     * ACCENT colours the ornament and every leaf, while the text uses the accentColor field that
     * render sets.
     */
    private static final String ACCENT = "#f5cd31";
    private static final String PRIMARY = "#05283b";
    private static final String JOIN_US = "join us for jane doe";
    private static final String TITLE = "Retirement";
    private static final String TITLE2 = "Party";
    private static final String RSVP_TO_TEXT = "RSVP TO ";
    private static final String RSVP_TEXT = "RSVP - ";

    /**
     * All three are reloaded on every render call: the script face is an asset font given the
     * ITALIC style, and the bold face is the BOLD style of the regular one.
     */
    public Typeface scriptTypeface, regularTypeface, boldTypeface;
    /**
     * Holds the RenderRequest taken from the parameter's data field, not the parameter itself;
     * when it is null no text is laid out.
     */
    public RenderRequest details;
    /**
     * Every text size is an offset from this: 20 for the heading and RSVP, 67 for the two title
     * words, 24 for the date line and 22 for the venue.
     */
    public int baseTextSize;
    public String accentColor;

    @Override
    public final void preparePage(int pageNr) {
        // The background rectangle covers the full 595 by 841 page and is painted on every page,
        // before any ornament.
        paint.setColor(Color.parseColor(PRIMARY));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(
                0,
                0,
                595,
                841,
                paint
        );

        if (pageNr == 1) {
            // With defaultMaxLines 14: w = 84, h = y = 504, x = 297 - 84 = 213, and s = 980 / 100
            // = 9 by integer division. The second sprig starts at 297 + 84, so the two mirror each
            // other about x = 297.
            final int w = defaultMaxLines * 6;
            final int h = defaultMaxLines * 6 + 420;
            final int x = 297 - w;
            final int y = h;
            final int s = defaultMaxLines * 70 / 100;

            paint.setColor(Color.parseColor(ACCENT));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s / 6.0f);

            path.reset();
            path.moveTo(x, y);

            // The lower stem curves left and up to (x - 99, y - 27), which is where the first leaf
            // of the row below sits.
            path.quadTo(x - s * 6, y, x - s * 11, y - s * 3);
            canvas.drawPath(path, paint);

            // ls = 4 + 1 = 5 for s = 9; drawLeaf makes each leaf 5 * ls = 25 tall.
            final int ls = s / 2 + s / 6;

            // Negative angles turn each leaf counterclockwise about its base, so this row leans
            // left, and the lean grows toward the tip of the stem.
            drawLeaf(x - s * 11, y - s * 3, ls, -50);
            drawLeaf(x - s * 10, y - s * 2 - s / 3, ls, -100);
            drawLeaf(x - s * 9 + s / 2 + s / 5, y - s - s / 2 - s / 6, ls, -110);
            drawLeaf(x - s * 7 + s / 5, y - s, ls, -120);
            drawLeaf(x - s * 5, y - s + s / 2, ls, -125);
            drawLeaf(x - s * 3 - s / 4, y - s + s / 2 + s / 3, ls, -130);

            // center loop
            drawLeaf(x - s * 10, y - s * 3 + ls, ls, -2);
            drawLeaf(x - s * 8 - s / 2, y - s * 2 + s / 3, ls, -7);
            drawLeaf(x - s * 6 - s, y - s * 2 + s, ls, -4);
            drawLeaf(x - s * 5 - s / 3, y - s + s / 3 + s / 5, ls, -8);
            drawLeaf(x - s * 4 + s / 2 + s / 4, y - s + s / 2 + s / 4, ls, -18);

            // drawLeaf leaves the paint in FILL_AND_STROKE with width ls / 6, so style and width
            // are reset here; without this, the next stem would be filled as a closed area.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s / 6.0f);
            path.reset();
            path.moveTo(x, y);
            path.quadTo(x - s * 2, y - s / 2.0f, x - s * 4 - s / 4.0f, y - s * 4);
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(s / 10.0f);

            path.reset();

            // first vein
            path.reset();
            path.moveTo(x, y);
            // The main vein rises from the shared base to (x - 63, y - 108) for s = 9, the highest
            // point of the sprig.
            path.quadTo(x - s * 5, y - s * 2, x - s * 7, y - s * 12);
            canvas.drawPath(path, paint);

            // la1 = 3 for s = 9, so these vein leaves are 15 tall.
            final int la1 = s / 3;
            drawLeaf(x - s * 7, y - s * 12, la1, 0);
            drawLeaf(x - s * 7 + s / 6, y - s * 11, la1, -50);
            drawLeaf(x - s * 7 + s / 2, y - s * 10 + s / 5, la1, -60);
            drawLeaf(x - s * 6 - s / 3, y - s * 9 + s / 4, la1, -65);
            drawLeaf(x - s * 6, y - s * 7 - s / 2 - s / 4, la1, -67);
            drawLeaf(x - s * 5 - s / 2, y - s * 7 + s / 3, la1, -70);
            drawLeaf(x - s * 5 - s / 4, y - s * 6 + s / 5, la1, -76);
            drawLeaf(x - s * 5 + s / 4, y - s * 5 + s / 5, la1, -78);

            // same points, leaves turned to the other side
            drawLeaf(x - s * 7, y - s * 12, la1, 0);
            // The positive angles pair each leaf with the one at the same spot above, spreading a
            // leaf to each side of the vein.
            drawLeaf(x - s * 7 + s / 4, y - s * 11, la1, 35);
            drawLeaf(x - s * 7 + s / 2, y - s * 10 + s / 5, la1, 28);
            drawLeaf(x - s * 6 - s / 3, y - s * 9 + s / 4, la1, 31);
            drawLeaf(x - s * 6, y - s * 7 - s / 2 - s / 4, la1, 33);
            drawLeaf(x - s * 5 - s / 2, y - s * 7 + s / 3, la1, 35);
            drawLeaf(x - s * 5 - s / 4, y - s * 6 + s / 5, la1, 38);
            drawLeaf(x - s * 5 + s / 4, y - s * 5 + s / 5, la1, 38);


            // Only the style is reset here, so the three curves below keep the width 3 / 6 = 0.5
            // left by the last drawLeaf call, thinner than the vein's 0.9.
            paint.setStyle(Paint.Style.STROKE);

            path.reset();
            path.moveTo(x - s * 7, y - s * 12);
            path.quadTo(x - s * 7, y - s * 16, x - s * 6, y - s * 18);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x - s * 8 - s / 10.0f, y - s * 12);
            path.quadTo(x - s * 8 - s / 6.0f, y - s * 16, x - s * 8 + s / 2.0f, y - s * 17);
            canvas.drawPath(path, paint);

            path.reset();
            InvitationUtils.moveToLinear(s, 3.0f, y - s * 12, path, x - s * 6 + s / 6.0f);
            path.quadTo(
                    x - s * 6 + s / 6.0f,
                    y - s * 16,
                    x - s * 5,
                    y - s * 17
            );
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            // The paint still holds the accent colour from drawLeaf. The path goes out to (x -
            // 13.5, y - 54) and returns to (x, y) along a second curve, so FILL_AND_STROKE fills
            // the narrow shape between the two curves.
            path.moveTo(x, y);
            path.quadTo(x - s * 4, y - s * 4, x - s * 2 + s / 2.0f, y - s * 6);
            path.quadTo(x - s * 4 + s / 2.0f, y - s * 4, x, y);
            canvas.drawPath(path, paint);

            // SECOND PART --------------------------------------

            final int h2 = defaultMaxLines * 6 + 297;
            // x2 = 84 + 297 = 381, y2 = y = 504, and s2 equals s = 9. Every x offset below flips
            // the sign used for the left sprig and every angle is negated, which mirrors the
            // drawing about x = 297.
            final int x2 = h2;
            final int y2 = y;
            final int s2 = defaultMaxLines * 70 / 100;

            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s2 / 6.0f);

            paint.setColor(Color.parseColor(ACCENT));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s2 / 6.0f);

            path.reset();
            path.moveTo(x2, y2);

            path.quadTo(x2 + s2 * 6, y2, x2 + s2 * 11, y2 - s2 * 3);
            canvas.drawPath(path, paint);

            final int ls2 = s2 / 2 + s2 / 6;

            // Positive angles rotate clockwise, because the canvas y axis points down, so this row
            // leans right.
            drawLeaf(x2 + s2 * 11, y2 - s2 * 3, ls2, 50);
            drawLeaf(x2 + s2 * 10, y2 - s2 * 2 - s2 / 3, ls2, 100);
            drawLeaf(x2 + s2 * 9 - s2 / 2 - s2 / 5, y2 - s2 - s2 / 2 - s2 / 6, ls2, 110);
            drawLeaf(x2 + s2 * 7 - s2 / 5, y2 - s2, ls2, 120);
            drawLeaf(x2 + s2 * 5, y2 - s2 + s2 / 2, ls2, 125);
            drawLeaf(x2 + s2 * 3 - s2 / 4, y2 - s2 + s2 / 2 + s2 / 3, ls2, 130);

            // center loop
            drawLeaf(x2 + s2 * 10, y2 - s2 * 3 + ls2, ls2, 2);
            drawLeaf(x2 + s2 * 8 + s2 / 2, y2 - s2 * 2 + s2 / 3, ls2, 7);
            drawLeaf(x2 + s2 * 6 + s2, y2 - s2 * 2 + s2, ls2, 4);
            drawLeaf(x2 + s2 * 5 + s2 / 3, y2 - s2 + s2 / 3 + s2 / 5, ls2, 8);
            drawLeaf(x2 + s2 * 4 - s2 / 2 - s2 / 4, y2 - s2 + s2 / 2 + s2 / 4, ls2, 18);

            // Resets the paint after drawLeaf for the same reason as in the left sprig.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s2 / 6.0f);
            path.reset();
            path.moveTo(x2, y2);
            path.quadTo(x2 + s2 * 2, y2 - s2 / 2.0f, x2 + s2 * 4 + s2 / 4.0f, y2 - s2 * 4);
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(s2 / 10.0f);

            path.reset();

            // second vein
            path.reset();
            path.moveTo(x2, y2);
            path.quadTo(x2 + s2 * 5, y2 - s2 * 2, x2 + s2 * 7, y2 - s2 * 12);
            canvas.drawPath(path, paint);

            // la2 = 3, matching la1, so both sprigs have 15-tall vein leaves.
            final int la2 = s2 / 3;

            drawLeaf(x2 + s2 * 7, y2 - s2 * 12, la2, 0);
            drawLeaf(x2 + s2 * 7 - s2 / 6, y2 - s2 * 11, la2, 50);
            drawLeaf(x2 + s2 * 7 - s2 / 2, y2 - s2 * 10 + s2 / 5, la2, 60);
            drawLeaf(x2 + s2 * 6 + s2 / 3, y2 - s2 * 9 + s2 / 4, la2, 65);
            drawLeaf(x2 + s2 * 6, y2 - s2 * 7 - s2 / 2 - s2 / 4, la2, 67);
            drawLeaf(x2 + s2 * 5 + s2 / 2, y2 - s2 * 7 + s2 / 3, la2, 70);
            drawLeaf(x2 + s2 * 5 + s2 / 4, y2 - s2 * 6 + s2 / 5, la2, 76);
            drawLeaf(x2 + s2 * 5 - s2 / 4, y2 - s2 * 5 + s2 / 5, la2, 78);

            drawLeaf(x2 + s2 * 7, y2 - s2 * 12, la2, 0);
            drawLeaf(x2 + s2 * 7 - s2 / 4, y2 - s2 * 11, la2, -35);
            drawLeaf(x2 + s2 * 7 - s2 / 2, y2 - s2 * 10 + s2 / 5, la2, -28);
            drawLeaf(x2 + s2 * 6 + s2 / 3, y2 - s2 * 9 + s2 / 4, la2, -31);
            drawLeaf(x2 + s2 * 6, y2 - s2 * 7 - s2 / 2 - s2 / 4, la2, -33);
            drawLeaf(x2 + s2 * 5 + s2 / 2, y2 - s2 * 7 + s2 / 3, la2, -35);
            drawLeaf(x2 + s2 * 5 + s2 / 4, y2 - s2 * 6 + s2 / 5, la2, -38);
            drawLeaf(x2 + s2 * 5 - s2 / 4, y2 - s2 * 5 + s2 / 5, la2, -38);

            // As on the left, the width stays at 0.5 from the last leaf.
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            path.moveTo(x2 + s2 * 7, y2 - s2 * 12);
            path.quadTo(x2 + s2 * 7, y2 - s2 * 16, x2 + s2 * 6, y2 - s2 * 18);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x2 + s2 * 8 + s2 / 10.0f, y2 - s2 * 12);
            path.quadTo(x2 + s2 * 8 + s2 / 6.0f, y2 - s2 * 16, x2 + s2 * 8 - s2 / 2.0f, y2 - s2 * 17);
            canvas.drawPath(path, paint);

            path.reset();
            InvitationUtils.moveToLinear(s2, 3.0f, y2 - s2 * 12, path, x2 + s2 * 6 - s2 / 6.0f);
            path.quadTo(
                    x2 + s2 * 6 - s2 / 6.0f,
                    y2 - s2 * 16,
                    x2 + s2 * 5,
                    y2 - s2 * 17
            );
            canvas.drawPath(path, paint);

            // Mirror of the filled shape at the base of the left sprig.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            path.moveTo(x2, y2);
            path.quadTo(x2 + s2 * 4, y2 - s2 * 4, x2 + s2 * 2 - s2 / 2.0f, y2 - s2 * 6);
            path.quadTo(x2 + s2 * 4 - s2 / 2.0f, y2 - s2 * 4, x2, y2);
            canvas.drawPath(path, paint);

            // FINAL PART ------------------------------------------

            final int yc = y - defaultMaxLines;
            final int d = defaultMaxLines * 120;
            final int s3 = d / 100;

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A white closed outline of quadratic curves around x = 297, from yc - 128 up to yc -
            // 208, filled and stroked with width 4.
            paint.setStrokeWidth(s3 / 4.0f);
            paint.setColor(Color.parseColor("#ffffff"));

            path.reset();
            path.moveTo(297, yc - s3 * 8);
            path.quadTo(297 - s3 * 2, yc - s3 * 7, 297 - s3 * 3, yc - s3 * 9);
            path.quadTo(297 - s3 * 5, yc - s3 * 11, 297 - s3 * 3, yc - s3 * 12);
            path.quadTo(297 - s3 * 2, yc - s3 * 14 - s3 / 2.0f, 297, yc - s3 * 13);
            path.quadTo(297 + s3, yc - s3 * 14, 297 + s3 * 2, yc - s3 * 13);
            path.quadTo(297 + s3 * 4, yc - s3 * 13, 297 + s3 * 4, yc - s3 * 11);
            path.quadTo(297 + s3 * 5, yc - s3 * 10 + s3 / 3.0f, 297 + s3 * 3, yc - s3 * 9);
            path.quadTo(297 + s3 * 2, yc - s3 * 6, 297, yc - s3 * 7);
            path.close();
            canvas.drawPath(path, paint);

            // The same path is stroked again, in a light colour and width 4.8, after the fill so
            // the outline lies on top of it.
            paint.setStrokeWidth(s3 * 30 / 100.0f);
            paint.setColor(Color.parseColor("#d9d2b4"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(s3 / 6.0f);
            // Five short black strokes, each a separate open curve of width about 2.67, are drawn
            // over the white shape.
            paint.setColor(Color.parseColor("#000000"));

            path.reset();
            path.moveTo(297 - s3 * 3 - s3 / 3.0f, yc - s3 * 10);
            path.quadTo(
                    297 - s3 * 4,
                    yc - s3 * 10 - s3 / 2.0f - s3 / 4.0f,
                    297 - s3 * 3,
                    yc - s3 * 11 - s3 / 2.0f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(297 - s3 * 2 - s3 / 3.0f, yc - s3 * 13 + s3 / 2.0f);
            path.quadTo(
                    297 - s3 * 2 + s3 / 2.0f,
                    yc - s3 * 13 - s3 / 2.0f,
                    297 - s3 + s3 / 4.0f,
                    yc - s3 * 13);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(297 + s3 * 2, yc - s3 * 13 + s3 / 2.0f);
            path.quadTo(
                    297 + s3 * 3 + s3 / 2.0f,
                    yc - s3 * 13 + s3 / 3.0f,
                    297 + s3 * 4 - s3 / 2.0f,
                    yc - s3 * 11 - s3 / 2.0f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(297 + s3 * 2, yc - s3 * 11 - s3 / 2.0f);
            path.quadTo(
                    297 + s3,
                    yc - s3 * 11 + s3 / 3.0f,
                    297 + s3 + s3 / 2.0f,
                    yc - s3 * 11 - s3 / 2.0f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(297 - s3, yc - s3 * 11);
            path.quadTo(
                    297 - s3 - s3 / 3.0f,
                    yc - s3 * 11 + s3 / 4.0f,
                    297 - s3,
                    yc - s3 * 11 + s3 / 2.0f);

            canvas.drawPath(path, paint);

            // filled top part
            paint.setColor(Color.parseColor(ACCENT));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(s3 / 2.0f - s3 / 8.0f);

            DrawingHelper.applyCornerPathEffect(
                    s3,
                    paint
            );

            // A 13-point outline traced from the base centre: out to the left base at 297 - 64, up
            // to yc - 144 with a stepped notch, and down to the right base at 297 + 64. It ends
            // with lineTo back to the start rather than close().
            path.reset();
            path.moveTo(297, yc);
            path.lineTo(297 - s3 * 4, yc);
            path.lineTo(297 - s3 * 3, yc - s3 * 9);
            path.lineTo(297 - s3 * 3 + s3, yc - s3 * 9);
            path.lineTo(297 - s3 * 2, yc - s3 * 8);
            path.lineTo(297 - s3, yc - s3 * 8);
            path.lineTo(297 - s3, yc - s3 * 9);
            path.lineTo(297 - s3 / 4.0f, yc - s3 * 9);
            path.lineTo(297 - s3 / 4.0f, yc - s3 * 7);
            path.lineTo(297 + s3 / 2.0f, yc - s3 * 7);
            path.lineTo(297 + s3 / 2.0f, yc - s3 * 9);
            path.lineTo(297 + s3 * 3, yc - s3 * 9);
            path.lineTo(297 + s3 * 4, yc);
            path.lineTo(297, yc);

            canvas.drawPath(path, paint);

            // The same outline is restroked in the light colour. The width is still 16 / 2 - 16 /
            // 8 = 6, set before the fill.
            paint.setColor(Color.parseColor("#d9d2b4"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            // Sets a corner radius of 12.8 directly on the paint. The two open outlines that
            // follow sit right of the figure, between 297 + 52 and 297 + 112, and are only stroked
            // because the style is still STROKE.
            paint.setPathEffect(new CornerPathEffect((s3 * 80) / 100.0f));

            path.reset();
            path.moveTo(297 + s3 * 3 + s3 / 2.0f, yc - s3 * 3);
            path.lineTo(297 + s3 * 7, yc - s3 * 3);
            path.lineTo(297 + s3 * 6 + s3 / 4.0f, yc - s3 * 8);
            path.lineTo(297 + s3 * 3 + s3 / 4.0f, yc - s3 * 8);
            canvas.drawPath(path, paint);

            DrawingHelper.applyCornerPathEffect(s3 / 2.0f, paint);
            path.reset();
            path.moveTo(297 + s3 * 3 + s3 / 2.0f, yc - s3 * 4);
            path.lineTo(297 + s3 * 6 - s3 / 3.0f + s3 / 6.0f, yc - s3 * 4);
            path.lineTo(297 + s3 * 5 + s3 / 4.0f + s3 / 6.0f, yc - s3 * 7);
            path.lineTo(297 + s3 * 3 + s3 / 4.0f, yc - s3 * 7);
            canvas.drawPath(path, paint);

            DrawingHelper.applyCornerPathEffect(0.0f, paint);

            // vertical lines
            paint.setStrokeWidth(s3 / 2.0f);
            paint.setColor(Color.parseColor("#000000"));
            paint.setStrokeCap(Paint.Cap.ROUND);
            path.reset();
            path.moveTo(297, yc - s3);
            path.lineTo(297, yc - s3 * 6);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(297 - s3 * 2, yc - s3);
            path.lineTo(297 - s3 - s3 / 2.0f, yc - s3 * 6);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(297 + s3 * 2, yc - s3);
            path.lineTo(297 + s3 + s3 / 2.0f, yc - s3 * 6);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Returns the bitmap from initialize and calls exportPdf whether or not text was laid out. The
     * parameter is dereferenced, so it must be non-null, and its data must be null or a
     * RenderRequest or the cast throws.
     */
    public final Bitmap render(Context context, Activity activity, boolean pt, boolean singlePage, RenderRequest details) {
        final Bitmap bitmap = initialize(context, pt, singlePage);

        this.details = (RenderRequest) details.data;

        // With 14, bottomMargin and columnGap both start at 7; columnGap then serves as the
        // running y cursor for the text.
        defaultMaxLines = 14;
        topMargin = 55 + 1;
        bottomMargin = defaultMaxLines / 2;
        columnGap = defaultMaxLines / 2;
        leftMargin = 56;
        columnWidth = 483;
        textWidth = 0;

        accentColor = "#f7cf2d";

        baseTextSize = 12;

        // createFromAsset throws a RuntimeException if the font file is not in the assets, which
        // aborts the render before any text or export.
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf"); // K22 Didoni
        scriptTypeface = Typeface.create(scriptTypeface, Typeface.ITALIC);

        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

        if (this.details != null) {
            columnGap = 50;
            leftMargin = topMargin;
            // With leftMargin = 56, a width of 595 - 112 = 483 centres each block on the page
            // centre at 297.5. The heading itself is placed at the literal y 50.
            textWidth = 595 - topMargin * 2;
            final int joinUsBottom = addText(
                    topMargin,
                    50,
                    textWidth,
                    JOIN_US.toUpperCase(),
                    Color.parseColor(accentColor),
                    Paint.Align.CENTER,
                    baseTextSize + 8,
                    boldTypeface,
                    false,
                    100
            );

            // The next block begins 28 below the value the heading's addText call returned.
            columnGap = joinUsBottom + defaultMaxLines * 2;

            // The value returned for TITLE becomes the y of TITLE2, so the second word sits under
            // the first.
            columnGap = addText(
                    leftMargin,
                    columnGap,
                    textWidth,
                    TITLE,
                    Color.parseColor("#ffffff"),
                    Paint.Align.CENTER,
                    baseTextSize + 55,
                    scriptTypeface,
                    true,
                    100
            );
            addText(
                    leftMargin,
                    columnGap,
                    textWidth,
                    TITLE2,
                    Color.parseColor("#ffffff"),
                    Paint.Align.CENTER,
                    baseTextSize + 55,
                    scriptTypeface,
                    true,
                    100
            );

            // TITLE2's return value is dropped and the cursor jumps to a fixed 571, so the date
            // line starts there however tall the titles are.
            columnGap = 571;
            String line1;
            // Each part is added only when it is neither null nor empty. They are always joined in
            // this order: weekday, month, day, year, time.
            if (this.details.getDayName() != null && !this.details.getDayName().equalsIgnoreCase("")) {
                // Each helper gets the request and a new builder seeded with the current line plus
                // a separator, and its returned String replaces line1.
                line1 = InvitationUtils.appendThirdLine(this.details, new StringBuilder(""));
            } else {
                line1 = "";
            }

            if (this.details.getMonth() != null && !this.details.getMonth().equalsIgnoreCase("")) {
                // The separator is prepended even when line1 is still empty. With no weekday,
                // the text therefore begins with " * ".
                line1 = InvitationUtils.appendSanitizedName(this.details, new StringBuilder(line1).append(" * "));
            }

            if (this.details.getDay() != null && !this.details.getDay().equalsIgnoreCase("")) {
                line1 = InvitationUtils.appendSecondLine(this.details, new StringBuilder(line1).append(" "));
            }

            // Separators are added before each helper runs, so a request with only a year and a
            // time gives a line that starts with ", ".
            if (this.details.getYear() != null && !this.details.getYear().equalsIgnoreCase("")) {
                line1 = InvitationUtils.appendYear(this.details, new StringBuilder(line1).append(", "));
            }

            if (this.details.getTime() != null && !this.details.getTime().equalsIgnoreCase("")) {
                line1 = InvitationUtils.appendTime(this.details, new StringBuilder(line1).append(" * "));
            }

            // The date line is always passed to addText, even when every part was empty and line1
            // is "". Its result becomes the y for the venue or RSVP.
            columnGap = addText(
                    leftMargin,
                    columnGap,
                    textWidth,
                    line1,
                    Color.parseColor(accentColor),
                    Paint.Align.CENTER,
                    baseTextSize + 12,
                    scriptTypeface,
                    false,
                    2
            );

            if (this.details.getVenue() != null && !this.details.getVenue().equalsIgnoreCase("")) {
                // A gap of 28 is added only when a venue follows.
                columnGap = columnGap + defaultMaxLines * 2;

                // The venue is inset 56 on each side: x moves right by 4 * 14 and the width
                // shrinks by 8 * 14, to 371.
                columnGap = addText(
                        leftMargin + defaultMaxLines * 4,
                        columnGap,
                        textWidth - defaultMaxLines * 8,
                        this.details.getVenue(),
                        Color.parseColor("#ffffff"),
                        Paint.Align.CENTER,
                        baseTextSize + 10,
                        boldTypeface,
                        false,
                        3
                );
            }

            // An RSVP line appears only when the contact number is present. The name only decides
            // between the "RSVP TO NAME " and "RSVP - " prefixes.
            if (this.details.getContactNumber() != null && !this.details.getContactNumber().equalsIgnoreCase("")) {
                // A gap of 28 comes before the RSVP line.
                columnGap = columnGap + defaultMaxLines * 2;

                // This cast throws if name holds anything other than a String.
                final String rsvpName = (String) this.details.name;
                if (rsvpName != null && !rsvpName.equalsIgnoreCase("")) {
                    // With a name, the block is inset 14 on each side: x = 70 and width 483 - 28 =
                    // 455. The name is uppercased after the prefix.
                    columnGap = addText(
                            leftMargin + defaultMaxLines,
                            columnGap,
                            textWidth - defaultMaxLines * 2,
                            InvitationUtils.appendFirstLine(
                                    this.details,
                                    new StringBuilder()
                                            .append(RSVP_TO_TEXT)
                                            .append(((String) this.details.name).toUpperCase())
                                            .append(" ")
                            ),
                            Color.parseColor(accentColor),
                            Paint.Align.CENTER,
                            baseTextSize + 8,
                            regularTypeface,
                            false,
                            2
                    );
                } else {
                    // Without a name, the line uses the full width of 483 at x = 56, with only the
                    // "RSVP - " prefix before the helper's text.
                    columnGap = addText(
                            leftMargin,
                            columnGap,
                            textWidth,
                            InvitationUtils.appendFirstLine(
                                    this.details,
                                    new StringBuilder()
                                            .append(RSVP_TEXT)
                            ),
                            Color.parseColor(accentColor),
                            Paint.Align.CENTER,
                            baseTextSize + 8,
                            regularTypeface,
                            false,
                            2
                    );
                }
            }
        }

        // Runs even when the request had no data, so the export then holds no text.
        exportPdf("Farewell Party");

        return bitmap;
    }

    /**
     * Rotates the canvas by rotate degrees about the leaf's base (x, y), positive being clockwise.
     * save and restore keep the rotation from reaching later drawing, but the colour, style and
     * stroke width set here stay on the shared paint.
     */
    public final void drawLeaf(
            final int x,
            final int y,
            final int s,
            final int rotate
    ) {
        canvas.save();
        canvas.rotate(rotate, x, y);

        paint.setColor(Color.parseColor(ACCENT));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(s / 6.0f);

        path.reset();
        path.moveTo(x, y);
        // The left edge bulges out toward x - 1.5s up to (x - s/8, y - 4s), then runs to the tip
        // at (x + s/5, y - 5s) and back down the right edge to the base. With s = 5, the tip is 25
        // above the base and 1 to the right before rotation.
        path.quadTo(x - s - s / 2.0f, y - s * 2, x - s / 8.0f, y - s * 4);
        path.lineTo(x + s / 5.0f, y - s * 5);
        path.lineTo(x + s / 8.0f, y - s * 4);
        path.quadTo(x + s + s / 2.0f, y - s * 2, x, y);
        path.close();

        canvas.drawPath(path, paint);

        canvas.restore();
    }
}
