/*
 * Draws a farewell card. preparePage paints the dark page and its gold border; on page 1 only, it
 * adds random dots and sparkles, an orange ribbon behind the word HAPPY, and a four-part swirl.
 * createCard sets the layout fields, lays out the text from the request's data and exports the
 * result. Most sizes in preparePage are multiples of defaultMaxLines, which createCard sets to 14,
 * and coordinates assume a 595 by 841 page. createCard carries a running vertical position in
 * columnGap: each addText result feeds the next call, with fixed resets at 151, 538 and 756. The
 * shared paint and path keep whatever an earlier step left on them, as the ribbon does with the
 * fill style set for the sparkles.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.activity.k_2;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

import java.util.Random;

public final class FarewellCard4 extends PdfCardDrawer {
	/**
	 * Holds the request's data cast to RenderRequest, not the request object passed to createCard.
	 */
	public RenderRequest invitation;
	/**
	 * Both are set in createCard: the script face is loaded from the app's font asset, and the
	 * serif face is the bold system serif.
	 */
	public Typeface scriptTypeface, serifTypeface;
	public String accentColor;
	public int baseTextSize;

	@Override
	public final void preparePage(int pageNo){
		paint.setColor(Color.parseColor("#20253b"));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, 595.0F, 841.0F, paint);

		// The cast applies before the division, so with 14 the border is 3.5 wide rather than 3.
		paint.setStrokeWidth((float) defaultMaxLines/4);
		paint.setColor(Color.parseColor("#d0ba9b"));
		paint.setStyle(Paint.Style.STROKE);
		// The inset is 42 / 2.0 = 21, so the border runs from 21 to 574 across and from 21 to 820
		// down.
		canvas.drawRect((defaultMaxLines * 3)/2.0F, (defaultMaxLines * 3)/2.0F, 595.0F - (defaultMaxLines * 3)/2.0F, 841.0F - (defaultMaxLines * 3)/2.0F, paint);

		if (pageNo == 1) {
			paint.setColor(Color.parseColor("#ffffff"));
			paint.setStyle(Paint.Style.FILL_AND_STROKE);

			// scattered dots
			Random x;
			// The Random is unseeded, so dot positions change on every render.
			x = new Random();
			// The counter only sets how many dots are drawn: steps of 56 from 0 below 595 give 11
			// dots. A defaultMaxLines of 0 would keep this loop from ever ending.
			for (int i = 0; i < 595; i += defaultMaxLines*4) {
				int px = x.nextInt(595), py = x.nextInt(841);
				// With 14 the dot radius is 14 / 6, about 2.33.
				canvas.drawCircle(px, py, (float) defaultMaxLines/6, paint);
			}

			// eight-pointed sparkles, one triangle per 45 degrees
			x = new Random();
			// This loop draws the same 11 sparkles, using a fresh Random so their positions don't
			// follow the dots.
			for (int i = 0; i < 595; i += defaultMaxLines*4) {
				int px = x.nextInt(595), py = x.nextInt(841);

				// Integer math gives 1120 / 100 = 11.
				int eRad = defaultMaxLines * 80/100;
				// The corner radius of 11 rounds the sharp triangle tips.
				paint.setPathEffect(new CornerPathEffect((float)eRad));
				paint.setColor(Color.parseColor("#e39d26"));
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeWidth((float)eRad/3);
				// Eight steps of 45 degrees give eight triangles per sparkle.
				for (int ang = 0; ang < 360; ang += 45) {
					double angle = ang;

					//start point
					angle = angle - 90;
					// 11 / 5 is computed in int, giving 2 before it widens to double, so the base
					// points sit 2 units from the centre.
					double radius = eRad / 5;
					double cx = px;
					double cy = py;
					double startAngle = angle;
					float x0 = (float) DrawingHelper.scaledCos(startAngle, radius, cx), y0 = (float) DrawingHelper.scaledSin(startAngle, radius, cy);
					path.reset();
					path.moveTo(x0, y0);
					path.lineTo(x0, y0);
					//peak point
					angle = ang;
					// 33 / 2 = 16, so each tip reaches 16 units out, eight times the base radius,
					// which keeps the rays thin.
					radius = eRad * 3/2;
					cx = px;
					cy = py;
					startAngle = angle;
					float x1 = (float) DrawingHelper.scaledCos(startAngle, radius, cx), y1 = (float) DrawingHelper.scaledSin(startAngle, radius, cy);
					path.lineTo(x1, y1);
					//end point
					angle = angle + 90;
					radius = eRad / 5;
					cx = px;
					cy = py;
					startAngle = angle;
					// The base points lie at ang - 90 and ang + 90, on opposite sides of the
					// centre, so each triangle's base crosses the sparkle centre.
					float x2 = (float) DrawingHelper.scaledCos(startAngle, radius, cx), y2 = (float) DrawingHelper.scaledSin(startAngle, radius, cy);
					path.lineTo(x2, y2);
					path.lineTo(x2, y2);
					path.close();
					canvas.drawPath(path, paint);
				}

				// Runs once per sparkle, after its eight triangles, before the next sparkle sets a
				// new CornerPathEffect.
				DrawingHelper.applyCornerPathEffect(0, paint);
			}

			// ribbon behind the heading
			paint.setColor(Color.parseColor("#ee9c2d"));
			path.reset();
			path.moveTo(297.5F - (defaultMaxLines * 10), defaultMaxLines * 5);
			path.lineTo(297.5F - (defaultMaxLines * 8), defaultMaxLines * 7);
			path.lineTo(297.5F - (defaultMaxLines * 10), defaultMaxLines * 9);
			path.lineTo(297.5F + (defaultMaxLines * 10), defaultMaxLines * 9);
			path.lineTo(297.5F + (defaultMaxLines * 8), defaultMaxLines * 7);
			path.lineTo(297.5F + (defaultMaxLines * 10), defaultMaxLines * 5);
			// The path is left open, and the fill closes it. It is filled because the sparkle loop
			// left the style at FILL.
			canvas.drawPath(path, paint);

			paint.setTextSize(defaultMaxLines * 3);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(Color.parseColor("#ffffff"));
			paint.setTypeface(Typeface.create(serifTypeface, Typeface.BOLD));
			paint.setStyle(Paint.Style.FILL);
			// At size 42 the baseline sits at 112 + 14 / 3, about 116.7, inside the ribbon's 70 to
			// 126 band.
			canvas.drawText("HAPPY", 297.5F, defaultMaxLines * 8 + defaultMaxLines / 3.0F, paint);
			int extraX = 198;
			// With 14 the swirl is anchored at x 198, y 448.
			int flowerY = 420 + defaultMaxLines * 2;

			// Integer math gives 1260 / 100 = 12, the unit for every swirl offset.
			int ePetalRad = (defaultMaxLines * 90)/100;

			// decorative swirl drawn as four curved shapes
			paint.setStrokeWidth((float) defaultMaxLines/4);
			paint.setColor(Color.parseColor("#ee8b0b"));
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			path.reset();
			// The first shape starts at x 198 - 36 + 4 = 166 and reaches about x 444 before
			// curving back along a slightly lower edge.
			path.moveTo(extraX - (ePetalRad * 3) + (float) ePetalRad/3, flowerY + (float) ePetalRad/2);
			path.quadTo(extraX + (ePetalRad * 4), flowerY - (ePetalRad * 2), extraX + (ePetalRad * 9), flowerY);
			path.quadTo(extraX + (ePetalRad * 14), flowerY + (ePetalRad * 2), extraX + (ePetalRad * 18), flowerY + ePetalRad);
			path.quadTo(extraX + (ePetalRad * 20), flowerY, extraX + (ePetalRad * 19), flowerY - ePetalRad);
			path.quadTo(extraX + (ePetalRad * 20) + (float) ePetalRad/2, flowerY, extraX + (ePetalRad * 18), flowerY + ePetalRad + (float) ePetalRad/2);
			path.quadTo(extraX + (ePetalRad * 14), flowerY + (ePetalRad * 2) + ePetalRad - (float) ePetalRad/4, extraX + (ePetalRad * 9), flowerY + ePetalRad - (float) ePetalRad/4);
			path.quadTo(extraX + (ePetalRad * 3), flowerY - (ePetalRad * 2) + (float) ePetalRad/2 + (float) ePetalRad/4, extraX - (ePetalRad * 3), flowerY + (float) ePetalRad/2 + (float) ePetalRad/4);
			canvas.drawPath(path, paint);
			path.reset();
			path.moveTo(extraX + (ePetalRad * 19) + (float) ePetalRad/2, flowerY - (float) ePetalRad/2);
			path.quadTo(extraX + (ePetalRad * 19), flowerY - (ePetalRad * 2), extraX + (ePetalRad * 16), flowerY - ePetalRad - (float) ePetalRad/2 - (float) ePetalRad/4);
			path.quadTo(extraX + (ePetalRad * 13), flowerY - ePetalRad - (float) ePetalRad/2, extraX + (ePetalRad * 10), flowerY + (float) ePetalRad/2);
			// Adds one curved segment through DrawingHelper, between the previous quadTo and the
			// next.
			DrawingHelper.quadToScaledY((float) ePetalRad, 3.0F, (float) flowerY, path, extraX + (ePetalRad * 6), flowerY + (ePetalRad * 3), extraX + (ePetalRad * 3));
			path.quadTo(extraX + (ePetalRad * 2), flowerY + (ePetalRad * 3), extraX + (ePetalRad * 2), flowerY + (ePetalRad * 2));
			path.quadTo(extraX + (ePetalRad * 2), flowerY + (ePetalRad * 4) - (float) ePetalRad/2, extraX + (ePetalRad * 3) + (float) ePetalRad/6, flowerY + (ePetalRad * 3) + (float) ePetalRad/2);
			path.quadTo(extraX + (ePetalRad * 7), flowerY + (ePetalRad * 3) + (float) ePetalRad/3, extraX + (ePetalRad * 10), flowerY + ePetalRad + (float) ePetalRad/4);
			path.quadTo(extraX + (ePetalRad * 16), flowerY - (ePetalRad * 2) - (float) ePetalRad/3, extraX + (ePetalRad * 19) + (float) ePetalRad/2, flowerY - (float) ePetalRad/2);
			canvas.drawPath(path, paint);
			path.reset();
			path.moveTo(extraX + (ePetalRad * 2), flowerY + (ePetalRad * 2));
			path.quadTo(extraX + (ePetalRad * 3), flowerY + (float) ePetalRad/2, extraX + (ePetalRad * 5), flowerY + ePetalRad);
			path.quadTo(extraX + (ePetalRad * 7), flowerY + (ePetalRad * 2) - (float) ePetalRad/2, extraX + (ePetalRad * 11), flowerY + (ePetalRad * 4) + (float) ePetalRad/4);
			path.quadTo(extraX + (ePetalRad * 13), flowerY + (ePetalRad * 5), extraX + (ePetalRad * 14), flowerY + (ePetalRad * 4));
			path.quadTo(extraX + (ePetalRad * 13), flowerY + (ePetalRad * 5) + (float) ePetalRad/2, extraX + (ePetalRad * 11), flowerY + (ePetalRad * 4) + (float) ePetalRad/2 + (float) ePetalRad/4);
			path.quadTo(extraX + (ePetalRad * 7), flowerY + (ePetalRad * 2), extraX + (ePetalRad * 5), flowerY + ePetalRad + (float) ePetalRad/2);
			path.quadTo(extraX + (ePetalRad * 3), flowerY + ePetalRad, extraX + (ePetalRad * 2) + (float) ePetalRad/4, flowerY + (ePetalRad * 2) + (float) ePetalRad/2);
			canvas.drawPath(path, paint);
			path.reset();
			path.moveTo(extraX + (ePetalRad * 14), flowerY + (ePetalRad * 4));
			path.quadTo(extraX + (ePetalRad * 14), flowerY + (ePetalRad * 3), extraX + (ePetalRad * 13), flowerY + (ePetalRad * 3));
			path.quadTo(extraX + (ePetalRad * 10), flowerY + (ePetalRad * 3), extraX + (ePetalRad * 7), flowerY + (ePetalRad * 5));
			path.quadTo(extraX + (ePetalRad * 10), flowerY + (ePetalRad * 3) + (float) ePetalRad/2, extraX + (ePetalRad * 13), flowerY + (ePetalRad * 3) + (float) ePetalRad/3);
			path.quadTo(extraX + (ePetalRad * 14), flowerY + (ePetalRad * 3) + (float) ePetalRad/2, extraX + (ePetalRad * 14) - (float) ePetalRad/2, flowerY + (ePetalRad * 4) + (float) ePetalRad/2);
			canvas.drawPath(path, paint);
		}
	}

	/**
	 * Text is drawn only when the request's data is a non-null RenderRequest. Null data skips all
	 * text, but the PDF is still exported.
	 */
	public final Bitmap createCard(Context context, Activity activity, boolean preview, boolean boolCoverShadow, RenderRequest invitation) {
		Bitmap coverBitmap = initialize(context, preview, boolCoverShadow);
		// The parameter shadows the field, so the field must be written through this.
		this.invitation = (RenderRequest) invitation.data;
		defaultMaxLines = 14;

		topMargin = 56;
		// Gives 56 / 8 = 7, and columnGap starts at 14 / 2 = 7; columnGap is replaced by 151 when
		// there is data.
		bottomMargin = topMargin/8;
		columnGap = defaultMaxLines/2;
		rowGap = topMargin;

		leftMargin = 483;

		contentWidth = 0;

		accentColor = "#eb8e1c";

		baseTextSize = 12;

		scriptTypeface = Typeface.createFromAsset(context.getAssets(),"Fonts/GoodVibrations Script.ttf");
		serifTypeface = Typeface.create(Typeface.SERIF, Typeface.BOLD);

		if(this.invitation != null) {
			columnGap = 151;
			rowGap = topMargin;
			// Gives 595 - 112 = 483, a band with 56 on each side, matching rowGap.
			contentWidth = 595 - (topMargin * 2);

			// The title is drawn at size 12 + 80 = 92 in the script face. Its returned position
			// becomes the start of the next line.
			columnGap = addText(rowGap, columnGap, contentWidth, "Retirement", Color.parseColor(accentColor), Paint.Align.CENTER, baseTextSize + 80, scriptTypeface, false, 100);
			columnGap = addText(rowGap, columnGap, contentWidth, "HONORING".toUpperCase(), Color.parseColor("#a1a4ab"), Paint.Align.CENTER, baseTextSize + 6 + 1, Typeface.create(serifTypeface, Typeface.BOLD), false, 100);
			String honoree = (String) this.invitation.name;
			if (honoree != null && !honoree.equalsIgnoreCase("")) {
				// The name sits 42 below the HONORING line. Its addText result is not stored, so
				// the name's height never moves later lines.
				columnGap = columnGap + defaultMaxLines * 3;
				addText(rowGap, columnGap, contentWidth, ((String) this.invitation.name).toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 30, Typeface
						.create(serifTypeface, Typeface.BOLD), false, 1);
			}

			// Resets to a fixed y, so the invitation block lands in the same place whether or not
			// a name was drawn.
			columnGap = 538;
			columnGap = addText(rowGap, columnGap, contentWidth, "PLEASE JOIN US", Color.parseColor("#ffffff"), Paint.Align.CENTER, baseTextSize + 10, Typeface.create(serifTypeface, Typeface
					.BOLD), false, 100);
			// Leaves a 28 gap before the date line.
			columnGap = columnGap + defaultMaxLines * 2;

			// The parts are appended in this order: weekday, month, day, year, time.
			// Their separators are ", ", " ", ", ", " - ". Null or empty parts are skipped.
			String farewellDesc = "";
			// The first part present starts the string, so a missing weekday leaves the month's
			// separator at the front.
			if (this.invitation.getDayName() != null && !(this.invitation.getDayName().equalsIgnoreCase(""))) {
				farewellDesc = InvitationUtils.appendThirdLine(this.invitation, k_2.s(farewellDesc));
			}
			if (this.invitation.getMonth() != null && !(this.invitation.getMonth().equalsIgnoreCase(""))) {
				farewellDesc = InvitationUtils.appendSanitizedName(this.invitation, k_2.t(farewellDesc, ", "));
			}
			if (this.invitation.getDay() != null && !(this.invitation.getDay().equalsIgnoreCase(""))) {
				farewellDesc = InvitationUtils.appendSecondLine(this.invitation, k_2.t(farewellDesc, " "));
			}
			if (this.invitation.getYear() != null && !(this.invitation.getYear().equalsIgnoreCase(""))) {
				farewellDesc = InvitationUtils.appendYear(this.invitation, k_2.t(farewellDesc, ", "));
			}
			if (this.invitation.getTime() != null && !(this.invitation.getTime().equalsIgnoreCase(""))) {
				farewellDesc = InvitationUtils.appendTime(this.invitation, k_2.t(farewellDesc, " - "));
			}

			// The date line is drawn at size 20, and the position it returns is where the venue
			// starts.
			columnGap = addText(rowGap, columnGap, contentWidth, farewellDesc.toUpperCase(), Color.parseColor("#a1a4ab"), Paint.Align.CENTER, baseTextSize + 8, Typeface.create(serifTypeface, Typeface.BOLD), false, 2);

			if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
				// The venue line is indented by 14 and narrowed by 28. Its result is dropped
				// because RSVP resets to y 756.
				columnGap += defaultMaxLines / 2;

				addText(rowGap + defaultMaxLines, columnGap, contentWidth - (defaultMaxLines * 2), this.invitation.getVenue().toUpperCase(), Color
						.parseColor("#a1a4ab"), Paint.Align.CENTER, baseTextSize + 8, Typeface.create(serifTypeface, Typeface.BOLD), false, 3);
			}

			// The RSVP line sits at a fixed y near the bottom border and is drawn only when the
			// contact number is present.
			columnGap = 756;
			if (this.invitation.getContactNumber() != null && !this.invitation.getContactNumber().equalsIgnoreCase("")) {
				String rsvpDetail = ("RSVP TO - ");
				// The RSVP line is drawn at size 22 in the accent colour.
				columnGap = addText(rowGap, columnGap, contentWidth, InvitationUtils.appendFirstLine(this.invitation, k_2.s(rsvpDetail)), Color.parseColor(accentColor), Paint
						.Align.CENTER, baseTextSize + 10, serifTypeface, false, 2);
			}

		}
		// Runs whether or not any text was drawn.
		exportPdf("Farewell Party");
		return coverBitmap;
	}
}
