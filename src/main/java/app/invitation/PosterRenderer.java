/*
 * Draws a one-page party invitation. render loads fonts, sets the shared layout values, and writes
 * the text lines top to bottom; each addText result, plus a gap, becomes the next line's y. It
 * then calls exportPdf. preparePage paints the page decoration: a white 595 by 841 background,
 * random black dots in bands along the edges, then coloured shapes at fixed spots. Every shape
 * method shares the inherited paint, path and canvas, and sets style, width, colour and corner
 * effect itself before drawing. Shapes drawn later cover earlier ones where they overlap.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

import java.util.Random;

/**
 * Draws a decorated page: scattered black dots near the edges and a set of
 * coloured shapes, each topped with black loops.
 */
public final class PosterRenderer extends PdfCardDrawer {

    /**
     * Set to 0 by render.
     */
    public int variant;
    /**
     * Assigned by render from the request data; every text line on the page is built from its
     * fields.
     */
    public PartyDetails partyDetails;
    /**
     * render loads the title face from one font asset and the body face from another; the label
     * face reuses the body face object.
     */
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public Typeface labelTypeface;

    /** Grey rounded shape with white dots and two black loops above it. */
    public final void drawGreyShape(int dX, int dY, int size) {
        // The body spans about 7*size wide (dX to dX+7*size) and 6*size tall (dY to dY+6*size);
        // with size 13 that is 91 by 78, and the loops reach up to dY-2.5*size.
        int top_fold = size * 2;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(size / 6f);
        paint.setColor(Color.parseColor("#d2d3d5"));
        // The corner radius of 2*size rounds every vertex of the outline heavily, so the small
        // ±size/8 and ±size/6 steps along the edges read as soft bumps, not sharp corners.
        paint.setPathEffect(new CornerPathEffect(size * 2));

        // The path is a shared field, so it must be reset here; otherwise it would still hold the
        // figure drawn before. This run traces the top edge left to right.
        path.reset();
        path.moveTo(dX, dY);
        path.lineTo(dX + (size), dY - (size / 6f));
        path.lineTo(dX + (top_fold), dY);
        path.lineTo(dX + (size * 4), dY - (size / 8f));
        path.lineTo(dX + (size * 6), dY + (size / 8f));
        path.lineTo(dX + (size * 7), dY - (size / 8f));

        // This part goes down the right side to y dY+6*size, runs back along the bottom, and ends
        // on a left side that bows out by size/9.
        path.lineTo((dX + (size * 7)) - (size / 4f), dY + (top_fold));
        path.lineTo((dX + (size * 7)) - (size / 8f), (dY + (size * 5)) + (size / 2f));
        path.lineTo(dX + (size * 5), dY + (size * 6));
        path.lineTo(dX + (size * 4), dY + (size * 6) - (size / 8f));
        path.lineTo(dX + (size * 3), (size / 8f) + (dY + (size * 6)));
        path.lineTo(dX, (dY + (size * 6)));
        path.lineTo(dX - (size / 9f), dY + (size * 3));

        path.lineTo(dX, dY + (size * 2));
        // close() joins the last point (dX, dY+2*size) back to the start at (dX, dY), so the fill
        // has no open edge.
        path.close();
        canvas.drawPath(path, paint);

        // The stroke width is still size/6 from above, so each white dot shows with a radius of
        // about size/2 + size/12.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#ffffff"));

        // Three dots sit in the middle row at x offsets 2, 4 and 6 times size; the five calls
        // below add three on row dY+size and two on row dY+5*size.
        canvas.drawCircle(dX + (top_fold), dY + (size * 3), size / 2f, paint);
        canvas.drawCircle(dX + (size * 4), dY + (size * 3), size / 2f, paint);
        canvas.drawCircle(dX + (size * 6), dY + (size * 3), size / 2f, paint);

        canvas.drawCircle(dX + size, dY + (size), size / 2f, paint);
        canvas.drawCircle(dX + (size * 3), dY + (size), size / 2f, paint);
        canvas.drawCircle(dX + (size * 5), dY + (size), size / 2f, paint);
        canvas.drawCircle((dX + (top_fold) - size / 2f), dY + (size * 5), size / 2f, paint);
        canvas.drawCircle((dX + (size * 4) - size / 2f), dY + (size * 5), size / 2f, paint);

        // The loop style is a 7-pixel black stroke with no corner rounding. This state is left on
        // the shared paint when the method returns.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));

        // Both loops start at the anchor (dX+4*size, dY-size/4), just above the top edge. This one
        // climbs right to (dX+5.5*size, dY-2.5*size) and curves back to the anchor.
        path.reset();
        path.moveTo(dX + (size * 4), dY - (size / 4f));
        path.quadTo((dX + (size * 4) + (size / 4f)), (dY - size) - (size / 2f),
                (dX + (size * 5) + (size / 2f)), (dY - (top_fold)) - (size / 2f));

        path.quadTo((dX + (size * 6)), (dY - size),
                (dX + (size * 4)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        // The second loop leans left, peaks at (dX+2*size, dY-2*size) and returns to a point
        // size/4 left of the anchor.
        path.reset();
        path.moveTo(dX + (size * 4), dY - (size / 4f));

        path.quadTo((dX + (size * 2)) - (size / 2f), (dY - (size)),
                (dX + (size * 2)), (dY - (top_fold)));

        path.quadTo((dX + (size * 5) - (size / 2f)), (dY - (top_fold)),
                (dX + (size * 4) - (size / 4f)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);
    }

    /** Two mirrored panels in the given colour with white stripes, dots and black loops. */
    public final void drawBannerShape(int dX, int dY, int size, String color) {
        // Plain FILL is used here, so the size/6 stroke width set just after has no effect on the
        // two panel fills.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 6f);
        paint.setColor(Color.parseColor(color));
        DrawingHelper.applyCornerPathEffect(size, paint);

        // This traces the right panel, from dX to dX+5*size across and from dY to about dY+5*size
        // down.
        path.reset();
        path.moveTo(dX, dY);
        path.lineTo(dX + (size * 2), dY);
        path.lineTo(dX + (size * 4), dY + (size / 6f));

        path.lineTo(dX + (size * 5), dY + (size / 6f));
        path.lineTo(dX + (size * 5) - (size / 8f), dY + (size * 2));

        path.lineTo(dX + (size * 5), dY + (size * 5));
        path.lineTo(dX + (size * 3), dY + (size * 5) + (size / 4f));
        path.lineTo(dX + (size), dY + (size * 5) + (size / 8f));
        // DrawingHelper gets the shared path and appends part of the lower edge. The outline then
        // goes back up the left side to the start.
        DrawingHelper.lineToQuotientY(size, 7, dY + (size * 5), path, dX);

        path.lineTo(dX + (size / 8f), dY + (size * 2));
        path.lineTo(dX, dY);
        canvas.drawPath(path, paint);

        // The left panel mirrors the right one about dX-size/2, so a size/2 vertical gap stays
        // between the panels.
        path.reset();
        path.moveTo(dX - (size / 2f), dY);
        path.lineTo(dX - (size / 2f) - (size * 5), dY + (size / 8f));
        path.lineTo(dX - (size / 2f) - (size * 5), dY + (size / 6f));
        path.lineTo(dX - (size / 2f) - (size * 5), dY + (size * 2));
        path.lineTo((dX - (size / 3f)) - (size * 5), dY + (size * 5));
        DrawingHelper.lineToNegatedQuotientY(size, 9, dY + (size * 5), path, (dX - (size / 3f)) - (size * 3));

        path.lineTo((dX - (size / 3f)) - (size), dY + (size * 5));
        path.lineTo(dX - (size / 2f), dY + (size * 5));
        path.lineTo(dX - (size / 2f) + (size / 8f), dY + (size * 2));
        path.lineTo(dX - (size / 2f), dY);
        canvas.drawPath(path, paint);

        // A corner radius of 0 leaves the stripes straight. The stroke width size/2 sets each
        // stripe's thickness.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(size / 2f);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setPathEffect(new CornerPathEffect(0));
        // With dX 476 and size 16, as in the first call from preparePage, the top-left stripe runs
        // from x 404 to 460 at y 41.
        canvas.drawLine((dX - (size * 5)) + (size / 2f), dY + (size), dX - (size), dY + (size), paint);//top left
        canvas.drawLine((dX + (size * 5)) - (size / 2f), dY + (size), dX + (size), dY + (size), paint);//top right

        // The lower stripes are size/8 thinner, at rows dY+2*size and dY+4*size on each panel; row
        // dY+3*size is left for the dots.
        paint.setStrokeWidth(size / 2f - (size / 8f));
        canvas.drawLine((dX + (size * 5)) - (size / 2f), dY + (size * 2), dX + (size), dY + (size * 2), paint);//middle top line right
        canvas.drawLine((dX + (size * 5)) - (size / 2f), dY + (size * 4), dX + (size), dY + (size * 4), paint);
        canvas.drawLine((dX - (size * 5)) + (size / 2f), dY + (size * 2), dX - (size), dY + (size * 2), paint);//middle top line left
        canvas.drawLine((dX - (size * 5)) + (size / 2f), dY + (size * 4), dX - (size), dY + (size * 4), paint);

        // Four dots per panel sit on row dY+3*size, one size apart; the size/8 stroke grows their
        // radius of size/6 by size/16.
        paint.setStrokeWidth(size / 8f);
        canvas.drawCircle((dX - (size * 5)) + (size / 2f), dY + (size * 3), size / 6f, paint);
        canvas.drawCircle(dX - (size * 4) + (size / 2f), dY + (size * 3), size / 6f, paint);
        canvas.drawCircle(dX - (size * 3) + (size / 2f), dY + (size * 3), size / 6f, paint);
        canvas.drawCircle(dX - (size * 2) + (size / 2f), dY + (size * 3), size / 6f, paint);

        canvas.drawCircle(dX + (size * 2) - (size / 2f), dY + (size * 3), size / 6f, paint);
        canvas.drawCircle(dX + (size * 3) - (size / 2f), dY + (size * 3), size / 6f, paint);
        canvas.drawCircle(dX + (size * 4) - (size / 2f), dY + (size * 3), size / 6f, paint);
        canvas.drawCircle(dX + (size * 5) - (size / 2f), dY + (size * 3), size / 6f, paint);

        // Black loops again. The first two start at the gap point (dX, dY-size/4); one rises right
        // to (dX+1.5*size, dY-2.5*size) and one left to (dX-2*size, dY-2*size).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(dX, dY - (size / 4f));
        path.quadTo((dX + (size / 4f)), (dY - size) - (size / 2f),
                (dX + (size) + (size / 2f)), (dY - (size * 2)) - (size / 2f));

        path.quadTo((dX + (size * 2)), (dY - size),
                (dX), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX, dY - (size / 4f));

        path.quadTo((dX - (size * 2) - (size / 2f)), (dY - (size)),
                (dX - (size * 2)), (dY - (size * 2)));

        path.quadTo((dX + (size) - (size / 2f)), (dY - (size * 2)),
                (dX - (size / 4f)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        // The outer left curl starts at (dX-3.5*size, dY-1.5*size), hooks up and over to
        // (dX-4*size, dY-size), then sweeps back to the centre anchor.
        path.reset();
        path.moveTo(dX - (size * 3) - (size / 2f), dY - (size) - (size / 2f));

        path.quadTo(dX - (size * 3) - (size / 2f), dY - (size * 2) - (size / 2f),
                dX - (size * 4) - (size / 2f), dY - (size * 2));

        path.quadTo(dX - (size * 4) - (size / 2f), dY - (size) - (size / 2f),
                dX - (size * 4), dY - (size));

        path.quadTo(dX - (size * 2) - (size / 2f), dY - (size / 2f),
                dX, dY - (size / 4f));
        canvas.drawPath(path, paint);

        // This curl mirrors the left one on the right side and ends at the same anchor (dX,
        // dY-size/4).
        path.reset();
        path.moveTo(dX + (size * 3) + (size / 2f), dY - (size) - (size / 2f));
        path.quadTo(dX + (size * 3) + (size / 2f), dY - (size * 2) - (size / 2f),
                dX + (size * 4) + (size / 2f), dY - (size * 2));

        path.quadTo(dX + (size * 4) + (size / 2f), dY - (size) - (size / 2f),
                dX + (size * 4), dY - (size));

        path.quadTo(dX + (size * 2) + (size / 2f), dY - (size / 2f),
                dX, dY - (size / 4f));
        canvas.drawPath(path, paint);
    }

    /** Wide shape in the given colour with white zigzags and dots, topped with black loops. */
    public final void drawTrefoilShape(int dX, int dY, int size, String color) {
        // bottomWaffle puts the bottom edge at 4*size below dY. The body is 9*size wide, so it is
        // wider and shorter than the grey and red shapes.
        int bottomWaffle = size * 4;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(size / 6f);
        paint.setColor(Color.parseColor(color));
        DrawingHelper.applyCornerPathEffect(size, paint);
        int top_fold = size * 2;
        // The top edge wobbles by up to size/6 between x=dX and dX+9*size. With size 15 and dX
        // -59, as in preparePage, the body runs from x -59 to 76, so part of it lies left of the
        // page.
        path.reset();
        path.moveTo(dX, dY);
        path.lineTo(dX + (top_fold), (dY - (size / 6f)));
        path.lineTo(dX + (size * 3), dY);
        path.lineTo(dX + (size * 5), dY - (size / 8f));
        path.lineTo(dX + (size * 7), dY + (size / 8f));
        path.lineTo(dX + (size * 9), dY - (size / 8f));

        path.lineTo((dX + (size * 9)) - (size / 4f), dY + (top_fold));
        path.lineTo((dX + (size * 9)) - (size / 8f), dY + (bottomWaffle));
        path.lineTo(dX + (size * 7), dY + (bottomWaffle));
        path.lineTo(dX + (size * 5), dY + (bottomWaffle) - (size / 8f));
        path.lineTo(dX + (size * 3), (dY + (bottomWaffle)) + (size / 8f));
        path.lineTo(dX, (dY + (bottomWaffle)));
        path.lineTo(dX - (size / 9f), dY + (size * 3));

        path.lineTo(dX, dY + (size * 2));

        path.lineTo(dX, dY);
        canvas.drawPath(path, paint);

        // The white zigzag steps right one size at a time, dropping a full size and rising again;
        // its upper vertices are at odd multiples of size from dX.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 3f);
        paint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        path.moveTo(dX + (size), (dY + (size)) - (size / 3f));
        path.lineTo(dX + (top_fold), (dY + (size * 2)) - (size / 3f));
        path.lineTo(dX + (size * 3), (dY + (size)) - (size / 3f));
        path.lineTo(dX + (size * 4), (dY + (size * 2)) - (size / 3f));
        path.lineTo(dX + (size * 5), (dY + (size)) - (size / 3f));
        path.lineTo(dX + (size * 6), (dY + (size * 2)) - (size / 3f));
        path.lineTo(dX + (size * 7), (dY + (size)) - (size / 3f));
        path.lineTo(dX + (size * 8), (dY + (size * 2)) - (size / 3f));
        canvas.drawPath(path, paint);

        // The second zigzag is the first one moved down by size + 2*size/3.
        path.reset();
        path.moveTo(dX + (size), (dY + (size * 2)) + (size / 3f));
        path.lineTo(dX + (top_fold), (dY + (size * 3)) + (size / 3f));
        path.lineTo(dX + (size * 3), (dY + (size * 2)) + (size / 3f));
        path.lineTo(dX + (size * 4), (dY + (size * 3)) + (size / 3f));
        path.lineTo(dX + (size * 5), (dY + (size * 2)) + (size / 3f));
        path.lineTo(dX + (size * 6), (dY + (size * 3)) + (size / 3f));
        path.lineTo(dX + (size * 7), (dY + (size * 2)) + (size / 3f));
        path.lineTo(dX + (size * 8), (dY + (size * 3)) + (size / 3f));
        canvas.drawPath(path, paint);

        // These circles take the STROKE paint: radius size/8, width size/3. The stroke spans from
        // size/8-size/6 (below zero) to size/8+size/6, so each shows as a solid disc of radius
        // about 7*size/24.
        canvas.drawCircle(dX + (top_fold), (dY + (size)) - (size / 3f), size / 8f, paint);
        canvas.drawCircle(dX + (size * 4), (dY + (size)) - (size / 3f), size / 8f, paint);
        canvas.drawCircle(dX + (size * 6), (dY + (size)) - (size / 3f), size / 8f, paint);
        canvas.drawCircle(dX + (size * 8), (dY + (size)) - (size / 3f), size / 8f, paint);

        // The second dot row is at dY+3*size-size/2, again at even multiples of size.
        canvas.drawCircle(dX + (size * 8), (dY + (size * 3)) - (size / 2f), size / 8f, paint);

        canvas.drawCircle(dX + (size * 6), (dY + (size * 3)) - (size / 2f), size / 8f, paint);

        canvas.drawCircle(dX + (size * 4), (dY + (size * 3)) - (size / 2f), size / 8f, paint);

        canvas.drawCircle(dX + (top_fold), (dY + (size * 3)) - (size / 2f), size / 8f, paint);

        // All three loops start at the anchor (dX+4*size, dY-size/4).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        // The middle loop is the tallest, peaking at (dX+3.5*size, dY-3*size). The next two lean
        // right and left.
        path.moveTo(dX + (size * 4), dY - (size / 4f));
        path.quadTo((dX + (size * 3)), (dY - size),
                (dX + (size * 4)) - (size / 2f), (dY - (size * 3)));

        path.quadTo((dX + (size * 4)) + (size / 2f), (dY - size),
                (dX + (size * 4)) - (size / 4f), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX + (size * 4), dY - (size / 4f));

        path.quadTo((dX + (size * 5) + (size / 4f)), (dY - size) - (size / 2f),
                (dX + (size * 5) + (size / 2f)), (dY - (size * 2)) - (size / 2f));

        path.quadTo((dX + (size * 6)), (dY + size) - (size / 2f),
                (dX + (size * 4)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX + (size * 4), dY - (size / 4f));
        path.quadTo((dX + (top_fold)) - (size / 2f), (dY - size),
                (dX + (top_fold)), (dY - (size * 2)));

        path.quadTo((dX + (size * 5)) - (size / 2f), (dY - size),
                (dX + (size * 4)) - (size / 4f), (dY - (size / 4f)));
        canvas.drawPath(path, paint);
    }

    /** Two panels in the given colour with white zigzag stripes and black loops above. */
    public final void drawCrestShape(int dX, int dY, int size, String color) {
        // Like drawBannerShape, but each panel is only 2*size wide. FILL style again makes the
        // stroke width have no effect on the panels.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 6f);
        paint.setColor(Color.parseColor(color));
        DrawingHelper.applyCornerPathEffect(size, paint);

        // Right panel: x from dX to dX+2*size, y from dY to about dY+5*size.
        path.reset();
        path.moveTo(dX, dY);
        path.lineTo(dX + (size), dY);
        path.lineTo(dX + (size * 2), dY + (size / 6f));
        path.lineTo(dX + (size * 2), dY + (size / 6f));
        path.lineTo(dX + (size * 2) - (size / 8f), dY + (size * 2));

        path.lineTo(dX + (size * 2), dY + (size * 5));
        path.lineTo(dX + (size), dY + (size * 5) + (size / 4f));

        path.lineTo(dX, dY + (size * 5) + (size / 8f));
        // DrawingHelper continues the shared path here from y dY+2*size, not dY+5*size as in
        // drawBannerShape, and the outline then closes up the left side.
        DrawingHelper.lineToQuotientY(size, 7, dY + (size * 2), path, dX);

        path.lineTo(dX + (size / 8f), dY + (size * 2));
        path.lineTo(dX, dY);
        canvas.drawPath(path, paint);

        // The left panel starts size/2 left of dX and reaches out to dX-2.5*size.
        path.reset();
        path.moveTo(dX - (size / 2f), dY);
        path.lineTo(dX - (size / 2f) - (size * 2), dY + (size / 8f));
        path.lineTo(dX - (size / 2f) - (size * 2), dY + (size / 6f));
        path.lineTo(dX - (size / 2f) - (size * 2), dY + (size * 2));
        path.lineTo((dX - (size / 3f)) - (size * 2), dY + (size * 5));
        DrawingHelper.lineToNegatedQuotientY(size, 9, dY + (size * 5), path, (dX - (size / 3f)) - (size));

        path.lineTo((dX - (size / 3f)) - (size), dY + (size * 5));
        path.lineTo(dX - (size / 2f), dY + (size * 5));
        path.lineTo(dX - (size / 2f) + (size / 8f), dY + (size * 2));
        path.lineTo(dX - (size / 2f), dY);
        canvas.drawPath(path, paint);

        // Four vertical white zigzags, two per panel, each running from dY+size/2 down to
        // dY+4.5*size.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 4f);
        paint.setColor(Color.parseColor("#ffffff"));

        // The first left zigzag swings between x dX-size and dX-1.5*size. The second, below, is
        // shifted a further size/2 left.
        path.reset();
        path.moveTo(dX - (size), (dY + (size / 2f)));
        path.lineTo((dX - (size) - (size / 2f)), (dY + (size)));
        path.lineTo(dX - (size), (dY + (size)) + (size / 2f));
        path.lineTo((dX - (size) - (size / 2f)), (dY + (size * 2)));
        path.lineTo(dX - (size), (dY + (size * 3)));
        path.lineTo((dX - (size) - (size / 2f)), (dY + (size * 4)));
        path.lineTo(dX - (size), (dY + (size * 4)) + (size / 2f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((dX - (size) - (size / 2f)), (dY + (size / 2f)));
        path.lineTo((dX - (size) - (size / 2f)) - (size / 2f), (dY + (size)));
        path.lineTo((dX - (size) - (size / 2f)), (dY + (size)) + (size / 2f));
        path.lineTo((dX - (size) - (size / 2f)) - (size / 2f), (dY + (size * 2)));
        path.lineTo((dX - (size) - (size / 2f)), (dY + (size * 3)));
        path.lineTo((dX - (size) - (size / 2f)) - (size / 2f), (dY + (size * 4)));
        path.lineTo((dX - (size) - (size / 2f)), (dY + (size * 4)) + (size / 2f));
        canvas.drawPath(path, paint);

        // The right pair is centred near dX+size: the first swings between dX+0.75*size and
        // dX+1.25*size, and the second between dX+1.25*size and dX+1.75*size.
        path.reset();
        path.moveTo((dX + (size)) - (size / 4f), (dY + (size / 2f)));
        path.lineTo((dX + (size)) + (size / 4f), (dY + (size)));
        path.lineTo((dX + (size)) - (size / 4f), (dY + (size)) + (size / 2f));
        path.lineTo((dX + (size)) + (size / 4f), (dY + (size * 2)));
        path.lineTo((dX + (size)) - (size / 4f), (dY + (size * 3)));
        path.lineTo((dX + (size)) + (size / 4f), (dY + (size * 4)));
        path.lineTo((dX + (size)) - (size / 4f), (dY + (size * 4)) + (size / 2f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((dX + (size)) + (size / 4f), (dY + (size / 2f)));
        path.lineTo((dX + (size) + (size / 2f)) + (size / 4f), (dY + (size)));
        path.lineTo((dX + (size)) + (size / 4f), (dY + (size)) + (size / 2f));
        path.lineTo((dX + (size) + (size / 2f)) + (size / 4f), (dY + (size * 2)));
        path.lineTo((dX + (size)) + (size / 4f), (dY + (size * 3)));
        path.lineTo((dX + (size) + (size / 2f)) + (size / 4f), (dY + (size * 4)));
        path.lineTo((dX + (size)) + (size / 4f), (dY + (size * 4)) + (size / 2f));
        canvas.drawPath(path, paint);

        // Two loops from the gap anchor (dX, dY-size/4): one peaks left at (dX-size/2, dY-2*size),
        // the other right at (dX+1.5*size, dY-2.5*size).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(dX, dY - (size / 4f));
        path.quadTo((dX - (size)), (dY - size),
                (dX - (size / 2f)), (dY - (size * 2)));

        path.quadTo((dX + (size / 2f)), (dY - size),
                (dX), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX, dY - (size / 4f));

        path.quadTo((size / 4f) + dX, (dY - size) - (size / 2f),
                (dX + (size) + (size / 2f)), (dY - (size * 2)) - (size / 2f));

        path.quadTo((dX + (size * 2)), (dY - size) - (size / 2f),
                (dX), (dY - (size / 4f)));
        canvas.drawPath(path, paint);
    }

    /** Red rounded shape with white zigzags and four black loops above it. */
    public final void drawRedShape(int dX, int dY, int size) {
        // The outline points match drawGreyShape exactly; only the fill colour and the inner
        // pattern differ.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(size / 6f);
        paint.setColor(Color.parseColor("#e53741"));
        paint.setPathEffect(new CornerPathEffect(size * 2));

        int top_fold = size * 2;
        path.reset();
        path.moveTo(dX, dY);
        path.lineTo(dX + (size), dY - (size / 6f));
        path.lineTo(dX + (top_fold), dY);
        path.lineTo(dX + (size * 4), dY - (size / 8f));
        path.lineTo(dX + (size * 6), dY + (size / 8f));
        path.lineTo(dX + (size * 7), dY - (size / 8f));

        path.lineTo((dX + (size * 7)) - (size / 4f), dY + (top_fold));
        path.lineTo((dX + (size * 7)) - (size / 8f), (dY + (size * 5)) + (size / 2f));
        path.lineTo(dX + (size * 5), dY + (size * 6));
        path.lineTo(dX + (size * 4), dY + (size * 6) - (size / 8f));
        path.lineTo(dX + (size * 3), (size / 8f) + (dY + (size * 6)));
        path.lineTo(dX, (dY + (size * 6)));
        path.lineTo(dX - (size / 9f), dY + (size * 3));

        path.lineTo(dX, dY + (size * 2));
        path.close();
        canvas.drawPath(path, paint);

        // Three white zigzags are stacked at about one-size spacing, each with six vertices from x
        // dX+size to dX+6*size.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 3f);
        paint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        path.moveTo(dX + (size), (dY + (size * 2)) + (size / 2f));
        path.lineTo(dX + (size * 2), (dY + (size)));
        path.lineTo(dX + (size * 3), (dY + (size * 3)));
        path.lineTo(dX + (size * 4), (dY + (size)) + (size / 2f));
        path.lineTo(dX + (size * 5), (dY + (size * 2)) + (size / 2f));
        path.lineTo(dX + (size * 6), (dY + (size)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX + (size), (dY + (size * 3)) + (size / 2f));
        path.lineTo(dX + (size * 2), (dY + (size * 3)));
        path.lineTo(dX + (size * 3), (dY + (size * 4)));
        path.lineTo(dX + (size * 4), (dY + (size * 2)) + (size / 2f));
        path.lineTo(dX + (size * 5), (dY + (size * 3)) + (size / 2f));
        path.lineTo(dX + (size * 6), (dY + (size * 2)));
        canvas.drawPath(path, paint);

        // The lowest zigzag reaches dY+5*size, so it stays inside the bottom edge at dY+6*size.
        path.reset();
        path.moveTo(dX + (size), (dY + (size * 4)) + (size / 2f));
        path.lineTo(dX + (size * 2), (dY + (size * 4)));
        path.lineTo(dX + (size * 3), (dY + (size * 5)));
        path.lineTo(dX + (size * 4), (dY + (size * 3)) + (size / 2f));
        path.lineTo(dX + (size * 5), (dY + (size * 5)));
        path.lineTo(dX + (size * 6), (dY + (size * 3)) + (size / 2f));
        canvas.drawPath(path, paint);

        // Four loops: two inner ones from the anchor (dX+4*size, dY-size/4) as on the grey shape,
        // then a curl on each side.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(dX + (size * 4), dY - (size / 4f));
        path.quadTo((dX + (size * 4) + (size / 4f)), (dY - size) - (size / 2f),
                (dX + (size * 5) + (size / 2f)), (dY - (size * 2)) - (size / 2f));

        path.quadTo((dX + (size * 6)), (dY - size),
                (dX + (size * 4)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX + (size * 4), dY - (size / 4f));

        path.quadTo((dX + (size * 2)) - (size / 2f), (dY - (size)),
                (dX + (size * 2)), (dY - (size * 2)));

        path.quadTo((dX + (size * 5) - (size / 2f)), (dY - (size * 2)),
                (dX + (size * 4) - (size / 4f)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        // The left curl starts at (dX+size/2, dY-1.5*size), hooks over to (dX, dY-size), then
        // sweeps right to the anchor.
        path.reset();
        path.moveTo((dX + (size)) - (size / 2f), (dY - size) - (size / 2f));
        path.quadTo((dX + (size)) - (size / 2f), (dY - (size * 2)) - (size / 2f),
                dX - (size / 2f), (dY - (size * 2)));

        path.quadTo(dX - (size / 2f), (dY - size) - (size / 2f),
                dX, (dY - size));

        path.quadTo((dX + (size * 2)) - (size / 2f), dY - (size / 2f),
                dX + (size * 4), dY - (size / 4f));
        canvas.drawPath(path, paint);

        // The right curl mirrors it from dX+7.5*size and also ends at the anchor.
        path.reset();
        path.moveTo((dX + (size * 7)) + (size / 2f), (dY - size) - (size / 2f));
        path.quadTo((dX + (size * 7)) + (size / 2f), (dY - (size * 2)) - (size / 2f),
                (dX + (size * 8)) + (size / 2f), (dY - (size * 2)));
        path.quadTo((dX + (size * 8)) + (size / 2f), (dY - size) - (size / 2f),
                (dX + (size * 8)), (dY - size));

        path.quadTo((dX + (size * 6)) + (size / 2f), dY - (size / 2f),
                dX + (size * 4), dY - (size / 4f));
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the page: white background, random dots along the edges, then the
     * coloured shapes at fixed positions.
     */
    @Override
    public final void preparePage(int pageIndex) {
        // height is the depth of the top and bottom dot bands: the top band covers y 0 to 83 and
        // the bottom band y 756 to 839.
        int height = 84;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#Ffffff"));
        // The background is painted first; everything after is drawn on top of it.
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // The left band: x is 0 to 58, y anywhere on the page. With defaultMaxLines at 14 the step
        // is 28, so i goes 4, 32, ... 452, which gives 17 dots of radius about 4.7.
        for (int i = 4; i <= (476); i += (defaultMaxLines * 2)) {
            // Each loop makes a new Random, so the dot positions differ from run to run and cannot
            // be repeated.
            Random random = new Random();
            int nextX = random.nextInt(59);
            int nextY = random.nextInt(841);
            canvas.drawCircle(nextX, nextY, (defaultMaxLines) / 3f, paint);
        }
        // The right band has x from 535 to 593. The step defaultMaxLines/2 must be at least 1,
        // which needs defaultMaxLines >= 2; with 14 the step is 7, i runs 476 to 595, and there
        // are 18 dots.
        for (int i = 476; i <= (595); i += (defaultMaxLines / 2)) {
            Random random = new Random();
            int nextX = 535 + random.nextInt(59);
            int nextY = random.nextInt(841);
            canvas.drawCircle(nextX, nextY, (defaultMaxLines) / 3f, paint);
        }

        // The bottom band has a fixed count: i from 0 to 10 inclusive gives 11 dots.
        for (int i = 0; i <= 10; i++) {
            Random random = new Random();
            int nextX = random.nextInt(595);
            int nextY = (756) + random.nextInt(height);
            canvas.drawCircle(nextX, nextY, (defaultMaxLines) / 3f, paint);
        }
        // The top band: with defaultMaxLines 14 the step is 56, so i goes 4 to 564 and there are
        // 11 dots.
        for (int i = 4; i <= (595); i += (defaultMaxLines * 4)) {
            Random random = new Random();
            int nextX = random.nextInt(595);
            int nextY = random.nextInt(height);
            canvas.drawCircle(nextX, nextY, (defaultMaxLines) / 3f, paint);
        }

        // Sizes use integer maths. With defaultMaxLines 14: 14*130/100 = 18, 14*95/100 = 13,
        // 14*120/100 = 16, 14+14/10 = 15, 14+14/8 = 15, 14*115/100 = 16.
        drawGreenShape(59, 8, ((defaultMaxLines * 130) / 100));
        drawGreyShape(238, -8, ((defaultMaxLines * 95) / 100));
        drawBannerShape(476, 25, ((defaultMaxLines * 120) / 100), "#e6b556");
        // Negative x, and positions near the 595 and 841 limits, put parts of these shapes off the
        // page, so only part of each one shows.
        drawTrefoilShape(-59, 168, defaultMaxLines + (defaultMaxLines / 10), "#144d78");
        drawCrestShape(11, 336, defaultMaxLines + (defaultMaxLines / 8), "#e53741");
        drawBannerShape(-11, 546, defaultMaxLines + (defaultMaxLines / 10), "#e6b556");
        drawRedShape(-47, 756, defaultMaxLines + (defaultMaxLines / 8));
        drawCrestShape(101, 681, defaultMaxLines + (defaultMaxLines / 10), "#d2d3d5");
        drawBannerShape(446, 798, ((defaultMaxLines * 115) / 100), "#144d78");
        drawTrefoilShape(487, 706, defaultMaxLines, "#3ac15b");

        // This inline copy of the drawCrestShape outline is anchored at (583, 546), with size
        // 14*135/100 = 18. The right panel spans 583 to 619, which goes past the page width.
        int size = (defaultMaxLines * 135) / 100;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 6f);
        paint.setColor(Color.parseColor("#e6b556"));
        DrawingHelper.applyCornerPathEffect(size, paint);

        path.reset();
        path.moveTo(583, 546);
        path.lineTo(583 + (size), 546);
        path.lineTo(583 + (size * 2), 546 + (size / 6f));
        path.lineTo(583 + (size * 2), 546 + (size / 6f));
        path.lineTo(583 + (size * 2) - (size / 8f), 546 + (size * 2));

        path.lineTo(583 + (size * 2), 546 + (size * 5));
        path.lineTo(583 + (size), 546 + (size * 5) + (size / 4f));

        path.lineTo(583, 546 + (size * 5) + (size / 8f));
        // As in drawCrestShape, DrawingHelper continues the shared path from y 546+2*size before
        // the outline closes.
        DrawingHelper.lineToQuotientY(size, 7, 546 + (size * 2), path, 583);

        path.lineTo(583 + (size / 8f), 546 + (size * 2));
        path.lineTo(583, 546);
        canvas.drawPath(path, paint);

        // The left panel runs from 574 to 538 across, again leaving a size/2 gap at the anchor.
        path.reset();
        path.moveTo(583 - (size / 2f), 546);
        path.lineTo(583 - (size / 2f) - (size * 2), 546 + (size / 8f));
        path.lineTo(583 - (size / 2f) - (size * 2), 546 + (size / 6f));
        path.lineTo(583 - (size / 2f) - (size * 2), 546 + (size * 2));
        path.lineTo((583 - (size / 3f)) - (size * 2), 546 + (size * 5));
        DrawingHelper.lineToNegatedQuotientY(size, 9, 546 + (size * 5), path, (583 - (size / 3f)) - (size));

        path.lineTo((583 - (size / 3f)) - (size), 546 + (size * 5));
        path.lineTo(583 - (size / 2f), 546 + (size * 5));
        path.lineTo(583 - (size / 2f) + (size / 8f), 546 + (size * 2));
        path.lineTo(583 - (size / 2f), 546);
        canvas.drawPath(path, paint);

        // Instead of zigzags, each panel gets four V-shaped chevrons pointing down, one size
        // apart, starting at 546+size/2.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 4f);
        paint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        // Each left chevron goes from x 583-2*size down to 583-1.5*size and back up to 583-size.
        path.moveTo(583 - (size * 2), (546 + (size / 2f)));
        path.lineTo((583 - (size) - (size / 2f)), (546 + (size)) + (size / 2f));
        path.lineTo(583 - (size), (546 + (size / 2f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(583 - (size * 2), (546 + (size)) + (size / 2f));
        path.lineTo((583 - (size) - (size / 2f)), (546 + (size * 2)) + (size / 2f));
        path.lineTo(583 - (size), (546 + (size)) + (size / 2f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(583 - (size * 2), (546 + (size * 2)) + (size / 2f));
        path.lineTo((583 - (size) - (size / 2f)), (546 + (size * 3)) + (size / 2f));
        path.lineTo(583 - (size), (546 + (size * 2)) + (size / 2f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(583 - (size * 2), (546 + (size * 3)) + (size / 2f));
        path.lineTo((583 - (size) - (size / 2f)), (546 + (size * 4)) + (size / 2f));
        path.lineTo(583 - (size), (546 + (size * 3)) + (size / 2f));
        canvas.drawPath(path, paint);

        // The right chevrons span from 583+1.5*size through 583+size to 583+size/2.
        path.reset();
        path.moveTo((583 + (size * 2)) - (size / 2f), (546 + (size / 2f)));
        path.lineTo((583 + (size)), (546 + (size)) + (size / 2f));
        path.lineTo(583 + (size / 2f), (546 + (size / 2f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((583 + (size * 2)) - (size / 2f), (546 + (size)) + (size / 2f));
        path.lineTo((583 + (size)), (546 + (size * 2)) + (size / 2f));
        path.lineTo(583 + (size / 2f), (546 + (size)) + (size / 2f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((583 + (size * 2)) - (size / 2f), (546 + (size * 2)) + (size / 2f));
        path.lineTo((583 + (size)), (546 + (size * 3)) + (size / 2f));
        path.lineTo(583 + (size / 2f), (546 + (size * 2)) + (size / 2f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((583 + (size * 2)) - (size / 2f), (546 + (size * 3)) + (size / 2f));
        path.lineTo((583 + (size)), (546 + (size * 4)) + (size / 2f));
        path.lineTo(583 + (size / 2f), (546 + (size * 3)) + (size / 2f));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));

        // The first loop peaks at 546-3*size; with size 18 that is y 492, taller than the 2*size
        // loop in drawCrestShape.
        path.reset();
        path.moveTo(583, 546 - (size / 4f));
        path.quadTo((583 - (size)), (546 - size),
                (583 - (size / 2f)), (546 - (size * 3)));

        path.quadTo((583 + (size / 2f)), (546 - size),
                (583 - (size / 4f)), (546 - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(583, 546 - (size / 4f));

        path.quadTo((size / 4f) + 583, (546 - size) - (size / 2f),
                (583 + size) + (size / 2f), 546 - (size * 2) - (size / 2f));

        path.quadTo((583 + (size * 2)), (546 - size) - (size / 2f),
                (583), (546 - (size / 4f)));
        canvas.drawPath(path, paint);

        // These three are drawn last, so they lie over any earlier shapes or dots where they
        // overlap. 14+14/15 = 14 and 14*85/100 = 11.
        drawRedShape(553, 252, defaultMaxLines + (defaultMaxLines / 15));
        drawGreyShape(571, 798, ((defaultMaxLines * 85) / 100));

        drawGreenShape(178, 798, ((defaultMaxLines * 130) / 100));
    }

    /** Green rounded shape with white dots and two black loops above it. */
    public final void drawGreenShape(int dX, int dY, int size) {
        // The green shape uses a fixed 2-pixel stroke, not a size-based one, and a small corner
        // radius of size/2.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#3ac15b"));

        paint.setPathEffect(new CornerPathEffect(size / 2f));

        // The body is about 5*size wide and 6*size tall; the left side bows out by up to size/4
        // between dY+size and dY+5*size.
        path.reset();
        path.moveTo(dX, dY);
        path.lineTo(dX + (size * 2), dY);
        path.lineTo(dX + (size * 5), dY + (size / 4f));

        path.lineTo(dX + (size * 5) + (size / 8f), dY + (size));
        path.lineTo(dX + (size * 5) - (size / 8f), dY + (size * 3));

        path.lineTo(dX + (size * 5), dY + (size * 6));

        path.lineTo(dX + (size * 4) + (size / 7f), dY + (size * 6));
        path.lineTo((dX + (size * 2)), (size / 7f) + (dY + (size * 6)));
        path.lineTo(dX, dY + (size * 6));
        path.lineTo(dX, dY + (size * 5));

        path.lineTo(dX - (size / 4f), dY + (size * 2));
        path.lineTo(dX - (size / 8f), dY + (size));
        path.lineTo(dX, dY);
        path.close();
        canvas.drawPath(path, paint);

        // The style is still FILL_AND_STROKE at width 2, so each white dot of radius size/4 shows
        // about one pixel larger.
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#ffffff"));

        // Eight white dots are spread over the body without a regular grid.
        canvas.drawCircle(dX + (size * 4), dY + (size / 2f), size / 4f, paint);
        canvas.drawCircle(dX + (size), dY + (size), size / 4f, paint);
        canvas.drawCircle(dX + (size * 2), dY + (size) + (size / 2f), size / 4f, paint);

        canvas.drawCircle(dX + (size * 4), dY + (size * 2), size / 4f, paint);
        canvas.drawCircle(dX + (size), dY + (size * 2) + (size / 2f), size / 4f, paint);
        canvas.drawCircle(dX + (size), dY + (size * 4) + (size / 2f), size / 4f, paint);
        canvas.drawCircle(dX + (size * 4), dY + (size * 4) + (size / 2f), size / 4f, paint);
        canvas.drawCircle(dX + (size * 3), dY + (size * 3), size / 4f, paint);

        // Two loops from the anchor (dX+2*size, dY-size/4): the first peaks at (dX+1.5*size,
        // dY-2*size), the second leans right to (dX+3.5*size, dY-2.5*size).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7);
        DrawingHelper.applyCornerPathEffect(0f, paint);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(dX + (size * 2), dY - (size / 4f));
        path.quadTo((dX + (size)), (dY - size),
                (dX + (size * 2)) - (size / 2f), (dY - (size * 2)));

        path.quadTo((dX + (size * 2)) + (size / 2f), (dY - size),
                (dX + (size * 2)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(dX + (size * 2), (dY - (size / 4f)));

        path.quadTo((size / 4f) + (dX + (size * 2)), (dY - (size)) - (size / 2f),
                (dX + (size * 3)) + (size / 2f), (dY - (size * 2)) - (size / 2f));

        path.quadTo((dX + (size * 4)), (dY - (size)) - (size / 2f),
                (dX + (size * 2)), (dY - (size / 4f)));
        canvas.drawPath(path, paint);
    }

    /**
     * Renders the invitation text for the request. It returns the bitmap obtained from initialize,
     * after exportPdf("Party") has run.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize runs before the layout values below are set, so anything it does sees the
        // values defaultMaxLines and bottomMargin had before this call.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // request.data must be a PartyDetails; any other type makes this cast throw
        // ClassCastException.
        partyDetails = (PartyDetails) request.data;
        // defaultMaxLines 14 is the base unit for the text gaps below and for the dot steps and
        // shape sizes in preparePage.
        defaultMaxLines = 14;
        bottomMargin = 14;
        variant = 0;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Bazinga-Regular.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        labelTypeface = bodyTypeface;
        // The text calls below use these local typefaces, loaded from the same two assets as the
        // fields.
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Bazinga-Regular.otf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        int ink = Color.parseColor("#1b1b2f");
        // A null or empty title falls back to the word "Party".
        String heading = partyDetails.title != null && !partyDetails.title.equalsIgnoreCase("") ? partyDetails.title : "Party";
        // Every line uses x 70 and width 455, so it ends at 525 and leaves 70 on each side of the
        // 595 page. The result becomes the base for the next line.
        columnGap = addText(70, 200, 455, heading, Color.parseColor("#e43f5a"), Paint.Align.CENTER, 48, title, false, 2);
        // The host line is added only when a host name is given; when it is skipped, the date line
        // spaces itself from the heading instead.
        if (partyDetails.hostName != null && !partyDetails.hostName.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "Hosted by " + partyDetails.hostName, ink, Paint.Align.CENTER, 24, body, false, 2);
        // The date line uses the widest gap, 2*defaultMaxLines (28). Java string concatenation
        // prints any null part here as "null".
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, partyDetails.dayName + ", " + partyDetails.day + " " + AppUtils.monthName(partyDetails.month) + " " + partyDetails.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        // The time sits closest to the date, defaultMaxLines/2 (7) below it.
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, partyDetails.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        // The venue is passed as is, with no null or empty check, unlike the host and contact
        // fields.
        columnGap = addText(70, columnGap + defaultMaxLines, 455, partyDetails.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        // The RSVP line comes last, so its result is not stored; it is added only when a contact
        // number is present.
        if (partyDetails.contactNumber != null && !partyDetails.contactNumber.equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, "RSVP " + partyDetails.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        // Export runs after every text line has been added, so the output holds the complete text.
        exportPdf("Party");
        return bitmap;
    }
}
