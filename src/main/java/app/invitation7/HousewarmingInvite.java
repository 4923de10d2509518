/*
 * Draws a one-page housewarming invitation on a 595 by 841 canvas and exports it as a PDF.
 * createInvite gets the bitmap from initialize, reads the InviteDetails out of the request and
 * sets the inherited layout fields. It then places the text from top to bottom: the vertical
 * position returned by each addText or addLine call is stored in columnGap and passed to the next
 * call. Finally it calls exportPdf and returns the bitmap. preparePage paints the background,
 * striped side borders and a house picture, scaling most shapes by defaultMaxLines, which
 * createInvite sets to 14.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

/**
 * Sets its own text and layout values, then relies on PdfCardDrawer's inherited fields (canvas,
 * paint, path, margins, gaps, pageNumber) and drawing calls.
 */
public final class HousewarmingInvite extends PdfCardDrawer {
    /**
     * Font sizes are offsets from this value: with 10, the title is drawn at 55, the host line and
     * date at 22, and the remaining body lines at 21.
     */
    public int textSizeBase;
    /**
     * Filled from request.data by a cast, so a non-null data object of any other type throws
     * ClassCastException.
     */
    public InviteDetails invite;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    /**
     * Returns the bitmap from initialize after every text element has been drawn and exportPdf has
     * run.
     */
    public final Bitmap createInvite(Context context, Activity activity, boolean isSample, boolean exportPng, RenderRequest request){
        Bitmap bitmap = initialize(context, isSample, exportPng);
        invite = (InviteDetails) request.data;

        // defaultMaxLines doubles as the spacing unit. The integer division defaultMaxLines/4
        // gives 3, 1.5f*defaultMaxLines gives 21, and preparePage scales its drawing by this same
        // value.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        columnGap = 56;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 10;

        // Both typefaces are loaded from app assets on every call; createFromAsset throws if a
        // font file is missing. The title face is made bold later with Typeface.create.
        titleTypeface = Typeface.createFromAsset(context.getAssets(),"Fonts/K22 Didoni.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(),"Fonts/Poppins-Regular.otf");
        // bottomMargin ends at 14, replacing the 56 set above.
        bottomMargin = defaultMaxLines;

        // rowGap acts as the left x and contentWidth as the box width. 65 + 464/2 = 297, half of
        // the 595 page width, so centered text sits in the middle of the page.
        pageNumber = 1;
        rowGap = 65;
        contentWidth = 464;
        columnGap = 336;
        // The returned position plus 3 becomes the top of the next line, so the two title lines
        // stack with a 3-unit gap.
        columnGap = addText(rowGap, columnGap, contentWidth, "We moved",
                Color.parseColor("#bcc405"), Paint.Align.CENTER, textSizeBase + 45,
                Typeface.create(titleTypeface, Typeface.BOLD),
                false, 1) + defaultMaxLines/4;
        // The cast is needed because adding 1.5f makes the sum a float. The int plus 21.0
        // truncates back to an exact int, leaving a 21 gap before the host line.
        columnGap = (int) (addText(rowGap, columnGap, contentWidth, "to a new home!",
                Color.parseColor("#bcc405"), Paint.Align.CENTER, textSizeBase + 45,
                Typeface.create(titleTypeface, Typeface.BOLD),
                false, 1) + 1.5f*defaultMaxLines);

        // 107 + 380/2 = 297, which keeps the narrower host-name box centered on the same axis.
        rowGap = 107;
        contentWidth = 380;
        // Skipped when hostName is null or empty. The 21 gap after it is added either way.
        if(invite.hostName != null && !invite.hostName.equalsIgnoreCase(""))
            columnGap = addText(rowGap, columnGap, contentWidth, InvitationUtils.concatThree("The ",
                    invite.hostName, "'s have a new address"),
                    Color.parseColor("#c6e4c0"), Paint.Align.CENTER, textSizeBase + 12,
                    bodyTypeface, false, 2);
        columnGap = (int) (columnGap + 1.5f*defaultMaxLines);

        // 89 + 416/2 = 297, so the wider two-line invitation text is centered on the same axis.
        rowGap = 89;
        // The divider below runs from x 227 (297 - 70) to 367 (297 + 70) at the current y. Its
        // returned value plus 21 becomes the next top.
        contentWidth = 416;
        // short divider centered on the page
        columnGap = (int) (addLine(297 - 5*defaultMaxLines, 5*defaultMaxLines + 297,
                columnGap, columnGap, Color.parseColor("#e87718"),
                Paint.Style.STROKE, 6.0f) + 1.5f*defaultMaxLines);

        // A 3-unit gap separates the two invitation lines, and a 14-unit gap follows the second
        // one.
        columnGap = addText(rowGap, columnGap, contentWidth, "Visit the new place and join the",
                Color.parseColor("#c6e4c0"), Paint.Align.CENTER, textSizeBase + 11,
                bodyTypeface, false, 1) + defaultMaxLines/4;
        columnGap = addText(rowGap, columnGap, contentWidth, "family's housewarming celebration",
                Color.parseColor("#c6e4c0"), Paint.Align.CENTER, textSizeBase + 11,
                bodyTypeface, false, 1) + defaultMaxLines;

        // Narrows the box back to 380 at x 107 for the date and venue.
        rowGap = 107;
        contentWidth = 380;
        // Built as "<monthName(month)> day, year at time", with each part added only when it is
        // non-empty. If the month is missing, the text begins with a space. If all four are
        // missing, an empty string is still passed to addText.
        String location = "";
        // Only the month is converted, through AppUtils.monthName; day, year and time are used as
        // entered.
        if(invite.month !=null && !invite.month.equalsIgnoreCase(""))
            location = AppUtils.monthName(invite.month);
        if(invite.day !=null && !invite.day.equalsIgnoreCase(""))
            location += " " + invite.day;
        if(invite.year !=null && !invite.year.equalsIgnoreCase(""))
            location += ", " + invite.year;
        if(invite.time !=null && !invite.time.equalsIgnoreCase(""))
            location += " at " + invite.time;
        // The date string gets one line at size 22, and its result always advances columnGap, even
        // when the string is empty.
        columnGap = addText(rowGap, columnGap, contentWidth, location,
                Color.parseColor("#c6e4c0"), Paint.Align.CENTER, textSizeBase + 12,
                bodyTypeface, false, 1);
        // The venue may wrap to three lines. When it is null or empty, the position stays where
        // the date line left it.
        if(invite.venue !=null && !invite.venue.equalsIgnoreCase(""))
            columnGap = addText(rowGap, columnGap, contentWidth, invite.venue,
                    Color.parseColor("#c6e4c0"), Paint.Align.CENTER, textSizeBase + 11,
                    bodyTypeface, false, 3);
        // Adds a 21 gap before the RSVP line, whether or not a venue was drawn.
        columnGap = (int) (columnGap + 1.5f*defaultMaxLines);
        // The result is not stored because nothing is placed after this line. Locale.ROOT keeps
        // the lowercasing the same on every device locale.
        if(invite.contactNumber !=null && !invite.contactNumber.equalsIgnoreCase(""))
            addText(rowGap, columnGap, contentWidth, "RSVP To "
                            + invite.contactNumber.toLowerCase(Locale.ROOT),
                    Color.parseColor("#bcc405"), Paint.Align.CENTER, textSizeBase + 11,
                    Typeface.create(bodyTypeface, Typeface.BOLD), false, 1);

        // Exports under the title "House Warming". The returned bitmap is the one initialize
        // produced, not a new one.
        exportPdf("House Warming");
        return bitmap;
    }

    @Override
    public final void preparePage(int layoutIndex) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2b8695"));
        // Fills the whole 595 by 841 page with the background color.
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        // Every stripe in both border loops uses this 8-wide stroke.
        paint.setStrokeWidth(8);

        // striped border along the left edge
        for(int i=0;i<841;i = i + 6*defaultMaxLines)
        {
            paint.setColor(Color.parseColor("#e6761e"));
            // i steps by 84 and runs 0, 84 … 840, which is 11 passes. Each pass draws two vertical
            // orange strokes 42 long at x 28 and 42, leaving a 42 gap before the next pair.
            canvas.drawLine(defaultMaxLines*2, i, defaultMaxLines*2, i + defaultMaxLines*3, paint);
            canvas.drawLine(defaultMaxLines*3, i, defaultMaxLines*3, i + defaultMaxLines*3, paint);
            paint.setColor(Color.parseColor("#c1e7c7"));
            // Two horizontal bars span x 21 to 49 at i-14 and i-28, so they sit in the gap above
            // each orange pair. On the first pass they fall at -14 and -28, above the page.
            canvas.drawLine(defaultMaxLines*1.5f, i - defaultMaxLines, defaultMaxLines*3.5f, i - defaultMaxLines, paint);
            canvas.drawLine(defaultMaxLines*1.5f, i - 2*defaultMaxLines, defaultMaxLines*3.5f, i - 2*defaultMaxLines, paint);
        }
        // striped border along the right edge
        for(int i=0;i<841;i = i + 6*defaultMaxLines)
        {
            paint.setColor(Color.parseColor("#e6761e"));
            // Mirrors the left border with 595 - x, so the vertical strokes sit at x 567 and 553.
            canvas.drawLine(595 - defaultMaxLines*2, i, 595 - defaultMaxLines*2, i + defaultMaxLines*3, paint);
            canvas.drawLine(595 - defaultMaxLines*3, i, 595 - defaultMaxLines*3, i + defaultMaxLines*3, paint);
            paint.setColor(Color.parseColor("#c1e7c7"));
            canvas.drawLine(595 - defaultMaxLines*1.5f, i - defaultMaxLines, 595 - defaultMaxLines*3.5f, i - defaultMaxLines, paint);
            canvas.drawLine(595 - defaultMaxLines*1.5f, i - 2*defaultMaxLines, 595 - defaultMaxLines*3.5f, i - 2*defaultMaxLines, paint);
        }

        // At scale 14, houseX is 112 and houseY is 196, and window1 is at (196, 280). Every house
        // point below is an offset from these values.
        float houseX = 8*defaultMaxLines;
        float houseY = 14*defaultMaxLines;
        float window1X = houseX + 6*defaultMaxLines;
        float window1Y = houseY + 6*defaultMaxLines;
        paint.setColor(Color.parseColor("#f7a853"));
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#b41f3d"));
        paint.setStrokeWidth(defaultMaxLines/6.0f);
        // The red outline starts at (112,196), goes to (168,196) and rises to (210,112) before the
        // helper segments.
        path.reset();
        path.moveTo(houseX, houseY);
        path.lineTo(houseX + 4*defaultMaxLines, houseY);
        path.lineTo(houseX + 7*defaultMaxLines, houseY - 6*defaultMaxLines);

        // These returned x values are kept and reused as anchor points by the later shapes and
        // rectangles.
        float rightUpperLineXIntercept = (DrawingHelper.lineToScaledX(defaultMaxLines,15.0f,houseX,path,houseY - 6*defaultMaxLines));

        float rightLowerLineXIntercept = (DrawingHelper.lineToScaledX(defaultMaxLines,20.0f,houseX,path,houseY));


        // (476, 224) is the far right point of the outline.
        path.lineTo(houseX + 26*defaultMaxLines,houseY + 2*defaultMaxLines);

        float rightLowerTiltedLineXIntercept = (DrawingHelper.lineToScaledX(defaultMaxLines,25.5f,houseX,path,houseY + 6*defaultMaxLines));

        // The outline returns through (112,280), (126,224) and (112,217) before closing.
        path.lineTo(houseX, houseY + 6*defaultMaxLines);
        path.lineTo(houseX + defaultMaxLines, houseY + 2*defaultMaxLines);
        path.lineTo(houseX, houseY + 1.5f*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // The closed white shapes below sit on top of the red outline.
        paint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        path.moveTo(houseX + 7.5f*defaultMaxLines, houseY - 5*defaultMaxLines);
        float leftUpperInclinedLineXIntercept = (DrawingHelper.lineToScaledX(defaultMaxLines,10.5f,houseX,path,houseY - 5*defaultMaxLines));
        float leftLowerLineXIntercept = (DrawingHelper.lineToScaledX(defaultMaxLines,11.0f,houseX,path,houseY));

        path.lineTo(houseX + 7.5f*defaultMaxLines,houseY);
        path.lineTo(houseX + 6.5f*defaultMaxLines,houseY - 1.0f*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();

        path.moveTo(houseX + 11.5f*defaultMaxLines, houseY - 5*defaultMaxLines);
        // The return values of these two calls are not kept; only the segments they add to the
        // path matter.
        DrawingHelper.lineToScaledX(defaultMaxLines,14.5f,houseX,path,houseY - 5*defaultMaxLines);
        DrawingHelper.lineToScaledX(defaultMaxLines,17.5f,houseX,path,houseY);

        float leftLowerInclinedLineXIntercept = (DrawingHelper.lineToScaledX(defaultMaxLines,12.0f,houseX,path,houseY));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();

        // Starts at the first x value stored above, so this shape lines up with the outline's
        // upper right edge.
        path.moveTo(rightUpperLineXIntercept, houseY - 5*defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines,5.5f,houseY,path,houseX + 15.5f*defaultMaxLines);
        path.lineTo(rightLowerLineXIntercept, houseY);
        DrawingHelper.lineToScaledX(defaultMaxLines,18.5f,houseX,path,houseY);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(houseX + 26*defaultMaxLines, houseY + 2*defaultMaxLines);
        path.lineTo(houseX + 25.8f*defaultMaxLines, houseY + 4*defaultMaxLines);
        DrawingHelper.lineToScaledX(defaultMaxLines,25.4f,houseX,path,houseY + 4*defaultMaxLines);
        path.lineTo(rightLowerTiltedLineXIntercept, houseY + 3*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines,2.7f,houseY,path,houseX + 25*defaultMaxLines);
        path.lineTo(houseX + 25.2f*defaultMaxLines, houseY + 1.8f*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(houseX + defaultMaxLines/2.0f, houseY + 4*defaultMaxLines);
        path.lineTo(houseX + defaultMaxLines*1.5f, houseY + 4*defaultMaxLines);
        path.lineTo(houseX + defaultMaxLines*1.7f, houseY + 2.6f*defaultMaxLines);
        DrawingHelper.lineToScaledX(defaultMaxLines,0.8f,houseX,path,houseY + 2.6f*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        // Switches to a dark stroke about 4.67 wide (14/3) for a short curve near the right end.
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        paint.setStrokeWidth(defaultMaxLines/3.0f);
        paint.setColor(Color.parseColor("#2c2b2c"));
        path.moveTo(houseX + 25*defaultMaxLines,houseY + 3*defaultMaxLines);
        DrawingHelper.quadToScaledY(defaultMaxLines,4.5f,houseY,path,houseX + 24.5f*defaultMaxLines,houseY + 3.5f*defaultMaxLines,houseX + 25*defaultMaxLines);
        canvas.drawPath(path,paint);

        // A 21-wide stroke draws the two thick horizontal bands.
        paint.setStrokeWidth(defaultMaxLines*1.5f);
        path.reset();

        // Both bands end at the y returned here, so the left and right strokes stay level.
        float middlePathInclinedLineLowerYIntercept = (InvitationUtils.moveToLinear(defaultMaxLines,5.2f,houseY,path,houseX + 23*defaultMaxLines));
        path.lineTo(houseX + 26*defaultMaxLines, middlePathInclinedLineLowerYIntercept);
        canvas.drawPath(path, paint);

        path.reset();

        // The left band starts 7 left of houseX.
        path.moveTo(houseX - defaultMaxLines/2.0f, middlePathInclinedLineLowerYIntercept);
        DrawingHelper.lineToScaledX(defaultMaxLines,2.5f,houseX,path,middlePathInclinedLineLowerYIntercept);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(defaultMaxLines/3.0f);

        path.reset();
        path.moveTo(leftLowerInclinedLineXIntercept, houseY + defaultMaxLines);

        DrawingHelper.quadToComputedX(defaultMaxLines,14.0f,houseX,path,houseX + 13*defaultMaxLines,houseY + defaultMaxLines/4.0f,houseY + defaultMaxLines);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();

        path.moveTo(houseX + 18*defaultMaxLines, houseY + defaultMaxLines/2.0f);
        DrawingHelper.lineToScaledX(defaultMaxLines,17.7f,houseX,path,houseY + defaultMaxLines/2.0f);
        DrawingHelper.lineToScaledX(defaultMaxLines,17.2f,houseX,path,houseY + defaultMaxLines/4.0f);
        float middlePathRightArch = (DrawingHelper.lineToScaledX(defaultMaxLines,16.0f,houseX,path,houseY + defaultMaxLines/4.0f));
        path.quadTo(houseX + 15.8f*defaultMaxLines, houseY,middlePathRightArch, houseY - defaultMaxLines);
        DrawingHelper.lineToScaledX(defaultMaxLines,17.0f,houseX,path,houseY - defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#7f0526"));
        // Two half discs of radius 42 are centered at (196,280) and (364,280). A start of 180 and
        // a sweep of 180 runs clockwise on Android's downward y axis, which gives the upper half,
        // and useCenter closes each as a wedge.
        canvas.drawArc(window1X - 3*defaultMaxLines,window1Y - 3*defaultMaxLines,window1X + 3*defaultMaxLines,window1Y + 3*defaultMaxLines,180,180,true, paint);
        canvas.drawArc(houseX + 18*defaultMaxLines - 3*defaultMaxLines,window1Y - 3*defaultMaxLines,houseX + 18*defaultMaxLines + 3*defaultMaxLines,window1Y + 3*defaultMaxLines,180,180,true, paint);

        paint.setColor(Color.parseColor("#223028"));
        float leftEye = window1X;
        float leftEyeY = window1Y;
        // Dark circles of radius 36.4 are drawn first, then the tan circles of radius 22.4 on top,
        // at the same two centers.
        canvas.drawCircle(window1X , window1Y,2.6f*defaultMaxLines,paint);
        float rightEye = houseX + 18*defaultMaxLines;
        float rightEyeY = window1Y;
        canvas.drawCircle(houseX + 18*defaultMaxLines , window1Y,2.6f*defaultMaxLines,paint);

        paint.setColor(Color.parseColor("#c4b095"));
        canvas.drawCircle(window1X , window1Y,1.6f*defaultMaxLines,paint);
        canvas.drawCircle(houseX + 18*defaultMaxLines , window1Y,1.6f*defaultMaxLines,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/10.0f);
        // With a 1.4 stroke, the 0–180 arcs trace the lower halves at radii 25.2 and 32.2. The
        // 270,30 arc is a short clockwise stroke starting at the top.
        canvas.drawArc(window1X - 1.8f*defaultMaxLines,window1Y - 1.8f*defaultMaxLines,window1X + 1.8f*defaultMaxLines,window1Y + 1.8f*defaultMaxLines,0,180,false, paint);
        canvas.drawArc(window1X - 2.3f*defaultMaxLines,window1Y - 2.3f*defaultMaxLines,window1X + 2.3f*defaultMaxLines,window1Y + 2.3f*defaultMaxLines,0,180,false, paint);
        canvas.drawArc(window1X - 2.3f*defaultMaxLines,window1Y - 2.3f*defaultMaxLines,window1X + 2.3f*defaultMaxLines,window1Y + 2.3f*defaultMaxLines,270,30,false, paint);

        canvas.drawArc((houseX + 18*defaultMaxLines - 1.8f*defaultMaxLines),window1Y - 1.8f*defaultMaxLines,(houseX + 18*defaultMaxLines + 1.8f*defaultMaxLines),window1Y + 1.8f*defaultMaxLines,0,180,false, paint);
        canvas.drawArc((houseX + 18*defaultMaxLines - 2.3f*defaultMaxLines),window1Y - 2.3f*defaultMaxLines,(houseX + 18*defaultMaxLines + 2.3f*defaultMaxLines),window1Y + 2.3f*defaultMaxLines,0,180,false, paint);
        canvas.drawArc((houseX + 18*defaultMaxLines - 2.3f*defaultMaxLines),window1Y - 2.3f*defaultMaxLines,(houseX + 18*defaultMaxLines + 2.3f*defaultMaxLines),window1Y + 2.3f*defaultMaxLines,270,30,false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#77b3c2"));
        path.reset();
        // Three rounded blocks with corner radius 3.5 are stacked around leftLowerLineXIntercept.
        // They are 56, 84 and 28 wide and meet at y 91 and 51.8, spanning y 116.2 up to 30.8.
        path.addRoundRect(leftLowerLineXIntercept-2*defaultMaxLines,houseY - 7.5f*defaultMaxLines,leftLowerLineXIntercept + 2*defaultMaxLines,houseY - 5.7f*defaultMaxLines,defaultMaxLines/4.0f,defaultMaxLines/4.0f, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#c2cf02"));//green
        path.reset();
        path.addRoundRect(leftLowerLineXIntercept-3*defaultMaxLines,houseY - 7.5f*defaultMaxLines,leftLowerLineXIntercept + 3*defaultMaxLines,houseY - 10.3f*defaultMaxLines,defaultMaxLines/4.0f,defaultMaxLines/4.0f, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4a997c"));
        path.reset();
        path.addRoundRect(leftLowerLineXIntercept - defaultMaxLines,houseY - 10.3f*defaultMaxLines,leftLowerLineXIntercept + defaultMaxLines,houseY - 11.8f*defaultMaxLines,defaultMaxLines/4.0f,defaultMaxLines/4.0f, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);

        // The black curves reuse the 1.4 stroke width set for the arcs above.
        paint.setColor(Color.parseColor("#000000"));

        path.reset();
        path.moveTo(houseX + 7.5f*defaultMaxLines, houseY - 5*defaultMaxLines);
        path.quadTo(houseX + 10*defaultMaxLines, houseY - 8*defaultMaxLines, leftLowerInclinedLineXIntercept, houseY - 11.8f*defaultMaxLines);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(houseX + 8.5f*defaultMaxLines, houseY - 10.3f*defaultMaxLines);
        path.quadTo(houseX + 8.4f*defaultMaxLines, houseY - 7.6f*defaultMaxLines, leftLowerInclinedLineXIntercept, houseY - 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(leftUpperInclinedLineXIntercept, houseY - 11.8f*defaultMaxLines);
        path.quadTo(houseX + 9.2f*defaultMaxLines, houseY - 7.6f*defaultMaxLines, leftLowerInclinedLineXIntercept, houseY - 5*defaultMaxLines);
        canvas.drawPath(path, paint);

        // ring of dots around each wheel hub
        paint.setStyle(Paint.Style.FILL);
        // Places 8 dots at 45-degree steps on a ring of radius 8.4 (60*14/100), each dot with
        // radius 1.75. Because sin gives x and cos gives y, the dot for angle 0 sits directly
        // below the center.
        for(int i=0;i<360;i = i + 45)
        {
            Double x = (i * Math.PI) / 180;
            float cx = (float) (leftEye + (60.0f*defaultMaxLines/100 * Math.sin(x)));
            float cy = (float) (leftEyeY + (60.0f*defaultMaxLines/100 * Math.cos(x)));
            canvas.drawCircle(cx,cy,(defaultMaxLines/8f), paint);
        }

        // Repeats the same eight-dot ring around the right center at (364, 280).
        for(int j=0;j<360;j = j + 45)
        {
            Double x2 = (j * Math.PI) / 180;
            float cx2 = (float) (rightEye + (60.0f*defaultMaxLines/100 * Math.sin(x2)));
            float cy2 = (float) (rightEyeY + (60.0f*defaultMaxLines/100 * Math.cos(x2)));
            canvas.drawCircle(cx2,cy2,(defaultMaxLines/8f), paint);
        }
    }
}
