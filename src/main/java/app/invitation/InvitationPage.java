package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Lays out a party invitation on a fixed 595 by 841 page: preparePage paints the background and a
 * centred emblem, while createInvitation sets the layout units and adds the photo, text and dot
 * rows through the inherited add methods before exporting.
 */
public final class InvitationPage
        extends
        PdfCardDrawer {
    /**
     * Set from the Poppins regular asset in createInvitation; every bold face is derived from it
     * with Typeface.create, so it must be assigned before any text is added.
     */
    public Typeface fontTypeface;
    /**
     * Base that every text size is offset from, e.g. 8 + 10 = 18 for the invitation line and 30 +
     * 10 = 40 for the title.
     */
    public int textSize;
    /**
     * Uses the same hex value as the background fill in preparePage.
     */
    public int primaryColor;
    public int accentColor;
    /**
     * Taken from the render request; when it is null, createInvitation adds no content but still
     * exports.
     */
    public PartyDetails partyData;

    @Override
    public final void preparePage(int width) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#520786"));
        // The page is treated as 595 by 841 throughout; cx and cy below are the halves of these
        // sizes.
        canvas.drawRect(0, 0, 595, 841, paint);

        float b = 595.0f;
        float cx = 297.5f;
        float cy = 420.5f;
        // Every emblem vertex is an offset times s from the centre; with defaultMaxLines at 14, as
        // createInvitation sets it, the emblem spans x 17.5 to 577.5 (±20·14) and y 28.5 to 812.5
        // (±28·14), nearly the whole page.
        float s = defaultMaxLines;
        // Clears the style and colour left by the background step before the emblem paint is
        // configured.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        DrawingHelper.applyCornerPathEffect(b, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        // Filled white emblem centred on the page
        path.reset();
        // Vertices run from the left point over the top to the right point and back along the
        // bottom; each upper point has a lower twin with the y offset negated, so the shape is
        // mirrored about the horizontal axis.
        path.moveTo(cx - 20.0f * s, cy);
        path.lineTo(cx - 18.5f * s, cy - 1.2f * s);
        path.lineTo(cx - 17.0f * s, cy - 4.0f * s);
        path.lineTo(cx - 17.0f * s, cy - 18.0f * s);
        path.lineTo(cx - 17.0f * s, cy - 19.5f * s);
        path.lineTo(cx - 16.0f * s, cy - 21.0f * s);
        path.lineTo(cx - 14.0f * s, cy - 21.8f * s);
        path.lineTo(cx - 10.0f * s, cy - 21.8f * s);
        path.lineTo(cx - 8.0f * s, cy - 22.0f * s);
        path.lineTo(cx - 7.9f * s, cy - 23.8f * s);
        path.lineTo(cx - 7.2f * s, cy - 25.0f * s);
        path.lineTo(cx - 6.0f * s, cy - 26.5f * s);
        path.lineTo(cx - 4.0f * s, cy - 27.5f * s);
        path.lineTo(cx, cy - 28.0f * s);
        path.lineTo(cx + 4.0f * s, cy - 27.5f * s);
        path.lineTo(cx + 6.0f * s, cy - 26.5f * s);
        path.lineTo(cx + 7.2f * s, cy - 25.0f * s);
        path.lineTo(cx + 7.9f * s, cy - 23.8f * s);
        path.lineTo(cx + 8.0f * s, cy - 22.0f * s);
        path.lineTo(cx + 10.0f * s, cy - 21.8f * s);
        path.lineTo(cx + 14.0f * s, cy - 21.8f * s);
        path.lineTo(cx + 16.0f * s, cy - 21.0f * s);
        path.lineTo(cx + 17.0f * s, cy - 19.5f * s);
        path.lineTo(cx + 17.0f * s, cy - 18.0f * s);
        path.lineTo(cx + 17.0f * s, cy - 4.0f * s);
        path.lineTo(cx + 18.5f * s, cy - 1.2f * s);
        path.lineTo(cx + 20.0f * s, cy);
        path.lineTo(cx + 20.0f * s, cy);
        path.lineTo(cx + 18.5f * s, cy + 1.2f * s);
        path.lineTo(cx + 17.0f * s, cy + 4.0f * s);
        path.lineTo(cx + 17.0f * s, cy + 18.0f * s);
        path.lineTo(cx + 17.0f * s, cy + 19.5f * s);
        path.lineTo(cx + 16.0f * s, cy + 21.0f * s);
        path.lineTo(cx + 14.0f * s, cy + 21.8f * s);
        path.lineTo(cx + 10.0f * s, cy + 21.8f * s);
        path.lineTo(cx + 8.0f * s, cy + 22.0f * s);
        path.lineTo(cx + 7.9f * s, cy + 23.8f * s);
        path.lineTo(cx + 7.2f * s, cy + 25.0f * s);
        path.lineTo(cx + 6.0f * s, cy + 26.5f * s);
        path.lineTo(cx + 4.0f * s, cy + 27.5f * s);
        path.lineTo(cx, cy + 28.0f * s);
        path.lineTo(cx - 4.0f * s, cy + 27.5f * s);
        path.lineTo(cx - 6.0f * s, cy + 26.5f * s);
        path.lineTo(cx - 7.2f * s, cy + 25.0f * s);
        path.lineTo(cx - 7.9f * s, cy + 23.8f * s);
        path.lineTo(cx - 8.0f * s, cy + 22.0f * s);
        path.lineTo(cx - 10.0f * s, cy + 21.8f * s);
        path.lineTo(cx - 14.0f * s, cy + 21.8f * s);
        path.lineTo(cx - 16.0f * s, cy + 21.0f * s);
        path.lineTo(cx - 17.0f * s, cy + 19.5f * s);
        path.lineTo(cx - 17.0f * s, cy + 18.0f * s);
        path.lineTo(cx - 17.0f * s, cy + 4.0f * s);
        path.lineTo(cx - 18.5f * s, cy + 1.2f * s);
        path.lineTo(cx - 20.0f * s, cy);
        canvas.drawPath(path, paint);

        // The outline unit is 95 percent of the emblem's: with 14 it is 13.3, so the outline's
        // widest offset 18.5·13.3 ≈ 246 stays inside the emblem's 280, and the stroke is 13.3 /
        // 2.5 ≈ 5.3 wide.
        float width2 = defaultMaxLines * 95 / 100.0f;

        // A fresh paint keeps the FILL style and white colour from carrying into the stroked
        // outline.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width2 / 2.5f);
        DrawingHelper.applyCornerPathEffect(b, paint);
        paint.setColor(Color.parseColor("#e56201"));
        // Orange outline drawn inside the white emblem
        path.reset();

        // Follows the same order of points as the emblem, starting just below the centre line and
        // ending just above it (cy ± width2 / 10).
        path.moveTo(cx - 18.5f * width2, cy + width2 / 10.0f);
        path.lineTo(cx - 17.5f * width2, cy - 1.2f * width2);
        path.lineTo(cx - 16.0f * width2, cy - 4.0f * width2);
        path.lineTo(cx - 16.0f * width2, cy - 18.0f * width2);
        path.lineTo(cx - 16.0f * width2, cy - 19.5f * width2);
        path.lineTo(cx - 14.5f * width2, cy - 21.2f * width2);
        path.lineTo(cx - 8.5f * width2, cy - 21.2f * width2);
        path.lineTo(cx - 6.5f * width2, cy - 22.0f * width2);
        path.lineTo(cx - 6.0f * width2, cy - 25.0f * width2);
        path.lineTo(cx - 5.0f * width2, cy - 26.5f * width2);
        path.lineTo(cx - 3.0f * width2, cy - 27.5f * width2);
        path.lineTo(cx, cy - 27.8f * width2);
        path.lineTo(cx + 3.0f * width2, cy - 27.5f * width2);
        path.lineTo(cx + 5.0f * width2, cy - 26.5f * width2);
        path.lineTo(cx + 6.0f * width2, cy - 25.0f * width2);
        path.lineTo(cx + 6.5f * width2, cy - 22.0f * width2);
        path.lineTo(cx + 8.5f * width2, cy - 21.2f * width2);
        path.lineTo(cx + 14.5f * width2, cy - 21.2f * width2);
        path.lineTo(cx + 16.0f * width2, cy - 19.5f * width2);
        path.lineTo(cx + 16.0f * width2, cy - 18.0f * width2);
        path.lineTo(cx + 16.0f * width2, cy - 4.0f * width2);
        path.lineTo(cx + 17.5f * width2, cy - 1.2f * width2);
        path.lineTo(cx + 18.5f * width2, cy + width2 / 10.0f);
        path.lineTo(cx + 18.5f * width2, cy + width2 / 10.0f);
        path.lineTo(cx + 17.5f * width2, cy + 1.2f * width2);
        path.lineTo(cx + 16.0f * width2, cy + 4.0f * width2);
        path.lineTo(cx + 16.0f * width2, cy + 18.0f * width2);
        path.lineTo(cx + 16.0f * width2, cy + 19.5f * width2);
        path.lineTo(cx + 14.5f * width2, cy + 21.2f * width2);
        path.lineTo(cx + 8.5f * width2, cy + 21.2f * width2);
        path.lineTo(cx + 6.5f * width2, cy + 22.0f * width2);
        path.lineTo(cx + 6.0f * width2, cy + 25.0f * width2);
        path.lineTo(cx + 5.0f * width2, cy + 26.5f * width2);
        path.lineTo(cx + 3.0f * width2, cy + 27.5f * width2);
        path.lineTo(cx, cy + 27.8f * width2);
        path.lineTo(cx - 3.0f * width2, cy + 27.5f * width2);
        path.lineTo(cx - 5.0f * width2, cy + 26.5f * width2);
        path.lineTo(cx - 6.0f * width2, cy + 25.0f * width2);
        path.lineTo(cx - 6.5f * width2, cy + 22.0f * width2);
        path.lineTo(cx - 8.5f * width2, cy + 21.2f * width2);
        path.lineTo(cx - 14.5f * width2, cy + 21.2f * width2);
        path.lineTo(cx - 16.0f * width2, cy + 19.5f * width2);
        path.lineTo(cx - 16.0f * width2, cy + 18.0f * width2);
        path.lineTo(cx - 16.0f * width2, cy + 4.0f * width2);
        path.lineTo(cx - 17.5f * width2, cy + 1.2f * width2);
        path.lineTo(cx - 18.5f * width2, cy - width2 / 10.0f);
        canvas.drawPath(path, paint);
        // Leaves the shared paint reset and anti-aliased so later drawing starts from a known
        // state.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Initializes the bitmap, sets layout units and colours, loads the font, adds content from top
     * to bottom when party data is present, exports a PDF named "Party" and returns the bitmap
     * that initialize produced.
     */
    public final Bitmap createInvitation(Context context, Activity activity, boolean copy, boolean lineColoured, RenderRequest req) {
        Bitmap bitmap = initialize(context, copy, lineColoured);
        // The cast throws ClassCastException if req.data holds another type.
        PartyDetails d = (PartyDetails) req.data;
        partyData = d;

        String col;

        // 14 acts as the layout unit, and the margins below derive from it: rowGap and topMargin
        // become 56 and bottomMargin 42.
        defaultMaxLines = 14;
        rowGap = 4 * defaultMaxLines;
        topMargin = rowGap;
        leftMargin = 483;
        bottomMargin = 3 * defaultMaxLines;
        contentWidth = 0;

        textSize = 10;

        primaryColor = Color.parseColor("#520786");
        accentColor = Color.parseColor("#e5630f");


        AssetManager assets = context.getAssets();
        String regular = "Fonts/Poppins-Regular.otf";
        fontTypeface = Typeface.createFromAsset(assets, regular);

        if (partyData != null) {
            // With integer division contentWidth is 483 / 2 + 140 = 241 + 140 = 381, and rowGap is
            // then reused as the column's left x, (595 − 381) / 2 = 107, which centres the column.
            contentWidth = leftMargin / 2 + defaultMaxLines * 10;
            rowGap = (595 - contentWidth) / 2;
            // columnGap is the running y cursor, starting at 14·17 = 238; each addText returns the
            // y to continue from, and gaps of defaultMaxLines are added between blocks.
            columnGap = defaultMaxLines * 17;

            int imageHalfSize = 68;

            String host = partyData.photoPath;
            if (host != null) {

                Bitmap hostProfile = loadProfileBitmap(host);

                // The loaded photo is cropped to a circle before being wrapped in a drawable.
                Bitmap maskedBitmap = cropToCircle(hostProfile, 0);

                Drawable drawable = new BitmapDrawable(maskedBitmap);

                int centreX = 297;


                // The bounds give a 136-pixel square centred on (297, 154): left 229, top 86,
                // right 365, bottom 222, ending above the cursor's start at 238.
                int left = centreX - imageHalfSize;
                int top = 11 * defaultMaxLines - imageHalfSize;

                int right = centreX + imageHalfSize;
                int bottom = 11 * defaultMaxLines + imageHalfSize;

                drawable.setBounds(left, top, right, bottom);

                addDrawable(drawable);
            }

            String stylistLabel;
            // The invitation line and title are added only for a non-empty title, and the cursor
            // advances only in this branch, so later text moves up when there is no title.
            if (partyData.title != null && !partyData.title.equalsIgnoreCase("")) {
                Typeface t = Typeface.create(fontTypeface, Typeface.BOLD);
                stylistLabel = "PLEASE JOIN US FOR A";
                int textColor = primaryColor;
                int textSz = 8 + textSize;
                columnGap = addText(rowGap, columnGap, contentWidth, stylistLabel, textColor, Paint.Align.CENTER, textSz, t, false, 1);
                columnGap = columnGap + defaultMaxLines;
                columnGap = addText(rowGap, columnGap, contentWidth, partyData.title.toUpperCase(), accentColor, Paint.Align.CENTER, 30 + textSize, Typeface.create(fontTypeface, Typeface.BOLD), false, 2);
                columnGap = columnGap + defaultMaxLines;
            }

            // The date is built from parts, each skipped when null or empty: if monthName returns
            // "March", with day "5" and time "7 PM", the result is "Mar 5 AT 7 PM", uppercased
            // when drawn; with no month the day keeps a leading space, and with none of the three
            // an empty string is still passed to addText.
            col = "";
            if (partyData.month != null && !partyData.month.equalsIgnoreCase("")) {
                col = "" + AppUtils.monthName(partyData.month).substring(0, 3);
            }
            if (partyData.day != null && !partyData.day.equalsIgnoreCase("")) {
                col = col + " " + partyData.day;
            }
            String description;
            if (partyData.time != null && !partyData.time.equalsIgnoreCase("")) {
                description = col + " AT " + partyData.time;
            } else {
                description = col;
            }

            Typeface neweraBold = Typeface.create(fontTypeface, Typeface.BOLD);

            columnGap = addText(rowGap, columnGap, contentWidth, description.toUpperCase(), primaryColor, Paint.Align.CENTER, 18 + textSize, neweraBold, false, 2);
            columnGap = columnGap + defaultMaxLines;
            // Nine dots are centred at x 353, 339, … 241, symmetric about 297 (±56), with radius
            // 14 / 3 = 4 by integer division and a last argument of 1.4.
            int circleX = 297 + 4 * defaultMaxLines;
            for (int k = 1; k <= 9; k++) {
                addCircle(circleX, columnGap, defaultMaxLines / 3, Color.parseColor("#e5630f"), Paint.Style.FILL, defaultMaxLines / 10f);
                circleX -= defaultMaxLines;
            }

            columnGap = columnGap + defaultMaxLines;
            if (partyData.venue != null && !partyData.venue.equalsIgnoreCase("")) {
                // The heading is drawn at size 30, then only 14 / 6 = 2 units of gap before the
                // venue text at size 22 in the regular face, followed by the same nine-dot row.
                columnGap = addText(rowGap, columnGap, contentWidth, "Venue", primaryColor, Paint.Align.CENTER, 20 + textSize, Typeface.create(fontTypeface, Typeface.BOLD), false, 100);
                columnGap = columnGap + defaultMaxLines / 6;
                columnGap = addText(rowGap, columnGap, contentWidth, partyData.venue.toUpperCase(), primaryColor, Paint.Align.CENTER, 12 + textSize, fontTypeface, false, 3);
                columnGap = columnGap + defaultMaxLines;
                circleX = 297 + 4 * defaultMaxLines;
                for (int k = 1; k <= 9; k++) {
                    addCircle(circleX, columnGap, defaultMaxLines / 3, Color.parseColor("#e5630f"), Paint.Style.FILL, defaultMaxLines / 10f);
                    circleX -= defaultMaxLines;
                }
            }
            columnGap = columnGap + defaultMaxLines;
            // Clamps the cursor so the RSVP line sits no higher than y 647; longer content pushes
            // it further down.
            int minRsvpY = 647;
            columnGap = Math.max(columnGap, minRsvpY);

            String style;
            if (partyData.contactNumber != null && !partyData.contactNumber.equalsIgnoreCase("")) {
                style = partyData.contactNumber;
                col = "RSVP @ ";
                // The returned y is not kept because nothing is placed after this line.
                addText(rowGap, columnGap, contentWidth, col + style, primaryColor, Paint.Align.CENTER, textSize + 6, fontTypeface, false, 2);
            }
        }

        // Export runs even when partyData is null, in which case none of the content above is
        // added.
        exportPdf("Party");

        return bitmap;
    }
}
