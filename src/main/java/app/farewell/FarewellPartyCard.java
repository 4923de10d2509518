/*
 * Renders a farewell-party invitation page and exports it as a PDF. The page has a dark full-page
 * background with nine drawn suns, a stroked frame, a photo cropped to a rounded square with a
 * border, and stacked lines of text. createFarewellCard sets the inherited layout fields and the
 * two colour strings, builds the photo drawable, and writes text through addText, passing each
 * returned columnGap into the next call. preparePage paints the background and places suns with
 * drawSunLeft and drawSunRight. Both sun methods draw on the shared canvas, paint and path and
 * parse accentColor.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class FarewellPartyCard extends PdfCardDrawer {
    public RenderRequest details;
    public Typeface scriptFont, honorFont, bodyFont;
    public String accentColor,
                   backgroundColor;
    public int     textSize  ;

    /**
     * Returns the bitmap from initialize.
     */
    public final Bitmap createFarewellCard(Context context, Activity activity, boolean isFrontAndBackMode, boolean isShifted, RenderRequest request) {

        Bitmap bmp = initialize(context, isFrontAndBackMode, isShifted);
        this.details = (RenderRequest)request.data;
        defaultMaxLines = 14;
        topMargin = 42;
        bottomMargin  = 28;
        columnGap = 28;
        rowGap = 42;
        leftMargin = 511;
        contentWidth = 0;
        backgroundColor = "#1a1927";
        accentColor = "#bc9c7c";
        textSize = (defaultMaxLines-2);

        // FONTS
        String script   = "Fonts/mistral.ttf";
        this.scriptFont = Typeface.createFromAsset(context.getAssets(), script);
        this.honorFont  = Typeface.create(String.valueOf(0), Typeface.BOLD);
        this.bodyFont   = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");

        // Sets rowGap, contentWidth and columnGap to 126, 343 and 42 (42·3, 595 − 2·126, 28 + 14).
        // rowGap and contentWidth keep these values for every text block below.
        this.rowGap = topMargin * 3;
        this.contentWidth = 595 - (rowGap * 2);
        this.columnGap = bottomMargin + defaultMaxLines;

        // The frame runs from (70, 168) to (525, 743), stroked 4 wide in the accent colour: 42 +
        // 28, 14·12, 595 − 42 − 28 and 841 − 14·7.
        addRect(topMargin + (defaultMaxLines * 2), defaultMaxLines * 12, 595 - topMargin - (defaultMaxLines * 2), 841 - (defaultMaxLines * 7),
                Color.parseColor(accentColor), Paint.Style.STROKE, 4f);
        // Requires details to be non-null and a bitmap to be loaded from photoPath.
        Bitmap logo = loadProfileBitmap((String) details.photoPath);
        int borderSpace = defaultMaxLines / 3;
        // The photo is cropped to a square of its shorter side. A 400 by 300 image gives size 300
        // and draw offsets of (-50, 0), trimming 50 from each side of the width.
        int size = Math.min(logo.getWidth(), logo.getHeight());
        Bitmap circularBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(circularBitmap);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        // The mask is a rounded rectangle inset by borderSpace·3 = 12 (14/3 truncates to 4), with
        // corner radius 42. It must be drawn before the xfermode is set, so that SRC_IN keeps only
        // the photo pixels inside it.
        Rect rect = new Rect(borderSpace*3, borderSpace*3, size-(borderSpace*3), size-(borderSpace*3));
        RectF rectF = new RectF(rect);
        int radius = defaultMaxLines*3;
        canvas1.drawRoundRect(rectF, radius, radius, paint1);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas1.drawBitmap(logo, (size - logo.getWidth()) / 2, (size - logo.getHeight()) / 2, paint1);
        // logo is recycled once it has been copied and must not be used after this point.
        logo.recycle();

        int borderColor = Color.parseColor(accentColor);
        int cornerRadius = defaultMaxLines*3;

        Bitmap bitmapWithBorder = Bitmap.createBitmap(circularBitmap.getWidth(), circularBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmapWithBorder);
        canvas2.drawBitmap(circularBitmap, 0f, 0f, null);
        Paint paint2 = new Paint();
        paint2.setColor(borderColor);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(defaultMaxLines);
        paint2.setAntiAlias(true);
        // A stroke of width 14 centred on a rectangle inset by 7 covers from the edge to 14
        // inside. That spans the 12-unit transparent margin left by the mask plus 2 units of
        // photo. Right and bottom both use the width, which holds because the bitmap is square.
        float l = defaultMaxLines / 2;
        float t = defaultMaxLines / 2;
        float r = (canvas2.getWidth() - defaultMaxLines / 2);
        float b = (canvas2.getWidth() - defaultMaxLines / 2);
        canvas2.drawRoundRect(l, t, r, b, cornerRadius, cornerRadius, paint2);
        // circularBitmap is no longer needed once it has been copied into the bordered bitmap.
        circularBitmap.recycle();

        Drawable imageDrawable = new BitmapDrawable(bitmapWithBorder);
        // The photo is placed as a 168 by 168 square centred at (297, 154): size = 14·12/2 = 84
        // gives bounds 213, 70, 381, 238.
        size = (defaultMaxLines * 12) / 2;
        imageDrawable.setBounds(297 + -size, (defaultMaxLines * 11) - size, 297 + size, (defaultMaxLines * 11) + size);
        addDrawable(imageDrawable);

        // Text starts at 28 + 14·17 = 266, which is 28 below the photo's bottom edge at 238.
        this.columnGap = bottomMargin + (defaultMaxLines * 17);

        if (details != null) {
            // Each call hands its returned columnGap to the next. Explicit additions such as
            // 2·defaultMaxLines = 28 or defaultMaxLines/3 = 4 widen the gap before particular
            // blocks.
            columnGap = addText(rowGap, columnGap, contentWidth, "J o i n  u s  f o r  a".toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 5, bodyFont, false, 100);
            columnGap = columnGap + (defaultMaxLines * 2);
            // Both title words use the script font in white at textSize + 65 = 77.
            columnGap = addText(rowGap, columnGap, contentWidth, "FAREWELL", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize + 65, scriptFont, true, 100);
            columnGap = addText(rowGap, columnGap, contentWidth, "PARTY", Color.parseColor("#ffffff"), Paint.Align.CENTER, textSize + 65, scriptFont, true, 100);
            columnGap += defaultMaxLines/3;

            String honoree = (String) details.name;
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                // Drawn only when a name is present; the same honoree value decides the RSVP
                // wording further down.
                columnGap = addText(rowGap, columnGap, contentWidth, k_2.n((String) details.name, k_2.s("IN HONOR OF ")), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 10, honorFont, false, 1);
            }

            columnGap = columnGap + (defaultMaxLines * 2);
            // Each part is appended only when present, in the order month, day, year.
            String name = "";
            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                name = InvitationUtils.appendSanitizedName(details, k_2.s(""));
            }
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                name = InvitationUtils.appendSecondLine(details, k_2.t(name, " "));
            }
            if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
                name = InvitationUtils.appendYear(details, k_2.t(name, ", "));
            }
            // The date is uppercased once, after all parts are joined. When no part is present, an
            // empty string is still passed to addText.
            name = name.toUpperCase();
            columnGap = addText(rowGap, columnGap, contentWidth, name, Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 8, bodyFont, false, 1);

            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) { //Venue
                // Venue and time each add defaultMaxLines/2 = 7 before drawing, and only when
                // present, so a missing field leaves no gap.
                columnGap += defaultMaxLines/2;
                columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 8, bodyFont, false, 1);
            }

            if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                columnGap += defaultMaxLines/2;
                columnGap = addText(rowGap, columnGap, contentWidth, details.getTime().toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 8, bodyFont, false, 3);
            }

            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                // With a name the text reads "RSVP to <name> at <number>", otherwise "RSVP -
                // <number>". The whole string is uppercased before drawing, name included.
                columnGap += defaultMaxLines;
                if (honoree != null && !honoree.equalsIgnoreCase("")) {
                    StringBuilder builder = k_2.s("RSVP to ");
                    builder.append(honoree);
                    builder.append(" at ");
                    name = builder.append(details.getContactNumber().toUpperCase()).toString();
                } else {
                    name = k_2.s("RSVP - ").append(details.getContactNumber()).toString();
                }
                columnGap = addText(rowGap, columnGap, contentWidth, name.toUpperCase(), Color.parseColor(accentColor), Paint.Align.CENTER, textSize + 6, honorFont, false, 2);
            }
        }
        // Runs whether or not details was null.
        exportPdf("Farewell Party");

        return (bmp);
    }

    /**
     * Draws a disk of radius 4s centred at (x − 4s − s/3, y − 4s), then two passes of sixteen
     * triangular rays. With s = 10 from preparePage, the disk centre is (x − 43.33, y − 40).
     */
    public final void drawSunLeft(int x, int y, int s, String sunShade) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(accentColor));
        paint.setStrokeWidth(0);
        paint.setColor(Color.parseColor(sunShade));
        canvas.drawCircle(x - s * 4 - s / 3f, y - s * 3 - s, s * 4, paint);

        // Rays
        int[] radii = {
                4*s, 4*s, 4*s-s/2, 4*s,
                4*s, 5*s, 4*s+s/2, 4*s+s/2,
                4*s, 4*s, 5*s, 4*s+s/2,
                4*s+s/2, 4*s, 4*s+s/2, 4*s+s/2
        };

        paint.setColor(Color.parseColor("#000000"));
        float angle0 = 0;
        int i = 0;


        // angle0 steps through 0, 23, …, 345: that is 16 passes, matching the 16 entries of each
        // radius array. A smaller step would index past the arrays; 22, for example, gives 17
        // passes. Each ray is a closed triangle whose first vertex uses radius 0 and whose other
        // two sit at angle0 and angle0 + 9 degrees (360/40).
        for (angle0 = 0; angle0 <= 360; angle0 += 23f, i++) {
            path.reset();
            path.moveTo((float)DrawingHelper.scaledCos(angle0, 0, x), (float)DrawingHelper.scaledSin(angle0, 0, y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0, radii[i], x), (float)DrawingHelper.scaledSin(angle0, radii[i], y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0 + 360f / 40, radii[i], x), (float)DrawingHelper.scaledSin(angle0 + 360f / 40, radii[i], y));
            path.close();
            canvas.drawPath(path, paint);
        }

        // radii2 and radii3 match radii except at entries 8 to 11 (angles 184 to 253). Elsewhere
        // the shaded pass repaints the black triangle on the same path. On those four rays the
        // shaded radii are shorter, so black stays visible past the shaded tip; with s = 10, entry
        // 10 is 19 and 20 against 50.
        int[] radii2 = {
                4 * s, 4 * s, 4 * s - s / 2, 4 * s,
                4 * s, 5 * s, 4 * s + s / 2, 4 * s + s / 2,
                2 * s + s - s / 4, 2 * s, (3 * s) - s / 2 - s / 2 - s / 8, 2 * s + s / 2 - s / 7,
                4 * s + s / 2, 4 * s, 4 * s + s / 2, 4 * s + s / 2
        };
        int[] radii3 = {
                4 * s, 4 * s, 4 * s - s / 2, 4 * s,
                4 * s, 5 * s, 4 * s + s / 2, 4 * s + s / 2,
                2 * s + s - s / 2 - s / 8, 2 * s - s / 8, (3 * s) - s / 2 - s / 2, 3 * s + s / 2 - s / 3,
                4 * s + s / 2, 4 * s, 4 * s + s / 2, 4 * s + s / 2
        };
        paint.setColor(Color.parseColor(sunShade));
        // i is reset along with angle0, so the shaded pass indexes from 0 again.
        for (angle0 = 0, i = 0; angle0 <= 360; angle0 += 23f, i++) {
            path.reset();
            path.moveTo((float)DrawingHelper.scaledCos(angle0, 0, x), (float)DrawingHelper.scaledSin(angle0, 0, y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0, radii2[i], x), (float)DrawingHelper.scaledSin(angle0, radii2[i], y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0 + 360f / 40, radii3[i], x), (float)DrawingHelper.scaledSin(angle0 + 360f / 40, radii3[i], y));
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Same two-pass ray drawing as drawSunLeft, but the disk sits on the other side of x, centred
     * at (x + 4s + s/3, y − 4s).
     */
    public final void drawSunRight(int x, int y, int s, String sunShade) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(accentColor));
        paint.setStrokeWidth(0);
        paint.setColor(Color.parseColor(sunShade));
        canvas.drawCircle(x + (4 * s) + s / 3f, y - s * 3 - s, s * 4, paint);

        // Rays
        int[] radii = {
                (4 * s), (4 * s), (4 * s - s / 2), (4 * s),
                (4 * s), (5 * s), (4 * s + s / 2), (4 * s + s / 2),
                (4 * s), (4 * s), (5 * s), (4 * s + s / 2),
                (4 * s + s / 2), (4 * s), (4 * s + s / 2), (4 * s + s / 2)
        };

        paint.setColor(Color.parseColor("#000000"));
        float angle0 = 0;
        int i = 0;

        // The same 16-pass rule applies: angle0 stops after 345, because the next value, 368,
        // exceeds 360.
        for (angle0 = 0; angle0 <= 360; angle0 += 23f, i++) {
            path.reset();
            path.moveTo((float)DrawingHelper.scaledCos(angle0, 0, x), (float)DrawingHelper.scaledSin(angle0, 0, y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0, radii[i], x), (float)DrawingHelper.scaledSin(angle0, radii[i], y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0 + 360f / 40, radii[i], x), (float)DrawingHelper.scaledSin(angle0 + 360f / 40, radii[i], y));
            path.close();
            canvas.drawPath(path, paint);
        }

        // Here the shortened shaded rays are entries 12 to 15 (angles 276 to 345). With s = 10,
        // entry 12 becomes 34 and 25 against 45, and entry 14 becomes 19 and 20 against 45.
        int[] radii2 = {
                (4 * s), (4 * s), (4 * s - s / 2), (4 * s),
                (4 * s), (5 * s), (4 * s + s / 2), (4 * s + s / 2),
                (4 * s), (4 * s), (5 * s), (4 * s + s / 2),
                (3 * s + s / 3) + (s / 8), (2 * s) + (s / 8), (2 * s) - (s / 8), s / 4 + (2 * s) + (s / 8)
        };
        int[] radii3 = {
                (4 * s), (4 * s), (4 * s - s / 2), (4 * s),
                (4 * s), (5 * s), (4 * s + s / 2), (4 * s + s / 2),
                (4 * s), (4 * s), (5 * s), (4 * s + s / 2),
                (2 * s) + s / 2, (2 * s) - (s / 8), (2 * s), (3 * s) - s / 6
        };

        paint.setColor(Color.parseColor(sunShade));
        for (angle0 = 0, i = 0; angle0 <= 360; angle0 += 23f, i++) {
            path.reset();
            path.moveTo((float)DrawingHelper.scaledCos(angle0, 0, x), (float)DrawingHelper.scaledSin(angle0, 0, y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0, radii2[i], x), (float)DrawingHelper.scaledSin(angle0, radii2[i], y));
            path.lineTo((float)DrawingHelper.scaledCos(angle0 + 360f / 40, radii3[i], x), (float)DrawingHelper.scaledSin(angle0 + 360f / 40, radii3[i], y));
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Fills the whole 595 by 841 page with backgroundColor before drawing the suns.
     * backgroundColor and accentColor, which the sun methods parse, must therefore be set by
     * createFarewellCard before this runs, because Color.parseColor cannot take null.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor(backgroundColor));
        canvas.drawRect(0, 0, 595, 841, paint);

        // The sun scale is 14·75/100 = 10 in integer arithmetic, so each disk has radius 40.
        int sun = (defaultMaxLines * 75) / 100;

        // With s = 10, this first sun's disk is centred at (471.67, 44). The shades change in four
        // steps down the page. The last sun sits at y 841, the page's bottom edge, at x 297 + 28 =
        // 325.
        drawSunLeft(445 + (defaultMaxLines * 5), 84, sun, "#b38440");
        drawSunRight(148 - (defaultMaxLines * 7), 84, sun, "#b38440");
        drawSunRight(445 + (defaultMaxLines * 6), 319, sun, "#b38440");
        drawSunLeft(148 - (defaultMaxLines * 7), 319, sun, "#b38440");
        drawSunLeft(445 + (defaultMaxLines * 11), 538, sun, "#cc9e51");
        drawSunRight(148 - (defaultMaxLines * 10), 580, sun, "#cc9e51");
        drawSunRight(445 + (defaultMaxLines * 6), 756, sun, "#e1b660");
        drawSunLeft(148 - (defaultMaxLines * 7), 798, sun, "#e1b660");
        drawSunLeft(297 + (defaultMaxLines * 2), 841, sun, "#e5bc64");
    }
}
