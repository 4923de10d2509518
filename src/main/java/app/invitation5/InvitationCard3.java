/*
 * Draws a one-page "Dinner Party" invitation PDF: a header with a round-cropped photo, then a date
 * line, a time line, an optional venue block and an RSVP line, stacked downward. createInvitation
 * sets the shared layout fields, palette, fonts and corner effect, then places each element
 * through the inherited addText, addLine and addDrawable calls, using rowGap as the running
 * vertical cursor. preparePage paints the page frame and decorative header from those same fields,
 * so the fields must be set before a page is prepared; otherwise palette is still null.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.activity.k_2;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class InvitationCard3 extends PdfCardDrawer {
    public Path shapePath = new Path();

    public int textBase;

    public int[] palette;

    public CornerPathEffect cornerEffect;
    public RectF arcRect;

    public Typeface scriptFont;
    public Typeface titleFont;
    public Typeface serifFont;

    public RenderRequest details;

    /**
     * Returns the bitmap produced by initialize, not a rendering of the content. The card content
     * goes to the PDF written by exportPdf.
     */
    public final Bitmap createInvitation(Context appContext, Activity hostActivity,
                                         boolean qrEnabled, boolean compact, RenderRequest request) {

        Bitmap byteArray = initialize(appContext, qrEnabled, compact);

        // The real details come from request.data, so a payload that is not a RenderRequest throws
        // ClassCastException here.
        details = (RenderRequest) request.data;

        // These fields are reused as general spacing units. defaultMaxLines (14) is the small gap,
        // and topMargin and bottomMargin (56) drive the frame insets in preparePage.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        rowGap = 126;
        columnGap = 56;
        contentWidth = 0;

        textBase = 10;

        scriptFont = Typeface.createFromAsset(appContext.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        titleFont = Typeface.createFromAsset(appContext.getAssets(), "Fonts/RollestonTitle.otf");
        titleFont = Typeface.create(titleFont, Typeface.BOLD);
        serifFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);

        cornerEffect = new CornerPathEffect(defaultMaxLines); // rounded corners
        arcRect = new RectF();

        palette = new int[]{
                Color.parseColor("#E2CC9D"),
                Color.parseColor("#D65830"),
                Color.parseColor("#cc6335"),
                Color.parseColor("#f3ddb6"),
                Color.parseColor("#D24D2C"),
                Color.parseColor("#948064"),
                Color.WHITE
        };

        // ------------------------------------- PAGE1 -----------------------------------------------

        pageNumber = 1;

        // --------------------------------- HEADER ---------------------------------

        columnGap = 3 * topMargin / 2;

        // With topMargin 56, columnGap is 84 and the width is 595 - 168 = 427, so centred text
        // spans 84 to 511, symmetric on the 595-wide page.
        contentWidth = 595 - 3 * topMargin;

        // Each addText return value becomes the new rowGap, so the next element starts below the
        // text just placed.
        rowGap = addText(columnGap, rowGap, contentWidth, "for a",
                palette[4], Paint.Align.CENTER, textBase + 30, scriptFont, true, 1) + defaultMaxLines;
        rowGap = addText(columnGap, rowGap, contentWidth, "DINNER PARTY",
                palette[4], Paint.Align.CENTER, textBase + 35, serifFont, true, 1) + defaultMaxLines;

        Bitmap pictureBmp = loadProfileBitmap((String) details.photoPath);
        pictureBmp = cropToCircle(pictureBmp, 0);

        Drawable drawable = new BitmapDrawable(pictureBmp);
        // The left and right bounds 217 and 377 give a 160-wide square centred near x 297, half
        // the page width; the height matches at 160.
        drawable.setBounds(217, // LEFT
                rowGap, // TOP
                377,  // RIGHT
                rowGap + 160); // BOTTOM

        addDrawable(drawable);
        // continue below the 160pt picture
        rowGap = k_2.g(defaultMaxLines, 3, 2, rowGap + 160);

        // ------------------------- SUMMARY ----------------------

        String summaryText;

        // Each part is skipped when its value is null or empty, so the summary may begin with ", "
        // or " " when an earlier part is absent.
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            summaryText = InvitationUtils.appendThirdLine(details, k_2.s(""));
        } else {
            summaryText = "";
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            summaryText = InvitationUtils.appendSanitizedName(details, k_2.t(summaryText, ", "));
        }

        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            StringBuilder builder = k_2.t(summaryText, " ")
                    .append(details.getDay());

            // parseInt throws NumberFormatException if the day is not a plain integer.
            int dayVal = Integer.parseInt(details.getDay());
            // 11th to 13th take "th", otherwise the last digit decides
            int lastDigit = (dayVal % 100 >= 11 && dayVal % 100 <= 13) ? 0 : dayVal % 10;
            String suffix;
            switch (lastDigit) {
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
                    break;
            }
            summaryText = builder.append(suffix).toString();
        }

        rowGap += defaultMaxLines;
        rowGap = addText(columnGap, rowGap, contentWidth, summaryText.toUpperCase(),
                palette[5], Paint.Align.CENTER, textBase + 10, titleFont, false, 2);

        String addressVal;

        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            StringBuilder builder = k_2.t("", "at ");
            addressVal = InvitationUtils.appendTime(details, builder);

            // "am" is tested first, and a time containing neither marker keeps just "at <time>".
            if (details.getTime().toLowerCase().contains("am")) {
                addressVal = k_2.s(addressVal)
                        .append(" in the Morning").toString();
            } else if (details.getTime().toLowerCase().contains("pm"))
                addressVal = k_2.s(addressVal)
                        .append(" in the Evening").toString();
        } else {
            addressVal = "";
        }

        rowGap = addText(columnGap, rowGap, contentWidth, addressVal,
                palette[5], Paint.Align.CENTER, textBase + 7, titleFont, false, 2);

        // ------------------------------------

        rowGap += 3 * defaultMaxLines;

        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            String venueVal = "Venue";

            // The two short rules sit at rowGap + 14, on either side of the centred VENUE heading:
            // 178 to 238 on the left and 357 to 416 on the right.
            addLine(178, 238, rowGap + defaultMaxLines, rowGap + defaultMaxLines, palette[2], Paint.Style.STROKE, 3);
            addLine(357, 416, rowGap + defaultMaxLines, rowGap + defaultMaxLines, palette[2], Paint.Style.STROKE, 3);

            rowGap = addText(columnGap, rowGap, contentWidth, venueVal.toUpperCase(),
                    palette[4], Paint.Align.CENTER, textBase + 15, serifFont, false, 1);
            rowGap += defaultMaxLines / 2;

            rowGap = addText(columnGap, rowGap, contentWidth, details.getVenue().toUpperCase(),
                    palette[5], Paint.Align.CENTER, textBase + 7, titleFont, false, 3);
            rowGap += 2 * defaultMaxLines;
        }

        // rsvp

        rowGap = addText(columnGap, rowGap, contentWidth, "regrets only",
                palette[5], Paint.Align.CENTER, textBase + 15, scriptFont, false, 1);

        String recipient = (String) details.name;
        String toText;

        // If the name is empty but a contact number exists, the line starts with " At ".
        if (recipient != null && !recipient.equalsIgnoreCase("")) {
            toText = k_2.s("TO ").append((String) details.name).toString();
        } else {
            toText = "";
        }

        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            toText = InvitationUtils.appendFirstLine(details, k_2.t(toText, " At "));
        }

        rowGap += defaultMaxLines;
        rowGap = addText(columnGap, rowGap, contentWidth, toText.toUpperCase(),
                palette[5], Paint.Align.CENTER, textBase + 7, titleFont, false, 2);

        // Called last, after every element has been added to the page.
        exportPdf("Dinner Party");

        return byteArray;
    }

    @Override
    public final void preparePage(int pageNumber) {

        // --------------------------  frame -------------------------------------------------------------

        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(palette[3]);
        // The loop steps i by 70 from 56. Each line runs from (-28, i) to (i, -84), giving
        // diagonal hatching across the top-left. The next loop mirrors it from the right edge
        // using 595 - i.
        for (int i = 4 * defaultMaxLines; i <= 1682; i += 5 * defaultMaxLines) {
            canvas.drawLine(-2 * defaultMaxLines, i, i, -6 * defaultMaxLines, paint);
        }

        for (int i = 4 * defaultMaxLines; i <= 1682; i += 5 * defaultMaxLines) {
            canvas.drawLine(595 + 2 * defaultMaxLines, i, 595 - i, -6 * defaultMaxLines, paint);
        }

        paint.setPathEffect(cornerEffect); // rounded corners
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[1]);
        // The inset is 3 * 56 / 4 = 42, so the coloured panel spans 42 to 553 across and 42 to 799
        // down.
        canvas.drawRect(3 * topMargin / 4.0F, 3 * bottomMargin / 4.0F,
                595.0F - 3 * topMargin / 4.0F, 841.0F - 3 * bottomMargin / 4.0F, paint);

        paint.setColor(palette[6]);
        // The white panel is inset a further 7 on each side, leaving a 7-wide palette[1] border
        // with corners rounded by cornerEffect.
        canvas.drawRect(3 * topMargin / 4.0F + defaultMaxLines / 2.0F, 3 * bottomMargin / 4.0F + defaultMaxLines / 2.0F,
                595.0F - 3 * topMargin / 4.0F - defaultMaxLines / 2.0F, 841.0F - 3 * bottomMargin / 4.0F - defaultMaxLines / 2.0F, paint);

        // reset clears the corner path effect, colour and style set above, so the arcs and text
        // that follow start from default paint settings.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[2]);
        arcRect = new RectF();
        arcRect.set((float) (3.5 * topMargin), 3 * bottomMargin / 2.0F - defaultMaxLines / 2.0F,
                (float) (595.0 - 3.5 * topMargin), 2 * bottomMargin + 3 * defaultMaxLines / 2.0F);
        // Android measures angles clockwise from 3 o'clock. Starting at 140 and sweeping 260 ends
        // at 40, leaving an open gap at the bottom of the oval spanning x 196 to 399.
        canvas.drawArc(arcRect, 140, 260, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(titleFont);
        paint.setTextSize(textBase + 20);
        Path path = new Path();

        arcRect.set(topMargin, 2.0F * bottomMargin, 595 - topMargin, (2 * bottomMargin) + 595 - (4 * topMargin));
        // This arc runs from 200 to 340 degrees along the top of a wide oval, so the centred "
        // JOIN US " text curves over the header.
        path.addArc(arcRect, 200, 140);
        canvas.drawTextOnPath(" JOIN US ", path, 0, 0, paint);

        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[2]);
        // The second open arc spans x 224 to 371, y 126 to 168.
        arcRect.set(4 * topMargin, (float) (2.5 * bottomMargin - defaultMaxLines), 595 - 4 * topMargin, 3 * bottomMargin);
        canvas.drawArc(arcRect, 140, 260, false, paint);

        // WAVY UNDERLINE START / END

        float CELL_SIZE = defaultMaxLines;
        float startX = 89.25F;
        float startY = 3 * bottomMargin - defaultMaxLines;

        shapePath.reset();
        shapePath.moveTo(startX, startY);
        // The control points dip 14 below and then rise 14 above the baseline, making an S-shaped
        // wave 10 * 14 = 140 long, from x 89.25 to 229.25.
        shapePath.quadTo(startX + 3 * CELL_SIZE, startY + CELL_SIZE,
                startX + 5 * CELL_SIZE, startY);
        shapePath.quadTo(startX + 7 * CELL_SIZE, startY - CELL_SIZE,
                startX + 10 * CELL_SIZE, startY);
        canvas.drawPath(shapePath, paint);

        // START -- 2nd line

        startX = 362.95F;

        // The same wave shape is drawn from x 362.95 to 502.95, reusing startY and shapePath after
        // a reset.
        shapePath.reset();
        shapePath.moveTo(startX, startY);
        shapePath.quadTo(startX + 3 * CELL_SIZE, startY + CELL_SIZE,
                startX + 5 * CELL_SIZE, startY);
        shapePath.quadTo(startX + 7 * CELL_SIZE, startY - CELL_SIZE,
                startX + 10 * CELL_SIZE, startY);
        canvas.drawPath(shapePath, paint);
    }
}
