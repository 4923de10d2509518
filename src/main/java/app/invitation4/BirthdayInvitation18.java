/*
 * Renders a birthday card: preparePage paints a background drawable stretched over the page plus a
 * vertical line and an angled stroke, and buildCard fills in the invitation text and exports it.
 * buildCard casts the request data to InvitationData, resets the inherited layout fields, loads
 * two asset fonts and a two-entry colour array, then stacks text blocks with addText. Each addText
 * result is written back to columnGap and handed to the next call, so blocks follow one another in
 * the order written and a skipped block leaves no gap. preparePage reads colors and
 * defaultMaxLines, so buildCard must assign them before preparePage runs.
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

import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;

/**
 * Birthday card drawn over a background image, with a vertical line and an angled stroke.
 */
public final class BirthdayInvitation18 extends PdfCardDrawer {

    public InvitationData details;
    public Typeface titleFont;
    public Typeface bodyFont;
    public int[] colors;
    public int textSize;

    @Override
    public final void preparePage(int pageCount) {
        // Draw background image
        Drawable background = context.getDrawable(R.drawable.birthday_invitation_18);
        // setBounds stretches the drawable to 595 by 841 before drawing; a Drawable's bounds start
        // empty, so without this call it would paint nothing visible.
        background.setBounds(0, 0, 595, 841);
        background.draw(canvas);

        // Vertical line on the left and angled stroke on the right
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width scales with defaultMaxLines; with the value 14 set in buildCard it is 14 /
        // 6f, about 2.33.
        paint.setStrokeWidth(defaultMaxLines / 6f);
        canvas.drawLine(29.75f, 294.35f, 29.75f, 546.65f, paint);

        // The stroke starts at the right edge. Its end y comes from DrawingHelper.lineToLinearY
        // and its end x is 565.25 - t * 15, which is 355.25 for t = 14.
        float t = defaultMaxLines;
        path.reset();
        path.moveTo(565.25f, 378.45f);
        float endY = DrawingHelper.lineToLinearY(t, 30.0f, 378.45f, path, 565.25f);
        path.lineTo(565.25f - (t * 15.0f), endY);
        canvas.drawPath(path, paint);
    }

    public final Bitmap buildCard(Context context, Activity activity, boolean multiPage, boolean firstPage, RenderRequest request) {
        Bitmap bitmap = initialize(context, multiPage, firstPage);

        details = (InvitationData) request.data;

        // Every inherited layout field is reset from defaultMaxLines = 14, giving topMargin 56 and
        // bottomMargin 14; rowGap, columnGap and contentWidth are set again before the first text.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        textSize = 12;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/aesthetica.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");

        colors = new int[]{
                Color.parseColor("#123958"),
                Color.parseColor("#4d595f")
        };

        rowGap = 119;
        contentWidth = 357;
        columnGap = 235;
        // The opening caption starts at columnGap 235 in a 119 / 357 frame, at text size 22.
        columnGap = addText(rowGap, columnGap, contentWidth, "Please join us to celebrate", colors[1], Paint.Align.CENTER, textSize + 10, bodyFont, false, 100);

        // Name and age each add a 28-unit gap (defaultMaxLines * 2) and switch to a 59 / 476
        // frame. When both are blank, the date line below keeps the 119 / 357 frame from the
        // opening caption.
        if (details.name != null && !details.name.equalsIgnoreCase("")) {
            rowGap = 59;
            contentWidth = 476;
            columnGap = columnGap + defaultMaxLines * 2;
            columnGap = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.p(new StringBuilder(), details.name, "'s"), colors[0], Paint.Align.CENTER, textSize + 75, titleFont, false, 1);
        }

        if (details.age != null && !details.age.equalsIgnoreCase("")) {
            rowGap = 59;
            contentWidth = 476;
            columnGap = columnGap + defaultMaxLines * 2;
            // Integer.parseInt throws NumberFormatException when age is not a plain integer; "21"
            // becomes "21st Birthday".
            columnGap = addText(rowGap, columnGap, contentWidth, details.age + ordinalSuffix(Integer.parseInt(details.age)) + " Birthday", colors[0], Paint.Align.CENTER, textSize + 70, titleFont, false, 1);
        }

        // The date line is built from optional parts in this order: day name, day with suffix, "
        // of " month, year, then ", " time. Each part is skipped when null or empty, and the day
        // is parsed with the same integer rule as age.
        String text = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.s("");
            text = androidx.activity.k_2.A(details, builder);
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            text = androidx.activity.k_2.t(text, " ").append(details.getDay()).append(ordinalSuffix(Integer.parseInt(details.getDay()))).toString();
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(text, " of ");
            text = androidx.activity.k_2.E(details, builder);
        }
        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(text, " ");
            text = androidx.activity.k_2.D(details, builder);
        }
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(text, ", ");
            text = androidx.activity.k_2.C(details, builder);
        }
        // The date line and its gap are always placed, even when every part is blank and text
        // stays empty.
        columnGap = columnGap + defaultMaxLines * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, text, colors[1], Paint.Align.CENTER, textSize + 10, bodyFont, false, 1);

        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            // Integer division gives 14 * 5 + 14 / 10 = 70 + 1 = 71.
            rowGap = defaultMaxLines * 5 + defaultMaxLines / 10;
            contentWidth = 452;
            columnGap = columnGap + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "VENUE", colors[1], Paint.Align.CENTER, textSize + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), colors[1], Paint.Align.CENTER, textSize + 10, bodyFont, false, 3);
        }

        // RSVP restores the 59 / 476 frame and shifts down by 14 before its bold heading and the
        // number. The number gets up to 2 where the heading gets 1.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            rowGap = 59;
            contentWidth = 476;
            columnGap = columnGap + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "RSVP", colors[1], Paint.Align.CENTER, textSize + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, details.getContactNumber(), colors[1], Paint.Align.CENTER, textSize + 10, bodyFont, false, 2);
        }

        exportPdf("Birthday");

        return bitmap;
    }

    // ── helpers ──────────────────────────────────────────────────────────────

    public final String ordinalSuffix(int day) {
        // Values whose last two digits are 11 to 13 take "th" before the last-digit rule. So 112
        // gives "th", while 21, 22 and 23 give "st", "nd" and "rd". Negative input leaves a
        // negative remainder and falls to "th".
        if (day % 100 >= 11 && day % 100 <= 13) return "th";
        switch (day % 10) {
            case 1: return "st";
            case 2: return "nd";
            case 3: return "rd";
            default: return "th";
        }
    }
}
