/*
 * Builds a single-page housewarming invitation with the canvas, paint and path inherited from
 * PdfCardDrawer. createCard calls initialize, reads the InviteDetails carried by the request, sets
 * the spacing values and fonts, and then stacks the text blocks. Each addText or addLine result is
 * stored in columnGap and passed into the next call as its position. preparePage paints a grey
 * page and, for page index 1 only, draws figures sized from defaultMaxLines. Every shape shares
 * one paint and one path, so each block sets its own style, colour and width, and paint.reset()
 * clears blur and dash effects before later shapes are drawn.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.PdfCardDrawer;
import app.geometry.DrawingHelper;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

public final class HousewarmingCard extends PdfCardDrawer {
    /**
     * Both are set to 511 in createCard; height is passed as the third addText argument, and some
     * calls pass a reduced value.
     */
    public int width, height;
    /**
     * Filled from request.data in createCard; every text block after the rule reads its fields.
     */
    public InviteDetails details;
    /**
     * The three typefaces are loaded from assets on each createCard call; the body and subtitle
     * faces are then switched to their bold style.
     */
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public Typeface subtitleTypeface;
    /**
     * Kept as a hex string and parsed with Color.parseColor at each use; a malformed string would
     * make parseColor throw IllegalArgumentException.
     */
    public String textColor;
    /**
     * Base added to every font size: 80 for the title, 30 for the subtitles, 40 for the date, 25
     * for the venue and 20 for the RSVP line.
     */
    public int textOffset;

    /**
     * Sizes scale with defaultMaxLines. The worked numbers below use the 14 that createCard
     * assigns after initialize and before its addText calls.
     */
    @Override
    public final void preparePage(int pageIndex) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#cecece"));
        // Runs on every call, so pages other than index 1 still get the 595 by 841 grey fill.
        canvas.drawRect(0, 0, 595, 841, paint);
        if (pageIndex == 1) {
            // With a unit of 14 the side lamps get size 90*14/100 = 12 at y 33, and the middle one
            // gets 14 + 14/3 = 18 at y 47. The side lamps sit 131 on either side of x 297.
            drawRoofIcon(166, 33, (90 * defaultMaxLines) / 100);
            drawRoofIcon(297, defaultMaxLines + 33, (defaultMaxLines + defaultMaxLines / 3));
            drawRoofIcon(428, 33, (90 * defaultMaxLines) / 100);


            // With 14: housePosX = 297 - 14*19 = 31, housePosY = 762 and houseWidth = 1120/100 =
            // 11 (integer division). The first panel spans x -57 to 31 and y 762 to 850.
            int housePosX = 297 - ((105 * defaultMaxLines) / 100) * 19;
            int housePosY = defaultMaxLines + 748;
            int houseWidth = ((80 * defaultMaxLines) / 100);
            paint.setStyle(Paint.Style.FILL);

            // Width 11/3 ≈ 3.67 is applied only by the STROKE outline pass; the fill pass ignores
            // it.
            paint.setStrokeWidth(houseWidth / 3.0F);
            paint.setColor(Color.parseColor("#a5dbce"));

            // The path is shared, so it is reset before each shape. Without the reset, segments
            // from the previous figure would be filled again.
            path.reset();
            path.moveTo(housePosX, housePosY);
            path.lineTo(housePosX - houseWidth * 8, housePosY);
            path.lineTo(housePosX - houseWidth * 8, housePosY + houseWidth * 8);
            path.lineTo(housePosX, housePosY + houseWidth * 8);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#a99b78"));
            // The same closed path is drawn a second time as an outline, so the edge in #a99b78
            // sits on top of the fill.
            canvas.drawPath(path, paint);


            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#f6f6f8"));
            path.reset();
            // Offset by houseWidth/4 = 2.75, so the second panel spans x 33.75 to 121.75, just
            // right of the first.
            path.moveTo(housePosX + houseWidth / 4.0F, housePosY);
            path.lineTo(housePosX + houseWidth / 4.0F + houseWidth * 8, housePosY);
            path.lineTo(housePosX + houseWidth / 4.0F + houseWidth * 8, housePosY + houseWidth * 8);
            path.lineTo(housePosX + houseWidth / 4.0F, housePosY + houseWidth * 8);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#a99b78"));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);


            paint.setStrokeWidth(houseWidth / 4.0F);
            paint.setColor(Color.parseColor("#000000"));
            // Radius and stroke are both 2.75. Centres land at (55.75, 784) and (9, 784), one on
            // each panel.
            canvas.drawCircle(housePosX + houseWidth / 4.0F + houseWidth * 2, housePosY + houseWidth * 2, houseWidth / 4.0F, paint);
            canvas.drawCircle(housePosX - houseWidth * 2, housePosY + houseWidth * 2, houseWidth / 4.0F, paint);


            // With 14: x = 297 + 14*18 = 549 and y = 762. The stem runs down 98 to y 860, with a
            // width of 16.8 and round ends.
            int antenaPosX = 297 + ((105 * defaultMaxLines) / 100) * 18;
            int antennaPosY = defaultMaxLines + 748;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((120 * defaultMaxLines) / 100.0F);
            paint.setColor(Color.parseColor("#598269"));
            paint.setStrokeCap(Paint.Cap.ROUND);

            path.reset();
            path.moveTo(antenaPosX, antennaPosY);
            path.lineTo(antenaPosX, antennaPosY + defaultMaxLines * 7);
            canvas.drawPath(path, paint);


            path.reset();
            // The left arm leaves the stem at y 804, goes to x 521 and rises to y 776. The right
            // arm leaves at y 818, goes to x 577 and rises to y 790.
            path.moveTo(antenaPosX, antennaPosY + defaultMaxLines * 3);
            path.lineTo(antenaPosX - defaultMaxLines * 2, antennaPosY + defaultMaxLines * 3);
            path.lineTo(antenaPosX - defaultMaxLines * 2, antennaPosY + defaultMaxLines);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(antenaPosX, antennaPosY + defaultMaxLines * 4);
            path.lineTo(antenaPosX + defaultMaxLines * 2, antennaPosY + defaultMaxLines * 4);
            path.lineTo(antenaPosX + defaultMaxLines * 2, antennaPosY + defaultMaxLines * 2);
            canvas.drawPath(path, paint);


            // dotted highlight over the same strokes
            DashPathEffect dotted = new DashPathEffect(new float[]{1, 5}, 0);
            // Dashes of 1 on and 5 off along each path. The effect stays on the paint until the
            // reset below.
            paint.setPathEffect(dotted);
            // At 14 / 8 = 1.75 wide, the white dots stay inside the 16.8-wide strokes that they
            // retrace.
            paint.setStrokeWidth(defaultMaxLines / 8.0F);
            paint.setColor(Color.parseColor("#ffffff"));


            path.reset();
            path.moveTo(antenaPosX, antennaPosY);
            path.lineTo(antenaPosX, antennaPosY + defaultMaxLines * 7);
            canvas.drawPath(path, paint);


            path.reset();
            path.moveTo(antenaPosX, antennaPosY + defaultMaxLines * 3);
            path.lineTo(antenaPosX - defaultMaxLines * 2, antennaPosY + defaultMaxLines * 3);
            path.lineTo(antenaPosX - defaultMaxLines * 2, antennaPosY + defaultMaxLines);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(antenaPosX, antennaPosY + defaultMaxLines * 4);
            path.lineTo(antenaPosX + defaultMaxLines * 2, antennaPosY + defaultMaxLines * 4);
            path.lineTo(antenaPosX + defaultMaxLines * 2, antennaPosY + defaultMaxLines * 2);
            canvas.drawPath(path, paint);

            // reset drops the dash effect, round cap and widths so they don't reach the next
            // shapes. It also clears anti-aliasing, which is why that is set again.
            paint.reset();
            paint.setAntiAlias(true);


            // With 14: x = 297 - 210 = 87, y = 748 - 42 = 706 and roofWidth = 9. The outline is 54
            // wide at the top and narrows to x 69 to 105 at y 760.
            int roofPosX = 297 - ((105 * defaultMaxLines) / 100) * 15;
            int roofPosY = 748 - defaultMaxLines * 3;
            int roofWidth = ((70 * defaultMaxLines) / 100);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(roofWidth / 5.0F);
            paint.setColor(Color.parseColor("#c2ac95"));

            path.reset();
            path.moveTo(roofPosX, roofPosY);
            path.lineTo(roofPosX - roofWidth * 3, roofPosY);
            path.lineTo(roofPosX - roofWidth * 3, roofPosY + roofWidth);
            path.lineTo(roofPosX - roofWidth * 2, roofPosY + roofWidth * 6);
            path.lineTo(roofPosX + roofWidth * 2, roofPosY + roofWidth * 6);
            path.lineTo(roofPosX + roofWidth * 3, roofPosY + roofWidth);
            path.lineTo(roofPosX + roofWidth * 3, roofPosY);
            path.close();
            canvas.drawPath(path, paint);


            // A darker band from y 706 to 719.5 covers the full 54 width across the top of the
            // previous shape.
            paint.setColor(Color.parseColor("#b39883"));
            path.reset();
            path.moveTo(roofPosX, roofPosY);
            path.lineTo(roofPosX - roofWidth * 3, roofPosY);
            path.lineTo(roofPosX - roofWidth * 3, roofPosY + roofWidth + roofWidth / 2.0F);
            path.lineTo(roofPosX + roofWidth * 3, roofPosY + roofWidth + roofWidth / 2.0F);
            path.lineTo(roofPosX + roofWidth * 3, roofPosY);
            path.close();
            canvas.drawPath(path, paint);


            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor("#51745c"));
            path.reset();
            // The central shape runs from (87, 703) up to (87, 652) and back. Its two control
            // points at x 73.5 and 100.5, y 698.5, make it bulge sideways.
            path.moveTo(roofPosX, roofPosY - roofWidth / 3.0F);
            path.quadTo((roofPosX - roofWidth) - roofWidth / 2.0F, roofPosY - roofWidth / 3.0F - roofWidth / 2.0F, roofPosX, roofPosY - roofWidth * 6);
            path.quadTo((roofPosX + roofWidth) + roofWidth / 2.0F, roofPosY - roofWidth / 3.0F - roofWidth / 2.0F, roofPosX, roofPosY - roofWidth / 3.0F);
            canvas.drawPath(path, paint);


            paint.setColor(Color.parseColor("#5e866c"));
            path.reset();
            // The left shape starts at (73.5, 703) and reaches (73.5, 665.5), with control points
            // at x 60 and 87. The next block mirrors it around x 87.
            path.moveTo((roofPosX - roofWidth * 2) + roofWidth / 2.0F, roofPosY - roofWidth / 3.0F);
            path.quadTo((roofPosX - roofWidth * 3) + roofWidth / 2.0F - roofWidth / 2.0F, roofPosY - roofWidth / 3.0F - roofWidth / 2.0F, (roofPosX - roofWidth * 2) + roofWidth / 2.0F, roofPosY - roofWidth * 4 - roofWidth / 2.0F);
            path.quadTo((roofPosX - roofWidth) + roofWidth / 2.0F + roofWidth / 2.0F, roofPosY - roofWidth / 3.0F - roofWidth / 2.0F, (roofPosX - roofWidth * 2) + roofWidth / 2.0F, roofPosY - roofWidth / 3.0F);
            canvas.drawPath(path, paint);


            paint.setColor(Color.parseColor("#5e866c"));
            path.reset();
            path.moveTo((roofPosX + roofWidth * 2) - roofWidth / 2.0F, roofPosY - roofWidth / 3.0F);
            path.quadTo((roofPosX + roofWidth * 3) + roofWidth / 2.0F - roofWidth / 2.0F, roofPosY - roofWidth / 3.0F - roofWidth / 2.0F, (roofPosX + roofWidth * 2) - roofWidth / 2.0F, roofPosY - roofWidth * 4 - roofWidth / 2.0F);
            path.quadTo((roofPosX + roofWidth) - roofWidth / 2.0F - roofWidth / 2.0F, roofPosY - roofWidth / 3.0F - roofWidth / 2.0F, (roofPosX + roofWidth * 2) - roofWidth / 2.0F, roofPosY - roofWidth / 3.0F);
            canvas.drawPath(path, paint);


            // With 14: sunWidth = 14 and stroke 2.8. The trapezoid's top edge spans x 143 to 451
            // at y 748, and its bottom edge spans x 129 to 465 at y 860.
            int sunPosX = 297;
            int sunPosY = 748;
            int sunWidth = ((105 * defaultMaxLines) / 100);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(sunWidth / 5.0F);
            paint.setColor(Color.parseColor("#ffc446"));
            // Called with sunWidth before the sun group and again with 0 after it. The paint is a
            // shared field and its later users come after this call.
            DrawingHelper.applyCornerPathEffect(sunWidth, paint);
            path.reset();
            path.moveTo(sunPosX, sunPosY);
            path.lineTo(sunPosX - sunWidth * 11, sunPosY);
            path.lineTo(sunPosX - sunWidth * 12, sunPosY + sunWidth * 8);
            path.lineTo(sunPosX + sunWidth * 12, sunPosY + sunWidth * 8);
            path.lineTo(sunPosX + sunWidth * 11, sunPosY);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(Color.parseColor("#e29f1c"));
            path.reset();
            // The left shape starts at (157, 860), bows out to x 101 near y 790 and ends at (115,
            // 860). The next block mirrors every x around 297.
            path.moveTo(sunPosX - sunWidth * 10, sunPosY + sunWidth * 8);
            path.quadTo((sunPosX - sunWidth * 10) + sunWidth / 2.0F, sunPosY + sunWidth * 6, sunPosX - sunWidth * 10, sunWidth / 4.0F + (sunPosY + sunWidth * 3 + sunWidth / 2.0F));
            path.quadTo(sunPosX - sunWidth * 11, sunPosY + sunWidth * 2 - sunWidth / 3.0F, sunPosX - sunWidth * 12, sunPosY + sunWidth * 2 - sunWidth / 2.0F);
            path.quadTo((sunPosX - sunWidth * 13) - sunWidth / 2.0F, sunPosY + sunWidth + sunWidth / 2.0F, (sunPosX - sunWidth * 14), sunPosY + sunWidth * 3);
            path.quadTo((sunPosX - sunWidth * 14), sunPosY + sunWidth * 4, (sunPosX - sunWidth * 13) - sunWidth / 2.0F, sunPosY + sunWidth * 5);
            path.quadTo((sunPosX - sunWidth * 13), sunPosY + sunWidth * 6, (sunPosX - sunWidth * 13), sunPosY + sunWidth * 8);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(sunPosX + sunWidth * 10, sunPosY + sunWidth * 8);
            path.quadTo((sunPosX + sunWidth * 10) - sunWidth / 2.0F, sunPosY + sunWidth * 6, sunPosX + sunWidth * 10, sunWidth / 4.0F + (sunPosY + sunWidth * 3 + sunWidth / 2.0F));
            path.quadTo(sunPosX + sunWidth * 11, sunPosY + sunWidth * 2 - sunWidth / 3.0F, sunPosX + sunWidth * 12, sunPosY + sunWidth * 2 - sunWidth / 2.0F);
            path.quadTo((sunPosX + sunWidth * 13) + sunWidth / 2.0F, sunPosY + sunWidth + sunWidth / 2.0F, (sunPosX + sunWidth * 14), sunPosY + sunWidth * 3);
            path.quadTo((sunPosX + sunWidth * 14), sunPosY + sunWidth * 4, (sunPosX + sunWidth * 13) + sunWidth / 2.0F, sunPosY + sunWidth * 5);
            path.quadTo((sunPosX + sunWidth * 13), sunPosY + sunWidth * 6, (sunPosX + sunWidth * 13), sunPosY + sunWidth * 8);
            canvas.drawPath(path, paint);

            // Passing 0 ends the sunWidth setting from the start of this group before preparePage
            // returns.
            DrawingHelper.applyCornerPathEffect(0, paint);
        }
    }

    // Draws a hanging lamp: a blurred glow, the white shade and its cord.
    public final void drawRoofIcon(int startX, int startY, int roofIconSize) {
        // The blur mask stays on the paint until the reset below. That reset keeps the shade and
        // cord sharp and also drops any style the caller set.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#f5d536"));
        paint.setMaskFilter(new BlurMaskFilter(roofIconSize / 2.0F, BlurMaskFilter.Blur.NORMAL));
        // The glow is centred on the shade's bottom edge, at startY + 5 × size. With size 12 at
        // (166, 33), it is a circle of radius 12 around (166, 93).
        canvas.drawCircle(startX, startY + roofIconSize * 5, roofIconSize, paint);

        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#ffffff"));

        path.reset();
        // The outline goes from the apex, through a neck ±size/2 wide down to startY + 2 × size,
        // and flares to ±4 × size at the base. The last lineTo returns to the apex, so no close()
        // is needed.
        path.moveTo(startX, startY);
        path.lineTo(startX - roofIconSize / 2.0F, startY + roofIconSize / 2.0F);
        path.lineTo(startX - roofIconSize / 2.0F, startY + roofIconSize * 2);
        path.lineTo(startX - roofIconSize * 4, startY + roofIconSize * 5);
        path.lineTo(startX + (roofIconSize * 4), startY + roofIconSize * 5);
        path.lineTo(startX + roofIconSize / 2.0F, startY + roofIconSize * 2);
        path.lineTo(startX + roofIconSize / 2.0F, startY + roofIconSize / 2.0F);
        path.lineTo(startX, startY);
        canvas.drawPath(path, paint);

        // The cord width comes from defaultMaxLines (7 at 14). With size 12 at y 33 it runs from y
        // 45 up to y -27.
        paint.setStrokeWidth((float) defaultMaxLines / 2);
        path.reset();
        path.moveTo(startX, startY + roofIconSize);
        path.lineTo(startX, startY - roofIconSize * 5);
        canvas.drawPath(path, paint);
    }


    public final Bitmap createCard(Context context, Activity activity, boolean isPDF,boolean isPreview, RenderRequest request) {
        // The bitmap returned here is the one returned at the end. request.data must be an
        // InviteDetails, or the cast throws ClassCastException.
        Bitmap bitmap = initialize(context, isPDF,isPreview);
        details = ( InviteDetails) request.data;

        // With 14, topMargin becomes 42 and rowGap 42. bottomMargin and columnGap are assigned
        // again below before the text is laid out.
        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 3;
        bottomMargin = defaultMaxLines;
        columnGap=defaultMaxLines;
        rowGap=defaultMaxLines * 3;
        width = 511;
        height = 511;

        textColor = "#361d21";
        textOffset = 10;
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/FunClub-Italic.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        bodyTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);
        subtitleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        subtitleTypeface = Typeface.create(subtitleTypeface, Typeface.BOLD);

        bottomMargin = defaultMaxLines/2;
        // Starting position of the title. Each addText call returns the value that the next call
        // receives.
        columnGap = 185;
        // preparePage adds its figures only when the page index is 1.
        pageNumber = 1;
        columnGap=  addText(rowGap, columnGap, height, "Housewarming", Color.parseColor(textColor), Paint.Align.CENTER, textOffset + 70, titleTypeface,false, 1);
        columnGap=  addText(rowGap, columnGap, height, "Invitation", Color.parseColor(textColor), Paint.Align.CENTER, textOffset + 70, titleTypeface,false, 1);
        // Adds 14 of spacing between the title block and the subtitles.
        columnGap = columnGap + defaultMaxLines;
        columnGap= addText(rowGap, columnGap, height, "Invite you to".toUpperCase(), Color.parseColor("#727774"), Paint.Align.CENTER, textOffset + 20, subtitleTypeface,false, 1);
        columnGap= addText(rowGap, columnGap, height, "Visit our new home".toUpperCase(), Color.parseColor("#727774"), Paint.Align.CENTER, textOffset + 20, subtitleTypeface,false, 1);
        columnGap = columnGap + defaultMaxLines;
        // The rule runs from x 227 to 367, symmetric around 297, with the same position passed
        // twice and a stroke of 4.
        columnGap=  addLine(297 - defaultMaxLines * 5, 297 + defaultMaxLines * 5, columnGap, columnGap, Color.parseColor(textColor), Paint.Style.STROKE, 4f);
        columnGap = columnGap + defaultMaxLines;
        // Example: dayName "Saturday", day "12", time "6 PM" and a month name M give "Sat,
        // 12 M at 6 PM" before upper-casing. With every field empty the string stays empty and is
        // still passed to addText.
        String dateTimeTxt = "";

        // Needs at least three characters: substring(0, 3) throws StringIndexOutOfBoundsException
        // on a shorter day name. The empty-string check makes each field optional.
        if (details.dayName!= null && !details.dayName.equalsIgnoreCase(""))
            dateTimeTxt += details.dayName.substring(0, 3)+", ";

        if (details.day != null && !details.day.equalsIgnoreCase(""))
            dateTimeTxt += details.day+" ";

        if (details.month != null && !details.month.equalsIgnoreCase(""))
            dateTimeTxt += AppUtils.monthName(details.month)+" ";

        if (details.time != null && !details.time.equalsIgnoreCase(""))
            dateTimeTxt += "at "+details.time;

        // The first and third bounds become 70 and 455 here, compared with 42 and 511 for the
        // title lines.
        columnGap= addText(rowGap + defaultMaxLines * 2, columnGap, height - defaultMaxLines * 4, dateTimeTxt.toUpperCase(), Color.parseColor(textColor), Paint.Align.CENTER, textOffset + 30, bodyTypeface,false, 2);

        // The venue is skipped when null or empty, and columnGap then stays where the date left
        // it. Its bounds are 112 and 371.
        if (details.venue != null && !details.venue.equalsIgnoreCase(""))
            columnGap= addText(rowGap + defaultMaxLines * 5, columnGap, height - defaultMaxLines * 10, details.venue, Color.parseColor(textColor), Paint.Align.CENTER, textOffset + 15, bodyTypeface,false, 3);


        // The RSVP line appears only with a contact number, and the host name is optional. The
        // extra 14 added to columnGap inside the call separates it from the text above.
        if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase(""))
        {
            String rsvpLabel = "";
            if(details.hostName!=null && !details.hostName.equalsIgnoreCase(""))
                rsvpLabel=details.hostName;
            // Size is 14 + 10 - 4 = 20. With no host name the text reads "RSVP", two spaces, then
            // the contact.
            columnGap= addText(rowGap + defaultMaxLines * 5, columnGap + defaultMaxLines, height - defaultMaxLines * 10, "RSVP " + rsvpLabel+" "+ details.contactNumber, Color.parseColor("#6f736e"), Paint.Align.CENTER, defaultMaxLines + textOffset - 4, Typeface.defaultFromStyle(Typeface.NORMAL),false, 2);
        }
        // Runs after every text block and the rule; the bitmap from initialize is then returned.
        exportPdf("House Warming");
        return bitmap;
    }
}
