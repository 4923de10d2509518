/*
 * Draws a one-page "Dinner Night" invitation: a filled background, a notched border, a crown and
 * three ornaments, then the event text placed down the page. createInvitation sets the shared
 * state on the inherited drawer: the two-colour palette, defaultMaxLines used as the scale unit,
 * the typefaces and the margins. It then places the heading, date, time and venue, and contact
 * lines. Throughout, columnGap is the running y position, and rowGap is the left x that centres a
 * column of width contentWidth on the 595-wide page. preparePage, an override of the base drawer's
 * hook, reads palette and defaultMaxLines, so it depends on createInvitation having set them; its
 * geometry uses 297 or 297.5, half of 595, as the horizontal centre.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;

import drawing.tint.DrawableTinter;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;
import app.text.AppUtils;

public final class DinnerNightCard extends PdfCardDrawer {
    /**
     * Full width of the heading column, 483, which leaves (595 - 483) / 2 = 56 on each side; the
     * footer width is derived from it as 70 percent.
     */
    public int pageContentWidth;

    /**
     * Event data read by createInvitation for the date, time, venue and contact lines; it is taken
     * from the data field of the request passed in.
     */
    public RenderRequest details;
    /**
     * Index 0 is the dark colour used for the background fill and all text; index 1 is the lighter
     * colour used for the border, the divider lines and the rules under the heading and body.
     */
    public int[] palette;
    public Typeface bodyTypeface;
    public Typeface calligraphyTypeface;
    /**
     * Base font size; each text block adds an offset to it (+45 for the heading, +12 for the body
     * lines, +7 for the footer).
     */
    public int baseTextSize;
    public Typeface serifTypeface;

    @Override
    public final void preparePage(int pageNumber) {
        // Background Drawing
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // Covers the whole 595 by 841 page with palette[0] before anything else, so every later
        // shape sits on this colour.
        canvas.drawRect(0, 0, 595, 841, paint);
        // Page Border

        paint.setColor(palette[1]);
        paint.setAntiAlias(true);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        // With defaultMaxLines at 14 the border stroke is 3.5 wide; the same width is reused for
        // the divider lines below.
        paint.setStrokeWidth(defaultMaxLines / 4f);
        path.reset();
        path.moveTo(47.60f, 117.74f);
        path.quadTo(95.20f, 109.33f, 83.30f, 67.28f);
        path.lineTo(297.50f - defaultMaxLines * 4, 67.28f);
        path.lineTo(297.50f - defaultMaxLines * 4, 67.28f - defaultMaxLines);
        path.quadTo(297.50f, 16.820f, 297.50f + defaultMaxLines * 4, 67.28f - defaultMaxLines);
        path.lineTo(297.50f + defaultMaxLines * 4, 67.28f);
        path.lineTo(511.70f, 67.28f);
        path.quadTo(499.80f, 109.33f, 547.40f, 117.74f);
        // The right side runs straight from 117.74 down to 723.26; the corners use quad curves
        // that bend inwards, and the bottom edge mirrors the top notch with an arch dipping
        // towards y 824.18.
        path.lineTo(547.40f, 723.26f);
        path.quadTo(499.80f, 723.26f, 511.70f, 773.72f);
        path.lineTo(297.50f + defaultMaxLines * 4, 773.72f);
        path.lineTo(297.50f + defaultMaxLines * 4, 773.72f + defaultMaxLines);
        path.quadTo(297.50f, 824.18f, 297.5f - defaultMaxLines * 4, 773.72f + defaultMaxLines);
        path.lineTo(297.50f - defaultMaxLines * 4, 773.72f);
        path.lineTo(83.30f, 773.72f);
        path.quadTo(95.20f, 723.26f, 47.60f, 723.26f);
        path.close();
        canvas.drawPath(path, paint);

        // Back Drawing
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f3f0e7"));
        path.reset();
        path.moveTo(47.60f + defaultMaxLines / 2f, 117.74f + defaultMaxLines / 2f);
        path.quadTo(95.20f + defaultMaxLines / 2f, 109.33f + defaultMaxLines / 2f, 83.30f + defaultMaxLines / 2f, 67.28f + defaultMaxLines / 2f);
        path.lineTo(297.50f - defaultMaxLines * 4 + defaultMaxLines / 2f, 67.28f + defaultMaxLines / 2f);
        path.lineTo(297.50f - defaultMaxLines * 4 + defaultMaxLines / 2f, 67.28f - defaultMaxLines + defaultMaxLines / 2f);
        path.quadTo(297.50f, 16.82f + defaultMaxLines / 2f, 297.50f + defaultMaxLines * 4 - defaultMaxLines / 2f, 67.28f - defaultMaxLines + defaultMaxLines / 2f);
        path.lineTo(297.50f + defaultMaxLines * 4 - defaultMaxLines / 2f, 67.28f + defaultMaxLines / 2f);
        path.lineTo(511.70f - defaultMaxLines / 2f, 67.28f + defaultMaxLines / 2f);
        // Unlike the other points, the control y here and in the bottom corners is not shifted, so
        // the inset corner curves differ slightly from the border's.
        path.quadTo(499.80f - defaultMaxLines / 2f, 109.33f, 547.40f - defaultMaxLines / 2f, 117.74f + defaultMaxLines / 2f);
        path.lineTo(547.40f - defaultMaxLines / 2f, 723.26f - defaultMaxLines / 2f);
        path.quadTo(499.80f - defaultMaxLines / 2f, 723.26f, 511.70f - defaultMaxLines / 2f, 773.72f - defaultMaxLines / 2f);
        path.lineTo(297.50f + defaultMaxLines * 4 - defaultMaxLines / 2f, 773.72f - defaultMaxLines / 2f);
        path.lineTo(297.50f + defaultMaxLines * 4 - defaultMaxLines / 2f, 773.72f + defaultMaxLines - defaultMaxLines / 2f);
        path.quadTo(297.50f, 824.18f - defaultMaxLines / 2f, 297.5f - defaultMaxLines * 4 + defaultMaxLines / 2f, 773.72f + defaultMaxLines - defaultMaxLines / 2f);
        path.lineTo(297.5f - defaultMaxLines * 4 + defaultMaxLines / 2f, 773.72f - defaultMaxLines / 2f);
        path.lineTo(83.3f + defaultMaxLines / 2f, 773.72f - defaultMaxLines / 2f);
        path.quadTo(95.20f + defaultMaxLines / 2f, 723.26f, 47.6f + defaultMaxLines / 2f, 723.26f - defaultMaxLines / 2f);
        path.close();
        canvas.drawPath(path, paint);

        //Heading Design Level 1
        Drawable d = context.getDrawable(R.drawable.crown_3);
        // Bounds run from 241 to 353 across and from 28 to 140 down at a scale of 14, centring the
        // crown on the top arch; the tint replaces the drawable's own colours.
        d.setBounds(297 - defaultMaxLines * 4, defaultMaxLines * 2, 297 + defaultMaxLines * 4, defaultMaxLines * 10);
        DrawableTinter.setTint(d, Color.parseColor("#d69370"));
        d.draw(canvas);

        //Divider lines
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 4f);
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(297.5f - defaultMaxLines * 8 - 1.2f * (defaultMaxLines * i),
                    630.75f + defaultMaxLines * i,
                    297.5f + defaultMaxLines * 8 + 1.2f * (defaultMaxLines * i),
                    630.75f + defaultMaxLines * i,
                    paint);
        }

        //Left ornament
        int centre1x = 297 - defaultMaxLines * 10;
        // At a scale of 14 the left ornament is centred at (157, 560) with radius 42; the pale
        // circle behind it, of radius 84, covers the dark band so the black outline reads against
        // the card colour.
        int centre1y = defaultMaxLines * 40;
        int radius1 = defaultMaxLines * 3;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f3f0e7"));
        canvas.drawCircle(centre1x - radius1 / 10f,
                centre1y + radius1 * 1.2f,
                radius1 * 2,
                paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 6f);
        // save and restore bracket this ornament so that any canvas transform made inside it does
        // not carry over to the later drawings.
        canvas.save();
        canvas.rotate(0,
                centre1x,
                centre1y);
        path.reset();
        path.moveTo(centre1x + radius1,
                centre1y + radius1 / 6f);
        // The helper adds the curve itself and returns the y it ends on
        float upperCurveY = DrawingHelper.quadToScaledY(radius1, 2.5f, centre1y, path, centre1x + radius1 * 2f, centre1y + radius1 * 2, centre1x + radius1 * 20 / 100f);
        path.lineTo(centre1x + radius1 / 8f,
                centre1y + radius1 * 4);
        float lowerCurveY = DrawingHelper.quadToScaledY(radius1, 4.3f, centre1y, path, centre1x + radius1, centre1y + radius1 * 4f, centre1x + radius1);
        path.quadTo(centre1x,
                centre1y + radius1 * 4.7f,
                centre1x - radius1,
                lowerCurveY);
        path.quadTo(centre1x - radius1 * 3 / 4f,
                centre1y + radius1 * 4f,
                centre1x - radius1 / 8f,
                centre1y + radius1 * 4);
        // Reuses upperCurveY, the y returned by the helper call on the right side, so the left
        // vertical edge ends at the same height and the shape stays symmetric.
        path.lineTo(centre1x - radius1 / 8f,
                upperCurveY);
        path.quadTo(centre1x - radius1 * 2f,
                centre1y + radius1 * 2,
                centre1x - radius1,
                centre1y + radius1 / 6f);
        // These two quads, both ending at the left start point, trace a lens across the top of the
        // shape: the first bows down through centre1y + radius1 / 2 and the second bows up.
        path.quadTo(centre1x,
                centre1y + radius1 / 2f,
                centre1x + radius1,
                centre1y + radius1 / 6f);
        path.quadTo(centre1x,
                centre1y - radius1 / 2f,
                centre1x - radius1,
                centre1y + radius1 / 6f);
        canvas.drawPath(path, paint);
        // A second, filled path in a darker tone draws the inner body, starting at centre1y +
        // radius1 * 3 / 4 (591.5 at a scale of 14).
        paint.setColor(Color.parseColor("#554146"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centre1x,
                centre1y + radius1 * 3 / 4f);
        path.lineTo(centre1x + radius1 * 9 / 10f,
                centre1y + radius1 * 3 / 4f);
        // The return value is not used here; the following quad starts from wherever the helper
        // left the path and ends back at the top-left point.
        DrawingHelper.quadToScaledY(radius1, 2.3f, centre1y, path, centre1x + radius1 * 15 / 10f, centre1y + radius1 * 2, centre1x);
        path.quadTo(centre1x - radius1 * 15 / 10f,
                centre1y + radius1 * 2,
                centre1x - radius1 * 9 / 10f,
                centre1y + radius1 * 3 / 4f);
        path.lineTo(centre1x,
                centre1y + radius1 * 3 / 4f);
        canvas.drawPath(path, paint);
        canvas.restore();

        //Centre ornament
        float centre2x = 297;
        // At a scale of 14 the centre ornament sits at (297, 560) with radius 42; the stepped top
        // starts at topY = 560 - 126 = 434.
        int centre2y = defaultMaxLines * 40;
        int radius2 = defaultMaxLines * 3;

        paint.setColor(Color.parseColor("#000000"));
        // The corner effect rounds each sharp joint of the stroked paths with a radius of
        // defaultMaxLines; it remains on the paint for every later drawing in this method,
        // including the right ornament.
        CornerPathEffect effect = new CornerPathEffect(defaultMaxLines);
        paint.setPathEffect(effect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 8f);
        canvas.save();
        canvas.rotate(0,
                centre2x,
                centre2y);
        path.reset();
        float topY = centre2y - radius2 * 3;
        path.moveTo(centre2x, topY);
        float outerRightX = centre2x + radius2 / 2f;
        path.lineTo(outerRightX, topY);
        // Each helper call returns a y that the next lineTo uses, so the right edge zigzags
        // between outerRightX (318) and innerRightX (311); the three returned heights are reused
        // on the left side and in the fill below.
        float stepY1 = DrawingHelper.lineToComputedY(radius2, 2.7f, centre2y, path, outerRightX);
        float innerRightX = centre2x + radius2 / 3f;
        path.lineTo(innerRightX, stepY1);
        float stepY2 = DrawingHelper.lineToComputedY(radius2, 2.5f, centre2y, path, innerRightX);
        path.lineTo(outerRightX, stepY2);
        float stepY3 = DrawingHelper.lineToComputedY(radius2, 2.3f, centre2y, path, outerRightX);
        path.lineTo(innerRightX, stepY3);
        float bodyTopY = centre2y - radius2;
        path.lineTo(innerRightX, bodyTopY);
        float arcRightX = innerRightX + radius2;
        float bodyBottomY = centre2y + radius2;
        // The arc covers the top-right quarter of a circle centred at (innerRightX, centre2y),
        // from 518 down to 602 in y, and it ends at arcRightX (353) on the centre line;
        // Path.addArc starts it as a new contour.
        path.addArc(innerRightX - radius2,
                bodyTopY,
                arcRightX,
                bodyBottomY,
                -90,
                90);
        float sideY = DrawingHelper.lineToLinearY(radius2, 4.5f, centre2y, path, arcRightX);
        // The left wall sits at 297 - 42 - 14 = 241, so the body is not mirrored about 297: the
        // right side is bounded by the arc at 353.
        float leftSideX = 297 - radius2 - radius2 / 3f;
        path.lineTo(leftSideX, sideY);
        path.lineTo(leftSideX, centre2y);
        float innerLeftX = centre2x - radius2 / 3f;
        // This quarter arc runs from the left point up to the top of a circle centred at
        // innerLeftX (283), after which the left stairs mirror the right ones using the same step
        // heights.
        path.addArc(innerLeftX - radius2,
                bodyTopY,
                innerLeftX + radius2,
                bodyBottomY,
                180,
                90);
        path.lineTo(innerLeftX, stepY3);
        float outerLeftX = centre2x - radius2 / 2f;
        path.lineTo(outerLeftX, stepY3);
        path.lineTo(outerLeftX, stepY2);
        path.lineTo(innerLeftX, stepY2);
        path.lineTo(innerLeftX, stepY1);
        path.lineTo(outerLeftX, stepY1);
        path.lineTo(outerLeftX, topY);
        path.lineTo(centre2x, topY);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#d09375"));
        // The fill redraws the stepped top with straight segments only, closing across bodyTopY,
        // so the accent colour covers the neck while the rounded body stays unfilled.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centre2x, topY);
        path.lineTo(outerRightX, topY);
        path.lineTo(outerRightX, stepY1);
        path.lineTo(innerRightX, stepY1);
        path.lineTo(innerRightX, stepY2);
        path.lineTo(outerRightX, stepY2);
        path.lineTo(outerRightX, stepY3);
        path.lineTo(innerRightX, stepY3);
        path.lineTo(innerRightX, bodyTopY);
        path.lineTo(innerLeftX, bodyTopY);
        path.lineTo(innerLeftX, stepY3);
        path.lineTo(outerLeftX, stepY3);
        path.lineTo(outerLeftX, stepY2);
        path.lineTo(innerLeftX, stepY2);
        path.lineTo(innerLeftX, stepY1);
        path.lineTo(outerLeftX, stepY1);
        path.lineTo(outerLeftX, topY);
        path.lineTo(centre2x, topY);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#554146"));
        paint.setStyle(Paint.Style.FILL);
        // Integer arithmetic gives 42 * 93 / 100 = 39, so at a scale of 14 the inner shape uses
        // radius 39 and a third of 13, placing its arc centre at x 310.
        int innerRadius = radius2 * 93 / 100;
        path.reset();
        float innerThird = innerRadius / 3f;
        float innerArcX = centre2x + innerThird;
        float innerTopY = centre2y - innerRadius;
        float innerArcRightX = innerArcX + innerRadius;
        float innerBottomY = centre2y + innerRadius;
        path.addArc(innerArcX - innerRadius,
                innerTopY,
                innerArcRightX,
                innerBottomY,
                -90,
                90);
        float innerSideY = DrawingHelper.lineToLinearY(innerRadius, 4.7f, centre2y, path, innerArcRightX);
        float innerBaseX = 297 - innerRadius;
        float innerSideX = innerBaseX - innerThird;
        path.lineTo(innerSideX, innerSideY);
        path.lineTo(innerSideX, centre2y);
        float innerLeftArcX = centre2x - innerThird;
        // arcTo with forceMoveTo false joins the arc to the current point instead of starting a
        // new contour, so the filled outline stays one closed region.
        path.arcTo(innerLeftArcX - innerRadius,
                innerTopY,
                innerLeftArcX + innerRadius,
                innerBottomY,
                180,
                90f,
                false);
        // The shape closes through a short top edge at 560 - 58.5 = 501.5, running from
        // innerLeftArcX (284) to innerEdgeX (284 + 27.3 = 311.3).
        float innerEdgeY = centre2y - innerRadius * 3 / 2f;
        path.lineTo(innerLeftArcX, innerEdgeY);
        path.lineTo(innerLeftArcX, innerEdgeY);
        float innerEdgeX = innerRadius * 7 / 10f + innerLeftArcX;
        path.lineTo(innerEdgeX, innerEdgeY);
        path.lineTo(innerEdgeX, innerEdgeY);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#d5946c"));
        path.reset();
        // Adds an accent rectangle below the centre, from x 258 to 336 and y 579.5 to 716 at a
        // scale of 14; the direction argument does not matter for a single filled rectangle.
        path.addRect(innerBaseX,
                innerRadius / 2f + centre2y,
                innerRadius + 297,
                innerRadius * 4 + centre2y,
                Path.Direction.CCW);
        canvas.drawPath(path, paint);
        canvas.restore();

        //Right ornament
        int centre4x = 297 + defaultMaxLines * 11;
        // At a scale of 14 the right ornament is centred at (451, 630) with radius 56, lower and
        // larger than the other two; its pale backing circle has radius 67.2.
        int centre4y = defaultMaxLines * 45;
        int radius4 = defaultMaxLines * 4;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f3f0e7"));
        canvas.drawCircle(centre4x - defaultMaxLines / 4f,
                centre4y + radius4 / 2f,
                radius4 * 1.2f,
                paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 8f);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y);
        // The first two strokes are lenses that share their end points at centre4x plus or minus
        // radius4; the second lens bulges higher (1.2 against 0.75 times the radius), giving a
        // double rim.
        path.quadTo(centre4x, centre4y - radius4 * 3 / 4f, centre4x + radius4, centre4y);
        path.quadTo(centre4x, centre4y + radius4, centre4x - radius4, centre4y);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y);
        path.quadTo(centre4x, centre4y - radius4 * 1.2f, centre4x + radius4, centre4y);
        path.quadTo(centre4x, centre4y + radius4, centre4x - radius4, centre4y);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y);
        path.quadTo(centre4x - radius4, centre4y + radius4, centre4x - radius4 / 2f, centre4y + radius4 * 11 / 10f);
        path.quadTo(centre4x, centre4y + radius4 * 13 / 10f, centre4x + radius4 / 2f, centre4y + radius4 * 11 / 10f);
        path.quadTo(centre4x + radius4, centre4y + radius4, centre4x + radius4, centre4y);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y + radius4 / 2f);
        float sideCurveY = DrawingHelper.quadToScaledY(radius4, 1.3f, centre4y, path, centre4x - radius4 * 1.8f, centre4y + radius4 * 1.2f, centre4x);
        path.quadTo(centre4x + radius4 * 1.8f, centre4y + radius4 * 1.2f, centre4x + radius4, centre4y + radius4 / 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y + radius4 / 2f);
        float bottomCurveY = DrawingHelper.quadToScaledY(radius4, 1.6f, centre4y, path, centre4x - radius4 * 1.8f, sideCurveY, centre4x);
        path.quadTo(centre4x + radius4 * 1.8f, sideCurveY, centre4x + radius4, centre4y + radius4 / 2f);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#d6936e"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y);
        path.quadTo(centre4x - radius4, centre4y + radius4, centre4x - radius4 / 2f, centre4y + radius4 * 11 / 10f);
        path.quadTo(centre4x, centre4y + radius4 * 13 / 10f, centre4x + radius4 / 2f, centre4y + radius4 * 11 / 10f);
        path.quadTo(centre4x + radius4, centre4y + radius4, centre4x + radius4, centre4y);
        path.quadTo(centre4x, centre4y + radius4, centre4x - radius4, centre4y);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y + radius4 / 2f);
        path.quadTo(centre4x - radius4 * 1.8f, centre4y + radius4 * 1.2f, centre4x, sideCurveY);
        path.quadTo(centre4x + radius4 * 1.8f, centre4y + radius4 * 1.2f, centre4x + radius4, centre4y + radius4 / 2f);
        path.quadTo(centre4x + radius4 * 1.8f, sideCurveY, centre4x, bottomCurveY);
        path.quadTo(centre4x - radius4 * 1.8f, sideCurveY, centre4x - radius4, centre4y + radius4 / 2f);
        canvas.drawPath(path, paint);
        // The gradient is defined in canvas coordinates from (14, 7) to (56, 42); defaultMaxLines
        // / 2 is integer division. MIRROR tiling repeats it back and forth, so it still shades the
        // rim far away at x 451.
        LinearGradient linearGradient = new LinearGradient(defaultMaxLines, defaultMaxLines / 2, defaultMaxLines * 4, defaultMaxLines * 3, Color.parseColor("#8d8382"),
                Color.parseColor("#ffffff"), Shader.TileMode.MIRROR);
        // Once a shader is set it supplies the fill colour instead of the paint colour, so the
        // later fills use the shader rather than setColor.
        paint.setShader(linearGradient);
        path.reset();
        path.moveTo(centre4x - radius4, centre4y);
        path.quadTo(centre4x, centre4y - radius4 * 1.2f, centre4x + radius4, centre4y);
        path.quadTo(centre4x, centre4y - radius4 * 3 / 4f, centre4x - radius4, centre4y);
        canvas.drawPath(path, paint);
        // Both stops are the same colour, so this shader paints a solid grey for the six dots.
        LinearGradient linearGradient1 = new LinearGradient(defaultMaxLines, defaultMaxLines / 2, defaultMaxLines * 4, defaultMaxLines * 3, Color.parseColor("#8d8382"),
                Color.parseColor("#8d8382"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient1);
        // Six dots of radius 3.5 run in two rows of three: the first three lie just below
        // centre4y, leaning left, and the last three lie just above it, leaning right.
        canvas.drawCircle(centre4x,
                centre4y + radius4 / 6f,
                defaultMaxLines / 4f,
                paint);
        canvas.drawCircle(centre4x - radius4 / 4f,
                centre4y + radius4 / 10f,
                defaultMaxLines / 4f,
                paint);
        canvas.drawCircle(centre4x - radius4 / 2f,
                centre4y + radius4 / 8f,
                defaultMaxLines / 4f,
                paint);
        canvas.drawCircle(centre4x,
                centre4y - radius4 / 6f, defaultMaxLines / 4f, paint);
        canvas.drawCircle(centre4x + radius4 / 4f, centre4y - radius4 / 10f, defaultMaxLines / 4f, paint);
        canvas.drawCircle(centre4x + radius4 / 2f, centre4y - radius4 / 8f, defaultMaxLines / 4f, paint);

    }

    /**
     * Builds the invitation and returns the bitmap produced by initialize. d.data is cast to
     * RenderRequest, so a request whose data is not a RenderRequest fails here with a
     * ClassCastException. Every addText and addLine result is assigned to columnGap, and that
     * value is taken as the y for the next block, so the blocks stack in call order.
     */
    public final Bitmap createInvitation(Context context, Activity c, boolean sampleForGrid, boolean share, RenderRequest d) {
        Bitmap bitmap = initialize(context, sampleForGrid, share);
        this.details = (RenderRequest) d.data;
        palette = new int[]{Color.parseColor("#4e3a42"), Color.parseColor("#c39d8e")};
        // defaultMaxLines = 14 is the scale unit for every ornament size, stroke width, gap and
        // rule length in both methods; changing it rescales the decoration but not the fixed
        // border coordinates.
        defaultMaxLines = 14;
        leftMargin = topMargin = columnGap = rowGap = 56;
        pageContentWidth = 483;
        contentWidth = 0;
        baseTextSize = 10;
        // Each font is loaded from assets and then wrapped by Typeface.create with a bold or
        // bold-italic style; the serif and body faces come from the same file but differ only in
        // style.
        calligraphyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/lucida calligraphy italic.ttf");
        calligraphyTypeface = Typeface.create(calligraphyTypeface, Typeface.BOLD);
        serifTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        serifTypeface = Typeface.create(serifTypeface, Typeface.BOLD_ITALIC);
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        bodyTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);
        pageNumber = 1;
        //Heading
        columnGap = 134;
        contentWidth = pageContentWidth;
        rowGap = (595 - contentWidth) / 2;
        String h = "Dinner Night ";
        columnGap = addText(rowGap, columnGap, contentWidth, h, palette[0], Paint.Align.CENTER, baseTextSize + 45, calligraphyTypeface, true, 100);
        columnGap += defaultMaxLines * 2;
        // The rule spans 297 ± 168 (129 to 465) at a scale of 14; one unit of space is added after
        // it before the body starts.
        columnGap = addLine(297 - defaultMaxLines * 12, 297 + defaultMaxLines * 12, columnGap, columnGap, palette[1], Paint.Style.STROKE, 2f) + defaultMaxLines;

        //Body
        contentWidth = 357;
        // Narrows the body column to 357, giving a left x of (595 - 357) / 2 = 119.
        rowGap = (595 - contentWidth) / 2;

        h = "";
        // Each date part is added only when it is non-null and non-empty; the separators (a space
        // before the day, a comma before the year) are appended only with the part they precede.
        // With all three parts empty, h stays empty.
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            h = AppUtils.monthName(details.getMonth());
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(h, " ");
            h = InvitationUtils.appendSecondLine(details, builder);
        }
        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(h, ", ");
            h = InvitationUtils.appendYear(details, builder);
        }
        columnGap = addText(rowGap, columnGap, contentWidth, h, palette[0], Paint.Align.CENTER, baseTextSize + 12, serifTypeface, false, 1);

        h = "";
        // The time line gets a trailing space so that the venue text appended after it is
        // separated from it.
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            h = details.getTime() + " ";
        }
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.s(h);
            h = InvitationUtils.appendLocation(details, builder);
        }
        columnGap = addText(rowGap, columnGap, contentWidth, h, palette[0], Paint.Align.CENTER, baseTextSize + 12, serifTypeface, false, 1);

        columnGap += defaultMaxLines;
        // Same rule as under the heading, closing the body block.
        columnGap = addLine(297 - defaultMaxLines * 12, 297 + defaultMaxLines * 12, columnGap, columnGap, palette[1], Paint.Style.STROKE, 2f) + defaultMaxLines;

        //Footer
        contentWidth = pageContentWidth * 70 / 100;
        rowGap = (595 - contentWidth) / 2;

        // With no contact number the footer is skipped, and columnGap keeps the value from the last
        // rule.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            h = details.getContactNumber();
            columnGap = addText(rowGap, columnGap, contentWidth, h, palette[0], Paint.Align.CENTER, baseTextSize + 7, bodyTypeface, true, 4);
        }

        // Runs only after every text block has been placed, and passes "Dinner Party" as the title
        // argument.
        exportPdf("Dinner Party");

        return bitmap;
    }
}
