/*
 * Builds a one-page invitation card. preparePage paints the decorative layer: a dark fill, random
 * dots, two nested outlines, two figures and hearts. createInvitation sets the layout fields,
 * loads fonts and colors, then places text and rules from top to bottom before exporting a PDF.
 * Both methods draw through the inherited paint and path, so each drawing step resets paint before
 * configuring it. Fields assigned in createInvitation are read by preparePage, including random,
 * defaultMaxLines, rowGap, columnGap and contentWidth. columnGap carries the running y position
 * down the page.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.invitation3.InvitationUtils;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

import java.util.Random;

public final class InvitationCanvas extends PdfCardDrawer {
    
    /**
     * Created anew on every createInvitation call, so the dot pattern differs between renders. It
     * must be assigned before preparePage reaches the dot loop.
     */
    public Random random;

    /**
     * Holds the data object unwrapped from the request passed to createInvitation, not that
     * request itself.
     */
    public RenderRequest details;
    public Typeface regularFont;
    public Typeface scriptFont;
    public Typeface titleFont;
    /**
     * accentColor paints the rules, the name, the contact line and the two small hearts; textColor
     * paints the other text.
     */
    public int accentColor, textColor;
    /**
     * Base size; each text element adds its own amount to it, for example +18 for the header and
     * +10 for date, time and venue.
     */
    public int textSize;
    
    @Override
    public final void preparePage(int pageIndex) {
        int x, y;

        // Covers the whole 595 by 841 page, so everything after this draws on top. The constants
        // 297.5 and 420.5 used below are the centre of this rectangle.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2d444a"));
        this.canvas.drawRect(0f, 0f, 595f, 841f, paint);

        // stars
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(defaultMaxLines / 12f);
        
        // Draws 297 dots of radius 0.5. nextInt(595) and nextInt(841) keep every x in 0..594 and
        // every y in 0..840, inside the background.
        for (int i = 1; i <= 297; i++) {
            x = random.nextInt(595);
            y = random.nextInt(841);
            this.canvas.drawCircle(x, y, 0.5F, paint);
        }

        // outer outline
        float starWidth = defaultMaxLines;

        // paint is shared, so reset clears the fill style and white color left by the dots before
        // the outline settings are applied.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(starWidth / 2);
        // With defaultMaxLines 14 the corner radius is 15 × 14 = 210 and the stroke is 7 wide. The
        // large radius rounds every joint of the path below.
        paint.setPathEffect(new CornerPathEffect(15f * starWidth));
        paint.setColor(Color.parseColor("#e9dc89"));
        
        this.path.reset();

        // Each x below is 297.5 minus or plus a multiple of starWidth. Here 18 × 14 = 252 gives a
        // left edge at 45.5 and a right edge at 549.5.
        float outerOffset = 18f * starWidth;
        float lineXLeft = 297.5f - outerOffset;
        // The y values returned by these helpers are kept because the path comes back up the right
        // side at the same heights. That return is what mirrors the outline about x = 297.5.
        float lineYLeft = InvitationUtils.moveToLinear(starWidth, 25.5f, 420.5f, this.path, lineXLeft);
        float upperY = DrawingHelper.lineToComputedY(starWidth, 22.0f, 420.5f, this.path, lineXLeft);
        this.path.lineTo(lineXLeft, upperY);

        float innerOffset = 16f * starWidth;
        float innerXLeft = 297.5f - innerOffset;
        float innerY = DrawingHelper.lineToComputedY(starWidth, 22.5f, 420.5f, this.path, innerXLeft);
        
        float armOffset = starWidth * 15.3f;
        float lineX1 = 297.5f - armOffset;
        float line2Y1 = DrawingHelper.lineToComputedY(starWidth, 24.5f, 420.5f, this.path, lineX1);
        this.path.lineTo(lineX1, line2Y1);

        // With width 14, an offset of 91 places these vertical steps at x 206.5 on the left and
        // 388.5 on the right.
        float nextDownOffset = 6.5f * starWidth;
        float nextDownX1 = 297.5f - nextDownOffset;
        this.path.lineTo(nextDownX1, line2Y1);
        this.path.lineTo(nextDownX1, line2Y1);
        float leftLineOffset = 5.2f * starWidth;
        float centerOffset = starWidth * 26f;
        // centerOffset 364 puts this row at y 56.5, and its mirror below the centre at 784.5.
        // topOffset 385 gives 35.5 and 805.5.
        float centerY1 = 420.5f - centerOffset;
        this.path.lineTo(297.5f - leftLineOffset, centerY1);
        float finalOffset = 2.2f * starWidth;
        float topOffset = starWidth * 27.5f;
        float topY = 420.5f - topOffset;
        this.path.lineTo(297.5f - finalOffset, topY);
        // From here the path retraces the left-side offsets on the right as 297.5 + offset, in
        // reverse order.
        this.path.lineTo(finalOffset + 297.5f, topY);
        this.path.lineTo(leftLineOffset + 297.5f, centerY1);
        float rightDownX = nextDownOffset + 297.5f;
        this.path.lineTo(rightDownX, line2Y1);
        this.path.lineTo(rightDownX, line2Y1);
        float bottomLineX = armOffset + 297.5f;
        this.path.lineTo(bottomLineX, line2Y1);
        this.path.lineTo(bottomLineX, line2Y1);
        float nextDownX3 = innerOffset + 297.5f;
        this.path.lineTo(nextDownX3, innerY);
        float rightLineX1 = outerOffset + 297.5f;
        this.path.lineTo(rightLineX1, upperY);
        this.path.lineTo(rightLineX1, upperY);
        this.path.lineTo(rightLineX1, lineYLeft);
        this.path.lineTo(rightLineX1, lineYLeft);
        float bottomY = centerOffset + 420.5f;
        // The lower half uses 420.5 + offset with the same offsets as the upper half, so the
        // outline is also symmetric top to bottom.
        this.path.lineTo(nextDownX3, bottomY);
        float lowestY = topOffset + 420.5f;
        this.path.lineTo(bottomLineX, lowestY);
        this.path.lineTo(bottomLineX, lowestY);
        this.path.lineTo(lineX1, lowestY);
        this.path.lineTo(lineX1, lowestY);
        this.path.lineTo(innerXLeft, bottomY);
        // The final segment returns near the starting x, 18.2 × 14 = 254.8 left of centre, to
        // close the loop.
        DrawingHelper.lineToLinearY(starWidth, 25.3f, 420.5f, this.path, 297.5f - 18.2f * starWidth);
        
        this.canvas.drawPath(this.path, paint);

        // inner outline
        starWidth = defaultMaxLines * 95 / 100f;

        // The inner width is 14 × 95 / 100f = 13.3. That gives a stroke of about 4.43 and a corner
        // radius of 199.5, so this outline is thinner than the outer one.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(starWidth / 3);
        paint.setPathEffect(new CornerPathEffect(15f * starWidth));
        paint.setColor(Color.parseColor("#f6fbfb"));

        this.path.reset();
        // 17.7 × 13.3 = 235.41 puts the sides at x 62.09 and 532.91, inside the outer outline's
        // 45.5 and 549.5.
        outerOffset = 17.7f * starWidth;
        lineXLeft = 297.5f - outerOffset;
        lineYLeft = InvitationUtils.moveToLinear(starWidth, 25.5f, 420.5f, this.path, lineXLeft);
        upperY = DrawingHelper.lineToComputedY(starWidth, 22.0f, 420.5f, this.path, lineXLeft);
        this.path.lineTo(lineXLeft, upperY);

        innerOffset = 16f * starWidth;
        innerXLeft = 297.5f - innerOffset;
        innerY = DrawingHelper.lineToComputedY(starWidth, 22.5f, 420.5f, this.path, innerXLeft);
        
        armOffset = starWidth * 15.3f;
        lineX1 = 297.5f - armOffset;
        line2Y1 = DrawingHelper.lineToComputedY(starWidth, 24.5f, 420.5f, this.path, lineX1);
        this.path.lineTo(lineX1, line2Y1);
        
        nextDownOffset = 6.3f * starWidth;
        nextDownX1 = 297.5f - nextDownOffset;
        this.path.lineTo(nextDownX1, line2Y1);
        this.path.lineTo(nextDownX1, line2Y1);
        leftLineOffset = 5.2f * starWidth;
        centerOffset = 26f * starWidth;
        centerY1 = 420.5f - centerOffset;
        this.path.lineTo(297.5f - leftLineOffset, centerY1);
        finalOffset = 2.2f * starWidth;
        // Here the top y comes from the helper with factor 27.7 and is reused for the right top
        // corner. The outer outline used a fixed 27.5 × width offset instead.
        float thirdLineY2 = DrawingHelper.lineToComputedY(starWidth, 27.7f, 420.5f, this.path, 297.5f - finalOffset);
        this.path.lineTo(finalOffset + 297.5f, thirdLineY2);
        this.path.lineTo(leftLineOffset + 297.5f, centerY1);
        rightDownX = nextDownOffset + 297.5f;
        this.path.lineTo(rightDownX, line2Y1);
        this.path.lineTo(rightDownX, line2Y1);
        bottomLineX = armOffset + 297.5f;
        this.path.lineTo(bottomLineX, line2Y1);
        this.path.lineTo(bottomLineX, line2Y1);
        nextDownX3 = innerOffset + 297.5f;
        this.path.lineTo(nextDownX3, innerY);
        rightLineX1 = outerOffset + 297.5f;
        this.path.lineTo(rightLineX1, upperY);
        this.path.lineTo(rightLineX1, upperY);
        this.path.lineTo(rightLineX1, lineYLeft);
        this.path.lineTo(rightLineX1, lineYLeft);
        bottomY = centerOffset + 420.5f;
        this.path.lineTo(nextDownX3, bottomY);
        // The returned bottom y is reused for both bottom corners, so they stay level.
        float nextDownY2 = DrawingHelper.lineToLinearY(starWidth, 27.5f, 420.5f, this.path, bottomLineX);
        this.path.lineTo(bottomLineX, nextDownY2);
        this.path.lineTo(lineX1, nextDownY2);
        this.path.lineTo(lineX1, nextDownY2);
        this.path.lineTo(innerXLeft, bottomY);
        DrawingHelper.lineToLinearY(starWidth, 25.3f, 420.5f, this.path, 297.5f - 17.9f * starWidth);
        
        this.canvas.drawPath(this.path, paint);

        // left figure
        float starCenterX = 297.5f - defaultMaxLines / 2f;
        // With 14 these give a centre of (290.5, 364.5) and a unit of 11.2. The unit is 1120 /
        // 100f, computed in integers before the float division.
        float starCenterY = 420.5f - defaultMaxLines * 4;
        float radius1 = defaultMaxLines * 80 / 100f;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The figure is filled rather than stroked, and its corner rounding is set through the
        // helper from radius1.
        DrawingHelper.applyCornerPathEffect(radius1, paint);
        paint.setColor(Color.parseColor("#fcffff"));

        this.path.reset();
        // The start lands at about (240.66, 123.7). Every other point is an offset from
        // starCenterX and starCenterY in multiples of radius1.
        float startX = starCenterX - 4.45f * radius1;
        float startY = starCenterY - radius1 * 21.5f;
        this.path.moveTo(startX, startY);
        // yLeft, leftLowerObliqueYY and leftEntranceYY are kept so later segments can return to
        // exactly those heights.
        float yLeft = DrawingHelper.lineToComputedY(radius1, 18.7f, starCenterY, this.path, startX);
        
        float leftLowerObliqueX = starCenterX - radius1 * 3.5f;
        float leftLowerObliqueYY = DrawingHelper.lineToComputedY(radius1, 18.0f, starCenterY, this.path, leftLowerObliqueX);
        this.path.lineTo(leftLowerObliqueX, leftLowerObliqueYY);
        
        float leftEntranceYY = DrawingHelper.lineToComputedY(radius1, 17f, starCenterY, this.path, leftLowerObliqueX);
        this.path.lineTo(leftLowerObliqueX, leftEntranceYY);
        float leftDropX = starCenterX - 3.8f * radius1;
        this.path.lineTo(leftDropX, leftEntranceYY);
        this.path.lineTo(leftDropX, leftEntranceYY);
        float leftDropYY = DrawingHelper.lineToComputedY(radius1, 14f, starCenterY, this.path, leftDropX);
        this.path.lineTo(leftDropX, leftDropYY);
        DrawingHelper.lineToComputedY(radius1, 13.7f, starCenterY, this.path, starCenterX - 3.2f * radius1);
        float lowerInnerLeftX = starCenterX - 2.6f * radius1;
        this.path.lineTo(lowerInnerLeftX, leftDropYY);
        this.path.lineTo(lowerInnerLeftX, leftDropYY);
        this.path.lineTo(lowerInnerLeftX, leftEntranceYY);
        this.path.lineTo(lowerInnerLeftX, leftEntranceYY);
        float lowerWaistX = starCenterX - 2.9f * radius1;
        this.path.lineTo(lowerWaistX, leftEntranceYY);
        this.path.lineTo(lowerWaistX, leftEntranceYY);
        this.path.lineTo(lowerWaistX, leftLowerObliqueYY);
        this.path.lineTo(lowerWaistX, leftLowerObliqueYY);
        float centerLowerX = starCenterX - 1.9f * radius1;
        this.path.lineTo(centerLowerX, yLeft);
        // bellZoneY is startY, so the run of segments below travels along the same top row the
        // figure began on.
        float bellZoneY = startY;
        this.path.lineTo(centerLowerX, bellZoneY);
        this.path.lineTo(centerLowerX, bellZoneY);
        float centerMidX = starCenterX - 2.4f * radius1;
        this.path.lineTo(centerMidX, bellZoneY);
        this.path.lineTo(centerMidX, bellZoneY);
        float centerYLower = DrawingHelper.lineToComputedY(radius1, 19.4f, starCenterY, this.path, centerMidX);
        this.path.lineTo(centerMidX, centerYLower);
        this.path.lineTo(lowerWaistX, centerYLower);
        this.path.lineTo(lowerWaistX, centerYLower);
        this.path.lineTo(lowerWaistX, bellZoneY);
        this.path.lineTo(lowerWaistX, bellZoneY);
        float bellLeftX = starCenterX - 3.4f * radius1;
        this.path.lineTo(bellLeftX, bellZoneY);
        this.path.lineTo(bellLeftX, bellZoneY);
        this.path.lineTo(bellLeftX, centerYLower);
        this.path.lineTo(bellLeftX, centerYLower);
        float bellExtremeX = starCenterX - 3.9f * radius1;
        this.path.lineTo(bellExtremeX, centerYLower);
        this.path.lineTo(bellExtremeX, centerYLower);
        this.path.lineTo(bellExtremeX, bellZoneY);
        this.path.lineTo(bellExtremeX, bellZoneY);
        this.path.lineTo(starCenterX - radius1 * 4.5f, bellZoneY);

        this.canvas.drawPath(this.path, paint);

        // heart
        float radiusCenter = defaultMaxLines / 5f;
        // The centre heart uses size 14 / 5 = 2.8 at (297.5, 154.5), straight above the page
        // centre.
        drawHeart(297.5f, 420.5f - defaultMaxLines * 19, radiusCenter, Color.parseColor("#fcffff"));

        // right figure
        float centerSize = defaultMaxLines * 80 / 100f;
        // Centre x is 304.5, 7 right of the middle, while the left figure sits 7 left of it. Most
        // factors, such as 3.5, 3.8, 2.6, 2.9, 1.9, 18.0 and 14.0, recur here as + offsets,
        // placing this figure opposite the left one.
        float centerX = defaultMaxLines / 2f + 297.5f;
        float centerY = 420.5f - defaultMaxLines * 4;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The corner radius is set directly as 5 × 11.2 = 56, unlike the left figure, which goes
        // through the helper.
        paint.setPathEffect(new CornerPathEffect(5f * centerSize));
        paint.setColor(Color.parseColor("#fcffff"));

        this.path.reset();
        // The start is (345.94, 123.7), at the same height as the left figure's start.
        float centerLeftX = 3.7f * centerSize + centerX;
        float centerTopY = centerY - 21.5f * centerSize;

        this.path.moveTo(centerLeftX, centerTopY);
        float leftTopY = DrawingHelper.lineToComputedY(centerSize, 20f, centerY, this.path, 4.8f * centerSize + centerX);
        float leftMidY = DrawingHelper.lineToComputedY(centerSize, 18.7f, centerY, this.path, 4.5f * centerSize + centerX);
        float leftBorderX = 3.5f * centerSize + centerX;
        float leftBorderY = DrawingHelper.lineToComputedY(centerSize, 18.0f, centerY, this.path, leftBorderX);
        this.path.lineTo(leftBorderX, leftBorderY);
        float leftBottomY = DrawingHelper.lineToComputedY(centerSize, 17.0f, centerY, this.path, leftBorderX);
        this.path.lineTo(leftBorderX, leftBottomY);
        // lineToScaledX hands back an x that later segments reuse, the counterpart of how
        // lineToComputedY hands back a y.
        float leftInnerTopX = DrawingHelper.lineToScaledX(centerSize, 3.8f, centerX, this.path, leftBottomY);
        this.path.lineTo(leftInnerTopX, leftBottomY);
        float centerInnerTopY = DrawingHelper.lineToComputedY(centerSize, 14.0f, centerY, this.path, leftInnerTopX);
        this.path.lineTo(leftInnerTopX, centerInnerTopY);
        float centerInnerBottomX = 3.2f * centerSize + centerX;
        DrawingHelper.lineToComputedY(centerSize, 13.7f, centerY, this.path, centerInnerBottomX);
        float centerInnerBottomLeftX = DrawingHelper.lineToScaledX(centerSize, 2.6f, centerX, this.path, centerInnerTopY);
        this.path.lineTo(centerInnerBottomLeftX, centerInnerTopY);
        this.path.lineTo(centerInnerBottomLeftX, leftBottomY);
        this.path.lineTo(centerInnerBottomLeftX, leftBottomY);
        float centerInnerTopLeftX = DrawingHelper.lineToScaledX(centerSize, 2.9f, centerX, this.path, leftBottomY);
        this.path.lineTo(centerInnerTopLeftX, leftBottomY);
        this.path.lineTo(centerInnerTopLeftX, leftBorderY);
        this.path.lineTo(centerInnerTopLeftX, leftBorderY);
        DrawingHelper.lineToScaledX(centerSize, 1.9f, centerX, this.path, leftMidY);
        DrawingHelper.lineToScaledX(centerSize, 1.5f, centerX, this.path, leftTopY);
        DrawingHelper.lineToScaledX(centerSize, 2.7f, centerX, this.path, centerTopY);
        DrawingHelper.lineToComputedY(centerSize, 21.8f, centerY, this.path, centerInnerBottomX);
        // Ends on the starting point, closing the outline before the fill.
        this.path.lineTo(centerLeftX, centerTopY);

        this.canvas.drawPath(this.path, paint);

        // small hearts
        float arcRadius = defaultMaxLines / 7f;
        // Both small hearts sit at columnGap + 42 / 4f = columnGap + 10.5. They depend on whatever
        // columnGap, rowGap and contentWidth hold when this runs.
        float smallStarY = defaultMaxLines * 3 / 4f + columnGap;
        // The left heart's x is 56 + rowGap and the right one's is 21 + contentWidth. With 79 and
        // 437 from createInvitation these are 135 and 458. Both use size 2.
        float smallStarLeft = defaultMaxLines * 4 + rowGap;
        drawHeart(smallStarLeft, smallStarY, arcRadius, accentColor);
        
        float smallStarX = 1.5f * defaultMaxLines + contentWidth;
        smallStarY = defaultMaxLines * 3 / 4f + columnGap;
        drawHeart(smallStarX, smallStarY, defaultMaxLines / 7f, accentColor);

        // Leaves the shared paint reset with only anti-aliasing on for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Fills a heart with the given color, centred on x = center. Two bumps rise 2 × size above
     * top, the sides sit at center ± 6 × size, and a lower point is placed by the helper at factor
     * 9. The method resets the shared paint and path, so callers lose their previous paint state.
     * With size 2.8 the heart spans x from center − 16.8 to center + 16.8.
     */
    public final void drawHeart(float center, float top, float size, int strokeColor) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(strokeColor);
        // A corner radius of 4 × size rounds the bumps and the point in proportion to the heart's
        // size.
        paint.setPathEffect(new CornerPathEffect(size * 4f));

        path.reset();

        this.path.moveTo(center, top);

        this.path.lineTo(center - 2 * size, top - 2 * size);
        this.path.lineTo(center - 4 * size, top - 2 * size);

        this.path.lineTo(center - 6 * size, top);

        // The returned y is reused for the right side, so both flanks end at the same height.
        float lineYLeft = DrawingHelper.lineToLinearY(size, 3f, top, this.path, center - 6 * size);

        float lineY1 = DrawingHelper.lineToLinearY(size, 9f, top, this.path, center);
        this.path.lineTo(center, lineY1);

        // The right side repeats the left-side offsets as center + k × size, mirroring the heart
        // about its centre.
        this.path.lineTo(center + 6 * size, lineYLeft);
        this.path.lineTo(center + 6 * size, top);
        this.path.lineTo(center + 4 * size, top - 2 * size);
        this.path.lineTo(center + 2 * size, top - 2 * size);
        this.path.lineTo(center, top);

        this.canvas.drawPath(this.path, paint);
    }

    /**
     * Renders the card and returns the bitmap from initialize. Each optional field (name, month,
     * day, year, venue, contact) is skipped when it is null or empty, and then the y does not
     * advance for it. Time is the exception: it is always passed to addText, even when empty.
     */
    public final Bitmap createInvitation(Context context, Activity escape, boolean scale, boolean useRs, RenderRequest details) {
        // initialize runs first and its bitmap is held until the end, so all drawing below goes
        // onto that bitmap.
        Bitmap renderedBitmap = initialize(context, scale, useRs);
        // The field, not the parameter, is read from here on. It holds the parameter's data cast
        // to RenderRequest.
        this.details = (RenderRequest) details.data;

        // Initialize parameters
        this.defaultMaxLines = 14;
        // rowGap, columnGap and contentWidth are overwritten later in this method; leftMargin
        // stays at 483 and feeds contentWidth.
        this.topMargin = 56;
        this.bottomMargin = 56;
        this.columnGap = 56;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.textSize = 10;

        // The three typefaces are loaded from the app's assets on every call. Bold variants are
        // derived from them with Typeface.create at each use.
        this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        this.scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/emperatriz-regular.ttf");
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        this.accentColor = Color.parseColor("#e4de93");
        this.textColor = Color.parseColor("#e0f1f1");

        random = new Random();

        // =========== START POINT ==========
        pageNumber = 1;
        this.columnGap = 462;

        // Content area
        this.contentWidth = this.leftMargin / 2 + this.defaultMaxLines * 14;
        // contentWidth is 483 / 2 + 196 = 241 + 196 = 437, using integer division. The left x is
        // then (595 − 437) / 2 = 79, which centres the text block.
        this.rowGap = (595 - this.contentWidth) / 2;
        // Layout starts at y 224. Each addText result, plus a gap, becomes the next y: 56 after
        // the header and 14 after the subtitle.
        this.columnGap = this.defaultMaxLines * 16;

        // Text line 1: Header
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "REHEARSAL DINNER", this.textColor, Paint.Align.CENTER, this.textSize + 18, Typeface.create(this.regularFont, Typeface.BOLD), false, 1) + this.defaultMaxLines * 4;

        // Text line 2: Subtitle
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "Let's drink and dine before they marry", this.textColor, Paint.Align.CENTER, this.textSize + 12, Typeface.create(this.titleFont, Typeface.BOLD), false, 1) + this.defaultMaxLines;

        // Line
        this.columnGap = addLine(this.rowGap + this.defaultMaxLines * 2, (int) (this.contentWidth + this.defaultMaxLines * 3.5f), this.columnGap, this.columnGap, this.accentColor, Paint.Style.STROKE, this.defaultMaxLines / 7f) + this.defaultMaxLines;

        // Text line 3: name
        String title = (String) this.details.name;
        // A null or empty name is skipped, so the rule below follows the previous rule with no
        // name between them.
        if (title != null && !title.equalsIgnoreCase(""))
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, ((String) this.details.name).toUpperCase(), this.accentColor, Paint.Align.CENTER, this.textSize + 23, Typeface.create(this.scriptFont, Typeface.BOLD), false, 1) + this.defaultMaxLines;

        // Line
        int detailsTop = addLine(this.rowGap + this.defaultMaxLines * 2, (int) (this.contentWidth + this.defaultMaxLines * 3.5f), this.columnGap, this.columnGap, this.accentColor, Paint.Style.STROKE, this.defaultMaxLines / 3f) + this.defaultMaxLines * 4;
        // Both rules run from x 107 (79 + 28) to (int)(437 + 49) = 486 at one y, so they are
        // horizontal. The first is 2 thick, the second 14 / 3 ≈ 4.67. The y after the second rule,
        // plus 56, is kept because the venue column starts at that same top.
        this.columnGap = detailsTop;


        // Text line 4: Date
        String newFullDate = "";

        // The date is built in parts: month name, then day, then year, each added only when
        // present. If all three are missing, an empty string is still laid out.
        if (this.details.getMonth() != null && !this.details.getMonth().equalsIgnoreCase("")) {
            newFullDate = AppUtils.monthName(this.details.getMonth());
        }

        if (this.details.getDay() != null && !this.details.getDay().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(newFullDate, " ");
            newFullDate = InvitationUtils.appendSecondLine(this.details, builder);
        }

        if (this.details.getYear() != null && !this.details.getYear().equalsIgnoreCase("")) {
            StringBuilder builder = androidx.activity.k_2.t(newFullDate, ", ");
            newFullDate = InvitationUtils.appendYear(this.details, builder);
        }


        // Date and time are right-aligned in the left half. With contentWidth 437 that half
        // is 437 / 2 − 28 = 190 wide.
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth / 2 - this.defaultMaxLines * 2, newFullDate, this.textColor, Paint.Align.RIGHT, this.textSize + 10, Typeface.create(this.titleFont, Typeface.BOLD), false, 1);

        // Text line 5: time
        String time = this.details.getTime() != null && !this.details.getTime().equalsIgnoreCase("") ? this.details.getTime() : "";

        // An empty time is still passed to addText rather than skipped, and the gap of 14
        // / 4 = 3 is added either way.
        this.columnGap = this.columnGap + this.defaultMaxLines / 4;
        // Date and time share x 79, width 190 and right alignment, stacked with a 3-unit gap.
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth / 2 - this.defaultMaxLines * 2, time, this.textColor, Paint.Align.RIGHT, this.textSize + 10, Typeface.create(this.titleFont, Typeface.BOLD), false, 1);

        // Text line 6: Venue
        if (this.details.getVenue() != null && !this.details.getVenue().equalsIgnoreCase("")) {
            // When the venue is missing, columnGap stays at the bottom of the time line and the
            // RSVP gap is measured from there.
            String address = this.details.getVenue();

            // The venue starts at x 218 + 105 = 323 and at detailsTop, beside the date rather than
            // below it, with the same 190 width. A vertical rule follows at x 295 from detailsTop
            // + 4 down to the venue's bottom, and its result becomes the new y.
            this.columnGap = addText((int) (this.contentWidth / 2 + this.defaultMaxLines * 7.5f), detailsTop, this.contentWidth / 2 - this.defaultMaxLines * 2, address, this.textColor, Paint.Align.LEFT, this.textSize + 10, Typeface.create(this.titleFont, Typeface.BOLD), false, 8);

            // Line
            this.columnGap = addLine((int) (this.contentWidth / 2 + this.defaultMaxLines * 5.5f), (int) (this.contentWidth / 2 + this.defaultMaxLines * 5.5f), detailsTop + this.defaultMaxLines / 3, this.columnGap, this.accentColor, Paint.Style.STROKE, this.defaultMaxLines / 3f);
        }

        // Space
        this.columnGap = this.columnGap + this.defaultMaxLines * 4;

        // Text line: Contact
        if (this.details.getContactNumber() != null && !this.details.getContactNumber().equalsIgnoreCase("")) {
            // The contact number is uppercased and placed after the fixed label. It goes 56 below
            // the lower of the venue or time bottoms.
            String contact = androidx.activity.k_2.s("R S V P  ").append(this.details.getContactNumber().toUpperCase()).toString();
            // Centred in x 163 to 432 (width 437 − 168 = 269) at size 25. Its returned y is not
            // used, as nothing follows.
            addText(this.rowGap + this.defaultMaxLines * 6, this.columnGap, this.contentWidth - this.defaultMaxLines * 12, contact, this.accentColor, Paint.Align.CENTER, this.textSize + 15, Typeface.create(this.regularFont, Typeface.BOLD), false, 2);
        }

        // Exports only after all text is placed, so the PDF includes every element drawn above.
        exportPdf("Dinner Party");

        return renderedBitmap;
    }
}
