/*
 * Renders a farewell-party invitation card. render loads three fonts, sets the layout unit to 10,
 * stacks the event text into a centred column and then calls exportPdf. preparePage paints the
 * decoration, but only for page 1. The column is laid out through a running y value, columnGap:
 * each addText call returns it and the next call takes it as its top, so an optional line shifts
 * everything below it. preparePage scales its shapes from defaultMaxLines, which render sets, and
 * it draws one figure in a frame turned 45° that it restores before drawing the unrotated shapes.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

/**
 * Draws the first page of the invitation.
 */
public final class InvitationRenderer extends PdfCardDrawer {    public Typeface headingFont;
    /**
     * Font for the date, time, venue and RSVP lines. headingFont sets the upper-cased name and
     * scriptFont sets the title.
     */
    public Typeface subheadingFont;
    public Typeface scriptFont;
    public int variant;
    /**
     * Holds renderRequest.data cast to RenderRequest, not the argument itself. render reads the
     * name, date parts, time, venue and contact number from it.
     */
    public RenderRequest request;

    @Override
    public final void preparePage(int pageIndex) {
        // Any other page index leaves the canvas as initialize provided it; only page 1 gets the
        // background and decoration.
        if(pageIndex==1) {
            canvas.drawColor(Color.parseColor("#3f9ba8"));
            // Base length for the rotated figure. With defaultMaxLines set to 10 by render this is
            // 70, and most offsets below use a tenth of it, 7, as the step, so changing
            // defaultMaxLines scales the figure about the pivot (535.5, 168.2).
            float measurementRibbons = defaultMaxLines * 7;



            canvas.save();
            // Everything up to the matching restore is drawn in a frame turned 45° about (535.5,
            // 168.2), so the vertical strokes and shapes below come out diagonal on the page.
            canvas.rotate(45, 535.5f, 168.2f);

            Path p_ = new Path();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width is one step, 7 at the default unit.
            paint.setStrokeWidth(measurementRibbons / 10);
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);


            p_.reset();

            // The left strokes sit 4 and 7 steps left of the pivot (507.5 and 486.5 at the default
            // unit). The helpers add each segment to p_ and return y values, which are kept
            // because the mirrored right strokes reuse them.
            float y = InvitationUtils.moveToLinear(measurementRibbons / 10, 9.5f, 168.2f,
                    p_, 535.5f - 4 * (measurementRibbons / 10));
            float y2 = DrawingHelper.lineToLinearY(measurementRibbons / 10, 12, 168.2f, p_,
                    535.5f - 4 * (measurementRibbons / 10));
            canvas.drawPath(p_, paint);

            p_.reset();

            float y3 = InvitationUtils.moveToLinear(measurementRibbons / 10, 11, 168.2f,
                    p_, 535.5f - 7 * (measurementRibbons / 10));
            float y4 = DrawingHelper.lineToLinearY(measurementRibbons / 10, 13, 168.2f, p_,
                    535.5f - 7 * (measurementRibbons / 10));

            canvas.drawPath(p_, paint);

            p_.reset();
            // Mirror of the first stroke, 4 steps right of the pivot, reusing y and y2 so both
            // sides span the same height.
            p_.moveTo(535.5f + 4 * (measurementRibbons / 10), y);
            p_.lineTo(535.5f + 4 * (measurementRibbons / 10), y2);
            canvas.drawPath(p_, paint);

            p_.reset();
            // Same mirroring for the outer pair at 7 steps, with y3 and y4.
            p_.moveTo(535.5f + 7 * (measurementRibbons / 10), y3);
            p_.lineTo(535.5f + 7 * (measurementRibbons / 10), y4);
            canvas.drawPath(p_, paint);


            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#dfdad4"));


            p_.reset();

            // The light fill starts 9 steps below the pivot, at 231.2 with the default unit.
            float y5 = 168.2f + (measurementRibbons / 10) * 9;

            p_.moveTo(535.5f, y5);
            float y6 = DrawingHelper.lineToLinearY(measurementRibbons / 10, 14, 168.2f, p_,
                    535.5f + 10 * (measurementRibbons / 10));
            p_.lineTo(535.5f + 10 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 15);
            // The lower centre vertex reuses y4, the end of the outer strokes, so the fill meets
            // that end.
            p_.lineTo(535.5f, y4);
            p_.lineTo(535.5f - 10 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 15);
            p_.lineTo(535.5f - 10 * (measurementRibbons / 10), y6);
            p_.lineTo(535.5f, y5);
            canvas.drawPath(p_, paint);

            p_.reset();

            // Notched piece below the main shape. With a step of 7 and 2·70 = 140, y8, y9 and y10
            // are 315.2, 329.2 and 336.2. The path runs from the centre to the right, back up to
            // the centre at y9, then left, so the middle dips into a V.
            float y8 = 168.2f + 2 * measurementRibbons + measurementRibbons / 10;
            float y9 = 168.2f + 2 * measurementRibbons + 3 * (measurementRibbons / 10);
            float y10 = 168.2f + 2 * measurementRibbons + 4 * (measurementRibbons / 10);

            p_.moveTo(535.5f, y8);
            p_.lineTo(535.5f + 4 * (measurementRibbons / 10), y9);
            p_.lineTo(535.5f + 4 * (measurementRibbons / 10), y10);
            p_.lineTo(535.5f, y9);
            p_.lineTo(535.5f - 4 * (measurementRibbons / 10), y10);
            p_.lineTo(535.5f - 4 * (measurementRibbons / 10), y9);
            p_.lineTo(535.5f, y8);
            canvas.drawPath(p_, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#FFFFFF"));

            // A corner radius of 3 steps (21) rounds the white body's points. The effect stays on
            // the paint for the two circles that follow, and the next paint.reset clears it.
            paint.setPathEffect(new CornerPathEffect(3 * (measurementRibbons / 10)));
            p_.reset();

            // The body runs from the pivot down to y12 = 308.2 and ends in a point 6 steps lower,
            // at 350.2, 2 steps (14) either side of centre; close joins it back to the top.
            float y11 = 168.2f + 2 * (measurementRibbons / 10);
            float y12 = 168.2f + 2 * measurementRibbons;

            p_.moveTo(535.5f, 168.2f);
            p_.lineTo(535.5f + 2 * (measurementRibbons / 10), y11);
            p_.lineTo(535.5f + 2 * (measurementRibbons / 10), y12);
            p_.lineTo(535.5f, y12 + 6 * (measurementRibbons / 10));
            p_.lineTo(535.5f - 2 * (measurementRibbons / 10), y12);
            p_.lineTo(535.5f - 2 * (measurementRibbons / 10), y11);
            p_.close();
            canvas.drawPath(p_, paint);

            paint.setColor(Color.parseColor("#000000"));
            // Dark circle of radius 1.5 steps (10.5), 4 steps below the pivot. The white circle of
            // radius 1.6 steps (11.2), one step lower, covers all of it but a crescent at the top,
            // between y 185.7 and 192.
            canvas.drawCircle(535.5f, 168.2f + (measurementRibbons / 10) * 4, (3 * (measurementRibbons / 10)) / 2, paint);

            paint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawCircle(535.5f, 168.2f + (measurementRibbons / 10) * 5, (16 * (measurementRibbons / 10)) / 10, paint);

            paint.setStyle(Paint.Style.STROKE);
            // A stroke of 0.8 steps (5.6) for five short vertical lines at uneven heights, between
            // 16 and 23 steps below the pivot.
            paint.setStrokeWidth((8 * (measurementRibbons / 10)) / 10);

            float fcalc = 168.2f + (measurementRibbons / 10) * 16;

            canvas.drawLine(535.5f - (9 * (measurementRibbons / 10)) / 2, fcalc, 535.5f - (9 * (measurementRibbons / 10)) / 2, 168.2f + (measurementRibbons / 10) * 18, paint);
            canvas.drawLine(535.5f - 6 * (measurementRibbons / 10), fcalc, 535.5f - 6 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 22, paint);
            canvas.drawLine(535.5f - (15 * (measurementRibbons / 10)) / 2, 168.2f + (measurementRibbons / 10) * 17, 535.5f - (15 * (measurementRibbons / 10)) / 2, 168.2f + (measurementRibbons / 10) * 21, paint);
            canvas.drawLine(535.5f + 4 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 17, 535.5f + 4 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 20, paint);
            canvas.drawLine(535.5f + 7 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 18, 535.5f + 7 * (measurementRibbons / 10), 168.2f + (measurementRibbons / 10) * 23, paint);

            // Removes the rotation; every later coordinate is in unrotated page space.
            canvas.restore();

            // Built from lengths: 2·70 + 4·7 = 168 at the default unit. It is passed with 3π/4
            // (135°) to one helper together with the pivot's x and to another together with its y;
            // their results, angle2 and angle, anchor the white shape below.
            double angleRadians = measurementRibbons * 2 + 4 * (measurementRibbons / 10);

            float angle2 = (float) DrawingHelper.cosRadians(2.356194490192345, angleRadians, 535.5f);
            float angle = (float) androidx.activity.k_2.e(2.356194490192345, angleRadians, 168.2f);


            // Polygon from the anchor to the left edge x = 0. It spans from 10 units above to 40
            // below the anchor's y (100 and 400 at unit 10), and some points are repeated.
            Path p2 = new Path();
            p2.reset();
            p2.moveTo(angle2, angle);
            p2.lineTo(angle2 - 2 * defaultMaxLines, angle + 7 * defaultMaxLines);
            p2.lineTo(angle2 - defaultMaxLines, angle + 16 * defaultMaxLines);
            p2.lineTo(angle2 + 6 * defaultMaxLines, angle + 32 * defaultMaxLines);
            p2.lineTo(angle2 + 12 * defaultMaxLines, angle + 40 * defaultMaxLines);
            p2.lineTo(0, angle + 40 * defaultMaxLines);
            p2.lineTo(0, angle + 40 * defaultMaxLines);
            p2.lineTo(0, angle - 10 * defaultMaxLines);
            p2.lineTo(0, angle - 10 * defaultMaxLines);
            p2.lineTo(defaultMaxLines, angle - 9 * defaultMaxLines);
            p2.lineTo(5 * defaultMaxLines, angle - 6 * defaultMaxLines);
            p2.lineTo(16 * defaultMaxLines, angle - defaultMaxLines);
            p2.lineTo(angle2, angle);
            p2.lineTo(angle2, angle);
            p2.close();

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#FFFFFF"));

            // Applied after paint.reset, which clears any path effect set earlier, so it governs
            // only p2's fill.
            DrawingHelper.applyCornerPathEffect(100, paint);
            canvas.drawPath(p2, paint);

            Path p3 = new Path();
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#FFFFFF"));

            p3.reset();
            // Banner centred on x = 297.5. At unit 10 it spans x 217.5 to 357.5 between y 30 and
            // 55, with a point out to 377.5 on the right and a shallow notch in to 222.5 on the
            // left.
            p3.moveTo(297.5f - 8 * defaultMaxLines, 3 * defaultMaxLines);
            p3.lineTo(297.5f + 6 * defaultMaxLines, 3 * defaultMaxLines);
            p3.lineTo(297.5f + 8 * defaultMaxLines, 4.25f * defaultMaxLines);
            p3.lineTo(297.5f + 6 * defaultMaxLines, 5.5f * defaultMaxLines);
            p3.lineTo(297.5f - 8 * defaultMaxLines, 5.5f * defaultMaxLines);
            p3.lineTo(297.5f - 7.5f * defaultMaxLines, 4.25f * defaultMaxLines);
            p3.lineTo(297.5f - 8 * defaultMaxLines, 3 * defaultMaxLines);
            canvas.drawPath(p3, paint);


            // The text uses the page's background colour on the white banner.
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.parseColor("#3f9ba8"));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(20);

            p3.reset();
            // The baseline path runs 16 units across the banner at y 43.5. With centre alignment
            // the text is centred on the path's midpoint, x 297.5, and a vOffset of 6 moves it
            // down to about 49.5.
            p3.moveTo(297.5f - 8 * defaultMaxLines, 4.35f * defaultMaxLines);
            p3.lineTo(297.5f + 8 * defaultMaxLines, 4.35f * defaultMaxLines);
            canvas.drawTextOnPath("You're invited to a", p3, 0, 6, textPaint);

            // Leaves the shared paint without this page's colour for whatever draws next.
            paint.reset();
            paint.setAntiAlias(true);
        }
    }
    /**
     * Prepares the drawing surface and sets the layout values the page geometry depends on. It
     * then loads fonts, adds the text column and exports the PDF, returning the bitmap that
     * initialize created.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        // The request's data payload is cast here; a payload of any other type throws
        // ClassCastException.
        request = (RenderRequest) renderRequest.data;
        // Unit for the geometry in preparePage and for the gaps between text lines: 20 before the
        // date, 5 (integer 10/2) before the time, 10 before the venue and 20 before RSVP.
        defaultMaxLines = 10;
        bottomMargin = 14;
        variant = 0;
        headingFont = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        subheadingFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        int ink = Color.parseColor("#22313f");
        // The ribbons frame the top; the text sits below them.
        columnGap = addText(60, 280, 475, "Farewell", ink, Paint.Align.CENTER, 64, scriptFont, false, 1);
        // The name line is skipped when name is null or empty, so the date then follows straight
        // after the title's returned y.
        if (request.name != null && !request.name.equalsIgnoreCase(""))
            columnGap = addText(60, columnGap, 475, request.name.toUpperCase(), ink, Paint.Align.CENTER, 30, headingFont, false, 2);
        // The text box starts at x 60 and is 475 wide, ending at 535, so centred lines sit on x
        // 297.5 like the banner.
        columnGap = addText(60, columnGap + 2 * defaultMaxLines, 475, request.getDayName() + ", " + request.getDay() + " " + AppUtils.monthName(request.getMonth()) + " " + request.getYear(), ink, Paint.Align.CENTER, 18, subheadingFont, false, 2);
        columnGap = addText(60, columnGap + defaultMaxLines / 2, 475, request.getTime(), ink, Paint.Align.CENTER, 18, subheadingFont, false, 1);
        columnGap = addText(60, columnGap + defaultMaxLines, 475, request.getVenue(), ink, Paint.Align.CENTER, 16, subheadingFont, false, 3);
        // RSVP appears only with a non-empty contact number. Its returned y is not stored, since
        // nothing follows.
        if (request.getContactNumber() != null && !request.getContactNumber().equalsIgnoreCase(""))
            addText(60, columnGap + 2 * defaultMaxLines, 475, InvitationUtils.appendFirstLine(request, new StringBuilder("RSVP ")), ink, Paint.Align.CENTER, 15, subheadingFont, false, 1);
        // Export runs after every addText call, so the whole column is in place.
        exportPdf("Farewell Party");
        return bitmap;
    }
}
