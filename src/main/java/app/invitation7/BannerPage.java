/*
 * Draws a housewarming invitation page onto the canvas and paint inherited from PdfCardDrawer,
 * then writes it out as a PDF. createCard loads one typeface and a five-colour palette into
 * fields, sets defaultMaxLines to 10 as the unit for all drawing offsets, stacks the text blocks
 * with addText and calls exportPdf. preparePage reads palette, which only createCard assigns here,
 * so the palette must be set before the page is drawn. The page fills the 595 by 841 background,
 * draws two mirrored wave shapes against the left and right edges, then a roof triangle with a
 * divided rectangle and two more shapes built partly by DrawingHelper.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

/**
 * The background designing logic for a banner PDF page.
 *
 * @see PdfCardDrawer
 */
public final class BannerPage extends PdfCardDrawer
{

    /* The color palette to use */
    public int[] palette;

    /* The type face for label */
    public Typeface labelTypeface;

    /* The invitation details */
    public InviteDetails config;

    /* The current page index */
    public int pageIndex;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void preparePage(int pageIndex)
    {
        // The full-page rectangle in palette[0] covers whatever was on the canvas, so every other
        // shape must be drawn after it.
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        float x = 0;
        // mDistance is the radius of the wave arcs; with defaultMaxLines at 10 it is 30, the value
        // used in the traced points below.
        float mDistance = 3 * defaultMaxLines;
        float y = 210.25f;

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);

        float arcWidth = defaultMaxLines / 2f;
        paint.setStrokeWidth(arcWidth / 3f);

        path.reset();
        // On the freshly reset path this first arcTo starts the contour; with x 0, y 210.25 and
        // mDistance 30 it sweeps a quarter circle clockwise from (0, 180.25) to (30, 210.25).
        path.arcTo(x - mDistance, y - mDistance, x + mDistance, y + mDistance, 270f, 90f, false);
        // This quarter circle is centred at (30, 240.25), so it begins exactly where the first one
        // ended and runs on to (60, 240.25), giving a stepped wave edge.
        path.arcTo(x + mDistance - mDistance, y + mDistance - mDistance, x + mDistance + mDistance, y + mDistance + mDistance, 270f, 90f, false);
        // Straight run to (75, 240.25), the top of the rounded tip.
        path.lineTo(x + mDistance + 1.5f * mDistance, y + mDistance);
        float x1 = x + 0 + 2.5f * mDistance;
        float y1 = y + 1.25f * mDistance;

        float radius = mDistance / 4f;
        // Half circle centred at (75, 247.75) with radius 7.5, running clockwise from (75, 240.25)
        // round the right side to (75, 255.25); the next line and close then return along y 255.25
        // to the left edge and up to the start.
        path.arcTo(x1 - radius, y1 - radius, x1 + radius, y1 + radius, 270f, 180f, false);
        path.lineTo(x + 0, y1 + radius);
        path.close();

        canvas.drawPath(path, paint);

        // Mirror image at the right edge: the negative sweeps run counter-clockwise and every x
        // offset is subtracted, so at unit 10 this shape reaches in to x 512.5 between y 54.1 and
        // 129.1.
        x = 595f;
        y = 84.1f;

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(arcWidth / 3);

        path.reset();
        path.arcTo(x - mDistance, y - mDistance, x + mDistance, y + mDistance, 270, -90, false);
        path.arcTo(x - mDistance - mDistance, y + mDistance - mDistance, x - mDistance + mDistance, y + mDistance + mDistance, 270, -90, false);
        path.lineTo(x - mDistance - 1.5f * mDistance, y + mDistance);
        x1 = x - 2.5f * mDistance;
        y1 = y + 1.25f * mDistance;

        radius = mDistance / 4f;
        path.arcTo(x1 - radius, y1 - radius, x1 + radius, y1 + radius, 270f, -180f, false);
        path.lineTo(x, y1 + radius);
        path.close();

        canvas.drawPath(path, paint);

        x = 297.5f;
        y = 67.28f;

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(arcWidth / 3f);

        path.reset();
        path.moveTo(x, y);
        // The triangle's apex sits at the horizontal centre (297.5, 67.28); at unit 10 its base
        // runs from x 197.5 to 397.5 along y 167.28.
        path.lineTo(x - 10 * defaultMaxLines, y + 10 * defaultMaxLines);
        path.lineTo(x + 10 * defaultMaxLines, y + 10 * defaultMaxLines);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[2]);
        // A 20 by 30 rectangle in palette[2] inside the triangle, from y 117.28 to 147.28; the two
        // strokes after it cross at its centre (297.5, 132.28) and split it into quarters.
        canvas.drawRect(x - defaultMaxLines, y + 5 * defaultMaxLines, x + defaultMaxLines, y + 8 * defaultMaxLines, paint);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 3f);
        canvas.drawLine(x, y + 5 * defaultMaxLines, x, y + 8 * defaultMaxLines, paint);
        canvas.drawLine(x - defaultMaxLines, y + 6.5f * defaultMaxLines, x + defaultMaxLines, y + 6.5f * defaultMaxLines, paint);

        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);

        // At unit 10 this palette[3] shape starts at (227.5, 137.28), which lies on the triangle's
        // left edge, and rises 50 to y 87.28.
        x = 297.5f - 7 * defaultMaxLines;
        y = 67.28f + 7 * defaultMaxLines;

        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y - 5 * defaultMaxLines);
        // DrawingHelper adds to path here and returns a y, kept as secondY so the palette[4] line
        // below ends at the same height.
        float secondY = DrawingHelper.lineToComputedY(defaultMaxLines, 6, y, path, x + 2 * defaultMaxLines);
        path.lineTo(x + 2 * defaultMaxLines, y - 2 * defaultMaxLines);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        // Drawn after the fill so this 5-wide line lies on top; it starts a quarter unit left of
        // the shape's upper-left corner.
        canvas.drawLine(x - defaultMaxLines / 4f, y - 5 * defaultMaxLines, x + 2 * defaultMaxLines, secondY, paint);

        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);

        // Paint is still in stroke mode, so this path is outlined: it starts at the triangle's
        // lower-left corner (197.5, 167.28) and climbs to the apex before DrawingHelper adds to
        // it.
        x = 297.5f - 10 * defaultMaxLines;
        y = 67.28f + 10 * defaultMaxLines;
        path.reset();
        path.moveTo(x, y);
        path.lineTo(297.5f, 67.28f);
        DrawingHelper.lineToScaledX(defaultMaxLines, 20, x, path, y);

        canvas.drawPath(path, paint);

    } // end of preparePage(int) method

    /**
     * Sets config, the unit, the typeface and the palette before placing any text, then exports;
     * it returns the bitmap initialize produced, and the cast of request.data throws
     * ClassCastException when the data is not an InviteDetails.
     */
    public final Bitmap createCard(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request)
    {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        config = (InviteDetails) request.data;
        // Besides the text spacing, this value is the drawing unit in preparePage; 10 gives the
        // coordinates traced there.
        defaultMaxLines = 10;
        bottomMargin = 14;
        labelTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        palette = new int[] { Color.parseColor("#fdf3e1"), Color.parseColor("#2e4a62"), Color.parseColor("#f2b134"),
                Color.parseColor("#c8553d"), Color.parseColor("#588b8b") };
        pageIndex = 1;
        // The banner and roof artwork take the top quarter; the text starts below them.
        columnGap = addText(60, 280, 475, "HOUSEWARMING PARTY", palette[1], Paint.Align.CENTER, 40, labelTypeface, false, 2);
        // Each addText result is stored in columnGap and becomes the next block's y plus a gap, so
        // blocks stack downward; when the host name is null or empty this block is skipped and the
        // date follows the title directly.
        if (config.hostName != null && !config.hostName.equalsIgnoreCase(""))
            columnGap = addText(60, columnGap + 2 * defaultMaxLines, 475, "Hosted by " + config.hostName, palette[3], Paint.Align.CENTER, 26, labelTypeface, false, 2);
        columnGap = addText(60, columnGap + 2 * defaultMaxLines, 475, config.dayName + ", " + config.day + " " + AppUtils.monthName(config.month) + " " + config.year, palette[1], Paint.Align.CENTER, 22, labelTypeface, false, 1);
        columnGap = addText(60, columnGap + defaultMaxLines, 475, config.time, palette[1], Paint.Align.CENTER, 22, labelTypeface, false, 1);
        columnGap = addText(60, columnGap + defaultMaxLines, 475, config.venue, palette[4], Paint.Align.CENTER, 20, labelTypeface, false, 3);
        // The RSVP line is the last block, so its addText result is not kept.
        if (config.contactNumber != null && !config.contactNumber.equalsIgnoreCase(""))
            addText(60, columnGap + 2 * defaultMaxLines, 475, "RSVP " + config.contactNumber, palette[1], Paint.Align.CENTER, 18, labelTypeface, false, 1);
        exportPdf("House Warming");
        return bitmap;
    }

} // end of BannerPage class
