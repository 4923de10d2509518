/*
 * Builds an anniversary card on the canvas, paint and path it inherits from PdfCardDrawer, then
 * calls exportPdf with the name Anniversary. createCard sets the layout fields, loads three
 * typefaces, and builds the corner effect and the ten-color garland palette. It then lays out the
 * invitation text from InvitationData, feeding each addText result into the next call as its
 * starting position. preparePage paints the fixed artwork: background, leaf clusters made with
 * drawLeaf, a medallion with the years figure, two mirrored branches of drawDiamond shapes, a
 * ribbon, and finally the banner from drawFrame. preparePage reads garland, info and cornerEffect,
 * which only createCard assigns, so createCard must run first. Both methods write the shared
 * rowGap, contentWidth and columnGap fields.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import androidx.annotation.ColorInt;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryCard3 extends PdfCardDrawer {

    /**
     * Created in createCard with radius defaultMaxLines * 4, which is 56 for the value set there.
     * drawDiamond installs it on the shared paint.
     */
    public CornerPathEffect cornerEffect;

    /**
     * Loaded from app assets in createCard. articulat is drawn only in the title, numbers only in
     * the years figure, and oriontype everywhere else as a bold variant of the loaded face.
     */
    public Typeface articulat;
    public Typeface numbers;
    public Typeface oriontype;

    /**
     * Card data cast from the render request in createCard. preparePage reads info.years without
     * checking info for null, so info must be set before the page art is drawn.
     */
    public InvitationData info;

    /**
     * Ten colors, indexed 0 to 9. Every drawing step picks its color by index, so reordering the
     * entries recolors the card.
     */
    public int[] garland;
    /**
     * Base for the per-line values passed to addText. For example, the title uses startx + 30,
     * which is 42.
     */
    public int startx;

    /**
     * Maps a number to its English ordinal suffix. Numbers ending in 1, 2 and 3 get st, nd and rd,
     * except those ending in 11, 12 and 13; every other value returns th.
     */
    public final String getOrdinalSuffix(int date) {
        // Checking the last two digits first sends 11 to 13, and also 111 or 212, to th before the
        // last-digit switch. For example, 112 gives lastTwo 12 and returns th, while 122 gives
        // lastTwo 22 and reaches case 2, returning nd.
        int lastTwo = date % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        // Java remainders keep the sign of the dividend, so a negative input gives a remainder
        // from -9 to 0 and always falls to th. For example, -1 % 10 is -1. Zero also returns th.
        switch (date % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Fills a closed shape starting at (x, y). It goes to the upper-left point (x - 3*size, y -
     * 2*size), down to (x - size, y + 2*size), through what DrawingHelper.lineToLinearY adds,
     * across to (x + size, y + 2*size), and up to (x + 3*size, y - 2*size). For size 8 the outer
     * points lie 24 left and right of x and 16 above y, and the lower points lie 8 either side of
     * x, 16 below y.
     */
    public final void drawDiamond(float x, float y, float size, @ColorInt int color) {
        paint.setStyle(Style.FILL);
        paint.setColor(color);

        // The corner effect rounds the joins between segments. It stays on the shared paint after
        // this method returns, so later draws with that paint keep it until paint.reset() is
        // called.
        paint.setPathEffect(cornerEffect);

        // path is shared by every shape in the class. Without this reset, the new outline would be
        // appended to the previous shape's segments and both would be filled again.
        path.reset();

        path.moveTo(x, y);

        path.lineTo(x - 3 * size, y - 2 * size);
        path.lineTo(x - size, y + 2 * size);
        // The remaining lineTo calls continue from the path's current point as the helper leaves
        // it.
        DrawingHelper.lineToLinearY(size, .5f, y, path, x);


        path.lineTo(x + size, y + 2 * size);
        path.lineTo(x + 3 * size, y - 2 * size);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Fills a leaf that points along the positive x axis from (x, y). The upper edge curves to the
     * tip (x + 12*size, y), pulled toward y - 2*size. The helper is then called from the tip, and
     * its return value is the y where the lower curve ends back at x, pulled toward y + 2*size.
     * With size 1 the leaf is 12 long; with size 3 it is 36. Callers rotate the canvas to aim it.
     */
    public final void drawLeaf(float x, float y, float size, @ColorInt int color) {
        paint.setStyle(Style.FILL);
        paint.setColor(color);
        // Removes any shader on the shared paint, so the leaf is filled with the flat color just
        // set.
        paint.setShader(null);

        path.reset();

        path.moveTo(x, y);

        //top quad
        path.quadTo(x + (10 * size), y - (2 * size), x + (12 * size), y);
        //bottom quad
        float endY = DrawingHelper.lineToLinearY(size, 4, y, path, x + (12 * size));
        path.quadTo(x + (6 * size), y + (2 * size), x, endY);
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * Returns the bitmap obtained from initialize once text layout and exportPdf have run. Card
     * text is drawn only when the request data is non-null.
     */
    public final Bitmap createCard(Context context, Activity activity, boolean isImageCreated, boolean copyToClipBoard, RenderRequest renderRequest) {
        Bitmap illustrate_bitmap = initialize(context, isImageCreated, copyToClipBoard);

        // The cast throws ClassCastException if data holds another type. Null data leaves info
        // null, which skips every text block below.
        info = (InvitationData) renderRequest.data;

        // defaultMaxLines also serves as the card's spacing unit. For the value 14 it gives the 14
        // and 28 steps between text blocks, the 56 corner radius, the 112 medallion radius and the
        // 28 offsets inside leaf clusters.
        defaultMaxLines = 14;

        // When info is non-null, rowGap, columnGap and contentWidth are reassigned before the
        // first addText, so these start values last only until then. They also last when info is
        // null.
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;

        startx = 12;


        articulat = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        numbers = Typeface.createFromAsset(context.getAssets(), "Fonts/zy.ttf");

        oriontype = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        // Typeface.create derives a bold style from the loaded face; the plain face is not kept.
        oriontype = Typeface.create(oriontype, Typeface.BOLD);


        cornerEffect = new CornerPathEffect(defaultMaxLines * 4);

        // All ten indexes are used. 0 is the background and the date line; 1 the leaves, the
        // second text line, the rule, YEAR and the banner; 2 to 4 more leaves, with 4 also the
        // medallion ring. 5 is the medallion fill and ANNIVERSARY, 6 the body text, 7 and 9 the
        // ribbon, and 8 the branches.
        garland = new int[]{
                Color.parseColor("#000000"),
                Color.parseColor("#eed680"),

                Color.parseColor("#ffffff"),
                Color.parseColor("#f69b17"),

                Color.parseColor("#f0d480"),

                Color.parseColor("#392e1b"),

                Color.parseColor("#9f9da0"),
                Color.parseColor("#966d28"), Color.parseColor("#cca048"),
                Color.parseColor("#e0be61")
        };

        // Without data only the layout fields above are set, and exportPdf still runs.
        if (info != null) {
            rowGap = 29;
            contentWidth = 535;
            columnGap = 361;
            // addText takes the current position in columnGap, and its return value becomes the
            // next block's starting position once that block adds its own spacing.
            columnGap = addText(rowGap, columnGap, contentWidth, "Celebration", garland[2], Align.CENTER, startx + 30, articulat, false, 100);

            String firstpartner = "";
            // Day name and month are added only when present. A null or empty day name leaves
            // firstpartner empty when the month step starts. equalsIgnoreCase("") matches only the
            // empty string, so a value of spaces counts as present.
            if (info.getDayName() != null && !info.getDayName().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.s("");
                firstpartner = androidx.activity.k_2.A(info, builder);
            }
            if (info.getMonth() != null && !info.getMonth().equalsIgnoreCase("")) {
                StringBuilder builder = androidx.activity.k_2.t(firstpartner, " ");
                firstpartner = androidx.activity.k_2.E(info, builder);
            }
            // Without a day, secondpartner keeps just the day-name and month text.
            String secondpartner = firstpartner;
            if (info.getDay() != null && !info.getDay().equalsIgnoreCase("")) {
                // The day must be a decimal integer, or parseInt throws NumberFormatException.
                // Endings 1, 2 and 3 (not 11 to 13) get st, nd and rd; for example "3" gives "3rd" and "14"
                // gives "14th".
                secondpartner = androidx.activity.k_2.t(firstpartner, " ").append(info.getDay()).append(getOrdinalSuffix(Integer.parseInt(info.getDay()))).toString();
            }

            rowGap = 29;
            contentWidth = 535;
            // Adds 14 below the title; the next gap is twice this, 28.
            columnGap += defaultMaxLines;
            columnGap = addText(rowGap, columnGap, contentWidth, secondpartner.toUpperCase(), garland[1], Align.CENTER, startx + 12, oriontype, false, 1);

            rowGap = 29;
            contentWidth = 535;
            columnGap += defaultMaxLines * 2;

            // yearsText is built before the name checks, so any nonempty years value is parsed
            // even when no name is given, and a non-numeric one throws here. For years "25" it is
            // "25th " and the sentence ends "25th Anniversary". With no years it is empty, and the
            // sentence ends "their Anniversary".
            String yearsText = (info.years != null && !info.years.equalsIgnoreCase("")) ? info.years + getOrdinalSuffix(Integer.parseInt(info.years)) + " " : "";
            // Three cases are handled. With both names, the groom name and " & " start the
            // builder. With only one name, that name alone starts the sentence. With neither, no
            // announcement is drawn.
            if ((info.getGroomName() != null && !info.getGroomName().equalsIgnoreCase("")) || (info.getBrideName() != null && !info.getBrideName().equalsIgnoreCase(""))) {

                if ((info.getGroomName() != null && !info.getGroomName().equalsIgnoreCase("")) && (info.getBrideName() != null && !info.getBrideName().equalsIgnoreCase(""))) {
                    StringBuilder builder = new StringBuilder().append(info.getGroomName()).append(" & ");
                    String couple = androidx.activity.k_2.q(info, builder);
                    // A given years value must parse as an integer above, or parseInt throws
                    // NumberFormatException. The value addText returns is not kept, because
                    // columnGap is reset to 565 right after this block.
                    addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.t(couple, " is proud announce their ").append(yearsText).append("Anniversary").toString(), garland[6], Align.CENTER, startx + 8, oriontype, false, 2);

                } else if (info.getGroomName() != null && !info.getGroomName().equalsIgnoreCase("")) {
                    // As in the two-name case, the returned position is dropped, so a long wrapped
                    // announcement does not move the blocks below.
                    addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.t(info.getGroomName(), " is proud announce their ").append(yearsText).append("Anniversary").toString(), garland[6], Align.CENTER, startx + 8, oriontype, false, 2);

                } else if (info.getBrideName() != null && !info.getBrideName().equalsIgnoreCase("")) {
                    addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.t(info.getBrideName(), " is proud announce their ").append(yearsText).append("Anniversary").toString(), garland[6], Align.CENTER, startx + 8, oriontype, false, 2);

                }
            }

            // The fixed position makes the date block's placement independent of how many lines
            // the title, date text and announcement took.
            columnGap = 565;
            // The date line, invitation sentence and rule need both years and year. With only one
            // of them, the venue is placed from 565.
            if (info.years != null && !info.years.equalsIgnoreCase("") && info.getYear() != null && !info.getYear().equalsIgnoreCase("")) {
                // The start year is the given year minus years. For example, year 30 with
                // years 5 gives 25. Both strings must parse as integers.
                int years = Integer.parseInt(info.getYear()) - Integer.parseInt(info.years);
                rowGap = 29;
                contentWidth = 535;
                // The line starts with the computed start year followed by " - ".
                StringBuilder builder = new StringBuilder().append(years).append(" - ");
                columnGap = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.D(info, builder), garland[0], Align.CENTER, startx + 16, oriontype, false, 100);

                rowGap = 29;
                contentWidth = 535;
                columnGap += defaultMaxLines * 2;
                columnGap = addText(rowGap, columnGap, contentWidth, "You and a guest are cordially invited to join them ia celebration for a cocktails ", garland[6], Align.CENTER, startx + 8, oriontype, false, 100);
                // The rule sits 28 below the invitation text, and the venue, if any, adds another
                // 28 below it.
                columnGap += defaultMaxLines * 2;

                // The first two arguments, 178 and 416, match the outer edges 178.5 and 416.5 of
                // the banner that drawFrame fills.
                addLine(178, 416, columnGap, columnGap, garland[1], Style.STROKE, 2);
            }


            // When the date block was skipped, the venue starts at 565 + 28 = 593.
            if (info.getVenue() != null && !info.getVenue().equalsIgnoreCase("")) {

                rowGap = 29;
                contentWidth = 535;
                columnGap += defaultMaxLines * 2;
                columnGap = addText(rowGap, columnGap, contentWidth, info.getVenue(), garland[6], Align.CENTER, startx + 9, oriontype, false, 3);
            }

        }


        // Runs whether or not info was present, after all text has been placed.
        exportPdf("Anniversary");

        return illustrate_bitmap;

    }

    /**
     * Fills a banner spanning x 178.5 to 416.5 and y 555.06 to 605.52, with a V notch cut into
     * each end. The notch tips sit at y 580.29, the midpoint of the two edges, and at x 206.5 and
     * 388.5, that is 28 in from each side.
     */
    public final void drawFrame() {
        paint.setStyle(Style.FILL);

        paint.setColor(garland[1]);
        // Stroke width does not change a FILL drawing; the banner's size comes only from the
        // coordinates.
        paint.setStrokeWidth(2);

        // With defaultMaxLines at 14, each notch is 2 * 14 = 28 deep.
        int dimension = defaultMaxLines;

        path.reset();
        path.moveTo(178.5f, 555.06f);
        path.lineTo(178.5f + (dimension * 2), 580.29004f);
        path.lineTo(178.5f, 605.52f);
        path.lineTo(416.5f, 605.52f);
        path.lineTo(416.5f - (dimension * 2), 580.29004f);
        path.lineTo(416.5f, 555.06f);
        path.close();
        canvas.drawPath(path, paint);

    }


    /**
     * Paints the page art back to front with the shared canvas, paint and path. The order is
     * background, leaf clusters, large single leaves, medallion and its text, two branches, ribbon
     * ends and band, then the banner. The art spans 595 by 841 units. It reads garland,
     * defaultMaxLines and info.years, so createCard must already have set garland and info.
     */
    @Override
    public final void preparePage(int i) {
        // Index 0 of garland is the background color.
        int config = 0;

        paint.setColor(garland[config]);
        paint.setStyle(Style.FILL);
        // Covers the full 595 by 841 area with a solid color, so every later shape is drawn on top
        // of it.
        canvas.drawRect(0, 0, 595, 841, paint);


        // Cluster leaves use size 1, so each is 12 long; the large single leaves later use 3.
        float dimension = 1;

        float apexCorrectionX, apexCorrectionY, rotation;

        // Each cluster rotates about its anchor. The first leaf starts at the anchor and turns 270
        // degrees, so it points up. Three start 28 to the right and turn 0, 90 and 180, landing
        // right of, below and left of the anchor, each pointing outward. Four more start at (+28,
        // +28) and turn 0, 90, 180 and 270, landing on the four diagonal corners. For anchor
        // (89.25, 100.92) the first three land at (117.25, 100.92), (89.25, 128.92) and (61.25,
        // 100.92).
        apexCorrectionX = 89.25f;
        apexCorrectionY = 100.92f;


        // save and restore bracket each rotation, so every leaf starts from the unrotated matrix.
        // Dropping a restore would add that turn to every later leaf.
        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        // The same eight-leaf pattern repeats at each anchor down to the one at (119, 151.38),
        // nine anchors in all.
        apexCorrectionX = 505.75f;
        apexCorrectionY = 67.28f;


        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 476;
        apexCorrectionY = 126.15f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 386.75f;
        apexCorrectionY = 42.05f;


        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 535.5f;
        apexCorrectionY = 168.2f;


        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 148.75f;
        apexCorrectionY = 33.64f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 178.5f;
        apexCorrectionY = 50.46f;


        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 47.6f;
        apexCorrectionY = 168.2f;


        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        apexCorrectionX = 119;
        apexCorrectionY = 151.38f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY + (defaultMaxLines * 2), dimension, garland[4]);
        canvas.restore();


        // From here each anchor gets only the up-pointing center leaf and the three ring leaves,
        // with no corner leaves. Five anchors use this shorter pattern.
        apexCorrectionX = 89.25f;
        apexCorrectionY = 252.3f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        apexCorrectionX = 267.75f;
        apexCorrectionY = 294.35f;


        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        apexCorrectionX = 535.5f;
        apexCorrectionY = 277.53f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        apexCorrectionX = 29.75f;
        apexCorrectionY = 336.4f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        apexCorrectionX = 446.25f;
        apexCorrectionY = 218.66f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[2]);
        canvas.restore();

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX + (defaultMaxLines * 2), apexCorrectionY, dimension, garland[4]);
        canvas.restore();

        // larger single leaves
        dimension = 3;

        // Each large leaf is drawn once, 36 long, and turned about its own start: 270 points up, 0
        // right, 90 down and 180 left.
        apexCorrectionX = 29.75f;
        apexCorrectionY = 84.1f;

        canvas.save();
        rotation = 270f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();


        apexCorrectionX = 148.75f;
        apexCorrectionY = 42.05f;

        canvas.save();
        rotation = 180f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[3]);
        canvas.restore();


        apexCorrectionX = 446.25f;
        apexCorrectionY = 126.15f;

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        apexCorrectionX = 535.5f;
        apexCorrectionY = 168.2f;

        canvas.save();
        rotation = 90f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        apexCorrectionX = 416.5f;
        apexCorrectionY = 25.23f;

        canvas.save();
        // 270 - 250 gives 20 degrees, tilting the leaf slightly clockwise from pointing right,
        // that is toward the lower right.
        rotation = 270f - (250);
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[3]);
        canvas.restore();

        apexCorrectionX = 89.25f;
        apexCorrectionY = 168.2f;

        canvas.save();
        rotation = 270f - (250);
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        apexCorrectionX = 273.7f;
        apexCorrectionY = 42.05f;

        canvas.save();
        rotation = 0f;
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        apexCorrectionX = 35.7f;
        apexCorrectionY = 235.48f;

        canvas.save();
        // 270 - 150 gives 120 degrees, so the leaf points down and to the left.
        rotation = 270f - (150);
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();


        apexCorrectionX = 571.2f;
        apexCorrectionY = 16.82f;

        canvas.save();
        rotation = 270f - (150);
        canvas.rotate(rotation, apexCorrectionX, apexCorrectionY);
        drawLeaf(apexCorrectionX, apexCorrectionY, dimension, garland[1]);
        canvas.restore();

        paint.setStyle(Style.FILL);
        paint.setColor(garland[5]);
        // The medallion is centered at (297, 185). (int)(595 / 2d) truncates 297.5 to 297, and
        // (int)(252.3f - 67.28f) truncates about 185.02 to 185. Its radius is 14 * 8 = 112.
        int erad = defaultMaxLines * 8;
        canvas.drawCircle((int) (595 / 2d), (int) (252.3f - 67.28f), (int) erad, paint);

        // The ring draws the same circle again as a 14-wide stroke. Drawing it after the fill lets
        // it cover the fill's edge.
        paint.setStyle(Style.STROKE);
        paint.setColor(garland[4]);
        paint.setStrokeWidth(defaultMaxLines);
        canvas.drawCircle((int) (595 / 2d), (int) (252.3f - 67.28f), (int) (defaultMaxLines * 8), paint);

        // When years has three or more characters, only its first two are shown; for example "125"
        // becomes "12". Shorter values show in full. Nothing is parsed here, so non-numeric text
        // is drawn as is.
        if (info.years != null && !info.years.equalsIgnoreCase("")) {
            String yearstart;
            if (info.years.length() >= 3) {
                yearstart = info.years.substring(0, 2);
            } else {
                yearstart = info.years;
            }

            rowGap = 208;
            contentWidth = 178;
            columnGap = 109;
            addText(rowGap, columnGap, contentWidth, yearstart, garland[1], Align.CENTER, startx + 100, numbers, false, 100);

            // YEAR is placed 14 * 7 = 98 past the figure's position, with the same rowGap and
            // contentWidth.
            addText(rowGap, columnGap + (defaultMaxLines * 7), contentWidth, "YEAR", garland[1], Align.CENTER, startx + 25, oriontype, false, 100);
        }
        // These writes leave rowGap 208, contentWidth 178 and columnGap 176 in the fields that
        // createCard also uses for its layout.
        rowGap = 208;
        contentWidth = 178;
        columnGap = 176;
        // ANNIVERSARY is drawn whether or not years is given, at 176 + 98 = 274.
        addText(rowGap, columnGap + (defaultMaxLines * 7), contentWidth, "ANNIVERSARY", garland[5], Align.CENTER, startx + 10, oriontype, false, 100);

        // left branch
        paint.setColor(garland[8]);
        // The left branch runs from (226.1, 260.71) to (226.1, 110.71), 150 apart, and bows left
        // toward x 181.1 through its control point.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(2);
        path.reset();

        path.moveTo(226.1f, 260.71f);

        path.quadTo(181.1f, 185.70999f, 226.1f, 110.70999f);
        canvas.drawPath(path, paint);

        // Six diamonds sit along the branch, each tilted about its own point. Their sizes shrink
        // from 8 at the middle to 6 at the top and 5 at the bottom. A rotate of 0 leaves the
        // lower-middle one untilted.
        dimension = (8);
        drawDiamond(205.275f, 168.2f, dimension, garland[8]);
        canvas.save();
        canvas.rotate(10, 211.225f, 138.765f);
        drawDiamond(211.225f, 138.765f, dimension - 1, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(15, 223.125f, 113.535f);
        drawDiamond(223.125f, 113.535f, dimension - 2, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(0, 205.275f, 197.635f);
        drawDiamond(205.275f, 197.635f, dimension - 1, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(-5, 211.225f, 227.07f);
        drawDiamond(211.225f, 227.07f, dimension - 2, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(-10, 223.125f, 252.3f);
        drawDiamond(223.125f, 252.3f, dimension - 3, garland[8]);
        canvas.restore();

        // right branch
        paint.setColor(garland[8]);
        // drawDiamond left the paint in FILL style, so STROKE and the width are set again before
        // the right curve is drawn.
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(2);
        path.reset();

        // The right branch mirrors the left about x 297.5. Each x is 595 minus its left
        // counterpart, for example 595 - 226.1 = 368.9, and each diamond tilt changes sign.
        path.moveTo(368.9f, 260.71f);

        path.quadTo(413.9f, 185.70999f, 368.9f, 110.70999f);
        canvas.drawPath(path, paint);

        dimension = (8);
        drawDiamond(389.725f, 168.2f, dimension, garland[8]);
        canvas.save();
        canvas.rotate(-10, 383.775f, 138.765f);
        drawDiamond(383.775f, 138.765f, dimension - 1, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(-15, 371.875f, 113.535f);
        drawDiamond(371.875f, 113.535f, dimension - 2, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(0, 389.725f, 197.635f);
        drawDiamond(389.725f, 197.635f, dimension - 1, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(5, 383.775f, 227.07f);
        drawDiamond(383.775f, 227.07f, dimension - 2, garland[8]);
        canvas.restore();

        canvas.save();
        canvas.rotate(10, 371.875f, 252.3f);
        drawDiamond(371.875f, 252.3f, dimension - 3, garland[8]);
        canvas.restore();


        // left ribbon end
        paint.reset();
        // The reset just above clears the corner effect that drawDiamond left on the paint, and
        // with it antialiasing, which is why antialiasing is switched back on here.
        paint.setAntiAlias(true);
        paint.setColor(garland[1]);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(4);

        // Draws a short vertical line at x 148.75 from y 297.12 to 325.12, that is 269.12 plus 28
        // and plus 56.
        canvas.drawLine(148.75f, 269.12f + (defaultMaxLines * 2), 148.75f, 269.12f + (defaultMaxLines * 4), paint);

        paint.setColor(garland[7]);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(2);

        // ly = 325.12 is the base for the first two ribbon-end pieces; the last piece moves it 20
        // lower.
        float ly = 269.12f + (defaultMaxLines * 4);

        path.reset();
        path.moveTo(148.75f, ly);
        path.quadTo(138.75f, ly + 20, 128.75f, ly);
        path.quadTo(133.75f, ly - 20, 128.75f, ly - 40);
        path.lineTo(148.75f, ly - 40);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(garland[9]);
        ly = 269.12f + (defaultMaxLines * 4);
        path.reset();
        path.moveTo(128.75f, ly);
        path.quadTo(136.75f, ly - 20, 128.75f, ly - 40);
        path.quadTo(148.75f, ly - 60, 198.75f, ly - 20);
        path.lineTo(198.75f, ly + 20);

        path.quadTo(188.75f, ly + 30, 183.75f, ly + 20);
        path.quadTo(148.75f, ly - 30, 128.75f, ly);

        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(garland[7]);
        // Moving the base to 345.12 puts the last piece's start and end at that depth, and its
        // highest point 70 above.
        ly += 20;
        path.reset();
        path.moveTo(198.75f, ly);
        path.quadTo(198.75f, ly - 30, 188.75f, ly - 20);
        path.quadTo(188.75f, ly - 10, 178.75f, ly - 30);
        path.quadTo(188.75f, ly - 40, 178.75f, ly - 70);
        path.lineTo(198.75f, ly - 40);
        path.close();
        canvas.drawPath(path, paint);


        // right ribbon end
        paint.reset();
        // The right ribbon end mirrors the left about x 297.5 (595 - 148.75 = 446.25), with the
        // same paint steps and piece order.
        paint.setAntiAlias(true);
        paint.setColor(garland[1]);
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(4);

        canvas.drawLine(446.25f, 269.12f + (defaultMaxLines * 2), 446.25f, 269.12f + (defaultMaxLines * 4), paint);

        paint.setColor(garland[7]);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(2);

        ly = 269.12f + (defaultMaxLines * 4);

        path.reset();
        path.moveTo(446.25f, ly);
        path.quadTo(456.25f, ly + 20, 466.25f, ly);
        path.quadTo(461.25f, ly - 20, 466.25f, ly - 40);
        path.lineTo(446.25f, ly - 40);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(garland[9]);
        ly = 269.12f + (defaultMaxLines * 4);
        path.reset();
        path.moveTo(466.25f, ly);
        path.quadTo(458.25f, ly - 20, 466.25f, ly - 40);
        path.quadTo(446.25f, ly - 60, 396.25f, ly - 20);
        path.lineTo(396.25f, ly + 20);

        path.quadTo(406.25f, ly + 30, 411.25f, ly + 20);
        path.quadTo(446.25f, ly - 30, 466.25f, ly);

        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(garland[7]);
        ly += 20;
        path.reset();
        path.moveTo(396.25f, ly);
        path.quadTo(396.25f, ly - 30, 406.25f, ly - 20);
        path.quadTo(406.25f, ly - 10, 416.25f, ly - 30);
        path.quadTo(406.25f, ly - 40, 416.25f, ly - 70);
        path.lineTo(396.25f, ly - 40);
        path.close();
        canvas.drawPath(path, paint);


        // ribbon band
        paint.setColor(garland[9]);
        paint.setStyle(Style.FILL);

        // ly = 269.12 + 56 + 20 - 30 = 315.12. The band's ends at x 178.75 and 415.75 reach from
        // ly - 40 down to ly and curve inward. Its top and bottom edges bow upward through control
        // points 60 and 20 above ly.
        ly = 269.12f + (defaultMaxLines * 4) + 20 - 30;

        path.reset();
        path.moveTo(178.75f, ly);
        path.quadTo(188.75f, ly - 20, 178.75f, ly - 40);
        path.quadTo(298.75f, ly - 60, 415.75f, ly - 40);
        path.quadTo(405.75f, ly - 20, 415.75f, ly);
        path.quadTo(298.75f, ly - 20, 178.75f, ly);
        path.close();
        canvas.drawPath(path, paint);

        // drawFrame runs last, so the banner is painted over everything before it; it sets its own
        // style and color on the paint.
        drawFrame();
    }


}
