/*
 * Draws a third housewarming invitation page in the same manner: createCard sets margins of 20,
 * two typefaces and a six-colour palette, places the text with addText and exports the PDF.
 * preparePage fills the background, strokes a frame with cut-off corners from topMargin and
 * bottomMargin, then fills two shapes at the page centre (297.5, 420.5), a wide palette[4] shape
 * and a smaller palette[5] one above it, with DrawingHelper supplying some of their points. It
 * reads palette, the margins and defaultMaxLines, which createCard sets.
 */
package app.invitation7;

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
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

/**
 * Small Frame page.
 *
 * @see PdfCardDrawer
 */
public final class FramePage extends PdfCardDrawer
{

    /* The color palette to use */
    public int[] palette;

    /* The type face for label */
    public Typeface titleTypeface;

    /* The type face for body */
    public Typeface bodyTypeface;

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
        // Draw background for the page
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        // Draw a frame with cut corners
        paint.setStyle(Paint.Style.STROKE);
        // The frame's stroke is three quarters of a unit, 7.5 at unit 10.
        paint.setStrokeWidth((3 * defaultMaxLines) / 4f);
        paint.setColor(palette[3]);

        Path path = new Path();
        path.reset();
        // With both margins at 20 the frame is an octagon whose straight edges lie 20 in from each
        // side, joined by diagonals that cut each corner 40 along both axes, such as (535, 20) to
        // (575, 60); topMargin drives every x and bottomMargin every y.
        path.moveTo(topMargin * 3, bottomMargin);
        path.lineTo(595 - topMargin * 3, bottomMargin);
        path.lineTo(595 - topMargin, bottomMargin * 3);
        path.lineTo(595 - topMargin, 841 - bottomMargin * 3);
        path.lineTo(595 - topMargin * 3, 841 - bottomMargin);
        path.lineTo(topMargin * 3, 841 - bottomMargin);
        path.lineTo(topMargin, 841 - bottomMargin * 3);
        path.lineTo(topMargin, bottomMargin * 3);
        path.close();

        canvas.drawPath(path, paint);

        // Create a ring like structure
        float cornerRadius = (90 * defaultMaxLines) / 100f;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[4]);

        float x = 297.5f;
        float y = 420.5f;

        // This shape is built on the path field, separate from the local path used for the frame.
        this.path.reset();
        // The contour starts at x 248 and runs out to 221; DrawingHelper then adds points toward
        // the centre line, and the path resumes at 374 and comes back to 347, so the wide part
        // spans 221 to 374.
        this.path.moveTo(x - 5.5f * cornerRadius, y);
        this.path.lineTo(x - 8.5f * cornerRadius, y);

        DrawingHelper.lineToComputedY(cornerRadius, 9, y, this.path, x);

        this.path.lineTo(x + 8.5f * cornerRadius, y);
        this.path.lineTo(x + 5.5f * cornerRadius, y);
        // outerY and innerY come from DrawingHelper and set the heights of the lower edges: the
        // contour steps from x 347 to 315.5, on to 288.5 at innerY, back to outerY and across to
        // 248 before closing.
        float outerY = DrawingHelper.lineToLinearY(cornerRadius, 8, y, this.path, x + 5.5f * cornerRadius);
        this.path.lineTo(x + 2 * cornerRadius, outerY);
        float innerY = DrawingHelper.lineToLinearY(cornerRadius, 3, y, this.path,  x + 2 * cornerRadius);
        this.path.lineTo(x - cornerRadius, innerY);
        this.path.lineTo(x - cornerRadius, outerY);
        this.path.lineTo(x - 5.5f * cornerRadius, outerY);
        this.path.close();

        canvas.drawPath(this.path, paint);

        // The second shape sits 18 higher and is scaled to a third, 3, so its offsets reach 18 to
        // each side of x 297.5.
        y -= 2 * cornerRadius;
        cornerRadius /= 3;

        paint.setColor(palette[5]);
        // A corner radius of 12, four times the new scale, strongly rounds this shape's angles.
        paint.setPathEffect(new CornerPathEffect(cornerRadius * 4));

        // Two bumps between y 396.5 and 402.5, one each side of the centre and mirrored about x
        // 297.5, with sideY setting where the sides turn in toward the tip at tipY; the contour
        // ends back on its starting point.
        this.path.reset();
        this.path.moveTo(x + 0, y);
        this.path.lineTo(x - 2 * cornerRadius, y - 2 * cornerRadius);
        this.path.lineTo(x - 4 * cornerRadius, y - 2 * cornerRadius);
        this.path.lineTo(x - 6 * cornerRadius, y);
        float sideY = DrawingHelper.lineToLinearY(cornerRadius, 3, y, this.path, x - 6 * cornerRadius);
        float tipY = DrawingHelper.lineToLinearY(cornerRadius, 9, y, this.path, x + 0);
        this.path.lineTo(x + 0, tipY);
        this.path.lineTo(x + 6 * cornerRadius, sideY);
        this.path.lineTo(x + 6 * cornerRadius, y);
        this.path.lineTo(x + 4 * cornerRadius, y - 2 * cornerRadius);
        this.path.lineTo(x + 2 * cornerRadius, y - 2 * cornerRadius);
        this.path.lineTo(x + 0, y);

        canvas.drawPath(this.path, paint);

    } // end of preparePage(int) method

    /**
     * The margins of 20 size the frame in preparePage, and the palette needs six entries because
     * preparePage reads palette[5].
     */
    public final Bitmap createCard(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request)
    {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        config = (InviteDetails) request.data;
        defaultMaxLines = 10;
        topMargin = 20;
        bottomMargin = 20;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        palette = new int[] { Color.parseColor("#fbf5ea"), Color.parseColor("#3d2e22"), Color.parseColor("#7a5c3a"),
                Color.parseColor("#c9a227"), Color.parseColor("#6d8f71"), Color.parseColor("#d9574f") };
        pageIndex = 1;
        // Title and host above the house at the centre, the details below it.
        columnGap = addText(80, 110, 435, "Housewarming", palette[1], Paint.Align.CENTER, 44, titleTypeface, false, 1);
        if (config.hostName != null && !config.hostName.equalsIgnoreCase(""))
            columnGap = addText(80, columnGap + defaultMaxLines, 435, "Hosted by " + config.hostName, palette[2], Paint.Align.CENTER, 24, bodyTypeface, false, 2);
        // The date block starts at a fixed y of 520, below the centre shapes, whatever the height
        // of the title and host blocks.
        columnGap = addText(80, 520, 435, config.dayName + ", " + config.day + " " + AppUtils.monthName(config.month) + " " + config.year, palette[1], Paint.Align.CENTER, 22, bodyTypeface, false, 1);
        columnGap = addText(80, columnGap + defaultMaxLines, 435, config.time, palette[1], Paint.Align.CENTER, 22, bodyTypeface, false, 1);
        columnGap = addText(80, columnGap + defaultMaxLines, 435, config.venue, palette[2], Paint.Align.CENTER, 20, bodyTypeface, false, 3);
        // The RSVP line is last, so its addText result is not stored.
        if (config.contactNumber != null && !config.contactNumber.equalsIgnoreCase(""))
            addText(80, columnGap + defaultMaxLines, 435, "RSVP " + config.contactNumber, palette[2], Paint.Align.CENTER, 18, bodyTypeface, false, 1);
        exportPdf("House Warming");
        return bitmap;
    }

} // end of FramePage class
