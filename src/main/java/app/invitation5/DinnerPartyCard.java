/*
 * Renders a one-page dinner party invitation. renderInvitation gets a bitmap from the inherited
 * initialize and stores the request's data object. It then sets the shared layout fields, palette,
 * typefaces and background gradient, places the text lines top to bottom with addText, and ends
 * with exportPdf. preparePage paints fixed artwork on a 595 by 841 canvas: background, frame, a
 * gradient cap, a stand, mirrored holly sprigs, triangles, two ribbons via drawRibbon, a folded
 * shape and an ornament. All drawing shares the inherited paint, path and canvas, so each shape
 * resets path and sets the paint state it needs, and sizes scale with defaultMaxLines.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class DinnerPartyCard extends PdfCardDrawer {

    public RenderRequest invitation;

    /**
     * Ten colors used by position: 0 fills the page, 1 draws the frame, stand and holly, 2 the
     * text, ribbons, outline and small triangle, 3 and 4 the cream triangles, fold and shadow, 5
     * the ornament, and 7 to 9 feed backgroundGradient. Reordering entries recolors those parts.
     */
    public int[] palette;
    public Typeface serifTypeface;
    public Typeface scriptTypeface;
    /**
     * Installed as the paint's shader only for the top cap; the paint.reset() right after the cap
     * removes it again.
     */
    public LinearGradient backgroundGradient;
    /**
     * Added to fixed offsets for each text line; with 10 the sizes come out as 24, 130, 40 and 18.
     */
    public int baseTextSize;

    /**
     * Draws one ribbon whose top-left corner is (x_pos, y_pos), using half of defaultMaxLines as
     * the unit: a body two units wide with a curved point, a crease line, a triangular knot and a
     * tail in a fixed red. It leaves path holding the tail and paint set to FILL with that red, so
     * callers must set their own paint state afterwards. With defaultMaxLines 14 the unit is 7, so
     * the body spans x_pos to x_pos + 14.
     */
    public final void drawRibbon(float x_pos, float y_pos, int color)
    {
        float multiplier = defaultMaxLines * 0.5f;

        // Draw 1st Layer ribbon
        paint.setStyle(Paint.Style.FILL);
        // Stroke width only affects the crease drawn with drawLine below, which ignores the FILL
        // style; 14 / 6 gives about 2.33.
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        paint.setColor(color);

        path.reset();
        path.moveTo(x_pos, y_pos);

        float bottom_Y = 3.0f * multiplier + y_pos;
        path.lineTo(x_pos, bottom_Y);

        float curve_X = x_pos + multiplier;
        float curve_Y = 4.0f * multiplier + y_pos;

        float curve_X1 = x_pos + multiplier * 2.0f;

        // The curve control sits one unit below bottom_Y, so the lower edge bows down between the
        // two lower corners. For drawRibbon(220.15, 576.085) the corners are at x 220.15 and
        // 234.15, bottom_Y is 597.085 and the control point is (227.15, 604.085).
        path.quadTo(curve_X, curve_Y, curve_X1, bottom_Y);
        path.lineTo(curve_X1, y_pos);
        path.close();
        canvas.drawPath(path, paint);

        // Draw Line for bend ribbon image
        canvas.drawLine(curve_X, 3.5f * multiplier + y_pos, curve_X, multiplier * 6.0f + y_pos, paint);

        // Draw triangle for fastened ribbon image
        path.reset();
        // The knot's apex is on the crease at 5.8 units down, just above where the 6-unit crease
        // line ends, so the crease runs into the knot.
        path.moveTo(curve_X, 5.8f * multiplier + y_pos);
        // DrawingHelper adds the next point to path and returns its y, which is reused for the
        // third corner so the knot's lower edge is level.
        float tail_Y = DrawingHelper.lineToLinearY(multiplier, 7.0f, y_pos, path, x_pos);
        path.lineTo(curve_X1, tail_Y);
        path.close();
        canvas.drawPath(path, paint);

        // The tail uses this fixed color whatever the color argument is, and the color is still on
        // paint when the method returns.
        paint.setColor(Color.parseColor("#b83231"));

        // get the x_pos and y of ribbon end tail
        float tail_X = multiplier / 6.0f + x_pos;
        // The tail repeats the body's outline in a smaller form: 1.6 units wide and 2 tall, with
        // its curve control again one unit below its bottom, shifted right by a sixth of a unit.
        float tailTop_Y = DrawingHelper.proportionalOffset(multiplier, 8.0f, 10.0f, y_pos);

        // Draw ribbon last end tail
        path.reset();
        path.moveTo(tail_X, tailTop_Y);

        float tailBottom_Y = multiplier * 2.0f + tailTop_Y;
        path.lineTo(tail_X, tailBottom_Y);

        curve_X = 0.8f * multiplier + tail_X;
        curve_Y = 3.0f * multiplier + tailTop_Y;

        curve_X1 = multiplier * 1.6f + tail_X;

        path.quadTo(curve_X, curve_Y, curve_X1, tailBottom_Y);
        path.lineTo(curve_X1, tailTop_Y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Fills the full 595 by 841 canvas, then draws the artwork in order, so later shapes cover
     * earlier ones where they overlap. It reads palette indices 0 to 5, backgroundGradient and
     * defaultMaxLines, so these must be set before it runs. multiplier equals defaultMaxLines, 14
     * with renderInvitation's setting, and the layout centers on x 297.5, half of 595.
     */
    @Override
    public final void preparePage(int pageIndex) {

        // Draw full page background and frame
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        // The frame's top 42.05 and bottom 798.95 are reused below as anchors for the cap and for
        // the holly baselines.
        canvas.drawRect(47.6f, 42.05f, 553.35f, 798.95f, paint);

        float multiplier = defaultMaxLines;

        // Until paint.reset() below, the gradient shader supplies the fill colors, so the cap
        // shows the gradient and not the plain palette[2] color.
        paint.setShader(backgroundGradient);

        // Draw ribbon cap hanging from the top of the frame
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        path.reset();
        path.moveTo(297.5f, 42.05f);
        // The cap's top edge runs from 157.5 to 437.5 (10 units = 140 either side of center), and
        // its lower edge is 15 units = 210 either side. The helper adds the lower-left corner and
        // returns the y reused for the lower-right one.
        float capHalfWidth = 10.0f * multiplier;
        path.lineTo(297.5f - capHalfWidth, 42.05f);
        float capBottomHalfWidth = 15.0f * multiplier;
        float y_pos = DrawingHelper.lineToLinearY(multiplier, 30.0f, 42.05f, path, 297.5f - capBottomHalfWidth);
        path.lineTo(capBottomHalfWidth + 297.5f, y_pos);
        path.lineTo(capHalfWidth + 297.5f, 42.05f);
        path.close();
        canvas.drawPath(path, paint);

        // Draw lines of the stand in the middle
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[1]);
        paint.setStrokeWidth(defaultMaxLines / 1.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Top bar of the stand: 12 units wide, from 213.5 to 381.5 at y 630.75, with round caps
        // and stroke width 14 / 1.5 ≈ 9.33.
        canvas.drawLine(297.5f - multiplier * 6.0f, 630.75f, multiplier * 6.0f + 297.5f, 630.75f, paint);

        // The second bar is half a unit lower (637.75) and one unit narrower; the center post
        // starts at this y.
        float topBar_Y = multiplier / 2.0f + 630.75f;
        canvas.drawLine(297.5f - 5.5f * multiplier, topBar_Y, 5.5f * multiplier + 297.5f, topBar_Y, paint);

        // Draw center line
        paint.setStrokeWidth(defaultMaxLines);
        // The post runs from 637.75 down to 784.75, 11 units below 630.75.
        canvas.drawLine(297.5f, topBar_Y, 297.5f, 11.0f * multiplier + 630.75f, paint);

        // Draw narrowing lines at the foot of the center line
        paint.setStrokeWidth(defaultMaxLines / 2.0f);
        // Four base lines, drawn widest first: 11.8 units down with a half-width of 4 units (y
        // 795.95, 56 each side), then 11.5 with 3, 11.2 with 2 and 10.9 with 1 (783.35). The base
        // narrows as it rises toward the end of the post.
        y_pos = 11.8f * multiplier + 630.75f;
        canvas.drawLine(297.5f - multiplier * 4.0f, y_pos, multiplier * 4.0f + 297.5f, y_pos, paint);

        y_pos = 11.5f * multiplier + 630.75f;
        canvas.drawLine(297.5f - multiplier * 3.0f, y_pos, multiplier * 3.0f + 297.5f, y_pos, paint);

        y_pos = 11.2f * multiplier + 630.75f;
        canvas.drawLine(297.5f - multiplier * 2.0f, y_pos, multiplier * 2.0f + 297.5f, y_pos, paint);

        y_pos = 10.9f * multiplier + 630.75f;
        canvas.drawLine(297.5f - multiplier, y_pos, multiplier + 297.5f, y_pos, paint);

        // color is reused for each holly part; the white highlight switches paint away from it, so
        // later steps set it again.
        int color = palette[1];

        // Draw 1st left side decorative holly image
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0f);
        paint.setColor(color);

        // The left sprig is anchored on the frame's bottom edge at x 89.25. With multiplier 14,
        // leafTop_Y is 700.95 and leafEdge_X is 187.25. The y values computed here are shared
        // unchanged by the right sprig.
        float leafTop_Y = 798.95f - multiplier * 7.0f;
        float leafEdge_X = multiplier * 7.0f + 89.25f;
        float leafNotch_Y = 798.95f - 3.0f * multiplier;
        float inner_X = multiplier * 6.5f + 89.25f;
        float curve_Y = 798.95f - multiplier * 2.0f;
        float leafLow_Y = 798.95f - multiplier;
        float curve_X = 6.0f * multiplier + 89.25f;
        float innerTop_Y = 798.95f - 6.0f * multiplier;
        float stem_X = multiplier * 0.5f + 89.25f;

        // One closed outline: up the left edge, across the top, down the right edge with a curved
        // notch, back up an inner edge half a unit in, then a curved top edge to the stem at
        // stem_X. The result is a band about half a unit thick.
        path.reset();
        path.moveTo(89.25f, 798.95f);
        path.lineTo(89.25f, leafTop_Y);
        path.lineTo(leafEdge_X, leafTop_Y);
        path.lineTo(leafEdge_X, leafNotch_Y);
        path.quadTo(inner_X, curve_Y, leafEdge_X, leafLow_Y);
        path.lineTo(leafEdge_X, 798.95f);
        path.lineTo(inner_X, 798.95f);
        path.lineTo(inner_X, leafLow_Y);
        path.quadTo(curve_X, curve_Y, inner_X, leafNotch_Y);
        path.lineTo(inner_X, innerTop_Y);
        path.quadTo(3.0f * multiplier + 89.25f, 798.95f - 6.8f * multiplier, stem_X, innerTop_Y);
        path.lineTo(stem_X, 798.95f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path.reset();
        // The stem curves from just inside the band's top-left corner and ends one unit left of x
        // 89.25 and seven units higher, at y 602.95.
        path.moveTo(0.2f * multiplier + 89.25f, leafTop_Y + multiplier / 2.0f);
        path.quadTo(multiplier + 89.25f, leafTop_Y - 3.0f * multiplier, 89.25f - multiplier, leafTop_Y - multiplier * 7.0f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(defaultMaxLines / 4.0f);
        // A white stroke is drawn over the stem as a highlight, starting 9 units above the frame
        // bottom (672.95).
        paint.setColor(Color.WHITE);

        float highlight_X = 0.8f * multiplier + 89.25f;
        float highlight_Y = 798.95f - 9.0f * multiplier;

        path.reset();
        path.moveTo(highlight_X, highlight_Y);
        path.quadTo(highlight_X, highlight_Y - multiplier * 2.0f, highlight_X - multiplier * 1.3f, highlight_Y - multiplier * 5.0f);
        canvas.drawPath(path, paint);

        // A crossbar 6 units long at bar_Y, 7.5 units above the frame bottom (693.95), still drawn
        // in white.
        paint.setStrokeWidth(defaultMaxLines / 1.5f);
        float bar_Y = 798.95f - 7.5f * multiplier;
        canvas.drawLine(multiplier + 89.25f, bar_Y, multiplier + 89.25f + 6.0f * multiplier, bar_Y, paint);

        paint.setStrokeWidth(defaultMaxLines / 2.0f);
        paint.setColor(color);

        // berry_Y is 10.5 units above the frame bottom (651.95). A twig curves 6 units right from
        // the stem to berry_X, where a circle of radius defaultMaxLines / 2 sits a third of a unit
        // lower.
        float berry_Y = 798.95f - 10.5f * multiplier;
        float berry_X = stem_X + 6.0f * multiplier;

        path.reset();
        path.moveTo(stem_X, berry_Y);
        path.quadTo(3.0f * multiplier + stem_X, berry_Y - multiplier / 2.0f, berry_X, berry_Y);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(berry_X, multiplier / 3.0f + berry_Y, defaultMaxLines / 2.0f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 3.0f);
        paint.setColor(color);

        // A small curl rises 3.5 units from the band's top at curve_X.
        path.reset();
        path.moveTo(curve_X, leafTop_Y);
        path.quadTo(curve_X - multiplier, leafTop_Y - multiplier * 2.0f, curve_X - multiplier / 2.0f, leafTop_Y - multiplier * 3.5f);
        canvas.drawPath(path, paint);

        // Draw right side decorative holly image, mirrored
        color = palette[1];
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0f);
        paint.setColor(color);

        leafEdge_X = 505.75f - multiplier * 7.0f;
        inner_X = 505.75f - 6.5f * multiplier;
        curve_X = 505.75f - 6.0f * multiplier;
        stem_X = 505.75f - 0.5f * multiplier;

        path.reset();
        path.moveTo(505.75f, 798.95f);
        path.lineTo(505.75f, leafTop_Y);
        path.lineTo(leafEdge_X, leafTop_Y);
        path.lineTo(leafEdge_X, leafNotch_Y);
        path.quadTo(inner_X, curve_Y, leafEdge_X, leafLow_Y);
        path.lineTo(leafEdge_X, 798.95f);
        path.lineTo(inner_X, 798.95f);
        path.lineTo(inner_X, leafLow_Y);
        path.quadTo(curve_X, curve_Y, inner_X, leafNotch_Y);
        path.lineTo(inner_X, innerTop_Y);
        path.quadTo(505.75f - 3.0f * multiplier, 798.95f - 6.8f * multiplier, stem_X, innerTop_Y);
        path.lineTo(stem_X, 798.95f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        path.reset();
        path.moveTo(505.75f - 0.2f * multiplier, leafTop_Y + multiplier / 2.0f);
        path.quadTo(505.75f - multiplier, leafTop_Y - 3.0f * multiplier, 505.75f + multiplier, leafTop_Y - multiplier * 7.0f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(defaultMaxLines / 4.0f);
        paint.setColor(Color.WHITE);

        highlight_X = 505.75f - 0.8f * multiplier;

        path.reset();
        path.moveTo(highlight_X, highlight_Y);
        path.quadTo(highlight_X, highlight_Y - 2.0f * multiplier, multiplier * 1.3f + highlight_X, highlight_Y - multiplier * 5.0f);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(defaultMaxLines / 1.5f);
        canvas.drawLine(505.75f - multiplier, bar_Y, 505.75f - multiplier - 6.0f * multiplier, bar_Y, paint);

        paint.setStrokeWidth(defaultMaxLines / 2.0f);
        paint.setColor(color);

        berry_X = stem_X - 6.0f * multiplier;

        path.reset();
        path.moveTo(stem_X, berry_Y);
        path.quadTo(stem_X - 3.0f * multiplier, berry_Y - multiplier / 2.0f, berry_X, berry_Y);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(berry_X, multiplier / 3.0f + berry_Y, defaultMaxLines / 2.0f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 3.0f);
        paint.setColor(color);

        path.reset();
        path.moveTo(curve_X, leafTop_Y);
        path.quadTo(curve_X + multiplier, leafTop_Y - 2.0f * multiplier, curve_X + multiplier / 2.0f, leafTop_Y - multiplier * 3.5f);
        canvas.drawPath(path, paint);

        // Draw two cream triangles beside the stand, the second with a shadow
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(267.75f, 626.545f);
        path.lineTo(multiplier * 6.0f + 267.75f, 626.545f);
        float triangleTip_Y = multiplier * 3.0f + 626.545f;
        path.lineTo(multiplier * 3.0f + 267.75f, triangleTip_Y);
        canvas.drawPath(path, paint);

        // The shadow applies to the second triangle only, which is drawn over the first where they
        // overlap: 243.95 to 327.95 against 267.75 to 351.75.
        paint.setShadowLayer(3.0f, 3.0f, 3.0f, palette[4]);
        path.reset();
        path.moveTo(243.95f, 626.545f);
        path.lineTo(multiplier * 6.0f + 243.95f, 626.545f);
        path.lineTo(multiplier * 3.0f + 243.95f, triangleTip_Y);
        canvas.drawPath(path, paint);

        // Draw white triangle below the stand
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        // halfUnit is 7; the third corner lands three halfUnits right and down, at (276.85,
        // 660.16).
        float halfUnit = defaultMaxLines / 2.0f;
        path.reset();
        path.moveTo(255.85f, 639.16f);
        DrawingHelper.lineToScaledX(halfUnit, 6.0f, 255.85f, path, 639.16f);
        float triangleOffset = halfUnit * 3.0f;
        path.lineTo(255.85f + triangleOffset, triangleOffset + 639.16f);
        canvas.drawPath(path, paint);

        // draw ribbon on the left and right
        drawRibbon(220.15f, 576.085f, palette[2]);
        drawRibbon(357.0f, 576.085f, palette[2]);

        // Draw two-tone folded shape with a white outline
        float foldUnit = defaultMaxLines * 1.2f;
        paint.setColor(palette[4]);
        float foldWidth = 1.5f * foldUnit;
        float foldRight_X = foldWidth + 249.9f;

        path.reset();
        path.moveTo(foldRight_X, 592.905f);
        path.lineTo(foldRight_X - foldWidth, 592.905f);
        float foldSlant = foldUnit * 2.5f;
        float foldBottom_Y = DrawingHelper.lineToLinearY(foldUnit, 2.0f, 592.905f, path, foldRight_X - foldSlant);
        path.lineTo(foldRight_X - foldUnit, foldBottom_Y);
        path.close();
        canvas.drawPath(path, paint);

        // Drawn second, the palette[3] half covers the palette[4] half where they overlap below
        // the shared top edge.
        paint.setColor(palette[3]);
        path.reset();
        path.moveTo(249.9f, 592.905f);
        path.lineTo(foldRight_X, 592.905f);
        path.lineTo(foldSlant + 249.9f, foldBottom_Y);
        path.lineTo(foldUnit + 249.9f, foldBottom_Y);
        path.close();
        canvas.drawPath(path, paint);

        // The outline is inset by a sixth of foldUnit (2.8) and starts at (252.7, 595.705),
        // stroked 2.1 wide in palette[2]. Its other corners come from the DrawingHelper calls.
        float outlineInset = foldUnit / 6.0f;
        float outline_X = 249.9f + outlineInset;
        float outline_Y = outlineInset + 592.905f;
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(foldUnit / 8.0f);

        path.reset();
        path.moveTo(outline_X, outline_Y);
        DrawingHelper.lineToScaledX(foldUnit, 1.3f, outline_X, path, outline_Y);
        float outlineBottom_Y = DrawingHelper.lineToLinearY(foldUnit, 1.8f, outline_Y, path, 2.2f * foldUnit + outline_X);
        path.lineTo(outline_X + foldUnit, outlineBottom_Y);
        path.close();
        canvas.drawPath(path, paint);

        // Draw dark ornament with a red cap and a tan label
        int ornamentColor = palette[5];
        float ornamentUnit = defaultMaxLines * 7 / 10.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        paint.setColor(ornamentColor);

        path.reset();
        path.moveTo(303.45f, 626.545f);
        float shoulder_Y = DrawingHelper.lineToComputedY(ornamentUnit, 5.0f, 626.545f, path, 303.45f);
        float neckBase_Y = 626.545f - 6.0f * ornamentUnit;
        float neckLeft_X = ornamentUnit + 303.45f;
        path.quadTo(303.45f, neckBase_Y, neckLeft_X, neckBase_Y);
        float neckTop_Y = DrawingHelper.lineToComputedY(ornamentUnit, 10.0f, 626.545f, path, neckLeft_X);
        float doubleUnit = ornamentUnit * 2.0f;
        float neckRight_X = doubleUnit + 303.45f;
        path.lineTo(neckRight_X, neckTop_Y);
        path.lineTo(neckRight_X, neckBase_Y);
        float body_X = 3.0f * ornamentUnit + 303.45f;
        path.quadTo(body_X, neckBase_Y, body_X, shoulder_Y);
        path.lineTo(body_X, 626.545f);
        path.close();
        canvas.drawPath(path, paint);

        // The cap sits 9 units above the base (538.345) and reaches 2 units higher (518.745). Its
        // lower-right corner is one unit below its lower-left, which slants its bottom edge.
        float cap_Y = 626.545f - 9.0f * ornamentUnit;
        paint.setColor(Color.parseColor("#fa493f"));
        path.reset();
        path.moveTo(neckLeft_X, cap_Y);
        float capTop_Y = cap_Y - doubleUnit;
        path.lineTo(neckLeft_X, capTop_Y);
        float capRight_X = neckLeft_X + ornamentUnit;
        path.lineTo(capRight_X, capTop_Y);
        path.lineTo(capRight_X, cap_Y + ornamentUnit);
        path.close();
        canvas.drawPath(path, paint);

        // The dividing line sits half a unit above cap_Y (533.445) and keeps the stroke width 14 /
        // 6 set for the body.
        paint.setColor(ornamentColor);
        paint.setStyle(Paint.Style.STROKE);
        float halfOrnamentUnit = ornamentUnit / 2.0f;
        float capLine_Y = cap_Y - halfOrnamentUnit;
        canvas.drawLine(neckLeft_X, capLine_Y, capRight_X, capLine_Y, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#c9a683"));
        // The label is inset half a unit from each body side (308.35 to 327.95) and spans y
        // 587.345 to 606.945. Its top control point sits half a unit above the top corners and its
        // bottom one half a unit below, so both edges bow outward.
        float label_X = 303.45f + halfOrnamentUnit;
        float labelBottom_Y = 626.545f - doubleUnit;

        path.reset();
        path.moveTo(label_X, labelBottom_Y);
        float labelTop_Y = labelBottom_Y - doubleUnit;
        path.lineTo(label_X, labelTop_Y);
        float labelCenter_X = label_X + ornamentUnit;
        float labelRight_X = doubleUnit + label_X;
        path.quadTo(labelCenter_X, labelBottom_Y - ornamentUnit * 2.5f, labelRight_X, labelTop_Y);
        path.lineTo(labelRight_X, labelBottom_Y);
        path.quadTo(labelCenter_X, halfOrnamentUnit + labelBottom_Y, label_X, labelBottom_Y);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Builds the card and returns the bitmap from initialize. Each addText result becomes the next
     * line's position through columnGap, so the order of calls here is the top-to-bottom order on
     * the card. If the request's data is null, the cast passes but the first getter call throws.
     */
    public final Bitmap renderInvitation(
            final Context context,
            Activity activity,
            boolean optimizeQuality,
            boolean isPostcard,
            RenderRequest invitation
    ) {
        final Bitmap bitmap = initialize(context, optimizeQuality, isPostcard);

        // From here on the field holds the request's data object, not the parameter, and the
        // getters below read from it. The cast throws if data is not a RenderRequest.
        this.invitation = (RenderRequest) invitation.data;

        // Page and layout properties for the one-page dinner party card.
        this.defaultMaxLines = 14;
        // columnGap, rowGap and contentWidth are reassigned before the first text line, so these
        // values never reach addText.
        this.topMargin = 56;
        this.bottomMargin = 56;
        this.columnGap = 56;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.baseTextSize = 10;

        this.palette = new int[]{
                Color.parseColor("#b83232"),
                Color.parseColor("#433323"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#e3e0c4"),
                Color.parseColor("#c6c6a5"),
                Color.parseColor("#302a28"),
                Color.parseColor("#f34b3e"),
                Color.parseColor("#c75c56"),
                Color.parseColor("#b73130"),
                Color.parseColor("#eecec8")
        };

        // createFromAsset throws at runtime if the font file is missing from the assets, which
        // stops rendering before any text is placed.
        this.scriptTypeface = Typeface.createFromAsset(
                context.getAssets(),
                "Fonts/LoversQuarrel-Regular.otf"
        );
        this.serifTypeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);

        // A vertical gradient over the top half of the page (y 0 to 420.5 of 841), with stops
        // palette[9] at 10%, palette[7] at 50% and palette[8] at 80%. CLAMP keeps palette[8] below
        // y 420.5.
        this.backgroundGradient = new LinearGradient(
                297.5f,
                0.0f,
                297.5f,
                420.5f,
                new int[]{
                        palette[9],
                        palette[7],
                        palette[8]
                },
                new float[]{0.1f, 0.5f, 0.8f},
                Shader.TileMode.CLAMP
        );

        pageNumber = 1;

        // rowGap and contentWidth are passed first and third to every addText call, and columnGap
        // is the running second argument, starting at 134. Note that 89 + 417 + 89 = 595, the page
        // width preparePage fills.
        columnGap = 134;
        rowGap = 89;
        contentWidth = 417;

        // Spaces between the letters spread the heading out; toUpperCase keeps them, including the
        // trailing ones.
        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                "P l e a s e  j o i n  u s  ".toUpperCase(),
                palette[2],
                Paint.Align.CENTER,
                baseTextSize + 14,
                serifTypeface,
                false,
                1
        );

        // addText's result becomes the y for the next line. Adding to it widens the gap, and
        // the subtractions below pull lines up around the 130-size script word.
        columnGap += defaultMaxLines / 2;

        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                "F o r  A".toUpperCase(),
                palette[2],
                Paint.Align.CENTER,
                baseTextSize + 14,
                serifTypeface,
                false,
                1
        );
        // The script word is pulled up by two units (28), and PARTY below is pulled up by three
        // (42).
        columnGap -= defaultMaxLines * 2;
        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                "D i n n e r",
                palette[2],
                Paint.Align.CENTER,
                baseTextSize + 120,
                scriptTypeface,
                false,
                1
        );
        columnGap -= defaultMaxLines * 3;
        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                "P A R T Y",
                palette[2],
                Paint.Align.CENTER,
                baseTextSize + 30,
                serifTypeface,
                false,
                1
        );
        // Day, month and year are each added only when non-null and non-empty, with "." before
        // month and year. If all three are missing, the empty message is still passed to
        // addText below.
        String message = "";
        if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {
            message = InvitationUtils.appendSecondLine(this.invitation, new StringBuilder(message));
        }
        if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase("")) {
            // With no day the message starts with the dot, so a month alone gives "." followed by
            // the month.
            message = new StringBuilder(message).append(".").append(this.invitation.getMonth()).toString();
        }
        if (this.invitation.getYear() != null && !this.invitation.getYear().equalsIgnoreCase("")) {
            message = InvitationUtils.appendYear(this.invitation, new StringBuilder(message).append("."));
        }

        // One unit (14) of gap before the date line; the venue and RSVP lines get the same gap
        // only when they are drawn.
        columnGap += defaultMaxLines;
        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                message,
                palette[2],
                Paint.Align.CENTER,
                baseTextSize + 30,
                serifTypeface,
                false,
                1
        );
        // The venue, gap included, is skipped when it is null or empty. Its last addText argument
        // is 3, where the heading and date lines pass 1.
        if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
            columnGap += defaultMaxLines;
            columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    this.invitation.getVenue(),
                    palette[2],
                    Paint.Align.CENTER,
                    baseTextSize + 8,
                    serifTypeface,
                    false,
                    3
            );
        }
        // The contact line gets an "RSVP " prefix and is skipped, with its gap, when the contact
        // number is null or empty.
        if (this.invitation.getContactNumber() != null && !this.invitation.getContactNumber().equalsIgnoreCase("")) {
            columnGap += defaultMaxLines;
            columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    InvitationUtils.appendFirstLine(this.invitation, new StringBuilder("RSVP ")),
                    palette[2],
                    Paint.Align.CENTER,
                    baseTextSize + 8,
                    serifTypeface,
                    false,
                    2
            );
        }

        // exportPdf runs only after every text line is placed; the bitmap returned afterwards is
        // the one initialize created.
        exportPdf("Dinner Party");

        return bitmap;
    }
}
