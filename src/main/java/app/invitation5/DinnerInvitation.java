/*
 * Draws a dinner-party invitation card: preparePage paints fixed artwork in two palette colours,
 * and buildCard sets the shared fields, fonts, dash effect and palette, then lays out the host,
 * date, venue and RSVP text before exporting a PDF. preparePage reads palette, dashEffect,
 * displayTypeface and defaultMaxLines (used as a size unit g), so those must be set, as buildCard
 * does, before it runs. Each addText call in buildCard starts from the columnGap returned by the
 * call before it plus a 14-unit gap, so every block's start depends on the blocks above it.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * The canvas, paint, path and layout fields used here are not declared in this class and come from
 * PdfCardDrawer.
 */
public final class DinnerInvitation extends PdfCardDrawer {

    /**
     * scriptTypeface is used for every addText block, displayTypeface for the titles painted in
     * preparePage.
     */
    public Typeface scriptTypeface, displayTypeface;
    public RenderRequest details;

    /**
     * Set in buildCard to a pattern of 2 units drawn and 5 skipped, and applied only to the top
     * and bottom border lines.
     */
    public DashPathEffect dashEffect;
    /**
     * Index 0 is the background and cut-out colour, index 1 (white) the ornament and text colour.
     */
    public int[] palette;

    /**
     * Added to each addText font size, so 20 becomes 30 and 18 becomes 28.
     */
    public int spacing;

    @Override
    public void preparePage(int pageNumber) {
        // g is 14 after buildCard, and every ornament size scales from it, e.g. dot radius g/4 =
        // 3.5 and ray width g/8 = 1.75.
        final float g = defaultMaxLines;
        float fx, fy;

        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        // corner ornaments
        paint.setColor(palette[1]);
        // Corner centres sit at 5% and 95% of the page: 29.75 and 565.25 of 595, 42.05 and 798.95
        // of 841. Each corner gets a dot and five inward rays: two along the edges, 2g = 28 long,
        // and three diagonals.
        canvas.drawCircle(29.75f, 42.05f, g / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(g / 8);

        canvas.drawLine(29.75f, 42.05f, 29.75f + 2 * g, 42.05f, paint);
        canvas.drawLine(29.75f, 42.05f, 29.75f, 42.05f + 2 * g, paint);

        canvas.drawLine(29.75f, 42.05f, 29.75f + 1.8f * g, 42.05f + 1.8f * g, paint);
        canvas.drawLine(29.75f, 42.05f, 29.75f + 2 * g, 42.05f + 0.8f * g, paint);
        canvas.drawLine(29.75f, 42.05f, 29.75f + 0.8f * g, 42.05f + 1.8f * g, paint);

        paint.setStyle(Paint.Style.FILL);
        // Mirrored corners subtract the x offsets instead of adding them; the bottom corners below
        // subtract the y offsets.
        canvas.drawCircle(565.25f, 42.05f, g / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(g / 8);

        canvas.drawLine(565.25f, 42.05f, 565.25f - 2 * g, 42.05f, paint);
        canvas.drawLine(565.25f, 42.05f, 565.25f, 42.05f + 2 * g, paint);

        canvas.drawLine(565.25f, 42.05f, 565.25f - 1.8f * g, 42.05f + 1.8f * g, paint);
        canvas.drawLine(565.25f, 42.05f, 565.25f - 2 * g, 42.05f + 0.8f * g, paint);
        canvas.drawLine(565.25f, 42.05f, 565.25f - 0.8f * g, 42.05f + 1.8f * g, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(29.75f, 798.95f, g / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(g / 8);

        canvas.drawLine(29.75f, 798.95f, 29.75f + 2 * g,
                798.95f, paint);
        canvas.drawLine(29.75f, 798.95f, 29.75f,
                798.95f - 2 * g, paint);
        canvas.drawLine(29.75f, 798.95f, 29.75f + 1.8f * g,
                798.95f - 1.8f * g, paint);
        canvas.drawLine(29.75f, 798.95f, 29.75f + 2 * g,
                798.95f - 0.8f * g, paint);
        canvas.drawLine(29.75f, 798.95f, 29.75f + 0.8f * g,
                798.95f - 1.8f * g, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(565.25f, 798.95f, g / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(g / 8);

        canvas.drawLine(565.25f, 798.95f,
                565.25f - 2 * g, 798.95f, paint);
        canvas.drawLine(565.25f, 798.95f,
                565.25f, 798.95f - 2 * g, paint);
        canvas.drawLine(565.25f, 798.95f,
                565.25f - 1.8f * g, 798.95f - 1.8f * g, paint);
        canvas.drawLine(565.25f, 798.95f,
                565.25f - 2 * g, 798.95f - 0.8f * g, paint);
        canvas.drawLine(565.25f, 798.95f,
                565.25f - 0.8f * g, 798.95f - 1.8f * g, paint);

        // Side lines start 5g = 70 below the corners, at y 112.05, and end at 723.26, the y of the
        // frame's lower corners.
        canvas.drawLine(29.75f, 42.05f + 5f * g, 29.75f, 723.26f, paint);
        canvas.drawLine(565.25f, 42.05f + 5f * g, 565.25f, 723.26f, paint);
        // Only the two horizontal lines are dashed; they start 5g right of the left corner, at x
        // 99.75.
        paint.setPathEffect(dashEffect);
        canvas.drawLine(29.75f + 5 * g, 42.05f, 505.75f, 42.05f, paint);
        canvas.drawLine(29.75f + 5 * g, 798.95f, 505.75f, 798.95f, paint);
        // reset is needed to drop the dash effect before the frame is drawn, but it also clears
        // anti-alias, colour, style and width, hence the four lines after it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(g / 6);

        // inner frame with curved corners
        path.reset();
        // Each frame corner is a quadratic curve whose control point lies inside the rectangle,
        // e.g. top-left runs from (47.6, 117.74) to (83.3, 67.28) through (95.2, 109.33).
        path.moveTo(47.6f, 117.74f);
        path.quadTo(95.2f, 109.33f, 83.3f, 67.28f);
        path.lineTo(511.7f, 67.28f);
        path.quadTo(499.8f, 109.33f, 547.4f, 117.74f);
        path.lineTo(547.4f, 723.26f);
        path.quadTo(499.8f, 723.26f, 511.7f, 773.72f);
        path.lineTo(83.3f, 773.72f);
        path.quadTo(95.2f, 723.26f, 47.6f, 723.26f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        // A filled disc of radius 6g = 84, then a ring of radius 5g = 70 in the background colour,
        // using the g/6 width left from above.
        canvas.drawCircle(297.5f, 361.63f, 6 * g, paint);
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(297.5f, 361.63f, 5 * g, paint);

        // ring of dots around the central circle
        for (int i = 0; i <= 360; i += 8) {
            // Dots lie on radius 7g = 98 every 8 degrees; i runs from 0 to 360 inclusive, so there
            // are 46 dots, and the 360 one lands on the 0 one. The reset keeps each draw to the
            // current dot.
            path.reset();
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);

            fx = (float) DrawingHelper.scaledCos(i, 7 * g, 297.5f);
            fy = (float) DrawingHelper.scaledSin(i, 7 * g, 361.63f);
            path.moveTo(fx, fy);

            fx = (float) (Math.cos(Math.toRadians(i)) * (7 * g) + 297.5f);
            fy = (float) DrawingHelper.scaledSin(i, 7 * g, 361.63f);
            // The moveTo above only opens a contour; this adds the closed radius-1 circle that is
            // actually filled.
            path.addCircle(fx, fy, 1, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        // The FILL_AND_STROKE shapes below use this width, so their outline widens them by half a
        // unit on each side.
        paint.setStrokeWidth(1);

        // Each shape is built upward from the pivot (297.5, 420.5) and rotated about it;
        // save/restore keeps one rotation from carrying into the next. The shapes reach up to y
        // 330.5, inside the disc's span of 277.63 to 445.63, so the dark fill shows against white.
        canvas.save();
        canvas.rotate(45, 297.5f, 420.5f);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(palette[0]);
        path.reset();
        // A stem 10 wide and 30 tall, then a rounded head whose top control point is at y 348.
        path.moveTo(297.5f, 420.5f);

        path.lineTo(297.5f - 5, 420.5f);
        path.lineTo(297.5f - 5 + 5 / 4f, 420.5f - 30);

        path.quadTo(297.5f - 15 - 5 / 2f, 420.5f - 40 + 5 / 3f,
                297.5f - 5 - 5 / 2f, 420.5f - 60);
        path.quadTo(297.5f, 420.5f - 70 - 5 / 2f,
                297.5f + 5 + 5 / 2f, 420.5f - 60);

        path.quadTo(297.5f + 15 + 5 / 2f, 420.5f - 40 + 5 / 3f,
                297.5f + 5 - 5 / 4f, 420.5f - 30);

        path.lineTo(297.5f + 5, 420.5f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-45, 297.5f, 420.5f);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(palette[0]);
        path.reset();
        // The same stem, topped by a head whose outline steps up and down between y 375 and 340,
        // giving narrow upright slots.
        path.moveTo(297.5f, 420.5f);

        path.lineTo(297.5f - 5, 420.5f);
        path.lineTo(297.5f - 5 + 5 / 4f, 420.5f - 30);

        path.quadTo(297.5f - 15 + 5 / 2f + 5 / 4f, 420.5f - 35 + 5 / 3f,
                297.5f - 15 + 5 / 2f, 420.5f - 40);
        path.quadTo(297.5f - 15, 420.5f - 50,
                297.5f - 10, 420.5f - 80);

        path.lineTo(297.5f - 5, 420.5f - 80 + 5 / 2f);
        path.quadTo(297.5f - 5 - 5 / 3f, 420.5f - 70,
                297.5f - 5, 420.5f - 45);

        path.lineTo(297.5f - 5 + 5 / 4f, 420.5f - 45);
        path.lineTo(297.5f - 5 / 2f, 420.5f - 75 - 5 / 4f);

        path.lineTo(297.5f + 5 / 2f, 420.5f - 70 - 5 / 2f);

        path.lineTo(297.5f + 5 / 2f + 5 / 4f, 420.5f - 45);

        path.lineTo(297.5f + 5, 420.5f - 45);

        path.lineTo(297.5f + 5 + 5 / 4f, 420.5f - 70);
        path.quadTo(297.5f + 10 + 5 / 3f, 420.5f - 65
                - 5 / 2f - 5 / 3f, 297.5f + 10 + 5 / 2f, 420.5f - 45);

        path.quadTo(297.5f + 15 - 5 / 2f - 5 / 4f, 420.5f - 35 + 5 / 3f,
                297.5f + 5 - 5 / 4f, 420.5f - 30);

        path.lineTo(297.5f + 5, 420.5f);

        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();

        canvas.save();
        // A rotation of 0 leaves this shape upright: 5 wide left of the pivot and 90 tall, with a
        // wider edge reaching 10 to the right.
        canvas.rotate(0, 297.5f, 420.5f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        path.reset();

        path.moveTo(297.5f, 420.5f);
        path.lineTo(297.5f - 5, 420.5f);
        path.lineTo(297.5f - 5, 420.5f - 90);
        path.lineTo(297.5f, 420.5f - 90);

        path.lineTo(297.5f + 10, 420.5f - 70);
        path.lineTo(297.5f + 10, 420.5f - 40);
        path.lineTo(297.5f + 5, 420.5f - 30);
        path.lineTo(297.5f + 5, 420.5f);

        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();

        // ribbon behind the "PARTY" text
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The ribbon spans x 178.5 to 178.5 + 16g = 402.5 and is 5g = 70 tall, with its ends
        // notched inward by g on the right and 2g on the left. The same path is filled dark, then
        // stroked white for an outline.
        fx = 178.5f;
        fy = 420.5f;
        path.moveTo(fx, fy);
        path.quadTo(fx + 4 * g, fy + 1.5f * g, fx + 8 * g, fy);
        path.quadTo(fx + 11 * g, fy - 1.5f * g, fx + 16 * g, fy);
        path.lineTo(fx + 15 * g, fy + 2 * g);
        path.lineTo(fx + 16 * g, fy + 5 * g);
        path.quadTo(fx + 11 * g, fy + 4 * g, fx + 8 * g, fy + 5 * g);
        path.quadTo(fx + 4 * g, fy + 6 * g, fx, fy + 5 * g);
        path.lineTo(fx + 2 * g, fy + 3 * g);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(displayTypeface);
        paint.setTextSize(3 * g);
        // With CENTER alignment and hOffset 0, each string below is centred on its path's length.
        paint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        fx = 249.9f;
        fy = 475.165f;
        path.moveTo(fx, fy);
        // The path rises g = 14 over 8g = 112, so "PARTY" tilts slightly upward and centres near x
        // 305.9.
        path.lineTo(fx + 8 * g, fy - g);
        canvas.drawTextOnPath("PARTY", path, 0, 0, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(displayTypeface);
        paint.setTextSize(1.2f * g);

        path.reset();
        fx = 291.55f;
        fy = 185.02f;
        // On Android's y-down canvas angles grow clockwise, so a start of 180 with a sweep of 180
        // traces the top half of the 224 by 140 oval from left to right, and the text reads left
        // to right across the top.
        path.arcTo(fx - 8 * g, fy - 5 * g, fx + 8 * g, fy + 5 * g, 180, 180, false);
        canvas.drawTextOnPath(("your're invited to").toUpperCase(), path, 0, 0, paint);

        paint.setTextSize(2 * g);
        // STROKE style draws "A" as an outline rather than filled.
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        fx = 273.7f;
        fy = 155.585f;
        path.moveTo(fx, fy);
        // A 2g = 28 long path, so the centred letter sits at x 287.7.
        path.lineTo(fx + 2 * g, fy);
        canvas.drawTextOnPath("A", path, 0, 0, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(5 * g);

        path.reset();
        fx = 297.5f;
        fy = 319.58f;
        // This oval reaches 84 above fy but only 56 below, so the arc's top is at y 235.58.
        path.arcTo(fx - 9 * g, fy - 6 * g, fx + 9 * g, fy + 4 * g, 180, 180, false);
        canvas.drawTextOnPath(("dinner").toUpperCase(), path, 0, 0, paint);

    }

    public Bitmap buildCard(Context context, Activity activity, boolean isFrame, boolean isSubFrame, final RenderRequest requestDetails) {

        // initialize supplies the bitmap that is returned at the end; details comes from the
        // request's data field.
        final Bitmap cardFront = initialize(context, isFrame, isSubFrame);
        details = (RenderRequest) requestDetails.data;

        // 14 is the g unit for preparePage and also the gap added between text blocks.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;

        columnGap = 56;
        rowGap = 56;

        contentWidth = 0;
        spacing = 10;

        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Florabella.otf");
        displayTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        dashEffect = new DashPathEffect(new float[] { 2, 5 }, 0);
        palette = new int[] { Color.parseColor("#302f35"), Color.parseColor("#ffffff") };

        // These are the values addText uses: rowGap 59 plus contentWidth 477 is 536, which is 595
        // minus 59.
        pageNumber = 1;
        columnGap = 513;
        rowGap = 59;
        contentWidth = 477;

        int gap;

        // The local details shadows the field, so this.details is needed to reach the request. A
        // null or empty name leaves the sentence without the name part.
        String details = ((String) this.details.name != null && !((String) this.details.name).equalsIgnoreCase("")) ?
                "Join us for dinner honoring" + " by " + (String) this.details.name : "Join us for dinner honoring";
        columnGap = addText(rowGap, columnGap, contentWidth, details, palette[1], Paint.Align.CENTER, 20 + spacing, scriptTypeface, false, 2);

        details = "";
        // The month branch runs first, so assigning instead of appending loses nothing.
        if (this.details.getMonth() != null && !this.details.getMonth().equalsIgnoreCase("")) details = InvitationUtils.appendSanitizedName(this.details, new StringBuilder(""));
        if (this.details.getDay() != null && !this.details.getDay().equalsIgnoreCase("")) {
            details += " " + this.details.getDay();
            // parseInt throws NumberFormatException on a non-numeric day, ending buildCard. For
            // "22", 22 % 100 = 22 and 22 % 10 = 2, giving "22nd"; for "12" the 11–13 check gives
            // "12th".
            int day = Integer.parseInt(this.details.getDay());
            // 11th, 12th and 13th take "th" despite their last digit
            switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
                case 1: details += "st"; break;
                case 2: details += "nd"; break;
                case 3: details += "rd"; break;
                default: details += "th";
            }
        }
        // The builder starts with the date text plus " at ", so with no date the line begins with
        // " at ".
        if (this.details.getTime() != null && !this.details.getTime().equalsIgnoreCase("")) details = InvitationUtils.appendTime(this.details, new StringBuilder(details).append(" at "));

        gap = defaultMaxLines;
        columnGap += gap;
        columnGap = addText(rowGap, columnGap, contentWidth, details, palette[1], Paint.Align.CENTER, 20 + spacing, scriptTypeface, false, 2);

        if (this.details.getVenue() != null && !this.details.getVenue().equalsIgnoreCase("")) {
            gap = defaultMaxLines;
            columnGap += gap;
            // Venue is added only when present, at size 28, with a final argument of 3 where the
            // other blocks pass 2.
            columnGap = addText(rowGap, columnGap, contentWidth, this.details.getVenue(), palette[1], Paint.Align.CENTER, 18 + spacing, scriptTypeface, false, 3);
        }

        if (this.details.getContactNumber() != null && !this.details.getContactNumber().equalsIgnoreCase("")) {
            gap = defaultMaxLines;
            columnGap += gap;
            // The "Rsvp " prefix is passed in as the builder for appendFirstLine.
            columnGap = addText(rowGap, columnGap, contentWidth, InvitationUtils.appendFirstLine(this.details, new StringBuilder("Rsvp ")), palette[1], Paint.Align.CENTER, 18 + spacing, scriptTypeface, false, 2);
        }

        // Runs only after every text block is placed.
        exportPdf("Dinner Party");
        return cardFront;
    }

}
