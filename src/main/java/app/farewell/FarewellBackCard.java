/*
 * Renders a farewell-party card back onto a page that is then exported as a PDF. createBackCard
 * sets the layout fields inherited from PdfCardDrawer to fixed values and loads the fonts and a
 * three-colour palette. It then writes the heading, honoree, date, venue, time and RSVP text
 * through addText, passing each value addText returns, stored in columnGap, into the next call.
 * preparePage paints the background, an inset white panel, a ticked border built from
 * drawCornerTick, and four horizontal rules, all on the shared canvas, paint and path.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class FarewellBackCard extends PdfCardDrawer {
    public Typeface headingFont, bodyFont;
    public RenderRequest details;
    public int textSize;
    public int[] palette;

    public final void drawCornerTick(float x, float y, float length, int color, int rotation) {
        // The canvas is rotated by rotation degrees around (x, y), so one shape can be turned onto
        // each edge; the matching restore keeps that rotation out of later drawing.
        canvas.save();
        canvas.rotate(rotation, x, y);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/3f);
        path.reset();
        path.moveTo(x, y);
        DrawingHelper.lineToScaledX(length, 2, x, path, y);
        // The arc's oval spans x+2·length to x+4·length and y±length, centred at x+3·length; a
        // start of 180 with a sweep of 180 draws the half on the smaller-y side. With length 14 it
        // runs from 28 to 56 past x. Passing false joins the arc to the path's current point with
        // a line.
        path.arcTo(x + length * 3 - length, y - length, x + length * 3 + length, y + length, 180, 180, false);
        DrawingHelper.lineToScaledX(length, 6, x, path, y);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Returns the bitmap from initialize. When request.data is null, every text block is skipped
     * and only the export runs.
     */
    public final Bitmap createBackCard(Context context, Activity activity, boolean front_and_back_same, boolean shifted, RenderRequest renderRequest) {
        Bitmap bmp = initialize(context, front_and_back_same, shifted);
        this.details = (RenderRequest)renderRequest.data;
        // defaultMaxLines is the unit the other sizes derive from: textSize becomes 12, and
        // preparePage's inset, tick spacing and rule widths scale with it.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSize = defaultMaxLines-2;

        // FONTS
        headingFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        String body = "Fonts/MohrRoundedAlt-Regular.ttf";
        bodyFont = Typeface.createFromAsset(context.getAssets(), body);
        // The asset face is wrapped again to request a bold style on top of it.
        bodyFont = Typeface.create(bodyFont, Typeface.BOLD);

        palette = new int[]{
                Color.parseColor("#000000"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ff8f83")
        };

        if (details != null) {
            columnGap = 218;
            rowGap = 119;
            contentWidth = 357;
            // The first block starts at 218 at size 37. Each later call receives the previous
            // return value plus a spacing step, so the blocks stack in the order written.
            columnGap = addText(rowGap, columnGap, contentWidth, "Farewell Party For", palette[0], Paint.Align.CENTER, textSize + 25, headingFont, false, 100);

            String honoree = (String) details.name;
            if(honoree != null && !honoree.equalsIgnoreCase("")) {
                rowGap = 89;
                contentWidth = 416;
                String honoreeName = k_2.p(k_2.s("The "), (String) details.name, "!");
                // Drawn only when a name is set, after a gap of defaultMaxLines/2 = 7.
                columnGap = addText(rowGap, columnGap = columnGap + (defaultMaxLines/2), contentWidth, honoreeName, palette[0], Paint.Align.CENTER, textSize + 25, headingFont, false, 1);
            }

            // Each date part is appended only when its field is non-empty. The date is still drawn
            // below when all three are empty, as an empty string.
            String name = "";
            if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                name = InvitationUtils.appendThirdLine(details, k_2.s(""));
            }

            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                name = InvitationUtils.appendSanitizedName(details, k_2.t(name, ", "));
            }
            // getDay must hold a plain integer: Integer.parseInt throws NumberFormatException
            // for text such as "5th", and nothing here catches it.
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                // Day number with its ordinal suffix
                int parseInt = Integer.parseInt(details.getDay());
                int lastTwoDigits = Math.abs(parseInt % 100);
                int lastDigit = lastTwoDigits % 10;
                // Endings 11, 12 and 13 take "th" whatever the last digit: 12 gives "th", 22 gives
                // "nd", 113 gives "th". Math.abs keeps a negative day such as -1 on the "st"
                // branch, since -1 % 100 is -1.
                String suffix = (lastTwoDigits >= 11 && lastTwoDigits <= 13) ? "th" : lastDigit == 1 ? "st" : lastDigit == 2 ? "nd" : lastDigit == 3 ? "rd" : "th";
                // The suffix follows the day text as entered, not the parsed number, so "05"
                // becomes "05th".
                name = k_2.t(name, " ").append(details.getDay()).append(suffix).toString();
            }
            rowGap = 89;
            contentWidth = 416;

            columnGap = addText(rowGap, columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap), contentWidth, name.toUpperCase(), palette[0], Paint.Align.CENTER, textSize + 16, this.bodyFont, false, 2);

            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                rowGap = 89;
                contentWidth = 416;
                columnGap = addText(rowGap, columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap), contentWidth, details.getVenue(), palette[0], Paint.Align.CENTER, textSize + 16, this.bodyFont, false, 1);
            }

            // TIME
            if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                rowGap = 89;
                contentWidth = 416;
                columnGap = addText(rowGap, columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap), contentWidth, details.getTime(), palette[0], Paint.Align.CENTER, textSize + 16, this.bodyFont, false, 3);
            }

            // RSVP
            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                rowGap = 89;
                contentWidth = 416;
                columnGap = addText(rowGap, columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap), contentWidth, InvitationUtils.appendFirstLine(details, k_2.s("RSVP ")), palette[0], Paint.Align.CENTER, textSize + 16, bodyFont, false, 2);            }
        }
        // Runs whether or not details was null.
        this.exportPdf("Farewell Party");
        return bmp;
    }

    /**
     * Uses absolute coordinates on a 595 by 841 page and reads palette[0], so palette must already
     * be assigned by createBackCard when this runs.
     */
    @Override
    public final void preparePage(int pageNumber) {
        canvas.drawColor(Color.parseColor("#47e6b7")); // Background

        // Fill Colors
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));

        // The white panel is inset by defaultMaxLines on every side, leaving a 14-unit band of the
        // background colour.
        canvas.drawRect(defaultMaxLines, defaultMaxLines, 595-defaultMaxLines, 841-defaultMaxLines, paint);

        float cornerSize = defaultMaxLines;

        // Edge pattern
        for (float x = 0; x < 476f; x+=4*defaultMaxLines) {
            drawCornerTick(29.75f+x, 798.95f, cornerSize, palette[0], 0);
        }
        for (float x = 0; x < 476f; x+=4*defaultMaxLines) {
            drawCornerTick(119f+x, 42.05f, cornerSize, palette[0], 180);
        }
        // y runs from 0 to 672 in steps of 56, giving thirteen ticks down the left edge from 42.05
        // and, in the loop below, down the right edge from 126.15.
        for (float y = 0; y < 672.8f; y+=4*defaultMaxLines) {
            drawCornerTick(29.75f, 42.05f+y, cornerSize, palette[0], 90);
        }

        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/3f);
        canvas.drawLine(41.65f, 42.05f, 27.650002f, 42.05f, paint);
        canvas.drawLine(29.75f, 790.54f, 29.75f, 800.54f, paint);
        canvas.drawLine(559.3f, 798.95f, 566.3f, 798.95f, paint);

        for (float y = 0; y < 672.8f; y+=4*defaultMaxLines) {
            drawCornerTick(565.25f, 126.15f+y, cornerSize, palette[0], 270);
        }

        // Lines around text
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.STROKE);
        // Each rule runs from 59.5 to 59.5 + 14·34 = 535.5. A thin rule of width 11.2 at 126.15
        // pairs with a thick one of 22.4 at 168.2 above the text, and the pair repeats below at
        // 672.8 and 714.85.
        paint.setStrokeWidth(defaultMaxLines*(4f/5f));
        canvas.drawLine(59.5f, 126.15f, 59.5f+(cornerSize*34), 126.15f, paint);
        paint.setStrokeWidth(defaultMaxLines*(8f/5f));
        canvas.drawLine(59.5f, 168.2f, 59.5f+(cornerSize*34), 168.2f, paint);
        paint.setStrokeWidth(defaultMaxLines*(4f/5f));
        canvas.drawLine(59.5f, 714.85f, 59.5f+(cornerSize*34), 714.85f, paint);
        paint.setStrokeWidth(defaultMaxLines*(8f/5f));
        canvas.drawLine(59.5f, 672.8f, 59.5f+(cornerSize*34), 672.8f, paint);
    }
}
