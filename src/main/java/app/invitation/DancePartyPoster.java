/*
 * Lays out a one-page dance party invitation on a 595 by 841 canvas, with 297.5 as the horizontal
 * center used throughout. buildPoster calls initialize, sets the inherited layout fields using
 * defaultMaxLines as a 14-unit grid step, then places fixed headings and the optional title, date,
 * time, venue and RSVP lines through addText, mostly feeding each returned int back in as the next
 * call's second argument so lines stack. preparePage paints the backdrop of rotated triangles,
 * parallelograms, stripe blocks, checker grids, circles and a white frame. The shape helpers draw
 * through the shared paint and canvas, and those that use pathT reset it first.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

//Dance Party Poster
public final class DancePartyPoster extends PdfCardDrawer {
    /**
     * Scratch path shared by every shape helper and by preparePage; each user resets it before
     * building, so no shape carries over into the next.
     */
    public Path pathT = new Path();
    public Typeface boldFont;
    public PartyDetails details;
    /**
     * Base added to each addText size argument; with 12, the headings get 34, READY SET GLOW gets
     * 82 and the date and time lines get 31.
     */
    public int textOffset;

    /**
     * Returns the bitmap from initialize; the text is placed through addText and the page is
     * written by exportPdf whether or not details exist.
     */
    public final Bitmap buildPoster(Context context, Activity activity, boolean save, boolean share, RenderRequest request) {
        Bitmap poster = this.initialize(context,save,share);

        int i;
        // request.data must be a PartyDetails or the cast throws; a null data leaves details null,
        // so no text is added but exportPdf still runs.
        this.details=(PartyDetails) request.data;

        // With 14 here, topMargin becomes 56, and the later defaultMaxLines / 4 steps add 3
        // because of integer division.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = 0;
        rowGap = topMargin;
        leftMargin = 483;
        contentWidth = 0;
        textOffset=12;

        boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        // The asset font is loaded first, then a bold style of it is derived and used for every
        // text line.
        boldFont=Typeface.create(boldFont, Typeface.BOLD);

        if (details != null) {
            String text;
            columnGap = 25;
            rowGap = 11;
            contentWidth = 17 * defaultMaxLines;
            text="A DYNAMIC";
            // Both i and columnGap take the returned position; the next line starts from i,
            // placing DANCE PARTY directly under A DYNAMIC.
            i=columnGap=addText(rowGap, columnGap, contentWidth, text.toUpperCase(), Color.WHITE, Paint.Align.CENTER, textOffset + 22, boldFont, false, 100);

            text="DANCE PARTY";
            columnGap=addText(rowGap, i, contentWidth, text.toUpperCase(), Color.WHITE, Paint.Align.CENTER, textOffset + 22, boldFont, false, 100);

            columnGap+=defaultMaxLines / 4;
            // The title line is drawn only for a non-null, non-empty title, and its return value
            // is discarded, so the READY block below starts at 266 whether or not a title was
            // drawn.
            if(details.title !=null && !details.title.equalsIgnoreCase("") )
            {
                text="YOU ARE INVITED TO THE ";
                text+=details.title;
                addText(rowGap, columnGap, contentWidth, text, Color.WHITE, Paint.Align.CENTER, textOffset + 5, Typeface.create(boldFont, Typeface.BOLD), false, 3);
            }
            // 19 * 14 = 266; the width 357 set next matches the white frame drawn in preparePage
            // from x 119 to 476.
            columnGap = 19 * defaultMaxLines;
            rowGap = 119;
            contentWidth = 357;
            text="READY";
            // READY, SET and GLOW are chained through i, each line starting where the previous
            // addText call left off.
            i=columnGap=addText(rowGap, columnGap, contentWidth, text, Color.WHITE, Paint.Align.CENTER, textOffset + 70, boldFont, false, 100);
            text="SET";
            i=columnGap=addText(rowGap, i, contentWidth, text, Color.WHITE, Paint.Align.CENTER, textOffset + 70, boldFont, false, 100);
            text="GLOW";
            i=addText(rowGap, i, contentWidth, text, Color.WHITE, Paint.Align.CENTER, textOffset + 70, boldFont, false, 100);

            // The date block starts 98 below GLOW's returned position, plus 3 from the next step,
            // so 101 in all; its width 297 is half the page.
            columnGap = i + 7 * defaultMaxLines;
            rowGap = 17 * defaultMaxLines;
            contentWidth = 297;
            columnGap+=defaultMaxLines / 4;
            // Pieces are appended only when present, but each separator is added with its own
            // piece, so a missing dayName leaves the text starting with ", ".
            text="";
            if(details.dayName !=null && !details.dayName.equalsIgnoreCase("") )
            {
                text+=details.dayName;
            }
            if(details.month !=null && !details.month.equalsIgnoreCase("") )
            {
                text+=", ";
                // Keeps only the first three characters of what AppUtils.monthName returns, so its
                // result must be at least three characters long or substring throws.
                text+=AppUtils.monthName(details.month).substring(0,3);
            }
            if(details.day !=null && !details.day.equalsIgnoreCase("") )
            {
                text+=" ";
                text+= details.day;
            }
            // The date, time, venue and RSVP lines are right-aligned and chained through
            // columnGap, so a skipped field closes up the gap instead of leaving a blank line.
            columnGap=addText(rowGap, columnGap, contentWidth, text, Color.WHITE, Paint.Align.RIGHT, textOffset + 19, Typeface.create(boldFont, Typeface.BOLD), false, 2);
            if(details.time !=null && !details.time.equalsIgnoreCase("") )
            {
                columnGap=addText(rowGap, columnGap, contentWidth, details.time, Color.WHITE,Paint.Align.RIGHT, textOffset + 19, Typeface.create(boldFont, Typeface.BOLD), false, 1);
            }

            //Address
            if(details.venue !=null && !details.venue.equalsIgnoreCase("") )
            {
                // A 3-unit gap is added before the venue and before the RSVP line, but not before
                // the time.
                columnGap+=defaultMaxLines / 4;
                columnGap=addText(rowGap, columnGap, contentWidth, details.venue, Color.WHITE,Paint.Align.RIGHT, textOffset + 8, Typeface.create(boldFont, Typeface.BOLD), false, 3);
            }
            //RSVP
            if(details.contactNumber !=null && !details.contactNumber.equalsIgnoreCase("") )
            {
                columnGap+=defaultMaxLines / 4;
                text="RSVP ";
                text+=details.contactNumber;
                columnGap=addText(rowGap, columnGap, contentWidth, text, Color.WHITE,Paint.Align.RIGHT, textOffset + 8, Typeface.create(boldFont, Typeface.BOLD), false, 2);
            }
        }
        // Runs even when details is null, exporting a page with only the background.
        exportPdf("Party");
        return poster;
    }
    @Override
    public final void preparePage(final int pageIndex) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#231f20"));
        // Fills the full 595 by 841 page before any shape, so everything after draws over it.
        canvas.drawRect(0, 0, 595.0F, 841.0F, paint);
        float length = 2*defaultMaxLines;
        // Apex at (325.5, 0) with length 28, rotated -45 degrees about the apex, so part of the
        // triangle falls above the page edge.
        drawTriangle(length+297.5F, 0, length, Color.parseColor("#ed1b24"), -45);


        length = defaultMaxLines/2.0F;
        // drawSquare takes a half side: 7 + 28 = 35 gives a 70-wide square centered at (493.5,
        // 56).
        drawSquare(14*defaultMaxLines+297.5F, 4*defaultMaxLines, length+ 2*defaultMaxLines, Color.parseColor("#ffd004"));

        length = defaultMaxLines/2.0F;
        // Grid origin (423.5, 58.8) with extent 63: x runs 423, 437, 451, 465, 479 and y runs 58,
        // 72, 86, 100, 114, giving 25 checker cells.
        drawDotGrid(9*defaultMaxLines+297.5F, 4.2F*defaultMaxLines, length+ 4*defaultMaxLines, Color.parseColor("#705c8e04"));

        float xS, yS, lengthS, widthS, xC, yC;
        int color;
        int angle;
        xS=4*defaultMaxLines;
        yS=4*defaultMaxLines;
        lengthS=6*defaultMaxLines;
        widthS=3*defaultMaxLines;
        color=Color.parseColor("#ffd004");
        angle=30;
        drawParallelogram(297.5F-xS, yS, lengthS, widthS, color, angle);

        xS=-4*defaultMaxLines;
        yS=18*defaultMaxLines;
        lengthS=22*defaultMaxLines;
        widthS=1.2f*defaultMaxLines;
        color=Color.parseColor("#ffd004");
        angle=45;
        // The negative start x of -56 makes this 308-long band begin left of the page before it is
        // rotated 45 degrees about its own center.
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);

        xS=defaultMaxLines;
        yS=22*defaultMaxLines;
        lengthS=178.5f;
        widthS=6*defaultMaxLines;
        color=Color.parseColor("#649b97");
        // The third argument is the horizontal line length and the fourth the vertical extent:
        // 178.5-long lines from y 308 up to but excluding 392, every 4 units, give 21 stripes, all
        // rotated 45 degrees about (14, 308).
        drawStripes(xS,yS,lengthS, widthS, color);

        xS=297.5F-12*defaultMaxLines;
        yS=32*defaultMaxLines;
        lengthS=36*defaultMaxLines;
        widthS=1.6f*defaultMaxLines;
        color=Color.parseColor("#649b97");
        angle=45;
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);

        xS=297.5F-4*defaultMaxLines;
        yS=24*defaultMaxLines;
        lengthS=18*defaultMaxLines;
        widthS=3*defaultMaxLines;
        color=Color.parseColor("#ed1b24");
        angle=45;
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);

        xS=14*defaultMaxLines+297.5F;
        yS=25*defaultMaxLines;
        lengthS=10*defaultMaxLines;
        widthS=10*defaultMaxLines;
        color=Color.parseColor("#000000");
        drawStripes(xS,yS,lengthS, widthS, color);

        xS=8*defaultMaxLines+297.5F;
        yS=18*defaultMaxLines;
        lengthS=18*defaultMaxLines;
        widthS=1.6f*defaultMaxLines;
        color=Color.parseColor("#649b97");
        angle=45;
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);

        length = defaultMaxLines;
        drawTriangle(12*defaultMaxLines+297.5F, 10*defaultMaxLines, 3*length, Color.parseColor("#ed1b24"), -42);

        length = 2*defaultMaxLines;
        // Half side 28 - 10.5 = 17.5 gives a 35-wide square centered at (70, 196).
        drawSquare(5*defaultMaxLines, 14*defaultMaxLines, length-(3*defaultMaxLines/4.0F), Color.parseColor("#e41d25"));

        length = 3*defaultMaxLines;
        // Radius is half of 42, so 21, centered at (521.5, 322); the next circle at (493.5, 616)
        // uses radius 35.
        drawCircle(16*defaultMaxLines+297.5F, 23*defaultMaxLines, length/2.0F, Color.parseColor("#f2d22b"));

        length = 2.5F*defaultMaxLines;
        drawCircle(14*defaultMaxLines+297.5F, 44*defaultMaxLines, length, Color.parseColor("#f2d22b"));

        xS=297.5F-12*defaultMaxLines;
        yS=40*defaultMaxLines;
        lengthS=6*defaultMaxLines;
        widthS=3*defaultMaxLines;
        color=Color.parseColor("#57bdb5");
        angle=45;
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);

        length = 3*defaultMaxLines;
        drawTriangle(297.5F-4*defaultMaxLines, 34*defaultMaxLines, length, Color.parseColor("#57bdb5"), -42);

        xS=297.5F-4*defaultMaxLines;
        yS=47*defaultMaxLines;

        lengthS=10*defaultMaxLines;
        widthS=1.6f*defaultMaxLines;
        color=Color.parseColor("#e41d25");
        angle=45;
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);

        xS=297.5F-19*defaultMaxLines;
        yS=52*defaultMaxLines;

        lengthS=18*defaultMaxLines;
        widthS=2.8f*defaultMaxLines;
        color=Color.parseColor("#f2d22b");
        angle=45;
        drawParallelogram(xS, yS, lengthS, widthS, color, angle);


        xS=297.5F-9*defaultMaxLines;
        yS=17.0F*defaultMaxLines;
        lengthS=defaultMaxLines/2.0F;
        color=Color.parseColor("#705c8e04");
        drawDotGrid(xS, yS, lengthS + 4 * defaultMaxLines, color);

        // Triangle in the lower left corner, wider than the ones drawn by drawTriangle
        length = 3*defaultMaxLines;
        xC=6*defaultMaxLines;
        // 841 - 126 = 715, placing the apex 126 above the bottom edge at x 84.
        yC=841-9*defaultMaxLines;
        color=Color.parseColor("#ed1b24");
        canvas.save();
        // Rotating about the apex before building the path keeps the apex fixed while the base
        // swings, the same way drawTriangle works.
        canvas.rotate(-45.0F, xC, yC);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(length/10);
        pathT.reset();
        pathT.moveTo(xC, yC);
        // Passing xC - length instead of the three-quarter offset used in drawTriangle makes the
        // base span 84 for this length of 42, rather than 63.
        float bottom = DrawingHelper.lineToLinearY(length, 2.0f, yC, pathT, xC-length);
        pathT.lineTo(xC+length, bottom);
        pathT.close();
        canvas.drawPath(pathT, paint);
        canvas.restore();

        // Switches the shared paint to a 14-wide stroke, so the frame is drawn as an outline; the
        // rectangle spans x 119 to 476, the same 357 width as the READY block.
        paint.setStrokeWidth(defaultMaxLines);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

        canvas.drawRect(119.0F, 185.02F, 476.0F, 630.75F, paint);
    }

    /**
     * Apex at (startX, startY); the left base corner x is startX - 3L/4 and the helper's returned
     * value becomes the y of the right corner at startX + 3L/4, so the corners sit symmetrically
     * about the apex x before the canvas rotation by angle around the apex.
     */
    public final void drawTriangle(float startX, float startY, float length, int color, int angle) {
        canvas.save();
        canvas.rotate((float) angle, (float) (startX), (float) (startY));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(length/10);
        pathT.reset();

        pathT.moveTo(startX, startY);
        float bottom = DrawingHelper.lineToLinearY(length,2.0f,startY,pathT,startX-(3*length/4));
        pathT.lineTo(startX+(3*length/4), bottom);
        pathT.close();
        canvas.drawPath(pathT, paint);
        canvas.restore();
    }

    /**
     * Builds a square centered on (startX, startY) whose side is twice height; the rotation by 0
     * and the stroke width leave the filled result unchanged.
     */
    public final void drawSquare(float startX, float startY, float height, int color) {
        canvas.save();
        canvas.rotate((float) 0, (float) (startX), (float) (startY));

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(height/10);

        pathT.reset();
        pathT.addRect(startX-height, startY-height, startX+height, startY+height, Path.Direction.CCW);
        canvas.drawPath(pathT, paint);
        canvas.restore();
    }

    /**
     * Steps a cell of defaultMaxLines in x and y from the truncated start while below start +
     * length, and fills the top-left and bottom-right quarters of each cell, forming a checker
     * pattern; defaultMaxLines must be positive or the loops never advance.
     */
    public final void drawDotGrid(float startX, float startY, float length, int color) {
        canvas.save();
        canvas.rotate((float) 0, (float) (startX), (float) (startY));

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines/12.0F);
        for(int i=(int)startX;i<startX + length;i+=defaultMaxLines)
            for(int j=(int)startY;j<startY + length;j+=defaultMaxLines)
            {
                canvas.drawRect(i, j, i+(defaultMaxLines)/2.0F, j+(defaultMaxLines)/2.0F, paint);
                canvas.drawRect(i+(defaultMaxLines)/2.0F, j+(defaultMaxLines)/2.0F, i+defaultMaxLines, j+defaultMaxLines, paint);
            }

        canvas.restore();
    }

    /**
     * Unlike the other helpers it does not save or rotate the canvas; length is the radius.
     */
    public final void drawCircle(float startX, float startY, float length, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(length/10);
        pathT.reset();

        pathT.addCircle((float) startX, (float) startY, (float) length, Path.Direction.CCW);
        canvas.drawPath(pathT, paint);
    }

    /**
     * Corners run (x, y), (x + length, y), (x + length + width/2, y + width), (x + width/2, y +
     * width), a shape slanted by half its width; the rotation by angle is about the bounding-box
     * center (x + length/2, y + width/2), so the shape turns in place.
     */
    public final void drawParallelogram(float startX, float startY, float length, float width, int color, int angle)
    {
        canvas.save();

        canvas.rotate((float) (angle), (float) (startX+(length/2)), (float) (startY+(width/2)));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        pathT.reset();
        pathT.moveTo(startX, startY);
        pathT.lineTo(startX+length, startY);
        pathT.lineTo(startX+length+(width/2), startY+(width));
        pathT.lineTo(startX+(width/2), startY+(width));
        pathT.close();
        canvas.drawPath(pathT, paint);
        canvas.restore();
    }

    /**
     * Draws horizontal lines of length width from startY until startY + length is reached, then
     * rotates the whole set 45 degrees about (startX, startY).
     */
    public final void drawStripes(float startX, float startY, float width,float length,int color)
    {
        canvas.save();
        canvas.rotate((float) (45), (float) (startX), (float) (startY));
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/9.0F);
        // The step is (int)(defaultMaxLines/3.0F + i); with 14 that truncates 4.67 and advances i
        // by 4 each time.
        for(int i=(int)startY;i<startY + length;i=(int)(defaultMaxLines/3.0F + i)) {
            canvas.drawLine(startX, i, startX + width, i, paint);
        }
        pathT.reset();
        canvas.drawPath(pathT, paint);
        canvas.restore();
    }
}
