/*
 * Draws a birthday invitation on a 595 by 841 page. createBirthdayBitmap places the age with its
 * ordinal suffix, two fixed headings, the name inside a ribbon, a date row flanked by separators,
 * and then the optional time, venue and contact lines, each through the inherited addText, addLine
 * and addPath. The inherited fields serve as scratch layout values: rowGap is the x and
 * contentWidth the width for the next call, while columnGap is the running y position that each
 * addText result feeds back into. preparePage paints the navy background and random edge dots, and
 * on page one it adds the arched invitation line and the outlined BIRTHDAY word at pathY, which
 * createBirthdayBitmap records after the age.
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

public final class BirthdayInvitePage extends PdfCardDrawer {
    public Typeface symbolTypeface;
    public Typeface cursiveTypeface;
    public Typeface sansTypeface;
    /**
     * Added to every text size below, so the age digits use 12 + 150 = 162.
     */
    public int baseTextSize;
    /**
     * The y just below the age, or 112 when there is no age; preparePage uses it as the guide line
     * for the outlined BIRTHDAY word, whose baseline sits 62 below it.
     */
    public int pathY;
    /**
     * Filled by casting request.data; when it is null the whole content layout is skipped but
     * exportPdf still runs.
     */
    public InvitationData cardData;

    /**
     * Each block sets rowGap and contentWidth itself before it draws, and the y position flows
     * from block to block through columnGap, so a block can only be moved together with the
     * assignments just above it.
     */
    public final Bitmap createBirthdayBitmap(Context context, Activity activity, boolean outputToPortfolio, boolean includeBleed, RenderRequest request) {
        Bitmap outputBitmap = initialize(context, outputToPortfolio, includeBleed);
        cardData = (InvitationData) request.data;

        // defaultMaxLines serves throughout as a 14-point spacing unit and as the dot radius in
        // preparePage.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        int emojiTextSize = 150;
        baseTextSize = 12;
        symbolTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");
        cursiveTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        sansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // The starting y is 112, twice bottomMargin.
        columnGap = bottomMargin * 2;
        if (cardData !=null){

            if (cardData.age != null && !cardData.age.equalsIgnoreCase("")) {

                // A 224-wide box starting at 297 - 112 = 185 centres the age on x = 297,
                // the middle of the 595-wide page.
                contentWidth = topMargin * 4;
                rowGap = 297 - topMargin * 2;
                int dayTop = columnGap;
                String dateHint = "";
                // An age longer than two characters is cut to its first two for display, while the
                // suffix below is still computed from the full value.
                if (cardData.age.length() > 2) {
                    dateHint = cardData.age.substring(0, 2);
                } else {
                    dateHint = cardData.age;
                }
                // The returned y becomes the running position, so everything after the age starts
                // below its 162-size digits.
                int nextRow = addText(rowGap, columnGap, contentWidth, dateHint, Color.parseColor("#D7B575"), Paint.Align.CENTER, baseTextSize + emojiTextSize, symbolTypeface, true, 100);

                columnGap = nextRow;
                // The suffix starts 14 inside the right edge of the age box: 185 + 224 - 14 = 395.
                rowGap = rowGap + contentWidth - defaultMaxLines;
                contentWidth = topMargin;
                // The full age string is parsed, not the two-character hint, so a non-numeric age
                // throws NumberFormatException after the number is drawn. Ages ending in 1, 2 and
                // 3, except 11 to 13, take "st", "nd" and "rd".
                int dayIndex = Integer.parseInt(cardData.age);
                String dayEnd = "";
                // Worked case: 112 % 100 = 12 falls in 11..13, so the switch sees 0 and picks
                // "th"; 22 gives 22 % 10 = 2 and "nd".
                switch (dayIndex % 100 >= 11 && dayIndex % 100 <= 13 ? 0 : dayIndex % 10) {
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
                // Placed 14 below the age's top; the result is ignored so the y position stays
                // below the age.
                addText(rowGap, dayTop + defaultMaxLines, contentWidth, dayEnd, Color.WHITE, Paint.Align.LEFT, baseTextSize + 20, cursiveTypeface, true, 100);
            }

            // rowGap 70 (56 + 14) is the x where both fixed headings start.
            contentWidth = DrawingHelper.subtractProportion(topMargin, 5, 2, 595);
            rowGap = topMargin + topMargin / 4;
            // Recorded before the 62-point step, so the BIRTHDAY word that preparePage draws with
            // a 62 offset lands its baseline on the y given to the CELEBRATION line.
            pathY = columnGap;
            columnGap += baseTextSize + 50;
            int nextRow = addText(rowGap, columnGap, contentWidth, "C E L E B R A T I O N", Color.parseColor("#D7B575"), Paint.Align.CENTER, baseTextSize + 35, sansTypeface, true, 100);
            // Pulls "honoring" 14 closer to the heading; the step after it then leaves 14 below
            // "honoring".
            columnGap = nextRow - defaultMaxLines;

            nextRow = addText(rowGap, columnGap, contentWidth, "honoring", Color.WHITE, Paint.Align.CENTER, baseTextSize + 30, cursiveTypeface, true, 100);

            columnGap = nextRow + defaultMaxLines;

            if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {

                // A 427-wide box starting at midX 84 leaves 84 on each side of the 595 page, so
                // the ribbon is centred.
                int boxWidth = 595 - topMargin * 3;

                contentWidth = boxWidth;
                rowGap = topMargin * 2;
                int startY = columnGap;
                columnGap += defaultMaxLines;
                // The name is measured in a 343-wide box at size 32, the same size used to draw
                // it, and that height plus 28 of padding sets the ribbon's height.
                int measureWidth = boxWidth - topMargin * 3 / 2;
                int textFontSize = 20;

                int textLayoutHeight = measureTextHeight(measureWidth, cardData.name.toUpperCase(Locale.ROOT), Color.parseColor("#D7B575"), Paint.Align.CENTER, baseTextSize + textFontSize, sansTypeface, true, 100);
                int spacing = defaultMaxLines * 2;
                int bottomY = startY + textLayoutHeight + spacing;


                int midX = topMargin * 3 / 2;

                // If the ribbon would reach the 785 limit (841 - 56), pageNumber is incremented
                // and the ribbon restarts at y 56 with the same height.
                if (bottomY >= 841 - bottomMargin) {
                    pageNumber++;
                    columnGap = bottomMargin;
                    startY = columnGap;
                    bottomY = startY + textLayoutHeight + spacing;
                }

                // Ribbon outline with notched left and right ends around the name
                float midY = (textLayoutHeight + spacing) / 2.0F + startY;
                // The corners lie at x 84 and 511; at midY the ends notch 28 inward, to x 483 on
                // the right and 112 on the left.
                Path diamondPath = new Path();
                diamondPath.moveTo(midX, startY);
                diamondPath.lineTo(midX + boxWidth, startY);
                diamondPath.lineTo(midX + boxWidth - spacing, midY);
                diamondPath.lineTo(midX + boxWidth, bottomY);
                diamondPath.lineTo(midX, bottomY);
                diamondPath.lineTo(midX + spacing, midY);
                diamondPath.close();

                // Only the outline is stroked, 6 wide, so the navy background shows inside the
                // ribbon.
                addPath(diamondPath, Color.parseColor("#D7B575"), Paint.Style.STROKE, 6.0F, null, null);

                columnGap = bottomY;


                // The name starts 14 inside the ribbon's top edge and at x 126, 14 right of rowGap
                // 112.
                addText(rowGap + defaultMaxLines, startY + defaultMaxLines, DrawingHelper.subtractProportion(topMargin, 3, 2, contentWidth), cardData.name.toUpperCase(Locale.ROOT), Color.parseColor("#D7B575"), Paint.Align.CENTER, baseTextSize + 20, sansTypeface, true, 100);
                // Leaves 21 below the ribbon before the date row.
                columnGap = columnGap + defaultMaxLines * 3 / 2;

            }

            String dateText = "";
            if (cardData.getDay() != null && !cardData.getDay().equalsIgnoreCase("")) {
                dateText = dateText + cardData.getDay();
            }

            contentWidth = topMargin;
            // A 56-wide box from x 269 centres the day on x 297.
            rowGap = 297 - contentWidth / 2;
            // Month, separators and year all align to this top; only the day label advances the
            // y position.
            int dateTop = columnGap;
            columnGap = addText(rowGap, columnGap, contentWidth, dateText, Color.WHITE, Paint.Align.CENTER, baseTextSize + 35, sansTypeface, true, 1);

            dateText = "";
            if (cardData.getMonth() != null && !cardData.getMonth().equalsIgnoreCase("")) {
                dateText = dateText + cardData.getMonth();
            }

            // The month is right-aligned in 112..241 and the year later left-aligned in
            // 353..482, each 56 from the centre.
            contentWidth = 297 - topMargin * 3;
            rowGap = topMargin * 2;
            // Shifted 7 down because month and year use size 32 against the day label's 47.
            int innerColumnGap = dateTop + 7;
            addText(rowGap, innerColumnGap, contentWidth, dateText, Color.parseColor("#D7B575"), Paint.Align.RIGHT, baseTextSize + 20, sansTypeface, true, 1);

            // Vertical separators on both sides of the centered date
            addLine(rowGap + contentWidth + defaultMaxLines, rowGap + contentWidth + defaultMaxLines, dateTop + defaultMaxLines, dateTop + baseTextSize + 35 - defaultMaxLines / 2, Color.parseColor("#D7B575"), Paint.Style.STROKE, 2);
            // The separators fall at x 255 (112 + 129 + 14) and x 339 (297 + 28 + 14), 42 either
            // side of the centre, and span dateTop + 14 to dateTop + 40.
            rowGap = 297 + topMargin / 2 + defaultMaxLines;
            addLine(rowGap, rowGap, dateTop + defaultMaxLines, dateTop + baseTextSize + 35 - defaultMaxLines / 2, Color.parseColor("#D7B575"), Paint.Style.STROKE, 2);
            rowGap = 297 + topMargin;
            contentWidth = 297 - topMargin * 3;

            dateText = "";
            if (cardData.getYear() != null && !cardData.getYear().equalsIgnoreCase("")) {
                dateText = dateText + cardData.getYear();
            }

            addText(rowGap, innerColumnGap, contentWidth, dateText, Color.parseColor("#D7B575"), Paint.Align.LEFT, baseTextSize + 20, sansTypeface, true, 1);
            // Adds 7 below the day label before the optional lines.
            columnGap = columnGap + defaultMaxLines / 2;
            if (cardData.getTime() != null && !cardData.getTime().equalsIgnoreCase("")) {
                dateText = cardData.getTime();

                contentWidth = 595 - topMargin * 3;
                rowGap = topMargin * 3 / 2;
                // Time, venue and contact each use the 427-wide box at x 84, and each adds 4 (14 /
                // 3 in integer math) below its result.
                columnGap = addText(rowGap, columnGap, contentWidth, dateText, Color.WHITE, Paint.Align.CENTER, baseTextSize + 6, sansTypeface, false, 1) + defaultMaxLines / 3;
            }


            if (cardData.getVenue() != null && !cardData.getVenue().equalsIgnoreCase("")) {
                dateText = cardData.getVenue();

                contentWidth = 595 - topMargin * 3;
                rowGap = topMargin * 3 / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, dateText, Color.WHITE, Paint.Align.CENTER, baseTextSize + 6, sansTypeface, false, 4) + defaultMaxLines / 3;
            }


            if (cardData.getContactNumber() != null && !cardData.getContactNumber().equalsIgnoreCase("")) {
                dateText = "Regards only to " + cardData.getContactNumber();

                // An extra 21 above the contact line separates it from the time and venue.
                columnGap = columnGap + defaultMaxLines * 3 / 2;
                contentWidth = 595 - topMargin * 3;
                rowGap = topMargin * 3 / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, dateText, Color.WHITE, Paint.Align.CENTER, baseTextSize + 6, sansTypeface, false, 2) + defaultMaxLines / 3;
            }

        }

        // Reached whether or not cardData was present.
        exportPdf("Birthday");
        return outputBitmap;
    }

    /**
     * Repaints the whole page on each call, and because the dots come from Math.random their
     * positions are drawn anew every time.
     */
    @Override
    public final void preparePage(int pageNumber)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#003F62"));

        canvas.drawRect(0, 0, 595, 841, paint);

        int xPoint;
        int yPoint;

        // Randomly scattered dots along all four page edges
        paint.setColor(Color.parseColor("#4A97C3"));
        // Rows 0 to 784 in steps of 112 give eight dots per side edge, with each y in row - 28 up
        // to row, and 869 (841 + 28) is the loop bound.
        for(int row = 0; row <= 841 + bottomMargin / 2; row = row + bottomMargin * 2)
        {
            // randomBetween(28, -28) yields -27..28 after truncation, so these dots straddle the
            // left edge and are partly cut off by the canvas.
            xPoint = randomBetween(topMargin / 2, -topMargin / 2);
            yPoint = randomBetween(row - bottomMargin / 2, row);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        for(int row = 0; row <= 841 + bottomMargin / 2; row = row + bottomMargin * 2)
        {
            // x runs from 567 to 622, so these dots straddle the right edge.
            xPoint = randomBetween(595 - topMargin / 2, 595 + topMargin / 2);
            yPoint = randomBetween(row - bottomMargin / 2, row);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        // Columns 28, 140, 252, 364 and 476 give five dots along the top, with x from column - 56
        // to column - 1 and y from -28 to 27, straddling y = 0.
        for(int column = topMargin / 2; column <= 595 - topMargin / 2; column = column + topMargin * 2)
        {
            xPoint = randomBetween(column - topMargin, column);
            yPoint = randomBetween(-bottomMargin / 2, bottomMargin / 2);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        for(int column = topMargin / 2; column <= 595 - topMargin / 2; column = column + topMargin * 2)
        {
            xPoint = randomBetween(column - topMargin, column);
            // y runs from 813 to 840, so these dots hug the bottom edge.
            yPoint = randomBetween(841 - bottomMargin / 2, 841);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        // In the gold pass the side dots move inward, to x 28..56 on the left and 539..566 on the
        // right, just inside the blue ones, while the top and bottom loops repeat the blue ranges
        // with fresh random values.
        paint.setColor(Color.parseColor("#D7B673"));
        for(int row = 0; row <= 841 + bottomMargin / 2; row = row + bottomMargin * 2)
        {
            xPoint = randomBetween(topMargin, topMargin / 2);
            yPoint = randomBetween(row - bottomMargin / 2, row);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        for(int row = 0; row <= 841 + bottomMargin / 2; row = row + bottomMargin * 2)
        {
            xPoint = randomBetween(595 - topMargin, 595 - topMargin / 2);
            yPoint = randomBetween(row - bottomMargin / 2, row);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        for(int column = topMargin / 2; column <= 595 - topMargin / 2; column = column + topMargin * 2)
        {
            xPoint = randomBetween(column - topMargin, column);
            yPoint = randomBetween(-bottomMargin / 2, bottomMargin / 2);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        for(int column = topMargin / 2; column <= 595 - topMargin / 2; column = column + topMargin * 2)
        {
            xPoint = randomBetween(column - topMargin, column);
            yPoint = randomBetween(841 - bottomMargin / 2, 841);

            canvas.drawCircle(xPoint, yPoint, defaultMaxLines, paint);
        }

        // Only page one gets the heading text, so a page reached through the ribbon branch shows
        // only the background and dots.
        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(baseTextSize + 10);
            paint.setTypeface(sansTypeface);

            Path arcPath = new Path();
            RectF arcRect = new RectF();
            // The oval runs from (56, 84) to (539, 455); the 140-degree sweep from 200 to 340
            // degrees covers its top, and centred text on it is centred at 270 degrees, the top
            // point.
            arcRect.set(topMargin, bottomMargin * 3 / 2.0F, 595 - topMargin, 595 + bottomMargin * 3 / 2.0F - topMargin * 4);

            arcPath.addArc(arcRect, 200, 140);

            canvas.drawTextOnPath("P L E A S E  J O I N  U S  F O R  A", arcPath, 0, 0, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // With STROKE style and a width of 6 (12 / 2), the letters are outlined rather than
            // filled.
            paint.setStrokeWidth(baseTextSize / 2.0F);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(baseTextSize + 90);
            paint.setTypeface(symbolTypeface);


            Path linePath = new Path();
            // The guide runs from x 70 to 525, so centre alignment puts the word around x 297.5,
            // and the vertical offset of 62 drops its baseline below pathY.
            linePath.moveTo(topMargin + defaultMaxLines, pathY);
            linePath.lineTo(595 - topMargin - defaultMaxLines, pathY);

            canvas.drawTextOnPath("BIRTHDAY", linePath, 0, baseTextSize + 50, paint);
        }
    }

    /**
     * Returns min + r * (max - min) for r in [0, 1), truncated toward zero, so min can be returned
     * and max cannot; with the arguments reversed the range runs the other way, as
     * randomBetween(56, 28) gives 28..56.
     */
    public final int randomBetween(int min, int max) {
        return (int)(Math.random() * (max - min) + min);
    }
}
