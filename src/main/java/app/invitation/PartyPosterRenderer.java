/*
 * Builds one invitation page over a 595 by 841 area. render resets the inherited layout fields,
 * loads four typefaces, lays the invitation's fields out top to bottom with addText, then calls
 * exportPdf. preparePage paints the background by calling drawOrnament many times, and
 * drawOrnament in turn calls drawLeaf. All three share the inherited canvas, paint and path, so
 * each drawing step resets the path and restyles the paint it needs. defaultMaxLines, set to 14 in
 * render, is the spacing and size unit for most of the geometry.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import template.PartyDetails;
import template.RenderRequest;
import app.render.PdfCardDrawer;
import app.shape.ShapeStyle;
import app.text.AppUtils;

/**
 * Draws the holiday party invitation card: a red page covered with rows of
 * ornaments, a green inset panel with a gold frame, and the event details
 * as centred text.
 */
public final class PartyPosterRenderer extends PdfCardDrawer {
    public int marginBottom;

    /**
     * Set from request.data on each render call; when it is null, no text is drawn.
     */
    public PartyDetails invitation;
    public Typeface accordFont;
    public Typeface scriptFont;
    public Typeface partyPartFont;
    public Typeface boldFont;
    /**
     * Each text size below is this value plus an offset.
     */
    public int baseTextSize;

    /**
     * Returns the bitmap from initialize after exportPdf has run. A request.data of any other type
     * fails the cast with ClassCastException.
     */
    public final Bitmap render(Context context, Activity activity,
                               boolean isSquare, boolean isPortrait,
                               RenderRequest request) {
        Bitmap pdfBitmap = initialize(context, isSquare, isPortrait);
        invitation = (PartyDetails) request.data;

        // These inherited fields are reassigned on every call, so an earlier call leaves no layout
        // behind; 14 then serves as the spacing unit here and in preparePage.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        marginBottom = 483;
        contentWidth = 0;
        new ShapeStyle.Plain();
        new ShapeStyle.Sized(63 - 3);
        baseTextSize = 12;

        // createFromAsset throws a RuntimeException if a font file is missing from the assets
        // folder, so all three paths must exist.
        partyPartFont = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        accordFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        boldFont = Typeface.create(accordFont, Typeface.BOLD);

        if (invitation != null) {

            // Starting layout: 119 + 357 / 2 = 297.5, the middle of the 595-wide page painted in
            // preparePage. columnGap carries each addText return value into the next call.
            columnGap = 168;
            rowGap = 119;
            contentWidth = 357;

            // Sizes are offsets from 12: 22 here, then 77, 57, 26 and 17 below. toUpperCase()
            // without a locale follows the device default, unlike the Locale.ROOT call two lines
            // down.
            columnGap = addText(rowGap, columnGap, contentWidth, "Please join us for a".toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 10, accordFont, false, 100);
            // Adds a 28-unit gap (14 * 2) after the heading.
            columnGap = defaultMaxLines * 2 + columnGap;
            columnGap = addText(rowGap, columnGap, contentWidth, "Holiday", Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 65, scriptFont, false, 100);
            columnGap = addText(rowGap, columnGap, contentWidth, "Party".toUpperCase(Locale.ROOT), Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 45, partyPartFont, false, 100);
            columnGap = defaultMaxLines * 2 + columnGap;

            // Parts are joined in weekday, date (day, short month, year), time order with single
            // spaces, and null or empty parts are skipped. The line still goes to addText when all
            // are missing.
            String inviteInfo = "";

            // If dayName is missing but a later part exists, the string starts with a space,
            // because every later part is prefixed with one. Whitespace-only values count as
            // present.
            if (invitation.dayName != null && !invitation.dayName.equalsIgnoreCase(""))
                inviteInfo += invitation.dayName;
            if (invitation.day != null && !invitation.day.equalsIgnoreCase(""))
                inviteInfo += " " + invitation.day;
            // monthName's result must have at least three characters, or substring throws
            // StringIndexOutOfBoundsException.
            if (invitation.month != null && !invitation.month.equalsIgnoreCase(""))
                inviteInfo += " " + AppUtils.monthName(invitation.month).substring(0, 3);
            if (invitation.year != null && !invitation.year.equalsIgnoreCase(""))
                inviteInfo += " " + invitation.year;
            if (invitation.time != null && !invitation.time.equalsIgnoreCase(""))
                inviteInfo += " " + invitation.time;

            columnGap = addText(rowGap, columnGap, contentWidth, inviteInfo.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 14, boldFont, false, 100);

            // "AT <venue>" on a single line.
            if (invitation.venue != null && !invitation.venue.equalsIgnoreCase(""))
                columnGap = addText(rowGap, columnGap, contentWidth, "AT " + invitation.venue, Color.WHITE, Paint.Align.CENTER, baseTextSize + 5, accordFont, false, 1);

            // Integer arithmetic gives 14 * 3 / 2 = 21.
            columnGap = defaultMaxLines * 3 / 2 + columnGap;
            // Narrower block for the remaining lines: 149 + 297 / 2 = 297.5 keeps the same centre
            // as the lines above.
            contentWidth = 297;
            rowGap = 149;

            // Title, centred, up to three lines.
            if (invitation.title != null && !invitation.title.equalsIgnoreCase(""))
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.title, Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 5, accordFont, false, 3);

            columnGap = defaultMaxLines * 3 / 2 + columnGap;
            if (invitation.hostName != null && !invitation.hostName.equalsIgnoreCase(""))
                columnGap = addText(rowGap, columnGap, contentWidth, "Hosted By The " + invitation.hostName, Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 12, scriptFont, false, 2);

            // A 14-unit gap before the RSVP line, smaller than the 21 used before the host line.
            columnGap = 1 * defaultMaxLines + columnGap;
            if (invitation.contactNumber != null && !invitation.contactNumber.equalsIgnoreCase(""))
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP @ " + invitation.contactNumber, Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 5, accordFont, false, 2);
        }

        // Runs whether or not invitation was null.
        exportPdf("Party");
        return pdfBitmap;
    }

    /**
     * Draw order matters: the ornaments go down first, and the green panel is filled over them,
     * hiding any ornament parts inside 84..511 by 112..729. The gold frame is then stroked on top.
     */
    @Override
    public final void preparePage(int page) {

        paint.setStyle(Paint.Style.FILL);

        // Outer border
        paint.setColor(Color.parseColor("#bd0f32"));
        canvas.drawRect(0, 0, 595, 841, paint);

        // With 14 as the unit, x = 84, 294 and 504 (the next, 714, exceeds 595). Rows sit at y 49,
        // 336 and 616, and each ornament has width 42.
        for (int offset = 6 * defaultMaxLines; offset <= 595; offset += 15 * defaultMaxLines) {
            drawOrnament((float) offset, 3.5F * defaultMaxLines, 3 * defaultMaxLines);
            drawOrnament((float) offset, 24 * defaultMaxLines, 3 * defaultMaxLines);
            drawOrnament((float) offset, 44 * defaultMaxLines, 3 * defaultMaxLines);
        }
        // -14 / 2 = -7, so the first column sits just off the left edge. x = -7, 189, 385 and 581,
        // with rows at y 196, 476 and 756, between the rows of the loop above.
        for (int offset = -defaultMaxLines / 2; offset <= 595; offset += 14 * defaultMaxLines) {
            drawOrnament((float) offset, 14 * defaultMaxLines, 3 * defaultMaxLines);
            drawOrnament((float) offset, 34 * defaultMaxLines, 3 * defaultMaxLines);
            drawOrnament((float) offset, 54 * defaultMaxLines, 3 * defaultMaxLines);
        }

        paint.setColor(Color.parseColor("#0c6755"));
        // The panel is inset 84 from each side and 112 from top and bottom: 84,112 to 511,729.
        canvas.drawRect(6 * defaultMaxLines, 8 * defaultMaxLines, 595 - 6 * defaultMaxLines, 841 - 8 * defaultMaxLines, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#cabd78"));
        // A 7-wide stroke on a rectangle 28 inside the panel: 112,140 to 483,701.
        paint.setStrokeWidth((float) defaultMaxLines / 2);
        canvas.drawRect(8 * defaultMaxLines, 10 * defaultMaxLines, 595 - 8 * defaultMaxLines, 841 - 10 * defaultMaxLines, paint);
    }

    /**
     * Fills a ten-vertex closed polygon whose offsets are percentages of dazeFactor measured from
     * (startX, startY), turned by rotate degrees about that point. With dazeFactor 20, the
     * directly computed offsets are 7.6, 10, 12.4 and 19, so the shape spans about 19 units. It
     * leaves paint as FILL in the given colour.
     */
    public final void drawLeaf(float startX, float startY, int color, float dazeFactor, int rotate) {

        float addX = 38.0F * dazeFactor / 100;
        float addY = 50.0F * dazeFactor / 100;
        float subX = 62.0F * dazeFactor / 100;
        float subX2 = 95.0F * dazeFactor / 100;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        // save/restore limits the rotation to this shape; without restore, every later draw in
        // drawOrnament and preparePage would stay rotated.
        canvas.save();
        canvas.rotate(rotate, startX, startY);

        // Resets the shared path, so a caller must finish drawing its own path before calling
        // here.
        path.reset();
        path.moveTo(startX, startY + addX);
        path.lineTo(startX + addX, startY + addX);
        path.lineTo(startX + addY, startY);
        path.lineTo(startX + subX, startY + addX);
        path.lineTo(startX + subX2, startY + addX);
        path.lineTo(DrawingHelper.proportionalOffset(dazeFactor, 67, 100, startX), startY + 60.0F * dazeFactor / 100);
        path.lineTo(DrawingHelper.proportionalOffset(dazeFactor, 78, 100, startX), startY + subX2);
        path.lineTo(startX + addY, startY + 75.0F * dazeFactor / 100);
        path.lineTo(startX + 20.0F * dazeFactor / 100, startY + subX2);
        path.lineTo(startX + dazeFactor * 30.0F / 100, startY + 60.0F * dazeFactor / 100);
        path.close();
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    /**
     * Draws one ornament: a box 2 * width wide and 2 * width tall whose top-edge centre is
     * (xOrigin, yOrigin), a gold stem and crosspiece inside, four drawLeaf shapes, then two loops
     * above the top edge and two filled curls to the right.
     */
    public final void drawOrnament(float xOrigin, float yOrigin, float width) {

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);

        // box around ornament
        paint.setStrokeWidth(width / 20);
        path.reset();
        path.moveTo(xOrigin - width, yOrigin);
        path.lineTo(xOrigin, yOrigin);
        path.lineTo(xOrigin + width, yOrigin);
        path.lineTo(xOrigin + width, yOrigin + width);
        path.lineTo(xOrigin + width, yOrigin + ((float) width * 20 / 10));
        path.lineTo(xOrigin - width, yOrigin + ((float) width * 20 / 10));
        path.close();
        canvas.drawPath(path, paint);

        // fill box
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#0c6756"));
        canvas.drawPath(path, paint);

        // stem and leaves
        paint.setColor(Color.parseColor("#d8ba6e"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) defaultMaxLines / 2);
        path.reset();

        // The stem overshoots the box by 2 at the top and bottom and bends 5 to the left at
        // mid-height.
        path.moveTo(xOrigin, yOrigin - 2);
        path.lineTo(xOrigin - 5, yOrigin + width);
        path.lineTo(xOrigin, width * 2 + yOrigin + 2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xOrigin - width - 2, yOrigin + width);
        // The crosspiece at mid-height curves toward a control point 0.1 * width lower and
        // overshoots each side by 2.
        path.quadTo(xOrigin, yOrigin + ((float) 11 * width / 10), xOrigin + width + 2, yOrigin + width);
        canvas.drawPath(path, paint);

        // Sizes are 20, 34, 27 and 16 percent. The right pair sits at xOrigin + width / 2 and the
        // left pair at xOrigin - width / 2, turned 45 or 40 degrees.
        drawLeaf(xOrigin + ((float) width / 2), yOrigin + ((float) width / 4), Color.parseColor("#d8ba6e"), 20, 45);
        drawLeaf(xOrigin + ((float) width / 2), yOrigin + width, Color.parseColor("#d8ba6e"), 34, 45);
        drawLeaf(xOrigin - ((float) width / 2), yOrigin + ((float) width / 12), Color.parseColor("#d8ba6e"), 27, 40);
        drawLeaf(xOrigin - ((float) width / 2), yOrigin + 1.3F * width, Color.parseColor("#d8ba6e"), 16, 45);

        // The paint is restyled here because drawLeaf left it as FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) defaultMaxLines / 3);
        paint.setColor(Color.parseColor("#d8ba6e"));
        path.reset();
        path.moveTo(xOrigin, yOrigin);
        // The first loop rises from the top-edge centre to yOrigin - width and bulges 0.6 * width
        // to each side, with its control heights supplied by DrawingHelper.
        path.quadTo(xOrigin - ((float) 60 * width / 100), DrawingHelper.subtractFromProportion(width, 7, 10, yOrigin), xOrigin, yOrigin - width);
        path.quadTo(xOrigin + ((float) 60 * width / 100), DrawingHelper.subtractFromProportion(width, 7, 10, yOrigin), xOrigin, yOrigin);
        canvas.drawPath(path, paint);

        canvas.save();
        // A second, taller loop (1.3 * width) is turned 60 degrees counter-clockwise about the
        // top-edge centre, and the rotation is undone right after.
        canvas.rotate(-60, xOrigin, yOrigin);
        path.reset();
        path.moveTo(xOrigin, yOrigin);
        path.quadTo(xOrigin - ((float) 60 * width / 100), yOrigin - width, xOrigin, yOrigin - ((float) 13 * width / 10));
        path.quadTo(xOrigin + ((float) 60 * width / 100), yOrigin - width, xOrigin, yOrigin);
        canvas.drawPath(path, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) defaultMaxLines / 8);
        path.reset();
        path.moveTo(xOrigin, yOrigin);
        // The outline runs out to xOrigin + 1.3 * width at 0.4 * width above the top edge and
        // returns along a second pair of curves, so the filled area is a thin ribbon.
        path.quadTo(xOrigin + ((float) 3 * width / 100), DrawingHelper.subtractFromProportion(width, 4, 10, yOrigin), DrawingHelper.proportionalOffset(width, 6, 10, xOrigin), yOrigin - ((float) 30 * width / 100));
        path.quadTo(DrawingHelper.proportionalOffset(width, 90, 100, xOrigin), yOrigin - ((float) 20 * width / 100), DrawingHelper.proportionalOffset(width, 12, 10, xOrigin), yOrigin - ((float) 60 * width / 100));
        path.lineTo(xOrigin + ((float) 13 * width / 10), yOrigin - ((float) 40 * width / 100));
        path.quadTo(DrawingHelper.proportionalOffset(width, 90, 100, xOrigin), yOrigin - ((float) 10 * width / 100), DrawingHelper.proportionalOffset(width, 6, 10, xOrigin), yOrigin - ((float) 20 * width / 100));
        path.quadTo(xOrigin + ((float) 3 * width / 100), yOrigin - ((float) 3 * width / 10), xOrigin, yOrigin);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) defaultMaxLines / 8);
        path.reset();
        path.moveTo(xOrigin, yOrigin);
        // The second curl starts with a curve to (xOrigin + width, yOrigin + 0.6 * width), the
        // box's right edge, then passes through DrawingHelper-placed points before curving back to
        // the origin.
        path.quadTo(xOrigin + ((float) width / 2), DrawingHelper.subtractFromProportion(width, 4, 10, yOrigin), xOrigin + width, yOrigin + ((float) 60 * width / 100));
        path.quadTo(xOrigin + ((float) 11 * width / 10), DrawingHelper.proportionalOffset(width, 8, 10, yOrigin), DrawingHelper.proportionalOffset(width, 15, 10, xOrigin), yOrigin + ((float) 65 * width / 100));
        path.quadTo(DrawingHelper.proportionalOffset(width, 14, 10, xOrigin), DrawingHelper.proportionalOffset(width, 75, 100, yOrigin), DrawingHelper.proportionalOffset(width, 15, 10, xOrigin), yOrigin + ((float) 85 * width / 100));
        path.lineTo(DrawingHelper.proportionalOffset(width, 14, 10, xOrigin), yOrigin + ((float) 83 * width / 100));
        path.quadTo(xOrigin + ((float) 11 * width / 10), yOrigin + ((float) 9 * width / 10), xOrigin + width, DrawingHelper.proportionalOffset(width, 75, 100, yOrigin));
        path.quadTo(xOrigin + ((float) width / 2), yOrigin - ((float) 1 * width / 10), xOrigin, yOrigin);
        canvas.drawPath(path, paint);
    }
}
