/*
 * Builds a one-page party invitation and hands it to exportPdf. preparePage paints the fixed
 * artwork through the inherited canvas, paint and path, as a stack of layers. First comes a navy
 * page, then a yellow and white sunburst from the page centre, then a navy panel with bowed edges
 * and stepped corners, and last two white outline borders. createInvitation loads the fonts, sets
 * the shared layout fields and then, when the request carries PartyDetails, stacks centred text
 * blocks down the page. verticalPadding is its running y cursor, replaced by each addText result,
 * and two white badges are placed along the way. Nearly every spacing and shape offset in both
 * methods is a multiple of the inherited defaultMaxLines.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Keeps the party being drawn, its fonts and the y cursor; paint, canvas, path, defaultMaxLines
 * and the margins used below are inherited from PdfCardDrawer.
 */
public final class PartyInvitation extends PdfCardDrawer {
    /**
     * Each addText call in createInvitation receives this as its y and returns the next y. Fixed
     * gaps are added between calls, and the two badges are centred on its value at that point.
     */
    public int verticalPadding;
    /**
     * Added to a per-line amount for the argument after the alignment in every addText call, e.g.
     * 12 + 55 = 67 for the title line.
     */
    public int sizeOffset;
    public PartyDetails party;
    public Typeface titleFont, scriptFont, bodyFont;

    /**
     * Draws the layers in this order because each later layer covers part of the one before:
     * background, rays, panel, outlines.
     */
    @Override
    public final void preparePage(int x) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#193658"));
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        // Covers the whole 595 by 841 page in navy; this colour also shows through the 5-degree
        // gaps left between rays.
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6.0f);

        // Sunburst of alternating yellow and white rays around the page centre
        int i = 0;
        // Thirty-six rays, one every 10 degrees, each 5 degrees wide. i counts them, so angle 0 is
        // yellow, 10 white, 20 yellow and so on.
        for (int angle = 0; angle < 360; angle += 10, i++) {
            if (i % 2 == 0)
                paint.setColor(Color.parseColor("#f0c419"));
            if (i % 2 != 0)
                paint.setColor(Color.parseColor("#ffffff"));

            double startRadians = angle * Math.PI / 180.0;
            // The helpers get the angle, defaultMaxLines * 37 and the centre (297.5, 420.5). With
            // defaultMaxLines at 14 that distance is 518, against about 515 from the centre to a
            // page corner.
            float x1 = (float) androidx.activity.k_2.e(startRadians, defaultMaxLines * 37, 297.5);
            float y1 = (float) DrawingHelper.cosRadians(startRadians, defaultMaxLines * 37, 420.5);

            double endRadians = (angle + 5) * Math.PI / 180.0;
            float x2 = (float) androidx.activity.k_2.e(endRadians, defaultMaxLines * 37, 297.5);
            float y2 = (float) DrawingHelper.cosRadians(endRadians, defaultMaxLines * 37, 420.5);

            // path is shared and keeps its contours until reset, so without this each ray would
            // redraw every earlier ray in the new colour.
            path.reset();
            path.moveTo(297.5f, 420.5f);
            path.lineTo(x1, y1);
            path.lineTo(x2, y2);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Navy panel over the middle of the sunburst, traced clockwise from the top-left notch.
        // Each side bows toward the page edge through a quadTo whose control point lies on that
        // edge, and each corner steps in by two units. With unit 14 the top edge runs from x 168
        // to 427 at y 112.
        paint.setColor(Color.parseColor("#193658"));
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(defaultMaxLines * 6, defaultMaxLines * 8);
        path.lineTo(defaultMaxLines * 12, defaultMaxLines * 8);
        path.quadTo(297.5f, 0, 595 - defaultMaxLines * 12, defaultMaxLines * 8);
        path.lineTo(595 - defaultMaxLines * 6, defaultMaxLines * 8);
        path.lineTo(595 - defaultMaxLines * 6, defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 4, defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 4, defaultMaxLines * 16);
        path.quadTo(595, 420.5f, 595 - defaultMaxLines * 4, 841 - defaultMaxLines * 16);
        path.lineTo(595 - defaultMaxLines * 4, 841 - defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 6, 841 - defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 6, 841 - defaultMaxLines * 8);
        path.lineTo(595 - defaultMaxLines * 12, 841 - defaultMaxLines * 8);
        path.quadTo(297.5f, 841, defaultMaxLines * 12, 841 - defaultMaxLines * 8);
        path.lineTo(defaultMaxLines * 6, 841 - defaultMaxLines * 8);
        path.lineTo(defaultMaxLines * 6, 841 - defaultMaxLines * 10);
        path.lineTo(defaultMaxLines * 4, 841 - defaultMaxLines * 10);
        path.lineTo(defaultMaxLines * 4, 841 - defaultMaxLines * 16);
        path.quadTo(0, 420.5f, defaultMaxLines * 4, defaultMaxLines * 16);
        path.lineTo(defaultMaxLines * 4, defaultMaxLines * 10);
        path.lineTo(defaultMaxLines * 6, defaultMaxLines * 10);
        path.close();
        canvas.drawPath(path, paint);

        // First white outline, stroked rather than filled. It repeats the panel shape with each
        // inset two units larger and each bow control two units inside the page edge; with unit 14
        // its top edge runs at y 140 from x 196 to 399.
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(defaultMaxLines * 8, defaultMaxLines * 10);
        path.lineTo(defaultMaxLines * 14, defaultMaxLines * 10);
        path.quadTo(297.5f, defaultMaxLines * 2, 595 - defaultMaxLines * 14, defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 8, defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 8, defaultMaxLines * 12);
        path.lineTo(595 - defaultMaxLines * 6, defaultMaxLines * 12);
        path.lineTo(595 - defaultMaxLines * 6, defaultMaxLines * 18);
        path.quadTo(595 - defaultMaxLines * 2, 420.5f, 595 - defaultMaxLines * 6, 841 - defaultMaxLines * 18);
        path.lineTo(595 - defaultMaxLines * 6, 841 - defaultMaxLines * 12);
        path.lineTo(595 - defaultMaxLines * 8, 841 - defaultMaxLines * 12);
        path.lineTo(595 - defaultMaxLines * 8, 841 - defaultMaxLines * 10);
        path.lineTo(595 - defaultMaxLines * 14, 841 - defaultMaxLines * 10);
        path.quadTo(297.5f, 841 - defaultMaxLines * 2, defaultMaxLines * 14, 841 - defaultMaxLines * 10);
        path.lineTo(defaultMaxLines * 8, 841 - defaultMaxLines * 10);
        path.lineTo(defaultMaxLines * 8, 841 - defaultMaxLines * 12);
        path.lineTo(defaultMaxLines * 6, 841 - defaultMaxLines * 12);
        path.lineTo(defaultMaxLines * 6, 841 - defaultMaxLines * 18);
        path.quadTo(defaultMaxLines * 2, 420.5f, defaultMaxLines * 6, defaultMaxLines * 18);
        path.lineTo(defaultMaxLines * 6, defaultMaxLines * 12);
        path.lineTo(defaultMaxLines * 8, defaultMaxLines * 12);
        path.close();
        canvas.drawPath(path, paint);

        // Second outline, one unit further in (top edge at y 154 with unit 14), forming a double
        // line. It reuses the white stroke settings made above.
        path.reset();
        path.moveTo(defaultMaxLines * 9, defaultMaxLines * 11);
        path.lineTo(defaultMaxLines * 15, defaultMaxLines * 11);
        path.quadTo(297.5f, defaultMaxLines * 3, 595 - defaultMaxLines * 15, defaultMaxLines * 11);
        path.lineTo(595 - defaultMaxLines * 9, defaultMaxLines * 11);
        path.lineTo(595 - defaultMaxLines * 9, defaultMaxLines * 13);
        path.lineTo(595 - defaultMaxLines * 7, defaultMaxLines * 13);
        path.lineTo(595 - defaultMaxLines * 7, defaultMaxLines * 19);
        path.quadTo(595 - defaultMaxLines * 3, 420.5f, 595 - defaultMaxLines * 7, 841 - defaultMaxLines * 19);
        path.lineTo(595 - defaultMaxLines * 7, 841 - defaultMaxLines * 13);
        path.lineTo(595 - defaultMaxLines * 9, 841 - defaultMaxLines * 13);
        path.lineTo(595 - defaultMaxLines * 9, 841 - defaultMaxLines * 11);
        path.lineTo(595 - defaultMaxLines * 15, 841 - defaultMaxLines * 11);
        path.quadTo(297.5f, 841 - defaultMaxLines * 3, defaultMaxLines * 15, 841 - defaultMaxLines * 11);
        path.lineTo(defaultMaxLines * 9, 841 - defaultMaxLines * 11);
        path.lineTo(defaultMaxLines * 9, 841 - defaultMaxLines * 13);
        path.lineTo(defaultMaxLines * 7, 841 - defaultMaxLines * 13);
        path.lineTo(defaultMaxLines * 7, 841 - defaultMaxLines * 19);
        path.quadTo(defaultMaxLines * 3, 420.5f, defaultMaxLines * 7, defaultMaxLines * 19);
        path.lineTo(defaultMaxLines * 7, defaultMaxLines * 13);
        path.lineTo(defaultMaxLines * 9, defaultMaxLines * 13);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Sets the fonts and layout, draws the lines top to bottom, and calls exportPdf with the name
     * Party whether or not details were present.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean Background, boolean isLandscape, RenderRequest render) {

        Bitmap image = initialize(context, Background, isLandscape);
        // If render.data is of another type, this cast throws ClassCastException. A null passes
        // the cast and skips every text and badge below, so nothing is added before export.
        party = (PartyDetails) render.data;

        // These inherited fields are assigned only after initialize returns, so initialize runs
        // with their earlier values.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        verticalPadding = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        sizeOffset = 12;

        // Both font assets are loaded on each call; Typeface.createFromAsset throws a
        // RuntimeException when an asset is not found.
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/bakeshop-regular-non-connect.ttf");
        titleFont = Typeface.create(titleFont, Typeface.BOLD);

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        // bodyFont is the script font with bold requested; scriptFont stays regular for the
        // opener, date, time and RSVP lines.
        bodyFont = Typeface.create(scriptFont, Typeface.BOLD);

        if (party != null) {
            // Text starts at y 185, inside the panel. rowGap and contentWidth go in as the first
            // and third addText arguments. The pairs 89/416, 119/357 and 148/297 each centre
            // within a point of 297.5, the page's middle.
            verticalPadding = 185;
            rowGap = 89;
            contentWidth = 416;

            verticalPadding = addText(rowGap, verticalPadding, contentWidth, "Please join us for a".toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, sizeOffset + 10, scriptFont, false, 1);
            // Leaves two units, 28 with unit 14, below the opening line before the title.
            verticalPadding += defaultMaxLines * 2;
            rowGap = 119;
            contentWidth = 357;

            verticalPadding = addText(rowGap, verticalPadding, contentWidth, "WORLD LABOUR DAY", Color.parseColor("#f1c500"), Paint.Align.CENTER, sizeOffset + 55, titleFont, false, 2);
            verticalPadding += defaultMaxLines / 4;
            rowGap = 119;
            contentWidth = 357;

            // A missing venue still passes an empty string to addText.
            String Venue = "";
            if (party.venue != null && !party.venue.equalsIgnoreCase("")) {
                Venue = Venue + party.venue;
            }
            // Together with the quarter unit added after the title, this leaves two quarter-unit
            // gaps above the venue. The defaultMaxLines added to the returned y spaces the date
            // line below it.
            verticalPadding += defaultMaxLines / 4;
            verticalPadding = addText(rowGap, verticalPadding, contentWidth, Venue.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, sizeOffset + 17, bodyFont, false, 2) + defaultMaxLines;
            // The date line joins weekday, day, month name and year; null or empty parts are left
            // out, and each separator travels with the part after it.
            String eventDate = "";
            // Example: dayName "Friday", day "3", month and year empty gives "Friday, 3".
            if (party.dayName != null && !party.dayName.equalsIgnoreCase("")) {
                eventDate = eventDate + party.dayName;
            }
            if (party.day != null && !party.day.equalsIgnoreCase("")) {
                eventDate = eventDate + ", " + party.day;
            }
            if (party.month != null && !party.month.equalsIgnoreCase("")) {
                eventDate = eventDate + " " + AppUtils.monthName(party.month);
            }
            if (party.year != null && !party.year.equalsIgnoreCase("")) {
                eventDate = eventDate + " " + party.year;
            }
            // Drawn only when at least one date part was present; otherwise verticalPadding is
            // left as it was.
            if (!eventDate.equalsIgnoreCase(""))
                verticalPadding = addText(rowGap, verticalPadding, contentWidth, eventDate, Color.WHITE, Paint.Align.CENTER, sizeOffset + 8, scriptFont, false, 1);
            if (party.time != null && !(party.time).equalsIgnoreCase("")) {
                verticalPadding += defaultMaxLines / 4;
                verticalPadding = addText(rowGap, verticalPadding, contentWidth, party.time.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, sizeOffset + 8, scriptFont, false, 3);
            }

            // Both badges are centred on this y, two units below the last line, at x 148 and 446,
            // which sit symmetrically about 297.
            verticalPadding += defaultMaxLines * 2;
            float headingX = 148;
            float headingY = verticalPadding;
            float headingRadius = defaultMaxLines;
            // White circle of radius defaultMaxLines plus a bar two-thirds of the radius tall
            // running from 0.8r to 2r right of the centre. With radius 14 the bar spans x 159.2 to
            // 176 and y ±4.67 about the centre.
            Path headingBadge = new Path();
            headingBadge.moveTo(headingX, headingY);
            headingBadge.addCircle(headingX, headingY, headingRadius, Path.Direction.CCW);
            float dipY = headingRadius / 3;
            float topY = headingY - dipY;
            float bottomY = headingY + dipY;
            headingBadge.addRect(headingX + headingRadius * 8 / 10, topY, headingX + headingRadius * 2, bottomY, Path.Direction.CCW);
            addPath(headingBadge, Color.WHITE, Paint.Style.FILL, 0, null, null);

            // Navy wedge added after the badge, overlapping its left half. Its tip is 0.3r right
            // of the centre, and its square end is 1.1r to the left, past the rim at 1r; with
            // radius 14 that runs from x 152.2 back to 132.6.
            Path headingCutter = new Path();
            float cutEndX = headingX - headingRadius * 11 / 10;
            headingCutter.moveTo(headingX + headingRadius * 30 / 100, headingY);
            headingCutter.lineTo(headingX, topY);
            headingCutter.lineTo(cutEndX, topY);
            headingCutter.lineTo(cutEndX, bottomY);
            headingCutter.lineTo(headingX, bottomY);
            headingCutter.close();
            addPath(headingCutter, Color.parseColor("#193658"), Paint.Style.FILL, 0, null, null);

            float footerRightX = 446;
            float footerRightY = verticalPadding;
            float footerRightRadius = defaultMaxLines;
            // Mirror of the left badge. Here the bar runs from 2r to 0.5r left of the centre (x
            // 418 to 439 with radius 14), and the wedge points left with its square end 1.1r to
            // the right.
            Path footerRightBadge = new Path();
            footerRightBadge.moveTo(footerRightX, footerRightY);
            footerRightBadge.addCircle(footerRightX, footerRightY, footerRightRadius, Path.Direction.CCW);
            float footerDipY = footerRightRadius / 3;
            float footerTopY = footerRightY - footerDipY;
            float footerBottomY = footerRightY + footerDipY;
            footerRightBadge.addRect(footerRightX - footerRightRadius * 2, footerTopY, footerRightX - footerRightRadius / 2, footerBottomY, Path.Direction.CCW);
            addPath(footerRightBadge, Color.WHITE, Paint.Style.FILL, 0, null, null);

            Path footerRightCutter = new Path();
            float footerCutEndX = footerRightX + footerRightRadius * 11 / 10;
            footerRightCutter.moveTo(footerRightX - footerRightRadius * 30 / 100, footerRightY);
            footerRightCutter.lineTo(footerRightX, footerTopY);
            footerRightCutter.lineTo(footerCutEndX, footerTopY);
            footerRightCutter.lineTo(footerCutEndX, footerBottomY);
            footerRightCutter.lineTo(footerRightX, footerBottomY);
            footerRightCutter.close();
            addPath(footerRightCutter, Color.parseColor("#193658"), Paint.Style.FILL, 0, null, null);

            // FREE ENTRY is positioned from the same y the badges are centred on. Its y is
            // subtractProportion of defaultMaxLines, 3, 4 and that y, and its block from 119 to
            // 476 is centred between the badges.
            verticalPadding = addText(rowGap, DrawingHelper.subtractProportion(defaultMaxLines, 3, 4, verticalPadding), contentWidth, "FREE ENTRY", Color.parseColor("#f1c500"), Paint.Align.CENTER, sizeOffset + 18, titleFont, false, 100);
            rowGap = 119;
            contentWidth = 357;

            verticalPadding += defaultMaxLines * 2;
            // Activities line in the platform default typeface. Its y is again derived through
            // subtractProportion after a two-unit gap.
            verticalPadding = addText(rowGap, DrawingHelper.subtractProportion(defaultMaxLines, 3, 4, verticalPadding), contentWidth, "FUN & GAMES - FOOD & DRINKS", Color.parseColor("#ffffff"), Paint.Align.CENTER, sizeOffset + 8, Typeface.DEFAULT, false, 1);
            verticalPadding = addText(rowGap, verticalPadding, contentWidth, "music & dance".toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, sizeOffset + 8, scriptFont, false, 1);
            // Narrower block, x 148 to 445, for the RSVP line.
            rowGap = 148;
            contentWidth = 297;
            // The RSVP line is added only for a non-empty contact number, one unit below the
            // previous line.
            if (party.contactNumber != null && !party.contactNumber.equalsIgnoreCase("")) {
                verticalPadding += defaultMaxLines;
                verticalPadding = addText(rowGap, verticalPadding, contentWidth, "RSVP @ " + party.contactNumber, Color.parseColor("#ffffff"), Paint.Align.CENTER, sizeOffset + 8, scriptFont, false, 1);
            }
        }
        exportPdf("Party");
        // The returned Bitmap is the one initialize created; nothing in this method draws on it
        // directly.
        return image;
    }
}
