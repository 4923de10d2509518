/*
 * Builds a one-page party invitation on a 595 by 841 canvas through the PdfCardDrawer base class.
 * renderInvitation loads two fonts and a color palette into fields. It then lays out fixed
 * headings and the PartyDetails fields as center-aligned blocks through repeated addText calls,
 * feeding each call's return value into the next call through columnGap, and ends with exportPdf.
 * preparePage paints the background separately: a dark fill, diagonal stripes, an inset frame,
 * accent lines, dot clusters and blurred side panels. Both methods read palette and
 * defaultMaxLines, so those must be assigned before preparePage runs.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import app.geometry.DrawingHelper;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Layout state lives in inherited fields, so renderInvitation mutates rowGap, columnGap and
 * contentWidth step by step and the order of those assignments matters.
 */
public final class PartyInvitationCard extends PdfCardDrawer {

    /**
     * Set from the request on every render; every text block below reads it, so it must be
     * assigned before the first field access.
     */
    public PartyDetails data;
    /**
     * Roles by index as used here: 0 background and frame, 1 stripes, 2 accent lines and dots, 3
     * all text, 4 the blurred side panels.
     */
    public int[] palette;
    /**
     * Added to per-block constants to form the sixth addText argument; with 12 the headings get
     * 99, the date 34, the title and tagline 26, and venue and RSVP 22.
     */
    public int textOffset;
    public Typeface accentFont;
    public Typeface scriptFont;

    /**
     * Returns the bitmap produced by initialize, after drawing every text block and calling
     * exportPdf. Throws ClassCastException if req.data is not a PartyDetails.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean primaryOption, boolean secondaryOption, RenderRequest req) {
        // Runs first so that the base-class drawing state exists before any addText call.
        Bitmap bitmap = initialize(context, primaryOption, secondaryOption);
        // Must come before any text block, since each later step reads a field of data.
        this.data = (PartyDetails) req.data;
        // defaultMaxLines is used as the size unit for spacing, stroke widths, dot radius and row
        // steps here and in preparePage. Changing it rescales the whole layout.
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 14;
        this.columnGap = 14;
        this.rowGap = 56;
        this.leftMargin = 483;
        contentWidth = 0;
        this.textOffset = 12;
        // createFromAsset throws if the font file is missing from the assets, which stops the
        // render before anything is drawn.
        Typeface typefaceFromAsset = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        this.scriptFont = typefaceFromAsset;
        this.accentFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        // The fifth color carries an alpha byte in front of the first color's RGB, so the side
        // panels are a translucent version of the background.
        this.palette = new int[]{Color.parseColor("#001638"), Color.parseColor("#0c2041"), Color.parseColor("#cc294f"), Color.parseColor("#ffffff"), Color.parseColor("#90001638"), Color.parseColor("#fec601")};
        // These values replace the ones set a few lines above before any addText call, so only
        // these three reach the "Lets" heading.
        this.rowGap = 148;
        contentWidth = 297;
        this.columnGap = 126;
        // letsBottom keeps this call's result so the next call can be placed 42 (14 * 3) above it.
        int letsBottom = this.columnGap = addText(this.rowGap, this.columnGap, contentWidth, "Lets", this.palette[3], Paint.Align.CENTER, this.textOffset + 75 + 12, this.scriptFont, false, 100);
        // "Party!" is pulled up so it overlaps the bottom of "Lets"
        this.columnGap = addText(this.rowGap, letsBottom - (this.defaultMaxLines * 3), contentWidth, "Party!", this.palette[3], Paint.Align.CENTER, this.textOffset + 75 + 12, this.scriptFont, false, 100);
        // From here on, each block uses 119 and 357 for the first and third addText arguments,
        // instead of the 148 and 297 used by the headings.
        this.rowGap = 119;
        contentWidth = 357;
        String title = "";
        // A null or empty title becomes "", but addText still runs for it and the spacing of 7
        // before and 14 after is still added, so later blocks keep their positions.
        if (this.data.title != null && !this.data.title.equalsIgnoreCase("")) {
            title = this.data.title;
        }
        // Adds 14 / 2 = 7 of spacing after "Party!".
        this.columnGap = (this.defaultMaxLines / 2) + this.columnGap;
        // The trailing + defaultMaxLines adds 14 after the title's result, before the tagline.
        this.columnGap = addText(this.rowGap, this.columnGap, contentWidth, title, this.palette[3], Paint.Align.CENTER, this.textOffset + 14, Typeface.create(this.accentFont, Typeface.BOLD), false, 2) + this.defaultMaxLines;
        this.columnGap = addText(this.rowGap, this.columnGap, contentWidth, "Let's Celebrate Together!", this.palette[3], Paint.Align.CENTER, this.textOffset + 14, Typeface.create(this.accentFont, Typeface.BOLD), false, 1);
        // Builds text such as "Sat | 22nd | " followed by three month letters, from dayName
        // "Saturday", day "22" and a month. Each part is skipped when its field is null or empty.
        String dateText = "";
        if (this.data.dayName != null && !this.data.dayName.equalsIgnoreCase("")) {
            // dayName needs at least three characters or substring throws.
            dateText = "" + this.data.dayName.substring(0, 3);
        }
        if (this.data.day != null && !this.data.day.equalsIgnoreCase("")) {
            String withDay = dateText + " | " + this.data.day;
            // day must be numeric or parseInt throws. The suffix comes from the parsed
            // value while the raw text is kept, so "07" gives "07th", "22" gives "22nd" and "12"
            // gives "12th".
            int parseInt = Integer.parseInt(this.data.day);
            // 11 to 13 take "th"; otherwise the last digit picks the ordinal suffix
            int lastDigit = parseInt % 100 >= 11 && parseInt % 100 <= 13 ? 0 : parseInt % 10;
            // If dayName was missing, dateText starts with " | ".
            dateText = lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? withDay + "th" : withDay + "rd" : withDay + "nd" : withDay + "st";
        }
        // AppUtils.monthName must return at least three characters, or substring throws
        // StringIndexOutOfBoundsException.
        if (this.data.month != null && !this.data.month.equalsIgnoreCase("")) {
            dateText = dateText + " | " + AppUtils.monthName(this.data.month).substring(0, 3);
        }
        // Upper-casing also affects the suffix, so "22nd" is drawn as "22ND". The conversion uses
        // the default locale.
        String upperCase = dateText.toUpperCase();
        this.columnGap = addText(this.rowGap, this.columnGap, contentWidth, upperCase, this.palette[3], Paint.Align.CENTER, this.textOffset + 22, Typeface.create(this.accentFont, Typeface.BOLD), false, 100);
        this.rowGap = 119;
        contentWidth = 357;
        if (this.data.venue != null && !this.data.venue.equalsIgnoreCase("")) {
            String venue = this.data.venue;
            // The extra 70 / 2 = 35 of spacing is added only when a venue is drawn; without a
            // venue the RSVP block sits 35 higher.
            this.columnGap = ((this.defaultMaxLines * 5) / 2) + this.columnGap;
            this.columnGap = addText(this.rowGap, this.columnGap, contentWidth, venue, this.palette[3], Paint.Align.CENTER, this.textOffset + 10, this.accentFont, false, 3);
        }
        this.rowGap = 119;
        contentWidth = 357;
        // This 14 of spacing is always added, whether or not a venue was drawn.
        this.columnGap += this.defaultMaxLines;
        String rsvp = "";
        if (this.data.hostName != null && !this.data.hostName.equalsIgnoreCase("")) {
            // A host alone yields " TO Sam". Adding a contact number yields " TO Sam @ 12345". A
            // number alone yields " @ 12345", with the same leading space.
            rsvp = "" + " TO " + this.data.hostName;
        }
        if (this.data.contactNumber != null && !this.data.contactNumber.equalsIgnoreCase("")) {
            rsvp = rsvp + " @ " + this.data.contactNumber;
        }
        // When both hostName and contactNumber are null or empty, no RSVP line is drawn at all.
        if (!rsvp.equalsIgnoreCase("")) {
            this.columnGap = addText(this.rowGap, this.columnGap, contentWidth, DrawingHelper.concat("RSVP", rsvp), this.palette[3], Paint.Align.CENTER, this.textOffset + 10, this.accentFont, false, 3);
        }
        // Called only after every addText call has run, so all text blocks have been placed by
        // then.
        exportPdf("Party");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNum) {
        // Fills the whole 595 by 841 page with palette[0] before anything else, so later layers
        // draw on top of it.
        this.paint.setColor(this.palette[0]);
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        this.paint.setColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.defaultMaxLines / 2.0f);
        // Stripes start at lineY = 84 and step by 14 * 1.5 = 21 up to 1682, twice the page height,
        // giving 77 parallel lines. Each runs from (-56, lineY) to (lineY - 28, -28), a 45-degree
        // diagonal, and the doubled range lets them cover the lower-right corner too.
        for (int lineY = this.defaultMaxLines * 6; lineY <= 1682; lineY = (int) (lineY + (this.defaultMaxLines * 1.5f))) {
            Canvas canvas = this.canvas;
            int unit = this.defaultMaxLines;
            float y = lineY;
            canvas.drawLine((-unit) * 4, y, lineY - (unit * 2), (-unit) * 2, this.paint);
        }
        // Paint style is still STROKE, so this 70-wide stroke in the background color is centered
        // on an inset rectangle at 6% and 94% of the width and 4% and 96% of the height. It paints
        // over the stripes in a band 35 wide on each side of that edge, leaving the stripes in the
        // middle and in a thin outer border.
        this.paint.setColor(this.palette[0]);
        this.paint.setStrokeWidth(this.defaultMaxLines * 5);
        this.canvas.drawRect(35.7f, 33.64f, 559.3f, 807.36f, this.paint);
        this.paint.setColor(this.palette[2]);
        // 14 / 6.0 gives a stroke of about 2.33 for the accent lines; dotRadius is 14.
        this.paint.setStrokeWidth(this.defaultMaxLines / 6.0f);
        float dotRadius = this.defaultMaxLines;
        this.path.reset();
        // Each path starts at the horizontal center (297.5) at 8% of the height and runs 252 left
        // and 168 down, then 42 straight down. The next path mirrors it to the right, and the
        // bottom pair mirrors both upward from 92% of the height.
        this.path.moveTo(297.5f, 67.28f);
        this.path.lineTo(297.5f - (18.0f * dotRadius), 67.28f + (12.0f * dotRadius));
        this.path.lineTo(297.5f - (18.0f * dotRadius), 67.28f + (15.0f * dotRadius));
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(297.5f, 67.28f);
        this.path.lineTo((18.0f * dotRadius) + 297.5f, 67.28f + (12.0f * dotRadius));
        this.path.lineTo((18.0f * dotRadius) + 297.5f, 67.28f + (15.0f * dotRadius));
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(297.5f, 773.72f);
        this.path.lineTo(297.5f - (18.0f * dotRadius), 773.72f - (12.0f * dotRadius));
        this.path.lineTo(297.5f - (18.0f * dotRadius), 773.72f - (15.0f * dotRadius));
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(297.5f, 773.72f);
        this.path.lineTo((18.0f * dotRadius) + 297.5f, 773.72f - (12.0f * dotRadius));
        this.path.lineTo((18.0f * dotRadius) + 297.5f, 773.72f - (15.0f * dotRadius));
        this.canvas.drawPath(this.path, this.paint);
        // Switched to FILL so the circles from here on are solid dots; the paths above were drawn
        // while the style was still STROKE.
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawCircle(297.5f, 75.69f, dotRadius, this.paint);
        this.canvas.drawCircle(297.5f, 765.31f, dotRadius, this.paint);
        // Each of these loops draws a seven-dot cluster: a center dot, four at plus or minus 2
        // radii across and 4 radii up or down, and two at plus or minus 4 radii across. The steps
        // here (658, 602, 840, 630, 770, 658, 658, 700) are each under 841 but more than half of
        // it, so every loop draws exactly two clusters, at row 0 and at one step down.
        for (int row = 0; row < 841; row += this.defaultMaxLines * 47) {
            float rowY = row;
            this.canvas.drawCircle(119.0f, rowY + 84.1f, dotRadius, this.paint);
            this.canvas.drawCircle(119.0f - (2.0f * dotRadius), (rowY + 84.1f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(119.0f + (2.0f * dotRadius), (rowY + 84.1f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(119.0f - (2.0f * dotRadius), (rowY + 84.1f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(119.0f + (2.0f * dotRadius), (rowY + 84.1f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(119.0f - (4.0f * dotRadius), rowY + 84.1f, dotRadius, this.paint);
            this.canvas.drawCircle(119.0f + (4.0f * dotRadius), rowY + 84.1f, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 43) {
            float rowY = row;
            // Clusters centered on x = 0 or x = 595 are half off the page, so only their inner
            // halves show.
            this.canvas.drawCircle(0.0f, rowY + 42.05f, dotRadius, this.paint);
            this.canvas.drawCircle(0.0f - (2.0f * dotRadius), (rowY + 42.05f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f + (2.0f * dotRadius), (rowY + 42.05f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f - (2.0f * dotRadius), (rowY + 42.05f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f + (2.0f * dotRadius), (rowY + 42.05f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f - (4.0f * dotRadius), rowY + 42.05f, dotRadius, this.paint);
            this.canvas.drawCircle(0.0f + (4.0f * dotRadius), rowY + 42.05f, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 60) {
            float rowY = row;
            this.canvas.drawCircle(226.1f, 0.0f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(226.1f - (2.0f * dotRadius), (rowY + 0.0f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(226.1f + (2.0f * dotRadius), (rowY + 0.0f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(226.1f - (2.0f * dotRadius), (rowY + 0.0f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(226.1f + (2.0f * dotRadius), (rowY + 0.0f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(226.1f - (4.0f * dotRadius), 0.0f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(226.1f + (4.0f * dotRadius), 0.0f + rowY, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 45) {
            float rowY = row;
            this.canvas.drawCircle(0.0f, rowY + 201.84f, dotRadius, this.paint);
            this.canvas.drawCircle(0.0f - (2.0f * dotRadius), rowY + 201.84f - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f + (2.0f * dotRadius), rowY + 201.84f - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f - (2.0f * dotRadius), rowY + 201.84f + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f + (2.0f * dotRadius), rowY + 201.84f + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(0.0f - (4.0f * dotRadius), rowY + 201.84f, dotRadius, this.paint);
            this.canvas.drawCircle(0.0f + (4.0f * dotRadius), rowY + 201.84f, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 55) {
            float rowY = row;
            this.canvas.drawCircle(386.75f, 33.64f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(386.75f - (2.0f * dotRadius), (rowY + 33.64f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(386.75f + (2.0f * dotRadius), (rowY + 33.64f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(386.75f - (2.0f * dotRadius), (rowY + 33.64f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(386.75f + (2.0f * dotRadius), (rowY + 33.64f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(386.75f - (4.0f * dotRadius), rowY + 33.64f, dotRadius, this.paint);
            this.canvas.drawCircle(386.75f + (4.0f * dotRadius), rowY + 33.64f, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 47) {
            float rowY = row;
            this.canvas.drawCircle(470.05f, 92.51f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(470.05f - (2.0f * dotRadius), (rowY + 92.51f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(470.05f + (2.0f * dotRadius), (rowY + 92.51f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(470.05f - (2.0f * dotRadius), (rowY + 92.51f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(470.05f + (2.0f * dotRadius), (rowY + 92.51f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(470.05f - (4.0f * dotRadius), rowY + 92.51f, dotRadius, this.paint);
            this.canvas.drawCircle(470.05f + (4.0f * dotRadius), rowY + 92.51f, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 47) {
            float rowY = row;
            this.canvas.drawCircle(595.0f, 0.0f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(595.0f - (2.0f * dotRadius), (rowY + 0.0f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f + (2.0f * dotRadius), (rowY + 0.0f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f - (2.0f * dotRadius), (rowY + 0.0f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f + (2.0f * dotRadius), (rowY + 0.0f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f - (4.0f * dotRadius), 0.0f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(595.0f + (4.0f * dotRadius), 0.0f + rowY, dotRadius, this.paint);
        }
        for (int row = 0; row < 841; row += this.defaultMaxLines * 50) {
            float rowY = row;
            this.canvas.drawCircle(595.0f, 168.2f + rowY, dotRadius, this.paint);
            this.canvas.drawCircle(595.0f - (2.0f * dotRadius), (rowY + 168.2f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f + (2.0f * dotRadius), (rowY + 168.2f) - (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f - (2.0f * dotRadius), (rowY + 168.2f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f + (2.0f * dotRadius), (rowY + 168.2f) + (4.0f * dotRadius), dotRadius, this.paint);
            this.canvas.drawCircle(595.0f - (4.0f * dotRadius), rowY + 168.2f, dotRadius, this.paint);
            this.canvas.drawCircle(595.0f + (4.0f * dotRadius), rowY + 168.2f, dotRadius, this.paint);
        }
        this.paint.setColor(this.palette[4]);
        // INNER blur with radius 14 * 8 = 112 softens the inside edges of the two side panels, at
        // 10% of the width on each side and from 20% to 80% of the height.
        this.paint.setMaskFilter(new BlurMaskFilter(this.defaultMaxLines * 8, BlurMaskFilter.Blur.INNER));
        this.canvas.drawRect(0.0f, 168.2f, 59.5f, 672.8f, this.paint);
        this.canvas.drawRect(0.0f + 535.5f, 168.2f, 595.0f, 672.8f, this.paint);
        // reset clears the blur filter, color and style so that later drawing with this shared
        // paint does not inherit them; anti-aliasing is then switched back on.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }
}
