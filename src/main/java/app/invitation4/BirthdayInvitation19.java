/*
 * Renders a birthday card whose preparePage only stretches a background drawable over the page,
 * while buildCard lays out all the text. buildCard reads InvitationData from the request, resets
 * the inherited layout fields, loads an ornamental title font and a bold body font, then places
 * text through addText. It feeds each returned value back into columnGap, so blocks follow in
 * order. Two fixed captions are always drawn; name, age, date parts, venue and contact appear only
 * when non-empty.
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

import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;

/**
 * Birthday card drawn over a background image with a centered text layout.
 */
public final class BirthdayInvitation19 extends PdfCardDrawer {

    public InvitationData details;
    public Typeface titleFont;
    public Typeface bodyFont;
    public int[] colors;
    public int textSize;

    @Override
    public final void preparePage(int pageCount) {
        // Draw background image
        Drawable background = context.getDrawable(R.drawable.birthday_invitation_19);
        background.setBounds(0, 0, 595, 841);
        background.draw(canvas);
    }

    public final Bitmap buildCard(Context context, Activity activity, boolean multiPage, boolean firstPage, RenderRequest request) {
        Bitmap bitmap = initialize(context, multiPage, firstPage);

        details = (InvitationData) request.data;

        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        textSize = 12;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Mutlu__Ornamental.ttf");
        // Style 1 is Typeface.BOLD, so every body-font line is bold.
        bodyFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf"), 1);

        colors = new int[]{
                Color.parseColor("#6e6c6f"),
                Color.parseColor("#11354f")
        };

        rowGap = 119;
        contentWidth = 357;
        columnGap = 168;
        // The caption is spaced out by hand and then uppercased. It starts at columnGap 168 in a
        // 119 / 357 frame.
        columnGap = addText(rowGap, columnGap, contentWidth, "j o i n  u s  c e l e b r a t e".toUpperCase(), colors[0], Paint.Align.CENTER, textSize + 8, bodyFont, false, 100);

        // This 59 / 476 frame serves the name, the age and the fixed dinner caption.
        rowGap = 59;
        contentWidth = 476;
        if (details.name != null && !details.name.equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.p(new StringBuilder(), details.name, "'s"), colors[0], Paint.Align.CENTER, textSize + 55, titleFont, false, 100);
        }
        if (details.age != null && !details.age.equalsIgnoreCase("")) {
            // The age line is pulled up by 56 (defaultMaxLines * 4) from where the previous block
            // ended, so the two large title lines sit close together. Without a name, it moves up
            // from the opening caption instead.
            columnGap = columnGap - (defaultMaxLines * 4);
            // Integer.parseInt throws NumberFormatException for a non-numeric age.
            columnGap = addText(rowGap, columnGap, contentWidth, details.age + ordinalSuffix(Integer.parseInt(details.age)) + " Birthday", colors[0], Paint.Align.CENTER, textSize + 55, titleFont, false, 100);
        }

        columnGap = columnGap + defaultMaxLines * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, "D I N N E R  &  D E S S E R T S", colors[0], Paint.Align.CENTER, textSize + 12, bodyFont, false, 100);

        // The date frame narrows to 89 / 416. Parts come in this order: day name, month, day with
        // suffix, time, joined by single spaces. With all parts blank, the empty line is still
        // placed 42 below the caption.
        rowGap = 89;
        contentWidth = 416;
        String text = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.s("");
            text = androidx.activity.k_2.A(details, builder);
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(text, " ");
            text = androidx.activity.k_2.E(details, builder);
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            text = androidx.activity.k_2.t(text, " ").append(details.getDay()).append(ordinalSuffix(Integer.parseInt(details.getDay()))).toString();
        }
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(text, " ");
            text = androidx.activity.k_2.C(details, builder);
        }
        columnGap = columnGap + defaultMaxLines * 3;
        // toUpperCase() here follows the default locale.
        columnGap = addText(rowGap, columnGap, contentWidth, text.toUpperCase(), colors[0], Paint.Align.CENTER, textSize + 10, bodyFont, false, 1);

        // Venue and RSVP share the 119 / 357 frame. Each heading gets a 42 gap before it and a 7
        // gap (14 / 2) before its value.
        rowGap = 119;
        contentWidth = 357;
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            columnGap = columnGap + defaultMaxLines * 3;
            columnGap = addText(rowGap, columnGap, contentWidth, "VENUE", colors[0], Paint.Align.CENTER, textSize + 10, bodyFont, false, 100);
            columnGap = columnGap + defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), colors[0], Paint.Align.CENTER, textSize + 10, bodyFont, false, 3);
        }

        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            columnGap = columnGap + defaultMaxLines * 3;
            columnGap = addText(rowGap, columnGap, contentWidth, "RSVP", colors[0], Paint.Align.CENTER, textSize + 10, bodyFont, false, 100);
            columnGap = columnGap + defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, details.getContactNumber(), colors[0], Paint.Align.CENTER, textSize + 10, bodyFont, false, 1);
        }

        exportPdf("Birthday");

        return bitmap;
    }

    // ── helpers ──────────────────────────────────────────────────────────────

    public final String ordinalSuffix(int day) {
        // When the last two digits are 11 to 13, the selector becomes 0 and falls to "th";
        // otherwise the last digit picks the suffix. So 101 gives "st" and 111 gives "th".
        switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }
}
