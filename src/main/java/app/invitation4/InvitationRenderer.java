/*
 * Draws a one-page birthday invitation onto the inherited canvas and exports it as a PDF.
 * renderInvitation sets the layout fields and palette, then stacks text blocks from top to bottom.
 * It carries the vertical position in columnGap: most addText and drawSpacedText calls receive the
 * current value and return the next one. preparePage paints the background of white, palette
 * stripes, stars, balloons and small wedges through drawStar and drawBalloon. It and drawBalloon
 * read palette, defaultMaxLines and event as renderInvitation assigns them. drawSpacedText lays
 * out heading words one letter at a time in rotating palette colours.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.NumberWords;
import template.InvitationData;
import template.RenderRequest;

public final class InvitationRenderer extends PdfCardDrawer {
  /**
   * Assigned from request.data in renderInvitation; drawBalloon reads its age when showNumber is
   * set.
   */
  public InvitationData event;
  public Typeface letterTypeface, bodyTypeface;
  public int textSize;
  /**
   * Fifteen hex colour strings; stripes, stars, balloons and text all index into it, so any index
   * passed in must be below 15.
   */
  public String[] palette;
  public NumberWords.EnglishNumberConverter numberWords;
  public int channelInnerWidth;

  /**
   * preparePage switches this on around single drawBalloon calls, so only those balloons print the
   * age.
   */
  public boolean showNumber = false;

  /**
   * Draws an oval 4*radius wide and 5*radius tall, centred on mid, whose upper edge is top -
   * 2*radius. It then adds a knot, a white highlight and optionally the age. With radius 18, as
   * preparePage passes (14 + 14/3), the oval is 72 by 90.
   */
  public final void drawBalloon(int mid, int top, int bgColor, int radius, boolean isLeftFacing) {
    int balloonLeft = mid - radius * 2;
    int balloonTop = top - radius * 2;
    int balloonRight = mid + radius * 2;
    int balloonBottom = top + radius * 3;
    int balloonKnotBottom = balloonBottom + 7;

    // Draw balloon body
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(3);
    paint.setColor(Color.parseColor(palette[bgColor]));
    canvas.drawOval(balloonLeft, balloonTop, balloonRight, balloonBottom, paint);

    // Draw balloon knot
    Path path = new Path();
    // The knot reuses the body colour and style: a triangle hanging 7 below the oval's bottom
    // point, 10 wide at its base.
    path.moveTo(mid, balloonBottom);
    path.lineTo(mid - 5, balloonKnotBottom);
    path.lineTo(mid + 5, balloonKnotBottom);
    path.close();
    canvas.drawPath(path, paint);

    // Draw balloon highlight
    final int padding = 10;
    // Android arc angles start at 3 o'clock and run clockwise, so 270 sweeps from the top to the
    // right edge and 180 from the left edge to the top.
    final int startAngle = (isLeftFacing) ? 270 : 180;
    paint.setColor(Color.parseColor("#ffffff"));
    path.reset();
    // The inset box is square, 4*radius - 20 each way (52 for radius 18). Closing the path joins
    // the quarter arc's ends with a chord, filled white.
    path.arcTo(balloonLeft + padding, balloonTop + padding,
        balloonRight - padding, top + radius * 2 - padding, startAngle, 90, true);
    path.close();
    canvas.drawPath(path, paint);


    // Draw balloon number; three-digit ages get a smaller font and a fixed offset
    if (showNumber && event.age != null && !event.age.equalsIgnoreCase("")) {
      // Ages up to 99 use textSize + 30 and drop by radius/2; 100 and above use textSize + 20 and
      // drop by padding. With radius 18 and textSize 12, age 7 is size 42, starting 18 below the
      // oval's top (9 + 9), while age 105 is size 32, starting 19 below. The box is radius*4 wide,
      // the balloon's width.
      int tSize = this.textSize + 30;
      int offset = padding;
      if (Integer.parseInt(event.age) >= 100) {
        tSize = this.textSize + 20;
      } else {
        offset = radius / 2;
      }
      addText(balloonLeft, balloonTop + radius / 2 + offset
          , radius * 4, event.age, Color.WHITE, Paint.Align.CENTER, tSize, bodyTypeface, true, 100);
    }
  }

  /**
   * Starts at angle theta on radiusX, then steps 36 degrees at a time, alternating radiusY and
   * radiusX points, until a step would reach 360. With theta 0, the radiusY points fall at 36,
   * 108, 180, 252 and 324, and the last radiusX point, at 360, meets the start. The loop gives
   * five points only for theta from -36 to 35; larger values give four and smaller ones six.
   */
  public final void drawStar(float mid, float top, int parseColor, float radiusX, float radiusY, int theta) {
    Path path = new Path();
    float x, y, xInner, yInner;

    int concaveAngle = 36;
    int convexAngle = 72;

    xInner = (float) DrawingHelper.scaledCos(theta, radiusX, mid);
    yInner = (float) DrawingHelper.scaledSin(theta, radiusX, top);

    path.reset();
    path.moveTo(xInner, yInner);
    theta = theta + concaveAngle;
    // Alternate between points on the two radii around the centre
    while (theta < 360) {
      x = (float) DrawingHelper.scaledCos(theta, radiusY, mid);
      y = (float) DrawingHelper.scaledSin(theta, radiusY, top);
      path.lineTo(x, y);

      xInner = (float) DrawingHelper.scaledCos(theta + concaveAngle, radiusX, mid);
      yInner = (float) DrawingHelper.scaledSin(theta + concaveAngle, radiusX, top);
      path.lineTo(xInner, yInner);

      theta = theta + convexAngle;
    }
    path.close();

    addPath(path, parseColor, Paint.Style.FILL, 1, null, null);
  }

  /**
   * Builds the whole card in one pass and returns the bitmap that initialize produced.
   * request.data must be an InvitationData, or the cast throws ClassCastException.
   */
  public final Bitmap renderInvitation(Context context, Activity activity, boolean lineOnTop, boolean fullPageMargin, RenderRequest request) {
    Bitmap pdfThumbnail = initialize(context, lineOnTop, fullPageMargin);
    this.event = (InvitationData) request.data;

    // defaultMaxLines (14) is the spacing unit for the whole layout, here and in preparePage;
    // topMargin becomes 70, the left edge of the detail rows.
    defaultMaxLines = 14;
    topMargin = 10 * defaultMaxLines / 2;
    bottomMargin = 7;
    columnGap = bottomMargin;
    rowGap = topMargin;
    leftMargin = 455;
    channelInnerWidth = 0;

    palette = new String[]{
        "#913e98", "#eb1a65", "#4455a5", "#488ecc", "#48b04f",
        "#faee38", "#fa981c", "#f04438", "#66ff33", "#ff6600", "#ccff33",
        "#ff00ff", "#000099", "#006666", "#99ffff"};

    numberWords = new NumberWords.EnglishNumberConverter();
    textSize = 12;
    letterTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Bazinga-Regular.otf");
    bodyTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);

    // From here columnGap is the vertical cursor and rowGap the left x of centred text. The first
    // column starts at 210 and is 175 wide (595 - 6*70), spanning 210 to 385 around the 297
    // midline.
    columnGap = 3 * defaultMaxLines;
    channelInnerWidth = 595 - 6 * topMargin;
    rowGap = 3 * topMargin;
    columnGap = addText(rowGap, columnGap, channelInnerWidth, "Join us for a", Color.parseColor(palette[3]), Paint.Align.CENTER, textSize + 17, bodyTypeface, true, 100);

    //  BIRTHDAY
    columnGap = columnGap + defaultMaxLines;
    rowGap = 107;
    final int sizeB = textSize + 80;
    columnGap = drawSpacedText(297, columnGap, "BIRTHDAY", sizeB, 3 * defaultMaxLines + defaultMaxLines / 2);

    rowGap = 184;
    // PARTY starts 28 above where BIRTHDAY left the cursor. Its spacing is 42 + 42/4 = 52, so its
    // five letters sit at x 170 to 378.
    columnGap = drawSpacedText(297, columnGap - 2 * defaultMaxLines, "PARTY", textSize + 80, 3 * defaultMaxLines + 3 * defaultMaxLines / 4);

    columnGap = addText(rowGap + 2 * defaultMaxLines, columnGap, channelInnerWidth, "as", Color.parseColor(palette[3]), Paint.Align.CENTER, textSize + 18, bodyTypeface, true, 100);
    // The name and "is turning" share a 313-wide column whose left edge is 297 - 313/2 = 141. Both
    // are set before the name check, so "is turning" keeps them even with no name.
    channelInnerWidth = 327 - defaultMaxLines;
    rowGap = 297 - channelInnerWidth / 2;
    if (event.name != null && !event.name.equalsIgnoreCase("")) {
      columnGap += defaultMaxLines;
      int nameFactor = 14;
      String name = event.name;

      // Font size is nameFactor + textSize, shrinking by 2 per extra character: four or fewer
      // letters give 42, nine give 32. Exactly 12 letters match no branch and keep the default 14,
      // so size 26.
      if (name.length() <= 4) nameFactor = 30;
      else if (name.length() <= 5) nameFactor = 28;
      else if (name.length() <= 6) nameFactor = 26;
      else if (name.length() <= 7) nameFactor = 24;
      else if (name.length() <= 8) nameFactor = 22;
      else if (name.length() <= 9) nameFactor = 20;
      else if (name.length() <= 10) nameFactor = 18;
      else if (name.length() <= 11) nameFactor = 16;
      else if (name.length() > 12) {
        if (name.length() <= 13) nameFactor = 12;
        else if (name.length() <= 14) nameFactor = 10;
        else if (name.length() <= 15) nameFactor = 8;
        else if (name.length() <= 16) nameFactor = 6;
        else if (name.length() <= 17) nameFactor = 4;
        else {
          // Names over 17 characters are cut to their first 16 and drawn at size 14.
          name = name.substring(0, 16);
          nameFactor = 2;
        }
      }


      columnGap = addText(rowGap, columnGap, channelInnerWidth, name.toUpperCase(),
          Color.parseColor(palette[3]), Paint.Align.CENTER, nameFactor + textSize, bodyTypeface, false, 1);

      // The underline spans the full 313-wide column at the height addText returned for the name.
      addLine(rowGap, rowGap + channelInnerWidth, columnGap, columnGap,
          Color.parseColor("#4080c1"), Paint.Style.STROKE, 2f);

    }
    columnGap += defaultMaxLines;

    columnGap = addText(rowGap, columnGap, channelInnerWidth, "is turning", Color.parseColor(palette[3]), Paint.Align.CENTER, textSize + 18, bodyTypeface, true, 100);


    // A non-numeric age throws, and zero or negative ages skip this line. The spelled-out words go
    // through drawSpacedText, which cycles the palette colours across the letters.
    if (event.age != null && !event.age.equalsIgnoreCase("") && Integer.parseInt(event.age) > 0) {
      // Moves the cursor down 21 (3 * 14 / 2); the words are spaced 35 apart at size 52 from a
      // base x of 283.
      columnGap = columnGap + 3 * defaultMaxLines / 2;
      rowGap = 184;
      columnGap = drawSpacedText(297 - defaultMaxLines, columnGap, numberWords.convert(event.age), textSize + 40, defaultMaxLines * 5 / 2);
    }


    // DATE & TIME
    columnGap = columnGap + defaultMaxLines;

    // DATE
    String dateStr = event.getDay() != null && !event.getDay().equalsIgnoreCase("") ? event.getDay() : "";
    // The month is appended after a space even when the day itself is empty.
    dateStr = event.getMonth() != null && !event.getMonth().equalsIgnoreCase("") ? dateStr + " " + event.getMonth() : dateStr;
    // Date and time share one row from the same cursor. "Date:" sits at x 70 and the date at 140,
    // 168 wide and ending at 308. "Time:" sits at 315 and the time at 385, 140 wide so it ends at
    // 525 (595 - 70).
    addText(topMargin, columnGap, 5 * defaultMaxLines, "Date:", Color.parseColor("#459c43"),
        Paint.Align.LEFT, textSize + 12, bodyTypeface, true, 100);
    int lastBlock1 = addText(topMargin + 5 * defaultMaxLines, columnGap, 12 * defaultMaxLines, dateStr.toUpperCase(),
        Color.parseColor(palette[2]), Paint.Align.LEFT, textSize + 12, bodyTypeface, true, 100);
    addLine(topMargin, 595 - topMargin, lastBlock1, lastBlock1, Color.parseColor("#4080c1"),
        Paint.Style.STROKE, 2f);

    // TIME
    int lastBlock2 = columnGap;
    // lastBlock2 starts at the row's cursor, so when there is no time the next row follows from
    // the date alone.
    if (event.getTime() != null && !event.getTime().equalsIgnoreCase("")) {
      addText(topMargin * 4 + defaultMaxLines * 2 + defaultMaxLines / 2, columnGap, 5 * defaultMaxLines, "Time:", Color.parseColor("#459c43"),
          Paint.Align.LEFT, textSize + 12, bodyTypeface, true, 100);
      lastBlock2 = addText(topMargin * 4 + defaultMaxLines + defaultMaxLines / 2 + defaultMaxLines * 6, columnGap, 10 * defaultMaxLines, event.getTime(),
          Color.parseColor(palette[3]), Paint.Align.LEFT, textSize + 12, bodyTypeface, false, 1);
      addLine(topMargin, 595 - topMargin, lastBlock2, lastBlock2, Color.parseColor("#459c43"),
          Paint.Style.STROKE, 2f);
    }
    // The next row starts 14 below whichever of the date or time ended lower.
    columnGap = Math.max(lastBlock1, lastBlock2) + defaultMaxLines;

    // PLACE
    if (event.getVenue() != null && !event.getVenue().equalsIgnoreCase("")) {
      rowGap = topMargin;
      // The label's returned height only places the line under it; the venue starts at the same
      // cursor, at x 154, 371 wide, ending at 525.
      lastBlock2 = addText(rowGap, columnGap, 6 * defaultMaxLines, "Place:",
          Color.parseColor("#d71c60"), Paint.Align.LEFT, textSize + 12, bodyTypeface, true, 100);
      addLine(topMargin, 595 - topMargin, lastBlock2, lastBlock2,
          Color.parseColor("#d71c60"), Paint.Style.STROKE, 2f);

      columnGap = addText(topMargin + 6 * defaultMaxLines, columnGap, 27 * defaultMaxLines - defaultMaxLines / 2, event.getVenue(),
          Color.parseColor(palette[0]), Paint.Align.LEFT, textSize + 12, bodyTypeface, false, 3);

      addLine(topMargin, 595 - topMargin, columnGap, columnGap,
          Color.parseColor("#d71c60"), Paint.Style.STROKE, 2f);
      columnGap += defaultMaxLines;
    }
    //  RSVP
    if (event.getContactNumber() != null && !event.getContactNumber().equalsIgnoreCase("")) {
      rowGap = topMargin;
      addText(rowGap, columnGap, 5 * defaultMaxLines, "RSVP:", Color.parseColor("#68386d"),
          Paint.Align.LEFT, textSize + 12, bodyTypeface, true, 100);

      // The number starts 5 past the 70-wide label, at x 145, and is 378 wide, ending at 523.
      columnGap = addText(topMargin + 5 * defaultMaxLines + 5, columnGap, 27 * defaultMaxLines, event.getContactNumber(),
          Color.parseColor(palette[3]), Paint.Align.LEFT, textSize + 12, bodyTypeface, false, 1);
      addLine(topMargin, 595 - topMargin, columnGap, columnGap, Color.parseColor("#68386d"),
          Paint.Style.STROKE, 2f);
    }

    exportPdf("Birthday");
    return pdfThumbnail;
  }

  /**
   * Relies on palette and defaultMaxLines, and through drawBalloon on event, holding the values
   * renderInvitation sets; a null palette throws here.
   */
  @Override
  public final void preparePage(int iteration) {
    // Draw white background
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#ffffff"));
    canvas.drawRect(0, 0,
        595, 841, paint);

    // Draw colored stripes
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(0);
    paint.setColor(Color.BLACK);
    // This local shadows the topMargin field, so the stripe cursor leaves the text margin of 70
    // unchanged.
    int topMargin = 0;
    int heightFactor = 120;
    // Stripes are 120 tall and stacked from 0 in palette order; the first seven fill 0 to 840 and
    // the eighth begins at 840, the page being 841 high.
    for (int i = 0; i < palette.length; i++) {
      paint.setColor(Color.parseColor(palette[i]));
      canvas.drawRect(0, topMargin, 595, topMargin + heightFactor, paint);
      topMargin += heightFactor;
    }

    // Draw outer margins
    paint.setColor(Color.parseColor("#ffffff"));
    // A white panel inset 28 (2 * 14) on every side covers the stripes, leaving a 28-wide striped
    // border.
    canvas.drawRect(2 * defaultMaxLines, 2 * defaultMaxLines, 595 - 2 * defaultMaxLines, 841 - 2 * defaultMaxLines, paint);

    // All nine stars have tip radius 14 and inner radius 7.0. Their theta values lie from -20 to
    // 30, inside the range where drawStar gives five points.
    drawStar(505.75F, defaultMaxLines * 6, Color.parseColor(palette[6]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, 0);
    drawStar(505.75F, defaultMaxLines * 15, Color.parseColor(palette[4]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, -10);
    drawStar(487.9F, defaultMaxLines * 20, Color.parseColor(palette[0]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, 30);
    drawStar(535.5F, defaultMaxLines * 45, Color.parseColor(palette[1]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, 10);
    drawStar(547.4F, defaultMaxLines * 53, Color.parseColor(palette[4]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, -20);
    drawStar(29.75F, defaultMaxLines * 54, Color.parseColor(palette[0]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, 0);
    drawStar(53.55F, defaultMaxLines * 43, Color.parseColor(palette[4]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, -15);
    drawStar(35.7F, defaultMaxLines * 32, Color.parseColor(palette[0]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, -15);
    drawStar(71.4F, defaultMaxLines * 6, Color.parseColor(palette[0]), defaultMaxLines, defaultMaxLines * 50 / 100.0F, -15);


    // Draw balloons
    drawBalloon(71, 20 * defaultMaxLines, 5, defaultMaxLines + defaultMaxLines / 3, true);
    // Every balloon has radius 14 + 4 = 18, so it is 72 by 90; the third argument picks the
    // palette colour.
    drawBalloon(59, 21 * defaultMaxLines, 2, defaultMaxLines + defaultMaxLines / 3, false);
    drawBalloon(95, 19 * defaultMaxLines, 3, defaultMaxLines + defaultMaxLines / 3, true);
    // Switching the flag back off right after the call limits the age to this balloon and the one
    // at (505, 392).
    showNumber = true; // To show age
    drawBalloon(95, 22 * defaultMaxLines, 1, defaultMaxLines + defaultMaxLines / 3, false);
    showNumber = false;
    drawBalloon(505, 25 * defaultMaxLines, 1, defaultMaxLines + defaultMaxLines / 3, true);
    drawBalloon(493, 27 * defaultMaxLines, 6, defaultMaxLines + defaultMaxLines / 3, false);
    drawBalloon(529, 27 * defaultMaxLines, 4, defaultMaxLines + defaultMaxLines / 3, true);
    drawBalloon(529, 20 * defaultMaxLines, 3, defaultMaxLines + defaultMaxLines / 3, true);
    showNumber = true; // To show age
    drawBalloon(505, 28 * defaultMaxLines, 0, defaultMaxLines + defaultMaxLines / 3, true);
    showNumber = false;

    // Draw tailed lines
    paint.setColor(Color.parseColor(palette[0]));
    // Five small wedges follow. Each is 10 wide, 4 tall at its left end and 8 at its right,
    // centred on (x, y); this first one is at (70, 84).
    int x = 5 * defaultMaxLines;
    int y = 6 * defaultMaxLines;
    path = new Path();
    path.reset();
    path.moveTo(x - 5, y - 2);
    path.lineTo(x + 5, y - 4);
    path.lineTo(x + 5, y + 4);
    path.lineTo(x - 5, y + 2);
    path.close();
    canvas.drawPath(path, paint);

    x = 10 * defaultMaxLines;
    y = 19 * defaultMaxLines;
    path = new Path();
    path.reset();
    path.moveTo(x - 5, y - 2);
    path.lineTo(x + 5, y - 4);
    path.lineTo(x + 5, y + 4);
    path.lineTo(x - 5, y + 2);
    path.close();
    canvas.drawPath(path, paint);

    paint.setColor(Color.parseColor(palette[2]));
    x = 35 * defaultMaxLines;
    y = 16 * defaultMaxLines;
    path = new Path();
    path.reset();
    path.moveTo(x - 5, y - 2);
    path.lineTo(x + 5, y - 4);
    path.lineTo(x + 5, y + 4);
    path.lineTo(x - 5, y + 2);
    path.close();
    canvas.drawPath(path, paint);

    paint.setColor(Color.parseColor(palette[6]));
    x = 30 * defaultMaxLines;
    y = 56 * defaultMaxLines;
    path = new Path();
    path.reset();
    path.moveTo(x - 5, y - 2);
    path.lineTo(x + 5, y - 4);
    path.lineTo(x + 5, y + 4);
    path.lineTo(x - 5, y + 2);
    path.close();
    canvas.drawPath(path, paint);

    paint.setColor(Color.parseColor(palette[4]));
    x = 20 * defaultMaxLines;
    y = 55 * defaultMaxLines;
    path = new Path();
    path.reset();
    path.moveTo(x - 5, y - 2);
    path.lineTo(x + 5, y - 4);
    path.lineTo(x + 5, y + 4);
    path.lineTo(x - 5, y + 2);
    path.close();
    canvas.drawPath(path, paint);
  }

  /**
   * Draws mText one character per addText call along a single row at currentHeight, after
   * stripping all whitespace and uppercasing, so words run together. Letters are diff apart, each
   * in a centred box topMargin (70) wide. It returns the last letter's height plus 14. Empty text
   * draws nothing and returns currentHeight + 14, and a null mText throws.
   */
  public final int drawSpacedText(final int go, final int currentHeight, String mText, final int size, final int diff) {
    int currentXPos = currentHeight;
    mText = mText.replaceAll("\\s", "");
    mText = mText.toUpperCase();
    char[] mChars = mText.toCharArray();
    // xInit shifts the run left by half its total spacing plus 7. For BIRTHDAY with diff 49 it is
    // 49*8/2 + 7 = 203, so with go 297 the letters start at x 104 and step by 49 to 447.
    int xInit = diff * mChars.length / 2 + defaultMaxLines / 2;
    for (int i = 0; i < mChars.length; i++) {
      // Each letter takes its colour from the palette in turn, wrapping after the last entry. The
      // result is the height returned for the last letter.
      currentXPos = addText(go + i * diff + 10 - xInit, currentHeight, topMargin,
          String.valueOf(mChars[i]), Color.parseColor(palette[i % palette.length]), Paint.Align.CENTER,
          size, letterTypeface, false, 2);
    }

    currentXPos = currentXPos + defaultMaxLines;
    return currentXPos;
  }
}
