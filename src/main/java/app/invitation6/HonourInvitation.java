/*
 * Draws an engagement "honouring" invitation in white text on a 595 by 841 page. preparePage
 * floods the page with palette[0], strokes four large circles centred above the top edge so only
 * their lower arcs show, and scatters small filled dots; it reads palette and defaultMaxLines,
 * which render assigns. If request.data holds an InvitationData, render places a monogram of
 * initials between two black vertical rules, a fixed heading, both names in a script font, a date
 * sentence, the time and the venue. columnGap is the vertical cursor passed to each addText call
 * and replaced by its return, and the export at the end runs even without invitation data.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;
import app.text.NumberWords.EnglishNumberConverter;

import java.util.Locale;

public final class HonourInvitation 
extends PdfCardDrawer {
    /**
     * Replaced from request.data on each render; when it is null every content step is skipped.
     */
    public InvitationData invitation;
    /**
     * preparePage reads palette[0] as the full-page fill; render builds the array.
     */
    public int[] palette;
    /**
     * Base size 12, with offsets of 50 for the monogram and names (62), 12 for the heading, "and"
     * and venue (24), and 5 for the date and time (17).
     */
    public int textSize;
    public Typeface scriptFont;
    public Typeface boldFont;
    public Typeface nameFont;
    public Typeface bodyFont;
    /**
     * Created fresh in each render and used only to turn the numeric day into words for the date
     * sentence.
     */
    public EnglishNumberConverter ordinalFormatter;

    @Override
    public final void preparePage(int pageNumber) {
        paint.setColor(this.palette[0]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4.0f);
        this.path.reset();
        // The rectangle covers the whole 595 by 841 page, so anything already on this canvas is
        // painted over.
        canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);
        paint.setColor(Color.parseColor("#1c2447"));
        paint.setStyle(Paint.Style.STROKE);
        // With defaultMaxLines 14, the first ring is centred at (409.5, -112) with radius 378, so
        // only an arc reaching down to y 266 shows. The other three are centred at x 241.5 with
        // radii 420, 448 and 420, and reach down to 294, 322 and 238.
        canvas.drawCircle(297.5f + 8 * this.defaultMaxLines, -8 * this.defaultMaxLines, 27 * this.defaultMaxLines, paint);
        canvas.drawCircle(297.5f - 4 * this.defaultMaxLines, -9 * this.defaultMaxLines, 30 * this.defaultMaxLines, paint);
        canvas.drawCircle(297.5f - 4 * this.defaultMaxLines, -9 * this.defaultMaxLines, 32 * this.defaultMaxLines, paint);
        canvas.drawCircle(297.5f - 4 * this.defaultMaxLines, -13 * this.defaultMaxLines, 30 * this.defaultMaxLines, paint);
        paint.setColor(Color.parseColor("#1c2447"));
        paint.setStyle(Paint.Style.FILL);
        // Dot radii are fractions of 14: 7 for /2, 10.5 for 3/4 and about 4.67 for /3. Float
        // division keeps the fractions, and the right-hand cluster is positioned by offsets from
        // 595.
        canvas.drawCircle(4.5f * this.defaultMaxLines, 3 * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(6.0f * this.defaultMaxLines, 6 * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(8.0f * this.defaultMaxLines, 8 * this.defaultMaxLines, 3 * this.defaultMaxLines / 4.0f, paint);
        canvas.drawCircle(9.5f * this.defaultMaxLines, 10 * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(595.0f - 2.0f * this.defaultMaxLines, 16.5f * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(595.0f - 6.0f * this.defaultMaxLines, 18 * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(595.0f - 3.0f * this.defaultMaxLines, 15 * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(595.0f - 2.5f * this.defaultMaxLines, 10.5f * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(595.0f - 5.0f * this.defaultMaxLines, 13 * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(595.0f - 7.5f * this.defaultMaxLines, 15 * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(595.0f - 2.5f * this.defaultMaxLines, 6.5f * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(595.0f - 5.0f * this.defaultMaxLines, 9 * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(595.0f - 7.5f * this.defaultMaxLines, 10 * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(2.5f * this.defaultMaxLines, 13.2f * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(5.0f * this.defaultMaxLines, 14 * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(7.5f * this.defaultMaxLines, 15 * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(4.0f * this.defaultMaxLines, 18 * this.defaultMaxLines, this.defaultMaxLines / 3.0f, paint);
        canvas.drawCircle(8.0f * this.defaultMaxLines, 19.5f * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        canvas.drawCircle(4.0f * this.defaultMaxLines, 20 * this.defaultMaxLines, 3 * this.defaultMaxLines / 4.0f, paint);
        canvas.drawCircle(8.0f * this.defaultMaxLines, 21.5f * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
        // The last dot sits on the centre line at (297.5, 266).
        canvas.drawCircle(297.5f, 19.0f * this.defaultMaxLines, this.defaultMaxLines / 2.0f, paint);
    }

    public final Bitmap render(Context context, Activity activity, boolean prepareBackground, boolean clearBitmap, RenderRequest request) {
        // initialize runs before any layout field is set, and its bitmap is the one render
        // returns.
        Bitmap bitmap = this.initialize(context, prepareBackground, clearBitmap);
        this.ordinalFormatter = new EnglishNumberConverter();
        this.invitation = (InvitationData) request.data;
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 56;
        // columnGap starts at 140 and is lowered by 6 * 14 = 84 below, so the monogram starts at
        // 56.
        this.columnGap = 140;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.textSize = 12;
        this.scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        this.nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");
        this.bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        this.boldFont = Typeface.create(this.bodyFont, Typeface.BOLD);
        this.palette = new int[]{Color.parseColor("#ce1535"), Color.parseColor("#8d8d8d"), Color.parseColor("#8d8d8d")};
        int textColor = -1;
        if (this.invitation != null) {
            // rowGap 112 and contentWidth 371 centre the text: 112 + 371 + 112 = 595.
            this.contentWidth = 595 - 16 * this.defaultMaxLines;
            this.rowGap = 8 * this.defaultMaxLines;
            this.columnGap -= 6 * this.defaultMaxLines;
            // Both names must be non-empty because charAt(0) is taken from each.
            if (this.invitation.getGroomName() != null && !this.invitation.getGroomName().equalsIgnoreCase("") && this.invitation.getBrideName() != null && !this.invitation.getBrideName().equalsIgnoreCase("")) {
                this.contentWidth = 595 - 16 * this.defaultMaxLines;
                // An invitationFrom matching "Groom" in any case puts the groom's initial first, and
                // every other value puts the bride's first. Locale.ROOT keeps upper-casing independent of
                // the device locale.
                String letters = this.invitation.invitationFrom.equalsIgnoreCase("Groom") ? this.invitation.getGroomName().charAt(0) + "&" + this.invitation.getBrideName().charAt(0) : this.invitation.getBrideName().charAt(0) + "&" + this.invitation.getGroomName().charAt(0);
                // For groom "ben" and bride "anna" with invitationFrom "groom", letters is "b&a"
                // and is drawn as "B&A" at size 62 in nameFont.
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, letters.toUpperCase(Locale.ROOT), textColor, Paint.Align.CENTER, this.textSize + 50, this.nameFont, false, 1);
                // Two 6-wide black vertical rules at x 210 and x 378 run from y 42 to 112; they
                // are fixed and do not follow the width of the drawn initials.
                this.addLine(15 * this.defaultMaxLines, 15 * this.defaultMaxLines, 3 * this.defaultMaxLines, 8 * this.defaultMaxLines, -16777216, Paint.Style.STROKE, 6.0f);
                this.addLine(27 * this.defaultMaxLines, 27 * this.defaultMaxLines, 3 * this.defaultMaxLines, 8 * this.defaultMaxLines, -16777216, Paint.Style.STROKE, 6.0f);
            }
            // The cursor is reset to 2 * 56 + 28 = 140 and then raised by 14 * 14 = 196 inside the
            // call, so the heading starts at 336 whether or not the monogram was drawn.
            this.columnGap = 2 * this.bottomMargin + this.bottomMargin / 2;
            this.columnGap = this.addText(this.rowGap, this.columnGap += this.defaultMaxLines * 14, this.contentWidth, "PLEASE JOIN US FOR AN HONOURING", textColor, Paint.Align.CENTER, this.textSize + 12, this.bodyFont, false, 2);
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "Engagement Party".toUpperCase(Locale.ROOT), textColor, Paint.Align.CENTER, this.textSize + 12, this.bodyFont, false, 1);
            // Both names are required here too, and the order follows the same invitationFrom test
            // as the monogram.
            if (this.invitation.getGroomName() != null && !this.invitation.getGroomName().equalsIgnoreCase("") && this.invitation.getBrideName() != null && !this.invitation.getBrideName().equalsIgnoreCase("")) {
                this.contentWidth = 595 - 16 * this.defaultMaxLines;
                this.columnGap += this.defaultMaxLines;
                // Same invitationFrom rule as the monogram: the matched person's name comes first.
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.invitationFrom.equalsIgnoreCase("Groom") ? this.invitation.getGroomName() : this.invitation.getBrideName(), textColor, Paint.Align.CENTER, this.textSize + 50, this.scriptFont, false, 1);
                this.columnGap += this.defaultMaxLines;
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "and".toUpperCase(Locale.ROOT), textColor, Paint.Align.CENTER, this.textSize + 12, this.bodyFont, false, 1);
                this.contentWidth = 595 - 16 * this.defaultMaxLines;
                this.columnGap += this.defaultMaxLines;
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.invitationFrom.equalsIgnoreCase("Groom") ? this.invitation.getBrideName() : this.invitation.getGroomName(), textColor, Paint.Align.CENTER, this.textSize + 50, this.scriptFont, false, 1);
            }
            // The date sentence starts as "ON " and gains the day name, ", <day>" and " OF
            // <month>" only when each field is non-empty, so with no day name it begins "ON , ".
            String data = "ON ";
            if (this.invitation.getDayName() != null && !this.invitation.getDayName().equalsIgnoreCase("")) {
                data = k_2.s("ON ").append(this.invitation.getDayName().toUpperCase()).toString();
            }
            if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {
                // Integer.parseInt needs the day to be a plain integer string; anything else
                // throws NumberFormatException and stops render here.
                data = k_2.t(data, ", ").append(this.ordinalFormatter.convertLong(Integer.parseInt(this.invitation.getDay())).toUpperCase()).toString();
            }
            if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase("")) {
                data = k_2.t(data, " OF ").append(AppUtils.monthName(this.invitation.getMonth()).toUpperCase()).toString();
            }
            this.contentWidth = 595 - 16 * this.defaultMaxLines;
            this.rowGap = 8 * this.defaultMaxLines;
            // The += inside the argument moves the cursor down 14 before addText uses it, and the
            // return then replaces it.
            this.columnGap = this.addText(this.rowGap, this.columnGap += this.defaultMaxLines, this.contentWidth, data, textColor, Paint.Align.CENTER, this.textSize + 5, this.boldFont, false, 1);
            if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
                this.contentWidth = 595 - 16 * this.defaultMaxLines;
                this.rowGap = 8 * this.defaultMaxLines;
                // 14 / 4 is integer division, so only 3 units of space are added before the time.
                this.columnGap = this.addText(this.rowGap, this.columnGap += this.defaultMaxLines / 4, this.contentWidth, this.invitation.getTime().toUpperCase(), textColor, Paint.Align.CENTER, this.textSize + 5, this.boldFont, false, 1);
            }
            if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
                // The venue gets a wider box, 427 wide from x 84, in nameFont at size 24, with 3
                // as the last argument where the other lines pass 1.
                this.contentWidth = 595 - 12 * this.defaultMaxLines;
                this.rowGap = 6 * this.defaultMaxLines;
                this.columnGap = this.addText(this.rowGap, this.columnGap += this.defaultMaxLines, this.contentWidth, this.invitation.getVenue().toUpperCase(Locale.ROOT), textColor, Paint.Align.CENTER, this.textSize + 12, this.nameFont, false, 3);
                this.columnGap += this.defaultMaxLines;
            }
        }
        // Reached even when invitation is null, so a request without data still calls the export
        // with "Engagement".
        this.exportPdf("Engagement");
        return bitmap;
    }
}
