/*
 * Draws a one-page dinner invitation on the canvas, paint and path it inherits from PdfCardDrawer.
 * preparePage paints the fixed artwork: dot clusters, rosettes, the card panel, a domed emblem,
 * flowers and cutlery. createBitmap sets the palette, fonts, scale and text color, then places
 * each text block from a RenderRequest and exports the result. preparePage reads the palette,
 * defaultMaxLines and textColor, so createBitmap must assign them before it runs. The helper
 * methods share the paint and path, so any style a helper leaves behind carries into the next
 * drawing call.
 */
package app.invitation5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.RenderRequest;

public final class InvitationRenderer extends PdfCardDrawer {

  /**
   * Set by createBitmap from request.data. The text blocks read the name, day name, day, month,
   * time, venue and contact number from it.
   */
  public RenderRequest invitationData;
  /**
   * Hex color string that drawCutlery parses on each use. createBitmap sets it before any text or
   * artwork that needs it.
   */
  public String textColor;
  /**
   * Eight colors picked by index. 1 is used for outlines and body text, 2 for headings and
   * dividers, 3 for the panel and shape fills, and 4 to 7 for the dots and the cutlery head.
   */
  public int[] palette;
  public Typeface titleFont, scriptFont;
  /**
   * Text sizes are offsets from this base, so the title is 10 + 25 = 35.
   */
  public int textSize;

  /**
   * Draws in a fixed order, with later shapes overlapping earlier ones. The panel covers whatever
   * part of the dots, rosettes and motifs lies inside 59.5..535.5 by 50.46..790.54.
   */
  @Override
  public final void preparePage(int page) {
    // Bottom-left cluster of seven dots, offset from (23.8, 740.08) in multiples of
    // defaultMaxLines. With 14, the first dot has radius 28 and the second sits at y 810.08 with
    // radius 14.
    paint.setColor(palette[4]);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(23.8F, 740.08F, defaultMaxLines * 2, paint);
    paint.setColor(palette[6]);
    canvas.drawCircle(23.8F, 740.08F + defaultMaxLines * 5, defaultMaxLines, paint);
    paint.setColor(palette[5]);
    canvas.drawCircle(23.8F + defaultMaxLines * 4, 740.08F + defaultMaxLines * 5, defaultMaxLines * 2, paint);
    paint.setColor(palette[4]);
    canvas.drawCircle(23.8F + defaultMaxLines * 7, 740.08F + defaultMaxLines * 6, defaultMaxLines, paint);
    canvas.drawCircle(23.8F + defaultMaxLines * 9, 740.08F + defaultMaxLines * 4, defaultMaxLines / 2F, paint);
    paint.setColor(palette[7]);
    canvas.drawCircle(23.8F + defaultMaxLines * 12, 740.08F + defaultMaxLines * 6, defaultMaxLines, paint);
    paint.setColor(palette[4]);
    canvas.drawCircle(23.8F + defaultMaxLines * 14, 740.08F + defaultMaxLines * 7, defaultMaxLines, paint);
    paint.setColor(palette[4]);
    paint.setStyle(Paint.Style.FILL);
    // Repeats the same offsets, subtracted instead of added, which mirrors the cluster. For
    // example, the second dot lands at (571.2, 30.92).
    canvas.drawCircle(571.2F, 100.92F, defaultMaxLines * 2, paint);
    paint.setColor(palette[6]);
    canvas.drawCircle(571.2F, 100.92F - defaultMaxLines * 5, defaultMaxLines, paint);
    paint.setColor(palette[5]);
    canvas.drawCircle(571.2F - defaultMaxLines * 4, 100.92F - defaultMaxLines * 5, defaultMaxLines * 2, paint);
    paint.setColor(palette[4]);
    canvas.drawCircle(571.2F - defaultMaxLines * 7, 100.92F - defaultMaxLines * 6, defaultMaxLines, paint);
    canvas.drawCircle(571.2F - defaultMaxLines * 9, 100.92F - defaultMaxLines * 4, defaultMaxLines / 2F, paint);
    paint.setColor(palette[7]);
    canvas.drawCircle(571.2F - defaultMaxLines * 12, 100.92F - defaultMaxLines * 6, defaultMaxLines, paint);
    paint.setColor(palette[4]);
    canvas.drawCircle(571.2F - defaultMaxLines * 14, 100.92F - defaultMaxLines * 7, defaultMaxLines, paint);
    drawRosette(23.8F, 706.44F);
    drawRosette(541.45F, 84.1F);
    // s keeps the base unit while scl is rescaled for each motif: 0.5 of it, then 0.4, 0.7 and
    // finally 0.7 × 0.7.
    float s = defaultMaxLines;
    float scl = s * 0.5F;
    float x = 208.25F;
    float y = 815.77F;
    paint.setColor(palette[3]);
    paint.setStyle(Paint.Style.FILL);
    // The blob starts at (201.25, 836.77) when scl is 7. Its fifth curve returns to that start, so
    // the outline closes without close().
    x = x - scl;
    y = y + scl * 3;
    path.reset();
    path.moveTo(x, y);
    path.quadTo(x + scl, y + scl, x + scl * 3, y - scl);
    path.quadTo(x + scl * 5, y - scl, x + scl * 4, y - scl * 3);
    path.quadTo(x + scl * 6, y - scl * 5, x + scl * 2, y - scl * 6);
    path.quadTo(x - scl * 3, y - scl * 7, x - scl * 2, y - scl * 4);
    path.quadTo(x - scl * 4, y - scl * 2, x, y);
    canvas.drawPath(path, paint);
    // The same path is filled, then stroked, giving it an outline scl/6 wide.
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(scl / 6);
    canvas.drawPath(path, paint);
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(scl / 4);
    // The ring is centered on the original anchor, not on the shifted x and y.
    canvas.drawCircle(208.25F, 815.77F, scl, paint);
    float scll = s * 0.4F;
    scl = scll;
    x = 487.9F;
    y = 25.23F;
    paint.setColor(palette[3]);
    paint.setStyle(Paint.Style.FILL);
    path.reset();
    path.moveTo(487.9F, 25.23F);
    path.quadTo(487.9F - scl * 2, y + scl, 487.9F, y + scl * 3);
    path.quadTo(487.9F + scl, y + scl * 4, 487.9F + scl * 3, y + scl * 3);
    path.quadTo(487.9F + scl * 5, + y + scl, 487.9F + scl * 3, 25.23F);
    path.quadTo(487.9F + scl * 2, y + scl / 2, 487.9F, 25.23F);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(scl / 6);
    canvas.drawPath(path, paint);
    paint.setColor(palette[3]);
    paint.setStyle(Paint.Style.FILL);
    path.reset();
    path.moveTo(x, y);
    path.quadTo(x - scl, y - scl, x - scl, y - scl * 2);
    path.quadTo(x - scl, y - scl, x + scl, y);
    path.quadTo(x + scl * 2, y - scl / 2, x + scl * 2, y - scl);
    // DrawingHelper appends the last curve, and close() then joins it back to the start point.
    DrawingHelper.quadToComputedX(scl, 2F + 2F / 10F, x, path, x + scl * 2.5F, y - scl / 2, y);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(scl / 6);
    canvas.drawPath(path, paint);
    paint.setColor(palette[3]);
    paint.setStyle(Paint.Style.FILL);
    // The corner effect rounds the panel's corners with radius defaultMaxLines. It stays on the
    // paint for the dome, curls and rings below, until paint.reset().
    paint.setPathEffect(new CornerPathEffect(defaultMaxLines));
    // The panel is centered at 297.5 across, and the text spans in createBitmap are centered on
    // that same line.
    canvas.drawRect(59.5F, 50.46F, 535.5F, 790.54F, paint);
    paint.setColor(palette[0]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(defaultMaxLines / 6F);
    canvas.drawRect(59.5F, 50.46F, 535.5F, 790.54F, paint);
    x = 297.5F;
    y = 269.12F;
    scl = s * 0.7F;
    paint.setColor(palette[2]);
    paint.setStyle(Paint.Style.FILL);
    // Start 180 with sweep 180 fills the upper half circle, of radius 19.6 when scl is 9.8,
    // because canvas y grows downward.
    canvas.drawArc(x - scl * 2, y - scl * 2, x + scl * 2, y + scl * 2, 180, 180, false, paint);
    paint.setColor(palette[3]);
    path.reset();
    path.moveTo(x + scl * 1.5F, y);
    path.quadTo(x + scl * 1.5F, y - scl, x + scl * 1.5F - scl, y - scl * 1.5F);
    path.quadTo(x + scl * 1.5F - scl / 2, y - scl, x + scl * 1.5F - scl / 2, y);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(palette[2]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(defaultMaxLines / 4F);
    canvas.drawLine(x - scl * 2, y + scl / 2, x + scl * 2, y + scl / 2, paint);
    paint.setStyle(Paint.Style.FILL);
    // The knob sits 2.5 units above the base: 269.12 - 24.5 = 244.62.
    canvas.drawCircle(x, y - scl * 5 / 2, defaultMaxLines / 4F, paint);
    paint.setColor(palette[2]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(defaultMaxLines / 6F);
    // scl shrinks to 6.86 for three wavy strokes: one centered and one 1.5 units to each side,
    // starting 7 and 6 units above y.
    scl = scl * 0.7F;
    path.reset();
    path.moveTo(x, y - scl * 7);
    path.quadTo(x + scl / 2, y - scl * 7, x, y - scl * 6);
    path.quadTo(x - scl / 2, y - scl * 5, x, y - scl * 5);
    canvas.drawPath(path, paint);
    path.reset();
    path.moveTo(x + scl * 1.5F, y - scl * 6);
    path.quadTo(x + scl * 1.5F + scl / 2, y - scl * 6, x + scl * 1.5F, y - scl * 6 + scl);
    path.quadTo(x + scl * 1.5F - scl / 2, y - scl * 6 + scl * 2, x + scl * 1.5F, y - scl * 6 + scl * 2);
    canvas.drawPath(path, paint);
    path.reset();
    path.moveTo(x - scl * 1.5F, y - scl * 6);
    path.quadTo(x - scl * 1.5F + scl / 2, y - scl * 6, x - scl * 1.5F, y - scl * 6 + scl);
    path.quadTo(x - scl * 1.5F - scl / 2, y - scl * 6 + scl * 2, x - scl * 1.5F, y - scl * 6 + scl * 2);
    canvas.drawPath(path, paint);
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(defaultMaxLines / 4F);
    // These rings are sized from s rather than from the reduced scl. Their radii are 39.2 and 44.1
    // around (297.5, 249.52).
    canvas.drawCircle(x, y - s * 0.7F * 2, s * 0.7F * 4, paint);
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(defaultMaxLines / 7F);
    canvas.drawCircle(x, y - s * 0.7F * 2, s * 0.7F * 4.5F, paint);

    // reset() clears the corner effect, color and style set above, so anti-aliasing has to be
    // turned back on.
    paint.reset();
    paint.setAntiAlias(true);
    // Each rotation is about the flower's own anchor and is wrapped in save/restore so the turn
    // does not reach later drawing.
    canvas.save();
    canvas.rotate(-10F, 59.5F, 782.13F);
    drawFlower(59.5F, 782.13F, palette[3]);
    canvas.restore();

    canvas.save();
    canvas.rotate(10F, 577.15F, 42.05F);
    drawFlower(577.15F, 42.05F, palette[1]);
    canvas.restore();

    // draw cutlery1
    canvas.save();
    // The blade is in fixed page units, not scaled by defaultMaxLines. It is 54 tall, spans x-3 to
    // x+6, and is turned 45 degrees about its base point.
    canvas.rotate(45, 11.9F, 782.13F);
    float gap = 3;
    x = 11.9F;
    y = 782.13F;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(palette[0]);
    path.reset();
    path.moveTo(x, y);
    path.lineTo(x - gap, y);
    path.lineTo(x - gap, y - 54);
    path.lineTo(x, y - 54);
    path.lineTo(x + 6, y - 42);
    path.lineTo(x + 6, y - 24);
    path.lineTo(x + gap, y - 18);
    path.lineTo(x + gap, y);
    path.close();
    canvas.drawPath(path, paint);
    canvas.restore();
    drawCutlery(148.75F, 824.18F, -45);

    // draw cutlery2
    drawCutlery(416.5F, 42.05F, 45);
  }

  /**
   * Draws a cup in the given color with a stem and a base below it, then a smaller inner cup.
   * Callers rotate the canvas first. scl is 7 when defaultMaxLines is 14.
   */
  public final void drawFlower(float x, float y, int color) {
    float scl = defaultMaxLines * 0.5F;
    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(defaultMaxLines / 6F);
    paint.setColor(color);
    path.reset();
    path.moveTo(x, y);
    path.lineTo(x, y + scl * 3);
    path.quadTo(x + scl, y + scl * 4, x + scl * 2, y + scl * 3);
    path.lineTo(x + scl * 2, y);
    path.close();
    canvas.drawPath(path, paint);
    // drawLine ignores the paint style, so the stem is stroked at defaultMaxLines/6 even though
    // FILL is set.
    canvas.drawLine(x + scl, y + scl * 3.5F, x + scl, y + scl * 6, paint);
    path.reset();
    path.moveTo(x + scl, y + scl * 5.8F);
    float lineEndY = DrawingHelper.lineToLinearY(scl, 7F, y, path, x);
    path.lineTo(x + scl * 2, lineEndY);
    path.close();
    canvas.drawPath(path, paint);
    // The inner cup uses a fixed color, not a palette entry.
    paint.setColor(Color.parseColor("#b83231"));
    // The inner cup starts scl/6 (about 1.17) in from the outer cup and is 11.2 wide, which fits
    // inside the outer width of 14.
    x = x + scl / 6;
    y = DrawingHelper.proportionalOffset(scl, 8F, 10F, y);
    path.reset();
    path.moveTo(x, y);
    path.lineTo(x, y + scl * 2);
    path.quadTo(x + scl * 0.8F, y + scl * 3, x + scl * 1.6F, y + scl * 2);
    path.lineTo(x + scl * 1.6F, y);
    path.close();
    canvas.drawPath(path, paint);
  }

  /**
   * With defaultMaxLines 14, scll is 7. That gives a filled disc and outline of radius 24.5, a
   * ring of 21 and a hub of 3.5.
   */
  public final void drawRosette(float x, float y) {
    float scll = defaultMaxLines / 2F;
    paint.setColor(palette[3]);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(x, y, scll * 3.5F, paint);
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(scll / 4);
    canvas.drawCircle(x, y, scll * 3, paint);
    paint.setStrokeWidth(scll / 6);
    canvas.drawCircle(x, y, scll / 2, paint);
    canvas.drawCircle(x, y, scll * 3.5F, paint);
    // spokes every 24 degrees between the inner and outer rings
    for (int value = 0; value < 360; value = value + 24) {
      // The loop runs 15 times, for 0 to 336 degrees, and 360 is excluded. The path is reset each
      // pass so each spoke is drawn alone.
      path.reset();
      path.moveTo((float) DrawingHelper.scaledCos(value, scll / 2, x),
        (float) DrawingHelper.scaledSin(value, scll / 2, y));
      path.lineTo((float) DrawingHelper.scaledCos(value, scll * 3, x),
        (float) DrawingHelper.scaledSin(value, scll * 3, y));
      canvas.drawPath(path, paint);
    }
  }

  /**
   * Draws a utensil in fixed units, rotated by angle degrees about (x, y): a head from y-50 to
   * y-20 that is 15 wide, a handle down to y+5, a dot and five tines. The corner effect, stroke
   * width and color stay on the paint afterwards, and the inherited path field is left pointing to
   * a new Path.
   */
  public final void drawCutlery(float x, float y, int angle) {
    canvas.save();
    canvas.rotate(angle, x, y);
    // gap is 1.25, and tempa/6, about 0.83, is the half width of the neck.
    float tempa = 5;
    float gap = tempa / 4;
    paint.setColor(palette[6]);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(gap);
    CornerPathEffect cornerPathEffect = new CornerPathEffect(gap);
    paint.setPathEffect(cornerPathEffect);
    path = new Path();
    path.moveTo(x - tempa / 6, y - 20);
    path.lineTo(x - tempa / 6, y - 20);
    path.lineTo(x - tempa / 6, y - 30);
    path.lineTo(x - 15F / 2, y - 30);
    path.lineTo(x - 15F / 2, y - 50);
    path.lineTo(x + 15F / 2, y - 50);
    path.lineTo(x + 15F / 2, y - 30);
    path.lineTo(x + tempa / 6, y - 30);
    path.lineTo(x + tempa / 6, y - 20);
    path.lineTo(x + tempa / 6, y - 20);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor("#f2602a"));
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(tempa / 3);
    path = new Path();
    path.moveTo(x - tempa / 3, y + tempa);
    path.lineTo(x - tempa / 3, y - 20);
    path.lineTo(x + tempa / 3, y - 20);
    path.lineTo(x + tempa / 3, y + tempa);
    path.close();
    canvas.drawPath(path, paint);
    // Color.parseColor throws IllegalArgumentException if textColor is not a color string it
    // accepts.
    paint.setColor(Color.parseColor(textColor));
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(0);
    canvas.drawCircle(x, y + tempa - tempa / 2, tempa * 25 / 100, paint);
    paint.setColor(Color.parseColor(textColor));
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(gap);
    path = new Path();
    // The outer tines run from y-35 to y-45 at x±5. The inner three run from y-32.5 to y-47.5, at
    // x and at x±2.5.
    path.moveTo(x - tempa, y - 35);
    path.lineTo(x - tempa, y - 45);
    canvas.drawPath(path, paint);
    path = new Path();
    path.moveTo(x - tempa / 2, y - 30 - tempa / 2);
    path.lineTo(x - tempa / 2, y - 50 + tempa / 2);
    canvas.drawPath(path, paint);
    path = new Path();
    path.moveTo(x, y - 30 - tempa / 2);
    path.lineTo(x, y - 50 + tempa / 2);
    canvas.drawPath(path, paint);
    path = new Path();
    path.moveTo(x + tempa / 2, y - 30 - tempa / 2);
    path.lineTo(x + tempa / 2, y - 50 + tempa / 2);
    canvas.drawPath(path, paint);
    path = new Path();
    path.moveTo(x + tempa, y - 35);
    path.lineTo(x + tempa, y - 45);
    canvas.drawPath(path, paint);
    canvas.restore();
  }

  /**
   * initialize supplies the bitmap that is returned at the end. columnGap serves as a running
   * cursor: each addText or addLine result is passed back into the next call. Blocks whose field
   * is null or empty are skipped and leave no space.
   */
  public final Bitmap createBitmap(
    Context context, Activity activity, boolean border, boolean inner, RenderRequest request) {
    Bitmap bitmap = initialize(context, border, inner);
    // request.data must hold a RenderRequest, or the cast throws ClassCastException.
    invitationData = (RenderRequest) request.data;
    palette = new int[]{
      Color.parseColor("#8f8f8f"),
      Color.parseColor("#000000"),
      Color.parseColor("#acbc65"),
      Color.parseColor("#ffffff"),
      Color.parseColor("#faed24"),
      Color.parseColor("#f0958e"),
      Color.parseColor("#9bce6b"),
      Color.parseColor("#c8cfd0")
    };
    titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/aesthetica.ttf");
    scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");
    // This is the scale unit for both the preparePage artwork and the gaps below.
    defaultMaxLines = 14;
    topMargin = 14 * 4;
    bottomMargin = 14;
    leftMargin = 483;
    textSize = 10;
    textColor = "#313234";
    pageNumber = 1;
    columnGap = 100;
    // rowGap and contentWidth act as a left edge and a width. 148 and 297 span 148 to 445,
    // centered at 296.5. The pairs (71, 452), (89, 416) and (119, 357) each center near 297.
    rowGap = 148;
    contentWidth = 297;
    columnGap = addText(rowGap, columnGap, contentWidth, "Please join us for a", palette[1], Paint.Align.CENTER, 22, scriptFont, true, 1);
    rowGap = 71;
    contentWidth = 452;
    // Adds 21 of space (1.5 × 14) below the tagline.
    columnGap = (int) (columnGap + defaultMaxLines * 1.5F);
    columnGap = addText(rowGap, columnGap, contentWidth, "Rehearsal  Dinner", palette[2], Paint.Align.CENTER, textSize + 25, Typeface.create(titleFont, Typeface.BOLD), true, 1);
    rowGap = 71;
    contentWidth = 452;
    // A fixed 311 replaces the cursor, so this line lands in the same place however tall the title
    // came out.
    columnGap = 311;
    columnGap = addText(rowGap, columnGap, contentWidth, "First Dinner Honoring", palette[1], Paint.Align.CENTER, textSize + 10, Typeface.create(scriptFont, Typeface.BOLD), true, 1);
    // The name must be a String when present, or the cast throws.
    if((invitationData.name != null) && !("".equalsIgnoreCase((String) invitationData.name))) {
      rowGap = 71;
      contentWidth = 452;
      columnGap += defaultMaxLines;
      columnGap = addText(rowGap, columnGap, contentWidth, (String) invitationData.name, palette[2], Paint.Align.CENTER, textSize + 35, Typeface.create(titleFont, Typeface.BOLD), false, 1);
    }
    rowGap = 89;
    contentWidth = 416;
    columnGap = columnGap + defaultMaxLines * 2;
    // The line runs from 117 to 477, 28 in from the 89..505 span. The cursor is passed as both of
    // the last position arguments, and the result becomes the new cursor.
    columnGap = addLine(defaultMaxLines * 2 + 89, 505 - defaultMaxLines * 2, columnGap, columnGap, palette[2], Paint.Style.STROKE, defaultMaxLines / 6F);
    // the time column starts below the divider line
    int previousY = columnGap + defaultMaxLines;
    // When the day name is empty, rowGap and contentWidth keep 89 and 416 from above. The day and
    // month are then centered over that wider span.
    if((invitationData.getDayName() != null) && !("".equalsIgnoreCase(invitationData.getDayName()))) {
      rowGap = 107;
      contentWidth = 160;
      columnGap += defaultMaxLines;
      columnGap = addText(rowGap, columnGap, contentWidth, invitationData.getDayName(), palette[1], Paint.Align.CENTER, textSize + 12, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
    }
    if((invitationData.getDay() != null) && !("".equalsIgnoreCase(invitationData.getDay()))) {
      String string = invitationData.getDay();
      // parseInt throws NumberFormatException on a non-numeric day. For example, 12 gives "12th",
      // 22 gives "22nd" and 111 gives "111th".
      int i = Integer.parseInt(invitationData.getDay());
      // 11th to 13th take "th"; otherwise the last digit picks the suffix
      int lastDigit = (i % 100 >= 11 && i % 100 <= 13) ? 0 : i % 10;
      switch (lastDigit) {
        case 1:
          string = string + "st";
          break;
        case 2:
          string = string + "nd";
          break;
        case 3:
          string = string + "rd";
          break;
        default:
          string = string + "th";
          break;
      }
      columnGap = addText(rowGap, columnGap, contentWidth, string, palette[2], Paint.Align.CENTER, textSize + 20, Typeface.create(scriptFont, Typeface.BOLD), true, 1);
    }
    if((invitationData.getMonth() != null) && !("".equalsIgnoreCase(invitationData.getMonth()))) {
      String month = AppUtils.monthName(invitationData.getMonth());
      columnGap = addText(rowGap, columnGap, contentWidth, month, palette[1], Paint.Align.CENTER, textSize + 12, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
      // The line is placed at 14 × 14 + rowGap (303 when rowGap is 107) and runs from 91 above the
      // cursor to 14 above it. 303 falls between the date column (107..267) and the time column
      // (317..477).
      addLine(defaultMaxLines * 14 + rowGap, defaultMaxLines * 14 + rowGap, (int) (columnGap - 6.5F * defaultMaxLines), columnGap - defaultMaxLines, palette[2],Paint.Style.STROKE, defaultMaxLines / 6F);
    }
    // 317 = 14 × 15 + 107, which starts the time column 50 after the date column ends at 267.
    rowGap = defaultMaxLines * 15 + 107;
    contentWidth = 160;
    if((invitationData.getTime() != null) && !("".equalsIgnoreCase(invitationData.getTime()))) {
      // Restarting from previousY lines up the time column's top with the date column. When there
      // is no time, the cursor keeps the date column's end.
      columnGap = previousY;
      columnGap = addText(rowGap, columnGap, contentWidth, "Beginning", palette[1], Paint.Align.CENTER, textSize + 12, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
      columnGap = addText(rowGap, columnGap, contentWidth, invitationData.getTime(), palette[2], Paint.Align.CENTER, textSize + 20, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
      columnGap = addText(rowGap, columnGap, contentWidth, "On time", palette[1], Paint.Align.CENTER, textSize + 12, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
    }
    rowGap = 89;
    contentWidth = 416;
    // Continues from the cursor left by whichever block was drawn last.
    columnGap = columnGap + defaultMaxLines;
    columnGap = addLine(89, 505, columnGap, columnGap, palette[2], Paint.Style.STROKE, defaultMaxLines / 6F);
    if((invitationData.getVenue() != null) && !("".equalsIgnoreCase(invitationData.getVenue()))) {
      rowGap = 119;
      contentWidth = 357;
      columnGap = columnGap + defaultMaxLines * 2;
      columnGap = addText(rowGap, columnGap, contentWidth, "VENUE", palette[2], Paint.Align.CENTER, textSize + 14, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
      columnGap = columnGap + defaultMaxLines / 2;
      // This is the only addText call that passes 4 as its last argument; every other call passes
      // 1.
      columnGap = addText(rowGap, columnGap, contentWidth, invitationData.getVenue(), palette[1], Paint.Align.CENTER, textSize + 10, Typeface.create(scriptFont, Typeface.BOLD),true, 4);
    }
    if((invitationData.getContactNumber() != null) && !("".equalsIgnoreCase(invitationData.getContactNumber()))) {
      rowGap = 119;
      contentWidth = 357;
      columnGap = columnGap + defaultMaxLines * 2;
      columnGap = addText(rowGap, columnGap, contentWidth, "RSVP", palette[2], Paint.Align.CENTER, textSize + 14, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
      columnGap = columnGap + defaultMaxLines / 2;
      columnGap = addText(rowGap, columnGap, contentWidth, invitationData.getContactNumber(), palette[1], Paint.Align.CENTER, textSize + 10, Typeface.create(scriptFont, Typeface.BOLD),true, 1);
    }
    // exportPdf receives a fixed title, and the bitmap from initialize is then returned.
    exportPdf("Dinner Party");
    return bitmap;
  }
}
