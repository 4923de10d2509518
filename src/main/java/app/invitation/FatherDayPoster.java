/*
 * Builds a Father's Day invitation page on a 595 by 841 canvas. buildPoster initializes the
 * drawer, loads a script font and a light font with a bold variant, and stacks centered text
 * through addText, passing each returned int on as the next call's second argument. Between the
 * body text and the venue it adds a full-width rule at y 714 and a bow shape through addPath.
 * preparePage paints a pale fill, 18 white wedges radiating from (297.5, 210.25), a large curved
 * shape built from chained quadratic segments, and two ribbons from drawRibbon; pathT is shared by
 * preparePage and drawRibbon and reset before each shape.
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
import template.PartyDetails;
import template.RenderRequest;

//Father's Day Poster
public final class FatherDayPoster extends PdfCardDrawer {
    public Path pathT = new Path();
    public Typeface lightFont;
    public Typeface boldFont;
    public Typeface scriptFont;
    public PartyDetails details;
    public int textOffset;

    public final Bitmap buildPoster(Context context, Activity activity, boolean save, boolean share, RenderRequest request) {
        Bitmap poster = this.initialize(context, save, share);

        int i, j;
        // request.data must be a PartyDetails or the cast throws; with null data only the
        // background and exportPdf remain.
        this.details=(PartyDetails) request.data;

        defaultMaxLines = 14;
        topMargin = 4 * defaultMaxLines;
        bottomMargin = defaultMaxLines;
        columnGap = defaultMaxLines;
        rowGap = topMargin;
        leftMargin = 483;
        contentWidth = 0;
        textOffset = 10;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");
        lightFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        // The bold face is derived from the light asset font rather than loaded separately.
        boldFont=Typeface.create(lightFont, Typeface.BOLD);

        if (details != null) {
            columnGap = 16;
            rowGap = 59;
            contentWidth = 34 * defaultMaxLines;
            String text="You are invited to".toUpperCase();
            i=addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#030304"), Paint.Align.CENTER, textOffset + 10, lightFont, true, 100);

            // The script title starts 126 below the invitation line's returned position; its own
            // return value is discarded, so the date's fixed start at 487 does not depend on it.
            columnGap=i+defaultMaxLines*9;
            rowGap = 148;
            contentWidth = 297;
            text="Father's Day";
            addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#106298"), Paint.Align.CENTER, textOffset + 80, scriptFont, true, 100);

            columnGap = 487;
            rowGap = 29;
            contentWidth = 535;

            // The date text is month, then day with an ordinal suffix, then year, each added only
            // if present; a missing month leaves a leading space.
            text="";
            if (details.month != null && !details.month.equalsIgnoreCase("")) {
                text += details.month;
            }

            if (details.day != null && !details.day.equalsIgnoreCase("")) {
                text += " " + details.day;

                String suffix = null;
                // The day must parse as an integer; 1, 21 and 31 get st, 2 and 22 nd, 3 and 23 rd,
                // and everything else th, so 12 becomes 12th and 22 becomes 22nd, later uppercased
                // to 22ND.
                switch (Integer.parseInt(details.day)) {
                    case 1:
                    case 21:
                    case 31:
                        suffix = "st";
                        break;
                    case 2:
                    case 22:
                        suffix = "nd";
                        break;
                    case 3:
                    case 23:
                        suffix = "rd";
                        break;
                    default:
                        suffix = "th";
                        break;
                }
                text += suffix;
            }
            if (details.year != null && !details.year.equalsIgnoreCase("")) {
                text += " " + details.year;
            }
            // Integer division makes this 3, so the date line starts at 490.
            columnGap += defaultMaxLines / 4;
            j=columnGap=addText(rowGap, columnGap, contentWidth, text.toUpperCase(), Color.parseColor("#106399"), Paint.Align.CENTER, textOffset + 25, boldFont, false, 1);

            if (details.time!=null && !details.time.equalsIgnoreCase(""))
            {
                // The time line starts 7 above the date line's returned position, pulling the two
                // lines closer than plain chaining would.
                columnGap = j - (defaultMaxLines / 2);
                 columnGap=addText(rowGap, columnGap, contentWidth, details.time.toUpperCase(), Color.parseColor("#106399"), Paint.Align.CENTER, textOffset + 25, boldFont, false, 1);
            }

            rowGap = 59;
            contentWidth = 476;
            // The body text starts 28 below the last date or time line and is a fixed three-line
            // wording chained through j and columnGap.
            columnGap += defaultMaxLines * 2;
            text="let's cheer our super dads on this special";
            j=columnGap=addText(rowGap, columnGap, contentWidth, text.toUpperCase(), Color.parseColor("#030304"), Paint.Align.CENTER, textOffset + 6, lightFont, false, 100);
            text="day together join for breakfast,";
            columnGap=addText(rowGap, j, contentWidth, text.toUpperCase(), Color.parseColor("#030304"), Paint.Align.CENTER, textOffset + 6, lightFont, false, 100);
            text="lunch and lots of fun";
            addText(rowGap, columnGap, contentWidth, text.toUpperCase(), Color.parseColor("#030304"), Paint.Align.CENTER, textOffset + 6, lightFont, false, 100);


            // columnGap serves here as the y coordinate of a rule running across the full 595
            // width.
            columnGap = 714;
            Path line = new Path();
            line.moveTo(0, columnGap);
            line.lineTo(595.0F, columnGap);
            addPath(line, Color.parseColor("#106399"), Paint.Style.STROKE, defaultMaxLines / 3.0F, null, null);

            Path bowPath = new Path();

            // The bow is built around the center x 297.5 with its base on the rule at y 714: the
            // right loop rises to 28 above the line at x 346.5, and the left loop reaches out to
            // 245.
            bowPath.moveTo(defaultMaxLines / 2.0F + 297.5F, columnGap);
            bowPath.lineTo(defaultMaxLines * 3.5F + 297.5F, columnGap - defaultMaxLines * 2);
            bowPath.lineTo(defaultMaxLines * 3.5F + 297.5F + 7.0F, columnGap);
            float size = defaultMaxLines;
            // The helper's return value is ignored here, unlike in preparePage.
            DrawingHelper.lineToLinearY(size, 2.0F, columnGap, bowPath, 3.5F * size + 297.5F);
            float knot = defaultMaxLines / 4.0F;
            bowPath.lineTo(297.5F - knot, columnGap - knot);
            DrawingHelper.lineToLinearY(defaultMaxLines, 4.0F, columnGap, bowPath, 297.5F - defaultMaxLines * 3 / 4.0F);
            float span = defaultMaxLines * 3;
            DrawingHelper.lineToLinearY(defaultMaxLines, 2.0F, columnGap, bowPath, 297.5F - span - span / 4.0F);
            bowPath.lineTo(297.5F - span - span / 4.0F - 7.0F, columnGap);
            DrawingHelper.lineToLinearY(defaultMaxLines, 2.0F, columnGap, bowPath, 297.5F - span - span / 4.0F);
            bowPath.lineTo(297.5F - defaultMaxLines * 3 / 4.0F, columnGap);
            bowPath.close();

            // The same bowPath is added twice, first filled and then stroked in a second color, so
            // the fill is added before its outline.
            addPath(bowPath, Color.parseColor("#3398cc"), Paint.Style.FILL, defaultMaxLines / 3.0F, null, null);

            addPath(bowPath, Color.parseColor("#106399"), Paint.Style.STROKE, defaultMaxLines / 3.0F, null, null);


            // The venue and RSVP block restarts at the fixed 748 instead of chaining from the body
            // text, so long body text can run into it.
            columnGap = 748;
            rowGap = 29;
            contentWidth = 535;

            // text takes the venue before the null check, but it is only uppercased and drawn
            // inside the check, which skips null or empty values.
            text=details.venue;
            if (details.venue!=null && !details.venue.equalsIgnoreCase(""))
            {
                columnGap += defaultMaxLines / 2;
                columnGap=addText(rowGap, columnGap, contentWidth, text.toUpperCase(), Color.parseColor("#030304"), Paint.Align.CENTER, textOffset + 6, boldFont, true, 2);

            }
            if (details.contactNumber!=null && !details.contactNumber.equalsIgnoreCase(""))
            {
                columnGap += defaultMaxLines / 4;
                text="RSVP @ ";
                text+=details.contactNumber;
                columnGap=addText(rowGap, columnGap, contentWidth, text, Color.parseColor("#030304"), Paint.Align.CENTER, textOffset + 4, boldFont, false, 1);
            }
        }
        exportPdf("Party");
        return poster;
    }

    @Override
    public final void preparePage(final int pageNumber) {

        float xCenter, yCenter;
        int length;
        int color;
        // Adding pale blue background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#eff8fd"));
        paint.setStrokeWidth(defaultMaxLines / 6.0F);
        // Fills the whole 595 by 841 page first so the wedges and shapes draw over it.
        canvas.drawRect(0.0F, 0.0F, 595.0F, 841.0F, paint);

        //creating petals design to circle of oval
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 6.0F);
        xCenter = 297.5F;
        yCenter = 210.25F;
        // 50 * 14 = 700 is the distance passed for each wedge's outer points, larger than the
        // page, so the wedges run to the page edges.
        length=50*defaultMaxLines;
        // Angles 0 to 340 in steps of 20 give 18 wedges; each spans from angle to angle + 10,
        // leaving a 10-degree gap between neighbors.
        for(int angle=0;angle<360;angle+=20)
        {
            color=Color.parseColor("#ffffff");
            paint.setColor(color);
            double radians = Math.PI * angle / 180;
            //calculation point
            float xP = (float) androidx.activity.k_2.e(radians, length, xCenter);
            float yP = (float) DrawingHelper.cosRadians(radians, length, yCenter);
            double radians2 = Math.PI * (angle+10) / 180;
            float xP2 = (float) androidx.activity.k_2.e(radians2, length, xCenter);
            float yP2 = (float) DrawingHelper.cosRadians(radians2, length, yCenter);

            pathT.reset();
            pathT.moveTo(xCenter,yCenter);
            pathT.lineTo(xP,yP);
            pathT.lineTo(xP2,yP2);
            pathT.close();
            canvas.drawPath(pathT, paint);
        }
        // Adding dark blue curved shape
        float size = defaultMaxLines * 8.0F;
        color = Color.parseColor("#0f6399");

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        paint.setColor(color);

        pathT.reset();
        float left = 297 - defaultMaxLines * 8;
        float top = defaultMaxLines * 5;
        pathT.moveTo(left, top);
        float eighth = size / 8.0F;
        float quarter = size / 4.0F;
        float aboveTop = top - quarter;
        pathT.quadTo(left + eighth, aboveTop, quarter + left, top);
        float half = size / 2.0F;
        // firstY, rightY, lowerY, innerY and tipY returned by these helpers are reused as
        // coordinates of later segments, so the segments must be built in this order.
        float firstY = DrawingHelper.quadToScaledY(size, 0.1F, top, pathT, size / 3.0F + left, aboveTop, left + half);
        float firstControlX = DrawingHelper.proportionalOffset(size, 66.0F, 100.0F, left);
        float nearTop = top - eighth;
        float threeSizes = 3.0F * size;
        float smallOffset = size * 0.3F;
        float shallowY = top + smallOffset;
        pathT.quadTo(firstControlX, nearTop, threeSizes / 4.0F + left, shallowY);
        float secondControlX = DrawingHelper.proportionalOffset(size, 95.0F, 100.0F, left);
        float halfSize = size * 0.5F;
        pathT.quadTo(secondControlX, top - size / 12.0F, left + size, top + halfSize);
        DrawingHelper.quadToComputedX(size, 1.25F, left, pathT, 1.15F * size + left, nearTop, shallowY);
        DrawingHelper.quadToComputedX(size, 1.5F, left, pathT, 1.35F * size + left, aboveTop, firstY);
        DrawingHelper.quadToComputedX(size, 1.75F, left, pathT, 1.55F * size + left, aboveTop, top);
        float halfAboveTop = top - half;
        DrawingHelper.quadToComputedX(size, 2.75F, left, pathT, 2.55F * size + left, halfAboveTop, shallowY);
        float rightY = DrawingHelper.quadToScaledY(size, 1.3F, top, pathT, 3.55F * size + left, 0.8F * size + top, left + threeSizes);
        float lowerY = DrawingHelper.quadToScaledY(size, 2.3F, top, pathT, 3.35F * size + left, 1.9F * size + top, 2.4F * size + left);
        float bottom = threeSizes + top;
        pathT.quadTo(2.85F * size + left, 2.6F * size + top, 1.7F * size + left, bottom);
        float innerWidth = size * 1.4F;
        float innerY = DrawingHelper.quadToScaledY(size, 3.25F, top, pathT, 2.15F * size + left, 3.22F * size + top, left + innerWidth);
        float outerWidth = size * 1.6F;
        float tailY = 3.65F * size + top;
        float tipY = DrawingHelper.quadToScaledY(size, 3.4F, top, pathT, left + outerWidth, tailY, 1.2F * size + left);
        DrawingHelper.quadToComputedX(size, 0.75F, left, pathT, 0.95F * size + left, 4.0F * size + top, tipY);
        DrawingHelper.quadToComputedX(size, 0.6F, left, pathT, 0.2F * size + left, tailY, innerY);
        pathT.quadTo(left - 0.4F * size, 3.2F * size + top, smallOffset + left, bottom);
        float leftHalf = left - halfSize;
        pathT.quadTo(left - innerWidth, lowerY, leftHalf, lowerY);
        float leftOuter = left - outerWidth;
        pathT.quadTo(leftOuter, 1.8F * size + top, left - size, rightY);
        pathT.quadTo(leftOuter, half + top, left - size * 0.7F, shallowY);
        pathT.quadTo(leftHalf, halfAboveTop, left, top);

        // Closing joins the final segment, which ends back at (left, top), to the starting point.
        pathT.close();
        canvas.drawPath(pathT, paint);

        int radius = defaultMaxLines * 8;
        // The first ribbon has size 112 at (185, 70); the second, white one has size 98 at (199,
        // 98) and is drawn on top of it.
        drawRibbon(297 - radius, defaultMaxLines * 5, radius, Color.parseColor("#3399cb"));
        int radius1 = defaultMaxLines * 7;
        drawRibbon(297 - radius1, radius1, radius1, Color.parseColor("#ffffff"));
    }

    /**
     * The leftMargin and topMargin parameters hide the inherited fields of the same names inside
     * this method.
     */
    public final void drawRibbon(int leftMargin, int topMargin, float size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(defaultMaxLines / 4.0F);
        paint.setColor(color);
        canvas.save();
        canvas.rotate(0, (float) leftMargin, (float) topMargin);
        pathT.reset();
        // Despite the names, left is leftMargin + size and right is leftMargin - size; for the
        // first call that gives 297 and 73, with bottom 294.
        float left=leftMargin+size,
            right=leftMargin-size,
            bottom=size*2+topMargin;
        pathT.moveTo((float) leftMargin,(float) topMargin);
        // The first oval spans leftMargin ± size; starting at 210 degrees and sweeping 150 ends at
        // 360, tracing the oval's upper-right part.
        pathT.addArc(right, (float) topMargin, left, bottom, 210.0f, 150.0f);
        // The second oval sits beside the first, from leftMargin + size to leftMargin + 3 * size;
        // the true flag starts this arc as a new contour instead of joining it to the first.
        pathT.arcTo(left, (float) topMargin, (float) (leftMargin + (size * 3)), bottom, 180.0f, 160.0f, true);

        DrawingHelper.quadToScaledY(size, 3.5f, topMargin, pathT, 3.2f*size+leftMargin, bottom, left);//second point


        // Ends at y topMargin + size/2 - 1, 125 for the first call, with the control point 1.5 *
        // size to the left on the bottom line.
        pathT.quadTo((float) (leftMargin-(1.5f*size)), bottom, DrawingHelper.subtractFromProportion(size, 87.0f, 100.0f, leftMargin), (float) (topMargin+(size/2)-1));//third point

        // The path is drawn without close, as the filled paint style closes each contour when
        // filling.
        canvas.drawPath(pathT, paint);
        canvas.restore();
    }
}
