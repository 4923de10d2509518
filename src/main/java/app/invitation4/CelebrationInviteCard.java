/*
 * Draws a one-page black-and-gold birthday celebration invitation. preparePage paints the
 * backdrop: a black fill, scattered random gold dots, a web of gold lines running past the page
 * edges, and a dark filled polygon forming a central panel. render sets the sizes and fonts. When
 * request data is present, it stacks centered headings down the page using y as the cursor, lays
 * out a three-column date, venue and time row starting at startY, and adds an optional contact
 * line before exporting. The backdrop reuses the inherited paint and path, resetting path before
 * each shape.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import java.util.Random;
import template.InvitationData;
import template.RenderRequest;

public final class CelebrationInviteCard extends PdfCardDrawer {
    /**
     * The single gold tone used for every text block and rule that render draws.
     */
    public final int primaryColor = Color.parseColor("#f5cd84");
    public Typeface myCustomFont;
    public Typeface typeFace;
    public Typeface typeFaceNormal;
    public int textSizeIncrement;
    public InvitationData item;
    public int FONT_SIZE_DEFAULT, TOP_MARGIN, BOTTOM_MARGIN, LEFT_MARGIN, CONTENT_WIDTH, y;

    @Override
    public final void preparePage(int position) {
        /*
	 SNOW
	 */
        {
            canvas.drawColor(Color.BLACK);
            Random random = new Random();
            paint.setColor(Color.parseColor("#f5cd84"));
            paint.setStyle(Paint.Style.FILL);
            // 148 passes place three dots each, of radius 2, 1 and 0.5: 444 dots anywhere on the
            // page. Random is unseeded, so the scatter changes on every call.
            for (int i = 0; i < 148; i++) {

                canvas.drawCircle(random.nextInt(595), random.nextInt(841), 2, paint);
                canvas.drawCircle(random.nextInt(595), random.nextInt(841), 1, paint);
                canvas.drawCircle(random.nextInt(595), random.nextInt(841), 0.5f, paint);
            }

        }

        /*
        POLY FRAME
         */
        {
            paint.setStyle(Paint.Style.STROKE);
            // The line width scales with FONT_SIZE_DEFAULT: 14 / 6.0 gives about 2.33.
            paint.setStrokeWidth(FONT_SIZE_DEFAULT / 6.0f);
            path.reset();
            // Endpoints below 0 or beyond 595 by 841 lie off the page, so these lines cross the
            // edges instead of stopping at them. paint is still the gold set for the dots.
            path.moveTo(-23.8f, 0f);

            path.lineTo(624.75f, 126.15f);
            path.lineTo(476f, 883.05f);
            path.lineTo(119f, 883.05f);

            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(-23.8f, 168.2f);

            path.lineTo(523.6f, -24.028572f);
            path.lineTo(595f, 672.8f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(-23.8f, 126.15f);

            path.lineTo(654.5f, 25.23f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(487.9f, 0f);
            path.lineTo(624.75f, 672.8f);
            path.lineTo(-24.791666f, 815.77f);
            path.lineTo(101.15f, -25.23f);
            canvas.drawPath(path, paint);
            path.reset();

            path.moveTo(-23.8f, 714.85f);
            path.lineTo(606.9f, 841f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(-23.8f, 294.35f);
            path.lineTo(190.4f, 925.1f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(89.25f, 866.23f);
            path.lineTo(606.9f, 672.8f);
            canvas.drawPath(path, paint);

            // Filled after all the lines, so the near-black panel covers any line inside its
            // outline.
            paint.setColor(Color.parseColor("#191016"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            path.moveTo(FONT_SIZE_DEFAULT / 5.0f + 77.35f, 134.56f);
            path.lineTo(184.45f, 97.92f);

            DrawingHelper.lineToLinearY(FONT_SIZE_DEFAULT, 10.0f, 75.69f, path, 345.1f - FONT_SIZE_DEFAULT / 8.0f);
            DrawingHelper.lineToLinearY(FONT_SIZE_DEFAULT, 5.0f, 109.33f, path, 506.75f);
            DrawingHelper.lineToLinearY(FONT_SIZE_DEFAULT, 3.0f, 386.86f, path, 565.25f - FONT_SIZE_DEFAULT / 5.0f);
            path.lineTo(565.25f, 412.09f);
            DrawingHelper.lineToLinearY(FONT_SIZE_DEFAULT, 5.0f, 698.03f, path, FONT_SIZE_DEFAULT / 3.0f + 505.75f);
            DrawingHelper.lineToComputedY(FONT_SIZE_DEFAULT, 4.0f, 756.9f, path, 214.2f);
            DrawingHelper.lineToComputedY(FONT_SIZE_DEFAULT, 4.0f, 740.08f, path, 130.9f);
            DrawingHelper.lineToComputedY(FONT_SIZE_DEFAULT, 4.0f, 555.06f, path, FONT_SIZE_DEFAULT / 3.0f + 65.45f);
            DrawingHelper.lineToComputedY(FONT_SIZE_DEFAULT, 4.0f, 386.86f, path, FONT_SIZE_DEFAULT / 2.0f + 35.7f);
            path.close();
            canvas.drawPath(path, paint);

        }


    }


    public final Bitmap render(Context context, Activity activity, boolean draft, boolean saveOnLocal, RenderRequest req) {
        Bitmap bitmap = initialize(context, draft, saveOnLocal);
        this.item = (InvitationData) req.data;
        // With 14, textSizeIncrement is 7 + 2 = 9, and CONTENT_WIDTH and contentWidth are both
        // 483, so centered text spans x 56 to 539.
        FONT_SIZE_DEFAULT = 14;
        TOP_MARGIN = 4 * FONT_SIZE_DEFAULT;
        BOTTOM_MARGIN = bottomMargin = 4 * FONT_SIZE_DEFAULT;
        LEFT_MARGIN = 4 * FONT_SIZE_DEFAULT;
        contentWidth = 69 * FONT_SIZE_DEFAULT / 2;
        CONTENT_WIDTH = 69 * FONT_SIZE_DEFAULT / 2;
        textSizeIncrement = FONT_SIZE_DEFAULT / 2 + 2;
        myCustomFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        typeFaceNormal = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        typeFace = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        /*
        MAIN
         */
        {
            if (item != null) {

                // The headings start at y 126.
                y = 9 * FONT_SIZE_DEFAULT;
                y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                        "You are invited to my", primaryColor, Paint.Align.CENTER, textSizeIncrement + 10, typeFaceNormal,
                        true, 100) + FONT_SIZE_DEFAULT * 3;

                // Two rules, 298 and 357 units long, spaced 10 apart (14 * 3 / 4 is 10 in integer
                // math), sit above the heading. The value returned by addLine becomes the new y.
                y = addLine(148, 446, y, y, primaryColor, Paint.Style.STROKE, 2);
                y = FONT_SIZE_DEFAULT * 3 / 4 + y;
                y = addLine(119, 476, y, y, primaryColor, Paint.Style.STROKE, 2) + FONT_SIZE_DEFAULT;

                y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                        "BIRTHDAY", primaryColor, Paint.Align.CENTER, textSizeIncrement + 40, Typeface.create(typeFace, Typeface.BOLD),
                        true, 100) - FONT_SIZE_DEFAULT / 2;
                y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                        "CELEBRATION", primaryColor, Paint.Align.CENTER, textSizeIncrement + 30, Typeface.SERIF,
                        true, 100) + FONT_SIZE_DEFAULT;

                // The same pair appears below in reverse order, so the longer rule lies next to
                // the heading on both sides.
                y = addLine(119, 476, y, y, primaryColor, Paint.Style.STROKE, 2);
                y = FONT_SIZE_DEFAULT * 3 / 4 + y;
                y = addLine(148, 446, y, y, primaryColor, Paint.Style.STROKE, 2) + FONT_SIZE_DEFAULT * 2;

                // The name is drawn in the script font at 14 + 9 + 36 = 59, and only when it is
                // non-null and non-empty.
                if (item.name != null && !item.name.equalsIgnoreCase("")) {
                    y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                            item.name, primaryColor, Paint.Align.CENTER, FONT_SIZE_DEFAULT + textSizeIncrement + 36, myCustomFont,
                            false, 1) + FONT_SIZE_DEFAULT * 2;
                }

                y = addText(LEFT_MARGIN, y, CONTENT_WIDTH,
                        "Please Join Us To Celebrate", primaryColor, Paint.Align.CENTER, textSizeIncrement + 10, typeFaceNormal,
                        true, 100) + FONT_SIZE_DEFAULT * 3;
                // top of the date / venue / time row
                int startY = y;

                // Joins day, month and year with single spaces, leaving out each part that is null
                // or empty.
                String str = "";
                if (item.getDay() != null && !item.getDay().equalsIgnoreCase("")) {
                    str = "" + item.getDay();
                }

                if (item.getMonth() != null && !item.getMonth().equalsIgnoreCase("")) {
                    str = str + " " + item.getMonth();
                }
                if (item.getYear() != null && !item.getYear().equalsIgnoreCase("")) {
                    str = str + " " + item.getYear();
                }
                // Only the venue is measured, at the venue column's width of 164. The heights of
                // the date and time columns are not measured.
                int lineHeight2 = 0;
                if (item.getVenue() != null && !item.getVenue().equalsIgnoreCase("")) {
                    CONTENT_WIDTH = 178 - FONT_SIZE_DEFAULT;
                    lineHeight2 = measureTextHeight(CONTENT_WIDTH, item.getVenue().toUpperCase(), primaryColor, Paint.Align.CENTER, textSizeIncrement + 5, typeFaceNormal,
                            false, 4);
                }

                // The date column starts at x 103 and is right-aligned toward the left divider at
                // 215.
                LEFT_MARGIN = FONT_SIZE_DEFAULT + 89;
                CONTENT_WIDTH = androidx.activity.k_2.g(FONT_SIZE_DEFAULT, 3, 2, 119);
                // All three columns start at startY + 14 and their addText results are discarded,
                // so y stays at the row's top until lineHeight is added.
                addText(LEFT_MARGIN, startY + FONT_SIZE_DEFAULT, CONTENT_WIDTH,
                        str.toUpperCase(), primaryColor, Paint.Align.RIGHT, textSizeIncrement + 5, typeFaceNormal,
                        false, 3);


                if (item.getVenue() != null && !item.getVenue().equalsIgnoreCase("")) {
                    // The venue column spans x 222 to 386, centered between the dividers at 215
                    // and 393.
                    LEFT_MARGIN = FONT_SIZE_DEFAULT + 208;
                    CONTENT_WIDTH = 178 - FONT_SIZE_DEFAULT;
                    addText(LEFT_MARGIN, startY + FONT_SIZE_DEFAULT, CONTENT_WIDTH,
                            item.getVenue().toUpperCase(), primaryColor, Paint.Align.CENTER, textSizeIncrement + 5, typeFaceNormal,
                            false, 4);
                }


                if (item.getTime() != null && !item.getTime().equalsIgnoreCase("")) {
                    // timeOffset is 21, so the time column runs from x 407 to 505 and is
                    // left-aligned just after the right divider.
                    int timeOffset = FONT_SIZE_DEFAULT * 3 / 2;
                    LEFT_MARGIN = timeOffset + 386;
                    CONTENT_WIDTH = 119 - timeOffset;
                    addText(LEFT_MARGIN, startY + FONT_SIZE_DEFAULT, CONTENT_WIDTH,
                            "FROM " + item.getTime().toUpperCase(), primaryColor, Paint.Align.LEFT, textSizeIncrement + 5, typeFaceNormal,
                            false, 3);
                }


                // The row is at least 84 units tall. A taller venue stretches both dividers and
                // pushes the later content down.
                int lineHeight = Math.max(lineHeight2, FONT_SIZE_DEFAULT * 6);

                // The dividers sit at x 215 and 393, each 1 unit wide, from startY to startY +
                // lineHeight.
                int leftLineX = FONT_SIZE_DEFAULT / 2 + 208;
                addLine(leftLineX, leftLineX, startY, startY + lineHeight, primaryColor, Paint.Style.STROKE, 1);
                int rightLineX = FONT_SIZE_DEFAULT / 2 + 386;
                addLine(rightLineX, rightLineX, startY, startY + lineHeight, primaryColor, Paint.Style.STROKE, 1);


                // y still holds the row's top, so this moves past the row plus a 42-unit gap.
                y = y + lineHeight + FONT_SIZE_DEFAULT * 3;

                if (item.getContactNumber() != null && !item.getContactNumber().equalsIgnoreCase("")) {
                    // With 14, CONTENT_WIDTH is 336 and each dash is 42 long at y + 10: the left
                    // dash spans x 136 to 178 and the right dash 430 to 472.
                    LEFT_MARGIN = 136;
                    CONTENT_WIDTH = 339 - FONT_SIZE_DEFAULT / 4;
                    int lineWidth = FONT_SIZE_DEFAULT * 3;
                    int lineY = lineWidth / 4 + y;

                    addLine(136, lineWidth + 136, lineY, lineY, primaryColor, Paint.Style.STROKE, 2);

                    int lineXEnd = LEFT_MARGIN + CONTENT_WIDTH;
                    addLine(lineXEnd - lineWidth, lineXEnd, lineY, lineY, primaryColor, Paint.Style.STROKE, 2);

                    // The text box runs from x 192 to 416, leaving 14 units between it and each
                    // dash.
                    addText(FONT_SIZE_DEFAULT * 4 + LEFT_MARGIN, y, CONTENT_WIDTH - FONT_SIZE_DEFAULT * 8,
                            "Call or Text " + item.getContactNumber(), primaryColor, Paint.Align.CENTER, textSizeIncrement + 5, typeFaceNormal,
                            false, 2);
                }

            }
        }

        // Runs after every section, so the exported card contains the whole layout. The bitmap
        // from initialize is returned to the caller.
        exportPdf("Birthday");
        return bitmap;
    }

}
