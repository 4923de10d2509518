/*
 * Lays out a one-page birthday invitation: preparePage paints a flat fill and a full-page
 * drawable, and render writes a title, then name, date, venue and time in one centered column.
 * render threads the inherited columnGap through the blocks, storing each addText result back into
 * it and adding a fixed gap before the next block, so a skipped block shifts every later one. The
 * name, date, venue and time each get a thin rule 2 past the value addText returned, and exportPdf
 * runs once after the last block.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.text.AppUtils;

import com.alvaria.invitationcard.invitationmaker.R;

import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;

public final class BirthdayInvitation extends PdfCardDrawer {

    /**
     * Index 0 fills the page in preparePage; index 1 colours all text and rules.
     */
    public int[] colors;
    public int textOffset;
    public InvitationData details;
    public Typeface font;

    /**
     * Reads colors[0], which render assigns only after initialize, so colors must be set before
     * the base class first calls this; the drawable covers the same 595 by 841 bounds as the fill.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595.0F, 841.0F, paint);

        Drawable background = context.getDrawable(R.drawable.birthday_invitation_20);
        background.setBounds(0, 0, 595, 841);
        background.draw(this.canvas);
    }

    public final Bitmap render(
            final Context context,
            final Activity activity,
            boolean isThread,
            boolean isDebug,
            RenderRequest request) {

        final Bitmap previewBitmap = initialize(context, isThread, isDebug);

        // Throws ClassCastException unless request.data is an InvitationData; details must also be
        // non-null, since the blocks below read its fields directly.
        details = (InvitationData) request.data;

        // defaultMaxLines is the spacing unit: with 14 the rule stroke is 14 / 8 = 1.75, the gap
        // before the name 2 × 14 = 28 and before date, venue and time 3 × 14 = 42.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = 1 * defaultMaxLines;
        columnGap = 1 * defaultMaxLines;
        // rowGap, columnGap and contentWidth set here are replaced before the title is drawn.
        rowGap = 4 * defaultMaxLines;
        leftMargin = 483;
        contentWidth = 0;

        textOffset = 12;
        font = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");

        colors = new int[]{
                Color.parseColor("#d6e043"),
                Color.parseColor("#000000"),
        };

        // The title uses 59 and 476; later blocks use 148 and 297, the column the rules span.
        rowGap = 59;
        contentWidth = 476;
        columnGap = 42;
        String coupleTitle = "It's a Party!";
        // The seventh argument is textOffset plus a per-block amount: 87 here, 47 for the name, 37
        // for date and venue, 34 for the time.
        int coupleTitleLinesSize = addText(
                rowGap,
                columnGap,
                contentWidth,
                coupleTitle,
                colors[1],
                Paint.Align.CENTER,
                textOffset + 75,
                font, false, 100);
        columnGap = coupleTitleLinesSize;

        rowGap = 148;
        contentWidth = 297;
        // With a null or empty name, the block and its rule are skipped and the date's gap is
        // added to the title's result.
        if (!(details.name == null || details.name.equalsIgnoreCase(""))) {
            columnGap = columnGap + 2 * defaultMaxLines;
            String groomName = details.name + "'s";
            int groomNameLinesSize = addText(
                    rowGap,
                    columnGap,
                    contentWidth,
                    groomName,
                    colors[1],
                    Paint.Align.CENTER,
                    textOffset + 35,
                    font, false, 2);
            columnGap = groomNameLinesSize;

            // The literals 148 and 446 are not tied to rowGap or contentWidth, so resizing the
            // column means editing every addLine call too.
            addLine(148,
                    446,
                    columnGap + 2,
                    columnGap + 2,
                    colors[1],
                    Paint.Style.STROKE,
                    (float) defaultMaxLines / 8
            );
        }

        String date = "";
        if (!(details.getDayName() == null || details.getDayName().equalsIgnoreCase(""))) {
            // Keeps the first three characters, so a non-empty day name shorter than three throws
            // StringIndexOutOfBoundsException.
            String monthStr = details.getDayName().substring(0, 3);
            date += monthStr;
        }
        if (!(details.getMonth() == null || details.getMonth().equalsIgnoreCase(""))) {
            // If no day name was added, date starts with this space; the day's branch likewise
            // always prefixes one.
            String monthStr = AppUtils.monthName(details.getMonth()).substring(0, 3);
            date = date + " " + monthStr;
        }
        if (!(details.getDay() == null || details.getDay().equalsIgnoreCase(""))) {
            // Day must be numeric text, or parseInt throws NumberFormatException. For 12, 12 % 100
            // / 10 is 1, so the switch gets 0 and writes 12th; for 31 it is 3, then 31 % 10 = 1
            // gives 31st.
            int dayNumber = Integer.parseInt(details.getDay());
            // 11th to 13th take "th"; otherwise the last digit picks the suffix.
            switch (dayNumber % 100 / 10 == 1 ? 0 : dayNumber % 10) {
                case 1:
                    date = date + " " + details.getDay() + "st";
                    break;
                case 2:
                    date = date + " " + details.getDay() + "nd";
                    break;
                case 3:
                    date = date + " " + details.getDay() + "rd";
                    break;
                default:
                    date = date + " " + details.getDay() + "th";
                    break;
            }
        }

        // Unlike the venue and time, the date and its rule are always drawn, even when date is
        // still empty.
        columnGap = columnGap + 3 * defaultMaxLines;
        int dateLinesSizeMax = addText(
                rowGap,
                columnGap,
                contentWidth,
                date.toUpperCase(),
                colors[1],
                Paint.Align.CENTER,
                textOffset + 25,
                font, false, 1);
        columnGap = dateLinesSizeMax;

        addLine(148,
                446,
                columnGap + 2,
                columnGap + 2,
                colors[1],
                Paint.Style.STROKE,
                (float) defaultMaxLines / 8
        );


        // Venue and time are each skipped when null or empty; each adds 42 to the running value
        // before drawing and rules below itself.
        if (!(details.getVenue() == null || details.getVenue().equalsIgnoreCase(""))) {
            rowGap = (int) 148;
            contentWidth = (int) 297;

            columnGap = columnGap + 3 * defaultMaxLines;
            int venueLinesSizeMax = addText(
                    148,
                    columnGap,
                    297,
                    details.getVenue(),
                    colors[1],
                    Paint.Align.CENTER,
                    textOffset + 25,
                    font, false, 1);
            columnGap = venueLinesSizeMax;
            addLine(148,
                    446,
                    columnGap + 2,
                    columnGap + 2,
                    colors[1],
                    Paint.Style.STROKE,
                    (float) defaultMaxLines / 8
            );
        }

        if (!(details.getTime() == null || details.getTime().equalsIgnoreCase(""))) {
            rowGap = (int) 148;
            contentWidth = (int) 297;

            columnGap = columnGap + 3 * defaultMaxLines;
            // Time passes textOffset + 22 = 34 and a last argument of 4, where date and venue pass
            // 37 and 1.
            int addressLinesSizeMax = addText(
                    148,
                    columnGap,
                    297,
                    details.getTime(),
                    colors[1],
                    Paint.Align.CENTER,
                    textOffset + 22,
                    font, false, 4);
            columnGap = addressLinesSizeMax;

            addLine(148,
                    446,
                    columnGap + 2,
                    columnGap + 2,
                    colors[1],
                    Paint.Style.STROKE,
                    (float) defaultMaxLines / 8
            );
        }

        exportPdf("Birthday");

        return previewBitmap;
    }

}
