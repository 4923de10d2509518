/*
 * Builds a single-page wedding invitation and returns the bitmap that the inherited initialize
 * produces. createInvitation reads an InvitationData2 from the request and sets the layout
 * constants. It then places a hexagon-cropped photo and stacks centred text blocks top-down, using
 * HEADER_TOP_MARGIN as a shared y cursor that takes each addText return value as the next top.
 * preparePage fills the page white and draws four decorative vines through drawVine and
 * drawMirroredVine, and both place their leaves with drawLeaf. All drawing shares the inherited
 * canvas, paint and path, and preparePage reads LINE_GAP, which createInvitation sets.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData2;
import template.RenderRequest;

import java.util.Locale;

public final class InvitationRenderer2 extends PdfCardDrawer {

    /**
     * Set from renderRequest.data by a cast, so a request carrying another data type fails at that
     * cast rather than here.
     */
    public InvitationData2 details;

    public String textColor;
    public Typeface scriptFont;
    public Typeface boldFont;
    public int TextInset;
    /**
     * Half the side of the square photo bounds. It is 9 * 14 = 126 once createInvitation has run,
     * giving a 252-pixel square.
     */
    public int PHOTO_HALF_SIZE;
    public int LINE_GAP, MARGIN_TOP, HEADER_TOP_MARGIN, INTRA_MARGIN, MARGIN_LEFT, WIDTH;

    /**
     * Returns the bitmap even when the request has no details. In that case no photo or text is
     * added, but exportPdf still runs.
     */
    public final Bitmap createInvitation(Context ctx, Activity activity, boolean isBG, boolean reverse, RenderRequest renderRequest) {

        Bitmap bitmap = initialize(ctx, isBG, reverse);

        details = (InvitationData2) renderRequest.data;
        LINE_GAP = 14;
        MARGIN_TOP = 56;
        bottomMargin = 7;
        HEADER_TOP_MARGIN = 7;
        INTRA_MARGIN = 56;
        MARGIN_LEFT = 196;
        WIDTH = 483;
        textColor = "#6b6b6b";
        // Evaluates to 10. Each text block adds its own offset to this value in the argument after
        // the alignment.
        TextInset = 70 / 7;
        PHOTO_HALF_SIZE = 9 * LINE_GAP;

        // Both fonts are loaded from the app's assets on every call, so a missing file fails here,
        // before any content is added.
        scriptFont = Typeface.createFromAsset(ctx.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        boldFont = Typeface.createFromAsset(ctx.getAssets(), "Fonts/WireTypeMonoSC-Bold.ttf");
        boldFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);

        // Inherited field, set to the first page before content is added.
        pageNumber = 1;

        if (details != null) {

            Bitmap originalBitmap = loadProfileBitmap(details.photoPath);
            // The second argument is LINE_GAP / 2 = 7 in integer division.
            Bitmap roundBitmap = cropToHexagon(originalBitmap, LINE_GAP / 2);
            Drawable drawable = new BitmapDrawable(roundBitmap);

            // Centres the photo at (297, 168): with the half-size of 126 the bounds are left 171,
            // top 42, right 423, bottom 294.
            drawable.setBounds(
                    297 - PHOTO_HALF_SIZE,
                    168 - PHOTO_HALF_SIZE,
                    297 + PHOTO_HALF_SIZE,
                    168 + PHOTO_HALF_SIZE);

            addDrawable(drawable);

            // The header starts 42 pixels below the photo's bottom edge at 294.
            HEADER_TOP_MARGIN = 336;
            int nextY = addText(INTRA_MARGIN,
                    HEADER_TOP_MARGIN,
                    WIDTH,
                    "Please join us as we celebrate",
                    Color.parseColor(textColor),
                    Paint.Align.CENTER,
                    TextInset + 10,
                    Typeface.SERIF,
                    true,
                    100);
            HEADER_TOP_MARGIN = nextY;

            nextY = addText(INTRA_MARGIN,
                    HEADER_TOP_MARGIN,
                    WIDTH,
                    "Our Wedding!",
                    Color.parseColor("#524738"),
                    Paint.Align.CENTER,
                    TextInset + 75,
                    scriptFont,
                    true,
                    100);
            HEADER_TOP_MARGIN = nextY;

            // The couple's line is drawn only when both names are non-null and non-empty.
            // Otherwise the cursor goes straight on to the date gap.
            if (!(details.groomName == null || details.groomName.equalsIgnoreCase(""))
                && !(details.brideName == null || details.brideName.equalsIgnoreCase(""))) {
                HEADER_TOP_MARGIN += LINE_GAP;
                // The comparison is exact and case-sensitive, so only the value "Bride" puts the
                // bride first. Any other value, such as "bride", leads with the groom.
                String names = (details.invitationFrom.equals("Bride")) ?
                        details.brideName + " AND " + details.groomName : details.groomName + " AND " + details.brideName;
                nextY = addText(INTRA_MARGIN,
                        HEADER_TOP_MARGIN,
                        WIDTH,
                        names.toUpperCase(),
                        Color.parseColor("#B6AA47"),
                        Paint.Align.CENTER,
                        TextInset + 18,
                        boldFont,
                        false,
                        2);
                HEADER_TOP_MARGIN = nextY;
            }
            // A gap of 14 + 7 = 21 before the date, whether or not the names line was drawn.
            HEADER_TOP_MARGIN += LINE_GAP + LINE_GAP / 2;

            // The date joins dayName, month (by name), day and year in that order. Empty or null
            // parts are skipped, and an all-empty result still goes to addText.
            String address = "";
            // Each later part brings its own leading separator. If dayName is empty but month is
            // present, the text starts with ", ".
            if (!(details.dayName == null || details.dayName.equalsIgnoreCase(""))) {
                address += details.dayName;
            }
            if (!(details.month == null || details.month.equalsIgnoreCase(""))) {
                address += ", " + AppUtils.monthName(details.month);
            }
            if (!(details.day == null || details.day.equalsIgnoreCase(""))) {
                address += " " + details.day;
            }
            if (!(details.year == null || details.year.equalsIgnoreCase(""))) {
                address += ", " + details.year;
            }

            nextY = addText(INTRA_MARGIN,
                    HEADER_TOP_MARGIN,
                    WIDTH,
                    address.toUpperCase(),
                    Color.parseColor(textColor),
                    Paint.Align.CENTER,
                    TextInset + 15,
                    boldFont,
                    false,
                    1);

            // Leaves a 28-pixel gap (2 * LINE_GAP) below the date before the time and venue.
            HEADER_TOP_MARGIN = nextY + 2 * LINE_GAP;

            if (!(details.time == null || details.time.equalsIgnoreCase(""))) {
                // Time and venue are inset 42 on each side: x = 56 + 42 = 98 and width = 483 - 84
                // = 399, so their right edge stays at 497, the same centre as the full-width
                // lines.
                nextY = addText(INTRA_MARGIN + 3 * LINE_GAP,
                        HEADER_TOP_MARGIN,
                        WIDTH - 6 * LINE_GAP,
                        details.time.toUpperCase(),
                        Color.parseColor(textColor),
                        Paint.Align.CENTER,
                        TextInset + 7,
                        Typeface.SERIF,
                        false,
                        1);
                HEADER_TOP_MARGIN = nextY;
            }

            // The venue is upper-cased with Locale.ROOT, unlike the time, which uses the device's
            // default locale.
            if (!(details.venue == null || details.venue.equalsIgnoreCase(""))) {
                nextY = addText(INTRA_MARGIN + 3 * LINE_GAP,
                        HEADER_TOP_MARGIN,
                        WIDTH - 6 * LINE_GAP,
                        details.venue.toUpperCase(Locale.ROOT),
                        Color.parseColor(textColor),
                        Paint.Align.CENTER,
                        TextInset + 7,
                        Typeface.SERIF,
                        false,
                        3);
                HEADER_TOP_MARGIN = nextY;
            }

            // The RSVP line appears only when contactNumber is non-empty. The name part needs
            // invitationFrom, groomName and brideName all present. When the name is added, the
            // line moves down one more LINE_GAP.
            if (!(details.contactNumber == null || details.contactNumber.equalsIgnoreCase(""))) {
                // Example: with contactNumber "N", invitationFrom "Groom" and both names set, the
                // text is "RSVP :  " plus the groom's name, " through " and N, and the cursor
                // moves down 28 in total. With invitationFrom empty it is just "RSVP :  N".
                HEADER_TOP_MARGIN += LINE_GAP;
                String rsvpText = "RSVP :  ";
                if (!(details.invitationFrom == null || details.invitationFrom.equalsIgnoreCase(""))) {
                    if (!(details.groomName == null || details.groomName.equalsIgnoreCase(""))
                            && !(details.brideName == null || details.brideName.equalsIgnoreCase(""))) {
                        HEADER_TOP_MARGIN += LINE_GAP;
                        String s = (details.invitationFrom.equals("Bride")) ? details.brideName : details.groomName;
                        rsvpText += s ;
                    }
                    // This is appended whenever invitationFrom is non-empty, even when a missing
                    // name leaves no name before it.
                    rsvpText += " through ";
                }
                rsvpText += details.contactNumber ;

                nextY = addText(INTRA_MARGIN,
                        HEADER_TOP_MARGIN,
                        WIDTH,
                        rsvpText,
                        Color.parseColor(textColor),
                        Paint.Align.CENTER,
                        TextInset + 8,
                        boldFont,
                        false,
                        2);
                HEADER_TOP_MARGIN = nextY;
            }

            String signOff = ("See you there!").toUpperCase();
            // Anchored at 841 - 42 = 799 from the page bottom, not at the running cursor, so its
            // position does not depend on how many lines were drawn above.
            addText(INTRA_MARGIN,
                    841 - 3 * LINE_GAP,
                    WIDTH,
                    signOff,
                    Color.parseColor(textColor),
                    Paint.Align.CENTER,
                    TextInset + 8,
                    Typeface.create(Typeface.SERIF, Typeface.BOLD),
                    true,
                    100);
        }

        // Called after all content has been added, since the export is the last step before
        // returning.
        String pdfFileName = "Wedding";
        exportPdf(pdfFileName);

        return bitmap;
    }

    @Override
    public final void preparePage(int pageNum) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffff"));
        // Covers the full 595 x 841 page before any decoration, so vines are drawn on a white
        // ground.
        canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, paint);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#92785c"));
        paint.setStrokeWidth(1);

        // Hanging-vine
        // Type-1
        drawVine(255, 311, LINE_GAP * 70 / 100, -50, "#f4ea99");
        drawVine(148, 210, LINE_GAP * 70 / 100, 10, "#bf9143");

        // Type-2
        drawMirroredVine(380, 361, LINE_GAP * 70 / 100, 50, "#f4ea99");
        drawMirroredVine(505, 201, LINE_GAP * 70 / 100, -10, "#bf9143");
    }

    /**
     * Draws a closed pointed leaf from the pivot down to (x, y + 2L), bulging L to each side
     * through two quadratic curves, then turns it by angle about the pivot. save and restore keep
     * that rotation from affecting later shapes. It draws with whatever paint style the caller has
     * set.
     */
    public final void drawLeaf(int xPivot, int yPivot, int lenKeelBone, int angle) {

        canvas.save();
        canvas.rotate(angle, xPivot, yPivot);

        int x1 = xPivot, y1 = yPivot;
        // These are the curve control points. With L = 9 the leaf is 18 long and at most about 9
        // wide before rotation.
        int x2 = xPivot + lenKeelBone, y2 = yPivot + lenKeelBone;
        int x3 = xPivot, y3 = yPivot + 2 * lenKeelBone;
        int x4 = xPivot - lenKeelBone, y4 = yPivot + lenKeelBone;

        path.reset();
        path.moveTo(x1, y1);
        path.quadTo(x2, y2, x3, y3);
        path.quadTo(x4, y4, x1, y1);
        canvas.drawPath(path, paint);

        canvas.restore();
    }

    /**
     * Rotates the whole vine about (xCntr, yCntr). Each leaf's own rotation is added on top of
     * this one, because drawLeaf saves and restores inside this outer save.
     */
    public final void drawVine(int xCntr, int yCntr, int Len, int angle, String colorCode) {
        canvas.save();

        // flat-surface which is to be rotated
        canvas.rotate(angle, xCntr, yCntr);

        paint.setColor(Color.parseColor(colorCode));
        paint.setStrokeWidth((float) Len / 3);
        paint.setStyle(Paint.Style.STROKE);

        // Vine
        path.reset();
        // With centre (255, 311) and Len 9, the stem runs from (264, 230) through control (255,
        // 270.5) to (282, 311), before the -50 degree turn.
        path.moveTo(xCntr + Len, yCntr - 9 * Len);
        path.quadTo(xCntr, yCntr - Len * 4.5F, xCntr + 3 * Len, yCntr);
        canvas.drawPath(path, this.paint);

        // The stem is stroked only, while leaves are filled and stroked, so the style must change
        // here before the leaves are drawn.
        paint.setColor(Color.parseColor(colorCode));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Leaves
        drawLeaf(xCntr + 3 * Len / 4, yCntr - 7 * Len, Len, 110);
        drawLeaf(xCntr + 9 * Len / 10, yCntr - 8 * Len - Len / 2, Len, -130);
        drawLeaf(xCntr + 8 * Len / 10, yCntr - 6 * Len + Len / 2, Len, 100);
        drawLeaf(xCntr + Len, yCntr - 4 * Len, Len, 90);
        drawLeaf(xCntr + Len + Len / 2, yCntr - 2 * Len - Len / 2, Len, 80);
        drawLeaf(xCntr + 2 * Len + 4 * Len / 10, yCntr - Len, Len, 70);
        drawLeaf(xCntr + 8 * Len / 10, yCntr - 6 * Len, Len, -120);
        drawLeaf(xCntr + Len, yCntr - 4 * Len - Len / 2, Len, -110);
        drawLeaf(xCntr + Len + Len / 2, yCntr - 3 * Len, Len, -100);
        drawLeaf(xCntr + 2 * Len + 4 * Len / 10, yCntr - Len - Len / 6, Len, -120);

        canvas.restore();
    }

    /**
     * Same structure as drawVine but with the stem to the left of the centre. At (380, 361) with
     * Len 9 it runs from (308, 280) through control (317, 320.5) to (290, 361).
     */
    public final void drawMirroredVine(int xCntr, int yCntr, int Len, int angle, String colorCode) {
        canvas.save();
        canvas.rotate(angle, xCntr, yCntr);

        paint.setColor(Color.parseColor(colorCode));
        paint.setStrokeWidth((float) Len / 3);
        paint.setStyle(Paint.Style.STROKE);

        // Vine
        path.reset();
        path.moveTo(xCntr - 8 * Len, yCntr - 9 * Len);
        path.quadTo(xCntr - 7 * Len, yCntr - Len * 4.5F, xCntr - 10 * Len, yCntr);

        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colorCode));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Leaves
        drawLeaf(xCntr - 8 * Len + 2 * Len / 10, yCntr - 8 * Len, Len, 140);
        drawLeaf(xCntr - 8 * Len + 2 * Len / 10, yCntr - 8 * Len + Len, Len, -130);

        drawLeaf(xCntr - 8 * Len + 2 * Len / 10, yCntr - 6 * Len + Len / 2, Len, 130);
        drawLeaf(xCntr - 8 * Len, yCntr - 4 * Len, Len, 120);
        drawLeaf(xCntr - 9 * Len + Len / 4, yCntr - 2 * Len - Len / 2, Len, 110);
        drawLeaf(xCntr - 10 * Len + Len / 2, yCntr - Len, Len, 100);

        drawLeaf(xCntr - 8 * Len + Len / 4, yCntr - 5 * Len, Len, -120);
        drawLeaf(xCntr - 8 * Len, yCntr - 3 * Len - Len / 2, Len, -110);
        drawLeaf(xCntr - 9 * Len + Len / 4, yCntr - 2 * Len, Len, -100);
        drawLeaf(xCntr - 9 * Len - Len / 4, yCntr - Len, Len, -70);

        canvas.restore();
    }

}
