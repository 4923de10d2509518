/*
 * Draws a one-page baby shower invitation as a PDF card. preparePage paints a navy page with
 * random dots, rings and eight-pointed stars, then a tall symmetric ornament with two side bars,
 * crossed discs and a dotted bow. renderInvitation lays the invitation's text over the page and
 * calls exportPdf. Both methods share the canvas, paint, path and layout fields of PdfCardDrawer,
 * including defaultMaxLines: renderInvitation sets it to 14, and most sizes in preparePage are
 * scaled from it. Text is stacked by feeding each addText result back in as the next call's second
 * argument, held in columnGap, while rowGap and contentWidth give each box's start and width.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

import java.util.Random;

public final class BabyShowerInvitation2 extends PdfCardDrawer {
    /**
     * Payload taken from model.data on each render; the null check below decides whether any text
     * is drawn.
     */
    public RenderRequest invitation;
    /**
     * Added to a per-line amount to form each addText call's seventh argument, for example 10 + 9
     * = 19 for the opening lines and 10 + 83 = 93 for A BABY.
     */
    public int baseOffset;
    public String textColor;
    /**
     * All three typefaces are rebuilt on every renderInvitation call before any text is drawn.
     * boldTypeface serves the date, venue and RSVP lines, mediumTypeface only the name, and
     * roundkeyTypeface the two green headline lines.
     */
    public Typeface boldTypeface;
    public Typeface mediumTypeface;
    public Typeface roundkeyTypeface;

    /**
     * model.data must be a RenderRequest, or the cast throws. If it is null, all text is
     * skipped but the PDF is still exported over the background.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean isParent, boolean isChild, RenderRequest model) {
        // The same bitmap reference is handed back at the end, after exportPdf has run.
        Bitmap bitmap = initialize(context, isParent, isChild);
        invitation = (RenderRequest) model.data;
        // Works as the card's unit: 14 drives the text nudges (14 / 2 = 7, 14 * 2 = 28) and, in
        // preparePage, the dot, star and ornament sizes.
        defaultMaxLines = 14;
        // These starting values stand only when invitation is null; otherwise rowGap, columnGap
        // and contentWidth are reassigned at once below.
        topMargin = 56;
        bottomMargin = 3;
        columnGap = 3;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        baseOffset = 10;
        textColor = "#0b233f";
        boldTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Wreath_Medium.otf");
        roundkeyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        // Re-creating the loaded asset face with Typeface.BOLD requests its bold variant, which
        // the platform may synthesize if the font file has no bold weight.
        roundkeyTypeface = Typeface.create(roundkeyTypeface, Typeface.BOLD);

        if (invitation != null) {
            // Text column: box starts at 178 and is 239 wide, with the first line at 176. From
            // here columnGap tracks the position returned by each addText call.
            rowGap = 178;
            contentWidth = 239;
            columnGap = 176;
            columnGap = addText(rowGap, columnGap, contentWidth, "Please Join us for a", Color.parseColor(textColor), Paint.Align.CENTER, baseOffset + 9, Typeface.defaultFromStyle(Typeface.NORMAL), true, 100);
            // Adds 14 / 2 = 7 of space before the second line. The matching 7 subtracted before ON
            // THE WAY pulls that line closer to A BABY.
            columnGap += defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "baby shower honoring", Color.parseColor(textColor), Paint.Align.CENTER, baseOffset + 9, Typeface.defaultFromStyle(Typeface.NORMAL), true, 100);
            // Drawn in green #b7ca3f at 10 + 83 = 93 in the bold Roundkey face. The literal is
            // already upper case, so toUpperCase leaves it as A BABY.
            columnGap = addText(rowGap, columnGap, contentWidth, "A Baby".toUpperCase(), Color.parseColor("#b7ca3f"), Paint.Align.CENTER, baseOffset + 83, roundkeyTypeface, true, 100);
            columnGap -= defaultMaxLines / 2;
            columnGap = addText(rowGap, columnGap, contentWidth, "ON THE WAY".toUpperCase(), Color.parseColor("#b7ca3f"), Paint.Align.CENTER, baseOffset + 47, roundkeyTypeface, true, 100);

            // invitation.name is cast to String, so a value of any other type throws
            // ClassCastException here.
            String message = (String) invitation.name;
            // Only null or empty is skipped, so a whitespace-only name is still drawn.
            if (message != null && !message.equalsIgnoreCase("")) {
                // A full unit of 14 separates ON THE WAY from the name.
                columnGap = columnGap + defaultMaxLines;
                // The returned position is not kept. The date block starts at a fixed 504, however
                // many lines the name takes.
                addText(rowGap - defaultMaxLines, columnGap, contentWidth + defaultMaxLines * 2, (String) invitation.name, Color.parseColor(textColor), Paint.Align.CENTER, baseOffset + 20, mediumTypeface, false, 1);
            }

            // The date and venue block is pinned at 504 and does not depend on the text above
            // it.
            columnGap = 504;
            // Builds the date line in pieces: a three-letter month, then each InvitationUtils
            // helper receives a builder holding str plus its separator (a space, a comma and
            // space, or a dash), and its return value replaces str. A separator is appended
            // whenever its own field is set, so when only the year is present the line begins with
            // a comma and a space.
            String str = "";
            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                // substring(0, 3) keeps the first three characters, so the month name must be at
                // least three characters long or StringIndexOutOfBoundsException is thrown.
                str = "" + AppUtils.monthName(invitation.getMonth()).substring(0, 3);
            }
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                str = InvitationUtils.appendSecondLine(invitation, new StringBuilder().append(str).append(" "));
            }
            if (invitation.getYear() != null && !invitation.getYear().equalsIgnoreCase("")) {
                str = InvitationUtils.appendYear(invitation, new StringBuilder().append(str).append(", "));
            }
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                str = InvitationUtils.appendTime(invitation, new StringBuilder().append(str).append(" - "));
            }
            // Drawn even when every date field is empty, in which case the text is an empty
            // string. The box starts at 178 - 14 = 164 and is 239 + 28 = 267 wide, the same as the
            // name line. Its returned position becomes the venue line's starting point.
            columnGap = addText(rowGap - defaultMaxLines, columnGap, contentWidth + defaultMaxLines * 2, str, Color.parseColor("#c5eaf5"), Paint.Align.CENTER, baseOffset + 13, boldTypeface, false, 1);
            // The venue is optional. Its returned position is discarded because the RSVP block
            // resets to a fixed 765.
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines;
                // The venue box starts at 178 + 56 = 234 and is 239 - 112 = 127 wide.
                addText(rowGap + defaultMaxLines * 4, columnGap, contentWidth - defaultMaxLines * 8, invitation.getVenue(), Color.parseColor("#c5eaf5"), Paint.Align.CENTER, baseOffset + 5, boldTypeface, false, 8);
            }

            // The RSVP block is pinned at 765, whatever length the date and venue text ran to.
            columnGap = 765;
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                // Drawn only when the contact number is set. The box starts at 178 - 56 = 122 and
                // is 239 + 112 = 351 wide.
                columnGap = addText(rowGap - defaultMaxLines * 4, columnGap, contentWidth + defaultMaxLines * 8, InvitationUtils.appendFirstLine(invitation, new StringBuilder().append("Please rsvp at ".toUpperCase())), Color.parseColor("#c5eaf5"), Paint.Align.CENTER, baseOffset + 8, boldTypeface, false, 2);
            }
        }
        // The string passed to exportPdf is a constant; no invitation field goes into it.
        exportPdf("Baby Shower");
        return bitmap;
    }

    @Override
    public final void preparePage(int i) {
        // Fills the whole 595 x 841 page navy first, so every later draw sits on top. This fill
        // uses fixed sizes, while the decorations below scale with defaultMaxLines.
        paint.setColor(Color.parseColor("#0b233f"));
        paint.setStyle(Paint.Style.FILL);
        int width = 595;
        int height = 841;
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        // The cast happens before the division, so the stroke is 14 / 4 = 3.5, not 3.
        paint.setStrokeWidth((float) defaultMaxLines / 4);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#497e8c"));
        // An unseeded Random places the scatter differently each time the page is drawn, so two
        // exports of the same invitation will not match dot for dot.
        Random random = new Random();
        // Steps of 14 * 3 = 42 below 595 run 15 times (0, 42, ..., 588). That gives 15 filled dots
        // of radius 14 / 5 = 2.8, each with y below 756.
        for (i = 0; i < width; i += defaultMaxLines * 3) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(756), (float) defaultMaxLines / 5, paint);
        }

        // Switching to STROKE makes the second batch 15 hollow rings of radius about 4.67, still
        // in #497e8c with a 3.5 stroke.
        paint.setStyle(Paint.Style.STROKE);
        random = new Random();
        for (i = 0; i < width; i += defaultMaxLines * 3) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(756), (float) defaultMaxLines / 3, paint);
        }

        /**
         * Draw star logos
         */
        random = new Random();
        // Steps of 28 below 595 give 22 stars, each centered at a random x and at a y below 714.
        for (int i2 = 0; i2 < width; i2 += defaultMaxLines * 2) {
            int x = random.nextInt(width);
            int y = random.nextInt(714);
            // Integer math gives 14 * 90 / 100 = 1260 / 100 = 12. The inner points sit 12 / 5 = 2
            // from the center and the tips 12 * 3 / 2 = 18.
            int radius = (defaultMaxLines * 90) / 100;
            paint.setPathEffect(new CornerPathEffect(radius));
            paint.setColor(Color.parseColor("#497e8c"));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth((float) radius / 3);
            // Eight passes, one every 45 degrees, each fill one thin triangle. It runs from a base
            // point 90 degrees behind the tip angle, to the tip, to a base point 90 degrees ahead.
            // Each point is given to DrawingHelper as an angle, a radius and the star's center
            // coordinate.
            for (i = 0; i < 360; i += 45) {

                float xCor = (float) DrawingHelper.scaledCos((i - 90), radius / 5, x);
                float yCor = (float) DrawingHelper.scaledSin((i - 90), radius / 5, y);
                // path is shared by every shape on the page, so it is cleared before each
                // triangle.
                path.reset();
                path.moveTo(xCor, yCor);
                path.lineTo(xCor, yCor);

                xCor = (float) DrawingHelper.scaledCos(i, radius * 3 / 2, x);
                yCor = (float) DrawingHelper.scaledSin(i, radius * 3 / 2, y);
                path.lineTo(xCor, yCor);

                xCor = (float) DrawingHelper.scaledCos((i + 90), radius / 5, x);
                yCor = (float) DrawingHelper.scaledSin((i + 90), radius / 5, y);
                path.lineTo(xCor, yCor);
                path.lineTo(xCor, yCor);

                path.close();
                canvas.drawPath(path, paint);
            }
            DrawingHelper.applyCornerPathEffect(0.0f, paint);
        }

        /**
         * Draw ornament
         */
        i = 67;
        // The ornament unit is 107 * 14 / 100 = 1498 / 100 = 14 in integer math, and i now holds
        // the ornament's top y, 67. width / 2 is integer division, 297, so the ornament's axis is
        // x = 297.
        int size = 107 * defaultMaxLines / 100;
        paint.setColor(Color.parseColor("#eaf6fb"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float) size / 4);
        path.reset();
        // The outline starts at the top right, (381, 67), and sags to the top left through a
        // control point 112 lower. It then runs down the left side to a bottom near y = 67 + 630 =
        // 697 and back up the right side to the start.
        path.moveTo(width / 2 + (float) (size * 6), i);

        path.quadTo(width / 2, i + (float) (size * 8), width / 2 - (float) (size * 6), i);

        path.quadTo(width / 2 - (float) (size * 14), i + (float) (size * 3), width / 2 - (float) (size * 18), i + (float) (size * 6));
        path.quadTo(width / 2 - (float) (size * 17), i + (float) (size * 10), width / 2 - (float) (size * 15), i + (float) (size * 13));
        path.quadTo(width / 2 - (float) (size * 13), i + (float) (size * 12) + ((float) size / 3), width / 2 - (float) (size * 12), i + (float) (size * 11));
        path.quadTo(width / 2 - (float) (size * 13) - ((float) size / 3), i + (float) (size * 28), width / 2 - (float) (size * 13), i + (float) (size * 33));
        path.quadTo(width / 2 - (float) (size * 6), i + (float) (size * 37), width / 2 - (float) (size * 5), i + (float) (size * 45));
        path.quadTo(width / 2, i + (float) (size * 47), width / 2 + (float) (size * 5), i + (float) (size * 45));

        path.quadTo(width / 2 + (float) (size * 6), i + (float) (size * 37), width / 2 + (float) (size * 13), i + (float) (size * 33));
        path.quadTo(width / 2 + (float) (size * 13) + ((float) size / 3), i + (float) (size * 28), width / 2 + (float) (size * 12), i + (float) (size * 11));
        path.quadTo(width / 2 + (float) (size * 13), i + (float) (size * 12) + ((float) size / (float) 9), width / 2 + (float) (size * 15), i + (float) (size * 13));
        path.quadTo(width / 2 + (float) (size * 18), i + (float) (size * 10), width / 2 + (float) (size * 19), i + (float) (size * 6));
        path.quadTo(width / 2 + (float) (size * 14), i + (float) (size * 3), width / 2 + (float) (size * 6), i);
        canvas.drawPath(path, paint);

        // A darker layer covers the lower part of the outline. It runs from y = 67 + 392 = 459
        // down through the same bottom curves and is closed straight across at 459.
        paint.setStrokeWidth((float) size / 3);
        paint.setColor(Color.parseColor("#497e8c"));
        path.reset();
        path.moveTo(width / 2 - (float) (size * 13), i + (float) (size * 28));
        path.lineTo(width / 2 - (float) (size * 13) - ((float) size / (float) 10), i + (float) (size * 33));
        path.quadTo(width / 2 - (float) (size * 6), i + (float) (size * 37), width / 2 - (float) (size * 5), i + (float) (size * 45));
        path.quadTo(width / 2, i + (float) (size * 47), width / 2 + (float) (size * 5), i + (float) (size * 45));
        path.quadTo(width / 2 + (float) (size * 6), i + (float) (size * 37), width / 2 + (float) (size * 13), i + (float) (size * 33));
        path.lineTo(width / 2 + (float) (size * 13), i + (float) (size * 28));

        path.close();
        canvas.drawPath(path, paint);

        // The dash is 8 on and 10 off, starting 12 into the pattern. With a BUTT-capped stroke 14
        // + 3.5 = 17.5 wide, the two curves below show as rows of short bars.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{8, 10}, 12);
        paint.setStrokeWidth((float) size + (float) size / 4);
        paint.setPathEffect(pathEffect);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(Color.parseColor("#082a40"));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(width / 2 - (float) (size * 12), i + (float) (size * 32) + ((float) size / (float) 5));
        path.quadTo(width / 2 - (float) (size * 5) - ((float) size / 2), i + (float) (size * 37), width / 2 - (float) (size * 4) - ((float) size / 2), i + (float) (size * 42));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width / 2 + (float) (size * 12) + ((float) size / 2), i + (float) (size * 32) + ((float) size / (float) 5));
        path.quadTo(width / 2 + (float) (size * 6), i + (float) (size * 37), width / 2 + (float) (size * 5), i + (float) (size * 42));
        canvas.drawPath(path, paint);

        // paint.reset() drops every earlier setting, including the dash effect and the cap, so
        // anti-aliasing has to be turned back on.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth((float) size / 4);
        paint.setColor(Color.parseColor("#e4e5e0"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Left bar: a strip from x = 297 - 154 = 143 to 297 - 133 = 164, running down to y = 487,
        // with a top that slants from y = 95 to 81.
        path.reset();
        path.moveTo(width / 2 - (float) (size * 11), i + (float) (size * 2));
        path.lineTo(width / 2 - (float) (size * 11), i + (float) (size * 30));
        path.lineTo(width / 2 - (float) (size * 9) - ((float) size / 2), i + (float) (size * 30));
        path.lineTo(width / 2 - (float) (size * 9) - ((float) size / 2), i + size);
        path.close();
        canvas.drawPath(path, paint);
        // The corner effect set here affects the draws that follow it, starting with the bands,
        // not the bar just drawn.
        DrawingHelper.applyCornerPathEffect((float) size / 3, paint);

        paint.setStrokeWidth((float) size / 2);
        paint.setColor(Color.parseColor("#1b5b70"));
        // Two #1b5b70 bands cross the bar: one from y = 67 + 378 = 445 down to its foot at 487,
        // the other a 7-high stripe from 403 to 410.
        path.reset();
        path.moveTo(width / 2 - (float) (size * 11), i + (float) (size * 27));
        path.lineTo(width / 2 - (float) (size * 11), i + (float) (size * 30));
        path.lineTo(width / 2 - (float) (size * 9) - ((float) size / 2), i + (float) (size * 30));
        path.lineTo(width / 2 - (float) (size * 9) - ((float) size / 2), i + (float) (size * 27));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width / 2 - (float) (size * 11), i + (float) (size * 24));
        path.lineTo(width / 2 - (float) (size * 11), i + (float) (size * 24) + ((float) size / 2));
        path.lineTo(width / 2 - (float) (size * 9) - ((float) size / 2), i + (float) (size * 24) + ((float) size / 2));
        path.lineTo(width / 2 - (float) (size * 9) - ((float) size / 2), i + (float) (size * 24));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#082a40"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A dark disc is centered on the bar's foot at (297 - 140 - 3.5 = 153.5, 487), with radius
        // 14 + 14 / 6, about 16.33.
        canvas.drawCircle(width / 2 - (float) (size * 10) - ((float) size / 4), i + (float) (size * 30), (float) size + (float) size / 6, paint);
        paint.setColor(Color.parseColor("#c5eaf5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) size / 3);
        // Cross over the circle, computed in double precision around its center
        double centerX = width / 2 - (float) (size * 10) - ((float) size / 4);
        // size * 30 is integer arithmetic, so centerY is 67 + 420 = 487. The right cross reuses it
        // unchanged.
        double centerY = i + size * 30;
        path.reset();
        // Two diagonals of half-length 14 through the center, 225 to 45 degrees and 315 to 135
        // degrees, form an X that stays inside the disc of radius about 16.33.
        path.moveTo((float) (centerX + Math.cos(Math.toRadians(225)) * size), (float) (centerY + Math.sin(Math.toRadians(225)) * size));
        path.lineTo((float) (centerX + Math.cos(Math.toRadians(45)) * size), (float) DrawingHelper.scaledSin(45.0, size, centerY));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((float) (centerX + Math.cos(Math.toRadians(315)) * size), (float) DrawingHelper.scaledSin(315.0, size, centerY));
        path.lineTo((float) (centerX + Math.cos(Math.toRadians(135)) * size), (float) DrawingHelper.scaledSin(135.0, size, centerY));
        canvas.drawPath(path, paint);
        DrawingHelper.applyCornerPathEffect(0.0f, paint);

        // The right bar, bands, disc and cross mirror the left about x = 297; this bar spans x =
        // 430 to 451.
        paint.setStrokeWidth((float) size / 4);
        paint.setColor(Color.parseColor("#e4e5e0"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(width / 2 + (float) (size * 11), i + (float) (size * 2));
        path.lineTo(width / 2 + (float) (size * 11), i + (float) (size * 30));
        path.lineTo(width / 2 + (float) (size * 9) + ((float) size / 2), i + (float) (size * 30));
        path.lineTo(width / 2 + (float) (size * 9) + ((float) size / 2), i + size);
        path.close();
        canvas.drawPath(path, paint);
        DrawingHelper.applyCornerPathEffect((float) size / 3, paint);

        paint.setStrokeWidth((float) size / 2);
        paint.setColor(Color.parseColor("#1b5b70"));
        path.reset();
        path.moveTo(width / 2 + (float) (size * 11), i + (float) (size * 27));
        path.lineTo(width / 2 + (float) (size * 11), i + (float) (size * 30));
        path.lineTo(width / 2 + (float) (size * 9) + ((float) size / 2), i + (float) (size * 30));
        path.lineTo(width / 2 + (float) (size * 9) + ((float) size / 2), i + (float) (size * 27));
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width / 2 + (float) (size * 11), i + (float) (size * 24));
        path.lineTo(width / 2 + (float) (size * 11), i + (float) (size * 24) + ((float) size / 2));
        path.lineTo(width / 2 + (float) (size * 9) + ((float) size / 2), i + (float) (size * 24) + ((float) size / 2));
        path.lineTo(width / 2 + (float) (size * 9) + ((float) size / 2), i + (float) (size * 24));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#082a40"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(width / 2 + (float) (size * 10) + ((float) size / 4), i + (float) (size * 30), (float) size + (float) size / 6, paint);
        paint.setColor(Color.parseColor("#c5eaf5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) size / 3);
        // Only centerX moves to the right disc; centerY still holds 487.
        centerX = width / 2 + (float) (size * 10) + ((float) size / 4);
        path.reset();
        path.moveTo((float) (centerX + Math.cos(Math.toRadians(225)) * size), (float) (centerY + Math.sin(Math.toRadians(225)) * size));
        path.lineTo((float) (centerX + Math.cos(Math.toRadians(45)) * size), (float) DrawingHelper.scaledSin(45.0, size, centerY));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo((float) (centerX + Math.cos(Math.toRadians(315)) * size), (float) DrawingHelper.scaledSin(315.0, size, centerY));
        path.lineTo((float) (centerX + Math.cos(Math.toRadians(135)) * size), (float) DrawingHelper.scaledSin(135.0, size, centerY));
        canvas.drawPath(path, paint);

        // A zero-radius CornerPathEffect replaces the rounded corners before the bow is drawn.
        paint.setPathEffect(new CornerPathEffect(0.0f));
        // The bow's center y is 67 + 70 - 7 = 130, and the unit grows to 14 + 14 / 4 = 17 by
        // integer division.
        i = 67 + (size * 5) - size / 2;
        size = size + size / 4;
        paint.setColor(Color.parseColor("#b3c443"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float) size / 3);
        path.reset();
        // Each lobe starts and ends at the center (297, 130). The left one ends its curves at x =
        // 297 - 51 = 246 and y = 104.5 and 155.5, and its control point at 297 - 68 pushes the
        // outer edge past that.
        path.moveTo(width / 2, i);

        path.quadTo(width / 2 - (float) (size * 2), i - (float) (size) - ((float) size / 4) - ((float) size / 2), width / 2 - (float) (size * 3), i - (float) (size) - ((float) size / 2));
        path.quadTo(width / 2 - (float) (size * 4), i, width / 2 - (float) (size * 3), i + (float) (size) + ((float) size / 2));
        path.quadTo(width / 2 - (float) (size * 2), i + (float) (size) + ((float) size / 4) + ((float) size / 2), width / 2, i);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width / 2, i);
        path.quadTo(width / 2 + (float) (size * 2), i - (float) (size) - ((float) size / 4) - ((float) size / 2), width / 2 + (float) (size * 3), i - (float) (size) - ((float) size / 2));
        path.quadTo(width / 2 + (float) (size * 4), i, width / 2 + (float) (size * 3), i + (float) (size) + ((float) size / 2));
        path.quadTo(width / 2 + (float) (size * 2), i + (float) (size) + ((float) size / 4) + ((float) size / 2), width / 2, i);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#c5eaf5"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float) size / 6);
        // Fourteen dots of radius 17 / 5 = 3.4: six along y = 130, at 17, 34 and 51 either side of
        // the center, then four on each of the rows y = 113 and y = 147, shifted 17 / 3 toward the
        // center.
        canvas.drawCircle(width / 2 - (float) (size * 3), i, (float) size / 5, paint);
        canvas.drawCircle(width / 2 - (float) (size * 2), i, (float) size / 5, paint);
        canvas.drawCircle(width / 2 - (float) size, i, (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) size, i, (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) (size * 2), i, (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) (size * 3), i, (float) size / 5, paint);

        canvas.drawCircle(width / 2 - (float) (size * 3) + ((float) size / 3), i - (float) (size), (float) size / 5, paint);
        canvas.drawCircle(width / 2 - (float) (size * 2) + ((float) size / 3), i - (float) (size), (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) (size * 3) - ((float) size / 3), i - (float) (size), (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) (size * 2) - ((float) size / 3), i - (float) (size), (float) size / 5, paint);

        canvas.drawCircle(width / 2 - (float) (size * 3) + ((float) size / 3), i + (float) (size), (float) size / 5, paint);
        canvas.drawCircle(width / 2 - (float) (size * 2) + ((float) size / 3), i + (float) (size), (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) (size * 3) - ((float) size / 3), i + (float) (size), (float) size / 5, paint);
        canvas.drawCircle(width / 2 + (float) (size * 2) - ((float) size / 3), i + (float) (size), (float) size / 5, paint);

        paint.setColor(Color.parseColor("#a1a642"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float) size / 3);
        // The knot oval spans x = 283.4 to 310.6 and y = about 120.1 to 139.9. It is drawn last,
        // so it covers the inner ends of both lobes.
        canvas.drawOval(width / 2 - (float) (size) + (float) size / 5, i - ((float) size / 3) - ((float) size / 4), width / 2 + (float) (size) - (float) size / 5, i + ((float) size / 3) + ((float) size / 4), paint);
    }
}
