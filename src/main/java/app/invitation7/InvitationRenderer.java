/*
 * Draws a second housewarming card design. preparePage lays diagonal stripes, a panel in
 * palette[1], a dashed peaked outline and a filled ribbon. createBitmap sets the palette, font and
 * layout fields, then writes the text. Inherited fields act as a cursor: columnGap holds the
 * current y, rowGap the left x and lbm the width of the next text box, and each box is centred
 * near x 297.5, the outline's centre. preparePage indexes palette, which stays null until
 * createBitmap assigns it.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

public final class InvitationRenderer extends PdfCardDrawer {
    public int unit, lbm;

    /**
     * preparePage reads entries 0 to 2, and createBitmap reads entries 0 to 2 for text colors.
     */
    public int[] palette;
    public InviteDetails guestInfo;
    public int textOffset;
    public Typeface scriptFont;

    @Override
    public final void preparePage(int pageNum) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit * 1.5f);
        this.paint.setColor(this.palette[0]);
        // Each line runs from (-56, i) to (i - 28, -28), so x + y = i - 56 along it and every
        // stripe lies at 45 degrees. The step of 140 (unit * 10) spaces them evenly.
        for (int i = this.unit * 6; i <= 1682; i += this.unit * 10) {
            this.canvas.drawLine(-this.unit * 4, i, i - (this.unit * 2), -this.unit * 2, this.paint);
        }
        // Starting at 154, which is 70 past the first loop's 84, these lines fall halfway between
        // the first set, giving stripes every 70.
        for (int i2 = this.unit * 11; i2 <= 1682; i2 += this.unit * 10) {
            this.canvas.drawLine(-this.unit * 4, i2, i2 - (this.unit * 2), -this.unit * 2, this.paint);
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.palette[1]);
        this.canvas.drawRect(29.75f, 25.23f, 565.25f, 815.77f, this.paint);
        this.paint.setColor(this.palette[2]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0f);
        // Dashes of 3 on and 5 off; paint.reset below removes this effect before the ribbon is
        // filled.
        this.paint.setPathEffect(new DashPathEffect(new float[]{3.0f, 5.0f}, 0.0f));
        float step = this.unit;
        this.path.reset();
        this.path.moveTo(297.5f, 210.25f);
        // With step 14, outerHalf is 238 and innerHalf is 210, so the sloped top reaches 28 beyond
        // each wall. The walls stand at x 87.5 and 507.5 and run down to 210.25 + 420 = 630.25.
        float outerHalf = 17.0f * step;
        float shoulderY = DrawingHelper.lineToLinearY(step, 12.0f, 210.25f, this.path, 297.5f - outerHalf);
        float innerHalf = 15.0f * step;
        float innerLeft = 297.5f - innerHalf;
        this.path.lineTo(innerLeft, shoulderY);
        float height = 30.0f * step;
        float bottomY = 210.25f + height;
        this.path.lineTo(innerLeft, bottomY);
        float innerRight = innerHalf + 297.5f;
        this.path.lineTo(innerRight, bottomY);
        this.path.lineTo(innerRight, shoulderY);
        this.path.lineTo(outerHalf + 297.5f, shoulderY);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeWidth(this.unit / 6.0f);
        // reset clears every paint setting, including the dash effect and anti-aliasing, so
        // anti-aliasing and color must be set again.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.palette[2]);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // The ribbon is centred on y 756.9, with inner edges at 728.9 and 784.9 and the bottom at
        // 798.9. The x offsets from 50.575 are counted in steps.
        this.path.moveTo(50.575f, 756.9f);
        float threeSteps = 3.0f * step;
        float notchX = threeSteps + 50.575f;
        this.path.lineTo(notchX, 756.9f);
        float twoSteps = 2.0f * step;
        float upperY = 756.9f - twoSteps;
        this.path.lineTo(notchX, upperY);
        float innerX = DrawingHelper.lineToScaledX(step, 32.0f, 50.575f, this.path, upperY);
        this.path.lineTo(innerX, 756.9f);
        float outerX = DrawingHelper.lineToScaledX(step, 35.0f, 50.575f, this.path, 756.9f);
        float tipY = DrawingHelper.lineToLinearY(1.5f, step, 756.9f, this.path, 34.0f * step + 50.575f);
        float bottomEdge = threeSteps + 756.9f;
        this.path.lineTo(outerX, bottomEdge);
        // height (420) serves here as an x distance: 50.575 + 420 = 470.575.
        this.path.lineTo(height + 50.575f, bottomEdge);
        float lowerY = twoSteps + 756.9f;
        this.path.lineTo(innerX, lowerY);
        this.path.lineTo(notchX, lowerY);
        DrawingHelper.lineToScaledX(step, 5.0f, 50.575f, this.path, bottomEdge);
        this.path.lineTo(50.575f, bottomEdge);
        this.path.lineTo(step + 50.575f, tipY);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
    }

    public final Bitmap createBitmap(Context context, Activity activity, boolean scaleBitmap, boolean compress, RenderRequest cardRequest) {
        Bitmap initialize = initialize(context, scaleBitmap, compress);
        // Throws ClassCastException if cardRequest.data is not an InviteDetails.
        this.guestInfo = (InviteDetails) cardRequest.data;
        this.unit = 14;
        this.topMargin = 56;
        this.bottomMargin = 14;
        this.columnGap = 14;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.lbm = 0;
        this.textOffset = 10;
        this.scriptFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf"), 1);
        // Replaces the 14 above with 14 * 4 = 56. columnGap, rowGap and lbm are likewise assigned
        // again below before any text is drawn.
        this.bottomMargin = this.unit * 4;
        this.palette = new int[]{Color.parseColor("#95b7bd"), Color.parseColor("#ffffff"), Color.parseColor("#e25759"), Color.parseColor("#f5b4a1")};
        this.pageNumber = 1;
        this.columnGap = 84;
        this.rowGap = 59;
        this.lbm = 476;
        // The literals repeat the fields just set; 59 + 476 / 2 = 297 centres the box.
        this.columnGap = addText(59, 84, 476, "Please help us to celebrate with a ", this.palette[0], Paint.Align.CENTER, this.textOffset + 20, this.scriptFont, false, 1);
        this.columnGap = k_2.g(this.unit, 3, 4, this.columnGap);
        addText(this.rowGap, this.columnGap, this.lbm, "Housewarming Party! ", this.palette[0], Paint.Align.CENTER, this.textOffset + 40, this.scriptFont, false, 1);
        // The date line is pinned at y 311, wherever the headline ended.
        this.columnGap = 311;
        String month = this.guestInfo.month;
        String valueOf;
        // Each part is added only when its field is non-null and non-empty; with all three empty,
        // dateLine is "".
        if (month != null && !month.equalsIgnoreCase("")) {
            valueOf = AppUtils.monthName(this.guestInfo.month);
        } else {
            valueOf = "";
        }
        String day = this.guestInfo.day;
        if (day != null && !day.equalsIgnoreCase("")) {
            valueOf = k_2.t(valueOf, " ").append(this.guestInfo.day).toString();
        }
        String year = this.guestInfo.year;
        String dateLine = year != null && !year.equalsIgnoreCase("") ? k_2.t(valueOf, ", ").append(this.guestInfo.year).toString() : valueOf;
        this.columnGap = addText(this.rowGap, this.columnGap, this.lbm, dateLine, this.palette[2], Paint.Align.CENTER, this.textOffset + 22, this.scriptFont, false, 1);
        String time = this.guestInfo.time;
        if (time != null && !time.equalsIgnoreCase("")) {
            this.rowGap = 119;
            this.lbm = 357;
            // Moves up 14 / 4 = 3 in integer division before the time.
            this.columnGap -= this.unit / 4;
            this.columnGap = addText(119, this.columnGap, 357, this.guestInfo.time, this.palette[2], Paint.Align.CENTER, this.textOffset + 18, this.scriptFont, false, 1);
        }
        String familyName = this.guestInfo.hostName;
        if (familyName != null && !familyName.equalsIgnoreCase("")) {
            // rowGap and lbm repeat the literals because the "feel free" line reads the fields. It
            // gets 113/368 after a venue, otherwise 95/404 after a host name, 119/357 after a
            // time, or 59/476 when none of these is set.
            this.rowGap = 95;
            this.lbm = 404;
            this.columnGap = this.unit + this.columnGap;
            this.columnGap = addText(95, this.columnGap, 404, "The ".toUpperCase() + this.guestInfo.hostName.toUpperCase() + "'S NEW HOME", this.palette[2], Paint.Align.CENTER, this.textOffset + 14, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), false, 2);
        }
        String address = this.guestInfo.venue;
        if (address != null && !address.equalsIgnoreCase("")) {
            this.rowGap = 113;
            this.lbm = 368;
            this.columnGap = this.unit + this.columnGap;
            addText(113, this.columnGap, 368, this.guestInfo.venue, this.palette[0], Paint.Align.CENTER, this.textOffset + 15, this.scriptFont, false, 3);
        }
        // A fixed y of 580, so the host and venue heights do not move this line.
        this.columnGap = 580;
        this.columnGap = addText(this.rowGap, 580, this.lbm, "feel free to bring the kids", this.palette[2], Paint.Align.CENTER, this.textOffset + 20, this.scriptFont, false, 1);
        String rsvp = this.guestInfo.contactNumber;
        if (rsvp != null && !rsvp.equalsIgnoreCase("")) {
            this.rowGap = 29;
            this.lbm = 535;
            this.columnGap = this.unit * 3 + this.columnGap;
            this.columnGap = addText(29, this.columnGap, 535, k_2.s("RSVP   ").append(this.guestInfo.contactNumber).toString(), this.palette[0], Paint.Align.CENTER, this.textOffset + 15, this.scriptFont, true, 1);
        }
        // Reset here so the closing line gets the same 29/535 box whether or not an RSVP was
        // drawn.
        this.rowGap = 29;
        this.lbm = 535;
        this.columnGap = 744;
        // palette[1] matches the panel fill. y 744 falls inside the band from 728.9 to 798.9 that
        // the palette[2] ribbon covers.
        this.columnGap = addText(29, 744, 535, "Can't wait to see you there!".toUpperCase(), this.palette[1], Paint.Align.CENTER, this.textOffset + 15, Typeface.SERIF, false, 1);
        exportPdf("House Warming");
        return initialize;
    }
}
