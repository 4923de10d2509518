/*
 * Draws a one-page anniversary card using the canvas, paint and path inherited from PdfCardDrawer.
 * render sets the layout fields, fonts and a three-colour palette. It then writes the couple's
 * names, a date line, the venue and the RSVP from the InvitationData, and finally calls exportPdf.
 * preparePage paints the fixed artwork: background, mirrored border ornaments, a centre disc with
 * a star ring and serrated edge, a crown image, the years number, the YEAR and ANNIVERSARY titles,
 * the footer and the divider. Every step shares the one paint and path, so a style set in one step
 * carries into the next until it is set again or the paint is reset.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;

import app.render.PdfCardDrawer;
import app.geometry.DrawingHelper;
import template.InvitationData;

public final class AnniversaryPage extends PdfCardDrawer {

    /**
     * Card data cast from the render request; preparePage reads its years field without a null
     * check, so it must be set before the page is composed.
     */
    public InvitationData content;

    // ═══════════════════════════════════════════════════════
    //  Fonts & Palette
    // ═══════════════════════════════════════════════════════
    public Typeface displayFont;
    public Typeface bodyFont;
    public Typeface scriptFont;
    public Typeface boldFont;
    /**
     * Offset added to every text size in this class, e.g. names at 12 + 22 = 34 and the year
     * number at 12 + 160 = 172.
     */
    public int baseTextSize;

    /** Background, ornament and accent colours, in that order. */
    public int[] palette;

    /**
     * Entry method, shaped like the other anniversary templates': the years, YEAR, ANNIVERSARY and
     * the footer come from preparePage; the couple goes between ANNIVERSARY and the divider, date,
     * time, venue and RSVP between the divider and the footer.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        content = (InvitationData) request.data;
        // defaultMaxLines also acts as the size unit for the artwork: at 14 it gives squares of 15
        // * 14 / 10 = 21, arrows of 13 * 14 / 10 = 18 after integer division, diamonds of 28, a
        // centre disc of radius 182 and text gaps of 7.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        baseTextSize = 12;
        displayFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        boldFont = Typeface.create(bodyFont, Typeface.BOLD);
        palette = new int[]{Color.parseColor("#1c1a2e"), Color.parseColor("#f3e2b3"), Color.parseColor("#d08029")};

        // All text placement below is skipped when the request carries no data.
        if (content != null) {
            // A 476-wide column starting at 59 is centred on the 595-wide page: 59 + 476 / 2 =
            // 297.
            int x = 59;
            int width = 476;
            int y = 596;
            String names = "";
            // Names join as groom & bride; with only one present it stands alone, and with neither
            // an empty string is drawn.
            if (content.getGroomName() != null && !content.getGroomName().equalsIgnoreCase("")) {
                names = content.getGroomName();
            }
            if (content.getBrideName() != null && !content.getBrideName().equalsIgnoreCase("")) {
                names = names.equals("") ? content.getBrideName() : names + " & " + content.getBrideName();
            }
            // The names block is fixed at y 596, limited to one line, and its returned bottom is
            // ignored, because the date always starts at 668, below the divider that preparePage
            // draws at 647.57.
            addText(x, y, width, names, palette[2], Paint.Align.CENTER, baseTextSize + 22, scriptFont, false, 1);
            String date = "";
            if (content.getDayName() != null && !content.getDayName().equalsIgnoreCase("")) {
                date = content.getDayName();
            }
            // Only the day gets a conditional separator, so "Sunday" and "12" give "Sunday, 12";
            // month, year and time are appended with a leading space or " at " whether or not
            // anything came before, so a date holding only a month starts with a space.
            if (content.getDay() != null && !content.getDay().equalsIgnoreCase("")) {
                date = date + (date.equals("") ? "" : ", ") + content.getDay();
            }
            if (content.getMonth() != null && !content.getMonth().equalsIgnoreCase("")) {
                date = date + " " + AppUtils.monthName(content.getMonth());
            }
            if (content.getYear() != null && !content.getYear().equalsIgnoreCase("")) {
                date = date + " " + content.getYear();
            }
            if (content.getTime() != null && !content.getTime().equalsIgnoreCase("")) {
                date = date + " at " + content.getTime();
            }
            y = 668;
            // The value addText returns is used as the top of the next block, which chains the
            // venue and RSVP under the date.
            y = addText(x, y, width, date.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize + 6, boldFont, false, 1);
            if (content.getVenue() != null && !content.getVenue().equalsIgnoreCase("")) {
                // Each optional line is preceded by half of defaultMaxLines (7) of spacing, so a
                // missing venue pulls the RSVP up.
                y += defaultMaxLines / 2;
                y = addText(x, y, width, content.getVenue(), palette[1], Paint.Align.CENTER, baseTextSize + 4, bodyFont, false, 2);
            }
            if (content.getContactNumber() != null && !content.getContactNumber().equalsIgnoreCase("")) {
                y += defaultMaxLines / 2;
                addText(x, y, width, "RSVP : " + content.getContactNumber(), palette[1], Paint.Align.CENTER, baseTextSize + 4, bodyFont, false, 1);
            }
        }

        exportPdf("Anniversary");
        return bitmap;
    }

    // ═══════════════════════════════════════════════════════
    //  Page composition
    // ═══════════════════════════════════════════════════════
    @Override
    public final void preparePage(int page) {
        // 1. Background
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // Covers the whole 595 by 841 page, so it has to come before every other drawing step.
        canvas.drawRect(0, 0, 595, 841, paint);

        // 2. Border ornaments
        drawSquareOrnament(29.75f, 336.4f, 15 * defaultMaxLines / 10, palette[1]);
        // Four squares spaced 29.75 across and 33.64 down form a cluster on the left edge around y
        // 370.04; the next four mirror it across the page centre, since each left x and its right
        // x add up to 595 (29.75 + 565.25, 59.5 + 535.5, 0 + 595).
        drawSquareOrnament(59.5f, 370.04f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(29.75f, 403.68f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(0f, 370.04f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(565.25f, 336.4f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(535.5f, 370.04f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(565.25f, 403.68f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(595f, 370.04f, 15 * defaultMaxLines / 10, palette[1]);

        // Unrotated, this arrowhead points right toward the centre; its tip at 101.15 + 28 =
        // 129.15 lies inside the disc of radius 182 drawn later, which covers that tip.
        drawDiamondOrnament(101.15f, 370.04f, 2 * defaultMaxLines, palette[1]);
        // Each save, rotate, restore triple turns one ornament about its own anchor and then
        // undoes the turn, so later drawings use the unrotated canvas; 90 degrees points the
        // arrowhead down the page, 270 up and 180 left.
        canvas.save();
        canvas.rotate(90, 29.75f, 445.73f);
        drawDiamondOrnament(29.75f, 445.73f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(270, 29.75f, 294.35f);
        drawDiamondOrnament(29.75f, 294.35f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(270, 565.25f, 294.35f);
        drawDiamondOrnament(565.25f, 294.35f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(90, 565.25f, 445.73f);
        drawDiamondOrnament(565.25f, 445.73f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();

        canvas.save();
        // Rotated 180 about its anchor, this mirrors the diamond at 101.15, as 101.15 + 493.85 =
        // 595.
        canvas.rotate(180, 493.85f, 370.04f);
        drawDiamondOrnament(493.85f, 370.04f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();


        // Four arrows of size 18 sit around the centre area, each turned about its own start
        // point.
        drawArrowOrnament(101.15f, 315.375f,  13 * defaultMaxLines / 10, palette[1]);
        canvas.save();
        canvas.rotate(270, 511.70f, 298.555f);
        drawArrowOrnament(511.7f, 298.555f, 13 * defaultMaxLines / 10, palette[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(90, 83.30f, 445.73f);
        drawArrowOrnament(83.3f, 445.73f, 13 * defaultMaxLines / 10, palette[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(180, 487.90f, 420.50f);
        drawArrowOrnament(487.9f, 420.5f, 13 * defaultMaxLines / 10, palette[1]);
        canvas.restore();


        // A second square on each side, above and below the edge clusters at y 227.07 and 513.01.
        drawSquareOrnament(29.75f, 227.07f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(565.25f, 227.07f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(565.25f, 513.01f, 15 * defaultMaxLines / 10, palette[1]);
        drawSquareOrnament(29.75f, 513.01f, 15 * defaultMaxLines / 10, palette[1]);


        // These diamonds point away from the squares at 227.07 and 513.01: up at the top (270) and
        // down at the bottom (90).
        canvas.save();
        canvas.rotate(270, 29.75f, 185.02f);
        drawDiamondOrnament(29.75f, 185.02f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();


        canvas.save();
        canvas.rotate(270, 565.25f, 185.02f);
        drawDiamondOrnament(565.25f, 185.02f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();

        canvas.save();
        canvas.rotate(90, 29.75f, 555.06f);
        drawDiamondOrnament(29.75f, 555.06f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();


        canvas.save();
        canvas.rotate(90, 565.25f, 555.06f);
        drawDiamondOrnament(565.25f, 555.06f, 2 * defaultMaxLines, palette[1]);
        canvas.restore();

        // 3. Corner circles
        addCircle((int)83.30f, (int)243.89f, (int)(1.5f * defaultMaxLines), palette[1], Paint.Style.STROKE, 5);
        // The int casts truncate the centres to (83, 243), (511, 243), (83, 496) and (511, 496);
        // the radius is 1.5 * 14 = 21.
        addCircle((int)511.70f, (int)243.89f, (int)(1.5f * defaultMaxLines), palette[1], Paint.Style.STROKE, 5);
        addCircle((int)83.30f, (int)496.19f, (int)(1.5f * defaultMaxLines), palette[1], Paint.Style.STROKE, 5);
        addCircle((int)511.70f, (int)496.19f, (int)(1.5f * defaultMaxLines), palette[1], Paint.Style.STROKE, 5);

        // 4. Centre disc with a ring of five-pointed stars
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // Filled with the background colour after the ornaments, this disc of radius 182 centred
        // at x 297.5, half of 595, hides any ornament parts that reach into it.
        canvas.drawCircle(297.5f, 353.22f, 13 * defaultMaxLines, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        paint.setStrokeWidth(2);
        paint.setStrokeWidth(2);
        // 36 stars every 10 degrees on a ring of radius 11 * 14 = 154; each star has outer radius
        // 14 - 5 = 9 and inner radius 9 * 50 / 100 = 4 after integer division.
        int ringRadius = 11 * defaultMaxLines;
        int starRadius = defaultMaxLines - 5;
        for (int angle = 0; angle < 360; angle += 10) {
            float starX = (float) DrawingHelper.scaledCos(angle, ringRadius, 297.5f);
            float starY = (float) DrawingHelper.scaledSin(angle, ringRadius, 353.22f);
            int innerRadius = starRadius * 50 / 100;
            path.reset();
            // The outline starts at the inner point on the star's own ring angle, so each star
            // turns with its position on the ring.
            path.moveTo((float) DrawingHelper.scaledCos(angle, innerRadius, starX), (float) DrawingHelper.scaledSin(angle, innerRadius, starY));
            // Five passes, at angle + 36, + 108, + 180, + 252 and + 324, each add an outer tip and
            // the inner notch 36 degrees on; the last notch falls at angle + 360, the start point,
            // so close adds no visible edge.
            for (int point = angle + 36; point < angle + 360; point += 72) {
                path.lineTo((float) DrawingHelper.scaledCos(point, starRadius, starX), (float) DrawingHelper.scaledSin(point, starRadius, starY));
                path.lineTo((float) DrawingHelper.scaledCos(point + 36, innerRadius, starX), (float) DrawingHelper.scaledSin(point + 36, innerRadius, starY));
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        // 5. Serrated ring around the disc
        int teethRadius = 12 * defaultMaxLines;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[2]);
        paint.setStrokeWidth(3);
        for (int angle = 0; angle < 360; angle += 10) {
            path.reset();
            // Each tooth is a thin triangle from 5 degrees before the angle at radius 166, through
            // radius 168, to 5 degrees after at 170, so its outline slopes outward and the ring
            // reads as a sawtooth.
            path.moveTo((float) DrawingHelper.scaledCos(angle - 5, teethRadius - 2, 297.5f), (float) DrawingHelper.scaledSin(angle - 5, teethRadius - 2, 353.22f));
            path.lineTo((float) DrawingHelper.scaledCos(angle, teethRadius, 297.5f), (float) DrawingHelper.scaledSin(angle, teethRadius, 353.22f));
            path.lineTo((float) DrawingHelper.scaledCos(angle + 5, teethRadius + 2, 297.5f), (float) DrawingHelper.scaledSin(angle + 5, teethRadius + 2, 353.22f));
            path.close();
            canvas.drawPath(path, paint);
        }

        // 6. Top crown ornament
        {
            Drawable crown = context.getDrawable(
                    R.drawable.crown_3
            );

            // The 178-wide bounds from 208 to 386 centre the crown on x 297.
            crown.setBounds(208, 84, 386, 210);
            crown.draw(canvas);
        }

        // 7. Year number, "YEAR" and title
        rowGap = 157;
        contentWidth = 267;
        columnGap = 386;

        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        // Centre alignment on a path centres the text on the path's length, so the number is
        // centred at (157 + 424) / 2 = 290.5.
        paint.setTextAlign(Paint.Align.CENTER);

         paint.setTextSize(baseTextSize + 160);
         paint.setTypeface(boldFont);
         paint.setTypeface(displayFont);

        if (content.years != null && !content.years.equalsIgnoreCase("")) {
            Shader gradient = new LinearGradient((rowGap + contentWidth) / 2.0f, columnGap, (rowGap + contentWidth) / 2.0f, columnGap + 10 * defaultMaxLines, new int[]{Color.parseColor("#d08029"), Color.parseColor("#fbda73"), Color.parseColor("#d08029")}, new float[]{0.1f, 0.4f, 0.6f}, Shader.TileMode.MIRROR);
            paint.setColor(Color.parseColor("#d08029"));
            path.reset();
            path.moveTo(rowGap, columnGap);
            path.lineTo(rowGap + contentWidth, columnGap);

            // Only the first two characters are drawn when the text is longer
            String text = content.years.length() >= 3 ? content.years.substring(0, 2) : content.years;
            canvas.drawTextOnPath(DrawingHelper.concat(text, ""), path, 0, 0, paint);
        }

        Shader gradient = new LinearGradient((rowGap + contentWidth) / 2.0f, columnGap, (rowGap + contentWidth) / 2.0f, columnGap + 10 * defaultMaxLines, new int[]{Color.parseColor("#d08029"), Color.parseColor("#fbda73"), Color.parseColor("#d08029")}, new float[]{0.2f, 0.35f, 0.5f}, Shader.TileMode.MIRROR);

        paint.setColor(Color.parseColor("#d08029"));
        paint.setTextSize(baseTextSize + 35);
         paint.setTypeface(displayFont);
        path.reset();
        // Starting the path 14 further right centres YEAR at (171 + 424) / 2 = 297.5, the page
        // middle; the vertical offset of 70 puts its baseline at 386 + 70 = 456.
        path.moveTo(rowGap + defaultMaxLines, columnGap);
        path.lineTo(rowGap + contentWidth, columnGap);
        canvas.drawTextOnPath("YEAR", path, 0, 5 * defaultMaxLines, paint);

        rowGap = 29;
        contentWidth = 565;
        gradient = new LinearGradient((rowGap + contentWidth) / 2.0f, columnGap, (rowGap + contentWidth) / 2.0f, columnGap + 30 * defaultMaxLines, new int[]{Color.parseColor("#d08029"), Color.parseColor("#fbda73"), Color.parseColor("#d08029")}, new float[]{0.4f, 0.42f, 0.48f}, Shader.TileMode.CLAMP);
        paint.setColor(Color.parseColor("#d08029"));
        paint.setTypeface(displayFont);
        paint.setTextSize(baseTextSize + 36);
        path.reset();
        path.moveTo(rowGap, columnGap);
        path.lineTo(rowGap + contentWidth, columnGap);
        // The path spans 29 to 594 and the offset 14 * 14 = 196 puts the title baseline at 386 +
        // 196 = 582.
        canvas.drawTextOnPath("Anniversary".toUpperCase(), path, 0, 14 * defaultMaxLines, paint);

        // 8. Footer text, divider line and its ends
        paint.reset();
        // After the reset clears the earlier typeface, alignment, size and style, anti-aliasing
        // and each footer property are set again.
        paint.setAntiAlias(true);
        rowGap = 29;
        contentWidth = 535;
        columnGap = 815;
        paint.setTypeface(bodyFont);
        paint.setColor(palette[1]);
        paint.setTextSize(baseTextSize + 15);
        paint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(0, columnGap);
        path.lineTo(595, columnGap);
        // A baseline at 815 across the full width centres the footer at 297.5.
        canvas.drawTextOnPath("COME & JOIN US", path, 0, 0, paint);
         paint.setColor(palette[2]);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(4);
         // The divider runs 22 * 14 = 308, from 148.75 to 456.75 at y 647.57, between the names
         // and the date line drawn by render.
         canvas.drawLine(148.75f, 647.57f, 148.75f + 22 * defaultMaxLines, 647.57f, paint);
         paint.setStyle(Paint.Style.FILL_AND_STROKE);
         // Four quadratic curves trace a pointed cap 24 wide and 8 tall left of the divider's
         // start, from 148.75 out to 124.75; FILL_AND_STROKE fills it and keeps the stroke width
         // of 4.
         path.reset();
         path.moveTo(148.75f, 647.57f);
         path.quadTo(140.75f, 647.57f, 140.75f, 643.57f);
         path.quadTo(132.75f, 647.57f, 124.75f, 647.57f);
         path.quadTo(132.75f, 647.57f, 140.75f, 651.57f);
         path.quadTo(140.75f, 647.57f, 148.75f, 647.57f);
         canvas.drawPath(path, paint);

        path.reset();
        // The same cap mirrored at the right end, from 456.75 out to 480.75.
        path.moveTo(148.75f + 22 * defaultMaxLines, 647.57f);
        path.quadTo(148.75f + 22 * defaultMaxLines + 8, 647.57f, 148.75f + 22 * defaultMaxLines + 8, 643.57f);
        path.quadTo(148.75f + 22 * defaultMaxLines + 16, 647.57f, 148.75f + 22 * defaultMaxLines + 24, 647.57f);
        path.quadTo(148.75f + 22 * defaultMaxLines + 16, 647.57f, 148.75f + 22 * defaultMaxLines + 8, 651.57f);
        path.quadTo(148.75f + 22 * defaultMaxLines + 8, 647.57f, 148.75f + 22 * defaultMaxLines, 647.57f);
        canvas.drawPath(path, paint);

        // Small 6 by 9 ovals centred at x 160.65 and 160.65 + 280 = 440.65 sit on the line inside
        // each end.
        canvas.drawOval(157.65f, 643.07f, 163.65f, 652.07f, paint);
        canvas.drawOval(160.65f + 20 * defaultMaxLines - 3, 643.07f, 160.65f + 20 * defaultMaxLines + 3, 652.07f, paint);
    }

    // ═══════════════════════════════════════════════════════
    //  ORNAMENT DRAWING HELPERS
    // ═══════════════════════════════════════════════════════

    /** Outlined square standing on a corner, with its corners at distance size from (cx, cy). */
    public final void drawSquareOrnament(float cx, float cy, int size, int color) {
        // Style, colour and width 5 are set on every call, because preparePage changes the shared
        // paint between ornaments.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(5);
        path.reset();
        path.moveTo((float) DrawingHelper.scaledCos(0, size, cx), (float) DrawingHelper.scaledSin(0, size, cy));
        path.lineTo((float) DrawingHelper.scaledCos(90, size, cx), (float) DrawingHelper.scaledSin(90, size, cy));
        path.lineTo((float) DrawingHelper.scaledCos(180, size, cx), (float) DrawingHelper.scaledSin(180, size, cy));
        path.lineTo((float) DrawingHelper.scaledCos(270, size, cx), (float) DrawingHelper.scaledSin(270, size, cy));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Outlined closed shape: from the start point to a wing at (-size, -size), through a point
     * placed by DrawingHelper.lineToLinearY, to a wing at (+2.5 * size, -2.5 * size), then back to
     * the start; with size 18 the right wing lies 45 right and 45 up.
     */
    public final void drawArrowOrnament(float topX, float topY, int size, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(5);

        path.reset();

        // Start at top point
        path.moveTo(topX, topY);

        // Left wing
        path.lineTo(topX - size, topY - size);

        // Far point
        DrawingHelper.lineToLinearY(size, 3.5f, topY, path, 1.5f * size + topX);

        // Right wing
        path.lineTo(topX + size * 2.5f, topY - size * 2.5f);

        // Close shape
        path.close();

        canvas.drawPath(path, paint);
    }

    /** Outlined arrowhead starting at (cx, cy) and pointing to the right. */
    public final void drawDiamondOrnament(float cx, float cy, int size, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(5);
        path.reset();
        // With size 28 the tip is at cx + 28, the outer corners at cx - 14, 42 above and below,
        // and the back corners at cx - 28, 28 above and below; the shape closes back to the notch
        // at (cx, cy).
        path.moveTo(cx, cy);
        path.lineTo(cx - size, cy - size);
        path.lineTo(cx - size / 2f, cy - 1.5f * size);
        path.lineTo(cx + size, cy);
        path.lineTo(cx - size / 2f, cy + 1.5f * size);
        path.lineTo(cx - size, cy + size);
        path.close();
        canvas.drawPath(path, paint);
    }
}
