/*
 * Draws a decorative New Year invitation page and fills it with party details. render calls
 * initialize to get the bitmap and drawing state, stores the request's PartyDetails, fixes the
 * base unit defaultMaxLines at 14 and a five-colour palette, stacks centred text lines by feeding
 * each addText result back in as the next y, then calls exportPdf. preparePage paints the layered
 * artwork on the inherited canvas, hands the right-hand ornament to drawOrnament, and both use
 * drawWave for small ten-point shapes. All three share one paint and one path, so each shape
 * resets path and sets colour and style first. The geometry scales with defaultMaxLines, so that
 * unit must be set before anything is drawn.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Page drawer whose fields hold the per-render state that render assigns and preparePage,
 * drawOrnament and drawWave read.
 */
public final class CertificatePage extends PdfCardDrawer {

    public Typeface typeface;
    /**
     * Party details cast from the request in render. The text block reads title, hostName, the
     * date parts, time, venue and contactNumber from it.
     */
    public PartyDetails theme;
    public int variant;
    /**
     * Five colours read by index 0 to 4: 0 is the background, 1 and 2 are the alternating accent
     * layers, 3 fills the waves and 4 colours the stems. A shorter array makes those reads throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] palette;

    /**
     * Paints the background in a fixed order, with each later shape over the earlier ones: the
     * fill, the corner shapes, the side waves, the zigzag strokes, two rotated ornaments and the
     * scattered ovals.
     */
    @Override
    public final void preparePage(int pageIndex) {


        // The outer corner layer is twice the base unit. With defaultMaxLines 14, size is 28, so
        // the top-left shape reaches 6 × 28 = 168 along the top edge before it closes.
        float size = defaultMaxLines * 2;
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // An opaque palette[0] fill over the full 595 by 841 area, so everything after it is
        // painted on top.
        canvas.drawRect(0, 0, 595.0F, 841.0F, paint);

        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        path.reset();
        path.moveTo(0, 0);
        // h, the y this helper returns, is handed to the next helper call, so these calls must
        // stay in this order.
        float h = DrawingHelper.lineToLinearY(size, 8, 0, path, 0);
        float w = size * 2;
        DrawingHelper.quadToScaledY(size, 5,0, path, 0 + w, h, 0 + w);
        float w2 = size * 3;
        DrawingHelper.quadToComputedX(size, 4, 0, path, 0 + w, 0 + w2, 0 + w2);

        path.quadTo(0 + size * 6, 0 + (size * 3.5F), 0 + size * 6, 0 + w);
        // The last curve ends back on the top edge at y 0, and close then joins it to the origin.
        path.quadTo(0 + size * 5.5F, 0 + size, 0 + size * 6, 0);



        path.close();
        canvas.drawPath(path, paint);

        // A half-sized copy of the same outline (size1 = 14) in palette[1] is drawn over the
        // larger palette[2] one, so it shows as an inner band.
        paint.setColor(palette[1]);
        float size1 = defaultMaxLines;
        path.reset();
        path.moveTo(0, 0);
        float h1 = DrawingHelper.lineToLinearY(size1, 8, 0, path, 0);
        float w3 = size1 * 2;
        DrawingHelper.quadToScaledY(size1, 5, 0, path, 0 + w3, h1, 0 + w3);
        float w4 = size1 * 3;
        DrawingHelper.quadToComputedX(size1, 4, 0, path, 0 + w3, 0 + w4, 0 + w4);

        path.quadTo(0 + size1 * 6, 0 + (size1 * 3.5F), 0 + size1 * 6, 0 + w3);
        path.quadTo(0 + size1 * 5.5F, 0 + size1, 0 + size1 * 6, 0);


        path.close();

        canvas.drawPath(path, paint);

        // Bottom-right corner, mirrored from the top-left one
        float xKonva = 595.0F;
        float yKonva = 841.0F;

        // The colours are swapped relative to the top-left pair: here the large 28-unit shape uses
        // palette[1] and the small one uses palette[2].
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        path.reset();
        path.moveTo(xKonva + (size * 0), yKonva + (size * 0));
        float h6 = DrawingHelper.lineToComputedY(size, 8, yKonva + (size * 0), path, xKonva + (size * 0));

        float w6 = xKonva - (size * 2);

        path.quadTo(w6, h6, w6, 0 + yKonva - size * 5);

        float w7 = xKonva - (size * 4);
        path.quadTo(w6, 0 + yKonva - size * 3, w7, 0 + yKonva - size * 3);

        float w52 = xKonva - (size * 6);

        float h72 = yKonva + 0 - size * 3.5F;
        path.quadTo(w52, h72, w52, 0 + yKonva - size * 2);

        float dd4 = xKonva - (size * 5.5F);
        float dd5 = yKonva + 0 - size;
        // Offsets are subtracted from the right and bottom edges. With size 28, the shape ends on
        // the bottom edge at x = 595 − 168 = 427 before it closes.
        path.quadTo(dd4, dd5, xKonva - (size * 6), yKonva + (size * 0));

        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[2]);
        float size3 = defaultMaxLines;
        path.reset();
        path.moveTo(xKonva + (size3 * 0), yKonva + (size3 * 0));
        float h9 = DrawingHelper.lineToComputedY(size3, 8, yKonva + (size3 * 0), path, xKonva + (size3 * 0));
        float w9 = xKonva - (size3 * 2);

        path.quadTo(w9, h9, w9, 0 + yKonva - size3 * 5);

        float w10 = xKonva - (size3 * 4);
        path.quadTo(w9, 0 + yKonva - size3 * 3, w10, 0 + yKonva - size3 * 3);

        float w11 = xKonva - (size3 * 6);

        float h11 = yKonva + 0 - size3 * 3.5F;
        path.quadTo(w11, h11, w11, 0 + yKonva - size3 * 2);

        float dd6 = xKonva - (size3 * 5.5F);
        float dd7 = yKonva + 0 - size3;
        path.quadTo(dd6, dd7, xKonva - (size3 * 6), yKonva + (size3 * 0));

        path.close();
        canvas.drawPath(path, paint);

        // Waves on the left edge
        float waveSize = defaultMaxLines * 1.5F;
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // 420.5 is half of the 841 height. The larger wave (waveSize 1.5 × 14 = 21) sits at
        // mid-height and the smaller one sits lower, at 441.525, which is 0.525 of the height.
        path.moveTo(0, 420.5F);
        path.quadTo(0 + waveSize, 420.5F, 0 + waveSize * 1.5F, 420.5F - waveSize);
        float w12 = waveSize * 3;
        path.quadTo(0 + w12, 420.5F - w12, 0 + w12, 420.5F);
        DrawingHelper.quadToScaledY(waveSize, 7, 420.5F, path, 0 + w12, w12 + 420.5F, 0);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[2]);
        float waveSize1 = defaultMaxLines;
        path.reset();
        path.moveTo(0, 441.525F);
        path.quadTo(0 + waveSize1, 441.525F, 0 + waveSize1 * 1.5F, 441.525F - waveSize1);
        float w13 = waveSize1 * 3;
        path.quadTo(0 + w13, 441.525F - w13, 0 + w13, 441.525F);
        DrawingHelper.quadToScaledY(waveSize1, 7, 441.525F, path, 0 + w13, w13 + 441.525F, 0);
        path.close();
        canvas.drawPath(path, paint);

        // Waves on the right edge
        float sideSize = defaultMaxLines * 1.5F;
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The right-edge waves start at 252.3 and 294.35, which are 0.30 and 0.35 of the height.
        // The second wave uses 0.8 × 14 = 11.2 as its unit. hSide, returned by the helper, is the
        // end point that brings the curve back to x 595.
        path.moveTo(595.0F, 252.3F);
        path.quadTo(595.0F - sideSize * 2, sideSize * 4 + 252.3F, 595.0F - sideSize * 4, sideSize * 6 + 252.3F);
        float hSide = DrawingHelper.quadToScaledY(sideSize, 8, 252.3F, path, 595.0F - sideSize * 6, sideSize * 9 + 252.3F, 595.0F - sideSize * 3);
        path.quadTo(595.0F - sideSize, sideSize * 7 + 252.3F, 595.0F, hSide);
        path.close();
        canvas.drawPath(path, paint);

        float sideSize1 = defaultMaxLines * 0.8F;
        paint.setColor(palette[1]);
        path.reset();
        path.moveTo(595.0F, 294.35F);
        path.quadTo(595.0F - sideSize1 * 2, sideSize1 * 4 + 294.35F, 595.0F - sideSize1 * 4, sideSize1 * 6 + 294.35F);
        float hSide1 = DrawingHelper.quadToScaledY(sideSize1, 8, 294.35F, path, 595.0F - sideSize1 * 6, sideSize1 * 9 + 294.35F, 595.0F - sideSize1 * 3);
        path.quadTo(595.0F - sideSize1, sideSize1 * 7 + 294.35F, 595.0F, hSide1);
        path.close();
        canvas.drawPath(path, paint);

        // Zigzag strokes along the borders
        float dashSize = defaultMaxLines;
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        // STROKE style and a CornerPathEffect that rounds the zigzag joints both stay on paint
        // through every loop below, until paint.reset before the left ornament.
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
        // step advances by (int)(14 × 2.5 + step), so each dash is 35 further on. The limits 238,
        // 148.75, 210.25, 126.15 and 168.2 give 7, 5, 7, 4 and 5 dashes; for example, 0, 35 … 210
        // stays under 238. The increment is truncated to int, so defaultMaxLines must keep it at
        // least 1 or the loop never advances.
        for (int step = 0; step < 238.0F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            // These are the bottom-edge rows: 59.5 and 124.95 are 0.10 and 0.21 of the 595 width,
            // on baselines 832.59 and 807.36.
            float lineX = 59.5F + step;
            path.moveTo(lineX, 832.59F);
            path.lineTo(lineX - dashSize / 2, 832.59F);
            path.lineTo(lineX, 832.59F);
            path.lineTo(lineX + dashSize, 832.59F - dashSize);
            DrawingHelper.lineToScaledX(dashSize, 2, lineX, path, 832.59F);
            DrawingHelper.lineToScaledX(dashSize, 2.5F, lineX, path, 832.59F);
            canvas.drawPath(path, paint);
        }
        for (int step = 0; step < 148.75F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineX = 124.95F + step;
            path.moveTo(lineX, 807.36F);
            path.lineTo(lineX - dashSize / 2, 807.36F);
            path.lineTo(lineX, 807.36F);
            path.lineTo(lineX + dashSize, 807.36F - dashSize);
            DrawingHelper.lineToScaledX(dashSize, 2, lineX, path, 807.36F);
            DrawingHelper.lineToScaledX(dashSize, 2.5F, lineX, path, 807.36F);
            canvas.drawPath(path, paint);
        }
        paint.setColor(palette[2]);
        // The left-edge columns run downward from y 630.75 (0.75 of the height) at x 17.85 and
        // 41.65, and each dash kicks toward +x.
        for (int step = 0; step < 210.25F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineY = 630.75F + step;
            path.moveTo(17.85F, lineY);
            DrawingHelper.lineToComputedY(dashSize, 2, lineY, path, 17.85F);
            path.lineTo(17.85F, lineY);
            path.lineTo(17.85F + dashSize, lineY + dashSize);
            DrawingHelper.lineToLinearY(dashSize, 2, lineY, path, 17.85F);
            DrawingHelper.lineToLinearY(dashSize, 2.5F, lineY, path, 17.85F);
            canvas.drawPath(path, paint);
        }
        for (int step = 0; step < 126.15F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineY = 630.75F + step;
            path.moveTo(41.65F, lineY);
            DrawingHelper.lineToComputedY(dashSize, 2, lineY, path, 41.65F);
            path.lineTo(41.65F, lineY);
            path.lineTo(41.65F + dashSize, lineY + dashSize);
            DrawingHelper.lineToLinearY(dashSize, 2, lineY, path, 41.65F);
            DrawingHelper.lineToLinearY(dashSize, 2.5F, lineY, path, 41.65F);
            canvas.drawPath(path, paint);
        }
        // The top-edge rows start at mid-width 297.5 and at 368.9, on baselines 42.05 and 67.28.
        for (int step = 0; step < 238.0F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineX = 297.5F + step;
            path.moveTo(lineX, 42.05F);
            path.lineTo(lineX - dashSize / 2, 42.05F);
            path.lineTo(lineX, 42.05F);
            path.lineTo(lineX + dashSize, 42.05F - dashSize);
            DrawingHelper.lineToScaledX(dashSize, 2, lineX, path, 42.05F);
            DrawingHelper.lineToScaledX(dashSize, 2.5F, lineX, path, 42.05F);
            canvas.drawPath(path, paint);
        }
        for (int step = 0; step < 148.75F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineX = 368.9F + step;
            path.moveTo(lineX, 67.28F);
            path.lineTo(lineX - dashSize / 2, 67.28F);
            path.lineTo(lineX, 67.28F);
            path.lineTo(lineX + dashSize, 67.28F - dashSize);
            DrawingHelper.lineToScaledX(dashSize, 2, lineX, path, 67.28F);
            DrawingHelper.lineToScaledX(dashSize, 2.5F, lineX, path, 67.28F);
            canvas.drawPath(path, paint);
        }
        paint.setColor(palette[1]);
        // The right-edge columns at x 577.15 and 553.35 kick toward −x, mirroring the left ones.
        for (int step = 0; step < 168.2F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineY = 75.69F + step;
            path.moveTo(577.15F, lineY);
            DrawingHelper.lineToComputedY(dashSize, 2, lineY, path, 577.15F);
            path.lineTo(577.15F, lineY);
            path.lineTo(577.15F - dashSize, lineY + dashSize);
            DrawingHelper.lineToLinearY(dashSize, 2, lineY, path, 577.15F);
            DrawingHelper.lineToLinearY(dashSize, 2.5F, lineY, path, 577.15F);
            canvas.drawPath(path, paint);
        }
        for (int step = 0; step < 126.15F; step = (int) (defaultMaxLines * 2.5F + step)) {
            path.reset();
            float lineY = 117.74F + step;
            path.moveTo(553.35F, lineY);
            DrawingHelper.lineToComputedY(dashSize, 2, lineY, path, 553.35F);
            path.lineTo(553.35F, lineY);
            path.lineTo(553.35F - dashSize, lineY + dashSize);
            DrawingHelper.lineToLinearY(dashSize, 2, lineY, path, 553.35F);
            DrawingHelper.lineToLinearY(dashSize, 2.5F, lineY, path, 553.35F);
            canvas.drawPath(path, paint);
        }

        // Rotated ornament on the left
        float x = 71.4F;
        float y = 235.48F;

        // reset clears the CornerPathEffect and STROKE style left by the zigzags. It also clears
        // anti-aliasing, so that is switched back on.
        paint.reset();
        paint.setAntiAlias(true);
        // size4 = 1.1 × 14 = 15.4. Every ornament coordinate below is a multiple of it, measured
        // from (x, y).
        float size4 = defaultMaxLines * 1.1f;
        // save, rotate and the matching restore confine the −20° turn about (x, y) to this
        // ornament alone.
        canvas.save();
        canvas.rotate(-20, x, y);
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + size4, y - (size4 * 2.5f));
        path.lineTo(x + size4 * 2, y);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#aa0b47"));
        path.reset();
        path.moveTo(x + size4, y);
        path.lineTo(x + size4, y - (size4 * 2.5f));
        path.lineTo(x + size4 * 2, y);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[1]);
        float xs = x + (size4 / 6);
        path.reset();
        path.moveTo(xs, y);
        float hh132 = DrawingHelper.lineToLinearY(size4, 4.5f, y, path, xs);
        float xx132 = xs + size4 * 1.6f;
        path.lineTo(xx132, hh132);
        path.lineTo(xx132, y);
        path.close();
        canvas.drawPath(path, paint);
        // drawWave sets its own colour (palette[3]), FILL style and stroke width 2 on the shared
        // paint, so the colour is set again after these calls.
        drawWave(x + size4, y + size4, size4 * 0.6f);
        drawWave(x + size4 * 1.4f, y + (size4 * 2), size4 * 0.4f);
        drawWave(x + (size4 / 2), y + (size4 * 3), size4 * 0.2f);
        drawWave(x + (size4 * 1.5f), y + (size4 * 3.5f), size4 * 0.2f);
        drawWave(x + (size4 * 0.8f), y + (size4 * 4f), size4 * 0.5f);
        paint.setColor(Color.parseColor("#80187ab6"));
        float xm = (xs + xs + size4 * 1.6f) / 2.0F;
        path.reset();
        path.moveTo(xm, y);
        path.lineTo(xm, hh132);
        path.lineTo(xm + (size4 * 0.8f), hh132);
        path.lineTo(xm + (size4 * 0.8f), y);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);
        // The line is drawn with the stroke width of 2 left by drawWave, not the quarter-unit
        // width set earlier.
        canvas.drawLine(x + size4, hh132, x + size4, hh132 + (size4 * 3), paint);
        DrawingHelper.applyCornerPathEffect(size4, paint);
        paint.setColor(Color.parseColor("#efe334"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size4 / 3);
        // The star centre is 2.5 units right of and 6 units below (x, y). With size4 at 15.4 that
        // is (109.9, 327.88) before rotation.
        float cx = x + (size4 * 2.5f);
        float cy = y + (size4 * 6.0F);

        float r = size4 / 2.0F;
        double degree;

        degree = 0;
        float f1 = (float) DrawingHelper.scaledCos(degree, r, cx);
        float f2 = (float) DrawingHelper.scaledSin(degree, r, cy);
        float dd1 = f1 / 1.0F;
        float dd2 = f2 / 1.0F;
        float cntcircrle = size4;
        path.reset();
        path.moveTo(dd1, dd2);

        // Star outline alternating between outer and inner radius
        for (degree = 20; degree < 360; degree = degree + 40) {
            // Degrees 20, 60 … 340 give nine points on the size4 radius. Each is followed by a
            // point 20° later on r = size4/2, so the last inner point, at 360, meets the start at
            // 0.
            float g2 = (float) DrawingHelper.scaledCos(degree, cntcircrle, cx);
            float g3 = (float) DrawingHelper.scaledSin(degree, cntcircrle, cy);

            path.lineTo(g2, g3);
            path.lineTo(g2, g3);

            float g4 = (float) DrawingHelper.scaledCos(degree + 20, r, cx);
            float g5 = (float) DrawingHelper.scaledSin(degree + 20, r, cy);
            path.lineTo(g4, g5);
        }

        path.close();

        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#eba515"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, size4 * 0.3f, paint);
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        path.reset();
        path.moveTo(cx, cy);
        // The curved stem from the star centre bends toward −x. drawOrnament bends it toward +x.
        path.quadTo(cx - (size4 * 1.5f), cy - (size4), cx - size4, cy - (size4 * 1.5f));
        canvas.drawPath(path, paint);
        canvas.restore();

        // Mirrored ornament on the right
        paint.reset();
        paint.setAntiAlias(true);
        // These values must equal the x and y hardcoded in drawOrnament, because the +20° rotation
        // pivots here while the shapes are drawn there.
        x = 493.85f;
        y = 227.07f;
        canvas.save();
        canvas.rotate(20, x, y);

        // Passing size4 gives both ornaments the same unit.
        drawOrnament(size4);
        canvas.restore();

        // Scattered ovals
        size = defaultMaxLines;
        x = 208.25f;
        y = 42.05f;

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate(20, x, y);
        // Before rotation, the oval's box spans −1 to +2 units in x and −1 to +3 units in y around
        // (x, y). With size 14 that is 42 wide and 56 tall.
        canvas.drawOval(x - size, y - size, x + size * 2, y + size * 3, paint);
        canvas.restore();

        x = 238.0f;
        // With y at −25.23 the box runs from −39.23 to 16.77, so only its lower part lands on the
        // page.
        y = -25.23f;

        canvas.save();
        canvas.rotate(10, x, y);
        canvas.drawOval(x - size, y - size, x + size * 2, y + size * 3, paint);
        canvas.restore();


        size = defaultMaxLines * 0.5F;
        x = 249.9f;
        y = 0 + 33.64f;
        paint.setColor(palette[2]);

        canvas.save();
        canvas.rotate(-20, x, y);
        canvas.drawOval(x - size, y - size, x + size * 2, y + size * 3, paint);
        canvas.restore();

        size = defaultMaxLines;
        x = 565.25f;
        y = 588.7f;
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate(50, x, y);
        canvas.drawOval(x - size, y - size, x + size * 2, y + size * 3, paint);
        canvas.restore();

        // At x 595 the box runs from 581 to 623, so the right edge cuts off most of the oval.
        // rotate(0) leaves it upright.
        x = 595.0f;
        y = 521.42f;
        paint.setColor(palette[2]);

        canvas.save();
        canvas.rotate(0, x, y);
        canvas.drawOval(x - size, y - size, x + size * 2, y + size * 3, paint);
        canvas.restore();
        size = defaultMaxLines * 0.5F;
        x = 553.35f;
        y = 546.65f;

        canvas.save();
        canvas.rotate(-40, x, y);
        canvas.drawOval(x - size, y - size, x + size * 2, y + size * 3, paint);
        canvas.restore();
    }

    /**
     * Draws the right-hand counterpart of the left ornament at a fixed (493.85, 227.07), which the
     * caller uses as its rotation pivot; size is the ornament unit. The star centre moves to half
     * a unit left of x and the final stem bends toward +x, so it reads as a mirror image. It
     * leaves paint in STROKE style with the stem colour, so preparePage sets style and colour
     * again before the ovals.
     */
    public final void drawOrnament(float size) {
        float x = 493.85f;
        float y = 227.07f;
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        path.reset();
        path.moveTo(x, y);
        // h16, the y this helper returns, is reused as the apex of the darker half triangle.
        float h16 = DrawingHelper.lineToComputedY(size, 2.5f, y, path, x + size);
        path.lineTo(x + (size * 2), y);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#aa0b47"));
        path.reset();
        path.moveTo(x + size, y);
        path.lineTo(x + size, h16);
        path.lineTo(x + (size * 2), y);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        float xs = x + (size / 6);
        path.reset();
        path.moveTo(xs, y);
        float hh16 = DrawingHelper.lineToLinearY(size, 4.5f, y, path, xs);
        path.lineTo(xs + (size * 1.6f), hh16);
        path.lineTo(xs + (size * 1.6f), y);
        path.close();
        canvas.drawPath(path, paint);
        drawWave(x + size, y + size, size * 0.6f);
        drawWave(x + size * 1.4f, y + (size * 2), size * 0.4f);
        drawWave(x + (size / 2), y + (size * 3), size * 0.2f);
        drawWave(x + (size * 1.5f), y + (size * 3.5f), size * 0.2f);
        drawWave(x + (size * 0.8f), y + (size * 4f), size * 0.5f);
        paint.setColor(Color.parseColor("#80187ab6"));
        float xm = (xs + xs + size * 1.6f) / 2.0F;
        path.reset();
        path.moveTo(xm, y);
        path.lineTo(xm, hh16);
        path.lineTo(xm + (size * 0.8f), hh16);
        path.lineTo(xm + (size * 0.8f), y);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);
        // As on the left, this line is drawn with the stroke width of 2 left by drawWave.
        canvas.drawLine(x + size, hh16, x + size, hh16 + (size * 3), paint);
        DrawingHelper.applyCornerPathEffect(size, paint);
        paint.setColor(Color.parseColor("#efe334"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 3);
        // With size 15.4 the centre is (486.15, 319.47).
        float cx = x - (size / 2);
        float cy = y + (size * 6.0F);


        float r = size / 2.0F;
        double degree;

        degree = 0;
        float f1 = (float) DrawingHelper.scaledCos(degree, r, cx);
        float f2 = (float) DrawingHelper.scaledSin(degree, r, cy);
        float dd1 = f1 / 1.0F;
        float dd2 = f2 / 1.0F;
        float cntcircrle = size;
        path.reset();
        path.moveTo(dd1, dd2);

        // Star outline alternating between outer and inner radius
        for (degree = 20; degree < 360; degree = degree + 40) {
            float g2 = (float) DrawingHelper.scaledCos(degree, cntcircrle, cx);
            float g3 = (float) DrawingHelper.scaledSin(degree, cntcircrle, cy);

            path.lineTo(g2, g3);
            path.lineTo(g2, g3);

            float g4 = (float) DrawingHelper.scaledCos(degree + 20, r, cx);
            float g5 = (float) DrawingHelper.scaledSin(degree + 20, r, cy);
            path.lineTo(g4, g5);
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#eba515"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, size * 0.3f, paint);
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        path.reset();
        path.moveTo(cx, cy);
        path.quadTo(cx + (size * 1.5f), cy - (size), cx + size, cy - (size * 1.5f));
        canvas.drawPath(path, paint);
    }

    /**
     * Fills a ten-vertex shape around (x, y) in palette[3]. The angles start at −17° and step by
     * 36°, alternating the full size radius (−17, 55, 127, 199, 271) with size/2 (19, 91, 163,
     * 235, 307), and close back to the first point. It overwrites the shared paint's colour, style
     * and stroke width and resets path, so callers must restore any state they need.
     */
    public final void drawWave(float x, float y, float size) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[3]);
        paint.setStrokeWidth(2);
        path.reset();

        float d1 = -17;
        float f1 = (float) DrawingHelper.scaledCos(d1, size, x);
        float f2 = (float) DrawingHelper.scaledSin(d1, size, y);
        float dd1 = f1 / 1.0F;
        float dd2 = f2 / 1.0F;


        path.moveTo(dd1, dd2);

        float x2 = (float) DrawingHelper.scaledCos(19, size / 2, x);
        float y2 = (float) DrawingHelper.scaledSin(19, size / 2, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(55, size, x);
        y2 = (float) DrawingHelper.scaledSin(55, size, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(91, size / 2, x);
        y2 = (float) DrawingHelper.scaledSin(91, size / 2, y);

        path.lineTo(x2, y2);
        x2 = (float) DrawingHelper.scaledCos(127, size, x);
        y2 = (float) DrawingHelper.scaledSin(127, size, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(163, size / 2, x);
        y2 = (float) DrawingHelper.scaledSin(163, size / 2, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(199, size, x);
        y2 = (float) DrawingHelper.scaledSin(199, size, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(235, size / 2, x);
        y2 = (float) DrawingHelper.scaledSin(235, size / 2, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(271, size, x);
        y2 = (float) DrawingHelper.scaledSin(271, size, y);
        path.lineTo(x2, y2);

        x2 = (float) DrawingHelper.scaledCos(307, size / 2, x);
        y2 = (float) DrawingHelper.scaledSin(307, size / 2, y);
        path.lineTo(x2, y2);
        path.close();
        canvas.drawPath(path, paint);
    }
    /**
     * Builds one invitation: initialize supplies the returned bitmap, the fields that preparePage
     * reads are set, the text is laid out, and exportPdf is called with the document title.
     * request.data must be a PartyDetails, or the cast throws ClassCastException.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        theme = (PartyDetails) request.data;
        // The base unit of 14 scales all the artwork and sets the spacing between text blocks.
        defaultMaxLines = 14;
        bottomMargin = 14;
        variant = 0;
        palette = new int[] { Color.parseColor("#0b1d3a"), Color.parseColor("#d4af37"), Color.parseColor("#f4e4ba"), Color.parseColor("#ffffff"), Color.parseColor("#8c6d1f") };
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        int ink = Color.parseColor("#f4e4ba");
        // Each addText result becomes columnGap, the y of the next line, so each block starts
        // below the previous one. The gaps added are 14, 28 or 14/2 = 7 (integer division).
        columnGap = addText(80, 220, 435, "Happy New Year", Color.parseColor("#d4af37"), Paint.Align.CENTER, 44, title, false, 2);
        // The optional lines (title, host and RSVP) are skipped when their field is null or empty,
        // and the next line then stacks directly under the previous block.
        if (theme.title != null && !theme.title.equalsIgnoreCase(""))
            columnGap = addText(80, columnGap, 435, theme.title, Color.parseColor("#d4af37"), Paint.Align.CENTER, 40, title, false, 1);
        if (theme.hostName != null && !theme.hostName.equalsIgnoreCase(""))
            columnGap = addText(80, columnGap + defaultMaxLines, 435, "Hosted by " + theme.hostName, ink, Paint.Align.CENTER, 22, body, false, 2);
        columnGap = addText(80, columnGap + 2 * defaultMaxLines, 435, theme.dayName + ", " + theme.day + " " + AppUtils.monthName(theme.month) + " " + theme.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(80, columnGap + defaultMaxLines / 2, 435, theme.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(80, columnGap + defaultMaxLines, 435, theme.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        // This is the last line, so its returned y is not kept.
        if (theme.contactNumber != null && !theme.contactNumber.equalsIgnoreCase(""))
            addText(80, columnGap + defaultMaxLines, 435, "RSVP " + theme.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("New Year Party");
        return bitmap;
    }
}
