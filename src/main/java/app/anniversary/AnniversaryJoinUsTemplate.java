/*
 * Draws a "join us celebrate" anniversary card. render reads InvitationData from the request, then
 * writes centred lines from top to bottom: a header, both names, the numbered anniversary, a fixed
 * dinner line, the date and time, the venue and the RSVP. Each addText return becomes the next
 * columnGap. Before each group, contentWidth is set and rowGap is recomputed as (595 -
 * contentWidth) / 2 to centre it. The header, name, anniversary, dinner and date lines are drawn
 * even when their text is empty; only the venue and RSVP are skipped. preparePage paints a
 * full-page background, and ordinalSuffix forms the ordinal endings.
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
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryJoinUsTemplate extends PdfCardDrawer {
    public Typeface scriptFont;
    public Typeface bodyFont;
    public int textSize;
    public InvitationData details;
    public int maxLines, lineWidth;
    public final int textColor = Color.parseColor("#3c3e46");

    public final Bitmap render(Context context, Activity activity, boolean isLightTheme, boolean hasFrame, RenderRequest request) {
        Bitmap pdfBitmap = initialize(context, isLightTheme, hasFrame);
        // The cast requires request.data to be an InvitationData, otherwise ClassCastException is
        // thrown.
        details = (InvitationData) request.data;

        maxLines = 14;
        topMargin = (int) (maxLines * 4);
        bottomMargin = (int) (maxLines * 3);
        lineWidth = 483;
        contentWidth = lineWidth;
        textSize = 10;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        contentWidth = lineWidth*90/100;
        rowGap = (int) ((595 - contentWidth) / 2);

        // The starting layout is a contentWidth of 434 at rowGap 80, with the cursor at 14*16 =
        // 224. bottomMargin here is 14*3 = 42.
        columnGap = maxLines * (maxLines + 2);

        // The spaced-out header is drawn at size 20, followed by a 14-unit gap.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                "J O I N  U S  C E L E B R A T E",
                textColor,
                Paint.Align.CENTER,
                (textSize + 10),
                bodyFont,
                false,
                1) + maxLines;

        contentWidth = lineWidth*90/100;
        rowGap = (int) ((595 - contentWidth) / 2);

        String groom_details = "";
        if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
            groom_details = groom_details + details.getGroomName();
        }

        // addText is called even when no groom name is set, in which case it is passed an empty
        // string at size 70.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                groom_details,
                textColor,
                Paint.Align.CENTER,
                (textSize + 60),
                scriptFont,
                false,
                1);

        // maxLines/2 = 7 units separate the two name lines.
        columnGap = columnGap + (maxLines / 2);

        String bride_details = "";

        // "& " is added only with a second name, and only after a first name. Without a second
        // name, an empty string is drawn in its place.
        if (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
            bride_details = (groom_details.isEmpty() ? "" : "& ") + details.getBrideName();
        }
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                bride_details,
                textColor,
                Paint.Align.CENTER,
                (textSize + 60),
                scriptFont,
                false,
                1);

        columnGap = columnGap + (maxLines);

        // The anniversary and dinner lines use a 338-wide block at rowGap 128, from (595-338)/2
        // with integer division.
        contentWidth = lineWidth*70/100;
        rowGap = (int) ((595 - contentWidth) / 2);

        String anniversary="";
        if (details.years != null && !details.years.equalsIgnoreCase("")) {
            // years "40" gives "40th Anniversary"; text that is not all digits throws
            // NumberFormatException from parseInt.
            anniversary = details.years + ordinalSuffix(Integer.parseInt(details.years)) + " Anniversary";
        }

        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                anniversary,
                textColor,
                Paint.Align.CENTER,
                (textSize + 50),
                scriptFont,
                false,
                1);

        columnGap = columnGap + (maxLines);

        // This line passes 100 as the last addText argument, where the other single lines pass 1.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                "D I N N E R  &  D E S S E R T S",
                textColor,
                Paint.Align.CENTER,
                (textSize + 10),
                bodyFont,
                false,
                100);

        columnGap = columnGap + (maxLines);

        // The parts join as "DayName Month 22nd, Time" and are then uppercased. A missing day name
        // leaves a leading space, and a day that is not a plain integer throws from parseInt.
        String date_time_details = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            date_time_details = date_time_details + details.getDayName();
        }

        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            date_time_details = date_time_details + " " + details.getMonth();
        }

        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            date_time_details = date_time_details + " " + details.getDay()+ordinalSuffix(Integer.parseInt(details.getDay()));
        }
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            date_time_details = date_time_details + ", " + details.getTime();
        }

        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                date_time_details.toUpperCase(),
                textColor,
                Paint.Align.CENTER,
                (textSize + 10),
                bodyFont,
                false,
                2);

        columnGap = columnGap + (maxLines / 4);

        // The venue and RSVP lines share the narrowest block, 483*50/100 = 241 wide at rowGap 177.
        contentWidth = lineWidth * 50/100;
        rowGap = (int) ((595 - contentWidth) / 2);

        if (details.getVenue()!=null && !details.getVenue().equalsIgnoreCase("")) {
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    details.getVenue().toUpperCase(),
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    4);
            columnGap = columnGap + (maxLines / 4);
        }

        if (details.getContactNumber()!=null && !details.getContactNumber().equalsIgnoreCase("")) {
            // The contact number is passed as entered, without uppercasing.
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    "RSVP " +details.getContactNumber(),
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    2);
        }
        exportPdf("Anniversary");
        return pdfBitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // setBounds to the whole 595 by 841 page is required because a Drawable's bounds start
        // empty.
        Drawable background = context.getDrawable(R.drawable.birthday_invitation_19);
        background.setBounds(0, 0, 595, 841);
        background.draw(canvas);
    }

    /**
     * Used for both years and day numbers. For example, 2 gives "nd", 12 gives "th" through the
     * 11–13 check, and 102 gives "nd" because 102%100 = 2.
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
