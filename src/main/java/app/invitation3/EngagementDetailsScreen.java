/*
 * Draws a second baby-shower card. preparePage fills the page with palette[0], then paints one
 * large palette[3] panel and three palette[1] leaf shapes with palette[3] veins. createInvitation
 * sets the palette, unit and fonts, then stacks the title, optional honoree, date, time, venue and
 * optional RSVP lines through addText before calling exportPdf. Each addText result, plus a gap,
 * becomes the next call's second argument. preparePage reads palette, so palette must be set
 * before the page is drawn.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;


public final class EngagementDetailsScreen extends PdfCardDrawer {
    public RenderRequest details;
    public int textOffset;
    public int[] palette;
    public Typeface monoFont;
    public Typeface titleFont;
    public Typeface scriptFont;

    @Override
    public final void preparePage(int pageNumber) {
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // Covers the whole 595 by 841 page, so it is the background for everything after.
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3.75f);
        path.reset();
        // The top edge is an arc over a 150 by 135 oval centred on x = 297.5, swept clockwise from
        // its right point through its bottom to its left point. The curves then run down the left
        // side, across the bottom near y = 789 and up the right side. The last quad ends at
        // (372.5, 76.6), the arc's start.
        path.arcTo(222.5f, 9.099998f, 372.5f, 144.1f, 0f, 180f, false);
        path.quadTo(207.5f, 69.1f, 27.5f, 174.1f);
        path.lineTo(72.5f, 294.1f);
        path.quadTo(87.5f, 286.6f, 102.5f, 264.1f);
        path.quadTo(117.5f, 249.1f, 117.5f, 294.1f);
        path.quadTo(87.5f, 414.1f, 72.5f, 609.1f);
        path.quadTo(207.5f, 639.1f, 207.5f, 759.1f);
        path.quadTo(297.5f, 789.1f, 387.5f, 759.1f);
        path.quadTo(387.5f, 639.1f, 522.5f, 609.1f);
        path.quadTo(477.5f, 414.1f, 477.5f, 294.1f);
        path.quadTo(462.5f, 226.6f, 500f, 264.1f);
        path.quadTo(522.5f, 294.1f, 530f, 294.1f);
        path.lineTo(567.5f, 174.1f);
        path.quadTo(402.5f, 69.1f, 372.5f, 76.6f);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        path.reset();
        // First leaf, with its stem at (147.5, 204.1). The two strokes after it are its veins, at
        // the 2-point width set here.
        path.moveTo(147.5f, 204.1f);
        path.lineTo(135.5f, 180.1f);
        path.quadTo(117.5f, 168.1f, 87.5f, 192.1f);
        path.quadTo(81.5f, 210.1f, 99.5f, 228.1f);
        path.quadTo(111.5f, 246.1f, 147.5f, 204.1f);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(137.9f, 186.1f);
        path.quadTo(123.5f, 186.1f, 111.5f, 198.1f);

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(142.7f, 194.5f);
        path.quadTo(135.5f, 198.1f, 129.5f, 204.1f);

        canvas.drawPath(path, paint);

        // second leaf, turned around its stem point
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // The shape is written unrotated around (171.5, 192.1), and the canvas turns 300 degrees
        // clockwise (60 counter-clockwise) about that point.
        canvas.rotate(300f, 171.5f, 192.1f);

        path.reset();
        path.moveTo(171.5f, 192.1f);
        path.lineTo(183.5f, 168.1f);
        path.quadTo(201.5f, 156.1f, 231.5f, 180.1f);
        path.quadTo(237.5f, 198.1f, 219.5f, 216.1f);
        path.quadTo(207.5f, 234.1f, 171.5f, 192.1f);
        canvas.drawPath(path, paint);
        path.close();

        canvas.restore();

        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.save();

        // Each vein repeats the same rotation inside its own save/restore pair, so it lines up
        // with the rotated leaf.
        canvas.rotate(300f, 171.5f, 192.1f);

        path.reset();
        path.moveTo(181.1f, 174.1f);
        path.quadTo(195.5f, 174.1f, 207.5f, 186.1f);

        canvas.drawPath(path, paint);

        canvas.restore();

        canvas.save();

        canvas.rotate(300f, 171.5f, 192.1f);

        path.reset();
        path.moveTo(176.3f, 182.5f);
        path.quadTo(183.5f, 186.1f, 189.5f, 192.1f);

        canvas.drawPath(path, paint);

        canvas.restore();

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Third shape, unrotated, between the first two.
        path.moveTo(153.5f, 204.1f);
        path.lineTo(141.5f, 180.1f);
        path.quadTo(135.5f, 165.70001f, 148.5f, 168.1f);
        path.lineTo(165.5f, 198.1f);
        path.quadTo(165.5f, 210.1f, 153.5f, 204.1f);
        path.close();

        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
    }
    /**
     * context goes to initialize and the asset loads, and activity is not read. request.data must
     * hold a RenderRequest, because its fields are read directly.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        details = (RenderRequest) request.data;
        defaultMaxLines = 14;
        bottomMargin = 14;
        textOffset = 10;
        // preparePage uses indices 0, 1 and 3.
        palette = new int[] { Color.parseColor("#fdf6e3"), Color.parseColor("#84a98c"), Color.parseColor("#52796f"), Color.parseColor("#d17a22") };
        monoFont = Typeface.createFromAsset(context.getAssets(), "Fonts/WireTypeMonoSC-Bold.ttf");
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        scriptFont = titleFont;
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Aller_Rg.ttf");
        int ink = Color.parseColor("#2f3e46");
        // Every block uses 70 and 455 as its first and third arguments (70 + 455 + 70 = 595). The
        // title starts at 150, and later blocks start one unit, two units or half a unit below the
        // previous result.
        columnGap = addText(70, 150, 455, "Baby Shower", Color.parseColor("#d17a22"), Paint.Align.CENTER, 48, title, false, 2);
        if (details.name != null && !details.name.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "honoring " + details.name, ink, Paint.Align.CENTER, 26, title, false, 2);
        // Day name, comma, day, month name from AppUtils.monthName, then year, with no suffix on
        // the day.
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, details.getDayName() + ", " + details.getDay() + " " + AppUtils.monthName(details.getMonth()) + " " + details.getYear(), ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, details.getTime(), ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(70, columnGap + defaultMaxLines, 455, details.getVenue(), ink, Paint.Align.CENTER, 16, body, false, 3);
        // Being the last block, its result is not stored.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, InvitationUtils.appendFirstLine(details, new StringBuilder("RSVP ")), ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("Baby Shower");
        return bitmap;
    }
}
