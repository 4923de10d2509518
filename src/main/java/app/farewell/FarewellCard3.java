/*
 * Renders a farewell-party card. preparePage draws a fixed illustration around the anchor point
 * (297.5, 210.25). renderCard sets the layout fields, font and six-color palette, lays out
 * centered text lines from top to bottom, and then calls exportPdf. Every shape in preparePage is
 * sized in multiples of baseStrokeWeight, so with that field left at 0 every shape collapses onto
 * the anchor. The paint and path from PdfCardDrawer are shared by all shapes, so each step sets
 * color and style again before it draws. Text placement passes one running value, contentGap,
 * through successive addText calls.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class FarewellCard3 extends PdfCardDrawer {
	/**
	 * baseStrokeWeight is the unit for both stroke widths and the illustration's geometry.
	 * contentGap carries the vertical position handed to each addText call. belowNameGap and
	 * pageLength are passed as addText's first and third arguments.
	 */
	public int baseStrokeWeight, contentGap, belowNameGap, pageLength;

	/**
	 * Six colors at indexes 0 to 5; preparePage reads every index, so a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int[] palette;
	/**
	 * Set from the request's data in renderCard; when it is null, no text line is drawn.
	 */
	public RenderRequest details;
	public Typeface typeface;
	/**
	 * Added to a fixed offset to form the seventh addText argument of each text line: 32, 47, 42
	 * and 27 for the lines in order.
	 */
	public int margin;


	@Override
	public final void preparePage(int position) {

		// All offsets below are multiples of this unit. With baseStrokeWeight 14, 12f * baseGap is
		// 168, so the board spans x 129.5 to 465.5 and y 210.25 to 322.25.
		float baseGap = this.baseStrokeWeight;

		//Background
		this.paint.setColor(this.palette[0]);
		this.paint.setStyle(Paint.Style.FILL);
		// Float division keeps the fraction: 14 / 6f gives about 2.33, where integer division
		// would give 2.
		this.paint.setStrokeWidth(this.baseStrokeWeight / 6f);

		// The outline starts and ends on the anchor and retraces the top edge, so one path holds
		// both the rectangle below the anchor and the trapezoid above it, which is 4 units tall
		// and narrows to 6 units either side.
		this.path.reset();
		this.path.moveTo(297.5f, 210.25f);
		this.path.lineTo(297.5f - 12f * baseGap, 210.25f);
		this.path.lineTo(297.5f - 12f * baseGap, 210.25f + 8f * baseGap);
		this.path.lineTo(297.5f + 12f * baseGap, 210.25f + 8f * baseGap);
		this.path.lineTo(297.5f + 12f * baseGap, 210.25f);
		this.path.lineTo(297.5f, 210.25f);
		this.path.lineTo(297.5f + 12f * baseGap, 210.25f);
		this.path.lineTo(297.5f + 6f * baseGap, 210.25f - 4f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap, 210.25f - 4f * baseGap);
		this.path.lineTo(297.5f - 12f * baseGap, 210.25f);
		this.canvas.drawPath(this.path, this.paint);

		// The same path is drawn again as an outline in palette[1]; filling first keeps the
		// outline on top.
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawPath(this.path, this.paint);

		// One line runs a unit below the top edge across the full width; the next runs a unit
		// above it, spanning 10.3 units either side so it stays inside the trapezoid's slanted
		// sides.
		this.canvas.drawLine(297.5f - 12f * baseGap, 210.25f + baseGap, 297.5f + 12f * baseGap, 210.25f + baseGap, this.paint);
		this.canvas.drawLine(297.5f - 10.3f * baseGap, 210.25f - baseGap, 297.5f + 10.3f * baseGap, 210.25f - baseGap, this.paint);

		//Mid Board beans
		this.paint.setColor(this.palette[2]);
		// Each mid-board piece is filled and then outlined in palette[1]; color and style are set
		// before every draw because the paint is shared.
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect((297.5f - 3f * baseGap), (210.25f + 3f * baseGap), (297.5f - 2f * baseGap), (210.25f + 6f * baseGap), this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect((297.5f - 3f * baseGap), (210.25f + 3f * baseGap), (297.5f - 2f * baseGap), (210.25f + 6f * baseGap), this.paint);
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect((297.5f + 3f * baseGap), (210.25f + 3f * baseGap), (297.5f + 2f * baseGap), (210.25f + 6f * baseGap), this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect((297.5f + 3f * baseGap), (210.25f + 3f * baseGap), (297.5f + 2f * baseGap), (210.25f + 6f * baseGap), this.paint);

		//Beans blades
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.FILL);
		// A bar 5 units wide crosses both pieces between 4 and 5 units below the anchor.
		this.canvas.drawRect((297.5f - 2.5f * baseGap), (210.25f + 4f * baseGap), (297.5f + 2.5f * baseGap), (210.25f + 5f * baseGap), this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect((297.5f - 2.5f * baseGap), (210.25f + 4f * baseGap), (297.5f + 2.5f * baseGap), (210.25f + 5f * baseGap), this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.FILL);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap, 210.25f - 2f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap, 210.25f);
		// The value that DrawingHelper.lineToLinearY returns after it receives the path is kept as
		// yend. It later sets the right blade's depth and the control point of the two lower
		// clips.
		float yend = DrawingHelper.lineToLinearY(baseGap, 7f, 210.25f, this.path, 297.5f - 6f * baseGap);
		this.path.lineTo(297.5f - 4.5f * baseGap, yend);
		this.path.lineTo(297.5f - 4.5f * baseGap, 210.25f);
		this.path.lineTo((297.5f - 4.5f * baseGap), 210.25f - 2f * baseGap);
		this.path.close();
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		// This CornerPathEffect stays on the paint for every later draw, fills included, until
		// paint.reset() clears it.
		this.paint.setPathEffect(new CornerPathEffect(this.baseStrokeWeight));
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.FILL);
		this.path.reset();
		this.path.moveTo(297.5f + 6f * baseGap, 210.25f - 2f * baseGap);
		this.path.lineTo(297.5f + 6f * baseGap, 210.25f);
		// The right blade uses plain lineTo calls with the saved yend, so its depth matches the
		// left blade's.
		this.path.lineTo(297.5f + 6f * baseGap, yend);
		this.path.lineTo(297.5f + 4.5f * baseGap, yend);
		this.path.lineTo(297.5f + 4.5f * baseGap, 210.25f);
		this.path.lineTo(297.5f + 4.5f * baseGap, 210.25f - 2f * baseGap);
		this.path.close();
		canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(this.path, this.paint);

		//Lace
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		// Lace strips half a unit tall (7 at baseStrokeWeight 14) sit just below the anchor line,
		// 4 to 6.5 units either side of center.
		this.canvas.drawRect(297.5f - 6.5f * baseGap, 210.25f, 297.5f - 4f * baseGap, 210.25f + baseGap / 2f, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect(297.5f - 6.5f * baseGap, 210.25f, 297.5f - 4f * baseGap, 210.25f + baseGap / 2f, this.paint);
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f + 6.5f * baseGap, 210.25f, 297.5f + 4f * baseGap, 210.25f + baseGap / 2f, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect(297.5f + 6.5f * baseGap, 210.25f, 297.5f + 4f * baseGap, 210.25f + baseGap / 2f, this.paint);

		//Clips
		this.paint.reset();
		this.paint.setAntiAlias(true);
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setStrokeWidth(this.baseStrokeWeight / 6f);
		this.path.reset();
		// Upper-left clip: a straight edge down the board's left side, then a quadratic curve back
		// up to half a unit above the anchor line, closed across the top.
		this.path.moveTo(297.5f - 12f * baseGap, 210.25f);
		this.path.lineTo(297.5f - 12f * baseGap, 210.25f + 2f * baseGap);
		this.path.quadTo(297.5f - 10f * baseGap, 210.25f + baseGap, 297.5f - 10f * baseGap, 210.25f - baseGap / 2f);
		this.path.lineTo(297.5f - 11f * baseGap, 210.25f - baseGap / 2f);
		this.path.close();
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawPath(this.path, this.paint);

		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.path.reset();
		// Mirror of the upper-left clip, with every x offset negated.
		this.path.moveTo(297.5f + 12f * baseGap, 210.25f);
		this.path.lineTo(297.5f + 12f * baseGap, 210.25f + 2f * baseGap);
		this.path.quadTo(297.5f + 10f * baseGap, 210.25f + baseGap, 297.5f + 10f * baseGap, 210.25f - baseGap / 2f);
		this.path.lineTo(297.5f + 11f * baseGap, 210.25f - baseGap / 2f);
		this.path.close();
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawPath(this.path, this.paint);

		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.path.reset();
		// The lower clips use yend as the curve's control y, so they follow any change to the
		// blade depth.
		this.path.moveTo(297.5f - 12f * baseGap, 210.25f + 8f * baseGap);
		this.path.lineTo(297.5f - 12f * baseGap, 210.25f + 6f * baseGap);
		this.path.quadTo(297.5f - 10f * baseGap, yend, 297.5f - 10f * baseGap, 210.25f + 8f * baseGap);
		this.path.close();
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawPath(this.path, this.paint);

		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.path.reset();
		this.path.moveTo(297.5f + 12f * baseGap, 210.25f + 8f * baseGap);
		this.path.lineTo(297.5f + 12f * baseGap, 210.25f + 6f * baseGap);
		this.path.quadTo(297.5f + 10f * baseGap, yend, 297.5f + 10f * baseGap, 210.25f + 8f * baseGap);
		this.path.close();
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[1]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawPath(this.path, this.paint);

		//Tilted pieces
		this.canvas.save();
		this.canvas.rotate(-5f, 297.5f, 210.25f);
		this.paint.setColor(this.palette[4]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f - 11f * baseGap, 210.25f + 2f * baseGap, 297.5f - 8f * baseGap, 210.25f + baseGap * 5f, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.FILL);
		// The left piece gets a filled quarter in palette[3]; the right piece marks its quarters
		// with crossing lines instead.
		this.canvas.drawRect(297.5f - 11f * baseGap, 210.25f + 2f * baseGap, 297.5f - 9.5f * baseGap, 210.25f + baseGap * 3.5f, this.paint);
		this.canvas.restore();

		this.canvas.save();
		this.canvas.rotate(5f, 297.5f, 210.25f);
		this.paint.setColor(this.palette[4]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f + 11f * baseGap, 210.25f + 2f * baseGap, 297.5f + 8f * baseGap, 210.25f + baseGap * 5f, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.STROKE);
		// The stroke width goes up to half the unit here (7 at 14) and is set back to a sixth
		// after restore.
		this.paint.setStrokeWidth(this.baseStrokeWeight / 2f);
		this.canvas.drawLine(297.5f + 11f * baseGap, 210.25f + baseGap * 3.5f, 297.5f + 8f * baseGap, 210.25f + baseGap * 3.5f, this.paint);
		this.canvas.drawLine(297.5f + 9.5f * baseGap, 210.25f + 2f * baseGap, 297.5f + 9.5f * baseGap, 210.25f + baseGap * 5f, this.paint);
		this.canvas.restore();

		//Decorations
		this.paint.setColor(this.palette[5]);
		// The decoration polygon is placed from sx = 297.5 - 6 units (213.5 at 14) and rises from
		// one unit above the anchor line to 11.5 units above it.
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setStrokeWidth(this.baseStrokeWeight / 6f);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap, 210.25f - baseGap);
		this.path.lineTo(297.5f - 6f * baseGap - 3f * baseGap, 210.25f - baseGap - 4f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap - 3f * baseGap, 210.25f - baseGap - 10f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 10f * baseGap, 210.25f - baseGap - 10.5f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 14f * baseGap, 210.25f - baseGap - 8f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 14f * baseGap, 210.25f - baseGap - 1f * baseGap);
		this.path.close();
		this.canvas.drawPath(this.path, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawPath(this.path, this.paint);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap, 210.25f - baseGap);
		// tempsh, the value lineToComputedY returns for this path, is reused as the end of the
		// next line and of the two inner edges below, which ties them to one height.
		float tempsh = DrawingHelper.lineToComputedY(baseGap, 7.5f, 210.25f - baseGap, this.path, 297.5f - 6f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap - 3f * baseGap, 210.25f - baseGap - 10f * baseGap);
		this.canvas.drawPath(this.path, this.paint);
		this.canvas.drawLine(297.5f - 6f * baseGap, tempsh, 297.5f - 6f * baseGap + 14f * baseGap, 210.25f - baseGap - 8f * baseGap, this.paint);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap + 1f * baseGap, 210.25f - baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 1f * baseGap, tempsh);
		// tempsh2 is taken with x two units left of sx, then reused as the end of the parallel
		// edge 1.5 units left of sx.
		float tempsh2 = DrawingHelper.lineToComputedY(baseGap, 10.2f, 210.25f - baseGap, this.path, 297.5f - 6f * baseGap - 2f * baseGap);
		this.canvas.drawPath(this.path, this.paint);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap + 1.5f * baseGap, 210.25f - baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 1.5f * baseGap, tempsh);
		this.path.lineTo(297.5f - 6f * baseGap - 1.5f * baseGap, tempsh2);
		this.canvas.drawPath(this.path, this.paint);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap + 12f * baseGap, 210.25f - baseGap - 1f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 12f * baseGap, 210.25f - baseGap - 8f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 8f * baseGap, 210.25f - baseGap - 10.5f * baseGap);
		this.canvas.drawPath(this.path, this.paint);
		this.path.reset();
		this.path.moveTo(297.5f - 6f * baseGap + 12.5f * baseGap, 210.25f - baseGap - 1f * baseGap);
		this.path.lineTo(297.5f - 6f * baseGap + 12.5f * baseGap, 210.25f - baseGap - 8f * baseGap);
		DrawingHelper.lineToScaledX(baseGap, 8.5f, 297.5f - 6f * baseGap, this.path, 210.25f - baseGap - 10.5f * baseGap);
		this.canvas.drawPath(this.path, this.paint);
		// Three nearly parallel lines, between about 4.7 and 5.8 units above the polygon's base,
		// cross its full 14-unit width.
		this.canvas.drawLine(297.5f - 6f * baseGap, 210.25f - baseGap - 5f * baseGap, 297.5f - 6f * baseGap - 3f * baseGap, 210.25f - baseGap - 8f * baseGap, this.paint);
		this.canvas.drawLine(297.5f - 6f * baseGap, 210.25f - baseGap - 5f * baseGap, 297.5f - 6f * baseGap + 14f * baseGap, 210.25f - baseGap - 5.5f * baseGap, this.paint);
		this.canvas.drawLine(297.5f - 6f * baseGap, 210.25f - baseGap - 4.7f * baseGap, 297.5f - 6f * baseGap + 14f * baseGap, 210.25f - baseGap - 5.8f * baseGap, this.paint);
		this.canvas.drawLine(297.5f - 6f * baseGap, 210.25f - baseGap - 5.3f * baseGap, 297.5f - 6f * baseGap + 14f * baseGap, 210.25f - baseGap - 5.2f * baseGap, this.paint);
		// Two rectangle pairs in palette[2] with palette[3] outlines sit on those lines, 3 to 5
		// and 9 to 11 units right of sx.
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f - 6f * baseGap + 3.5f * baseGap, 210.25f - baseGap - 5.5f * baseGap, 297.5f - 6f * baseGap + 4.5f * baseGap, 210.25f - baseGap - 3f * baseGap, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect(297.5f - 6f * baseGap + 3.5f * baseGap, 210.25f - baseGap - 5.5f * baseGap, 297.5f - 6f * baseGap + 4.5f * baseGap, 210.25f - baseGap - 3f * baseGap, this.paint);
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f - 6f * baseGap + 3f * baseGap, 210.25f - baseGap - 6f * baseGap, 297.5f - 6f * baseGap + 5f * baseGap, 210.25f - baseGap - 5f * baseGap, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect(297.5f - 6f * baseGap + 3f * baseGap, 210.25f - baseGap - 6f * baseGap, 297.5f - 6f * baseGap + 5f * baseGap, 210.25f - baseGap - 5f * baseGap, this.paint);
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f - 6f * baseGap + 9.5f * baseGap, 210.25f - baseGap - 6f * baseGap, 297.5f - 6f * baseGap + 10.5f * baseGap, 210.25f - baseGap - 3.3f * baseGap, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect(297.5f - 6f * baseGap + 9.5f * baseGap, 210.25f - baseGap - 6f * baseGap, 297.5f - 6f * baseGap + 10.5f * baseGap, 210.25f - baseGap - 3.3f * baseGap, this.paint);
		this.paint.setColor(this.palette[2]);
		this.paint.setStyle(Paint.Style.FILL);
		this.canvas.drawRect(297.5f - 6f * baseGap + 9f * baseGap, 210.25f - baseGap - 6.5f * baseGap, 297.5f - 6f * baseGap + 11f * baseGap, 210.25f - baseGap - 5.5f * baseGap, this.paint);
		this.paint.setColor(this.palette[3]);
		this.paint.setStyle(Paint.Style.STROKE);
		this.canvas.drawRect(297.5f - 6f * baseGap + 9f * baseGap, 210.25f - baseGap - 6.5f * baseGap, 297.5f - 6f * baseGap + 11f * baseGap, 210.25f - baseGap - 5.5f * baseGap, this.paint);
		// With baseStrokeWeight 14 the arc's center is (290.5, 70.25) and its radius 2 * 14 = 28.
		float holex = 297.5f - (baseGap / 2);
		float holey = 210.25f - 10f * baseGap;
		this.paint.setStrokeWidth(this.baseStrokeWeight / 2f);
		// Sweeping 180 degrees from 180 runs clockwise through 270, which is the top in Android's
		// y-down angles, so only the upper half is drawn. It stays open because useCenter is false
		// and uses the palette[3] STROKE paint left from the rectangles.
		this.canvas.drawArc(holex - 2 * baseGap, holey - 2 * baseGap, holex + 2 * baseGap, holey + 2 * baseGap, 180f, 180f, false, this.paint);
	}

	/**
	 * initialize runs first and its bitmap is the one returned. The layout fields are set next,
	 * text is laid out only when the request data is non-null, and exportPdf is called in every
	 * case.
	 */
	public final Bitmap renderCard(Context context, Activity activity, boolean addpaper, boolean format, RenderRequest dets) {
		Bitmap Content_Baseplate = initialize(context, addpaper, format);

		// dets.data must hold a RenderRequest or null; any other type throws ClassCastException
		// here.
		details = (RenderRequest) dets.data;

		//Layout variables
		this.baseStrokeWeight = 14;
		// topMargin, bottomMargin and leftMargin are inherited fields; this card sets them to
		// fixed values.
		this.topMargin = 56;
		this.bottomMargin = this.baseStrokeWeight;
		this.contentGap = this.baseStrokeWeight;
		this.belowNameGap = 56;
		this.leftMargin = 483;
		this.pageLength = 0;
		this.margin = 12;

		// The font is loaded from the app's assets, then wrapped in a bold style.
		this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
		this.typeface = Typeface.create(this.typeface, Typeface.BOLD);
		// Index use in this class: 0 for the background and headline, 1 for outlines, 2 and 3 for
		// pieces and body text, 4 for the tilted pieces, and 5 for the decoration fill.
		this.palette = new int[]{Color.parseColor("#8bb1d0"), Color.parseColor("#2a3230"), Color.parseColor("#d3b967"), Color.parseColor("#71623a"), Color.parseColor("#ffffff"), Color.parseColor("#c0b4a0")};

		if (details != null) {
			// The first line starts at y 370. Its addText result is treated as a height, and 35
			// (14 * 2.5, cast to int) is added to form the next position; for example, a result of
			// 420 gives 455.
			this.contentGap = 370;
			this.belowNameGap = 59;
			this.pageLength = 476;
			float height = addText(this.belowNameGap, this.contentGap,
					this.pageLength, "Please join us for", this.palette[3],
					Paint.Align.CENTER, this.margin + 20, this.typeface, false, 100);
			this.contentGap = ((int) ((this.baseStrokeWeight * 2.5f) + height));

			// From here on, each addText result is stored straight into contentGap as the next
			// starting point.
			this.contentGap = addText(this.belowNameGap, this.contentGap,
					this.pageLength, "A Farewell Party", this.palette[0],
					Paint.Align.CENTER, this.margin + 35, this.typeface, false, 100);
			// The name line is drawn only when the name is non-empty. It and the later optional
			// lines add the 35-unit gap only when they are drawn, so a skipped line leaves no
			// space.
			if (details.name != null && !details.name.equalsIgnoreCase("")) {
				this.belowNameGap = 59;
				this.pageLength = 476;
				this.contentGap = ((int) ((this.baseStrokeWeight * 2.5f) + (float) this.contentGap));
				this.contentGap = addText(this.belowNameGap,
						this.contentGap,
						this.pageLength,
						details.name, this.palette[0], Paint.Align.CENTER, this.margin + 30, this.typeface, false, 1);
			}
			this.belowNameGap = 59;
			this.pageLength = 476;
			this.contentGap = (int) ((this.baseStrokeWeight * 2.5f) + (float) this.contentGap);
			// hon collects the result of InvitationUtils.appendThirdLine when a day name is set,
			// then the month, the day with its suffix and the time, each part only when its source
			// is non-empty.
			String hon = "";
			if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
				hon = InvitationUtils.appendThirdLine(details, new StringBuilder(hon));
			}
			if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
				// substring(0, 3) keeps the first three characters of the month name and throws
				// StringIndexOutOfBoundsException if the name is shorter.
				hon += " " + AppUtils.monthName(details.getMonth()).substring(0, 3);
			}
			if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
				String trailing = "th";
				hon += " " + details.getDay();
				// parseInt throws NumberFormatException for a non-numeric day. For 21, 21 % 10 = 1
				// gives "st"; for 111, 111 % 100 = 11 makes the selector 0, so the default "th"
				// applies.
				int dayNumber = Integer.parseInt(details.getDay());
				// 11th to 13th take "th" despite their last digit
				switch (dayNumber % 100 >= 11 && dayNumber % 100 <= 13 ? 0 : dayNumber % 10) {
					case 1:
						trailing = "st";
						break;
					case 2:
						trailing = "nd";
						break;
					case 3:
						trailing = "rd";
						break;
					default:
						trailing = "th";
				}
				hon += trailing;
			}
			if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
				hon += " at ";
				// The builder holding the text so far goes to InvitationUtils.appendTime, and the
				// returned string replaces hon.
				hon = InvitationUtils.appendTime(details, new StringBuilder(hon));
			}
			// This line is added even when weekday, month, day and time are all empty, along
			// with the 35-unit gap before it.
			this.contentGap = addText(this.belowNameGap, this.contentGap, this.pageLength, hon, palette[3], Paint.Align.CENTER, this.margin + 15, this.typeface, false, 1);
			// The venue, when set, follows the date line after another 35-unit gap.
			if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
				this.belowNameGap = 59;
				this.pageLength = 476;
				this.contentGap = ((int) ((this.baseStrokeWeight * 2.5f) + (float) this.contentGap));
				this.contentGap = addText(this.belowNameGap,
						this.contentGap,
						this.pageLength,
						details.getVenue(), palette[3], Paint.Align.CENTER, this.margin + 15, this.typeface, false, 3);
			}
			if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
				this.belowNameGap = 59;
				this.pageLength = 476;
				this.contentGap = (int) ((this.baseStrokeWeight * 2.5f) + (float) this.contentGap);
				String rsvp = "RSVP ";
				// The builder starting with "RSVP " goes to InvitationUtils.appendFirstLine, and
				// the returned string is drawn as the last line.
				this.contentGap = addText(this.belowNameGap, this.contentGap, this.pageLength, InvitationUtils.appendFirstLine(details, new StringBuilder(rsvp)), this.palette[3], Paint.Align.CENTER, this.margin + 15, this.typeface, false, 2);
			}
		}
		// This is reached even when details is null, so a card with no text still goes to
		// exportPdf.
		exportPdf("Farewell Party");

		// Returns the bitmap created by initialize, not a new one.
		return Content_Baseplate;
	}

}
