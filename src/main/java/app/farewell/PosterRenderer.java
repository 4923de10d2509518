/*
 * Renders a farewell-party poster. render sets a unit of 14 and the background and accent colours,
 * loads two fonts, lays out a centred text column and exports the PDF. preparePage paints the
 * artwork behind the text on every call, without checking the page index. The artwork is a filled
 * blob at the top left, a symmetric shape built as two mirrored halves about the vertex (499, 689)
 * and drawn in a frame turned −12° about that point, a translucent shade over its right half, and
 * two ribbons in unrotated page space. All drawing shares the inherited paint and path, so each
 * block resets the path and sets the paint values it needs, and anything it does not set carries
 * over from the block before.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

/**
 * Draws the page background, a mirrored shape rotated around (499, 689)
 * and two ribbons.
 */
public final class PosterRenderer extends PdfCardDrawer {

    /**
     * backgroundColor and accentColor are hex colour strings parsed with Color.parseColor on each
     * use. render must set both before preparePage runs, since parseColor fails on null or
     * malformed input.
     */
    public String backgroundColor;
    /**
     * titleFont sets the heading and the name; bodyFont sets the date, time, venue and RSVP lines.
     */
    public Typeface titleFont;
    public Typeface bodyFont;
    public String accentColor;
    public int variant;
    /**
     * Holds renderRequest.data cast to RenderRequest. render reads every text line but the heading
     * from it.
     */
    public RenderRequest request;

    @Override
    public final void preparePage(int pageIndex) {
        // The background covers 0..595 by 0..841 before anything else is drawn.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(backgroundColor));
        canvas.drawRect(0, 0, 595, 841,paint);


        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#75bec5"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A stroke of a fifth of the unit (2.8 at 14) is added to the fill, so the blob's edge
        // grows by half that on each side.
        paint.setStrokeWidth(defaultMaxLines/5f);

        // Top-left blob at unit 14. It runs down the left edge to y 630, curves out toward y 784
        // to meet (420, 630), then curves toward x 630 and ends on the top edge at x 518. drawPath
        // fills it as if closed back to the origin.
        path.reset();
        path.moveTo(0,0);
        path.lineTo(0, 45*defaultMaxLines);
        path.quadTo(20*defaultMaxLines,56*defaultMaxLines,30*defaultMaxLines,45*defaultMaxLines);
        path.quadTo(45*defaultMaxLines,35*defaultMaxLines,37*defaultMaxLines,0);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStrokeWidth(defaultMaxLines/5f);
        canvas.save();
        // Up to the restore, the shape and its decorations are drawn turned 12° counter-clockwise
        // about (499, 689), the vertex both halves share.
        canvas.rotate(-12, 499, 689);

        // Left half of the symmetric shape: every x is 499 minus an offset, and the right half
        // later repeats the same offsets as plus. At unit 14 it rises to y 437 and returns to the
        // centre line at about y 839.5.
        paint.setColor(Color.parseColor("#fcfdef"));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();

        path.moveTo(499,689);
        path.lineTo(499,689-18*defaultMaxLines);
        path.quadTo(499-defaultMaxLines+defaultMaxLines/3f,689-18*defaultMaxLines+defaultMaxLines/2f,499-defaultMaxLines+defaultMaxLines/3f,689-17*defaultMaxLines);
        path.lineTo(499-defaultMaxLines,689-7*defaultMaxLines-defaultMaxLines/2f);

                path.quadTo(499-3*defaultMaxLines+defaultMaxLines/3f,
                        689-7*defaultMaxLines-defaultMaxLines/2f,
                        499-5*defaultMaxLines-defaultMaxLines/2f,
                        689-5*defaultMaxLines);

                // Upper lobe: out to 12.5 units at 4.5 units above the vertex, rounded by a curve
                // toward 13.5 units, then back in to 7.5 units before the longer lower arm.
                path.lineTo(499-12*defaultMaxLines-defaultMaxLines/2f,689-5*defaultMaxLines+defaultMaxLines/2f);

                path.quadTo(499-13*defaultMaxLines-defaultMaxLines/2f,
                        689-4*defaultMaxLines,
                        499-12*defaultMaxLines-defaultMaxLines/2f,
                        689-3*defaultMaxLines-defaultMaxLines/2f);

        path.lineTo(499-7*defaultMaxLines-defaultMaxLines/2f,689-2*defaultMaxLines-defaultMaxLines/2f);

                path.quadTo(499-8*defaultMaxLines-defaultMaxLines/3f,
                        689-defaultMaxLines,
                        499-8*defaultMaxLines-defaultMaxLines/4f,
                        689);

        // Widest point of the half: a straight run out to 26 units (x 135 at unit 14), turned back
        // by a curve whose control lies 28 units out (x 107), so the arm end is rounded.
        path.lineTo(499-26*defaultMaxLines,689+defaultMaxLines/2f);

                path.quadTo(499-28*defaultMaxLines,
                        689+defaultMaxLines+defaultMaxLines/2f,
                        499-26*defaultMaxLines,
                        689+2*defaultMaxLines+defaultMaxLines/2f);

        // Comes back in to 8 units out and 5 down. One curve then brings the outline to the centre
        // line at 10.75 units down, where close joins it to the vertex.
        path.lineTo(499-7*defaultMaxLines-defaultMaxLines,689+5*defaultMaxLines);

                path.quadTo(499-7*defaultMaxLines+defaultMaxLines/2f,
                        689+10*defaultMaxLines,
                        499,
                        689+11*defaultMaxLines-defaultMaxLines/4f);

        path.close();
        canvas.drawPath(path,paint);

        // Accent pieces on the left half: a four-sided wedge from the vertex to 3 units above it,
        // then a curved-sided piece about 3.5 to 6.25 units left of the centre line.
        paint.setColor(Color.parseColor(accentColor));

        path.reset();
        path.moveTo(499,689);
        path.lineTo(499,689-3*defaultMaxLines);
        path.lineTo(499-3*defaultMaxLines+defaultMaxLines/2f+defaultMaxLines/4f,689-3*defaultMaxLines);
        path.lineTo(499-3*defaultMaxLines+defaultMaxLines/4f,689);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(499-3*defaultMaxLines-defaultMaxLines/2f,689);
        path.quadTo(499-3*defaultMaxLines-defaultMaxLines/2f,689-3*defaultMaxLines/2f,499-3*defaultMaxLines+defaultMaxLines/2f-defaultMaxLines/2f,689-3*defaultMaxLines);
        path.lineTo(499-6*defaultMaxLines+defaultMaxLines/2f,689-3*defaultMaxLines);
        path.quadTo(499-6*defaultMaxLines-defaultMaxLines/2f,689-3*defaultMaxLines/2f,499-6*defaultMaxLines-defaultMaxLines/4f,689);
        path.close();
        canvas.drawPath(path,paint);

        // Two short vertical bars are stroked from just below the vertex line to 4 units down, at
        // 16 and 14.5 units left of centre. The first is one unit wide (14) and the second 1.25
        // units (17.5).
        paint.setStrokeWidth(defaultMaxLines);

        path.reset();
        path.moveTo(499-16*defaultMaxLines,689+defaultMaxLines/4f);
        path.lineTo(499-16*defaultMaxLines,689+4*defaultMaxLines);
        canvas.drawPath(path,paint);

        paint.setStrokeWidth((3*defaultMaxLines/2f)-(defaultMaxLines/4f));
        path.reset();
        path.moveTo(499-15*defaultMaxLines+defaultMaxLines/2f,689+defaultMaxLines/4f);
        path.lineTo(499-15*defaultMaxLines+defaultMaxLines/2f,689+4*defaultMaxLines);
        canvas.drawPath(path,paint);

        // Each ring is a larger light circle with a smaller accent circle on the same centre:
        // radii 2 and 1 units at 14.5 left and 4 down, and 1.25 and 0.5 units at 23 left and 3
        // down. The one-unit stroke is added to each, so every disc shows half a unit more radius
        // than given.
        paint.setColor(Color.parseColor("#d5ccb9"));
        paint.setStrokeWidth(defaultMaxLines);
        canvas.drawCircle(499-15*defaultMaxLines+defaultMaxLines/2f,689+4*defaultMaxLines,2*defaultMaxLines, paint);

        paint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(499-15*defaultMaxLines+defaultMaxLines/2f,689+4*defaultMaxLines,defaultMaxLines, paint);

        paint.setColor(Color.parseColor("#d5ccb9"));
        canvas.drawCircle(499-23*defaultMaxLines,689+3*defaultMaxLines,defaultMaxLines+defaultMaxLines/4f, paint);

        paint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(499-23*defaultMaxLines,689+3*defaultMaxLines,defaultMaxLines/2f, paint);

        // Rounds the corners of the small rectangle 3 to 5 units left of centre and 8 to 11 units
        // down. The call with 0 follows before the right half is built.
        DrawingHelper.applyCornerPathEffect(defaultMaxLines/2f, paint);

        paint.setStrokeWidth(defaultMaxLines/4f);
        path.reset();
        path.moveTo(499-5*defaultMaxLines,689+8*defaultMaxLines);
        path.lineTo(499-5*defaultMaxLines,689+11*defaultMaxLines);
        path.lineTo(499-3*defaultMaxLines,689+11*defaultMaxLines);
        path.lineTo(499-3*defaultMaxLines,689+8*defaultMaxLines);
        path.close();
        canvas.drawPath(path,paint);

        DrawingHelper.applyCornerPathEffect(0, paint);


        // Right half: the left-half outline with each x offset added instead of subtracted, so the
        // halves meet along x = 499 in the rotated frame. Because it is drawn second, it lies over
        // the left half where they touch.
        paint.setColor(Color.parseColor("#fcfdef"));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();

        path.moveTo(499,689);
        path.lineTo(499,689-18*defaultMaxLines);
        path.quadTo(499+defaultMaxLines-defaultMaxLines/3f,689-18*defaultMaxLines+defaultMaxLines/2f,499+defaultMaxLines-defaultMaxLines/3f,689-17*defaultMaxLines);
        path.lineTo(499+defaultMaxLines,689-7*defaultMaxLines-defaultMaxLines/2f);

                path.quadTo(499+3*defaultMaxLines-defaultMaxLines/3f,
                        689-7*defaultMaxLines-defaultMaxLines/2f,
                        499+5*defaultMaxLines+defaultMaxLines/2f,
                        689-5*defaultMaxLines);

                path.lineTo(499+12*defaultMaxLines+defaultMaxLines/2f,689-5*defaultMaxLines+defaultMaxLines/2f);

                        path.quadTo(499+13*defaultMaxLines+defaultMaxLines/2f,
                                689-4*defaultMaxLines,
                                499+12*defaultMaxLines+defaultMaxLines/2f,
                                689-3*defaultMaxLines-defaultMaxLines/2f);

        path.lineTo(499+7*defaultMaxLines+defaultMaxLines/2f,689-2*defaultMaxLines-defaultMaxLines/2f);

                path.quadTo(499+8*defaultMaxLines+defaultMaxLines/3f,
                        689-defaultMaxLines,
                        499+8*defaultMaxLines+defaultMaxLines/4f,
                        689);

        path.lineTo(499+26*defaultMaxLines,689+defaultMaxLines/2f);

                path.quadTo(499+28*defaultMaxLines,
                        689+defaultMaxLines+defaultMaxLines/2f,
                        499+26*defaultMaxLines,
                        689+2*defaultMaxLines+defaultMaxLines/2f);

        path.lineTo(499+7*defaultMaxLines+defaultMaxLines,689+5*defaultMaxLines);

                path.quadTo(499+7*defaultMaxLines-defaultMaxLines/2f,
                        689+10*defaultMaxLines,
                        499,
                        689+11*defaultMaxLines-defaultMaxLines/4f);

        path.close();
        canvas.drawPath(path,paint);

        // The same wedge, curved piece, bars, rings and rectangle as on the left, mirrored to the
        // right.
        paint.setColor(Color.parseColor(accentColor));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();

        path.moveTo(499,689);
        path.lineTo(499,689-3*defaultMaxLines);
        path.lineTo(499+3*defaultMaxLines-defaultMaxLines/2f-defaultMaxLines/4f,689-3*defaultMaxLines);
        path.lineTo(499+3*defaultMaxLines-defaultMaxLines/4f,689);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(499+3*defaultMaxLines+defaultMaxLines/2f,689);
        path.quadTo(499+3*defaultMaxLines+defaultMaxLines/2f,689-3*defaultMaxLines/2f,499+3*defaultMaxLines-defaultMaxLines/2f+defaultMaxLines/2f,689-3*defaultMaxLines);
        path.lineTo(499+6*defaultMaxLines-defaultMaxLines/2f,689-3*defaultMaxLines);
        path.quadTo(499+6*defaultMaxLines+defaultMaxLines/2f,689-3*defaultMaxLines/2f,499+6*defaultMaxLines+defaultMaxLines/4f,689);
        path.close();
        canvas.drawPath(path,paint);

        paint.setStrokeWidth(defaultMaxLines);

        path.reset();
        path.moveTo(499+16*defaultMaxLines,689+defaultMaxLines/4f);
        path.lineTo(499+16*defaultMaxLines,689+4*defaultMaxLines);
        canvas.drawPath(path,paint);

        paint.setStrokeWidth((3*defaultMaxLines/2f)-(defaultMaxLines/4f));
        path.reset();
        path.moveTo(499+15*defaultMaxLines-defaultMaxLines/2f,689+defaultMaxLines/4f);
        path.lineTo(499+15*defaultMaxLines-defaultMaxLines/2f,689+4*defaultMaxLines);
        canvas.drawPath(path,paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#d5ccb9"));
        paint.setStrokeWidth(defaultMaxLines);
        canvas.drawCircle(499+15*defaultMaxLines-defaultMaxLines/2f,689+4*defaultMaxLines,2*defaultMaxLines, paint);

        paint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(499+15*defaultMaxLines-defaultMaxLines/2f,689+4*defaultMaxLines,defaultMaxLines, paint);

        paint.setColor(Color.parseColor("#d5ccb9"));
        paint.setStrokeWidth(defaultMaxLines);
        canvas.drawCircle(499+23*defaultMaxLines,689+3*defaultMaxLines,defaultMaxLines+defaultMaxLines/4f, paint);

        paint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(499+23*defaultMaxLines,689+3*defaultMaxLines,defaultMaxLines/2f, paint);

        DrawingHelper.applyCornerPathEffect(defaultMaxLines/2f, paint);

        paint.setStrokeWidth(defaultMaxLines/4f);
        path.reset();
        path.moveTo(499+5*defaultMaxLines,689+8*defaultMaxLines);
        path.lineTo(499+5*defaultMaxLines,689+11*defaultMaxLines);
        path.lineTo(499+3*defaultMaxLines,689+11*defaultMaxLines);
        path.lineTo(499+3*defaultMaxLines,689+8*defaultMaxLines);
        path.close();
        canvas.drawPath(path,paint);

        DrawingHelper.applyCornerPathEffect(0, paint);

        ///SHADOW//

        paint.setColor(Color.parseColor("#40000000"));
        // The right-half outline is traced once more in black with alpha 0x40 (about 25%),
        // darkening that half and everything already drawn on it.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();

        path.moveTo(499,689);
        path.lineTo(499,689-18*defaultMaxLines);
        path.quadTo(499+defaultMaxLines-defaultMaxLines/3f,689-18*defaultMaxLines+defaultMaxLines/2f,499+defaultMaxLines-defaultMaxLines/3f,689-17*defaultMaxLines);
        path.lineTo(499+defaultMaxLines,689-7*defaultMaxLines-defaultMaxLines/2f);

                path.quadTo(499+3*defaultMaxLines-defaultMaxLines/3f,
                        689-7*defaultMaxLines-defaultMaxLines/2f,
                        499+5*defaultMaxLines+defaultMaxLines/2f,
                        689-5*defaultMaxLines);

                path.lineTo(499+12*defaultMaxLines+defaultMaxLines/2f,689-5*defaultMaxLines+defaultMaxLines/2f);

                        path.quadTo(499+13*defaultMaxLines+defaultMaxLines/2f,
                                689-4*defaultMaxLines,
                                499+12*defaultMaxLines+defaultMaxLines/2f,
                                689-3*defaultMaxLines-defaultMaxLines/2f);

        path.lineTo(499+7*defaultMaxLines+defaultMaxLines/2f,689-2*defaultMaxLines-defaultMaxLines/2f);

                path.quadTo(499+8*defaultMaxLines+defaultMaxLines/3f,
                        689-defaultMaxLines,
                        499+8*defaultMaxLines+defaultMaxLines/4f,
                        689);

        path.lineTo(499+26*defaultMaxLines,689+defaultMaxLines/2f);

                path.quadTo(499+28*defaultMaxLines,
                        689+defaultMaxLines+defaultMaxLines/2f,
                        499+26*defaultMaxLines,
                        689+2*defaultMaxLines+defaultMaxLines/2f);

        path.lineTo(499+7*defaultMaxLines+defaultMaxLines,689+5*defaultMaxLines);

                path.quadTo(499+7*defaultMaxLines-defaultMaxLines/2f,
                        689+10*defaultMaxLines,
                        499,
                        689+11*defaultMaxLines-defaultMaxLines/4f);

        path.close();
        canvas.drawPath(path,paint);

        //DRAW AGAIN ALL CIRCLES//
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Only the rings and the rounded rectangle are repainted over the shade, so they keep full
        // colour. The accent wedges and bars on the right half stay darkened, and the left half
        // gets no shade.
        paint.setColor(Color.parseColor("#d5ccb9"));
        paint.setStrokeWidth(defaultMaxLines);
        canvas.drawCircle(499+15*defaultMaxLines-defaultMaxLines/2f,689+4*defaultMaxLines,2*defaultMaxLines, paint);

        paint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(499+15*defaultMaxLines-defaultMaxLines/2f,689+4*defaultMaxLines,defaultMaxLines, paint);

        paint.setColor(Color.parseColor("#d5ccb9"));
        paint.setStrokeWidth(defaultMaxLines);
        canvas.drawCircle(499+23*defaultMaxLines,689+3*defaultMaxLines,defaultMaxLines+defaultMaxLines/4f, paint);

        paint.setColor(Color.parseColor(accentColor));
        canvas.drawCircle(499+23*defaultMaxLines,689+3*defaultMaxLines,defaultMaxLines/2f, paint);

        // The corner argument is left at half a unit after this rectangle. drawRibbon sets only
        // style, width and colour, so the ribbons are drawn with the paint as it stands here.
        DrawingHelper.applyCornerPathEffect(defaultMaxLines/2f, paint);

        paint.setStrokeWidth(defaultMaxLines/4f);
        path.reset();
        path.moveTo(499+5*defaultMaxLines,689+8*defaultMaxLines);
        path.lineTo(499+5*defaultMaxLines,689+11*defaultMaxLines);
        path.lineTo(499+3*defaultMaxLines,689+11*defaultMaxLines);
        path.lineTo(499+3*defaultMaxLines,689+8*defaultMaxLines);
        path.close();
        canvas.drawPath(path,paint);

        // Ends the −12° frame; the ribbons use plain page coordinates.
        canvas.restore();

        // The anchors sit on the right edge, x 595, and below the bottom edge 841, at y 857, so
        // each ribbon runs partly off the page. At unit 14 the first spans x 455 to 693 and the
        // second x −117 to 121.
        drawRibbon(595, 117, defaultMaxLines);
        drawRibbon( 23, 857, defaultMaxLines);

    }

    /**
     * Fills a closed outline whose base runs from x − 10u to x + 7u at y, with a top of five
     * curves rising about 7 units above the base. u is the parameter here, which shadows the field
     * of the same name. The shared path is reset first.
     */
    public final void drawRibbon(int x, int y, int defaultMaxLines) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#fdfdfd"));

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - 10 * defaultMaxLines, y);

        path.quadTo(x - 12 * defaultMaxLines, y - 2 * defaultMaxLines - defaultMaxLines / 3f,
                x - 9 * defaultMaxLines + defaultMaxLines / 2f, y - 4 * defaultMaxLines);

        path.quadTo(x - 9 * defaultMaxLines, y - 7 * defaultMaxLines, x - 6 * defaultMaxLines + defaultMaxLines / 3f, y - 7 * defaultMaxLines);
        path.quadTo(x - 2 * defaultMaxLines, y - 11 * defaultMaxLines, x + defaultMaxLines, y - 7 * defaultMaxLines);
        path.quadTo(x + 6 * defaultMaxLines, y - 7 * defaultMaxLines, x + 5 * defaultMaxLines, y - 3 * defaultMaxLines);
        path.quadTo(x + 8 * defaultMaxLines, y - 2 * defaultMaxLines, x + 7 * defaultMaxLines, y);
        path.close();

        canvas.drawPath(path, paint);
    }
    /**
     * Prepares the drawing surface, then sets the unit, colours and fonts that preparePage and the
     * text need. It adds the text column and exports it, returning the bitmap from initialize.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // The request's data payload is cast here; any other payload type throws
        // ClassCastException.
        request = (RenderRequest) renderRequest.data;
        // Unit 14 drives every offset in preparePage and drawRibbon and the text gaps: 14 before
        // the name, date, venue and RSVP, and 7 (integer 14/2) before the time.
        defaultMaxLines = 14;
        bottomMargin = 14;
        variant = 0;
        // The colours are kept as strings because preparePage parses them on each use. The name
        // line also uses the accent.
        backgroundColor = "#fff8ee";
        accentColor = "#f28c38";
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        int ink = Color.parseColor("#2b2d42");
        // The corner shapes take the top left and the bottom right; the text runs down the middle.
        columnGap = addText(98, 230, 399, "FAREWELL PARTY", ink, Paint.Align.CENTER, 44, titleFont, false, 2);
        // With no name, the date's top is the heading's returned y plus one unit.
        if (request.name != null && !request.name.equalsIgnoreCase(""))
            columnGap = addText(98, columnGap + defaultMaxLines, 399, request.name.toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, 28, titleFont, false, 2);
        // The text box starts at x 98 and is 399 wide, ending at 497, so centred lines sit on x
        // 297.5, the middle of the 595-wide background.
        columnGap = addText(98, columnGap + defaultMaxLines, 399, request.getDayName() + ", " + request.getDay() + " " + AppUtils.monthName(request.getMonth()) + " " + request.getYear(), ink, Paint.Align.CENTER, 18, bodyFont, false, 2);
        columnGap = addText(98, columnGap + defaultMaxLines / 2, 399, request.getTime(), ink, Paint.Align.CENTER, 18, bodyFont, false, 1);
        columnGap = addText(98, columnGap + defaultMaxLines, 399, request.getVenue(), ink, Paint.Align.CENTER, 16, bodyFont, false, 3);
        // RSVP is added only for a non-empty contact number, as plain text after the prefix. Its
        // returned y is dropped, since nothing follows.
        if (request.getContactNumber() != null && !request.getContactNumber().equalsIgnoreCase(""))
            addText(98, columnGap + defaultMaxLines, 399, "RSVP " + request.getContactNumber(), ink, Paint.Align.CENTER, 15, bodyFont, false, 1);
        // Export comes after the last addText, so the whole column is included.
        exportPdf("Farewell Party");
        return bitmap;
    }
}
