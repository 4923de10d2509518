/*
 * Draws a fixed anniversary invitation page onto the inherited canvas and exports it as a PDF.
 * createInvitation sets the layout fields, loads three asset fonts and a two-entry palette, then,
 * when the request carries InvitationData, stacks text blocks downward by feeding each addText
 * result back into topMargin. preparePage paints the background, a filled wavy shape at the top
 * left, two corner brackets and a dot ornament, using colors and defaultMaxLines, which
 * createInvitation assigns. defaultMaxLines is set to 14 and serves as the size unit for most
 * ornaments.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.alvaria.invitationcard.invitationmaker.R;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryCard4 extends PdfCardDrawer {
    /**
     * Base font size: each text size is baseSize plus an offset, e.g. the title uses 12 + 50 + 12
     * = 74.
     */
    public int baseSize;
    public InvitationData details;
    public int bodyWidth;
    /**
     * Index 0 fills the page background and draws the years text; index 1 draws the wavy shape,
     * brackets and every body line.
     */
    public int[] colors;
    public Typeface scriptTypeface;
    public Typeface bodyTypeface;
    public Typeface serifTypeface;

    @Override
    public final void preparePage(int counter) {
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole 595 by 841 page before anything else is drawn, so later shapes sit on
        // top of it.
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setColor(colors[1]);

        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        // The shared path is reset so this shape does not carry segments from an earlier page.
        path.reset();
        path.moveTo(0, 210);
        path.quadTo(20, 208, 50, 230);
        path.lineTo(120, 310);
        path.quadTo(135, 310, 135, 210 + 85);
        path.lineTo(85, 240);

        // The returned y is kept in startY and reused as the end point of the curve added further
        // down.
        float startY = DrawingHelper.quadToScaledY(10, 1.5f, 210, path, 85, 220, 100);
        path.lineTo(185, 320);
        DrawingHelper.quadToScaledY(10, 9.5f, 210, path, 200, 320, 200);
        // The returned x becomes the control point of the next curve.
        float endX = DrawingHelper.lineToScaledX(10, 12.5f, 0, path, 220);
        path.quadTo(endX, 200, 140, 210 - 5);
        path.lineTo(190, 260);
        path.quadTo(205, 260, 205, 210 + 35f);
        path.lineTo(145, 180);
        path.quadTo(145, 160, 160, 210 - 45);
        path.lineTo(285, 300);
        DrawingHelper.quadToScaledY(10, 7.5f, 210, path, 300, 300, 300);
        path.lineTo(210, 190);
        path.quadTo(210, 170, 225, 210 - 35);
        path.lineTo(285, 240);
        path.quadTo(300, 240, 300, startY);
        path.lineTo(195, 110);
        path.quadTo(195, 90, 210, 210 - 115);
        path.lineTo(300, 190);
        path.quadTo(315, 190, 315, 210 - 35);
        path.lineTo(270, 130);
        // The outline ends at the top edge (220, 0) and runs to the origin, so close() seals the
        // region against the top-left corner.
        path.quadTo(210, 70, 220, 0);
        path.lineTo(0, 0);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        // Radius 11 * 14 = 154, stroked in the background color so it cuts a ring across the
        // filled shape.
        canvas.drawCircle(11, 25, 11f * defaultMaxLines, paint);


        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);

        path.reset();
        path.moveTo(77, 563);
        // The bracket runs 33 * 14 = 462 to the right (x 77 to 539), then 2 * 14 = 28 down to y
        // 591.
        path.lineTo(77  + (33*defaultMaxLines),563);
        path.lineTo(77  + (33*defaultMaxLines),563 + (2*defaultMaxLines));

        canvas.drawPath(path, paint);

        path.reset();
        // Mirror bracket: from x 517 left to 55, then up 28 to y 602.
        path.moveTo(517, 630);
        path.lineTo(517  - (33*defaultMaxLines),630);
        path.lineTo(517  - (33*defaultMaxLines),630  - (2*defaultMaxLines));

        canvas.drawPath(path, paint);

        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        // Dots of radius 5 mark both ends of each bracket.
        canvas.drawCircle(77, 563,5,paint);
        canvas.drawCircle(77  + (33*defaultMaxLines),563 + (2*defaultMaxLines),5,paint);
        canvas.drawCircle(517, 630,5,paint);
        canvas.drawCircle(517  - (33*defaultMaxLines),630  - (2*defaultMaxLines),5,paint);

        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        // Ornament centered at (523, 50): a disc of radius 2.5 * 14 = 35 with three strokes in the
        // background color.
        canvas.drawCircle(455 + 68, 50, 2.5f * defaultMaxLines, paint);
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        // The middle stroke spans 1.5 * 14 = 21 either side of the center (x 502 to 544); the
        // other two run from x 481 to 523 at y 71 and y 29.
        canvas.drawLine(455 + 68 - 1.5f * defaultMaxLines, 50, 455 + 68 + 1.5f * defaultMaxLines, 50, paint);
        canvas.drawLine(455 + 68 - 3 * defaultMaxLines, 50 + 1.5f * defaultMaxLines, 455 + 68, 50 + 1.5f * defaultMaxLines, paint);
        canvas.drawLine(455 + 68 - 3 * defaultMaxLines, 50 - 1.5f * defaultMaxLines, 455 + 68, 50 - 1.5f * defaultMaxLines, paint);
        paint.setStyle(Paint.Style.FILL);
        // Rings of radius 7 in the background color, each with a radius 2.8 dot in colors[1], sit
        // at four points 21 from the center.
        canvas.drawCircle(455 + 68 - 1.5f * defaultMaxLines, 50, 0.5f * defaultMaxLines, paint);
        canvas.drawCircle(455 + 68 + 1.5f * defaultMaxLines, 50, 0.5f * defaultMaxLines, paint);
        canvas.drawCircle(455 + 68, 50 + 1.5f * defaultMaxLines, 0.5f * defaultMaxLines, paint);
        canvas.drawCircle(455 + 68, 50 - 1.5f * defaultMaxLines, 0.5f * defaultMaxLines, paint);
        paint.setColor(colors[1]);
        canvas.drawCircle(455 + 68 - 1.5f * defaultMaxLines, 50, 0.2f * defaultMaxLines, paint);
        canvas.drawCircle(455 + 68 + 1.5f * defaultMaxLines, 50, 0.2f * defaultMaxLines, paint);
        canvas.drawCircle(455 + 68, 50 + 1.5f * defaultMaxLines, 0.2f * defaultMaxLines, paint);
        canvas.drawCircle(455 + 68, 50 - 1.5f * defaultMaxLines, 0.2f * defaultMaxLines, paint);

    }

    public final Bitmap createInvitation(Context context, Activity activity, boolean shouldDraw, boolean printBackground, RenderRequest request) {
        // The bitmap from initialize is returned unchanged after the PDF export.
        Bitmap bitmap = initialize(context, shouldDraw, printBackground);
        // request.data must be InvitationData or null; any other type makes this cast throw
        // ClassCastException.
        this.details = (InvitationData) request.data;
        this.defaultMaxLines = 14;
        this.rowGap = 56;
        this.bottomMargin = 14;
        this.topMargin = 14;
        this.leftMargin = 56;
        this.bodyWidth = 483;
        this.contentWidth = 0;
        baseSize = 12;
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        serifTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        serifTypeface = Typeface.create(serifTypeface, Typeface.BOLD);
        colors = new int[]{Color.parseColor("#02b2ed"),Color.parseColor("#ffffff")};

        // With no data, no text is drawn and only the export below runs.
        if (details != null) {
            leftMargin = 29;
            contentWidth = 535;
            topMargin = 336;
            // The title starts at y 336; subtracting 14 from the returned position pulls the next
            // line up by that much.
            topMargin = addText(29, 336, 535, "Anniversary", colors[1], Paint.Align.CENTER, baseSize + 50+ 12, scriptTypeface, false, 100) - defaultMaxLines;
            topMargin = addText(leftMargin, topMargin, contentWidth , "I N V I T A T I O N", colors[1], Paint.Align.CENTER, baseSize + 25, bodyTypeface, false, 100);
            // Adds a 28-point gap before the tagline.
            topMargin = topMargin+ 2*defaultMaxLines;
            topMargin = addText(leftMargin, topMargin, contentWidth, "Join us as we celebrate this milestone!", colors[1], Paint.Align.CENTER, baseSize + 12, Typeface.create(bodyTypeface, Typeface.BOLD), false, 100);


            // Date line: weekday, month and day, year and time, each only when set
            String dateTimeSource;
            if(details.getDayName()!=null&&!details.getDayName().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                dateTimeSource = androidx.activity.k_2.A(details, builder);
            } else {
                dateTimeSource = "";
            }
            if(details.getMonth()!=null&&!details.getMonth().equalsIgnoreCase("")) {
                // substring(0, 3) keeps the first three characters of the month name and throws if
                // that name is shorter.
                StringBuilder builder = androidx.activity.k_2.t(dateTimeSource, ", ").append(app.text.AppUtils.monthName(details.getMonth()).substring(0, 3)).append(" ");
                dateTimeSource = androidx.activity.k_2.z(details, builder);
            }
            if(details.getYear()!=null&&!details.getYear().equalsIgnoreCase(""))  {
                StringBuilder builder = androidx.activity.k_2.t(dateTimeSource, ", ");
                dateTimeSource = androidx.activity.k_2.D(details, builder);
            }
            if(details.getTime()!=null&&!details.getTime().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateTimeSource, " At ");
                dateTimeSource = androidx.activity.k_2.C(details, builder);
            }
            leftMargin = 29;
            contentWidth = 535;
            // Leaves a gap of 3.5 * 14 = 49 below the tagline; the int cast drops any fraction.
            topMargin = (int) (defaultMaxLines * 3.5 + topMargin);
            topMargin = addText(leftMargin, topMargin, contentWidth, dateTimeSource, colors[1], Paint.Align.CENTER, baseSize + 15, scriptTypeface, false, 1);


            if(details.getVenue()!=null&&!details.getVenue().equalsIgnoreCase("")) {

                // Integer division gives a radius of 15 * 14 / 10 = 21, and the icon size is
                // (int)(0.7f * 21) = 14.
                addCircle (297,681,15*defaultMaxLines/10,Color.WHITE, Paint.Style.FILL,2);
                addImage(681, (int)(0.7f*(15*defaultMaxLines/10)), R.drawable.new_location, colors[0], Paint.Style.FILL);
                leftMargin = 59;
                contentWidth = 476;
                // The venue always starts at y 723, whatever the date line's end position was.
                topMargin = 723;
                topMargin = addText(leftMargin, topMargin, contentWidth, details.getVenue(), colors[1], Paint.Align.CENTER, baseSize + 10, Typeface.create(bodyTypeface, Typeface.BOLD), false, 4);

            }

            String data = details.years;
            if(data!=null&&!data.equalsIgnoreCase("")) {
                leftMargin = 0;
                contentWidth = 119;
                topMargin = 25;
                // Values of three or more characters are cut to their first two, e.g. "125" shows
                // as "12"; two-character values are kept.
                if(details.years.length()>=3) {
                    data =details.years.substring(0,2);
                }
                // The number is drawn at the top left in colors[0], over the shape filled in
                // colors[1].
                topMargin = addText(leftMargin, topMargin, contentWidth, data, colors[0], Paint.Align.CENTER, baseSize + 50, serifTypeface, false, 1);
                // The return value is dropped, as nothing is drawn after this label.
                addText(leftMargin, topMargin, contentWidth, "YEARS", colors[0], Paint.Align.CENTER, baseSize + 20, serifTypeface, false, 100);
            }
        }
        // Runs whether or not invitation data was present.
        exportPdf("Anniversary");
        return bitmap;
    }

}
