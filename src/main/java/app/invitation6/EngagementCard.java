/*
 * Draws an engagement invitation onto a 595 by 841 canvas and exports it as a PDF, using the
 * canvas, paint, path and add* helpers inherited from PdfCardDrawer. createBitmap reads an
 * InvitationData from the request and lays the card out from top to bottom, keeping a running
 * vertical position in columnGap. Each addText call returns the next position, and fixed gaps are
 * added between blocks. preparePage paints the background and, on page 1 only, a frame of rotated
 * leaves drawn by drawLeaf. Both methods size their shapes from defaultMaxLines, which
 * createBitmap sets to 14.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData;
import template.RenderRequest;

public final class EngagementCard extends PdfCardDrawer {

    /**
     * Couple data for the current render, cast from request.data in createBitmap.
     */
    public InvitationData couple;
    /**
     * Base text size of 17; every addText call passes this plus an offset.
     */
    public int textSize;
    public String textColor;
    public String accentColor;
    public Typeface nameTypeface;
    public Typeface headingTypeface;
    public Typeface bodyTypeface;

    /**
     * Returns the bitmap from initialize. exportPdf is reached whether or not request.data is
     * null, but with null none of the card's text or ornaments are added.
     */
    public final Bitmap createBitmap(Context context, Activity activity, boolean bold, boolean underline, RenderRequest request) {
        Bitmap bitmap = initialize(context, bold, underline);
        // Throws ClassCastException if request.data holds another type.
        couple = (InvitationData) request.data;

        // With 14 this gives topMargin 42, bottomMargin 7, columnGap 17 and rowGap 126. The last
        // two are overwritten once couple is known to be non-null.
        defaultMaxLines = 14;
        topMargin = (14 / 2) * 6;
        bottomMargin = 14 / 2;
        columnGap = 17;
        rowGap = 9 * 14;

        textColor = "#ffffff";
        accentColor = "#28b777";
        contentWidth = 0;
        textSize = 17;

        nameTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");
        nameTypeface = Typeface.create(nameTypeface, Typeface.BOLD);
        headingTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        bodyTypeface = Typeface.create("" + 0, Typeface.BOLD);

        if (couple != null) {
            // rowGap becomes 42, columnGap starts at 7 + 70 = 77, and contentWidth is 595 − 84 =
            // 511, so 42 + 511 leaves 42 before the 595 edge.
            rowGap = topMargin;
            columnGap = bottomMargin + (5 * defaultMaxLines);
            contentWidth = 595 - (defaultMaxLines * 6);

            columnGap = addText(rowGap, columnGap, contentWidth, "Celebrate the engagement of", Color.parseColor("#dfe9ea"),
                    Paint.Align.CENTER, textSize + 3, headingTypeface, true, 100);

            // Leaves 112 points between the heading and the names.
            columnGap += defaultMaxLines * 8;

            // When invitationFrom is null or empty, the groom comes first; "Bride" puts the bride
            // first. Any other value, such as "Groom", also puts the groom first.
            String names = "";
            if (couple.invitationFrom == null || couple.invitationFrom.equals("")) {
                if (couple.getGroomName() != null && !couple.getGroomName().equalsIgnoreCase("")) {
                    names = names + couple.getGroomName();
                }
                if (couple.getBrideName() != null && !couple.getBrideName().equalsIgnoreCase("")) {
                    // " & " is added only when a first name is already present. So groom G with an
                    // empty bride gives "G", and both present give "G & B".
                    names = names + (names.isEmpty() ? "" : " & ") + couple.getBrideName();
                }
            } else if (couple.invitationFrom.equals("Bride")) {
                if (couple.getBrideName() != null && !couple.getBrideName().equalsIgnoreCase("")) {
                    names = names + couple.getBrideName();
                }
                if (couple.getGroomName() != null && !couple.getGroomName().equalsIgnoreCase("")) {
                    names = names + (names.isEmpty() ? "" : " & ") + couple.getGroomName();
                }
            } else {
                if (couple.getGroomName() != null && !couple.getGroomName().equalsIgnoreCase("")) {
                    names = names + couple.getGroomName();
                }
                if (couple.getBrideName() != null &&
                        !couple.getBrideName().equalsIgnoreCase("")) {
                    names = names + (names.isEmpty() ? "" : " & ") + couple.getBrideName();
                }
            }

            // Names of up to 13 characters get 64, dropping by 2 per extra character down to 22 at
            // 35; lengths 20 and 21 both get 50. An empty string also gets 64.
            int textSize1;
            if (names.length() <= 13) {
                textSize1 = 64;
            } else if (names.length() <= 14) {
                textSize1 = 62;
            } else if (names.length() <= 15) {
                textSize1 = 60;
            } else if (names.length() <= 16) {
                textSize1 = 58;
            } else if (names.length() <= 17) {
                textSize1 = 56;
            } else if (names.length() <= 18) {
                textSize1 = 54;
            } else if (names.length() <= 19) {
                textSize1 = 52;
            } else if (names.length() <= 20) {
                textSize1 = 50;
            } else if (names.length() <= 21) {
                textSize1 = 50;
            }else if (names.length() <= 22) {
                textSize1 = 48;
            }else if (names.length() <= 23) {
                textSize1 = 46;
            }else if (names.length() <= 24) {
                textSize1 = 44;
            }else if (names.length() <= 25) {
                textSize1 = 42;
            }else if (names.length() <= 26) {
                textSize1 = 40;
            }else if (names.length() <= 27) {
                textSize1 = 38;
            }else if (names.length() <= 28) {
                textSize1 = 36;
            }else if (names.length() <= 29) {
                textSize1 = 34;
            }else if (names.length() <= 30) {
                textSize1 = 32;
            }else if (names.length() <= 31) {
                textSize1 = 30;
            }else if (names.length() <= 32) {
                textSize1 = 28;
            }else if (names.length() <= 33) {
                textSize1 = 26;
            }else if (names.length() <= 34) {
                textSize1 = 24;
            } else if (names.length() <= 35) {
                textSize1 = 22;
            } else {
                // Names over 35 characters are cut to their first 35 and drawn at the smallest
                // size.
                names = names.substring(0, 35);
                textSize1 = 22;
            }

            // Drawn uppercase at 17 + textSize1, e.g. a 16-character name at 17 + 58 = 75.
            columnGap = addText(rowGap, columnGap, contentWidth, names.toUpperCase(), Color.parseColor(textColor),
                    Paint.Align.CENTER, textSize + textSize1, nameTypeface, false, 2);

            columnGap += defaultMaxLines * 2;

            // Lines
            addLine(297 - (defaultMaxLines * 9), 297 + (defaultMaxLines * 9), columnGap,
                    columnGap, Color.parseColor(accentColor), Paint.Style.STROKE, 4);

            // The ornament centre is 297, about half of the 595 page width. The rule runs from 171
            // to 423, and params is 14 * 3 / 2 = 21.
            int startX = 297 - (defaultMaxLines * 9);
            int params = defaultMaxLines * 3 / 2;

            path = new Path();
            path.moveTo(startX, columnGap);
            // These four curves trace a loop to the left of x = 171, reaching 63 points out to x =
            // 108 and 10.5 points above and below the rule, then closing back at 171.
            path.quadTo(startX - params, columnGap, startX - params, columnGap - params / 2.0F);
            path.quadTo(startX - params * 2, columnGap, startX - params * 3, columnGap);
            path.quadTo(startX - params * 2, columnGap, startX - params, columnGap + params / 2.0F);
            path.quadTo(startX - params, columnGap, startX, columnGap);
            addPath(path, Color.parseColor(accentColor), Paint.Style.STROKE, 3, null, null);

            // Mirrors the loop on the right end of the rule, starting at 423 and reaching out to
            // 486.
            startX = 297;
            startX += (defaultMaxLines * 9);


            // Path 2
            path = new Path();
            path.moveTo(startX, columnGap);
            path.quadTo(startX + params, columnGap, startX + params, columnGap - params / 2.0F);
            path.quadTo(startX + params * 2, columnGap, startX + params * 3, columnGap);
            path.quadTo(startX + params * 2, columnGap, startX + params, columnGap + params / 2.0F);
            path.quadTo(startX + params, columnGap, startX, columnGap);
            addPath(path, Color.parseColor(accentColor), Paint.Style.STROKE, 3, null, null);

            // Dots at 185 and 409 sit just inside the rule ends. Their size argument is 21 / 4 = 5
            // under integer division.
            startX = 297 - (defaultMaxLines * 8);
            addCircle(startX, columnGap, params / 4, Color.parseColor(accentColor), Paint.Style.FILL_AND_STROKE, 2);

            startX = 297 + (defaultMaxLines * 8);
            addCircle(startX, columnGap, params / 4, Color.parseColor(accentColor), Paint.Style.FILL_AND_STROKE, 2);

            columnGap += 4 * defaultMaxLines;

            // An empty venue still goes through addText, so the cursor moves by whatever addText
            // returns for an empty string.
            String location = "";
            if (couple.getVenue() != null && !couple.getVenue().equalsIgnoreCase("")) {
                location = location + couple.getVenue();
            }

            // Passes 28 and a width of 539 instead of 42 and 511; 28 + 539 = 567 = 595 − 28,
            // mirroring the usual pair.
            columnGap = addText(rowGap - defaultMaxLines, columnGap, contentWidth + (2 * defaultMaxLines),
                    location.toUpperCase(), Color.parseColor("#dfe9ea"), Paint.Align.CENTER, textSize + 1, bodyTypeface, false, 1);

            columnGap += defaultMaxLines * 2;
            // Date and time are added only when a time is set, with an extra 7 points above them.
            // The month number goes through AppUtils.monthName, and the whole line is uppercased.
            if (couple.getTime() != null && !couple.getTime().equalsIgnoreCase("")) {
                columnGap += defaultMaxLines / 2;
                String dateTime = couple.getDayName() + ", " + couple.getDay() + " " + AppUtils.monthName(couple.getMonth()) + " " + couple.getYear() + " AT " + couple.getTime();
                columnGap = addText(rowGap, columnGap, contentWidth, dateTime.toUpperCase(), Color.parseColor("#dfe9ea"),
                        Paint.Align.CENTER, textSize + 1, bodyTypeface, false, 1);
            }

            // Starts a sunburst centred at x = 297, 56 points below the previous text, with a
            // size-5 dot at its centre.
            columnGap += defaultMaxLines * 4;
            startX = 297;
            addCircle(startX, columnGap, 5, Color.parseColor(accentColor), Paint.Style.FILL_AND_STROKE, 0);
            params = defaultMaxLines * 2;
            // Steps of 18 degrees from 0 to 342 give 20 rays.
            for (int degrees = 0; degrees < 360; degrees += 18) {
                path = new Path();
                path.moveTo(startX, columnGap);
                // Each ray reaches radius 28 at its angle, then 30 and 31 at two degrees back,
                // then 30 at three degrees ahead and 29 at four ahead. 28 / 42 is 0 under integer
                // division, so the fourth point sits at radius 30.
                path.lineTo((float) DrawingHelper.scaledCos(degrees, (params), startX), (float) DrawingHelper.scaledSin(degrees, (params), columnGap));
                path.lineTo((float) DrawingHelper.scaledCos(degrees - 2, (params + (params / 14)), startX),
                        (float) DrawingHelper.scaledSin(degrees - 2, (params + (params / 14)), columnGap));
                path.lineTo((float) DrawingHelper.scaledCos(degrees - 2, (params + (params / 14) + (params / 28)), startX),
                        (float) DrawingHelper.scaledSin(degrees - 2, (params + (params / 14) + (params / 28)), columnGap));
                path.lineTo((float) DrawingHelper.scaledCos(degrees + 3, (params + (params / 14) + (params / 42)), startX),
                        (float) DrawingHelper.scaledSin(degrees + 3, (params + (params / 14) + (params / 42)), columnGap));
                path.lineTo((float) DrawingHelper.scaledCos(degrees + 4, (params + (params / 28)), startX),
                        (float) DrawingHelper.scaledSin(degrees + 4, (params + (params / 28)), columnGap));
                path.lineTo(startX, columnGap);
                path.close();
                // CornerPathEffect(14) rounds the sharp joins of each ray's outline.
                addPath(path, Color.parseColor(accentColor), Paint.Style.FILL_AND_STROKE, 1, new CornerPathEffect(defaultMaxLines), null);
            }
            // Path 3
            params = defaultMaxLines;
            // Two waves at the sunburst's height span 89 to 229 and 357 to 497, leaving the gap
            // around 297 for the rays. Their control points swing 14 points below and then above
            // the line.
            int startX1 = 89;
            path = new Path();
            path.moveTo(startX1, columnGap);
            path.quadTo(startX1 + (3 * params), columnGap + params, startX1 + (5 * params), columnGap);
            path.quadTo(startX1 + (7 * params), columnGap - params, startX1 + (10 * params), columnGap);
            addPath(path, Color.parseColor(accentColor), Paint.Style.STROKE, 3, null, null);

            // Path 4
            startX1 = 357;
            path = new Path();
            path.moveTo(startX1, columnGap);
            path.quadTo(startX1 + (3 * params), columnGap + params, startX1 + (5 * params), columnGap);
            path.quadTo(startX1 + (7 * params), columnGap - params, startX1 + (10 * params), columnGap);
            addPath(path, Color.parseColor(accentColor), Paint.Style.STROKE, 3, null, null);

            // The bottom block is positioned from the page bottom, so its heights are measured
            // before anything is drawn.
            int remainingHeight = defaultMaxLines / 4;

            // The form stores no message, so the message block's height stays at its 3-point
            // minimum. The RSVP block is capped at 4 units (56).
            int mHeight = Math.min(remainingHeight, 6 * defaultMaxLines);

            remainingHeight = defaultMaxLines / 4;
            if (couple.getContactNumber() != null && !couple.getContactNumber().equalsIgnoreCase("")) {
                // Measures the RSVP text without drawing it, so it can be placed by its height.
                remainingHeight = measureTextHeight(contentWidth,
                        "RSVP - " + couple.getContactNumber(),
                        Color.parseColor("#dfe9ea"), Paint.Align.CENTER, textSize + 5, headingTypeface, false, 2);
            }
            remainingHeight = Math.min(remainingHeight, 4 * defaultMaxLines);
            // Place the bottom texts so that they end above the lower page border
            columnGap = 841 - (remainingHeight + mHeight) - (6 * defaultMaxLines);

            if (couple.getContactNumber() != null && !couple.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP - " + couple.getContactNumber(),
                        Color.parseColor("#dfe9ea"), Paint.Align.CENTER, textSize + 3, headingTypeface, false, 2);
                columnGap += defaultMaxLines;
            }
        }

        // Runs after all drawing so the exported PDF holds every added element.
        exportPdf("Engagement");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // Fills the whole 595 by 841 page with the dark background before any content.
        paint.setColor(Color.parseColor("#324542"));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(0, 0, 595, 841, paint);

        if (pageNumber == 1) {
            paint.setStyle(Paint.Style.STROKE);
            // Leaf spacing is 28 + 7 = 35. i takes 35, 70, …, 315 (350 fails the < 345 test),
            // giving 9 leaves per edge.
            int additionalWidth = 2 * defaultMaxLines + (defaultMaxLines / 2);
            for (int i = additionalWidth; i < 345; i += additionalWidth) {
                // Top and bottom rows run at x 124 to 404 and y 42 and 799, tilted −7 degrees.
                // Leaf size is 120 * 14 / 100 = 16.
                drawLeaf(i + 89, 3 * defaultMaxLines, -7, 120 * defaultMaxLines / 100, paint);
                drawLeaf(i + 89, 841 - 3 * defaultMaxLines, -7, 120 * defaultMaxLines / 100, paint);
            }
            for (int i = additionalWidth; i < 345; i += additionalWidth) {
                // Side columns at x 42 and 553 run from y 287 to 567, rotated −97 degrees so the
                // leaves point along the vertical edge.
                drawLeaf(3 * defaultMaxLines, i + 252, -97, 120 * defaultMaxLines / 100, paint);
                drawLeaf(595 - 3 * defaultMaxLines, i + 252, -97, 120 * defaultMaxLines / 100, paint);
            }
        }
    }

    public final void drawLeaf(int x, int y, int degrees, int height, Paint paint) {
        // Changes the caller's paint colour and stroke width. preparePage resets the colour with
        // setColor on its next call.
        paint.setColor(Color.parseColor("#38b17b"));
        paint.setStrokeWidth(height / 6.0F);
        // Saving and restoring around the rotation keeps it from affecting anything drawn later on
        // the canvas.
        canvas.save();
        canvas.rotate(degrees, x, y);
        path = new Path();
        path.reset();
        // The closed outline runs 4 × height to the right of x, e.g. 64 points for a leaf of 16,
        // before being rotated about (x, y).
        path.moveTo(x, y + (height / 8.0F));
        path.quadTo(x + height, y + (height / 2.0F), x + 2 * height, y);
        path.quadTo(x + 3 * height, y - (height / 2.0F) - (height / 8.0F),
                x + 4 * height, y + (height / 4.0F));
        path.quadTo(x + 3 * height, y - (height / 8.0F), x + 2 * height, y + (height / 2.0F));
        path.quadTo(x + height, y + height - (height / 6.0F), x, y + (height / 8.0F));
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
