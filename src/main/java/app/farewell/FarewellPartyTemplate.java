/*
 * Renders a farewell-party card. render sets the inherited layout fields, loads two typefaces and
 * a three-colour palette, and places text blocks with addText, storing each returned value in
 * columnGap so the next block continues from where the last one ended. It then calls exportPdf.
 * preparePage paints the background from the same palette through the shared paint, path and
 * canvas fields, so render must assign palette before that method runs, or palette[0] throws a
 * NullPointerException. drawWave is a helper for preparePage that fills one closed outline per
 * call.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class FarewellPartyTemplate extends PdfCardDrawer {
    /**
     * Holds the nested data object taken from the request passed to render, not the request
     * itself; when it is null, render draws no text.
     */
    public RenderRequest invitation;
    /**
     * Index 0 fills the background, 1 colours the large titles and the dots, and 2 colours the
     * body text, the waves and the filled shapes.
     */
    public int[] palette;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    /**
     * Every text size is an offset added to this value; with 12, the Goodbye title runs at 92 and
     * the detail lines at 16.
     */
    public int baseTextSize;

    public final Bitmap render(Context context, Activity activity, boolean forExport, boolean hasWatermark, RenderRequest invitation) {
        Bitmap bitmap = initialize(context, forExport, hasWatermark);

        // The request's data field is cast to RenderRequest and stored, so every later getter
        // reads that inner object, not the parameter.
        this.invitation = (RenderRequest) invitation.data;

        // With defaultMaxLines at 14, the defaults below come to topMargin 56, bottomMargin 14,
        // rowGap 56 and columnGap 14. The same 14 is the spacing unit in render and preparePage,
        // so changing it moves gaps, dots and shapes together.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = defaultMaxLines;
        leftMargin = 483;
        rowGap = 4 * defaultMaxLines;
        columnGap = defaultMaxLines;
        contentWidth= 0;
        baseTextSize = 12;

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dinokids dafont.ttf");
        titleTypeface = Typeface.create(typeface, Typeface.ITALIC);
        titleTypeface = Typeface.create(titleTypeface, Typeface.BOLD);
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");

        palette = new int[]{
                Color.parseColor("#f9f0df"),
                Color.parseColor("#cd675a"),
                Color.parseColor("#3d5479")
        };


        // Without data, all text is skipped, but exportPdf below still runs.
        if (this.invitation !=null) {
            columnGap = 84;
            rowGap = 178;
            contentWidth = 386;
            // The returned position is stored in columnGap, and one unit of 14 is then added as
            // spacing before the next line.
            columnGap = addText(rowGap, columnGap, contentWidth, "Goodbye!".toUpperCase(), palette[1], Paint.Align.RIGHT, baseTextSize + 80, titleTypeface, true, 100);
            columnGap += defaultMaxLines;
            // The return value is dropped, so the fixed 445 on the next line decides where the
            // name block starts, however much space this line took.
            addText(rowGap, columnGap, contentWidth, "so long!".toUpperCase(), palette[2], Paint.Align.RIGHT, baseTextSize + 35, titleTypeface, true, 100);
            columnGap = 445;
            // The invitation line is only drawn for a non-empty name; otherwise farewell party
            // starts at 445 plus 7.
            if (this.invitation.name != null && !((String) this.invitation.name).equalsIgnoreCase("")) {
                rowGap = 178;
                contentWidth = 386;
                columnGap = addText(178, columnGap, 386, "you are invited to the ".toUpperCase() + ((String) this.invitation.name).toUpperCase() + "'S", palette[2], Paint.Align.RIGHT, 10 + baseTextSize, bodyTypeface, false, 2);
            }
            // Integer division, so 14 / 2 gives 7.
            columnGap += defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "farewell party".toUpperCase(), palette[1], Paint.Align.RIGHT, 50 + baseTextSize, titleTypeface, false, 2);
            columnGap += defaultMaxLines;
            // From here on, the details, venue and RSVP blocks use rowGap 297 and contentWidth
            // 269, which is 297 minus 28.
            rowGap = 297;
            contentWidth = 297 - defaultMaxLines * 2;


            // Each part adds its own leading separator: a space before day and year, and " | "
            // before time and weekday. When an earlier part is empty, the next separator starts the
            // string. Each append runs only when the getter it is guarded by is non-empty.
            String details = new String("");
            // The month contributes the first three characters of monthName's result; substring(0,
            // 3) throws StringIndexOutOfBoundsException if that result is shorter than three
            // characters.
            if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase(""))
                details += AppUtils.monthName(this.invitation.getMonth()).substring(0, 3);
            if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {
                details += " ";
                // Each helper gets a new StringBuilder holding the text so far, and its result
                // replaces details, so whatever it appends follows the separator added just above.
                details = InvitationUtils.appendSecondLine(this.invitation, new StringBuilder(details));
            }
            if (this.invitation.getYear() != null && !this.invitation.getYear().equalsIgnoreCase("")) {
                details += " ";
                details = InvitationUtils.appendYear(this.invitation, new StringBuilder(details));
            }
            if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
                details += " | ";
                details = InvitationUtils.appendTime(this.invitation, new StringBuilder(details));
            }
            if (this.invitation.getDayName() != null && !this.invitation.getDayName().equalsIgnoreCase("")) {
                details += " | ";
                details = InvitationUtils.appendThirdLine(this.invitation, new StringBuilder(details));
            }
            // This line is drawn even when every date field is empty, in which case an empty
            // string is passed.
            columnGap = addText(rowGap, columnGap, contentWidth, details.toUpperCase(), palette[2], Paint.Align.RIGHT, 4 + baseTextSize, bodyTypeface, false, 2);
            if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
                // These assignments repeat the values already set before the details block.
                rowGap = 297;
                contentWidth = 297 - defaultMaxLines * 2;
                columnGap += defaultMaxLines;
                columnGap = addText(297, columnGap, contentWidth, this.invitation.getVenue(), palette[2], Paint.Align.RIGHT, 4 + baseTextSize, bodyTypeface, false, 3);
            }
            if (this.invitation.getContactNumber() != null && !this.invitation.getContactNumber().equalsIgnoreCase("")) {
                rowGap = 297;
                contentWidth = 297 - defaultMaxLines * 2;
                columnGap += defaultMaxLines;
                String rsvpString = "RSVP ";
                // The builder starts with RSVP and a trailing space, so appendFirstLine's text
                // follows that prefix; this is the only line set in a bold version of
                // bodyTypeface.
                columnGap = addText(297, columnGap, contentWidth, InvitationUtils.appendFirstLine(this.invitation, new StringBuilder(rsvpString)), palette[2], Paint.Align.RIGHT, 4 + baseTextSize, Typeface.create(bodyTypeface, Typeface.BOLD), false, 1);
            }
        }

        // Runs whether or not any text was drawn above, with the label Farewell Party.
        exportPdf("Farewell Party");
        return bitmap;
    }

    @Override
    public final void preparePage(int page) {
        // Fills the 595 by 841 area from the origin with palette[0] first, so every later shape
        // sits on this colour.
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        //Background Design
        drawWave(89.25f, 210.25f, defaultMaxLines * 1.5f, palette[2]);
        drawWave(29.75f, 336.4f, defaultMaxLines * 1.5f, palette[2]);
        drawWave(148.75f, 42.05f, defaultMaxLines * 1.5f, palette[2]);
        drawWave(148.75f, 420.5f, defaultMaxLines * 1.5f, palette[2]);

        // The int counter is compared with a float limit, so the last dot sits at the largest
        // multiple of 14 that does not exceed it. Here i runs from 0 to 294: 22 dots from y 84.1
        // to 378.1, each with radius 14 / 6.0, about 2.33.
        for (int i = 0; i < 294.35f; i += defaultMaxLines) {
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(148.75f, i + 84.1f, defaultMaxLines / 6.0f, paint);
        }

        // i runs from 0 to 126: ten dots from y 462.55 to 588.55.
        for (int i = 0; i < 126.15f; i += defaultMaxLines) {
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(148.75f, i + 462.55f, defaultMaxLines / 6.0f, paint);
        }

        // 13 dots from y 0 to 168 on the x 89.25 column.
        for (int i = 0; i < 168.2f; i += defaultMaxLines) {
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(89.25f, i + 0.0f, defaultMaxLines / 6.0f, paint);
        }

        // 19 dots from y 252.3 to 504.3.
        for (int i = 0; i < 252.3f; i += defaultMaxLines) {
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(89.25f, i + 252.3f, defaultMaxLines / 6.0f, paint);
        }

        // 269.12 is not a multiple of 14, so i stops at 266: 20 dots from y 16.82 to 282.82.
        for (int i = 0; i < 269.12f; i += defaultMaxLines) {
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(29.75f, i + 16.82f, defaultMaxLines / 6.0f, paint);
        }

        // 19 dots from y 378.45 to 630.45.
        for (int i = 0; i < 252.3f; i += defaultMaxLines) {
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(29.75f, i + 378.45f, defaultMaxLines / 6.0f, paint);
        }

        int radius = defaultMaxLines;

        int color1 = palette[2];
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        paint.setStrokeWidth(2);
        // path is a shared field and is reset before each shape; without that, the previous
        // outline would be drawn again together with the next one.
        path.reset();
        // The outline starts on the bottom edge at y 841. With radius 14 it reaches x -8.4 at 47.6
        // - 4r, its rounded top curves toward y 603 between x 103.6 and 145.6, and its far arm
        // reaches x 257.6.
        path.moveTo(47.6f, 841.0f);
        // lineToComputedY is given path and returns a y value, which is kept so the later lineTo
        // at x 11r + 47.6 comes back to that same height.
        float lowerY = DrawingHelper.lineToComputedY(1.5f, radius, 841.0f, path, 47.6f);
        path.lineTo(4 * radius + 47.6f, 841.0f - (radius * 2));
        path.lineTo(4 * radius + 47.6f, 841.0f - (8 * radius));
        path.lineTo(47.6f - 4 * radius, 841.0f - (7 * radius));
        path.lineTo(47.6f - 4 * radius, 841.0f - (9 * radius));

        path.lineTo(4 * radius + 47.6f, 841.0f - (11 * radius));
        path.lineTo(4 * radius + 47.6f, 841.0f - (15 * radius));
        path.quadTo(5.5f * radius + 47.6f, 841.0f - (17 * radius), 7 * radius + 47.6f, 841.0f - (15 * radius));
        path.lineTo(7 * radius + 47.6f, 841.0f - (11 * radius));
        path.lineTo(15 * radius + 47.6f, 841.0f - (9 * radius));
        path.lineTo(15 * radius + 47.6f, 841.0f - (7 * radius));
        path.lineTo(7 * radius + 47.6f, 841.0f - (8 * radius));
        path.lineTo(7 * radius + 47.6f, 841.0f - (2 * radius));
        path.lineTo(11 * radius + 47.6f, lowerY);
        path.lineTo(11 * radius + 47.6f, 841.0f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        paint.setStrokeWidth(2);
        path.reset();
        // First small shape, with r = 14: it spans x 33.6 to 61.6, its sides run from y 715 up to
        // 687, and its top and bottom curves are pulled toward y 673 and 729.
        path.moveTo(47.6f - radius, 841.0f - (9 * radius));
        path.lineTo(47.6f - radius, 841.0f - (9 * radius) - (2 * radius));
        path.quadTo(47.6f - radius + radius, 841.0f - (9 * radius) - (3 * radius), 47.6f - radius + (2 * radius), 841.0f - (9 * radius) - (2 * radius));
        path.lineTo(47.6f - radius + (2 * radius), 841.0f - (9 * radius));
        path.quadTo(47.6f - radius + radius, 841.0f - (9 * radius) + (radius), 47.6f - radius, 841.0f - (9 * radius));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // The same shape shifted right by 10r, spanning x 187.6 to 215.6.
        path.moveTo(10 * radius + 47.6f, 841.0f - (9 * radius));
        path.lineTo(10 * radius + 47.6f, 841.0f - (9 * radius) - (2 * radius));
        path.quadTo(10 * radius + 47.6f + radius, 841.0f - (9 * radius) - (3 * radius), 10 * radius + 47.6f + (2 * radius), 841.0f - (9 * radius) - (2 * radius));
        path.lineTo(10 * radius + 47.6f + (2 * radius), 841.0f - (9 * radius));
        path.quadTo(10 * radius + 47.6f + radius, 841.0f - (9 * radius) + (radius), 10 * radius + 47.6f, 841.0f - (9 * radius));
        path.close();
        canvas.drawPath(path, paint);
    }

    // Closed outline whose points alternate between the full and the half length
    public final void drawWave(float xOffset, float yOffset, float length, int color1) {
        // Style and colour are set on the shared paint and stay in effect for whatever preparePage
        // draws next, until it sets them again.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        paint.setStrokeWidth(2);
        path.reset();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        float amplitude=length/2;
        // The first DrawingHelper argument steps by 36, from -17 to 307, giving ten points. They
        // alternate between length and amplitude, which are 21 and 10.5 for the waves preparePage
        // draws.
        path.moveTo((float) DrawingHelper.scaledCos(-17, length, xOffset), (float) DrawingHelper.scaledSin(-17, length, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(19, amplitude, xOffset), (float) DrawingHelper.scaledSin(19, amplitude, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(55, length, xOffset), (float) DrawingHelper.scaledSin(55, length, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(91, amplitude, xOffset), (float) DrawingHelper.scaledSin(91, amplitude, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(127, length, xOffset), (float) DrawingHelper.scaledSin(127, length, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(163, amplitude, xOffset), (float) DrawingHelper.scaledSin(163, amplitude, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(199, length, xOffset), (float) DrawingHelper.scaledSin(199, length, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(235, amplitude, xOffset), (float) DrawingHelper.scaledSin(235, amplitude, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(271, length, xOffset), (float) DrawingHelper.scaledSin(271, length, yOffset));
        path.lineTo((float) DrawingHelper.scaledCos(307, amplitude, xOffset), (float) DrawingHelper.scaledSin(307, amplitude, yOffset));
        path.close();
        canvas.drawPath(path, paint);
    }
}
