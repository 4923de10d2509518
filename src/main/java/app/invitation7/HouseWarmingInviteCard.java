/*
 * Builds a different one-page housewarming invitation into a PDF. buildCard sets the layout fields
 * and three fonts, places a circular photo, then stacks centred upper-case lines for the date,
 * time, address, venue and RSVP; each addText call returns the position the next line starts from,
 * and dividerY is stored after the address line. preparePage paints stripes and a framed white
 * panel on every page and, on page 1, curved headline text and a heart placed from dividerY, so
 * the heart follows the text laid out by buildCard.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

public final class HouseWarmingInviteCard extends PdfCardDrawer {

    /**
     * Set 7 below the address line; the venue starts 84 below it and the heart's top 14 below it,
     * so the heart sits in that gap.
     */
    public int dividerY;
    public int textInset;
    public Typeface scriptFont;
    public Typeface displayFont;
    public Typeface wireFont;
    public InviteDetails data;

    public final Bitmap buildCard(Context pdfContext, Activity appContext, boolean isWat, boolean isWate,
                                  RenderRequest renderRequest) {
        Bitmap bitmap = initialize(pdfContext, isWat, isWate);
        data = (InviteDetails) renderRequest.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textInset = 10;
        displayFont = Typeface.createFromAsset(pdfContext.getAssets(), "Fonts/zy.ttf");
        scriptFont = Typeface.createFromAsset(pdfContext.getAssets(), "Fonts/Norican-Regular.ttf");
        wireFont = Typeface.create(Typeface.createFromAsset(pdfContext.getAssets(), "Fonts/WireTypeMonoSC-Bold.ttf"), Typeface.BOLD);
        bottomMargin = 4 * defaultMaxLines;
        pageNumber = 1;
        // bottomMargin is now 56, so the first position is 5 * 56 - 28 = 252, the photo's top
        // edge; rowGap 56 and contentWidth 483 give a column from 56 to 539, centred on the page.
        columnGap = 5 * bottomMargin - 2 * defaultMaxLines;
        rowGap = topMargin;
        contentWidth = 595 - 2 * rowGap;
        Bitmap profileImage = cropToCircle(loadProfileBitmap(data.photoPath), 0);
        Drawable profileDrawable = new BitmapDrawable(pdfContext.getResources(), profileImage);
        // A 200 by 200 square from x 197 to 397, centred on 297, and from y 252 to 452; text
        // resumes 7 below it, at 459.
        profileDrawable.setBounds(197, columnGap, 397, columnGap + 200);
        addDrawable(profileDrawable);
        columnGap += 200 + defaultMaxLines / 2;
        // Adding text
        StringBuilder infoBuilder = new StringBuilder();
        String firstName = data.dayName;
        if (firstName != null && !firstName.equalsIgnoreCase("")) {
            infoBuilder.append(firstName.toUpperCase(Locale.ROOT)).append(" ");
        }
        String info = data.day;
        if (info != null && !info.equalsIgnoreCase("")) {
            String day = data.day.toUpperCase(Locale.ROOT);
            // For example dayName "Sat" and day "21" give "SAT " then " THE 21" then "ST"; a
            // month, when set, adds " OF " and the upper-cased AppUtils.monthName result.
            infoBuilder.append(" THE ").append(day);
            // data.day must be digits only, or Integer.parseInt throws NumberFormatException.
            int dayNumber = Integer.parseInt(data.day);
            // 11th to 13th take "th" whatever their last digit
            int lastDigit = dayNumber % 100 / 10 == 1 ? 0 : dayNumber % 10;
            // day already holds the upper-cased day text appended above, so here it is reused for
            // the suffix alone.
            switch (lastDigit) {
                case 1:
                    day = "st";
                    break;
                case 2:
                    day = "nd";
                    break;
                case 3:
                    day = "rd";
                    break;
                default:
                    day = "th";
                    break;
            }
            infoBuilder.append(day.toUpperCase(Locale.ROOT));
        }
        String monthValue = data.month;
        if (monthValue != null && !monthValue.equalsIgnoreCase("")) {
            infoBuilder.append(" OF ").append(AppUtils.monthName(data.month).toUpperCase(Locale.ROOT));
        }
        String locationLine1 = infoBuilder.toString();
        columnGap = addText(rowGap, columnGap, contentWidth, locationLine1, Color.BLACK, Paint.Align.CENTER, textInset + 9,
                wireFont, false, 1);
        String locationValue = data.time;
        String locationLine2;
        if (locationValue != null && !locationValue.equalsIgnoreCase("")) {
            locationLine2 = data.time;
        } else {
            locationLine2 = "";
        }
        // When there is no time, an empty string is still passed to addText rather than
        // skipping the call.
        columnGap = addText(rowGap, columnGap, contentWidth, locationLine2, Color.BLACK, Paint.Align.CENTER, textInset + 9,
                wireFont, false, 1);
        String addressLine = "At OUR HOME".toUpperCase();
        columnGap = addText(rowGap, columnGap, contentWidth, addressLine, Color.BLACK, Paint.Align.CENTER, textInset + 10,
                wireFont, false, 1);
        // After the address line rowGap doubles to 112 and contentWidth drops to 595 - 224 = 371,
        // a narrower column from 112 to 483 that is still centred on 297.5, for the venue and RSVP
        // lines.
        dividerY = columnGap + defaultMaxLines / 2;
        columnGap = dividerY + 6 * defaultMaxLines;
        rowGap = 2 * topMargin;
        contentWidth = 595 - 4 * topMargin;
        String descriptionValue = data.venue;
        if (descriptionValue != null && !descriptionValue.equalsIgnoreCase("")) {
            // The venue gets 5 as the last argument where other lines get 1, and it adds an extra
            // 21 below itself only when shown.
            columnGap = addText(rowGap, columnGap, contentWidth, data.venue.toUpperCase(), Color.BLACK, Paint.Align.CENTER, textInset + 9,
                    wireFont, false, 5);
            columnGap += defaultMaxLines * 3 / 2;
        }
        String phoneValue = data.contactNumber;
        // The RSVP lines appear only when data.contactNumber is set. With no data.hostName the first line is just
        // "RSVP TO ".
        if (phoneValue != null && !phoneValue.equalsIgnoreCase("")) {
            String nameInfo = data.hostName;
            if (nameInfo == null || nameInfo.equalsIgnoreCase("")) {
                nameInfo = "";
            } else {
                nameInfo = data.hostName.toUpperCase(Locale.ROOT);
            }
            columnGap = addText(rowGap, columnGap, contentWidth, DrawingHelper.concat("RSVP TO ", nameInfo), Color.BLACK, Paint.Align.CENTER, textInset + 9,
                    wireFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, "PHONE " + data.contactNumber, Color.BLACK, Paint.Align.CENTER, textInset + 9,
                    wireFont, false, 1);
        }
        exportPdf("House Warming");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // Base image layer
        paint.setColor(Color.parseColor("#c18f54"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        // Horizontal white stripes
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The stripes are 67.28 thick and centred at y 126, 273, 420, 567 and 714, five in all,
        // 147 apart; the white panel drawn next covers them except in the 28-wide strips at the
        // left and right edges.
        paint.setStrokeWidth(67.28f);

        int j = 126;
        while (j <= 714) {
            canvas.drawLine(0, j, 595, j, paint);
            j += 21 * 7;
        }

        // Framed panel
        paint.setStyle(Paint.Style.FILL);
        // With topMargin and bottomMargin both 56 from buildCard, the white panel is inset 28, the
        // black one 42 and the inner white one 45.5, leaving a black frame 3.5 wide.
        canvas.drawRect((float) topMargin / 2, (float) bottomMargin / 2, 595 - (float) topMargin / 2, 841 - (float) bottomMargin / 2, paint);
        paint.setColor(Color.BLACK);
        canvas.drawRect((float) topMargin * 3 / 4, (float) bottomMargin * 3 / 4, 595 - (float) topMargin * 3 / 4, 841 - (float) bottomMargin * 3 / 4, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect((float) topMargin * 3 / 4 + (float) defaultMaxLines / 4, (float) bottomMargin * 3 / 4 + (float) defaultMaxLines / 4, 595 - (float) topMargin * 3 / 4 - (float) defaultMaxLines / 4, 841 - (float) bottomMargin * 3 / 4 - (float) defaultMaxLines / 4, paint);

        if (pageNumber == 1) {
            paint.setColor(Color.BLACK);
            paint.setTextSize((float) (defaultMaxLines * 3) / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.SERIF);

            path.reset();
            // The arc runs from x 129.5 to 465.5 at y 112, bending toward (297.5, 42), and the
            // text is centred on it.
            path.moveTo(297.5f - defaultMaxLines * 12, 8 * defaultMaxLines);
            path.quadTo(297.5f, 8 * defaultMaxLines - defaultMaxLines * 5, defaultMaxLines * 12 + 297.5f, 8 * defaultMaxLines);
            canvas.drawTextOnPath("Please Join Us For a".toUpperCase(), path, 0, 0, paint);

            paint.setColor(Color.parseColor("#F86F7F"));
            paint.setTypeface(scriptFont);
            paint.setTextSize(defaultMaxLines * 6);

            // Reuses the same arc with a vertical offset of 84, so "H o u s e" follows the curve
            // 84 below the first line, at size 84.
            canvas.drawTextOnPath("H o u s e", path, 0, defaultMaxLines * 6, paint);

            path.reset();
            // The straight baseline at y 14 * 18 = 252 equals the photo's top edge set in
            // buildCard, so "WARMING" sits just above the photo.
            path.moveTo(topMargin, defaultMaxLines * 18);
            path.lineTo(595 - topMargin, defaultMaxLines * 18);

            paint.setTypeface(displayFont);
            canvas.drawTextOnPath("WARMING", path, 0, 0, paint);

            // Heart below the address line
            float radius = defaultMaxLines;
            // The lobes reach down to circleTop + 28 and the tip to circleTop + 49, that is
            // dividerY + 63, 21 above where the venue text starts.
            float circleTop = dividerY + defaultMaxLines;
            float circleLeft = (int) (297 - radius);

            paint.setColor(Color.parseColor("#F86F7F"));
            paint.setStrokeWidth(3);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            path.reset();
            path.moveTo(circleLeft, circleTop);
            path.addArc(circleLeft - radius, circleTop, circleLeft + radius, circleTop + 2 * radius, 190, 170);
            path.arcTo(circleLeft + radius, circleTop, circleLeft + 3 * radius, circleTop + 2 * radius, 180, 170, true);
            path.quadTo(circleLeft + 3 * radius, circleTop + 2 * radius, circleLeft + radius, circleTop + 3.5f * radius);
            // Closes back up to (circleLeft - 12.6, circleTop + 7), near the left lobe's outer
            // side.
            path.quadTo(circleLeft - 1.3f * radius, circleTop + 2 * radius, circleLeft - 9f * radius / 10f, circleTop + radius / 2f);
            canvas.drawPath(path, paint);
        }
    }

}
