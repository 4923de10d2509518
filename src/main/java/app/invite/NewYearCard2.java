/*
 * Draws a one-page New Year party invitation and exports it as a PDF. renderCard sets layout units
 * on inherited fields, writes fixed headings and the date, time, venue and RSVP text from the
 * request's PartyDetails, then calls exportPdf. preparePage fills every page with the dark
 * background. On page 1 only, it also draws rosettes, gold brackets, a dashed box and a divider
 * with ornaments, using drawRosette, drawLeftOrnament and drawRightOrnament. These methods share
 * the inherited paint, canvas and path objects, so each drawing step sets or resets the paint
 * state it needs first.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

public final class NewYearCard2 extends PdfCardDrawer {
    public Typeface boldTypeface;
    public int baseTextSize;
    public PartyDetails details;
    public Typeface titleTypeface;
    /**
     * Gold used for every heading and frame line; the drawing methods parse the same hex value
     * again instead of reading this field.
     */
    public final int goldColor = Color.parseColor("#d89644");
    /**
     * Painted over the whole canvas at the start of each page, before any decoration.
     */
    public final int backgroundColor = Color.parseColor("#2d3349");

    /**
     * Decoration is centred on x 297.5, half of the 595 width that renderCard also uses for
     * centring. Sizes are multiples of defaultMaxLines, which renderCard sets to 14.
     */
    @Override
    public final void preparePage(int page) {
        final NewYearCard2 this_ = this;
        this_.canvas.drawColor(this_.backgroundColor);
        if(page == 1) {
            // With unit 14, the rosettes sit at y 112, 490 and 630 with sizes 168, 140 and 56. The
            // second and third are centred on the page edges x 0 and 595, so only the inner half
            // of each shows.
            this_.drawRosette(481.95F, 8 * this_.defaultMaxLines, 12 * this_.defaultMaxLines);
            this_.drawRosette(0.0F, 35 * this_.defaultMaxLines, 10 * this_.defaultMaxLines);
            this_.drawRosette(595.0F, 45 * this_.defaultMaxLines, 4 * this_.defaultMaxLines);
            // With unit 14: topY is 140, bsize 70 and h10 7, so the corner rounding radius is 3.5.
            float mx = 297.5F;
            float topY = 10 * this_.defaultMaxLines;
            float bsize = 5 * this_.defaultMaxLines;
            float h10 = bsize / 10.0F;
            this_.paint.reset();
            this_.paint.setAntiAlias(true);
            this_.paint.setStyle(Paint.Style.STROKE);
            this_.paint.setColor(Color.parseColor("#d89644"));
            this_.paint.setStrokeWidth(2.0F);
            this_.paint.setPathEffect(new CornerPathEffect(h10 / 2.0F));
            // Brackets framing the top of the card, each with an outer double outline
            Path bracket = new Path();
            bracket.reset();
            // Left bracket opens toward the centre: it runs from innerLeft 227.5 out to startX
            // 122.5, then down to bottomY 350.
            float innerLeft = mx - bsize;
            bracket.moveTo(innerLeft, topY);
            float startX = mx - 5.0F * bsize / 2.0F;
            bracket.lineTo(startX, topY);
            float bottomY = 3.0F * bsize + topY;
            bracket.lineTo(startX, bottomY);
            bracket.lineTo(innerLeft, bottomY);
            this_.canvas.drawPath(bracket, this_.paint);
            bracket.reset();
            float innerRight = bsize + mx;
            bracket.moveTo(innerRight, topY);
            float endX = 5.0F * bsize / 2.0F + mx;
            bracket.lineTo(endX, topY);
            bracket.lineTo(endX, bottomY);
            bracket.lineTo(innerRight, bottomY);
            this_.canvas.drawPath(bracket, this_.paint);
            bracket.reset();
            // Outer outline of the left bracket, offset by h10 on each side, steps in and out at
            // each corner to cut a square notch.
            bracket.moveTo(innerLeft - h10, topY - h10);
            bracket.lineTo(startX + h10, topY - h10);
            bracket.lineTo(startX + h10, topY + h10);
            bracket.lineTo(startX - h10, topY + h10);
            bracket.lineTo(startX - h10, bottomY - h10);
            bracket.lineTo(startX + h10, bottomY - h10);
            bracket.lineTo(startX + h10, bottomY + h10);
            bracket.lineTo(innerLeft - h10, bottomY + h10);
            this_.canvas.drawPath(bracket, this_.paint);
            bracket.reset();
            // Mirrors the notched left outline around endX 472.5.
            bracket.moveTo(innerRight + h10, topY - h10);
            bracket.lineTo(endX - h10, topY - h10);
            bracket.lineTo(endX - h10, topY + h10);
            bracket.lineTo(endX + h10, topY + h10);
            bracket.lineTo(endX + h10, bottomY - h10);
            bracket.lineTo(endX - h10, bottomY - h10);
            bracket.lineTo(endX - h10, bottomY + h10);
            bracket.lineTo(innerRight + h10, bottomY + h10);
            this_.canvas.drawPath(bracket, this_.paint);
            // Resetting drops the CornerPathEffect, so the dashed box gets square corners and only
            // the dash effect.
            this_.paint.reset();
            this_.paint.setAntiAlias(true);
            this_.paint.setStyle(Paint.Style.STROKE);
            this_.paint.setColor(Color.parseColor("#d89644"));
            this_.paint.setStrokeWidth(2.0F);
            this_.paint.setPathEffect(new DashPathEffect(new float[]{5.0F, 5.0F}, 0.0F));
            // With unit 14, the box runs from x 206.5 to 388.5, spanning the gap between the
            // brackets, and its lower edge is at topY + h10 = 147.
            this_.canvas.drawRect(innerLeft - 3.0F * h10, DrawingHelper.proportionalOffset(h10, 5.0F, 2.0F, topY), innerRight + 3.0F * h10, topY + h10, this_.paint);
            // Reset again so the divider and dots are drawn solid, not dashed. The ornament
            // methods set only style, colour and width, so they rely on this reset.
            this_.paint.reset();
            this_.paint.setAntiAlias(true);
            int sy = 35 * this_.defaultMaxLines;
            this_.paint.setStyle(Paint.Style.STROKE);
            this_.paint.setColor(Color.parseColor("#d89644"));
            this_.paint.setStrokeWidth(2.0F);
            // Divider y is 490 + 14/3 + 14/10 ≈ 496.07; it runs from x 248 to 346, with filled
            // dots of radius 3.5 at both ends.
            this_.canvas.drawLine((297 - 4 * this_.defaultMaxLines) + this_.defaultMaxLines / 2.0F, (float) sy + this_.defaultMaxLines / 3.0F + this_.defaultMaxLines / 10.0F, ((float) (297 + this_.defaultMaxLines * 4) - this_.defaultMaxLines / 2.0F), (float) sy + this_.defaultMaxLines / 3.0F + this_.defaultMaxLines / 10.0F, this_.paint);
            this_.paint.setStyle(Paint.Style.FILL);
            this_.canvas.drawCircle((297 - 4 * this_.defaultMaxLines) + this_.defaultMaxLines / 2.0F, (float) sy + this_.defaultMaxLines / 3.0F + this_.defaultMaxLines / 10.0F, this_.defaultMaxLines / 4.0F, this_.paint);
            this_.canvas.drawCircle(((float) 297 + this_.defaultMaxLines * 4 - this_.defaultMaxLines / 2.0F), (float) sy + this_.defaultMaxLines / 3.0F + this_.defaultMaxLines / 10.0F, this_.defaultMaxLines / 4.0F, this_.paint);
            // Integer arithmetic truncates: 35*14/100 = 4 and 28*14/100 = 3. The left ornaments
            // sit at x 283 and 269, the smaller one 14/10 = 1 unit lower.
            this_.drawLeftOrnament(297 - this_.defaultMaxLines, sy, 35 * this_.defaultMaxLines / 100);
            this_.drawLeftOrnament(297 - this_.defaultMaxLines * 2, sy + this_.defaultMaxLines / 10, 28 * this_.defaultMaxLines / 100);
            this_.paint.setStyle(Paint.Style.STROKE);
            // Small centre motif: arcTop is 483, arcSize 3.5, and arcLeft is truncated to 293. Two
            // arcs on boxes spanning x 289.5–296.5 and 296.5–303.5 sit side by side, then a helper
            // curve and a quadTo bring the outline back toward the left arc.
            int arcTop = sy - this_.defaultMaxLines / 2;
            float arcSize = this_.defaultMaxLines / 4.0F;
            this_.paint.setColor(Color.parseColor("#d89644"));
            this_.paint.setStrokeWidth(2.0F);
            this_.path.reset();
            float arcLeft = (int) (297 - arcSize);
            float arcY = arcTop;
            this_.path.moveTo(arcLeft, arcY);
            float arcMid = arcLeft + arcSize;
            float arcBottom = 2.0F * arcSize + arcY;
            this_.path.addArc(arcLeft - arcSize, arcY, arcMid, arcBottom, 190.0F, 170.0F);
            float arcRight = 3.0F * arcSize + arcLeft;
            // forceMoveTo true starts this arc as a new contour rather than joining it to the
            // first arc with a straight segment.
            this_.path.arcTo(arcMid, arcY, arcRight, arcBottom, 180.0F, 170.0F, true);
            DrawingHelper.quadToScaledY(arcSize, 3.5F, arcY, this_.path, arcRight, arcBottom, arcMid);
            this_.path.quadTo(arcLeft - 1.3F * arcSize, arcBottom, DrawingHelper.proportionalOffset(arcSize, 9.0F, 10.0F, arcLeft), arcSize / 2.0F + arcY);
            this_.canvas.drawPath(this_.path, this_.paint);
            // Mirrors the left pair at x 311 and 325, with radii 4 and 3.
            this_.drawRightOrnament(this_.defaultMaxLines + 297, sy, 35 * this_.defaultMaxLines / 100);
            this_.drawRightOrnament(297 + this_.defaultMaxLines * 2, sy + this_.defaultMaxLines / 10, 28 * this_.defaultMaxLines / 100);
        }
    }

    /**
     * Draws a muted blue starburst centred on (cx, cy) as three stroked rings plus two rings of
     * dots, all scaled by r = size / 4. Every point is placed by angle in radians and radius
     * around the centre.
     */
    public final void drawRosette(float cx, float cy, float size) {
        final NewYearCard2 this_ = this;
        float r = size / 4;
        // Resetting first clears any path effect left over from earlier drawing.
        this_.paint.reset();
        this_.paint.setAntiAlias(true);
        this_.paint.setStyle(Paint.Style.STROKE);
        this_.paint.setColor(Color.parseColor("#37405f"));
        float thin = r / 10;
        this_.paint.setStrokeWidth(thin);
        Path path = new Path();
        Path path2 = new Path();
        path.reset();
        // Inner star has 18 spikes: tips at r + 10 on multiples of 20 degrees and valleys at r on
        // the 10-degree offsets. For size 168, r is 42, so the tips reach radius 52.
        float outer = 10.0F + r;
        path.moveTo((float) DrawingHelper.cosRadians(0.0, outer, cx), (float) k_2.e(0.0, outer, cy));
        int deg2;
        for(deg2 = 0; deg2 < 360; deg2 += 20) {
            path.lineTo((float) DrawingHelper.cosRadians(Math.PI * ((float) (deg2 + 10)) / 180.0D, r, cx), (float) k_2.e(Math.PI * ((float) (deg2 + 10)) / 180.0D, r, cy));
            path.lineTo((float) DrawingHelper.cosRadians(Math.PI * (deg2 + 20) / 180.0D, outer, cx), (float) k_2.e(Math.PI * (deg2 + 20) / 180.0D, outer, cy));
        }

        path.close();
        this_.canvas.drawPath(path, this_.paint);
        // The middle ring uses 24 steps of 15 degrees. path starts at a2 = 2.5r and gets a point
        // at 2r on each half step. path2 starts at a1 = 5.5r and gets a point at 4.5r on each half
        // step.
        float a2 = 5.0F * r / 2.0F;
        path.reset();
        path.moveTo((float) DrawingHelper.cosRadians(0.0, a2, cx), (float) k_2.e(0.0, a2, cy));
        float a1 = 11.0F * r / 2.0F;
        path2.reset();
        path2.moveTo((float) DrawingHelper.cosRadians(0.0, a1, cx), (float) k_2.e(0.0, a1, cy));
        for(int deg1 = 0; deg1 < 360; deg1 += 15) {
            path.lineTo((float) DrawingHelper.cosRadians(Math.PI * ((float) deg1 + 7.5F) / 180.0D, 2.0F * r, cx), (float) k_2.e(Math.PI * ((float) deg1 + 7.5F) / 180.0D, 2.0F * r, cy));
            path2.lineTo((float) DrawingHelper.cosRadians(Math.PI * ((float) deg1 + 7.5F) / 180.0D, 9.0F * r / 2.0F, cx), (float) k_2.e(Math.PI * ((float) deg1 + 7.5F) / 180.0D, 9.0F * r / 2.0F, cy));
            // InvitationUtils.lineToCosine receives path and the full-step point at radius a2. Its
            // return value is used as the x of path2's full-step point at radius a1.
            path2.lineTo((float) InvitationUtils.lineToCosine(path, (float) DrawingHelper.cosRadians(Math.PI * (deg1 + 15) / 180.0D, a2, cx), (float) k_2.e(Math.PI * (deg1 + 15) / 180.0D, a2, cy), Math.PI * (deg1 + 15) / 180.0D, a1, cx), (float) k_2.e(Math.PI * (deg1 + 15) / 180.0D, a1, cy));
        }

        path.close();
        path2.close();
        this_.canvas.drawPath(path, this_.paint);
        // path2 is stroked at r/5, twice the r/10 used for the two inner rings.
        this_.paint.setStrokeWidth(r / 5.0F);
        this_.canvas.drawPath(path2, this_.paint);
        this_.paint.setStyle(Paint.Style.FILL);

        // 36 dot positions, one every 10 degrees; the float counter stays exact, so the int cast
        // stops at 360. Dots of radius r/6 sit at 3.5r, and dots of radius r/10 at 4r.
        for(float deg = 0.0F; (int)deg < 360; deg += 10.0F) {
            this_.canvas.drawCircle((float)DrawingHelper.cosRadians(Math.PI * deg / 180.0D, 7.0F * r / 2.0F, cx), (float)k_2.e(Math.PI * deg / 180.0D, 7.0F * r / 2.0F, cy), r / 6.0F, this_.paint);
            this_.canvas.drawCircle((float)DrawingHelper.cosRadians(Math.PI * deg / 180.0D, 4.0F * r, cx), (float)k_2.e(Math.PI * deg / 180.0D, 4.0F * r, cy), thin, this_.paint);
        }

    }

    /**
     * details comes from a cast of renderRequest.data, so data of another type throws
     * ClassCastException. If details is null, all text is skipped, but the PDF is still exported.
     */
    public final Bitmap renderCard(Context con, Activity activity, boolean downloadMediaFrames, boolean downloadMusic, RenderRequest renderRequest) {
        final NewYearCard2 this_ = this;
        Bitmap bmp = this_.initialize(con, downloadMediaFrames, downloadMusic);
        this_.details = (PartyDetails)renderRequest.data;
        // The layout fields serve as plain numbers here: rowGap holds the x of the current block,
        // columnGap its y, and contentWidth its width. leftMargin 483 is the base that widths are
        // taken as percentages of.
        this_.defaultMaxLines = 14;
        this_.topMargin = 56;
        this_.bottomMargin = 1 * this_.defaultMaxLines;
        this_.rowGap = 4 * this_.defaultMaxLines;
        this_.leftMargin = 483;
        this_.contentWidth = 483;
        this_.baseTextSize = 10;
        this_.titleTypeface = Typeface.createFromAsset(con.getAssets(), "Fonts/OrionRoman.ttf");
        this_.boldTypeface = Typeface.createFromAsset(con.getAssets(), "Fonts/Poppins-Regular.otf");
        this_.boldTypeface = Typeface.create(this_.boldTypeface, Typeface.BOLD);
        if(this_.details != null) {
            // 80% of 483 is 386 after integer division, and (595 - 386) / 2 = 104 centres that
            // width.
            this_.contentWidth = 80 * this_.leftMargin / 100;
            this_.rowGap = (595 - this_.contentWidth) / 2;
            // Text starts at y 126. addText returns a y below the drawn text, and that y becomes
            // the next starting y.
            int k = 9 * this_.defaultMaxLines;
            this_.columnGap = k;
            k = this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, "WELCOME TO", this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 7, this_.titleTypeface, false, 1);
            k += 2 * this_.defaultMaxLines;
            this_.columnGap = k;
            // The title's returned y is discarded, and NEW YEAR starts at the fixed y 21*14 - 14/4
            // = 291.
            if(this_.details.title != null && !this_.details.title.equalsIgnoreCase("")) {
                this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, this_.details.title, this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 75, this_.titleTypeface, false, 1);
            }

            k = 21 * this_.defaultMaxLines - this_.defaultMaxLines / 4;
            this_.columnGap = k;
            k = this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, "NEW YEAR", this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 22, this_.titleTypeface, false, 1);
            // PARTY starts 14/5 = 2 units below the y returned for NEW YEAR.
            k += this_.defaultMaxLines / 5;
            this_.columnGap = k;
            this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, "PARTY", this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 22, this_.titleTypeface, false, 1);
            // Top of the date / venue block, shared by both columns and the frame lines
            int detailsTop = 38 * this_.defaultMaxLines;
            // Left column: x returns to 104, and its width is 30% of 483 minus two units, 144 - 28
            // = 116. Its text is right-aligned toward the divider.
            this_.columnGap = detailsTop + this_.defaultMaxLines;
            this_.contentWidth = 80 * this_.leftMargin / 100;
            this_.rowGap = (595 - this_.contentWidth) / 2;
            this_.contentWidth = 30 * this_.leftMargin / 100 - 2 * this_.defaultMaxLines;
            // The date is the first three characters of the month name, then a comma and the day
            // when one is set; substring(0, 3) needs monthName to return at least three
            // characters.
            String date = "";
            if(this_.details.month != null && !this_.details.month.equalsIgnoreCase("")) {
                date = date + AppUtils.monthName(this_.details.month).substring(0, 3);
            }
            if(this_.details.day != null && !this_.details.day.equalsIgnoreCase("")) {
                date = date + ", " + this_.details.day;
            }

            // The date is limited to one line and the time to two. Each adds half a unit (7) of
            // gap after it, and the time does so only when set.
            k = this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, date, this_.goldColor, Paint.Align.RIGHT, this_.baseTextSize + 15, this_.boldTypeface, false, 1);
            k += this_.defaultMaxLines / 2;
            this_.columnGap = k;
            if(this_.details.time != null && !this_.details.time.equalsIgnoreCase("")) {
                this_.columnGap = this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, this_.details.time, this_.goldColor, Paint.Align.RIGHT, this_.baseTextSize + 15, this_.boldTypeface, false, 2);
                this_.columnGap += this_.defaultMaxLines / 2;
            }

            // Saved so the block's height can come from the taller of the two columns.
            int dateBlockEnd = this_.columnGap;
            this_.columnGap = detailsTop + this_.defaultMaxLines;
            // Right column starts at x 104 + 116 + 28 = 248 and is 241 wide, back at the same top
            // y, 546.
            this_.rowGap += this_.contentWidth + 2 * this_.defaultMaxLines;
            this_.contentWidth = 50 * this_.leftMargin / 100;
            // With no venue, k keeps the top y 546, so the block's end falls back to the date
            // column.
            k = this_.columnGap;
            if(this_.details.venue != null && !this_.details.venue.equalsIgnoreCase("")) {
                k = this_.addText(this_.rowGap, this_.columnGap, this_.contentWidth, this_.details.venue.toUpperCase(), this_.goldColor, Paint.Align.LEFT, this_.baseTextSize + 13, this_.boldTypeface, false, 4);
                k += this_.defaultMaxLines / 2;
            }

            this_.columnGap = k;
            k = Math.max(dateBlockEnd, this_.columnGap);
            this_.columnGap = k + this_.defaultMaxLines / 2;
            // The frame is drawn only if time, day or venue is set, so a month alone leaves
            // it out. The vertical divider sits at x = 248 - 14 = 234, between the two columns,
            // and runs from detailsTop down to the current y.
            if((this_.details.time != null && !this_.details.time.equalsIgnoreCase("")) || (this_.details.day != null && !this_.details.day.equalsIgnoreCase("")) || (this_.details.venue != null && !this_.details.venue.equalsIgnoreCase(""))) {
                this_.addLine(this_.rowGap - this_.defaultMaxLines, this_.rowGap - this_.defaultMaxLines, detailsTop, this_.columnGap, this_.goldColor, Paint.Style.STROKE, 2.0F);
                this_.contentWidth = 80 * this_.leftMargin / 100;
                this_.rowGap = (595 - this_.contentWidth) / 2;
                // Full-width rules from x 104 to 490: one a unit above detailsTop at y 518, one a
                // unit below the block's end. addLine's return becomes the next y.
                this_.addLine(this_.rowGap, this_.rowGap + this_.contentWidth, detailsTop - this_.defaultMaxLines, detailsTop - this_.defaultMaxLines, this_.goldColor, Paint.Style.STROKE, 2.0F);
                this_.columnGap = this_.addLine(this_.rowGap, this_.rowGap + this_.contentWidth, this_.columnGap + this_.defaultMaxLines, this_.columnGap + this_.defaultMaxLines, this_.goldColor, Paint.Style.STROKE, 2.0F);
            }

            // RSVP starts three units (42) lower, centred across the full 386 width in up to three
            // lines.
            this_.columnGap += 3 * this_.defaultMaxLines;
            this_.contentWidth = 80 * this_.leftMargin / 100;
            this_.rowGap = (595 - this_.contentWidth) / 2;
            // The wording depends on which of hostName and contactNumber are set. The name is
            // upper-cased and the contact is left as entered.
            if((this_.details.hostName != null && !this_.details.hostName.equalsIgnoreCase("")) || (this_.details.contactNumber != null && !this_.details.contactNumber.equalsIgnoreCase(""))) {
                k = this_.columnGap;
                if(this_.details.hostName != null && !this_.details.hostName.equalsIgnoreCase("") && this_.details.contactNumber != null && !this_.details.contactNumber.equalsIgnoreCase("")) {
                    this_.columnGap = this_.addText(this_.rowGap, k, this_.contentWidth, "RSVP TO " + this_.details.hostName.toUpperCase() + " AT " + this_.details.contactNumber, this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 8, this_.boldTypeface, false, 3);
                } else if(this_.details.hostName != null && !this_.details.hostName.equalsIgnoreCase("")) {
                    this_.columnGap = this_.addText(this_.rowGap, k, this_.contentWidth, "RSVP TO " + this_.details.hostName.toUpperCase(), this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 8, this_.boldTypeface, false, 3);
                } else if(this_.details.contactNumber != null && !this_.details.contactNumber.equalsIgnoreCase("")) {
                    this_.columnGap = this_.addText(this_.rowGap, k, this_.contentWidth, "RSVP AT " + this_.details.contactNumber, this_.goldColor, Paint.Align.CENTER, this_.baseTextSize + 8, this_.boldTypeface, false, 3);
                }

                k = this_.columnGap;
                this_.columnGap = k + this_.defaultMaxLines / 2;
            }
        }

        // The document is exported under the title New Year Party, and the bitmap from initialize
        // is what the caller gets back.
        this_.exportPdf("New Year Party");
        return bmp;
    }

    /**
     * Draws one gold scroll at (sx, sy) with unit r. It is built from a small arc on a circle of
     * diameter r, a curl of radius r centred up and to the right, and a wider arc of radius 1.5r.
     * A quadratic tail then runs 1.5r below sy and ends 4r to the right. The current path effect
     * is left unchanged, so callers clear it first.
     */
    public final void drawLeftOrnament(int sx, int sy, int r) {
        final NewYearCard2 this_ = this;
        this_.paint.setStyle(Paint.Style.STROKE);
        this_.paint.setColor(Color.parseColor("#d89644"));
        this_.paint.setStrokeWidth(2.0F);
        this_.path.reset();
        float top = sy - (float)r / 2.0F;
        // Negative sweeps run counter-clockwise. arcTo with forceMoveTo false joins each arc to
        // the previous end with a straight segment.
        this_.path.addArc(sx - (float)r / 2.0F, top, sx + r / 2.0F, sy + r / 2.0F, -20.0F, -210.0F);
        float curlX = (float)r / 3.0F + sx;
        float curlY = (float)r / 6.0F + top;
        this_.path.arcTo(curlX - r, curlY - r, curlX + r, curlY + r, 120.0F, -190.0F, false);
        this_.path.arcTo(sx - r * 2 + r / 2.0F, sy - r * 2 + r / 2.0F, sx + r * 2 - r / 2.0F, sy + r * 2 - r / 2.0F, 295.0F, -175.0F, false);
        this_.path.quadTo(sx - (float)r / 4.0F, (float)sy + (float)r + (float)r / 2.0F, sx + r * 4, (float)sy + (float)r + (float)r / 2.0F);
        this_.canvas.drawPath(this_.path, this_.paint);
    }

    /**
     * Mirror of drawLeftOrnament: the curl is centred at sx - r/3, the arcs sweep clockwise, and
     * the tail ends 4r to the left, so each left and right pair curls toward the page centre.
     */
    public final void drawRightOrnament(int sx, int sy, int r) {
        final NewYearCard2 this_ = this;
        this_.paint.setStyle(Paint.Style.STROKE);
        this_.paint.setColor(Color.parseColor("#d89644"));
        this_.paint.setStrokeWidth(2.0F);
        this_.path.reset();
        float top = sy - (float)r / 2.0F;
        this_.path.addArc(sx - (float)r / 2.0F, top, sx + r / 2.0F, sy + r / 2.0F, 200.0F, 215.0F);
        float curlX = sx - (float)r / 3.0F;
        float curlY = (float)r / 6.0F + top;
        this_.path.arcTo(curlX - r, curlY - r, curlX + r, curlY + r, 65.0F, 190.0F, false);
        this_.path.arcTo(sx - r * 2 + r / 2.0F, sy - r * 2 + r / 2.0F, sx + r * 2 - r / 2.0F, sy + r * 2 - r / 2.0F, 270.0F, 180.0F, false);
        this_.path.quadTo((float)sx + (float)r / 4.0F, (float)sy + (float)r + (float)r / 2.0F, sx - r * 4, (float)sy + (float)r + (float)r / 2.0F);
        this_.canvas.drawPath(this_.path, this_.paint);
    }
}
