/*
 * Draws a second housewarming invitation page with the same createCard sequence: load three
 * typefaces and a five-colour palette, set defaultMaxLines to 10 as the unit, stack the text with
 * addText and export the PDF. preparePage fills the background with palette[1], then draws two
 * mirrored shapes tilted 30 degrees in opposite directions that meet at the page centre, two
 * clusters of small circles, groups of short rounded strokes, and scattered four-pointed stars
 * through drawFlower, followed by small dots. drawFlower resets the shared paint, so drawing done
 * after it inherits its fill settings, and canvas.save and restore keep each tilt from leaking
 * into later shapes.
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
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

/**
 * Chevron page.
 *
 * @see PdfCardDrawer
 */
public final class ChevronPage extends PdfCardDrawer
{

    /* The color palette to use */
    public int[] palette;

    /* The type face for label */
    public Typeface labelTypeface;

    /* The invitation details */
    public InviteDetails config;

    /* The current page index */
    public int pageIndex;

    /* The serif type face */
    public Typeface serifTypeface;

    /* The bold type face */
    public Typeface boldTypeface;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void preparePage(int pageIndex)
    {
        // reset clears whatever style or path effect earlier drawing left on the shared paint
        // before the background fill.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[1]);
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        // At unit 10 the left shape is centred on (257.5, 520), four units left of the page
        // centre.
        int unit = 1 * defaultMaxLines;
        float x = 297.5f - 4 * unit;
        float y = 52 * unit;

        // Multiply the stroke width for drawing sides
        float multiplier = 5;
        // With multiplier 5 the stroke width equals the unit, 10, and the corner radius is a
        // quarter of it, 2.5.
        float strokeWidth = multiplier * unit / 5;
        float cornerRadius = strokeWidth / 4;

        // Draw left side
        canvas.save();
        // The 30-degree rotation about (x, y) applies to all drawing until restore, so the shape
        // is built unrotated around its own centre point.
        canvas.rotate(30, x, y);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[3]);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(new CornerPathEffect(cornerRadius));

        // halfWidth of 40 puts left at 217.5 and right at 297.5; the right side below has its own
        // left edge at 297.5 too, which is where the two sides meet.
        float halfWidth = 4 * strokeWidth;
        float left = x - halfWidth;
        float right = x + halfWidth;

        Path path = new Path();
        path.reset();
        path.moveTo(x, y);
        path.lineTo(left, y);
        path.lineTo(right, y);
        float part = 12;
        // DrawingHelper adds to path and returns a y; both lower corners use it, at 287.5 and
        // 227.5, so in the unrotated frame the outline's lower edge is level.
        float endY = DrawingHelper.lineToLinearY(strokeWidth, part, y, path, x + 3 * strokeWidth);
        path.lineTo(x - 3 * strokeWidth, endY);
        path.lineTo(left, y);
        path.lineTo(x, y);
        path.close();

        canvas.drawPath(path, paint);

        // Draw fillers
        paint.setStrokeWidth(2f);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);
        // The filler rounds its corners with the full stroke width, 10, four times the outline's
        // radius.
        paint.setPathEffect(new CornerPathEffect(strokeWidth));

        float mod = cornerRadius;
        // bottom is y plus halfWidth, 560; mod shifts the filler's side points outward by the
        // corner radius, 2.5.
        float bottom = y + halfWidth;

        path.reset();
        path.moveTo(left + mod, bottom);
        path.lineTo(x - 3 * strokeWidth, bottom);
        path.lineTo(x - strokeWidth, y + strokeWidth * 5 / 2);
        path.lineTo(right + mod, y + strokeWidth);
        path.lineTo(right + mod, y + strokeWidth);
        path.lineTo(x + 3 * strokeWidth, endY);
        path.lineTo(x - 3 * strokeWidth, endY);

        // The filler is drawn only after DrawingHelper.drawTriangle has worked on the path, so
        // whatever it adds is part of the fill.
        DrawingHelper.drawTriangle(path, left + mod, bottom, left + mod, bottom);
        canvas.drawPath(path, paint);

        // restore undoes the 30-degree turn, so the right side starts from an untilted canvas
        // instead of compounding both rotations.
        canvas.restore();

        // Multiply the stroke width for drawing sides
        multiplier = 5;
        // Recomputed to the same 10 and 2.5 as the left side, which keeps the two sides mirror
        // images.
        strokeWidth = multiplier * unit / 5;
        cornerRadius = strokeWidth / 4;

        // Draw right side
        x = 297.5f + 4 * unit;
        y = 52 * unit;

        canvas.save();
        // The opposite rotation of -30 degrees about (337.5, 520) tilts this side the other way.
        canvas.rotate(-30, x, y);

        // reset drops the filler's CornerPathEffect of radius 10, so this outline gets the 2.5
        // radius again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[3]);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(new CornerPathEffect(cornerRadius));

        halfWidth = 4 * strokeWidth;
        left = x - halfWidth;
        right = x + halfWidth;

        path = new Path();
        path.reset();
        path.moveTo(x, y);
        path.lineTo(left, y);
        path.lineTo(right, y);
        part = 12;
        endY = DrawingHelper.lineToLinearY(strokeWidth, part, y, path, x + 3 * strokeWidth);
        path.lineTo(x - 3 * strokeWidth, endY);
        path.lineTo(left, y);
        path.lineTo(x, y);
        path.close();

        canvas.drawPath(path, paint);

        // Draw fillers
        paint.setStrokeWidth(2f);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(strokeWidth));

        mod = cornerRadius;
        bottom = y + halfWidth;

        path.reset();
        // The filler points mirror the left side's about x, starting from right plus mod, 380, and
        // working leftward.
        path.moveTo(right + mod, bottom);
        path.lineTo(x + 3 * strokeWidth, bottom);
        path.lineTo(x + strokeWidth, y + 5 * strokeWidth / 2);
        path.lineTo(left + mod, y + strokeWidth);
        path.lineTo(left + mod, y + strokeWidth);
        path.lineTo(x - 3 * strokeWidth, endY);
        path.lineTo(x + 3 * strokeWidth, endY);

        DrawingHelper.drawTriangle(path, right + mod, bottom, right + mod, bottom);
        canvas.drawPath(path, paint);

        canvas.restore();

        // Draw blossoms
        float blossomRadius = defaultMaxLines / 4f;
        paint.setColor(palette[0]);
        canvas.drawCircle(16 * defaultMaxLines, 55 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 2f;
        canvas.drawCircle(15 * defaultMaxLines, 57 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 3f;
        canvas.drawCircle(17 * defaultMaxLines, 58 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 3f;
        canvas.drawCircle(13 * defaultMaxLines, 56 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 2f;
        canvas.drawCircle(12 * defaultMaxLines, 59 * defaultMaxLines, blossomRadius, paint);

        blossomRadius = defaultMaxLines / 4f;
        canvas.drawCircle(25 * defaultMaxLines, 55 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 2f;
        canvas.drawCircle(30 * defaultMaxLines, 57 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 3f;
        canvas.drawCircle(32 * defaultMaxLines, 58 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 3f;
        canvas.drawCircle(28 * defaultMaxLines, 56 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 2f;
        canvas.drawCircle(27 * defaultMaxLines, 59 * defaultMaxLines, blossomRadius, paint);

        // Draw shooting star
        paint.setColor(palette[3]);

        float startX = 297.5f;
        float startY = 58 * defaultMaxLines;
        float endX = 297.5f;
        float endY2 = 61 * defaultMaxLines;
        float cornerRadius2 = defaultMaxLines / 2f;

        // Round joins and caps give these 5-wide strokes rounded ends.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cornerRadius2);

        // Three strokes from y 580 down to 610: one vertical on the centre line and two leaning
        // outward, from 282.5 to 272.5 and from 312.5 to 322.5.
        canvas.drawLine(startX, startY, endX, endY2, paint);
        startX = 297.5f - 3 * defaultMaxLines / 2f;
        startY = 58 * defaultMaxLines;
        endX = 297.5f - 5 * defaultMaxLines / 2f;
        endY2 = 61 * defaultMaxLines;
        canvas.drawLine(startX, startY, endX, endY2, paint);
        startX = 297.5f + 3 * defaultMaxLines / 2f;
        startY = 58 * defaultMaxLines;
        endX = 297.5f + 5 * defaultMaxLines / 2f;
        endY2 = 61 * defaultMaxLines;
        canvas.drawLine(startX, startY, endX, endY2, paint);

        // Two pairs above the artwork climb outward from y 500 or 510 up to 480, the left pair
        // first, then its mirror about x 297.5.
        startX = 297.5f - defaultMaxLines;
        startY = 50 * defaultMaxLines;
        endX = 297.5f - 2 * defaultMaxLines;
        endY2 = 48 * defaultMaxLines;
        canvas.drawLine(startX, startY, endX, endY2, paint);
        startX = 297.5f - 2 * defaultMaxLines;
        startY = 51 * defaultMaxLines;
        endX = 297.5f - 4 * defaultMaxLines;
        endY2 = 48 * defaultMaxLines;
        canvas.drawLine(startX, startY, endX, endY2, paint);

        startX = 297.5f + defaultMaxLines;
        startY = 50 * defaultMaxLines;
        endX = 297.5f + 2 * defaultMaxLines;
        endY2 = 48 * defaultMaxLines;
        canvas.drawLine(startX, startY, endX, endY2, paint);
        startX = 297.5f + 2 * defaultMaxLines;
        startY = 51 * defaultMaxLines;
        endX = 297.5f + 4 * defaultMaxLines;
        endY2 = 48 * defaultMaxLines;
        canvas.drawLine(startX, startY, endX, endY2, paint);

        // Draw four-pointed stars
        paint.setColor(palette[2]);

        x = 6 * defaultMaxLines;
        y = 2 * defaultMaxLines;
        float radius = 3 * defaultMaxLines / 4f;
        int color = palette[2];
        // At unit 10 the stars sit at (60, 20), (50, 580), (50, 230), (380, 560) and (300, 10),
        // with radii 7.5, 5, 7.5, 10 and 5.
        drawFlower(x, y, radius, color);

        x = 5 * defaultMaxLines;
        y = 58 * defaultMaxLines;
        radius = defaultMaxLines / 2f;
        color = palette[2];
        drawFlower(x, y, radius, color);

        x = 5 * defaultMaxLines;
        y = 23 * defaultMaxLines;
        radius = 3 * defaultMaxLines / 4f;
        color = palette[2];
        drawFlower(x, y, radius, color);

        x = 38 * defaultMaxLines;
        y = 56 * defaultMaxLines;
        radius = defaultMaxLines;
        color = palette[2];
        drawFlower(x, y, radius, color);

        x = 30 * defaultMaxLines;
        y = defaultMaxLines;
        radius = defaultMaxLines / 2f;
        color = palette[2];
        drawFlower(x, y, radius, color);

        // These dots depend on drawFlower having left the paint anti-aliased, filled and in
        // palette[2]; the first three sit near the left edge, the rest 20 to 40 in from the right
        // edge.
        blossomRadius = defaultMaxLines / 4f;

        canvas.drawCircle(2 * defaultMaxLines, 3 * defaultMaxLines, blossomRadius, paint);
        canvas.drawCircle(4 * defaultMaxLines, 5 * defaultMaxLines, blossomRadius, paint);
        canvas.drawCircle(3 * defaultMaxLines, 12 * defaultMaxLines, blossomRadius, paint);

        canvas.drawCircle(595 - 2 * defaultMaxLines, 35 * defaultMaxLines, blossomRadius, paint);
        canvas.drawCircle(595 - 4 * defaultMaxLines, 42 * defaultMaxLines, blossomRadius, paint);
        canvas.drawCircle(595 - 3 * defaultMaxLines, 51 * defaultMaxLines, blossomRadius, paint);
        blossomRadius = defaultMaxLines / 2f;
        canvas.drawCircle(595 - 2 * defaultMaxLines, 57 * defaultMaxLines, blossomRadius, paint);

    } // end of preparePage(int) method

    /**
     * Resets the shared paint and draws a filled star centred on (x, y): it starts at angle 0 on
     * the full radius, and each of four passes steps 45 degrees to a point at half the radius,
     * then 45 more to one at the full radius, so the contour alternates four outer tips with four
     * inner points and its last point, at 360 degrees, lands on the first. The path is never
     * closed, but fill style fills it as if it were. Earlier paint settings do not survive the
     * call.
     */
    public final void drawFlower(float x, float y, float radius, int color)
    {

        // Draw a four-pointed star
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        // Each point comes from two helpers given an angle in radians, a radius and the centre's
        // coordinate on one axis.
        float startX = (float) DrawingHelper.cosRadians((0 * Math.PI) / 180, radius, x);
        float startY = (float) k_2.e((0 * Math.PI) / 180, radius, y);
        Path path = new Path();
        path.reset();
        path.moveTo(startX, startY);
        for (int i = 0; i < 360; i += 90)
        {
            startX = (float) DrawingHelper.cosRadians(((i + 45) * Math.PI) / 180, radius / 2, x);
            startY = (float) k_2.e(((i + 45) * Math.PI) / 180, radius / 2, y);
            path.lineTo(startX, startY);
            startX = (float) DrawingHelper.cosRadians(((i + 90) * Math.PI) / 180, radius, x);
            startY = (float) k_2.e(((i + 90) * Math.PI) / 180, radius, y);
            path.lineTo(startX, startY);
        }
        canvas.drawPath(path, paint);

    } // end of drawFlower(float, float, float, int) method

    /**
     * Runs initialize first, then fills the fields, places the text and exports; the cast throws
     * ClassCastException when request.data is not an InviteDetails.
     */
    public final Bitmap createCard(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request)
    {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        config = (InviteDetails) request.data;
        defaultMaxLines = 10;
        bottomMargin = 14;
        labelTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        serifTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        palette = new int[] { Color.parseColor("#f7c5c8"), Color.parseColor("#fffaf3"), Color.parseColor("#2f3b4a"),
                Color.parseColor("#4f7d6b"), Color.parseColor("#b5835a") };
        pageIndex = 1;
        // The chevron artwork fills 52 to 62 units; the text stands above it.
        columnGap = addText(60, 80, 475, "You are invited to our", palette[2], Paint.Align.CENTER, 22, serifTypeface, false, 1);
        // columnGap is passed on with no added gap, so the title follows the greeting directly.
        columnGap = addText(60, columnGap, 475, "Housewarming", palette[3], Paint.Align.CENTER, 48, labelTypeface, false, 1);
        if (config.hostName != null && !config.hostName.equalsIgnoreCase(""))
            columnGap = addText(60, columnGap + defaultMaxLines, 475, config.hostName, palette[2], Paint.Align.CENTER, 26, boldTypeface, false, 2);
        // Date and time share one block, joined by " | " and allowed two lines.
        columnGap = addText(60, columnGap + 2 * defaultMaxLines, 475, config.dayName + ", " + config.day + " " + AppUtils.monthName(config.month) + " " + config.year + " | " + config.time, palette[2], Paint.Align.CENTER, 20, serifTypeface, false, 2);
        columnGap = addText(60, columnGap + defaultMaxLines, 475, config.venue, palette[2], Paint.Align.CENTER, 20, serifTypeface, false, 3);
        // The RSVP line uses a fixed y of 660 instead of columnGap, so it stays below the artwork,
        // which ends near y 620 at unit 10, however tall the text above becomes.
        if (config.contactNumber != null && !config.contactNumber.equalsIgnoreCase(""))
            addText(60, 660, 475, "RSVP " + config.contactNumber, palette[2], Paint.Align.CENTER, 18, boldTypeface, false, 1);
        exportPdf("House Warming");
        return bitmap;
    }

} // end of ChevronPage class
