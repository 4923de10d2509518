/*
 * Lays out wedding card 15 as one centred column over page-sized artwork. It draws the two names
 * in large script joined by "and", a "Save the Date" heading, the date, a day-and-time line and an
 * optional venue, then calls exportPdf. rowGap stays at the column's x, and columnGap, the y
 * cursor, takes each addText result plus a share of defaultMaxLines. With null data no text is
 * added, but the export still runs.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import app.render.PdfCardDrawer;

import com.alvaria.invitationcard.invitationmaker.R;

public final class WeddingInvitation15 extends PdfCardDrawer {
    public Typeface decorTypeface, scriptTypeface, boldTypeface;
    public int textColor, baseTextSize;
    public InvitationData2 details;

    @Override
    public final void preparePage(int page) {
        // Only the artwork is drawn, stretched over the full 595 by 841 page, with no solid fill
        // beneath it.
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_15);
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

    /**
     * Card 15: the names in large script at the top, an ornate "Save the Date" heading, then the
     * date, time and venue, all centred.
     */
    public final Bitmap drawInvitation(Context context, Activity activity, boolean isSave, boolean isImage, RenderRequest renderRequest) {
        Bitmap previewBitmap = initialize(context, isSave, isImage);

        details = (InvitationData2) renderRequest.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        leftMargin = 483;
        contentWidth = 483;
        baseTextSize = 15;

        textColor = Color.parseColor("#6b4f2a");
        decorTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Sandglow Alt Regular.otf");
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        boldTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/emperatriz-regular.ttf"), Typeface.BOLD);

        // A 338-wide column at x 128, as on card 12, starting at y 168.
        contentWidth = 7 * leftMargin / 10;
        rowGap = (595 - contentWidth) / 2;
        columnGap = 12 * defaultMaxLines;
        // With null data every text call is skipped, and exportPdf still runs.
        if (details != null) {
            String first = "", second = "";
            // The groom comes first by default, and either name stays empty when missing.
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                first = details.groomName;
            }
            if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                second = details.brideName;
            }
            // As on cards 11 and 12, only the exact string "Bride" puts the bride's name first.
            if ("Bride".equals(details.invitationFrom)) {
                // Because the constant is compared first, a null invitationFrom keeps the groom
                // first instead of throwing.
                String groom = first;
                first = second;
                second = groom;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, first, textColor, Paint.Align.CENTER, baseTextSize + 35, scriptTypeface, false, 2);
            // Unlike the conditional "&" on cards 13 and 14, "and" is drawn even when one or both
            // names are empty.
            columnGap = addText(rowGap, columnGap, contentWidth, "and", textColor, Paint.Align.CENTER, baseTextSize + 5, boldTypeface, false, 1);
            // The second name is followed by 14 before the heading.
            columnGap = addText(rowGap, columnGap, contentWidth, second, textColor, Paint.Align.CENTER, baseTextSize + 35, scriptTypeface, false, 2) + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "Save the Date", textColor, Paint.Align.CENTER, baseTextSize + 20, decorTypeface, false, 1) + defaultMaxLines / 2;
            String date = "";
            // The date joins day, month name and year with single spaces. Day "14" with no month
            // or year gives "14". trim below drops the leading space when day is missing.
            if (details.day != null && !details.day.equalsIgnoreCase("")) {
                date = details.day;
            }
            if (details.month != null && !details.month.equalsIgnoreCase("")) {
                date = date + " " + AppUtils.monthName(details.month);
            }
            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                date = date + " " + details.year;
            }
            // The date is upper-cased and followed by 7 of space.
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim().toUpperCase(), textColor, Paint.Align.CENTER, baseTextSize + 5, boldTypeface, false, 1) + defaultMaxLines / 2;
            String when = "";
            // when joins the day name and the time with one space. "Sunday" and "6 PM" give
            // "SUNDAY 6 PM". With only a time set, trim removes the leading space.
            if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
                when = details.dayName;
            }
            if (details.time != null && !details.time.equalsIgnoreCase("")) {
                when = (when + " " + details.time).trim();
            }
            // This line is drawn even when empty, then 14 is added before the venue.
            columnGap = addText(rowGap, columnGap, contentWidth, when.toUpperCase(), textColor, Paint.Align.CENTER, baseTextSize, boldTypeface, false, 1) + defaultMaxLines;
            if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
                // The venue is drawn in script at size 30. The y it returns is stored, but nothing
                // is placed after it.
                columnGap = addText(rowGap, columnGap, contentWidth, details.venue, textColor, Paint.Align.CENTER, baseTextSize + 15, scriptTypeface, false, 4);
            }
        }
        exportPdf("Wedding");
        return previewBitmap;
    }
}
