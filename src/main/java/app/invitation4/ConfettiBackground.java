/*
 * Draws a birthday invitation over a background of random confetti and four balloon-like circles,
 * with the details as one centered text column. render loads two font assets and a three-colour
 * palette, then passes the inherited columnGap from block to block, storing each addText result
 * back into it and sometimes adding spacing first. preparePage fills the page, then scatters
 * shapes placed by new Random instances, so the confetti differs on every call, and draws the
 * circles with strings at fixed multiples of defaultMaxLines, which render sets to 14.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Random;

import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;
import app.render.PdfCardDrawer;

public final class ConfettiBackground extends PdfCardDrawer {
    public Typeface boldFont;
    public Typeface regularFont;
    public InvitationData details;
    /**
     * Set to 2 × 14 = 28; the full amount goes before the date, venue and RSVP lines, half of it
     * before the name.
     */
    public int spacing;
    /**
     * Colours for the title and RSVP (0), name (1) and age line (2); preparePage hides this field
     * behind a local array of the same name.
     */
    public String[] palette;

    /**
     * Entry point like the other Birthday renderers': confetti and balloons come from
     * preparePage, the details are written in the middle of the page.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // A null details, checked below, leaves only the title; any other data type makes the cast
        // throw ClassCastException.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        details = (InvitationData) request.data;

        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 4;
        // The column starts at 16 × 14 = 224, and every addText here gets 98 and 399 as its first
        // and third arguments.
        columnGap = defaultMaxLines * 16;
        rowGap = defaultMaxLines * 7;
        leftMargin = 399;
        contentWidth = 399;
        spacing = defaultMaxLines * 2;
        palette = new String[]{"#CC2F18", "#095AD6", "#075D2D"};
        boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Bazinga-Regular.otf");
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");

        columnGap = addText(rowGap, columnGap, contentWidth, "HAPPY BIRTHDAY", Color.parseColor(palette[0]), Paint.Align.CENTER, 44, boldFont, false, 1);
        if (details != null) {
            if (details.name != null && !details.name.equalsIgnoreCase("")) {
                columnGap = columnGap + spacing / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, details.name, Color.parseColor(palette[1]), Paint.Align.CENTER, 48, boldFont, false, 2);
            }
            // The age follows the name with no added spacing, drawn as TURNING plus the raw text.
            if (details.age != null && !details.age.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "TURNING " + details.age, Color.parseColor(palette[2]), Paint.Align.CENTER, 26, boldFont, false, 1);
            }
            // Parts join as dayName, day, month, year, each skipped when null or empty; trim
            // removes the trailing space left when the year is missing, but a lone day name keeps
            // its comma, as in "Friday,".
            String date = "";
            if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                date = details.getDayName() + ", ";
            }
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                date = date + details.getDay() + " ";
            }
            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                date = date + AppUtils.monthName(details.getMonth()) + " ";
            }
            if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
                date = date + details.getYear();
            }
            // The date line is drawn even when every part was empty.
            columnGap = columnGap + spacing;
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim(), Color.BLACK, Paint.Align.CENTER, 20, regularFont, false, 2);
            if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, details.getTime(), Color.BLACK, Paint.Align.CENTER, 20, regularFont, false, 1);
            }
            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                columnGap = columnGap + spacing;
                columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), Color.BLACK, Paint.Align.CENTER, 20, regularFont, false, 3);
            }
            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                columnGap = columnGap + spacing;
                // The result is discarded because no block follows.
                addText(rowGap, columnGap, contentWidth, "RSVP " + details.getContactNumber(), Color.parseColor(palette[0]), Paint.Align.CENTER, 18, regularFont, false, 1);
            }
        }
        exportPdf("Birthday");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // Only the loop step: from 4 to 595 by 7 gives 85 passes per loop (4, 11, …, 592), and the
        // counter never sets a position.
        int spacingl1l2 = 7;
        // Matches the palette length, so nextInt(14) can also pick index 0, the background colour.
        int noOfColorsl1l2 = 14;
        String[] palette = new String[]{
                "#feffed",
                "#CC2F18",
                "#E1A552",
                "#E1A552",
                "#1EB711",
                "#075D2D",
                "#10EDC6",
                "#10EDC6",
                "#095AD6",
                "#8D70D0",
                "#B11BD8",
                "#C60EB7",
                "#C60E77",
                "#C60E3D"
        };
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[0]));
        canvas.drawRect(0, 0, 595.0F, 841.0F, paint);
        // Overwrites the inherited pageNumber with 2 whatever pageNumber was passed.
        this.pageNumber = 2;

        // Random confetti over the whole page.
        for (int i = 4; i <= 595; i = i + spacingl1l2) {
            // Fresh Random objects each pass; nextInt(595) and nextInt(841) give x in 0 to 594 and
            // y in 0 to 840. The five loops draw 85 diamonds of size 7, 170 stars, 85 dots of size
            // 14 / 3 ≈ 4.67 and 85 short streaks.
            int colorIndex = new Random().nextInt(noOfColorsl1l2);
            Random rnd = new Random();
            int x = rnd.nextInt(595);
            int y = rnd.nextInt(841);

            addDiamond(x, y, Color.parseColor(palette[colorIndex]), (float) defaultMaxLines / 2);

        }
        for (int i = 4; i <= 595; i = i + spacingl1l2) {
            int colorIndex = new Random().nextInt(noOfColorsl1l2);
            Random rnd = new Random();
            int x = rnd.nextInt(595);
            int y = rnd.nextInt(841);
            addStar(x, y, Color.parseColor(palette[colorIndex]), (float) defaultMaxLines / 2);

        }
        for (int i = 4; i <= 595; i = i + spacingl1l2) {
            int colorIndex = new Random().nextInt(noOfColorsl1l2);
            Random rnd = new Random();
            int x = rnd.nextInt(595);
            int y = rnd.nextInt(841);

            addStar(x, y, Color.parseColor(palette[colorIndex]), (float) defaultMaxLines / 2);

        }
        for (int i = 4; i <= 595; i = i + spacingl1l2) {
            int colorIndex = new Random().nextInt(noOfColorsl1l2);
            Random rnd = new Random();
            int x = rnd.nextInt(595);
            int y = rnd.nextInt(841);

            addDot(x, y, Color.parseColor(palette[colorIndex]), (float) defaultMaxLines / 3);

        }
        for (int i = 4; i <= 595; i = i + spacingl1l2) {
            int colorIndex = new Random().nextInt(noOfColorsl1l2);
            Random rnd = new Random();
            int x = rnd.nextInt(595);
            int y = rnd.nextInt(841);
            // Each streak is a 4-wide vertical line from y to y + 4; this leaves paint stroked at
            // width 4 in the last random colour, which the balloon code then resets.
            int slx = 4;
            paint.setStrokeWidth((float) 4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(palette[colorIndex]));
            canvas.drawLine(
                    (float) x,
                    (float) y,
                    (float) x,
                    (float) (y + slx),
                    paint);

        }

        //Background Circle.
        paint.setStrokeWidth((float) 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#50b0ea"));
        // With 14 this balloon is centred at (84, 14) with radius 56, so it runs off the top edge
        // and ends at 70.
        canvas.drawCircle(6 * defaultMaxLines,
                1 * defaultMaxLines,
                4 * defaultMaxLines,
                paint);

        // String below the circle.
        paint.setStyle(Paint.Style.STROKE);
        // Knot and string keep the balloon's blue since the colour is not reset: the 8-wide knot
        // covers 70 to 77, the 2-wide string 70 to 154, then a piece shifted left by 1 from 153 to
        // 182.
        paint.setStrokeWidth((float) 8);
        canvas.drawLine(6 * defaultMaxLines,
                5 * defaultMaxLines,
                6 * defaultMaxLines,
                5.5f * defaultMaxLines,
                paint);

        paint.setStrokeWidth((float) 2);
        canvas.drawLine(6 * defaultMaxLines,
                5 * defaultMaxLines,
                6 * defaultMaxLines,
                11 * defaultMaxLines,
                paint);
        canvas.drawLine(6 * defaultMaxLines - 1,
                11 * defaultMaxLines - 1,
                6 * defaultMaxLines - 1,
                13 * defaultMaxLines,
                paint);

        //Background Circle.
        paint.setStrokeWidth((float) 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#50b0ea"));
        // Centred at (511, 56) with radius 56, bottom at 112; its knot spans 112 to 119, while its
        // string starts at 70 inside the circle and reaches 224 in three pieces.
        canvas.drawCircle(595 - (6 * defaultMaxLines),
                (float) (4 * defaultMaxLines),
                (float) (4 * defaultMaxLines),
                paint);

        // String below the circle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) 8);
        canvas.drawLine(595 - (6 * defaultMaxLines),
                8 * defaultMaxLines,
                595 - (6 * defaultMaxLines),
                8.5f * defaultMaxLines,
                paint);
        paint.setStrokeWidth((float) 2);
        canvas.drawLine(595 - (6 * defaultMaxLines),
                5 * defaultMaxLines,
                595 - (6 * defaultMaxLines),
                11 * defaultMaxLines,
                paint);
        canvas.drawLine(595 - (6 * defaultMaxLines) - 1,
                11 * defaultMaxLines - 1,
                595 - (6 * defaultMaxLines) - 1,
                13 * defaultMaxLines,
                paint);
        canvas.drawLine(595 - (6 * defaultMaxLines),
                13 * defaultMaxLines - 1,
                595 - (6 * defaultMaxLines),
                16 * defaultMaxLines,
                paint);

        //Background Circle
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f78ed9"));
        // Centred on the right edge, x = 595, at y 168, so only its left half shows; it has no
        // knot or string.
        canvas.drawCircle(595.0F,
                (float) 12 * defaultMaxLines,
                (float) 4 * defaultMaxLines,
                paint);

        //Background Circle.
        paint.setStrokeWidth((float) 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f0a55b"));
        // Centred at (42, 448), so its bottom is at 36 × 14 = 504 where knot (504 to 511) and
        // string begin; the string's last piece, at x 41, ends at 643.
        canvas.drawCircle(3 * defaultMaxLines,
                32 * defaultMaxLines,
                (float) 4 * defaultMaxLines,
                paint);

        // String below the circle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) 8);
        canvas.drawLine(3 * defaultMaxLines,
                (float) 36 * defaultMaxLines,
                3 * defaultMaxLines,
                (float) 36.5 * defaultMaxLines,
                paint);

        paint.setStrokeWidth((float) 2);
        canvas.drawLine(3 * defaultMaxLines,
                36 * defaultMaxLines,
                3 * defaultMaxLines,
                39 * defaultMaxLines,
                paint);
        canvas.drawLine(3 * defaultMaxLines - 1,
                39 * defaultMaxLines - 1,
                3 * defaultMaxLines - 1,
                46 * defaultMaxLines - 1,
                paint);
    }

}
