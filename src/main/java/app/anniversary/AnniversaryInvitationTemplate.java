/*
 * Draws a wedding-anniversary invitation in one accent colour: two tapering arrow shapes and a
 * curved central ornament, large script headings, the couple's names and the years, then labelled
 * Date, Time, Venue and RSVP rows, each with an underline, before exporting a PDF. render assigns
 * the layout fields, fonts and colour. preparePage reads accentColor, defaultMaxLines and the
 * shared path, paint and canvas. Text lines are stacked by passing each addText result on as the
 * next columnGap. Label rows split into a right-aligned label on the left and a left-aligned value
 * on the right.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.Log;
import app.geometry.DrawingHelper;
import template.InvitationData;
import template.RenderRequest;
import app.render.PdfCardDrawer;

public final class AnniversaryInvitationTemplate extends PdfCardDrawer {
    public int textSizeBase;
    public Typeface scriptFont;
    public Typeface bodyFont;
    /**
     * render sets this field, and preparePage uses it as the fill colour, so the ornament matches
     * the text.
     */
    public int accentColor;
    public InvitationData invitation;

    // Two arrow marks at the sides and an ornament in the centre
    @Override
    public final void preparePage(int pageIndex) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);
        paint.setStrokeWidth((float) defaultMaxLines / 4.0F);
        float margin = (float) defaultMaxLines;
        float centerY = 269.12F;
        // With defaultMaxLines at 14, the arrows are 210 long.
        float arrowLength = margin * 15.0F;

        // All three shapes reuse the single shared path, and each one is reset first so the
        // previous outline is not drawn again.
        Path shapeL = this.path;
        shapeL.reset();
        // The left wedge comes to a point at x=11.9 and widens to 4 units tall at x=221.9,
        // spanning y 292.35 to 296.35.
        shapeL.moveTo(11.9F, 294.35F);
        float innerX = 11.9F + arrowLength;
        shapeL.lineTo(innerX, 292.35F);
        shapeL.lineTo(innerX, 296.35F);
        shapeL.close();
        canvas.drawPath(shapeL, paint);

        Path shapeR = this.path;
        shapeR.reset();
        shapeR.moveTo(583.1F, 294.35F);
        // The right wedge mirrors the left about x=297.5, so its wide end sits at 373.1.
        float innerRightX = 583.1F - arrowLength;
        shapeR.lineTo(innerRightX, 292.35F);
        shapeR.lineTo(innerRightX, 296.35F);
        shapeR.close();
        canvas.drawPath(shapeR, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);

        // With margin 14, halfH is 11.2. That gives a lobe control of 22.4, a vertical bulge of
        // 33.6 (top 235.52, bottom 302.72), lobe tips at ±44.8 from x=297.5, and outer controls at
        // ±56.
        float halfH = margin * 0.8F;
        float lobeWidth = halfH * 2.0F;
        float centerCurve = 3.0F * halfH;
        float centerTop = centerY - centerCurve;
        float lobeReach = 4.0F * halfH;
        float centerOuter = 5.0F * halfH;
        float centerBottomY = centerCurve + centerY;

        Path bird = this.path;
        bird.reset();
        bird.moveTo(297.5F, centerY);
        bird.quadTo(297.5F - lobeWidth, centerTop, 297.5F - lobeReach, centerY);
        // The left lower arm comes from the helper call. The right side is built from explicit
        // quadTo calls that mirror the left about x=297.5.
        DrawingHelper.quadToScaledY(halfH, 6.0F, centerY, bird, 297.5F - centerOuter, centerBottomY, 297.5F);
        bird.quadTo(centerOuter + 297.5F, centerBottomY, lobeReach + 297.5F, centerY);
        bird.quadTo(lobeWidth + 297.5F, centerTop, 297.5F, centerY);
        canvas.drawPath(bird, paint);
    }

    public final Bitmap render(Context context, Activity activity, boolean bMode1, boolean bMode2, RenderRequest req) {
        // The start time is kept only for the elapsed milliseconds logged at the end.
        long startTime = System.currentTimeMillis();
        Bitmap out = initialize(context, bMode1, bMode2);
        invitation = (InvitationData) req.data;
        defaultMaxLines = 14;
        topMargin = 56;
        bottomMargin = 14;
        columnGap = 14;
        rowGap = 56;
        leftMargin = 483;
        contentWidth = 0;
        textSizeBase = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/LoversQuarrel-Regular.otf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/OrionRoman.ttf");
        accentColor = Color.parseColor("#9c1213");
        rowGap = 29;
        contentWidth = 535;
        columnGap = 0;
        // "Wedding" and "Anniversary" are drawn at size 132 across a 535-wide block starting at
        // rowGap 29.
        columnGap = addText(rowGap, columnGap, contentWidth, "Wedding", accentColor, Paint.Align.CENTER, textSizeBase + 120, scriptFont, false, 100);
        // The result of this call is discarded because columnGap is reset to the fixed value 353
        // just below.
        addText(rowGap, androidx.activity.k_2.g(defaultMaxLines, 5, 2, columnGap), contentWidth, "Anniversary", accentColor, Paint.Align.CENTER, textSizeBase + 120, scriptFont, false, 100);
        rowGap = 29;
        contentWidth = 535;
        columnGap = 353;
        columnGap = addText(rowGap, columnGap, contentWidth, "You are invited to", accentColor, Paint.Align.CENTER, textSizeBase + 20, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
        columnGap = androidx.activity.k_2.g(defaultMaxLines, 3, 2, columnGap);

        String namesText;
        // When both names are present they share one line joined with " & ". When only one is
        // present it is drawn alone.
        if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("") || invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
            if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("") && invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                StringBuilder builder = new StringBuilder().append(invitation.getGroomName()).append(" & ");
                namesText = androidx.activity.k_2.q(invitation, builder);
                columnGap = addText(rowGap, columnGap, contentWidth, namesText, accentColor, Paint.Align.CENTER, textSizeBase + 35, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            } else if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                namesText = invitation.getGroomName();
                columnGap = addText(rowGap, columnGap, contentWidth, namesText, accentColor, Paint.Align.CENTER, textSizeBase + 35, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            } else if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                namesText = invitation.getBrideName();
                columnGap = addText(rowGap, columnGap, contentWidth, namesText, accentColor, Paint.Align.CENTER, textSizeBase + 35, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            }

            columnGap += defaultMaxLines;
        }

        if (invitation.years != null && !invitation.years.equalsIgnoreCase("")) {
            columnGap += defaultMaxLines;
            StringBuilder builder = new StringBuilder().append(invitation.years);
            String suffix;
            // Values ending in 1, 2 and 3 get st, nd and rd, except those ending in 11 to 13.
            // parseInt throws NumberFormatException for non-integer text, and only emptiness is
            // checked beforehand.
            int yearsValue = Integer.parseInt(invitation.years);
            // Teens are mapped to case 0 so they take "th". For example, 112 gives 112%100=12 and
            // 12/10=1, so it is 0 and becomes "th". 23 gives 23/10=2, so 23%10=3 and it becomes
            // "rd". -11 gives -11/10=-1, then -1, so it also becomes "th".
            switch (yearsValue % 100 / 10 == 1 ? 0 : yearsValue % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
            }

            String mainText = androidx.activity.k_2.p(builder, suffix, " Wedding Anniversary Party");
            // A further defaultMaxLines of space is added after the years line, on top of the
            // amount added before it.
            columnGap = addText(rowGap, columnGap, contentWidth, mainText, accentColor, Paint.Align.CENTER, textSizeBase + 22, bodyFont, false, 1) + defaultMaxLines;
        }

        int rx;
        int ry;
        int tw;
        // The date row is drawn only when day, month and year are all non-empty. A missing one
        // hides the whole row.
        if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("") && invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("") && invitation.getYear() != null && !invitation.getYear().equalsIgnoreCase("")) {
            rowGap = 29;
            contentWidth = 148;
            columnGap += defaultMaxLines;
            addText(rowGap, columnGap, contentWidth, "Date : ", accentColor, Paint.Align.RIGHT, textSizeBase + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            // The value column starts at 178 and is 357 wide, so the underline runs from x=178 to
            // x=535, three units past the value's result.
            rowGap = 178;
            contentWidth = 357;
            StringBuilder builder = new StringBuilder().append(invitation.getDay()).append("/").append(invitation.getMonth()).append("/");
            namesText = androidx.activity.k_2.D(invitation, builder);
            columnGap = addText(rowGap, columnGap, contentWidth, namesText, accentColor, Paint.Align.LEFT, textSizeBase + 12, bodyFont, false, 1);
            rx = rowGap;
            ry = columnGap + 3;
            tw = contentWidth;
            columnGap = addLine(rx, rx + tw, ry, ry, accentColor, Paint.Style.STROKE, 2.0F);
        }

        if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
            rowGap = 29;
            contentWidth = 148;
            columnGap += defaultMaxLines;
            addText(rowGap, columnGap, contentWidth, "Time : ", accentColor, Paint.Align.RIGHT, textSizeBase + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            rowGap = 178;
            contentWidth = 357;
            columnGap = addText(rowGap, columnGap, contentWidth, invitation.getTime(), accentColor, Paint.Align.LEFT, textSizeBase + 12, bodyFont, false, 1);
            rx = rowGap;
            ry = columnGap + 3;
            tw = contentWidth;
            columnGap = addLine(rx, rx + tw, ry, ry, accentColor, Paint.Style.STROKE, 2.0F);
        }

        if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
            rowGap = 29;
            contentWidth = 148;
            columnGap += defaultMaxLines;
            addText(rowGap, columnGap, contentWidth, "Venue : ", accentColor, Paint.Align.RIGHT, textSizeBase + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            rowGap = 178;
            contentWidth = 357;
            // The venue passes 3 as the last argument where the other values pass 1. The result of
            // addLine is not stored here.
            columnGap = addText(rowGap, columnGap, contentWidth, invitation.getVenue(), accentColor, Paint.Align.LEFT, textSizeBase + 12, bodyFont, false, 3);
            rx = rowGap;
            ry = columnGap + 3;
            tw = contentWidth;
            addLine(rx, rx + tw, ry, ry, accentColor, Paint.Style.STROKE, 2.0F);
        }

        // RSVP is always placed starting at 782, however much content came before it.
        columnGap = 782;
        if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
            rowGap = 29;
            contentWidth = 148;
            addText(rowGap, columnGap, contentWidth, "RSVP : ", accentColor, Paint.Align.RIGHT, textSizeBase + 15, Typeface.create(bodyFont, Typeface.BOLD), false, 1);
            rowGap = 178;
            contentWidth = 357;
            columnGap = addText(rowGap, columnGap, contentWidth, invitation.getContactNumber(), accentColor, Paint.Align.LEFT, textSizeBase + 12, bodyFont, false, 1);
            rx = rowGap;
            ry = columnGap + 3;
            tw = contentWidth;
            columnGap = addLine(rx, rx + tw, ry, ry, accentColor, Paint.Style.STROKE, 2.0F);
        }

        exportPdf("Anniversary");
        // Logs the milliseconds spent since startTime, including the PDF export.
        Log.d("Template________Anniversary15", "" + (System.currentTimeMillis() - startTime));
        return out;
    }
}
