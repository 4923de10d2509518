/*
 * Draws a holiday-style invitation page and lays the party's details over it. createInvitation
 * sets layout numbers and a six-colour palette, then writes the title, host, date line, venue,
 * RSVP and closing line in order. Each addText result is passed back as the next vertical
 * position. preparePage paints the background shapes from palette and unit, so both must be
 * assigned before it runs. drawFlourish draws one round emblem on the central column at x=309.4.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class InvitePage extends PdfCardDrawer {
        public int unit;
        public int padding;
        public Typeface scriptFont;
        public Typeface serifFont;
        public PartyDetails invite;
        /**
         * Colour slots read by preparePage and drawFlourish: 0 background, 1 large lower shape, 2
         * text and dark accents, 3 the stroked frame, 4 top leaves, 5 unread here.
         */
        public int[]   palette;
        /**
         * Sets the layout and palette, then draws text only when the payload is non-null, and
         * exports in either case.
         */
        public Bitmap createInvitation
        (Context context, Activity activity, boolean downloadFile, boolean shareFile, RenderRequest info) {
        Bitmap drawing = initialize(context, downloadFile, shareFile);
        //draw info
        invite = (PartyDetails) info.data;
        // All geometry scales from unit; padding becomes 12, and font sizes below are padding plus
        // a constant.
        unit = 14;
        topMargin = 4*unit;
        bottomMargin = 1*unit;
        columnGap = 1*unit;
        rowGap = 4* unit;
        leftMargin = 34* unit + 7;
        contentWidth = 0;
        padding = unit - 2;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        serifFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
            // palette is filled before any text is drawn or the page exported, and preparePage
            // reads every slot except index 5.
            palette=new int[6];
            palette[0]=Color.parseColor("#fff3e3");
            palette[1]=Color.parseColor("#bd0f32");
            palette[2]=Color.parseColor("#42241a");
            palette[3]=Color.parseColor("#e99705");
            palette[4]=Color.parseColor("#ede1d1");
            palette[5]=Color.parseColor("#fec601");

            // With a null payload no text is drawn, but the page is still exported.
            if(invite!=null) {
            // Starts the first text block at y = 151.
            columnGap = 14* 10 + 11;
            //Title
            String hostedby = "";
            if (invite.title != null && !invite.title.equalsIgnoreCase("")) {
                hostedby = hostedby + invite.title;
            }
            rowGap = 1* 20 + 9;
            contentWidth = 8* 60 + 55;
            // Title block: x=29 and width=535, centred near x 296.5, in bold script at size 47. An
            // empty title still goes through addText as an empty string.
            columnGap = addText(rowGap, columnGap, contentWidth, hostedby, palette[2], Paint.Align.CENTER, padding + 2* 10 + 15, Typeface.create(scriptFont, Typeface.BOLD), false, 1);
            columnGap += unit / 2;
            //Party title
            String party = "join us for a holiday celebration!".toUpperCase();
            columnGap = addText(rowGap, columnGap, contentWidth, party, palette[2], Paint.Align.CENTER, padding + 8, Typeface.create(serifFont, Typeface.BOLD), false, 1);


            //meet greet
            rowGap = 4* 10 + 19;
            // The host block uses x=59 and width=476, again centred near x 297.
            contentWidth = 7* 60 + 56;
            //Host name
            String meetngreet = "";
            if (invite.hostName != null && !invite.hostName.equalsIgnoreCase("")) {
                meetngreet = "hosted by";
                columnGap = addText(rowGap, columnGap, contentWidth, meetngreet, palette[2], Paint.Align.CENTER, padding + 4*5, Typeface.create(scriptFont, Typeface.BOLD), false, 1);
                columnGap += unit / 2;
                meetngreet = invite.hostName;
                columnGap = addText(rowGap, columnGap, contentWidth, meetngreet.toUpperCase(), palette[2], Paint.Align.CENTER, padding + 2* 5, Typeface.create(serifFont, Typeface.BOLD), false, 1);
            }

            //time place
            String timePlaceText = "";
            // substring(0, 3) requires at least three characters, and shorter values throw
            // StringIndexOutOfBoundsException. If dayName is empty but month is set, the text
            // starts with ", ".
            if (invite.dayName != null && !invite.dayName.equalsIgnoreCase("")) {
                timePlaceText = timePlaceText + invite.dayName.substring(0, 3);
            }
            if (invite.month != null && !invite.month.equalsIgnoreCase("")) {
                timePlaceText = timePlaceText + ", " + AppUtils.monthName(invite.month).substring(0, 3);
            }
            if (invite.day != null && !invite.day.equalsIgnoreCase("")) {
                timePlaceText = timePlaceText + " " + invite.day;
                String daystr = "th";
                // A non-numeric day throws NumberFormatException here. For example, 22 gives 22 %
                // 10 = 2, so "nd", and 112 gives 112 % 100 = 12, so "th".
                int dayNumber = Integer.parseInt(invite.day);
                // 11th, 12th and 13th keep "th"; otherwise the last digit picks the suffix
                switch (dayNumber % 100 >= 11 && dayNumber % 100 <= 13 ? 0 : dayNumber % 10) {
                    case 1:
                        daystr = "st";
                        break;
                    case 2:
                        daystr = "nd";
                        break;
                    case 3:
                        daystr = "rd";
                        break;
                }
                timePlaceText = timePlaceText + daystr;
            }
            // For example, "Sat, " + the first three letters of the month name + " 22nd @ 7 PM".
            if (invite.time != null && !invite.time.equalsIgnoreCase("")) {
                timePlaceText = timePlaceText + " @ " + invite.time;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, timePlaceText, palette[2], Paint.Align.CENTER, padding + 2* 5, Typeface.create(serifFont, Typeface.BOLD), false, 100);
            //Address
            rowGap = 6* 20 - 1;
            // The venue and RSVP use x=119 and width=357, centred at 297.5.
            contentWidth = 6* 60 - 3;
            //add address text
            if (invite.venue != null && !invite.venue.equalsIgnoreCase("")) {
                columnGap += unit / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, invite.venue.toUpperCase(), palette[2], Paint.Align.CENTER, padding + 2* 5, Typeface.create(serifFont, Typeface.BOLD), false, 3);
            }
            //add rsvp
            if (invite.contactNumber != null && !invite.contactNumber.equalsIgnoreCase("")) {
                columnGap += unit / 2;
                addText(rowGap, columnGap, contentWidth, "RSVP " + invite.contactNumber, palette[2], Paint.Align.CENTER, padding + 2* 5, Typeface.create(serifFont, Typeface.BOLD), false, 2);
            }
            //hope
            rowGap = 8* 20 + 18;
            // The closing line uses x=178 and width=238.
            contentWidth = 4* 60 - 2;
            // Places the closing line at a fixed y=504, whatever height the text above took.
            columnGap=18* 28;
            columnGap = addText(rowGap, columnGap, contentWidth, "hope to see you!", palette[2], Paint.Align.CENTER, padding + 2* 10, Typeface.create(scriptFont, Typeface.BOLD), false, 100);
            }
            exportPdf("Party");
        return drawing;
    }
    /**
     * Draws back to front: background, large lower shape, bottom band, frame, three emblems, then
     * the two top leaves.
     */
    @Override
    public void preparePage(int pageNumber) {
        // draw page background
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0,0,595,841,paint);
        // draw bottom top ornament
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit/4f);
        path.reset();
        // The shape starts on the left edge at y=336.4 and closes down to the page bottom. It ends
        // at x = 43*14 = 602, slightly past the 595 width.
        path.moveTo(0,336.4f);
        path.quadTo(0,336.4f,0+(3*unit),336.4f+(4*unit));
        path.quadTo(0+(3*unit),336.4f-(1*unit),0+(3.5f*unit),336.4f-(2*unit));
        path.quadTo(0+(5*unit),336.4f+(6*unit),0+(10*unit),336.4f+(12*unit));
        path.quadTo(0+(9.5f*unit),336.4f+(8*unit),0+(9.5f*unit),336.4f+(8*unit));
        path.quadTo(0+(12*unit),336.4f+(17*unit),0+(18*unit),336.4f+(16*unit));
        path.quadTo(0+(19*unit),336.4f+(17*unit),0+(16*unit),336.4f+(19*unit));
        path.quadTo(0+(16*unit),336.4f+(22*unit),0+(20*unit),336.4f+(18*unit));
        // The helper return values become the next lineTo end point, so the notch position depends
        // on them.
        float notchY=DrawingHelper.lineToLinearY(unit,27f,336.4f,path,0+(20*unit));
        float notchX=DrawingHelper.lineToScaledX(unit,24f,0f,path,notchY);
        path.lineTo(notchX,336.4f+(18*unit));
        DrawingHelper.quadToScaledY(unit,14f,336.4f,path,0+(28*unit),336.4f+(16*unit),0+(29*unit));
        path.quadTo(0+(28.5f*unit),336.4f+(16*unit),0+(28.5f*unit),336.4f+(17*unit));
        path.quadTo(0+(35*unit),336.4f+(12*unit),0+(35*unit),336.4f+(8*unit));
        path.quadTo(0+(35*unit),336.4f+(12*unit),0+(35*unit),336.4f+(12*unit));
        path.quadTo(0+(42*unit),336.4f+(4*unit),0+(41*unit),336.4f-(2*unit));
        path.lineTo(0+(43*unit),336.4f+(1*unit));
        path.lineTo(0+(43*unit),841);
        path.lineTo(0,841);
        path.close();
        canvas.drawPath(path,paint);
        // draw bottom bottom ornament
        paint.setColor(palette[2]);
        // Draws a band from y=698.03 that curves down 56 at mid-page and is 70 deep at both ends.
        path.reset();
        path.moveTo(0,698.03f);
        path.quadTo(0+(22*unit),698.03f+(4*unit),0+(43*unit),698.03f);
        path.lineTo(0+(43*unit),698.03f+(5*unit));
        path.quadTo(0+(22*unit),698.03f+(11*unit),0,698.03f+(5*unit));
        path.close();
        canvas.drawPath(path,paint);
        // draw cross ornament
        paint.setColor(palette[3]);
        // Draws a rounded stroked frame spanning x 239.4–379.4 and y 720.49–818.49. It is centred
        // on x=309.4, like the emblems.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit*1.2f);
        CornerPathEffect pe=new CornerPathEffect(unit);
        paint.setPathEffect(pe);
        canvas.drawRect(309.4f-(5*unit),748.49f-(2*unit),309.4f+(5*unit),748.49f+(5*unit),paint);
        paint.setStyle(Paint.Style.FILL);
        // The filled bar spans y 751.09–779.09 and runs from the frame's centre line to its right
        // side.
        float barY=748.49f+(1.2f*unit);
        canvas.drawRect(309.4f,barY-unit,309.4f+(5*unit),barY+unit,paint);
        //draw three middle bottom ornaments
        drawFlourish(681.21f,unit*1.5f);//1st ornament
        drawFlourish(622.34f,unit*1.5f);//2nd ornament
        drawFlourish(563.47f,unit*1.5f);//3rd ornament

        //draw arrow top ornament
        paint.reset();
        // Re-enables antialiasing after the reset, which also cleared the corner path effect and
        // the stroke style set for the frame.
        paint.setAntiAlias(true);
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit/6f);
        path.reset();
        // Draws a leaf anchored at x=119; its mirror at x=476 sums with it to 595, so the pair is
        // symmetric about the page centre.
        path.moveTo(119,67.28f);
        path.quadTo(119+(3*unit),67.28f+(4*unit),119+(6*unit),67.28f);
        path.quadTo(119+(8*unit),67.28f-(4*unit),119+(12*unit),67.28f-(3*unit));
        path.quadTo(119+(16*unit),67.28f,119+(12*unit),67.28f+(4*unit));
        path.quadTo(119+(7*unit),67.28f+(8*unit),119,67.28f);
        path.close();
        canvas.drawPath(path,paint);
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit/6f);
        path.reset();
        path.moveTo(476,67.28f);
        path.quadTo(476-(3*unit),67.28f+(4*unit),476-(6*unit),67.28f);
        path.quadTo(476-(8*unit),67.28f-(4*unit),476-(12*unit),67.28f-(3*unit));
        path.quadTo(476-(16*unit),67.28f,476-(12*unit),67.28f+(4*unit));
        path.quadTo(476-(7*unit),67.28f+(8*unit),476,67.28f);
        path.close();
        canvas.drawPath(path,paint);
    }
    /**
     * Despite its name, x is the vertical centre here; the horizontal centre is always 309.4.
     */
    public void drawFlourish(float x,float size) {
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        // A dark disc of radius size, 21 for every call shown.
        canvas.drawCircle(309.4f,x,size,paint);
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/6f);
        // Draws two light arcs on a circle of radius 0.8*size: a thicker one from 10° sweeping
        // 80°, and a thinner one from 200° sweeping 40°.
        canvas.drawArc(309.4f-(0.8f*size),x-(0.8f*size),309.4f+(0.8f*size),x+(0.8f*size),10,80,false,paint);
        paint.setStrokeWidth(unit/10f);
        canvas.drawArc(309.4f-(0.8f*size),x-(0.8f*size),309.4f+(0.8f*size),x+(0.8f*size),200,40,false,paint);
        paint.setColor(palette[0]);paint.setStyle(Paint.Style.FILL);
        // Adds four light dots of radius size/6, placed 0.25*size diagonally from the centre.
        canvas.drawCircle(309.4f-(0.25f*size),x-(0.25f*size),size/6,paint);
        canvas.drawCircle(309.4f-(0.25f*size),x+(0.25f*size),size/6,paint);
        canvas.drawCircle(309.4f+(0.25f*size),x-(0.25f*size),size/6,paint);
        canvas.drawCircle(309.4f+(0.25f*size),x+(0.25f*size),size/6,paint);
    }

}
