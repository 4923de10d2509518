/*
 * Draws a New Year party invitation with the canvas, paint and path inherited from PdfCardDrawer,
 * then exports it as a PDF. createInvitation calls initialize for the bitmap and fixes the layout
 * values; defaultMaxLines, set to 14 there, scales most sizes in both methods. When party details
 * are present, it stacks the date, a rule, time, title, a fixed blurb, venue and RSVP down the
 * page by passing columnWidth through each addText or addLine call as a running y position.
 * preparePage, an override of the base drawer, paints the dark textured background, adds the
 * page-1 decorations, and draws rosettes on every page. The drawing helpers share one paint and
 * path, so each step depends on the paint state left by the step before it.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import com.alvaria.invitationcard.invitationmaker.R;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Every layout field below is public and is assigned again on each createInvitation call before it
 * is read, so values from one invitation are replaced before the next is laid out.
 */
public final class NewYearCardRenderer extends PdfCardDrawer {
    /**
     * columnWidth serves as the running y coordinate: each addText or addLine result is stored
     * back into it, and positive gaps move the next item down. innerWidth is passed to addText
     * together with rowGap, and in both pairs rowGap + innerWidth / 2 comes to about 297 (89 +
     * 208, then 119 + 178.5).
     */
    public int columnWidth, innerWidth;
    /**
     * Added to every text size passed to addText; at 10 with defaultMaxLines 14, sizes come to 22
     * (date), 19 (time), 30 (title) and 18 (blurb, venue, RSVP).
     */
    public int textSizeOffset;

    /**
     * Bold lines use Typeface.create(typeface, BOLD), derived from this face.
     */
    public Typeface typeface;

    public String accentColor;

    /**
     * Set from the request on each createInvitation call and read only there.
     */
    public PartyDetails partyDetails;

    /**
     * Draws an eight-pointed star with a blurred glow at (x, y). Each triangle joins the values
     * scaledCos and scaledSin return for angle i - 90 with length size / 12, angle i with length
     * size * 3 / 2, and angle i + 90 with length size / 12, each given the centre coordinate. At
     * size 21 the integer lengths are 1 and 31, giving thin spikes.
     */
    public final void drawRosette(int x, int y, int size, String color) {
        // Resetting first clears any shader, mask filter or path effect left by earlier drawing,
        // including the INNER blur from the background.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(size / 3f);
        // One star point every 45 degrees
        int i;
        // i takes 0, 45, ..., 315, so eight triangles are drawn; the path is reset each pass so
        // each triangle is a separate draw.
        for (i = 0; i < 360; i += 45) {
            float x0 = (float) DrawingHelper.scaledCos(i - 90, size / 12, x);
            float y0 = (float) DrawingHelper.scaledSin(i - 90, size / 12, y);
            path.reset();
            path.moveTo(x0, y0);
            float x1 = (float) DrawingHelper.scaledCos(i, size * 3 / 2, x);
            float y1 = (float) DrawingHelper.scaledSin(i, size * 3 / 2, y);
            path.lineTo(x1, y1);
            float x2 = (float) DrawingHelper.scaledCos(i + 90, size / 12, x);
            float y2 = (float) DrawingHelper.scaledSin(i + 90, size / 12, y);
            path.lineTo(x2, y2);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The glow is drawn after the points, so it lies over their meeting centre: circles of
        // radius 0.75 * size and 0.5 * size blurred by size (15.75 and 10.5 at size 21), then the
        // small one again with half the blur. The mask filter stays on the paint until the next
        // reset.
        paint.setMaskFilter(new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(x, y, (float) (size - size / 4f), paint);
        canvas.drawCircle(x, y, (float) (size / 2f), paint);
        paint.setMaskFilter(new BlurMaskFilter(size / 2f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(x, y, (float) (size / 2f), paint);
    }

    /**
     * Draws a dark base disc of radius 4 * size, then a lighter, blurred disc offset by size up
     * and left. At size 10 (14 - 14 / 3) the base radius is 40, and the lighter disc sits 10 left
     * and 10 up, with radius about 23.3 and blur 20. Because the paint is reset first, the
     * caller's paint settings do not apply.
     */
    public final void drawGoldBall(int x, int y, int size) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#765422"));
        canvas.drawCircle(x, y, size * 4, paint);
        paint.setColor(Color.parseColor("#f9e885"));
        paint.setMaskFilter(new BlurMaskFilter(size * 2, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(x - size, y - size, (float) ((size * 2) + (size / 3f)), paint);
    }

    /**
     * Same geometry as drawGoldBall with grey colours; at size 7 (14 / 2) the base radius is 28.
     */
    public final void drawSilverBall(int x, int y, int size) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#585558"));
        canvas.drawCircle(x, y, size * 4, paint);
        paint.setColor(Color.parseColor("#f1edf1"));
        paint.setMaskFilter(new BlurMaskFilter(size * 2, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(x - size, y - size, (float) ((size * 2) + (size / 3f)), paint);
    }

    /**
     * Draws a three-part leaf spray rooted at (x, y) that grows up and to the left. A lower leaf
     * runs from y to about y - 10.5 * size, a middle band rises from x - 8 * size to y - 22 *
     * size, and an upper leaf reaches about y - 27 * size. The paint is not reset, so the caller
     * must set style, anti-aliasing and shadow first, as preparePage does. The CornerPathEffect of
     * radius size rounds every corner and stays on the paint afterwards.
     */
    public final void drawGoldLeafLeft(int x, int y, int size) {
        paint.setPathEffect(new CornerPathEffect(size));
        paint.setColor(Color.parseColor("#dcb641"));
        path.reset();
        // The upper and lower leaves are left open and rely on the caller's FILL style to close
        // them. For the call at (59, 151) with size 7, the spray spans about x 3 to 59 and y -36
        // to 151, so its top runs off the page.
        path.moveTo(x - (size / 2f), y - size * 17);
        path.lineTo(x - (size / 2f), y - size * 22);
        path.quadTo(x - size, y - size * 23, x - size * 3, y - size * 24 - size / 3f);
        path.quadTo(x - size * 4, y - size * 25, x - size * 5, y - size * 27 + size / 4f);
        path.lineTo(x - size * 5 - size / 3f, y - size * 23);
        path.quadTo(x - size * 5, y - size * 22, x - size * 4, y - size * 21);
        path.quadTo(x - size * 2, y - size * 19, x - size / 2f, y - size * 17);
        canvas.drawPath(path, paint);

        // Drawn between the two lighter leaves, so the lower leaf drawn next overlaps it where
        // both span y - 6 * size to y - 10.5 * size.
        paint.setColor(Color.parseColor("#cda02e"));
        path.reset();
        path.moveTo(x - size * 8, y - size * 7);
        path.quadTo(x - size * 7 - (size / 2f), y - size * 11 + (size / 2f), x - size * 3, y - size * 14 + size / 3f);
        path.quadTo(x - size, y - size * 15, x - (size / 2f), y - size * 17);
        path.lineTo(x - (size / 2f), y - size * 22);
        path.quadTo(x - size, y - size * 19, x - size * 5, y - size * 16 - size / 4f);
        path.quadTo(x - size * 7, y - size * 14 - size, x - size * 8, y - size * 13 + size / 3f);
        path.lineTo(x - size * 8, y - size * 6);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#dcb641"));
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y - size * 4);
        path.quadTo(x - (size / 2f), y - size * 6, x - size * 3, y - size * 7);
        path.quadTo(x - size * 6, y - size * 8, x - size * 8, y - size * 10 - (size / 2f));
        path.lineTo(x - size * 8, y - size * 6 + (size / 2f));
        path.quadTo(x - size * 7 - (size / 2f), y - size * 5, x - size * 4 - (size / 2f), y - size * 4 + size / 4f);
        path.quadTo(x - size * 2, y - size * 3, x, y);
        canvas.drawPath(path, paint);
    }

    /**
     * Mirrors drawGoldLeafLeft with every x offset added instead of subtracted, so the spray grows
     * up and to the right. It has the same outline as drawGoldLeafRight and differs only in its
     * greys. The same paint preconditions apply.
     */
    public final void drawSilverLeafRight(int x, int y, int size) {
        paint.setPathEffect(new CornerPathEffect(size));
        paint.setColor(Color.parseColor("#969794"));
        path.reset();
        path.moveTo(x + (size / 2f), y - size * 17);
        path.lineTo(x + (size / 2f), y - size * 22);
        path.quadTo(x + size, y - size * 23, x + size * 3, y - size * 24 - size / 3f);
        path.quadTo(x + size * 4, y - size * 25, x + size * 5, y - size * 27 + size / 4f);
        path.lineTo(x + size * 5 + size / 3f, y - size * 23);
        path.quadTo(x + size * 5, y - size * 22, x + size * 4, y - size * 21);
        path.quadTo(x + size * 2, y - size * 19, x + size / 2f, y - size * 17);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#bcbbb7"));
        path.reset();
        path.moveTo(x + size * 8, y - size * 7);
        path.quadTo(x + size * 7 + (size / 2f), y - size * 11 + (size / 2f), x + size * 3, y - size * 14 + size / 3f);
        path.quadTo(x + size, y - size * 15, x + (size / 2f), y - size * 17);
        path.lineTo(x + (size / 2f), y - size * 22);
        path.quadTo(x + size, y - size * 19, x + size * 5, y - size * 16 - size / 4f);
        path.quadTo(x + size * 7, y - size * 14 - size, x + size * 8, y - size * 13 + size / 3f);
        path.lineTo(x + size * 8, y - size * 6);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#969794"));
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y - size * 4);
        path.quadTo(x + (size / 2f), y - size * 6, x + size * 3, y - size * 7);
        path.quadTo(x + size * 6, y - size * 8, x + size * 8, y - size * 10 - (size / 2f));
        path.lineTo(x + size * 8, y - size * 6 + (size / 2f));
        path.quadTo(x + size * 7 + (size / 2f), y - size * 5, x + size * 4 + (size / 2f), y - size * 4 + size / 4f);
        path.quadTo(x + size * 2, y - size * 3, x, y);
        canvas.drawPath(path, paint);
    }

    /**
     * Same outline as drawSilverLeafRight, filled with the gold pair used by drawGoldLeafLeft; a
     * change to the shape has to be copied into all three leaf methods to keep them matching.
     */
    public final void drawGoldLeafRight(int x, int y, int size) {
        paint.setPathEffect(new CornerPathEffect(size));
        paint.setColor(Color.parseColor("#dcb641"));
        path.reset();
        path.moveTo(x + (size / 2f), y - size * 17);
        path.lineTo(x + (size / 2f), y - size * 22);
        path.quadTo(x + size, y - size * 23, x + size * 3, y - size * 24 - size / 3f);
        path.quadTo(x + size * 4, y - size * 25, x + size * 5, y - size * 27 + size / 4f);
        path.lineTo(x + size * 5 + size / 3f, y - size * 23);
        path.quadTo(x + size * 5, y - size * 22, x + size * 4, y - size * 21);
        path.quadTo(x + size * 2, y - size * 19, x + size / 2f, y - size * 17);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#cda02e"));
        path.reset();
        path.moveTo(x + size * 8, y - size * 7);
        path.quadTo(x + size * 7 + (size / 2f), y - size * 11 + (size / 2f), x + size * 3, y - size * 14 + size / 3f);
        path.quadTo(x + size, y - size * 15, x + (size / 2f), y - size * 17);
        path.lineTo(x + (size / 2f), y - size * 22);
        path.quadTo(x + size, y - size * 19, x + size * 5, y - size * 16 - size / 4f);
        path.quadTo(x + size * 7, y - size * 14 - size, x + size * 8, y - size * 13 + size / 3f);
        path.lineTo(x + size * 8, y - size * 6);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#dcb641"));
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x, y - size * 4);
        path.quadTo(x + (size / 2f), y - size * 6, x + size * 3, y - size * 7);
        path.quadTo(x + size * 6, y - size * 8, x + size * 8, y - size * 10 - (size / 2f));
        path.lineTo(x + size * 8, y - size * 6 + (size / 2f));
        path.quadTo(x + size * 7 + (size / 2f), y - size * 5, x + size * 4 + (size / 2f), y - size * 4 + size / 4f);
        path.quadTo(x + size * 2, y - size * 3, x, y);
        canvas.drawPath(path, paint);
    }

    /**
     * Everything here scales with defaultMaxLines, which must be positive: the grid loops step by
     * defaultMaxLines * 5 / 2, and at 0 or less that step never moves i toward its limit.
     */
    @Override
    public final void preparePage(int pageNo) {

        // Only colour, style and stroke width are set before this fill, so a shader or mask filter
        // still on the shared paint would apply to it.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        canvas.drawRect(0, 0, 595, 841, paint);

        // Drawing horizontal and vertical lines for texture
        paint.setStrokeWidth(defaultMaxLines / 3f);
        paint.setColor(Color.parseColor("#50f0d66e"));
        int i;
        // With defaultMaxLines 14 the step is 35, so i runs from 0 to 840 in 25 steps. The same i
        // places a horizontal line at y = i and a vertical line at x = i, and the vertical lines
        // past x 595 fall outside the page. The colour's leading byte is alpha, which makes the
        // lines translucent.
        for (i = 0; i < 841; i += (defaultMaxLines * 5 / 2)) {
            canvas.drawLine(0, i, 595, i, paint);
            canvas.drawLine(i, 0, i, 841, paint);
        }

        // Drawing texture or points
        paint.setColor(Color.parseColor("#70f0d66e"));
        int j;
        // Dots sit on the same 35-unit lattice: 17 columns (0 to 560) by 25 rows gives 425 dots of
        // radius 3.
        for (i = 0; i < 595; i += (defaultMaxLines * 5 / 2)) {
            for (j = 0; j < 841; j += (defaultMaxLines * 5 / 2)) {
                canvas.drawCircle(i, j, 3, paint);
            }
        }
        // A black rectangle with an INNER blur of radius defaultMaxLines * 40 (560 at 14); it
        // extends 280 past each side and stops 70 short of the top and bottom.
        paint.setMaskFilter(new BlurMaskFilter(defaultMaxLines * 40, BlurMaskFilter.Blur.INNER));
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(-defaultMaxLines * 20, defaultMaxLines * 5, (float) (595 + (defaultMaxLines * 20)), (float) (841 - defaultMaxLines * 5), paint);

        if (pageNo == 1) {
            // Resetting drops the blur above. The fill style, anti-aliasing and shadow set here
            // are what the leaf methods draw with.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(defaultMaxLines, 0, 0, Color.parseColor("#000000"));
            paint.setStrokeWidth(1);

            // Leaf anchors are fixed page coordinates. The two outer sprays use size 7 (14 / 2)
            // and the rest use size 4 (14 / 3 by integer division), so the sprays reach about 189
            // or 108 units above their anchors.
            drawGoldLeafLeft(59, 151, defaultMaxLines / 2);
            drawSilverLeafRight(119, 100, defaultMaxLines / 3);
            drawGoldLeafRight(220, 58, defaultMaxLines / 3);
            drawGoldLeafLeft(357, 42, defaultMaxLines / 3);
            drawGoldLeafRight(416, 109, defaultMaxLines / 3);
            drawSilverLeafRight(493, 75, defaultMaxLines / 3);
            drawGoldLeafRight(535, 176, defaultMaxLines / 2);

            // The shadow is cleared before the title, while the leaves' CornerPathEffect is still
            // on the paint.
            paint.setShadowLayer(0, 0, 0, Color.parseColor("#000000"));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(defaultMaxLines * 3);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.SERIF);
            paint.setStyle(Paint.Style.FILL);
            // The title is centred on x 297 with baselines counted from 210: HAPPY at 210 (size
            // 42), NEW YEAR at 280 (size 56) and PARTY at 336 (size 42).
            canvas.drawText("HAPPY", 297, 210, paint);
            // A vertical gradient from y 224 to 280, the NEW YEAR baseline; with stops at 0.5 and
            // 1, the upper half is the light colour and the lower half fades to brown. While a
            // shader is set, the paint colour contributes only its alpha.
            LinearGradient linearGradient = new LinearGradient(297, 210 + defaultMaxLines, 297, 210 + defaultMaxLines * 5, new int[]{Color.parseColor("#f6e07b"), Color.parseColor("#7f5b21")}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            paint.setColor(Color.parseColor("#f9e885"));
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            paint.setTextSize(defaultMaxLines * 4);
            canvas.drawText(("New year").toUpperCase(), 297, 210 + defaultMaxLines * 5, paint);
            // Resetting removes the gradient, so PARTY is plain white.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(Typeface.SERIF);
            paint.setTextSize(defaultMaxLines * 3);
            canvas.drawText("PARTY", 297, 210 + defaultMaxLines * 9, paint);

            // Brackets around the title
            linearGradient = new LinearGradient(297 - defaultMaxLines * 6, 210 - defaultMaxLines, 297 - defaultMaxLines * 12, 210 - defaultMaxLines, new int[]{Color.parseColor("#f6e07b"), Color.parseColor("#7f5b21")}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            DrawingHelper.applyCornerPathEffect(0, paint);
            paint.setStrokeWidth((defaultMaxLines / 2f) + defaultMaxLines / 6f);
            paint.setStyle(Paint.Style.STROKE);
            // Each bracket is an open three-sided path. The left one goes from (213, 196) out to x
            // 129, down to y 322 and back to x 213, stroked about 9.3 wide (7 + 2.33). Its
            // gradient runs outward from x 213 to 129, and the right bracket mirrors it between x
            // 381 and 465.
            path.reset();
            path.moveTo(297 - defaultMaxLines * 6, 210 - defaultMaxLines);
            path.lineTo(297 - defaultMaxLines * 12, 210 - defaultMaxLines);
            path.lineTo(297 - defaultMaxLines * 12, 210 + defaultMaxLines * 8);
            path.lineTo(297 - defaultMaxLines * 6, 210 + defaultMaxLines * 8);
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(297 + defaultMaxLines * 6, 210 - defaultMaxLines, 297 + defaultMaxLines * 12, 210 - defaultMaxLines, new int[]{Color.parseColor("#f6e07b"), Color.parseColor("#7f5b21")}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            path.reset();
            path.moveTo(297 + defaultMaxLines * 6, 210 - defaultMaxLines);
            path.lineTo(297 + defaultMaxLines * 12, 210 - defaultMaxLines);
            path.lineTo(297 + defaultMaxLines * 12, 210 + defaultMaxLines * 8);
            path.lineTo(297 + defaultMaxLines * 6, 210 + defaultMaxLines * 8);
            canvas.drawPath(path, paint);

            // Gold and silver balls
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The large balls use size 10, giving base radius 40, so the gold one at x 17 is cut
            // by the left edge and the silver one at x 571 by the right edge.
            drawGoldBall(17, 504, defaultMaxLines - defaultMaxLines / 3);
            drawSilverBall(41, 546, defaultMaxLines / 2);
            drawSilverBall(571, 361, defaultMaxLines - defaultMaxLines / 3);
            drawGoldBall(523, 336, defaultMaxLines / 2);
        }

        // Rosette
        drawRosette(238, 58, (defaultMaxLines * 3) / 2, "#eed15b");
        // These calls sit outside the pageNo check, so every page gets rosettes; the top three use
        // size 21 (14 * 3 / 2).
        drawRosette(428, 84, (defaultMaxLines * 3) / 2, "#eed15b");
        drawRosette(565, 50, (defaultMaxLines * 3) / 2, "#eed15b");
        // (129, 322) is the left bracket's lower corner, (493, 322) lies right of the right
        // bracket's foot at x 465, and (31, 518) sits beside the left-hand balls.
        drawRosette(297 - defaultMaxLines * 12, 210 + defaultMaxLines * 8, defaultMaxLines, "#eed15b");
        drawRosette(297 + defaultMaxLines * 14, 210 + defaultMaxLines * 8, defaultMaxLines, "#d8d8da");
        drawRosette(297 - defaultMaxLines * 19, 420 + defaultMaxLines * 7, defaultMaxLines, "#d8d8da");
        // The final reset clears the rosette blur from the shared paint for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * The details cast throws if renderRequest.data is not a PartyDetails. When the details are
     * null, only the background decoration is produced, and the PDF is still exported.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean isEdit, boolean isFromAi, RenderRequest renderRequest) {

        // initialize is called before defaultMaxLines and the other layout fields are assigned
        // below, so it sees the values left by an earlier call or the defaults.
        Bitmap bitmap = initialize(context, isEdit, isFromAi);

        partyDetails = (PartyDetails) renderRequest.data;

        // Configuring template variables
        defaultMaxLines = 14;
        // From 14: topMargin 56, bottomMargin 28, rowGap 126, and columnWidth 14 * 24 + 28 = 364.
        // When details are present, columnWidth, innerWidth and rowGap are replaced before use.
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 2;
        rowGap = defaultMaxLines * 9;
        innerWidth = 343;
        accentColor = "#d0a735";
        textSizeOffset = 10;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        columnWidth = defaultMaxLines * 24 + bottomMargin;
        String invitationContent;


        if (partyDetails != null) {
            // The text block starts at y 392 (14 * 28), and the upper lines use rowGap 89 with
            // innerWidth 416.
            columnWidth = defaultMaxLines * 28;
            innerWidth = 416;
            rowGap = 89;

            invitationContent = "";
            // Null or empty parts are skipped. The separator is added even without dayName,
            // so the text can begin with " | ". If all three parts are empty, an empty string is
            // drawn.
            if (partyDetails.dayName != null && !partyDetails.dayName.equalsIgnoreCase(""))
                invitationContent = invitationContent + partyDetails.dayName;
            if (partyDetails.day != null && !partyDetails.day.equalsIgnoreCase(""))
                invitationContent = invitationContent + " | " + partyDetails.day;
            if (partyDetails.month != null && !partyDetails.month.equalsIgnoreCase(""))
                invitationContent = invitationContent + " " + partyDetails.month;
            // For dayName Saturday, day 31 and month December, the line reads SATURDAY | 31
            // DECEMBER, drawn bold at size 22; toUpperCase uses the default locale.
            columnWidth = addText(rowGap, columnWidth, innerWidth, invitationContent.toUpperCase(),
                    Color.WHITE, Paint.Align.CENTER, textSizeOffset + (defaultMaxLines - 2),
                    Typeface.create(typeface, Typeface.BOLD), false, 1);

            // top-line
            columnWidth = columnWidth + defaultMaxLines / 2;
            // A rule from x 143 to 451 (297 ± 154) is drawn 7 below the date at the current y;
            // addLine returns the y where the next item starts.
            columnWidth = addLine(297 - defaultMaxLines * 11, 297 + defaultMaxLines * 11, columnWidth, columnWidth, Color.WHITE, Paint.Style.STROKE, 3f);


            // Footer content
            columnWidth = columnWidth + defaultMaxLines / 2;
            // footer 1
            if (partyDetails.time != null && !partyDetails.time.equalsIgnoreCase(""))
                columnWidth = addText(rowGap, columnWidth, innerWidth, "Open doors at " + partyDetails.time,
                        Color.WHITE, Paint.Align.CENTER, textSizeOffset + (defaultMaxLines - 5), typeface, false, 1);

            // footer 2
            if (partyDetails.title != null && !partyDetails.title.equalsIgnoreCase("")) {
                // The 28 gap is added only together with a title, so a missing title leaves no
                // blank space.
                columnWidth = columnWidth + defaultMaxLines * 2;
                columnWidth = addText(rowGap, columnWidth, innerWidth, partyDetails.title.toUpperCase(),
                        Color.parseColor(accentColor), Paint.Align.CENTER, textSizeOffset + (defaultMaxLines + 6),
                        Typeface.create(typeface, Typeface.BOLD), true, 1);
            }

            // footer 3
            columnWidth = columnWidth + defaultMaxLines * 2;
            // Fixed text, drawn whenever details exist, 28 below whichever line came before.
            columnWidth = addText(rowGap, columnWidth, innerWidth, "We're throwing a party and you'll have a blast as we ring in the new year and say goodbye to the last",
                    Color.WHITE, Paint.Align.CENTER, textSizeOffset + (defaultMaxLines - 6), typeface, false, 2);

            // address
            columnWidth = columnWidth + defaultMaxLines * 3;
            // From here the column narrows to 357 with rowGap 119. This applies to the RSVP line
            // as well, even when no venue is drawn.
            innerWidth = 357;
            rowGap = 119;
            if (partyDetails.venue != null && !partyDetails.venue.equalsIgnoreCase("")) {
                // The circle and icon are drawn at the current y before it advances by 28, so the
                // venue text starts below them; 14 * 7 / 10 is 9 by integer division.
                addCircle(297, columnWidth, defaultMaxLines, Color.parseColor(accentColor),
                        Paint.Style.FILL_AND_STROKE, 0);
                addImage(columnWidth, defaultMaxLines * 7 / 10, R.drawable.address_icons, Color.parseColor("#000000"), Paint.Style.FILL);
                columnWidth = columnWidth + defaultMaxLines * 2;
                columnWidth = addText(rowGap, columnWidth, innerWidth, partyDetails.venue, Color.WHITE, Paint.Align.CENTER, textSizeOffset + (defaultMaxLines - 6), typeface, false, 3);
            }

            // footer 4
            if (partyDetails.contactNumber != null && !partyDetails.contactNumber.equalsIgnoreCase("")) {
                // RSVP follows the venue with a 14 gap, or the blurb's 42 gap plus 14 when there
                // is no venue.
                columnWidth = columnWidth + defaultMaxLines;
                columnWidth = addText(rowGap, columnWidth, innerWidth, "RSVP to " + partyDetails.contactNumber,
                        Color.WHITE, Paint.Align.CENTER, textSizeOffset + (defaultMaxLines - 6), typeface, false, 1);
            }
        }
        // Reached with or without details, after all drawing; the bitmap from initialize is then
        // returned.
        exportPdf("New Year Party");

        return bitmap;
    }
}
