/*
 * Draws a one-page housewarming invitation on a PDF card, using the canvas, paint, path, text
 * layout and export inherited from PdfCardDrawer. createInvitation prepares the bitmap, loads two
 * typefaces and a nine-colour palette, then places text from top to bottom: each addText call
 * returns the y position that the next call starts from. It then exports the PDF. preparePage
 * paints the page decoration: a filled background, five icons each joined to the top edge by a
 * vertical line, and a ribbon banner with a fixed caption. Both methods share palette,
 * defaultMaxLines and the layout fields rowGap, contentWidth and columnGap.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.InviteDetails;
import template.RenderRequest;

public final class InviteRenderer extends PdfCardDrawer{

    /**
     * Set from request.data on each createInvitation call; the cast there throws
     * ClassCastException if the request carries any other type.
     */
    public InviteDetails details;

    /**
     * Added to every font size, so with the value 10 set in createInvitation a size of 50 +
     * textSizeBase renders at 60.
     */
    public int textSizeBase;

    /**
     * Both are loaded from the app assets on every createInvitation call and are not reused
     * between calls.
     */
    public Typeface bodyTypeface,titleTypeface;
    /**
     * Roles by index as used below: 0 background and the second icon's ray cut-outs, 1 icon
     * outlines and fills, 3 ribbon fill, 4 ribbon outline, 5 last icon's rays, 6 caption text, 7
     * body text, 8 title and host name.
     */
    public int[] palette;

    /**
     * Requires request.data to be an InviteDetails; isCut and isShadow go only to initialize, and
     * the bitmap from initialize is what is returned.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean isCut, boolean isShadow, RenderRequest request) {
        Bitmap bitmap = initialize(context, isCut, isShadow);

        details = (InviteDetails) request.data;

        // Despite its name, 14 serves in both methods as the base spacing and size unit, giving
        // topMargin 56, bottomMargin 14 and rowGap 56 here.
        defaultMaxLines = 14;
        this.topMargin = defaultMaxLines * 4;
        this.bottomMargin = defaultMaxLines;
        this.columnGap = defaultMaxLines ;
        this.rowGap = defaultMaxLines * 4;
        // rowGap, contentWidth and columnGap are overwritten at 60–62 before any text is placed;
        // topMargin is read again later for the RSVP column.
        this.leftMargin = 483;
        this.contentWidth = 0;
        textSizeBase = 10;

        // creating fonts
        this.bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        this.titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/kaylar-serif.ttf");

        // initializing palette;
        palette = new int[9];

        palette[0] = Color.parseColor("#37373c");
        palette[1] = Color.parseColor("#c69b1b");
        palette[2] = Color.parseColor("#6e6752");
        palette[3] = Color.parseColor("#f8c9af");
        palette[4] = Color.parseColor("#46252a");
        palette[5] = Color.parseColor("#242426");
        palette[6] = Color.BLACK;
        palette[7] = Color.WHITE;
        palette[8] = Color.parseColor("#dcaa4d");


        pageNumber = 1;
        // During text layout rowGap is the left x of the column, contentWidth its width and
        // columnGap the running y; 23 + 549 + 23 = 595 centres the column on the page, and the
        // first line starts at y 285.
        this.rowGap = 23;
        this.contentWidth = 549;
        this.columnGap = 285;
        String str;
//first page start

        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "Join us for a", (palette[7]), Paint.Align.CENTER, 16 + textSizeBase, bodyTypeface, false, 1);

        this.columnGap += defaultMaxLines ;


        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "HOUSEWARMING", (palette[8]), Paint.Align.CENTER, 50 + textSizeBase, titleTypeface, false, 1);

        // Subtracting 14 pulls "PARTY" up under "HOUSEWARMING"; both render at 50 + 10 = 60.
        this.columnGap -= defaultMaxLines;

        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "PARTY", (palette[8]), Paint.Align.CENTER, 50 + textSizeBase, titleTypeface, false, 1);

        // The gap before the host name is 56 + 7 = 63; 14 / 2 is integer division but exact.
        this.columnGap += defaultMaxLines * 4;
        this.columnGap += defaultMaxLines/2;

        if (!(details.hostName == null || details.hostName.equalsIgnoreCase("")))
        {
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, details.hostName, (palette[8]), Paint.Align.CENTER, 30  + textSizeBase, titleTypeface, true, 1);
        }

        // Each part after the first is prefixed with a space, so an empty dayName leaves a leading
        // space. If all four parts are empty, an empty string is still passed to addText.
        str = "";

        if (!(details.dayName == null || details.dayName.equalsIgnoreCase(""))) {
            str += details.dayName;
        }
        if (!(details.month == null || details.month.equalsIgnoreCase(""))) {
            str += " ";
            str += details.month;
        }
        if (!(details.day == null || details.day.equalsIgnoreCase(""))) {
            str += " ";
            str += details.day;
            // day must contain only digits; a value such as "3rd" makes parseInt throw
            // NumberFormatException and ends the whole render.
            int n = Integer.parseInt(details.day);
            String suffix = "";
            // The last digit picks the suffix: 1 gives st, 2 nd, 3 rd, and 0 or 4–9 th, so 22
            // becomes 22nd.
            switch (n % 10) {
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
            // Numbers ending in 11, 12 or 13 take th. For 12, 12 % 10 = 2 first gives nd, then 12
            // % 100 = 12 falls in range and replaces it; 112 also gives th.
            if ((n % 100 >= 11 && n % 100 <= 13))
                suffix = "th";
            str += suffix;
        }
        if (!(details.year == null || details.year.equalsIgnoreCase(""))) {
            str += " ";
            str += details.year;
        }
        this.columnGap += defaultMaxLines;


        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, str, (palette[7]), Paint.Align.CENTER, 16 + textSizeBase, bodyTypeface, false, 1);

        if (!(details.time == null || details.time.equalsIgnoreCase("")))
        {
            // The time is shown only with the prefix "From "; when it is empty the line is skipped
            // and no space is reserved.
            String num = "From ";
            num +=details.time;

            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, num, (palette[7]), Paint.Align.CENTER, 16 + textSizeBase, bodyTypeface, false, 1);
        }

        // 107 + 381 + 107 = 595, so the venue uses a narrower centred column.
        this.rowGap = 107;
        this.contentWidth = 381;

        //venue text
        if (!(details.venue == null || details.venue.equalsIgnoreCase(""))) {
            // The extra 7 of spacing is added only when a venue is present. This call passes 3 as
            // its last argument, where the other calls pass 1 or 2.
            this.columnGap +=  defaultMaxLines/2;

            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, details.venue, (palette[7]), Paint.Align.CENTER, 16 + textSizeBase, bodyTypeface, false, 3);
        }

        // The RSVP line uses equal margins of topMargin: 595 − 2 × 56 = 483 wide, starting at x
        // 56.
        this.rowGap =  topMargin;
        this.contentWidth = 595-(2* this.rowGap);

        this.columnGap += defaultMaxLines/2;

        // With a host the text becomes "RSVP To <host>"; the contact number is appended either
        // way. With neither, the text is just "RSVP To".
        str = "RSVP To";

        if (!(details.hostName == null || details.hostName.equalsIgnoreCase(""))) {
            str = "RSVP To " + details.hostName;
        }

        if (!(details.contactNumber == null || details.contactNumber.equalsIgnoreCase(""))) {
            str += " " + details.contactNumber;
        }

       this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, str, (palette[7]), Paint.Align.CENTER, 14 + textSizeBase, bodyTypeface, false, 2);

        // Runs only after all text calls, so the exported document holds the complete layout.
        this.exportPdf("House Warming");

        return bitmap;
    }

    /**
     * Ignores page, so every page gets the same decoration. Reads palette and defaultMaxLines,
     * which createInvitation assigns before its first addText. It leaves rowGap and contentWidth
     * at 226 and 148, and any later layout reading those fields sees these values.
     */
    @Override
    public final void preparePage(int page) {
        // draw background
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(palette[0]);
        // Fills the full 595 × 841 area from the origin.
        this.canvas.drawRect(0,0, 595 ,  841 , this.paint);

        //sun icon
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(palette[2]);
        this.paint.setStrokeWidth(5);
        // The first icon is centred at x 84, y 56 with size 28, so half = 14, quarter = 7, top =
        // 42 and bottom = 70.
        float sunx = defaultMaxLines * 6;
        float suny = defaultMaxLines * 4;
        float sunsize = defaultMaxLines * 2;

        // Replaces the colour set at 176, so this icon is drawn in palette[1].
        this.paint.setColor(palette[1]);
            //Draw Semicircle
            path.reset();
            float half = sunsize / 2;
            float left = sunx - half;
            float top = suny - half;
            float right = sunx + half;
            float bottom = suny + half;
            // Four 180° arcs are joined into one closed outline: a top half circle of radius 14,
            // then right, lower and left arcs. arcTo with forceMoveTo false draws a straight line
            // to each arc's start, which keeps the outline continuous.
            path.addArc(left, top, right, bottom, 180.0f, 180.0f);
            float quarter = sunsize / 4;
            float innerLeft = sunx - quarter;
            float triple = sunsize * 3;
            float threeHalves = triple / 2;
            float outerRight = sunx + threeHalves;
            float arcBottom = suny + threeHalves;
            path.arcTo(innerLeft, suny, outerRight - quarter, arcBottom, 270.0f, 180.0f, false);
            float lowerTop = suny + sunsize;
            path.arcTo(left, lowerTop, right, lowerTop + sunsize, 0.0f, 180.0f, false);
            float outerLeft = sunx - threeHalves;
            float innerRight = quarter + sunx;
            path.arcTo(outerLeft + quarter, suny, innerRight, arcBottom, 90.0f, 180.0f, false);
            path.close();
            canvas.drawPath(path, this.paint);

            //draw the diamond portion
            path.reset();
            // Four quadratic curves pass through the corners (77,70), (91,70), (91,84) and
            // (77,84), with control points pushed out to (84,42), (126,77), (84,112) and (42,77).
            path.moveTo(innerLeft, bottom);
            path.quadTo(sunx, top, innerRight, bottom);
            float diamondMiddle = triple / 4 + suny;
            path.quadTo(outerRight, diamondMiddle, innerRight, lowerTop);
            float diamondBottom = sunsize * 2 + suny;
            path.quadTo(sunx, diamondBottom, innerLeft, lowerTop);
            path.quadTo(outerLeft, diamondMiddle, innerLeft, bottom);
            canvas.drawPath(path, this.paint);

            // diagonal rays meeting in the diamond centre
            for (int i = 45; i < 405; i += 90) {
                double angle = i * Math.PI / 180.0;
                double length = 40 * sunsize / 100;
                float rayX = (float) k_2.e(angle, length, sunx);
                float rayY = (float) DrawingHelper.cosRadians(angle, length, diamondMiddle);
                this.canvas.drawLine(rayX, rayY, sunx, diamondMiddle, this.paint);
            }

            // The stem is 28 / 3 ≈ 9.33 wide and runs from y 112 to 224, with a bead of radius
            // 4.67 at y 126.
            paint.setStrokeWidth(sunsize / 3);
            this.canvas.drawLine(sunx, diamondBottom, sunx, sunsize * 6 + suny, this.paint);
            this.canvas.drawCircle(sunx, sunsize * 2.5f + suny, sunsize / 6, this.paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Filled tail shape: each helper call receives a factor between 4.5 and 5.5. The value
            // it returns is reused as the y of the next lineTo, so the shape closes back at the
            // stem x of 84.
            float startPoint = InvitationUtils.moveToLinear(sunsize, 4.5f, suny, path, sunx);
            float tailLeft = sunx - sunsize;
            path.lineTo(tailLeft, startPoint);
            DrawingHelper.lineToLinearY(sunsize, 4.8f, suny, path, tailLeft);
            float tailInner = DrawingHelper.subtractFromProportion(sunsize, 70f, 100f, sunx);
            DrawingHelper.lineToLinearY(sunsize, 4.7f, suny, path, tailInner);
            DrawingHelper.lineToLinearY(sunsize, 5.3f, suny, path, tailInner);
            DrawingHelper.lineToLinearY(sunsize, 5.2f, suny, path, tailLeft);
            startPoint = DrawingHelper.lineToLinearY(sunsize, 5.5f, suny, path, tailLeft);
            path.lineTo(sunx, startPoint);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            // The cast happens before the division, so the width is 14 / 4 = 3.5, not 3.
            paint.setStrokeWidth((float) defaultMaxLines / 4);
            // The vertical line runs from the page's top edge at y 0 down to the icon top at 42.
            canvas.drawLine(sunx, 0, sunx, top, paint);

            //sun icon end

            //sun2 icon
            sunx = defaultMaxLines * 14;
            suny = defaultMaxLines * 6;
            sunsize = defaultMaxLines * 2;

            // reset clears style, width, colour and anti-aliasing, so each one is set again right
            // after.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) defaultMaxLines / 6);
            paint.setColor(palette[1]);
            //first SemiCircle
            path.reset();
            quarter = sunsize / 4;
            float third = sunsize / 3;
            float hookY = suny - third;
            half = sunsize / 2;
            // The hook is the top half of an oval 14 wide and 28 tall, centred 9.33 above suny.
            path.addArc(sunx - quarter, hookY - half, sunx + quarter, hookY + half, 180f, 180f);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // circleR = 21, so cy = 105, and a filled disc of radius 33.6 is drawn there.
            float circleR = sunsize * 3 / 4;
            float cy = suny + circleR;
            path.addCircle(sunx, cy, sunsize * 1.2f, Path.Direction.CCW);
            canvas.drawPath(path, paint);
            //Sun rays
            paint.setStyle(Paint.Style.FILL);
            paint.reset();
            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth((float) defaultMaxLines / 6);
            // The rays are painted in the background colour on top of the filled disc, so they
            // show as cut-outs.
            paint.setColor(palette[0]);
            path.reset();
            // i runs from 0 to 360 inclusive, which is nine passes, and the last repeats 0. Each
            // pass adds an outer arc of radius 28 spanning 22° and an inner arc of radius 19.6
            // starting 20° later, joined into a zigzag ring. The path grows across passes and is
            // drawn on every pass and once more after the loop.
            for(int i = 0; i <= 360; i +=45){
                path.arcTo(sunx - sunsize, cy - sunsize, sunx + sunsize, cy + sunsize, i, 22, false);
                float innerR = sunsize * 70 / 100;
                path.arcTo(sunx - innerR, cy - innerR, sunx + innerR, cy + innerR, i + 20, 24, false);
                canvas.drawPath(path, paint);
            }
            canvas.drawPath(path, paint);
            //end of Sun rays
            //center circle
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth((float) defaultMaxLines / 6);
            paint.setColor(palette[1]);
            path.reset();
            // Centre disc of radius 28 / 3 ≈ 9.33 in palette[1], drawn over the cut-out rays.
            path.addCircle(sunx, cy, third, Path.Direction.CCW);
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(third);
            canvas.drawLine(sunx, sunsize * 2 + suny, sunx, sunsize * 6 + suny, paint);

            //Small Circle
            canvas.drawCircle(sunx, 2.5f * sunsize + suny, third, paint);
            canvas.drawCircle(sunx, 3.1f * sunsize + suny, quarter, paint);
            paint.setStrokeWidth(quarter);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            // Outlined tail that reaches 21 to the left of the stem (75% of 28), drawn with stroke
            // width 7.
            float startPoint1 = InvitationUtils.moveToLinear(sunsize, 4.5f, suny, path, sunx);
            float sunmarginL1 = sunx - 75 * sunsize / 100;
            path.lineTo(sunmarginL1, startPoint1);
            startPoint1 = DrawingHelper.lineToLinearY(sunsize, 5.5f, suny, path, sunmarginL1);
            path.lineTo(sunx, startPoint1);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) defaultMaxLines / 4);
            // The line stops at suny − circleR = 63.
            canvas.drawLine(sunx, 0, sunx, suny - circleR, paint);

            //end of sun2
            //sun3 icon
            sunx = defaultMaxLines * 22;
            suny = defaultMaxLines * 7;
            sunsize = defaultMaxLines * 2;
            paint.reset();
            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float)  defaultMaxLines / 6);
            paint.setColor(palette[1]);

            //first SemiCircle
            path.reset();
            quarter = sunsize / 4;
            float hookLeft = sunx - quarter;
            third = sunsize / 3;
            hookY = suny - third;
            half = sunsize / 2;
            float hookRight = sunx + quarter;
            path.addArc(hookLeft, hookY - half, hookRight, hookY + half, 180f, 180f);

            canvas.drawPath(path, paint);
            path.reset();
            triple = sunsize * 3;
            // circleR = 21 gives cy = 119; with paint still in STROKE style, the radius 33.6
            // circle is only an outline.
            circleR = triple / 4;
            cy = suny + circleR;
            path.addCircle(sunx, cy, sunsize * 1.2f, Path.Direction.CCW);

            canvas.drawPath(path, paint);

            path.reset();
            float boxLeft = sunx - half;
            // The +1 here and the −1 below cancel, so this rectangle spans exactly cy ± 14, a 28 ×
            // 28 square.
            float ringY = cy + 1;
            float boxRight = sunx + half;
            path.addRect(boxLeft, ringY - 1 - half, boxRight, ringY - 1 + half, Path.Direction.CCW);

            canvas.drawPath(path, paint);

            // The remaining rectangles and the cross lines use a width of 3.5.
            paint.setStrokeWidth((float)  defaultMaxLines / 4);

            path.reset();

            path.addRect(boxLeft, cy - quarter, boxRight, cy + quarter, Path.Direction.CCW);

            canvas.drawPath(path, paint);
            path.reset();

            path.addRect(hookLeft, ringY - half - 1, hookRight, ringY + half - 1, Path.Direction.CCW);

            canvas.drawPath(path, paint);
            canvas.drawLine(sunx, cy - half, sunx, half + cy, paint);
            canvas.drawLine(boxLeft, cy, boxRight, cy, paint);
            // Rays at 0, 90, 180 and 270 degrees run from radius 11.2 out to 33.6; the next loop
            // adds diagonals at 45–315 degrees, starting further out at 16.8.
            for(int i = 0; i < 360; i +=90) {
                double angle = i * Math.PI / 180.0;
                double innerLength = 40 * sunsize / 100;
                double outerLength = sunsize * 1.2;
                canvas.drawLine((float) k_2.e(angle, innerLength, sunx),
                        (float) DrawingHelper.cosRadians(angle, innerLength, cy),
                        (float) k_2.e(angle, outerLength, sunx),
                        (float) DrawingHelper.cosRadians(angle, outerLength, cy),
                        paint);
            }
            for(int i = 45; i < 405; i +=90) {
                double angle = i * Math.PI / 180.0;
                double innerLength = 60 * sunsize / 100;
                double outerLength = sunsize * 1.2;
                canvas.drawLine((float) k_2.e(angle, innerLength, sunx),
                        (float) DrawingHelper.cosRadians(angle, innerLength, cy),
                        (float) k_2.e(angle, outerLength, sunx),
                        (float) DrawingHelper.cosRadians(angle, outerLength, cy),
                        paint);
            }

            paint.setStrokeWidth(third);
            // The stem runs from y 154 to 98 + 168 = 266.
            float stemBottom = 6 * sunsize + suny;
            canvas.drawLine(sunx, 2 * sunsize + suny, sunx, stemBottom, paint);

            paint.setStyle(Paint.Style.FILL);
            // Filled bar 14 wide, from y 168 to 182.
            canvas.drawRect(hookLeft, 2.5f * sunsize + suny, hookRight, suny + triple, paint);
            paint.setStyle(Paint.Style.FILL);

            path.reset();

            float startPoint12 = InvitationUtils.moveToLinear(sunsize, 5f, suny, path, sunx);
            path.lineTo(boxLeft, startPoint12);
            DrawingHelper.lineToLinearY(sunsize, 4.7f, suny, path, boxLeft);
            tailInner = DrawingHelper.subtractFromProportion(sunsize, 80f, 100f, sunx);
            DrawingHelper.lineToLinearY(sunsize, 4.5f, suny, path, tailInner);
            // This edge drops straight to the stem bottom at y 266 before the helper calls bring
            // the shape back up.
            path.lineTo(tailInner, stemBottom);
            DrawingHelper.lineToLinearY(sunsize, 5.7f, suny, path, boxLeft);
            startPoint12 = DrawingHelper.lineToLinearY(sunsize, 5.4f, suny, path, boxLeft);
            path.lineTo(sunx, startPoint12);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) defaultMaxLines / 4);
            // Line from the top edge down to suny − circleR = 77.
            canvas.drawLine(sunx, 0, sunx, suny - circleR, paint);
            //end of sun3

            //lantern icon
            sunx = defaultMaxLines * 30;
            suny = defaultMaxLines * 6;
            sunsize = defaultMaxLines * 2;
            paint.setColor(palette[1]);
            path.reset();
            triple = sunsize * 3;
            float bodyR = triple / 4;
            float bodyLeft = sunx - bodyR;
            float bodyRight = sunx + bodyR;
            float lanternCenterY = bodyR + suny;
            // Same four-arc outline as the first icon, scaled to radius 21; the lower arc is
            // stretched by a quarter of the size.
            path.addArc(bodyLeft, suny - bodyR, bodyRight, lanternCenterY, 180f, 180f);
            threeHalves = triple / 2;
            float sideBottom = suny + threeHalves;
            path.arcTo(sunx, suny, sunx + threeHalves, sideBottom, 270f, 180f, false);
            lowerTop = suny + sunsize;
            quarter = sunsize / 4;
            path.arcTo(bodyLeft, lowerTop, bodyRight, lowerTop + sunsize + quarter, 0f, 180f, false);
            path.arcTo(sunx - threeHalves, suny, sunx, sideBottom, 90f, 180f, false);
            path.close();
            canvas.drawPath(path, paint);

            // Four filled half-discs, for the cap and the right, bottom and left sides. Each is
            // closed across its chord.
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            half = sunsize / 2;
            float capLeft = sunx - half;
            float capTop = suny - half;
            float capBottom = half + suny;
            float capRight = sunx + half;
            path.addArc(capLeft, capTop, capRight, capBottom, 180f, 180f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            float sideTop = suny + quarter;
            float sideRight = sunx + sunsize;
            float sideLow = lowerTop + quarter;
            path.addArc(sunx + quarter, sideTop, sideRight + quarter, sideLow, 270f, 180f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.addArc(capLeft, capTop + threeHalves, capRight, capBottom + threeHalves, 0f, 180f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.addArc(sunx - sunsize - quarter, sideTop, sunx - quarter, sideLow, 90f, 180f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // A filled 22.4-wide square and an outlined 39.2-wide square, both centred on
            // (420,105).
            float innerBox = 40 * sunsize / 100;
            path.addRect(sunx - innerBox, lanternCenterY - innerBox, sunx + innerBox, lanternCenterY + innerBox, Path.Direction.CCW);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            float outerBox = 70 * sunsize / 100;
            float outerBoxRight = sunx + outerBox;
            path.addRect(sunx - outerBox, lanternCenterY - outerBox, outerBoxRight, lanternCenterY + outerBox, Path.Direction.CCW);
            canvas.drawPath(path, paint);
            // Diagonal lines run from radius 25.2 in to the inner square's half-width of 11.2.
            for(int i = 45; i < 405; i +=90) {
                double angle = i * Math.PI / 180.0;
                double outerLength = 90 * sunsize / 100;
                double innerLength = innerBox;
                canvas.drawLine((float) k_2.e(angle, outerLength, sunx),
                        (float) DrawingHelper.cosRadians(angle, outerLength, lanternCenterY),
                        (float) k_2.e(angle, innerLength, sunx),
                        (float) DrawingHelper.cosRadians(angle, innerLength, lanternCenterY),
                        paint);
            }

            paint.setStrokeWidth(sunsize / 3);
            canvas.drawLine(sunx, 2 * sunsize + suny, sunx, 6 * sunsize + suny, paint);
            canvas.drawCircle(sunx, 2.5f * sunsize + suny, sunsize / 6, paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // This tail extends right, to sideRight 448 and outerBoxRight 439.6, mirroring the
            // first icon's left-hand tail.
            startPoint = InvitationUtils.moveToLinear(sunsize, 4.5f, suny, path, sunx);
            path.lineTo(sideRight, startPoint);
            DrawingHelper.lineToLinearY(4.8f, sunsize, suny, path, sideRight);
            DrawingHelper.lineToLinearY(4.7f, sunsize, suny, path, outerBoxRight);
            DrawingHelper.lineToLinearY(5.3f, sunsize, suny, path, outerBoxRight);
            DrawingHelper.lineToLinearY(5.2f, sunsize, suny, path, sideRight);
            startPoint = DrawingHelper.lineToLinearY(sunsize, 5.5f, suny, path, sideRight);
            path.lineTo(sunx, startPoint);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) defaultMaxLines / 4);
            // Line from the top edge down to capTop = 70.
            canvas.drawLine(sunx, 0, sunx, capTop, paint);
            //end of lantern

            drawSunIcon(defaultMaxLines * 38, defaultMaxLines * 5, defaultMaxLines * 2);

            //ribbon banner
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[3]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);
            path.reset();
            float ribbonLeft = 166;
            float ribbonTop = 437;
            path.moveTo(ribbonLeft, ribbonTop);
            float tailEndX = ribbonLeft + 60;
            float tailTop = 435;
            path.lineTo(tailEndX, tailTop);
            float tailBottom = 40 + ribbonTop;
            path.lineTo(tailEndX, tailBottom);
            float ribbonBottom = 2 + tailBottom;
            path.lineTo(ribbonLeft, ribbonBottom);
            float notchY = 20 + ribbonTop;
            path.lineTo(181, notchY);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            float ribbonRight = 434;
            path.moveTo(ribbonRight, ribbonTop);
            float rightTailEndX = ribbonRight - 60;
            path.lineTo(rightTailEndX, tailTop);
            path.lineTo(rightTailEndX, tailBottom);
            path.lineTo(ribbonRight, ribbonBottom);
            path.lineTo(419, notchY);
            path.close();
            canvas.drawPath(path, paint);

            // Band outline with width 2: from the fold at (226,437) down to (206,451) and
            // (206,493). The lower curve goes to (394,493) via a control point at (306,479), then
            // rises to (394,451), and two upper curves meet at y 437.
            paint.setColor(palette[4]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            path.reset();
            float bandLeft = 226;
            path.moveTo(bandLeft, ribbonTop);
            float foldX = bandLeft - 20;
            path.lineTo(foldX, defaultMaxLines + 437);
            path.lineTo(foldX, defaultMaxLines * 4 + 437);
            float curveX = 80 + bandLeft;
            float bandRight = 168 + bandLeft;
            path.quadTo(curveX, defaultMaxLines * 3 + 437,
                    bandRight, defaultMaxLines * 4 + 437);
            path.lineTo(bandRight, defaultMaxLines + 437);
            path.quadTo(curveX, ribbonTop,
                    foldX, defaultMaxLines + 437);
            path.quadTo(curveX, ribbonTop,
                    bandRight, defaultMaxLines + 437);
            path.lineTo(bandLeft + 148, ribbonTop);
            canvas.drawPath(path, paint);


        // The body fill is drawn after the outline, so it covers the inner half of the outline
        // along the edges they share.
        paint.setColor(palette[3]);
        paint.setStyle(Paint.Style.FILL);

            path.reset();
            path.moveTo(foldX, defaultMaxLines + 437);
            path.lineTo(foldX, defaultMaxLines * 4 + 437);
            path.quadTo(curveX, defaultMaxLines * 3 + 437,
                    bandRight, defaultMaxLines * 4 + 437);
            path.lineTo(bandRight, defaultMaxLines + 437);
            path.quadTo(curveX, ribbonTop,
                    foldX, defaultMaxLines + 437);
            path.close();
            canvas.drawPath(path, paint);

            // These fields are reused to centre the caption at 226 + 148 / 2 = 300; the new values
            // stay after this method returns.
            this.rowGap = 226;
            contentWidth = 148;

            paint.setTypeface(bodyTypeface);
            paint.setTextSize(textSizeBase + 14);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(palette[6]);

            // Baseline y = 42 + 437 − 7 = 472, at text size 24, centred on x 300.
            canvas.drawText(   "at new house of",
            		contentWidth / 2f + this.rowGap,
            		defaultMaxLines * 3 + 437 - defaultMaxLines / 2f,
            		paint);

    }

    /**
     * Draws the fifth icon, called from preparePage with (532, 70, 28). It uses the shared paint
     * and path and leaves paint in STROKE style with width 3.5.
     */
    public final void drawSunIcon(float sunx, float suny, float sunsize) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) defaultMaxLines / 6);
        paint.setColor(palette[1]);
        //first SemiCircle
        path.reset();
        float quarter = sunsize / 4;
        float third = sunsize / 3;
        float hookY = suny - third;
        float half = sunsize / 2;
        path.addArc(sunx - quarter, hookY - half, sunx + quarter, hookY + half, 180f, 180f);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        float circleR = 3 * sunsize / 4;
        float cy = suny + circleR;
        path.addCircle(sunx, cy, 1.2f * sunsize, Path.Direction.CCW);
        canvas.drawPath(path, paint);
        //Sun rays
        paint.setStyle(Paint.Style.FILL);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // 14 / 2 = 7 by integer division; the rays here are stroked, not filled.
        paint.setStrokeWidth((float) defaultMaxLines / 2);
        paint.setColor(palette[5]);
        path.reset();
        // The same nine-pass zigzag as the second icon, but stroked, so it draws as a jagged ring
        // outline.
        for (int i = 0; i <= 360; i += 45) {
            path.arcTo(sunx - sunsize, cy - sunsize, sunx + sunsize, cy + sunsize, i, 22, false);
            float innerR = 70 * sunsize / 100;
            path.arcTo(sunx - innerR, cy - innerR, sunx + innerR, cy + innerR, i + 20, 24, false);
            canvas.drawPath(path, paint);
        }
        canvas.drawPath(path, paint);
        // Drawn with the stroke paint, so this radius 11.2 circle is a ring, not a disc.
        canvas.drawCircle(sunx, cy, 0.4f * sunsize, paint);
        //center circle
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float) defaultMaxLines / 6);
        paint.setColor(palette[1]);
        path.reset();
        path.addCircle(sunx, cy, third, Path.Direction.CCW);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(third);
        float stemBottom = sunsize * 6 + suny;
        canvas.drawLine(sunx, sunsize * 2 + suny, sunx, stemBottom, paint);
        canvas.drawCircle(sunx, 2.5f * sunsize + suny, third, paint);
        canvas.drawCircle(sunx, 3.1f * sunsize + suny, quarter, paint);

        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Unlike the other tails, this one extends right to sunx + half.
        float startPoint = InvitationUtils.moveToLinear(sunsize, 5f, suny, path, sunx);
        float tailRight = sunx + half;
        path.lineTo(tailRight, startPoint);
        DrawingHelper.lineToLinearY(sunsize, 4.7f, suny, path, tailRight);
        float tailInner = DrawingHelper.proportionalOffset(sunsize, 80f, 100f, sunx);
        DrawingHelper.lineToLinearY(sunsize, 4.5f, suny, path, tailInner);
        path.lineTo(tailInner, stemBottom);
        DrawingHelper.lineToLinearY(sunsize, 5.7f, suny, path, tailRight);
        startPoint = DrawingHelper.lineToLinearY(sunsize, 5.4f, suny, path, tailRight);
        path.lineTo(sunx, startPoint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) defaultMaxLines / 4);
        // Line from the top edge down to suny − circleR = 49.
        canvas.drawLine(sunx, 0, sunx, suny - circleR, paint);
    }

}
