/*
 * Draws a baby-shower invitation in a 595-by-841 coordinate space on the canvas inherited from
 * PdfCardDrawer, then exports it as a PDF. createInvitation gets a bitmap from initialize and
 * unpacks the request's data into details. It then sets the palette, fonts and layout fields and
 * lays out the text by feeding each addText result into the next call as columnGap. preparePage
 * paints the fixed background of arcs, dots, circles, a curved footer shape and stars. It reads
 * palette, scriptFont and defaultMaxLines, so those must be assigned before it runs. drawStar and
 * preparePage share the inherited paint and path, and each overwrites their settings when it
 * draws.
 */
package app.invitation3;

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
import template.RenderRequest;

public final class InvitationPoster extends PdfCardDrawer {

    /**
     * Holds the data object of the request passed to createInvitation, not the request itself;
     * when it is null, createInvitation skips all the text.
     */
    public RenderRequest details;
    /**
     * Five colours assigned in createInvitation. preparePage, drawStar and the text calls read
     * indices 0 to 4, so this must be set before any of them run.
     */
    public int[] palette;
    public Typeface bodyFont;
    public Typeface scriptFont;
    public Typeface titleFont;
    /**
     * Base text size; each text call adds an offset to it, e.g. 10 + 60 = 70 for the second
     * heading line.
     */
    public int textSizeBase;


    @Override
    public final void preparePage(int ignored) {

        // defaultMaxLines is the drawing unit here. createInvitation sets it to 14, so r is 14 and
        // every arc, dot, circle and curve below scales with it.
        float arcRadius = defaultMaxLines;

        int startAngleDeg = 180;
        int sweepDeg = 180;
        double centerX = 595f / 2;
        double centerY = 193.43f;
        double r = arcRadius;
        // The half-ellipses share the centre (297.5, 193.43), and angles 180 through 360 give the
        // upper half. Each bounding box is taller than it is wide; with r = 14 the first spans 4r
        // by 8r, which is 56 by 112.
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) r / 2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc((float) (centerX - 2 * r),
                (float) (centerY - 4 * r),
                (float) (centerX + 2 * r),
                (float) (centerY + 4 * r),
                startAngleDeg, sweepDeg, false, paint);

        paint.setColor(palette[2]);
        canvas.drawArc((float) (centerX - 4 * r),
                (float) (centerY - 6 * r),
                (float) (centerX + 4 * r),
                (float) (centerY + 6 * r),
                startAngleDeg, sweepDeg, false, paint);

        paint.setColor(palette[3]);
        canvas.drawArc((float) (centerX - 5 * r),
                (float) (centerY - 7 * r),
                (float) (centerX + 5 * r),
                (float) (centerY + 7 * r),
                startAngleDeg, sweepDeg, false, paint);

        // The outermost arc is drawn at double stroke width (14 instead of 7), and the white dots
        // below sit on it.
        paint.setStrokeWidth((float) r);
        canvas.drawArc((float) (centerX - 6.5 * r),
                (float) (centerY - 8.5 * r),
                (float) (centerX + 6.5 * r),
                (float) (centerY + 8.5 * r),
                (float) startAngleDeg, (float) sweepDeg, false, paint);
        // Places a white dot every 10 degrees from 180 to 360, which is 19 dots counting both
        // ends. The x distance uses 6.5r and the y distance uses 6.5r + 2*defaultMaxLines = 8.5r.
        // These match the outer arc's half-width and half-height only because r equals
        // defaultMaxLines.
        for (int degree = 0; degree <= sweepDeg; degree += 10) {
            double v = 6.5 * r;
            path.reset();
            paint.setStrokeWidth(2f);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            path.moveTo((float) DrawingHelper.scaledCos(((double) degree + startAngleDeg), v, centerX),
                    (float) DrawingHelper.scaledSin(((double) degree + startAngleDeg), v, centerY));
            path.addCircle((float) DrawingHelper.scaledCos(((double) degree + startAngleDeg), v, centerX)
                    , (float) DrawingHelper.scaledSin(((double) degree + startAngleDeg), v + 2 * defaultMaxLines, centerY),
                    2f, Path.Direction.CW);

            canvas.drawPath(path, paint);
        }
        // The stroke is 14 + 1.75 = 15.75 with round caps, and the dash pattern is 1.75 on and
        // 12.25 off, summing to 14, so each short dash renders as a round dot. The path effect
        // stays set on the shared paint after this arc.
        paint.setStrokeWidth(defaultMaxLines + ((float) defaultMaxLines / 8));
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new DashPathEffect(new float[]{(float) defaultMaxLines / 8, defaultMaxLines - (float) defaultMaxLines / 8}, 0));

        // Starting at 183 instead of 180 shifts where the dots fall along this arc by 3 degrees.
        canvas.drawArc((float) (centerX - 3 * r),
                (float) (centerY - 5 * r),
                (float) (centerX + 3 * r),
                (float) (centerY + 5 * r),
                (float) startAngleDeg + 3, sweepDeg, false, paint);

        // arched heading text
        path.reset();
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setTextSize(1.3f * defaultMaxLines);
        paint.setTypeface(Typeface.create(scriptFont, Typeface.BOLD));
        // The radius is 14*9 - 7 = 119. The text path is the upper half of an oval 238 wide and
        // 266 tall, its top raised by 2*defaultMaxLines and its centre on x = 297.5; CENTER
        // alignment centres the spaced heading along that path.
        double radius = ((defaultMaxLines * 9) - (float) defaultMaxLines / 2);

        // Because forceMoveTo is false, arcTo joins this point to the arc's start with a straight
        // segment, and that segment counts toward the path length used for centring.
        path.moveTo((float) (595f / 2 - radius), (float) (193.43f));
        path.arcTo((float) (595f / 2 - radius), (float) (193.43f - radius - 2 * defaultMaxLines)
                , (float) (595f / 2 + radius), (float) (193.43f + radius),
                180, 180, false);
        canvas.drawTextOnPath(" P l e a s e   j o i n   u s   f o r   a".toUpperCase(),
                path, 0, 0, paint);

        // circles side
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // These fixed circles have radius 56 near the right edge and 70 at the left; the one
        // centred at x = 0 is cut in half by the page edge.
        canvas.drawCircle(571.20f, 252.30f, 4f * defaultMaxLines, paint);
        canvas.drawCircle(535.5f, 285.94f, 4f * defaultMaxLines, paint);
        canvas.drawCircle(559.3f, 319.58f, 4f * defaultMaxLines, paint);

        canvas.drawCircle(29.75f, 462.55f, 5f * defaultMaxLines, paint);
        canvas.drawCircle(0f, 487.78f, 5f * defaultMaxLines, paint);

        //footer
        path.reset();
        // The footer is a closed shape filled with palette[0]. Its three quadratic curves end at
        // (409.5, 771), (507.5, 729) and (647.5, 687), the last past x = 595, before a line to the
        // bottom-right corner and a close back to this point.
        path.moveTo(297.5f, 841f); // bottom centre

        path.quadTo((float) (297.5f - (defaultMaxLines)),
                (float) (841f - (defaultMaxLines) * 8),
                (float) (297.5f + (defaultMaxLines) * 8),
                (float) (841f - (defaultMaxLines) * 5));

        path.quadTo((float) (297.5f + (defaultMaxLines) * 8),
                (float) (841f - (defaultMaxLines) * 10),
                (float) (297.5f + (defaultMaxLines) * 15),
                (float) (841f - (defaultMaxLines) * 8));

        path.quadTo((float) (297.5f + (defaultMaxLines) * 15),
                (float) (841f - (defaultMaxLines) * 15),
                (float) (297.5f + (defaultMaxLines) * 25),
                (float) (841f - (defaultMaxLines) * 11));

        path.lineTo(595f, 841f); // bottom right

        path.close();// back to the start point
        canvas.drawPath(path, paint);

        // Each drawStar call resets the shared path and switches the paint to a palette[1] fill,
        // so anything drawn afterwards must set its own paint state.
        drawStar(0f, 168.20f);
        drawStar(386.75f, 25.23f);
        drawStar(446.25F, 67.28F);
        drawStar(119f, 336.40f);
        drawStar(535.5F, 462.55F);
        drawStar(583.10F, 546.65F);
        drawStar(29.75F, 672.80F);
        drawStar(357F, 798.95F);

    }


    /**
     * Returns the bitmap from initialize after exportPdf runs. The palette, fonts and layout
     * fields are reassigned on every call, so repeated calls start from the same values.
     */
    public final Bitmap createInvitation(Context c, Activity a, boolean isLight, boolean createBorder, RenderRequest details) {


        Bitmap bitmap = initialize(c, isLight, createBorder);

        // The field takes the argument's data, not the argument itself. The cast throws
        // ClassCastException when data is another type, and a null data skips all the text
        // below.
        this.details = (RenderRequest) details.data;
        palette = new int[]{
                Color.parseColor("#fff3e3"),  // 0 arcs and side circles
                Color.parseColor("#ffcaab"),  // 1 stars and dashed arc
                Color.parseColor("#a15030"),  // 2 accent
                Color.parseColor("#e98f5d"),  // 3 dividers
                Color.BLACK,              // 4 text
        };
        // Sets the unit used by preparePage and by the text gaps below, e.g. defaultMaxLines * 3 =
        // 42.
        defaultMaxLines = 14;

        // These inherited layout fields are set here, and rowGap, contentWidth and columnGap are
        // overwritten again when details is present.
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;

        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 10;

        //fonts
        bodyFont = Typeface.createFromAsset(c.getAssets(), "Fonts/Janges-Regular.ttf");
        scriptFont = Typeface.createFromAsset(c.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        titleFont = Typeface.createFromAsset(c.getAssets(), "Fonts/RollestonTitle.otf");

        // In this block, rowGap is the first addText argument, columnGap the second and
        // contentWidth the third. Each call's return, plus or minus a gap, becomes the next
        // columnGap. The starting values give 29 + 535 = 564, leaving 29 and 31 of the 595 width.
        if (this.details != null) {
            rowGap = 29;
            contentWidth = 535;
            columnGap = 210;

            // "baby"
            columnGap = addText(rowGap, columnGap, contentWidth, "baby",
                    palette[2], Paint.Align.CENTER, textSizeBase + 40, bodyFont, false, 100) - defaultMaxLines * 2;

            // "S H O W E R"
            columnGap = addText(rowGap, columnGap, contentWidth, "S h o w e r".toUpperCase(),
                    palette[3], Paint.Align.CENTER, textSizeBase + 60, Typeface.create(titleFont, Typeface.BOLD), false, 100) + defaultMaxLines / 2;

            //<in honor of>
            columnGap = addText(rowGap, columnGap, contentWidth, "In honor of".toUpperCase(),
                    palette[2], Paint.Align.CENTER, textSizeBase + 12, Typeface.create(scriptFont, Typeface.BOLD), false, 100);

            // A null or empty name skips both the 42 gap and the name line, so all later text
            // moves up by that much.
            String honorText = (String) this.details.name;
            if (honorText == null || honorText.equalsIgnoreCase("")) {
            } else {
                columnGap += defaultMaxLines * 3;
                columnGap = addText(rowGap, columnGap, contentWidth, (String) this.details.name,
                        palette[4], Paint.Align.CENTER, textSizeBase + 10, bodyFont, false, 1);
            }

            // month
            String honoree = "";
            // A non-empty getMonth only gates the call; the line's text itself comes from
            // appendSanitizedName.
            if (this.details.getMonth() == null || this.details.getMonth().equalsIgnoreCase("")) {
            } else {
                honoree = InvitationUtils.appendSanitizedName(this.details, new StringBuilder(honoree));
            }
            // Unlike the name, the month line and this gap are always laid out, even with an
            // empty month.
            columnGap += defaultMaxLines * 3;
            columnGap = addText(rowGap, columnGap, contentWidth, honoree.toUpperCase(),
                    palette[4], Paint.Align.CENTER, textSizeBase + 12, Typeface.create(scriptFont, Typeface.BOLD), false, 1) + defaultMaxLines;

            // divider lines
            addLine(89, 44 + 148 + 45, columnGap, columnGap, palette[3], Paint.Style.STROKE, 2f);
            // Together with the line above, this draws dividers over two spans: 89 to 237 and 355
            // to 503 (each plus defaultMaxLines * 19 = 266). These spans match the 148-wide when
            // and time blocks below.
            addLine(89 + defaultMaxLines * 19, 44 + 148 + 45 + defaultMaxLines * 19, columnGap, columnGap,
                    palette[3], Paint.Style.STROKE, 2f);
            // WHEN
            int DatesColumn = 89 + defaultMaxLines * 12;
            columnGap += defaultMaxLines;
            String when = "";
            // Each part is filled by its InvitationUtils helper only when its getter is non-empty.
            // Otherwise it stays "" and an empty line is still passed to addText.
            if (this.details.getDayName() == null || this.details.getDayName().equalsIgnoreCase("")) {
            } else {
                when = InvitationUtils.appendThirdLine(this.details, new StringBuilder(when));
            }
            String date = "";
            if (this.details.getDay() == null || this.details.getDay().equalsIgnoreCase("")) {
            } else {
                date = InvitationUtils.appendSecondLine(this.details, new StringBuilder(date));
            }

            // The when and date calls' returns are dropped. Only the time call advances
            // columnGap, so the dividers below follow the time text's height.
            addText(89, columnGap, 148, when.toUpperCase(),
                    palette[4], Paint.Align.CENTER, textSizeBase + 12, Typeface.create(scriptFont, Typeface.BOLD), true, 1);
            // The date block starts at 89 + 168 = 257 and is 148 - 70 = 78 wide, ending at 335,
            // between the two side columns. It is raised by 2*defaultMaxLines = 28 and drawn at
            // size 35.
            addText(DatesColumn, columnGap - defaultMaxLines * 2, 148 - defaultMaxLines * 5, date,
                    palette[4], Paint.Align.CENTER, textSizeBase + 25, bodyFont, false, 1);
            String location = "";
            if (this.details.getTime() == null || this.details.getTime().equalsIgnoreCase("")) {
            } else {
                location = InvitationUtils.appendTime(this.details, new StringBuilder(location));
            }
            // The prefix is added even when the time is empty.
            location = " AT " + location;
            //time
            columnGap = addText(89 + defaultMaxLines * 19, columnGap, 148, location,
                    palette[4], Paint.Align.CENTER, textSizeBase + 12, Typeface.create(scriptFont, Typeface.BOLD), false, 1) + defaultMaxLines;
            // divider lines
            addLine(89, 44 + 148 + 45, columnGap, columnGap, palette[3], Paint.Style.STROKE, 2f);
            addLine(89 + defaultMaxLines * 19, 44 + 148 + 45 + defaultMaxLines * 19, columnGap, columnGap,
                    palette[3], Paint.Style.STROKE, 2f);
            // The year line spans the full 29 to 564 width, since rowGap and contentWidth are
            // still 29 and 535 at this point.
            columnGap += defaultMaxLines;
            String date1 = "";
            if (this.details.getYear() == null || this.details.getYear().equalsIgnoreCase("")) {
            } else {
                date1 = InvitationUtils.appendYear(this.details, new StringBuilder(date1));
            }
            columnGap = addText(rowGap, columnGap, contentWidth, date1,
                    palette[4], Paint.Align.CENTER, textSizeBase + 12, Typeface.create(scriptFont, Typeface.BOLD), false, 1);


            if (this.details.getVenue() == null || this.details.getVenue().equalsIgnoreCase("")) {
            } else {
                // 59 + 476 = 535, leaving 59 and 60 at the sides. The RSVP block sets the same
                // values, so it does not depend on a venue being present.
                rowGap = 59;
                contentWidth = 476;
                columnGap += defaultMaxLines * 2;
                columnGap = addText(rowGap, columnGap, contentWidth, this.details.getVenue(),
                        palette[4], Paint.Align.CENTER, textSizeBase + 10, Typeface.create(scriptFont, Typeface.BOLD), false, 3);
            }
            // The RSVP line passes a builder already holding "RSVP " to appendFirstLine. An empty
            // contact number omits both the line and its gap.
            if (this.details.getContactNumber() == null || this.details.getContactNumber().equalsIgnoreCase("")) {
            } else {
                //RSVP
                rowGap = 59;
                contentWidth = 476;
                columnGap += defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, InvitationUtils.appendFirstLine(this.details, new StringBuilder("RSVP ")),
                        palette[4], Paint.Align.CENTER, textSizeBase + 10, Typeface.create(scriptFont, Typeface.BOLD), false, 2);
            }

        }
        // This runs on every call, including when details is null and no text was added.
        exportPdf("Baby Shower");

        return bitmap;
    }

    /**
     * Fills a ten-vertex star in palette[1]. Its angles step by 36 degrees from 0 to 324,
     * alternating outer radius 18 and inner radius 9, with x and y passed to DrawingHelper as the
     * offsets.
     */
    public final void drawStar(float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[1]);
        paint.setStrokeWidth(2f);

        int innerRadius = 9;
        int outerRadius = 18;

        path.reset();
        paint.setStrokeWidth(2f);

        paint.setStyle(Paint.Style.FILL);
        path.moveTo(
                (float) DrawingHelper.scaledCos(0f, outerRadius, x),
                (float) DrawingHelper.scaledSin(0f, outerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(36f, innerRadius, x),
                (float) DrawingHelper.scaledSin(36f, innerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(72f, outerRadius, x),
                (float) DrawingHelper.scaledSin(72f, outerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(108f, innerRadius, x),
                (float) DrawingHelper.scaledSin(108f, innerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(144f, outerRadius, x),
                (float) DrawingHelper.scaledSin(144f, outerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(180f, innerRadius, x),
                (float) DrawingHelper.scaledSin(180f, innerRadius, y)
        );
        path.lineTo((float) DrawingHelper.scaledCos(216, outerRadius, x),
                (float) DrawingHelper.scaledSin(216f, outerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(252f, innerRadius, x),
                (float) DrawingHelper.scaledSin(252f, innerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(288f, outerRadius, x),
                (float) DrawingHelper.scaledSin(288f, outerRadius, y)
        );
        path.lineTo(
                (float) DrawingHelper.scaledCos(324f, innerRadius, x),
                (float) DrawingHelper.scaledSin(324f, innerRadius, y)
        );
        // Closing adds the last edge, from the 324-degree inner vertex back to the 0-degree outer
        // start.
        path.close();


        canvas.drawPath(path, paint);
    }

}
