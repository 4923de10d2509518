/*
 * Builds a birthday invitation on a 595 by 841 point page, the bounds that all the hard-coded
 * coordinates assume. render fills the layout fields, draws the name, age, date, time, venue and
 * footer text through the inherited addText, then calls exportPdf. preparePage paints the frame,
 * corner ornaments, stripes, medallion, crown, ribbons and stars, and it reads nameY, nameBottom,
 * footerY, colors and invitation, so it needs render to have set them first. All drawing shares
 * the inherited paint and path: each helper resets the path and overwrites the paint's style,
 * colour, width and path effect, so a caller must set paint state again after calling one. The
 * inherited defaultMaxLines, fixed at 14 in render, is the length unit for most offsets.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import com.alvaria.invitationcard.invitationmaker.R;
import template.InvitationData;
import template.RenderRequest;

/**
 * Text positions pass through the inherited rowGap, columnGap and contentWidth, used as the x, y
 * and width arguments to addText; render and preparePage both overwrite them, so their values only
 * hold between consecutive calls.
 */
public final class BirthdayCardRenderer extends PdfCardDrawer {

    /**
     * Cast from RenderRequest.data in render; when it is null, render draws no text at all.
     */
    public InvitationData invitation;
    /**
     * Base text size; each addText call adds its own extra to it, e.g. 12 + 80 = 92 for the age.
     */
    public int textSizeBase;
    /**
     * Offset of the outer corner brackets from the page edges, 25 points, which puts them at x 25
     * and 595 - 25 = 570 and at y 25 and 841 - 25 = 816.
     */
    public int margin;
    /**
     * Four colours by role: 0 for the frame, stripes, medallion fill and most text; 1 for
     * ornament, diamond and banner fills; 2 for the medallion rim, the lines and stars under the
     * crown, and the age; 3 for the burst, diamond outlines, title and footer text.
     */
    public int[] colors;
    /**
     * Bold form of the bundled OrionRoman font, used for every text on the card.
     */
    public Typeface typeface;
    /**
     * y after the first one-unit gap below the top, 56 + 14 = 70; set only when a name exists and
     * otherwise left as it was, so it is 0 on a fresh instance.
     */
    public int nameY;
    /**
     * y that addText returns after drawing the name, or 56 when there is no name; the stripes hang
     * from it and the two red stars sit midway between it and nameY.
     */
    public int nameBottom;
    /**
     * End y of the venue text plus one and a half units; left unchanged when there is no venue, so
     * it is 0 on a fresh instance.
     */
    public int footerY;

    // Draws one ray of the sunburst around the central medallion
    public final void drawTriangle(int size, int angle) {
        // The three vertices lie 120 degrees apart on radius size around the medallion centre
        // (297.5, 336.4), each computed by DrawingHelper from an angle, a radius and a centre, so
        // one call fills one triangle in colors[3]; angles that differ by 120 give the same
        // triangle.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.colors[3]);
        this.paint.setStrokeWidth(2.0f);
        this.path.reset();
        float radius = size;
        float startAngle = angle;
        float x = (float) DrawingHelper.scaledCos(startAngle, radius, 297.5f);
        float y = (float) DrawingHelper.scaledSin(startAngle, radius, 336.4f);
        this.path.moveTo(x, y);
        float secondAngle = angle + 120;
        this.path.lineTo((float) DrawingHelper.scaledCos(secondAngle, radius, 297.5f), (float) DrawingHelper.scaledSin(secondAngle, radius, 336.4f));
        float thirdAngle = angle + 240;
        this.path.lineTo((float) DrawingHelper.scaledCos(thirdAngle, radius, 297.5f), (float) DrawingHelper.scaledSin(thirdAngle, radius, 336.4f));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
    }

    /**
     * Paints the decoration back to front: frame and brackets, dashed border, name stars, stripes,
     * burst, medallion, diamonds, crown, ribbons and title, with each layer drawn over the ones
     * before it.
     */
    @Override
    public final void preparePage(int pageIndex) {
        // Rounds star corners with a radius of one unit, 14 points; it is passed only to drawStar,
        // which installs it on the shared paint.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(this.defaultMaxLines);
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        // The frame is inset 5 percent of the width (29.75) and 3.5 percent of the height (29.435)
        // on each side, with 565.25 = 595 - 29.75 and 811.565 = 841 - 29.435.
        this.canvas.drawRect(29.75f, 29.435f, 565.25f, 811.565f, this.paint);
        // Corner ornaments of the outer frame
        this.paint.setColor(this.colors[1]);
        // Top-left bracket: its arms run five units (70 points) along the edges from (25, 25) and
        // are half a unit (7 points) thick, e.g. the vertex (32, 81). The other three brackets
        // reuse the same offsets against right = 570 or bottom = 816 with the signs flipped.
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(this.margin, this.margin);
        this.path.lineTo(this.margin, this.margin + (this.defaultMaxLines * 5));
        this.path.lineTo(this.margin + (this.defaultMaxLines / 2.0f), this.margin + (this.defaultMaxLines * 4));
        this.path.lineTo(this.margin + (this.defaultMaxLines / 2.0f), this.margin + (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToQuotientY(this.defaultMaxLines, 2.0f, this.margin, this.path, (this.defaultMaxLines * 4) + this.margin);
        this.path.lineTo(this.margin + (this.defaultMaxLines * 5), this.margin);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Right anchor, 595 - 25 = 570; subtracting the x offsets from it mirrors the left
        // bracket.
        int right = (595 - this.margin);
        this.path.reset();
        this.path.moveTo(right, this.margin);
        this.path.lineTo(right, this.margin + (this.defaultMaxLines * 5));
        this.path.lineTo(right - (this.defaultMaxLines / 2.0f), this.margin + (this.defaultMaxLines * 4));
        this.path.lineTo(right - (this.defaultMaxLines / 2.0f), this.margin + (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToQuotientY(this.defaultMaxLines, 2.0f, this.margin, this.path, right - (this.defaultMaxLines * 4));
        this.path.lineTo(right - (this.defaultMaxLines * 5), this.margin);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Bottom anchor, 841 - 25 = 816; the lower brackets subtract their y offsets from it,
        // which is why they call lineToNegatedQuotientY instead of lineToQuotientY.
        int bottom = (841 - this.margin);
        this.path.reset();
        this.path.moveTo(this.margin, bottom);
        this.path.lineTo(this.margin, bottom - (this.defaultMaxLines * 5));
        this.path.lineTo(this.margin + (this.defaultMaxLines / 2.0f), bottom - (this.defaultMaxLines * 4));
        this.path.lineTo(this.margin + (this.defaultMaxLines / 2.0f), bottom - (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines, 2.0f, bottom, this.path, (this.defaultMaxLines * 4) + this.margin);
        this.path.lineTo(this.margin + (this.defaultMaxLines * 5), bottom);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(right, bottom);
        this.path.lineTo(right, bottom - (this.defaultMaxLines * 5));
        this.path.lineTo(right - (this.defaultMaxLines / 2.0f), bottom - (this.defaultMaxLines * 4));
        this.path.lineTo(right - (this.defaultMaxLines / 2.0f), bottom - (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines, 2.0f, bottom, this.path, right - (this.defaultMaxLines * 4));
        this.path.lineTo(right - (this.defaultMaxLines * 5), bottom);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Inner corner ornaments
        this.paint.setColor(this.colors[1]);
        // Second set of brackets, inset 25/10 of a unit, 14 * 25 / 10 = 35 points, with arms 35/10
        // of a unit, 49 points, long.
        this.path.reset();
        this.path.moveTo((this.defaultMaxLines * 25) / 10.0f, (this.defaultMaxLines * 25) / 10.0f);
        DrawingHelper.lineToQuotientY(this.defaultMaxLines * 35, 10.0f, (this.defaultMaxLines * 25) / 10.0f, this.path, (this.defaultMaxLines * 25) / 10.0f);
        this.path.lineTo(((this.defaultMaxLines * 25) / 10.0f) + (this.defaultMaxLines / 2.0f), ((this.defaultMaxLines * 25) / 10.0f) + ((this.defaultMaxLines * 25) / 10.0f));
        this.path.lineTo(((this.defaultMaxLines * 25) / 10.0f) + (this.defaultMaxLines / 2.0f), ((this.defaultMaxLines * 25) / 10.0f) + (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToQuotientY(this.defaultMaxLines, 2.0f, (this.defaultMaxLines * 25) / 10.0f, this.path, ((this.defaultMaxLines * 25) / 10.0f) + ((this.defaultMaxLines * 25) / 10.0f));
        this.path.lineTo(((this.defaultMaxLines * 35) / 10.0f) + ((this.defaultMaxLines * 25) / 10.0f), (this.defaultMaxLines * 25) / 10.0f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Integer form of the same 35-point inset, used to mirror the inner bracket to x = 595 -
        // 35 = 560.
        int inset = (this.defaultMaxLines * 25) / 10;
        this.path.reset();
        this.path.moveTo(595 - inset, inset);
        float insetY = inset;
        DrawingHelper.lineToQuotientY(this.defaultMaxLines * 35, 10.0f, insetY, this.path, (float) (595 - inset));
        DrawingHelper.lineToQuotientY(this.defaultMaxLines * 25, 10.0f, insetY, this.path, (float) ((595 - inset) - (this.defaultMaxLines / 2.0f)));
        this.path.lineTo((float) ((595 - inset) - (this.defaultMaxLines / 2.0f)), inset + (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToQuotientY(this.defaultMaxLines, 2.0f, insetY, this.path, (float) ((595 - inset) - ((this.defaultMaxLines * 25) / 10.0f)));
        this.path.lineTo((float) ((595 - inset) - ((this.defaultMaxLines * 35) / 10.0f)), inset);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Bottom y for the lower inner brackets, computed by DrawingHelper from the unit, the
        // 25/10 ratio and the 841-point height.
        int bottomInset = DrawingHelper.subtractProportion(this.defaultMaxLines, 25, 10, 841);
        this.path.reset();
        this.path.moveTo((this.defaultMaxLines * 25) / 10.0f, bottomInset);
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines * 35, 10.0f, bottomInset, this.path, (this.defaultMaxLines * 25) / 10.0f);
        this.path.lineTo(((this.defaultMaxLines * 25) / 10.0f) + (this.defaultMaxLines / 2.0f), bottomInset - ((this.defaultMaxLines * 25) / 10.0f));
        this.path.lineTo(((this.defaultMaxLines * 25) / 10.0f) + (this.defaultMaxLines / 2.0f), bottomInset - (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines, 2.0f, bottomInset, this.path, ((this.defaultMaxLines * 25) / 10.0f) + ((this.defaultMaxLines * 25) / 10.0f));
        this.path.lineTo(((this.defaultMaxLines * 35) / 10.0f) + ((this.defaultMaxLines * 25) / 10.0f), bottomInset);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo((float) (595 - inset), bottomInset);
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines * 35, 10.0f, bottomInset, this.path, (float) (595 - inset));
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines * 25, 10.0f, bottomInset, this.path, (float) ((595 - inset) - (this.defaultMaxLines / 2.0f)));
        this.path.lineTo((float) ((595 - inset) - (this.defaultMaxLines / 2.0f)), bottomInset - (this.defaultMaxLines / 2.0f));
        DrawingHelper.lineToNegatedQuotientY(this.defaultMaxLines, 2.0f, bottomInset, this.path, (float) ((595 - inset) - ((this.defaultMaxLines * 25) / 10.0f)));
        this.path.lineTo((float) ((595 - inset) - ((this.defaultMaxLines * 35) / 10.0f)), bottomInset);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Gold star pairs near the corners: drawStar at x 59.5 (10 percent of the width) and
        // drawSmallStar at its fixed x 535.5, at y 58.87 and 782.13 (7 and 93 percent of the
        // height).
        drawStar(59.5f, 58.87f, 10, Color.parseColor("#ae9a5b"), null);
        drawSmallStar(58.87f, Color.parseColor("#ae9a5b"));
        drawStar(59.5f, 782.13f, 10, Color.parseColor("#ae9a5b"), null);
        drawSmallStar(782.13f, Color.parseColor("#ae9a5b"));
        // Dashes 5 on and 5 off. This effect replaces any effect that drawStar left, and the four
        // lines take the gold colour and 2-point width that drawSmallStar left on the paint.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5.0f, 5.0f}, 0.0f);
        this.paint.setPathEffect(dashPathEffect);
        this.canvas.drawLine(17.85f, 58.87f, 17.85f, 782.13f, this.paint);
        this.canvas.drawLine(577.15f, 58.87f, 577.15f, 782.13f, this.paint);
        this.canvas.drawLine(59.5f, 16.82f, 535.5f, 16.82f, this.paint);
        this.canvas.drawLine(59.5f, 824.18f, 535.5f, 824.18f, this.paint);
        // The red stars sit at mid-height of the name, e.g. nameY 70 and nameBottom 200 give y
        // 135, at x 89.25 and 505.75, which are 15 and 85 percent of the width.
        if (this.invitation.name != null && !this.invitation.name.equalsIgnoreCase("")) {
            drawStar(89.25f, (this.nameY + this.nameBottom) / 2.0f, 20, Color.parseColor("#cd291a"), cornerPathEffect);
            drawStar(505.75f, (this.nameY + this.nameBottom) / 2.0f, 20, Color.parseColor("#cd291a"), cornerPathEffect);
        }
        // Horizontal stripes below the name, growing thicker downwards
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(this.colors[0]);
        // Stripes run from x 47.6 to 547.4 (8 and 92 percent of the width), one unit apart, from
        // nameBottom + 28 down to + 238, with widths rising in steps of 5, 8, 11 and 14 points.
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 2), 547.4f, this.nameBottom + (this.defaultMaxLines * 2), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 3), 547.4f, this.nameBottom + (this.defaultMaxLines * 3), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 4), 547.4f, this.nameBottom + (this.defaultMaxLines * 4), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 5), 547.4f, this.nameBottom + (this.defaultMaxLines * 5), this.paint);
        this.paint.setStrokeWidth(8.0f);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 6), 547.4f, this.nameBottom + (this.defaultMaxLines * 6), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 7), 547.4f, this.nameBottom + (this.defaultMaxLines * 7), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 8), 547.4f, this.nameBottom + (this.defaultMaxLines * 8), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 9), 547.4f, this.nameBottom + (this.defaultMaxLines * 9), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 10), 547.4f, this.nameBottom + (this.defaultMaxLines * 10), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 11), 547.4f, this.nameBottom + (this.defaultMaxLines * 11), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 12), 547.4f, this.nameBottom + (this.defaultMaxLines * 12), this.paint);
        this.paint.setStrokeWidth(11.0f);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 13), 547.4f, this.nameBottom + (this.defaultMaxLines * 13), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 14), 547.4f, this.nameBottom + (this.defaultMaxLines * 14), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 15), 547.4f, this.nameBottom + (this.defaultMaxLines * 15), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 16), 547.4f, this.nameBottom + (this.defaultMaxLines * 16), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (this.defaultMaxLines * 17), 547.4f, this.nameBottom + (this.defaultMaxLines * 17), this.paint);
        this.paint.setStrokeWidth(14.0f);
        // At a one-unit step the 14-point strokes would touch; 18.2 and 19.5 units (254.8 and 273
        // points) leave gaps of about 4 points between them and the 11-point stripe above.
        this.canvas.drawLine(47.6f, this.nameBottom + (18.2f * this.defaultMaxLines), 547.4f, this.nameBottom + (18.2f * this.defaultMaxLines), this.paint);
        this.canvas.drawLine(47.6f, this.nameBottom + (19.5f * this.defaultMaxLines), 547.4f, this.nameBottom + (19.5f * this.defaultMaxLines), this.paint);
        // Central medallion with its sunburst
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.FILL);
        // The medallion radius is ten units, 140 points, while the burst triangles use twelve
        // units, 168, so their tips stand 28 points outside the circle; the circle is drawn after
        // them and covers their inner parts.
        int medallionRadius = this.defaultMaxLines * 10;
        // 36 calls, one every 10 degrees, so the tips fall every 10 degrees around the circle.
        for (int angle = 0; angle < 360; angle += 10) {
            drawTriangle(this.defaultMaxLines * 12, angle);
        }
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawCircle(297.5f, 336.4f, medallionRadius, this.paint);
        this.paint.setColor(this.colors[2]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        this.canvas.drawCircle(297.5f, 336.4f, medallionRadius, this.paint);
        // The diamonds reach five units (70 points) from centre to tip, at x 160.65 and 434.35,
        // which is 136.85 either side of the medallion centre x 297.5; each is filled in colors[1]
        // and then outlined in colors[3].
        drawSquare(160.65f, (int) (this.defaultMaxLines * 5), Paint.Style.FILL, this.colors[1]);
        drawSquare(160.65f, (int) (this.defaultMaxLines * 5), Paint.Style.STROKE, this.colors[3]);
        drawSquare(434.35f, (int) (this.defaultMaxLines * 5), Paint.Style.FILL, this.colors[1]);
        drawSquare(434.35f, (int) (this.defaultMaxLines * 5), Paint.Style.STROKE, this.colors[3]);
        // The crown is placed in a fixed 178 by 202 point box after the medallion, so it is drawn
        // on top of it.
        Drawable drawable = this.context.getDrawable(R.drawable.crown_3);
        drawable.setBounds(208, 134, 386, 336);
        drawable.draw(this.canvas);
        // Two white stars at y 428.91 with white lines between them; the paint reset that follows
        // drops the corner effect they leave before the lines are stroked.
        drawStar(238.0f, 428.91f, 15, this.colors[2], cornerPathEffect);
        drawStar(357.0f, 428.91f, 15, this.colors[2], cornerPathEffect);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.colors[2]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        this.canvas.drawLine(238.0f, 412.09f, 357.0f, 412.09f, this.paint);
        this.canvas.drawLine(261.8f, 428.91f, 333.2f, 428.91f, this.paint);
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);
        // The venue box is stroked 5 points wide in colors[0] and drawn only when a venue exists,
        // the same test render uses before it sets footerY.
        if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
            // The box bottom follows the venue text: with footerY 671 it is 42 + (571 + 671) / 2
            // = 663.
            this.canvas.drawRect(139.825f, 487.78f, 446.25f, this.defaultMaxLines * 3 + ((571 + this.footerY) / 2.0f), this.paint);
        }
        // Ribbon ends and banner behind the "BIRTHDAY" title
        this.paint.setColor(this.colors[1]);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // Left ribbon tail: the top edge bows up through the quadratic control point one unit
        // above 470.96, and the inward vertex at (129.25, 500.96) forms the forked end; it is
        // filled in colors[1] and then outlined in colors[0].
        this.path.moveTo(89.25f, 470.96f);
        this.path.quadTo(209.25f, 470.96f - this.defaultMaxLines, 209.25f, 470.96f);
        this.path.lineTo(209.25f, 530.95996f);
        this.path.quadTo(209.25f, 510.96f, 89.25f, 530.95996f);
        this.path.lineTo(129.25f, 500.96f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.colors[1]);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // Mirror of the left tail about x 291.55, midway between 89.25 and 493.85.
        this.path.moveTo(493.85f, 470.96f);
        this.path.quadTo(373.85f, 470.96f - this.defaultMaxLines, 373.85f, 470.96f);
        this.path.lineTo(373.85f, 530.95996f);
        this.path.quadTo(373.85f, 510.96f, 493.85f, 530.95996f);
        this.path.lineTo(453.85f, 500.96f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.colors[1]);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        // Banner band between x 169.25 and 417.25 and from one to six units below 468.96 (482.96
        // to 552.96), drawn behind the title.
        this.path.moveTo(209.25f, 468.96f);
        this.path.lineTo(169.25f, 468.96f + this.defaultMaxLines);
        this.path.lineTo(169.25f, 468.96f + (this.defaultMaxLines * 6));
        this.path.lineTo(417.25f, 468.96f + (this.defaultMaxLines * 6));
        this.path.lineTo(417.25f, 468.96f + this.defaultMaxLines);
        this.path.lineTo(169.25f, 468.96f + this.defaultMaxLines);
        this.path.lineTo(417.25f, 468.96f + this.defaultMaxLines);
        this.path.lineTo(373.25f, 468.96f);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(this.colors[0]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);
        this.canvas.drawPath(this.path, this.paint);
        // Title box: x 172, y 491 and width 238, overwriting the layout fields that render left.
        this.rowGap = 172;
        this.columnGap = 491;
        this.contentWidth = 238;
        addText(this.rowGap, this.columnGap, this.contentWidth, "BIRTHDAY", this.colors[3], Paint.Align.CENTER, this.textSizeBase + 33, this.typeface, false, 100);
        // Red stars at x 160.65 and 428.4 flank the venue text, which render places from x 178 to
        // 416 starting at y 571.
        drawStar(160.65f, 571.88f, 15, this.colors[3], cornerPathEffect);
        drawStar(428.4f, 571.88f, 15, this.colors[3], cornerPathEffect);
    }

    // Five-pointed star whose inner points lie at half the outer radius
    public final void drawStar(float centerX, float centerY, int size, int color, CornerPathEffect cornerPathEffect) {
        // Ten vertices alternate between radius size at even multiples of 36 degrees and size / 2
        // at odd multiples. The given path effect stays installed on the shared paint after the
        // call returns, so later drawing inherits it until it is replaced or the paint is reset.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setPathEffect(cornerPathEffect);
        this.path.reset();
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        float radius = size;
        float x = (float) DrawingHelper.scaledCos(0.0f, radius, centerX);
        float y = (float) DrawingHelper.scaledSin(0.0f, radius, centerY);
        this.path.moveTo(x, y);
        this.path.lineTo((float) DrawingHelper.scaledCos(36.0f, radius / 2.0f, centerX), (float) DrawingHelper.scaledSin(36.0f, radius / 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(72.0f, radius, centerX), (float) DrawingHelper.scaledSin(72.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(108.0f, radius / 2.0f, centerX), (float) DrawingHelper.scaledSin(108.0f, radius / 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(144.0f, radius, centerX), (float) DrawingHelper.scaledSin(144.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(180.0f, radius / 2.0f, centerX), (float) DrawingHelper.scaledSin(180.0f, radius / 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(216.0f, radius, centerX), (float) DrawingHelper.scaledSin(216.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(252.0f, radius / 2.0f, centerX), (float) DrawingHelper.scaledSin(252.0f, radius / 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(288.0f, radius, centerX), (float) DrawingHelper.scaledSin(288.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(324.0f, radius / 2.0f, centerX), (float) DrawingHelper.scaledSin(324.0f, radius / 2.0f, centerY));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
    }

    // Star at x 535.5 with inner radius 5 and outer radius 10
    public final void drawSmallStar(float centerY, int color) {
        // Same ten-vertex outline as drawStar but with the radii swapped: the path starts on the
        // 5-point radius at 0 degrees, and the vertices at 36, 108 and so on up to 324 reach 10.
        // Clearing the path effect keeps these corners sharp.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setPathEffect(null);
        this.path.reset();
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        float radius = 5.0f;
        float x = (float) DrawingHelper.scaledCos(0.0f, 5.0f, 535.5d);
        float y = (float) DrawingHelper.scaledSin(0.0f, 5.0f, centerY);
        this.path.moveTo(x, y);
        this.path.lineTo((float) DrawingHelper.scaledCos(36.0f, 5.0f * 2.0f, 535.5d), (float) DrawingHelper.scaledSin(36.0f, 10.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(72.0f, radius, 535.5d), (float) DrawingHelper.scaledSin(72.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(108.0f, radius * 2.0f, 535.5d), (float) DrawingHelper.scaledSin(108.0f, radius * 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(144.0f, radius, 535.5d), (float) DrawingHelper.scaledSin(144.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(180.0f, radius * 2.0f, 535.5d), (float) DrawingHelper.scaledSin(180.0f, radius * 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(216.0f, radius, 535.5d), (float) DrawingHelper.scaledSin(216.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(252.0f, radius * 2.0f, 535.5d), (float) DrawingHelper.scaledSin(252.0f, radius * 2.0f, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(288.0f, radius, 535.5d), (float) DrawingHelper.scaledSin(288.0f, radius, centerY));
        this.path.lineTo((float) DrawingHelper.scaledCos(324.0f, radius * 2.0f, 535.5d), (float) DrawingHelper.scaledSin(324.0f, radius * 2.0f, centerY));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
    }

    // Diamond centred at (centerX, 378.45)
    public final void drawSquare(float centerX, int size, Paint.Style style, int color) {
        // Four vertices at 0, 90, 180 and 270 degrees on radius size make a square turned 45
        // degrees; the style argument picks fill or outline, so two calls draw both layers.
        this.paint.setStyle(style);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(2.0f);
        this.path.reset();
        float radius = size;
        float x = (float) DrawingHelper.scaledCos(0.0f, radius, centerX);
        float y = (float) DrawingHelper.scaledSin(0.0f, radius, 378.45f);
        this.path.moveTo(x, y);
        this.path.lineTo((float) DrawingHelper.scaledCos(90.0f, radius, centerX), (float) DrawingHelper.scaledSin(90.0f, radius, 378.45f));
        this.path.lineTo((float) DrawingHelper.scaledCos(180.0f, radius, centerX), (float) DrawingHelper.scaledSin(180.0f, radius, 378.45f));
        this.path.lineTo((float) DrawingHelper.scaledCos(270.0f, radius, centerX), (float) DrawingHelper.scaledSin(270.0f, radius, 378.45f));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
    }

    /**
     * Gets the bitmap from initialize, fixes the unit, margins, font and colours, draws the text
     * from top to bottom, then passes "Birthday" to exportPdf and returns that same bitmap.
     * data.data must be an InvitationData, or the cast throws ClassCastException.
     */
    public final Bitmap render(Context context, Activity activity, boolean firstSetting, boolean secondSetting, RenderRequest data) {
        Bitmap bitmap = super.initialize(context, firstSetting, secondSetting);
        this.invitation = (InvitationData) data.data;
        // 14-point unit reused for nearly every offset here and in preparePage.
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 56;
        this.columnGap = 56;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.margin = 25;
        this.textSizeBase = 12;
        // The font is loaded from the app assets and made bold on every call to render.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        this.typeface = Typeface.create(this.typeface, Typeface.BOLD);
        this.colors = new int[]{Color.parseColor("#5d5355"), Color.parseColor("#ae9a5b"), Color.parseColor("#ffffff"), Color.parseColor("#cd291a")};
        // The name layout starts from the 56-point bottomMargin value, so changing bottomMargin
        // moves the name and everything hung from nameBottom.
        this.columnGap = this.bottomMargin;
        InvitationData invitationData = this.invitation;
        if (invitationData != null) {
            if (invitationData.name != null && !this.invitation.name.equalsIgnoreCase("")) {
                // Name box at x 119 with width 357, which centres it on 297.5, the middle of the
                // page.
                this.rowGap = 119;
                this.columnGap += this.defaultMaxLines;
                this.contentWidth = 357;
                this.nameY = this.columnGap;
                this.columnGap += this.defaultMaxLines / 2;
                String upperCase = this.invitation.name;
                // Longer names get a smaller text size
                int extraSize = upperCase.length() <= 4 ? 80 : upperCase.length() <= 5 ? 40 : upperCase.length() <= 6 ? 38 : upperCase.length() <= 7 ? 36 : upperCase.length() <= 8 ? 34 : upperCase.length() <= 9 ? 32 : upperCase.length() <= 10 ? 30 : upperCase.length() <= 11 ? 28 : upperCase.length() <= 12 ? 26 : upperCase.length() <= 13 ? 24 : upperCase.length() <= 14 ? 22 : upperCase.length() <= 15 ? 20 : upperCase.length() <= 16 ? 18 : 16;
                // Only names longer than 17 characters are cut, to their first 16. For size,
                // "EMMA" (4 characters) gives 12 + 80 = 92 and "ALEXANDER" (9) gives 12 + 32 = 44.
                if (upperCase.length() > 17) {
                    upperCase = this.invitation.name.substring(0, 16);
                }
                this.columnGap += this.defaultMaxLines / 2;
                // Drawn from y 84 = 56 + 14 + 7 + 7; the y that addText returns becomes columnGap
                // and then nameBottom.
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, upperCase.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.textSizeBase + extraSize, this.typeface, false, 1);
            }
            // Without a name, columnGap is still 56 here, so the stripes start at 56 + 28 = 84.
            this.nameBottom = this.columnGap;
            if (this.invitation.age != null && !this.invitation.age.equalsIgnoreCase("")) {
                // Age box at x 223 with width 148, centred at 297 over the medallion, starting at
                // y 294 in white at size 92.
                this.rowGap = 223;
                this.contentWidth = 148;
                this.columnGap = 294;
                addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.age, this.colors[2], Paint.Align.CENTER, this.textSizeBase + 80, this.typeface, false, 1);
                // Width of the drawn age text, used to place the suffix just right of the centred
                // digits.
                int textWidth = measureTextWidth(this.invitation.age, this.colors[2], Paint.Align.CENTER, this.textSizeBase + 80, this.typeface, this.contentWidth);
                // Ordinal suffix drawn to the right of the age
                int ageValue = Integer.parseInt(this.invitation.age);
                // Ages ending in 1, 2 and 3 get st, nd and rd, except those ending in 11 to 13;
                // every other value gets th.
                String suffix = ageValue % 100 >= 11 && ageValue % 100 <= 13 ? "th" : ageValue % 10 != 1 ? ageValue % 10 != 2 ? ageValue % 10 != 3 ? "th" : "rd" : "nd" : "st";
                // The suffix x is the age box centre plus half the text width, 223 + 74 + width /
                // 2, which is the right edge of the digits; y is one unit lower (308) and the box
                // is 78 wide. Examples: 21 gives ST, 112 gives TH and 23 gives RD.
                addText(this.rowGap + (this.contentWidth / 2) + (textWidth / 2), this.columnGap + this.defaultMaxLines, this.contentWidth - (this.defaultMaxLines * 5), suffix.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textSizeBase + 20, this.typeface, false, 1);
            }
            // The day name is drawn even when it is empty, as an empty string, in the left column
            // from x 89 to 237 at y 368, centred at 163 near the left diamond at (160.65, 378.45).
            String leftText = "";
            if (this.invitation.getDayName() != null && !this.invitation.getDayName().equalsIgnoreCase("")) {
                StringBuilder builder = new StringBuilder("");
                builder.append(this.invitation.getDayName());
                leftText = builder.toString();
            }
            this.rowGap = 89;
            this.contentWidth = 148;
            this.columnGap = 368;
            addText(this.rowGap, this.columnGap, this.contentWidth, leftText.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.textSizeBase + 7, this.typeface, false, 1);
            String rightTitle = "";
            if (this.invitation.getDay() != null && !this.invitation.getDay().equalsIgnoreCase("")) {
                StringBuilder builder = new StringBuilder("");
                builder.append(this.invitation.getDay());
                rightTitle = builder.toString();
            }
            String rightCaption = "";
            if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
                StringBuilder builder = new StringBuilder("");
                builder.append(this.invitation.getTime());
                rightCaption = builder.toString();
            }
            // Right column from x 362 to 510, centred at 436 near the right diamond; the day sits
            // two units (28 points) above the time, at y 350 and 378.
            this.rowGap = 362;
            this.contentWidth = 148;
            this.columnGap = 378;
            addText(this.rowGap, this.columnGap - (this.defaultMaxLines * 2), this.contentWidth, rightTitle, this.colors[0], Paint.Align.CENTER, this.textSizeBase + 14, this.typeface, false, 1);
            addText(this.rowGap, this.columnGap, this.contentWidth, rightCaption, this.colors[0], Paint.Align.CENTER, this.textSizeBase + 7, this.typeface, false, 1);
            if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
                this.rowGap = 178;
                this.columnGap = 571;
                this.contentWidth = 238;
                // Venue text at x 178 with width 238 from y 571; the y that addText returns feeds
                // footerY.
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.getVenue(), this.colors[0], Paint.Align.CENTER, this.textSizeBase + 10, this.typeface, false, 3);
                // footerY is set only when a venue exists and stays 0 otherwise; preparePage
                // reads it under the same venue check, so the two conditions must stay in step.
                this.footerY = (int) ((this.defaultMaxLines * 1.5f) + this.columnGap);
            }
            // The footer spans x 59 to 535, a width of 476.
            this.rowGap = 59;
            // The footer starts at a fixed 647 + 42 = 689 whatever the length of the venue.
            this.columnGap = 647 + (this.defaultMaxLines * 3);
            this.contentWidth = 476;
            addText(this.rowGap, this.columnGap, this.contentWidth, "DRINKS/DINNER/MUSIC/DANCE/FUN", this.colors[3], Paint.Align.CENTER, this.textSizeBase + 10, this.typeface, false, 100);
            // The rule lies three units below the footer text start, 689 + 28 + 14 = 731, across x
            // 59 to 535, and the second footer line then starts at 689 + 56 = 745.
            this.columnGap += this.defaultMaxLines * 2;
            addLine(59, 535, this.columnGap + this.defaultMaxLines, this.columnGap + this.defaultMaxLines, this.colors[0], Paint.Style.STROKE, this.defaultMaxLines);
            this.columnGap += this.defaultMaxLines * 2;
            addText(this.rowGap, this.columnGap, this.contentWidth, "The Party Will Continue Around The CLock", this.colors[3], Paint.Align.CENTER, this.textSizeBase + 10, this.typeface, false, 100);
        }
        // The export call comes after every addText call in render.
        exportPdf("Birthday");
        return bitmap;
    }
}
