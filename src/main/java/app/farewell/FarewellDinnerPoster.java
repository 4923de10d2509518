/*
 * Draws a one-page farewell dinner poster. createPoster sets layout numbers, two fonts and a
 * six-colour palette, then places text blocks through addText. It feeds each stored return value
 * back through columnGap as a running position, so each block follows the one before. preparePage
 * paints the page art: a filled background, four columns of repeated scallop strokes along the
 * side edges, and three small rotated figures. It reads contentHeight and palette, which
 * createPoster assigns. drawScallopEdge is the shared stroke routine for the border columns and
 * reuses the inherited paint and path, so it overwrites their style, colour and width.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class FarewellDinnerPoster extends PdfCardDrawer {
    /**
     * Base unit for shape sizes, stroke widths, scallop spacing and text gaps; createPoster sets
     * it to 14. preparePage needs it above zero, because a zero unit gives a zero loop step and
     * the border loops would never advance.
     */
    public int contentHeight;

    public int baseTextSize;
    /**
     * Six colours set in createPoster, of which this class reads indices 0 to 3: 0 is the
     * background, 1 and 2 the scallop columns and figure fills (1 also most text), and 3 the
     * circle stroke, title and RSVP label.
     */
    public int[] palette;
    public RenderRequest partyInfo;
    public Typeface bodyFont;
    public Typeface titleFont;

    /**
     * Strokes one scallop segment from (startX, startY) sized by t: the stroke is 1.8t wide and
     * the two lineToLinearY calls extend the path to x = startX + 3t and back to startX, given 4
     * and 8 as their second arguments. With t = 14 the stroke is 25.2 wide and the far x is startX
     * + 42.
     */
    public final void drawScallopEdge(float startX, float startY, float t, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(1.8F * t);
        // The path is shared, so without this reset the previous shape's outline would be stroked
        // again.
        path.reset();
        path.moveTo(startX, startY);
        DrawingHelper.lineToLinearY(t, 4.0F, startY, path, 3.0F * t + startX);
        DrawingHelper.lineToLinearY(t, 8.0F, startY, path, startX);
        this.canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void preparePage(int pageIndex) {
        // Drawn first so every later shape lands on top; it covers 595 by 841 from the origin, the
        // same extent the border loops walk.
        this.paint.setColor(this.palette[0]);
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, this.paint);
        float unit = contentHeight;

        // scalloped borders along the left and right page edges
        for (int y = 0; y <= 841; y = (int) (contentHeight * 6.8F + y)) {
            // Each pass adds contentHeight * 6.8 and casts to int; with 14 that is 95.2, and the
            // fraction is dropped every pass, so y runs 0, 95, 190 up to 760, nine segments per
            // left column.
            drawScallopEdge(35.7F, -16.82F + y, unit, this.palette[1]);
        }
        // A second left column at x -17.85 in palette[2], at the same nine y positions.
        for (int y = 0; y <= 841; y = (int) (contentHeight * 6.8F + y)) {
            drawScallopEdge(-17.85F, -16.82F + y, unit, this.palette[2]);
        }
        // Right columns start 67.28 above each y instead of 16.82, and the limit is raised by 8 *
        // contentHeight (to 953) so they still reach the bottom: y runs 0 to 950, eleven segments
        // per column.
        for (int y = 0; y <= contentHeight * 8 + 841; y = (int) (contentHeight * 6.8F + y)) {
            drawScallopEdge(511.7F, -67.28F + y, unit, this.palette[1]);
        }
        for (int y = 0; y <= contentHeight * 8 + 841; y = (int) (contentHeight * 6.8F + y)) {
            drawScallopEdge(565.25F, -67.28F + y, unit, this.palette[2]);
        }

        // Circle of radius 2 * unit (28) at (297.5, 285.94) with stroke width 7. The line then
        // runs from x 129.5 at the centre height to x 465.5, 70 higher, so it is slanted.
        this.paint.setColor(this.palette[3]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(contentHeight / 2.0F);
        this.canvas.drawCircle(297.5F, 285.94F, unit * 2.0F, this.paint);
        float halfLine = 12.0F * unit;
        this.canvas.drawLine(297.5F - halfLine, 285.94F, halfLine + 297.5F, 285.94F - unit * 5.0F, this.paint);

        this.paint.setColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.FILL);
        float size = contentHeight * 1.5F;
        // Each save and restore pair keeps a figure's -12 degree turn about its own anchor from
        // carrying into the next figure.
        this.canvas.save();
        this.canvas.rotate(-12.0F, 166.6F, 252.3F);
        float radius = size * 2.0F;
        float arcLeft = 166.6F - radius;
        float arcRight = radius + 166.6F;
        // Starting at 180 degrees and sweeping 180 covers the upper half of a circle of radius 2 *
        // size (42 at size 21); with useCenter false and FILL, the area between arc and chord is
        // filled.
        this.canvas.drawArc(arcLeft, 252.3F - radius, arcRight, radius + 252.3F, 180.0F, 180.0F, false, this.paint);
        this.paint.setColor(this.palette[2]);
        // The closed shape starts 1.5 * size (31.5) left of the anchor, rises through one
        // quadratic curve to 31.5 above, and comes back down with a second curve to half a size
        // right of its start.
        float offset = 1.5F * size;
        float curveStartX = 166.6F - offset;
        this.path.reset();
        this.path.moveTo(curveStartX, 252.3F);
        float controlY = 252.3F - size;
        this.path.quadTo(curveStartX, controlY, curveStartX + size, 252.3F - offset);
        float halfSize = size / 2.0F;
        float curveEndX = curveStartX + halfSize;
        this.path.quadTo(curveEndX, controlY, curveEndX, 252.3F);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.STROKE);
        // This 3.5 width stays on the paint for the rest of the method; later drawLine calls made
        // while the style is FILL still use it, since drawLine always strokes.
        this.paint.setStrokeWidth(contentHeight / 4.0F);
        float lineY = halfSize + 252.3F;
        this.canvas.drawLine(arcLeft, lineY, arcRight, lineY, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Dot 2.5 sizes (52.5) above the anchor, radius 3.5.
        this.canvas.drawCircle(166.6F, 252.3F - size * 2.5F, contentHeight / 4.0F, this.paint);
        this.canvas.restore();

        this.paint.setColor(this.palette[1]);
        // smallUnit is half of contentHeight (7); the figure is built around (386.75, 159.79) and
        // turned -12 degrees about it.
        float smallUnit = contentHeight * 0.5F;
        this.canvas.save();
        this.canvas.rotate(-12.0F, 386.75F, 159.79F);
        this.path.reset();
        this.path.moveTo(386.75F, 159.79F);
        float firstBottomY = DrawingHelper.lineToLinearY(smallUnit, 3.0F, 159.79F, this.path, 386.75F);
        float middleX = smallUnit + 386.75F;
        float rightX = smallUnit * 2.0F + 386.75F;
        // The curve dips to control y anchor + 4 units (187.79) between x 386.75 and rightX
        // 400.75, then the path returns to the anchor height and closes.
        this.path.quadTo(middleX, 4.0F * smallUnit + 159.79F, rightX, firstBottomY);
        this.path.lineTo(rightX, 159.79F);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Vertical line at middleX (393.75) from 3.5 to 6 units below the anchor, using the 3.5
        // width left from the previous figure.
        this.canvas.drawLine(middleX, 3.5F * smallUnit + 159.79F, middleX, smallUnit * 6.0F + 159.79F, this.paint);
        this.path.reset();
        this.path.moveTo(middleX, 5.8F * smallUnit + 159.79F);
        float secondBottomY = DrawingHelper.lineToLinearY(smallUnit, 7.0F, 159.79F, this.path, 386.75F);
        this.path.lineTo(rightX, secondBottomY);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.canvas.restore();

        this.paint.setColor(this.palette[1]);
        // contentHeight * 5 is integer arithmetic before the float division, so 14 gives 70 / 10.0
        // = 7.0.
        float shapeUnit = contentHeight * 5 / 10.0F;
        this.canvas.save();
        this.canvas.rotate(-12.0F, 428.4F, 201.84F);
        this.path.reset();
        this.path.moveTo(428.4F, 201.84F);
        // With shapeUnit 7: shoulderY 166.84, neckY 159.84, neckLeftX 435.4. The outline rises,
        // curves into the neck, goes up to the y lineToComputedY returns, and mirrors down to
        // bodyRightX 449.4.
        float fiveUnits = 5.0F * shapeUnit;
        float shoulderY = 201.84F - fiveUnits;
        this.path.lineTo(428.4F, shoulderY);
        float neckY = 201.84F - 6.0F * shapeUnit;
        float neckLeftX = shapeUnit + 428.4F;
        this.path.quadTo(428.4F, neckY, neckLeftX, neckY);
        float topY = DrawingHelper.lineToComputedY(shapeUnit, 10.0F, 201.84F, this.path, neckLeftX);
        float twoUnits = shapeUnit * 2.0F;
        float neckRightX = twoUnits + 428.4F;
        this.path.lineTo(neckRightX, topY);
        this.path.lineTo(neckRightX, neckY);
        float bodyRightX = 3.0F * shapeUnit + 428.4F;
        this.path.quadTo(bodyRightX, neckY, bodyRightX, shoulderY);
        this.path.lineTo(bodyRightX, 201.84F);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // The cap sits 9 units above the anchor (138.84) and rises two units. Its right edge ends
        // one unit below capY (145.84), so the lower side slants. Its colour is a fixed literal,
        // not a palette entry.
        float capY = 201.84F - 9.0F * shapeUnit;
        this.paint.setColor(Color.parseColor("#fa493f"));
        this.path.reset();
        this.path.moveTo(neckLeftX, capY);
        float capTopY = capY - twoUnits;
        this.path.lineTo(neckLeftX, capTopY);
        float capRightX = neckLeftX + shapeUnit;
        this.path.lineTo(capRightX, capTopY);
        this.path.lineTo(capRightX, capY + shapeUnit);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.palette[1]);
        // Stroked line half a unit above capY (135.34) across the cap width, again 3.5 wide.
        this.paint.setStyle(Paint.Style.STROKE);
        float halfUnit = shapeUnit / 2.0F;
        float stripeY = capY - halfUnit;
        this.canvas.drawLine(neckLeftX, stripeY, capRightX, stripeY, this.paint);

        this.paint.setStyle(Paint.Style.FILL);
        // Label patch from x 431.9 to 445.9, bottom 187.84 and top 173.84; the top bulges up to
        // control y 170.34 and the bottom bows down to 191.34.
        this.paint.setColor(Color.parseColor("#c9a683"));
        float labelLeftX = halfUnit + 428.4F;
        float labelBottomY = 201.84F - twoUnits;
        this.path.reset();
        this.path.moveTo(labelLeftX, labelBottomY);
        float labelTopY = labelBottomY - twoUnits;
        this.path.lineTo(labelLeftX, labelTopY);
        float labelMiddleX = labelLeftX + shapeUnit;
        float labelRightX = labelLeftX + twoUnits;
        this.path.quadTo(labelMiddleX, labelBottomY - 2.5F * shapeUnit, labelRightX, labelTopY);
        this.path.lineTo(labelRightX, labelBottomY);
        this.path.quadTo(labelMiddleX, halfUnit + labelBottomY, labelLeftX, labelBottomY);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.STROKE);
        // Base line one unit below the anchor (208.84) from x 389.9 to 463.4, reaching 5.5 units
        // left but 5 right.
        this.paint.setStrokeWidth(contentHeight / 4.0F);
        float baseLineY = shapeUnit + 201.84F;
        this.canvas.drawLine(428.4F - 5.5F * shapeUnit, baseLineY, fiveUnits + 428.4F, baseLineY, this.paint);
        this.canvas.restore();
    }

    /**
     * Calls initialize first, reads the party data, sets default layout numbers, then overrides
     * them and adds text only when partyInfo is not null. request must not be null, since its data
     * field is read unchecked.
     */
    public final Bitmap createPoster(Context context, Activity activity, boolean withCrop, boolean withRotate, RenderRequest request) {
        Bitmap bitmap = initialize(context, withCrop, withRotate);
        // The cast throws ClassCastException if data is not a RenderRequest. A null passes the
        // cast and skips all text.
        this.partyInfo = (RenderRequest) request.data;
        // These defaults are overwritten inside the partyInfo branch, so they stand only when
        // there is no data.
        this.contentHeight = 14;
        this.topMargin = 56;
        this.bottomMargin = 14;
        this.columnGap = 14;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.baseTextSize = 12;
        // Fonts load from assets on every call; titleFont is then replaced by a bold variant of
        // the loaded face.
        this.bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/rebelton-medium.ttf");
        this.titleFont = Typeface.create(this.titleFont, Typeface.BOLD);
        this.palette = new int[]{Color.parseColor("#f9fff5"), Color.parseColor("#5dadae"), Color.parseColor("#badfd8"), Color.parseColor("#f5a863"), Color.parseColor("#f2dcd0"), Color.parseColor("#000000")};
        if (this.partyInfo != null) {
            // columnGap becomes the running position: each stored addText result is passed back as
            // the next block's second argument, with contentHeight-based gaps added in between.
            this.columnGap = 42;
            this.rowGap = 119;
            this.contentWidth = 357;
            this.columnGap = this.addText(119, 42, 357, "join us as we bid".toUpperCase(), this.palette[1], Paint.Align.CENTER, this.baseTextSize + 12, this.bodyFont, true, 100);
            String honoree = (String) this.partyInfo.name;
            // Shown only for a non-empty name. The name is cast to String, so another type throws
            // ClassCastException. This result is not stored, because the title below sits at a
            // fixed 378.
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                this.rowGap = 119;
                this.contentWidth = 357;
                // The += inside the argument moves the position down contentHeight / 2 (7) before
                // the call.
                this.addText(119, this.columnGap += this.contentHeight / 2, 357, ((String) this.partyInfo.name).toUpperCase() + " FAREWELL", this.palette[1], Paint.Align.CENTER, this.baseTextSize + 12, Typeface.create(this.bodyFont, Typeface.BOLD), false, 1);
            }
            this.columnGap = 378;
            // rowGap 119 and contentWidth 357 carry over from above on both paths; the returned
            // value is the bottom the next gap is measured from.
            int titleBottom = this.addText(this.rowGap, 378, this.contentWidth, "FAREWELL DINNER PARTY", this.palette[3], Paint.Align.CENTER, this.baseTextSize + 46, this.titleFont, true, 100);
            int gap = this.contentHeight;
            this.rowGap = 119;
            this.contentWidth = 357;
            // Three units below the title: titleBottom + 42 at unit 14.
            this.columnGap = gap * 2 + titleBottom + gap;

            // Assembled from day, month, year and time, each only when non-null and non-empty,
            // with the separators " ", ", " and " | " passed to k_2.t with the text so far. A
            // missing day starts from an empty string.
            String dateLine;
            if (this.partyInfo.getDay() != null && !this.partyInfo.getDay().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                dateLine = InvitationUtils.appendSecondLine(this.partyInfo, builder);
            } else {
                dateLine = "";
            }
            if (this.partyInfo.getMonth() != null && !this.partyInfo.getMonth().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateLine, " ");
                dateLine = InvitationUtils.appendDate(this.partyInfo, builder);
            }
            if (this.partyInfo.getYear() != null && !this.partyInfo.getYear().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateLine, ", ");
                dateLine = InvitationUtils.appendYear(this.partyInfo, builder);
            }
            if (this.partyInfo.getTime() != null && !this.partyInfo.getTime().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateLine, " | ");
                dateLine = InvitationUtils.appendTime(this.partyInfo, builder);
            }
            // Upper-cased and added even when every part was empty.
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, dateLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, false, 2);
            if (this.partyInfo.getVenue() != null && !this.partyInfo.getVenue().equalsIgnoreCase("")) {
                this.rowGap = 119;
                this.contentWidth = 357;
                // Placed half a unit (7) below the date line and upper-cased with Locale.ROOT, so
                // the result does not vary with the device locale.
                this.columnGap = this.addText(119, this.columnGap += this.contentHeight / 2, 357, this.partyInfo.getVenue().toUpperCase(Locale.ROOT), this.palette[1], Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, false, 3);
            }
            if (this.partyInfo.getContactNumber() != null && !this.partyInfo.getContactNumber().equalsIgnoreCase("")) {
                this.rowGap = 119;
                this.contentWidth = 357;
                // Starts three units (42) below the previous text, with the label in the title
                // font and palette[3]. The number follows half a unit lower, unchanged in case.
                this.columnGap = this.addText(119, this.columnGap += this.contentHeight * 3, 357, "RSVP AT", this.palette[3], Paint.Align.CENTER, this.baseTextSize + 10, this.titleFont, true, 100);
                this.columnGap += this.contentHeight / 2;
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.partyInfo.getContactNumber(), this.palette[1], Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, false, 2);
            }
        }
        // exportPdf runs whether or not partyInfo was null, then the bitmap from initialize is
        // returned.
        this.exportPdf("Farewell Party");
        return bitmap;
    }
}
