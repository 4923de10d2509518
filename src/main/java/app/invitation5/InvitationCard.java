/*
 * Renders a dinner-party invitation. buildInvitation sets up the drawing surface through
 * initialize, loads three typefaces from assets, fills the layout fields and palette, places the
 * heading, date, time, venue and RSVP text, then calls exportPdf and returns the bitmap initialize
 * produced. preparePage paints the fixed artwork onto the shared canvas using the shared paint and
 * path: background, hanging strings with balls, apples, leaves, stems with sprigs, a drawPumpkin
 * shape, a shape at the bottom centre, and the THANKS / GIVING / POTLUCK and Dinner words. In the
 * text layout, rowGap holds the left x, columnGap the running y and colorizedTextWidth the box
 * width for each addText call. preparePage reads palette and the typefaces, so buildInvitation
 * must assign them before it runs.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import app.text.NumberWords;
import template.RenderRequest;

import java.util.Locale;

/**
 * Extends PdfCardDrawer. Both methods here read and overwrite the canvas, paint, path and layout
 * fields (margins, gaps, defaultMaxLines, pageNumber) that come from it and are not declared in
 * this file.
 */
public final class InvitationCard extends PdfCardDrawer {
    /**
     * Width passed to addText as its third argument. buildInvitation sets it before each text
     * block: 357 for the intro, 198 for month and year, 95 for day and time, and 416 for venue and
     * RSVP.
     */
    public int colorizedTextWidth;

    /**
     * Seven colours indexed 0–6. Index 0 is the background, 1 the hanging strings, 2 the balls and
     * 3 the first apple. Index 4 covers the second apple, leaves, stems and sprigs, 5 the heading
     * words and 6 the body text. Entries 2 and 3 hold the same value.
     */
    public int[] palette;
    /**
     * Bold is used for the date, the time and the heading words. Script is used only for the
     * arched Dinner, and body for the intro line, venue and RSVP.
     */
    public Typeface boldTypeface, scriptTypeface, bodyTypeface;
    /**
     * Each addText call adds an offset to this base size, e.g. 10 + 16 = 26 for the intro line and
     * 10 + 35 = 45 for the day.
     */
    public int textSizeBase;
    /**
     * Event fields read by buildInvitation. They are assigned from the request's data before any
     * getter is called.
     */
    public RenderRequest details;

    /**
     * Each optional field (month, day, year, time, venue, contact number) is drawn only when it is
     * non-null and non-empty. equalsIgnoreCase("") matches just the empty string, so
     * whitespace-only values are still drawn. The y returned by addText becomes the start of the
     * next block, so later text moves up when an earlier field is skipped.
     */
    public final Bitmap buildInvitation(Context context, Activity activity, boolean borderToggle, boolean shadowToggle, RenderRequest renderRequest) {
        Bitmap result;
        // result is kept unchanged through the text and export steps and is what this method
        // returns.
        result = initialize(context, borderToggle, shadowToggle);
        // The request's data is cast to RenderRequest; any other type there throws
        // ClassCastException before any text is placed.
        details = (RenderRequest) renderRequest.data;
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        // Typeface.create applies the bold style on top of the loaded font. Android synthesises
        // the weight when the font has no bold face.
        boldTypeface = Typeface.create(boldTypeface, Typeface.BOLD);
        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        // defaultMaxLines (14) is the size unit behind nearly every coordinate in this method and
        // in preparePage. Changing it rescales the artwork as well as the text spacing.
        defaultMaxLines = 14;
        topMargin = bottomMargin = 56;
        columnGap = rowGap = 56;
        leftMargin = 483;
        colorizedTextWidth = 0;
        Color.parseColor ("#385391");
        Color.parseColor ("#d9d9d9");
        textSizeBase = 10;
        new NumberWords.HundredsConverter ();
        new NumberWords.ThousandsConverter (60);
        palette = new int[]{
                Color.parseColor("#510b2d"),
                Color.parseColor("#cc9b9d"),
                Color.parseColor("#f05c1f"),
                Color.parseColor("#f05c1f"),
                Color.parseColor("#f0b100"),
                Color.parseColor("#face51"),
                Color.parseColor("#b57572")
        };
        // 4 * 14 = 56, the same value given to bottomMargin above. The rules beside the date are
        // sized from it.
        bottomMargin = 4 * defaultMaxLines;
        pageNumber = 1;
        String string;
        rowGap = 119;
        colorizedTextWidth = 357;
        columnGap = 168;
        // Intro line at x 119 with width 357, so the box spans 119–476 around the page centre near
        // 297.5, starting at y 168. The returned y marks where this text ends.
        int y = addText(rowGap, columnGap, colorizedTextWidth, "You are invited to the", palette[6], Paint.Align.CENTER, textSizeBase + 16, bodyTypeface, true, 100);
        // The first pair of rules sits 5 * 56 = 280 below where the intro ends.
        columnGap = y + (5 * bottomMargin);
        // The left rule's ends are 297 - 224 = 73 and 297 - 56 = 241, and the right rule mirrors
        // them at 521 and 353. This leaves 241–353 open around the centre for the day. Both rules
        // share columnGap as their y.
        addLine (297 - (4 * bottomMargin), 297 - bottomMargin, columnGap, columnGap, Color.parseColor ("#ffffff"), Paint.Style.STROKE, 2);
        addLine (297 + (4 * bottomMargin), 297 + bottomMargin, columnGap, columnGap, Color.parseColor ("#ffffff"), Paint.Style.STROKE, 2);
        // For the month, y moves down by 14 / 2 = 7 and x is 297 - 238 = 59. With width 198 the
        // text spans 59–257, left of the day box.
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            string = details.getMonth();
            columnGap += (defaultMaxLines / 2);
            rowGap = 297 - (17 * defaultMaxLines);
            colorizedTextWidth = 198;
            // Locale.ROOT keeps upper-casing independent of the device locale. The text is
            // whatever AppUtils.monthName returns for the stored month.
            string = AppUtils.monthName (string).toUpperCase(Locale.ROOT);
            addText (rowGap, columnGap, colorizedTextWidth, string, Color.parseColor("#fece72"), Paint.Align.CENTER, textSizeBase + 30, boldTypeface, true, 100);
        }
        // Reset so that the time falls back to y 0 when no day is drawn.
        y = 0;
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            string = details.getDay();
            // 249 with width 95 spans 249–344, centred near 296.5, between the month and the
            // year.
            rowGap = 249;
            colorizedTextWidth = 95;
            string = string.toUpperCase(Locale.ROOT);
            // The day is drawn 14 above the month's y and larger, at size 45. Its returned y goes
            // into y rather than columnGap, so the year is still placed on the month's row.
            y = addText(rowGap, columnGap - defaultMaxLines, colorizedTextWidth, string, Color.parseColor("#ffffff"), Paint.Align.CENTER, textSizeBase + 35, boldTypeface, true, 100);
        }
        if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
            string = details.getYear();
            colorizedTextWidth = 198;
            // 3 * 14 + 297 = 339, so with width 198 the year spans 339–537, right of centre.
            rowGap = 3 * defaultMaxLines;
            rowGap += 297;
            string = string.toUpperCase(Locale.ROOT);
            // columnGap moves below the year only when a year is drawn. Otherwise the lower rules
            // follow the month or heading position.
            columnGap = addText(rowGap, columnGap, colorizedTextWidth, string, Color.parseColor("#fece72"), Paint.Align.CENTER, textSizeBase + 30, boldTypeface, true, 100);
        }
        // The time uses size 24 at the same x and width as the day, spanning 249–344.
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            string = details.getTime();
            rowGap = 249;
            colorizedTextWidth = 95;
            // y is what addText returned for the day, so the time sits below that day.
            // With no day, y stays at the 0 it was reset to.
            addText (rowGap, y, colorizedTextWidth, string, Color.parseColor ("#ffffff"), Paint.Align.CENTER, textSizeBase + 14, boldTypeface, true, 2);
        }
        // The second pair of rules sits 7 below the year. If no year is drawn, it sits 7 below the
        // month row, or below the first rules' row when neither is drawn. Its x values match the
        // first pair.
        columnGap += (defaultMaxLines / 2);
        addLine (297 - (4 * bottomMargin), 297 - bottomMargin, columnGap, columnGap, Color.parseColor ("#ffffff"), Paint.Style.STROKE, 2);
        addLine (297 + (4 * bottomMargin), 297 + bottomMargin, columnGap, columnGap, Color.parseColor ("#ffffff"), Paint.Style.STROKE, 2);
        rowGap = 89;
        colorizedTextWidth = 416;
        // maxY keeps the lower rule row, and the venue starts 2 * 14 = 28 below it.
        int maxY = columnGap;
        columnGap = maxY + (2 * defaultMaxLines);
        // The venue box at x 89 with width 416 spans 89–505, centred on 297, at size 20 in the
        // body face. Its returned y replaces columnGap only when a venue is present.
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase ("")) {
            string = details.getVenue();
            columnGap = addText (rowGap, columnGap, colorizedTextWidth, string,palette[6], Paint.Align.CENTER, textSizeBase + 10, bodyTypeface, false, 3);
        }
        // 14 / 4 is integer division, so this adds 3.
        columnGap += (defaultMaxLines / 4);
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase ("")) {
            string = details.getContactNumber();
            string = string.toUpperCase(Locale.ROOT);
            // The contact is prefixed with RSVP TO through DrawingHelper.concat and drawn in the
            // same box as the venue.
            columnGap = addText (rowGap, columnGap, colorizedTextWidth, DrawingHelper.concat("RSVP TO ", string), palette[6], Paint.Align.CENTER, textSizeBase + 10, bodyTypeface, false, 100);
        }
        // Export runs after every addText call, so all placed text is in place by then. Dinner
        // Party is the name handed to exportPdf.
        exportPdf ("Dinner Party");
        return result;
    }

    /**
     * Draws the page artwork in a strict order where later shapes paint over earlier ones:
     * background, strings, balls, apples, leaves, stems and sprigs, drawPumpkin, the bottom-centre
     * shape, then the words. Right-hand decorations mostly mirror the left ones through 595 - x.
     * Colour and style are set before each group because the helpers leave paint changed.
     */
    @Override
    public final void preparePage(int pageNumber) {
        //Background
        paint.setStyle (Paint.Style.FILL);
        // The rectangle from 0,0 to 595,841 covers the whole card in palette[0], so it has to come
        // first.
        paint.setColor (palette[0]);
        canvas.drawRect (0f, 0f, 595f, 841f, paint);

        //Hanging strings
        paint.setStyle (Paint.Style.STROKE);
        paint.setColor (palette[1]);
        // 14 / 6f ≈ 2.33, the width every string below is stroked with.
        paint.setStrokeWidth (defaultMaxLines / 6f);
        int col;
        // The first string runs vertically from (28, 0) to (28, 28), ending where the first ball
        // is centred.
        col = defaultMaxLines * 2;
        path.reset ();
        path.moveTo (col, 0);
        path.lineTo (col, defaultMaxLines * 2);
        canvas.drawPath (path, paint);
        path.reset ();
        // A diagonal string from (42, 0) to (70, 21), which is the centre of the second ball.
        path.moveTo (defaultMaxLines * 3, 0);
        path.lineTo (defaultMaxLines * 5, (defaultMaxLines * 3) / 2f);
        canvas.drawPath (path, paint);
        path.reset ();
        // A curved string from the top edge at x 98 down to (126, 70), the centre of the fifth
        // ball.
        path.moveTo (defaultMaxLines * 7, 0);
        path.quadTo (defaultMaxLines * 7, (defaultMaxLines * 5) / 2f, defaultMaxLines * 9, defaultMaxLines * 5);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (defaultMaxLines * 7.4f, defaultMaxLines * 2);
        path.quadTo (defaultMaxLines * 6, (defaultMaxLines * 5) / 2f, defaultMaxLines * 6, defaultMaxLines * 6);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (defaultMaxLines * 6.2f, defaultMaxLines * 3.5f);
        path.lineTo (defaultMaxLines * 8, defaultMaxLines * 6);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (defaultMaxLines * 9, 0);
        path.quadTo (defaultMaxLines * 10.5f, defaultMaxLines * 1, defaultMaxLines * 12, defaultMaxLines * 3);
        canvas.drawPath (path, paint);

        path.reset ();
        // The right-hand strings repeat the six left-hand ones with each x replaced by 595 - x, so
        // 28 becomes 567.
        path.moveTo (595 - (defaultMaxLines * 2), 0);
        path.lineTo (595 - (defaultMaxLines * 2), defaultMaxLines * 2);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (595 - (defaultMaxLines * 3), 0);
        path.lineTo (595 - (defaultMaxLines * 5), (defaultMaxLines * 3) / 2f);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (595 - (defaultMaxLines * 7), 0);
        path.quadTo (595 - (defaultMaxLines * 7), (defaultMaxLines * 5) / 2f, 595 - (defaultMaxLines * 9), defaultMaxLines * 5);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (595 - (defaultMaxLines * 7.4f), defaultMaxLines * 2);
        path.quadTo (595 - (defaultMaxLines * 6), (defaultMaxLines * 5) / 2f, 595 - (defaultMaxLines * 6), defaultMaxLines * 6);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (595 - (defaultMaxLines * 6.2f), defaultMaxLines * 3.5f);
        path.lineTo (595 - (defaultMaxLines * 8), defaultMaxLines * 6);
        canvas.drawPath (path, paint);
        path.reset ();
        path.moveTo (595 - (defaultMaxLines * 9), 0);
        path.quadTo (595 - (defaultMaxLines * 10.5f), defaultMaxLines * 1, 595 - (defaultMaxLines * 12), defaultMaxLines * 3);
        canvas.drawPath (path, paint);

        path.reset ();
        // An extra short string from (462, 2.33) to (427, 14), ending at the centre of the last
        // right-hand ball. It has no left-hand twin.
        path.moveTo (595 - (defaultMaxLines * 9.5f), defaultMaxLines / 6f);
        path.lineTo (595 - (defaultMaxLines * 12), defaultMaxLines);
        canvas.drawPath (path, paint);

        paint.setColor (palette[2]);
        paint.setStyle (Paint.Style.FILL);
        // Balls sit at the string ends, 14 wide and 21 tall, and are tilted by angle. Left balls
        // mostly use negative angles and right balls positive ones.
        drawBall (defaultMaxLines * 2, defaultMaxLines * 2, defaultMaxLines, 0);
        drawBall (defaultMaxLines * 5, (defaultMaxLines * 3) / 2, defaultMaxLines, -50);
        drawBall (defaultMaxLines * 8, defaultMaxLines * 6, defaultMaxLines, -50);
        drawBall (defaultMaxLines * 6, defaultMaxLines * 6, defaultMaxLines, 0);
        drawBall (defaultMaxLines * 9, defaultMaxLines * 5, defaultMaxLines, -52);
        drawBall (defaultMaxLines * 12, defaultMaxLines * 3, defaultMaxLines, -52);
        drawBall (defaultMaxLines * 14, defaultMaxLines / 2, defaultMaxLines, -30);

        drawBall (595 - (defaultMaxLines * 2), defaultMaxLines * 2, defaultMaxLines, 0);
        drawBall (595 - (defaultMaxLines * 5), (defaultMaxLines * 3) / 2, defaultMaxLines, 50);
        drawBall (595 - (defaultMaxLines * 8), defaultMaxLines * 6, defaultMaxLines, 50);
        drawBall (595 - (defaultMaxLines * 6), defaultMaxLines * 6, defaultMaxLines, 0);
        drawBall (595 - (defaultMaxLines * 9), defaultMaxLines * 5, defaultMaxLines, 52);
        drawBall (595 - (defaultMaxLines * 12), defaultMaxLines * 3, defaultMaxLines, 52);
        drawBall (595 - (defaultMaxLines * 12), defaultMaxLines, defaultMaxLines, 60);

        paint.setColor (palette[3]);
        paint.setStyle (Paint.Style.FILL);
        // Apple at (269.5, 84) with height 70, tilted 15 degrees. drawApple leaves paint black and
        // in STROKE, which is why colour and style are set again before the next shape.
        drawApple (297.5f - (defaultMaxLines * 2), defaultMaxLines * 6, defaultMaxLines * 5, 15);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL);
        // Second apple at (567, 168), tilted 30 degrees.
        drawApple (595 - (defaultMaxLines * 2), defaultMaxLines * 12, defaultMaxLines * 5, 30);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL);
        // drawLeaf ends with paint as a translucent black stroke, so each leaf is preceded by
        // resetting palette[4]. drawLeaf sets FILL_AND_STROKE itself, so the FILL set here is
        // replaced.
        drawLeaf (defaultMaxLines * 6, defaultMaxLines * 15, (defaultMaxLines * 3) / 2f, 0);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL);
        drawLeaf (595 - (defaultMaxLines * 8), defaultMaxLines * 20, (defaultMaxLines * 2f), 180);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL);
        // Centre x is 595 + 14 = 609, past the right edge of the 595-wide background, so any part
        // of this leaf right of 595 falls off the card.
        drawLeaf (595 + defaultMaxLines, defaultMaxLines * 25, (defaultMaxLines * 3), 0);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.STROKE);
        path.reset ();
        // The left stem curves from (112, 715) through control (98, 778) to the bottom edge at
        // (140, 841). It is stroked at the 14 / 10f = 1.4 width the last leaf left on paint.
        path.moveTo (defaultMaxLines * 8, 841 - (defaultMaxLines * 9));
        path.quadTo (defaultMaxLines * 7, 841 - ((defaultMaxLines * 9) / 2f), defaultMaxLines * 10, 841);
        canvas.drawPath (path, paint);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL_AND_STROKE);
        // Sprigs are small lenses along the stem. Several take their x from
        // androidx.activity.k_2.g, and y is measured up from the bottom at 841. Each lens is 28
        // long and is rotated by its angle about its starting point.
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 3, 4, defaultMaxLines * 7), 841 - (defaultMaxLines * 7), defaultMaxLines, 110);
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 90, 100, defaultMaxLines * 7), 841 - (defaultMaxLines * 8) - (defaultMaxLines / 2), defaultMaxLines, -130);
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 8, 10, defaultMaxLines * 7), 841 - (defaultMaxLines * 6) + (defaultMaxLines / 2), defaultMaxLines, 100);

        drawSprig (defaultMaxLines * 8, 841 - (defaultMaxLines * 4), defaultMaxLines, 90);
        drawSprig ((defaultMaxLines * 8 + defaultMaxLines / 2),
                841 - (defaultMaxLines * 2) - (defaultMaxLines / 2), defaultMaxLines, 80);

        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 4, 10, defaultMaxLines * 9), 841 - (defaultMaxLines * 1), defaultMaxLines, 70);
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 8, 10, defaultMaxLines * 7), 841 - (defaultMaxLines * 6), defaultMaxLines, -120);
        drawSprig ((defaultMaxLines * 8), 841 - (defaultMaxLines * 4) - (defaultMaxLines / 2), defaultMaxLines, -110);
        drawSprig ((defaultMaxLines * 8) + (defaultMaxLines / 2), 841 - (defaultMaxLines * 3), defaultMaxLines, -100);
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 4, 10, defaultMaxLines * 9), 841 - (defaultMaxLines) - (defaultMaxLines / 6), defaultMaxLines, -120);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.STROKE);
        path.reset ();
        // The right stem mirrors the left one through 595 - x.
        path.moveTo (595 - (defaultMaxLines * 8), 841 - (defaultMaxLines * 9));
        path.quadTo (595 - (defaultMaxLines * 7), 841 - ((defaultMaxLines * 9) / 2f), 595 - (defaultMaxLines * 10), 841);
        canvas.drawPath (path, paint);

        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL_AND_STROKE);
        // These three sprigs take x from the same androidx.activity.k_2.g arguments and differ
        // only in y and angle.
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 20, 100, 595 - (defaultMaxLines * 8)), 841 - (defaultMaxLines * 8), defaultMaxLines, 140);
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 20, 100, 595 - (defaultMaxLines * 8)), 841 - (defaultMaxLines * 8) + defaultMaxLines, defaultMaxLines, -130);
        drawSprig (androidx.activity.k_2.g (defaultMaxLines, 20, 100, 595 - (defaultMaxLines * 8)), 841 - (defaultMaxLines * 6) + (defaultMaxLines / 2), defaultMaxLines, 130);
        drawSprig (595 - (defaultMaxLines * 8), 841 - (defaultMaxLines * 4), defaultMaxLines, 120);
        drawSprig (595 - (defaultMaxLines * 9) + (defaultMaxLines / 4), 841 - (defaultMaxLines * 2) - (defaultMaxLines / 2), defaultMaxLines, 110);
        drawSprig (595 - (defaultMaxLines * 10) + (defaultMaxLines / 2), 841 - (defaultMaxLines * 1), defaultMaxLines, 100);
        drawSprig (595 - (defaultMaxLines * 8) + (defaultMaxLines / 4), 841 - (defaultMaxLines * 5), defaultMaxLines, -120);
        drawSprig (595 - (defaultMaxLines * 8), 841 - (defaultMaxLines * 3) - (defaultMaxLines / 2), defaultMaxLines, -110);
        drawSprig (595 - (defaultMaxLines * 9) + (defaultMaxLines / 4), 841 - (defaultMaxLines * 2), defaultMaxLines, -100);
        drawSprig (595 - (defaultMaxLines * 9) - (defaultMaxLines / 4), 841 - (defaultMaxLines), defaultMaxLines, -70);


        // drawPumpkin's first fill uses whatever colour paint still holds, here palette[4] from
        // the sprigs. It is placed at (339, 743) with height 35.
        paint.setStyle (Paint.Style.FILL);
        drawPumpkin (297 + (defaultMaxLines * 3), 841 - (defaultMaxLines * 7), defaultMaxLines * 2 + (defaultMaxLines / 2));
        // The bottom-centre shape uses height 28 - 7 = 21, anchored at (199, 813).
        int height = (defaultMaxLines * 2) - (defaultMaxLines / 2);
        int centerX = 297 - (defaultMaxLines * 7);
        int centerY = 841 - (defaultMaxLines * 2);

        // A filled #f2b30b body built from four curves and a straight base at y 813 + 1.6 * 21 =
        // 846.6, which lies below the 841 page edge.
        paint.setColor (Color.parseColor ("#f2b30b"));
        paint.setStyle (Paint.Style.FILL_AND_STROKE);
        path.reset ();
        path.moveTo (centerX, centerY);
        path.quadTo (centerX + (height / 2f), centerY - height, centerX + height, centerY - (height / 3f));
        path.quadTo (centerX + (height * 2.6f), centerY - (height * 1.6f), centerX + (height * 2.2f), centerY + (height * 1.6f));
        path.lineTo (centerX - (height * 1.6f), centerY + (height * 1.6f));
        path.quadTo (centerX - (height * 2.2f), centerY - (height / 6f), centerX - height, centerY + (height / 2f));
        path.quadTo (centerX - (height / 2f), centerY - (height / 3f), centerX, centerY);
        canvas.drawPath (path, paint);
        // The same colour is then stroked at width 3.5 for a curl that rises from the anchor, with
        // its first control point 2 * 21 above it.
        paint.setStyle (Paint.Style.STROKE);
        paint.setStrokeWidth (defaultMaxLines / 4f);
        path.reset ();
        path.moveTo (centerX, centerY);
        path.quadTo (centerX, centerY - (height * 2f), centerX + height, centerY - (height * 1.5f));
        path.quadTo (centerX + (height * 1.5f), centerY - (height / 2f), centerX + (height / 2f), centerY - height);
        canvas.drawPath (path, paint);

        paint.setStyle (Paint.Style.FILL);
        // A darker overlay whose base also sits at 846.6. Its first arc's control y is 813 - 1.9 *
        // 21 = 773.1.
        paint.setColor (Color.parseColor ("#c85713"));
        path.reset ();
        path.moveTo (centerX - (height * 1.1f), centerY + (height * 1.6f));
        path.quadTo (centerX, centerY - (height * 1.9f), centerX + (height * 2.2f), centerY + (height * 1.6f));
        DrawingHelper.lineToScaledX (height, 1.2f, centerX, path, centerY + (height * 1.6f));
        path.quadTo (centerX, centerY - (height * 1.9f), centerX - (height * 1.8f), centerY + (height * 1.6f));
        canvas.drawPath (path, paint);

        // These two sprigs come before the colour reset below, so they are drawn in #c85713 with
        // FILL at height 7, half the usual size.
        drawSprig (defaultMaxLines / 4 + (595 - (defaultMaxLines * 9)), 841 - (defaultMaxLines * 2), defaultMaxLines / 2, -100);

        drawSprig (595 - (defaultMaxLines * 9) - (defaultMaxLines / 4), 841 - (defaultMaxLines), defaultMaxLines / 2, -70);

        // The last two sprigs go back to palette[4] and FILL_AND_STROKE. They are still stroked at
        // the 3.5 width set for the curl, which thickens them.
        paint.setColor (palette[4]);
        paint.setStyle (Paint.Style.FILL_AND_STROKE);
        drawSprig (297 - (defaultMaxLines * 2), 841 - (defaultMaxLines * 2), defaultMaxLines / 2, 20);
        drawSprig (297 - (defaultMaxLines * 2) + (defaultMaxLines / 2), 841 - (defaultMaxLines / 2), defaultMaxLines / 2, 110);

        // Heading words are drawn in palette[5], bold, at size 14 * 5 = 70, on a horizontal path
        // across the full width at y 231.12 + 38 = 269.12. With CENTER alignment, drawTextOnPath
        // centres each word on the path's midpoint at 297.5. vOffsets of 0, 70 and 140 stack the
        // words at 269.12, 339.12 and 409.12.
        path.reset ();
        paint.setColor (palette[5]);
        paint.setStyle (Paint.Style.FILL);
        paint.setTextAlign (Paint.Align.CENTER);
        paint.setTextSize (defaultMaxLines * 5);
        paint.setTypeface (boldTypeface);
        path.moveTo (0, 231.12f + 38);
        path.lineTo (595,  231.12f + 38);
        canvas.drawTextOnPath ("THANKS", path, 0, 0, paint);
        canvas.drawTextOnPath ("GIVING", path, 0, defaultMaxLines * 5, paint);
        canvas.drawTextOnPath ("POTLUCK", path, 0, defaultMaxLines * 10, paint);

        // Dinner is white script at size 56 along an upward arch from (185.5, 462.55) to (409.5,
        // 462.55) with control y 395.27. At its middle the curve reaches 0.25 * 462.55 + 0.5 *
        // 395.27 + 0.25 * 462.55 ≈ 428.9.
        paint.setTypeface (scriptTypeface);
        paint.setColor (Color.parseColor ("#ffffff"));
        paint.setTextSize (defaultMaxLines * 4);
        path.reset ();
        path.moveTo (297.5f - (defaultMaxLines * 8), 462.55f);
        path.quadTo (297.5f, 395.27f, 297.5f + (defaultMaxLines * 8), 462.55f);
        canvas.drawTextOnPath ("Dinner", path, 0, 0, paint);
	}
	
	/**
	 * Draws a closed lens from (centerX, centerY) down to (centerX, centerY + 2 * height). One
	 * quadratic bows right through control x + height and the other returns bowing left. A
	 * quadratic's midpoint lies halfway toward its control, so the lens is height wide: 14 by 28
	 * for height 14. Only the rotation is restored afterwards, and paint is used as the caller set
	 * it.
	 */
	public final void drawSprig (int centerX, int centerY, int height, int angle) {
		canvas.save ();
		canvas.rotate (angle, centerX, centerY);
		path.reset ();
		path.moveTo (centerX, centerY);
		path.quadTo (centerX + height, centerY + height, centerX, centerY + (height * 2));
		path.quadTo (centerX - height, centerY + height, centerX, centerY);
		canvas.drawPath (path, paint);
		canvas.restore ();
	}
	
	/**
	 * Draws a leaf outline in the caller's colour, then a vein, both rotated by angle about
	 * (centerX, centerY). After the call, paint is left as a STROKE in #90000000 at width 14 /
	 * 10f, because canvas.restore only undoes the rotation.
	 */
	public final void drawLeaf (float centerX, float centerY, float height, int angle) {
		paint.setStyle (Paint.Style.FILL_AND_STROKE);
		canvas.save ();
		canvas.rotate (angle, centerX, centerY);
		path.reset ();
		path.moveTo (centerX, centerY);
		path.quadTo (centerX + ((height * 20) / 100), centerY + height / 2, DrawingHelper.proportionalOffset (height, 10f, 100f, centerX), centerY + height);
		path.lineTo (centerX - ((height * 20) / 100), centerY + (height * 9) / 10);
		// tipY is the value DrawingHelper.quadToScaledY returns. The vein drawn below ends at that
		// y, so this call has to run before the vein.
		float tipY = DrawingHelper.quadToScaledY (height, 2f, centerY, path, centerX + ((height * 20) / 100), centerY + (height * 3) / 2, centerX - height);
		path.quadTo (centerX - ((height * 50) / 100), centerY + (height * 3) / 2, centerX - height, centerY + (height * 9) / 10);
		path.lineTo (centerX - (height * 6) / 10, centerY + (height * 9) / 10);
		path.quadTo (centerX - ((height * 3) / 2), centerY + (height / 4), centerX, centerY);
		DrawingHelper.lineToNegatedQuotientY (height * 3, 10, centerY, path, centerX);
		canvas.drawPath (path, paint);

		paint.setColor (Color.parseColor ("#90000000"));
		paint.setStrokeWidth (defaultMaxLines / 10f);
		paint.setStyle (Paint.Style.STROKE);
		path.reset ();
		// The vein is one curve from the leaf's start with control (centerX, centerY + height),
		// ending at (centerX - height, tipY).
		path.moveTo (centerX, centerY);
		path.quadTo (centerX, centerY + height, centerX - height, tipY);
		canvas.drawPath (path, paint);
		canvas.restore ();
	}
	
	/**
	 * Adds a full 360-degree arc over a box height wide and 1.5 * height tall, centred on
	 * (centerX, centerY), giving an oval that the rotation tilts. For height 14 the box spans ±7
	 * across and ±10.5 down.
	 */
	public final void drawBall (int centerX, int centerY, int height, int angle) {
		canvas.save ();
		canvas.rotate (angle, centerX, centerY);
		path.reset ();
		path.addArc (centerX - (height / 2f), centerY - ((height * 3) / 4f), centerX + (height / 2f), centerY + ((height * 3) / 4f), 0,  360);
		canvas.drawPath (path, paint);
		canvas.restore ();
	}
	
	/**
	 * Fills a rounded body in the caller's colour, strokes a stem in that same colour, then draws
	 * five short black lines. The body's curves run from (centerX + height / 2, centerY + height)
	 * and meet at centerY + 0.4 * height, i.e. y + 70 and y + 28 for height 70. After the call,
	 * paint stays black, STROKE and 1.4 wide.
	 */
	public final void drawApple (float centerX, float centerY, float height, int angle) {
		canvas.save ();
		canvas.rotate (angle, centerX, centerY);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + (height));
		path.quadTo (centerX + (height) + (height / 3f), centerY, centerX + (height / 2f), centerY + (height * 4) / 10f);
		path.quadTo (centerX - (height / 3f), centerY, centerX + (height / 2f), centerY + height);
		canvas.drawPath (path, paint);
		// The stem is stroked at whatever width paint already has, not the 1.4 set after it.
		paint.setStyle (Paint.Style.STROKE);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + (height / 2f));
		path.quadTo (centerX + (height / 2f), centerY - (height / 4f), centerX + ((height * 75) / 100f), centerY);
		canvas.drawPath (path, paint);
		// First a central line from 0.38 to 1.0 of height, then four short lines branching from
		// points along it.
		paint.setColor (Color.parseColor ("#000000"));
		paint.setStrokeWidth (defaultMaxLines / 10f);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + ((height * 38) / 100f));
		path.lineTo (centerX + (height / 2f), centerY + (height));
		canvas.drawPath (path, paint);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + ((height * 60) / 100f));
		path.lineTo (DrawingHelper.proportionalOffset (height, 10f, 100f, centerX), centerY + ((height * 40) / 100f));
		canvas.drawPath (path, paint);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + ((height * 60) / 100f));
		path.lineTo (centerX + ((height * 90) / 100), centerY + ((height * 40) / 100f));
		canvas.drawPath (path, paint);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + ((height * 65) / 100f));
		path.lineTo (centerX + ((height * 60) / 100), centerY + ((height * 90) / 100f));
		canvas.drawPath (path, paint);
		path.reset ();
		path.moveTo (centerX + (height / 2f), centerY + ((height * 75) / 100f));
		path.lineTo (DrawingHelper.proportionalOffset (height, 35f, 100f, centerX), centerY + ((height * 80) / 100f));
		canvas.drawPath (path, paint);
		canvas.restore ();
	}

	/**
	 * Draws without rotation or canvas.save. The outer body is filled in the caller's colour, then
	 * come two concentric circles, a #c4473f oval, a #c4473f shape along the lower right, and a
	 * small #bc562a shape above centerY. Paint is left as #bc562a FILL.
	 */
	public final void drawPumpkin (int centerX, int centerY, int height) {
		path.reset ();
		path.moveTo (centerX, centerY);
		path.quadTo (centerX + (height / 2f), centerY - height, centerX + height, centerY);
		path.quadTo (centerX + ((height * 9) / 10f), centerY + height, centerX + height, centerY + (height * 1.5f));
		path.quadTo (centerX + ((height * 11) / 10f), centerY + (height * 2f), centerX + (height * 2), centerY + (height * 2f));
		// bottomY is returned by DrawingHelper.quadToScaledY and reused as the base of the lower
		// #c4473f shape, so both shapes share one bottom edge.
		float bottomY = DrawingHelper.quadToScaledY (height, 3f, centerY, path, centerX + (height * 2.5f), centerY + (height * 2f), centerX + (height * 3));
		path.lineTo (centerX - (height * 1.5f), bottomY);
		path.quadTo (centerX - (height * 1.9f), centerY + (height * 2), centerX - (height * 1.7f), centerY + height);
		DrawingHelper.lineToLinearY (height, 2.2f, centerY, path, centerX - ((height * 3) / 4f));
		path.lineTo (centerX - ((height * 3) / 4f), centerY + (height * 1.5f));
		path.lineTo (centerX, centerY + (height * 2.5f));
		path.quadTo (centerX + height, centerY + (height / 2f), centerX + ((height * 1) / 10f), centerY + ((height * 2) / 10f));
		path.lineTo (centerX - (height / 6f), centerY + ((height * 4) / 10f));
		path.quadTo (centerX - (height / 4f), centerY + (height / 2f), centerX, centerY);
		canvas.drawPath (path, paint);

		paint.setColor (Color.parseColor ("#fee58c"));
		path.reset ();
		// Concentric circles at (centerX + height / 2, centerY): radius height / 6 in #fee58c
		// under radius height / 12 in black. For height 35 these radii are about 5.83 and 2.92.
		path.addCircle (centerX + (height / 2f), centerY, height / 6f, Path.Direction.CCW);
		canvas.drawPath (path, paint);

		paint.setColor (Color.parseColor ("#000000"));
		path.reset ();
		path.addCircle (centerX + (height / 2f), centerY, height / 12f, Path.Direction.CCW);
		canvas.drawPath (path, paint);

		paint.setColor (Color.parseColor ("#c4473f"));
		path.reset ();
		// The oval's box runs from height / 20 to height / 4 across and 0.2 to 0.6 of height down
		// from the anchor. For height 35 that is 1.75 to 8.75 across and 7 to 21 down.
		path.addArc (centerX + (height / 20f), centerY + ((height * 2) / 10f), centerX + (height / 4f), centerY + ((height * 6) / 10f), 0, 360);
		canvas.drawPath (path, paint);

		paint.setColor (Color.parseColor ("#c4473f"));
		paint.setStyle (Paint.Style.FILL);
		path.reset ();
		// Retraces the body's lower-right curve from (centerX + height, centerY + 1.5 * height),
		// then runs back along bottomY. close() joins the last point to this start.
		path.moveTo (centerX + height, centerY + (height * 1.5f));
		path.quadTo (centerX + ((height * 11) / 10f), centerY + (height * 2f), centerX + (height * 2), centerY + (height * 2f));
		path.quadTo (centerX + (height * 2.5f), centerY + (height * 2f), centerX + (height * 3), bottomY);
		path.lineTo (centerX + (height * 2.5f), bottomY);
		// computedY from DrawingHelper.lineToLinearY becomes the control y of the following
		// quadToScaledY call.
		float computedY = DrawingHelper.lineToLinearY (height, 2.7f, centerY, path, centerX + (height * 2.3f));
		DrawingHelper.quadToScaledY (height, 2.4f, centerY, path, centerX + ((height * 12) / 10f), computedY, centerX + ((height * 9) / 10f));
		path.lineTo (centerX + ((height * 9) / 10f), bottomY);
		path.lineTo (centerX, bottomY);
		path.lineTo (centerX, centerY + (height * 2.5f));
		path.lineTo (centerX + ((height * 2) / 10f), centerY + (height * 2f));
		DrawingHelper.lineToLinearY (height, 1.6f, centerY, path, centerX + ((height * 4) / 10f));
		path.lineTo (centerX + ((height * 6) / 10f), centerY + (height * 1.9f));
		path.lineTo (centerX + ((height * 6) / 10f), centerY + (height * 1.7f));
		path.lineTo (centerX + ((height * 8) / 10f), centerY + (height * 1.9f));
		path.close ();
		canvas.drawPath (path, paint);

		paint.setColor (Color.parseColor ("#bc562a"));
		paint.setStyle (Paint.Style.FILL);
		path.reset ();
		// This shape spans 0.3 to 0.7 of height across and sits 0.5 to 0.8 of height above
		// centerY, closed back to its start.
		path.moveTo (centerX + ((height * 3) / 10f), centerY - ((height * 5) / 10f));
		path.quadTo (centerX + ((height * 5) / 10f), centerY - ((height * 6) / 10f), centerX + ((height * 7) / 10f), centerY - ((height * 5) / 10f));
		path.lineTo (centerX + ((height * 7) / 10f), centerY - ((height * 6) / 10f));
		path.lineTo (centerX + ((height * 6) / 10f), centerY - ((height * 8) / 10f));
		path.lineTo (centerX + ((height * 3) / 10f), centerY - ((height * 8) / 10f));
		path.close ();
		canvas.drawPath (path, paint);
	}
}
