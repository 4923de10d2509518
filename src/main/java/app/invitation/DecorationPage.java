/*
 * Draws a party invitation card. preparePage paints a cream background, two ring-and-dot
 * ornaments, a filled band down the left edge and a set of curved stroke lines. render loads the
 * request's PartyDetails, sets the scale, palette and fonts, stacks centred text blocks and
 * exports a PDF named "Party". preparePage reads palette (at least five colours, indexes 0 to 4)
 * and defaultMaxLines, both set by render, so it needs them in place before it draws.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class DecorationPage extends PdfCardDrawer {
    public PartyDetails invitation;
    public int variant;
    public Typeface bodyFont, titleFont;
    public int[] palette;

    @Override
    public final void preparePage(int gradientPass) {
        // Fills the whole 595 by 841 drawing area first so every ornament drawn after it lands on
        // top.
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        // defaultMaxLines is the unit s for every shape; with the 14 that render sets, the left
        // oval spans 148.75 ± 84 across and 168.2 ± 98 down.
        int s= defaultMaxLines;

        paint.setColor(palette[1]);
        canvas.drawArc(148.75f - 6 * s, 168.2f - 7 * s, 148.75f + 6 * s, 168.2f + 7 * s, 0, 360, false, paint);

        // Drawn after the oval so the smaller circle of radius 2*s covers its centre in the third
        // colour.
        paint.setColor(palette[2]);
        canvas.drawCircle(148.75f, 168.2f, 2 * s, paint);

        paint.setColor(palette[1]);
        canvas.drawArc(446.25f - 5f * s, 168.2f - 6 * s, 446.25f + 5 * s, 168.2f + 6 * s, 0, 360, false, paint);

        paint.setColor(palette[2]);
        canvas.drawCircle(446.25f, 168.2f, 2 * s, paint);

        paint.setColor(palette[3]);
        // Top-left band: down 7*s from the corner, then a curve from DrawingHelper.quadToScaledY,
        // then a line to (43*s, 0), and close returns along the top edge.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, 0 + 7 * s);
        DrawingHelper.quadToScaledY(s, 9f, 0f, path, 0 + 30 * s, 0 + 10 * s, 0 + 43 * s);
        path.lineTo(0 + 43 * s, 0);
        path.close();
        canvas.drawPath(path, paint);

        // Lower band starts at y 218.66, bows 2*s down towards x 43*s (602 at s = 14) and is
        // filled down to the bottom edge at 841.
        path.reset();
        path.moveTo(0, 218.66f);
        path.quadTo(0 + 22 * s, 2 * s + 218.66f, 0 + 43 * s, 218.66f);
        path.lineTo(0 + 43 * s, 841);
        path.lineTo(0, 841);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(palette[4]);

        // From here the paint stays in STROKE with width s/2 (7 at s = 14), so each later path is
        // an open line rather than a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s / 2f);

        // Each stroke resets path first; without the reset, drawPath would draw every earlier
        // curve again.
        path.reset();
        path.moveTo(119, 0);
        path.quadTo(119 + 18 * s, 7 * s, 119 + 35 * s, 5 * s);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 84.1f);
        path.quadTo(30 * s, 4 * s + 84.1f, 43 * s, 3 * s + 84.1f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 227.07f);
        path.quadTo(22 * s, 2 * s + 227.07f, 43 * s, 227.07f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 336.4f);
        path.quadTo(22 * s, 6 * s + 336.4f, 43 * s, 5 * s + 336.4f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 571.88f);
        path.quadTo(28 * s + 0, 571.88f - 5 * s, 43 * s, 571.88f - 10 * s);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 454.14f);
        path.quadTo(12 * s + 0, 454.14f - 2 * s, 22 * s, 454.14f - 4 * s);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 714.85f);
        path.quadTo(0 + 22 * s, 714.85f - 2 * s, 0 + 43 * s, 714.85f - 5 * s);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, 824.18f);
        path.quadTo(0 + 22 * s, 824.18f + 1 * s, 0 + 43 * s, 824.18f + 3 * s);
        canvas.drawPath(path, paint);

        path.reset();
        // The last stroke sits mid-page rather than on the band: a shallow arc 30*s wide (420 at s
        // = 14) starting at x 190.4.
        path.moveTo(190.4f, 529.83f);
        path.quadTo(190.4f + 15 * s, 529.83f + s, 190.4f + 30 * s, 529.83f);
        canvas.drawPath(path, paint);
    }
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap from initialize is returned as is once the PDF has been exported.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // request.data must be a PartyDetails; any other type throws ClassCastException here.
        invitation = (PartyDetails) request.data;
        defaultMaxLines = 14;
        bottomMargin = 14;
        variant = 0;
        palette = new int[] { Color.parseColor("#fffaf0"), Color.parseColor("#f6bd60"), Color.parseColor("#f28482"), Color.parseColor("#84a59d"), Color.parseColor("#f5cac3") };
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Janges-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Janges-Regular.ttf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        int ink = Color.parseColor("#3d405b");
        // A null or empty title falls back to "Party".
        String heading = invitation.title != null && !invitation.title.equalsIgnoreCase("") ? invitation.title : "Party";
        // columnGap holds each addText result and becomes the y of the next block plus a gap, so
        // the blocks stack downward and a skipped host line lets the date follow the title
        // directly.
        columnGap = addText(70, 220, 455, heading, Color.parseColor("#f28482"), Paint.Align.CENTER, 48, title, false, 2);
        if (invitation.hostName != null && !invitation.hostName.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap + defaultMaxLines, 455, "Hosted by " + invitation.hostName, ink, Paint.Align.CENTER, 24, body, false, 2);
        // Unlike the title, host and RSVP lines, the date fields are joined without checks, so a
        // null dayName, day or year shows as the text "null".
        columnGap = addText(70, columnGap + 2 * defaultMaxLines, 455, invitation.dayName + ", " + invitation.day + " " + AppUtils.monthName(invitation.month) + " " + invitation.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        // The gap before the time is defaultMaxLines / 2, 7 by integer division.
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, invitation.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(70, columnGap + defaultMaxLines, 455, invitation.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        // The RSVP result is not stored because nothing is placed after it.
        if (invitation.contactNumber != null && !invitation.contactNumber.equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, "RSVP " + invitation.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        exportPdf("Party");
        return bitmap;
    }
}
