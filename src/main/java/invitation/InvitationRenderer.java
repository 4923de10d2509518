/*
 * Draws a wedding invitation page and exports it as a PDF. renderInvitation sets the layout
 * fields, fonts, palette and random source. It then lays out centered text from the top down, with
 * columnGap holding the running y: each line starts at the value the previous addText call
 * returned plus a fixed gap. preparePage paints the background, two crossing frames, scattered
 * dots and a layered shape around a small circle near the top. preparePage reads palette, random
 * and arcBounds, which only renderInvitation sets, so it must not run before them. All coordinates
 * assume a page 595 wide and 841 high.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.activity.k_2;

import java.util.Random;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData2;
import template.RenderRequest;

public final class InvitationRenderer extends PdfCardDrawer {
    /**
     * Scratch rectangle shared by every layer in preparePage. Each layer overwrites it with set()
     * before arcTo, so no layer depends on the value the previous one left.
     */
    public RectF arcBounds;
    /**
     * Added to fixed steps to form the eighth addText argument (19, 22, 25 or 40), so changing it
     * moves all of them by the same amount.
     */
    public int baseOffset;
    public InvitationData2 details;
    public int[] palette;
    /**
     * Unseeded, so the dot positions differ on every render.
     */
    public Random random;
    public Typeface regularFont;
    public Typeface titleFont;

    @Override
    public final void preparePage(int page) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.palette[0]);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        this.paint.setColor(this.palette[2]);
        // The frame stroke is 40% of the unit, so with the unit of 14 set by renderInvitation it
        // is 5.6.
        this.paint.setStrokeWidth(this.defaultMaxLines * 40 / 100.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        Canvas canvas = this.canvas;
        // topMargin serves as the left inset and bottomMargin as the top inset. With
        // renderInvitation's values (28 and 56), the outer rectangle runs from (28, 56) to (567,
        // 785).
        int left = this.topMargin;
        int top = this.bottomMargin;
        canvas.drawRect(left, top, 595 - left, 841 - top, this.paint);
        int borderUnit = this.defaultMaxLines;
        int innerTop = borderUnit * 2;
        // Both margin fields are overwritten here: bottomMargin becomes 2 units and topMargin 4
        // units. That gives an inner rectangle from (56, 28) to (539, 813), which crosses the
        // outer one. Anything that reads these fields afterwards sees the new values.
        this.bottomMargin = innerTop;
        int innerLeft = borderUnit * 4;
        this.topMargin = innerLeft;
        this.canvas.drawRect(innerLeft, innerTop, 595 - innerLeft, 841 - innerTop, this.paint);
        this.paint.setStrokeWidth(this.defaultMaxLines / 12.0f);
        // scattered dots over the page
        for (int dot = 1; dot <= 595; dot += 2) {
            // The counter only fixes how many dots there are: odd values 1 to 595 give 298 dots.
            // Each dot gets a random x in 0..594 and y in 0..840, and is stroked with palette[2]
            // at width 14 / 12.
            int x = this.random.nextInt(595);
            int y = this.random.nextInt(841);
            this.canvas.drawCircle(x, y, 0.3f, this.paint);
        }
        int unit = this.defaultMaxLines;
        int radius = unit * 2;
        // With a unit of 14, the circle has radius 28 and its centre is at (297, 112),
        // horizontally centred on the page.
        int centerY = 420 - unit * 22;
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(this.palette[3]);
        float centerX = 297;
        float centerYf = centerY;
        float radiusF = radius;
        this.canvas.drawCircle(centerX, centerYf, radiusF, this.paint);
        // The first two left gradients start at x = 297 - 84 = 213 and y = 112 + 18.2 = 130.2.
        float gradientStartX = 297 - radius * 3;
        float unitF = unit;
        float gradientStartY = 1.3f * unitF + centerYf;
        int right = radius + 297;
        float offset = unitF * 4.5f;
        // left-hand layers
        int[] nArray = new int[]{this.palette[4], this.palette[5]};
        // Stop positions are fractions along the gradient line. REPEAT restarts the colour ramp
        // past the line's end instead of holding the last colour.
        float[] fArray = new float[]{0.2f, 0.5f};
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        LinearGradient linearGradient = new LinearGradient(gradientStartX, gradientStartY, right - offset,
                centerYf - unitF / 2.0f, nArray, fArray, tileMode);
        this.paint.setShader(linearGradient);
        DrawingHelper.applyCornerPathEffect(841.0f, this.paint);
        // Each left layer uses a box the size of the circle's bounding square (269..325 across,
        // 84..140 down), moved left and down. Layer one moves 70 left and 14 down, layer two 126
        // and 42, layer three 168 and 70, and layer four 210 and 98.
        RectF rectF = this.arcBounds;
        int arcLeft = 297 - radius;
        int shift1 = unit * 5;
        int arcTop = centerY - radius;
        float top1 = arcTop + unit;
        int arcBottom = radius + centerY;
        float bottom1 = arcBottom + unit;
        rectF.set(arcLeft - shift1, top1, right - shift1, bottom1);
        this.path.reset();
        // On an empty path, arcTo starts the contour at the arc's start point. The arc begins at
        // 250 degrees and sweeps 170 degrees clockwise.
        this.path.arcTo(this.arcBounds, 250.0f, 170.0f);
        float tipOffset = 2.7f * radiusF;
        // The returned y is kept as tipY so the right-hand copy of this layer can end at the same
        // height.
        float tipY = DrawingHelper.lineToLinearY(unitF, 1.2f, centerYf, this.path, centerX - tipOffset);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        int[] nArray2 = new int[]{this.palette[4], this.palette[5]};
        float[] fArray2 = new float[]{0.35f, 0.5f};
        Shader.TileMode tileMode2 = Shader.TileMode.REPEAT;
        LinearGradient linearGradient2 = new LinearGradient(gradientStartX, gradientStartY, right - unit * 4,
                centerYf, nArray2, fArray2, tileMode2);
        this.paint.setShader(linearGradient2);
        RectF rectF2 = this.arcBounds;
        int shift2 = unit * 9;
        int lift = unit * 3;
        float top2 = arcTop + lift;
        float bottom2 = lift + arcBottom;
        rectF2.set(arcLeft - shift2, top2, right - shift2, bottom2);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 268.0f, 150.0f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        int shift3 = unit * 13;
        int[] nArray3 = new int[]{this.palette[4], this.palette[5]};
        float[] fArray3 = new float[]{0.1f, 0.35f};
        Shader.TileMode tileMode3 = Shader.TileMode.REPEAT;
        LinearGradient linearGradient3 = new LinearGradient(297 - shift3, gradientStartY, right - unit * 10,
                centerYf, nArray3, fArray3, tileMode3);
        this.paint.setShader(linearGradient3);
        RectF rectF3 = this.arcBounds;
        int shift4 = unit * 12;
        float top3 = arcTop + shift1;
        float bottom3 = arcBottom + shift1;
        rectF3.set(arcLeft - shift4, top3, right - shift4, bottom3);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 255.0f, 185.0f);
        // wingY and outerY are saved for the mirrored third layer. wingBottom is 112 + 63 = 175,
        // and the next lineTo drops straight down to it at the same x.
        float wingOffset = unitF * 10.8f;
        float wingX = centerX - wingOffset;
        float wingY = DrawingHelper.lineToLinearY(unitF, 5.5f, centerYf, this.path, wingX);
        float wingBottom = centerYf + offset;
        this.path.lineTo(wingX, wingBottom);
        float outerOffset = unitF * 11.7f;
        float outerY = DrawingHelper.lineToLinearY(unitF, 3.3f, centerYf, this.path, centerX - outerOffset);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // The fourth layer is a solid palette[6] fill. The reset removes the gradient shader, and
        // the corner effect is then applied again.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.palette[6]);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        DrawingHelper.applyCornerPathEffect(841.0f, this.paint);
        RectF rectF4 = this.arcBounds;
        int shift5 = unit * 15;
        int lift2 = unit * 7;
        float top4 = arcTop + lift2;
        float bottom4 = arcBottom + lift2;
        rectF4.set(arcLeft - shift5, top4, right - shift5, bottom4);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 285.0f, 145.0f);
        // The first two returned points share one x, which forms a vertical step. All three
        // returned y values are reused by the mirrored layer.
        float featherOffset = unitF * 13.4f;
        float featherX = centerX - featherOffset;
        float featherY1 = DrawingHelper.lineToLinearY(unitF, 7.5f, centerYf, this.path, featherX);
        float featherY2 = DrawingHelper.lineToLinearY(unitF, 6.5f, centerYf, this.path, featherX);
        float tailOffset = unitF * 13.8f;
        float featherY3 = DrawingHelper.lineToLinearY(unitF, 5.8f, centerYf, this.path, centerX - tailOffset);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // mirrored right-hand layers
        float mirrorTipX = tipOffset + centerX;
        int[] nArray4 = new int[]{this.palette[5], this.palette[4]};
        float[] fArray4 = new float[]{0.4f, 0.75f};
        Shader.TileMode tileMode4 = Shader.TileMode.REPEAT;
        float mirrorStartX = arcLeft + offset;
        float mirrorStartY = centerY + unit;
        LinearGradient linearGradient4 = new LinearGradient(mirrorStartX, mirrorStartY, mirrorTipX,
                2.3f * unitF + centerYf, nArray4, fArray4, tileMode4);
        this.paint.setShader(linearGradient4);
        DrawingHelper.applyCornerPathEffect(841.0f, this.paint);
        this.arcBounds.set(arcLeft + shift1, top1, right + shift1, bottom1);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 290.0f, -170.0f);
        this.path.lineTo(mirrorTipX, tipY);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        int[] nArray5 = new int[]{this.palette[5], this.palette[4]};
        float[] fArray5 = new float[]{0.7f, 0.9f};
        Shader.TileMode tileMode5 = Shader.TileMode.REPEAT;
        LinearGradient linearGradient5 = new LinearGradient(mirrorStartX, mirrorStartY, radiusF * 2.8f + centerX,
                2.1f * unitF + centerYf, nArray5, fArray5, tileMode5);
        this.paint.setShader(linearGradient5);
        this.arcBounds.set(arcLeft + shift2, top2, right + shift2, bottom2);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 275.0f, -150.0f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        int[] nArray6 = new int[]{this.palette[5], this.palette[4]};
        float[] fArray6 = new float[]{0.43f, 0.75f};
        Shader.TileMode tileMode6 = Shader.TileMode.REPEAT;
        LinearGradient linearGradient6 = new LinearGradient(unit * 8 + 297, unitF / 8.0f + centerYf, shift3 + 297,
                centerYf, nArray6, fArray6, tileMode6);
        this.paint.setShader(linearGradient6);
        this.arcBounds.set(arcLeft + shift4, top3, right + shift4, bottom3);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 280.0f, -185.0f);
        float mirrorWingX = centerX + wingOffset;
        this.path.lineTo(mirrorWingX, wingY);
        this.path.lineTo(mirrorWingX, wingBottom);
        this.path.lineTo(centerX + outerOffset, outerY);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(this.palette[6]);
        // The corner rounding for this last layer is set directly with a radius of 2 units (28)
        // rather than through DrawingHelper.applyCornerPathEffect.
        Paint paint2 = this.paint;
        float cornerRadius = this.defaultMaxLines * 2;
        CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        paint2.setPathEffect(cornerPathEffect);
        this.arcBounds.set(arcLeft + shift5, top4, right + shift5, bottom4);
        this.path.reset();
        this.path.arcTo(this.arcBounds, 255.0f, -145.0f);
        float mirrorFeatherX = centerX + featherOffset;
        this.path.lineTo(mirrorFeatherX, featherY1);
        this.path.lineTo(mirrorFeatherX, featherY2);
        this.path.lineTo(centerX + tailOffset, featherY3);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeWidth(unitF / 4.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.palette[2]);
        // The paint ends reset with anti-aliasing on, so no shader, path effect or colour from
        // this method carries into later drawing.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    /**
     * Returns the bitmap produced by initialize, after the text is placed and exportPdf has run.
     * renderRequest.data must be an InvitationData2, or the cast throws ClassCastException.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean firstOption, boolean secondOption, RenderRequest renderRequest) {
        Bitmap bitmap = this.initialize(context, firstOption, secondOption);
        this.details = (InvitationData2) renderRequest.data;
        // 14 is the unit for every text gap here and for all shape sizes and offsets in
        // preparePage.
        this.defaultMaxLines = 14;
        this.bottomMargin = 56;
        this.topMargin = 28;
        this.rowGap = 28;
        this.leftMargin = 567;
        this.contentWidth = 28;
        this.baseOffset = 10;
        // createFromAsset throws if a font file is missing from the assets.
        this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Reey-Regular.otf");
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        this.titleFont = Typeface.create(this.titleFont, Typeface.BOLD);
        // Index use: 0 is the page background, 1 all text, 2 the frames and dots, 3 the circle, 4
        // and 5 the gradient pairs, and 6 the solid fourth layers.
        this.palette = new int[]{Color.parseColor("#060517"), Color.parseColor("#c9ecf0"), -1, Color.parseColor("#d5d6d8"), Color.parseColor("#565457"), Color.parseColor("#dbdbdd"), Color.parseColor("#babbbd")};
        this.arcBounds = new RectF();
        this.random = new Random();
        this.pageNumber = 1;
        this.columnGap = 462;
        // The text column is laid out here. Half of 567 is 283 by integer division, and adding 12
        // units gives a width of 451. rowGap (595 - 451) / 2 = 72 centres the column, and
        // columnGap starts the text at 18 units, y = 252. These replace the rowGap, contentWidth
        // and columnGap values set above.
        int half = this.leftMargin / 2;
        int unit = this.defaultMaxLines;
        int width = unit * 12 + half;
        this.contentWidth = width;
        this.rowGap = (595 - width) / 2;
        this.columnGap = unit * 18;
        int textBottom = this.addText(this.rowGap, this.columnGap, width, "TOGETHER WITH THEIR FAMILIES", this.palette[1], Paint.Align.CENTER, this.baseOffset + 9, this.titleFont, true, 2);
        this.columnGap = this.defaultMaxLines * 2 + textBottom;
        String firstLine;
        String secondLine;
        String firstName = this.details.groomName;
        String secondName = this.details.brideName;
        // Both name lines end up empty only when both names are null or empty. Otherwise a missing
        // name becomes an empty line and the other name still shows.
        if ((firstName == null || firstName.equalsIgnoreCase("")) && (secondName == null || secondName.equalsIgnoreCase(""))) {
            firstLine = "";
            secondLine = "";
        } else {
            String first;
            if (this.details.groomName != null && !this.details.groomName.equalsIgnoreCase("")) {
                first = k_2.s("").append(this.details.groomName).toString();
            } else {
                first = "";
            }
            String second;
            if (this.details.brideName != null && !this.details.brideName.equalsIgnoreCase("")) {
                second = k_2.s("").append(this.details.brideName).toString();
            } else {
                second = "";
            }
            String role = this.details.invitationFrom;
            if (role != null && !role.equalsIgnoreCase("")) {
                // "Groom" puts groomName on top. "Bride", any other side or no side puts
                // brideName on top.
                if (this.details.invitationFrom.equals("Bride")) {
                    firstLine = DrawingHelper.concat("", second);
                    secondLine = k_2.p(new StringBuilder(), "", first);
                } else if (this.details.invitationFrom.equals("Groom")) {
                    firstLine = DrawingHelper.concat("", first);
                    secondLine = DrawingHelper.concat("", second);
                } else {
                    firstLine = DrawingHelper.concat("", second);
                    secondLine = k_2.p(new StringBuilder(), "", first);
                }
            } else {
                firstLine = DrawingHelper.concat("", second);
                secondLine = k_2.p(new StringBuilder(), "", first);
            }
        }
        // Both name lines use regularFont with baseOffset + 30 = 40. addText is called for them
        // even when a line is empty, and "AND" sits one unit below the first line.
        int nextY = this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, firstLine, this.palette[1], Paint.Align.CENTER, this.baseOffset + 30, this.regularFont, false, 1) + this.defaultMaxLines;
        nextY = this.columnGap = this.addText(this.rowGap, nextY, this.contentWidth, "AND", this.palette[1], Paint.Align.CENTER, this.baseOffset + 12, this.titleFont, false, 1) + this.defaultMaxLines;
        textBottom = this.addText(this.rowGap, nextY, this.contentWidth, secondLine, this.palette[1], Paint.Align.CENTER, this.baseOffset + 30, this.regularFont, false, 1);
        nextY = this.columnGap = this.defaultMaxLines * 2 + textBottom;
        textBottom = this.addText(this.rowGap, nextY, this.contentWidth, "INVITE YOU TO CELEBRATE THEIR WEDDING", this.palette[1], Paint.Align.CENTER, this.baseOffset + 9, this.titleFont, false, 1);
        this.columnGap = this.defaultMaxLines * 2 + textBottom;
        // The date line is built in pieces: dayName, then ", " and the month text from
        // AppUtils.monthName, then the day with its suffix, then " " and the year. Each piece
        // whose field is null or empty is skipped.
        String venueName = this.details.dayName;
        String dateLine;
        if (venueName != null && !venueName.equalsIgnoreCase("")) {
            dateLine = k_2.s("").append(this.details.dayName).toString();
        } else {
            dateLine = "";
        }
        String venueCity = this.details.month;
        if (venueCity != null && !venueCity.equalsIgnoreCase("")) {
            StringBuilder builder = k_2.t(dateLine, ", ");
            dateLine = k_2.w(AppUtils.monthName(this.details.month), builder);
        }
        String dayOfMonth = this.details.day;
        if (dayOfMonth != null && !dayOfMonth.equalsIgnoreCase("")) {
            StringBuilder builder = k_2.t(dateLine, " ").append(this.details.day);
            // day must be plain digits. Anything else throws NumberFormatException out of
            // this method.
            int day = Integer.parseInt(this.details.day);
            // 11th to 13th always take "TH"
            int lastDigit = day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10;
            // Using day % 100 keeps 111 to 113 on "TH" as well. For example, 22 gives lastDigit 2
            // and "22ND", 103 gives 3 and "103RD", and 12 gives 0 and "12TH".
            dateLine = builder.append(lastDigit != 1 ? (lastDigit != 2 ? (lastDigit != 3 ? "TH" : "RD") : "ND") : "ST").toString();
        }
        String monthName = this.details.year;
        String dateText = monthName != null && !monthName.equalsIgnoreCase("")
                ? k_2.t(dateLine, " ").append(this.details.year).toString() : dateLine;
        // Weekday, month, day and year are drawn together as one uppercased line.
        this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, dateText.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.baseOffset + 15, this.titleFont, false, 1);
        String time = this.details.time;
        String timeLine;
        if (time != null && !time.equalsIgnoreCase("")) {
            timeLine = k_2.t("", "at ").append(this.details.time).toString();
            // The "am" test runs first, so text containing both letter pairs gets " in the
            // Morning". Text with neither gets no suffix: "18:30" becomes "AT 18:30".
            if (this.details.time.toLowerCase().contains("am")) {
                timeLine = k_2.s(timeLine).append(" in the Morning").toString();
            } else if (this.details.time.toLowerCase().contains("pm")) {
                timeLine = k_2.s(timeLine).append(" in the Evening").toString();
            }
        } else {
            timeLine = "";
        }
        // The time line follows the date with no gap. Unlike the venue and RSVP blocks, it is
        // passed to addText even when empty.
        this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, timeLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.baseOffset + 15, this.titleFont, false, 1);
        String note = this.details.venue;
        if (note != null && !note.equalsIgnoreCase("")) {
            // The venue and the RSVP line each get one unit of space above them. When empty, they
            // are skipped entirely, gap included.
            int noteY = this.columnGap += this.defaultMaxLines;
            // The venue is uppercased and passed 4 as the last argument, where the other lines
            // pass 1 or 2.
            this.columnGap = this.addText(this.rowGap, noteY, this.contentWidth, this.details.venue.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.baseOffset + 15, this.titleFont, false, 4);
        }
        String rsvpContact = this.details.contactNumber;
        if (rsvpContact != null && !rsvpContact.equalsIgnoreCase("")) {
            int rsvpY = this.columnGap += this.defaultMaxLines;
            int left = this.rowGap;
            int textWidth = this.contentWidth;
            StringBuilder builder = k_2.s("RSVP ");
            this.columnGap = this.addText(left, rsvpY, textWidth, k_2.n(this.details.contactNumber, builder), this.palette[1], Paint.Align.CENTER, this.baseOffset + 15, this.titleFont, false, 2);
        }
        // Export runs only after every text line has been placed.
        this.exportPdf("Wedding");
        return bitmap;
    }
}
