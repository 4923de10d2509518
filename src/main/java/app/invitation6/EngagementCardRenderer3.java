/*
 * Builds another engagement card on the inherited canvas. When request data is present,
 * renderInvitation scatters thirteen filled hearts over the page, then stacks centred text lines
 * through addText, feeding each returned value back into columnGap as the next line's vertical
 * start. preparePage fills the page with palette[0] and outlines a dashed band; because it reads
 * palette, which only renderInvitation assigns, that assignment must happen first. drawHeart
 * builds one heart path and passes it, with its colour, to the inherited addPath.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import androidx.activity.k_2;

import java.util.Locale;

import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;

public final class EngagementCardRenderer3 extends PdfCardDrawer {
    public InvitationData details;
    public int[] palette;
    public int baseTextSize;
    public Typeface scriptFont, serifFont, boldFont;


    public final Bitmap renderInvitation(Context context, Activity activity, boolean isPreview, boolean shouldShare, RenderRequest request)
    {

        // This bitmap is what the method returns after exportPdf, whether or not details is null.
        Bitmap bitmap = initialize(context, isPreview, shouldShare);

        this.details = (InvitationData) request.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = defaultMaxLines * 1;
        columnGap = defaultMaxLines * 6;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        baseTextSize = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/PrincessSofia-Regular.ttf");
        serifFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        boldFont = Typeface.create(serifFont, Typeface.BOLD);
        palette = new int[]{Color.parseColor("#fcf9ea"), Color.parseColor("#8d8d8d"), Color.parseColor("#8d8d8d")};
        if (this.details != null) {
            // Hearts are placed by their left lobe: the shape spans cx - r to cx + 3r across and
            // cy to cy + 3.5r down. This first one, with r 21, covers x 35 to 119 and y 56 to
            // 129.5.
            drawHeart(defaultMaxLines * 4, defaultMaxLines * 4, defaultMaxLines * 1.5f, -65536);
            drawHeart(297, defaultMaxLines * 2, defaultMaxLines * 1.1f, Color.parseColor("#3b4092"));
            drawHeart(595 - (defaultMaxLines * 2), defaultMaxLines * 3, defaultMaxLines * 2.0f, -65536);
            drawHeart(defaultMaxLines * 4, (defaultMaxLines * 12), defaultMaxLines * 2.3f, Color.parseColor("#61b883"));
            drawHeart(595 - (defaultMaxLines * 15), defaultMaxLines * 7, defaultMaxLines * 1.8f, Color.parseColor("#e4c707"));

            // cx -28 puts the left lobe partly off the left edge; with r 21 the heart still
            // reaches x 35.
            drawHeart(-defaultMaxLines * 2, 420 - (defaultMaxLines * 2), defaultMaxLines * 1.5f, Color.parseColor("#3b4092"));
            drawHeart(595 - defaultMaxLines, 420 - (defaultMaxLines * 2), defaultMaxLines * 1.5f, Color.parseColor("#61b883"));
            drawHeart(defaultMaxLines * 3, 420 + (defaultMaxLines * 6), defaultMaxLines * 1.2f, Color.parseColor("#e4c707"));
            drawHeart(595 - (defaultMaxLines * 5), 420 + (defaultMaxLines * 4), defaultMaxLines * 1.2f, -65536);

            drawHeart(defaultMaxLines * 2, 841 - (defaultMaxLines * 15), defaultMaxLines * 1.7f, Color.parseColor("#3b4092"));
            drawHeart(297, 841 - (defaultMaxLines * 8), defaultMaxLines * 1.7f, Color.parseColor("#61b883"));
            drawHeart(595 - (defaultMaxLines * 8), 841 - (defaultMaxLines * 10), defaultMaxLines * 1.2f, -65536);
            drawHeart(595 - (defaultMaxLines * 2), 841 - (defaultMaxLines * 17), defaultMaxLines * 2.0f, Color.parseColor("#e4c707"));
            // The text column width is 427 (595 - 12 × 14), and rowGap 84 becomes addText's first
            // argument.
            contentWidth = 595 - (defaultMaxLines * 12);
            rowGap = defaultMaxLines * 6;
            // "We do" is drawn at size 92 in the script font; subtracting 14 pulls the next line
            // up under it.
            columnGap = addText(rowGap, columnGap, contentWidth, "We do", -16777216, Paint.Align.CENTER, baseTextSize + 80, scriptFont, false, 1) - defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "TOGETHER WITH THEIR FAMILY", -16777216, Paint.Align.CENTER, baseTextSize + 12, serifFont, false, 1) + (defaultMaxLines * 2);
            columnGap = addText(rowGap, columnGap, contentWidth, "INVITE YOU TO THEIR ENGAGEMENT", -16777216, Paint.Align.CENTER, baseTextSize + 12, boldFont, false, 1);
            String name = "";
            int h;

            // A null invitationFrom throws here. Any value other than "Bride" puts the groom's name
            // first.
            if (this.details.invitationFrom.equals("Bride")) {
                if (!(this.details.getBrideName() == null || this.details.getBrideName().equalsIgnoreCase(""))) {
                    name = k_2.q(this.details, k_2.s(""));
                }
                if (!(this.details.getGroomName() == null || this.details.getGroomName().equalsIgnoreCase(""))) {
                    // The second name is joined with " & " only when a first name was set;
                    // otherwise it becomes the whole string, and with neither name present the
                    // line is drawn empty.
                    name = name.isEmpty() ? this.details.getGroomName() : k_2.t(name, " & ").append(this.details.getGroomName()).toString();
                }
            } else {
                if (!(this.details.getGroomName() == null || this.details.getGroomName().equalsIgnoreCase(""))) {
                    name = k_2.B(this.details, k_2.s(""));
                }
                if (!(this.details.getBrideName() == null || this.details.getBrideName().equalsIgnoreCase(""))) {
                    name = name.isEmpty() ? this.details.getBrideName() : k_2.t(name," & ").append(this.details.getBrideName()).toString();
                }
            }
            columnGap = addText(rowGap, columnGap, contentWidth, name.toUpperCase(), -16777216, Paint.Align.CENTER, baseTextSize + 40, boldFont, false, 2);
            String date = "";
            String time = "";
            // date is filled only when getDayName is non-empty; time is started only when getMonth
            // is non-empty, then extended by the day and year checks below.
            if (!(this.details.getDayName() == null || this.details.getDayName().equalsIgnoreCase(""))) {
                date = k_2.A(this.details, k_2.s(""));
            }
            if (!(this.details.getMonth() == null || this.details.getMonth().equalsIgnoreCase(""))) {
                time = k_2.E(this.details, k_2.s(""));
            }
            if (!(this.details.getDay() == null || this.details.getDay().equalsIgnoreCase(""))) {
                // parseInt throws NumberFormatException for a non-numeric day such as "5th"; the
                // parsed value only chooses the suffix, and the original text is what gets
                // appended.
                int s = Integer.parseInt(this.details.getDay());
                // 11, 12 and 13 take "th"; otherwise the last digit decides
                int lastDigit = (s % 100 >= 11 && s % 100 <= 13) ? 0 : s % 10;
                String th = "";
                // For 22, 22 % 100 is 22 and the last digit is 2, giving "nd"; for 112, the 12
                // falls in 11–13, giving "th"; for 0 the suffix is "th".
                if (lastDigit == 1) {
                    th = "st";
                } else if (lastDigit == 2) {
                    th = "nd";
                } else if (lastDigit == 3) {
                    th = "rd";
                } else {
                    th = "th";
                }

                time = k_2.t(time, " ").append(this.details.getDay()).append(th).toString();
            }

            if (!(this.details.getYear() == null || this.details.getYear().equalsIgnoreCase(""))) {
                time = k_2.D(this.details,k_2.t(time," "));
            }
            contentWidth = 595 - (defaultMaxLines * 12);
            int i = defaultMaxLines;
            // Adds a quarter of defaultMaxLines (3 for 14, by integer division) of space before
            // "join us".
            columnGap = columnGap + i / 4;
            // The assignment inside the call resets rowGap to 84 before it is passed.
            columnGap = addText(rowGap = defaultMaxLines * 6, columnGap, contentWidth, "join us", -16777216, Paint.Align.CENTER, baseTextSize + 24, scriptFont, false, 1);
            columnGap = (defaultMaxLines / 4) + columnGap;
            // CELEBRATION uses a column 42 narrower than the other lines.
            columnGap = addText(rowGap, columnGap, contentWidth - (defaultMaxLines * 3), "CELEBRATION", -16777216, Paint.Align.CENTER, baseTextSize + 12, boldFont, false, 1);
            // h keeps 84 so the date line can be passed rowGap + 28 (112) while rowGap itself
            // stays 84 for the next line; the date also starts 3 higher than the previous result.
            h = rowGap;
            columnGap = addText((defaultMaxLines * 2) + h, columnGap - (defaultMaxLines / 4), contentWidth, date.toUpperCase(), -16777216, Paint.Align.CENTER, baseTextSize + 12, serifFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, time.toUpperCase(), -16777216, Paint.Align.CENTER, baseTextSize + 12, boldFont, false, 1);
            // Each optional line below resets contentWidth and rowGap to the same 427 and 84
            // before its gap: 3 before the time, 42 before the venue, 14 before RSVP.
            if (!(this.details.getTime() == null || this.details.getTime().equalsIgnoreCase(""))) {
                contentWidth = 595 - (defaultMaxLines * 12);
                i = defaultMaxLines;
                columnGap += (i / 4);
                columnGap = addText(rowGap = defaultMaxLines * 6, columnGap, contentWidth, this.details.getTime(), -16777216, Paint.Align.CENTER, baseTextSize + 12, serifFont, false, 1);
            }
            if (!(this.details.getVenue() == null || this.details.getVenue().equalsIgnoreCase(""))) {
                contentWidth = 595 - (defaultMaxLines * 12);
                i = defaultMaxLines;
                columnGap += (i * 3);
                columnGap = addText(rowGap = defaultMaxLines * 6, columnGap, contentWidth, this.details.getVenue().toUpperCase(Locale.ROOT), -16777216, Paint.Align.CENTER, baseTextSize + 12, serifFont, false, 3);
            }
            if (!(this.details.getContactNumber() == null || this.details.getContactNumber().equalsIgnoreCase(""))) {
                contentWidth = 595 - (defaultMaxLines * 12);
                i = defaultMaxLines;
                h = columnGap + i;
                columnGap = h;
                columnGap = addText(rowGap = defaultMaxLines * 6, h, contentWidth, k_2.s("RSVP TO ").append(this.details.getContactNumber().toUpperCase()).toString(), -16777216, Paint.Align.CENTER, baseTextSize + 12, boldFont, false, 2) + defaultMaxLines;
            }


        }
    exportPdf("Engagement");
    return bitmap;
}

    /**
     * Fills the whole page with palette[0], so palette must already be assigned; path.reset clears
     * the shared path before drawing.
     */
    @Override
    public final void preparePage(int pageNum) {
        this.paint.setColor(palette[0]);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth((float) 4);
        this.path.reset();
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        int i = this.defaultMaxLines;
        // An 8-on, 8-off dash with phase 1 and the 4-wide stroke set above outlines a band from
        // (98, 266) to (497, about 298.7) for defaultMaxLines 14. This dash effect is still set on
        // the paint when the method returns.
        this.paint.setPathEffect(new DashPathEffect(new float[]{8.0f, 8.0f}, 1.0f));
        this.paint.setColor(Color.parseColor("#a8a499"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.canvas.drawRect((float) (i * 7), (float) (i * 19), (float) (595 - (i * 7)), ((float) (i * 21)) + (((float) i) / 3.0f), this.paint);
    }

    /**
     * Each lobe is an arc in a 2r square. The left lobe is centred at (cx, cy + r) and sweeps 150
     * degrees from 210, ending at (cx + r, cy + r). The right lobe starts at 180 from that same
     * point, its leftmost. Two quadratic curves run down to the tip and back up to a point at cy +
     * r / 2 whose x comes from DrawingHelper, and addPath fills the result in the given colour.
     */
    public final void drawHeart(int cx, int cy, float r, int color) {
        Path path = new Path();
        path.moveTo((float) cx, (float) cy);
        // addArc adds the left lobe as its own contour, and arcTo with forceMoveTo true starts
        // another, so close completes only the right-lobe outline.
        path.addArc((float) cx - r, (float) cy, ((float) cx) + r, ((float) cy) + (r * 2.0f), 210.0f, 150.0f);
        path.arcTo(((float) cx) + r, (float) cy, ((float) cx) + (3.0f * r), ((float) cy) + (r * 2.0f), 180.0f, 150.0f, true);
        // The curves meet at the bottom tip (cx + r, cy + 3.5r), below the point where the lobes
        // meet; for r 21 that is 73.5 below cy.
        path.quadTo(((float) cx) + (3.2f * r), ((float) cy) + (r * 2.0f), ((float) cx) + r, ((float) cy) + (3.5f * r));
        path.quadTo(((float) cx) - (1.5f * r), ((float) cy) + (r * 2.0f), DrawingHelper.subtractFromProportion(r, 9.0f, 10.0f, cx), ((float) cy) + (r / 2.0f));
        path.close();
        addPath(path, color, Paint.Style.FILL,2.0f,null,null);
    }
}
