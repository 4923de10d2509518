/*
 * Draws a seaside birthday card. preparePage builds the whole scene from shapes: a pale sky with
 * rows of white circles, a yellow band, a striped lower area and a ring around the photo.
 * createBitmap places a title, a circular profile photo, "Happy" and "Birthday" on white plates, a
 * date line in a rounded box, and the venue and RSVP lines. The field bottom links the two:
 * createBitmap sets it to the photo's top, and preparePage centres the ring 150 below it.
 * preparePage also reads unit, so both fields must be set before it runs.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

import app.render.PdfCardDrawer;
import app.text.AppUtils;
import app.text.NumberWords;
import template.InvitationData;
import template.RenderRequest;

public final class BirthdayInvitationSeaside extends PdfCardDrawer {

    public InvitationData details;
    /**
     * bottom holds the y of the photo's top edge, fixed once the title has been placed.
     */
    public int padding, bottom;
    public Typeface titleFont, mBodyFont;
    public NumberWords.EnglishNumberConverter numberConverter;
    public int unit, yMargin, xMargin, yPosition, xPosition, xSpace, textWidth;

    @Override
    public final void preparePage(int page) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#DAF1F7"));
        // Fills 595 wide by about 5634 tall, well past the page height.
        canvas.drawRect(0, 0, 595, (float) (841 * 6.7), paint);

        // rows of white circles in the sky
        paint.setColor(Color.WHITE);
        // Rows start at 14 and step 77 while h stays within 563 (8 rows); columns step 49 from 14
        // up to 609. Each step draws one circle and a second one 12.25 left and 35 lower. The
        // steps are multiples of unit, so a unit of 0 would leave these loops unable to advance.
        int h = unit;
        while (h <= 563) {
            int w = unit;
            while (w <= 595 + unit) {
                canvas.drawCircle(w, h, unit, paint);
                canvas.drawCircle(w - unit + unit / 8f, h + unit * 5 / 2f, unit, paint);
                w = w + unit * 7 / 2;
            }
            h = h + unit * 11 / 2;
        }

        paint.setColor(Color.parseColor("#EEEE94"));
        // The yellow band runs from 563.47 to 588.7; the pale fill below it reaches the page
        // bottom.
        canvas.drawRect(0, 563.47f, 595, 588.7f, paint);

        paint.setColor(Color.parseColor("#DAF4F5"));
        canvas.drawRect(0, 588.7f, 595, 841, paint);

        // vertical stripes on the lower part
        paint.setColor(Color.parseColor("#5BBCDD"));
        // Stripes start at -3 (integer -14 / 4) and repeat every 49, each 24.5 wide, across the
        // area below the band.
        int w = -unit / 4;
        while (w <= 595 + unit) {
            canvas.drawRect(w, 588.7f, w + unit * 3 / 2f + unit / 4f, 841, paint);
            w = w + unit * 7 / 2;
        }

        // ring around the photo
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit);
        paint.setColor(Color.parseColor("#1E7FB6"));
        // Centre (297.5, bottom + 150) with radius 150 traces the edge of the 300 by 300 photo box
        // at x 147 to 447.
        canvas.drawCircle(297.5f, bottom + 150, 150, paint);
    }


    public final Bitmap createBitmap(Context context, Activity activity, boolean removeBorder, boolean removeOuterShadow, RenderRequest req) {
        Bitmap bitmap = initialize(context, removeBorder, removeOuterShadow);

        details = (InvitationData) req.data;

        unit = 14;
        yMargin = 56;
        xMargin = bottomMargin = 56;
        yPosition = 56;
        xPosition = yMargin;
        xSpace = 483;
        textWidth = 0;
        padding = 12;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        titleFont = Typeface.create(titleFont, Typeface.BOLD);
        mBodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");

        numberConverter = new NumberWords.EnglishNumberConverter();

        int imixheight = 300;

        String dateTitle = null;
        // The title appears when name or age is non-empty. With both, it reads name + " is turning
        // " + the spelled-out age + "!"; with age only it starts " turning "; with name only it is
        // the name alone. A non-numeric age makes Integer.parseInt throw NumberFormatException.
        if ((details.name != null && !details.name.equalsIgnoreCase("")) || (details.age != null && !details.age.equalsIgnoreCase(""))) {
            if (!details.name.equalsIgnoreCase("") && !details.age.equalsIgnoreCase("")) {
                dateTitle = details.name + " is turning " + numberConverter.convertLong(Integer.parseInt(details.age)) + "!";
            } else if (details.name.equalsIgnoreCase("") && !details.age.equalsIgnoreCase("")) {
                dateTitle = " turning " + numberConverter.convertLong(Integer.parseInt(details.age)) + "!";
            } else if (!details.name.equalsIgnoreCase("") && details.age.equalsIgnoreCase("")) {
                dateTitle = details.name;
            }

            textWidth = 595 - (yMargin * 2);
            xPosition = yMargin;
            yPosition = addText(xPosition, yPosition, textWidth, dateTitle, Color.parseColor("#0786A6"), Paint.Align.CENTER, 15 + padding, titleFont, false, 1);
            // Leaves 17 points (14 + 14 / 4) between the title and the photo.
            yPosition = yPosition + unit + (unit / 4);
        }

        bottom = yPosition;


        // The photo is cropped to a circle and given a 28-point border in the ring colour before
        // being fitted into the 300 by 300 box.
        Bitmap thumbnail = loadProfileBitmap(details.photoPath);
        thumbnail = cropToCircle(thumbnail, 0);
        thumbnail = withCircleBorder(thumbnail, unit * 2, Color.parseColor("#1E7FB6"));

        Drawable drawable = new BitmapDrawable(thumbnail);
        drawable.setBounds(147, bottom, 447, (bottom + imixheight));
        addDrawable(drawable);
        // The "Happy" plate starts 56 above the photo's lower edge (bottom + 244), so the words
        // overlap the photo.
        int happyTop = yPosition + imixheight - xMargin;

        yPosition = happyTop;
        // The white plates are 200 and 320 wide and 67 tall (55 + padding), sitting behind the two
        // size-62 words; the value addRect returns is overwritten afterwards.
        yPosition = addRect(197, happyTop, 397, happyTop + 55 + padding, Color.WHITE, Paint.Style.FILL, 0);
        textWidth = 595 - (yMargin * 2);
        xPosition = yMargin;
        // "Birthday" starts 14 below where the "Happy" text ends.
        int birthdayTop = addText(xPosition, happyTop, textWidth, "Happy", Color.parseColor("#56C5E1"), Paint.Align.CENTER, 50 + padding, mBodyFont, false, 100) + unit;
        yPosition = birthdayTop;

        yPosition = addRect(137, birthdayTop, 457, birthdayTop + 55 + padding, Color.WHITE, Paint.Style.FILL, 0);
        textWidth = 595 - (yMargin * 2);
        xPosition = yMargin;
        addText(xPosition, birthdayTop, textWidth, "Birthday", Color.parseColor("#09779A"), Paint.Align.CENTER, 50 + padding, mBodyFont, false, 100);
        // The date box is pinned at 616, 28 below the start of the striped area, however tall the
        // upper part turned out.
        yPosition = 588 + (xMargin / 2);


        // If monthName yields "June", then weekday "Saturday", day "22" and time "7 PM" give "Sat
        // - Jun 22nd - 7 PM", uppercased when drawn.
        String dateText = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            dateText += details.getDayName().substring(0, 3);
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            dateText = dateText + " - " + AppUtils.monthName(details.getMonth()).substring(0, 3);
        }
        // Days 11, 12 and 13 (checked with % 100) take "th"; otherwise a last digit of 1, 2 or 3
        // picks "st", "nd" or "rd", and any other day keeps "th". So 22 gives 22nd and 12 gives
        // 12th.
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            dateText = dateText + " " + details.getDay();
            String day = "th";
            int dayOfMonth = Integer.parseInt(details.getDay());
            if (dayOfMonth % 100 < 11 || dayOfMonth % 100 > 13) {
                switch (dayOfMonth % 10) {
                    case 1:

                        day = "st";
                        break;
                    case 2:
                        day = "nd";
                        break;
                    case 3:
                        day = "rd";
                        break;
                }
            }
            dateText = dateText + day;
        }

        if (!details.getTime().equalsIgnoreCase("")) {
            dateText = dateText + " - " + details.getTime();
        }

        // startYPosition keeps the box top; the text is drawn 7 below it, while yPosition moves
        // down 14 for the lines after the box.
        int startYPosition = yPosition;
        yPosition = yPosition + unit;

        // Width = 112 + 297 - 4 = 405; x = 297 - 202 = 95, so the text spans 95 to 500.
        textWidth = yMargin * 2 + 297 - unit / 3;
        xPosition = 297 - (textWidth / 2);

        int height = measureTextHeight(textWidth, dateText.toUpperCase(Locale.ROOT), Color.parseColor("#0786A6"), Paint.Align.CENTER, 15 + padding, titleFont, true, 1);
        // Uses the measured height capped at 31 (28 + 3), plus 14, so the box is at most 45 tall.
        height = Math.min(unit * 2 + unit / 4, height) + unit;
        // rounded white box behind the date line
        Path path = new Path();

        // The box runs from x 81 to 500, one unit wider than the text on the left.
        int startXPosition = xPosition - unit;
        int startXMargin = textWidth + unit;
        int startYMargin = height;
        float curved = startYMargin / 2f;
        // The path starts and ends midway along the top edge, so all four corners are interior
        // vertices that CornerPathEffect rounds; with a radius of half the height, the ends become
        // fully rounded.
        path.moveTo(startXPosition + startXMargin / 2f, startYPosition);
        path.lineTo(startXPosition + startXMargin, startYPosition);
        path.lineTo(startXPosition + startXMargin, startYPosition + startYMargin);
        path.lineTo(startXPosition, startYPosition + startYMargin);
        path.lineTo(startXPosition, startYPosition);
        path.lineTo(startXPosition + startXMargin / 2f, startYPosition);

        addPath(path, Color.WHITE, Paint.Style.FILL, 0, new CornerPathEffect(curved), null);

        addText(xPosition, startYPosition + unit / 2, textWidth, dateText.toUpperCase(Locale.ROOT), Color.parseColor("#0786A6"), Paint.Align.CENTER, 15 + padding, titleFont, true, 1);

        // The venue starts 56 below the shifted position, at 686 when nothing earlier changed it.
        yPosition += xMargin;

        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            textWidth = 595 - (yMargin * 2);
            xPosition = yMargin;
            yPosition = addText(xPosition, yPosition, textWidth, details.getVenue(), Color.parseColor("#0786A6"), Paint.Align.CENTER, padding + 10, titleFont, false, 3);
            yPosition += unit / 4;
        }

        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            textWidth = 595 - (yMargin * 2);
            xPosition = yMargin;
            // The RSVP line passes 2 as its final argument, where the venue passes 3.
            yPosition = addText(xPosition, yPosition, textWidth, "RSVP at " + details.getContactNumber(), Color.parseColor("#0786A6"), Paint.Align.CENTER, padding + 10, titleFont, false, 2);
            yPosition += unit / 4;
        }

        exportPdf("Birthday");

        return bitmap;
    }
}
