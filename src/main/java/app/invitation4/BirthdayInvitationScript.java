/*
 * Draws a centred birthday card over a fixed background drawable, working top to bottom from y =
 * 420, with each addText result usually becoming the next y. Text uses two greys: dark for the
 * script headline and the day number, light for everything else. Each optional line is skipped
 * when its value is null or empty. The day number does not advance y, so the weekday and year
 * share its baseline on its left and right. The page is exported to PDF before the bitmap from
 * initialize is returned.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;

import app.render.PdfCardDrawer;
import app.text.AppUtils;
import app.text.NumberWords;
import template.InvitationData;
import template.RenderRequest;

public final class BirthdayInvitationScript extends PdfCardDrawer {

    public int padding;
    public Typeface scriptFont, mBodyFont;
    public InvitationData details;
    /**
     * colors[0] is the dark grey for emphasis; colors[1] is the light grey for ordinary lines.
     */
    public int[] colors;
    public NumberWords.EnglishNumberConverter numberConverter;
    public int unit, yMargin, xMargin, yPosition, xPosition, xSpace, textWidth;

    public final Bitmap createBitmap(Context context, Activity activity, boolean removeBorder, boolean removeOuterShadow, RenderRequest req) {
        Bitmap bitmap = initialize(context, removeBorder, removeOuterShadow);

        details = (InvitationData) req.data;

        unit = 14;
        yMargin = 56;
        xMargin = bottomMargin = 14;
        yPosition = 14;
        xPosition = yMargin;
        xSpace = 483;
        textWidth = 0;

        numberConverter = new NumberWords.EnglishNumberConverter();

        // Serves as the base text size: 22 for most lines, 24 for the day, 20 for the RSVP line
        // and 57 for the headline.
        padding = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        mBodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        mBodyFont = Typeface.create(mBodyFont, Typeface.BOLD);

        colors = new int[2];
        colors[0] = Color.parseColor("#575759");
        colors[1] = Color.parseColor("#b1b1b1");

        // The opening line spans x 119 to 476; its centre (297.5) nearly matches the 29 to 564
        // span used by the later lines.
        xPosition = 119;
        textWidth = 357;
        yPosition = 420;
        String msg = "join us to celebrate".toUpperCase();
        yPosition = addText(xPosition, yPosition, textWidth, msg, colors[1], Paint.Align.CENTER, padding + 10, mBodyFont, false, 100);

        // With both name and age, the line is the name, " TURNING " and the spelled-out age, all
        // in capitals. With a name alone, only the name is shown. Without a name, nothing is drawn
        // here whatever the age.
        if (details.name != null && !details.name.equalsIgnoreCase("") && details.age != null && !details.age.equalsIgnoreCase("")) {
            xPosition = 29;
            textWidth = 535;
            yPosition = yPosition + unit;
            yPosition = addText(xPosition, yPosition, textWidth, details.name.toUpperCase() + " TURNING " + numberConverter.convert(details.age).toUpperCase(), colors[1], Paint.Align.CENTER, padding + 10, mBodyFont, false, 1);
        }
        else if (details.name != null && !details.name.equalsIgnoreCase("")) {
            xPosition = 29;
            textWidth = 535;
            yPosition = yPosition + unit;
            yPosition = addText(xPosition, yPosition, textWidth, details.name.toUpperCase(), colors[1], Paint.Align.CENTER, padding + 10, mBodyFont, false, 1);
        }


        // 14 * 3 / 4 evaluates left to right as 42 / 4 = 10, the gap between the central lines.
        yPosition = unit * 3 / 4 + yPosition;
        // If no name line ran, x and width are still 119 and 357, which centre at almost the same
        // point.
        yPosition = addText(xPosition, yPosition, textWidth, "Birthday Party", colors[0], Paint.Align.CENTER, padding + 45, scriptFont, false, 100);


        xPosition = 29;
        textWidth = 535;
        String monthStr = "";
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            monthStr = monthStr + AppUtils.monthName(details.getMonth()).substring(0, 3);
        }
        yPosition = unit * 3 / 4 + yPosition;
        yPosition = addText(xPosition, yPosition, textWidth, monthStr.toUpperCase(), colors[1], Paint.Align.CENTER, padding + 10, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);


        String datestr = "";
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            datestr = datestr + details.getDay();
        }
        yPosition = unit * 3 / 4 + yPosition;
        // The return value is ignored, so yPosition stays at the day line's top for the weekday
        // and year beside it.
        addText(xPosition, yPosition, textWidth, datestr, colors[0], Paint.Align.CENTER, padding + 12, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);

        // weekday left of the day number, year right of it
        xPosition = 29;
        // The weekday column ends at 237 and is right-aligned; the year starts at 357 and is
        // left-aligned, leaving the middle for the day number.
        textWidth = 208;
        String dayStr = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            dayStr = dayStr + details.getDayName().substring(0, 3);
        }
        addText(xPosition, yPosition, textWidth, dayStr.toUpperCase(), colors[1], Paint.Align.RIGHT, padding + 10, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);


        xPosition = 357;
        textWidth = 267;
        String yearStr = "";
        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            yearStr = yearStr + details.getYear();
        }
        addText(xPosition, yPosition, textWidth, yearStr, colors[1], Paint.Align.LEFT, padding + 10, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);


        // This 10-point step counts from the day line's top, since that line never advanced y.
        yPosition = unit * 3 / 4 + yPosition;

        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {

            xPosition = 29;
            textWidth = 535;
            // Leaves a 35-point gap ((int)(14 * 2.5)) before the time line.
            yPosition = (int) (unit * 2.5f + yPosition);
            msg = "AT " + details.getTime().toUpperCase();
            yPosition = addText(xPosition, yPosition, textWidth, msg, colors[1], Paint.Align.CENTER, padding + 10, mBodyFont, false, 1);

        }

        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {

            xPosition = 29;
            textWidth = 535;
            // Only 7 points separate the venue from the line above, against 35 before the time and
            // RSVP lines.
            yPosition = unit / 2 + yPosition;
            yPosition = addText(xPosition, yPosition, textWidth, details.getVenue(), colors[1], Paint.Align.CENTER, padding + 10, mBodyFont, false, 3);

        }


        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            xPosition = 29;
            textWidth = 535;
            yPosition = (int) (unit * 2.5f + yPosition);
            msg = "KINDLY RSVP BY " + details.getContactNumber();
            // Drawn at size 20, two smaller than the other light lines.
            yPosition = addText(xPosition, yPosition, textWidth, msg, colors[1], Paint.Align.CENTER, padding + 8, mBodyFont, false, 1);

        }

        exportPdf("Birthday");

        return bitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // The background is drawn untinted at the full 595 by 841 page size.
        Drawable mDrawable = context.getDrawable(R.drawable.birthday_invitation_17);
        mDrawable.setBounds(0, 0, 595, 841);
        mDrawable.draw(canvas);
    }
}
