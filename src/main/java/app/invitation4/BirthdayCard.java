/*
 * Draws a birthday invitation card as a PDF. render sets layout values on the inherited
 * PdfCardDrawer fields and passes stars, gift-box shapes, ribbons, a circular profile photo and
 * text blocks to the inherited add* calls, then calls exportPdf. preparePage paints the page
 * background (pale fill, white grid, gradient star) directly onto canvas. Both methods read the
 * inherited defaultMaxLines, path and paint, and render sets defaultMaxLines to 14, which scales
 * nearly every coordinate in both. Coordinates assume a 595 by 841 page with 297 as the horizontal
 * centre, and columnGap acts as a vertical cursor that most addText calls advance through their
 * return value.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;
import app.text.AppUtils;

import java.util.Locale;

/**
 * PDF card for a birthday invitation.
 */
public final class BirthdayCard extends PdfCardDrawer {

    /**
     * Cast from request.data in render; its name, day, month, venue and contact fields feed the
     * text blocks.
     */
    public InvitationData info;

    /**
     * Bold system serif, set in render; used for the heading and the contact line.
     */
    public Typeface serifFont;

    /**
     * Italic form of the script font asset, set in render; used for the name, the party title and
     * the date and venue lines.
     */
    public Typeface scriptFont1;

    /**
     * Base text size, set to 12 in render; each text block adds its own increment, e.g. 12 + 42 =
     * 54 for the first title line.
     */
    public int textOffset;


    /**
     * Adds a filled five-pointed star by alternating outer points computed with width and inner
     * points computed with innerWidth, 36 apart on a 360 scale, starting at angleOffset around
     * (xOffset, yOffset). The loop runs i = angleOffset+36, +108, ... while below 360, so it
     * yields exactly five points of each kind only for angleOffset from -36 to 35. For example,
     * angleOffset 12 gives inner angles 48, 120, 192, 264 and 336, and a last outer angle of 372,
     * which is the start direction again. The outline is stored in the inherited path field and
     * passed to addPath.
     */
    public final void drawStar(float xOffset, float yOffset, int color, float width, float innerWidth, int angleOffset) {
        float lastInnerX, lastInnerY, lastOuterX, lastOuterY;

        lastOuterX = (float) DrawingHelper.scaledCos(angleOffset, width, xOffset);
        lastOuterY = (float) DrawingHelper.scaledSin(angleOffset, width, yOffset);
        path = new Path();
        path.reset();
        path.moveTo(lastOuterX, lastOuterY);
        for (int i = angleOffset + 36; i < 360; i += 72) {
            lastInnerX = (float) DrawingHelper.scaledCos(i, innerWidth, xOffset);
            lastInnerY = (float) DrawingHelper.scaledSin(i, innerWidth, yOffset);
            path.lineTo(lastInnerX, lastInnerY);

            lastOuterX = (float) DrawingHelper.scaledCos(i + 36, width, xOffset);
            lastOuterY = (float) DrawingHelper.scaledSin(i + 36, width, yOffset);
            path.lineTo(lastOuterX, lastOuterY);
        }
        // close joins the last outer point, at angleOffset + 360, back to the starting point in
        // the same direction.
        path.close();
        addPath(path, color, Paint.Style.FILL, 1f, null, null);
    }

    public final Bitmap render(Context context, Activity activity, boolean preview, boolean previousPortrait, RenderRequest request) {
        // initialize runs first, and its bitmap is the value returned at the end, after all
        // drawing and exportPdf.
        Bitmap preBitmap = initialize(context, preview, previousPortrait);

        // Unchecked cast: a request whose data is not an InvitationData throws ClassCastException
        // here.
        info = (InvitationData) request.data;

        defaultMaxLines = 14;// base unit
        topMargin = 4 * defaultMaxLines;// 56
        bottomMargin = defaultMaxLines / 2;// 7
        columnGap = bottomMargin;// 7
        rowGap = defaultMaxLines * 4;// 56
        // 483 equals 595 minus 112, the right edge of the centred text column computed below.
        leftMargin = 483;
        contentWidth = 0;
        textOffset = 12;

        // createFromAsset throws a RuntimeException when the asset path is missing, so the font
        // file must be packaged in the app's assets.
        Typeface ws_scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Bazinga-Regular.otf");
        scriptFont1 = Typeface.create(ws_scriptFont, Typeface.ITALIC);
        serifFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);

        // top margin for text
        columnGap = 109;

        // content width to fit at centre
        rowGap = topMargin * 2; // 112
        // With these values, text blocks start at x=112 and end at x=483, which centres them on
        // the page.
        contentWidth = 595 - rowGap * 2; // 595-224=371

        // Four accent stars; their angle offsets (0, 12, 5, -10) all lie in the range where
        // drawStar produces five points. The inner size is half the outer, e.g. 14*50/100f = 7 for
        // the first star and 35*50/100 = 17.5 for the yellow one at (113.05, 56).
        drawStar(505.75f, defaultMaxLines * 6, Color.parseColor("#f5872d"), defaultMaxLines, defaultMaxLines * 50 / 100f, 0);
        drawStar(529.55f, defaultMaxLines * 11, Color.parseColor("#f5872d"), defaultMaxLines * 2, (2 * defaultMaxLines) * 50 / 100f, 12);
        drawStar(47.6f, defaultMaxLines * 13, Color.parseColor("#f5872d"), defaultMaxLines * 2, (2 * defaultMaxLines) * 50 / 100f, 5);
        drawStar(113.05f, defaultMaxLines * 4, Color.parseColor("#fed85b"), defaultMaxLines * 5 / 2f, 50 * (defaultMaxLines * 5 / 2f) / 100f, -10);


        /*//////////////////////////////////////////////////////////////
         * gift card
         ************************************************************** */
        CornerPathEffect cornerPathEffect_16pt = new CornerPathEffect(defaultMaxLines);

        int x;
        int a;
        // off_w (14) is the horizontal step used for the endpoints of the first and second curves
        // of this shape.
        float off_w = defaultMaxLines;

        // First blue shape: along baseline y=574 it runs from x=31 back to 31-35=-4, slightly past
        // the left edge. Four quadratic curves then rise (highest control point at y=574-112) and
        // return to the baseline at 31+84=115. The 14-unit CornerPathEffect rounds the joints.
        x = 297 - defaultMaxLines * 19;// 31
        a = 420 + defaultMaxLines * 11;// 574
        // out 1
        path = new Path();
        path.reset();
        path.moveTo(x, a);
        path.lineTo(x - (defaultMaxLines * 5 / 2f), a);
        path.quadTo(x - (defaultMaxLines * 4), a - (defaultMaxLines * 2), (x - off_w), a - (defaultMaxLines * 3 / 2f));
        path.quadTo(x - (defaultMaxLines * 3), a - (defaultMaxLines * 5), (x + off_w), a - (defaultMaxLines * 3));
        path.quadTo(x + (defaultMaxLines * 4), a - (defaultMaxLines * 8), (x + (defaultMaxLines * 5)), a - (defaultMaxLines * 3));
        path.quadTo(x + (defaultMaxLines * 9), a - (defaultMaxLines * 5), (x + (defaultMaxLines * 6)), a);
        path.close();
        addPath(path, Color.parseColor("#99c4f9"), Paint.Style.FILL, 1, cornerPathEffect_16pt, null);

        // out 2
        int off = defaultMaxLines / 2;
        // White stroked copy of the same outline, shifted 7 left and 7 down (off = 14/2) to form
        // an offset highlight, stroke width 2.
        path = new Path();
        path.reset();
        path.moveTo(x - off, a + off);
        path.lineTo(x - off - (defaultMaxLines * 5 / 2f), a + off);
        path.quadTo(x - off - (defaultMaxLines * 4), a + off - (defaultMaxLines * 2), (x - off - off_w), a + off - (defaultMaxLines * 3 / 2f));
        path.quadTo(x - off - (defaultMaxLines * 3), a + off - (defaultMaxLines * 5), (x - off + off_w), a + off - (defaultMaxLines * 3));
        path.quadTo(x - off + (defaultMaxLines * 4), a + off - (defaultMaxLines * 8), (x - off + (defaultMaxLines * 5)), a + off - (defaultMaxLines * 3));
        path.quadTo(x - off + (defaultMaxLines * 9), a + off - (defaultMaxLines * 5), (x - off + (defaultMaxLines * 6)), a + off);
        path.close();
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.STROKE, 2, cornerPathEffect_16pt, null);

        // The second shape uses unit 19 and three curves, spanning x from 45-38=7 to 45+114=159
        // along y=784.
        int unit = defaultMaxLines + 5;// 19
        x = 297 - defaultMaxLines * 18;// 45
        a = 420 + defaultMaxLines * 26;// 784
        // out 1
        path = new Path();
        path.reset();
        path.moveTo(x, a);
        path.lineTo(x - (unit * 2), a);
        path.quadTo(x - (unit * 4), a - (unit * 3 / 2f), (x - unit), a - (unit * 2));
        path.quadTo(x + unit, a - (unit * 7), (x + (unit * 3)), a - (unit * 2));
        path.quadTo(x + (unit * 7), a - (unit * 5), (x + (unit * 6)), a);
        path.close();
        addPath(path, Color.parseColor("#ffd75b"), Paint.Style.FILL, 1, cornerPathEffect_16pt, null);

        // out 2
        off = defaultMaxLines / 2;
        // Same outline again, shifted 7 left and 7 down and stroked 3 wide.
        path = new Path();
        path.reset();
        path.moveTo(x - off, a + off);
        path.lineTo(x - off - (unit * 2), a + off);
        path.quadTo(x - off - (unit * 4), a + off - (unit * 3 / 2f), (x - off - unit), a + off - (unit * 2));
        path.quadTo(x - off + unit, a + off - (unit * 7), (x - off + (unit * 3)), a + off - (unit * 2));
        path.quadTo(x - off + (unit * 7), a + off - (unit * 5), (x - off + (unit * 6)), a + off);
        path.close();
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.STROKE, 3, cornerPathEffect_16pt, null);


        /*//////////////////////////////////////////////////////////////
         * star top card
         ************************************************************** */
        unit = defaultMaxLines * 2;// 28
        // The right-hand shape reuses the four-curve outline of the first, scaled by unit 28. Its
        // baseline y=602 runs from 507-70=437 to 507+168=675, beyond the 595 right edge.
        x = 297 + defaultMaxLines * 15;// 507
        a = 420 + defaultMaxLines * 13;// 602

        path = new Path();
        path.reset();
        path.moveTo(x, a);
        path.lineTo(x - (unit * 5 / 2f), a);
        path.quadTo(x - (unit * 4), a - (unit * 2), (x - unit), a - (unit * 3 / 2f));
        path.quadTo(x - (unit * 3), a - (unit * 5), (x + unit), a - (unit * 3));
        path.quadTo(x + (unit * 4), a - (unit * 8), (x + (unit * 5)), a - (unit * 3));
        path.quadTo(x + (unit * 9), a - (unit * 5), (x + (unit * 6)), a);
        path.close();
        addPath(path, Color.parseColor("#ffd75b"), Paint.Style.FILL, 1, cornerPathEffect_16pt, null);

        // out 2
        off = defaultMaxLines / 2;
        // With a lowered to 588 and off added, the outline sits 7 to the right of and 7 above the
        // filled shape (595 against 602).
        a = 420 + defaultMaxLines * 12;// 588
        path = new Path();
        path.reset();
        path.moveTo(x + off, a + off);
        path.lineTo(x + off - (unit * 5 / 2f), a + off);
        path.quadTo(x + off - (unit * 4), a + off - (unit * 2), (x + off - unit), a + off - (unit * 3 / 2f));
        path.quadTo(x + off - (unit * 3), a + off - (unit * 5), (x + off + unit), a + off - (unit * 3));
        path.quadTo(x + off + (unit * 4), a + off - (unit * 8), (x + off + (unit * 5)), a + off - (unit * 3));
        path.quadTo(x + off + (unit * 9), a + off - (unit * 5), (x + off + (unit * 6)), a + off);
        path.close();
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.STROKE, 3, cornerPathEffect_16pt, null);

        // Three-curve shape with unit 21 at baseline 784, spanning x from 493-42=451 to
        // 493+126=619.
        unit = defaultMaxLines * 3 / 2;// 21
        x = 297 + defaultMaxLines * 14;// 493
        a = 420 + defaultMaxLines * 26;// 784

        path = new Path();
        path.reset();
        path.moveTo(x, a);
        path.lineTo(x - (unit * 2), a);
        path.quadTo(x - (unit * 4), a - (unit * 3 / 2f), (x - unit), a - (unit * 2));
        path.quadTo(x + unit, a - (unit * 7), (x + (unit * 3)), a - (unit * 2));
        path.quadTo(x + (unit * 7), a - (unit * 5), (x + (unit * 6)), a);
        path.close();
        addPath(path, Color.parseColor("#99c4f9"), Paint.Style.FILL, 1, cornerPathEffect_16pt, null);

        // out 2
        off = defaultMaxLines / 2;
        // Outline shifted 7 right and 7 down from the fill, stroke width 3.
        path = new Path();
        path.reset();
        path.moveTo(x + off, a + off);
        path.lineTo(x + off - (unit * 2), a + off);
        path.quadTo(x + off - (unit * 4), a + off - (unit * 3 / 2f), (x + off - unit), a + off - (unit * 2));
        path.quadTo(x + off + unit, a + off - (unit * 7), (x + off + (unit * 3)), a + off - (unit * 2));
        path.quadTo(x + off + (unit * 7), a + off - (unit * 5), (x + off + (unit * 6)), a + off);
        path.close();
        addPath(path, Color.parseColor("#ffffff"), Paint.Style.STROKE, 3, cornerPathEffect_16pt, null);


        /*//////////////////////////////////////////////////////////////
         * ribbon
         ************************************************************** */
        int ribbonTop = defaultMaxLines * 2;
        // Top ribbon: with 14 as the unit, stepX is 12, stepY is 9 and drop is 14. Points step
        // outward from x=297 in multiples of stepX, and most points below the top edge add drop,
        // so drop sets how far the lower folds hang below ribbonTop=28. The bottom edge lands near
        // 28+27+3+14=72.
        int stepX = defaultMaxLines - 2;
        int stepY = defaultMaxLines - 5;
        // how far the ribbon extends downwards
        int drop = defaultMaxLines;
        // A local path, separate from the inherited path field used by the shapes above.
        Path ribbonPath = new Path();
        ribbonPath.moveTo(297 - stepX, ribbonTop);
        ribbonPath.lineTo(297 - stepX * 2, ribbonTop - stepY / 7f);
        ribbonPath.lineTo(297 - stepX * 3, ribbonTop - stepY / 6f);
        ribbonPath.lineTo(297 - stepX * 4, ribbonTop - stepY / 4f);
        ribbonPath.lineTo(297 - stepX * 5, ribbonTop - stepY / 6f);
        ribbonPath.lineTo(297 - stepX * 6, ribbonTop - stepY / 8f + stepY / 6f);
        // This curve forms the left end fold, with its control point out at x=297-96=201.
        ribbonPath.quadTo(297 - stepX * 8, ribbonTop + stepY / 2f + drop, 297 - stepX * 6, (ribbonTop + stepY) + stepY / 2f + drop);
        ribbonPath.lineTo(297 - stepX * 6, ribbonTop + stepY * 2 + drop);
        ribbonPath.lineTo(297 - stepX * 6 - stepX / 4f, (ribbonTop + stepY * 2) - stepY / 6f + drop);
        ribbonPath.lineTo(297 - stepX * 6 - stepX / 2f, (ribbonTop + stepY * 2) - stepY / 6f + drop);
        ribbonPath.lineTo(297 - stepX * 6 - stepX / 2f, ribbonTop + stepY * 2 + drop);
        ribbonPath.lineTo(297 - stepX * 6 - stepX / 2f, ribbonTop + stepY * 3 + drop);
        ribbonPath.lineTo(297 - stepX * 6 + stepX / 2f, ribbonTop + stepY * 3 + drop);
        ribbonPath.lineTo(297 - stepX * 5 + stepX / 4f, stepY / 3f + (ribbonTop + stepY * 3) + drop);
        ribbonPath.lineTo(297 + stepX * 3, stepY / 3f + (ribbonTop + stepY * 3) + drop);
        ribbonPath.lineTo(297 - stepX, ribbonTop + stepY * 3 + drop);
        ribbonPath.lineTo(297 - stepX, (ribbonTop + stepY * 3) - stepY / 6f + drop);
        ribbonPath.lineTo(297 + stepX * 2, (ribbonTop + stepY * 3) - stepY / 6f + drop);
        ribbonPath.lineTo(297 + stepX * 4, ribbonTop + stepY * 3 + drop);
        ribbonPath.lineTo(297 + stepX * 4, stepY / 3f + (ribbonTop + stepY * 3) + drop);
        ribbonPath.lineTo(297 + stepX * 5, stepY / 3f + (ribbonTop + stepY * 3) + drop);
        ribbonPath.lineTo(297 + stepX * 6, (ribbonTop + stepY * 3) + stepY / 2f + drop);
        ribbonPath.lineTo(297 + stepX * 6 + stepX / 2f, stepY / 6f + (ribbonTop + stepY * 3) + drop);
        ribbonPath.lineTo(297 + stepX * 5, (ribbonTop + stepY * 3) - stepY / 6f + drop);
        ribbonPath.lineTo(297 + stepX * 3, (ribbonTop + stepY * 3) - stepY / 4f + drop);
        ribbonPath.lineTo(297 + stepX, (ribbonTop + drop) + stepY * 3 - stepY / 2f);
        ribbonPath.lineTo(297 + stepX * 5, (ribbonTop + stepY * 3) - stepY / 2f + drop);
        ribbonPath.lineTo(297 + stepX * 7, (ribbonTop + stepY * 3) - stepY / 6f + drop);
        ribbonPath.quadTo(297 + stepX * 8, (ribbonTop + stepY * 2) + stepY / 4f + drop, 297 + stepY * 7, (ribbonTop + stepY) + drop);
        ribbonPath.lineTo(297 + stepX * 7, (ribbonTop + drop) + stepY - stepY / 4f);
        ribbonPath.lineTo(297 + stepX * 5, (ribbonTop + stepY) - stepY / 4f + drop);
        ribbonPath.lineTo(297 + stepX * 7, (ribbonTop + stepY) - stepY / 2f);
        ribbonPath.lineTo(297 + stepX * 7 - stepX / 4f, ribbonTop);
        ribbonPath.lineTo(297 + stepX * 4, ribbonTop - stepY / 5f);
        // DrawingHelper.drawTriangle receives the path and two points just above ribbonTop; it is
        // the last call on the outline before it is filled.
        DrawingHelper.drawTriangle(ribbonPath, 297 + stepX * 3, ribbonTop - stepY / 6f, 297 + stepX * 2, ribbonTop - stepY / 8f);
        // FILL_AND_STROKE with a fresh 14-unit CornerPathEffect rounds every joint of the
        // polyline; 0 is passed as the stroke width.
        addPath(ribbonPath, Color.parseColor("#ffd75b"), Paint.Style.FILL_AND_STROKE, 0, new CornerPathEffect(defaultMaxLines), null);


        /*//////////////////////////////////////////////////////////////
         * invitation heading (serif font)
         ************************************************************** */
        Paint.Align center = Paint.Align.CENTER;
        // The heading box starts at 297-84=213 and is 168 wide, so centred text lands on x=297 at
        // y=42, inside the 28..72 band of the top ribbon. Its return value is discarded, so
        // columnGap stays at 109.
        addText(297 - defaultMaxLines * 6,
                ribbonTop + defaultMaxLines,
                defaultMaxLines * 12,
                "JOIN US FOR ",
                Color.parseColor("#3d69c3"),
                center,
                textOffset + 2,
                serifFont,
                true,
                100);

        // The photo, name ribbon and name are drawn only for a non-empty name. Otherwise columnGap
        // keeps 109 and the party title starts at 109+28=137.
        if (info.name != null && !info.name.equalsIgnoreCase("")) {
            // height of the name text, capped relative to its font size
            int maxLines = 2;
            // Height the name would take at size 57 in a 280-wide box over at most two lines. It
            // is capped at 57*2.5=142.5 and truncated to int, so the drop below is at most 142.
            int nameHeight = (int) Math.min(measureTextHeight(defaultMaxLines * 20,
                    info.name,
                    Color.parseColor("#3d69c3"),
                    center, textOffset + 45, scriptFont1, false, maxLines), (textOffset + 45) * 2.5);
            // The name is drawn at 67, while its height was measured at 57.
            int nameTextSize = textOffset + 55;


            // profile image cropped to a circle
            Bitmap bitmap = loadProfileBitmap(info.photoPath);
            // The cropped bitmap is wrapped in a BitmapDrawable so it can be placed by its bounds.
            Bitmap leftBitmap = cropToCircle(bitmap, 0);
            Drawable left = new BitmapDrawable(leftBitmap);
            // Bounds 213..381 by 126..294 give a 168-square photo centred on x=297, whose bottom
            // edge is 14 below the name ribbon's top at 280.
            left.setBounds(297 - (defaultMaxLines * 6),
                    280 - (defaultMaxLines * 12) + defaultMaxLines,
                    297 + (defaultMaxLines * 6),
                    280 + defaultMaxLines);
            addDrawable(left);


            // ribbon behind the name, stretched by the name height
            ribbonTop = 280;
            // The name ribbon doubles the steps (stepX 28, stepY 14) and uses nameHeight as its
            // drop, so a taller name lengthens the folds. For example, nameHeight 100 puts the
            // bottom edge near 280+42+5+100=427.
            stepX = defaultMaxLines * 2;
            stepY = defaultMaxLines;
            drop = nameHeight;
            ribbonPath = new Path();
            ribbonPath.moveTo(297 - stepX, ribbonTop);
            ribbonPath.lineTo(297 - stepX * 2, ribbonTop - stepY / 7f);
            ribbonPath.lineTo(297 - stepX * 3, ribbonTop - stepY / 6f);
            ribbonPath.lineTo(297 - stepX * 4, ribbonTop - stepY / 4f);
            ribbonPath.lineTo(297 - stepX * 5, ribbonTop - stepY / 6f);
            ribbonPath.lineTo(297 - stepX * 6, ribbonTop - stepY / 8f + stepY / 6f);
            ribbonPath.quadTo(297 - stepX * 8, ribbonTop + stepY / 2f + drop, 297 - stepX * 6, (ribbonTop + stepY) + stepY / 2f + drop);
            ribbonPath.lineTo(297 - stepX * 6, ribbonTop + stepY * 2 + drop);
            ribbonPath.lineTo(297 - stepX * 6 - stepX / 4f, (ribbonTop + stepY * 2) - stepY / 6f + drop);
            ribbonPath.lineTo(297 - stepX * 6 - stepX / 2f, (ribbonTop + stepY * 2) - stepY / 6f + drop);
            ribbonPath.lineTo(297 - stepX * 6 - stepX / 2f, ribbonTop + stepY * 2 + drop);
            ribbonPath.lineTo(297 - stepX * 6 - stepX / 2f, ribbonTop + stepY * 3 + drop);
            ribbonPath.lineTo(297 - stepX * 6 + stepX / 2f, ribbonTop + stepY * 3 + drop);
            ribbonPath.lineTo(297 - stepX * 5 + stepX / 4f, stepY / 3f + (ribbonTop + stepY * 3) + drop);
            ribbonPath.lineTo(297 + stepX * 3, stepY / 3f + (ribbonTop + stepY * 3) + drop);
            ribbonPath.lineTo(297 - stepX, ribbonTop + stepY * 3 + drop);
            ribbonPath.lineTo(297 - stepX, (ribbonTop + stepY * 3) - stepY / 6f + drop);
            ribbonPath.lineTo(297 + stepX * 2, (ribbonTop + stepY * 3) - stepY / 6f + drop);
            ribbonPath.lineTo(297 + stepX * 4, ribbonTop + stepY * 3 + drop);
            ribbonPath.lineTo(297 + stepX * 4, stepY / 3f + (ribbonTop + stepY * 3) + drop);
            ribbonPath.lineTo(297 + stepX * 5, stepY / 3f + (ribbonTop + stepY * 3) + drop);
            ribbonPath.lineTo(297 + stepX * 6, (ribbonTop + stepY * 3) + stepY / 2f + drop);
            ribbonPath.lineTo(297 + stepX * 6 + stepX / 2f, stepY / 6f + (ribbonTop + stepY * 3) + drop);
            ribbonPath.lineTo(297 + stepX * 5, (ribbonTop + stepY * 3) - stepY / 6f + drop);
            ribbonPath.lineTo(297 + stepX * 3, (ribbonTop + stepY * 3) - stepY / 4f + drop);
            ribbonPath.lineTo(297 + stepX, (drop + ribbonTop) + stepY * 3 - stepY / 2f);
            ribbonPath.lineTo(297 + stepX * 5, (ribbonTop + stepY * 3) - stepY / 2f + drop);
            ribbonPath.lineTo(297 + stepX * 7, (ribbonTop + stepY * 3) - stepY / 6f + drop);
            ribbonPath.quadTo(297 + stepX * 8, (ribbonTop + stepY * 2) + stepY / 4f + drop, 297 + stepY * 7, (ribbonTop + stepY) + drop);
            ribbonPath.lineTo(297 + stepX * 7, (drop + ribbonTop) + stepY - stepY / 4f);
            ribbonPath.lineTo(297 + stepX * 5, (ribbonTop + stepY) - stepY / 4f + drop);
            ribbonPath.lineTo(297 + stepX * 7, (ribbonTop + stepY) - stepY / 2f);
            ribbonPath.lineTo(297 + stepX * 7 - stepX / 4f, ribbonTop);
            ribbonPath.lineTo(297 + stepX * 4, ribbonTop - stepY / 5f);
            DrawingHelper.drawTriangle(ribbonPath, 297 + stepX * 3, ribbonTop - stepY / 6f, 297 + stepX * 2, ribbonTop - stepY / 8f);
            addPath(ribbonPath, Color.parseColor("#ffd75b"), Paint.Style.FILL_AND_STROKE, 0, new CornerPathEffect(defaultMaxLines), null);

            // name on the ribbon in the centre
            addText(297 - defaultMaxLines * 10,
                    280 + defaultMaxLines,
                    defaultMaxLines * 20,
                    info.name.toUpperCase(),
                    Color.parseColor("#3d69c3"),
                    center,
                    nameTextSize,
                    scriptFont1,
                    false,
                    2);
            // Moves the cursor below the name ribbon: 280+14+nameHeight, e.g. 394 for nameHeight
            // 100, replacing the earlier 109.
            columnGap = (ribbonTop + stepY) + drop;
        }


        /*//////////////////////////////////////////////////////////////
         * super birthday party details
         ************************************************************** */
        columnGap += (2 * defaultMaxLines);


        // The title is two text blocks, placed after a 28 gap. b keeps the value returned by the
        // first block, and PARTY starts 14 above it (b - 14), so the larger size-71 word tucks
        // under SUPER BIRTHDAY at size 54. The first assignment to columnGap is overwritten by the
        // second call.
        int b = columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                "SUPER BIRTHDAY",
                Color.parseColor("#3d69c3"),
                Paint.Align.CENTER, textOffset + 42, scriptFont1, true, 100);
        columnGap = addText(rowGap,
                b - (defaultMaxLines),
                contentWidth,
                "PARTY",
                Color.parseColor("#3d69c3"),
                Paint.Align.CENTER, textOffset + 59, scriptFont1, true, 100);

        // The date, venue and contact lines each advance columnGap; each 14/4 step is integer
        // division and adds 3.
        if (info != null) {
            String address = "";

            // date line
            if (info.getDay() != null && !info.getDay().equalsIgnoreCase("")) {
                // With day "5" and a month, address becomes "5 " followed by the month name; with
                // no day it starts with a space. With neither, it stays empty and an empty line is
                // still passed to addText.
                address = "" + info.getDay();
            }
            if (info.getMonth() != null && !info.getMonth().equalsIgnoreCase("")) {
                // Locale.ROOT keeps the uppercase conversion the same whatever the device locale.
                address = address + " " + AppUtils.monthName(info.getMonth()).toUpperCase(Locale.ROOT);
            }
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    address,
                    Color.parseColor("#f9872f"),
                    Paint.Align.CENTER, textOffset + 25, scriptFont1, false, 1);
            columnGap += (int) (defaultMaxLines / 4);


            // When the venue is empty, its line and its 3-unit gap are both skipped.
            if (info.getVenue() != null && !info.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap,
                        columnGap,
                        contentWidth,
                        info.getVenue(),
                        Color.parseColor("#f9872f"),
                        Paint.Align.CENTER, textOffset + 25, scriptFont1, false, 1);
                columnGap += (int) (defaultMaxLines / 4);
            }
            // A fixed 14 gap before the contact line, added whether or not the venue was drawn.
            columnGap += defaultMaxLines;


            // The contact line gets a "Contact No-" prefix and uses the bold serif at size 17,
            // with 2 as the last argument, as for the name.
            if (info.getContactNumber() != null && !info.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap,
                        columnGap,
                        contentWidth,
                        "Contact No-" + info.getContactNumber(),
                        Color.parseColor("#3d69c3"),
                        Paint.Align.CENTER, textOffset + 5, serifFont, false, 2);
                // render does not read the cursor again after this step.
                columnGap += (int) (defaultMaxLines / 4);
            }
        }


        // The export runs only after every shape and text block has been added.
        exportPdf("Birthday");
        return preBitmap;
    }


    /**
     * Paints the page background directly onto the inherited canvas with the shared paint and
     * path, without going through addPath: a pale blue fill over 595 by 841, a white grid and a
     * gradient star. Spacing comes from defaultMaxLines, so with render's value of 14 the grid
     * step is 70. pageNumber is not read.
     */
    @Override
    public final void preparePage(int pageNumber) {
        // light background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#e5eff8"));
        canvas.drawRect(0, 0, 595f, 841f, paint);

        // centerX = 297+28 = 325, and off_1 = 98/3 = 32 by integer division; the star points are
        // built from these two values.
        int centerX = (2 * defaultMaxLines) + 297;
        int off_1 = (7 * defaultMaxLines / 3);

        float x;
        float y;
        // Draw grid lines over the background
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // -1 is 0xFFFFFFFF, opaque white.
        paint.setColor(-1);


        path.reset();
        // i runs 70, 140, ..., 840, giving twelve horizontal lines. Vertical lines are drawn only
        // while i is at most 595, so there are eight (70 to 560).
        for (int i = defaultMaxLines * 5; i < 841; i += (defaultMaxLines * 5)) {

            if (i <= 595) {
                // The path is reset before each segment so each drawPath strokes a single line.
                path.reset();
                x = i;
                y = 0;
                path.moveTo(x, y);
                x = i;
                y = 841;
                path.lineTo(x, y);
                canvas.drawPath(path, paint);
            }

            path.reset();
            x = 0;
            y = i;
            path.moveTo(x, y);
            x = 595;
            y = i;
            path.lineTo(x, y);
            canvas.drawPath(path, paint);
        }

        // radial gradient for the star
        Shader gradient = new RadialGradient(297.5f,
                off_1 * 11,
                (15 * defaultMaxLines),
                new int[]{Color.parseColor("#99c4f7"), Color.parseColor("#559df1")},
                new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP);
        // The gradient is centred at (297.5, 352) with radius 210, running from light to darker
        // blue; CLAMP keeps the end colour beyond the radius. The shader stays set on paint after
        // this method returns.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setShader(gradient);

        // gradient-filled star in the background
        path.reset();
        // Star outline of 19 points, traced from the lower left at (133, 328), up to the top point
        // at (325, 58) and down to (485, 328), then closed along the base.
        x = centerX - (off_1 * 6);
        y = off_1 * 10 + 8;
        // base start point
        path.moveTo(x, y);
        x = centerX - (off_1 * 8);
        y = off_1 * 9 + 8;
        path.lineTo(x, y);
        x = centerX - (off_1 * 7);
        y = off_1 * 8 + 8 + defaultMaxLines;
        path.lineTo(x, y);
        x = centerX - (off_1 * 9);
        y = off_1 * 6 + 8 + defaultMaxLines;
        path.lineTo(x, y);
        x = centerX - (off_1 * 7);
        y = off_1 * 6 + 8;
        path.lineTo(x, y);
        x = centerX - (off_1 * 7) - defaultMaxLines;
        y = off_1 * 4 + 8;
        path.lineTo(x, y);
        x = centerX - (off_1 * 5);
        y = off_1 * 5 + 8;
        path.lineTo(x, y);
        x = centerX - (off_1 * 5) + defaultMaxLines;
        y = off_1 * 2 + 8;
        path.lineTo(x, y);
        x = centerX - (off_1 * 2);
        y = off_1 * 3 + 8;
        path.lineTo(x, y);
        x = centerX;
        y = off_1 * 2 + 8 - defaultMaxLines;
        path.lineTo(x, y);
        x = centerX + (off_1 * 2);
        y = off_1 * 4 + 8;
        path.lineTo(x, y);
        x = centerX + (off_1 * 4);
        y = off_1 * 3 + 8;
        path.lineTo(x, y);
        x = centerX + (off_1 * 3) + defaultMaxLines;
        y = off_1 * 5 + 8;
        path.lineTo(x, y);
        x = centerX + (off_1 * 6);
        y = off_1 * 6 + 8;
        path.lineTo(x, y);
        x = centerX + (off_1 * 5);
        y = off_1 * 7 + 8;
        path.lineTo(x, y);
        x = centerX + (off_1 * 7);
        y = off_1 * 8 + 8 - defaultMaxLines;
        path.lineTo(x, y);
        x = centerX + (off_1 * 6);
        y = off_1 * 9 + 8 - defaultMaxLines;
        path.lineTo(x, y);
        x = centerX + (off_1 * 7);
        y = off_1 * 9 + 8;
        path.lineTo(x, y);
        // base end point
        x = centerX + (off_1 * 5);
        y = (off_1 * 10) + 8;
        path.lineTo(x, y);
        path.close();
        // Drawn with FILL_AND_STROKE and the shader, so the stroke width of 3 set for the grid
        // also applies to its outline.
        canvas.drawPath(path, paint);
    }

}
