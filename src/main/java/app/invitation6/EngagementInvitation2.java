/*
 * Draws an engagement invitation card on a 595 by 841 page. preparePage paints four filled corner
 * triangles in the card's accent colour and adds black diagonal strokes beside them. render then
 * lays out a hexagon-cropped photo, the heading words, the couple's names in accent-coloured
 * boxes, and the date, time, venue and contact lines. Before placing anything, render stores the
 * request's InvitationData and resets the inherited layout fields. Throughout the layout,
 * columnGap is the running vertical cursor: most add calls receive it as a top position, and their
 * return value is stored back into it, with half of defaultMaxLines added between items.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;

public final class EngagementInvitation2
extends PdfCardDrawer {
    /**
     * Replaced from request.data on every render call; all content steps read it, so render skips
     * every one of them when it is null.
     */
    public InvitationData invitation;
    /**
     * Base font size; each text item adds an offset to it, for example 12 + 5 = 17 for the heading
     * words and 12 + 10 = 22 for the names and details.
     */
    public int textSize;
    /**
     * Loaded from Fonts/zy.ttf and used only for the RSVP line.
     */
    public Typeface titleFont;
    public Typeface bodyFont;
    /**
     * A bold style of bodyFont made with Typeface.create, used for the date caption and the time
     * line.
     */
    public Typeface boldFont;

    @Override
    public final void preparePage(int pageNumber) {
        // Each corner triangle has legs of 238 along both page edges, so the four mirror each
        // other: the right ones start at 595 - 238 = 357 and the bottom ones at 841 - 238 = 603.
        paint.setColor(Color.parseColor("#ffce55"));
        paint.setStyle(Paint.Style.FILL);
        Path leftTopPath = new Path();
        leftTopPath.moveTo(0.0f, 0.0f);
        leftTopPath.lineTo(238.0f, 0.0f);
        leftTopPath.lineTo(0.0f, 238.0f);
        leftTopPath.lineTo(0.0f, 0.0f);
        canvas.drawPath(leftTopPath, paint);
        Path rightTopPath = new Path();
        rightTopPath.moveTo(595.0f, 0.0f);
        rightTopPath.lineTo(357.0f, 0.0f);
        rightTopPath.lineTo(595.0f, 238.0f);
        rightTopPath.lineTo(595.0f, 0.0f);
        canvas.drawPath(rightTopPath, paint);
        Path leftBottomPath = new Path();
        leftBottomPath.moveTo(0.0f, 841.0f);
        leftBottomPath.lineTo(238.0f, 841.0f);
        leftBottomPath.lineTo(0.0f, 603.0f);
        leftBottomPath.lineTo(0.0f, 841.0f);
        canvas.drawPath(leftBottomPath, paint);
        Path rightBottomPath = new Path();
        rightBottomPath.moveTo(595.0f, 841.0f);
        rightBottomPath.lineTo(357.0f, 841.0f);
        rightBottomPath.lineTo(595.0f, 603.0f);
        rightBottomPath.lineTo(595.0f, 841.0f);
        canvas.drawPath(rightBottomPath, paint);
        // -16777216 is the ARGB int for opaque black; switching to STROKE makes the following
        // calls draw lines, not fills.
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        // Each stroke runs parallel to the nearby triangle's long side but 11.9 further along both
        // edges (249.9 against 238), leaving a gap; the mirrored strokes use 595 - 249.9 = 345.1
        // and 841 - 249.9 = 591.1.
        canvas.drawLine(249.9f, 0.0f, 0.0f, 249.9f, paint);
        canvas.drawLine(345.1f, 0.0f, 595.0f, 249.9f, paint);
        canvas.drawLine(249.9f, 841.0f, 0.0f, 591.1f, paint);
        canvas.drawLine(345.1f, 841.0f, 595.0f, 591.1f, paint);
    }

    /**
     * prepareBackground and clearBitmap are only handed to initialize, and activity is not read in
     * this method.
     */
    public final Bitmap render(Context context, Activity activity, boolean prepareBackground, boolean clearBitmap, RenderRequest request) {
        Drawable drawable;
        // The layout fields are assigned after initialize, so the values set below are the ones
        // every later drawing step sees; the bitmap it returns is what render returns.
        Bitmap bitmap = this.initialize(context, prepareBackground, clearBitmap);
        this.invitation = (InvitationData) request.data;
        // rowGap and contentWidth are always reassigned as a pair so that rowGap + contentWidth +
        // rowGap = 595, which centres each text box on the page.
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 56;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.textSize = 12;
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");
        this.bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        this.boldFont = Typeface.create(this.bodyFont, Typeface.BOLD);
        int textColor = -16777216;
        if (this.invitation != null) {
            // The photo is loaded from photoPath and cropped to a hexagon before being wrapped as
            // a drawable.
            Bitmap profile = this.loadProfileBitmap(this.invitation.photoPath);
            profile = this.cropToHexagon(profile, 0);
            drawable = new BitmapDrawable(profile);
            // rectHalfWidth = 3 * 56 / 2 = 84, so the photo spans x 213 to 381 around 297; qq =
            // 168 makes it run from y 14 to 182.
            int rectHalfWidth = 3 * this.topMargin / 2;
            int qq = 3 * this.bottomMargin;
            drawable.setBounds(297 - rectHalfWidth, this.defaultMaxLines, 297 + rectHalfWidth, this.defaultMaxLines + qq);
            this.addDrawable(drawable);
            this.columnGap = k_2.g(this.defaultMaxLines, 3, 2, 3 * this.bottomMargin);
            // The heading box is 595 - 336 = 259 wide and starts at 168, so 168 + 259 + 168 = 595.
            this.contentWidth = 595 - 6 * this.topMargin;
            this.rowGap = 3 * this.topMargin;
            this.columnGap += this.defaultMaxLines / 2;
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "THE", textColor, Paint.Align.CENTER, this.textSize + 5, this.bodyFont, true, 100);
            this.columnGap += this.defaultMaxLines / 2;
            // "ENGAGEMENT" is written on top of the yellow band, starting at the band's top
            int bandTop = this.columnGap;
            // The band spans x 185 to 409 and is 42 tall, and its return becomes the cursor. The
            // ENGAGEMENT text's own return is discarded, so the next word starts below the band
            // rather than below the text.
            this.columnGap = this.addRect(297 - 2 * this.topMargin, bandTop, 297 + 2 * this.topMargin, bandTop + this.defaultMaxLines * 3, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
            this.addText(this.rowGap, bandTop + this.defaultMaxLines / 2, this.contentWidth, "ENGAGEMENT", textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, true, 100);
            this.columnGap += this.defaultMaxLines / 2;
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "CELEBRATION", textColor, Paint.Align.CENTER, this.textSize + 5, this.bodyFont, true, 100);
            this.columnGap += this.defaultMaxLines / 2;
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "OF", textColor, Paint.Align.CENTER, this.textSize + 5, this.bodyFont, true, 100);
            // Two short rules flank "OF" on the cursor line: 241 to 269 on the left and 353 to 325
            // on the right, mirrored around 297.
            this.addLine(297 - this.topMargin, 297 - this.topMargin / 2, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 2.0f);
            this.addLine(297 + this.topMargin, 297 + this.topMargin / 2, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 2.0f);
            this.columnGap += this.defaultMaxLines / 2;
            String groomName = this.invitation.getGroomName();
            String brideName = this.invitation.getBrideName();
            // The names block runs when at least one name is non-empty, so a single missing name
            // still reaches the measuring and drawing calls below as null or an empty string.
            if ((this.invitation.getBrideName() != null && !this.invitation.getBrideName().equalsIgnoreCase("") || this.invitation.getGroomName() != null && !this.invitation.getGroomName().equalsIgnoreCase(""))) {
                // The names box is 595 - 392 = 203 wide and starts at (int) 196.0 = 196, again
                // symmetric.
                this.contentWidth = 595 - 7 * this.topMargin;
                this.rowGap = (int)(3.5 * this.topMargin);
                // frameTop keeps the block's starting height so the outline drawn after the names
                // can enclose both boxes.
                int frameTop = this.columnGap;
                this.columnGap += this.defaultMaxLines;
                // Heights are measured before drawing so each box (x 129 to 465) fits its name
                // plus 14, with the name placed 7 below the box top.
                int nameRectHeight = this.measureTextHeight(this.contentWidth, groomName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                int rectHeight = this.measureTextHeight(this.contentWidth, brideName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                // Case-sensitive match. Each yellow box's height comes from the measurement of the
                // name it holds (nameRectHeight for the groom, rectHeight for the bride), so
                // reordering the names means swapping the heights too. Any invitationFrom other
                // than these two falls to the last branch, which uses groom-first order.
                if (this.invitation.invitationFrom.equals("Groom")) {
                    int nameTop = this.columnGap + this.defaultMaxLines / 2;
                    this.columnGap = this.addRect(297 - 3 * this.topMargin, this.columnGap, 297 + 3 * this.topMargin, this.columnGap + nameRectHeight + this.defaultMaxLines, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
                    this.addText(this.rowGap, nameTop, this.contentWidth, groomName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                    this.columnGap += this.defaultMaxLines / 2;
                    this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "&", textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, true, 100);
                    // The rules either side of "&" run from 185 to 283 and from 409 to 311,
                    // leaving 28 clear around the centre.
                    this.addLine(297 - 2 * this.topMargin, 297 - this.topMargin / 4, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                    this.addLine(297 + 2 * this.topMargin, 297 + this.topMargin / 4, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                    this.columnGap += this.defaultMaxLines / 2;
                    int secondNameTop = this.columnGap;
                    this.columnGap = this.addRect(297 - 3 * this.topMargin, this.columnGap, 297 + 3 * this.topMargin, this.columnGap + rectHeight + this.defaultMaxLines, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
                    this.addText(this.rowGap, secondNameTop, this.contentWidth, brideName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                } else if (this.invitation.invitationFrom.equals("Bride")) {
                    int nameTop = this.columnGap + this.defaultMaxLines / 2;
                    this.columnGap = this.addRect(297 - 3 * this.topMargin, this.columnGap, 297 + 3 * this.topMargin, this.columnGap + rectHeight + this.defaultMaxLines, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
                    this.addText(this.rowGap, nameTop, this.contentWidth, brideName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                    this.columnGap += this.defaultMaxLines / 2;
                    this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "&", textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                    this.addLine(297 - 2 * this.topMargin, 297 - this.topMargin / 4, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                    this.addLine(297 + 2 * this.topMargin, 297 + this.topMargin / 4, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                    this.columnGap += this.defaultMaxLines / 2;
                    int secondNameTop = this.columnGap;
                    this.columnGap = this.addRect(297 - 3 * this.topMargin, this.columnGap, 297 + 3 * this.topMargin, this.columnGap + nameRectHeight + this.defaultMaxLines, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
                    this.addText(this.rowGap, secondNameTop, this.contentWidth, groomName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                } else {
                    int nameTop = this.columnGap + this.defaultMaxLines / 2;
                    this.columnGap = this.addRect(297 - 3 * this.topMargin, this.columnGap, 297 + 3 * this.topMargin, this.columnGap + nameRectHeight + this.defaultMaxLines, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
                    this.addText(this.rowGap, nameTop, this.contentWidth, groomName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                    this.columnGap += this.defaultMaxLines / 2;
                    this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "&", textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, true, 100);
                    this.addLine(297 - 2 * this.topMargin, 297 - this.topMargin / 4, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                    this.addLine(297 + 2 * this.topMargin, 297 + this.topMargin / 4, this.columnGap, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                    this.columnGap += this.defaultMaxLines / 2;
                    int secondNameTop = this.columnGap;
                    this.columnGap = this.addRect(297 - 3 * this.topMargin, this.columnGap, 297 + 3 * this.topMargin, this.columnGap + rectHeight + this.defaultMaxLines, Color.parseColor("#ffce55"), Paint.Style.FILL, 0.0f);
                    this.addText(this.rowGap, secondNameTop, this.contentWidth, brideName, textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 1);
                }
                // The outline spans x 185 to 409, inside the wider name boxes, from 7 below
                // frameTop down to the cursor after the last box.
                this.columnGap += this.defaultMaxLines / 2;
                // frame around both names
                this.columnGap = this.addRect(297 - 2 * this.topMargin, frameTop + this.defaultMaxLines / 2, 297 + 2 * this.topMargin, this.columnGap, textColor, Paint.Style.STROKE, 3.0f);
                this.columnGap += this.defaultMaxLines / 2;
            }
            // DrawingHelper.subtractProportion sets the width of the invitation sentence box,
            // which starts at x 56.
            this.contentWidth = DrawingHelper.subtractProportion(this.topMargin, 3, 2, 595);
            this.rowGap = this.topMargin;
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, "JOIN US TO CELEBRATING THE AMAZING ENGAGEMENT PARTY", textColor, Paint.Align.CENTER, this.textSize + 5, this.bodyFont, true, 100);
            this.columnGap += this.defaultMaxLines / 2;
            this.contentWidth = 595 - 5 * this.topMargin;
            // The details box is 595 - 280 = 315 wide and starts at 140.
            this.rowGap = 5 * this.topMargin / 2;
            // The caption grows in month, day, year order, and each part is added only when that
            // field is present. The day and year steps still run when the month is empty, and
            // addText is still called when every part is empty.
            String caption = "";
            if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase("")) {
                caption = k_2.s("").append(AppUtils.monthName(this.invitation.getMonth()).toUpperCase()).toString();
            }
            if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {
                caption = k_2.z(this.invitation, k_2.t(caption, " "));
            }
            if (this.invitation.getYear() != null && !this.invitation.getYear().equalsIgnoreCase("")) {
                caption = k_2.D(this.invitation, k_2.t(caption, ", "));
            }
            this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, caption, textColor, Paint.Align.CENTER, this.textSize + 10, this.boldFont, false, 1);
            this.columnGap += this.defaultMaxLines / 2;
            // Time, venue and contact are optional, and each adds its own half-step gap only when
            // drawn, so an absent item leaves no blank space.
            if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.getTime(), textColor, Paint.Align.CENTER, this.textSize + 10, this.boldFont, false, 1);
                this.columnGap += this.defaultMaxLines / 2;
            }
            if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
                // Venue passes 4 as the last argument, where the time and date lines pass 1.
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.getVenue(), textColor, Paint.Align.CENTER, this.textSize + 10, this.bodyFont, false, 4);
                this.columnGap += this.defaultMaxLines / 2;
            }
            if (this.invitation.getContactNumber() != null && !this.invitation.getContactNumber().equalsIgnoreCase("")) {
                // The RSVP line uses titleFont, and the cursor it returns is not read again.
                this.columnGap = this.addText(this.rowGap, this.columnGap, this.contentWidth, k_2.x(this.invitation, k_2.s("RSVP @ ")), textColor, Paint.Align.CENTER, this.textSize + 10, this.titleFont, false, 2);
            }
        }
        // Runs whether or not invitation was set, so a request without data still reaches the
        // export with "Engagement".
        this.exportPdf("Engagement");
        return bitmap;
    }
}
