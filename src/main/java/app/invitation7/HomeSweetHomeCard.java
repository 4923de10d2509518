/*
 * Draws a one-page housewarming invitation into a PDF. buildCard sets the layout fields, fonts and
 * palette, adds a bordered circular photo and a stack of centred text lines, then calls exportPdf;
 * each addText call returns the position the next line starts from. preparePage fills the 595 by
 * 841 page and, on page 1 only, draws a two-layer ribbon with the title on a curve, a heart and a
 * band of zigzag lines at the bottom. preparePage reads colorPalette, scriptFont and
 * defaultMaxLines, which buildCard assigns, so it relies on those assignments having been made.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.InviteDetails;
import template.RenderRequest;

public final class HomeSweetHomeCard extends PdfCardDrawer {

    /**
     * Base to which each addText call adds its own offset for the eighth argument: 70 for the two
     * heading words and 24 for the other lines.
     */
    public int textInset;
    public Typeface scriptFont;
    public InviteDetails data;
    public String accentColor;
    /**
     * Index 0 colours the date, venue and RSVP text, 1 the page fill, title text and zigzag lines,
     * 2 the outer ribbon and 3 the bottom band.
     */
    public int[] colorPalette;
    public Typeface bodyFont;
    /**
     * Half the side of the photo's square bounds; with defaultMaxLines at 14 it is 84, so the
     * photo spans 168 by 168.
     */
    public int iconSize;

    @Override
    public final void preparePage(int pageNumber) {
        // This fill covers the whole page on every page; everything after it is drawn on page 1
        // only.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorPalette[1]);
        canvas.drawRect(0, 0, 595, 841, paint);

        if (pageNumber == 1) {

            // Ribbon behind the title
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(colorPalette[2]);

            path.reset();
            // The ribbon is laid out around x 297, near the middle of the 595-wide page, and y
            // 151, with every offset a multiple or fraction of defaultMaxLines. With 14 the outer
            // tips sit at 297 - 252 = 45 and 297 + 252 = 549, and the right-hand points largely
            // reuse the left-hand offsets with the sign flipped.
            InvitationUtils.moveToDifference(defaultMaxLines, 4, 151 - (float) defaultMaxLines / 2, path, 297 - defaultMaxLines * 18);
            path.lineTo(297 - defaultMaxLines * 16 - (float) defaultMaxLines / 10, 151 - defaultMaxLines * 2);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 2, 151 - defaultMaxLines * 3, path, 297 - defaultMaxLines * 17 + (float) defaultMaxLines / 2 + (float) defaultMaxLines / 5);
            // The control point at y 151 - 182 = -31 lies above the page and bends the top edge
            // into an arch; the curve only bends toward that point and ends at y 151 - 42 + 7 =
            // 116.
            path.quadTo(297, 151 - defaultMaxLines * 13, 297 + defaultMaxLines * 17 - (float) defaultMaxLines / 2, 151 - defaultMaxLines * 3 + (float) defaultMaxLines / 2);
            path.lineTo(297 + defaultMaxLines * 16 + (float) defaultMaxLines / 10, 151 - defaultMaxLines * 2);
            DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4, 151 - (float) defaultMaxLines / 2, path, 297 + defaultMaxLines * 18);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 4, 151, path, 297 + defaultMaxLines * 17 - (float) defaultMaxLines / 2);
            path.lineTo(297 + defaultMaxLines * 18 - defaultMaxLines - (float) defaultMaxLines / 2, defaultMaxLines * 2 + 151);
            DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 8, 151, path, 297 + defaultMaxLines * 13);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 6, 151 - defaultMaxLines, path, 297 + defaultMaxLines * 13 + (float) defaultMaxLines / 2);
            // The lower edge arches toward a control point at y 151 - 126 = 25, 56 below the top
            // edge's -31, which leaves a band between the two arches.
            path.quadTo(297, 151 - defaultMaxLines * 9, 297 - defaultMaxLines * 13 - (float) defaultMaxLines / 2, 151 - defaultMaxLines + (float) defaultMaxLines / 6);
            DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 8, 151, path, 297 - defaultMaxLines * 13);
            path.lineTo(297 - defaultMaxLines * 18 + defaultMaxLines + (float) defaultMaxLines / 2, defaultMaxLines * 2 + 151);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 4, 151, path, 297 - defaultMaxLines * 17 + (float) defaultMaxLines / 2);
            path.close();
            canvas.drawPath(path, paint);

            // A narrower shape in a fixed colour goes over the ribbon; its top arch repeats the
            // outer ribbon's quadTo exactly, so the two share their upper edge and differ only
            // below.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#da7277"));
            path.reset();
            InvitationUtils.moveToDifference(defaultMaxLines, 8, 151, path, 297 - defaultMaxLines * 14 - (float) defaultMaxLines / 2);
            DrawingHelper.lineToQuotientY(defaultMaxLines, 2, 151 - defaultMaxLines * 3, path, 297 - defaultMaxLines * 17 + (float) defaultMaxLines / 2 + (float) defaultMaxLines / 5);
            path.quadTo(297, 151 - defaultMaxLines * 13, 297 + defaultMaxLines * 17 - (float) defaultMaxLines / 2, 151 - defaultMaxLines * 3 + (float) defaultMaxLines / 2);
            path.lineTo(297 + defaultMaxLines * 16 + (float) defaultMaxLines / 10, 151 - defaultMaxLines * 2);
            DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 8, 151, path, 297 + defaultMaxLines * 14 + (float) defaultMaxLines / 2);
            path.quadTo(297, 151 - defaultMaxLines * 9 - (float) defaultMaxLines / 5, 297 - defaultMaxLines * 14 - (float) defaultMaxLines / 6, 151 - (float) defaultMaxLines / 8);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colorPalette[1]);
            paint.setTextSize(defaultMaxLines * 3 - (float) defaultMaxLines / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(scriptFont);
            path.reset();
            // With Align.CENTER the title is centred on this arc, which ends at x 297 + 168 - 7 =
            // 458 and bends toward y 151 - 112 = 39 inside the ribbon's arches, so reshaping the
            // ribbon means moving this arc too.
            InvitationUtils.moveToQuotient(defaultMaxLines, 2, 151 - defaultMaxLines * 3, path, 297 - defaultMaxLines * 12 + (float) defaultMaxLines / 2 + (float) defaultMaxLines / 5);
            path.quadTo(297, 151 - defaultMaxLines * 8, 297 + defaultMaxLines * 12 - (float) defaultMaxLines / 2, 151 - defaultMaxLines * 3 + (float) defaultMaxLines / 2);
            canvas.drawTextOnPath("Home Sweet Home", path, 0, 0, paint);

            // Heart above the title
            float radius = defaultMaxLines;
            float circleTop = 151 - defaultMaxLines * 3;
            // The cast truncates toward zero; with radius 14 it gives exactly 283, and circleLeft
            // + radius, 297, is the heart's centre line.
            float circleLeft = (int) (297 - radius);

            paint.setColor(Color.parseColor("#d57373"));
            paint.setStrokeWidth(3);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            path.reset();
            path.moveTo(circleLeft, circleTop);
            // Left lobe: 170 degrees of arc from 190 degrees, inside the box from x 269 to 297 and
            // y 109 to 137.
            path.addArc(circleLeft - radius, circleTop, circleLeft + radius, circleTop + 2 * radius, 190, 170);
            // Right lobe in the matching box from x 297 to 325; forceMoveTo true starts it without
            // a line joining it to the left arc's end.
            path.arcTo(circleLeft + radius, circleTop, circleLeft + 3 * radius, circleTop + 2 * radius, 180, 170, true);
            DrawingHelper.quadToScaledY(radius, 3.5f, circleTop, path, circleLeft + 3 * radius, circleTop + 2 * radius, circleLeft + radius);
            path.quadTo(circleLeft - 1.3f * radius, circleTop + 2 * radius, DrawingHelper.subtractFromProportion(radius, 9, 10, circleLeft), radius / 2 + circleTop);
            canvas.drawPath(path, paint);

            // Zigzag band along the bottom
            int y = 630;

            // The band starts at y 630, the y the photo is centred on in buildCard, so the photo
            // straddles the band's top edge.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorPalette[3]);
            paint.setStrokeWidth(0);
            canvas.drawRect(0, 630, 595, 841, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(colorPalette[1]);
            // Rows start every 14 * 3 / 2 = 21 in integer arithmetic, at 630, 651 and on up to
            // 840, which gives 11 rows; each path reaches 56 below its row's y, more than the row
            // step, so neighbouring rows overlap.
            while (y < 841) {
                path.reset();
                path.moveTo(0, y);
                int width = 595;
                int step = defaultMaxLines * 4;
                int xIdx = 0;
                // xIdx runs 0, 56 and on up to 560, for 11 teeth; the last reaches x 616, past the
                // 595 page edge, so the pattern spans the full width.
                while (xIdx < width) {
                    path.lineTo(xIdx, defaultMaxLines * 4 + y);
                    DrawingHelper.lineToScaledX(defaultMaxLines, 2, xIdx, path, y);
                    path.lineTo(defaultMaxLines * 4 + xIdx, defaultMaxLines * 4 + y);
                    xIdx += step;
                }
                canvas.drawPath(path, paint);
                y += defaultMaxLines * 3 / 2;
            }
        }
    }

    /**
     * Returns the Bitmap from initialize; the text lines are laid out from the running position
     * held in columnGap, which each addText result replaces.
     */
    public final Bitmap buildCard(Context pdfContext, Activity appContext, boolean isWat, boolean isWate,
                                  RenderRequest renderRequest) {
        Bitmap bitmap = initialize(pdfContext, isWat, isWate);
        // The cast has no check, so anything other than InviteDetails in renderRequest.data throws
        // ClassCastException.
        data = (InviteDetails) renderRequest.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 483;
        accentColor = "#cb5857";
        textInset = 10;
        bodyFont = Typeface.createFromAsset(pdfContext.getAssets(), "Fonts/Dynalight-Regular.otf");
        scriptFont = Typeface.createFromAsset(pdfContext.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        colorPalette = new int[]{
                Color.parseColor("#a8a3a3"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#de8185"),
                Color.parseColor("#d57373")
        };
        iconSize = defaultMaxLines * 6;
        bottomMargin = 3 * defaultMaxLines;
        // The first text position; the heading starts at 168 - 14 = 154.
        columnGap = 168;
        pageNumber = 1;
        // The photo from data.photoPath is cropped to a circle with 7 (14 / 2), then ringed by
        // withCircleBorder with 28 and the accent colour.
        Bitmap profileBitmap = withCircleBorder(cropToCircle(loadProfileBitmap(data.photoPath), defaultMaxLines / 2), defaultMaxLines * 2, Color.parseColor(accentColor));
        Drawable imageDrawable = new BitmapDrawable(profileBitmap);
        int half = iconSize;
        // Bounds run from 213 to 381 across and from 546 to 714 down, a 168 square centred on
        // (297, 630).
        imageDrawable.setBounds(297 - half, 630 - half, half + 297, half + 630);

        addDrawable(imageDrawable);
        // Each addText result becomes the next start; subtracting 14 before "Party" pulls it 14
        // closer to "Housewarming".
        columnGap = addText(rowGap, columnGap - defaultMaxLines, contentWidth, "Housewarming", Color.parseColor(accentColor), Paint.Align.CENTER, textInset + 60, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
        columnGap = addText(rowGap, columnGap - defaultMaxLines, contentWidth, "Party", Color.parseColor(accentColor), Paint.Align.CENTER, textInset + 60, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
        // Builds the weekday, the month, the ordinal day and " at " time, leaving out any empty
        // part. For example, day = "21" gives " 21st", since 21 % 100 / 10 is 2 and the last digit
        // is 1.
        String dataString = "";
        if (data.dayName != null && !data.dayName.equalsIgnoreCase("")) {
            dataString += data.dayName + " ";
        }
        if (data.month != null && !data.month.equalsIgnoreCase("")) {
            dataString += data.month;
        }
        if (data.day != null && !data.day.equalsIgnoreCase("")) {
            // data.day must be digits only. Integer.parseInt throws NumberFormatException on values
            // such as "5th" or " 5".
            int day = Integer.parseInt(data.day);
            // 11th to 13th take "th" whatever their last digit
            int lastDigit = day % 100 / 10 == 1 ? 0 : day % 10;
            switch (lastDigit) {
                case 1:
                    dataString += " " + data.day.toUpperCase(Locale.ROOT) + "st";
                    break;
                case 2:
                    dataString += " " + data.day.toUpperCase(Locale.ROOT) + "nd";
                    break;
                case 3:
                    dataString += " " + data.day.toUpperCase(Locale.ROOT) + "rd";
                    break;
                default:
                    dataString += " " + data.day.toUpperCase(Locale.ROOT) + "th";
                    break;
            }
        }
        if (data.time != null && !data.time.equalsIgnoreCase("")) {
            dataString += " at " + data.time;
        }
        // Adds a 14 gap above the date line; the line is passed even when every part is empty, as
        // an empty string.
        columnGap += defaultMaxLines;
        columnGap = addText(rowGap, columnGap, contentWidth, dataString, colorPalette[0], Paint.Align.CENTER, textInset + 14, scriptFont, false, 1);
        if (data.venue != null && !data.venue.equalsIgnoreCase("")) {
            // The venue starts 28 further right and is 56 narrower (84 to 511), so it stays
            // centred inside the 56 to 539 column. It gets 4 as the last argument where other
            // lines get 1.
            columnGap = addText(rowGap + 2 * defaultMaxLines, columnGap, contentWidth - 4 * defaultMaxLines, data.venue, colorPalette[0], Paint.Align.CENTER, textInset + 14, scriptFont, false, 4);
        }

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // The RSVP lines appear only when data.contactNumber is set, and start 7 below the previous text.
            columnGap = addText(rowGap, columnGap + defaultMaxLines / 2, contentWidth, "RSVP to", colorPalette[0], Paint.Align.CENTER, textInset + 14, scriptFont, false, 1);
            columnGap = addText(rowGap, columnGap, contentWidth, data.contactNumber, colorPalette[0], Paint.Align.CENTER, textInset + 14, scriptFont, false, 1);
        }
        // Runs after every addDrawable and addText call, so any new element must be added before
        // it.
        exportPdf("House Warming");
        return bitmap;
    }

}
