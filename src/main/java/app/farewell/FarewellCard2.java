/*
 * Draws a one-page retirement party invitation and exports it as a PDF titled "Farewell Party".
 * buildCard copies the request payload into invite and sets the shared layout fields. It then
 * places each line of text with addText, feeding each call's result back into columnGap so the
 * next line starts from it. preparePage paints the decoration on a 595 by 841 canvas: a background
 * fill, eight zigzag stripes over the lower half, a mirrored wavy centre panel and a ribbon
 * banner. preparePage reads bgColor and defaultMaxLines, which buildCard assigns right after
 * initialize.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

import java.util.Locale;

/**
 * Subclass of PdfCardDrawer that supplies this card's text layout and page artwork; the inherited
 * paint, path and canvas are shared by all three methods, so each drawing block sets the colour,
 * style and stroke width it needs before it draws.
 */
public final class FarewellCard2 extends PdfCardDrawer {

    /**
     * Request data taken from payload.data on each buildCard call; when it is null, buildCard
     * exports without adding any text.
     */
    public RenderRequest invite;

    /**
     * Base text size; every text line adds an offset to it, for example 12 + 100 = 112 for the two
     * large words and 12 + 12 = 24 for the weekday, date and time lines.
     */
    public int fontSize;
    /**
     * Face loaded from the Fonts/affair1.ttf asset, used for the two large words and the honoree's
     * name; the other lines use Typeface.SERIF.
     */
    public Typeface typeface;
    /**
     * Page fill colour as a hex string, parsed with Color.parseColor in preparePage, so it has to
     * hold a valid colour string by the time the page is drawn.
     */
    public String bgColor;

    /**
     * Returns the bitmap from initialize after the page is exported. The addText calls must stay
     * in this order, because each one starts from the running columnGap left by the one before. A
     * field that is null or empty is skipped, except for the weekday and date lines, which are
     * drawn even when their text is empty.
     */
    public Bitmap buildCard(Context context, Activity activity, boolean inPreview, boolean enableGuides, RenderRequest payload) {
        Bitmap bitmap = initialize(context, inPreview, enableGuides);
        // payload.data is cast to RenderRequest; any other type there throws ClassCastException at
        // this line.
        this.invite = (RenderRequest) payload.data;

        // defaultMaxLines, 14, is the unit for nearly every offset below and in preparePage; with
        // it, bottomMargin is 14, columnGap 14 and rowGap 42 at this point.
        defaultMaxLines = 14;
        topMargin = 42;
        bottomMargin = defaultMaxLines * 1;
        columnGap = defaultMaxLines;
        rowGap = defaultMaxLines * 3;
        leftMargin = 511;
        contentWidth = 0;

        // bgColor, fontSize and typeface are set before the null check, so they hold these values
        // on both exit paths.
        bgColor = "#000000";
        fontSize = 12;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/affair1.ttf");

        // Without request data no text is added; the PDF is still exported under the same title
        // and the bitmap returned.
        if (invite == null) {
            exportPdf("Farewell Party");
            return bitmap;
        }

        // From here on, columnGap is the running position passed as each addText's second
        // argument, starting at 14 * 12 = 168.
        columnGap = (int) (defaultMaxLines * 12);

        rowGap = defaultMaxLines * 2 * 3;
        // The heading lines get width 595 - 168 = 427 and, with rowGap 84, a first argument of 84
        // or 84 + 28 = 112.
        contentWidth = 595 - 12 * defaultMaxLines;

        // The result of the call plus 14 moves columnGap on for the next line.
        columnGap = addText(
                rowGap + 2 * defaultMaxLines,
                columnGap,
                contentWidth,
                "Please join us for a ".toUpperCase(Locale.ROOT).toUpperCase(Locale.ROOT),
                Color.BLACK,
                Paint.Align.CENTER,
                fontSize + 12,
                Typeface.SERIF,
                true,
                100
        ) + defaultMaxLines;

        // Subtracting 28 from the running position pulls this size-112 word up toward the heading.
        columnGap = addText(
                rowGap,
                columnGap - defaultMaxLines * 2,
                contentWidth,
                "Retirement",
                Color.parseColor("#000000"),
                Paint.Align.CENTER,
                fontSize + 100,
                typeface,
                true,
                100
        ) + defaultMaxLines;

        // Right-aligned and pulled up by 42, so this word sits closer under the one above than a
        // plain step would put it.
        columnGap = addText(
                rowGap,
                columnGap - defaultMaxLines * 3,
                contentWidth,
                "Party",
                Color.parseColor("#000000"),
                Paint.Align.RIGHT,
                fontSize + 100,
                typeface,
                true,
                100
        ) + defaultMaxLines;

        // Narrower width for the next line: 595 - 210 = 385, reduced by 14 in the call itself to
        // 371.
        contentWidth = 595 - 15 * defaultMaxLines;

        // Unlike the lines above, four units (56) are added after this line, leaving room before
        // the name.
        columnGap = addText(
                rowGap,
                columnGap - defaultMaxLines * 3,
                contentWidth - defaultMaxLines,
                "HONOURING",
                Color.parseColor("#000000"),
                Paint.Align.RIGHT,
                fontSize + 8,
                Typeface.SERIF,
                true,
                100
        ) + 4 * defaultMaxLines;

        // The width returns to 427 for the name line.
        contentWidth = 595 - 12 * defaultMaxLines;
        // invite.name is cast to String; the name line is drawn only when it is non-null and not
        // empty, and no extra gap is added to its result here.
        String title = (String) invite.name;
        if (title != null) {
            if (!title.equalsIgnoreCase("")) {
                columnGap = addText(
                        rowGap,
                        columnGap,
                        contentWidth,
                        (String) invite.name,
                        Color.parseColor("#ffffff"),
                        Paint.Align.CENTER,
                        fontSize + 50,
                        typeface,
                        false,
                        1
                );
            }
        }

        // The 28-point gap is added whether or not a name was drawn, so with no name the weekday
        // line starts 56 + 28 = 84 past the HONOURING result.
        columnGap += 2 * defaultMaxLines;
        // The date block uses first argument 14 * 10 = 140 and width 595 - 280 = 315.
        rowGap = defaultMaxLines * 10;
        contentWidth = 595 - 20 * defaultMaxLines;

        // If the weekday is null or empty, addText is still called, with an empty string.
        String text = "";

        // Only a non-empty weekday fills text, through a fresh builder handed to
        // InvitationUtils.appendThirdLine.
        if (invite.getDayName() != null) {
            if (!invite.getDayName().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                text = InvitationUtils.appendThirdLine(invite, builder);
            }
        }

        // Plain toUpperCase() follows the device locale, while the heading and the venue use
        // Locale.ROOT.
        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                text.toUpperCase(),
                Color.parseColor("#000000"),
                Paint.Align.CENTER,
                fontSize + 12,
                Typeface.SERIF,
                false,
                1
        );

        // text is reset so the date line does not repeat the weekday.
        text = "";

        // A non-empty month starts the date text, through InvitationUtils.appendSanitizedName.
        if (invite.getMonth() != null) {
            if (!invite.getMonth().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                text = InvitationUtils.appendSanitizedName(invite, builder);
            }
        }

        // With an empty month, text begins with the space added here.
        if (invite.getDay() != null) {
            if (!invite.getDay().equalsIgnoreCase("")) {
                text += " ";
                text += invite.getDay();

                // Integer.parseInt throws NumberFormatException for a day that is not a plain
                // integer, and nothing here catches it. Worked cases: 22 gives 22 % 10 = 2 and the
                // suffix nd; 12 gives th; 101 gives 101 % 100 = 1 and so st.
                int x = Integer.parseInt(invite.getDay());
                // 11th to 13th take "th"; other days follow their last digit
                int lastDigit = (x % 100 >= 11 && x % 100 <= 13) ? 0 : x % 10;
                switch (lastDigit) {
                    case 1:
                        text += "st"; break;
                    case 2:
                        text += "nd"; break;
                    case 3:
                        text += "rd"; break;
                    default:
                        text += "th";
                }
            }
        }

        // Only a non-empty year extends the date; its builder is made from the current text and ",
        // ", and InvitationUtils.appendYear returns the new text.
        if (invite.getYear() != null) {
            if (!invite.getYear().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(text, ", ");

                text = InvitationUtils.appendYear(invite, builder);
            }
        }

        // Drawn even when month, day and year are all absent, in which case the line is an empty
        // string.
        columnGap = addText(
                rowGap,
                columnGap,
                contentWidth,
                text.toUpperCase(),
                Color.parseColor("#000000"),
                Paint.Align.CENTER,
                fontSize + 12,
                Typeface.SERIF,
                false,
                1
        );

        // The time line follows the date with the same position argument, width and size, and only
        // when it is non-empty.
        if (invite.getTime() != null) {
            if (!invite.getTime().equalsIgnoreCase("")) {
                columnGap = addText(
                        rowGap,
                        columnGap,
                        contentWidth,
                        invite.getTime().toUpperCase(),
                        Color.parseColor("#000000"),
                        Paint.Align.CENTER,
                        fontSize + 12,
                        Typeface.SERIF,
                        false,
                        1
                );
            }
        }

        // These set rowGap and contentWidth to the date block's values again, 140 and 315, so the
        // venue uses the same first argument and width.
        rowGap = defaultMaxLines * 10;
        contentWidth = 595 - 20 * defaultMaxLines;
        // The venue is drawn at size 23, one point below the date lines, and only when it is
        // non-empty.
        if (invite.getVenue() != null) {
            if (!invite.getVenue().equalsIgnoreCase("")) {
                columnGap = androidx.activity.k_2.g(defaultMaxLines, 3, 4, columnGap);
                addText(
                        rowGap,
                        columnGap,
                        contentWidth,
                        invite.getVenue().toUpperCase(Locale.ROOT),
                        Color.parseColor("#000000"),
                        Paint.Align.CENTER,
                        fontSize + 11,
                        Typeface.SERIF,
                        false,
                        4
                );
            }
        }

        // The RSVP block always starts at the fixed position 710, not below the lines above it, so
        // the venue's addText result is not needed. Here rowGap is (int) (10.5 * 14) = 147
        // and contentWidth is 595 - 294 = 301.
        columnGap = 710;
        rowGap = (int) (10.5 * defaultMaxLines);
        contentWidth = 595 - 21 * defaultMaxLines;
        // The RSVP pair is drawn only with a non-empty contact number; no fallback text takes its
        // place.
        if (invite.getContactNumber() != null) {
            if (!invite.getContactNumber().equalsIgnoreCase("")) {

                // The label is drawn in the banner green #9edc17, and its result becomes the
                // position argument for the number.
                columnGap = addText(
                        rowGap,
                        columnGap,
                        contentWidth,
                        "RSVP TO ",
                        Color.parseColor("#9edc17"),
                        Paint.Align.CENTER,
                        fontSize + 11,
                        Typeface.SERIF,
                        false,
                        100
                );

                columnGap = addText(
                        rowGap,
                        columnGap,
                        contentWidth,
                        invite.getContactNumber(),
                        Color.parseColor("#000000"),
                        Paint.Align.CENTER,
                        fontSize + 11,
                        Typeface.SERIF,
                        false,
                        2
                ) + defaultMaxLines;

            }
        }


        // Exported under the same title as the early return for a missing request.
        exportPdf("Farewell Party");
        return bitmap;
    }

    /**
     * Draws the page in layers from back to front: fill, white stripes, white panel, black
     * outline, then banner, so the order decides what covers what. Coordinates assume a 595 by 841
     * page whose centre is (297.5, 420.5).
     */
    @Override
    public void preparePage(int pageNumber) {
        // The background rectangle covers the whole 595 by 841 page in bgColor.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(bgColor));
        canvas.drawRect(0, 0, 595f, 841f, paint);

        // The stripes are white strokes 14 wide.
        paint.setStrokeWidth(defaultMaxLines);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.STROKE);

        // zigzag stripes across the lower half of the page
        path.reset();
        // Each stripe starts off-page at x -56, so it enters from beyond the left edge.
        path.moveTo(-defaultMaxLines * 4, 420.5f);
        // x runs -28, 28, 84 up to 588 in steps of 56, twelve passes, and the last peak at 616
        // lies past the right edge at 595. Each pass adds one point 28 lower and one back on the
        // stripe's top, and drawPath inside the loop draws the path built so far.
        for (int x = -2 * defaultMaxLines; x < 595 + 2*defaultMaxLines; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 2);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f);
            canvas.drawPath(path, paint);
        }

        path.reset();
        // Each later stripe repeats the pattern 56 lower. This one spans 420.5 + 56 to 420.5 + 84,
        // and the eighth spans 420.5 + 392 to 420.5 + 420 = 840.5, at the bottom of the page.
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 6);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 6);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 4);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 10);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 10);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 8);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 14);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 14);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 12);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 18);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 18);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 16);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 22);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 22);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 20);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 26);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 26);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 24);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(-defaultMaxLines * 4, 420.5f + defaultMaxLines * 30);
        for (int x = -2 * defaultMaxLines; x < 2*defaultMaxLines + 595; x += 4 * defaultMaxLines) {
            path.lineTo(x, 420.5f + defaultMaxLines * 30);
            path.lineTo(x + 2 * defaultMaxLines, 420.5f + defaultMaxLines * 28);
            canvas.drawPath(path, paint);
        }


        // wavy centre shape; the second copy is the first rotated by 180 degrees
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4f);

        // Right half of the panel: from the top centre (297.5, 14), ten quadratic curves bulge
        // right, reaching 297.5 + 18 * 14 = 549.5 at their end points and 577.5 at their control
        // points. They finish at the bottom centre (297.5, 827), and close() joins back along the
        // centre line.
        path.reset();
        path.moveTo(297.5f, defaultMaxLines);
        path.quadTo(
                297.5f + 3*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines
        );

        path.quadTo(
                297.5f + 12*defaultMaxLines,
                5*defaultMaxLines - 3*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                6*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                6*defaultMaxLines + defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                7*defaultMaxLines + 3*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                8*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                9*defaultMaxLines + 7*defaultMaxLines
        );

        // This curve ends at (549.5, 420.5), level with the page centre; the curves after it carry
        // the lobe down to the bottom.
        path.quadTo(
                297.5f + 17*defaultMaxLines,
                11*defaultMaxLines + 11*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                420.5f + 3*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f + 7*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                841 - 12*defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                420.5f + 20*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                420.5f + 24*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                420.5f + 24*defaultMaxLines
        );

        path.quadTo(
                297.5f + 13*defaultMaxLines,
                841 - 2 * defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                841 - 3 * defaultMaxLines
        );

        path.quadTo(
                297.5f + 3*defaultMaxLines,
                841 - 3 * defaultMaxLines,
                297.5f,
                841 - defaultMaxLines
        );

        path.close();

        canvas.drawPath(path, paint);

        canvas.save();

        // Rotating 180 degrees about the page centre maps (x, y) to (595 - x, 841 - y), so the
        // same path fills the left half; save and restore keep the rotation from reaching later
        // drawing.
        canvas.rotate(180, 297.5f, 420.5f);


        // This copy has no close(); filling still treats the contour as closed.
        path.reset();
        path.moveTo(297.5f, defaultMaxLines);
        path.quadTo(
                297.5f + 3*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines
        );

        path.quadTo(
                297.5f + 12*defaultMaxLines,
                5*defaultMaxLines - 3*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                6*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                6*defaultMaxLines + defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                7*defaultMaxLines + 3*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                8*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                9*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                11*defaultMaxLines + 11*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                420.5f + 3*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f + 7*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                841 - 12*defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                420.5f + 20*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                420.5f + 24*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                420.5f + 24*defaultMaxLines
        );

        path.quadTo(
                297.5f + 13*defaultMaxLines,
                841 - 2 * defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                841 - 3 * defaultMaxLines
        );

        path.quadTo(
                297.5f + 3*defaultMaxLines,
                841 - 3 * defaultMaxLines,
                297.5f,
                841 - defaultMaxLines
        );

        canvas.drawPath(path, paint);

        canvas.restore();





        // A black outline 7 wide traces the same curve after both white fills, so it lies on their
        // edges. Without close(), the straight centre line is not stroked.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 2f);
        path.reset();
        path.moveTo(297.5f, defaultMaxLines);
        path.quadTo(
                297.5f + 3*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines
        );

        path.quadTo(
                297.5f + 12*defaultMaxLines,
                5*defaultMaxLines - 3*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                6*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                6*defaultMaxLines + defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                7*defaultMaxLines + 3*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                8*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                9*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                11*defaultMaxLines + 11*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                420.5f + 3*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f + 7*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                841 - 12*defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                420.5f + 20*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                420.5f + 24*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                420.5f + 24*defaultMaxLines
        );

        path.quadTo(
                297.5f + 13*defaultMaxLines,
                841 - 2 * defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                841 - 3 * defaultMaxLines
        );

        path.quadTo(
                297.5f + 3*defaultMaxLines,
                841 - 3 * defaultMaxLines,
                297.5f,
                841 - defaultMaxLines
        );


        canvas.drawPath(path, paint);

        canvas.save();

        // The same rotation gives the left outline; the restore after it returns the canvas to the
        // unrotated state before the banner.
        canvas.rotate(180, 297.5f, 420.5f);


        path.reset();
        path.moveTo(297.5f, defaultMaxLines);
        path.quadTo(
                297.5f + 3*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                4*defaultMaxLines - defaultMaxLines
        );

        path.quadTo(
                297.5f + 12*defaultMaxLines,
                5*defaultMaxLines - 3*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                6*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                6*defaultMaxLines + defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                7*defaultMaxLines + 3*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                8*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                9*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                11*defaultMaxLines + 11*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f
        );

        path.quadTo(
                297.5f + 17*defaultMaxLines,
                420.5f + 3*defaultMaxLines + 4*defaultMaxLines,
                297.5f + 18*defaultMaxLines,
                420.5f + 7*defaultMaxLines + 7*defaultMaxLines
        );

        path.quadTo(
                297.5f + 20*defaultMaxLines,
                841 - 12*defaultMaxLines,
                297.5f + 15*defaultMaxLines,
                420.5f + 20*defaultMaxLines
        );

        path.quadTo(
                297.5f + 16*defaultMaxLines,
                420.5f + 24*defaultMaxLines,
                297.5f + 12*defaultMaxLines,
                420.5f + 24*defaultMaxLines
        );

        path.quadTo(
                297.5f + 13*defaultMaxLines,
                841 - 2 * defaultMaxLines,
                297.5f + 6*defaultMaxLines,
                841 - 3 * defaultMaxLines
        );

        path.quadTo(
                297.5f + 3*defaultMaxLines,
                841 - 3 * defaultMaxLines,
                297.5f,
                841 - defaultMaxLines
        );

        canvas.drawPath(path, paint);

        canvas.restore();

        paint.setColor(Color.RED);

        // The banner sits at x 14 and y 420 - 56 = 364, with e equal to the unit. It spans x 14 to
        // 14 + 41 * 14 = 588 and y 364 to 364 + 8 * 14 = 476, across the page middle and over the
        // panel and stripes.
        drawSprig(
                defaultMaxLines,
                420 - defaultMaxLines * 4,
                defaultMaxLines
        );
    }

    // ribbon banner with folded ends, e is the horizontal unit
    public void drawSprig(int x, int y, int e) {
        paint.setColor(Color.parseColor("#9edc17"));
        paint.setStrokeWidth(defaultMaxLines / 4f);
        paint.setStyle(Paint.Style.FILL);

        // Horizontal steps use e and vertical steps use defaultMaxLines. The centre band runs from
        // x + 2e to x + 38e between 2 and 8 units below y. The ends run from y down to 6 units,
        // with inward notches at (x + e, 4 units) and (x + 40e, 3 units).
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + 4 * e, y);
        path.lineTo(x + 2 * e, y + 2 * defaultMaxLines);
        path.lineTo(x + 38 * e, y + 2 * defaultMaxLines);
        path.lineTo(x + 36 * e, y);
        path.lineTo(x + 41 * e, y);
        path.lineTo(x + 40 * e, y + 3 * defaultMaxLines);
        path.lineTo(x + 41 * e, y + 6 * defaultMaxLines);
        path.lineTo(x + 38 * e, y + 6 * defaultMaxLines);
        path.lineTo(x + 38 * e, y + 8 * defaultMaxLines);
        path.lineTo(x + 2 * e, y + 8 * defaultMaxLines);
        path.lineTo(x + 2 * e, y + 6 * defaultMaxLines);
        path.lineTo(x, y + 6 * defaultMaxLines);
        path.lineTo(x + e, y + 4 * defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        // Darker green #78a749 triangles shade the two folds where the band meets the ends: the
        // left one between x + 2e and x + 4e, the right one between x + 36e and x + 38e, both from
        // y down to 2 units.
        paint.setColor(Color.parseColor("#78a749"));
        path.reset();
        path.moveTo(x + 4 * e, y);
        path.lineTo(x + 2 * e, y + 2 * defaultMaxLines);
        path.lineTo(x + 4 * e, y + 2 * defaultMaxLines);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x + 36 * e, y + 2 * defaultMaxLines);
        path.lineTo(x + 38 * e, y + 2 * defaultMaxLines);
        path.lineTo(x + 36 * e, y);
        path.close();
        canvas.drawPath(path, paint);


    }

}
