/*
 * Draws a farewell-party card as a PDF. preparePage fills the page with cream, crosses it with
 * blue and coral diagonal stripes, and covers the middle with a cream panel, leaving a striped
 * border. createCard sets the margins and fonts and stacks the text lines down the page. Each
 * addText result, kept in columnGap, becomes the next line's starting position before the page is
 * exported.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class StripedFrame extends PdfCardDrawer {
    public Typeface titleFont;
    public Typeface bodyFont;
    public int baseline;
    public RenderRequest party;

    @Override
    public void preparePage(final int pageNumber) {
        // With defaultMaxLines at 14, the stripes are 28 units wide and this same value lifts each
        // line's end above the top edge.
        final int nudge = defaultMaxLines * 2;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFBEF"));
        canvas.drawRect(0, 0, 595F, 841F, paint);

        // Diagonal stripes over the whole page; the inner panel drawn last covers their middle part
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(nudge);
        paint.setColor(Color.parseColor("#53A9CC"));
        final int mx = defaultMaxLines * 4;
        final int lo = defaultMaxLines * 6;
        // Twice the 841-unit page height, so the last stripes still cross the bottom-right corner.
        final int hi = 1682;
        final int step = defaultMaxLines * 10;
        for (int y = lo; y <= hi; y += step) {
            // Each line runs from (-mx, y) to (y - nudge, -nudge), a 45-degree slope. For y = 84
            // it runs from (-56, 84) to (56, -28). Blue takes y = 84, 224, … 1624, which is 12
            // lines.
            canvas.drawLine(-mx, y, y - nudge, -nudge, paint);
        }

        paint.setColor(Color.parseColor("#ff7669"));
        final int step2 = defaultMaxLines * 10;
        // Coral starts at 154, halfway between two blue stripes, and runs to 1554 (11 lines).
        for (int y = defaultMaxLines * 11; y <= hi; y += step2) {
            canvas.drawLine(-mx, y, y - nudge, -nudge, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFBEF"));
        // The panel is inset by topMargin/2 on the left and right and by bottomMargin/2 on the top
        // and bottom. This is 28 on each side when both margins are 56.
        canvas.drawRect((float) topMargin / 2, (float) bottomMargin / 2, 595F - (float) topMargin / 2, 841F - (float) bottomMargin / 2, paint);
    }

    public final Bitmap createCard(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        party = (RenderRequest) request.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        baseline = 12;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Playball-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        int ink = Color.parseColor("#1d3557");
        // The text stays inside the panel that preparePage draws over the stripes.
        columnGap = addText(56, 120, 483, "Farewell Party", ink, Paint.Align.CENTER, baseline + 50, titleFont, false, 1);
        if (party.name != null && !party.name.equalsIgnoreCase(""))
            columnGap = addText(56, columnGap + defaultMaxLines, 483, "for " + party.name, Color.parseColor("#c0392b"), Paint.Align.CENTER, baseline + 24, bodyFont, false, 2);
        // The date line is assembled as day name, day, month name and year, with no empty-value
        // checks, unlike the name and RSVP lines.
        columnGap = addText(56, columnGap + 2 * defaultMaxLines, 483, party.getDayName() + ", " + party.getDay() + " " + AppUtils.monthName(party.getMonth()) + " " + party.getYear(), ink, Paint.Align.CENTER, baseline + 12, bodyFont, false, 1);
        columnGap = addText(56, columnGap + defaultMaxLines / 2, 483, party.getTime(), ink, Paint.Align.CENTER, baseline + 12, bodyFont, false, 1);
        columnGap = addText(56, columnGap + defaultMaxLines, 483, party.getVenue(), ink, Paint.Align.CENTER, baseline + 10, bodyFont, false, 3);
        if (party.getContactNumber() != null && !party.getContactNumber().equalsIgnoreCase(""))
            addText(56, columnGap + 2 * defaultMaxLines, 483, "RSVP " + party.getContactNumber(), ink, Paint.Align.CENTER, baseline + 8, bodyFont, false, 1);
        exportPdf("Farewell Party");
        return bitmap;
    }
}
