/*
 * Draws a New Year party poster. createPosterBitmap gets a bitmap from the inherited initialize,
 * sets the inherited layout fields, writes centered text rows from the PartyDetails in the
 * request, then calls exportPdf and returns that bitmap. preparePage paints the page background: a
 * dark fill, hatched ring badges pushed past each of the four edges, a gold inset frame, three
 * slanted strokes, a short rule, sparkles and dots. Its sizes and offsets are multiples of
 * defaultMaxLines, which createPosterBitmap sets to 14, and the code treats 595 and 841 as the
 * page width and height. Each drawing helper resets the shared paint first, so callers set the
 * paint again after calling one.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;
import app.geometry.DrawingHelper;

/**
 * POSTER (NEW YEAR)
 */

public final class NewYearPosterRenderer extends PdfCardDrawer {

    public final int lightColor = Color.parseColor("#FFFFFF");
    /**
     * Used for the page fill and for the ring and bands that paint over the hatching in both badge
     * methods.
     */
    public final int darkColor = Color.parseColor( "#303942");

    /**
     * Set to 15 in createPosterBitmap; row sizes are offsets from it: 19 for the heading lines and
     * venue, 25 for the date and host rows, 17 for RSVP.
     */
    public int baseTextSize;
    public PartyDetails eventDetails;
    public Typeface typeface;

    /**
     * Draws a badge centered at y 420.5 (half of 841) around centerX: a thin square outline of
     * half-width size, diagonal hatch stripes, a thick dark ring and two dark bands above and
     * below. preparePage passes centerX 707 or -112 with size 210, so most of it lies off the page
     * and only the inner part shows at the side edges.
     */
    public final void drawSideBadge(float centerX, float size) {
        //layer zero
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor( "#28313a"));
        canvas.drawRect(centerX - size, 841 / 2f - size, centerX + size, 841 / 2f + size, paint);
        paint.setStrokeWidth(size / 25f);

        int inc = 20;
        // Each pass draws two parallel stripes, one shifted down by i and one up by i, each
        // spanning 2 * size across and rising size; with size 210 the loop runs for i = 0 to 620
        // (32 passes), reaching past the page height.
        for (int i = 0; i < 841 / 2f + size; i += inc) {
            canvas.drawLine(centerX - size, (841 / 2f) + i, centerX + size, (841 / 2f - size) + i, paint);
            canvas.drawLine(centerX - size, (841 / 2f) - i, centerX + size, (841 / 2f - size) - i, paint);
        }

        //layer one
        paint.setColor(darkColor);
        // The stroke equals size and the radius is 1.5 * size, so the ring covers radii size to 2
        // * size (210 to 420 at size 210), leaving stripes visible only inside the inner circle
        // and beyond the outer edge.
        paint.setStrokeWidth(size);
        canvas.drawCircle(centerX, 841 / 2f, size * 3 / 2, paint);

        //layer two
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);

        Path myPath = new Path();


        //band below the circle
        myPath.reset();
        // Fills the rectangle from 1.5 * size to 2 * size below center, x from centerX - size to
        // centerX + size.
        myPath.moveTo(centerX - size, 841 / 2f + size * 3 / 2f);
        myPath.lineTo(centerX + size, 841 / 2f + size * 3 / 2);
        myPath.lineTo(centerX + size, 841 / 2f + size * 2);
        myPath.lineTo(centerX - size, 841 / 2f + size * 2);
        myPath.close();

        canvas.drawPath(myPath, paint);

        //band above the circle
        myPath.reset();
        myPath.moveTo(centerX - size, 841 / 2f - size * 3 / 2f);
        myPath.lineTo(centerX + size, 841 / 2f - size * 3 / 2f);
        // The path already holds the top band's lower edge at 1.5 * size above center; the corners
        // at 2 * size above are handed to DrawingHelper.drawTriangle before the path is filled.
        DrawingHelper.drawTriangle(myPath, centerX + size, 841 / 2f - size * 2, centerX - size, 841 / 2f - size * 2);
        canvas.drawPath(myPath, paint);
    }

    /**
     * re.data must be a PartyDetails or the cast throws ClassCastException; null data skips all
     * text but still calls exportPdf and returns the initialized bitmap.
     */
    public final Bitmap createPosterBitmap(Context context, Activity activity, boolean isLandscape, boolean is1Inch, RenderRequest re) {
        Bitmap bitmap = initialize(context, isLandscape, is1Inch);

        eventDetails = (PartyDetails) re.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;

        rowGap = 56;
        leftMargin = 483;
        contentWidth = 483;

        baseTextSize = 15;
        Typeface typefaceMain = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        typeface = Typeface.create(typefaceMain, Typeface.BOLD);

        if (eventDetails != null) {

            //setting contentWidth
            int cWidth = leftMargin * 80 / 100;
            // With leftMargin 483 the column is 483 * 80 / 100 = 386 wide, and rowGap, used as the
            // x start, becomes (595 - 386) / 2 = 104 so the column is centered; columnGap serves
            // as the y of the next row and starts at 14 * 11 = 154.
            this.contentWidth = cWidth;
            rowGap = (595 - cWidth) / 2;
            columnGap = defaultMaxLines * 11;

            //1
            int yRef = addText(rowGap, columnGap, contentWidth, "Join us in welcoming the Year of", lightColor, Paint.Align.CENTER, baseTextSize + 4, typeface, false, 1);
            // Each heading row starts at the y addText returned for the previous row minus 14,
            // pulling these lines closer; the info rows below add 7 instead.
            columnGap = yRef - defaultMaxLines;

            //2
            String text_2 = "";
            if (eventDetails.title != null && !eventDetails.title.equalsIgnoreCase("")) {
                text_2 = text_2 + eventDetails.title;
            }
            // The celebrated year (title) is drawn at 15 + 120 = 135. An empty title still goes to
            // addText as an empty string.
            yRef = addText(rowGap, columnGap, contentWidth, text_2, lightColor, Paint.Align.CENTER, baseTextSize + 120, typeface, false, 1);
            columnGap = yRef - defaultMaxLines;

            //3
            addText(rowGap, columnGap, contentWidth, "Food + Drinks + Dancing + Games!", lightColor, Paint.Align.CENTER, baseTextSize + 4, typeface, false, 1);
            // The information block starts at a fixed y of 14 * 36 = 504, whatever height the
            // title took, since the return of the row above is not kept.
            columnGap = defaultMaxLines * 36;


            //INFORMATION DETAILS
            int infoFontSize = baseTextSize + 10;

            //4
            String text_4 = "";
            // Builds "day month year time" (e.g. "31 Dec 2027 10:00 PM"), adding each part only
            // when it is non-null and non-empty.
            if (eventDetails.day != null && !eventDetails.day.equalsIgnoreCase("")) {
                text_4 = text_4 + eventDetails.day;
            }
            if (eventDetails.month != null && !eventDetails.month.equalsIgnoreCase("")) {
                // Keeps the first three characters of AppUtils.monthName's result, so that result
                // must be at least three characters long or substring throws.
                text_4 = text_4 + " " + AppUtils.monthName(eventDetails.month).substring(0, 3);
            }
            if (eventDetails.year != null && !eventDetails.year.equalsIgnoreCase("")) {
                text_4 = text_4 + " " + eventDetails.year;
            }
            if (eventDetails.time != null && !eventDetails.time.equalsIgnoreCase("")) {
                text_4 = text_4 + " " + eventDetails.time;
            }

            yRef = addText(rowGap, columnGap, contentWidth, text_4, lightColor, Paint.Align.CENTER, infoFontSize, typeface, false, 1);
            columnGap = yRef + defaultMaxLines / 2;

            //5
            if (eventDetails.hostName != null && !eventDetails.hostName.equalsIgnoreCase("")) {
                // The host and venue rows are skipped when empty, and columnGap only advances
                // after a row is drawn, so later rows move up.
                yRef = addText(rowGap, columnGap, contentWidth, "FROM " + eventDetails.hostName, lightColor, Paint.Align.CENTER, infoFontSize, typeface, false, 1);
                columnGap = yRef + defaultMaxLines / 2;
            }

            //6
            if (eventDetails.venue != null && !eventDetails.venue.equalsIgnoreCase("")) {
                // Drawn at size 19 and passes 3 as the last argument, where the single-line rows
                // pass 1.
                yRef = addText(rowGap, columnGap, contentWidth, eventDetails.venue, lightColor, Paint.Align.CENTER, baseTextSize + 4, typeface, false, 3);
                columnGap = yRef + defaultMaxLines / 2;
            }

            //7
            String text_7 = "";

            // text_7 holds only the contact number and stays empty when the number is null or
            // empty.
            if (eventDetails.contactNumber != null && !eventDetails.contactNumber.equalsIgnoreCase("")) {
                text_7 = text_7 + eventDetails.contactNumber;
            }

            // The RSVP row appears only when a phone was added.
            if (!text_7.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, DrawingHelper.concat("RSVP at ", text_7), lightColor, Paint.Align.CENTER, baseTextSize + 2, typeface, false, 2);
            }
        }

        // Runs whether or not eventDetails was null, after all rows are on the canvas.
        exportPdf("New Year Party");
        return bitmap;
    }

    /**
     * Draw order matters: the dark fill first, then the four badges, then frame, strokes, sparkles
     * and dots on top. With defaultMaxLines 14 the badges sit 112 beyond each edge (centers at y
     * 953 and -112, x 707 and -112), each with size 210.
     */
    @Override
    public final void preparePage(int pageNumber) {
        canvas.drawColor(darkColor);

        //border
        drawEdgeBadge(595 / 2f, 841 + defaultMaxLines * 8, defaultMaxLines * 15);
        drawEdgeBadge(595 / 2f, -defaultMaxLines * 8, defaultMaxLines * 15);
        drawSideBadge(595 + defaultMaxLines * 8, defaultMaxLines * 15);
        drawSideBadge(-defaultMaxLines * 8, defaultMaxLines * 15);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        paint.setColor(Color.parseColor( "#ca964c"));

        // Gold frame inset 42 on every side with stroke width 7, from (42, 42) to (553, 799).
        canvas.drawRect(defaultMaxLines * 3, defaultMaxLines * 3, 595 - defaultMaxLines * 3, 841 - defaultMaxLines * 3, paint);

        // slanted strokes keep the frame's color and style
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(defaultMaxLines * 5 / 2f);

        // Three strokes 35 wide, each running from 56 right of center down-left to 56 left of
        // center over 112 of height; the first spans y 140 to 252 and each next starts 70 lower.
        canvas.drawLine(595 / 2f + defaultMaxLines * 4, defaultMaxLines * 10, 595 / 2f - defaultMaxLines * 4, defaultMaxLines * 18, paint);
        canvas.drawLine(595 / 2f + defaultMaxLines * 4, defaultMaxLines * 15, 595 / 2f - defaultMaxLines * 4, defaultMaxLines * 23, paint);
        canvas.drawLine(595 / 2f + defaultMaxLines * 4, defaultMaxLines * 20, 595 / 2f - defaultMaxLines * 4, defaultMaxLines * 28, paint);

        //horizontal line
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        paint.setColor(Color.parseColor( "#ca964c"));

        // A 70-long rule at y 448 from x 262.5 to 332.5; the paint was reset, so the gold color is
        // set again above.
        canvas.drawLine(595 / 2f - defaultMaxLines * 5 / 2f, defaultMaxLines * 32, 595 / 2f + defaultMaxLines * 5 / 2f, defaultMaxLines * 32, paint);

        //sparkles
        drawArrow(defaultMaxLines * 6, 773, defaultMaxLines * 3 / 2, Color.parseColor("#FFFFFF"), 3);

        // Sparkles: type 3 at (84, 773) size 21, type 1 at (126, 126) size 7, type 2 mirrored at x
        // 70 and 525, type 4 at (511, 378) size 14; defaultMaxLines * 3 / 2 is integer math, 42 /
        // 2 = 21.
        drawArrow(defaultMaxLines * 9, 126, defaultMaxLines / 2, Color.parseColor("#FFFFFF"), 1);

        drawArrow(defaultMaxLines * 5, 546, defaultMaxLines / 2, Color.parseColor("#FFFFFF"), 2);

        drawArrow(595 - defaultMaxLines * 5, 546, defaultMaxLines / 2, Color.parseColor("#FFFFFF"), 2);

        drawArrow(595 - defaultMaxLines * 6, 378, defaultMaxLines, Color.parseColor("#FFFFFF"), 4);

        //small dots
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Four dots of radius 3.5 at (70, 210), (56, 616), (525, 630) and (511, 210); the stroke
        // width has no effect with FILL style.
        canvas.drawCircle(defaultMaxLines * 5, defaultMaxLines * 15, defaultMaxLines / 4f, paint);
        canvas.drawCircle(defaultMaxLines * 4, defaultMaxLines * 44, defaultMaxLines / 4f, paint);

        canvas.drawCircle(595 - defaultMaxLines * 5, defaultMaxLines * 45, defaultMaxLines / 4f, paint);
        canvas.drawCircle(595 - defaultMaxLines * 6, defaultMaxLines * 15, defaultMaxLines / 4f, paint);

    }

    // centerX is not used; the badge is always centered horizontally on the page
    public final void drawEdgeBadge(float centerX, float centerY, float size) {
        // Same hatch and ring as drawSideBadge turned sideways, with no square outline or bands:
        // stripes run the full badge height and repeat every 20 left and right of x 297.5; with
        // size 210 the loop runs i = 0 to 500 (26 passes).
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor( "#28313a"));

        //layer one
        paint.setStrokeWidth(size / 25f);

        int inc = 20;
        for (int i = 0; i < 595 / 2f + size; i += inc) {
            canvas.drawLine(595 / 2f + i, centerY - size, 595 / 2f - size + i, centerY + size, paint);
            canvas.drawLine(595 / 2f - i, centerY - size, 595 / 2f - size - i, centerY + size, paint);
        }

        //layer two
        paint.setColor(darkColor);
        // The ring covers radii 210 to 420 around (297.5, centerY) at size 210, painting the
        // stripes there in the background color.
        paint.setStrokeWidth(size);
        canvas.drawCircle(595 / 2f, centerY, size * 3 / 2, paint);
    }

    /**
     * Type 1 draws a plus with arms 1.1 * size from center, 2 an X reaching size / 2 along each
     * axis, 3 both, and any other value a plus with an X reaching 0.8 * size. Stroke width stays 2
     * whatever the size; at size 14 the plus reaches 15.4 and the long X 11.2.
     */
    public final void drawArrow(int centerX, int centerY, int sizeRef, int color, int type) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(color);

        float size = sizeRef;

        Path myPath = new Path();

        if (type == 1) {
            //plus

            myPath.reset();
            myPath.moveTo(centerX - size * 11 / 10f, centerY);
            myPath.lineTo(centerX + size * 11 / 10f, centerY);
            canvas.drawPath(myPath, paint);

            myPath.reset();
            myPath.moveTo(centerX, centerY - size * 11 / 10f);
            myPath.lineTo(centerX, centerY + size * 11 / 10f);
        } else if (type == 2) {
            //cross

            myPath.reset();
            myPath.moveTo(centerX - size / 2f, centerY - size / 2f);
            myPath.lineTo(centerX + size / 2f, centerY + size / 2f);
            canvas.drawPath(myPath, paint);
            myPath.reset();
            myPath.moveTo(centerX + size / 2f, centerY - size / 2f);
            myPath.lineTo(centerX - size / 2f, centerY + size / 2f);
        } else if (type == 3) {
            //plus with a short cross
            myPath.reset();
            myPath.moveTo(centerX - size * 11 / 10f, centerY);
            myPath.lineTo(centerX + size * 11 / 10f, centerY);
            canvas.drawPath(myPath, paint);
            myPath.reset();
            myPath.moveTo(centerX, centerY - size * 11 / 10f);
            myPath.lineTo(centerX, centerY + size * 11 / 10f);
            canvas.drawPath(myPath, paint);

            myPath.reset();
            myPath.moveTo(centerX - size / 2f, centerY - size / 2f);
            myPath.lineTo(centerX + size / 2f, centerY + size / 2f);
            canvas.drawPath(myPath, paint);
            myPath.reset();
            myPath.moveTo(centerX + size / 2f, centerY - size / 2f);
            myPath.lineTo(centerX - size / 2f, centerY + size / 2f);

        } else {
            //plus with a long cross
            myPath.reset();
            myPath.moveTo(centerX - size * 11 / 10f, centerY);
            myPath.lineTo(centerX + size * 11 / 10f, centerY);
            canvas.drawPath(myPath, paint);

            myPath.reset();
            myPath.moveTo(centerX, centerY - size * 11 / 10f);
            myPath.lineTo(centerX, centerY + size * 11 / 10f);
            canvas.drawPath(myPath, paint);

            myPath.reset();
            myPath.moveTo(centerX - size * 8 / 10f, centerY - size * 8 / 10f);
            myPath.lineTo(centerX + size * 8 / 10f, centerY + size * 8 / 10f);
            canvas.drawPath(myPath, paint);
            myPath.reset();
            myPath.moveTo(centerX + size * 8 / 10f, centerY - size * 8 / 10f);
            myPath.lineTo(centerX - size * 8 / 10f, centerY + size * 8 / 10f);
        }

        // Each branch leaves its last segment in myPath undrawn; this call draws it, so without it
        // every shape loses one stroke.
        canvas.drawPath(myPath, paint);
    }

}
