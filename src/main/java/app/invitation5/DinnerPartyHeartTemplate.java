/*
 * Builds a one-page dinner party invitation. buildPartyInvite loads the typefaces and a six-color
 * palette, sets the layout fields inherited from PdfCardDrawer, writes the text blocks from the
 * top down and calls exportPdf. preparePage paints the decoration: a full-page fill, two passes of
 * scattered rotated petal shapes, a square with a circle and a line above it, and a large ringed
 * disc. It then logs how long that took. preparePage reads palette and defaultMaxLines as
 * buildPartyInvite leaves them, and the running vertical text position is carried in columnGap,
 * taken from each addText return.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import java.util.Locale;
import java.util.Random;

import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class DinnerPartyHeartTemplate extends PdfCardDrawer {

    /**
     * The request's data payload, cast back to RenderRequest; every optional field the text reads
     * comes from here.
     */
    public RenderRequest details;
    /**
     * Roles by index: 0 body text, 1 title words, 2 page fill, 3 square and ring outlines, 4 disc
     * fill, 5 petals.
     */
    public int[] palette;
    public int margin;
    /**
     * startTime and elapsedTime time one preparePage run in milliseconds for the debug log.
     */
    public long elapsedTime;
    public long startTime;
    public android.graphics.Typeface scriptFont;
    public android.graphics.Typeface accentFont;

    @Override
    public final void preparePage(int pageNumber) {
        startTime = System.currentTimeMillis();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(palette[2]);
        canvas.drawRect(0, 0, 595, 841, paint);
        // reset clears color, style and antialiasing, so each is set again before the petals.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[5]);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        // Each loop runs 85 times (value 4, 11, ..., 592), and value only counts. x falls in
        // 0..594 and y in 84..587, because nextInt(504) + 84. With defaultMaxLines 14 the size is
        // 14 * 3 / 4 = 10 by integer division, and 7 in the second loop.
        for (int value = 4; value <= 595; value += 7) {
            Random rnd = new Random();
            drawPetal(rnd.nextInt(595), rnd.nextInt(588 - 84) + 84, defaultMaxLines * 3 / 4, 30);
        }
        for (int value = 4; value <= 595; value += 7) {
            Random rnd = new Random();
            drawPetal(rnd.nextInt(595), rnd.nextInt(588 - 84) + 84, defaultMaxLines / 2, 30);
        }
        paint.setColor(palette[3]);
        // With defaultMaxLines 14 the center y is 168 and the half-size is 28, so the square spans
        // x 269.5..325.5 and y 140..196.
        float centerHeartY = 12f * defaultMaxLines;
        float heartRadius = 2f * defaultMaxLines;
        path.reset();
        path.addRect(595f / 2f - heartRadius, centerHeartY - heartRadius, 595f / 2f + heartRadius, centerHeartY + heartRadius, android.graphics.Path.Direction.CCW);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        // The path is not reset, so the next drawPath strokes the square's outline together with
        // this radius-21 circle centered on the square's top edge.
        path.addCircle(595f / 2f, centerHeartY - heartRadius, heartRadius * 3f / 4f, android.graphics.Path.Direction.CCW);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(defaultMaxLines / 3f);
        // Runs from the circle's top, 140 - 21 = 119, straight up to the page edge at y 0.
        canvas.drawLine(595f / 2f, centerHeartY - heartRadius - heartRadius * 3f / 4f, 595f / 2f, 0, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(palette[4]);
        // Disc centered at y 56 + 280.33334 ≈ 336.3 with radius 168. It is then outlined twice:
        // stroke 7 at radius 168 and stroke 10.5 at radius 154.
        canvas.drawCircle(595f / 2f, defaultMaxLines * 4 + 280.33334f, 12f * defaultMaxLines, paint);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        paint.setColor(palette[3]);
        canvas.drawCircle(595f / 2f, defaultMaxLines * 4 + 280.33334f, 12f * defaultMaxLines, paint);
        paint.setStrokeWidth(defaultMaxLines * 3 / 4f);
        canvas.drawCircle(595f / 2f, defaultMaxLines * 4 + 280.33334f, 11f * defaultMaxLines, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6f);
        elapsedTime = System.currentTimeMillis() - startTime;
        Log.d("Template________Background", elapsedTime + "");
    }

    /**
     * Builds a closed shape from four quadratic curves, all with control point (x, y + radius/2),
     * through the top (x, y), right (x + r/2, y + r/2), bottom (x, y + r) and left points. The
     * shape is rotated 30 degrees about (x, y), and save/restore keeps that rotation from reaching
     * later drawing.
     */
    public final void drawPetal(int x, int y, int radius, int yShift) {
        canvas.save();
        canvas.rotate(30, x, y);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x, y + radius / 2f, x + radius / 2f, y + radius / 2f);
        path.quadTo(x, y + radius / 2f, x, y + radius);
        path.quadTo(x, y + radius / 2f, x - radius / 2f, y + radius / 2f);
        path.quadTo(x, y + radius / 2f, x, y);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public final Bitmap buildPartyInvite(Context context, Activity captureRoot, boolean exportImage, boolean exportFile, RenderRequest renderRequest) {
        Bitmap overlayBitmap = initialize(context, exportImage, exportFile);
        details = (RenderRequest) renderRequest.data;

        android.graphics.Typeface.createFromAsset(context.getAssets(), "Fonts/Aller_Rg.ttf");
        scriptFont = android.graphics.Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        accentFont = android.graphics.Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        palette = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#e6be5c"), Color.parseColor("#900a01"), Color.parseColor("#eac951"), Color.parseColor("#002538"), Color.YELLOW};

        // 14 is the unit that almost every offset here and in preparePage multiplies.
        defaultMaxLines = 14;
        bottomMargin = 14;
        leftMargin = 595 - topMargin * 2;
        margin = 10;
        pageNumber = 1;
        rowGap = 119;
        contentWidth = 357;
        columnGap = 210;
        // addText's return becomes the next columnGap. The second title word is placed 42 + 4 = 46
        // above that value, so it sits back up against the first.
        columnGap = addText(rowGap, columnGap, contentWidth, "Dinner", palette[1], Paint.Align.CENTER, margin + (100), scriptFont, false, 1);
        addText(rowGap, columnGap - defaultMaxLines * 3 - (defaultMaxLines / 3), contentWidth, "Party".toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, margin + (110), accentFont, false, 1);
        // Restarts the flow at a fixed 336 + 56 + 7 = 399 rather than following the titles.
        columnGap = 336 + defaultMaxLines * 4 + defaultMaxLines / 2;

        String text = "";
        // text is empty here, so it becomes just the helper's result. Without a month the date
        // line starts from the day alone, e.g. " 12th".
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            text = text + InvitationUtils.appendSanitizedName(details, new StringBuilder(text));
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            // parseInt throws NumberFormatException when the day is not a plain integer.
            int dayNumber = Integer.parseInt(details.getDay());
            // 11th to 13th take "th"; otherwise the suffix follows the last digit
            int lastDigit = dayNumber % 100 / 10 == 1 ? 0 : dayNumber % 10;
            // For example, 12 gives 12 % 100 / 10 = 1, so "th"; 22 gives lastDigit 2, so "nd"; 101
            // gives 1, so "st".
            text = text + " " + details.getDay() + (lastDigit == 1 ? "st" : lastDigit == 2 ? "nd" : lastDigit == 3 ? "rd" : "th");
        }
        // Each block adds its own gap to the returned position: 98 after the date and 28 after the
        // greeting.
        columnGap = addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#f8ed96"), Paint.Align.CENTER, margin + 22, accentFont, false, 1) + defaultMaxLines * 7;
        columnGap = addText(rowGap, columnGap, contentWidth, "We request the honor of your presence…".toUpperCase(Locale.ROOT), palette[0], Paint.Align.CENTER, margin + (20), accentFont, false, 2) + defaultMaxLines * 2;
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, details.getTime(), palette[0], Paint.Align.CENTER, margin + (20), accentFont, false, 1);
        }
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), palette[0], Paint.Align.CENTER, margin + (20), accentFont, false, 3);
        }
        // A 7-unit gap sits on each side of a horizontal rule from x 157 to 437 (297 ± 140). The
        // rule's return value also updates columnGap.
        columnGap += defaultMaxLines / 2;
        columnGap = addLine(297 - defaultMaxLines * 10, 297 + defaultMaxLines * 10, columnGap, columnGap, palette[0], android.graphics.Paint.Style.STROKE, 3);
        columnGap += defaultMaxLines / 2;
        // The RSVP line appears only when a contact number exists, and the host name is included
        // when present.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            text = "";
            String hostName = (String) details.name;
            if (hostName != null && !hostName.equalsIgnoreCase("")) {
                text = text + hostName;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, "RSVP TO " + text.toUpperCase(Locale.ROOT) + " " + details.getContactNumber().toUpperCase(Locale.ROOT), palette[0], Paint.Align.CENTER, margin + (20), accentFont, false, 100);
        }
        // The PDF is written before returning the bitmap obtained from initialize.
        exportPdf("Dinner Party");
        return overlayBitmap;
    }

}
