/*
 * Draws a single-page "Dinner Party" invitation and exports it through the PdfCardDrawer base
 * class as a PDF named "Dinner Party". buildInvitation sets the shared layout fields, colors and
 * typefaces, then places text from top to bottom with addText. Each addText result it keeps is
 * stored in columnGap and used as the next y, while rowGap and contentWidth serve as the left edge
 * and the width. preparePage paints the background and, on page 1 only, the frame, ribbon,
 * greeting and dividers. It reads colors, backgroundColor and textColor, so buildInvitation must
 * assign them first.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.activity.k_2;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import app.text.NumberWords;
import template.RenderRequest;

import java.util.Locale;

/**
 * The inherited integer fields are reused as layout values that change per section:
 * defaultMaxLines is a 14-point unit, columnGap a y cursor, rowGap an x position and contentWidth
 * a text width.
 */
public final class InvitationCard2 extends PdfCardDrawer {

    /**
     * The request payload that every text block reads; it is set by buildInvitation before any
     * text is placed.
     */
    public RenderRequest invitation;
    /**
     * Added to each base text size, so the title is 10 + 38 = 48, "in honor of" is 20, and the
     * date, venue and RSVP lines are 22.
     */
    public int textOffset;

    /**
     * Hex strings that are parsed again with Color.parseColor at each use, not cached as ints.
     */
    public String backgroundColor;
    public String textColor;
    /**
     * The title texts and the inner frame use index 0, the date, venue and RSVP use index 1, and
     * the background stripes use index 3.
     */
    public int[] colors;

    public Typeface scriptTypeface;
    public Typeface boldTypeface;

    /**
     * Returns the Bitmap made by initialize, after the text has been laid out and exportPdf has
     * been called.
     */
    public final Bitmap buildInvitation(Context context, Activity activity, boolean landscape, boolean mirror, RenderRequest request) {
        Bitmap bitmap = initialize(context, landscape, mirror);
        // request.data must be a RenderRequest, or the cast throws ClassCastException.
        this.invitation = (RenderRequest) request.data;
        this.defaultMaxLines = 14;
        topMargin = 56;
        this.bottomMargin = 14;
        columnGap = 14;
        this.rowGap = 56;
        leftMargin = 483;
        this.contentWidth = 0;
        backgroundColor = "#afddda";
        textColor = "#aab3b2";
        textOffset = 10;
        new NumberWords.HundredsConverter();
        new NumberWords.ThousandsConverter(63 - 3);
        colors =
                new int[] {Color.parseColor("#ffffff"), Color.parseColor("#859392"), Color.parseColor("#000000"), Color.parseColor("#c8e7e2")};
        this.bottomMargin = this.defaultMaxLines;
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        boldTypeface = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        pageNumber = 1;
        // With topMargin 56, sideMargin is 168, so the title column starts at x = 168 and has
        // width 595 − 2 × 168 = 259, centered on the page.
        int sideMargin = topMargin * 3;
        this.rowGap = sideMargin;
        int width = this.contentWidth = 595 - sideMargin * 2;
        int unit = this.defaultMaxLines;
        // Title y = 210 − 14 − 14/3 = 192 (integer division). The returned y becomes the cursor
        // that "in honor of" is placed at.
        int nextY = columnGap = addText(sideMargin, 210 - unit - unit / 3, width, "Dinner Party",
                colors[0], Paint.Align.CENTER, textOffset + 38, scriptTypeface, true, 1);
        columnGap = addText(this.rowGap, nextY, this.contentWidth, "in honor of",
                colors[0], Paint.Align.CENTER, textOffset + 10, Typeface.SERIF, true, 1);

        // A null or empty name skips the host line completely; no placeholder is drawn.
        String hostName = (String) invitation.name;
        if (hostName != null && !hostName.equalsIgnoreCase("")) {
            int hostUnit = this.defaultMaxLines;
            StringBuilder builder = new StringBuilder().append("Hosted By : ".toUpperCase());
            // This line has a fixed y of 14 × 7 + 210 + 7 = 315, and its result is not stored in
            // columnGap, so it does not move the cursor for later text.
            addText(this.rowGap, hostUnit * 7 + 210 + hostUnit / 2, this.contentWidth,
                    k_2.n((String) invitation.name, builder),
                    Color.parseColor(textColor), Paint.Align.CENTER, textOffset + 10,
                    boldTypeface, false, 2);
        }

        // Starts the lower block at y 462 with x 119 and width 357, so 119 + 357 + 119 = 595 keeps
        // it centered.
        columnGap = 462;
        this.rowGap = 119;
        this.contentWidth = 357;

        String date;
        // The date string is built from whichever of month, day and time are non-empty, each added
        // after the previous part; if all three are missing, an empty string is still passed to
        // addText.
        if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
            StringBuilder builder = k_2.s("");
            date = k_2.o(AppUtils.monthName(invitation.getMonth()), Locale.ROOT, builder);
        } else {
            date = "";
        }
        if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
            StringBuilder builder = k_2.t(date, " ");
            String dayText = invitation.getDay();
            Locale locale = Locale.ROOT;
            StringBuilder dayBuilder = builder.append(dayText.toUpperCase(locale));

            // The day must be a plain integer string, or Integer.parseInt throws
            // NumberFormatException.
            int day = Integer.parseInt(invitation.getDay());
            // For example, 21 → 1 → "st", 22 → "nd", 23 → "rd", 112 → 12 → stays "th", and 30 → 0
            // → "th".
            String suffix = "th";
            // 11th, 12th and 13th keep "th"
            switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
            }
            date = k_2.o(suffix, locale, dayBuilder);
        }
        if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
            StringBuilder builder = k_2.t(date, " AT ");
            date = k_2.o(invitation.getTime(), Locale.ROOT, builder);
        }
        // The date line sits 28 points below the cursor, at 2 × 14 + 462 = 490 on a fresh layout.
        int dateY = columnGap = this.defaultMaxLines * 2 + columnGap;
        columnGap = addText(this.rowGap, dateY, this.contentWidth, date,
                colors[1], Paint.Align.CENTER, textOffset + 12, boldTypeface, false, 2);
        // The venue is placed 28 points below wherever the date ended; the RSVP line after it adds
        // only 14.
        if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
            int venueY = columnGap = this.defaultMaxLines * 2 + columnGap;
            columnGap = addText(this.rowGap, venueY, this.contentWidth, invitation.getVenue(),
                    colors[1], Paint.Align.CENTER, textOffset + 12, boldTypeface, false, 8);
        }

        if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
            int rsvpY = columnGap += this.defaultMaxLines;
            StringBuilder builder = k_2.s("RSVP - ");
            columnGap = addText(this.rowGap, rsvpY, this.contentWidth,
                    InvitationUtils.appendFirstLine(invitation, builder),
                    colors[1], Paint.Align.CENTER, textOffset + 12, boldTypeface, false, 2);
        }

        // Export happens only after all text calls, so the PDF contains the finished layout.
        exportPdf("Dinner Party");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNo) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(backgroundColor));
        // Covers the full 595 × 841 drawing area so the stripes and shapes lie on a solid
        // background.
        this.canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, paint);

        // Vertical stripes across the background
        paint.setColor(colors[3]);
        paint.setStrokeWidth(this.defaultMaxLines / 3.0F);
        // The step is 14/4 + 14/2 = 3 + 7 = 10, giving lines at x = 0, 10, …, 590. defaultMaxLines
        // must be at least 2, or the step is 0 and the loop never advances.
        for (int i = 0; i < 595; i += defaultMaxLines / 4 + defaultMaxLines / 2) {
            this.canvas.drawLine(i, 0.0F, i, 841.0F, paint);
        }

        if (pageNo != 1)
            return;

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(colors[2]);
        paint.setStrokeWidth(0.0F);

        // With unit 14: centerY 238, step 13, band 84, so the band spans y 196 to 280.
        int unit = this.defaultMaxLines;
        int centerY = unit * 2 + 210;
        int step = unit * 93 / 100;
        int band = unit * 6;
        int bandEnd = band + centerY;

        float centerX = 297;
        float halfBand = band / 2.0F;
        float bandTop = centerY - halfBand;
        float bandBottom = halfBand + centerY;

        // Outer frame shape around the title band
        paint.setColor(Color.parseColor("#99ccffff"));
        // Worked values: top curve points 27, 79, 131; bottom 449, 397, 345; x from 76 (left17) to
        // 518 (right17).
        float topStart = centerY - step * 13 - halfBand;
        float topCurve = centerY - step * 9 - halfBand;
        float topSide = centerY - step * 5 - halfBand;
        float bottomStart = step * 13 + bandBottom;
        float bottomCurve = step * 9 + bandBottom;
        float bottomSide = step * 5 + bandBottom;
        float left1 = 297 - step;
        float left6 = 297 - step * 6;
        float left12 = 297 - step * 12;
        float left17 = 297 - step * 17;
        float right1 = step + 297;
        float right6 = step * 6 + 297;
        float right12 = step * 12 + 297;
        float right17 = step * 17 + 297;

        // The four quarter paths start on the center line, curve outward, and end at the band
        // edge. Filling closes each path back to its start.
        this.path.reset();
        this.path.moveTo(centerX, topStart);
        this.path.quadTo(left1, topCurve, left6, topCurve);
        this.path.quadTo(left12, topCurve, left12, topSide);
        this.path.quadTo(left17, topSide, left17, bandTop);
        this.path.lineTo(centerX, centerY);
        this.canvas.drawPath(this.path, paint);
        // The color has an alpha of 0x99, so drawing twice composites the tint again and makes it
        // more opaque.
        this.canvas.drawPath(this.path, paint);
        this.path.reset();
        this.path.moveTo(centerX, topStart);
        this.path.quadTo(right1, topCurve, right6, topCurve);
        this.path.quadTo(right12, topCurve, right12, topSide);
        this.path.quadTo(right17, topSide, right17, bandTop);
        this.path.lineTo(centerX, centerY);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        this.path.reset();
        this.path.moveTo(centerX, bottomStart);
        this.path.quadTo(left1, bottomCurve, left6, bottomCurve);
        this.path.quadTo(left12, bottomCurve, left12, bottomSide);
        this.path.quadTo(left17, bottomSide, left17, bandBottom);
        this.path.lineTo(centerX, bandBottom);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        this.path.reset();
        this.path.moveTo(centerX, bottomStart);
        // This control y equals bottomCurve, because bandEnd − halfBand = 322 − 42 = 280 =
        // bandBottom.
        this.path.quadTo(right1, step * 9 + bandEnd - halfBand, right6, bottomCurve);
        this.path.quadTo(right12, bottomCurve, right12, bottomSide);
        this.path.quadTo(right17, bottomSide, right17, bandBottom);
        this.path.lineTo(centerX, bandBottom);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        // Fills the straight band between the left and right arcs, from x 76 to 518.
        this.canvas.drawRect(left17, bandTop, right17, bandBottom, paint);
        this.canvas.drawRect(left17, bandTop, right17, bandBottom, paint);

        // Inner frame shape, slightly smaller
        paint.setColor(colors[0]);
        // innerStep = 13 × 94 / 100 = 12. The inner shape is drawn after the outer one, so it
        // covers it and leaves a tinted rim about 13 to 17 points wide.
        int innerStep = step * 94 / 100;
        // Inner top points are 40, 88 and 136, and the bottom points are 436, 388 and 340. The
        // inner shape reuses bandTop and bandBottom, so only its width shrinks, to x 93–501.
        float innerTopStart = centerY - innerStep * 13 - halfBand;
        float innerTopCurve = centerY - innerStep * 9 - halfBand;
        float innerTopSide = centerY - innerStep * 5 - halfBand;
        float innerBottomStart = innerStep * 13 + bandBottom;
        float innerBottomCurve = innerStep * 9 + bandBottom;
        float innerBottomSide = innerStep * 5 + bandBottom;
        float innerLeft1 = 297 - innerStep;
        float innerLeft6 = 297 - innerStep * 6;
        float innerLeft12 = 297 - innerStep * 12;
        float innerLeft17 = 297 - innerStep * 17;
        float innerRight1 = innerStep + 297;
        float innerRight6 = innerStep * 6 + 297;
        float innerRight12 = innerStep * 12 + 297;
        float innerRight17 = innerStep * 17 + 297;

        this.path.reset();
        this.path.moveTo(centerX, innerTopStart);
        this.path.quadTo(innerLeft1, innerTopCurve, innerLeft6, innerTopCurve);
        this.path.quadTo(innerLeft12, innerTopCurve, innerLeft12, innerTopSide);
        this.path.quadTo(innerLeft17, innerTopSide, innerLeft17, bandTop);
        this.path.lineTo(centerX, centerY);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        this.path.reset();
        this.path.moveTo(centerX, innerTopStart);
        this.path.quadTo(innerRight1, innerTopCurve, innerRight6, innerTopCurve);
        this.path.quadTo(innerRight12, innerTopCurve, innerRight12, innerTopSide);
        this.path.quadTo(innerRight17, innerTopSide, innerRight17, bandTop);
        this.path.lineTo(centerX, centerY);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        this.path.reset();
        this.path.moveTo(centerX, innerBottomStart);
        this.path.quadTo(innerLeft1, innerBottomCurve, innerLeft6, innerBottomCurve);
        this.path.quadTo(innerLeft12, innerBottomCurve, innerLeft12, innerBottomSide);
        this.path.quadTo(innerLeft17, innerBottomSide, innerLeft17, bandBottom);
        this.path.lineTo(centerX, bandBottom);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        this.path.reset();
        this.path.moveTo(centerX, innerBottomStart);
        this.path.quadTo(innerRight1, bandEnd + innerStep * 9 - halfBand, innerRight6, innerBottomCurve);
        this.path.quadTo(innerRight12, innerBottomCurve, innerRight12, innerBottomSide);
        this.path.quadTo(innerRight17, innerBottomSide, innerRight17, bandBottom);
        this.path.lineTo(centerX, bandBottom);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawPath(this.path, paint);
        this.canvas.drawRect(innerLeft17, bandTop, innerRight17, bandBottom, paint);
        this.canvas.drawRect(innerLeft17, bandTop, innerRight17, bandBottom, paint);

        // Ribbon behind the title
        int ribbonUnit = this.defaultMaxLines;
        // The ribbon is drawn after both frames so it sits on top. With sx = 14 × 87 / 100 = 12,
        // its body spans x 165–429 and y 174–302.
        int ribbonY = ribbonUnit * 2 + 210;
        int sx = ribbonUnit * 87 / 100;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#aab3b2"));
        paint.setStrokeWidth(0.0F);
        float ribbonHalf = ribbonUnit * 4 / 2.0F;
        float ribbonTop = ribbonY - sx * 3 - ribbonHalf;
        float ribbonUpper = ribbonY - sx * 2 - ribbonHalf;
        float ribbonLower = sx * 2 + ribbonY + ribbonHalf;
        float ribbonBottom = ribbonY + sx * 3 + ribbonHalf;
        // The tails reach x 33 and 561 between y 186 and 290, with a V notch cut in to x 81 and
        // 513 at the center line.
        float ribbonLeftInner = 297 - sx * 11;
        float ribbonLeftOuter = 297 - sx * 22;
        float ribbonRightInner = sx * 11 + 297;
        float ribbonRightOuter = sx * 22 + 297;
        this.path.reset();
        this.path.moveTo(centerX, ribbonTop);
        this.path.lineTo(ribbonLeftInner, ribbonTop);
        this.path.lineTo(ribbonLeftInner, ribbonUpper);
        this.path.lineTo(ribbonLeftOuter, ribbonUpper);
        this.path.lineTo(297 - sx * 18, ribbonY);
        this.path.lineTo(ribbonLeftOuter, ribbonLower);
        this.path.lineTo(ribbonLeftInner, ribbonLower);
        this.path.lineTo(ribbonLeftInner, ribbonBottom);
        this.path.lineTo(centerX, ribbonBottom);
        this.path.lineTo(ribbonRightInner, ribbonBottom);
        this.path.lineTo(ribbonRightInner, ribbonLower);
        this.path.lineTo(ribbonRightOuter, ribbonLower);
        this.path.lineTo(sx * 18 + 297, ribbonY);
        this.path.lineTo(ribbonRightOuter, ribbonUpper);
        this.path.lineTo(ribbonRightInner, ribbonUpper);
        this.path.lineTo(ribbonRightInner, ribbonTop);
        this.path.lineTo(centerX, ribbonTop);
        this.path.close();
        this.canvas.drawPath(this.path, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor(textColor));
        paint.setTextSize(this.defaultMaxLines * 3 / 2.0F);
        paint.setTypeface(Typeface.SERIF);
        // Centered at y 210.25 − 56 = 154.25, in a size of 21.
        this.canvas.drawText("Please join us for a", 297.5F, 210.25F - this.defaultMaxLines * 4, paint);

        // The dividers sit at y 112, above the title area, and y 378, below the frame.
        drawDivider(210 - this.defaultMaxLines * 7);
        drawDivider(this.defaultMaxLines * 12 + 210);
    }

    /**
     * Draws a small ornament centered at x 297: a dot, then on each side an oval and a thin
     * triangle pointing outward. It changes the shared paint and resets the shared path.
     */
    public final void drawDivider(int y) {
        int dx = this.defaultMaxLines;
        paint.setColor(Color.parseColor(textColor));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.0F);
        this.canvas.drawCircle(297, y, dx / 3.0f, paint);
        // The left oval spans x 269 to 286.5 (297 − 7 − 3.5) and y ± 4.67. The triangle runs from
        // x 283 out to its tip at x 227.
        this.canvas.drawOval(297 - 2 * dx, y - dx / 3.0f, 297 - dx / 2.0f - dx / 4.0f, y + dx / 3.0f, paint);
        this.path.reset();
        this.path.moveTo(297 - dx, y - dx / 4.0f);
        this.path.lineTo(297 - 5 * dx, y);
        this.path.lineTo(297 - dx, y + dx / 4.0f);
        this.canvas.drawPath(this.path, paint);
        // The right side passes the mirrored x coordinates of the left oval and triangle.
        this.canvas.drawOval(297 + 2 * dx, y - dx / 3.0f, 297 + dx / 2.0f + dx / 4.0f, y + dx / 3.0f, paint);
        this.path.reset();
        this.path.moveTo(297 + dx, y - dx / 4.0f);
        this.path.lineTo(297 + 5 * dx, y);
        this.path.lineTo(297 + dx, y + dx / 4.0f);
        this.canvas.drawPath(this.path, paint);
    }

}
