/*
 * Lays out wedding card 11 on the inherited PdfCardDrawer canvas. preparePage paints a solid
 * background and the artwork, and drawInvitation places text, rules and boxes from top to bottom
 * before calling exportPdf. Two cursors drive the layout: rowGap holds the x of the current
 * column, and colGap holds the y, which takes each addText or addRect result. The names sit in two
 * side-by-side columns, with invitationFrom choosing which name goes left, and the date and
 * details sit in two more columns below. Each pair of columns starts at the same saved y and is
 * closed by taking the lower of the two bottoms.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import template.RenderRequest;
import app.render.PdfCardDrawer;
import app.text.AppUtils;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Fonts, colours, the data and the y cursor are public fields, and drawInvitation reassigns every
 * one of them on each call.
 */
public final class WeddingInvitation11 extends PdfCardDrawer {
    public Typeface emperatrizTypeface, emperatrizBoldTypeface, emperatrizItalic, emperatrizBoldItalic, sandglowTypeface;
    public int primaryColor, accentColor, baseTextSize;
    public InvitationData2 details;
    /**
     * This is the vertical cursor for drawInvitation. It is declared here, while the x cursor
     * rowGap and the other layout fields come from the base class.
     */
    public int colGap;

    @Override
    public final void preparePage(int page) {
        // The whole canvas is filled first, so any part the artwork leaves transparent shows this
        // colour.
        canvas.drawColor(Color.parseColor("#fdd8e9"));
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_11);
        // The artwork is stretched over the full 595 by 841 page, the same 595 width that the
        // columns below are centred in.
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

    /**
     * renderRequest.data must be a non-null InvitationData2, because it is cast and its fields are
     * read without a check. The returned bitmap is the one initialize produced, handed back after
     * exportPdf.
     */
    public final Bitmap drawInvitation(Context context, Activity activity, boolean isSave, boolean isImage, RenderRequest renderRequest) {
        Bitmap previewBitmap = initialize(context, isSave, isImage);

        RenderRequest param = renderRequest;
        details = (InvitationData2) param.data;
        // defaultMaxLines acts as the 14-point spacing unit for every gap below. Integer division
        // gives 14 / 4 = 3 and 14 / 2 = 7.
        defaultMaxLines = 14;

        topMargin = 56;
        bottomMargin = 56;

        // leftMargin is never an x position on its own. It is the base for column widths and for
        // the details column offset.
        leftMargin = 483;
        contentWidth = 483;
        baseTextSize = 15;

        rowGap = topMargin;
        // Text starts at y 10 × 14 = 140.
        colGap = 10 * defaultMaxLines;
        // The heading column is 7 × 483 / 10 = 338 wide and starts at x (595 − 338) / 2 = 128.
        contentWidth = 7 * leftMargin / 10;
        rowGap = (595 - contentWidth) / 2;

        primaryColor = Color.parseColor("#d7678b");
        accentColor = Color.parseColor("#c55078");

        sandglowTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Sandglow Alt Regular.otf");

        emperatrizTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/emperatriz-regular.ttf");
        emperatrizBoldTypeface = Typeface.create(emperatrizTypeface, Typeface.BOLD);
        emperatrizItalic = Typeface.create(emperatrizTypeface, Typeface.ITALIC);
        emperatrizBoldItalic = Typeface.create(emperatrizTypeface, Typeface.BOLD_ITALIC);


        // Each addText gets x, y and width, and the value it returns becomes the y for the next
        // line.
        colGap = addText(rowGap, colGap, contentWidth, "The honor of your presence is", accentColor, Paint.Align.CENTER, baseTextSize + 5, emperatrizBoldTypeface, false, 2);
        colGap += defaultMaxLines / 4;
        colGap = addText(rowGap, colGap, contentWidth, "requested at the", accentColor, Paint.Align.CENTER, baseTextSize + 5, emperatrizBoldTypeface, false, 2);
        colGap += defaultMaxLines;

        // The title column is wider: 8 × 483 / 10 = 386, so x = (595 − 386) / 2 = 104.
        contentWidth = 8 * leftMargin / 10;
        rowGap = (595 - contentWidth) / 2;

        colGap = addText(rowGap, colGap, contentWidth, "Wedding Ceremony", accentColor, Paint.Align.CENTER, baseTextSize + 30, sandglowTypeface, false, 2);
        colGap += defaultMaxLines / 2;
        colGap = addText(rowGap, colGap, contentWidth, "of", accentColor, Paint.Align.CENTER, baseTextSize + 5, emperatrizBoldTypeface, false, 2);
        colGap = colGap + (2 * defaultMaxLines);
        // tempHt saves the y where the names start, so the second name column can be rewound to
        // the same height as the first.
        int tempHt = colGap;
        // Each name column is 483 / 2 = 241 wide. The left one sits at x 56 − 28 = 28 and ends at
        // 269.
        contentWidth = leftMargin / 2;
        rowGap = topMargin - (2 * defaultMaxLines);
        // invitationFrom must be non-null; only the exact string "Bride" puts the bride on the left, and
        // any other value puts the groom there.
        if (details.invitationFrom.equals("Bride")) {
            String bride = "";
            if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                bride = details.brideName;
            }

            colGap = addText(rowGap, colGap, contentWidth, bride, accentColor, Paint.Align.CENTER, baseTextSize + 30,sandglowTypeface, false, 2);

            String brideParent = "";

            if (details.brideParentName != null && !details.brideParentName.equalsIgnoreCase("")) {
                brideParent = "D/o Mr. " + details.brideParentName;
                // The parent line is added only when a parent name exists, so a column may end
                // right after the name.
                colGap = addText(rowGap, colGap, contentWidth, brideParent, primaryColor, Paint.Align.CENTER, baseTextSize + 10, emperatrizTypeface, false, 2);

            }
            // pt1 keeps the left column's bottom plus 14, because colGap is about to be rewound
            // for the right column.
            int pt1 = colGap + (defaultMaxLines);

            // The right column starts at x 56 + 241 + 28 = 325 and spans to 566, leaving a 56 gap
            // after the left column.
            rowGap = topMargin + contentWidth + (2 * defaultMaxLines);
            colGap = tempHt;

            String groom = "";
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                groom = details.groomName;
            }
            colGap = addText(rowGap, colGap, contentWidth, groom, accentColor, Paint.Align.CENTER, baseTextSize + 30, sandglowTypeface, false, 2);

            String groomParent = "";
            if (details.groomParentName != null && !details.groomParentName.equalsIgnoreCase("")) {
                groomParent = "S/o Mr. " + details.groomParentName;
                colGap = addText(rowGap, colGap, contentWidth, groomParent, primaryColor, Paint.Align.CENTER, baseTextSize + 10, emperatrizTypeface, false, 2);

            }
            // Layout continues below whichever column ends lower, plus 14. Then 28 more are added
            // before the date block.
            colGap = Math.max(pt1, colGap+defaultMaxLines);
            colGap = colGap + (2 * defaultMaxLines);
        } else {
            String groom = "";
            if (details.groomName != null && !details.groomName.equalsIgnoreCase("")) {
                groom = details.groomName;
            }
            colGap = addText(rowGap, colGap, contentWidth, groom, accentColor, Paint.Align.CENTER, baseTextSize + 30, sandglowTypeface, false, 2);

            String groomParent = "";

            if (details.groomParentName != null && !details.groomParentName.equalsIgnoreCase("")) {
                groomParent = "S/o Mr. " + details.groomParentName;
                colGap = addText(rowGap, colGap, contentWidth, groomParent, primaryColor, Paint.Align.CENTER, baseTextSize + 10, emperatrizTypeface, false, 2);

            }
            int pt1 =colGap + (defaultMaxLines);

            rowGap = topMargin + contentWidth + (2 * defaultMaxLines);
            colGap = tempHt;

            String bride = "";
            if (details.brideName != null && !details.brideName.equalsIgnoreCase("")) {
                bride = details.brideName;
            }

            colGap = addText(rowGap, colGap, contentWidth, bride, accentColor, Paint.Align.CENTER, baseTextSize + 30,sandglowTypeface, false, 2);

            String brideParent = "";

            if (details.brideParentName != null && !details.brideParentName.equalsIgnoreCase("")) {
                brideParent = "D/o Mr. " + details.brideParentName;
                colGap = addText(rowGap, colGap, contentWidth, brideParent, primaryColor, Paint.Align.CENTER, baseTextSize + 10, emperatrizTypeface, false, 2);

            }
            colGap = Math.max(pt1, colGap+defaultMaxLines);
            colGap = colGap + (2 * defaultMaxLines);
        }
        // tempHt now marks the top of the date and details blocks. The day box, divider and outer
        // frame below all measure from it.
        tempHt = colGap;
        // The date column is 483 × 30 / 100 + 14 = 158 wide, starts at x 56 + 28 = 84 and ends at
        // 242.
        contentWidth = leftMargin * 30 / 100 + defaultMaxLines;
        rowGap = topMargin + (2 * defaultMaxLines);

        // Despite its name, address holds the day of the month, drawn large at the top of the date
        // column.
        String address = "";

        if (details.day != null && !details.day.equalsIgnoreCase("")) {
            address = details.day + "";
        }


        colGap = addText(rowGap, colGap, contentWidth, address, accentColor, Paint.Align.CENTER, baseTextSize + 20, emperatrizBoldTypeface, false, 1);
        // The box around the day number runs from x 84 + 42 = 126 to 84 + 158 − 42 = 200, and from
        // 3 above the day's top to 3 below its bottom.
        int x_from = rowGap + (3 * defaultMaxLines);
        int x_to = rowGap + contentWidth - (3 * defaultMaxLines);
        int y_from = tempHt - (defaultMaxLines / 4);
        int y_to = colGap + (defaultMaxLines / 4);
        // The value addRect returns becomes the y for the month line, 14 further down.
        colGap = addRect(x_from, y_from, x_to, y_to, primaryColor, Paint.Style.STROKE, 2);
        colGap = colGap + defaultMaxLines;
        String month = "";

        if (details.month != null && !details.month.equalsIgnoreCase("")) {
            // AppUtils.monthName is called only for a non-empty month, and its result is
            // upper-cased.
            month = AppUtils.monthName(details.month).toUpperCase() + "";
        }
        colGap = addText(rowGap, colGap, contentWidth, month, accentColor, Paint.Align.CENTER, baseTextSize + 5, emperatrizBoldTypeface, false, 1);
        colGap = colGap + (defaultMaxLines / 2);

        // Despite its name, date holds the year here.
        String date = "";

        if (details.year != null && !details.year.equalsIgnoreCase("")) {
            date = details.year + "";
        }

        colGap = addText(rowGap, colGap, contentWidth, date, accentColor, Paint.Align.CENTER, baseTextSize + 5, emperatrizBoldTypeface, false, 1);
        // dateHt keeps the date column's bottom so it can be compared with the details column
        // later.
        int dateHt = colGap;

        // The details column starts 3 below tempHt, level with the top of the day box.
        int ebHt = tempHt + (defaultMaxLines / 4);
        colGap = ebHt;
        // The details column is 338 − 84 = 254 wide, starts at x 56 + 144 + 56 = 256 and ends at
        // 510.
        contentWidth = 7 * leftMargin / 10 - (6 * defaultMaxLines);
        rowGap = topMargin + (3 * leftMargin / 10) + (4 * defaultMaxLines);

        // bottom of the right-hand column; stays at tempHt when nothing is drawn there
        int detailsHt = tempHt;
        // Each optional line below advances colGap by its text plus 7 and records the new bottom
        // in detailsHt.
        if ((details.dayName != null && !details.dayName.equalsIgnoreCase(""))) {
            colGap = addText(rowGap, colGap, contentWidth, details.dayName.toUpperCase(), accentColor, Paint.Align.CENTER, baseTextSize, emperatrizBoldItalic, false, 1);

            colGap = colGap + (defaultMaxLines / 2);
            detailsHt = colGap;
        }
        if ((details.time != null && !details.time.equalsIgnoreCase(""))) {
            colGap = addText(rowGap, colGap, contentWidth, details.time.toUpperCase() + " ONWARDS", primaryColor, Paint.Align.CENTER, baseTextSize, emperatrizItalic, false, 1);
            colGap = colGap + (defaultMaxLines / 2);
            detailsHt = colGap;
        }
        if ((details.venue != null && !details.venue.equalsIgnoreCase(""))) {
            //VENUE
            int width = measureTextHeight(contentWidth, "VENUE", accentColor, Paint.Align.CENTER, baseTextSize + 3, emperatrizBoldItalic, false, 1);
            // short lines either side of the heading
            int l_x_from = rowGap + contentWidth / 2;
            // The rule left of the heading runs from 35 left of the column centre, 256 + 254 / 2 =
            // 383, so from 348, out to 383 − 84 = 299. The 70-wide gap in the middle is left for
            // the word VENUE.
            int l_x_to = l_x_from - (6 * defaultMaxLines);
            // width holds the heading's measured height despite its name. Adding half of it to
            // colGap puts both rules at the heading's vertical middle.
            int l_y_from = colGap + (width / 2);
            int l_y_to = l_y_from;

            addLine(l_x_from - defaultMaxLines * 5 / 2, l_x_to, l_y_from, l_y_to, accentColor, Paint.Style.STROKE, 2);

            l_x_from = rowGap + contentWidth / 2;
            // The right rule mirrors the left one, running from 383 + 35 = 418 to 467.
            l_x_to = l_x_from + (6 * defaultMaxLines);
            l_y_from = colGap + (width / 2);
            l_y_to = l_y_from;

            // Both rules are drawn before the heading and at the same colGap, because only the
            // addText that follows advances the cursor.
            addLine(l_x_from + defaultMaxLines * 5 / 2, l_x_to, l_y_from, l_y_to, accentColor, Paint.Style.STROKE, 2);
            colGap = addText(rowGap, colGap, contentWidth, "VENUE", accentColor, Paint.Align.CENTER, baseTextSize + 3, emperatrizBoldItalic, false, 1);
            colGap = colGap + (defaultMaxLines / 2);
            colGap = addText(rowGap, colGap, contentWidth, details.venue.toUpperCase(), primaryColor, Paint.Align.CENTER, baseTextSize, emperatrizItalic, false, 3);
            colGap = colGap + (defaultMaxLines / 2);
            detailsHt = colGap;
        }
        // The blocks close at the lower of the two column bottoms plus 7. With no details drawn,
        // detailsHt is still tempHt, so the date column decides.
        colGap = Math.max(dateHt, detailsHt);
        colGap = colGap + (defaultMaxLines / 2);
        /* Design lines */
        int l_x_from = rowGap;
        // The vertical divider sits at x 256 − 14 = 242, exactly the date column's right edge. It
        // runs from 14 above tempHt down to the shared bottom.
        int l_x_to = l_x_from;
        int l_y_from = tempHt - defaultMaxLines;
        int l_y_to = colGap;

        addLine(l_x_from - defaultMaxLines, l_x_to - defaultMaxLines, l_y_from, l_y_to, primaryColor, Paint.Style.STROKE, 2);

        // The outer frame runs from x 56 + 28 − 3 = 81 to 256 + 254 + 7 = 517, enclosing both
        // columns. Its top is 14 above tempHt, level with the divider.
        x_from = topMargin + defaultMaxLines * 2 - defaultMaxLines / 4;
        y_from = tempHt;
        x_to = rowGap + contentWidth + defaultMaxLines / 2;
        y_to = colGap;

        // addRect is given left, top, right, bottom, while addLine above takes both x values
        // before both y values.
        addRect(x_from, y_from - defaultMaxLines, x_to, y_to, primaryColor, Paint.Style.STROKE, 2);
        exportPdf("Wedding");
        return previewBitmap;
    }
}
