/*
 * Draws an anniversary card: gold outlined diamonds along both side edges, then centred lines of
 * text for the years, the couple's names, the date, the venue and an RSVP number, and finally
 * exports the result as a PDF. render assigns the layout fields and fonts, then places each line
 * with addText. Each addText result becomes columnGap and is passed into the next call, so the
 * lines are laid out strictly in order. preparePage draws the diamonds using the defaultMaxLines
 * value and the shared paint and canvas.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;

public final class AnniversaryCelebrationTemplate extends PdfCardDrawer {
    /**
     * Every text line and every diamond outline uses this hex colour, parsed again with
     * Color.parseColor at each use.
     */
    private static final String GOLD = "#B9A24F";

    /**
     * render sets this to 12, and each text line adds an offset to it: 77 for the year headings,
     * 22 for the upper-case lines, 47 for names, 27 for date and venue, and 25 for RSVP.
     */
    public int textSizeBase;
    public Typeface scriptFont;
    public Typeface bodyFont;
    public InvitationData invitation;

    /**
     * Values ending in 1, 2 and 3 map to st, nd and rd, except those ending in 11, 12 and 13;
     * every other value, including 0 and negatives, maps to th.
     */
    public final String ordinalSuffix(int day) {
        // Java's % keeps the sign of the dividend, so -1 gives -1 here and again below, matching
        // no case and falling to "th".
        if (day % 100 >= 11 && day % 100 <= 13) {
            return "th";
        }
        switch (day % 10) {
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

    /**
     * Draws a square of side 2*half rotated 45 degrees about (cx, cy), which gives a diamond whose
     * tips lie half*sqrt(2) from the centre. The save/restore pair keeps the rotation from
     * affecting later drawing. The paint is left in stroke mode, width 2, in gold.
     */
    public final void drawDiamond(int cx, int cy, int half, Paint paint, Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        paint.setColor(Color.parseColor(GOLD));
        canvas.save();
        canvas.rotate(45.0F, cx, cy);
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
        canvas.restore();
    }

    // Background of nested diamonds along the left and right edges
    @Override
    public final void preparePage(int pageIndex) {
        // With defaultMaxLines at 14, rows run from y=-56 to 897 in steps of 98. The left band
        // uses x = -84 and 42.
        for (int y = -defaultMaxLines * 4; y <= defaultMaxLines * 4 + 841; y += defaultMaxLines * 7) {
            for (int x = -defaultMaxLines * 6; x <= defaultMaxLines * 7; x += defaultMaxLines * 9) {
                // Sizes shrink by 8.4 and are truncated each step: 31, then 22, then 13. The next
                // value, 4, is below 7 (14/2), which ends the loop.
                for (int size = (int) ((double) defaultMaxLines * 2.25D); size >= defaultMaxLines / 2; size = (int) ((double) size - (double) defaultMaxLines * 0.6D)) {
                    drawDiamond(x, y, size, paint, canvas);
                    // A second diamond sits 49 left and 49 below each one, so the rows interleave
                    // into a lattice.
                    drawDiamond((int) ((double) x - (double) defaultMaxLines * 3.5D), (int) ((double) y + (double) defaultMaxLines * 3.5D), size, paint, canvas);
                }
            }
        }

        for (int y = -defaultMaxLines * 4; y <= defaultMaxLines * 4 + 841; y += defaultMaxLines * 7) {
            // The right band mirrors the left, starting at x=595 and stepping 126 up to 777, which
            // gives x = 595 and 721.
            for (int x = 595; x <= defaultMaxLines * 13 + 595; x += defaultMaxLines * 9) {
                for (int size = (int) ((double) defaultMaxLines * 2.25D); size >= defaultMaxLines / 2; size = (int) ((double) size - (double) defaultMaxLines * 0.6D)) {
                    drawDiamond(x, y, size, paint, canvas);
                    drawDiamond((int) ((double) x - (double) defaultMaxLines * 3.5D), (int) ((double) y + (double) defaultMaxLines * 3.5D), size, paint, canvas);
                }
            }
        }
    }

    public final Bitmap render(Context context, Activity activity, boolean bMode1, boolean bMode2, RenderRequest req) {
        // initialize runs before any field is set, and its Bitmap is what the method returns after
        // the PDF is exported.
        Bitmap out = initialize(context, bMode1, bMode2);
        invitation = (InvitationData) req.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 112;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Carrington.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // After these lines the starting layout is contentWidth 371, rowGap 112 and columnGap 84.
        contentWidth = 595 - topMargin * 4;
        rowGap = topMargin * 2;
        columnGap = defaultMaxLines * 6;
        // Only emptiness is checked. years must be plain integer text, because parseInt
        // throws NumberFormatException on anything else, including surrounding spaces.
        if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {
            contentWidth = 595 - topMargin * 4;
            rowGap = topMargin * 2;
            columnGap = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.s("The ").append(invitation.years).append(ordinalSuffix(Integer.parseInt(invitation.years))).toString(), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 65, scriptFont, false, 1);
            columnGap += defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "Anniversary", Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 65, scriptFont, false, 1);
            columnGap += defaultMaxLines * 2;
            // The two upper-case lines use a narrower block: width 315 at rowGap 140.
            contentWidth = 595 - topMargin * 5;
            rowGap = topMargin * 5 / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.s("LET'S CELEBRATE THE ").append(invitation.years).append(ordinalSuffix(Integer.parseInt(invitation.years)).toUpperCase()).toString(), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 10, bodyFont, false, 1);
            columnGap += defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "WEDDING ANNIVERSARY OF", Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 10, bodyFont, false, 1);
            columnGap = androidx.activity.k_2.g(defaultMaxLines, 5, 2, columnGap);
        }

        // Restores width 371 and rowGap 112, which the years block narrowed, and sets them for the
        // later lines when that block is skipped.
        contentWidth = 595 - topMargin * 4;
        rowGap = topMargin * 2;
        // Each name is drawn as its own line, so a single name gives one line and two names give
        // three lines.
        if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("") || invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
            if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getGroomName(), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 35, scriptFont, false, 1);
            }

            // The ampersand is drawn only when both names exist.
            if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("") && invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "&", Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 35, scriptFont, false, 1);
            }
            if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getBrideName(), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 35, scriptFont, false, 1);
            }

            columnGap = androidx.activity.k_2.g(defaultMaxLines, 5, 2, columnGap);
        }

        // The date is built up piece by piece: the month first, then a space and the day, then " @
        // " and the time.
        String fullDate = "";
        if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.s("");
            fullDate = androidx.activity.k_2.E(invitation, builder);
        }

        if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
            // If the month is empty, fullDate starts as "" and the result begins with a space
            // before the day.
            StringBuilder builder = androidx.activity.k_2.t(fullDate, " ");
            fullDate = androidx.activity.k_2.z(invitation, builder);
        }

        if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(fullDate, " @ ");
            fullDate = androidx.activity.k_2.C(invitation, builder);
        }

        // This line is drawn even when month, day and time are all empty, in which case an empty
        // string goes to addText.
        columnGap = addText(rowGap, columnGap, contentWidth, fullDate.toUpperCase(), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
        columnGap += defaultMaxLines / 3;
        if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue().toUpperCase(), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 3);
            columnGap += defaultMaxLines / 3;
        }

        if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.s("RSVP ");
            columnGap = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.x(invitation, builder), Color.parseColor(GOLD), Paint.Align.CENTER, textSizeBase + 13, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
        }

        // The export runs only after every line has been placed.
        exportPdf("Anniversary");
        return out;
    }
}
