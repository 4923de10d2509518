/*
 * Builds a one-page wedding invitation card. createCard sets a 14-unit scale, colours, asset fonts
 * and the InvitationData2 taken from the request, adds the circular photo, headline, date, venue,
 * hearts and closing lines through the inherited addDrawable and addText helpers, then calls
 * exportPdf. preparePage paints the fixed decoration straight onto the inherited canvas: a
 * background, a banner with tails across the top, alternating border pieces on all four edges, the
 * couple's names on page 1 and a notched shape at the centre. drawHeart builds a heart outline and
 * passes it to addPath. preparePage reads the fields that createCard sets, so createCard must set
 * them first.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData2;
import template.RenderRequest;

import java.util.Locale;

/**
 * Extends PdfCardDrawer. The margin, gap and content-width fields, canvas, paint and the
 * add/export helpers come from that base; this class only sets the values and supplies the shapes.
 */
public final class WeddingCardPainter extends PdfCardDrawer {

    public InvitationData2 details;
    /**
     * Scale step for every offset below. createCard sets it to 14. preparePage's border loops
     * advance by multiples of it, so it must be non-zero before preparePage runs.
     */
    public int unit;
    /**
     * preparePage reuses this field for the centre shape and resets it before building, so no
     * contour carries over between pages.
     */
    public Path shapePath = new Path();
    public Typeface displayTypeface;
    public Typeface bodyTypeface;
    public Typeface scriptTypeface;
    public int accentColor;
    public int textColor;
    public int lightColor;
    /**
     * Per-call offsets are added to this to get text sizes. For example, 10 + 60 = 70 for the
     * script headline word.
     */
    public int baseTextSize;

    public final Bitmap createCard(Context context,
                             Activity activity,
                             boolean compact,
                             boolean includeBleed,
                             RenderRequest request) {
        // initialize runs first because it produces the bitmap that is returned at the end. The
        // margin fields set below overwrite whatever it left.
        Bitmap bitmap = initialize(context, compact, includeBleed);
        // With unit 14 these lines give a top margin of 56, a bottom margin of 28, a column gap of
        // 28 and a row gap of 56.
        unit=14;
        topMargin=unit*4;
        bottomMargin=unit*2;
        columnGap=unit*2;
        rowGap=unit*4;
        leftMargin=483;
        contentWidth=0;
        // The cast is unchecked, so request.data must be an InvitationData2 or a
        // ClassCastException is thrown. A null value stays null and skips the content block below.
        details = (InvitationData2) request.data;
        accentColor = Color.parseColor("#ea4458");
        textColor = Color.parseColor("#7e6651");
        lightColor = Color.parseColor("#fef4e8");
        baseTextSize = 10;

        // The bold script face is kept in a field because preparePage also uses it for the names.
        scriptTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf"), Typeface.BOLD);
        displayTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        bodyTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf"), Typeface.BOLD);

        /*Picture body*/
        bottomMargin=unit*2;
        // Without details, only exportPdf runs, so this method adds no photo or text.
        if(details!=null){
            columnGap=bottomMargin;
            Bitmap bmp = loadProfileBitmap(details.photoPath);
            bmp = cropToCircle(bmp, 0);
            Drawable drawable = new BitmapDrawable(bmp);
            // A fixed 200 by 200 box from (197,185) to (397,385); the cropped bitmap is drawn into
            // these bounds.
            drawable.setBounds(197, 185, 397, 385);
            addDrawable(drawable);

            // From here on, columnGap is the running vertical cursor. Each addText returns the
            // next position, and drawHeart also receives it as y. It starts at 384, just above the
            // photo's lower edge at 385.
            columnGap=370+unit;
            // rowGap and contentWidth are passed as the first and third addText arguments, and
            // both are set again before the left-aligned lines at the end.
            rowGap=41;
            contentWidth=523;
            columnGap=addText(rowGap, columnGap, contentWidth, "ARE ", textColor, Paint.Align.CENTER, baseTextSize + 16, Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf"), false, 100);
            columnGap=androidx.activity.k_2.g(unit, 40, 100, columnGap);
            // unit/2 is 7 here because integer division truncates.
            columnGap=addText(rowGap, columnGap+unit/2, contentWidth, "GETTING ", lightColor, Paint.Align.CENTER, baseTextSize + 10, displayTypeface, false, 100);
            columnGap+=unit;
            columnGap=addText(rowGap,columnGap-unit/2, contentWidth, "Married ", textColor, Paint.Align.CENTER, baseTextSize + 60, scriptTypeface, false, 100);

            // A separator is added only with the part it precedes. dayName "A", month "B" (by name),
            // day "C", year "D" and time "E" give "A, B C D, E".
            String name="";
            if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
                name += details.dayName;
            }
            if (details.month != null && !details.month.equalsIgnoreCase("")) {
                name += ", " + AppUtils.monthName(details.month);
            }
            if (details.day != null && !details.day.equalsIgnoreCase("")) {
                name += " " + details.day;
            }
            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                name += " "+details.year;
            }
            if (details.time != null && !details.time.equalsIgnoreCase("")) {
                name += ", " + details.time;
            }
            columnGap+=unit/2;
            // The trailing +unit leaves 14 more below the date line.
            columnGap=addText(rowGap,columnGap, contentWidth, name, textColor, Paint.Align.CENTER, baseTextSize + 19, bodyTypeface, false, 2)+unit;

            // When the venue is empty, this line is skipped and the cursor does not move.
            if(!details.venue.equalsIgnoreCase("")) {
                columnGap=addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.o(details.venue, Locale.ROOT, new StringBuilder("VENUE:- ")), textColor, Paint.Align.CENTER, baseTextSize + 13, bodyTypeface, false, 2);
            }
            columnGap+=unit/4;
            // The hearts sit at x 49 ((int)(14*3.5)) and x 532 ((int)(595-63)) on the cursor's y,
            // so they flank the line drawn next. s = 7 sets their size.
            drawHeart((int)(unit*3.5f),columnGap+unit/2,unit/2f,Color.parseColor("#f7acad"));
            drawHeart((int)(595-unit*4.5f),columnGap+unit/2,unit/2f,Color.parseColor("#f7acad"));
            //Celebrate good times, come on!
            columnGap=addText(rowGap,columnGap+unit/2, contentWidth, ("Celebrate good times, come on! ").toUpperCase(Locale.ROOT), textColor, Paint.Align.CENTER, baseTextSize + 13, bodyTypeface, false, 100);

            // The next two calls do not store their results, so both start from the same cursor:
            // LOVE at +7 and the following text at +14, each with its own rowGap and width.
            columnGap+=unit;
            rowGap=89;
            contentWidth=124;
            addText(rowGap,columnGap+unit/2, contentWidth, "LOVE ", accentColor, Paint.Align.LEFT, baseTextSize + 32, displayTypeface, false, 100);

            rowGap=226;
            contentWidth=297;
            addText(rowGap,columnGap+unit, contentWidth, "is... all around !!", textColor, Paint.Align.LEFT, baseTextSize + 27, displayTypeface, false, 100);
        }
        // exportPdf runs whether or not details was present.
        exportPdf("Wedding");
        return bitmap;
    }

    /**
     * Draws the fixed decoration for one page using canvas and paint. On page 1 it reads details
     * for the names without a null check.
     */
    @Override
    public final void preparePage(int pageNo) {
            /*Rectangle body*/
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#fff3e5"));
            // Fills the whole 595 by 841 area that the later shapes use, before anything else, so
            // every later shape lies on top.
            canvas.drawRect(0,0,595,841,paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#82634f"));

            int offsetX=unit*10;
            int designYPos=unit*6;
            int rectSize=androidx.activity.k_2.g(unit, 10, 100, unit*3);
            Path path = new Path();
            path.reset();
            int leftX = offsetX - rectSize;
            float midLeftX = offsetX - rectSize/2f;
            float curveX = rectSize*4 + offsetX;
            float rightX = rectSize*80/10f + offsetX;
            /*Rectangular Orgami Start*/
            path.moveTo(leftX, designYPos + unit);
            path.lineTo(leftX, designYPos + unit);
            path.lineTo(midLeftX, designYPos + unit*8);
            path.quadTo(curveX, designYPos + unit*3f, rightX, designYPos + unit*8);
            path.lineTo(offsetX + rectSize*84/10f, designYPos + unit);
            path.quadTo(curveX, designYPos - unit*3, leftX, designYPos + unit);
            paint.setColor(Color.parseColor("#82634f"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // Left tail polygon, reaching 3 units outside leftX and down to 10 units below
            // designYPos. close() joins the last point back to the start.
            path.reset();
            path.moveTo(leftX, designYPos + unit);
            path.lineTo(leftX + unit / 2f, designYPos + 2 * unit);
            path.lineTo(leftX - 3 * unit, designYPos + 2 * unit);
            path.lineTo(leftX - unit, designYPos + 10 * unit);
            path.lineTo(leftX + 4 * unit, designYPos + 9 * unit);
            path.lineTo(leftX + 1.7f * unit, designYPos + 7.5f * unit);
            path.close();
            paint.setColor(Color.parseColor("#82634f"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // Mirror tail on the right, anchored 1.2 units past rightX.
            path.reset();
            path.moveTo(rightX + unit * 12 / 10f, designYPos + unit);
            path.lineTo(rightX + unit, designYPos + 2 * unit);
            path.lineTo(rightX + unit * 4.5f, designYPos + 2 * unit);
            path.lineTo(rightX + unit * 3f, designYPos + 10 * unit);
            path.lineTo(rightX - unit * 2f, designYPos + 9 * unit);
            path.lineTo(rightX, designYPos + 7.5f * unit);
            path.close();
            paint.setColor(Color.parseColor("#82634f"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // A second fill colour for the two small fold triangles where each tail meets the
            // banner. The same paint serves both paths.
            paint.setColor(Color.parseColor("#f23f52"));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(rightX - unit / 4f, designYPos + 7.8f * unit);
            path.lineTo(rightX - unit * 2f, designYPos + 9 * unit);
            path.lineTo(rightX - unit * 3.5f, designYPos + 6.8f * unit);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(leftX + 1.9f * unit, designYPos + 7.8f * unit);
            path.lineTo(leftX + 3.7f * unit, designYPos + 9 * unit);
            path.lineTo(leftX + 5.7f * unit, designYPos + 6.6f * unit);
            path.close();
            canvas.drawPath(path, paint);

            // Stroke width 8 draws two curved lines along the banner, starting at designYPos+6.5u
            // and +2u. The style is set back to FILL before the border loops.
            paint.setColor(Color.parseColor("#997865"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            path.reset();
            path.moveTo(midLeftX, designYPos + unit * 6.5f);
            DrawingHelper.quadToScaledY(unit, 6.5f, designYPos, path, curveX, designYPos + unit * 2f, rightX);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(midLeftX, designYPos + unit * 2f);
            DrawingHelper.quadToScaledY(unit, 2f, designYPos, path, curveX, designYPos - unit * 2, rightX);
            canvas.drawPath(path, paint);

            int i = 0;
            paint.setStyle(Paint.Style.FILL);
            // The int counter takes a float step, which the compound assignment truncates. With
            // unit 14 it runs 14, 77, … 770, giving 13 pieces per side and stopping below 785.
            // Even i picks the first colour and odd i the second.
            for (int designYSize = unit; designYSize < 841 - (unit * 4); designYSize += unit * 4.5f, i++) {
                if (i % 2 == 0) {
                    paint.setColor(Color.parseColor("#82634f"));
                }
                if (i % 2 == 1) {
                    paint.setColor(Color.parseColor("#f6ada7"));
                }
                path.reset();
                path.moveTo(0, designYSize);
                DrawingHelper.lineToQuotientY(unit, 2, (designYSize + 0f), path, unit);
                path.lineTo(unit, designYSize + unit * 3);
                path.lineTo(0, designYSize + unit * 2.5f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                // The same piece mirrored onto the right edge at x 595.
                path.moveTo(595, designYSize);
                DrawingHelper.lineToQuotientY(unit, 2, (designYSize + 0f), path, 595 - unit);
                path.lineTo(595 - unit, designYSize + unit * 3);
                path.lineTo(595, designYSize + unit * 2.5f);
                path.close();
                canvas.drawPath(path, paint);
            }

            int design2YSize = unit * 2;
            int design2XSize = unit * 3;
            i = 0;
            // Top and bottom pieces start at x 28 and step by 63 while below 553, which gives 28 …
            // 532, or 9 pieces per edge. i alternates colours as in the side loop.
            for (int designXSize1 = design2YSize; designXSize1 < 595 - (design2XSize); designXSize1 += unit * 4.5f) {
                if (i % 2 == 0) {
                    paint.setColor(Color.parseColor("#82634f"));
                }
                if (i % 2 == 1) {
                    paint.setColor(Color.parseColor("#f6ada7"));
                }
                path.reset();
                path.moveTo((designXSize1 + 0), (0));
                path.lineTo(((designXSize1 + 3 * unit) + 0), (0));
                // - (-2.5f * unit) adds 2.5 units, so each piece narrows from 3 units wide at the
                // edge to the span -0.25..2.5 units one unit in.
                path.lineTo((designXSize1 - (-2.5f * unit) + 0), (unit));
                path.lineTo((designXSize1 - (unit / 4f) + 0), (unit));
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                // The bottom copy uses y 841 and 841 - unit, so it mirrors the top piece.
                path.moveTo((designXSize1 + 0), (841));
                path.lineTo((designXSize1 + 3 * unit + 0), (841));
                path.lineTo(designXSize1 - (-2.5f * unit) + 0, (841 - unit));
                path.lineTo(designXSize1 - (unit / 4f) + 0, (841 - unit));
                path.close();
                canvas.drawPath(path, paint);
                i++;
            }

            paint.setColor(Color.parseColor("#f6ada7"));
            paint.setTypeface(scriptTypeface);
            paint.setStyle(Paint.Style.FILL);
            if (pageNo == 1) {
                paint.setTextSize(baseTextSize + 25);
                path.reset();
                // The groom path runs from x 59.5 (a tenth of 595) to 269.5. With RIGHT align the
                // name ends at the path's end, beside the centre. The vOffset of unit moves it 14
                // below the path.
                path.moveTo(59.5f, unit * 6f + designYPos);
                path.quadTo(178.5f, unit * 2 + designYPos, 297.5f - unit * 2, unit * 2 + designYPos);
                paint.setTextAlign(Paint.Align.RIGHT);
                if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                    canvas.drawTextOnPath(details.groomName, path, 0, unit, paint);
                }

                path.reset();
                // The bride path starts at 325.5 and runs to 535.5. LEFT align starts the name at
                // its centre end.
                path.moveTo(unit * 2 + 297.5f, unit * 2 + designYPos);
                DrawingHelper.quadToScaledY(unit, 6, designYPos, path, 416.5f, unit * 2 + designYPos, 535.5f);
                paint.setTextAlign(Paint.Align.LEFT);
                if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                    canvas.drawTextOnPath(details.brideName, path, 0, unit, paint);
                }

                paint.setColor(Color.parseColor("#ffffff"));
                paint.setTextSize(unit * 2);
                paint.setTextAlign(Paint.Align.CENTER);
                // With unit 14 the baseline is 35 + 84 = 119, near the centre ends of both name
                // paths at y 112.
                canvas.drawText("and", 297.5f, unit * 5 / 2f + designYPos, paint);
            }

            /*Drawing Star Ticket*/
            int centerX = 297;
            // With unit 14, offsetY is 437, innerTicketWidth is 4 and ticketHeight is 12 (integer
            // division). The shape spans x 209..385 and y 419..455, with side notches at x 225 and
            // 369 on y 437.
            int offsetY = 434 + unit / 4;
            int innerTicketWidth = unit / 3;
            int ticketHeight = unit * 9 / 10;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor("#7e6353"));
            // Stroke width 0 gives a hairline outline, so the filled shape keeps the path's size.
            paint.setStrokeWidth(0);

            shapePath.reset();
            // Starting at top centre and going left: a one-step drop at x ±44, a V notch at each
            // end, then the mirrored steps along the bottom.
            shapePath.moveTo(centerX, offsetY - 3 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX - 11 * innerTicketWidth + 0, offsetY - 3 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX - 11 * innerTicketWidth + 0, offsetY - 2 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX - 22 * innerTicketWidth + 0, offsetY - 2 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX - 18 * innerTicketWidth + 0, offsetY + 0 + 0);
            shapePath.lineTo(centerX - 22 * innerTicketWidth + 0, offsetY + 2 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX - 11 * innerTicketWidth + 0, offsetY + 2 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX - 11 * innerTicketWidth + 0, offsetY + 3 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 0, offsetY + 3 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 11 * innerTicketWidth + 0, offsetY + 3 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 11 * innerTicketWidth + 0, offsetY + 2 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 22 * innerTicketWidth + 0, offsetY + 2 * innerTicketWidth + ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 18 * innerTicketWidth + 0, offsetY + 0 + 0);
            shapePath.lineTo(centerX + 22 * innerTicketWidth + 0, offsetY - 2 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 11 * innerTicketWidth + 0, offsetY - 2 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 11 * innerTicketWidth + 0, offsetY - 3 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.lineTo(centerX + 0, offsetY - 3 * innerTicketWidth - ticketHeight / 2f + 0);
            shapePath.close();
            canvas.drawPath(shapePath, paint);
    }

    /**
     * The top lobes are two 150-degree arcs on circles of radius s centred at (px, py+s) and
     * (px+2s, py+s), so the heart spans px-s to px+3s. Two quadratic curves bring the sides down
     * to the tip at (px+s, py+3.5s). With s = 7 the heart is 28 wide and 24.5 tall.
     */
    public final void drawHeart(int px, int py, float s, int color) {
        Path path2 = new Path();
        path2.moveTo(px + 0, py + 0);
        path2.addArc(px - s, py, px + s, py + 2 * s, 210, 25 * 6);
        // forceMoveTo true starts the second arc without a line joining it to the end of the
        // first.
        path2.arcTo(px + s, py, px + 3 * s, py + 2 * s, 180, 25 * 6, true);
        path2.quadTo(px + 3.2f * s, py + 2 * s, px + s, py + 3.5f * s);
        path2.quadTo(px - 1.5f * s, py + 2 * s, DrawingHelper.subtractFromProportion(s, 9, 10, px), py + s / 2f);
        path2.close();
        addPath(path2, color, Paint.Style.FILL, 2, null, null);
    }
}
