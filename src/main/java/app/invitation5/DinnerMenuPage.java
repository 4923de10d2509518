/*
 * Lays out a one-page dinner menu card. preparePage fills the page with palette[0] and draws
 * leaves and two rotated cutlery shapes in palette[2]; renderMenu then writes centred text blocks
 * and exports the PDF. The text blocks stack from a fixed start, each addText result plus a gap
 * becoming the next block's vertical start. drawLeaf and drawCutlery both rebuild the inherited
 * path and wrap their rotation in canvas save/restore. preparePage reads palette and
 * defaultMaxLines, which renderMenu assigns.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import template.RenderRequest;
import app.render.PdfCardDrawer;

import java.util.Locale;

public final class DinnerMenuPage extends PdfCardDrawer {
    public int textSizeBase;
    public Typeface scriptTypeface, titleTypeface, menuTypeface;
    public int[] palette;
    public RenderRequest details;

    @Override
    public final void preparePage(int pageNum) {
        // Fills the full 595 × 841 page. Of the colours set below, only the last one, palette[2],
        // reaches the leaves and cutlery.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        canvas.drawRect(0f, 0f, 595f, 841f, paint);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) defaultMaxLines / 6);
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) defaultMaxLines / 6);

        // Nine leaves of size 14, 28 or 21 (14 + 7) are placed on multiples of 14; the first sits
        // at x 210, y 70.
        drawLeaf(defaultMaxLines * 15, defaultMaxLines * 5, defaultMaxLines, 30);
        drawLeaf(defaultMaxLines * 10, defaultMaxLines * 5, defaultMaxLines * 2, 30);
        drawLeaf(defaultMaxLines * 17, defaultMaxLines * 3, defaultMaxLines * 2, 30);
        drawLeaf(defaultMaxLines * 22, defaultMaxLines * 5, defaultMaxLines + defaultMaxLines / 2, 30);
        drawLeaf(defaultMaxLines * 25, defaultMaxLines * 3, defaultMaxLines * 2, 30);
        drawLeaf(defaultMaxLines * 15, defaultMaxLines * 8, defaultMaxLines * 2, 30);
        drawLeaf(defaultMaxLines * 28, defaultMaxLines * 7, defaultMaxLines * 2, 30);
        drawLeaf(defaultMaxLines * 31, defaultMaxLines * 5, defaultMaxLines + defaultMaxLines / 2, 30);
        drawLeaf(defaultMaxLines * 31, defaultMaxLines * 10, defaultMaxLines + defaultMaxLines / 2, 30);

        // Two cutlery shapes of size 28 flank the centre: one at x 269, y 126 turned 20°, the
        // other at x 325, y 140 turned −10°.
        drawCutlery(297 - (defaultMaxLines * 2), defaultMaxLines * 9, defaultMaxLines * 2, 20);
        drawCutlery(297 + (defaultMaxLines * 2), defaultMaxLines * 10, defaultMaxLines * 2, -10);
    }

    // The rotation is always 30 degrees; the angle argument is not used.
    public final void drawLeaf(int cx, int cy, int size, int r) {
        // save/restore limits the rotation about (cx, cy) to this leaf. path is a shared field, so
        // it is reset before building.
        canvas.save();
        canvas.rotate(30, cx, cy);
        path.reset();
        // All four curves share the control point (cx, cy + size/2), the shape's centre, so each
        // edge bends inward. With size 28, the tips are at (cx, cy), (cx + 14, cy + 14), (cx, cy +
        // 28) and (cx − 14, cy + 14).
        path.moveTo(cx, cy);
        path.quadTo(cx, cy + (size / 2f), cx + (size / 2f), cy + (size / 2f));
        path.quadTo(cx, cy + (size / 2f), cx, cy + size);
        path.quadTo(cx, cy + (size / 2f), cx - (size / 2f), cy + (size / 2f));
        path.quadTo(cx, cy + (size / 2f), cx, cy);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public final void drawCutlery(int cx, int cy, int size, int r) {
        canvas.save();
        // Rotates by r about (cx, cy), and restore undoes the rotation after drawing.
        canvas.rotate(r, cx, cy);
        path.reset();
        // The outline runs from the top centre along the top edge to cx + size/2, then curves down
        // to the right stem at cx + size/8. It follows the stem to cy + 4·size, crosses the base,
        // then returns up the mirrored left side. With size 28, the top is at cy − 14 and the stem
        // is 7 wide, ending at cy + 112.
        path.moveTo(cx, cy - (size / 2f));
        path.lineTo(cx + (size / 2f), cy - (size / 2f));
        // The y that quadToScaledY returns is reused below, so the left stem rises to the same
        // height where the right curve ended.
        float curveEndY = DrawingHelper.quadToScaledY(size, 2.5f, cy, path, cx + (size * 3 / 2f), cy + (size * 2), cx + (size / 8f));
        path.lineTo(cx + (size / 8f), cy + (size * 4));
        // lineToLinearY supplies the base's y, and the base then runs from x cx + size across to
        // cx − size at that height.
        float baseY = DrawingHelper.lineToLinearY(size, 4.3f, cy, path, cx + size);
        path.lineTo(cx - size, baseY);
        path.lineTo(cx - (size / 8f), cy + (size * 4));
        path.lineTo(cx - (size / 8f), curveEndY);
        path.quadTo(cx - (size * 3 / 2f), cy + (size * 2), cx - (size / 2f), cy - (size / 2f));
        path.lineTo(cx, cy - (size / 2f));
        canvas.drawPath(path, paint);
        canvas.restore();
    }


    /**
     * Returns initialize's bitmap after drawing and exportPdf. pageNumber is forced to 1, so this
     * card always lays out as page 1.
     */
    public final Bitmap renderMenu(Context context, Activity mActivity, boolean is2Page, boolean countPage, RenderRequest i) {
        Bitmap bitmap1 = initialize(context, is2Page, countPage);
        details = (RenderRequest) i.data;
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = defaultMaxLines * 4;
        textSizeBase = 10;
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        menuTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/bakeshop-regular-non-connect.ttf");
        palette = new int[]{Color.parseColor("#192a48"), Color.YELLOW, Color.parseColor("#fee597"), Color.WHITE};
        pageNumber = 1;
        // The text column runs from x 89 with width 417 (89 to 506, centred on 297.5), and the
        // first block starts at y 269. The earlier columnGap and rowGap values are replaced here.
        columnGap = 269;
        rowGap = 89;
        contentWidth = 417;

        columnGap = addText(rowGap, columnGap, contentWidth, "Partying is such a joy", palette[3], Paint.Align.CENTER, textSizeBase + 20, menuTypeface, false, 1);
        columnGap = columnGap + (defaultMaxLines * 2);
        columnGap = addText(rowGap, columnGap, contentWidth, "Dinner", palette[3], Paint.Align.CENTER, textSizeBase + 50, scriptTypeface, false, 1);

        String hostName = (String) details.name;
        String invitedBy = "Honoring";
        if (hostName != null && !hostName.equalsIgnoreCase("")) {
            invitedBy += " " + details.name;
        }
        // The honoree line is shifted 70 left and widened by 140 (x 19 to 576), so it stays
        // centred on 297.5 with more room. Without a name, it reads only "Honoring".
        columnGap = addText(rowGap - defaultMaxLines * 5, columnGap, contentWidth + defaultMaxLines * 10, invitedBy, palette[3], Paint.Align.CENTER, textSizeBase + 50, scriptTypeface, true, 2);
        columnGap = columnGap + (defaultMaxLines);

        String text = "";
        // The date line is built from the month (via appendSanitizedName), the day after a space,
        // the year after a comma and the upper-cased venue after a comma. Each part is added only
        // when its field is non-empty.
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            text += InvitationUtils.appendSanitizedName(details, new StringBuilder());
        }
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            text = InvitationUtils.appendSecondLine(details, new StringBuilder().append(text).append(" "));
        }
        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            text = InvitationUtils.appendYear(details, new StringBuilder().append(text).append(", "));
        }
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            text += ", " + details.getVenue().toUpperCase();
        }

        columnGap = columnGap + (defaultMaxLines * 2);
        columnGap = addText(rowGap, columnGap, contentWidth, text, palette[3], Paint.Align.CENTER, textSizeBase + 12, titleTypeface, false, 2);

        // The time block and its 28 gap are drawn only when a time is set; otherwise the RSVP line
        // moves up.
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            columnGap = columnGap + (defaultMaxLines * 2);
            columnGap = addText(rowGap, columnGap, contentWidth, details.getTime(), palette[3], Paint.Align.CENTER, textSizeBase + 11, titleTypeface, false, 3);
        }


        String rsvpHost = (String) details.name;
        String rsvp = "RSVP to";
        if (rsvpHost != null && !rsvpHost.equalsIgnoreCase("")) {
            rsvp += " " + details.name;
        }
        columnGap = columnGap + (defaultMaxLines * 2);
        columnGap = addText(rowGap, columnGap, contentWidth, rsvp, palette[3], Paint.Align.CENTER, textSizeBase + 11, titleTypeface, false, 2);
        // Locale.ROOT keeps the upper-casing of the contact number independent of the device
        // locale.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            columnGap = columnGap + (defaultMaxLines);
            columnGap = addText(rowGap, columnGap, contentWidth, details.getContactNumber().toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSizeBase + 11, titleTypeface, false, 1);
        }

        exportPdf("Dinner Party");

        return bitmap1;
    }

}
