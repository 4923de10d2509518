/*
 * Paints one party-invitation page into the canvas, paint and text layout the base drawer owns.
 * preparePage, an override of the base drawer's hook, fills the background and then draws in
 * order: a pennant band hanging from the top edge, a band of bars rising from the bottom, cross
 * marks, scattered dots and three ornaments. It uses drawPennant, drawInvertedPennant,
 * drawCrossMark and drawBadge, and each of these resets the shared paint before use. Almost every
 * artwork coordinate scales with UNIT, so UNIT must be set before preparePage runs. render sets
 * UNIT, reads the party details, stacks the text blocks and exports the result.
 */
package app.invitation;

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
import template.PartyDetails;
import template.RenderRequest;

/**
 * Draws a festive card page: pennant bands along the top and bottom edges,
 * scattered crosses and dots, and three hanging ornaments.
 *
 * All artwork is drawn with vector Canvas primitives (paths, lines, circles).
 */
public final class LogoDrawer extends PdfCardDrawer {
    /**
     * Grid size for the artwork, which render sets to 14. Most coordinates in preparePage are
     * multiples of it. If it stays 0, every UNIT-scaled position, size and radius becomes 0.
     */
    public int UNIT;
    public int selectedIndex;
    /**
     * Party data cast from request.data in render. The cast throws ClassCastException when the
     * request carries any other type.
     */
    public PartyDetails iconLayout;
    /**
     * Set by render from the same font assets that render loads again into locals for its text
     * blocks.
     */
    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    /**
     * Draws the full artwork. Later shapes paint over earlier ones, so the order of the calls sets
     * what ends up on top. cardIndex is not read here. The fixed values 595 and 841 used below are
     * the page width and the bottom y this drawer assumes, and 297.5 is half of 595.
     */
    @Override
    public final void preparePage(int cardIndex) {
        // Dark navy background for artwork
        canvas.drawColor(Color.parseColor("#214551"));

        // ---- Top band of small pennants ----
        float yStart = 0;
        // With UNIT 14, each pennant has halfW 42, so it is 84 wide. This first one is centred at
        // x 35 and hangs to y 98, with its notch apex at 98 - 21 = 77. Pennants that are 70 or
        // fewer apart overlap, so the one drawn later covers the shared strip.
        drawPennant(UNIT * 5/2f, yStart + UNIT * 7, UNIT * 3, "#29aae1");
        drawPennant(UNIT * 8, yStart + UNIT * 10, UNIT * 3, "#e31a4e");
        drawPennant(UNIT * 13, yStart + UNIT * 6, UNIT * 3, "#ffffff");
        // The pennant at 22 units is drawn before the one at 17 units. Where they overlap, the
        // 17-unit pennant paints over it.
        drawPennant(UNIT * 22, yStart + UNIT * 10, UNIT * 3, "#29aae1");
        drawPennant(UNIT * 17, yStart + UNIT * 7, UNIT * 3, "#6dc066");
        drawPennant(UNIT * 27, yStart + UNIT * 7, UNIT * 3, "#e31a4e");
        drawPennant(UNIT * 32, yStart + UNIT * 6, UNIT * 3, "#6dc066");
        drawPennant(UNIT * 36, yStart + UNIT * 7, UNIT * 3, "#ffffff");
        drawPennant(UNIT * 41, yStart + UNIT * 8, UNIT * 3, "#e31a4e");

        // Bottom band of bars rising from the page bottom
        drawInvertedPennant(UNIT * 5/2f, UNIT * 5, UNIT * 3, "#ffffff");
        // Each bar is 84 wide at UNIT 14 and is measured up from y 841. Height UNIT*4 = 56 gives a
        // top at 785. The centres repeat the top band's x positions, but the colours and heights
        // differ.
        drawInvertedPennant(UNIT * 8, UNIT * 4, UNIT * 3, "#6dc066");
        drawInvertedPennant(UNIT * 17, UNIT * 7, UNIT * 3, "#29aae1");
        drawInvertedPennant(UNIT * 13, UNIT * 5, UNIT * 3, "#e31a4e");
        drawInvertedPennant(UNIT * 22, UNIT * 5, UNIT * 3, "#6dc066");
        drawInvertedPennant(UNIT * 27, UNIT * 4, UNIT * 3, "#ffffff");
        drawInvertedPennant(UNIT * 32, UNIT * 7, UNIT * 3, "#e31a4e");
        drawInvertedPennant(UNIT * 36, UNIT * 5, UNIT * 3, "#29aae1");
        drawInvertedPennant(UNIT * 41, UNIT * 4, UNIT * 3, "#6dc066");

        // X signs
        drawCrossMark(UNIT * 8, yStart + UNIT * 20, UNIT * 3/2f, Color.parseColor("#2c4e5a"));
        // Positions are measured from the right edge, 595, so 595 - UNIT*7 = 497 at UNIT 14.
        drawCrossMark(595 - UNIT * 7, yStart + UNIT * 22, UNIT * 3/2f, Color.parseColor("#2c4e5a"));
        drawCrossMark(595 - UNIT * 4, yStart + UNIT * 40, UNIT * 2, Color.parseColor("#2c4e5a"));
        drawCrossMark(UNIT * 12, yStart + UNIT * 43, UNIT * 3/2f, Color.parseColor("#2c4e5a"));

        // Dots scattered
        paint.reset();
        // The reset just above is needed because drawCrossMark leaves the paint in STROKE style
        // with round caps and width r/3. Without it, these dots would come out as stroked rings.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2c4e5a"));
        // UNIT*3 is integer 42 before the float division, so the radius is 8.4 at UNIT 14.
        float dotR = UNIT * 3/5f;
        // Twenty dots in five loose rows, at about 15, 26, 35, 41 and 49 units down. Each uses the
        // same paint and radius.
        canvas.drawCircle(UNIT * 5, yStart + UNIT * 15, dotR, paint);
        canvas.drawCircle(UNIT * 15, yStart + UNIT * 16, dotR, paint);
        canvas.drawCircle(UNIT * 25, yStart + UNIT * 14, dotR, paint);
        canvas.drawCircle(UNIT * 35, yStart + UNIT * 15, dotR, paint);
        canvas.drawCircle(UNIT * 4, yStart + UNIT * 26, dotR, paint);
        canvas.drawCircle(UNIT * 16, yStart + UNIT * 24, dotR, paint);
        canvas.drawCircle(UNIT * 22, yStart + UNIT * 28, dotR, paint);
        canvas.drawCircle(UNIT * 37, yStart + UNIT * 29, dotR, paint);
        canvas.drawCircle(UNIT * 6, yStart + UNIT * 33, dotR, paint);
        canvas.drawCircle(UNIT * 15, yStart + UNIT * 34, dotR, paint);
        canvas.drawCircle(UNIT * 26, yStart + UNIT * 37, dotR, paint);
        canvas.drawCircle(UNIT * 35, yStart + UNIT * 35, dotR, paint);
        canvas.drawCircle(UNIT * 3, yStart + UNIT * 40, dotR, paint);
        canvas.drawCircle(UNIT * 13, yStart + UNIT * 41, dotR, paint);
        canvas.drawCircle(UNIT * 28, yStart + UNIT * 42, dotR, paint);
        canvas.drawCircle(UNIT * 36, yStart + UNIT * 40, dotR, paint);
        canvas.drawCircle(UNIT * 5, yStart + UNIT * 48, dotR, paint);
        canvas.drawCircle(UNIT * 15, yStart + UNIT * 49, dotR, paint);
        canvas.drawCircle(UNIT * 27, yStart + UNIT * 50, dotR, paint);
        canvas.drawCircle(UNIT * 35, yStart + UNIT * 48, dotR, paint);

        // ---- Green ornament hanging on the left ----
        float ornamentX = UNIT * 11;
        // The ornament is built downward from capTop, which is 98 at UNIT 14. The cap, ball and
        // tip are all placed as multiples of step below it.
        float capTop = UNIT * 7;
        Path path = new Path();
        // UNIT*5 is integer 70, so step is 7.0 and ballRadius is 49.0.
        float step = UNIT * 5 / 10.0F;
        float ballRadius = 7.0F * step;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        float corner = step * 2.0F;
        // Rounds the bends of the string path with radius 2*step, which is 14.
        paint.setPathEffect(new CornerPathEffect(corner));
        paint.setColor(Color.parseColor("#e31a4e"));
        // Hanging string
        path.reset();
        float halfStep = step / 2.0F;
        // The string starts half a step right of centre at the page top, (157.5, 0). It bends to
        // (154, 28) and ends at y 98 - 0.875, just above capTop.
        float stringTopX = ornamentX + halfStep;
        path.moveTo(stringTopX, 0.0F);
        path.lineTo(ornamentX, 4.0F * step);
        path.lineTo(ornamentX, capTop - step / 8.0F);
        canvas.drawPath(path, paint);
        // Ball with white dots and crosses
        float ballY = 11.0F * step + capTop - halfStep;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0F);
        paint.setColor(Color.parseColor("#6dc066"));
        canvas.drawCircle(ornamentX, ballY, ballRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // These dot and cross offsets are fixed pixels, not multiples of step. Changing UNIT moves
        // and resizes the ball, but the decoration spacing does not change.
        canvas.drawCircle(ornamentX - 2.0F, 21.0F + ballY, 3.0F, paint);
        canvas.drawCircle(ornamentX - 20.0F, ballY - 6.0F, 3.0F, paint);
        canvas.drawCircle(ornamentX - 30.0F, 8.0F + ballY, 3.0F, paint);
        canvas.drawCircle(23.0F + ornamentX, 20.0F + ballY, 3.0F, paint);
        canvas.drawCircle(16.0F + ornamentX, 29.0F + ballY, 3.0F, paint);
        canvas.drawCircle(ornamentX - 15.0F, ballY - 18.0F, 3.0F, paint);
        canvas.drawCircle(12.0F + ornamentX, ballY - 16.0F, 3.0F, paint);
        canvas.drawCircle(29.0F + ornamentX, ballY - 8.0F, 3.0F, paint);
        canvas.drawCircle(ornamentX - 18.0F, 27.0F + ballY, 3.0F, paint);
        // drawCrossMark resets the paint. The black outline below therefore inherits its round
        // caps and joins and has no CornerPathEffect until one is set again at the cap.
        drawCrossMark(ornamentX - 35.0F, ballY - 20.0F, 5.0F, Color.WHITE);
        drawCrossMark(35.0F + ornamentX, ballY + 15.0F, 5.0F, Color.WHITE);

        // Black outlined figure around the ball's lower point
        float tipOffset = 13.0F * step;
        float tipY = capTop + tipOffset;
        float arrowRadius = 3.0F * step;
        path.reset();
        path.moveTo(ornamentX, tipY);
        double centerX = ornamentX;
        double radius = arrowRadius;
        // Vertex x comes from DrawingHelper.cosRadians and y from k_2.e, taking the same angle,
        // radius and centre. This triangle starts at the tip, with its corner at angle π and
        // radius 21.
        float leftX = (float) DrawingHelper.cosRadians(Math.PI, radius, centerX);
        double centerY = tipY;
        path.lineTo(leftX, (float) k_2.e(Math.PI, radius, centerY));
        double doubleRadius = arrowRadius + arrowRadius;
        // The third vertex comes from InvitationUtils.lineToCosine, which gets the path, the
        // coordinates at angle 3π/2 with twice the radius, and the angle 0 with radius 21. The
        // path ends at the y for angle 0 and is then closed back to the tip.
        path.lineTo((float) app.invitation3.InvitationUtils.lineToCosine(path, (float) DrawingHelper.cosRadians(4.71238898038469, doubleRadius, centerX),
                (float) k_2.e(4.71238898038469, doubleRadius, centerY), 0.0, radius, centerX),
                (float) k_2.e(0.0, radius, centerY));
        path.close();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        canvas.drawPath(path, paint);
        path.reset();
        // A separate stroke from the angle-3π/2, doubled-radius point back to the tip.
        path.moveTo((float) (Math.cos(4.71238898038469) * doubleRadius + centerX),
                (float) k_2.e(4.71238898038469, doubleRadius, centerY));
        path.lineTo(ornamentX, tipY);
        canvas.drawPath(path, paint);
        path.reset();
        // Three nested chevrons have apexes on the centre line, at 5, 13 and 22 px above tipY.
        // Their arms end at angle pairs that mirror each other about 270°: 220°/320° at radius 19,
        // then 240°/300° at radii 22 and 23, then 250°/290° at radius 27.
        double innerRadius = arrowRadius - 2.0F;
        path.moveTo((float) DrawingHelper.cosRadians(3.839724354387525, innerRadius, centerX),
                (float) k_2.e(3.839724354387525, innerRadius, centerY));
        path.lineTo(ornamentX, tipY - 5.0F);
        path.lineTo((float) DrawingHelper.cosRadians(5.585053606381854, innerRadius, centerX),
                (float) k_2.e(5.585053606381854, innerRadius, centerY));
        canvas.drawPath(path, paint);
        path.reset();
        double middleRadius = 1.0F + arrowRadius;
        path.moveTo((float) DrawingHelper.cosRadians(4.1887902047863905, middleRadius, centerX),
                (float) k_2.e(4.1887902047863905, middleRadius, centerY));
        path.lineTo(ornamentX, tipY - 13.0F);
        double outerRadius = 2.0F + arrowRadius;
        path.lineTo((float) DrawingHelper.cosRadians(5.235987755982989, outerRadius, centerX),
                (float) k_2.e(5.235987755982989, outerRadius, centerY));
        canvas.drawPath(path, paint);
        path.reset();
        double wideRadius = arrowRadius + 6.0F;
        path.moveTo((float) DrawingHelper.cosRadians(4.363323129985823, wideRadius, centerX),
                (float) k_2.e(4.363323129985823, wideRadius, centerY));
        path.lineTo(ornamentX, tipY - 22.0F);
        path.lineTo((float) DrawingHelper.cosRadians(5.061454830783555, wideRadius, centerX),
                (float) k_2.e(5.061454830783555, wideRadius, centerY));
        canvas.drawPath(path, paint);
        path.reset();
        // A small closed box under the tip, from x 150.5 to 157.5 and from y 189 to 203 at step 7.
        float baseLeft = ornamentX - halfStep;
        path.moveTo(baseLeft, tipY);
        float baseBottom = tipY + corner;
        path.lineTo(baseLeft, baseBottom);
        path.lineTo(stringTopX, baseBottom);
        path.lineTo(stringTopX, tipY);
        path.close();
        canvas.drawPath(path, paint);

        // White cap with ring
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0F);
        paint.setColor(Color.WHITE);
        // The path effect is set again here because the cross-mark calls above cleared it. Without
        // it, the cap corners would be sharp.
        paint.setPathEffect(new CornerPathEffect(corner));
        path.reset();
        // With step 7: the top is y 105, the sides are at x 136.5 and 171.5 (capWidth 35), and the
        // bottom is y 140.
        float capY = capTop + step;
        path.moveTo(ornamentX, capY);
        float capWidth = 5.0F * step;
        float capHalf = capWidth / 2.0F;
        float capRight = ornamentX + capHalf;
        path.lineTo(capRight, capY);
        float capBottom = 6.0F * step + capTop;
        path.lineTo(capRight, capBottom);
        path.lineTo(ornamentX + corner, capBottom);
        // Between x ±14 at the bottom edge, the outline climbs to a notch at ±7, y 133. It then
        // drops to an apex at y 98 + 45.5 = 143.5, which is 3.5 below the cap bottom and makes a
        // downward point.
        float notchY = capWidth + capTop;
        path.lineTo(ornamentX + step, notchY);
        path.lineTo(ornamentX, tipOffset / 2.0F + capTop);
        path.lineTo(ornamentX - step, notchY);
        path.lineTo(ornamentX - corner, capBottom);
        float capLeft = ornamentX - capHalf;
        path.lineTo(capLeft, capBottom);
        path.lineTo(capLeft, capY);
        path.lineTo(ornamentX, capY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfStep);
        paint.setColor(Color.WHITE);
        // The ring is centred at y 98 + 4.9 = 102.9 with radius step (7), stroked 3.5 wide. It
        // overlaps the top edge of the cap at y 105.
        canvas.drawCircle(ornamentX, ballRadius / 10.0F + capTop, step, paint);

        // ---- Red ornament hanging in the center ----
        float redTop = UNIT * 7;
        float redStep = UNIT * 5 / 10.0F;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        paint.setColor(Color.parseColor("#e31a4e"));
        float redCorner = redStep * 2.0F;
        paint.setPathEffect(new CornerPathEffect(redCorner));
        Path path1 = new Path();
        path1.reset();
        float redHalfStep = redStep / 2.0F;
        // The string starts at (301, 0) and bends to (297.5, 28). DrawingHelper.lineToComputedY
        // adds the final segment from step, 8 and top.
        path1.moveTo(redHalfStep + 297.5F, 0.0F);
        float stringBend = 4.0F * redStep;
        path1.lineTo(297.5F, stringBend);
        DrawingHelper.lineToComputedY(redStep, 8.0F, redTop, path1, 297.5F);
        canvas.drawPath(path1, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0F);
        paint.setColor(Color.parseColor("#e31a4e"));
        float redBallY = 11.0F * redStep + redTop - redHalfStep;
        // The red ball uses 6 steps (42) rather than the green ball's 7, centred at y 171.5.
        float redBallRadius = 6.0F * redStep;
        canvas.drawCircle(297.5F, redBallY, redBallRadius, paint);
        // Wedges cut into the ball
        double redCenterX = 297.5F;
        double redRadius = redBallRadius;
        // The lower wedge spans the points at 125° and 55° on the ball edge. Its middle vertex is
        // on the centre line, 3 steps (21) below the start point's y.
        float wedgeX = (float) DrawingHelper.cosRadians(2.1816615649929116, redRadius, redCenterX);
        double redCenterY = redBallY;
        float wedgeY = (float) k_2.e(2.1816615649929116, redRadius, redCenterY);
        path1.reset();
        path1.moveTo(wedgeX, wedgeY);
        float wedgeDepth = 3.0F * redStep;
        path1.lineTo(297.5F, wedgeY + wedgeDepth);
        path1.lineTo((float) (Math.cos(0.9599310885968813) * redRadius + redCenterX),
                (float) k_2.e(0.9599310885968813, redRadius, redCenterY));
        path1.close();
        // Replaces the string's corner radius with one derived from redStep. The wedges and
        // zigzags keep the current paint colour.
        DrawingHelper.applyCornerPathEffect(redStep, paint);
        canvas.drawPath(path1, paint);
        // The upper wedge mirrors the lower one, using 235° and 305° with its middle vertex 21
        // above.
        float upperWedgeX = (float) (Math.cos(4.101523742186674) * redRadius + redCenterX);
        float upperWedgeY = (float) k_2.e(4.101523742186674, redRadius, redCenterY);
        path1.reset();
        path1.moveTo(upperWedgeX, upperWedgeY);
        path1.lineTo(297.5F, upperWedgeY - wedgeDepth);
        path1.lineTo((float) DrawingHelper.cosRadians(5.323254218582705, redRadius, redCenterX),
                (float) k_2.e(5.323254218582705, redRadius, redCenterY));
        path1.close();
        canvas.drawPath(path1, paint);
        // White zigzag bands
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        float zigX = (float) (Math.cos(Math.PI) * redRadius + redCenterX);
        float zigY = (float) k_2.e(Math.PI, redRadius, redCenterY);
        path1.reset();
        path1.moveTo(zigX, zigY);
        float zigLowY = zigY + redStep;
        path1.lineTo(wedgeDepth + zigX, zigLowY);
        float sevenSteps = 7.0F * redStep;
        path1.lineTo(zigX + sevenSteps, zigY);
        path1.lineTo(10.0F * redStep + zigX, zigLowY);
        path1.lineTo((float) (Math.cos(0.0) * redRadius + redCenterX), (float) k_2.e(0.0, redRadius, redCenterY));
        canvas.drawPath(path1, paint);
        // The upper band runs from 225° to 315°. Its dips are at offsets 14 and 49, and it comes
        // back up at 35.
        float upperZigX = (float) (Math.cos(3.9269908169872414) * redRadius + redCenterX);
        float upperZigY = (float) k_2.e(3.9269908169872414, redRadius, redCenterY);
        path1.reset();
        path1.moveTo(upperZigX, upperZigY);
        float upperZigLowY = upperZigY + redStep;
        path1.lineTo(upperZigX + redCorner, upperZigLowY);
        float fiveSteps = redStep * 5.0F;
        path1.lineTo(upperZigX + fiveSteps, upperZigY);
        path1.lineTo(upperZigX + sevenSteps, upperZigLowY);
        path1.lineTo((float) (Math.cos(5.497787143782138) * redRadius + redCenterX),
                (float) k_2.e(5.497787143782138, redRadius, redCenterY));
        canvas.drawPath(path1, paint);
        // The lower band runs leftward from 45° to 135°, with the same 14/35/49 offsets subtracted
        // from its start x.
        float lowerZigX = (float) (Math.cos(0.7853981633974483) * redRadius + redCenterX);
        float lowerZigY = (float) k_2.e(0.7853981633974483, redRadius, redCenterY);
        path1.reset();
        path1.moveTo(lowerZigX, lowerZigY);
        float lowerZigLowY = lowerZigY + redStep;
        path1.lineTo(lowerZigX - redCorner, lowerZigLowY);
        path1.lineTo(lowerZigX - fiveSteps, lowerZigY);
        path1.lineTo(lowerZigX - sevenSteps, lowerZigLowY);
        path1.lineTo((float) DrawingHelper.cosRadians(2.356194490192345, redRadius, redCenterX),
                (float) k_2.e(2.356194490192345, redRadius, redCenterY));
        canvas.drawPath(path1, paint);
        // Rows of white dots
        paint.setStyle(Paint.Style.FILL);
        // The two dot rows sit at 90° and 270°, at 18.2 and 16.8 px from the centre with step 7.
        // Each dot has radius 7/3.
        double lowerDotsRadius = 26.0F * redStep / 10.0F;
        float lowerDotsX = (float) DrawingHelper.cosRadians(1.5707963267948966, lowerDotsRadius, redCenterX);
        float lowerDotsY = (float) k_2.e(1.5707963267948966, lowerDotsRadius, redCenterY);
        float smallDot = redStep / 3.0F;
        canvas.drawCircle(lowerDotsX, lowerDotsY, smallDot, paint);
        // stringBend (28) and redCorner (14) are reused here as dot spacings. A row's five dots
        // sit at -28, -14, 0, +14 and +28 from its centre. Changing either value moves these dots
        // too.
        canvas.drawCircle(lowerDotsX - stringBend, lowerDotsY, smallDot, paint);
        canvas.drawCircle(lowerDotsX - redCorner, lowerDotsY, smallDot, paint);
        canvas.drawCircle(lowerDotsX + stringBend, lowerDotsY, smallDot, paint);
        canvas.drawCircle(lowerDotsX + redCorner, lowerDotsY, smallDot, paint);
        double upperDotsRadius = 24.0F * redStep / 10.0F;
        float upperDotsX = (float) DrawingHelper.cosRadians(4.71238898038469, upperDotsRadius, redCenterX);
        float upperDotsY = (float) k_2.e(4.71238898038469, upperDotsRadius, redCenterY);
        canvas.drawCircle(upperDotsX, upperDotsY, smallDot, paint);
        canvas.drawCircle(upperDotsX - stringBend, upperDotsY, smallDot, paint);
        canvas.drawCircle(upperDotsX - redCorner, upperDotsY, smallDot, paint);
        canvas.drawCircle(stringBend + upperDotsX, upperDotsY, smallDot, paint);
        canvas.drawCircle(upperDotsX + redCorner, upperDotsY, smallDot, paint);
        // Navy cap with ring
        paint.setColor(Color.parseColor("#214551"));
        path1.reset();
        float redCapY = redTop + redStep;
        path1.moveTo(297.5F, redCapY);
        float redCapHalf = fiveSteps / 2.0F;
        float redCapRight = redCapHalf + 297.5F;
        path1.lineTo(redCapRight, redCapY);
        // redBallRadius + redTop equals 6*step + top, so the outline matches the white caps:
        // bottom 140, notch 133, apex 143.5 at step 7.
        float redCapBottom = redBallRadius + redTop;
        path1.lineTo(redCapRight, redCapBottom);
        path1.lineTo(redCorner + 297.5F, redCapBottom);
        float redNotchY = fiveSteps + redTop;
        path1.lineTo(redStep + 297.5F, redNotchY);
        path1.lineTo(297.5F, 13.0F * redStep / 2.0F + redTop);
        path1.lineTo(297.5F - redStep, redNotchY);
        path1.lineTo(297.5F - redCorner, redCapBottom);
        float redCapLeft = 297.5F - redCapHalf;
        path1.lineTo(redCapLeft, redCapBottom);
        path1.lineTo(redCapLeft, redCapY);
        path1.lineTo(297.5F, redCapY);
        canvas.drawPath(path1, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(redHalfStep);
        paint.setColor(Color.parseColor("#214551"));
        // 7*step/10 + top gives y 102.9, the same ring position as the green ornament.
        canvas.drawCircle(297.5F, sevenSteps / 10.0F + redTop, redStep, paint);

        // ---- Blue ornament hanging on the right ----
        drawBadge(595 - UNIT * 10, UNIT * 7, UNIT * 5);

        // Reset paint
        paint.reset();
        // The reset leaves a plain anti-aliased paint for whatever the base drawer paints next.
        paint.setAntiAlias(true);
    }

    /** Blue hanging ornament with stripes, dots and a row of triangles. */
    public final void drawBadge(float cx, float top, float size) {
        // Every part of the badge scales with s = size / 10. The exceptions are the fixed 2 px
        // widths and the fixed 5 and 10 px triangle offsets.
        float s = size / 10f;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        float corner = s * 2f;
        paint.setPathEffect(new CornerPathEffect(corner));
        Path p = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#e31a4e"));
        // Hanging string
        p.reset();
        float halfS = s / 2f;
        // The string runs from half a step right of cx at the page top to (cx, 4s). Its last
        // segment comes from DrawingHelper.lineToComputedY.
        p.moveTo(cx + halfS, 0);
        float bend = 4f * s;
        p.lineTo(cx, bend);
        DrawingHelper.lineToComputedY(s, 8.0F, top, p, cx);
        canvas.drawPath(p, paint);

        // Ball
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#29aae1"));
        // As with the other balls: cy = 11s + top - s/2, radius 7s, which is 171.5 and 49 at s 7.
        float cy = 11f * s + top - halfS;
        float radius = 7f * s;
        canvas.drawCircle(cx, cy, radius, paint);

        // Navy chords across the ball
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor("#214551"));
        double centerX = cx;
        double r = radius;
        // Four chords join mirrored points on the ball edge: 330° with 210°, 320° with 220°, 30°
        // with 150°, and 40° with 140°. This gives two close pairs on each side of the centre.
        float x1 = (float) DrawingHelper.cosRadians(5.759586531581287, r, centerX);
        double centerY = cy;
        float y1 = (float) k_2.e(5.759586531581287, r, centerY);
        float x2 = (float) DrawingHelper.cosRadians(3.6651914291880923, r, centerX);
        float y2 = (float) k_2.e(3.6651914291880923, r, centerY);
        canvas.drawLine(x1, y1, x2, y2, paint);
        float x3 = (float) DrawingHelper.cosRadians(5.585053606381854, r, centerX);
        float y3 = (float) k_2.e(5.585053606381854, r, centerY);
        float x4 = (float) DrawingHelper.cosRadians(3.839724354387525, r, centerX);
        float y4 = (float) k_2.e(3.839724354387525, r, centerY);
        canvas.drawLine(x3, y3, x4, y4, paint);
        float x5 = (float) DrawingHelper.cosRadians(0.5235987755982988, r, centerX);
        float y5 = (float) k_2.e(0.5235987755982988, r, centerY);
        float x6 = (float) DrawingHelper.cosRadians(2.6179938779914944, r, centerX);
        float y6 = (float) k_2.e(2.6179938779914944, r, centerY);
        canvas.drawLine(x5, y5, x6, y6, paint);
        float x7 = (float) DrawingHelper.cosRadians(0.6981317007977318, r, centerX);
        float y7 = (float) k_2.e(0.6981317007977318, r, centerY);
        float x8 = (float) DrawingHelper.cosRadians(2.443460952792061, r, centerX);
        float y8 = (float) k_2.e(2.443460952792061, r, centerY);
        canvas.drawLine(x7, y7, x8, y8, paint);

        // Rows of dots
        paint.setStyle(Paint.Style.FILL);
        // Both dot rows use radius 2.6s, placed at 90° and 270°. bend (4s) and corner (2s) serve
        // as the dot spacings, as in the red ornament.
        double dotsRadius = 26.0F * s / 10.0F;
        float lowerDotsX = (float) DrawingHelper.cosRadians(1.5707963267948966, dotsRadius, centerX);
        float lowerDotsY = (float) k_2.e(1.5707963267948966, dotsRadius, centerY);
        float dotR = s / 3f;
        canvas.drawCircle(lowerDotsX, lowerDotsY, dotR, paint);
        canvas.drawCircle(lowerDotsX - bend, lowerDotsY, dotR, paint);
        canvas.drawCircle(lowerDotsX - corner, lowerDotsY, dotR, paint);
        canvas.drawCircle(lowerDotsX + bend, lowerDotsY, dotR, paint);
        canvas.drawCircle(lowerDotsX + corner, lowerDotsY, dotR, paint);
        float upperDotsX = (float) DrawingHelper.cosRadians(4.71238898038469, dotsRadius, centerX);
        float upperDotsY = (float) k_2.e(4.71238898038469, dotsRadius, centerY);
        canvas.drawCircle(upperDotsX, upperDotsY, dotR, paint);
        canvas.drawCircle(upperDotsX - bend, upperDotsY, dotR, paint);
        canvas.drawCircle(upperDotsX - corner, upperDotsY, dotR, paint);
        canvas.drawCircle(upperDotsX + bend, upperDotsY, dotR, paint);
        canvas.drawCircle(upperDotsX + corner, upperDotsY, dotR, paint);

        // Horizontal row of alternating red and white triangles
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        paint.setPathEffect(new CornerPathEffect(s / 4f));
        paint.setColor(Color.parseColor("#e31a4e"));
        p.reset();
        float fiveS = s * 5f;
        double radius5 = fiveS;
        float tx = (float) DrawingHelper.cosRadians(Math.PI, radius5, centerX);
        float ty = (float) k_2.e(Math.PI, radius5, centerY);
        // A red triangle points up. Its apex is 5 px above the anchor and its 10 px wide base is
        // 10 px below. White ones flip this, with the apex 5 below and the base 10 above. These
        // pixel sizes do not scale with s.
        p.moveTo(tx, ty - 5);
        float tBase = ty + 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        canvas.drawPath(p, paint);
        p.reset();
        // radius4 reuses bend (4s) and radius2 reuses corner (2s). Changing either value also
        // shifts these triangles.
        double radius4 = bend;
        tx = (float) DrawingHelper.cosRadians(Math.PI, radius4, centerX);
        ty = (float) k_2.e(Math.PI, radius4, centerY);
        p.moveTo(tx, ty + 5);
        tBase = ty - 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(p, paint);
        p.reset();
        double radius3 = 3f * s;
        tx = (float) DrawingHelper.cosRadians(Math.PI, radius3, centerX);
        ty = (float) k_2.e(Math.PI, radius3, centerY);
        p.moveTo(tx, ty - 5);
        tBase = ty + 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#e31a4e"));
        canvas.drawPath(p, paint);
        p.reset();
        double radius2 = corner;
        tx = (float) DrawingHelper.cosRadians(Math.PI, radius2, centerX);
        ty = (float) k_2.e(Math.PI, radius2, centerY);
        p.moveTo(tx, ty + 5);
        tBase = ty - 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(p, paint);
        p.reset();
        double radius1 = s;
        tx = (float) DrawingHelper.cosRadians(Math.PI, radius1, centerX);
        ty = (float) k_2.e(Math.PI, radius1, centerY);
        p.moveTo(tx, ty - 5);
        tBase = ty + 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#e31a4e"));
        canvas.drawPath(p, paint);
        p.reset();
        // Radius 0 puts the middle, white triangle at the ball centre.
        double radius0 = 0.0F;
        tx = (float) DrawingHelper.cosRadians(Math.PI, radius0, centerX);
        ty = (float) k_2.e(Math.PI, radius0, centerY);
        p.moveTo(tx, ty + 5);
        tBase = ty - 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(p, paint);
        p.reset();
        // The right half repeats the left radii at angle 0, keeping the red/white alternation
        // symmetric about the centre.
        tx = (float) (Math.cos(0.0) * radius1 + centerX);
        ty = (float) k_2.e(0.0, radius1, centerY);
        p.moveTo(tx, ty - 5);
        tBase = ty + 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#e31a4e"));
        canvas.drawPath(p, paint);
        p.reset();
        tx = (float) (Math.cos(0.0) * radius2 + centerX);
        ty = (float) k_2.e(0.0, radius2, centerY);
        p.moveTo(tx, ty + 5);
        tBase = ty - 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(p, paint);
        p.reset();
        tx = (float) (Math.cos(0.0) * radius3 + centerX);
        ty = (float) k_2.e(0.0, radius3, centerY);
        p.moveTo(tx, ty - 5);
        tBase = ty + 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#e31a4e"));
        canvas.drawPath(p, paint);
        p.reset();
        tx = (float) (Math.cos(0.0) * radius4 + centerX);
        ty = (float) k_2.e(0.0, radius4, centerY);
        p.moveTo(tx, ty + 5);
        tBase = ty - 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPath(p, paint);
        p.reset();
        tx = (float) (Math.cos(0.0) * radius5 + centerX);
        ty = (float) k_2.e(0.0, radius5, centerY);
        p.moveTo(tx, ty - 5);
        tBase = ty + 10;
        p.lineTo(tx + 5, tBase);
        p.lineTo(tx - 5, tBase);
        p.close();
        paint.setColor(Color.parseColor("#e31a4e"));
        canvas.drawPath(p, paint);

        // White cap with ring
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new CornerPathEffect(corner));
        p.reset();
        float capY = top + s;
        p.moveTo(cx, capY);
        float capHalf = fiveS / 2f;
        float capRight = cx + capHalf;
        p.lineTo(capRight, capY);
        float capBottom = 6f * s + top;
        p.lineTo(capRight, capBottom);
        p.lineTo(cx + corner, capBottom);
        float notchY = fiveS + top;
        p.lineTo(cx + s, notchY);
        p.lineTo(cx, 13f * s / 2f + top);
        p.lineTo(cx - s, notchY);
        p.lineTo(cx - corner, capBottom);
        float capLeft = cx - capHalf;
        p.lineTo(capLeft, capBottom);
        p.lineTo(capLeft, capY);
        p.lineTo(cx, capY);
        canvas.drawPath(p, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfS);
        paint.setColor(Color.WHITE);
        // The ring centre is radius/10 + top, which is 102.9 at s 7. Its radius is s and its
        // stroke is s/2.
        canvas.drawCircle(cx, radius / 10f + top, s, paint);
    }

    /** Filled pennant hanging from the page top, with a notch at its bottom. */
    public final void drawPennant(float cx, float bottomY, float halfW, String fillColor) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor(fillColor));
        Path p = new Path();
        p.reset();
        // The outline runs down the left edge from y 0 to bottomY, up to a notch apex, down to
        // bottomY on the right, and back up to y 0. close() joins the two top corners.
        p.moveTo(cx - halfW, 0);
        p.lineTo(cx - halfW, bottomY);
        // The notch rises halfW/2 above the bottom corners, for example 21 px when halfW is 42.
        p.lineTo(cx, bottomY - halfW / 2f);
        p.lineTo(cx + halfW, bottomY);
        p.lineTo(cx + halfW, 0);
        p.close();
        canvas.drawPath(p, paint);
    }

    /** Filled bar rising from the page bottom. */
    public final void drawInvertedPennant(float cx, float height, float halfW, String fillColor) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.parseColor(fillColor));
        Path p = new Path();
        p.reset();
        // 841 is the bottom edge used here, so a bar of height 56 spans y 785 to 841.
        p.moveTo(cx - halfW, 841.0F);
        float topY = 841.0F - height;
        p.lineTo(cx - halfW, topY);
        p.lineTo(cx + halfW, topY);
        p.lineTo(cx + halfW, 841.0F);
        p.close();
        canvas.drawPath(p, paint);
    }

    /**
     * Draws a six-armed star from three strokes through (cx, cy): one vertical of length 2r and
     * two diagonals that are 2r wide and r tall. It resets the shared paint and leaves it in
     * round-capped STROKE style, so callers must set up the paint again before drawing fills.
     */
    public final void drawCrossMark(float cx, float cy, float r, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width scales with the arm length: r = 21 gives 7 px, and r = 5 gives about
        // 1.67.
        paint.setStrokeWidth(r / 3f);

        Path p = new Path();
        // Vertical line
        p.moveTo(cx, cy - r);
        p.lineTo(cx, cy + r);
        canvas.drawPath(p, paint);
        // Diagonal 1
        p.reset();
        p.moveTo(cx - r, cy - r / 2f);
        p.lineTo(cx + r, cy + r / 2f);
        canvas.drawPath(p, paint);
        // Diagonal 2
        p.reset();
        p.moveTo(cx + r, cy - r / 2f);
        p.lineTo(cx - r, cy + r / 2f);
        canvas.drawPath(p, paint);
    }
    /**
     * Builds the page and returns the bitmap from initialize. Text blocks are stacked vertically:
     * each addText result is stored in columnGap and offset to give the next block's second
     * argument. The page is then exported under the name "Party".
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // Must run before any iconLayout field is read below.
        iconLayout = (PartyDetails) request.data;
        // defaultMaxLines (14) acts as the vertical gap between text blocks. The date block uses
        // twice it (28) and the time block uses half (7).
        defaultMaxLines = 14;
        bottomMargin = 14;
        // The artwork scale is set after initialize, so the UNIT-based geometry uses 14 for every
        // use that comes later.
        UNIT = 14;
        selectedIndex = 0;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/FunClub-Italic.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/FunClub-Italic.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        int ink = Color.parseColor("#222222");
        // A null or empty title falls back to "Party". The title is placed with its second
        // argument at 300.
        String heading = iconLayout.title != null && !iconLayout.title.equalsIgnoreCase("") ? iconLayout.title : "Party";
        columnGap = addText(70, 300, 455, heading, Color.parseColor("#ff6f3c"), Paint.Align.CENTER, 48, title, false, 2);
        // The host line is added only for a non-empty hostName. When it is skipped, the date
        // follows 28 below the heading.
        if (iconLayout.hostName != null && !iconLayout.hostName.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "Hosted by " + iconLayout.hostName, ink, Paint.Align.CENTER, 24, body, false, 2);
        // The date joins dayName, day, AppUtils.monthName(month) and year with no null checks, so
        // a null part appears as "null".
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, iconLayout.dayName + ", " + iconLayout.day + " " + AppUtils.monthName(iconLayout.month) + " " + iconLayout.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, iconLayout.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(70, columnGap + defaultMaxLines, 455, iconLayout.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        // The RSVP line is added only when contactNumber is non-empty. Its addText result is not
        // kept because nothing follows it.
        if (iconLayout.contactNumber != null && !iconLayout.contactNumber.equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, "RSVP " + iconLayout.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        // The export uses the fixed name "Party", not the heading text.
        exportPdf("Party");
        return bitmap;
    }
}
