/*
 * Builds a one-page party invitation on a 595 by 841 canvas and exports it under the name "Party".
 * createFlyer gets the bitmap from initialize, reads the PartyDetails from the request and sets
 * the inherited layout fields. It places a circular photo and then stacks text blocks, threading
 * the running vertical position through columnGap. preparePage paints the dark background, the
 * mirrored gold border and four stars. Its geometry scales with defaultMaxLines, so it depends on
 * that field holding the value createFlyer sets. drawEmblem draws one filled star and is used by
 * preparePage.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Draws an invitation by filling the inherited PdfCardDrawer layout fields and overriding its
 * page-preparation hook with a fixed decorative frame.
 */
public final class PartyFlyer extends PdfCardDrawer {

    /**
     * textInset is a base added to each addText call's own size constant, from 10+13=23 for the
     * opening line to 10+25=35 for the title and time; the two colors are white for main text and
     * gold for highlights.
     */
    public int accentColor, textColor, textInset;
    public Typeface bodyFont, accentFont;
    /**
     * Filled from request.data on each createFlyer call; when it is null, every text and photo
     * step is skipped.
     */
    public PartyDetails event;

    public final Bitmap createFlyer(Context context, Activity activity,
                              boolean forPdf, boolean reuseBitmap, RenderRequest request) {
        // The bitmap from initialize is the one returned at the end, after all drawing and the
        // export have been requested.
        Bitmap bitmap = initialize(context, forPdf, reuseBitmap);

        // The cast fails with ClassCastException if request.data holds any other non-null type.
        event = (PartyDetails) request.data;

        // defaultMaxLines is used as a 14-point unit throughout this class, for gaps, photo
        // offsets and all of preparePage's geometry.
        defaultMaxLines = 14;
        topMargin = 4 * 14;
        bottomMargin = 14;
        rowGap = 4 * 14;
        // 7 * 69 = 483; this value only feeds the contentWidth calculation below.
        leftMargin = 7 * 69;
        // Stays 0, and columnGap stays 462, when event is null.
        contentWidth = 0;
        textInset = 10;
        textColor = Color.parseColor("#ffffff");
        accentColor = Color.parseColor("#d8a668");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        accentFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");

        pageNumber = 1;

        columnGap = 462;

        if (event != null) {
            // Integer arithmetic: 483 / 2 = 241, plus 14 * 4 = 56, gives a 297-point text block.
            contentWidth = (leftMargin / 2) + defaultMaxLines * 4;
            // Centers that block across the page width: (595 - 297) / 2 = 149.
            rowGap = (595 - contentWidth) / 2;
            // First text position is 14 * 17 = 238; each addText call returns the next position,
            // which is written back here.
            columnGap = defaultMaxLines * 17;

            if (event.photoPath != null) {
                Bitmap bitmap1 = loadProfileBitmap(event.photoPath);
                bitmap1 = cropToCircle(bitmap1, 0);

                Drawable drawable = new BitmapDrawable(bitmap1);
                // Gives a 136-point square centered on x 297 and y 98: left 229, top 30, right
                // 365, bottom 166, above the stars and the first text line.
                drawable.setBounds((595 / 2) - 68, 7 * defaultMaxLines - 68, (595 / 2) + 68, 7 * defaultMaxLines + 68);
                addDrawable(drawable);
            }

            // These labeled blocks only scope their local variables; nothing breaks out of them,
            // so the code runs straight through in order.
            This_accentcolor:
            {

                this_text_container :
                {
                    columnGap = addText(rowGap, columnGap, contentWidth, "PLEASE JOIN US FOR A", accentColor, Paint.Align.CENTER, textInset + 13, bodyFont, false, 1);
                    // Adds a 14-point gap after each block so consecutive lines do not touch.
                    columnGap = columnGap + defaultMaxLines;
                }

                this_text_container :
                {
                    String eventT = "";
                    // With a null or empty title, eventT stays empty and addText is still called,
                    // so the title slot is still requested with empty text.
                    if (event.title != null && !event.title.equalsIgnoreCase("")) eventT += "" + event.title;

                    columnGap = addText(rowGap, columnGap, contentWidth, eventT.toUpperCase(), textColor, Paint.Align.CENTER, textInset + 25, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
                    columnGap = columnGap + defaultMaxLines;
                }

                this_accentcolor :
                {
                    // Each piece is added only if non-empty and carries its own leading separator.
                    // Worked: dayName "Sat", day "12", month "06" gives "Sat, 12 06".
                    String location = "";
                    // Because each later piece brings its own separator, a missing dayName with a
                    // day present gives a string starting with ", ".
                    if (event.dayName != null && !event.dayName.equalsIgnoreCase("")) location += event.dayName;
                    if (event.day != null && !event.day.equalsIgnoreCase(""))
                        location += ", " + event.day;
                    if (event.month != null && !event.month.equalsIgnoreCase("")) location += " " + event.month;

                    columnGap = addText(rowGap, columnGap, contentWidth, location, textColor, Paint.Align.CENTER, textInset + 20, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
                    columnGap = columnGap + defaultMaxLines;
                }


                This_start_time :
                {
                    // The time line is optional; when it is skipped, the venue moves up by that
                    // line's height plus its gap.
                    if (event.time != null && !event.time.equalsIgnoreCase(""))
                    {
                        columnGap = addText(rowGap, columnGap, contentWidth, "@ " + event.time, accentColor, Paint.Align.CENTER, textInset + 25, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
                        columnGap = columnGap + defaultMaxLines;
                    }
                    if (event.venue != null && !event.venue.equalsIgnoreCase("")) {
                        // The venue lines start 28 points further right and are 56 points narrower
                        // (177 and 241). They keep the same center as the main block: 149 + 148.5
                        // = 177 + 120.5 = 297.5.
                        columnGap = addText(rowGap + 2 * defaultMaxLines, columnGap, contentWidth - 4 * defaultMaxLines, "VENUE", textColor, Paint.Align.CENTER, textInset + 16, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
                        // Integer division makes this gap 3 points, which keeps the VENUE heading
                        // close to the venue text.
                        columnGap = columnGap + defaultMaxLines / 4;
                        columnGap = addText(rowGap + 2 * defaultMaxLines, columnGap, contentWidth - 4 * defaultMaxLines, event.venue.toUpperCase(), textColor, Paint.Align.CENTER, textInset + 15, bodyFont, false, 4);
                        columnGap = columnGap + defaultMaxLines;
                    }
                    // No gap is added after this line because it is the last block.
                    if (event.contactNumber != null && !event.contactNumber.equalsIgnoreCase(""))
                        columnGap = addText(rowGap + 2 * defaultMaxLines, columnGap, contentWidth - 4 * defaultMaxLines, "R.S.V.P @ " + event.contactNumber, textColor, Paint.Align.CENTER, textInset + 15, accentFont, false, 3);
                }

            }

        }

        // Reached whether or not event was null, so a flyer with no details still goes through
        // export.
        exportPdf("Party");
        return bitmap;
    }

    // Dark page with gold corner ornaments, border lines and four stars
    @Override
    public final void preparePage(int page_no) {
        // paint is shared with drawEmblem and other drawing, so only the style and color set here
        // are assumed for the background fill.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1b1b1b"));
        canvas.drawRect(0, 0, 595, 841, paint);
        float size = defaultMaxLines;

        // Clears the fill style left from the background before the stroked ornaments are drawn.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // With size 14 every ornament line is about 4.67 points wide.
        paint.setStrokeWidth(size / 3);
        paint.setColor(Color.parseColor("#e2a75c"));

        float width, height;

        // The top-left corner piece spans 126 by 154 points: an L that ends at (126, 154).
        width = 9*size;
        height = size*11;
        this_accentcolor:
        {

            path.reset();
            path.moveTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            canvas.drawPath(path, paint);

            path.reset();
            // Three rays from (0, 84), (0, 0) and (70, 0) all meet at the L's corner point (126,
            // 154).
            path.moveTo(0, 6 * size);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 0);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(5 * size, 0);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

        }

        width = 9*size;
        // The bottom-left piece mirrors the top-left one vertically: its corner point is (126,
        // 687) and its rays start from the bottom edge.
        height = 841 - size*11;
        This_accentcolor:
        {

            path.reset();
            path.moveTo(width, 841);
            path.lineTo(width, height);
            path.lineTo(0, height);
            canvas.drawPath(path, paint);


            path.reset();
            path.moveTo(0, 841-6 * size);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 841);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(5*size, 841);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

        }

        // Left border bars. The x = 14 bar runs the full span from y 154 to 687. The bars at x 28,
        // 42 and 56 stop at 420.5 - 70 = 350.5, half-way down the page minus a gap. The x 56 bar
        // then turns back to x 14.
        width = size*1;
        height = size*11;
        This_accentcolor:
        {
            path.reset();
            path.moveTo(width, height);
            path.lineTo(width, 841 - height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(2*size, height);
            path.lineTo(2*size, 420.5f - 5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(3 * size, height);
            path.lineTo(3 * size, 420.5f - 5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(4 * size, height);
            path.lineTo(4 * size, 420.5f - 5 * size);
            path.lineTo(size, 420.5f - 5 * size);
            canvas.drawPath(path, paint);

            path.reset();
            // Two short bars at x 74.2 and 92.4 drop 99.4 points from y 154 to 253.4; the second
            // turns left to x 56.
            path.moveTo(5.3f * size, height);
            path.lineTo(5.3f * size, height+7.1f*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(6.6f * size, height);
            path.lineTo(6.6f*size, height+7.1f*size);
            path.lineTo(4 * size, height+7.1f*size);
            canvas.drawPath(path, paint);

        }

        This_accentcolor:
        {
            path.reset();
            path.moveTo(2 * size, 841 - height);
            path.lineTo(2 * size, 420.5f + 5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(3 * size, 841 - height);
            path.lineTo(3 * size, 420.5f + 5 * size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(4 * size, 841 - height);
            path.lineTo(4 * size, 420.5f + 5*size);
            path.lineTo(size, 420.5f + 5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(5.3f * size, 841 - height);
            path.lineTo(5.3f * size, 841 - (height+7.1f*size));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(6.6f * size, 841 - height);
            path.lineTo(6.6f * size, 841 - (height+7.1f*size));
            path.lineTo(4 * size, 841 - (height+7.1f*size));
            canvas.drawPath(path, paint);

        }

        // Two stepped lines run from the top edge to the bottom edge, stepping toward the left
        // edge near the middle and back out again. Each is symmetric about y 420.5. For example,
        // the first starts at x 147, steps to 113.4 at y 170.8, and reaches x 36.4 around the
        // middle.
        This_accentcolor:
        {

            path.reset();
            path.moveTo(10.5f*size, 0);
            path.lineTo(10.5f*size, 12.2f*size);
            path.lineTo(8.1f*size, 12.2f*size);
            path.lineTo(8.1f*size, 19.3f*size);
            path.lineTo(5.6f*size, 19.3f*size);
            path.lineTo(5.6f*size, 420.5f-3.8f*size);
            path.lineTo(2.6f*size, 420.5f-3.8f*size);
            path.lineTo(2.6f*size, 420.5f+3.8f*size);
            path.lineTo(5.6f*size, 420.5f+3.8f*size);
            path.lineTo(5.6f*size, 841-19.3f*size);
            path.lineTo(8.1f*size, 841-19.3f*size);
            path.lineTo(8.1f*size, 841-12.2f*size);
            path.lineTo(10.5f*size, 841-12.2f*size);
            path.lineTo(10.5f*size, 841);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(12*size, 0);
            path.lineTo(12*size, 13.4f*size);
            path.lineTo(9.6f*size, 13.4f*size);
            path.lineTo(9.6f*size, 20.5f*size);
            path.lineTo(7.1f*size, 20.5f*size);
            path.lineTo(7.1f*size, 420.5f-2.6f*size);
            path.lineTo(4.1f*size, 420.5f-2.6f*size);
            path.lineTo(4.1f*size, 420.5f+2.6f*size);
            path.lineTo(7.1f*size, 420.5f+2.6f*size);
            path.lineTo(7.1f*size, 841-20.5f*size);
            path.lineTo(9.6f*size, 841-20.5f*size);
            path.lineTo(9.6f*size, 841-13.4f*size);
            path.lineTo(12*size, 841-13.4f*size);
            path.lineTo(12*size, 841);
            canvas.drawPath(path, paint);

        }

        float pageWidth = 595;
        float pageHeight = 841;

        // Top-right corner mirroring the top-left one as pageWidth - x. It relies on height still
        // being 154 from the left-border setup, so that assignment must stay before this block.
        This_accentcolor:
        {
            path.reset();
            path.moveTo(pageWidth - 9 * size, 0);
            path.lineTo(pageWidth - 9 * size, height);
            path.lineTo(pageWidth, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth, 6 * size);
            path.lineTo(pageWidth - 9 * size, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth, 0);
            path.lineTo(pageWidth - 9 * size, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 5 * size, 0);
            path.lineTo(pageWidth - 9 * size, height);
            canvas.drawPath(path, paint);

        }

        // Bottom-right corner point at (469, 687), the horizontal mirror of the bottom-left piece.
        height = pageHeight - 11*size;
        width = pageWidth - 9*size;
        This_accentcolor:
        {
            path.reset();
            path.moveTo(width, pageHeight);
            path.lineTo(width, height);
            path.lineTo(pageWidth, height);
            canvas.drawPath(path, paint);


            path.reset();
            path.moveTo(pageWidth, pageHeight - 6 * size);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth, pageHeight);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 5*size, pageHeight);
            path.lineTo(width, height);
            canvas.drawPath(path, paint);

        }

        // Restores height to 154, because the previous block changed it to 687; the right border
        // bars need the same start as the left ones.
        height = 11*size;
        width = pageWidth - 1*size;
        This_accentcolor:
        {
            path.reset();
            path.moveTo(width, height);
            path.lineTo(width, 841-height);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 2*size, height);
            path.lineTo(pageWidth - 2*size, 420.5f-5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 3 * size, height);
            path.lineTo(pageWidth - 3 * size, 420.5f-5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 4 * size, height);
            path.lineTo(pageWidth - 4 * size, 420.5f-5*size);
            // Turns back to x 581, the mirror of the left side's x 14.
            path.lineTo(width, 420.5f - 5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 5.3f * size, height);
            path.lineTo(pageWidth - 5.3f * size, height+7.1f*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 6.6f * size, height);
            path.lineTo(pageWidth - 6.6f*size, height+7.1f*size);
            path.lineTo(pageWidth - 4 * size, height+7.1f*size);
            canvas.drawPath(path, paint);

        }

        This_accentcolor:
        {
            path.reset();
            path.moveTo(pageWidth - 2*size, pageHeight - height);
            path.lineTo(pageWidth - 2 * size, 420.5f+5*size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 3 * size, pageHeight - height);
            path.lineTo(pageWidth - 3 * size, 420.5f+5 * size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 4 * size, pageHeight - height);
            path.lineTo(pageWidth - 4 * size, 420.5f+5 * size);
            path.lineTo(width, 420.5f + 5 * size);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 5.3f * size, pageHeight - height);
            // Uses 841 directly where the other bars use pageHeight; both are 841 here.
            path.lineTo(pageWidth - 5.3f * size, 841 -  (height+7.1f*size));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth - 6.6f * size,  pageHeight - height);
            path.lineTo(pageWidth - 6.6f * size, 841 -  (height+7.1f*size));
            path.lineTo(pageWidth - 4 * size, 841 -  (height+7.1f*size));
            canvas.drawPath(path, paint);

        }

        This_accentcolor:
        {

            path.reset();
            path.moveTo(pageWidth - 10.5f*size, 0);
            path.lineTo(pageWidth - 10.5f*size, 12.2f*size);
            path.lineTo(pageWidth - 8.1f*size, 12.2f*size);
            path.lineTo(pageWidth - 8.1f*size, 19.3f*size);
            path.lineTo(pageWidth -5.6f*size, 19.3f*size);
            path.lineTo(pageWidth -5.6f*size, 420.5f-3.8f*size);
            path.lineTo(pageWidth -2.6f*size, 420.5f-3.8f*size);
            path.lineTo(pageWidth -2.6f*size, 420.5f+3.8f*size);
            path.lineTo(pageWidth -5.6f*size, 420.5f+3.8f*size);
            path.lineTo(pageWidth -5.6f*size, 841-19.3f*size);
            path.lineTo(pageWidth -8.1f*size, 841-19.3f*size);
            path.lineTo(pageWidth -8.1f*size, 841-12.2f*size);
            path.lineTo(pageWidth -10.5f*size, 841-12.2f*size);
            path.lineTo(pageWidth -10.5f*size, 841);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(pageWidth -12*size, 0);
            path.lineTo(pageWidth -12*size, 13.4f*size);
            path.lineTo(pageWidth -9.6f*size, 13.4f*size);
            path.lineTo(pageWidth -9.6f*size, 20.5f*size);
            path.lineTo(pageWidth -7.1f*size, 20.5f*size);
            path.lineTo(pageWidth -7.1f*size, 420.5f-2.6f*size);
            path.lineTo(pageWidth -4.1f*size, 420.5f-2.6f*size);
            path.lineTo(pageWidth -4.1f*size, 420.5f+2.6f*size);
            path.lineTo(pageWidth -7.1f*size, 420.5f+2.6f*size);
            path.lineTo(pageWidth -7.1f*size, 841-20.5f*size);
            path.lineTo(pageWidth -9.6f*size, 841-20.5f*size);
            path.lineTo(pageWidth -9.6f*size, 841-13.4f*size);
            path.lineTo(pageWidth -12*size, 841-13.4f*size);
            path.lineTo(pageWidth -12*size, 841);
            canvas.drawPath(path, paint);

        }

        // Four stars sit in a row between the photo and the text. The larger pair are 30.8 points
        // wide, at x 199.5 and 367.5 and y 196; the smaller pair are 23.8 points wide, at x 248.5
        // and 318.5 and y 200.2. All four use the same gold.
        drawEmblem(pageWidth / 2 - 7 * defaultMaxLines, 14 * defaultMaxLines, Color.parseColor("#e2a75b"), 2.2f*defaultMaxLines);
        drawEmblem(pageWidth / 2 - 3.5f * defaultMaxLines, 14.3f * defaultMaxLines, Color.parseColor("#e2a75b"), 1.7f*defaultMaxLines);
        drawEmblem(pageWidth / 2 + 5 * defaultMaxLines, 14 * defaultMaxLines, Color.parseColor("#e2a75b"), 2.2f*defaultMaxLines);
        drawEmblem(pageWidth / 2 + 1.5f * defaultMaxLines, 14.3f * defaultMaxLines, Color.parseColor("#e2a75b"), 1.7f*defaultMaxLines);

    }

    // Fills a five-pointed star whose bounding box starts at (start_x, start_y)
    public final void drawEmblem(float start_x, float start_y, int color, float width)
    {
        // Reset so the star does not inherit the stroke style and width set by preparePage.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(color);

        float startX = start_x;
        float startY = start_y;

        // A local Path keeps this drawing from disturbing the shared path field that preparePage
        // reuses.
        Path path = new Path();
        path.moveTo(startX, startY + 38f * width / 100f);
        path.lineTo(startX + 38f * width / 100f, startY + 38f * width / 100f);
        path.lineTo(startX + 50f * width / 100f, startY);
        path.lineTo(startX + 62f * width / 100f, startY + 38f * width / 100f);
        path.lineTo(startX + 95f * width / 100f, startY + 38f * width / 100f);
        path.lineTo(startX + 67f * width / 100f, startY + 60f * width / 100f);
        path.lineTo(DrawingHelper.proportionalOffset(width, 78f, 100f, startX), startY + 95f * width / 100f);
        path.lineTo(startX + 50f * width / 100f, startY + 75f * width / 100f);
        path.lineTo(startX + 20f * width / 100f, startY + 95f * width / 100f);
        path.lineTo(startX + 30f * width / 100f, startY + 60f * width / 100f);
        // Closing the ten-vertex outline joins the last inner point back to the left tip so the
        // fill covers the whole star.
        path.close();

        canvas.drawPath(path, paint);
    }

}
