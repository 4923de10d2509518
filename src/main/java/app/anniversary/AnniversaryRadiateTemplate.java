/*
 * Draws a one-page anniversary card. preparePage fills the page with the background colour and a
 * fan of dark, jagged rays around a point just above the top centre. buildInvitation sets the
 * layout counters, colours and fonts, then places a year heading, two side-by-side text columns
 * split by a line, and a centred footer, and exports the PDF. preparePage reads backgroundColor
 * and defaultMaxLines, so buildInvitation must assign them before the page is painted. columnGap
 * carries the running position down the page, and each kept addText result becomes the next start.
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

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryRadiateTemplate extends PdfCardDrawer {

    // -------------------------------------------------------------------------
    // Input data
    // -------------------------------------------------------------------------
    public InvitationData invitation;

    // Text & Style
    public String textColor,backgroundColor;
    /**
     * All font sizes below are offsets from baseTextSize; for example, 12+200 = 212 for the years
     * numeral.
     */
    public int    baseTextSize;
    
    // Fonts
    public Typeface carringtonFont,bodyFont;
    
    @Override
    public final void preparePage(int page) {
        float width=595;
        float height=841;

        // Background
        paint.setColor(Color.parseColor(backgroundColor));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(0, 0, width, height, paint);

        // x 297 is the horizontal centre of the 595 width, rounded down. y is -14 once
        // buildInvitation has set defaultMaxLines, so the rays share a centre just above the top
        // edge; bg is the inner radius, 196.
        int x = 297, y = -defaultMaxLines;
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#010609"));
        // The corner effect with radius defaultMaxLines rounds the sharp corners of each spike.
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
        int bg = defaultMaxLines*14;
        path=new Path();
        // Jagged rays around a point just above the top edge
        for (int r = 0; r < 360; r+=8) {
            // r steps by 8, giving 45 rays (0 to 352). The path is reset so each ray is drawn as
            // its own closed polygon.
            path.reset();
            path.moveTo(x, y);
            path.lineTo((float) DrawingHelper.scaledCos(r,  bg, x), (float) DrawingHelper.scaledSin(r,  bg, y)); // Line along the current ray
            // The outer points use radii 210, 217, 214 and 203 (bg plus 14, 21, 18 and 7, using
            // integer division) at angle offsets -2, -2, +3 and +4, so each ray is a thin, uneven
            // wedge.
            path.lineTo((float) DrawingHelper.scaledCos(r-2,  bg + defaultMaxLines, x), (float) DrawingHelper.scaledSin(r-2,  bg + defaultMaxLines, y));
            path.lineTo((float) DrawingHelper.scaledCos(r-2,  bg + defaultMaxLines+defaultMaxLines/2, x), (float) DrawingHelper.scaledSin(r-2,  bg + defaultMaxLines+defaultMaxLines/2, y));
            path.lineTo((float) DrawingHelper.scaledCos(r+3,  bg + defaultMaxLines+defaultMaxLines/3, x), (float) DrawingHelper.scaledSin(r+3,  bg + defaultMaxLines+defaultMaxLines/3, y));
            path.lineTo((float) DrawingHelper.scaledCos(r+4,  bg + defaultMaxLines/2, x), (float) DrawingHelper.scaledSin(r+4,  bg + defaultMaxLines/2, y));
            path.lineTo(x, y); // Back to the starting point
            path.close();
            canvas.drawPath(path, paint);
        }
        
        // reset drops the colour, stroke settings and corner effect set above, so later drawing
        // does not inherit them. Anti-aliasing is turned back on because reset restores the
        // default flags.
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final Bitmap buildInvitation(Context context,
            @SuppressWarnings("unused") Activity activity,
            boolean s24Ultra, boolean isTablet,
            RenderRequest request) {

        Bitmap previewBitmap = initialize(context, s24Ultra, isTablet);

        // request.data is cast without a check, so a request holding another type throws
        // ClassCastException here.
        invitation     = (InvitationData) request.data;
        // ---- Input values ----
        // Layout
        defaultMaxLines  = 14;
        topMargin= 4*defaultMaxLines;
        bottomMargin= defaultMaxLines/2;
        columnGap= bottomMargin;
        rowGap = 4*defaultMaxLines;
        leftMargin = 483;
        contentWidth=0;

        // Text & Style
        textColor     = "#010609";
        backgroundColor = "#64b3ae";
        baseTextSize=12;
        
        // Fonts
        carringtonFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Carrington.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");

        // ===== PAGE 1 =====
        pageNumber=1;
        // From here, rowGap and contentWidth are the first and third arguments of each addText
        // call, changed for each block. The years block starts at 196 (14*14).
        rowGap = defaultMaxLines;
        columnGap = rowGap * 14;
        contentWidth=255;

        if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {
            // This call's return value is not kept: YEAR is placed at a fixed step of 98 (7*14)
            // below the numeral's start, moving from 196 to 294 rather than following the numeral.
            addText(rowGap,columnGap, contentWidth, invitation.years,Color.parseColor(textColor),Paint.Align.RIGHT,baseTextSize+200,Typeface.SERIF,false,1);
            rowGap = 267;
            contentWidth=267;
            columnGap=columnGap+7*defaultMaxLines;
            columnGap=addText(rowGap,columnGap, contentWidth,  "YEAR", Color.parseColor(textColor),Paint.Align.LEFT,baseTextSize+40,bodyFont,false,100);
            // Starting 7 above YEAR's returned position pulls the script word closer beneath it.
            columnGap=addText(rowGap,columnGap-defaultMaxLines/2, contentWidth,  "Anniversary", Color.parseColor(textColor),Paint.Align.LEFT,baseTextSize+35, carringtonFont,false,100);
        }
        // If years is empty, the whole heading is skipped and the columns start at 196+70 = 266.
        columnGap+=5 * defaultMaxLines;
        // columnTop keeps the shared starting point so the right column and the divider can reuse
        // it.
        int columnTop = columnGap;
        rowGap = 29;
        contentWidth=178;
        columnGap=addText(rowGap,columnGap, contentWidth,  "PLEASE", Color.parseColor(textColor),Paint.Align.RIGHT,baseTextSize+20,bodyFont,false,100);
        columnGap=addText(rowGap,columnGap, contentWidth,  "JOIN", Color.parseColor(textColor),Paint.Align.RIGHT,baseTextSize+20,bodyFont,false,100);
        columnGap=addText(rowGap,columnGap, contentWidth,  "US", Color.parseColor(textColor),Paint.Align.RIGHT,baseTextSize+20,bodyFont,false,100);

        if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
            columnGap=addText(rowGap,columnGap, contentWidth,  AppUtils.monthName(invitation.getMonth()),Color.parseColor(textColor),Paint.Align.RIGHT,baseTextSize+20,bodyFont,false,1);
        }
        if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
            // The day must be a whole number or parseInt throws NumberFormatException. For
            // example, 22 gives last digit 2 and "22nd", while 112 gives 0 and "112th".
            int dayNumber = Integer.parseInt(invitation.getDay());
            // 11th, 12th and 13th take "th" despite their last digit
            int lastDigit = dayNumber % 100 >= 11 && dayNumber % 100 <= 13 ? 0 : dayNumber % 10;
            String day = invitation.getDay() + (switch (lastDigit) {
                case 1 -> "st";
                case 2 -> "nd";
                case 3 -> "rd";
                default -> "th";
            });
            columnGap=addText(rowGap,columnGap, contentWidth,  day.toLowerCase(),Color.parseColor(textColor),Paint.Align.RIGHT,baseTextSize+20,bodyFont,false,1);
        }
        // Holds the left column's end so the deeper of the two columns can be chosen after the
        // right one is laid out.
        int maxTextBottom = columnGap ;

        rowGap = 238;
        contentWidth=327;
        // Resetting to columnTop starts the right column level with PLEASE.
        columnGap = columnTop;
        columnGap = addText(rowGap, columnGap, contentWidth, "Celebration Cocktail Party", Color.parseColor(textColor), Paint.Align.LEFT, baseTextSize+17, carringtonFont, false, 100);
        if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
            columnGap+=defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth,  invitation.getTime(), Color.parseColor(textColor), Paint.Align.LEFT, baseTextSize+15, carringtonFont, false, 100);
        }
        if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
            columnGap+=defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth,  invitation.getVenue(), Color.parseColor(textColor), Paint.Align.LEFT, baseTextSize+15, bodyFont, false, 3);
        }
        // Both variables take the lower bottom of the two columns, which then bounds the divider.
        maxTextBottom = columnGap = Math.max(maxTextBottom, columnGap);

        rowGap = 220;
        // The same value goes to both of the first two arguments, with columnTop and maxTextBottom
        // as the others, so the divider runs from the columns' shared start to the lower of their
        // ends.
        addLine(rowGap,rowGap,columnTop,maxTextBottom, Color.parseColor(textColor), Paint.Style.STROKE,4);

        rowGap = 29;
        // The footer sits at a fixed 672, however far the columns reached.
        columnGap = 672;
        contentWidth=535;
        String names = "";
        if ((invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase(""))) {
            names=invitation.getGroomName();
        }
        if((invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase(""))){
            // The second name is added only when non-empty, after " & " only when a first name precedes it.
            names+=(names.isEmpty() ? "" : " & ")+invitation.getBrideName();
        }
        // When neither name is given, an empty string is still passed here.
        columnGap = addText(rowGap, columnGap,  contentWidth, names, Color.parseColor(textColor), Paint.Align.CENTER, baseTextSize+30, Typeface.SERIF, false,2);

        if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
            columnGap+=defaultMaxLines;
            columnGap = addText(rowGap, columnGap,  contentWidth, "RSVP - "+invitation.getContactNumber(), Color.parseColor(textColor), Paint.Align.CENTER, baseTextSize+10,  bodyFont, false, 1);
        }
        // Runs once every element for page 1 has been added; the bitmap from initialize is
        // returned afterwards.
        exportPdf("Anniversary");


        return previewBitmap;
    }

}
