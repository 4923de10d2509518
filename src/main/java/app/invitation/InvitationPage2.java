/*
 * Draws an invitation card with a stroked ring, seven notched segments around it and a mirrored
 * ribbon shape, then lays an optional circular photo and the party details over it and exports a
 * PDF named "Party". createSimpleLinenDesign loads PartyDetails, sets layout fields such as
 * defaultMaxLines, rowGap and contentWidth, creates arcBounds, and places text from the top down
 * by storing each addText result in currentY. preparePage reads defaultMaxLines and arcBounds, so
 * it depends on those being set first; with arcBounds still null, its first set call throws. The
 * shapes are positioned around x 297.5 and y 420.5 in multiples of s.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class InvitationPage2 extends PdfCardDrawer {
    /**
     * Running y for text placement; each addText result that is kept here becomes the start of the
     * next line.
     */
    public int currentY;
    public int lightColor, textColor, detailColor;
    public PartyDetails invitation;
    /**
     * Added to every font size, so with 10 a base of 20 becomes 30.
     */
    public int sizeOffset;
    public Typeface headingFont;
    /**
     * One rectangle reused by every arcTo call; createSimpleLinenDesign allocates it.
     */
    public RectF arcBounds;
    @Override
    public final void preparePage(int paintContext) {

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(0, 0, 595, 841, paint);

        // paint.reset right after clears the fill settings, so anti-aliasing, style and width are
        // set again below.
        float s = defaultMaxLines;
        paint.reset();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // 14 * 65 is integer 910, and dividing by 100f gives a stroke width of 9.1.
        paint.setStrokeWidth(defaultMaxLines * 65 / 100f);
        paint.setColor(Color.parseColor("#0f6fa2"));
        // At s = 14 the ring centre is 13*s above 420.5, at 238.5, with radius 9*s = 126.
        float wheelY = 420.5f - 13 * s;
        float wheelRadius = 9 * s;
        canvas.drawCircle(297.5f, wheelY, wheelRadius, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // the rim is drawn as notched segments: an arc of the wheel closed by two points shifted off the circle
        double centerX = 297.5f;
        double centerY = wheelY;
        double radius = wheelRadius;
        float left = 297.5f - wheelRadius;
        // top and bottom put the bounds exactly around the ring: at s = 14 they run from 112.5 to
        // 364.5, centre 238.5 and height 18*s like the width, so every arcTo follows the same
        // circle.
        float top = 420.5f - 22 * s;
        float right = wheelRadius + 297.5f;
        float bottom = 420.5f - 4 * s;
        // notch is 2.5*s, 35 at s = 14, the larger of the two offsets applied to the closing
        // points.
        float notch = s * 2.5f;

        path.reset();
        // The angles passed to cos and sin are in radians, as Math requires, and give points on
        // the ring's circle before they are shifted by notch and s.
        float p1x = (float) (Math.cos(3.438298626428829) * radius + centerX);
        float p1y = (float) (Math.sin(3.438298626428829) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        // Each segment sweeps 34 degrees, then two lines run to shifted points, and close joins
        // back to the arc's start; a negative sweep runs the arc in the opposite direction.
        path.arcTo(arcBounds, 163, 34);
        path.lineTo(p1x - notch, p1y + s);
        float p2x = (float) (Math.cos(2.844886680750757) * radius + centerX);
        float p2y = (float) (Math.sin(2.844886680750757) * radius + centerY);
        path.lineTo(p2x - notch, p2y - s);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        p1x = (float) (Math.cos(3.6302848441482056) * radius + centerX);
        p1y = (float) (Math.sin(3.6302848441482056) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        path.arcTo(arcBounds, 242, -34);
        path.lineTo(p1x - s, p1y - notch);
        p2x = (float) (Math.cos(4.223696789826278) * radius + centerX);
        p2y = (float) (Math.sin(4.223696789826278) * radius + centerY);
        path.lineTo(p2x - notch, p2y - s);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        p1x = (float) (Math.cos(4.4156830075456535) * radius + centerX);
        p1y = (float) (Math.sin(4.4156830075456535) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        path.arcTo(arcBounds, 287, -34);
        path.lineTo(p1x + s, p1y - notch);
        p2x = (float) (Math.cos(5.009094953223726) * radius + centerX);
        p2y = (float) (Math.sin(5.009094953223726) * radius + centerY);
        path.lineTo(p2x - s, p2y - notch);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        p1x = (float) (Math.cos(5.201081170943102) * radius + centerX);
        p1y = (float) (Math.sin(5.201081170943102) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        path.arcTo(arcBounds, 332, -34);
        path.lineTo(p1x + notch, p1y - s);
        p2x = (float) (Math.cos(5.794493116621174) * radius + centerX);
        p2y = (float) (Math.sin(5.794493116621174) * radius + centerY);
        path.lineTo(p2x + s, p2y - notch);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        p1x = (float) (Math.cos(6.5798912800186224) * radius + centerX);
        p1y = (float) (Math.sin(6.5798912800186224) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        path.arcTo(arcBounds, 343, 34);
        path.lineTo(p1x + notch, p1y - s);
        p2x = (float) (Math.cos(5.986479334340551) * radius + centerX);
        p2y = (float) (Math.sin(5.986479334340551) * radius + centerY);
        path.lineTo(p2x + notch, p2y + s);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        p1x = (float) (Math.cos(0.4886921905584123) * radius + centerX);
        p1y = (float) (Math.sin(0.4886921905584123) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        path.arcTo(arcBounds, 62, -34);
        path.lineTo(p1x + s, p1y + notch);
        p2x = (float) (Math.cos(1.0821041362364843) * radius + centerX);
        p2y = (float) (Math.sin(1.0821041362364843) * radius + centerY);
        path.lineTo(p2x + notch, p2y + s);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        p1x = (float) (Math.cos(2.0594885173533086) * radius + centerX);
        p1y = (float) (Math.sin(2.0594885173533086) * radius + centerY);
        arcBounds.set(left, top, right, bottom);
        path.arcTo(arcBounds, 152, -34);
        path.lineTo(p1x - notch, p1y + s);
        p2x = (float) (Math.cos(2.6529004630313806) * radius + centerX);
        p2y = (float) (Math.sin(2.6529004630313806) * radius + centerY);
        path.lineTo(p2x - s, p2y + notch);
        path.close();
        canvas.drawPath(path, paint);

        // The ribbon uses a thinner s/6 outline while FILL_AND_STROKE stays set, so it is filled
        // and outlined.
        paint.setStrokeWidth(s / 6f);

        path.reset();
        // Left half of the ribbon; the right half repeats the same points mirrored about x 297.5,
        // turning 297.5 - k*s into k*s + 297.5.
        path.moveTo(297.5f - (15.5f * s), 420.5f);
        float ribbonY = 420.5f + s;
        path.lineTo(297.5f - (12f * s), ribbonY);
        path.lineTo(297.5f - (19f * s), ribbonY);
        // The y returned here and by the next DrawingHelper call is reused for the mirrored
        // right-hand point, so both sides get the same height.
        float c1y = DrawingHelper.lineToComputedY(s, 1.5f, 420.5f, path, 297.5f - (16.5f * s));
        // bottom is the arc-bounds value, 4*s above 420.5 (364.5 at s = 14).
        path.lineTo(297.5f - (19f * s), bottom);
        path.lineTo(297.5f - (13f * s), bottom);
        float c2y = DrawingHelper.lineToComputedY(s, 5.1f, 420.5f, path, 297.5f - (12.7f * s));
        path.lineTo((12.7f * s) + 297.5f, c2y);   //reflect
        path.lineTo((13f * s) + 297.5f, bottom);
        path.lineTo((19f * s) + 297.5f, bottom);
        path.lineTo((16.5f * s) + 297.5f, c1y);   //reflect
        path.lineTo((19f * s) + 297.5f, ribbonY);
        path.lineTo((12f * s) + 297.5f, ribbonY);
        path.lineTo((15.5f * s) + 297.5f, 420.5f);
        path.close();
        canvas.drawPath(path, paint);

        // Resetting clears the style and stroke width so drawing done after preparePage does not
        // inherit them; anti-aliasing is switched back on.
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final Bitmap createSimpleLinenDesign(Context context, Activity activity, boolean isPortrait, boolean isTransparent, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, isPortrait, isTransparent);
        invitation = (PartyDetails) renderRequest.data;

        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines / 2;
        rowGap = defaultMaxLines * 4;
        // leftMargin is used only as leftMargin / 2, which is 241 by integer division, in the
        // width below.
        leftMargin = 483;
        contentWidth = 0;
        sizeOffset = 10;
        headingFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        textColor = Color.parseColor("#000000");
        lightColor = Color.parseColor("#feffff");
        detailColor = Color.parseColor("#026da5");
        arcBounds = new RectF();

        pageNumber = 1;
        currentY = defaultMaxLines * 33;

        // With null data no photo or text is added, but exportPdf still runs.
        if (invitation != null) {

            // At s = 14 the width is 308 + 241 = 549, and rowGap (595 - 549) / 2 = 23 centres the
            // column.
            contentWidth = (defaultMaxLines * 22 + (leftMargin / 2));
            rowGap = (595 - contentWidth) / 2;
            currentY = defaultMaxLines * 2;
            addText(rowGap, currentY, contentWidth, "PLEASE JOIN US FOR A", textColor, Paint.Align.CENTER, sizeOffset + 20, headingFont, true, 1);
            // The photo box is 220 square and centred at (297, 238), close to the ring centre at
            // 238.5, so the photo sits inside the ring of radius 126.
            int circleRow = defaultMaxLines * 17;
            int circleCol = 595 / 2;
            int circleSize = 110;

            String imgSrc = invitation.photoPath;
            // A null photoPath skips the photo; otherwise it is loaded and cropped to a circle
            // before being placed.
            if (imgSrc != null) {
                Bitmap profileBitmap = cropToCircle(loadProfileBitmap(imgSrc), 0);

                Drawable profileDrawable = new BitmapDrawable(profileBitmap);
                profileDrawable.setBounds(circleCol - circleSize, circleRow - circleSize, circleCol + circleSize, circleRow + circleSize);
                addDrawable(profileDrawable);
            }

            // 14 * 26.4 = 369.6, truncated to 369. The title is inset by 3*s on each side (x 65,
            // width 465) and drawn in the near-white lightColor.
            currentY = (int) (defaultMaxLines * 26.4f);
            if (invitation.title != null && !invitation.title.equalsIgnoreCase(""))
                addText(rowGap + defaultMaxLines * 3, currentY, contentWidth - defaultMaxLines * 6, "- " + invitation.title.toUpperCase() + " -", lightColor, Paint.Align.CENTER, sizeOffset + 25, Typeface.DEFAULT_BOLD, false, 1);

            // The host line starts at 448, and one defaultMaxLines is added below it.
            currentY = defaultMaxLines * 32;
            if (invitation.hostName != null && !invitation.hostName.equalsIgnoreCase(""))
                currentY = addText(rowGap, currentY, contentWidth, "IN HONOR OF " + invitation.hostName.toUpperCase() + "'S", textColor, Paint.Align.CENTER, sizeOffset + 18, headingFont, true, 1) + defaultMaxLines;


            // Each date part is added only when present, so missing fields leave no stray
            // separator of their own; the line is still drawn, even when empty.
            String dateText = "";
            if (invitation.dayName != null && !invitation.dayName.equalsIgnoreCase("")) {
                dateText += invitation.dayName;
            }
            if (invitation.month != null && !invitation.month.equalsIgnoreCase("")) {
                dateText += ", " + AppUtils.monthName(invitation.month).substring(0, 3);
            }
            if (invitation.day != null && !invitation.day.equalsIgnoreCase("")) {
                dateText += " " + invitation.day;
                // Integer.parseInt throws NumberFormatException when day is not a whole number.
                int d = Integer.parseInt(invitation.day);
                // 11th to 13th take "TH" despite their last digit
                int lastDigit = (d % 100 >= 11 && d % 100 <= 13) ? 0 : d % 10;
                String suffix;
                // Traced: 21 gives 21 % 100 = 21 and last digit 1, so ST; 112 gives 12, inside 11
                // to 13, so TH; 22 gives ND.
                switch (lastDigit) {
                    case 1:
                        suffix = "ST";
                        break;
                    case 2:
                        suffix = "ND";
                        break;
                    case 3:
                        suffix = "RD";
                        break;
                    default:
                        suffix = "TH";
                        break;
                }
                dateText = dateText + suffix;
            }
            // defaultMaxLines / 5 is 2 by integer division, a small gap under the date.
            currentY = addText(rowGap, currentY, contentWidth, dateText.toUpperCase(), detailColor, Paint.Align.CENTER, sizeOffset + 25, Typeface.create(headingFont, Typeface.BOLD), false, 1) + defaultMaxLines / 5  ;

            if (invitation.time != null && !invitation.time.equalsIgnoreCase(""))
                currentY = addText(rowGap, currentY, contentWidth, "OPEN HOUSE FROM " + invitation.time, detailColor, Paint.Align.CENTER, sizeOffset + 16, Typeface.create(headingFont, Typeface.BOLD), false, 1);

            // The gap is added even when the time line was skipped, keeping the venue below the
            // date.
            currentY += defaultMaxLines;

            if (invitation.venue != null && !invitation.venue.equalsIgnoreCase("")) {
                // The "Venue" heading is followed by a gap of defaultMaxLines / 6, 2 by integer
                // division, and up to three lines of venue text.
                currentY = addText(rowGap, currentY, contentWidth, "Venue", detailColor, Paint.Align.CENTER, sizeOffset + 20, Typeface.create(headingFont, Typeface.BOLD), true, 1) + defaultMaxLines / 6;
                currentY = addText(rowGap, currentY, contentWidth, invitation.venue.toUpperCase(), detailColor, Paint.Align.CENTER, sizeOffset + 15, headingFont, false, 3);
            }
            if (invitation.contactNumber != null && !invitation.contactNumber.equalsIgnoreCase("")) {
                // Half a unit, 7, separates the RSVP line from what precedes it; its result is not
                // stored because nothing follows.
                currentY += defaultMaxLines / 2;
                addText(rowGap, currentY, contentWidth, "RSVP @ " + invitation.contactNumber, textColor, Paint.Align.CENTER, sizeOffset + 15, headingFont, false, 2);
            }
        }

        exportPdf("Party");
        return bitmap;
    }
}
