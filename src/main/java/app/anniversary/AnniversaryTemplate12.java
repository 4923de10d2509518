/*
 * Draws a one-page anniversary card: a teal background, a light arch-shaped panel with a gold
 * outline and a decorative image, then a heading with the ordinal year, a hexagon-cropped photo,
 * the couple's names on one row, dotted rules, date, time, venue and an RSVP block, before
 * exporting the PDF. buildInvitation sets defaultMaxLines, the fonts and the text colour before
 * adding anything, and each kept addText result becomes columnGap, the next position down the
 * page. ordinalSuffix supplies the endings for both the year count and the day, and the build time
 * is logged.
 */
package app.anniversary;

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
import android.util.Log;

import com.alvaria.invitationcard.invitationmaker.R;

import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryTemplate12 extends PdfCardDrawer {

    // -------------------------------------------------------------------------
    // Input data
    // -------------------------------------------------------------------------
    public InvitationData invitation;

    // Text & Style
    public String textColor;
    /**
     * Sizes are offsets from 12; for example, baseTextSize+60 = 72 for the names.
     */
    public int    baseTextSize;
    
    // Fonts
    public Typeface carringtonFont,loversFont,bodyFont,accordFont;
    
    @Override
    public final void preparePage(int page) {
        float width=595;
        float height=841;

        // Background
        paint.setColor(Color.parseColor("#158e9a"));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(0, 0, width, height, paint);

        // This stroke width of 12 still applies to the outline drawn after the fill, because only
        // style and colour change between the two draws.
        paint.setStrokeWidth(12);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#158e9b"));
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
        // With defaultMaxLines at 14, the arch starts at (297.5, 42), curves down the left to
        // (59.5, 196), runs down both sides at 59.5 and 535.5 to the bottom edge, and rises on the
        // right to 182 before curving back to the start.
        path = new Path();
        path.reset();
        path.moveTo(width/2,defaultMaxLines*3);
        path.quadTo(238.0f,defaultMaxLines*6+defaultMaxLines/2f,  190.4f,defaultMaxLines*6+defaultMaxLines/3f);
        path.quadTo(147.27722f,defaultMaxLines*7-defaultMaxLines/3f,  130.9f,defaultMaxLines*9+defaultMaxLines/2f);
        path.quadTo(71.4f,defaultMaxLines*10,  59.5f,defaultMaxLines*14);
        path.lineTo(59.5f,height);
        path.lineTo(59.5f,height);
        path.lineTo(535.5f,height);
        path.lineTo(535.5f,height);
        path.lineTo(535.5f,defaultMaxLines*13);
        path.quadTo(523.6f,defaultMaxLines*10,  464.1f,defaultMaxLines*9+defaultMaxLines/2f);
        path.quadTo(447.72278f,defaultMaxLines*7-defaultMaxLines/3f,  404.6f,defaultMaxLines*6+defaultMaxLines/3f);
        path.quadTo(357.0f,defaultMaxLines*6+defaultMaxLines/2f,  width/2,defaultMaxLines*3f);
        path.close();
        // The same path is filled first and then stroked, so the outline lies on top of the fill.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#d1e7eb"));
        canvas.drawPath(path,paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#e7c588"));
        canvas.drawPath(path,paint);
        Drawable d1= context.getDrawable(R.drawable.anniversary_invitatioin_12);
        // The image spans the full width from 70 (5*14) to the bottom of the page and is drawn
        // over the panel.
        d1.setBounds(0,defaultMaxLines*5,(int) width,(int) height);
        d1.draw(canvas);
        // Reset paint to defaults
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final Bitmap buildInvitation(Context context,
            @SuppressWarnings("unused") Activity activity,
            boolean s24Ultra, boolean isTablet,
            RenderRequest request) {
        // start is used only for the elapsed-time log at the end.
        long start = System.currentTimeMillis();

        Bitmap previewBitmap = initialize(context, s24Ultra, isTablet);

        // request.data is cast without a check, so a request holding another type throws
        // ClassCastException.
        invitation     = (InvitationData) request.data;
        // ---- Input values ----
        // Layout
        defaultMaxLines  = 14;
        topMargin= 4*defaultMaxLines;
        bottomMargin= defaultMaxLines;
        columnGap= defaultMaxLines;
        rowGap = 4*defaultMaxLines;
        leftMargin = 483;
        contentWidth=0;

        // Text & Style
        textColor     = "#384849";
        baseTextSize=12;
        
        // Fonts
        carringtonFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Carrington.ttf");
        loversFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        accordFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        // Typeface.create derives a bold style from the loaded body font and replaces it for every
        // later bodyFont use.
        bodyFont= Typeface.create(bodyFont, Typeface.BOLD);
        // ===== PAGE 1 =====
        pageNumber=1;
        // The first line begins at 14+70 = 84. Its first argument is 148+28 = 176 and its width is
        // 297-56 = 241.
        columnGap=bottomMargin+5*defaultMaxLines;
        rowGap=148;
        contentWidth=297;
        columnGap=addText(rowGap+2*defaultMaxLines,columnGap,contentWidth-4*defaultMaxLines,"Join us in The",Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+13,carringtonFont,true,100);
        // years must be a whole number, or parseInt throws NumberFormatException. For
        // example "25" becomes "25th".
        if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {
            String day = invitation.years + ordinalSuffix(Integer.parseInt(invitation.years));
            columnGap=addText(rowGap,columnGap,contentWidth,day.toLowerCase(),Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+20,carringtonFont,true,100);
        }else{
            // Without years, a step of 28 keeps space where the numeral line would be.
            columnGap+=2*defaultMaxLines;
        }
        // The title uses first argument 106 (148-42) and width 381 (297+84).
        columnGap=addText(rowGap-3*defaultMaxLines,columnGap,contentWidth+6*defaultMaxLines,"Wedding Anniversary Celebration",Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+15,carringtonFont,false,1);
        columnGap+=defaultMaxLines/4;
        columnGap=addText(rowGap-3*defaultMaxLines,columnGap,contentWidth+6*defaultMaxLines,"of",Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+15,carringtonFont,false,1);
        columnGap+=defaultMaxLines;
        // A halfSize of 56 gives the photo bounds from 241 to 353 across and 112 high, centred on
        // 297.
        int halfSize=4*defaultMaxLines;

        Bitmap hexCroppedBitmap = cropToHexagon(loadProfileBitmap(invitation.photoPath),0);
        Drawable d= new BitmapDrawable(hexCroppedBitmap);
        d.setBounds(297-halfSize,columnGap,halfSize+297,columnGap+halfSize*2);
        addDrawable(d);
        // Because the photo is added as a drawable with fixed bounds, its space is reserved here:
        // the 112 height plus a 14 gap, 126 in all.
        columnGap+=8*defaultMaxLines+defaultMaxLines;


        // The line is drawn whenever at least one of the two names is present, the ampersand only
        // when both are (otherwise an empty string keeps its place).
        if ((invitation.getGroomName()!=null && !invitation.getGroomName().equalsIgnoreCase("")) || (invitation.getBrideName()!=null && !invitation.getBrideName().equalsIgnoreCase(""))) {
            if (invitation.getGroomName()!=null && !invitation.getGroomName().equalsIgnoreCase("")) {
                // Each name piece is sized 72. Subtracting 56 from a returned position pulls the
                // next piece back up, so groom, ampersand and bride share one row, at first
                // arguments 84, 241 and 325 with widths 185, 112 and 185.
                columnGap = addText(3 * defaultMaxLines + 3 * defaultMaxLines, columnGap, contentWidth - 4 * defaultMaxLines - 4 * defaultMaxLines, invitation.getGroomName(), Color.parseColor(textColor), Paint.Align.CENTER, baseTextSize + 60, loversFont, false, 1) - (4 * defaultMaxLines);
            }
            // When only the bride is present, this call with an empty string still supplies the
            // position from which 56 is subtracted for her name.
            columnGap = addText(297 - 4 * defaultMaxLines, columnGap, 4 * defaultMaxLines + 4 * defaultMaxLines, (invitation.getGroomName()!=null && !invitation.getGroomName().equalsIgnoreCase("")) && (invitation.getBrideName()!=null && !invitation.getBrideName().equalsIgnoreCase("")) ? " & " : "", Color.parseColor(textColor), Paint.Align.CENTER, baseTextSize + 60, loversFont, false, 1);
            if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                columnGap = columnGap - (4 * defaultMaxLines);
                columnGap = addText(2 * defaultMaxLines + 297, columnGap, contentWidth - 8 * defaultMaxLines, invitation.getBrideName(), Color.parseColor(textColor), Paint.Align.CENTER, baseTextSize + 60, loversFont, false, 1);
            }
        }
        columnGap+=defaultMaxLines/2;
        // Stepping by 7 from 178 while below 416 gives 34 dots per row (178 to 409), in two rows 6
        // apart, each of radius 2.
        for(int i=178;i<416;i+=defaultMaxLines/2){
            addCircle(i,columnGap,2,Color.parseColor(textColor),Paint.Style.FILL_AND_STROKE,0);
            addCircle(i,columnGap+6,2,Color.parseColor(textColor),Paint.Style.FILL_AND_STROKE,0);
       }
        // Moves 21 (7+14) below the dot rows.
        columnGap+=defaultMaxLines/2+defaultMaxLines;
        contentWidth=416;
        rowGap=89;
        String line1 = "";
        if (invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase("")) {
            line1 = invitation.getDayName();
        }
        if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
            // Each part brings its own separator; for example, day name D, day 5, month M and year
            // Y give "D, 5th M Y". The day must parse as an integer or parseInt throws.
            line1 += ", " + invitation.getDay() + ordinalSuffix(Integer.parseInt(invitation.getDay()));
        }
        if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
            line1 += " " + invitation.getMonth();
        }
        if(invitation.getYear() != null && !invitation.getYear().equalsIgnoreCase("")){
            line1 += " " + invitation.getYear();
        }
        columnGap=addText(rowGap,columnGap,contentWidth,line1,Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+10,bodyFont,false,1);

        if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
            // With integer division, 14/3 is 4, so the time line starts 4 below the date.
            columnGap+=defaultMaxLines/3;
            columnGap = addText(rowGap, columnGap, contentWidth, "From " + invitation.getTime(), Color.parseColor(textColor), Paint.Align.CENTER, baseTextSize + 8, accordFont, false, 1);
        }
        contentWidth=238;
        rowGap = 178;
        if(invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
            columnGap+=defaultMaxLines;
            // The venue is upper-cased and passes 4 as the last argument, where the single-line
            // texts pass 1.
            columnGap=addText(rowGap,columnGap,  contentWidth, invitation.getVenue().toUpperCase(),Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+10,bodyFont,false,4);
        }

        // Draws 17 dots from 238 to 350, placed 14 below the venue. columnGap is not advanced
        // because the RSVP block uses a fixed position.
        for(int i=238;i<357;i+=defaultMaxLines/2){
            addCircle(i,columnGap+defaultMaxLines,2,Color.parseColor(textColor),Paint.Style.FILL_AND_STROKE,0);
        }
        // The RSVP block starts at a fixed 731, or 745 once the 14 step for a present contact
        // number is added.
        columnGap=731;
        contentWidth=166;
        rowGap=214;
        if(invitation.getContactNumber()!=null && !invitation.getContactNumber().equalsIgnoreCase("")){
            columnGap+=defaultMaxLines;
            columnGap=addText(rowGap,columnGap,contentWidth,"- RSVP - ",Color.parseColor(textColor),Paint.Align.CENTER, baseTextSize + 10, bodyFont,false,1);
            columnGap=addText(rowGap,columnGap,  contentWidth, invitation.getContactNumber(),Color.parseColor(textColor),Paint.Align.CENTER,baseTextSize+10,bodyFont,false,2);
        }
        exportPdf("Anniversary");

        // Logs the milliseconds since start, covering initialization, layout and export.
        Log.d("Template________Anniversary12", "" + (System.currentTimeMillis() - start));
        return previewBitmap;
    }

    /**
     * Checks the last two digits first, so 11, 12, 13, 111 and 112 all get "th". Otherwise the
     * last digit decides: 21 gives "st", 42 "nd", 103 "rd" and 40 "th". Negative numbers leave
     * non-positive remainders and so always get "th".
     */
    public final String ordinalSuffix(int n) {
        // 11th, 12th and 13th take "th" despite their last digit
        if (n % 100 >= 11 && n % 100 <= 13) return "th";
        switch (n % 10) { case 1: return "st"; case 2: return "nd"; case 3: return "rd"; default: return "th"; }
    }
}
