/*
 * Draws a New Year party invitation into a PDF through the inherited PdfCardDrawer canvas, paint
 * and path. buildInvitation calls initialize, sets layout numbers and loads four asset fonts. It
 * then stacks a fixed heading and the event's date, host, venue and contact lines with addText,
 * feeding each call's returned value into the next as columnGap, and finally calls exportPdf.
 * preparePage fills the page background and, on page 1 only, scatters random dots and sparkles,
 * two tilted garlands and five gift boxes. The drawing helpers share that one paint and path, so
 * each sets colour, style and stroke width before drawing.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

import java.util.Random;

public final class InvitationRenderer extends PdfCardDrawer {
  /**
   * Replaced from request.data on each build; when it is null, every text line is skipped but the
   * PDF is still exported.
   */
  public PartyDetails eventInfo;
  public Typeface captionFont;
  public Typeface scriptFont;
  public Typeface boldFont;
  public Typeface condensedFont;

  /**
   * Base added to the eighth addText argument in every text call, so changing it shifts all lines
   * alike.
   */
  public int textInset;
  /**
   * Hex string that is parsed again for each addText call.
   */
  public String textColor;

  // Eight-pointed star made of thin triangles around (cx, cy)
  public final void drawSparkle(int cx, int cy, int length) {
    int angle;
    // The corner radius equals the length, which rounds each triangle's tips.
    this.paint.setPathEffect(new CornerPathEffect(length));
    this.paint.setColor(Color.parseColor("#ffffff"));
    this.paint.setStyle(Style.FILL);
    this.paint.setStrokeWidth(length / 3.0f);
    // Eight passes at 0, 45, …, 315 degrees give the eight points.
    for (angle = 0; angle < 360; angle += 45) {
      // Integer division: a length of 21 puts this base corner 21 / 5 = 4 units from the centre, a
      // quarter turn behind the tip's angle.
      float x1 = (float) DrawingHelper.scaledCos((double) (angle - 90), (double) (length / 5), (double) cx);
      float y1 = (float) DrawingHelper.scaledSin((double) (angle - 90), (double) (length / 5), (double) cy);
      this.path.reset();
      this.path.moveTo(x1, y1);
      this.path.lineTo(x1, y1);
      // The tip sits (21 * 3) / 2 = 31 units out when the length is 21.
      this.path.lineTo((float) DrawingHelper.scaledCos((double) angle, (double) ((length * 3) / 2), (double) cx), (float) DrawingHelper.scaledSin((double) angle, (double) ((length * 3) / 2), (double) cy));
      this.path.lineTo((float) DrawingHelper.scaledCos((double) (angle + 90), (double) (length / 5), (double) cx), (float) DrawingHelper.scaledSin((double) (angle + 90), (double) (length / 5), (double) cy));
      this.path.lineTo((float) DrawingHelper.scaledCos((double) (angle + 90), (double) (length / 5), (double) cx), (float) DrawingHelper.scaledSin((double) (angle + 90), (double) (length / 5), (double) cy));
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
    }
    // The corner radius goes back to 0 through DrawingHelper before the shared paint is used
    // again.
    DrawingHelper.applyCornerPathEffect(0.0f, this.paint);
  }

  /**
   * Returns the bitmap from initialize unchanged; the invitation text goes only to the canvas that
   * exportPdf writes.
   */
  public final Bitmap buildInvitation(Context context, Activity activity, boolean selected, boolean isCover, RenderRequest request) {
    Bitmap coverImage = initialize(context, selected, isCover);

    // Throws ClassCastException if request.data is not a PartyDetails.
    this.eventInfo = (PartyDetails) request.data;

    // 14 serves as the spacing unit for text offsets and for decoration sizes in preparePage.
    this.defaultMaxLines = 14;
    this.topMargin = 56;
    this.bottomMargin = 14;
    this.rowGap = 126;

    this.textInset = 10;
    this.contentWidth = 343;

    textColor = "#ffffff";

    this.captionFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AgencyGothicCT-Light.ttf");
    this.scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Alistair Signature Regular.otf");
    this.boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/bank-sans-ef-cy-light.otf");
    // Derives a bold style from the loaded face, replacing the plain one.
    this.boldFont = Typeface.create(this.boldFont, Typeface.BOLD);
    this.condensedFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Nesobrite Condensed Book.ttf");

    // Starting value is 14 + 14 * 4 = 70.
    this.columnGap = this.bottomMargin + (this.defaultMaxLines * 4);

    if (this.eventInfo != null) {
      this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "JOIN US FOR".toUpperCase(), Color.parseColor(this.textColor), Align.CENTER, this.textInset + 26, this.captionFont, true, 100);
      this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "OUR ANNUAL".toUpperCase(), Color.parseColor(this.textColor), Align.CENTER, this.textInset + 26, this.captionFont, true, 100);

      // Leaves a 98-unit gap before the script heading.
      this.columnGap += this.defaultMaxLines * 7;

      // Shifts rowGap by +42 and narrows the width to 343 - 70 = 273 for a right-aligned "New".
      this.columnGap = addText(this.rowGap + (this.defaultMaxLines * 3), this.columnGap, this.contentWidth - (this.defaultMaxLines * 5), "New", Color.parseColor(this.textColor), Align.RIGHT, this.textInset + 50, this.scriptFont, true, 100);
      // Pulls back 42 so "Year" starts overlapping the "New" line rather than below it.
      this.columnGap -= this.defaultMaxLines * 3;

      // rowGap 126 - 28 = 98 with width 343 - 14 = 329.
      this.columnGap = addText(this.rowGap - (this.defaultMaxLines * 2), this.columnGap, this.contentWidth - this.defaultMaxLines, "Year", Color.parseColor(this.textColor), Align.CENTER, this.textInset + 120, this.scriptFont, true, 100);
      this.columnGap = addText(this.rowGap + (this.defaultMaxLines * 2), this.columnGap + this.defaultMaxLines, this.contentWidth - (this.defaultMaxLines * 2), "Eve Party", Color.parseColor(this.textColor), Align.RIGHT, this.textInset + 30, this.scriptFont, false, 100);

      // The detail lines use a wider block of 386 with rowGap 104.
      this.contentWidth = 386;
      this.rowGap = 104;
      this.columnGap += this.defaultMaxLines * 4;

      String userPartyDate = "";
      String superScript = "th";

      if ((this.eventInfo.day != null) && (!this.eventInfo.day.equalsIgnoreCase("")))
      {
        // Day is non-empty here, so the suffix below is only ever appended to a number.
        userPartyDate = new StringBuilder().append(userPartyDate).append(this.eventInfo.day).toString();

        // Throws NumberFormatException when the day text is not a plain integer.
        int dayOfMonth = Integer.parseInt(this.eventInfo.day);
        // 11th, 12th and 13th keep "th" whatever their last digit
        int lastTwoDigits = dayOfMonth % 100;
        // Teens map to 0 and so keep "th": 12 gives 12 % 100 = 12, so "th"; 22 gives 22, not 11 to
        // 13, then 22 % 10 = 2, so "nd"; 3 gives "rd".
        switch (lastTwoDigits >= 11 && lastTwoDigits <= 13 ? 0 : dayOfMonth % 10) {
          case 1:
            superScript = "st";
            break;
          case 2:
            superScript = "nd";
            break;
          case 3:
            superScript = "rd";
        }

        userPartyDate = new StringBuilder().append(userPartyDate).append(superScript).toString();
      }

      if ((this.eventInfo.month != null) && (!this.eventInfo.month.equalsIgnoreCase("")))
      {
        // The space is added even when the day was empty, so a month alone starts with a space.
        userPartyDate = new StringBuilder().append(userPartyDate).append(" ").toString();
        userPartyDate = new StringBuilder().append(userPartyDate).append(this.eventInfo.month).toString();
      }

      if ((this.eventInfo.year != null) && (!this.eventInfo.year.equalsIgnoreCase("")))
      {
        userPartyDate = new StringBuilder().append(userPartyDate).append(" ").toString();
        userPartyDate = new StringBuilder().append(userPartyDate).append(this.eventInfo.year).toString();
      }

      // Drawn even when all date parts are empty, in which case the string is "".
      this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, userPartyDate, Color.parseColor(this.textColor), Align.CENTER, this.textInset + 20, this.boldFont, false,  1);

      if ((this.eventInfo.hostName != null) && (!this.eventInfo.hostName.equalsIgnoreCase("")))
      {
        // The extra 14-unit gap is added only when a host line follows.
        this.columnGap += this.defaultMaxLines;
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, new StringBuilder().append("FROM ").append(this.eventInfo.hostName).toString(), Color.parseColor(this.textColor), Align.CENTER, this.textInset + 20, this.boldFont, false, 2);
      }

      if ((this.eventInfo.venue != null) && (!this.eventInfo.venue.equalsIgnoreCase("")))
      {
        // A larger 42-unit gap separates the venue from the lines above it.
        this.columnGap += this.defaultMaxLines * 3;
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.eventInfo.venue, Color.parseColor(this.textColor), Align.CENTER, this.textInset + 25, this.condensedFont, false, 3);
      }

      // The contact line uses a narrower 357-wide block with rowGap 119.
      this.contentWidth = 357;
      this.rowGap = 119;

      if ((this.eventInfo.contactNumber != null) && (!this.eventInfo.contactNumber.equalsIgnoreCase("")))
      {
        this.columnGap += this.defaultMaxLines;
        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, new StringBuilder().append("R.S.V.P @ ").append(this.eventInfo.contactNumber).toString(), Color.parseColor(this.textColor), Align.CENTER, this.textInset + 20, this.condensedFont, false, 2);
      }

    }

    // Runs whether or not eventInfo was null.
    exportPdf("New Year Party");

    return coverImage;
  }

  // Gift box with a ribbon cross and a bow on top, rotated around its centre
  public final void drawBow(int px, int py, int bs, int angle) {
    // Paired with restore at the end so the rotation stays within this box.
    this.canvas.save();
    this.canvas.rotate(angle, px, py);
    this.paint.setColor(Color.parseColor("#ffffff"));
    this.paint.setStyle(Style.FILL);
    this.paint.setStrokeWidth(1.0f);
    this.paint.setPathEffect(new CornerPathEffect(bs / 8.0f));
    // White square of side 2 * bs centred on (px, py), with rounded corners from the effect above.
    this.canvas.drawRect(px - bs, py - bs, (float) (px + bs), py + bs, this.paint);
    // Corner radius is reset so the ribbon bands keep square ends.
    DrawingHelper.applyCornerPathEffect(0.0f, this.paint);
    this.paint.setColor(Color.parseColor("#e60000"));
    // Horizontal and vertical red bands, each bs / 4 thick, cross at the centre.
    this.canvas.drawRect(px - bs, py - (bs / 8.0f), (float) (px + bs), py + (bs / 8.0f), this.paint);
    this.canvas.drawRect(px - (bs / 8.0f), py - bs, px + (bs / 8.0f), py + bs, this.paint);
    this.paint.setStyle(Style.STROKE);
    this.paint.setStrokeWidth(bs / 8.0f);
    this.path.reset();
    // Both bow loops start at the top middle of the box and reach about 1.5 * bs above the centre.
    this.path.moveTo(px, py - bs);
    this.path.quadTo(px - (bs / 2.0f), (py - ((bs * 3) / 2.0f)) + (bs / 6.0f), px - (bs / 4.0f), py - ((bs * 3) / 2.0f));
    this.path.quadTo(px + (bs / 4.0f), py - ((bs * 3) / 2.0f), px, py - bs);
    this.canvas.drawPath(this.path, this.paint);
    this.path.reset();
    this.path.moveTo(px, py - bs);
    this.path.quadTo((px + (bs / 2.0f)) - (bs / 4.0f), (py - ((bs * 3) / 2.0f)) - (bs / 6.0f), (px + (bs / 2.0f)) + (bs / 4.0f), (py - ((bs * 3) / 2.0f)) - (bs / 8.0f));
    this.path.quadTo((px + (bs / 2.0f)) + (bs / 3.0f), (py - ((bs * 3) / 2.0f)) + (bs / 3.0f), px, py - bs);
    this.canvas.drawPath(this.path, this.paint);
    this.canvas.restore();
  }

  // Row of alternating pennants hanging from a curved string
  public final void drawGarland(int px, int r) {
    this.paint.setColor(Color.parseColor("#ffffff"));
    this.paint.setStyle(Style.STROKE);
    this.paint.setStrokeWidth(1.0f);
    // Eight pennants are spaced 2r apart from px - 7r to px + 7r. Tilts mirror around the middle,
    // and the drop follows the string: with r = 14 the outer ones sit at y 54 and the middle ones
    // at 50 + 14 + 7 = 71.
    drawPennant(px - (r * 7), r, 50 + (r / 3), "#ffffff", 15);
    drawPennant(px - (r * 5), r, (50 + r) - (r / 6), "#e60000", 13);
    drawPennant(px - (r * 3), r, (50 + r) + (r / 4), "#ffffff", 10);
    drawPennant(px - r, r, (50 + r) + (r / 2), "#e60000", 3);
    drawPennant(px + r, r, (50 + r) + (r / 2), "#ffffff", -3);
    drawPennant(px + (r * 3), r, (50 + r) + (r / 4), "#e60000", -10);
    drawPennant(px + (r * 5), r, (50 + r) - (r / 6), "#ffffff", -13);
    drawPennant(px + (r * 7), r, 50 + (r / 3), "#e60000", -15);
    // The string is drawn after the pennants so it lies over their top edges.
    this.paint.setStyle(Style.STROKE);
    this.paint.setStrokeWidth(3.0f);
    this.paint.setColor(Color.parseColor("#e60000"));
    this.path.reset();
    this.path.moveTo(px - (r * 8), 50.0f);
    // Quadratic from (px - 8r, 50) bending through y = 50 + 3r / 2 at px, which is 71 for r = 14
    // and matches the middle pennants.
    this.path.quadTo(px, (r * 3) + 50, px + (r * 8), 50.0f);
    this.canvas.drawPath(this.path, this.paint);
  }

  /**
   * Every page gets the #3d2645 background; only page 1 gets the decorations.
   */
  @Override
  public final void preparePage(int page)
  {
    this.paint.setColor(Color.parseColor("#3d2645"));
    this.paint.setStyle(Style.FILL_AND_STROKE);
    this.paint.setStrokeWidth(1.0f);
    // Fills the full 595 by 841 page area.
    this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);

    if (page == 1) {
      this.paint.setColor(Color.parseColor("#ffffff"));
      this.paint.setStyle(Style.FILL_AND_STROKE);

      // i only counts passes: 4, 18, …, 88 makes 7 dots, each at an x below 89 in the left strip.
      for (int i = 4; i <= 89; i += this.defaultMaxLines) {
        // An unseeded Random is created each pass, so dot and sparkle positions change on every
        // render.
        Random random = new Random();
        int px = random.nextInt(89);
        int py = random.nextInt(773);
        this.canvas.drawCircle(px, py, this.defaultMaxLines / 3.0f, this.paint);
      }

      for (int i = 4; i <= 89; i += this.defaultMaxLines) {
        Random random = new Random();
        int px = random.nextInt(89);
        int py = random.nextInt(773);
        this.canvas.drawCircle(px, py, this.defaultMaxLines / 5.0f, this.paint);
      }

      // Step 28 gives 4 sparkles at 4, 32, 60 and 88, each with length 14 * 3 / 2 = 21.
      for (int i = 4; i <= 89; i += this.defaultMaxLines * 2) {
        Random random = new Random();
        int px = random.nextInt(89);
        int py = random.nextInt(773);
        drawSparkle(px, py, this.defaultMaxLines * 3 / 2);
      }

      // Step 14 / 3 = 4 from 505 to 665 gives 41 passes.
      for (int i = 505; i <= 595 + (this.defaultMaxLines * 5); i += this.defaultMaxLines / 3) {
        Random random = new Random();
        int px = random.nextInt(595) + 505;
        int py = random.nextInt(841);
        this.canvas.drawCircle(px, py, this.defaultMaxLines / 5.0f, this.paint);
      }

      for (int i = 505; i <= 595 + (this.defaultMaxLines * 5); i += this.defaultMaxLines / 3) {
        Random random = new Random();
        int px = random.nextInt(595) + 505;
        int py = random.nextInt(841);
        this.canvas.drawCircle(px, py, this.defaultMaxLines / 3.0f, this.paint);
      }

      // Step 7 over the same range gives 23 sparkles.
      for (int i = 505; i <= 595 + (this.defaultMaxLines * 5); i += this.defaultMaxLines / 2) {
        Random random = new Random();
        int px = random.nextInt(595) + 505;
        int py = random.nextInt(841);
        drawSparkle(px, py, this.defaultMaxLines * 3 / 2);
      }

      // Step 14 from 0 to 665 gives 48 passes.
      for (int i = 0; i <= 595 + (this.defaultMaxLines * 5); i += this.defaultMaxLines) {
        Random random = new Random();
        int px = random.nextInt(595);
        int py = random.nextInt(841) + 714;
        this.canvas.drawCircle(px, py, this.defaultMaxLines / 3.0f, this.paint);
      }

      this.canvas.save();
      // Tilts the left garland -30 degrees about a point near its left anchor at x 89.
      this.canvas.rotate(-30.0f, 89.25f, 50.46f);
      drawGarland(89, this.defaultMaxLines);
      this.canvas.restore();

      this.canvas.save();
      // Mirrors the left garland with a +30 degree tilt at x 505.
      this.canvas.rotate(30.0f, 505.75f, 50.46f);
      drawGarland(505, this.defaultMaxLines);
      this.canvas.restore();

      // Box sizes with unit 14 are 28, 35, 49, 39 and 46, and each box is rotated by its own
      // angle.
      drawBow(23, 210, this.defaultMaxLines * 2, -45);
      drawBow(41, 504, this.defaultMaxLines * 2 + this.defaultMaxLines / 2, -30);
      drawBow(41, 807, this.defaultMaxLines * 3 + this.defaultMaxLines / 2, 20);
      drawBow(553, 336, this.defaultMaxLines * 2 + this.defaultMaxLines / 2 + this.defaultMaxLines / 3, 45);
      drawBow(541, 756, this.defaultMaxLines * 3 + this.defaultMaxLines / 3, -30);
    }
  }

  // Downward-pointing triangle with its top edge centred on (px, py)
  public final void drawPennant(int px, int s, int py, String color, int angle)
  {
    this.canvas.save();
    // Rotating about the top-centre makes each pennant swing from its string point.
    this.canvas.rotate(angle, px, py);
    this.paint.setColor(Color.parseColor(color));
    this.paint.setStyle(Style.FILL_AND_STROKE);
    this.path.reset();
    this.path.moveTo(px - s, py);
    this.path.lineTo(px + s, py);
    // The point lies 2s below the top edge, which is 2s wide.
    this.path.lineTo(px, py + (s * 2));
    this.path.close();
    this.canvas.drawPath(this.path, this.paint);
    this.canvas.restore();
  }
}
