/*
 * Builds a one-page "save the date" wedding card on the drawing surface and paint that
 * PdfCardDrawer provides. buildWeddingInvitation sets the layout fields, fonts and colours, then
 * places each line of text through addText. Each call's return value is stored back in columnGap
 * and passed to the next call, so every block starts where the previous one ended. preparePage
 * paints the striped background, the curved cut-out and the footer text from those same fields.
 * The method ends by calling exportPdf("Wedding").
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData2;
import template.RenderRequest;

import java.util.Locale;

/**
 * Each field is assigned in buildWeddingInvitation and read again in preparePage, so they are
 * shared between the two methods.
 */
public final class CeremonyTemplate extends PdfCardDrawer {
    public InvitationData2 invitation;

    public Typeface scriptFont;
    public Typeface bodyFont;

    public int textSize;

    public int[] palette;

    /**
     * Reads palette, textSize, bodyFont, defaultMaxLines and bottomMargin, so it depends on
     * buildWeddingInvitation having set them; palette[0] and palette[1] are the only colours it
     * uses.
     */
    @Override
    public final void preparePage(int pageIndex) {
        // Background
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // Fills the whole 595 by 841 area before anything else, so every later layer sits on
        // palette[0].
        canvas.drawRect(0, 0, 595, 841, paint);

        // Diagonal lines
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/2f);
        // The compound += casts the double step back to int. With defaultMaxLines 14, i runs 84,
        // 105, … up to 1680. Each line goes from (-56, i) to (i-28, -28), which makes parallel
        // 45-degree stripes. The bound of 1682 lets them reach the far corner of the page.
        for(int i = defaultMaxLines*6;i<=1682;i+=defaultMaxLines*1.5)
            canvas.drawLine(-defaultMaxLines*4, i, i-defaultMaxLines*2, -defaultMaxLines*2, paint);

        //Arc Drawings with background color
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0 + 0, 0);
        // Each DrawingHelper call both extends path and returns a coordinate. top_line_end is
        // reused as the end of the second quad, and top_center_y as the arc centre and later the
        // circle centre.
        float top_center = DrawingHelper.lineToScaledX(defaultMaxLines, 12.5f, 0, path, 0);
        float top_line_end = DrawingHelper.lineToLinearY(defaultMaxLines, 12, 0, path, top_center);
        float curve_y = 0 + 17 * defaultMaxLines;
        float top_center_y = DrawingHelper.quadToScaledY(defaultMaxLines, 16, 0, path, 0 + 13.5f * defaultMaxLines, curve_y, 0 + 16.5f * defaultMaxLines);
        // With defaultMaxLines 14, outer_circle is 301 and curve_y is 238. The arc sweeps -180
        // degrees across an oval of radius 70 centred on (301, top_center_y).
        float outer_circle = 0 + 21.5f * defaultMaxLines;
        path.arcTo(outer_circle - 5f * defaultMaxLines, top_center_y - 5f * defaultMaxLines, outer_circle + 5f * defaultMaxLines, top_center_y + 5f * defaultMaxLines, 180, -180, false);
        path.quadTo(0 + 30.5f * defaultMaxLines, curve_y, 0 + 30.5f * defaultMaxLines, top_line_end);
        path.lineTo(0 + 30.5f * defaultMaxLines, 0);
        path.lineTo(595, 0);
        path.lineTo(595, 841);
        path.lineTo(0, 841);
        path.close();
        canvas.drawPath(path, paint);

        //Keeping a Circle for background color
        canvas.drawCircle(outer_circle, top_center_y, 4 * defaultMaxLines, paint);

        // Outline around the top cut-out
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        // bottom_center is 154 and outer_bottom_circle is 308. The arc oval runs from 217 to 385
        // horizontally and from 163 to 313 vertically, so this outline is slightly off-centre and
        // wider than the filled cut-out.
        float bottom_center = 0 + 11 * defaultMaxLines;
        path.reset();
        path.moveTo(bottom_center, 0);
        float bottom_line_end = DrawingHelper.lineToLinearY(defaultMaxLines, 13, 0, path, bottom_center);
        path.quadTo(bottom_center + defaultMaxLines, 0 + 18 * defaultMaxLines, bottom_center + 4 * defaultMaxLines, curve_y);
        float outer_bottom_circle = bottom_center + 11 * defaultMaxLines;
        path.arcTo(outer_bottom_circle - 6.5f * defaultMaxLines, curve_y - 5.5f * defaultMaxLines, outer_bottom_circle + 5.5f * defaultMaxLines, curve_y + 5.5f * defaultMaxLines, 180, -180, false);
        path.quadTo(bottom_center + 21 * defaultMaxLines, 0 + 18 * defaultMaxLines, bottom_center + 21 * defaultMaxLines, bottom_line_end);
        path.lineTo(bottom_center + 21 * defaultMaxLines, 0);
        canvas.drawPath(path, paint);

        // The ring uses a thinner stroke of 2.8 than the outline's 7.
        paint.setStrokeWidth(defaultMaxLines / 5f);
        canvas.drawCircle(outer_circle, top_center_y, 3.5f * defaultMaxLines, paint);

        //Text
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[1]);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize + 6);
        paint.setTypeface(bodyFont);
        path.reset();
        // The footer path is a horizontal line across the full width at y 841 - bottomMargin,
        // which is 785 once bottomMargin is 56. With CENTER alignment the text is centred on that
        // line's length.
        path.moveTo(0, 841 - bottomMargin);
        path.lineTo(595, 841 - bottomMargin);
        canvas.drawTextOnPath("CEREMONY FOLLOWED BY RECEPTION", path, 0, 0, paint);
    }

    /**
     * Returns the bitmap from initialize. When request.data is null only the decorations are laid
     * out before export. request.data must be an InvitationData2, or the cast throws.
     */
    public final Bitmap buildWeddingInvitation(Context mContext, Activity mActivity, boolean isAdd, boolean isClose, RenderRequest request) {
        Bitmap pdfBitmap = initialize(mContext, isAdd, isClose);
        invitation = (InvitationData2) request.data;
        // defaultMaxLines works as the layout unit here. The margins and gaps below become 56, and
        // textSize becomes 14*5/7 = 10.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 4;
        columnGap = defaultMaxLines * 4;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        textSize = defaultMaxLines * 5 / 7;
        scriptFont = Typeface.createFromAsset(mContext.getAssets(), "Fonts/Aghitta.otf");
        bodyFont = Typeface.createFromAsset(mContext.getAssets(), "Fonts/RockfordSans-Light.otf");
        palette = new int[]{
                Color.parseColor("#ffeabb"),
                Color.parseColor("#494c45"),
                Color.parseColor("#5fc5bd"),
                Color.parseColor("#000000")
        };
        pageNumber = 1;
        if (invitation != null) {
            // "SAVE", "THE" and "DATE" are chained: each starts at the previous return value plus
            // (int)(14*.4) = 5, minus 10 for the next word. "DATE" is right-aligned and its return
            // value is discarded.
            columnGap = 189;
            rowGap = 267;
            contentWidth += 65;
            columnGap = (int) addText(rowGap, columnGap, contentWidth, "SAVE", palette[1], Paint.Align.LEFT, textSize + 9, Typeface.create(scriptFont, Typeface.BOLD), true, 100) + (int) (defaultMaxLines * .4);
            columnGap = (int) addText(rowGap, columnGap - 10, contentWidth, "THE", palette[1], Paint.Align.LEFT, textSize, Typeface.create(scriptFont, Typeface.BOLD), true, 100) + (int) (defaultMaxLines * .4);
            addText(rowGap, columnGap - 10, contentWidth, "DATE", palette[1], Paint.Align.RIGHT, textSize + 9, Typeface.create(scriptFont, Typeface.BOLD), true, 100);
            // Fixed values set up the centred body text, which uses rowGap 29 and contentWidth
            // 535.
            columnGap = 344;
            rowGap = 29;
            contentWidth = 535;
            columnGap = (int) addText(rowGap, columnGap, contentWidth, "YOU ARE INVITED TO THE", palette[1], Paint.Align.CENTER, textSize + 15, bodyFont, true, 100) + defaultMaxLines;
            columnGap = (int) addText(rowGap, columnGap, contentWidth, "MARRIAGE CEREMONY OF", palette[1], Paint.Align.CENTER, textSize + 20, Typeface.create(bodyFont, Typeface.BOLD), true, 100);

            String brideGroom;
            // brideGroom is empty only when both names are null or empty. Otherwise the order
            // comes from invitationFrom: exactly "Bride" puts the bride first, and any other
            // value, including none, puts the groom first. " & " is inserted only when both names
            // are non-empty. For example, groom "AB", bride "CD" and invitationFrom "Bride" give
            // "CD & AB".
            if ((invitation.groomName == null || invitation.groomName.equalsIgnoreCase("")) && (invitation.brideName == null || invitation.brideName.equalsIgnoreCase(""))) {
                brideGroom = "";
            } else {
                String groom = "";
                if (invitation.groomName != null && !invitation.groomName.equalsIgnoreCase("")) {
                    groom = new StringBuilder().append("").append(invitation.groomName).toString();
                }
                String bride = "";
                if (invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                    bride = new StringBuilder().append("").append(invitation.brideName).toString();
                }
                if (invitation.invitationFrom != null && !invitation.invitationFrom.equalsIgnoreCase("")) {
                    if (invitation.invitationFrom.equals("Bride"))
                        brideGroom = new StringBuilder().append("").append(bride).append(bride.isEmpty() || groom.isEmpty() ? "" : " & ").append(groom).toString();
                    else if (invitation.invitationFrom.equals("Groom"))
                        brideGroom = new StringBuilder().append("").append(groom).append(bride.isEmpty() || groom.isEmpty() ? "" : " & ").append(bride).toString();
                    else
                        brideGroom = new StringBuilder().append("").append(groom).append(bride.isEmpty() || groom.isEmpty() ? "" : " & ").append(bride).toString();
                } else
                    brideGroom = new StringBuilder().append("").append(groom).append(bride.isEmpty() || groom.isEmpty() ? "" : " & ").append(bride).toString();
            }
            // Longer names get a smaller text size and a smaller gap below
            int brideGroomTextSize, margin;
            // Each step of one or two extra characters lowers the size by 2 or 3 points. The
            // negative margin shrinks as the text gets longer, and integer division truncates it.
            // With defaultMaxLines 14: up to 15 characters gives size 75 and margin -35; 23 gives
            // -21; 29 gives -10; 33 gives -3; 35 or more gives 0. For example, "CD & AB" has 7
            // characters, so it takes size 75 and margin -35.
            if (brideGroom.length() <= 15) {
                brideGroomTextSize = textSize + 65;
                margin = -defaultMaxLines * 5 / 2;
            } else if (brideGroom.length() <= 16) {
                brideGroomTextSize = textSize + 63;
                margin = -defaultMaxLines * 5 / 2;
            } else if (brideGroom.length() <= 17) {
                brideGroomTextSize = textSize + 61;
                margin = (-defaultMaxLines * 5 / 2) + defaultMaxLines / 4;
            } else if (brideGroom.length() <= 18) {
                brideGroomTextSize = textSize + 58;
                margin = (-defaultMaxLines * 5 / 2) + defaultMaxLines / 4;
            } else if (brideGroom.length() <= 19) {
                brideGroomTextSize = textSize + 56;
                margin = -defaultMaxLines * 2;
            } else if (brideGroom.length() <= 20) {
                brideGroomTextSize = textSize + 53;
                margin = -defaultMaxLines * 2;
            } else if (brideGroom.length() <= 21) {
                brideGroomTextSize = textSize + 51;
                margin = (-defaultMaxLines * 2) + defaultMaxLines / 4;
            } else if (brideGroom.length() <= 22) {
                brideGroomTextSize = textSize + 48;
                margin = (-defaultMaxLines * 2) + defaultMaxLines / 4;
            } else if (brideGroom.length() <= 23) {
                brideGroomTextSize = textSize + 45;
                margin = -defaultMaxLines * 3 / 2;
            } else if (brideGroom.length() <= 24) {
                brideGroomTextSize = textSize + 43;
                margin = -defaultMaxLines * 3 / 2;
            } else if (brideGroom.length() <= 25) {
                brideGroomTextSize = textSize + 40;
                margin = (-defaultMaxLines * 3 / 2) + defaultMaxLines / 4;
            } else if (brideGroom.length() <= 26) {
                brideGroomTextSize = textSize + 38;
                margin = (-defaultMaxLines * 3 / 2) + defaultMaxLines / 4;
            } else if (brideGroom.length() <= 27) {
                brideGroomTextSize = textSize + 35;
                margin = -defaultMaxLines;
            } else if (brideGroom.length() <= 28) {
                brideGroomTextSize = textSize + 33;
                margin = -defaultMaxLines;
            } else if (brideGroom.length() <= 29) {
                brideGroomTextSize = textSize + 30;
                margin = (-defaultMaxLines * 3) / 4;
            } else if (brideGroom.length() <= 30) {
                brideGroomTextSize = textSize + 28;
                margin = (-defaultMaxLines * 3) / 4;
            } else if (brideGroom.length() <= 31) {
                brideGroomTextSize = textSize + 25;
                margin = -defaultMaxLines / 2;
            } else if (brideGroom.length() <= 32) {
                brideGroomTextSize = textSize + 23;
                margin = -defaultMaxLines / 2;
            } else if (brideGroom.length() <= 33) {
                brideGroomTextSize = textSize + 20;
                margin = -defaultMaxLines / 4;
            } else if (brideGroom.length() <= 34) {
                brideGroomTextSize = textSize + 18;
                margin = -defaultMaxLines / 4;
            } else if (brideGroom.length() <= 35) {
                brideGroomTextSize = textSize + 15;
                margin = 0;
            } else if (brideGroom.length() <= 36) {
                brideGroomTextSize = textSize + 15;
                margin = 0;
            } else {
                // Reached only for lengths over 36, so the text is always cut to its first 36
                // characters here.
                if (brideGroom.length() > 35 && brideGroom.length() > 36) {
                    brideGroom = brideGroom.substring(0, 36);
                }
                brideGroomTextSize = textSize + 15;
                margin = 0;
            }
            rowGap = 29;
            contentWidth = 535;
            columnGap += defaultMaxLines;
            // The last argument here is 2 rather than the 100 used for the headings. The margin
            // chosen above is added to the returned value, which moves the date line up by that
            // amount.
            columnGap = (int) addText(rowGap, columnGap, contentWidth, brideGroom, palette[1], Paint.Align.CENTER, brideGroomTextSize, Typeface.create(scriptFont, Typeface.BOLD), false, 2) + margin;

            rowGap = 29;
            contentWidth = 535;
            // The parts are joined as month name, " " day, then ", " year. A missing month leaves
            // a leading separator: day "5" alone yields " 5".
            String date = "";
            if (invitation.month != null && !invitation.month.equalsIgnoreCase(""))
                date = new StringBuilder().append("").append(AppUtils.monthName(invitation.month).toUpperCase()).toString();
            if (invitation.day != null && !invitation.day.equalsIgnoreCase(""))
                date = new StringBuilder().append(date).append(" ").append(invitation.day).toString();
            if (invitation.year != null && !invitation.year.equalsIgnoreCase(""))
                date = new StringBuilder().append(date).append(", ").append(invitation.year).toString();
            columnGap = (int) addText(rowGap, columnGap, contentWidth, date, palette[1], Paint.Align.CENTER, textSize + 20, Typeface.create(bodyFont, Typeface.BOLD), false, 1);

            // The venue and RSVP blocks are skipped when their field is null or empty. Because the
            // position is chained, the later blocks move up when an earlier one is missing. The
            // venue is narrower (476 wide) and starts 28 further down.
            if (invitation.venue != null && !invitation.venue.equalsIgnoreCase("")) {
                rowGap = 59;
                contentWidth = defaultMaxLines * 34;
                columnGap += defaultMaxLines * 2;
                columnGap = (int) addText(rowGap, columnGap, contentWidth, invitation.venue.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textSize + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
            }
            if (invitation.contactNumber != null && !invitation.contactNumber.equalsIgnoreCase("")) {
                rowGap = 29;
                contentWidth = 535;
                columnGap = (int) addText(rowGap, columnGap, contentWidth, new StringBuilder().append("RSVP ").append(invitation.contactNumber).toString(), palette[1], Paint.Align.CENTER, textSize + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            }

        }
        // Runs even when invitation is null, so a card with only the page decorations is still
        // exported.
        exportPdf("Wedding");
        return pdfBitmap;
    }
}
