/*
 * Renders a Christmas party invitation onto a 595 by 841 page through the canvas, paint and path
 * inherited from PdfCardDrawer. preparePage paints the fixed artwork: a red radial gradient, white
 * holly branches dotted with drawBerry berries, the outlined word merry, a white ribbon and two
 * shadowed tails. renderCard sets the inherited layout fields and loads four fonts from assets. It
 * then stacks the party's text with addText, passing each returned position into the next call,
 * and ends with exportPdf. Most artwork coordinates are multiples of defaultMaxLines, and merry
 * uses titleFont and baseSize, so preparePage draws the intended layout only after renderCard has
 * set those values.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.text.TextPaint;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class ChristmasCardDrawer extends PdfCardDrawer {

    // Colors
    public final int accentColor = Color.parseColor("#be1e2e");

    // Fonts
    public Typeface titleFont;
    /**
     * Each face is loaded from assets in renderCard; a null face before then leaves Paint on its
     * default typeface.
     */
    public Typeface headlineFont;
    public Typeface nameFont;
    public Typeface detailFont;

    // Data/Config
    public PartyDetails info;
    /**
     * Every text size is an offset from this value: merry +50, CHRISTMAS +110, date line +20,
     * venue +6 and RSVP +8, so with 15 they are 65, 125, 35, 21 and 23.
     */
    public int baseSize; // Base text size

    /**
     * Paints the page artwork from back to front, so later shapes cover earlier ones; each block
     * resets the shared paint so no shader, blur or path effect leaks into the next block.
     */
    @Override
    public final void preparePage(int pageIndex) {

        // RADIAL GRADIENT
        paint.reset(); // Simply clear the paint to reset to default
        paint.setAntiAlias(true);
        // The gradient centre (297.5, 420.5) is the page midpoint, but the corners lie about 515
        // units away, past the 416.5 radius, so CLAMP fills them with the outer dark red.
        paint.setShader(new RadialGradient(297.5f, 420.5f, 416.5f, new int[]{Color.parseColor("#d10b00"), Color.parseColor("#610100")}, new float[]{0.05f, 0.9f}, TileMode.CLAMP));
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.reset();
        paint.setAntiAlias(true);
        // TOP HOLLY
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        // A 50-unit corner radius rounds each vertex of the straight-segment branch, so the
        // polyline draws as a smooth curve.
        paint.setPathEffect(new CornerPathEffect(50));

        // BRANCH 1
        Path hollyBottom = new Path();
        hollyBottom.reset();
        hollyBottom.moveTo(0,0);
        // With defaultMaxLines at 14 this vertex is (42, 14); only the final x is the fixed 595,
        // so the branch always reaches the right edge.
        hollyBottom.lineTo(3*defaultMaxLines,1*defaultMaxLines);
        hollyBottom.lineTo(10*defaultMaxLines,2*defaultMaxLines);
        hollyBottom.lineTo(20*defaultMaxLines,2.2f*defaultMaxLines);
        hollyBottom.lineTo(28*defaultMaxLines,1.7f*defaultMaxLines);
        hollyBottom.lineTo(35*defaultMaxLines,2.0f*defaultMaxLines);
        hollyBottom.lineTo(595,1*defaultMaxLines);

        canvas.drawPath(hollyBottom, paint);

        // Berry
        drawBerry(3*defaultMaxLines, 1*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(9*defaultMaxLines, 2*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(15*defaultMaxLines, 2.2f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(22*defaultMaxLines, 1.9f*defaultMaxLines, defaultMaxLines/4f);

        // BRANCH 2
        hollyBottom.reset();
        hollyBottom.moveTo(0,6*defaultMaxLines);
        hollyBottom.lineTo(5*defaultMaxLines,5.5f*defaultMaxLines);
        hollyBottom.lineTo(13*defaultMaxLines,5*defaultMaxLines);
        hollyBottom.lineTo(23*defaultMaxLines,4.5f*defaultMaxLines);
        hollyBottom.lineTo(30*defaultMaxLines,3.6f*defaultMaxLines);
        hollyBottom.lineTo(36*defaultMaxLines,3.5f*defaultMaxLines);
        hollyBottom.lineTo(595,3.0f*defaultMaxLines);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        DrawingHelper.applyCornerPathEffect(50, paint);

        canvas.drawPath(hollyBottom, paint);

        // Berry
        drawBerry(5*defaultMaxLines, 5.5f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(11*defaultMaxLines, 5.0f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(17*defaultMaxLines, 4.8f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(23*defaultMaxLines, 4.4f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(30*defaultMaxLines, 4.0f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(36*defaultMaxLines, 3.8f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(41*defaultMaxLines, 3.2f*defaultMaxLines, defaultMaxLines/4f);

        // MERRY TEXT
        Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Style.STROKE);
        textPaint.setTypeface(titleFont);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(baseSize+50);
        textPaint.setStrokeWidth(1);

        Path curve = new Path();
        curve.reset();
        // With defaultMaxLines 14 and topMargin 56, the path runs from (56, 140) to (539, 140), a
        // straight horizontal baseline; the STROKE style draws the glyphs as outlines.
        curve.moveTo(topMargin,1*defaultMaxLines*10);
        curve.lineTo(595-topMargin,10*defaultMaxLines);

        canvas.drawTextOnPath("merry", curve, 0, 0, textPaint);

        // BOTTOM HOLLY

        Path hollyBottomBorder = new Path();
        hollyBottomBorder.reset();
        hollyBottomBorder.moveTo(0,20*defaultMaxLines);
        hollyBottomBorder.lineTo(8*defaultMaxLines,21*defaultMaxLines);
        hollyBottomBorder.lineTo(20*defaultMaxLines,24*defaultMaxLines);
        hollyBottomBorder.lineTo(20*defaultMaxLines,24*defaultMaxLines);
        hollyBottomBorder.lineTo(30*defaultMaxLines,22*defaultMaxLines);
        hollyBottomBorder.lineTo(40*defaultMaxLines,20*defaultMaxLines);
        hollyBottomBorder.lineTo(595,20*defaultMaxLines);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        DrawingHelper.applyCornerPathEffect(50, paint);

        canvas.drawPath(hollyBottomBorder, paint);

        // Berry
        drawBerry(5*defaultMaxLines, 20.5f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(11*defaultMaxLines, 21.8f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(26*defaultMaxLines, 22.5f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(32*defaultMaxLines, 21.5f*defaultMaxLines, defaultMaxLines/4f);
        drawBerry(38*defaultMaxLines, 20.3f*defaultMaxLines, defaultMaxLines/4f);

        // RIBBON AND TAILS
        float top = 30*defaultMaxLines;
        float w = 5.5f*defaultMaxLines;
        float cx;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new CornerPathEffect(150));

        // Ribbon
        float wx = w/15f;
        Path ribbon = new Path();
        ribbon.reset();
        // With w at 77, the ribbon spans x 66 to 528 around this centre, and its lower points sit
        // near y 805.
        cx = 297;

        // starts the ribbon path; the returned y is reused for the right-hand end
        float startY = InvitationUtils.moveToLinear(w, 4f, top, ribbon, (cx-3f*w)+(10*wx));
        ribbon.lineTo((cx-3f*w), top+2*w);
        ribbon.lineTo(cx-3f*w-wx/2, top+w);
        ribbon.lineTo(cx-3f*w, top+4*wx);
        ribbon.lineTo(cx-3f*w, top+4*wx);
        ribbon.lineTo(cx, top);
        ribbon.lineTo(cx+3f*w, top+4.5f*wx);
        ribbon.lineTo(cx+3f*w, top+4.5f*wx);
        ribbon.lineTo(cx+3f*w+wx/2, top+w);
        ribbon.lineTo(cx+3f*w, top+2*w);
        ribbon.lineTo(cx+3f*w-(10*wx), startY);
        ribbon.lineTo(cx+w -wx, top+w*5-2*wx);
        ribbon.lineTo(cx+2*w- 13*wx, top+w*5+6*wx);
        ribbon.lineTo(cx+2*w- 13*wx, top+w*5+6*wx);
        ribbon.lineTo(cx-w, top+w*5);
        ribbon.close();

        canvas.drawPath(ribbon, paint);
        paint.setStyle(Style.STROKE);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(3);

        // Tails
        float y = top -3*wx/2;
        float x = 0;
        float t = defaultMaxLines;

        paint.reset();
        paint.setColor(Color.parseColor("#99000000"));
        paint.setStyle(Style.FILL);
        paint.setMaskFilter(new BlurMaskFilter(t, Blur.NORMAL));
        // Uses the inherited path field, which is cleared here before each tail is rebuilt.
        path.reset();
        path.moveTo(x,y);
        DrawingHelper.quadToComputedX(t, 10, x, path, x + 5 * t, y + 4 * t, y);
        path.quadTo(x + t * 15f, y - t * 7f, x + t * 22f, y - t * 2);
        path.quadTo(x + t * 22.5f, y - t, x + t * 22, y);
        path.quadTo(x + t * 11, y + t * 12f, x, y);

        canvas.drawPath(path, paint);

        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/6f);

        // white fill over the shadow
        canvas.drawPath(path, paint);

        y = top -wx;

        paint.reset();
        paint.setColor(Color.parseColor("#99000000"));
        paint.setStyle(Style.FILL);
        paint.setMaskFilter(new BlurMaskFilter(t, Blur.NORMAL));
        path.reset();
        // Mirrors the left tail: every x offset is taken from 595 instead of added to x, and y is
        // half a wx lower than the left tail's.
        path.moveTo(595,y);
        path.quadTo(595-t*5, y+t*4, 595-10*t, y);
        path.quadTo(595-15*t, y-t*7f, 595-22*t, y-2*t);
        path.quadTo(595-22.5f*t, y-t, 595-22*t, y);
        path.quadTo(595-11*t, y+t*12f, 595, y);

        canvas.drawPath(path, paint);

        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/6f);

        // white fill over the shadow
        canvas.drawPath(path, paint);

        // Rebuilds the left tail from the same points as the first pass and paints it again with
        // the white fill.
        y = top -3*wx/2;

        path.reset();
        path.moveTo(x,y);
        DrawingHelper.quadToComputedX(t, 10, x, path, x+5*t, y+4*t, y);
        path.quadTo(x+t*15f, y-7*t, x+22*t, y-2*t);
        path.quadTo(x+22.5f*t, y-t, x+22*t, y);
        path.quadTo(x+11*t, y+12*t, x,  y);

        canvas.drawPath(path, paint);

        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/6f);

        // white fill over the shadow
        canvas.drawPath(path, paint);
    }

    /**
     * Draws one berry as three circles on a fresh Paint so the shared paint stays untouched: a
     * blurred black shadow shifted r/2 down and right, a solid dark-red body of radius 4r, and a
     * blurred pink highlight of radius 2r+r/3. With r 3.5, the body radius is 14 and the highlight
     * radius about 8.17.
     */
    public final void drawBerry(float cX, float cY, float r){
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.reset();
        paint2.setStyle(Style.FILL_AND_STROKE);
        paint2.setColor(Color.parseColor("#000000"));
        paint2.setMaskFilter(new BlurMaskFilter(r*2, Blur.NORMAL));
        canvas.drawCircle(cX + r/2, cY+r/2, 4*r, paint2);
        paint2.reset();
        paint2.setStyle(Style.FILL_AND_STROKE);
        paint2.setColor(Color.parseColor("#7b0100"));
        canvas.drawCircle(cX, cY, 4*r, paint2);
        paint2.setColor(Color.parseColor("#fd9f9f"));
        paint2.setMaskFilter(new BlurMaskFilter(2*r, Blur.NORMAL));
        canvas.drawCircle(cX, cY, 2*r+r/3, paint2);
    }

    /**
     * The bitmap comes from initialize and is returned unchanged after exportPdf.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean firstOption, boolean secondOption, RenderRequest request) {
        Bitmap bitmap = initialize(context, firstOption, secondOption);

        // A request whose data is some other type throws ClassCastException here; null data skips
        // every text block below.
        info = (PartyDetails) request.data;

        // defaultMaxLines acts as the layout unit, and the margins and gaps are multiples of it.
        defaultMaxLines = 14;
        topMargin = 4*defaultMaxLines;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = 4*defaultMaxLines;
        // (int)(595 * 0.8119) truncates 483.08 to 483.
        leftMargin = (int) (595 * 0.8119f);
        contentWidth = 0;
        baseSize = 15;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Wreath_Medium.otf");
        // Derives a bold-italic style from the loaded asset face.
        titleFont = Typeface.create(titleFont, Typeface.BOLD_ITALIC);

        headlineFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Badloc ICG Regular.ttf");
        nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RoundkeySoft Regular.otf");
        nameFont = Typeface.create(nameFont, Typeface.BOLD);
        detailFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Poppins-Regular.otf");

        // With no party details no text is added, but exportPdf still runs and the bitmap is still
        // returned.
        if (info != null) {

            String details = "";

            columnGap = defaultMaxLines * 10;
            contentWidth = leftMargin;
            // (595 - 483) / 2 is 56, half the unused width, which centres a 483-wide block on the
            // page.
            rowGap = (595-contentWidth)/2;
            // columnGap here is 140, the same y as the merry baseline when defaultMaxLines is 14.
            addText(rowGap, columnGap, contentWidth, "CHRISTMAS", Color.WHITE, Align.CENTER, baseSize+110, headlineFont, true, 1);
            // The assignment inside the expression narrows contentWidth to 483*75/100, which
            // integer division makes 362, and re-centres with about 116 on each side.
            rowGap = (595-(contentWidth=leftMargin*75/100))/2;
            // 36*14 + 14/2 gives 511, between the ribbon's top at 420 and its lower points near
            // 805.
            columnGap = 36*defaultMaxLines+defaultMaxLines/2;

            if(info.day != null && !info.day.equalsIgnoreCase("")){
                // The day must be a plain decimal integer string, because any other text makes
                // Integer.parseInt throw NumberFormatException. Days ending in 1, 2 and 3 get st,
                // nd and rd, except 11, 12 and 13.
                details += info.day + ((Integer.parseInt(info.day) % 100 / 10 == 1)?"th":(Integer.parseInt(info.day) % 10 == 1)?"st":(Integer.parseInt(info.day) % 10 == 2)?"nd":(Integer.parseInt(info.day) % 10 == 3)?"rd":"th");
            }

            // When day is missing, details starts with this space; substring keeps only the first
            // three characters of monthName's result.
            if(info.month != null && !info.month.equalsIgnoreCase("")){
                details += " " + AppUtils.monthName(info.month).substring(0,3);
            }

            if(info.time != null && !info.time.equalsIgnoreCase("")){
                details += " AT " + info.time;
            }

            // addText's return value replaces columnGap, and the gap added after it places the
            // next line below this one.
            columnGap = addText(rowGap, columnGap, contentWidth, details.toUpperCase(), accentColor, Align.CENTER, baseSize+20, nameFont, false, 2);
            columnGap += defaultMaxLines;

            if(info.venue != null && !info.venue.equalsIgnoreCase("")){
                // The venue line is added only when a venue is present, so otherwise the RSVP line
                // moves up.
                columnGap = addText(rowGap, columnGap, contentWidth, info.venue.toUpperCase(), accentColor, Align.CENTER, baseSize+6, detailFont, false, 4);
                // With defaultMaxLines 14 this adds 7.
                columnGap += defaultMaxLines/2;
            }

            String withStr = "";
            if(info.hostName != null && !info.hostName.equalsIgnoreCase("")){
                withStr += " WITH " + info.hostName;
            }
            if(info.contactNumber != null && !info.contactNumber.equalsIgnoreCase("")){
                withStr += " " + info.contactNumber;
            }
            // withStr is non-empty only if a host name or a contact number was added, and each
            // part begins with a space. Host Ann and number 555 therefore give "RSVP WITH Ann
            // 555".
            if(!withStr.equalsIgnoreCase("")){
                withStr = "RSVP" + withStr;
                columnGap = addText(rowGap, columnGap, contentWidth, withStr, accentColor, Align.CENTER, baseSize+8, nameFont, false, 3);
                columnGap += defaultMaxLines;
            }
        }

        // Passes "Party" to exportPdf after every text line has been added.
        exportPdf("Party");
        return bitmap;
    }
}
