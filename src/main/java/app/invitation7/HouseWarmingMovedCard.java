/*
 * Builds a one-page house-warming "we have moved" invitation from an InviteDetails and exports it
 * as a PDF. createCard assigns the layout fields, fonts and colour palette. It then stacks centred
 * text lines by passing a running cursor, kept in columnGap, into each addText call and storing
 * the value it returns. preparePage paints the fixed artwork in page units of 595 by 841 and reads
 * defaultMaxLines, topMargin and colors, so it relies on createCard having assigned them first.
 * The text and the artwork share these inherited fields as well as the paint, path and canvas.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

/**
 * HouseWarmingCard renders a "we have moved" house warming invitation:
 *  - Dark background with a border frame with curved corners
 *  - Accent line and repeated wave shapes along the bottom edge
 *  - Small house illustration with swirls on both sides
 *  - Name and "have moved!" below the house, followed by the party header
 *  - Venue and date line, the time and an RSVP line
 */
public final class HouseWarmingMovedCard extends PdfCardDrawer {
    public int innerWidth;

    /**
     * Card data taken from the render request in createCard; every text line except the fixed
     * headings and "have moved!" comes from it.
     */
    public InviteDetails invite;

    public Typeface titleFont;   // K22 Didoni
    /**
     * Both fonts are loaded from app assets on each createCard call; the body font is only ever
     * drawn through a bold Typeface.create derivative.
     */
    public Typeface bodyFont;    // SourceSansPro-Regular

    /**
     * Palette filled in createCard and indexed by role: 0 background and window marks, 1 frame and
     * waves, 2 accent line, 3 house and headings, 4 swirls and the "have moved!" line.
     */
    public int[] colors;
    /**
     * The addText argument derived from it is padding + 40 = 50 for the two name lines and padding
     * + 10 = 20 for every other line.
     */
    public int padding;

    @Override
    public final void preparePage(int pageNumber) {
        // The house, swirls, waves and accent line all scale from this value, which is 14 as set
        // by createCard.
        int gap = defaultMaxLines;

        // ── Background ───────────────────────────────────────────────────────
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        // The full-page fill comes first because everything after it draws over it.
        canvas.drawRect(0f, 0f, 595f, 841f, paint);

        // ── Border frame with curved corners ─────────────────────────────────
        float r = topMargin;

        paint.setColor(colors[1]);
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);

        // The frame is one closed path inset by the corner radius r = topMargin, which is 56 here.
        // The top-left corner runs from (70, 28) with control (56, 56) to (28, 70). The other
        // corners use the same r/2 and r/4 offsets from their own edges; for example, the
        // bottom-right corner ends at (567, 771).
        path.reset();
        // Start at top-center
        path.moveTo(297.5f, r / 2f);
        path.lineTo(r / 4f + r, r / 2f);
        path.quadTo(r, r, r / 2f, r / 4f + r);
        DrawingHelper.lineToNegatedQuotientY(r, 4f, 841 - topMargin, path, r / 2f);
        path.quadTo(r, 841 - topMargin, r / 4f + r, 841f - r / 2f);
        DrawingHelper.lineToNegatedQuotientY(r, 2f, 841f, path, 595 - topMargin - r / 4f);
        float bottom = 841 - topMargin;
        path.quadTo(595 - topMargin, bottom, 595f - r / 2f, bottom - r / 4f);
        DrawingHelper.lineToQuotientY(r, 4f, r, path, 595f - r / 2f);
        float right = 595 - topMargin;
        path.quadTo(right, r, right - r / 4f, r / 2f);
        path.close();
        canvas.drawPath(path, paint);


        // ── Accent line above the bottom edge ────────────────────────────────
        paint.setColor(colors[2]);
        // The stroke is gap * 4 = 56 thick and centred on y 714.85, so it covers about y 686.85 to
        // 742.85 across the full width.
        paint.setStrokeWidth(gap * 4);
        canvas.drawLine(0f, 714.85f, 595f, 714.85f, paint);

        float unit = gap;

        // ── Repeated wave shapes along the bottom edge ───────────────────────
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.FILL);
        // One wave shape every gap * 5 = 70 units: s takes 0, 70, up to 560, nine shapes in all.
        for (int s = 0; s < 595; s += gap * 5) {
            path.reset();
            float x0 = s + 0f;
            // Each shape starts on the bottom edge at y 841 and closes back onto it, so the fill
            // sits on the page edge.
            path.moveTo(x0, 841f);
            float edge = DrawingHelper.lineToComputedY(unit, 14f, 841f, path, x0);
            DrawingHelper.lineToComputedY(unit, 17f, 841f, path, unit * 2f + x0);
            float endX = DrawingHelper.lineToScaledX(unit, 4f, x0, path, edge);
            path.lineTo(endX, 841f);
            path.close();
            canvas.drawPath(path, paint);
        }

        // ── Circle behind the house ──────────────────────────────────────────
        paint.setColor(colors[3]);
        paint.setStyle(Paint.Style.FILL);
        // White disc of radius unit * 2 = 28 centred at (297.5, 168.2), the anchor point for the
        // whole house drawing.
        canvas.drawCircle(297.5f, 168.2f, unit * 2f, paint);

        // ── House illustration ───────────────────────────────────────────────
        paint.setColor(colors[3]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(gap / 6f);
        // The house spans one unit either side of x 297.5, from 283.5 to 311.5, starting at y
        // 154.2; its roof apex lies at y 168.2 - 84 = 84.2.
        float hx = 297.5f - unit, hy = 168.2f - unit;
        // House body
        path.reset();
        path.moveTo(hx, hy);
        float eaveY = DrawingHelper.lineToComputedY(unit, 5f, 168.2f, path, hx);
        float sixUnits = unit * 6f;
        path.lineTo(297.5f, 168.2f - sixUnits);
        float rightX = unit + 297.5f;
        path.lineTo(rightX, eaveY);
        path.lineTo(rightX, hy);
        path.close();
        canvas.drawPath(path, paint);

        // Window lines
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap / 2f);
        float half = unit / 2f;
        float lineX = half + 297.5f;
        float fourUnits = 4f * unit;
        float lineY1 = 168.2f - fourUnits;
        canvas.drawLine(lineX, lineY1, rightX, lineY1, paint);
        float lineY2 = 168.2f - 3.3f * unit;
        canvas.drawLine(297.5f, lineY2, rightX, lineY2, paint);
        float lineY3 = 168.2f - 2.6f * unit;
        canvas.drawLine(lineX, lineY3, rightX, lineY3, paint);

        // Dark dot of radius 7 at (297.5, 182.2), inside the white disc, still in the background
        // colour set for the windows.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(297.5f, 168.2f + unit, half, paint);

        // ── Left swirls ──────────────────────────────────────────────────────
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.FILL);

        // Swirl dots have radius unit / 5 = 2.8.
        float dotRadius = unit / 5f;
        canvas.drawCircle(166.6f, 185.02f, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap / 6f);
        path.reset();
        path.moveTo(166.6f, 185.02f);
        // Each swirl is two quadratic arcs: down through a control one unit below the baseline,
        // then up through one a unit above, ending six units (84) right of its start, so the first
        // ends at x 250.6.
        float lowY = unit + 185.02f;
        float threeUnits = 3f * unit;
        path.quadTo(unit + 166.6f, lowY, threeUnits + 166.6f, 185.02f);
        float highY = 185.02f - unit;
        path.quadTo(fourUnits + 166.6f, highY, 166.6f + sixUnits, 185.02f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap / 6f);
        path.reset();
        // The second left swirl sits 11.9 further right and about 5.9 lower, ending at leftEndX
        // 262.5 where the closing dot is drawn.
        path.moveTo(178.5f, 190.90701f);
        float lowY2 = unit + 190.90701f;
        path.quadTo(unit + 178.5f, lowY2, threeUnits + 178.5f, 190.90701f);
        float highY2 = 190.90701f - unit;
        float leftEndX = 178.5f + sixUnits;
        path.quadTo(fourUnits + 178.5f, highY2, leftEndX, 190.90701f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(leftEndX, 190.90701f, dotRadius, paint);

        // ── Right swirls (mirrored) ──────────────────────────────────────────
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(428.4f, 185.02f, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap / 6f);
        path.reset();
        path.moveTo(428.4f, 185.02f);
        path.quadTo(428.4f - unit, lowY, 428.4f - threeUnits, 185.02f);
        path.quadTo(428.4f - fourUnits, highY, 428.4f - sixUnits, 185.02f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap / 6f);
        path.reset();
        path.moveTo(416.5f, 190.90701f);
        path.quadTo(416.5f - unit, lowY2, 416.5f - threeUnits, 190.90701f);
        float rightEndX = 416.5f - sixUnits;
        path.quadTo(416.5f - fourUnits, highY2, rightEndX, 190.90701f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(rightEndX, 190.90701f, dotRadius, paint);

    }

    public final Bitmap createCard(Context context, Activity activity, boolean verticalOrientation, boolean useBleedMargins, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, verticalOrientation, useBleedMargins);
        // Throws ClassCastException if data is not an InviteDetails.
        invite = (InviteDetails) renderRequest.data;

        // preparePage reads two of these: defaultMaxLines becomes its unit gap and topMargin its
        // frame corner radius. Several of the others are reassigned further down before any text
        // is placed.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        innerWidth = 483;
        contentWidth = 0;

        padding = 10;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        bodyFont  = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        // bottomMargin ends as 14 * 4 = 56.
        bottomMargin = defaultMaxLines * 4;

        colors = new int[] {
                Color.parseColor("#1a1f33"), // 0: background dark blue
                Color.parseColor("#7a725a"), // 1: border and bottom waves
                Color.parseColor("#716743"), // 2: accent line
                Color.parseColor("#ffffff"), // 3: white
                Color.parseColor("#d9ca79"), // 4: gold yellow
                Color.parseColor("#e1af5e")  // 5: amber
        };

        pageNumber = 1;

        int gap = defaultMaxLines;

        // Text layout starts with the cursor at 227 and a 523-wide column from x 35, whose
        // midpoint 296.5 is close to the house centre.
        columnGap = 227;
        rowGap = 35;
        contentWidth = 523;

        // Host name followed by "have moved!"
        boolean hasMovedName = invite.hostName != null && !invite.hostName.equalsIgnoreCase("");

        // Without a host name, both name lines are skipped and the cursor stays at 227 until the
        // heading spacing is added.
        if (hasMovedName) {
            rowGap = 35;
            contentWidth = 523;

            columnGap = addText(35, columnGap, 523, invite.hostName, Color.parseColor("#d7ca7a"),
                    Paint.Align.CENTER, padding+40, titleFont, false, 1);

            // Pulls the cursor back up by gap / 2 = 7 so "have moved!" sits close under the name;
            // endY and columnGap hold the same value.
            int endY = columnGap = columnGap - gap/2;

            // Add "have moved!" below
            columnGap = addText(rowGap, endY, contentWidth, "have moved!",
                    colors[4], Paint.Align.CENTER, padding+40, titleFont, false, 1);
        }

        // Evaluated left to right in integer arithmetic: 14 * 3 = 42, then 42 / 2 = 21; writing
        // 3/2 first would give 14.
        columnGap += gap * 3/2;

        // PLEASE JOIN US FOR A — bold white
        columnGap = addText(rowGap, columnGap, contentWidth, "PLEASE JOIN US FOR A",
                colors[3], Paint.Align.CENTER, padding + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);

        columnGap += gap / 2;

        // HOUSE WARMING PARTY! — bold white
        columnGap = addText(rowGap, columnGap, contentWidth, "HOUSE WARMING PARTY!",
                colors[3], Paint.Align.CENTER, padding + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);

        // Venue and date line (the host is drawn above)
        String goldLine = "";
        // Venue and date join into one line. With only a date, the line begins with " - "; with
        // neither, the empty string is still passed to addText.
        if (invite.venue != null && !invite.venue.equalsIgnoreCase("")) {
            goldLine += invite.venue;
        }
        if (invite.day != null && !invite.day.equalsIgnoreCase("")) {
            goldLine += " - " + invite.dayName + ", " + invite.day + " " + AppUtils.monthName(invite.month) + " " + invite.year;
        }
        // An extra gap * 2 = 28 separates the gold line from the headings.
        columnGap += gap * 2;
        columnGap = addText(rowGap, columnGap, contentWidth, goldLine,
                Color.parseColor("#9b8f71"), Paint.Align.CENTER, padding + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 3);

        columnGap += gap / 2;

        // Time, in a narrower column
        if (invite.time != null && !invite.time.equalsIgnoreCase("")) {
            // The time uses a column 357 wide starting at 119, whose midpoint is the page centre
            // 297.5; rowGap and contentWidth are updated to match the literals passed.
            contentWidth = 357;
            rowGap = 119;
            columnGap = addText(119, columnGap, 357, invite.time,
                    Color.parseColor("#9b8f71"), Paint.Align.CENTER, padding + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 4);
        }

        columnGap += gap / 2;

        // RSVP line
        if (invite.contactNumber != null && !invite.contactNumber.equalsIgnoreCase("")) {
            // Restores the full-width 35/523 values that the time block may have narrowed.
            rowGap = 35;
            contentWidth = 523;
            columnGap = addText(35, columnGap, 523, "RSVP " + invite.contactNumber,
                    Color.parseColor("#9b8f71"), Paint.Align.CENTER, padding + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
        }

        // Runs after the last addText call, once the cursor has passed every optional line.
        exportPdf("House Warming");
        return bitmap;
    }
}
