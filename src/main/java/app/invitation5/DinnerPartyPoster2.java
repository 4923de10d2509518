/*
 * Builds a dinner invitation on the drawer's shared paint, path and canvas, then exports it as a
 * PDF. createPoster calls initialize, sets the layout fields and the colour array, then stacks
 * centred lines from the top: two titles, a date line, the venue and an RSVP line. Each addText
 * result is fed back in as the next y. preparePage draws the artwork from the same lineWidth and
 * colours fields that createPoster assigns before its first addText call. createPoster returns the
 * bitmap that initialize produced.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.render.PdfCardDrawer;
import template.RenderRequest;
import app.text.AppUtils;
import app.text.NumberWords;

import java.util.Locale;

public final class DinnerPartyPoster2 extends PdfCardDrawer {
    /**
     * x and textWidth describe the current text column, and y is the top of the next line;
     * createPoster reassigns them as the layout moves down the page.
     */
    public int lineWidth, margin, y, x, textWidth;

    /**
     * Index 0 colours the titles, 1 the page background, 2 the outline, stem and date text, and 3
     * the inner fill of the artwork.
     */
    public int[] colours;
    public int padding;
    public RenderRequest invitationInfo;
    public Typeface customFont;


    /**
     * Draws the same artwork whatever the page argument is, all scaled by lineWidth; with
     * lineWidth 14 it spans from y 140 down to the 841 bottom edge.
     */
    @Override
    public final void preparePage(int page) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colours[1]);
        canvas.drawRect(0, 0, 595f, 841f, paint);


        // Stroked outline 10.5 wide (14 * 3 / 4f): a straight top edge at y 140 from x 84 to 511,
        // with sides that curve down to meet at x 297.5, y 616.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colours[2]);
        paint.setStrokeWidth(lineWidth * 3 / 4f);
        path.reset();
        path.moveTo(lineWidth * 6, lineWidth * 10);
        path.lineTo(595f - lineWidth * 6, lineWidth * 10);
        path.quadTo(595f - lineWidth * 7f, lineWidth * 18f, 595f - lineWidth * 6f, lineWidth * 26);
        path.quadTo(595f - lineWidth * 4f, lineWidth * 44f, 297.5f, lineWidth * 44f);
        path.quadTo(lineWidth * 4f, lineWidth * 44f, lineWidth * 6f, lineWidth * 26f);
        path.quadTo(lineWidth * 7f, lineWidth * 18f, lineWidth * 6f, lineWidth * 10f);
        path.close();
        canvas.drawPath(path, paint);

        // Filled stem below the outline, still in colours[2]: 140 wide at y 644, narrowing to 84
        // wide where it meets the bottom edge at 841.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(297.5f - lineWidth * 5, lineWidth * 46);
        path.lineTo(297.5f + lineWidth * 5, lineWidth * 46);
        path.quadTo(297.5f + lineWidth * 2, lineWidth * 50f, 297.5f + lineWidth * 3, 841f);
        path.lineTo(297.5f - lineWidth * 3, 841f);
        path.quadTo(297.5f - lineWidth * 2, lineWidth * 50f, 297.5f - lineWidth * 5, lineWidth * 46);
        path.close();
        canvas.drawPath(path, paint);

        // Fills the lower part of the outline in colours[2] from y 224 down; the path is left
        // open, and Android fills an open contour as if it were closed.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(lineWidth * 6.5f, lineWidth * 16);
        path.lineTo(595f - lineWidth * 6.5f, lineWidth * 16);
        path.quadTo(595f - lineWidth * 7f, lineWidth * 18f, 595f - lineWidth * 6f, lineWidth * 26f);
        path.quadTo(595f - lineWidth * 4f, lineWidth * 44f, 297.5f, lineWidth * 44f);
        path.quadTo(lineWidth * 4f, lineWidth * 44f, lineWidth * 6f, lineWidth * 26f);
        path.quadTo(lineWidth * 7f, lineWidth * 18f, lineWidth * 6.5f, lineWidth * 16f);
        canvas.drawPath(path, paint);
        // Inner fill in colours[3] over the band just drawn, its bottom raised to y 560 so a
        // 56-point strip of colours[2] stays visible above the outline's bottom at 616.
        paint.setColor(colours[3]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(lineWidth * 7f, lineWidth * 16);
        path.lineTo(595f - lineWidth * 7f, lineWidth * 16);
        path.quadTo(595f - lineWidth * 8f, lineWidth * 18f, 595f - lineWidth * 7f, lineWidth * 26f);
        path.quadTo(595f - lineWidth * 4f, lineWidth * 40f, 297.5f, lineWidth * 40f);
        path.quadTo(lineWidth * 5f, lineWidth * 40f, lineWidth * 7f, lineWidth * 26f);
        path.quadTo(lineWidth * 8f, lineWidth * 18f, lineWidth * 7f, lineWidth * 16f);
        canvas.drawPath(path, paint);
    }

    public final Bitmap createPoster(
            Context context,
            Activity activity,
            boolean fourByFour,
            boolean specialFlag,
            RenderRequest invitationInfoArg
    ) {
        final Bitmap patternBmp = initialize(context, fourByFour, specialFlag);
        // the invitation details are carried in the request's data
        invitationInfo = (RenderRequest) invitationInfoArg.data;

        customFont = Typeface.createFromAsset(context.getAssets(), "Fonts/lemonismDEMO.otf");


        // Starting values; x, y and bottomMargin are reassigned below before any text is drawn,
        // bottomMargin to the same 56 (lineWidth * 4). contentWidth 483 is the 595 page width less
        // two 56 margins.
        lineWidth = 14;
        margin = 56;
        bottomMargin = 56;
        y = 56;
        x = 56;
        contentWidth = 483;
        textWidth = 0;


        padding = 10;


        new NumberWords.HundredsConverter();
        new NumberWords.ThousandsConverter(63 - 3);


        colours = new int[]{
                Color.parseColor("#b13636"),
                Color.parseColor("#48adb1"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#af3535")
        };

        bottomMargin = lineWidth * 4;

        pageNumber = 1;


        // Text column from 119 to 476, leaving 119 on each side of the 595 page so centred text
        // lands on the page's middle.
        x = 119;
        textWidth = 357;
        y = 42;
        String title1Str = "WINE & CHEESE!";

        // add text "WINE & CHEESE!"
        y = addText(119, 42, 357, title1Str, colours[0], Paint.Align.CENTER, padding + 80, customFont, true, 1);
        // Each title is followed by a gap of two lineWidths, 28 points.
        y += lineWidth * 2;

        String title2Str = "DINNER";
        // add text "DINNER"
        y = addText(x, y, textWidth, title2Str, colours[0], Paint.Align.CENTER, padding + 60, customFont, true, 1);
        y += lineWidth * 2;


        x = 119;
        textWidth = 357;

        final StringBuilder str = new StringBuilder();


        String date = "";


        // The month name goes first with no leading space, so an empty month leaves the line
        // starting with the space added before the day; with month, day and time all empty the
        // line is an empty string.
        if (invitationInfo.getMonth() != null && !invitationInfo.getMonth().equalsIgnoreCase("")) {
            str.append("");
            str.append(AppUtils.monthName(invitationInfo.getMonth()).toUpperCase(Locale.ROOT));
        }

        if (invitationInfo.getDay() != null && !invitationInfo.getDay().equalsIgnoreCase("")) {
            str.append(" ");
            str.append(invitationInfo.getDay().toUpperCase(Locale.ROOT));
            // Day must be numeric text: a value such as "3rd" makes Integer.parseInt throw
            // NumberFormatException, which leaves createPoster before anything is exported.
            final int days = Integer.parseInt(invitationInfo.getDay());
            // Days ending in 1, 2 and 3 take ST, ND and RD, except 11, 12 and 13, and every other
            // day takes TH. For example, day "2" and time "7 pm" add " 2ND AT 7 PM".
            final int lastDigit = (days % 100 >= 11 && days % 100 <= 13) ? 0 : days % 10;
            str.append((lastDigit == 1 ? "st" : lastDigit == 2 ? "nd" : lastDigit == 3 ? "rd" : "th").toUpperCase(Locale.ROOT));
        }
        if (invitationInfo.getTime() != null && !invitationInfo.getTime().equalsIgnoreCase("")) {
            str.append(" AT ");
            str.append(invitationInfo.getTime().toUpperCase(Locale.ROOT));
        }

        date = str.toString();


        y = addText(x, y, textWidth, date, colours[2], Paint.Align.CENTER, padding + 18, customFont, false, 2);
        y += lineWidth;




        // Narrower column for the venue and RSVP, from 148 to 445, which leaves 148 on the left
        // and 150 on the right of the page.
        x = 148;
        textWidth = 297;

        // The venue and its lineWidth gap are skipped together, so without a venue the RSVP line
        // sits directly after the date line's gap.
        if (invitationInfo.getVenue() != null && !invitationInfo.getVenue().equalsIgnoreCase("")) {
            y = addText(x, y, textWidth, invitationInfo.getVenue(), Color.WHITE, Paint.Align.CENTER, padding + 18, customFont, false, 4);
            y += lineWidth;
        }
        if (invitationInfo.getContactNumber() != null && !invitationInfo.getContactNumber().equalsIgnoreCase("")) {
            y = addText(x, y, textWidth, "RSVP " + invitationInfo.getContactNumber().toUpperCase(Locale.ROOT), Color.WHITE, Paint.Align.CENTER, padding + 16, customFont, true, 2);
        }


        // Exports only after every line has been drawn.
        exportPdf("Dinner Party");


        return patternBmp;
    }
}
