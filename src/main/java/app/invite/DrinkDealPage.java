/*
 * Renders a one-page party flyer in two layers. preparePage paints the fixed backdrop straight
 * onto the shared canvas with the inherited paint and path. createPartyBitmap sets the layout
 * fields, queues the party banner and text through addPath, addCircle and addText, then calls
 * exportPdf. Both use a 595 by 841 space in which defaultMaxLines acts as the length unit, set to
 * 14 in createPartyBitmap, so "n*defaultMaxLines" means n times 14. In createPartyBitmap, rowGap
 * and contentWidth give a text block's x and width, and columnGap carries the running y.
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
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

public final class DrinkDealPage extends PdfCardDrawer {

    /**
     * Set from the request's data; when null, no banner or text is queued before exportPdf.
     */
    public PartyDetails party;
    /**
     * Base size 10; each addText adds an offset to it, so +22 gives 32 and +14 gives 24.
     */
    public int textSize;
    /**
     * Roboto regular loaded from assets in createPartyBitmap; preparePage derives its bold
     * headline face from it.
     */
    public Typeface font;

    public DrinkDealPage()
    {
    }

    @Override
    public final void preparePage(int pageNo)
    {
        // Fills the whole page with the dark navy base before any pattern goes on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#151245"));
        canvas.drawRect(0,0,595,841,paint);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.STROKE);
        // Stripes are 35 wide (2.5 units) and 84 apart, in a shade close to the background so they
        // read as faint texture.
        paint.setStrokeWidth(2.5f*defaultMaxLines);
        paint.setColor(Color.parseColor("#170d4a"));
        // Each line runs from (0,i) to (i,0), which is the diagonal x+y=i. i takes 0, 84, ...
        // 1428, the last value below this bound, and that stripe passes the far corner at x+y=1436
        // within its half width of 17.5.
        float tmp = 1487.5f;
        for(int i=0;i<tmp;i+=6*defaultMaxLines)
        {
            canvas.drawLine(0,i,i,0,paint);
        }

        paint.setColor(Color.parseColor("#f97280"));
        paint.setStyle(Paint.Style.FILL);
        // Pink swoosh in the top-right: it leaves the top edge at x 178.5, curves to
        // (386.75,126.15), sweeps to the right edge at y 336.4 and closes through the top-right
        // corner.
        path.reset();
        path.moveTo(178.5f,0);
        path.quadTo(208.25f,126.15f, 386.75f,126.15f);
        path.quadTo(511.7f, 126.15f, 595, 336.4f);
        path.lineTo(595, 0);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // The corner effect of radius 28 rounds the joints of the jagged shapes below. The paint
        // keeps it for the rest of this method, so the text and dots are drawn with it too.
        CornerPathEffect corEffect = new CornerPathEffect(2*defaultMaxLines);
        paint.setStrokeWidth(defaultMaxLines/6.0f);
        paint.setPathEffect(corEffect);
        paint.setColor(Color.parseColor("#6a16d0"));
        path.reset();
        // Purple backing shape at the bottom-left, starting at (0,673) and rising to a point at
        // (112,561).
        path.moveTo(0,841-12*defaultMaxLines);
        path.lineTo(8*defaultMaxLines,841-20*defaultMaxLines);
        path.lineTo(10*defaultMaxLines,841-18*defaultMaxLines);
        DrawingHelper.lineToComputedY(defaultMaxLines, 8.5f, 841.0f, path, 0.0f);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#f97280"));
        path.reset();
        // Pink zigzag over it: with unit 14 the points run (0,785), (112,673), (140,701),
        // (168,673), (196,701), (140,757), (182,799), (140,841) and along the bottom edge to
        // (0,841).
        path.moveTo(0,841-4*defaultMaxLines);
        path.lineTo(8*defaultMaxLines,841-12*defaultMaxLines);
        path.lineTo(10*defaultMaxLines,841-10*defaultMaxLines);
        path.lineTo(12*defaultMaxLines,841-12*defaultMaxLines);
        path.lineTo(14*defaultMaxLines,841-10*defaultMaxLines);
        path.lineTo(10*defaultMaxLines,841-6*defaultMaxLines);
        path.lineTo(13*defaultMaxLines,841-3*defaultMaxLines);
        path.lineTo(10*defaultMaxLines,841);
        path.lineTo(10*defaultMaxLines,841);
        path.lineTo(0,841);
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor("#6a16d0"));
        path.reset();
        // Filled purple bolt that starts at x 196 on the bottom edge, peaks at (336,729) and
        // returns to the edge at x 294.
        path.moveTo(14*defaultMaxLines,841);
        path.lineTo(22*defaultMaxLines,841-10*defaultMaxLines);
        path.lineTo(24*defaultMaxLines,841-8*defaultMaxLines);
        path.lineTo(19*defaultMaxLines,841-2*defaultMaxLines);
        path.lineTo(21*defaultMaxLines,841);
        canvas.drawPath(path,paint);

        paint.setColor(Color.parseColor("#f97280"));
        // The same bolt outline shifted 28 to the right and stroked 7 wide in pink, so it shows as
        // an offset edge beside the filled one.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/2.0f);
        path.reset();
        path.moveTo(16*defaultMaxLines,841);
        path.lineTo(24*defaultMaxLines,841-10*defaultMaxLines);
        path.lineTo(26*defaultMaxLines,841-8*defaultMaxLines);
        path.lineTo(21*defaultMaxLines,841-2*defaultMaxLines);
        path.lineTo(23*defaultMaxLines,841);
        canvas.drawPath(path,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#bcceff"));
        // Two pale dots of radius 21 at (84,533) and (224,729).
        canvas.drawCircle(6*defaultMaxLines,841-22*defaultMaxLines,1.5f*defaultMaxLines,paint);
        canvas.drawCircle(16*defaultMaxLines,841-8*defaultMaxLines,1.5f*defaultMaxLines,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines/4.0f);
        paint.setColor(Color.WHITE);
        // With CENTER alignment, drawTextOnPath centres the text on the path's midpoint. This path
        // runs from x 126 to 483, so the white 112-point outline is centred at 304.5.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(8*defaultMaxLines);
        paint.setTypeface(Typeface.create(font, Typeface.BOLD));
        path.reset();
        path.moveTo(9*defaultMaxLines,420.5f);
        path.lineTo(595-8*defaultMaxLines,420.5f);
        canvas.drawTextOnPath("2X1",path,0,0,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f97280"));
        path.reset();
        // The pink fill uses a path from 112 to 483, centred at 297.5, so it sits 7 left of the
        // white outline and the outline shows as a shadow.
        path.moveTo(8*defaultMaxLines,420.5f);
        path.lineTo(595-8*defaultMaxLines,420.5f);
        canvas.drawTextOnPath("2X1", path, 0, 0, paint);

        // The lines below reuse the 112 to 483 span, so each is centred on x 297.5; only size,
        // colour and baseline change.
        paint.setTextSize(defaultMaxLines * 3.0f);
        path.reset();
        path.moveTo(8*defaultMaxLines,462.55f);
        path.lineTo(595-8*defaultMaxLines,462.55f);
        canvas.drawTextOnPath("ON ALL", path, 0, 0, paint);

        path.reset();
        path.moveTo(8*defaultMaxLines,504.6f);
        path.lineTo(595-8*defaultMaxLines,504.6f);
        canvas.drawTextOnPath("DRINKS!", path, 0, 0, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(1.5f*defaultMaxLines);
        path.reset();
        path.moveTo(8*defaultMaxLines,529.83f);
        path.lineTo(595-8*defaultMaxLines,529.83f);
        canvas.drawTextOnPath("LET'S ALL COUNTDOWN TOGETHER", path, 0, 0, paint);

        int tmpcol = Color.parseColor("#f3545e");
        paint.setColor(tmpcol);

        // Dot grid in the top-right: i takes 469, 497, 525 and 553, stopping before 567, and each
        // column gets dots of radius 7 at y 42, 70 and 98, twelve in all.
        for(int i=595-9*defaultMaxLines;i<(595-2*defaultMaxLines);i+=2*defaultMaxLines)
        {
            path.reset();
            path.addCircle(i, 3 * defaultMaxLines, defaultMaxLines / 2.0f, Path.Direction.CCW);
            canvas.drawPath(path, paint);

            path.reset();
            path.addCircle(i, 5 * defaultMaxLines, defaultMaxLines / 2.0f, Path.Direction.CCW);
            canvas.drawPath(path, paint);

            path.reset();
            path.addCircle(i, 7 * defaultMaxLines, defaultMaxLines / 2.0f, Path.Direction.CCW);
            canvas.drawPath(path, paint);

        }
    }

    public final Bitmap createPartyBitmap(Context con, Activity act, boolean is4InchDevice, boolean is5InchDevice, RenderRequest details)
    {
        // initialize runs before any layout field is set, and the bitmap it returns is the one
        // handed back after exportPdf.
        Bitmap bitmap = initialize(con, is4InchDevice, is5InchDevice);
        // A different type in details.data throws ClassCastException. Null falls through to the
        // no-party path.
        party = (PartyDetails) details.data;
        font = Typeface.createFromAsset(con.getAssets(), "Fonts/Roboto-Regular.ttf");
        // preparePage also reads defaultMaxLines, so this value scales the backdrop's spacing as
        // well as the layout here.
        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = defaultMaxLines;
        leftMargin = 483;
        contentWidth = 0;
        textSize = 10;
        if(party != null)
        {
            // x 119 with width 357 ends at 476, leaving 119 on each side of the page. columnGap
            // 252 is the top of the banner.
            rowGap = 119;
            contentWidth = 357;
            columnGap = 252;

            Typeface typeface;

            Path tmpPath;
            Path trianglePath;
            String eventDate;

            // Banner ribbon from x 84 to 511 and y 252 to 308, with notches whose tips sit 28
            // inward, at x 112 and 483, on the mid height 280.
            tmpPath = new Path();
            tmpPath.moveTo(6 * defaultMaxLines, columnGap);
            tmpPath.lineTo(595 - 6 * defaultMaxLines, columnGap);
            tmpPath.lineTo(595 - 8 * defaultMaxLines, columnGap + 2 * defaultMaxLines);
            tmpPath.lineTo(595 - 6 * defaultMaxLines, columnGap + 4 * defaultMaxLines);
            tmpPath.lineTo(6 * defaultMaxLines, columnGap + 4 * defaultMaxLines);
            tmpPath.lineTo(8 * defaultMaxLines, columnGap + 2 * defaultMaxLines);
            tmpPath.close();
            addPath(tmpPath, Color.parseColor("#bcceff"), Paint.Style.FILL, 1.0f, null, null);
            // Black dots at x 140 and 455 on the ribbon's mid line; the integer radius 14/2 is 7.
            addCircle(10 * defaultMaxLines, columnGap + 2 * defaultMaxLines, defaultMaxLines / 2, Color.BLACK, Paint.Style.FILL, 0f);
            addCircle(595 - 10 * defaultMaxLines, columnGap + 2 * defaultMaxLines, defaultMaxLines / 2, Color.BLACK, Paint.Style.FILL, 0f);
            typeface = Typeface.create(font, Typeface.BOLD);
            // Title in 32-point bold; 14*3/4 is integer arithmetic, so it sits at y 262.
            addText(rowGap, columnGap + defaultMaxLines * 3 / 4, contentWidth, "NEW YEAR PARTY", Color.BLACK, Paint.Align.CENTER, textSize + 22, typeface, true, 100);

            trianglePath = new Path();
            InvitationUtils.moveToDifference(defaultMaxLines, 2.0f, columnGap, trianglePath, 5.6f * defaultMaxLines);
            DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 2.0f, columnGap, trianglePath, 595 - 5.6f * defaultMaxLines);
            DrawingHelper.lineToNegatedQuotientY(defaultMaxLines, 4f, columnGap, trianglePath, 595 - 5.8f * defaultMaxLines);
            // Closes the shape at (81.2,248.5), a quarter unit above the banner top.
            trianglePath.lineTo(5.8f * defaultMaxLines, columnGap - defaultMaxLines / 4.0f);
            trianglePath.close();
            addPath(trianglePath, Color.parseColor("#bcceff"), Paint.Style.FILL, 1.0f, null,null);

            Path path = new Path();
            // Thin strip under the banner: its lower edge at y 315 spans 78.4 to 516.6, and its
            // upper edge at 311.5 spans 81.2 to 513.8.
            path.moveTo(5.6f * defaultMaxLines, columnGap + 4 * defaultMaxLines + defaultMaxLines / 2.0f);
            path.lineTo(595 - 5.6f * defaultMaxLines, columnGap + 4 * defaultMaxLines + defaultMaxLines / 2.0f);
            path.lineTo(595 - 5.8f * defaultMaxLines, columnGap + 4 * defaultMaxLines + defaultMaxLines / 4.0f);
            path.lineTo(5.8f * defaultMaxLines, columnGap + 4 * defaultMaxLines + defaultMaxLines / 4.0f);
            path.close();
            addPath(path, Color.parseColor("#bcceff"), Paint.Style.FILL, 1.0f, null,null);

            // Moves 280 below the banner top, so the date line starts at y 532.
            columnGap += defaultMaxLines * 20;

            // Joins the parts as "month day, venue": "Dec", "31" and "Main Hall" give "Dec 31,
            // Main Hall". A null or empty part is skipped along with its separator.
            eventDate = "";
            if (party.month != null && !party.month.equalsIgnoreCase(""))
            {
                eventDate = "";
                eventDate += party.month;
            }
            if (party.day != null && !party.day.equalsIgnoreCase(""))
            {
                eventDate += " ";
                eventDate += party.day;
            }
            if (party.venue != null && !party.venue.equalsIgnoreCase(""))
            {
                eventDate += ", ";
                eventDate += party.venue;
            }
            // The returned value becomes the next block's y, so later blocks move down as this
            // text takes more lines.
            columnGap = addText(rowGap, columnGap, contentWidth, eventDate, Color.WHITE, Paint.Align.CENTER, textSize + 14, font, false, 2);
            // The title (year) block is narrower: 148 + 297 leaves 148 on the left and 150 on the right.
            rowGap = 148;
            contentWidth = 297;
            columnGap += defaultMaxLines / 2;
            if (party.title != null && !party.title.equalsIgnoreCase(""))
            {
                columnGap = addText(rowGap, columnGap, contentWidth, party.title, Color.WHITE, Paint.Align.CENTER, textSize + 12, font, true, 3);
            }
            columnGap += defaultMaxLines / 2;
            // Restores the 119/357 block for the RSVP line.
            rowGap = 119;
            contentWidth = 357;
            eventDate = "";
            if (party.hostName != null && !party.hostName.equalsIgnoreCase("")) {
                eventDate += party.hostName;
            }
            if (party.contactNumber != null && !party.contactNumber.equalsIgnoreCase("")) {
                eventDate += eventDate.isEmpty() ? "" : " ";
                eventDate += party.contactNumber;
            }
            // Drawn only when host or contact number is present. With the contact alone the text has
            // one space after "RSVP TO".
            if (!eventDate.equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, contentWidth, "RSVP TO "+eventDate, Color.WHITE, Paint.Align.CENTER, textSize + 12, font, false, 2);
            }

        }
        // Runs whether or not party is set.
        exportPdf("New Year Party");
        return bitmap;
    }
}
