/*
 * Builds a one-page rehearsal dinner invitation. buildInvitation sets the layout fields inherited
 * from PdfCardDrawer, loads four typefaces, a corner path effect and a four-color palette, writes
 * the text blocks from the top, places the RSVP line at a fixed height and calls exportPdf.
 * preparePage fills the page and strokes motifs down both edges: per side, seven drawScroll motifs
 * alternate with six drawVine motifs, and the right side mirrors the left by flipping the rotation
 * sign. It then draws a disc and ring near the top, flanked by two 1.5x copies of the same motifs.
 * drawing reads palette, cornerEffect and defaultMaxLines as buildInvitation leaves them, so those
 * must be assigned first.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.NumberWords;
import template.RenderRequest;

public final class DinnerPartyStripesTemplate extends PdfCardDrawer {

    /**
     * The request's data payload, cast back to RenderRequest; every optional text field is read
     * from it.
     */
    public RenderRequest details;
    /**
     * Indices read here: 0 page fill, 1 scrolls, disc, REHEARSAL and RSVP, 2 vines, ring, side
     * motifs and most text.
     */
    public int[] palette;
    public int margin;
    /**
     * Rounds path corners with radius 7 (defaultMaxLines / 2). preparePage sets it on paint and
     * never clears it, so it shapes every later stroke and fill.
     */
    public android.graphics.CornerPathEffect cornerEffect;
    public android.graphics.Typeface titleFont;
    public android.graphics.Typeface bodyFont;
    public android.graphics.Typeface accentFont;
    public android.graphics.Typeface boldFont;

    @Override
    public final void preparePage(int pageNumber) {
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setColor(palette[1]);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        // width is the 14-unit module. On the left, scrolls sit at x 56 and vines at x 7; on the
        // right they sit at 539 and 588. Scroll y runs 14, 147, 276, 406, 532, 658, 784, and vine
        // y runs 73, 203, 333, 459, 585, 711, with integer division (14 * 3 / 4 = 10, 14 / 4 = 3).
        int width = defaultMaxLines;
        paint.setStrokeWidth(width / 6f);
        paint.setPathEffect(cornerEffect);
        drawScroll(width * 4, width, 45);
        paint.setColor(palette[2]);
        drawVine(width / 2, width * 5 + width / 4, -45);
        paint.setColor(palette[1]);
        drawScroll(width * 4, width * 10 + width / 2, 45);
        paint.setColor(palette[2]);
        drawVine(width / 2, width * 14 + width / 2, -45);
        paint.setColor(palette[1]);
        drawScroll(width * 4, width * 19 + width * 3 / 4, 45);
        paint.setColor(palette[2]);
        drawVine(width / 2, width * 24 - width / 4, -45);
        paint.setColor(palette[1]);
        drawScroll(width * 4, width * 28 + width, 45);
        paint.setColor(palette[2]);
        drawVine(width / 2, width * 33 - width / 4, -45);
        paint.setColor(palette[1]);
        drawScroll(width * 4, width * 38, 45);
        paint.setColor(palette[2]);
        drawVine(width / 2, width * 42 - width / 4, -45);
        paint.setColor(palette[1]);
        drawScroll(width * 4, width * 47, 45);
        paint.setColor(palette[2]);
        drawVine(width / 2, width * 51 - width / 4, -45);
        paint.setColor(palette[1]);
        drawScroll(width * 4, width * 56, 45);
        // The right edge repeats the same y sequence with each rotation negated, so every motif
        // mirrors its left partner.
        drawScroll(595 - width * 4, width, -45);
        paint.setColor(palette[2]);
        drawVine(595 - width / 2, width * 5 + width / 4, 45);
        paint.setColor(palette[1]);
        drawScroll(595 - width * 4, width * 10 + width / 2, -45);
        paint.setColor(palette[2]);
        drawVine(595 - width / 2, width * 14 + width / 2, 45);
        paint.setColor(palette[1]);
        drawScroll(595 - width * 4, width * 19 + width * 3 / 4, -45);
        paint.setColor(palette[2]);
        drawVine(595 - width / 2, width * 24 - width / 4, 45);
        paint.setColor(palette[1]);
        drawScroll(595 - width * 4, width * 28 + width, -45);
        paint.setColor(palette[2]);
        drawVine(595 - width / 2, width * 33 - width / 4, 45);
        paint.setColor(palette[1]);
        drawScroll(595 - width * 4, width * 38, -45);
        paint.setColor(palette[2]);
        drawVine(595 - width / 2, width * 42 - width / 4, 45);
        paint.setColor(palette[1]);
        drawScroll(595 - width * 4, width * 47, -45);
        paint.setColor(palette[2]);
        drawVine(595 - width / 2, width * 51 - width / 4, 45);
        paint.setColor(palette[1]);
        drawScroll(595 - width * 4, width * 56, -45);
        paint.setColor(palette[1]);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        // The stroke width is still 14 / 8 = 1.75 from the last drawScroll. The filled disc
        // (radius 42) and the ring (radius 56) share the center (297.5, 126.15).
        canvas.drawCircle(595f / 2, 126.15f, width * 3, paint);
        paint.setColor(palette[2]);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        canvas.drawCircle(595f / 2, 126.15f, width * 4, paint);
        paint.setColor(palette[2]);
        // anchorSize is 14 + 7 = 21, 1.5 times the module, and it replaces defaultMaxLines in the
        // two motifs drawn beside the disc.
        int translateY = DrawingHelper.subtractProportion(width, 3, 4, 67);
        int anchorSize = width + (width / 2);
        canvas.save();
        // A zero-degree rotation leaves coordinates unchanged; save/restore still brackets the
        // motif.
        canvas.rotate(0, 297 - width * 7, translateY);
        paint.setStrokeWidth(anchorSize / 8f);
        path.reset();
        // Retraces drawVine's shape around x = 297 - 98 = 199: lines at offsets +a/2, +a/4, 0 and
        // -a/4, a crossbar, and two closing paths. The y values returned by lineToLinearY (yShift,
        // tailY, tipY) serve as the crossbar height and the start of later segments.
        path.moveTo(297 - width * 7 + anchorSize / 2f, translateY);
        float yShift = DrawingHelper.lineToLinearY(anchorSize, 1.5f, translateY, path, 297 - width * 7 + anchorSize / 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(297 - width * 7 + anchorSize / 4f, translateY);
        path.lineTo(297 - width * 7 + anchorSize / 4f, yShift);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(297 - width * 7, translateY);
        path.lineTo(297 - width * 7, yShift);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(297 - width * 7 - anchorSize / 4f, translateY);
        path.lineTo(297 - width * 7 - anchorSize / 4f, yShift);
        canvas.drawPath(path, paint);
        canvas.drawLine(297 - width * 7 - anchorSize / 4f, yShift, 297 - width * 7 + anchorSize / 2f, yShift, paint);
        path.reset();
        path.moveTo(297 - width * 7 + anchorSize / 2f, yShift);
        float tailY = DrawingHelper.lineToLinearY(anchorSize, 2f, translateY, path, 297 - width * 7 + anchorSize / 2f);
        path.lineTo(297 - width * 7 - anchorSize / 4f, tailY);
        path.lineTo(297 - width * 7 - anchorSize / 4f, yShift);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(297 - width * 7 + anchorSize / 4f, tailY);
        float tipY = DrawingHelper.lineToLinearY(anchorSize, 5.9f, translateY, path, 297 - width * 7 + anchorSize / 3f);
        path.lineTo(297 - width * 7 - anchorSize / 10f, tipY);
        path.lineTo(297 - width * 7, tailY);
        canvas.drawPath(path, paint);
        canvas.restore();
        paint.setColor(palette[2]);
        anchorSize = width + (width / 2);
        paint.setStrokeWidth(anchorSize / 8f);
        canvas.save();
        // Retraces drawScroll's shape about (297 + 98, 75) = (395, 75) with size 21: two arcs and
        // then four connecting segments.
        canvas.rotate(0, 297 + width * 7, 75);
        path.reset();
        path.moveTo(297 + width * 7, 75 + anchorSize * 1.5f);
        path.addArc(297 + width * 7 - anchorSize * 3 / 4f, 75 - anchorSize - 1.2f, 297 + width * 7 + anchorSize * 3 / 4f, 75 + anchorSize * 1.2f, 0, 360);
        path.addArc(297 + width * 7 - anchorSize * 3 / 4f, 75 - anchorSize * 1.2f, 297 + width * 7 + anchorSize * 3 / 4f, 75 + anchorSize * 1.2f, 0, 90);
        path.lineTo(297 + width * 7 + anchorSize / 8f, 75 + anchorSize * 1.2f);
        float tailY2 = DrawingHelper.lineToLinearY(anchorSize, 5f, 75, path, 297 + width * 7 + anchorSize / 4f);
        path.lineTo(297 + width * 7 - anchorSize / 4f, tailY2);
        path.lineTo(297 + width * 7 - anchorSize / 8f, 75 + anchorSize * 1.2f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Strokes a motif in a frame rotated by rotation degrees about (x, y). It draws four lines
     * starting at y at x offsets +d/2, +d/4, 0 and -d/4, a crossbar at y + 1.5d, and two closing
     * paths, where d is defaultMaxLines. Each lineToLinearY call gets the path, an x and y as its
     * base. The stroke width d / 8 is set on every call, so the color is the only thing the caller
     * must set.
     */
    public final void drawVine(int x, int y, int rotation) {
        canvas.save();
        canvas.rotate(rotation, x, y);
        paint.setStrokeWidth(defaultMaxLines / 8f);
        path.reset();
        path.moveTo(x + defaultMaxLines / 2f, y);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.5f, y, path, x + defaultMaxLines / 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + defaultMaxLines / 4f, y);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.5f, y, path, x + defaultMaxLines / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x, y);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.5f, y, path, x);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x - defaultMaxLines / 4f, y);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.5f, y, path, x - defaultMaxLines / 4f);
        canvas.drawPath(path, paint);
        canvas.drawLine(x - defaultMaxLines / 4f, y + defaultMaxLines * 1.5f, x + defaultMaxLines / 2f, y + defaultMaxLines * 1.5f, paint);
        path.reset();
        path.moveTo(x + defaultMaxLines / 2f, y + defaultMaxLines * 1.5f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 2, y, path, x + defaultMaxLines / 2f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 2, y, path, x - defaultMaxLines / 4f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.5f, y, path, x - defaultMaxLines / 4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + defaultMaxLines / 4f, y + defaultMaxLines * 2f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 5.9f, y, path, x + defaultMaxLines / 3f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 5.9f, y, path, x - defaultMaxLines / 10f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 2, y, path, x);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Sets stroke width d / 8 and rotates about (x, y). It then builds one path from a full oval
     * in the box x ± 3d/4 and a quarter arc of the same box, then four lineToLinearY segments at x
     * + d/8, + d/4, - d/4 and - d/8 with factors 1.2, 5, 5 and 1.2. With d = 14 the oval is 21
     * wide. Paint settings are outside canvas save, so the width remains set after restore.
     */
    public final void drawScroll(int x, int y, int rotation) {
        paint.setStrokeWidth(defaultMaxLines / 8f);
        canvas.save();
        canvas.rotate(rotation, x, y);
        path.reset();
        path.moveTo(x, y + defaultMaxLines * 1.5f);
        path.addArc(x - defaultMaxLines * 3 / 4f, y - defaultMaxLines - 1.2f, x + defaultMaxLines * 3 / 4f, y + defaultMaxLines * 1.2f, 0, 360);
        path.addArc(x - defaultMaxLines * 3 / 4f, y - defaultMaxLines * 1.2f, x + defaultMaxLines * 3 / 4f, y + defaultMaxLines * 1.2f, 0, 90);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.2f, y, path, x + defaultMaxLines / 8f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 5f, y, path, x + defaultMaxLines / 4f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 5f, y, path, x - defaultMaxLines / 4f);
        DrawingHelper.lineToLinearY(defaultMaxLines, 1.2f, y, path, x - defaultMaxLines / 8f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public final Bitmap buildInvitation(Context context, Activity captureRoot, boolean exportImage, boolean exportFile, RenderRequest renderRequest) {
        Bitmap overlayBitmap = initialize(context, exportImage, exportFile);
        details = (RenderRequest) renderRequest.data;

        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 7;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        margin = 10;

        new NumberWords.UnitsConverter();
        new NumberWords.ThousandsConverter(60);

        titleFont = android.graphics.Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        bodyFont = android.graphics.Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        accentFont = android.graphics.Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        // The bold face is derived from bodyFont, so it shares that font's shapes.
        boldFont = android.graphics.Typeface.create(bodyFont, android.graphics.Typeface.BOLD);

        // Must exist before preparePage, which sets it on paint unconditionally.
        cornerEffect = new android.graphics.CornerPathEffect(defaultMaxLines / 2f);
        palette = new int[]{Color.parseColor("#73060b"), Color.parseColor("#e3bd1c"), Color.parseColor("#ffffff"), Color.parseColor("#fdf8f1")};

        pageNumber = 1;
        // rowGap + contentWidth / 2 = 89 + 208.5 = 297.5, half the 595 page width, which is the
        // midpoint the centered lines use.
        rowGap = 89;
        contentWidth = 417;
        columnGap = 294;
        // Each addText result becomes columnGap plus a gap. DINNER starts 14 back up, exactly at
        // REHEARSAL's returned position, and 28 is added after it.
        columnGap = addText(rowGap, columnGap, contentWidth, "REHEARSAL", palette[1], Paint.Align.CENTER, margin + 55, titleFont, false, 1) + defaultMaxLines;
        columnGap = addText(rowGap, columnGap - defaultMaxLines, contentWidth, "DINNER", palette[2], Paint.Align.CENTER, margin + 70, accentFont, false, 1) + defaultMaxLines * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, "honoring".toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, margin + 10, bodyFont, false, 1) + defaultMaxLines * 2;

        String hostName = (String) details.name;
        if (hostName != null && !hostName.equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, ((String) details.name).toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, margin + 20, titleFont, false, 2);
        }

        // Assembled from the day name, then ", " plus the helper's month text, then the day in
        // upper case; each part is added only when its field is non-empty.
        String thirdLine = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            thirdLine = InvitationUtils.appendThirdLine(details, new StringBuilder(""));
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            thirdLine = InvitationUtils.appendSanitizedName(details, new StringBuilder(thirdLine).append(", "));
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            thirdLine = thirdLine + " " + details.getDay().toUpperCase();
        }
        columnGap += defaultMaxLines;
        columnGap = addText(rowGap, columnGap, contentWidth, thirdLine, palette[2], Paint.Align.CENTER, margin + 12, bodyFont, false, 2);

        String fourthLine = "";
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            // For example, "7 pm" gives "at 7 pm O'Clock in the Evening". Matching uses the
            // lowercased time, so "PM" also counts, and "am" is checked first.
            fourthLine = fourthLine + "at " + details.getTime() + " O'Clock ";
            if (details.getTime().toLowerCase().contains("am")) {
                fourthLine = fourthLine + " in the Morning";
            } else if (details.getTime().toLowerCase().contains("pm")) {
                fourthLine = fourthLine + "in the Evening";
            }
        }
        // Drawn even when empty, so addText still receives the current columnGap.
        columnGap = addText(rowGap, columnGap, contentWidth, fourthLine, palette[2], Paint.Align.CENTER, margin + 12, bodyFont, false, 2);

        // A narrower column with the same midpoint: 136 + 161.5 = 297.5. It is restored to 89 and
        // 417 for the RSVP line.
        rowGap = 136;
        contentWidth = 323;
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), palette[2], Paint.Align.CENTER, margin + 12, bodyFont, false, 4);
        }

        rowGap = 89;
        contentWidth = 417;
        // The RSVP line sits at a fixed 756 however far the text above reached.
        columnGap = 756;

        String rsvp = "RSVP TO ";
        hostName = (String) details.name;
        if (hostName != null && !hostName.equalsIgnoreCase("")) {
            rsvp = rsvp + (String) details.name;
        }
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            // appendFirstLine receives a builder already holding "RSVP TO ", the name when
            // present, and a trailing space.
            rsvp = InvitationUtils.appendFirstLine(details, new StringBuilder(rsvp).append(" "));
        }
        columnGap = addText(rowGap, columnGap, contentWidth, rsvp, palette[1], Paint.Align.CENTER, margin + 12, boldFont, false, 2);

        exportPdf("Dinner Party");
        return overlayBitmap;
    }
}
