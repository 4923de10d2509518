/*
 * Draws a dinner invitation on the drawer's shared paint, path and canvas, then exports it as a
 * PDF. createPoster calls initialize, sets primary, the fonts, lineWidth and the colours, then
 * lays out centred lines from the top: two invitation lines, a shadowed title, a date line, the
 * venue, the RSVP line and a host line at a fixed height. preparePage fills the background with
 * primary and draws a dark rounded shape built from a base, a stem and a flared top. On page 1 it
 * adds banners, ribbons and circles near the bottom through drawBanner, drawRibbon and
 * drawPurpleBanner. Each of these sets its own CornerPathEffect, colour and style on the shared
 * paint before drawing.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;
import app.text.NumberWords;

import java.util.Locale;

public final class InvitationPoster extends PdfCardDrawer {
    public int lineWidth, margin, y, x, textWidth;

    public Typeface customFont3;
    public int[] colours;
    public String primary;
    public int padding;
    public RenderRequest invitationInfo;
    public Typeface customFont2;


    /**
     * Runs the background and the dark shape for any page; the decorations are drawn only when
     * page is 1. A CornerPathEffect stays on the shared paint until replaced, so each later shape
     * sets its own, and the circles use whichever was set last.
     */
    @Override
    public final void preparePage(int page) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(primary));
        canvas.drawRect(0, 0, 595f, 841f, paint);

        // Corner radius and size unit of the shape: with lineWidth 14 it is 28 + 7 = 35.
        int pathSize = lineWidth * 2 + lineWidth / 2;
        CornerPathEffect borderPathEffect = new CornerPathEffect(pathSize);

        paint.setPathEffect(borderPathEffect);
        paint.setColor(Color.parseColor("#181818"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Shape centred on x 297 with its base on y 798: a foot 490 wide and 35 tall, a stem 70
        // wide up to y 483, then straight sides that flare to 560 wide at y 203.
        path.reset();
        path.moveTo(297, 798);
        path.lineTo(297 - pathSize * 7, 798);

        path.lineTo(297 - pathSize * 7, 798);
        path.lineTo(297 - pathSize * 7, 798 - pathSize);

        path.lineTo(297 - pathSize, 798 - pathSize);
        path.lineTo(297 - pathSize, 798 - pathSize);

        path.lineTo(297 - pathSize, 798 - pathSize * 9);
        path.lineTo(297 - pathSize, 798 - pathSize * 9);
        path.lineTo(297 - pathSize * 8, 798 - pathSize * 17);
        path.lineTo(297 + pathSize * 8, 798 - pathSize * 17);


        path.lineTo(297 + pathSize, 798 - pathSize * 9);
        path.lineTo(297 + pathSize, 798 - pathSize * 9);
        path.lineTo(297 + pathSize, 798 - pathSize);
        path.lineTo(297 + pathSize, 798 - pathSize);
        path.lineTo(297 + pathSize * 7, 798 - pathSize);

        path.lineTo(297 + pathSize * 7, 798);
        path.lineTo(297 + pathSize * 7, 798);
        path.lineTo(297, 798);
        path.close();


        canvas.drawPath(path, paint);


        if (page == 1) {
            // These sizes use integer maths: lineWidth * 80 / 100 is 1120 / 100 = 11, and
            // lineWidth * 90 / 100 gives 12, so the fractions are dropped.
            drawBanner(41, 883, lineWidth * 80 / 100, "#5f8eb0");
            drawRibbon(142, 891, lineWidth, "#89a127");

            drawBanner(220, 925, lineWidth * 80 / 100, "#a92454");


            drawRibbon(297, 857, lineWidth * 80 / 100, "#c9be07");


            drawRibbon(386, 941, lineWidth * 90 / 100, "#c57f37");

            // Base y values run from 841 to 941, at or below the 841-point bottom of the
            // background, so the lower part of each shape falls past that edge; this ribbon is 187
            // tall (17 * 11) and reaches up to y 654.
            drawRibbon(517, 841, lineWidth * 80 / 100, "#a92454");


            // drawPurpleBanner takes no position and always draws at x 398, base y 883, so these
            // three identical calls paint the same translucent shape on top of one another.
            drawPurpleBanner(lineWidth * 80 / 100);

            drawPurpleBanner(lineWidth * 80 / 100);

            drawPurpleBanner(lineWidth * 80 / 100);




            // Eight-digit colour strings carry an alpha byte before the RGB, so this banner and
            // one circle below are drawn translucent.
            drawBanner(559, 908, lineWidth * 80 / 100, "#99c9be07");


            // Circle radii divide by 100f and keep their fractions: lineWidth * 120 / 100f is
            // 16.8, and lineWidth * 145 / 100f is 20.3.
            paint.setColor(Color.parseColor("#beb62e"));
            canvas.drawCircle(47.6f, 588.7f, lineWidth * 120 / 100f, paint);

            paint.setColor(Color.parseColor("#667420"));
            canvas.drawCircle(59.5f, 630.75f, lineWidth * 100 / 100f, paint);

            paint.setColor(Color.parseColor("#99beb62e"));
            canvas.drawCircle(119.0f, 647.57f, lineWidth * 100 / 100f, paint);

            paint.setColor(Color.parseColor("#958576"));
            canvas.drawCircle(136.85f, 571.88f, lineWidth * 150 / 100f, paint);

            paint.setColor(Color.parseColor("#a72853"));
            canvas.drawCircle(214.2f, 571.88f, lineWidth * 100 / 100f, paint);

            paint.setColor(Color.parseColor("#c27f34"));
            canvas.drawCircle(291.55f, 630.75f, lineWidth * 145 / 100f, paint);

            paint.setColor(Color.parseColor("#c2b42c"));
            canvas.drawCircle(440.3f, 672.8f, lineWidth * 120 / 100f, paint);

            paint.setColor(Color.parseColor("#5f8eac"));
            canvas.drawCircle(416.5f, 588.7f, lineWidth * 80 / 100f, paint);

            paint.setColor(Color.parseColor("#a12652"));
            canvas.drawCircle(565.25f, 630.75f, lineWidth * 80 / 100f, paint);

            paint.setColor(Color.parseColor("#889a28"));
            canvas.drawCircle(226.1f, 714.85f, lineWidth * 85 / 100f, paint);
        }
    }


    /**
     * Same outline as drawBanner but taller and pinned to x 398, base y 883: the curve ends 16
     * units up and the top sits 20 up, so with pathSize 11 it reaches y 663. The local x and y
     * hide the instance fields of the same names, which stay untouched.
     */
    public final void drawPurpleBanner(int pathSize) {

        CornerPathEffect borderPathEffect = new CornerPathEffect(pathSize);
        int x = 398;
        int y = 883;
        paint.setPathEffect(borderPathEffect);
        paint.setColor(Color.parseColor("#998600b3"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - pathSize * 4, y);
        path.lineTo(x - pathSize * 4, y);
        path.lineTo(x - pathSize * 4, y - pathSize / 2f);
        path.lineTo(x - pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x - pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x - pathSize / 2f, y - pathSize * 8);

        path.lineTo(x - pathSize / 2f, y - pathSize * 8);
        path.quadTo(x - pathSize * 5, y - pathSize * 10, x - pathSize * 4f, y - pathSize * 16f);
        path.lineTo(x - pathSize * 4f + pathSize / 2f + pathSize / 3f, y - pathSize * 20f);

        path.lineTo(x - pathSize * 4f + pathSize / 2f + pathSize / 3f, y - pathSize * 20f);
        path.lineTo(x + pathSize * 4f - pathSize / 2f - pathSize / 3f, y - pathSize * 20f);
        path.lineTo(x + pathSize * 4f - pathSize / 2f - pathSize / 3f, y - pathSize * 20f);

        path.lineTo(x + pathSize * 4f, y - pathSize * 16f);
        path.quadTo(x + pathSize * 5, y - pathSize * 10, x + pathSize / 2f, y - pathSize * 8f);

        path.lineTo(x + pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x + pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x + pathSize * 4f, y - pathSize / 2f);
        path.lineTo(x + pathSize * 4f, y);
        path.lineTo(x + pathSize * 4f, y);
        path.close();


        canvas.drawPath(path, paint);
    }


    /**
     * Draws a symmetric banner whose base centre is x, y, growing upward in units of pathSize: a
     * foot 8 units wide and half a unit tall, a stem 1 unit wide up to 8 units, then curves and a
     * slanted shoulder to a flat top 17 units up. For pathSize 11 at base y 883 the top lies at y
     * 696 and is about 69.7 wide (2 * (44 - 5.5 - 3.67)).
     */
    public final void drawBanner(int x, int y, int pathSize, String color) {

        CornerPathEffect borderPathEffect = new CornerPathEffect(pathSize);
        paint.setPathEffect(borderPathEffect);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - pathSize * 4, y);
        path.lineTo(x - pathSize * 4, y);
        path.lineTo(x - pathSize * 4, y - pathSize / 2f);
        path.lineTo(x - pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x - pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x - pathSize / 2f, y - pathSize * 8);

        path.lineTo(x - pathSize / 2f, y - pathSize * 8);
        // The control point 5 units out at 10 up swells the side beyond the 4-unit point where the
        // curve ends, 14 units up.
        path.quadTo(x - pathSize * 5, y - pathSize * 10, x - pathSize * 4f, y - pathSize * 14f);
        path.lineTo(x - pathSize * 4f + pathSize / 2f + pathSize / 3f, y - pathSize * 17f);

        path.lineTo(x - pathSize * 4f + pathSize / 2f + pathSize / 3f, y - pathSize * 17f);
        path.lineTo(x + pathSize * 4f - pathSize / 2f - pathSize / 3f, y - pathSize * 17f);
        path.lineTo(x + pathSize * 4f - pathSize / 2f - pathSize / 3f, y - pathSize * 17f);

        path.lineTo(x + pathSize * 4f, y - pathSize * 14f);
        path.quadTo(x + pathSize * 5, y - pathSize * 10, x + pathSize / 2f, y - pathSize * 8f);

        path.lineTo(x + pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x + pathSize / 2f, y - pathSize / 2f);
        path.lineTo(x + pathSize * 4f, y - pathSize / 2f);
        path.lineTo(x + pathSize * 4f, y);
        path.lineTo(x + pathSize * 4f, y);
        path.close();


        canvas.drawPath(path, paint);
    }

    /**
     * Draws a ribbon with base centre x, y: a foot 10 units wide and 1 unit tall, a stem 2 units
     * wide up to 9 units, then straight sides flaring to 12 units wide at 17 units up. With
     * pathSize 14 at x 142 and base 891, the top spans x 58 to 226 at y 653.
     */
    public final void drawRibbon(int x, int y, int pathSize, String color) {

        CornerPathEffect borderPathEffect = new CornerPathEffect(pathSize);
        paint.setPathEffect(borderPathEffect);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - pathSize * 5, y);
        path.lineTo(x - pathSize * 5, y);
        path.lineTo(x - pathSize * 5, y - pathSize);
        path.lineTo(x - pathSize, y - pathSize);
        path.lineTo(x - pathSize, y - pathSize);
        path.lineTo(x - pathSize, y - pathSize * 9);

        path.lineTo(x - pathSize, y - pathSize * 9);
        path.lineTo(x - pathSize * 6, y - pathSize * 17);
        path.lineTo(x + pathSize * 6, y - pathSize * 17);

        path.lineTo(x + pathSize, y - pathSize * 9);
        path.lineTo(x + pathSize, y - pathSize * 9);
        path.lineTo(x + pathSize, y - pathSize);
        path.lineTo(x + pathSize, y - pathSize);
        path.lineTo(x + pathSize * 5, y - pathSize);

        path.lineTo(x + pathSize * 5, y);
        path.lineTo(x + pathSize * 5, y);
        path.lineTo(x, y);
        path.close();


        canvas.drawPath(path, paint);
    }

    public final Bitmap createPoster(
            Context context,
            Activity activity,
            boolean fourByFour,
            boolean specialFlag,
            RenderRequest invitationInfoArg
    ) {
        final Bitmap patternBmp = initialize(context, fourByFour, specialFlag);
        // the invitation details are carried in the request's data
        invitationInfo = (RenderRequest) invitationInfoArg.data;

        // preparePage parses this string for the background, so it is assigned before the first
        // addText call.
        primary = "#0c0c0c";
        Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        customFont2 = Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC);
        customFont3 = Typeface.create(String.valueOf(Typeface.NORMAL), Typeface.BOLD);


        lineWidth = 14;
        topMargin = 14;
        y = 14;
        // The assignment inside the expression sets x to margin, which this class never assigns,
        // so a fresh instance gets x 0 and contentWidth 595; x is replaced by the text column
        // before any drawing.
        contentWidth = 595 - (x = margin) * 2;
        textWidth = 0;


        padding = 10;


        new NumberWords.HundredsConverter();
        new NumberWords.ThousandsConverter(63 - 3);


        colours = new int[]{

                Color.parseColor("#b5b5b5"),
                Color.parseColor("#7b3f1c"),
                Color.parseColor("#f66a11"),
                Color.parseColor("#934a25")
        };

        topMargin = lineWidth;

        pageNumber = 1;


        // Text column from 56 to 539 (483 wide), with the first line at y 140 (14 + 9 * 14).
        x = lineWidth * 4;
        textWidth = 595 - x * 2;
        y = topMargin + lineWidth * 9;
        String title1Str = "You and Guest are invited to";

        y = addText(x, y, textWidth, title1Str, colours[0], Paint.Align.CENTER, padding + 9, customFont2, true, 1);


        title1Str = "Attend the Dinner Party";

        y = addText(x, y, textWidth, title1Str, colours[0], Paint.Align.CENTER, padding + 9, customFont2, true, 1);
        y += lineWidth * 2;

        String title2Str = "Dinner & Drinks";
        // the title is drawn twice, offset by 3px, for a shadow effect
        addText(x, y, textWidth, title2Str, colours[1], Paint.Align.CENTER, padding + 35, customFont3, true, 1);
        // The first copy, in colours[1], lies underneath; this colours[2] copy is drawn 3 up and 3
        // left on top of it, and its returned y is the one kept.
        y = addText(x - 3, y - 3, textWidth, title2Str, colours[2], Paint.Align.CENTER, padding + 35, customFont3, true, 1);


        // Each piece is added only when its field is non-null and non-empty; with every field
        // empty the line stays "" and is still passed to addText.
        String str = "";

        if (invitationInfo.getDayName() != null && !invitationInfo.getDayName().equalsIgnoreCase("")) {
            str = InvitationUtils.appendThirdLine(invitationInfo, new StringBuilder("" + " "));
        }
        if (invitationInfo.getDay() != null && !invitationInfo.getDay().equalsIgnoreCase("")) {
            str += " " + invitationInfo.getDay() + " ";
        }
        if (invitationInfo.getMonth() != null && !invitationInfo.getMonth().equalsIgnoreCase("")) {
            str = InvitationUtils.appendSanitizedName(invitationInfo, new StringBuilder(str));
        }
        if (invitationInfo.getTime() != null && !invitationInfo.getTime().equalsIgnoreCase("")) {
            str += " - ";
            str += invitationInfo.getTime().toUpperCase(Locale.ROOT);
        }
        // The date line's addText result is not stored, so only fixed gaps move y past it:
        // lineWidth here, another below, and two more before the venue, 56 points in all after the
        // title's returned y. Without a venue, the RSVP line starts only 28 below.
        y = y + lineWidth;
        addText(x, y, textWidth, str, colours[0], Paint.Align.CENTER, padding + 13, Typeface.SERIF, false, 1);

        y = y + lineWidth;
        if (invitationInfo.getVenue() != null && !invitationInfo.getVenue().equalsIgnoreCase("")) {
            str = invitationInfo.getVenue();
            y = y + lineWidth * 2;
            // Venue and RSVP use a column 70 points in from each side of the text column: x 126,
            // width 343, ending at 469, so 126 is left on each side of the page.
            y = addText(lineWidth * 5 + x, y, textWidth - lineWidth * 10, str, colours[3], Paint.Align.CENTER, padding + 13, customFont2, false, 5);
        }
        if (invitationInfo.getContactNumber() != null && !invitationInfo.getContactNumber().equalsIgnoreCase("")) {
            str = InvitationUtils.appendFirstLine(invitationInfo, new StringBuilder("RSVP" + " - "));
            // Follows the venue with no extra gap.
            y = addText(lineWidth * 5 + x, y, textWidth - lineWidth * 10, str, colours[3], Paint.Align.CENTER, padding + 13, customFont2, false, 2);
        }
        // The host line sits at a fixed y, whatever height the venue and RSVP took.
        y = 521;
        // The host line is drawn only when name is non-null and non-empty; its returned y is
        // dropped because nothing follows it.
        str = (String) invitationInfo.name;
        if (str != null && !str.equalsIgnoreCase("")) {
            str = "Hosted By : " + invitationInfo.name;
            addText(x, y, textWidth, str, colours[0], Paint.Align.CENTER, padding + 13, Typeface.SERIF, false, 1);
        }


        // Exports after every line is drawn, then hands back the bitmap from initialize.
        exportPdf("Dinner Party");


        return patternBmp;
    }


}
