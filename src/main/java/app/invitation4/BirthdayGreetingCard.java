/*
 * Draws a one-page birthday invitation and returns the bitmap that initialize produced. render
 * sets the sizes and fonts, then draws in a fixed order: a band of small random stars near the
 * top, a row of star-shaped flowers and petals hanging on stems from the top edge, and the text
 * layout when request data is present. preparePage paints the dark background and the gold inset
 * frame. The field y is a vertical cursor: each addText result, plus or minus a gap, becomes the
 * next y, so moving a block shifts everything below it.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import java.util.Random;
import template.InvitationData;
import template.RenderRequest;

public final class BirthdayGreetingCard extends PdfCardDrawer {
    public Typeface typeFace;
    public Typeface typeFaceNormal;
    /**
     * Added to each base text size passed to addText. render sets it to 14 / 2 + 3 = 10, so the
     * "Happy" line (+60) is drawn at size 70 and "BIRTHDAY" (+70) at size 80.
     */
    public int textSizeIncrement;
    public InvitationData item;
    /**
     * Layout values derived from FONT_SIZE_DEFAULT in render. y is the running vertical cursor
     * that every text block in the main section reads and advances.
     */
    public int FONT_SIZE_DEFAULT, TOP_MARGIN, BOTTOM_MARGIN, LEFT_MARGIN, CONTENT_WIDTH, y;

    @Override
    public final void preparePage(int position) {

        // With FONT_SIZE_DEFAULT at 14, padding is 56 and the frame runs from (56, 56) to (539,
        // 785).
        int padding = 4 * FONT_SIZE_DEFAULT;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#242426"));
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#6e6752"));
        paint.setStrokeWidth(5);
        canvas.drawRect(padding, padding, 595 - padding, 841 - padding, paint);

    }


    public final Bitmap render(Context context, Activity activity, boolean draft, boolean saveOnLocal, RenderRequest request) {
        Bitmap bitmap = initialize(context, draft, saveOnLocal);
        item = (InvitationData) request.data;

        // Every margin and size below is derived from this value. With 14, the margins and the
        // starting y are all 56, and contentWidth is 69 * 14 / 2 = 483.
        FONT_SIZE_DEFAULT = 14;
        TOP_MARGIN = 4 * FONT_SIZE_DEFAULT;
        // The chained assignment also sets the inherited bottomMargin field to 56.
        BOTTOM_MARGIN = bottomMargin = 4 * FONT_SIZE_DEFAULT;
        y = 4 * FONT_SIZE_DEFAULT;
        LEFT_MARGIN = 4 * FONT_SIZE_DEFAULT;
        contentWidth = 69 * FONT_SIZE_DEFAULT / 2;
        CONTENT_WIDTH = 0;
        textSizeIncrement = FONT_SIZE_DEFAULT / 2 + 3;
        typeFace = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        typeFaceNormal = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");


        pageNumber = 1;


        /*
        SNOW
         */
        {


            // Runs for row = 4, 11, … 592, which is 85 passes with one star each. row only counts
            // the passes and plays no part in placing a star.
            for (int row = 4; row <= 595; row += 7) {

                Random r = new Random();

                // Each star gets a random x across the page width and a random y in the top 140
                // units, so the band changes on every render.
                int x = r.nextInt(595);
                // This local y shadows the layout cursor field, so the snow leaves the field at 56
                // for the main section.
                int y = r.nextInt(140);
                int color = Color.parseColor("#e6c394");

                // At size 7 each star is about 6.65 units across (95% of size).
                float size = (float) FONT_SIZE_DEFAULT / 2;

                Path path = new Path();

                // The ten vertices below trace a five-pointed star inside a size-by-size box whose
                // top-left corner is (x, y). innerY, at 38% of size, is the shoulder line, the top
                // point sits at the centre x, and the two lower points sit at 95% of size.
                float innerOffset = 38 * size / 100;
                float innerY = y + innerOffset;
                path.moveTo(x, innerY);
                path.lineTo(x + innerOffset, innerY);
                float centerX = x + 50 * size / 100;
                path.lineTo(centerX, y);
                path.lineTo(x + 62 * size / 100, innerY);
                float outerOffset = 95 * size / 100;
                path.lineTo(x + outerOffset, innerY);
                float middleY = y + 60 * size / 100;
                path.lineTo(x + 67 * size / 100, middleY);
                float bottomY = y + outerOffset;
                path.lineTo(DrawingHelper.proportionalOffset(size, 78, 100, x), bottomY);
                path.lineTo(centerX, y + 75 * size / 100);
                path.lineTo(x + 20 * size / 100, bottomY);
                path.lineTo(x + size * 30 / 100, middleY);


                path.close();

                // Filled in the shared gold. drawFlower builds the same outline at full scale.
                addPath(path, color,
                        Paint.Style.FILL, 1, null, null);
            }


        }


        /*
        FLOWERS
         */
        {
            // x steps by 56 units, placing flowers at x 84, 196, 308, 420 and 532 and petals
            // between them at x 28, 140, 252, 364 and 476. The y values vary between 56 and 140,
            // so the row hangs unevenly.
            int flowerColor = Color.parseColor("#e6c394");
            // A flower's diameter is 7.0 + 7 + 28 = 42. The integer term 14 / 2 divides exactly,
            // so it adds 7.
            drawFlower(
                    (float) FONT_SIZE_DEFAULT * 6
                    , (float) FONT_SIZE_DEFAULT * 8, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + FONT_SIZE_DEFAULT / 2 + (float) FONT_SIZE_DEFAULT * 2);
            // A petal's diameter is 7.0 + (0.7 + 28) = 35.7, a little smaller than a flower.
            drawPetal(
                    (float) FONT_SIZE_DEFAULT * 2, (float) FONT_SIZE_DEFAULT * 10, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + ((float) FONT_SIZE_DEFAULT / 20 + FONT_SIZE_DEFAULT * 2));
            drawPetal((float) FONT_SIZE_DEFAULT * 10, (float) FONT_SIZE_DEFAULT * 9, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + ((float) FONT_SIZE_DEFAULT / 20 + FONT_SIZE_DEFAULT * 2));
            drawFlower(
                    (float) FONT_SIZE_DEFAULT * 14
                    , (float) FONT_SIZE_DEFAULT * 4, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + FONT_SIZE_DEFAULT / 2 + (float) FONT_SIZE_DEFAULT * 2);
            drawPetal(
                    (float) FONT_SIZE_DEFAULT * 18, (float) FONT_SIZE_DEFAULT * 6, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + ((float) FONT_SIZE_DEFAULT / 20 + FONT_SIZE_DEFAULT * 2));
            drawFlower(
                    (float) FONT_SIZE_DEFAULT * 22
                    , (float) FONT_SIZE_DEFAULT * 4, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + FONT_SIZE_DEFAULT / 2 + (float) FONT_SIZE_DEFAULT * 2);
            // This petal uses the flower formula, so it is 42 units wide rather than 35.7.
            drawPetal(
                    (float) FONT_SIZE_DEFAULT * 26
                    , (float) FONT_SIZE_DEFAULT * 9, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + FONT_SIZE_DEFAULT / 2 + (float) FONT_SIZE_DEFAULT * 2);
            drawFlower(
                    (float) FONT_SIZE_DEFAULT * 30
                    , (float) FONT_SIZE_DEFAULT * 7, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + FONT_SIZE_DEFAULT / 2 + (float) FONT_SIZE_DEFAULT * 2);
            drawPetal(
                    (float) FONT_SIZE_DEFAULT * 34, (float) FONT_SIZE_DEFAULT * 10, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + ((float) FONT_SIZE_DEFAULT / 20 + FONT_SIZE_DEFAULT * 2));
            drawFlower(
                    (float) FONT_SIZE_DEFAULT * 38
                    , (float) FONT_SIZE_DEFAULT * 7, flowerColor, (float) FONT_SIZE_DEFAULT / 2 + FONT_SIZE_DEFAULT / 2 + (float) FONT_SIZE_DEFAULT * 2);


        }


        /*
        MAIN
         */
        {
            // With null data, only the background, snow and flowers are drawn before export.
            if (item != null) {

                {
                    // y is still 56 here, so the first heading starts at 168.
                    y = 8 * FONT_SIZE_DEFAULT + y;
                    LEFT_MARGIN = 5 * FONT_SIZE_DEFAULT;
                    // Centered headings span x 70 to 525, a width of 455.
                    CONTENT_WIDTH = 595 - 2 * LEFT_MARGIN;
                    y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                            " You are invited! ", Color.parseColor("#FFFFFF"), Paint.Align.CENTER, textSizeIncrement + 15, Typeface.create(typeFaceNormal, Typeface.BOLD),
                            true, 100) + FONT_SIZE_DEFAULT;


                    CONTENT_WIDTH = 595 - 10 * FONT_SIZE_DEFAULT;
                    // Subtracting FONT_SIZE_DEFAULT from the result pulls "BIRTHDAY" up close
                    // under "Happy".
                    y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                            "Happy", Color.parseColor("#FFFFFF"), Paint.Align.CENTER, textSizeIncrement + 60, typeFace,
                            true, 100) - FONT_SIZE_DEFAULT;

                    CONTENT_WIDTH = 595 - 10 * FONT_SIZE_DEFAULT;
                    y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                            "BIRTHDAY", Color.parseColor("#FFFFFF"), Paint.Align.CENTER, textSizeIncrement + 70, Typeface.create(typeFaceNormal, Typeface.BOLD),
                            true, 100) + 2 * FONT_SIZE_DEFAULT;


                    y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                            "We're Celebrating ", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSizeIncrement + 10, Typeface.create(typeFaceNormal, Typeface.BOLD),
                            true, 100) + FONT_SIZE_DEFAULT;


                    // An empty name skips the whole line. Inside it, the age part is optional.
                    if (!item.name.equalsIgnoreCase("")) {
                        String suffix = "";

                        if (!item.age.equalsIgnoreCase("")) {
                            suffix += item.age;
                            // age must be a decimal integer string here, or parseInt throws
                            // NumberFormatException. For 22: 22 % 100 is 22, outside 11–13, so 22
                            // % 10 = 2 selects "nd", giving "22nd". For 112, the last two digits
                            // 12 force case 0 and "th".
                            int num = Integer.parseInt(item.age);
                            int lastTwoDigits = num % 100;
                            // 11th, 12th and 13th take "th" despite their last digit
                            switch (lastTwoDigits >= 11 && lastTwoDigits <= 13 ? 0 : num % 10) {
                                case 1:
                                    suffix += "st";
                                    break;
                                case 2:
                                    suffix += "nd";
                                    break;
                                case 3:
                                    suffix += "rd";
                                    break;
                                default:
                                    suffix += "th";

                            }
                        }
                        y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                                item.name + "'s " + suffix + " birthday", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSizeIncrement + 20, typeFaceNormal,
                                false, 1);
                    }


                    // A full-width white bar 28 units tall, from x 0 to 595, placed 28 units below
                    // the last text.
                    y = y + 2 * FONT_SIZE_DEFAULT;
                    {

                        Path rectPath = new Path();

                        rectPath.addRect(0, y, 595, y + 2 * FONT_SIZE_DEFAULT, Path.Direction.CCW);

                        addPath(rectPath, Color.parseColor("#ffffff"),
                                Paint.Style.FILL, 0, null, null);
                    }


                    // startY marks the top of the date and venue row. Both columns and the divider
                    // are measured from it.
                    y = y + 3 * FONT_SIZE_DEFAULT;
                    int startY = y;
                    String str4 = "";
                    // Month and day are used only when non-null and non-empty. Otherwise they are
                    // drawn as empty strings.
                    if (item.getMonth() != null && !item.getMonth().equalsIgnoreCase("")) {

                        str4 = "" + item.getMonth();
                    }
                    String str3 = "";
                    if (item.getDay() != null && !item.getDay().equalsIgnoreCase("")) {

                        str3 = "" + item.getDay();

                    }


                    // The date column spans x 119 to 226 and is right-aligned, so it ends 12 units
                    // short of the divider at 238.
                    LEFT_MARGIN = 119;
                    CONTENT_WIDTH = 107;
                    y = y + FONT_SIZE_DEFAULT;
                    y = addText(119, y, 107,
                            str4, Color.parseColor("#ffffff"), Paint.Align.RIGHT, textSizeIncrement + 5, Typeface.create(typeFaceNormal, Typeface.BOLD),
                            true, 1);

                    // The day, at size 50, is inset by 14 on the left but is still right-aligned.
                    // It therefore ends at the same x, 226, as the month above it.
                    y = addText(LEFT_MARGIN + FONT_SIZE_DEFAULT, y, CONTENT_WIDTH - FONT_SIZE_DEFAULT,
                            str3, Color.parseColor("#ffffff"), Paint.Align.RIGHT, textSizeIncrement + 40, Typeface.create(typeFaceNormal, Typeface.BOLD),
                            true, 1) + FONT_SIZE_DEFAULT;


                    // The venue column restarts at startY + 14, so it sits beside the date rather
                    // than below it. Afterwards y is the bottom of whichever column was drawn
                    // last.
                    if (!item.getVenue().equalsIgnoreCase("")) {

                        y = startY + FONT_SIZE_DEFAULT;

                        // x 252 leaves 14 units between the divider at 238 and the venue text.
                        LEFT_MARGIN = FONT_SIZE_DEFAULT + 238;
                        CONTENT_WIDTH = 214;
                        y = addText(LEFT_MARGIN, y, 214,
                                "Venue", Color.parseColor("#ffffff"), Paint.Align.LEFT, textSizeIncrement + 10, Typeface.create(typeFaceNormal, Typeface.BOLD),
                                true, 100);

                        y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                                item.getVenue(), Color.parseColor("#ffffff"), Paint.Align.LEFT, textSizeIncrement + 5, Typeface.create(typeFaceNormal, Typeface.BOLD),
                                false, 3);

                    }
                    // The divider at x 238 runs from startY to 14 below the current y. Its length
                    // follows the venue column when a venue exists and the date column otherwise.
                    addLine(238, 238, startY, y + FONT_SIZE_DEFAULT, Color.parseColor("#ffffff"), Paint.Style.STROKE, 2);

                    // A second white bar, matching the first, closes the date row between two
                    // bands.
                    y = y + 3 * FONT_SIZE_DEFAULT;

                    {

                        Path rectPath = new Path();

                        rectPath.addRect(0, y, 595, y + 2 * FONT_SIZE_DEFAULT, Path.Direction.CCW);

                        addPath(rectPath, Color.parseColor("#ffffff"),
                                Paint.Style.FILL, 0, null, null);
                    }
                    // Restores the full-width 70 and 455 margins that the date row changed, so
                    // "thank you" is centered on the page.
                    y = y + 4 * FONT_SIZE_DEFAULT;
                    LEFT_MARGIN = 5 * FONT_SIZE_DEFAULT;
                    CONTENT_WIDTH = 595 - 10 * FONT_SIZE_DEFAULT;
                    y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                            "thank you", Color.parseColor("#FFFFFF"), Paint.Align.CENTER, textSizeIncrement + 10, typeFace,
                            true, 100);


                }
            }
        }


        // Called only after every section has been added, so the exported card contains all of
        // them.
        exportPdf("Birthday");
        return bitmap;
    }

    /**
     * Draws a filled star with a stem running up to the top edge of the page.
     */
    public final void drawFlower(float x, float y, int mainColor, float diameter) {
        float size = diameter;

        Path path = new Path();
        // Uses the same ten vertices as the snow, scaled to size. With size 42, the shoulder line
        // is 15.96 below y and the star is 39.9 units across.
        float innerOffset = 38 * size / 100;
        float innerY = y + innerOffset;
        path.moveTo(x, innerY);
        path.lineTo(x + innerOffset, innerY);
        float halfSize = 50 * size / 100;
        float centerX = x + halfSize;
        path.lineTo(centerX, y);
        path.lineTo(x + 62 * size / 100, innerY);
        float outerOffset = 95 * size / 100;
        path.lineTo(x + outerOffset, innerY);
        float middleY = y + 60 * size / 100;
        path.lineTo(x + 67 * size / 100, middleY);
        float bottomY = y + outerOffset;
        path.lineTo(DrawingHelper.proportionalOffset(size, 78, 100, x), bottomY);
        path.lineTo(centerX, y + 75 * size / 100);
        path.lineTo(x + 20 * size / 100, bottomY);
        path.lineTo(x + 30 * size / 100, middleY);
        path.close();

        addPath(path, mainColor,
                Paint.Style.FILL, 1, null, null);

        /**
         * Stem
         */

        path = new Path();
        // The stem starts at the star's centre, (x + size/2, y + size/2), and rises to y 0, so the
        // star appears to hang from the top edge of the page.
        float stemX = x + size / 2;
        path.moveTo(stemX, y + halfSize);
        path.lineTo(stemX, 0);

        addPath(path, mainColor,
                Paint.Style.STROKE, 2, null, null);
    }

    /**
     * Draws a filled petal with a stem running up to the top edge of the page.
     */
    public final void drawPetal(float x, float y, int mainColor, float diameter) {

        float size = diameter;
        // Lets define a ratio for useful addition later
        float ratio = size / 3;

        // The outline starts at the bottom tip, (x + size/2, y + size). With size 35.7, ratio is
        // 11.9 and the tip is 35.7 below y.
        Path path = new Path();
        float defaultX = x + size / 2;
        float defaultY = y + size;
        path.moveTo(defaultX, defaultY);

        // The right lobe bulges toward a control point a third of size beyond the right edge, then
        // ends at a notch 40% of size below y (14.28 for size 35.7).
        defaultX = x + size + ratio;
        defaultY = y + 0;
        path.quadTo(defaultX, defaultY, x + size / 2, y + size * 4 / 10);

        // The left lobe mirrors the right one through a control point a third of size left of x
        // and returns to the bottom tip.
        defaultX = x - ratio;
        defaultY = y + 0;
        path.quadTo(defaultX, defaultY, x + size / 2, y + size);
        // The final straight line to y 0 leaves the path open. Because the style is
        // FILL_AND_STROKE, that segment is stroked as the stem.
        defaultX = x + size / 2;
        defaultY = 0;
        path.lineTo(defaultX, defaultY);

        addPath(path, mainColor,
                Paint.Style.FILL_AND_STROKE, 2, null, null);
    }
}
