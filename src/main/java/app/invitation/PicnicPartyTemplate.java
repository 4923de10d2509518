/*
 * Builds a picnic party invitation on a 595 by 841 area. preparePage draws three square frames at
 * different angles around (297.5, 252.3), scattered dots, balloons and a ribbon, and renderCard
 * writes the text over them. renderCard gets its bitmap from initialize and assigns the layout
 * fields, fonts and a six-colour palette that preparePage indexes. It then places centred lines
 * with addText, reusing each return value in columnGap as the next top. drawDot and drawBalloon
 * share the inherited paint and path with preparePage, so each sets its own style and colour
 * first.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

public final class PicnicPartyTemplate extends PdfCardDrawer {
    public PartyDetails partyDetails;
    public int[] palette;
    public Typeface displayFont, titleFont;
    public int baseFontSize;

    public final Bitmap renderCard(Context context, Activity ctx, boolean isLandscape, boolean isPrintFormat, final RenderRequest renderRequest) {
        Bitmap myBitmap = initialize(context, isLandscape, isPrintFormat);
        partyDetails = (PartyDetails) renderRequest.data;

        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;

        baseFontSize = 12;
        displayFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Empera-Regular.ttf");
        titleFont = Typeface.create(displayFont, Typeface.BOLD);
        palette = new int[] {Color.parseColor("#384a7a"), Color.parseColor("#ff3f6e"), Color.parseColor("#fed940"),
                Color.parseColor("#00d8f9"), Color.parseColor("#ede1d1"), Color.parseColor("#fec601")};
        if (partyDetails != null) {

            columnGap = 25;

            // The host line starts at y 25 in the 119 to 476 span. Its returned position is not
            // kept, since the title is placed independently.
            if (partyDetails.hostName != null && !partyDetails.hostName.equalsIgnoreCase("")) {
                rowGap = 119;
                contentWidth = 357;
                addText(rowGap, columnGap, contentWidth,"IN HONOR OF " + partyDetails.hostName, palette[0], Paint.Align.CENTER, baseFontSize + 10, displayFont, false, 2);


            }


            columnGap = 168;
            rowGap = 178;
            // The title box starts at 178 and spans 238, ending at 416 and leaving 179 on the
            // right. The start height of 168 serves only the measuring pass.
            contentWidth = 238;

            String nam = "";
            if (partyDetails.title != null && !partyDetails.title.equalsIgnoreCase("")) {
                nam = nam + partyDetails.title;
            }

            // measure the title with an invisible pass, then draw it centred around y = 260
            int h = addText(rowGap, columnGap, contentWidth, nam.toUpperCase(), Color.TRANSPARENT, Paint.Align.CENTER, baseFontSize + 40, titleFont, false, 3) - columnGap;
            // h / 2 is integer division. If the measuring pass ends at 268, h is 100 and the
            // visible title starts at 210, keeping its middle at 260, near the frames' centre at
            // 252.3.
            addText(rowGap, 260 - h / 2, contentWidth, nam.toUpperCase(), palette[0], Paint.Align.CENTER, baseFontSize + 40, titleFont, false, 3);


            rowGap = 148;
            contentWidth = 297;

            columnGap = 462;
            // Body lines start at 462 in a span from 148 to 445. Only the first line gets an extra
            // 14 gap after it.
            columnGap = addText(rowGap, columnGap, contentWidth,"PICNIC FUN & MUSIC ", palette[1], Paint.Align.CENTER, baseFontSize + 10, titleFont, false, 1) + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth,"So if you can make it,", palette[1], Paint.Align.CENTER, baseFontSize + 8, titleFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth,"here's a word to the wise...", palette[1], Paint.Align.CENTER, baseFontSize + 8, titleFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth,"make sure you come early", palette[1], Paint.Align.CENTER, baseFontSize + 8, titleFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth,"because it's surprise", palette[1], Paint.Align.CENTER, baseFontSize + 8, titleFont, false, 1);

            // date line: month, day and year
            String address = "";
            if (partyDetails.month != null && !partyDetails.month.equalsIgnoreCase("")) {
                address = address + partyDetails.month;
            }
            if (partyDetails.day != null && !partyDetails.day.equalsIgnoreCase("")) {
                address = address + " " + partyDetails.day;
            }
            if (partyDetails.year != null && !partyDetails.year.equalsIgnoreCase("")) {
                address = address + ", " + partyDetails.year;
            }

            // A 28 gap precedes the date. With no month the line starts with a space, and with
            // only a year it starts with the comma.
            columnGap = columnGap + 2 * defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth,address.toUpperCase(), palette[0], Paint.Align.CENTER, baseFontSize + 15, titleFont, false, 1);

            if (partyDetails.venue != null && !partyDetails.venue.equalsIgnoreCase("")) {
                columnGap += defaultMaxLines;
                // The venue's returned position is dropped because the start time below is pinned
                // at 765.
                addText(rowGap, columnGap, contentWidth, partyDetails.venue, palette[0], Paint.Align.CENTER, baseFontSize + 10, titleFont, false, 3);
            }

            columnGap = 765;

            if (partyDetails.time != null && !partyDetails.time.equalsIgnoreCase("")) {
                contentWidth = 267;
                rowGap = 164;
                // The time is drawn white in a span from 164 to 431, starting at 765. That
                // position falls inside the ribbon band from 756.9 to 812.9 drawn in preparePage.
                // This is the only addText call in the class that passes true.
                columnGap = addText(rowGap, columnGap, contentWidth, "START AT " + partyDetails.time, Color.WHITE, Paint.Align.CENTER, baseFontSize + 12, Typeface.create(titleFont, Typeface.BOLD), true, 1);
            }
        }
        exportPdf("Party");
        return myBitmap;
    }

    /**
     * Draws the background decoration: tilted frames, dots, balloons and a ribbon.
     */
    @Override
    public final void preparePage(int pageNo) {

        // unit holds defaultMaxLines, 14, as a float.
        float unit = defaultMaxLines;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines);
        paint.setColor(palette[1]);
        canvas.save();
        // Each frame is a square of half-side 140 around (297.5, 252.3), from (157.5, 112.3) to
        // (437.5, 392.3), stroked 14 wide. save and restore keep each rotation (minus 8 degrees,
        // none, then 15) from carrying over to later drawing.
        canvas.rotate(-8.0F, 297.5F, 252.3F);
        float offset = unit * 10.0F;
        float left = 297.5F - offset;
        float top = 252.3F - offset;
        float right = offset + 297.5F;
        float bottom = offset + 252.3F;
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();
        paint.setColor(palette[0]);
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setColor(palette[2]);
        canvas.save();
        canvas.rotate(15.0F, 297.5F, 252.3F);
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();

        //dots
        // X Y Radius
        drawDot(59.5F, 756.9F, 2.0F * unit, palette[2]);
        drawDot(535.5F, 672.8F, 2.0F * unit, palette[2]);
        drawDot(505.75F, 714.85F, 0.5F * unit, palette[2]);
        drawDot(107.1F, 504.6F, unit, palette[2]);
        drawDot(71.4F, 521.42F, 0.3F * unit, palette[2]);
        drawDot(327.25F, 437.32F, 0.8F * unit, palette[2]);
        drawDot(517.65F, 294.35F, 2.3F * unit, palette[2]);
        drawDot(487.9F, 126.15F, unit, palette[2]);
        drawDot(452.2F, 42.05F, 0.5F * unit, palette[2]);
        drawDot(83.3F, 33.64F, 0.5F * unit, palette[2]);

        // This dot is centred on x 595, the page's right edge, so only its left half, radius 56,
        // shows.
        drawDot(595.0F, 798.95F, 4.0F * unit, palette[3]);
        drawDot(505.75F, 546.65F, unit, palette[3]);
        drawDot(95.2F, 571.88F, 2.0F * unit, palette[3]);
        drawDot(428.4F, 412.09F, unit, palette[3]);
        drawDot(47.6F, 252.3F, 1.5F * unit, palette[3]);
        drawDot(476.0F, 168.2F, 0.3F * unit, palette[3]);
        drawDot(416.5F, 67.28F, unit, palette[3]);
        drawDot(107.1F, 773.72F, 0.5F * unit, palette[1]);
        drawDot(29.75F, 714.85F, 0.3F * unit, palette[1]);
        drawDot(83.3F, 546.65F, 0.8F * unit, palette[1]);
        drawDot(119.0F, 462.55F, 0.5F * unit, palette[1]);
        drawDot(238.0F, 420.5F, 1.5F * unit, palette[1]);
        drawDot(499.8F, 311.17F, unit, palette[1]);
        drawDot(107.1F, 16.82F, 0.3F * unit, palette[1]);

        // side is 42. It is the radius of the dark dot near the bottom-left corner and of three
        // balloons; the fourth balloon uses 28.
        float side = unit * 3.0F;

        drawDot(29.75F, 790.54F, side, palette[0]);

        drawBalloon(59.5F, 336.4F, side, palette[2]);
        canvas.save();
        // The rotation pivots on the frames' centre, not on the balloon's own position, so this
        // balloon lands away from (29.75, 185.02) on the page.
        canvas.rotate(20.0F, 297.5F, 252.3F);
        drawBalloon(29.75F, 185.02F, side, palette[3]);
        canvas.restore();
        drawBalloon(565.25F, 168.2F, side, palette[1]);
        drawBalloon(505.75F, 420.5F, 2.0F * unit, palette[0]);

        // ribbon behind the start time
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);

        // The ribbon is a band 56 tall from (136.85, 756.9) to (458.15, 812.9). A notch 28 deep is
        // cut into each end at height 784.9.
        path.reset();
        path.moveTo(136.85F, 756.9F);
        path.lineTo(458.15F, 756.9F);
        path.lineTo(458.15F - 2.0F * unit, 2.0F * unit + 756.9F);
        path.lineTo(458.15F, 4.0F * unit + 756.9F);
        path.lineTo(136.85F, 4.0F * unit + 756.9F);
        path.lineTo(2.0F * unit + 136.85F, 2.0F * unit + 756.9F);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * drawDot leaves the paint in FILL with the given colour, so later stroked drawing must set
     * STROKE again.
     */
    public final void drawDot(float x, float y, float rad, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x, y, rad, paint);
    }

    public final void drawBalloon(float x, float y, float rad, int color) {
        // the string starts at the bottom of the balloon
        float stringTop = y + rad;

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        // The cast makes this a float division, so the stroke width is 14 / 6, about 2.33, rather
        // than the integer 2.
        paint.setStrokeWidth((float)defaultMaxLines/6);

        path.reset();
        path.moveTo(x, stringTop);
        // The string is two quadratic curves, each 28 tall, swinging 14 right and then 14 left,
        // and ending 56 below the balloon's bottom edge.
        path.quadTo(x + defaultMaxLines, stringTop + defaultMaxLines, x, stringTop + (defaultMaxLines * 2));
        path.quadTo(x - defaultMaxLines, stringTop + (defaultMaxLines * 3), x, stringTop + (defaultMaxLines * 4));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The circle is filled after the string, so it covers the string's stroke where the two
        // meet at the bottom edge.
        canvas.drawCircle(x, y, rad, paint);
    }


}
