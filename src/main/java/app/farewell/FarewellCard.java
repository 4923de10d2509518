/*
 * Builds a farewell party card: createCard stacks centred text lines taken from a RenderRequest
 * and then exports a PDF titled "Farewell Party", while preparePage paints fixed artwork. That
 * artwork is a shape made of filled quadrilaterals, a small oval with two arcs, two mirrored
 * columns of short coloured strokes, and the word "Farewell" set along an arc. Both methods work
 * through state inherited from PdfCardDrawer: layout fields, paint and canvas. createCard writes
 * defaultMaxLines, typeface and textSize, and preparePage reads those same fields for its sizes,
 * font and text size. In createCard, rowGap acts as a block's left edge and columnGap as the
 * running vertical position, which each addText result replaces, so the lines must be added in the
 * order shown.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Supplies the card text in createCard and the page artwork by overriding preparePage. It relies
 * on the base class for initialize, addText, exportPdf, paint and canvas.
 */
public final class FarewellCard extends PdfCardDrawer {
    /**
     * Has no initial value here; createCard assigns it a bold face that is used for every text
     * line and for the arc title in preparePage.
     */
    public Typeface typeface;
    /**
     * Base text size, set to 17 by createCard. Each line adds an offset to it, e.g. 17 + 10 = 27
     * for most lines and 17 + 50 = 67 for the arc title.
     */
    public int textSize;
    /**
     * The RenderRequest unwrapped from request.data. All text placement is skipped when it is
     * null.
     */
    public RenderRequest details;


    /**
     * request.data must be a RenderRequest, or the cast throws ClassCastException. With a null
     * data no text is added, but the PDF is still exported and the bitmap from initialize is
     * returned.
     */
    public final Bitmap createCard(Context context, Activity activity, boolean checkGE16, boolean hasLowEndDevice, RenderRequest request) {
        // This bitmap is what the method returns. Everything after it only sets fields, adds text
        // and exports.
        Bitmap bitmap = initialize(context, checkGE16, hasLowEndDevice);

        details = (RenderRequest) request.data;

        // These inherited layout fields are overwritten on every call, so each card starts from
        // the same values. defaultMaxLines (14) doubles as the spacing added after each text line
        // and as the size unit in preparePage.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 140;
        columnGap = 140;
        rowGap = 56;
        // leftMargin (483) is the base from which every block's width and left edge below is
        // derived.
        leftMargin = 483;
        contentWidth = 483;
        textSize = 17;
        // Typeface.createFromAsset throws a RuntimeException if the font asset cannot be loaded,
        // which ends createCard before any export.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        if(details != null) {
            // Integer arithmetic: 483 * 8 / 10 = 386 wide.
            contentWidth = leftMargin * 8 / 10;
            // Left edge 56 + 483 / 10 = 56 + 48 = 104.
            rowGap = topMargin + leftMargin / 10;
            // First vertical position 14 * 4 + 14 * 8 = 56 + 112 = 168.
            columnGap = defaultMaxLines * 4 + defaultMaxLines * 8;

            // Add message: Join us to say ...
            columnGap = addText(rowGap, columnGap, contentWidth,
                    "Join us to say farewell", Color.BLACK, Paint.Align.CENTER,
                    textSize + 10, typeface, true, 100);
            // Every block is followed by defaultMaxLines (14) of space, added to the value addText
            // returned.
            columnGap += defaultMaxLines;

            // Like the first heading, this passes true and 100, as does the "rsvp" label later.
            // The data lines pass false with small counts (1, 5 or 2).
            columnGap = addText(rowGap, columnGap, contentWidth,
                    "To our good friends", Color.BLACK, Paint.Align.CENTER,
                    textSize + 10, typeface, true, 100);
            columnGap += defaultMaxLines;

            // The cast throws ClassCastException if name holds anything other than a String.
            String name = (String) details.name;
            // equalsIgnoreCase("") is just an emptiness test, so a null or empty name skips both
            // the line and its spacing. When present, the name is drawn at 17 + 17 = 34, the
            // largest text line.
            if(name != null && !name.equalsIgnoreCase("")) {
                // Add name
                columnGap = addText(rowGap, columnGap, contentWidth,
                        name, Color.BLACK, Paint.Align.CENTER,
                        textSize + 17, typeface, false, 1);
                columnGap += defaultMaxLines;
            }

            // Add Date
            String dateText = "";
            // Only a non-empty month makes dateText the result of appendSanitizedName; otherwise
            // it stays "".
            if(details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                dateText = InvitationUtils.appendSanitizedName(details, new StringBuilder(""));
            }
            // With a day but no month, dateText begins with a space, e.g. " 21st".
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                dateText += " " + details.getDay();
                // parseInt throws NumberFormatException for a day that is not a plain integer,
                // such as "21 " or "21st", and that stops createCard before export.
                int _num = Integer.parseInt(details.getDay());// e.g. "21"

                // find the suffix that goes after the day of the month:
                // 11 to 13 take "th" whatever their last digit
                int lastDigit = (_num % 100 >= 11 && _num % 100 <= 13) ? 0 : _num % 10;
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
                }
                // The suffix is appended right after the number with no space.
                dateText += suffix;
            }
            // The date line and its spacing are always added, even when both month and day are
            // empty and dateText is "".
            columnGap = addText(rowGap, columnGap, contentWidth,
                    dateText, Color.BLACK, Paint.Align.CENTER,
                    textSize + 10, typeface, false, 1);
            columnGap += defaultMaxLines;

            // Add time
            if(details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                // Skipping an empty time also skips its 14 of spacing, so the venue moves up.
                columnGap = addText(rowGap, columnGap, contentWidth,
                        details.getTime(), Color.BLACK, Paint.Align.CENTER,
                        textSize + 10, typeface, false, 1);
                columnGap += defaultMaxLines;
            }

            // Add Venue
            if(details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                // The venue block is narrower: 483 * 60 / 100 = 289 wide.
                contentWidth = leftMargin * 60 / 100;
                // (595 - 289) / 2 = 153, which centres the block because 153 + 289 + 153 = 595.
                rowGap = (595 - contentWidth) / 2;

                columnGap = addText(rowGap, columnGap, contentWidth,
                        details.getVenue(), Color.BLACK, Paint.Align.CENTER,
                        textSize + 10, typeface, false, 5);
                // The venue gets a double gap of 28 after it.
                columnGap += defaultMaxLines * 2;

            }

            // Add RSVP
            int temp = 841 - (defaultMaxLines * 18);
            // The RSVP area is pushed down to at least 841 - 14 * 18 = 589. If the text above
            // ended at 400, columnGap becomes 589; if it ended at 620, it stays 620. The clamp
            // applies even when no contact number follows.
            columnGap = columnGap < temp ? temp : columnGap;

            if(details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                // 483 * 4 / 10 = 193 wide.
                contentWidth = leftMargin * 4 / 10;

                // Left edge 483 * 5 / 10 + 56 = 241 + 56 = 297, so the RSVP block spans x 297 to
                // 490.
                rowGap = leftMargin * 5 / 10 + topMargin;

                // 1. Add RSVP
                columnGap = addText(rowGap, columnGap, contentWidth,
                        "rsvp", Color.BLACK, Paint.Align.CENTER,
                        textSize + 5, typeface, true, 100);
                // Integer division gives 14 / 4 = 3, so the number sits close under the label.
                columnGap += defaultMaxLines / 4;

                // 2. Add RSVP details
                columnGap = addText(rowGap, columnGap, contentWidth,
                        details.getContactNumber(), Color.BLACK, Paint.Align.CENTER,
                        textSize + 5, typeface, false, 2);
                columnGap += defaultMaxLines;

            }

        }

        // Runs whether or not details was null, after all text has been placed.
        exportPdf("Farewell Party");
        return bitmap;
    }

    /**
     * Every shape is placed at absolute coordinates. Only defaultMaxLines, typeface and textSize
     * come from fields, so changing defaultMaxLines rescales and moves most of the artwork.
     */
    @Override
    public final void preparePage(int pageNumber) {
        float leftOffSet = 148;
        float topOffSet = 672;
        // length = 14 * 6 = 84. One fifth of it, 16.8, is the step behind most offsets below, all
        // measured from (148, 672).
        float length = defaultMaxLines * 6;

        // ##################### Border around A letter ############################
        paint.reset();
        // Resetting first means no colour or style from earlier drawing carries into these fills.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#766202"));

        Path path = new Path();
        path.reset();    // Start new line
        // Traced: (148, 672) down to (148, 756), across to (248.8, 789.6), up to (248.8, 705.6),
        // then back to the start.
        path.moveTo(leftOffSet, topOffSet);
        path.lineTo(leftOffSet, topOffSet + length);
        path.lineTo(leftOffSet + length + length/5, topOffSet + length + (length/5) * 2);
        path.lineTo(leftOffSet + length + length/5, topOffSet + (length/5) * 2);
        path.lineTo(leftOffSet, topOffSet);
        canvas.drawPath(path, paint);

        // ##################### Sheen over left side of A letter ############################
        paint.setColor(Color.parseColor("#483e1f"));
        path.reset();    // Start new line
        path.moveTo(leftOffSet + (length/5)/4, topOffSet - (length/5)/3);
        path.lineTo(leftOffSet + length + length/5, topOffSet + (length/5) * 2 - (length/5)/3);
        path.lineTo(leftOffSet + length + (length/5) * 1.9F, topOffSet + (length/5) * 1);
        path.lineTo(leftOffSet + (length/5) * 9/10, topOffSet - (length/5) * 1);
        path.close();
        canvas.drawPath(path, paint);

        // ##################### Sheen over right side of A letter ############################
        path.reset();    // Start new line
        // A second darker quadrilateral, offset further right and higher than the first.
        path.moveTo(leftOffSet + (length/5) * 1.2F, topOffSet - (length/5) * 1.3F);
        path.lineTo(leftOffSet + length + (length/5) * 2.5F, topOffSet + (length/5) * .78F);
        path.lineTo(leftOffSet + length + (length/5) * 3, topOffSet + (length/5) * .50F);
        path.lineTo(leftOffSet + (length/5) * 1.7F, topOffSet - (length/5) * 1.6F);
        path.close();
        canvas.drawPath(path, paint);

        // ##################### Solid right side of A letter ############################
        paint.setColor(Color.parseColor("#766202"));
        path.reset();    // Start new line
        path.moveTo(leftOffSet + length + (length/5) * 1.3F, topOffSet + (length/5)*2);
        path.lineTo(leftOffSet + length + (length/5) * 1.3F, topOffSet + (length/5) * 2 + length);
        path.lineTo(leftOffSet + length + (length/5) * 2, topOffSet + length + (length/5) * 3/2);
        path.lineTo(leftOffSet + length + (length/5) * 2, topOffSet + (length/5) * 3/2);
        path.close();
        canvas.drawPath(path, paint);

        // ##################### Solid bottom side A letter ############################
        path.reset();    // Start new line
        path.moveTo(leftOffSet + length + (length/5) * 2.5F, topOffSet + (length/5) * 1.3F);
        path.lineTo(leftOffSet + length + (length/5) * 2.5F, topOffSet + length + (length/5) * 3/2);
        path.lineTo(leftOffSet + length + (length/5) * 3.2F, topOffSet + length + length/5);
        path.lineTo(leftOffSet + length + (length/5) * 3.2F, topOffSet + (length/5) * 9/10);
        path.close();
        canvas.drawPath(path, paint);

        // ##################### Stroke over A letter ############################
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#766202"));
        // Stroke width 16.8 / 2 = 8.4. This open three-segment polyline is stroked, not filled,
        // and is never closed.
        paint.setStrokeWidth((length/5)/2);
        path.reset();    // Start new line
        path.moveTo(leftOffSet + (length/5) * 3, topOffSet - (length/5) * .40F);
        path.lineTo(leftOffSet + (length/5) * 3.5F, topOffSet - (length/5) * 1.7F);
        path.lineTo(leftOffSet + (length/5) * 6, topOffSet - (length/5) * .90F);
        path.lineTo(leftOffSet + (length/5) * 5.5F + (length/5)/9, topOffSet + (length/5)/3);
        canvas.drawPath(path, paint);

        // ##################### Cloud ############################
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#fa689a"));
        // radius = 84 / 8 = 10.5. The filled oval is 8 radii wide and 2 high, i.e. 84 by 21 around
        // (392.70, 714.85).
        float radius = (defaultMaxLines * 6) / 8.0F;
        float x1 = 392.70F;
        float y1 = 714.85F;
        RectF rectF = new RectF();
        rectF.set(x1 - radius*4, y1 - radius, x1 + radius*4, y1 + radius);
        // A 360-degree sweep with FILL style paints the whole oval.
        canvas.drawArc(rectF, 0, 360, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Stroke 21 wide. The arc's oval spans x 140.7 to 644.7 and y -125.15 to 741.1. Android
        // measures angles clockwise from the positive x axis, so 80 plus a 20-degree sweep covers
        // the oval's lowest point at 90.
        paint.setStrokeWidth(radius * 2);
        paint.setColor(Color.parseColor("#8ed054"));
        x1 = 392.70F - length * 3;
        rectF.set(x1, y1 - length * 10, 392.70F + length * 3, y1+radius*5/2);
        canvas.drawArc(rectF, 80, 20, false, paint);
        paint.setColor(Color.parseColor("#fa689a"));
        // The pink arc's oval reaches 26.25 lower (y1 + 52.5) and sweeps 22 degrees from 79, so it
        // lies below the green arc and slightly wider.
        rectF.set(x1, y1 - length * 10, 392.70F + length * 3, y1+radius*5);
        canvas.drawArc(rectF, 79, 22, false, paint);

        // ######## Angular lines ##################
        radius = defaultMaxLines;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius/3);
        paint.setColor(Color.parseColor("#fa689a"));
        // Colours are picked by index. Index 5 is the same colour as the one set directly for the
        // first stroke.
        String colors[] = {"#f1f77e", "#6a4697", "#61d367", "#85514a", "#8c4654", "#fa689a"};
        // With x1 = 0 the left column's x values are plain multiples of 14, e.g. the first segment
        // runs from (42, 70) to (49, 84).
        x1 = 0;

        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 5);
        path.lineTo(x1 + (radius*7)/2, radius * 6);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 9 / 2, radius * 7);
        path.lineTo(x1 + radius*4, radius * 9);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 5, radius * 10);
        path.lineTo(x1 + radius*4, radius * 12);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 14);
        path.lineTo(x1 + radius*4, radius * 16);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[5]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 5, radius * 18);
        path.lineTo(x1 + radius*6, radius * 20);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 21);
        path.lineTo(x1 + radius*5, radius * 22);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[5]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 24);
        path.lineTo(x1 + radius*6, radius * 24.5F);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 26);
        // Equal y values make this segment horizontal, from (42, 364) to (70, 364).
        path.lineTo(x1 + radius*5, radius * 26);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 28);
        path.lineTo(x1 + radius*6, radius * 29);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 6, radius * 31);
        path.lineTo(x1 + radius*5, radius * 33);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 34);
        path.lineTo(x1 + radius*2, radius * 35);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 36);
        path.lineTo(x1 + radius*5, radius * 37);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 38);
        path.lineTo(x1 + radius*5, radius * 39);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 41);
        path.lineTo(x1 + radius*4.5F, radius * 42);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 44);
        path.lineTo(x1 + radius*5, radius * 44.5F);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 46);
        path.lineTo(x1 + radius*2, radius * 47);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[5]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 49);
        path.lineTo(x1 + radius*2, radius * 50);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 3, radius * 52);
        path.lineTo(x1 + radius*5, radius * 53);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 4, radius * 54);
        path.lineTo(x1 + radius*4, radius * 55);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 + radius * 5, radius * 56);
        path.lineTo(x1 + radius*3, radius * 58);
        canvas.drawPath(path, paint);

        // Mirroring: x1 becomes 595, and each right-hand segment subtracts exactly the offsets the
        // left column adds, so the first runs from (553, 70) to (546, 84). Only the colour
        // sequence differs between the columns.
        x1 = 595 - x1;

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 5);
        path.lineTo(x1 - (radius*7)/2, radius * 6);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 9 / 2), radius * 7);
        path.lineTo(x1 - radius*4, radius * 9);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 5), radius * 10);
        path.lineTo(x1 - radius*4, radius * 12);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 14);
        path.lineTo(x1 - radius*4, radius * 16);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 5), radius * 18);
        path.lineTo(x1 - radius*6, radius * 20);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 21);
        path.lineTo(x1 - radius*5, radius * 22);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 24);
        path.lineTo(x1 - radius*6, radius * 24.5F);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[5]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 26);
        // Mirrors the horizontal left segment: (553, 364) to (525, 364).
        path.lineTo(x1 - radius*5, radius * 26);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 28);
        path.lineTo(x1 - radius*6, radius * 29);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 6), radius * 31);
        path.lineTo(x1 - radius*5, radius * 33);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 34);
        path.lineTo(x1 - radius*2, radius * 35);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 36);
        path.lineTo(x1 - radius*5, radius * 37);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 38);
        path.lineTo(x1 - radius*5, radius * 39);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 41);
        path.lineTo(x1 - radius*4.5F, radius * 42);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[2]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 44);
        path.lineTo(x1 - radius*5, radius * 44.5F);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 46);
        path.lineTo(x1 - radius*2, radius * 47);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[5]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 49);
        path.lineTo(x1 - radius*2, radius * 50);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 3), radius * 52);
        path.lineTo(x1 - radius*5, radius * 53);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 4), radius * 54);
        path.lineTo(x1 - radius*4, radius * 55);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        path.reset();    // Start new line
        path.moveTo(x1 - (radius * 5), radius * 56);
        path.lineTo(x1 - radius*3, radius * 58);
        canvas.drawPath(path, paint);

        // ############## Circular text: Farewell #####################
        Paint circlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The title uses the card's bold typeface at 17 + 50 = 67.
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTypeface(typeface);
        circlePaint.setColor(Color.parseColor("#5086c8"));
        // drawTextOnPath honours this alignment, so with hOffset 0 the word is centred on the
        // middle of the arc.
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setTextSize(textSize + 50);
        circlePaint.setStrokeWidth(1);

        // ########### Arc path for the circular text ####################
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/5.0F);
        paint.setColor(Color.parseColor("#000080"));
        rectF = new RectF();
        // Centre x is 595 / 2 = 297.5 and radius 14 * 13 = 182, so the oval spans x 115.5 to 479.5
        // and y 84 to 280.
        x1 = 595 / 2.0F;
        radius = defaultMaxLines * 13;
        rectF.set(x1-radius, defaultMaxLines * 6, x1 + radius, defaultMaxLines * 20);

        path.reset();
        // Starting at 180 and sweeping 180 clockwise runs from the left end over the top to the
        // right end, so the text follows the upper half. forceMoveTo starts the arc as its own
        // contour.
        path.arcTo(rectF, 180, 180, true);

        // vOffset 0 puts the text baseline on the arc itself.
        canvas.drawTextOnPath("Farewell", path, 0, 0, circlePaint);

        // Leaves the shared paint at defaults with anti-aliasing on, so later drawing with it does
        // not inherit the stroke settings above.
        paint.reset();
        paint.setAntiAlias(true);
    }

}
