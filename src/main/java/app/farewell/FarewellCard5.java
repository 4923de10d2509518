/*
 * Draws a farewell-party invitation as a PDF page. render sets the layout fields, fonts and a
 * five-colour palette, and lays out the text blocks top to bottom. It carries the vertical
 * position from one addText call to the next through columnGap. preparePage paints the page
 * background, two overlapping shapes from drawCocktail, a rotated two-layer shape and a dashed
 * curve, all scaled from defaultMaxLines. drawCocktail and preparePage share the inherited paint
 * and path objects, so each drawing step resets the path and sets colour, style and stroke width
 * before use.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class FarewellCard5 extends PdfCardDrawer {
    public int textWidth;
    public Typeface titleFont;
    public Typeface bodyFont;
    public int baseline;
    public RenderRequest party;
    /**
     * Filled by render: index 0 is the background, 1 is the white title text, 2 is the brown used
     * for body text and the dashed line, and 3 and 4 fill the shapes.
     */
    public int[] palette;

    @Override
    public void preparePage(final int pageNumber) {
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595F, 841F, paint);

        // Every shape dimension scales from this value; with the 14 that render assigns, the
        // second shape is drawn at 9.8.
        final float drinkSize = defaultMaxLines;
        drawCocktail(267.75F, 235.48F, drinkSize, palette[4]);
        drawCocktail(291.55F, 227.07F, drinkSize * 0.7F, palette[3]);

        // Rotated shape: white outer outline first, then the colored inner part
        canvas.save();
        // The pivot is the shape's base point, so the shape turns 45 degrees about its own base;
        // save and restore keep this rotation off the dashed curve that follows.
        canvas.rotate(45, 404.6F, 142.97F);

        int stemColor = palette[4];
        // With a size of 14 this gives a 3.5-unit outline; the same width is used for both brown
        // strokes below.
        final float stemWidth = drinkSize / 4F;
        paint.setStrokeWidth(stemWidth);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Outer layer: a spike 8 sizes tall (112 at size 14) with wings reaching 3 sizes to each
        // side, filled white and then outlined.
        path.moveTo(404.6F, 142.97F);
        path.lineTo(404.6F, 142.97F - (8 * drinkSize));
        path.lineTo(404.6F - (3 * drinkSize), 142.97F - drinkSize / 2F);
        path.lineTo(404.6F - drinkSize, 142.97F - drinkSize);
        path.lineTo(404.6F, 142.97F);
        path.lineTo(404.6F + drinkSize, 142.97F - drinkSize);
        path.lineTo(404.6F + (3 * drinkSize), 142.97F - drinkSize / 2F);
        path.lineTo(404.6F, 142.97F - (8 * drinkSize));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#513317"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setColor(stemColor);
        paint.setStyle(Paint.Style.FILL);

        // Inner layer: the same spike with narrower points one size out, filled with palette[4]
        // over the white, so a white band shows between the two outlines.
        path.reset();
        path.moveTo(404.6F, 142.97F);
        path.lineTo(404.6F, 142.97F - (8 * drinkSize));
        path.lineTo(404.6F - drinkSize, 142.97F - drinkSize);
        path.lineTo(404.6F, 142.97F);
        path.lineTo(404.6F + drinkSize, 142.97F - drinkSize);
        path.lineTo(404.6F, 142.97F - (8 * drinkSize));
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#513317"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        canvas.restore();

        // Dashed curly line starting at the second shape
        paint.setColor(palette[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(drinkSize / 6F);
        // The stroke is 4 units on and 2 units off; its width is size/6, about 2.33 at size 14.
        paint.setPathEffect(new DashPathEffect(new float[]{4, 2}, 0));

        path.reset();
        // The curve starts at the centre passed to the smaller drawCocktail call, so it grows out
        // of that shape. Each control point and end point is an offset of a whole or half multiple
        // of the size from that centre.
        path.moveTo(291.55F, 227.07F);
        path.quadTo(291.55F - (10 * drinkSize), 227.07F - (4 * drinkSize), 291.55F - (4 * drinkSize), 227.07F - (10 * drinkSize));
        path.quadTo(291.55F - (1 * drinkSize), 227.07F - (12 * drinkSize), 291.55F - (1 * drinkSize), 227.07F - (6 * drinkSize));
        path.quadTo(291.55F - (1.5F * drinkSize), 227.07F - (1 * drinkSize), 291.55F + (3 * drinkSize), 227.07F - (7 * drinkSize));
        path.quadTo(291.55F + (5 * drinkSize), 227.07F - (8 * drinkSize), 291.55F + (4 * drinkSize), 227.07F - (10 * drinkSize));
        DrawingHelper.quadToComputedX(drinkSize, 2F, 291.55F, path, 291.55F + (3 * drinkSize), 227.07F - (11 * drinkSize), 227.07F - (10 * drinkSize));
        path.quadTo(291.55F + (1 * drinkSize), 227.07F - (8 * drinkSize), 291.55F + (3 * drinkSize), 227.07F - (7 * drinkSize));
        path.quadTo(291.55F + (4 * drinkSize), 227.07F - (6 * drinkSize), 291.55F + (7 * drinkSize), 227.07F - (6 * drinkSize));
        canvas.drawPath(path, paint);
    }

    public Bitmap render(Context context, Activity activity, boolean compressed, boolean compact, RenderRequest request) {
        final Bitmap bitmap = initialize(context, compressed, compact);
        // The request's data field is cast to a RenderRequest and all text below reads from it;
        // when it is null, only the background artwork is exported.
        party = (RenderRequest) request.data;

        // These fields must be set before the text calls. With defaultMaxLines at 14, the spacers
        // below come to 28, 21 and 7 units.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;

        columnGap = 14;
        rowGap = 56;
        contentWidth = 483;
        textWidth = 0;
        baseline = 12;

        final AssetManager assets = context.getAssets();
        titleFont = Typeface.createFromAsset(assets, "Fonts/SDSerif-Regular.ttf");
        titleFont = Typeface.create(titleFont, Typeface.BOLD);
        bodyFont = Typeface.createFromAsset(assets, "Fonts/SourceSansPro-Regular.otf");

        palette = new int[]{
                Color.parseColor("#a5e1e1"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#513317"),
                Color.parseColor("#a7e2f0"),
                Color.parseColor("#69cddd")
        };

        // columnGap acts as the running vertical cursor. It starts at 336, and each addText
        // returns the position to continue from, which is stored back in it.
        if (party != null) {
            columnGap = 336;
            rowGap = 29;
            textWidth = 535;
            // Size argument baseline + 7, which is 19.
            columnGap = addText(rowGap, columnGap, textWidth, "no goodbyes, just see you later".toUpperCase(), palette[2], Paint.Align.CENTER, baseline + 7, bodyFont, true, 100);

            final String name = (String) party.name;
            if (name != null && !name.equalsIgnoreCase("")) {
                rowGap = 29;
                textWidth = 535;
                columnGap += (2 * defaultMaxLines);
                // The name is upper-cased with "'S" appended, so a name of "ana" prints as "ANA'S"
                // above the title in white at baseline + 60 (72).
                columnGap = addText(rowGap, columnGap, textWidth, ((String) party.name).toUpperCase() + "'S", palette[1], Paint.Align.CENTER, baseline + 60, Typeface.create(titleFont, Typeface.BOLD), false, 1);
            }

            columnGap = addText(rowGap, columnGap, textWidth, "FAREWELL PARTY", palette[1], Paint.Align.CENTER, baseline + 60, titleFont, true, 100);

            String details = "";

            // The date line is built piece by piece. A field is added only when it is non-empty,
            // with the separators " ", ", " and " . " in front of the day, year and time. The
            // month contributes the first three characters of its name.
            if (party.getMonth() != null && !party.getMonth().equalsIgnoreCase(""))
                details = details + AppUtils.monthName(party.getMonth()).substring(0, 3);

            if (party.getDay() != null && !party.getDay().equalsIgnoreCase(""))
                details = InvitationUtils.appendSecondLine(party, new StringBuilder(details).append(" "));

            if (party.getYear() != null && !party.getYear().equalsIgnoreCase(""))
                details = InvitationUtils.appendYear(party, new StringBuilder(details).append(", "));

            if (party.getTime() != null && !party.getTime().equalsIgnoreCase(""))
                details = InvitationUtils.appendTime(party, new StringBuilder(details).append(" . "));

            rowGap = 29;
            textWidth = 535;
            columnGap += (2 * defaultMaxLines);
            // The details line is drawn even when every date field was empty, and it still moves
            // the cursor.
            columnGap = addText(rowGap, columnGap, textWidth, details.toUpperCase(), palette[2], Paint.Align.CENTER, baseline + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);

            if (party.getVenue() != null && !party.getVenue().equalsIgnoreCase("")) {
                rowGap = 29;
                textWidth = 535;
                // 14 × 1.5 = 21.0 is added as a float, and the sum is cast back to int.
                columnGap = (int) (defaultMaxLines * 1.5F + columnGap);
                columnGap = addText(rowGap, columnGap, textWidth, "VENUE", palette[2], Paint.Align.CENTER, baseline + 15, Typeface.create(bodyFont, Typeface.BOLD), true, 100);
                // Integer division: 14 / 2 gives 7 units between the VENUE label and the venue
                // text.
                columnGap += (defaultMaxLines / 2);
                columnGap = addText(rowGap, columnGap, textWidth, party.getVenue(), palette[2], Paint.Align.CENTER, baseline + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 3);
            }

            if (party.getContactNumber() != null && !party.getContactNumber().equalsIgnoreCase("")) {
                rowGap = 29;
                textWidth = 535;
                columnGap += (2 * defaultMaxLines);
                String rsvpLine = InvitationUtils.appendFirstLine(party, new StringBuilder("RSVP "));
                columnGap = addText(rowGap, columnGap, textWidth, rsvpLine, palette[2], Paint.Align.CENTER, baseline + 15, bodyFont, false, 2);
            }
        }

        // Export runs only after all text is placed; the bitmap returned is the one created by
        // initialize.
        exportPdf("Farewell Party");
        return bitmap;
    }

    // Filled shape built from four arcs and a curve, then outlined in brown
    public void drawCocktail(float cx, float cy, float size, int fillColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);

        paint.setStrokeWidth(defaultMaxLines / 4F);

        path.reset();
        // arcTo with forceMoveTo false joins each arc to the previous end point with a straight
        // segment. The four arcs have radius 2 sizes (28 at size 14), centred at the given point,
        // then offset by (2.2, -2.2), (5.8, -1.3) and (5, 0.5) sizes, the last with radius 2.5
        // sizes.
        path.arcTo(cx - (2 * size), cy - (2 * size), cx + (2 * size), cy + (2 * size), 70, 200, false);
        path.arcTo(cx + (2.2F * size) - (2 * size), cy - (2.2F * size) - (2 * size), cx + (2.2F * size) + (2 * size), cy - (2.2F * size) + (2 * size), 175, 175, false);
        path.arcTo(cx + (5.8F * size) - (2 * size), cy - (1.3F * size) - (2 * size), cx + (5.8F * size) + (2 * size), cy - (1.3F * size) + (2 * size), 215, 180, false);
        path.arcTo(cx + (5 * size) - (2.5F * size), cy + (size / 2F) - (2.5F * size), cx + (5 * size) + (2.5F * size), cy + (size / 2F) + (2.5F * size), 350, 130, false);
        // Curves back to 0.75 size right of and 2 sizes below the centre, and close() joins that
        // point to the first arc's start.
        path.quadTo(cx + (2 * size), cy + (4 * size), cx + (size / 2F) + (size / 4F), cy + (2 * size));
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#513317"));

        // The identical outline is rebuilt and stroked in brown, so the border sits exactly on the
        // fill's edge.
        path.reset();
        path.arcTo(cx - (2 * size), cy - (2 * size), cx + (2 * size), cy + (2 * size), 70, 200, false);
        path.arcTo(cx + (2.2F * size) - (2 * size), cy - (2.2F * size) - (2 * size), cx + (2.2F * size) + (2 * size), cy - (2.2F * size) + (2 * size), 175, 175, false);
        path.arcTo(cx + (5.8F * size) - (2 * size), cy - (1.3F * size) - (2 * size), cx + (5.8F * size) + (2 * size), cy - (1.3F * size) + (2 * size), 215, 180, false);
        path.arcTo(cx + (5 * size) - (2.5F * size), cy + (size / 2F) - (2.5F * size), cx + (5 * size) + (2.5F * size), cy + (size / 2F) + (2.5F * size), 350, 130, false);
        path.quadTo(cx + (2 * size), cy + (4 * size), cx + (size / 2F) + (size / 4F), cy + (2 * size));
        path.close();
        canvas.drawPath(path, paint);
    }
}
