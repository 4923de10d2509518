/*
 * Draws a New Year party invitation in dark, gold and teal. renderCard sets the spacing fields and
 * loads three fonts, then writes a fixed headline, the optional host name, venue, year and RSVP
 * through the inherited addText, and calls exportPdf. preparePage fills the page with the dark
 * color and draws a teal shadow, a gold card outline, and scattered stars and dots through
 * drawStarShape and drawDot, which both reset the shared paint first. Decoration positions are
 * multiples of defaultMaxLines, which renderCard sets to 14. In the text code, rowGap works as a
 * block's left x and columnGap as its top y.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import template.PartyDetails;
import template.RenderRequest;
import app.geometry.DrawingHelper;

public final class ToastInviteCard extends app.render.PdfCardDrawer {
  public int maxContentWidthLarge;
  /**
   * These colors are parsed once per instance: the page background, the gold used for the outline
   * and accent text, and the teal used for the shadow and decorations.
   */
  public final int DARK = Color.parseColor("#1b0923");

  public final int GOLD = Color.parseColor("#fdb607");
  public final int TEAL = Color.parseColor("#03b6a0");
  public int textSize;

  /**
   * headlineFont stays regular; renderCard swaps bodyFont and accentFont for bold variants right
   * after loading them.
   */
  public Typeface headlineFont, bodyFont, accentFont;
  public PartyDetails details;

  @Override public final void preparePage(int page) {
    canvas.drawColor(DARK);
    // A/ Draw the invitation card
    final float HALF_PAGE_WIDTH = 595 / 2.0f;
    // With the unit at 14, the half card width is 154, the half height is 5 * 154 / 4 = 192.5 and
    // the shadow offset is 154 / 9 ≈ 17.1. The card is centered at (297.5, 280), in the upper part
    // of the page.
    float width10 = defaultMaxLines * 11;
    final float HALF_CARD_HEIGHT = 5.0f * width10 / 4.f;
    final float CARD_SHADOW = width10 / 9.f;
    float centerX = HALF_PAGE_WIDTH;
    float centerY = defaultMaxLines * 20;
    //B/ DRAW THE SHADOW (behind)
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(TEAL);
    // The shadow is drawn first so the outline lands on top of it. It is shifted right and up by
    // the offset, spanning about 160.6..468.6 across and 70.4..455.4 down.
    canvas.drawRect(centerX - width10 + CARD_SHADOW, centerY - HALF_CARD_HEIGHT - CARD_SHADOW,
      centerX + width10 + CARD_SHADOW, centerY + HALF_CARD_HEIGHT - CARD_SHADOW, paint);
    //C/ DRAW THE CARD OUTLINE (foreground)
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(3f);
    paint.setColor(GOLD);
    // The gold 3-unit outline spans 143.5..451.5 across and 87.5..472.5 down.
    canvas.drawRect(centerX - width10, centerY - HALF_CARD_HEIGHT,
      centerX + width10, centerY + HALF_CARD_HEIGHT, paint);

    //2/ DRAW THE VARIOUS STAR SHAPES ..
    //Star/s/ near the top of the card
    drawStarShape(defaultMaxLines * 6, defaultMaxLines * 2, defaultMaxLines * 3 / 4.f, GOLD);//ochre
    drawStarShape(defaultMaxLines * 8, defaultMaxLines * 8, defaultMaxLines / 2.f, TEAL);//small
    //Star/s/ near the left of the card
    drawStarShape(defaultMaxLines * 4, defaultMaxLines * 40, defaultMaxLines * 1.0f, GOLD);//ochre LARGE
    drawStarShape(defaultMaxLines * 5, defaultMaxLines * 58, defaultMaxLines / 2.f, TEAL);//SMALL
    drawStarShape(defaultMaxLines * 5, defaultMaxLines * 23, defaultMaxLines * 3 / 4.f, TEAL);//large
    //Star/s/ near the right of the card
    drawStarShape(defaultMaxLines * 39, defaultMaxLines * 3, defaultMaxLines / 2.f, TEAL);//small
    drawStarShape(defaultMaxLines * 40, defaultMaxLines * 18, defaultMaxLines * 3 / 4.f, TEAL);//large
    drawStarShape(defaultMaxLines * 37, defaultMaxLines * 23, defaultMaxLines / 2.f, TEAL);//SMALL
    drawStarShape(defaultMaxLines * 39, defaultMaxLines * 32, defaultMaxLines / 2.f, GOLD);//ochre
    drawStarShape(defaultMaxLines * 40, defaultMaxLines * 45, defaultMaxLines / 2.f, GOLD);//ochre
    drawStarShape(defaultMaxLines * 38, defaultMaxLines * 56, defaultMaxLines * 1.0f, TEAL);//LARGER
    // This star is centered at (420, 14), close to the page's top edge.
    drawStarShape(defaultMaxLines * 30, defaultMaxLines * 1.0f, defaultMaxLines * 1/2.f, TEAL);//SMALL

    //3/ DRAW THE VARIOUS DOTS ..
    //dots along the left edge of the card
    drawDot(defaultMaxLines * 2, defaultMaxLines * 3, defaultMaxLines * 1/4.f, TEAL);
    drawDot(defaultMaxLines * 4, defaultMaxLines * 5, defaultMaxLines * 1/4.f, TEAL);
    drawDot(defaultMaxLines * 3, defaultMaxLines * 12, defaultMaxLines * 1/4.f, TEAL);
    drawDot(defaultMaxLines * 8, defaultMaxLines * 16, defaultMaxLines * 1/2.f, GOLD);//ochre SMALL
    drawDot(defaultMaxLines * 2, defaultMaxLines * 22, defaultMaxLines * 1/4.f, TEAL);
    drawDot(defaultMaxLines * 4, defaultMaxLines * 29, defaultMaxLines * 1/4.f, TEAL);
    drawDot(defaultMaxLines * 3, defaultMaxLines * 49, defaultMaxLines * 1/4.f, TEAL);
    drawDot(defaultMaxLines * 2, defaultMaxLines * 54, defaultMaxLines * 1/2.f, GOLD);//ochre SMALL

    //dots/s/ near the top of the card
    drawDot(defaultMaxLines * 14, defaultMaxLines * 3/2.0f, defaultMaxLines * 1/4.f, TEAL);
    // Right-hand positions are measured back from the 595 page width; for example, 595 - 98 = 497.
    drawDot(595 - (defaultMaxLines * 7), defaultMaxLines * 2.0f, defaultMaxLines * 1/2.f, GOLD);//ochre SMALL

    //dots along the right edge of the card
    drawDot(595 - (defaultMaxLines * 2), defaultMaxLines * 8, defaultMaxLines * 1/4.f, TEAL);
    drawDot(595 - (defaultMaxLines * 4), defaultMaxLines * 12, defaultMaxLines * 1/4.f, TEAL);
    drawDot(595 - (defaultMaxLines * 3), defaultMaxLines * 19, defaultMaxLines * 1/4.f, TEAL);
    drawDot(595 - (defaultMaxLines * 6), defaultMaxLines * 28, defaultMaxLines * 1/2.f, GOLD);//ochre SMALL
    drawDot(595 - (defaultMaxLines * 2), defaultMaxLines * 35, defaultMaxLines * 1/4.f, TEAL);
    drawDot(595 - (defaultMaxLines * 4), defaultMaxLines * 42, defaultMaxLines * 1/4.f, TEAL);
    drawDot(595 - (defaultMaxLines * 3), defaultMaxLines * 51, defaultMaxLines * 1/4.f, TEAL);
    drawDot(595 - (defaultMaxLines * 2), defaultMaxLines * 57, defaultMaxLines * 1/2.f, GOLD);//ochre SMALL
  }

  /**
   * Fills a four-pointed star. The tips sit at radius size on 0, 90, 180, 270 and 360 degrees, and
   * the inner corners sit at half that radius on 45, 135, 225 and 315 degrees, nine points in all.
   * Each point comes from DrawingHelper.cosRadians and k_2.e, given the angle in radians, the
   * radius and the center.
   */
  public final void drawStarShape(float x, float y, float size, int fillColor) {
    // The reset drops the stroke style and width left by the card outline, so the star is always
    // filled.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);
    final float radius = size;
    // Inner corners at half the tip radius set how deep the points are; for example, size 10.5
    // gives an inner radius of 5.25.
    final float innerRadius = radius / 2.f;

    float centerX = x; float centerY = y;

    // first tip of the star at 0 degrees
    double degree = 0.0;
    double radians = degree * Math.PI / 180.0;
    float cosRadians = (float) DrawingHelper.cosRadians(radians, radius, centerX);
    float sinRadians = (float) androidx.activity.k_2.e(radians, radius, centerY);
    float startX = cosRadians;
    float startY = sinRadians;

    Path star = new Path();
    star.reset();
    star.moveTo(startX, startY);

    // Four passes add two points each. The last tip is computed at 360 degrees, the same angle as
    // the starting tip. FILL style fills the outline as one closed shape.
    for(int angle = 0; angle < 360; angle += 90) {
      // inner corner halfway to the next tip
      degree = (angle + 45.0);
      radians = degree * Math.PI / 180.0;
      cosRadians = (float) DrawingHelper.cosRadians(radians, innerRadius, centerX);
      sinRadians = (float) androidx.activity.k_2.e(radians, innerRadius, centerY);
      star.lineTo(cosRadians, sinRadians);

      // next tip of the star
      degree = (angle + 90);
      radians = degree * Math.PI / 180.0;
      cosRadians = (float) DrawingHelper.cosRadians(radians, radius, centerX);
      sinRadians = (float) androidx.activity.k_2.e(radians, radius, centerY);
      star.lineTo(cosRadians, sinRadians);
    }
    canvas.drawPath(star, paint);
  }

  /**
   * Draws a filled circle of radius size at (x, y). Resetting the paint first keeps any earlier
   * stroke settings off it.
   */
  public final void drawDot(float x, float y, float size, int color) {
    //1/ DRAW THE SHAPE
    paint.reset();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
    canvas.drawCircle(x, y, size, paint);
  }

  public final Bitmap renderCard(Context context, Activity activity,
                                 boolean zoomIn, boolean printerPdf, RenderRequest request) {
      // initialize runs before any field is set, and its bitmap is what this method returns.
      Bitmap result = initialize(context, zoomIn, printerPdf);

      this.details = (PartyDetails) request.data;
      this.defaultMaxLines = 14;
      this.topMargin = 56;
      this.bottomMargin = 14;
      // rowGap 56 gives a starting content width of 595 - 112 = 483.
      this.rowGap = 4 * defaultMaxLines;
      maxContentWidthLarge = 595 - (2 * this.rowGap);
      this.contentWidth = maxContentWidthLarge;
      this.textSize = 15;
      headlineFont = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
      bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");
      accentFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
      bodyFont = Typeface.create(bodyFont, Typeface.BOLD);
      accentFont = Typeface.create(accentFont, Typeface.BOLD);

      // Without details nothing is written.
      if (this.details != null) {
        //A/ WRITE THE DETAILS ON THE CARD
        //A.1 WRITE THE NEW YEAR PARTY HEADLINE
        this.contentWidth = (this.maxContentWidthLarge / 2) + (5 * defaultMaxLines);
        this.rowGap = (595 - this.contentWidth) / 2;
        // Top y 35 places "JOIN US FOR" above the card's top edge at 87.5.
        this.columnGap = (5 * defaultMaxLines) / 2;
        String headerText = "JOIN US FOR";
        int availHeight = addText(rowGap, columnGap, contentWidth, headerText,
          GOLD, Paint.Align.CENTER, textSize+8, bodyFont, true, 1);
        // The y returned for the first line is not used; the headline restarts at the fixed y 140.
        this.columnGap = (10 * defaultMaxLines);
        //A2 WRITE THE TITLE
        headerText = "NEW";
        // NEW, YEAR and PARTY are stacked at size 75, each starting at the y that the previous
        // addText returned.
        availHeight = addText(rowGap, columnGap, contentWidth, headerText,
          Color.WHITE, Paint.Align.CENTER, textSize+60, headlineFont, true, 1);
        headerText = "YEAR";
        this.columnGap = availHeight;
        availHeight = addText(rowGap, columnGap, contentWidth, headerText,
          Color.WHITE, Paint.Align.CENTER, textSize+60, headlineFont, true, 1);
        headerText = "PARTY";
        this.columnGap = availHeight;
        availHeight = addText(rowGap, columnGap, contentWidth, headerText,
          Color.WHITE, Paint.Align.CENTER, textSize+60, headlineFont, true, 1);
        this.columnGap = availHeight;
        // The optional host name goes on a fourth line at the same size. Its returned y is dropped
        // because the next block starts at a fixed y.
        if (details.hostName != null && !details.hostName.equalsIgnoreCase("")) {
          headerText = details.hostName.toUpperCase();
          addText(rowGap, columnGap, contentWidth, headerText,
            Color.WHITE, Paint.Align.CENTER, textSize+60, headlineFont, true, 1);
        }
        //A3 WRITE ADDITIONAL INFO
        this.contentWidth = (this.maxContentWidthLarge / 2) + (14 * defaultMaxLines);
        this.rowGap = (595 - this.contentWidth) / 2;
        this.columnGap = (36 * defaultMaxLines);
        headerText = "LET'S TOAST TO GOOD TIMES";
        availHeight = addText(rowGap, columnGap, contentWidth, headerText,
          GOLD, Paint.Align.CENTER, textSize+10, bodyFont, true, 1);
        // Each written line advances columnGap, so a skipped venue, title or RSVP leaves no gap.
        this.columnGap = availHeight + defaultMaxLines;

        if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
          StringBuilder builder = androidx.activity.k_2.s("@ ");
          // The venue line is built from the "@ " builder and the venue text, and drawn in the
          // bold accent font at size 52.
          availHeight = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.n(details.venue, builder),
            Color.WHITE, Paint.Align.CENTER, textSize+37, accentFont, false, 1);
          this.columnGap = availHeight + (defaultMaxLines/2);
        }

        if (details.title != null && !details.title.equalsIgnoreCase("")) {
          // Another half unit is added here, so after a venue the title (the year) sits a full
          // unit lower.
          this.columnGap = columnGap + (defaultMaxLines/2);
          // The year is uppercased and drawn in gold at size 20. With no venue, it starts 14 + 7 =
          // 21 below the toast line.
          availHeight = addText(rowGap, columnGap, contentWidth, details.title.toUpperCase(),
            GOLD, Paint.Align.CENTER, textSize+5, bodyFont, false, 3);
          this.columnGap = availHeight + defaultMaxLines;
        }
        if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
          StringBuilder builder = androidx.activity.k_2.s("RSVP @ ");
          // RSVP uses the base text size, 15, in bold gold.
          availHeight = addText(rowGap, columnGap, contentWidth, androidx.activity.k_2.n(details.contactNumber, builder),
            GOLD, Paint.Align.CENTER, textSize, bodyFont, false, 2);
          this.columnGap = availHeight + defaultMaxLines;
        }
      }
      // The PDF is exported whether or not details was present.
      exportPdf("New Year Party");
      return result;
  }
}
