/*
 * Builds a one-page wedding invitation on a 595 by 841 canvas and exports it as a PDF, using
 * drawing helpers inherited from PdfCardDrawer. buildPage first calls initialize, then sets the
 * shared layout fields, then stacks centered text lines, an optional circular photo, the date and
 * the venue. columnGap serves as the running vertical position: each addText result is stored back
 * into it and the fixed gaps are added to it. The overridden preparePage paints a solid
 * background, a diagonal lattice and a framed panel, and it calls drawBorder twice for the panel.
 * exportPdf is the last step of buildPage.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.render.PdfCardDrawer;
import template.InvitationData2;
import template.RenderRequest;

public final class ClassicWeddingTemplate extends PdfCardDrawer {

    /**
     * In preparePage, accentColor fills the whole background. highlightColor is used for the names
     * and "WEDS", and paleColor for the date, the venue and the closing line.
     */
    public int accentColor;
    public int highlightColor;
    public int paleColor;
    public int baseTextSize;

    /**
     * Both typefaces are loaded from the app assets on every buildPage call. The script face is
     * for names and the closing line, and the sans face is for everything else.
     */
    public Typeface scriptTypeface;
    public Typeface sansTypeface;

    public InvitationData2 details;

    public final Bitmap buildPage(Context context, Activity activity,
                                  boolean savePhoto,
                                  boolean removeBg, RenderRequest req) {

        // initialize runs before any layout field is set, and the Bitmap it returns is the one
        // this method hands back.
        Bitmap b = initialize(context, savePhoto, removeBg);

        details = (InvitationData2) req.data;

        // Nearly every spacing derives from this unit of 14: topMargin 112, bottomMargin 28,
        // columnGap 28, rowGap 112 and contentWidth 112, though several are overwritten below once
        // data is present.
        defaultMaxLines = 14;

        topMargin = 8 * defaultMaxLines;

        bottomMargin = 2 * defaultMaxLines;

        columnGap = 2 * defaultMaxLines;

        rowGap = 8 * defaultMaxLines;

        // leftMargin 483 is read only to derive contentWidth when details is present.
        leftMargin = 483;

        contentWidth = 8 * defaultMaxLines;

        this.accentColor = Color.parseColor("#bd1c22");
        this.highlightColor = Color.parseColor("#ec9612");
        this.paleColor = Color.parseColor("#b5d9dc");
        this.baseTextSize = 10;

        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        sansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");

        pageNumber = 1;

        // With null data no text or photo is added, and the method goes straight to exportPdf.
        if (details != null) {

            // Worked values: 483 / 2 = 241, plus 168, gives a width of 409. rowGap becomes (595 -
            // 409) / 2 = 93, so the text column spans 93 to 502 and is centered on the page. The
            // vertical position starts at 70.
            contentWidth = (leftMargin / 2) + defaultMaxLines * 12;

            rowGap = (595 - contentWidth) / 2;

            columnGap = defaultMaxLines * 5;

            // invitationFrom must be non-null. Only the exact, case-sensitive value "Bride" puts the bride's
            // name first; any other value uses the groom-first order.
            if (details.invitationFrom.equals("Bride")) {

                if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {

                    columnGap = addText(rowGap, columnGap, contentWidth, details.brideName, highlightColor, Paint.Align.CENTER, baseTextSize + 30,
                            scriptTypeface, false, 1);
                    // defaultMaxLines / 8 uses integer division, so each name line is followed by
                    // a gap of 1.
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                if (details.brideParentName != null && !details.brideParentName.equalsIgnoreCase("")) {

                    columnGap = addText(rowGap, columnGap, contentWidth, "Daughter of Mrs. " + details.brideParentName, Color.parseColor("#bfba7b"),
                            Paint.Align.CENTER, baseTextSize + 15, sansTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                // A gap of 14 separates the couple's first block from "WEDS". Names are drawn at
                // size 40, parent lines at 25 and "WEDS" at 30.
                columnGap = columnGap + defaultMaxLines;

                columnGap = addText(rowGap, columnGap, contentWidth, "WEDS", highlightColor, Paint.Align.CENTER, baseTextSize + 20,
                        sansTypeface, false, 100);
                // In this bride-first order the gap after "WEDS" is 14 + 1 = 15. The groom-first
                // branch uses 14 / 2 = 7.
                columnGap = columnGap + defaultMaxLines + defaultMaxLines / 8;

                if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {

                    columnGap = addText(rowGap, columnGap, contentWidth, details.groomName, highlightColor, Paint.Align.CENTER, baseTextSize + 30,
                            scriptTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                if (details.groomParentName != null && !details.groomParentName.equalsIgnoreCase("")) {

                    columnGap = addText(rowGap, columnGap, contentWidth, "Son of Mrs. " + details.groomParentName, Color.parseColor("#bfba7b"),
                            Paint.Align.CENTER, baseTextSize + 15, sansTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                // The trailing 14 is added only in the bride-first order, so the photo midpoint
                // computed below shifts slightly between the two orders.
                columnGap = columnGap + defaultMaxLines;
            } else {

                if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {

                    columnGap = addText(rowGap, columnGap, contentWidth, details.groomName, highlightColor, Paint.Align.CENTER, baseTextSize + 30,
                            scriptTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                if (details.groomParentName != null && !details.groomParentName.equalsIgnoreCase("")) {

                    columnGap = addText(rowGap, columnGap, contentWidth, "Son of Mrs. " + details.groomParentName, Color.parseColor("#bfba7b"),
                            Paint.Align.CENTER, baseTextSize + 15, sansTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                columnGap = columnGap + defaultMaxLines;

                columnGap = addText(rowGap, columnGap, contentWidth, "WEDS", highlightColor, Paint.Align.CENTER, baseTextSize + 20,
                        sansTypeface, false, 100);
                columnGap = columnGap + defaultMaxLines / 2;

                if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, contentWidth, details.brideName, highlightColor, Paint.Align.CENTER, baseTextSize + 30,
                            scriptTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }

                if (details.brideParentName != null && !details.brideParentName.equalsIgnoreCase("")) {
                    columnGap = addText(rowGap, columnGap, contentWidth, "Daughter of Mrs. " + details.brideParentName, Color.parseColor("#bfba7b"),
                            Paint.Align.CENTER, baseTextSize + 15, sansTypeface, false, 1);
                    columnGap = columnGap + defaultMaxLines / 8;
                }
            }

            // imageY is the midpoint between the current position and 560. For example, at
            // position 300 it is (560 - 300) / 2 + 300 = 430, so the photo fills the space left
            // above "Marriage".
            int imageY = ((defaultMaxLines * 40) - (columnGap)) / 2 + (columnGap);
            if (details.photoPath != null) {

                int photoRadius = 68;

                Bitmap profile = loadProfileBitmap(details.photoPath);
                profile = cropToCircle(profile, 0);
                Drawable drawPhoto = new BitmapDrawable(profile);
                // The 136-pixel square spans 229 to 365 horizontally and is centered on x 297,
                // half of the 595 width.
                int left = 297 - photoRadius;
                int right = 297 + photoRadius;
                int top = imageY - photoRadius;
                int bottom = imageY + photoRadius;
                drawPhoto.setBounds(left, top, right, bottom);
                addDrawable(drawPhoto);
            }

            // "Marriage" always starts at 560, however far the name block reached, so the photo
            // sits between the two.
            columnGap = defaultMaxLines * 40;

            columnGap = addText(rowGap, columnGap, contentWidth,
                    "Marriage", Color.parseColor("#bfba7b"), Paint.Align.CENTER,
                    baseTextSize + 25, Typeface.create(sansTypeface, Typeface.BOLD), false, 100);
            columnGap = columnGap + defaultMaxLines / 2;

            // The date is built as "<day><suffix> <month> <year>". For example, day "22" gives
            // "22ND", and day "11" falls to the default and gives "11TH".
            String date = "";
            if (details.day != null && !details.day.equalsIgnoreCase("")) {
                date = date + details.day;
                String suffix = "TH";
                // Integer.parseInt throws NumberFormatException if day is not a plain integer.
                // Only 1, 21, 31, 2, 22, 3 and 23 change the suffix; every other value keeps TH.
                switch (Integer.parseInt(details.day)) {
                    case 1:
                    case 21:
                    case 31:
                        suffix = "ST";
                        break;

                    case 2:
                    case 22:
                        suffix = "ND";
                        break;

                    case 3:
                    case 23:
                        suffix = "RD";
                        break;
                    default:
                        break;
                }
                date += suffix;
            }

            // Each part is appended only when non-empty, giving "<day><suffix> <month> <year>".
            // With no day, the string starts with the separator.
            if (details.month != null && !details.month.equalsIgnoreCase("")) {

                date += " " + details.month;
            }

            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                date += " " + details.year;
            }

            // The date line is drawn even when every part is empty, and then a gap of 14 follows.
            columnGap = addText(rowGap, columnGap, contentWidth, date.toUpperCase(), paleColor,
                    Paint.Align.CENTER, baseTextSize + 15, sansTypeface, false, 2);
            columnGap = columnGap + defaultMaxLines;

            // The venue is prefixed with "VENUE: " and is skipped when null or empty. Either way,
            // a gap of 7 + 7 comes before the closing line.
            if (details.venue != null && !details.venue.equalsIgnoreCase("")) {

                columnGap = addText(rowGap, columnGap, contentWidth, "VENUE: " + details.venue,
                        paleColor, Paint.Align.CENTER, baseTextSize + 15, sansTypeface, false, 3);
                columnGap = columnGap + defaultMaxLines / 2;
            }

            columnGap = columnGap + defaultMaxLines / 2;
            // The result is discarded because nothing is placed after the closing line.
            addText(rowGap, columnGap, contentWidth, "Your Presence is requested",
                    paleColor, Paint.Align.CENTER, baseTextSize + 20, scriptTypeface, false, 100);
        }

        // Export runs even when details was null, producing a card with only the background.
        exportPdf("Wedding");

        return b;
    }

    @Override
    public final void preparePage(int page) {

        // The background fill covers exactly the 595 by 841 page.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);
        canvas.drawRect(0, 0, 595f, 841f, paint);

        paint.setColor(Color.parseColor("#c7232a"));
        // The stroke width is 40 * 14 / 100 = 5.6 pixels.
        paint.setStrokeWidth(40f * defaultMaxLines / 100);
        paint.setStyle(Paint.Style.STROKE);

        // The loop makes 34 passes, with size and srl going 42, 84, up to 1428. Because the later
        // lengths exceed both page sides, the two families of diagonals, one from the bottom-left
        // and one from the top-left, cross the whole page as a lattice.
        for (float size = 3f * defaultMaxLines, srl = 3f * defaultMaxLines; size <= 1436f; size = size + 3f * defaultMaxLines, srl = srl + 3f * defaultMaxLines) {

            canvas.drawLine(0, 841f - size, srl, 841f, paint);
            canvas.drawLine(srl, 0, 0, size, paint);
        }

        // Both calls trace the same path with stroke 11.9. The stroke is drawn first, and the fill
        // drawn over it hides the inner half of the stroke, leaving only a gold outer rim around
        // the dark panel. Swapping the order would hide the rim entirely.
        drawBorder(85f * defaultMaxLines / 100, Color.parseColor("#dc962a"), Paint.Style.STROKE);
        drawBorder(85f * defaultMaxLines / 100, Color.parseColor("#114654"), Paint.Style.FILL);

        // The reset clears the stroke style and the corner effect left by drawBorder, so later
        // drawing with the shared paint starts with only anti-aliasing set.
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final void drawBorder(float stroke, int color, Paint.Style style) {

        // The reset discards the hatch stroke settings from preparePage before this border's own
        // color, width and style are applied.
        paint.reset();
        paint.setColor(color);

        paint.setStrokeWidth(stroke);
        paint.setStyle(style);
        // The corner radius is 15 * stroke, which is 178.5 at stroke 11.9. It softens the stepped
        // shoulder points into curves.
        paint.setPathEffect(new CornerPathEffect(15f * stroke));

        Path path = new Path();

        // The path starts half a stroke below the bottom edge, so the bottom run of the outline
        // falls off the page.
        path.moveTo(2f * stroke, 841f + (stroke / 2));
        path.lineTo(2f * stroke, 11f * stroke);
        path.lineTo(2f * stroke + (stroke / 4), 9.5f * stroke);

        path.lineTo(4f * stroke, 7.5f * stroke);
        path.lineTo(7f * stroke, 7.8f * stroke);
        path.lineTo(7f * stroke, 7.8f * stroke);

        path.lineTo(7.7f * stroke, 5f * stroke);
        path.lineTo(11.3f * stroke, 4.7f * stroke);
        path.lineTo(11.3f * stroke, 4.7f * stroke);

        path.lineTo(11.3f * stroke, 4.3f * stroke);
        path.lineTo(11.8f * stroke, 2f * stroke);

        // The top run sits at -stroke / 2, so half its stroke lies above the page edge.
        path.lineTo(15f * stroke, stroke / 2);
        path.lineTo(18f * stroke, -stroke / 2);
        path.lineTo(18f * stroke, -stroke / 2);

        // The right half mirrors the left: each x becomes 595 minus the left-side offset, at the
        // same y.
        path.lineTo(595f - 18f * stroke, -stroke / 2);
        path.lineTo(595f - 18f * stroke, -stroke / 2);
        path.lineTo(595f - 15f * stroke, stroke / 2);
        path.lineTo(595f - 11.8f * stroke, 2f * stroke);

        path.lineTo(595f - 11.3f * stroke, 4.3f * stroke);

        path.lineTo(595f - 11.3f * stroke, 4.7f * stroke);
        path.lineTo(595f - 11.3f * stroke, 4.7f * stroke);

        path.lineTo(595f - 7.7f * stroke, 5f * stroke);
        path.lineTo(595f - 7f * stroke, 7.8f * stroke);
        path.lineTo(595f - 7f * stroke, 7.8f * stroke);
        path.lineTo(595f - 4f * stroke, 7.5f * stroke);

        path.lineTo(595f - 2f * stroke - (stroke / 4), 9.5f * stroke);
        path.lineTo(595f - 2f * stroke, 11f * stroke);
        path.lineTo(595f - 2f * stroke, 841f + (stroke / 2));
        path.lineTo(595f - 2f * stroke, 841f + (stroke / 2));

        // Returning along the off-page bottom closes the shape, so the FILL pass covers the whole
        // panel.
        path.lineTo(2f * stroke, 841f + (stroke / 2));

        canvas.drawPath(path, paint);
    }
}
