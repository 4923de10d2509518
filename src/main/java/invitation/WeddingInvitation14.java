/*
 * Lays out wedding card 14 as one centred column over artwork stretched to the page. It draws a
 * heading, the two names in script joined by "&", an invitation line, a combined date line and the
 * optional time and venue. rowGap stays at the column's x, while columnGap is the y cursor, set
 * from each addText result plus a fraction of defaultMaxLines. With null data no text is added,
 * but exportPdf still runs.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData2;
import template.RenderRequest;

import com.alvaria.invitationcard.invitationmaker.R;

public final class WeddingInvitation14 extends PdfCardDrawer {
    public Typeface decorTypeface, scriptTypeface, italicTypeface, boldTypeface;
    public int textColor, highlightColor, baseTextSize;
    public InvitationData2 details;

    @Override
    public final void preparePage(int page) {
        // Only the artwork is drawn here; no solid fill goes beneath it, unlike cards 11 to 13.
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_14);
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

    /**
     * Card 14: an ornate heading, the names in script with "&" between them, then the date line,
     * time and venue in italics, all centred.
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

        textColor = Color.parseColor("#3a4a6b");
        highlightColor = Color.parseColor("#b8860b");
        decorTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Sandglow Alt Regular.otf");
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        // One regular font feeds both the italic and the bold styles. Only the derived faces are
        // kept in fields.
        Typeface bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/emperatriz-regular.ttf");
        italicTypeface = Typeface.create(bodyTypeface, Typeface.ITALIC);
        boldTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);

        // A 386-wide column at x 104, as on card 11, starting at y 140.
        contentWidth = 8 * leftMargin / 10;
        rowGap = (595 - contentWidth) / 2;
        columnGap = 10 * defaultMaxLines;
        // With null data every text call is skipped, and exportPdf still runs.
        if (details != null) {
            // The heading is followed by 14 of space before the names.
            columnGap = addText(rowGap, columnGap, contentWidth, "Wedding Invitation", highlightColor, Paint.Align.CENTER, baseTextSize + 25, decorTypeface, false, 2) + defaultMaxLines;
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
            columnGap = addText(rowGap, columnGap, contentWidth, first, textColor, Paint.Align.CENTER, baseTextSize + 30, scriptTypeface, false, 2);
            // The "&" appears in the highlight colour only when both names are non-empty.
            // Otherwise an empty string is passed.
            columnGap = addText(rowGap, columnGap, contentWidth, first.isEmpty() || second.isEmpty() ? "" : "&", highlightColor, Paint.Align.CENTER, baseTextSize + 15, scriptTypeface, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, second, textColor, Paint.Align.CENTER, baseTextSize + 30, scriptTypeface, false, 2) + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "invite you to celebrate their marriage", textColor, Paint.Align.CENTER, baseTextSize + 3, italicTypeface, false, 2) + defaultMaxLines;
            String date = "";
            // The date is built as day, month name, then year, each joined with one space. The day
            // name is then put in front with a comma.
            if (details.day != null && !details.day.equalsIgnoreCase("")) {
                date = details.day;
            }
            if (details.month != null && !details.month.equalsIgnoreCase("")) {
                date = date + " " + AppUtils.monthName(details.month);
            }
            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                date = date + " " + details.year;
            }
            if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
                // Trimming first removes the leading space left when day was empty. Day name
                // "Sunday" with day "14" and nothing else gives "Sunday, 14".
                date = details.dayName + ", " + date.trim();
            }
            // The whole line is trimmed and upper-cased, so "Sunday, 14" is drawn as "SUNDAY, 14".
            // It is drawn even if it ends up empty.
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim().toUpperCase(), textColor, Paint.Align.CENTER, baseTextSize + 3, boldTypeface, false, 2) + defaultMaxLines / 2;
            if (details.time != null && !details.time.equalsIgnoreCase("")) {
                // The time adds 14 below it. Without a time, the venue follows 7 below the date
                // line.
                columnGap = addText(rowGap, columnGap, contentWidth, details.time.toUpperCase(), textColor, Paint.Align.CENTER, baseTextSize + 3, boldTypeface, false, 1) + defaultMaxLines;
            }
            if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
                // The venue is drawn in italics. The y it returns is stored, but nothing is placed
                // after it.
                columnGap = addText(rowGap, columnGap, contentWidth, details.venue, textColor, Paint.Align.CENTER, baseTextSize + 3, italicTypeface, false, 4);
            }
        }
        exportPdf("Wedding");
        return previewBitmap;
    }
}
