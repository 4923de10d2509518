/*
 * Renders a housewarming invitation card as a bitmap and a PDF. renderCard calls initialize,
 * stores the invite data, and sets the layout numbers, typefaces and a nine-color palette. It then
 * places text blocks and a location icon through the inherited addText, addCircle and addImage
 * helpers, and ends with exportPdf. Several addText and addImage results, plus defaultMaxLines,
 * become the top of the next block, so blocks stack instead of using fixed offsets. preparePage
 * paints the fixed background art from hard-coded coordinates scaled by defaultMaxLines, with
 * drawSprig as its leaf helper. All drawing shares the inherited paint, path and canvas, and
 * preparePage reads palette and defaultMaxLines, so both must be set before it runs.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import com.alvaria.invitationcard.invitationmaker.R;
import template.InviteDetails;
import template.RenderRequest;

import java.util.Locale;

public final class InvitationCardRenderer extends PdfCardDrawer {
    public InvitationCardRenderer() {
    }

    /**
     * Builds one closed leaf-like shape of width 8×size around (x, y) and fills it with the
     * paint's current color. With size 2.57 it spans about 20.5 units. The paint is left in FILL
     * style, so any outline drawn afterwards must set STROKE again.
     */
    public final void drawSprig(float x, float y, float size) {
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x, y);
        float threeSize = 3.0f * size;
        // The upper-left curve ends 4×size to the left, with its control point 3×size above y. The
        // closing curve at the end mirrors it on the right.
        path.quadTo(x - (size * 2.0f), y - threeSize, x - (4.0f * size), y);
        float fiveSize = 5.0f * size;
        float lowerY = y + threeSize;
        // The lower half runs through DrawingHelper with factor 6 and lowerY = y + 3×size. The
        // next curve then climbs back to (x + 4×size, y) with its control point at (x + 5×size,
        // lowerY).
        DrawingHelper.quadToScaledY(size, 6.0f, y, path, x - fiveSize, lowerY, x);
        path.quadTo(x + fiveSize, lowerY, (size * 4.0f) + x, y);
        path.quadTo(x + (size * 2.0f), y - threeSize, x, y);
        canvas.drawPath(path, paint);
    }

    public final Bitmap renderCard(Context context, Activity activity, boolean firstOption, boolean secondOption, RenderRequest renderRequest) {
        // The bitmap from initialize is the value this method returns once all the text has been
        // added.
        Bitmap bitmap = initialize(context, firstOption, secondOption);
        // Throws ClassCastException if data holds any other type.
        InviteDetails inviteDetails = (InviteDetails) renderRequest.data;
        invitation = inviteDetails;
        // 14 serves as the base unit: it is the gap added after stacked blocks, bottomMargin
        // becomes 4×14 = 56 further down, and preparePage scales its artwork by it.
        defaultMaxLines = 14;
        // rowGap, columnGap and contentWidth are reassigned before any addText call, so these
        // starting values never reach a drawing call.
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        // padding is the base text size. Titles use padding + 25 or + 30 (35 or 40), and body
        // lines use padding + 10 (20).
        padding = 10;
        this.titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        // Style value 3 is Typeface.BOLD_ITALIC, so all body lines use a bold italic Poppins.
        this.bodyTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf"), 3);
        this.bottomMargin = this.defaultMaxLines * 4;
        // Palette roles by index: 0 page background, 1 birdhouse outline, 2 text, left bird body
        // and cloud outline, 3 black outlines, 4 and 7 the inner bird shapes, 5 the bird
        // triangles, 6 the right bird body, 8 the cloud fill.
        int[] colors = new int[9];
        this.palette = colors;
        colors[0] = Color.parseColor("#d4ecec");
        this.palette[1] = Color.parseColor("#6ab4b2");
        this.palette[2] = Color.parseColor("#5fc5bd");
        this.palette[3] = Color.parseColor("#000000");
        this.palette[4] = Color.parseColor("#06a69e");
        this.palette[5] = Color.parseColor("#e1af5e");
        this.palette[6] = Color.parseColor("#e994c0");
        this.palette[7] = Color.parseColor("#cc136b");
        this.palette[8] = Color.parseColor("#ffffff");
        this.pageNumber = 1;
        // 16 is the top for the host heading. It is passed as the second argument of both heading
        // calls.
        this.columnGap = 16;
        String hostName = this.invitation.hostName;
        // A null or empty hostName skips the heading, but a name made only of spaces is still
        // drawn.
        if (hostName != null && !hostName.equalsIgnoreCase("")) {
            this.rowGap = 17;
            this.contentWidth = 273;
            String hostLabel = this.invitation.hostName.toUpperCase() + "'S";
            // The "LOOK" box starts at 17 and is 273 wide, so it ends at 290. The host label's box
            // starts at 309, and the right and left alignments push both words toward that 19-unit
            // gap.
            addText(17, this.columnGap, 273, "Look".toUpperCase(), this.palette[2], Paint.Align.RIGHT, this.padding + 25, Typeface.create(this.titleTypeface, Typeface.BOLD), false, 1);
            this.rowGap = 309;
            this.contentWidth = 255;
            // toUpperCase() here uses the default locale, while the date and time lines use
            // Locale.ROOT. The host label may wrap to 2 lines.
            addText(309, this.columnGap, 255, hostLabel, this.palette[2], Paint.Align.LEFT, this.padding + 25, Typeface.create(this.titleTypeface, Typeface.BOLD), false, 2);
        }
        this.rowGap = 29;
        this.columnGap = 420;
        this.contentWidth = 535;
        // addText's result plus 14 is stored in both columnGap and subtitleTop. The subtitle
        // therefore starts below the title and uses the same 29 start and 535 width (29 + 535 =
        // 564 of the 595 page width).
        int subtitleTop = this.columnGap = addText(29, 420, 535, "Moved to a new nest!".toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding + 30, Typeface.create(this.titleTypeface, Typeface.BOLD), false, 1) + this.defaultMaxLines;
        addText(this.rowGap, subtitleTop, this.contentWidth, "you're invited to a housewarming party".toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding + 10, Typeface.create(this.titleTypeface, Typeface.BOLD), false, 1);
        // The top is reset to a fixed 580, so the date block does not follow the title's returned
        // position.
        this.columnGap = 580;
        this.rowGap = 119;
        this.contentWidth = 357;
        String street = this.invitation.dayName;
        String addressLine;
        // The date line is built from dayName, month, day and year. Each part is added only when
        // its field is non-null and non-empty, with ", " after dayName, " " before day and ", "
        // before year. When dayName is missing, the line starts with the month part.
        if (street != null && !street.equalsIgnoreCase("")) {
            addressLine = androidx.activity.k_2.s("").append(this.invitation.dayName.toUpperCase(Locale.ROOT)).append(", ").toString();
        } else {
            addressLine = "";
        }
        String month = this.invitation.month;
        if (month != null && !month.equalsIgnoreCase("")) {
            StringBuilder monthBuilder = androidx.activity.k_2.s(addressLine);
            // month goes through AppUtils.monthName before it is added to the line.
            addressLine = androidx.activity.k_2.o(AppUtils.monthName(this.invitation.month), Locale.ROOT, monthBuilder);
        }
        String day = this.invitation.day;
        if (day != null && !day.equalsIgnoreCase("")) {
            StringBuilder dayBuilder = androidx.activity.k_2.t(addressLine, " ");
            addressLine = androidx.activity.k_2.o(this.invitation.day, Locale.ROOT, dayBuilder);
        }
        String year = this.invitation.year;
        if (year != null && !year.equalsIgnoreCase("")) {
            StringBuilder yearBuilder = androidx.activity.k_2.t(addressLine, ", ");
            addressLine = androidx.activity.k_2.o(this.invitation.year, Locale.ROOT, yearBuilder);
        }
        // The first argument is 119 − 14/4 = 119 − 3 = 116, since integer division drops the
        // fraction. The returned value becomes the top for the time line.
        this.columnGap = addText(this.rowGap - (this.defaultMaxLines / 4), this.columnGap, this.contentWidth, addressLine, this.palette[2], Paint.Align.CENTER, this.padding + 10, this.bodyTypeface, false, 1);
        String time = this.invitation.time;
        String timeLine = "";
        // With no time, an empty string is still passed to addText, and its return value still
        // moves columnGap, which the venue block reads.
        if (time != null && !time.equalsIgnoreCase("")) {
            timeLine = this.invitation.time.toUpperCase(Locale.ROOT);
        }
        this.columnGap = addText(this.rowGap - (this.defaultMaxLines / 4), this.columnGap, this.contentWidth, timeLine, this.palette[2], Paint.Align.CENTER, this.padding + 10, this.bodyTypeface, false, 1);
        String location = this.invitation.venue;
        if (location != null && !location.equalsIgnoreCase("")) {
            // 14 × 15 / 10 = 210 / 10 = 21. Multiplying first keeps the 1.5 factor that 15/10
            // alone would truncate to 1.
            int iconSize = (this.defaultMaxLines * 15) / 10;
            this.rowGap = 119;
            this.contentWidth = 357;
            // The circle sits at a fixed 297, 664, whatever columnGap the time line left. The
            // image call uses the same 664 and half the icon size (21 / 2 = 10), and its result
            // plus 14 becomes the venue top.
            addCircle(297, 664, iconSize, this.palette[2], Paint.Style.FILL, 2.0f);
            int locationTop = this.columnGap = addImage(664, iconSize / 2, R.drawable.new_location, -1, Paint.Style.FILL) + this.defaultMaxLines;
            // The venue text may wrap to 3 lines.
            addText(this.rowGap, locationTop, this.contentWidth, this.invitation.venue.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding + 10, this.bodyTypeface, false, 3);
        }
        // Runs after every text block has been added, under the title "House Warming".
        exportPdf("House Warming");
        return bitmap;
    }

    /**
     * Nine colors filled by renderCard, indexed by the roles listed there. preparePage indexes it
     * without a null check.
     */
    public int[] palette;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public InviteDetails invitation;
    public int padding;

    /**
     * Paints the background art from fixed coordinates. Each part is positioned from a base point
     * and sized by a multiple of defaultMaxLines, so changing that value rescales the art around
     * the same base points.
     */
    @Override
    public final void preparePage(int pageIndex) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        // Filling the whole 595 × 841 area first puts every later shape on top of palette[0].
        canvas.drawRect((float) 0, (float) 0, (float) 595, (float) 841, paint);
        // birdhouse outline
        float h = defaultMaxLines * 1.1f;
        // With h = 14 × 1.1 = 15.4, the house is 12h = 184.8 wide (x 208.25 to 393.05) and rises
        // 15h = 231 from the base at 336.4 to 105.4. Stroke width 14/6 ≈ 2.33 applies until the
        // bird section.
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        path.reset();
        // The outer outline has walls 10h tall, joined by two curves that meet at the apex (208.25
        // + 6h, 336.4 − 15h). close() adds the floor line.
        path.moveTo(208.25f, 336.4f);
        path.lineTo(208.25f, 336.4f - 10 * h);
        path.quadTo(208.25f + h, 336.4f - 14 * h, 208.25f + 6 * h, 336.4f - 15 * h);
        path.quadTo(208.25f + 12 * h, 336.4f - 14 * h, 208.25f + 12 * h, 336.4f - 10 * h);
        path.lineTo(208.25f + 12 * h, 336.4f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // The opening is 4h wide and centered on 6h. It runs from 4h to 10h above the base and has
        // a rounded top.
        path.moveTo(208.25f + 6 * h, 336.4f - 4 * h);
        path.lineTo(208.25f + 6 * h - 2 * h, 336.4f - 4 * h);
        path.lineTo(208.25f + 6 * h - 2 * h, 336.4f - 4 * h - 4 * h);
        path.quadTo(208.25f + 6 * h - 2 * h, 336.4f - 4 * h - 6 * h, 208.25f + 6 * h, 336.4f - 4 * h - 6 * h);
        path.quadTo(208.25f + 6 * h + 2 * h, 336.4f - 4 * h - 6 * h, 208.25f + 6 * h + 2 * h, 336.4f - 4 * h - 4 * h);
        path.lineTo(208.25f + 6 * h + 2 * h, 336.4f - 4 * h);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // The inner arches at 4h–8h and 2h–10h also end at the apex. They are not closed, so they
        // have no floor line.
        path.moveTo(208.25f + 4 * h, 336.4f);
        path.lineTo(208.25f + 4 * h, 336.4f - 6 * h);
        path.quadTo(208.25f + 4 * h, 336.4f - 13 * h, 208.25f + 6 * h, 336.4f - 15 * h);
        path.quadTo(208.25f + 8 * h, 336.4f - 13 * h, 208.25f + 8 * h, 336.4f - 6 * h);
        path.lineTo(208.25f + 8 * h, 336.4f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(208.25f + 2 * h, 336.4f);
        path.lineTo(208.25f + 2 * h, 336.4f - 9 * h);
        path.quadTo(208.25f + 2 * h, 336.4f - 13 * h, 208.25f + 6 * h, 336.4f - 15 * h);
        path.quadTo(208.25f + 10 * h, 336.4f - 13 * h, 208.25f + 10 * h, 336.4f - 9 * h);
        path.lineTo(208.25f + 10 * h, 336.4f);
        canvas.drawPath(path, paint);

        // The center line is split at the opening: base to 4h, then 10h to 15h, so it never
        // crosses the opening.
        canvas.drawLine((float) (208.25f + 6 * h), (float) 336.4f, (float) (208.25f + 6 * h), (float) (336.4f - 4 * h), paint);
        canvas.drawLine((float) (208.25f + 6 * h), (float) (336.4f - 10 * h), (float) (208.25f + 6 * h), (float) (336.4f - 15 * h), paint);

        path.reset();
        // The rounded tray dips 2h (30.8) below the base, between the same two wall positions.
        path.moveTo(208.25f, 336.4f);
        path.quadTo(208.25f, 336.4f + 2 * h, 208.25f + 3 * h, 336.4f + 2 * h);
        path.lineTo(208.25f + 10 * h, 336.4f + 2 * h);
        path.quadTo(208.25f + 12 * h, 336.4f + 2 * h, 208.25f + 12 * h, 336.4f);
        canvas.drawPath(path, paint);

        // These are two concentric open arcs of radius 0.7h and h, centered 15.5h above the base,
        // each sweeping 270° and leaving a gap.
        canvas.drawArc(208.25f + 6 * h - 0.7f * h, 336.4f - 15.5f * h - 0.7f * h, 208.25f + 6 * h + 0.7f * h, 336.4f - 15.5f * h + 0.7f * h, 135, 270, false, paint);
        canvas.drawArc(208.25f + 6 * h - h, 336.4f - 15.5f * h - h, 208.25f + 6 * h + h, 336.4f - 15.5f * h + h, 140, 270, false, paint);

        path.reset();
        // The loops on either side of the apex end in half circles of radius 0.5h. The left one
        // sweeps −180° from 180 and the right one sweeps 180° from 0, which mirrors them.
        path.moveTo(208.25f + 5.5f * h, 336.4f - 15 * h);
        path.quadTo(208.25f + 5.5f * h - 2 * h, 336.4f - 15 * h - 1.5f * h, 208.25f + 5.5f * h - 3 * h, 336.4f - 15 * h - 0.1f * h);
        path.arcTo(208.25f + 3 * h - 0.5f * h, 336.4f - 15 * h - 0.5f * h, 208.25f + 3 * h + 0.5f * h, 336.4f - 15 * h + 0.5f * h, 180, -180, false);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(208.25f + 6.5f * h, 336.4f - 15 * h);
        path.quadTo(208.25f + 6.5f * h + 2 * h, 336.4f - 15 * h - 1.5f * h, 208.25f + 6.5f * h + 3 * h, 336.4f - 15 * h - 0.1f * h);
        path.arcTo(208.25f + 9 * h - 0.5f * h, 336.4f - 15 * h - 0.5f * h, 208.25f + 9 * h + 0.5f * h, 336.4f - 15 * h + 0.5f * h, 0, 180, false);
        canvas.drawPath(path, paint);

        // This line runs from 16h to 31h above the base. 336.4 − 31 × 15.4 = −141, so it continues
        // past the top edge of the page.
        canvas.drawLine((float) (208.25f + 6 * h), (float) (336.4f - 16 * h), (float) (208.25f + 6 * h), (float) (336.4f - 16 * h - 15 * h), paint);

        // Sprig size h/6 ≈ 2.57. The paint color is still palette[1], and drawSprig switches the
        // style to FILL, which the bird code below sets again anyway.
        drawSprig(208.25f + 4.5f * h, 336.4f - 12 * h, h / 6.0f);
        drawSprig((float) (208.25f + 2 * h), (float) (336.4f - 10 * h), (float) (h / 6.0f));
        drawSprig((float) (208.25f + 10 * h), (float) (336.4f - 11 * h), (float) (h / 6.0f));

        // left bird
        float scale1 = defaultMaxLines * 0.8f;
        // scale1 = 14 × 0.8 = 11.2, which puts basePoint at (252.0, 235.6).
        float basePointX = 190.4f + 5.5f * scale1;
        float basePointY = 336.4f - 9 * scale1;

        // Each bird part is filled and then stroked in palette[3] along the same path. Stroking
        // second keeps the black outline on top of the fill edge.
        paint.setColor(palette[5]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        path.reset();
        path.moveTo(basePointX, basePointY);
        path.lineTo(basePointX + scale1 / 2, basePointY - scale1 / 2);
        path.lineTo(basePointX + scale1 / 2, basePointY + scale1 / 2);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The body starts at (190.4, 336.4), and its top curve reaches basePointY − scale1 =
        // 224.4.
        path.moveTo(190.4f, 336.4f);
        path.quadTo(190.4f + 2 * scale1, 336.4f - 2 * scale1, 190.4f + scale1, 336.4f - 6 * scale1);
        path.quadTo(190.4f + scale1 / 2, basePointY - scale1, 190.4f + 4 * scale1, basePointY - scale1);
        path.quadTo(190.4f + 7 * scale1, basePointY, 190.4f + 6 * scale1, 336.4f - 6 * scale1);
        path.quadTo(basePointX, 336.4f - scale1, 190.4f, 336.4f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The inner shape starts and ends at (190.4 + 4s, 336.4 − 5s), so its fill and its outline
        // follow the same edge.
        path.moveTo(190.4f + 4 * scale1, 336.4f - 5 * scale1);
        path.quadTo(190.4f + 4 * scale1, 336.4f - 5 * scale1 + 1.5f * scale1, 190.4f + 4 * scale1 - scale1 / 2, 336.4f - 5 * scale1 + 2 * scale1);
        path.quadTo(190.4f + 4 * scale1 - 2 * scale1, 336.4f - 5 * scale1 + 2.5f * scale1, 190.4f + 4 * scale1 - 2 * scale1, 336.4f - 5 * scale1 + scale1);
        path.quadTo(190.4f + 4 * scale1 - 2 * scale1, 336.4f - 5 * scale1, 190.4f + 4 * scale1, 336.4f - 5 * scale1);
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // The paint is still STROKE in palette[3], so this arc of radius s/2 centered at (240.8,
        // 246.8) is a black line sweeping 270° from 270.
        canvas.drawArc(190.4f + 4.5f * scale1 - scale1 / 2, 336.4f - 8 * scale1 - scale1 / 2, 190.4f + 4.5f * scale1 + scale1 / 2, 336.4f - 8 * scale1 + scale1 / 2, 270, 270, false, paint);

        path.reset();
        // These are two short strokes under the body, each 2×scale1 (22.4) tall, bulging to the
        // right.
        path.moveTo(190.4f + 3 * scale1, 336.4f - scale1);
        path.quadTo(190.4f + 3 * scale1 + scale1, 336.4f - scale1 + scale1, 190.4f + 3 * scale1, 336.4f - scale1 + 2 * scale1);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(190.4f + 4 * scale1, 336.4f - 1.8f * scale1);
        path.quadTo(190.4f + 4 * scale1 + scale1, 336.4f - 1.8f * scale1 + scale1, 190.4f + 4 * scale1, 336.4f - 1.8f * scale1 + 2 * scale1);
        canvas.drawPath(path, paint);

        // right bird
        float scale = defaultMaxLines * 0.8f;
        // The right bird mirrors the left one around its own base (416.5, 378.45) by subtracting
        // the x offsets, which gives basePoint (354.9, 288.85). Its triangle is larger: 2×scale
        // wide and 2×scale tall.
        float basePoint_1_x = 416.5f - 5.5f * scale;
        float basePoint_1_y = 378.45f - 8 * scale;

        paint.setColor(palette[5]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6.0f);
        path.reset();
        path.moveTo(basePoint_1_x, basePoint_1_y);
        path.lineTo(basePoint_1_x - 2 * scale, basePoint_1_y + scale);
        path.lineTo(basePoint_1_x, basePoint_1_y + 2 * scale);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // The top of the body uses basePoint_1_y − 2×scale as its control point, one scale higher
        // than the left bird's.
        paint.setColor(palette[6]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(416.5f, 378.45f);
        path.quadTo(416.5f - 2 * scale, 378.45f - 2 * scale, 416.5f - scale, 378.45f - 6 * scale);
        path.quadTo(416.5f - scale / 2, basePoint_1_y - 2 * scale, 416.5f - 4 * scale, basePoint_1_y - 2 * scale);
        path.quadTo(416.5f - 7 * scale, 378.45f - 9 * scale, 416.5f - 6 * scale, 378.45f - 6 * scale);
        path.quadTo(basePoint_1_x, 378.45f - scale, 416.5f, 378.45f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(palette[7]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(416.5f - 4 * scale, 378.45f - 5 * scale);
        path.quadTo(416.5f - 4 * scale, 378.45f - 5 * scale + 1.5f * scale, 416.5f - 4 * scale + scale / 2, 378.45f - 5 * scale + 2 * scale);
        path.quadTo(416.5f - 4 * scale + 2 * scale, 378.45f - 5 * scale + 2.5f * scale, 416.5f - 4 * scale + 2 * scale, 378.45f - 5 * scale + scale);
        path.quadTo(416.5f - 4 * scale + 2 * scale, 378.45f - 5 * scale, 416.5f - 4 * scale, 378.45f - 5 * scale);
        canvas.drawPath(path, paint);
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // This arc sweeps 250° from 0, where the left bird's sweeps 270° from 270.
        canvas.drawArc(416.5f - 4.5f * scale - scale / 2, 378.45f - 8 * scale - scale / 2, 416.5f - 4.5f * scale + scale / 2, 378.45f - 8 * scale + scale / 2, 0, 250, false, paint);

        path.reset();
        path.moveTo(416.5f - 3 * scale, 378.45f - scale);
        // These curves mirror the left bird's strokes, bulging left.
        path.quadTo(416.5f - 3 * scale - scale, 378.45f - scale + scale, 416.5f - 3 * scale, 378.45f - scale + 2 * scale);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(416.5f - 4 * scale, 378.45f - 1.8f * scale);
        path.quadTo(416.5f - 4 * scale - scale, 378.45f - 1.8f * scale + scale, 416.5f - 4 * scale, 378.45f - 1.8f * scale + 2 * scale);
        canvas.drawPath(path, paint);

        // cloud
        paint.setColor(palette[8]);
        // The cloud reuses the right bird's scale of 11.2 and starts at (47.6, 672.8). Its outline
        // climbs to about 672.8 − 13×11.2 = 527.2 and drops to 672.8 + 12×11.2 = 807.2.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(47.6f, 672.8f);
        path.quadTo(47.6f + 5.5f * scale, 672.8f, 47.6f + 3 * scale, 672.8f - 4 * scale);
        path.quadTo(47.6f + 2 * scale, 672.8f - 8 * scale, 47.6f + 6 * scale, 672.8f - 8 * scale);
        path.arcTo(47.6f + 8 * scale - 2 * scale, 672.8f - 9 * scale - 2 * scale, 47.6f + 8 * scale + 2 * scale, 672.8f - 9 * scale + 2 * scale, 180, 130, false);
        path.quadTo(47.6f + 12 * scale, 672.8f - 13 * scale, 47.6f + 16 * scale, 672.8f - 12 * scale);
        path.quadTo(47.6f + 22 * scale, 672.8f - 11.5f * scale, 47.6f + 22 * scale, 672.8f - 14 * scale);
        // The DrawingHelper calls add segments from the given points with factors 28, 45 and 38
        // relative to 47.6. Their end points are chosen inside DrawingHelper.
        DrawingHelper.quadToComputedX(scale, 28.0f, 47.6f, path, 47.6f + 22 * scale, 672.8f - 11.5f * scale, 672.8f - 12 * scale);
        path.quadTo(47.6f + 33 * scale, 672.8f - 12 * scale, 47.6f + 34 * scale, 672.8f - 10 * scale);
        path.arcTo(47.6f + 36 * scale - 2 * scale, 672.8f - 9 * scale - 2 * scale, 47.6f + 36 * scale + 2 * scale, 672.8f - 9 * scale + 2 * scale, 230, 150, false);
        path.quadTo(47.6f + 42 * scale, 672.8f - 8 * scale, 47.6f + 42 * scale, 672.8f - 4 * scale);
        DrawingHelper.quadToComputedX(scale, 45.0f, 47.6f, path, 47.6f + 41 * scale, 672.8f, 672.8f);
        path.quadTo(47.6f + 40 * scale, 672.8f + scale, 47.6f + 42 * scale, 672.8f + 4 * scale);
        // The rightmost point given directly is 47.6 + 43 × 11.2 = 529.2.
        DrawingHelper.quadToComputedX(scale, 38.0f, 47.6f, path, 47.6f + 43 * scale, 672.8f + 8 * scale, 672.8f + 8 * scale);
        path.arcTo(47.6f + 36 * scale - 2 * scale, 672.8f + 8 * scale - 2 * scale, 47.6f + 36 * scale + 2 * scale, 672.8f + 8 * scale + 2 * scale, 0, 130, false);
        path.quadTo(47.6f + 34 * scale, 672.8f + 12 * scale, 47.6f + 26 * scale, 672.8f + 10 * scale);
        path.quadTo(47.6f + 22 * scale, 672.8f + 9.5f * scale, 47.6f + 22 * scale, 672.8f + 12 * scale);
        path.quadTo(47.6f + 22 * scale, 672.8f + 9 * scale, 47.6f + 14 * scale, 672.8f + 10 * scale);
        path.quadTo(47.6f + 9 * scale, 672.8f + 11 * scale, 47.6f + 9 * scale, 672.8f + 9 * scale);
        path.arcTo(47.6f + 8 * scale - 2 * scale, 672.8f + 8 * scale - 2 * scale, 47.6f + 8 * scale + 2 * scale, 672.8f + 8 * scale + 2 * scale, 60, 130, false);
        path.quadTo(47.6f + 2 * scale, 672.8f + 7 * scale, 47.6f + 4 * scale, 672.8f + 4 * scale);
        path.quadTo(47.6f + 5 * scale, 672.8f, 47.6f, 672.8f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.STROKE);
        // The width 14/3 ≈ 4.67 makes the cloud outline twice as thick as the other outlines. It
        // is set after the fill because a fill ignores stroke width.
        paint.setStrokeWidth(defaultMaxLines / 3.0f);
        canvas.drawPath(path, paint);
    }
}
