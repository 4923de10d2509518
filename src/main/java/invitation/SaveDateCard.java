/*
 * Draws a save-the-date card on a 595 by 841 canvas inherited from PdfCardDrawer. preparePage
 * fills the page with palette[0] and lays bands of zigzag peaks along the corners and sides using
 * drawZigzagRow and drawZigzagColumn. renderSaveDate sets the layout fields, fonts and palette. It
 * then places the date in large type on the left, SAVE THE DATE on the right, and the names, date
 * line, venue and RSVP in a centred block below, before calling exportPdf. preparePage reads
 * palette, which is null until renderSaveDate assigns it. The shared Paint p is never reset, so
 * style, stroke width and path effect carry from one step to the next.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import template.InvitationData2;
import template.RenderRequest;

public final class SaveDateCard extends PdfCardDrawer {

    public InvitationData2 data;

    public Typeface titleFont;
    public Typeface bodyFont;
    public Typeface accentFont;

    public int textSizeBase;
    /**
     * Index 0 is the background, indexes 1 and 2 alternate between zigzag bands, index 2 colours
     * the large date and SAVE THE DATE, and index 1 the lower text block.
     */
    public int[] palette;
    public Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SaveDateCard() { super(); }



    @Override
    public final void preparePage(int pageIndex) {
        // Baseline background
        p.setColor(palette[0]);
        p.setStyle(Paint.Style.FILL);
        // Only colour and style are set for this full-page rectangle; p keeps whatever stroke
        // width and path effect earlier zigzag calls left on it.
        canvas.drawRect(0f, 0f, 595f, 841f, p);

        // 14*0.7 = 9.8, so each peak rises 9.8 points, a motif spans 24.5 points, and the stroke
        // is 2.45.
        float diamond = defaultMaxLines * 0.7f;
        // Four columns near the left edge starting at y 0, alternating palette[1] and palette[2].
        // The third argument limits the loop counter, so it acts as a length measured from startY.
        drawZigzagColumn(17.85f, 0f, 126.15f, diamond, palette[1]);
        drawZigzagColumn(35.7f, 0f, 109.33f, diamond, palette[2]);
        drawZigzagColumn(83.3f, 0f, 84.1f, diamond, palette[1]);
        drawZigzagColumn(101.15f, 0f, 67.28f, diamond, palette[2]);

        // Bottom-right columns, each starting further down the page.
        drawZigzagColumn(571.2f, 689.62f, 841f, diamond, palette[1]);
        drawZigzagColumn(553.35f, 714.85f, 841f, diamond, palette[2]);
        drawZigzagColumn(505.75f, 756.9f, 841f, diamond, palette[1]);
        drawZigzagColumn(487.9f, 782.13f, 841f, diamond, palette[2]);

        // Top-right rows.
        drawZigzagRow(446.25f, 16.82f, 151.38f, diamond, palette[1]);
        drawZigzagRow(464.1f, 33.64f, 151.38f, diamond, palette[2]);
        drawZigzagRow(487.9f, 67.28f, 151.38f, diamond, palette[1]);
        drawZigzagRow(505.75f, 84.1f, 151.38f, diamond, palette[2]);

        // Bottom-left rows, each with its own length.
        drawZigzagRow(0f, 756.9f, 67.28f, diamond, palette[1]);
        drawZigzagRow(0f, 773.72f, 84.1f, diamond, palette[2]);
        drawZigzagRow(0f, 807.36f, 100.92f, diamond, palette[1]);
        drawZigzagRow(0f, 824.18f, 134.56f, diamond, palette[2]);

        // Rows near the middle of the left edge.
        drawZigzagRow(0f, 538.24f, 126.15f, diamond, palette[1]);
        drawZigzagRow(0f, 555.06f, 109.33f, diamond, palette[2]);
        drawZigzagRow(0f, 597.11f, 75.69f, diamond, palette[1]);
        drawZigzagRow(0f, 613.93f, 58.87f, diamond, palette[2]);

        // Rows near the middle of the right edge; with endX 595 the loop runs far past the page's
        // right edge.
        drawZigzagRow(476f, 555.06f, 595f, diamond, palette[1]);
        drawZigzagRow(493.85f, 571.88f, 595f, diamond, palette[2]);
        drawZigzagRow(511.7f, 613.93f, 595f, diamond, palette[1]);
        drawZigzagRow(529.55f, 630.75f, 595f, diamond, palette[2]);

    }

    /**
     * request.data must be an InvitationData2, or the cast throws. columnGap holds the running
     * y and rowGap the left x of each text box.
     */
    public final Bitmap renderSaveDate(Context context, Activity activity, boolean isPreview, boolean isLocal, RenderRequest request) {
        Bitmap bitmap = initialize(context, isPreview, isLocal);
        data = (InvitationData2) request.data;

        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 10;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        accentFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");

        palette = new int[]{
                Color.parseColor("#152034"),
                Color.parseColor("#eff1f8"),
                Color.parseColor("#f9dad9"),
                Color.parseColor("#000000")
        };

        // Set explicitly before any text is placed.
        pageNumber = 1;

        // The left column starts at y 100. Day, month and year are drawn at size 110, with each
        // value's result giving the y for the next.
        columnGap = 100;
        if (data.day != null && !data.day.equalsIgnoreCase("")) {
            rowGap = 29;
            contentWidth = 148;
            columnGap = addText(rowGap, columnGap, contentWidth, data.day, palette[2], Paint.Align.CENTER, textSizeBase + 100, Typeface.create(accentFont,  Typeface.BOLD), false,100);
        }

        if (data.month != null && !data.month.equalsIgnoreCase("")) {
            // The month sits at x 148 instead of 29, staggering it against the day and year.
            rowGap = 148;
            contentWidth = 148;
            columnGap = columnGap + defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, data.month, palette[2], Paint.Align.CENTER, textSizeBase + 100, Typeface.create(accentFont,  Typeface.BOLD), false,100);
        }
        if (data.year != null && !data.year.equalsIgnoreCase("")) {
            rowGap = 29;
            contentWidth = 148;
            columnGap = columnGap + defaultMaxLines / 2;
            // year needs at least four characters, or substring(2, 4) throws. The line prints an
            // apostrophe followed by characters 2 and 3. Its returned y is dropped because
            // columnGap is reset next.
            addText(rowGap, columnGap, contentWidth, "'" + data.year.substring(2, 4), palette[2], Paint.Align.CENTER, textSizeBase + 100, Typeface.create(accentFont,  Typeface.BOLD), false,100);
        }
        // SAVE THE DATE restarts at y 100 in the right half, x 297 to 594, independent of the left
        // column.
        columnGap = 100;
        rowGap = 297;
        contentWidth = 297;
        columnGap = addText(rowGap, columnGap, contentWidth, "SAVE", palette[2], Paint.Align.CENTER, textSizeBase + 100, Typeface.create(accentFont,  Typeface.BOLD), false,100);
        columnGap = columnGap + defaultMaxLines / 2;
        columnGap = addText(rowGap, columnGap, contentWidth, "THE", palette[2], Paint.Align.CENTER, textSizeBase + 100, Typeface.create(accentFont,  Typeface.BOLD), false,100);
        columnGap = columnGap + defaultMaxLines / 2;
        addText(rowGap, columnGap, contentWidth, "DATE", palette[2], Paint.Align.CENTER, textSizeBase + 100, Typeface.create(accentFont,  Typeface.BOLD), false,100);
        // The lower block starts at y 546: x 119 plus width 357 ends at 476, leaving a 119-point
        // margin on each side.
        columnGap = 546;
        rowGap = 119;
        contentWidth = 357;
        String data1;
        // invitationFrom must not be null here, or equals throws NullPointerException. The bride comes
        // first only for "Bride", and " & " is added only when the second name is present.
        if (data.invitationFrom.equals("Bride")) {
            data1 = (data.brideName == null || data.brideName.equalsIgnoreCase(""))? "" : "" + data.brideName;
            if (data.groomName != null && !data.groomName.equalsIgnoreCase("")) {
                data1 = data1 + " & " + data.groomName;
            }
        } else {
            data1 = (data.groomName == null || data.groomName.equalsIgnoreCase(""))? "" : "" + data.groomName;
            if (data.brideName != null && !data.brideName.equalsIgnoreCase("")) {
                data1 = data1 + " & " + data.brideName;
            }
        }
        columnGap = addText(rowGap, columnGap, contentWidth, data1, palette[1], Paint.Align.CENTER, textSizeBase + 22, Typeface.create(titleFont,  Typeface.BOLD_ITALIC), false, 2);
        // The gap is 14*3/2 = 21 points.
        columnGap = columnGap + defaultMaxLines * 3 / 2;
        columnGap = addText(rowGap, columnGap, contentWidth, "ARE GETTING MARRIED!", palette[1], Paint.Align.CENTER, textSizeBase + 8, Typeface.create(bodyFont,  Typeface.ITALIC), false,1);
        // Builds the date line in the form "day month, year | time", skipping each missing part.
        // With the parts N, M, Y and T it prints "N M, Y | T" in upper case.
        data1 = (data.day == null || data.day.equalsIgnoreCase(""))? "" : "" + data.day;
        data1 = (data.month == null || data.month.equalsIgnoreCase(""))? data1 :  data1 + " " + data.month;
        data1 = (data.year == null || data.year.equalsIgnoreCase(""))? data1 : data1 + ", " + data.year;
        data1 = (data.time == null || data.time.equalsIgnoreCase(""))? data1 : data1 + " | " + data.time;
        // The gap is 14*2 = 28 points.
        columnGap = columnGap + defaultMaxLines * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, data1.toUpperCase(), palette[1], Paint.Align.CENTER, textSizeBase + 10, Typeface.create(bodyFont,  Typeface.ITALIC), false,2);
        if (data.venue != null && !data.venue.equalsIgnoreCase("")) {
            columnGap = columnGap + defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, data.venue, palette[1], Paint.Align.CENTER, textSizeBase + 10, Typeface.create(bodyFont,  Typeface.ITALIC), false,3);
        }
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            columnGap = columnGap + defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "RSVP " + data.contactNumber, palette[1], Paint.Align.CENTER, textSizeBase + 10, Typeface.create(bodyFont,  Typeface.ITALIC), false,1);
        }
        exportPdf("Wedding");
        return bitmap;
    }




    /**
     * Draws repeated motifs along a row: each starts half an offset left of its anchor, climbs to
     * (anchor + offset, startY - offset), drops back to startY at anchor + 2*offset and runs flat
     * to anchor + 2.5*offset, so neighbouring motifs join. CornerPathEffect rounds the corners
     * with radius defaultMaxLines and stays on p after return. The counter is cast to int, so with
     * offset 9.8 the anchors advance 0, 24, 48 and so on. For example, endX 151.38 gives anchors 0
     * to 144: seven motifs.
     */
    public final void drawZigzagRow( float startX, float startY, float endX, float offset, int color) {
        p.setColor(color);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(offset / 4f);
        p.setPathEffect(new CornerPathEffect(defaultMaxLines));
        for (int i = 0; i < endX; i = (int) (i + 2.5f * offset)) {
            path.reset();
            path.moveTo(startX + i, startY);
            path.lineTo(startX + i - offset / 2f, startY);
            path.lineTo(startX + i, startY);
            path.lineTo(startX + i + offset, startY - offset);
            path.lineTo(startX + i + (2 * offset), startY);
            path.lineTo(startX + i + (2.5f * offset), startY);
            canvas.drawPath(path, p);
        }
    }

    /**
     * Same motif as drawZigzagRow turned vertical: it advances down from startY, peaks point
     * toward +x, and endY limits the counter rather than the absolute y.
     */
    public final void drawZigzagColumn(float startX, float startY, float endY, float offset, int color) {
        p.setColor(color);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(offset / 4f);
        p.setPathEffect(new CornerPathEffect(defaultMaxLines));
        for (int i = 0; i < endY; i = (int) (i + 2.5f * offset)) {
            path.reset();
            path.moveTo(startX, startY + i);
            path.lineTo(startX, startY + i - offset / 2f);
            path.lineTo(startX, startY + i);
            path.lineTo(startX + offset, startY + i + offset);
            path.lineTo(startX, startY + i + (2 * offset));
            path.lineTo(startX, startY + i + (2.5f * offset));
            canvas.drawPath(path, p);
        }
    }

}
