/*
 * Builds a one-page retirement dinner invitation on top of the shared card drawer. preparePage
 * paints a navy background with an orange arc, four tilted dials from drawClock, two tall
 * ornaments from drawOrnament at x 47 and 547, and two mirrored flame shapes beside them.
 * createInviteCard sets the layout unit and margins and loads two fonts. It then stacks centred
 * text lines down the page, passing the y cursor held in columnGap from one addText call to the
 * next, and pins the RSVP block near the bottom by measuring it before drawing. Each drawing
 * method resets the one shared paint before configuring it, and most sizes scale with
 * defaultMaxLines.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

/**
 * Draws with the canvas, paint, defaultMaxLines and margin fields inherited from PdfCardDrawer, so
 * the values createInviteCard stores there are read by every drawing method.
 */
public final class RetirementCard extends PdfCardDrawer {
   /**
    * Width of the centred text column. It starts equal to contentWidth and narrows to 80% when
    * there is an invitation, e.g. 483 * 8 / 10 = 386 in integer arithmetic.
    */
   public int textWidth;
   /**
    * Cast from sourceObject.data in createInviteCard. When it is null no text is placed, but
    * exportPdf is still called.
    */
   public RenderRequest invite;
   
   public Typeface romanFont;
   public Typeface scriptFont;
   /**
    * Base font size. The headings use offsets from it: +40 gives 57, +7 gives 24 and +6 gives 23.
    */
   public int baseTextSize;
   
   // Page decoration: background, top arc, four tilted dials, two ornaments and two flames.
   @Override
   public final void preparePage(int page) {
      // The same navy is used for the rings in drawOrnament, which is why those rings show as gaps
      // through the orange and gold shapes.
      this.canvas.drawColor(Color.parseColor("#0e285a"));
      // The paint is shared with the other methods, so reset discards any style, colour or path
      // effect left from earlier drawing.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#e06031"));
      RectF oval = new RectF();
      // With defaultMaxLines = 14 the oval spans x -28 to 623 and y -28 to 42, so it is wider than
      // the 595-wide page and only its lower edge dips onto the top of the page.
      oval.set(-defaultMaxLines * 2, -defaultMaxLines * 2, 595 + 2 * defaultMaxLines, 3 * defaultMaxLines);
      // A sweep from 0 to 180 degrees runs clockwise through the bottom of the oval. Passing false
      // for useCenter draws only the curve, with no lines to the centre.
      canvas.drawArc(oval, 0, 180, false, paint);
      // With defaultMaxLines = 14, all four dials get radius 77. The outer two sit at y 21 and the
      // inner two at y 35, and the tilts of 10, -12, 12 and -10 degrees lean each pair the
      // opposite way.
      drawClock(2 * 595 / 40f, 3 * defaultMaxLines / 2f, 11 * defaultMaxLines / 2f, 10);
      drawClock(178.5F, 5 * defaultMaxLines / 2f, 11 * defaultMaxLines / 2f, -12);
      drawClock(386.75F, 5 * defaultMaxLines / 2f, 11 * defaultMaxLines / 2f, +12);
      drawClock(553.35F, 3 * defaultMaxLines / 2f, 11 * defaultMaxLines / 2f, -10);
      drawOrnament(47);
      drawOrnament(547);
      
      
      // defaultMaxLines / 3 is integer division, so with 14 the flame sits at x = 47 - 4 = 43,
      // just outside the left ornament, with y = 420 - 70 = 350.
      int x = 47 - defaultMaxLines / 3;
      int y = 420 - defaultMaxLines * 5;
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#fcb040"));
      // The large corner radius rounds the jagged polygon built below into smooth curves. Without
      // it the flame would be drawn with sharp straight-edged points.
      paint.setPathEffect(new CornerPathEffect(50));
      Path path = new Path();
      
      
      path.reset();
      path.moveTo(x - defaultMaxLines, y);
      path.lineTo(x - 3 * defaultMaxLines / 2f, y - 3 * defaultMaxLines / 2f);
      path.lineTo(x - defaultMaxLines, y - 3 * defaultMaxLines);
      path.lineTo(x - defaultMaxLines, y - 3 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x - defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x - defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 7, 2.0F, y, path, x);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 9, 2.0F, y, path, x + 3 * defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 9, 2.0F, y, path, x + 3 * defaultMaxLines / 2f);
      path.lineTo(x + defaultMaxLines, y - 3 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 7, 2.0F, y, path, x + 2 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 7, 2.0F, y, path, x + 2 * defaultMaxLines);
      path.lineTo(x + 5 * defaultMaxLines / 2f, y - 2 * defaultMaxLines);
      path.lineTo(x + 3 * defaultMaxLines / 2f, y);
      path.lineTo(x + 3 * defaultMaxLines / 2f, y);
      path.lineTo(x + 3 * defaultMaxLines / 2f, y - 1 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x + defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x + defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, y, path, x);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2.0F, y, path, x - 3 * defaultMaxLines / 4f);
      path.lineTo(x - defaultMaxLines, y);
      path.lineTo(x - defaultMaxLines, y);      
      path.close();
      canvas.drawPath(path, paint);
      
      
      
      // The right flame reuses the left flame's points with every x offset negated, mirroring it
      // about x = 4 + 547 = 551.
      x = defaultMaxLines / 3 + 547;
      y = 420 - defaultMaxLines * 5;
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#fcb040"));
      paint.setPathEffect(new CornerPathEffect(50));
      path = new Path();
      
      
      path.reset();
      path.moveTo(x + defaultMaxLines, y);
      path.lineTo(x + 3 * defaultMaxLines / 2f, y - 3 * defaultMaxLines / 2f);
      path.lineTo(x + defaultMaxLines, y - 3 * defaultMaxLines);
      path.lineTo(x + defaultMaxLines, y - 3 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x + defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x + defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 7, 2.0F, y, path, x);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 9, 2.0F, y, path, x - 3 * defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 9, 2.0F, y, path, x - 3 * defaultMaxLines / 2f);
      path.lineTo(x - defaultMaxLines, y - 3 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 7, 2.0F, y, path, x - 2 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 7, 2.0F, y, path, x - 2 * defaultMaxLines);
      path.lineTo(x - 5 * defaultMaxLines / 2f, y - 2 * defaultMaxLines);
      path.lineTo(x - 3 * defaultMaxLines / 2f, y);
      path.lineTo(x - 3 * defaultMaxLines / 2f, y);
      path.lineTo(x - 3 * defaultMaxLines / 2f, y - 1 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x - defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 5, 2.0F, y, path, x - defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, y, path, x);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2.0F, y, path, x + 3 * defaultMaxLines / 4f);
      path.lineTo(x + defaultMaxLines, y);
      path.lineTo(x + defaultMaxLines, y);      
      path.close();
      canvas.drawPath(path, paint);
      
      
      
      // Clears the fill style and path effect so they do not leak into whatever is drawn next with
      // the shared paint.
      paint.reset();
      paint.setAntiAlias(true);
   }
   
   // Draws a hanging ornament centred on x that rises from the bottom edge of the page (y = 841).
   public final void drawOrnament(int x) {      
      // Every point below is measured up from the bottom edge y = 841 in multiples of
      // defaultMaxLines. With 14, the ornament reaches up to 841 - 32 * 14 = 393.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#e06031"));
      
      Path path = new Path();
      path.reset();
      // The outer outline is a stem 7 wide each side from 841 to 673 that flares to 31.5 each side
      // at 505, then runs straight up to 393. The path is left open, so no edge is stroked along
      // the page bottom.
      path.moveTo(x - defaultMaxLines / 2f, 841);
      path.lineTo(x - defaultMaxLines / 2f, 841 - 12 * defaultMaxLines);
      path.lineTo(x - 225 * defaultMaxLines / 100f, 841 - 24 * defaultMaxLines);
      path.lineTo(x - 225 * defaultMaxLines / 100f, 841 - 32 * defaultMaxLines);
      path.lineTo(x + 225 * defaultMaxLines / 100f, 841 - 32 * defaultMaxLines);
      path.lineTo(x + 225 * defaultMaxLines / 100f, 841 - 24 * defaultMaxLines);
      path.lineTo(x + defaultMaxLines / 2f, 841 - 12 * defaultMaxLines);
      path.lineTo(x + defaultMaxLines / 2f, 841);
      canvas.drawPath(path, paint);
      
      // The inner outline repeats the stem and flare with a stroke of defaultMaxLines / 2 = 7, but
      // stops at the flare top (505) instead of continuing to the crown.
      paint.setStrokeWidth(defaultMaxLines / 2f);
      path.reset();
      path.moveTo(x - defaultMaxLines / 2f, 841);
      path.lineTo(x - defaultMaxLines / 2f, 841 - 12 * defaultMaxLines);
      path.lineTo(x - 2 * defaultMaxLines, 841 - 24 * defaultMaxLines);
      path.lineTo(x + 2 * defaultMaxLines, 841 - 24 * defaultMaxLines);
      path.lineTo(x + defaultMaxLines / 2f, 841 - 12 * defaultMaxLines);
      path.lineTo(x + defaultMaxLines / 2f, 841);
      canvas.drawPath(path, paint);
      
      path.reset();
      // The centre line runs from the page bottom up to 841 - 22 * 14 = 533.
      path.moveTo(x, 841);
      path.lineTo(x, 841 - 22 * defaultMaxLines);
      canvas.drawPath(path, paint);
      
      // With FILL_AND_STROKE and width 7, the band between y 491 and 589 is filled and also
      // thickened by 3.5 on each side. The corner radius of 50 rounds its angles.
      paint.setStrokeWidth(defaultMaxLines / 2f);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setPathEffect(new CornerPathEffect(50));
      
      path.reset();
      path.moveTo(x - 125 * defaultMaxLines / 100f, 841 - 18 * defaultMaxLines);
      path.lineTo(x, 841 - 17 * defaultMaxLines);
      path.lineTo(x + 125 * defaultMaxLines / 100f, 841 - 18 * defaultMaxLines);
      path.lineTo(x + 125 * defaultMaxLines / 100f, 841 - 18 * defaultMaxLines);
      path.lineTo(x + 2 * defaultMaxLines, 841 - 24 * defaultMaxLines);
      
      path.lineTo(x + 2 * defaultMaxLines, 841 - 24 * defaultMaxLines);
      path.lineTo(x + 2 * defaultMaxLines, 841 - 25 * defaultMaxLines);
      path.lineTo(x + 2 * defaultMaxLines, 841 - 25 * defaultMaxLines);
      path.lineTo(x, 841 - 24 * defaultMaxLines);
      path.lineTo(x - 2 * defaultMaxLines, 841 - 25 * defaultMaxLines);
      path.lineTo(x - 2 * defaultMaxLines, 841 - 25 * defaultMaxLines);
      path.lineTo(x - 2 * defaultMaxLines, 841 - 24 * defaultMaxLines);
      path.lineTo(x - 2 * defaultMaxLines, 841 - 24 * defaultMaxLines);
      path.lineTo(x - 125 * defaultMaxLines / 100f, 841 - 18 * defaultMaxLines);
      path.lineTo(x - 125 * defaultMaxLines / 100f, 841 - 18 * defaultMaxLines);      
      path.close();
      canvas.drawPath(path, paint);
      
      // Resets the paint to drop the rounded-corner effect and the thick stroke before the thin
      // vertical lines.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#e06031"));
      path.reset();
      path.moveTo(x, 841 - 32 * defaultMaxLines);
      path.lineTo(x, 841 - 24 * defaultMaxLines);      
      canvas.drawPath(path, paint);
      
      // ym is the top of the ornament (393 with defaultMaxLines = 14), and the cap, the crown
      // shapes and the rings below are all placed relative to it.
      final float ym = 841 - 32 * defaultMaxLines;
      paint.setColor(Color.parseColor("#fcb040"));
      DrawingHelper.applyCornerPathEffect(50, paint);
      paint.setStyle(Paint.Style.FILL);
      path.reset();
      // The cap is 24.5 wide each side and hangs 5 * 14 = 70 below ym. The path is left open, but
      // FILL still shades it as if closed.
      path.moveTo(x - 175f * defaultMaxLines / 100f, ym);
      path.lineTo(x - 175f * defaultMaxLines / 100f, ym + 4f * defaultMaxLines);
      path.lineTo(x, ym + 5f * defaultMaxLines);
      path.lineTo(x + 175f * defaultMaxLines / 100f, ym + 4f * defaultMaxLines);
      path.lineTo(x + 175f * defaultMaxLines / 100f, ym);      
      canvas.drawPath(path, paint);
      
      // Two thin verticals at x ± 16.8 run from 393 down to 505, framing the centre line inside
      // the upper box.
      paint.setColor(Color.parseColor("#e06031"));
      paint.setStyle(Paint.Style.STROKE);
      path.reset();
      path.moveTo(x - 120 * defaultMaxLines / 100f, 841 - 32 * defaultMaxLines);
      path.lineTo(x - 120 * defaultMaxLines / 100f, 841 - 24 * defaultMaxLines);      
      canvas.drawPath(path, paint);
      path.reset();
      path.moveTo(x + 120 * defaultMaxLines / 100f, 841 - 32 * defaultMaxLines);
      path.lineTo(x + 120 * defaultMaxLines / 100f, 841 - 24 * defaultMaxLines);      
      canvas.drawPath(path, paint);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setStrokeWidth(3);
      paint.setColor(Color.parseColor("#e06031"));
      // A small corner radius of 5 keeps the two crown shapes drawn at ym nearly angular, unlike
      // the radius of 50 used elsewhere.
      paint.setPathEffect(new CornerPathEffect(5));
      path.reset();
      InvitationUtils.moveToQuotient(defaultMaxLines, 4.0F, ym, path, x - defaultMaxLines * 5 / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, ym, path, x - 2 * defaultMaxLines);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, ym, path, x + 2 * defaultMaxLines);
      DrawingHelper.lineToQuotientY(defaultMaxLines, 4.0F, ym, path, x + defaultMaxLines * 5 / 2f);
      DrawingHelper.lineToQuotientY(defaultMaxLines, 4.0F, ym, path, x + defaultMaxLines * 5 / 2f);
      DrawingHelper.lineToQuotientY(defaultMaxLines, 4.0F, ym, path, x - defaultMaxLines * 5 / 2f);
      path.lineTo(x - defaultMaxLines * 5 / 2f, ym + defaultMaxLines / 4f);
      path.close();
      canvas.drawPath(path, paint);
      path.reset();
      InvitationUtils.moveToDifference(defaultMaxLines * 3, 2.0F, ym, path, x - 3 * defaultMaxLines / 2f);
      path.lineTo(x - defaultMaxLines * 13 / 10f, ym - defaultMaxLines * 2);
      path.lineTo(x + defaultMaxLines * 13 / 10f, ym - defaultMaxLines * 2);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, ym, path, x + 3 * defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, ym, path, x + 3 * defaultMaxLines / 2f);
      DrawingHelper.lineToNegatedQuotientY(defaultMaxLines * 3, 2.0F, ym, path, x - 3 * defaultMaxLines / 2f);
      path.lineTo(x - 3 * defaultMaxLines / 2f, ym - 3 * defaultMaxLines / 2f);
      path.close();
      canvas.drawPath(path, paint);
      paint.setStrokeWidth(2);
      // Six concentric circles in the background colour, with radii 9 to 14 times defaultMaxLines
      // (126 to 196 with 14), are drawn over the ornament and cut thin rings through it.
      paint.setColor(Color.parseColor("#0e285a"));
      paint.setStyle(Paint.Style.STROKE);      
      canvas.drawCircle(x, ym, 14 * defaultMaxLines, paint);
      canvas.drawCircle(x, ym, 13 * defaultMaxLines, paint);
      canvas.drawCircle(x, ym, 12 * defaultMaxLines, paint);
      canvas.drawCircle(x, ym, 11 * defaultMaxLines, paint);
      canvas.drawCircle(x, ym, 10 * defaultMaxLines, paint);
      canvas.drawCircle(x, ym, 9 * defaultMaxLines, paint);      
   }
   
   // Draws a dial rotated by degAngle around (x, y), with four chords across its face.
   public final void drawClock(float x, float y, float radius, float degAngle) {      
      // save and rotate apply the tilt to everything drawn until the restore at the end. Without
      // the restore, the next dial and all later drawing would inherit this rotation.
      canvas.save();      
      canvas.rotate(degAngle, x, y);      
      // Every dial dimension is a multiple of d. With radius 77, d = 7.7.
      final float d = radius / (11 - 1);
      
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#e06031"));
      // The body is a 4d-wide bar from y + 2d down to y + 19d, with corners rounded by a radius of
      // 2d.
      paint.setPathEffect(new CornerPathEffect(2 * d));
      Path path = new Path();
      path.reset();
      path.moveTo(x, y + 2 * d);
      path.lineTo(x + 2 * d, y + 2 * d);
      path.lineTo(x + 2 * d, y + 19 * d);
      path.lineTo(x, y + 19 * d);
      path.lineTo(x - 2 * d, y + 19 * d);
      path.lineTo(x - 2 * d, y + 2 * d);
      path.lineTo(x, y + 2 * d);
      canvas.drawPath(path, paint);
      
      // Switching to STROKE draws the small loop above the body as an outline, 2d wide and 2d
      // tall, joined to the body's top edge.
      paint.setStyle(Paint.Style.STROKE);
      path.reset();
      path.moveTo(x - 1 * d, y + 2 * d);
      path.lineTo(x - 1 * d, y + 0 * d);
      path.lineTo(x + 1 * d, y + 0 * d);
      path.lineTo(x + 1 * d, y + 2 * d);
      canvas.drawPath(path, paint);
      
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(2);
      paint.setColor(Color.parseColor("#20c287"));
      final float xm = x;
      // The face centre sits 10.5d below y and r = 7d. That puts the face between y + 3.5d and y +
      // 17.5d, inside the body's vertical span but wider than it.
      final float ym = y + 11 * d - d / 2;
      final float r = 7 * d;
      canvas.drawCircle(xm, ym, r, paint);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(1);
      paint.setColor(Color.WHITE);
      
      // Each chord joins two points computed from the same pair of helpers on radius r about (xm,
      // ym). The four lines differ only in their angle constants, which equal 230 to 340, 200 to
      // 0, 180 to 30 and 130 to 45 degrees in radians.
      canvas.drawLine(
            (float)DrawingHelper.cosRadians(4.014257279586958, r, xm), (float)androidx.activity.k_2.e(4.014257279586958, r, ym),
            (float)DrawingHelper.cosRadians(5.934119456780721, r, xm), (float)androidx.activity.k_2.e(5.934119456780721, r, ym),
            paint);
      canvas.drawLine(
            (float)DrawingHelper.cosRadians(3.490658503988659, r, xm), (float)androidx.activity.k_2.e(3.490658503988659, r, ym),
            (float)DrawingHelper.cosRadians(0.0, r, xm), (float)androidx.activity.k_2.e(0.0, r, ym),
            paint);
      canvas.drawLine(
            (float)DrawingHelper.cosRadians(3.141592653589793, r, xm), (float)androidx.activity.k_2.e(3.141592653589793, r, ym),
            (float)DrawingHelper.cosRadians(0.5235987755982988, r, xm), (float)androidx.activity.k_2.e(0.5235987755982988, r, ym),
            paint);
      canvas.drawLine(
            (float)DrawingHelper.cosRadians(2.2689280275926285, r, xm), (float)androidx.activity.k_2.e(2.2689280275926285, r, ym),
            (float)DrawingHelper.cosRadians(0.7853981633974483, r, xm), (float)androidx.activity.k_2.e(0.7853981633974483, r, ym),
            paint);
      
      canvas.restore();
   }
   
   public final Bitmap createInviteCard(Context context, Activity activity, boolean repeatBg, boolean debugMode, RenderRequest sourceObject) {
      // initialize runs before any field is set here, and the bitmap it returns is the method's
      // result.
      final Bitmap bgImg = initialize(context, repeatBg, debugMode);
      
      // A data object that is not a RenderRequest throws ClassCastException here, while a null one
      // skips all text below.
      invite = (RenderRequest) sourceObject.data;
      
      // 14 is the unit for every spacing here: topMargin and leftMargin become 56, bottomMargin
      // 14, and contentWidth 595 - 112 = 483.
      defaultMaxLines = 14;
      topMargin = (defaultMaxLines * 4);
      columnGap = bottomMargin = (defaultMaxLines);
      leftMargin = (defaultMaxLines * 4);
      contentWidth = (595 - 2 * leftMargin);
      textWidth = contentWidth;      
      
      // createFromAsset throws a RuntimeException if either font file is missing from the assets.
      romanFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
      scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
      baseTextSize = 17;

      if(invite != null) {
         // With contentWidth 483, textWidth becomes 386 and leftMargin becomes 48 + 56 = 104. The
         // column spans x 104 to 490, nearly centred on the 595-wide page.
         textWidth = contentWidth * 8 / 10;
         leftMargin = contentWidth / 10 + topMargin;

         // columnGap is the vertical cursor. Text starts at 14 * 17 = 238, below the dials, and
         // each addText return value becomes the next y.
         columnGap = defaultMaxLines * 17;
         columnGap = addText(leftMargin, columnGap, textWidth, "PLEASE JOIN US FOR A", Color.WHITE, Paint.Align.CENTER,
               22, romanFont, false, 100);
         // Extra gaps after each line are multiples of defaultMaxLines: 28 after this line, 42
         // after the title.
         columnGap += defaultMaxLines * 2;         
         
         columnGap = addText(leftMargin, columnGap, textWidth, "RETIREMENT DINNER", Color.parseColor("#fecc59"), Paint.Align.CENTER,
               baseTextSize + 40, scriptFont, false, 100);
         columnGap += defaultMaxLines * 3;         
         
         columnGap = addText(leftMargin, columnGap, textWidth, "HONORING", Color.WHITE, Paint.Align.CENTER,
               baseTextSize + 7, romanFont, false, 100);
         columnGap += defaultMaxLines * 2;
         
         // The honoree line is drawn only when the name is non-null and non-empty. Otherwise the
         // cursor moves straight on to the date.
         String honoree = (String) invite.name;
         if(honoree != null && !honoree.equalsIgnoreCase("")) {            
            columnGap = addText(leftMargin, columnGap, textWidth, ((String) invite.name).toUpperCase(), Color.parseColor("#fecc59"), Paint.Align.CENTER,
                  baseTextSize + 40, scriptFont, false, 1);
            columnGap += defaultMaxLines * 2;
         }
         
         // The pieces are joined in this order: weekday, month, day, then
         // year. A piece is skipped when its getter returns null or empty.
         String eventDetails = "";
         if(invite.getDayName() != null && !invite.getDayName().equalsIgnoreCase("")) {
            eventDetails = InvitationUtils.appendThirdLine(invite, androidx.activity.k_2.s(""));
         }      
         if(invite.getMonth() != null && !invite.getMonth().equalsIgnoreCase("")) {
            eventDetails = InvitationUtils.appendSanitizedName(invite, androidx.activity.k_2.t(eventDetails, ", "));
         }
         if(invite.getDay() != null && !invite.getDay().equalsIgnoreCase("")) {
            eventDetails = InvitationUtils.appendSecondLine(invite, androidx.activity.k_2.t(eventDetails, " "));
         }
         if(invite.getYear() != null && !invite.getYear().equalsIgnoreCase("")) {
            eventDetails = InvitationUtils.appendYear(invite, androidx.activity.k_2.t(eventDetails, ", "));
         }
         // addText is called even when every date piece was skipped and eventDetails is still the
         // empty string.
         columnGap = addText(leftMargin, columnGap, textWidth, eventDetails, Color.WHITE, Paint.Align.CENTER, 
               baseTextSize + 7, romanFont, false, 1);
         // (int)(14 / 4f) truncates 3.5 to 3.
         columnGap += (int)(defaultMaxLines / 4f);
         
         if(invite.getTime() != null && !invite.getTime().equalsIgnoreCase("")) {
            columnGap = addText(leftMargin, columnGap, textWidth,
                  InvitationUtils.appendTime(invite, androidx.activity.k_2.s("AT ")), 
                  Color.WHITE, Paint.Align.CENTER, baseTextSize + 6, romanFont, false, 1);
            columnGap += defaultMaxLines * 2;
         }
         
         // The venue is upper-cased before drawing, like the honoree name.
         if(invite.getVenue() != null && !invite.getVenue().equalsIgnoreCase("")) {         
            columnGap = addText(leftMargin, columnGap, textWidth, invite.getVenue().toUpperCase(), Color.WHITE, Paint.Align.CENTER,
                  baseTextSize + 7, romanFont, false, 3);
            columnGap += defaultMaxLines * 2;
         }
         
         if(invite.getContactNumber() != null && !invite.getContactNumber().equalsIgnoreCase("")) {            
            // The RSVP block is anchored to the bottom of the page, so measure it first.
            int rsvpPadding = 0;
            // The measurement uses the same text, width, size, font and last argument as the
            // addText calls at 402 and 405, so the measured height matches what is drawn.
            int rsvpTotalTextHeight = measureTextHeight(textWidth, "RSVP AT", Color.WHITE, Paint.Align.CENTER,
                  baseTextSize + 6, romanFont, false, 1);            
            rsvpTotalTextHeight += (int)(defaultMaxLines / 4f);
            // The phone line reserves at least 4 * 14 = 56. A taller measured height pushes the
            // whole block further up instead of past the bottom margin.
            rsvpTotalTextHeight += Math.max(
                  measureTextHeight(textWidth, androidx.activity.k_2.s("( ").append(invite.getContactNumber()).append(" )").toString(), Color.WHITE, Paint.Align.CENTER,
                        baseTextSize + 6, romanFont, false, 2), 4 * defaultMaxLines);
            rsvpPadding += rsvpTotalTextHeight;
            
            // The start y depends only on the page bottom and replaces the cursor left by the
            // lines above. For example, heights of 30 and 40 give 30 + 3 + 56 = 89, and the block
            // starts at 841 - 14 - 89 - 14 = 724.
            columnGap = 841 - bottomMargin - rsvpPadding - defaultMaxLines;            
            columnGap = addText(leftMargin, columnGap, textWidth, "RSVP AT", Color.WHITE, Paint.Align.CENTER,
                  baseTextSize + 6, romanFont, false, 1);
            // defaultMaxLines / 4 is 3 with 14, matching the 3 added at 395. If they differ, the
            // block no longer ends where it was measured.
            columnGap += defaultMaxLines / 4;
            columnGap = addText(leftMargin, columnGap, textWidth, androidx.activity.k_2.s("( ").append(invite.getContactNumber()).append(" )").toString(), Color.WHITE, Paint.Align.CENTER,
                  baseTextSize + 6, romanFont, false, 2);
            columnGap += defaultMaxLines;
         }
      }
      
      // Runs only after every line has been placed, whether or not there was an invitation.
      exportPdf("Farewell Party");
      
      return bgImg;
   }
}
