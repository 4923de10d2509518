/*
 * Draws a baby-shower invitation page and lays its text over it. createInvitation prepares the
 * canvas through initialize and unwraps the request. It then fixes a seven-colour palette and a
 * 14-point unit in defaultMaxLines and loads four asset fonts. Next it stacks headings, honoree,
 * date, venue and RSVP lines by feeding each addText result back in as the next position, and
 * finally calls exportPdf. preparePage paints the decoration: a frame image drawn twice, two
 * spoked circles with strokes rising from their centres, and a central figure of filled and
 * outlined curves. Almost every ornament size in preparePage is a multiple of defaultMaxLines and
 * every colour is an index into palette, so both must be set before the page is drawn.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;

import app.geometry.DrawingHelper;
import template.RenderRequest;
import app.render.PdfCardDrawer;
import app.text.AppUtils;

public final class DetailsScreen7 extends PdfCardDrawer {
    /**
     * The four typefaces are loaded from app assets in createInvitation and only get a style,
     * through Typeface.create, when text is added; preparePage does not use them.
     */
    public Typeface titleFont;
    public Typeface monoFont;
    public Typeface scriptFont;
    public Typeface altFont;
    /**
     * Holds the request's data member cast to RenderRequest, not the request passed in; when it is
     * null, no text is laid out.
     */
    public RenderRequest details;
    /**
     * Seven colours set in createInvitation. preparePage indexes 0 to 5, while the text uses 0 for
     * the title and 6 for everything else.
     */
    public int[] palette;
    /**
     * Added to every text size: with 10, the sizes 27, 50, 12 and 37 become 37, 60, 22 and 47.
     */
    public int textOffset;

    @Override
    public final void preparePage(int pageNumber) {
        Drawable outerDrawable = context.getDrawable(R.drawable.template_56_design);
        // Unary minus binds first, so with the 14-point unit this is (-42)/2 = -21. The bounds
        // become (-21, -21, 616, 862), stretching the frame 21 points past each edge of the 595 by
        // 841 page.
        int frameOffset = - defaultMaxLines * 3 / 2;
        outerDrawable.setBounds(frameOffset, frameOffset, frameOffset * -1 + 595, frameOffset * -1 + 841);
        outerDrawable.draw(canvas);

        // second copy of the frame, turned upside down around the page centre
        canvas.save();
        // 297.5 and 420.5 are half of 595 and 841. save and restore keep this rotation from
        // reaching every drawing after it.
        canvas.rotate(180f, 297.5f, 420.5f);
        outerDrawable.draw(canvas);
        canvas.restore();

        // midX is the page's horizontal centre. Every offset from midX and midY below is a
        // multiple of the unit; for example, 10 units = 140 points.
        float midX = 297.5f;
        float midY = 151.38f;
        paint.setColor(palette[0]);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/2f);

        paint.setColor(palette[1]);

        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(defaultMaxLines/2f);
        // Left ornament: a 7-point line from the circle centre (midX-63, midY+140) up to (midX-35,
        // midY+56), followed by a thinner hooked curve from the same centre.
        canvas.drawLine(midX - defaultMaxLines * 4.5f, midY + defaultMaxLines * 10f, midX - defaultMaxLines * 2.5f, midY + defaultMaxLines * 10f - defaultMaxLines * 6f, paint);

        paint.setStrokeWidth(defaultMaxLines/3f);
        path.reset();
        // The hook runs 2 units left and 5 up from the centre, then curves back to half a unit
        // right of it and 7 units up.
        path.moveTo(midX - defaultMaxLines * 4.5f, midY + defaultMaxLines * 10f);
        path.lineTo(midX - defaultMaxLines * 4.5f - defaultMaxLines * 2f, midY + defaultMaxLines * 10f - defaultMaxLines * 5f);
        path.quadTo(midX - defaultMaxLines * 4.5f - defaultMaxLines, midY + defaultMaxLines * 10f - defaultMaxLines * 5f, midX - defaultMaxLines * 4.5f + defaultMaxLines/2f, midY + defaultMaxLines * 10f - defaultMaxLines * 7f);
        canvas.drawPath(path, paint);

        paint.setColor(palette[0]);
        paint.setStrokeWidth(defaultMaxLines/4f);
        // Outline circle of radius 3 units (42 points) around the point the strokes start from,
        // drawn at a quarter unit (3.5 points).
        canvas.drawCircle(midX - defaultMaxLines * 4.5f, midY + defaultMaxLines * 10f, defaultMaxLines * 3f, paint);
        paint.setStrokeWidth(defaultMaxLines/4f);
        // The angle takes the values 0, 24 … 336, giving 15 spokes. Each runs from the helper's
        // value at radius 0 to its value at radius 3 units. Resetting the path each time keeps
        // drawPath from redrawing every earlier spoke.
        for (int angle = 0; angle < 360; angle+=24) {
            path.reset();
            path.moveTo((float) DrawingHelper.scaledCos(angle, 0, midX - defaultMaxLines * 4.5f), (float) DrawingHelper.scaledSin(angle, 0, midY + defaultMaxLines * 10f));
            path.lineTo((float) DrawingHelper.scaledCos(angle, defaultMaxLines * 3f, midX - defaultMaxLines * 4.5f), (float) DrawingHelper.scaledSin(angle, defaultMaxLines * 3f, midY + defaultMaxLines * 10f));
            canvas.drawPath(path, paint);
        }

        // Right ornament: the same strokes with every x offset from midX negated and the y values
        // unchanged.
        paint.setColor(palette[1]);
        paint.setStrokeWidth(defaultMaxLines/2f);
        canvas.drawLine(midX + defaultMaxLines * 4.5f, midY + defaultMaxLines * 10f, midX + defaultMaxLines * 4.5f - defaultMaxLines * 2f, midY + defaultMaxLines * 10f - defaultMaxLines * 6f, paint);

        paint.setStrokeWidth(defaultMaxLines/3f);
        path.reset();
        path.moveTo(midX + defaultMaxLines * 4.5f, midY + defaultMaxLines * 10f);
        path.lineTo(midX + defaultMaxLines * 4.5f + defaultMaxLines * 2f, midY + defaultMaxLines * 10f - defaultMaxLines * 5f);
        path.quadTo(midX + defaultMaxLines * 4.5f + defaultMaxLines, midY + defaultMaxLines * 10f - defaultMaxLines * 5f, midX + defaultMaxLines * 4.5f - defaultMaxLines/2f, midY + defaultMaxLines * 10f - defaultMaxLines * 7f);
        canvas.drawPath(path, paint);

        paint.setColor(palette[0]);
        paint.setStrokeWidth(defaultMaxLines/4f);
        canvas.drawCircle(midX + defaultMaxLines * 4.5f, midY + defaultMaxLines * 10f, defaultMaxLines * 3f, paint);
        paint.setStrokeWidth(defaultMaxLines/4f);
        for (int angle = 0; angle < 360; angle+=24) {
            path.reset();
            path.moveTo((float) DrawingHelper.scaledCos(angle, 0, midX + defaultMaxLines * 4.5f), (float) DrawingHelper.scaledSin(angle, 0, midY + defaultMaxLines * 10f));
            path.lineTo((float) DrawingHelper.scaledCos(angle, defaultMaxLines * 3f, midX + defaultMaxLines * 4.5f), (float) DrawingHelper.scaledSin(angle, defaultMaxLines * 3f, midY + defaultMaxLines * 10f));
            canvas.drawPath(path, paint);
        }

        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // The arc spans an oval 12 units wide and 10 high. With Android's clockwise angles, it
        // starts at the left point (180 degrees) and the negative sweep passes the bottom (90) on
        // its way to the right point. Two quads then bring the top edge back through (midX, midY),
        // sagging toward midY+14.
        path.arcTo(midX - defaultMaxLines * 6f, midY - defaultMaxLines * 5f, midX + defaultMaxLines * 6f, midY + defaultMaxLines * 5f, 180f, -180f, false);
        path.quadTo(midX + defaultMaxLines * 3f, midY + defaultMaxLines, midX, midY);
        path.quadTo(midX - defaultMaxLines * 3f, midY + defaultMaxLines, midX - defaultMaxLines * 6f, midY);

        path.close();

        canvas.drawPath(path, paint);

        // Redrawing the same closed path as a stroke gives the fill a palette[1] edge 14/6 ≈ 2.33
        // points wide. That width stays in force for every stroke until the curls below change it.
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/6f);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Small shape off the rim's right end (midX+84, midY), filled and then outlined in the
        // same colour.
        path.moveTo(midX + defaultMaxLines * 6f, midY);
        path.lineTo(midX + defaultMaxLines * 6f + defaultMaxLines * 2f, midY - defaultMaxLines * 2.5f);
        path.quadTo(midX + defaultMaxLines * 6f + defaultMaxLines * 2f, midY + defaultMaxLines, midX + defaultMaxLines * 6f - defaultMaxLines, midY + defaultMaxLines * 3f);
        path.quadTo(midX + defaultMaxLines * 6f, midY + defaultMaxLines, midX + defaultMaxLines * 6f, midY);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // Starts at the centre and follows the rim's right curve to its end. The helper gets the
        // unit, 8, midX, the path and the height midY-35, and extends the path. A straight line to
        // 1.5 units right of centre and close() finish the shape.
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(midX, midY);

        path.quadTo(midX + defaultMaxLines * 3f, midY + defaultMaxLines, midX + defaultMaxLines * 6f, midY);

        DrawingHelper.lineToScaledX(defaultMaxLines, 8, midX, path, midY - defaultMaxLines * 2.5f);

        path.lineTo(midX + defaultMaxLines * 1.5f, midY - defaultMaxLines * 2.5f);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);

        path.reset();
        // Three palette[2] pieces fan up the left side. Each one's first curve retraces the
        // previous piece's closing curve, so neighbours share an edge without gaps. Their outer
        // points climb from (midX-6u, midY) to (midX-6u, midY-2u), (midX-5u, midY-4u) and finally
        // (midX-3.5u, midY-6u).
        path.moveTo(midX, midY);
        path.quadTo(midX - defaultMaxLines * 3f, midY + defaultMaxLines, midX - defaultMaxLines * 6f, midY);

        path.quadTo(midX - defaultMaxLines * 5.5f, midY - defaultMaxLines, midX - defaultMaxLines * 6f, midY - defaultMaxLines * 2f);

        path.quadTo(midX - defaultMaxLines * 2f, midY, midX, midY);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        path.reset();
        path.moveTo(midX, midY);
        path.quadTo(midX - defaultMaxLines * 2f, midY, midX - defaultMaxLines * 6f, midY - defaultMaxLines *2);

        path.quadTo(midX - defaultMaxLines * 4.5f, midY - defaultMaxLines * 3f, midX - defaultMaxLines * 5f, midY - defaultMaxLines * 4f);

        path.quadTo(midX - defaultMaxLines * 2f, midY - defaultMaxLines, midX, midY);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[2]);
        path.reset();
        path.moveTo(midX, midY);
        path.quadTo(midX - defaultMaxLines * 4.5f, midY - defaultMaxLines * 3f, midX - defaultMaxLines * 5f, midY - defaultMaxLines *4f);

        path.quadTo(midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 5f, midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 6f);
        path.quadTo(midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 5f, midX, midY);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // Filled only; its outline comes from the rebuilt path below.
        paint.setColor(palette[3]);
        path.reset();
        path.moveTo(midX, midY);
        path.quadTo(midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 5f, midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 6f);
        path.quadTo(midX - defaultMaxLines, midY - defaultMaxLines * 5f, midX, midY - defaultMaxLines * 7f);
        path.quadTo(midX, midY - defaultMaxLines * 5f, midX + defaultMaxLines * 1.5f, midY - defaultMaxLines * 2.2f);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);

        // The same three curves are rebuilt without close(), so the palette[4] outline leaves out
        // the straight edge back to (midX, midY).
        path.reset();
        path.moveTo(midX, midY);
        path.quadTo(midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 5f, midX - defaultMaxLines * 3.5f, midY - defaultMaxLines * 6f);
        path.quadTo(midX - defaultMaxLines, midY - defaultMaxLines * 5f, midX, midY - defaultMaxLines * 7f);
        path.quadTo(midX, midY - defaultMaxLines * 5f, midX + defaultMaxLines * 1.5f, midY - defaultMaxLines * 2.2f);

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Two curls of identical shape, the second shifted 2 units right and 2 up, stroked at a
        // quarter unit (3.5 points) in palette[4].
        paint.setStrokeWidth(defaultMaxLines/4f);
        path.reset();
        path.moveTo(midX + defaultMaxLines * 5f, midY);
        path.quadTo(midX + defaultMaxLines * 5f + defaultMaxLines, midY, midX + defaultMaxLines * 5f + defaultMaxLines * 1.5f, midY - defaultMaxLines);
        path.quadTo(midX + defaultMaxLines * 5f + defaultMaxLines * 2f, midY - defaultMaxLines *2f, midX + defaultMaxLines * 5f + defaultMaxLines *2f, midY - defaultMaxLines *3f);
        path.quadTo(midX + defaultMaxLines * 5f + defaultMaxLines * 2.5f, midY - defaultMaxLines *3.5f, midX + defaultMaxLines * 5f + defaultMaxLines *3f, midY - defaultMaxLines *3f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(midX + defaultMaxLines * 7f, midY - defaultMaxLines *2f);
        path.quadTo(midX + defaultMaxLines * 7f + defaultMaxLines, midY - defaultMaxLines *2f, midX + defaultMaxLines * 7f + defaultMaxLines * 1.5f, midY - defaultMaxLines *3f);
        path.quadTo(midX + defaultMaxLines * 7f + defaultMaxLines * 2f, midY - defaultMaxLines *4f, midX + defaultMaxLines * 7f + defaultMaxLines *2f, midY - defaultMaxLines *5f);
        path.quadTo(midX + defaultMaxLines * 7f + defaultMaxLines * 2.5f, midY - defaultMaxLines *5.5f, midX + defaultMaxLines * 7f + defaultMaxLines *3f, midY - defaultMaxLines *5f);
        canvas.drawPath(path, paint);

        paint.setColor(palette[0]);

        // Two curves mirrored about midX, starting 1.5 units below the centre and reaching 5 units
        // out to each side, at 14/6 points.
        paint.setStrokeWidth(defaultMaxLines/6f);
        path.reset();
        path.moveTo(midX, midY + defaultMaxLines * 1.5f);
        path.quadTo(midX - defaultMaxLines * 1.5f, midY + defaultMaxLines * 0.5f, midX - defaultMaxLines * 2.5f, midY + defaultMaxLines);
        path.quadTo(midX - defaultMaxLines * 4f, midY + defaultMaxLines * 2f, midX - defaultMaxLines * 5f, midY + defaultMaxLines * 1.5f);

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(midX, midY + defaultMaxLines * 1.5f);
        path.quadTo(midX + defaultMaxLines * 1.5f, midY + defaultMaxLines * 0.5f, midX + defaultMaxLines * 2.5f, midY + defaultMaxLines);
        path.quadTo(midX + defaultMaxLines * 4f, midY + defaultMaxLines * 2f, midX + defaultMaxLines * 5f, midY + defaultMaxLines * 1.5f);

        canvas.drawPath(path, paint);

        paint.setColor(palette[5]);

        paint.setStrokeWidth(defaultMaxLines/4f);
        // lowerY is 35 points below midY. Style is still STROKE, so the two closed loops (3 units
        // out to each side) are outlines. The two tails drop 2 units and then bend 1.5 units out.
        float lowerY = midY + defaultMaxLines * 2.5f;
        path.reset();
        path.moveTo(midX, lowerY);
        path.quadTo(midX - defaultMaxLines * 1f, lowerY - defaultMaxLines * 1f, midX - defaultMaxLines * 2f, lowerY - defaultMaxLines * 0.5f);
        path.quadTo(midX - defaultMaxLines * 3f, lowerY, midX - defaultMaxLines * 2f, lowerY + defaultMaxLines * 0.5f);
        path.quadTo(midX - defaultMaxLines * 1f, lowerY + defaultMaxLines * 1f, midX, lowerY);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(midX, lowerY);
        path.quadTo(midX + defaultMaxLines * 1f, lowerY - defaultMaxLines * 1f, midX + defaultMaxLines * 2f, lowerY - defaultMaxLines * 0.5f);
        path.quadTo(midX + defaultMaxLines * 3f, lowerY, midX + defaultMaxLines * 2f, lowerY + defaultMaxLines * 0.5f);
        path.quadTo(midX + defaultMaxLines * 1f, lowerY + defaultMaxLines * 1f, midX, lowerY);
        path.close();

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(midX, lowerY);
        path.quadTo(midX, lowerY + defaultMaxLines * 2f, midX - defaultMaxLines * 1.5f, lowerY + defaultMaxLines * 2f);

        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(midX, lowerY);
        path.quadTo(midX, lowerY + defaultMaxLines * 2f, midX + defaultMaxLines * 1.5f, lowerY + defaultMaxLines * 2f);

        canvas.drawPath(path, paint);
    }

    /**
     * Returns the bitmap from initialize. isPreview and isFullPreview are only passed on to
     * initialize, and activity is not read.
     */
    public final Bitmap createInvitation(Context con, Activity activity, boolean isPreview, boolean isFullPreview, RenderRequest details) {
        Bitmap bitmap = initialize(con, isPreview, isFullPreview);
        // The parameter shadows the field. The cast throws ClassCastException if data holds
        // another type.
        this.details = (RenderRequest) details.data;

        palette = new int[] { Color.parseColor("#837062"), Color.parseColor("#bcad98"),
                Color.parseColor("#e4e1d0"), Color.parseColor("#c0b69e"), Color.parseColor("#8e684a"),
                Color.parseColor("#d7ab87"), Color.parseColor("#948681") };
        // One unit: preparePage scales the ornaments by it, and it is the spacing between text
        // blocks here.
        defaultMaxLines = 14;
        // The base-class layout fields start from the unit (56, 14, 14, 56). The text block below
        // overwrites rowGap, contentWidth and columnGap when details exist.
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;

        textOffset = 10;

        titleFont = Typeface.createFromAsset(con.getAssets(),  "Fonts/RollestonTitle.otf");
        monoFont = Typeface.createFromAsset(con.getAssets(),  "Fonts/WireTypeMonoSC-Bold.ttf");
        scriptFont = Typeface.createFromAsset(con.getAssets(),  "Fonts/Wreath_Medium.otf");
        altFont = Typeface.createFromAsset(con.getAssets(),  "Fonts/AccordAlternate-Regular.ttf");

        if (this.details != null) {
            // rowGap, columnGap and contentWidth are the first three addText arguments, and
            // columnGap carries each returned position forward from 353. The first/third pairs
            // 29/535, 148/297 and 89/416 sum to 564, 445 and 505, so each leaves about as much to
            // 595 as its first value.
            rowGap = 29;
            contentWidth = 535;
            columnGap = 353;

            // A one-unit gap (14) follows each heading except the third. The honoree branch adds
            // that gap only when it prints the name.
            columnGap = addText(rowGap, columnGap, contentWidth, "you are invited to a", palette[6], Paint.Align.CENTER, textOffset + 27, Typeface.create(scriptFont, Typeface.ITALIC), false, 100) + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "Baby Shower", palette[0], Paint.Align.CENTER, textOffset + 50, Typeface.create(titleFont, Typeface.BOLD), false, 100) + defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, "h o n o r i n g", palette[6], Paint.Align.CENTER, textOffset + 12, Typeface.create(altFont, Typeface.BOLD), false, 100);

            String honoree = (String) this.details.name;
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                columnGap += defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, (String) this.details.name, palette[6], Paint.Align.CENTER, textOffset + 37, Typeface.create(scriptFont, Typeface.ITALIC), false, 1);
            }

            columnGap += defaultMaxLines;
            // Built from whichever parts are non-empty: three-letter day name, ", " plus
            // three-letter month name, day with suffix, then the time. A day or month name shorter
            // than three characters makes substring throw.
            String dateString = "";

            if (this.details.getDayName() != null && !this.details.getDayName().equalsIgnoreCase("")) {
                dateString += this.details.getDayName().substring(0, 3);
            }
            if (this.details.getMonth() != null && !this.details.getMonth().equalsIgnoreCase("")) {
                dateString += ", " + AppUtils.monthName(this.details.getMonth()).substring(0, 3);
            }
            if (this.details.getDay() != null && !this.details.getDay().equalsIgnoreCase("")) {
                // Non-numeric text makes parseInt throw NumberFormatException. Only the suffix
                // uses the parsed value; the digits are shown as given, so "05" prints as "05th".
                // Tens digit 1 (10–19) gives "th"; otherwise the last digit picks the suffix: 21 →
                // 21st, 22 → 22nd, 3 → 3rd.
                int dayNumber = Integer.parseInt(this.details.getDay());
                // ordinal suffix of the day
                dateString += " " + this.details.getDay() + (dayNumber / 10 == 1 ? "th" : dayNumber % 10 != 1 ? dayNumber % 10 != 2 ? dayNumber % 10 != 3 ? "th" : "rd" : "nd" : "st");
            }
            if (this.details.getTime() != null && !this.details.getTime().equalsIgnoreCase("")) {
                // appendTime gets a builder already holding the date and " at ", and its returned
                // string replaces dateString.
                dateString = InvitationUtils.appendTime(this.details, new StringBuilder(dateString).append(" at "));
            }

            // Added even when every part was empty.
            columnGap = addText(rowGap, columnGap, contentWidth, dateString, palette[6], Paint.Align.CENTER, textOffset + 12, Typeface.create(monoFont, Typeface.BOLD), false, 1);

            if (this.details.getVenue() != null && !this.details.getVenue().equalsIgnoreCase("")) {
                // The venue box narrows to 297 wide, with half a unit (14 / 2 = 7) of space
                // above it.
                rowGap = 148;
                contentWidth = 297;

                columnGap += defaultMaxLines / 2;
                columnGap = addText(rowGap, columnGap, contentWidth, this.details.getVenue(), palette[6], Paint.Align.CENTER, textOffset + 12, Typeface.create(monoFont, Typeface.BOLD), false, 3);
            }

            // appendFirstLine gets a builder holding "RSVP ", and its result is the printed line,
            // placed half a unit (7) below the previous text.
            if (this.details.getContactNumber() != null && !this.details.getContactNumber().equalsIgnoreCase("")) {
                rowGap = 89;
                contentWidth = 416;

                columnGap += defaultMaxLines / 2;
                String firstLine = "RSVP ";
                firstLine = InvitationUtils.appendFirstLine(this.details, new StringBuilder(firstLine));
                columnGap = addText(rowGap, columnGap, contentWidth, firstLine, palette[6], Paint.Align.CENTER, textOffset + 12, Typeface.create(monoFont, Typeface.BOLD), false, 2);
            }
        }
        // Reached whether or not details were present; without them, only the fields set before
        // the null check change.
        exportPdf("Baby Shower");
        return bitmap;
    }
}
