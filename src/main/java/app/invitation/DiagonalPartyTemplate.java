/*
 * Builds a portrait party invitation on a 595 by 841 drawing area. preparePage paints nested
 * diamond outlines behind a white panel with a dashed border, and renderCard fills in the text.
 * renderCard gets a bitmap from initialize and sets the inherited layout fields. It then stacks
 * centred lines with addText, storing each returned value back into columnGap so it becomes the
 * top of the next line. preparePage reads defaultMaxLines, topMargin and bottomMargin, which
 * renderCard assigns.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class DiagonalPartyTemplate extends PdfCardDrawer {
    public PartyDetails partyDetails;
    public int baseFontSize;
    public Typeface headerFont, bodyFont;



    /**
     * Draws the background decoration.
     */
    @Override
    public final void preparePage(int pageNo) {
        // Each loop pass traces the top, left and bottom corners of a diamond centred on (297,
        // 420), then hands the right and top corners to DrawingHelper.drawTriangle. The result is
        // stroked 14 wide. space starts at 70 and grows by 56, so the sizes run 70, 126, ..., 798,
        // fourteen outlines in all; the larger ones run past the page edges.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines);
        int space = (defaultMaxLines) * 5;
        int x = 297;
        int y = 420;
        while (space <= 841) {
            Path pathTriangle = new Path();
            pathTriangle.moveTo(x, y - space);
            pathTriangle.lineTo(x - space,  y);
            pathTriangle.lineTo(x, y + space);
            DrawingHelper.drawTriangle(pathTriangle, x + space, y, x, y - space);
            canvas.drawPath(pathTriangle, paint);
            space += (defaultMaxLines) * 4;
        }

        //draw filled rect
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The panel is inset by three quarters of the margins: 56 * 3 / 4 = 42, giving a rectangle
        // from (42, 42) to (553, 799). The horizontal inset is taken from topMargin and the
        // vertical one from bottomMargin.
        canvas.drawRect(topMargin * 3 / 4.0F, bottomMargin * 3 / 4.0F, 595.0F - (topMargin * 3 / 4.0F), 841.0F - (bottomMargin * 3 / 4.0F), paint);

        //draw dashed rect
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5}, 5));
        // The dashed border sits a further defaultMaxLines / 2 = 7 inside the panel, running from
        // (49, 49) to (546, 792).
        canvas.drawRect((topMargin * 3 / 4.0F) + (defaultMaxLines / 2.0F), (bottomMargin * 3 / 4.0F) + (defaultMaxLines / 2.0F), 595.0F - (topMargin * 3 / 4.0F) - (defaultMaxLines / 2.0F), 841.0F - (bottomMargin * 3 / 4.0F) - (defaultMaxLines / 2.0F), paint);


        // Resetting clears the dash effect, stroke style and width from the shared paint so later
        // drawing is not dashed. Anti-aliasing has to be switched back on after the reset.
        paint.reset();
        paint.setAntiAlias(true);
    }



    public final Bitmap renderCard(Context context, Activity ctx, boolean isLandscape, boolean isPrintFormat, final RenderRequest renderRequest) {
        Bitmap myBitmap = initialize(context, isLandscape, isPrintFormat);
        // The cast throws ClassCastException if data holds another type. A null data value passes
        // the cast and skips the whole text block below.
        partyDetails = (PartyDetails) renderRequest.data;

        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        rowGap = 70;
        // rowGap 70 plus contentWidth 455 ends at 525, leaving 70 on each side of the 595-wide
        // page, so centred lines sit in the page's middle.
        contentWidth = 455;
        leftMargin = 0;

        baseFontSize = 10;
        headerFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Sandglow Alt Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");

        if (partyDetails != null) {
            // Text starts 6 * 14 = 84 down. Each addText result plus 14 becomes the next starting
            // point.
            columnGap = 6 * defaultMaxLines;

            columnGap = addText(rowGap, columnGap, contentWidth, "JOIN US FOR A", Color.BLACK, Paint.Align.CENTER, baseFontSize + 15, bodyFont, false, 100) + defaultMaxLines;


            int fontSize = baseFontSize + 50;

            String nam = "";
            // Title size shrinks with length: under 20 characters gives 70, 20 to 39 gives 60, and
            // 40 or more gives 50, so a 25-character title is drawn at 60. With no title, an empty
            // string is still passed to addText at size 60.
            if (partyDetails.title != null && !partyDetails.title.equalsIgnoreCase("")) {
                if (partyDetails.title.length() < 20){
                    fontSize = baseFontSize + 60;
                }else if (partyDetails.title.length() < 40 && partyDetails.title.length() >= 20){
                    fontSize = baseFontSize + 50;
                }else {
                    fontSize = baseFontSize + 40;
                }
                nam = nam + partyDetails.title;
            }
            columnGap = addText(rowGap, columnGap, contentWidth, nam, Color.BLACK, Paint.Align.CENTER, fontSize, headerFont, false, 2) + defaultMaxLines;


            // The honour label and the upper-cased host name appear only together; both are
            // skipped when hostName is null or empty.
            if (partyDetails.hostName != null && !partyDetails.hostName.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "IN HONOR OF", Color.BLACK, Paint.Align.CENTER, baseFontSize + 15, bodyFont, false, 1) + defaultMaxLines;


                columnGap = addText(rowGap, columnGap, contentWidth, partyDetails.hostName.toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseFontSize + 20, Typeface.create(bodyFont, Typeface.BOLD), false, 2) + defaultMaxLines;
            }


            // date line: weekday, abbreviated month and day
            String address = "";
            if (partyDetails.dayName != null && !partyDetails.dayName.equalsIgnoreCase("")) {
                address = address + partyDetails.dayName;
            }
            if (partyDetails.month != null && !partyDetails.month.equalsIgnoreCase("")) {
                // AppUtils.monthName must return at least three characters, otherwise substring
                // throws. If it returns March and the other fields are Saturday and 14, the line
                // reads SATURDAY, MAR 14. With no dayName, the line starts with the comma.
                address = address + ", " + AppUtils.monthName(partyDetails.month).substring(0, 3);
            }
            if (partyDetails.day != null && !partyDetails.day.equalsIgnoreCase("")) {
                address = address + " " + partyDetails.day;
            }
           // The date line is drawn even when all three parts are empty. No gap is added after it,
           // so the time sits directly beneath.
           columnGap = addText(rowGap, columnGap, contentWidth, address.toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseFontSize + 19, bodyFont, false, 1);


            if (partyDetails.time != null && !partyDetails.time.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, partyDetails.time.toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseFontSize + 19, bodyFont, false, 1);

            }


            columnGap += defaultMaxLines;
            if (partyDetails.venue != null && !partyDetails.venue.equalsIgnoreCase("")) {
                // The venue's returned position is dropped, because the RSVP block below is pinned
                // at 672 regardless of venue height.
                addText(rowGap, columnGap, contentWidth, partyDetails.venue.toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseFontSize + 15, bodyFont, false, 3);
            }


            columnGap = 672;
            if (partyDetails.contactNumber != null && !partyDetails.contactNumber.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "R S V P", Color.BLACK, Paint.Align.CENTER, baseFontSize + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);


                // defaultMaxLines / 5 is integer division, so the contact number starts only 2
                // below the RSVP label.
                columnGap = columnGap + (defaultMaxLines / 5);
                addText(rowGap, columnGap, contentWidth, partyDetails.contactNumber, Color.BLACK, Paint.Align.CENTER, baseFontSize + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
            }



        }
        // exportPdf runs even when partyDetails is null, giving an export with no text drawn by
        // this method.
        exportPdf("Party");
        return myBitmap;
    }



}
