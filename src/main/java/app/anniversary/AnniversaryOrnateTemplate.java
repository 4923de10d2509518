/*
 * Draws an ornate anniversary card whose decoration is painted in code. render lays out centred
 * text lines down the page through columnGap, taking each addText return as the next position, and
 * records ornamentY along the way. preparePage fills the page, frames it, draws the background
 * image, then draws a star with wavy side lines at that recorded height. The two methods share
 * palette, maxLines and ornamentY, so preparePage relies on values that render assigns. The RSVP
 * line ignores the running position and is pinned at a fixed height near the bottom.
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
import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;

public final class AnniversaryOrnateTemplate extends PdfCardDrawer {
    public int textSize;
    public InvitationData details;
    public int maxLines, lineWidth;
    /**
     * Text and ornament colours, filled in by render; palette[0] is read for every text line and
     * for the ornament.
     */
    public int[] palette;
    /**
     * Vertical centre of the star and wavy lines; render writes it and preparePage reads it.
     */
    public int ornamentY;

    public final Bitmap render(Context context, Activity activity, boolean isLightTheme, boolean hasFrame, RenderRequest request) {
        Bitmap pdfBitmap = initialize(context, isLightTheme, hasFrame);
        details = (InvitationData) request.data;

        maxLines = 14;
        topMargin = (int) (maxLines * 4);
        // bottomMargin is 14 here, and it feeds the fixed RSVP position further down.
        bottomMargin = maxLines;
        rowGap = (int) (maxLines * 4);
        lineWidth = 483;
        contentWidth = 0;
        textSize = 12;
        palette = new int[]{
                Color.parseColor("#4B3F7A"),
                Color.parseColor("#9bbc53"),
                Color.parseColor("#000000"),
                Color.parseColor("#f69b17")
        };

        // The cursor starts at 14*22 = 308.
        columnGap = maxLines * (maxLines + 8);

        // (int)(14*29.72f) = 416 and (int)(14*6.37f) = 89, so the block spans x 89 to 505, leaving
        // 89 on the left and 90 on the right.
        contentWidth = (int) (maxLines * 29.72f);
        rowGap = (int) (maxLines * 6.37f);
        String anniversary = details.years;
        if (anniversary != null && !anniversary.equalsIgnoreCase("")) {
            StringBuilder sb = new StringBuilder();
            sb.append("CELEBRATE ").append(anniversary);
            // years must hold only digits, or parseInt throws NumberFormatException.
            // "21" gives "CELEBRATE 21st ANNIVERSARY OF", and "112" gives "112th".
            int year = Integer.parseInt(anniversary);
            String suffix;
            // 11th, 12th and 13th take "th" whatever their last digit
            switch (year % 100 >= 11 && year % 100 <= 13 ? 0 : year % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
                    break;
            }
            sb.append(suffix).append(" ANNIVERSARY OF");
            // Drawn bold at size 22 in palette[0], followed by a 14-unit gap.
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    sb.toString(),
                    palette[0],
                    Paint.Align.CENTER,
                    (textSize + 10),
                    Typeface.DEFAULT_BOLD,
                    false,
                    1) + maxLines;
        }

        // The names use a 535-wide block at 30, which is exactly centred because (595-535)/2 = 30.
        contentWidth = 535;
        rowGap = 30;
        // Entered when at least one name is set. The inner branches pick "Groom & Bride", the
        // groom alone or the bride alone. Each is drawn bold at size 62 (12+10+40) with 2 as the
        // last addText argument.
        if ((details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) || (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase(""))) {
            String coupleName = "";
            if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")
                    && details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                coupleName = details.getGroomName() + " & " + details.getBrideName();
                columnGap = addText(rowGap,
                        columnGap,
                        contentWidth,
                        coupleName,
                        palette[0],
                        Paint.Align.CENTER,
                        (textSize + 10) + 40,
                        Typeface.DEFAULT_BOLD,
                        false,
                        2);

            } else if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
                coupleName = details.getGroomName();
                columnGap = addText(rowGap,
                        columnGap,
                        contentWidth,
                        coupleName,
                        palette[0],
                        Paint.Align.CENTER,
                        (textSize + 10) + 40,
                        Typeface.DEFAULT_BOLD,
                        false,
                        2);
            } else if (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                coupleName = details.getBrideName();
                columnGap = addText(rowGap,
                        columnGap,
                        contentWidth,
                        coupleName,
                        palette[0],
                        Paint.Align.CENTER,
                        (textSize + 10) + 40,
                        Typeface.DEFAULT_BOLD,
                        false,
                        2);
            }
            columnGap = columnGap + maxLines;
        }

        // ornamentY sits 28 units below the end of the names, and the date line starts 42 below
        // it; the star's arms reach 28 from its centre.
        columnGap = columnGap + (maxLines * 2);

        // The ornament drawn in preparePage sits at this height
        ornamentY = columnGap;
        columnGap = columnGap + (maxLines * 3);


        contentWidth = (int) (maxLines * 29.72f);
        rowGap = (int) (maxLines * 6.37f);
        // The parts are joined with " / " as day name, month abbreviation, day, year and time. A
        // missing day name makes the string start with " / ".
        String date_time_place = "";
        if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
            date_time_place = date_time_place + details.getDayName();
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            // Only the first three characters of monthName's result are kept, so that result
            // must be at least three long or substring throws.
            date_time_place = date_time_place + " / " + AppUtils.monthName(details.getMonth()).substring(0, 3);
        }

        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            date_time_place = date_time_place + " " + details.getDay();
        }

        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            date_time_place = date_time_place + " / " + details.getYear();
        }

        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            date_time_place = date_time_place + " / " + details.getTime();
        }
        // Always drawn, even when every part is empty, bold at size 24.
        columnGap = addText(rowGap,
                columnGap,
                contentWidth,
                date_time_place,
                palette[0],
                Paint.Align.CENTER,
                (textSize + 12),
                Typeface.DEFAULT_BOLD,
                false,
                2);


        columnGap = columnGap + (maxLines / 2);

        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {

            // The venue passes 4 as the last addText argument. No gap follows because the RSVP
            // line resets the position.
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    details.getVenue(),
                    palette[0],
                    Paint.Align.CENTER,
                    (textSize + 10),
                    Typeface.DEFAULT_BOLD,
                    false,
                    4);

        }

        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
            // The RSVP line is anchored near the bottom of the page
            int line_size = 3;
            // With textSize 12, rsvpsection = (22*3)/2 = 33, so columnGap = 841 - 66 - 14 = 761,
            // whatever the date and venue lines returned.
            int rsvpsection = ((textSize + 10) * line_size) / 2;
            columnGap = 841 - rsvpsection * 2 - bottomMargin;
            String rsvp_details = "RSVP : ";
            rsvp_details = rsvp_details + details.getContactNumber();
            columnGap = addText(rowGap,
                    columnGap,
                    contentWidth,
                    rsvp_details,
                    palette[0],
                    Paint.Align.CENTER,
                    (textSize + 10),
                    Typeface.DEFAULT_BOLD,
                    false,
                    2);
        }

        exportPdf("Anniversary");
        return pdfBitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // Fills the page, then strokes a 2-wide border inset by maxLines/2 = 7 on each side, from
        // (7,7) to (588,834).
        canvas.drawColor(Color.parseColor("#F4F7FF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#4B3F7A"));
        canvas.drawRect(maxLines / 2.0F, maxLines / 2.0F, 595 - maxLines / 2.0F, 841 - (maxLines / 2.0F), paint);

        Drawable background = context.getDrawable(R.drawable.wedding_invitation_19);
        // The background's top edge is moved up by 2*maxLines = 28 while its bottom stays at 841.
        // setBounds is also what makes the Drawable draw at all, since its bounds start empty.
        background.setBounds(0, -2 * maxLines, 595, 841);
        background.draw(canvas);

        // Star-shaped ornament centred on the page
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        // 297.5 is half of the 595 width, and the filled dot of radius 5 marks the star's centre.
        canvas.drawCircle(297.5F, ornamentY, 5, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // The four axis arms each run from 14 to 28 units out from the centre, with stroke width
        // 5.
        canvas.drawLine(297.5F - maxLines, ornamentY, 297.5F - (2 * maxLines), ornamentY, paint);

        canvas.drawLine(297.5F + maxLines, ornamentY, 297.5F + (2 * maxLines), ornamentY, paint);

        canvas.drawLine(297.5F, ornamentY + maxLines, 297.5F, ornamentY + (2 * maxLines), paint);

        canvas.drawLine(297.5F, ornamentY - maxLines, 297.5F, ornamentY - (2 * maxLines), paint);


        // Each save/rotate/restore pair turns the same upward arm about the centre by 315, 45, 135
        // and 225 degrees, giving four diagonal arms. restore undoes each rotation so later
        // drawing is unrotated.
        canvas.save();
        canvas.rotate(315, 297.5F, ornamentY);
        canvas.drawLine(297.5F, ornamentY - maxLines, 297.5F, ornamentY - (2 * maxLines), paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(45, 297.5F, ornamentY);
        canvas.drawLine(297.5F, ornamentY - maxLines, 297.5F, ornamentY - (2 * maxLines), paint);
        canvas.restore();


        canvas.save();
        canvas.rotate(135, 297.5F, ornamentY);
        canvas.drawLine(297.5F, ornamentY - maxLines, 297.5F, ornamentY - (2 * maxLines), paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(225, 297.5F, ornamentY);
        canvas.drawLine(297.5F, ornamentY - maxLines, 297.5F, ornamentY - (2 * maxLines), paint);
        canvas.restore();


        // Wavy lines on both sides of the ornament
        paint.setStrokeWidth(5);
        // Each wave spans 10*factor = 140 units in two quadratic segments. The control points sit
        // factor below and then above ornamentY, since canvas y grows downward. The left wave runs
        // from 89.25 to 229.25, and the right one from 362.95 to 502.95.
        int factor = maxLines;
        path.reset();
        path.moveTo(89.25F, ornamentY);
        path.quadTo(89.25F + (3 * factor),
                ornamentY + factor,
                89.25F + (5 * factor),
                ornamentY);
        path.quadTo(89.25F + (7 * factor),
                ornamentY - factor,
                89.25F + (10 * factor),
                ornamentY);
        canvas.drawPath(path, paint);

        // The shared path is reset so the right wave is drawn without the left one added in again.
        path.reset();
        path.moveTo(362.95F, ornamentY);
        path.quadTo(362.95F + (3 * factor),
                ornamentY + factor,
                362.95F + (5 * factor),
                ornamentY);
        path.quadTo(362.95F + (7 * factor),
                ornamentY - factor,
                362.95F + (10 * factor),
                ornamentY);
        canvas.drawPath(path, paint);

    }

}
