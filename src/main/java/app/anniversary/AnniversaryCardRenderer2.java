/*
 * Builds an anniversary invitation card from a RenderRequest and returns the bitmap obtained from
 * initialize. render first resets the inherited layout fields and loads the fonts and colours. It
 * then writes the invitation's fields one below another with addText, passing each call's return
 * value into the next as a running vertical offset. It ends by calling exportPdf. preparePage
 * paints two grey dot clusters and reads dotColors and defaultMaxLines, which render assigns, so
 * it depends on render having set them.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

import java.util.Locale;

/**
 * Layout state is held in fields inherited from PdfCardDrawer: topMargin, bottomMargin, rowGap,
 * columnGap, leftMargin, contentWidth and defaultMaxLines. render rewrites these on every call, so
 * values from an earlier render do not carry over.
 */
public final class AnniversaryCardRenderer2 extends PdfCardDrawer {

    /**
     * Holds request.data cast to InvitationData; a request carrying another type makes the cast
     * throw ClassCastException before anything is drawn.
     */
    public InvitationData invitation;

    /**
     * Three equal greys; the code here reads only index 0, in preparePage.
     */
    public int[] dotColors;

    /**
     * Loaded from assets on every render call: titleFont for the heading and names, scriptFont for
     * the large years number, and bodyFont for all other text.
     */
    public Typeface scriptFont, bodyFont, titleFont;

    /**
     * Base size; each text size below is this value plus an offset, for example 12 + 50 = 62 for
     * the title.
     */
    public int textSize;


    /**
     * Text is placed top to bottom. rowGap and contentWidth give each block's left edge and width,
     * while columnGap carries the offset returned by addText. exportPdf runs even when the
     * invitation is null, so an empty card is still exported.
     */
    public final Bitmap render(Context context, Activity activity, boolean allowSharing, boolean isThumbnail, RenderRequest request) {
        Bitmap result;
        result = initialize(context, allowSharing, isThumbnail);

        invitation = (InvitationData) request.data;

        // defaultMaxLines is used below as a spacing unit, not as a line count. Gaps of 14/3 = 4,
        // 14/4 = 3 and 14 come from it, and so do the dot radii in preparePage. Changing it moves
        // both the text and the decoration.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 42;
        columnGap = 126;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSize = 12;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Carrington.ttf");
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        dotColors = new int[]{Color.parseColor("#B1B1B1"), Color.parseColor("#B1B1B1"), Color.parseColor("#B1B1B1")};

        //-----------------------------
        // content start
        //-----------------------------
        if (invitation != null) {

            // An empty string is treated like null, so the years number and its suffix are skipped
            // when no years are given.
            if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {

                // Gives a width of 3 × 56 = 168. rowGap is then 297 − 84 = 213, so the box spans
                // 213 to 381 and is centred on 297.
                contentWidth = ((3 * topMargin));

                rowGap = 297 - contentWidth/2;

                // Text size is 12 + 100 + 40 = 152, the largest on the card.
                int originalTextSizeForm2 = textSize + 100 + 40;
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.years, Color.parseColor("#B1B1B1"), Paint.Align.CENTER, originalTextSizeForm2, scriptFont, true, 100);

                // Ordinal suffix sits to the right of the large number
                rowGap = 297 + topMargin + topMargin / 4 + defaultMaxLines / 2;
                // The suffix box is only 56 wide and starts at x = 297 + 56 + 14 + 7 = 374. Its
                // vertical position is 14 × 7 = 98 above the offset returned by the years text,
                // which places it level with the big number.
                contentWidth = (topMargin);
                String dayStr = invitation.years;
                // Only the first three characters are parsed, so "1000" is read as 100. A
                // non-numeric value makes Integer.parseInt throw NumberFormatException out of
                // render.
                if(invitation.years.length()>3)
                {
                    dayStr=invitation.years.substring(0,3);
                }

                addText(rowGap, columnGap- (defaultMaxLines*7), contentWidth, ordinalSuffix(Integer.parseInt(dayStr)), Color.parseColor("#B1B1B1"), Paint.Align.LEFT, textSize+30, bodyFont, true, 100);

                // Pulls the running offset up by 28, closing part of the space left below the
                // large number.
                columnGap -= (defaultMaxLines*2);
            }
            // Width 595 − 280 = 315 with a left edge of 140 leaves 140 on each side of a 595-wide
            // area.
            contentWidth = 595 - 5 * topMargin;
            rowGap = 5 * topMargin / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "Anniversary", Color.GRAY, Paint.Align.CENTER, textSize + 50, titleFont, true, 100);
            // Adds 4 + 4 + 14 = 22 below the title. Integer division makes 14/3 equal 4.
            columnGap += defaultMaxLines / (3) + defaultMaxLines / (3) + defaultMaxLines;

            contentWidth = 595 - 5 * topMargin;
            rowGap = 5 * topMargin / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "JOIN US FOR A", Color.GRAY, Paint.Align.CENTER, textSize + 10, bodyFont, true, 100);
            columnGap += defaultMaxLines / (3);

            // This box is wider: 595 − 112 = 483 starting at 56, so the long line has room.
            // "WELCOME" below reuses the same box.
            contentWidth = 595 - 2 * topMargin;
            rowGap = topMargin;
            columnGap = addText(rowGap, columnGap, contentWidth, "WEDDING ANNIVERSARY CELEBRATION", Color.GRAY, Paint.Align.CENTER, textSize + 10, bodyFont, true, 100);
            columnGap += defaultMaxLines / (3);

            columnGap = addText(rowGap, columnGap, contentWidth, "WELCOME", Color.GRAY, Paint.Align.CENTER, textSize + 10, bodyFont, true, 100);
            columnGap += defaultMaxLines;


            // Names get width 539 starting at 28. They are drawn in black at size 62 with the
            // title font and with different flag arguments from the grey lines.
            contentWidth = 595 - topMargin;
            rowGap = topMargin/2;
            String groomBrideName = "";
            // The outer test skips the names block entirely when both names are empty. Inside it,
            // both names give "Groom & Bride" and one name gives that name alone.
            if ((invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) || (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase(""))) {
                if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("") && invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    groomBrideName = invitation.getGroomName() + " & " + invitation.getBrideName();
                } else if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                    groomBrideName = invitation.getGroomName();
                } else if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    groomBrideName = invitation.getBrideName();
                }
                columnGap = addText(rowGap, columnGap, contentWidth, groomBrideName, Color.BLACK, Paint.Align.CENTER, textSize + 50, titleFont, false, 1);
                columnGap += defaultMaxLines ;
            }

            // The date line is built from the day name, then ", " and the month name, then a
            // space, the day and its suffix. Day "21" becomes "21st". A missing day name leaves
            // the string starting with ", ".
            String locationAddress = "";

            if (invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase("")) {
                locationAddress = "";
                locationAddress += invitation.getDayName() ;
            }

            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                locationAddress += ", ";
                locationAddress += app.text.AppUtils.monthName(invitation.getMonth()) ;
            }

            // Integer.parseInt throws NumberFormatException on a day that is not a plain integer,
            // and the whole render stops.
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                locationAddress += " " ;
                locationAddress += invitation.getDay() +  ordinalSuffix(Integer.parseInt(invitation.getDay()));
            }


            // Called even when every date part is empty, after which the offset still grows by 4.
            columnGap = addText(rowGap, columnGap, contentWidth, locationAddress, Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, true, 1);
            columnGap += defaultMaxLines/(3) ;


            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase(""))
            {
                // toUpperCase() with no argument uses the default locale, unlike the venue line,
                // which uses Locale.ROOT.
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getTime().toUpperCase(), Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, true, 1);
                columnGap += defaultMaxLines;
            }

            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase(""))
            {
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue().toUpperCase(Locale.ROOT), Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, false, 3);
                columnGap += defaultMaxLines;
            }

            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {

                // RSVP block is anchored to the bottom of the page
                int rsvpLabelHeight = measureTextHeight(contentWidth, "RSVP", Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, true, 1);
                // Both heights are measured first, with the same arguments as the two addText
                // calls below, so the block's start can be worked out before drawing.
                int rsvpDetailHeight = measureTextHeight(contentWidth, invitation.getContactNumber(), Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, true, 2);

                // Ignores the offset built so far and counts up from 841 − 42. With heights of 26
                // and 26, for example, the start is 799 − 26 − 3 − 26 − 4 = 740. The two
                // subtracted gaps match the 3 added after the label plus 4 more.
                columnGap = 841 - bottomMargin -rsvpLabelHeight -(defaultMaxLines/4) -rsvpDetailHeight -(defaultMaxLines/3);


                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP", Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, true, 1);
                columnGap += defaultMaxLines/(4) ;

                // The phone number is the last text drawn. The offset returned here is not used
                // afterwards.
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getContactNumber(), Color.parseColor("#B1B1B1"), Paint.Align.CENTER, textSize + 10, bodyFont, true, 2);

            }



        }
        //-----------------------------
        // content end
        //-----------------------------
        exportPdf("Anniversary");
        return result;
    }


    /**
     * Each dot's centre is an anchor plus a multiple of defaultMaxLines. With 14, the offset (32,
     * 1) from anchor (29.75, 42.05) gives (477.75, 56.05). The anchors are 1/20 and 2/20 of 595
     * and 841.
     */
    @Override
    public final void preparePage(int pageIndex) {
        // dotColors is assigned only in render. If render has not run, this line throws
        // NullPointerException.
        this.paint.setColor(dotColors[0]);
        this.paint.setStyle(Paint.Style.FILL);
        // Full dots use radius 14. The half, fifth and seven-tenths groups below use 7.0, 2.8 and
        // 9.8.
        int dotRadius = defaultMaxLines;

        // first dot cluster, full-size dots
        this.canvas.drawCircle(29.75f, 42.05f, dotRadius, this.paint);
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 2), 42.05f + (defaultMaxLines * 18), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 7), 42.05f + (defaultMaxLines * 6), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 32), 42.05f + (defaultMaxLines), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 5), 42.05f + (defaultMaxLines * 3), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f-defaultMaxLines , 42.05f+(defaultMaxLines * 7), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*9) , 42.05f+(defaultMaxLines * 9), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*20) , 42.05f, dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*29) , 42.05f+(defaultMaxLines * 2), dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*25) , 42.05f-defaultMaxLines, dotRadius, this.paint);
        // Centre y is 42.05 − 70 = −27.95, above the top edge, so only the lower part of this dot
        // reaches the canvas.
        this.canvas.drawCircle(29.75f+(defaultMaxLines*36) , 42.05f - (defaultMaxLines *5) , dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*36) , 42.05f + (defaultMaxLines *10) , dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*32), 42.05f + (defaultMaxLines *8) , dotRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*18), 42.05f , dotRadius, this.paint);


        // half-size dots
        float smallerRadius = (defaultMaxLines * 5) / 10.0f;
        // The × 5 / 10.0f form keeps the radius in floating point. Integer division would turn 14
        // × 5 / 10 into 7, but 14 × 2 / 10 into 2 instead of 2.8.
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 3), 42.05f + (defaultMaxLines * 4), smallerRadius, this.paint);
        this.canvas.drawCircle(29.75f-(defaultMaxLines*2) , 42.05f+(defaultMaxLines * 12), smallerRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*7) , 42.05f+(defaultMaxLines * 16), smallerRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*25) , 42.05f-(defaultMaxLines), smallerRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*35) , 42.05f+(defaultMaxLines * 5), smallerRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*32) , 42.05f+(defaultMaxLines * 10) , smallerRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*38) , 42.05f+(defaultMaxLines * 16), smallerRadius, this.paint);
        // The centre (20, 0) is shared with a full-size dot. A smaller dot of the same colour
        // drawn inside it adds nothing visible.
        this.canvas.drawCircle(29.75f+(defaultMaxLines*20) , 42.05f, smallerRadius, this.paint);

        // fifth-size dots
        float smallestRadius = (defaultMaxLines * 2) / 10.0f;
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 5), 42.05f + (defaultMaxLines *2), smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f-defaultMaxLines , 42.05f+(defaultMaxLines * 8), smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines * 9), 42.05f + (defaultMaxLines *10), smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*20) , 42.05f, smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*29) , 42.05f+(defaultMaxLines * 1), smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*25) , 42.05f-defaultMaxLines, smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*36) , 42.05f - (defaultMaxLines *2), smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*36) , 42.05f + (defaultMaxLines *12) , smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*32), 42.05f + (defaultMaxLines *5) , smallestRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*18), 42.05f , smallestRadius, this.paint);

        // seven-tenths-size dots
        float bigRadius = (defaultMaxLines * 7) / 10.0f;
        this.canvas.drawCircle(29.75f + (defaultMaxLines * 10), 42.05f - (defaultMaxLines *2), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f-defaultMaxLines , 42.05f+(defaultMaxLines * 5), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines * 4), 42.05f + (defaultMaxLines *7), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines * 3), 42.05f + (defaultMaxLines *11), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*30) , 42.05f+(defaultMaxLines * 9), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*27) , 42.05f-defaultMaxLines, bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*38) , 42.05f, bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*5) , 42.05f+(defaultMaxLines * 15), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*38) , 42.05f+(defaultMaxLines * 10), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*32), 42.05f + (defaultMaxLines *16) , bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*15), 42.05f - (defaultMaxLines), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*10), 42.05f + (defaultMaxLines * 2), bigRadius, this.paint);
        this.canvas.drawCircle(29.75f+(defaultMaxLines*4), 42.05f -(defaultMaxLines * 2) , bigRadius, this.paint);


        // second dot cluster, same pattern shifted, full-size dots
        this.canvas.drawCircle(59.5f, 84.1f, dotRadius, this.paint);
        // The second cluster repeats every offset of the first around the doubled anchor (59.5,
        // 84.1). Each of its dots is therefore shifted by (29.75, 42.05) from its twin.
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 2), 84.1f + (defaultMaxLines * 18), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 7), 84.1f + (defaultMaxLines * 6), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 32), 84.1f + (defaultMaxLines), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 5), 84.1f + (defaultMaxLines * 3), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f-defaultMaxLines , 84.1f+(defaultMaxLines * 7), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*9) , 84.1f+(defaultMaxLines * 9), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*20) , 84.1f, dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*29) , 84.1f+(defaultMaxLines * 2), dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*25) , 84.1f-defaultMaxLines, dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*36) , 84.1f - (defaultMaxLines *5) , dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*36) , 84.1f + (defaultMaxLines *10) , dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*32), 84.1f + (defaultMaxLines *8) , dotRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*18), 84.1f , dotRadius, this.paint);


        // half-size dots
        smallerRadius = (defaultMaxLines * 5) / 10.0f;
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 3), 84.1f + (defaultMaxLines * 4), smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f-(defaultMaxLines*2) , 84.1f+(defaultMaxLines * 12), smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*7) , 84.1f+(defaultMaxLines * 16), smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*25) , 84.1f-(defaultMaxLines), smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*35) , 84.1f+(defaultMaxLines * 5), smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*32) , 84.1f+(defaultMaxLines * 10) , smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*38) , 84.1f+(defaultMaxLines * 16), smallerRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*20) , 84.1f, smallerRadius, this.paint);

        // fifth-size dots
        smallestRadius = (defaultMaxLines * 2) / 10.0f;
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 5), 84.1f + (defaultMaxLines *2), smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f-defaultMaxLines , 84.1f+(defaultMaxLines * 8), smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines * 9), 84.1f + (defaultMaxLines *10), smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*20) , 84.1f, smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*29) , 84.1f+(defaultMaxLines * 1), smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*25) , 84.1f-defaultMaxLines, smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*36) , 84.1f - (defaultMaxLines *2), smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*36) , 84.1f + (defaultMaxLines *12) , smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*32), 84.1f + (defaultMaxLines *5) , smallestRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*18), 84.1f , smallestRadius, this.paint);

        // seven-tenths-size dots
        bigRadius = (defaultMaxLines * 7) / 10.0f;
        this.canvas.drawCircle(59.5f + (defaultMaxLines * 10), 84.1f - (defaultMaxLines *2), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f-defaultMaxLines , 84.1f+(defaultMaxLines * 5), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines * 4), 84.1f + (defaultMaxLines *7), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines * 3), 84.1f + (defaultMaxLines *11), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*30) , 84.1f+(defaultMaxLines * 9), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*27) , 84.1f-defaultMaxLines, bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*38) , 84.1f, bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*5) , 84.1f+(defaultMaxLines * 15), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*38) , 84.1f+(defaultMaxLines * 10), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*32), 84.1f + (defaultMaxLines *16) , bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*15), 84.1f - (defaultMaxLines), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*10), 84.1f + (defaultMaxLines * 2), bigRadius, this.paint);
        this.canvas.drawCircle(59.5f+(defaultMaxLines*4), 84.1f -(defaultMaxLines * 2) , bigRadius, this.paint);

    }

    /**
     * Returns only the suffix, never the number. It is used for the years and for the day of the
     * month.
     */
    public final String ordinalSuffix(int number) {
        // 11, 12 and 13 (also 111, 212, ...) always take "th"
        int lastTwoDigits = number % 100;
        // The % 100 test runs before the % 10 switch, so 112 gives "th" and not "nd".
        if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
            return "th";
        }
        // Examples: 1 gives "st", 22 gives "nd", 103 gives "rd" and 0 gives "th". For a negative
        // number Java's % yields a negative remainder that matches no case, so -1 falls to "th".
        switch (number % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
