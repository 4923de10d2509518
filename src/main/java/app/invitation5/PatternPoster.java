/*
 * Draws a one-page dinner-party invitation with a repeated scroll-and-chevron pattern along the
 * top and bottom edges. On page position 1 it adds three tall rotated shapes in colors[2].
 * createPoster sets three colours, three fonts and a unit size of 14 before drawing, then lays out
 * a centred text column from x 56 to 539, feeding each addText result in as the next starting y,
 * and ends with exportPdf. preparePage reuses the inherited path and switches paint styles in
 * place, so the order of the style changes inside each motif matters.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class PatternPoster extends PdfCardDrawer {

    public RenderRequest theme;
    public int variant;
    /**
     * Index 0 is the background and the bar painted over the shapes, index 1 the border pattern
     * and most text, index 2 the title, the RSVP line and the position-1 shapes.
     */
    public int[] colors;
    public Typeface titleFont;
    public Typeface bodyFont;
    public Typeface accentFont;

    @Override
    public final void preparePage(int position) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setColor(colors[1]);
        paint.setStrokeWidth(defaultMaxLines/4.0f);
        paint.setStyle(Paint.Style.STROKE);
        float rx, ry;
        path = new Path();
        // rsp uses integer maths: 14*70/100 = 9, so curls, dots and chevrons are sized from 9, not
        // 9.8.
        int st = defaultMaxLines * 3, hst, sp, rsp=defaultMaxLines*70/100;
        hst = defaultMaxLines * 4;
        // Overrides the width set just above: 9/4.0 = 2.25.
        paint.setStrokeWidth(rsp/4.0f);
        // ornament row along the top edge
        for(int st0 = hst + rsp/2; st0 < 595; st0 += rsp/3 + defaultMaxLines * 8 + rsp/2){
            path.reset();
            // Each motif is a left scroll, a mirrored right scroll and a chevron, all anchored at
            // (st0, st).
            path.moveTo(st0, st);
            path.quadTo(st0 - rsp/2.0f - rsp/4.0f, st - rsp/2.0f, st0 - rsp, st - rsp);
            path.quadTo(st0 - rsp*2, st - rsp/3.0f, st0 - rsp*5, st - rsp - rsp/3.0f);
            path.quadTo(st0 - rsp*6 - rsp/3.0f, st - rsp*2, st0 - rsp*7 + rsp/2.0f, st - rsp);
            path.quadTo(st0 - rsp*6 - rsp/2.0f, st + rsp/3.0f, st0 - rsp*5 - rsp/4.0f, st - rsp/2.0f + rsp/4.0f);
            // rx, ry is the curl's inner end. The next stroke starts there, and a dot covers the
            // joint.
            rx = st0 - rsp*6 + rsp/4.0f; ry = st - rsp + rsp/4.0f;
            path.quadTo(st0 - rsp*5 + rsp/3.0f, st - rsp + rsp/6.0f, rx, ry);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(rx, ry);
            path.quadTo(st0 - rsp*5 - rsp/4.0f, st, st0 - rsp*5 + rsp/2.0f, st - rsp/2.0f);
            path.quadTo(st0 - rsp*4 + rsp/3.0f, st - rsp, st0 - rsp*3, st - rsp/2.0f);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Both dots have radius 9/6.0 = 1.5.
            canvas.drawCircle(rx, ry, rsp/6.0f, paint);
            canvas.drawCircle(st0 - rsp*3, st - rsp/2.0f, rsp/6.0f, paint);
            paint.setStyle(Paint.Style.STROKE);

            path.moveTo(st0, st);
            path.quadTo(st0 + rsp/2.0f + rsp/4.0f, st - rsp/2.0f, st0 + rsp, st - rsp);
            path.quadTo(st0 + rsp*2, st - rsp/3.0f, st0 + rsp*5, st - rsp - rsp/3.0f);
            path.quadTo(st0 + rsp*6 + rsp/3.0f, st - rsp*2, st0 + rsp*7 - rsp/2.0f, st - rsp);
            path.quadTo(st0 + rsp*6 + rsp/2.0f, st + rsp/3.0f, st0 + rsp*5 + rsp/4.0f, st - rsp/2.0f + rsp/4.0f);
            // ry is not recomputed because the right scroll mirrors only in x, so its inner end
            // lies at the same height.
            rx = st0 + rsp*6 - rsp/4.0f;
            path.quadTo(st0 + rsp*5 - rsp/3.0f, st - rsp + rsp/6.0f, rx, ry);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(rx, ry);
            path.quadTo(st0 + rsp*5 + rsp/4.0f, st, st0 + rsp*5 - rsp/2.0f, st - rsp/2.0f);
            path.quadTo(st0 + rsp*4 - rsp/3.0f, st - rsp, st0 + rsp*3, st - rsp/2.0f);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(rx, ry, rsp/6.0f, paint);
            canvas.drawCircle(st0 + rsp*3, st - rsp/2.0f, rsp/6.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            // The chevron peaks one rsp above the anchor; for the first motif it runs from (51,42)
            // up to (60,33) and down to (69,42).
            path.moveTo(st0 - rsp, st);
            path.lineTo(st0, st - rsp);
            path.lineTo(st0 + rsp, st);
            canvas.drawPath(path, paint);
        }
        // Mirrors the row vertically, 841 - 42 = 799; in the loop below every y offset flips sign,
        // so the scrolls open downward.
        st = 841 - st;
        // mirrored ornament row along the bottom edge
        for(int st0 = defaultMaxLines * 4 + rsp/2; st0 < 595; st0 += rsp/3 + defaultMaxLines * 8 + rsp/2) {
            path.reset();
            path.moveTo(st0, st);
            path.quadTo(st0 - rsp/2.0f - rsp/4.0f, st + rsp/2.0f, st0 - rsp, st + rsp);
            path.quadTo(st0 - rsp*2, st + rsp/3.0f, st0 - rsp*5, st + rsp + rsp/3.0f);
            path.quadTo(st0 - rsp*6 - rsp/3.0f, st + rsp*2, st0 - rsp*7 + rsp/2.0f, st + rsp);
            path.quadTo(st0 - rsp*6 - rsp/2.0f, st - rsp/3.0f, st0 - rsp*5 - rsp/4.0f, st + rsp/2.0f - rsp/4.0f);
            rx = st0 - rsp*6 + rsp/4.0f; ry = st + rsp - rsp/4.0f;
            path.quadTo(st0 - rsp*5 + rsp/3.0f, st + rsp - rsp/6.0f, rx, ry);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(rx, ry);
            path.quadTo(st0 - rsp*5 - rsp/4.0f, st, st0 - rsp*5 + rsp/2.0f, st + rsp/2.0f);
            path.quadTo(st0 - rsp*4 + rsp/3.0f, st + rsp, st0 - rsp*3, st + rsp/2.0f);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(rx, ry, rsp/6.0f, paint);
            canvas.drawCircle(st0 - rsp*3, st + rsp/2.0f, rsp/6.0f, paint);
            paint.setStyle(Paint.Style.STROKE);

            path.moveTo(st0, st);
            path.quadTo(st0 + rsp/2.0f + rsp/4.0f, st + rsp/2.0f, st0 + rsp, st + rsp);
            path.quadTo(st0 + rsp*2, st + rsp/3.0f, st0 + rsp*5, st + rsp + rsp/3.0f);
            path.quadTo(st0 + rsp*6 + rsp/3.0f, st + rsp*2, st0 + rsp*7 - rsp/2.0f, st + rsp);
            path.quadTo(st0 + rsp*6 + rsp/2.0f, st - rsp/3.0f, st0 + rsp*5 + rsp/4.0f, st + rsp/2.0f - rsp/4.0f);
            rx = st0 + rsp*6 - rsp/4.0f;
            path.quadTo(st0 + rsp*5 - rsp/3.0f, st + rsp - rsp/6.0f, rx, ry);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(rx, ry);
            path.quadTo(st0 + rsp*5 + rsp/4.0f, st, st0 + rsp*5 - rsp/2.0f, st + rsp/2.0f);
            path.quadTo(st0 + rsp*4 - rsp/3.0f, st + rsp, st0 + rsp*3, st + rsp/2.0f);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(rx, ry, rsp/6.0f, paint);
            canvas.drawCircle(st0 + rsp*3, st + rsp/2.0f, rsp/6.0f, paint);
            paint.setStyle(Paint.Style.STROKE);

            path.reset();
            path.moveTo(st0 - rsp, st);
            path.lineTo(st0, st + rsp);
            path.lineTo(st0 + rsp, st);
            canvas.drawPath(path, paint);
        }

        if(position == 1){
            paint.setStrokeWidth(1);
            // The first anchor is 193 + 140 = 333. Each shape is built upright above its anchor
            // and rotated 60 degrees about it; save and restore keep that rotation from reaching
            // later drawing.
            st = 193 + defaultMaxLines*10;
            canvas.save();
            canvas.rotate(60, 345, st);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(colors[2]);
            sp = defaultMaxLines;
            path.reset();
            path.moveTo(345, st);
            path.lineTo(345-sp, st);
            path.lineTo(345 - sp + sp/4.0f, st - sp * 6);
            path.quadTo(345 - sp * 3 - sp/2.0f, st - sp * 8 + sp/3.0f, 345 - sp - sp/2.0f, st - sp * 12);
            path.quadTo(345, st - sp * 14 - sp/2.0f, 345 + sp + sp/2.0f, st - sp * 12);
            path.quadTo(345 + sp * 3 + sp/2.0f, st - sp * 8 + sp/3.0f, 345 + sp - sp/4.0f, st - sp * 6);
            path.lineTo(345 + sp, st);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            st = 193 + defaultMaxLines*18;
            canvas.save();
            canvas.rotate(60, 345, st);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(colors[2]);
            // Integer maths gives 14*90/100 = 12, so this shape is drawn slightly smaller than the
            // first.
            sp = defaultMaxLines*90/100;
            path.reset();
            path.moveTo(345, st);
            path.lineTo(345 - sp, st);
            path.lineTo(345 - sp + sp/4.0f, st - sp * 6);
            path.quadTo(345 - sp * 3 + sp/2.0f + sp/4.0f, st - sp * 7 + sp/3.0f, 345 - sp * 3 + sp/2.0f, st - sp * 8);
            path.quadTo(345 - sp * 3, st - sp * 10, 345 - sp * 2, st - sp * 16);
            path.lineTo(345 - sp, st - sp * 16 + sp / 2.0f);
            path.quadTo(345 - sp - sp/3.0f,  st - sp * 14,345 - sp, st - sp * 9);
            path.lineTo(345 - sp + sp/4.0f, st - sp * 9);
            path.lineTo(345 - sp/2.0f, st - sp * 15 - sp/4.0f);
            path.lineTo(345 + sp/2.0f, st - sp * 14 - sp/2.0f);
            path.lineTo(345 + sp/2.0f + sp/4.0f, st - sp * 9);
            path.lineTo(345+sp, st - sp * 9);
            path.lineTo(345+sp + sp/4.0f, st - sp * 14);
            path.quadTo(345 + sp * 2 + sp/3.0f, st - sp * 13 - sp/2.0f - sp/3.0f, 345 + sp * 2 + sp/2.0f, st - sp * 9);
            path.quadTo(345 + sp * 3 - sp/2.0f - sp/4.0f, st - sp * 7 + sp/3.0f, 345 + sp - sp/4.0f, st - sp * 6);
            path.lineTo(345 + sp, st);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            // The third anchor is 557, 112 below the second, just as the second is 112 below the
            // first.
            st = 193 + defaultMaxLines*26;
            canvas.save();
            canvas.rotate(60, 345, st);
            rsp = defaultMaxLines*90/100;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(345, st);
            path.lineTo(345-rsp, st);
            path.lineTo(345 - rsp + rsp/4.0f, st - rsp * 7);
            DrawingHelper.lineToNegatedQuotientY(rsp, 2, st - rsp * 6, path, 345);
            path.lineTo(345 + rsp - rsp/4.0f, st - rsp * 7);
            path.lineTo(345 + rsp, st);
            path.close();
            canvas.drawPath(path, paint);

            // A second closed shape under the same rotation, starting just above the stem's top at
            // 557 - 84 - 3 = 470.
            path.reset();
            path.moveTo(345, st - rsp * 7 - rsp/4.0f);
            path.lineTo(345 - rsp - rsp/3.0f, st - rsp * 8 - rsp/4.0f);
            path.lineTo(345 - rsp, st - rsp * 19);
            path.quadTo(345, st - rsp * 18 - rsp/4.0f, 345 + rsp, st - rsp * 17);
            path.lineTo(345 + rsp + rsp/3.0f, st - rsp * 8 - rsp/4.0f);
            path.close();
            canvas.drawPath(path, paint);
            canvas.restore();

            // These lines run after restore, so the bar is unrotated. It is a background-coloured
            // bar from x 331 to 352 and y 193 to 641 (193 + 14*32), covering whatever parts of the
            // shapes fall inside it.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            st = 193;
            sp = defaultMaxLines;
            canvas.drawRect(345-sp, st, 345 + sp/2.0f, st + sp*32, paint);

            paint.setStrokeWidth(4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[2]);
        }
    }
    public final Bitmap createPoster(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap from initialize is returned at the end. preparePage reads the fields set
        // below, including all three colours, so they must be set before any page is drawn.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        theme = (RenderRequest) request.data;
        defaultMaxLines = 14;
        bottomMargin = 14;
        variant = 0;
        colors = new int[] { Color.parseColor("#fff4e6"), Color.parseColor("#8c5a3c"), Color.parseColor("#c0392b") };
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        accentFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        // The pattern runs along the top edge; the text starts below it.
        columnGap = addText(56, 140, 483, "Dinner Party", colors[2], Paint.Align.CENTER, 64, titleFont, false, 1);
        // An optional line is skipped when it is null or empty, and the next gap is then measured
        // from the last line placed.
        if (theme.name != null && !theme.name.equalsIgnoreCase(""))
            columnGap = addText(56, columnGap + defaultMaxLines, 483, "Hosted by " + theme.name, colors[1], Paint.Align.CENTER, 24, accentFont, false, 2);
        // The three-unit gap leaves 42 above the date line. The column's 483 width with a left
        // edge of 56 ends at 539, leaving equal 56 margins on the 595-wide page.
        columnGap = addText(56, columnGap + 3 * defaultMaxLines, 483, theme.getDayName() + ", " + theme.getDay() + " " + AppUtils.monthName(theme.getMonth()) + " " + theme.getYear(), colors[1], Paint.Align.CENTER, 20, bodyFont, false, 2);
        columnGap = addText(56, columnGap + defaultMaxLines / 2, 483, theme.getTime(), colors[1], Paint.Align.CENTER, 20, bodyFont, false, 1);
        columnGap = addText(56, columnGap + 2 * defaultMaxLines, 483, theme.getVenue(), colors[1], Paint.Align.CENTER, 18, bodyFont, false, 3);
        if (theme.getContactNumber() != null && !theme.getContactNumber().equalsIgnoreCase(""))
            addText(56, columnGap + 2 * defaultMaxLines, 483, "RSVP " + theme.getContactNumber(), colors[2], Paint.Align.CENTER, 16, accentFont, false, 1);
        exportPdf("Dinner Party");
        return bitmap;
    }
}
