/*
 * Builds a one-page housewarming invitation as a PDF. createCard loads the invite details, fonts
 * and a twelve-colour palette, then queues a circular photo, text blocks stacked upward from the
 * bottom edge and a filled band, and finally exports. preparePage paints the background and, for
 * page index 1, the fixed artwork: two rotated laurels, a large arc with scalloped dots, vines,
 * leaves, curved headings and the host name. Every drawing helper reuses the inherited paint, path
 * and canvas, so each one sets its own colour and style before drawing. preparePage reads palette,
 * fonts, details and hyphenCount, which only createCard assigns, so createCard must run first.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InviteDetails;
import template.RenderRequest;

public final class HouseWarmingPage extends PdfCardDrawer {
	/**
	 * hyphenCount is the scale unit for nearly every coordinate and size. createCard sets it to
	 * 14, so "2 * hyphenCount" means 28.
	 */
	public int hyphenCount, boxWidth, pageCount;

	public InviteDetails details;

	public Typeface scriptFont;
	public Typeface bodyFont;
	public Typeface accentFont;

	public int baseOffset;
	/**
	 * Palette slots read below: 0 is the dark text and band colour, 2 is white for the background
	 * and cut-outs, and 11 is a low-alpha black overlay.
	 */
	public int[] palette;

	@Override
	public final void preparePage(int pageIndex) {
		paint.setStyle(Style.FILL);
		paint.setColor(palette[2]);
		// Every page gets the white background, including pages that skip the decorations.
		canvas.drawRect(0, 0, 595, 841, paint);

		// Decorations are drawn on the first page only
		if (pageIndex != 1) {
			return;
		}

		canvas.save();
		// Each laurel is rotated about a point near its own arc, which tilts the left one up and
		// to the left and the right one the mirror way.
		canvas.rotate(-30, 89.25f, 50.46f);
		drawLaurel(89, hyphenCount);
		canvas.restore();

		canvas.save();
		canvas.rotate(30, 505.75f, 50.46f);
		drawLaurel(505, hyphenCount);
		canvas.restore();

		paint.setStyle(Style.FILL);
		paint.setColor(palette[3]);
		// With hyphenCount 14 the centre sits at y 1051 and the radius is 595. The top of the
		// circle therefore reaches y 456, and only a cap shows on the page.
		canvas.drawCircle(297.5f, 15 * hyphenCount + 841, 595f, paint);
		// Scalloped dots along the rim of the large circle
		for (int i = 230; i <= 310; i += 3) {
			paint.setColor(palette[3]);
			float dotX = (float) DrawingHelper.scaledCos(i, 595.0, 297.5);
			float dotY = (float) DrawingHelper.scaledSin(i, 595.0,
					15 * hyphenCount + 841);
			// The outer dot radius is 14/6 + 14 ≈ 16.33 and the white inner dot is 14/6 + 14/3 ≈
			// 7.0, so each dot reads as a ring.
			canvas.drawCircle(dotX, dotY, hyphenCount / 6f + hyphenCount, paint);
			paint.setColor(palette[2]);
			canvas.drawCircle(dotX, dotY, hyphenCount / 6f + hyphenCount / 3f, paint);
		}

		// The wider vine (width 28) is drawn first so the narrower one (14/3 + 14 = 18 with
		// integer division) sits on top of it.
		drawVine(357, 2 * hyphenCount, palette[4]);
		drawVine(327, hyphenCount / 3 + hyphenCount, palette[5]);

		drawScroll(119, 420, hyphenCount);
		drawScroll(476, 420, hyphenCount);

		paint.setColor(palette[0]);
		paint.setTextSize(2 * hyphenCount);
		paint.setTextAlign(Align.CENTER);
		paint.setTypeface(accentFont);

		path.reset();
		// The curve runs from x 73.5 to x 521.5 at y 168 and bows up through the control point at
		// y 14, which arches the text.
		path.moveTo(297.5f - 16 * hyphenCount, 12 * hyphenCount);
		path.quadTo(297.5f, 12 * hyphenCount - 11 * hyphenCount,
				16 * hyphenCount + 297.5f, 12 * hyphenCount);
		canvas.drawTextOnPath("Please Join Us For a", path, 0, 0, paint);

		paint.setTypeface(scriptFont);
		paint.setTextSize(5 * hyphenCount);
		path.reset();
		path.moveTo(297.5f - 18 * hyphenCount, 12 * hyphenCount);
		path.quadTo(297.5f, 3 * hyphenCount, 18 * hyphenCount + 297.5f,
				12 * hyphenCount);
		// The vOffset of 42 pushes the large script title below its curve, so it sits under
		// "Please Join Us For a".
		canvas.drawTextOnPath("Housewarming", path, 0, 3 * hyphenCount, paint);

		paint.setTypeface(accentFont);
		paint.setTextSize(2 * hyphenCount);

		path.reset();
		path.moveTo(297.5f - 18 * hyphenCount, hyphenCount + 487);
		path.quadTo(297.5f, hyphenCount + 487 - 10 * hyphenCount,
				18 * hyphenCount + 297.5f, hyphenCount + 487);
		canvas.drawTextOnPath("Hosted By", path, 0, 5 * hyphenCount, paint);

		paint.setTypeface(scriptFont);
		// Comparing with "" via equalsIgnoreCase is just an emptiness test. Without a host name,
		// only "Hosted By" is drawn.
		if (details.hostName != null && !details.hostName.equalsIgnoreCase("")) {
			paint.setTextSize(4 * hyphenCount);
			path.reset();
			path.moveTo(2 * hyphenCount, 2 * hyphenCount + 487);
			path.quadTo(297.5f, 2 * hyphenCount + 487 - 6 * hyphenCount,
					595 - 2 * hyphenCount, 2 * hyphenCount + 487);
			canvas.drawTextOnPath(details.hostName, path, 0, 6 * hyphenCount, paint);
		}

		// hyphenCount - hyphenCount/3 is 14 - 4 = 10. The two overlapping left leaves span x
		// 89–189 and 101–201, the second offset by 12 to show as a lighter layer.
		drawLeafLeft(89, hyphenCount - hyphenCount / 3, palette[6]);
		drawLeafLeft(101, hyphenCount - hyphenCount / 3, palette[7]);

		drawLeafRight(428, hyphenCount / 3 + hyphenCount, palette[6]);
		drawLeafRight(440, hyphenCount / 3 + hyphenCount, palette[7]);
	}

	/**
	 * Draws a downward triangle (top edge from x - width to x + width, apex 2*width below y), then
	 * a white peaked cut-out inside it. Last comes the overlay that darkens the right half and a
	 * curved slice of the left. The canvas is rotated about (x, y) and restored at the end.
	 */
	public final void drawBadge(int x, int width, int y, int color, int rotate) {
		canvas.save();
		canvas.rotate(rotate, x, y);

		paint.setColor(color);
		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setStrokeWidth(1.0f);
		path.reset();
		path.moveTo(x - width, y);
		path.lineTo(x + width, y);
		path.lineTo(x, y + 2 * width);
		path.close();
		canvas.drawPath(path, paint);

		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setColor(palette[2]);
		path.reset();
		path.moveTo(x, y + width / 2f);
		path.lineTo(x - width / 4f, y + width / 2f + width / 6f);
		path.lineTo(x - width / 6f, y + width / 2f + width / 6f);
		path.lineTo(x - width / 6f, y + width / 2f + width / 2f);
		path.lineTo(x + width / 6f, y + width / 2f + width / 2f);
		path.lineTo(x + width / 6f, y + width / 2f + width / 6f);
		path.lineTo(x + width / 4f, y + width / 2f + width / 6f);
		path.close();
		canvas.drawPath(path, paint);

		paint.setStyle(Style.FILL_AND_STROKE);
		// The overlay uses the same outline as in drawBerryBranch, so badges and berry branches
		// shade alike.
		paint.setColor(palette[11]);
		path.reset();
		path.moveTo(x, y);
		path.lineTo(x + width, y);
		path.lineTo(x, y + 2 * width);
		path.lineTo(x - width / 2f, y + width);
		path.quadTo(x, y + width / 2f, x, y);
		path.close();
		canvas.drawPath(path, paint);

		canvas.restore();
	}

	/**
	 * Places four berry branches and four badges alternately at x offsets -7w to +7w in steps of
	 * 2w. Their y values rise toward the middle and their tilts fall from 15 to -15 degrees, so
	 * they fan along the arc drawn last.
	 */
	public final void drawLaurel(int xo, int width) {
		paint.setColor(palette[2]);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(1.0f);
		drawBerryBranch(xo - 7 * width, width, 50 + width / 3,
				palette[8], 15);
		drawBadge(xo - 5 * width, width, 50 + width - width / 6,
				palette[9], 13);
		drawBerryBranch(xo - 3 * width, width, 50 + width + width / 4,
				palette[1], 10);

		drawBadge(xo - width, width, 50 + width + width / 2, palette[9],
				3);
		drawBerryBranch(xo + width, width, 50 + width + width / 2,
				palette[2], -3);

		drawBadge(xo + 3 * width, width, 50 + width + width / 4,
				palette[9], -10);
		drawBerryBranch(xo + 5 * width, width, 50 + width - width / 6,
				palette[1], -13);

		drawBadge(xo + 7 * width, width, 50 + width / 3, palette[8], -15);

		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(3.0f);
		paint.setColor(palette[2]);
		path.reset();
		path.moveTo(xo - 8 * width, 50f);
		// The stroke is drawn after the ornaments so it lies over their tops. With width 14 and xo
		// 89 it spans x -23 to 201 and dips to control y 88.5.
		path.quadTo((float) xo, 3 * width + 50 - width / 4f,
				xo + 8 * width, 50f);
		canvas.drawPath(path, paint);
	}

	/**
	 * Outlines a shape that is mirror-symmetric about xo. A stem 2*width/3 wide rises from y 420
	 * to 420 - 5*width, then curls outward and up to 420 - 8*width, 308 at width 14. Every y is
	 * anchored at 420.
	 */
	public final void drawScroll(int xo, int yo, int width) {
		paint.setColor(palette[10]);
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(2f);
		path.reset();
		path.moveTo(xo, 420f);
		path.lineTo(xo - width / 3f, 420f);
		path.lineTo(xo - width / 3f, 420f - 5 * width);
		path.quadTo(xo - 3 * width / 2f, 420f - 5 * width - width
				/ 2f, xo - 3 * width, 420f - 5 * width + width / 4f);
		path.quadTo(xo - 2 * width, 420f - 6 * width, xo - width,
				420f - 6 * width);
		path.quadTo(xo - width, 420f - 7 * width, xo - 3 * width + width / 3f,
				420f - 8 * width);
		path.quadTo(xo - width, 420f - 8 * width, xo,
				420f - 7 * width + width / 2f);
		path.quadTo(xo + width, 420f - 8 * width, xo + 3 * width
				- width / 3f, 420f - 8 * width);
		path.quadTo(xo + width, 420f - 7 * width, xo + width,
				420f - 6 * width);
		path.quadTo(xo + 2 * width, 420f - 6 * width, xo + 3
				* width, 420f - 5 * width + width / 4f);
		path.quadTo(xo + 3 * width / 2f, 420f - 5 * width - width
				/ 2f, xo + width / 3f, 420f - 5 * width);
		path.lineTo(xo + width / 3f, 420f);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Fills a leaf whose flat base runs along y 420 from xo to xo + 10*width. The arc takes its
	 * bounds from an oval 4*width wide and high, starting at 190 degrees and sweeping 150.
	 */
	public final void drawLeafLeft(int xo, int width, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(2f);
		path.reset();
		path.moveTo(xo, 420f);
		path.quadTo(xo, 420f - 2 * width + width / 3f, xo + 2
				* width - width / 2f, 420f - 2 * width + width / 4f);
		path.arcTo(xo + 2 * width - width / 2f, 420f - 4
				* width, xo + 2 * width - width / 2f + 4 * width,
				420f, 190, 150, false);
		path.quadTo(7 * width + xo, 420f - 3 * width, 8 * width
				+ xo - width / 2f, 420f - width - width / 2f);
		path.quadTo(9 * width + xo + width / 2f, 420f - 2 * width
				+ width / 3f, 10 * width + xo, 420f);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Same construction as drawLeafLeft but shorter: the base ends at xo + 7*width, and a smaller
	 * 2*width oval with a 170-degree sweep bulges near the left. At width 18 and xo 428 it spans x
	 * 428–554.
	 */
	public final void drawLeafRight(int xo, int width, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(2f);
		path.reset();
		path.moveTo(xo, 420f);
		path.quadTo(xo, 420f - 2 * width + width / 3f, xo + 2
				* width - width / 2f, 420f - 2 * width + width / 4f);
		path.arcTo(xo + 2 * width - width / 2f, 420f - 3
				* width, xo + 2 * width - width / 2f + 2 * width, 420f
				- width, 190, 170, false);
		path.quadTo(5 * width + xo, 420f - 3 * width, 6 * width
				+ xo - width / 2f, 420f - width - width / 2f);
		path.quadTo(7 * width + xo, 420f - 2 * width + width / 3f,
				7 * width + xo, 420f);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Fills a hill-like mass on the y 420 baseline from xo - 10*width to xo + 7*width. With width
	 * 28 and xo 357 that is x 77–553, and the tallest control point reaches y 112.
	 */
	public final void drawVine(int xo, int width, int color) {
		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setStrokeWidth(2f);
		paint.setColor(color);
		path.reset();
		path.moveTo(xo, 420f);
		path.lineTo(xo - 10 * width, 420f);
		path.quadTo(xo - 12 * width, 420f - 2 * width - width / 3f,
				xo - 9 * width + width / 2f, 420f - 4 * width);
		path.quadTo(xo - 9 * width, 420f - 7 * width, xo - 6
				* width + width / 3f, 420f - 7 * width);
		path.quadTo(xo - 2 * width, 420f - 11 * width, xo + width,
				420f - 7 * width);
		path.quadTo(xo + 6 * width, 420f - 7 * width, xo + 5
				* width, 420f - 3 * width);
		path.quadTo(xo + 8 * width, 420f - 2 * width,
				xo + 7 * width, 420f);
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Uses the same tilted triangle and overlay as drawBadge, but fills the triangle with rows of
	 * tiny white dots of radius width/20 instead of a cut-out.
	 */
	public final void drawBerryBranch(int xo, int width, int yo, int color,
			int rotate) {
		canvas.save();
		canvas.rotate(rotate, xo, yo);

		paint.setColor(color);
		paint.setStyle(Style.FILL_AND_STROKE);
		path.reset();
		path.moveTo(xo - width, yo);
		path.lineTo(xo + width, yo);
		path.lineTo(xo, yo + 2 * width);
		path.close();
		canvas.drawPath(path, paint);

		paint.setStrokeWidth(0);
		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setColor(palette[2]);
		// Dot rows step by width/3 in integer pixels and narrow toward the apex. At width 14 the
		// first row runs from xo - 11 to xo + 11 in steps of 4, which is 6 dots.
		for (int i = xo - width + width / 4; i <= xo + width - width / 4; i += width / 3) {
			canvas.drawCircle(i, yo + width / 3f, width / 20f, paint);
		}
		for (int i = xo - width + width / 3 + width / 8; i <= xo + width - width
				/ 3 - width / 8; i += width / 3) {
			canvas.drawCircle(i, yo + width / 3f + width / 4f, width / 20f, paint);
		}
		for (int i = xo - width + width / 2; i <= xo + width / 2; i += width / 3) {
			canvas.drawCircle(i, yo + width / 3f + width / 2f, width / 20f, paint);
		}

		for (int i = xo - width + width / 2 + width / 5; i <= xo + width / 2
				- width / 5; i += width / 3) {
			canvas.drawCircle(i, yo + width / 3f + width / 2f + width / 4f,
					width / 20f, paint);
		}
		for (int i = xo - width + width / 2 + width / 3 + width / 8; i <= xo
				+ width / 2 - width / 5; i += width / 3) {
			canvas.drawCircle(i, yo + width / 3f + width, width / 20f,
					paint);
		}
		// This loop runs exactly once, putting a single dot on the centre line nearest the apex.
		for (int i = xo; i <= xo; i += width / 3) {
			canvas.drawCircle(i, yo + width / 3f + width + width / 3f, width / 20f,
					paint);
		}

		paint.setStyle(Style.FILL_AND_STROKE);
		paint.setColor(palette[11]);
		path.reset();
		path.moveTo(xo, yo);
		path.lineTo(xo + width, yo);
		path.lineTo(xo, yo + 2 * width);
		path.lineTo(xo - width / 2f, yo + width);
		path.quadTo(xo, yo + width / 2f, xo, yo);
		path.close();
		canvas.drawPath(path, paint);
		canvas.restore();
	}

	/**
	 * Assigns all layout state, queues page content from the bottom up using columnGap as a moving
	 * y cursor, and exports the PDF. It returns the bitmap that initialize produced.
	 */
	public final Bitmap createCard(Context context, Activity activity,
			boolean angular, boolean mirror, RenderRequest request) {
		Bitmap previewImage = initialize(context, angular, mirror);

		details = (InviteDetails) request.data;

		// Fixing hyphenCount at 14 sets the scale for every shape and offset in preparePage and
		// below.
		hyphenCount = 14;
		topMargin = hyphenCount * 4;
		bottomMargin = hyphenCount;
		boxWidth = 483;
		contentWidth = 483;
		rowGap = hyphenCount * 4;
		columnGap = hyphenCount;
		baseOffset = 10;

		scriptFont = Typeface.createFromAsset(context.getAssets(),
				"Fonts/Norican-Regular.ttf");
		bodyFont = Typeface.createFromAsset(context.getAssets(),
				"Fonts/SourceSansPro-Regular.otf");
		accentFont = Typeface.createFromAsset(context.getAssets(),"Fonts/zy.ttf");

		palette = new int[] { Color.parseColor("#5e292e"),
				Color.parseColor("#019862"), Color.parseColor("#ffffff"),
				Color.parseColor("#eee2a5"), Color.parseColor("#faf4e8"),
				Color.parseColor("#ece4b3"), Color.parseColor("#ab9331"),
				Color.parseColor("#dea439"), Color.parseColor("#d9e3ad"),
				Color.parseColor("#feb571"), Color.parseColor("#e9e5b6"),
				Color.parseColor("#10000000") };
		pageCount = 1;

		// photoSize is a half-size of 112, so the photo occupies a 224-pixel square centred at
		// (297, 311), just above the y 420 baseline of the vines and leaves.
		int photoSize = hyphenCount * 8;
		int photoY = 311;

		columnGap = hyphenCount * 9;
		Bitmap bitmap = cropToCircle(loadProfileBitmap(details.photoPath), 0);
		Drawable d = new BitmapDrawable(bitmap);
		d.setBounds(297 - photoSize, photoY - photoSize, photoSize + 297,
				photoSize + photoY);
		addDrawable(d);

		String text = "Food, Drink, Games, Fun";
		// A width of 595 - 56 = 539 placed at x 28 leaves equal 28-pixel side margins for centred
		// text.
		contentWidth = 595 - rowGap;
		int textSize = measureTextHeight(contentWidth, text, palette[0],
				Align.CENTER, baseOffset + 25, accentFont, false, 1);
		// The first line is placed so it ends hyphenCount (14) above the page bottom at 841. Each
		// later block is placed above the previous one.
		columnGap =  841 - textSize - hyphenCount;

		addText(rowGap / 2, columnGap, contentWidth, text, palette[0],
				Align.CENTER, baseOffset + 25, accentFont, false, 1);

		String rsvpText;
		// The RSVP line is added only when a contact number exists. The next cursor comes from
		// DrawingHelper, based on where this text was placed.
		if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
			rsvpText  = "RSVP - "+details.contactNumber;
			textSize = measureTextHeight(contentWidth, rsvpText, palette[0],
					Align.CENTER, baseOffset + 12, accentFont, false, 1);
			int cY = addText(rowGap / 2, columnGap - textSize - hyphenCount,
					contentWidth, rsvpText, palette[0],
					Align.CENTER, baseOffset + 12, accentFont, false, 1);
			columnGap = DrawingHelper.subtractProportion(hyphenCount, 3, 4, cY);
		}


		text = details.venue;
		if (text != null && !text.equalsIgnoreCase("")) {
			textSize = measureTextHeight(contentWidth, text, palette[0],
					Align.CENTER, baseOffset + 15, accentFont, false, 3);
			// The venue uses three as the last argument, where the other blocks use one. addText's
			// return value becomes the cursor for the date line.
			columnGap = addText(rowGap / 2, columnGap - textSize - hyphenCount,
					contentWidth, text, palette[0],
					Align.CENTER, baseOffset + 15, accentFont, false, 3);
		}

		contentWidth = 595 - rowGap;
		// After this halving rowGap is 28, so the date line starts at the same x margin as the
		// blocks above.
		rowGap = rowGap / 2;
		// textSize holds the height of the last block measured. That is the venue if present,
		// else RSVP, else the "Food, Drink, Games, Fun" line.
		columnGap = columnGap - textSize - hyphenCount * 4;
		text = "";
		// Parts join as "weekday month day, year | time", for example "Sunday April 18, 2027 |
		// 07:30 PM". If a part is missing, its separator still comes from the next part present.
		if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
			text +=details.dayName;

		}
		if (details.day != null && !details.day.equalsIgnoreCase("")) {
			text += " "+AppUtils.monthName(details.month)+" "+details.day;
		}
		if (details.year != null && !details.year.equalsIgnoreCase("")) {
			text += ", "+details.year;
		}

		if (details.time != null && !details.time.equalsIgnoreCase("")) {
			text += " | "+ details.time;
		}
		// The height is measured in white with the same font and size used to draw it below, so
		// the band can be sized to fit the text.
		int tcY = measureTextHeight(contentWidth, text, Color.WHITE,
				Align.CENTER, baseOffset + 20, bodyFont, false, 1);

		// Filled band behind the footer line
		Path bandPath = new Path();
		// The band's top edge sits 14 above the text cursor across the full width. Its lower edge
		// is produced by DrawingHelper and closes at x 0, hyphenCount/2 below the measured bottom
		// of the text.
		bandPath.moveTo(0, columnGap - hyphenCount);
		bandPath.lineTo(595, columnGap - hyphenCount);
		DrawingHelper.lineToLinearY(hyphenCount, 2.0f, columnGap + tcY, bandPath, 595.0f);
		bandPath.lineTo(0, hyphenCount / 2.0f + (columnGap + tcY));
		bandPath.close();
		addPath(bandPath, palette[0], Style.FILL, 2, null, null);

		// The date text is drawn 14/5 = 2 pixels above the cursor in palette slot 2 (white), over
		// the dark band just queued.
		columnGap = addText(rowGap, columnGap - hyphenCount / 5, contentWidth, text,
				palette[2], Align.CENTER, baseOffset + 20, bodyFont, false, 1);

		// Everything queued above must be added before this export call.
		exportPdf("House Warming");

		return previewImage;
	}

}
