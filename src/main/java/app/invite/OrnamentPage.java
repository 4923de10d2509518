/*
 * Draws a dark invitation page in gold line art, then writes New Year party details on it and
 * exports the result as a PDF. render sets the shared fields (unit scale, party details, fonts),
 * writes the text lines through the inherited addText, and finishes with exportPdf. preparePage is
 * the drawing hook: it paints the background and double border on every page, and on page 1 also
 * the two hanging lamps, two lanterns and the central medallion. All drawing goes through the
 * inherited canvas and paint, so each ornament method resets the paint and sets its own style
 * before drawing. Every size is derived from unit, which render sets to 14.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class OrnamentPage extends PdfCardDrawer {
    /**
     * Scale for every ornament size; render sets it to 14, which gives the worked numbers in the
     * comments below.
     */
    public int unit;
    public int value;
    /**
     * Filled in render by casting request.data, which throws ClassCastException if the data is
     * another type.
     */
    public PartyDetails details;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    /**
     * Stroke and fill colour of the border and all ornaments; the dark colour used with it matches
     * the background that drawBorder paints.
     */
    public final int goldColor = Color.parseColor("#f3d57d");

    void drawBorder() {
        // drawColor floods the whole canvas, so this must run before any other drawing on the
        // page; preparePage calls it first.
        canvas.drawColor(Color.parseColor("#050706"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(goldColor);
        paint.setStrokeWidth(unit / 6F);
        // With unit 14 the outer frame runs from 14 to 581 across and 14 to 827 down, with a
        // stroke of about 2.33.
        canvas.drawRect(unit, unit, 595 - unit, 841 - unit, paint);
        paint.setStrokeWidth(unit / 10F);
        // The inner frame is inset 17 * 14 / 10 = 23.8, reaching 571.2 and 817.2, with a thinner
        // 1.4 stroke.
        canvas.drawRect(17 * unit / 10F, 17 * unit / 10F, 595 - 17 * unit / 10F, 841 - 17 * unit / 10F, paint);
    }

    // Hanging ornament on the left: cap, cord and a globe crossed by chords.
    void drawLeftLamp() {
        // With unit 14, lampTop and lampSize are both 70 and step is 7; all lamp measures are
        // multiples of step.
        float lampTop = unit * 5;
        float lampSize = unit * 5;
        float step = lampSize / 10F;
        // Reset drops whatever style and effect the previous drawing left on the shared paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);
        // Rounds the cap's corners with a 14 radius.
        paint.setPathEffect(new CornerPathEffect(step * 2F));
        Path path = new Path();
        path.reset();
        float capTop = lampTop + step;
        // The cap outline starts and ends mid-top rather than at a corner, because
        // CornerPathEffect does not round the open ends of a path, so this start lets all four
        // corners be rounded; the cap spans x about 81.67 to 116.67 and y 77 to 126.
        path.moveTo(99.166664F, capTop);
        float halfWidth = 5 * step / 2F;
        float capRight = halfWidth + 99.166664F;
        path.lineTo(capRight, capTop);
        float capBottom = 8 * step + lampTop;
        path.lineTo(capRight, capBottom);
        path.lineTo(99.166664F, capBottom);
        float capLeft = 99.166664F - halfWidth;
        path.lineTo(capLeft, capBottom);
        path.lineTo(capLeft, capTop);
        path.lineTo(99.166664F, capTop);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The cord runs from lampTop - lampSize, which is 0 with these values, down to the cap top
        // at 77.
        path.moveTo(99.166664F, lampTop - lampSize);
        path.lineTo(99.166664F, capTop);
        canvas.drawPath(path, paint);

        // Reset removes the corner effect before the globe circles are drawn.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#050706"));
        float globeY = step * 11 + lampTop - step / 2F;
        float globeRadius = step * 7;
        // The globe (centre y 143.5, radius 49, top at 94.5) is first filled with the background
        // colour so the part of the cap that reaches down to 126 is hidden inside it; the gold
        // outline is drawn over that fill next.
        canvas.drawCircle(99.166664F, globeY, globeRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(goldColor);
        canvas.drawCircle(99.166664F, globeY, globeRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);

        double centerX = 99.166664F;
        double radius = globeRadius;
        double centerY = globeY;
        // Each chord's end points get x from DrawingHelper.cosRadians and y from
        // androidx.activity.k_2.e, each called with the same angle constant, the globe radius and
        // the matching centre coordinate; seven chords are drawn here.
        canvas.drawLine((float) DrawingHelper.cosRadians(4.799655442984406, radius, centerX), (float) androidx.activity.k_2.e(4.799655442984406, radius, centerY), (float) DrawingHelper.cosRadians(3.752457891787808, radius, centerX), (float) androidx.activity.k_2.e(3.752457891787808, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(5.1487212933832724, radius, centerX), (float) androidx.activity.k_2.e(5.1487212933832724, radius, centerY), (float) DrawingHelper.cosRadians(3.4033920413889422, radius, centerX), (float) androidx.activity.k_2.e(3.4033920413889422, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(5.497787143782138, radius, centerX), (float) androidx.activity.k_2.e(5.497787143782138, radius, centerY), (float) DrawingHelper.cosRadians(3.0543261909900763, radius, centerX), (float) androidx.activity.k_2.e(3.0543261909900763, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(5.8468529941810035, radius, centerX), (float) androidx.activity.k_2.e(5.8468529941810035, radius, centerY), (float) DrawingHelper.cosRadians(2.705260340591211, radius, centerX), (float) androidx.activity.k_2.e(2.705260340591211, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(6.19591884457987, radius, centerX), (float) androidx.activity.k_2.e(6.19591884457987, radius, centerY), (float) DrawingHelper.cosRadians(2.356194490192345, radius, centerX), (float) androidx.activity.k_2.e(2.356194490192345, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(0.2617993877991494, radius, centerX), (float) androidx.activity.k_2.e(0.2617993877991494, radius, centerY), (float) DrawingHelper.cosRadians(2.007128639793479, radius, centerX), (float) androidx.activity.k_2.e(2.007128639793479, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(0.6108652381980153, radius, centerX), (float) androidx.activity.k_2.e(0.6108652381980153, radius, centerY), (float) DrawingHelper.cosRadians(1.6580627893946132, radius, centerX), (float) androidx.activity.k_2.e(1.6580627893946132, radius, centerY), paint);
    }

    // Hanging ornament on the right: cap, cord, globe with chords and two rows of dots.
    void drawRightLamp() {
        // Same lamp geometry as the left one; 99.166664 + 495.83334 = 595, so the two lamps mirror
        // each other about x 297.5, the centre the medallion uses.
        float lampTop = unit * 5;
        float lampSize = unit * 5;
        float step = lampSize / 10F;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);
        // cornerRadius (14) is used again below as the spacing between the inner dots of each row.
        float cornerRadius = step * 2F;
        paint.setPathEffect(new CornerPathEffect(cornerRadius));
        Path path = new Path();
        path.reset();
        float capTop = lampTop + step;
        path.moveTo(495.83334F, capTop);
        float halfWidth = 5 * step / 2F;
        float capRight = halfWidth + 495.83334F;
        path.lineTo(capRight, capTop);
        float capBottom = 8 * step + lampTop;
        path.lineTo(capRight, capBottom);
        path.lineTo(495.83334F, capBottom);
        float capLeft = 495.83334F - halfWidth;
        path.lineTo(capLeft, capBottom);
        path.lineTo(capLeft, capTop);
        path.lineTo(495.83334F, capTop);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(495.83334F, lampTop - lampSize);
        path.lineTo(495.83334F, capTop);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#050706"));
        float globeY = 11 * step + lampTop - step / 2F;
        float globeRadius = 7 * step;
        canvas.drawCircle(495.83334F, globeY, globeRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(goldColor);
        canvas.drawCircle(495.83334F, globeY, globeRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);

        double centerX = 495.83334F;
        double radius = globeRadius;
        double centerY = globeY;
        // Five chords, with end points built the same way as in drawLeftLamp.
        canvas.drawLine((float) DrawingHelper.cosRadians(0.0, radius, centerX), (float) androidx.activity.k_2.e(0.0, radius, centerY), (float) DrawingHelper.cosRadians(3.141592653589793, radius, centerX), (float) androidx.activity.k_2.e(3.141592653589793, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(6.021385919380437, radius, centerX), (float) androidx.activity.k_2.e(6.021385919380437, radius, centerY), (float) DrawingHelper.cosRadians(3.4033920413889422, radius, centerX), (float) androidx.activity.k_2.e(3.4033920413889422, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(5.759586531581287, radius, centerX), (float) androidx.activity.k_2.e(5.759586531581287, radius, centerY), (float) DrawingHelper.cosRadians(3.6651914291880923, radius, centerX), (float) androidx.activity.k_2.e(3.6651914291880923, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(0.2617993877991494, radius, centerX), (float) androidx.activity.k_2.e(0.2617993877991494, radius, centerY), (float) DrawingHelper.cosRadians(2.8797932657906435, radius, centerX), (float) androidx.activity.k_2.e(2.8797932657906435, radius, centerY), paint);
        canvas.drawLine((float) DrawingHelper.cosRadians(0.5235987755982988, radius, centerX), (float) androidx.activity.k_2.e(0.5235987755982988, radius, centerY), (float) DrawingHelper.cosRadians(2.6179938779914944, radius, centerX), (float) androidx.activity.k_2.e(2.6179938779914944, radius, centerY), paint);

        // Fill style with the gold colour still set, so the dots are solid.
        paint.setStyle(Paint.Style.FILL);

        // With step 7 the dot rows are anchored at a distance of 18.2 from the globe centre.
        double dotOrbit = 26 * step / 10F;
        float lowerX = (float) DrawingHelper.cosRadians(1.5707963267948966, dotOrbit, centerX);
        float lowerY = (float) androidx.activity.k_2.e(1.5707963267948966, dotOrbit, centerY);
        float dotRadius = step / 3F;
        float wideGap = step * 4F;
        // Each row has five dots of radius about 2.33 at offsets -28, -14, 0, 14 and 28 from its
        // anchor.
        canvas.drawCircle(lowerX, lowerY, dotRadius, paint);
        canvas.drawCircle(lowerX - wideGap, lowerY, dotRadius, paint);
        canvas.drawCircle(lowerX - cornerRadius, lowerY, dotRadius, paint);
        canvas.drawCircle(lowerX + wideGap, lowerY, dotRadius, paint);
        canvas.drawCircle(lowerX + cornerRadius, lowerY, dotRadius, paint);

        // The second row uses the other angle constant with the same radius and offsets.
        float upperX = (float) DrawingHelper.cosRadians(4.71238898038469, dotOrbit, centerX);
        float upperY = (float) androidx.activity.k_2.e(4.71238898038469, dotOrbit, centerY);
        canvas.drawCircle(upperX, upperY, dotRadius, paint);
        canvas.drawCircle(upperX - wideGap, upperY, dotRadius, paint);
        canvas.drawCircle(upperX - cornerRadius, upperY, dotRadius, paint);
        canvas.drawCircle(wideGap + upperX, upperY, dotRadius, paint);
        canvas.drawCircle(upperX + cornerRadius, upperY, dotRadius, paint);
    }

    // Lantern outline at the lower left, with an inner arch, a flame shape and three beads.
    void drawLeftLantern() {
        // With unit 14, lanternTop is 98 + 420.5 = 518.5 and lanternUnit is 280 / 30, about 9.33;
        // unit * 20 is an int product taken before the float division.
        float lanternTop = unit * 7 + 420.5F;
        float lanternUnit = unit * 20 / 30F;
        RectF oval = new RectF();
        Path path = new Path();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);
        path.reset();
        // The body spans 42.58 to 135.92 across and its straight sides end at bodyBottom, about
        // 639.83.
        float bodyHalf = lanternUnit * 5F;
        float bodyLeft = 89.25F - bodyHalf;
        path.moveTo(bodyLeft, lanternTop);
        float bodyBottom = 13 * lanternUnit + lanternTop;
        path.lineTo(bodyLeft, bodyBottom);
        float bodyRight = bodyHalf + 89.25F;
        // The oval is a circle of radius 46.67 centred at (89.25, bodyBottom), shared by both
        // lower body arcs.
        oval.set(bodyLeft, bodyBottom - bodyHalf, bodyRight, bodyBottom + bodyHalf);
        // arcTo without forceMoveTo joins the current point to the arc start with a straight line,
        // so the outline stays one continuous path; the negative sweep runs from the leftmost
        // point (180) toward the bottom, stopping at 100.
        path.arcTo(oval, 180F, -80F);
        double lanternX = 89.25F;
        double bodyRadius = bodyHalf;
        double bodyY = bodyBottom;
        // The left stem's top comes from the same cosRadians / k_2.e pair, given an angle
        // constant, the body radius and the centre.
        float stemLeftX = (float) DrawingHelper.cosRadians(1.7453292519943295, bodyRadius, lanternX);
        float stemLeftY = (float) androidx.activity.k_2.e(1.7453292519943295, bodyRadius, bodyY);
        path.lineTo(stemLeftX, stemLeftY);
        float stemLength = 12 * lanternUnit;
        path.lineTo(stemLeftX, stemLeftY + stemLength);
        // The stem is 112 long and baseY lies 130.67 below the stem top, so the last 18.67 slopes
        // out to the body's left edge before the flat base.
        float baseY = 14 * lanternUnit + stemLeftY;
        path.lineTo(bodyLeft, baseY);
        path.lineTo(bodyRight, baseY);
        float stemRightX = (float) DrawingHelper.cosRadians(1.3962634015954636, bodyRadius, lanternX);
        float stemRightY = (float) androidx.activity.k_2.e(1.3962634015954636, bodyRadius, bodyY);
        path.lineTo(stemRightX, stemLength + stemRightY);
        path.lineTo(stemRightX, stemRightY);
        // The right-hand arc runs from 80 back to 0, ending at the body's right side before the
        // outline climbs to lanternTop.
        path.arcTo(oval, 80F, -80F);
        path.lineTo(bodyRight, bodyBottom);
        path.lineTo(bodyRight, lanternTop);
        canvas.drawPath(path, paint);
        // The open top is closed by a full ellipse 93.33 wide and 18.67 tall centred on
        // lanternTop.
        oval.set(bodyLeft, lanternTop - lanternUnit, bodyRight, lanternTop + lanternUnit);
        canvas.drawArc(oval, 0F, 360F, false, paint);

        path.reset();
        float innerHalf = 4 * lanternUnit;
        float innerLeft = 89.25F - innerHalf;
        // The inner arch starts bodyHalf below the top, at about 565.17, with half-width 37.33.
        float innerTop = bodyHalf + lanternTop;
        path.moveTo(innerLeft, innerTop);
        path.lineTo(innerLeft, bodyBottom);
        float innerRight = 89.25F + innerHalf;
        oval.set(innerLeft, bodyBottom - innerHalf, innerRight, innerHalf + bodyBottom);
        // A -180 sweep from the left point runs through the bottom (90) to the right point, giving
        // the arch a U-shaped floor.
        path.arcTo(oval, 180F, -180F);
        path.lineTo(innerRight, bodyBottom);
        path.lineTo(innerRight, innerTop);
        canvas.drawPath(path, paint);
        oval.set(innerLeft, innerTop - lanternUnit, innerRight, innerTop + lanternUnit);
        canvas.drawArc(oval, 0F, 360F, false, paint);

        path.reset();
        float flameHalf = 3 * lanternUnit;
        float flameLeft = 89.25F - flameHalf;
        // The flame starts 7 lanternUnit below the top (about 583.83), with half-width 28.
        float flameTop = 7 * lanternUnit + lanternTop;
        path.moveTo(flameLeft, flameTop);
        path.lineTo(flameLeft, bodyBottom);
        float flameOvalTop = bodyBottom - flameHalf;
        float flameOvalBottom = bodyBottom + flameHalf;
        oval.set(flameLeft, flameOvalTop, 89.25F + flameHalf, flameOvalBottom);
        // A -90 sweep from the left point draws the lower-left quarter of the radius-28 oval,
        // ending at its bottom.
        path.arcTo(oval, 180F, -90F);
        double flameRadius = flameHalf;
        path.lineTo((float) DrawingHelper.cosRadians(1.5707963267948966, flameRadius, lanternX),
                (float) androidx.activity.k_2.e(1.5707963267948966, flameRadius, bodyY));
        float smallHalf = 2 * lanternUnit;
        float smallLeft = 89.25F - smallHalf;
        float smallRight = smallHalf + 89.25F;
        // The second oval has the same height but half-width 18.67, so the path returns up a
        // narrower curve and forms a curved band between the two.
        oval.set(smallLeft, flameOvalTop, smallRight, flameOvalBottom);
        // A +90 sweep from the bottom ends at the narrow oval's left point, about 70.58; close
        // then joins the top edge back to the start.
        path.arcTo(oval, 90F, 90F);
        path.lineTo(smallLeft, flameTop);
        path.close();
        canvas.drawPath(path, paint);

        // Bead radius is about 3.11; the paint is still in stroke style, so the beads are rings,
        // at about (98.58, 593.17), (89.25, 602.5) and (107.92, 602.5).
        float beadRadius = lanternUnit / 3F;
        canvas.drawCircle(lanternUnit + 89.25F, 8 * lanternUnit + lanternTop, beadRadius, paint);
        float beadY = lanternUnit * 9F + lanternTop;
        canvas.drawCircle(89.25F, beadY, beadRadius, paint);
        canvas.drawCircle(smallRight, beadY, beadRadius, paint);
    }

    // Mirrored lantern at the lower right.
    void drawRightLantern() {
        // Same measurements as drawLeftLantern; 89.25 + 505.75 = 595, so the two lanterns mirror
        // about x 297.5.
        float lanternTop = unit * 7 + 420.5F;
        float lanternUnit = unit * 20 / 30F;
        RectF oval = new RectF();
        Path path = new Path();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(goldColor);
        path.reset();
        float bodyHalf = lanternUnit * 5F;
        float bodyLeft = 505.75F - bodyHalf;
        path.moveTo(bodyLeft, lanternTop);
        float bodyBottom = 13 * lanternUnit + lanternTop;
        path.lineTo(bodyLeft, bodyBottom);
        float bodyRight = bodyHalf + 505.75F;
        oval.set(bodyLeft, bodyBottom - bodyHalf, bodyRight, bodyBottom + bodyHalf);
        path.arcTo(oval, 180F, -80F);
        double lanternX = 505.75F;
        double bodyRadius = bodyHalf;
        double bodyY = bodyBottom;
        float stemLeftX = (float) DrawingHelper.cosRadians(1.7453292519943295, bodyRadius, lanternX);
        float stemLeftY = (float) androidx.activity.k_2.e(1.7453292519943295, bodyRadius, bodyY);
        path.lineTo(stemLeftX, stemLeftY);
        float stemLength = 12 * lanternUnit;
        path.lineTo(stemLeftX, stemLeftY + stemLength);
        float baseY = 14 * lanternUnit + stemLeftY;
        path.lineTo(bodyLeft, baseY);
        path.lineTo(bodyRight, baseY);
        float stemRightX = (float) DrawingHelper.cosRadians(1.3962634015954636, bodyRadius, lanternX);
        float stemRightY = (float) androidx.activity.k_2.e(1.3962634015954636, bodyRadius, bodyY);
        path.lineTo(stemRightX, stemLength + stemRightY);
        path.lineTo(stemRightX, stemRightY);
        path.arcTo(oval, 80F, -80F);
        path.lineTo(bodyRight, bodyBottom);
        path.lineTo(bodyRight, lanternTop);
        canvas.drawPath(path, paint);
        oval.set(bodyLeft, lanternTop - lanternUnit, bodyRight, lanternTop + lanternUnit);
        canvas.drawArc(oval, 0F, 360F, false, paint);

        path.reset();
        float innerHalf = 4 * lanternUnit;
        float innerLeft = 505.75F - innerHalf;
        float innerTop = bodyHalf + lanternTop;
        path.moveTo(innerLeft, innerTop);
        path.lineTo(innerLeft, bodyBottom);
        float innerRight = 505.75F + innerHalf;
        oval.set(innerLeft, bodyBottom - innerHalf, innerRight, innerHalf + bodyBottom);
        path.arcTo(oval, 180F, -180F);
        path.lineTo(innerRight, bodyBottom);
        path.lineTo(innerRight, innerTop);
        canvas.drawPath(path, paint);
        oval.set(innerLeft, innerTop - lanternUnit, innerRight, innerTop + lanternUnit);
        canvas.drawArc(oval, 0F, 360F, false, paint);

        path.reset();
        float flameHalf = 3 * lanternUnit;
        float flameRight = flameHalf + 505.75F;
        float flameTop = 7 * lanternUnit + lanternTop;
        // The flame is mirrored: it starts on the right edge at about 533.75 instead of the left.
        path.moveTo(flameRight, flameTop);
        path.lineTo(flameRight, bodyBottom);
        float flameOvalTop = bodyBottom - flameHalf;
        float flameOvalBottom = bodyBottom + flameHalf;
        oval.set(505.75F - flameHalf, flameOvalTop, flameRight, flameOvalBottom);
        // A +90 sweep from the rightmost point (0) runs clockwise down to the bottom.
        path.arcTo(oval, 0F, 90F);
        double flameRadius = flameHalf;
        path.lineTo((float) DrawingHelper.cosRadians(1.5707963267948966, flameRadius, lanternX),
                (float) androidx.activity.k_2.e(1.5707963267948966, flameRadius, bodyY));
        float smallHalf = 2 * lanternUnit;
        float smallLeft = 505.75F - smallHalf;
        float smallRight = smallHalf + 505.75F;
        oval.set(smallLeft, flameOvalTop, smallRight, flameOvalBottom);
        // A -90 sweep from the bottom ends at the narrow oval's right point, about 524.42,
        // mirroring the left flame's band.
        path.arcTo(oval, 90F, -90F);
        path.lineTo(smallRight, flameTop);
        path.close();
        canvas.drawPath(path, paint);

        float beadRadius = lanternUnit / 3F;
        // Beads mirror the left ones, at x about 496.42, 505.75 and 487.08.
        canvas.drawCircle(505.75F - lanternUnit, 8 * lanternUnit + lanternTop, beadRadius, paint);
        float beadY = lanternUnit * 9F + lanternTop;
        canvas.drawCircle(505.75F, beadY, beadRadius, paint);
        canvas.drawCircle(smallLeft, beadY, beadRadius, paint);
    }

    // Central medallion: ring, broken arcs, side dots and two motifs.
    void drawMedallion() {
        // With unit 14, the ring radius is 140, E is about 9.33 and F1, the inner arc radius, is
        // about 149.33.
        float ringRadius = unit * 10;
        RectF oval = new RectF();
        float E = ringRadius / 15F;
        float F1 = 16 * E;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        float halfE = E / 2F;
        // halfE (about 4.67) serves as the ring's stroke width and later as the radius of the
        // small dots.
        paint.setStrokeWidth(halfE);
        paint.setColor(goldColor);
        // The centre x 297.5 is half of 595, the width the border uses.
        canvas.drawCircle(297.5F, 336.4F, ringRadius, paint);
        oval.set(297.5F - F1, 336.4F - F1, F1 + 297.5F, F1 + 336.4F);
        paint.setStrokeWidth(E / 8F);
        // Negative sweeps run back from the start angle, so (360, -40) covers 320 to 360; the four
        // arcs here pair up 180 apart (320-360 with 140-180, 40-110 with 220-290), which makes the
        // broken ring symmetric through the centre.
        canvas.drawArc(oval, 360, -40, false, paint);
        canvas.drawArc(oval, 180, -40, false, paint);
        canvas.drawArc(oval, 110, -70, false, paint);
        canvas.drawArc(oval, 290, -70, false, paint);
        float outer = 17 * E;
        // The outer broken ring at radius 17E (about 158.67) uses the same opposite pairing:
        // 60-100 with 240-280, and 300-10 with 120-190.
        oval.set(297.5F - outer, 336.4F - outer, outer + 297.5F, outer + 336.4F);
        canvas.drawArc(oval, 100, -40, false, paint);
        canvas.drawArc(oval, 280, -40, false, paint);
        canvas.drawArc(oval, 10, -70, false, paint);
        canvas.drawArc(oval, 190, -70, false, paint);
        paint.setStrokeWidth(E / 5F);
        // Paint is still in stroke style, so these twelve circles are rings: in each quadrant one
        // of radius E at (±20E, ±12E), about (±186.67, ±112) from the centre, and two of radius
        // halfE, with the signs mirroring the group across both axes.
        canvas.drawCircle(297.5F - E * 20, 336.4F - E * 12, E, paint);
        canvas.drawCircle(297.5F - E * 25, 336.4F - E * 9, halfE, paint);
        canvas.drawCircle(297.5F - E * 21, 336.4F - E * 7, halfE, paint);
        canvas.drawCircle(297.5F - E * 20, E * 12 + 336.4F, E, paint);
        canvas.drawCircle(297.5F - E * 25, E * 9 + 336.4F, halfE, paint);
        canvas.drawCircle(297.5F - E * 21, E * 7 + 336.4F, halfE, paint);
        canvas.drawCircle(E * 20 + 297.5F, 336.4F - E * 12, E, paint);
        canvas.drawCircle(E * 25 + 297.5F, 336.4F - E * 9, halfE, paint);
        canvas.drawCircle(E * 21 + 297.5F, 336.4F - E * 7, halfE, paint);
        canvas.drawCircle(E * 20 + 297.5F, E * 12 + 336.4F, E, paint);
        canvas.drawCircle(E * 25 + 297.5F, E * 9 + 336.4F, halfE, paint);
        canvas.drawCircle(E * 21 + 297.5F, E * 7 + 336.4F, halfE, paint);
        // The motif top is 336.4 - 2E and its size is 4E, so each diamond is vertically centred on
        // the ring centre.
        float motifY = 336.4F - 2 * E;
        float motifSize = 4 * E;
        // This diamond spans 493.5 to 530.83 (centre 297.5 + 23E, about 512.17), and the next
        // spans 64.17 to 101.5 (centre 297.5 - 23E), so the pair is symmetric about the page
        // centre.
        drawMotif(E * 21 + 297.5F, motifY, goldColor, motifSize);
        drawMotif(297.5F - E * 25, motifY, goldColor, motifSize);
    }

    /**
     * A filled diamond motif of the given size with its bounding box's top-left at (left, top), drawn
     * straight on the page canvas (it is called while a page is prepared).
     */
    public final void drawMotif(float left, float top, int color, float size) {
        Path motif = new Path();
        // Vertices go left-middle, bottom-middle, right-middle, top-middle; for left 64.17, top
        // 317.73 and size 37.33 they are (64.17, 336.4), (82.83, 355.07), (101.5, 336.4) and
        // (82.83, 317.73).
        motif.moveTo(left, top + size / 2);
        motif.lineTo(left + size / 2, top + size);
        motif.lineTo(left + size, top + size / 2);
        motif.lineTo(left + size / 2, top);
        motif.close();
        // The shared paint is left in fill style with the given colour, and anti-aliasing is
        // whatever the caller set.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(motif, paint);
    }

    @Override
    public final void preparePage(int page) {
        // The border runs first on every page because its background fill would cover anything
        // drawn before it.
        drawBorder();
        // ornaments are drawn on page 1 only
        if (page == 1) {
            drawLeftLamp();
            drawRightLamp();
            drawLeftLantern();
            drawRightLantern();
            drawMedallion();
        }
        // The drawing methods leave the shared paint in fill or stroke style with gold colour and
        // custom widths, so it is reset to defaults plus anti-aliasing for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap that initialize returns is the one handed back after the export at the end.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        details = (PartyDetails) request.data;
        defaultMaxLines = 14;
        bottomMargin = 14;
        // Set here, before the text and export calls, because every drawing method scales from
        // unit.
        unit = 14;
        value = 0;
        primaryTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Wreath_Medium.otf");
        secondaryTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        Typeface title = Typeface.createFromAsset(context.getAssets(), "Fonts/Wreath_Medium.otf");
        Typeface body = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        int ink = Color.parseColor("#f5e6c8");
        // The heading stands inside the ring of the lamps; the details go below the glasses.
        columnGap = addText(177, 190, 240, "Happy New Year", Color.parseColor("#d4a017"), Paint.Align.CENTER, 34, title, false, 2);
        // The optional title, host and contact lines are each skipped when their value is null or
        // empty; day name, time and venue are written without that check.
        if (details.title != null && !details.title.equalsIgnoreCase(""))
            columnGap = addText(177, columnGap, 240, details.title, Color.parseColor("#d4a017"), Paint.Align.CENTER, 34, title, false, 1);
        // The details block starts at a fixed 640 whatever height the heading lines took.
        columnGap = 640;
        if (details.hostName != null && !details.hostName.equalsIgnoreCase(""))
            columnGap = addText(70, columnGap, 455, "Hosted by " + details.hostName, ink, Paint.Align.CENTER, 20, body, false, 1);
        // defaultMaxLines / 2 is integer division, so 7 is added above the date and time lines and
        // 14 above the venue and RSVP lines.
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, details.dayName + ", " + details.day + " " + AppUtils.monthName(details.month) + " " + details.year, ink, Paint.Align.CENTER, 18, body, false, 2);
        columnGap = addText(70, columnGap + defaultMaxLines / 2, 455, details.time, ink, Paint.Align.CENTER, 18, body, false, 1);
        columnGap = addText(70, columnGap + defaultMaxLines, 455, details.venue, ink, Paint.Align.CENTER, 16, body, false, 3);
        if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase(""))
            addText(70, columnGap + defaultMaxLines, 455, "RSVP " + details.contactNumber, ink, Paint.Align.CENTER, 15, body, false, 1);
        // The PDF export comes only after every text line has been added.
        exportPdf("New Year Party");
        return bitmap;
    }
}
