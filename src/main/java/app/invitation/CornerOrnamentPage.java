/*
 * Paints an A4-sized card page and then fills it with a party's details. preparePage draws a white
 * background, two mirrored dark ornaments in the top corners, a central crest and two rows of
 * graduated dots. It sizes everything from the shared unit field, so unit must be assigned before
 * that method runs. render sets the layout numbers and fonts, then writes the text blocks down the
 * page, feeding each addText result into the next call's vertical argument. It ends with
 * exportPdf.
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

public final class CornerOrnamentPage extends PdfCardDrawer {
        /**
         * Scale factor for every ornament coordinate; render sets it to 14, so an elementSize of
         * unit*2 is 28 points.
         */
        public int unit;
        public int padding;
        public Typeface scriptFont;
        public Typeface displayFont;
        public Typeface serifFont;
        /**
         * Holds the request data cast by render, whose text fields supply the page content.
         */
        public PartyDetails invite;
    /**
     * Builds each shape in the shared path and draws it with the shared paint, resetting the path
     * between shapes. Style and colour are set again before each shape because paint keeps
     * whatever the previous shape left on it.
     */
    @Override
    public void preparePage(int pageNumber) {
        // draw page background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        // Covers the full 595 by 841 page, so any earlier content is hidden.
        canvas.drawRect(0,0,595,841,paint);
        // draw left top ornament
        float left=unit*3f,top= (unit*5),elementSize=(unit*2);
        paint.setColor(Color.parseColor("#3b1b2a"));
        paint.setStyle(Paint.Style.FILL);
        // With unit 14 the anchor is left=42, top=70 and elementSize=28, which gives a stroke
        // width of 2.8.
        paint.setStrokeWidth((elementSize)/10);
        path.reset();
        // The outline runs as a closed chain of quadratic curves. Every control point is a
        // multiple of elementSize from (left, top), so changing unit rescales the whole ornament.
        path.moveTo(left,top);
        path.quadTo(left+(2*elementSize),top+(1.5f*elementSize),left,top+(3*elementSize));
        path.quadTo(left+(3*elementSize),top+(2*elementSize),left+(3*elementSize),top+(5*elementSize));
        // The Y value returned here is kept as leftCurveEndY. The small leaf shape drawn at the
        // end of this block uses it, so that shape starts where this curve ends.
        float leftCurveEndY=DrawingHelper.quadToScaledY(elementSize,4.7f,top,path,left+(4f*elementSize),top+(3*elementSize),left+(5*elementSize));
        path.quadTo(left+(6*elementSize),top+(3*elementSize),left+(7*elementSize),top+(3*elementSize));
        path.lineTo(left+(6.7f*elementSize),top+(2.2f*elementSize));
        DrawingHelper.quadToScaledY(elementSize,2.8f,top,path,left+(6.5f*elementSize),top+(3*elementSize),left+(6*elementSize));
        path.quadTo(left+(4.5f*elementSize),top+(2*elementSize),left+(4f*elementSize),top+(1*elementSize));
        path.quadTo(left+(2*elementSize),top-(elementSize),left,top);
        path.close();
        canvas.drawPath(path,paint);
        paint.setStrokeWidth(unit/10f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // Adds a short white stroked curve onto the path without resetting it first, so it is
        // drawn together with the outline built above.
        path.moveTo(left+(elementSize),top+(2*elementSize));
        path.quadTo(left+(1.6f*elementSize),top+(1.5f*elementSize),left+(1.2f*elementSize),top+(2*elementSize));
        canvas.drawPath(path,paint);
        paint.setStrokeWidth(unit/10f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Builds a thin white sliver from the left edge at top+84 to x=left+112. It is made of two
        // curves that share end points but have control points 0.2*elementSize apart.
        path.moveTo(left,top+(3*elementSize));
        path.quadTo(left+(2*elementSize),top+(1.7f*elementSize),left+(4f*elementSize),top+2*elementSize);
        path.quadTo(left+(2*elementSize),top+(1.9f*elementSize),left,top+(3*elementSize));
        canvas.drawPath(path,paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(left+(3.7f*elementSize),top+(6*elementSize));
        // Keeps the returned Y as leftInnerCurveY, which the next shape uses as an end point.
        float leftInnerCurveY=DrawingHelper.quadToScaledY(elementSize,2.5f,top,path,left+(2*elementSize),top+(2.7f*elementSize),left+(4.5f*elementSize));
        path.quadTo(left+(2.1f*elementSize),top+(2.9f*elementSize),left+(3.7f*elementSize),top+(6*elementSize));
        canvas.drawPath(path,paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Builds a small leaf between the two Y values saved earlier, so its position follows
        // those helper results.
        path.moveTo(left+(5.5f*elementSize),leftCurveEndY);
        path.quadTo(left+(3.8f*elementSize),top+(3.7f*elementSize),left+(5.2f*elementSize),leftInnerCurveY);
        path.quadTo(left+(4f*elementSize),top+(3.7f*elementSize),left+(5.5f*elementSize),leftCurveEndY);
        canvas.drawPath(path,paint);
        // draw right top ornament
        left=595-(unit*3f);top= (unit*5);elementSize=(unit*2);
        // Repeats the left ornament with every horizontal offset subtracted from left = 595 -
        // 3*unit = 553. This mirrors it about the page's vertical centre, x = 297.5.
        paint.setColor(Color.parseColor("#3b1b2a"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((elementSize)/10);
        path.reset();
        path.moveTo(left,top);
        path.quadTo(left-(2*elementSize),top+(1.5f*elementSize),left,top+(3*elementSize));
        path.quadTo(left-(3*elementSize),top+(2*elementSize),left-(3*elementSize),top+(5*elementSize));
        // The mirror of leftCurveEndY, reused below for the right-hand leaf.
        float rightCurveEndY=DrawingHelper.quadToScaledY(elementSize,4.7f,top,path,left-(4f*elementSize),top+(3*elementSize),left-(5*elementSize));
        path.quadTo(left-(6*elementSize),top+(3*elementSize),left-(7*elementSize),top+(3*elementSize));
        path.lineTo(left-(6.7f*elementSize),top+(2.2f*elementSize));
        DrawingHelper.quadToScaledY(elementSize,2.8f,top,path,left-(6.5f*elementSize),top+(3*elementSize),left-(6*elementSize));
        path.quadTo(left-(4.5f*elementSize),top+(2*elementSize),left-(4f*elementSize),top+(1*elementSize));
        path.quadTo(left-(2*elementSize),top-(elementSize),left,top);
        path.close();
        canvas.drawPath(path,paint);
        paint.setStrokeWidth(unit/10f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(left-(elementSize),top+(2*elementSize));
        path.quadTo(left-(1.6f*elementSize),top+(1.5f*elementSize),left-(1.2f*elementSize),top+(2*elementSize));
        canvas.drawPath(path,paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(left,top+(3*elementSize));
        path.quadTo(left-(2*elementSize),top+(1.7f*elementSize),left-(4f*elementSize),top+2*elementSize);
        path.quadTo(left-(2*elementSize),top+(1.9f*elementSize),left,top+(3*elementSize));
        canvas.drawPath(path,paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(left-(3.7f*elementSize),top+(6*elementSize));
        float rightInnerCurveY=DrawingHelper.quadToScaledY(elementSize,2.5f,top,path,left-(2*elementSize),top+(2.7f*elementSize),left-(4.5f*elementSize));
        path.quadTo(left-(2.1f*elementSize),top+(2.9f*elementSize),left-(3.7f*elementSize),top+(6*elementSize));
        canvas.drawPath(path,paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(left-(5.5f*elementSize),rightCurveEndY);
        path.quadTo(left-(3.8f*elementSize),top+(3.7f*elementSize),left-(5.2f*elementSize),rightInnerCurveY);
        path.quadTo(left-(4f*elementSize),top+(3.7f*elementSize),left-(5.5f*elementSize),rightCurveEndY);
        canvas.drawPath(path,paint);
        // draw Center top ornaments
        float ornamentSize=unit, centerX=297.5f-ornamentSize/4,centerY=(ornamentSize*8),  ornamentwidth=(ornamentSize*4.5f);

        // With unit 14: ornamentSize=14, centerX = 297.5 - 3.5 = 294, centerY = 112 and
        // ornamentwidth = 63.
        paint.setColor(Color.parseColor("#3b1b2a"));
        // Rounds every sharp corner of the crest outline with a 14-point radius. The path effect
        // stays on paint until it is replaced further down.
        paint.setPathEffect(new CornerPathEffect(unit));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((ornamentwidth)/15);
        path.reset();
        path.moveTo(centerX,centerY);
        // Adds an arc from 140° sweeping 260° inside the box x 237.3–357, y 49–175. This forms the
        // round top of the crest before the stepped base is traced.
        path.addArc(centerX-(9*ornamentwidth/10),centerY-ornamentwidth,centerX+ornamentwidth,centerY+ornamentwidth,140,260);
        float bodyRight=DrawingHelper.proportionalOffset(ornamentwidth,60,100,centerX);
        path.quadTo(centerX+(50*ornamentwidth/100),centerY+ornamentwidth,bodyRight,centerY+(11*ornamentwidth/10));
        // Traces a stepped base through the following points. With ornamentwidth 63, the steps
        // drop between y = centerY+63 and y = centerY+75.6. Repeated points add nothing to the
        // outline.
        path.lineTo(bodyRight,centerY+(12*ornamentwidth/10));
        path.lineTo(centerX+(30*ornamentwidth/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX+(30*ornamentwidth/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX+(30*ornamentwidth/100),centerY+(ornamentwidth*10/10));
        path.lineTo(centerX+(20*ornamentwidth/100),centerY+(ornamentwidth*10/10));
        path.lineTo(centerX+(20*ornamentwidth/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX+(20*ornamentwidth/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX,centerY+(12*ornamentwidth/10));
        path.lineTo(centerX,centerY+(12*ornamentwidth/10));
        path.lineTo(centerX,centerY+(ornamentwidth*10/10));
        path.lineTo(centerX-(ornamentwidth*10/100),centerY+(ornamentwidth*10/10));
        path.lineTo(centerX-(ornamentwidth*10/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX-(ornamentwidth*10/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX-(40*ornamentwidth/100),centerY+(12*ornamentwidth/10));
        path.lineTo(centerX-(40*ornamentwidth/100),centerY+(11*ornamentwidth/10));
        path.quadTo(centerX-(35*ornamentwidth/100),centerY+(9*ornamentwidth/10),centerX-(50*ornamentwidth/100),centerY+(86*ornamentwidth/100));
        path.close();
        canvas.drawPath(path,paint);
        // Draws a white ellipse, 28 wide and 35 tall, rotated 45° about (centerX-22.05, centerY).
        // restore undoes the rotation so later shapes are drawn upright.
        canvas.save();
        canvas.rotate(45,centerX-(35*ornamentwidth/100),centerY);
        path.reset();
        paint.setColor(Color.WHITE);
        path.addArc(centerX-(35*ornamentwidth/100)-ornamentSize,centerY-(ornamentSize*1.5f),centerX-(35*ornamentwidth/100)+ornamentSize,centerY+ornamentSize,0,360);
        canvas.drawPath(path,paint);
        canvas.restore();

        // Draws the mirrored ellipse, tilted -45°. paint is still white from the first ellipse.
        canvas.save();
        canvas.rotate(-45,centerX+(35*ornamentwidth/100),centerY);
        path.reset();
        path.addArc(centerX+(40*ornamentwidth/100)-ornamentSize,centerY-(ornamentSize*1.5f),centerX+(40*ornamentwidth/100)+ornamentSize,centerY+ornamentSize,0,360);
        canvas.drawPath(path,paint);
        canvas.restore();
        // Switches to a smaller 14/6-point corner radius, which softens the triangle's tips
        // without collapsing it.
        paint.setPathEffect(new CornerPathEffect(unit/6f));
        path.reset();
        // Draws a white triangle whose apex is 12.6 points below centerY and whose base is 21
        // points wide and 21 points lower.
        float triangleX=DrawingHelper.proportionalOffset(ornamentwidth,5,100,centerX);
        path.moveTo(triangleX,centerY+(20*ornamentwidth/100));
        path.lineTo(unit*3/4f+triangleX,centerY+(20*ornamentwidth/100)+(1.5f*unit));
        path.lineTo(triangleX-unit*3/4f,centerY+(20*ornamentwidth/100)+(1.5f*unit));
        path.close();
        canvas.drawPath(path,paint);
        // Restores the dark colour; until this line paint is still white from the ellipses.
        paint.setColor(Color.parseColor("#3b1b2a"));
        // Draws seven dots on each side of x = 297.5 at y = 224. Their radii grow from 1 to 7
        // outward. The left row sits at x 276.5, 262.5 … 192.5 and the right row at 318.5 … 402.5.
        for (int i=0;i<7;i++){
        canvas.drawCircle(297.5f-(1.5f*unit)-(i*unit),16*unit,1+i,paint);}
        for (int i=0;i<7;i++){
        canvas.drawCircle(297.5f+(1.5f*unit)+(i*unit),16*unit,1+i,paint);}

    }

    /**
     * Lays out the card text and exports it; the returned bitmap comes from initialize.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // Casts the request payload; any other payload type throws ClassCastException here.
        invite = (PartyDetails) request.data;
        defaultMaxLines = 14;
        bottomMargin = 14;
        // Assigns unit, which preparePage depends on for all ornament geometry.
        unit = 14;
        padding = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Playball-Regular.ttf");
        displayFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        serifFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Playball-Regular.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        int ink = Color.parseColor("#2d2a32");
        // Falls back to "Party" when the title is null or empty.
        String heading = invite.title != null && !invite.title.equalsIgnoreCase("") ? invite.title : "Party";
        // Each block uses x=90 and width=415, so its centre is 90 + 207.5 = 297.5, the page's
        // horizontal middle. The heading starts at y=230, and each returned value becomes the next
        // block's vertical argument.
        columnGap = addText(90, 230, 415, heading, Color.parseColor("#b08d57"), Paint.Align.CENTER, 48, title, false, 2);
        if (invite.hostName != null && !invite.hostName.equalsIgnoreCase(""))
            columnGap = addText(90, columnGap + defaultMaxLines, 415, "Hosted by " + invite.hostName, ink, Paint.Align.CENTER, 24, body, false, 2);
        // Adds 2*defaultMaxLines = 28 of extra space before the date line, which is built from day
        // name, day, month name and year.
        columnGap = addText(90, columnGap + 2 * defaultMaxLines, 415, invite.dayName + ", " + invite.day + " " + AppUtils.monthName(invite.month) + " " + invite.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        // Leaves only half the usual gap, 7, between the date and the time.
        columnGap = addText(90, columnGap + defaultMaxLines / 2, 415, invite.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(90, columnGap + defaultMaxLines, 415, invite.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        if (invite.contactNumber != null && !invite.contactNumber.equalsIgnoreCase(""))
            addText(90, columnGap + defaultMaxLines, 415, "RSVP " + invite.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        // Exports the finished page under the name "Party".
        exportPdf("Party");
        return bitmap;
    }
}
