/*
 * Lays out a one-page retirement party poster. When request data is present, createPoster adds
 * three heading lines, a bordered photo in a fixed square, and date and venue lines below it,
 * after setting layout numbers, two fonts and a six-colour palette. Text placement threads the
 * value returned by addText through columnGap, with contentHeight-based gaps between blocks.
 * preparePage paints a flat background and a stack of bands, an oval, vertical bars and two
 * outlined circles joined by a curve near the bottom centre. It reads contentHeight and palette,
 * which createPoster assigns.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class RetirementPartyPoster extends PdfCardDrawer {
    public int contentHeight;

    public int baseTextSize;
    public int[] palette;
    public RenderRequest partyInfo;
    public Typeface bodyFont;
    public Typeface titleFont;

    public final Bitmap createPoster(Context context, Activity activity, boolean withCrop, boolean withRotate, RenderRequest request) {
        Bitmap bitmap = initialize(context, withCrop, withRotate);
        // The cast throws ClassCastException for another type; null data skips the whole branch
        // below, leaving only the export.
        partyInfo = (RenderRequest) request.data;
        this.contentHeight = 14;
        this.topMargin = 56;
        this.bottomMargin = 14;
        this.columnGap = 14;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.baseTextSize = 12;
        this.bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        this.bodyFont = Typeface.create(bodyFont, Typeface.BOLD);
        this.titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        this.titleFont = Typeface.create(titleFont, Typeface.BOLD);
        this.palette = new int[]{Color.parseColor("#f8eae1"), Color.parseColor("#f09a9c"), Color.parseColor("#d65d3f"), Color.parseColor("#fdc892"), Color.parseColor("#f2dcd0"), Color.parseColor("#000000")};

        if (partyInfo != null) {
            this.columnGap = 42;
            // rowGap 29 and contentWidth 535 give the headings a wider span than the date block,
            // which uses 89 and 416.
            this.rowGap = 29;
            this.contentWidth = 535;

            columnGap = this
                    .addText(rowGap, columnGap, contentWidth, "JOIN US FOR", palette[1], Paint.Align.CENTER, baseTextSize + 15, titleFont, true, 100);
            // RETIREMENT starts two units (28) below the first line; PARTY then follows at the
            // returned position with no extra gap.
            columnGap = this
                    .addText(rowGap, columnGap += this.contentHeight * 2, contentWidth, "RETIREMENT", palette[2], Paint.Align.CENTER, baseTextSize + 45, titleFont, true, 100);

            columnGap = this
                    .addText(rowGap, columnGap, contentWidth, "PARTY", palette[2], Paint.Align.CENTER, baseTextSize + 45, titleFont, true, 100);

            // frameHalfSize 84 gives a 168 by 168 square centred on (297, 336), spanning x 213 to
            // 381 and y 252 to 420. The drawable is drawn into those bounds whatever the bitmap's
            // size.
            int frameHalfSize = this.contentHeight * 6;

            // (int)(contentHeight * 0.4F) truncates 5.6 to 5 for cropToSquare's second argument.
            Bitmap circledProfilePic = cropToSquare(loadProfileBitmap(partyInfo.photoPath), (int) (this.contentHeight * 0.4F));

            // withSquareBorder is given contentHeight (14) and palette[3].
            Bitmap framedProfilePic = withSquareBorder(circledProfilePic, this.contentHeight, palette[3]);
            Drawable profileDrawable = new BitmapDrawable(framedProfilePic);
            profileDrawable.setBounds(297 - frameHalfSize, 336 - frameHalfSize, frameHalfSize + 297, frameHalfSize + 336);
            this.addDrawable(profileDrawable);

            // Fixed start at 714, below the photo square's bottom at 420, so the date block does
            // not depend on heading heights.
            this.columnGap = 714;
            this.rowGap = 89;
            this.contentWidth = 416;
            String dateLine;
            if (partyInfo.getDay() != null && !partyInfo.getDay().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                dateLine = InvitationUtils.appendSecondLine(partyInfo, builder);
            } else {
                dateLine = "";
            }

            if (partyInfo.getMonth() != null && !partyInfo.getMonth().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateLine, " ");
                dateLine = InvitationUtils.appendDate(partyInfo, builder);
            }

            if (partyInfo.getYear() != null && !partyInfo.getYear().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateLine, ", ");
                dateLine = InvitationUtils.appendYear(partyInfo, builder);
            }

            // Time is appended directly with " Onwards" rather than through an InvitationUtils
            // helper. Parts join in day, month, year, time order with " ", ", " and " | ".
            if (partyInfo.getTime() != null && !partyInfo.getTime().equalsIgnoreCase("")) {
                dateLine = androidx.activity.k_2.t(dateLine, " | ").append(partyInfo.getTime()).append(" Onwards").toString();
            }

            // Keeps its letter case and uses palette[5] with the bold body font.
            columnGap = this
                    .addText(rowGap, columnGap, contentWidth, dateLine, palette[5], Paint.Align.CENTER, baseTextSize + 10, bodyFont, false, 2);
            if (partyInfo.getVenue() != null && !partyInfo.getVenue().equalsIgnoreCase("")) {
                this.rowGap = 89;
                this.contentWidth = 416;
                // The chained assignment sets columnGap once, to its value plus contentHeight / 2
                // (7).
                columnGap = this
                        .columnGap = this.columnGap + this.contentHeight / 2;

                this.columnGap = this
                        .addText(rowGap, columnGap, contentWidth, partyInfo.getVenue(), palette[5], Paint.Align.CENTER, baseTextSize + 10, bodyFont, false, 3);
            }
        }

        // Runs even with null data; the bitmap from initialize is returned.
        exportPdf("Farewell Party");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageIndex) {
        // The literal equals palette[0], so the background does not follow a palette change while
        // the shapes do.
        this.paint.setColor(Color.parseColor("#f8eae1"));
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, this.paint);
        // t is contentHeight (14); every shape is measured from (297.5, 672.8) in multiples of t.
        float t = (float) this.contentHeight;

        this.paint.setColor(palette[4]);
        this.paint.setStyle(Paint.Style.FILL);
        // Flat ellipse 168 each side horizontally and 11.2 each side vertically, filled with
        // palette[4].
        float plateHalfWidth = 12.0F * t;
        float plateHalfHeight = 0.8F * t;
        this.canvas.drawArc(297.5F - plateHalfWidth, 672.8F - plateHalfHeight, plateHalfWidth + 297.5F, plateHalfHeight + 672.8F, 0.0F, 360.0F, false, this.paint);

        this.paint.setColor(palette[3]);
        float baseHalfWidth = 10.0F * t;
        // Bottom band in palette[3] from y 602.8 down to 672.8, 140 each side.
        float baseTop = 672.8F - 5.0F * t;
        this.canvas.drawRect(297.5F - baseHalfWidth, baseTop, baseHalfWidth + 297.5F, 672.8F, this.paint);

        this.paint.setColor(palette[0]);
        // Oval centred at y 637.8, x 199.5 to 395.5, 21 each side vertically, drawn after the band
        // so it covers it.
        float ovalCenterY = 672.8F - 2.5F * t;
        float ovalHalfWidth = 7.0F * t;
        float ovalLeft = 297.5F - ovalHalfWidth;
        float smallRadius = t * 1.5F;
        float ovalRight = ovalHalfWidth + 297.5F;
        this.canvas.drawArc(ovalLeft, ovalCenterY - smallRadius, ovalRight, ovalCenterY + smallRadius, 0.0F, 360.0F, false, this.paint);

        this.paint.setColor(palette[1]);
        float middleHalfWidth = 11.0F * t;
        // Middle band in palette[1] from 567.8 to baseTop, 154 each side; the top band in
        // palette[2] then runs from 511.8 to middleTop, 133 each side.
        float middleTop = 672.8F - 7.5F * t;
        this.canvas.drawRect(297.5F - middleHalfWidth, middleTop, middleHalfWidth + 297.5F, baseTop, this.paint);

        this.paint.setColor(palette[2]);
        float topHalfWidth = 9.5F * t;
        float topTop = 672.8F - 11.5F * t;
        this.canvas.drawRect(297.5F - topHalfWidth, topTop, topHalfWidth + 297.5F, middleTop, this.paint);

        this.paint.setColor(palette[0]);
        this.paint.setStyle(Paint.Style.STROKE);
        // Two 14-wide palette[0] bars at x 171.5 and 423.5 cross the middle band.
        this.paint.setStrokeWidth(contentHeight);
        float outerOffset = 9.0F * t;
        float outerLeftX = 297.5F - outerOffset;
        this.canvas.drawLine(outerLeftX, baseTop, outerLeftX, middleTop, this.paint);
        float outerRightX = outerOffset + 297.5F;
        this.canvas.drawLine(outerRightX, baseTop, outerRightX, middleTop, this.paint);

        // Four 7-wide bars cross the top band. The first reuses ovalLeft (199.5), so changing
        // ovalHalfWidth moves it too; the others sit at 213.5, 395.5 and 381.5.
        this.paint.setStrokeWidth(contentHeight / 2.0F);
        this.canvas.drawLine(ovalLeft, middleTop, ovalLeft, topTop, this.paint);
        float innerOffset = t * 6.0F;
        float innerLeftX = 297.5F - innerOffset;
        this.canvas.drawLine(innerLeftX, middleTop, innerLeftX, topTop, this.paint);
        this.canvas.drawLine(ovalRight, middleTop, ovalRight, topTop, this.paint);
        float innerRightX = innerOffset + 297.5F;
        this.canvas.drawLine(innerRightX, middleTop, innerRightX, topTop, this.paint);

        this.paint.setColor(palette[5]);
        // Two circles of radius 21 at x 269.5 and 325.5, y 490.8, stroked about 2.33 wide in
        // palette[5]; the style is still STROKE, so they stay unfilled.
        this.paint.setStrokeWidth(contentHeight / 6.0F);
        float circleOffset = t * 2.0F;
        float leftCircleX = 297.5F - circleOffset;
        float circleY = 672.8F - 13.0F * t;
        float circleTop = circleY - smallRadius;
        float circleBottom = circleY + smallRadius;
        this.canvas.drawArc(leftCircleX - smallRadius, circleTop, leftCircleX + smallRadius, circleBottom, 0.0F, 360.0F, false, this.paint);
        float rightCircleX = circleOffset + 297.5F;
        this.canvas.drawArc(rightCircleX - smallRadius, circleTop, rightCircleX + smallRadius, circleBottom, 0.0F, 360.0F, false, this.paint);

        this.path.reset();
        // Curve from x 290.5 to 304.5 at the circles' height with its control half a unit higher,
        // so it bows upward.
        float curveStartX = 297.5F - 0.5F * t;
        this.path.moveTo(curveStartX, circleY);
        float halfT = t / 2.0F;
        this.path.quadTo(curveStartX + halfT, circleY - halfT, curveStartX + t, circleY);
        this.canvas.drawPath(this.path, this.paint);
    }
}
