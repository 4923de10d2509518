/*
 * Draws a one-page New Year party invitation with the canvas and paint inherited from
 * PdfCardDrawer, then exports it as a PDF. preparePage paints the background: a purple panel, gold
 * stars placed in left/right pairs about x = 297.5 (half of 595), and a purple badge with gold
 * outlines. createInvitation sets the layout fields and fonts. When the request carries
 * PartyDetails, it stacks text from top to bottom by storing each addText or addLine result back
 * into ctop. Every star and badge measure in preparePage scales with ctopGap, which
 * createInvitation sets to 14.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

public final class InvitationPoster extends PdfCardDrawer
{
    /**
     * ctop is the running y cursor for the next item. cleft and cwidth are the current text
     * column, and pleft and pwidth are the full-width column they are reset to after the title
     * block.
     */
    public int ctopGap, pleft, ctop, cleft, pwidth, cwidth;
    /**
     * These colours are shared by the background, the stars, the badge outlines, the title rules
     * and the date banner.
     */
    public final int goldColor = Color.parseColor("#e9c35b");
    public final int purpleColor = Color.parseColor("#3f0057");
    public int ctextSize;
    public Typeface bodyFont, subFont, nameFont, titleFont;
    public PartyDetails details;

    @Override
    public final void preparePage(int pageIndex)
    {
        float x1, x2, x3, y1, y2, y3, y4, y5, y6, y7;

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(purpleColor);
        // drawRect takes left, top, right, bottom, so with ctopGap 14 the purple panel runs from y
        // 7 to y 813 across the full 595 width.
        canvas.drawRect(0, ctopGap / 2f, 595, 841 - ctopGap * 2, paint);

        // drawStar takes the star's top-left x and y, its colour and its size, and the star covers
        // 0.95 of that size to the right and below.
        drawStar(297.5f - ctopGap / 2f, ctopGap * 5, goldColor, ctopGap * 3 / 2f);

        drawStar(297.5f - ctopGap * 4, ctopGap * 3, goldColor, ctopGap);
        drawStar(ctopGap * 9, ctopGap * 8, goldColor, ctopGap);
        drawStar(ctopGap * 3, ctopGap * 3, goldColor, ctopGap);

        drawStar(ctopGap * 5 / 2f, ctopGap * 10, goldColor, ctopGap);
        drawStar(ctopGap * 3 / 2f, ctopGap * 16, goldColor, ctopGap);
        drawStar(ctopGap * 4, ctopGap * 19, goldColor, ctopGap);
        drawStar(ctopGap * 7, ctopGap * 22, goldColor, ctopGap);
        drawStar(ctopGap * 4, ctopGap * 25, goldColor, ctopGap);
        drawStar(ctopGap * 3 / 2f, ctopGap * 28, goldColor, ctopGap);
        drawStar(ctopGap * 9, ctopGap * 33, goldColor, ctopGap);
        drawStar(ctopGap * 5, ctopGap * 36, goldColor, ctopGap);

        drawStar(ctopGap * 12, ctopGap * 2, goldColor, ctopGap * 5 / 2f);
        drawStar(ctopGap * 7, ctopGap * 5 / 2f, goldColor, ctopGap * 5 / 2f);
        drawStar(ctopGap * 4, ctopGap * 13, goldColor, ctopGap * 5 / 2f);
        drawStar(ctopGap * 1, ctopGap * 23, goldColor, ctopGap * 5 / 2f);
        drawStar(ctopGap * 5 / 2f, ctopGap * 30, goldColor, ctopGap * 5 / 2f);
        drawStar(ctopGap * 1, ctopGap * 35, goldColor, ctopGap * 5 / 2f);

        // Right-hand stars repeat the left-hand offsets measured back from 595. Because a star
        // grows rightward from x, each pair is close to mirrored but not exact.
        drawStar(297.5f + ctopGap * 4, ctopGap * 3, goldColor, ctopGap);
        drawStar(595 - ctopGap * 9, ctopGap * 8, goldColor, ctopGap);
        drawStar(595 - ctopGap * 3, ctopGap * 3, goldColor, ctopGap);

        drawStar(595 - ctopGap * 5 / 2f, ctopGap * 10, goldColor, ctopGap);
        drawStar(595 - ctopGap * 3 / 2f, ctopGap * 16, goldColor, ctopGap);
        drawStar(595 - ctopGap * 4, ctopGap * 19, goldColor, ctopGap);
        drawStar(595 - ctopGap * 7, ctopGap * 22, goldColor, ctopGap);
        drawStar(595 - ctopGap * 4, ctopGap * 25, goldColor, ctopGap);
        drawStar(595 - ctopGap * 3 / 2f, ctopGap * 28, goldColor, ctopGap);
        drawStar(595 - ctopGap * 9, ctopGap * 33, goldColor, ctopGap);
        drawStar(595 - ctopGap * 5, ctopGap * 36, goldColor, ctopGap);

        drawStar(595 - ctopGap * 14, ctopGap * 2, goldColor, ctopGap * 5 / 2f);
        drawStar(595 - ctopGap * 9, ctopGap * 5 / 2f, goldColor, ctopGap * 5 / 2f);
        drawStar(595 - ctopGap * 6, ctopGap * 13, goldColor, ctopGap * 5 / 2f);
        drawStar(595 - ctopGap * 3, ctopGap * 23, goldColor, ctopGap * 5 / 2f);
        drawStar(595 - ctopGap * 9 / 2f, ctopGap * 30, goldColor, ctopGap * 5 / 2f);
        drawStar(595 - ctopGap * 3, ctopGap * 35, goldColor, ctopGap * 5 / 2f);
        drawStar(297.5f - ctopGap * 3 / 2f, ctopGap * 36, goldColor, ctopGap * 3 / 2f);
        drawStar(297.5f - ctopGap * 5, ctopGap * 36, goldColor, ctopGap);
        drawStar(297.5f + ctopGap * 3, ctopGap * 36, goldColor, ctopGap);

        // With ctopGap 14, baseGap is 84 and gap is 8.4. Badge vertices are whole gaps from x
        // 297.5, so the badge spans about 112.7 to 482.3 across and y 84 to 84 + 50 * 8.4 = 504
        // down.
        float baseGap = ctopGap * 6;
        float gap = baseGap / 10;

        // The reset drops the state drawStar left behind. The CornerPathEffect with radius baseGap
        // then rounds every badge corner for both the fill and the stroke.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(purpleColor);
        paint.setPathEffect(new CornerPathEffect(baseGap));

        // outer outline of the title badge, filled and then stroked
        Path path = new Path();
        path.reset();
        // The outline starts at a top-centre dip 3 gaps below the top corners and runs down the
        // right side, then back up the left.
        path.moveTo(297.5f, baseGap + gap * 3);

        x1 = 297.5f + 16 * gap;
        path.lineTo(x1, baseGap);
        path.lineTo(x1, baseGap);

        x2 = 297.5f + 17 * gap;
        // The y values returned here and below (y1, y3, y5) are reused for the left half, so both
        // sides of the badge line up.
        y1 = DrawingHelper.lineToLinearY(gap, 6, baseGap, path, x2);

        x3 = 297.5f + 22 * gap;
        y2 = baseGap + 9 * gap;
        path.lineTo(x3, y2);
        path.lineTo(x3, y2);

        y3 = DrawingHelper.lineToLinearY(gap, 25, baseGap, path, 297.5f + 19 * gap);

        y4 = baseGap + 41 * gap;
        path.lineTo(x3, y4);
        path.lineTo(x3, y4);

        y5 = DrawingHelper.lineToLinearY(gap, 44, baseGap, path, x2);

        y6 = baseGap + 50 * gap;
        path.lineTo(x1, y6);
        path.lineTo(x1, y6);

        // The bottom centre point sits 3 gaps above the bottom corners, matching the dip at the
        // top.
        path.lineTo(297.5f, baseGap + 47 * gap);

        x1 = 297.5f - 16 * gap;
        path.lineTo(x1, y6);
        path.lineTo(x1, y6);

        x2 = 297.5f - 17 * gap;
        path.lineTo(x2, y5);

        x3 = 297.5f - 22 * gap;
        path.lineTo(x3, y4);
        path.lineTo(x3, y4);

        path.lineTo(297.5f - 19 * gap, y3);

        path.lineTo(x3, y2);
        path.lineTo(x3, y2);

        path.lineTo(x2, y1);

        DrawingHelper.drawTriangle(path, x1, baseGap, x1, baseGap);
        // The same path is drawn twice: first filled purple, then stroked gold with width gap (8.4
        // at ctopGap 14), so the border straddles the outline.
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gap);
        paint.setColor(goldColor);
        canvas.drawPath(path, paint);

        // inner outline of the title badge
        path.reset();
        // The inner outline sits about one gap inside the outer one and is only stroked, 2 wide.
        // Its side points reuse y3 from the outer outline at ±18 gaps.
        path.moveTo(297.5f, baseGap + gap * 4);

        x1 = 297.5f + 15 * gap;
        y1 = baseGap + gap * 2;
        path.lineTo(x1, y1);
        path.lineTo(x1, y1);

        y2 = DrawingHelper.lineToLinearY(gap, 7, baseGap, path, x1);

        x2 = 297.5f + 20 * gap;
        y4 = baseGap + 10 * gap;
        path.lineTo(x2, y4);
        path.lineTo(x2, y4);

        path.lineTo(297.5f + 18 * gap, y3);

        y5 = baseGap + 40 * gap;
        path.lineTo(x2, y5);
        path.lineTo(x2, y5);

        y6 = DrawingHelper.lineToLinearY(gap, 43, baseGap, path, x1);

        y7 = baseGap + 48 * gap;
        path.lineTo(x1, y7);
        path.lineTo(x1, y7);

        path.lineTo(297.5f, baseGap + gap * 46);

        x1 = 297.5f - 15 * gap;
        path.lineTo(x1, y7);
        path.lineTo(x1, y7);

        path.lineTo(x1, y6);

        x2 = 297.5f - 20 * gap;
        path.lineTo(x2, y5);
        path.lineTo(x2, y5);

        path.lineTo(297.5f - 18 * gap, y3);

        path.lineTo(x2, y4);
        path.lineTo(x2, y4);

        path.lineTo(x1, y2);

        DrawingHelper.drawTriangle(path, x1, y1, x1, y1);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);
        canvas.drawPath(path, paint);
        // Leaving the paint reset with anti-aliasing means later drawing does not inherit the
        // corner effect or the stroke.
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final Bitmap createInvitation(Context context, Activity activity, boolean isPreviewMode, boolean hasEmbeddedFonts, RenderRequest config)
    {
        String dname, suffix;
        float x, y;

        // The bitmap from initialize is the one returned after exportPdf.
        Bitmap bitmap = initialize(context, isPreviewMode, hasEmbeddedFonts);
        // A config.data of another type throws ClassCastException. With null, no text is added but
        // exportPdf still runs.
        details = (PartyDetails) config.data;

        ctopGap = 14;
        pleft = 56;
        bottomMargin = 14;
        cleft = 56;
        pwidth = 483;
        cwidth = 483;
        ctextSize = 17;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/rebelton-medium.ttf");
        nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        nameFont = Typeface.create(nameFont, Typeface.BOLD);
        subFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
        bodyFont = Typeface.create(subFont, Typeface.BOLD);

        if(details!=null)
        {
            // cwidth is 42 + 483 / 2 (integer, 241) = 283, and cleft = (595 - 283) / 2 = 156,
            // which centres a narrow column. ctop 168 places the title inside the badge, which
            // spans y 84 to 504.
            cwidth = ctopGap * 3 + pwidth / 2;
            ctop = ctopGap * 12;
            cleft = (595 - cwidth) / 2;

            ctop = addText(cleft, ctop, cwidth, "NEW", Color.WHITE, Paint.Align.CENTER, ctextSize + 80, titleFont, false, 1);
            // Moving up by ctopGap / 2 (7) tightens the gap between NEW and YEAR.
            ctop = ctop - (ctopGap/2);

            ctop = addText(cleft, ctop, cwidth, "YEAR", Color.WHITE, Paint.Align.CENTER, ctextSize + 75, titleFont, false, 1) + ctopGap;

            // addLine returns a y. Integer ctopGap / 4 is 3, which pulls CELEBRATION up toward the
            // rule.
            ctop = addLine(cleft, cleft+cwidth, ctop, ctop, goldColor, Paint.Style.STROKE, 2)-(ctopGap/4);

            ctop = addText(cleft, ctop, cwidth, "CELEBRATION", Color.WHITE, Paint.Align.CENTER, ctextSize + 23, subFont, false, 1);
            addLine(cleft, cleft+cwidth, ctop, ctop, goldColor, Paint.Style.STROKE, 2);

            cwidth = pwidth;
            cleft = pleft;
            // The lower block starts at a fixed y of 532, which is 28 below the badge bottom at
            // 504, regardless of where the title text ended.
            ctop = ctopGap * 2 + 504;

            ctop = addText(cleft, ctop, cwidth,
                    "PLEASE JOIN US FOR A NEW YEAR PARTY", Color.parseColor("#edd4f3"),
                    Paint.Align.CENTER, ctextSize, bodyFont, false, 1) + ctopGap;

            if (details.title != null && !details.title.equalsIgnoreCase(""))
            {
                ctop = addText(cleft, ctop, cwidth, details.title.toUpperCase(), Color.WHITE,
                        Paint.Align.CENTER, ctextSize + 35, nameFont,
                        false, 1);
                ctop += ctopGap * 3 / 2;
            }

            // boxTop keeps the date line's top so the banner can be drawn behind it before the
            // text moves ctop.
            int boxTop = ctop;

            // The date line is dayName, then ", " and month, then " " with day and its suffix, then
            // " AT " and time. An empty part also drops the separator in front of it.
            dname = "";
            if (details.dayName != null && !details.dayName.equalsIgnoreCase(""))
            {
                dname = dname + details.dayName;
            }

            if (details.month != null && !details.month.equalsIgnoreCase(""))
            {
                dname = dname + ", " + details.month;
            }

            if (details.day != null && !details.day.equalsIgnoreCase(""))
            {
                // parseInt throws NumberFormatException for a day such as "31st" or one with
                // spaces. Worked cases: 22 → "nd", 101 → "st", 112 → "th".
                int day = Integer.parseInt(details.day);
                suffix = "th";
                // 11th, 12th and 13th keep "th"
                if (day % 100 < 11 || day % 100 > 13)
                {
                    suffix = (day % 10 == 1) ? "st"
                            : ((day % 10 == 2) ? "nd"
                            : ((day % 10 == 3) ? "rd" : suffix));
                }

                dname = dname + " " + details.day + suffix;
            }

            if (details.time != null && !details.time.equalsIgnoreCase(""))
            {
                dname = dname + " AT " + details.time;
            }

            // The height is measured with the same width, size, font and last argument as the date
            // text drawn below, so the banner fits that text.
            int textHeight = 0;
            textHeight += measureTextHeight(cwidth, dname.toUpperCase(), Color.WHITE,
                        Paint.Align.CENTER, ctextSize + 2, bodyFont, false, 2);

            // gold banner with pointed ends behind the date line
            Path path = new Path();
            // The banner reaches ctopGap past the column on each side, from x 42 to x 553 with the
            // full-width column.
            x = cleft - ctopGap;
            InvitationUtils.moveToQuotient(ctopGap, 3, boxTop, path, x);

            x = cleft + cwidth + ctopGap;
            DrawingHelper.lineToQuotientY(ctopGap, 3, boxTop, path, x);

            // The side point at mid-height sits ctopGap in from the corner x values. For example,
            // boxTop 600 and textHeight 30 give y 615.
            x = cleft + cwidth;
            y = textHeight / 2f + boxTop;
            path.lineTo(x, y);

            x = cleft + cwidth + ctopGap;
            DrawingHelper.lineToNegatedQuotientY(ctopGap, 3, boxTop + textHeight, path, x);

            x = cleft - ctopGap;
            DrawingHelper.lineToNegatedQuotientY(ctopGap, 3, boxTop + textHeight, path, x);

            x = cleft;
            path.lineTo(x, y);
            path.close();

            // The banner is drawn before the date text so the purple text lands on top of the
            // gold. ctop still equals boxTop, so the text starts at the banner's top.
            addPath(path, goldColor, Paint.Style.FILL, 2, null, null);

            ctop = addText(cleft, ctop, cwidth,
                    dname.toUpperCase(), purpleColor,
                    Paint.Align.CENTER, ctextSize + 2, bodyFont,
                    false, 2);

            ctop += ctopGap * 3 / 2;

            // Venue and contact lines are optional, and each one present is followed by another
            // ctopGap of space.
            if (details.venue != null && !details.venue.equalsIgnoreCase(""))
            {
                ctop = addText(cleft, ctop, cwidth,
                        details.venue.toUpperCase(), Color.parseColor("#edd4f3"),
                        Paint.Align.CENTER, ctextSize, subFont,
                        false, 3) + ctopGap;
            }

            if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase(""))
            {
                ctop = addText(cleft, ctop, cwidth,
                        "CONTACT ONLY AT " + details.contactNumber, Color.WHITE,
                        Paint.Align.CENTER, ctextSize, bodyFont,
                        false, 2)+ctopGap;

            }
        }
        exportPdf("New Year Party");
        return bitmap;
    }

    /**
     * Fills a five-pointed star whose box starts at (x, y) and spans 0.95 * gap each way. For
     * example, gap 14 gives about 13.3 by 13.3.
     */
    public final void drawStar(float x, float y, int color, float gap)
    {
        // Resetting first keeps a stroke style or path effect left from earlier drawing from
        // changing the star.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();

        // The ten vertices alternate outer tip and inner point, starting at the left tip 0.38 *
        // gap down and going clockwise.
        float x1 = x, y1 = y + 38 * gap / 100;

        path.moveTo(x1, y1);

        x1 = x + 38 * gap / 100;
        y1 = y + 38 * gap / 100;
        path.lineTo(x1, y1);

        x1 = x + 50 * gap / 100;
        y1 = y;
        path.lineTo(x1, y1);

        x1 = x + 62 * gap / 100;
        y1 = y + 38 * gap / 100;
        path.lineTo(x1, y1);

        x1 = x + 95 * gap / 100;
        y1 = y + 38 * gap / 100;
        path.lineTo(x1, y1);

        x1 = x + 67 * gap / 100;
        y1 = y + 60 * gap / 100;
        path.lineTo(x1, y1);

        // The lower-right tip's x comes from DrawingHelper.proportionalOffset with 78 and 100,
        // while its y is 0.95 * gap down like the lower-left tip.
        x1 = DrawingHelper.proportionalOffset(gap, 78, 100, x);
        y1 = y + 95 * gap / 100;
        path.lineTo(x1, y1);

        x1 = x + 50 * gap / 100;
        y1 = y + 75 * gap / 100;
        path.lineTo(x1, y1);

        x1 = x + 20 * gap / 100;
        y1 = y + 95 * gap / 100;
        path.lineTo(x1, y1);

        x1 = x + 30 * gap / 100;
        y1 = y + 60 * gap / 100;
        path.lineTo(x1, y1);
        path.close();
        canvas.drawPath(path, paint);
    }
}
