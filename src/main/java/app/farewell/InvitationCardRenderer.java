/*
 * Builds a farewell invitation card by first initializing the page bitmap, then stacking centred
 * text blocks and a rule down the page from the request's data, and finally exporting it. The
 * returned position of each addText or addLine call is written back into columnGap and passed to
 * the next call, so columnGap carries the running vertical position. preparePage paints the
 * background and decorative shapes using the palette and defaultMaxLines that renderCard assigns,
 * so renderCard must set those fields before any page is prepared.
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

/**
 * Draws the farewell party invitation card.
 */
public final class InvitationCardRenderer extends PdfCardDrawer {
  /**
   * Taken from the placeholder's data; when null, renderCard draws no text.
   */
  public RenderRequest invitation;
  /**
   * Added to every font size, so for example 13 + 12 gives 25.
   */
  public int padding;
  public Typeface serifTypeface;
  public Typeface displayTypeface;

  /**
   * Index 0 is the page fill, index 1 the triangles and headline text, index 2 the rule and the
   * two lower shapes.
   */
  public int[] palette;

  /**
   * Lays out the invitation texts and exports the card.
   */
  public final Bitmap renderCard(Context context, Activity activity, boolean background, boolean border, RenderRequest placeholder) {
    Bitmap bitmap = initialize(context, background, border);

    // placeholder must be non-null. When its data is null, all text is skipped and only the
    // page drawn by preparePage is exported.
    invitation = (RenderRequest) placeholder.data;

    // defaultMaxLines doubles as the spacing unit: 14 / 2 = 7 and 14 * 2 = 28 are the gaps used
    // below.
    defaultMaxLines = 14;
    topMargin = 56;
    bottomMargin = 14;
    columnGap = 14;
    rowGap = 56;
    leftMargin = 483;
    contentWidth = 0;
    padding = 12;
    serifTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/kaylar-serif.ttf");
    displayTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/rebelton-medium.ttf");
    palette = new int[]{
        Color.parseColor("#114485"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#ff8f83"),
    };

    if (invitation != null) {
      // These three values override the defaults just set; the headline block starts at x 297 and
      // is 267 wide.
      columnGap = 126;
      rowGap = 297;
      contentWidth = 267;
      columnGap = addText(rowGap, columnGap, contentWidth, "say goodbye".toUpperCase(), palette[1], Paint.Align.CENTER, 13 + padding, Typeface.create(displayTypeface, Typeface.BOLD), true, 100);
      columnGap = columnGap + (defaultMaxLines / 2);
      columnGap = addText(rowGap, columnGap, contentWidth, "to the tie".toUpperCase(), palette[1], Paint.Align.CENTER, 18 + padding, Typeface.create(displayTypeface, Typeface.BOLD), true, 100);
      columnGap = columnGap + defaultMaxLines;
      // The rule is inset 28 from each side of the text column, running from x 325 to 536, and its
      // stroke width is 14 / 2 + 2 = 9.
      columnGap = addLine(rowGap + (defaultMaxLines * 2), rowGap + contentWidth - (defaultMaxLines * 2), columnGap, columnGap, palette[2], Paint.Style.STROKE, defaultMaxLines / 2.0f + 2.0f);
      String retireeName = (String) invitation.name;
      // The name and its three-line heading appear only when the name is non-null and non-empty;
      // otherwise the date block follows the rule directly.
      if (retireeName != null && !retireeName.equalsIgnoreCase("")) {
        rowGap = 327;
        contentWidth = 208;
        columnGap = columnGap + (defaultMaxLines * 2);
        columnGap = addText(rowGap, columnGap, contentWidth, ((String) invitation.name).toUpperCase() + "'S", palette[1], Paint.Align.CENTER, 35 + padding, serifTypeface, false, 2);
        columnGap = columnGap + (defaultMaxLines / 2);
        columnGap = addText(rowGap, columnGap, contentWidth, "RETIREMENT", palette[1], Paint.Align.CENTER, 35 + padding, serifTypeface, true, 100);
        columnGap = columnGap + (defaultMaxLines / 2);
        columnGap = addText(rowGap, columnGap, contentWidth, "PARTY", palette[1], Paint.Align.CENTER, 35 + padding, serifTypeface, true, 100);
      }
      // Reset unconditionally because the name block may have been skipped.
      rowGap = 327;
      contentWidth = 208;
      columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap);
      // The details line is assembled in the order day name, month, day, time, and each part is
      // added only when its getter returns non-empty text.
      String details = "";

      if (invitation.getDayName() != null && !invitation.getDayName().equalsIgnoreCase("")) {
        details = InvitationUtils.appendThirdLine(invitation, k_2.s(""));
      }

      if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
        details = InvitationUtils.appendSanitizedName(invitation, k_2.t(details, " "));
      }

      if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
        details = InvitationUtils.appendSecondLine(invitation, k_2.t(details, " "));
      }

      if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
        details = InvitationUtils.appendTime(invitation, k_2.t(details, " AT "));
      }
      // The last argument differs between blocks: 3 here and for the contact number, 5 for the
      // venue, 2 for the name, 100 for headings.
      columnGap = addText(rowGap, columnGap, contentWidth, details.toUpperCase(), Color.parseColor("#81a6c3"), Paint.Align.CENTER, 10 + padding, displayTypeface, false, 3);
      columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap);
      if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
        rowGap = 327;
        contentWidth = 208;
        columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue(), Color.parseColor("#81a6c3"), Paint.Align.CENTER, 10 + padding, displayTypeface, false, 5);
      }

      // The R.S.V.P. heading is drawn only together with a non-empty contact number.
      if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
        rowGap = 327;
        contentWidth = 208;
        columnGap = k_2.g(defaultMaxLines, 3, 2, columnGap);
        columnGap = addText(rowGap, columnGap, contentWidth, "R.S.V.P.", palette[1], Paint.Align.CENTER, 18 + padding, Typeface.create(displayTypeface, Typeface.BOLD), true, 100);
        columnGap = columnGap + (defaultMaxLines / 2);
        columnGap = addText(rowGap, columnGap, contentWidth, invitation.getContactNumber(), Color.parseColor("#81a6c3"), Paint.Align.CENTER, 10 + padding, displayTypeface, false, 3);
      }
    }
    exportPdf("Farewell Party");
    return bitmap;
  }

  @Override
  public final void preparePage(int pageNumber) {

    // Fills a 595 by 841 rectangle from the origin with palette[0] before any shape is drawn.
    paint.setColor(palette[0]);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawRect(0, 0, 595, 841, paint);
    // Every shape size below scales with this unit (14), so changing defaultMaxLines resizes the
    // decorations too.
    float unit = defaultMaxLines;

    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(defaultMaxLines / 4f);
    // Rounds the triangle corners with a radius of 14; the lower shapes switch to 7.
    paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
    // save and restore keep each rotation local to its own triangle; without restore, later shapes
    // would be rotated as well.
    canvas.save();

    // Triangle rotated around (59.5, 50.46)
    canvas.rotate(-20, 59.5f, 50.46f);
    path.reset(); // Clear any previous path before drawing
    double firstCenterX = 59.5f;
    // The three vertices lie on a circle of radius 7 * 14 = 98 around the centre, at 0, 120 and
    // 240 degrees.
    double radius = 7.0f * unit;
    double angle0 = 0.0f;
    double centerY = 50.46f;
    path.moveTo((float) DrawingHelper.scaledCos(angle0, radius, firstCenterX), (float) DrawingHelper.scaledSin(angle0, radius, centerY));
    double angle120 = 120.0f;
    path.lineTo((float) DrawingHelper.scaledCos(angle120, radius, firstCenterX), (float) DrawingHelper.scaledSin(angle120, radius, centerY));
    double angle240 = 240.0f;
    path.lineTo((float) DrawingHelper.scaledCos(angle240, radius, firstCenterX), (float) DrawingHelper.scaledSin(angle240, radius, centerY));
    path.close();
    canvas.drawPath(path, paint);
    canvas.restore();

    // Triangle rotated around (249.9, 50.46)
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.FILL);
    canvas.save();
    canvas.rotate(-40, 249.9f, 50.46f);
    path.reset(); // Clear any previous path before drawing
    double secondCenterX = 249.9f;
    path.moveTo((float) DrawingHelper.scaledCos(angle0, radius, secondCenterX), (float) DrawingHelper.scaledSin(angle0, radius, centerY));
    // Written out directly: cos(120°) * 98 + 249.9 = -49 + 249.9 = 200.9.
    float startX = (float) (Math.cos(Math.toRadians(angle120)) * radius + secondCenterX);
    float startY = (float) DrawingHelper.scaledSin(angle120, radius, centerY);
    // The value returned by this helper becomes the x of the third vertex.
    float endX = (float) InvitationUtils.lineToCosineDegrees(path, startX, startY, angle240, radius, secondCenterX);
    float endY = (float) DrawingHelper.scaledSin(angle240, radius, centerY);
    path.lineTo(endX, endY);
    path.close();
    canvas.drawPath(path, paint);
    canvas.restore();

    paint.setColor(palette[2]);
    paint.setStyle(Paint.Style.FILL);
    paint.setPathEffect(new CornerPathEffect(defaultMaxLines / 2f));
    path.reset(); // Clear any previous path before drawing
    // Worked points with unit 14: (113.05, 151.38), then (92.05, 109.38), then (148.05, 39.38).
    path.moveTo(113.05f, 151.38f);
    float threeUnits = 3.0f * unit;
    float lowerY = 151.38f - threeUnits;
    path.lineTo(113.05f - 1.5f * unit, lowerY);
    float eightUnits = 8.0f * unit;
    float upperY = 151.38f - eightUnits;
    path.lineTo(2.5f * unit + 113.05f, upperY);
    DrawingHelper.lineToScaledX(unit, 3.5f, 113.05f, path, upperY);
    DrawingHelper.lineToScaledX(unit, 7.5f, 113.05f, path, lowerY);
    // The returned x is reused at the end of the next shape, so both shapes close at the same x.
    float closingX = DrawingHelper.lineToScaledXAndGet(unit, 6.0f, 113.05f, path, 151.38f);
    path.close();
    canvas.drawPath(path, paint);

    path.reset(); // Clear any previous path before drawing
    path.moveTo(113.05f, 168.2f);
    // The starting target x is 113.05 - 112 = 1.05; the returned y is reused as the y of a later
    // vertex.
    float lowY = DrawingHelper.lineToScaledYAndGet(unit, 40.0f, 168.2f, path, 113.05f - eightUnits);
    DrawingHelper.lineToLinearY(unit, 50.0f, 168.2f, path, threeUnits + 113.05f);
    DrawingHelper.lineToScaledX(unit, 14.0f, 113.05f, path, lowY);
    path.lineTo(closingX, 168.2f);
    path.close();
    canvas.drawPath(path, paint);
  }

}
