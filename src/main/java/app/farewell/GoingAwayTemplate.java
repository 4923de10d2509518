/*
 * Renders a going-away party card. render sets the inherited layout fields, loads three typefaces
 * and the palette, and places text with addText. It mostly uses fixed columnGap positions and
 * chains a returned value only within a block, then calls exportPdf. preparePage draws the
 * background from palette and the shared paint, path and canvas fields: a dashed border, corner
 * brackets, a wavy line with two triangles, a filled badge and three dashed rules. palette is only
 * assigned in render, so render must run before preparePage.
 */
package app.farewell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.RenderRequest;

public final class GoingAwayTemplate extends PdfCardDrawer {
    /**
     * Holds the nested data object from the request given to render; when it is null, no text is
     * drawn.
     */
    public RenderRequest invitation;
    /**
     * palette[0] fills the page and colours the honoring line; palette[1] colours the other text
     * and the ornaments.
     */
    public int[] palette;
    public Typeface scriptTypeface;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    /**
     * Text sizes are offsets added to this value; with 12, the Going Away and PARTY titles run at
     * 62.
     */
    public int baseTextSize;

    public final Bitmap render(Context context, Activity activity, boolean forExport, boolean hasWatermark, RenderRequest invitation) {
        Bitmap bitmap = initialize(context, forExport, hasWatermark);

        // Every later getter reads this inner data object, not the request parameter.
        this.invitation = (RenderRequest) invitation.data;

        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = defaultMaxLines;
        leftMargin = 483;
        rowGap = 4 * defaultMaxLines;
        columnGap = defaultMaxLines;
        contentWidth= 0;
        baseTextSize = 12;

        scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Norican-Regular.ttf");
        titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");
        bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/Empera-Regular.ttf");


        palette = new int[]{
                Color.parseColor("#32312d"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#d3b967"),
                Color.parseColor("#71623a"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#c0b4a0")
        };


        // Without data, all text is skipped, but exportPdf still runs.
        if (this.invitation != null) {
            columnGap=58;
            rowGap=59;
            contentWidth=476;
            // The heading chains columnGap from 58. Each addText result feeds the next call, with
            // a 42 gap (3 x 14) before Going Away and after PARTY.
            columnGap= addText(rowGap,columnGap,contentWidth,"you're invited to a",palette[1],Paint.Align.CENTER,25+baseTextSize,scriptTypeface,false,100);
            columnGap+=3*defaultMaxLines;
            columnGap= addText(rowGap,columnGap,contentWidth,"Going Away",palette[1],Paint.Align.CENTER,50+baseTextSize,Typeface.create(bodyTypeface,Typeface.BOLD),false,100);
            columnGap= addText(rowGap,columnGap,contentWidth,"PARTY",palette[1],Paint.Align.CENTER,50+baseTextSize,Typeface.create(bodyTypeface,Typeface.BOLD),false,100);
            columnGap+=3*defaultMaxLines;
            // The result is dropped, so the fixed 403 below places the name regardless of how tall
            // the heading was.
            addText(rowGap,columnGap,contentWidth,"h o n o r  i n g",palette[0],Paint.Align.CENTER,10+baseTextSize, Typeface.create(titleTypeface,Typeface.BOLD),false,100);
            columnGap=403;
            if(this.invitation.name!=null && !((String) this.invitation.name).equalsIgnoreCase("")) {
                rowGap=59;
                contentWidth=476;
                // The date block always starts at 504, so the position this call returns does not
                // move anything after it.
                columnGap= addText(59,columnGap,476,(String) this.invitation.name,palette[1],Paint.Align.CENTER,50+baseTextSize,Typeface.create(bodyTypeface,Typeface.BOLD),false,1);
            }
            rowGap=59;
            // 238 is half of 476, and 59 + 238 = 297, the rowGap used for the time block.
            contentWidth=238;
            String sortedName="";
            // sortedName stays empty unless the month is set; appendSanitizedName gets a new
            // builder over the empty string, and its result becomes the whole text.
            if(this.invitation.getMonth()!=null && !this.invitation.getMonth().equalsIgnoreCase("") )
                sortedName = InvitationUtils.appendSanitizedName(this.invitation,new StringBuilder(sortedName));
            String ordinalDate="";
            if(this.invitation.getDay()!=null && !this.invitation.getDay().equalsIgnoreCase("") ){
                ordinalDate+=this.invitation.getDay();
                // parseInt throws NumberFormatException for a day that is not a plain integer,
                // such as one with spaces or letters.
                int num = Integer.parseInt(this.invitation.getDay());
                // Examples: 21 gives 21st; 112 has last two digits 12, so it gives 112th; 23 gives
                // 23rd. The raw day text is kept, so 05 becomes 05th. A negative day gives a
                // negative remainder and falls through to th.
                int lastTwoDigits = num % 100;
                // 11th, 12th and 13th take "th" despite their last digit
                switch (lastTwoDigits >= 11 && lastTwoDigits <= 13 ? 0 : num % 10) {
                    case 1:
                        ordinalDate+="st";
                        break;
                    case 2:
                        ordinalDate+="nd";
                        break;
                    case 3:
                        ordinalDate+="rd";
                        break;
                    default:
                        ordinalDate+="th";
                        break;
                }
            }
            columnGap=504;
            // Both lines are drawn even when their strings are empty, with the ordinal placed 14
            // after the name line.
            columnGap= addText(rowGap,columnGap,contentWidth,sortedName,palette[1],Paint.Align.CENTER,30+baseTextSize,scriptTypeface,false,1);
            columnGap+=defaultMaxLines;
            columnGap= addText(rowGap,columnGap,contentWidth,ordinalDate,palette[1],Paint.Align.CENTER,30+baseTextSize, Typeface.create(titleTypeface,Typeface.BOLD),false,1);
            if(this.invitation.getTime()!=null && !this.invitation.getTime().equalsIgnoreCase("")){
                rowGap=297;
                contentWidth=238;
                // Time is drawn at rowGap 297, width 238, at the fixed 521. Its result is dropped,
                // so it cannot push the venue.
                columnGap=521;
                addText(rowGap,columnGap,contentWidth,this.invitation.getTime(),palette[1],Paint.Align.CENTER,20+baseTextSize, Typeface.create(titleTypeface,Typeface.BOLD),false,1);
            }
            // The venue block always starts at 651, whatever was drawn above it.
            columnGap=651;
            if(this.invitation.getVenue()!=null && !this.invitation.getVenue().equalsIgnoreCase("")){
                rowGap=59;
                contentWidth=476;
                columnGap=addText(59,columnGap,476,this.invitation.getVenue(),palette[1],Paint.Align.CENTER,13+baseTextSize,Typeface.create(titleTypeface,Typeface.BOLD),false,3);
            }
            if(this.invitation.getContactNumber()!=null && !this.invitation.getContactNumber().equalsIgnoreCase("")){
                String rsvp = "RSVP ";
                rowGap=59;
                contentWidth=476;
                // RSVP follows the venue with a 14 gap; with no venue it starts at 665, which is
                // 651 + 14.
                columnGap=columnGap+defaultMaxLines;
                columnGap= addText(59,columnGap,476,InvitationUtils.appendFirstLine(this.invitation,new StringBuilder(rsvp)),palette[1],Paint.Align.CENTER,13+baseTextSize,Typeface.create(titleTypeface,Typeface.BOLD),false,2);
            }
        }

        // Runs whether or not any text was drawn, with the label Farewell Party.
        exportPdf("Farewell Party");
        return bitmap;
    }

    @Override
    public final void preparePage(int page) {
        paint.setColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, 595, 841, paint);

        float radius = defaultMaxLines;
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        // 14 / 3 gives a stroke of about 4.67.
        paint.setStrokeWidth( radius/3);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 12}, 0));
        // 595 - 565.25 is 29.75, and 841 - 811.25 is also 29.75, so the border is inset 29.75 on
        // all four sides; each dash is 5 on and 12 off.
        canvas.drawRect(595-565.25f, 595-565.25f, 565.25f , 811.25f, paint);


        // reset clears the border's dash effect and stroke settings before the brackets get a
        // CornerPathEffect of radius 14, which rounds their joins.
        paint.reset();
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius/2);
        paint.setPathEffect(new CornerPathEffect(radius));

        // 71.4 + 523.6 = 595, so the left bracket and the mirrored right one sit symmetrically
        // about the page centre.
        float lineXOffset=71.4f;
        float layoutTop=84.1f;

        path.reset();
        path.moveTo(lineXOffset, layoutTop);
        path.lineTo(lineXOffset - radius, layoutTop);
        // y and z come back from lineToLinearY and are reused by the right bracket, so both
        // brackets put their outward notch and their lower end at the same heights.
        float y = DrawingHelper.lineToLinearY(radius,8,layoutTop,path,lineXOffset-radius);
        path.lineTo(lineXOffset-radius*2,y);
        path.lineTo(lineXOffset-radius,y);
        float z = DrawingHelper.lineToLinearY(radius,16,layoutTop,path,lineXOffset-radius);
        path.lineTo(lineXOffset,z);

        canvas.drawPath(path,paint);
        path.reset();
        path.moveTo(523.6f, layoutTop);
        path.lineTo(523.6f + radius, layoutTop);
        path.lineTo(523.6f + radius, y);
        path.lineTo(523.6f + radius * 2, y);
        path.lineTo(523.6f + radius, y);
        path.lineTo(523.6f + radius, z);
        path.lineTo(523.6f, z);
        canvas.drawPath(path,paint);

        // Wavy line below the top ornaments
        for (int i = 0; i < 119.0f; i += defaultMaxLines * 3) {
            path.reset();
            float waveX = i + 238.0f;
            path.moveTo(waveX, 134.56f);
            path.quadTo(waveX + radius, radius + 134.56f, waveX + radius * 2, 134.56f);
            DrawingHelper.quadToComputedX(radius, 4.0f, waveX, path, radius * 3.0f + waveX, 134.56f - radius, 134.56f);
            canvas.drawPath(path,paint);
        }

        // The style switches to FILL, but the CornerPathEffect set above is still on the paint, so
        // the triangle corners are rounded as well.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(249.9f, 126.15f);
        // Each triangle is 140 long (10 x 14) and 14 tall, from y 126.15 to 140.15; the left one
        // points to x 109.9, and the right one runs from 357 to 497.
        float arrowLength = 10.0f * radius;
        float arrowMidY = radius / 2.0f + 126.15f;
        path.lineTo(249.9f - arrowLength, arrowMidY);
        float arrowBottomY = radius + 126.15f;
        path.lineTo(249.9f, arrowBottomY);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        path.moveTo(357.0f, 126.15f);
        path.lineTo(arrowLength + 357.0f, arrowMidY);
        path.lineTo(357.0f, arrowBottomY);
        path.close();
        canvas.drawPath(path,paint);

        // reset drops the corner effect, so the badge keeps sharp corners.
        paint.reset();
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(radius/6);
        path.reset();
        path.moveTo(124.95f, 336.4f);
        float badgeX1 = DrawingHelper.lineToScaledX(radius, 4.0f, 124.95f, path, 336.4f);
        // With radius 14, badgeTopY is 322.4 and badgeBottomY is 364.4; the top and bottom edges
        // both reuse badgeX1 and badgeX2.
        float badgeTopY = 336.4f - radius;
        path.lineTo(badgeX1, badgeTopY);
        float badgeX2 = DrawingHelper.lineToScaledX(radius, 20.0f, 124.95f, path, badgeTopY);
        path.lineTo(badgeX2, 336.4f);
        float badgeX3 = DrawingHelper.lineToScaledX(radius, 24.0f, 124.95f, path, 336.4f);
        float badgeY2 = DrawingHelper.lineToLinearY(radius, 1.5f, 336.4f, path, 22.0f * radius + 124.95f);
        float badgeY3 = DrawingHelper.lineToLinearY(radius, 3.0f, 336.4f, path, badgeX3);
        DrawingHelper.lineToScaledX(radius, 18.0f, 124.95f, path, badgeY3);
        float badgeBottomY = radius * 2 + 336.4f;
        path.lineTo(badgeX2, badgeBottomY);
        path.lineTo(badgeX1, badgeBottomY);
        DrawingHelper.lineToScaledX(radius, 6.0f, 124.95f, path, badgeY3);
        path.lineTo(124.95f, badgeY3);
        path.lineTo(radius * 2 + 124.95f, badgeY2);
        path.close();
        canvas.drawPath(path,paint);


        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius/3);
        // A new DashPathEffect is needed because reset removed the earlier one.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 12}, 0));
        float x1 = 65.45f;
        float x2 = 535.5f;
        float initialY = 487.78f;
        float finalY = 630.75f;
        // Two rules run from x 65.45 to 535.5 at y 487.78 and 630.75, joined by a vertical rule at
        // 297.5, half of 595.
        canvas.drawLine(x1, initialY, x2, initialY, paint);
        canvas.drawLine(x1,finalY, x2, finalY, paint);
        canvas.drawLine(297.5f, initialY, 297.5f, finalY, paint);
    }
}
