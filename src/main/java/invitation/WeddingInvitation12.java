/*
 * Lays out wedding card 12 as a single centred column. preparePage paints a solid colour and the
 * artwork, and drawInvitation adds the text, then calls exportPdf. rowGap stays fixed as the
 * column's x, and colGap is the y cursor: it is replaced by each addText result and nudged by
 * multiples of defaultMaxLines. The two names are stacked with a "+" between them in an order
 * chosen by invitationFrom. They are followed by the day name, an ordinal date line, the time and
 * the optional venue and RSVP lines.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import template.RenderRequest;
import app.render.PdfCardDrawer;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Fonts, colours, the data and the y cursor are public fields reassigned on every drawInvitation
 * call.
 */
public final class WeddingInvitation12 extends PdfCardDrawer {
    public Typeface scriptTypeface, boldTypeface;
    public int textColor, highlightColor, baseTextSize;
    public InvitationData2 details;
    public int colGap;

    @Override
    public final void preparePage(int page) {
        // The solid fill goes under the artwork, which is then stretched to the full 595 by 841
        // page.
        canvas.drawColor(Color.parseColor("#242156"));
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_12);
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

    /**
     * renderRequest.data must be a non-null InvitationData2, since it is cast and read without a
     * check. The returned bitmap is the one initialize produced.
     */
    public final Bitmap drawInvitation(Context context, Activity activity, boolean isSave, boolean isImage, RenderRequest renderRequest) {
        Bitmap previewBitmap = initialize(context, isSave, isImage);

        RenderRequest param = renderRequest;
        details = (InvitationData2) param.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        leftMargin = 483;
        contentWidth = 483;
        baseTextSize = 17;

        textColor = Color.parseColor("#e24c79");
        highlightColor = Color.parseColor("#f8db0d");

        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        boldTypeface = Typeface.create(scriptTypeface, Typeface.BOLD);


        rowGap = topMargin;
        // Text starts at y 8 × 14 = 112. The column is 7 × 483 / 10 = 338 wide, at x (595 − 338) /
        // 2 = 128.
        colGap = 8 * defaultMaxLines;
        contentWidth = 7 * leftMargin / 10;
        rowGap = (595 - contentWidth) / 2;
        colGap = addText(rowGap, colGap, contentWidth, "With Joyful Hearts We ask you to be Present at", highlightColor, Paint.Align.CENTER, baseTextSize + 10, scriptTypeface, false, 2);
        colGap += defaultMaxLines / 4;
        // The 14 added to addText's result leaves space before the names.
        colGap = addText(rowGap, colGap, contentWidth, "our Wedding Reception", highlightColor, Paint.Align.CENTER, baseTextSize + 15, boldTypeface, false, 1) + defaultMaxLines;

        // secondName is set in both branches and drawn once after them, so the branches differ
        // only in which name comes first.
        String bride = "", groom = "", secondName;
        // invitationFrom must be non-null; only the exact string "Bride" puts the bride's name first.
        if (details.invitationFrom.equals("Bride")) {
            if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                bride = details.brideName + "";
            }
            colGap = addText(rowGap, colGap, contentWidth, bride, textColor, Paint.Align.CENTER, baseTextSize+30, boldTypeface, false, 1);
            // Subtracting 14 after the first name and again after the "+" pulls the following line
            // up, keeping the names and the "+" tightly stacked.
            colGap = colGap - defaultMaxLines;
            colGap = addText(rowGap, colGap, contentWidth,"+", textColor, Paint.Align.CENTER, baseTextSize+20, boldTypeface, false, 1);
            colGap = colGap - defaultMaxLines;
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                groom = details.groomName + "";
            }
            secondName = groom;
        }
        else {
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                groom = details.groomName + "";
            }
            colGap = addText(rowGap, colGap, contentWidth, groom, textColor, Paint.Align.CENTER, baseTextSize+30, boldTypeface, false, 1);
            colGap = colGap - defaultMaxLines;
            colGap = addText(rowGap, colGap, contentWidth,"+", textColor, Paint.Align.CENTER, baseTextSize+20, boldTypeface, false, 1);
            colGap = colGap - defaultMaxLines;
            if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                bride = details.brideName + "";
            }
            secondName = bride;
        }
        // The added 14 separates the names from the date lines.
        colGap = addText(rowGap, colGap, contentWidth, secondName, textColor, Paint.Align.CENTER, baseTextSize+30, boldTypeface, false, 1) + defaultMaxLines;

        String date = "";
        if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
            // Despite its name, date holds the day name padded with spaces, for example " On
            // Sunday ". It is drawn even when it is empty.
            date = " On "+details.dayName+" ";
        }
        colGap = addText(rowGap, colGap, contentWidth, date, textColor, Paint.Align.CENTER, baseTextSize + 10, boldTypeface, false, 1);

        String time = "";
        if (details.day != null && !details.day.equalsIgnoreCase("")) {
            // A non-empty day must be a plain integer string, or Integer.parseInt throws
            // NumberFormatException.
            int ptime = Integer.parseInt(details.day);
            String endTxt;
            // 11th, 12th and 13th take "th"; otherwise the last digit decides
            int suffixDigit = (ptime % 100 >= 11 && ptime % 100 <= 13) ? 0 : ptime % 10;
            // Examples: 22 gives 22 % 10 = 2, so "nd". 13 falls in 11..13, so the digit is 0 and
            // the suffix is "th". 101 gives 1, so "st".
            switch (suffixDigit) {
                case 1:
                    endTxt = "st";
                    break;
                case 2:
                    endTxt = "nd";
                    break;
                case 3:
                    endTxt = "rd";
                    break;
                default:
                    endTxt = "th";
                    break;
            }
            // The day is kept as typed and only the suffix is computed, so "05" parses to 5 and
            // gives " the 05th".
            time = " the " + details.day + endTxt.toLowerCase();
        }
        String timePeriod = time;
        if (details.month != null && !details.month.equalsIgnoreCase("")) {
            // Month and year are appended as stored, each after one space, without
            // AppUtils.monthName. With no day, the line starts with a space before the month.
            timePeriod = time+" "+details.month;
        }
        String time2 = timePeriod;
        if (details.year != null && !details.year.equalsIgnoreCase("")) {
            time2 = timePeriod+" "+details.year;
        }
        colGap = addText(rowGap, colGap, contentWidth, time2, textColor, Paint.Align.CENTER, baseTextSize + 10, boldTypeface, false, 1);
        // Despite its name, dateorday holds the time with a leading space. It is drawn even when
        // empty.
        String dateorday = "";
        if (details.time != null && !details.time.equalsIgnoreCase("")) {
            dateorday = " "+details.time;
        }
        colGap = addText(rowGap, colGap, contentWidth, dateorday, textColor, Paint.Align.CENTER, baseTextSize + 10, boldTypeface, false, 1);

        // Only a non-empty venue adds this block: 7 of space, the heading, 3, the venue in the
        // highlight colour, then 7.
        if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
                colGap += defaultMaxLines / 2;
                colGap = addText(rowGap, colGap, contentWidth, "Wedding Olay", textColor, Paint.Align.CENTER, baseTextSize + 10, boldTypeface, false, 1);
                colGap += defaultMaxLines / 4;
                colGap = addText(rowGap, colGap, contentWidth, details.venue, highlightColor, Paint.Align.CENTER, baseTextSize + 10, scriptTypeface, false, 4);
                colGap += defaultMaxLines / 2;

        }
        String rsvp = "";

        // The RSVP line and the 7 below it appear only when a contact number is set.
        if(details.contactNumber!=null && !details.contactNumber.equalsIgnoreCase("")){
            rsvp = "RSVP : "+details.contactNumber;
            colGap = addText(rowGap, colGap, contentWidth, rsvp, highlightColor, Paint.Align.CENTER, baseTextSize + 3, scriptTypeface, false, 1);
            colGap += defaultMaxLines / 2;
        }
        exportPdf("Wedding");
        return previewBitmap;
    }
}
