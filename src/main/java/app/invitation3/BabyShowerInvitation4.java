/*
 * Builds a baby shower card on the canvas that PdfCardDrawer provides, then exports it as a PDF
 * and returns the bitmap from initialize. createInvitation draws the fixed headings, the honoree
 * name, a round photo, a date row between two pairs of divider lines, and the venue and RSVP
 * lines. It moves down the page through columnGap, which holds the running vertical position.
 * preparePage paints the background: diagonal stripes, a white panel over them and a thin outline.
 * Both methods read the shared spacing fields defaultMaxLines, topMargin and bottomMargin.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.render.PdfCardDrawer;
import template.RenderRequest;

import java.util.Locale;

public final class BabyShowerInvitation4 extends PdfCardDrawer {

    public RenderRequest invite;
    public Typeface typeface;
    public int textSize;

    /**
     * Lays out the card top to bottom and always exports a PDF. A null request.data leaves only
     * the background. A data object that is not a RenderRequest throws ClassCastException.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean invertColors, boolean replaceGraphic, RenderRequest request) {
        // initialize runs before any drawing call, and its bitmap is the one returned at the end,
        // whether or not any text gets drawn.
        Bitmap bitmap = initialize(context, invertColors, replaceGraphic);

        invite = (RenderRequest) request.data;

        // defaultMaxLines works as a 14-point spacing unit: every gap, divider offset and date-box
        // size below is a multiple or fraction of it, using integer division, so 14 / 3 is 4.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 56;
        // columnGap is the vertical cursor and rowGap is the left x of each text box, so with
        // contentWidth 483 the header text spans x 56 to 539.
        columnGap = 56;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 483;
        textSize = 17;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        if (invite != null) {
            String line1 = "Please join us for a";
            // Each addText result is stored back into columnGap and a gap is added to it, so the
            // next block starts below the one just drawn.
            columnGap = addText(rowGap, columnGap, contentWidth, line1, Color.BLACK, Paint.Align.CENTER, textSize + 10, typeface, true, 100);
            columnGap = columnGap + defaultMaxLines / 2;
            // Locale.ROOT keeps the upper-casing independent of the device language.
            String line2 = "Baby Shower".toUpperCase(Locale.ROOT);
            columnGap = addText(rowGap, columnGap, contentWidth, line2, Color.parseColor("#53A9CC"), Paint.Align.CENTER, textSize + 45, Typeface.create(typeface, Typeface.BOLD), true, 100);
            columnGap = columnGap + defaultMaxLines;
            String line3 = "In honor of";
            columnGap = addText(rowGap, columnGap, contentWidth, line3, Color.BLACK, Paint.Align.CENTER, textSize + 5, typeface, true, 100);
            columnGap = columnGap + defaultMaxLines / 3;

            String honoree = (String) invite.name;
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                // The name and its 42-point gap are skipped when the name is null or empty, which
                // moves the photo up.
                columnGap = addText(rowGap, columnGap, contentWidth, (String) invite.name, Color.parseColor("#53A9CC"), Paint.Align.CENTER, textSize + 20, typeface, false, 1);
                columnGap = columnGap + defaultMaxLines * 3;
            }

            Bitmap pBitmap = loadProfileBitmap(invite.photoPath);
            Bitmap circleBitmap = cropToCircle(pBitmap, 0);
            Drawable profileDrawable = new BitmapDrawable(circleBitmap);
            // A 200 by 200 square from x 197 to 397, centred on x 297, the middle that every
            // date-row item is placed around.
            profileDrawable.setBounds(197, columnGap, 397, columnGap + 200);
            addDrawable(profileDrawable);

            // Moves past the photo plus 56 points of space: 14 * 4 + 200 = 256.
            columnGap = columnGap + defaultMaxLines * 4 + 200;

            String lColor = "#53A9CC";
            // The dividers run from 157 to 269 and from 437 to 325, which leaves a gap from 269 to
            // 325 around the date box.
            addLine(297 - defaultMaxLines * 10, 297 - defaultMaxLines * 2, columnGap - 3, columnGap - 3, Color.parseColor(lColor), Paint.Style.STROKE, 1f);
            addLine(297 + defaultMaxLines * 10, 297 + defaultMaxLines * 2, columnGap - 3, columnGap - 3, Color.parseColor(lColor), Paint.Style.STROKE, 1f);
            // The filled date box spans x 276 to 318 (14 * 3 / 2 = 21 on each side of 297) and
            // runs from 7 above to 37 below the cursor. Its returned value later serves as the
            // bottom of the date row.
            int lastContentBottom = addRect(297 - defaultMaxLines * 3 / 2, columnGap - defaultMaxLines / 2, 297 + defaultMaxLines * 3 / 2, columnGap + 30 + defaultMaxLines / 2, Color.parseColor(lColor), Paint.Style.FILL, 0f);

            String sBy = "";

            if (invite.getMonth() != null && !invite.getMonth().equalsIgnoreCase(""))
                sBy = InvitationUtils.appendSanitizedName(invite, new StringBuilder(sBy)).toString();

            // The text is right-aligned in the box 157..269, so it ends next to the date box. Its
            // addText result is not kept, so the cursor stays on this row for the next two items.
            rowGap = 297 - defaultMaxLines * 10;
            contentWidth = defaultMaxLines * 8;
            addText(rowGap, columnGap, contentWidth, sBy, Color.BLACK, Paint.Align.RIGHT, textSize + 5, typeface, true, 1);
            sBy = "";
            // The year is left-aligned in 325..437, to the right of the date box.
            rowGap = 297 + defaultMaxLines * 2;
            contentWidth = defaultMaxLines * 8;

            if (invite.getYear() != null && !invite.getYear().equalsIgnoreCase("")) {
                sBy = invite.getYear();
                addText(rowGap, columnGap, contentWidth, sBy, Color.BLACK, Paint.Align.LEFT, textSize + 5, typeface, false, 1);
            }

            // The day text is white so that it shows on the filled box. It starts at x 283 with
            // width 56 and is raised 3 points (14 / 4).
            rowGap = 297 - defaultMaxLines;
            contentWidth = defaultMaxLines * 4;
            sBy = "";

            if (invite.getDay() != null && !invite.getDay().equalsIgnoreCase(""))
                sBy = InvitationUtils.appendSecondLine(invite, new StringBuilder(sBy)).toString();

            addText(rowGap, columnGap - defaultMaxLines / 4, contentWidth, sBy, Color.WHITE, Paint.Align.LEFT, textSize + 10, typeface, false, 1);
            // The next row starts at the box bottom plus 4 + 10 (14 / 3 and 14 * 3 / 4), and the
            // second pair of dividers is drawn there.
            columnGap = lastContentBottom + defaultMaxLines / 3 + defaultMaxLines * 3 / 4;

            addLine(297 - defaultMaxLines * 10, 297 - defaultMaxLines * 2, columnGap, columnGap, Color.parseColor(lColor), Paint.Style.STROKE, 1f);
            addLine(297 + defaultMaxLines * 10, 297 + defaultMaxLines * 2, columnGap, columnGap, Color.parseColor(lColor), Paint.Style.STROKE, 1f);

            columnGap = columnGap + defaultMaxLines * 4;
            // The venue and RSVP lines span 84 to 511, the same margin of 84 on both sides.
            rowGap = topMargin * 3 / 2;
            leftMargin = 595 - topMargin * 3;
            contentWidth = leftMargin;

            // The venue and RSVP lines are each skipped when their field is null or empty.
            if (invite.getVenue() != null && !invite.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, invite.getVenue(), Color.BLACK, Paint.Align.CENTER, textSize + 5, typeface, false, 3);
                columnGap = columnGap + defaultMaxLines / 3;
            }

            if (invite.getContactNumber() != null && !invite.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, InvitationUtils.appendFirstLine(invite, new StringBuilder("RSVP AT ")).toString(), Color.BLACK, Paint.Align.CENTER, textSize + 5, typeface, false, 2);
            }
        }

        exportPdf("Baby Shower");
        return bitmap;

    }

    /**
     * Paints the background of a 595 by 841 page in the same way for every pageNumber, because it
     * never reads that argument.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines * 3);
        paint.setColor(Color.parseColor("#53A9CC"));

        // yPos steps by 119 (14 * 8.5) from 84 while it is at most 1682, twice the page height, so
        // the stripes also reach the bottom-right corner: 84, 203, 322 and so on.
        int yPos = defaultMaxLines * 6;

        // Diagonal stripes across the page background
        while (yPos <= 1682) {
            canvas.drawLine(-defaultMaxLines * 2, yPos, yPos, -defaultMaxLines * 2, paint);
            yPos += defaultMaxLines * 8.5;
        }

        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        // The white panel is inset 28 points (56 / 2) on every side and covers the stripes, which
        // leaves them only as a 28-point border.
        canvas.drawRect(topMargin / 2f, bottomMargin / 2f, 595 - topMargin / 2f, 841 - bottomMargin / 2f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#53A9CC"));
        // The 4-point outline sits a further 14 inside the panel, spanning 42 to 553 across and 42
        // to 799 down.
        canvas.drawRect(topMargin / 2f + defaultMaxLines, bottomMargin / 2f + defaultMaxLines, 595 - topMargin / 2f - defaultMaxLines, 841 - bottomMargin / 2f - defaultMaxLines, paint);

    }

}
