/*
 * Renders a party invitation onto a PDF page. buildInvitation calls initialize for the bitmap,
 * stores the PartyDetails from the request, and sets the layout numbers, fonts and palette. It
 * then stacks text blocks with addText, feeding each returned vertical position into the next
 * call, and ends with exportPdf. preparePage paints the background and border ornaments from
 * palette and lineGap, which buildInvitation assigns. drawFlourish traces each ornament with the
 * inherited shared paint and path.
 */
package app.invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.PartyDetails;
import template.RenderRequest;

/**
 * Party invitation card. Draws a purple page with ornamental borders and
 * lays out the invitation text from {@link PartyDetails}.
 */
public final class InvitationCard extends PdfCardDrawer {
  /**
   * colWidth is the running vertical cursor: each addText call returns the next position, and that
   * value is stored back here.
   */
  public int lineGap, contentStartY, colWidth, rowHeight, columnXPosition;

  public PartyDetails invite;
  public Typeface bodyFont, scriptFont;
  public int[] palette;
  public int titleSize;

  /**
   * Lays out the invitation text, exports it as a PDF named "Party" and returns the bitmap from
   * initialize. request.data must be a PartyDetails, or the cast throws ClassCastException.
   */
  public final Bitmap buildInvitation(Context context, Activity activity, boolean isAppDir, boolean isPublic, RenderRequest request) {
    // initialize runs before any layout field, font or palette is assigned here.
    Bitmap bitmap = initialize(context, isAppDir, isPublic);
    this.invite = (PartyDetails) request.data;
    // These defaults stand only when invite is null; otherwise the branch below overwrites
    // colWidth, rowHeight and contentWidth.
    lineGap = 14;
    this.contentStartY = 56;
    this.bottomMargin = 14;
    this.colWidth = 14;
    this.rowHeight = 56;
    this.columnXPosition = 483;
    this.contentWidth = 0;
    titleSize = 12;
    bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
    scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Empera-Regular.ttf");
    // Index 0 fills the page, index 1 fills the border blocks and index 2 colours the headline
    // text.
    palette = new int[]{
        Color.parseColor("#c02ae4"), Color.parseColor("#d874e8"), Color.parseColor("#ffffff"),
        Color.parseColor("#e99705"), Color.parseColor("#ede1d1"), Color.parseColor("#fec601")
    };
    PartyDetails details = this.invite;
    // With null details, no text is laid out and only the export runs.
    if (details != null) {
      this.colWidth = 151;
      this.rowHeight = 142;
      this.contentWidth = 309;
      String hostName = "";
      if (details.hostName != null && !details.hostName.equalsIgnoreCase("")) {
        hostName += this.invite.hostName;
      }
      this.colWidth = this.addText(this.rowHeight, this.colWidth, this.contentWidth, hostName.toUpperCase(), palette[2], Paint.Align.CENTER, titleSize + 10, bodyFont, false, 1);
      // lineGap / 2 is integer division, so the cursor moves down 7.
      this.colWidth = this.colWidth + lineGap / 2;
      this.colWidth = this.addText(this.rowHeight, this.colWidth, this.contentWidth, "INVITE YOU TO A", palette[2], Paint.Align.CENTER, titleSize + 10, bodyFont, false, 1);
      String eventName = "";
      if (details.title != null && !details.title.equalsIgnoreCase("")) {
        eventName += this.invite.title;
      }
      this.colWidth = this.colWidth + lineGap;
      // The event title uses the script font at size 62 (12 + 50).
      this.colWidth = this.addText(this.rowHeight, this.colWidth, this.contentWidth, eventName, palette[2], Paint.Align.CENTER, titleSize + 50, scriptFont, false, 3);
      // Despite its name, this holds the date line, shaped as "dayName, day Mon", where Mon is the
      // first three characters of AppUtils.monthName; substring throws
      // StringIndexOutOfBoundsException if that name is shorter than three.
      String address = "";
      if (details.dayName != null && !details.dayName.equalsIgnoreCase("")) {
        address += this.invite.dayName;
      }
      if (details.day != null && !details.day.equalsIgnoreCase("")) {
        address += ", " + this.invite.day;
      }
      if (details.month != null && !details.month.equalsIgnoreCase("")) {
        address += " " + AppUtils.monthName(this.invite.month).substring(0, 3);
      }
      // The cursor is reset to 465 (479 − 14), so the date block starts at the same height however
      // tall the title came out.
      this.colWidth = 479 - lineGap;
      // Colour -1 is 0xFFFFFFFF, opaque white.
      this.colWidth = this.addText(this.rowHeight, this.colWidth, this.contentWidth, address, -1, Paint.Align.CENTER, titleSize + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 2);
      if (details.venue != null && !details.venue.equalsIgnoreCase("")) {
        this.colWidth = this.colWidth + lineGap / 2;
        this.colWidth = this.addText(this.rowHeight, this.colWidth, this.contentWidth, "At " + this.invite.venue, -1, Paint.Align.CENTER, titleSize + 10, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
        this.colWidth = this.colWidth + lineGap / 2;
      }
      // With a venue, the gap before the time is 7 + 7 + 14 = 28; without one it is 14.
      this.colWidth = this.colWidth + lineGap;
      if (details.time != null && !details.time.equalsIgnoreCase("")) {
        this.colWidth = this.addText(this.rowHeight, this.colWidth, this.contentWidth, this.invite.time, Color.parseColor("#ffe9ff"), Paint.Align.CENTER, titleSize + 10, bodyFont, false, 3);
      }
      if (details.contactNumber != null && !details.contactNumber.equalsIgnoreCase("")) {
        // RSVP is pinned at 639, whatever height the time text takes.
        this.colWidth = 639;
        this.colWidth = this.addText(this.rowHeight, 639, this.contentWidth, "RSVP @ " + this.invite.contactNumber, Color.parseColor("#ffe9ff"), Paint.Align.CENTER, titleSize + 10, bodyFont, false, 2);
      }
    }
    exportPdf("Party");
    return bitmap;
  }

  @Override
  public final void preparePage(int pagePosition) {
    paint.setColor(palette[0]);
    paint.setStyle(Paint.Style.FILL);
    // Fills the full 595 × 841 page with palette[0].
    this.canvas.drawRect(0.0f, 0.0f, 595.0f, 841.0f, paint);
    float unit = lineGap;
    paint.setColor(palette[1]);
    paint.setStyle(Paint.Style.FILL);
    // The step is 11·14 + 5.5·14 = 231 and the counter is an int, so startX2 takes the values 0
    // and 231: two blocks centred at x 181.475 and 412.475. The same holds for the bottom row
    // below.
    for (int startX2 = 0; startX2 < 446.25f; startX2 += 11 * unit + 5.5f * unit) {
      this.canvas.drawRect(181.475f + startX2 - 4.2f * unit, 50.46f - 4 * unit, 181.475f + startX2 + 4.2f * unit, 50.46f + 6 * unit, paint);
    }
    for (int startX = 0; startX < 446.25f; startX += 11 * unit + 5.5f * unit) {
      this.canvas.drawRect(181.475f + startX - 4 * unit, 756.9f - 4 * unit, 181.475f + startX + 4 * unit, 756.9f + 6 * unit, paint);
    }
    // The step is 30·14 = 420, so there are two blocks per side, centred at y 193.43 and 613.43.
    for (int x = 0; x < 462.55f; x += 15 * unit + 15 * unit) {
      this.canvas.drawRect(65.45f - 4.2f * unit, x + 193.43f - 4 * unit, 65.45f + 4.2f * unit, x + 193.43f + 6 * unit, paint);
    }
    for (int y = 0; y < 462.55f; y += 15 * unit + 15 * unit) {
      this.canvas.drawRect(529.55f - 4.2f * unit, y + 193.43f - 4 * unit, 529.55f + 4.2f * unit, y + 193.43f + 6 * unit, paint);
    }
    // The step is 14 × 8.3 = 116.2, truncated by the int compound assignment to 0, 116, 232, 348,
    // 464 and 580: six groups. Each group stacks flourishes of radius 11.2, 7 and 4.2 at y offsets
    // 0, 11.2 and 17.5.
    for (int xStep = 0; xStep < 595; xStep += lineGap * 8.3f) {
      drawFlourish(65.45f + xStep, 50.46f, unit * 0.8f, Paint.Style.STROKE);
      drawFlourish(65.45f + xStep, unit * 0.8f + 50.46f, unit * 0.5f, Paint.Style.STROKE);
      drawFlourish(65.45f + xStep, unit * 0.5f * 2.5f + 50.46f, unit * 0.3f, Paint.Style.FILL);
    }
    for (int xStep = 0; xStep < 595; xStep += lineGap * 8.3f) {
      float lineY = 748.49f;
      drawFlourish(65.45f + xStep, lineY, unit * 0.8f, Paint.Style.STROKE);
      drawFlourish(65.45f + xStep, unit * 0.8f + lineY, unit * 0.5f, Paint.Style.STROKE);
      drawFlourish(65.45f + xStep, unit * 0.5f * 2.5f + lineY, unit * 0.3f, Paint.Style.FILL);
    }
    // The step is 140, so yStep runs 0, 140, 280 and 420: four groups down each side edge.
    for (int yStep = 0; yStep < 462.55f; yStep += 5 * lineGap + 5 * lineGap) {
      drawFlourish(65.45f, yStep + 189.225f, unit * 0.8f, Paint.Style.STROKE);
      drawFlourish(65.45f, yStep + 189.225f + unit * 0.8f, unit * 0.5f, Paint.Style.STROKE);
      drawFlourish(65.45f, yStep + 189.225f + unit * 0.5f * 2.5f, unit * 0.3f, Paint.Style.FILL);
    }
    for (int yStep = 0; yStep < 462.55f; yStep += 5 * lineGap + 5 * lineGap) {
      drawFlourish(529.55f, yStep + 189.225f, unit * 0.8f, Paint.Style.STROKE);
      drawFlourish(529.55f, yStep + 189.225f + unit * 0.8f, unit * 0.5f, Paint.Style.STROKE);
      drawFlourish(529.55f, yStep + 189.225f + unit * 0.5f * 2.5f, unit * 0.3f, Paint.Style.FILL);
    }
  }

  /** Draws a small white ornamental flourish anchored at (cx, cy), scaled by r. */
  public final void drawFlourish(float cx, float cy, float r, Paint.Style style) {
    paint.setStyle(style);
    // The stroke width scales with the radius, so smaller flourishes get thinner outlines; it only
    // matters for STROKE style.
    paint.setStrokeWidth(r / 3);
    // Sets white on every call because preparePage changes the shared paint color.
    paint.setColor(-1);
    // path is shared state, so it must be reset or segments from the previous flourish would be
    // drawn again.
    path.reset();
    path.moveTo(cx, cy);
    // The curve bulges 3r above the anchor and ends 4r to the left; the last two quadTo calls
    // mirror this on the right and return to the anchor, so the closed shape is symmetric about
    // cx.
    path.quadTo(cx - r * 2, cy - r * 3, cx - r * 4, cy);
    DrawingHelper.quadToScaledY(r, 6.0f, cy, path, cx - r * 5, cy + r * 3, cx);
    path.quadTo(cx + r * 5, cy + r * 3, cx + r * 4, cy);
    path.quadTo(cx + r * 2, cy - r * 3, cx, cy);
    path.close();
    canvas.drawPath(path, paint);
  }
}
