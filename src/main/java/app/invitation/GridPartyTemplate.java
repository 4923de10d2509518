/*
 * Builds a party invitation on a 595 by 841 area: two offset grids of DrawingHelper motifs behind
 * a filled panel and an outlined inner frame, with the invitation text written on the panel.
 * renderCard takes its bitmap from initialize and assigns the layout fields, fonts and a
 * three-colour palette. It then lays out centred lines through addText, feeding each returned
 * value back into columnGap as the next line's top. preparePage indexes palette, which only
 * renderCard assigns. The span passed to addText switches between a narrower box and a wider one
 * used for the title and date.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

public final class GridPartyTemplate extends PdfCardDrawer {
    public PartyDetails partyDetails;
    public int[] palette;
    public int baseFontSize;
    public Typeface bodyFont, accentFont;

    @Override
    public final void preparePage(int pageNo) {

        // unit holds defaultMaxLines as a float for the DrawingHelper calls.
        float unit = defaultMaxLines;

        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        // The step (int)(66.5 + i) truncates to i + 66. Rows therefore fall at 0, 66, ..., 792 (13
        // rows) and columns at 0, 66, ..., 594 (10 columns). Each motif starts at (j, i + 42.05)
        // and is extended by the two DrawingHelper calls before being stroked 7 wide.
        for (int i = 0; i < 841; i = (int) (defaultMaxLines * 4.75F + i)) {
            for (int j = 0; j < 595; j = (int) (defaultMaxLines * 4.75F + j)) {
                path.reset();
                float x = j;
                float y = i + 42.05F;
                path.moveTo(x, y);
                DrawingHelper.lineToComputedY(unit, 3.0F, y, path, unit * 2.5F + x);
                DrawingHelper.lineToScaledX(unit, 5.0F, x, path, y);
                canvas.drawPath(path, paint);
            }
        }
        paint.setColor(palette[1]);
        // The second grid repeats the same cells in palette[1] at i + 75.69, which is 33.64 below
        // the first grid. It keeps the 7-wide stroke set above.
        for (int i = 0; i < 841; i = (int) (defaultMaxLines * 4.75F + i)) {
            for (int j = 0; j < 595; j = (int) (defaultMaxLines * 4.75F + j)) {
                path.reset();
                float x = j;
                float y = i + 75.69F;
                path.moveTo(x, y);
                DrawingHelper.lineToComputedY(unit, 3.0F, y, path, 2.5F * unit + x);
                DrawingHelper.lineToScaledX(unit, 5.0F, x, path, y);
                canvas.drawPath(path, paint);
            }
        }

        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // The panel is inset by 12% of the width and 10% of the height, 0.12 * 595 = 71.4 and 0.1
        // * 841 = 84.1 on each side, covering the middle of both grids.
        canvas.drawRect(71.4F, 84.1F, 523.6F, 756.9F, paint);

        paint.setColor(palette[1]);
        // The style must return to STROKE after the fill. This frame sits 15% and 12% in (89.25
        // and 100.92), just inside the panel's edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        canvas.drawRect(89.25F, 100.92F, 505.75F, 740.08F, paint);
    }

    public final Bitmap renderCard(Context context, Activity ctx, boolean isLandscape, boolean isPrintFormat, final RenderRequest renderRequest) {
        Bitmap myBitmap = initialize(context, isLandscape, isPrintFormat);
        partyDetails = (PartyDetails) renderRequest.data;

        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        // The rowGap and contentWidth set here are replaced before any text is drawn; the other
        // values stay as assigned.
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        baseFontSize = 12;
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        accentFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        palette = new int[]{Color.parseColor("#243140"), Color.parseColor("#00becb"), Color.parseColor("#ffffff")};
        if (partyDetails != null) {
            // A left value of 119 with width 357 ends at 476, leaving 119 on both sides of the 595
            // page.
            rowGap = 119;
            contentWidth = 357;
            columnGap = 126;
            columnGap = addText(rowGap, columnGap, contentWidth, "COME AND JOIN US FOR", palette[2], Paint.Align.CENTER, baseFontSize + 10, accentFont, false, 1);


            contentWidth = 386;
            // The title and date use a wider span: 104 plus 386 ends at 490, leaving 104 on the
            // left and 105 on the right.
            rowGap = 104;
            int fontSize = baseFontSize + 50;

            String nam = "";
            // Title size shrinks with length: under 20 characters gives 72, 20 to 39 gives 62, and
            // 40 or more gives 52. An empty title is still passed to addText after a 14 gap.
            if (partyDetails.title != null && !partyDetails.title.equalsIgnoreCase("")) {
                if (partyDetails.title.length() < 20) {
                    fontSize = baseFontSize + 60;
                } else if (partyDetails.title.length() < 40 && partyDetails.title.length() >= 20) {
                    fontSize = baseFontSize + 50;
                } else {
                    fontSize = baseFontSize + 40;
                }
                nam = nam + partyDetails.title;
            }
            columnGap = columnGap + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, nam, palette[1], Paint.Align.CENTER, fontSize, bodyFont, false, 2);

            // date line: weekday, day with ordinal suffix and month
            String address = "";
            if (partyDetails.dayName != null && !partyDetails.dayName.equalsIgnoreCase("")) {
                address = address + partyDetails.dayName;
            }
            if (partyDetails.day != null && !partyDetails.day.equalsIgnoreCase("")) {
                // Integer.parseInt throws NumberFormatException for a day that is not a plain
                // integer. The 11 to 13 test runs first, so 11, 12 and 13 get th rather than st,
                // nd or rd. For 23, lastTwoDigits is 23 and lastDigit is 3, giving rd. With Friday
                // and June, the line becomes FRIDAY, 23RD JUNE after upper-casing.
                int day = Integer.parseInt(partyDetails.day);
                int lastTwoDigits = day % 100;
                int lastDigit = day % 10;
                String suffix;
                if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
                    suffix = "th";
                } else if (lastDigit == 1) {
                    suffix = "st";
                } else if (lastDigit == 2) {
                    suffix = "nd";
                } else if (lastDigit == 3) {
                    suffix = "rd";
                } else {
                    suffix = "th";
                }
                address = address + ", " + partyDetails.day + suffix;
            }
            if (partyDetails.month != null && !partyDetails.month.equalsIgnoreCase("")) {
                address = address + " " + partyDetails.month;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, address.toUpperCase(), palette[2], Paint.Align.CENTER, baseFontSize + 15, Typeface.create(accentFont, Typeface.BOLD), false, 2);

            // The narrower 119 to 476 span returns for time and venue. Each of those lines gets a
            // 14 gap only when its field is present.
            rowGap = 119;
            contentWidth = 357;

            if (partyDetails.time != null && !partyDetails.time.equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines;
                // The time is prefixed with FROM but, unlike the date and venue, is not
                // upper-cased.
                columnGap = addText(rowGap, columnGap, contentWidth, "FROM " + partyDetails.time, palette[2], Paint.Align.CENTER, baseFontSize + 15, accentFont, false, 1);
            }

            if (partyDetails.venue != null && !partyDetails.venue.equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines;
                // Locale.ROOT keeps upper-casing independent of the device locale. The venue's
                // returned position is dropped because the RSVP block is pinned at 639.
                addText(rowGap, columnGap, contentWidth, partyDetails.venue.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, baseFontSize + 15, accentFont, false, 4);
            }

            columnGap = 639;
            if (partyDetails.contactNumber != null && !partyDetails.contactNumber.equalsIgnoreCase("")) {
                // The label and the contact number stack with no gap between them.
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP", palette[2], Paint.Align.CENTER, baseFontSize + 15, Typeface.create(accentFont, Typeface.BOLD), false, 1);
                columnGap = addText(rowGap, columnGap, contentWidth, partyDetails.contactNumber.toUpperCase(), palette[2], Paint.Align.CENTER, baseFontSize + 15, accentFont, false, 2);
            }

        }
        // exportPdf runs even when partyDetails is null, giving an export with no text drawn by
        // this method.
        exportPdf("Party");
        return myBitmap;
    }
}
