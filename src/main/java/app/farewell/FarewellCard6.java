/*
 * Draws a farewell party card onto the paint, canvas and path that this class inherits from
 * PdfCardDrawer. preparePage paints the page background in layers: fill, border, two wave
 * ornaments, rows of marks, three stacked boxes and three vertical words. buildCard fills in the
 * layout fields, lays out the guest text through addText, then calls exportPdf. Nearly every
 * coordinate is a multiple of defaultMaxLines, which buildCard sets to 14, on a 595 by 841 area.
 * preparePage reads backgroundColor and baseY, which only buildCard sets, so the background
 * matches the text only once buildCard has assigned them.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Adds only the public fields below; the paint, canvas, path, defaultMaxLines and the margin and
 * gap fields it uses are not declared here and come from PdfCardDrawer.
 */
public final class FarewellCard6
extends PdfCardDrawer {
    /**
     * Vertical start of the lower wave and of the mark row after it. buildCard sets it to the
     * final text position plus 3 units, and leaves it unchanged when info is null.
     */
    public int baseY;
    /**
     * Added to each size that buildCard passes to addText, so with the value 12 the Party heading
     * is drawn at 100 + 12 = 112.
     */
    public int textSizeBase;
    /**
     * Parsed by Color.parseColor in preparePage, so it must be a color string that method accepts.
     * buildCard sets it before the null check on info.
     */
    public String backgroundColor;
    /**
     * The card content, taken from the request's data field. When it is null, buildCard skips
     * every addText call.
     */
    public RenderRequest info;
    /**
     * Bold Roboto passed to every addText call. The vertical words in preparePage use
     * Typeface.DEFAULT_BOLD instead.
     */
    public Typeface typeface;

    /**
     * Draws the same background whatever pageNumber is, since pageNumber is never read. Layers are
     * painted in order, so each later shape covers the ones before it. Each section sets the
     * color, style and stroke width it needs on the shared paint, or relies on what the step just
     * before it left there.
     */
    @Override
    public final void preparePage(int pageNumber) {
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The fill covers the whole area first, so every later layer sits on the background color.
        this.paint.setColor(Color.parseColor((String)this.backgroundColor));
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#fcc3b8"));
        // The stroke width is 2u, which is 28 at u 14. A stroke is centred on the rectangle's
        // edge, so only 14 of it falls inside the area and shows as the border.
        this.paint.setStrokeWidth((float)this.defaultMaxLines * 2.0f);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        // At u 14 this draws the upper wave at (112, 126) with spacing 7.
        this.drawWavePattern(8 * this.defaultMaxLines, 9 * this.defaultMaxLines, this.defaultMaxLines / 2);
        // drawWavePattern leaves the paint filled in green, so the color has to be set again
        // before the marks.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#fcc3b8"));
        // x steps by u/2 from 11u to below 16u. At u 14 that is 154, 161, up to 217: ten marks,
        // each u/4 = 3.5 wide. The step uses integer division, so defaultMaxLines must be at least
        // 2, or the step is 0 and the loop never ends.
        int l = 11 * this.defaultMaxLines;
        while (l < 16 * this.defaultMaxLines) {
            this.canvas.drawRect((float)l, 9.5f * (float)this.defaultMaxLines, (float)l + ((float)this.defaultMaxLines / 4.0f), 9 * this.defaultMaxLines + (float)this.defaultMaxLines / 4.0f, this.paint);
            l += this.defaultMaxLines / 2;
        }
        // This is the lower wave, shifted right by 297 and placed at baseY, so its height follows
        // where buildCard's text ended.
        this.drawWavePattern(16 * this.defaultMaxLines + 297, this.baseY, this.defaultMaxLines / 2);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#fcc3b8"));
        // The second mark row runs from 297 + 5u to below 297 + 11u, which is 367 to below 451 at
        // u 14. That gives twelve marks, u/2 below baseY.
        int i2 = 5 * this.defaultMaxLines + 297;
        while (i2 < 297 + 11 * this.defaultMaxLines) {
            this.canvas.drawRect((float)i2, 0.5f * (float)this.defaultMaxLines + (float)this.baseY, (float)i2 + (float)this.defaultMaxLines / 4.0f, 0.5f * (float)this.defaultMaxLines + (float)this.baseY + (float)this.defaultMaxLines / 4.0f, this.paint);
            i2 += this.defaultMaxLines / 2;
        }
        // The first box has corners at 178 ± 7u and 462 ± 3u, which is x 80 to 276 and y 420 to
        // 504. The path starts mid top edge and close() joins it back. It is filled, then drawn
        // again with FILL_AND_STROKE in the same color, so the u/5 stroke thickens its outline.
        this.paint.setColor(Color.parseColor("#fcc3b8"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(178.0f, 462 - this.defaultMaxLines * 3);
        this.path.lineTo(178 - 7 * this.defaultMaxLines, 462 - this.defaultMaxLines * 3);
        this.path.lineTo(178 - 7 * this.defaultMaxLines, 462 + this.defaultMaxLines * 3);
        this.path.lineTo(178 + 7 * this.defaultMaxLines, 462 + this.defaultMaxLines * 3);
        this.path.lineTo(178 + 7 * this.defaultMaxLines, 462 - this.defaultMaxLines * 3);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(Color.parseColor("#fcc3b8"));
        this.canvas.drawPath(this.path, this.paint);
        // A band across the top of the first box, from 420 down to 462 - 1.5u = 441. The style is
        // still FILL_AND_STROKE, so it is filled first, then stroked again in the same color.
        this.paint.setColor(Color.parseColor("#fe92a2"));
        this.path.reset();
        this.path.moveTo(178 - 7 * this.defaultMaxLines, 462 - this.defaultMaxLines - (float)this.defaultMaxLines / 2.0f);
        this.path.lineTo(178 + 7 * this.defaultMaxLines, 462 - this.defaultMaxLines - (float)this.defaultMaxLines / 2.0f);
        this.path.lineTo(178 + 7 * this.defaultMaxLines, 462 - this.defaultMaxLines * 3);
        this.path.lineTo(178 - 7 * this.defaultMaxLines, 462 - this.defaultMaxLines * 3);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#fe92a2"));
        this.canvas.drawPath(this.path, this.paint);
        // Two white strokes u wide at x 178 ± 5u (108 and 248). They run from the band's lower
        // edge, 441, to the box bottom, 504.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.defaultMaxLines);
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.path.reset();
        this.path.moveTo(178 - 5 * this.defaultMaxLines, 462 - this.defaultMaxLines - (float)this.defaultMaxLines / 2.0f);
        this.path.lineTo(178 - 5 * this.defaultMaxLines, 462 + this.defaultMaxLines * 3);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(178 + 5 * this.defaultMaxLines, 462 - this.defaultMaxLines - (float)this.defaultMaxLines / 2.0f);
        this.path.lineTo(178 + 5 * this.defaultMaxLines, 462 + this.defaultMaxLines * 3);
        this.canvas.drawPath(this.path, this.paint);
        // Two short strokes u/2 wide at y 462 + u/2 = 469. The left one runs from 101 to 115, and
        // the right one mirrors it from 255 to 241.
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 2.0f);
        this.paint.setColor(Color.parseColor("#e67a78"));
        this.path.reset();
        this.path.moveTo(178 - 6 * this.defaultMaxLines + (float)this.defaultMaxLines / 2.0f, 462 + (float)this.defaultMaxLines / 2.0f);
        this.path.lineTo(178 - 6 * this.defaultMaxLines + (float)this.defaultMaxLines + (float)this.defaultMaxLines / 2.0f, 462 + (float)this.defaultMaxLines / 2.0f);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(178 + 6 * this.defaultMaxLines - (float)this.defaultMaxLines / 2.0f, 462 + (float)this.defaultMaxLines / 2.0f);
        this.path.lineTo(178 + 6 * this.defaultMaxLines - (float)this.defaultMaxLines - (float)this.defaultMaxLines / 2.0f, 462 + (float)this.defaultMaxLines / 2.0f);
        this.canvas.drawPath(this.path, this.paint);
        // The second box spans x 52 to 304 and y 504 to 588. Its top edge therefore meets the
        // first box's bottom edge at 504. It is filled green, then outlined in brown in STROKE
        // style.
        this.paint.setColor(Color.parseColor("#b9da8b"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.path.reset();
        this.path.moveTo(178.0f, 462 + 6 * this.defaultMaxLines - this.defaultMaxLines * 3);
        this.path.lineTo(178 - 9 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines - this.defaultMaxLines * 3);
        this.path.lineTo(178 - 9 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines + this.defaultMaxLines * 3);
        this.path.lineTo(178 + 9 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines + this.defaultMaxLines * 3);
        this.path.lineTo(178 + 9 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines - this.defaultMaxLines * 3);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#947d50"));
        this.canvas.drawPath(this.path, this.paint);
        // A line across the second box at y 462 + 5u = 532. The paint is still in STROKE style
        // from the outline.
        this.path.reset();
        this.path.moveTo(178 - 9 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines - this.defaultMaxLines);
        this.path.lineTo(178 + 9 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines - this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        // Black strokes u wide. The two vertical lines stand at x 94 and 262 and run from 518 to
        // 546.
        this.paint.setStrokeWidth(this.defaultMaxLines);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(178 - 6 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines - 2 * this.defaultMaxLines);
        this.path.lineTo(178 - 6 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(178 + 6 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines - 2 * this.defaultMaxLines);
        this.path.lineTo(178 + 6 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        // A U-shaped stroke: it goes down from (150, 546) to 560, curves through control point
        // (178, 574) to (206, 560), then rises back to 546.
        this.path.reset();
        this.path.moveTo(178 - 2 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines);
        this.path.lineTo(178 - 2 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines + this.defaultMaxLines);
        this.path.quadTo(178.0f, 462 + 6 * this.defaultMaxLines + 2 * this.defaultMaxLines, 178 + 2 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines + this.defaultMaxLines);
        this.path.lineTo(178 + 2 * this.defaultMaxLines, 462 + 6 * this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        // u/4 is integer division and gives 3 at u 14. The third box is therefore centred at y 462
        // + 14u + 3 = 661, spanning y 591 to 731 and x 24 to 332, with corners rounded by the
        // effect set below.
        this.paint.setColor(Color.parseColor("#60c6cb"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        // The corner effect stays on the shared paint for the box, its end strips and the rounded
        // bracket below, and is cleared before the vertical text.
        CornerPathEffect cornerPathEffect = new CornerPathEffect((float)this.defaultMaxLines);
        this.paint.setPathEffect(cornerPathEffect);
        this.path.reset();
        this.path.moveTo(178.0f, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Darker strips 2u wide at each end of the third box. Their paths are not closed, but FILL
        // style fills an open path as if it were closed.
        this.paint.setColor(Color.parseColor("#1498a5"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(178 + 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 + 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(178 - 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 5 * this.defaultMaxLines);
        this.path.lineTo(178 - 9 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 5 * this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        // A line across the third box at y 661 - u = 647. It is stroked u/2 wide, since the width
        // last set is the one at the strips.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#de7b78"));
        this.path.reset();
        this.path.moveTo(178 - 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - this.defaultMaxLines);
        this.path.lineTo(178 + 11 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#000000"));
        this.canvas.drawPath(this.path, this.paint);
        // White strokes u wide at x 66 and 290, running from 633 to 661.
        this.paint.setStrokeWidth(this.defaultMaxLines);
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.path.reset();
        this.path.moveTo(178 - 8 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 2 * this.defaultMaxLines);
        this.path.lineTo(178 - 8 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(178 + 8 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 - 2 * this.defaultMaxLines);
        this.path.lineTo(178 + 8 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4);
        this.canvas.drawPath(this.path, this.paint);
        // A white bracket stroked 0.9u (12.6) wide. It runs from (122, 675) right to 136, down to
        // 689, across to 220, up to 675 and out to 234. The corner effect still on the paint
        // rounds each bend.
        this.paint.setStrokeWidth((float)(this.defaultMaxLines * 90) / 100.0f);
        this.path.reset();
        this.path.moveTo(178 - 4 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + this.defaultMaxLines);
        this.path.lineTo(178 - 3 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + this.defaultMaxLines);
        this.path.lineTo(178 - 3 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 2 * this.defaultMaxLines);
        this.path.lineTo(178 + 3 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + 2 * this.defaultMaxLines);
        this.path.lineTo(178 + 3 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + this.defaultMaxLines);
        this.path.lineTo(178 + 4 * this.defaultMaxLines, 462 + 14 * this.defaultMaxLines + this.defaultMaxLines / 4 + this.defaultMaxLines);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setPathEffect(null);
        // Text size is 3.5u (49). Each word follows a path drawn from y 28u up to 13u, that is 392
        // to 182, so the words read bottom to top. They stand at x 8u, 11u and 14u (112, 154,
        // 196).
        this.paint.setTextSize((float)this.defaultMaxLines * 3.5f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#b5d98f"));
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.path.reset();
        this.path.moveTo(8 * this.defaultMaxLines, 28 * this.defaultMaxLines);
        this.path.lineTo(8 * this.defaultMaxLines, 13 * this.defaultMaxLines);
        this.canvas.drawTextOnPath("FOOD", this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo(11 * this.defaultMaxLines, 28 * this.defaultMaxLines);
        this.path.lineTo(11 * this.defaultMaxLines, 13 * this.defaultMaxLines);
        this.canvas.drawTextOnPath("DRINKS", this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo(14 * this.defaultMaxLines, 28 * this.defaultMaxLines);
        this.path.lineTo(14 * this.defaultMaxLines, 13 * this.defaultMaxLines);
        this.canvas.drawTextOnPath("WISHES", this.path, 0.0f, 0.0f, this.paint);
    }

    /**
     * Draws one ornament measured from (startX, startY) in steps of spacing: a pink outline, a
     * darker lower part and a small white shape. The outline spans from startX + 5·spacing left to
     * startX - 10·spacing, with a notch 7·spacing below startY and a point 5·spacing above it.
     * With (112, 126) and spacing 7, the top edge runs to (140, 126) and the right tip sits at
     * (147, 133). It then paints the corner dot grids and leaves the paint filled in #bad788.
     */
    public final void drawWavePattern(int startX, int startY, int spacing) {
        int i;
        this.paint.setColor(Color.parseColor("#ff8fa1"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo((float)startX, (float)startY);
        this.path.lineTo((float)(startX + spacing * 4), (float)startY);
        this.path.lineTo((float)(startX + spacing * 5), (float)(startY + spacing));
        this.path.lineTo((float)(startX + spacing * 4), (float)(startY + spacing * 2));
        this.path.lineTo((float)startX, (float)(startY + spacing * 2));
        this.path.lineTo((float)(startX - spacing * 2), (float)(startY + spacing * 7));
        this.path.lineTo((float)(startX - spacing * 4), (float)(startY + spacing * 7));
        this.path.lineTo((float)(startX - spacing * 3), (float)(startY + spacing * 2));
        this.path.lineTo((float)(startX - spacing * 7), (float)(startY + spacing * 2));
        float f = spacing;
        float f2 = startY;
        // The values returned by these helper calls are kept as f3 and f4, so the darker shape
        // below can reuse the same y values at x startX - 8·spacing and startX - 9·spacing.
        float f3 = DrawingHelper.lineToLinearY(f, 1.8f, f2, this.path, (float)(startX - spacing * 8));
        float f4 = DrawingHelper.lineToLinearY(f, 4.0f, f2, this.path, (float)(startX - spacing * 9));
        this.path.lineTo((float)startX - 9.5f * (float)spacing, f4);
        this.path.lineTo((float)startX - 9.2f * (float)spacing, f3);
        this.path.lineTo((float)startX - 10.0f * (float)spacing, (float)(startY + spacing));
        this.path.lineTo((float)startX - 9.2f * (float)spacing, (float)startY);
        // f5 only feeds the next vertex. The result of the helper call after it is not kept.
        float f5 = DrawingHelper.lineToComputedY(f, 2.0f, f2, this.path, (float)startX - 9.5f * (float)spacing);
        this.path.lineTo((float)startX - 9.0f * (float)spacing, f5);
        DrawingHelper.lineToLinearY(f, 0.2f, f2, this.path, (float)(startX - spacing * 8));
        this.path.lineTo((float)(startX - spacing * 7), (float)startY);
        this.path.lineTo((float)(startX - spacing * 3), (float)startY);
        this.path.lineTo((float)(startX - spacing * 4), (float)(startY - spacing * 5));
        this.path.lineTo((float)(startX - spacing * 2), (float)(startY - spacing * 5));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // The darker shape repeats the outline's lower vertices, from (startX + 5·spacing, startY
        // + spacing) round to (startX - 10·spacing, startY + spacing), with f3 and f4 at the same
        // x values. close() then joins its two ends across the middle.
        this.paint.setColor(Color.parseColor("#b36572"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo((float)(startX + spacing * 5), (float)(startY + spacing));
        this.path.lineTo((float)(startX + spacing * 4), (float)(startY + spacing * 2));
        this.path.lineTo((float)startX, (float)(startY + spacing * 2));
        this.path.lineTo((float)(startX - spacing * 2), (float)(startY + spacing * 7));
        this.path.lineTo((float)(startX - spacing * 4), (float)(startY + spacing * 7));
        this.path.lineTo((float)(startX - spacing * 3), (float)(startY + spacing * 2));
        this.path.lineTo((float)(startX - spacing * 7), (float)(startY + spacing * 2));
        this.path.lineTo((float)(startX - spacing * 8), (float)f3);
        this.path.lineTo((float)(startX - spacing * 9), (float)f4);
        this.path.lineTo((float)((float)startX - 9.5f * (float)spacing), (float)f4);
        this.path.lineTo((float)((float)startX - 9.2f * (float)spacing), (float)f3);
        this.path.lineTo((float)((float)startX - 10.0f * (float)spacing), (float)(startY + spacing));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // A small white shape that starts at (startX + 3.6·spacing, startY + spacing) and is
        // closed back to that point after the two helper calls.
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo((float)startX + 3.6f * (float)spacing, (float)(startY + spacing));
        DrawingHelper.lineToQuotientY(spacing * 25, 100.0f, f2, this.path, (float)(startX + spacing * 3));
        DrawingHelper.lineToQuotientY(spacing * 175, 100.0f, f2, this.path, (float)(startX + spacing * 3));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // The dot grids use only defaultMaxLines and the fixed 595 and 841 sizes, not the
        // arguments. Both calls from preparePage therefore paint them in the same places.
        this.paint.setColor(Color.parseColor("#bad788"));
        this.paint.setStrokeWidth((float)this.defaultMaxLines / 5.0f);
        this.paint.setStyle(Paint.Style.FILL);
        // dot grids in the bottom-left and top-right corners
        for (i = this.defaultMaxLines; i < this.defaultMaxLines * 10; i += this.defaultMaxLines * 2) {
            // At u 14 the columns stand at x 14, 42, 70, 98 and 126. Each column has three dots of
            // radius u/2 at u, 3u and 5u above 841, that is at y 827, 799 and 771.
            this.path.reset();
            this.path.addCircle((float)i, (float)(841 - this.defaultMaxLines), (float)this.defaultMaxLines / 2.0f, Path.Direction.CCW);
            this.canvas.drawPath(this.path, this.paint);
            this.path.reset();
            this.path.addCircle((float)i, (float)(841 - this.defaultMaxLines * 3), (float)this.defaultMaxLines / 2.0f, Path.Direction.CCW);
            this.canvas.drawPath(this.path, this.paint);
            this.path.reset();
            this.path.addCircle((float)i, (float)(841 - this.defaultMaxLines * 5), (float)this.defaultMaxLines / 2.0f, Path.Direction.CCW);
            this.canvas.drawPath(this.path, this.paint);
        }
        // x starts at 595 - 9u and steps by 2u while below 595, giving 469, 497, 525, 553 and 581
        // at u 14. Each column has dots at y 14, 42 and 70.
        for (i = 595 - this.defaultMaxLines * 9; i < 595; i += this.defaultMaxLines * 2) {
            this.path.reset();
            this.path.addCircle((float)i, (float)this.defaultMaxLines, (float)this.defaultMaxLines / 2.0f, Path.Direction.CCW);
            this.canvas.drawPath(this.path, this.paint);
            this.path.reset();
            this.path.addCircle((float)i, (float)(this.defaultMaxLines * 3), (float)this.defaultMaxLines / 2.0f, Path.Direction.CCW);
            this.canvas.drawPath(this.path, this.paint);
            this.path.reset();
            this.path.addCircle((float)i, (float)(this.defaultMaxLines * 5), (float)this.defaultMaxLines / 2.0f, Path.Direction.CCW);
            this.canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Reads the content, lays it out, exports the PDF and returns the bitmap from initialize. Each
     * addText call receives the running position in columnGap, and its return value becomes the
     * next call's start, so the lines stack. Subtracting u or 2u before a call shifts that line
     * back by that amount. rowGap and contentWidth are changed between groups to move the text
     * into a new area.
     */
    public final Bitmap buildCard(Context context, Activity activity, boolean lowResolution, boolean portrait, RenderRequest renderRequest) {
        // The bitmap comes from initialize before any field is set, and it is the value returned
        // at the end.
        Bitmap bitmap = this.initialize(context, lowResolution, portrait);
        // The content is the request's data field, cast to RenderRequest. If that is null, the
        // whole text block below is skipped.
        this.info = (RenderRequest)renderRequest.data;
        // This is the unit for the card. The shapes in preparePage and drawWavePattern, and most
        // offsets here, are multiples of this 14.
        this.defaultMaxLines = 14;
        this.topMargin = 42;
        this.bottomMargin = 14;
        this.columnGap = 14;
        this.rowGap = 42;
        this.leftMargin = 511;
        this.contentWidth = 0;
        this.backgroundColor = "#ece9e4";
        this.textSizeBase = 12;
        // Loads Roboto Regular from assets, then derives style 1, which is Typeface.BOLD.
        this.typeface = Typeface.createFromAsset(context.getAssets(), (String)"Fonts/Roboto-Regular.ttf");
        this.typeface = Typeface.create((Typeface)this.typeface, (int)1);
        RenderRequest renderRequest2 = this.info;
        if (renderRequest2 != null) {
            // At u 14 the header starts with columnGap 14 + 5u = 84, rowGap 297 - 8u = 185 and
            // width 380.
            this.columnGap += this.defaultMaxLines * 5;
            this.rowGap = 297 - this.defaultMaxLines * 8;
            this.contentWidth = 380;
            String string2 = (String)renderRequest2.name;
            // This is also the default for the second name ladder. A 10-character name matches
            // none of that ladder's branches and keeps 21.
            int placeTextSize = 21;
            if (string2 != null && !string2.equalsIgnoreCase("")) {
                string2 = (String)this.info.name;
                // longer names get a smaller text size
                int n;
                // The size drops by 4 for each extra character: 8 or fewer gives 45, 10 gives 37,
                // 18 gives 5, and anything longer gives 1. With textSizeBase added, a 10-character
                // name is drawn at 37 + 12 = 49. Names longer than 19 characters are cut to their
                // first 18.
                if (string2.length() <= 8) {
                    n = 45;
                } else if (string2.length() <= 9) {
                    n = 41;
                } else if (string2.length() <= 10) {
                    n = 37;
                } else if (string2.length() <= 11) {
                    n = 33;
                } else if (string2.length() <= 12) {
                    n = 29;
                } else if (string2.length() <= 13) {
                    n = 25;
                } else if (string2.length() <= 14) {
                    n = 21;
                } else if (string2.length() <= 15) {
                    n = 17;
                } else if (string2.length() <= 16) {
                    n = 13;
                } else if (string2.length() <= 17) {
                    n = 9;
                } else if (string2.length() <= 18) {
                    n = 5;
                } else {
                    if (string2.length() > 19) {
                        string2 = string2.substring(0, 18);
                    }
                    n = 1;
                }
                // Draws the upper-cased name with 'S appended, right-aligned, and its returned
                // position starts the next line.
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, string2.toUpperCase() + "'S", Color.parseColor("#5bcac6"), Paint.Align.RIGHT, n + this.textSizeBase, this.typeface, false, 1);
            }
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-casing of these fixed headings the same in any default
            // locale. Going Away is drawn at 57 and Party at 112, and each starts u or 2u back
            // from where the previous line ended.
            this.columnGap = this.addText(this.rowGap, this.columnGap - this.defaultMaxLines, this.contentWidth, "Going Away".toUpperCase(locale), Color.parseColor("#b9da90"), Paint.Align.RIGHT, 45 + this.textSizeBase, this.typeface, true, 100);
            this.columnGap = this.addText(this.rowGap, this.columnGap - this.defaultMaxLines * 2, this.contentWidth, "Party".toUpperCase(locale), Color.parseColor("#5bcac6"), Paint.Align.RIGHT, 100 + this.textSizeBase, this.typeface, true, 100);
            int n13 = this.defaultMaxLines;
            // A rule under the Party heading, 8 wide. Its first pair of values is 297 ± 4u (241 to
            // 353), and its second pair is columnGap + u.
            this.addLine(297 - n13 * 4, 297 + n13 * 4, this.columnGap + n13, this.columnGap + n13, Color.parseColor("#62c5d0"), Paint.Style.STROKE, 8.0f);
            String string3;
            // The date string starts from InvitationUtils.appendSecondLine when a day is set, and
            // is empty otherwise. Month and year are then added only when they are set.
            if (this.info.getDay() != null && !this.info.getDay().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                string3 = InvitationUtils.appendSecondLine(this.info, builder);
            } else {
                string3 = "";
            }
            if (this.info.getMonth() != null && !this.info.getMonth().equalsIgnoreCase("")) {
                string3 = androidx.activity.k_2.t(string3, ".").append(this.info.getMonth()).toString();
            }
            // Takes the year's third and fourth characters, so a four-digit year adds its last two
            // digits. A year shorter than four characters makes charAt throw
            // StringIndexOutOfBoundsException.
            String string4 = this.info.getYear() != null && !this.info.getYear().equalsIgnoreCase("")
                    ? androidx.activity.k_2.t(string3, ".").append(this.info.getYear().charAt(2)).append(this.info.getYear().charAt(3)).toString()
                    : string3;
            // addText is called with the date at size 40 + 12 = 52, even when the string is empty.
            this.columnGap = this.addText(this.rowGap, this.columnGap - this.defaultMaxLines, this.contentWidth, string4, Color.parseColor("#5bcac6"), Paint.Align.RIGHT, 40 + this.textSizeBase, this.typeface, false, 1);
            // The second area uses rowGap 297 + 10u = 437 and width 130. When the time is blank it
            // is skipped, and columnGap stays where the date ended.
            this.rowGap = 297 + this.defaultMaxLines * 10;
            this.contentWidth = 130;
            if (this.info.getTime() != null && !this.info.getTime().equalsIgnoreCase("")) {
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.info.getTime().toUpperCase(locale), Color.parseColor("#fd92a0"), Paint.Align.RIGHT, 25 + this.textSizeBase, this.typeface, false, 1);
            }
            // baseY is the position after the time, or after the date, plus 3u, which ties the
            // lower wave in preparePage to the text. columnGap is then recomputed from the same
            // saved position.
            int previousGap = this.columnGap;
            this.baseY = previousGap + this.defaultMaxLines * 3;
            this.columnGap = androidx.activity.k_2.g(this.defaultMaxLines, 15, 2, previousGap);
            // The third area, for the name and PLACE, uses rowGap 297 + 4u = 353 and width 208.
            this.rowGap = 297 + this.defaultMaxLines * 4;
            this.contentWidth = 208;
            string4 = (String)this.info.name;
            if (string4 != null && !string4.equalsIgnoreCase("")) {
                string4 = (String)this.info.name;
                // The second ladder: 8 or fewer gives 32, 9 gives 27, 11 gives 16, 12 gives 10,
                // and longer names get 5. Names over 13 characters are cut to their first 12.
                // PLACE below reuses the same size.
                if (string4.length() <= 8) {
                    placeTextSize = 32;
                } else if (string4.length() <= 9) {
                    placeTextSize = 27;
                } else if (string4.length() > 10) {
                    if (string4.length() <= 11) {
                        placeTextSize = 16;
                    } else if (string4.length() <= 12) {
                        placeTextSize = 10;
                    } else {
                        if (string4.length() > 13) {
                            string4 = string4.substring(0, 12);
                        }
                        placeTextSize = 5;
                    }
                }
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, string4.toUpperCase() + "'S", Color.parseColor("#5bcac6"), Paint.Align.RIGHT, placeTextSize + this.textSizeBase, this.typeface, false, 1);
                // The return value is dropped here, because the venue below starts from a fixed
                // position rather than from this line.
                this.addText(this.rowGap, this.columnGap, this.contentWidth, "PLACE", Color.parseColor("#5bcac6"), Paint.Align.RIGHT, placeTextSize + this.textSizeBase, this.typeface, true, 100);
            }
            // The venue block is placed at fixed values, independent of how far the text above
            // has moved. With a venue present it starts at 723 + 28 = 751.
            this.columnGap = 723;
            this.rowGap = 178;
            this.contentWidth = 386;
            // The venue is drawn only when set, upper-cased, at size 12 + 12 = 24 and width 386.
            if (this.info.getVenue() != null && !this.info.getVenue().equalsIgnoreCase("")) {
                this.columnGap = this.columnGap + this.defaultMaxLines * 2;
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.info.getVenue().toUpperCase(), Color.parseColor("#65c6d2"), Paint.Align.RIGHT, 12 + this.textSizeBase, this.typeface, false, 3);
            }
        }
        // exportPdf runs whether or not info was null, after every text line has been placed.
        this.exportPdf("Farewell Party");
        return bitmap;
    }
}
