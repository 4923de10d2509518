/*
 * Renders a one-page dinner-party invitation. preparePage fills the 595 by 841 page with a solid
 * color and places vector shapes around the page center, and buildInvitation stacks centered text
 * lines and exports. Each draw method resets the shared inherited paint and builds polygons from
 * offsets in multiples of its base argument, so one shape can be drawn at any size. preparePage
 * positions and sizes every shape in multiples of defaultMaxLines, which buildInvitation sets to
 * 14, and drawBadge needs the arcBounds rectangle that buildInvitation allocates. Text layout
 * threads one vertical cursor, rowGap, through successive addText calls.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Works on the paint, path and canvas inherited from PdfCardDrawer; each draw method begins with
 * paint.reset() because that paint carries its style, color, width and path effect over from
 * whatever drew before.
 */
public final class InvitationRenderer2 extends PdfCardDrawer {
    /**
     * Assigned from renderRequest.data in buildInvitation; the name, month, day, time and venue
     * lines all read from it.
     */
    public RenderRequest eventDetails;
    /**
     * Loaded from the bundled font asset in buildInvitation; the headline uses a bold variant
     * created from it.
     */
    public Typeface typeface;
    /**
     * Color of the greeting, date and venue lines.
     */
    public int textColor;
    /**
     * Color of the headline and the event name.
     */
    public int accentColor;
    /**
     * Each text line adds its own offset to this, so with 10 the lines are sized 24, 40, 35, 25
     * and 16.
     */
    public int baseTextSize;
    /**
     * One rectangle reused by every drawBadge call for its arcs; it must be created before any
     * badge is drawn.
     */
    public RectF arcBounds;

    /**
     * Fills one rounded shape whose points are offsets from (x, y) in units of base, then strokes
     * a separate black line over it.
     */
    public final void drawBlueFigure(float x, float y, float base) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The corner radius scales with base, so the rounding stays proportional at any size.
        paint.setPathEffect(new CornerPathEffect(15 * base));
        paint.setColor(Color.parseColor("#6e93ed"));
        path.reset();
        DrawingHelper.moveToNegatedLinearY(base,6,y,path,x-base);
        // The returned y is kept as yF, so the black stroke below can end at the same height as
        // this outline point.
        float yF = DrawingHelper.lineToLinearY(base,5,y,path,x - base);
        DrawingHelper.lineToLinearY(base,5.5f,y,path,x - base/2f);
        path.lineTo(x + 0.2f*base, yF);
        path.lineTo(x + 0.2f*base, y - base);
        path.lineTo(x + 0.2f*base, y - base);
        DrawingHelper.lineToComputedY(base,1.7f,y,path,x + 1.3f*base);
        DrawingHelper.lineToComputedY(base,2.2f,y,path,x + 0.9f*base);
        DrawingHelper.lineToComputedY(base,2.7f,y,path,x + 1.1f*base);
        DrawingHelper.lineToComputedY(base,3.2f,y,path,x + 0.7f*base);
        DrawingHelper.lineToComputedY(base,3.7f,y,path,x + 0.9f*base);
        DrawingHelper.lineToComputedY(base,4.2f,y,path,x + 0.5f*base);
        DrawingHelper.lineToComputedY(base,4.7f,y,path,x + 0.7f*base);
        float yF2 = DrawingHelper.lineToComputedY(base,5.2f,y,path,x + 0.3f*base);
        path.lineTo(x + 0.5f*base, yF2);
        DrawingHelper.lineToComputedY(base,5.7f,y,path,x + 0.1f*base);
        DrawingHelper.lineToComputedY(base,6.2f,y,path,x + 0.3f*base);
        DrawingHelper.lineToComputedY(base,6.7f,y,path,x - 0.2f*base);
        DrawingHelper.lineToComputedY(base,7.7f,y,path,x - 0.6f*base);
        path.close();
        canvas.drawPath(path,paint);

        // Switches to an outline of one tenth of base, 1.4 when base is 14, keeping the
        // anti-aliasing set above.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(base/10f);
        paint.setColor(Color.BLACK);
        path.reset();
        path.moveTo(x - 0.7f*base,y + 3*base);
        // Reuses yF from the fill so this line meets the filled outline.
        path.lineTo(x - 0.7f*base,yF);
        DrawingHelper.lineToLinearY(base,4.8f,y,path,x - 0.1f*base );
        canvas.drawPath(path,paint);

    }

    /**
     * Draws one ribbon shape with FILL_AND_STROKE, so the base/6 stroke, centered on the path,
     * widens the filled shape by base/12 on every side; preparePage passes base 16.8, giving a 2.8
     * stroke.
     */
    public final void drawRedRibbon(float x, float y, float base) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(base/6f);
        DrawingHelper.applyCornerPathEffect(base,paint);
        paint.setColor(Color.parseColor("#c8575e"));
        path.reset();
        path.moveTo(x - 1.3f*base,y - base);
        path.lineTo(x + 1.3f*base,y - base);
        path.lineTo(x + 1.8f*base,y);
        path.lineTo(x + 1.3f*base,y);
        path.lineTo(x + base,y - 0.7f*base);
        path.lineTo(x + 1.1f*base,y + 0.7f*base);
        path.lineTo(x + 0.5f*base,y + 0.7f*base);
        path.lineTo(x + 0.5f*base,y - 0.5f*base);
        path.lineTo(x + 0.3f*base,y - 0.5f*base);
        // yF fixes the height of the lower middle edge so the next point sits level with it.
        float yF = DrawingHelper.lineToLinearY(base,0.9f,y,path,x + 0.2f*base);
        path.lineTo(x - 0.5f*base,yF);
        path.lineTo(x - 0.3f*base,y - 0.5f*base);
        path.lineTo(x - 0.5f*base,y - 0.5f*base);
        path.lineTo(x - 0.7f*base,y + 0.7f*base);
        path.lineTo(x - 1.3f*base,y + 0.7f*base);
        path.lineTo(x - 1f*base,y - 0.7f*base);
        path.lineTo(x - 1.3f*base,y);
        path.lineTo(x - 1.8f*base,y);
        path.close();
        canvas.drawPath(path,paint);
    }

    /**
     * Fills three separate pieces in one color, then strokes three open black polylines; each
     * piece starts from a fresh path.reset().
     */
    public final void drawRedBanner(float x, float y, float base) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        DrawingHelper.applyCornerPathEffect(base,paint);
        paint.setColor(Color.parseColor("#c8575e"));
        path.reset();
        path.moveTo(x - 1.3f*base,y - base);
        path.lineTo(x - 1.3f*base,y + base);
        DrawingHelper.lineToLinearY(base,1.8f,y,path,x - 0.8f*base);
        path.lineTo(x - 0.2f*base,y + base);
        path.lineTo(x - 0.2f*base,y - base);
        path.lineTo(x - 0.8f*base,y - 2.5f*base);
        path.lineTo(x - 1.3f*base,y - base);
        // This piece is not closed explicitly, but filling treats an open contour as closed, and
        // its last point already equals its start.
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(x + 2f*base,y - 2.7f*base);
        path.lineTo(x + 0.5f*base,y - base);
        DrawingHelper.lineToLinearY(base,0.3f,y,path,x + 0.2f*base);
        path.lineTo(x + 2f*base,y - 0.5f*base);
        path.lineTo(x + 2.5f*base,y - 2.7f*base);
        path.lineTo(x + 2f*base,y - 2.7f*base);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(x + 1f*base,y + base);
        path.lineTo(x,y + 2.5f*base);
        path.lineTo(x,y + 3f*base);
        path.lineTo(x + 2f*base,y + 2.5f*base);
        path.lineTo(x + 3f*base,y);
        path.close();
        canvas.drawPath(path,paint);

        // The paint is not reset here, so the fill color gives way to black outlines of width
        // base/6, drawn as open polylines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(base/6f);
        DrawingHelper.applyCornerPathEffect(base,paint);
        paint.setColor(Color.BLACK);
        path.reset();
        path.moveTo(x + 0.5f*base,y + 2.5f*base);
        path.lineTo(x + 2f*base,y + 1.5f*base);
        DrawingHelper.lineToLinearY(base,0.5f,y,path,x + 2.3f*base);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(x + 0.7f*base,y - 0.2f*base);
        path.lineTo(x + 1.5f*base,y - base);
        DrawingHelper.lineToComputedY(base,2.2f,y,path,x + 2f*base);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(x - 0.7f*base,y - 1.3f*base);
        path.lineTo(x - base,y);
        path.lineTo(x - 0.7f*base , y + base);
        canvas.drawPath(path,paint);

    }

    /**
     * Fills a large rounded shape whose literal points reach from x - 4.2·base to x + 2·base, then
     * strokes two black accent lines over it.
     */
    public final void drawBlueCrest(float x, float y, float base) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(15 * base));
        paint.setColor(Color.parseColor("#6f94ef"));
        path.reset();
        path.moveTo(x + 2*base,y + 5*base);
        path.lineTo(x - base,y - 2*base);
        path.lineTo(x - base,y - 2*base);
        DrawingHelper.lineToComputedY(base,2.7f,y,path,x - 0.4f*base);
        DrawingHelper.lineToComputedY(base,4f,y,path,x);
        path.lineTo(x - 0.7f*base, y - 5.5f*base);
        float yF = DrawingHelper.lineToComputedY(base,6.8f,y,path,x - 2.3f*base);
        path.lineTo(x - 3.5f*base, yF);
        DrawingHelper.lineToComputedY(base,5.2f,y,path,x - 4.2f*base);
        path.lineTo(x - 4.2f*base, y - 3.5f*base);
        DrawingHelper.lineToComputedY(base,2.2f,y,path,x - 3.4f*base);
        float yF2 = DrawingHelper.lineToComputedY(base,1.8f,y,path,x - 1.5f*base);
        path.lineTo(x - 1.5f*base, yF2);
        path.lineTo(x + base/4, y + 5.5f*base);
        DrawingHelper.lineToLinearY(base,6f,y,path,x + 1.3f*base);
        path.close();
        canvas.drawPath(path,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(base/10f);
        paint.setColor(Color.BLACK);
        path.reset();

        path.moveTo(x - 3*base,y - 3*base);
        path.lineTo(x - 1.5f*base,y - 2.3f*base);
        DrawingHelper.lineToComputedY(base,3.8f,y,path,x - 0.8f*base);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(x + 1.4f*base,y + 4.5f*base);
        // Here the last argument is a y coordinate and x is passed as the reference, the reverse
        // of the lineTo…Y helpers used elsewhere.
        DrawingHelper.lineToScaledX(base,1.2f,x,path,y + 5.5f*base);
        DrawingHelper.lineToLinearY(base,4.8f,y,path,x + base/2);
        canvas.drawPath(path,paint);
    }

    /**
     * Fills a shape mirrored about the vertical line through x: the top edge rises two units on
     * each side of (x, y), and yF and yF2 from the left half are reused on the right. With
     * preparePage's base of 14/3, six units is 28, so the shape is about 56 wide.
     */
    public final void drawRedDiamond(float x, float y, float base) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#c8575e"));
        // A corner radius of only 4 units, against 15 in drawBlueFigure and drawBlueCrest, leaves
        // this shape's corners sharper.
        paint.setPathEffect(new CornerPathEffect(4 * base));
        path.reset();
        path.moveTo(x,y);
        path.lineTo(x - 2*base,y - 2*base);
        path.lineTo(x - 4*base,y - 2*base);
        path.lineTo(x - 6*base,y);
        float yF = DrawingHelper.lineToLinearY(base,3f,y,path,x - 6*base);
        float yF2 = DrawingHelper.lineToLinearY(base,9f,y,path,x);
        path.lineTo(x,yF2);
        path.lineTo(x + 6*base,yF);
        path.lineTo(x + 6*base,y);
        path.lineTo(x + 4*base,y - 2*base);
        path.lineTo(x + 2*base,y - 2*base);
        path.lineTo(x,y);
        canvas.drawPath(path,paint);
    }

    /**
     * Fills a crowned shape whose literal points lie at y - 21.5·base and between x - 4.5·base and
     * x - 1.9·base, so it sits up and to the left of (x, y) rather than around it; at base 14 its
     * top edge is 301 above the anchor.
     */
    public final void drawGoldCrown(float x, float y, float base){
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        DrawingHelper.applyCornerPathEffect(base,paint);
        paint.setColor(Color.parseColor("#eed44c"));
        path.reset();
        path.moveTo(x - 4.45f*base,y - 21.5f*base);
        float yF = DrawingHelper.lineToComputedY(base,18.7f,y,path,x - 4.45f*base);
        float yF2 = DrawingHelper.lineToComputedY(base,18f,y,path,x - 3.5f*base);
        path.lineTo(x - 3.5f*base, yF2);
        // yF3 is reused as the low point of the black V stroke below, so the V lines up with this
        // part of the outline.
        float yF3 = DrawingHelper.lineToComputedY(base,12f,y,path,x - 3.9f*base);
        DrawingHelper.lineToComputedY(base,11.7f,y,path,x - 3.2f*base);
        path.lineTo(x - 2.5f*base,yF3);
        path.lineTo(x - 2.9f*base,yF2);
        path.lineTo(x - 2.9f*base,yF2);
        path.lineTo(x - 1.9f*base,yF);
        path.lineTo(x - 1.9f*base,y - 21.5f*base);
        path.lineTo(x - 1.9f*base,y - 21.5f*base);
        path.lineTo(x - 2.4f*base,y - 21.5f*base);
        path.lineTo(x - 2.4f*base,y - 21.5f*base);
        // From here the top edge alternates between y - 21.5·base and yF4 every half unit, cutting
        // the points along the top.
        float yF4 = DrawingHelper.lineToComputedY(base,19.4f,y,path,x - 2.4f*base);
        path.lineTo(x - 2.4f*base,yF4);
        path.lineTo(x - 2.9f*base,yF4);
        path.lineTo(x - 2.9f*base,yF4);
        path.lineTo(x - 2.9f*base,y - 21.5f*base);
        path.lineTo(x - 2.9f*base,y - 21.5f*base);
        path.lineTo(x - 3.4f*base,y - 21.5f*base);
        path.lineTo(x - 3.4f*base,y - 21.5f*base);
        path.lineTo(x - 3.4f*base,yF4);
        path.lineTo(x - 3.4f*base,yF4);
        path.lineTo(x - 3.9f*base,yF4);
        path.lineTo(x - 3.9f*base,yF4);
        path.lineTo(x - 3.9f*base,y - 21.5f*base);
        path.lineTo(x - 3.9f* base,y - 21.5f*base);
        path.lineTo(x - 4.5f*base,y - 21.5f*base);
        canvas.drawPath(path,paint);

        // Black outlines of width base/10 for the V and the two short strokes that follow.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(base/10f);
        paint.setColor(Color.BLACK);
        path.reset();
        path.moveTo(x - 3.6f*base, y - 12.7f*base);
        path.lineTo(x - 3.2f*base,yF3);
        path.lineTo(x - 2.7f*base, y - 12.7f*base);
        canvas.drawPath(path,paint);

        path.reset();
        DrawingHelper.moveToNegatedLinearY(base,15.5f,y,path,x - 3.4f*base);
        DrawingHelper.lineToComputedY(base,13.5f,y,path,x - 3.5f*base);
        canvas.drawPath(path,paint);

        path.reset();
        DrawingHelper.moveToNegatedLinearY(base,15.3f,y,path,x - 2.9f*base);
        DrawingHelper.lineToComputedY(base,13.3f,y,path,x - 2.8f*base);
        canvas.drawPath(path,paint);
    }

    /**
     * Strokes an outline in one color, then fills and strokes a second shape in another color over
     * its upper part.
     */
    public final void drawOrangeBow(float x, float y, float base) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(base/6f);
        // Stroke of base/6, about 2.33 at base 14, with corners rounded at 15 units.
        paint.setPathEffect(new CornerPathEffect(15*base));
        paint.setColor(Color.parseColor("#fffaff"));
        path.reset();
        path.moveTo(x - 2*base,y + 6f*base);
        path.lineTo(x + 2*base,y + 6f*base);
        path.lineTo(x + 2*base,y + 6f*base);
        float yF = DrawingHelper.lineToLinearY(base,5.5f,y,path,x + 2*base);
        path.lineTo(x + 2*base,yF);
        float yF2 = DrawingHelper.lineToLinearY(base,5f,y,path,x + 0.2f*base);
        path.lineTo(x + 0.2f*base,yF2);
        path.lineTo(x + 0.2f*base,y);
        path.lineTo(x + 0.2f*base,y);
        path.lineTo(x + 1.2f*base,y - 0.5f*base);
        // yF3 and yF4 are reused on the left side, and yF4 again as the top edge of the second
        // shape, so both halves and both shapes reach the same heights.
        float yF3 = DrawingHelper.lineToComputedY(base,1.5f,y,path,x + 2*base);
        float yF4 = DrawingHelper.lineToComputedY(base,3f,y,path,x + 2*base);
        path.lineTo(x + 1.1f*base,y - 6f*base);
        path.lineTo(x + 1.1f*base,y - 6f*base);
        path.lineTo(x - 1.1f*base,y - 6f*base);
        path.lineTo(x - 1.1f*base,y - 6f*base);
        path.lineTo(x - 2*base,yF4);
        path.lineTo(x - 2*base,yF3);
        path.lineTo(x - 1.2f*base,y - 0.5f*base);
        path.lineTo(x - 0.2f*base,y);
        path.lineTo(x - 0.2f*base,y);
        path.lineTo(x - 0.2f*base,yF2);
        path.lineTo(x - 0.2f*base,yF2);
        path.lineTo(x - 2*base,yF);
        path.lineTo(x - 2*base,yF);
        path.lineTo(x - 2*base,y + 6f*base);
        canvas.drawPath(path,paint);

        // A base/2 stroke centered on the path enlarges this shape by base/4 on each side, 3.5 at
        // base 14.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(base/2f);
        paint.setColor(Color.parseColor("#db9b51"));
        path.reset();
        DrawingHelper.moveToNegatedLinearY(base,0.5f,y,path,x);
        path.lineTo(x + base,y - base);
        float yF5 = DrawingHelper.lineToComputedY(base,1.9f,y,path,x + 1.6f*base);
        path.lineTo(x + 1.4f*base,yF4);
        path.lineTo(x + 1.4f*base,yF4);
        path.lineTo(x - 1.4f*base,yF4);
        path.lineTo(x - 1.4f*base,yF4);
        path.lineTo(x - 1.6f*base,yF5);
        path.lineTo(x - base,y - base);
        path.close();
        canvas.drawPath(path,paint);
    }

    /**
     * Every position here is the page center (297.5, 420.5) plus an offset in units of
     * defaultMaxLines; with 14 the first crest is drawn at (87.5, 112.5) with base 90·14/100 =
     * 12.6.
     */
    @Override
    public final void preparePage(int i) {

        // The rectangle covers the whole page, so it has to be drawn before the shapes; everything
        // after it paints on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2c3560"));
        canvas.drawRect(0,0, 595, 841,paint);

        drawBlueCrest(297.5f - 15*defaultMaxLines,420.5f - 22*defaultMaxLines,90*defaultMaxLines/100f);

        // Each rotated shape sits inside save/rotate/restore, turning about a point at or next to
        // its own anchor; without restore the rotation would carry into every later shape.
        canvas.save();
        canvas.rotate(40f, 297.5f + 16*defaultMaxLines,420.5f + 22*defaultMaxLines);
        drawBlueCrest(297.5f + 16*defaultMaxLines,420.5f + 22*defaultMaxLines, 90*defaultMaxLines/100f);
        canvas.restore();

        // drawBadge takes ints, so the float center is truncated: 297.5 - 126 = 171.5 becomes 171,
        // and the radius is 3 units, 42 at 14.
        drawBadge((int)(297.5f - 9*defaultMaxLines),(int)(420.5f - 24.5f*defaultMaxLines),3*defaultMaxLines,defaultMaxLines);

        canvas.save();
        canvas.rotate(-30f, 297.5f + 9*defaultMaxLines,420.5f + 20*defaultMaxLines);
        drawBadge((int)(297.5f + 9*defaultMaxLines),(int)(420.5f + 20*defaultMaxLines),3*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(25f, 297.5f - defaultMaxLines,420.5f - 20.5f*defaultMaxLines);
        drawBlueFigure(297.5f - defaultMaxLines,420.5f - 20.5f*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(-25f, 297.5f + defaultMaxLines,420.5f + 22.5f*defaultMaxLines);
        drawBlueFigure(297.5f + defaultMaxLines, 420.5f + 22.5f*defaultMaxLines, defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(-18f, 297.5f + 8*defaultMaxLines, 420.5f - 22*defaultMaxLines);
        drawOrangeBow(297.5f + 8*defaultMaxLines,420.5f - 22.5f*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(18f, 297.5f - 8*defaultMaxLines,420.5f + 22*defaultMaxLines);
        drawOrangeBow(297.5f - 8*defaultMaxLines, 420.5f + 21*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        canvas.save();
        // The crown's points lie about 21.5 units, 301 at 14, above its anchor, so this 20° turn
        // about the anchor also moves it sideways by roughly 103.
        canvas.rotate(20f, 297.5f + 13*defaultMaxLines,420.5f - 6*defaultMaxLines);
        drawGoldCrown(297.5f + 13*defaultMaxLines,420.5f - 6*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(-20f, 297.5f - 7*defaultMaxLines,420.5f + 36.5f*defaultMaxLines);
        drawGoldCrown(297.5f - 7*defaultMaxLines,420.5f + 36.5f*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(45f, 297.5f - 9*defaultMaxLines,420.5f - 17.5f*defaultMaxLines);
        // Ribbons are drawn at 1.2 units, base 16.8 at 14.
        drawRedRibbon(297.5f - 9*defaultMaxLines,420.5f - 17.5f*defaultMaxLines,1.2f*defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(-140f, 297.5f + 11.5f*defaultMaxLines,420.5f - 27*defaultMaxLines);
        drawRedRibbon(297.5f + 11.5f*defaultMaxLines,420.5f - 27*defaultMaxLines,1.2f*defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(140f, 297.5f - 12*defaultMaxLines,420.5f + 17.5f*defaultMaxLines);
        drawRedRibbon(297.5f - 12*defaultMaxLines,420.5f + 17.5f*defaultMaxLines,1.2f*defaultMaxLines);
        canvas.restore();

        canvas.save();
        canvas.rotate(-45f, 297.5f + 8.5f*defaultMaxLines,420.5f + 26.5f*defaultMaxLines);
        drawRedRibbon(297.5f + 8.5f*defaultMaxLines,420.5f + 26.5f*defaultMaxLines,1.2f*defaultMaxLines);
        canvas.restore();

        // Six diamonds at a third of a unit; the last four sit 18 units, 252, left or right of
        // center, 25 units below it or 19 units above it.
        drawRedDiamond(297.5f - 3*defaultMaxLines,420.5f - 27.5f*defaultMaxLines,defaultMaxLines/3f);

        drawRedDiamond(297.5f + 3.5f*defaultMaxLines,420.5f + 16.5f*defaultMaxLines, defaultMaxLines/3f);

        drawRedDiamond(297.5f + 18*defaultMaxLines,420.5f + 25*defaultMaxLines,defaultMaxLines/3f);

        drawRedDiamond(297.5f - 18*defaultMaxLines,420.5f + 25*defaultMaxLines,defaultMaxLines/3f);

        drawRedDiamond(297.5f - 18*defaultMaxLines,420.5f - 19*defaultMaxLines,defaultMaxLines/3f);

        drawRedDiamond(297.5f + 18*defaultMaxLines,420.5f - 19*defaultMaxLines,defaultMaxLines/3f);

        drawRedBanner(297.5f + 3*defaultMaxLines,420.5f - 19*defaultMaxLines,defaultMaxLines);

        canvas.save();
        canvas.rotate(-60f, 297.5f - 3.5f*defaultMaxLines,420.5f + 26*defaultMaxLines);
        drawRedBanner(297.5f - 3.5f*defaultMaxLines, 420.5f + 26*defaultMaxLines,defaultMaxLines);
        canvas.restore();

        // Leaves the shared paint reset and anti-aliased, so whatever draws next does not inherit
        // the last banner's black stroke and corner effect.
        paint.reset();
        paint.setAntiAlias(true);

    }

    /**
     * Fills a circle of radius base at (x, y), outlines it in black, then strokes two arcs on the
     * square 2·base2 around the center. The arcs cover 200° to 360° and 20° to 180°, leaving gaps
     * from 0° to 20° and from 180° to 200°, on the right and left. preparePage passes base =
     * 3·base2, so at 14 the circle radius is 42 and the arc radius 28.
     */
    public final void drawBadge(int x, int y, int base, int base2) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(base2/7f);
        paint.setColor(Color.parseColor("#eed44c"));
        canvas.drawCircle(x,y,base,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(base2/8f);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(x,y,base,paint);

        // Reuses the shared arcBounds rather than allocating a rectangle per badge.
        arcBounds.set(x-2*base2, y - 2*base2, x+2*base2, y + 2*base2);

        path.reset();
        path.addArc(arcBounds,200f,160f);
        path.addArc(arcBounds,20f,160f);
        canvas.drawPath(path,paint);
    }

    /**
     * Sets the layout values, loads the font, stacks the text lines from top to bottom and
     * exports. renderRequest.data must be a RenderRequest; any other type throws
     * ClassCastException.
     */
    public final Bitmap buildInvitation(Context context, Activity activity, boolean addBleed, boolean addMargin, RenderRequest renderRequest) {
        // Whatever initialize does runs before any of the fields below are assigned.
        Bitmap bitmap = initialize(context,addBleed,addMargin);
        eventDetails = (RenderRequest) renderRequest.data;

        // This value is the unit for both page layout and text spacing: preparePage scales shapes
        // by it and the gaps between text lines are multiples of it.
        defaultMaxLines = 14;
        leftMargin = 595 - 2*topMargin;
        baseTextSize = 10;
        textColor = Color.parseColor("#ffffff");
        accentColor = Color.parseColor("#efd553");
        // Allocated here for drawBadge.
        arcBounds = new RectF();
        pageNumber = 1;
        rowGap = 462;

        String text = "";

        typeface = Typeface.createFromAsset(context.getAssets(),"Fonts/Poppins-Regular.otf");

        // The text column is half of leftMargin plus 10 units wide and columnGap centers it on the
        // page; for example, a topMargin of 20 gives leftMargin 555, a width of about 417 and a
        // gap of about 89.
        contentWidth = leftMargin/2 + 10*defaultMaxLines;
        columnGap = (595  - contentWidth)/2;
        // The first line starts 18 units, 252, down the page; each addText result is stored back
        // into rowGap, so every line starts where the previous one ended.
        rowGap = 18*defaultMaxLines;
        rowGap = addText(columnGap,rowGap,contentWidth,"Join us for a",
                textColor, Paint.Align.CENTER,baseTextSize+14,typeface,false,1);
        // Half a unit, 7, of extra space before the headline.
        rowGap = rowGap + defaultMaxLines/2;
        // The headline uses the bold variant of the loaded font and is followed by one unit, 14,
        // of space.
        rowGap = addText(columnGap,rowGap,contentWidth,"DINNER PARTY",accentColor, Paint.Align.CENTER,baseTextSize+30,Typeface.create(typeface, Typeface.BOLD),false,1) + defaultMaxLines;
        // The cast requires name to hold a String.
        String title = (String) eventDetails.name;
        // A null or empty name skips this line and its extra spacing.
        if(title != null && !title.equalsIgnoreCase(""))
            rowGap = addText(columnGap,rowGap,contentWidth,((String) eventDetails.name).toUpperCase(),accentColor, Paint.Align.CENTER,baseTextSize+25,typeface,false,2) + defaultMaxLines;

        // When the month is missing, text stays empty, so the day part then begins with a
        // space.
        if(eventDetails.getMonth() != null && !eventDetails.getMonth().equalsIgnoreCase("")) {
            // The returned string replaces text, which is still empty at this point.
            text = InvitationUtils.appendSanitizedName(eventDetails, new StringBuilder(""));
        }
        if(eventDetails.getDay() != null && !eventDetails.getDay().equalsIgnoreCase("")){
            // parseInt throws NumberFormatException for a non-numeric day, which ends the whole
            // render.
            int day = Integer.parseInt(eventDetails.getDay());
            // 11th to 13th take "th"; otherwise the last digit picks the suffix
            int suffixDigit = (day % 100 >= 11 && day % 100 <= 13) ? 0 : day % 10;
            // Day 22 gives 2 and "nd", day 12 gives 0 and "th", day 111 gives 0 and "th"; the
            // suffix is appended to the original string, so "05" prints as "05th".
            switch (suffixDigit){
                case 1:
                    text = text + " " + eventDetails.getDay() + "st";
                    break;
                case 2:
                    text = text + " " + eventDetails.getDay() + "nd";
                    break;
                case 3:
                    text = text + " " + eventDetails.getDay() + "rd";
                    break;
                default:
                    text = text + " " + eventDetails.getDay() + "th";
            }
        }
        // Locale.ROOT keeps the lowercasing independent of the device language; with no month or
        // day the line begins with ", ".
        if(eventDetails.getTime() != null && !eventDetails.getTime().equalsIgnoreCase(""))
            text = text + ", " + eventDetails.getTime().toLowerCase(Locale.ROOT);
        // The date line is drawn even when month, day and time are all empty.
        rowGap = addText(columnGap,rowGap,contentWidth,text,textColor, Paint.Align.CENTER,baseTextSize + 15,typeface,false,1);

        if(eventDetails.getVenue() != null && !eventDetails.getVenue().equalsIgnoreCase("")) {
            // Two units, 28, of extra space before the venue; the result of its addText is not
            // kept because nothing is placed after it.
            rowGap = rowGap + 2*defaultMaxLines;
            addText(columnGap,rowGap,contentWidth,eventDetails.getVenue(),textColor, Paint.Align.CENTER,baseTextSize + 6,typeface,false,3);
        }

        // Called only after every text line has been added.
        exportPdf("Dinner Party");
        return bitmap;
    }

}
