/*
 * Renders a one-page birthday invitation. render sets up the drawer and the layout fields, picks a
 * three-colour palette and two fonts, and writes the invitation text in centred blocks. It then
 * exports the result as a PDF named Birthday and returns the bitmap from initialize. The
 * decoration comes from the preparePage override: a background fill, an outlined polygon at the
 * top left, four large stars near the bottom, and fifteen clusters of small stars drawn with
 * drawStar and drawStarRotated. Every figure is built on the inherited paint, path and canvas, so
 * each one resets path and sets its own colour and style first. preparePage reads palette and
 * defaultMaxLines, so render must assign both before preparePage runs.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;
import app.text.AppUtils;

/**
 * Page with an outlined shape, large stars and clusters of small coloured stars.
 */

public final class PatternPage extends PdfCardDrawer {
    /**
     * Reset to 1 at the start of each render call.
     */
    public int pageNumber2;
    /**
     * Invitation details taken from the request in render. When this is null, only the opening
     * line of text is written.
     */
    public InvitationData pageStyle;
    /**
     * Three colours set in render. Index 0 fills the background. Index 1 is the main ink for text,
     * the outline and the dark large stars. Index 2 is the accent for the title, the RSVP line and
     * the lighter large stars. preparePage indexes all three, so it cannot work before render
     * fills this array.
     */
    public int[] palette;
    /**
     * Loaded from the app's assets in render. titleFont is used for the name and title lines,
     * bodyFont for every other line.
     */
    public Typeface titleFont, bodyFont;

    /**
     * Entry point like the other Birthday renderers': the stars and outline come from preparePage,
     * the details are written in the middle of the page.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // initialize runs first so the inherited drawing state exists before anything below uses
        // it. The bitmap it returns is the one handed back at the end, after exportPdf.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // The cast assumes the request carries an InvitationData, and any other non-null type
        // throws ClassCastException here. A null leaves pageStyle null, so only the opening line
        // is drawn.
        pageStyle = (InvitationData) request.data;
        pageNumber2 = 1;

        // Every spacing value below is a multiple of defaultMaxLines, and preparePage also uses it
        // as the base for star radii and cluster spacing. With 14, topMargin, bottomMargin and
        // rowGap are 56, and columnGap starts at 182.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 4;
        columnGap = defaultMaxLines * 13;
        rowGap = defaultMaxLines * 4;
        // leftMargin and contentWidth are both 483. contentWidth is passed as the width of every
        // text block.
        leftMargin = 483;
        contentWidth = 483;
        palette = new int[]{
                Color.parseColor("#fdf3e1"),
                Color.parseColor("#2b3a67"),
                Color.parseColor("#f2b134")
        };
        // Both font files must exist under the Fonts folder of the assets, because
        // Typeface.createFromAsset throws when it cannot load the named asset.
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        // Each addText result replaces columnGap and becomes the second argument of the next call,
        // so columnGap acts as a running cursor through the text. The amounts added before some
        // calls (14 or 28) open gaps between blocks. The last argument varies per block: 1 here, 2
        // for the name and date, 3 for the venue.
        columnGap = addText(rowGap, columnGap, contentWidth, "YOU ARE INVITED TO", palette[1], Paint.Align.CENTER, 20, bodyFont, false, 1);
        // Without invitation data the method goes straight to exportPdf after the opening line.
        if (pageStyle != null) {
            // Each optional field is checked for null and for the empty string. equalsIgnoreCase
            // with "" is true only for a zero-length string, so a value made of spaces still
            // counts as present and is printed.
            if (pageStyle.name != null && !pageStyle.name.equalsIgnoreCase("")) {
                // The 14-unit gap is added only when a name is printed, so a missing name leaves
                // no blank space above the title.
                columnGap = columnGap + defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, pageStyle.name + "'s", palette[1], Paint.Align.CENTER, 64, titleFont, false, 2);
            }
            // The title falls back to the bare words when age is missing. Otherwise the age text
            // is placed in front exactly as stored, so an age of "5" yields "5 Birthday Party".
            String title = "Birthday Party";
            if (pageStyle.age != null && !pageStyle.age.equalsIgnoreCase("")) {
                title = pageStyle.age + " Birthday Party";
            }
            columnGap = addText(rowGap, columnGap, contentWidth, title, palette[2], Paint.Align.CENTER, 40, titleFont, false, 1);

            // Parts are appended only when present, each carrying its own separator. With only the
            // day "7" set, the string is "7 ", and trim removes the trailing space before
            // upper-casing. When no part is set, an empty string is still passed to addText.
            String date = "";
            if (pageStyle.getDayName() != null && !pageStyle.getDayName().equalsIgnoreCase("")) {
                date = pageStyle.getDayName() + ", ";
            }
            if (pageStyle.getDay() != null && !pageStyle.getDay().equalsIgnoreCase("")) {
                date = date + pageStyle.getDay() + " ";
            }
            if (pageStyle.getMonth() != null && !pageStyle.getMonth().equalsIgnoreCase("")) {
                // The month field goes through AppUtils.monthName rather than being printed as
                // stored.
                date = date + AppUtils.monthName(pageStyle.getMonth()) + " ";
            }
            if (pageStyle.getYear() != null && !pageStyle.getYear().equalsIgnoreCase("")) {
                date = date + pageStyle.getYear();
            }
            // This 28-unit gap is added unconditionally, unlike the gaps before the venue and RSVP
            // lines.
            columnGap = columnGap + defaultMaxLines * 2;
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim().toUpperCase(), palette[1], Paint.Align.CENTER, 22, bodyFont, false, 2);
            // The time line has no gap added before it, so it follows the date block directly.
            if (pageStyle.getTime() != null && !pageStyle.getTime().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "AT " + pageStyle.getTime().toUpperCase(), palette[1], Paint.Align.CENTER, 22, bodyFont, false, 1);
            }
            // The venue keeps its original case, unlike the upper-cased date and time lines. It is
            // the only block passed 3 as the last argument.
            if (pageStyle.getVenue() != null && !pageStyle.getVenue().equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines * 2;
                columnGap = addText(rowGap, columnGap, contentWidth, pageStyle.getVenue(), palette[1], Paint.Align.CENTER, 22, bodyFont, false, 3);
            }
            if (pageStyle.getContactNumber() != null && !pageStyle.getContactNumber().equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines * 2;
                // The returned value is not stored, since no text follows the RSVP line.
                addText(rowGap, columnGap, contentWidth, "RSVP " + pageStyle.getContactNumber(), palette[2], Paint.Align.CENTER, 20, bodyFont, false, 1);
            }
        }
        // exportPdf runs after all text is placed, whether or not any details were present.
        exportPdf("Birthday");
        return bitmap;
    }

    /*
     * @see app.render.PdfCardDrawer#preparePage(int)
     */
    @Override
    public final void preparePage(int pageNumber) {
        // The background is painted first so every later figure lies on top of it. It spans 0 to
        // 595 across and 0 to 841 down, and some star clusters below reach past that area.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, 595, 841, paint);

        // The outline is a ten-vertex closed polygon stroked 2 wide in palette[1]. path is reset
        // before each figure because the same inherited Path is reused for everything on the page.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(palette[1]);
        paint.setStrokeWidth(2);
        path.reset();
        path.moveTo(23.8f, 75.69f);
        path.lineTo(59.5f, 58.87f);
        path.lineTo(65.45f, 25.23f);
        path.lineTo(89.25f, 58.87f);
        path.lineTo(124.95f, 58.87f);
        path.lineTo(101.15f, 92.51f);
        path.lineTo(124.95f, 126.15f);
        path.lineTo(83.3f, 109.33f);
        path.lineTo(59.5f, 142.97f);
        path.lineTo(59.5f, 92.51f);
        path.close();
        canvas.drawPath(path, paint);
        // The two open paths and the single line below add a second edge along the lower side of
        // the polygon. Each of their points is a polygon vertex shifted 8.41 down and 5.95 or 11.9
        // left. For example, (124.95, 126.15) becomes (119, 134.56), and (59.5, 92.51) becomes
        // (47.6, 100.92). These paths are not closed, so only the listed segments are stroked.
        path.reset();
        path.moveTo(124.95f, 126.15f);
        path.lineTo(119f, 134.56f);
        path.lineTo(77.35f, 117.74f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(59.5f, 142.97f);
        path.lineTo(47.6f, 151.38f);
        path.lineTo(47.6f, 100.92f);
        path.lineTo(17.85f, 84.1f);
        path.lineTo(23.8f, 75.69f);
        canvas.drawPath(path, paint);
        canvas.drawLine(47.6f, 100.92f, 59.5f, 92.51f, paint);
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[1]);
        // With defaultMaxLines at 14 the radius is 56. The vertices alternate between 56 and half
        // of it, 28, at 36-degree steps from 0 to 324 around (505.75, 748.49). This is the same
        // pattern drawStar uses with 5 and 2.5, at a larger scale, filled in palette[1].
        float filledRadius = defaultMaxLines * 4;
        path.reset();
        path.moveTo((float) DrawingHelper.scaledCos(0, filledRadius, 505.75f), (float) DrawingHelper.scaledSin(0, filledRadius, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(36, filledRadius / 2f, 505.75f),
                (float) DrawingHelper.scaledSin(36, filledRadius / 2f, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(72, filledRadius, 505.75f), (float) DrawingHelper.scaledSin(72, filledRadius, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(108, filledRadius / 2f, 505.75f),
                (float) DrawingHelper.scaledSin(108, filledRadius / 2f, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(144, filledRadius, 505.75f), (float) DrawingHelper.scaledSin(144, filledRadius, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(180, filledRadius / 2f, 505.75f),
                (float) DrawingHelper.scaledSin(180, filledRadius / 2f, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(216, filledRadius, 505.75f), (float) DrawingHelper.scaledSin(216, filledRadius, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(252, filledRadius / 2f, 505.75f),
                (float) DrawingHelper.scaledSin(252, filledRadius / 2f, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(288, filledRadius, 505.75f), (float) DrawingHelper.scaledSin(288, filledRadius, 748.49f));
        path.lineTo((float) DrawingHelper.scaledCos(324, filledRadius / 2f, 505.75f),
                (float) DrawingHelper.scaledSin(324, filledRadius / 2f, 748.49f));
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(palette[2]);
        // This star has the same 56 radius and pattern, but its centre at (499.8, 765.31) is 5.95
        // left and 16.82 lower than the first. It is drawn second, so it overlaps the first star.
        // The style is still FILL from above, now in palette[2].
        float outlinedRadius = defaultMaxLines * 4;
        path.reset();
        path.moveTo((float) DrawingHelper.scaledCos(0, outlinedRadius, 499.8f), (float) DrawingHelper.scaledSin(0, outlinedRadius, 765.31f));
        // each helper call adds a line to the given point and returns the x of the next vertex
        float pointX = (float) DrawingHelper.scaledCos(36, outlinedRadius / 2f, 499.8f);
        float pointY = (float) DrawingHelper.scaledSin(36, outlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 72, outlinedRadius, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(72, outlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 108, outlinedRadius / 2f, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(108, outlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 144, outlinedRadius, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(144, outlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 180, outlinedRadius / 2f, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(180, outlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 216, outlinedRadius, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(216, outlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 252, outlinedRadius / 2f, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(252, outlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 288, outlinedRadius, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(288, outlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 324, outlinedRadius / 2f, 499.8f);
        pointY = (float) DrawingHelper.scaledSin(324, outlinedRadius / 2f, 765.31f);
        // After the last helper call the pair holds the 324-degree vertex, which no call has added
        // yet. This lineTo is therefore required before close; without it the star would lose its
        // last inner point.
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // The same path is drawn a second time as a 2-wide palette[1] stroke, giving the
        // accent-filled star a dark outline. The fill must come first, or it would cover the inner
        // half of the stroke.
        paint.setColor(palette[1]);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        // The left pair uses radius 70 and begins with the half radius 35 at 0 degrees. Their long
        // points therefore fall on 36, 108, 180, 252 and 324 degrees, the layout of
        // drawStarRotated rather than drawStar. This one is centred at (89.25, 765.31) and filled
        // in palette[1].
        float leftFilledRadius = defaultMaxLines * 5;
        path.reset();
        path.moveTo((float) DrawingHelper.scaledCos(0, leftFilledRadius / 2f, 89.25f),
                (float) DrawingHelper.scaledSin(0, leftFilledRadius / 2f, 765.31f));
        pointX = (float) DrawingHelper.scaledCos(36, leftFilledRadius, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(36, leftFilledRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 72, leftFilledRadius / 2f, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(72, leftFilledRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 108, leftFilledRadius, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(108, leftFilledRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 144, leftFilledRadius / 2f, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(144, leftFilledRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 180, leftFilledRadius, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(180, leftFilledRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 216, leftFilledRadius / 2f, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(216, leftFilledRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 252, leftFilledRadius, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(252, leftFilledRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 288, leftFilledRadius / 2f, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(288, leftFilledRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 324, leftFilledRadius, 89.25f);
        pointY = (float) DrawingHelper.scaledSin(324, leftFilledRadius, 765.31f);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);
        // The second left star repeats that shape 5.95 further left, at (83.3, 765.31), but only
        // as a palette[2] outline. The style is STROKE, and the width is still 2 from the earlier
        // setStrokeWidth.
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.STROKE);
        float leftOutlinedRadius = defaultMaxLines * 5;
        path.reset();
        path.moveTo((float) DrawingHelper.scaledCos(0, leftOutlinedRadius / 2f, 83.3f),
                (float) DrawingHelper.scaledSin(0, leftOutlinedRadius / 2f, 765.31f));
        pointX = (float) DrawingHelper.scaledCos(36, leftOutlinedRadius, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(36, leftOutlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 72, leftOutlinedRadius / 2f, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(72, leftOutlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 108, leftOutlinedRadius, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(108, leftOutlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 144, leftOutlinedRadius / 2f, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(144, leftOutlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 180, leftOutlinedRadius, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(180, leftOutlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 216, leftOutlinedRadius / 2f, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(216, leftOutlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 252, leftOutlinedRadius, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(252, leftOutlinedRadius, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 288, leftOutlinedRadius / 2f, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(288, leftOutlinedRadius / 2f, 765.31f);
        pointX = (float) InvitationUtils.lineToCosineDegrees(path, pointX, pointY, 324, leftOutlinedRadius, 83.3f);
        pointY = (float) DrawingHelper.scaledSin(324, leftOutlinedRadius, 765.31f);
        path.lineTo(pointX, pointY);
        path.close();
        canvas.drawPath(path, paint);

        // star cluster 1
        drawStar(29.75f, 714.85f, Color.parseColor("#f0220a"));
        // Every cluster places stars at the same offsets from its centre, with d = defaultMaxLines
        // = 14. The seven positions are the centre, (+d, -d), (-d, +d), (+d, +d), (-d, -d), (0,
        // -2d) and (0, +2d). Plain and rotated stars alternate, and the colour strings follow one
        // fixed order. For centre (29.75, 714.85), this second star sits at (43.75, 700.85).
        drawStarRotated(29.75f + defaultMaxLines, 714.85f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(29.75f - defaultMaxLines, 714.85f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(29.75f + defaultMaxLines, 714.85f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(29.75f - defaultMaxLines, 714.85f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(29.75f, 714.85f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(29.75f, 714.85f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 2
        drawStar(29.75f, 807.36f, Color.parseColor("#f0220a"));
        // Cluster 2 repeats cluster 1 92.51 lower, at y 807.36, so its lowest star reaches y
        // 835.36.
        drawStarRotated(29.75f + defaultMaxLines, 807.36f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(29.75f - defaultMaxLines, 807.36f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(29.75f + defaultMaxLines, 807.36f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(29.75f - defaultMaxLines, 807.36f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(29.75f, 807.36f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(29.75f, 807.36f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 3
        drawStar(89.25f, 672.8f, Color.parseColor("#f0220a"));
        drawStarRotated(89.25f + defaultMaxLines, 672.8f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(89.25f - defaultMaxLines, 672.8f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(89.25f + defaultMaxLines, 672.8f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(89.25f - defaultMaxLines, 672.8f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(89.25f, 672.8f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(89.25f, 672.8f + defaultMaxLines * 2, Color.parseColor("#f0220a"));
        // Clusters 3 and 10 add an eighth rotated star 3d to the left of centre, here at x 89.25 -
        // 42 = 47.25. Clusters 7, 12, 14 and 15 place that extra star at 2d instead.
        drawStarRotated(89.25f - defaultMaxLines * 3, 672.8f, Color.parseColor("#187728"));

        // star cluster 4
        drawStar(166.6f, 756.9f, Color.parseColor("#f0220a"));
        drawStarRotated(166.6f + defaultMaxLines, 756.9f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(166.6f - defaultMaxLines, 756.9f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(166.6f + defaultMaxLines, 756.9f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(166.6f - defaultMaxLines, 756.9f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(166.6f, 756.9f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(166.6f, 756.9f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 5
        drawStar(142.8f, 698.03f, Color.parseColor("#f0220a"));
        drawStarRotated(142.8f + defaultMaxLines, 698.03f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(142.8f - defaultMaxLines, 698.03f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(142.8f + defaultMaxLines, 698.03f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(142.8f - defaultMaxLines, 698.03f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(142.8f, 698.03f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(142.8f, 698.03f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 6
        drawStar(101.15f, 841f, Color.parseColor("#f0220a"));
        // Centred on y 841, the bottom edge of the background rectangle. The stars offset
        // downward, at y 855 and 869, lie past the painted area.
        drawStarRotated(101.15f + defaultMaxLines, 841f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(101.15f - defaultMaxLines, 841f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(101.15f + defaultMaxLines, 841f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(101.15f - defaultMaxLines, 841f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(101.15f, 841f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(101.15f, 841f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 7
        drawStar(166.6f, 824.18f, Color.parseColor("#f0220a"));
        drawStarRotated(166.6f + defaultMaxLines, 824.18f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(166.6f - defaultMaxLines, 824.18f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(166.6f + defaultMaxLines, 824.18f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(166.6f - defaultMaxLines, 824.18f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(166.6f, 824.18f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(166.6f, 824.18f + defaultMaxLines * 2, Color.parseColor("#f0220a"));
        // The extra star here is 2d = 28 to the left, at x 138.6.
        drawStarRotated(166.6f - defaultMaxLines * 2, 824.18f, Color.parseColor("#187728"));

        // star cluster 8
        drawStar(446.25f, 84.1f, Color.parseColor("#f0220a"));
        // Clusters 8 to 15 sit at the top right, with centres between x 446.25 and 583.1 and y
        // 33.64 and 134.56, on the side opposite the outlined polygon.
        drawStarRotated(446.25f + defaultMaxLines, 84.1f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(446.25f - defaultMaxLines, 84.1f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(446.25f + defaultMaxLines, 84.1f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(446.25f - defaultMaxLines, 84.1f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(446.25f, 84.1f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(446.25f, 84.1f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 9
        drawStar(487.9f, 134.56f, Color.parseColor("#f0220a"));
        drawStarRotated(487.9f + defaultMaxLines, 134.56f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(487.9f - defaultMaxLines, 134.56f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(487.9f + defaultMaxLines, 134.56f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(487.9f - defaultMaxLines, 134.56f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(487.9f, 134.56f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(487.9f, 134.56f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 10
        drawStar(487.9f, 58.87f, Color.parseColor("#f0220a"));
        drawStarRotated(487.9f + defaultMaxLines, 58.87f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(487.9f - defaultMaxLines, 58.87f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(487.9f + defaultMaxLines, 58.87f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(487.9f - defaultMaxLines, 58.87f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(487.9f, 58.87f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(487.9f, 58.87f + defaultMaxLines * 2, Color.parseColor("#f0220a"));
        drawStarRotated(487.9f - defaultMaxLines * 3, 58.87f, Color.parseColor("#187728"));

        // star cluster 11
        drawStar(523.6f, 42.05f, Color.parseColor("#f0220a"));
        drawStarRotated(523.6f + defaultMaxLines, 42.05f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(523.6f - defaultMaxLines, 42.05f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(523.6f + defaultMaxLines, 42.05f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(523.6f - defaultMaxLines, 42.05f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(523.6f, 42.05f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(523.6f, 42.05f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 12
        drawStar(535.5f, 100.92f, Color.parseColor("#f0220a"));
        drawStarRotated(535.5f + defaultMaxLines, 100.92f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(535.5f - defaultMaxLines, 100.92f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(535.5f + defaultMaxLines, 100.92f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(535.5f - defaultMaxLines, 100.92f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(535.5f, 100.92f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(535.5f, 100.92f + defaultMaxLines * 2, Color.parseColor("#f0220a"));
        drawStarRotated(535.5f - defaultMaxLines * 2, 100.92f, Color.parseColor("#187728"));

        // star cluster 13
        drawStar(571.2f, 33.64f, Color.parseColor("#f0220a"));
        drawStarRotated(571.2f + defaultMaxLines, 33.64f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(571.2f - defaultMaxLines, 33.64f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(571.2f + defaultMaxLines, 33.64f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(571.2f - defaultMaxLines, 33.64f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(571.2f, 33.64f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(571.2f, 33.64f + defaultMaxLines * 2, Color.parseColor("#f0220a"));

        // star cluster 14
        drawStar(583.1f, 100.92f, Color.parseColor("#f0220a"));
        // With its centre at x 583.1, the stars offset by +d reach x 597.1, past the 595 width
        // that the background fills.
        drawStarRotated(583.1f + defaultMaxLines, 100.92f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(583.1f - defaultMaxLines, 100.92f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(583.1f + defaultMaxLines, 100.92f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(583.1f - defaultMaxLines, 100.92f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(583.1f, 100.92f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(583.1f, 100.92f + defaultMaxLines * 2, Color.parseColor("#f0220a"));
        drawStarRotated(583.1f - defaultMaxLines * 2, 100.92f, Color.parseColor("#187728"));

        // star cluster 15
        drawStar(446.25f, 33.64f, Color.parseColor("#f0220a"));
        drawStarRotated(446.25f + defaultMaxLines, 33.64f - defaultMaxLines, Color.parseColor("#0ae5f0"));
        drawStar(446.25f - defaultMaxLines, 33.64f + defaultMaxLines, Color.parseColor("#187728"));
        drawStarRotated(446.25f + defaultMaxLines, 33.64f + defaultMaxLines, Color.parseColor("#181877"));
        drawStar(446.25f - defaultMaxLines, 33.64f - defaultMaxLines, Color.parseColor("#771868"));
        drawStarRotated(446.25f, 33.64f - defaultMaxLines * 2, Color.parseColor("#ea96a1"));
        drawStar(446.25f, 33.64f + defaultMaxLines * 2, Color.parseColor("#f0220a"));
        drawStarRotated(446.25f - defaultMaxLines * 2, 33.64f, Color.parseColor("#187728"));
        // Cluster 15 alone gets a ninth star, a plain one at (+3d, -2d), which is (488.25, 5.64).
        drawStar(446.25f + defaultMaxLines * 3, 33.64f - defaultMaxLines * 2, Color.parseColor("#771868"));
    }

    /**
     * Draws a five pointed star with a defined centre and fill color
     * 
     * @param x centre x
     * @param y centre y
     * @param fillColor fill color
     */
    public final void drawStar(float x, float y, int fillColor) {
        // Sets style, colour and width on the shared paint, replacing whatever the caller had set.
        // preparePage sets its own values before each later figure. The stroke width has no effect
        // on a FILL-only draw.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setStrokeWidth(2);
        // Resetting the shared path drops the figure built before it, which is what lets every
        // cluster star reuse the same Path.
        path.reset();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        // The outer radius 5 at 0, 72, 144, 216 and 288 degrees, with the inner radius 2.5 between
        // them, gives ten vertices and five points. The outer radius is small next to the 14-unit
        // offsets between cluster members.
        path.moveTo((float) DrawingHelper.scaledCos(0, 5f, x), (float) DrawingHelper.scaledSin(0, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(36, 2.5f, x), (float) DrawingHelper.scaledSin(36, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(72, 5f, x), (float) DrawingHelper.scaledSin(72, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(108, 2.5f, x), (float) DrawingHelper.scaledSin(108, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(144, 5f, x), (float) DrawingHelper.scaledSin(144, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(180, 2.5f, x), (float) DrawingHelper.scaledSin(180, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(216, 5f, x), (float) DrawingHelper.scaledSin(216, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(252, 2.5f, x), (float) DrawingHelper.scaledSin(252, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(288, 5f, x), (float) DrawingHelper.scaledSin(288, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(324, 2.5f, x), (float) DrawingHelper.scaledSin(324, 2.5f, y));
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * draws a rotated five pointed star with defined centre and color.
     * 
     * @param x centre x
     * @param y centre y
     * @param fillColor fill color
     */
    public final void drawStarRotated(float x, float y, int fillColor) {
        // Same steps as drawStar, and it likewise overwrites the shared paint settings and resets
        // the shared path.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setStrokeWidth(2);
        path.reset();
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        // Only the radii swap: the inner 2.5 is at 0 degrees and the outer 5 at 36, 108, 180, 252
        // and 324. This turns the star by 36 degrees relative to drawStar.
        path.moveTo((float) DrawingHelper.scaledCos(0, 2.5f, x), (float) DrawingHelper.scaledSin(0, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(36, 5f, x), (float) DrawingHelper.scaledSin(36, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(72, 2.5f, x), (float) DrawingHelper.scaledSin(72, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(108, 5f, x), (float) DrawingHelper.scaledSin(108, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(144, 2.5f, x), (float) DrawingHelper.scaledSin(144, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(180, 5f, x), (float) DrawingHelper.scaledSin(180, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(216, 2.5f, x), (float) DrawingHelper.scaledSin(216, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(252, 5f, x), (float) DrawingHelper.scaledSin(252, 5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(288, 2.5f, x), (float) DrawingHelper.scaledSin(288, 2.5f, y));
        path.lineTo((float) DrawingHelper.scaledCos(324, 5f, x), (float) DrawingHelper.scaledSin(324, 5f, y));
        path.close();
        canvas.drawPath(path, paint);
    }
}
