/*
 * Draws a one-page baby shower card. createInvitation sets the layout numbers, then adds the
 * artwork through the inherited addPath, addCircle, addLine and addText calls: zigzag bands, a
 * teal rule, a scalloped round badge, a framed panel, the "Baby Shower" title and two four-petal
 * flowers. It then lays out the guest's text in three columns and exports the PDF. preparePage
 * paints the cream background and, on page 1, striped bands above 210.25 and below 672.8. Nearly
 * every position derives from defaultMaxLines (14) and a fixed 595-point width, so changing either
 * moves most shapes. Text placement threads a y value: each addText returns the y that later calls
 * start from.
 */
package app.invitation3;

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
import template.RenderRequest;

public final class BabyShowerInvitation extends PdfCardDrawer {
    /**
     * These fields are reassigned as createInvitation runs, so their value depends on how far it
     * has got; textMargin, for instance, goes from 56 to 168, then 112, then 28 as sections
     * change.
     */
    public int margin, topStart, textMargin, widthFitMargin, pageNo;
    public Typeface scriptFont;
    public Typeface bodyFont;
    /**
     * Holds the cast request data; when it is null, createInvitation draws only the artwork and
     * title and skips the whole text block.
     */
    public RenderRequest guest;
    public String colorHex;
    /**
     * Added to every text size, so the title's 80 becomes 90 and the name's 47 becomes 57.
     */
    public int textSizeOffset;

    /**
     * Returns the bitmap from initialize and exports the PDF as "Baby Shower". request.data
     * must be a RenderRequest, or the cast throws ClassCastException.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean preview, boolean download, RenderRequest request) {
        Bitmap bitmap = initialize(context, preview, download);
        this.guest = (RenderRequest) request.data;

        // defaultMaxLines serves here as the base unit for sizes and offsets rather than a line
        // count; at 14 it gives a zigzag depth of 28 and a rule width of 14.
        this.defaultMaxLines = 14;
        this.margin = 56;
        this.bottomMargin = 28;
        this.topStart = 28;
        this.textMargin = 56;
        this.widthFitMargin = 483;
        this.contentWidth = 0;
        this.colorHex = "#4d4f44";
        this.textSizeOffset = 10;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AgencyGothicCT-Light.ttf");
        pageNo = 1;
        // These overwrite the values set just above: textMargin becomes 168 and contentWidth
        // becomes 595 - 336 = 259, which the title uses.
        textMargin = (this.margin * 3);
        topStart = 151;
        contentWidth = 595 - (textMargin * 2);

        // y = 151 + 84 = 235. Each loop pass adds a low point at (x, 263) and a high point at (x +
        // 42, 235), stepping x by 84 from -42 until it passes 679, so the line starts and ends off
        // the page.
        int y = topStart + (defaultMaxLines * 6);
        path = new Path();
        path.moveTo(-defaultMaxLines * 6, y);
        for (int x = -defaultMaxLines * 3; x <= 595 + (defaultMaxLines * 6); x += defaultMaxLines * 6) {
            path.lineTo((float) (x), (float) ((y + defaultMaxLines * 2)));
            path.lineTo((float) ((x + defaultMaxLines * 3)), (float) ((y)));
        }
        // Stroke width is 4 * 14 / 5 = 11.2, and CornerPathEffect(28) rounds each zigzag corner.
        addPath(path, Color.parseColor("#276b86"), Paint.Style.STROKE, (4 * defaultMaxLines) / 5f, new CornerPathEffect(defaultMaxLines * 2), null);
        // Integer math gives 1680 / 100 = 16, so the second zigzag repeats the first 16 points
        // lower, at 251.
        y = y + (defaultMaxLines * 120 / 100);
        path = new Path();
        path.moveTo(-defaultMaxLines * 6, y);
        for (int x = -defaultMaxLines * 3; x <= 595 + (defaultMaxLines * 6); x += defaultMaxLines * 6) {
            path.lineTo((float) (x), (float) ((y + defaultMaxLines * 2)));
            path.lineTo((float) ((x + defaultMaxLines * 3)), (float) ((y)));
        }
        addPath(path, Color.parseColor("#276b86"), Paint.Style.STROKE, (4 * defaultMaxLines) / 5f, new CornerPathEffect(defaultMaxLines * 2), null);

        // 151 + 154 = 305: a 14-wide teal rule across the full width.
        y = topStart + defaultMaxLines * 11;
        int stroke = defaultMaxLines;
        addLine(0, 595, y, y, Color.parseColor("#30baba"), Paint.Style.STROKE, stroke);


        //INVITING ROUND GRAPHIC AT CENTER
        int noOfPetals = 14;
        int centerX = (595 / 2);
        int centerY = (topStart + (defaultMaxLines * 7));
        int outerRadius = defaultMaxLines * 10;
        // 140 / 6 truncates to 23, the radius of every small circle in both rings.
        int distanceBetweenPetalCenter = outerRadius / 6;
        addCircle(centerX, centerY, distanceBetweenPetalCenter, Color.parseColor("#30baba"), Paint.Style.FILL_AND_STROKE, 0f);
        float xpoint = 0, ypoint = 0;
        // noOfPetals is used as the step for i, so i takes 0, 14, ..., 350: 26 teal circles on
        // radius 140 around (297, 249). Because i stops at 350, the gap between the last circle
        // and the first differs from the others.
        for (int i = 0; i < 360; i += noOfPetals) {
            xpoint = (float) DrawingHelper.scaledCos((double) i, (double) outerRadius, centerX);
            ypoint = (float) DrawingHelper.scaledSin((double) i, (double) outerRadius, centerY);
            addCircle((int) xpoint, (int) ypoint, distanceBetweenPetalCenter, Color.parseColor("#30baba"), Paint.Style.FILL_AND_STROKE, 0f);
        }

        // 140 - 17 = 123. With step 16, i runs from 0 to 352 for 23 white circles, which together
        // with the white disc are added after the teal ring.
        int innerRadius = outerRadius - (outerRadius / 8);
        noOfPetals = 16;
        addCircle(centerX, centerY, innerRadius, Color.parseColor("#ffffff"), Paint.Style.FILL_AND_STROKE, 0f);
        for (int i = 0; i < 360; i += noOfPetals) {
            xpoint = (float) DrawingHelper.scaledCos((double) i, (double) innerRadius, centerX);
            ypoint = (float) DrawingHelper.scaledSin((double) i, (double) innerRadius, centerY);
            addCircle((int) xpoint, (int) ypoint, distanceBetweenPetalCenter, Color.parseColor("#ffffff"), Paint.Style.FILL_AND_STROKE, 0f);
        }

        centerX = (595 / 2);
        // Integer division: 38 * 14 / 100 = 5, so the panel curves scale in 5-point units; the
        // outline spans about centerX ± 95 and reaches y = 151 + 47 * 5 = 386.
        int petalRadius = 38 * defaultMaxLines / 100;
        int wavyFactor = 6;
        path = new Path();
        path.reset();
        // The outline starts at (327, 151) and dips through a control at y 191 to (267, 151). It
        // then traces the left side down, the bottom curve across and the right side back up,
        // ending on the start point without a close() call.
        path.moveTo(centerX + wavyFactor * petalRadius, topStart);
        path.quadTo(centerX, topStart + petalRadius * 8, centerX - wavyFactor * petalRadius, topStart);
        path.quadTo((centerX - petalRadius * 14), (topStart + petalRadius * 3), (centerX - petalRadius * 18), (topStart + wavyFactor * petalRadius));
        path.quadTo((centerX - petalRadius * 17), (topStart + petalRadius * 10), (centerX - petalRadius * 15), (topStart + petalRadius * 13));
        path.quadTo((centerX - petalRadius * 13), (topStart + petalRadius * 12 + (petalRadius / 3f)), (centerX - petalRadius * 12), (topStart + petalRadius * 11));
        path.quadTo((centerX - 13 * petalRadius - petalRadius / 3f), (topStart + petalRadius * 28), (centerX - 13 * petalRadius), (topStart + petalRadius * 33));
        path.quadTo((centerX - wavyFactor * petalRadius), (topStart + petalRadius * 37), (centerX - 5 * petalRadius), (topStart + petalRadius * 45));
        path.quadTo((centerX), (topStart + petalRadius * 47), (centerX + 5 * petalRadius), (topStart + petalRadius * 45));
        path.quadTo((centerX + wavyFactor * petalRadius), (topStart + petalRadius * 37), (centerX + 13 * petalRadius), (topStart + petalRadius * 33));
        path.quadTo((centerX + 13 * petalRadius + petalRadius / 3f), (topStart + petalRadius * 28), (centerX + 12 * petalRadius), (topStart + petalRadius * 11));
        path.quadTo((centerX + 13 * petalRadius), (topStart + petalRadius * 12 + (petalRadius / 9f)), (centerX + 15 * petalRadius), (topStart + petalRadius * 13));
        path.quadTo((centerX + 18 * petalRadius), (topStart + petalRadius * 10), (centerX + petalRadius * 19), (topStart + wavyFactor * petalRadius));
        path.quadTo((centerX + petalRadius * 14), (topStart + petalRadius * 3), (centerX + wavyFactor * petalRadius), (topStart));
        addPath(path, Color.parseColor("#f2f2f2"), Paint.Style.FILL_AND_STROKE, petalRadius / 4f, null, null);

        // Second fill covers the lower part of the same outline, from y = 151 + 140 = 291 down to
        // its bottom curve; close() joins the last point back to the start.
        path = new Path();
        path.reset();
        path.moveTo((centerX - 13 * petalRadius), (topStart + petalRadius * 28));
        path.lineTo((centerX - 13 * petalRadius) - (float) (petalRadius / 10f), (topStart + petalRadius * 33));
        path.quadTo((centerX - wavyFactor * petalRadius), (topStart + petalRadius * 37), (centerX - 5 * petalRadius), (topStart + petalRadius * 45));
        path.quadTo((centerX), (topStart + petalRadius * 47), (centerX + 5 * petalRadius), (topStart + petalRadius * 45));
        path.quadTo((centerX + wavyFactor * petalRadius), (topStart + petalRadius * 37), (centerX + 13 * petalRadius), (topStart + petalRadius * 33));
        path.lineTo((centerX + 13 * petalRadius), (topStart + petalRadius * 28));
        path.close();
        addPath(path, Color.parseColor("#abcad3"), Paint.Style.FILL_AND_STROKE, petalRadius / 3f, null, null);

        path = new Path();
        path.reset();
        // Left bar spans x 242 to 252 and y 156 to 301. Its top edge slopes because the two top
        // corners use offsets of 2 and 1 times petalRadius; the right bar mirrors it at x 342 to
        // 352.
        path.moveTo((centerX - 11 * petalRadius), (topStart + petalRadius * 2));
        path.lineTo((centerX - 11 * petalRadius), (topStart + petalRadius * 30));
        path.lineTo((centerX - 9 * petalRadius), (topStart + petalRadius * 30));
        path.lineTo((centerX - 9 * petalRadius), (topStart + petalRadius));
        path.close();
        addPath(path, Color.parseColor("#e4e5e0"), Paint.Style.FILL_AND_STROKE, petalRadius / 4f, null, null);// draw left leaf

        path = new Path();
        path.reset();
        path.moveTo((centerX + 11 * petalRadius), (topStart + petalRadius * 2));
        path.lineTo((centerX + 11 * petalRadius), (topStart + petalRadius * 30));
        path.lineTo((centerX + 9 * petalRadius), (topStart + petalRadius * 30));
        path.lineTo((centerX + 9 * petalRadius), (topStart + petalRadius));
        path.close();
        addPath(path, Color.parseColor("#e4e5e0"), Paint.Style.FILL_AND_STROKE, petalRadius / 4f, null, null);// draw right leaf

        // Moves the title up 14 to y 137. addText returns the y below "Baby", which is where
        // "Shower" starts and where both flowers are anchored.
        topStart = topStart - defaultMaxLines;
        int newTopStart = topStart = addText(textMargin, topStart, contentWidth, "Baby", Color.parseColor("#276b86"), Paint.Align.CENTER, 80 + textSizeOffset, scriptFont, true, 100);
        // The y returned for "Shower" is dropped, so the flowers are placed 168 below the bottom
        // of "Baby", not below "Shower".
        addText(textMargin, newTopStart, contentWidth, "Shower", Color.parseColor("#276b86"), Paint.Align.CENTER, 80 + textSizeOffset, scriptFont, true, 100);

        int circleCenterX = 529;
        // Right flower: center (529, newTopStart + 168) and radius 98. The stem runs from the
        // center to (529 + 98 - 24, center y + 98), which is (603, center y + 98).
        int circleCenterY = newTopStart + defaultMaxLines * 12;
        int radius = 7 * defaultMaxLines;
        addLine(circleCenterX, circleCenterX + radius - radius / 4, circleCenterY, (circleCenterY + radius), Color.parseColor("#000000"), Paint.Style.STROKE, (float) 3);
        xpoint = 0;
        ypoint = 0;
        float cX = circleCenterX, cY = circleCenterY;
        float p1x, p1y;
        int degree = 360;
        int step = 90;
        // Four petals, at i = 0, 90, 180 and 270. Each starts 1 point from the center, runs out to
        // the tip at radius 98, and curves back through a control point at angle i + 70 and half
        // the radius.
        for (int i = 0; i < degree; i += step) {
            // 1. gen dot
            xpoint = (float) (cX + Math.cos(Math.toRadians(i)));
            ypoint = (float) (cY + Math.sin(Math.toRadians(i)));
            path = new Path();
            path.moveTo(xpoint, ypoint);

            // 2. gen petal
            p1x = (float) DrawingHelper.scaledCos(i, radius, cX);
            p1y = (float) DrawingHelper.scaledSin(i, radius, cY);

            path.lineTo(p1x, p1y);

            xpoint = (float) DrawingHelper.scaledCos(i + 70, radius / 2, cX);
            ypoint = (float) DrawingHelper.scaledSin(i + 70, radius / 2, cY);
            path.quadTo(xpoint, ypoint, (float) DrawingHelper.scaledCos(i, 1, cX), (float) DrawingHelper.scaledSin(i, 1, cY));
            // (i / 10) % 2 gives 0, 9, 18 and 27, that is even, odd, even, odd, so the petals
            // alternate between #30baba and #276b86.
            addPath(path, Color.parseColor((i / 10) % 2 == 0 ? "#30baba" : "#276b86"), Paint.Style.FILL_AND_STROKE, 2f, new CornerPathEffect(defaultMaxLines * 2), null);
        }

        // 98 / 12 = 8: a small black dot over the petal roots.
        addCircle(circleCenterX, circleCenterY, radius / 12, Color.parseColor("#000000"), Paint.Style.FILL_AND_STROKE, 0f);


        // The left flower mirrors the right one. Its stem ends at x = 65 - 98 + 24 = -9, and using
        // i - 70 for the control point bends each petal the other way.
        circleCenterX = 65;
        circleCenterY = newTopStart + defaultMaxLines * 12;
        radius = 7 * defaultMaxLines;
        circleCenterX = 65;
        // line
        addLine(circleCenterX, ((circleCenterX - radius) + radius / 4), circleCenterY, circleCenterY + radius, Color.parseColor("#000000"), Paint.Style.STROKE, (float) 3);

        // petal
        xpoint = 0;
        ypoint = 0;
        cX = circleCenterX;
        cY = circleCenterY;
        degree = 360;
        step = 90;
        for (int i = 0; i < degree; i += step) {
            // 1. gen dot
            cX = circleCenterX;
            cY = circleCenterY;
            p1x = (float) (cX + Math.cos(Math.toRadians(i)));
            p1y = (float) (cY + Math.sin(Math.toRadians(i)));
            path = new Path();
            path.moveTo(p1x, p1y);

            // 2. gen petal
            p1x = (float) DrawingHelper.scaledCos(i, radius, cX);
            p1y = (float) DrawingHelper.scaledSin(i, radius, cY);


            path.lineTo(p1x, p1y);

            xpoint = (float) DrawingHelper.scaledCos(i - 70, radius / 2, cX);
            ypoint = (float) DrawingHelper.scaledSin(i - 70, radius / 2, cY);
            path.quadTo(xpoint, ypoint, (float) DrawingHelper.scaledCos(i, 1, cX), (float) DrawingHelper.scaledSin(i, 1, cY));
            addPath(path, Color.parseColor((i / 10) % 2 == 0 ? "#30baba" : "#276b86"), Paint.Style.FILL_AND_STROKE, 2f, new CornerPathEffect(defaultMaxLines * 2), null);
        }

        addCircle(circleCenterX, circleCenterY, radius / 12, Color.parseColor("#000000"), Paint.Style.FILL_AND_STROKE, 0f);

        pageNo = 1;
        // The text block uses textMargin 112 and contentWidth 595 - 224 = 371.
        textMargin = this.margin * 2;
        topStart = 428;
        contentWidth = 595 - (textMargin * 2);
        if (guest != null) {
            topStart = addText(textMargin, 428, contentWidth, ("I  N  V  I  T  I  N  G    F  R  I  E  N  D  S    &    F  A  M  I  L  Y").toUpperCase(), Color.parseColor(colorHex), Paint.Align.CENTER, 8 + textSizeOffset, bodyFont, true, 100);
            String str = (String) guest.name;
            // A null or empty name draws nothing but still reserves 70 points (5 * 14) in place of
            // the name line.
            if (str != null && !str.equalsIgnoreCase("")) {
                topStart += defaultMaxLines;
                topStart = addText(textMargin, topStart, contentWidth, ((String) guest.name).toUpperCase(), Color.parseColor(colorHex), Paint.Align.CENTER, 47 + textSizeOffset, bodyFont, false, 1);
            } else {
                topStart += defaultMaxLines * 5;
            }
            topStart += defaultMaxLines;
            // Three 160-wide columns: the date at x 28, the venue at 28 + 160 + 28 = 216 and RSVP
            // at 216 + 160 + 28 = 404. The dividers sit 14 to the left of the second and third
            // columns, at 202 and 390.
            textMargin = defaultMaxLines * 2;
            contentWidth = 160;
            int mainTopStart = topStart;

            String values = "";
            // A missing day name still calls addText with an empty string, so whatever y it
            // returns for empty text becomes the start of the day line.
            if (guest.getDayName() != null && !guest.getDayName().equalsIgnoreCase("")) {
                values += guest.getDayName();
            }
            topStart = addText(textMargin, topStart, contentWidth, values.toUpperCase(), Color.parseColor(colorHex), Paint.Align.CENTER, 18 + textSizeOffset, bodyFont, true, 100);

            values = "";
            if (guest.getDay() != null && !guest.getDay().equalsIgnoreCase("")) {
                values += guest.getDay();
            }
            topStart = addText(textMargin, topStart, contentWidth, values, Color.parseColor(colorHex), Paint.Align.CENTER, 32 + textSizeOffset, bodyFont, true, 100);
            // The time's returned y is discarded, so its height does not move anything below
            // it.
            if (guest.getTime() != null && !guest.getTime().equalsIgnoreCase("")) {
                // appendTime receives a builder that already holds "AT ", and its result is the
                // text drawn.
                values = InvitationUtils.appendTime(guest, new StringBuilder("AT "));
                addText(textMargin, topStart, contentWidth, values, Color.parseColor(colorHex), Paint.Align.CENTER, 18 + textSizeOffset, bodyFont, false, 1);

            }

            int txtMargin1 = textMargin + contentWidth;
            textMargin = txtMargin1 + defaultMaxLines * 2;
            // Each column restarts at mainTopStart, so the columns share a top edge however tall
            // the date column grew.
            topStart = mainTopStart;
            int topDetails = mainTopStart;
            if (guest.getVenue() != null && !guest.getVenue().equalsIgnoreCase("")) {
                topDetails = topStart = addText(textMargin, topStart, contentWidth, guest.getVenue(), Color.parseColor(colorHex), Paint.Align.CENTER, 18 + textSizeOffset, bodyFont, false, 4);
            }
            int x1Mid1 = textMargin - defaultMaxLines;
            // Both dividers run from mainTopStart+14 to the bottom of the venue column. With no
            // venue, topDetails equals mainTopStart, so each divider is a 14-point stub.
            addLine(x1Mid1, x1Mid1, mainTopStart + defaultMaxLines, topDetails, Color.parseColor("#30baba"), Paint.Style.STROKE, (float) 3);


            int txtMargin2 = textMargin + contentWidth;
            textMargin = txtMargin2 + defaultMaxLines * 2;

            // The RSVP column starts 14 points below the others. With no contact number nothing is
            // drawn in it, but its divider is still added.
            topStart = mainTopStart + defaultMaxLines;
            if (guest.getContactNumber() != null && !guest.getContactNumber().equalsIgnoreCase("")) {
                topStart = addText(textMargin, topStart, contentWidth, ("RSVP"), Color.parseColor(colorHex), Paint.Align.CENTER, 18 + textSizeOffset, bodyFont, true, 100);
                topStart = addText(textMargin, topStart, contentWidth, guest.getContactNumber(), Color.parseColor(colorHex), Paint.Align.CENTER, 18 + textSizeOffset, bodyFont, false, 2);
            }
            x1Mid1 = textMargin - defaultMaxLines;
            addLine(x1Mid1, x1Mid1, mainTopStart + defaultMaxLines, topDetails, Color.parseColor("#30baba"), Paint.Style.STROKE, (float) 3);
        }

        // The export runs whether or not guest was null, and the bitmap returned is the one
        // initialize produced.
        exportPdf("Baby Shower");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNo) {
        // Every page first gets a cream rectangle 595 by 841; the stripes and rules below are
        // added only on page 1.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f1eedf"));
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        if (pageNo == 1) {

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * defaultMaxLines / 4f);

            paint.setColor(Color.parseColor("#276b86"));
            // With defaultMaxLines at 14, the stripes start at x = 4 and step by 21 up to 592, 29
            // in all, each 10.5 wide; this loop draws them from the top edge down to 210.25.
            for (int x1 = defaultMaxLines / 3; x1 < 595; x1 += defaultMaxLines * 3 / 2) {
                canvas.drawLine((float) x1, (float) 0, (float) x1, (float) 210.25, paint);
            }

            for (int x1 = defaultMaxLines / 3; x1 < 595; x1 += defaultMaxLines * 3 / 2) {
                canvas.drawLine((float) x1, (float) 672.8, (float) x1, (float) 841, paint);
            }

            // The 14-wide rules at 210.25 and 672.8 are drawn after the stripes, so they cover the
            // stripes' inner ends.
            paint.setStrokeWidth(defaultMaxLines);

            paint.setColor(Color.parseColor("#30baba"));
            canvas.drawLine(0f, (float) 210.25, 595f, (float) 210.25, paint);
            canvas.drawLine(0f, (float) 672.8, 595f, (float) 672.8, paint);
        }
    }
}
