package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Draws a party invitation card. preparePage paints the mirrored decorative shapes onto the shared
 * canvas, and render fills in the text from a PartyDetails record and exports the result.
 */
public final class FathersDayCard extends PdfCardDrawer {
    public Typeface bodyTypeface;
    /**
     * Base text-size value that render sets to 15; each addText call adds a per-line offset to it,
     * for example margin + 140 for the large title word.
     */
    public int margin;
    public Typeface titleTypeface;
    public PartyDetails info;
    /**
     * Accent colour used by preparePage for the large filled circle and the two top bands, and by
     * render for the heading and the date label and rule.
     */
    public final int accentColor = Color.parseColor("#202660");
    public Typeface labelTypeface;

    /**
     * Every coordinate below scales with defaultMaxLines, which render sets to 14. Each left-hand
     * shape is paired with a right-hand copy whose x values are 595 minus the left ones, so the
     * pair is mirrored about x = 297.5. The size argument is not read here.
     */
    @Override
    public final void preparePage(int size) {
        float additionalParam = defaultMaxLines;

        Path path = new Path();
        // Ten-unit dashes with ten-unit gaps, phase 10. It is applied only to the two white rings
        // further down.
        DashPathEffect dashedPathEffect = new DashPathEffect(new float[]{10f, 10f}, 10f);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#c60001"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // The corner radius is half the unit (7 with unit 14), so every polyline drawn with this
        // paint gets rounded joins.
        paint.setPathEffect(new CornerPathEffect(additionalParam / 2));
        float topShift = 420.5f;
        path.reset();

        // With unit 14 this outline starts at (35, 448.5), rises to a peak at (84, 420.5) and has
        // its bottom edge at y 476.5. Overall it spans x 14 to 154.
        path.moveTo(5 * additionalParam/2, 2 * additionalParam+ topShift);
        path.lineTo(1 *additionalParam, 3 * additionalParam /2 + topShift);
        path.lineTo(1 * additionalParam, 1 * additionalParam + topShift);
        path.lineTo(6 * additionalParam , 0 + topShift);
        path.lineTo(11 *additionalParam , 1 * additionalParam + topShift);
        path.lineTo(11 * additionalParam, 3 * additionalParam /2 + topShift);
        path.lineTo(19 * additionalParam/2, 2 * additionalParam+ topShift);
        path.lineTo(19 * additionalParam/2, 4 * additionalParam+ topShift);
        path.lineTo(5 * additionalParam/2, 4 * additionalParam+ topShift);
        path.lineTo(5 * additionalParam/2, 2 * additionalParam+ topShift);
        path.close();
        this.canvas.drawPath(path, paint);

        path.reset();
        // Same outline as above with every x taken as 595 - x, so the peak sits at x 511.
        path.moveTo(595- 5 * additionalParam/2, 2 * additionalParam+ topShift);
        path.lineTo(595 -1 *additionalParam, 3 * additionalParam /2 + topShift);
        path.lineTo(595 -1 * additionalParam, 1 * additionalParam + topShift);
        path.lineTo(595 -6 * additionalParam , 0 + topShift);
        path.lineTo(595 -11 *additionalParam , 1 * additionalParam + topShift);
        path.lineTo(595 -11 * additionalParam, 3 * additionalParam /2 + topShift);
        path.lineTo(595 -19 * additionalParam/2, 2 * additionalParam+ topShift);
        path.lineTo(595 -19 * additionalParam/2, 4 * additionalParam+ topShift);
        DrawingHelper.drawTriangle(
                path,
                595 - 5 * additionalParam/2,
                4 * additionalParam + topShift,
                595 - 5 * additionalParam/2,
                2 * additionalParam+ topShift);

        this.canvas.drawPath(path, paint);

        // From here the colour changes to the accent, and the style changes to FILL for the big
        // circle.
        paint.setColor(accentColor);


        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        // The radius is 1177.4 + 14 = 1191.4 around a centre far below the page, so only a shallow
        // cap shows. Its top edge is at y 1682 - 1191.4 = 490.6.
        this.canvas.drawCircle(297.5f, 1682f, defaultMaxLines + 1177.4f, paint);


        // The two rings use the dashed effect, STROKE style and white paint. Their tops fall at y
        // 504.6 and 518.6, the first of which is the base used for minHeight and maxHeight below.
        paint.setPathEffect(dashedPathEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        this.canvas.drawCircle(297.5f, 1682f, 1177.4f, paint);
        this.canvas.drawCircle(297.5f, 1682f, 1177.4f - defaultMaxLines, paint);


        // The paint is reset here so the dash effect and white colour from the rings do not carry
        // into the filled bands.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(accentColor);

        paint.setPathEffect(new CornerPathEffect(additionalParam / 2));

        path.reset();
        // With unit 14 this band runs from the page top (y 0) down to y 434.5, between x 56 and
        // 112. It overlaps the top of the first outline.
        path.moveTo(4 * additionalParam, 0 );
        path.lineTo(4 * additionalParam, 0);
        path.lineTo(4 * additionalParam, 1 *additionalParam + topShift);
        path.lineTo(8 * additionalParam, 1 * additionalParam + topShift);
        DrawingHelper.drawTriangle(
                path,
                8 * additionalParam,
                0,
                8 * additionalParam,
                0);

        this.canvas.drawPath(path, paint);


        path.reset();
        // Mirror of the previous band at x 483 to 539, closed explicitly rather than through the
        // helper.
        path.moveTo(595 - 4 * additionalParam, 0 );
        path.lineTo(595 - 4 * additionalParam, 0);
        path.lineTo(595 - 4 * additionalParam, 1 *additionalParam + topShift);
        path.lineTo(595 - 8 * additionalParam, 1 * additionalParam + topShift);
        path.lineTo(595 - 8 * additionalParam, 0);
        path.lineTo(595 - 8 * additionalParam, 0);
        path.close();

        this.canvas.drawPath(path, paint);



        paint.setColor(Color.parseColor("#c60001"));
        paint.setStyle(Paint.Style.FILL);

        // With unit 14 this gives minTop 378.5 and maxTop 406.5, a 28-unit strip just above the
        // outlines' peak at 420.5.
        float minTop = (420.5f - 3 * additionalParam);
        float maxTop = (420.5f - additionalParam);
        path.reset();
        // Filled rectangle from x 42 to 126. It is reused as the top row of the arc box below.
        path.moveTo(3 * additionalParam, minTop );
        path.lineTo(3 * additionalParam, maxTop);
        path.lineTo(9 * additionalParam, maxTop);
        path.lineTo(9 * additionalParam, minTop);
        path.close();

        this.canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(595 - 3 * additionalParam, minTop );
        path.lineTo(595 - 3 * additionalParam, maxTop);
        path.lineTo(595 - 9 * additionalParam, maxTop);
        path.lineTo(595 - 9 * additionalParam, minTop);
        path.close();

        this.canvas.drawPath(path, paint);
        // These values are measured from the 504.6 ring top: minHeight is 462.6 and maxHeight is
        // 483.6. The stem drawn next drops to 588.7 - 28 = 560.7.
        float minHeight = (504.6f - 3 * additionalParam);
        float maxHeight = (504.6f - 3 * additionalParam / 2);
        path.reset();
        path.moveTo(3 * additionalParam, minHeight );
        path.lineTo(3 * additionalParam, maxHeight);
        path.lineTo(4 * additionalParam, maxHeight);
        path.lineTo(4 * additionalParam, (588.7f - 2 * additionalParam));
        path.lineTo(8 * additionalParam,(588.7f - 2 * additionalParam) );
        path.lineTo(8 * additionalParam, maxHeight);

        DrawingHelper.drawTriangle(path,9 * additionalParam,  maxHeight,9 * additionalParam,   minHeight);

        this.canvas.drawPath(path, paint);

        path.reset();
        // Mirror of the stem shape, with x values 595 minus those on the left.
        path.moveTo(595 - 3 * additionalParam,   minHeight);
        path.lineTo(595 - 3 * additionalParam,  maxHeight);
        path.lineTo(595 - 4 * additionalParam,  maxHeight);
        path.lineTo(595 - 4 * additionalParam,  (588.7f - 2 * additionalParam));
        path.lineTo(595 - 8 * additionalParam, (588.7f - 2 * additionalParam));
        path.lineTo(595 - 8 * additionalParam, maxHeight);

        DrawingHelper.drawTriangle(
                path,
                595 - 9 * additionalParam,
                maxHeight,
                595 - 9 * additionalParam,
                minHeight);

        this.canvas.drawPath(path, paint);

        // The box spans x 28 to 140 and y 406.5 to 434.5, covering the outline's top rows.
        RectF box = new RectF();
        float left=2*additionalParam;
        float top=maxTop;
        float xStart=10*additionalParam;
        float bottom= additionalParam + topShift;
        box.set(left,top,xStart,bottom);
        path.reset();

        // The arc is added to the reset path, but canvas.drawPath is not called on it afterwards.
        path.arcTo(box,125, 280, true); // true = don't draw line from beginning to start of arc
    }

    /**
     * Fields must be filled here before text is placed, because they feed both layout and
     * preparePage's geometry. rowGap holds the left x of the current text column and columnGap the
     * running y. Each addText or addLine return value moves the next item down.
     */
    public final Bitmap render(Context context, android.app.Activity activity, boolean loadCustomBg, boolean addTransparency, RenderRequest     request) {

        Bitmap resultBitmap = initialize(context, loadCustomBg, addTransparency);

        // If request.data is not a PartyDetails, the cast throws ClassCastException. A null data
        // value passes and leaves info null.
        info = (PartyDetails) request.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 10;
        columnGap = 10;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        margin = 15;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SixCaps.ttf");
        labelTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        // The label face is a bold variant of the regular Roboto asset. bodyTypeface loads the
        // same file unstyled.
        labelTypeface = Typeface.create(labelTypeface, Typeface.BOLD);


        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");

        int currentRowY;

        // With info null no text or rules are added, but the PDF is still exported and the bitmap
        // returned.
        if (info != null) {
            {
                // Integer maths: 483 * 75 / 100 = 362, so rowGap = (595 - 362) / 2 = 116 centres
                // the 362-wide column. The first line starts at y 42.
                contentWidth = leftMargin * 75 / 100;
                columnGap = defaultMaxLines * 3;
                currentRowY = addText(
                        rowGap = (595 - contentWidth) / 2,
                        columnGap ,
                        contentWidth,
                        "LET'S CELEBRATE",
                        accentColor,
                        Paint.Align.CENTER,
                        margin +  8,
                        bodyTypeface,false,1);

                columnGap = DrawingHelper.subtractProportion(defaultMaxLines, 3, 2, currentRowY);

                currentRowY = addText(
                        rowGap,
                        columnGap ,
                        contentWidth,
                        "FATHER'S",
                        Color.parseColor("#c60001"),
                        Paint.Align.CENTER,
                        margin + 140,
                        titleTypeface,false,1);
                // This pulls the second title word up by 42 from where the first one ended,
                // tightening the gap between the two large lines.
                columnGap = currentRowY - defaultMaxLines * 3;

                currentRowY = addText(
                        rowGap,
                        columnGap ,
                        contentWidth,
                        "DAY PARTY",
                        Color.parseColor("#c60001"),
                        Paint.Align.CENTER,
                        margin +  90,
                        titleTypeface,false,1);
                columnGap = k_2.g(defaultMaxLines, 3, 4, currentRowY);



                String time = "";
                // This narrows the column for the date block: 483 * 60 / 100 = 289, and (595 -
                // 289) / 2 = 153.
                contentWidth = leftMargin * 60 / 100;
                rowGap = (595 - contentWidth) / 2;
                if (info.day != null && !info.day.equalsIgnoreCase("")) {
                    // A non-numeric day makes parseInt throw NumberFormatException, which aborts
                    // render before export.
                    int dayNumber = Integer.parseInt(info.day);
                    // English ordinal suffix; 11th to 13th take "th"
                    String suffix;
                    // For example, 21 gives 21 % 100 = 21, which is outside 11 to 13, and 21 % 10
                    // = 1, so it becomes "21st". For 112, 112 % 100 = 12, so it becomes "112th".
                    if (dayNumber % 100 >= 11 && dayNumber % 100 <= 13) {
                        suffix = "th";
                    } else if (dayNumber % 10 == 1) {
                        suffix = "st";
                    } else if (dayNumber % 10 == 2) {
                        suffix = "nd";
                    } else if (dayNumber % 10 == 3) {
                        suffix = "rd";
                    } else {
                        suffix = "th";
                    }
                    time += info.day + "" + suffix;
                }
                // Each present part is appended with a leading space, giving the form "day+suffix
                // month year AT time". Missing parts are skipped, so without a day the string
                // starts with a space.
                if (info.month != null && !info.month.equalsIgnoreCase(""))
                    time += " " + info.month;

                if (info.year != null && !info.year.equalsIgnoreCase(""))
                    time += " " + info.year + "";

                if (info.time != null && !info.time.equalsIgnoreCase("")) {
                    time += " AT " + info.time;
                }

                currentRowY = addText(
                        rowGap,
                        columnGap ,
                        contentWidth,
                        "DATE AND TIME",
                        accentColor,
                        Paint.Align.CENTER,
                        margin +  10,
                        labelTypeface,false,1);

                columnGap = currentRowY;

                // This draws a 280-wide rule from x 157 to 437 under the label. Its return value
                // becomes the y for the date text, which sits 7 below it.
                columnGap = addLine(297 - 10 * defaultMaxLines, 297 + 10 * defaultMaxLines, columnGap, columnGap, accentColor, Paint.Style.STROKE, 2);


                currentRowY = columnGap + defaultMaxLines / 2;
                columnGap = currentRowY;
                // The return value is discarded because the next block is placed at a fixed y
                // rather than below this one.
                this.addText(
                        rowGap,
                        currentRowY,
                        contentWidth,
                        time.toUpperCase(),
                        Color.parseColor("#c60001"),
                        Paint.Align.CENTER,
                        margin +  8,
                        bodyTypeface,false,3);


                contentWidth = leftMargin * 75 / 100;
                rowGap = (595 - contentWidth) / 2;
                // The message starts at y 588 - 42 = 546 regardless of how tall the date block
                // was, keeping it within the lower part of the card.
                columnGap = 588 - defaultMaxLines * 3;
                currentRowY = addText(
                        rowGap,
                        columnGap ,
                        contentWidth,
                        "WE WOULD BE DELIGHTED IF YOU COULD JOIN US TO CELEBRATE FATHER'S DAY PARTY",
                        Color.parseColor("#ebeef6"),
                        Paint.Align.CENTER,
                        margin + 5,
                        bodyTypeface,false,3);

                columnGap = currentRowY + defaultMaxLines;

                // The venue and host blocks use the full width 483, centred at x (595 - 483) / 2 =
                // 56.
                contentWidth = leftMargin;
                rowGap = (595 - contentWidth) / 2;
                //***********VENUE******************
                if (info.venue != null && !info.venue.equalsIgnoreCase("")) {
                    currentRowY = addText(
                            rowGap,
                            columnGap ,
                            contentWidth,
                            "VENUE",
                            Color.WHITE,
                            Paint.Align.CENTER,
                            margin + 7,
                            labelTypeface,false,1);

                    columnGap = currentRowY + defaultMaxLines / 2;
                    // This draws a 168-wide white rule, from x 213 to 381, between the VENUE label
                    // and its text.
                    columnGap = addLine(297 - 6 * defaultMaxLines, 297 + 6 * defaultMaxLines, columnGap, columnGap, Color.WHITE, Paint.Style.STROKE, 1);

                    currentRowY = columnGap + defaultMaxLines / 2;
                    columnGap = currentRowY;
                    currentRowY = addText(
                            rowGap,
                            currentRowY,
                            contentWidth,
                            info.venue.toUpperCase(),
                            Color.parseColor("#ebeef6"),
                            Paint.Align.CENTER,
                            margin + 3,
                            bodyTypeface,false,3);

                    // Each block ends by moving y one unit (14) past its text, so the host block
                    // follows the venue block. Without a venue it starts at the message's end +
                    // 14.
                    columnGap = currentRowY + defaultMaxLines;

                }
                //***********VENUE******************

                //***********HOST******************
                if (info.hostName != null && !info.hostName.equalsIgnoreCase("")) {
                    currentRowY = addText(
                            rowGap,
                            columnGap ,
                            contentWidth,
                            "HOST",
                            Color.WHITE,
                            Paint.Align.CENTER,
                            margin + 7,
                            labelTypeface,false,1);

                    columnGap = currentRowY + defaultMaxLines / 2;

                    // The host rule is 140 wide, from x 227 to 367, slightly shorter than the
                    // venue rule.
                    columnGap = addLine(297 - 5 * defaultMaxLines, 297 + 5 * defaultMaxLines, columnGap, columnGap, Color.WHITE, Paint.Style.STROKE, 1);

                    currentRowY = columnGap + defaultMaxLines / 2;
                    columnGap = currentRowY;
                    addText(
                            rowGap,
                            currentRowY,
                            contentWidth,
                            info.hostName.toUpperCase(),
                            Color.parseColor("#ebeef6"),
                            Paint.Align.CENTER,
                            margin + 3,
                            bodyTypeface,false,1);
                }
                //***********HOST******************
            }

        }


        // Export happens only after all text and rules are placed. The returned bitmap is the one
        // created by initialize at the start.
        exportPdf("Party");
        return resultBitmap;
    }
}
