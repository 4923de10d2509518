/*
 * Draws a birthday invitation card through the drawing helpers inherited from PdfCardDrawer.
 * createCard initializes the drawer and takes the InvitationData from the request. It then sets
 * the size unit groupPadding, the fonts, a ten-colour palette and a shared corner effect, and lays
 * out the heading, the rules, and the optional date, time and venue text. Each addText or addLine
 * result is fed through columnGap into the next placement, and the card is exported as a PDF named
 * "Birthday". preparePage paints the page artwork and calls drawPennant, drawWave, drawGradientTag
 * and drawBalloon. These methods share the inherited paint, path and canvas, so each one sets the
 * paint state it needs before drawing. preparePage reads event, palette, groupPadding and
 * cornerEffect, so createCard must have assigned them first.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;

/** Draws the birthday party invitation card: dotted header, gear, pennants, waves, ribbons and balloons. */
public final class InvitationView extends PdfCardDrawer {

    /**
     * Cast from request.data in createCard; it may be null there, but preparePage reads
     * event.photoPath, so the page artwork needs a non-null event.
     */
    public InvitationData event;
    /**
     * OrionRoman made bold; createCard uses it for every line of body text after the PARTY
     * heading.
     */
    public Typeface romanFont;
    /**
     * Starts as the Norican face loaded in createCard, but the PARTY addText call reassigns it to
     * bold zy.ttf. preparePage builds its "Birthday" typeface from whichever face the field holds
     * at that time.
     */
    public Typeface scriptFont;
    /**
     * Base text size (12 in createCard); each text size adds multiples of ten, e.g. 12 + 40 = 52
     * for "Birthday".
     */
    public int textBase;
    /**
     * Ten colours indexed 0 to 9. The pennant loops test indices against palette.length, so a
     * shorter array draws fewer pennants instead of failing there.
     */
    public int[] palette;
    /**
     * Corner rounding with radius groupPadding, passed to every drawWave call; drawWave leaves it
     * set on the shared paint.
     */
    public CornerPathEffect cornerEffect;
    /**
     * groupPadding is the unit (14 after createCard) that most sizes are multiplied from. It must
     * be positive, because the dot rows in preparePage step by three times it and would never
     * finish at zero.
     */
    public int groupPadding, sideMargin;

    /**
     * Fills a triangle hanging from the header edge. Its two base vertices use angles 180 and 0
     * with length size around startX, and its tip uses angle 90 with a longer length; all three
     * come from DrawingHelper.
     */
    public final void drawPennant(float startX, int size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        path.reset();
        double theta1 = 180f;
        double theta2 = 0;
        double theta3 = 90;
        // 319.58 is the bottom of the header band filled in preparePage, so the pennants hang from
        // that edge.
        double offset = 319.58f;

        float x1 = (float) DrawingHelper.scaledCos(theta1, size, startX);
        float y1 = (float) DrawingHelper.scaledSin(theta1, size, offset);
        path.moveTo(x1, y1);
        float x2 =  (float) DrawingHelper.scaledCos(theta2, size, startX);
        float y2 = (float) DrawingHelper.scaledSin(theta2, size, offset);
        path.lineTo(x2, y2);
        // The tip length adds two padding units; with size 21 and groupPadding 14 it is 21 + 28 =
        // 49.
        float x3 =  (float) DrawingHelper.scaledCos(theta3, (float) (size + groupPadding * 2), startX);
        float y3 = (float) DrawingHelper.scaledSin(theta3, (float) (size + groupPadding * 2), offset);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Paints the page artwork in a fixed order: later shapes cover earlier ones, so moving a block
     * changes what is visible.
     */
    @Override
    public final void preparePage(int page) {
        paint.setStyle (Paint.Style.FILL);
        paint.setColor(palette[0]);
        // Fills the whole 595 by 841 page with the darkest colour before anything else.
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setStyle (Paint.Style.STROKE);
        paint.setColor(palette[1]);
        // Stroke width is 42 with groupPadding 14. The stripe ends sit at -12 or beyond 595 and
        // 841, so the stroke ends fall outside the page.
        paint.setStrokeWidth(groupPadding * 3);
        canvas.drawLine(-12, 67.28f, 89.25f, -12, paint);
        canvas.drawLine(-12, 185.02f, 220.15f, -12, paint);
        canvas.drawLine(-12, 311.17f, 357, -12, paint);
        canvas.drawLine(-12, 437.32f, 505.75f, -12, paint);

        canvas.drawLine(-12, 571.88f, 607, 25.23f, paint);
        canvas.drawLine(-12, 714.85f, 607, 168.2f, paint);
        canvas.drawLine(0, 853, 607, 311.17f, paint);

        canvas.drawLine(166.6f, 853, 607, 462.55f, paint);
        canvas.drawLine(327.25f, 853, 607, 613.93f, paint);
        canvas.drawLine(493.85f, 853, 607, 756.9f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[3]);
        // The header band covers the upper part of the stripes down to y 319.58.
        canvas.drawRect(0, 0, 595, 319.58f, paint);

        paint.setColor(palette[2]);
        // Each row steps 42 from i = 0 to 588, giving 15 dots at x 17.85 to 605.85. The rows at
        // 38.675 are shifted 20.825 across and 50.46 down, so the dots form a staggered grid.
        for (int i = 0; i < 595; i += (groupPadding * 3)) {
            canvas.drawCircle(17.85f + (i), 33.64f, 5, paint);
        }
        for (int i = 0; i < 595; i += (groupPadding * 3)) {
            canvas.drawCircle(17.85f + (i), 134.56f, 5, paint);
        }
        for (int i = 0; i < 595; i += (groupPadding * 3)) {
            canvas.drawCircle(17.85f + (i), 235.48f, 5, paint);
        }
        for (int i = 0; i < 595; i += (groupPadding * 3)) {
            canvas.drawCircle( 38.675f + i, 84.1f, 5, paint);
        }
        for (int i = 0; i < 595; i += (groupPadding * 3)) {
            canvas.drawCircle( 38.675f + i, 185.02f, 5, paint);
        }
        for (int i = 0; i < 595; i += (groupPadding * 3)) {
            canvas.drawCircle( 38.675f + i, 285.94f, 5, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[2]);
        paint.setStrokeWidth(2);
        // A thin white divider at 311.17, just above the header's bottom edge.
        canvas.drawLine(0, 311.17f, 595, 311.17f, paint);
        paint.setColor(palette[4]);
        // The bands are 7 wide and their radii differ by 7 (0.5 × groupPadding), so neighbouring
        // arcs touch without gaps.
        paint.setStrokeWidth(groupPadding / 2f);
        // Centred on the left edge at y 260.71 with radii 56, 63, 70 and 77. Sweeping -90 from
        // angle 0 draws the upper-right quarter, so only the on-page part is drawn.
        canvas.drawArc(0 - groupPadding * 4, 260.71f - groupPadding * 4, 0 + groupPadding * 4, 260.71f + groupPadding * 4, 0, -90, false, paint);
        paint.setColor(palette[5]);
        canvas.drawArc(0 - groupPadding * 4.5f, 260.71f - groupPadding * 4.5f, 0 + groupPadding * 4.5f, 260.71f + groupPadding * 4.5f, 0, -90, false, paint);
        paint.setColor(palette[6]);
        canvas.drawArc(0 - groupPadding * 5, 260.71f - groupPadding * 5, 0 + groupPadding * 5, 260.71f + groupPadding * 5, 0, -90, false, paint);
        paint.setColor(palette[7]);
        canvas.drawArc(0 - groupPadding * 5.5f, 260.71f - groupPadding * 5.5f, 0 + groupPadding * 5.5f, 260.71f + groupPadding * 5.5f, 0, -90, false, paint);

        paint.setColor(palette[4]);
        // Centred on the right edge at y 185.02 with radii 70 to 91. Start 180 with sweep 90 draws
        // the upper-left quarter.
        canvas.drawArc(595 - groupPadding * 5, 185.02f - groupPadding * 5, 595 + groupPadding * 5, 185.02f + groupPadding * 5, 180 , 90, false, paint);
        paint.setColor(palette[5]);
        canvas.drawArc(595 - groupPadding * 5.5f, 185.02f - groupPadding * 5.5f, 595 + groupPadding * 5.5f, 185.02f + groupPadding * 5.5f, 180 , 90, false, paint);
        paint.setColor(palette[6]);
        canvas.drawArc(595 - groupPadding * 6, 185.02f - groupPadding * 6, 595 + groupPadding * 6, 185.02f + groupPadding * 6, 180 , 90, false, paint);
        paint.setColor(palette[7]);
        canvas.drawArc(595 - groupPadding * 6.5f, 185.02f - groupPadding * 6.5f, 595 + groupPadding * 6.5f, 185.02f + groupPadding * 6.5f, 180 , 90, false, paint);

        // gear
        int gearRadius = (groupPadding * 55 / 10);
        // gearRadius uses integer arithmetic: 14 * 55 = 770, and 770 / 10 = 77.
        float gearCenter = 196.35f;
        float gearBottom = 151.38f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[6]);
        // The path effect rounds the tooth corners and stays on the paint, affecting the hub and
        // face shapes too, until paint.reset() before the pennants.
        paint.setPathEffect(new CornerPathEffect(groupPadding));
        final int step = 10;
        int i;
        int gearInner = k_2.g(groupPadding, 15, 10, -2);
        // A step of 10 degrees gives 36 teeth. Each tooth is a triangle whose base spans i - 3 to
        // i + 3 degrees at gearRadius, with its tip at angle i, further out by gearInner.
        for (i = 0; i < 360; i += step) {
            path.reset();
            float x1 = (float) DrawingHelper.scaledCos(i - 3, gearRadius , gearCenter);
            float y1 = (float) DrawingHelper.scaledSin(i - 3, gearRadius , gearBottom);
            path.moveTo(x1, y1);
            float x2 =  (float) DrawingHelper.scaledCos(i , gearInner + gearRadius , gearCenter);
            float y2 = (float) DrawingHelper.scaledSin(i , gearInner + gearRadius , gearBottom);
            path.lineTo(x2, y2);
            path.lineTo(x2, y2);
            float x3 =  (float) DrawingHelper.scaledCos(i + 3, gearRadius , gearCenter);
            float y3 = (float) DrawingHelper.scaledSin(i + 3, gearRadius , gearBottom);
            path.lineTo(x3, y3);
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[6]);//wheel fill
        // The hub radius of 70 (5 × 14) fills the centre inside the teeth's base circle of 77.
        canvas.drawCircle(gearCenter, gearBottom, (5 * groupPadding) , paint);

        paint.setColor(palette[8]);
        float halfPadding = groupPadding / 2f;
        // Each oval is 14 wide (halfPadding on each side) and 12 tall, from the fixed top to
        // halfPadding below the second value.
        canvas.drawArc(154.7f - halfPadding, 129.56f, halfPadding + 154.7f, halfPadding + 134.56f, 0, 360, false, paint);
        canvas.drawArc(214.2f - halfPadding, 100.125f, halfPadding + 214.2f, halfPadding + 105.125f, 0, 360, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[4]);
        paint.setStrokeWidth(5.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Two 180-degree arcs in 16 by 16 boxes, drawn 5 wide with round caps.
        canvas.drawArc(155.625f, 119.832f, 171.625f, 135.832f, 140, 180, false, paint);
        canvas.drawArc(200.25f, 103.012f, 216.25f, 119.012f, 140, 180, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[4]);
        // The cap goes back to BUTT so the round ends do not carry into later strokes.
        paint.setStrokeCap(Paint.Cap.BUTT);
        // With useCenter false, a filled arc fills the region between the arc and its chord.
        canvas.drawArc(180.4f, 124.56f, 200.4f, 144.56f, 340, 180, false, paint);

        // pennants
        paint.reset();
        paint.setAntiAlias(true);
        // With groupPadding 14, each pennant has size 21 and consecutive pennants are spaced 42
        // apart.
        int pennantWidth = (groupPadding * 15 / 10);
        int pennantPadding = (groupPadding * 3);
        int pennantX = 0;
        int startIndex = 4;
        // pennantX takes the values 0, 42, 84, 126 and 168 before passing 178.5, so the left group
        // draws five pennants with palette indices 4 to 8.
        for (; pennantX < 178.5f; startIndex++) {
            if (startIndex < palette.length) {
                drawPennant(0 + pennantX, pennantWidth, palette[startIndex]);
            }
            pennantX += pennantPadding;
        }
        pennantX = 0;
        startIndex = 4;
        // The loop runs 15 times (pennantX 0 to 588), but only indices 4 to 9 exist. It therefore
        // draws six pennants starting at x 416.5 to 626.5, and the last of these lies beyond the
        // 595 width.
        for (; pennantX < 595; startIndex++) {
            if (startIndex < palette.length) {
                drawPennant(416.5f + pennantX, pennantWidth, palette[startIndex]);
            }
            pennantX += pennantPadding;
        }

        paint.setColor(palette[2]);
        // A white disk of radius 168 under a grey one of radius 154 leaves a 14-wide white ring
        // around the photo placed below.
        canvas.drawCircle(297.5f, 277.53f, 12 * groupPadding, paint);
        paint.setColor(palette[9]);
        canvas.drawCircle(297.5f, 277.53f, 11 * groupPadding, paint);

        // The waves come in pairs whose x values add up to 595, so each pair mirrors about the
        // page centre at 297.5. The sizes are 10, groupPadding (14) or groupPadding * 15 / 10
        // (21).
        drawWave(35.7f, 428.91f, 10, palette[6], cornerEffect);
        drawWave(559.3f, 428.91f, 10, palette[6], cornerEffect);

        drawWave(89.25f, 403.68f, (groupPadding), palette[5], cornerEffect);
        drawWave(505.75f, 403.68f, (groupPadding * 15/ 10), palette[7], cornerEffect);

        drawWave(71.4f, 470.96f, (groupPadding * 15/ 10), palette[7], cornerEffect);
        drawWave(523.6f, 470.96f, (groupPadding), palette[5], cornerEffect);

        drawWave(148.75f, 782.13f, 10, palette[6], cornerEffect);
        drawWave(446.25f, 782.13f, 10, palette[6], cornerEffect);

        // The photo is cropped to a circle with a transparent background before it is wrapped as a
        // drawable.
        Bitmap inputBitmap = loadProfileBitmap(event.photoPath);
        Bitmap outputBitmap = cropToCircle(inputBitmap, Color.TRANSPARENT);
        Drawable drawable = new BitmapDrawable(outputBitmap);
        // A 300 by 300 box centred near (298, 276), which fits inside the ring's inner radius of
        // 154.
        drawable.setBounds(148, 126, 448, 426);
        addDrawable(drawable);
        // Clears the corner effect that drawWave left on the paint, so the tags and banner keep
        // sharp edges.
        paint.reset();
        paint.setAntiAlias(true);

        // Each tag spans ten size units across; at x 47.6 with size 14 it reaches x 187.6.
        drawGradientTag(47.6f, 277.53f, groupPadding);
        drawGradientTag(416.5f, 210.25f, groupPadding);

        // banner behind the "Birthday" text
        int c = groupPadding;
        float bannerX = 178.5f;
        float bannerY = 428.91f;
        paint.setColor(palette[6]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(bannerX, bannerY);
        // The top edge runs through two curves across 20 units (280 wide) to x 458.5. The right
        // end is notched at 18 and 21 units. The bottom edge runs five units lower, and the left
        // notch sits at 2 to 3 units.
        path.quadTo(bannerX + c * 3, bannerY + c * 3, bannerX + c * 10, bannerY);
        path.quadTo(bannerX + c * 15, bannerY - c * 3, bannerX + c * 20, bannerY);
        path.lineTo(bannerX + c * 18, bannerY + c * 2);
        path.lineTo(bannerX + c * 21, bannerY + c * 5);
        path.quadTo(bannerX + c * 15, bannerY + c * 2, bannerX + c * 10, bannerY + c * 5);
        path.quadTo(bannerX + c * 2, bannerY + c * 8, bannerX, bannerY + c * 5);
        path.lineTo(bannerX + c * 2, bannerY + c * 3);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[2]);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 + 40 gives a text size of 52.
        paint.setTextSize(textBase + 4 * 10);
        paint.setTypeface(Typeface.create(scriptFont, Typeface.BOLD));
        path.reset();
        // The text path repeats the banner's top curve 50.46 lower (479.37 - 428.91), so
        // "Birthday" follows the banner's bend.
        path.moveTo(178.5f, 479.37f);
        path.quadTo(178.5f + groupPadding * 3, 479.37f + groupPadding * 3, 178.5f + groupPadding * 10, 479.37f);
        path.quadTo(178.5f + groupPadding * 15, 479.37f - groupPadding * 3, 178.5f + groupPadding * 20, 479.37f);
        String s = "Birthday";
        canvas.drawTextOnPath(s, path, 0, 0, paint);

        // left ribbon
        c = groupPadding;
        // The left ribbon is anchored at (29.75, 630.75), and all its offsets are multiples of c
        // (14).
        float ribbonX = 29.75f;
        float ribbonY = 630.75f;
        Path ribbon = new Path();
        ribbon.reset();
        ribbon.moveTo(ribbonX, ribbonY);
        ribbon.quadTo(24.75f, ribbonY - c * 3, ribbonX + c * 2, ribbonY - c * 5);
        ribbon.quadTo(ribbonX + c * 5, ribbonY - c * 7, ribbonX + c * 6, ribbonY - c * 4);
        ribbon.quadTo(ribbonX + c * 7, ribbonY - c, ribbonX + c * 4, ribbonY + c * 2);
        ribbon.quadTo(ribbonX + c * 3, ribbonY + 2.5f * c, ribbonX + c, ribbonY + c * 3);
        ribbon.close();
        // The ribbon body goes through addPath with a 2-wide stroke setting and no extra effect or
        // shader.
        addPath(ribbon, palette[5], Paint.Style.FILL, 2, null, null);

        Path path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX + c * 1.9f, ribbonY - c * 5);
        path1.quadTo(ribbonX + c * 4, ribbonY - c * 3.5f, ribbonX + c * 6, ribbonY - c * 4);
        // The three fold lines are 7 wide (groupPadding / 2) in the darker blue, drawn over the
        // body.
        addPath(path1, palette[4], Paint.Style.STROKE, groupPadding / 2f, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(34.75f, ribbonY - c * 3);
        path1.quadTo(ribbonX + c * 3, ribbonY - c, ribbonX + c * 6.3f, ribbonY - c * 1.2f);
        addPath(path1, palette[4], Paint.Style.STROKE,  groupPadding / 2f, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX, ribbonY);
        path1.quadTo(ribbonX + c * 2, ribbonY + c * 2, ribbonX + c * 5f, ribbonY + c);
        addPath(path1, palette[4], Paint.Style.STROKE, groupPadding / 2f, null, null);

        // addCircle takes ints, so the knot centre is truncated: (int) 43.75 = 43 and (int) 672.75
        // = 672.
        addCircle((int) (ribbonX + c), (int) (ribbonY + c * 3), 5, palette[5], Paint.Style.FILL, 0);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX + c, ribbonY + c * 3);
        path1.lineTo(ribbonX - c / 2f, ribbonY + c * 3.5f);
        path1.lineTo(ribbonX + c * 1.5f, ribbonY + c * 4);
        ribbon.close();
        addPath(path1, palette[5], Paint.Style.FILL,  groupPadding / 2f, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX + c, ribbonY + c * 3);
        // The tail is a 2-wide curve from the knot down to ten units below the anchor.
        path1.quadTo(ribbonX - c * 2, ribbonY + c * 7, ribbonX - c, ribbonY + c * 10);
        addPath(path1, palette[5], Paint.Style.STROKE,2, null, null);

        // right ribbon
        c = groupPadding;
        // The x offsets from ribbonX are negated, which mirrors the left ribbon about x 297.5
        // (29.75 + 565.25 = 595) at 126.15 lower. Its tail at 342 ends eight units down instead of
        // ten.
        ribbonX = 565.25f;
        ribbonY = 756.9f;
        ribbon = new Path();
        ribbon.reset();
        ribbon.moveTo(ribbonX, ribbonY);
        ribbon.quadTo(560.25f, ribbonY - c * 3, ribbonX - c * 2, ribbonY - c * 5);
        ribbon.quadTo(ribbonX - c * 5, ribbonY - c * 7, ribbonX - c * 6, ribbonY - c * 4);
        ribbon.quadTo(ribbonX - c * 7, ribbonY - c, ribbonX - c * 4, ribbonY + c * 2);
        ribbon.quadTo(ribbonX - c * 3, ribbonY + 2.5f * c, ribbonX - c, ribbonY + c * 3);
        ribbon.close();
        addPath(ribbon, palette[5], Paint.Style.FILL, 2, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX - c * 1.9f, ribbonY - c * 5);
        path1.quadTo(ribbonX - c * 4, ribbonY - c * 3.5f, ribbonX - c * 6, ribbonY - c * 4);
        addPath(path1, palette[4], Paint.Style.STROKE, groupPadding / 2f, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(557.25f, ribbonY - c * 3);
        path1.quadTo(ribbonX - c * 3, ribbonY - c, ribbonX - c * 6.3f, ribbonY - c * 1.2f);
        addPath(path1, palette[4], Paint.Style.STROKE,  groupPadding / 2f, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX, ribbonY);
        path1.quadTo(ribbonX - c * 2, ribbonY + c * 2, ribbonX - c * 5f, ribbonY + c);
        addPath(path1, palette[4], Paint.Style.STROKE, groupPadding / 2f, null, null);

        addCircle((int) (ribbonX - c), (int) (ribbonY + c * 3), 5, palette[5], Paint.Style.FILL, 0);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX - c, ribbonY + c * 3);
        path1.lineTo(c / 2f + ribbonX, ribbonY + c * 3.5f);
        path1.lineTo(ribbonX - c * 1.5f, ribbonY + c * 4);
        ribbon.close();
        addPath(path1, palette[5], Paint.Style.FILL,  groupPadding / 2f, null, null);

        path1 = new Path();
        path1.reset();
        path1.moveTo(ribbonX - c, ribbonY + c * 3);
        path1.quadTo(ribbonX + c * 3, ribbonY + c * 7, ribbonX - c * 2, ribbonY + c * 8);
        addPath(path1, palette[5], Paint.Style.STROKE,2, null, null);

        // balloon at the bottom left
        int balloonSize = (int) (groupPadding * 3.5f);
        float balloonX = 71.4f;
        float balloonY = 740.08f;
        float balloonBottom = balloonSize + balloonY;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[7]);
        canvas.drawOval(balloonX - balloonSize, balloonY - balloonSize, balloonSize + balloonX, balloonBottom + groupPadding, paint);
        int baseX = (int) balloonX;
        // Four dots of radius 7: below the centre, two units left, two units up, and 21
        // down-right. Their centres are truncated to ints, e.g. (int) 761.08 = 761.
        addCircle(baseX, (int) balloonBottom, groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        addCircle((int) (balloonX - groupPadding * 2), (int) balloonY, groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        addCircle(baseX, (int) (balloonY - groupPadding * 2), groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        float dotOffset = groupPadding * 1.5f;
        addCircle((int) (dotOffset + balloonX), (int) (dotOffset + balloonY), groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        addCircle(baseX, (int) (balloonBottom + groupPadding), 5, palette[7], Paint.Style.FILL, 0);
        paint.setColor(palette[7]);
        paint.setStyle(Paint.Style.FILL);
        Path knot = new Path();
        knot.reset();
        // The knot is a triangle from the balloon's lower tip to points one unit left and right,
        // one unit further down.
        knot.moveTo(balloonX, balloonBottom + groupPadding);
        knot.lineTo(balloonX - groupPadding, balloonBottom + groupPadding * 2);
        knot.lineTo(groupPadding + balloonX, balloonBottom + groupPadding * 2);
        path.close();
        canvas.drawPath(knot, paint);
        paint.setColor(palette[7]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        Path balloonString = new Path();
        balloonString.reset();
        balloonString.moveTo(balloonX, balloonBottom + groupPadding);
        // The string runs from the knot 28 further down (from one to three padding units below
        // balloonBottom).
        balloonString.lineTo(balloonX, balloonBottom + groupPadding * 3);
        canvas.drawPath(balloonString, paint);

        // Draws the same balloon shape at the fixed right-hand position (499.8, 588.7) with the
        // same radius, 49.
        drawBalloon((int) (groupPadding * 3.5f));
    }

    /**
     * Draws a ten-point star-like outline around (baseX, baseY). The points alternate between
     * length size and size / 2 at angles roughly 36 degrees apart. The given effect, typically
     * cornerEffect, rounds the points and is left on the paint afterwards.
     */
    public final void drawWave(float baseX, float baseY, int size, int color, CornerPathEffect effect) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        paint.setPathEffect(effect);
        path.reset();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        // The angles run -17, 19, 55, 91, 127, 163, 199, 237, 271 and 307; the last gap back to
        // -17 is 36 degrees.
        int i = -17;
        float x1 = (float) DrawingHelper.scaledCos(i, size, baseX);
        float y1 = (float) DrawingHelper.scaledSin(i, size, baseY);
        path.moveTo(x1, y1);
        i = 19;
        float x2 =  (float) DrawingHelper.scaledCos(i, size/2f, baseX);
        float y2 = (float) DrawingHelper.scaledSin(i, size/2f, baseY);
        path.lineTo(x2, y2);
        i = 55;
        float x3 =  (float) DrawingHelper.scaledCos(i, size, baseX);
        float y3 = (float) DrawingHelper.scaledSin(i, size, baseY);
        path.lineTo(x3, y3);
        i = 91;
        float x4 =  (float) DrawingHelper.scaledCos(i, size/2f, baseX);
        float y4 = (float) DrawingHelper.scaledSin(i, size/2f, baseY);
        path.lineTo(x4, y4);
        i = 127;
        float x5 =  (float) DrawingHelper.scaledCos(i, size, baseX);
        float y5 = (float) DrawingHelper.scaledSin(i, size, baseY);
        path.lineTo(x5, y5);
        i = 163;
        float x6 =  (float) DrawingHelper.scaledCos(i, size/2f, baseX);
        float y6 = (float) DrawingHelper.scaledSin(i, size/2f, baseY);
        path.lineTo(x6, y6);
        i = 199;
        float x7 =  (float) DrawingHelper.scaledCos(i, size, baseX);
        float y7 = (float) DrawingHelper.scaledSin(i, size, baseY);
        path.lineTo(x7, y7);
        i = 237;
        float x8 =  (float) DrawingHelper.scaledCos(i, size/2f, baseX);
        float y8 = (float) DrawingHelper.scaledSin(i, size/2f, baseY);
        path.lineTo(x8, y8);
        i = 271;
        float x9 =  (float) DrawingHelper.scaledCos(i, size, baseX);
        float y9 = (float) DrawingHelper.scaledSin(i, size, baseY);
        path.lineTo(x9, y9);
        i = 307;
        float x10 =  (float) DrawingHelper.scaledCos(i, size/2f, baseX);
        float y10 = (float) DrawingHelper.scaledSin(i, size/2f, baseY);
        path.lineTo(x10, y10);
        // Closing joins the tenth, short point back to the first, long point at -17 degrees.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Sets up layout, fonts and colours, draws the header and event text and
     * returns the card bitmap.
     */
    public final Bitmap createCard(
            Context context,
            Activity activity,
            boolean imagesMode,
            boolean isPNG,
            RenderRequest request) {
        // initialize must run before the fields below are used, and its bitmap is the one returned
        // at the end.
        Bitmap output = initialize(context, imagesMode, isPNG);
        // A null request.data leaves event null, which sends the date and venue block down the
        // skip path below.
        event = (InvitationData) request.data;
        // The layout values are set after initialize, so they replace whatever it left in those
        // fields.
        groupPadding = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        sideMargin = 483;
        contentWidth = 0;
        textBase = 12;
        // Each font must exist under Fonts/ in the app assets; Typeface.createFromAsset throws if
        // the asset is missing.
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        Typeface mainBlockFont = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");
        romanFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        romanFont = Typeface.create(romanFont, Typeface.BOLD);
        // The corner effect is built after groupPadding is set, so its radius is 14.
        cornerEffect = new CornerPathEffect(groupPadding);
        palette = new int[]{
                Color.parseColor("#032650"),
                Color.parseColor("#143b66"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#bfe4ec"),
                Color.parseColor("#0c4477"),
                Color.parseColor("#0facb5"),
                Color.parseColor("#fbbd42"),
                Color.parseColor("#e7466e"),
                Color.parseColor("#f49579"),
                Color.parseColor("#e4e4e4")};

        rowGap = 297;
        contentWidth = 148;
        // Starts the heading at (int) (60.2 + 462) = 522, and 494 is passed after subtracting 2 ×
        // groupPadding.
        columnGap = (int) (groupPadding * 4.3f + 462);
        // The font argument also assigns scriptFont, replacing the Norican face for later readers.
        // The returned value becomes the next columnGap.
        columnGap = addText(rowGap, columnGap - 2 * groupPadding, contentWidth, "PARTY", palette[2],
                Paint.Align.CENTER, textBase + 3 * 10, scriptFont = Typeface.create(mainBlockFont, Typeface.BOLD), false, 100);

        rowGap = 142;
        contentWidth = 285;
        columnGap = k_2.g(groupPadding, 35, 10, columnGap);
        // textBottom is kept apart from columnGap so the next line can be placed relative to it.
        int textBottom = addText(rowGap, columnGap - 2 * groupPadding, contentWidth, "COME AND", palette[2],
                Paint.Align.CENTER, textBase + 1 * 10 + 4, romanFont, false, 100);

        rowGap = 142;
        contentWidth = 285;
        // Offset by 42, then reduced by 28 in the call, so "CELEBRATE WITH US" is passed
        // textBottom + 14.
        columnGap = textBottom + groupPadding * 3;
        columnGap = addText(rowGap, columnGap - 2 * groupPadding, contentWidth, "CELEBRATE WITH US", palette[2],
                Paint.Align.CENTER, textBase + 1 * 10 + 4, romanFont, false, 100);

        columnGap = k_2.g(groupPadding, 15, 10, columnGap);
        // The first rule's return value feeds the spacing of the second rule.
        columnGap = addLine(243,  327, columnGap, columnGap, palette[2], Paint.Style.STROKE, 3);

        columnGap = k_2.g(groupPadding, 50, 10, columnGap);
        // The second rule's return value is not stored, because columnGap is overwritten on the
        // next line.
        addLine(243,  327, columnGap, columnGap, palette[2], Paint.Style.STROKE, 3);
        // With no event, the date and venue are skipped and columnGap keeps bottomMargin.
        columnGap = bottomMargin;
        if (event != null) {
            // The date line uses the fixed value 668 and does not depend on the heading layout
            // above it.
            columnGap = 668;
            String whenText;
            // For each field, null and empty strings both count as absent; whenText stays empty
            // when there is no day.
            if (event.getDay() != null && !event.getDay().equalsIgnoreCase("")) {
                StringBuilder builder = k_2.s("");
                whenText = k_2.z(event, builder);
            } else {
                whenText = "";
            }
            // The month name must have at least three characters, since substring(0, 3) throws
            // otherwise; a nine-letter name keeps its first three letters.
            if (event.getMonth() != null && !event.getMonth().equalsIgnoreCase("")) {
                whenText = k_2.t(whenText, " ").append(AppUtils.monthName(event.getMonth()).substring(0, 3)).toString();
            }
            // The time is appended after a " / " separator, even when whenText is still empty.
            if (event.getTime() != null && !event.getTime().equalsIgnoreCase("")) {
                StringBuilder builder = k_2.t(whenText, " / ");
                whenText = k_2.C(event, builder);
            }
            rowGap = 154;
            contentWidth = 273;
            // The date line is yellow (palette[6]) at size 12 + 20 = 32, centred in a width of
            // 273.
            addText(rowGap, columnGap, contentWidth, whenText, palette[6],
                    Paint.Align.CENTER, textBase + 2 * 10, romanFont, false, 100);

            // If the venue is absent, columnGap stays at 731 and nothing is drawn below the date.
            columnGap = 731;
            if (event.getVenue() != null && !event.getVenue().equalsIgnoreCase("")) {
                rowGap = 142;
                contentWidth = 285;
                columnGap = addText(rowGap, columnGap, contentWidth, event.getVenue(), palette[2],
                        Paint.Align.CENTER, textBase + 10, romanFont, false, 3);
            }
        }
        // Exports under the name "Birthday" once all text and lines have been added; the bitmap
        // from initialize is then returned.
        exportPdf("Birthday");
        return output;
    }

    /**
     * Draws a balloon centred at (499.8, 588.7). With radius 49, the oval spans x 450.8 to 548.8
     * and extends groupPadding below radius to give an egg shape. The dots, knot and string match
     * the balloon drawn inline in preparePage.
     */
    public final void drawBalloon (int radius) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[7]);
        // bottom is the balloon's lower edge before the groupPadding extension; the dots, knot and
        // string are placed from it.
        float bottom = radius + 588.7F;
        canvas.drawOval(499.8F - radius, 588.7F - radius, radius + 499.8F, bottom + groupPadding, paint);
        int baseX = (int) 499.8F;
        int baseY = (int) 588.7F;
        addCircle(baseX, (int) bottom, groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        addCircle((int) (499.8F - groupPadding*2), baseY, groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        addCircle(baseX, (int) (588.7F - groupPadding*2), groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        float dotOffset = groupPadding * 1.5f;
        addCircle((int) (dotOffset + 499.8F), (int) (dotOffset + 588.7F), groupPadding / 2, palette[6], Paint.Style.FILL, 0);
        addCircle(baseX, (int) (bottom + groupPadding), 5, palette[7], Paint.Style.FILL, 0);
        paint.setColor(palette[7]);
        paint.setStyle(Paint.Style.FILL);
        // This local Path shadows the inherited path field, so the knot and string are built on
        // fresh objects.
        Path path = new Path();
        path.reset();
        path.moveTo(499.8F, bottom + groupPadding);
        path.lineTo(499.8F - groupPadding, bottom + groupPadding * 2);
        path.lineTo(groupPadding + 499.8F, bottom + groupPadding * 2);
        this.path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[7]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        path = new Path();
        path.reset();
        path.moveTo(499.8F, bottom + groupPadding);
        path.lineTo(499.8F, bottom + groupPadding * 3);
        canvas.drawPath(path, paint);
    }

    /**
     * Builds a cloud-like tag with a flat base from (x, y) to (x + 10 × size, y). A curve rises
     * two size units to the left end of a half circle of radius 3 × groupPadding, and a mirrored
     * curve comes down on the right.
     */
    public final void drawGradientTag (float x, float y, int size) {
        float centerX = x + 5 * size, topY = y - 4 * size, bottomY  = y;
        // A vertical gradient from the top of the tag (4 size units up) to its base. It stays near
        // white until 60% of the way down and turns grey by 90%.
        LinearGradient dullShade = new LinearGradient((centerX)/2, topY, (centerX)/2, bottomY,  new int[]{
                Color.parseColor("#fefafb"),
                Color.parseColor("#dbdbdb")}, new float[]{0.6f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.FILL);
        Path path1 = new Path();
        path1.reset();
        path1.moveTo(x, y);
        float arcY = y - size * 2;
        path1.quadTo(x, arcY, x + size * 2, arcY);
        float arcRadius = groupPadding * 3;
        // The arc starts at centerX - arcRadius = x + 70 - 42 = x + 28, the point where the first
        // curve ended, but only while size equals groupPadding. Otherwise arcTo adds a straight
        // joining segment.
        path1.arcTo(centerX - arcRadius, arcY - arcRadius, centerX + arcRadius, arcY + arcRadius, 180, 180, false);
        float endY = arcY + size * 2;
        // Simplifies to x + 10 × size, five size units right of centerX, mirroring the start x on
        // the other side.
        float endX = centerX - 5 * size + 10 * size;
        path1.quadTo(endX, endY - size * 2, endX, endY);
        path1.close();
        // The fill colour is given together with the gradient shader passed to addPath.
        addPath(path1, palette[6], Paint.Style.FILL, 0, null, dullShade);
    }

}
