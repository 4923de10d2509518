/*
 * Draws a one-page New Year party poster. preparePage paints the background decoration with the
 * inherited canvas, paint and path: two ray bursts, two discs crossed by white zigzag strokes, two
 * tilted stemmed glasses, a top and a bottom border shape and two stars. render calls initialize
 * and sets the inherited layout fields, with defaultMaxLines = 14 as the base unit. It then loads
 * four typefaces and stacks text with addText, whose return value becomes the next y in columnGap;
 * rowGap and contentWidth hold the current column's x and width. The page ends in exportPdf, and
 * render returns the Bitmap that initialize gave.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;
import app.text.AppUtils;

// new year party poster renderer built from PdfCardDrawer
public final class PosterRenderer extends PdfCardDrawer {

    /**
     * render fills the font fields: accordFont is the plain face of one asset, boldFont a bold
     * style of that same asset, and lightFont a bold-italic style of another asset; preparePage
     * uses none of them.
     */
    public Typeface accordFont;
    public Typeface boldFont;
    /**
     * Base size 17, set in render; each addText call adds an offset to it, from +3 up to +60 for
     * the PARTY line.
     */
    public int textSize;
    /**
     * Cast from request.data in render; when it is null no text is laid out and only the export
     * runs.
     */
    public PartyDetails partyInfo;
    public Typeface scriptFont;
    public Typeface lightFont;
    /**
     * Shared by the sunburst stroke setup, the host line, the RSVP line and the LIVE MUSIC header.
     */
    public final int goldColor = Color.parseColor("#f3d57d");

    @Override
    public final void preparePage(int pageNumber) {
        // Filled first so every later shape lands on top of the background.
        canvas.drawColor(Color.parseColor("#261f49"));

        // sunbursts
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(goldColor);
        // With the unit at 14, as render sets it, the stroke is 14/6 ≈ 2.33 wide.
        paint.setStrokeWidth(defaultMaxLines / 6f);
        // With the unit at 14, the first burst centres at (95, 98) with short rays of 28 and long
        // rays of 42; the second centres at (523, 322) with size 21, giving 21 and, after integer
        // division, 31.
        drawSunburst(95, defaultMaxLines * 7 , defaultMaxLines * 2, "#7f5d59");
        drawSunburst(523, defaultMaxLines * 23, defaultMaxLines * 3/2, "#7f4e6a");

        // sun-ish
        float cx = 493.85f;
        float cy = defaultMaxLines * 9;
        float r = defaultMaxLines * 3;
        // rspan is a tenth of the radius, 4.2 for r = 42; every zigzag and tail offset below is a
        // multiple of it, so the strokes scale with the disc.
        float rspan = r/10;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#f9a04a"));
        // A corner radius of 12.6 (3 rspan) rounds the sharp turns of the zigzag paths drawn later
        // with this paint.
        paint.setPathEffect(new CornerPathEffect(rspan * 3));
        Path path = new Path();

        // The literals repeat cx, cy and r, so moving or resizing the disc needs both places
        // edited.
        canvas.drawCircle(493.85f, defaultMaxLines * 9, defaultMaxLines * 3, paint);

        // Only style and color change here, so the corner effect stays and the white zigzags keep
        // rounded turns.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));

        // angles are in radians: 240 deg
        double rad = 4.1887902047863905;
        // Each stroke starts at the disc point for the first commented angle, zigzags right in
        // alternating steps of +2 rspan and 0 in y, and ends at the point for the second angle, so
        // it crosses the disc like a wavy chord.
        float sx = (float) DrawingHelper.cosRadians(rad, r, cx);
        float sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(sx + 4 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 8 * rspan, sy);
        path.lineTo(sx + 12 * rspan, sy + 2 * rspan);
        // 320 deg
        path.lineTo((float) DrawingHelper.cosRadians(5.585053606381854, r, cx),
                (float) k_2.e(5.585053606381854, r, cy));

        canvas.drawPath(path, paint);
        
        // 220 deg
        rad = 3.839724354387525;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 340 deg
        path.lineTo((float) (Math.cos(5.934119456780721) * r + cx),
                (float) k_2.e(5.934119456780721, r, cy));

        canvas.drawPath(path, paint);

        path.reset();
        // 200 deg
        rad = 3.490658503988659;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 360 deg
        path.lineTo((float) DrawingHelper.cosRadians(6.283185307179586, r, cx),
                (float) k_2.e(6.283185307179586, r, cy));

        canvas.drawPath(path, paint);

        path.reset();
        // 180 deg
        rad = 3.141592653589793;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 20 deg
        path.lineTo((float) DrawingHelper.cosRadians(0.3490658503988659, r, cx),
                (float) k_2.e(0.3490658503988659, r, cy));

        canvas.drawPath(path, paint);

        path.reset();
        // 160 deg
        rad = 2.792526803190927;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 40 deg
        path.lineTo((float) DrawingHelper.cosRadians(0.6981317007977318, r, cx),
                (float) k_2.e(0.6981317007977318, r, cy));

        canvas.drawPath(path, paint);

        path.reset();
        // 140 deg
        rad = 2.443460952792061;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        // This stroke steps 5, 9, 13 rspan instead of 5, 10, 15, so its last zigzag point stays
        // nearer the 60 degree end.
        path.lineTo(sx + 9 * rspan, sy);
        path.lineTo(sx + 13 * rspan, sy + 2 * rspan);
        // 60 deg
        path.lineTo((float) DrawingHelper.cosRadians(1.0471975511965976, r, cx),
                (float) k_2.e(1.0471975511965976, r, cy));

        canvas.drawPath(path, paint);

        // 58 deg
        rad = 1.0122909661567112;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        // The tail begins at the 58 degree point, moves down as y grows by 6, 15 and 20 rspan
        // while swinging right, left and back.
        path.lineTo(sx + 2 * rspan, sy + 6 * rspan);
        path.lineTo(sx - 5 * rspan, sy + 15 * rspan);
        path.lineTo(sx - 2 * rspan, sy + 20 * rspan);
        // The helper adds the final tail point at x = sx − rspan, taking its y from rspan, 25 and
        // sy.
        DrawingHelper.lineToLinearY(rspan, 25, sy, path, sx - rspan);

        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        // A fresh paint with no corner effect fills and outlines the small shape between the 55
        // and 65 degree points.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#e6bb9e"));

        // 55 deg
        rad = 0.9599310885968813;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(sx + 3 * rspan / 2, sy + 2 * rspan);
        path.lineTo(sx - (rspan/2), sy + 3 * rspan);
        // 65 deg
        path.lineTo((float) (Math.cos(1.1344640137963142) * r + cx),
                (float) k_2.e(1.1344640137963142, r, cy));

        canvas.drawPath(path, paint);
        // sun-ish ends ---------------------------------------------------------------------------

        // sun-ish -2
        cx = 77.35f;
        // The second disc has centre (77.35, 532) and the same radius 42; its tail and small shape
        // mirror the first one's, with angles 122, 125 and 115 equal to 180 minus 58, 55 and 65
        // and the x offsets changed in sign.
        cy = defaultMaxLines * 38;
        r = defaultMaxLines * 3;
        rspan = r / 10;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#f47875"));
        paint.setPathEffect(new CornerPathEffect(rspan * 3));
        path = new Path();

        canvas.drawCircle(77.35f, defaultMaxLines * 38, defaultMaxLines * 3, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));

        // 140 deg
        rad = 2.443460952792061;
        sx = (float) DrawingHelper.cosRadians(rad, r, cx);
        sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(sx + 4 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 8 * rspan, sy);
        path.lineTo(sx + 12 * rspan, sy + 2 * rspan);
        // 60 deg
        path.lineTo((float) (Math.cos(1.0471975511965976) * r + cx),
                (float) k_2.e(1.0471975511965976, r, cy));
        
        canvas.drawPath(path, paint);
        
        // 160 deg
        rad = 2.792526803190927;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 40 deg
        path.lineTo((float) (Math.cos(0.6981317007977318) * r + cx),
                (float) k_2.e(0.6981317007977318, r, cy));
        
        canvas.drawPath(path, paint);
        
        path.reset();
        // 180 deg
        rad = 3.141592653589793;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 20 deg
        path.lineTo((float) DrawingHelper.cosRadians(0.3490658503988659, r, cx),
                (float) k_2.e(0.3490658503988659, r, cy));
        
        canvas.drawPath(path, paint);

        path.reset();
        // 200 deg
        rad = 3.490658503988659;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 0 deg
        path.lineTo((float) DrawingHelper.cosRadians(0.0, r, cx),
                (float) k_2.e(0.0, r, cy));
        
        canvas.drawPath(path, paint);

        path.reset();
        // 220 deg
        rad = 3.839724354387525;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 5 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 10 * rspan, sy);
        path.lineTo(sx + 15 * rspan, sy + 2 * rspan);
        // 340 deg
        path.lineTo((float) DrawingHelper.cosRadians(5.934119456780721, r, cx),
                (float) k_2.e(5.934119456780721, r, cy));
        
        canvas.drawPath(path, paint);

        path.reset();
        // 240 deg
        rad = 4.1887902047863905;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx + 4 * rspan, sy + 2 * rspan);
        path.lineTo(sx + 8 * rspan, sy);
        path.lineTo(sx + 12 * rspan, sy + 2 * rspan);
        // 320 deg
        path.lineTo((float) DrawingHelper.cosRadians(5.585053606381854, r, cx),
                (float) k_2.e(5.585053606381854, r, cy));

        canvas.drawPath(path, paint);

        path.reset();
        // 122 deg
        rad = 2.129301687433082;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.moveTo(sx, sy);
        path.lineTo(sx - 2 * rspan, sy + 6 * rspan);
        path.lineTo(sx + 5 * rspan, sy + 15 * rspan);
        path.lineTo(sx + 2 * rspan, sy + 20 * rspan);
        DrawingHelper.lineToLinearY(rspan, 25, sy, path, sx + rspan);

        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#e6bb9e"));

        // 125 deg
        rad = 2.1816615649929116;
        sx = (float) (Math.cos(rad) * r + cx);
        sy = (float) k_2.e(rad, r, cy);

        path.reset();
        path.moveTo(sx, sy);
        path.lineTo(sx - 3 * rspan / 2, sy + 2 * rspan);
        path.lineTo(sx + (rspan / 2), sy + 3 * rspan);
        // 115 deg
        path.lineTo((float) (Math.cos(2.007128639793479) * r + cx),
                (float) k_2.e(2.007128639793479, r, cy));

        canvas.drawPath(path, paint);
        // sun-ish ends ---------------------------------------------------------------------------

        drawGlass(59.5f, defaultMaxLines * 15, defaultMaxLines * 4, "#9882fe", "#7b64e8", 20f);
        drawGlass(535.5f, defaultMaxLines * 35 , defaultMaxLines * 4, "#fd9e46", "#eb8f57", -18f);

        // border
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#fb7a76"));
        // A corner radius of 42 softens the top border, an open stroked path through x 210, 252,
        // 322, 350, 392, 406, 378, 364 and back to 378 on y 0.
        paint.setPathEffect(new CornerPathEffect(defaultMaxLines * 3));
        path = new Path();

        path.reset();
        path.moveTo(defaultMaxLines * 15, 0);
        path.lineTo(defaultMaxLines * 18, defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 23, defaultMaxLines);
        path.lineTo(defaultMaxLines * 25, 0);
        path.lineTo(defaultMaxLines * 28, 0);
        path.lineTo(defaultMaxLines * 29, defaultMaxLines * 2);
        path.lineTo(defaultMaxLines * 29, defaultMaxLines * 3);
        path.lineTo(defaultMaxLines * 27, defaultMaxLines * 4);
        path.lineTo(defaultMaxLines * 26, defaultMaxLines);
        path.lineTo(defaultMaxLines * 27, 0);
        
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ff9f43"));
        
        path.reset();
        // The bottom shape stands on y 841 from x 210 to 343 and rises to 841 − 42; the repeated
        // points add zero-length segments, and close() joins the end back along the bottom edge.
        path.moveTo(defaultMaxLines * 15, 841);
        path.lineTo(defaultMaxLines * 15, 841);
        path.lineTo(defaultMaxLines * 18, 841 - defaultMaxLines * 2);
        path.lineTo(defaultMaxLines * 20, 841 - defaultMaxLines * 3);
        path.lineTo(defaultMaxLines * 23, 841 - defaultMaxLines * 3);
        path.lineTo(defaultMaxLines * 24, 841 - defaultMaxLines * 2);
        path.lineTo(defaultMaxLines * 24.5f, 841 - defaultMaxLines);
        path.lineTo(defaultMaxLines * 24.5f, 841);
        path.lineTo(defaultMaxLines * 24.5f, 841);
        path.close();
        
        canvas.drawPath(path, paint);

        // Stars of size 28 at (42, 728) and (490, 406).
        addStar(defaultMaxLines * 3, defaultMaxLines * 52, Color.parseColor("#f1a24e"), defaultMaxLines * 2);
        addStar(defaultMaxLines * 35, defaultMaxLines * 29, Color.parseColor("#f1a24e"), defaultMaxLines * 2);

        // Leaves the shared paint with only anti-aliasing set, so later drawing does not pick up
        // the last fill color or corner effect.
        paint.reset();
        paint.setAntiAlias(true);
    }

    // draws a stemmed glass rotated by angle around (x, y)
    public final void drawGlass(float x, float y, float size, String bottomColor, String mouthColor, float angle) {
        // All glass coordinates are in twentieths of size: a rim 36 parts wide, liquid 27 parts
        // wide and a base reaching y + 60 parts.
        float parts = size / 20;

        RectF rectF = new RectF();
        Path glassPath = new Path();

        // Everything up to restore() is rotated by angle degrees about (x, y); the matching
        // restore keeps later drawing on the page unrotated.
        canvas.save();
        canvas.rotate(angle, x, y);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        
        glassPath.reset();
        glassPath.moveTo(x - (18 * parts), y);
        // The returned y values are kept as stemTop and stemBottom and reused for the filled stem
        // and the base oval, so the outline and fills stay aligned.
        float stemTop = DrawingHelper.lineToLinearY(parts, 30, y, glassPath, x - (parts / 2));
        float stemBottom = DrawingHelper.lineToLinearY(parts, 55, y, glassPath, x - (parts / 2));
        glassPath.lineTo(x + (parts / 2), stemBottom);
        glassPath.lineTo(x + (parts / 2), stemTop);
        glassPath.lineTo(x + (18 * parts), y);
        canvas.drawPath(glassPath, paint);

        paint.setColor(Color.parseColor(bottomColor));
        paint.setStyle(Paint.Style.FILL);
        glassPath.reset();
        // The helper starts the liquid path and returns the y used for the right corner; the point
        // at y + 29 parts is the lower apex.
        float liquidTop = InvitationUtils.moveToLinear(parts, 5, y, glassPath, x - (27 * parts / 2));
        glassPath.lineTo(x, y + parts * 29);
        glassPath.lineTo(x + (27 * parts / 2), liquidTop);
        glassPath.close();
        canvas.drawPath(glassPath, paint);

        paint.setColor(Color.parseColor(mouthColor));
        rectF.set(x - (27 * parts / 2), y + 3 * parts, x + (27 * parts / 2), y + 7 * parts);
        // A 0 to 360 sweep with useCenter false draws the whole oval, filled here in the mouth
        // color.
        canvas.drawArc(rectF, 0, 360, false, paint);
        
        paint.setColor(Color.WHITE);

        paint.setStyle(Paint.Style.STROKE);
        // The rim oval is stroked in white, 36 parts wide and 4 parts tall, matching the outline's
        // top corners at x ± 18 parts.
        rectF.set(x - (18 * parts), y - 2 * parts, x + (18 * parts), y + 2 * parts);
        canvas.drawArc(rectF, 0, 360, false, paint);

        paint.setStyle(Paint.Style.FILL);
        glassPath.reset();
        glassPath.moveTo(x - (parts / 2), stemTop);
        glassPath.lineTo(x - (parts / 2), stemBottom);
        // The helper finishes the stem quad with its two right-side points.
        DrawingHelper.drawTriangle(glassPath, x + (parts / 2), stemBottom, x + (parts / 2), stemTop);
        canvas.drawPath(glassPath, paint);

        // The filled base oval runs from stemBottom to y + 60 parts and is 26 parts wide.
        rectF.set(x - (13 * parts), stemBottom, x + (13 * parts), y + parts * 60);
        canvas.drawArc(rectF, 0, 360, false, paint);

        canvas.restore();
    }

    // alternating long and short rays every 20 degrees
    public final void drawSunburst(int cx, int cy, int size, String color) {
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        // Only color, style and stroke width are set, so anti-aliasing, the path effect and any
        // other state come from whatever paint setup precedes the call.
        paint.setStrokeWidth(size / 3f);

        // Eighteen rays at 0, 20, …, 340; multiples of 40 get length size, the rest size * 3/2 in
        // integer math, so size 21 gives 31.
        for (int i = 0; i < 360; i+=20) {
            // The base points sit 90 either side of the ray at radius size / 12, giving a thin
            // triangle; size 28 gives a base radius of 2 and size 21 gives 1.
            float sx = (float)DrawingHelper.scaledCos(i - 90, size / 12, cx);
            float sy = (float)DrawingHelper.scaledSin(i - 90, size / 12, cy);

            // The inherited path is reset on every pass, so each fill holds only one ray.
            path.reset();
            path.moveTo(sx, sy);

            float ex = (i % 40 == 0) ?
                    (float) DrawingHelper.scaledCos(i, size, cx):
                    (float) DrawingHelper.scaledCos(i, size * 3/2, cx);
            float ey = (i %40 == 0) ?
                    (float) DrawingHelper.scaledSin(i, size, cy):
                    (float) DrawingHelper.scaledSin(i, size * 3/2, cy);

            path.lineTo(ex, ey);

            sx = (float)DrawingHelper.scaledCos(i + 90, size / 12, cx);
            sy = (float)DrawingHelper.scaledSin(i + 90, size / 12, cy);

            path.lineTo(sx, sy);
            path.close();

            canvas.drawPath(path, paint);
        }
    }

    public final Bitmap render(Context context, Activity activity, boolean shouldSave, boolean shouldOpen,
            RenderRequest request) {
        // initialize runs before any layout, and its Bitmap is the value render returns.
        Bitmap buffer = initialize(context, shouldSave, shouldOpen);
        partyInfo = (PartyDetails) request.data;

        // Most spacing derives from this unit of 14: topMargin 56, bottomMargin 28 and a first
        // rowGap of 56.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 2;
        rowGap = defaultMaxLines * 4;
        // leftMargin is used as the base width that later column widths take fractions of.
        leftMargin = 483;
        contentWidth = leftMargin;
        textSize = 17;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        Typeface temp = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        lightFont = Typeface.create(temp, Typeface.BOLD_ITALIC);
        temp = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        boldFont = Typeface.create(temp, Typeface.BOLD);
        accordFont = temp;

        if (partyInfo != null) {
            // The body column is 338 wide ((483 * 7) / 10 in integer math) and centred at x = (595
            // − 338) / 2 = 128; the text starts at y 140.
            contentWidth = leftMargin * 7/10;
            rowGap = (595 - contentWidth) / 2;
            columnGap = defaultMaxLines * 10;

            // Each addText result is the next y; every later call continues from it, so reordering
            // calls reorders the stack.
            columnGap = addText(rowGap, columnGap, contentWidth, "P L E A S E  J O I N  U S!", Color.parseColor("#bf866a"), Paint.Align.CENTER,
                                textSize + 3, boldFont, true, 100);
            columnGap += defaultMaxLines * 2;

            // title 
            String temptxt = "";
            // A missing or empty host leaves temptxt empty, and that empty text still goes to
            // addText.
            if (partyInfo.hostName != null && !partyInfo.hostName.equalsIgnoreCase(""))
                temptxt = partyInfo.hostName + "'s";
            
            columnGap = addText(rowGap, columnGap, contentWidth, temptxt, goldColor, Paint.Align.CENTER, textSize + 10, lightFont, false, 1);
            // The integer division 14 / 5 gives a 2-unit gap.
            columnGap += defaultMaxLines / 5;
            columnGap = addText(rowGap, columnGap, contentWidth, "New Year", Color.parseColor("#ba7385"), Paint.Align.CENTER, textSize + 40, scriptFont, true, 100);
            // Subtracting 14 here and 28 after PARTY pulls the large title lines closer together.
            columnGap -= defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "PARTY", Color.WHITE, Paint.Align.CENTER, textSize + 60, lightFont, true, 100);
            // title ends

            columnGap -= defaultMaxLines * 2;
            // The venue uses the same empty-string fallback and is set at size 77.
            temptxt = "";
            if (partyInfo.venue != null && !partyInfo.venue.equalsIgnoreCase(""))
                temptxt = partyInfo.venue;

            columnGap = addText(rowGap, columnGap, contentWidth, temptxt, Color.parseColor("#f27c7d"), Paint.Align.CENTER, textSize + 60, lightFont, true, 1);
            columnGap += defaultMaxLines * 2;

            // fdy records the top of the three-column date and info block, so each column starts
            // at the same y.
            int fdy = columnGap;
            
            // The date column is (483 * 2) / 10 − 14 = 82 wide, and its text is right-aligned.
            contentWidth = leftMargin * 2/10 - defaultMaxLines;
            rowGap = k_2.g(leftMargin, 20, 100, topMargin);

            if (partyInfo.month != null && !partyInfo.month.equalsIgnoreCase(""))
                columnGap = addText(rowGap, fdy, contentWidth, AppUtils.monthName(partyInfo.month).substring(0, 3).toUpperCase(), Color.parseColor("#f27c7d"), Paint.Align.RIGHT, textSize + 10, boldFont, false, 1);

            // bottom of the day text, or the block top when there is no day
            int dayBottom = fdy;
            // Suffix example: "12" has last two digits 12, giving "th"; "22" ends in 2, giving
            // "nd"; "101" has last two digits 01, giving "st".
            if (partyInfo.day != null && !partyInfo.day.equalsIgnoreCase("")) {
                int dayNumber = Integer.parseInt(partyInfo.day);
                int lastTwoDigits = dayNumber % 100;
                int lastDigit = dayNumber % 10;
                String suffix = (lastTwoDigits >= 11 && lastTwoDigits <= 13) ? "th"
                        : (lastDigit == 1) ? "st" : (lastDigit == 2) ? "nd" : (lastDigit == 3) ? "rd" : "th";
                // Without a month, columnGap still equals fdy here, so the day moves up to the top
                // of the block.
                columnGap = addText(rowGap, columnGap, contentWidth, (partyInfo.day + suffix).toUpperCase(), Color.parseColor("#f27c7d"), Paint.Align.RIGHT, textSize + 12, boldFont, false, 1);
                // Kept so the divider below can reach at least the bottom of the day text.
                dayBottom = columnGap;
            }

            // infoY starts at fdy, so without a time DRINK | FOOD sits at the top of the block.
            int infoY = fdy;
            if (partyInfo.time != null && !partyInfo.time.equalsIgnoreCase("")) {
                // The info column is 193 − 14 = 179 wide at x = 56 + 193 + 14 = 263.
                contentWidth = leftMargin * 4/10 - defaultMaxLines;
                rowGap = topMargin + (leftMargin * 40/100) + defaultMaxLines;

                // Half-unit gaps of 7 sit above and below a rule from x 263 to 442 under the time
                // line.
                infoY = addText(rowGap, fdy, contentWidth, "Starts At " + partyInfo.time, Color.WHITE, Paint.Align.LEFT, textSize + 3, accordFont, true, 2);
                infoY += defaultMaxLines / 2;
                infoY = addLine(rowGap, rowGap + contentWidth, infoY, infoY, Color.WHITE, Paint.Style.STROKE, 1);
                infoY += defaultMaxLines / 2;
            }

            // The column values repeat here so that they also hold when the time block is skipped.
            contentWidth = leftMargin * 4/10 - defaultMaxLines;
            rowGap = topMargin + (leftMargin * 40/100) + defaultMaxLines;
            columnGap = addText(rowGap, infoY, contentWidth, "DRINK | FOOD", Color.WHITE, Paint.Align.LEFT, textSize + 5, boldFont, true, 100);
            // The vertical divider sits at x 249 and runs from fdy to the lower of the info
            // column's end and the day's bottom; then a 28 gap follows.
            columnGap = Math.max(columnGap, dayBottom);
            columnGap = addLine(rowGap - defaultMaxLines, rowGap - defaultMaxLines, fdy, columnGap, Color.WHITE, Paint.Style.STROKE, 1);
            columnGap += defaultMaxLines * 2;

            // This goes back to the centred 338-wide body column at x 128 for the title and RSVP.
            rowGap = (595 - (contentWidth = (leftMargin * 7/10))) / 2;

            // The title and RSVP lines are centred in the 338-wide body column, each only when its
            // field is non-empty.
            if (partyInfo.title != null && !partyInfo.title.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, partyInfo.title, Color.parseColor("#f27c7d"), Paint.Align.CENTER, textSize + 5, accordFont, false, 3);
                columnGap += defaultMaxLines/2;
            }

            if (partyInfo.contactNumber != null && !partyInfo.contactNumber.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP - " + partyInfo.contactNumber, goldColor, Paint.Align.CENTER, textSize + 5, accordFont, false, 2);
            }

            // The footer column is 434 wide at x = (595 − 434) / 2 = 80.
            contentWidth = leftMargin * 9/10;
            rowGap = (595 - contentWidth) / 2;

            // temp1 measures the same two lines, sizes and fonts as the addText calls below, so
            // any change there must be mirrored here.
            int temp1 = measureTextHeight(contentWidth, "LIVE MUSIC", goldColor, Paint.Align.CENTER, textSize + 5, boldFont, false, 1) + measureTextHeight(contentWidth, "01ONE ~ 02TWO ~ 03THREE ~ 04FOUR ~ 05FIVE", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize, accordFont, false, 1);

            // keep the footer pinned to the bottom of the page
            if (columnGap < 841 - temp1 - defaultMaxLines * 4) columnGap = 841 - temp1 - defaultMaxLines * 4;

            // Example: if temp1 is 50, the floor is 841 − 50 − 56 = 735; content ending at 600
            // moves the footer to 735, while content ending at 760 keeps it at 760.
            columnGap = addText(rowGap, columnGap, contentWidth, "LIVE MUSIC", goldColor, Paint.Align.CENTER, textSize + 5, boldFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, "01ONE ~ 02TWO ~ 03THREE ~ 04FOUR ~ 05FIVE", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize, accordFont, false, 1);
        }

        // Runs whether or not partyInfo was set, so a request without PartyDetails still exports a
        // page with no text.
        exportPdf("New Year Party");
        return buffer;
    }
}
