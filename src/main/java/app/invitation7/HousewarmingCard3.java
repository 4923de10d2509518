/*
 * Draws a one-page housewarming invitation through PdfCardDrawer. render calls initialize and
 * fixes the unit cols, the palette and two typefaces. It then places each text line with addText,
 * usually feeding the returned value back as the next top position so lines stack down the page.
 * Finally it calls exportPdf and returns the bitmap from initialize. preparePage supplies the
 * fixed artwork: background, inset border, a path-and-circle ornament and two dotted rows, all
 * scaled from cols.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InviteDetails;
import template.RenderRequest;

/**
 * render sets the layout fields and text before exporting; preparePage paints only the fixed artwork
 * and reads palette and cols, so both must be set before it runs.
 */
public final class HousewarmingCard3 extends PdfCardDrawer {
    /**
     * cols is the unit that many offsets, the ornament scale and the dot spacing multiply;
     * leftGap, topGap and x are overwritten for each text block instead of carried across.
     */
    public int cols, bottomGap, topGap, leftGap, x;

    public InviteDetails details;
    public int fontSize;
    public int[] palette;

    public Typeface themeFont, andika;

    @Override
    public final void preparePage(int page) {
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, paint);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cols / 4.0F);
        // The border is inset 5% of the page on each side: 595 * 0.05 = 29.75 and 841 * 0.05 =
        // 42.05, with the far edges at 95%.
        canvas.drawRect(29.75F, 42.05F, 565.25F, 798.95F, paint);

        // Ornament drawn around (357, 210.25)
        float unit = cols * 0.9F;
        // With cols 14 the ornament unit is 12.6, so the first segment runs left from x 357 to 357
        // - 12 * 12.6 = 205.8.
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(cols / 6.0F);
        path.reset();
        path.moveTo(357.0F, 210.25F);
        float lineEndX = 357.0F - 12.0F * unit;
        path.lineTo(lineEndX, 210.25F);
        float curveEndX = 357.0F - 19.0F * unit;
        float twoUnits = unit * 2.0F;
        path.quadTo(357.0F - 17.0F * unit, 210.25F, curveEndX, 210.25F - twoUnits);
        // The y values returned by the DrawingHelper calls are kept and reused below as positions
        // for later segments and circles.
        float stemY = DrawingHelper.lineToLinearY(unit, 6.0F, 210.25F, path, curveEndX);
        float curveY = DrawingHelper.quadToScaledY(unit, 4.0F, 210.25F, path, 357.0F - 16.0F * unit, 3.8F * unit + 210.25F, lineEndX);
        float innerX = 357.0F - 3.0F * unit;
        path.lineTo(innerX, curveY);
        float upperY = DrawingHelper.lineToLinearY(unit, 8.5F, 210.25F, path, innerX);
        path.lineTo(357.0F, upperY);
        float middleY = DrawingHelper.lineToLinearY(unit, 7.0F, 210.25F, path, 357.0F);
        float edgeX = 357.0F - 1.5F * unit;
        path.lineTo(edgeX, middleY);
        path.lineTo(edgeX, stemY);
        path.lineTo(357.0F, stemY);
        float lowerY = DrawingHelper.lineToLinearY(unit, 5.0F, 210.25F, path, 357.0F);
        path.lineTo(edgeX, lowerY);
        path.lineTo(edgeX, curveY);
        path.lineTo(357.0F, curveY);
        path.close();
        canvas.drawPath(path, paint);
        float ringX = 357.0F - 18.5F * unit;
        float ringY = 210.25F - unit;
        float ringRadius = 2.5F * unit;
        // Rings are discs in palette[2] later overdrawn by smaller discs in the background color:
        // outer radius 2.5u = 31.5, hole 1.6u ≈ 20.16, leaving a band about 11.3 wide.
        canvas.drawCircle(ringX, ringY, ringRadius, paint);
        canvas.drawCircle(ringX, lowerY, ringRadius, paint);
        float smallRingX = 357.0F - 20.8F * unit;
        float smallRingY = twoUnits + 210.25F;
        canvas.drawCircle(smallRingX, smallRingY, twoUnits, paint);
        paint.setColor(palette[0]);
        float holeRadius = 1.6F * unit;
        canvas.drawCircle(ringX, ringY, holeRadius, paint);
        canvas.drawCircle(ringX, lowerY, holeRadius, paint);
        canvas.drawCircle(smallRingX, smallRingY, 1.1F * unit, paint);
        // The corner effect rounds the diamond drawn next, which is filled in the background color
        // and so shows as a cut-out.
        paint.setPathEffect(new CornerPathEffect(0.1F * unit));
        float diamondX = 357.0F - 15.0F * unit;
        path.reset();
        path.moveTo(diamondX, smallRingY);
        float diamondMidX = diamondX - unit;
        path.lineTo(diamondMidX, smallRingY - unit);
        path.lineTo(diamondX - twoUnits, smallRingY);
        path.lineTo(diamondMidX, smallRingY + unit);
        path.close();
        canvas.drawPath(path, paint);
        DrawingHelper.applyCornerPathEffect(unit, paint);
        paint.setColor(palette[2]);
        float barTop = smallRingY - ringRadius;
        float barBottom = smallRingY + ringRadius;
        canvas.drawRect(lineEndX - unit, barTop, lineEndX + unit, barBottom, paint);
        float secondBarX = 357.0F - 10.0F * unit;
        canvas.drawRect(secondBarX - unit, barTop, secondBarX + unit, barBottom, paint);

        // Dotted lines
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        // Dots step cols * 2 = 28 while the offset stays below 357, giving 13 dots from x 119 to
        // 455 with radius 6.3; cols must be positive or the loop never ends.
        for (int dotX = 0; dotX < 357.0F; dotX += cols * 2) {
            canvas.drawCircle(dotX + 119.0F, 353.22F, unit / 2.0F, paint);
        }
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        // Offsets below 59.5 are 0, 28 and 56, so this row has three dots at x 267.75, 295.75 and
        // 323.75.
        for (int dotX = 0; dotX < 59.5F; dotX += cols * 2) {
            canvas.drawCircle(dotX + 267.75F, 630.75F, unit / 2.0F, paint);
        }
    }

    public final Bitmap render(Context context, Activity activity, boolean canReduceSize, boolean isShowAd, RenderRequest request) {

        Bitmap fDefault = initialize(context, canReduceSize, isShowAd);
        // The cast throws ClassCastException if request.data is not an InviteDetails.
        details = (InviteDetails) request.data;
        // cols also sets the ornament unit and the dot spacing in preparePage.
        cols = 14;
        bottomGap = 56;
        bottomMargin = 14;
        topGap = 14;
        leftGap = 56;

        contentWidth = 483;
        x = 0;

        fontSize = 10;

        themeFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        andika = Typeface.SERIF;

        // 0 : Background
        // 1 : outer border
        // 2 : ornament / dots / text
        palette = new int[]{Color.parseColor("#e6e2d6"), Color.parseColor("#aba799"), Color.parseColor("#010100")};
        pageNumber = 1;

        topGap = 50;
        leftGap = 89;

        // Home

        x = 119;
        // The word is placed at left 89 + 8 * 14 = 201 and top 50 + 14 = 64, at font size 50.
        addText(leftGap + cols * 8, topGap + cols, x + cols * 2, "home", palette[2], Paint.Align.LEFT, fontSize + 40, andika, false, 100);

        // New

        int newBottom = addText(leftGap, DrawingHelper.subtractProportion(cols, 3, 4, topGap), x, "new", palette[2], Paint.Align.LEFT, fontSize + 70, themeFont, false, 100);

        // Home Sweet Home

        leftGap = 190;
        x = 130;
        // The next block starts one cols (14) above the value returned for "new".
        topGap = newBottom - cols;
        addText(leftGap + cols * 11, topGap + cols, x + cols * 2, "home", palette[2], Paint.Align.LEFT, fontSize + 44, andika, false, 1);
        addText(leftGap, topGap - cols / 2, x, "sweet", palette[2], Paint.Align.LEFT, fontSize + 70, themeFont, false, 1);

        // Party

        leftGap = 35;
        x = 525;
        topGap = 378;
        topGap = addText(leftGap, topGap, x, "Housewarming party".toUpperCase(), palette[2], Paint.Align.CENTER, fontSize + 25, andika, false, 1) + cols;
        topGap = addText(leftGap, topGap, x, "to celebrate the", palette[2], Paint.Align.CENTER, fontSize + 40, themeFont, false, 1);


        // Host

        if (details.hostName != null && !details.hostName.equalsIgnoreCase(""))
            topGap = addText(leftGap, topGap, x, details.hostName + "'s new", palette[2], Paint.Align.CENTER, fontSize + 40, themeFont, false, 1);

        // Without a host name, "to celebrate the" is followed directly by "home!".
        topGap = addText(leftGap, topGap, x, "home!", palette[2], Paint.Align.CENTER, fontSize + 40, themeFont, false, 1);

        // Date

        String dateText = "";
        // Separators are added regardless of earlier parts, so a missing dayName leaves dateText
        // starting with ", ".
        if (details.dayName != null && !details.dayName.equalsIgnoreCase(""))
            dateText += details.dayName;
        if (details.month != null && !details.month.equalsIgnoreCase(""))
            dateText += ", " + details.month;
        if (details.day != null && !details.day.equalsIgnoreCase("")) {
            dateText += " " + details.day;
            // A day that is not a plain integer makes parseInt throw NumberFormatException, which
            // is not caught here.
            int dayNumber = Integer.parseInt(details.day);
            // The switch key is 0 when the tens digit is 1, otherwise the last digit: 23 gives 3
            // and "rd", 13 gives 0 and "th", 111 also gives "th".
            String suffix = "";
            // 11th to 19th always take "th"
            switch (dayNumber % 100 / 10 == 1 ? 0 : dayNumber % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
            }
            dateText += suffix;
        }
        if (details.year != null && !details.year.equalsIgnoreCase(""))
            dateText += " " + details.year;

        topGap = androidx.activity.k_2.g(cols, 5, 2, topGap);
        topGap = addText(leftGap, topGap, x, dateText, palette[2], Paint.Align.CENTER, fontSize + 12, andika, false, 1);

        // The venue line is optional and, when present, gets an extra cols gap above it.
        if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
            topGap += cols;
            topGap = addText(leftGap, topGap, x, details.venue, palette[2], Paint.Align.CENTER, fontSize + 11, andika, false, 3);
        }

        // Export happens only after all text is placed; the bitmap returned is the one initialize
        // produced.
        exportPdf("House Warming");
        return fDefault;

    }


}
