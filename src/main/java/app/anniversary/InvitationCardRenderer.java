/*
 * Renders a wedding-anniversary invitation in the same order of steps: initialize, layout fields
 * and fonts, a run of addText calls whose returned value becomes the next columnGap, then
 * exportPdf. The text block is 539 wide, which is 595 minus two margins of 28, and every line is
 * centred. Names, years, date parts, venue and contact are each included only when non-null and
 * non-empty. preparePage fills a dark background and, on page 1 only, hangs balloon and leaf
 * shapes from the top edge, using helpers that reset the shared paint.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import androidx.activity.k_2;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData;
import template.RenderRequest;

public final class InvitationCardRenderer extends PdfCardDrawer {
    public InvitationData invitation;
    public int[] palette;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public int textOffset;


    public final Bitmap buildInvitationCard(Context context, Activity activity, boolean isPreview, boolean isExport, RenderRequest rr) {
        // initialize runs first, and its Bitmap is what this method returns.
        Bitmap background = initialize(context, isPreview, isExport);
        this.invitation = (InvitationData) rr.data;

        this.defaultMaxLines = 14;
        this.topMargin = 28;
        this.bottomMargin = 14;
        this.columnGap = 154;
        this.rowGap = 28;
        this.leftMargin = 539;
        this.contentWidth = 0;
        this.textOffset = 12;
        this.titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Wreath_Medium.otf");
        this.bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // The body face is made bold here, once, so every line that uses bodyTypeface is drawn
        // bold.
        this.bodyTypeface = Typeface.create(this.bodyTypeface, Typeface.BOLD);
        // Index 0 colours the title words and the date line. Index 1, white, colours the other
        // text and the dotted divider.
        this.palette = new int[]{Color.parseColor("#D4D9A3"), Color.WHITE};

        // With topMargin 28 this gives 539, and rowGap takes the same 28, so the margins on both
        // sides add up with the block to the 595 width.
        this.contentWidth = 595 - (this.topMargin * 2);
        this.rowGap = this.topMargin;
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "YOU ARE INVITED FOR OUR", this.palette[1], Paint.Align.CENTER, this.textOffset + 7, this.bodyTypeface, true, 100);

        this.columnGap = k_2.g(this.defaultMaxLines, 3, 4, this.columnGap);

        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "Wedding", this.palette[0], Paint.Align.CENTER, this.textOffset + 85, this.titleTypeface, true, 100);
        // 14 is taken off between Wedding and Anniversary to pull them together, and 14 is added
        // after them to space the names.
        this.columnGap = this.columnGap - this.defaultMaxLines;

        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "Anniversary", this.palette[0], Paint.Align.CENTER, this.textOffset + 85, this.titleTypeface, true, 100);
        this.columnGap = this.columnGap + this.defaultMaxLines;

        // With only the groom set, the title holds the groom's part alone. With only the bride
        // set, title is still empty, so the separator argument is "" and no " & " is added. With
        // both set, " & " joins them. With neither set, the empty string still goes to addText.
        String title = "";
        if (this.invitation.getGroomName() != null && !this.invitation.getGroomName().equalsIgnoreCase("")) {
            title = k_2.B(this.invitation, k_2.s(""));
        }
        if (this.invitation.getBrideName() != null && !this.invitation.getBrideName().equalsIgnoreCase("")) {
            title = k_2.q(this.invitation, k_2.t(title, title.isEmpty() ? "" : " & "));
        }

        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, title, this.palette[1], Paint.Align.CENTER, this.textOffset + 40, this.bodyTypeface, false, 2);

        // Leaves 28 of space (14 twice) before the dotted divider.
        this.columnGap += this.defaultMaxLines * 2;

        // Dotted divider line below the names.
        for (int cx = 148; cx <= 446; cx += this.defaultMaxLines) {
            addCircle(cx, this.columnGap, this.defaultMaxLines / 4, this.palette[1], Paint.Style.FILL, 0.0f);
        }

        this.columnGap += this.defaultMaxLines;

        // Width and rowGap already hold these same values from above, so this line stays in the
        // same block.
        if (this.invitation.years != null && !this.invitation.years.equalsIgnoreCase("")) {
            this.contentWidth = 595 - (this.topMargin * 2);
            this.rowGap = this.topMargin;
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, k_2.p(k_2.s("CELEBRATING "), this.invitation.years, " YEAR"), this.palette[1], Paint.Align.CENTER, this.textOffset + 15, this.bodyTypeface, true, 1);
            this.columnGap += this.defaultMaxLines;
        }

        // Day, month, year and time are each upper-cased and appended through k_2.t with ", ", and
        // the month first goes through AppUtils.monthName. Any missing part is skipped, yet the
        // line is still drawn when every part is missing.
        String details = "";
        if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {
            details = k_2.s("").append(this.invitation.getDay().toUpperCase()).toString();
        }

        if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase("")) {
            details = k_2.t(details, ", ").append(AppUtils.monthName(this.invitation.getMonth()).toUpperCase()).toString();
        }

        if (this.invitation.getYear() != null && !this.invitation.getYear().equalsIgnoreCase("")) {
            details = k_2.t(details, ", ").append(this.invitation.getYear().toUpperCase()).toString();
        }
        if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
            details = k_2.t(details, ", ").append(this.invitation.getTime().toUpperCase()).toString();
        }


        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, details, this.palette[0], Paint.Align.CENTER, this.textOffset + 15, this.titleTypeface, false, 1);
        // Half of 14, which is 7 by integer division, is used as the space between the date, venue
        // and RSVP lines.
        this.columnGap += this.defaultMaxLines / 2;

        if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
            // The hex colour here is the same as palette[0]. The venue is passed with Locale.ROOT,
            // together with the "At " prefix.
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, k_2.o(this.invitation.getVenue(), Locale.ROOT, k_2.s("At ")), Color.parseColor("#D4D9A3"), Paint.Align.CENTER, this.textOffset + 15, this.titleTypeface, true, 1);
            this.columnGap += this.defaultMaxLines / 2;
        }
        if (this.invitation.getContactNumber() != null && !this.invitation.getContactNumber().equalsIgnoreCase("")) {
            // The contact number is upper-cased after "RSVP to ", and nothing is added to
            // columnGap after this last line.
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, k_2.s("RSVP to ").append(this.invitation.getContactNumber().toUpperCase()).toString(), this.palette[1], Paint.Align.CENTER, this.textOffset + 10, this.bodyTypeface, false, 1);
        }

        exportPdf("Anniversary");
        return background;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // The dark fill covers the whole 595 by 841 area on every page, before any decoration is
        // drawn.
        this.paint.setColor(Color.parseColor("#3A4B55"));
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);

        // Decorations appear on page 1 only. Positions are offsets from the centre x of 297.5 in
        // steps of 14, e.g. 297.5 + 14 * 19 = 563.5 at y 140 for the first balloon. Radii use
        // float division, e.g. 14 / 3.0 ≈ 4.67.
        if (pageNumber == 1) {
            drawBalloon(297.5f + (this.defaultMaxLines * 19), this.defaultMaxLines * 10, Color.parseColor("#E0F1FB"), this.defaultMaxLines / 3.0f, Color.parseColor("#697A84"));
            drawBalloon(297.5f + (this.defaultMaxLines * 17), this.defaultMaxLines * 12, Color.parseColor("#E0F1FB"), this.defaultMaxLines / 3.0f, Color.parseColor("#697A84"));
            // Most leaves have size 14 * 3 / 2.0 = 21. Where the fill and line colours match, the
            // stem is the same colour as the body.
            drawLeaf(297.5f + (this.defaultMaxLines * 15), this.defaultMaxLines * 8, Color.parseColor("#E3E399"), (this.defaultMaxLines * 3) / 2.0f, Color.parseColor("#697A84"));
            drawLeaf(297.5f + (this.defaultMaxLines * 11), this.defaultMaxLines * 11, Color.parseColor("#E3E399"), (this.defaultMaxLines * 3) / 2.0f, Color.parseColor("#E3E399"));
            drawLeaf(297.5f + (this.defaultMaxLines * 7), this.defaultMaxLines * 8, Color.parseColor("#E3E399"), (this.defaultMaxLines * 3) / 2.0f, Color.parseColor("#697A84"));
            drawBalloon(297.5f + (this.defaultMaxLines * 5), this.defaultMaxLines * 7, Color.parseColor("#E0F1FB"), this.defaultMaxLines / 2.0f, Color.parseColor("#697A84"));
            drawLeaf(297.5f, this.defaultMaxLines * 4, Color.parseColor("#E3E399"), (this.defaultMaxLines * 2), Color.parseColor("#E3E399"));
            drawBalloon(297.5f - (this.defaultMaxLines * 3), this.defaultMaxLines * 5, Color.parseColor("#E0F1FB"), this.defaultMaxLines / 3.0f, Color.parseColor("#697A84"));
            drawLeaf(297.5f - (this.defaultMaxLines * 5), this.defaultMaxLines * 8, Color.parseColor("#E3E399"), ((this.defaultMaxLines * 3) / 2.0f) + (this.defaultMaxLines / 5.0f), Color.parseColor("#697A84"));
            drawLeaf(297.5f - (this.defaultMaxLines * 8), this.defaultMaxLines * 5, Color.parseColor("#E0F1FB"), this.defaultMaxLines * 2, Color.parseColor("#E0F1FB"));
            drawLeaf(297.5f - (this.defaultMaxLines * 12), this.defaultMaxLines * 8, Color.parseColor("#E0F1FB"), (this.defaultMaxLines * 3) / 2.0f, Color.parseColor("#E0F1FB"));
            drawLeaf(297.5f - (this.defaultMaxLines * 16), this.defaultMaxLines * 11, Color.parseColor("#E3E399"), ((this.defaultMaxLines * 3) / 2.0f) - (this.defaultMaxLines / 3.0f), Color.parseColor("#E3E399"));
            drawLeaf(297.5f - (this.defaultMaxLines * 18), this.defaultMaxLines * 6, Color.parseColor("#E3E399"), this.defaultMaxLines, Color.parseColor("#E3E399"));
            drawBalloon(297.5f - (this.defaultMaxLines * 20), this.defaultMaxLines * 9, Color.parseColor("#E0F1FB"), this.defaultMaxLines / 4.0f, Color.parseColor("#697A84"));
        }
    }

    // A line hanging from the top edge with a filled circle at its end.
    public final void drawBalloon(float x, float y, int fillColor, float radius, int lineColor) {
        // A new local Path is built on each call, so the shared path field is left as it was.
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x, 0.0f);
        // reset clears every earlier paint setting, including any the caller made, so a caller
        // must set colour and style again after this.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.0f);
        this.paint.setColor(lineColor);
        this.canvas.drawPath(path, this.paint);
        this.paint.setColor(fillColor);
        this.paint.setStyle(Paint.Style.FILL);
        // The circle is drawn after the line and covers its lower end at (x, y).
        this.canvas.drawCircle(x, y, radius, this.paint);
    }

    // A line hanging from the top edge with a filled ten-point outline, scaled by size, at its end.
    public final void drawLeaf(float x, float y, int fillColor, float size, int lineColor) {
        Path path = new Path();
        // Outline points are percentages of size, measured from (x, y). With size 21, midOffset is
        // 10.5 and armOffset is 7.98.
        float midOffset = (50.0f * size) / 100.0f;
        // The stem runs from the centre of the outline, (x + size / 2, y + size / 2), straight up
        // to y 0. It is drawn before the fill, which covers its lower part.
        path.moveTo(((size / 2.0f) + x), y + midOffset);
        path.lineTo(((size / 2.0f) + x), 0.0f);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setColor(lineColor);
        this.canvas.drawPath(path, this.paint);
        // The same Path is reset and used again for the outline once the stem has been drawn.
        path.reset();
        float armOffset = (38.0f * size) / 100.0f;
        path.moveTo(x, y + armOffset);
        path.lineTo(x + armOffset, y + armOffset);
        path.lineTo(x + midOffset, y);
        path.lineTo(x + ((62.0f * size) / 100.0f), y + armOffset);
        path.lineTo(x + ((95.0f * size) / 100.0f), y + armOffset);
        path.lineTo(x + ((67.0f * size) / 100.0f), y + ((60.0f * size) / 100.0f));
        // DrawingHelper.proportionalOffset gives the x of this point from size, 78, 100 and x.
        path.lineTo(DrawingHelper.proportionalOffset(size, 78.0f, 100.0f, x), y + ((95.0f * size) / 100.0f));
        path.lineTo(x + midOffset, y + ((75.0f * size) / 100.0f));
        path.lineTo(x + ((20.0f * size) / 100.0f), y + ((size * 95.0f) / 100.0f));
        path.lineTo(x + ((30.0f * size) / 100.0f), y + ((60.0f * size) / 100.0f));
        path.close();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(fillColor);
        this.canvas.drawPath(path, this.paint);
    }
}
