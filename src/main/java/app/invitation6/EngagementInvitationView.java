/*
 * Draws an engagement-party invitation card. renderInvitation sets the shared layout numbers,
 * palette, dash effect and fonts, lays out the text blocks from the request's InvitationData, and
 * then exports the page as a PDF named "Engagement". preparePage paints the background decoration.
 * It draws eleven wavy stems hanging from y 25.23, each with leaves and a four-petal rosette, then
 * a large filled circle low on the page and a dashed frame. drawLeaf and drawRosette are the
 * shapes preparePage uses for the leaves and rosettes. All drawing goes through the inherited
 * paint, path and canvas. A setting one draw leaves on the paint, such as stroke width or path
 * effect, carries into the next draw unless it is overwritten.
 */
package app.invitation6;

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
import template.InvitationData;
import template.RenderRequest;

/**
 * The public fields below are assigned in renderInvitation and read by preparePage, drawLeaf and
 * drawRosette, so they must be set before any of those draw.
 */
public final class EngagementInvitationView extends PdfCardDrawer {

        /**
         * Nine colours by role: 0 for stems and leaf fill, 1 for leaf outline, 2 to 5 for
         * rosettes, 6 for the big circle, 7 for the frame and 8 for heading text.
         */
        public int[] palette;

        /**
         * Dash pattern of 10 on and 5 off with phase 0, applied only to the frame in preparePage.
         */
        public DashPathEffect dashEffect;
        public Typeface scriptFont, bodyFont;

        /**
         * Base size added to each addText size argument. For example, 12 + 10 = 22 for body lines
         * and 12 + 100 = 112 for the script title.
         */
        public int textOffset;

        /**
         * Request data cast in renderInvitation. When it is null no text is laid out, but the PDF
         * is still exported.
         */
        public InvitationData details;

        /**
         * Needs palette, dashEffect and defaultMaxLines already set. Each stem is a chain of
         * quadratic segments starting at (x, 25.23). Control points alternate half a unit right
         * and left of the stem at 2, 6, 10, 14 units down, which makes the wave. Stems have
         * between 2 and 5 segments, so their lengths differ, and a rosette is placed near each
         * stem's lower end.
         */
        @Override
        public final void preparePage(int margin) {
            // Stems with leaves, each ending in a rosette
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width is set only here among the stem blocks. Later stems inherit it, or
            // inherit the same 2.0F from drawLeaf.
            paint.setStrokeWidth(2.0F);

            // With defaultMaxLines at 14, half is 7, rightX is 36.75, leftX is 22.75 and the first
            // control y is 28 + 25.23 = 53.23.
            float unit = defaultMaxLines;
            path.reset();
            path.moveTo(29.75F, 25.23F);
            float half = unit / 2.0F;
            float rightX = half + 29.75F;
            // The helper's return value places this stem's first, upright leaf. The second leaf
            // sits 5 units lower.
            float leafY = DrawingHelper.quadToScaledY(unit, 4.0F, 25.23F, path, rightX, unit * 2.0F + 25.23F, 29.75F);
            float leftX = 29.75F - half;
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, leftX, unit * 6.0F + 25.23F, 29.75F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 29.75F);
            canvas.drawPath(path, paint);
            drawLeaf(29.75F, leafY);
            leafY = unit * 5.0F + leafY;
            // The rotation pivots on the leaf's own anchor so the leaf turns to the stem's other
            // side. save/restore keeps the turn from reaching later draws.
            canvas.save();
            canvas.rotate(260.0F, leftX, leafY);
            drawLeaf(leftX, leafY);
            canvas.restore();
            // drawRosette moves the centre 21 left and 3.5 down, so this rosette is centred at
            // (38.5, 205.34).
            drawRosette(59.5F, 201.84F, palette[2]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(148.75F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 148.75F;
            float step = 4.0F * unit;
            // This first segment is written inline: control at (x + half, 25.23 + 2 units), end at
            // (x, 25.23 + step). With unit 14 that end is 81.23. step is reused below as the
            // vertical leaf spacing.
            path.quadTo(rightX, 2.0F * unit + 25.23F, 148.75F, step + 25.23F);
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, 148.75F - half, unit * 6.0F + 25.23F, 148.75F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 148.75F);
            canvas.drawPath(path, paint);
            leafY = unit + 25.23F;
            drawLeaf(153.75F, leafY);
            // At unit 14, leafX is 153.75 - 14 - 5 = 134.75. The third leaf returns to 134.75 + 19
            // = 153.75, one more step down.
            float leafX = 153.75F - unit - 5.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawLeaf(leafX + unit + 5.0F, leafY + step);
            drawRosette(178.5F, 201.84F, palette[2]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(458.15F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 458.15F;
            step = unit * 4.0F;
            path.quadTo(rightX, 2.0F * unit + 25.23F, 458.15F, step + 25.23F);
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, 458.15F - half, unit * 6.0F + 25.23F, 458.15F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 458.15F);
            canvas.drawPath(path, paint);
            // The first leaf here starts half a unit below the top instead of a full unit, which
            // staggers it against its neighbours.
            leafY = half + 25.23F;
            drawLeaf(463.15F, leafY);
            leafX = 463.15F - unit - 5.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawLeaf(leafX + unit + 5.0F, leafY + step);
            drawRosette(487.9F, 201.84F, palette[2]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(89.25F, 25.23F);
            half = unit / 2.0F;
            DrawingHelper.quadToScaledY(unit, 4.0F, 25.23F, path, half + 89.25F, 2.0F * unit + 25.23F, 89.25F);
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, 89.25F - half, unit * 6.0F + 25.23F, 89.25F);
            canvas.drawPath(path, paint);
            leafY = unit + 25.23F;
            drawLeaf(94.25F, leafY);
            leafX = 94.25F - unit - 5.0F;
            leafY = unit * 5.0F + leafY;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            // Rosettes take palette 2 to 5 in groups, and shorter two-segment stems end higher, at
            // 142.97.
            drawRosette(119.0F, 142.97F, palette[3]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(565.25F, 25.23F);
            half = unit / 2.0F;
            DrawingHelper.quadToScaledY(unit, 4.0F, 25.23F, path, half + 565.25F, 2.0F * unit + 25.23F, 565.25F);
            leftX = 565.25F - half;
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, leftX, unit * 6.0F + 25.23F, 565.25F);
            canvas.drawPath(path, paint);
            // This stem has no upright leaf, only one turned leaf 3 units down at the left control
            // x.
            leafY = unit * 3.0F + 25.23F;
            canvas.save();
            canvas.rotate(260.0F, leftX, leafY);
            drawLeaf(leftX, leafY);
            canvas.restore();
            drawRosette(583.1F, 142.97F, palette[3]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(416.5F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 416.5F;
            step = unit * 4.0F;
            path.quadTo(rightX, 2.0F * unit + 25.23F, 416.5F, step + 25.23F);
            leftX = 416.5F - half;
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, leftX, unit * 6.0F + 25.23F, 416.5F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 416.5F);
            // A fourth segment makes this one of the longest stems, so its rosette drops to
            // 235.48.
            DrawingHelper.quadToScaledY(unit, 16.0F, 25.23F, path, leftX, unit * 14.0F + 25.23F, 416.5F);
            canvas.drawPath(path, paint);
            leafY = half + 25.23F;
            drawLeaf(421.5F, leafY);
            leafX = 421.5F - unit - 5.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawLeaf(leafX + unit + 5.0F, leafY + step);
            drawRosette(434.35F, 235.48F, palette[3]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(196.35F, 25.23F);
            half = unit / 2.0F;
            step = unit * 4.0F;
            path.quadTo(half + 196.35F, 2.0F * unit + 25.23F, 196.35F, step + 25.23F);
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, 196.35F - half, unit * 6.0F + 25.23F, 196.35F);
            canvas.drawPath(path, paint);
            leafY = unit + 25.23F;
            drawLeaf(201.35F, leafY);
            leafX = 201.35F - unit - 5.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawRosette(226.1F, 142.97F, palette[4]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(315.35F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 315.35F;
            step = unit * 4.0F;
            path.quadTo(rightX, 2.0F * unit + 25.23F, 315.35F, step + 25.23F);
            leftX = 315.35F - half;
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, leftX, unit * 6.0F + 25.23F, 315.35F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 315.35F);
            DrawingHelper.quadToScaledY(unit, 16.0F, 25.23F, path, leftX, unit * 14.0F + 25.23F, 315.35F);
            canvas.drawPath(path, paint);
            // This stem's first leaf sits 1.5 units down, between the half-unit and one-unit
            // offsets used elsewhere.
            leafY = 1.5F * unit + 25.23F;
            drawLeaf(320.35F, leafY);
            leafX = 320.35F - unit - 5.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawLeaf(leafX + unit + 5.0F, leafY + step);
            drawRosette(345.1F, 235.48F, palette[4]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(368.9F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 368.9F;
            step = 4.0F * unit;
            path.quadTo(rightX, 2.0F * unit + 25.23F, 368.9F, step + 25.23F);
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, 368.9F - half, unit * 6.0F + 25.23F, 368.9F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 368.9F);
            canvas.drawPath(path, paint);
            leafY = half + 25.23F;
            drawLeaf(373.9F, leafY);
            leafX = 373.9F - unit - 5.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            // The third leaf is offset by 2 instead of 5 and drops 3 units instead of a full step.
            drawLeaf(leafX + unit + 2.0F, unit * 3.0F + leafY);
            drawRosette(386.75F, 185.02F, palette[5]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(505.75F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 505.75F;
            DrawingHelper.quadToScaledY(unit, 4.0F, 25.23F, path, rightX, 2.0F * unit + 25.23F, 505.75F);
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, 505.75F - half, unit * 6.0F + 25.23F, 505.75F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, unit * 10.0F + 25.23F, 505.75F);
            canvas.drawPath(path, paint);
            leafY = unit + 25.23F;
            drawLeaf(510.75F, leafY);
            leafX = 510.75F - unit - 5.0F;
            leafY = unit * 5.0F + leafY;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawRosette(535.5F, 168.2F, palette[5]);

            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            unit = defaultMaxLines;
            path.reset();
            path.moveTo(255.85F, 25.23F);
            half = unit / 2.0F;
            rightX = half + 255.85F;
            // firstLeafY is both the first control y and the first leaf's y.
            float firstLeafY = 2.0F * unit + 25.23F;
            step = unit * 4.0F;
            path.quadTo(rightX, firstLeafY, 255.85F, step + 25.23F);
            leftX = 255.85F - half;
            DrawingHelper.quadToScaledY(unit, 8.0F, 25.23F, path, leftX, 6.0F * unit + 25.23F, 255.85F);
            DrawingHelper.quadToScaledY(unit, 12.0F, 25.23F, path, rightX, 10.0F * unit + 25.23F, 255.85F);
            DrawingHelper.quadToScaledY(unit, 16.0F, 25.23F, path, leftX, 14.0F * unit + 25.23F, 255.85F);
            // The fifth segment uses factor 18 with its control at 17 units, only 2 units past the
            // previous factor 16 instead of 4, so the last wave is shorter.
            DrawingHelper.quadToScaledY(unit, 18.0F, 25.23F, path, rightX, 17.0F * unit + 25.23F, 255.85F);
            canvas.drawPath(path, paint);
            drawLeaf(260.85F, firstLeafY);
            leafX = 260.85F - unit - 5.0F;
            leafY = firstLeafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            // Leaves zigzag down this stem: right of the stem, back left 3 units lower, then left
            // again one step lower and turned.
            leafX = leafX + unit + 2.0F;
            leafY = 3.0F * unit + leafY;
            drawLeaf(leafX, leafY);
            leafX = leafX - unit - 2.0F;
            leafY = leafY + step;
            canvas.save();
            canvas.rotate(260.0F, leafX, leafY);
            drawLeaf(leafX, leafY);
            canvas.restore();
            drawRosette(279.65F, 260.71F, palette[5]);

            paint.setColor(palette[6]);
            paint.setStyle(Paint.Style.FILL);
            // At unit 14 the radius is 224. The centre x 297.5 is half of the 595 width used for
            // the RSVP line.
            float radius = defaultMaxLines * 16;
            canvas.drawCircle(297.5F, 546.65F, radius, paint);

            // Dashed frame around the text area
            paint.setColor(palette[7]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(dashEffect);
            paint.setStrokeWidth(2.0F);
            // The frame edges at 29.75 and 565.25 are the x positions of two stem tops, so those
            // stems hang from its vertical edges.
            canvas.drawRect(29.75F, 336.4F, 565.25F, 504.6F, paint);

            // reset clears the colour, width, dash and corner effects so later text drawing starts
            // from defaults. Antialiasing is turned back on because reset clears it too.
            paint.reset();
            paint.setAntiAlias(true);
        }

        /**
         * Builds a closed outline from the anchor (x, y) through two DrawingHelper points at x +
         * unit and x + 1.5 units, then back to (x, y + unit). The shape is filled in palette 0,
         * then the identical path is stroked in palette 1 so the outline traces the fill edge.
         */
        public final void drawLeaf(float x, float y) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[0]);
            path.reset();
            path.moveTo(x, y);
            int unit = defaultMaxLines;
            DrawingHelper.lineToLinearY(unit, 1.2F, y, path, unit + x);
            unit = defaultMaxLines;
            DrawingHelper.lineToLinearY(unit, 0.8F, y, path, unit * 1.5F + x);
            path.lineTo(x, defaultMaxLines + y);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[1]);
            paint.setStrokeWidth(2.0F);
            // A new corner effect with radius one unit rounds the outline's corners. It stays on
            // the shared paint after return, so the next leaf's fill and any stems drawn after it
            // are rounded too, until preparePage sets dashEffect.
            paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
            path.reset();
            path.moveTo(x, y);
            unit = defaultMaxLines;
            DrawingHelper.lineToLinearY(unit, 1.2F, y, path, unit + x);
            unit = defaultMaxLines;
            DrawingHelper.lineToLinearY(unit, 0.8F, y, path, unit * 1.5F + x);
            path.lineTo(x, y + defaultMaxLines);
            path.close();
            canvas.drawPath(path, paint);
        }

        /**
         * The centre is (x - 21, y + 3.5). One petal curves from the centre up to (cx, cy - 21),
         * across to (cx + 14, cy - 21), and back to the centre. It is drawn at 0, 90, 180 and 270
         * degrees about the centre, each time filled in color and then outlined. A small centre
         * dot finishes the rosette.
         */
        public final void drawRosette(float x, float y, int color) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            float cx = x - 21.0F;
            float cy = 3.5F + y;

            canvas.save();
            // A zero rotation keeps the first petal in the same save, rotate, restore pattern as
            // the other three.
            canvas.rotate(0.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            float leftCtrlX = cx - 7.0F;
            float midCtrlY = cy - 14.0F;
            float tipY = cy - 21.0F;
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            float rightCtrlX = 7.0F + cx;
            // For the centre (38.5, 205.34), the tips are (38.5, 184.34) and (52.5, 184.34), with
            // the top control point at y 177.34.
            float topCtrlY = cy - 28.0F;
            float tipX = 14.0F + cx;
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            float outerCtrlX = 21.0F + cx;
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            // The outline hex matches palette index 1, the leaf outline colour. The stroke width
            // of 2 set here also applies to the later outlines.
            paint.setColor(Color.parseColor("#3b6d9d"));
            paint.setStrokeWidth(2.0F);
            canvas.save();
            canvas.rotate(0.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.save();
            // Each petal is rebuilt under a new rotation. Later petals are filled over the
            // outlines of earlier ones, so draw order decides which edges show.
            canvas.rotate(90.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#3b6d9d"));
            canvas.save();
            canvas.rotate(90.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.save();
            canvas.rotate(180.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#3b6d9d"));
            canvas.save();
            canvas.rotate(180.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.save();
            canvas.rotate(270.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#3b6d9d"));
            canvas.save();
            canvas.rotate(270.0F, cx, cy);
            path.reset();
            path.moveTo(cx, cy);
            path.quadTo(leftCtrlX, midCtrlY, cx, tipY);
            path.quadTo(rightCtrlX, topCtrlY, tipX, tipY);
            path.quadTo(outerCtrlX, cy, cx, cy);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#e2ed9a"));
            // The dot is drawn last, with its own outline, so it covers the point where all four
            // petals meet.
            canvas.drawCircle(cx, cy, 4.9F, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#3b6d9d"));
            canvas.drawCircle(cx, cy, 4.9F, paint);
        }

        /**
         * Returns the bitmap from initialize, not anything drawn afterwards. A null req throws
         * NullPointerException, and data of another type throws ClassCastException. Null data
         * skips all text but still exports.
         */
        public final Bitmap renderInvitation(Context context, Activity activity, boolean isHost, boolean isFavorite, RenderRequest req) {
            Bitmap screenCapture = initialize(context, isHost, isFavorite);
            details = (InvitationData) req.data;

            // defaultMaxLines serves as the drawing unit in preparePage and drawLeaf and as the
            // spacing unit in the text layout below.
            defaultMaxLines = 14;
            topMargin = 56;
            bottomMargin = 14;
            columnGap = 14;
            rowGap = 56;
            // 483 equals 595 - 2 * 56, the same width the RSVP line computes from topMargin.
            leftMargin = 483;
            contentWidth = 0;

            dashEffect = new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F);

            textOffset = 12;

            // createFromAsset throws if either font file is missing from the app's assets.
            scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/aesthetica.ttf");
            bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");

            palette = new int[]{
                    Color.parseColor("#b2c37c"),
                    Color.parseColor("#3b6d9d"),
                    Color.parseColor("#e35f65"),
                    Color.parseColor("#eecfbb"),
                    Color.parseColor("#f8ba69"),
                    Color.parseColor("#b7ced3"),
                    Color.parseColor("#c8ddd6"),
                    Color.parseColor("#909090"),
                    Color.parseColor("#000000"),
            };

            // Text is placed top-down: each addText result is used as the next block's top.
            // rowGap, contentWidth and columnGap are kept equal to the left, width and top passed
            // in.
            if (details != null) {
                rowGap = 29;
                contentWidth = 535;
                columnGap = 344;
                // Each box is centred near x 297: 29 + 535 / 2 = 296.5. The later boxes follow
                // suit, for example 59 + 476 / 2 = 297 and 89 + 416 / 2 = 297.
                int headerBottom = addText(29, 344, 535, "WE'RE", palette[8], Paint.Align.CENTER, textOffset + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
                rowGap = 29;
                contentWidth = 535;
                // Starting at headerBottom - 28 pulls the large script title up into the heading's
                // bottom space.
                int titleBottom = addText(29, columnGap = headerBottom - defaultMaxLines * 2, 535, "inviting!", palette[8], Paint.Align.CENTER, textOffset + 100, scriptFont, false, 1);
                rowGap = 59;
                contentWidth = 476;
                // The invitation line begins 2 units (28) below the title's result.
                columnGap = addText(59, columnGap = defaultMaxLines * 2 + titleBottom, 476, "Please join us for an engagement party honoring", palette[8], Paint.Align.CENTER, textOffset + 8, bodyFont, false, 1);

                String items;
                // invitationFrom must not be null, because equals is called on it. "Bride" lists the
                // bride's name first, and any other value lists the groom first.
                if (details.invitationFrom.equals("Bride")) {
                    if (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                        StringBuilder builder = androidx.activity.k_2.s("");
                        items = androidx.activity.k_2.q(details, builder);
                    } else {
                        items = "";
                    }
                    if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
                        // " & " is passed only when a first name is already present. Bride A with
                        // an empty groom gives "A", and both present gives "A & B" before
                        // upper-casing.
                        StringBuilder builder = androidx.activity.k_2.t(items, items.isEmpty() ? "" : " & ");
                        items = builder.append(details.getGroomName()).toString();
                    }
                } else {
                    if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
                        StringBuilder builder = androidx.activity.k_2.s("");
                        items = androidx.activity.k_2.B(details, builder);
                    } else {
                        items = "";
                    }
                    if (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                        StringBuilder builder = androidx.activity.k_2.t(items, items.isEmpty() ? "" : " & ");
                        items = builder.append(details.getBrideName()).toString();
                    }
                }

                rowGap = 89;
                contentWidth = 416;
                columnGap = 529;
                // The names start at a fixed top of 529 rather than one chained from the line
                // above, and they are upper-cased.
                int namesBottom = columnGap = addText(89, 529, 416, items.toUpperCase(), palette[8], Paint.Align.CENTER, textOffset + 20, Typeface.create(bodyFont, Typeface.BOLD), false, 2);

                rowGap = 89;
                contentWidth = 416;
                // The date line starts half a unit (7) below the names.
                columnGap = defaultMaxLines / 2 + namesBottom;
                items = "";
                // Parts are joined in the order day name, month, day, year, time, with the
                // separators ", ", " ", ", ", " at ".
                if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                    StringBuilder builder = androidx.activity.k_2.s("");
                    items = androidx.activity.k_2.A(details, builder);
                }
                if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                    StringBuilder builder = androidx.activity.k_2.t(items, ", ");
                    items = androidx.activity.k_2.E(details, builder);
                }
                if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                    StringBuilder builder = androidx.activity.k_2.t(items, " ");
                    items = androidx.activity.k_2.z(details, builder);
                }
                if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
                    StringBuilder builder = androidx.activity.k_2.t(items, ", ");
                    items = androidx.activity.k_2.D(details, builder);
                }
                if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                    StringBuilder builder = androidx.activity.k_2.t(items, " at ");
                    items = androidx.activity.k_2.C(details, builder);
                }

                // This is the only call that passes true. It takes left and width from the fields,
                // so it reuses 89 and 416 from the names block.
                columnGap = addText(rowGap, columnGap, contentWidth, items, palette[8], Paint.Align.CENTER, textOffset + 10, Typeface.create(bodyFont, Typeface.BOLD), true, 2);
                if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                    rowGap = 148;
                    contentWidth = 297;
                    int previousGap = columnGap;
                    // The venue box spans 148 to 445, centred at 296.5, and its top is derived
                    // from the date block's result in previousGap.
                    addText(148, columnGap = androidx.activity.k_2.g(defaultMaxLines, 13, 10, previousGap), 297, details.getVenue(), Color.BLACK, Paint.Align.CENTER, textOffset + 10, bodyFont, false, 3);
                }
                // The RSVP line always starts at 798, however tall the venue text is.
                columnGap = 798;

                if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                    int sideMargin = topMargin;
                    rowGap = sideMargin;
                    // 595 - 2 * 56 = 483, so the RSVP box runs from 56 to 539.
                    int width = contentWidth = 595 - sideMargin * 2;
                    int top = columnGap;
                    StringBuilder builder = androidx.activity.k_2.s("RSVP at ");
                    columnGap = addText(sideMargin, top, width, androidx.activity.k_2.x(details, builder), Color.BLACK, Paint.Align.CENTER, textOffset + 10, bodyFont, false, 1);
                }
            }

            // Export happens whether or not any text was laid out.
            exportPdf("Engagement");

            return screenCapture;
        }

    }
