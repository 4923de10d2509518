/*
 * Lays out a barbecue party invitation on a 595 by 841 canvas and hands it to exportPdf.
 * renderFlyer sets the inherited layout fields, three typefaces and a 12-entry palette. It then
 * places text and stars from top to bottom, feeding each addText or drawStar result back into
 * columnGap as the start of the next item. preparePage paints the backdrop for a page number: a
 * fill, scattered dots and, for page 1, two tilted trees and a grill whose sizes all scale from
 * defaultMaxLines. Both methods share the inherited canvas, paint and path, resetting paint
 * colour, style and width before shapes, and preparePage reads palette, so it depends on
 * renderFlyer having filled it.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

import java.util.Random;

/**
 * Supplies one flyer design on top of PdfCardDrawer; canvas, paint, path, defaultMaxLines and the
 * margin and gap fields are not declared here and come from the superclass.
 */
public final class BbqPartyFlyer extends PdfCardDrawer {
    /**
     * Set to 483 by renderFlyer, the same width the footer line gets from 595 minus twice
     * leftMargin 56.
     */
    public int pageContentWidth;
    /**
     * Request payload cast from requestReceived.data; its venue, day name, month, day and time
     * strings fill the middle text block, and each is checked for null or empty before use.
     */
    public RenderRequest party;
    public Typeface bbqFont;
    public Typeface accentFont;
    public Typeface bodyFont;
    /**
     * Points added to every text size passed to addText, so with 10 the 90-point title is
     * requested at 100.
     */
    public int fontOffset;
    /**
     * Rounds the corners of the right tree's canopy; built with radius defaultMaxLines / 4, which
     * is 3.5 at 14, the same radius as the left tree's local effect.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Twelve colours indexed 0 to 11, built in renderFlyer; index 0 is the page fill and is reused
     * to draw details over other shapes, and index 10 fills every star.
     */
    public int[] palette;

    /**
     * Paints the backdrop for the given page: the fill and dot scatter run for every page number,
     * while the trees and grill appear only when page is 1, since the switch has no other case.
     * Every tree and grill coordinate is defaultMaxLines times a factor, so with 14 the trees sit
     * near the top and the grill is centred around (147, 504).
     */
    @Override
    public final void preparePage(int page) {
        int topY;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        // Covers the whole 595 by 841 area with palette[0] first so every later shape draws over
        // it.
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(palette[2]);
        // An unseeded Random, so the dot pattern differs on every call.
        Random random = new Random();
        // The loop only counts: with defaultMaxLines at 14, i takes 0, 14, ..., 588, giving 43
        // dots of radius 14 / 5 = 2.8 at random points inside the page. A defaultMaxLines of 0
        // would never advance i.
        for (int i = 0; i < 595; i += this.defaultMaxLines) {
            this.canvas.drawCircle(random.nextInt(595), random.nextInt(841), (float) this.defaultMaxLines / 5, paint);
        }

        paint.setColor(palette[1]);
        paint.setStrokeWidth((float) this.defaultMaxLines / 4);
        paint.setStyle(Paint.Style.STROKE);
        this.path = new Path();
        // Only page 1 has a case; any other page keeps just the fill and dots, and the paint is
        // left in stroke style with palette[1] and width defaultMaxLines / 4.
        switch (page) {
            case 1:
                //Outlines Starts
                int baseLine = 15 * this.defaultMaxLines; //base line for the tops
                // With defaultMaxLines at 14 baseLine is 210; every tree point is measured upward
                // from it, so the canopies reach y 70 on the left and 42 on the right.
                int leftTopNatureX = 148;   //centerline for the left tree

                //Left Tree Starts
                this.canvas.save();
                // Rotates by -20 degrees around the foot of the canopy stem, (148, 210) at 14; the
                // matching restore after the leaf lines confines the tilt to the left tree.
                this.canvas.rotate(-20, leftTopNatureX, baseLine);

                // At 14 this gives 3.5, used both as the stroke width and as the corner radius
                // that rounds the canopy's right angles.
                float topBranchStrokeWidth = (float) this.defaultMaxLines / 4;
                CornerPathEffect topBranchPathEffect = new CornerPathEffect(topBranchStrokeWidth);

                paint.setColor(palette[3]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(topBranchStrokeWidth);
                paint.setPathEffect(topBranchPathEffect);

                this.path = new Path();
                // Canopy outline: a stem of half-width defaultMaxLines / 6 rises from baseLine - 4
                // units to baseLine - 6, widens to a box spanning plus or minus 1.5 units, and
                // tops out at baseLine - 10; at 14 the box runs x 127 to 169 and y 126 up to 70.
                // The first lineTo repeats the start point.
                this.path.moveTo(leftTopNatureX - (float) this.defaultMaxLines / 6, baseLine - this.defaultMaxLines * 4); //start
                this.path.lineTo(leftTopNatureX - (float) this.defaultMaxLines / 6, baseLine - this.defaultMaxLines * 4);

                this.path.lineTo(leftTopNatureX - (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 6)); //left top
                this.path.lineTo(leftTopNatureX - (float) this.defaultMaxLines * 3 / 2, baseLine - (this.defaultMaxLines * 6)); //left top
                this.path.lineTo(leftTopNatureX - (float) this.defaultMaxLines * 3 / 2, baseLine - (this.defaultMaxLines * 10)); //left top

                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines * 3 / 2, baseLine - (this.defaultMaxLines * 10)); //right top
                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines * 3 / 2, baseLine - (this.defaultMaxLines * 6)); //right top

                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 6)); //right top
                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 4)); //right top
                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 4)); //right top
                this.path.close(); //finish
                this.canvas.drawPath(this.path, paint);

                //Left Tree Trunk Part 1
                paint.setColor(palette[11]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth((float) this.defaultMaxLines / 3);

                this.path = new Path();
                // Trunk rectangle plus or minus defaultMaxLines / 3 wide, from one unit below
                // baseLine up to the stem's base, y 224 to 154 at 14, so it meets the canopy where
                // the stem begins.
                this.path.moveTo(leftTopNatureX - (float) this.defaultMaxLines / 3, baseLine + this.defaultMaxLines); //start
                this.path.lineTo(leftTopNatureX - (float) this.defaultMaxLines / 3, baseLine - this.defaultMaxLines * 4); //left top
                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines / 3, baseLine - this.defaultMaxLines * 4); //right top
                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines / 3, baseLine + this.defaultMaxLines); //right top
                this.path.close(); //finish
                this.canvas.drawPath(this.path, paint);

                //Left Tree Fruit Part 1
                paint.setColor(palette[0]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0);
                // A palette[0] dot of radius 25 * defaultMaxLines / 100, 3.5 at 14, half a unit
                // above the trunk's bottom at (148, 217), drawn over the trunk in the page colour.
                this.canvas.drawCircle(leftTopNatureX, (baseLine + this.defaultMaxLines) - (float) this.defaultMaxLines / 2, 25 * this.defaultMaxLines / 100.0F, paint);

                //Left Tree Center Trunk
                paint.setColor(palette[0]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth((float) this.defaultMaxLines / 4);

                this.path = new Path();
                // Two short strokes at plus and minus one unit from the centre and three at -1/2,
                // 0 and +1/2 units run vertically inside the canopy box in palette[0]; at 14 the
                // outer pair span y 112 to 84 and the inner three y 119 to 77, stopping half a
                // unit short of the box edges.
                this.path.moveTo(leftTopNatureX - this.defaultMaxLines, baseLine - this.defaultMaxLines * 7); //start
                this.path.lineTo(leftTopNatureX - this.defaultMaxLines, baseLine - this.defaultMaxLines * 9); //left top
                this.canvas.drawPath(this.path, paint);

                //Left Tree Lines Starts
                this.path = new Path();
                this.path.moveTo(leftTopNatureX - (float) this.defaultMaxLines / 2, (baseLine - this.defaultMaxLines * 6) - (float) this.defaultMaxLines / 2);
                this.path.lineTo(leftTopNatureX - (float) this.defaultMaxLines / 2, (baseLine - this.defaultMaxLines * 10) + (float) this.defaultMaxLines / 2);
                this.canvas.drawPath(this.path, paint);

                this.path = new Path();
                this.path.moveTo(leftTopNatureX, (baseLine - this.defaultMaxLines * 6) - (float) this.defaultMaxLines / 2);
                this.path.lineTo(leftTopNatureX, (baseLine - this.defaultMaxLines * 10) + (float) this.defaultMaxLines / 2);
                this.canvas.drawPath(this.path, paint);

                this.path = new Path();
                this.path.moveTo(leftTopNatureX + (float) this.defaultMaxLines / 2, (baseLine - this.defaultMaxLines * 6) - (float) this.defaultMaxLines / 2);
                this.path.lineTo(leftTopNatureX + (float) this.defaultMaxLines / 2, (baseLine - this.defaultMaxLines * 10) + (float) this.defaultMaxLines / 2);
                this.canvas.drawPath(this.path, paint);

                this.path = new Path();
                this.path.moveTo(leftTopNatureX + this.defaultMaxLines, baseLine - this.defaultMaxLines * 7); //start
                this.path.lineTo(leftTopNatureX + this.defaultMaxLines, baseLine - this.defaultMaxLines * 9); //left top
                this.canvas.drawPath(this.path, paint);
                //Left Tree Lines Ends
                this.canvas.restore();
                //Left Tree Ends

                //Right Tree Starts
                this.canvas.save();
                // Same layering for the right tree around x 445, tilted +20 degrees the other way;
                // this canopy is a pointed shape rather than a box.
                this.canvas.rotate(20, 445, baseLine);

                paint.setColor(palette[3]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth((float) this.defaultMaxLines / 4);
                // Uses the shared cornerEffect instead of a local one; nothing later in
                // preparePage clears the path effect, so every grill shape below is also drawn
                // with it.
                paint.setPathEffect(cornerEffect);

                this.path = new Path();
                this.path.moveTo(445 - (float) this.defaultMaxLines / 6, baseLine - this.defaultMaxLines * 4); //start
                this.path.lineTo(445 - (float) this.defaultMaxLines / 6, baseLine - this.defaultMaxLines * 4);

                this.path.lineTo(445 - (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 6)); //left top
                this.path.lineTo(445 - (float) this.defaultMaxLines / 2, baseLine - (this.defaultMaxLines * 6)); //left top

                // Canopy sides step out to plus or minus (1/2 + 1/3) units, about 11.7 at 14, then
                // climb to baseLine - 11 units before meeting at the apex (445, baseLine - 12
                // units), y 42 at 14.
                this.path.lineTo(445 - (float) this.defaultMaxLines / 2 - (float) this.defaultMaxLines / 3, baseLine - (this.defaultMaxLines * 7) + (float) this.defaultMaxLines / 2);

                this.path.lineTo(445 - (float) this.defaultMaxLines / 2 - (float) this.defaultMaxLines / 3, baseLine - (this.defaultMaxLines * 11)); //left top
                this.path.lineTo(445, baseLine - (this.defaultMaxLines * 12)); //right top

                this.path.lineTo(445 + (float) this.defaultMaxLines / 2 + (float) this.defaultMaxLines / 3, baseLine - (this.defaultMaxLines * 11)); //right top
                this.path.lineTo(445 + (float) this.defaultMaxLines / 2 + (float) this.defaultMaxLines / 3, baseLine - (this.defaultMaxLines * 7) + (float) this.defaultMaxLines / 2);
                this.path.lineTo(445 + (float) this.defaultMaxLines / 2, baseLine - (this.defaultMaxLines * 6)); //right top

                this.path.lineTo(445 + (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 6)); //right top
                this.path.lineTo(445 + (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 4)); //right top
                this.path.lineTo(445 + (float) this.defaultMaxLines / 6, baseLine - (this.defaultMaxLines * 4)); //right top
                this.path.close(); //finish
                this.canvas.drawPath(this.path, paint);

                //Right Tree Trunk Part 1
                paint.setColor(palette[11]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth((float) this.defaultMaxLines / 3);

                this.path = new Path();
                this.path.moveTo(445 - (float) this.defaultMaxLines / 3, baseLine + this.defaultMaxLines); //start
                this.path.lineTo(445 - (float) this.defaultMaxLines / 3, baseLine - this.defaultMaxLines * 4); //left top
                this.path.lineTo(445 + (float) this.defaultMaxLines / 3, baseLine - this.defaultMaxLines * 4); //right top
                this.path.lineTo(445 + (float) this.defaultMaxLines / 3, baseLine + this.defaultMaxLines); //right top
                this.path.close(); //finish
                this.canvas.drawPath(this.path, paint);

                //Right Tree Fruit Part 1
                paint.setColor(palette[0]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0);
                this.canvas.drawCircle(445, (baseLine + this.defaultMaxLines) - (float) this.defaultMaxLines / 2, 25 * this.defaultMaxLines / 100.0F, paint);

                paint.setColor(palette[0]);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth((float) this.defaultMaxLines / 2);

                this.path = new Path();
                // Vertical palette[0] stroke of width half a unit, 7 at 14, from y 28 above the
                // apex down to 105, splitting the canopy in two.
                this.path.moveTo(445, baseLine - this.defaultMaxLines * 13); //start
                this.path.lineTo(445, baseLine - this.defaultMaxLines * 7 - (float) this.defaultMaxLines / 2); //left top
                this.canvas.drawPath(this.path, paint);
                this.canvas.restore();
                //Right Tree Ends
                //Outlines Ends

                //Grill Starts
                leftTopNatureX = 119 + (2 * this.defaultMaxLines);
                // The grill reuses leftTopNatureX as its centre x: 119 + 28 = 147 at 14, with topY
                // 504 as the centre line of its bowl.
                topY = 559 - 55;
                // size unit of the grill drawing
                int grillUnit = this.defaultMaxLines / 3 + this.defaultMaxLines;

                paint.setColor(palette[6]);
                // 7 * grillUnit * 10 / 100 is 12.6 at grillUnit 18, the same thickness later used
                // for the arc strokes.
                paint.setStrokeWidth(7 * grillUnit * 10 / 100.0F);
                paint.setStyle(Paint.Style.STROKE);
                //Left White Legs Starts
                this.path.reset();
                // Legs start at topY + 4 units (576) and splay: the outer two run from 2 units
                // either side of centre down to 4 units either side at topY + 12 (720), the middle
                // one straight down to topY + 10 (684).
                this.path.moveTo(leftTopNatureX - (2 * grillUnit), topY + (4 * grillUnit));
                this.path.lineTo(leftTopNatureX - (4 * grillUnit), topY + (12 * grillUnit));
                this.canvas.drawPath(this.path, paint);
                //Left White Legs Ends

                //Upper White Legs Starts
                this.path.reset();
                this.path.moveTo(leftTopNatureX, topY + (4 * grillUnit));
                this.path.lineTo(leftTopNatureX, topY + (10 * grillUnit));
                this.canvas.drawPath(this.path, paint);
                //Upper White Legs Ends

                //Right White Legs Starts
                this.path.reset();
                this.path.moveTo(leftTopNatureX + (2 * grillUnit), topY + (4 * grillUnit));
                this.path.lineTo(leftTopNatureX + (4 * grillUnit), topY + (12 * grillUnit));
                // The right leg is handed to the inherited addPath with the same colour, style and
                // width as the two legs drawn with paint.
                addPath(this.path, palette[6], Paint.Style.STROKE, 7 * grillUnit * 10 / 100.0F, null, null);
                //Right White Legs Ends

                //Legs Fruits Starts
                paint.setColor(palette[6]);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Feet of radius 40% of grillUnit, 7.2 at 18, centred exactly on the three leg end
                // points.
                this.canvas.drawCircle(leftTopNatureX + (4 * grillUnit), topY + (12 * grillUnit), grillUnit * 40 / 100.0F, paint);
                this.canvas.drawCircle(leftTopNatureX - (4 * grillUnit), topY + (12 * grillUnit), grillUnit * 40 / 100.0F, paint);
                this.canvas.drawCircle(leftTopNatureX, topY + (10 * grillUnit), grillUnit * 40 / 100.0F, paint);
                //Legs Fruits Ends

                //Red Horizontal Line Starts
                paint.setColor(palette[7]);
                paint.setStrokeWidth((float) grillUnit / 2);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                this.path = new Path();
                // Cross bar 5 units wide centred on x, at topY + 7 units (630 at 14), stroked half
                // a unit thick.
                this.path.moveTo(leftTopNatureX - (float) (5 * grillUnit) / 2, topY + (7 * grillUnit));
                this.path.lineTo(leftTopNatureX + (float) (5 * grillUnit) / 2, topY + (7 * grillUnit));
                this.canvas.drawPath(this.path, paint);
                //Red Horizontal Line Ends

                //Red Top Semi Circle Starts
                paint.setColor(palette[7]);
                paint.setStrokeWidth((float) grillUnit / 4);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // drawArc sweeps 0 to 180 degrees, which on Android runs clockwise from the
                // positive x axis with y growing downward, so this filled wedge is the half-disc
                // of radius 5 units below topY, y 504 to 594.
                this.canvas.drawArc(leftTopNatureX - (5 * grillUnit), topY - (5 * grillUnit), leftTopNatureX + (5 * grillUnit), topY + (5 * grillUnit), 0, 180, true, paint);
                //Red Top Semi Circle Ends

                //Red Inner Oval Ring Starts
                paint.setColor(palette[0]);
                paint.setStrokeWidth((float) grillUnit / 4);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.canvas.drawOval(leftTopNatureX - (5 * grillUnit), topY - (5 * grillUnit) + (2 * grillUnit), leftTopNatureX + (5 * grillUnit), topY + grillUnit, paint);
                //Red Inner Oval Ring Ends

                //Red Out Oval Ring Starts
                paint.setColor(Color.parseColor("#ad2f29"));
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                this.path.reset();
                // Builds a closed shape on the lower right of the bowl: an arc on the same 5-unit
                // circle from 70 back to 0 degrees, then two quadratic curves through (147, 522)
                // to (183, 585), closed and filled.
                this.path.arcTo(leftTopNatureX - (5 * grillUnit), topY - (5 * grillUnit), leftTopNatureX + (5 * grillUnit), topY + (5 * grillUnit), 70, -70, false);
                this.path.quadTo(leftTopNatureX + (3 * grillUnit), (topY + (2 * grillUnit)) - (float) grillUnit / 2, leftTopNatureX, topY + grillUnit);
                this.path.quadTo(leftTopNatureX + (3 * grillUnit), topY + (2 * grillUnit), leftTopNatureX + (2 * grillUnit), topY + (5 * grillUnit) - (float) grillUnit / 2);
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                //Red Out Oval Ring Ends

                //Red Top Semi Ring Line Starts
                this.path.reset();
                // Vertical line at the centre from topY - 2 units to topY + 1 unit (468 to 522),
                // since each pair of half-unit terms adds one unit; it is drawn with the current
                // fill paint and then again through addPath in palette[7] at width 3.
                this.path.moveTo(leftTopNatureX, topY - (3 * grillUnit) + (float) grillUnit / 2 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX, topY + (float) grillUnit / 2 + (float) grillUnit / 2);
                this.canvas.drawPath(this.path, paint);
                //Red Top Semi Ring Line Ends
                addPath(this.path, palette[7], Paint.Style.STROKE, 3, null, null);

                //Face Design Lines Starts
                paint.setColor(palette[6]);
                paint.setStrokeWidth((float) grillUnit / 4);
                paint.setStyle(Paint.Style.STROKE);
                //Left 2 Lines Starts
                this.path.reset();
                // Six slanted lines, three each side, fan out from near topY - 2 units toward the
                // rim; each right-hand line mirrors a left-hand one about the centre x.
                this.path.moveTo(leftTopNatureX - grillUnit + (float) grillUnit / 5, topY - (2 * grillUnit));
                this.path.lineTo(leftTopNatureX - (float) (3 * grillUnit) / 2, topY + grillUnit);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX - grillUnit - (float) grillUnit / 2, topY - (2 * grillUnit));
                this.path.lineTo(leftTopNatureX - (3 * grillUnit), topY + grillUnit - (float) grillUnit / 3);
                this.canvas.drawPath(this.path, paint);
                //Left 2 Lines Ends

                //Center Legs Lines Starts
                this.path.reset();
                this.path.moveTo(leftTopNatureX - (2 * grillUnit) - (float) grillUnit / 2, topY - (3 * grillUnit) + grillUnit - (float) grillUnit / 3 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX - (4 * grillUnit) - (float) grillUnit / 3, topY + (float) grillUnit / 2);

                this.canvas.drawPath(this.path, paint);
                //Center Legs Lines Ends

                //Right 2 Lines Starts
                this.path.reset();
                this.path.moveTo(leftTopNatureX + grillUnit - (float) grillUnit / 5, topY - (2 * grillUnit));
                this.path.lineTo(leftTopNatureX + (float) (3 * grillUnit) / 2, topY + grillUnit);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX + grillUnit + (float) grillUnit / 2, topY - (2 * grillUnit));
                this.path.lineTo(leftTopNatureX + (3 * grillUnit), topY + grillUnit - (float) grillUnit / 3);
                this.canvas.drawPath(this.path, paint);
                //Right 2 Lines Ends

                //Center Legs Lines Starts
                this.path.reset();
                this.path.moveTo(leftTopNatureX + (2 * grillUnit) + (float) grillUnit / 2, topY - (2 * grillUnit) - (float) grillUnit / 3 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX + (4 * grillUnit) + (float) grillUnit / 3, topY + (float) grillUnit / 2);

                this.canvas.drawPath(this.path, paint);
                //Center Legs Lines Ends

                //Body Design Lines Starts
                //Body Horizontal Lines Starts
                this.path.reset();
                // Six horizontal lines at topY + 13.5, + 4.5, - 4.5, - 13.5, - 22.5 and - 31.5 for
                // grillUnit 18, exactly 9 apart; half-widths run 54, 72, 90, 90, 85.5 and 54,
                // widest in the middle rows.
                this.path.moveTo(leftTopNatureX - (3 * grillUnit), topY + (float) grillUnit / 4 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX + (3 * grillUnit), topY + (float) grillUnit / 4 + (float) grillUnit / 2);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX - (4 * grillUnit), topY - (float) grillUnit / 4 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX + (4 * grillUnit), topY - (float) grillUnit / 4 + (float) grillUnit / 2);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX - (4 * grillUnit) - (float) grillUnit / 2 - (float) grillUnit / 2, topY - grillUnit + (float) grillUnit / 4 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX + (4 * grillUnit) + (float) grillUnit / 2 + (float) grillUnit / 2, topY - grillUnit + (float) grillUnit / 4 + (float) grillUnit / 2);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX - (4 * grillUnit) - (float) grillUnit / 2 - (float) grillUnit / 2, topY - grillUnit - (float) grillUnit / 4 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX + (4 * grillUnit) + (float) grillUnit / 2 + (float) grillUnit / 2, topY - grillUnit - (float) grillUnit / 4 + (float) grillUnit / 2);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX - (4 * grillUnit) - (float) grillUnit / 2 - (float) grillUnit / 4, topY - grillUnit - (float) grillUnit / 4);
                this.path.lineTo(leftTopNatureX + (4 * grillUnit) + (float) grillUnit / 2 + (float) grillUnit / 4, topY - grillUnit - (float) grillUnit / 4);
                this.canvas.drawPath(this.path, paint);

                this.path.reset();
                this.path.moveTo(leftTopNatureX - (3 * grillUnit), topY - (2 * grillUnit) - (float) grillUnit / 4 + (float) grillUnit / 2);
                this.path.lineTo(leftTopNatureX + (3 * grillUnit), topY - (2 * grillUnit) - (float) grillUnit / 4 + (float) grillUnit / 2);
                this.canvas.drawPath(this.path, paint);
                //Body Horizontal Lines Ends

                //3 Arc Design Lines Starts
                paint.setColor(palette[8]);
                paint.setStrokeWidth(7 * grillUnit * 10 / 100.0F);
                paint.setStyle(Paint.Style.STROKE);

                // Outline oval on the bowl's rim, x plus or minus 5 units and y topY - 2 to topY +
                // 1 unit (468 to 522), then a ring of radius 4/3 unit, 24, up at (84, 337.5).
                this.canvas.drawOval(leftTopNatureX - (5 * grillUnit), topY - (3 * grillUnit) + grillUnit, leftTopNatureX + (5 * grillUnit), topY + grillUnit, paint);
                this.canvas.drawCircle(leftTopNatureX - (4 * grillUnit) + (float) grillUnit / 2, topY - (9 * grillUnit) - (float) grillUnit / 4, (float) (4 * grillUnit) / 3, paint);
                paint.setColor(palette[7]);
                paint.setStrokeWidth((float) grillUnit / 4);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // A filled wedge of a 5-unit circle whose centre sits one unit left and 5 units
                // above the bowl centre, (129, 414), starting at 160 degrees and sweeping 162
                // degrees clockwise through the top, so it covers the upper part of that circle.
                this.canvas.drawArc(leftTopNatureX - (5 * grillUnit) - grillUnit, topY - (5 * grillUnit) - (5 * grillUnit), leftTopNatureX + (5 * grillUnit) - grillUnit, topY + (5 * grillUnit) - (5 * grillUnit), 160, 162, true, paint);

                paint.setColor(palette[8]);
                paint.setStrokeWidth(7 * grillUnit * 10 / 100.0F);
                paint.setStyle(Paint.Style.STROKE);
                this.path.reset();
                this.path.moveTo(leftTopNatureX - (5 * grillUnit) - grillUnit, topY - (3 * grillUnit));
                // Curve from the lid circle's left edge at (39, 450) to (205.5, 355.5), bending
                // toward the control point (147, 426); both ends then get a dot of radius 35% of
                // grillUnit, 6.3.
                this.path.quadTo(leftTopNatureX + (5 * grillUnit) - (4 * grillUnit) - grillUnit, (float) grillUnit / 6 + (topY - (5 * grillUnit) + (float) grillUnit / 2), leftTopNatureX + (5 * grillUnit) - (2 * grillUnit) + (float) grillUnit / 4, topY - (8 * grillUnit) - (float) grillUnit / 4);
                this.canvas.drawPath(this.path, paint);

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0);
                this.canvas.drawCircle(leftTopNatureX - (5 * grillUnit) - grillUnit, topY - (3 * grillUnit), grillUnit * 35 / 100.0F, paint);
                this.canvas.drawCircle(leftTopNatureX + (5 * grillUnit) - (2 * grillUnit) + (float) grillUnit / 4, topY - (8 * grillUnit) - (float) grillUnit / 4, grillUnit * 35 / 100.0F, paint);

                //3 Arc Design Lines Ends

                //3 Cone Shaped Dark Design Lines Starts
                this.path.reset();
                // Reuses the paint set just above, palette[8] filled at width 0: an arc on the lid
                // circle from 325 back to 260 degrees plus a curve ending at (147, 399), closed
                // into a cone shape.
                this.path.arcTo(leftTopNatureX - (5 * grillUnit) - grillUnit, topY - (5 * grillUnit) - (5 * grillUnit), leftTopNatureX + (5 * grillUnit) - grillUnit, topY + (5 * grillUnit) - (5 * grillUnit), 325, -65, false);
                this.path.quadTo(leftTopNatureX + grillUnit, topY - (8 * grillUnit) - (float) grillUnit / 2, leftTopNatureX, topY - (5 * grillUnit) - (float) grillUnit / 2 - (float) grillUnit / 3);
                this.path.close();
                this.canvas.drawPath(this.path, paint);
                //3 Cone Shaped Dark Design Lines Ends

                //3 Cylinder Dark Design Lines Starts
                paint.setColor(palette[9]);
                paint.setStrokeWidth(7 * grillUnit * 10 / 100.0F);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);

                // Two small filled ovals in palette[9], x 111 to 138 at y 498 to 504 and x 165 to
                // 201 at y 480 to 486.
                this.canvas.drawOval(leftTopNatureX - (2 * grillUnit), topY - (float) grillUnit / 3, leftTopNatureX - (float) grillUnit / 2, topY, paint);
                this.canvas.drawOval(leftTopNatureX + grillUnit, topY - grillUnit - (float) grillUnit / 3, leftTopNatureX + (3 * grillUnit), topY - grillUnit, paint);
                //3 Cylinder Dark Design Lines Ends
                //Grill Ends
                break;
        }
    }

    /**
     * Builds the whole flyer for one request and returns the bitmap initialize produced.
     * initialize runs before defaultMaxLines, fonts and palette are set here, and every text and
     * star call after the palette assignment depends on those values.
     */
    public final Bitmap renderFlyer(Context context, Activity activity, boolean isEDS, boolean needs_delay, RenderRequest requestReceived) {
        Bitmap bmp = initialize(context, isEDS, needs_delay);
        // The request's data field is cast to RenderRequest; any other type there throws
        // ClassCastException.
        party = (RenderRequest) requestReceived.data;

        // Layout constants for this design; rowGap, contentWidth and columnGap are overwritten
        // below before any text is placed, and columnGap then serves as the running position.
        defaultMaxLines = 14;
        leftMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        pageContentWidth = 483;
        contentWidth = 0;
        fontOffset = 10;

        // Two bold typefaces looked up by family name and a regular face loaded from the app's
        // assets; the asset path must exist in the packaged assets.
        bbqFont = Typeface.create(String.valueOf(2), Typeface.BOLD);
        accentFont = Typeface.create(String.valueOf(0), Typeface.BOLD);
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        // Depends on defaultMaxLines set above: 14 / 4.0 gives a 3.5 corner radius.
        cornerEffect = new CornerPathEffect(defaultMaxLines / 4.0F);
        pageNumber = 1;

        // preparePage reads entries 0 through 11, so this array must be in place before it runs;
        // reordering these colours changes every shape and text that picks one by index.
        this.palette = new int[] {
                Color.parseColor("#313234"),Color.parseColor("#e4945d"),Color.parseColor("#7c7d7f"),Color.parseColor("#ffffff"),
                Color.parseColor("#e97d37"),Color.parseColor("#ffbb09"),Color.parseColor("#cf2d2a"),Color.parseColor("#ba322a"),
                Color.parseColor("#a7312e"),Color.parseColor("#d84d29"),Color.parseColor("#fec003"),Color.parseColor("#f2602a")};

        rowGap = 119;
        contentWidth = 297 + 60;
        // 14 + 14 * 7 = 112, the starting position for the title.
        columnGap = bottomMargin + defaultMaxLines * 7;
        // Title drawn twice on the same line, the second copy slightly shifted
        addText(rowGap, columnGap, contentWidth, "BBQ", palette[3], Paint.Align.CENTER, 90 + fontOffset, bbqFont, false, 1);
        // The first "BBQ" result is discarded, and only this shifted copy's return value advances
        // columnGap; the shift is defaultMaxLines / 4, which integer division makes 3.
        columnGap = addText(rowGap + (defaultMaxLines / 4), columnGap, contentWidth, "BBQ", palette[4], Paint.Align.CENTER, 90 + fontOffset, bbqFont, false, 1);

        columnGap = columnGap + defaultMaxLines;
        columnGap = addText(rowGap, columnGap, contentWidth, "PARTY TIME".toUpperCase(), palette[1], Paint.Align.CENTER, 18 + fontOffset, bodyFont, true, 1);
        // Two stars flank the subtitle at x 297 plus or minus 112 (185 and 409), placed two units
        // above the position addText returned; their return values are ignored.
        drawStar(297 - (8 * defaultMaxLines), columnGap - (2 * defaultMaxLines), defaultMaxLines);
        drawStar(297 + (8 * defaultMaxLines), columnGap - (2 * defaultMaxLines), defaultMaxLines);

        rowGap = 267;
        contentWidth = 297;

        columnGap = columnGap + defaultMaxLines * 7;
        columnGap = addText(rowGap, columnGap, contentWidth, "CHICKEN & GRILLIN", palette[1], Paint.Align.CENTER, 19 + fontOffset, bodyFont, false, 1);
        // Venue is skipped when null or empty; equalsIgnoreCase("") acts only as an emptiness
        // test. When present it gets one unit of space before it and is uppercased.
        if (party.getVenue() != null && !party.getVenue().equalsIgnoreCase("")) {
            columnGap = columnGap + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, party.getVenue().toUpperCase(), palette[5], Paint.Align.CENTER, 12 + fontOffset, bodyFont, false, 4);
        }
        columnGap = columnGap + (defaultMaxLines / 2);
        // drawStar returns y + 2 * radius; with radius 14 + 3 = 17, a star at columnGap c pushes
        // the next line to c + 34, plus the 7-point gaps on each side.
        columnGap = drawStar(297 + (8 * defaultMaxLines), columnGap, defaultMaxLines + (defaultMaxLines / 4));
        columnGap = columnGap + (defaultMaxLines / 2);

        if (party.getDayName() != null && !party.getDayName().equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, party.getDayName().toUpperCase(), palette[1], Paint.Align.CENTER, 22 + fontOffset, accentFont, false, 1);
        }

        // If both month and day are missing, headline stays the empty nameString and is still
        // passed to addText.
        String nameString = "";
        if (party.getMonth() != null && !party.getMonth().equalsIgnoreCase("")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            // If the month is null or empty, nameString stays "", and a headline with a day number
            // then starts with a space.
            nameString = InvitationUtils.appendSanitizedName(this.party, stringBuilder);
        }

        String headline = nameString;
        // Appends a space, the day as given and an English ordinal suffix: 1 gives st, 22 gives
        // nd, 23 gives rd, 4 gives th, and 111 gives th because 111 % 100 is 11.
        if (party.getDay() != null && !party.getDay().equalsIgnoreCase("")) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(headline);
            stringBuilder2.append(" ");
            stringBuilder2.append(party.getDay());
            String extension = "th";
            // Integer.parseInt throws NumberFormatException when the day is not a plain integer,
            // such as "21st" or " 21", and the whole render stops there.
            int i = Integer.parseInt(party.getDay());
            // 11th, 12th and 13th keep "th"
            if (i % 100 < 11 || i % 100 > 13) {
                // i % 10 picks the last digit, so 21 gives st, 32 gives nd and 43 gives rd; a
                // negative day such as -1 gives -1 here and keeps th.
                if (i % 10 == 1) {
                    extension = "st";
                } else if (i % 10 == 2) {
                    extension = "nd";
                } else if (i % 10 == 3) {
                    extension = "rd";
                }
            }
            stringBuilder2.append(extension);
            headline = stringBuilder2.toString();
        }

        columnGap = columnGap + defaultMaxLines;
        // The whole headline is uppercased, which also turns the suffix into ST, ND, RD or TH.
        columnGap = addText(rowGap, columnGap, contentWidth, headline.toUpperCase(),palette[1], Paint.Align.CENTER, 22 + fontOffset, accentFont, false, 1);
        columnGap = columnGap + (defaultMaxLines / 2);
        columnGap = drawStar(297 + (8 * defaultMaxLines), columnGap, defaultMaxLines + (defaultMaxLines / 4));
        columnGap = columnGap + (defaultMaxLines / 2);

        if (party.getTime() != null && !party.getTime().equalsIgnoreCase("")) {
            // Time is printed as given, not uppercased, in palette[5]; when it is missing, the
            // "COME JOIN US" line moves up to take its place.
            columnGap = addText(rowGap, columnGap, contentWidth, party.getTime(), palette[5], Paint.Align.CENTER, 22 + fontOffset, accentFont, false, 1);
        }
        columnGap = addText(rowGap, columnGap, contentWidth, "COME JOIN US".toUpperCase(), palette[1], Paint.Align.CENTER, 16 + fontOffset, accentFont, false, 1);
        // Footer at the fixed position 798, spanning from leftMargin to 595 - leftMargin,
        // independent of where the text above ended.
        columnGap = addText(leftMargin, 798, 595 - (leftMargin * 2), "Celebrate the moment of joy".toUpperCase(), palette[5], Paint.Align.CENTER, 10 + fontOffset, bodyFont, false, 1);

        // The title string goes to the inherited exportPdf; the bitmap returned is the one
        // initialize created at the start.
        exportPdf("Dinner Party");
        return bmp;
    }

    /**
     * Shifts y down by radius, passes x and the shifted y as the centre coordinates to
     * DrawingHelper, fills the star in palette[10], and returns the shifted y + radius, which is
     * the original y + 2 * radius, so callers can stack it like a text line.
     */
    public final int drawStar(int x, int y, int radius) {
        y = y + radius;
        this.path = new Path();

        // Outer points fall at -20, 52, 124, 196, 268 and 340 degrees; 340 and -20 name the same
        // angle, so the last outer point lands on the start.
        int angle = -20;
        this.path.moveTo((float) DrawingHelper.scaledCos(angle, radius, x), (float) DrawingHelper.scaledSin(angle, radius, y));

        // Five passes with angle 16, 88, 160, 232 and 304, each adding an inner vertex at angle
        // and an outer vertex 36 degrees later, so inner and outer points alternate every 36
        // degrees.
        for (angle=16; angle < 360; angle+=72)
        {
            // Integer arithmetic halves the radius and rounds down: 8 for radius 17 and 7 for 14.
            int starInnerRadius = radius*50/100;
            //Drawing Inner point
            this.path.lineTo((float) DrawingHelper.scaledCos(angle, starInnerRadius, x), (float) DrawingHelper.scaledSin(angle, starInnerRadius, y));
            this.path.lineTo((float) DrawingHelper.scaledCos(angle+36, radius, x), (float) DrawingHelper.scaledSin(angle+36, radius, y));
        }
        this.path.close();
        // Filled at stroke width 0 through the inherited addPath; this.path was replaced at the
        // start, so whatever path preparePage left there is gone.
        addPath(this.path, palette[10], Paint.Style.FILL_AND_STROKE, 0, null, null);
        return (y+radius);
    }
}
