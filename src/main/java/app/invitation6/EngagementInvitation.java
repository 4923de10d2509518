/*
 * Draws a one-page engagement invitation onto the canvas and paint inherited from PdfCardDrawer,
 * then exports it as a PDF. createEngagementBitmap calls initialize, sets the layout fields,
 * typefaces and the three-entry palette, writes the invitation text, and finishes with exportPdf.
 * preparePage paints the fixed artwork: background, corner brackets, the interlocked rings with
 * "for ever", hearts and the top ornament. Both methods share the unit, colors, typeface and
 * currentY fields, so those must be set before any page is prepared. Text placement is chained:
 * each addText result becomes the next currentY.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

/**
 * Extends PdfCardDrawer, which supplies canvas, paint, path and bottomMargin along with
 * initialize, addText and exportPdf.
 */
public final class EngagementInvitation extends PdfCardDrawer {

    /**
     * Palette set in createEngagementBitmap: index 0 is the background, 1 the accent for borders,
     * rings and names, and 2 the body text.
     */
    public int[] colors;
    public Typeface headingTypeface,scriptTypeface;
    public InvitationData invitation;
    public int baseOffset;
    /**
     * unit is the base length (14) that scales most ornaments; currentY holds the running text
     * position between addText calls.
     */
    public int unit, startYpadding, currentY, textLeft, endX, textWidth;

    /**
     * Paints in a fixed order because later strokes in the background colour cut gaps into shapes
     * drawn before them.
     */
    @Override
    public final void preparePage(int pageNumber) {
        // Set background color
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        // Covers the whole 595 by 841 drawing area so nothing beneath shows through.
        canvas.drawRect(0, 0, 595, 841, paint);

        // Draw Borders
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        float startX = 17.85f;
        float startY = 67.28f;
        float endX = 577.15f;
        float endY = 773.72f;
        // Each corner bracket is an L of two strokes, each 3*unit long (42 at unit 14). The top
        // pair extends upward from startY and the bottom pair downward from endY.
        path.reset();
        path.moveTo(startX,startY);
        path.lineTo(startX,startY-(3*unit));
        path.lineTo(startX+(3*unit),startY-(3*unit));
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(endX,startY);
        path.lineTo(endX,startY-(3*unit));
        path.lineTo(endX-(3*unit),startY-(3*unit));
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(startX,endY);
        path.lineTo(startX,endY+(3*unit));
        path.lineTo(startX+(3*unit),endY+(3*unit));
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(endX,endY);
        path.lineTo(endX,endY+(3*unit));
        path.lineTo(endX-(3*unit),endY+(3*unit));
        canvas.drawPath(path,paint);

        // Draw Design
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        float cx = 297.5f;
        float cy = 311.17f;
        paint.setStrokeWidth(2);
        // The inner ring is a thin circle of radius 10*unit, 140 at unit 14, centred on (cx, cy).
        canvas.drawCircle(cx,cy,10*unit,paint);

        paint.setStrokeWidth(2*unit);
        float radius = 10.5f*unit;
        // The thick ring is an oval 2*unit wide whose top edge sits one unit higher than its
        // bottom, so it sits offset from the thin circle.
        canvas.drawOval(cx-radius-unit,cy-radius-(2*unit),cx+radius+unit,cy+radius+unit,paint);

        // These arcs use the background colour at a stroke width of 7, which erases short sections
        // of the thick ring. The gaps make the rings look interlocked.
        paint.setColor(colors[0]);
        paint.setStrokeWidth((5*unit)/10.0f);
        float arcRadius = 11.5f*unit;
        canvas.drawArc(cx-arcRadius,cy-arcRadius,cx+arcRadius,cy+arcRadius,210,-80,false,paint);
        canvas.drawArc(cx-arcRadius,cy-arcRadius,cx+arcRadius,cy+arcRadius,330,80,false,paint);
        canvas.drawArc(cx-arcRadius,cy-arcRadius,cx+arcRadius,cy+arcRadius,80,20,false,paint);

        paint.setColor(colors[1]);
        paint.setStrokeWidth(2);
        // The outer outline reuses the thick ring's offset pattern at radius 12*unit plus one or
        // two units, so it follows the thick ring.
        canvas.drawOval(cx-(12*unit)-unit,cy-(12*unit)-(2*unit),cx+(12*unit)+unit,cy+(12*unit)+unit,paint);

        paint.setStrokeWidth(2);
        // "for ever" inside the rings
        textLeft = 208;
        textWidth = 178;
        currentY = 227;
        // Subtracting 3*unit (42) from the returned position pulls "ever" up close under "for".
        currentY = addText(textLeft,currentY,textWidth,"for",colors[2],Paint.Align.CENTER,baseOffset+80,scriptTypeface,false,100)-(3*unit);
        currentY = addText(textLeft,currentY,textWidth,"ever",colors[2],Paint.Align.CENTER,baseOffset+80,scriptTypeface,false,100);

        // Hearts on the left, tilted to the left
        canvas.save();
        startX = 249.9f;
        startY = 260.71f;
        canvas.rotate(340,startX,startY);
        path.reset();
        path.moveTo(startX,startY);
        // The left hearts shrink from a half-width of 10 to 9 to 8, giving heights of 30, 27 and
        // 24 from the tip.
        path.quadTo(startX-10,startY-10,startX-10,startY-20);
        path.quadTo(startX-5,startY-30,startX,startY-20);
        path.quadTo(startX+5,startY-30,startX+10,startY-20);
        path.quadTo(startX+10,startY-10,startX,startY);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();

        canvas.save();
        startX = 214.2f;
        startY = 243.89f;
        canvas.rotate(340,startX,startY);
        path.reset();
        path.moveTo(startX,startY);
        path.quadTo(startX-9,startY-9,startX-9,startY-18);
        path.quadTo(startX-4.5f,startY-27,startX,startY-18);
        path.quadTo(startX+4.5f,startY-27,startX+9,startY-18);
        path.quadTo(startX+9,startY-9,startX,startY);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();

        canvas.save();
        startX = 202.3f;
        startY = 277.53f;
        canvas.rotate(340,startX,startY);
        path.reset();
        path.moveTo(startX,startY);
        path.quadTo(startX-8,startY-8,startX-8,startY-16);
        path.quadTo(startX-4,startY-24,startX,startY-16);
        path.quadTo(startX+4,startY-24,startX+8,startY-16);
        path.quadTo(startX+8,startY-8,startX,startY);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();

        // Hearts on the right, tilted to the right
        canvas.save();
        startX = 374.85f;
        startY = 327.99f;
        canvas.rotate(20,startX,startY);
        path.reset();
        path.moveTo(startX,startY);
        path.quadTo(startX+10,startY-10,startX+10,startY-20);
        path.quadTo(startX+5,startY-30,startX,startY-20);
        path.quadTo(startX-5,startY-30,startX-10,startY-20);
        path.quadTo(startX-10,startY-10,startX,startY);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();

        canvas.save();
        startX = 410.55f;
        startY = 311.17f;
        canvas.rotate(20,startX,startY);
        path.reset();
        path.moveTo(startX,startY);
        path.quadTo(startX+9,startY-9,startX+9,startY-18);
        path.quadTo(startX+4.5f,startY-27,startX,startY-18);
        path.quadTo(startX-4.5f,startY-27,startX-9,startY-18);
        path.quadTo(startX-9,startY-9,startX,startY);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();

        canvas.save();
        startX = 416.5f;
        startY = 353.22f;
        canvas.rotate(20,startX,startY);
        path.reset();
        path.moveTo(startX,startY);
        path.quadTo(startX+8,startY-8,startX+8,startY-16);
        path.quadTo(startX+4,startY-24,startX,startY-16);
        path.quadTo(startX-4,startY-24,startX-8,startY-16);
        path.quadTo(startX-8,startY-8,startX,startY);
        path.close();
        canvas.drawPath(path,paint);
        canvas.restore();

        // Fills a shape spanning 10*unit vertically above startY. One of its curves is delegated
        // to DrawingHelper.quadToScaledY.
        paint.setStyle(Paint.Style.FILL);
        startX = 255.85f;
        startY = 176.61f;
        path.reset();
        path.moveTo(startX,startY);
        path.quadTo(startX,startY-(3*unit),startX-unit,startY-(4*unit));
        path.quadTo(startX-(4*unit),startY-(8*unit),startX-(2*unit),startY-(10*unit));
        path.lineTo(startX+(8*unit),startY-(10*unit));
        DrawingHelper.quadToScaledY(unit,7,startX,path,startX+(10*unit),startY-(8*unit),startY-(4*unit));
        path.quadTo(startX+(6*unit),startY-(3*unit),startX+(6*unit),startY);
        path.quadTo(startX+(3*unit),startY-(unit/2.0f),startX,startY);
        path.close();
        canvas.drawPath(path,paint);

        // Strokes in the background colour at unit/4 (3.5) draw detail lines over the filled
        // shape, so they must run after the fill.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit/4.0f);
        startX = 249.9f;
        startY = 67.28f;
        path.reset();
        path.moveTo(startX-unit,startY);
        path.quadTo(startX-(2*unit),startY+(2*unit),startX,startY+(4*unit));
        canvas.drawPath(path,paint);
        canvas.drawLine(startX+unit,startY,startX+(6*unit),startY,paint);

        startX = 345.1f;
        path.reset();
        path.moveTo(startX+unit,startY);
        path.quadTo(startX+(2*unit),startY+(2*unit),startX,startY+(4*unit));
        canvas.drawPath(path,paint);

        startX = 267.75f;
        startY = 117.74f;
        path.reset();
        path.moveTo(startX+unit,startY);
        path.quadTo(startX+(2*unit),startY+(2*unit),startX,startY+(4*unit));
        canvas.drawPath(path,paint);

        startX = 327.25f;
        path.reset();
        path.moveTo(startX-unit,startY);
        path.quadTo(startX-(2*unit),startY+(2*unit),startX,startY+(4*unit));
        canvas.drawPath(path,paint);

        canvas.drawLine(cx,75.69f,cx,75.69f+(7*unit),paint);

    }

    /**
     * Builds the card and returns the Bitmap that initialize produced; the PDF is written by
     * exportPdf before returning.
     */
    public final Bitmap createEngagementBitmap(Context context, Activity activity, boolean isIndividualImage, boolean showMargin, RenderRequest renderRequest) {

        // initialize runs first, ahead of the field setup and every drawing call below.
        Bitmap bm = initialize(context,isIndividualImage,showMargin);

        // Template data
        invitation = (InvitationData)renderRequest.data;

        // These values feed preparePage and addText; textLeft, textWidth and currentY are
        // overwritten before each text block.
        unit = 14;
        startYpadding = 56;
        bottomMargin = 14;
        currentY = 14;
        textLeft = 56;
        endX = 483;
        textWidth = 0;
        baseOffset = 12;

        // Both fonts load from the app's assets; createFromAsset throws if a file is absent.
        headingTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");

        // Color initialization
        colors = new int[] {
                Color.parseColor("#2b2b2b"),
                Color.parseColor("#cf19d0"),
                Color.parseColor("#ffffff")
        };

        if(invitation != null) {

            // The text block starts at a fixed y of 517, below the rings, and later lines follow
            // from the returned positions.
            String pleaseJoinUs = "please join us for engagement celebration";
            textLeft = 29;
            textWidth = 535;
            currentY = 517;
            currentY = addText(textLeft,currentY,textWidth,pleaseJoinUs.toUpperCase(),colors[2],Paint.Align.CENTER,baseOffset+10,headingTypeface,false,100);

            String names = "";
            textLeft = 29;
            textWidth = 535;
            // A half-unit gap (14/2 = 7) is added before each following line.
            currentY = currentY+(unit/2);
            // When invitationFrom is "Bride" the bride is named first. Any other value, or a null or
            // empty one, puts the groom first.
            if(invitation.invitationFrom != null && !invitation.invitationFrom.equals("")) {
                if(invitation.invitationFrom.equals("Bride")) {
                    if(invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) names += invitation.getBrideName();
                    // " & " is added only when a first name is already present, so a missing
                    // partner gives a single name with no dangling separator.
                    if(invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) names += (names.equals("") ? "" : " & ")+invitation.getGroomName();
                } else {
                    if(invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) names += invitation.getGroomName();
                    if(invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) names += (names.equals("") ? "" : " & ")+invitation.getBrideName();
                }
            } else {
                if(invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) names += invitation.getGroomName();
                if(invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) names += (names.equals("") ? "" : " & ")+invitation.getBrideName();
            }
            // Names use the accent colour, bold, at baseOffset+30 (42), the largest text on the
            // card.
            currentY = addText(textLeft,currentY,textWidth,names.toUpperCase(),colors[1],Paint.Align.CENTER,baseOffset+30,Typeface.create(headingTypeface,Typeface.BOLD),false,2);

            String date = "";
            textLeft = 29;
            textWidth = 535;
            currentY = currentY+(unit/2);
            // The date string is built from parts, and each part is added only when it is non-null
            // and non-empty.
            if(invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase("")) date += invitation.getDayName();
            if(invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) date += ", "+invitation.getMonth();
            if(invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                date += " "+invitation.getDay();
                String th = "th";
                // Integer.parseInt throws NumberFormatException if the day is not a plain integer,
                // which stops the whole render.
                int dayDate = Integer.parseInt(invitation.getDay());
                // 11th, 12th and 13th keep "th"
                int lastDigit = (dayDate % 100 >= 11 && dayDate % 100 <= 13) ? 0 : dayDate % 10;
                // With day "21", 21 % 100 is 21, so lastDigit is 1 and the result is "21st". With
                // day "112", 112 % 100 is 12, so lastDigit is 0 and the default "th" stays.
                switch (lastDigit) {
                    case 1: th = "st";
                        break;
                    case 2: th = "nd";
                        break;
                    case 3: th = "rd";
                        break;
                }
                date += th;
            }
            if(invitation.getYear() != null && !invitation.getYear().equalsIgnoreCase("")) date += ", "+invitation.getYear();
            currentY = addText(textLeft,currentY,textWidth,date.toUpperCase(),colors[2],Paint.Align.CENTER,baseOffset+10,Typeface.create(headingTypeface,Typeface.BOLD),false,1);

            // The venue line is skipped entirely when empty, so the following text does not shift.
            if(invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                String location = invitation.getVenue();
                textLeft = 29;
                textWidth = 535;
                currentY = currentY+(unit/2);
                currentY = addText(textLeft,currentY,textWidth," At "+location.toUpperCase(),colors[2],Paint.Align.CENTER,baseOffset+9,headingTypeface,false,1);
            }

            // RSVP sits at a fixed y of 782 near the bottom, whatever height the text above used.
            currentY = 782;
            if(invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                String mobile = invitation.getContactNumber();
                textLeft = 29;
                textWidth = 535;
                mobile = "RSVP " + mobile;
                currentY = addText(textLeft,currentY,textWidth,mobile,colors[2],Paint.Align.CENTER,baseOffset+10,Typeface.create(headingTypeface,Typeface.BOLD),false,1);
            }

        }

        // Exports the drawn page under the name "Engagement" before the bitmap is returned.
        exportPdf("Engagement");
        return bm;
    }

}
