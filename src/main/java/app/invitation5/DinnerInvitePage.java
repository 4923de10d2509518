/*
 * Lays out one dinner invitation on a page 595 units wide by calling the inherited drawing helpers
 * in order. Each call's returned vertical position, plus a gap, becomes the start of the next
 * call. renderInvite sets the spacing unit, fonts and three-colour palette, then draws the header,
 * stars and rule. It then places the date/time column and the venue column side by side from one
 * shared anchor, draws page-one dividers, writes the RSVP block and exports the PDF. preparePage
 * paints the background and, on page 1, the arc of dots, bars and triangles across the top.
 * preparePage reads palette and defaultMaxLines, which renderInvite assigns.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import template.RenderRequest;
import app.render.PdfCardDrawer;
import app.text.AppUtils;

/**
 * Invitation card: header, stars and a rule, then a two-column block with time, month and day on
 * the left and the venue on the right. It ends with a centred RSVP line.
 */
public final class DinnerInvitePage extends PdfCardDrawer {
    public int textSizeBase;
    public Typeface scriptTypeface, bodyTypeface, boldTypeface;
    public int[] palette;
    public RenderRequest details;
    public RectF arcBounds;

    /**
     * Draws onto the bitmap that initialize returns and returns that same bitmap after exportPdf.
     * is2Page and countPage go only to initialize. Most spacing below is a multiple of
     * defaultMaxLines (14), so changing it rescales most of the layout.
     */
    public final Bitmap renderInvite(Context context, Activity mActivity, boolean is2Page, boolean countPage, RenderRequest i) {
        Bitmap bitmap1 = initialize(context, is2Page, countPage);
        // The card fields come from the request's data object, not from the request itself, and
        // every later block reads them through details.
        details = (RenderRequest) i.data;
        // With 14 as the unit, topMargin becomes 56 and bottomMargin 14; these feed the rules,
        // columns and dividers below.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 10;
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Playball-Regular.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        boldTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);
        palette = new int[]{Color.parseColor("#f4ee74"), Color.WHITE, Color.BLACK};
        int yEnd;
        arcBounds = new RectF();

        // The header starts at x 56 and y 140 with width 483, so centred text sits on x 297.5,
        // half the 595 page width. The earlier rowGap and columnGap values are replaced here.
        rowGap = topMargin;
        columnGap = defaultMaxLines * 10;
        contentWidth = leftMargin;
        // addText's result, plus a gap, becomes the next block's vertical start. Dropping this
        // reassignment would make the next line overprint this one.
        columnGap = addText(rowGap, columnGap, contentWidth, "YOU ARE INVITED TO A PARTY !", palette[1], Paint.Align.CENTER, textSizeBase + 7, bodyTypeface, false, 1);
        columnGap = columnGap + defaultMaxLines;
        columnGap = addText(rowGap, columnGap, contentWidth, "PLEASE JOIN US FOR....", palette[1], Paint.Align.CENTER, textSizeBase + 7, bodyTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines * 4);
        columnGap = addText(rowGap, columnGap, contentWidth, "Dinner Night", palette[0], Paint.Align.CENTER, textSizeBase + 65, scriptTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines);
        // Three stars of size 28 sit at x 241.5, 290.5 and 339.5, grouped around the page centre
        // 297.5 at the current height.
        addStar(297.5f - (defaultMaxLines * 4), columnGap, palette[0], defaultMaxLines * 2);
        addStar(297.5f - defaultMaxLines / 2f, columnGap, palette[0], defaultMaxLines * 2);
        addStar(297.5f + (defaultMaxLines * 3), columnGap, palette[0], defaultMaxLines * 2);
        columnGap = columnGap + (defaultMaxLines * 5);
        columnGap = addText(rowGap, columnGap, contentWidth, "A LUXURY DINNER EXPERIENCE AT", palette[1], Paint.Align.CENTER, textSizeBase + 8, bodyTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines * 2) + defaultMaxLines;
        // The rule runs from x 84 to x 511 (56 + 28, and 595 − 84). yEnd, the rule's returned
        // position plus 14, anchors both detail columns below.
        yEnd = addLine(topMargin + (defaultMaxLines * 2), 595 - topMargin - (defaultMaxLines * 2), columnGap, columnGap, palette[0], Paint.Style.STROKE, 2) + defaultMaxLines;
        columnGap = yEnd;

        int placeHeight = 0;

        // Only a non-empty venue adds height: it is measured in a 185-wide box starting at x 297,
        // plus 14. Without a venue, placeHeight stays 0.
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            rowGap = leftMargin / 2 + topMargin;
            contentWidth = (leftMargin / 2) - topMargin;
            placeHeight = placeHeight + measureTextHeight(contentWidth, details.getVenue(), palette[1], Paint.Align.LEFT, textSizeBase + 9, bodyTypeface, false, 1);
            placeHeight = placeHeight + defaultMaxLines;
        }
        // placeSpan keeps the half-height offset from going negative. With the code above, it
        // always equals placeHeight.
        int placeSpan = Math.max(0, placeHeight);

        String time = "";

        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            time = InvitationUtils.appendTime(details, new StringBuilder().append(time));
        }

        // The left column starts at x 112, and its width comes from
        // DrawingHelper.subtractProportion(56, 5, 2, 241). Both values are set again before each
        // of the three rows.
        contentWidth = DrawingHelper.subtractProportion(topMargin, 5, 2, leftMargin / 2);
        rowGap = topMargin * 2;
        // Top of the date/time column, shifted down by half the venue block height.
        int detailsTop = yEnd + (placeSpan / 2);
        // Time, month and day stack down from detailsTop. Each row is 3 units below the previous
        // one, since 14 / 4 is 3 in integer division.
        columnGap = addText(rowGap, detailsTop, contentWidth, time, palette[1], Paint.Align.LEFT, textSizeBase + 9, bodyTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines / 4);

        String month = "";
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            // monthName's result is upper-cased. A missing month passes an empty string to addText
            // at the same step.
            month += AppUtils.monthName(details.getMonth()).toUpperCase();
        }
        contentWidth = DrawingHelper.subtractProportion(topMargin, 5, 2, leftMargin / 2);
        rowGap = topMargin * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, month, palette[1], Paint.Align.LEFT, textSizeBase + 9, bodyTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines / 4);

        String day = "";
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            day = InvitationUtils.appendSecondLine(details, new StringBuilder().append(day));
        }

        contentWidth = DrawingHelper.subtractProportion(topMargin, 5, 2, leftMargin / 2);
        rowGap = topMargin * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, day, palette[1], Paint.Align.LEFT, textSizeBase + 9, bodyTypeface, false, 1);
        columnGap = columnGap + defaultMaxLines;
        // leftColumnBottom keeps where the date column ended, so the page-one divider can reach
        // whichever column is taller.
        int leftColumnBottom = columnGap;

        String address3 = "";
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            // The builder starts with one space before appendLocation adds the venue text, and the
            // whole string is upper-cased when drawn.
            address3 = InvitationUtils.appendLocation(details, new StringBuilder().append(address3).append(" "));
        }

        rowGap = leftMargin / 2 + topMargin / 2;
        contentWidth = leftMargin / 2;
        // The venue column has x 269 and width 241. Its top is detailsTop − placeHeight/2 + 14,
        // which comes to yEnd + 14. For example, placeHeight 60 gives detailsTop yEnd + 30 and a
        // venue top of yEnd + 14, so the date column sits half the venue height lower.
        columnGap = addText(rowGap, detailsTop - (placeHeight / 2) + defaultMaxLines, contentWidth, address3.toUpperCase(), palette[1], Paint.Align.LEFT, textSizeBase + 9, bodyTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines / 4);


        int endY1;
        // The column divider and closing rule are drawn only when pageNumber is 1. On other pages,
        // the RSVP block follows the venue directly.
        if (pageNumber == 1) {
            // Divider between the two columns and a rule under them.
            columnGap = Math.max(leftColumnBottom + defaultMaxLines, columnGap + defaultMaxLines);
            endY1 = columnGap;
            contentWidth = (leftMargin / 2) - topMargin * 2;
            rowGap = topMargin * 2;
            // The vertical divider is at x 241 (112 + 129) and runs from the top rule down to 14
            // above the closing rule.
            addLine(topMargin * 2 + ((leftMargin / 2) - topMargin * 2), topMargin * 2 + ((leftMargin / 2) - topMargin * 2), yEnd, endY1 - defaultMaxLines, palette[0], Paint.Style.STROKE, 2);
            // The closing rule spans x 84 to 511 like the top rule. Its returned position, plus
            // 42, starts the RSVP block.
            columnGap = addLine(topMargin + (defaultMaxLines * 2), 595 - topMargin - (defaultMaxLines * 2), endY1, endY1, palette[0], Paint.Style.STROKE, 2);
            columnGap = columnGap + (defaultMaxLines * 3);
        }

        // The RSVP heading is centred in the 56-wide box from x 269 to 325, and the underline
        // below uses the same two ends.
        rowGap = 297 - 2 * defaultMaxLines;
        contentWidth = (4 * defaultMaxLines);
        columnGap = addText(rowGap, columnGap, contentWidth, "RSVP", palette[0], Paint.Align.CENTER, textSizeBase + 10, boldTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines / 4);
        columnGap = addLine(rowGap, rowGap + contentWidth, columnGap, columnGap, palette[0], Paint.Style.STROKE, 2);
        rowGap = topMargin;
        contentWidth = leftMargin;
        columnGap = columnGap + (defaultMaxLines);
        // Name and contact are joined with " | " only when a name is already present, so a contact
        // on its own has no leading separator.
        String hostName = (String) details.name;
        String address = "";
        if (hostName != null && !hostName.equalsIgnoreCase("")) {
            address = new StringBuilder().append(address).append((String) details.name).toString();
        }
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            address = InvitationUtils.appendFirstLine(details, new StringBuilder().append(address).append(address.isEmpty() ? "" : " | "));
        }
        // Back at full width (x 56, width 483), this line is centred like the header.
        columnGap = addText(rowGap, columnGap, contentWidth, address, palette[1], Paint.Align.CENTER, textSizeBase + 9, bodyTypeface, false, 2);

        exportPdf("Dinner Party");

        return bitmap1;
    }


    @Override
    public final void preparePage(int pageNum) {
        // The background is painted on every page; the decorations below only on page 1.
        canvas.drawColor(palette[2]);

        if (pageNum == 1) {
            paint.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[0]);
            paint.setStrokeWidth(2);
            Path path = new Path();
            // The oval runs from x −28 to 623 and from y 0 to 70, wider than the page, so its ends
            // run off the edges. Sweeping 0° to 180° draws its lower half, a curve dipping to y 70
            // at the centre.
            arcBounds.set(-defaultMaxLines * 2f, 0, defaultMaxLines * 2f + 595, defaultMaxLines * 5);
            canvas.drawArc(arcBounds, 0f, 180f, false, paint);
            paint.setStyle(Paint.Style.FILL);
            // Fifteen dots are spaced 42 apart from x 14 to 602, alternating radius 14 and 7.
            // Their y grows to 70 mid-page and falls to 49 and 47.6 at the ends, so they follow
            // the arc.
            canvas.drawCircle(defaultMaxLines, defaultMaxLines * 3.5f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 4, defaultMaxLines * 4.2f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 7, defaultMaxLines * 4.5f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 10, defaultMaxLines * 4.7f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 13, defaultMaxLines * 4.8f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 16, defaultMaxLines * 4.9f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 19, defaultMaxLines * 5f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 22, defaultMaxLines * 5f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 25, defaultMaxLines * 5f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 28, defaultMaxLines * 4.9f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 31, defaultMaxLines * 4.8f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 34, defaultMaxLines * 4.6f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 37, defaultMaxLines * 4.3f, defaultMaxLines, paint);
            canvas.drawCircle(defaultMaxLines * 40, defaultMaxLines * 4f, (float) defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines * 43, defaultMaxLines * 3.4f, defaultMaxLines, paint);

            paint.setStyle(Paint.Style.STROKE);
            // Stroke width 11.2 (14 × 8 / 10, computed in float) gives the six short bars their
            // thickness.
            paint.setStrokeWidth((float) defaultMaxLines * 8 / 10);
            canvas.drawLine(defaultMaxLines*3, defaultMaxLines, defaultMaxLines*5, defaultMaxLines*2, paint);
            canvas.drawLine(defaultMaxLines*10, defaultMaxLines, defaultMaxLines*10, defaultMaxLines*3, paint);
            canvas.drawLine(defaultMaxLines*15, defaultMaxLines*3, defaultMaxLines*16, defaultMaxLines*4, paint);
            canvas.drawLine(defaultMaxLines*22, defaultMaxLines, defaultMaxLines*21, defaultMaxLines*2, paint);
            canvas.drawLine(defaultMaxLines*29, defaultMaxLines*2, defaultMaxLines*29, defaultMaxLines*4, paint);
            canvas.drawLine(defaultMaxLines*40, defaultMaxLines, defaultMaxLines*42, defaultMaxLines, paint);

            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(defaultMaxLines*3, defaultMaxLines*2, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*6, defaultMaxLines, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*12, defaultMaxLines*2, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*19, defaultMaxLines*2.5f, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*24, defaultMaxLines, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*27, defaultMaxLines*3, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*33, defaultMaxLines*1.5f, (float)defaultMaxLines / 2, paint);
            canvas.drawCircle(defaultMaxLines*38, defaultMaxLines*2.5f, (float)defaultMaxLines / 2, paint);

            paint.setStyle(Paint.Style.FILL);
            // A single local Path is reset before each of the five small filled triangles.
            paint.setStrokeWidth(1);
            path.reset();
            path.moveTo(defaultMaxLines * 8, defaultMaxLines);
            path.lineTo(defaultMaxLines * 9, defaultMaxLines * 2);
            path.lineTo(defaultMaxLines * 7, defaultMaxLines * 2);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(defaultMaxLines * 14, defaultMaxLines * 2);
            path.lineTo(defaultMaxLines * 16, defaultMaxLines);
            path.lineTo(defaultMaxLines * 16, defaultMaxLines * 2);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(defaultMaxLines * 23, defaultMaxLines * 3);
            path.lineTo(defaultMaxLines * 24, defaultMaxLines * 3);
            path.lineTo(defaultMaxLines * 24, defaultMaxLines * 2);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(defaultMaxLines * 28, defaultMaxLines / 2f);
            path.lineTo(defaultMaxLines * 28, defaultMaxLines * 3 / 2f);
            path.lineTo(defaultMaxLines * 29, defaultMaxLines * 3 / 2f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(defaultMaxLines * 36, defaultMaxLines);
            path.lineTo(defaultMaxLines * 36.5f, defaultMaxLines * 2);
            path.lineTo(defaultMaxLines * 35, defaultMaxLines * 2);
            path.close();
            canvas.drawPath(path, paint);
            // Resetting paint and turning anti-aliasing back on keeps the page-one style, colour
            // and stroke width out of later drawing.
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

}
