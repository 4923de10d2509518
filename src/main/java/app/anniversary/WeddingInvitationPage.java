/*
 * Lays out an anniversary invitation over a full-page background image: renderInvitation places
 * each text block from InvitationData, and preparePage draws the image. The vertical position is
 * carried in columnGap, which each addText result advances. rowGap and contentWidth are set again
 * before each block to give its left x and width. The date sits in a narrow centre column, time
 * and venue are centred on the day text in framed side columns, and the RSVP goes below whichever
 * of the centre or right column ends lower.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;

import app.render.PdfCardDrawer;
import app.text.AppUtils;
import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;

public final class WeddingInvitationPage extends PdfCardDrawer {
    public final int textColor = Color.parseColor("#3a2d36");

    public Typeface titleFont;
    public Typeface bodyFont;
    public Typeface boldBodyFont;
    public InvitationData data;
    public int baseTextSize;

    public final Bitmap renderInvitation(Context context, Activity activity, boolean firstOption, boolean secondOption, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, firstOption, secondOption);
        this.data = (InvitationData) renderRequest.data;
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 28;
        this.rowGap = 56;
        // leftMargin 483 is the base width for every column below: 80% gives 386, 30% gives 144
        // and 60% gives 289, after integer division.
        this.leftMargin = 483;
        this.contentWidth = 483;
        this.baseTextSize = 10;
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AmsterdamOne-eZ12l.ttf");
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Aller_Rg.ttf");
        this.bodyFont = regularFont;
        this.boldBodyFont = Typeface.create(regularFont, Typeface.BOLD);
        int headerWidth = (this.leftMargin * 80) / 100;
        this.contentWidth = headerWidth;
        // Centres the 386-wide header: (595 - 386) / 2 = 104; the first text top is 14 * 10 = 140.
        this.rowGap = (595 - headerWidth) / 2;
        this.columnGap = this.defaultMaxLines * 10;
        // The two header lines appear only when years is non-empty, though years itself is not
        // printed.
        if (this.data.years != null && !this.data.years.equalsIgnoreCase("")) {
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "YOU ARE INVITED TO ", this.textColor, Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, false, 1);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "THE ANNIVERSARY OF", this.textColor, Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, false, 1);
        }
        this.columnGap += this.defaultMaxLines * 3;
        this.contentWidth = 565;
        this.rowGap = 15;
        String names = "";
        if (this.data.getGroomName() != null && !this.data.getGroomName().equalsIgnoreCase("")) {
            names = "" + this.data.getGroomName();
        }
        if (this.data.getBrideName() != null && !this.data.getBrideName().equalsIgnoreCase("")) {
            names = names.isEmpty() ? this.data.getBrideName() : names + " & " + this.data.getBrideName();
        }
        // Names span nearly the full page, 15 to 580, at size 40 and may wrap to two lines.
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, names, this.textColor, Paint.Align.CENTER, this.baseTextSize + 30, this.titleFont, false, 2);
        // dateTop is set here so the side columns still have an anchor when the day is empty. In
        // that case dateHeight stays 0 and they centre on this line.
        int dateTop = this.defaultMaxLines * 3 / 2 + this.columnGap;
        this.columnGap = dateTop;
        int dateHeight = 0;
        this.contentWidth = (this.leftMargin * 30) / 100;
        // Centre column x: (595 - 144) / 2 = 225.
        this.rowGap = (595 - this.contentWidth) / 2;
        if (this.data.getMonth() != null && !this.data.getMonth().equalsIgnoreCase("")) {
            int dateWidth = (this.leftMargin * 30) / 100;
            this.contentWidth = dateWidth;
            this.rowGap = (595 - dateWidth) / 2;
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, AppUtils.monthName(this.data.getMonth()).toUpperCase(), this.textColor, Paint.Align.CENTER, this.baseTextSize + 10, this.boldBodyFont, true, 1);
            this.columnGap += this.defaultMaxLines / 2;
        }
        if (this.data.getDay() != null && !this.data.getDay().equalsIgnoreCase("")) {
            // With a day present, dateTop and dateHeight describe the day text alone, which the
            // side columns centre on; the month and year around it do not count.
            dateTop = this.columnGap;
            dateHeight = measureTextHeight(this.contentWidth, this.data.getDay(), Color.parseColor("#787e56"), Paint.Align.CENTER, this.baseTextSize + 40, this.boldBodyFont, false, 1);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.data.getDay(), Color.parseColor("#787e56"), Paint.Align.CENTER, this.baseTextSize + 40, this.boldBodyFont, false, 1);
            this.columnGap += this.defaultMaxLines / 2;
        }
        if (this.data.getYear() != null && !this.data.getYear().equalsIgnoreCase("")) {
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.data.getYear(), this.textColor, Paint.Align.CENTER, this.baseTextSize + 10, this.boldBodyFont, true, 1);
        }
        // Left column, vertically centred on the highlighted date text and framed by two lines
        int sideWidth = (this.leftMargin * 30) / 100;
        this.contentWidth = sideWidth;
        // Left column x: 483 * 5 / 100 = 24 plus topMargin 56 gives 80.
        this.rowGap = ((this.leftMargin * 5) / 100) + this.topMargin;
        if (this.data.getTime() != null && !this.data.getTime().equalsIgnoreCase("")) {
            int timeHeight = measureTextHeight(this.contentWidth, this.data.getTime().toUpperCase(), this.textColor, Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, true, 1);
            // Centring on the day: with dateHeight 60 and timeHeight 26, timeTop = 30 - 13 +
            // dateTop = dateTop + 17.
            int timeTop = (dateHeight / 2) - (timeHeight / 2) + dateTop;
            Paint.Align align = Paint.Align.CENTER;
            int timeBottom = addText(this.rowGap, timeTop, this.contentWidth, this.data.getTime().toUpperCase(), this.textColor, align, this.baseTextSize + 10, this.bodyFont, true, 1);
            int upperLineY = DrawingHelper.subtractProportion(this.defaultMaxLines, 3, 4, timeTop);
            addLine(this.rowGap, this.rowGap + this.contentWidth, upperLineY, upperLineY, this.textColor, Paint.Style.STROKE, 2.0f);
            // The lower rule sits 14 * 3 / 4 = 10 below the time text.
            int lowerLineY = this.defaultMaxLines * 3 / 4 + timeBottom;
            addLine(this.rowGap, this.rowGap + this.contentWidth, lowerLineY, lowerLineY, this.textColor, Paint.Style.STROKE, 2.0f);
        }
        // Right column, same layout as the left one, at most two lines high
        int venueBottom = this.columnGap;
        if (this.data.getVenue() != null && !this.data.getVenue().equalsIgnoreCase("")) {
            int venueWidth = (this.leftMargin * 30) / 100;
            this.contentWidth = venueWidth;
            this.rowGap = DrawingHelper.subtractProportion(this.leftMargin, 5, 100, 595 - this.topMargin - venueWidth);
            int venueHeight = measureTextHeight(venueWidth, "AT " + this.data.getVenue().toUpperCase(), this.textColor, Paint.Align.CENTER, this.baseTextSize + 10, this.bodyFont, false, 2);
            // Evaluated left to right, 1000 / 38 = 26 per line and 52 for two; a longer venue is
            // centred as if it were 52 tall, matching the two-line limit passed to addText.
            int twoLineHeight = (this.baseTextSize + 10) * 50 / 38 * 2;
            venueHeight = venueHeight > twoLineHeight ? twoLineHeight : venueHeight;
            int venueTop = (dateHeight / 2) - (venueHeight / 2) + dateTop;
            Paint.Align align2 = Paint.Align.CENTER;
            venueBottom = addText(this.rowGap, venueTop, this.contentWidth, "AT " + this.data.getVenue().toUpperCase(), this.textColor, align2, this.baseTextSize + 10, this.bodyFont, false, 2);
            int upperLineY = DrawingHelper.subtractProportion(this.defaultMaxLines, 3, 4, venueTop);
            addLine(this.rowGap, this.rowGap + this.contentWidth, upperLineY, upperLineY, this.textColor, Paint.Style.STROKE, 2.0f);
            int lowerLineY = this.defaultMaxLines * 3 / 4 + venueBottom;
            addLine(this.rowGap, this.rowGap + this.contentWidth, lowerLineY, lowerLineY, this.textColor, Paint.Style.STROKE, 2.0f);
        }
        // Adds 21 below the centre column's end, after the year if one was drawn.
        int belowDate = this.defaultMaxLines * 3 / 2 + this.columnGap;
        this.columnGap = belowDate;
        this.contentWidth = (this.leftMargin * 80) / 100;
        this.rowGap = (595 - this.contentWidth) / 2;
        // The RSVP starts 7 below whichever ends lower: the venue column or the centre date
        // column.
        this.columnGap = Math.max(venueBottom, belowDate) + (this.defaultMaxLines / 2);
        this.contentWidth = (this.leftMargin * 60) / 100;
        this.rowGap = (595 - this.contentWidth) / 2;
        if (this.data.getContactNumber() != null && !this.data.getContactNumber().equalsIgnoreCase("")) {
            // RSVP block 289 wide starting at x 153, up to two lines at size 18, with the number
            // upper-cased.
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "RSVP : " + this.data.getContactNumber().toUpperCase(), this.textColor, Paint.Align.CENTER, this.baseTextSize + 8, this.bodyFont, false, 2) + this.defaultMaxLines;
        }
        exportPdf("Anniversary");
        return bitmap;
    }

    @Override
    public final void preparePage(int page) {
        Drawable drawable = this.context.getDrawable(R.drawable.wedding_invitation_11);
        // The image is stretched to the full 595 by 841 page.
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(this.canvas);
    }
}
