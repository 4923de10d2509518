/*
 * Lays out a wedding anniversary invitation on a single 595 by 841 page. renderAnniversary sets
 * the spacing, margins and three asset fonts, then stacks centred text blocks from top to bottom,
 * with each addText call returning the y where the next block starts. Optional fields are drawn
 * only when they are non-null and non-empty, so a missing detail closes the gap instead of leaving
 * a blank. preparePage draws the page background from a drawable, and getOrdinalNumberEnd gives
 * the suffixes for the anniversary number and the day. The render ends by exporting under the name
 * "Anniversary" and returning the bitmap that initialize produced.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.activity.k_2;

import com.alvaria.invitationcard.invitationmaker.R;

import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

import java.util.Locale;

public final class AnniversaryTemplate extends PdfCardDrawer {
    public InvitationData details;
    /**
     * Layout state shared by every addText call in a render; currentY carries the vertical
     * position from one block to the next.
     */
    public int lineSpacing, horizontalMargin, currentY, textX, textWidth;
    public int textSize;
    public Typeface scriptFont;
    public Typeface headingFont;
    public Typeface bodyFont;

    public final Bitmap renderAnniversary(Context context, Activity activity, boolean isRecordMp, boolean isRO, RenderRequest request) {
        Bitmap bitmap = initialize(context, isRecordMp, isRO);
        // The cast throws if request.data is not an InvitationData; null data skips every text
        // block, so only the export happens.
        details = (InvitationData) request.data;
        lineSpacing = 14;
        horizontalMargin = 56; bottomMargin = 56;
        currentY = 140; textX = 56;
        contentWidth = 483;
        textWidth = 0;
        textSize = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(),"Fonts/LoversQuarrel-Regular.otf");
        headingFont = Typeface.createFromAsset(context.getAssets(),"Fonts/zy.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        if (details != null) {

                textX = horizontalMargin;
                // With both margins at 56 this gives 595 - 56 - 56 = 483, the same as
                // contentWidth, so each centred block is centred between the margins.
                textWidth = 595 - horizontalMargin - textX;
            String headerTxt="Wedding Anniversary Invitation";
            currentY = addText(textX, currentY, textWidth, headerTxt,Color.BLACK, Paint.Align.CENTER, textSize +5, headingFont, true,100) + lineSpacing;
            if(details.years != null && !details.years.equalsIgnoreCase("")) {
                // At most the first three characters are used as the number
                String anniversaryNumber = details.years.length() > 3 ? details.years.substring(0, 3) : details.years;

                // The number is parsed as an int, so a years value whose first characters are not
                // digits throws NumberFormatException. Suffix and label are upper-cased with
                // Locale.ROOT so the result does not depend on the device language; for 25 the
                // suffix becomes "TH".
                currentY = addText(textX, currentY, textWidth, k_2.s(anniversaryNumber).append(getOrdinalNumberEnd(Integer.parseInt(anniversaryNumber)).toUpperCase(Locale.ROOT)).append(" Anniversary".toUpperCase(Locale.ROOT)).toString(),Color.BLACK, Paint.Align.CENTER, textSize +40, headingFont, true,100) + lineSpacing;
                // The script "of" belongs to the number line, so it is skipped with it when years
                // is empty.
                currentY = addText(textX, currentY, textWidth, "of",Color.BLACK, Paint.Align.CENTER, textSize +15, scriptFont, true,100) + lineSpacing;
            }
            if(details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
                currentY = addText(textX, currentY, textWidth, details.getGroomName(),Color.BLACK, Paint.Align.CENTER, textSize +40, headingFont, true,1) + lineSpacing;
            }
            if(details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                // The ampersand appears only when both names are present; a single name stands
                // alone with no joiner.
                if(details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
                    currentY = addText(textX, currentY, textWidth, "&",Color.BLACK, Paint.Align.CENTER, textSize + 70, scriptFont, true,1) + lineSpacing;
                }
            }
            if(details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                currentY = addText(textX, currentY, textWidth, details.getBrideName(),Color.BLACK, Paint.Align.CENTER, textSize + 40, headingFont, true,1) + lineSpacing;
            }

            // The date line starts empty and each part that is present is added in turn: day name,
            // day with suffix, month, year.
            String dateText="";
            if(details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                dateText = k_2.A(details, k_2.s(""));
            }
            if(details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                // The day is parsed as an int only to pick its suffix, so "3" gives "rd" and a
                // non-numeric day throws NumberFormatException.
                dateText = k_2.t(dateText, ", ").append(details.getDay()).append(getOrdinalNumberEnd(Integer.parseInt(details.getDay()))).toString();
            }
            if(details.getMonth() != null && !details.getMonth().equalsIgnoreCase(""))
            {
                dateText = k_2.E(details, k_2.t(dateText, " "));
            }
            if(details.getYear() != null && !details.getYear().equalsIgnoreCase(""))
            {
                dateText = k_2.D(details, k_2.t(dateText, " "));
            }
            // Drawn even when no date part is present, in which case the empty string is passed to
            // addText.
            currentY = addText(textX, currentY, textWidth, dateText,Color.BLACK, Paint.Align.CENTER, textSize + 10, headingFont, false,1);
            // Integer division: 14 / 3 leaves a 4-point gap.
            currentY += lineSpacing/3;

            if(details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                currentY = addText(textX, currentY, textWidth, details.getTime(),Color.BLACK, Paint.Align.CENTER, textSize + 10, headingFont, false,1);
                currentY += lineSpacing;
            }
            if(details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                currentY = addText(textX, currentY, textWidth, details.getVenue(),Color.BLACK, Paint.Align.CENTER, textSize + 5, bodyFont, false,3);
                currentY += lineSpacing;
            }

            if(details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                // The "Regards to" heading appears only together with a contact number, 4 points
                // above it.
                currentY = addText(textX, currentY, textWidth, "Regards to",Color.BLACK, Paint.Align.CENTER, textSize + 10, bodyFont, true,1);
                currentY += lineSpacing/3;
                currentY = addText(textX, currentY, textWidth, details.getContactNumber(),Color.BLACK, Paint.Align.CENTER, textSize + 5, bodyFont, false,2);
            }

        }

        // Both templates in this package export under this same name.
        exportPdf("Anniversary");
        return bitmap;
    }

    // Numbers ending in 1, 2 or 3 get their own suffix, except those ending in 11, 12 or 13; every other number gets "th"
    public final String getOrdinalNumberEnd(int number) {
        // For 12, 12 % 100 is 12, giving "th"; for 22, 22 % 10 is 2, giving "nd"; for 111 the
        // first test holds, giving "th". Negative input leaves negative remainders that match no
        // test and fall through to "th".
        if (number % 100 >= 11 && number % 100 <= 13) {
            return "th";
        } else if (number % 10 == 1) {
            return "st";
        } else if (number % 10 == 2) {
            return "nd";
        } else if (number % 10 == 3) {
            return "rd";
        }
        return "th";
    }
    @Override

    public final void preparePage(int pageNo) {
        // The drawable is stretched over the full 595 by 841 page each time a page is prepared.
        Drawable dr= context.getDrawable(R.drawable.template_56_design);
        dr.setBounds(0,0, 595,841);
        dr.draw(canvas);
        // The design is drawn a second time, turned upside down around the page centre
        canvas.save();
        canvas.rotate(180f, 297.5f, 420.5f);
        dr.draw(canvas);
        canvas.restore();
    }
}
