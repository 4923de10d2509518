/*
 * Renders a fixed-layout baby shower card on a 595 by 841 page. renderCard sets the layout fields,
 * draws a crest and scattered hearts and loops, lays out the text, and then calls exportPdf. Sizes
 * and offsets are multiples of defaultMaxLines, which is set to 14 before any drawing, with 297,
 * 420 and 841 used as fixed anchors. Each addText result is kept in columnGap and used as the next
 * y, so rowGap, columnGap and contentWidth act as the running x, y and width. drawBow, drawHeart
 * and drawCrest build Paths relative to a given point and pass them to addPath.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import androidx.activity.k_2;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Draws the Baby Shower invitation card.
 */
public final class BabyShowerCard extends PdfCardDrawer {
    /**
     * Added to most text sizes below; the month line uses a fixed 22 instead.
     */
    public int baseTextSize;
    /**
     * Set on each renderCard call and used for every text block and for the vertical divider.
     */
    public int textColor;

    public RenderRequest details;

    /**
     * The bold script face is used for the title and the date, the plain script face for the
     * honoree's name, and the light face for all other text.
     */
    public Typeface scriptTypeface;
    public Typeface boldScriptTypeface;
    public Typeface lightTypeface;

    /**
     * Requires a non-null request, because request.data is read unconditionally; saveAsPng and
     * landscape are passed only to initialize. The method returns the bitmap from initialize after
     * all drawing and the PDF export.
     */
    public final Bitmap renderCard(final Context context, final Activity activity, final boolean saveAsPng, final boolean landscape, final RenderRequest request) {
        final Bitmap bitmap = initialize(context, saveAsPng, landscape);

        // request.data must be a RenderRequest or null; null leaves out every text block.
        details = (RenderRequest) request.data;

        // defaultMaxLines is the unit for the whole card, so 8 units is 112 and the crest anchor
        // below is (112, 266). It must be set before the drawing calls, because they all read it.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        // These are only starting values: the text section overwrites rowGap and contentWidth and
        // adds to columnGap's 63.
        columnGap = 63;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;

        textColor = Color.parseColor("#4a4b4f");
        baseTextSize = 12;

        // The assets are read on every call, and createFromAsset throws if a font file is missing,
        // which stops the render before any decoration is drawn.
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        // Derived from the loaded script face with the BOLD style rather than loaded from a
        // separate asset.
        boldScriptTypeface = Typeface.create(scriptTypeface, Typeface.BOLD);
        lightTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");

        drawCrest(8 * defaultMaxLines, 19 * defaultMaxLines);

        // In this group each loop sits one unit left of its heart and two units lower, for example
        // a heart at (112, 448) and a loop at (98, 476); the heart size here is 14 / 2 = 7.
        drawHeart(8 * defaultMaxLines, 420 + 2 * defaultMaxLines, defaultMaxLines / 2f, Color.parseColor("#fda6af"));
        drawBow(7 * defaultMaxLines, 420 + 4 * defaultMaxLines, defaultMaxLines);
        drawHeart(12 * defaultMaxLines, 420 + 2 * defaultMaxLines, defaultMaxLines * 3 / 4f, Color.parseColor("#fbdf98"));
        drawBow(11 * defaultMaxLines, 420 + 4 * defaultMaxLines, defaultMaxLines);
        drawHeart(19 * defaultMaxLines, 420 + 2 * defaultMaxLines, defaultMaxLines * 6 / 10f, Color.parseColor("#fbdf98"));
        drawBow(18 * defaultMaxLines, 420 + 4 * defaultMaxLines, defaultMaxLines);

        // Here x is measured back from the right edge at 595, so each loop sits one unit right of
        // its heart and two units lower, for example a heart at (483, 420) and a loop at (497,
        // 448).
        drawHeart(595 - 8 * defaultMaxLines, 420, (8 * defaultMaxLines) / 10f, Color.parseColor("#fda6af"));
        drawBow(595 - 7 * defaultMaxLines, 420 + 2 * defaultMaxLines, defaultMaxLines);
        drawHeart(595 - 12 * defaultMaxLines, 420 - 4 * defaultMaxLines, defaultMaxLines * 85 / 100f, Color.parseColor("#fbdf98"));
        drawBow(595 - 11 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines);
        drawHeart(595 - 19 * defaultMaxLines, 420 - 4 * defaultMaxLines, defaultMaxLines * 67 / 100f, Color.parseColor("#fbdf98"));
        drawBow(595 - 18 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines);

        // Follows the same offsets as the first group, but at y 336 to 392 instead of 448 to 476.
        drawHeart(8 * defaultMaxLines, 420 - 6 * defaultMaxLines, defaultMaxLines / 2f, Color.parseColor("#fbdf98"));
        drawBow(7 * defaultMaxLines, 420 - 4 * defaultMaxLines, defaultMaxLines);
        drawHeart(12 * defaultMaxLines, 420 - 4 * defaultMaxLines, defaultMaxLines * 69 / 100f, Color.parseColor("#fda6af"));
        drawBow(11 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines * 3 / 4f);
        drawHeart(19 * defaultMaxLines, 420 - 4 * defaultMaxLines, defaultMaxLines * 77 / 100f, Color.parseColor("#fbdf98"));
        drawBow(18 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines);

        // These pairs use varying offsets, and y values written from 841 count back from the page
        // bottom, for example 841 - 15 * 14 = 631.
        drawHeart(2 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines * 81 / 100f, Color.parseColor("#fbdf98"));
        drawBow(2 * defaultMaxLines, 420, defaultMaxLines);
        drawHeart(595 - defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines * 3 / 4f, Color.parseColor("#fda6af"));
        drawBow(595 - 2 * defaultMaxLines, 420, defaultMaxLines);
        drawHeart(3 * defaultMaxLines, 420 + 6 * defaultMaxLines, defaultMaxLines / 5f, Color.parseColor("#fda6af"));
        drawBow(3 * defaultMaxLines, 420 + 8 * defaultMaxLines, defaultMaxLines / 2f);
        drawHeart(595 - 5 * defaultMaxLines, 420 + 4 * defaultMaxLines, defaultMaxLines / 2f, Color.parseColor("#fbdf98"));
        drawBow(595 - 6 * defaultMaxLines, 420 + 6 * defaultMaxLines, defaultMaxLines);
        drawHeart(4 * defaultMaxLines, 841 - 15 * defaultMaxLines, defaultMaxLines / 10f, Color.parseColor("#fbdf98"));
        drawBow(3 * defaultMaxLines, 841 - 13 * defaultMaxLines, defaultMaxLines);
        // x 297 is the horizontal middle of the 595-wide page.
        drawHeart(297, 841 - 8 * defaultMaxLines, defaultMaxLines * 3 / 4f, Color.parseColor("#fda6af"));
        drawBow(595 - 6 * defaultMaxLines, 420 + 6 * defaultMaxLines, defaultMaxLines);
        drawHeart(595 - 8 * defaultMaxLines, 841 - 10 * defaultMaxLines, defaultMaxLines / 2f, Color.parseColor("#fbdf98"));
        drawBow(595 - 10 * defaultMaxLines, 841 - 8 * defaultMaxLines, defaultMaxLines);

        // Loops without hearts, with sizes from half a unit (7) to one and a half units (21).
        drawBow(5 * defaultMaxLines, 420 - 6 * defaultMaxLines, defaultMaxLines / 2f);
        drawBow(9 * defaultMaxLines, 420 - 8 * defaultMaxLines, defaultMaxLines);
        drawBow(11 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines);
        drawBow(17 * defaultMaxLines, 420, defaultMaxLines);
        drawBow(25 * defaultMaxLines, 420 + 2 * defaultMaxLines, defaultMaxLines);
        drawBow(29 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines / 2f);

        drawBow(5 * defaultMaxLines, 420 - 6 * defaultMaxLines, defaultMaxLines / 2f);
        drawBow(3 * defaultMaxLines, 420 - 8 * defaultMaxLines, defaultMaxLines);
        drawBow(11 * defaultMaxLines, 420 - 4 * defaultMaxLines, defaultMaxLines);
        drawBow(17 * defaultMaxLines, 420 - 2 * defaultMaxLines, defaultMaxLines);
        drawBow(30 * defaultMaxLines, 420 - 6 * defaultMaxLines, defaultMaxLines);
        drawBow(32 * defaultMaxLines, 420 - 8 * defaultMaxLines, defaultMaxLines * 3 / 2f);
        drawBow(35 * defaultMaxLines, 420 - 6 * defaultMaxLines, defaultMaxLines * 3 / 2f);
        drawBow(37 * defaultMaxLines, 420 - 8 * defaultMaxLines, defaultMaxLines * 3 / 2f);

        if (details != null) {
            // The text column starts at x 140 and is 315 wide, so it ends 140 from the right edge;
            // the first line starts at y 63 + 70 = 133.
            contentWidth = 595 - 20 * defaultMaxLines;
            rowGap = 10 * defaultMaxLines;
            columnGap = columnGap + 5 * defaultMaxLines;

            // Each result gets a gap added before the next block: one unit here, ten units (140)
            // after the title, and none after IN HONOR OF.
            columnGap = addText(rowGap, columnGap, contentWidth, "please join us for a", textColor, Paint.Align.CENTER, baseTextSize + 8, lightTypeface, false, 100) + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "Baby Shower", textColor, Paint.Align.CENTER, baseTextSize + 49, boldScriptTypeface, false, 100) + 10 * defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "IN HONOR OF", textColor, Paint.Align.CENTER, baseTextSize + 14, lightTypeface, false, 100);

            // When the name is null or empty the honoree block is skipped, and the running y stays
            // at the IN HONOR OF result.
            String honoree = (String) details.name;
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                String baby_name = (String) details.name;
                // Names of 10 to 12 characters keep size 30, the one range that no branch changes;
                // an 8-character name gets 33 and is drawn at 12 + 33 = 45.
                int baby_name_size = 30;

                // Shorter names get a larger font; very long names are cut to 16 characters
                if (baby_name.length() <= 6) {
                    baby_name_size = 36;
                } else if (baby_name.length() <= 9) {
                    baby_name_size = 33;
                } else if (baby_name.length() > 12) {
                    if (baby_name.length() <= 15) {
                        baby_name_size = 27;
                    } else {
                        // Names of 16 or 17 characters stay whole; names of 18 or more are cut,
                        // and all of these are drawn at 24.
                        if (baby_name.length() > 17) {
                            baby_name = baby_name.substring(0, 16);
                        }
                        baby_name_size = 24;
                    }
                }

                {
                    // The banner is fixed at x 98 to 497 (width 595 - 196 = 399) and y 504 to 588,
                    // with a notch 42 deep cut into each end at y 546.
                    int name_x = 7 * defaultMaxLines;
                    int name_y = 504;
                    int name_width = 595 - 2 * 7 * defaultMaxLines;
                    int name_color = Color.parseColor("#ffbcc3");
                    int name_size = baseTextSize + baby_name_size;

                    Path name_path = new Path();
                    name_path.moveTo(name_x, name_y);
                    name_path.lineTo(name_x + name_width, name_y);
                    name_path.lineTo(name_x + name_width - 3 * defaultMaxLines, name_y + 3 * defaultMaxLines);
                    name_path.lineTo(name_x + name_width, name_y + 6 * defaultMaxLines);
                    name_path.lineTo(name_x, name_y + 6 * defaultMaxLines);
                    name_path.lineTo(name_x + 3 * defaultMaxLines, name_y + 3 * defaultMaxLines);
                    name_path.close();
                    addPath(name_path, name_color, Paint.Style.FILL, 2, null, null);

                    // Repeats name_path point for point so the black outline matches the pink
                    // fill, so a change to one shape must be made to both.
                    Path name_border = new Path();
                    name_border.moveTo(name_x, name_y);
                    name_border.lineTo(name_x + name_width, name_y);
                    name_border.lineTo(name_x + name_width - 3 * defaultMaxLines, name_y + 3 * defaultMaxLines);
                    name_border.lineTo(name_x + name_width, name_y + 6 * defaultMaxLines);
                    name_border.lineTo(name_x, name_y + 6 * defaultMaxLines);
                    name_border.lineTo(name_x + 3 * defaultMaxLines, name_y + 3 * defaultMaxLines);
                    name_border.close();
                    addPath(name_border, Color.BLACK, Paint.Style.STROKE, 2, null, null);

                    // The text box is inset two units from each banner end, at x 126 with width
                    // 343, starting at y 518.
                    columnGap = addText(name_x + 2 * defaultMaxLines, name_y + defaultMaxLines, name_width - 4 * defaultMaxLines, baby_name, textColor, Paint.Align.CENTER, name_size, scriptTypeface, false, 1);
                }
            }

            // divider_top is 42 below the last result, which comes from either the name or IN
            // HONOR OF.
            columnGap = columnGap + 3 * defaultMaxLines;
            // Top of the vertical divider and of the text column to its right
            int divider_top = columnGap;
            // The left column's box spans x 84 to 262, to the left of the divider at 297.
            rowGap = 6 * defaultMaxLines;
            contentWidth = 178;
            // Integer division makes half a unit 7, so the month starts 7 below divider_top.
            columnGap = columnGap + defaultMaxLines / 2;

            // Stays empty when there is no month. The empty string is still passed to addText,
            // and its result still sets the y for the date.
            String parent_name_text = "";
            // appendSanitizedName gets the whole request and a builder, and only its returned
            // string is used as the text.
            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                StringBuilder name = k_2.s("");
                parent_name_text = InvitationUtils.appendSanitizedName(details, name);
            }

            // Subtracting half a unit (7) pulls the date up toward the month line.
            columnGap = addText(rowGap, columnGap, contentWidth, parent_name_text.toUpperCase(), textColor, Paint.Align.RIGHT, 22, lightTypeface, false, 1) - defaultMaxLines / 2;

            contentWidth = 178;
            String event_date_text = "";
            // As with the month, an empty date string is still passed to addText, so the end of
            // the divider below follows its result.
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                StringBuilder event_date = k_2.s("");
                event_date_text = InvitationUtils.appendSecondLine(details, event_date);
            }

            // The largest text on the card, at 12 + 65 = 77, right-aligned in the same left
            // column.
            columnGap = addText(rowGap, columnGap, contentWidth, event_date_text, textColor, Paint.Align.RIGHT, baseTextSize + 65, boldScriptTypeface, false, 1);

            {
                int line_x1 = 297;
                int line_x2 = 297;
                int line_y1 = divider_top;
                // The divider ends 14 above where the date left the running y, so its length
                // follows the left column and not the venue drawn afterward.
                int line_y2 = columnGap - defaultMaxLines;
                addLine(line_x1, line_x2, line_y1, line_y2, textColor, Paint.Style.STROKE, 2);
            }

            // The venue goes in the right column: x 325 (297 + 28), width 214, starting 14 below
            // the divider top. Without a venue, the running y stays at the date's.
            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                // Moves the running y back up so the venue runs beside the month and date rather
                // than below them.
                columnGap = divider_top + defaultMaxLines;
                rowGap = 297 + 2 * defaultMaxLines;
                contentWidth = 214;
                columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), textColor, Paint.Align.LEFT, baseTextSize + 7, lightTypeface, false, 4);
            }

            // The RSVP row spans x 70 to 525 and sits 42 below the running y, which ends either
            // the venue or the date.
            contentWidth = 595 - 10 * defaultMaxLines;
            rowGap = 5 * defaultMaxLines;
            columnGap = columnGap + 3 * defaultMaxLines;

            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                // The builder starts with the RSVP prefix; appendFirstLine's returned string is
                // drawn at 12 + 12 = 24, and its result becomes the final running y.
                StringBuilder rsvp = k_2.s("RSVP -");
                String rsvp_text = InvitationUtils.appendFirstLine(details, rsvp);
                columnGap = addText(rowGap, columnGap, contentWidth, rsvp_text, textColor, Paint.Align.CENTER, baseTextSize + 12, lightTypeface, false, 2);
            }
        }

        // Runs whether or not details is null, so a request without data still exports a card that
        // shows only the decorations.
        exportPdf("Baby Shower");
        return bitmap;
    }

    /**
     * Paints the full 595 by 841 page white and resets the shared path, leaving the shared paint
     * white, in STROKE style and with width 2.
     */
    @Override
    public final void preparePage(int pageWidth) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws a black teardrop loop of stroke width 1 from (x, y) out to a point a quarter width
     * left and one and a half widths lower, then back. With width 14 the far point is (x - 3.5, y
     * + 21) and the controls are (x + 7, y + 14) and (x - 10.5, y + 14).
     */
    public final void drawBow(int x, int y, float width) {
        Path path = new Path();
        path.moveTo(x, y);
        path.quadTo(x + width / 2, y + width, x - width / 4, y + 3 * width / 2);
        path.quadTo(x - 3 * width / 4, y + width, x, y);
        addPath(path, Color.BLACK, Paint.Style.STROKE, 1, null, null);
    }

    /**
     * Builds the heart twice, once as a filled shape in color and once as an open black outline.
     * The top arcs are circles of radius width centered at x and x + 2 * width, so the heart spans
     * x - width to x + 3 * width, for example 105 to 133 for x 112 and width 7.
     */
    public final void drawHeart(int x, int y, float width, int color) {
        Path path = new Path();
        path.moveTo(x, y);
        path.addArc(x - width, y, x + width, y + 2 * width, 210, 150);
        path.arcTo(x + width, y, x + 3 * width, y + 2 * width, 180, 150, true);
        // tipY and leftX are computed once during the fill pass and reused by the outline, so both
        // passes meet at the same bottom tip and left end point.
        float tipY = DrawingHelper.quadToScaledY(width, 3.5f, y, path, x + 2.8f * width, y + 2 * width, x + width);
        float leftX = DrawingHelper.subtractFromProportion(width, 9f, 10f, x);
        path.quadTo(x - 12 * width / 10, y + 2 * width, leftX, y + width / 2);
        path.close();
        addPath(path, color, Paint.Style.FILL, 2, null, null);
        path = new Path();
        path.moveTo(x, y);
        path.addArc(x - width, y, x + width, y + 2 * width, 210, 150);
        path.arcTo(x + width, y, x + 3 * width, y + 2 * width, 180, 150, true);
        path.quadTo(x + 34 * width / 10, y + 2 * width, x + width, tipY);
        // The outline's left control sits 1.6 widths left of x, against 1.2 in the fill, so its
        // left curve swings further out than the color.
        path.quadTo(x - 16 * width / 10, y + 2 * width, leftX, y + width / 2);
        addPath(path, Color.BLACK, Paint.Style.STROKE, 1, null, null);
    }

    /**
     * Draws every crest shape relative to (x, y) in units of defaultMaxLines and passes one
     * CornerPathEffect of radius 10 units (140) to every addPath call.
     */
    public final void drawCrest(int x, int y) {
        CornerPathEffect cpe = new CornerPathEffect(defaultMaxLines * 10);
        Path path = new Path();
        // A yellow disc of radius 5.5 units, shifted half a unit right and up from the 6-unit
        // black ring drawn next, so the color is offset against the outline.
        path.addCircle(x + 18.5f * defaultMaxLines, y - 10.5f * defaultMaxLines, defaultMaxLines * 5.5f, Path.Direction.CCW);
        addPath(path, Color.parseColor("#ffe19b"), Paint.Style.FILL, 2, cpe, null);
        path = new Path();
        path.addCircle(x + defaultMaxLines * 18, y - defaultMaxLines * 10, defaultMaxLines * 6, Path.Direction.CCW);
        addPath(path, Color.parseColor("#000000"), Paint.Style.STROKE, 2, cpe, null);
        path = new Path();
        // Three short strokes: a vertical one above the ring, a horizontal one to its right, and a
        // third starting at (x + 24 units, y - 14 units) and ending at a y that DrawingHelper
        // computes.
        path.moveTo(x + 19 * defaultMaxLines, y - 19 * defaultMaxLines);
        path.lineTo(x + defaultMaxLines * 19, y - 17 * defaultMaxLines);
        path.moveTo(x + 26 * defaultMaxLines, y - 10 * defaultMaxLines);
        path.lineTo(x + defaultMaxLines * 28, y - 10 * defaultMaxLines);
        path.moveTo(x + 24 * defaultMaxLines, y - 14 * defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 15.5f, y, path, x + 26f * defaultMaxLines);
        addPath(path, Color.BLACK, Paint.Style.STROKE, 3, cpe, null);
        path = new Path();
        // A large light-blue filled shape starting at a point DrawingHelper computes; the stroked
        // copy below pushes its curve controls about one unit further out, for example x - 9
        // instead of x - 8.
        DrawingHelper.moveToNegatedLinearY(defaultMaxLines, 6.5f, y, path, x + 6f * defaultMaxLines);
        path.quadTo(x - 8 * defaultMaxLines, y - 3.5f * defaultMaxLines, x + 4 * defaultMaxLines, y + 3 * defaultMaxLines);
        path.quadTo(x + 8 * defaultMaxLines, y + defaultMaxLines * 110 / 10, x + 12 * defaultMaxLines, y + 3 * defaultMaxLines);
        path.lineTo(x + 12 * defaultMaxLines, y + 2 * defaultMaxLines);
        path.lineTo(x + 11 * defaultMaxLines, y + 2 * defaultMaxLines);
        path.lineTo(x + 11 * defaultMaxLines, y + 4 * defaultMaxLines);
        path.quadTo(x + 17 * defaultMaxLines, y + defaultMaxLines * 100 / 10, x + 22 * defaultMaxLines, y + defaultMaxLines);
        path.lineTo(x + 22 * defaultMaxLines, y - defaultMaxLines);
        path.lineTo(x + 21 * defaultMaxLines, y - defaultMaxLines);
        path.lineTo(x + 21 * defaultMaxLines, y - defaultMaxLines);
        path.lineTo(x + defaultMaxLines * 21, y + defaultMaxLines);
        path.lineTo(x + 22.5f * defaultMaxLines, y + defaultMaxLines);
        path.quadTo(x + 31 * defaultMaxLines, y - defaultMaxLines * 30 / 10, x + 22 * defaultMaxLines, y - 7 * defaultMaxLines);
        path.quadTo(x + 20 * defaultMaxLines, y - defaultMaxLines * 110 / 10, x + 16 * defaultMaxLines, y - 9 * defaultMaxLines);
        path.quadTo(x + 10 * defaultMaxLines, y - defaultMaxLines * 160 / 10, x + 4 * defaultMaxLines, y - 9 * defaultMaxLines);
        path.lineTo(x + 3.5f * defaultMaxLines, y - 8 * defaultMaxLines);
        path.lineTo(x + 3.5f * defaultMaxLines, y - 7 * defaultMaxLines);
        path.lineTo(x + 4 * defaultMaxLines, y - 6 * defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 5.5f, y, path, x + 4.5f * defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 5.5f, y, path, x + 6f * defaultMaxLines);
        path.lineTo(x + 6f * defaultMaxLines, y - 6.5f * defaultMaxLines);
        addPath(path, Color.parseColor("#bbe6ec"), Paint.Style.FILL, 2, cpe, null);
        path = new Path();
        // Must keep the same vertex sequence as the fill above so the outline follows it; only the
        // curve controls and the final segment differ.
        DrawingHelper.moveToNegatedLinearY(defaultMaxLines, 6.5f, y, path, x + 6f * defaultMaxLines);
        path.quadTo(x - 9 * defaultMaxLines, y - 3.5f * defaultMaxLines, x + 4 * defaultMaxLines, y + 3 * defaultMaxLines);
        path.quadTo(x + 8 * defaultMaxLines, y + defaultMaxLines * 120 / 10, x + 12 * defaultMaxLines, y + 3 * defaultMaxLines);
        path.lineTo(x + 12 * defaultMaxLines, y + 2 * defaultMaxLines);
        path.lineTo(x + 11 * defaultMaxLines, y + 2 * defaultMaxLines);
        path.lineTo(x + 11 * defaultMaxLines, y + 4 * defaultMaxLines);
        path.quadTo(x + 18 * defaultMaxLines, y + defaultMaxLines * 110 / 10, x + 22 * defaultMaxLines, y + defaultMaxLines);
        path.lineTo(x + 22 * defaultMaxLines, y - defaultMaxLines);
        path.lineTo(x + 21 * defaultMaxLines, y - defaultMaxLines);
        path.lineTo(x + 21 * defaultMaxLines, y - defaultMaxLines);
        path.lineTo(x + defaultMaxLines * 21, y + defaultMaxLines);
        path.lineTo(x + 22.5f * defaultMaxLines, y + defaultMaxLines);
        path.quadTo(x + 32 * defaultMaxLines, y - defaultMaxLines * 30 / 10, x + 22 * defaultMaxLines, y - 7 * defaultMaxLines);
        path.quadTo(x + 20 * defaultMaxLines, y - defaultMaxLines * 120 / 10, x + 16 * defaultMaxLines, y - 9 * defaultMaxLines);
        path.quadTo(x + 10 * defaultMaxLines, y - defaultMaxLines * 170 / 10, x + 4 * defaultMaxLines, y - 9 * defaultMaxLines);
        path.lineTo(x + 3.5f * defaultMaxLines, y - 8 * defaultMaxLines);
        path.lineTo(x + 3.5f * defaultMaxLines, y - 7 * defaultMaxLines);
        path.lineTo(x + 4 * defaultMaxLines, y - 6 * defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 5.5f, y, path, x + 4.5f * defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 5.5f, y, path, x + 6f * defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 6.5f, y, path, x + 6f * defaultMaxLines);
        addPath(path, Color.BLACK, Paint.Style.STROKE, 3, cpe, null);
        path = new Path();
        // Three small 145-degree arcs, placed between x + 16 and x + 22 units and between y - 15
        // and y - 9 units, inside the ring's bounds.
        path.addArc(x + defaultMaxLines * 16, y - defaultMaxLines * 15, x + defaultMaxLines * 19, y - defaultMaxLines * 11, 210, 145);
        path.addArc(x + defaultMaxLines * 19, y - defaultMaxLines * 13, x + defaultMaxLines * 22, y - defaultMaxLines * 9, 230, 145);
        path.addArc(x + defaultMaxLines * 17, y - defaultMaxLines * 15, x + defaultMaxLines * 21, y - defaultMaxLines * 11, 45, 145);
        addPath(path, Color.BLACK, Paint.Style.STROKE, 3, cpe, null);
    }
}
