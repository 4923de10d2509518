/*
 * Draws a one-page baby shower invitation and returns the bitmap that initialize produces.
 * buildInvitation stores spacing numbers and typefaces in fields and adds a circular photo
 * drawable. It then lays out text from top to bottom, feeding each addText result back in as the
 * next top, and ends by calling exportPdf. preparePage paints the pink background and, for page 1
 * only, a staggered petal pattern, a notched white frame and a ring, strap, bow and heart motif,
 * all sized from DistanceBetweenLines; drawPetal draws one petal of that pattern. The canvas,
 * paint and path are fields shared by every drawing step, so each step sets its own style, width,
 * color and path effect before drawing.
 */
package app.invitation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * The fields are public and are all set again by each buildInvitation call; canvas, paint and path
 * are not declared here and come from PdfCardDrawer.
 */
public final class BabyShowerTemplate extends PdfCardDrawer {
    /**
     * DistanceBetweenLines is the base unit for most offsets, in the text spacing and in the
     * decoration sizes alike; at 14 the photo half-size is 56 and the petal scale is 14 / 5 = 2.8.
     */
    public int DistanceBetweenLines, textSpaceFromTop, airingTop, airingLeft, offset, airingRight, extraSpacing;

    public RenderRequest invitation;
    public Typeface scriptTypeface;
    public Typeface nameTypeface;
    public String accentColor;
    public int lineSpacing;
    public Typeface labelTypeface;
    public Typeface boldTypeface;

    public final Bitmap buildInvitation(Context context, Activity activity, boolean isPdf,
                                  boolean isPreview, RenderRequest data) {
        // The bitmap returned at the end comes from this call, made before any drawable or text is
        // added.
        Bitmap pdfBitmap = initialize(context, isPdf, isPreview);

        // The request to render is carried inside the given one
        invitation = (RenderRequest) data.data;

        // These values must be in place before layout, since the offsets below multiply
        // DistanceBetweenLines. Each addText call passes lineSpacing plus a fixed amount as its
        // eighth argument, for example 10 + 12 = 22 for the label lines.
        DistanceBetweenLines = 14;
        textSpaceFromTop = 56;
        bottomMargin = 7;
        airingLeft = 56;
        offset = 483;
        airingRight = 0;
        accentColor = "#515b66";
        lineSpacing = 10;
        extraSpacing = 28;

        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        nameTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        labelTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
        boldTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);

        // Photo center: x = 56 + 297 = 353 and y = 210 - 84 = 126. The bounds extend 56 on each
        // side, giving the square from 297 to 409 across and 70 to 182 down.
        int x = DistanceBetweenLines * 4 + 297;
        int y = 210 - DistanceBetweenLines * 6;
        Bitmap bitmap = cropToCircle(loadProfileBitmap(invitation.photoPath),
                DistanceBetweenLines * 0);
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(x - DistanceBetweenLines * 4, y - DistanceBetweenLines * 4,
                x + DistanceBetweenLines * 4, y + DistanceBetweenLines * 4);
        addDrawable(drawable);

        pageNumber =1;
        // Text column values: left 112, right 595 - 224 = 371, first top 336.
        airingLeft =textSpaceFromTop * 2;
        airingTop =336;
        airingRight =595  - (textSpaceFromTop * 2) * 2;

        // Invitation Text
        if (invitation != null) {

            // Each addText result replaces airingTop, so every line is placed below the one
            // before. The fixed lines (title, labels, closing) pass true and 100 as the last two
            // arguments; the lines built from the request pass false and small counts.
            airingTop =addText(airingLeft, airingTop, airingRight, "Baby Shower",
                    Color.parseColor("#ff91be"), Paint.Align.CENTER, lineSpacing + 45, scriptTypeface, true, 100);
            airingTop = airingTop + DistanceBetweenLines;
            airingTop =addText(airingLeft, airingTop, airingRight, "Join us for a".toUpperCase(),
                    Color.parseColor(accentColor), Paint.Align.CENTER, lineSpacing + 12, labelTypeface,
                    true, 100);
            airingTop =addText(airingLeft, airingTop, airingRight, "baby shower honoring".toUpperCase(),
                    Color.parseColor(accentColor), Paint.Align.CENTER, lineSpacing + 12, labelTypeface,
                    true, 100);


            String honoree = (String) invitation.name;
            // With no name the top moves down 70, in place of the 28 gap plus the name line's own
            // height.
            if (honoree != null && !honoree.equalsIgnoreCase("")) {
                airingTop = airingTop + DistanceBetweenLines * 2;
                // The name gets a wider column than the other lines: 42 further left and 84 wider,
                // so left 70 and right 455.
                airingTop =addText(airingLeft - DistanceBetweenLines * 3, airingTop, airingRight + DistanceBetweenLines * 6, ((String) invitation.name).toUpperCase(),
                        Color.parseColor("#ff91be"), Paint.Align.CENTER, lineSpacing + 27, nameTypeface,
                        false, 1);
            } else {
                airingTop = airingTop + DistanceBetweenLines * 5;
            }


            airingTop = airingTop + DistanceBetweenLines * 2;
            // Parts are joined in a fixed order: weekday, then ", " and the month, then " " and
            // the day. With no weekday the line begins with ", ", and the line is drawn even when
            // all three are empty.
            String extraLine = "";
            if (invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase("")) {
                extraLine = InvitationUtils.appendThirdLine(invitation, new StringBuilder().append(""));
            }
            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                extraLine = InvitationUtils.appendSanitizedName(invitation, new StringBuilder().append(extraLine).append(
                        ", "));
            }
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                extraLine = InvitationUtils.appendSecondLine(invitation, new StringBuilder().append(extraLine).append(
                        " "));
            }
            airingTop =addText(airingLeft, airingTop, airingRight, extraLine.toUpperCase(), Color.parseColor(accentColor),
                    Paint.Align.CENTER, lineSpacing + 12, boldTypeface, false, 1);
            // The time gets its own line under the date, and only when it is set.
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                airingTop =addText(airingLeft, airingTop, airingRight, invitation.getTime(),
                        Color.parseColor(accentColor), Paint.Align.CENTER, lineSpacing + 12, boldTypeface,
                        false, 1);
            }

            airingTop = airingTop + DistanceBetweenLines * 2;
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                airingTop =addText(airingLeft, airingTop, airingRight, invitation.getVenue(), Color.parseColor(accentColor),
                        Paint.Align.CENTER, lineSpacing + 10, Typeface.defaultFromStyle(Typeface.NORMAL),
                        false, 3);
            }
            // The RSVP line's result is not kept, because the closing lines below restart at a
            // fixed top of 773. The contact text is appended by appendFirstLine after the "RSVP -
            // " prefix.
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                addText(airingLeft, airingTop, airingRight,
                        InvitationUtils.appendFirstLine(invitation, new StringBuilder().append("RSVP - ")),
                        Color.parseColor(accentColor), Paint.Align.CENTER, lineSpacing + 10,
                        Typeface.defaultFromStyle(Typeface.NORMAL), false, 2);
            }
            airingTop =773;
            airingTop =addText(airingLeft, airingTop, airingRight, "C O M E  &  C E L E B R A T E",
                    Color.parseColor(accentColor), Paint.Align.CENTER, lineSpacing + 6,
                    Typeface.defaultFromStyle(Typeface.NORMAL), true, 100);
            airingTop =addText(airingLeft, airingTop, airingRight, "W I T H  U S",
                    Color.parseColor(accentColor), Paint.Align.CENTER, lineSpacing + 6,
                    Typeface.defaultFromStyle(Typeface.NORMAL), true, 100);

        }
        // exportPdf runs only after every drawable and text line has been added, and it takes the
        // card title.
        exportPdf("Baby Shower");

        return pdfBitmap;
    }

    /**
     * Paints the full 595 by 841 background and draws the decoration only when pageNumber is 1.
     * Every loop and size here uses DistanceBetweenLines, so it needs the value buildInvitation
     * sets. At 0 the petal loops' steps would be 0 and would never advance.
     */
    @Override
    public final void preparePage(int pageNumber) {
        // Draw Background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffa4c5"));
        canvas.drawRect(0, 0,  595, 841, paint);

        if (pageNumber == 1) {
            int i = 1;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(Color.parseColor("#fdd6e5"));
            // Columns are 21 apart (0 to 609, 30 columns) and rows 42 apart (0 to 840, 21 rows). i
            // counts columns, so every even column is shifted down 21 to stagger the pattern. Both
            // limits run one unit past the page edge, so petals reach the edges.
            for (int x = 0; x <=  595 + DistanceBetweenLines; x = x + (3 * DistanceBetweenLines) / 2) {
                for (int y = 0; y <= 841 + DistanceBetweenLines; y = y + (3 * DistanceBetweenLines)) {
                    if (i % 2 == 0) {
                        drawPetal(x, y + (3 * DistanceBetweenLines) / 2, DistanceBetweenLines / 5f, paint);
                    } else {
                        drawPetal(x, y, DistanceBetweenLines / 5f, paint);
                    }
                }
                i++;
            }

            // Square background
            paint.setStrokeWidth(1f * DistanceBetweenLines - 1f * DistanceBetweenLines / 5f);
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setPathEffect(new CornerPathEffect(0));
            path = new Path();
            path.moveTo(160.65f, -DistanceBetweenLines);
            path.quadTo(154.7f, 67.28f, 87.42f, 67.28f);
            path.lineTo(87.42f, 100.92f);
            path.quadTo(20.14f, 100.92f, 20.14f, 168.2f);
            path.lineTo(20.14f, 672.8f);
            path.quadTo(20.14f, 740.08f, 87.42f, 740.08f);
            path.lineTo(87.42f, 773.72f);
            path.quadTo(154.7f, 773.72f, 154.7f, DistanceBetweenLines + 841);
            path.lineTo(440.3f, DistanceBetweenLines * 2 + 841);
            path.quadTo(440.3f, 773.72f, 507.58f, 773.72f);
            path.lineTo(507.58f, 740.08f);
            path.quadTo(574.86f, 740.08f, 574.86f, 672.8f);
            path.lineTo(574.86f, 168.2f);
            path.quadTo(574.86f, 100.92f, 507.58f, 100.92f);
            path.lineTo(507.58f, 67.28f);
            path.quadTo(440.3f, 67.28f, 440.3f, -DistanceBetweenLines);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(1f * DistanceBetweenLines - 1f * DistanceBetweenLines / 5f);
            paint.setColor(Color.parseColor("#ff80ae"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            path.reset();

            // Lower half circle
            int width = 3 * DistanceBetweenLines / 2;

            paint.setColor(Color.parseColor("#ff80ae"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(width / 5f);
            canvas.drawArc(297 - width * 5, 168 - width * 5, 297 + width * 5, 168 + width * 5, 0, 180, true, paint);
            paint.setStrokeWidth(width / 5f);
            paint.setColor(Color.parseColor("#ffa4c5"));
            canvas.drawArc(297 - width * 4, 168 - width * 4, 297 + width * 4, 168 + width * 4, 0, 180, true, paint);


            // The dash pattern is 1 on and 5 off. The white dashed arc has radius 105 - 7 = 98, so
            // it runs inside the ring.
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{1, 5}, 0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width / 10f);
            paint.setPathEffect(dashPathEffect);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPath(path, paint);
            canvas.drawArc(297 - width * 5 + width / 3f, 168 - width * 5 + width / 3f, 297 + width * 5 - width / 3f, 168 + width * 5 - width / 3f, 0, 180, true, paint);

            //Tie inverted triangle
            paint.setPathEffect(new CornerPathEffect(DistanceBetweenLines));
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.parseColor("#6a6a84"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width * 60 / 100f);
            path = new Path();
            path.moveTo(297 - width * 6, 168 + width * 3);
            path.lineTo(297 - width * 4 - width * 30 / 100f, 168 + width * 3);
            path.arcTo(297 - width * 5 - width * 30 / 100f, 168 - width * 5 - width * 30 / 100f, 297 + width * 5 + width * 30 / 100f, 168 + width * 5 + width * 40 / 100f, 144, -100, false);
            path.lineTo(297 + width * 5, 168 + width * 3 + width / 4f);
            path.lineTo(297 + width * 6 + width / 3f, 168 + width * 3 + width / 2f);
            path.lineTo(297 + width * 6 + width / 2f, 168 + width * 4);
            canvas.drawPath(path, paint);

            //Tie bow
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStrokeWidth(width * 30 / 100f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Two bow circles of radius 31.5 sit at (244.5, 273) and (349.5, 273). They are filled
            // white first and then outlined in grey at width 6.3 over the same shapes.
            canvas.drawCircle(297 - (width * 5) / 2f, 168 + width * 5, (width * 3) / 2f, paint);
            canvas.drawCircle(297 + (width * 5) / 2f, 168 + width * 5, (width * 3) / 2f, paint);
            paint.setColor(Color.parseColor("#6a6a84"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(297 - (width * 5) / 2f, 168 + width * 5, (width * 3) / 2f, paint);
            canvas.drawCircle(297 + (width * 5) / 2f, 168 + width * 5, (width * 3) / 2f, paint);
            paint.setStrokeWidth(width / 10f);
            paint.setStyle(Paint.Style.STROKE);

            // Fifteen spokes per circle, one every 24 degrees from 0 to 336. Each starts one unit
            // from the center along its angle and ends at radius 31.5, with the end y taken from
            // DrawingHelper.scaledSin against the center y of 273.
            for (int b = 0; b < 360; b = b + 24) {
                path = new Path();
                path.moveTo((float) (297 - (width * 5) / 2f + Math.cos(Math.toRadians(b))), (float) (168 + width * 5 + Math.sin(Math.toRadians(b))));
                path.lineTo((float) (297 - (width * 5) / 2f + (width * 3) / 2f * Math.cos(Math.toRadians(b))), (float) DrawingHelper.scaledSin((double) b, (double) ((width * 3) / 2f), (double) (168 + width * 5)));
                canvas.drawPath(path, paint);
                path = new Path();
                path.moveTo((float) (297 + (width * 5) / 2f + Math.cos(Math.toRadians(b))), (float) (168 + width * 5 + Math.sin(Math.toRadians(b))));
                path.lineTo((float) (297 + (width * 5) / 2f + (width * 3) / 2f * Math.cos(Math.toRadians(b))), (float) DrawingHelper.scaledSin((double) b, (double) ((width * 3) / 2f), (double) (168 + width * 5)));
                canvas.drawPath(path, paint);

            }
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // The center dots have radius 7 and are filled in the grey still set on the paint.
            canvas.drawCircle(297 - (width * 5) / 2f, 168 + width * 5, width / 3f, paint);
            canvas.drawCircle(297 + (width * 5) / 2f, 168 + width * 5, width / 3f, paint);

            //hearts
            float addTos = 0;
            // The heart shape runs from the center (297, 168) left to (192, 168), then curves up
            // to a peak at (297, 42). It is filled pink, stroked in darker pink at width 7, then
            // dashed in white at 2.1; butt caps keep each dash at its set length, since round caps
            // would extend it.
            DrawingHelper.applyCornerPathEffect(addTos, paint);
            paint.setStrokeWidth(width / 3f);
            paint.setColor(Color.parseColor("#ffa4c5"));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path = new Path();
            path.moveTo(297, 168);
            path.lineTo(297 - width * 5, 168);
            path.quadTo(297 - width * 5 + width / 2f, 168 - width, 297 - width * 5 + width / 2f, 168 - width * 3 + width / 3f);
            path.quadTo(297 - width * 4 + width / 2f, 168 - width * 3, 297 - width * 3 + width / 3f, 168 - width * 5 + width / 3f);
            path.quadTo(297 - width, 168 - width * 5 + width / 3f, 297, 168 - width * 6);
            path.quadTo(297 - width, 168 - width * 3, 297, 168);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#ff80ae"));
            canvas.drawPath(path, paint);

            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStrokeWidth(width / 10f);
            paint.setPathEffect(dashPathEffect);
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPath(path, paint);

            // Dotted line

            paint.setColor(Color.parseColor("#fdd6e5"));
            paint.setStrokeWidth(width / 4f);
            DrawingHelper.applyCornerPathEffect(0, paint);
            // The stripe runs from x 192 to 402 at y 175 with width 5.25. The dots start at 192 +
            // 21 / 8 = 194 (integer division) and step by 21 * 45 / 100 = 9, giving 24 dots from
            // 194 to 401, each of radius 3.5 centered near y 177.33.
            canvas.drawLine(297 - width * 5, 168 + width / 3f, 297 + width * 5, 168 + width / 3f, paint);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (int x = 297 - width * 5 + width / 8; x <= 297 + width * 5; x = x + width * 45 / 100) {
                canvas.drawCircle(x, 168 + width / 3f + width / 9f,
                        width / 6f, paint);

            }
            // A stroke width of 0 is hairline mode in Android, so the loops below are essentially
            // filled shapes in the light pink still set on the paint.
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            //Bow

            path = new Path();
            // Both bow loops start on points of the heart outline: (202.5, 112) ends its first
            // curve and (241, 70) ends its second, so the loops reach from that edge toward the
            // center.
            path.moveTo(297 - width * 5 + width / 2f, 168 - width * 3 + width / 3f);
            path.quadTo(297 - width * 3, 168 - width, 297 - width, 168);
            path.quadTo(297 - width * 3, 168 - width - width / 2f, 297 - width * 4, 168 - width * 3);
            canvas.drawPath(path, paint);

            path = new Path();
            path.moveTo(297 - width * 3 + width / 3f, 168 - width * 5 + width / 3f);
            path.quadTo(297 - width * 2, 168 - width * 3, 297 - width / 2f, 168 - width);
            path.quadTo(297 - width * 2 + width / 4f, 168 - width * 3 - width / 4f, 297 - width * 2 - width / 4f, 168 - width * 5 + width / 4f);
            canvas.drawPath(path, paint);

        }
    }

    /**
     * The petal is built from two arcs side by side, each over an oval 2 * scale wide and tall
     * starting at y: the first spans x - scale to x + scale, the second x + scale to x + 3 *
     * scale. The method replaces the shared path field and draws with the caller's paint; with
     * scale 2.8 a petal spans about x - 2.8 to x + 8.4.
     */
    public final void drawPetal(int x, int y, float scale, Paint paint) {
        path = new Path();
        path.moveTo(x, y);
        // addArc starts its own contour, so the moveTo before it only leaves a lone point. arcTo
        // with forceMoveTo true also begins a new contour instead of joining the first arc, and
        // the curves that follow and close act on that last contour.
        path.addArc(x - scale, y, x + scale, y + scale * 2, 210, 150);
        path.arcTo(x + scale, y, x + scale * 3, y + scale * 2, 180, 150, true);
        DrawingHelper.quadToScaledY(scale, 3.5f, y, path, x + scale * 3.2f, y + scale * 2, x + scale);
        path.quadTo(x - scale * 1.5f, y + scale * 2, DrawingHelper.subtractFromProportion(scale, 9f, 10f, x), y + scale / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

}
