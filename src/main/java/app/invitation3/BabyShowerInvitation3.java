/*
 * Draws one baby-shower invitation card and exports it as a PDF. render sets the layout fields and
 * then stacks the text from the top down: the event name, a caption, a separator, the date,
 * another separator, the time and venue side by side split by a vertical line, and an RSVP line.
 * The vertical position passes through paragraphSpacing: each addText call takes the current top
 * and its return value becomes the next top. preparePage paints the background and the decorative
 * shapes from colors and maxTextLines, which render assigns.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Locale;

import template.RenderRequest;

public final class BabyShowerInvitation3 extends app.render.PdfCardDrawer {
    /**
     * maxTextLines is set to 14 and used only as a scale unit for separator widths, gaps and shape
     * sizes, never as a count of lines.
     */
    public int maxTextLines, topPadding, paragraphSpacing, lineHeight, textWidth, xOffset;

    public RenderRequest eventData;

    public Typeface boldTypeface;
    public int baseTextSize;

    public int[] colors;
    public final Bitmap render(
            Context context, Activity activity,
            boolean forView, boolean forExport,
            RenderRequest data
    ) {
        // initialize runs before any field is set, and its bitmap is returned unchanged at the
        // end.
        Bitmap result = initialize(context, forView, forExport);
        // If data.data is null, every text block is skipped and only exportPdf runs.
        eventData = (RenderRequest) data.data;
        maxTextLines = 14;
        topPadding = 56;
        // bottomMargin is not declared here, so it comes from PdfCardDrawer.
        bottomMargin = 28;
        paragraphSpacing = 70;
        lineHeight = 56;
        textWidth = 483;
        xOffset = 0;
        baseTextSize = 10;
        // Title and Bold Font for Event Texts
        Typeface regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

        colors = new int[]{
                Color.parseColor("#ffd567"),
                Color.parseColor("#8d8d8d"),
                Color.parseColor("#8d8d8d")
        };

        if (eventData != null) {
            // Event Name
            textWidth = 476;
            lineHeight = 59;
            // The name block starts 336 units down, far below the default of 70 set above.
            paragraphSpacing = 336;

            String name = (String) eventData.name;
            int paraSize = 40;
            if (name != null && ! name.equalsIgnoreCase(""))
            {
                String en = (String) eventData.name;
                // The size falls by 6 for each extra character, from 100 at five or fewer down to
                // 34 at 16. Any longer name gets 28. For example, an 8-character name gets 82, and
                // adding baseTextSize makes it 92.
                if (en.length() <= 5) paraSize = 100;
                else if (en.length() <= 6) paraSize = 94;
                else if (en.length() <= 7) paraSize = 88;
                else if (en.length() <= 8) paraSize = 82;
                else if (en.length() <= 9) paraSize = 76;
                else if (en.length() <= 10) paraSize = 70;
                else if (en.length() <= 11) paraSize = 64;
                else if (en.length() <= 12) paraSize = 58;
                else if (en.length() <= 13) paraSize = 52;
                else if (en.length() <= 14) paraSize = 46;
                else if (en.length() <= 15) paraSize = 40;
                else if (en.length() <= 16) paraSize = 34;
                else {
                    paraSize = 28;
                    // A name of exactly 17 characters keeps all 17. Only names of 18 or more are
                    // cut to their first 16.
                    if (en.length() > 17) {
                        en = en.substring(0, 16);
                    }
                }
                // baseTextSize is added on top of every size in this method, including the fixed
                // ones below.
                paraSize += baseTextSize;

                paragraphSpacing = addText(lineHeight, paragraphSpacing, textWidth,
                        en.toUpperCase(Locale.ROOT),
                        Color.parseColor("#FFFFFF"),
                        Paint.Align.CENTER, paraSize, boldTypeface, false,
                        1);

                // This line uses the full name, so a truncated title still shows the whole
                // name here.
                paragraphSpacing = addText(lineHeight, paragraphSpacing, textWidth,
                        "Celebrate ".toUpperCase(Locale.ROOT) +
                                ((String) eventData.name).toUpperCase(Locale.ROOT) + "'s Baby shower ".toUpperCase(Locale.ROOT),
                        Color.parseColor("#FFFFFF"),
                        Paint.Align.CENTER, baseTextSize + 12, boldTypeface, false,
                        2);
            }


            // Separator 1
            paragraphSpacing += maxTextLines * 2;
            // The separator is centred on x=297 with a half-width of 14*12=168, so it runs from
            // 129 to 465. It sits 28 below the caption.
            addLine(297 - maxTextLines * 12, 297 + maxTextLines * 12, paragraphSpacing, paragraphSpacing,
                    Color.WHITE, Paint.Style.STROKE, 4);

            // Date
            textWidth = 476;
            lineHeight = 59;
            // Integer division gives a gap of 7.
            paragraphSpacing += maxTextLines / 2;
            String dateTime;

            // Month, day and year are each optional. The day is joined with a space and the year
            // with ", ", so an empty month leaves dateTime starting from "".
            if (eventData.getMonth() != null && ! eventData.getMonth().equalsIgnoreCase(""))
            {
                dateTime = InvitationUtils.appendSanitizedName(eventData, androidx.activity.k_2.s(""));
            } else {
                dateTime = "";
            }

            if (eventData.getDay() != null && ! eventData.getDay().equalsIgnoreCase(""))
            {
                dateTime = InvitationUtils.appendSecondLine(eventData, androidx.activity.k_2.t(dateTime, " "));
            }

            if (eventData.getYear() != null && ! eventData.getYear().equalsIgnoreCase(""))
            {
                dateTime = InvitationUtils.appendYear(eventData, androidx.activity.k_2.t(dateTime, ", "));
            }

            // The date is drawn even when month, day and year are all empty, in which case addText
            // gets an empty string.
            paragraphSpacing = addText(lineHeight, paragraphSpacing, textWidth,
                    dateTime,
                    Color.parseColor("#ffffff"),
                    Paint.Align.CENTER, baseTextSize + 25, boldTypeface, false,
                    1);


            // Separator 2
            paragraphSpacing += maxTextLines / 2;
            // This separator has the same 129–465 span as the first and sits 7 below the date.
            addLine(297 - maxTextLines * 12, 297 + maxTextLines * 12, paragraphSpacing, paragraphSpacing,
                    Color.WHITE, Paint.Style.STROKE, 4);

            // Time beside the venue
            paragraphSpacing += maxTextLines * 3;
            // The time and the venue both start at this height. The time's addText
            // result is discarded so that the venue column is not pushed below it.
            int location_top = paragraphSpacing;
            if (eventData.getTime() != null && ! eventData.getTime().equalsIgnoreCase(""))
            {
                // The time uses its own narrow settings (89, width 119, size 50). The venue block
                // and the contacts block each reset these fields before they use them.
                lineHeight = 89;
                textWidth = 119;
                addText(lineHeight, paragraphSpacing, textWidth,
                        eventData.getTime(),
                        Color.parseColor("#ffffff"),
                        Paint.Align.CENTER, baseTextSize + 40, boldTypeface, false,
                        2);
            }

            // Location
            if (eventData.getVenue() != null && ! eventData.getVenue().equalsIgnoreCase(""))
            {
                // Resetting to location_top puts the venue's top level with the time's top.
                paragraphSpacing = location_top;
                lineHeight = 238 + maxTextLines;
                textWidth = 214;
                // The label and the venue use Typeface.DEFAULT_BOLD, not the Roboto bold used
                // elsewhere. Only the label passes true.
                paragraphSpacing =  addText(lineHeight, paragraphSpacing, textWidth,
                        "Venue",
                        Color.parseColor("#ffffff"),
                        Paint.Align.CENTER, baseTextSize + 12, Typeface.DEFAULT_BOLD, true,
                        100
                );

                // After this call, paragraphSpacing is the bottom of the venue text. The vertical
                // separator that follows runs from location_top to 14 below that point, at x=238.
                paragraphSpacing = addText(lineHeight, paragraphSpacing, textWidth,
                        eventData.getVenue(),
                        Color.parseColor("#ffffff"),
                        Paint.Align.CENTER, baseTextSize + 9, Typeface.DEFAULT_BOLD, false,
                        4);
            }

            // Separator 3
            addLine(238, 238, location_top, paragraphSpacing + maxTextLines, Color.parseColor("#ffffff"), Paint.Style.STROKE, 2);

            // Contacts and RSVP
            paragraphSpacing += maxTextLines * 5;
            // The contacts start 70 below paragraphSpacing, which reflects only the venue column.
            // With no venue this is 70 below location_top, however tall the time text is.
            textWidth = 476;
            lineHeight = 59;
            if (eventData.getContactNumber() != null && ! eventData.getContactNumber().equalsIgnoreCase(""))
            {
                paragraphSpacing = addText(lineHeight, paragraphSpacing, textWidth,
                        InvitationUtils.appendFirstLine(eventData, androidx.activity.k_2.s("RSVP -")),
                        Color.parseColor("#ffffff"),
                        Paint.Align.CENTER, baseTextSize + 12, Typeface.DEFAULT_BOLD, false,
                        2);
            }
        }

        // This runs whether or not eventData was null, always with the title "Baby Shower".
        exportPdf("Baby Shower");

        return result;
    }

    @Override
    public final void preparePage(int index) {
        // The background fills 0..595 by 0..841 with colors[0]. The stroke width of 8 set here
        // also applies to the arcs below.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        // The path is cleared here and again before the diamond, so no shape from an earlier page
        // carries over.
        path.reset();
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Android measures arc angles clockwise from three o'clock, so a sweep from 0 to 180 draws
        // the lower half. Each arc has radius 28 and is centred at y=168.2, one at x=148.75 and
        // one at x=446.25.
        canvas.drawArc(148.75f - maxTextLines * 2, 168.2f - maxTextLines * 2, 148.75f + maxTextLines * 2, 168.2f + maxTextLines * 2, 0f, 180f, false, paint);
        canvas.drawArc(446.25f - maxTextLines * 2, 168.2f - maxTextLines * 2, 446.25f + maxTextLines * 2, 168.2f + maxTextLines * 2, 0f, 180f, false, paint);

        paint.setColor(Color.parseColor("#fbc65c"));
        paint.setStyle(Paint.Style.FILL);
        // Both circles have radius 42 and are centred at y=168.2+112=280.2, at x=119 and x=476.
        canvas.drawCircle(119, 168.2f + maxTextLines * 8, maxTextLines * 3, paint);
        canvas.drawCircle(476, 168.2f + maxTextLines * 8, maxTextLines * 3, paint);

        paint.setColor(Color.parseColor("#f87b3b"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        path.reset();
        // The filled diamond is centred on x=297.5. Its top point is at y=182.2, its side points
        // are at x±42 with y=196.2, and its bottom point is at y=252.2. Stroke width 2 has no
        // effect because the style is FILL.
        path.moveTo(297.5f, 168.2f + maxTextLines);
        path.lineTo(297.5f - maxTextLines * 3, 168.2f + maxTextLines * 2);
        path.lineTo(297.5f, 168.2f + maxTextLines * 6);
        path.lineTo(297.5f + maxTextLines * 3, 168.2f + maxTextLines * 2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
