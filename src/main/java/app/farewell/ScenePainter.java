/*
 * Draws a farewell card: preparePage paints a coloured background, six ovals on strings and three
 * stacked tiers, sized and spaced from the unit defaultMaxLines. render sets that unit, the fonts
 * and the background colour, places the title and event details with addText, and exports the
 * page. Every shape shares the inherited paint and path objects, so each block sets the style,
 * colour and stroke width it needs before drawing.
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
import app.text.AppUtils;
import template.RenderRequest;

/**
 * Paints the page: a solid background, six tilted ovals on strings and three stacked tiers.
 */
public final class ScenePainter extends PdfCardDrawer {
    /**
     * Title string that render draws at the top of the page.
     */
    public String text;
    public int variant;
    /**
     * Event details taken from the incoming request's data field; render reads the name, date
     * parts, venue and contact number from it.
     */
    public RenderRequest request;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    /**
     * Colour of the full-page background rectangle. It goes through Color.parseColor, so it must
     * hold a valid colour string before preparePage runs.
     */
    public String colorHex;

    @Override
    public final void preparePage(int pageNumber) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(colorHex));
        canvas.drawRect(0, 0, 595, 841, paint);

        paint.setColor(Color.parseColor("#000000"));
        // With defaultMaxLines at 10, as render sets it, the stroke is 2 units, and the
        // FILL_AND_STROKE ovals use it as their outline thickness.
        paint.setStrokeWidth(defaultMaxLines / 5f);
        // This outer save and its -10 degree rotation stay in force for every oval and all three
        // tiers, so the whole scene is tilted as one; the matching restore is the method's last
        // call.
        canvas.save();
        canvas.rotate(-10);
        // Each oval gets its own save, rotate and restore, so its extra tilt adds to the outer one
        // without carrying into the next. The rotations pivot on the page origin, so they also
        // move each oval's position.
        canvas.save();
        canvas.rotate(-5);
        // With defaultMaxLines at 10, this oval is centred at (280, 403) with a width unit of 13.
        // It spans about 30 units to either side and 39 above and below.
        drawTree(defaultMaxLines * 15 + 130, 513 - defaultMaxLines * 11, defaultMaxLines * 130 / 100, "#9edbdc");
        canvas.restore();
        canvas.save();
        canvas.rotate(0);
        drawTree(defaultMaxLines * 19 + 130, 513 - defaultMaxLines * 16, defaultMaxLines * 130 / 100, "#a3dfe0");
        canvas.restore();
        canvas.save();
        canvas.rotate(-10);
        drawTree(defaultMaxLines * 9 + 130, 513 - defaultMaxLines * 7, defaultMaxLines * 130 / 100, "#e67a78");
        canvas.restore();
        canvas.save();
        canvas.rotate(5);
        drawTree(defaultMaxLines * 24 + 130, 513 - defaultMaxLines * 16, defaultMaxLines * 130 / 100, "#e67a78");
        canvas.restore();
        canvas.save();
        canvas.rotate(-5);
        drawTree(defaultMaxLines * 18 + 130, 513 - defaultMaxLines * 10, defaultMaxLines * 130 / 100, "#9edbdc");
        canvas.restore();
        canvas.save();
        canvas.rotate(-5);
        drawTree(defaultMaxLines * 22 + 130, 513 - defaultMaxLines * 7, defaultMaxLines * 130 / 100, "#e67a78");
        canvas.restore();

        int dw = defaultMaxLines;
        paint.setColor(Color.parseColor("#9ddcd9"));
        paint.setStrokeWidth(defaultMaxLines / 5f);
        paint.setStyle(Paint.Style.FILL);
        // All tiers share the centre x of 427; c is the current tier's vertical centre and w the
        // unit. With w at 10, the top tier spans 357 to 497 across and 483 to 543 down.
        int x = 405 + 22, c = 513, w = defaultMaxLines;
        path.reset();
        path.moveTo(x, c - 3 * w);
        path.lineTo(x - 7 * w, c - 3 * w);
        path.lineTo(x - 7 * w, c + 3 * w);
        path.lineTo(x + 7 * w, c + 3 * w);
        path.lineTo(x + 7 * w, c - 3 * w);
        path.close();
        canvas.drawPath(path, paint);
        // Redrawing the same path with FILL_AND_STROKE adds the thin stroke around the fill, so
        // the block grows by half the stroke width on each side.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#9ddcd9"));
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#de7b78"));
        // A red band covers the tier's top 15 units, from c - 30 to c - 15, and is then outlined
        // in brown.
        path.reset();
        path.moveTo(x - 7 * w, c - w - w / 2f);
        path.lineTo(x + 7 * w, c - w - w / 2f);
        path.lineTo(x + 7 * w, c - 3 * w);
        path.lineTo(x - 7 * w, c - 3 * w);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#947d50"));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        // Two white vertical stripes at x ± 5w run from the band's lower edge to the tier's
        // bottom.
        path.moveTo(x - 5 * w, c - w - w / 2f);
        path.lineTo(x - 5 * w, c + 3 * w);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + 5 * w, c - w - w / 2f);
        path.lineTo(x + 5 * w, c + 3 * w);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(w / 2f);
        paint.setColor(Color.parseColor("#e67a78"));
        path.reset();
        // Short red dashes at c + w/2 sit just outside each stripe, between 6w and 5w from the
        // centre.
        path.moveTo(x - 6 * w + w / 2f, c + w / 2f);
        path.lineTo(x - 5 * w + w / 2f, c + w / 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + 6 * w - w / 2f, c + w / 2f);
        path.lineTo(x + 5 * w - w / 2f, c + w / 2f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#ef7383"));
        paint.setStrokeWidth(defaultMaxLines / 5f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The middle tier's centre sits 6w lower, at 573 when w is 10, so its top edge at 543
        // meets the top tier's bottom edge.
        c = 513 + 6 * defaultMaxLines;
        path.reset();
        path.moveTo(x, c - 3 * w);
        path.lineTo(x - 9 * w, c - 3 * w);
        path.lineTo(x - 9 * w, c + 3 * w);
        path.lineTo(x + 9 * w, c + 3 * w);
        path.lineTo(x + 9 * w, c - 3 * w);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#947d50"));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x - 9 * w, c - w);
        path.lineTo(x + 9 * w, c - w);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(defaultMaxLines);
        paint.setColor(Color.parseColor("#000000"));
        path.reset();
        path.moveTo(x - 6 * w, c - 2 * w);
        path.lineTo(x - 6 * w, c);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + 6 * w, c - 2 * w);
        path.lineTo(x + 6 * w, c);
        canvas.drawPath(path, paint);
        path.reset();
        // This open path goes down, curves through a control point 2w below c and comes back up,
        // giving a U-shaped black stroke 4w wide.
        path.moveTo(x - 2 * w, c);
        path.lineTo(x - 2 * w, c + w);
        path.quadTo(x, c + 2 * w, x + 2 * w, c + w);
        path.lineTo(x + 2 * w, c);
        canvas.drawPath(path, paint);

        // dw / 4 is integer division, so with w at 10 it adds 2 and the centre is 655. A
        // half-height of 5w then puts the top at 605, 2 units below the middle tier.
        c = 513 + 14 * defaultMaxLines + dw / 4;
        paint.setColor(Color.parseColor("#9ddcd9"));
        paint.setStrokeWidth(defaultMaxLines / 5f);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x, c - 5 * w);
        path.lineTo(x - 11 * w, c - 5 * w);
        path.lineTo(x - 11 * w, c + 5 * w);
        path.lineTo(x + 11 * w, c + 5 * w);
        path.lineTo(x + 11 * w, c - 5 * w);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#9ddcd9"));

        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#de7b78"));
        path.reset();
        path.moveTo(x - 11 * w, c - w);
        path.lineTo(x + 11 * w, c - w);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#947d50"));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(defaultMaxLines);
        paint.setColor(Color.parseColor("#ffffff"));
        path.reset();
        path.moveTo(x - 8 * w, c - w - w);
        path.lineTo(x - 8 * w, c);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x + 8 * w, c - w - w);
        path.lineTo(x + 8 * w, c);
        canvas.drawPath(path, paint);

        // The stroke width is 90 percent of the unit, 9 when w is 10. The stepped white line runs
        // out at c + w, drops to c + 2w between x ± 3w, then rises back to c + w and out to x ±
        // 4w.
        paint.setStrokeWidth(defaultMaxLines * 90 / 100f);
        path.reset();
        path.moveTo(x - 4 * w, c + w);
        path.lineTo(x - 3 * w, c + w);
        path.lineTo(x - 3 * w, c + w + w);
        path.lineTo(x + 3 * w, c + w + w);
        path.lineTo(x + 3 * w, c + w);
        path.lineTo(x + 4 * w, c + w);
        canvas.drawPath(path, paint);

        // Undoes the outer rotation from the start of the method, leaving the canvas as it was for
        // any later drawing.
        canvas.restore();
    }

    /**
     * Draws one oval and its string around the centre (x, y), with width as the unit. The oval
     * reaches 2w + w/3 to each side and 3w up and down, and the string ends 16w below the centre.
     */
    public final void drawTree(int x, int y, int width, String color) {
        canvas.save();
        canvas.rotate(0, x, y);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(color));
        // The shadow is set for the oval alone and cleared straight after, so the knot and string
        // have none; leaving it on would shadow every later shape drawn with the shared paint.
        paint.setShadowLayer(defaultMaxLines / 5f, 0, 0, Color.parseColor("#000000"));
        canvas.drawOval(x - 2 * width - width / 3f, y - 3 * width, x + 2 * width + width / 3f, y + 3 * width, paint);

        paint.setShadowLayer(0f, 0f, 0f, Color.parseColor("#000000"));

        path.reset();
        // A small triangle hangs from the oval's bottom, w/2 tall and w wide, in the oval's
        // colour.
        path.moveTo(x, y + 3 * width);
        path.lineTo(x - width / 2f, y + 3 * width + width / 2f);
        path.lineTo(x + width / 2f, y + 3 * width + width / 2f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        path.reset();
        // The white string starts from a point that InvitationUtils.moveToLinear sets on path from
        // these values. It then bends through three points to end 2w right of the centre and 16w
        // down.
        InvitationUtils.moveToLinear((float) width, 4f, y + 3 * width, path, x - width / 3f);
        path.lineTo(x + width / 2f, y + 3 * width + width / 3f);
        path.lineTo(x + width, y + 4 * width);
        path.lineTo(x + 2 * width, y + 16 * width);
        canvas.drawPath(path, paint);

        // Restores the save made at the top, keeping the caller's rotation intact.
        canvas.restore();
    }
    /**
     * Prepares the page through initialize, fills the drawing fields, writes the text lines and
     * exports. It returns the bitmap that initialize produced.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        request = (RenderRequest) renderRequest.data;
        // defaultMaxLines is the size unit preparePage uses for every shape; a value of 10 gives
        // the worked numbers in its comments.
        defaultMaxLines = 10;
        bottomMargin = 14;
        variant = 0;
        colorHex = "#fdf0e6";
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        int ink = Color.parseColor("#3a3a3a");
        // The trees and balloons fill the middle band; the title stands above it, the details below.
        text = "Farewell";
        // addText's return value becomes the next line's top coordinate, so the optional name line
        // sits directly under the size-70 title.
        columnGap = addText(40, 60, 515, text, Color.parseColor("#e67a78"), Paint.Align.CENTER, 70, titleTypeface, false, 1);
        // The name line is skipped when name is null or empty, leaving the title as the only text
        // above the scene.
        if (request.name != null && !request.name.equalsIgnoreCase(""))
            columnGap = addText(40, columnGap, 515, request.name, ink, Paint.Align.CENTER, 28, bodyTypeface, false, 2);
        // The date line starts at a fixed 690, below the drawing, whatever the name line returned.
        // It reads day name, day, month name and year, then a bar and the time.
        columnGap = addText(40, 690, 515, request.getDayName() + ", " + request.getDay() + " " + AppUtils.monthName(request.getMonth()) + " " + request.getYear() + " | " + request.getTime(), ink, Paint.Align.CENTER, 16, bodyTypeface, false, 2);
        // The venue sits half a unit below the date line's return value, which is 5 when
        // defaultMaxLines is 10.
        columnGap = addText(40, columnGap + defaultMaxLines / 2, 515, request.getVenue(), ink, Paint.Align.CENTER, 15, bodyTypeface, false, 2);
        // The RSVP line is built from "RSVP " plus what InvitationUtils.appendFirstLine adds from
        // the request. It is skipped when the contact number is null or empty, and its return
        // value is unused because it is the last line.
        if (request.getContactNumber() != null && !request.getContactNumber().equalsIgnoreCase(""))
            addText(40, columnGap + defaultMaxLines / 2, 515, InvitationUtils.appendFirstLine(request, new StringBuilder("RSVP ")), ink, Paint.Align.CENTER, 14, bodyTypeface, false, 1);
        exportPdf("Farewell Party");
        return bitmap;
    }
}
