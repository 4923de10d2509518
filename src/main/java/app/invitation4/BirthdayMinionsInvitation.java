/*
 * Draws a cartoon-style birthday card with Canvas calls and then places the invitation text.
 * preparePage paints a two-block background, a slanted band, two layered goggle eyes built from
 * concentric circles, arcs and radial strokes, two rows of ringed dots, mirrored side shapes and a
 * mouth. It uses the colors array and defaultMaxLines that buildCard assigns, so buildCard's setup
 * must come first. buildCard loads fonts and an eight-colour palette and puts two fixed headlines
 * at absolute positions. Only when details is non-null does it add name, age, date, venue and
 * contact text. Later shapes are painted over earlier ones, so drawing order decides what shows.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Locale;

import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;
import app.text.AppUtils;

/**
 * Minions-themed birthday card.
 * Draws: a two-colour background, a band with two goggle eyes,
 * rows of dots, a mouth shape and side shapes, and the invitation text.
 */
public final class BirthdayMinionsInvitation extends PdfCardDrawer {

    public InvitationData details;
    public Typeface titleFont;
    public Typeface bodyFont;
    public int[] colors;
    public int textSize;

    @Override
    public final void preparePage(int pageCount) {
        // Background: top block and bottom block
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        // The two blocks meet at y 269.12 with no gap, and both span x 29.75 to 565.25.
        canvas.drawRect(29.75f, 29.435f, 565.25f, 269.12f, paint);
        paint.setColor(colors[1]);
        canvas.drawRect(29.75f, 269.12f, 565.25f, 811.565f, paint);

        // Strap band behind the goggles
        paint.setColor(colors[2]);
        path.reset();
        // The band is a six-point polygon whose apex sits at x 297.5, midway between 29.75 and
        // 565.25. It is 33.64 thick at the sides and 67.28 at the centre, because the top edge
        // rises 16.82 and the bottom edge drops 16.82 there.
        path.moveTo(29.75f, 134.56f);
        path.lineTo(297.5f, 117.74f);
        path.lineTo(565.25f, 134.56f);
        path.lineTo(565.25f, 168.2f);
        path.lineTo(297.5f, 185.02f);
        path.lineTo(29.75f, 168.2f);
        path.close();
        canvas.drawPath(path, paint);

        // Goggle rims
        paint.setColor(colors[4]);
        // Eye centres are fixed at x 226 and 357, y 151. The radii come from defaultMaxLines, so
        // with 14 the outer rim is 98, the second rim 84 and the glass 56.
        float leftEyeX = 226;
        float eyeCentreY = 151;
        float rightEyeX = 357;
        float outerRadius = defaultMaxLines * 7;
        canvas.drawCircle(leftEyeX, eyeCentreY, outerRadius, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, outerRadius, paint);
        paint.setColor(colors[3]);
        float rimRadius = defaultMaxLines * 6;
        canvas.drawCircle(leftEyeX, eyeCentreY, rimRadius, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, rimRadius, paint);
        // reset clears style, stroke width and anti-aliasing, so anti-aliasing and fill are set
        // again before the glass is drawn.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        float innerRadius = defaultMaxLines * 4;
        canvas.drawCircle(leftEyeX, eyeCentreY, innerRadius, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, innerRadius, paint);
        paint.setColor(colors[4]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        int eyeRadius = defaultMaxLines * 4;
        canvas.drawCircle(leftEyeX, eyeCentreY, eyeRadius, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, eyeRadius, paint);

        // Eye whites
        paint.setColor(colors[7]);
        paint.setStyle(Paint.Style.FILL);
        // The eye white is an oval with half-width 56 and half-height (int)(14 * 3.5) = 49. For
        // the left eye that gives a box of 170..282 by 102..200.
        int whiteHalfHeight = (int) (defaultMaxLines * 3.5f);
        float leftEyeLeft = 226 - eyeRadius;
        float whiteTop = 151 - whiteHalfHeight;
        float leftEyeRight = eyeRadius + 226;
        float whiteBottom = whiteHalfHeight + 151;
        canvas.drawArc(leftEyeLeft, whiteTop, leftEyeRight, whiteBottom, 0.0f, 360.0f, false, paint);
        float rightEyeLeft = 357 - eyeRadius;
        float rightEyeRight = eyeRadius + 357;
        canvas.drawArc(rightEyeLeft, whiteTop, rightEyeRight, whiteBottom, 0.0f, 360.0f, false, paint);
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        float eyeTop = 151 - eyeRadius;
        float eyeBottom = eyeRadius + 151;
        // Each outline arc starts at 70 degrees and sweeps 240, leaving a 120-degree opening in
        // the ring.
        canvas.drawArc(leftEyeLeft, eyeTop, leftEyeRight, eyeBottom, 70.0f, 240.0f, false, paint);
        canvas.drawArc(rightEyeLeft, eyeTop, rightEyeRight, eyeBottom, 70.0f, 240.0f, false, paint);

        // Iris and pupil
        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        // Integer division runs before the float conversion. The iris radius is 14 * 18 / 10 = 25
        // and the pupil radius 14 * 15 / 10 = 21, not 25.2 and 21.
        float irisR = defaultMaxLines * 18 / 10;
        canvas.drawCircle(leftEyeX, eyeCentreY, irisR, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, irisR, paint);
        paint.setColor(colors[6]);
        paint.setStyle(Paint.Style.FILL);
        float pupilR = defaultMaxLines * 15 / 10;
        canvas.drawCircle(leftEyeX, eyeCentreY, pupilR, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, pupilR, paint);
        path.reset();
        paint.setColor(colors[2]);
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.STROKE);

        // Radiating iris lines for the right eye (15° to 360°)
        int angle = 0;
        while (angle < 360) {
            angle += 15;
            double outerR = defaultMaxLines * 17 / 10;
            double deg = (float) angle;
            path.moveTo((float) DrawingHelper.scaledCos(deg, outerR, 357),
                    (float) DrawingHelper.scaledSin(deg, outerR, 151));
            path.lineTo((float) DrawingHelper.scaledCos(deg, defaultMaxLines, 357),
                    (float) DrawingHelper.scaledSin(deg, defaultMaxLines, 151));
            canvas.drawPath(path, paint);
        }
        // Radiating iris lines for the left eye
        angle = 0;
        while (angle < 360) {
            angle += 15;
            double outerR = defaultMaxLines * 17 / 10;
            double deg = (float) angle;
            path.moveTo((float) DrawingHelper.scaledCos(deg, outerR, 226),
                    (float) DrawingHelper.scaledSin(deg, outerR, 151));
            path.lineTo((float) DrawingHelper.scaledCos(deg, defaultMaxLines, 226),
                    (float) DrawingHelper.scaledSin(deg, defaultMaxLines, 151));
            canvas.drawPath(path, paint);
        }

        paint.setColor(colors[2]);
        paint.setStyle(Paint.Style.FILL);
        // The radius-14 centre dot covers the inner ends of the radial strokes.
        canvas.drawCircle(leftEyeX, eyeCentreY, defaultMaxLines, paint);
        canvas.drawCircle(rightEyeX, eyeCentreY, defaultMaxLines, paint);

        // Eye highlights
        paint.setColor(colors[5]);
        paint.setStyle(Paint.Style.FILL);
        // highlightY and smallRadius are reused below: 142 becomes the left shape's outer x, and 2
        // becomes the inner dot radius.
        float highlightY = 142;
        float smallRadius = 2;
        canvas.drawCircle(365, highlightY, smallRadius, paint);
        canvas.drawCircle(229, highlightY, smallRadius, paint);

        // Two rows of dots
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        // Offsets 0, 14, ... 476 stay below 481.95, so each row has 35 dots at x 59 to 535. A
        // radius-2 dot in colors[1] is then laid over each radius-4 dot in colors[0], leaving a
        // ring.
        for (int offset = 0; offset < 481.95f; offset += defaultMaxLines) {
            canvas.drawCircle(59 + offset, 605, 4, paint);
        }
        paint.setColor(colors[1]);
        for (int offset = 0; offset < 481.95f; offset += defaultMaxLines) {
            canvas.drawCircle(59 + offset, 605, smallRadius, paint);
        }
        paint.setColor(colors[0]);
        for (int offset = 0; offset < 481.95f; offset += defaultMaxLines) {
            canvas.drawCircle(59 + offset, 655, 4, paint);
        }
        paint.setColor(colors[1]);
        for (int offset = 0; offset < 481.95f; offset += defaultMaxLines) {
            canvas.drawCircle(59 + offset, 655, smallRadius, paint);
        }

        // Left side shape
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);
        path.reset();
        float shapeTop = 361;
        // The left shape's vertices are (142, 361), (202, 359), (202, 401), (142, 403) and (157,
        // 381); the point at x 157 dents the outer edge inward.
        path.moveTo(highlightY, shapeTop);
        float leftInnerX = highlightY + 60.0f;
        float mouthTop = 359;
        path.lineTo(leftInnerX, mouthTop);
        float shapeBottom = 40.0f + shapeTop;
        path.lineTo(leftInnerX, shapeBottom);
        float shapeOuterBottom = 2.0f + shapeBottom;
        path.lineTo(highlightY, shapeOuterBottom);
        float shapeMiddle = shapeTop + 20.0f;
        path.lineTo(157, shapeMiddle);
        path.close();
        canvas.drawPath(path, paint);

        // Mirrored side shape (right side)
        path.reset();
        float rightOuterX = 458;
        path.moveTo(rightOuterX, shapeTop);
        float rightInnerX = rightOuterX - 60.0f;
        path.lineTo(rightInnerX, mouthTop);
        path.lineTo(rightInnerX, shapeBottom);
        path.lineTo(rightOuterX, shapeOuterBottom);
        path.lineTo(443, shapeMiddle);
        path.close();
        canvas.drawPath(path, paint);

        // Mouth outline
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        path.reset();
        // With defaultMaxLines 14, the mouth spans x 182 to 422 and its sides run from y 373 to
        // 415. Its curves bend through control point x 282, at y 401 for the lower curve and y 359
        // for the upper.
        float mouthStartX = 202;
        path.moveTo(mouthStartX, mouthTop);
        float mouthLeft = mouthStartX - 20.0f;
        path.lineTo(mouthLeft, defaultMaxLines + 359);
        path.lineTo(mouthLeft, defaultMaxLines * 4 + 359);
        float mouthControlX = 80.0f + mouthStartX;
        float mouthRight = 220.0f + mouthStartX;
        path.quadTo(mouthControlX, defaultMaxLines * 3 + 359, mouthRight, defaultMaxLines * 4 + 359);
        path.lineTo(mouthRight, defaultMaxLines + 359);
        // After the upper curve reaches the left side, a second curve retraces it back to the
        // right side, and a line ends at (382, 359). The outline is stroked, not closed.
        path.quadTo(mouthControlX, mouthTop, mouthLeft, defaultMaxLines + 359);
        path.quadTo(mouthControlX, mouthTop, mouthRight, defaultMaxLines + 359);
        path.lineTo(180.0f + mouthStartX, mouthTop);
        canvas.drawPath(path, paint);

        // Mouth fill
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(mouthStartX, mouthTop);
        path.lineTo(mouthLeft, defaultMaxLines + 359);
        path.lineTo(mouthLeft, defaultMaxLines * 4 + 359);
        path.quadTo(mouthControlX, defaultMaxLines * 3 + 359, mouthRight, defaultMaxLines * 4 + 359);
        path.lineTo(mouthRight, defaultMaxLines + 359);
        path.quadTo(mouthControlX, mouthTop, mouthLeft, defaultMaxLines + 359);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final Bitmap buildCard(Context context, Activity activity, boolean multiPage, boolean firstPage, RenderRequest request) {
        Bitmap bitmap = initialize(context, multiPage, firstPage);

        details = (InvitationData) request.data;

        defaultMaxLines = 14;
        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 3;
        columnGap = defaultMaxLines * 4;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        textSize = 12;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");

        colors = new int[]{
                Color.parseColor("#ffe443"),
                Color.parseColor("#0270bb"),
                Color.parseColor("#000000"),
                Color.parseColor("#727874"),
                Color.parseColor("#8d9194"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#9f5339"),
                Color.parseColor("#f2f1f5")
        };

        // cardRight is 564, so cardRight - cardLeft - 24 is 511 and cardRight - cardLeft - 12 is
        // 523.
        int cardLeft = 29;
        int cardRight = 29 + 535;
        rowGap = cardLeft;
        columnGap = 277;
        contentWidth = 535;
        // Both headlines use absolute columnGap values (277 and 368) and discard addText's return,
        // so they do not move the text placed below.
        addText(rowGap, columnGap, contentWidth, "Calling All The Minions", colors[0], Paint.Align.CENTER, textSize + 35, Typeface.create(titleFont, Typeface.BOLD), false, 100);

        rowGap = cardLeft;
        columnGap = 368;
        contentWidth = 535;
        addText(rowGap, columnGap, contentWidth, "Its Time To Party", colors[1], Paint.Align.CENTER, textSize + 18, Typeface.create(titleFont, Typeface.BOLD), false, 100);

        // When request data is null, all data text is skipped and only the headlines remain.
        if (details != null) {
            rowGap = 41;
            columnGap = 428;
            contentWidth = cardRight - cardLeft - 24;

            if (details.name != null && !details.name.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, details.name, colors[5], Paint.Align.CENTER, textSize + 35, Typeface.create(titleFont, Typeface.BOLD), false, 1);
            }
            // "is Turning" is always drawn, 7 (14 / 2) above where the name ended, or at 421 when
            // there is no name.
            columnGap = columnGap - defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "is Turning", colors[5], Paint.Align.CENTER, textSize + 30, titleFont, false, 100);

            if (details.age != null && !details.age.equalsIgnoreCase("")) {
                // The age line gets a 29 / 535 frame, since 14 * 2 + 14 / 10 = 28 + 1 in integer
                // division.
                rowGap = defaultMaxLines * 2 + defaultMaxLines / 10;
                contentWidth = 535;
                columnGap = columnGap - defaultMaxLines / 2;
                StringBuilder builder = new StringBuilder().append(details.age);
                // Integer.parseInt throws on a non-numeric age. The switch maps last two digits 11
                // to 13 to "th", so 13 yields "13th Birthday !" and 22 yields "22nd Birthday !".
                int day = Integer.parseInt(details.age);
                String suffix;
                switch (day % 100 >= 11 && day % 100 <= 13 ? 0 : day % 10) {
                    case 1: suffix = "st"; break;
                    case 2: suffix = "nd"; break;
                    case 3: suffix = "rd"; break;
                    default: suffix = "th"; break;
                }
                columnGap = addText(rowGap, columnGap, contentWidth,
                        androidx.activity.k_2.p(builder, suffix, " Birthday !"),
                        colors[5], Paint.Align.CENTER, textSize + 30, titleFont, false, 1);
            }

            // The date line restarts at fixed columnGap 616, whatever the name and age blocks
            // returned.
            rowGap = 35;
            columnGap = 616;
            contentWidth = cardRight - cardLeft - 12;

            // The parts join as day, three-letter month, " | " three-letter day name, then " | "
            // time. substring(0, 3) throws StringIndexOutOfBoundsException when the month name or
            // day name is shorter than three characters.
            String dateText = "";
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                dateText = androidx.activity.k_2.z(details, builder);
            }
            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                dateText = androidx.activity.k_2.t(dateText, " ").append(AppUtils.monthName(details.getMonth()).substring(0, 3)).toString();
            }
            if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                dateText = androidx.activity.k_2.t(dateText, " | ").append(details.getDayName().substring(0, 3)).toString();
            }
            if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(dateText, " | ");
                dateText = androidx.activity.k_2.C(details, builder);
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale.
            addText(rowGap, columnGap, contentWidth, dateText.toUpperCase(Locale.ROOT), colors[5], Paint.Align.CENTER, textSize + 14, Typeface.create(bodyFont, Typeface.BOLD), false, 1);

            rowGap = 41;
            contentWidth = cardRight - cardLeft - 24;
            // Venue and contact restart at fixed columnGap 672. Without a venue, the contact
            // number takes that position itself.
            columnGap = 672;

            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "Venue", colors[5], Paint.Align.CENTER, textSize + 12, titleFont, false, 1);
                columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), colors[5], Paint.Align.CENTER, textSize + 10, bodyFont, false, 3);
            }

            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, details.getContactNumber(), colors[5], Paint.Align.CENTER, textSize + 10, bodyFont, false, 2);
            }
        }

        exportPdf("Birthday");

        return bitmap;
    }

}
