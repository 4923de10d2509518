/*
 * Lays out an anniversary invitation on a 595 by 841 page. render takes the InvitationData from
 * the request, sets the fonts and the layout fields inherited from PdfCardDrawer, then stacks
 * centred text lines down the page. Each addText return is fed back into columnGap as the running
 * position. Before each group, contentWidth is set and rowGap is recomputed as (595 -
 * contentWidth) / 2 so the block is centred. Optional lines are skipped when their field is null
 * or empty, except the date line, which is always drawn. preparePage paints the background
 * drawable, and ordinalSuffix supplies the endings for the year and day numbers.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryJoinForTemplate extends PdfCardDrawer {
    public Typeface scriptFont;
    public Typeface titleFont;
    public Typeface bodyFont;
    public int textSize;
    public InvitationData details;
    /**
     * maxLines is set to 14 in render and used as the base spacing unit: the margins, gaps and
     * starting position are multiples or fractions of it.
     */
    public int maxLines, lineWidth;
    /**
     * Single colour used for every text line on this card.
     */
    public final int textColor = Color.parseColor("#3e3f4a");

    public final Bitmap render(Context context, Activity activity, boolean isLightTheme, boolean hasFrame, RenderRequest request) {
        Bitmap pdfBitmap = initialize(context, isLightTheme, hasFrame);
        // The cast requires request.data to be an InvitationData; any other type throws
        // ClassCastException here.
        details = (InvitationData) request.data;

        maxLines = 14;
        topMargin = (int) (maxLines * 4);
        bottomMargin = (int) (maxLines * 4);
        columnGap = (int) (maxLines * 4);
        rowGap = (int) (maxLines * 4);
        lineWidth = 483;
        contentWidth = lineWidth;
        textSize = 10;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/MohrRoundedAlt-Regular.ttf");
        titleFont = Typeface.create(bodyFont, Typeface.BOLD);
        // The starting layout that takes effect is a contentWidth of 483*90/100 = 434 and a rowGap
        // of (595-434)/2 = 80 with integer division. The cursor then starts at 14*13 = 182.
        contentWidth = lineWidth*90/100;
        rowGap = (int) ((595 - contentWidth) / 2);

        columnGap = maxLines * (maxLines - 1);

        String header_details = "JOIN US FOR ";
        // Both header lines are drawn only when years is set; otherwise the names start
        // at 182 with no header. A non-numeric value throws from parseInt.
        if (details.years != null && !details.years.equalsIgnoreCase("")) {
            // years "25" gives "JOIN US FOR 25TH WEDDING", and "11" gives "11TH" because of the
            // 11–13 rule in ordinalSuffix.
            header_details = header_details + details.years +
                    ordinalSuffix(Integer.parseInt(details.years)).toUpperCase() + " WEDDING";
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    header_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    1);

            // The second header line uses the same size-20 body font; adding maxLines after it
            // leaves a 14-unit gap before the names.
            header_details = "ANNIVERSARY CELEBRATION OF";

            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    header_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    1) + maxLines;
        }

        // The names use a wider block, 565 wide at rowGap 15, which is exactly centred because
        // (595-565)/2 = 15.
        contentWidth = 565;
        rowGap = 15;

        String when_details = "";
        // The "&" is drawn only together with the second name and only when a first name follows,
        // so either name alone follows the header with no ampersand.
        if (details.getBrideName()!=null && !details.getBrideName().equalsIgnoreCase("")) {
            when_details = details.getBrideName();

            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    when_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize+65),
                    scriptFont,
                    false,
                    1);
            if (details.getGroomName()!=null && !details.getGroomName().equalsIgnoreCase("")) {
                // Before the ampersand, the cursor is passed through
                // DrawingHelper.subtractProportion with maxLines, 3 and 2. The size-60 "&" is
                // placed from that helper's result rather than from the raw addText return.
                columnGap = DrawingHelper.subtractProportion(maxLines,3,2,columnGap);
                columnGap = addText(rowGap,
                        columnGap,
                        contentWidth,
                        "&",
                        textColor,
                        Paint.Align.CENTER,
                        (textSize+50),
                        scriptFont,
                        false,
                        1);
            }
        }
        if (details.getGroomName()!=null && !details.getGroomName().equalsIgnoreCase("")) {
            when_details = details.getGroomName();
            // The same subtractProportion step runs before the second name whether or not the
            // first name and "&" were drawn.
            columnGap = DrawingHelper.subtractProportion(maxLines,3,2,columnGap);

            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    when_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize+65),
                    scriptFont,
                    false,
                    1);
        }
        // The date block is 483*95/100 = 458 wide at rowGap (595-458)/2 = 68, and a 14-unit gap
        // comes before it.
        contentWidth = lineWidth*95/100;
        rowGap = (int) ((595-contentWidth)/2);
        columnGap = columnGap + (maxLines);
        String on_details = "";

        if (details.getMonth()!=null && !details.getMonth().equalsIgnoreCase("")) {
            on_details = on_details + details.getMonth();
        }

        if (details.getDay()!=null && !details.getDay().equalsIgnoreCase("")) {
            // day must be a plain integer for parseInt; "22" appends " 22nd". With no month, the
            // text starts with a space, giving "ON  22nd".
            on_details = on_details + " " + details.getDay()+ordinalSuffix(Integer.parseInt(details.getDay()));
        }

        if (details.getYear()!=null && !details.getYear().equalsIgnoreCase("")) {
            on_details = on_details + ", " + details.getYear();
        }

        // This line is drawn even when month, day and year are all empty, and then it reads just
        // "ON ".
        on_details = "ON " + on_details;

        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                on_details,
                textColor,
                Paint.Align.CENTER,
                (textSize+10),
                titleFont,
                true,
                1);

        String at_details = "";

        if(details.getTime()!=null && !details.getTime().equalsIgnoreCase("")) {
            // maxLines/4 is integer division, so the gap is 3 units.
            columnGap = columnGap + (maxLines/4);
            at_details = "AT " + details.getTime().toUpperCase();

            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    at_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize+10),
                    titleFont,
                    false,
                    1);
        }

        // The venue block narrows to 483*80/100 = 386 wide at rowGap 104. A 7-unit gap precedes
        // it, and it alone passes 4 as the last addText argument.
        contentWidth = lineWidth*80/100;
        rowGap = (int) ((595-contentWidth)/2);

        String where_details = "";
        if(details.getVenue()!=null && !details.getVenue().equalsIgnoreCase("")) {
            columnGap = columnGap + (maxLines/2);
            where_details = details.getVenue();
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    where_details.toUpperCase(),
                    textColor,
                    Paint.Align.CENTER,
                    (textSize+10),
                    bodyFont,
                    false,
                    4);

            columnGap=columnGap+maxLines;
        }

        // The layout returns to 434 wide at rowGap 80 for the RSVP line, which has a 14-unit gap
        // on each side.
        contentWidth=lineWidth*90/100;
        rowGap = (int) ((595-contentWidth)/2);

        if (details.getContactNumber()!=null && !details.getContactNumber().equalsIgnoreCase("") ) {
            columnGap=columnGap+maxLines;

            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    "RSVP : " + details.getContactNumber().toUpperCase(),
                    textColor,
                    Paint.Align.CENTER,
                    (textSize+10),
                    titleFont,
                    true,
                    2);
            columnGap=columnGap+maxLines;
        }
        // Export runs only after every text line has been placed.
        exportPdf("Anniversary");
        return pdfBitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // A Drawable's bounds start empty, so setBounds to the full 595 by 841 page is needed
        // before draw or nothing would be painted.
        Drawable background = context.getDrawable(R.drawable.anniversary_invitatioin_19);
        background.setBounds(0, 0, 595, 841);
        background.draw(canvas);
    }

    /**
     * Returns the English ordinal ending for any int and is used for both years and day numbers.
     * For example, 23 gives "rd" (23%100 = 23, 23%10 = 3), and 112 gives "th" (112%100 = 12).
     * Negative input gives "th" because Java's % keeps the sign, e.g. -1%10 = -1.
     */
    public final String ordinalSuffix(int dayOfMonth) {
        // 11th, 12th and 13th take "th" whatever their last digit
        int lastTwoDigits = dayOfMonth % 100;
        if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
            return "th";
        }
        switch (dayOfMonth % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
