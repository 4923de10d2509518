/*
 * Builds a New Year party poster on a black page. preparePage paints a fixed border of zigzags,
 * rotated squares, four-ray stars and dotted columns along the top, both sides and the bottom,
 * using the drawStar, drawZigzag and drawDiamond helpers. createPoster sets the UNIT size, fonts
 * and layout fields, then stacks a countdown of words and the party's event, title and RSVP lines
 * with addText, feeding each returned y into the next call, and finally exports the PDF. All
 * drawing shares the inherited canvas, paint and path, and the border reads UNIT, which
 * createPoster sets to 14.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class NewYearPoster extends PdfCardDrawer {
    /**
     * Layout values in page units. createPoster sets UNIT to 14 and the rest from it or from fixed
     * numbers, then reuses leftUNIT, minY and maxY as the x, the running y and the third addText
     * argument for each text block.
     */
    public int UNIT, topUNIT, minY, leftUNIT, rightUNIT, maxY;
    public Typeface displayFont;
    public Typeface bodyFont;
    public PartyDetails partyDetails;
    /**
     * Added to every text size except the first, so with 10 "NINE" at 60 + 10 matches "TEN" at 70.
     */
    public int fontOffset;

    /**
     * pageNumber is not read, so the pattern does not depend on it. Every loop steps by UNIT / 2,
     * so UNIT must be at least 2 or the dot loops never end; with 14 the step is 7.
     */
    @Override
    public final void preparePage(int pageNumber) {
        paint.setStyle(
                Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // Covers 0..595 by 0..841, the same extent that the right column (595 - ...) and the
        // bottom row (841 - ...) are measured back from.
        canvas.drawRect(0, 0, 595, 841, paint);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(UNIT / 6f);
        paint.setColor(Color.parseColor("#fee597"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UNIT / 6f);
        // top row
        drawZigzag(UNIT, 0, 2 * (UNIT) + (UNIT / 2), UNIT + (UNIT/4), Color.parseColor("#ffb40d"));

        drawZigzag(4 * UNIT, 0, 4 * UNIT, UNIT + (UNIT/4), Color.parseColor("#402de2"));
        // Integer maths gives the half-size 630 / 100 = 6, so a 12 by 12 square that drawDiamond
        // turns into a diamond.
        drawDiamond(8 * UNIT, UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));
        drawZigzag(7 * UNIT + (UNIT / 2), 2 * (UNIT) + (UNIT / 2), 4 * UNIT, UNIT + (UNIT/4), Color.parseColor("#d33e38"));

        paint.setColor(Color.parseColor("#4532c7"));
        paint.setStyle(Paint.Style.FILL);
        // The paint goes back to FILL first because the shape helpers leave it in STROKE. Here y
        // runs 0, 7, ... 35, giving six dots of radius 1.75 at x 168.
        for (int y = 0; y < 42; y += UNIT / 2) {
            canvas.drawCircle(12 * UNIT, y, UNIT / 8f, paint);
        }

        // A rotation of 45 turns the plus-shaped rays into a diagonal cross; the other stars pass
        // 0.
        drawStar(12 * UNIT, 4 * UNIT, UNIT,Color.parseColor("#4532c7"),45);

        drawZigzag(16 * UNIT, 0, UNIT / 2 + 3 * (UNIT), UNIT + (UNIT / 4), Color.parseColor("#d33e38"));
        drawZigzag(20 * UNIT, 0, UNIT / 2 + 5 * (UNIT), UNIT + (UNIT/4), Color.parseColor("#d33e38"));
        drawDiamond(17 * UNIT + UNIT / 2, 5 * UNIT, (UNIT * 45) / 100, Color.parseColor("#ffb40d"));
        drawZigzag(24 * UNIT, 0, 3 * UNIT + UNIT / 2, UNIT + (UNIT/4), Color.parseColor("#d33e38"));
        drawDiamond(24 * UNIT + UNIT / 2, 6 * UNIT, (UNIT * 45) / 100, Color.parseColor("#4532c7"));
        drawStar(27 * UNIT, UNIT, UNIT, Color.parseColor("#4532c7"),0);

        // drawZigzag stops at height + y, so y 42 and height 14 give a bound of 56 and steps at i
        // 0, 12, 24, 36 and 48.
        drawZigzag(27 * UNIT, 3*UNIT, UNIT, UNIT + (UNIT/4), Color.parseColor("#ffb40d"));
        drawZigzag(30 * UNIT, 0, 2*UNIT  , UNIT + (UNIT/4), Color.parseColor("#ffb40d"));
        drawDiamond(30 * UNIT + UNIT / 2, 5 * UNIT, (UNIT * 45) / 100, Color.parseColor("#ffb40d"));

        paint.setColor(Color.parseColor("#4532c7"));
        paint.setStyle(Paint.Style.FILL);
        for (int y = 0; y < 42; y += UNIT / 2) {
            canvas.drawCircle(34 * UNIT, y, UNIT / 8f, paint);
        }
        drawStar(34 * UNIT, 5 * UNIT, UNIT,Color.parseColor("#d33e38"),0);

        drawZigzag(38* UNIT, 0, 7 * (UNIT) , UNIT + (UNIT/4), Color.parseColor("#d33e38"));
        drawStar(41* UNIT + UNIT/2, UNIT  , UNIT ,Color.parseColor("#4532c7"),0);
        drawZigzag(41* UNIT + UNIT/4, k_2.g(UNIT, 3, 4, 2 * UNIT), 2*UNIT -2*UNIT , UNIT + (UNIT/4), Color.parseColor("#ffb40d"));
        drawDiamond(UNIT+ UNIT/2, 5 * UNIT, (UNIT * 45) / 100, Color.parseColor("#ffb40d"));

        // left column
        paint.setColor(Color.parseColor("#ffb40d"));
        paint.setStyle(Paint.Style.FILL);
        // y runs 98 to 133 in steps of 7, giving six dots at x 21; UNIT / 2f keeps the half unit
        // that integer division would drop.
        for (int y = 7 * UNIT; y < 134; y += UNIT / 2) {
            canvas.drawCircle(UNIT + UNIT / 2f, y, UNIT / 8f, paint);
        }
        drawDiamond(UNIT+UNIT/2,12*UNIT, (UNIT * 45) / 100, Color.parseColor("#4532c7"));
        // A negative height sets the length through the height + y bound: 210 - 140 = 70, so steps
        // run at i 0 to 60 and the line ends near y 278.
        drawZigzag(UNIT+UNIT/4,15*UNIT,-10*UNIT,UNIT+UNIT/4,Color.parseColor("#4532c7"));
        drawStar(UNIT+UNIT/2,22*UNIT , UNIT,Color.parseColor("#4532c7"),0);

        drawZigzag(UNIT,24*UNIT,UNIT-23*UNIT,UNIT +UNIT/4,Color.parseColor("#ffb40d"));
        drawDiamond(UNIT+UNIT/2,28*UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));

        drawZigzag(UNIT+UNIT/4,30*UNIT,-25*UNIT,UNIT+UNIT/4,Color.parseColor("#4532c7"));

        drawDiamond(UNIT+UNIT/2,841-22*UNIT, (UNIT * 45) / 100, Color.parseColor("#4532c7"));
        drawZigzag(UNIT+UNIT/4,40*UNIT,-35*UNIT,UNIT+UNIT/4,Color.parseColor("#4532c7"));
        drawStar(UNIT+UNIT/2,48*UNIT , UNIT,Color.parseColor("#4532c7"),0);
        drawZigzag(UNIT+UNIT/4,52*UNIT,-42*UNIT,UNIT+UNIT/4,Color.parseColor("#d33e38"));
        drawStar(4*UNIT,7*UNIT , UNIT,Color.parseColor("#4532c7"),0);
        drawZigzag(4*UNIT,9*UNIT,-6*UNIT,UNIT + UNIT/4,Color.parseColor("#ffb40d"));
        drawZigzag(4*UNIT,15*UNIT ,-7*UNIT,UNIT + UNIT/4,Color.parseColor("#d33e38"));
        drawDiamond(4*UNIT,26*UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));

        paint.setColor(Color.parseColor("#4532c7"));
        paint.setStyle(Paint.Style.FILL);
        // y runs 420 to 560 in steps of 7, giving 21 dots at x 56.
        for (int y = 420; y < 563; y += UNIT / 2) {
            canvas.drawCircle(4*UNIT, y, UNIT / 8f, paint);
        }

        drawDiamond(4*UNIT,841-18*UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));

        paint.setColor(Color.parseColor("#d33e38"));
        paint.setStyle(Paint.Style.FILL);
        // The int y is compared with the float bound, so the dots run 622 to 713, fourteen of
        // them.
        for (int y = 622; y < 714.85f; y += UNIT / 2) {
            canvas.drawCircle(4*UNIT, y, UNIT / 8f, paint);
        }

        drawDiamond(4*UNIT,748, (UNIT * 45) / 100, Color.parseColor("#ffb40d"));

        drawZigzag(4*UNIT,56*UNIT,-50*UNIT,UNIT + UNIT/4, Color.parseColor("#ffb40d"));


        // right column
        paint.setColor(Color.parseColor("#ffb40d"));
        paint.setStyle(Paint.Style.FILL);

        for (int y = 7 * UNIT; y < 134; y += UNIT / 2) {
            // Mirrors the left column from the right edge: 595 - 14 + 7 = 588, the same 7 in from
            // 595 as 21 is from 14 on the left.
            canvas.drawCircle(595 - UNIT + UNIT / 2f, y, UNIT / 8f, paint);
        }
        drawDiamond(595 - UNIT + UNIT/2,12*UNIT, (UNIT * 45) / 100, Color.parseColor("#4532c7"));
        drawZigzag(595 - UNIT+UNIT/4,15*UNIT,-10*UNIT,UNIT+UNIT/4,Color.parseColor("#4532c7"));
        drawStar(595 - UNIT + UNIT/2,22*UNIT , UNIT,Color.parseColor("#4532c7"),0);

        drawZigzag(595 - UNIT,24*UNIT,UNIT-23*UNIT,UNIT +UNIT/4,Color.parseColor("#ffb40d"));
        drawDiamond(595 - UNIT+UNIT/2,28*UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));

        drawZigzag(595 - UNIT+UNIT/4,30*UNIT,-25*UNIT,UNIT+UNIT/4,Color.parseColor("#4532c7"));

        drawDiamond(595 - UNIT+UNIT/2,841-22*UNIT, (UNIT * 45) / 100, Color.parseColor("#4532c7"));
        drawZigzag(595 - UNIT+UNIT/4,40*UNIT,-35*UNIT,UNIT+UNIT/4,Color.parseColor("#4532c7"));
        drawStar(595 - UNIT+UNIT/2,48*UNIT , UNIT,Color.parseColor("#4532c7"),0);
        drawZigzag(595 - UNIT+UNIT/4,52*UNIT,-42*UNIT,UNIT+UNIT/4,Color.parseColor("#d33e38"));
        drawStar(595 -4*UNIT,9*UNIT , UNIT,Color.parseColor("#d33e38"),0);
        drawZigzag(595 -4*UNIT,15*UNIT ,-7*UNIT,UNIT + UNIT/4,Color.parseColor("#d33e38"));
        drawDiamond(595 -4*UNIT,26*UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));

        paint.setColor(Color.parseColor("#4532c7"));
        paint.setStyle(Paint.Style.FILL);
        // y runs 420 to 497, giving twelve dots against 21 on the left, and the zigzag below fills
        // the space after them.
        for (int y = 420; y < 504; y += UNIT / 2) {
            canvas.drawCircle(595 - 4*UNIT, y, UNIT / 8f, paint);
        }
        // 518 - 462 gives a bound of 56, so five steps at i 0 to 48.
        drawZigzag(595 -4*UNIT,37*UNIT ,-33*UNIT,UNIT + UNIT/4, Color.parseColor("#ffb40d"));
        drawDiamond(595 -4*UNIT,841-18*UNIT, (UNIT * 45) / 100, Color.parseColor("#d33e38"));

        paint.setColor(Color.parseColor("#d33e38"));
        paint.setStyle(Paint.Style.FILL);
        for (int y = 622; y < 714.85f; y += UNIT / 2) {
            canvas.drawCircle(595 - 4*UNIT, y, UNIT / 8f, paint);
        }
        drawDiamond(595 -4*UNIT,748, (UNIT * 45) / 100, Color.parseColor("#ffb40d"));

        drawZigzag(595-4*UNIT,56*UNIT,-50*UNIT,UNIT + UNIT/4, Color.parseColor("#ffb40d"));

        // bottom row
        drawStar(8*UNIT,841 - 9*UNIT , UNIT,Color.parseColor("#d33e38"),0);

        paint.setColor(Color.parseColor("#4532c7"));
        paint.setStyle(Paint.Style.FILL);
        // y runs 756 to 819, giving ten dots at x 112.
        for (int y = 756; y < 824.18f; y += UNIT / 2) {
            canvas.drawCircle(8*UNIT, y, UNIT / 8f, paint);
        }

        drawDiamond(12*UNIT, 706, (UNIT * 45) / 100, Color.parseColor("#ffb40d"));

        // x is 168 - 3 = 165, and 728 - 630 gives a bound of 98, so nine steps at i 0 to 96.
        drawZigzag(12*UNIT - (UNIT/4), 52*UNIT, -45*UNIT, UNIT + (UNIT/4), Color.parseColor("#ffb40d"));
        drawZigzag(16*UNIT, 52*UNIT, -48*UNIT, UNIT + (UNIT/4), Color.parseColor("#ffb40d"));
        drawStar(16*UNIT, DrawingHelper.subtractProportion(UNIT,3,2, 841), UNIT,Color.parseColor("#4532c7"),0);

        drawDiamond(20*UNIT, 706, (UNIT * 45) / 100, Color.parseColor("#4532c7"));

        drawZigzag(20*UNIT - (UNIT/4), 54*UNIT, -50*UNIT, UNIT + (UNIT/4), Color.parseColor("#d33e38"));

        drawZigzag(24*UNIT - (UNIT/4), 52*UNIT, -48*UNIT, UNIT + (UNIT/4), Color.parseColor("#ffb40d"));
        drawStar(24*UNIT, DrawingHelper.subtractProportion(UNIT,3,2, 841), UNIT,Color.parseColor("#ffb40d"),0);

        drawZigzag(28*UNIT - (UNIT/4), 54*UNIT, -50*UNIT, UNIT + (UNIT/4), Color.parseColor("#d33e38"));
        drawStar(32*UNIT, 841 -  6*UNIT, UNIT,Color.parseColor("#4532c7"),0);
        paint.setColor(Color.parseColor("#4532c7"));
        paint.setStyle(Paint.Style.FILL);
        // y runs 782 to 817, giving six dots at x 448.
        for (int y = 782; y < 824.18f; y += UNIT / 2) {
            canvas.drawCircle(32*UNIT, y, UNIT / 8f, paint);
        }

        drawZigzag(36*UNIT - (UNIT/4), 52*UNIT, -48*UNIT, UNIT + (UNIT/4), Color.parseColor("#d33e38"));

        drawDiamond(36*UNIT, 807, (UNIT * 45) / 100, Color.parseColor("#d33e38"));
    }

    /**
     * Draws a four-ray star centred on (x, y), turned by rotation degrees. save and restore keep
     * that rotation out of later drawing. Each ray's x end is x + radius * sin(angle), and its y
     * end comes from DrawingHelper.cosRadians with the same angle, radius and y. The stroke width
     * uses the UNIT field, not the unit parameter.
     */
    public final void drawStar(int x, int y, int unit, int color, int rotation) {
        canvas.save();
        canvas.rotate(rotation, x, y);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UNIT / 6f);
        // four rays, each from the full radius in to half of it
        for (int degree = 0; degree < 360; degree += 90) {
            float initX = (float) (x + (unit) * Math.sin(Math.PI * degree / 180.0));
            float initY = (float) DrawingHelper.cosRadians(Math.PI * degree / 180.0, unit, y);
            // unit / 2 is integer division, so a radius of 14 gives 7 and a ray at 90 degrees
            // spans x + 7 to x + 14.
            float midX = (float) (x + (unit / 2) * Math.sin(Math.PI * degree / 180.0));
            float midY = (float) DrawingHelper.cosRadians(Math.PI * degree / 180.0, unit / 2, y);
            canvas.drawLine(initX,initY,midX,midY,paint);
        }
        canvas.restore();
    }

    /**
     * Strokes a zigzag down from (x, y) in the shared path, which is reset first so earlier shapes
     * are not drawn again. The step 3 * unit / 4 must be positive, so unit must be at least 2;
     * with 17 the step is 12 and each swing is 8.5 wide.
     */
    public final void drawZigzag(int x, int y, int height, int unit,int color) {
        canvas.save();
        canvas.rotate(0,x,y);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UNIT / 8f);
        path.reset();
        path.moveTo(x, y + unit / 4f);
        // each step goes out by half a unit and back, advancing three quarters of a unit
        for(int i=0; i<height+y; i += (3*unit/4)){
            path.lineTo(x + unit / 2f, y + i);
            path.lineTo(x, y + i + unit / 2f);
            // Each pass strokes the path built so far, so the last pass draws the whole line.
            canvas.drawPath(path,paint);
        }
        canvas.restore();

    }

    /**
     * The canvas is rotated 45 degrees about the centre, so the axis-aligned square from addRect
     * shows as a diamond. With a half-size of 6 its corners lie about 8.5 from the centre.
     */
    public final void drawDiamond(int x, int y, int radx, int color) {
        canvas.save();
        canvas.rotate(45,x,y);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UNIT / 8f);
        path.reset();
        path.addRect(x - radx, y - radx, x + radx, y + radx, Path.Direction.CCW);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * initialize runs first, and exportPdf runs last so that all the text is drawn before export.
     * A data object that is not a PartyDetails makes the cast throw ClassCastException, while null
     * passes the cast and skips the text. Both fonts are loaded from the assets on every call.
     */
    public final Bitmap createPoster(Context context, Activity activity, boolean isBordered, boolean isFullscreen, RenderRequest renderRequest) {
        Bitmap bitmap = initialize(context, isBordered, isFullscreen);
        partyDetails = (PartyDetails) renderRequest.data;
        displayFont = Typeface.createFromAsset(context.getAssets(), "Fonts/K22 Didoni.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Roboto-Regular.ttf");
        // With 14, topUNIT and leftUNIT start at 56 and minY at 14. The text block below replaces
        // leftUNIT, minY and maxY.
        UNIT = 14;
        topUNIT = UNIT * 4;
        bottomMargin = UNIT;
        minY = UNIT;
        leftUNIT = UNIT * 4;
        rightUNIT = 483;
        maxY = 0;
        fontOffset = 10;


        // With no details, only the export runs and no text is added.
        if (partyDetails != null) {
            leftUNIT = 148;
            maxY=297;
            minY=100;
            // Each addText result becomes the next start y. Subtracting 7, 14 or 28 between words
            // pulls the lines closer together.
            minY = addText(leftUNIT, minY, maxY, "TEN", Color.WHITE, Paint.Align.LEFT, 70 , displayFont, true,100);
            minY = minY - (UNIT/2);
            // The words alternate LEFT and RIGHT alignment at the same x 148, which staggers them.
            minY = addText(leftUNIT, minY, maxY, "NINE", Color.WHITE, Paint.Align.RIGHT, 60 + fontOffset , displayFont, true,100);
            minY = minY - (UNIT/2);
            minY = addText(leftUNIT, minY, maxY, "EIGHT", Color.WHITE, Paint.Align.LEFT, 40 + fontOffset , displayFont, true,100);
            minY = minY - (UNIT/2);
            minY = addText(leftUNIT, minY, maxY, "SEVEN", Color.WHITE, Paint.Align.RIGHT, 40 + fontOffset , displayFont, true,100);
            minY = minY - (UNIT/2);
            minY = addText(leftUNIT, minY, maxY, "SIX", Color.WHITE, Paint.Align.LEFT, 60 + fontOffset , displayFont, true,100);
            minY = minY - (UNIT);
            minY = addText(leftUNIT, minY, maxY, "FIVE", Color.WHITE, Paint.Align.RIGHT, 60 + fontOffset , displayFont, true, 100);
            minY = minY - (UNIT*2);
            minY = addText(leftUNIT, minY, maxY, "Four", Color.WHITE, Paint.Align.LEFT, 30 + fontOffset , displayFont, true, 100);
            // The last countdown line uses bodyFont at 32 and follows "Four" with no gap
            // adjustment.
            minY = addText(leftUNIT, minY, maxY, "Three,Two,One....", Color.WHITE, Paint.Align.LEFT, 22 + fontOffset , bodyFont,true,100);
            minY = minY + UNIT;

            // Each block resets the x and the third addText argument before its first call, so the
            // later blocks use 104/386 and then 89/416.
            leftUNIT = 104;
            maxY=386;
            // The line is "day month year time, venue". Each part is added only when non-empty, so
            // a missing date leaves a leading space or ", " at the start of the line. An all-blank
            // line is still passed to addText, while the title and RSVP lines are skipped when
            // blank.
            String eventLine = "";
            if (partyDetails.day != null && !partyDetails.day.equalsIgnoreCase("")) {
                eventLine = eventLine + partyDetails.day;
            }
            if (partyDetails.month != null && !partyDetails.month.equalsIgnoreCase("")) {
                // substring needs monthName to return at least three characters, otherwise it
                // throws StringIndexOutOfBoundsException.
                eventLine = eventLine + " " + AppUtils.monthName(partyDetails.month).substring(0, 3);
            }
            if (partyDetails.year != null && !partyDetails.year.equalsIgnoreCase("")) {
                eventLine = eventLine + " " + partyDetails.year;
            }
            if (partyDetails.time != null && !partyDetails.time.equalsIgnoreCase("")) {
                eventLine = eventLine + " " + partyDetails.time;
            }
            if (partyDetails.venue != null && !partyDetails.venue.equalsIgnoreCase("")) {
                eventLine = eventLine + ", " + partyDetails.venue;
            }
            // This heading is added whatever the details hold.
            minY = addText(leftUNIT, minY, maxY, "Let's Party in the New Year", Color.parseColor("#c9c7c8"), Paint.Align.CENTER, 12 + fontOffset, bodyFont,false, 100);
            minY = addText(leftUNIT, minY, maxY, eventLine, Color.parseColor("#c9c7c8"), Paint.Align.CENTER, 12 + fontOffset, bodyFont,false, 2);

            minY = minY + UNIT/2;
            // The title and the 7-unit gap after it are added only when the title is non-empty.
            if(partyDetails.title != null && !partyDetails.title.equalsIgnoreCase("")) {
                minY = addText(leftUNIT, minY, maxY, partyDetails.title, Color.parseColor("#c9c7c8"), Paint.Align.CENTER, 12 + fontOffset,bodyFont, false,3);
                minY = minY + UNIT/2;
            }

            leftUNIT = 89;
            maxY=416;
            String rsvpContact = "";
            // With no host but a contact number, the text reads "RSVP TO " followed by a second
            // space and then the number.
            if(partyDetails.hostName != null && !partyDetails.hostName.equalsIgnoreCase("")) {
                rsvpContact = rsvpContact + partyDetails.hostName;
            }
            if(partyDetails.contactNumber != null && !partyDetails.contactNumber.equalsIgnoreCase(""))
                rsvpContact = rsvpContact + " "+partyDetails.contactNumber;
            // When both host and number are empty, nothing is added. A host alone gives "RSVP TO "
            // followed by the host.
            if(!rsvpContact.equalsIgnoreCase("")) {
                minY = addText(leftUNIT, minY, maxY, "RSVP TO " + rsvpContact, Color.parseColor("#c9c7c8"), Paint.Align.CENTER, 12 + fontOffset,bodyFont, false,2);
            }
        }

        // Runs in both branches, after all drawing, with "New Year Party" as its argument.
        exportPdf("New Year Party");
        return bitmap;
    }
}
