/*
 * Builds a party invitation. renderInvitation sets layout fields inherited from PdfCardDrawer,
 * loads four typefaces from assets, and places the PartyDetails fields down the page, then calls
 * exportPdf. Each block goes below the previous one because the value addText returns becomes the
 * y for the next call. columnGap carries that y and rowGap the left x, so every text call depends
 * on the values the call before it left behind. preparePage paints the background and two
 * ornaments through drawOrnament, which builds each shape in the shared path and draws it with the
 * shared paint and canvas. ordinalSuffix supplies the ending shown after the day number.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Works through the paint, path, canvas and margin and cursor fields it inherits from
 * PdfCardDrawer, so state set by one method is visible to the next.
 */
public final class InvitationPoster extends PdfCardDrawer {
    /**
     * Base layout unit that renderInvitation sets to 14. Gaps, ornament size and ornament
     * positions all derive from it, and an unset value of 0 gives zero-radius ornaments.
     */
    public int spacing;
    /**
     * Replaced from the request on each render; when it is null, no text is laid out at all.
     */
    public PartyDetails details;
    public Typeface headingTypeface;

    /**
     * Used only for the host name.
     */
    public Typeface scriptTypeface;

    /**
     * Bold style of headingTypeface made with Typeface.create, used for the title and the venue.
     */
    public Typeface boldHeadingTypeface;
    /**
     * Used for the opening line, the "Hosted By" label, the time and the RSVP line.
     */
    public Typeface lightTypeface;
    /**
     * Every text size is this value plus an offset: at 12 the opening line is 20, the title 72 and
     * the host name 52.
     */
    public int baseTextSize;

    /**
     * Draws a round ornament of the given radius centred at (centerX, 168), with its cap and the
     * string rising above it.
     */
    public final void drawOrnament(int centerX, int radius) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#e1eb00"));
        this.paint.setStrokeWidth(2.0f);
        this.path.reset();
        // The cap outline starts at its top point, r/3 above the circle's top; with r = 70 that is
        // y = 168 - 70 - 23.3 = 74.7.
        this.path.moveTo(centerX, (168 - radius) - radius / 3.0f);
        this.path.lineTo(centerX - radius / 7.0f, (168 - radius) - radius / 4.0f - radius / 20.0f);
        this.path.lineTo(centerX - radius / 6.0f, (168 - radius) - radius / 7.0f);
        this.path.quadTo(centerX - radius / 12.0f, (168 - radius) - radius / 15.0f, centerX - radius / 6.0f, 168 - radius);
        // The arc starts at 255° and sweeps 336° counter-clockwise to end at 279°, so the whole
        // circle is traced except the 24° slice at the top where the cap joins. Angles grow
        // clockwise because y points down.
        this.path.arcTo(centerX - radius, 168 - radius, centerX + radius, radius + 168, 255.0f, -336.0f, false);
        this.path.quadTo(centerX + radius / 12.0f, (168 - radius) - radius / 15.0f, centerX + radius / 6.0f, (168 - radius) - radius / 7.0f);
        this.path.lineTo(centerX + radius / 7.0f, (168 - radius) - radius / 4.0f - radius / 20.0f);
        this.path.lineTo(centerX, (168 - radius) - radius / 3.0f);
        // Cap and body are filled as one shape, so no seam shows where they meet.
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#ffffff"));
        // Stroke width scales with the ornament: 70/30 ≈ 2.33 for r = 70.
        this.paint.setStrokeWidth(radius / 30.0f);
        this.path.reset();
        this.path.moveTo(centerX - radius / 10.0f, (168 - radius) - radius / 3.0f);
        this.path.quadTo(centerX, (168 - radius) - radius / 2.0f, centerX + radius / 10.0f, (168 - radius) - radius / 3.0f);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(centerX, (168 - radius) - radius / 3.0f - radius / 10.0f);
        // The string runs from just above the cap loop to y = 168 - 3r; for r = 70 that is -42, so
        // it extends past the top edge of the canvas.
        this.path.lineTo(centerX, 168 - radius * 3);
        this.canvas.drawPath(this.path, this.paint);
        // FILL_AND_STROKE keeps the r/30 stroke width set above, so each patch spreads half that
        // width beyond its path.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(Color.parseColor("#3b9ec5"));
        this.path.reset();
        this.path.moveTo(centerX + radius / 10.0f, 168.0f - radius / 3.0f - radius / 20.0f);
        this.path.quadTo(centerX, 168.0f - radius / 4.0f - radius / 13.0f, centerX - radius / 3.0f, 168.0f - radius / 5.0f);
        this.path.quadTo(centerX - radius / 5.0f, 168.0f + radius / 4.0f, centerX - radius / 5.0f + radius / 20.0f, 168.0f + radius / 4.0f);
        this.path.quadTo(centerX + radius / 3.0f, 168.0f + radius / 10.0f, centerX + radius / 2.0f - radius / 30.0f, 168.0f + radius / 8.0f);
        this.path.quadTo(centerX + radius / 2.0f, 168.0f + radius / 13.0f, centerX + radius / 2.0f + radius / 15.0f, 168.0f - radius / 12.0f);
        this.path.quadTo(centerX + radius / 2.0f, 168.0f - radius / 10.0f, centerX + radius / 10.0f, 168.0f - radius / 3.0f - radius / 20.0f);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#fe0000"));
        this.path.reset();
        // A rim point is the centre plus r·cos and r·sin of the angle. At 200° with r = 70 that
        // gives centerX - 65.8 and y = 144.1, up and to the left of centre because y grows
        // downward.
        float x200 = (float) (centerX + Math.cos(Math.toRadians(200.0d)) * radius);
        float y200 = (float) (168 + Math.sin(Math.toRadians(200.0d)) * radius);
        this.path.moveTo(x200, y200);
        this.path.quadTo((centerX - radius) + radius / 4.0f, 168.0f - radius / 2.0f + radius / 5.0f, centerX - radius / 2.0f + radius / 20.0f, 168.0f - radius / 2.0f);
        float x240 = (float) DrawingHelper.scaledCos(240.0d, radius, centerX);
        float y240 = (float) DrawingHelper.scaledSin(240.0d, radius, 168);
        this.path.quadTo(centerX - radius / 3.0f - radius / 15.0f, 168.0f - radius / 2.0f, x240, y240);
        this.path.quadTo((centerX - radius) + radius / 6.0f, 168.0f - radius / 2.0f - radius / 9.0f, x200, y200);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#fe0000"));
        this.path.reset();
        float x310 = (float) (Math.cos(Math.toRadians(310.0d)) * radius + centerX);
        float y310 = (float) DrawingHelper.scaledSin(310.0d, radius, 168);
        this.path.moveTo(x310, y310);
        this.path.quadTo(centerX + radius / 2.0f, 168.0f - radius / 2.0f - radius / 9.0f, centerX + radius / 10.0f, 168.0f - radius / 3.0f - radius / 20.0f);
        this.path.quadTo(centerX + radius / 2.0f - radius / 6.0f, 168.0f - radius / 6.0f, centerX + radius / 2.0f + radius / 15.0f, 168.0f - radius / 10.0f);
        float x320 = (float) DrawingHelper.scaledCos(320.0d, radius, centerX);
        float y320 = (float) DrawingHelper.scaledSin(320.0d, radius, 168);
        this.path.quadTo(centerX + radius / 2.0f + radius / 4.0f, 168.0f - radius / 2.0f, x320, y320);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#3b9ec5"));
        float x50 = (float) (Math.cos(Math.toRadians(50.0d)) * radius + centerX);
        float y50 = (float) DrawingHelper.scaledSin(50.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x50, y50);
        this.path.quadTo(centerX + radius / 8.0f, 168.0f + radius / 2.0f + radius / 6.0f, centerX - radius / 20.0f, 168.0f + radius / 3.0f + radius / 5.0f);
        float x80 = (float) DrawingHelper.scaledCos(80.0d, radius, centerX);
        float y80 = (float) DrawingHelper.scaledSin(80.0d, radius, 168);
        this.path.quadTo(centerX, 168.0f + radius / 2.0f + radius / 6.0f, x80, y80);
        this.path.quadTo(centerX + radius / 9.0f, (radius + 168) + radius / 15.0f, x50, y50);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#fe0000"));
        float x185 = (float) (Math.cos(Math.toRadians(185.0d)) * radius + centerX);
        float y185 = (float) DrawingHelper.scaledSin(185.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x185, y185);
        this.path.quadTo((centerX - radius) + radius / 4.0f, 168.0f + radius / 5.0f, centerX - radius / 2.0f + radius / 10.0f, 168.0f + radius / 3.0f + radius / 20.0f);
        float x140 = (float) DrawingHelper.scaledCos(140.0d, radius, centerX);
        float y140 = (float) DrawingHelper.scaledSin(140.0d, radius, 168);
        this.path.quadTo((centerX - radius) + radius / 3.0f, 168.0f + radius / 2.0f, x140, y140);
        this.path.quadTo(centerX - radius, 168.0f + radius / 4.0f, x185, y185);
        this.canvas.drawPath(this.path, this.paint);
        // The shadow stays on the paint for every stroke that follows until it is cleared further
        // down; for r = 70 the blur and both offsets are 3.5.
        this.paint.setShadowLayer(radius / 20.0f, radius / 20.0f, radius / 20.0f, Color.parseColor("#000000"));
        this.paint.setStrokeWidth(radius / 20.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#000000"));
        // The same outline as the first fill, now stroked and closed, which gives the body and cap
        // an edge.
        this.path.reset();
        this.path.moveTo(centerX, (168 - radius) - radius / 3.0f);
        this.path.lineTo(centerX - radius / 7.0f, (168 - radius) - radius / 4.0f - radius / 20.0f);
        this.path.lineTo(centerX - radius / 6.0f, (168 - radius) - radius / 7.0f);
        this.path.quadTo(centerX - radius / 12.0f, (168 - radius) - radius / 15.0f, centerX - radius / 6.0f, 168 - radius);
        this.path.arcTo(centerX - radius, 168 - radius, centerX + radius, radius + 168, 255.0f, -336.0f, false);
        this.path.quadTo(centerX + radius / 12.0f, (168 - radius) - radius / 15.0f, centerX + radius / 6.0f, (168 - radius) - radius / 7.0f);
        this.path.lineTo(centerX + radius / 7.0f, (168 - radius) - radius / 4.0f - radius / 20.0f);
        this.path.lineTo(centerX, (168 - radius) - radius / 3.0f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
        // Stripe width r/18 is about 3.9 for r = 70, slightly heavier than the r/20 outline.
        this.paint.setStrokeWidth(radius / 18.0f);
        this.paint.setColor(Color.parseColor("#000000"));
        this.paint.setStyle(Paint.Style.STROKE);
        // Each stripe is a quadratic curve between two rim points, pulled toward its control
        // point; 250° lies near the top of the body and 0° at its far right.
        float x250 = (float) (Math.cos(Math.toRadians(250.0d)) * radius + centerX);
        float y250 = (float) DrawingHelper.scaledSin(250.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x250, y250);
        float x0 = (float) (Math.cos(Math.toRadians(0.0d)) * radius + centerX);
        float y0 = (float) DrawingHelper.scaledSin(0.0d, radius, 168);
        this.path.quadTo(centerX, 168.0f - radius / 8.0f, x0, y0);
        this.canvas.drawPath(this.path, this.paint);
        float x8 = (float) (Math.cos(Math.toRadians(8.0d)) * radius + centerX);
        float y8 = (float) DrawingHelper.scaledSin(8.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x8, y8);
        // Reuses the 140° point of the patch drawn earlier, so this stripe ends exactly on that
        // patch's corner.
        this.path.quadTo(centerX, 168.0f, x140, y140);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(x50, y50);
        this.path.quadTo(centerX - radius / 2.0f, 168.0f + radius / 2.0f, x185, y185);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(x80, y80);
        // The 80° and 240° points are shared with the patches above, tying these stripe ends to
        // the patch edges.
        this.path.quadTo(centerX - radius / 3.0f, 168.0f, x240, y240);
        this.canvas.drawPath(this.path, this.paint);
        float x90 = (float) (Math.cos(Math.toRadians(90.0d)) * radius + centerX);
        float y90 = (float) DrawingHelper.scaledSin(90.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x90, y90);
        float x150 = (float) (Math.cos(Math.toRadians(150.0d)) * radius + centerX);
        float y150 = (float) DrawingHelper.scaledSin(150.0d, radius, 168);
        this.path.quadTo(centerX - radius / 3.0f, 168.0f + radius / 2.0f, x150, y150);
        this.canvas.drawPath(this.path, this.paint);
        float x100 = (float) (Math.cos(Math.toRadians(100.0d)) * radius + centerX);
        float y100 = (float) DrawingHelper.scaledSin(100.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x100, y100);
        // Ends on the 320° point that also closes one of the patches.
        this.path.quadTo(centerX + radius / 2.0f, 168.0f + radius / 3.0f, x320, y320);
        this.canvas.drawPath(this.path, this.paint);
        float x178 = (float) (Math.cos(Math.toRadians(178.0d)) * radius + centerX);
        float y178 = (float) DrawingHelper.scaledSin(178.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x178, y178);
        this.path.quadTo(centerX, 168.0f - radius / 4.0f, x310, y310);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(x200, y200);
        // this line ends slightly outside the ornament's outline
        double outerRadius = radius + radius / 4.0f + radius / 15.0f;
        // With r = 70 this radius is 92.17, so the 275° end lands near y = 76.2, close to the top
        // of the cap.
        float x275 = (float) DrawingHelper.scaledCos(275.0d, outerRadius, centerX);
        float y275 = (float) DrawingHelper.scaledSin(275.0d, outerRadius, 168);
        this.path.quadTo(centerX - radius / 3.0f, 168.0f - radius / 4.0f, x275, y275);
        this.canvas.drawPath(this.path, this.paint);
        float x255 = (float) (Math.cos(Math.toRadians(255.0d)) * radius + centerX);
        float y255 = (float) DrawingHelper.scaledSin(255.0d, radius, 168);
        this.path.reset();
        this.path.moveTo(x255, y255);
        float x296 = (float) (Math.cos(Math.toRadians(296.0d)) * radius + centerX);
        float y296 = (float) DrawingHelper.scaledSin(296.0d, radius, 168);
        this.path.quadTo(centerX + radius / 2.0f, (168 - radius) + radius / 5.0f, x296, y296);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        // A zero blur radius removes the shadow layer, so the strokes below draw without it and
        // the paint leaves this method with no shadow. Without this step, the second ornament's
        // fills would pick up the shadow.
        this.paint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.parseColor("#be7f00"));
        // The nine stripes from the shadowed pass are drawn again at the same width, so each sharp
        // line sits on top of the shadows cast by its neighbours.
        this.path.reset();
        this.path.moveTo(x250, y250);
        this.path.quadTo(centerX, 168.0f - radius / 8.0f, x0, y0);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x8, y8);
        this.path.quadTo(centerX, 168.0f, x140, y140);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x50, y50);
        this.path.quadTo(centerX - radius / 2.0f, 168.0f + radius / 2.0f, x185, y185);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x80, y80);
        this.path.quadTo(centerX - radius / 3.0f, 168.0f, x240, y240);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x90, y90);
        this.path.quadTo(centerX - radius / 3.0f, 168.0f + radius / 2.0f, x150, y150);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x100, y100);
        this.path.quadTo(centerX + radius / 2.0f, 168.0f + radius / 3.0f, x320, y320);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x178, y178);
        this.path.quadTo(centerX, 168.0f - radius / 4.0f, x310, y310);
        this.canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#000000"));
        this.path.reset();
        this.path.moveTo(x200, y200);
        this.path.quadTo(centerX - radius / 3.0f, 168.0f - radius / 4.0f, x275, y275);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo(x255, y255);
        this.path.quadTo(centerX + radius / 2.0f, (168 - radius) + radius / 5.0f, x296, y296);
        this.canvas.drawPath(this.path, this.paint);
        this.path.quadTo(centerX + radius / 2.0f, 168.0f + radius / 13.0f, centerX + radius / 2.0f + radius / 15.0f, 168.0f - radius / 12.0f);
        this.path.quadTo(centerX + radius / 2.0f, 168.0f - radius / 10.0f, centerX + radius / 10.0f, 168.0f - radius / 3.0f - radius / 20.0f);
    }

    /**
     * Examples: 1 gives "st", 22 gives "nd", 113 gives "th" since 113 % 100 is 13, and 101 gives
     * "st". Negative days produce a negative remainder and fall through to "th".
     */
    public final String ordinalSuffix(int day) {
        // 11, 12 and 13 take "th" although they end in 1, 2 and 3
        int lastDigit = (day % 100 >= 11 && day % 100 <= 13) ? 0 : day % 10;
        return lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? "th" : "rd" : "nd" : "st";
    }

    /**
     * Returns the bitmap from initialize, obtained before any layout; exportPdf runs just before
     * the return. The request data must be a PartyDetails or the cast throws ClassCastException,
     * and null data skips all text.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean isPreview, boolean isWatermarked, RenderRequest renderRequest) {
        Bitmap initialize = initialize(context, isPreview, isWatermarked);
        this.details = (PartyDetails) renderRequest.data;
        // These inherited fields are reset on every call, so values left by an earlier layout do
        // not carry over; rowGap and contentWidth are overwritten again once details is present.
        this.spacing = 14;
        this.topMargin = 56;
        this.bottomMargin = 7;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 483;
        this.baseTextSize = 12;
        // All four typefaces are loaded from assets on each render and must be set before any
        // addText call below uses them.
        this.scriptTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/affair1.ttf");
        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "Fonts/rebelton-medium.ttf");
        this.headingTypeface = createFromAsset;
        this.boldHeadingTypeface = Typeface.create(createFromAsset, Typeface.BOLD);
        this.lightTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/RockfordSans-Light.otf");
        if (this.details != null) {
            // Layout starts 20 units down, 280 with spacing 14. From here on, columnGap holds the
            // current y and rowGap the left x.
            this.columnGap = this.spacing * 20;
            // Width 535 starting at x = 30 spans 30 to 565, centred on 297.5.
            this.contentWidth = 535;
            this.rowGap = 30;
            this.columnGap = addText(30, this.columnGap, 535, "PLEASE JOIN US AT OUR", Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 8, this.lightTypeface, true, 1);
            String eventName = this.details.title;
            // Unlike the other fields, a null or empty title is not skipped: addText still runs
            // with an empty string, and the spacing before it is still added.
            if (eventName == null || eventName.equalsIgnoreCase("")) {
                eventName = "";
            } else {
                StringBuilder builder = k_2.s("");
                builder.append(this.details.title);
                eventName = builder.toString();
            }
            int eventNameY = this.columnGap + this.spacing;
            this.columnGap = eventNameY;
            this.columnGap = addText(this.rowGap, eventNameY, this.contentWidth, eventName.toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 60, this.boldHeadingTypeface, false, 3);
            String hostName = this.details.hostName;
            if (hostName != null && !hostName.equalsIgnoreCase("")) {
                // The label is lifted by spacing/4, which is 3 after integer division, so it sits
                // closer to the title.
                int hostLabelY = this.columnGap - (this.spacing / 4);
                int hostLabelBottom = addText(this.rowGap, hostLabelY, this.contentWidth, "Hosted By", Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 10, this.lightTypeface, false, 1);
                this.columnGap = hostLabelBottom;
                this.columnGap = k_2.g(this.spacing, 3, 2, hostLabelBottom);
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.details.hostName, Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 40, this.scriptTypeface, false, 1);
            }
            int previousBottom = this.columnGap;
            this.columnGap = k_2.g(this.spacing, 3, 2, this.columnGap);
            // The date row has three boxes: weekday right-aligned in 30–208, day centred in
            // 214–380 and month left-aligned in 386–564, each 6 apart.
            this.contentWidth = 178;
            // Each bottom starts at previousBottom, the y before the row's gap, so a missing item
            // adds no height; weekdayHeight stays 0 when there is no weekday.
            int weekdayBottom = previousBottom;
            String weekday = this.details.dayName;
            int dayBottom = previousBottom;
            int weekdayHeight = 0;
            if (weekday != null && !weekday.equalsIgnoreCase("")) {
                int weekdayTextBottom = addText(this.rowGap, this.columnGap, this.contentWidth, this.details.dayName, Color.parseColor("#ffffff"), Paint.Align.RIGHT, this.baseTextSize + 7, this.headingTypeface, false, 1);
                weekdayHeight = weekdayTextBottom - this.columnGap;
                weekdayBottom = weekdayTextBottom;
            }
            String day = this.details.day;
            int monthBottom = previousBottom;
            if (day != null && !day.equalsIgnoreCase("")) {
                this.rowGap = 214;
                this.contentWidth = 166;
                // parseInt throws NumberFormatException for a non-numeric day, which ends the
                // render before exportPdf. The day text is measured first so it can be centred
                // vertically.
                int measureTextHeight = measureTextHeight(166, k_2.s("| ").append(this.details.day).append(ordinalSuffix(Integer.parseInt(this.details.day))).append(" |").toString(), Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 18, this.headingTypeface, false, 1);
                int dayX = this.rowGap;
                int rowTop = this.columnGap;
                // y = rowTop + weekdayHeight/2 - dayHeight/2 centres the larger day text on the
                // weekday line. With heights 24 and 36 it starts 6 above rowTop; with no weekday
                // it rises by half its own height.
                dayBottom = addText(dayX, (weekdayHeight / 2) + rowTop - (measureTextHeight / 2), this.contentWidth, k_2.s("| ").append(this.details.day).append(ordinalSuffix(Integer.parseInt(this.details.day))).append(" |").toString(), Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 18, this.headingTypeface, false, 1);
            }
            String month = this.details.month;
            if (month != null && !month.equalsIgnoreCase("")) {
                this.rowGap = 386;
                this.contentWidth = 178;
                // The month goes through AppUtils.monthName before being upper-cased, and its box
                // position is passed directly rather than read back from the fields.
                monthBottom = addText(386, this.columnGap, 178, AppUtils.monthName(this.details.month).toUpperCase(), Color.parseColor("#ffffff"), Paint.Align.LEFT, this.baseTextSize + 7, this.headingTypeface, false, 1);
            }
            this.contentWidth = 505;
            // Body lines span x = 45 to 550 and share the 297.5 centre used by the title.
            this.rowGap = 45;
            // The next y is the lowest of the three bottoms. If all three items are missing it
            // falls back to previousBottom, which drops the gap added before the row.
            this.columnGap = Math.max(weekdayBottom, Math.max(dayBottom, monthBottom));
            String venue = this.details.venue;
            // Each remaining block is skipped when null or empty, and otherwise starts spacing
            // (14) below the previous bottom.
            if (venue != null && !venue.equalsIgnoreCase("")) {
                int venueY = this.columnGap + this.spacing;
                this.columnGap = venueY;
                this.columnGap = addText(this.rowGap, venueY, this.contentWidth, this.details.venue, Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 11, this.boldHeadingTypeface, false, 1);
            }
            String address = this.details.time;
            // The time value, read into address, is drawn in the light face with the same centred
            // width as the venue.
            if (address != null && !address.equalsIgnoreCase("")) {
                int addressY = this.columnGap + this.spacing;
                this.columnGap = addressY;
                this.columnGap = addText(this.rowGap, addressY, this.contentWidth, this.details.time, Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 10, this.lightTypeface, false, 3);
            }
            String rsvp = this.details.contactNumber;
            if (rsvp != null && !rsvp.equalsIgnoreCase("")) {
                // The RSVP gap is spacing/3, which is 4 after integer division, tighter than the
                // 14 above the venue and the time.
                int rsvpY = this.columnGap + (this.spacing / 3);
                this.columnGap = rsvpY;
                this.columnGap = addText(this.rowGap, rsvpY, this.contentWidth, k_2.s("RSVP ").append(this.details.contactNumber).toString(), Color.parseColor("#ffffff"), Paint.Align.CENTER, this.baseTextSize + 10, this.lightTypeface, false, 1);
            }
        }
        // Runs even when details is null, after all text has been placed.
        exportPdf("Party");
        return initialize;
    }

    @Override
    public final void preparePage(int page) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#1f253b"));
        // The background covers 0,0 to 595,841 and is drawn first, so both ornaments sit over it.
        this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, this.paint);
        // With spacing 14 the ornaments have radius 70 and centres at x = 184 and x = 411,
        // mirrored about x = 297.5, the same centre the text blocks use.
        drawOrnament(198 - this.spacing, 5 * this.spacing);
        drawOrnament(397 + this.spacing, 5 * this.spacing);
    }
}
