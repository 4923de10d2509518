/*
 * Builds a one-page invitation card on a 595 by 841 page. preparePage paints a colored border and
 * several vector figures using the inherited paint, path and canvas. createCard sets the palette,
 * spacing unit and typefaces, lays out the text blocks from top to bottom, and then exports the
 * result as a PDF. Both methods share palette and defaultMaxLines: every color and size in
 * preparePage comes from them, so palette must hold seven colors before a page is prepared. Text
 * placement threads the inherited columnGap through addText as a running y cursor, and a request
 * field that is missing simply drops its line.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Both methods read and overwrite the base class's drawing objects (paint, path, canvas) and its
 * layout fields (defaultMaxLines, leftMargin, contentWidth, columnGap, topMargin, bottomMargin).
 */
public final class BabyShowerCardRenderer
        extends PdfCardDrawer {
    /**
     * Set once in createCard to the page width minus twice the starting left margin of 56, which
     * is 483.
     */
    public int rightMargin;
    /**
     * Holds the unwrapped data of the request passed to createCard, not the request itself; when
     * it is null, no text is laid out.
     */
    public RenderRequest details;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    /**
     * Seven colors, indices 0 to 6. preparePage uses index 0 for outlines and letters, and indices
     * 1 to 4 and 6 mostly for fills.
     */
    public int[] palette;
    /**
     * Base value that each addText call adds an offset to, giving 45, 55, 16, 18 and 18 for the
     * title, name, date, venue and RSVP calls.
     */
    public int margin;

    /**
     * Draws the same art on every page, since pageIndex is never read. All sizes scale from
     * defaultMaxLines: the border strips are 3 units wide, and the figures use multiFactor or w
     * (3/4 unit, 10.5 at 14) and W (9/10 unit, 12.6 at 14). Most shapes are filled first and then
     * stroked in palette[0] on the same path, so outlines sit on top of fills.
     */
    @Override
    public final void preparePage(int pageIndex) {
        // page border
        paint.setColor(this.palette[4]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) defaultMaxLines / 2);
        // At defaultMaxLines 14 the left strip covers x 0 to 42 over the full 841 height, and the
        // right strip mirrors it at 553 to 595.
        canvas.drawRect(0, 0, defaultMaxLines * 3, 841, paint);
        paint.setColor(this.palette[2]);
        canvas.drawRect(595 - (defaultMaxLines * 3), 0, 595, 841, paint);
        // The top and bottom strips are drawn after the side strips, so the four 42 by 42 corners
        // end up in palette[1], not in the side colors.
        paint.setColor(this.palette[1]);
        canvas.drawRect(0, 0, 595, defaultMaxLines * 3, paint);
        canvas.drawRect(0, 841 - (defaultMaxLines * 3), 595, 841, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) defaultMaxLines / 2);
        // Anchor of the lower-left figure. At defaultMaxLines 14, multiFactor is 10.5 and radius
        // is 21, which puts the two hubs at x 89.6 and 184.1 and centerY at 710.52.
        float x = 136.85f;
        float y = 605.52f;
        float multiFactor = (float) (3 * defaultMaxLines) / 4;
        float radius = 2 * multiFactor;
        float leftX = x - (4.5f * multiFactor);
        float rightX = x + (4.5f * multiFactor);
        float centerY = y + (10 * multiFactor);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(multiFactor / 2);
        // Thick line from the left hub, 21 across and 63 up toward the right.
        canvas.drawLine(leftX, centerY, leftX + radius, centerY - (6 * multiFactor), paint);
        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(multiFactor / 4);
        canvas.drawCircle(leftX, centerY, radius, paint);
        // Horizontal line from the left hub, 105 long, ending at x 194.6, inside the right circle
        // (184.1 plus or minus 21).
        canvas.drawLine(leftX, centerY, leftX + (10 * multiFactor), centerY, paint);
        paint.setStrokeWidth(multiFactor / 4);
        // spokes every 36 degrees
        for (int i = 0; i < 360; i = i + 36) {
            // Ten passes (0 to 324). Each spoke runs from the DrawingHelper point at distance 0 to
            // the point at distance radius for angle i. Resetting the path each pass keeps earlier
            // spokes from being stroked again.
            path.reset();
            path.moveTo((float) DrawingHelper.scaledCos(i, 0, leftX),
                    (float) DrawingHelper.scaledSin(i, 0, centerY));
            path.lineTo((float) DrawingHelper.scaledCos(i, radius, leftX),
                    (float) DrawingHelper.scaledSin(i, radius, centerY));
            canvas.drawPath(path, paint);
        }
        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(multiFactor / 2);
        // Mirror of the left hub's thick line, leaning left instead of right.
        canvas.drawLine(rightX, centerY, rightX - radius, centerY - (6 * multiFactor), paint);
        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(multiFactor / 4);
        canvas.drawCircle(rightX, centerY, radius, paint);
        paint.setStrokeWidth(multiFactor / 4);
        // Same ten spokes as above, now around the right hub.
        for (int i = 0; i < 360; i = i + 36) {
            path.reset();
            path.moveTo((float) DrawingHelper.scaledCos(i, 0, rightX),
                    (float) DrawingHelper.scaledSin(i, 0, centerY));
            path.lineTo((float) DrawingHelper.scaledCos(i, radius, rightX),
                    (float) DrawingHelper.scaledSin(i, radius, centerY));
            canvas.drawPath(path, paint);
        }
        paint.setColor(this.palette[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The oval box spans x plus or minus 63 and y minus 31.5 to y plus 73.5, so its center is
        // (x, y + 21), the point the lineTo returns to. Starting at 270 and sweeping −270 covers
        // three quarters of the oval. With the lineTo and close, this gives a filled three-quarter
        // disc whose upper-right quarter stays open.
        path.arcTo(x - (6 * multiFactor), y - (3 * multiFactor),
                x + (6 * multiFactor), y + (7 * multiFactor), 270, -270, false);
        path.lineTo(x, y + radius);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(multiFactor / 4);
        paint.setColor(this.palette[1]);
        // Scalloped band under the disc's middle line. Its edge passes through y + 42 every 21
        // units, with quad control points alternating between y + 21 and y + 63. The straight line
        // at y + 21 closes it.
        path.reset();
        path.moveTo(x - (5.5f * multiFactor), y + (4 * multiFactor));
        path.lineTo(x - (5 * multiFactor), y + (4 * multiFactor));
        path.quadTo(x - (4 * multiFactor), y + radius, x - (3 * multiFactor), y + (4 * multiFactor));
        path.quadTo(x - (2 * multiFactor), y + (6 * multiFactor), x - multiFactor,
                y + (4 * multiFactor));
        path.quadTo(x, y + radius, x + multiFactor, y + (4 * multiFactor));
        path.quadTo(x + (2 * multiFactor), y + (6 * multiFactor),
                x + (3 * multiFactor), y + (4 * multiFactor));
        path.quadTo(x + (4 * multiFactor), y + radius, x + (5 * multiFactor),
                y + (4 * multiFactor));
        path.lineTo(x + (5.5f * multiFactor), y + (4 * multiFactor));
        path.quadTo(x + (5.8f * multiFactor), y + (4 * multiFactor), x + (6 * multiFactor), y + radius);
        path.lineTo(x - (6 * multiFactor), y + radius);
        path.quadTo(x - (5.8f * multiFactor), y + (4 * multiFactor), x - (5.5f * multiFactor),
                y + (4 * multiFactor));
        path.close();
        canvas.drawPath(path, paint);
        // The band replaced the path, so the same three-quarter outline is rebuilt here only to
        // stroke it in palette[0] over both fills.
        path.reset();
        path.arcTo(x - (6 * multiFactor), y - (3 * multiFactor),
                x + (6 * multiFactor), y + (7 * multiFactor), 270, -270, false);
        path.lineTo(x, y + radius);
        path.close();
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(multiFactor / 6);
        canvas.drawPath(path, paint);
        path.reset();
        // Short vertical edge 61.95 right of x, from y + 21 to y + 31.5. The curve that continues
        // it comes from DrawingHelper.quadToScaledY.
        path.moveTo(x + (5.9f * multiFactor), y + radius);
        path.lineTo(x + (5.9f * multiFactor), y + (3 * multiFactor));
        DrawingHelper.quadToScaledY(multiFactor, 8f, x, path, x + (5.5f * multiFactor), y, y);
        canvas.drawPath(path, paint);
        path.reset();
        double x2, y2;
        // Three ribs from the disc center (x, y + 21) at 180, 210 and 240 degrees. Their lengths
        // of 63, 58.8 and 52.5 (at multiFactor 10.5) step down from the oval's half-width of 63 to
        // its half-height of 52.5.
        x2 = DrawingHelper.scaledCos(180, 0, x);
        y2 = DrawingHelper.scaledSin(180, 0, y + radius);
        path.moveTo((float) x2, (float) y2);
        x2 = DrawingHelper.scaledCos(180, multiFactor * 6, x);
        y2 = DrawingHelper.scaledSin(180, multiFactor * 6, y + radius);
        path.lineTo((float) x2, (float) y2);
        canvas.drawPath(path, paint);
        path.reset();
        x2 = DrawingHelper.scaledCos(210, 0, x);
        y2 = DrawingHelper.scaledSin(210, 0, y + radius);
        path.moveTo((float) x2, (float) y2);
        x2 = DrawingHelper.scaledCos(210, multiFactor * 5.6f, x);
        y2 = DrawingHelper.scaledSin(210, multiFactor * 5.6f, y + radius);
        path.lineTo((float) x2, (float) y2);
        canvas.drawPath(path, paint);
        path.reset();
        x2 = DrawingHelper.scaledCos(240, 0, x);
        y2 = DrawingHelper.scaledSin(240, 0, y + radius);
        path.moveTo((float) x2, (float) y2);
        x2 = DrawingHelper.scaledCos(240, multiFactor * 5f, x);
        y2 = DrawingHelper.scaledSin(240, multiFactor * 5f, y + radius);
        path.lineTo((float) x2, (float) y2);
        canvas.drawPath(path, paint);
        // Second figure, centered on the page's middle x (595 / 2 = 297.5). With W = 12.6, the
        // rounded body spans x 259.7 to 335.3 and y 130.46 to 306.86, with corner radius 37.8.
        float W = (9f * defaultMaxLines / 10f);
        float centerX = 297.5f;
        float topY = 218.66f;
        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addRoundRect(centerX - (3 * W),
                topY - (7 * W),
                centerX + (3 * W), topY + (7 * W),
                3 * W, 3 * W,
                Path.Direction.CCW);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(W / 6);
        canvas.drawPath(path, paint);
        path.reset();
        // Circle of radius 3W centered 4W above topY. Its top (topY − 7W) and its sides (centerX ±
        // 3W) meet the body's top and sides, so it fills the body's upper end.
        path.addCircle(centerX, topY - (4 * W), 3 * W, Path.Direction.CCW);
        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(W / 6);
        canvas.drawPath(path, paint);
        path.reset();
        // Curve from the circle's right edge, at the circle's center height, down to the body's
        // lower left at (centerX − 2.8W, topY + 5W).
        path.moveTo(centerX + (3 * W), topY - (4 * W));
        path.quadTo(centerX + (2.2f * W), topY + W, centerX - (2.8f * W), topY + (5 * W));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centerX - (2 * W), topY - (2 * W));
        DrawingHelper.quadToScaledY(W, 1.5f, topY, path, centerX - (2.2f * W), topY + W / 2, centerX + W);
        canvas.drawPath(path, paint);
        path.reset();
        // Two upper half arcs (start 180, sweep 180), each W wide, between topY − 5W and topY −
        // 4W. Their sideways offset is defaultMaxLines (14) rather than W, so they sit 14 to each
        // side of centerX.
        path.addArc(centerX - defaultMaxLines - W / 2,
                topY - (5 * W),
                centerX - defaultMaxLines + W / 2,
                topY - (4 * W),
                180, 180);
        canvas.drawPath(path, paint);
        path.reset();
        path.addArc(centerX + defaultMaxLines - W / 2,
                topY - (5 * W),
                centerX + defaultMaxLines + W / 2,
                topY - (4 * W),
                180, 180);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[4]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Lower half arc (start 180, sweep −180), W wide, just under the two arches.
        // DrawingHelper.lineToLinearY and close finish the shape, which is then filled and
        // outlined.
        path.addArc(centerX - W / 2,
                topY - (4 * W),
                centerX + W / 2,
                topY - (3 * W),
                180, -180);
        DrawingHelper.lineToLinearY(W, 3.5f, topY, path, centerX - W / 2);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(W / 6);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[4]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Band 2W wide and W tall, from topY − 8W to topY − 7W, resting directly on the body's
        // top. With W = 12.6 it starts at y 117.86.
        path.addRect(centerX - W, topY - (8 * W),
                centerX + W,
                topY - (7 * W),
                Path.Direction.CCW);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(W / 6);
        canvas.drawPath(path, paint);
        path.reset();
        // Full oval W/2 wide inside that band. Only its outline shows, because the paint is still
        // in stroke mode.
        path.addArc(centerX - W / 4, topY - (8 * W),
                centerX + W / 4,
                topY - (7 * W),
                0, 360);
        canvas.drawPath(path, paint);


        // The third group uses the 3/4-unit scale again. save pairs with the restore below, so the
        // 45-degree turn around (297.5, 420.5), the middle of the 595 by 841 page, applies only to
        // the two lettered squares.
        float w = (float) (3 * defaultMaxLines) / 4;
        float lowerY = 622.34f;
        canvas.save();
        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        canvas.rotate(45, centerX, 420.5f);
        // Outer square 4w (42) on a side with an inset square of 3w (31.5), both with corner
        // radius defaultMaxLines / 2 (7). Coordinates are in the rotated frame.
        canvas.drawRoundRect(centerX + w * 8, lowerY - w * 6,
                centerX + w * 12, lowerY - w * 2,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        paint.setColor(this.palette[2]);
        canvas.drawRoundRect(centerX + w * 8.5f,
                lowerY - w * 5.5f,
                centerX + w * 11.5f,
                lowerY - w * 2.5f,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.palette[0]);
        canvas.drawRoundRect(centerX + w * 8, lowerY - w * 6,
                centerX + w * 12, lowerY - w * 2,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        canvas.drawRoundRect(centerX + w * 8.5f,
                lowerY - w * 5.5f,
                centerX + w * 11.5f,
                lowerY - w * 2.5f,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        // Smaller square of 3w with a 2w inset square. It shares the bottom edge lowerY − 2w with
        // the first square and starts one w past it.
        canvas.drawRoundRect(centerX + w * 13, lowerY - w * 5,
                centerX + w * 16, lowerY - w * 2,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        paint.setColor(this.palette[2]);
        canvas.drawRoundRect(centerX + w * 13.5f,
                lowerY - w * 4.5f,
                centerX + w * 15.5f,
                lowerY - w * 2.5f,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Text size is 21 for the "A" in the smaller square and changes to 35 before the "B" in
        // the larger one. The style returns to FILL before drawing so the letters are solid.
        paint.setTextSize(1.5f * defaultMaxLines);
        paint.setColor(this.palette[0]);
        canvas.drawRoundRect(centerX + w * 13, lowerY - w * 5,
                centerX + w * 16, lowerY - w * 2,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        canvas.drawRoundRect(centerX + w * 13.5f,
                lowerY - w * 4.5f,
                centerX + w * 15.5f,
                lowerY - w * 2.5f,
                (float) defaultMaxLines / 2, (float) defaultMaxLines / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText("A", centerX + w * 13.9f, lowerY - w * 3, paint);
        paint.setTextSize(2.5f * defaultMaxLines);
        canvas.drawText("B", centerX + w * 9.2f, lowerY - w * 3, paint);
        canvas.restore();
        paint.setColor(this.palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        // Full oval of radius 3w (31.5) centered at (centerX, lowerY + 8w), which is y 706.34. It
        // is filled with palette[2] as the base under the wedges.
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                0, 360);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        path.reset();
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                0, 360);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // Hub dot at (centerX + w/2, lowerY + 7w), off the oval's center. Every wedge below ends
        // back at this point rather than at the center.
        canvas.drawCircle(centerX + w / 2, lowerY + (7 * w), w / 4, paint);
        paint.setColor(this.palette[1]);
        path.reset();
        // The wedges run around the rim from 240 to 270, 300, 350, 80 (the sweep of 90 wraps past
        // 360), 160 and 210 degrees. That leaves only the span from 210 to 240 showing the base
        // palette[2].
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                240, 30);
        path.lineTo(centerX + w / 2, lowerY + (7 * w));
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                270, 30);
        path.lineTo(centerX + w / 2, lowerY + (7 * w));
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                300, 50);
        path.lineTo(centerX + w / 2, lowerY + (7 * w));
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                350, 90);
        // This wedge and the 80-to-160 one return to the hub along a quad curve instead of a
        // straight line.
        path.quadTo(centerX + 2 * w, lowerY + (9 * w), centerX + w / 2, lowerY + (7 * w));
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                80, 80);
        path.quadTo(centerX - 2 * w, lowerY + (9 * w), centerX + w / 2, lowerY + (7 * w));
        canvas.drawPath(path, paint);
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                160, 50);
        path.lineTo(centerX + w / 2, lowerY + (7 * w));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // Rebuilt without close, so the stroke traces only the arc and the straight spoke to the
        // hub.
        path.addArc(centerX - (3 * w),
                lowerY + (5 * w), centerX + (3 * w),
                lowerY + (11 * w),
                160, 50);
        path.lineTo(centerX + w / 2, lowerY + (7 * w));
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);


        // Fourth figure, on the same w grid, anchored at (357, 588.7).
        float startX = 357f;
        float startY = 588.7f;
        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        // Left post, w wide, from startY + 3w to startY + 11w, which is 31.5 to 115.5 below
        // startY.
        path.moveTo(startX, startY + (3 * w));
        path.lineTo(startX, startY + (11 * w));
        path.lineTo(startX + w, startY + (11 * w));
        path.lineTo(startX + w, startY + (3 * w));

        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        path.moveTo(startX + (12 * w), startY + (3 * w));
        path.lineTo(startX + (12 * w), startY + (11 * w));
        // The right post's far x comes back from DrawingHelper.lineToScaledX with factor 13, and
        // that x is reused to close the rectangle up to startY + 3w.
        float endX = DrawingHelper.lineToScaledX(w, 13f, startX, path, startY + (11 * w));
        path.lineTo(endX, startY + (3 * w));
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);


        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        // Bars at 9w, 6w and 3w from startX run from startY + 5w to startY + 10w. They are drawn
        // before the rails, so the lower rail (9w to 10w) covers their bottom ends.
        path.moveTo(startX + (9 * w), startY + (5 * w));
        path.lineTo(startX + (9 * w), startY + (10 * w));
        path.lineTo(startX + (10 * w), startY + (10 * w));
        path.lineTo(startX + (10 * w), startY + (5 * w));
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        path.moveTo(startX + (6 * w), startY + (5 * w));
        path.lineTo(startX + (6 * w), startY + (10 * w));
        endX = DrawingHelper.lineToScaledX(w, 7f, startX, path, startY + (10 * w));
        path.lineTo(endX, startY + (5 * w));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        path.moveTo(startX + (3 * w), startY + (5 * w));
        path.lineTo(startX + (3 * w), startY + (10 * w));
        path.lineTo(startX + (4 * w), startY + (10 * w));
        path.lineTo(startX + (4 * w), startY + (5 * w));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        // Upper rail from w to 12w, which meets the posts' inner edges. It lies between startY +
        // 4w and 5w, ending where the bars begin.
        path.moveTo(startX + w, startY + (4 * w));
        path.lineTo(startX + (12 * w), startY + (4 * w));
        path.lineTo(startX + (12 * w), startY + (5 * w));
        path.lineTo(startX + w, startY + (5 * w));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        path.moveTo(startX + w, startY + (9 * w));
        path.lineTo(startX + (12 * w), startY + (9 * w));
        path.lineTo(startX + (12 * w), startY + (10 * w));
        path.lineTo(startX + w, startY + (10 * w));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w / 6);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(w / 6);
        path.reset();
        // Base bar from 2w to 11w, directly under the lower rail, between startY + 10w and 11w.
        path.moveTo(startX + (2 * w), startY + (10 * w));
        path.lineTo(startX + (11 * w), startY + (10 * w));
        path.lineTo(startX + (11 * w), startY + (11 * w));
        path.lineTo(startX + (2 * w), startY + (11 * w));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[4]);
        paint.setStyle(Paint.Style.FILL);
        // Radius-w circles at x offsets 0.5w and 12.5w. The top pair spans startY + w to 3w,
        // ending where the posts start, and the bottom pair spans 11w to 13w, starting where the
        // posts end.
        canvas.drawCircle(startX + w / 2, startY + (2 * w), w, paint);

        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startX + w / 2, startY + (2 * w), w, paint);

        paint.setColor(this.palette[4]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + (12.5f * w), startY + (2 * w), w, paint);

        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startX + (12.5f * w), startY + (2 * w), w, paint);

        paint.setColor(this.palette[6]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + w / 2, startY + (12 * w), w, paint);

        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startX + w / 2, startY + (12 * w), w, paint);

        paint.setColor(this.palette[6]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX + (12.5f * w), startY + (12 * w), w, paint);

        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startX + (12.5f * w), startY + (12 * w), w, paint);

        paint.setColor(this.palette[4]);
        paint.setStyle(Paint.Style.FILL);
        // Circle of radius 2.5w (26.25) centered at (startX + 9w, startY − 3w). It is only filled
        // here; its outline comes after the stripes so the stripe ends sit under it.
        canvas.drawCircle(startX + (9 * w), startY - (3 * w), 2.5f * w, paint);


        paint.setColor(this.palette[2]);
        // Stripes are stroked at w/2, three times the w/6 outline width.
        paint.setStrokeWidth(w / 2);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(startX + 6.5f * w, startY - (3 * w));
        DrawingHelper.quadToScaledY(w, 11.5f, startX, path, startX + 6.5f * w,
                startY - (3 * w), startY - (3 * w));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(startX + 7.5f * w, startY - (5 * w));
        path.quadTo(startX + (9 * w), startY - (4 * w), startX + 10.5f * w, startY - (5 * w));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(startX + 7.5f * w, startY - w);
        path.quadTo(startX + (9 * w), startY - (2 * w), startX + 10.5f * w, startY - w);
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(startX + (9 * w), startY - (3 * w), 2.5f * w, paint);

        paint.setColor(this.palette[1]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Stick starting at startY − w/2, exactly the circle's bottom (−3w + 2.5w), down to startY
        // + 3w. Its right edge comes from lineToScaledX with factor 9.2.
        path.moveTo(startX + 8.8f * w, startY - w / 2);
        path.lineTo(startX + 8.8f * w, startY + (3 * w));
        endX = DrawingHelper.lineToScaledX(w, 9.2f, startX, path, startY + (3 * w));
        path.lineTo(endX, startY - w / 2);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(this.palette[0]);
        paint.setStrokeWidth(w / 6);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    /**
     * Works in a fixed order: set up the bitmap and drawing state, unwrap the request data, set
     * the palette and layout fields, load the typefaces, add the text blocks, then export. The
     * argument must not be null, and its data must be a RenderRequest or null, or the cast throws
     * ClassCastException.
     */
    public final Bitmap createCard(
            Context context, Activity activity, boolean returnBitmap,
            boolean setBackground, RenderRequest details) {
        Bitmap bmp = initialize(context, returnBitmap, setBackground);
        // From here on, every read of this.details uses the unwrapped data, not the argument.
        this.details = (RenderRequest) details.data;
        // preparePage reads indices up to 6, so it must not run before this array is assigned.
        this.palette = new int[]{
                Color.parseColor("#562621"),
                Color.parseColor("#ffc37b"),
                Color.parseColor("#6bc4fe"),
                Color.parseColor("#f4d0b4"),
                Color.parseColor("#ff716a"),
                Color.parseColor("#425664"),
                Color.parseColor("#948681"),
        };
        // Layout unit. At 14, topMargin and leftMargin are 56, bottomMargin and columnGap are 14,
        // and every figure size in preparePage follows from it.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        this.bottomMargin = defaultMaxLines;
        this.columnGap = defaultMaxLines;
        leftMargin = defaultMaxLines * 4;
        // Computed from leftMargin while it is still 56. Later changes to leftMargin do not update
        // it.
        this.rightMargin = 595 - leftMargin * 2;
        contentWidth = 0;
        margin = 10;
        String primaryFontName = "Fonts/AccordAlternate-Regular.ttf";
        // Each asset font is wrapped in the BOLD style. The first serves the title, name, date and
        // venue lines; the second serves only the RSVP line.
        titleTypeface = Typeface.createFromAsset(context.getAssets(), primaryFontName);
        titleTypeface = Typeface.create(titleTypeface, Typeface.BOLD);
        primaryFontName = "Fonts/MohrRoundedAlt-Regular.ttf";
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), primaryFontName);
        bodyTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);
        if (this.details != null) {
            // Each block sets leftMargin and contentWidth so its midpoint falls near the page
            // middle: 29 + 535/2 = 296.5 here, then 297, 296.5, 297.5 and 297. columnGap acts as
            // the y cursor, starting at 50, and each addText return replaces it.
            leftMargin = 29;
            contentWidth = 535;
            columnGap = 50;
            columnGap = addText(leftMargin, columnGap, contentWidth,
                    "Baby Shower Party", this.palette[2],
                    Paint.Align.CENTER, margin + 35, titleTypeface, true, 100);
            leftMargin = 59;
            contentWidth = 476;
            String inscription = (String) this.details.name;
            if (inscription != null && !inscription.equalsIgnoreCase("")) {
                // Moves the cursor 15·14 = 210 units down, past the figure that preparePage draws
                // from y 117.86 to 306.86. Without a name, the main text follows the title
                // directly.
                columnGap += defaultMaxLines * 15;
                columnGap = addText(leftMargin, columnGap, contentWidth, (String) this.details.name,
                        this.palette[1], Paint.Align.CENTER, margin + 45,
                        titleTypeface, false, 1);
            }
            leftMargin = 148;
            contentWidth = 297;
            // Adds a 14-unit gap before the date line.
            columnGap += defaultMaxLines;
            // Parts are joined in this order: weekday, month after ", ", day after " ",
            // year after ", ", time after " - ". A null or empty part is skipped together with
            // its separator. If every part is empty, addText still receives an empty string.
            String mainText = "";
            // Each step copies the current text into a new StringBuilder, adds its separator, and
            // takes the extended string the InvitationUtils helper returns. If the weekday is
            // empty but the month is not, the month's ", " is still added to the empty start, so
            // the line begins with a comma.
            if (this.details.getDayName() != null && !this.details.getDayName().equalsIgnoreCase("")) {
                mainText = InvitationUtils.appendThirdLine(this.details, new StringBuilder(""));
            }
            if (this.details.getMonth() != null && !this.details.getMonth().equalsIgnoreCase("")) {
                mainText = InvitationUtils.appendSanitizedName(this.details,
                        new StringBuilder(mainText).append(", "));
            }
            if (this.details.getDay() != null && !this.details.getDay().equalsIgnoreCase("")) {
                mainText = InvitationUtils.appendSecondLine(this.details,
                        new StringBuilder(mainText).append(" "));
            }
            if (this.details.getYear() != null && !this.details.getYear().equalsIgnoreCase("")) {
                mainText = InvitationUtils.appendYear(this.details,
                        new StringBuilder(mainText).append(", "));
            }
            if (this.details.getTime() != null && !this.details.getTime().equalsIgnoreCase("")) {
                mainText = InvitationUtils.appendTime(this.details,
                        new StringBuilder(mainText).append(" - "));
            }

            // Called even when mainText is empty, and the returned y becomes the cursor as usual.
            columnGap = addText(leftMargin, columnGap, contentWidth, mainText,
                    this.palette[4], Paint.Align.CENTER, margin + 6, titleTypeface,
                    false, 1);
            if (this.details.getVenue() != null && !this.details.getVenue().equalsIgnoreCase("")) {
                leftMargin = 119;
                contentWidth = 357;
                // The += inside the argument runs before addText, so the venue starts 28 units
                // below the previous text. The returned y then replaces the cursor.
                columnGap = addText(leftMargin, columnGap += defaultMaxLines * 2, contentWidth, this.details.getVenue(),
                        this.palette[4], Paint.Align.CENTER, margin + 8,
                        titleTypeface, false, 3);
            }
            columnGap += defaultMaxLines;
            // xm is 297 − 112 = 185 and the divider ends at 297 + 112 = 409, so it is 224 long.
            int xm = 297 - 8 * defaultMaxLines;
            // the divider sits half a unit below the cursor without moving it
            int lineY = columnGap + defaultMaxLines / 2;
            addLine(xm, 297 + 8 * defaultMaxLines, lineY, lineY,
                    Color.parseColor("#f8e6db"), Paint.Style.STROKE,
                    2f);

            if (this.details.getContactNumber() != null && !this.details.getContactNumber().equalsIgnoreCase("")) {
                leftMargin = 89;
                contentWidth = 416;
                // Counting from the y returned by the last block: the cursor moved 14 at the step
                // before the divider, the divider sits 7 below that (21 in all), and this adds 28,
                // so the RSVP starts 42 below, 21 under the divider.
                columnGap += defaultMaxLines * 2;
                // "RSVP " is the builder's starting text, so the contact number is appended after
                // it.
                columnGap = addText(leftMargin, columnGap, contentWidth,
                        InvitationUtils.appendFirstLine(this.details, new StringBuilder("RSVP ")),
                        Color.BLACK, Paint.Align.CENTER, margin + 8,
                        bodyTypeface, false, 2);
            }
        }
        // Runs even when the unwrapped details are null, in which case no text has been added.
        exportPdf("Baby Shower");
        // Returns the bitmap obtained from initialize at the start.
        return bmp;
    }
}
