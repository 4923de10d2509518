/*
 * Lays out a black-on-white RSVP card on a 595 by 841 page. createInvitationBitmap stacks a
 * header, a rule, the name, the ordinal age with "Birthday", a composed date line, the time, a
 * second rule and the venue, then places the closing lines at a fixed y of 698. columnGap carries
 * the running y, with each addText or addLine result feeding the next step, while rowGap and
 * contentWidth give the x and width of each call. preparePage draws a ruled background, two
 * overlapping light panels and a frame outline with inward-curved corners, and it scales
 * bottomMargin before using it.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

import app.render.PdfCardDrawer;
import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;

public final class RsvpFramePage extends PdfCardDrawer {

    /**
     * sansTypeface and bodyTypeface load the same font file; the age number uses the first and the
     * other plain lines use the second.
     */
    public Typeface scriptTypeface;
    public Typeface sansTypeface;
    public Typeface bodyTypeface;
    public int baseTextSize;
    /**
     * When this is null the whole layout is skipped, but exportPdf still runs.
     */
    public InvitationData cardData;

    public final Bitmap createInvitationBitmap(Context context, Activity activity, boolean outputToPortfolio, boolean includeBleed, RenderRequest request) {
        Bitmap outputBitmap = initialize(context, outputToPortfolio, includeBleed);
        cardData = (InvitationData) request.data;

        defaultMaxLines = 14;
        topMargin = 56;
        // preparePage multiplies this by 4 before it draws the frame.
        bottomMargin = 14;
        columnGap = 56;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        baseTextSize = 12;
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        sansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        if (cardData!=null) {

            // Every text block uses x 84 and width 427, leaving 84 on each side of the page.
            contentWidth = 595 - topMargin * 3;
            rowGap = topMargin * 3 / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "YOUR PRESENCE IS HIGHLY APPRECIATED ON", Color.BLACK, Paint.Align.CENTER, baseTextSize + 5, bodyTypeface, true, 100);
            columnGap = columnGap + defaultMaxLines * 3 / 2;
            // The rule runs from x 140 to 455, 56 inside each end of the text box, and addLine's
            // result becomes the new y.
            columnGap = addLine(rowGap + topMargin, rowGap + contentWidth - topMargin, columnGap, columnGap, Color.BLACK, Paint.Style.STROKE, 2);
            columnGap = columnGap + defaultMaxLines * 3 / 2;

            contentWidth = 595 - topMargin * 3;
            rowGap = topMargin * 3 / 2;
            if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
                String dateText = cardData.name + "'s";
                // Drawn at size 62 in the script font, with 14 added below it before the age.
                columnGap = addText(rowGap, columnGap, contentWidth, dateText, Color.BLACK, Paint.Align.CENTER, baseTextSize + 50, scriptTypeface, false, 1) + defaultMaxLines;
            }

            if (cardData.age != null && !cardData.age.equalsIgnoreCase("")) {

                // A non-numeric age throws NumberFormatException. Only ages ending in 1, 2 or 3,
                // other than 11 to 13, take a suffix other than "th".
                int day = Integer.parseInt(cardData.age);
                // Worked case: age 23 gives 23 % 10 = 3, and 23 lies outside 11..13, so the line
                // reads "23rd".
                String dayEnd = "";
                switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
                    case 1:
                        dayEnd = "st";
                        break;
                    case 2:
                        dayEnd = "nd";
                        break;
                    case 3:
                        dayEnd = "rd";
                        break;
                    default:
                        dayEnd = "th";
                }
                columnGap = addText(rowGap, columnGap, contentWidth, cardData.age + dayEnd, Color.BLACK, Paint.Align.CENTER, baseTextSize + 50, sansTypeface, true, 1);
                // Only 3 (14 / 4 in integer math) separates the number from "Birthday", so the two
                // read as one block.
                columnGap = columnGap + defaultMaxLines / 4;
                columnGap = addText(rowGap, columnGap, contentWidth, "Birthday", Color.BLACK, Paint.Align.CENTER, baseTextSize + 50, bodyTypeface, true, 100);

                columnGap = columnGap + defaultMaxLines * 3 / 2;
            }

            // Each part is added only when present; with all three it reads "ON <weekday>, THE
            // <day> OF <month>". Locale.ROOT keeps the upper-casing independent of the device
            // language.
            String dateText = "ON ";
            // For example, weekday Friday, day 5 and month June give "ON FRIDAY, THE 5 OF JUNE";
            // with none of them set, only "ON " is drawn.
            if (cardData.getDayName() != null && !cardData.getDayName().equalsIgnoreCase("")) {
                dateText = dateText + cardData.getDayName();
            }

            if (cardData.getDay() != null && !cardData.getDay().equalsIgnoreCase("")) {
                dateText = dateText + ", THE " + cardData.getDay();
            }

            if (cardData.getMonth() != null && !cardData.getMonth().equalsIgnoreCase("")) {
                dateText = dateText + " OF " + cardData.getMonth();
            }

            contentWidth = 595 - topMargin * 3;
            rowGap = topMargin * 3 / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, dateText.toUpperCase(Locale.ROOT), Color.BLACK, Paint.Align.CENTER, baseTextSize + 5, bodyTypeface, false, 2) + defaultMaxLines;

            if (cardData.getTime() != null && !cardData.getTime().equalsIgnoreCase("")) {
                contentWidth = 595 - topMargin * 3;
                rowGap = topMargin * 3 / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, cardData.getTime(), Color.BLACK, Paint.Align.CENTER, baseTextSize + 5, bodyTypeface, false, 1) + defaultMaxLines / 3;
            }

            columnGap = columnGap + defaultMaxLines * 3 / 2;
            // rowGap and contentWidth still hold 84 and 427 here, so this rule matches the first
            // one at x 140..455.
            columnGap = addLine(rowGap + topMargin, rowGap + contentWidth - topMargin, columnGap, columnGap, Color.BLACK, Paint.Style.STROKE, 2);

            columnGap = columnGap + defaultMaxLines * 3 / 2;


            contentWidth = 595 - topMargin * 3;
            rowGap = topMargin * 3 / 2;
            if (cardData.getVenue() != null && !cardData.getVenue().equalsIgnoreCase("")) {
                dateText = cardData.getVenue();
                // The result is not stored, so a long venue does not push down the closing lines.
                addText(rowGap, columnGap, contentWidth, dateText, Color.BLACK, Paint.Align.CENTER, baseTextSize + 30, scriptTypeface, false, 4);
            }

            // Closing lines sit at a fixed position near the bottom of the page
            columnGap = 698;
            contentWidth = 595 - topMargin * 3;
            rowGap = topMargin * 3 / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "SEE YOU THERE!", Color.BLACK, Paint.Align.CENTER, baseTextSize + 5, bodyTypeface, true, 100) + defaultMaxLines / 2;


            if (cardData.getContactNumber() != null && !cardData.getContactNumber().equalsIgnoreCase("")) {
                // Two spaces follow the @ before the number.
                dateText = "RSVP @  " + cardData.getContactNumber();
                columnGap = addText(rowGap, columnGap, contentWidth, dateText, Color.BLACK, Paint.Align.CENTER, baseTextSize + 5, bodyTypeface, false, 2) + defaultMaxLines / 3;
            }
        }
        exportPdf("Birthday");
        return outputBitmap;
    }

    @Override
    public final void preparePage(int pageNumber)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FEFEFE"));

        canvas.drawRect(0, 0, 595, 841, paint);

        // The 14 set in createInvitationBitmap becomes 56, equal to topMargin, and this value
        // sizes the frame's corner arcs.
        bottomMargin = bottomMargin * 4;

        // Ruled background lines
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // Draws a line every 14 points from y 0 to 840, 61 lines in all.
        for(int i = 0; i <= 841; i += defaultMaxLines){
            canvas.drawLine(0, i, 595, i, paint);
        }

        Path outerPath = new Path();
        RectF arcRect = new RectF();
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#F3F3F3"));
        // The two panels cover x 53.5..541.5 over y 28..813 and x 28..567 over y 54.5..785; they
        // overlap in a cross and leave the four corners for the curved frame.
        canvas.drawRect(topMargin - 2.5f, bottomMargin / 2.0f, 595 - topMargin + 2.5f, 841 - bottomMargin / 2.0f, paint);
        canvas.drawRect(topMargin / 2.0f, bottomMargin - 1.5f, 595 - topMargin / 2.0f, 841 - bottomMargin, paint);

        // Frame outline with inward-curved corners
        outerPath.moveTo(595 / 2.0F, bottomMargin / 2.0F);
        // The contour begins at the top edge's midpoint (297.5, 28) and runs right along y 28 to x
        // 539.
        outerPath.lineTo(595 - topMargin, bottomMargin / 2.0F);

        arcRect.set(595 - topMargin, 0, 595, bottomMargin);
        // This arc is centred on (567, 28) with radius 28 and turns from (539, 28) to (567, 56);
        // addArc begins a new contour, so each lineTo before an arc has to end at that arc's
        // start, or the outline shows a gap.
        outerPath.addArc(arcRect, 180, -90);
        outerPath.lineTo(595 - topMargin / 2.0F, 841 - bottomMargin);

        arcRect.set(595 - topMargin, 841 - bottomMargin, 595, 841);
        outerPath.addArc(arcRect, 270, -90);

        DrawingHelper.lineToNegatedQuotientY(bottomMargin, 2.0F, 841.0F, outerPath, topMargin);

        arcRect.set(0, 841 - bottomMargin, topMargin, 841);
        outerPath.addArc(arcRect, 0, -90);
        outerPath.lineTo(topMargin / 2.0F, bottomMargin);

        arcRect.set(0, 0, topMargin, bottomMargin);
        outerPath.addArc(arcRect, 90, -90);

        // The last arc ends at (56, 28), and this line finishes the top edge back to x 539.
        outerPath.lineTo(595 - topMargin, bottomMargin / 2.0F);

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(outerPath, paint);
    }
}
