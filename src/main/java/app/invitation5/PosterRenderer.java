/*
 * Draws a one-page dinner-party invitation. createPoster sets the layout unit, palette, path
 * effects and fonts, then stacks the text blocks through addText and calls exportPdf. preparePage
 * fills each page with the background colour. On page 1 it also draws four mirrored corner
 * ornaments, border lines, a stroked banner line and four star bursts, then two arch emblems:
 * drawNightStars opens upward and carries the title, drawSunrise opens downward. All geometry is
 * in multiples of defaultMaxLines on a 595 by 841 frame centred at 297.5 and 420.5. preparePage
 * reads fields that only createPoster assigns, so those must be set before any page is prepared.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

/**
 * Keeps the poster's styling in public fields that createPoster fills and the drawing methods
 * read. All drawing goes through the canvas and paint inherited from PdfCardDrawer, so paint state
 * carries from one draw call to the next unless a method resets it.
 */
public final class PosterRenderer extends PdfCardDrawer {
    /**
     * Display face loaded in createPoster and used for both stroked text runs, the bottom banner
     * and the emblem title; it is null until createPoster runs.
     */
    public Typeface typeface;

    /** Dash effect for the corner rays */
    public DashPathEffect dashEffect;

    /** Rounds the outer arch drawn by drawNightStars */
    public CornerPathEffect cornerEffect;

    /**
     * Holds request.data cast to RenderRequest; createPoster reads the host name, date parts,
     * time, venue and contact number from it.
     */
    public RenderRequest paintSet;

    public int mode;

    /**
     * Palette: [0] background, [2] foreground
     */
    public int[] colors;

    /**
     * Only page 1 gets the ornaments and emblems. The method ends with a paint reset, so later
     * drawing starts from default paint settings with anti-aliasing on.
     */
    @Override
    public final void preparePage(int pageNumber) {

        // colors is null until createPoster assigns it, so calling this first throws a
        // NullPointerException here.
        canvas.drawColor(colors[0]);
        if (pageNumber == 1) {
            // Top-left corner ornament
            Path pathLeftCorner = new Path();
            pathLeftCorner.reset();
            // With defaultMaxLines at 14, as createPoster sets it, this triangle runs from (14,14)
            // to (70,14) to (14,70) and closes. No paint reset precedes it, so these first strokes
            // rely on the shared paint carrying no path effect on entry.
            pathLeftCorner.moveTo(defaultMaxLines, defaultMaxLines);
            pathLeftCorner.lineTo(defaultMaxLines * 5, defaultMaxLines);
            pathLeftCorner.lineTo(defaultMaxLines, defaultMaxLines * 5);
            pathLeftCorner.close();
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathLeftCorner, paint);

            pathLeftCorner.reset();
            // Open L-shaped trace of the corner at double stroke width: with 14 it goes from
            // (161,14) back to (91,14), down the diagonal to (14,91) and on to (14,161).
            pathLeftCorner.moveTo(defaultMaxLines * 11.5f, defaultMaxLines);
            pathLeftCorner.lineTo(defaultMaxLines * 6.5f, defaultMaxLines);
            pathLeftCorner.lineTo(defaultMaxLines, defaultMaxLines * 6.5f);
            pathLeftCorner.lineTo(defaultMaxLines, defaultMaxLines * 11.5f);
            paint.setStrokeWidth(defaultMaxLines / 2f);
            canvas.drawPath(pathLeftCorner, paint);

            // Diamond
            pathLeftCorner.reset();
            // The diamond is centred on (11.5, 1) units, the point where the previous trace
            // starts, reaching half a unit out on each side; with 14 its points are (154,14),
            // (161,7), (168,14) and (161,21).
            pathLeftCorner.moveTo(defaultMaxLines * 11, defaultMaxLines);
            pathLeftCorner.lineTo(defaultMaxLines * 11.5f, defaultMaxLines / 2f);
            pathLeftCorner.lineTo(defaultMaxLines * 12, defaultMaxLines);
            pathLeftCorner.lineTo(defaultMaxLines * 11.5f, defaultMaxLines * 3 / 2f);
            pathLeftCorner.close();

            // Filling with the background colour before outlining hides the end of the thick trace
            // under the diamond; an outline alone would let that line show through.
            paint.setColor(colors[0]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathLeftCorner, paint);

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(pathLeftCorner, paint);

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);

            // Corner rays, each starting 2n further along the diagonal
            pathLeftCorner.reset();
            // First ray, six units long, from the trace's corner point, (91,14) with 14; this
            // method has set no path effect yet, so it is drawn solid.
            pathLeftCorner.moveTo(defaultMaxLines * 6.5f, defaultMaxLines);
            float rayOriginX = defaultMaxLines * 6.5f;
            float rayOriginY = defaultMaxLines;
            pathLeftCorner.lineTo(
                    (float) (Math.cos(1.0471975511965976) * (defaultMaxLines * 6) + rayOriginX),
                    (float) (Math.sin(1.0471975511965976) * (defaultMaxLines * 6) + rayOriginY));
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathLeftCorner, paint);

            // Each ray origin steps two units from the previous one at the same angle. With 14 the
            // origins fall at about (71.2,33.8), (51.4,53.6) and (31.6,73.4), all on the trace's
            // diagonal from (91,14) to (14,91). The following rays are 7, 5, 7 and 5 units long.
            float rayX = (float) (Math.cos(2.356194490192345) * (defaultMaxLines * 2) + rayOriginX);
            float rayY = (float) (Math.sin(2.356194490192345) * (defaultMaxLines * 2) + rayOriginY);
            pathLeftCorner.reset();
            pathLeftCorner.moveTo(rayX, rayY);
            pathLeftCorner.lineTo(
                    (float) (Math.cos(0.8726646259971648) * (defaultMaxLines * 7) + rayX),
                    (float) (Math.sin(0.8726646259971648) * (defaultMaxLines * 7) + rayY));
            // The dash effect stays on the paint after this draw, so any later stroke that must be
            // solid needs a paint reset first.
            paint.setPathEffect(dashEffect);
            canvas.drawPath(pathLeftCorner, paint);

            rayX = (float) (Math.cos(2.356194490192345) * (defaultMaxLines * 2) + rayX);
            rayY = (float) (Math.sin(2.356194490192345) * (defaultMaxLines * 2) + rayY);
            pathLeftCorner.reset();
            pathLeftCorner.moveTo(rayX, rayY);
            pathLeftCorner.lineTo(
                    (float) (Math.cos(Math.PI / 4) * (defaultMaxLines * 5) + rayX),
                    (float) (Math.sin(Math.PI / 4) * (defaultMaxLines * 5) + rayY));
            // reset clears the dash effect, but also the colour, style, width and anti-alias flag,
            // which is why all four are set again before drawing.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathLeftCorner, paint);

            rayX = (float) (Math.cos(2.356194490192345) * (defaultMaxLines * 2) + rayX);
            rayY = (float) (Math.sin(2.356194490192345) * (defaultMaxLines * 2) + rayY);
            pathLeftCorner.reset();
            pathLeftCorner.moveTo(rayX, rayY);
            pathLeftCorner.lineTo(
                    (float) (Math.cos(0.6981317007977318) * (defaultMaxLines * 7) + rayX),
                    (float) (Math.sin(0.6981317007977318) * (defaultMaxLines * 7) + rayY));
            paint.setPathEffect(dashEffect);
            canvas.drawPath(pathLeftCorner, paint);

            rayX = (float) (Math.cos(2.356194490192345) * (defaultMaxLines * 2) + rayX);
            rayY = (float) (Math.sin(2.356194490192345) * (defaultMaxLines * 2) + rayY);
            pathLeftCorner.reset();
            pathLeftCorner.moveTo(rayX, rayY);
            pathLeftCorner.lineTo(
                    (float) (Math.cos(0.5235987755982988) * (defaultMaxLines * 5) + rayX),
                    (float) (Math.sin(0.5235987755982988) * (defaultMaxLines * 5) + rayY));
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathLeftCorner, paint);

            // Top-right corner ornament
            Path pathRightCorner = new Path();
            pathRightCorner.reset();
            // The right-hand corners mirror the left ones by replacing each x with 595 minus x;
            // 297.5, used throughout, is the midpoint of that width.
            pathRightCorner.moveTo(595 - defaultMaxLines, defaultMaxLines);
            pathRightCorner.lineTo(595 - defaultMaxLines * 5, defaultMaxLines);
            pathRightCorner.lineTo(595 - defaultMaxLines, defaultMaxLines * 5);
            pathRightCorner.close();
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathRightCorner, paint);

            pathRightCorner.reset();
            pathRightCorner.moveTo(595f - defaultMaxLines * 11.5f, defaultMaxLines);
            pathRightCorner.lineTo(595f - defaultMaxLines * 6.5f, defaultMaxLines);
            pathRightCorner.lineTo(595 - defaultMaxLines, defaultMaxLines * 6.5f);
            pathRightCorner.lineTo(595 - defaultMaxLines, defaultMaxLines * 11.5f);
            paint.setStrokeWidth(defaultMaxLines / 2f);
            canvas.drawPath(pathRightCorner, paint);

            // Diamond
            pathRightCorner.reset();
            pathRightCorner.moveTo(595f - defaultMaxLines * 11f, defaultMaxLines);
            pathRightCorner.lineTo(595f - defaultMaxLines * 11.5f, defaultMaxLines / 2f);
            pathRightCorner.lineTo(595 - defaultMaxLines * 12, defaultMaxLines);
            pathRightCorner.lineTo(595f - defaultMaxLines * 11.5f, defaultMaxLines * 3 / 2f);
            pathRightCorner.close();

            paint.setColor(colors[0]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathRightCorner, paint);

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(pathRightCorner, paint);

            // Each right-side ray angle is Math.PI minus its left-side counterpart, for example
            // the step angle Math.PI / 4 against 2.356194490192345. That flips the cosine and
            // keeps the sine, so these rays mirror the left ones about x = 297.5.
            pathRightCorner.reset();
            pathRightCorner.moveTo(595f - defaultMaxLines * 6.5f, defaultMaxLines);
            float rightRayOriginX = 595f - defaultMaxLines * 6.5f;
            float rightRayOriginY = defaultMaxLines;
            pathRightCorner.lineTo(
                    (float) (Math.cos(2.0943951023931953) * (defaultMaxLines * 6) + rightRayOriginX),
                    (float) (Math.sin(2.0943951023931953) * (defaultMaxLines * 6) + rightRayOriginY));
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathRightCorner, paint);

            // Right-side origins step down and to the right from (504,14) with 14, along the
            // mirrored diagonal toward (581,91).
            float rightRayX = (float) (Math.cos(Math.PI / 4) * (defaultMaxLines * 2) + rightRayOriginX);
            float rightRayY = (float) (Math.sin(Math.PI / 4) * (defaultMaxLines * 2) + rightRayOriginY);
            pathRightCorner.reset();
            pathRightCorner.moveTo(rightRayX, rightRayY);
            pathRightCorner.lineTo(
                    (float) (Math.cos(2.2689280275926285) * (defaultMaxLines * 7) + rightRayX),
                    (float) (Math.sin(2.2689280275926285) * (defaultMaxLines * 7) + rightRayY));
            paint.setPathEffect(dashEffect);
            canvas.drawPath(pathRightCorner, paint);

            rightRayX = (float) (Math.cos(Math.PI / 4) * (defaultMaxLines * 2) + rightRayX);
            rightRayY = (float) (Math.sin(Math.PI / 4) * (defaultMaxLines * 2) + rightRayY);
            pathRightCorner.reset();
            pathRightCorner.moveTo(rightRayX, rightRayY);
            pathRightCorner.lineTo(
                    (float) (Math.cos(2.356194490192345) * (defaultMaxLines * 5) + rightRayX),
                    (float) (Math.sin(2.356194490192345) * (defaultMaxLines * 5) + rightRayY));
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathRightCorner, paint);

            rightRayX = (float) (Math.cos(Math.PI / 4) * (defaultMaxLines * 2) + rightRayX);
            rightRayY = (float) (Math.sin(Math.PI / 4) * (defaultMaxLines * 2) + rightRayY);
            pathRightCorner.reset();
            pathRightCorner.moveTo(rightRayX, rightRayY);
            pathRightCorner.lineTo(
                    (float) (Math.cos(2.443460952792061) * (defaultMaxLines * 7) + rightRayX),
                    (float) (Math.sin(2.443460952792061) * (defaultMaxLines * 7) + rightRayY));
            paint.setPathEffect(dashEffect);
            canvas.drawPath(pathRightCorner, paint);

            rightRayX = (float) (Math.cos(Math.PI / 4) * (defaultMaxLines * 2) + rightRayX);
            rightRayY = (float) (Math.sin(Math.PI / 4) * (defaultMaxLines * 2) + rightRayY);
            pathRightCorner.reset();
            pathRightCorner.moveTo(rightRayX, rightRayY);
            pathRightCorner.lineTo(
                    (float) (Math.cos(2.6179938779914944) * (defaultMaxLines * 5) + rightRayX),
                    (float) (Math.sin(2.6179938779914944) * (defaultMaxLines * 5) + rightRayY));
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathRightCorner, paint);

            // Bottom-left corner ornament
            Path pathBottomLeftCorner = new Path();
            pathBottomLeftCorner.reset();
            // The bottom corners mirror the top ones by replacing each y with 841 minus y; 420.5
            // is the midpoint of that height.
            pathBottomLeftCorner.moveTo(defaultMaxLines, 841 - defaultMaxLines);
            pathBottomLeftCorner.lineTo(defaultMaxLines * 5, 841 - defaultMaxLines);
            pathBottomLeftCorner.lineTo(defaultMaxLines, 841 - defaultMaxLines * 5);
            pathBottomLeftCorner.close();
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathBottomLeftCorner, paint);

            pathBottomLeftCorner.reset();
            pathBottomLeftCorner.moveTo(defaultMaxLines * 11.5f, 841 - defaultMaxLines);
            pathBottomLeftCorner.lineTo(defaultMaxLines * 6.5f, 841 - defaultMaxLines);
            pathBottomLeftCorner.lineTo(defaultMaxLines, 841f - defaultMaxLines * 6.5f);
            pathBottomLeftCorner.lineTo(defaultMaxLines, 841f - defaultMaxLines * 11.5f);

            paint.setStrokeWidth(defaultMaxLines / 2f);
            canvas.drawPath(pathBottomLeftCorner, paint);

            // Left border line
            pathBottomLeftCorner.reset();
            // The border stops 12.5 units from each end while the corner traces end at 11.5,
            // leaving one unit of gap; with 14 the line runs at x = 14 from y = 666 up to y = 175.
            pathBottomLeftCorner.moveTo(defaultMaxLines, 841f - defaultMaxLines * 12.5f);
            pathBottomLeftCorner.lineTo(defaultMaxLines, defaultMaxLines * 12.5f);

            canvas.drawPath(pathBottomLeftCorner, paint);

            // Bottom banner text
            TextPaint paint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);

            paint2.setColor(colors[2]);
            // With 14 the text size is 24.5 and the outline width about 0.93. STROKE style draws
            // the glyphs as outlines, not filled shapes.
            paint2.setTextSize(defaultMaxLines * 7f / 4f);
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(defaultMaxLines / 15f);
            paint2.setTypeface(typeface);

            pathBottomLeftCorner.reset();
            // Baseline path from x = 182 to x = 413 at y = 827 with 14. With CENTER alignment
            // drawTextOnPath centres the text on the path's midpoint, and the vertical offset of 2
            // shifts it just below the path.
            pathBottomLeftCorner.moveTo(defaultMaxLines * 13, 841 - defaultMaxLines);
            pathBottomLeftCorner.lineTo(595 - defaultMaxLines * 13, 841 - defaultMaxLines);
            canvas.drawTextOnPath("SHINE YOUR GLAM", pathBottomLeftCorner, 0, 2f, paint2);

            pathBottomLeftCorner.reset();
            // Inner left verticals run from near the bottom band up past mid-height. With 14, the
            // first is at x = 28 from y = 783.6 to 350.5, the next at x = 36.4 from y = 792 to
            // 378.5. The stroke drops back to a quarter unit here, after the half-unit border.
            pathBottomLeftCorner.moveTo(defaultMaxLines * 2, 841f - defaultMaxLines * 4.1f);
            pathBottomLeftCorner.lineTo(defaultMaxLines * 2, 420.5f - defaultMaxLines * 5);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathBottomLeftCorner, paint);

            pathBottomLeftCorner.reset();
            pathBottomLeftCorner.moveTo(defaultMaxLines * 2.6f, 841f - defaultMaxLines * 3.5f);
            pathBottomLeftCorner.lineTo(defaultMaxLines * 2.6f, 420.5f - defaultMaxLines * 3);
            canvas.drawPath(pathBottomLeftCorner, paint);

            // Bottom border lines
            pathBottomLeftCorner.reset();
            // With 14 the two horizontal bands lie at y = 782.2 (x 25.2 to 569.8) and y = 790.6 (x
            // 36.4 to 558.6), meeting the inner verticals near their lower ends.
            pathBottomLeftCorner.moveTo(defaultMaxLines * 1.8f, 841f - defaultMaxLines * 4.2f);
            pathBottomLeftCorner.lineTo(595f - defaultMaxLines * 1.8f, 841f - defaultMaxLines * 4.2f);
            canvas.drawPath(pathBottomLeftCorner, paint);

            pathBottomLeftCorner.reset();
            pathBottomLeftCorner.moveTo(defaultMaxLines * 2.6f, 841f - defaultMaxLines * 3.6f);
            pathBottomLeftCorner.lineTo(595f - defaultMaxLines * 2.6f, 841f - defaultMaxLines * 3.6f);
            canvas.drawPath(pathBottomLeftCorner, paint);

            // Bottom-right corner ornament
            Path pathBottomRightCorner = new Path();
            // The bottom-right corner applies both mirrors at once, x to 595 minus x and y to 841
            // minus y.
            pathBottomRightCorner.reset();
            pathBottomRightCorner.moveTo(595 - defaultMaxLines, 841 - defaultMaxLines);
            pathBottomRightCorner.lineTo(595 - defaultMaxLines * 5, 841 - defaultMaxLines);
            pathBottomRightCorner.lineTo(595 - defaultMaxLines, 841 - defaultMaxLines * 5);
            pathBottomRightCorner.close();
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathBottomRightCorner, paint);

            pathBottomRightCorner.reset();
            pathBottomRightCorner.moveTo(595f - defaultMaxLines * 11.5f, 841 - defaultMaxLines);
            pathBottomRightCorner.lineTo(595f - defaultMaxLines * 6.5f, 841 - defaultMaxLines);
            pathBottomRightCorner.lineTo(595 - defaultMaxLines, 841f - defaultMaxLines * 6.5f);
            pathBottomRightCorner.lineTo(595 - defaultMaxLines, 841f - defaultMaxLines * 11.5f);

            paint.setStrokeWidth(defaultMaxLines / 2f);
            canvas.drawPath(pathBottomRightCorner, paint);

            // Right border line
            pathBottomRightCorner.reset();
            // Same border as on the left, mirrored to x = 581 with 14, from y = 666 to 175.
            pathBottomRightCorner.moveTo(595 - defaultMaxLines, 841f - defaultMaxLines * 12.5f);
            pathBottomRightCorner.lineTo(595 - defaultMaxLines, defaultMaxLines * 12.5f);

            canvas.drawPath(pathBottomRightCorner, paint);

            pathBottomRightCorner.reset();
            // Mirrors the inner left verticals, at x = 567 and 558.6 with 14.
            pathBottomRightCorner.moveTo(595 - defaultMaxLines * 2, 841f - defaultMaxLines * 4.1f);
            pathBottomRightCorner.lineTo(595 - defaultMaxLines * 2, 420.5f - defaultMaxLines * 5);
            paint.setStrokeWidth(defaultMaxLines / 4f);
            canvas.drawPath(pathBottomRightCorner, paint);

            pathBottomRightCorner.reset();
            pathBottomRightCorner.moveTo(595f - defaultMaxLines * 2.6f, 841f - defaultMaxLines * 3.5f);
            pathBottomRightCorner.lineTo(595f - defaultMaxLines * 2.6f, 420.5f - defaultMaxLines * 3);
            canvas.drawPath(pathBottomRightCorner, paint);

            // Star bursts either side of the banner text
            drawStarBurst(297.5f - defaultMaxLines * 14, 841f - 2.5f * defaultMaxLines,
                    defaultMaxLines);
            drawStarBurst(297.5f - defaultMaxLines * 11, 841f - 2.4f * defaultMaxLines,
                    defaultMaxLines);
            drawStarBurst(defaultMaxLines * 14 + 297.5f, 841f - 2.5f * defaultMaxLines,
                    defaultMaxLines);
            drawStarBurst(defaultMaxLines * 11 + 297.5f, 841f - 2.4f * defaultMaxLines,
                    defaultMaxLines);

            // With 14 the upward emblem sits on y = 238 and the downward one on y = 420, both with
            // a half-width of 224.
            drawNightStars(defaultMaxLines * 17, defaultMaxLines * 16);

            drawSunrise(defaultMaxLines * 30, defaultMaxLines * 16);

            // drawSunrise leaves the paint stroked at width 1 in colors[2], so this reset returns
            // it to defaults with anti-aliasing for whatever draws next.
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    /**
     * Draws the downward emblem centred on x = 297.5: two rules, three nested arches hanging below
     * j with slanted hatching, a half-disc with a fan of five dotted rays, and a pendant under it.
     * j is the y of the main rule and r is the half-width of both rules. Arches and hatching scale
     * with r, but the ray fan and pendant use fixed sizes.
     */
    public final void drawSunrise(float j, float r) {

        // Scale for the arches and hatching. With r = 224 from preparePage, n is 5.6, so the outer
        // arch reaches from x = 79.1 to 515.9 at its lowest, y = j + 56.
        float n = r / 40f;
        // The corner radius here is a fixed 30, while drawNightStars uses cornerEffect, whose
        // radius is defaultMaxLines (14 after createPoster), so the two emblems' arches are
        // rounded differently.
        CornerPathEffect roundCorners = new CornerPathEffect(30f);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);

        // Rules span from 297.5 - r to 297.5 + r, 73.5 to 521.5 with r = 224; the second sits half
        // a unit above, at 413 when j is 420.
        canvas.drawLine(297.5f - r, j, r + 297.5f, j, paint);
        canvas.drawLine(297.5f - r, j - defaultMaxLines / 2f, r + 297.5f, j - defaultMaxLines / 2f, paint);
        Path path = new Path();
        path.reset();

        // Outer arch: it leaves the rule 32n either side of centre, slants out to 39n and down to
        // j + 10n, since y grows downward on the canvas.
        path.moveTo(297.5f - n * 32, j);
        path.lineTo(297.5f - n * 35, j + n * 6);
        path.lineTo(297.5f - n * 39, j + n * 10);
        path.lineTo(297.5f - n * 39, j + n * 10);
        path.lineTo(297.5f + n * 39, j + n * 10);
        path.lineTo(297.5f + n * 39, j + n * 10);
        path.lineTo(297.5f + n * 35, j + n * 6);
        path.lineTo(297.5f + n * 32, j);

        paint.setPathEffect(roundCorners);

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(297.5f - n * 30, j);

        path.lineTo(297.5f - n * 32, j + n * 4);
        path.lineTo(297.5f - n * 35, j + n * 8);
        path.lineTo(297.5f - n * 35, j + n * 8);
        path.lineTo(297.5f + n * 35, j + n * 8);
        path.lineTo(297.5f + n * 35, j + n * 8);

        path.lineTo(297.5f + n * 32, j + n * 4);
        path.lineTo(297.5f + n * 30, j);

        // The middle arch is drawn at width 5, the outer and inner ones at 2. The paint keeps
        // roundCorners for all three arches and for the hatching that follows.
        paint.setStrokeWidth(5f);

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(297.5f - n * 28, j);

        path.lineTo(297.5f - n * 29, j + n * 2);
        path.lineTo(297.5f - n * 31, j + n * 6);
        path.lineTo(297.5f - n * 31, j + n * 6);
        path.lineTo(297.5f + n * 31, j + n * 6);
        path.lineTo(297.5f + n * 31, j + n * 6);
        path.lineTo(297.5f + n * 29, j + n * 2);
        path.lineTo(297.5f + n * 28, j);

        paint.setStrokeWidth(2f);

        canvas.drawPath(path, paint);

        // Slanted hatching between the arches
        canvas.drawLine(297.5f - n * 29, j + n * 5, 297.5f - n * 27, j + n, paint);
        canvas.drawLine(297.5f - n * 27, j + n * 5, 297.5f - n * 25, j + n, paint);
        canvas.drawLine(297.5f - n * 25, j + n * 5, 297.5f - n * 23, j + n, paint);
        canvas.drawLine(297.5f - n * 23, j + n * 5, 297.5f - n * 21, j + n, paint);
        canvas.drawLine(297.5f - n * 21, j + n * 5, 297.5f - n * 19, j + n, paint);
        canvas.drawLine(297.5f - n * 19, j + n * 5, 297.5f - n * 17, j + n, paint);
        canvas.drawLine(297.5f - n * 17, j + n * 5, 297.5f - n * 15, j + n, paint);
        // A circle of radius n ends each row of seven slants. It is centred 13.5n from the middle
        // and 3n below the rule, level with the middle of the slants, which span j + n to j + 5n.
        canvas.drawCircle(297.5f - 13.5f * n, j + n * 3, n, paint);

        canvas.drawLine(297.5f + n * 29, j + n * 5, 297.5f + n * 27, j + n, paint);
        canvas.drawLine(297.5f + n * 27, j + n * 5, 297.5f + n * 25, j + n, paint);
        canvas.drawLine(297.5f + n * 25, j + n * 5, 297.5f + n * 23, j + n, paint);
        canvas.drawLine(297.5f + n * 23, j + n * 5, 297.5f + n * 21, j + n, paint);
        canvas.drawLine(297.5f + n * 21, j + n * 5, 297.5f + n * 19, j + n, paint);
        canvas.drawLine(297.5f + n * 19, j + n * 5, 297.5f + n * 17, j + n, paint);
        canvas.drawLine(297.5f + n * 17, j + n * 5, 297.5f + n * 15, j + n, paint);
        canvas.drawCircle(297.5f + 13.5f * n, j + n * 3, n, paint);

        // reset drops roundCorners and the stroke settings before the arcs; the anti-alias flag
        // must be set again because reset clears it too.
        paint.reset();
        paint.setAntiAlias(true);
        // The half-disc centre sits 7 below the rule whatever the scale; with r = 224 its radius
        // is 56.
        float arcCenterY = j + 7f;
        RectF rectf = new RectF();
        float arcRadius = r / 4f;
        rectf.set(297.5f - arcRadius, arcCenterY - arcRadius, 297.5f + arcRadius, arcCenterY + arcRadius);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        // drawArc measures angles clockwise from the positive x axis, so 0 to 180 is the lower
        // half. The fill gives the half-disc a background-coloured interior before its width-5
        // outline is stroked over it.
        canvas.drawArc(rectf, 0, 180, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setColor(colors[2]);
        canvas.drawArc(rectf, 0, 180, false, paint);

        // Inner arc radius is 22 percent of r, 49.28 with r = 224.
        float innerRadius = 22f * r / 100f;
        rectf.set(297.5f - innerRadius, arcCenterY - innerRadius, 297.5f + innerRadius, arcCenterY + innerRadius);
        paint.setStrokeWidth(2f);

        // useCenter true joins both arc ends through the centre, so the stroke also draws the
        // straight diameter across the top of the inner half-disc.
        canvas.drawArc(rectf, 0, 180, true, paint);
        paint.setStyle(Paint.Style.FILL);
        // The fan's hub is 15 below the rule and 8 below the half-disc centre. Its ray length of
        // 35 and dot radius of 5 stay fixed whatever r is.
        float rayCenterY = j + 15f;
        double rayLength = 35f;

        // Fan of five rays, each a thin triangle tipped with a dot
        path.reset();
        // Each ray is a filled triangle from the hub to two points 35 away. Its dot sits at the
        // angle midway between the two edge angles, here Math.PI between 3.0019663134302466 and
        // 3.2812189937493397.
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(3.0019663134302466) * rayLength + 297.5f),
                (float) (Math.sin(3.0019663134302466) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(3.2812189937493397) * rayLength + 297.5f),
                (float) (Math.sin(3.2812189937493397) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(Math.PI) * rayLength + 297.5f),
                (float) (Math.sin(Math.PI) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(2.2165681500327987) * rayLength + 297.5f),
                (float) (Math.sin(2.2165681500327987) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(2.4958208303518914) * rayLength + 297.5f),
                (float) (Math.sin(2.4958208303518914) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(2.356194490192345) * rayLength + 297.5f),
                (float) (Math.sin(2.356194490192345) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(1.43116998663535) * rayLength + 297.5f),
                (float) (Math.sin(1.43116998663535) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(1.710422666954443) * rayLength + 297.5f),
                (float) (Math.sin(1.710422666954443) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(Math.PI / 2) * rayLength + 297.5f),
                (float) (Math.sin(Math.PI / 2) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(0.6457718232379019) * rayLength + 297.5f),
                (float) (Math.sin(0.6457718232379019) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(0.9250245035569946) * rayLength + 297.5f),
                (float) (Math.sin(0.9250245035569946) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(Math.PI / 4) * rayLength + 297.5f),
                (float) (Math.sin(Math.PI / 4) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        // These two edge angles sum to 2 * Math.PI, so they lie equally either side of the zero
        // direction and the dot sits straight to the hub's right.
        path.lineTo((float) (Math.cos(6.14355896702004) * rayLength + 297.5f),
                (float) (Math.sin(6.14355896702004) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(0.13962634015954636) * rayLength + 297.5f),
                (float) (Math.sin(0.13962634015954636) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(2 * Math.PI) * rayLength + 297.5f),
                (float) (Math.sin(2 * Math.PI) * rayLength + rayCenterY), 5f, paint);

        // Pendant below the arch
        double pendantDistance = arcRadius + 3f;
        // At Math.PI / 2 the cosine term is almost zero and the sine is 1, so the pendant hangs
        // straight below the half-disc centre at arcRadius + 3; y1 is j + 66 with r = 224.
        float x1 = (float) (Math.cos(Math.PI / 2) * pendantDistance + 297.5f);
        float y1 = (float) (Math.sin(Math.PI / 2) * pendantDistance + arcCenterY);

        // A filled half-disc of radius 10, lower half, with its flat side on y1.
        rectf.set(x1 - 10f, y1 - 10f, x1 + 10f, y1 + 10f);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setColor(colors[2]);
        canvas.drawArc(rectf, 0, 180, false, paint);

        path.reset();
        // Solid diamond from 19 to 41 below y1, 14 wide. The stroked one drawn next runs from 15
        // to 45 below y1 and is 20 wide, leaving a gap around the solid one.
        path.moveTo(x1, y1 + 19f);
        path.lineTo(x1 - 7f, y1 + 30f);
        path.lineTo(x1, y1 + 41f);
        path.lineTo(x1 + 7f, y1 + 30f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x1, y1 + 15f);
        path.lineTo(x1 - 10f, y1 + 30f);
        path.lineTo(x1, y1 + 45f);
        path.lineTo(x1 + 10f, y1 + 30f);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Vertical mirror of drawSunrise: the same rules, arches, hatching, half-disc, rays and
     * pendant, with every y offset from j negated, plus a two-line title below. Unlike
     * drawSunrise, r is an int and the arches are rounded by the shared cornerEffect.
     */
    public final void drawNightStars(float j, int r) {
        // n is r / 40 as a float, as in drawSunrise, so both emblems' arches match in size. With
        // defaultMaxLines 10, r is 160 and n is 4 in both. With 12, r is 192 and n is 4.8 in both.
        // If r is below 40, n is below 1 and the arches, hatching and end circles shrink toward
        // the centre.
        float n = r / 40f;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);

        // halfWidth and the left and right ends are kept because the title path at the end reuses
        // them; with r = 224 the ends are 73.5 and 521.5.
        float halfWidth = r;
        float left = 297.5f - halfWidth;
        float right = halfWidth + 297.5f;
        canvas.drawLine(left, j, right, j, paint);
        // The second rule is half a unit below j here, while drawSunrise puts it above, so in each
        // emblem the second rule lies on the side away from the arches.
        canvas.drawLine(left, j + defaultMaxLines / 2f, right, j + defaultMaxLines / 2f, paint);
        Path path = new Path();
        path.reset();

        path.moveTo(297.5f - n * 32, j);
        path.lineTo(297.5f - n * 35, j - n * 6);
        path.lineTo(297.5f - n * 39, j - n * 10);
        path.lineTo(297.5f - n * 39, j - n * 10);
        path.lineTo(297.5f + n * 39, j - n * 10);
        path.lineTo(297.5f + n * 39, j - n * 10);
        path.lineTo(297.5f + n * 35, j - n * 6);
        path.lineTo(297.5f + n * 32, j);

        // cornerEffect is built in createPoster with radius defaultMaxLines, so it is null before
        // then, and a null path effect leaves the arches unrounded.
        paint.setPathEffect(cornerEffect);

        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(297.5f - n * 30, j);

        path.lineTo(297.5f - n * 32, j - n * 4);
        path.lineTo(297.5f - n * 35, j - n * 8);
        path.lineTo(297.5f - n * 35, j - n * 8);
        path.lineTo(297.5f + n * 35, j - n * 8);
        path.lineTo(297.5f + n * 35, j - n * 8);

        path.lineTo(297.5f + n * 32, j - n * 4);
        path.lineTo(297.5f + n * 30, j);

        paint.setStrokeWidth(5f);

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(297.5f - n * 28, j);

        path.lineTo(297.5f - n * 29, j - n * 2);
        path.lineTo(297.5f - n * 31, j - n * 6);
        path.lineTo(297.5f - n * 31, j - n * 6);
        path.lineTo(297.5f + n * 31, j - n * 6);
        path.lineTo(297.5f + n * 31, j - n * 6);
        path.lineTo(297.5f + n * 29, j - n * 2);
        path.lineTo(297.5f + n * 28, j);

        paint.setStrokeWidth(2f);

        canvas.drawPath(path, paint);

        // Slanted hatching between the arches
        canvas.drawLine(297.5f - n * 29, j - n * 5, 297.5f - n * 27, j - n, paint);
        canvas.drawLine(297.5f - n * 27, j - n * 5, 297.5f - n * 25, j - n, paint);
        canvas.drawLine(297.5f - n * 25, j - n * 5, 297.5f - n * 23, j - n, paint);
        canvas.drawLine(297.5f - n * 23, j - n * 5, 297.5f - n * 21, j - n, paint);
        canvas.drawLine(297.5f - n * 21, j - n * 5, 297.5f - n * 19, j - n, paint);
        canvas.drawLine(297.5f - n * 19, j - n * 5, 297.5f - n * 17, j - n, paint);
        canvas.drawLine(297.5f - n * 17, j - n * 5, 297.5f - n * 15, j - n, paint);
        canvas.drawCircle(297.5f - 13.5f * n, j - n * 3, n, paint);

        canvas.drawLine(297.5f + n * 29, j - n * 5, 297.5f + n * 27, j - n, paint);
        canvas.drawLine(297.5f + n * 27, j - n * 5, 297.5f + n * 25, j - n, paint);
        canvas.drawLine(297.5f + n * 25, j - n * 5, 297.5f + n * 23, j - n, paint);
        canvas.drawLine(297.5f + n * 23, j - n * 5, 297.5f + n * 21, j - n, paint);
        canvas.drawLine(297.5f + n * 21, j - n * 5, 297.5f + n * 19, j - n, paint);
        canvas.drawLine(297.5f + n * 19, j - n * 5, 297.5f + n * 17, j - n, paint);
        canvas.drawLine(297.5f + n * 17, j - n * 5, 297.5f + n * 15, j - n, paint);
        canvas.drawCircle(297.5f + 13.5f * n, j - n * 3, n, paint);

        paint.reset();
        paint.setAntiAlias(true);
        float arcCenterY = j - 7f;
        RectF rectf = new RectF();
        float arcRadius = halfWidth / 4f;
        rectf.set(297.5f - arcRadius, arcCenterY - arcRadius, 297.5f + arcRadius, arcCenterY + arcRadius);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        // Start 180 with sweep 180 covers the upper half, since angles run clockwise from the
        // positive x axis with y growing downward.
        canvas.drawArc(rectf, 180, 180, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        paint.setColor(colors[2]);
        canvas.drawArc(rectf, 180, 180, false, paint);

        // r is an int, so r * 22 is integer arithmetic before the float division: 224 * 22 = 4928,
        // giving 49.28.
        float innerRadius = r * 22 / 100f;
        rectf.set(297.5f - innerRadius, arcCenterY - innerRadius, 297.5f + innerRadius, arcCenterY + innerRadius);
        paint.setStrokeWidth(2f);

        canvas.drawArc(rectf, 180, 180, true, paint);
        paint.setStyle(Paint.Style.FILL);
        // The hub is 15 above the rule; ray length and dot size are fixed as in drawSunrise.
        float rayCenterY = j - 15f;
        double rayLength = 35f;

        // Fan of five rays, each a thin triangle tipped with a dot
        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(3.0019663134302466) * rayLength + 297.5f),
                (float) (Math.sin(3.0019663134302466) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(3.2812189937493397) * rayLength + 297.5f),
                (float) (Math.sin(3.2812189937493397) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(Math.PI) * rayLength + 297.5f),
                (float) (Math.sin(Math.PI) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        // Each upward edge angle is 2 * Math.PI minus a matching one in drawSunrise, for example
        // 4.066617157146788 against 2.2165681500327987. That negates the sine and turns the fan
        // upward.
        path.lineTo((float) (Math.cos(3.787364476827695) * rayLength + 297.5f),
                (float) (Math.sin(3.787364476827695) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(4.066617157146788) * rayLength + 297.5f),
                (float) (Math.sin(4.066617157146788) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(3.9269908169872414) * rayLength + 297.5f),
                (float) (Math.sin(3.9269908169872414) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(4.572762640225144) * rayLength + 297.5f),
                (float) (Math.sin(4.572762640225144) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(4.852015320544236) * rayLength + 297.5f),
                (float) (Math.sin(4.852015320544236) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(4.71238898038469) * rayLength + 297.5f),
                (float) (Math.sin(4.71238898038469) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(5.358160803622591) * rayLength + 297.5f),
                (float) (Math.sin(5.358160803622591) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(5.6374134839416845) * rayLength + 297.5f),
                (float) (Math.sin(5.6374134839416845) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(5.497787143782138) * rayLength + 297.5f),
                (float) (Math.sin(5.497787143782138) * rayLength + rayCenterY), 5f, paint);

        path.reset();
        path.moveTo(297.5f, rayCenterY);
        path.lineTo((float) (Math.cos(6.14355896702004) * rayLength + 297.5f),
                (float) (Math.sin(6.14355896702004) * rayLength + rayCenterY));
        path.lineTo((float) (Math.cos(0.13962634015954636) * rayLength + 297.5f),
                (float) (Math.sin(0.13962634015954636) * rayLength + rayCenterY));
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle((float) (Math.cos(2 * Math.PI) * rayLength + 297.5f),
                (float) (Math.sin(2 * Math.PI) * rayLength + rayCenterY), 5f, paint);

        // Pendant above the arch
        double pendantDistance = arcRadius + 3f;
        // This angle gives a sine of -1, so the pendant sits straight above the half-disc centre:
        // y1 is j - 66, which is 172 with j = 238 and r = 224.
        float x1 = (float) (Math.cos(4.71238898038469) * pendantDistance + 297.5f);
        float y1 = (float) (Math.sin(4.71238898038469) * pendantDistance + arcCenterY);

        rectf.set(x1 - 10f, y1 - 10f, x1 + 10f, y1 + 10f);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setColor(colors[2]);
        // Upper filled half-disc of radius 10, its flat side on y1, mirroring the lower one in
        // drawSunrise.
        canvas.drawArc(rectf, 180, 180, false, paint);

        path.reset();
        // Diamonds grow upward from y1; with y1 = 172 the outline reaches y = 127.
        path.moveTo(x1, y1 - 19f);
        path.lineTo(x1 - 7f, y1 - 30f);
        path.lineTo(x1, y1 - 41f);
        path.lineTo(x1 + 7f, y1 - 30f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x1, y1 - 15f);
        path.lineTo(x1 - 10f, y1 - 30f);
        path.lineTo(x1, y1 - 45f);
        path.lineTo(x1 + 10f, y1 - 30f);
        path.close();
        canvas.drawPath(path, paint);

        //Text

        TextPaint paint2 = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        paint2.setColor(colors[2]);
        // The size is five units, 70 with 14, and the stroke a tenth of a unit; the title is
        // outlined in STROKE style like the banner.
        paint2.setTextSize(defaultMaxLines * 5);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(defaultMaxLines / 10f);
        paint2.setTypeface(typeface);
        path.reset();
        // Both title lines centre on one path six units below the rule, y = 322 with j = 238,
        // spanning the rule's width.
        path.moveTo(left, j + defaultMaxLines * 6);
        path.lineTo(right, j + defaultMaxLines * 6);
        canvas.drawTextOnPath("NIGHT OF", path, 0, 0f, paint2);
        // The vertical offset of five units puts this baseline 70 lower, at 392 with 14, above
        // drawSunrise's upper rule at 413.
        canvas.drawTextOnPath("THE STARS", path, 0, defaultMaxLines * 5,
                paint2);
    }

    /**
     * Draws a circle of radius r around (h,k) with eight curved petals inside it, stroked at a
     * tenth of r. It resets the shared paint first, so no earlier path effect carries in.
     */
    public final void drawStarBurst(float h, float k, float r) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10f);
        Path path = new Path();
        canvas.drawCircle(h, k, r, paint);
        float ringRadius = (85f * r) / 100f;
        RectF rect = new RectF();
        rect.set(h - ringRadius, k - ringRadius, h + ringRadius, k + ringRadius);
        // i takes 10, 55, and so on up to 325, giving eight petals 45 degrees apart; 370 fails the
        // test.
        for (int i = 10; i < 360; i += 45) {
            path.reset();
            float r2 = (8f * r) / 10f;
            // Each petal starts 0.8r out at angle i. The angle is converted to radians here for
            // cos and sin, while Path.arcTo takes degrees directly. With r = 14 the outer radius
            // is 11.2 and the inner 7.
            path.moveTo((float) (Math.cos(Math.PI * i / 180f) * r2 + h),
                    (float) (Math.sin(Math.PI * i / 180f) * r2 + k));
            rect.set(h - r2, k - r2, h + r2, k +
                    r2);
            // Sweeps 35 degrees along the outer circle; the current point already equals the arc's
            // start, so arcTo adds no visible joining line.
            path.arcTo(rect, i, 35);
            r2 = (5f * r) / 10f;
            // Steps in to the inner circle at i + 30. The backward 25-degree sweep then returns to
            // i + 5, and close draws the last edge back out to the start at i.
            path.lineTo((float) (Math.cos(Math.PI * (i + 30) / 180f) * r2 + h),
                    (float) (Math.sin(Math.PI * (i + 30) / 180f) * r2 + k));
            rect.set(h - r2, k - r2, h + r2, k +
                    r2);
            path.arcTo(rect, i + 30, -25);
            path.close();
            canvas.drawPath(path, paint);
        }

    }


    /**
     * Sets up and lays out the poster, exports it through exportPdf and returns the bitmap
     * produced by initialize.
     */
    public final Bitmap createPoster(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize runs first, while defaultMaxLines, bottomMargin and colors still hold their
        // previous values.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // request.data must itself be a RenderRequest, or this cast throws ClassCastException.
        paintSet = (RenderRequest) request.data;
        // Layout unit for every ornament coordinate, stroke width and text gap in this class. The
        // dash and corner effects below derive from it, so they must be built after this line.
        defaultMaxLines = 14;
        bottomMargin = 28;
        mode = 0;
        // Index 1 is used only for the host, date, time and RSVP lines; index 2 also colours the
        // title and venue.
        colors = new int[] { Color.parseColor("#1f2a36"), Color.parseColor("#ffffff"), Color.parseColor("#d4af37") };
        // Dashes 7 on and 3.5 off with 14, used for the dashed corner rays.
        dashEffect = new DashPathEffect(new float[] { defaultMaxLines / 2f, defaultMaxLines / 4f }, 0);
        // Rounding radius 14, read only by drawNightStars.
        cornerEffect = new CornerPathEffect(defaultMaxLines);
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        Typeface bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // The gold corner ornaments frame the page; the text stands in the middle.
        columnGap = addText(70, 560, 455, "DINNER PARTY", colors[2], Paint.Align.CENTER, 30, typeface, false, 1);
        // Each addText result becomes the next block's y plus a gap: 14 before the host line, 42
        // before the date, 7 before the time, 28 before the venue and RSVP. The host line and its
        // gap appear only when name is neither null nor empty.
        if (paintSet.name != null && !paintSet.name.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "Hosted by " + paintSet.name, colors[1], Paint.Align.CENTER, 24, bodyFont, false, 2);
        columnGap = addText(70, columnGap + 3 * defaultMaxLines, 455, paintSet.getDayName() + ", " + paintSet.getDay() + " " + AppUtils.monthName(paintSet.getMonth()) + " " + paintSet.getYear(), colors[1], Paint.Align.CENTER, 20, bodyFont, false, 2);
        // defaultMaxLines / 2 is integer division because defaultMaxLines is an int, giving 7 with
        // 14; an odd unit would lose its half.
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, paintSet.getTime(), colors[1], Paint.Align.CENTER, 20, bodyFont, false, 1);
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, paintSet.getVenue(), colors[2], Paint.Align.CENTER, 18, bodyFont, false, 3);
        // RSVP is the last block, so its result is not kept; like the host line, it is skipped
        // when the number is null or empty.
        if (paintSet.getContactNumber() != null && !paintSet.getContactNumber().equalsIgnoreCase(""))
            addText(70, columnGap + 2 * defaultMaxLines, 455, "RSVP " + paintSet.getContactNumber(), colors[1], Paint.Align.CENTER, 16, bodyFont, false, 1);
        // Runs once every text block has been placed; the fields preparePage reads are all
        // assigned above this call.
        exportPdf("Dinner Party");
        return bitmap;
    }
}
