/*
 * Draws a New Year's party invitation. renderCard sets the spacing fields and writes the host
 * title, a bordered host photo, the venue, the year and the RSVP line through the inherited
 * addText and addDrawable, then calls exportPdf. preparePage paints a striped dark background and
 * a white-framed panel, and on page 1 it adds the "YOU ARE INVITED TO" line and a red ribbon
 * banner with "NEW YEAR'S". Both methods share the inherited canvas, paint and spacing fields. In
 * the text code, rowGap works as a block's left x and columnGap as its top y.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import template.PartyDetails;
import template.RenderRequest;
import app.geometry.DrawingHelper;

public final class RibbonInviteCard extends app.render.PdfCardDrawer {
  /**
   * The page width less two 56-unit side gaps, 595 - 112 = 483; contentWidth starts from this
   * value.
   */
  public int maxContentWidthLarge;
  public int textSize;
  public Typeface bodyFont;
  /**
   * This is cast from request.data. When it is null, all the text and the photo are skipped.
   */
  public PartyDetails details;

  public final Bitmap renderCard(Context context, Activity activity,
                                 boolean zoomIn, boolean printerPdf, RenderRequest request)
  {
    Bitmap result = initialize(context, zoomIn, printerPdf);
    // The cast throws ClassCastException when request.data holds another type; a null value passes
    // through.
    details = (PartyDetails) request.data;

    defaultMaxLines = 14;
    this.topMargin = 56;
    this.bottomMargin = this.topMargin;
    this.rowGap = this.topMargin;
    maxContentWidthLarge = 595 - (2 * this.rowGap);
    this.contentWidth = maxContentWidthLarge;
    this.textSize = 17;

    bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Aller_Rg.ttf");

    //WRITE WELCOME PARTY DETAILS HERE!!
    if (details != null) {
      this.contentWidth = DrawingHelper.subtractProportion(this.topMargin, 5, 2, 595);
      // The host title starts at left x 56/4 + 56 = 70 and top y (int)(3.5 * 56) + 14 = 210.
      this.rowGap = (this.topMargin / 4) + this.topMargin;
      this.columnGap = (int)(3.5 * bottomMargin) + defaultMaxLines;
      //2/ WRITE PARTY INVITATION
      if (details.hostName != null && !details.hostName.equalsIgnoreCase("")) {
        // The title is drawn at size 17 + 45 = 62. The y that addText returns, plus 7, becomes the
        // top of the photo.
        int availHeight = addText(rowGap, columnGap, contentWidth,
          androidx.activity.k_2.s("PARTY ").append(details.hostName).toString(),
          Color.WHITE, Paint.Align.CENTER, textSize+45, Typeface.create(bodyFont, Typeface.BOLD), true, 1);
        this.columnGap = availHeight + (defaultMaxLines / 2);
      }
      //3/ SHOW HOST PICTURE beneath the title
      int pictureHeight = 200;
      // The image goes through cropToSquare and then withSquareBorder, with a 14-unit width and
      // the red color, before it is wrapped as a drawable.
      Bitmap bitmap = loadProfileBitmap(details.photoPath);
      Bitmap roundBitmap = cropToSquare(bitmap, 0);
      roundBitmap = withSquareBorder(roundBitmap, defaultMaxLines, Color.parseColor("#e22430"));
      Drawable d = new BitmapDrawable(roundBitmap);
      // A 200 by 200 box from x 197 to 397, centered to within half a unit on the 595-wide page.
      d.setBounds(197, columnGap, 397, columnGap+pictureHeight);
      addDrawable(d);
      this.columnGap = androidx.activity.k_2.g(defaultMaxLines, 3, 2, columnGap + pictureHeight);
      //4/ WRITE PARTY VENUE, TITLE (THE YEAR) AND RSVP
      this.contentWidth = 595 - (3 * this.topMargin) - (2 * defaultMaxLines);
      this.rowGap = (595 - this.contentWidth) / 2;
      int availHeight;
      // Venue and title are optional. columnGap only moves when a line is written, so a skipped
      // line leaves no gap.
      if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
        availHeight = addText(rowGap, columnGap, contentWidth, details.venue.toUpperCase(),
            Color.WHITE, Paint.Align.CENTER, textSize+5, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
        this.columnGap = availHeight + (defaultMaxLines / 2);
      }
      if (details.title != null && !details.title.equalsIgnoreCase("")) {
        availHeight = addText(rowGap, columnGap, contentWidth, details.title.toUpperCase(),
            Color.WHITE, Paint.Align.CENTER, textSize+5, Typeface.create(bodyFont, Typeface.BOLD), false, 3);
        this.columnGap = availHeight + (defaultMaxLines / 2);
      }
   //ENJOY A GREAT PARTY!!
      this.columnGap = androidx.activity.k_2.g(defaultMaxLines, 13, 10, columnGap);
      // The y this call returns is not kept, because the RSVP line below is pinned to a fixed
      // height.
      addText(rowGap, columnGap, contentWidth, "ENJOY A GREAT PARTY",
        Color.WHITE, Paint.Align.CENTER, textSize+5, bodyFont, false, 1);
      // 841 - 56 - 56 = 729, so the RSVP line sits at this height whatever height the text above
      // reached.
      this.columnGap = 841 - this.bottomMargin - (4 * defaultMaxLines);
      if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
        this.columnGap = addText(rowGap, columnGap, contentWidth,
            androidx.activity.k_2.s("RSVP @ ").append(details.contactNumber).toString(),
            Color.WHITE, Paint.Align.CENTER, textSize+5, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
      }
    }
    exportPdf("New Year Party");
    return result;
  }

  /**
   * Every size here derives from defaultMaxLines (14) and the 56-unit margins that renderCard
   * assigns.
   */
  @Override public final void preparePage(int page) {
    //DRAW BACKGROUND STRIPES
    canvas.drawColor(Color.parseColor("#191418"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(defaultMaxLines*2f);
    paint.setColor(Color.parseColor("#272228"));
    // Each stripe runs from (-14, 841 - count) to (count, 855), so both spans equal count + 14 and
    // the stripe lies at 45 degrees. count takes 42, 126, ... 1638, which gives 20 stripes, each
    // 28 units wide.
    for(int count = defaultMaxLines*3; count <= 1682; count += (defaultMaxLines * 6)) {
      canvas.drawLine(-defaultMaxLines, 841 - count, count, 841 + defaultMaxLines, paint);
    }

    //DRAW BACKGROUND WHITE RECT
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.WHITE);
    // The white frame spans 42..553 across and 42..799 down. The dark panel drawn next sits 7
    // units inside it, leaving a 7-unit white border.
    canvas.drawRect((3f * this.topMargin) / 4f, (3f * bottomMargin) / 4f,
      595f - ((3F * this.topMargin) / 4f), 841f - ((3F * bottomMargin) / 4f),
      paint);
    //DRAW INSET RECT
    paint.setColor(Color.parseColor("#272228"));
    canvas.drawRect((3f * this.topMargin) / 4f + defaultMaxLines/2f,
      (3f * bottomMargin) / 4f + (defaultMaxLines/2f),
      595f - ((3F * this.topMargin) / 4f) - (defaultMaxLines/2f),
      841f - ((3F * bottomMargin) / 4f) - (defaultMaxLines/2f),
      paint);
    // Only page 1 gets the header line and the ribbon banner; other pages get just the background
    // and the frame.
    if (page == 1) {
      //YOU ARE INVITED TO:
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.WHITE);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(textSize);
      paint.setTypeface(bodyFont);
      Path rectangle = new Path();
      rectangle.moveTo((3 * topMargin)/2f, (3 * bottomMargin)/2f);
      rectangle.lineTo(595f - ((3 * topMargin)/2f), (3 * bottomMargin)/2f);
      // The path runs from (84, 84) to (511, 84). Center alignment centers the text along it, and
      // the vOffset of 14 sets the text 14 units lower.
      canvas.drawTextOnPath("YOU ARE INVITED TO", rectangle,
          0, defaultMaxLines, paint);
      //Add the ribbon to the rectangle
      paint.setPathEffect(new CornerPathEffect(defaultMaxLines/3f));
      paint.setColor(Color.parseColor("#db2733"));
      // The left tail spans x 126..168 and y 126..182, with a notch cut in to (140, 154) on its
      // outer edge. The right tail mirrors it at x 469..427.
      Path left = new Path();
      left.moveTo(defaultMaxLines * 9, (bottomMargin * 2.5f) - defaultMaxLines);
      left.lineTo(defaultMaxLines * 12, (bottomMargin * 2.5f) - defaultMaxLines);
      left.lineTo(defaultMaxLines * 12, (bottomMargin * 3.5f) - defaultMaxLines);
      left.lineTo(defaultMaxLines * 9, (bottomMargin * 3.5f) - defaultMaxLines);
      left.lineTo(defaultMaxLines * 10,(bottomMargin * 3) - defaultMaxLines);
      left.lineTo(defaultMaxLines * 9, (bottomMargin * 2.5f) - defaultMaxLines);
      canvas.drawPath(left, paint);
      Path right = new Path();
      right.moveTo(595 - (defaultMaxLines * 9), (bottomMargin * 2.5f) - defaultMaxLines);
      right.lineTo(595 - (defaultMaxLines * 12), (bottomMargin * 2.5f) - defaultMaxLines);
      right.lineTo(595 - (defaultMaxLines * 12), (bottomMargin * 3.5f) - defaultMaxLines);
      right.lineTo(595 - (defaultMaxLines * 9), (bottomMargin * 3.5f) - defaultMaxLines);
      right.lineTo(595 - (defaultMaxLines * 10),(bottomMargin * 3) - defaultMaxLines);
      right.lineTo(595 - (defaultMaxLines * 9), (bottomMargin * 2.5f) - defaultMaxLines);
      canvas.drawPath(right, paint);

      //New years invite
      canvas.drawRect((float)(defaultMaxLines * 12.5), bottomMargin * 2,
        (float)(595.0 - (defaultMaxLines * 12.5)), (bottomMargin * 4)-(defaultMaxLines * 2),
        paint);

      // The reset clears the corner path effect and the red color left by the banner at (175,
      // 112)..(420, 196) before the title is styled.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.WHITE);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTextSize(textSize+24);
      paint.setTypeface(Typeface.create(bodyFont, Typeface.BOLD));
      Path ribbon = new Path();
      ribbon.moveTo(defaultMaxLines * 14, bottomMargin * 3.2f);
      ribbon.lineTo(595 - (defaultMaxLines * 14), bottomMargin * 3.2f);
      // The baseline runs at y 179.2 from x 196 to 399. The vOffset of -7 - 3 = -10 lifts the text
      // 10 units above it.
      canvas.drawTextOnPath("NEW YEAR'S", ribbon, 0,
          -(defaultMaxLines/2f) - 3, paint);
    }
  }
}
