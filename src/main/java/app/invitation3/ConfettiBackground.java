/*
 * Draws a confetti-style baby shower card and exports it as a PDF. createInvitation writes centred
 * title, honoree, date, time, venue and RSVP text down a 475-point column, moving through
 * columnGap. It then exports the card and returns the bitmap from initialize. preparePage
 * decorates only page 1: a band of horizontal stripes near the bottom and coloured dots with white
 * rims near the top and bottom edges, each drawn by drawDot.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;


public final class ConfettiBackground extends PdfCardDrawer {
    public RenderRequest invite;
    public Typeface headerTypeface;
    public Typeface bodyTypeface;
    public Typeface accentTypeface;
    public int textSize;

    @Override
    public final void preparePage(int pageNumber) {

        if (pageNumber == 1) {
            String fillColor = "#f2e1ef";
            String lineColor = "#5e5b76";
            String yellow = "#f6d60f";
            String orange = "#f3763c";
            String pink = "#e12e8a";
            String green = "#95cb7e";
            String pinkAlt = "#e32d8a";
            // With defaultMaxLines at 14, unit is 14, radius is 12 (126 / 10 in integer division)
            // and i starts at 742.
            int unit=defaultMaxLines;
            int radius = defaultMaxLines * 9 / 10;
            int i = defaultMaxLines * 53;

            paint.setColor(Color.parseColor(fillColor));
            paint.setStyle(Paint.Style.FILL);

            // comment this if u don't need horizontal lines
            while (i < defaultMaxLines * 62) {
                // LINE DESIGN

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(lineColor));
                paint.setStrokeWidth(defaultMaxLines);
                // Stripes fall at 742, 770, 798, 826 and 854: five 14-point lines across the full
                // 595 width. The loop stops once i reaches 868.
                canvas.drawLine(0, i, 595, i, paint);
                i += defaultMaxLines * 2;
            }
            // Dots are placed at multiples of unit, so this first one sits at (28, 28), and unit *
            // 5 / 2 gives 35. The first nine form a row near the top. The rest cluster between y
            // 700 and 840 over the stripes and are drawn after them so they stay on top.
            drawDot((int) defaultMaxLines*2, (int) defaultMaxLines*2, (int) radius, yellow);
            drawDot((int) unit*5, (int) unit*5, (int) radius, orange);
            drawDot( (int) unit*8, (int) unit*5/2, (int) radius, pink);
            drawDot( (int) unit*15, (int) unit*2, (int) radius, yellow);
            drawDot( (int) unit*19, (int) unit*3, (int) radius, green);
            drawDot( (int) unit*25, (int) unit*3, (int) radius, yellow);
            drawDot( (int) unit*29, (int) unit*5/2, (int) radius, pinkAlt);
            drawDot( (int) unit*34, (int) unit*3, (int) radius, orange);
            drawDot( (int) unit*39, (int) unit*5, (int) radius, yellow);
            drawDot( (int) unit*25, (int) unit*54, (int) radius, yellow);
            drawDot( (int) unit*8, (int) unit*57, (int) radius, pink);
            drawDot( (int) unit*2, (int) unit*55, (int) radius, green);
            drawDot( (int) unit*5, (int) unit*53, (int) radius, orange);
            drawDot( (int) unit*34, (int) unit*54, (int) radius, orange);
            drawDot( (int) unit*16, (int) unit*53, (int) radius, yellow);
            drawDot( (int) unit*29, (int) unit*53, (int) radius, pinkAlt);
            drawDot( (int) unit*39, (int) unit*59, (int) radius, yellow);
            drawDot( (int) unit*19, (int) unit*60, (int) radius, green);
            drawDot( (int) unit*15, (int) unit*55, (int) radius, orange);
            drawDot( (int) unit*20, (int) unit*58, (int) radius, yellow);
            drawDot( (int) unit*30, (int) unit*59, (int) radius, orange);
            drawDot( (int) unit*34, (int) unit*51, (int) radius, orange);
            drawDot( (int) unit*2, (int) unit*52, (int) radius, green);
            drawDot( (int) unit*29, (int) unit*50, (int) radius, pinkAlt);
            drawDot( (int) unit*10, (int) unit*51, (int) radius, pink);

            // Leaves paint reset with only anti-aliasing set, so later drawing does not inherit
            // the last dot's colour or fill.
            paint.reset();
            paint.setAntiAlias(true);
        }

    }
    /**
     * Draws a white disc of radius r and then a coloured disc of radius 0.8 r on top, which gives
     * each dot a white rim. For r = 12 the colour covers radius 9.6. The color string must be one
     * that Color.parseColor accepts, or the call throws IllegalArgumentException.
     */
    public final void drawDot(int x,int y,int r, String color){
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x,y,r,paint);
        paint.setColor(Color.parseColor(color));
        canvas.drawCircle(x,y,r*8/10.0f,paint);
    }
    /**
     * request.data must be a non-null RenderRequest, because invite.name is read with no check.
     * Text boxes start at x 60 with width 475, so centred text sits around x 297.5. Each addText
     * result becomes the next top after a gap of 14, 28, 7 or 14 points.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        invite = (RenderRequest) request.data;
        defaultMaxLines = 14;
        bottomMargin = 14;
        textSize = 12;
        headerTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        accentTypeface = bodyTypeface;
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        int ink = Color.parseColor("#5e5b76");
        columnGap = addText(60, 100, 475, "Baby Shower", Color.parseColor("#e12e8a"), Paint.Align.CENTER, 48, title, false, 2);
        // The honoree line is skipped for a null or empty name, which moves the date up.
        if (invite.name != null && !invite.name.equalsIgnoreCase(""))
            columnGap = addText(60, columnGap + defaultMaxLines, 475, "honoring " + invite.name, ink, Paint.Align.CENTER, 26, title, false, 2);
        // The date parts are joined without checks, so a null part prints as the word null.
        columnGap = addText(60, columnGap + 2 * defaultMaxLines, 475, invite.getDayName() + ", " + invite.getDay() + " " + AppUtils.monthName(invite.getMonth()) + " " + invite.getYear(), ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(60, columnGap + defaultMaxLines / 2, 475, invite.getTime(), ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(60, columnGap + defaultMaxLines, 475, invite.getVenue(), ink, Paint.Align.CENTER, 16, body, false, 3);
        // The RSVP line comes last, so its result is not kept. It is left out when no contact
        // number is set.
        if (invite.getContactNumber() != null && !invite.getContactNumber().equalsIgnoreCase(""))
            addText(60, columnGap + defaultMaxLines, 475, InvitationUtils.appendFirstLine(invite, new StringBuilder("RSVP ")), ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("Baby Shower");
        return bitmap;
    }
}
