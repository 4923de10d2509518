/*
 * Draws a one-page engagement card in red, cream and orange. preparePage paints the background
 * bands and, on page 1 only, a four-cell date panel with a curved ornament above it. render loads
 * two fonts, sets the inherited layout fields, and stacks centred text through addText, feeding
 * each result back through columnGap as the next vertical position. It then writes the date into
 * the panel cells and calls exportPdf. The cell coordinates in render are fixed to match the panel
 * rectangle and divider lines in preparePage, so moving one requires moving the other.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;

public final class SunburstTemplate extends PdfCardDrawer {
    public int padding;
    public Typeface bodyFont, titleFont;
    public InvitationData invitation;

    @Override
    public final void preparePage(int pageNumber) {
        // Red fill first. A 14-wide white polyline then steps from (440, 0) down to (595, 130.9)
        // in the top-right corner.
        paint.setColor(Color.parseColor("#bd493c"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines);
        Path path = new Path();
        path.moveTo(440, 0);
        path.lineTo(440, 65.45f);
        path.lineTo(529.55f, 130.9f);
        path.lineTo(595, 130.9f);
        canvas.drawPath(path, paint);

        // A 42-wide cream band runs from (226.45, -28) to (651, 271.25). Both ends lie off the
        // page, so the diagonal crosses the corner edge to edge.
        paint.setStrokeWidth(defaultMaxLines * 3);
        paint.setColor(Color.parseColor("#f3e4c3"));
        canvas.drawLine(184.45f + (defaultMaxLines * 3), (0 - (defaultMaxLines * 2)),
                (595 + (defaultMaxLines * 4)), (208.25f + (defaultMaxLines * 4) + (defaultMaxLines / 2f)), paint);

        // The stroke is still 42 wide. This orange L drops down x 392 to y 178.5, then runs right
        // to the page edge, drawn over the cream band where they cross.
        paint.setColor(Color.parseColor("#f2b55c"));
        Path path1 = new Path();
        path1.moveTo(392, 0);
        path1.lineTo(392, 178.5f);
        path1.lineTo(595, 178.5f);
        canvas.drawPath(path1, paint);

        // Panel columns are 428.4 to 505.75 and 505.75 to 583.1. Its rows are 740.08 to 773.72 and
        // 773.72 to 824.18.
        if (pageNumber == 1) {
            paint.setColor(Color.parseColor("#F3E4C3"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(428.4f, 740.08f, 583.1f, 824.18f, paint);
            paint.setColor(Color.parseColor("#bd493c"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            canvas.drawLine(428.4f, 773.72f, 583.1f, 773.72f, paint);
            paint.setStrokeWidth(4);
            canvas.drawLine(505.75f, 740.08f, 505.75f, 824.18f, paint);

            // With integer division, size = 14 + 14/6 = 16. The ornament then spans about y 691 to
            // 727, just above the panel top at 740.08.
            int size = defaultMaxLines + (defaultMaxLines / 6);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(defaultMaxLines / 2f);
            DrawingHelper.applyCornerPathEffect(0, paint);
            paint.setColor(Color.parseColor("#F3E4C3"));

            // Four curved shapes drawn with the shared path, all meeting at (505, 731 - size / 4)
            this.path.reset();
            // The local path declared above shadows the inherited field, so this.path is needed to
            // reach the shared one.
            this.path.moveTo(505, 731 - (size / 4f));
            // With size 16, the upper-right loop reaches (529, 691) through control (509, 707) and
            // returns through (537, 715).
            this.path.quadTo(505 + (size / 4f), 731 - size - (size / 2f), 505 + size + (size / 2f), 731 - (size * 2f) - (size / 2f));
            this.path.quadTo(505 + (size * 2f), 731 - size, 505, 731 - (size / 4f));
            canvas.drawPath(this.path, paint);

            this.path.reset();
            this.path.moveTo(505, 731 - (size / 4f));
            // The upper-left loop goes out to (473, 699) and ends at (501, 727), 4 left of where
            // it starts.
            this.path.quadTo(505 - (size * 2) - (size / 2f), 731 - size, 505 - (size * 2), 731 - (size * 2));
            this.path.quadTo(505 + size - (size / 2f), 731 - (size * 2), 505 - (size / 4f), 731 - (size / 4f));
            canvas.drawPath(this.path, paint);

            this.path.reset();
            // The outer curls start at x 449 and 561 (505 ∓ 56), hook outward to x 433 and 577,
            // then sweep back to (505, 727).
            this.path.moveTo(505 - (size * 3) - (size / 2f), 731 - size - (size / 2f));
            this.path.quadTo(505 - (size * 3) - (size / 2f), 731 - (size * 2) - (size / 2f), 505 - (size * 4) - (size / 2f), 731 - (size * 2));
            this.path.quadTo(505 - (size * 4) - (size / 2f), 731 - size - (size / 2f), 505 - (size * 4), 731 - size);
            this.path.quadTo(505 - (size * 2) - (size / 2f), 731 - (size / 2f), 505, 731 - (size / 4f));
            canvas.drawPath(this.path, paint);

            this.path.reset();
            this.path.moveTo(505 + (size * 3) + (size / 2f), 731 - size - (size / 2f));
            this.path.quadTo(505 + (size * 3) + (size / 2f), 731 - (size * 2) - (size / 2f), 505 + (size * 4) + (size / 2f), 731 - (size * 2));
            this.path.quadTo(505 + (size * 4) + (size / 2f), 731 - size - (size / 2f), 505 + (size * 4), 731 - size);
            this.path.quadTo(505 + (size * 2) + (size / 2f), 731 - (size / 2f), 505, 731 - (size / 4f));
            canvas.drawPath(this.path, paint);
        }
    }

    /**
     * Sunburst card: cream text centred on the red page below the corner band, and the date in
     * the four cells of the boxed panel at the bottom right.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap from initialize is the one render returns after exportPdf.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        invitation = (InvitationData) request.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 17 * defaultMaxLines;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        padding = 4 * defaultMaxLines;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        // These match the colours preparePage uses for the background and the cream bands.
        int cream = Color.parseColor("#f3e4c3");
        int red = Color.parseColor("#bd493c");
        // With no invitation nothing is queued, but exportPdf still runs.
        if (invitation != null) {
            // A 483-wide column at x 56, starting at y 238 below the corner band.
            rowGap = padding;
            contentWidth = 595 - 2 * padding;
            columnGap = addText(rowGap, columnGap, contentWidth, "TOGETHER WITH THEIR FAMILIES", cream, Paint.Align.CENTER, 14, bodyFont, false, 1) + defaultMaxLines / 2;
            // As on the honour card, a "Groom" side puts the groom's name first, any other side the bride's.
            String first = invitation.getBrideName(), second = invitation.getGroomName();
            // Only "Groom", in any letter case, swaps the order. A null invitationFrom leaves the
            // bride first, since equalsIgnoreCase(null) returns false.
            if ("Groom".equalsIgnoreCase(invitation.invitationFrom)) {
                first = invitation.getGroomName();
                second = invitation.getBrideName();
            }
            if (first != null && !first.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, first, cream, Paint.Align.CENTER, 46, titleFont, false, 2);
            }
            // "&" appears only when both names are drawn, so a lone name stands without it.
            if (first != null && !first.equalsIgnoreCase("") && second != null && !second.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "&", Color.WHITE, Paint.Align.CENTER, 30, titleFont, false, 1);
            }
            if (second != null && !second.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, second, cream, Paint.Align.CENTER, 46, titleFont, false, 2);
            }
            // The += inside the argument moves columnGap down 7 before the call, and 14 more is
            // added to the result.
            columnGap = addText(rowGap, columnGap += defaultMaxLines / 2, contentWidth, "INVITE YOU TO CELEBRATE THEIR ENGAGEMENT", cream, Paint.Align.CENTER, 14, bodyFont, false, 2) + defaultMaxLines;
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "AT " + invitation.getTime().toUpperCase(), Color.WHITE, Paint.Align.CENTER, 16, bodyFont, false, 1) + defaultMaxLines / 2;
            }
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue(), cream, Paint.Align.CENTER, 24, titleFont, false, 3) + defaultMaxLines / 2;
            }
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP : " + invitation.getContactNumber(), cream, Paint.Align.CENTER, 13, bodyFont, false, 1);
            }
            // The panel's cells are 77 wide: day and month above the divider at 773.72, year and
            // weekday below it.
            String day = invitation.getDay() == null ? "" : invitation.getDay();
            String month = invitation.getMonth() == null ? "" : AppUtils.monthName(invitation.getMonth());
            String year = invitation.getYear() == null ? "" : invitation.getYear();
            String weekday = invitation.getDayName() == null ? "" : invitation.getDayName();
            // The day uses size 18 at y 745; the month sits at y 748 and the lower row at 787, all
            // at size 14.
            addText(428, 745, 77, day, red, Paint.Align.CENTER, 18, bodyFont, false, 1);
            // Month and weekday names are cut to their first three characters and uppercased, e.g.
            // "Saturday" gives "SAT". Names of three characters or fewer are only uppercased.
            addText(506, 748, 77, month.length() > 3 ? month.substring(0, 3).toUpperCase() : month.toUpperCase(), red, Paint.Align.CENTER, 14, bodyFont, false, 1);
            addText(428, 787, 77, year, red, Paint.Align.CENTER, 14, bodyFont, false, 1);
            addText(506, 787, 77, weekday.length() > 3 ? weekday.substring(0, 3).toUpperCase() : weekday.toUpperCase(), red, Paint.Align.CENTER, 14, bodyFont, false, 1);
        }
        exportPdf("Engagement");
        return bitmap;
    }
}
