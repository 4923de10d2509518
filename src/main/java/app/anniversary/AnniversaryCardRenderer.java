/*
 * Renders an anniversary invitation card. buildAnniversaryCard calls initialize, sets layout
 * values, two fonts and a four-colour palette, stacks text lines with addText, then calls
 * exportPdf and returns the Bitmap from initialize. Each addText result is written back into
 * columnGap and fed to the next call, so the order of the calls sets the layout, and the gaps of
 * 14 added or taken off between calls move the line that follows. preparePage paints two angled
 * bands and a cluster of diamonds, and it shares the inherited paint, path and canvas with
 * drawDiamond.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.activity.k_2;

import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class AnniversaryCardRenderer extends PdfCardDrawer {
    /**
     * Set from rr.data by a cast. When it is null, no text is laid out and only the export runs.
     */
    public InvitationData invitation;
    /**
     * Index 0 colours the three title words and the invitation line. Index 1 colours the year
     * figure, the second ANNIVERSARY and the back band. Index 2 colours the names, date, venue and
     * RSVP.
     */
    public int[] palette;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    /**
     * Added to a value at each addText call, e.g. 12 + 45 = 57 is passed for each title word and
     * 12 + 120 = 132 for the year figure.
     */
    public int textOffset;

    public final Bitmap buildAnniversaryCard(Context context, Activity activity, boolean isPreview, boolean isExport, RenderRequest rr) {
        // initialize must run before the fields below are set. Its Bitmap is what this method
        // returns.
        Bitmap background = initialize(context, isPreview, isExport);
        this.invitation = (InvitationData) rr.data;

        // These values are set on every call. defaultMaxLines (14) serves as the step between
        // lines in the code below and as the size unit for the diamonds in preparePage.
        this.defaultMaxLines = 14;
        this.topMargin = 56;
        this.bottomMargin = 14;
        this.columnGap = 14;
        this.rowGap = 56;
        this.leftMargin = 483;
        this.contentWidth = 0;
        this.textOffset = 12;
        // Both fonts are loaded from the app assets on each call. Typeface.createFromAsset throws
        // if a font file cannot be loaded.
        this.titleTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/CAVOLINI.TTF");
        this.bodyTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        this.palette = new int[]{Color.parseColor("#3795af"), Color.parseColor("#9bbc53"), Color.parseColor("#ffffff"), Color.parseColor("#f69b17")};

        if (this.invitation != null) {
            this.rowGap = 29;
            this.contentWidth = 535;
            // The title block starts at columnGap 100. After each title word, 14 is taken off the
            // returned value before the next word, e.g. a returned 160 becomes 146, which pulls
            // the three words closer together.
            this.columnGap = 100;
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "WEDDING", this.palette[0], Paint.Align.CENTER, this.textOffset + 45, Typeface.create(this.titleTypeface, Typeface.ITALIC), false, 100);
            this.columnGap = this.columnGap - this.defaultMaxLines;
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "ANNIVERSARY", this.palette[0], Paint.Align.CENTER, this.textOffset + 45, Typeface.create(this.titleTypeface, Typeface.ITALIC), false, 100);
            this.columnGap = this.columnGap - this.defaultMaxLines;
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "INVITATION", this.palette[0], Paint.Align.CENTER, this.textOffset + 45, Typeface.create(this.titleTypeface, Typeface.ITALIC), false, 100);
            // After INVITATION, 14 is added instead, which opens a gap before the invitation line.
            // The value addText returns for that line is not kept.
            this.columnGap = this.columnGap + this.defaultMaxLines;
            addText(this.rowGap, this.columnGap, this.contentWidth, "YOU'RE CORDIALLY INVITED TO ATTEND ", this.palette[0], Paint.Align.CENTER, this.textOffset + 9, Typeface.create(this.bodyTypeface, Typeface.BOLD), false, 100);
            // Layout switches to a narrower block: rowGap 157, width 267 and a fixed columnGap of
            // 395, which does not depend on where the title block ended.
            this.rowGap = 157;
            this.contentWidth = 267;
            this.columnGap = 395;
            // The year figure is drawn only when years is non-null and non-empty. Otherwise
            // columnGap stays at 395 for the next step.
            if (this.invitation.years != null && !this.invitation.years.equalsIgnoreCase("")) {
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.years, this.palette[1], Paint.Align.CENTER, this.textOffset + 120, this.titleTypeface, false, 1);
            }
            this.rowGap = 119;
            this.contentWidth = 357;
            // Computed from the value the year step left, or from 395 when no year was drawn, so
            // the position of the second ANNIVERSARY follows the year figure.
            this.columnGap = DrawingHelper.subtractProportion(this.defaultMaxLines, 15, 10, this.columnGap);
            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, "ANNIVERSARY", this.palette[1], Paint.Align.CENTER, this.textOffset + 15, this.titleTypeface, false, 100);
            // Width goes back to 535 at rowGap 29 for the centred detail lines.
            this.rowGap = 29;
            this.contentWidth = 535;
            // The name block and its gap of 14 are added only when at least one of the two names
            // is non-null and non-empty.
            if ((this.invitation.getGroomName() != null && !this.invitation.getGroomName().equalsIgnoreCase("")) || (this.invitation.getBrideName() != null && !this.invitation.getBrideName().equalsIgnoreCase(""))) {
                this.columnGap += this.defaultMaxLines;
                // With one name missing, only the name that is present is drawn. With both
                // present, the groom name and " & " go into a builder, which is passed to k_2.q
                // together with the invitation.
                if (this.invitation.getGroomName() == null || this.invitation.getGroomName().equalsIgnoreCase("") || this.invitation.getBrideName() == null || this.invitation.getBrideName().equalsIgnoreCase("")) {
                    if (this.invitation.getGroomName() != null && !this.invitation.getGroomName().equalsIgnoreCase("")) {
                        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.getGroomName(), this.palette[2], Paint.Align.CENTER, this.textOffset + 28, this.titleTypeface, false, 1);
                    } else if (this.invitation.getBrideName() != null && !this.invitation.getBrideName().equalsIgnoreCase("")) {
                        this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.getBrideName(), this.palette[2], Paint.Align.CENTER, this.textOffset + 28, this.titleTypeface, false, 1);
                    }
                } else {
                    StringBuilder builder = new StringBuilder().append(this.invitation.getGroomName()).append(" & ");
                    this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, k_2.q(this.invitation, builder), this.palette[2], Paint.Align.CENTER, this.textOffset + 28, this.titleTypeface, false, 1);
                }
            }
            this.rowGap = 29;
            this.contentWidth = 535;
            // The date line always gets 14 of space before it, whether or not any names were
            // drawn.
            this.columnGap = this.columnGap + this.defaultMaxLines;
            // Parts are added in weekday, date (day and month name), year, time order, and each
            // null or empty part is skipped. The line is drawn even when every part is empty.
            String date = "";
            if (this.invitation.getDayName() != null && !this.invitation.getDayName().equalsIgnoreCase("")) {
                date = k_2.A(this.invitation, k_2.s(""));
            }
            if (this.invitation.getMonth() != null && !this.invitation.getMonth().equalsIgnoreCase("")) {
                // getDay is appended under the month check rather than a check of its own, and the
                // month first goes through AppUtils.monthName.
                date = k_2.t(date, " ").append(this.invitation.getDay()).append(" ").append(app.text.AppUtils.monthName(this.invitation.getMonth())).toString();
            }
            if (this.invitation.getYear() != null && !this.invitation.getYear().equalsIgnoreCase("")) {
                date = k_2.D(this.invitation, k_2.t(date, " "));
            }
            if (this.invitation.getTime() != null && !this.invitation.getTime().equalsIgnoreCase("")) {
                date = k_2.C(this.invitation, k_2.t(date, " At "));
            }

            this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, date, this.palette[2], Paint.Align.CENTER, this.textOffset + 10, this.titleTypeface, false, 100);

            // Venue and RSVP each add 14 of space before them, and only when they are present.
            if (this.invitation.getVenue() != null && !this.invitation.getVenue().equalsIgnoreCase("")) {
                this.columnGap += this.defaultMaxLines;
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, this.invitation.getVenue(), this.palette[2], Paint.Align.CENTER, this.textOffset + 10, this.titleTypeface, false, 3);
            }

            if (this.invitation.getContactNumber() != null && !this.invitation.getContactNumber().equalsIgnoreCase("")) {
                this.columnGap += this.defaultMaxLines;
                this.columnGap = addText(this.rowGap, this.columnGap, this.contentWidth, k_2.x(this.invitation, k_2.s("RSVP : ")), this.palette[2], Paint.Align.CENTER, this.textOffset + 10, this.titleTypeface, false, 1);
            }
        }

        // Runs whether or not invitation data was present, with "Anniversary" as its argument.
        exportPdf("Anniversary");
        return background;
    }

    @Override
    public final void preparePage(int pageNumber) {
        // The back band, in palette[1], runs from the bottom corners up to 361.63 at both side
        // edges and down to 420.5 at x 297.5, half of the 595 width, so its top edge dips in a V.
        this.paint.setColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(2.0f);
        this.path.reset();
        this.path.moveTo(0.0f, 841.0f);
        this.path.lineTo(0.0f, 361.63f);
        this.path.lineTo(297.5f, 420.5f);
        this.path.lineTo(595.0f, 361.63f);
        this.path.lineTo(595.0f, 841.0f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // The front band, in palette[0], is painted over the back band. Its edge sits 16.82 lower
        // at the sides (378.45) and 8.41 lower at the centre (428.91), so only a narrow strip of
        // the back colour shows.
        this.paint.setColor(this.palette[0]);
        this.path.reset();
        this.path.moveTo(0.0f, 841.0f);
        this.path.lineTo(0.0f, 378.45f);
        this.path.lineTo(297.5f, 428.91f);
        this.path.lineTo(595.0f, 378.45f);
        this.path.lineTo(595.0f, 841.0f);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // Diamond sizes are multiples of defaultMaxLines, e.g. 14 * 2.5 = 35 here. The eight-digit
        // colours further down carry an alpha byte in front, which makes those diamonds partly
        // see-through.
        drawDiamond(29.75f, 67.28f, this.defaultMaxLines * 2.5f, Color.parseColor("#e1eae9"));
        drawDiamond(44.625f, 58.87f, this.defaultMaxLines * 0.8f, Color.parseColor("#8ecb8c"));
        drawDiamond(71.4f, 25.23f, this.defaultMaxLines * 1.8f, Color.parseColor("#e8f1e0"));
        drawDiamond(119.0f, 12.615f, this.defaultMaxLines * 0.8f, Color.parseColor("#91c7c3"));
        drawDiamond(130.9f, 67.28f, this.defaultMaxLines * 0.5f, Color.parseColor("#d8e4e1"));

        drawDiamond(154.7f, 25.23f, this.defaultMaxLines, Color.parseColor("#e1eeda"));
        drawDiamond(160.65f, 16.82f, this.defaultMaxLines * 0.8f, Color.parseColor("#5040958e"));
        drawDiamond(148.75f, 3.3639998f, this.defaultMaxLines * 1.5f, Color.parseColor("#40958e"));
        drawDiamond(190.4f, 3.3639998f, this.defaultMaxLines * 1.8f, Color.parseColor("#cde5bb"));
        drawDiamond(184.45f, 4.205f, this.defaultMaxLines * 0.8f, Color.parseColor("#7cc0a1"));
        drawDiamond(226.1f, 13.455999f, this.defaultMaxLines, Color.parseColor("#afd4cd"));
        drawDiamond(238.0f, 8.41f, this.defaultMaxLines * 1.3f, Color.parseColor("#90cde5bb"));
        drawDiamond(267.75f, 16.82f, this.defaultMaxLines, Color.parseColor("#72bd4f"));
        drawDiamond(255.85f, 50.46f, this.defaultMaxLines * 0.3f, Color.parseColor("#519d89"));

        drawDiamond(279.65f, 42.05f, this.defaultMaxLines * 0.8f, Color.parseColor("#8fc5c0"));
        drawDiamond(380.8f, 16.82f, this.defaultMaxLines * 3, Color.parseColor("#d8e6e6"));
        drawDiamond(327.25f, 16.82f, this.defaultMaxLines * 3, Color.parseColor("#905da69f"));
        drawDiamond(523.6f, 42.05f, this.defaultMaxLines * 2, Color.parseColor("#a1cac6"));
        drawDiamond(493.85f, 16.82f, this.defaultMaxLines * 2, Color.parseColor("#9070c398"));
        // At 14 * 4 = 56 this is the largest radius, and it is drawn after the shapes listed above
        // it.
        drawDiamond(464.1f, 33.64f, this.defaultMaxLines * 4, Color.parseColor("#9579b4af"));
        drawDiamond(577.15f, 4.205f, this.defaultMaxLines * 0.8f, Color.parseColor("#54918e"));
    }

    // Fills a diamond whose corners lie on a circle of the given radius at 0, 90, 180 and 270 degrees.
    public final void drawDiamond(float centerX, float centerY, float radius, int color) {
        // Style, colour and path are set again on every call, so after this method the shared
        // paint and path hold the last diamond's values. The stroke width has no effect on a FILL
        // drawing.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(5.0f);
        this.path.reset();
        this.path.moveTo(((float) DrawingHelper.scaledCos(0.0f, radius, centerX)), ((float) DrawingHelper.scaledSin(0.0f, radius, centerY)));
        this.path.lineTo(((float) DrawingHelper.scaledCos(90.0f, radius, centerX)), ((float) DrawingHelper.scaledSin(90.0f, radius, centerY)));
        this.path.lineTo(((float) DrawingHelper.scaledCos(180.0f, radius, centerX)), ((float) DrawingHelper.scaledSin(180.0f, radius, centerY)));
        this.path.lineTo(((float) DrawingHelper.scaledCos(270.0f, radius, centerX)), ((float) DrawingHelper.scaledSin(270.0f, radius, centerY)));
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);
    }
}
