/*
 * Draws a pink baby-shower card. preparePage covers the 595 by 841 page in pink, scatters five
 * layers of confetti with random colours and positions (diamonds, two layers of stars, dots and
 * short bars), then fills a white hexagon with rounded corners. createInvitation sets the size and
 * spacing fields, loads the fonts and stacks the text blocks, placing each one below the previous
 * one at the y value that addText returns. The confetti sizes and the hexagon radius read height
 * and margin.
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
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import java.util.Random;
import template.RenderRequest;



public final class ConfettiPage extends PdfCardDrawer {
    /**
     * height sizes the confetti (half of it for diamonds and stars, a third for dots) and the
     * hexagon's corner rounding; margin shrinks the hexagon radius by margin/4.
     */
    public int height, margin;
    public int variant;
    public RenderRequest layout;
    public Typeface titleFont;
    public Typeface bodyFont;


    @Override
    public final void preparePage(int index) {

        paint.setColor( Color.parseColor("#FDB8BB") );
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        // Fourteen entries, matching nextInt(14) below; the repeated yellow and teal entries make
        // those two colours twice as likely as the others.
        String[] colores = new String[] {"#feffed", "#CC2F18", "#E1A552", "#E1A552", "#1EB711",
                "#075D2D", "#10EDC6", "#10EDC6", "#095AD6", "#8D70D0", "#B11BD8", "#C60EB7", "#C60E77", "#C60E3D"};
        pageNumber = 2;
        // Each loop runs 85 times (i = 4, 11, ..., 592), and i only counts. Each pass picks a
        // colour index from 0 to 13, an x from 0 to 594 and a y from 0 to 840.
        for(int i = 4; i <= 595; i = i+7){
            Random r = new Random();
            int num = r.nextInt(14);
            Random r1= new Random();
            int large1 = r1.nextInt(595);
            int high1 = r1.nextInt(841);
            addDiamond( large1 ,high1 , Color.parseColor(colores[num]), height/2.0f);
        }
        for(int i = 4; i <= 595; i = i+7){
            Random r = new Random();
            int num = r.nextInt(14);
            Random r1= new Random();
            int large1 = r1.nextInt(595);
            int high1 = r1.nextInt(841);
            addStar( large1 ,high1 , Color.parseColor(colores[num]), height/2.0f);
        }
        for(int i = 4; i <= 595; i = i+7){
            Random r = new Random();
            int num = r.nextInt(14);
            Random r1= new Random();
            int large1 = r1.nextInt(595);
            int high1 = r1.nextInt(841);
            addStar( large1 ,high1 , Color.parseColor(colores[num]), height/2.0f);
        }
        for(int i = 4; i <= 595; i = i+7){
            Random r = new Random();
            int num = r.nextInt(14);
            Random r1= new Random();
            int large1 = r1.nextInt(595);
            int high1 = r1.nextInt(841);
            addDot( large1 ,high1 , Color.parseColor(colores[num]), height/3.0f);
        }
        for(int i = 4; i <= 595; i = i+7){
            Random r = new Random();
            int num = r.nextInt(14);
            Random r1= new Random();
            int large1 = r1.nextInt(595);
            int high1 = r1.nextInt(841);
            paint.setStrokeWidth(4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(colores[num]));
            canvas.drawLine(large1, high1, large1, high1+8, paint);
        }
        // The paint is set back to FILL because the bar loop left it on STROKE; with height 14,
        // the corner effect of height*2 = 28 rounds the hexagon's points.
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new CornerPathEffect(height*2));
        paint.setStyle(Paint.Style.FILL);

        // hexágono centrado en (297, 319)
        int radius = 297 - margin / 4;
        // With margin 56, radius = 297 - 14 = 283 and apothem = 141 by integer division; s =
        // √3·141 ≈ 244.2 is the hexagon's horizontal half-width.
        int apothem = radius / 2;
        float s = (float) (Math.sqrt(3) * apothem);

        Path S = new Path();

        // The vertices go from the bottom point (297, 602) up the left side at x ≈ 52.8 (y 460,
        // then 178) to the top point (297, 36), then down the right side at x ≈ 541.2.
        S.moveTo(297, radius + 319);

        S.lineTo(297 - s, apothem + 319);

        S.lineTo(297 - s, 319 - apothem);

        S.lineTo(297, 319 - radius);

        S.lineTo(297 + s, 319 - apothem);

        S.lineTo(297 + s, apothem + 319);

        S.close();
        canvas.drawPath(S, paint);
    }

    public final Bitmap createInvitation(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        layout = (RenderRequest) request.data;
        // defaultMaxLines is also the gap unit below: 14 below the title, 28 below the honoree
        // line, 7 (14/2) below the date, and 14 before the venue and before the RSVP line.
        defaultMaxLines = 14;
        bottomMargin = 14;
        height = 14;
        margin = 56;
        variant = 0;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        int ink = Color.parseColor("#4a2c40");
        // Each addText result is kept in columnGap as the y base for the next block, so the order
        // of these calls is the order of the lines on the card. A null or empty name or contact
        // number drops that line.
        columnGap = addText(100, 200, 395, "Baby Shower", Color.parseColor("#c60e77"), Paint.Align.CENTER, 48, title, false, 2);
        if (layout.name != null && !layout.name.equalsIgnoreCase(""))
            columnGap = addText(100, columnGap + defaultMaxLines, 395, "honoring " + layout.name, ink, Paint.Align.CENTER, 26, title, false, 2);
        columnGap = addText(100, columnGap + 2 * defaultMaxLines, 395, layout.getDayName() + ", " + layout.getDay() + " " + AppUtils.monthName(layout.getMonth()) + " " + layout.getYear(), ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(100, columnGap + defaultMaxLines / 2, 395, layout.getTime(), ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(100, columnGap + defaultMaxLines, 395, layout.getVenue(), ink, Paint.Align.CENTER, 16, body, false, 3);
        if (layout.getContactNumber() != null && !layout.getContactNumber().equalsIgnoreCase(""))
            addText(100, columnGap + defaultMaxLines, 395, InvitationUtils.appendFirstLine(layout, new StringBuilder("RSVP ")), ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("Baby Shower");
        return bitmap;
    }
}
