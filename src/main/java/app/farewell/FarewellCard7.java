/*
 * Renders a farewell-party invitation onto one page and exports it as a PDF. createInvitation sets
 * the spacing unit defaultMaxLines to 14, loads two asset fonts and a five-color palette into
 * fields, then, when the request carries data, stacks text blocks down the page by storing each
 * addText result back into curY. preparePage paints the page background: a grey fill, two-tone
 * petal rows on all four edges and a curved heading with a ribbon ornament, all sized from
 * defaultMaxLines and colored from colors, so those fields must be set before it runs. drawPetal,
 * drawLeftLoop and drawRightLoop each reset the shared path and restyle the shared paint on every
 * call.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Farewell Card 7 Template
 */
public final class FarewellCard7 extends PdfCardDrawer {
    /**
     * curX and curY form the text cursor; most addText calls return a value that becomes the next
     * curY, so later blocks start where earlier ones ended.
     */
    public int curY, curX, rightMargin;

    /**
     * Base text size; each block adds an offset, such as 12 + 35 = 47 for the headline words and
     * 12 + 10 = 22 for date, time and venue.
     */
    public int textBase;
    public RenderRequest invitation;

    public Typeface scriptFont;
    public Typeface bodyFont;
    /**
     * Filled in createInvitation; only entries 0 and 1 are read in this class.
     */
    public int[] colors;

    @Override
    public final void preparePage(int pageIndex) {
        this.canvas.drawColor(Color.parseColor("#f7f7f7"));
        // baseRadius is the spacing unit (14 once createInvitation has run), so every ornament on
        // the page scales with it.
        float baseRadius = this.defaultMaxLines;
        final float top = 42.05f;
        final float bottom = 841;
        // With unit 14, step is 112 and offset 56; the second loop of each pair starts half a step
        // later, so the two colors interleave every 56 units.
        final int step = this.defaultMaxLines * 8;
        final int offset = this.defaultMaxLines * 4;
        // alternating petals along the top and bottom edges
        for (int x = 0; x < 595; x += step) {
                    drawPetal(x + 0, top, baseRadius, colors[0], 0);
        }
        // The offset row gives petals at 56, 168, 280, 392 and 504, between the six at 0 to 560
        // from the row above; 616 would pass the page width of 595.
        for (int x = 0 + offset; x < 595; x += step) {
                    drawPetal(x + 0, top, baseRadius, colors[1], 0);
        }
        for (int x = 0; x < 595; x += step) {
                    // The bottom rows reuse the same x positions at y 841, the page's bottom edge.
                    drawPetal(x + 0, bottom, baseRadius, colors[0], 0);
        }
        for (int x = 0 + offset; x < 595; x += step) {
                    drawPetal(x + 0, bottom, baseRadius, colors[1], 0);
        }
        float leftX = 35.7f;
        // rightX is 7 + 595 = 602 at unit 14, just past the right edge; side petals are rotated
        // 270 degrees about their own anchor, like the left ones at 35.7.
        float rightX = baseRadius / 2 + 595;

        // alternating petals down the left and right edges
        for (int y = 0; y < 672.8f; y += step) {
                    // y runs 0 to 560 in the first loop and 56 to 616 in the second, both under
                    // 672.8, so each side gets six petals of each color between y 100.92 and
                    // 716.92.
                    drawPetal(leftX, 100.92f + y, baseRadius, colors[1], 270);
        }
        for (int y = 0 + offset; y < 672.8f; y += step) {
                    drawPetal(leftX, 100.92f + y, baseRadius, colors[0], 270);
        }
        for (int y = 0; y < 672.8f; y += step) {
                    drawPetal(rightX, 100.92f + y, baseRadius, colors[1], 270);
        }
        for (int y = 0 + offset; y < 672.8f; y += step) {
                    drawPetal(rightX, 100.92f + y, baseRadius, colors[0], 270);
        }
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.create(bodyFont, Typeface.BOLD));
        // Heading text size is twice the unit, 28 at unit 14.
        paint.setTextSize(2f * baseRadius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        float centerX = 297.5f;
        float baseY = 168.2f;
        path.reset();
        // The oval is 16 units wide and 8 tall (224 by 112) around (297.5, 168.2); starting at 180
        // degrees and sweeping 180 clockwise traces its upper half from left to right, so the text
        // arcs over the center.
        path.arcTo(centerX - 8*baseRadius, baseY - 4*baseRadius, centerX + 8*baseRadius, baseY + 4*baseRadius, 180, 180, false);
        this.canvas.drawTextOnPath("You are invited to a", path, 0, 0, paint);
        // ribbon with a bow under the curved heading
        float ribbonY = baseY - 2*baseRadius;
        // With unit 14, ribbonY is 140.2 and lineY about 146.27; the rule runs from 248.5 to 346.5
        // with a dot of radius 3.5 at each end.
        float lineY = ribbonY + baseRadius/3 + baseRadius/10;
        this.canvas.drawLine(centerX - 4*baseRadius + baseRadius/2, lineY, centerX + 4*baseRadius - baseRadius/2, lineY, paint);
        this.canvas.drawCircle(centerX - 4*baseRadius + baseRadius/2, lineY, baseRadius/4, paint);
        this.canvas.drawCircle(centerX + 4*baseRadius - baseRadius/2, lineY, baseRadius/4, paint);
        float leftLoopX = centerX - baseRadius;
        // These loops use radii 4.9 and 3.92 (35% and 28% of the unit), the smaller one dropped by
        // a tenth of the unit.
        drawLeftLoop(leftLoopX, ribbonY, baseRadius * 35 / 100f);
        float rightLoopX = centerX - 2*baseRadius;
        drawLeftLoop(rightLoopX, ribbonY + baseRadius/10, baseRadius * 28 / 100f);
        paint.setStyle(Paint.Style.STROKE);
        
        float ty = ribbonY - baseRadius/2;
        float leafSize = baseRadius / 4;
        paint.setColor(colors[1]);
        paint.setStrokeWidth(2f);
        // The cast drops any fraction of centerX - leafSize (294 at unit 14).
        float tx = (int) (centerX - leafSize);
        path.reset();
        path.moveTo(tx, ty);
        float midX = tx + leafSize;
        float leafBottom = ty + 2*leafSize;
        // addArc always starts a new contour, and the arcTo below passes forceMoveTo true, so the
        // two arcs, each on an oval 7 tall from ty 133.2 to leafBottom 140.2, are not joined by a
        // straight segment.
        path.addArc(tx - leafSize, ty, midX, leafBottom, 190, 170);
        float endX = tx + 3*leafSize;
        path.arcTo(midX, ty, endX, leafBottom, 180, 170, true);
        DrawingHelper.quadToScaledY(leafSize, 3.5f, ty, path, endX, leafBottom, midX);
        path.quadTo(tx - 1.3f*leafSize, leafBottom, DrawingHelper.subtractFromProportion(leafSize, 9, 10, tx), leafSize/2 + ty);
        // Drawn as an outline at width 2, since the style was switched to STROKE after the loops.
        this.canvas.drawPath(path, paint);
        
        // Right-hand pair at the same radii and offsets as the pair drawn left of center.
        drawRightLoop(centerX + baseRadius, ribbonY, baseRadius * 35 / 100f);
        drawRightLoop(centerX + 2*baseRadius, ribbonY + baseRadius/10, baseRadius * 28 / 100f);
        
    }

    public final void drawPetal(float centerX, float centerY, float radius, int color, int rotation) {
        // save and restore bracket the rotation so later drawing on the shared canvas is not
        // rotated.
        this.canvas.save();
        // Rotating about the anchor turns a side petal in place instead of moving it across the
        // page.
        this.canvas.rotate(rotation, centerX, centerY);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX, centerY);
        // The shape starts at the anchor, reaches 2 radius to the right (28 at unit 14), and
        // closes back to the anchor once the helper calls have added their points.
        float midX = centerX + 2 * radius;
        float midY = DrawingHelper.lineToComputedY(radius, 3, centerY, path, midX);
        DrawingHelper.lineToScaledX(radius, 4, centerX, path, midY);
        path.lineTo(midX, centerY);
        path.close();
        this.canvas.drawPath(path, paint);
        this.canvas.restore();
    }

    /**
     * Builds one stroked open curve in colors[1] at width 2 from three arcs and a quadratic tail,
     * all scaled by radius.
     */
    public final void drawLeftLoop(float centerX, float centerY, float radius) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colors[1]);
        paint.setStrokeWidth(2f);
        path.reset();
        float halfWidth = radius / 2;
        float top = centerY - halfWidth;
        // The negative sweep runs counterclockwise, from -20 degrees back by 210, on a circle
        // whose diameter equals radius.
        path.addArc(centerX - halfWidth, top, centerX + halfWidth, centerY + halfWidth, -20, -210);
        float innerX = centerX + radius / 3;
        float innerY = top + radius / 6;
        // With forceMoveTo false, arcTo first draws a straight segment from the previous arc's end
        // to this arc's start, keeping the pieces one connected stroke.
        path.arcTo(innerX - radius, innerY - radius, innerX + radius, innerY + radius, 120, -190, false);
        float outer = 2 * radius;
        // The oval's half-size is outer - halfWidth, 1.5 radius, or 7.35 for radius 4.9.
        path.arcTo(centerX - outer + halfWidth, centerY - outer + halfWidth, centerX + outer - halfWidth, centerY + outer - halfWidth, 295, -175, false);
        float bottomY = centerY + radius + halfWidth;
        DrawingHelper.quadToComputedX(radius, 4, centerX, path, centerX - radius / 4, bottomY, bottomY);
        this.canvas.drawPath(path, paint);
    }

    /**
     * Mirrors drawLeftLoop with positive sweeps and the inner circle shifted left of centerX
     * instead of right.
     */
    public final void drawRightLoop(float centerX, float centerY, float radius) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colors[1]);
        paint.setStrokeWidth(2f);
        path.reset();
        float halfWidth = radius / 2;
        float top = centerY - halfWidth;
        path.addArc(centerX - halfWidth, top, centerX + halfWidth, centerY + halfWidth, 200, 215);
        float innerX = centerX - radius / 3;
        float innerY = top + radius / 6;
        path.arcTo(innerX - radius, innerY - radius, innerX + radius, innerY + radius, 65, 190, false);
        float outer = 2 * radius;
        path.arcTo(centerX - outer + halfWidth, centerY - outer + halfWidth, centerX + outer - halfWidth, centerY + outer - halfWidth, 270, 180, false);
        float bottomY = centerY + radius + halfWidth;
        // The tail bends through (centerX + radius/4, bottomY) and ends 4 radius left of centerX
        // on the same y.
        path.quadTo(centerX + radius / 4, bottomY, centerX - radius * 4, bottomY);
        this.canvas.drawPath(path, paint);
    }

    public final Bitmap createInvitation(Context context, Activity activity, boolean clip, boolean draw, RenderRequest invitationRequest) {

        // The bitmap from initialize is what this method returns after the PDF export.
        Bitmap bitmap = initialize(context, clip, draw);

        // data must be a RenderRequest or null. A null skips all the text, and the PDF is still
        // exported.
        this.invitation = (RenderRequest) invitationRequest.data;
        //margins
        defaultMaxLines = 14;
        // topMargin is 56 at unit 14; bottomMargin 14 feeds the fixed RSVP position below.
        this.topMargin = defaultMaxLines * 4;
        this.bottomMargin = 14;
        // These cursor values stand only when there is no data; the data branch replaces them.
        this.curY = 14;
        this.curX = 56;
        this.rightMargin = 483;
        this.contentWidth = 0;
        textBase = 12;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        colors = new int[]{Color.parseColor("#dd7259"), Color.parseColor("#52788c"), Color.parseColor("#513317"), Color.parseColor("#a7e2f0"), Color.parseColor("#69cddd")};

        if (null != this.invitation) {
            // curX 119 with width 357 ends at 476, leaving 119 on each side of the 595-wide page,
            // so centered text sits at x 297.5.
            this.curY = 193;
            this.curX = 119;
            this.contentWidth = 357;

            // The spaces between letters survive toUpperCase and spread the word across the
            // column.
            this.curY = this.addText(curX, curY, contentWidth, "F a r e w e l l".toUpperCase(), colors[1], Paint.Align.CENTER, textBase + 35, Typeface.create(Typeface.SERIF, Typeface.BOLD), true, 100);
            this.curY += defaultMaxLines/2;
            this.curY = this.addText(curX, curY, contentWidth, "p a r t y".toUpperCase(), colors[1], Paint.Align.CENTER, textBase + 35, Typeface.create(Typeface.SERIF, Typeface.BOLD), true, 100);
            this.curY += defaultMaxLines;
            // Two rules 112 wide, from 119 to 231 and from 371 to 483, at curY+7; a matching pair
            // follows at curY+21.
            this.addLine(curX, curX + defaultMaxLines * 8, curY + defaultMaxLines / 2, curY + defaultMaxLines / 2, colors[1], Paint.Style.STROKE, 2);
            this.addLine(curX + defaultMaxLines * 18, curX + defaultMaxLines * 26, curY + defaultMaxLines / 2, curY + defaultMaxLines / 2, colors[1], Paint.Style.STROKE, 2);
            // With curX 119 the bound is 114, so i takes 5, 12, ..., 110: sixteen dots per side at
            // curY+14, between the two rules; the size argument 14/6 is integer division and gives
            // 2.
            for (int i = 5; i < this.curX - 5; i += defaultMaxLines / 2) {
                this.addCircle(this.curX + i, this.curY + this.defaultMaxLines, defaultMaxLines / 6, colors[1], Paint.Style.FILL, 0);
            }
            for (int i = 5; i < this.curX - 5; i += defaultMaxLines / 2) {
                this.addCircle(this.curX + (defaultMaxLines * 18) + i, this.curY + this.defaultMaxLines, defaultMaxLines / 6, colors[1], Paint.Style.FILL, 0);
            }
            this.addLine(curX, curX + defaultMaxLines * 8, curY + (defaultMaxLines * 15/10), curY + (defaultMaxLines * 15/10), colors[1], Paint.Style.STROKE, 2);
            this.addLine(curX + defaultMaxLines * 18, curX + defaultMaxLines * 26, curY + (defaultMaxLines * 15/10), curY + (defaultMaxLines * 15/10), colors[1], Paint.Style.STROKE, 2);
            // Takes back the earlier step of 14, so "honoring" is laid out from the rule block's
            // own height, in the gap between its two halves.
            this.curY -= this.defaultMaxLines;
            this.curY = this.addText(curX, curY, contentWidth, "honoring", colors[1], Paint.Align.CENTER, textBase + 25, this.scriptFont, true, 100);
            String honoree = (String) invitation.name;
            // A null or empty name skips the block and its 28 units of spacing.
            if (null != honoree && (!honoree.equalsIgnoreCase(""))) {
                // Widens the column to 59..535 for the largest text, size 52.
                this.curX = 59;
                this.contentWidth = 476;
                this.curY += defaultMaxLines * 2;
                this.curY = this.addText(curX, curY, contentWidth, ((String) this.invitation.name).toUpperCase(), colors[1], Paint.Align.CENTER, textBase + 40, this.bodyFont, false, 1);
            }
            this.curX = 119;
            this.contentWidth = 357;
            this.curY += (defaultMaxLines*2);
            // The date line is built only from parts that are non-null and non-empty; each
            // InvitationUtils call returns the new string, which replaces time, with ", " put
            // before month and year.
            String time = "";
            if (null != invitation.getDayName() && (!invitation.getDayName().equalsIgnoreCase(""))) {
                time = InvitationUtils.appendThirdLine(invitation, new StringBuilder(time));
            }
            if (null != invitation.getMonth() && (!invitation.getMonth().equalsIgnoreCase(""))) {
                time = InvitationUtils.appendSanitizedName(invitation, new StringBuilder(time).append(", "));
            }
            if (null != invitation.getDay() && (!invitation.getDay().equalsIgnoreCase(""))) {
                time += " " + invitation.getDay();
                // A day that is not an integer makes Integer.parseInt throw NumberFormatException
                // here.
                int dateTime = Integer.parseInt(invitation.getDay());
                // 11th to 13th take "th", other days follow their last digit
                int lastDigit = dateTime % 100 >= 11 && dateTime % 100 <= 13 ? 0 : dateTime % 10;
                // Day "22" gives 22 % 100 = 22, outside 11 to 13, so lastDigit is 2 and "nd" is
                // added; "12" gives 0 and "th"; "101" gives 1 and "st".
                switch (lastDigit) {
                    case 1:
                        time += "st";
                        break;
                    case 2:
                        time += "nd";
                        break;
                    case 3:
                        time += "rd";
                        break;
                    default:
                        time += "th";
                        break;
                }
            }
            if (null != invitation.getYear() && (!invitation.getYear().equalsIgnoreCase(""))) {
                time = InvitationUtils.appendYear(invitation, new StringBuilder(time).append(", "));
            }
            // Drawn even when every part was empty, in which case time is an empty string.
            this.curY = this.addText(curX, curY, contentWidth, time, colors[1], Paint.Align.CENTER, textBase + 10, Typeface.create(this.bodyFont, Typeface.BOLD), false, 1);
            if (null != invitation.getTime() && (!invitation.getTime().equalsIgnoreCase(""))) {
                this.curX = 119;
                this.contentWidth = 357;
                this.curY += defaultMaxLines / 2;
                this.curY = this.addText(curX, curY, contentWidth, this.invitation.getTime(), colors[1], Paint.Align.CENTER, textBase + 10, Typeface.create(this.bodyFont, Typeface.BOLD), false, 1);
            }
            if (null != invitation.getVenue() && (!invitation.getVenue().equalsIgnoreCase(""))) {
                this.curX = 119;
                this.contentWidth = 357;
                this.curY += defaultMaxLines / 2;
                // Its returned height is not kept because curY is set to a fixed position next.
                this.addText(curX, curY, contentWidth, this.invitation.getVenue(), colors[1], Paint.Align.CENTER, textBase + 10, Typeface.create(this.bodyFont, Typeface.BOLD), false, 4);
            }
            // Fixed at 841 - 42 - 24 - 20 - 70 = 685, so the RSVP block sits at the same height
            // however far the text above ran.
            this.curY = 841 - 3*bottomMargin - textBase*2 - 20 - defaultMaxLines*5;
            // Without a contact number no RSVP heading is drawn either.
            if (null != this.invitation.getContactNumber() && (!this.invitation.getContactNumber().equalsIgnoreCase(""))) {
                this.curX = 119;
                this.contentWidth = 357;
                this.curY = this.addText(curX, curY, contentWidth, "RSVP", colors[1], Paint.Align.CENTER, textBase + 15, Typeface.create(this.bodyFont, Typeface.BOLD), true, 100);
                this.curY += defaultMaxLines / 2;
                this.curY = this.addText(curX, curY, contentWidth, this.invitation.getContactNumber(), colors[1], Paint.Align.CENTER, textBase + 10, Typeface.create(this.bodyFont, Typeface.BOLD), false, 2);
            }
        }
        // Runs with or without data, after all text has been placed.
        exportPdf("Farewell Party");
        return bitmap;
    }
}
