/*
 * Draws an engagement card on the inherited canvas. preparePage paints a white page and two large
 * corner clusters of mirrored ornaments and four-pointed stars, then washes them out with three
 * translucent white layers; for side 1 it also adds a smaller centred cluster. render lays centred
 * black text through addText. Both drawing helpers share the inherited paint, path and canvas, so
 * each call leaves colour, style and path effect on the paint for the next; stars drawn after an
 * ornament keep its corner rounding until paint.reset at the end of preparePage. preparePage sizes
 * everything from defaultMaxLines, which render sets to 14.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import app.text.AppUtils;
import template.RenderRequest;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import androidx.annotation.Keep;

import app.geometry.DrawingHelper;
import template.InvitationData;
import app.render.PdfCardDrawer;

public final class DecorationRenderer extends PdfCardDrawer {
    /**
     * Stays null until render assigns request.data; while it is null, every text line is skipped.
     */
    public InvitationData details;
    public int baseSize;
    public String label;
    public Typeface scriptFont, nameFont;

/**
 * Outlines a four-pointed star in black with a 3-wide stroke, using DrawingHelper's scaled cos and
 * sin around the centre. Tips sit at angles 0, 90, 180, 270 and 360 at radius sideLength, and
 * inner vertices at k - 45 (45, 135, 225, 315) at radius depth. The loop runs while k <= 360, so
 * the last tip is placed at 360, the same angle as the starting tip.
 */
public final void drawStar(int centerX, int centerY, int sideLength)
{
   int depth, k;
    // The inner radius is a quarter of the tip radius with integer division: sideLength 56 gives
    // 14, and 23 gives 5.
    depth = sideLength * 25 / 100;
  paint.setColor(Color.parseColor("#000000"));
   paint.setStrokeWidth((float) 3);
   paint.setStyle(Paint.Style.STROKE);

   k = 0;// Start from 0 degree
   path = new Path();
   path.moveTo(
           (float) DrawingHelper.scaledCos(k, sideLength, centerX), (float) DrawingHelper.scaledSin(k, sideLength, centerY));
   // The loop runs four times (k = 90, 180, 270, 360), adding one inner vertex and one tip per
   // pass.
   k = 90;

  while (k <= 360) {
      // Inner point halfway between two tips

      path.lineTo(
              (float) DrawingHelper.scaledCos(k - 45, depth, centerX),
              (float) DrawingHelper.scaledSin(k - 45, depth, centerY)
      );

      // Next tip
      path.lineTo(
              (float) DrawingHelper.scaledCos(k, sideLength, centerX),
              (float) DrawingHelper.scaledSin(k, sideLength, centerY)
      );

      k += 90;
   }


  path.close();
  // Stroke only; the paint's current path effect, left by any earlier drawOrnament, still applies
  // here.
  this.canvas.drawPath(path,paint);



    }

    /**
     * Draws one rotated ornament anchored at (x, y): a filled colour patch, then a black outline
     * of the upper figure with a diagonal line and two dots, then a black stem with a base bar.
     * isLeft picks magenta and builds toward +x; otherwise it uses blue and builds toward -x. All
     * drawing sits between save and restore, so the rotation about (x, y) does not carry over to
     * later drawing, though paint changes do.
     */
    public final void drawOrnament(int x, int y, int size, boolean isLeft, int rotation)
    {

        paint.setColor(Color.parseColor("#000000"));
        // Corner rounding radius is 1.2 × size: 67.2 for the size-56 corner ornaments and 33.6 for
        // the size-28 centred ones.
        paint.setPathEffect(new CornerPathEffect(((size * 12 ) /10.0F )));
        this.canvas.save();
        // Rotating about the anchor pivots the figure on its top-left corner when isLeft, and on
        // its top-right corner otherwise.
        canvas.rotate(rotation, (float)x, (float)y);
        int triangle_side = 1 * size;
        int base_len =2*triangle_side;

        // With size 56, base_len is 112, top_pos is y + 56 and others_start_pos is y + 168, where
        // the upper figure ends and the stem begins.
        int top_pos = y + size;
        int others_start_pos = top_pos+base_len;

        if (isLeft) {
            DrawingHelper.applyCornerPathEffect((size * 12) / 10.0F, paint);
            paint.setStyle(Paint.Style.FILL);



            paint.setColor(Color.parseColor("#ff00ff"));
            path = new Path();
            // The fill covers the part of the figure below the diagonal drawn further down,
            // shifted right and down by size / 5 (11.2 for size 56), so it shows beside the black
            // outline.
            path.moveTo((float) x + (triangle_side / 5.0F), (float) top_pos + (triangle_side / 5.0F));
            path.lineTo((float) x + (triangle_side / 5.0F), (float) top_pos + (triangle_side / 5.0F));
            path.lineTo((float) x + (triangle_side / 5.0F), (float) others_start_pos + (triangle_side / 5.0F));
            path.lineTo((float) (x + base_len) + (triangle_side / 5.0F), (float) others_start_pos + (triangle_side / 5.0F));
            path.lineTo((float) (x + base_len) + (triangle_side / 5.0F), ((float) y + (triangle_side / 2.0F)) + (triangle_side / 5.0F));
            path.lineTo((float) (x + base_len) + (triangle_side / 5.0F), ((float) y + (triangle_side / 2.0F)) + (triangle_side / 5.0F));
            path.close();


        // Drawn while the style is still FILL; the pieces below switch to STROKE, and the final
        // drawPath after the branch uses that STROKE style.
        this.canvas.drawPath(path, paint);

//for the border effect
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#000000"));

        //straight line
       path = new Path();


        // The diagonal runs from (x, y + size) up to (x + 2·size, y + size / 2), the same edge as
        // the top of the fill patch before its offset.
        path.moveTo((float)x, (float)top_pos);
        path.lineTo((float)(x + base_len),(float) y + (triangle_side / 2.0F));

        this.canvas.drawPath(path, paint);
//two small dots

 this.canvas.drawCircle((float) x + (triangle_side / 2.0F),(float) top_pos + (triangle_side / 2.0F),
            triangle_side / 9.0F,paint);

        // Both dots have radius size / 9 (about 6.2 for 56); this one sits at x + 1.5·size, y +
        // 2·size.
        this.canvas.drawCircle((float)(x + triangle_side) + (triangle_side / 2.0F),(float)(y + base_len),
        triangle_side / 9.0F,paint);

        path = new Path();

        // Outline of the whole upper figure: down the left edge to others_start_pos, across to x +
        // 2·size, through the DrawingHelper point, up the right edge to y, and closed back along
        // the top.
        path.moveTo((float)x, (float)y);
        path.lineTo((float)x,(float)y);



     path.lineTo((float)x,
             (float) others_start_pos);
     path.lineTo(
            (float) (x + (triangle_side * 2)),
            (float) others_start_pos);
     DrawingHelper.lineToNegatedQuotientY((float)triangle_side, (float)3,
           (float)(top_pos),path,(x + (triangle_side * 2)));

        path.lineTo((float)(x + (triangle_side * 2)), (float)y);

        path.close();

        this.canvas.drawPath(path, paint);

//lower part, drawn after the branch
        paint.setPathEffect(new CornerPathEffect(triangle_side / 2.0F));
        // The stem and base use a smaller rounding radius, size / 2 (28 for size 56); this effect
        // stays on the paint after the method returns.
        path = new Path();

        // Traces a stem size / 4 wide, centred at x + size, from others_start_pos down 2·size,
        // then a base bar 2·size wide and size / 5 tall. With size 56 the stem is 14 wide and
        // reaches y + 280, and the bar ends at y + 291.2.
        path.moveTo((float)(x + triangle_side) - (triangle_side / 8.0F), (float) others_start_pos);

     path.lineTo((float)(x + triangle_side) - (triangle_side / 8.0F), (float)(others_start_pos + base_len));

     path.lineTo((float)x, (float)(others_start_pos + base_len));

     path.lineTo((float)x, (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

     path.lineTo((float)x, (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

     path.lineTo((float)(x + base_len), (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

     path.lineTo((float)(x + base_len), (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

     path.lineTo((float)(x + base_len), (float)(others_start_pos + base_len));

     path.lineTo((float)(x + triangle_side) + (triangle_side / 8.0F),(float)(others_start_pos + base_len));

     // The path is left open, so the top of the stem at others_start_pos, where it meets the
     // figure, gets no stroke.
     path.lineTo((float)(x + triangle_side) + (triangle_side / 8.0F), (float) others_start_pos);
        }

        else {

            // Mirror of the left branch in blue: the figure, dots and stem extend toward -x, while
            // the fill patch's size / 5 offset is still added to x.
            DrawingHelper.applyCornerPathEffect((size * 12) / 10.0F, paint);
            paint.setStyle(Paint.Style.FILL);

            paint.setColor(Color.parseColor("#0080ff"));
            path = new Path();
            path = new Path();
            path.moveTo((float) x + (triangle_side / 5.0F), (float) top_pos + (triangle_side / 5.0F));

            path.lineTo((float) x + (triangle_side / 5.0F), (float) top_pos + (triangle_side / 5.0F));

            path.lineTo((float) x + (triangle_side / 5.0F), (float) others_start_pos + (triangle_side / 5.0F));

            path.lineTo((float) (x - base_len) + (triangle_side / 5.0F), (float) others_start_pos + (triangle_side / 5.0F));

            path.lineTo((float) (x - base_len) + (triangle_side / 5.0F), ((float) y + (triangle_side / 2.0F)) + (triangle_side / 5.0F));

            path.lineTo((float) (x - base_len) + (triangle_side / 5.0F), ((float) y + (triangle_side / 2.0F)) + (triangle_side / 5.0F));

            path.close();


            this.canvas.drawPath(path, paint);



//for the border effect
            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(Color.parseColor("#000000"));

            //straight line
            path = new Path();

            path.moveTo((float)x, (float)top_pos);
            path.lineTo((float)(x - base_len),(float) y + (triangle_side / 2.0F));

            this.canvas.drawPath(path, paint);
//two small dots

            this.canvas.drawCircle((float) x - (triangle_side / 2.0F),(float) top_pos +
                            (triangle_side / 2.0F),
                    triangle_side / 9.0F,paint);

            this.canvas.drawCircle((float)(x - triangle_side) - (triangle_side / 2.0F),
                    (float)(y + base_len),
                    triangle_side / 9.0F,paint);

            path = new Path();

            path.moveTo((float)x, (float)y);
            path.lineTo((float)x,(float)y);



            path.lineTo((float)x,
                    (float) others_start_pos);
            path.lineTo(
                    (float) (x - (triangle_side * 2)),
                    (float) others_start_pos);
            DrawingHelper.lineToNegatedQuotientY((float)triangle_side, (float)3,
                    (float)(top_pos),path,(x - (triangle_side * 2)));

            path.lineTo((float)(x - (triangle_side * 2)), (float)y);

            path.close();



            this.canvas.drawPath(path, paint);

//lower part, drawn after the branch
            paint.setPathEffect(new CornerPathEffect(triangle_side / 2.0F));

            path = new Path();

            // The stem edges are x - size ± size / 8, giving the same 14-wide stem for size 56 as
            // on the left.
            path.moveTo((float)(x - triangle_side) + (triangle_side / 8.0F), (float) others_start_pos);

            path.lineTo((float)(x - triangle_side) + (triangle_side / 8.0F), (float)(others_start_pos + base_len));

            path.lineTo((float)x, (float)(others_start_pos + base_len));

            path.lineTo((float)x, (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

            path.lineTo((float)x, (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

            path.lineTo((float)(x - base_len), (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

            path.lineTo((float)(x - base_len), (float)(others_start_pos + base_len) + (triangle_side / 5.0F));

            path.lineTo((float)(x - base_len), (float)(others_start_pos + base_len));

            path.lineTo((float)(x - triangle_side) - (triangle_side / 8.0F),(float)(others_start_pos + base_len));

            path.lineTo((float)(x - triangle_side) - (triangle_side / 8.0F), (float) others_start_pos);

        }

        // Draws whichever lower-part path the branch built, in the STROKE style and black colour
        // set inside it; restore then undoes only the rotation.
        this.canvas.drawPath(path, paint);
        this.canvas.restore();
    }


/**
 * Paints the background and corner clusters for every side; only side 1 also gets the centred
 * group.
 */
@Override
public final void preparePage(int side) {


        // A white base rectangle covering the full 595 by 841 page.
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth((float)3);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);

        // All sizes scale from defaultMaxLines. With the 14 that render sets, hbh is 56, and the
        // large ornaments and the big star have size 56.
        int bvs = defaultMaxLines; //base_value_size
        int hbh = (bvs*2) * 2; //half_big_height

        // upper group
        drawOrnament(11 - (bvs) * 4 - hbh ,126 ,(bvs*2) + (bvs*2),true,14);
        // This group centres on x = 11 at the left edge. With bvs 14 the ornaments anchor at x
        // -101 and 123, tilted +14 and -14 degrees. The big star sits at (11, 133), and the small
        // stars (radius 23) at x -73 and 95, y 105, so parts fall off the page.
        drawOrnament((bvs) * 4 + 11 + hbh ,126 ,(bvs*2) + (bvs*2),false,-14);
        drawStar(11 ,(bvs/2) + 126,(bvs* 2) + (bvs*2));
        drawStar(11 - (bvs*2) - hbh, 126 - (bvs)  - (bvs/2),bvs + (bvs * 2)/3);
        drawStar((bvs*2) + 11 + hbh ,126 - (bvs)  -(bvs/2),bvs + (bvs * 2)/3);

// lower group
        drawOrnament(584 - (bvs) * 4 - hbh  ,504 ,(bvs*2) + (bvs*2),true,14);
        // The same cluster, moved to x = 584 near the right edge and down to y 504.
        drawOrnament((bvs) * 4 + 584 + hbh ,504,(bvs*2) + (bvs*2),false,-14);
        drawStar(584 ,(bvs/2) + 504 ,(bvs* 2) + (bvs*2));
        drawStar(584 - (bvs*2) - hbh  ,504 - (bvs)  - (bvs/2),bvs + (bvs * 2)/3);
        drawStar((bvs*2) + 584 + hbh, 504 - (bvs)  -(bvs/2),bvs + (bvs * 2)/3);

// translucent white overlay
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#80ffffff"));
        // Fifty-percent white is drawn three times; each pass halves the remaining difference from
        // white, so the corner clusters keep about one eighth of their contrast.
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);

  // centred group
        if (side == 1) {

            // The centred group at x 297 uses half the sizes: ornaments of size 28 at x 241 and
            // 353, a big star of radius 28 at (297, 287), and small stars of radius 14 at (269,
            // 259) and (325, 259). It is drawn after the overlay, so it stays at full strength.
            drawOrnament(297 - (bvs) * 4 ,280 ,(bvs*2),true,14);
            drawOrnament((bvs) * 4 + 297 ,280 ,(bvs*2),false,-14);
            drawStar(297 ,(bvs/2) + 280,(bvs* 2));
            drawStar(297 - (bvs*2) , 280 - (bvs) - (bvs/2),bvs);
            drawStar((bvs*2) + 297  , 280 - (bvs) - (bvs/2),bvs);

        }
        // Clears the colour, style, stroke width and corner path effect left by the drawing above,
        // so they do not carry into later drawing on this paint; anti-aliasing is then set
        // explicitly.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Ornament card: the label and the names above the centred ornament group, the date, time,
     * venue and RSVP below it, all in black on the faded white page.
     */
    public final Bitmap render(Context context, Activity activity, boolean bitmapMode, boolean saveToFile, RenderRequest request) {
        // The bitmap from initialize is returned after exportPdf. A null request.data still
        // exports the card, only without text.
        Bitmap bitmap = initialize(context, bitmapMode, saveToFile);
        details = (InvitationData) request.data;
        // This value also sizes preparePage's ornaments, so changing it rescales the decoration
        // and the text spacing together.
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        // Starting vertical position is 70. From here on each addText result is fed back into
        // columnGap, so it tracks the bottom of the last line drawn.
        columnGap = 5 * defaultMaxLines;
        rowGap = 8 * defaultMaxLines;
        leftMargin = 483;
        contentWidth = 595 - 16 * defaultMaxLines;
        baseSize = 12;
        label = "Engagement";
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        if (details != null) {
            // The column is 371 wide at x 112; the names end above the centred group at y 252.
            columnGap = addText(rowGap, columnGap, contentWidth, label, Color.BLACK, Paint.Align.CENTER, baseSize + 30, scriptFont, false, 1) + defaultMaxLines / 2;
            // As on the honour card, a "Groom" side puts the groom's name first, any other side the bride's.
            String first = details.getBrideName(), second = details.getGroomName();
            // Because equalsIgnoreCase is called on the constant, a null invitationFrom keeps the
            // bride first, and "GROOM" or "groom" also match.
            if ("Groom".equalsIgnoreCase(details.invitationFrom)) {
                first = details.getGroomName();
                second = details.getBrideName();
            }
            // couple ends as "A & B", as one name alone when the other is null or empty, or as
            // empty when both are.
            String couple = "";
            if (first != null && !first.equalsIgnoreCase("")) {
                couple = first;
            }
            if (second != null && !second.equalsIgnoreCase("")) {
                couple = couple.equalsIgnoreCase("") ? second : couple + " & " + second;
            }
            addText(rowGap, columnGap, contentWidth, couple.toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseSize + 14, nameFont, false, 2);
            // Below the centred ornaments, which reach about y 435.
            columnGap = 32 * defaultMaxLines;
            // Starts at y 448, set just above, regardless of where the names ended, so long names
            // cannot push this block down.
            columnGap = addText(rowGap, columnGap, contentWidth, "REQUEST THE PLEASURE OF YOUR COMPANY", Color.BLACK, Paint.Align.CENTER, baseSize + 2, nameFont, false, 2) + defaultMaxLines;
            // Each date part is appended only when present, with its trailing separator; trim
            // drops the last separator when the year is missing.
            String date = "";
            if (details.getDayName() != null && !details.getDayName().equalsIgnoreCase("")) {
                date = details.getDayName() + ", ";
            }
            if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                date = date + details.getDay() + " ";
            }
            if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
                date = date + AppUtils.monthName(details.getMonth()) + " ";
            }
            if (details.getYear() != null && !details.getYear().equalsIgnoreCase("")) {
                date = date + details.getYear();
            }
            // Drawn even when every date part is empty, as an empty string.
            columnGap = addText(rowGap, columnGap, contentWidth, date.trim().toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseSize + 4, nameFont, false, 2) + defaultMaxLines / 2;
            // Optional lines add their own gap afterwards (7 after the date, 14 after time and
            // venue), so a missing field closes up the space.
            if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, details.getTime().toUpperCase(), Color.BLACK, Paint.Align.CENTER, baseSize + 4, nameFont, false, 1) + defaultMaxLines;
            }
            if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, details.getVenue(), Color.BLACK, Paint.Align.CENTER, baseSize + 18, scriptFont, false, 3) + defaultMaxLines;
            }
            if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP : " + details.getContactNumber(), Color.BLACK, Paint.Align.CENTER, baseSize + 2, nameFont, false, 1);
            }
        }
        // Runs whether or not details was present.
        exportPdf("Engagement");
        return bitmap;
    }
}
