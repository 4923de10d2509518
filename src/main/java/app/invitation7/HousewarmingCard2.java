/*
 * Builds a one-page housewarming invitation on a 595 by 841 canvas and hands it to exportPdf.
 * render sets the layout numbers, fonts and two colours, then stacks text down the page with
 * addText, feeding each call's returned y into the next. preparePage paints the background in
 * colors[0] and, on page 1 only, draws the frame, corner ornaments, a rotated key, the curved and
 * centred headings, and two drawBow shapes beside the "HOSTED BY" line. The inherited paint, path
 * and canvas are shared by every shape, so each shape resets the path and sets its own paint style
 * first. preparePage reads colors, boldFont, topMargin and defaultMaxLines, which only render
 * assigns, so render's setup has to run first.
 */
package app.invitation7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InviteDetails;
import template.RenderRequest;

public final class HousewarmingCard2 extends PdfCardDrawer {
   public int textWidth;
   public Typeface boldFont;
   /**
    * Holds two entries: index 0 is the background fill and index 1 is the colour for every line,
    * shape and piece of text drawn over it.
    */
   public int[] colors;
   /**
    * Cast from request.data in render; the date, host, venue, time and contact blocks read from
    * it.
    */
   public InviteDetails details;
   /**
    * Base text size; each addText call adds an offset to it, e.g. 10 + 48 = 58 for "HOME".
    */
   public int fontSize;
   public Typeface scriptFont;

   /**
    * Fills the whole page with colors[0] for any page number; only page 1 gets decoration and
    * fixed text. With topMargin 56 and defaultMaxLines 14, every size below turns into a fixed
    * number of points.
    */
   @Override
   public final void preparePage(int page) {
      this.paint.setStyle(Style.FILL);
      this.paint.setColor(this.colors[0]);
      this.canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, this.paint);
      int inset;
      if(page == 1) {
         // decorative frame around the page
         this.paint.setColor(this.colors[1]);
         this.paint.setStrokeWidth(3.0F);
         this.paint.setStyle(Style.STROKE);
         this.path.reset();
         // The frame starts at top centre (297.5, 28) and runs anticlockwise. Each corner is a
         // quadratic curve whose control point is the inner margin corner, (56, 56) for the top
         // left, so the corners curve inward. close() joins the last corner back to the start.
         this.path.moveTo(297.5F, (float)this.topMargin / 2.0F);
         this.path.lineTo((float)this.topMargin + (float)this.topMargin / 4.0F, (float)this.topMargin / 2.0F);
         float edge = (float)this.topMargin;
         this.path.quadTo(edge, edge, (float)this.topMargin / 2.0F, (float)this.topMargin + (float)this.topMargin / 4.0F);
         DrawingHelper.lineToNegatedQuotientY((float)this.topMargin, 4.0F, 841 - this.topMargin, this.path, (float)this.topMargin / 2.0F);
         edge = (float)this.topMargin;
         this.path.quadTo(edge, (float)(841 - this.topMargin), (float)this.topMargin + (float)this.topMargin / 4.0F, 841.0F - (float)this.topMargin / 2.0F);
         DrawingHelper.lineToNegatedQuotientY((float)this.topMargin, 2.0F, 841.0F, this.path, (float)(595 - this.topMargin) - (float)this.topMargin / 4.0F);
         edge = (float)(595 - this.topMargin);
         this.path.quadTo(edge, (float)(841 - this.topMargin), 595.0F - (float)this.topMargin / 2.0F, 841.0F - (float)this.topMargin - (float)this.topMargin / 4.0F);
         DrawingHelper.lineToQuotientY((float)this.topMargin, 4.0F, (float)this.topMargin, this.path, 595.0F - (float)this.topMargin / 2.0F);
         edge = (float)(595 - this.topMargin);
         this.path.quadTo(edge, (float)this.topMargin, edge - (float)this.topMargin / 4.0F, (float)this.topMargin / 2.0F);
         this.path.close();
         this.canvas.drawPath(this.path, this.paint);
         // Radius of the small corner circles: 56 / 10 = 5 by integer division.
         inset = this.topMargin / 10;
         this.path.reset();
         // Top-left ornament with topMargin 56 and inset 5: starts at (30, 56), curves to (28,
         // 21), steps to (21, 28), then curves back to (56, 28.6). The other three corners repeat
         // it, mirrored through x → 595 − x and/or y → 841 − y.
         this.path.moveTo((float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F - (float)inset, (float)this.topMargin);
         this.path.quadTo((float)this.topMargin / 2.0F + (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F, (float)this.topMargin / 2.0F + (float)this.topMargin / 4.0F, (float)this.topMargin / 2.0F, (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F);
         this.path.lineTo((float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F, (float)this.topMargin / 2.0F);
         this.path.quadTo((float)this.topMargin / 4.0F + (float)this.topMargin / 2.0F, (float)this.topMargin / 2.0F + (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F, (float)this.topMargin, (float)this.topMargin / 10.0F + (float)this.topMargin / 2.0F - (float)inset);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // An arc on a circle of radius 5 centred at (28, 50.4), swept 237° clockwise from the
         // top; the next arc sits at (50.4, 28). Each shape is drawn and the path reset before the
         // next, so the pieces are never joined.
         this.path.addArc((float)this.topMargin / 2.0F - (float)inset, (float)this.topMargin - (float)this.topMargin / 10.0F - (float)inset, (float)this.topMargin / 2.0F + (float)inset, (float)this.topMargin - (float)this.topMargin / 10.0F + (float)inset, 270.0F, -237.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.arcTo((float)this.topMargin - (float)this.topMargin / 10.0F - (float)inset, (float)this.topMargin / 2.0F - (float)inset, (float)this.topMargin - (float)this.topMargin / 10.0F + (float)inset, (float)this.topMargin / 2.0F + (float)inset, 60.0F, -240.0F, false);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // Mirror of the top-left ornament: x 30 becomes 565.
         this.path.moveTo(595.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F + (float)inset, (float)this.topMargin);
         this.path.quadTo(595.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F, (float)this.topMargin / 4.0F + (float)this.topMargin / 2.0F, 595.0F - (float)this.topMargin / 2.0F, (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F);
         this.path.lineTo(595.0F - (float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F, (float)this.topMargin / 2.0F);
         this.path.quadTo(595.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 4.0F, (float)this.topMargin / 2.0F + (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F, (float)(595 - this.topMargin), (float)this.topMargin / 10.0F + (float)this.topMargin / 2.0F - (float)inset);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.addArc(595.0F - (float)this.topMargin / 2.0F - (float)inset, (float)this.topMargin - (float)this.topMargin / 10.0F - (float)inset, 595.0F - (float)this.topMargin / 2.0F + (float)inset, (float)this.topMargin - (float)this.topMargin / 10.0F + (float)inset, 120.0F, -237.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.arcTo((float)(595 - this.topMargin) + (float)this.topMargin / 10.0F - (float)inset, (float)this.topMargin / 2.0F - (float)inset, (float)(595 - this.topMargin) + (float)this.topMargin / 10.0F + (float)inset, (float)this.topMargin / 2.0F + (float)inset, 40.0F, -240.0F, false);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // Bottom-left ornament, the top-left one mirrored vertically about y 841 − topMargin.
         this.path.moveTo((float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F - (float)inset, (float)(841 - this.topMargin));
         this.path.quadTo((float)this.topMargin / 2.0F + (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F, 841.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 4.0F, (float)this.topMargin / 2.0F, 841.0F - (float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F);
         this.path.lineTo((float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F, 841.0F - (float)this.topMargin / 2.0F);
         this.path.quadTo((float)this.topMargin / 4.0F + (float)this.topMargin / 2.0F, (float)this.topMargin / 8.0F + (841.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 2.0F), (float)this.topMargin, 841.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 10.0F + (float)inset);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.addArc((float)this.topMargin / 2.0F - (float)inset, 841.0F - (float)this.topMargin + (float)this.topMargin / 10.0F - (float)inset, (float)this.topMargin / 2.0F + (float)inset, 841.0F - (float)this.topMargin + (float)this.topMargin / 10.0F + (float)inset, 290.0F, -240.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.arcTo((float)this.topMargin - (float)this.topMargin / 10.0F - (float)inset, 841.0F - (float)this.topMargin / 2.0F - (float)inset, (float)this.topMargin - (float)this.topMargin / 10.0F + (float)inset, 841.0F - (float)this.topMargin / 2.0F + (float)inset, -20.0F, 240.0F, false);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         // Bottom-right ornament, mirrored on both axes.
         this.path.moveTo(595.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 8.0F + (float)inset, (float)(841 - this.topMargin));
         this.path.quadTo(595.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F, 841.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 4.0F, 595.0F - (float)this.topMargin / 2.0F, 841.0F - (float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F);
         this.path.lineTo(595.0F - (float)this.topMargin / 2.0F + (float)this.topMargin / 8.0F, 841.0F - (float)this.topMargin / 2.0F);
         this.path.quadTo(595.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 4.0F, (float)this.topMargin / 8.0F + (841.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 2.0F), (float)(595 - this.topMargin), 841.0F - (float)this.topMargin / 2.0F - (float)this.topMargin / 10.0F + (float)inset);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.addArc(595.0F - (float)this.topMargin / 2.0F - (float)inset, (float)(841 - this.topMargin) + (float)this.topMargin / 10.0F - (float)inset, 595.0F - (float)this.topMargin / 2.0F + (float)inset, (float)(841 - this.topMargin) + (float)this.topMargin / 10.0F + (float)inset, 220.0F, 240.0F);
         this.canvas.drawPath(this.path, this.paint);
         this.path.reset();
         this.path.arcTo((float)(595 - this.topMargin) + (float)this.topMargin / 10.0F - (float)inset, 841.0F - (float)this.topMargin / 2.0F - (float)inset, (float)(595 - this.topMargin) + (float)this.topMargin / 10.0F + (float)inset, 841.0F - (float)this.topMargin / 2.0F + (float)inset, -20.0F, 240.0F, false);
         this.canvas.drawPath(this.path, this.paint);
         // key shape, drawn rotated around (119, 302)
         this.canvas.save();
         // Tilts the key 30° anticlockwise about (119, 302). Every coordinate below is written as
         // if unrotated, and restore() at the end undoes the turn.
         this.canvas.rotate(-30.0F, 119.0F, 302.0F);
         // Integer math: 14 * 70 / 100 = 9, not 9.8. This gives size 9, half 4.5, third 3 and
         // quarter 2.25.
         int unit = this.defaultMaxLines * 70 / 100;
         // A stroke width of 0 draws a hairline, so with FILL_AND_STROKE the outline adds almost
         // nothing to the fill.
         this.paint.setStrokeWidth(0.0F);
         this.paint.setStyle(Style.FILL_AND_STROKE);
         this.path.reset();
         float size = (float)unit;
         float half = size / 2.0F;
         float third = size / 3.0F;
         float rightX = 119.0F + half + third;
         float lowerY = (float)(unit + 302 + unit);
         float neckY = (float)(unit + 302);
         float topY = (float)(302 - unit * 9);
         float innerX = (float)(119 - unit);
         float shoulderY = (float)(302 - unit * 8);
         float notchX = innerX - half;
         float teethY = shoulderY - half;
         float toothX = (float)(119 - unit * 2);
         float toothMidX = toothX - third;
         float toothEndX = toothMidX - third;
         float tipX = (float)(119 - unit * 3) - third;
         float gripY = (float)(302 - unit * 7) - half;
         float leftX = 119.0F - half;
         float outerX = leftX - half;
         float quarter = size / 4.0F;
         float baseY = (float)(302 - unit * 6) + quarter;
         // With unit 9 the outline starts at (126.5, 329) and climbs the right edge to y 221. The
         // teeth step out to x 80 between y 225.5 and 250.25, and the outline comes back down the
         // left edge at x 114.5. The path is left open; filling it closes the outline implicitly.
         this.path.moveTo(rightX, (float)(unit * 3 + 302));
         this.path.lineTo(rightX, lowerY);
         this.path.lineTo(rightX + half, neckY + half);
         this.path.lineTo(rightX, neckY);
         this.path.lineTo(rightX, topY);
         this.path.lineTo(rightX - size, topY);
         this.path.lineTo(innerX, shoulderY);
         this.path.lineTo(notchX, teethY);
         this.path.lineTo(toothX, teethY);
         this.path.lineTo(toothMidX, teethY + third);
         this.path.lineTo(toothEndX, teethY);
         this.path.lineTo(tipX, teethY);
         this.path.lineTo(tipX, gripY);
         this.path.lineTo(outerX, gripY);
         this.path.lineTo(outerX + third, gripY + third);
         this.path.lineTo(outerX, gripY + third + third);
         this.path.lineTo(tipX, gripY + third + third);
         this.path.lineTo(tipX, baseY);
         this.path.lineTo(toothEndX, baseY);
         this.path.lineTo(toothMidX, baseY - third);
         this.path.lineTo(toothX, baseY);
         this.path.lineTo(notchX, baseY);
         this.path.lineTo(innerX, baseY - half);
         this.path.lineTo(leftX, baseY);
         this.path.lineTo(leftX, neckY);
         this.path.lineTo(innerX, 302.0F + half + size);
         this.path.lineTo(leftX, lowerY);
         this.path.lineTo(leftX, (float)(unit * 2 + 302 + unit));
         this.canvas.drawPath(this.path, this.paint);
         // The two dots sit at (110, 342.5) and (128, 342.5) with radius 3, inside the ring drawn
         // next.
         int ringTop = unit * 4 + 302;
         float ringY = (float)ringTop + half;
         this.canvas.drawCircle(innerX, ringY, third, this.paint);
         this.canvas.drawCircle((float)(unit + 119), ringY, third, this.paint);
         this.paint.setStyle(Style.STROKE);
         // The stroke is as thick as one unit (9). The rounded rectangle spans x 94.25 to 146 and
         // y 329 to 356 with corner radius 18, forming the ring at the foot of the shaft.
         this.paint.setStrokeWidth(size);
         this.canvas.drawRoundRect(toothX - half - quarter, (float)(ringTop - unit), (float)(unit * 3 + 119), (float)(ringTop + unit * 2), (float)(unit * 2), (float)(unit * 2), this.paint);
         this.canvas.restore();
         this.paint.setColor(this.colors[1]);
         // Sets the text size to 21 (1.5 × 14) for the curved line; the same size is used again
         // for "HOSTED BY".
         this.paint.setTextSize((float)(3 * this.defaultMaxLines) / 2.0F);
         this.paint.setStyle(Style.FILL);
         this.paint.setTextAlign(Align.CENTER);
         this.paint.setTypeface(this.boldFont);
         this.path.reset();
         // A quadratic arc from (129.5, 420.5) to (465.5, 420.5) with its control point at (297.5,
         // 350.5). The text rides this upward bow, and CENTER alignment places it around the
         // middle of the arc.
         this.path.moveTo(297.5F - (float)(this.defaultMaxLines * 12), 420.5F);
         this.path.quadTo(297.5F, 420.5F - (float)(this.defaultMaxLines * 5), 297.5F + (float)(this.defaultMaxLines * 12), 420.5F);
         this.canvas.drawTextOnPath("Please Join Us For a", this.path, 0.0F, 0.0F, this.paint);
         this.paint.setTypeface(this.boldFont);
         this.paint.setTextSize((float)(this.defaultMaxLines * 3));
         // Size 42 (3 × 14), centred on the page's x centre 297.5.
         this.canvas.drawText("Housewarming Party", 297.5F, 445.73F, this.paint);
         this.paint.setTextSize((float)(3 * this.defaultMaxLines) / 2.0F);
         // Its baseline 487.41 sits just below y 479, the row where drawBow places both shapes.
         this.canvas.drawText("Hosted By".toUpperCase(), 297.5F, 479.0F + 8.41F, this.paint);
         // The x values 119 and 476 are each 178.5 from the centre 297.5, so the two shapes mirror
         // each other. The opposite rotations turn both to point toward the middle.
         this.drawBow(119, this.defaultMaxLines, 90);
         this.drawBow(476, this.defaultMaxLines, -90);
      }

   }

   /**
    * Calls initialize first and keeps its bitmap to return once the page is laid out. The layout
    * fields are then set and the text blocks placed top to bottom. A non-InviteDetails
    * request.data fails the cast, and a non-numeric day makes parseInt throw; either way exportPdf
    * is never reached.
    */
   public final Bitmap render(Context context, Activity activity, boolean forPreview, boolean forShare, RenderRequest request) {
      Bitmap bitmap = this.initialize(context, forPreview, forShare);
      this.details = (InviteDetails)request.data;
      // Several of these values are overwritten below: columnGap and rowGap are reassigned, and
      // contentWidth is recomputed to the same 483.
      this.defaultMaxLines = 14;
      this.topMargin = 56;
      this.bottomMargin = 14;
      this.columnGap = 14;
      this.rowGap = 56;
      this.textWidth = 483;
      this.contentWidth = 483;
      this.fontSize = 10;
      this.boldFont = Typeface.create(String.valueOf(0), Typeface.BOLD);
      // Loads the script face used for "sweet"; createFromAsset throws if the asset is missing.
      this.scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Janges-Regular.ttf");
      // -1 is the ARGB int for opaque white.
      this.colors = new int[]{Color.parseColor("#474747"), -1};
      this.pageNumber = 1;
      // From here on rowGap is the left x (56), contentWidth the block width (595 − 112 = 483),
      // and columnGap the running y, starting at 70. Each addText result is stored back as the
      // next y.
      this.columnGap = this.defaultMaxLines * 5;
      this.rowGap = this.topMargin;
      this.contentWidth = 595 - this.rowGap * 2;
      int nextY = this.addText(this.rowGap, this.columnGap, this.contentWidth, "WE HAVE A NEW".toUpperCase(), this.colors[1], Align.CENTER, this.fontSize + 11, this.boldFont, false, 1);
      this.columnGap = nextY;
      // Pulls the cursor up by 28 after "HOME" so "sweet" sits close under it.
      this.columnGap = this.addText(this.rowGap, nextY, this.contentWidth, "HOME".toUpperCase(), this.colors[1], Align.CENTER, this.fontSize + 48, this.boldFont, false, 1) - this.defaultMaxLines * 2;
      nextY = this.addText(this.rowGap, this.columnGap, this.contentWidth, "sweet", this.colors[1], Align.CENTER, this.fontSize + 50, this.scriptFont, false, 1);
      // The second "HOME" is placed at nextY − 28. Its returned y is dropped because the cursor is
      // reset to a fixed position next.
      this.columnGap = nextY - this.defaultMaxLines;
      this.addText(this.rowGap, this.columnGap - this.defaultMaxLines, this.contentWidth, "HOME".toUpperCase(), this.colors[1], Align.CENTER, this.fontSize + 48, this.boldFont, false, 1);
      // Resets to a fixed y regardless of how tall the heading text ran. The host block then
      // starts at 510, just under the "HOSTED BY" line drawn in preparePage.
      this.columnGap = 496;
      // A host name that is null or empty is replaced by the placeholder "NAME".
      // equalsIgnoreCase("") only catches the empty string, so a name of spaces counts as present.
      // Up to 2 lines are allowed.
      if(this.details.hostName != null && !this.details.hostName.equalsIgnoreCase("")) {
         nextY = this.columnGap + this.defaultMaxLines;
         this.columnGap = nextY;
         this.columnGap = this.addText(this.rowGap, nextY, this.contentWidth, this.details.hostName, this.colors[1], Align.CENTER, this.fontSize + 20, this.boldFont, false, 2);
      } else {
         nextY = this.columnGap + this.defaultMaxLines;
         this.columnGap = nextY;
         this.columnGap = this.addText(this.rowGap, nextY, this.contentWidth, "Name".toUpperCase().toUpperCase(), this.colors[1], Align.CENTER, this.fontSize + 20, this.boldFont, false, 2);
      }

      // The date line is built from dayName, month and day; each part is added only when it is
      // non-null and non-empty.
      String dateText = "";
      if(this.details.dayName != null && !this.details.dayName.equalsIgnoreCase("")) {
         StringBuilder builder = k_2.s(dateText);
         builder.append(this.details.dayName);
         dateText = builder.toString();
      }

      if(this.details.month != null && !this.details.month.equalsIgnoreCase("")) {
         StringBuilder builder = k_2.t(dateText, ", ");
         dateText = k_2.w(this.details.month, builder);
      }

      if(this.details.day != null && !this.details.day.equalsIgnoreCase("")) {
         StringBuilder builder = k_2.t(dateText, " ");
         builder.append(this.details.day);
         // ordinal suffix for the day of month
         int parsedDay = Integer.parseInt(this.details.day);
         int lastTwo = parsedDay % 100;
         int lastDigit = lastTwo >= 11 && lastTwo <= 13 ? 0 : parsedDay % 10;
         builder.append(lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? "th" : "rd" : "nd" : "st");
         dateText = builder.toString();
      }

      // Leaves a 28-point gap above the date; dateTop keeps that y for the upper separator.
      this.columnGap += this.defaultMaxLines * 2;
      int dateTop = this.columnGap;
      nextY = this.addText(this.rowGap, this.columnGap, this.contentWidth, dateText, this.colors[1], Align.CENTER, this.fontSize + 10, this.boldFont, false, 1);
      this.columnGap = nextY;
      // separator lines above and below the date
      int left = this.rowGap;
      // Both separators run from x 126 (56 + 70) to x 469 (56 + 483 − 70). The first is placed
      // from dateTop and the second from the y after the date text.
      int unit = this.defaultMaxLines;
      int lineY = androidx.activity.k_2.g(unit, 3, 4, dateTop);
      this.addLine(left + unit * 5, left + this.contentWidth - unit * 5, lineY, lineY, this.colors[1], Style.STROKE, 2.0F);
      left = this.rowGap;
      unit = this.defaultMaxLines;
      lineY = k_2.g(unit, 3, 4, nextY);
      this.columnGap = this.addLine(left + unit * 5, left + this.contentWidth - unit * 5, lineY, lineY, this.colors[1], Style.STROKE, 2.0F);
      // The cursor taken from the second addLine is moved once more before the venue block.
      this.columnGap = k_2.g(this.defaultMaxLines, 3, 2, this.columnGap);
      String placeText = "";
      // placeText is only used inside the venue branch, so the time is printed only when a
      // venue is also present.
      if(this.details.time != null && !this.details.time.equalsIgnoreCase("")) {
         placeText = k_2.p(k_2.t("", "At "), this.details.time, ", ");
      }

      if(this.details.venue != null && !this.details.venue.equalsIgnoreCase("")) {
         // The venue block is narrowed by 70 on each side, starting at x 126 with width 343, and
         // may wrap to 3 lines.
         this.columnGap = this.addText(this.rowGap + this.defaultMaxLines * 5, this.columnGap, this.contentWidth - this.defaultMaxLines * 10, k_2.t(placeText, " ").append(this.details.venue).toString(), this.colors[1], Align.CENTER, this.fontSize + 10, this.boldFont, false, 3);
      }

      if(this.details.contactNumber != null && !this.details.contactNumber.equalsIgnoreCase("")) {
         // RSVP is printed as a heading 14 below the cursor with the value on the next line; both
         // are skipped when the contact number is empty.
         nextY = this.addText(this.rowGap, this.defaultMaxLines + this.columnGap, this.contentWidth, "RSVP", this.colors[1], Align.CENTER, this.fontSize + 10, this.boldFont, false, 1);
         this.columnGap = nextY;
         this.columnGap = this.addText(this.rowGap, nextY, this.contentWidth, this.details.contactNumber, this.colors[1], Align.CENTER, this.fontSize + 10, this.boldFont, false, 1);
      }

      // Runs only after every text block has been placed, so the export includes all of them; the
      // bitmap from initialize is then returned.
      this.exportPdf("House Warming");
      return bitmap;
   }

   /**
    * Draws one shape pointing up from (x, 479): a shaft of 6 × size, a diamond head whose tip is
    * 91 points out when size is 14, and three chevrons stacked at the tail. Rotating about (x,
    * 479) swings the whole shape around its tail point; a positive angle turns it clockwise on
    * screen, so 90 makes it point right.
    */
   public final void drawBow(int x, int size, int angle) {
      this.canvas.save();
      this.canvas.rotate((float)angle, (float)x, 479.0F);
      this.paint.setColor(this.colors[1]);
      this.paint.setStrokeWidth(3.0F);
      this.paint.setStyle(Style.FILL_AND_STROKE);
      this.path.reset();
      // The filled shaft and head are traced out and back along the same line, so the fill covers
      // only the diamond head; the shaft shows through the 3-point stroke.
      this.path.moveTo((float)x, 479.0F);
      this.path.lineTo((float)x, 479.0F - (float)(size * 6));
      this.path.lineTo((float)x - (float)size / 2.0F, 479.0F - (float)(size * 6) + (float)size / 2.0F);
      this.path.lineTo((float)x, 479.0F - (float)(size * 7) + (float)size / 2.0F);
      this.path.lineTo((float)x + (float)size / 2.0F, 479.0F - (float)(size * 6) + (float)size / 2.0F);
      this.path.lineTo((float)x, 479.0F - (float)(size * 6));
      this.path.lineTo((float)x, 479.0F);
      this.canvas.drawPath(this.path, this.paint);
      // Switches to STROKE so the three tail chevrons, stepping up by size / 2 from y 486, are
      // drawn as open lines.
      this.paint.setStyle(Style.STROKE);
      this.path.reset();
      this.path.moveTo((float)x - (float)size / 2.0F, 479.0F + (float)size / 2.0F);
      this.path.lineTo((float)x, 479.0F);
      this.path.lineTo((float)x + (float)size / 2.0F, 479.0F + (float)size / 2.0F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo((float)x - (float)size / 2.0F, 479.0F);
      this.path.lineTo((float)x, 479.0F - (float)size / 2.0F);
      this.path.lineTo((float)x + (float)size / 2.0F, 479.0F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo((float)x - (float)size / 2.0F, 479.0F - (float)size / 2.0F);
      this.path.lineTo((float)x, 479.0F - (float)size);
      this.path.lineTo((float)x + (float)size / 2.0F, 479.0F - (float)size / 2.0F);
      this.canvas.drawPath(this.path, this.paint);
      // Restores the canvas rotation, but the paint is left in STROKE style with width 3 for
      // whoever draws next.
      this.canvas.restore();
   }
}
