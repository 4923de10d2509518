/*
 * Draws a housewarming invitation card onto the canvas and bitmap inherited from PdfCardDrawer.
 * buildInvitation sets the unit size defaultMaxLines to 14, the margins, the fonts and the
 * five-colour palette. It then stacks the InviteDetails text from top to bottom, feeding each
 * addText result back in as the next vertical position held in columnGap. preparePage paints the
 * background and decoration from those same fields: three large dotted rings, outlined and script
 * lettering, and three line-art motifs. Both methods share the inherited paint, which each drawing
 * block resets before use.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.InviteDetails;
import template.RenderRequest;

/**
 * Renders a housewarming party invitation card.
 */
public final class HousewarmingInvitation2 extends PdfCardDrawer {

    /**
     * Five colours set in buildInvitation; index 0 fills the background in preparePage and index 4
     * colours every line, dot and text run.
     */
    public int[] palette;
    /**
     * Base text size, 15 after buildInvitation; sizes are offsets from it, e.g. +50 gives 65 for
     * HOME and +80 gives 95 for the script title.
     */
    public int textSizeBase;
    /**
     * Set from the render request in buildInvitation; each optional string in it is skipped when
     * null or empty.
     */
    public InviteDetails details;

    /**
     * scriptFont and sansFont load from the app's assets and serifFont is bold serif; all three
     * stay null until buildInvitation assigns them.
     */
    public Typeface scriptFont;
    public Typeface serifFont;
    public Typeface sansFont;

    /**
     * Draws all decoration in units of defaultMaxLines, with 595 as the page width and 297.5 its
     * centre. With the unit 14 the rings have radius 1400 and centres between y -1316 and -1274,
     * so only a shallow band of each crosses the card, reaching down to between y 84 and 126.
     */
    @Override
    public final void preparePage(int layoutMode) {
        canvas.drawColor(palette[0]);

        drawRing(297.5f + 8 * defaultMaxLines, -94 * defaultMaxLines, 100 * defaultMaxLines, palette[4]);
        drawRing(297.5f + 8 * defaultMaxLines, -91 * defaultMaxLines, 100 * defaultMaxLines, palette[4]);
        drawRing(297.5f - 12 * defaultMaxLines, -93 * defaultMaxLines, 100 * defaultMaxLines, palette[4]);

        // This local TextPaint shadows the field paint, which is why the drawing blocks below name
        // this.paint explicitly.
        Paint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(palette[4]);
        paint.setTextAlign(Align.CENTER);
        paint.setTextSize(textSizeBase + 50);
        // STROKE with width 6 draws the HOME letters as outlines rather than solid glyphs.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Cap.ROUND);
        paint.setStrokeJoin(Join.BEVEL);
        paint.setTypeface(sansFont);
        Path path = new Path();
        // Centre-aligned text on a path is centred on the path's midpoint: with the unit 14 this
        // line runs from x 14 to 224 at y 238, so HOME is centred near x 119.
        path.moveTo(defaultMaxLines, 17 * defaultMaxLines);
        path.lineTo(16 * defaultMaxLines, 17 * defaultMaxLines);
        canvas.drawTextOnPath("HOME", path, 0, 0, paint);
        path.reset();
        // The second HOME mirrors the first against the right edge, from x 385 to 581 at y 308.
        path.moveTo(595 - 15 * defaultMaxLines, 22 * defaultMaxLines);
        path.lineTo(595 - defaultMaxLines, 22 * defaultMaxLines);
        canvas.drawTextOnPath("HOME", path, 0, 0, paint);
        path.reset();

        // This path rises from (224, 308) to (371, 252), so Sweet is set on an upward slant
        // between the two HOME words, filled in the script face at size 115.
        path.moveTo(16 * defaultMaxLines, 22 * defaultMaxLines);
        path.lineTo(595 - 16 * defaultMaxLines, 18 * defaultMaxLines);
        paint.setTypeface(scriptFont);
        paint.setTextSize(textSizeBase + 100);
        paint.setTextAlign(Align.CENTER);
        paint.setStyle(Style.FILL);
        canvas.drawTextOnPath("Sweet", path, 0, 0, paint);

        // With the unit 14 this motif centres on (98, 630) with r of about 4.67; the save, rotate
        // and restore pair tilts only this block by 15 degrees about that centre.
        float cx = 7 * defaultMaxLines;
        float cy = 45 * defaultMaxLines;
        float r = 10f * defaultMaxLines / 30f;

        RectF arc = new RectF();
        Path condolePath = new Path();
        canvas.save();
        canvas.rotate(15f, cx, cy);
        {
            // The field paint still holds whatever drawRing left on it, so it is reset before this
            // block sets its own stroke.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Style.STROKE);
            this.paint.setStrokeWidth(2);
            this.paint.setColor(palette[4]);

            float halfWidth = 7 * r;

            // 1.7453292519943295 is 100 degrees in radians
            float cy1 = 14 * r + (float) k_2.e(1.7453292519943295, halfWidth, 10 * r + cy);
            float left1 = cx - halfWidth;
            float right1 = cx + halfWidth;
            arc.set(left1, cy1 - r, right1, cy1 + r);
            // Starting at 280 degrees and sweeping 340 leaves a 20-degree gap in this ellipse.
            canvas.drawArc(arc, 280, 340, false, this.paint);

            condolePath.reset();
            condolePath.moveTo(left1, cy);
            float shaftLength = 8 * r;
            float cy2 = cy + shaftLength;
            condolePath.lineTo(left1, cy2);
            arc.set(left1, cy2 - halfWidth, right1, cy2 + halfWidth);
            // A negative sweep makes arcTo run counter-clockwise, here from 180 back to 100
            // degrees on the circle of radius halfWidth around (cx, cy2).
            condolePath.arcTo(arc, 180, -80);

            float leftEdgeX = (float) DrawingHelper.cosRadians(1.7453292519943295, halfWidth, cx);
            float leftEdgeY = (float) k_2.e(1.7453292519943295, halfWidth, cy2);
            condolePath.lineTo(leftEdgeX, leftEdgeY);
            float stemLength = 16 * r;
            condolePath.lineTo(leftEdgeX, leftEdgeY + stemLength);
            canvas.drawPath(condolePath, this.paint);
            condolePath.reset();

            // 1.3962634015954636 is 80 degrees in radians
            float rightEdgeX = (float) (Math.cos(1.3962634015954636) * halfWidth + cx);
            float rightEdgeY = (float) k_2.e(1.3962634015954636, halfWidth, cy2);
            // This side is drawn from the bottom of its stem upward, the reverse of the left side,
            // so the arc from 80 back to 0 degrees continues from the top of the stem.
            condolePath.moveTo(rightEdgeX, stemLength + rightEdgeY);
            condolePath.lineTo(rightEdgeX, rightEdgeY);
            condolePath.arcTo(arc, 80, -80);
            float innerRadius = 6 * r;
            condolePath.lineTo(right1, cy + innerRadius);
            condolePath.lineTo(right1, cy);
            canvas.drawPath(condolePath, this.paint);

            // A full ellipse at height cy spans the top edge between left1 and right1.
            arc.set(left1, cy - r, right1, cy + r);
            canvas.drawArc(arc, 0, 360, false, this.paint);

            arc.set(cx - innerRadius, cy2 - innerRadius, cx + innerRadius, cy2 + innerRadius);
            // 2.356194490192345 is 135 degrees in radians
            float startX = (float) DrawingHelper.cosRadians(2.356194490192345, innerRadius, cx);
            float startY = (float) k_2.e(2.356194490192345, innerRadius, cy2);
            condolePath.reset();
            condolePath.moveTo(startX, startY);

            // The arc runs 210 degrees counter-clockwise from 135, ending at 285 degrees on the
            // circle of radius innerRadius, and the straight segments below continue from that
            // point.
            condolePath.arcTo(arc, 135, -210);
            // 4.799655442984406 is 275 degrees in radians
            float tipX = (float) DrawingHelper.cosRadians(4.799655442984406, innerRadius, cx);
            float tipY = (float) k_2.e(4.799655442984406, innerRadius, cy2);
            float halfR = r / 2;
            condolePath.lineTo(tipX - halfR, tipY + r);
            condolePath.lineTo(halfR + tipX, 2 * r + tipY);
            float notchX = tipX - r;
            float threeR = 3 * r;
            condolePath.lineTo(notchX, tipY + threeR);
            float notchY = halfWidth / 2 + tipY;
            condolePath.lineTo(notchX, notchY);
            float outerX = tipX + r;
            condolePath.lineTo(outerX, notchY);
            condolePath.lineTo(threeR / 2 + tipX, 4 * r + tipY);
            condolePath.lineTo(outerX, tipY + shaftLength);
            condolePath.close();
            DrawingHelper.applyCornerPathEffect(500f, this.paint);
            // Filling and stroking in the same colour makes the closed shape solid.
            this.paint.setStyle(Style.FILL_AND_STROKE);
            canvas.drawPath(condolePath, this.paint);
        }
        // restore undoes the 15-degree rotation before the next motif is placed.
        canvas.restore();

        // With the unit 14 these give a point at (126, 588) and a size of 7; cupSize uses integer
        // division, so an odd unit rounds down.
        int cupXLoc = defaultMaxLines * 9;
        int cupYLoc = defaultMaxLines * 42;
        int cupSize = defaultMaxLines / 2;
        this.paint.setColor(palette[4]);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(3);
        this.paint.setPathEffect(new CornerPathEffect(5 * defaultMaxLines));
        Path cupPath = new Path();
        cupPath.moveTo(cupXLoc, cupYLoc);
        // The first arc runs from 210 to 360 degrees around (126, 588) and ends at (133, 588),
        // exactly where the second arc starts at 180 degrees around (140, 588), so forceMoveTo
        // false joins them without a gap.
        cupPath.addArc(cupXLoc - cupSize, cupYLoc - cupSize,
                cupXLoc + cupSize, cupYLoc + cupSize, 210, 150);
        cupPath.arcTo(cupXLoc + cupSize, cupYLoc - cupSize,
                cupXLoc + 3 * cupSize, cupYLoc + cupSize, 180, 150, false);
        // The two curves drop to a point at (133, 602) below the join of the arcs and come back
        // near the start of the first arc, which close then meets.
        cupPath.quadTo(cupXLoc + 1.5f * cupSize, cupYLoc + 2 * cupSize,
                cupXLoc + cupSize, cupYLoc + 2 * cupSize);
        cupPath.quadTo(cupXLoc - cupSize, cupYLoc,
                cupXLoc - 8 * cupSize / 10f, cupYLoc - 7 * cupSize / 10f);
        cupPath.close();
        canvas.drawPath(cupPath, this.paint);

        // The second motif centres on (168, 616) with r = 7 and is tilted -10 degrees about that
        // centre.
        cx = 12 * defaultMaxLines;
        cy = 44 * defaultMaxLines;
        r = 15 * defaultMaxLines / 30f;

        arc = new RectF();
        Path flowerPath = new Path();
        canvas.save();
        canvas.rotate(-10, cx, cy);
        {
            // paint still carries the fill style and corner effect of the shape above, so it is
            // reset again.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Style.STROKE);
            this.paint.setStrokeWidth(2);
            this.paint.setColor(palette[4]);

            this.paint.setPathEffect(new CornerPathEffect(r));
            flowerPath.reset();
            float fiveR = 5 * r;
            float left = cx - fiveR;
            // The open outline runs down the left side from (133, 616) to a lowest point on cx,
            // 25.5 r below cy, then back up the mirrored right side.
            flowerPath.moveTo(left, cy);
            float elevenR = 11 * r;
            float shoulderOffset = elevenR / 2;
            float twoR = 2 * r;
            float shoulderY = cy + twoR;
            flowerPath.lineTo(cx - shoulderOffset, shoulderY);
            float sevenHalvesR = 7 * r / 2;
            float innerLeft = cx - sevenHalvesR;
            // These y values are reused for the mirrored points on the right, so both sides stay
            // symmetric about cx.
            float upperY = DrawingHelper.lineToLinearY(r, 16, cy, flowerPath, innerLeft);
            float lowerY = DrawingHelper.lineToLinearY(r, 25, cy, flowerPath, innerLeft);
            flowerPath.lineTo(cx, 51 * r / 2 + cy);
            float innerRight = cx + sevenHalvesR;
            flowerPath.lineTo(innerRight, lowerY);
            flowerPath.lineTo(innerRight, upperY);
            flowerPath.lineTo(shoulderOffset + cx, shoulderY);
            float right = cx + fiveR;
            flowerPath.lineTo(right, cy);
            canvas.drawPath(flowerPath, this.paint);

            float halfR = r / 2;
            // A flat ellipse, r tall, spans the top edge from left to right.
            arc.set(left, cy - halfR, right, cy + halfR);
            canvas.drawArc(arc, 0, 360, false, this.paint);
            flowerPath.reset();
            float threeR = 3 * r;
            float stripeLeft = cx - threeR;
            // The inner band is a closed quad whose lower and upper points on cx sit 24.5 r and
            // 22.5 r below cy, between x = cx - 3r and cx + 3r.
            float stripeTop = InvitationUtils.moveToLinear(r, 24, cy, flowerPath, stripeLeft);
            flowerPath.lineTo(cx, 49 * r / 2 + cy);
            float stripeRight = threeR + cx;
            flowerPath.lineTo(stripeRight, stripeTop);
            float stripeBottom = DrawingHelper.lineToLinearY(r, 22, cy, flowerPath, stripeRight);
            flowerPath.lineTo(cx, 45 * r / 2 + cy);
            flowerPath.lineTo(stripeLeft, stripeBottom);
            flowerPath.close();
            canvas.drawPath(flowerPath, this.paint);

            // A second ellipse, 2r tall, sits 4r below cy across the full width.
            float bandY = 4 * r + cy;
            arc.set(left, bandY - r, right, bandY + r);
            canvas.drawArc(arc, 0, 360, false, this.paint);

            float sixY = 6 * r + cy;
            // Twelve dots of radius r/4, which is 1.75 with the unit 14, are scattered inside the
            // outline; several reuse x and y values computed for it above.
            float d = r / 4;
            canvas.drawCircle(cx, sixY, d, this.paint);
            canvas.drawCircle(stripeRight, bandY, d, this.paint);
            float nineR = 9 * r;
            canvas.drawCircle(cx - r, nineR / 2 + cy, d, this.paint);
            canvas.drawCircle(cx + halfR, cy + sevenHalvesR, d, this.paint);
            canvas.drawCircle(cx - twoR, cy + fiveR, d, this.paint);
            canvas.drawCircle(cx + twoR, bandY, d, this.paint);
            canvas.drawCircle(stripeRight, sixY, d, this.paint);
            canvas.drawCircle(innerRight, 8 * r + cy, d, this.paint);
            canvas.drawCircle(cx - r, nineR + cy, d, this.paint);
            canvas.drawCircle(cx - fiveR / 2, DrawingHelper.proportionalOffset(r, 15, 2, cy), d, this.paint);
            canvas.drawCircle(cx + twoR, r * 10 + cy, d, this.paint);
            canvas.drawCircle(cx, cy + elevenR, d, this.paint);
        }
        canvas.restore();
        // The shared paint is left reset and anti-aliased so later drawing does not inherit this
        // block's stroke or corner effect.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    /**
     * Strokes a circle of radius r, then places 180 dots on it. The loop steps i by 4 from 0 to
     * 356, drawing a dot of radius r/200 at i degrees and one three quarters that size at i + 2,
     * so sizes alternate every 2 degrees; with r = 1400 they measure 7 and 5.25. paint is reset
     * first, discarding any style set earlier.
     */
    public final void drawRing(float cx, float cy, float r, int color) {
        float dotRadius = r / 200;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        RectF arc = new RectF();
        arc.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(arc, 0, 360, false, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 360; i += 4) {
            double deg2rad1 = i * Math.PI / 180;
            double deg2rad2 = (i + 2) * Math.PI / 180;

            float x1 = (float) DrawingHelper.cosRadians(deg2rad1, r, cx);
            float y1 = (float) k_2.e(deg2rad1, r, cy);
            canvas.drawCircle(x1, y1, dotRadius, paint);
            float x2 = (float) DrawingHelper.cosRadians(deg2rad2, r, cx);
            float y2 = (float) k_2.e(deg2rad2, r, cy);
            canvas.drawCircle(x2, y2, 3 * dotRadius / 4, paint);
        }
    }

    /**
     * Prepares the bitmap, loads fonts and colours, then stacks the text lines. columnGap acts as
     * the running y position: each addText result becomes the start of the next line, and extra
     * gaps are added in units of defaultMaxLines. Returns the bitmap from initialize after
     * exportPdf.
     */
    public final Bitmap buildInvitation(Context context, Activity activity, boolean isReceiver, boolean offline, RenderRequest request) {
        Bitmap bitmap = initialize(context, isReceiver, offline);
        // request.data must be an InviteDetails; any other type makes this cast throw
        // ClassCastException.
        details = (InviteDetails) request.data;

        // Every size and position in both methods scales with this unit of 14.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = 0;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 483;
        textSizeBase = 15;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        serifFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        sansFont = Typeface.createFromAsset(context.getAssets(), "Fonts/circula-medium.otf");

        palette = new int[]{
                Color.parseColor("#b89d7f"),
                Color.parseColor("#005a6f"),
                Color.parseColor("#03b6a0"),
                Color.WHITE,
                Color.parseColor("#333333")
        };

        rowGap = defaultMaxLines * 4;
        // 595 - 2 * 56 leaves a 483-wide column centred on the page, starting at x = rowGap; the
        // first line begins at y = 350.
        contentWidth = 595 - 2 * rowGap;
        columnGap = defaultMaxLines * 25;
        columnGap = addText(rowGap, columnGap, contentWidth, "Join us for a toast (or two) at our new place",
                palette[4], Align.CENTER, textSizeBase + 4, serifFont, false, 1);

        if (details.hostName != null && !details.hostName.equalsIgnoreCase("")) {
            // The += inside the argument adds a 28-unit gap before the host line; addText's result
            // then replaces columnGap.
            columnGap = addText(rowGap, columnGap += 2 * defaultMaxLines, contentWidth, details.hostName.toUpperCase() + "'S",
                    palette[4], Align.CENTER, textSizeBase + 15, serifFont, false, 2);
        }
        columnGap = addText(rowGap, columnGap, contentWidth, "housewarming party",
                palette[4], Align.CENTER, textSizeBase + 80, scriptFont, false, 1) + defaultMaxLines;
        // The date and detail lines use a narrower column of 483 * 6 / 9 = 322 under integer
        // division.
        contentWidth = leftMargin * 6 / 9;
        rowGap = k_2.g(leftMargin, 4, 10, topMargin);
        // The details never start above y = 560, however short the lines above are.
        columnGap = Math.max(columnGap, defaultMaxLines * 40);

        // address collects the date line, e.g. Saturday, June and 21 give "Saturday, June 21st";
        // with dayName empty the text starts with ", ".
        String address = "";
        if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
            address = address + details.dayName;
        }
        if (details.month != null && !details.month.equalsIgnoreCase("")) {
            address = address + ", " + details.month;
        }
        if (details.day != null && !details.day.equalsIgnoreCase("")) {
            address = address + " " + details.day;
            // day must be a decimal integer string; anything else makes Integer.parseInt
            // throw NumberFormatException.
            int dayNumber = Integer.parseInt(details.day);
            // 11, 12 and 13 take "th" whatever their last digit
            switch (dayNumber % 100 / 10 == 1 ? 0 : dayNumber % 10) {
                // For 22, 22 % 100 / 10 is 2, so the switch sees 22 % 10 = 2 and appends nd; for
                // 112 the tens digit is 1, the switch sees 0 and the default appends th.
                case 1:
                    address += "st";
                    break;
                case 2:
                    address += "nd";
                    break;
                case 3:
                    address += "rd";
                    break;
                default:
                    address += "th";
                    break;
            }
        }
        // The date line is drawn even when every date field is empty, and a half-unit gap of 7
        // follows it.
        columnGap = addText(rowGap, columnGap, contentWidth, address,
                palette[4], Align.CENTER, textSizeBase + 4, serifFont, false, 1);
        columnGap += defaultMaxLines / 2;

        // The time, venue and contact lines are each skipped when null or empty, and each one
        // drawn adds a 14-unit gap after itself.
        if (details.time != null && !details.time.equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, "at " + details.time,
                    palette[4], Align.CENTER, textSizeBase + 4, serifFont, false, 1) + defaultMaxLines;
        }
        if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, details.venue,
                    palette[4], Align.CENTER, textSizeBase + 4, serifFont, false, 4) + defaultMaxLines;
        }
        if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
            columnGap = addText(rowGap, columnGap, contentWidth, "RSVP at " + details.contactNumber,
                    palette[4], Align.CENTER, textSizeBase + 4, serifFont, false, 2) + defaultMaxLines;
        }

        // Called only after every line is placed, as the last step before the bitmap is returned.
        exportPdf("House Warming");
        return bitmap;
    }
}
