/*
 * Draws a wedding invitation on a 595 by 841 point canvas inherited from PdfCardDrawer.
 * renderWedding sets the layout fields, fonts and palette, then places text blocks top to bottom
 * with addText, each call returning the y for the next, and finally calls exportPdf. preparePage
 * paints the background and a double border. On page index 1 it also draws a photo inside a
 * drop-shaped frame, covers the rest of the page with masks, outlines the frame and scatters small
 * drop-shaped flourishes. preparePage reads palette and data, which stay null until renderWedding
 * assigns them, so it must only run after those assignments.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import app.render.PdfCardDrawer;
import template.InvitationData2;
import template.RenderRequest;

public final class FloralInvitation extends PdfCardDrawer {

    public InvitationData2 data;
    public Typeface scriptFont;
    public Typeface boldFont;
    public Typeface bodyFont;
    /**
     * Base text size that every addText call offsets; for example, the names use 15 + 40 = 55.
     */
    public int fontSizeBase;
    /**
     * Index 0 colours the border, arch outline, names and date, index 1 the flourishes and
     * secondary text, and index 2 the page background; only indexes 0 to 2 exist.
     */
    public int[] palette;
    /**
     * Shared by preparePage and drawFlourish, so each drawing group resets it before setting its
     * own style.
     */
    public Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloralInvitation() {
        super();
    }



    @Override
    public final void preparePage(int pageIndex) {
        // Fills the whole page first so every later shape sits on top of it.
        canvas.drawColor(palette[2]);

        if (pageIndex == 1) {
            if (data.photoPath != null) {
                int spacing = 21;
                // With defaultMaxLines 14 the radius is 14*21/2 = 147, so the photo is drawn into
                // a 294-point square centred at (297, 196), spanning x 150 to 444 and y 49 to 343.
                int radius = (defaultMaxLines * spacing) / 2;
                Bitmap bitmap = cropToSquare(loadProfileBitmap(data.photoPath), 0);
                BitmapDrawable imageDraw = new BitmapDrawable(bitmap);
                imageDraw.setBounds(297 - radius, defaultMaxLines * 14 - radius, 297 + radius, defaultMaxLines * 14 + radius);
                imageDraw.draw(canvas);
            }
            // Cream masks on both sides of the drop-shaped photo frame
            float unit = (defaultMaxLines * 5) / 2f;
            // unit is 14*5/2 = 35 and archY is 126, so the drop's top point is (297, 126), its
            // outline passes x 157 and 437 at y 126, and its tip lies at y 126 + 210 = 336.
            float centerX = 297;
            float archY = defaultMaxLines * 9;

            Path leftMask = new Path();
            leftMask.reset();
            // The path follows the drop's left edge from the top point to the tip, runs to the
            // bottom-left corner and back up to the top edge, and filling closes it to the start.
            // It therefore covers the left half of the page except the drop's interior, hiding the
            // photo's square corners.
            leftMask.moveTo(centerX, archY);
            leftMask.quadTo(centerX - unit * 2f, archY - unit * 3f, centerX - unit * 4f, archY);
            leftMask.quadTo(centerX - unit * 5f, archY + unit * 3f, centerX, archY + unit * 6f);
            leftMask.lineTo(centerX, 841f);
            leftMask.lineTo(0f, 841f);
            leftMask.lineTo(0f, 0f);
            leftMask.lineTo(centerX, 0f);
            p.reset();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(1f);
            p.setColor(Color.parseColor("#f2e1d0"));
            canvas.drawPath(leftMask, p);

            // Mirror of the left mask, with the offsets added instead of subtracted, covering the
            // right half outside the drop.
            Path rightMask = new Path();
            rightMask.reset();
            rightMask.reset();
            rightMask.moveTo(centerX, archY);
            rightMask.quadTo(centerX + unit * 2f, archY - unit * 3f, centerX + unit * 4f, archY);
            rightMask.quadTo(centerX + unit * 5f, archY + unit * 3f, centerX, archY + unit * 6f);
            rightMask.lineTo(centerX, 841f);
            rightMask.lineTo(595f, 841f);
            rightMask.lineTo(595f, 0f);
            rightMask.lineTo(centerX, 0f);
            p.reset();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(1f);
            p.setColor(Color.parseColor("#f2e1d0"));
            canvas.drawPath(rightMask, p);
        }

        // Double border
        p.reset();
        p.setAntiAlias(true);
        p.setColor(palette[0]);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(5f);
        // Drawn after the masks, which cover whole page halves and would otherwise paint over it.
        // The outer frame is inset 28 points with stroke 5 and the inner one 42 points with stroke
        // 2.
        canvas.drawRect(defaultMaxLines * 2, defaultMaxLines * 2,  595 - defaultMaxLines * 2, 841 - defaultMaxLines * 2, p);
        p.setStrokeWidth(2f);
        canvas.drawRect(defaultMaxLines * 3, defaultMaxLines * 3, 595 - defaultMaxLines * 3, 841 - defaultMaxLines * 3, p);

        if (pageIndex == 1) {
            // Same 35-point unit and control points as the masks, traced through both halves, so
            // the stroke lands on the mask edges and outlines the photo.
            float radius = (defaultMaxLines * 5) / 2f;

            p.reset();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(5f);
            p.setColor(palette[0]);

            Path archPath = new Path();
            archPath.reset();
            archPath.moveTo(297,  (defaultMaxLines * 9));
            archPath.quadTo(297 - (2 * radius),  (defaultMaxLines * 9) - (3 * radius),
                            297 - (4 * radius),  (defaultMaxLines * 9));
            archPath.quadTo(297 - (5 * radius),  (defaultMaxLines * 9) + (3 * radius),
                            297,  (defaultMaxLines * 9) + (6 * radius));
            archPath.quadTo(297 + (5 * radius),   (defaultMaxLines * 9) + (3 * radius),
                            297 + (4 * radius),  (defaultMaxLines * 9));
            archPath.quadTo(297 + (2 * radius),  (defaultMaxLines * 9) - (3 * radius),
                            297,  (defaultMaxLines * 9));
            canvas.drawPath(archPath, p);

            // Each call passes a centre, a size of defaultMaxLines divided by 3 to 8 (about 4.67
            // down to 1.75 points) and a rotation in degrees.
            drawFlourish(defaultMaxLines * 10, defaultMaxLines * 4, defaultMaxLines / 8f, 0);
            drawFlourish(defaultMaxLines * 5, defaultMaxLines * 8, defaultMaxLines / 6f, -50);
            drawFlourish(defaultMaxLines * 8, defaultMaxLines * 6, defaultMaxLines / 3f, -15);
            drawFlourish(defaultMaxLines * 8, defaultMaxLines * 9, defaultMaxLines / 7f, 45);
            drawFlourish(defaultMaxLines * 9, defaultMaxLines * 11, defaultMaxLines / 7f, 5);
            drawFlourish(defaultMaxLines * 6, defaultMaxLines * 12, defaultMaxLines / 3f, -12);
            drawFlourish(defaultMaxLines * 10, defaultMaxLines * 20, defaultMaxLines / 7f, 0);
            drawFlourish(defaultMaxLines * 8, defaultMaxLines * 23, defaultMaxLines / 3f, -40);
            drawFlourish(defaultMaxLines * 5, defaultMaxLines * 25, defaultMaxLines / 6f, -85);
            drawFlourish(defaultMaxLines * 10, defaultMaxLines * 26, defaultMaxLines / 7f, 35);

            // Right-side flourishes take their x from the right edge as 595 minus an offset.
            drawFlourish(595 - defaultMaxLines * 10, defaultMaxLines * 4, defaultMaxLines / 7f, 0);
            drawFlourish(595 - defaultMaxLines * 8, defaultMaxLines * 7, defaultMaxLines / 3f, 40);
            drawFlourish(595 - defaultMaxLines * 5, defaultMaxLines * 9, defaultMaxLines / 6f, 85);
            drawFlourish(595 - defaultMaxLines * 10, defaultMaxLines * 10, defaultMaxLines / 7f, -35);

            drawFlourish(595 - defaultMaxLines * 10, defaultMaxLines * 18, defaultMaxLines / 8f, 0);
            drawFlourish(595 - defaultMaxLines * 5, defaultMaxLines * 22, defaultMaxLines / 6f, 50);
            drawFlourish(595 - defaultMaxLines * 8, defaultMaxLines * 20, defaultMaxLines / 3f, 15);
            drawFlourish(595 - defaultMaxLines * 8, defaultMaxLines * 23, defaultMaxLines / 7f, -45);
            drawFlourish(595 - defaultMaxLines * 9, defaultMaxLines * 25, defaultMaxLines / 7f, -5);
            drawFlourish(595 - defaultMaxLines * 6, defaultMaxLines * 26, defaultMaxLines / 3f, 12);
        }
    }

    /**
     * Draws a small drop with the same four quadratic segments as the photo frame, scaled by unit.
     * It starts at (x, y), passes x - 4*unit and x + 4*unit at height y, and puts its tip at y +
     * 6*unit. For example, unit 1.75 gives a shape at least 14 points wide with its tip 10.5
     * points below y.
     */
    public final void drawFlourish(int x, int y, float unit, int rotation) {
        p.reset();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(3f);
        p.setColor(palette[1]);

        // save, rotate and restore keep the rotation about (x, y) from reaching later drawing on
        // the shared canvas.
        canvas.save();
        canvas.rotate(rotation, x, y);
        Path flourish = new Path();
        flourish.reset();
        flourish.moveTo(x, y);

        flourish.quadTo(x - 2 * unit, y - 3 * unit, x - 4 * unit, y);
        flourish.quadTo(x - 5 * unit, y + 3 * unit, x, y + 6 * unit);
        flourish.quadTo(x + 5 * unit, y + 3 * unit, x + 4 * unit, y);
        flourish.quadTo(x + 2 * unit, y - 3 * unit, x, y);
        canvas.drawPath(flourish, p);
        canvas.restore();
    }

    /**
     * Sets the layout fields and fonts, lays out the text top to bottom, then exports.
     * request.data must be an InvitationData2, or the cast throws ClassCastException. columnGap
     * is the running vertical position, and each addText result becomes the next y. rowGap is the
     * left x of the text box.
     */
    public final Bitmap renderWedding(Context context, Activity activity, boolean isPreview, boolean isLocal, RenderRequest request) {

        // initialize runs before anything else, and the bitmap it returns is the one this method
        // returns.
        Bitmap bitmap = initialize(context, isPreview, isLocal);
        data = (InvitationData2) request.data;

        // defaultMaxLines 14 also serves as the spacing unit for the gaps, insets and frame
        // geometry in this class.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 28;
        leftMargin = 483;
        contentWidth = 483;

        fontSizeBase = 15;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Aghitta.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Aller_Rg.ttf");
        boldFont = Typeface.create(bodyFont, Typeface.BOLD);
        palette = new int[]{Color.parseColor("#8d1e2c"), Color.parseColor("#bd735f"), Color.parseColor("#f2e1d0")};
        rowGap = topMargin;
        // The heading block is narrower: 483*8/10 = 386 with integer division, and rowGap (595 -
        // 386)/2 = 104 centres it.
        contentWidth = (leftMargin * 8 / 10);
        rowGap = (595 - contentWidth) / 2;
        // Text starts at y 14*25 = 350, just below the frame tip at 336 drawn on page index 1.
        columnGap = defaultMaxLines * 25;
        columnGap = addText(rowGap, columnGap, contentWidth, "YOU ARE INVITED TO THE", palette[1], Paint.Align.CENTER, fontSizeBase + 8, bodyFont,false,1);
        columnGap += (defaultMaxLines / 2);
        columnGap = addText(rowGap, columnGap, contentWidth, "WEDDING CEREMONY OF", palette[1], Paint.Align.CENTER, fontSizeBase + 11, boldFont,false,1);

        columnGap += defaultMaxLines;
        // Restores the full 483 width, centred at x (595 - 483)/2 = 56, for the names, date, venue
        // and RSVP lines.
        rowGap = (595 - (contentWidth = leftMargin)) / 2;
        // data1 and data2 hold the groom and bride names, with null treated as empty.
        String data1 = (data.groomName != null && !data.groomName.equalsIgnoreCase("")) ? "" + data.groomName : "";
        String data2 = (data.brideName != null && !data.brideName.equalsIgnoreCase(""))
                ? "" + data.brideName : "";
        // If both names are empty, the line is empty. Otherwise the bride's name leads only when
        // invitationFrom is exactly "Bride". Any other value, including null or empty, puts the groom's
        // name first.
        if ((data.groomName == null || data.groomName.equalsIgnoreCase(""))
                && (data.brideName == null || data.brideName.equalsIgnoreCase(""))) {
            data1 = "";
        } else if (data.invitationFrom != null && !data.invitationFrom.equalsIgnoreCase("")) {
            if (data.invitationFrom.equals("Bride")) {
                // With groom "A" and bride "B" this yields "B & A"; when only one name is set, no
                // separator is added, so the result is that name alone.
                data1 = data2 + (data1.isEmpty() || data2.isEmpty() ? "" : " & ") + data1;
            } else if (data.invitationFrom.equals("Groom")) {
                data1 = data1 + (data1.isEmpty() || data2.isEmpty() ? "" : " & ") + data2;
            } else {
                data1 = data1 + (data1.isEmpty() || data2.isEmpty() ? "" : " & ") + data2;
            }
        } else {
            data1 = data1 + (data1.isEmpty() || data2.isEmpty() ? "" : " & ") + data2;
        }

        // The joined names are drawn in scriptFont at size 55.
        columnGap = addText(rowGap, columnGap, contentWidth, data1, palette[0], Paint.Align.CENTER, fontSizeBase + 40, scriptFont, false, 2);

        // Builds the date line in the form "dayName, day month year AT time", skipping each null
        // or empty part. With the parts D, N, M, Y and T it prints "D, N M Y AT T" in upper case.
        data1 = (data.dayName != null && !data.dayName.equalsIgnoreCase("")) ? "" + data.dayName : "";
        data1 = (data.day != null && !data.day.equalsIgnoreCase("")) ? data1 + ", " + data.day : data1;
        data1 = (data.month != null && !data.month.equalsIgnoreCase("")) ? data1 + " " + data.month : data1;
        data1 = (data.year != null && !data.year.equalsIgnoreCase("")) ? data1 + " " + data.year : data1;
        data1 = (data.time != null && !data.time.equalsIgnoreCase("")) ? data1 + " AT " + data.time : data1;

        columnGap = addText(rowGap, columnGap, contentWidth, data1.toUpperCase(), palette[0], Paint.Align.CENTER, fontSizeBase + 10, bodyFont, false,2);

        if (data.venue != null && !data.venue.equalsIgnoreCase("")) {
            columnGap = columnGap + defaultMaxLines;
            // The venue is indented 14 points on each side: x 70 and width 455.
            columnGap = addText(rowGap + defaultMaxLines, columnGap, contentWidth - defaultMaxLines * 2, data.venue.toUpperCase(), palette[1], Paint.Align.CENTER, fontSizeBase + 10, bodyFont, false,3);
        }

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase(""))
        {
            // RSVP is pinned to the bottom rather than following columnGap. Its height is measured
            // first so its top lands at 841 - 28 - height - 14 = 799 - height.
            int Height = measureTextHeight(contentWidth, "RSVP : " + data.contactNumber, palette[1], Paint.Align.CENTER, fontSizeBase + 5, bodyFont, false, 1);
            columnGap = (841 - bottomMargin) - Height - defaultMaxLines;
            columnGap =  addText(rowGap, columnGap, contentWidth, "RSVP : " + data.contactNumber, palette[1], Paint.Align.CENTER, fontSizeBase + 5, bodyFont, false,1) + defaultMaxLines;
        }
        // Runs only after every text block has been drawn.
        exportPdf("Wedding");
        return bitmap;
    }
}
