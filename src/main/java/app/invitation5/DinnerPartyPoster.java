/*
 * Renders a single-page dinner-party invitation as a bitmap and a PDF. createPoster resets the
 * layout fields, loads three fonts and places centred text rows down the page; each addText result
 * becomes the next rowY, and exportPdf runs at the end. preparePage fills every page with a teal
 * background. On page 1 only, it adds a white border, two rotated loop shapes and four small
 * figures, all sized from defaultMaxLines. The inherited paint is shared by every drawing step, so
 * it is reset before each shape. Most shapes are drawn twice, first as a blurred ink copy and then
 * as a white copy on top, so only a soft shadow edge shows.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

import app.text.AppUtils;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class DinnerPartyPoster extends PdfCardDrawer {
    /**
     * rowY is the vertical text cursor: each addText call receives it as the row's top and its
     * return value replaces it. maxContentWidth is the base width from which the 80% and 90% text
     * columns are derived.
     */
    public int rowY, maxContentWidth;
    /**
     * Dark ink used for all text and rules, and for every blurred shadow pass under a white shape.
     */
    public final int inkColor = Color.parseColor("#413334");

    /**
     * The fonts are loaded again on every createPoster call; they are only read by the addText
     * calls there.
     */
    public Typeface scriptFont;
    public Typeface serifFont;
    public Typeface boldSansFont;

    /**
     * Holds the request data once createPoster has cast it. It is the source of every optional
     * line: name, date, venue and RSVP.
     */
    public RenderRequest details;
    /**
     * Every text call adds an offset to this size. For example, 10 + 100 = 110 for the large
     * script word, and 10 + 6 = 16 for the detail rows.
     */
    public int baseTextSize;

    @Override
    public final void preparePage(int pageNumber) {
        // The background is painted on every page, but the decoration is drawn only on page 1.
        canvas.drawColor(Color.parseColor("#a0d1d0"));
        if (pageNumber == 1) {
            paint.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStrokeWidth(5);
            // With defaultMaxLines at 14, the inset is 28, giving a white 5-wide outline from
            // (28,28) to (567,813) on the 595 by 841 page.
            canvas.drawRect(defaultMaxLines*2,
                    defaultMaxLines*2,
                    595 - (defaultMaxLines*2),
                    841 - (defaultMaxLines*2),
                    paint);

            // A white filled loop with a shadow, using 308 and 112. The grey outline drawn next
            // uses the smaller 287 and 84, so it sits inside the white one.
            drawRibbon(defaultMaxLines*22,
                    defaultMaxLines*8,
                    canvas,
                    paint,
                    "#FFFFFF",
                    Paint.Style.FILL,
                    true);

            drawRibbon(defaultMaxLines*41/2,
                    defaultMaxLines*6,
                    canvas,
                    paint,
                    "#808080",
                    Paint.Style.STROKE,
                    false);

            // The first figure is anchored at (437, 98) with diameter 42, so size1 = 42 / 5 = 8
            // through integer division.
            int wagonWheelCenterX = 297 + (defaultMaxLines*10);
            int wagonWheelCenterY = defaultMaxLines*7;
            int diameter = defaultMaxLines*3;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(inkColor);
            paint.setStyle(Paint.Style.FILL);
            // This is the shadow pass: a blurred ink fill of the path. The white fill drawn
            // afterwards covers all of it except the blurred fringe.
            paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
            paint.setPathEffect(new CornerPathEffect(diameter / 4f));
            Path path = new Path();
            int size1 = diameter / 5;
            path.reset();
            path.moveTo(wagonWheelCenterX, wagonWheelCenterY);
            path.lineTo(wagonWheelCenterX - size1, wagonWheelCenterY + size1);
            path.lineTo(wagonWheelCenterX - size1 * 2, wagonWheelCenterY + size1 * 3);
            path.lineTo(wagonWheelCenterX - size1 * 2, wagonWheelCenterY + diameter * 2);
            path.lineTo(wagonWheelCenterX - (size1 * 3 / 2f) + (size1 / 5f), wagonWheelCenterY + diameter * 2 + (size1 / 2f));
            path.lineTo(wagonWheelCenterX - (size1 * 3 / 2f), wagonWheelCenterY + diameter * 4);
            path.lineTo(wagonWheelCenterX - (size1 * 3 / 2f), wagonWheelCenterY + diameter * 4);
            path.lineTo(wagonWheelCenterX - size1 * 2, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path.lineTo(wagonWheelCenterX - size1 * 2, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path.lineTo(wagonWheelCenterX - size1, wagonWheelCenterY + diameter * 4 + size1 * 4);
            path.lineTo(wagonWheelCenterX - size1, wagonWheelCenterY + diameter * 4 + size1 * 4);
            path.lineTo(wagonWheelCenterX, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path.lineTo(wagonWheelCenterX, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path.lineTo(wagonWheelCenterX - (size1 / 2f), wagonWheelCenterY + diameter * 4);
            path.lineTo(wagonWheelCenterX - (size1 / 2f), wagonWheelCenterY + diameter * 4);
            // The path is left open. DrawingHelper.drawTriangle adds more segments between about
            // (431.4, 186) and (437, 182), and the FILL style closes the outline when it is drawn.
            DrawingHelper.drawTriangle(path, wagonWheelCenterX - (size1 / 2f) - (size1 / 5f),
                    wagonWheelCenterY + diameter * 2 + (size1 / 2f),
                    wagonWheelCenterX, wagonWheelCenterY + diameter * 2);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            // The white pass uses the same 10.5 corner radius as the shadow pass, so the two
            // outlines match.
            DrawingHelper.applyCornerPathEffect(diameter / 4f, paint);
            canvas.drawPath(path, paint);

            // The second figure sits at x = 479. Its oval spans x 459 to 499 and y 114 to 178,
            // which is 40 wide by 64 tall.
            wagonWheelCenterX = 297 + (defaultMaxLines*13);
            wagonWheelCenterY = defaultMaxLines*7;
            diameter = defaultMaxLines*3;
            size1 = diameter / 5;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(inkColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
            Path path1 = new Path();
            RectF circle = new RectF();
            circle.set(wagonWheelCenterX - (size1 * 5 / 2f),
                    wagonWheelCenterY + size1 * 2,
                    wagonWheelCenterX + (size1 * 5 / 2f),
                    wagonWheelCenterY + size1 * 10);
            // Sweeping 0 to 360 with useCenter false draws the full oval.
            canvas.drawArc(circle, 0, 360, false, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(circle, 0, 360, false, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(inkColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
            // The closed path1 runs from y 174, just inside the oval's bottom at 178, down to y
            // 266 and then to a tip at y 298, so it joins the oval.
            path1.reset();
            path1.moveTo(wagonWheelCenterX - (size1 / 2f) + (size1 / 5f), wagonWheelCenterY + diameter * 2 - size1);
            path1.lineTo(wagonWheelCenterX - (size1 / 2f), wagonWheelCenterY + diameter * 4);
            path1.lineTo(wagonWheelCenterX - (size1 / 2f), wagonWheelCenterY + diameter * 4);
            path1.lineTo(wagonWheelCenterX - size1, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path1.lineTo(wagonWheelCenterX - size1, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path1.lineTo(wagonWheelCenterX, wagonWheelCenterY + diameter * 4 + size1 * 4);
            path1.lineTo(wagonWheelCenterX, wagonWheelCenterY + diameter * 4 + size1 * 4);
            path1.lineTo(wagonWheelCenterX + size1, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path1.lineTo(wagonWheelCenterX + size1, wagonWheelCenterY + diameter * 4 + size1 * 2);
            path1.lineTo(wagonWheelCenterX + (size1 / 2f), wagonWheelCenterY + diameter * 4);
            path1.lineTo(wagonWheelCenterX + (size1 / 2f), wagonWheelCenterY + diameter * 4);
            path1.lineTo(wagonWheelCenterX + (size1 / 2f) - (size1 / 5f), wagonWheelCenterY + diameter * 2 - size1);
            path1.close();
            canvas.drawPath(path1, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(new CornerPathEffect(diameter / 4f));
            canvas.drawPath(path1, paint);

            // The white oval is redrawn last. This hides the part of the path1 shadow that was
            // blurred over the oval.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(circle, 0, 360, false, paint);

            // The remaining two figures reuse drawCutlery, at (157, 98) with diameter 42 and at
            // (108, 130) with diameter 35. Here 14*27/2 = 189 and 14/3 = 4.
            wagonWheelCenterX = 297 - (defaultMaxLines*10);
            wagonWheelCenterY = defaultMaxLines*7;
            diameter = defaultMaxLines*3;
            drawCutlery(wagonWheelCenterX, wagonWheelCenterY, diameter);

            wagonWheelCenterX = 297 - (defaultMaxLines*27/2);
            wagonWheelCenterY = defaultMaxLines*9 + (defaultMaxLines/3);
            diameter = defaultMaxLines*5/2;
            drawCutlery(wagonWheelCenterX, wagonWheelCenterY, diameter);

            // Leaves the shared paint reset with anti-aliasing on, for whatever draws next.
            paint.reset();
            paint.setAntiAlias(true);
        }
    }

    /**
     * Draws one figure whose every offset is a multiple of size1 = diameter / 5; for example, 42
     * gives 8 and 35 gives 7. The order is: ink shadows of four strokes and a block, then white
     * copies of both, then the lower shape in ink and white, then the block again in white. The
     * shared paint is left in the white fill-and-stroke state with a corner effect.
     */
    public final void drawCutlery(int centerX, int centerY, int diameter) {
        Path path = new Path();
        int size1 = diameter / 5;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(inkColor);
        paint.setStyle(Paint.Style.STROKE);
        // With size1 at 8, the stroke is about 2.67 wide.
        paint.setStrokeWidth(size1/3f);
        paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
        path.reset();
        // Four vertical strokes are drawn at x offsets of -0.5, -1.5, +1.5 and +0.5 size1. Each
        // runs 7 size1 down from centerY, which is 56 when size1 is 8.
        path.moveTo(centerX - (size1/2f), centerY);
        path.lineTo(centerX - (size1/2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - (size1 * 3 / 2f), centerY);
        path.lineTo(centerX - (size1 * 3 / 2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + (size1 * 3 / 2f), centerY);
        path.lineTo(centerX + (size1 * 3 / 2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + (size1/2f), centerY);
        path.lineTo(centerX + (size1/2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        // The block spans from 7 to 9 size1 below centerY and is 3 size1 wide, 24 by 16 when size1
        // is 8. DrawingHelper.drawTriangle adds more segments to it.
        path.reset();
        path.moveTo(centerX - (size1 * 3/2f), centerY + size1 * 7);
        path.lineTo(centerX - (size1 * 3/2f), centerY + size1 * 7);
        path.lineTo(centerX - (size1 * 3/2f), centerY + size1 * 9);
        path.lineTo(centerX + (size1 * 3/2f), centerY + size1 * 9);
        path.lineTo(centerX + (size1 * 3/2f), centerY + size1 * 7);
        DrawingHelper.drawTriangle(path, centerX + (size1 * 3 / 2f), centerY + size1 * 7,
                centerX - (size1 * 3 / 2f), centerY + size1 * 7);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The corner radius of 50 exceeds the block's own sides, so its corners are rounded as far
        // as the effect allows.
        DrawingHelper.applyCornerPathEffect(50f, paint);
        canvas.drawPath(path, paint);

        // The white pass repeats the same strokes and block without blur, covering the ink copies.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size1/3f);
        path.reset();
        path.moveTo(centerX - (size1/2f), centerY);
        path.lineTo(centerX - (size1/2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - (size1 * 3 / 2f), centerY);
        path.lineTo(centerX - (size1 * 3 / 2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + (size1 * 3 / 2f), centerY);
        path.lineTo(centerX + (size1 * 3 / 2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX + (size1/2f), centerY);
        path.lineTo(centerX + (size1/2f), centerY + size1 * 7);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(centerX - (size1 * 3/2f), centerY + size1 * 7);
        path.lineTo(centerX - (size1 * 3/2f), centerY + size1 * 7);
        path.lineTo(centerX - (size1 * 3/2f), centerY + size1 * 9);
        path.lineTo(centerX + (size1 * 3/2f), centerY + size1 * 9);
        path.lineTo(centerX + (size1 * 3/2f), centerY + size1 * 7);
        DrawingHelper.drawTriangle(path, centerX + (size1 * 3 / 2f), centerY + size1 * 7,
                centerX - (size1 * 3 / 2f), centerY + size1 * 7);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        DrawingHelper.applyCornerPathEffect(50f, paint);
        canvas.drawPath(path, paint);

        // For diameter 42, the lower shape starts at centerY + 68 (84 − 16), inside the block's 56
        // to 72 band. It reaches centerY + 168 and ends at a tip at centerY + 200.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(inkColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL));
        path.reset();
        path.moveTo(centerX - (size1/2f) + (size1/5f), centerY + (diameter * 2) - (size1 * 2));
        path.lineTo(centerX - (size1/2f), centerY + (diameter * 4));
        path.lineTo(centerX - (size1/2f), centerY + (diameter * 4));
        path.lineTo(centerX - size1, centerY + (diameter * 4) + (size1 * 2));
        path.lineTo(centerX - size1, centerY + (diameter * 4) + (size1 * 2));
        path.lineTo(centerX, centerY + (diameter * 4) + (size1 * 4));
        path.lineTo(centerX, centerY + (diameter * 4) + (size1 * 4));
        path.lineTo(centerX + size1, centerY + (diameter * 4) + (size1 * 2));
        path.lineTo(centerX + size1, centerY + (diameter * 4) + (size1 * 2));
        path.lineTo(centerX + (size1/2f), centerY + (diameter * 4));
        path.lineTo(centerX + (size1/2f), centerY + (diameter * 4));
        path.lineTo(centerX + (size1/2f) - (size1/5f), centerY + (diameter * 2) - (size1 * 2));
        path.close();
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        // The paint is still white FILL here, so the block is repainted over the top of the lower
        // shape to hide where they overlap.
        path.reset();
        path.moveTo(centerX - (size1 * 3/2f), centerY + size1 * 7);
        path.lineTo(centerX - (size1 * 3/2f), centerY + size1 * 7);
        path.lineTo(centerX - (size1 * 3/2f), centerY + size1 * 9);
        path.lineTo(centerX + (size1 * 3/2f), centerY + size1 * 9);
        path.lineTo(centerX + (size1 * 3/2f), centerY + size1 * 7);
        DrawingHelper.drawTriangle(path, centerX + (size1 * 3 / 2f), centerY + size1 * 7,
                centerX - (size1 * 3 / 2f), centerY + size1 * 7);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        DrawingHelper.applyCornerPathEffect(50f, paint);
        canvas.drawPath(path, paint);
    }

    /**
     * The request's data must be a RenderRequest or the cast throws. The layout fields are
     * shared state, so they are all set again on every call before any text is placed.
     */
    public final Bitmap createPoster(Context context, Activity activity, boolean pdf, boolean bleedPaper, RenderRequest request) {
        // initialize supplies the bitmap that is returned at the end.
        Bitmap bitmap = initialize(context, pdf, bleedPaper);
        details = (RenderRequest) request.data;
        // A value of 14 is the spacing unit for this file: it sets text gaps here and all geometry
        // in preparePage.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 28;
        rowY = 28;
        rowGap = 56;
        maxContentWidth = 483;
        contentWidth = 0;
        baseTextSize = 10;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        serifFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        boldSansFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        // Derives a bold style from the light face. This bold variant is the one used for all the
        // sans text.
        boldSansFont = Typeface.create(boldSansFont, Typeface.BOLD);

        // The text starts at y = 14*25 = 350. The column is 483*80/100 = 386 wide, with left edge
        // (595 − 386) / 2 = 104, roughly centred on the 595 page.
        rowY = defaultMaxLines*25;
        contentWidth = (maxContentWidth * 80) / 100;
        rowGap = (595 - contentWidth) / 2;

        rowY = addText(rowGap, rowY, contentWidth, "P L E A S E  J O I N  U S  F O R  A", inkColor,
                Paint.Align.CENTER, baseTextSize+5, boldSansFont, true, 1);
        rowY += defaultMaxLines;
        rowY = addText(rowGap, rowY, contentWidth, "Rehearsal", inkColor,
                Paint.Align.CENTER, baseTextSize+100, scriptFont, true, 1);
        // Pulls the cursor up by 28 so the serif word sits close under the tall script word.
        rowY -= defaultMaxLines*2;
        rowY = addText(rowGap, rowY, contentWidth, "D I N N E R", inkColor,
                Paint.Align.CENTER, baseTextSize+35, serifFont, true, 1);
        rowY += defaultMaxLines;

        // The height is measured before drawing so both rules can sit at the text's mid-height.
        // The left rule runs from 104 to 241 and the right from 353 to 490, each 193 from x = 297,
        // leaving a 56 gap on each side of 297 for the centred words.
        int lineHeight = measureTextHeight(contentWidth, "in honor of", inkColor,
                Paint.Align.CENTER, baseTextSize+23, scriptFont, false, 1);
        addLine(rowGap, 297 - topMargin, rowY+(lineHeight/2), rowY+(lineHeight/2), inkColor, Paint.Style.STROKE, 2);
        addLine(297 + topMargin, 297 + (contentWidth/2), rowY+(lineHeight/2), rowY+(lineHeight/2), inkColor, Paint.Style.STROKE, 2);
        rowY = addText(rowGap, rowY, contentWidth, "in honor of", inkColor,
                Paint.Align.CENTER, baseTextSize+23, scriptFont, false, 1);
        rowY += defaultMaxLines;

        // The name row is optional. When it is shown, it uses a wider column of 483*90/100 = 434,
        // with left edge (595 − 434) / 2 = 80.
        if (details.name != null && !((String) details.name).equalsIgnoreCase("")) {
            contentWidth = (maxContentWidth * 90) / 100;
            rowGap = (595 - contentWidth) / 2;
            rowY = addText(rowGap, rowY, contentWidth, ((String) details.name).toUpperCase(), inkColor,
                    Paint.Align.CENTER, baseTextSize+13, boldSansFont, false, 1);
            rowY += defaultMaxLines;
        }

        // Builds one date line from optional parts. For example, an empty month, day "3" and time
        // "7 PM" give " 3RD AT 7 PM", with a leading space because the day part always starts with
        // a space.
        String date = "";
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            date = date.concat(AppUtils.monthName(details.getMonth()).toUpperCase(Locale.ROOT));
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            date = date.concat(" ");
            date = date.concat(details.getDay().toUpperCase(Locale.ROOT));
            // A non-numeric day makes parseInt throw a NumberFormatException. For example, 22
            // gives 22 % 10 = 2, which selects "nd", while 112 gives 112 % 100 = 12, which selects
            // "th".
            int day = Integer.parseInt(details.getDay());
            String daySuffix;
            // 11th to 13th take "th"; otherwise the last digit picks the suffix
            switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
                case 1:
                    daySuffix = "st";
                    break;
                case 2:
                    daySuffix = "nd";
                    break;
                case 3:
                    daySuffix = "rd";
                    break;
                default:
                    daySuffix = "th";
                    break;
            }
            date = date.concat(daySuffix.toUpperCase(Locale.ROOT));
        }
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            date = date.concat(" AT ");
            date = date.concat(details.getTime().toUpperCase(Locale.ROOT));
        }
        // The 90% column is set unconditionally, so the date, venue and RSVP rows use width 434
        // and left edge 80 even when no name was shown.
        contentWidth = (maxContentWidth * 90) / 100;
        rowGap = (595 - contentWidth) / 2;
        // The date row is drawn even when all of its parts were empty.
        rowY = addText(rowGap, rowY, contentWidth, date, inkColor,
                Paint.Align.CENTER, baseTextSize+6, boldSansFont, false, 1);

        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            rowY = addText(rowGap, rowY, contentWidth, details.getVenue().toUpperCase(), inkColor,
                    Paint.Align.CENTER, baseTextSize+6, boldSansFont, false, 4);
            rowY += defaultMaxLines;
        }

        // The row is shown only when a contact number is present. Its text comes from
        // InvitationUtils.appendFirstLine, which receives the "RSVP TO " prefix already in the
        // builder.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            rowY = addText(rowGap, rowY, contentWidth, InvitationUtils.appendFirstLine(details, new StringBuilder("RSVP TO ")), inkColor,
                    Paint.Align.CENTER, baseTextSize+6, boldSansFont, false, 2);
        }
        // Runs only after every row has been placed.
        exportPdf("Dinner Party");
        return bitmap;
    }

    /**
     * Rotates the whole canvas 45° about (297, ribbonWidth) and draws a closed loop path there. If
     * shadow is true, a blurred ink copy goes first, then a fill or outline in the given colour.
     * Finally the rotation is turned back. ribbonHeight sets the loop's size.
     */
    public final void drawRibbon(int ribbonWidth, int ribbonHeight, Canvas canvas, Paint paint, String color, Paint.Style paintStyle, boolean shadow) {
        Path r = new Path();
        canvas.rotate(45, 297, ribbonWidth);
        canvas.save();
        r.reset();
        r.moveTo(297, ribbonWidth);
        r.lineTo(297-ribbonHeight, ribbonWidth);
        // For the first call (308, 112), the path goes from (297,308) to (185,308). This arc runs
        // clockwise from its bottom point (185,308) through the left side to (185,196). The next
        // arc runs from (185,196) over the top (241,140) to (297,196), and the final line returns
        // to (297,308).
        r.arcTo(new RectF(
                        297-ribbonHeight-(ribbonHeight/2f),
                        ribbonWidth - ribbonHeight,
                        297-(ribbonHeight/2f),
                        ribbonWidth),
                90, 180);
        r.arcTo(new RectF(
                        297-ribbonHeight,
                        ribbonWidth - ribbonHeight - (ribbonHeight/2f),
                        297,
                        ribbonWidth-(ribbonHeight/2f)),
                180, 180);
        r.lineTo(297, ribbonWidth);
        r.close();

        // The shadow uses a wider blur of 10, compared with 3 for the figures.
        if (shadow) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(inkColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
            canvas.drawPath(r, paint);
        }
        // The caller passes the shared paint, so its previous state is discarded here.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(paintStyle);
        paint.setStrokeWidth(2);
        canvas.drawPath(r, paint);
        // Rotating back by the same angle about the same pivot restores the transform, so the rest
        // of preparePage draws unrotated.
        canvas.rotate(-45, 297, ribbonWidth);
        canvas.save();
    }
}
