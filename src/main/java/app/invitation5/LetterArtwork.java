/*
 * Draws a one-page dinner-party invitation. createPoster loads the request data, two colours, two
 * fonts and a unit size of 14, then lays out a centred text column starting at x 240, feeding each
 * addText result in as the next call's starting y, and finishes with exportPdf. preparePage paints
 * the artwork beneath that text: a background fill, a vertical rule at x 208.25 joined by a curled
 * band from the left, two stacked ornaments with a striped band between them, and a thick ring.
 * Every drawing size scales from defaultMaxLines, so that field and the colours must be set before
 * any page is drawn.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class LetterArtwork extends PdfCardDrawer{
    public RenderRequest theme;
    public int variant;
    /**
     * Index 0 is the background and the colour of every cut-out; index 1 is the ink for lines,
     * shapes and all text.
     */
    public int[] colors;
    public Typeface titleFont;
    public Typeface bodyFont;
    /**
     * Rounds path corners with radius defaultMaxLines; it is applied only to the curled band and
     * the striped band, and each paint.reset() clears it.
     */
    public CornerPathEffect dashEffect;

    @Override
    public final void preparePage(int position) {

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        // Covers the whole 595 by 841 page, so later cut-outs painted in colors[0] blend into the
        // background.
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setColor(colors[1]);
        paint.setStrokeWidth(defaultMaxLines*2);
        canvas.drawLine(208.25f, 0, 208.25f, 841, paint);
        paint.setPathEffect(dashEffect);
        // With defaultMaxLines at 14, st is 99 and sp is 42, so the arc rectangle below spans x 57
        // to 141 and y 126 to 210.
        int st = 71 + defaultMaxLines * 2, sp = defaultMaxLines*3;
        RectF rf = new RectF();
        Path path = new Path();
        InvitationUtils.moveToLinear(defaultMaxLines, 3, 126, path, 71);
        path.lineTo(71 + defaultMaxLines, 126 + defaultMaxLines/6.0f);
        rf.set(st - sp, 126, st + sp, 126 + sp*2);
        // Starting at 270 degrees and sweeping 180 traces the right half of that circle, from
        // (99,126) down to (99,210).
        path.arcTo(rf, 270, 180);
        path.lineTo(71 + defaultMaxLines, 126 + sp*2);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 3, 126 + sp*2, path, 71);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(defaultMaxLines);
        // Joins the band to the vertical rule at the arc's mid-height: from x 148 to 208.25 at y
        // 171.5.
        canvas.drawLine(st + sp + defaultMaxLines/2.0f, 126 + sp + defaultMaxLines/4.0f, 208.25f, 126 + sp + defaultMaxLines/4.0f, paint);

        // The reset drops the corner effect and the stroke width, so the filled inner shape keeps
        // sharp corners.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        path = new Path();
        InvitationUtils.moveToDifference(defaultMaxLines, 4, 126 + sp*2 - defaultMaxLines, path, 71 + defaultMaxLines*2);
        path.lineTo(71+defaultMaxLines*2, 126+defaultMaxLines);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 4, 126+defaultMaxLines, path, 71+defaultMaxLines);
        DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4, 126 + sp*2 - defaultMaxLines, path, 71+defaultMaxLines);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        rf.set(st - defaultMaxLines*2, 126 + defaultMaxLines*2, st + defaultMaxLines*3/2.0f, 126 + sp*2 - defaultMaxLines*3/2.0f);
        // Sweeping -90 from 90 draws the quarter of the oval running from its bottom point to its
        // right point, as a thin rounded highlight.
        canvas.drawArc(rf, 90, -90, false, paint);

        paint.reset();
        paint.setAntiAlias(true);
        //taling
        sp = defaultMaxLines*3;
        // The first ornament sits below the band at 126 + 126 = 252; after this line sp is reused
        // as the 14-unit step.
        st = 126 + sp*3;
        sp = defaultMaxLines;
        // dt is the right anchor x shared by both ornaments, which keeps the two copies aligned.
        int dt = DrawingHelper.subtractProportion(defaultMaxLines, 3, 4, 208);
        Path talingPath = new Path();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[1]);
        talingPath.moveTo(dt, st);
        DrawingHelper.lineToQuotientY(sp, 2, st, talingPath, dt - sp*2);
        DrawingHelper.lineToQuotientY(sp, 2, st, talingPath, dt - sp*4);
        talingPath.lineTo(dt - sp*4, st+sp*2);
        talingPath.lineTo(dt - sp*2, st+sp*2);
        DrawingHelper.lineToQuotientY(sp*5, 2, st, talingPath, dt);
        canvas.drawPath(talingPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(dt - sp*4.5f, st + sp/2.0f, dt - sp*4.5f, st + sp*2, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[1]);
        // The filled band uses rounded corners again, so the effect is set after the reset.
        paint.setPathEffect(dashEffect);
        talingPath.reset();
        talingPath.moveTo(71, st - sp);
        DrawingHelper.lineToNegatedQuotientY(sp, 2, st, talingPath, dt - sp*5);
        talingPath.lineTo(dt - sp*5, st + sp*3);
        DrawingHelper.lineToQuotientY(sp*7, 2, st, talingPath, 71);
        canvas.drawPath(talingPath, paint);
        paint.setColor(colors[0]);
        // cut-out stripes across the filled band
        for(int ns = st - sp/2; ns <= st + sp*7/2.0f; ns += sp/4 + sp){
            talingPath.reset();
            talingPath.moveTo(71, ns);
            DrawingHelper.lineToQuotientY(sp, 2, ns, talingPath, 71 + sp*3);
            talingPath.lineTo(71, ns + sp);
            canvas.drawPath(talingPath, paint);
        }
        // st becomes 378, the ring's centre. A 42-wide stroke on radius 48.65 covers roughly
        // radius 27.65 to 69.65.
        st += defaultMaxLines*9;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines*3);
        paint.setColor(colors[1]);
        canvas.drawCircle(142.8f, st, 41.65f + defaultMaxLines/2.0f, paint);
        // The second ornament sits at 462 and repeats the first ornament's steps with the new st.
        st += defaultMaxLines*6;
        talingPath = new Path();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[1]);
        talingPath.moveTo(dt, st);
        DrawingHelper.lineToQuotientY(sp, 2, st, talingPath, dt - sp*2);
        DrawingHelper.lineToQuotientY(sp, 2, st, talingPath, dt - sp*4);
        talingPath.lineTo(dt - sp*4, st+sp*2);
        talingPath.lineTo(dt - sp*2, st+sp*2);
        DrawingHelper.lineToQuotientY(sp*5, 2, st, talingPath, dt);
        canvas.drawPath(talingPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/2.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(dt - sp*4.5f, st + sp/2.0f, dt - sp*4.5f, st + sp*2, paint);

        paint.setStyle(Paint.Style.FILL);
        rf.set(71, st - sp/4.0f, dt - sp*5, st + sp*3);
        // A 360-degree sweep fills the whole oval under the second ornament.
        canvas.drawArc(rf, 0, 360, false, paint);
        paint.setColor(colors[0]);
        rf.set(71 + sp/2.0f, st - sp/4.0f + sp/2.0f, dt - sp*5.5f, st + sp*5/2.0f);
        // With FILL and no centre, the 30-to-150-degree arc fills the segment cut off by its
        // chord, in the background colour, inside a slightly inset oval.
        canvas.drawArc(rf, 30, 120, false, paint);
    }

    public final Bitmap createPoster(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap from initialize is what the method returns once the page has been exported.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        theme = (RenderRequest) request.data;
        // This is the unit for every measurement in preparePage and for the text gaps, so changing
        // it rescales all of the art.
        defaultMaxLines = 14;
        bottomMargin = 14;
        variant = 0;
        colors = new int[] { Color.parseColor("#f7f1e3"), Color.parseColor("#2c3e50") };
        dashEffect = new CornerPathEffect(defaultMaxLines);
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/PrincessSofia-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Aller_Rg.ttf");
        // The band and the letter ornaments fill the left third; the text stands right of the band.
        columnGap = addText(240, 160, 320, "Dinner", colors[1], Paint.Align.CENTER, 60, titleFont, false, 1);
        // Each addText result becomes the next call's starting y, so the lines stack down the
        // column.
        columnGap = addText(240, columnGap, 320, "Party", colors[1], Paint.Align.CENTER, 60, titleFont, false, 1);
        // An optional line is skipped when it is null or empty, and the next gap is then measured
        // from the last line actually placed.
        if (theme.name != null && !theme.name.equalsIgnoreCase(""))
            columnGap = addText(240, columnGap + defaultMaxLines, 320, "Hosted by " + theme.name, colors[1], Paint.Align.CENTER, 20, bodyFont, false, 2);
        columnGap = addText(240, columnGap + 2 * defaultMaxLines, 320, theme.getDayName() + ", " + theme.getDay() + " " + AppUtils.monthName(theme.getMonth()) + " " + theme.getYear(), colors[1], Paint.Align.CENTER, 18, bodyFont, false, 2);
        columnGap = addText(240, columnGap + defaultMaxLines / 2, 320, theme.getTime(), colors[1], Paint.Align.CENTER, 18, bodyFont, false, 1);
        columnGap = addText(240, columnGap + 2 * defaultMaxLines, 320, theme.getVenue(), colors[1], Paint.Align.CENTER, 16, bodyFont, false, 4);
        if (theme.getContactNumber() != null && !theme.getContactNumber().equalsIgnoreCase(""))
            addText(240, columnGap + 2 * defaultMaxLines, 320, InvitationUtils.appendFirstLine(theme, new StringBuilder("RSVP ")), colors[1], Paint.Align.CENTER, 15, bodyFont, false, 1);
        exportPdf("Dinner Party");
        return bitmap;
    }
}
