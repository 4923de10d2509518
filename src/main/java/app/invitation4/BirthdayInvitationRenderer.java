/*
 * Draws a birthday invitation card. render prepares the page through the inherited initialize,
 * sets layout values in inherited fields, and draws a heading and two pennant shapes. When
 * invitation data is present it also draws the name, BIRTHDAY and PARTY, a date line, the time,
 * the venue and an RSVP line, then calls exportPdf. Each addText call receives columnGap and its
 * result is stored back into columnGap, so that field acts as a running position that spacing
 * steps advance between lines, while rowGap and contentWidth are reset per section. preparePage
 * fills a background and, on page 1 only, adds a corner line grid, the same pennant pair, lobed
 * shapes and concentric arcs.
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

import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class BirthdayInvitationRenderer extends PdfCardDrawer {

    /**
     * Added to every text size passed to addText in render, so each size below is an offset; with
     * 12, the heading's 10 becomes 22.
     */
    public int textSizeBase;
    /**
     * Loaded from the app assets in render and used, plain or made bold through Typeface.create,
     * for every text line; it is null until render runs.
     */
    public Typeface typeface;
    /**
     * Set by casting request.data in render, where data of another type throws ClassCastException;
     * null data leaves this null, so only the heading and pennants are drawn.
     */
    public InvitationData info;

    public final Bitmap render(
        Context context,
        Activity activity,
        boolean saveToJpg,
        boolean isWhiteLabel,
        RenderRequest request
    ) {

        Bitmap bitmap;

        // The bitmap from initialize is returned unchanged at the end, after all drawing and the
        // PDF export.
        bitmap = initialize(context, saveToJpg, isWhiteLabel);

        info = (InvitationData) request.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 109;
        columnGap = 218;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 12;

        typeface = Typeface.createFromAsset(
            context.getAssets(),
            "Fonts/" + "SourceSansPro-Regular.otf"
        );

        columnGap = 126;
        // With topMargin 56 this gives width 595 - 336 = 259 and rowGap 168, the narrow setting
        // used again for the venue and RSVP block.
        contentWidth = 595 - 6 * topMargin;
        rowGap = 3 * topMargin;
        columnGap = addText(
            rowGap,
            columnGap,
            contentWidth,
            "YOU'RE INVITED TO",
            Color.BLACK,
            Paint.Align.CENTER,
            10 + textSizeBase,
            typeface,
            true,
            100
        );
        // Integer division: 14 / 2 advances the running position by 7 after the heading.
        columnGap = columnGap + defaultMaxLines / 2;
        float pennantWidth;
        float scale = defaultMaxLines;
        pennantWidth = 446.25f;
        // Black pennant first at height 140 - 14 = 126, then the pink one at 140 - 14 - 3.5 =
        // 122.5 from the same start point (446.25, 14), so the pink shape covers most of the black
        // one and part of the black shows around it.
        drawPennant(
            pennantWidth,
            scale,
            Color.BLACK,
            140 - defaultMaxLines
        );
        drawPennant(
            pennantWidth,
            defaultMaxLines,
            Color.parseColor("#FFCAC2"),
            140 - defaultMaxLines - defaultMaxLines / 4.0f
        );


        if (info != null) {
            // Inside the data block the name line uses the widest setting, 595 - 56 = 539 wide,
            // with rowGap 28.
            contentWidth = 595 - topMargin;
            rowGap = topMargin / 2;
            int filteredNameTextSize;
            filteredNameTextSize = 0;
            // A null or empty name skips the name, BIRTHDAY and PARTY lines and their gaps.
            if (info.name != null && !info.name.equalsIgnoreCase("")) {
                String filteredName;
                String name;
                name = info.name;
                // Longer names get a smaller text size; names over 17 characters are cut to 16
                if (name.length() <= 4) {
                    filteredNameTextSize = 80;
                } else if (name.length() <= 5) {
                    // Each extra character lowers the size by 2, from 60 at five characters down
                    // to 36 at seventeen; nine characters give 52, drawn at 52 + 12 = 64.
                    filteredNameTextSize = 60;
                } else if (name.length() <= 6) {
                    filteredNameTextSize = 58;
                } else if (name.length() <= 7) {
                    filteredNameTextSize = 56;
                } else if (name.length() <= 8) {
                    filteredNameTextSize = 54;
                } else if (name.length() <= 9) {
                    filteredNameTextSize = 52;
                } else if (name.length() <= 10) {
                    filteredNameTextSize = 50;
                } else if (name.length() <= 11) {
                    filteredNameTextSize = 48;
                } else if (name.length() <= 12) {
                    filteredNameTextSize = 46;
                } else if (name.length() <= 13) {
                    filteredNameTextSize = 44;
                } else if (name.length() <= 14) {
                    filteredNameTextSize = 42;
                } else if (name.length() <= 15) {
                    filteredNameTextSize = 40;
                } else if (name.length() <= 16) {
                    filteredNameTextSize = 38;
                } else if (name.length() <= 17) {
                    filteredNameTextSize = 36;
                } else {
                    String name1;
                    // For example, a 20-character name lands here, is cut to its first 16
                    // characters and drawn at 34 + 12 = 46.
                    filteredNameTextSize = 34;
                    name1 = name.substring(0, 16);
                    name = name1;
                }
                filteredName = name;
                // Upper-casing with Locale.ROOT keeps the result independent of the device
                // language; BIRTHDAY and PARTY below reuse the same size as the name.
                columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    filteredName.toUpperCase(Locale.ROOT) + "\'S",
                    Color.BLACK,
                    Paint.Align.CENTER,
                    filteredNameTextSize + textSizeBase,
                    Typeface.create(typeface, Typeface.BOLD),
                    true,
                    1);

                // 14 / 3 is 4 in integer arithmetic, the small gap used between most lines below.
                columnGap = columnGap + defaultMaxLines / 3;
                // BIRTHDAY and PARTY use width 595 - 112 = 483 with rowGap 56.
                contentWidth = 595 - 2 * topMargin;
                rowGap = topMargin;
                columnGap = addText(rowGap, columnGap, contentWidth, "BIRTHDAY", Color.BLACK, Paint.Align.CENTER,
                    filteredNameTextSize + textSizeBase, Typeface.create(typeface, Typeface.BOLD), true, 100);
                columnGap = columnGap + defaultMaxLines / 3;

                columnGap = addText(rowGap, columnGap, contentWidth, "PARTY", Color.BLACK, Paint.Align.CENTER,
                        filteredNameTextSize + textSizeBase, Typeface.create(typeface, Typeface.BOLD), true, 100);
                columnGap = columnGap + defaultMaxLines / 3;

            }

            // These settings apply even when the name block was skipped, so the date line always
            // gets width 483, rowGap 56 and a full 14-unit gap before it.
            contentWidth = 595 - 2 * topMargin;
            rowGap = topMargin;
            columnGap = columnGap + defaultMaxLines;
            // hosts accumulates the date line from whichever of day name, month and day are
            // non-empty; the line is drawn even when all three are empty.
            String hosts;
            hosts = "";
            if (info.getDayName() != null && !info.getDayName().equalsIgnoreCase("")) {
                hosts = k_2.A(
                    this.info,
                    k_2.s(hosts)
                );
            }
            if (info.getMonth() != null && !info.getMonth().equalsIgnoreCase("")) {
                hosts = k_2.E(
                    this.info,
                    k_2.t(hosts, ". ")
                );
            }
            if (info.getDay() != null && !info.getDay().equalsIgnoreCase("")) {
                int day;
                // Integer.parseInt throws NumberFormatException for a day that is not a whole
                // number, which ends render before the date line is drawn.
                day = Integer.parseInt(this.info.getDay());
                // 11, 12 and 13 always take "th"; otherwise the last digit picks the suffix
                int lastDigit = day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10;

                // Worked cases: 22 gives lastDigit 2 and "22nd"; 112 has 112 % 100 = 12, so
                // lastDigit is 0 and it reads "112th"; 101 gives "101st".
                hosts = k_2.t(
                    hosts,
                    " "
                ).append(this.info.getDay()).append(
                    lastDigit == 1
                        ? "st"
                        : lastDigit == 2
                        ? "nd"
                        : lastDigit == 3
                        ? "rd"
                        : "th"
                ).toString();
            }
            // The date line is drawn at 20 + 12 = 32 and upper-cased with Locale.ROOT.
            columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                hosts.toUpperCase(Locale.ROOT),
                Color.BLACK,
                Paint.Align.CENTER,
                20 + textSizeBase,
                Typeface.create(typeface, Typeface.BOLD),
                true,
                100
            );
            columnGap = columnGap + defaultMaxLines / 3;

            contentWidth = 595 - 2 * topMargin;
            rowGap = topMargin;
            // The time line and its 4-unit gap appear only when a time is set.
            if (info.getTime() != null && !info.getTime().equalsIgnoreCase("")) {
                columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    this.info.getTime().toUpperCase(Locale.ROOT),
                    Color.BLACK,
                    Paint.Align.CENTER,
                    20 + textSizeBase,
                    Typeface.create(typeface, Typeface.BOLD),
                    true,
                    1
                );
                columnGap = columnGap + defaultMaxLines / 3;
            }

            // A 28-unit gap comes next, then the narrow 259-wide setting with rowGap 168 for the
            // venue and RSVP block.
            columnGap = columnGap + 2 * defaultMaxLines;
            contentWidth = 595 - 6 * topMargin;
            rowGap = 3 * topMargin;

            // The JOIN US AT heading (size 32) is drawn only together with a non-empty venue,
            // which follows at size 25.
            if (info.getVenue() != null && !info.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    "JOIN US AT",
                    Color.BLACK,
                    Paint.Align.CENTER,
                    20 + textSizeBase,
                    Typeface.create(typeface, Typeface.BOLD),
                    true,
                    100
                );
                columnGap = columnGap + defaultMaxLines / 2;

                columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    info.getVenue(),
                    Color.BLACK,
                    Paint.Align.CENTER,
                    13 + textSizeBase,
                    Typeface.create(typeface, Typeface.BOLD),
                    true,
                    3
                );
                columnGap = columnGap + defaultMaxLines / 3;
            }

            // The RSVP line appears only for a non-empty contact number and is followed by a gap
            // of 14 / 4 = 3.
            if (info.getContactNumber() != null && !info.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    k_2.x(
                        this.info,
                        k_2.s(
                            "RSVP - "
                        )
                    ),
                    Color.BLACK,
                    Paint.Align.CENTER,
                    13 + textSizeBase,
                    Typeface.create(typeface, Typeface.BOLD),
                    true,
                    2
                );
                columnGap = columnGap + defaultMaxLines / 4;
            }
        }

        // The export runs whether or not invitation data was present.
        exportPdf("Birthday");
        return bitmap;
    }

    /**
     * Fills the whole 595 by 841 area in #97A9FF on every page, then adds decorations for page 1
     * only; every page-1 size is derived from defaultMaxLines, so those shapes follow whatever
     * value that field holds when this runs.
     */
    @Override
    public final void preparePage(
        int pageNumber
    ) {

        Paint.Style style;
        int color;

        style = Paint.Style.FILL;
        paint.setStyle(style);
        color = Color.parseColor("#97A9FF");
        paint.setColor(color);
        canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);


        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3.0f);
            paint.setColor(Color.parseColor("#535D90"));
            // Stepped line pattern in the top-left corner
            float gridSize = 168;
            canvas.drawLine(0.0f, 0.0f, gridSize, 0.0f, paint);
            // The steps are fifths of 168: 33.6, 67.2, 100.8 and 134.4. Each horizontal line below
            // is one step shorter than the one above, giving lengths 168, 168, 134.4, 100.8 and
            // 67.2.
            float firstStep = gridSize / 5.0f;
            canvas.drawLine(0.0f, firstStep, gridSize, firstStep, paint);
            float secondStep = 336 / 5.0f;
            canvas.drawLine(0.0f, secondStep, gridSize - firstStep, secondStep, paint);
            float thirdStep = 504 / 5.0f;
            canvas.drawLine(0.0f, thirdStep, gridSize - secondStep, thirdStep, paint);
            float fourthStep = 672 / 5.0f;
            canvas.drawLine(0.0f, fourthStep, gridSize - thirdStep, fourthStep, paint);
            // The vertical lines at x 0 and 33.6 run down to 168 - 28 = 140. The others end at 147
            // minus one step each, that is 113.4, 79.8 and 46.2, so the grid thins toward the
            // right.
            float verticalEnd = gridSize - gridSize / 6.0f;
            canvas.drawLine(0.0f, 0.0f, 0.0f, verticalEnd, paint);
            canvas.drawLine(firstStep, 0.0f, firstStep, verticalEnd, paint);
            float shortVerticalEnd = gridSize - gridSize / 8.0f;
            canvas.drawLine(secondStep, 0.0f, secondStep, shortVerticalEnd - firstStep, paint);
            canvas.drawLine(thirdStep, 0.0f, thirdStep, shortVerticalEnd - secondStep, paint);
            canvas.drawLine(fourthStep, 0.0f, fourthStep, shortVerticalEnd - thirdStep, paint);
            // The same pennant pair as in render, drawn again on top of the page background.
            drawPennant(446.25f, defaultMaxLines, Color.BLACK, (float) (140 - defaultMaxLines));
            drawPennant(446.25f, defaultMaxLines, Color.parseColor("#FFCAC2"), 140 - defaultMaxLines - defaultMaxLines / 4.0f);

            // Each coloured lobed shape sits over a slightly larger and higher black one that
            // forms its outline. The yellow shape uses scallop 14 at 698.03, over black at 15.17
            // and 695.70. The pink layer uses scallop 10.5 at 707.655, over black at 11.375 and
            // 706.197.
            drawScallopEdge(71.4f, 698.03f - defaultMaxLines / 6.0f, Color.BLACK, defaultMaxLines + defaultMaxLines / 12.0f);
            drawScallopEdge(71.4f, 698.03f, Color.parseColor("#FFE085"), (float) defaultMaxLines);
            drawScallopEdge(71.4f, 698.03f + defaultMaxLines * 3 / 4.0f - defaultMaxLines / 6.0f, Color.BLACK, defaultMaxLines * 3 / 4.0f + defaultMaxLines / 16.0f);
            drawScallopEdge(71.4f, 698.03f + defaultMaxLines * 3 / 4.0f - defaultMaxLines / 16.0f, Color.parseColor("#FFCAC2"), defaultMaxLines * 3 / 4.0f);

            // drawScallopEdge reset the shared paint to FILL, so STROKE is set again here; the
            // width is 14 * 3 / 2 = 21.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines * 3 / 2.0f);
            // Half-sizes of the four arcs: 154, 126, 98 and 70.
            float bigD = defaultMaxLines * 11;
            float midD = defaultMaxLines * 9;
            float smallD = defaultMaxLines * 7;
            float tinyD = defaultMaxLines * 5;
            RectF rect = new RectF();

            paint.setColor(Color.parseColor("#FACCBF"));
            // Each rectangle spans 595 - d to 588 + d across and 841 ± d down, centred near the
            // bottom-right corner. A start angle of 180 with a sweep of 180 draws the upper half,
            // so four concentric arcs rise from the bottom edge, largest first.
            rect.set(595 - bigD, 841 - bigD, 595 - defaultMaxLines / 2.0f + bigD, 841 + bigD);
            canvas.drawArc(rect, 180.0f, 180.0f, false, paint);
            rect.set(595 - midD, 841 - midD, 595 - defaultMaxLines / 2.0f + midD, 841 + midD);
            canvas.drawArc(rect, 180.0f, 180.0f, false, paint);
            rect.set(595 - smallD, 841 - smallD, 595 - defaultMaxLines / 2.0f + smallD, 841 + smallD);
            canvas.drawArc(rect, 180.0f, 180.0f, false, paint);
            rect.set(595 - tinyD, 841 - tinyD, 595 - defaultMaxLines / 2.0f + tinyD, 841 + tinyD);
            canvas.drawArc(rect, 180.0f, 180.0f, false, paint);
        }
    }


    /**
     * Fills a shape symmetric about xAxis, with two lobes meeting at topY and a point at topY + 6
     * × scallop, spanning 4 × scallop to either side; scallop 14 at x 71.4 covers x 15.4 to 127.4
     * and reaches topY + 84. It resets the shared paint, which clears any style, colour or width
     * set earlier.
     */
    public final void drawScallopEdge(
        float xAxis,
        float topY,
        int color,
        float scallop
    ) {

        Paint scallopPaint;
        scallopPaint = paint;
        scallopPaint.reset();
        scallopPaint.setAntiAlias(true);
        scallopPaint.setStyle(Paint.Style.FILL);
        scallopPaint.setStrokeWidth(1.0f);
        scallopPaint.setColor(color);

        {
            Path path;
            path = new Path();
            path.reset();
            {
                path.moveTo(xAxis, topY);
                path.quadTo(xAxis - 2 * scallop, topY - 3 * scallop, xAxis - 4 * scallop, topY);
                path.quadTo(xAxis - 5 * scallop, topY + 3 * scallop, xAxis, topY + 6 * scallop);
                path.quadTo(xAxis + 5 * scallop, topY + 3 * scallop, xAxis + 4 * scallop, topY);
                path.quadTo(xAxis + 2 * scallop, topY - 3 * scallop, xAxis, topY);
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Traces a closed ten-vertex outline with five tips, each coordinate a fraction of height
     * measured from the start point, so height sets both width and depth. With height 126 at
     * (446.25, 14), the top tip lies at (509.25, 14) and the lower tips at y 133.7. The path is
     * filled through addPath.
     */
    public final void drawPennant(
        float startPointX,
        float startPointY,
        int color,
        float height
    ) {

        Path path;
        path = new Path();
        path.moveTo(startPointX, startPointY + 38.0f * height / 100);
        path.lineTo(startPointX + 38.0f * height / 100, startPointY + 38.0f * height / 100);
        path.lineTo(startPointX + 50.0f * height / 100, startPointY);
        path.lineTo(startPointX + 62.0f * height / 100, startPointY + 38.0f * height / 100);
        path.lineTo(startPointX + 95.0f * height / 100, startPointY + 38.0f * height / 100);
        path.lineTo(startPointX + 67.0f * height / 100, startPointY + 60.0f * height / 100);
        path.lineTo(DrawingHelper.proportionalOffset(height, 78.0f, 100.0f, startPointX), startPointY + 95.0f * height / 100);
        path.lineTo(startPointX + 50.0f * height / 100, startPointY + 75.0f * height / 100);
        path.lineTo(startPointX + 20.0f * height / 100, startPointY + 95.0f * height / 100);
        path.lineTo(startPointX + 30.0f * height / 100, startPointY + 60.0f * height / 100);
        path.close();

        addPath(path, color, Paint.Style.FILL, 1.0f, null, null);

    }
}
