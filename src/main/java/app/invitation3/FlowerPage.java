/*
 * Draws a floral baby-shower card on a 595 by 841 page and writes its text. preparePage lays down
 * the background, leaves, a ground with a scalloped top edge that fills the page from about y 252
 * down, a curve across the top, a central figure with a heart, and then petals, buds, rings, white
 * sticks and a small flourish. The helpers share the inherited paint, path and canvas; each resets
 * the path and sets its own colour and style. Sizes scale from height. preparePage reads palette,
 * which stays null until createInvitation assigns it.
 */
package app.invitation3;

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
import template.RenderRequest;


public final class FlowerPage extends PdfCardDrawer {
    /**
     * height is the scale unit for every shape (10 in createInvitation); palette holds eight
     * colours, indexed 0 to 7 by preparePage.
     */
    public int height;
    public int variant;
    public RenderRequest layout;
    public int[] palette;
    public Typeface titleFont;
    public Typeface bodyFont;


    /**
     * Draws a petal in three passes on the shared path: a body in colors[0], a highlight in
     * colors[2] and an outline in colors[1]. With height 10, petalEnd lies 20 to the right of the
     * centre and 40 below it.
     */
    public final void drawPetal(float centerX, float centerY, int[] colors) {
        float scale = height;
        float petalEndX = centerX + 2 * scale;
        float petalEndY = centerY + 4 * scale;

        // Configuración de colores
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(scale / 4);

        path.reset();
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - scale, centerY + 2 * scale);
        // The helpers get the path and return bottomY, tipY and innerX. The highlight and outline
        // passes reuse these values, so all three passes meet at the same points.
        float bottomY = DrawingHelper.quadToScaledY(scale, 3.0f, centerY, path,
                centerX - 2 * scale, centerY + 2 * scale, centerX - scale);
        float tipY = DrawingHelper.quadToScaledY(scale, 5.0f, centerY, path,
                centerX + scale, petalEndY, petalEndX);
        path.quadTo(centerX + 4 * scale, centerY + 4.8f * scale, centerX + 2.5f * scale, bottomY);
        float innerX = DrawingHelper.lineToScaledX(scale, 1.5f, centerX, path, centerY + 2 * scale);
        path.lineTo(centerX + 2 * scale, centerY + scale);
        path.lineTo(centerX, centerY);
        path.lineTo(centerX, centerY);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();

        // The highlight is a lens from the tip to (centerX + 2.5·scale, bottomY) and back; the
        // fill closes it without close().
        path.moveTo(petalEndX, tipY);
        path.quadTo(centerX + 4 * scale, tipY, centerX + 2.5f * scale, bottomY);
        path.quadTo(petalEndX - scale, petalEndY, petalEndX, tipY);

        canvas.drawPath(path, paint);

        // contorno
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scale / 4);
        // The outline repeats the body's segments using the saved values, so the stroke follows
        // the fill edge.
        path.reset();
        path.moveTo(centerX, centerY);
        path.lineTo(centerX - scale, centerY + 2 * scale);
        path.quadTo(centerX - 2 * scale, centerY + 2 * scale, centerX - scale, bottomY);
        path.quadTo(centerX + scale, petalEndY, petalEndX, tipY);
        path.quadTo(centerX + 4 * scale, centerY + 4.8f * scale, centerX + 2.5f * scale, bottomY);
        path.lineTo(innerX, centerY + 2 * scale);
        path.lineTo(petalEndX, centerY + scale);
        path.lineTo(centerX, centerY);
        path.lineTo(centerX, centerY);
        path.close();
        canvas.drawPath(path, paint);

    }

    @Override
    public final void preparePage(int index) {
        paint.setColor( palette[0] );
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        //dibujar hojas
        canvas.save();
        // Rotating about the leaf's own start point keeps that point fixed, and save/restore
        // limits the 15-degree tilt to this leaf. The leaf scales are 5, then 3, 3, 2 and 2 at
        // height 10.
        canvas.rotate(15,5.95f,185.02f);
        drawLeaf(5.95f,185.02f,height*5/10f,palette[4]);
        canvas.restore();
        drawLeaf(357,252.3f,height*3/10f,palette[5]);
        //horizontal  izquierda
        drawLeaf(47.6f, 25.23f, height * 3 / 10f, palette[5]);
        //horizontal  derecha
        drawLeaf(416.5f, 25.23f,height*2/10f,palette[5]);
        drawLeaf(226.1f,142.97f,height*2/10f,palette[5]);

        paint.setColor( palette[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(height/4f);

        // With O = 10, the edge curves from (0, 252.3) down to (70, 322.3). Upper half-circles of
        // radius 40, 30, 50 and 30, centred at x 110, 180, 260 and 335, form bumps, and a last
        // curve runs back to (595, 252.3).
        float O = height;

        float x = 0f;
        float y = 252.3f;
        path.reset();
        path.moveTo(x, y);

        path.quadTo(x + 6 * O, y, x + 7 * O, y + 7 * O);

        float rX = x + 11 * O;
        float rY = y + 8 * O;
        // With forceMoveTo false, each arc is joined to the current point by a straight segment.
        // Start 180 with sweep 180 runs from the left point over the top to the right point; the
        // sweep of 160 below stops 20 degrees short.
        path.arcTo(rX - 4 * O, rY - 4 * O, rX + 4 * O, rY + 4 * O, 180, 180, false);

        float lX = x + 18 * O;
        path.arcTo(lX - 3 * O, rY - 3 * O, lX + 3 * O, rY + 3 * O, 180, 180, false);

        float rX2 = x + 26 * O;
        path.arcTo(rX2 - 5 * O, rY - 5 * O, rX2 + 5 * O, rY + 5 * O, 180, 160, false);

        float lX2 = x + 33.5f * O;
        float rY2 = y + 6 * O;
        path.arcTo(lX2 - 3 * O, rY2 - 3 * O, lX2 + 3 * O, rY2 + 3 * O, 180, 180, false);

        float pX = x + 36 * O;
        float pY = y - O;

        path.quadTo(pX, pY, 595, 252.3f);

        path.lineTo(595, 841f);
        path.lineTo(0, 841f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor( palette[3] );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height/4f);

        path.reset();
        path.moveTo(0, 0);
        // The control point at y = 14·O = 140 puts the lowest point of this curve at y 70,
        // mid-page.
        path.quadTo(297.5f, 0 + O * 14, 595f, 0);
        canvas.drawPath(path, paint);

        paint.setColor( palette[6] );
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.75f);

        // figura central
        path.reset();
        // The half-oval runs clockwise from the oval's right point, through its bottom, to its
        // left point; the points after it are roughly mirrored about x = 383.775.
        path.arcTo(368.775f, 85.92f, 398.775f, 112.92f, 0, 180, false);
        path.quadTo(365.775f, 97.92f, 329.775f, 118.92f);
        path.lineTo(338.775f, 142.92f);
        path.quadTo(341.775f, 141.42f, 344.775f, 136.92f);
        path.quadTo(347.775f, 133.92f, 347.775f, 142.92f);
        path.quadTo(341.775f, 166.92f, 338.775f, 205.92f);
        path.quadTo(365.775f, 211.92f, 365.775f, 235.92f);
        path.quadTo(383.775f, 241.92f, 401.775f, 235.92f);
        path.quadTo(401.775f, 211.92f, 428.775f, 205.92f);
        path.quadTo(419.775f, 166.92f, 419.775f, 142.92f);
        path.quadTo(416.775f, 129.42f, 424.275f, 136.92f);
        path.quadTo(428.775f, 142.92f, 430.275f, 142.92f);
        path.lineTo(437.775f, 118.92f);
        path.quadTo(404.775f, 97.92f, 398.775f, 99.42f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawPath(path,paint);



        //corazon axial
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[7]);

        // The heart shares x = 383.775 with the figure above, has its point at y 148.92, and its
        // last curve returns to the start point.
        path.reset();
        path.moveTo(383.775f, 130.92f);
        path.quadTo(377.775f, 121.92f, 371.775f, 130.92f);
        path.quadTo(368.775f, 139.92f, 383.775f, 148.92f);
        path.quadTo(398.775f, 139.92f, 395.775f, 130.92f);
        path.quadTo(389.775f, 121.92f, 383.775f, 130.92f);
        canvas.drawPath(path, paint);
        // Each stick is drawn inside save, rotate and restore about its own top-left corner, so
        // only that stick is tilted.
        canvas.save();
        canvas.rotate(-10,333.2f,84.1f);
        drawStick(333.2f,84.1f);
        canvas.restore();
        canvas.save();
        canvas.rotate(10,416.5f,75.69f);
        drawStick(416.5f,75.69f);
        canvas.restore();

        drawPetal(154.7f, 92.51f,
                new int[]{Color.parseColor("#f59ec0"), Color.parseColor("#ffffff"),
                Color.parseColor("#f9d6e6")});
        canvas.save();
        canvas.rotate(30,178.5f,67.28f);
        drawStick(178.5f,67.28f);
        canvas.restore();
        drawPetal(547.4f, 42.05f,
                new int[]{Color.parseColor("#c7d252"), Color.parseColor("#ffffff"),
                Color.parseColor("#fedb7e")});
        canvas.save();
        canvas.rotate(-30,529.55f,25.23f);
        drawStick(529.55f,25.23f);
        canvas.restore();

        // drawStick leaves a CornerPathEffect on the shared paint. reset clears it, along with the
        // rest of the paint state, before the buds are drawn, and anti-aliasing is then set again
        // explicitly.
        paint.reset();
        paint.setAntiAlias(true);

        drawBud(267.75f,151.38f,
                new int[]{Color.parseColor("#c7d252"), Color.parseColor("#ffd97a"),
                        Color.parseColor("#ffffff")});
        drawStick(249.9f,84.1f);
        paint.reset();
        paint.setAntiAlias(true);
        canvas.save();
        canvas.rotate(120,29.75f,84.1f);
        drawBud(29.75f,84.1f,
                new int[]{Color.parseColor("#f59ec0"), Color.parseColor("#feda76"),
                        Color.parseColor("#ffffff")});
        canvas.restore();

        canvas.save();
        canvas.rotate(10,35.7f,16.82f);
        drawStick(35.7f,16.82f);
        canvas.restore();

        // drawRing fixes y at 92.51, so the second ring is changed only by the 45-degree turn
        // about its own centre, which tilts the attached circle and stroke.
        drawRing(487.9f,
                new int[]{Color.parseColor("#f385a7"), Color.parseColor("#fcdb78"),
                Color.parseColor("#f385a7")});

        canvas.save();
        canvas.rotate(-5,470.05f,50.46f);
        drawStick(470.05f,50.46f);
        canvas.restore();

        canvas.save();
        canvas.rotate(45,107.1f,92.51f);
        drawRing(107.1f,
                new int[]{Color.parseColor("#f385a7"), Color.parseColor("#fcdb78"),
                        Color.parseColor("#f385a7")});
        canvas.restore();

        canvas.save();
        canvas.rotate(20,119f,50.46f);
        drawStick(119f,50.46f);
        canvas.restore();

        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(height/8f);

        // u = 0.6·height = 6. The flourish at (297.5, 630.75) is drawn as four separate stroked
        // paths in palette[2].
        float u = height * 0.6f;
        path.reset();

        float rx = 297.5f;
        float ry = 630.75f;

        path.moveTo(rx, ry);

        float aX = rx - u;
        float aY = ry + 3 * u;
        float bX = rx - 3 * u;
        float bY = ry + 2 * u;
        float cX = rx - 4 * u;
        float cY = ry;
        float cCX = rx - 2 * u;
        float cCY = ry + u;

        // The left loop runs from (297.5, 630.75) through (279.5, 642.75) to the join point
        // (285.5, 636.75). From there, the swirl goes out to (255.5, 636.75) and curls back to
        // (264.5, 636.75).
        path.quadTo(aX, aY, bX, bY);
        path.quadTo(cX, cY, cCX, cCY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cCX, cCY);
        float zzCX1 = cCX - 4 * u;
        float zzCY1 = cCY - 2 * u;
        float zzE1X = cCX - 5 * u;
        float zzE1Y = cCY;
        path.quadTo(zzCX1, zzCY1, zzE1X, zzE1Y);

        float zzCX2 = cCX - 4 * u;
        float zzCY2 = cCY + 2 * u;
        float zzE2X = cCX - 3.5f * u;
        float zzE2Y = cCY;
        path.quadTo(zzCX2, zzCY2, zzE2X, zzE2Y);
        canvas.drawPath(path, paint);

        path.reset();
        // The right loop starts at cCX, not rx, and uses the same offsets with the x signs
        // flipped. It runs from (285.5, 630.75) to (297.5, 636.75), where the right swirl goes out
        // to 327.5 and back to 318.5.
        path.moveTo(cCX, ry);
        float aX2 = cCX + u;
        float aY2 = ry + 3 * u;
        float bX2 = cCX + 3 * u;
        float bY2 = ry + 2 * u;
        float cX2 = cCX + 4 * u;
        float cY2 = ry;
        float rCX = cCX + 2 * u;

        path.quadTo(aX2, aY2, bX2, bY2);
        path.quadTo(cX2, cY2, rCX, cCY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(rCX, cCY);
        float rzCX1 = rCX + 4 * u;
        float rzCY1 = cCY - 2 * u;
        float rzE1X = rCX + 5 * u;
        float rzE1Y = cCY;
        path.quadTo(rzCX1, rzCY1, rzE1X, rzE1Y);

        float rzCX2 = rCX + 4 * u;
        float rzCY2 = cCY + 2 * u;
        float rzE2X = rCX + 3.5f * u;
        float rzE2Y = cCY;
        path.quadTo(rzCX2, rzCY2, rzE2X, rzE2Y);
        canvas.drawPath(path, paint);

    }


    /**
     * Draws a half-disc of radius 2.5·height in colors[0] with a colors[2] outline, then a leaf in
     * colors[1] starting 2·height to the right of the base and above it, then a small leaf to the
     * upper left with a thinner outline (height/8).
     */
    public final void drawBud(float X, float Y, int[] colors) {
        float UP = height;
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(UP / 4);

        path.reset();
        path.moveTo(X, Y);
        float arcB = 2.5F * UP;
        // arcTo adds a line from the centre to the arc start at 135 degrees; the sweep ends
        // opposite, at 315 degrees, so close() runs back through the centre and the shape is a
        // half-disc.
        path.arcTo(X - arcB, Y - arcB, X + arcB, Y + arcB, 135, 180, false);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UP / 4 );
        canvas.drawPath(path, paint);

        float lX = X + 2 * UP;
        float lY = Y - 2 * UP;
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(lX, lY);
        path.quadTo(lX - 3 * UP, lY + UP, lX - 4F * UP, lY + 4 * UP);
        DrawingHelper.lineToLinearY(UP, 4.5f, lY, path, lX - 3.5f * UP);

        path.quadTo(lX - 2 * UP, lY + 1.5F * UP, lX + UP / 2, lY + UP / 2);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UP / 4);
        canvas.drawPath(path, paint);

        float lfX = X - 2 * UP;
        float lfY = Y - 1.5F * UP;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[1]);
        path.reset();
        path.moveTo(lfX, lfY);
        path.lineTo(lfX - 1.5F * UP, lfY - 0.8F * UP);
        DrawingHelper.lineToComputedY(UP, 1.2f, lfY, path, lfX - 0.8f * UP);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(UP / 8);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colors[2]);
        canvas.drawPath(path, paint);
    }

    /**
     * The outline reaches 45·scale to the right of centerX (135 at scale 3) over five upper arcs,
     * the last of radius 6·scale. The returned tipY sets the line back to x = centerX.
     */
    public final void drawLeaf(float centerX, float startY, float scale, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        float X = centerX;
        float O = scale;
        float starY = startY;

        path.moveTo(X, starY);
        float rY = starY;
        path.quadTo(X + 6 * O, rY,X + 7 * O, rY + 7 * O);

        float rX = X + 11 * O;
        float rY2 = rY + 8 * O;
        path.arcTo(rX - 4 * O, rY2 - 4 * O, rX + 4 * O, rY2 + 4 * O, 180, 180, false);
        float lX = X + 18 * O;
        path.arcTo(lX - 3 * O, rY2 - 3 * O, lX + 3 * O, rY2 + 3 * O, 180, 180, false);

        float rX2 = X + 26 * O;
        path.arcTo(rX2 - 5 * O, rY2 - 5 * O, rX2 + 5 * O, rY2 + 5 * O, 180, 160, false);
        float lX2 = X + 33.5F * O;
        float rY3 = rY + 6 * O;
        path.arcTo(lX2 - 3 * O, rY3 - 3 * O, lX2 + 3 * O, rY3 + 3 * O, 180, 180, false);

        float rX3 = X + 42 * O;
        path.arcTo(rX3 - 6 * O, rY3 - 6 * O, rX3 + 6 * O, rY3 + 6 * O, 180, 180, false);
        float tipX = X + 45 * O;

        float tipY = DrawingHelper.lineToLinearY(O, 20.0F, starY, path, tipX);
        path.lineTo(X, tipY);
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * Draws a 16 by 40 white bar whose corners are rounded by 0.8·height (8 at height 10); the
     * path effect stays on the shared paint afterwards.
     */
    public final void drawStick(float lX, float lY) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(height*8/10f));
        canvas.drawRect(lX, lY, lX + 16, lY + 40, paint);
    }

    /**
     * With height 10, RB = 8: an outlined ring at (X, 92.51), a filled circle with a white outline
     * at (X + 8, 108.51), and a stroke 4 wide across them. For X = 487.9 that stroke runs from
     * (503.9, 92.51) to (479.9, 108.51).
     */
    public final void drawRing(float X, int[] colors) {
        float RB = height * 8 / 10f;
        float Y = 92.51f;
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(RB / 4);
        canvas.drawCircle(X, Y, RB, paint);

        float lX = X + RB;
        float lY = Y + 2 * RB;
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(lX, lY, RB, paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(RB / 4);
        canvas.drawCircle(lX, lY, RB, paint);

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(RB / 2);
        float midY = Y + RB;
        canvas.drawLine(lX + RB, midY - RB, lX - 2 * RB, midY + RB, paint);
    }

    public final Bitmap createInvitation(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // Follows the same steps as ConfettiPage.createInvitation, with 10 as both height and gap
        // unit, other fonts, and text starting at x 70 and y 320 with 455 as the third argument.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        layout = (RenderRequest) request.data;
        // The gaps between blocks are 10 after the title, 20 after the honoree line, 5 after the
        // date, and 10 before the venue and before the RSVP line.
        defaultMaxLines = 10;
        bottomMargin = 14;
        height = 10;
        variant = 0;
        // preparePage uses index 0 for the background, 2 for the flourish, 3 for the ground and
        // outlines, 4 and 5 for the leaves, 6 for the figure and 7 for the heart.
        palette = new int[] { Color.parseColor("#fff7fa"), Color.parseColor("#f4c2d7"), Color.parseColor("#e8a0bf"), Color.parseColor("#c2577a"),
                Color.parseColor("#7fb77e"), Color.parseColor("#9ccc9c"), Color.parseColor("#f9d56e"), Color.parseColor("#b5838d") };
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Florabella.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Florabella.otf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        int ink = Color.parseColor("#ffffff");
        columnGap = addText(70, 320, 455, "Baby Shower", Color.parseColor("#fff0c2"), Paint.Align.CENTER, 48, title, false, 2);
        if (layout.name != null && !layout.name.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "honoring " + layout.name, ink, Paint.Align.CENTER, 26, title, false, 2);
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, layout.getDayName() + ", " + layout.getDay() + " " + AppUtils.monthName(layout.getMonth()) + " " + layout.getYear(), ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, layout.getTime(), ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(70, columnGap + defaultMaxLines, 455, layout.getVenue(), ink, Paint.Align.CENTER, 16, body, false, 3);
        if (layout.getContactNumber() != null && !layout.getContactNumber().equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, InvitationUtils.appendFirstLine(layout, new StringBuilder("RSVP ")), ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("Baby Shower");
        return bitmap;
    }
}
