/*
 * Builds a one-page wedding invitation as a PDF with PdfCardDrawer helpers, on a beige framed
 * background painted by the overridden preparePage. buildPage calls initialize, sets the shared
 * layout fields, then places a large circular photo and a translucent banner, followed by optional
 * names around an "&" badge, an invitation line, the date, the venue and a contact line. columnGap
 * holds the running vertical position: addText and addCircle results are stored back into it.
 * exportPdf is the final step.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.render.PdfCardDrawer;
import template.InvitationData2;
import template.RenderRequest;

import java.util.Locale;

public final class ElegantWeddingTemplate extends PdfCardDrawer {

    public String primaryColor; // main text
    public String secondaryColor; // couple names

    /**
     * boldTypeface is the bold form of bodyTypeface, and the decorative face is made bold again
     * for the names.
     */
    public Typeface boldTypeface;
    public Typeface bodyTypeface;
    public Typeface decorativeTypeface;

    public int baseTextSize;

    public InvitationData2 details;

    public final Bitmap buildPage(Context context, Activity activity,
                                  boolean savePhoto,
                                  boolean removeBg, RenderRequest req) {

        // initialize comes first, and its Bitmap is the one returned at the end.
        Bitmap b = initialize(context, savePhoto, removeBg);

        details = (InvitationData2) req.data;

        // With the unit 14, topMargin is 56, columnGap 14, rowGap 56 and leftMargin 196.
        // contentWidth 483 spans 56 to 539, leaving equal 56-pixel sides.
        defaultMaxLines = 14;

        topMargin = 4 * defaultMaxLines;

        bottomMargin = defaultMaxLines;

        columnGap = defaultMaxLines;

        rowGap = 4 * defaultMaxLines;

        leftMargin = 14 * defaultMaxLines;

        contentWidth = 483;

        this.primaryColor = "#6b5442";
        this.secondaryColor = "#493626";
        this.baseTextSize = 10;

        decorativeTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Empera-Regular.ttf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        boldTypeface = Typeface.create(bodyTypeface, Typeface.BOLD);

        // bottomMargin is set a second time here, ending at 56 rather than the 14 assigned above.
        bottomMargin = 4 * defaultMaxLines;

        pageNumber = 1;

        // With null data nothing is placed, and only the background is exported.
        if (details != null) {

            // radius 126 gives a 252-pixel photo square spanning 171 to 423 horizontally and 59 to
            // 311 vertically, centered on x 297.
            int radius = (int) (defaultMaxLines * 9);

            int photoRadius = defaultMaxLines / 2;

            Bitmap profile = loadProfileBitmap(details.photoPath);
            // cropToCircle receives 7, half the unit.
            profile = cropToCircle(profile, photoRadius);
            Drawable drawPhoto = new BitmapDrawable(profile);
            int left = (int) (297 - radius);
            int right = (int) (297 + radius);
            int top = (int) (185 - radius);
            int bottom = (int) (185 + radius);
            drawPhoto.setBounds(left, top, right, bottom);
            addDrawable(drawPhoto);

            // The banner is anchored at 336, just below the photo bottom of 311, regardless of any
            // earlier position.
            columnGap = 336;

            Path topglarePath = new Path();
            // The band runs from y 322 to y 392 across x 56 to 539. Each end has an inward notch
            // reaching x 84 on the left and x 511 on the right at y 350, giving ribbon-cut tips.
            topglarePath.moveTo(topMargin, columnGap - defaultMaxLines);
            topglarePath.lineTo(595 - topMargin, columnGap - defaultMaxLines);
            topglarePath.lineTo(595 - topMargin - 2 * defaultMaxLines, columnGap + defaultMaxLines);
            topglarePath.lineTo(595 - topMargin, columnGap + defaultMaxLines * 3);
            topglarePath.lineTo(topMargin, columnGap + defaultMaxLines * 3);
            topglarePath.lineTo(topMargin + 2 * defaultMaxLines, columnGap + defaultMaxLines);
            topglarePath.close();
            addPath(topglarePath, Color.parseColor("#70000000"), Paint.Style.FILL, 2f, null, null);

            // The two white dots of radius 4 sit at x 98 and x 497 on the notch line y 350, 14
            // pixels inside each notch tip.
            addCircle(topMargin + 3 * defaultMaxLines, columnGap + defaultMaxLines,
                    4, Color.parseColor("#ffffff"), Paint.Style.FILL, 2f);
            addCircle(595 - topMargin - 3 * defaultMaxLines, columnGap + defaultMaxLines,
                    4, Color.parseColor("#ffffff"), Paint.Style.FILL, 2f);

            // The banner text column starts at x 112 and is 371 wide, ending at 483 and staying
            // centered between the notches.
            columnGap = addText(rowGap + defaultMaxLines * 4, columnGap,
                    contentWidth - defaultMaxLines * 8, "TOGETHER WITH THIS FAMILIES",
                    Color.WHITE, Paint.Align.CENTER, baseTextSize + 13,
                    boldTypeface, true, 100);

            // The name row and "&" badge appear only when both names are non-empty.
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {

                    columnGap = columnGap + (defaultMaxLines * 5);

                    String husName, wifeName;

                    // The left, right-aligned slot gets the name of the party given by invitationFrom, and
                    // the right slot gets the other. invitationFrom must be non-null, and the match is
                    // case-sensitive.
                    if (details.invitationFrom.equals("Bride")) {
                        husName = details.brideName;
                        wifeName = details.groomName;
                    } else {
                        husName = details.groomName;
                        wifeName = details.brideName;
                    }

                    int ts1, ts2;

                    // The name size drops by 2 per extra character beyond 8. For example, a
                    // 9-letter name gets 26 and is drawn at 36, while 16 or more letters get 12.
                    if (husName.length() <= 8) {
                        ts1 = 28;
                    } else if (husName.length() <= 9) {
                        ts1 = 26;
                    } else if (husName.length() <= 10) {
                        ts1 = 24;
                    } else if (husName.length() <= 11) {
                        ts1 = 22;
                    } else if (husName.length() <= 12) {
                        ts1 = 20;
                    } else if (husName.length() <= 13) {
                        ts1 = 18;
                    } else if (husName.length() <= 14) {
                        ts1 = 16;
                    } else if (husName.length() <= 15) {
                        ts1 = 14;
                    } else {
                        ts1 = 12;
                        // A name of exactly 16 characters is kept whole, and a longer one is cut
                        // to its first 15.
                        if (husName.length() > 16) {
                            husName = husName.substring(0, 15);
                        }
                    }

                    if (wifeName.length() <= 8) {
                        ts2 = 28;
                    } else if (wifeName.length() <= 9) {
                        ts2 = 26;
                    } else if (wifeName.length() <= 10) {
                        ts2 = 24;
                    } else if (wifeName.length() <= 11) {
                        ts2 = 22;
                    } else if (wifeName.length() <= 12) {
                        ts2 = 20;
                    } else if (wifeName.length() <= 13) {
                        ts2 = 18;
                    } else if (wifeName.length() <= 14) {
                        ts2 = 16;
                    } else if (wifeName.length() <= 15) {
                        ts2 = 14;
                    } else {
                        ts2 = 12;
                        if (wifeName.length() > 16) {
                            wifeName = wifeName.substring(0, 15);
                        }
                    }

                    // The badge circle is centered on x 297 with radius 14 * 5 / 2 = 35. Its
                    // return value becomes the new position.
                    int afterCircleY = addCircle(297, columnGap + defaultMaxLines,
                            defaultMaxLines * 5 / 2, Color.parseColor("#70000000"),
                            Paint.Style.FILL, 2f);
                    // "&" is centered in a 56-wide column from 269 to 325, over the badge, at size
                    // 48.
                    addText(297 - defaultMaxLines * 2, columnGap - defaultMaxLines,
                            defaultMaxLines * 4, "&", Color.WHITE,
                            Paint.Align.CENTER, baseTextSize + 38, Typeface.SERIF,
                            false, 1);
                    columnGap = afterCircleY;
                    // Both names are placed 70 above the position returned for the circle. Each is
                    // raised by half its size step, so larger names move up more.
                    int namesY = columnGap - defaultMaxLines * 5;

                    // The left name is right-aligned in the span from 56 to 252, ending just left
                    // of the badge edge at 262. The right name starts at 339, just past the badge
                    // edge at 332.
                    addText(rowGap, namesY - ts1 / 2,
                            leftMargin, husName.toUpperCase(), Color.parseColor(secondaryColor),
                            Paint.Align.RIGHT, baseTextSize + ts1, Typeface.create(decorativeTypeface,
                                    Typeface.BOLD), false, 1);

                    addText(297 + defaultMaxLines * 3, namesY - ts2 / 2,
                            leftMargin, wifeName.toUpperCase(), Color.parseColor(secondaryColor),
                            Paint.Align.LEFT, baseTextSize + ts2, Typeface.create(decorativeTypeface,
                                    Typeface.BOLD), false, 1);
                }
            }

            // This gap of 42 applies whether or not the name row was drawn.
            columnGap = columnGap + 3 * defaultMaxLines;

            columnGap = addText(rowGap, columnGap, contentWidth,
                    "invited you to celebrate our marriage".toUpperCase(),
                    Color.parseColor(primaryColor), Paint.Align.CENTER,
                    baseTextSize + 13, boldTypeface, false, 100);
            columnGap = columnGap + defaultMaxLines;

            // The date is composed as "<dayName> <day><suffix> <month> <year>". With no dayName,
            // the string begins with a space.
            String date = "";
            if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {

                date = date + details.dayName;
            }

            if (details.day != null && !details.day.equalsIgnoreCase("")) {

                date = date + " " + details.day;

                String suffix = "th";
                // Integer.parseInt throws on a non-numeric day. Days ending in 1, 2 and 3, other
                // than 11 to 13, change the suffix from th.
                int dayNum = Integer.parseInt(details.day);
                // The tens-digit test routes 11 to 13 to the default. For example, 11 gives 1 % 10
                // ... tens 1, so "th"; 22 gives 2, so "nd"; 113 has tens digit 1, so "th".
                switch (dayNum % 100 / 10 == 1 ? 0 : dayNum % 10) {

                    case 1:
                        suffix = "st";
                        break;

                    case 2:
                        suffix = "nd";
                        break;

                    case 3:
                        suffix = "rd";
                        break;

                    default:
                        break;
                }
                date += suffix;
            }

            if (details.month != null && !details.month.equalsIgnoreCase("")) {

                date += " " + details.month;
            }

            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                date += " " + details.year;
            }

            // Only the gap of 14 added after the invitation line separates it from the date.
            columnGap = addText(rowGap, columnGap, contentWidth, date.toUpperCase(),
                    Color.parseColor(primaryColor), Paint.Align.CENTER,
                    baseTextSize + 13, bodyTypeface, false, 1);

            // Unlike the other optional fields, venue is tested only for emptiness, so it must be
            // non-null here.
            if (!details.venue.equalsIgnoreCase("")) {
                columnGap = columnGap + 3 * defaultMaxLines;

                columnGap = addText(rowGap, columnGap, contentWidth, "Venue",
                        Color.parseColor(primaryColor), Paint.Align.CENTER,
                        baseTextSize + 18, boldTypeface, false, 100);
                columnGap = columnGap + defaultMaxLines / 6;

                // Locale.ROOT keeps the upper-casing independent of the device locale, whereas the
                // date uses the default locale.
                columnGap = addText(rowGap, columnGap, contentWidth, details.venue.toUpperCase(Locale.ROOT),
                        Color.parseColor(primaryColor), Paint.Align.CENTER,
                        baseTextSize + 12, bodyTypeface, false, 3);
            }

            // The contact line is added only when a number is present, after a gap of 14, with the
            // "RSVP:-  " prefix.
            if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
                columnGap = columnGap + defaultMaxLines;

                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP:-  " + details.contactNumber,
                        Color.parseColor(primaryColor), Paint.Align.CENTER,
                        baseTextSize + 12, bodyTypeface, false, 2);
            }
        }

        // Export runs even when details was null.
        exportPdf("Wedding");

        return b;
    }

    @Override
    public final void preparePage(int page) {

        // The background fill covers the full 595 by 841 page.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#c1a482"));
        canvas.drawRect(0, 0, 595f, 841f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#92785c"));
        paint.setStrokeWidth(4f);
        // The 4-pixel frame is inset 28 on every side.
        canvas.drawRect(2 * defaultMaxLines, 2 * defaultMaxLines,
                595 - 2 * defaultMaxLines, 841 - 2 * defaultMaxLines, paint);

        // The two rules span x 42 to 553, at y 33 just inside the frame top and at y 818, 5 below
        // the frame bottom.
        canvas.drawLine(3 * defaultMaxLines, 2 * defaultMaxLines + 5,
                595 - 3 * defaultMaxLines, 2 * defaultMaxLines + 5, paint);
        canvas.drawLine(3 * defaultMaxLines, 841 - 2 * defaultMaxLines + 5,
                595 - 3 * defaultMaxLines, 841 - 2 * defaultMaxLines + 5, paint);
    }
}
