/*
 * Builds a single-page New Year party invitation and returns the bitmap the base drawer creates.
 * createInvitationBitmap sets the layout numbers and fonts, then writes the title, date, time,
 * venue, RSVP and host rows from a PartyDetails, moving a shared vertical cursor down the page.
 * preparePage paints the navy page and, on page 1 only, the decorations: random dots, petal rings,
 * sunbursts, two bells, radial discs and a row of tilted trees hanging under a curve. All shape
 * helpers draw through the inherited canvas, paint and path, so each one must set the colour,
 * style, stroke and path effect it needs rather than rely on what an earlier helper left.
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
import app.render.PdfCardDrawer;
import template.PartyDetails;
import template.RenderRequest;

import java.util.Random;

/**
 * Geometry is in page units on a 595 by 841 area. The spacing fields set at the start of
 * createInvitationBitmap (rowGap above all) also size the decorations drawn by preparePage.
 */
public final class NewYearPartyCard extends PdfCardDrawer {
    /**
     * cursorY is the running vertical position of the next text row; margin is the side margin
     * used to work out contentWidth.
     */
    public int cursorY, margin;

    // Text colour and typefaces
    public String textColor;
    /**
     * Both typefaces are loaded again on every createInvitationBitmap call; lightFont is used for
     * every row except the title.
     */
    public Typeface lightFont;
    public Typeface scriptFont;

    /**
     * Base text size; each row adds its own amount to it, giving 45 for the title, 26 for most
     * rows and 30 for the host row.
     */
    public int textOffset;

    /**
     * Set from the request on each call; when it is null, no text rows are drawn but the page is
     * still exported.
     */
    public PartyDetails partyInfo;

    /**
     * The cast of request.data throws ClassCastException if the data is not a PartyDetails, while
     * a null value passes the cast. Each text row is drawn only when its field is non-null and
     * non-empty, and the date and host rows use fixed positions rather than the cursor.
     */
    public final Bitmap createInvitationBitmap(final Context context, final Activity activity, boolean firstOption, boolean secondOption, RenderRequest request) {
        Bitmap bitmap = this.initialize(context, firstOption, secondOption);


// Header

        this.partyInfo = (PartyDetails) request.data;

        // rowGap 14 is the base step for both text spacing and decoration sizes, e.g. dot radius
        // 14 / 3f, about 4.67, and bell size 14 * 80 / 100 = 11.
        this.rowGap = 14;
        this.margin = 56;
        this.bottomMargin = 14;

        // Descriptive (aka Info) Rows
        this.contentWidth = 483;
        // columnGap is the left x of the text column; with contentWidth 483 the centred rows span
        // x 56 to 539, leaving 56 on each side of the 595-wide page.
        this.columnGap = 56;
        // Sizes below are derived from this: 10 + 35 = 45 for the title, 10 + 16 = 26 for body
        // rows, 10 + 20 = 30 for the host row.
        this.textOffset = 10;

// Paint (colour etc. to apply to the text)

        this.textColor = "#ffffff";

        // Font Assets
        this.lightFont = Typeface.createFromAsset(
                context.getAssets(),
                "Fonts/NoyhSlim-Light.ttf");
        // The script face is loaded from assets and then replaced by its bold style, so only the
        // bold variant is used for the title.
        this.scriptFont = Typeface.createFromAsset(
                context.getAssets(),
                "Fonts/Andrea.otf");
        // Typeface.create asks for the bold style of the loaded face; Android draws a synthetic
        // bold when the face has no bold form.
        this.scriptFont = Typeface.create(this.scriptFont, Typeface.BOLD);


        // Without party details the header and rows are skipped entirely; exportPdf still runs
        // below.
        if (this.partyInfo != null)
        {
            // 595 - 56 * 2 = 483, the same width set earlier, so the column stays centred on the
            // page.
            this.contentWidth = 595 - this.margin * 2;

            // The title starts at 14 * 10 = 140.
            this.cursorY = this.rowGap * 10;

            // The value addText returns becomes the new cursorY, which the date line below starts
            // from.
            this.cursorY = this.addText(
                    this.columnGap,
                    this.cursorY,
                    this.contentWidth,
                    "NEW YEAR PARTY",
                    Color.parseColor(this.textColor),
                    Paint.Align.CENTER,
                    this.textOffset + 35,
                    this.scriptFont,
                    true,
                    100);


            // With no day but a month, the text starts with a single space (" month"). With
            // neither, addText is still called with an empty string.
            String text = "";

            // equalsIgnoreCase("") only matches the empty string, so a day of spaces counts as
            // present and reaches parseInt.
            if(this.partyInfo.day != null && !this.partyInfo.day.equalsIgnoreCase(""))
            {
                text += "";
                text += this.partyInfo.day;

                // The day must be a plain integer string; values such as "1st" or " 1" make
                // parseInt throw NumberFormatException, and no card is returned.
                int n = Integer.parseInt(this.partyInfo.day);

                // Examples: "1" gives "1st", "3" gives "3rd", "4" gives "4th". Values ending in
                // 1, 2 or 3 get a non-"th" suffix, except 11, 12 and 13.
                switch (n % 100 >= 11 && n % 100 <= 13 ? 0 : n % 10)
                {
                    case 1:
                        text += "st";
                        break;
                    case 2:
                        text += "nd";
                        break;
                    case 3:
                        text += "rd";
                        break;
                    default:
                        text += "th";
                        break;
                }
            }

            // The month is appended after a space, so day "22" and month "January" give "22nd
            // January".
            if(this.partyInfo.month != null && !this.partyInfo.month.equalsIgnoreCase(""))
            {
                text += " " + this.partyInfo.month;
            }

            // The return value is not stored, so the date line does not move cursorY; the next
            // rows start from the fixed 555 instead.
            addText(
                    this.columnGap,
                    this.cursorY,
                    this.contentWidth,
                    text,
                    Color.parseColor(this.textColor),
                    Paint.Align.CENTER,
                    this.textOffset + 16,
                    this.lightFont,
                    false,
                    1);

            // The rows below the artwork start at a fixed y of 555, whatever height the title and
            // date took.
            this.cursorY = 555;


            if(this.partyInfo.time != null && !this.partyInfo.time.equalsIgnoreCase(""))
            {
                // The time row starts one gap below 555, at 569, and its returned position feeds
                // the venue row.
                this.cursorY += this.rowGap;

                this.cursorY = this.addText(
                        this.columnGap,
                        this.cursorY,
                        this.contentWidth,
                        "GATE OPEN AT " + this.partyInfo.time,
                        Color.parseColor(this.textColor),
                        Paint.Align.CENTER,
                        this.textOffset + 16,
                        this.lightFont,
                        false,
                        1);
            }

            if(this.partyInfo.venue != null && !this.partyInfo.venue.equalsIgnoreCase(""))
            {
                // Two gaps (28) separate the venue from the row above; when there is no time row,
                // the venue starts at 555 + 28 = 583.
                this.cursorY += this.rowGap * 2;

                // The venue is inset by one rowGap on each side: x 70, width 483 - 28 = 455.
                this.cursorY = this.addText(
                        this.rowGap + this.columnGap,
                        this.cursorY,
                        this.contentWidth - this.rowGap * 2,
                        this.partyInfo.venue.toUpperCase(),
                        Color.parseColor(this.textColor),
                        Paint.Align.CENTER,
                        this.textOffset + 16,
                        this.lightFont,
                        false,
                        3);
            }

            // DESCRIPTIVE TEXT ROWS (Continued)

            if(this.partyInfo.contactNumber != null && !this.partyInfo.contactNumber.equalsIgnoreCase(""))
            {
                // No gap is added here, so the RSVP row follows the venue (or time) directly at
                // the returned cursorY.
                this.cursorY = this.addText(
                        this.columnGap,
                        this.cursorY,
                        this.contentWidth,
                        "RSVP TO " + this.partyInfo.contactNumber,
                        Color.parseColor(this.textColor),
                        Paint.Align.CENTER,
                        this.textOffset + 16,
                        this.lightFont,
                        false,
                        2);
            }

            if(this.partyInfo.hostName != null && !this.partyInfo.hostName.equalsIgnoreCase(""))
            {

                // The host line is always placed at y 773, near the bottom, whatever rows came
                // before it.
                this.cursorY = this.addText(
                        this.columnGap,
                        773,
                        this.contentWidth,
                        "HOSTED BY " + this.partyInfo.hostName,
                        Color.parseColor(this.textColor),
                        Paint.Align.CENTER,
                        this.textOffset + 20,
                        this.lightFont,
                        false,
                        2);
            }
        }


// Export
        this.exportPdf("New Year Party");

        // The bitmap is the one returned by initialize; this method only draws content onto the
        // card.
        return bitmap;
    }

    /**
     * Paints the page background for any page number; all decorations are drawn only when pgNo is
     * 1.
     */
    @Override
    public final void preparePage(int pgNo)
    {
        // Background
        this.paint.setColor(Color.parseColor("#00183a"));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(1);

        // Fills the whole 595 by 841 area with the navy colour before anything else is drawn over
        // it.
        this.canvas.drawRect(0, 0, 595, 841, this.paint);

        // Decorations on the first page
        if(pgNo == 1)
        {
            // SCATTERED DOTS

            this.paint.setColor(Color.parseColor("#ffbe02"));
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

            // x only counts iterations: 4, 116, 228, 340, 452 and 564 give six dots per colour, so
            // the four loops place 24 dots in total. nextInt(595) and nextInt(841) keep centres
            // inside the page, so positions change on every render.
            for(int x = 4; x <= 595; x += (this.rowGap * 8))
            {
                Random random = new Random();
                int i = random.nextInt(595);
                int j = random.nextInt(841);

                this.canvas.drawCircle(i, j, this.rowGap / 3f, this.paint);
            }

            this.paint.setColor(Color.parseColor("#ffbe02"));

            for(int x = 4; x <= 595; x += (this.rowGap * 8))
            {
                Random random = new Random();
                int i = random.nextInt(595);
                int j = random.nextInt(841);

                this.canvas.drawCircle(i, j, this.rowGap / 3f, this.paint);
            }

            this.paint.setColor(Color.parseColor("#0175a4"));

            for(int x = 4; x <= 595; x += (this.rowGap * 8))
            {
                Random random = new Random();
                int i = random.nextInt(595);
                int j = random.nextInt(841);

                this.canvas.drawCircle(i, j, this.rowGap / 3f, this.paint);
            }

            this.paint.setColor(Color.parseColor("#01acb6"));

            for(int x = 4; x <= 595; x += (this.rowGap * 8))
            {
                Random random = new Random();
                int i = random.nextInt(595);
                int j = random.nextInt(841);

                this.canvas.drawCircle(i, j, this.rowGap / 3f, this.paint);
            }

            // FLOWERY BUBBLES

            this.drawPetalRing(178, 420, "#ff888a", this.rowGap * 4);
            // Petal rings with rad 56, 28 and 28 + 7 = 35; drawPetalRing also leaves the shared
            // path pointing at a new Path object.
            this.drawPetalRing(59, 142, "#01b1ba", this.rowGap * 2);
            this.drawPetalRing(476, 420, "#01b1ba", this.rowGap * 2 + this.rowGap / 2);

            // SUNBURSTS

            drawSunburst(
                    119,
                    504,
                    this.rowGap * 2,
                    "#faa445");
            // Sunburst sizes come from rowGap: 28 for the first call, 14 here, 14 + 7 = 21 for the
            // middle three calls.
            drawSunburst(
                    476,
                    336,
                    this.rowGap,
                    "#faa445");
            drawSunburst(
                    535,
                    168,
                    this.rowGap + this.rowGap / 2,
                    "#faa445");
            drawSunburst(
                    71,
                    210,
                    this.rowGap + this.rowGap / 2,
                    "#faa445");
            drawSunburst(
                    315,
                    420,
                    this.rowGap + this.rowGap / 2,
                    "#faa445");
            // 14 + 14 / 3 gives 14 + 4 = 18 by integer division.
            drawSunburst(
                    535,
                    504,
                    this.rowGap + this.rowGap / 3,
                    "#faa445");
            drawSunburst(
                    535,
                    504,
                    this.rowGap + this.rowGap / 3,
                    "#faa445");

            // Bells
            drawBell(
                    238,
                    this.rowGap + 504,
                    (this.rowGap * 80) / 100,
                    true);
            // Both bells sit at y 518 with size 11, at x 238 and 357, which are 59.5 units either
            // side of the page centre 297.5. Each spans 44 units either side of its x, so the two
            // do not overlap.
            drawBell(
                    357,
                    this.rowGap + 504,
                    (this.rowGap * 80) / 100,
                    false);

            // Discs
            drawRadialDisc(
                    416,
                    this.rowGap + 479,
                    this.rowGap,
                    "#ff9a00");
            // Each disc has rad 14 and is drawn as a filled circle of radius 42 under the bells.
            drawRadialDisc(148, this.rowGap + 487, this.rowGap, "#ffbe00");
            drawRadialDisc(202, this.rowGap + 504, this.rowGap, "#ff9a00");

            // Fir Trees
            this.paint.setColor(Color.parseColor("#ffffff"));
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(1);

            // The eight trees hang symmetrically about x 297 with hw 28: x 52, 122, 192, 262 on
            // the left and 332, 402, 472, 542 on the right. Their tilts mirror each other (5, 3,
            // 1, 0 against 0, -1, -3, -5). Their top edges, y 20, 27 and 30 moving inward, sit
            // near the height of the curve drawn after them.
            this.drawFirTree(
                    297
                            - (this.rowGap * 18) + this.rowGap / 2,
                    this.rowGap * 2,
                    16 + this.rowGap / 2 - this.rowGap/4,
                    "#ff888a",
                    5);

            this.drawBaubleFir(297 - (this.rowGap * 13) + this.rowGap / 2,
                    this.rowGap * 2,
                    16 + this.rowGap/2 + this.rowGap/3,
                    3);

            this.drawRotatedTree(
                    297 - (this.rowGap * 8) + this.rowGap / 2,
                    this.rowGap * 2,
                    16 + this.rowGap,
                    "#e35841",
                    1);

            // (14 * 5) / 2 = 35, so the two band firs sit at x 262 and 332, each 35 from the
            // centre.
            this.drawBandFir(
                    297 - (this.rowGap * 5) / 2,
                    this.rowGap * 2,
                    16 + this.rowGap,
                    "#00acb6");

            this.drawBandFir(
                    297 + (this.rowGap * 5) / 2,
                    this.rowGap * 2,
                    16 + this.rowGap,
                    "#e65845");

            this.drawRotatedTree(
                    297 + (this.rowGap * 8) - this.rowGap / 2,
                    this.rowGap * 2,
                    16 + this.rowGap,
                    "#ff888a",
                    -1);

            this.drawBaubleFir(297 + (this.rowGap * 13) - this.rowGap / 2,
                    this.rowGap * 2,
                    16 + this.rowGap/2 + this.rowGap/3,
                    -3);

            this.drawFirTree(297 + (this.rowGap * 18) - this.rowGap / 2,
                    this.rowGap * 2,
                    16 + this.rowGap/2 - this.rowGap/4,
                    "#01adb9",
                    -5);

            // Top curve

            this.paint.setStrokeWidth(3);
            this.paint.setColor(Color.parseColor("#6a6773"));

            // The quadratic control point is at y 44, so the curve runs from y 16 at the edges
            // down to y 30 at the middle (0.25 * 16 + 0.5 * 44 + 0.25 * 16).
            this.path.reset();
            this.path.moveTo(0, 16);
            this.path.quadTo(297, 16 + this.rowGap * 2, 595, 16);
            this.canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Draws twelve stroked, petal-like loops around (x, y), each going from the centre out past
     * rad and back. It replaces the shared path with a new Path and leaves a CornerPathEffect on
     * the paint for later shapes.
     */
    public final void drawPetalRing(final int x, final int y, final String color, final int rad)
    {
        this.paint.setStrokeWidth(2);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(color));
        // The corner effect with radius rowGap (14) rounds each sharp turn of the petal outline
        // into a soft curve.
        this.paint.setPathEffect(new CornerPathEffect(this.rowGap));

        this.path = new Path();
        // 0 to 330 in steps of 30 gives 12 petals; the path is reset each time so every petal is
        // drawn on its own.
        for(int angle = 0; angle < 360; angle += 30)
        {
            this.path.reset();
            this.path.moveTo(x, y);
            this.path.lineTo(
                    (float) DrawingHelper.scaledCos(angle, rad, x),
                    (float) DrawingHelper.scaledSin(angle, rad, y));
            this.path.lineTo(
                    (float) DrawingHelper.scaledCos(angle - 4, rad + rad / 4, x),
                    (float) DrawingHelper.scaledSin(angle - 4, rad + rad / 4, y));
            this.path.lineTo(
                    (float) DrawingHelper.scaledCos(angle - 4, rad + rad / 4 +
                            rad / 4 / 2, x),
                    (float) DrawingHelper.scaledSin(angle - 4, rad + rad / 4 +
                            rad/4/2, y));
            this.path.lineTo(
                    (float) DrawingHelper.scaledCos(angle + 4, rad + rad / 4 +
                            rad/4/3, x),
                    (float) DrawingHelper.scaledSin(angle + 4, rad + rad / 4 +
                            rad/4/3, y));
            this.path.lineTo(
                    (float) DrawingHelper.scaledCos(angle + 5, rad + rad / 4 / 2, x),
                    (float) DrawingHelper.scaledSin(angle + 5, rad + rad / 4 / 2, y));
            this.path.lineTo(x, y);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Draws eight filled, pointed rays around (x, y), each a triangle rounded by a
     * CornerPathEffect of radius rad. The fill colour is set in this method to #faa445.
     */
    public final void drawSunburst(final int x, final int y, final int rad, final String color)
    {
        this.paint.setPathEffect(new CornerPathEffect(rad));

        this.paint.setColor(Color.parseColor("#faa445"));

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(rad / 3f);

        // Angles 0 to 315 in steps of 45 give 8 rays.
        for(int angle = 0; angle < 360; angle += 45)
        {
            // The base corners sit rad / 5 from the centre at angle - 90 and angle + 90, square to
            // the ray; for rad 28 that is 5 units.
            float startX1 = (float) DrawingHelper.scaledCos(angle - 90, rad / 5, x);
            float startY1 = (float) DrawingHelper.scaledSin(angle - 90, rad / 5, y);

            this.path.reset();
            this.path.moveTo(startX1, startY1);

            this.path.lineTo(startX1, startY1);

            // The tip lies rad * 3 / 2 along the ray's own angle, e.g. 42 for rad 28 and 21 for
            // rad 14.
            this.path.lineTo((float) DrawingHelper.scaledCos(angle, rad * 3 / 2, x),
                    (float) DrawingHelper.scaledSin(angle, rad * 3 / 2, y));

            float endX1 = (float) DrawingHelper.scaledCos(angle + 90, rad / 5, x);
            float endY1 = (float) DrawingHelper.scaledSin(angle + 90, rad / 5, y);

            this.path.lineTo(endX1, endY1);

            this.path.lineTo(endX1, endY1);

            this.path.close();
            this.canvas.drawPath(this.path, this.paint);
        }

        // Called with radius 0 on the shared paint once all eight rays are drawn.
        DrawingHelper.applyCornerPathEffect(0, this.paint);
    }

    /**
     * Draws a downward-pointing triangle (top edge 2 * hw wide at y1, apex at y1 + hw * 3) and
     * black band lines across it. canvas.save and restore keep the rotate call from affecting
     * later drawing.
     */
    public final void drawBandFir(final int x,
                                  final int hw,
                                  final int y1,
                                  final String color)
    {
        this.canvas.save();
        // The rotation angle is 0 here, so the band fir is drawn upright, unlike the other trees.
        this.canvas.rotate(0, x, y1);

        this.paint.setColor(Color.parseColor(color));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setPathEffect(null);

        // Triangle half-width at depth d below y1 is hw - d / 3; the band ends below are placed
        // with this in mind.
        this.path.reset();
        this.path.moveTo(x - hw, y1);
        this.path.lineTo(x + hw, y1);
        this.path.lineTo(x, y1 + hw * 3);
        this.path.close();

        this.canvas.drawPath(this.path, this.paint);

        // _3_4dW is hw / 2 (14 for hw 28) and is the depth step between bands.
        int _3_4dW = hw / 2;

        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2);

        // For hw 28, the first band's legs sit 28 - 4.67 = 23.33 from x at depth 14, exactly where
        // the triangle's sides are (28 - 14 / 3). The deeper bands likewise end on or near the
        // sides: offset 14 at depth 42 and 9.33 at depth 56.
        this.path.reset();
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW / 3f, y1);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW / 3f, y1 + _3_4dW);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 3f, y1 + _3_4dW);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 3f, y1);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW / 2f + _3_4dW / 4f, y1 + _3_4dW * 2);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 2f - _3_4dW / 4f, y1 + _3_4dW * 2);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 2f - _3_4dW / 4f, y1);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW, y1);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW, y1 + _3_4dW * 3);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW, y1 + _3_4dW * 3);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW + _3_4dW / 3f, y1);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW + _3_4dW / 3f, y1 + _3_4dW * 4);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW - _3_4dW / 3f, y1 + _3_4dW * 4);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW - _3_4dW / 3f, y1);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW + _3_4dW / 2f + _3_4dW / 6f, y1);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW + _3_4dW / 2f + _3_4dW / 6f, y1 + _3_4dW * 5);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW - _3_4dW / 2f - _3_4dW / 6f, y1 + _3_4dW * 5);
        this.canvas.drawPath(this.path, this.paint);

        // The last stroke runs down the centre from y1 to y1 + _3_4dW * 6, which is the apex at y1
        // + hw * 3.
        this.path.reset();
        this.path.moveTo(x, y1);
        this.path.lineTo(x, y1 + _3_4dW * 6);

        this.canvas.drawPath(this.path, this.paint);

        // Restoring here undoes the save at the top, so the next helper starts with an unrotated
        // canvas.
        this.canvas.restore();
    }

    /**
     * Draws a filled circle of radius rad * 3, then three rings of short black arcs just inside it
     * on the upper-left side. Android arc angles run clockwise from the positive x axis, so 150 to
     * 250 degrees covers the left edge up toward the top.
     */
    public final void drawRadialDisc(final int x, final int y, final int rad, final String color)
    {
        this.paint.setColor(Color.parseColor(color));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(rad / 6f);

        // With rad 14 the disc has radius 42, and the stroke width is 14 / 6f, about 2.33.
        this.canvas.drawCircle(x, y, rad * 3, this.paint);

        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.STROKE);

        // Outer layer
        for(int a = 160; a < 250; a += 23)
        {
            // Outer ring at radius 14 * 280 / 100 = 39; start angles 160, 183, 206 and 229 give
            // four 18-degree arcs.
            this.canvas.drawArc(x - (rad * 280) / 100,
                    y - (rad * 280) / 100,
                    x + (rad * 280) / 100,
                    y + (rad * 280) / 100,
                    a,
                    18,
                    false,
                    this.paint);
        }

        // Middle layer
        for(int a = 150; a < 250; a += 27)
        {
            // Middle ring at radius 35; start angles 150, 177, 204 and 231 give four 20-degree
            // arcs.
            this.canvas.drawArc(x - (rad * 255) / 100,
                    y - (rad * 255) / 100,
                    x + (rad * 255) / 100,
                    y + (rad * 255) / 100,
                    a,
                    20,
                    false,
                    this.paint);
        }

        // Inner layer
        for(int a = 160; a < 250; a += 31)
        {
            // Inner ring at radius 31; start angles 160, 191 and 222 give three 22-degree arcs,
            // because 253 fails the loop test.
            this.canvas.drawArc(x - (rad * 225) / 100,
                    y - (rad * 225) / 100,
                    x + (rad * 225) / 100,
                    y + (rad * 225) / 100,
                    a,
                    22,
                    false,
                    this.paint);
        }
    }

    /**
     * Draws a yellow downward triangle like the other trees, tilted by angle degrees, with nine
     * small black dots inside it. It clears the path effect first, so the triangle keeps sharp
     * corners.
     */
    public final void drawBaubleFir(final int x,
                                    final int hw,
                                    final int y1,
                                    final int angle)
    {
        this.canvas.save();

        // The pivot (x, y1) is the middle of the top edge, so the tree swings about its hanging
        // point.
        this.canvas.rotate(angle, x, y1);

        this.paint.setColor(Color.parseColor("#ffbe00"));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setPathEffect(null);

        this.path.reset();
        this.path.moveTo(x - hw, y1);
        this.path.lineTo(x + hw, y1);
        this.path.lineTo(x, y1 + hw * 3);
        this.path.close();

        this.canvas.drawPath(this.path, this.paint);

        // _1_3dW is hw / 3 (9 for hw 28); the rows of dots sit at depths 9, 27, 36 and 45, and the
        // end dot at 63, all above the apex at 84, each with radius hw / 13f, about 2.15.
        int _1_3dW = hw / 3;

        this.paint.setColor(Color.parseColor("#000000"));

        // Row 1 of Baubles
        this.canvas.drawCircle(x - _1_3dW * 2, y1 + _1_3dW, hw / 13f, this.paint);
        this.canvas.drawCircle(x, y1 + _1_3dW, hw / 13f, this.paint);
        this.canvas.drawCircle(x + _1_3dW * 2, y1 + _1_3dW, hw / 13f, this.paint);

        // Row 2 of Baubles
        this.canvas.drawCircle(x - _1_3dW, y1 + _1_3dW * 3, hw / 13f, this.paint);
        this.canvas.drawCircle(x + _1_3dW / 2f, y1 + _1_3dW * 3, hw / 13f, this.paint);
        this.canvas.drawCircle(x + _1_3dW * 2 - _1_3dW / 2f, y1 + _1_3dW * 3, hw / 13f, this.paint);

        // Row 3 of Baubles
        this.canvas.drawCircle(x - _1_3dW - _1_3dW / 2f, y1 + _1_3dW * 4, hw / 13f, this.paint);
        this.canvas.drawCircle(x - _1_3dW + _1_3dW / 2f, y1 + _1_3dW * 5, hw / 13f, this.paint);

        // End Bauble
        this.canvas.drawCircle(x, y1 + _1_3dW * 7, hw / 13f, this.paint);

        // Undoes the rotation so later shapes are not tilted.
        this.canvas.restore();
    }

    /**
     * Draws a filled downward triangle in col, tilted by angle about the middle of its top edge,
     * then five black diagonal strokes across it. It clears the path effect so the triangle keeps
     * sharp corners.
     */
    public final void drawFirTree(final int x,
                                  final int hw,
                                  final int y1,
                                  final String col,
                                  final int angle)
    {
        this.canvas.save();
        this.canvas.rotate(angle, x, y1);

        this.paint.setColor(Color.parseColor(col));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setPathEffect(null);

        this.path.reset();
        this.path.moveTo(x - hw, y1);
        this.path.lineTo(x + hw, y1);
        this.path.lineTo(x, y1 + hw * 3);
        this.path.close();

        this.canvas.drawPath(this.path, this.paint);

        // _3_4dW is hw / 2 and sets the depth step of the strokes.
        int _3_4dW = hw / 2;

        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2);

        // For hw 28, this stroke runs from (x - 23.33, y1 + 14), which lies on the left side of
        // the triangle, up to the middle of the top edge. The next four strokes start lower on the
        // left and rise toward the right.
        this.canvas.drawLine(x - _3_4dW * 2 + _3_4dW / 3f, y1 + _3_4dW, x, y1, this.paint);
        this.canvas.drawLine(x - _3_4dW * 2 + _3_4dW / 2f + _3_4dW / 4f, y1 + _3_4dW * 2,
                x + _3_4dW * 3 - _3_4dW, y1, this.paint);
        this.canvas.drawLine(x - _3_4dW * 2 + _3_4dW, y1 + _3_4dW * 3, x + _3_4dW * 2 - _3_4dW / 2f, y1 + _3_4dW + _3_4dW / 2f, this.paint);
        this.canvas.drawLine(x - _3_4dW + _3_4dW / 3f, y1 + _3_4dW * 4, x + _3_4dW, y1 + _3_4dW * 3, this.paint);
        this.canvas.drawLine(x - _3_4dW + _3_4dW / 2f + _3_4dW / 6f, y1 + _3_4dW * 5, x + _3_4dW - _3_4dW / 2f, y1 + _3_4dW * 4 + _3_4dW / 2f, this.paint);

        this.canvas.restore();
    }

    /**
     * Draws a filled downward triangle in col, tilted by angle about the middle of its top edge,
     * then four black zigzag garlands across it, rounded by a CornerPathEffect of radius hw.
     */
    public final void drawRotatedTree(final int x,
                                      final int hw,
                                      final int y1,
                                      final String col,
                                      final int angle)
    {
        this.canvas.save();
        this.canvas.rotate(angle, x, y1);

        this.paint.setColor(Color.parseColor(col));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.path.reset();

        this.path.moveTo(x - hw, y1);
        this.path.lineTo(x + hw, y1);
        this.path.lineTo(x, y1 + hw * 3);
        this.path.close();

        this.canvas.drawPath(this.path, this.paint);

        int _3_4dW = hw / 2;

        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2);
        // With radius hw (28) the corner effect turns each zigzag into a wavy line; it is set
        // after the triangle is drawn, so it only changes the garlands.
        this.paint.setPathEffect(new CornerPathEffect(hw));

        // Zigzag garlands across the tree
        this.path.reset();
        // Each garland steps up and down by _3_4dW / 3 around its own row depth (14, 28, 42, 56
        // for hw 28), growing narrower lower down as the triangle narrows.
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW / 3f, y1 + _3_4dW);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW / 2f + _3_4dW / 3f, y1 + _3_4dW - _3_4dW / 3f);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW / 2f + _3_4dW, y1 + _3_4dW + _3_4dW / 3f);
        this.path.lineTo(x, y1 + _3_4dW - _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW / 2f, y1 + _3_4dW + _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW, y1 + _3_4dW - _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 3f, y1 + _3_4dW);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW * 2 + _3_4dW / 2f + _3_4dW / 6f, y1 + _3_4dW * 2);
        this.path.lineTo(x - _3_4dW * 2 + _3_4dW / 2f + _3_4dW / 2f, y1 + _3_4dW * 2 - _3_4dW / 3f);
        this.path.lineTo(x - _3_4dW + _3_4dW / 2f + _3_4dW / 4f, y1 + _3_4dW * 2 + _3_4dW / 3f);
        this.path.lineTo(x - _3_4dW + _3_4dW / 2f + _3_4dW / 2f, y1 + _3_4dW * 2 - _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW / 2f + _3_4dW / 3f, y1 + _3_4dW * 2 + _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 2f - _3_4dW / 4f, y1 + _3_4dW * 2 - _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW * 2 - _3_4dW / 2f - _3_4dW / 4f, y1 + _3_4dW * 2);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW, y1 + _3_4dW * 3);
        this.path.lineTo(x - _3_4dW + _3_4dW / 3f, y1 + _3_4dW * 3 - _3_4dW / 3f);
        this.path.lineTo(x - _3_4dW + _3_4dW / 3f + _3_4dW / 2f, y1 + _3_4dW * 3 + _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW / 3f, y1 + _3_4dW * 3 - _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW / 3f + _3_4dW / 2f, y1 + _3_4dW * 3 + _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW, y1 + _3_4dW * 3);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(x - _3_4dW + _3_4dW / 3f, y1 + _3_4dW * 4);
        this.path.lineTo(x - _3_4dW + _3_4dW / 3f + _3_4dW / 3f, y1 + _3_4dW * 4 - _3_4dW / 3f);
        this.path.lineTo(x - _3_4dW / 2f + _3_4dW / 3f + _3_4dW / 3f, y1 + _3_4dW * 4 + _3_4dW / 3f);
        this.path.lineTo(x + _3_4dW - _3_4dW / 3f, y1 + _3_4dW * 4);
        this.canvas.drawPath(this.path, this.paint);

        // Called with radius 0 on the shared paint before the canvas is restored.
        DrawingHelper.applyCornerPathEffect(0, this.paint);

        this.canvas.restore();
    }

    /**
     * Draws, as an outline, a shape with a wide base at y: a narrow stem up to y - rad * 7, a
     * curved flare, straight sides up to y - rad * 23, and 8 * rad across. It then fills a yellow
     * inner shape and adds white dots. With rad 11 at y 518 the top edge is at 265.
     */
    public final void drawBell(final int x,
                               final int y,
                               final int rad,
                               final boolean singleSize)
    {
        // Rounds the outline's corners with radius rad / 2, 5.5 for rad 11; the same effect stays
        // on the paint for the inner fill.
        this.paint.setPathEffect(new CornerPathEffect(rad / 2f));

        this.paint.setColor(Color.parseColor("#05acb7"));

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(rad / 6f);

        this.path.reset();
        // The outline starts at the bottom centre, goes left along the base and up the left side,
        // crosses the top, comes down the right side in mirror image, and close() joins it back
        // along the base.
        this.path.moveTo(x, y);

        this.path.lineTo(x - rad * 4, y);
        this.path.lineTo(x - rad * 4, y - rad / 2f);
        this.path.lineTo(x - rad / 3f, y - (rad * 3) / 2.0f);

        this.path.lineTo(x - rad / 2f, y - rad * 7);
        this.path.lineTo(x - rad / 2f, y - rad * 7);

        // The curve flares from the stem at (x - rad / 2, y - 7 * rad) out to the full half-width
        // 4 * rad at y - 12 * rad.
        this.path.quadTo(x - rad * 3 - rad / 2f, y - rad * 8, x - rad * 4, y - rad * 12);

        this.path.lineTo(x - rad * 4, y - rad * 23);
        this.path.lineTo(x - rad * 4, y - rad * 23);

        this.path.lineTo(x + rad * 4, y - rad * 23);
        this.path.lineTo(x + rad * 4, y - rad * 23);
        this.path.lineTo(x + rad * 4, y - rad * 12);

        this.path.quadTo(x + rad * 3 + rad / 2f, y - rad * 8, x + rad / 2f, y - rad * 7);

        this.path.lineTo(x + rad / 3f, y - (rad * 3) / 2.0f);
        this.path.lineTo(x + rad * 4, y - rad / 2f);
        this.path.lineTo(x + rad * 4, y);

        this.path.close();

        this.canvas.drawPath(this.path, this.paint);

        // Inner Bell
        this.paint.setColor(Color.parseColor("#ffbe00"));
        this.paint.setStyle(Paint.Style.FILL);

        this.path.reset();
        // The inner shape starts at (x, y - 8 * rad) and stays rad / 2 inside the outline's
        // straight sides.
        this.path.moveTo(x, y - rad * 8);

        this.path.quadTo(x - rad * 3, y - rad * 8, x - rad * 4 + rad / 2f, y - rad * 12);

        this.path.lineTo(x - rad * 4 + rad / 2f, y - rad * 23);
        this.path.lineTo(x - rad * 4 + rad / 2f, y - rad * 23);

        this.path.lineTo(x + rad * 4 - rad / 2f, y - rad * 23);
        this.path.lineTo(x + rad * 4 - rad / 2f, y - rad * 23);

        this.path.lineTo(x + rad * 4 - rad / 2f, y - rad * 12);

        this.path.quadTo(x + rad * 3, y - rad * 8, x, y - rad * 8);

        // The inner path is never closed, but a FILL style fills it as if its last point joined
        // back to the first.
        this.canvas.drawPath(this.path, this.paint);

        // Baubles Inside Bell
        this.paint.setColor(Color.parseColor("#ffffff"));
        this.paint.setStyle(Paint.Style.FILL);

        // The flag only picks one of two dot layouts: true draws 9 dots (3 of radius rad / 2, 6 of
        // rad / 4), false draws 10 (4 large, 6 small); both keep the dots between y - rad * 10 and
        // y - rad * 21.
        if (singleSize)
        {
            this.canvas.drawCircle(x + rad, y - rad * 10, rad / 2f, this.paint);
            this.canvas.drawCircle(x - rad, y - rad * 20, rad / 2f, this.paint);
            this.canvas.drawCircle(x - rad * 2, y - rad * 16, rad / 2f, this.paint);
            this.canvas.drawCircle(x + rad * 2, y - rad * 21, rad / 4f, this.paint);
            this.canvas.drawCircle(x + rad, y - rad * 20, rad / 4f, this.paint);
            this.canvas.drawCircle(x, y - rad * 14, rad / 4f, this.paint);
            this.canvas.drawCircle(x + rad / 2f, y - rad * 15, rad / 4f, this.paint);
            this.canvas.drawCircle(x - rad, y - rad * 16, rad / 4f, this.paint);
            this.canvas.drawCircle(x + rad * 3, y - rad * 15, rad / 4f, this.paint);
        }
        else
        {
            this.canvas.drawCircle(x - rad, y - rad * 11, rad / 2f, this.paint);
            this.canvas.drawCircle(x + rad, y - rad * 21, rad / 2f, this.paint);
            this.canvas.drawCircle(x + rad * 3, y - rad * 17, rad / 2f, this.paint);
            this.canvas.drawCircle(x - rad * 2, y - rad * 19, rad / 4f, this.paint);
            this.canvas.drawCircle(x + rad, y - rad * 20, rad / 4f, this.paint);
            this.canvas.drawCircle(x, y - rad * 14, rad / 4f, this.paint);
            this.canvas.drawCircle(x - rad / 2f, y - rad * 14, rad / 4f, this.paint);
            this.canvas.drawCircle(x + rad, y - rad * 13, rad / 4f, this.paint);
            this.canvas.drawCircle(x + rad * 3, y - rad * 14, rad / 4f, this.paint);
            this.canvas.drawCircle(x, y - rad * 17, rad / 2f, this.paint);
        }
    }

}
