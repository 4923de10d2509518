/*
 * Draws a one-page baby shower invitation on a 595-wide page and exports it under the name "Baby
 * Shower". render sets the inherited layout fields, draws a scalloped white frame at the top, then
 * a circular photo, a heading and the guest name. It then lays out the event details with
 * drawTextBlock, sizes a second frame to the measured text and redraws the details. columnGap
 * serves as the running y cursor: each addText result becomes the next line's top. preparePage
 * overrides the base page hook to paint the background.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.render.PdfCardDrawer;
import template.RenderRequest;
import app.text.AppUtils;

public final class BabyShowerInvitePage extends PdfCardDrawer {

    /**
     * Set from the request in render; while null, render draws only the frames and background.
     */
    public RenderRequest invitation;
    public Typeface scriptTypeface;
    public Typeface nameTypeface;
    public Typeface bodyTypeface;
    /**
     * Passed through Color.parseColor on each use, so it must stay a valid color string or that
     * call throws IllegalArgumentException.
     */
    public String accentColor;
    /**
     * Added to every base text size, so the heading 12 becomes 22, body 10 becomes 20, and the
     * name 100 becomes 110.
     */
    public int textSizeOffset;

    public final Bitmap render(Context context, Activity activity, boolean saveLocally, boolean isMyInvitations, RenderRequest renderRequest) {
        // The bitmap from initialize is what render returns, after every drawing call and the
        // export.
        Bitmap bitmap = this.initialize(context, saveLocally, isMyInvitations);
        // The request's data must be a RenderRequest or null, or the cast throws. When it is null,
        // the photo, the name and every line from drawTextBlock are skipped.
        this.invitation = (RenderRequest) renderRequest.data;
        // defaultMaxLines (14) is the unit behind almost every offset below, so changing it
        // rescales the whole card; topMargin becomes 14 + 42 = 56.
        this.defaultMaxLines = 14;
        this.topMargin = defaultMaxLines + defaultMaxLines * 3;
        this.columnGap = 0;
        this.rowGap = this.topMargin;
        this.leftMargin = (595 - 112) - 0;
        this.contentWidth = 0;
        this.accentColor = "#5ac9ff";
        this.textSizeOffset = 10;
        this.bottomMargin = 28;
        this.scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Bazinga-Regular.otf");
        this.nameTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/FontsFree-Net-magneton-regular.ttf");
        this.nameTypeface = Typeface.create(nameTypeface, Typeface.BOLD);
        this.bodyTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        bodyTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);
        this.pageNumber = 1;

        // These override the earlier values: rowGap 112, columnGap 140 (the photo's centre y),
        // contentWidth 595 - 224 = 371.
        this.rowGap = this.topMargin * 2;
        this.columnGap = this.defaultMaxLines * 10;
        this.contentWidth = (595 - this.rowGap) - this.rowGap;

        // left half of the decorative frame
        int startX = 297;
        // startY is 42, so each half runs from (297, 28) down to (297, 462) and bulges out to x =
        // 297 ∓ 224, that is 73 and 521.
        int startY = this.defaultMaxLines * 3;
        path = new Path();
        path.moveTo(startX, startY - defaultMaxLines);
        path.quadTo(startX - (defaultMaxLines * 4), startY + (defaultMaxLines * 2), startX - (defaultMaxLines * 8), startY + (defaultMaxLines));
        path.quadTo(startX - (defaultMaxLines * 14), startY, startX - (defaultMaxLines * 14), startY + startY);
        path.quadTo(startX - (defaultMaxLines * 16), startY + startY, startX - (defaultMaxLines * 15), startY + (defaultMaxLines * 7));
        path.quadTo(startX - (defaultMaxLines * 15) + (defaultMaxLines / 3f), startY + (defaultMaxLines * 12), startX - (defaultMaxLines * 16), startY + (defaultMaxLines * 14));
        path.quadTo(startX - (defaultMaxLines * 14), startY + (defaultMaxLines * 16), startX - (defaultMaxLines * 15), startY + (defaultMaxLines * 21));
        path.quadTo(startX - (defaultMaxLines * 16), startY + (defaultMaxLines * 25), startX - (defaultMaxLines * 14), startY + (defaultMaxLines * 25));
        path.quadTo(startX - (defaultMaxLines * 14), startY + (defaultMaxLines * 28), startX - (defaultMaxLines * 8), startY + (defaultMaxLines * 28) - (defaultMaxLines / 4f));
        path.quadTo(startX - (defaultMaxLines * 4), startY + (defaultMaxLines * 27), startX, startY + (defaultMaxLines * 30));
        // The white pass uses a 14-wide stroke, so it reaches 7 past the curve and the blue
        // outline drawn after it sits on white.
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.FILL_AND_STROKE, defaultMaxLines, null, null);
        addPath(path, Color.parseColor("#62c7ff"), Paint.Style.STROKE, 2f, null, null);

        // right half of the decorative frame
        path = new Path();
        path.moveTo(startX, startY - defaultMaxLines);
        path.quadTo(startX + (defaultMaxLines * 4), startY + (defaultMaxLines * 2), startX + (defaultMaxLines * 8), startY + (defaultMaxLines));
        path.quadTo(startX + (defaultMaxLines * 14), startY, startX + (defaultMaxLines * 14), startY + startY);
        path.quadTo(startX + (defaultMaxLines * 16), startY + startY, startX + (defaultMaxLines * 15), startY + (defaultMaxLines * 7));
        path.quadTo(startX + (defaultMaxLines * 15) - (defaultMaxLines / 3f), startY + (defaultMaxLines * 12), startX + (defaultMaxLines * 16), startY + (defaultMaxLines * 14));
        path.quadTo(startX + (defaultMaxLines * 14), startY + (defaultMaxLines * 16), startX + (defaultMaxLines * 15), startY + (defaultMaxLines * 21));
        path.quadTo(startX + (defaultMaxLines * 16), startY + (defaultMaxLines * 25), startX + (defaultMaxLines * 14), startY + (defaultMaxLines * 25));
        path.quadTo(startX + (defaultMaxLines * 14), startY + (defaultMaxLines * 28), startX + (defaultMaxLines * 8), startY + (defaultMaxLines * 28) - (defaultMaxLines / 4f));
        path.quadTo(startX + (defaultMaxLines * 4), startY + (defaultMaxLines * 27) + (defaultMaxLines / 4f), startX, startY + (defaultMaxLines * 30));
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.FILL_AND_STROKE, defaultMaxLines, null, null);
        addPath(path, Color.parseColor("#62c7ff"), Paint.Style.STROKE, 3f, null, null);


        if (invitation != null) {
            // The photo box is 112 square, centred at (297, 140): bounds 241, 84, 353, 196.
            int circleImageSize = defaultMaxLines * 4;
            // The photo path is the photo source.
            Bitmap b = loadProfileBitmap(invitation.photoPath);
            Bitmap d = cropToCircle(b, 0);
            Drawable drawable = new BitmapDrawable(d);
            drawable.setBounds(297 - circleImageSize, columnGap - circleImageSize, 297 + circleImageSize, columnGap + circleImageSize);
            addDrawable(drawable);

            // 140 + 56 + 14 = 210, one unit below the photo's bottom edge at 196.
            columnGap = columnGap + circleImageSize + defaultMaxLines;
            int x = rowGap;
            int y = columnGap;
            int w = contentWidth;

            columnGap = addText(x, y, w, "Baby Shower Honoring".toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, 12 + textSizeOffset, scriptTypeface, true, 100);

            String title = (String) invitation.name;
            if (title != null && !title.equalsIgnoreCase("")) {
                // The name starts 21 above the heading's returned y: 7 here and 14 more at the
                // next y.
                columnGap = columnGap - defaultMaxLines / 2;
                x = rowGap;
                y = columnGap - defaultMaxLines;
                w = contentWidth;
                // The return value is dropped. The name's height never moves later content, which
                // starts at the fixed y=504.
                addText(x, y, w, (String) invitation.name, Color.parseColor("#33bbff"), Paint.Align.CENTER, 100 + textSizeOffset, nameTypeface, false, 2);
            }
        }

        // This narrows the column for the details to x 140..455 (rowGap 140, width 315), matching
        // the values drawTextBlock sets itself.
        this.rowGap = defaultMaxLines * 2 + topMargin * 2;
        this.contentWidth = 595 - rowGap - rowGap;

        // lay out the text once to size the frame, then draw it again on top of the frame
        columnGap = 504;
        drawTextBlock(context);

        int paddingV = defaultMaxLines;

        int r = columnGap;
        // rr is how far the text ran past its start, less 28; for example, r = 644 gives rr = 644
        // - 28 - 504 = 112. With no invitation, r stays 504 and rr is -28.
        int rr = r - paddingV - paddingV - 504;

        int startXX = 297;
        // 487 puts the frame's top edge 17 above the first text line at 504.
        int startYY = 487;

        // frame around the event details, stretched to the height of the text
        path = new Path();
        // Traced with unit 14, the outline has a top edge at y 487, sides at x 101 and 493, and a
        // bottom edge at 487 + rr + 84, which is r + 39, so the frame ends 39 below the text.
        path.moveTo(startXX, startYY);
        path.lineTo(startXX - (defaultMaxLines * 11), startYY);
        // The quarter arc in the box 87..143 by 459..515 makes the inward-cut top-left corner; the
        // other three arcs mirror it.
        path.arcTo(297 - (defaultMaxLines * 15), startYY - (defaultMaxLines * 2), startXX - (defaultMaxLines * 11), startYY + (defaultMaxLines * 2), 0, 90, false);
        path.lineTo((297 - (defaultMaxLines * 13)), startYY + (defaultMaxLines * 3));
        path.lineTo((297 - (defaultMaxLines * 14)), startYY + (defaultMaxLines * 3));
        path.lineTo((297 - (defaultMaxLines * 14)), (487 + rr) + (defaultMaxLines * 3));
        path.lineTo((297 - (defaultMaxLines * 13)), (487 + rr) + (defaultMaxLines * 3));
        path.lineTo((297 - (defaultMaxLines * 13)), 487 + rr + (defaultMaxLines * 4));
        path.arcTo(297 - (defaultMaxLines * 15), 487 + rr + (defaultMaxLines * 4), 297 - (defaultMaxLines * 11), 487 + rr + (defaultMaxLines * 8), 270, 90, false);
        path.lineTo(297, 487 + rr + (defaultMaxLines * 6));
        path.lineTo(297 + (defaultMaxLines * 11), 487 + rr + (defaultMaxLines * 6));
        path.arcTo(297 + (defaultMaxLines * 11), 487 + rr + (defaultMaxLines * 4), 297 + (defaultMaxLines * 15), 487 + rr + (defaultMaxLines * 8), 180, 90, false);
        path.lineTo(297 + (defaultMaxLines * 13), 487 + rr + (defaultMaxLines * 3));
        path.lineTo(297 + (defaultMaxLines * 14), 487 + rr + (defaultMaxLines * 3));
        path.lineTo(297 + (defaultMaxLines * 14), 487 + (defaultMaxLines * 3));
        path.lineTo(297 + (defaultMaxLines * 13), 487 + (defaultMaxLines * 3));
        path.lineTo(297 + (defaultMaxLines * 13), 487 + defaultMaxLines + defaultMaxLines);
        path.arcTo(297 + (defaultMaxLines * 11), 487 - (defaultMaxLines * 2), 297 + (defaultMaxLines * 15), 487 + defaultMaxLines + defaultMaxLines, 90, 90, false);
        path.close();
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.FILL_AND_STROKE, defaultMaxLines, null, null);
        addPath(path, Color.parseColor(accentColor), Paint.Style.STROKE, 3f, null, null);

        columnGap = 504;
        // The frame's height depends on the first pass's end y, so the passes must keep this
        // order. The white fill at 146 covers the first pass's text, so the text is drawn a second
        // time here.
        drawTextBlock(context);

        exportPdf("Baby Shower");
        return bitmap;
    }

    /**
     * Every call resets the cursor to 504 and the column to 140..455, so both calls from render
     * lay out the same lines. On return, columnGap holds the end y that render uses to size the
     * frame.
     */
    public final void drawTextBlock(Context context) {
        if (invitation != null) {
            this.rowGap = defaultMaxLines * 2 + topMargin * 2;
            this.contentWidth = 595 - rowGap - rowGap;
            columnGap = 504;
            int x = rowGap;
            int y = columnGap;
            int w = contentWidth;
            columnGap = addText(x, y, w, "JOIN US FOR TEA".toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, 12 + textSizeOffset, scriptTypeface, true, 100);
            y = columnGap;
            columnGap = addText(x, y, w, "CAKE, & PARTIES".toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, 12 + textSizeOffset, scriptTypeface, true, 100);
            // One unit (14) of extra space separates the two headings from the date line.
            columnGap = columnGap + defaultMaxLines;

            String concatenated = "";

            // The date line is built from day, month, day-based part and time. With a day, month
            // "3" and a time, the result reads like "<day part>, <first three letters of the
            // month> <second part> at <time>", then upper-cased.
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                concatenated = InvitationUtils.appendThirdLine(invitation, new StringBuilder(""));
            }

            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                // The month name must have at least three characters, or substring throws
                // StringIndexOutOfBoundsException. With no day, the line starts with the comma.
                concatenated = concatenated + ", " + AppUtils.monthName(invitation.getMonth()).substring(0, 3);
            }

            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                concatenated = InvitationUtils.appendSecondLine(invitation, new StringBuilder(concatenated).append(" "));
            }

            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                concatenated = InvitationUtils.appendTime(invitation, new StringBuilder(concatenated).append(" at "));
            }

            x = rowGap;
            y = columnGap;
            w = contentWidth;
            // This line is drawn even when every date field is empty, in which case its text is an
            // empty string.
            columnGap = addText(x, y, w, concatenated.toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, 12 + textSizeOffset, bodyTypeface, false, 1);

            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                x = rowGap - defaultMaxLines - defaultMaxLines;
                y = columnGap;
                // The venue is widened by 28 on each side: x=112, width 371.
                w = contentWidth + defaultMaxLines + defaultMaxLines + defaultMaxLines + defaultMaxLines;
                columnGap = addText(x, y, w, invitation.getVenue(), Color.parseColor(accentColor), Paint.Align.CENTER, 10 + textSizeOffset, bodyTypeface, false, 3);
            }


            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                String rsvpDetails = InvitationUtils.appendFirstLine(invitation, new StringBuilder("RSVP - "));

                // RSVP is drawn only when a contact number is present. It starts 7 lower, and the
                // cursor is pulled back 14 afterward, so the frame's bottom follows the returned y
                // minus 14.
                columnGap = columnGap + defaultMaxLines / 2;
                x = rowGap;
                y = columnGap;
                w = contentWidth;
                columnGap = addText(x, y, w, rsvpDetails, Color.parseColor(accentColor), Paint.Align.CENTER, 10 + textSizeOffset, bodyTypeface, false, 2);
                columnGap = columnGap - defaultMaxLines;
            }
        }
    }

    @Override
    public final void preparePage(int pageNumber) {
        // Every page gets a white 595 by 841 base before anything else.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines * 2f);
            paint.setColor(Color.parseColor("#ffb2ca"));
            paint.setColor(Color.parseColor("#62c7ff"));
            // The first stripe starts at x 623, just right of the page, and each later one is 84
            // to the left. The loop stops after ii = -805, so it draws 18 stripes.
            int ii = 595 + (defaultMaxLines * 2);
            int jj = 1;
            // diagonal stripes alternating between pink and blue
            while (ii > -841) {
                // Odd counts are blue and even counts pink, so the first stripe is blue.
                if(jj % 2 == 0)
                    paint.setColor(Color.parseColor("#feb3c8"));
                else
                    paint.setColor(Color.parseColor("#89d3fb"));

                // Each line drops 855 for 855 across, a 45-degree diagonal extended 14 past the
                // top and bottom edges so the 28-wide stroke covers the corners.
                canvas.drawLine(ii, -defaultMaxLines, ii + 841 + defaultMaxLines, 841 + defaultMaxLines, paint);
                ii = ii - (defaultMaxLines * 6);
                jj++;
            }
        }
    }
}
