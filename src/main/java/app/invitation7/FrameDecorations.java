/*
 * Draws a housewarming invitation card. preparePage paints a solid background, a scatter of
 * rotated line-art icons and a bevelled frame, and createCard then places the title, host, date,
 * time, venue and RSVP text. All drawing goes through the canvas, paint and path fields inherited
 * from PdfCardDrawer. canvas.restore undoes only the rotation, so every helper leaves its color,
 * style, stroke width and cap on the shared paint for whatever draws next. The four icon methods
 * share one pattern: save, rotate about the anchor, stroke an outline, draw a round-capped stem,
 * fill a small flag on the stem, add a collar, restore. Every size is a multiple of unit, which
 * createCard sets to 14; if preparePage runs while unit is still 0, its icons and frame shrink to
 * nothing.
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
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

public final class FrameDecorations extends PdfCardDrawer {
    /**
     * Base length for all geometry; at 14, unit * 2 is 28 and unit * 25 is 350.
     */
    public int unit;
    public InviteDetails guestInfo;
    public Typeface titleFont;
    public Typeface bodyFont;
    /**
     * Added to every text size in createCard; at 0 the sizes are exactly 34, 22, 20 and 18.
     */
    public int textOffset;

    /**
     * Paints the page's artwork in a fixed order. Later shapes overlap earlier ones, and each
     * shape inherits any paint setting it does not set itself.
     */
    @Override
    public final void preparePage(int pageNum) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#596861"));
        // Covers the full 595 by 841 area first, so every later stroke sits on the solid
        // background.
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        // The 5.0 width set just above is replaced inside drawGlassIcon by size / 6, which is 28 /
        // 6 ≈ 4.67 here.
        drawGlassIcon(-this.unit * 3, this.unit * 6, this.unit * 2, Color.parseColor("#f7a853"), -110);
        // Heart size is 28 - 7 = 21, and the heart leaves the stroke width at 21 / 3 = 7, the
        // width the inline glass below inherits for its circles.
        drawHeartIcon(this.unit * 15, this.unit * 7, (this.unit * 2) - (this.unit / 2.0f), Color.parseColor("#000000"), 70);

        // Glass icon facing the other way, drawn with the current stroke width
        float glassX = this.unit * 16;
        float glassY = this.unit * 12;
        float glassSize = this.unit * 2;
        int glassColor = Color.parseColor("#f7a853");
        // Rotation is about the anchor (224, 168), and the restore at the end of this block undoes
        // it; the paint changes made in between survive the restore.
        this.canvas.save();
        this.canvas.rotate(-60, glassX, glassY);
        this.paint.setColor(glassColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        float smallRadius = glassSize / 3.0f;
        this.path.addCircle(glassX, glassY, smallRadius, Path.Direction.CCW);
        // With glassSize 28, sideOffset is 16.8. The side circles sit 16.8 left, right and below
        // the anchor with radius 14, and the small circles have radius 9.33.
        float sideOffset = 60.0f * glassSize / 100.0f;
        float sideY = glassY + sideOffset;
        float bigRadius = glassSize / 2.0f;
        this.path.addCircle(glassX - sideOffset, sideY, bigRadius, Path.Direction.CCW);
        this.path.addCircle(sideOffset + glassX, sideY, bigRadius, Path.Direction.CCW);
        this.path.addCircle(glassX, DrawingHelper.proportionalOffset(glassSize, 12.0f, 10.0f, glassY), smallRadius, Path.Direction.CCW);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(smallRadius);
        this.canvas.drawLine(glassX, DrawingHelper.proportionalOffset(glassSize, 17.0f, 10.0f, glassY), glassX, glassSize * 6.0f + glassY, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // Unlike drawGlassIcon, the flag edge is glassX + glassSize and the notch uses
        // proportionalOffset instead of subtractFromProportion, so this flag points the opposite
        // way.
        float glassTop = InvitationUtils.moveToLinear(glassSize, 4.5f, glassY, this.path, glassX);
        float glassEdgeX = glassX + glassSize;
        this.path.lineTo(glassEdgeX, glassTop);
        DrawingHelper.lineToLinearY(glassSize, 4.8f, glassY, this.path, glassEdgeX);
        float glassNotchX = DrawingHelper.proportionalOffset(glassSize, 70.0f, 100.0f, glassX);
        DrawingHelper.lineToLinearY(glassSize, 4.7f, glassY, this.path, glassNotchX);
        DrawingHelper.lineToLinearY(glassSize, 5.3f, glassY, this.path, glassNotchX);
        DrawingHelper.lineToLinearY(glassSize, 5.2f, glassY, this.path, glassEdgeX);
        float glassBottom = DrawingHelper.lineToLinearY(glassSize, 5.5f, glassY, this.path, glassEdgeX);
        this.path.lineTo(glassX, glassBottom);
        this.canvas.drawPath(this.path, this.paint);
        float glassHalfWidth = glassSize / 4.0f;
        // Filled collar 2.0 to 2.4 sizes below the anchor (56 to 67.2 at size 28), and 2 * 7 = 14
        // wide.
        this.canvas.drawRect(glassX - glassHalfWidth, glassSize * 2.0f + glassY, glassX + glassHalfWidth, glassSize * 2.4f + glassY, this.paint);
        this.canvas.restore();

        // Sizes in this batch are fractions of unit: 28 - 11.2 = 16.8 here, 10.5 for unit * 3 / 4,
        // and 17.5 for unit + unit / 4.
        drawGlassIcon(this.unit * 20, this.unit * 8, (this.unit * 2) - ((this.unit * 8) / 10.0f), Color.parseColor("#f7a853"), 170);
        drawRoundIcon(this.unit * 27, this.unit * 6, (this.unit * 2) - ((this.unit * 8) / 10.0f), Color.parseColor("#000000"), -70);
        drawRoundIcon(this.unit * 27, this.unit * 12, (this.unit * 3) / 4.0f, Color.parseColor("#000000"), -160);
        drawRoundIcon(this.unit * 43, this.unit * 3, this.unit + (this.unit / 4.0f), Color.parseColor("#f7a853"), 45);
        drawBallIcon(this.unit * 31, this.unit * 14, this.unit + (this.unit / 4.0f), Color.parseColor("#f7a853"), -120);
        drawBallIcon(this.unit * 39, this.unit * 20, this.unit, Color.parseColor("#f7a853"), 160);
        drawHeartIcon(this.unit * 10, this.unit * 17, this.unit + (this.unit / 4.0f), Color.parseColor("#f7a853"), 100);

        // Beveled frame around the text area
        float frameLeft = this.unit * 8;
        float frameTop = this.unit * 25;
        // With unit 14: frameLeft is 112, frameTop is 350 and frameWidth is 70 + 297.5 = 367.5, so
        // frameRight is 479.5.
        float frameWidth = this.unit * 5 + 297.5f;
        int frameColor = Color.parseColor("#f7a853");
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 3.0f);
        this.paint.setColor(frameColor);
        // The radius of 50 rounds every vertex of the path. The effect and the BEVEL join stay on
        // the paint, so both ball icons drawn later in this method get them too.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(50.0f);
        this.paint.setPathEffect(cornerPathEffect);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStrokeJoin(Paint.Join.BEVEL);
        this.path.reset();
        // corner (42) marks where the straight sides start and bevel (28) where the diagonal cut
        // ends. The top edge runs from x 154 to 437.5, then cuts down to (479.5, 378).
        float corner = this.unit * 3;
        float insetLeft = frameLeft + corner;
        this.path.moveTo(insetLeft, frameTop);
        float frameRight = frameLeft + frameWidth;
        float insetRight = frameRight - corner;
        this.path.lineTo(insetRight, frameTop);
        float bevel = this.unit * 2;
        float bevelTop = frameTop + bevel;
        this.path.lineTo(frameRight, bevelTop);
        float cornerTop = frameTop + corner;
        this.path.lineTo(frameRight, cornerTop);
        // frameBottom scales with frameWidth through DrawingHelper, so widening the frame also
        // makes it taller. The bottom edge mirrors the top, with the same 42 and 28 offsets
        // measured upward.
        float frameBottom = DrawingHelper.proportionalOffset(frameWidth, 40.0f, 100.0f, frameTop);
        float cornerBottom = frameBottom - corner;
        this.path.lineTo(frameRight, cornerBottom);
        float bevelBottom = frameBottom - bevel;
        this.path.lineTo(frameRight, bevelBottom);
        this.path.lineTo(insetRight, frameBottom);
        this.path.lineTo(insetLeft, frameBottom);
        this.path.lineTo(frameLeft, bevelBottom);
        this.path.lineTo(frameLeft, cornerBottom);
        this.path.lineTo(frameLeft, cornerTop);
        this.path.lineTo(frameLeft, bevelTop);
        // close joins (112, 378) back to the start (154, 350), which forms the top-left bevel.
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // Header band path; it is built but never drawn
        this.path.reset();
        float bandTop = frameTop - 2.0f;
        this.path.moveTo(frameLeft, bandTop);
        this.path.lineTo(frameRight, bandTop);
        float bandBottom = frameWidth / 4.0f + frameTop;
        this.path.lineTo(frameRight, bandBottom);
        this.path.lineTo(frameRight, this.unit * 2 + bandBottom);
        this.path.lineTo(frameLeft, this.unit * 2 + bandBottom + 3.0f);
        this.path.lineTo(frameLeft, bandBottom);
        this.path.close();

        // x = 448 - 7 = 441, y = 532, and size = 910 / 100 = 9.1.
        drawBallIcon((this.unit * 32) - (this.unit / 2.0f), this.unit * 38, (this.unit * 65) / 100.0f, Color.parseColor("#f7a853"), -90);

        // Ball icon mirrored to the other side
        float ballX = this.unit * 11;
        float ballY = this.unit * 38;
        float ballSize = this.unit * 65 / 100.0f;
        int ballColor = Color.parseColor("#f7a853");
        // Rotating +90 about (154, 532), against -90 for the icon at x 441, gives the pair
        // opposite orientations. The flag uses ballX - ballSize and subtractFromProportion, the
        // reverse of drawBallIcon.
        this.canvas.save();
        this.canvas.rotate(90, ballX, ballY);
        this.paint.setColor(ballColor);
        this.paint.setStyle(Paint.Style.STROKE);
        // The stroke is 9.1 / 5 = 1.82, so the circle's outer edge reaches 9.1 + 0.91 = 10.01,
        // which is exactly 1.1 * ballSize, where the stem starts.
        this.paint.setStrokeWidth(ballSize / 5.0f);
        this.path.reset();
        this.path.addCircle(ballX, ballY, ballSize, Path.Direction.CCW);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(ballSize / 3.0f);
        float ballStemTop = 1.1f * ballSize + ballY;
        this.canvas.drawLine(ballX, ballStemTop, ballX, 6.0f * ballSize + ballY, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        float ballTop = InvitationUtils.moveToLinear(ballSize, 4.5f, ballY, this.path, ballX);
        float ballEdgeX = ballX - ballSize;
        this.path.lineTo(ballEdgeX, ballTop);
        DrawingHelper.lineToLinearY(ballSize, 4.8f, ballY, this.path, ballEdgeX);
        float ballNotchX = DrawingHelper.subtractFromProportion(ballSize, 70.0f, 100.0f, ballX);
        DrawingHelper.lineToLinearY(ballSize, 4.7f, ballY, this.path, ballNotchX);
        DrawingHelper.lineToLinearY(ballSize, 5.3f, ballY, this.path, ballNotchX);
        DrawingHelper.lineToLinearY(ballSize, 5.2f, ballY, this.path, ballEdgeX);
        float ballBottom = DrawingHelper.lineToLinearY(ballSize, 5.5f, ballY, this.path, ballEdgeX);
        this.path.lineTo(ballX, ballBottom);
        this.canvas.drawPath(this.path, this.paint);
        float ballHalfWidth = ballSize / 4.0f;
        this.canvas.drawRect(ballX - ballHalfWidth, ballStemTop, ballX + ballHalfWidth, ballSize * 1.6f + ballY, this.paint);
        this.canvas.restore();
    }

    /**
     * Strokes a four-circle head, a stem and a flag, rotated by degrees about (x, y), with every
     * offset scaled by size. Returns with the paint in FILL style, ROUND cap and the given color,
     * and the canvas transform restored.
     */
    public final void drawGlassIcon(float x, float y, float size, int color, int degrees) {
        this.canvas.save();
        this.canvas.rotate(degrees, x, y);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(size / 6.0f);
        this.path.reset();
        float smallRadius = size / 3.0f;
        this.path.addCircle(x, y, smallRadius, Path.Direction.CCW);
        // The side circles sit 0.6 size left, right and below the anchor. At size 20 that is 12
        // units with radius 10, while the top circle has radius 6.67.
        float sideOffset = 60.0f * size / 100.0f;
        float sideY = y + sideOffset;
        float bigRadius = size / 2.0f;
        this.path.addCircle(x - sideOffset, sideY, bigRadius, Path.Direction.CCW);
        this.path.addCircle(sideOffset + x, sideY, bigRadius, Path.Direction.CCW);
        this.path.addCircle(x, DrawingHelper.proportionalOffset(size, 12.0f, 10.0f, y), smallRadius, Path.Direction.CCW);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(smallRadius);
        // The stem runs to 6 sizes from the anchor in the rotated frame, so its direction on the
        // page follows degrees.
        this.canvas.drawLine(x, DrawingHelper.proportionalOffset(size, 17.0f, 10.0f, y), x, 6.0f * size + y, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // moveToLinear returns the flag's top y, which the first edge point reuses. The
        // multipliers 4.5 to 5.5 passed to the helpers set how far along the stem the flag
        // extends, and the notch is pulled in toward x.
        float top = InvitationUtils.moveToLinear(size, 4.5f, y, this.path, x);
        float edgeX = x - size;
        this.path.lineTo(edgeX, top);
        DrawingHelper.lineToLinearY(size, 4.8f, y, this.path, edgeX);
        float notchX = DrawingHelper.subtractFromProportion(size, 70.0f, 100.0f, x);
        DrawingHelper.lineToLinearY(size, 4.7f, y, this.path, notchX);
        DrawingHelper.lineToLinearY(size, 5.3f, y, this.path, notchX);
        DrawingHelper.lineToLinearY(size, 5.2f, y, this.path, edgeX);
        float bottom = DrawingHelper.lineToLinearY(size, 5.5f, y, this.path, edgeX);
        this.path.lineTo(x, bottom);
        this.canvas.drawPath(this.path, this.paint);
        float halfWidth = size / 4.0f;
        this.canvas.drawRect(x - halfWidth, size * 2.0f + y, x + halfWidth, y + 2.4f * size, this.paint);
        this.canvas.restore();
    }

    /**
     * Two stroked circles of radius 0.7 size with centres 1.4 size apart, so they touch at x; at
     * size 10 the centres are x - 7 and x + 7 with radius 7. The stem, flag and collar follow the
     * shared icon pattern.
     */
    public final void drawHeartIcon(float x, float y, float size, int color, int degrees) {
        this.canvas.save();
        this.canvas.rotate(degrees, x, y);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(size / 10.0f);
        this.path.reset();
        float radius = 70.0f * size / 100.0f;
        float circleY = DrawingHelper.proportionalOffset(size, 60.0f, 100.0f, y);
        this.path.addCircle(x - radius, circleY, radius, Path.Direction.CCW);
        float rightX = x + radius;
        this.path.addCircle(rightX, circleY, radius, Path.Direction.CCW);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(size / 3.0f);
        this.canvas.drawLine(x, y + size, x, 6.0f * size + y, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        float top = InvitationUtils.moveToLinear(size, 4.5f, y, this.path, x);
        float edgeX = x + size;
        this.path.lineTo(edgeX, top);
        DrawingHelper.lineToLinearY(size, 4.8f, y, this.path, edgeX);
        // The notch reuses rightX, the right circle's centre, rather than a separate proportion of
        // size.
        DrawingHelper.lineToLinearY(size, 4.7f, y, this.path, rightX);
        DrawingHelper.lineToLinearY(size, 5.3f, y, this.path, rightX);
        DrawingHelper.lineToLinearY(size, 5.2f, y, this.path, edgeX);
        float bottom = DrawingHelper.lineToLinearY(size, 5.5f, y, this.path, edgeX);
        this.path.lineTo(x, bottom);
        this.canvas.drawPath(this.path, this.paint);
        float halfWidth = size / 4.0f;
        // The collar spans 1.1 to 1.6 sizes below the anchor and is size / 2 wide.
        this.canvas.drawRect(x - halfWidth, 1.1f * size + y, x + halfWidth, size * 1.6f + y, this.paint);
        this.canvas.restore();
    }

    /**
     * The outline is a rounded rectangle 2 * size wide, centred on x. Its corner radius equals
     * size, half the width, so the left and right ends round off fully.
     */
    public final void drawRoundIcon(float x, float y, float size, int color, int degrees) {
        this.canvas.save();
        this.canvas.rotate(degrees, x, y);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(size / 5.0f);
        this.path.reset();
        float left = x - size;
        // The vertical bounds come from the helpers, using 20/100 and 80/100 of size around y.
        this.canvas.drawRoundRect(left, DrawingHelper.subtractFromProportion(size, 20.0f, 100.0f, y), x + size, DrawingHelper.proportionalOffset(size, 80.0f, 100.0f, y), size, size, this.paint);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(size / 3.0f);
        this.canvas.drawLine(x, y + size, x, 6.0f * size + y, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        float top = InvitationUtils.moveToLinear(size, 4.5f, y, this.path, x);
        this.path.lineTo(left, top);
        DrawingHelper.lineToLinearY(size, 4.8f, y, this.path, left);
        float notchX = DrawingHelper.subtractFromProportion(size, 70.0f, 100.0f, x);
        DrawingHelper.lineToLinearY(size, 4.7f, y, this.path, notchX);
        DrawingHelper.lineToLinearY(size, 5.3f, y, this.path, notchX);
        DrawingHelper.lineToLinearY(size, 5.2f, y, this.path, left);
        float bottom = DrawingHelper.lineToLinearY(size, 5.5f, y, this.path, left);
        this.path.lineTo(x, bottom);
        this.canvas.drawPath(this.path, this.paint);
        float halfWidth = size / 4.0f;
        this.canvas.drawRect(x - halfWidth, 1.1f * size + y, x + halfWidth, size * 1.6f + y, this.paint);
        this.canvas.restore();
    }

    /**
     * Strokes a plain circle of radius size with a stem below it. The stroke of size / 5 puts the
     * circle's outer edge at size + size / 10 = 1.1 size, which is where stemTop starts; at size
     * 10 both are at 11.
     */
    public final void drawBallIcon(float x, float y, float size, int color, int degrees) {
        this.canvas.save();
        this.canvas.rotate(degrees, x, y);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(size / 5.0f);
        this.path.reset();
        this.path.addCircle(x, y, size, Path.Direction.CCW);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(size / 3.0f);
        float stemTop = 1.1f * size + y;
        this.canvas.drawLine(x, stemTop, x, 6.0f * size + y, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        float top = InvitationUtils.moveToLinear(size, 4.5f, y, this.path, x);
        float edgeX = x + size;
        this.path.lineTo(edgeX, top);
        DrawingHelper.lineToLinearY(size, 4.8f, y, this.path, edgeX);
        float notchX = DrawingHelper.proportionalOffset(size, 70.0f, 100.0f, x);
        DrawingHelper.lineToLinearY(size, 4.7f, y, this.path, notchX);
        DrawingHelper.lineToLinearY(size, 5.3f, y, this.path, notchX);
        DrawingHelper.lineToLinearY(size, 5.2f, y, this.path, edgeX);
        float bottom = DrawingHelper.lineToLinearY(size, 5.5f, y, this.path, edgeX);
        this.path.lineTo(x, bottom);
        this.canvas.drawPath(this.path, this.paint);
        float halfWidth = size / 4.0f;
        // The collar starts at stemTop, covering the stem's start down to 1.6 sizes.
        this.canvas.drawRect(x - halfWidth, stemTop, x + halfWidth, size * 1.6f + y, this.paint);
        this.canvas.restore();
    }
    /**
     * Sets up the target via initialize, then lays out text from top to bottom. Each addText
     * result is kept in columnGap and passed as the y of the next line, so a skipped optional line
     * moves the lines that follow it.
     */
    public final Bitmap createCard(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // Throws ClassCastException if request.data is not an InviteDetails.
        this.guestInfo = (InviteDetails) request.data;
        // Must be set before the layout below, since every x, y and width derives from it.
        this.unit = 14;
        this.bottomMargin = 14;
        this.textOffset = 0;
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        this.bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        int white = Color.parseColor("#ffffff");
        // The bevelled frame spans 8 to about 34 units across and 25 units down; the title goes in it.
        this.columnGap = addText(this.unit * 9, this.unit * 27, this.unit * 24, "Housewarming", white, Paint.Align.CENTER, this.textOffset + 34, this.titleFont, false, 1);
        // A null or empty hostName skips this line and leaves columnGap at the title's result.
        if (this.guestInfo.hostName != null && !this.guestInfo.hostName.equalsIgnoreCase(""))
            this.columnGap = addText(this.unit * 9, this.columnGap, this.unit * 24, "at " + this.guestInfo.hostName + "'s", white, Paint.Align.CENTER, this.textOffset + 22, this.bodyFont, false, 2);
        // Restarts at a fixed y of 560 (unit * 40), so the title and host height do not move it. x
        // 56 with width 483 ends at 539, leaving 56 on each side of 595.
        this.columnGap = addText(this.unit * 4, this.unit * 40, 595 - this.unit * 8, this.guestInfo.dayName + ", " + this.guestInfo.day + " " + AppUtils.monthName(this.guestInfo.month) + " " + this.guestInfo.year, white, Paint.Align.CENTER, this.textOffset + 22, this.bodyFont, false, 1);
        // Time and venue each start unit / 2 = 7 below the previous result.
        this.columnGap = addText(this.unit * 4, this.columnGap + this.unit / 2, 595 - this.unit * 8, this.guestInfo.time, white, Paint.Align.CENTER, this.textOffset + 22, this.bodyFont, false, 1);
        this.columnGap = addText(this.unit * 4, this.columnGap + this.unit / 2, 595 - this.unit * 8, this.guestInfo.venue, white, Paint.Align.CENTER, this.textOffset + 20, this.bodyFont, false, 3);
        // RSVP is the last line, so its result is not kept. It sits unit = 14 below the venue.
        if (this.guestInfo.contactNumber != null && !this.guestInfo.contactNumber.equalsIgnoreCase(""))
            addText(this.unit * 4, this.columnGap + this.unit, 595 - this.unit * 8, "RSVP " + this.guestInfo.contactNumber, white, Paint.Align.CENTER, this.textOffset + 18, this.bodyFont, false, 1);
        exportPdf("House Warming");
        return bitmap;
    }

}
