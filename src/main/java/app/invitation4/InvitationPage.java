/*
 * Draws a one-page birthday invitation. render sets every spacing value from a base unit of 14 and
 * loads two asset fonts. It then writes a heading and the non-empty InvitationData fields, centred
 * and stacked downward, exports a PDF and returns the bitmap from initialize. preparePage paints
 * the backdrop from the same unit: nested page rectangles, a striped and stacked block with stars
 * in the bottom-right, scattered stars, and a curved banner with ribbons carrying "You're
 * invited". getOrdinalSuffix supplies the endings for the age and the day, while columnGap carries
 * the running vertical position from one addText call to the next.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;

public final class InvitationPage extends PdfCardDrawer {
    /**
     * Set to 1 by render; nothing else in this class reads it.
     */
    public int pageIndex = 0;
    /**
     * Script font, shared by the heading and the age line; the other lines use a local body font.
     */
    public Typeface typeface;
    /**
     * Holds the request data for the duration of render; null leaves only the heading on the page.
     */
    public InvitationData decorator;

    /**
     * Entry point like the other Birthday renderers': the framed background comes from
     * preparePage, the details are written inside the frame.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap returned here is handed back unchanged at the end, after all text has been
        // added.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // Any other data type fails this cast with ClassCastException, while null passes and skips
        // the whole details block below.
        decorator = (InvitationData) request.data;
        pageIndex = 1;

        // Every spacing value derives from this unit: with 14, the top and bottom margins are 84,
        // columnGap starts at 126 and rowGap is 84. preparePage reuses the same unit, so changing
        // it rescales the frame and decorations as well as the text.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 6;
        bottomMargin = defaultMaxLines * 6;
        columnGap = defaultMaxLines * 9;
        rowGap = defaultMaxLines * 6;
        // contentWidth is the width passed to every addText call below.
        leftMargin = 427;
        contentWidth = 427;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        Typeface bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        int textColor = Color.parseColor("#7a3b5a");

        // The heading is drawn even when decorator is null. Each addText return value replaces
        // columnGap, so the next line is placed from where this one ended.
        columnGap = addText(rowGap, columnGap, contentWidth, "Let's Celebrate", textColor, Paint.Align.CENTER, 50, typeface, false, 1);
        if (decorator != null) {
            if (decorator.name != null && !decorator.name.equalsIgnoreCase("")) {
                // Only the name gets this extra gap of one unit (14) above it.
                columnGap = columnGap + defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, decorator.name.toUpperCase(), Color.parseColor("#fa0093"), Paint.Align.CENTER, 40, bodyFont, false, 2);
            }
            if (decorator.age != null && !decorator.age.equalsIgnoreCase("")) {
                // A non-numeric age makes Integer.parseInt throw NumberFormatException, as in the
                // sibling cards.
                String age = decorator.age + getOrdinalSuffix(Integer.parseInt(decorator.age)) + " Birthday";
                // For age "21" the line reads "21st Birthday", drawn directly below the name with
                // no added gap.
                columnGap = addText(rowGap, columnGap, contentWidth, age, textColor, Paint.Align.CENTER, 44, typeface, false, 1);
            }
            // The date is built piece by piece, each present part followed by a space. For
            // example, day name "Friday" and day "2" give "Friday 2nd ", and the trailing space is
            // trimmed before drawing.
            String date = "";
            if (decorator.getDayName() != null && !decorator.getDayName().equalsIgnoreCase("")) {
                date = decorator.getDayName() + " ";
            }
            if (decorator.getDay() != null && !decorator.getDay().equalsIgnoreCase("")) {
                // The day goes through Integer.parseInt, so a non-numeric day throws
                // NumberFormatException just like the age.
                date = date + decorator.getDay() + getOrdinalSuffix(Integer.parseInt(decorator.getDay())) + " ";
            }
            if (decorator.getMonth() != null && !decorator.getMonth().equalsIgnoreCase("")) {
                // The month field is not written as given; AppUtils.monthName converts it first.
                date = date + AppUtils.monthName(decorator.getMonth()) + " ";
            }
            if (decorator.getYear() != null && !decorator.getYear().equalsIgnoreCase("")) {
                date = date + decorator.getYear();
            }
            // The two-unit gap (28) and the date line are added even when every date part was
            // empty, so an empty string still takes its turn in the layout.
            columnGap = columnGap + defaultMaxLines * 2;
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim().toUpperCase(), textColor, Paint.Align.CENTER, 20, bodyFont, false, 2);
            if (decorator.getTime() != null && !decorator.getTime().equalsIgnoreCase("")) {
                // The time sits directly under the date with no extra gap.
                columnGap = addText(rowGap, columnGap, contentWidth, decorator.getTime().toUpperCase(), textColor, Paint.Align.CENTER, 20, bodyFont, false, 1);
            }
            if (decorator.getVenue() != null && !decorator.getVenue().equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines * 2;
                // The venue is preceded by a 28-point gap and passes 3 as the last addText
                // argument where the other lines pass 1 or 2.
                columnGap = addText(rowGap, columnGap, contentWidth, decorator.getVenue(), textColor, Paint.Align.CENTER, 20, bodyFont, false, 3);
            }
            if (decorator.getContactNumber() != null && !decorator.getContactNumber().equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines * 2;
                // The returned position is not kept, since nothing is placed below the RSVP line.
                addText(rowGap, columnGap, contentWidth, "RSVP: " + decorator.getContactNumber(), textColor, Paint.Align.CENTER, 18, bodyFont, false, 1);
            }
        }
        // Export runs only after the last text line has been added.
        exportPdf("Birthday");
        return bitmap;
    }


    @Override
    public final void preparePage(int position) {
        // With the unit at 14, border is 28. Three nested rectangles follow: a full 595 by 841
        // fill, a fill inset to 28..567 by 28..813, and a 5-wide outline at 56..539 by 56..785.
        int border = defaultMaxLines*2;

        // Borders
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f3999c"));
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setColor(Color.parseColor("#f8cbe0"));
        canvas.drawRect(border, border, 595 - border, 841 - border, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#a87a93"));
        canvas.drawRect(2*border, 2*border, 595 - 2*border, 841 - 2*border, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#8b6a00"));
        // This filled block spans (371,617) to (511,757). The stripes below are drawn over it in
        // bright pink.
        canvas.drawRect(595 - 16*defaultMaxLines, 841 - 16*defaultMaxLines, 595 - 6*defaultMaxLines, 841 - 6*defaultMaxLines, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#fa0093"));
        paint.setStrokeWidth(1);

        // Diagonal stripes in the bottom-right corner
        border = 6*defaultMaxLines;
        // The first stripe is the small triangle (511,757), (511,743), (497,757) at the block's
        // bottom-right corner. Each following shape moves its anchor two units further up and left
        // and is bounded by two diagonals one unit apart, giving parallel stripes.
        path.reset();
        path.moveTo(595 - border, 841 - border);
        path.lineTo(595 - border, 841 - border - defaultMaxLines);
        path.lineTo(595 - border - defaultMaxLines, 841 - border);
        path.close();
        canvas.drawPath(path, paint);

        border = 8*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 2*defaultMaxLines);
        path.lineTo(595 - border + 2*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 2*defaultMaxLines, 841 - border - defaultMaxLines);
        path.lineTo(595 - border - defaultMaxLines, 841 - border + 2*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 10*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 4*defaultMaxLines);
        path.lineTo(595 - border + 4*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 4*defaultMaxLines, 841 - border - defaultMaxLines);
        path.lineTo(595 - border - defaultMaxLines, 841 - border + 4*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 12*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 6*defaultMaxLines);
        path.lineTo(595 - border + 6*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 6*defaultMaxLines, 841 - border - defaultMaxLines);
        path.lineTo(595 - border - defaultMaxLines, 841 - border + 6*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 14*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 8*defaultMaxLines);
        path.lineTo(595 - border + 8*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 8*defaultMaxLines, 841 - border - defaultMaxLines);
        path.lineTo(595 - border - defaultMaxLines, 841 - border + 8*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        // These five bands share the block's top-left corner (371,617). Each lies between
        // diagonals of lengths k and k-1 units for k = 10, 8, 6, 4 and 2. For k = 10 the points
        // are (371,757), (511,617), (497,617), (371,743).
        border = 16*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 10*defaultMaxLines);
        path.lineTo(595 - border + 10*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 9*defaultMaxLines, 841 - border);
        path.lineTo(595 - border, 841 - border + 9*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 16*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 8*defaultMaxLines);
        path.lineTo(595 - border + 8*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 7*defaultMaxLines, 841 - border);
        path.lineTo(595 - border, 841 - border + 7*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 16*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 6*defaultMaxLines);
        path.lineTo(595 - border + 6*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 5*defaultMaxLines, 841 - border);
        path.lineTo(595 - border, 841 - border + 5*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 16*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 4*defaultMaxLines);
        path.lineTo(595 - border + 4*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + 3*defaultMaxLines, 841 - border);
        path.lineTo(595 - border, 841 - border + 3*defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        border = 16*defaultMaxLines;
        path.reset();
        path.moveTo(595 - border, 841 - border + 2*defaultMaxLines);
        path.lineTo(595 - border + 2*defaultMaxLines, 841 - border);
        path.lineTo(595 - border + defaultMaxLines, 841 - border);
        path.lineTo(595 - border, 841 - border + defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#f18bb2"));
        // A pink block, (385,519) to (497,617), sits directly on top of the striped block. A
        // darker block, (399,449) to (483,519), sits on top of that.
        canvas.drawRect(595 - 15*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 7*defaultMaxLines, 841 - 16*defaultMaxLines, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#765402"));
        canvas.drawRect(595 - 14*defaultMaxLines, 841 - 28*defaultMaxLines, 595 - 8*defaultMaxLines, 841 - 23*defaultMaxLines, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#8a6a05"));
        // Six vertical lines, one unit apart at x = 406 to 476, run the full height of the upper
        // block from 519 to 449.
        canvas.drawLine(595 - 13.5f*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 13.5f*defaultMaxLines, 841 - 28*defaultMaxLines, paint);
        canvas.drawLine(595 - 12.5f*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 12.5f*defaultMaxLines, 841 - 28*defaultMaxLines, paint);
        canvas.drawLine(595 - 11.5f*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 11.5f*defaultMaxLines, 841 - 28*defaultMaxLines, paint);
        canvas.drawLine(595 - 10.5f*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 10.5f*defaultMaxLines, 841 - 28*defaultMaxLines, paint);
        canvas.drawLine(595 - 9.5f*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 9.5f*defaultMaxLines, 841 - 28*defaultMaxLines, paint);
        canvas.drawLine(595 - 8.5f*defaultMaxLines, 841 - 23*defaultMaxLines, 595 - 8.5f*defaultMaxLines, 841 - 28*defaultMaxLines, paint);

        // The first three stars are clustered around the stacked blocks. The rest are spread over
        // the frame corners.
        addStar(595 - 17*defaultMaxLines, 841 - 18*defaultMaxLines, Color.parseColor("#fa058f"), 3*defaultMaxLines);
        addStar(595 - 8*defaultMaxLines, 841 - 24*defaultMaxLines, Color.parseColor("#c0d123"), 2*defaultMaxLines);
        addStar(595 - 18*defaultMaxLines, 841 - 24*defaultMaxLines, Color.parseColor("#f2c665"), 2*defaultMaxLines);

        addStar(595 - 8*defaultMaxLines, 6*defaultMaxLines, Color.parseColor("#FFFFFF"), 2*defaultMaxLines);
        addStar(595 - 6*defaultMaxLines, 3*defaultMaxLines, Color.parseColor("#FFFFFF"), 3*defaultMaxLines);
        // This star has the same y and the same third size value as the next one but sits 14/6
        // (about 2.3) to the left. The next draw covers most of it and leaves only a coloured edge
        // showing.
        addStar(7*defaultMaxLines - (float) defaultMaxLines /6, 4*defaultMaxLines, Color.parseColor("#8d354d"), 4*defaultMaxLines);
        addStar(7*defaultMaxLines, 4*defaultMaxLines, Color.parseColor("#f398a4"), 4*defaultMaxLines);
        addStar(595 - 8*defaultMaxLines, 841 - 9*defaultMaxLines, Color.parseColor("#FFFFFF"), 2*defaultMaxLines);
        addStar(8*defaultMaxLines, 841 - 9*defaultMaxLines, Color.parseColor("#db2d7c"), 2*defaultMaxLines);
        addStar(10*defaultMaxLines, 841 - 12*defaultMaxLines, Color.parseColor("#cdc047"), 2*defaultMaxLines);

        // "you're invited"
        path.reset();
        path.moveTo(8*defaultMaxLines, 7*defaultMaxLines);
        path.lineTo(20*defaultMaxLines, 7*defaultMaxLines);
        paint.setColor(Color.parseColor("#000000"));

        // With the unit at 14, the banner anchors at x = 112 and y = 84.
        int x = 8*defaultMaxLines;
        int y = 6*defaultMaxLines;
        int starFactor = 3*defaultMaxLines;
        // size scales every horizontal banner coordinate below, so the banner, ribbons and text
        // curve all stretch together.
        int size = androidx.activity.k_2.g(defaultMaxLines, 64, 100, starFactor);

        // This local Path shadows the path field. From here on every path call, including
        // drawTextOnPath, uses this new object.
        Path path = new Path();
        path.reset();
        path.moveTo(x - size, y + defaultMaxLines);
        path.lineTo(x - size, y + defaultMaxLines);
        // The lower edge curves from (x - size/2, y + 84) through control (x + 4size, y + 14) to
        // (x + 8size, y + 84). The upper edge returns to the start through control (x + 4size, y -
        // 42). The shape is filled pink, then outlined in white at width 2.
        path.lineTo(x - size/2.0f, y + 6*defaultMaxLines);
        path.quadTo(x + 4*size, y + defaultMaxLines, x + 8*size/1.0f, y + 6*defaultMaxLines);
        path.lineTo(x + size*84/10.0f, y + defaultMaxLines);
        path.quadTo(x + 4*size, y - 3*defaultMaxLines, x - size, y + defaultMaxLines);
        paint.setColor(Color.parseColor("#faafd0"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, paint);

        // Left Ribbon
        path.reset();
        // The left ribbon starts at the banner's left corner, x - size, and hangs down to about
        // eight units below y.
        float startXLeftRibbon = x - size;
        float startYLeftRibbon = y;
        path.moveTo(startXLeftRibbon, startYLeftRibbon + defaultMaxLines);
        path.lineTo(startXLeftRibbon + (float) defaultMaxLines / 2, startYLeftRibbon + 2*defaultMaxLines);
        path.lineTo(startXLeftRibbon - 2*defaultMaxLines, startYLeftRibbon + 2*defaultMaxLines);
        path.lineTo(startXLeftRibbon - (float) defaultMaxLines/6, startYLeftRibbon + 8*defaultMaxLines);
        path.lineTo(startXLeftRibbon + 4*defaultMaxLines, startYLeftRibbon + 7*defaultMaxLines);
        // The two DrawingHelper calls continue the outline at x offsets 3.5 and 1.8 units from the
        // ribbon start, passing factors 5.5 and 6 together with the unit and start y. The path
        // then returns to the second point and closes.
        DrawingHelper.lineToLinearY(defaultMaxLines, 5.5f, startYLeftRibbon, path, startXLeftRibbon + 3.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines, 6, startYLeftRibbon, path, startXLeftRibbon + 1.8f*defaultMaxLines);
        path.lineTo(startXLeftRibbon + (float) defaultMaxLines /2, startYLeftRibbon + 2*defaultMaxLines);
        path.close();
        paint.setColor(Color.parseColor("#ff87c5"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, paint);

        // Right Ribbon
        path.reset();
        // The right ribbon is anchored at the banner's right end, x + 8size, and runs its offsets
        // the other way to mirror the left one.
        float startXRightRibbon = x + 8*size/1.0f;
        float startYRightRibbon = y;

        path.moveTo(startXRightRibbon + defaultMaxLines*14/10.0f, startYRightRibbon + defaultMaxLines);
        path.lineTo(startXRightRibbon + defaultMaxLines*11/10.0f, startYRightRibbon + 2*defaultMaxLines);
        path.lineTo(startXRightRibbon + 3.5f*defaultMaxLines, startYRightRibbon + 2*defaultMaxLines);
        path.lineTo(startXRightRibbon + 2.0f*defaultMaxLines, startYRightRibbon + 8*defaultMaxLines);
        path.lineTo(startXRightRibbon - 2.0f*defaultMaxLines, startYRightRibbon + 7*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines, 5.5f, startYRightRibbon, path, startXRightRibbon- 1.5f*defaultMaxLines);
        DrawingHelper.lineToLinearY(defaultMaxLines, 6, startYRightRibbon, path, startXRightRibbon);
        path.lineTo(startXRightRibbon + defaultMaxLines, startYRightRibbon + 2*defaultMaxLines);
        path.close();

        paint.setColor(Color.parseColor("#ff87c5"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // These text settings apply to the drawTextOnPath call at the end.
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(x - size/2.0f, y + 6*defaultMaxLines);
        // This curve uses the same endpoints as the banner's lower edge, but its control point is
        // at y - 28 instead of y + 14. The text arch is therefore higher and sits inside the
        // banner.
        path.quadTo(x + 4*size, y - 2*defaultMaxLines, x + 8*size/1.0f, y + 6*defaultMaxLines);

        // Both offsets are 0, so the text follows the curve itself with no shift along or away
        // from it.
        canvas.drawTextOnPath("You're invited", path, 0,0, paint);
    }



    /**
     * Values ending in 1, 2 and 3 map to st, nd and rd, except those ending in 11, 12 and 13.
     * Every other value, including zero and negatives, gets th.
     */
    public final String getOrdinalSuffix(int day) {
        // The last two digits are checked first, so 111 gives 11 and th, while 102 gives 2 and nd.
        // For negatives Java's remainder is negative, for example -1 % 10 is -1, so no case
        // matches and the default th is returned.
        switch((day % 100 >= 11 && day % 100 <= 13) ? 0 : day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

}
