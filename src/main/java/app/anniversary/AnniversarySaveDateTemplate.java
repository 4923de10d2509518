/*
 * Draws a "save the date" anniversary card. render reads InvitationData and builds, in order, a
 * date line, a stacked SAVE / the / DATE title, the couple's names, the numbered anniversary, the
 * venue and the RSVP. Each line is placed with addText, and its return is carried forward as
 * columnGap. Before each group, contentWidth is set and rowGap is recomputed to centre the block
 * on the 595-wide page. The date, title and names are drawn even when their text is empty, while
 * the anniversary, venue and RSVP lines are skipped when their field is null or empty. preparePage
 * paints the background image, and ordinalSuffix forms the anniversary's ending.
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

public final class AnniversarySaveDateTemplate extends PdfCardDrawer {
    public Typeface scriptFont;
    public Typeface titleFont;
    public Typeface bodyFont;
    public int textSize;
    public InvitationData details;
    public int maxLines, lineWidth;
    public final int textColor = Color.parseColor("#343434");

    public final Bitmap render(Context context, Activity activity, boolean isLightTheme, boolean hasFrame, RenderRequest request) {
        Bitmap pdfBitmap = initialize(context, isLightTheme, hasFrame);
        // The cast requires request.data to be an InvitationData, otherwise ClassCastException is
        // thrown.
        details = (InvitationData) request.data;

        maxLines = 14;
        topMargin = (int) (maxLines * 4);
        bottomMargin = (int) (maxLines * 2);
        columnGap = (int) (maxLines * 2);
        rowGap = (int) (maxLines * 4);
        lineWidth = 483;
        contentWidth = lineWidth;
        textSize = 10;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        titleFont = Typeface.create(bodyFont, Typeface.BOLD);
        // The starting layout is a contentWidth of 483*90/100 = 434 at rowGap 80, with the cursor
        // at 14*15 = 210.
        contentWidth = lineWidth * 90 / 100;
        rowGap = (int) ((595 - contentWidth) / 2);

        columnGap = maxLines * (maxLines + 1);

        String date_details = "";

        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            String call = "th";
            int dayNumber = Integer.parseInt(details.getDay());
            // 11th, 12th and 13th take "th" whatever their last digit
            switch (dayNumber % 100 >= 11 && dayNumber % 100 <= 13 ? 0 : dayNumber % 10) {
                case 1:
                    call = "st";
                    break;
                case 2:
                    call = "nd";
                    break;
                case 3:
                    call = "rd";
                    break;
                default:
                    call = "th";
            }
            // The parts join as day with its ending, then month, then year, and the whole line is
            // uppercased later. Without a day, the line starts with a space.
            date_details = new StringBuilder(date_details).append(details.getDay()).append(call).toString();
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            date_details = date_details + " " + details.getMonth();
        }
        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            date_details = date_details + " " + details.getYear();
        }

        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                date_details.toUpperCase(),
                textColor,
                Paint.Align.CENTER,
                (textSize + 10),
                bodyFont,
                false,
                1);

        columnGap = columnGap + (maxLines / 2);

        // SAVE, the and DATE share size 40. The two 7-unit subtractions before "the" and "DATE"
        // pull each line up toward the one above it.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                "SAVE",
                textColor,
                Paint.Align.CENTER,
                (textSize + 30),
                titleFont,
                false,
                1);

        columnGap = columnGap - (maxLines / 2);
        // "the" alone uses the script font and a colour of its own.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                "the",
                Color.parseColor("#bc9b48"),
                Paint.Align.CENTER,
                (textSize + 30),
                scriptFont,
                false,
                1);

        columnGap = columnGap - (maxLines / 2);
        // 1 * 100 evaluates to 100 as the last addText argument.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                "DATE",
                textColor,
                Paint.Align.CENTER,
                (textSize + 30),
                titleFont,
                true,
                1 * 100);

        columnGap = columnGap + (maxLines / 2);


        // 595*95/100 = 565, so the names are drawn 565 wide at rowGap 15.
        contentWidth = (int) (595 * 95 / 100);
        rowGap = (int) ((595 - contentWidth) / 2);
        String couple_name = "";
        // The separator is added with the second name, and only when a first name precedes it.
        if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
            couple_name = couple_name + details.getGroomName();
        }
        if (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
            // Groom "A" with bride "B" gives "A & B"; the bride alone gives "B", and with neither
            // name an empty string is drawn.
            couple_name = couple_name + (couple_name.isEmpty() ? "" : " & ") + details.getBrideName();
        }

        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                couple_name,
                textColor,
                Paint.Align.CENTER,
                (textSize + 55),
                scriptFont,
                false,
                2);

        columnGap = columnGap + maxLines;

        contentWidth = lineWidth * 70 / 100;
        rowGap = (int) ((595 - contentWidth) / 2);
        // Together with the 14 added after the names, this leaves a 28-unit gap before the
        // anniversary block, which is 338 wide at rowGap 128.
        columnGap = columnGap + maxLines;
        if (details.years != null && !details.years.equalsIgnoreCase("")) {
            String anniversary_details = "ARE CELEBRATE THEIR ";
            // years "30" gives "ARE CELEBRATE THEIR 30TH WEDDING ANNIVERSARY"; text that is not
            // all digits throws from parseInt.
            anniversary_details = anniversary_details + details.years + ordinalSuffix(Integer.parseInt(details.years)).toUpperCase()
                    + " WEDDING ANNIVERSARY";

            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    anniversary_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    2);
            columnGap = columnGap + (maxLines / 2);
        }


        contentWidth = lineWidth * 90 / 100;
        rowGap = (int) ((595 - contentWidth) / 2);
        // The venue returns to 434 wide at rowGap 80, with 28 units above and 3 below, and passes
        // 3 as the last addText argument.
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            columnGap = columnGap + (maxLines * 2);
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    details.getVenue().toUpperCase(),
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    3);
            columnGap = columnGap + (maxLines / 4);
        }


        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            String rsvp_details = "RSVP ";
            rsvp_details = rsvp_details + details.getContactNumber().toUpperCase();
            // The RSVP line passes 1 as the last argument and has no gap after it, since nothing
            // is placed below it.
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    rsvp_details,
                    textColor,
                    Paint.Align.CENTER,
                    (textSize + 10),
                    bodyFont,
                    false,
                    1);
        }
        exportPdf("Anniversary");
        return pdfBitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // setBounds to the full 595 by 841 page is required because a Drawable's bounds start
        // empty.
        Drawable background = context.getDrawable(R.drawable.anniversary_invitatioin_17);
        background.setBounds(0, 0, 595, 841);
        background.draw(canvas);
    }

    /**
     * Called here only for the anniversary years: 21 gives "st", and 111 gives "th" because
     * 111%100 = 11.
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
