/*
 * Lays out wedding card 13 as one centred column. preparePage paints a solid colour and stretches
 * the artwork over the page. drawInvitation stacks a heading, the two names, an invitation line,
 * the date and the optional day name, time and venue, then calls exportPdf. The x stays at rowGap,
 * while columnGap, inherited from the base class, is the y cursor: each addText result plus a
 * multiple of spacing. With null data no text is added, but the export still runs.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import app.render.PdfCardDrawer;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * All fields are public and reassigned in each drawInvitation call. margin sets the column's x and
 * width, and spacing sets the gaps.
 */
public final class WeddingInvitation13 extends PdfCardDrawer {
    public Typeface scriptTypeface, boldTypeface;
    public int textColor, baseTextSize, margin, spacing;
    public InvitationData2 details;

    @Override
    public final void preparePage(int page) {
        canvas.drawColor(Color.parseColor("#303064"));
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_13);
        // The artwork is stretched over the full 595 by 841 page, on top of the solid fill.
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

    /**
     * Card 13: gold script text centred on the dark artwork, names, date, time and venue.
     */
    public final Bitmap drawInvitation(Context context, Activity activity, boolean isSave, boolean isImage, RenderRequest renderRequest) {
        Bitmap previewBitmap = initialize(context, isSave, isImage);

        details = (InvitationData2) renderRequest.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        leftMargin = 483;
        contentWidth = 483;
        baseTextSize = 16;
        margin = 112;
        // spacing = 14 / 2 = 7. The gaps below use 14 (2 × spacing), 7 and 3 (spacing / 2 with
        // integer division).
        spacing = defaultMaxLines / 2;

        textColor = Color.parseColor("#d4a24c");
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        // The bold face is derived from a freshly loaded regular font, and only the bold style is
        // kept in a field.
        boldTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/emperatriz-regular.ttf"), Typeface.BOLD);

        // A 371-wide column at x 112, starting at y 154.
        contentWidth = 595 - 2 * margin;
        rowGap = margin;
        columnGap = 11 * defaultMaxLines;
        // With null data the whole text block is skipped, yet exportPdf below still runs.
        if (details != null) {
            columnGap = addText(rowGap, columnGap, contentWidth, "Together with their families", textColor, Paint.Align.CENTER, baseTextSize + 4, boldTypeface, false, 2) + spacing;
            String first = "", second = "";
            // first starts as the groom and second as the bride. Either stays empty when its name
            // is missing.
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                first = details.groomName;
            }
            if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                second = details.brideName;
            }
            // As on cards 11 and 12, only the exact string "Bride" puts the bride's name first.
            if ("Bride".equals(details.invitationFrom)) {
                // Because the constant is compared first, a null invitationFrom raises no
                // exception and keeps the groom first.
                String groom = first;
                first = second;
                second = groom;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, first, textColor, Paint.Align.CENTER, baseTextSize + 30, scriptTypeface, false, 2);
            // The "&" is passed only when both names are non-empty. Otherwise an empty string goes
            // to addText in its place.
            columnGap = addText(rowGap, columnGap, contentWidth, first.isEmpty() || second.isEmpty() ? "" : "&", textColor, Paint.Align.CENTER, baseTextSize + 14, scriptTypeface, false, 1);
            // Adding 2 × spacing = 14 separates the names from the invitation line.
            columnGap = addText(rowGap, columnGap, contentWidth, second, textColor, Paint.Align.CENTER, baseTextSize + 30, scriptTypeface, false, 2) + 2 * spacing;
            columnGap = addText(rowGap, columnGap, contentWidth, "request the pleasure of your company at their wedding", textColor, Paint.Align.CENTER, baseTextSize + 2, boldTypeface, false, 3) + 2 * spacing;
            if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
                // The optional day name is upper-cased and followed by only 3 of space, keeping it
                // close to the date.
                columnGap = addText(rowGap, columnGap, contentWidth, details.dayName.toUpperCase(), textColor, Paint.Align.CENTER, baseTextSize + 2, boldTypeface, false, 1) + spacing / 2;
            }
            String date = "";
            // The date joins day, month name and year with single spaces. Day "14" with no month
            // or year gives "14". When day is empty, trim drops the leading space, and the line is
            // drawn even if all three are missing.
            if (details.day != null && !details.day.equalsIgnoreCase("")) {
                date = details.day;
            }
            if (details.month != null && !details.month.equalsIgnoreCase("")) {
                date = date + " " + AppUtils.monthName(details.month);
            }
            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                date = date + " " + details.year;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim(), textColor, Paint.Align.CENTER, baseTextSize + 12, scriptTypeface, false, 1) + spacing / 2;
            if (details.time != null && !details.time.equalsIgnoreCase("")) {
                // The time gets an "AT " prefix, is upper-cased and has 14 below it before the
                // venue.
                columnGap = addText(rowGap, columnGap, contentWidth, "AT " + details.time.toUpperCase(), textColor, Paint.Align.CENTER, baseTextSize + 2, boldTypeface, false, 1) + 2 * spacing;
            }
            if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
                // The venue is drawn in script. The y it returns is stored, but nothing is placed
                // after it.
                columnGap = addText(rowGap, columnGap, contentWidth, details.venue, textColor, Paint.Align.CENTER, baseTextSize + 14, scriptTypeface, false, 4) + spacing;
            }
        }
        exportPdf("Wedding");
        return previewBitmap;
    }
}
