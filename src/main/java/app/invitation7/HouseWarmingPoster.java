/*
 * Draws a single-page house-warming invitation on a 595 by 841 canvas from the InviteDetails
 * carried in a RenderRequest, then exports it as a PDF. render sets the inherited layout fields,
 * loads three typefaces and a three-colour palette, and writes the host block below the house. It
 * then writes three columns of event text positioned around one shared vertical centre, and draws
 * a rectangular frame with two column dividers. The page's drawing step reads the palette and
 * fonts that render assigns. Almost every length is a multiple of defaultMaxLines, which render
 * sets to 14, so it serves as the base unit throughout.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

/**
 * Single-page house-warming card on a 595 by 841 canvas. preparePage paints the background, a
 * house outline with its heading and the border ornaments. render places the host, weekday, detail
 * list, RSVP and framing rules.
 */
public final class HouseWarmingPoster  extends PdfCardDrawer
{
    /**
     * render sets this to 1 and lays out content for one page only.
     */
    public int pageCount;

    /**
     * Event data cast from the request at the start of render. Day, date, time, venue and contact
     * are skipped when null or empty, while a missing host name is replaced by the placeholder
     * NAME.
     */
    public InviteDetails details;

    /**
     * Loaded from app assets on every render call. regularFont sets the small text, boldFont the
     * host name and time, and titleFont the hosted-by label.
     */
    public Typeface regularFont;
    public Typeface boldFont;
    public Typeface titleFont;

    /**
     * Added to every text size in render, so the base sizes 10, 15, 20 and 25 become 20, 25, 30
     * and 35.
     */
    public int textSizeOffset;

    /**
     * Indexed 0 to 2. Index 2 fills the background, index 0 draws the house, heading, host name
     * and frame rules, and index 1 draws the party line, labels, event text and ornaments. It is
     * null until render assigns it, and preparePage dereferences it.
     */
    public int palette[];

    /**
     * All house and heading geometry is measured in r from the page point (297, 420). With
     * defaultMaxLines at 14, the value render sets, r is 28.
     */
    @Override
    public final void preparePage(int pageno)
    {
        // Covers the whole page for any page number, hiding whatever was drawn there before.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        // Other page numbers keep only the background fill.
        if (pageno == 1) {
            int dunit = defaultMaxLines;
            // Integer arithmetic: for a unit of 14, (14*3)/2 = 21 plus 14/2 = 7 gives 28. An odd
            // unit truncates, so 15 gives 22 + 7 = 29.
            int r = (dunit*3)/2 + dunit/2;

            // house outline, its base centred on the page
            paint.setStyle(Paint.Style.STROKE);
            // Scales with r, about 4.67 at r 28.
            paint.setStrokeWidth(r/6f);
            paint.setColor(palette[0]);
            path.reset();
            // With r 28 the walls stand at x 157 and 437 up to y 224 and the eaves reach out to x
            // 101 and 493. A chimney breaks the left slope, rising to y 84 between x 157 and 199,
            // and the apex sits at (297, 56).
            path.moveTo(297, 420);
            path.lineTo(297 - 5*r, 420);
            path.lineTo(297 - 5*r, 420 - 7*r);
            path.lineTo(297 - 7*r, 420 - 7*r);
            path.lineTo(297 - 5*r, 420 - 9*r + r/4f);
            path.lineTo(297 - 5*r, 420 - 12*r);
            path.lineTo(297 - 4*r + r/2f, 420 - 12*r);
            path.lineTo(297 - 4*r + r/2f, 420 - 11*r + r/2f + r/4f);
            path.lineTo(297, 420 - 13*r);
            path.lineTo(297 + 7*r, 420 - 7*r);
            path.lineTo(297 + 5*r, 420 - 7*r);
            path.lineTo(297 + 5*r, 420);
            // close() joins the right wall's foot back to the start, completing the base.
            path.close();
            canvas.drawPath(path, paint);

            // 140 at r 28. Every heading baseline is an offset from it, so all of them fall
            // between the apex at y 56 and the base at 420.
            int starty = 420 - r * 10;
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.FILL);

            // Centre alignment makes x 297 the midpoint of each heading line.
            paint.setTextAlign(Paint.Align.CENTER);

            paint.setTypeface(regularFont);
            // About 18.67 at r 28 (28 - 9.33). The two small lines share this size, with baselines
            // at 147 and 168.
            paint.setTextSize(r - r/3f);
            canvas.drawText("Please".toUpperCase(), 297f, starty +r/4f, paint);

            canvas.drawText("join us for a".toUpperCase(), 297f, starty + r, paint);


            // Bold style of regularFont; the heading does not use boldFont.
            paint.setTypeface(Typeface.create(regularFont, Typeface.BOLD));

            // Size 70 at r 28, with its baseline at 140 + 112 + 9.33, about 261.3.
            paint.setTextSize(3*r - r/2f);
            canvas.drawText("HOUSE", 297f,starty + 4*r  + r/3f,paint);

            // About 46.67 at r 28, baseline 308.
            paint.setTextSize(2*r - r/3f);
            canvas.drawText("WARMING", 297f,starty + 6*r,paint);

            // Only the colour changes, so the party line keeps the bold face and the size used for
            // WARMING. Its baseline is 140 + 238 = 378.
            paint.setColor(palette[1]);
            canvas.drawText("- PARTY -", 297f,starty + r*17/2f,paint);

            // Drawn after the background fill, which would otherwise cover the ornaments.
            drawCornerFrames();

        }
    }




    /**
     * Builds the card and returns the bitmap that initialize supplies. Layout runs through
     * inherited fields that are reassigned step by step. columnGap carries the running vertical
     * position from one addText call to the next, while rowGap and leftMargin are passed as the
     * first and third arguments of each text call. Every field is reset on each call, so nothing
     * carries over from a previous render.
     */
    public final Bitmap render(Context context, Activity act, boolean mForPdf, boolean mInvert, RenderRequest request)
    {
        // Runs before any layout field below is assigned; its bitmap is the value returned at the
        // end.
        Bitmap bitmap = initialize(context, mForPdf, mInvert);
        // Throws ClassCastException when request.data is not an InviteDetails.
        details = (InviteDetails) request.data;
        // Base unit: margins, gaps, rules and border ornaments are all multiples of 14.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        int margin = defaultMaxLines;
        bottomMargin = margin;
        columnGap = margin;
        rowGap = 4 * defaultMaxLines;
        // rowGap 56 and leftMargin 483 sum to 539, which is 595 - 56, so the header calls leave 56
        // on each side of the page width.
        leftMargin = 483;
        contentWidth = leftMargin;
        textSizeOffset = 10;

        // Fonts are loaded on every call. createFromAsset throws if an asset path is missing.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        boldFont= Typeface.createFromAsset(context.getAssets(), "Fonts/rebelton-medium.ttf");
        boldFont = Typeface.create(boldFont, Typeface.BOLD);
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Polarband W00 Front.otf");
        titleFont = Typeface.create(titleFont, Typeface.BOLD);

        palette = new int[]{
                Color.parseColor("#fbeea4"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#282629"),
        };

        pageCount = 1;

        // Replaces the margin value assigned above. From here columnGap is the vertical cursor,
        // starting at 487, below the house base at y 420.
        columnGap = 487;

        // The returned position, just past the drawn label, becomes the start for the host line.
        columnGap = addText(rowGap, columnGap, leftMargin, "Hosted By".toUpperCase(), palette[1], Paint.Align.CENTER, 15 + textSizeOffset, titleFont,false, 1);

        // A null or empty host name prints NAME after a 14 gap instead of 7. A whitespace-only
        // name passes this check and is printed as given.
        if (details.hostName != null && !details.hostName.equalsIgnoreCase("")) {
            columnGap += defaultMaxLines/2;
            columnGap = addText(rowGap, columnGap, leftMargin, details.hostName.toUpperCase(), palette[0], Paint.Align.CENTER, 25 + textSizeOffset, boldFont,false, 1);
        } else {
            columnGap += defaultMaxLines;
            columnGap = addText(rowGap, columnGap, leftMargin, "Name".toUpperCase().toUpperCase(), palette[0], Paint.Align.CENTER, 25 + textSizeOffset, boldFont,false, 1);
        }

        // Narrows the text width to 142 for each of the three event columns.
        leftMargin = 142;


        // The frame's top edge is 42 below the host text. It is kept separately because columnGap
        // moves on as the middle column is written.
        int outerTop = columnGap + defaultMaxLines*3;
        columnGap = outerTop;
        // 841 - 56 = 785.
        int outerBottom = 841 - defaultMaxLines*4;

        // Vertical centre of the framed area. The weekday, detail list and RSVP are each placed
        // relative to it.
        int listStartY = outerTop + (outerBottom - outerTop) /2;

        // Sum of the heights of whichever of month, time and venue are present. It is used only to
        // centre the middle column.
        int listHeight = 0;

        // Left column: the day name starts 70 above the centre and may wrap to 6 lines. The
        // addText result is not stored, so columnGap still holds outerTop afterwards.
        if(details.dayName!=null && !details.dayName.equalsIgnoreCase("")) {
            rowGap = 4*defaultMaxLines;
            measureTextHeight(leftMargin, details.dayName, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont,false,6);
            addText(rowGap, listStartY - 5*defaultMaxLines, leftMargin, details.dayName, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont,false,6);
        }

        // Each present field adds a height measured at the size and face used when it is drawn
        // below.
        if (details.month != null && !details.month.equalsIgnoreCase("")) {
            listHeight += measureTextHeight(leftMargin, details.month, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont,false,1);
        }

        if (details.time != null && !details.time.equalsIgnoreCase("")) {
            listHeight += measureTextHeight(leftMargin, details.time, palette[1], Paint.Align.CENTER, 20 + textSizeOffset, boldFont,false,1);
        }

        if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
            listHeight += measureTextHeight(leftMargin, details.venue, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont,false,1);
        }

        // Moves to the middle column: 56 + 142 + 28 - 7 = 219, and its text is drawn from 219 + 14
        // = 233.
        rowGap = rowGap + leftMargin + 2*defaultMaxLines - defaultMaxLines/2;

        if (details.month != null && !details.month.equalsIgnoreCase("")) {
            // Starts half the summed height above listStartY, centring the block of up to three
            // lines on it. The date reads as the month name, the day, a comma, then the year.
            columnGap = addText(rowGap + defaultMaxLines, listStartY - listHeight/2, leftMargin, AppUtils.monthName(details.month) + " " + details.day + ", " + details.year, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont,false,1);
        }

        // If month is empty, columnGap still holds outerTop, so time and venue start at the top of
        // the framed area rather than around the centre.
        if (details.time != null && !details.time.equalsIgnoreCase("")) {
            columnGap = addText(rowGap + defaultMaxLines, columnGap, leftMargin, details.time, palette[1], Paint.Align.CENTER, 20 + textSizeOffset, boldFont,false,1);
        }

        if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
            columnGap = addText(rowGap + defaultMaxLines, columnGap, leftMargin, details.venue, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont,false,1);
        }

        // Right column: 219 + 142 + 28 - 7 = 382, with the text drawn from 382 + 21 = 403.
        rowGap = rowGap + leftMargin + (2*defaultMaxLines) - (defaultMaxLines/2);

        if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
            // Measured and drawn with the same text and settings, up to 100 lines. Subtracting
            // half the height therefore centres the RSVP on listStartY.
            int lineHeight = measureTextHeight(leftMargin, "RSVP to " + details.contactNumber, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont, false, 100);
            addText(defaultMaxLines * 3 / 2 + rowGap, listStartY - lineHeight / 2, leftMargin, "RSVP to " + details.contactNumber, palette[1], Paint.Align.CENTER, 10 + textSizeOffset, regularFont, false, 100);
        }


        // Two dividers whose paired first coordinates are equal: 396 (382 + 14) and 212 (382 - 28
        // - 142), running from outerTop to 14 above outerBottom. They read the final rowGap, so
        // they move with any change to the column steps above.
        addLine(rowGap + defaultMaxLines, rowGap + defaultMaxLines, outerTop, outerBottom - defaultMaxLines, palette[0], Paint.Style.STROKE, 3f);
        addLine(rowGap - 2 * defaultMaxLines - leftMargin, rowGap - 2 * defaultMaxLines - leftMargin, outerTop, outerBottom - defaultMaxLines, palette[0], Paint.Style.STROKE, 3f);

        // Outer box sides at 42 and 553, reaching from 14 above outerTop down to outerBottom. The
        // two lines after these close the box at the same heights.
        addLine(3 * defaultMaxLines, 3 * defaultMaxLines, outerTop - defaultMaxLines, outerBottom, palette[0], Paint.Style.STROKE, 3f);
        addLine(595 - 3 * defaultMaxLines, 595 - 3 * defaultMaxLines, outerTop - defaultMaxLines, outerBottom, palette[0], Paint.Style.STROKE, 3f);


        addLine(3 * defaultMaxLines, 595 - 3 * defaultMaxLines, outerTop - defaultMaxLines, outerTop - defaultMaxLines, palette[0], Paint.Style.STROKE, 3f);

        addLine(3 * defaultMaxLines, 595 - 3 * defaultMaxLines, outerBottom, outerBottom, palette[0], Paint.Style.STROKE, 3f);

        exportPdf("House Warming");


        return bitmap;
    }


    /**
     * Draws the border ornaments in palette[1], with every size scaled by defaultMaxLines; the
     * examples use 14. Each corner gets an L-shaped bracket whose two ends curl into arcs, a
     * thinner inner pair of rules and a diagonal of three shrinking dots. Each edge carries a rule
     * broken at its centre by five dots. Each corner block resets style, width and colour at its
     * start because the block before it ends in FILL for its dots.
     */
    public final void drawCornerFrames()
    {



        // TOP LEFT ----------------------------------------------------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        // Width 2.8 for brackets, curls and edge rules.
        paint.setStrokeWidth(defaultMaxLines/5f);
        paint.setColor(palette[1]);

        path.reset();
        // L from (70, 14) to the corner (14, 14), then down to (14, 70).
        path.moveTo(5*defaultMaxLines, defaultMaxLines);

        path.lineTo(defaultMaxLines, defaultMaxLines);

        path.lineTo(defaultMaxLines, 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        // A 14-wide oval centred at (70, 21). Starting at 270 degrees puts the arc on the leg's
        // end at (70, 14), and the clockwise 270-degree sweep curls it round to the oval's left
        // side.
        canvas.drawArc(5*defaultMaxLines - defaultMaxLines/2f,
                defaultMaxLines - defaultMaxLines /2f + defaultMaxLines/2f,
                5*defaultMaxLines + defaultMaxLines/2f,
                defaultMaxLines + defaultMaxLines/2f + defaultMaxLines/2f,
                270f, 270f, false, paint);
        // Oval centred at (21, 70). Starting at 180 degrees meets the vertical leg's end at (14,
        // 70), and the negative sweep curls it the opposite way.
        canvas.drawArc(defaultMaxLines - defaultMaxLines/2f + defaultMaxLines/2f,
                5*defaultMaxLines - defaultMaxLines/2f,
                defaultMaxLines + defaultMaxLines/2f + defaultMaxLines/2f,
                5*defaultMaxLines + defaultMaxLines/2f,
                180f, -270f, false, paint);


        // Width 1.75 rules sit 7 inside both legs: y 21 from x 28 to 56, and x 21 from y 28 to 56.
        paint.setStrokeWidth(defaultMaxLines/8f);
        canvas.drawLine(2*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, 4*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, paint);
        canvas.drawLine(defaultMaxLines + defaultMaxLines/2f, 2*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, 4*defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);
        // Dots on the diagonal at 21, 28 and 35, with radii 4.67, 3.5 and 2.8.
        canvas.drawCircle(3*defaultMaxLines/2f, 3f*defaultMaxLines/2f, defaultMaxLines/3f, paint);

        canvas.drawCircle(2*defaultMaxLines, 2*defaultMaxLines, defaultMaxLines/4f, paint);
        canvas.drawCircle(2*defaultMaxLines + defaultMaxLines/2f, 2*defaultMaxLines + defaultMaxLines/2f, defaultMaxLines/5f, paint);




        // TOP RIGHT ----------------------------------------------------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/5f);
        paint.setColor(palette[1]);

        path.reset();
        // Mirror of the top-left block: each x becomes 595 - x, so arc start angles become 180
        // minus the original and the sweeps change sign.
        path.moveTo(595 - 5*defaultMaxLines, defaultMaxLines);

        path.lineTo(595 - defaultMaxLines, defaultMaxLines);

        path.lineTo(595 - defaultMaxLines, 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        canvas.drawArc(595 - 5*defaultMaxLines - defaultMaxLines/2f,
                defaultMaxLines - defaultMaxLines /2f + defaultMaxLines/2f,
                595 - 5*defaultMaxLines + defaultMaxLines/2f,
                defaultMaxLines + defaultMaxLines/2f + defaultMaxLines/2f,
                270f, -270f, false, paint);
        canvas.drawArc(595 - defaultMaxLines - defaultMaxLines/2f - defaultMaxLines/2f,
                5*defaultMaxLines - defaultMaxLines/2f,
                595 - defaultMaxLines - defaultMaxLines/2f + defaultMaxLines/2f,
                5*defaultMaxLines + defaultMaxLines/2f,
                0f, 270, false, paint);


        paint.setStrokeWidth(defaultMaxLines/8f);
        canvas.drawLine(595 - 2*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, 595 - 4*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, paint);
        canvas.drawLine(595 - defaultMaxLines - defaultMaxLines/2f, 2*defaultMaxLines, 595 - defaultMaxLines - defaultMaxLines/2f, 4*defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(595 - 3*defaultMaxLines/2f, 3f*defaultMaxLines/2f, defaultMaxLines/3f, paint);

        canvas.drawCircle(595 - 2*defaultMaxLines, 2*defaultMaxLines, defaultMaxLines/4f, paint);
        canvas.drawCircle(595 - 2*defaultMaxLines - defaultMaxLines/2f, 2*defaultMaxLines + defaultMaxLines/2f, defaultMaxLines/5f, paint);


        // BOTTOM LEFT ----------------------------------------------------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/5f);
        paint.setColor(palette[1]);

        path.reset();
        // Mirror of the top-left block across the page's height: each y becomes 841 - y, so start
        // angles and sweeps both change sign.
        path.moveTo(5*defaultMaxLines, 841 - defaultMaxLines);

        path.lineTo(defaultMaxLines, 841 - defaultMaxLines);

        path.lineTo(defaultMaxLines, 841 - 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        canvas.drawArc(5*defaultMaxLines - defaultMaxLines/2f,
                841 - defaultMaxLines - defaultMaxLines/2f - defaultMaxLines/2f,
                5*defaultMaxLines + defaultMaxLines/2f,
                841 - defaultMaxLines + defaultMaxLines/2f - defaultMaxLines/2f,
                90f, -270f, false, paint);
        canvas.drawArc(defaultMaxLines - defaultMaxLines/2f + defaultMaxLines/2f,
                841 - 5*defaultMaxLines - defaultMaxLines/2f,
                defaultMaxLines + defaultMaxLines/2f + defaultMaxLines/2f,
                841 - 5*defaultMaxLines + defaultMaxLines/2f,
                180f, 270f, false, paint);


        paint.setStrokeWidth(defaultMaxLines/8f);
        canvas.drawLine(2*defaultMaxLines, 841 - defaultMaxLines - defaultMaxLines/2f, 4*defaultMaxLines, 841 - defaultMaxLines - defaultMaxLines/2f, paint);
        canvas.drawLine(defaultMaxLines + defaultMaxLines/2f, 841 - 2*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, 841 - 4*defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(3*defaultMaxLines/2f, 841 -  3f*defaultMaxLines/2f, defaultMaxLines/3f, paint);

        canvas.drawCircle(2*defaultMaxLines, 841 - 2*defaultMaxLines, defaultMaxLines/4f, paint);
        canvas.drawCircle(2*defaultMaxLines + defaultMaxLines/2f, 841 - 2*defaultMaxLines - defaultMaxLines/2f, defaultMaxLines/5f, paint);


        // TOP RIGHT, drawn a second time ----------------------------------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/5f);
        paint.setColor(palette[1]);

        path.reset();
        path.moveTo(595 - 5*defaultMaxLines, defaultMaxLines);

        path.lineTo(595 - defaultMaxLines, defaultMaxLines);

        path.lineTo(595 - defaultMaxLines, 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        canvas.drawArc(595 - 5*defaultMaxLines - defaultMaxLines/2f,
                defaultMaxLines - defaultMaxLines /2f + defaultMaxLines/2f,
                595 - 5*defaultMaxLines + defaultMaxLines/2f,
                defaultMaxLines + defaultMaxLines/2f + defaultMaxLines/2f,
                270f, -270f, false, paint);
        canvas.drawArc(595 - defaultMaxLines - defaultMaxLines/2f - defaultMaxLines/2f,
                5*defaultMaxLines - defaultMaxLines/2f,
                595 - defaultMaxLines - defaultMaxLines/2f + defaultMaxLines/2f,
                5*defaultMaxLines + defaultMaxLines/2f,
                0f, 270, false, paint);


        paint.setStrokeWidth(defaultMaxLines/8f);
        canvas.drawLine(595 - 2*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, 595 - 4*defaultMaxLines, defaultMaxLines + defaultMaxLines/2f, paint);
        canvas.drawLine(595 - defaultMaxLines - defaultMaxLines/2f, 2*defaultMaxLines, 595 - defaultMaxLines - defaultMaxLines/2f, 4*defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(595 - 3*defaultMaxLines/2f, 3f*defaultMaxLines/2f, defaultMaxLines/3f, paint);

        canvas.drawCircle(595 - 2*defaultMaxLines, 2*defaultMaxLines, defaultMaxLines/4f, paint);
        canvas.drawCircle(595 - 2*defaultMaxLines - defaultMaxLines/2f, 2*defaultMaxLines + defaultMaxLines/2f, defaultMaxLines/5f, paint);


        // BOTTOM RIGHT ----------------------------------------------------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/5f);
        paint.setColor(palette[1]);

        path.reset();
        // Half-turn copy of the top-left block, with x as 595 - x and y as 841 - y. The arcs cover
        // the same angles as that rotation, traced from their other ends.
        path.moveTo(595 - 5*defaultMaxLines, 841 - defaultMaxLines);

        path.lineTo(595 - defaultMaxLines, 841 - defaultMaxLines);

        path.lineTo(595 - defaultMaxLines, 841 - 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        canvas.drawArc(595 - 5*defaultMaxLines - defaultMaxLines/2f,
                841 - defaultMaxLines - defaultMaxLines/2f - defaultMaxLines/2f,
                595 - 5*defaultMaxLines + defaultMaxLines/2f,
                841 - defaultMaxLines + defaultMaxLines/2f - defaultMaxLines/2f,
                0f, -270f, false, paint);
        canvas.drawArc(595 - defaultMaxLines - defaultMaxLines/2f - defaultMaxLines/2f,
                841 - 5*defaultMaxLines - defaultMaxLines/2f,
                595 - defaultMaxLines - defaultMaxLines/2f + defaultMaxLines/2f,
                841 - 5*defaultMaxLines + defaultMaxLines/2f,
                90f, 270f, false, paint);


        paint.setStrokeWidth(defaultMaxLines/8f);
        canvas.drawLine(595 - 2*defaultMaxLines, 841 - defaultMaxLines - defaultMaxLines/2f, 595 - 4*defaultMaxLines, 841 - defaultMaxLines - defaultMaxLines/2f, paint);
        canvas.drawLine(595 - defaultMaxLines - defaultMaxLines/2f, 841 - 2*defaultMaxLines, 595 - defaultMaxLines - defaultMaxLines/2f, 841 - 4*defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(595 - 3*defaultMaxLines/2f, 841 -  3f*defaultMaxLines/2f, defaultMaxLines/3f, paint);

        canvas.drawCircle(595 - 2*defaultMaxLines, 841 - 2*defaultMaxLines, defaultMaxLines/4f, paint);
        canvas.drawCircle(595 - 2*defaultMaxLines - defaultMaxLines/2f, 841 - 2*defaultMaxLines - defaultMaxLines/2f, defaultMaxLines/5f, paint);




        // MIDDLE TOP ----------------------------------------------------------------------------------------------------------
        paint.setStyle(Paint.Style.STROKE);
        // The edge rules take this 2.8 width. Later edges draw lines while the style is FILL,
        // which drawLine ignores.
        paint.setStrokeWidth(defaultMaxLines/5f);
        paint.setColor(palette[1]);

        // Top rule at y 14, from x 84 to 262.5 and from 511 to 332.5. This leaves 35 either side
        // of the centre 297.5 for the dots, and starts past the corner curls, which end at 77.
        canvas.drawLine(6*defaultMaxLines, defaultMaxLines, 297.5f - 3*defaultMaxLines + defaultMaxLines/2f, defaultMaxLines, paint);

        canvas.drawLine(595 - 6*defaultMaxLines, defaultMaxLines, 297.5f + 3*defaultMaxLines - defaultMaxLines/2f, defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);

        // Five dots across the gap at x 273, 283.5, 297.5, 311.5 and 322, with the largest, 4.67,
        // in the middle.
        canvas.drawCircle(297.5f - 3*defaultMaxLines/2f - defaultMaxLines/4f, defaultMaxLines, defaultMaxLines/5f, paint);
        canvas.drawCircle(297.5f - defaultMaxLines, defaultMaxLines, defaultMaxLines/4f, paint);

        canvas.drawCircle(297.5f, defaultMaxLines, defaultMaxLines/3f, paint);
        canvas.drawCircle(297.5f + defaultMaxLines, defaultMaxLines, defaultMaxLines/5f, paint);
        canvas.drawCircle(297.5f + 3*defaultMaxLines/2f + defaultMaxLines/4f, defaultMaxLines, defaultMaxLines/4f, paint);



        // MIDDLE BOTTOM ----------------------------------------------------------------------------------------------------------
        canvas.drawLine(6*defaultMaxLines, 841 - defaultMaxLines, 297.5f - 3*defaultMaxLines + defaultMaxLines/2f, 841 - defaultMaxLines, paint);

        // Together with the left half drawn just before it, this repeats the top edge's rule at y
        // 827, keeping the same 35 gap around x 297.5.
        canvas.drawLine(595 - 6*defaultMaxLines, 841 - defaultMaxLines, 297.5f + 3*defaultMaxLines - defaultMaxLines/2f, 841 - defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(297.5f - 3*defaultMaxLines/2f - defaultMaxLines/4f, 841 - defaultMaxLines, defaultMaxLines/5f, paint);
        canvas.drawCircle(297.5f - defaultMaxLines, 841 - defaultMaxLines, defaultMaxLines/4f, paint);

        canvas.drawCircle(297.5f, 841 - defaultMaxLines, defaultMaxLines/3f, paint);
        canvas.drawCircle(297.5f + defaultMaxLines, 841 - defaultMaxLines, defaultMaxLines/5f, paint);
        canvas.drawCircle(297.5f + 3*defaultMaxLines/2f + defaultMaxLines/4f, 841 - defaultMaxLines, defaultMaxLines/4f, paint);



        // MIDDLE LEFT ----------------------------------------------------------------------------------------------------------
        canvas.drawLine(defaultMaxLines, 6*defaultMaxLines, defaultMaxLines, 420.5f - 3*defaultMaxLines + defaultMaxLines/2f, paint);

        // Lower half of the left rule, from y 455.5 to 757. With the upper half ending at 385.5,
        // this leaves 35 either side of the vertical centre 420.5.
        canvas.drawLine(defaultMaxLines, 420.5f + 2*defaultMaxLines + defaultMaxLines/2f, defaultMaxLines, 841 - 6*defaultMaxLines, paint);


        paint.setStyle(Paint.Style.FILL);

        // Dots at y 396, 406.5, 420.5, 434.5 and 445 on x 14, the top edge's pattern turned
        // upright.
        canvas.drawCircle(defaultMaxLines, 420.5f - 3*defaultMaxLines/2f - defaultMaxLines/4f, defaultMaxLines/5f, paint);
        canvas.drawCircle(defaultMaxLines, 420.5f - defaultMaxLines, defaultMaxLines/4f, paint);

        canvas.drawCircle(defaultMaxLines, 420.5f, defaultMaxLines/3f, paint);
        canvas.drawCircle(defaultMaxLines, 420.5f + defaultMaxLines, defaultMaxLines/5f, paint);
        canvas.drawCircle(defaultMaxLines, 420.5f + 3*defaultMaxLines/2f + defaultMaxLines/4f, defaultMaxLines/4f, paint);




        // MIDDLE RIGHT ----------------------------------------------------------------------------------------------------------
        canvas.drawLine(595 - defaultMaxLines, 6*defaultMaxLines, 595 - defaultMaxLines, 420.5f - 3*defaultMaxLines + defaultMaxLines/2f, paint);

        // Same rule and gap as the left edge, at x 581.
        canvas.drawLine(595 - defaultMaxLines, 420.5f + 2*defaultMaxLines + defaultMaxLines/2f, 595 - defaultMaxLines, 841 - 6*defaultMaxLines, paint);


        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(595 - defaultMaxLines, 420.5f - 3*defaultMaxLines/2f - defaultMaxLines/4f, defaultMaxLines/5f, paint);
        canvas.drawCircle(595 - defaultMaxLines, 420.5f - defaultMaxLines, defaultMaxLines/4f, paint);

        canvas.drawCircle(595 - defaultMaxLines, 420.5f, defaultMaxLines/3f, paint);
        canvas.drawCircle(595 - defaultMaxLines, 420.5f + defaultMaxLines, defaultMaxLines/5f, paint);
        canvas.drawCircle(595 - defaultMaxLines, 420.5f + 3*defaultMaxLines/2f + defaultMaxLines/4f, defaultMaxLines/4f, paint);
    }

}
