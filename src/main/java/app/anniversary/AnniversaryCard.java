/*
 * Builds a one-page anniversary invitation by drawing a fixed ornamental background and then
 * placing the photo and text blocks through inherited drawer helpers. renderInvitation sets the
 * spacing unit, fonts and the ten-colour palette, queues the photo and text, and then calls
 * exportPdf. preparePage draws the background shapes and rosettes, taking every colour from
 * palette and every size from defaultMaxLines. Because palette is only assigned in
 * renderInvitation, preparePage needs that assignment to have happened first, or it fails on a
 * null array. The shared paint and path are reset and restyled before each shape, because every
 * shape reuses them.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryCard extends PdfCardDrawer {
    /**
     * Holds the cast request data, and it stays null when the request carries none; the text and
     * photo steps run only when it is non-null.
     */
    public InvitationData invitation;

    /**
     * Loaded from bundled font assets in renderInvitation, so each typeface stays null until that
     * method runs.
     */
    public Typeface scriptTypeface;
    public Typeface serifTypeface;
    public Typeface sansTypeface;
    public Typeface displayTypeface;

    public int fontSizeBoost;

    // Accessed by the card-drawing methods below
    public int[] palette;

    /**
     * The pageCount argument is not read; the layout is the same fixed set of coordinates for
     * every call.
     */
    @Override
    public final void preparePage(int pageCount) {
        int colorIndex;

        colorIndex = 0;

        // Background
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole 595 by 841 area first so that every later shape is painted over
        // palette[0].
        canvas.drawRect(0, 0, 595, 841, paint);
        // Every offset below is a multiple of this value; renderInvitation sets defaultMaxLines to
        // 14, so spacingUnit * 19 is 266.
        float spacingUnit = defaultMaxLines;

        colorIndex = 1;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);

        // Scalloped strip along the left edge of the page
        float scallopStartY = 403.68F;
        float currentX = 0;
        float currentY = scallopStartY;
        
        paint.setStrokeWidth(2);

        path.reset();
        path.moveTo(currentX, currentY);
        // With spacingUnit 14, the three curves climb from (0, 403.68) to x = 266, reaching y =
        // 403.68 - 70 = 333.68 at that point.
        path.quadTo(currentX + spacingUnit * 2f, currentY - spacingUnit * 4f,
                currentX + spacingUnit * 6f, currentY - spacingUnit * 2f);
        path.quadTo(currentX + spacingUnit * 9f, currentY - spacingUnit * 5f,
                currentX + spacingUnit * 12f, currentY - spacingUnit * 3f);
        path.quadTo(currentX + spacingUnit * 14f, currentY - spacingUnit * 9f,
                currentX + spacingUnit * 19f, currentY - spacingUnit * 5f);
        path.lineTo(currentX + spacingUnit * 19.2f,
                currentY - spacingUnit * 8f);

        DrawingHelper.lineToScaledX(spacingUnit, 22.8f, currentX, path, currentY - spacingUnit * 8f);

        DrawingHelper.lineToScaledX(spacingUnit, 23.2f, currentX, path, currentY - spacingUnit * 5f);

        DrawingHelper.quadToComputedX(spacingUnit, 30, currentX, path, currentX + spacingUnit * 28,
                currentY - spacingUnit * 9f, currentY - spacingUnit * 3);

        DrawingHelper.quadToComputedX(spacingUnit, 37, currentX, path, currentX + spacingUnit * 33,
                currentY - spacingUnit * 5f, currentY - spacingUnit * 2f);
        path.quadTo(currentX + spacingUnit * 40f, currentY - spacingUnit * 4f,
                currentX + spacingUnit * 43f, currentY);
        // The wave ends at x = 43 * 14 = 602, and these two lines drop to y 841 and return to x 0,
        // so the closed fill covers everything below the wave.
        path.lineTo(currentX + spacingUnit * 43f, 841);
        path.lineTo(0, 841);
        path.close();
        
        canvas.drawPath(path, paint);

        colorIndex = 2;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The shape's base runs from x 255.85 to 255.85 + 14 * 5.3 = 330.05 at y 294.35, and both
        // curves meet at the tip (290.85, 28.35). Because spacingUnit is a float, 53 / 10 is not
        // truncated here.
        path.moveTo(255.85f, 294.35f);
        path.lineTo(255.85f + spacingUnit * 53 / 10, 294.35f);
        path.lineTo(255.85f, 294.35f);
        path.quadTo(255.85f - spacingUnit * 5f, 294.35f - spacingUnit * 13f,
                255.85f + spacingUnit * 25 / 10, 294.35f - spacingUnit * 19F);
        path.quadTo(255.85f + spacingUnit * 10, 294.35f - spacingUnit * 13f,
                255.85f + spacingUnit * 53 / 10, 294.35f);
        canvas.drawPath(path, paint);

        colorIndex = 4;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Redraws the right half of the same tip shape in palette[4] by starting at the shared tip
        // (290.85, 28.35) and returning to it, so it overlaps the palette[2] fill drawn just
        // before.
        path.moveTo(255.85f + spacingUnit * 25 / 10, 294.35f - spacingUnit * 19F);
        path.quadTo(255.85f + spacingUnit * 8, 294.35f - spacingUnit * 13f, 255.85f + spacingUnit * 48 / 10,
                294.35f);
        path.lineTo(255.85f + spacingUnit * 53 / 10, 294.35f);
        path.quadTo(255.85f + spacingUnit * 10f,
                294.35f - spacingUnit * 14f, 255.85f + spacingUnit * 25 / 10,
                294.35f - spacingUnit * 19F);
        canvas.drawPath(path, paint);

        colorIndex = 5;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // With spacingUnit 14, the left side rises to (243.04, 260.76) and the top edge runs to x
        // = 257.04 + 84 = 341.04 before the closing curve returns to the baseline.
        path.moveTo(257.04f, 302.76f);
        path.quadTo(257.04f, 302.76f, 257.04f - spacingUnit,
                302.76f - spacingUnit * 3f);
        path.lineTo(257.04f + spacingUnit * 6f,
                302.76f - spacingUnit * 3f);
        path.quadTo(257.04f + spacingUnit * 51 / 10, 302.76f, 257.04f + spacingUnit * 51 / 10,
                302.76f - 0);
        path.close();
        canvas.drawPath(path, paint);

        colorIndex = 4;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        // Drawn with STROKE at width 4, this is a horizontal line at y = 302.76 - 11.2 = 291.56
        // from x 252.84 to 331.24.
        canvas.drawLine(257.04f - spacingUnit * 3 / 10,
                302.76f - spacingUnit * 8 / 10, 257.04f + spacingUnit * 53 / 10,
                302.76f - spacingUnit * 8 / 10, paint);
        // The same helper result is used as both y values, so the second line is horizontal like
        // the first.
        float lowerLineY = DrawingHelper.subtractFromProportion(spacingUnit, 22, 10, 302.76f);
        canvas.drawLine(257.04f - spacingUnit * 8 / 10,
                lowerLineY, DrawingHelper.proportionalOffset(spacingUnit, 58, 10, 257.04f),
                lowerLineY, paint);

        // left strip - 227.29 185.02
        colorIndex = 6;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The move point sits 2 units right of 227.29, so the outline starts slightly inside the
        // strip's right edge.
        path.moveTo(229.29f, 185.02f);
        path.lineTo(227.29f - spacingUnit * 2f, 185.02f + spacingUnit * 2.0f);
        path.lineTo(227.29f - spacingUnit * 2f, 185.02f + spacingUnit * 8);
        path.lineTo(227.29f - spacingUnit, 185.02f + spacingUnit * 8);
        path.lineTo(227.29f - spacingUnit / 2f,
                185.02f + spacingUnit * 5);
        path.lineTo(227.29f + spacingUnit * 8 / 10,
                185.02f + spacingUnit * 4);
        path.close();
        canvas.drawPath(path, paint);

        colorIndex = 3;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();
        // The inner outline uses 1.5 instead of 2 units and starts one unit lower, so it is
        // painted over the outer strip in palette[3] and leaves a border of palette[6].
        path.moveTo(230.29f,
                185.02f + spacingUnit);
        path.lineTo(227.29f - spacingUnit * 15 / 10,
                185.02f + spacingUnit * 25 / 10);
        path.lineTo(227.29f - spacingUnit * 15 / 10,
                185.02f + spacingUnit * 8);
        path.lineTo(227.29f - spacingUnit, 185.02f + spacingUnit * 8);
        path.lineTo(227.29f - spacingUnit / 2f,
                185.02f + spacingUnit * 5);
        path.lineTo(227.29f + spacingUnit * 8 / 10,
                185.02f + spacingUnit * 4);
        path.close();
        canvas.drawPath(path, paint);

        // right strip - 356.405 185.02
        colorIndex = 5;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Mirrors the left strip about x of about 291.85, the midpoint of 227.29 and 356.405; each
        // offset has its sign flipped and the start point is 2 left of 356.405.
        path.moveTo(354.405f, 185.02f);
        path.lineTo(356.405f + spacingUnit * 2f, 185.02f + spacingUnit * 2.0f);
        path.lineTo(356.405f + spacingUnit * 2f, 185.02f + spacingUnit * 8);
        path.lineTo(356.405f + spacingUnit, 185.02f + spacingUnit * 8);
        path.lineTo(356.405f + spacingUnit / 2f,
                185.02f + spacingUnit * 5);
        path.lineTo(356.405f - spacingUnit * 8 / 10,
                185.02f + spacingUnit * 4);
        path.close();
        canvas.drawPath(path, paint);

        colorIndex = 7;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();

        // The inner layer of the right strip mirrors the left inner layer, using palette[7] for
        // the fill.
        path.moveTo(353.405f,
                185.02f + spacingUnit);
        path.lineTo(356.405f + spacingUnit * 15 / 10,
                185.02f + spacingUnit * 25 / 10);
        path.lineTo(356.405f + spacingUnit * 15 / 10,
                185.02f + spacingUnit * 8);
        path.lineTo(356.405f + spacingUnit, 185.02f + spacingUnit * 8);
        path.lineTo(356.405f + spacingUnit / 2f,
                185.02f + spacingUnit * 5);
        path.lineTo(356.405f - spacingUnit * 8 / 10,
                185.02f + spacingUnit * 4);
        path.close();
        canvas.drawPath(path, paint);

        colorIndex = 3;
        paint.setColor(palette[colorIndex]);
        paint.setStyle(Paint.Style.FILL);
        // With spacingUnit 14 the radius is 49. The centre (291.55, 176.61) lies close to the
        // centre (290, 177) of the 70 by 70 photo bounds set in renderInvitation.
        canvas.drawCircle(291.55f, 176.61f, spacingUnit * 3.5F, paint);

        // Here (int) binds before the multiply and the divide, so the scaling is integer
        // arithmetic: (int) 14 * 8 / 10 is 112 / 10 = 11, and 14 * 3 / 10 gives 4.
        drawRosetteAlt(47.6f, 42.05f, (int) spacingUnit, palette[9]);
        drawRosetteAlt(65.45f, 117.74f, (int) spacingUnit * 8 / 10, palette[1]);
        drawRosetteAlt(35.7f, 185.02f, (int) spacingUnit * 12 / 10, palette[2]);
        drawRosetteAlt(41.65f, 285.94f, (int) spacingUnit * 9 / 10, palette[8]);

        // drawRosette and drawRosetteAlt are mixed across the two side groups; each call restyles
        // paint and resets path itself, so the order only decides which star paints over another.
        drawRosette(130.9f, 84.1f, (int) spacingUnit * 11 / 10, palette[2]);
        drawRosette(130.9f, 168.2f, (int) spacingUnit * 5 / 10, palette[8]);
        drawRosette(142.8f, 235.48f, (int) spacingUnit * 8 / 10, palette[1]);

        drawRosetteAlt(202.3f, 151.38f, (int) spacingUnit * 12 / 10, palette[9]);
        drawRosetteAlt(226.1f, 42.05f, (int) spacingUnit * 7 / 10, palette[1]);

        drawRosette(404.6f, 50.46f, (int) spacingUnit * 4 / 10, palette[2]);
        drawRosette(535.5f, 50.46f, (int) spacingUnit * 3 / 10, palette[9]);
        drawRosette(517.65f, 176.61f, (int) spacingUnit, palette[2]);
        drawRosette(529.55f, 269.12f, (int) spacingUnit * 12 / 10, palette[8]);

        drawRosetteAlt(440.3f, 227.07f, (int) spacingUnit * 8 / 10, palette[9]);
        drawRosetteAlt(404.6f, 134.56f, (int) spacingUnit * 9 / 10, palette[1]);
        drawRosetteAlt(446.25f, 84.1f, (int) spacingUnit * 11 / 10, palette[8]);
    }

    // Ten-vertex star, alternating full and half radius, starting at full radius
    public final void drawRosette(float cx, float cy, int radius, int color) {
        // Sets fill and colour on the shared paint, so the next shape drawn after a rosette
        // inherits them unless it sets its own.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        
        path.reset();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        path.moveTo((float) DrawingHelper.scaledCos(0, radius, cx), (float) DrawingHelper.scaledSin(0, radius, cy));
        // The half-radius uses float division, so an odd radius such as 11 gives inner points at
        // 5.5 and is not truncated to 5.
        path.lineTo((float) DrawingHelper.scaledCos(36, radius / 2f, cx), (float) DrawingHelper.scaledSin(36, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(72, radius, cx), (float) DrawingHelper.scaledSin(72, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(108, radius / 2f, cx), (float) DrawingHelper.scaledSin(108, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(144, radius, cx), (float) DrawingHelper.scaledSin(144, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(180, radius / 2f, cx), (float) DrawingHelper.scaledSin(180, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(216, radius, cx), (float) DrawingHelper.scaledSin(216, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(252, radius / 2f, cx), (float) DrawingHelper.scaledSin(252, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(288, radius, cx), (float) DrawingHelper.scaledSin(288, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(324, radius / 2f, cx), (float) DrawingHelper.scaledSin(324, radius / 2f, cy));
        path.close();
        canvas.drawPath(path, paint);
    }

    // Ten-vertex star, alternating half and full radius, starting at half radius
    public final void drawRosetteAlt(float cx, float cy, int radius, int color) {
        // This is the same setup as drawRosette; only the order of half and full radii differs,
        // which turns the star by one step of 36.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        
        path.reset();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        // Even multiples of 36 take the half radius here and odd ones the full radius, the reverse
        // of drawRosette.
        path.moveTo((float) DrawingHelper.scaledCos(0, radius / 2f, cx), (float) DrawingHelper.scaledSin(0, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(36, radius, cx), (float) DrawingHelper.scaledSin(36, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(72, radius / 2f, cx), (float) DrawingHelper.scaledSin(72, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(108, radius, cx), (float) DrawingHelper.scaledSin(108, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(144, radius / 2f, cx), (float) DrawingHelper.scaledSin(144, radius / 2f, cy));

        
        path.lineTo((float) DrawingHelper.scaledCos(180, radius, cx), (float) DrawingHelper.scaledSin(180, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(216, radius / 2f, cx), (float) DrawingHelper.scaledSin(216, radius / 2f, cy));

        path.lineTo((float) DrawingHelper.scaledCos(252, radius, cx), (float) DrawingHelper.scaledSin(252, radius, cy));
        path.lineTo((float) DrawingHelper.scaledCos(288, radius / 2f, cx), (float) DrawingHelper.scaledSin(288, radius / 2f, cy));
        path.lineTo((float) DrawingHelper.scaledCos(324, radius, cx), (float) DrawingHelper.scaledSin(324, radius, cy));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Queues the photo and text items on the inherited drawer and exports them, then returns the
     * preview bitmap that initialize produced before any of the content was added.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean marginsEnabled,
                                   boolean bleedEnabled, RenderRequest request) {
        // This call runs before the layout fields are set below, so whatever initialize does
        // cannot see the values chosen in this method.
        Bitmap scaledPreview = initialize(context, marginsEnabled, bleedEnabled);

        // The cast throws ClassCastException if request.data holds another type. A null leaves
        // invitation null, and nothing in the block below is added before export.
        invitation = (InvitationData) request.data;

        // These are palette indices and not colours, so palette[textColor] is the same colour as
        // palette[2].
        int textColor = 2;
        int accentColor = 9;

        // Sets the spacing unit that preparePage and every offset below multiply, for example 5 *
        // 14 = 70 for the photo size.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;

        fontSizeBoost = 12;

        // createFromAsset throws a RuntimeException if any of these font files is missing from the
        // app assets.
        AssetManager assets = context.getAssets();
        scriptTypeface = Typeface.createFromAsset(assets, "Fonts/Norican-Regular.ttf");
        serifTypeface = Typeface.createFromAsset(assets, "Fonts/Empera-Regular.ttf");
        sansTypeface = Typeface.createFromAsset(assets, "Fonts/Poppins-Regular.otf");
        sansTypeface = Typeface.create(sansTypeface, Typeface.BOLD);
        displayTypeface = Typeface.createFromAsset(assets, "Fonts/OrionRoman.ttf");
        displayTypeface = Typeface.create(displayTypeface, Typeface.BOLD);

        palette = new int[]{
                Color.parseColor("#0b172e"),
                Color.parseColor("#fffde5"),
                Color.parseColor("#ff2928"),
                Color.parseColor("#625e5e"),
                Color.parseColor("#fa7c2a"),
                Color.parseColor("#b8e6f1"),
                Color.parseColor("#839093"),
                Color.parseColor("#779391"),
                Color.parseColor("#faa90f"),
                Color.parseColor("#0d67bf")};
        
        // When invitation is null, this whole block is skipped and exportPdf still runs with only
        // what initialize set up.
        if (invitation != null) {
            Bitmap bitmap = loadProfileBitmap(invitation.photoPath);
            Bitmap finalBitmap = cropToCircle(bitmap, 0);

            // Create Drawable
            Drawable drawable = new BitmapDrawable(finalBitmap);
            // With defaultMaxLines 14, the bounds are 255, 142 to 325, 212, a 70 by 70 square.
            drawable.setBounds(255, 142, 255 + 5 * defaultMaxLines, 142 + 5 * defaultMaxLines); // left, top, right,
                                                                                                 // bottom
            addDrawable(drawable);

            // The three fields are reused as layout cursors: rowGap and contentWidth pick a
            // horizontal span, and columnGap carries the vertical position forward from one
            // addText result to the next.
            rowGap = 172;
            contentWidth = 148;
            columnGap = 327;

            if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {
                // Ordinal suffix drawn beside the anniversary year
                int anniversaryYear = Integer.parseInt(invitation.years);
                // A non-numeric value makes Integer.parseInt throw a NumberFormatException. Worked
                // cases: 12 gives lastTwoDigits 12 and th, 22 gives nd, and 101 gives st. A
                // negative value such as -1 gives lastDigit -1, and so gets th.
                int lastTwoDigits = anniversaryYear % 100;
                int lastDigit = anniversaryYear % 10;
                // Last digits 1, 2 and 3 map to st, nd and rd except 11 to 13; any other value,
                // including 0, gets th.
                String ordinalSuffix = (lastTwoDigits >= 11 && lastTwoDigits <= 13) || lastDigit < 1 || lastDigit > 3 ? "th"
                        : lastDigit == 1 ? "st" : lastDigit == 2 ? "nd" : "rd";
                // The suffix is queued at x 172 + 126 = 298 with width 148 - 70 = 78, using the
                // columnGap of 327 before the next call overwrites it.
                addText(rowGap + 9 * defaultMaxLines, columnGap, contentWidth - 5 * defaultMaxLines,
                        ordinalSuffix, palette[2], Paint.Align.CENTER,
                        fontSizeBoost + 20, displayTypeface, false, 1);
                // The number is right-aligned 7 units above the suffix's position, and its
                // returned value becomes the cursor for the heading; without years the heading
                // starts at 327.
                columnGap = addText(rowGap, columnGap - defaultMaxLines / 2, contentWidth, invitation.years, palette[2],
                        Paint.Align.RIGHT,
                        fontSizeBoost + 85, serifTypeface, false, 1);
                columnGap -= defaultMaxLines / 2;

            }

            rowGap = 59;
            contentWidth = 476;
            // Each addText result feeds the next call's columnGap, so removing or reordering a
            // block shifts everything below it.
            columnGap = addText(rowGap, columnGap, contentWidth, "ANNIVERSARY", palette[textColor], Paint.Align.CENTER,
                    fontSizeBoost + 35, serifTypeface, false, 100);
            columnGap += defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "Wedding Anniversary Invitation",
                    palette[accentColor],
                    Paint.Align.CENTER, fontSizeBoost + 24, scriptTypeface, false, 100);

            // The parts are joined only if present, so a missing day name leaves the text starting
            // with ", ". getMonth and getYear are not checked, and a null one is concatenated as
            // the text null.
            String name = "";
            if (invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase(""))
                name += invitation.getDayName();
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase(""))
                name += ", " + invitation.getDay() + "/" + invitation.getMonth() + "/" + invitation.getYear();
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase(""))
                name += ", " + invitation.getTime() + ", Onword";

            rowGap = 59;
            contentWidth = 476;
            columnGap += defaultMaxLines / 2;
            // Its result is kept in nameBottom rather than columnGap, and the next block is placed
            // from it instead of from the running cursor.
            int nameBottom = addText(rowGap, columnGap, contentWidth, name, palette[2], Paint.Align.CENTER,
                    fontSizeBoost + 10, sansTypeface, false, 1);
            rowGap = 29;
            contentWidth = 535;
            // This leaves a gap of one and a half units; with 14, the invitation line starts 21
            // below nameBottom.
            columnGap = (int) (defaultMaxLines * 1.5f + nameBottom);
            columnGap = addText(rowGap, columnGap, contentWidth,
                    "We request the pleasure of your company at our wedding anniversary party.", palette[accentColor],
                    Paint.Align.CENTER, fontSizeBoost + 6, Typeface.create(sansTypeface, Typeface.BOLD),
                    false, 100);

            if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {
                // The sentence repeats the year as entered, even though the ordinal suffix was
                // computed only for the drawn number above.
                columnGap += defaultMaxLines / 2;
                // years goes in as entered, with no ordinal suffix.
                columnGap = addText(rowGap, columnGap, contentWidth,
                        "Please come and grace this occasion as we celebrate " + invitation.years
                                + " year of our marriage and bonding",
                        palette[accentColor], Paint.Align.CENTER, fontSizeBoost + 6, sansTypeface, false, 2);

            }

            rowGap = 59;
            contentWidth = 476;
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                // The extra unit of space before and after the heading is added only when a venue
                // is present.
                columnGap += defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, "Venue", palette[textColor], Paint.Align.CENTER,
                        fontSizeBoost + 12, sansTypeface, false, 100);
                // The two horizontal rules at the heading's vertical position run from x 87 to 241
                // and from 353 to 507 with rowGap 59. They sit either side of 297, the centre of
                // the 476-wide span.
                addLine(rowGap + 2 * defaultMaxLines, rowGap + 13 * defaultMaxLines, columnGap - defaultMaxLines,
                        columnGap - defaultMaxLines, palette[textColor], Paint.Style.STROKE, 3);
                addLine(rowGap + 21 * defaultMaxLines, rowGap + 32 * defaultMaxLines, columnGap - defaultMaxLines,
                        columnGap - defaultMaxLines, palette[textColor], Paint.Style.STROKE, 3);
                columnGap += defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue(), palette[accentColor],
                        Paint.Align.CENTER, fontSizeBoost + 8, sansTypeface, false, 2);

            }

        }

        // This is reached on every path, including a null invitation, after all the drawables,
        // text and lines have been queued.
        exportPdf("Anniversary");
        return scaledPreview;
    }
}
