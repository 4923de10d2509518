/*
 * Renders a one-page invitation in two layers. preparePage paints a striped backdrop, nested
 * frames and four oval ornaments directly on the canvas. createInvitationBitmap sets the layout
 * fields and queues the centred text and photo through addText and addDrawable, then calls
 * exportPdf. defaultMaxLines is the length unit (14), and topMargin (56) sets both the text widths
 * and, in preparePage, the frame insets. rowGap holds a block's x, contentWidth its width and
 * columnGap the running y, which each addText result replaces.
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
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

public final class InvitationPage extends PdfCardDrawer {
    /**
     * Comes from the request's data; when null, nothing is queued and only the export runs after
     * setup.
     */
    public PartyDetails party;
    /**
     * Base size 17; the offsets used give 27, 52 and 30 points.
     */
    public int textSize;
    /**
     * Used only for the headline; bodyFont sets every other line.
     */
    public Typeface titleFont;
    public Typeface bodyFont;

    public InvitationPage() {
    }

    /**
     * Lays out the title, photo, message, date, venue, year and RSVP from top to bottom, then
     * exports. Each addText returns the y below it.
     */
    public final Bitmap createInvitationBitmap(Context context, Activity activity, boolean is4InchDevice, boolean is5InchDevice, RenderRequest details) {
        Bitmap bitmap = initialize(context, is4InchDevice, is5InchDevice);
        party = (PartyDetails) details.data;

        // topMargin 56 gives a 483-wide block at x 56 once party is set.
        defaultMaxLines = 14;
        topMargin = 2*2*defaultMaxLines;
        bottomMargin = 2*defaultMaxLines;
        rowGap = topMargin;
        leftMargin = 483;
        contentWidth = 483;
        textSize = 17;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Carrington.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/AccordAlternate-Regular.ttf");

        if(party != null) {
            contentWidth = 595 - 2*topMargin;

            rowGap = topMargin;
            // The first line starts at y 49, that is 42 plus 14/2 in integer arithmetic.
            columnGap = 3*defaultMaxLines + defaultMaxLines/2;
            columnGap = addText(rowGap, columnGap, contentWidth, "You're invited to a",Color.BLACK, Paint.Align.CENTER, textSize+10, bodyFont, false,1);
            columnGap = addText(rowGap, columnGap, contentWidth, "New Year's Eve Party",Color.BLACK, Paint.Align.CENTER, textSize+35, titleFont, false,1);
            columnGap = columnGap + 14;


            // The photo is cropped square and drawn into a 200 by 200 box at x 197 to 397, centred
            // near the page middle of 297.5, right under the headline.
            Bitmap image1 = loadProfileBitmap(this.party.photoPath);
            image1 = cropToSquare(image1,0);
            Drawable drawable1 = new BitmapDrawable(image1);
            drawable1.setBounds(200-3, columnGap, 400-3, columnGap+200);
            addDrawable(drawable1);

            columnGap += 200;

            // 2*14/3 is integer division, so the gap is 9.
            columnGap += 2*defaultMaxLines/3;

            columnGap = addText(rowGap, columnGap, contentWidth, "Come enjoy good food and drinks as we ring in the New Year!",Color.BLACK, Paint.Align.CENTER, textSize+13, bodyFont, false,2);

            columnGap = columnGap + 2*defaultMaxLines;


            // Joins "dayName, month day, time", e.g. "Thursday, December 31, 9 PM". A null or
            // empty part is skipped with its separator.
            String eventDate = "";
            if (this.party.dayName != null && !this.party.dayName.equalsIgnoreCase("")) {
                eventDate = "";
                eventDate += this.party.dayName;
            }
            if (this.party.month != null && !this.party.month.equalsIgnoreCase("")) {
                eventDate += ", ";
                eventDate += this.party.month;
            }

            if (this.party.day != null && !this.party.day.equalsIgnoreCase("")) {
                eventDate += " ";
                eventDate += this.party.day;
            }
            if (this.party.time != null && !this.party.time.equalsIgnoreCase("")) {
                eventDate += ", ";
                eventDate += this.party.time;
            }
            columnGap = addText(rowGap,columnGap,contentWidth,eventDate,Color.BLACK, Paint.Align.CENTER, textSize+13, bodyFont, false,1);
            columnGap = columnGap +defaultMaxLines/2;

            if (this.party.venue != null && !this.party.venue.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, this.party.venue, Color.BLACK, Paint.Align.CENTER, textSize + 13, bodyFont, false,1);
                // The 21-point gap follows the venue only when the venue is drawn.
                columnGap = columnGap + 3*defaultMaxLines/2;
            }

            // The narrower blocks stay centered: the year is 427 wide at x 84, and the RSVP block
            // is 371 wide at x 112.
            contentWidth = 595 - 3*topMargin;
            rowGap = (595-contentWidth)/2;
            if (this.party.title != null && !this.party.title.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, this.party.title,Color.BLACK, Paint.Align.CENTER, textSize + 13, bodyFont, false,3);
                columnGap = columnGap + 3*defaultMaxLines/2;
            }



            contentWidth = 595 - 4*topMargin;
            rowGap = (595-contentWidth)/2;
            eventDate = "";
            if (this.party.hostName != null && !this.party.hostName.equalsIgnoreCase(""))
            {
                eventDate += this.party.hostName;
            }
            if (this.party.contactNumber != null && !this.party.contactNumber.equalsIgnoreCase(""))
            {
                // " at " is inserted only after a host name: host "H" and number "N" give "H at
                // N", and a number alone stays as it is.
                eventDate += eventDate.isEmpty() ? "" : " at ";
                eventDate += this.party.contactNumber;
            }

            // The header and its line appear only when host or contact number is set.
            if (!eventDate.equalsIgnoreCase(""))
            {
                columnGap = addText(rowGap, columnGap, contentWidth, "R.S.V.P", Color.parseColor("#f2b93f"),Paint.Align.CENTER, textSize + 13, bodyFont, false,1);
                // 14/4 in integer arithmetic is a 3-point gap.
                columnGap = columnGap + defaultMaxLines/4;
                columnGap = addText(rowGap, columnGap, contentWidth, eventDate,Color.BLACK, Paint.Align.CENTER, textSize + 13, bodyFont, false,2);
            }

        }
        exportPdf("New Year Party");
        return bitmap;
    }

    /**
     * Draws at (x,y) a filled oval 2*radius wide and one unit taller than wide, a triangle hanging
     * from its bottom point that widens to two units, and a 2-wide line from the same point down
     * two units. It leaves the shared paint in STROKE style with width 2.
     */
    public final void drawCandle(float x, float y, int radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawOval(x - radius, y - radius, x + radius, y + radius + defaultMaxLines, paint);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path candlePath = new Path();
        candlePath.reset();
        candlePath.moveTo(x, y + radius + defaultMaxLines);
        candlePath.lineTo(x - defaultMaxLines, y + radius + 2 * defaultMaxLines);
        candlePath.lineTo(x + defaultMaxLines, y + radius + 2 * defaultMaxLines);
        candlePath.close();
        canvas.drawPath(candlePath, paint);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        Path smokePath = new Path();
        smokePath.reset();
        smokePath.moveTo(x, y + radius + defaultMaxLines);
        smokePath.lineTo(x, y + radius + 3 * defaultMaxLines);
        canvas.drawPath(smokePath, paint);
    }

    @Override
    public final void preparePage(int pageNo) {
        canvas.drawColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F * defaultMaxLines);

        int i;
        // Rotating -45 degrees about the page centre turns the horizontal lines into diagonals.
        // save and restore on each pass keep the rotations from adding up. The lines reach from x
        // -224 to 819, so their rotated ends still cover the corners.
        for(i = -3 * defaultMaxLines; i <= 1682; i += 8 * defaultMaxLines) {
            canvas.save();
            canvas.rotate(-45.0F, 595.0f / 2.0f, 841.0f / 2.0f);
            paint.setColor(Color.parseColor("#f2b93f"));
            // Three 28-wide bands at i, i+28 and i+56 abut and cover i-14 to i+70. The step of 112
            // leaves a 28-wide white gap before the next gold band.
            canvas.drawLine((float)(-16 * defaultMaxLines), (float)i, (float)(16 * defaultMaxLines + 595), (float)i, paint);
            paint.setColor(Color.BLACK);
            canvas.drawLine((float)(-16 * defaultMaxLines), (float)(i + 2 * defaultMaxLines), (float)(16 * defaultMaxLines + 595), (float)(i + 2 * defaultMaxLines), paint);
            paint.setColor(Color.parseColor("#cecece"));
            canvas.drawLine((float)(-16 * defaultMaxLines), (float)(i + 4 * defaultMaxLines), (float)(16 * defaultMaxLines + 595), (float)(i + 4 * defaultMaxLines), paint);
            canvas.restore();
        }

        // i is reused as the vertical inset base, 56, while topMargin gives the horizontal one.
        i = 4 * defaultMaxLines;
        CornerPathEffect corEffect = new CornerPathEffect((float)defaultMaxLines / 2.0F);
        paint.setPathEffect(corEffect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f2b93f"));
        // Gold frame from (25.67,25.67) to (569.33,815.33), its corners rounded with radius 7.
        canvas.drawRect((float)topMargin / 3.0F + (float)defaultMaxLines / 2.0F, (float)i / 3.0F + (float)defaultMaxLines / 2.0F, 595.0F - (float)topMargin / 3.0F - (float)defaultMaxLines / 2.0F, 841.0F - (float)i / 3.0F - (float)defaultMaxLines / 2.0F, paint);
        paint.setColor(Color.BLACK);
        // Black layer from (28,28) to (567,815.33). Its bottom matches the gold frame, so gold
        // shows as a 2.33 rim on the top and sides only.
        canvas.drawRect((float)topMargin / 2.0F, (float)i / 2.0F, 595.0F - (float)topMargin / 2.0F, 841.0F - (float)i / 3.0F - (float)defaultMaxLines / 2.0F, paint);
        paint.setColor(Color.WHITE);
        // White panel inset 42 on each side, ending at (553,799); the text is laid over it.
        canvas.drawRect((float) topMargin*3/4.0F, (float)i * 3.0F / 4.0F, 595.0F - (float)topMargin*3/4.0F, 841.0F - (float)i * 3.0F / 4.0F, paint);
        // reset drops the corner effect and the fill style before the ornaments, so anti-aliasing
        // has to be switched back on.
        paint.reset();

        paint.setAntiAlias(true);


        int col = Color.parseColor("#dbdbdb");
        // Radius 49: at y 807 the oval spans 758 to 870, so the 841 bottom edge cuts off its lower
        // part. x 71 and 523 mirror each other about 297.
        drawCandle(71, 807, (int)((float)defaultMaxLines*3.5F), col);
        drawCandle(523, 807, (int)((float)defaultMaxLines*3.5F), col);

        col = Color.parseColor("#f3b745");
        drawCandle(23, 740, (int)((float)defaultMaxLines*3.5F), col);
        col = Color.BLACK;

        drawCandle(571, 740, (int)((float)defaultMaxLines*3.5F), col);
    }
}
