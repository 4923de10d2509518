/*
 * Draws a one-page baby shower card onto the canvas inherited through PdfCardDrawer and exports it
 * with exportPdf under the name "Baby Shower". renderInvitation is the entry point. It calls
 * initialize, reads the RenderRequest held in requestData.data and sets the layout unit
 * defaultMaxLines to 14. It then moves a y cursor kept in columnGap down the page, feeding each
 * addText, addLine or addCircle return value into the next row. preparePage paints the page
 * background and the panel outlines, and on page 1 it also draws drawBow, drawTag, drawLeaves and
 * one fixed shape. Every size is a multiple of defaultMaxLines, so preparePage draws with whatever
 * value that field holds when it is called.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Declares no canvas, paint, path or layout fields of its own; those and the add*,
 * measureTextHeight, initialize and exportPdf helpers come through PdfCardDrawer, and every draw
 * in this class goes through them.
 */
public final class InvitationRenderer extends PdfCardDrawer {
    public int paddingRight;
    /**
     * Used three times: the page fill in preparePage, the top banner fill in renderInvitation, and
     * the round end in drawBow that covers the far end of the bow line.
     */
    private static final int C_SKY_BG = 0xFFB9E3FB;
    /**
     * Fill colour of the staggered dot grid drawn behind the panel in preparePage.
     */
    private static final int C_GRID_BG = 0xFFE2F2FF;
    /**
     * Used for the two banner hearts, the "PLEASE JOIN US FOR A" text and the four dots on the
     * round end in drawBow.
     */
    private static final int C_WHITE = 0xFFFFFFFF;
    /**
     * Stroke colour of the ring drawn on page 1; it holds the same ARGB value as C_TAG.
     */
    private static final int C_SUN_CORE = 0xFFE2F3FC;
    /**
     * Fill colour of the bead drawn beside the ring on page 1.
     */
    private static final int C_SUN_RAY = 0xFFFCD3B3;
    /**
     * Stroke colour of the short round-capped bar drawn across the ring on page 1.
     */
    private static final int C_SUN_TAIL = 0xFFD2E4CA;
    /**
     * Stroke colour of the first bow line in drawBow and of the ring outline in drawTag.
     */
    private static final int C_TAG = 0xFFE2F3FC;
    /**
     * Fill colour of the fixed-offset shape drawn at the end of the page 1 block in preparePage.
     */
    private static final int C_TAG_LEAF = 0xFFE2F2FB;
    /**
     * Fill colour of the tag body in drawTag, painted after the ring outline.
     */
    private static final int C_TAG_BG = 0xFFFEF6AB;
    /**
     * Accent colour for the three most prominent texts: the honoree name, the day with its suffix,
     * and the venue.
     */
    private static final int C_ACCENT_TEXT = 0xFF67C7EF;

    /**
     * Replaced on every renderInvitation call; when it ends up null, all card content is skipped
     * and only exportPdf runs.
     */
    public RenderRequest details;
    /**
     * Base font size, 17 after renderInvitation sets it; every text size is an offset from it, for
     * example +45 gives 62 for the script "Baby Shower".
     */
    public int textSize;
    public Typeface scriptFont;
    /**
     * titleFont and bodyFont are loaded from the same asset file, so text drawn with either looks
     * alike even though they are separate Typeface objects.
     */
    public Typeface titleFont;
    public Typeface bodyFont;

    /**
     * Drawing runs strictly top to bottom. Order: banner with hearts and title, script heading,
     * "honoring" with a dotted row and the name, a divider, then a date column and a venue column
     * split by dots, and last an RSVP line. Each step starts from the y the previous one returned,
     * so moving a block means moving its columnGap update with it.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean allowRefresh, boolean bindPreviewSize, RenderRequest requestData) {
        Bitmap result = initialize(context, allowRefresh, bindPreviewSize);
        // requestData must not be null. Its data must be a RenderRequest or null; any other
        // type throws ClassCastException.
        this.details = (RenderRequest) requestData.data;

        // Define layout grid
        defaultMaxLines = 14;
        // With defaultMaxLines 14 these give topMargin 42, bottomMargin 7 and rowGap 42; the 17
        // put in columnGap is overwritten at 59 before anything is drawn.
        topMargin = defaultMaxLines * 3;
        bottomMargin = defaultMaxLines / 2;
        columnGap = 17;
        rowGap = defaultMaxLines * 3;

        // contentWidth is set to 511 here and set again to the same 511 at 64 as 595 - 2 * 42.
        paddingRight = 511;
        contentWidth = 511;
        textSize = defaultMaxLines + 3;

        // Load fonts
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");

        // From here columnGap is the y cursor, not a gap: 20 * 14 = 280 is the top edge of the
        // banner.
        columnGap = 20 * defaultMaxLines;

        if (details != null) {
            // rowGap, 42, becomes the left x of the content area; every text x below is measured
            // from it.
            rowGap = topMargin;

            // 595 - 84 = 511 leaves 42 on each side of a 595-wide area whose centre is the 297.5
            // used for the banner.
            contentWidth = 595 - 2 * rowGap;

            // Draw top banner background
            Path backgroundPathTop = new Path();
            // Banner top edge runs at y 280 from x 129.5 to 465.5 and the bottom edge sits at 280
            // + 42 = 322; the two lineToQuotientY calls add the end points at x 143.5 and 451.5
            // from the y inputs based on 294.
            float centerX = 297.5f;
            backgroundPathTop.moveTo(centerX, columnGap);
            backgroundPathTop.lineTo(centerX - 12 * defaultMaxLines, columnGap);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 2f, columnGap + defaultMaxLines, backgroundPathTop, (float) (centerX - 11 * defaultMaxLines));
            backgroundPathTop.lineTo(centerX - 12 * defaultMaxLines, columnGap + 3 * defaultMaxLines);
            backgroundPathTop.lineTo(centerX + 12 * defaultMaxLines, columnGap + 3 * defaultMaxLines);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 2f, columnGap + defaultMaxLines, backgroundPathTop, (float) (centerX + 11 * defaultMaxLines));
            backgroundPathTop.lineTo(centerX + 12 * defaultMaxLines, columnGap);
            // Filled before the hearts and the title, so those are painted on top of the banner.
            addPath(backgroundPathTop, C_SKY_BG, Paint.Style.FILL, 2f, null, null);

            // A heart spans startX - size to startX + 3 * size. With size 14 / 3f, about 4.67,
            // this one starts at x (int) 157.5 = 157 and the next at 14 / 3 + 423 = 4 + 423 = 427,
            // both at y 294.
            drawHeart(
                    (int) (centerX - 10 * defaultMaxLines),
                    columnGap + defaultMaxLines,
                    defaultMaxLines / 3f,
                    C_WHITE
            );
            drawHeart(
                    defaultMaxLines / 3 + (9 * defaultMaxLines + 297),
                    columnGap + defaultMaxLines,
                    defaultMaxLines / 3f,
                    C_WHITE
            );

            int defaultTitleMargin = 100;
            // Measured at textSize 17, while the line is drawn at 19 below; only half of this
            // height is used, as a y offset for the next two addText calls.
            int titleHeight = measureTextHeight(contentWidth,
                    "PLEASE JOIN US FOR A", C_WHITE, Paint.Align.CENTER, textSize, titleFont, false, defaultTitleMargin);
            // Cursor moves half a unit down, 280 + 7 = 287, before the first title line.
            columnGap = (defaultMaxLines / 2) + columnGap;
            // One unit, 14, is added to the returned y so the script heading does not touch the
            // line above.
            columnGap = addText(rowGap, columnGap + titleHeight / 2,
                    contentWidth, "PLEASE JOIN US FOR A", C_WHITE, Paint.Align.CENTER, textSize + 2, titleFont, false, defaultTitleMargin) + defaultMaxLines;
            // Script heading drawn at textSize + 45 = 62 in grey; its returned y becomes the
            // cursor.
            columnGap = addText(rowGap, columnGap + titleHeight / 2, contentWidth,
                    "Baby Shower", 0xFF878787, Paint.Align.CENTER, textSize + 45, scriptFont, true, defaultTitleMargin);
            // The cursor is passed through k_2.g and the result is the row the "honoring" text and
            // the dotted row are aligned to.
            columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap);
            // Drawn one unit above the cursor at x 42 + 98 = 140, width 511 / 3 = 170, size 26.
            // With defaultMaxLines 14 the loop below runs, so lastY ends up as the return of the
            // last dot rather than of this text.
            int lastY = addText(rowGap + 7 * defaultMaxLines, columnGap - defaultMaxLines, contentWidth / 3,
                    "honoring", 0xFF878787, Paint.Align.LEFT, textSize + 9, titleFont, true, defaultTitleMargin);

            // With 14: dotX runs 140, 147, … 259, which is 18 dots of radius 14 / 8 = 1, each at y
            // cursor + 21.
            for (int dotX = 10 * defaultMaxLines; dotX < defaultMaxLines * 19; dotX += defaultMaxLines / 2) {
                lastY = addCircle(
                        dotX,
                        columnGap + defaultMaxLines + defaultMaxLines / 2,
                        defaultMaxLines / 8,
                        0xFF61C6F2,
                        Paint.Style.FILL_AND_STROKE,
                        2
                );
            }
            // Bottom of the honoree row, one unit below the last dot; used at 155 to keep the
            // divider clear of the dots even when the name is tall or missing.
            int honoreeBottom = lastY + defaultMaxLines;

            // The cast throws ClassCastException if name holds something other than a String; null
            // and "" both skip the name block.
            String honoree = (String) details.name;
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                // Raises the name two units, 28, so it sits beside the "honoring" row instead of
                // below it.
                columnGap -= (2 * defaultMaxLines);
                String inputText = (String) details.name;
                // Longer names get a smaller font
                int headerTopPadding;
                // The size offset falls by 3 per extra character: up to 4 characters get 57, then
                // 54, 51 … down to 21 at 16 characters, and 18 beyond. Example: a 6-character name
                // gets 51 and is drawn at 17 + 51 = 68.
                if (inputText.length() <= 4) {
                    headerTopPadding = 57;
                } else if (inputText.length() <= 5) {
                    headerTopPadding = 54;
                } else if (inputText.length() <= 6) {
                    headerTopPadding = 51;
                } else if (inputText.length() <= 7) {
                    headerTopPadding = 48;
                } else if (inputText.length() <= 8) {
                    headerTopPadding = 45;
                } else if (inputText.length() <= 9) {
                    headerTopPadding = 42;
                } else if (inputText.length() <= 10) {
                    headerTopPadding = 39;
                } else if (inputText.length() <= 11) {
                    headerTopPadding = 36;
                } else if (inputText.length() <= 12) {
                    headerTopPadding = 33;
                } else if (inputText.length() <= 13) {
                    headerTopPadding = 30;
                } else if (inputText.length() <= 14) {
                    headerTopPadding = 27;
                } else if (inputText.length() <= 15) {
                    headerTopPadding = 24;
                } else if (inputText.length() <= 16) {
                    headerTopPadding = 21;
                } else {
                    // A 17-character name is kept whole; 18 or more characters are cut to the
                    // first 16. Both cases use offset 18, size 35.
                    if (inputText.length() > 17) {
                        inputText = inputText.substring(0, 16);
                    }
                    headerTopPadding = 18;
                }
                // Drawn at x 42 + 224 = 266 with width 511 / 2 - 14 = 241; its returned y replaces
                // the cursor.
                columnGap = addText(rowGap + 16 * defaultMaxLines, columnGap, contentWidth / 2 - defaultMaxLines, inputText, C_ACCENT_TEXT, Paint.Align.LEFT, textSize + headerTopPadding, scriptFont, false, 1);
            }
            // Takes the lower of the dotted-row bottom and the name bottom, so a short name or a
            // missing name never lets the divider rise into the dots.
            columnGap = Math.max(honoreeBottom, columnGap);
            // Grey rule from x 98 to 497 with stroke 4 at the cursor; two units, 28, below its
            // returned y is where both detail columns start.
            int detailsTop = addLine(rowGap + 4 * defaultMaxLines, rowGap + contentWidth - 4 * defaultMaxLines, columnGap, columnGap, 0xFFC6C6C6, Paint.Style.STROKE, 4) + 2 * defaultMaxLines;
            columnGap = detailsTop;
            // These strings end up "" rather than null when a field is missing, so the toUpperCase
            // calls and addText below never see null.
            String monthText;
            String dayText;
            String weekdayText;
            // The month text comes from InvitationUtils.appendSanitizedName applied to a fresh
            // builder; a null or empty month leaves it "".
            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.s("");
                monthText = InvitationUtils.appendSanitizedName(details, sb);
            } else {
                monthText = "";
            }

            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.s("").append(details.getDay()).append(" ");
                // parseInt throws NumberFormatException for input that is not a plain integer,
                // such as "5th". The day is shown as typed, then a space, then the suffix: "22"
                // gives "22 nd" and "07" gives "07 th".
                int dayOfMonth = Integer.parseInt(details.getDay());
                String suffix;
                // 1, 21 and 31 get "st", 2 and 22 get "nd", 3 and 23 get "rd". Every other value
                // gets "th".
                switch (dayOfMonth) {
                    case 1:
                    case 21:
                    case 31:
                        suffix = "st";
                        break;
                    case 2:
                    case 22:
                        suffix = "nd";
                        break;
                    case 3:
                    case 23:
                        suffix = "rd";
                        break;
                    default:
                        suffix = "th";
                }
                dayText = sb.append(suffix).toString();
            } else {
                dayText = "";
            }

            if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                StringBuilder sb = k_2.s("");
                // The weekday text comes from InvitationUtils.appendThirdLine; it is upper-cased
                // at 205 like the month.
                weekdayText = InvitationUtils.appendThirdLine(details, sb);
            } else {
                weekdayText = "";
            }

            // Left column: x 84, width 511 * 4 / 12 = 170. It stacks weekday, month, day and
            // time in that order with small gaps.
            columnGap = addText(rowGap + 3 * defaultMaxLines, columnGap, contentWidth * 4 / 12, weekdayText.toUpperCase(), 0xff878787, Paint.Align.CENTER, textSize + 2, titleFont, false, 1);
            // With 14 the gaps are 3 after the weekday and 7 after the month and after the day.
            // Each gap is added to the y returned by the previous addText.
            columnGap += defaultMaxLines / 4;
            columnGap = addText(rowGap + 3 * defaultMaxLines, columnGap, contentWidth * 4 / 12, monthText.toUpperCase(), 0xff878787, Paint.Align.CENTER, textSize + 2, titleFont, false, 1);
            columnGap += defaultMaxLines / 2;
            // The day is the largest item in the column, size 17 + 15 = 32, and the only one in
            // the accent colour.
            columnGap = addText(rowGap + 3 * defaultMaxLines, columnGap, contentWidth * 4 / 12, dayText, C_ACCENT_TEXT, Paint.Align.CENTER, textSize + 15, titleFont, false, 1);
            columnGap += defaultMaxLines / 2;
            if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                // The time gets an "@ " prefix and is skipped when null or empty.
                columnGap = addText(rowGap + 3 * defaultMaxLines, columnGap, contentWidth * 4 / 12, InvitationUtils.appendTime(details, k_2.s("@ ")), 0xff878787, Paint.Align.CENTER, textSize + 2, titleFont, false, 1);
            }
            // Bottom of the date column, saved before the cursor is moved up for the venue column.
            int maxValue = columnGap;
            // The venue column starts one unit below detailsTop, level with the date column.
            columnGap = (defaultMaxLines + detailsTop);
            int addressBottom;
            // Only a non-empty venue adds height; the right column is drawn with bodyFont at size
            // 22, centred, upper-cased.
            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                // Venue box width is 511 * 6 / 10 - 84 = 306 - 84 = 222.
                addressBottom = addText(2 * defaultMaxLines + k_2.g(contentWidth, 4, 10, rowGap), columnGap,
                        contentWidth * 6 / 10 - 6 * defaultMaxLines, details.getVenue().toUpperCase(),
                        C_ACCENT_TEXT, Paint.Align.CENTER, textSize + 5, bodyFont, false, 4);
            } else {
                // With no venue the right column has zero height, so the left column decides the
                // bottom.
                addressBottom = detailsTop;
            }

            // The lower of the two column bottoms decides where the dotted divider ends and where
            // the RSVP line goes.
            columnGap = Math.max(maxValue, addressBottom);

            // Dotted divider between the date column and the venue column
            for (int horizontalStart = detailsTop; horizontalStart < columnGap + defaultMaxLines; horizontalStart += defaultMaxLines / 2) {
                addCircle(
                        rowGap + contentWidth * 4 / 10 + defaultMaxLines,
                        horizontalStart,
                        defaultMaxLines / 8,
                        0xFF61C6F2,
                        Paint.Style.FILL_AND_STROKE,
                        2
                );
            }
            // Placed two units, 28, below the columns; its return value is not kept, so nothing
            // after it depends on the RSVP height.
            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                columnGap = columnGap + 2 * defaultMaxLines;
                addText(rowGap, columnGap, contentWidth, k_2.s("RSVP @ ").append(details.getContactNumber().toUpperCase()).toString(), 0xff878787, Paint.Align.CENTER, textSize + 2, bodyFont, false, 2);
            }
        }

        String filename = "Baby Shower";
        // Reached whether or not details was null, so a request without data still goes through
        // the export with none of the card content above.
        exportPdf(filename);

        // The bitmap comes from initialize; this method only draws through the inherited canvas
        // and helpers and does not replace it.
        return result;
    }

    public final void drawHeart(int startX, int startY, float size, int color) {
        Path path = new Path();
        // addArc and arcTo with forceMoveTo true each start a new contour, so the two lobes and
        // the pointed lower part are filled as separate pieces with the same paint. Only the last
        // contour is closed at 262.
        path.moveTo((float) startX, (float) startY);
        // Left lobe: oval from startX - size to startX + size, top at startY, height 2 * size, arc
        // from 210 sweeping 150.
        path.addArc((float) startX - size, (float) startY, (float) startX + size, (float) startY + 2 * size, 210f, 150f);
        // Right lobe: the same oval moved 2 * size to the right, arc from 180 sweeping 150.
        path.arcTo((float) startX + size, (float) startY, (float) startX + 3 * size, (float) startY + 2 * size, 180f, 150f, true);
        // Right side curves down to the tip at (startX + size, startY + 3.5 * size); with size
        // 4.67 the heart is about 16.3 tall and 18.7 wide.
        path.quadTo((float) startX + 3.2f * size, (float) startY + 2 * size, (float) startX + size, (float) startY + 3.5f * size);
        path.quadTo((float) startX - 1.5f * size, (float) startY + 2 * size, DrawingHelper.subtractFromProportion(size, 9, 10, (float) startX), startY + size / 2f);
        path.close();
        // Filled through the inherited addPath with stroke width 2; drawHeart is called only from
        // the banner in renderInvitation.
        addPath(path, color, Paint.Style.FILL, 2, null, null);
    }

    @Override
    public final void preparePage(int pageNumber) {
        // Fill background
        canvas.drawColor(C_SKY_BG);
        // This one parsed colour strokes the outer outline, the inner outline and the top arc.
        int color = Color.parseColor("#61C6F2");

        // Draw background dot pattern
        paint.setColor(C_GRID_BG);
        paint.setStyle(Paint.Style.FILL);
        // With 14: 15 rows (y 14 to 798, step 56) and 22 columns (x 14 to 602, step 28). Each cell
        // draws a second dot shifted 14 right and 28 down, giving 660 staggered dots of radius
        // 5.6.
        for (int y = defaultMaxLines; y < defaultMaxLines * 59; y = y + 4 * defaultMaxLines) {
            for (int x = defaultMaxLines; x < 45 * defaultMaxLines; x = x + 2 * defaultMaxLines) {
                canvas.drawCircle((float) x, (float) y, defaultMaxLines * 4 / 10f, paint);
                canvas.drawCircle((float) (x + defaultMaxLines), (float) (y + 2 * defaultMaxLines), defaultMaxLines * 4 / 10f, paint);
            }
        }

        // Draw the central panel outline
        int top = 5 * defaultMaxLines;
        // Points are listed clockwise from the top centre and mirror each other about x 297, so a
        // change on one side needs the matching change on the other.
        Path wave = new Path();
        wave.reset();
        wave.moveTo((float) (297+0*defaultMaxLines), (float) top);
        wave.lineTo((float) (297+0*defaultMaxLines), (float) top);
        wave.lineTo((float) (297+1*defaultMaxLines), (float) (top+1*defaultMaxLines));
        wave.lineTo((float) (297+8*defaultMaxLines), (float) (top+1*defaultMaxLines));
        wave.lineTo((float) (297+10*defaultMaxLines), (float) (top+4*defaultMaxLines));
        wave.lineTo((float) (297+10*defaultMaxLines), (float) (top+4*defaultMaxLines));
        wave.lineTo((float) (297+13*defaultMaxLines), (float) (top+4*defaultMaxLines));
        wave.lineTo((float) (297+14*defaultMaxLines), (float) (top+7*defaultMaxLines));
        wave.lineTo((float) (297+14*defaultMaxLines), (float) (top+7*defaultMaxLines));
        wave.lineTo((float) (297+16*defaultMaxLines), (float) (top+7*defaultMaxLines));
        wave.lineTo((float) (297+18*defaultMaxLines), (float) (top+8*defaultMaxLines));
        wave.lineTo((float) (297+18*defaultMaxLines), (float) (top+11*defaultMaxLines));
        wave.lineTo((float) (297+17*defaultMaxLines), (float) (top+18*defaultMaxLines));
        wave.lineTo((float) (297+17*defaultMaxLines), (float) (top+20*defaultMaxLines));
        wave.lineTo((float) (297+18*defaultMaxLines), (float) (top+25*defaultMaxLines));
        wave.lineTo((float) (297+18*defaultMaxLines), (float) (top+25*defaultMaxLines));
        wave.lineTo((float) (297+17*defaultMaxLines), (float) (top+30*defaultMaxLines));
        wave.lineTo((float) (297+17*defaultMaxLines), (float) (top+32*defaultMaxLines));
        wave.lineTo((float) (297+18*defaultMaxLines), (float) (top+39*defaultMaxLines));
        wave.lineTo((float) (297+18*defaultMaxLines), (float) (top+41*defaultMaxLines));
        wave.lineTo((float) (297+16*defaultMaxLines), (float) (top+43*defaultMaxLines));
        wave.lineTo((float) (297+14*defaultMaxLines), (float) (top+43*defaultMaxLines));
        wave.lineTo((float) (297+14*defaultMaxLines), (float) (top+43*defaultMaxLines));
        wave.lineTo((float) (297+13*defaultMaxLines), (float) (top+46*defaultMaxLines));
        wave.lineTo((float) (297+10*defaultMaxLines), (float) (top+46*defaultMaxLines));
        wave.lineTo((float) (297+10*defaultMaxLines), (float) (top+46*defaultMaxLines));
        wave.lineTo((float) (297+8*defaultMaxLines), (float) (top+49*defaultMaxLines));
        wave.lineTo((float) (297+1*defaultMaxLines), (float) (top+49*defaultMaxLines));
        wave.lineTo((float) (297+0*defaultMaxLines), (float) (top+50*defaultMaxLines));
        wave.lineTo((float) (297+0*defaultMaxLines), (float) (top+50*defaultMaxLines));
        wave.lineTo((float) (297-1*defaultMaxLines), (float) (top+49*defaultMaxLines));
        wave.lineTo((float) (297-8*defaultMaxLines), (float) (top+49*defaultMaxLines));
        wave.lineTo((float) (297-10*defaultMaxLines), (float) (top+46*defaultMaxLines));
        wave.lineTo((float) (297-10*defaultMaxLines), (float) (top+46*defaultMaxLines));
        wave.lineTo((float) (297-13*defaultMaxLines), (float) (top+46*defaultMaxLines));
        wave.lineTo((float) (297-14*defaultMaxLines), (float) (top+43*defaultMaxLines));
        wave.lineTo((float) (297-14*defaultMaxLines), (float) (top+43*defaultMaxLines));
        wave.lineTo((float) (297-16*defaultMaxLines), (float) (top+43*defaultMaxLines));
        wave.lineTo((float) (297-18*defaultMaxLines), (float) (top+41*defaultMaxLines));
        wave.lineTo((float) (297-18*defaultMaxLines), (float) (top+39*defaultMaxLines));
        wave.lineTo((float) (297-17*defaultMaxLines), (float) (top+32*defaultMaxLines));
        wave.lineTo((float) (297-17*defaultMaxLines), (float) (top+30*defaultMaxLines));
        wave.lineTo((float) (297-18*defaultMaxLines), (float) (top+25*defaultMaxLines));
        wave.lineTo((float) (297-18*defaultMaxLines), (float) (top+25*defaultMaxLines));
        wave.lineTo((float) (297-17*defaultMaxLines), (float) (top+20*defaultMaxLines));
        wave.lineTo((float) (297-17*defaultMaxLines), (float) (top+18*defaultMaxLines));
        wave.lineTo((float) (297-18*defaultMaxLines), (float) (top+11*defaultMaxLines));
        wave.lineTo((float) (297-18*defaultMaxLines), (float) (top+8*defaultMaxLines));
        wave.lineTo((float) (297-16*defaultMaxLines), (float) (top+7*defaultMaxLines));
        wave.lineTo((float) (297-14*defaultMaxLines), (float) (top+7*defaultMaxLines));
        wave.lineTo((float) (297-14*defaultMaxLines), (float) (top+7*defaultMaxLines));
        wave.lineTo((float) (297-13*defaultMaxLines), (float) (top+4*defaultMaxLines));
        wave.lineTo((float) (297-10*defaultMaxLines), (float) (top+4*defaultMaxLines));
        wave.lineTo((float) (297-10*defaultMaxLines), (float) (top+4*defaultMaxLines));
        wave.lineTo((float) (297-8*defaultMaxLines), (float) (top+1*defaultMaxLines));
        wave.lineTo((float) (297-1*defaultMaxLines), (float) (top+1*defaultMaxLines));
        DrawingHelper.drawTriangle(wave, 297+0*defaultMaxLines,top,297+0*defaultMaxLines,top);

        // Draw white fill
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);

        // The paint is not cleared between the fill and the stroke, so whatever
        // applyCornerPathEffect sets applies to both passes.
        DrawingHelper.applyCornerPathEffect(50,paint);
        canvas.drawPath(wave, paint);

        // Draw blue outline
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        canvas.drawPath(wave, paint);

        // Inner outline
        wave.reset();
        // Inner outline follows the outer one about half a unit inside, for example 17.5 against
        // 18 units on the sides, and is stroked thinner at width 2.
        InvitationUtils.moveToQuotient(defaultMaxLines,2,top,wave, 297+0*defaultMaxLines);
        DrawingHelper.lineToQuotientY(defaultMaxLines,2,top,wave,297+0*defaultMaxLines);
        DrawingHelper.lineToQuotientY(3*defaultMaxLines,2,top,wave,297+1*defaultMaxLines);
        DrawingHelper.lineToQuotientY(3*defaultMaxLines,2,top,wave,297+8*defaultMaxLines);
        DrawingHelper.lineToQuotientY(9*defaultMaxLines,2,top,wave,297+9.5f*defaultMaxLines);
        DrawingHelper.lineToQuotientY(9*defaultMaxLines,2,top,wave,297+9.5f*defaultMaxLines);
        DrawingHelper.lineToQuotientY(9*defaultMaxLines,2,top,wave,297+12.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,7.5f,top,wave,297+13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,7.5f,top,wave,297+13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,7.5f,top,wave,297+15.5f*defaultMaxLines);
        wave.lineTo(297+17.5f*defaultMaxLines,top+8*defaultMaxLines);
        wave.lineTo(297+17.5f*defaultMaxLines,top+11*defaultMaxLines);
        wave.lineTo(297+16.5f*defaultMaxLines,top+18*defaultMaxLines);
        wave.lineTo(297+16.5f*defaultMaxLines,top+20*defaultMaxLines);
        wave.lineTo(297+17.5f*defaultMaxLines,top+25*defaultMaxLines);
        wave.lineTo(297+17.5f*defaultMaxLines,top+25*defaultMaxLines);
        wave.lineTo(297+16.5f*defaultMaxLines,top+30*defaultMaxLines);
        wave.lineTo(297+16.5f*defaultMaxLines,top+32*defaultMaxLines);
        wave.lineTo(297+17.5f*defaultMaxLines,top+39*defaultMaxLines);
        wave.lineTo(297+17.5f*defaultMaxLines,top+41*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,42.5f,top,wave,297+15.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,42.5f,top,wave,297+13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,42.5f,top,wave,297+13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,45.5f,top,wave,297+12.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,45.5f,top,wave,297+9.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,45.5f,top,wave,297+9.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,48.5f,top,wave,297+7.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,48.5f,top,wave,297+1*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,49.5f,top,wave,297);
        DrawingHelper.lineToLinearY(defaultMaxLines,49.5f,top,wave,297);
        DrawingHelper.lineToLinearY(defaultMaxLines,48.5f,top,wave,297-1*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,48.5f,top,wave,297-7.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,45.5f,top,wave,297-9.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,45.5f,top,wave,297-9.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,45.5f,top,wave,297-12.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,42.5f,top,wave,297-13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,42.5f,top,wave,297-13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,42.5f,top,wave,297-15.5f*defaultMaxLines);
        wave.lineTo(297-17.5f*defaultMaxLines,top+41*defaultMaxLines);
        wave.lineTo(297-17.5f*defaultMaxLines,top+39*defaultMaxLines);
        wave.lineTo(297-16.5f*defaultMaxLines,top+32*defaultMaxLines);
        wave.lineTo(297-16.5f*defaultMaxLines,top+30*defaultMaxLines);
        wave.lineTo(297-17.5f*defaultMaxLines,top+25*defaultMaxLines);
        wave.lineTo(297-17.5f*defaultMaxLines,top+25*defaultMaxLines);
        wave.lineTo(297-16.5f*defaultMaxLines,top+20*defaultMaxLines);
        wave.lineTo(297-16.5f*defaultMaxLines,top+18*defaultMaxLines);
        wave.lineTo(297-17.5f*defaultMaxLines,top+11*defaultMaxLines);
        wave.lineTo(297-17.5f*defaultMaxLines,top+8*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,7.5f,top,wave,297-15.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,7.5f,top,wave,297-13.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,7.5f,top,wave,297-13.5f*defaultMaxLines);
        DrawingHelper.lineToQuotientY(9*defaultMaxLines,2,top,wave,297-12.5f*defaultMaxLines);
        DrawingHelper.lineToQuotientY(9*defaultMaxLines,2,top,wave,297-9.5f*defaultMaxLines);
        DrawingHelper.lineToQuotientY(9*defaultMaxLines,2,top,wave,297-9.5f*defaultMaxLines);
        DrawingHelper.lineToQuotientY(3*defaultMaxLines,2,top,wave,297-8*defaultMaxLines);
        DrawingHelper.lineToQuotientY(3*defaultMaxLines,2,top,wave,297-defaultMaxLines);
        DrawingHelper.lineToQuotientY(defaultMaxLines,2,top,wave,297);
        wave.lineTo(297,top+defaultMaxLines/2f);
        wave.close();

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawPath(wave, paint);

        // Draw the arc near the top of the panel
        wave.reset();
        wave.moveTo((float) (297-13f*defaultMaxLines),(float) (top+defaultMaxLines*6f));
        DrawingHelper.lineToQuotientY(15*defaultMaxLines,2,top,wave,297-7*defaultMaxLines);
        DrawingHelper.lineToQuotientY(17*defaultMaxLines,2,top,wave,297+0*defaultMaxLines);
        DrawingHelper.lineToQuotientY(15*defaultMaxLines,2,top,wave,297+7*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,6,top,wave,297+13*defaultMaxLines);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawPath(wave, paint);

        int sunColor = Color.parseColor("#FCF6B5");
        // On page 1 drawBow resets the paint straight away, so these settings outlast this method
        // only on other pages.
        paint.setColor(sunColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/4f);

        if (pageNumber == 1) {
            drawBow(defaultMaxLines * 5);
            // 5 * 14 = 70 is the shared vertical base for the ring, bead, bar, tag and leaves;
            // drawBow receives the same value.
            int arch_y = defaultMaxLines * 5;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(C_SUN_CORE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 2f);
            // Ring at (238, 119 + 70 = 189) with radius 14 and stroke 7.
            canvas.drawCircle((float) (17*defaultMaxLines), 17*defaultMaxLines/2f+arch_y, (float) defaultMaxLines, paint);

            // The point (lx, ly), built from the distance 18.2 and the ring centre, is the origin
            // for both the bead and the bar, so moving the ring moves both.
            double ringOffset = defaultMaxLines * 1.3f;
            float lx = (float) DrawingHelper.cosRadians(1.7453292519943295, ringOffset, 17 * defaultMaxLines);
            float ly = (float) k_2.e(1.7453292519943295, ringOffset, 17 * defaultMaxLines / 2f + arch_y);

            // Draw the bead beside the ring
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(C_SUN_RAY);
            paint.setStyle(Paint.Style.FILL);
            // Bead of radius 14, placed 16.8 from (lx, ly) using the same angle as the ring point.
            double beadOffset = defaultMaxLines * 1.2f;
            float cx = (float) DrawingHelper.cosRadians(1.7453292519943295, beadOffset, lx);
            float cy = (float) k_2.e(1.7453292519943295, beadOffset, ly);
            canvas.drawCircle(cx, cy, defaultMaxLines, paint);

            // Draw the short bar across the ring's edge
            double rl = defaultMaxLines * 3 / 2f;
            float tx1 = (float) DrawingHelper.cosRadians(0.17453292519943295, rl, lx);
            float ty1 = (float) k_2.e(0.17453292519943295, rl, ly);
            float tx2 = (float) DrawingHelper.cosRadians(3.3161255787892263, rl, lx);
            float ty2 = (float) k_2.e(3.3161255787892263, rl, ly);
            Path tail = new Path();
            tail.reset();

            tail.moveTo(tx1, ty1);
            tail.lineTo(tx2, ty2);

            paint.setColor(C_SUN_TAIL);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines * 8 / 10f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(tail, paint);

            // drawTag and drawLeaves each reset the paint first, so the bar settings above do not
            // leak into them.
            drawTag(arch_y);
            drawLeaves(arch_y);

            // The paint is not reset here, so the shape keeps the anti-aliasing and the
            // CornerPathEffect of defaultMaxLines / 5 left at the end of drawLeaves; changing
            // drawLeaves changes this shape's corners.
            int leaf = defaultMaxLines;
            paint.setColor(C_TAG_LEAF);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.375f);

            // The offsets of this shape are fixed and do not scale with the grid
            path.reset();
            // Anchor at (420, 168); with the fixed offsets the shape spans about x 393 to 447 and
            // y 160.5 to 238.5.
            float leafX = 30 * leaf;
            float leafY = 7 * leaf + 5 * leaf;
            path.arcTo(leafX - 7.5f, leafY - 7.5f, leafX + 7.5f, leafY + 6f, 0, 180, false);
            path.quadTo(leafX - 9f, leafY - 1.5f, leafX - 27f, leafY + 9f);
            path.lineTo(leafX - 22.5f, leafY + 21f);
            path.quadTo(leafX - 21f, leafY + 20.25f, leafX - 19.5f, leafY + 18f);
            path.quadTo(leafX - 18f, leafY + 16.5f, leafX - 18f, leafY + 21f);
            path.quadTo(leafX - 21f, leafY + 33f, leafX - 22.5f, leafY + 52.5f);
            path.quadTo(leafX - 9f, leafY + 55.5f, leafX - 9f, leafY + 67.5f);
            path.quadTo(leafX, leafY + 70.5f, leafX + 9f, leafY + 67.5f);
            path.quadTo(leafX + 9f, leafY + 55.5f, leafX + 22.5f, leafY + 52.5f);
            path.quadTo(leafX + 18f, leafY + 33f, leafX + 18f, leafY + 21f);
            path.quadTo(leafX + 16.5f, leafY + 14.25f, leafX + 20.25f, leafY + 18f);
            path.quadTo(leafX + 22.5f, leafY + 21f, leafX + 23.25f, leafY + 21f);
            path.lineTo(leafX + 27f, leafY + 9f);
            path.quadTo(leafX + 10.5f, leafY - 1.5f, leafX + 7.5f, leafY - 0.75f);
            // Built in the inherited path field, which is reset at 494 first so earlier contours
            // are not drawn again.
            path.close();
            canvas.drawPath(path, paint);

            // Leaves the shared paint reset and anti-aliased for whatever draws next.
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    public final void drawBow(int arch_y) {
        paint.reset();
        paint.setAntiAlias(true);
        // Integer division: 4 * 14 / 10 = 5, the distance from the centre at which the first line
        // starts.
        int r = 4 * defaultMaxLines / 10;
        double x = (float) (13 * defaultMaxLines);
        // Bow centre at x 182, y 105 + 70 - 4.67 ≈ 170.3; the circle at 548 uses the same point.
        double y = defaultMaxLines * 15 / 2f + arch_y - defaultMaxLines / 3f;

        // This one angle sets the direction of both bow lines and the position of the round end at
        // their far end.
        double a = 1.9198621771937625;
        double length = defaultMaxLines * 3;

        // First line from distance 5 out to 42 along angle a, stroked 3.5 wide in C_TAG.
        float lx = (float) DrawingHelper.cosRadians(a, r, x);
        float ly = (float) k_2.e(a, r, y);
        float rx = (float) DrawingHelper.cosRadians(a, length, x);
        float ry = (float) k_2.e(a, length, y);

        Path xPath = new Path();
        xPath.reset();

        xPath.moveTo(lx, ly);
        xPath.lineTo(rx, ry);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/4f);
        paint.setColor(C_TAG);
        canvas.drawPath(xPath, paint);

        paint.setColor(Color.parseColor("#FCF6B5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/4f);
        // Small ring of radius 7 around the bow centre, drawn after the first line so it sits over
        // the line's inner end.
        canvas.drawCircle((float) (13*defaultMaxLines), defaultMaxLines*15/2f+arch_y-defaultMaxLines/3f, defaultMaxLines / 2f, paint);

        lx = (float) DrawingHelper.cosRadians(a, length, x);
        ly = (float) k_2.e(a, length, y);
        // 14 * 3 / 2 is exact here at 21, but it is integer division, so odd values of
        // defaultMaxLines round down.
        double shortLength = defaultMaxLines * 3 / 2;
        rx = (float) DrawingHelper.cosRadians(a, shortLength, x);
        ry = (float) k_2.e(a, shortLength, y);

        // Second line, twice as wide in the yellow colour, runs back from 42 to 21 over the outer
        // half of the first line.
        paint.setStrokeWidth(defaultMaxLines / 2f);
        xPath.reset();

        xPath.moveTo(lx, ly);
        xPath.lineTo(rx, ry);

        canvas.drawPath(xPath, paint);

        // Round end at the far side of the line
        float knotX = (float) DrawingHelper.cosRadians(a, length, x);
        float knotY = (float) k_2.e(a, length, y);

        paint.setColor(C_SKY_BG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/4f);
        canvas.drawCircle(knotX, knotY, defaultMaxLines, paint);

        // The filled piece uses points on the radius-14 rim plus two 45-sweep arcs of the same
        // circle, starting at 0 and at 180, painted in a lavender fill.
        double knotRadius = defaultMaxLines;
        lx = (float) DrawingHelper.cosRadians(3.9269908169872414, knotRadius, knotX);
        ly = (float) k_2.e(3.9269908169872414, knotRadius, knotY);
        rx = (float) DrawingHelper.cosRadians(0.0, knotRadius, knotX);
        ry = (float) k_2.e(0.0, knotRadius, knotY);
        xPath.reset();

        xPath.moveTo(lx, ly);
        xPath.lineTo(rx, ry);

        RectF bounding = new RectF();
        bounding.set(knotX - defaultMaxLines, knotY - defaultMaxLines, knotX + defaultMaxLines, knotY + defaultMaxLines);
        xPath.arcTo(bounding, 0, 45);

        lx = (float) DrawingHelper.cosRadians(0.7853981633974483, knotRadius, knotX);
        ly = (float) k_2.e(0.7853981633974483, knotRadius, knotY);
        rx = (float) DrawingHelper.cosRadians(3.141592653589793, knotRadius, knotX);
        ry = (float) k_2.e(3.141592653589793, knotRadius, knotY);

        xPath.lineTo(lx, ly);
        xPath.lineTo(rx, ry);

        xPath.arcTo(bounding, 180, 45);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/4f);
        paint.setColor(Color.parseColor("#D2C3E2"));
        paint.setPathEffect(null);

        canvas.drawPath(xPath, paint);

        // Four white dots on the round end
        lx = (float) DrawingHelper.cosRadians(3.5255650890285457, knotRadius, knotX);
        ly = (float) k_2.e(3.5255650890285457, knotRadius, knotY);
        paint.setColor(C_WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/4f);
        canvas.drawCircle(lx, ly, defaultMaxLines / 4f, paint);

        rx = (float) DrawingHelper.cosRadians(0.3839724354387525, knotRadius, knotX);
        ry = (float) k_2.e(0.3839724354387525, knotRadius, knotY);
        canvas.drawCircle(rx, ry, defaultMaxLines / 4f, paint);
        double innerRadius = defaultMaxLines * 4 / 10;
        rx = (float) DrawingHelper.cosRadians(0.3839724354387525, innerRadius, knotX);
        ry = (float) k_2.e(0.3839724354387525, innerRadius, knotY);
        canvas.drawCircle(rx, ry, defaultMaxLines / 4f, paint);
        rx = (float) DrawingHelper.cosRadians(3.5255650890285457, innerRadius, knotX);
        ry = (float) k_2.e(3.5255650890285457, innerRadius, knotY);
        canvas.drawCircle(rx, ry, defaultMaxLines / 4f, paint);
    }

    public final void drawTag(int arch_y) {
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(C_TAG);
        paint.setStyle(Paint.Style.STROKE);
        // Float division: 14 / 5 = 2.8 stroke width for the ring outline.
        paint.setStrokeWidth((float) defaultMaxLines /5);

        // Tag centre at (308 - 7 = 301, 128.8 + 70 = 198.8); the ring radius and the arc later
        // both use r = 14.
        float x = 22*defaultMaxLines - defaultMaxLines/2f;
        float y = defaultMaxLines * 9.2f + arch_y;

        canvas.drawCircle(x, y, (float) defaultMaxLines, paint);

        float r = defaultMaxLines;
        float xStart = (float) DrawingHelper.cosRadians(0.0, r, x);
        // (xStart, yStart) is the rim point at angle 0, where the right side of the body begins.
        float yStart = (float) k_2.e(0.0, r, y);

        Path path = new Path();
        path.moveTo(xStart, yStart);
        path.lineTo(xStart + (float) defaultMaxLines / 4, yStart);
        DrawingHelper.lineToQuotientY(defaultMaxLines,4,yStart,path,xStart + (float) defaultMaxLines / 3);
        path.lineTo(xStart + ((float) defaultMaxLines *7/10), yStart + defaultMaxLines);

        DrawingHelper.lineToLinearY(defaultMaxLines,1.2f,yStart,path,xStart + defaultMaxLines);
        DrawingHelper.lineToQuotientY(5*defaultMaxLines,2f,yStart,path,xStart + (float) defaultMaxLines * 1.2f);

        DrawingHelper.lineToQuotientY(7*defaultMaxLines,2f,yStart,path, xStart + (float) defaultMaxLines / 4);

        // The right side ends at a point directly under the centre, 56 below yStart.
        path.lineTo(x, yStart + 4.0f *defaultMaxLines);

        // Math.cos(Math.PI) is -1, so x1 = 301 - 14 = 287; the left side repeats the right side's
        // offsets with the x offsets negated.
        float x1 = (float) (Math.cos(Math.PI) * r + x);
        float y1 = (float) k_2.e(Math.PI, r, y);

        DrawingHelper.lineToQuotientY(7*defaultMaxLines,2f,y1,path,x1 - (float) defaultMaxLines / 4);
        DrawingHelper.lineToQuotientY(5*defaultMaxLines,2f,y1,path, x1 - (float) defaultMaxLines * 1.2f);

        DrawingHelper.lineToLinearY(defaultMaxLines,1.2f,y1,path,x1 - defaultMaxLines);

        path.lineTo(x1 - ((float) defaultMaxLines *7/10f), y1 + defaultMaxLines);
        DrawingHelper.lineToQuotientY(defaultMaxLines,4,y1,path,x1 - ((float) defaultMaxLines / 3f));

        path.lineTo(x1 - (float) defaultMaxLines / 4, y1);

        path.lineTo(x1, y1);
        RectF bounding = new RectF();
        bounding.set(x - r, y - r, x + r, y + r);

        // A -180 sweep from 180 runs back over the top of the circle in Android's y-down space,
        // ending at (xStart, yStart) where the path began.
        path.arcTo(bounding, 180, -180);
        path.close();

        paint.setColor(C_TAG_BG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        // A CornerPathEffect of radius 14 rounds every joint of the body, so the straight segments
        // read as curves.
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
        canvas.drawPath(path, paint);
        // Star at (301 - 11.2, 16.8 + 198.8) = (289.8, 215.6) with size 25.2, drawn last so it
        // sits on the filled body.
        addStar(x - defaultMaxLines * 8 / 10f, defaultMaxLines * 1.2f + y, Color.parseColor("#BCE5FB"), defaultMaxLines * 1.8f);
    }

    public final void drawLeaves(int arch_y) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FEF6AB"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) defaultMaxLines /2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // All four parts of drawLeaves share the centre (350, 184.8).
        double x = (float) (25*defaultMaxLines);
        double w = defaultMaxLines * 3 / 4f;
        double y = defaultMaxLines * 8.2f + arch_y;

        // Stem endpoints lie 10.5 from the centre at two angles; the line is 7 wide with round
        // caps.
        float lx = (float) DrawingHelper.cosRadians(2.6179938779914944, w, x);
        float ly = (float) k_2.e(2.6179938779914944, w, y);
        float rx = (float) DrawingHelper.cosRadians(5.759586531581287, w, x);
        float ry = (float) k_2.e(5.759586531581287, w, y);

        canvas.drawLine(lx,ly,rx,ry,paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D2E4CA"));
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect((float)defaultMaxLines /2));
        paint.setStrokeWidth(1);

        // First leaf: starts on the radius-14 circle, reaches out to radius 42 through
        // InvitationUtils.lineToCosine, and is closed back on the radius-14 circle, with corners
        // rounded by 7.
        double r = (float) defaultMaxLines;
        float rfx = (float) DrawingHelper.cosRadians(5.934119456780721, r, x);
        float rfy = (float) k_2.e(5.934119456780721, r, y);

        Path path = new Path();
        path.reset();
        path.moveTo(rfx, rfy);

        double outer = (float) (3 * defaultMaxLines);
        path.lineTo((float) InvitationUtils.lineToCosine(path, (float) DrawingHelper.cosRadians(0.6981317007977318, outer, x),
                (float) k_2.e(0.6981317007977318, outer, y), 1.3962634015954636, outer, x),
                (float) k_2.e(1.3962634015954636, outer, y));
        path.lineTo((float) DrawingHelper.cosRadians(2.443460952792061, r, x),
                (float) k_2.e(2.443460952792061, r, y));
        path.close();
        canvas.drawPath(path, paint);

        // Second leaf, in a peach fill: it spans from radius 42 out to 49 and is drawn as fill and
        // stroke with width 3 and corners rounded by 2.8.
        paint.setColor(Color.parseColor("#F6D8BA"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines / 5f));
        paint.setStrokeWidth(3);

        lx = (float) DrawingHelper.cosRadians(0.7330382858376184, outer, x);
        ly = (float) k_2.e(0.7330382858376184, outer, y);
        path.reset();
        path.moveTo(lx, ly);
        double middle = defaultMaxLines * 7 / 2f;
        path.lineTo((float) InvitationUtils.lineToCosine(path, (float) DrawingHelper.cosRadians(0.7853981633974483, middle, x),
                (float) k_2.e(0.7853981633974483, middle, y), 1.3089969389957472, middle, x),
                (float) k_2.e(1.3089969389957472, middle, y));
        path.lineTo((float) DrawingHelper.cosRadians(1.361356816555577, outer, x),
                (float) k_2.e(1.361356816555577, outer, y));
        path.close();
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FEF6AB"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines / 5f));
        paint.setStrokeWidth(1);

        // Third leaf: the radii rise 49, 56, 63 to a tip at 66.5 and fall back 63, 56, 49 as the
        // angle grows, giving a pointed shape that peaks at the tip.
        lx = (float) DrawingHelper.cosRadians(0.8726646259971648, middle, x);
        ly = (float) k_2.e(0.8726646259971648, middle, y);
        path.reset();
        path.moveTo(lx, ly);
        double far = (float) (defaultMaxLines * 4);
        double farthest = defaultMaxLines * 9 / 2f;
        // 3.5 + 63 = 66.5, a quarter unit beyond farthest, so the tip sticks out past its two
        // neighbours.
        double tip = defaultMaxLines / 4f + defaultMaxLines * 9 / 2f;
        path.lineTo((float) DrawingHelper.cosRadians(0.9599310885968813, far, x),
                (float) k_2.e(0.9599310885968813, far, y));
        path.lineTo((float) DrawingHelper.cosRadians(0.9948376736367678, farthest, x),
                (float) k_2.e(0.9948376736367678, farthest, y));
        path.lineTo((float) DrawingHelper.cosRadians(1.0471975511965976, tip, x),
                (float) k_2.e(1.0471975511965976, tip, y));
        path.lineTo((float) DrawingHelper.cosRadians(1.0995574287564276, farthest, x),
                (float) k_2.e(1.0995574287564276, farthest, y));
        path.lineTo((float) DrawingHelper.cosRadians(1.1344640137963142, far, x),
                (float) k_2.e(1.1344640137963142, far, y));
        path.lineTo((float) DrawingHelper.cosRadians(1.2217304763960306, middle, x),
                (float) k_2.e(1.2217304763960306, middle, y));
        path.close();
        canvas.drawPath(path, paint);
    }
}
