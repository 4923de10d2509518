/*
 * Draws a one-page engagement card on the canvas that PdfCardDrawer provides. The card has a slate
 * page with a dashed white box, and clusters of white, yellow and green leaf shapes in the
 * top-right and bottom-left corners. It also shows centred headings, the couple's names, venue,
 * date, time and RSVP number, and white rules that split the top and bottom bands in half. render
 * loads fonts and colours into fields, sets the inherited layout fields, queues shapes and text
 * through addPath, addText and addLine, then calls exportPdf. Text blocks stack because each
 * addText result is fed back, through columnGap, as the next call's second argument.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData;
import template.RenderRequest;

public final class InvitationTemplate extends PdfCardDrawer {
    /**
     * Base for the font sizes below, e.g. padding + 12 gives 24 and padding + 50 gives 62.
     */
    public int padding;
    public Typeface bodyFont, titleFont, boldFont;
    public InvitationData data;
    /**
     * Index 0 is the page fill that preparePage paints, so render must set this array before the
     * page is prepared.
     */
    public int[] textColors;

    /**
     * Builds one leaf from three shapes in a size-by-size box at (x, y): a white diamond, a yellow
     * diamond with the same corners but unshifted, and a small green dot at the top corner. For
     * example, size 42 at x 553 puts the yellow diamond at 553 to 595 and the white one at 563.5
     * to 605.5, past the 595 right edge of the page.
     */
    public final void drawLeaf(int x, int y, int size) {
        // White diamond offset to the right by three quarters of a unit
        Path path01 = new Path();
        path01.moveTo(x + (defaultMaxLines * 3) / 4f, y + size / 2f);
        path01.lineTo(x + (defaultMaxLines * 3) / 4f + size / 2f, y);
        path01.lineTo(x + (defaultMaxLines * 3) / 4f + size, y + size / 2f);
        path01.lineTo(x + (defaultMaxLines * 3) / 4f + size, y + size / 2f);
        // The y term reduces to y + size, the diamond's bottom point.
        path01.lineTo(x + (defaultMaxLines * 3) / 4f + size / 2f, y + size + size / 2f - size / 2f);
        path01.close();
        addPath(path01, Color.WHITE, Paint.Style.FILL, 0, null, null);

        Path parallelogramPath = new Path();
        parallelogramPath.moveTo(x + size / 2f, y);
        parallelogramPath.lineTo(x + size, y + size / 2f);
        // The bottom corner (x + size/2, y + size) and the left corner (x, y + size/2) are handed
        // to DrawingHelper.drawTriangle to finish the yellow outline.
        DrawingHelper.drawTriangle(parallelogramPath, x + size / 2f, y + size, x, y + size / 2f);
        addPath(parallelogramPath, Color.YELLOW, Paint.Style.FILL, 0, null, null);

        Path dropPath = new Path();
        // The centre sits right of the top corner by 504 / 100f = 5.04, because the int product 14
        // * 36 is computed before the float division. The radius is 14 / 5f = 2.8.
        dropPath.addCircle(x + size / 2f + (defaultMaxLines * 36) / 100f, y, defaultMaxLines / 5f, Path.Direction.CCW);
        addPath(dropPath, Color.GREEN, Paint.Style.FILL, 0, null, null);
    }

    public final Bitmap render(Context context, Activity activity, boolean isX, boolean isCount, RenderRequest request) {
        final Bitmap bitmap = initialize(context, isX, isCount);

        data = (InvitationData) request.data;

        // This unit of 14 scales most offsets here and in preparePage, so changing it moves the
        // leaves, rules and dashed box together.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = defaultMaxLines;
        columnGap = 10 * defaultMaxLines;
        rowGap = topMargin;
        leftMargin = 483;
        contentWidth = 0;
        padding = 12;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        boldFont = Typeface.create(titleFont, Typeface.BOLD);
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/affair1.ttf");
        textColors = new int[]{Color.parseColor("#3b3d4a"), Color.parseColor("#8d8d8d"), Color.parseColor("#8d8d8d")};

        // With no data nothing is queued, but exportPdf still runs.
        if (data != null) {
            // Top-right cluster of 42-unit leaves. Rows at y 14 and 98 start at x 553, 497 and
            // 441, and rows at y 56 and 140 start at 581, 525, 469 and 413. Alternate rows are
            // therefore offset by 28, and every leaf stays above the rule at y 196.
            drawLeaf(595 - (defaultMaxLines * 3), defaultMaxLines, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 7), defaultMaxLines, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 11), defaultMaxLines, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 13), defaultMaxLines * 4, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 9), defaultMaxLines * 4, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 5), defaultMaxLines * 4, defaultMaxLines * 3);

            drawLeaf(595 - (defaultMaxLines), defaultMaxLines * 4, defaultMaxLines * 3);

            drawLeaf(595 - (defaultMaxLines * 3), defaultMaxLines * 7, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 7), defaultMaxLines * 7, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 11), defaultMaxLines * 7, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 13), defaultMaxLines * 10, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 9), defaultMaxLines * 10, defaultMaxLines * 3);
            drawLeaf(595 - (defaultMaxLines * 5), defaultMaxLines * 10, defaultMaxLines * 3);

            drawLeaf(595 - (defaultMaxLines), defaultMaxLines * 10, defaultMaxLines * 3);


            // Bottom-left cluster mirroring the top one. Rows at y 785 and 701 start at x -14, 42
            // and 98, and rows at y 743 and 659 start at x 14, 70 and 126. All leaves lie below
            // the rule at y 645 and left of the divider at 297.5.
            drawLeaf(-(defaultMaxLines), 841 - (defaultMaxLines * 4), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 3), 841 - (defaultMaxLines * 4), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 7), 841 - (defaultMaxLines * 4), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines), 841 - (defaultMaxLines * 7), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 5), 841 - (defaultMaxLines * 7), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 9), 841 - (defaultMaxLines * 7), defaultMaxLines * 3);

            drawLeaf(-(defaultMaxLines), 841 - (defaultMaxLines * 10), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 3), 841 - (defaultMaxLines * 10), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 7), 841 - (defaultMaxLines * 10), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines), 841 - (defaultMaxLines * 13), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 5), 841 - (defaultMaxLines * 13), defaultMaxLines * 3);
            drawLeaf((defaultMaxLines * 9), 841 - (defaultMaxLines * 13), defaultMaxLines * 3);

            // The cursor moves from 140 to 210, the top of the dashed box preparePage draws from y
            // 210 to 280. The 119..476 column fits inside the box's 98..497 width.
            columnGap += defaultMaxLines * 5;
            rowGap = 119;
            contentWidth = 357;
            columnGap = addText(rowGap, columnGap, contentWidth, "PLEASE JOIN US FOR AN HONOURING", Color.WHITE, Paint.Align.CENTER, padding + 12, boldFont, false, 2);
            columnGap += defaultMaxLines;

            // A 535-wide column from x 29 holds the size-62 script lines.
            rowGap = 29;
            contentWidth = 535;
            columnGap = addText(rowGap, columnGap, contentWidth, "Engagement Party", Color.parseColor("#faef7d"), Paint.Align.CENTER, padding + 50, bodyFont, false, 1);
            columnGap += defaultMaxLines / 2;

            // Only the exact value "Bride" puts the bride's name first; any other value, "bride"
            // included, puts the groom first. Each name is drawn only when it is non-null and
            // non-empty, and the "and" line follows the first name whenever that name is drawn.
            if (data.invitationFrom.equals("Bride")) {
                if (data.getBrideName() != null && !data.getBrideName().equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, contentWidth, data.getBrideName(), Color.parseColor("#faef7d"), Paint.Align.CENTER, padding + 50, bodyFont, false, 1);
                    columnGap += defaultMaxLines / 2;
                    columnGap = addText(rowGap, columnGap, contentWidth, "and", Color.WHITE, Paint.Align.CENTER, padding + 12, Typeface.DEFAULT, false, 1);
                    columnGap += defaultMaxLines / 2;
                }

                if (data.getGroomName() != null && !data.getGroomName().equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, contentWidth, data.getGroomName(), Color.parseColor("#faef7d"), Paint.Align.CENTER, padding + 50, bodyFont, false, 1);
                }
            } else {
                if (data.getGroomName() != null && !data.getGroomName().equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, contentWidth, data.getGroomName(), Color.parseColor("#faef7d"), Paint.Align.CENTER, padding + 50, bodyFont, false, 1);
                    columnGap += defaultMaxLines / 2;
                    columnGap = addText(rowGap, columnGap, contentWidth, "and", Color.WHITE, Paint.Align.CENTER, padding + 12, Typeface.DEFAULT, false, 1);
                    columnGap += defaultMaxLines / 2;
                }

                if (data.getBrideName() != null && !data.getBrideName().equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, contentWidth, data.getBrideName(), Color.parseColor("#faef7d"), Paint.Align.CENTER, padding + 50, bodyFont, false, 1);
                }
            }

            // The column spans 84..511, width 427, centred on the page for the venue and date at
            // size 21.
            contentWidth = 595 - (defaultMaxLines * 12);
            rowGap = defaultMaxLines * 6;
            final StringBuilder venueString = new StringBuilder();

            if (data.getVenue() != null && !data.getVenue().equalsIgnoreCase("")) {
                venueString.append(data.getVenue());
            }

            // This runs even when the venue is missing, passing an empty string.
            columnGap = addText(rowGap, columnGap, contentWidth, venueString.toString(), Color.parseColor("#fcfdfe"), Paint.Align.CENTER, padding + 9, titleFont, true, 100);
            // 14 / 4 is integer division, so the gap is 3.
            columnGap += defaultMaxLines / 4;

            // The date line depends only on the weekday being present. Day, month name and year
            // are joined as given, then the whole line is uppercased.
            if (data.getDayName() != null && !data.getDayName().equalsIgnoreCase("")) {
                String date = data.getDayName() + ", " + data.getDay() + " " + AppUtils.monthName(data.getMonth()) + " " + data.getYear();
                columnGap = addText(rowGap, columnGap, contentWidth, date.toUpperCase(), Color.parseColor("#fcfdfe"), Paint.Align.CENTER, padding + 9, titleFont, false, 1);
            }

            if (data.getTime() != null && !data.getTime().equalsIgnoreCase("")) {
                rowGap = defaultMaxLines * 4;
                contentWidth = 595 - (defaultMaxLines * 8);
                columnGap += defaultMaxLines;
                // The return value is dropped because the cursor is reset to 698 next. That reset
                // fixes the RSVP block's position however much space the text above used.
                addText(rowGap, columnGap, contentWidth, data.getTime().toUpperCase(), Color.parseColor("#fcfdfe"), Paint.Align.CENTER, padding + 7, titleFont, false, 2);
            }

            columnGap = 698;

            if (data.getContactNumber() != null && !data.getContactNumber().equalsIgnoreCase("")) {
                // Right half of the bottom band: x 325 (297 + 28) with width 269 (297 - 28), so
                // the text ends at 594. The cursor starts at 712.
                rowGap = 297 + defaultMaxLines * 2;
                contentWidth = (595 / 2) - (defaultMaxLines * 2);
                columnGap += defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP TO", Color.parseColor("#fcfdfe"), Paint.Align.CENTER, padding + 7, titleFont, false, 1);
                columnGap = addText(rowGap, columnGap, contentWidth, data.getContactNumber().toUpperCase(), Color.WHITE, Paint.Align.CENTER, padding + 7, titleFont, false, 2);
                columnGap += defaultMaxLines;
            }

            // Rules at y 196 and at 645 (841 - 196) bound the top and bottom bands. The vertical
            // line at x 297 splits the top band, with the leaves to its right.
            addLine(0, 595, defaultMaxLines * 14, defaultMaxLines * 14, Color.WHITE, Paint.Style.STROKE, 2);
            addLine(595 / 2, 595 / 2, 0, defaultMaxLines * 14, Color.WHITE, Paint.Style.STROKE, 2);

            addLine(0, 595, 841 - (defaultMaxLines * 14), 841 - (defaultMaxLines * 14), Color.WHITE, Paint.Style.STROKE, 2);

            // The bottom band's divider runs from y 645 to the page foot at x 297.5, with the
            // leaves to its left and the RSVP to its right.
            Path path = new Path();
            path.moveTo(595 / 2f, 841 - (defaultMaxLines * 14));
            path.lineTo(595 / 2f, 841);
            addPath(path, Color.parseColor("#fcfdfe"), Paint.Style.STROKE, 2, null, null);
        }

        exportPdf("Engagement");

        return bitmap;
    }

    /**
     * Clears the shared path and fills the whole 595 by 841 page with textColors[0]. It then
     * strokes a dashed white rectangle from (98, 210) to (497, 280) around the first heading. The
     * dash effect and the white stroke style stay set on paint afterwards.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setColor(textColors[0]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();
        canvas.drawRect(0, 0, 595, 841, paint);

        // Dashes are 4 on and 4 off, with the pattern started 1 unit in.
        final DashPathEffect dashPathEffect = new DashPathEffect(new float[]{4, 4}, 1);
        paint.setPathEffect(dashPathEffect);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(defaultMaxLines * 7, defaultMaxLines * 15, 595 - (7 * defaultMaxLines), defaultMaxLines * 20, paint);
    }
}
