/*
 * Draws a New Year party invitation onto the canvas and paint inherited from PdfCardDrawer, then
 * exports it. renderCard gets the bitmap from initialize, sets the layout fields and loads two
 * asset fonts. When the request carries PartyDetails, it places text top to bottom in a left
 * column, a right column and a centred footer. Each addText or addLine result is fed back into
 * columnGap as the next vertical position. preparePage paints the fixed background of a dark fill,
 * dotted strings, starbursts, sparkles and a bottom band, all scaled from defaultMaxLines, and
 * each of the three drawing helpers here starts with paint.reset().
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

public final class NewYearCard extends PdfCardDrawer {
    /**
     * X position and width of the text column being filled; renderCard reassigns both for the left
     * column, the right column and the footer.
     */
    public int leftColumnGap, colWidth;

    /**
     * Shared by all card text and by drawDashedLine.
     */
    public final int offWhite = Color.parseColor("#f5f5f5");

    // Declaration
    public PartyDetails mobj_CardData = null;
    /**
     * The main face is used only for the host name; the other face is used for all remaining text.
     */
    public Typeface mfont_Main = null;
    public Typeface mfont_Cherry = null;
    /**
     * Text sizes are offsets from this value, e.g. 17 + 75 = 92 for the host name.
     */
    public int baseTextSize;

    /**
     * Draws 24 diameters, one every 15 degrees, in two sets. Inner ones reach three quarters of
     * the radius in secondaryColor and are turned 7.5 degrees so they fall between the outer ones,
     * which reach the full radius in mainColor. A blurred filled core is drawn last, and its mask
     * filter stays on the paint afterwards. For radius 84 the inner reach is 63, the stroke widths
     * are 1.68 and about 1.87, and the core radius is 16.8.
     */
    public final void drawStarburst(int cx, int cy, int radius, int mainColor, int secondaryColor) {
        BlurMaskFilter mask = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);
        float angle = 0.0f;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(mainColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) radius / 30.0F);

        // The loop runs for angles 0, 15, ..., 345, which is 24 passes.
        int angleStep = 15;    // 360 / lineCount(24)
        int halfBase = 3 * radius / 4;
        while ((int) angle < 360) {
            // The two ends of the inner line are at angle + 7.5 and at the opposite point, angle +
            // 187.5.
            double rad = ((angle + 7.5f) * Math.PI) / 180.0;
            float x1 = (float) DrawingHelper.cosRadians(rad, halfBase, cx);
            float y1 = (float) androidx.activity.k_2.e(rad, halfBase, cy);

            rad = ((angle + 187.5f) * Math.PI) / 180.0;
            float x2 = (float) DrawingHelper.cosRadians(rad, halfBase, cx);
            float y2 = (float) androidx.activity.k_2.e(rad, halfBase, cy);

            paint.setColor(secondaryColor);
            paint.setStrokeWidth((float) radius / 50.0F);
            canvas.drawLine(x1, y1, x2, y2, paint);

            rad = angle * Math.PI / 180.0;
            x1 = (float) DrawingHelper.cosRadians(rad, radius, cx);
            y1 = (float) androidx.activity.k_2.e(rad, radius, cy);

            rad = ((float) (int) angle + 180.0f) * 3.141592653589793 / 180.0;
            x2 = (float) DrawingHelper.cosRadians(rad, radius, cx);
            y2 = (float) androidx.activity.k_2.e(rad, radius, cy);

            paint.setColor(mainColor);
            paint.setStrokeWidth((float) radius / 45.0F);
            canvas.drawLine(x1, y1, x2, y2, paint);
            angle += (float) angleStep;
        }

        // The blurred core covers the centre, where every line crosses.
        paint.setColor(secondaryColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(mask);
        canvas.drawCircle(cx, cy, (float) radius / 5.0F, paint);
    }

    /**
     * Returns the bitmap made by initialize. request.data is cast to PartyDetails without a check,
     * so data of any other type throws ClassCastException.
     */
    public final Bitmap renderCard(Context inputContext, Activity inputActivity,
                             boolean addWatermark, boolean solidBackground, RenderRequest request) {
        Bitmap bitmap = initialize(inputContext, addWatermark, solidBackground);
        mobj_CardData = (PartyDetails) request.data;

        // defaultMaxLines (14) is the spacing unit for most offsets below and in preparePage.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 0;
        leftColumnGap = 56;
        contentWidth = 483;
        colWidth = 483;
        baseTextSize = 17;

        // Both fonts are loaded from assets again on every call.
        mfont_Main = Typeface.createFromAsset(inputContext.getAssets(), "Fonts/emperatriz-regular.ttf");
        mfont_Cherry = Typeface.createFromAsset(inputContext.getAssets(), "Fonts/AccordAlternate-Regular.ttf");

        if (mobj_CardData != null) {
            // The left column is 483 / 2 - 14 = 227 wide and starts at x = 56.
            colWidth = (contentWidth / 2) - defaultMaxLines;    // Column width
            leftColumnGap = topMargin;  // Left Col gap

            // columnGap is the running y position; it starts at 42 and is replaced by each addLine
            // or addText result.
            columnGap = defaultMaxLines * 3;
            // Top horizontal line
            columnGap = addLine(topMargin, topMargin + contentWidth,
                    columnGap, columnGap, Color.parseColor("#ab47bb"), Paint.Style.STROKE, 2.0f);

            columnGap = androidx.activity.k_2.g(defaultMaxLines, 5, 2, columnGap);
            // This saves the cursor below the top line so the right column can start at the same
            // height, 14 lower.
            int rightColumnGap = columnGap;

            // Hostname
            if (mobj_CardData.hostName != null && !mobj_CardData.hostName.equalsIgnoreCase("")) {
                // Skipped when the host name is null or empty.
                columnGap = addText(leftColumnGap, columnGap, colWidth,
                        mobj_CardData.hostName,
                        offWhite, Paint.Align.LEFT,
                        baseTextSize + 75,
                        mfont_Main, false, 1);
            }

            // CHERRY FONT
            columnGap = addText(leftColumnGap, columnGap, colWidth,
                    "N E W  Y E A R ' S",
                    offWhite, Paint.Align.LEFT,
                    baseTextSize + 10,
                    mfont_Cherry, true, 1);

            // Adds 7 units of space between the two heading lines.
            columnGap = columnGap + (defaultMaxLines / 2);

            columnGap = addText(leftColumnGap, columnGap, colWidth,
                    "E V E  P A R T Y",
                    offWhite, Paint.Align.LEFT,
                    baseTextSize + 10,
                    mfont_Cherry, true, 1);

            // The right column is 483 * 40 / 100 = 193 wide after integer division, so its left
            // edge is 595 - 193 - 56 = 346.
            colWidth = contentWidth * 40 / 100;
            // Right column
            columnGap = rightColumnGap + defaultMaxLines;
            leftColumnGap = 595 - colWidth - topMargin;

            // Address (the venue)
            String StrAddress = "";
            // Unlike the host name and title, the venue is passed to addText even when it is
            // empty.
            if (mobj_CardData.venue != null && !mobj_CardData.venue.equalsIgnoreCase("")) {
                StrAddress = "" + mobj_CardData.venue;
            }

            columnGap = addText(leftColumnGap, columnGap, colWidth,
                    StrAddress,
                    offWhite, Paint.Align.RIGHT,
                    baseTextSize + 5,
                    mfont_Cherry, false, 3);

            // Title (the year celebrated)
            if (mobj_CardData.title != null && !mobj_CardData.title.equalsIgnoreCase("")) {
                columnGap = addText(leftColumnGap, columnGap, colWidth,
                        mobj_CardData.title,
                        offWhite, Paint.Align.RIGHT,
                        baseTextSize + 5,
                        mfont_Cherry, false, 5);
            }

            // The footer spans 595 - 56 = 539 from x = 28. Its y is computed from 841 rather than
            // continuing the column cursor.
            colWidth = 595 - (defaultMaxLines * 4);
            leftColumnGap = defaultMaxLines * 2;

            columnGap = DrawingHelper.subtractProportion(defaultMaxLines, 5, 2, 841);

            String StrRSVP = "";
            // Phone
            if (mobj_CardData.contactNumber != null && !mobj_CardData.contactNumber.equalsIgnoreCase("")) {
                StrRSVP = mobj_CardData.contactNumber;
            }

            // The RSVP line is drawn only if a phone is present.
            if (!StrRSVP.equalsIgnoreCase("")) {
                columnGap = addText(leftColumnGap, columnGap, colWidth,
                        DrawingHelper.concat("RSVP ", StrRSVP),
                        Color.parseColor("#DEDEDE"), Paint.Align.CENTER,
                        baseTextSize + 3,
                        mfont_Cherry, false, 1);
            }
        }

        // Runs after all text is placed, whether or not data was present.
        exportPdf("New Year Party");

        return bitmap;
    }

    @Override
    public final void preparePage(int inputPageNo) {
        // The background fill comes first so everything after it draws on top.
        canvas.drawColor(Color.parseColor("#0d2547"));

        // Each dotted string starts at the centre of one of the first four starbursts and runs
        // down to y = 841. They are drawn before the starbursts so the cores cover their tops.
        // With defaultMaxLines at 14, the x values are 210, 70, 448 and 308.
        drawDashedLine(15 * defaultMaxLines, 462);
        drawDashedLine(5 * defaultMaxLines, 630);
        drawDashedLine(32 * defaultMaxLines, 546);
        drawDashedLine(22 * defaultMaxLines, 689);

        drawStarburst(5 * defaultMaxLines, 630, 6 * defaultMaxLines, Color.parseColor("#62dfe8"), Color.parseColor("#87fc0e"));
        drawStarburst(15 * defaultMaxLines, 462, 7 * defaultMaxLines, Color.parseColor("#d37789"), Color.parseColor("#ab47bb"));
        drawStarburst(22 * defaultMaxLines, 689, 5 * defaultMaxLines, Color.parseColor("#ab47bb"), Color.parseColor("#d37789"));
        drawStarburst(32 * defaultMaxLines, 546, 6 * defaultMaxLines, Color.parseColor("#87fc0e"), Color.parseColor("#62dfe8"));
        // This starburst is centred at x = 595, the right end of the bottom band, so half of it
        // lies past that edge.
        drawStarburst(595, 714, 7 * defaultMaxLines, Color.parseColor("#d37789"), Color.parseColor("#ab47bb"));

        // With defaultMaxLines at 14, each sparkle has length 28: its straight arms reach 30.8
        // each way and its diagonals reach 14.
        drawSparkle(4 * defaultMaxLines, 487, 2 * defaultMaxLines, Color.parseColor("#7bbc7e"));
        drawSparkle(12 * defaultMaxLines, 731, 2 * defaultMaxLines, Color.parseColor("#ab47bb"));
        drawSparkle(27 * defaultMaxLines, 420, 2 * defaultMaxLines, Color.parseColor("#d37789"));
        drawSparkle(39 * defaultMaxLines, 445, 2 * defaultMaxLines, Color.parseColor("#47d0d3"));

        // Bottom Boxes
        paint.setStyle(Paint.Style.FILL);
        // No reset is needed because drawSparkle has just reset the paint; the band spans y from
        // 841 - 42 = 799 to 841 and x from 0 to 595.
        paint.setColor(Color.parseColor("#ff37df"));
        canvas.drawRect(0, 841 - 3 * defaultMaxLines, 595, 841, paint);
    }

    /**
     * Draws a dotted vertical line from (x, y) down to y = 841. A 1-unit dash with round caps and
     * a 15-unit gap gives round dots every 16 units. The dash effect stays on the paint until the
     * next reset.
     */
    public final void drawDashedLine(int x, int y) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(offWhite);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float dash[] = {1, 15};
        DashPathEffect dashPathEffect = new DashPathEffect(dash, 0);
        paint.setPathEffect(dashPathEffect);

        canvas.drawLine(
                (float) x,
                (float) y,
                (float) (x),
                841.0f,
                paint
        );
    }

    /**
     * Draws an eight-armed sparkle at (x, y): straight arms reaching length * 1.1 and diagonals
     * reaching length / 2. It draws them sharp first, then again with a blur for a glow, and
     * resets the paint at the end so later fills are not blurred.
     */
    public final void drawSparkle(int x, int y, int length, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(color);
        Path path = new Path();

        // Plus sign
        path.reset();
        // length * 11 is integer arithmetic done before the float division; length 28 gives 308 /
        // 10.0 = 30.8.
        path.moveTo((float) x - length * 11 / 10.0f, y);
        path.lineTo((float) x + length * 11 / 10.0f, y);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x, (float) y - length * 11 / 10.0f);
        path.lineTo(x, (float) y + length * 11 / 10.0f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) x - ((float) length / 2.0f), (float) y - ((float) length / 2.0f));
        path.lineTo((float) x + ((float) length / 2.0f), (float) y + ((float) length / 2.0f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) x + ((float) length / 2.0f), (float) y - ((float) length / 2.0f));
        path.lineTo((float) x - ((float) length / 2.0f), (float) y + ((float) length / 2.0f));
        canvas.drawPath(path, paint);

        // Glow effect
        BlurMaskFilter bf = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
        // The same four strokes are repeated with a radius-10 blur, so the glow lies over the
        // sharp pass.
        paint.setMaskFilter(bf);

        path.reset();
        path.moveTo((float) x - length * 11 / 10.0f, y);
        path.lineTo((float) x + length * 11 / 10.0f, y);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x, (float) y - length * 11 / 10.0f);
        path.lineTo(x, (float) y + length * 11 / 10.0f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) x - ((float) length / 2.0f), (float) y - ((float) length / 2.0f));
        path.lineTo((float) x + ((float) length / 2.0f), (float) y + ((float) length / 2.0f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) x + ((float) length / 2.0f), (float) y - ((float) length / 2.0f));
        path.lineTo((float) x - ((float) length / 2.0f), (float) y + ((float) length / 2.0f));
        canvas.drawPath(path, paint);

        // Reset to default
        paint.reset();
        paint.setAntiAlias(true);
    }
}
