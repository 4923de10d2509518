/*
 * Draws a single-page wedding invitation onto a canvas and exports it as a PDF. renderInvitation
 * prepares the bitmap with the inherited initialize, sets the layout values, palette and fonts,
 * then places centred text lines from top to bottom. The vertical position is threaded through
 * columnGap: each addText or k_2.g call returns the value the next line starts from. preparePage
 * paints the background, partial dotted rings, hanging leaves and blurred glow spots, all sized
 * from maxLines. The drawing helpers share the inherited paint and canvas and read the palette and
 * maxLines that renderInvitation assigns.
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData2;
import template.RenderRequest;

import java.util.Random;

public final class WeddingInvitationCard extends PdfCardDrawer {

    public InvitationData2 data;
    /**
     * Hex colour strings that drawDottedRing parses once per dot, so each entry must be a value
     * Color.parseColor accepts.
     */
    public String[] palette;
    public int spacing;
    /**
     * Set to 14 and used as the unit for decoration sizes and the starting text position, not as a
     * line limit anywhere shown.
     */
    public int maxLines;
    public Typeface scriptFont, serifFont, boldFont;

    /**
     * Strokes a full white circle of radius ringSize around (startX, startY), then overlays 1080
     * filled dots of radius 3 along the same circle.
     */
    public final void drawDottedRing(float startX, float startY, int ringSize) {

        // A new generator on each call, so dot colours differ between rings and between renders.
        Random randomColor = new Random();

        paint.reset();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2.0f);

        RectF rectF = new RectF();

        rectF.set(startX - ringSize, startY - ringSize, startX + ringSize, startY + ringSize);

        canvas.drawArc(rectF, 0, 360, false, paint);

        paint.setStyle(Paint.Style.FILL);

        // Three randomly coloured dots per degree along the ring
        for (int i = 0; i < 360; i++) {

            // Degrees to radians, e.g. i = 90 gives PI/2; the 0.3 and 0.6 offsets below place the
            // other two dots of each degree.
            double theta1 = i * Math.PI / 180;

            // The dot centre comes from the angle, the ring radius and the centre coordinate on
            // each axis.
            float x1 = (float) DrawingHelper.cosRadians(theta1, ringSize, startX);
            float y1 = (float) k_2.e(theta1, ringSize, startY);

            // nextInt throws for a bound of zero or less, so palette needs at least one entry.
            // Each dot picks its colour independently.
            paint.setColor(Color.parseColor(palette[randomColor.nextInt(palette.length)]));

            canvas.drawCircle(x1, y1, 3, paint);


            double theta2 = (i + 0.3f) * Math.PI / 180;

            float x2 = (float) DrawingHelper.cosRadians(theta2, ringSize, startX);
            float y2 = (float) k_2.e(theta2, ringSize, startY);

            paint.setColor(Color.parseColor(palette[randomColor.nextInt(palette.length)]));

            canvas.drawCircle(x2, y2, 3, paint);


            double theta3 = (i + 0.6f) * Math.PI / 180;

            float x3 = (float) DrawingHelper.cosRadians(theta3, ringSize, startX);
            float y3 = (float) k_2.e(theta3, ringSize, startY);

            paint.setColor(Color.parseColor(palette[randomColor.nextInt(palette.length)]));

            canvas.drawCircle(x3, y3, 3, paint);
        }
    }


    /**
     * Returns the bitmap from initialize after the text is laid out and exportPdf has run; with
     * null request data no text is placed but the export still happens.
     */
    public final Bitmap renderInvitation(Context context, Activity activity, boolean isDummy, boolean isResizedPDF, RenderRequest request) {

        Bitmap pdfBitmap = initialize(context, isDummy, isResizedPDF);

        // The unchecked cast throws ClassCastException if request.data is a different type.
        data = (InvitationData2) request.data;

        spacing = 15;

        palette = new String[]{"#c1c3c2", "#525671", "#cfccbc", "#51556f", "#827b79"};

        maxLines = 14;
        topMargin = 28;
        bottomMargin = 14;
        // leftMargin and contentWidth are both 539, and every text line passes leftMargin with
        // CENTER alignment.
        leftMargin = 539;
        contentWidth = 539;


        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");
        serifFont = Typeface.SERIF;
        boldFont = Typeface.create(Typeface.SERIF, Typeface.BOLD);

        if (data != null) {

            rowGap = topMargin;

            // The first line starts at 14 * 23 = 322, below the rings and leaves that preparePage
            // draws at the top.
            columnGap = maxLines * 23;

            int textColor = Color.parseColor("#f5f5f5");

            columnGap = addText(rowGap, columnGap, leftMargin, "Please join us to celebrate", textColor, Paint.Align.CENTER,
                    spacing + 10, serifFont, true, 100);

            columnGap = k_2.g(maxLines, 3, 2, columnGap);

            columnGap = addText(rowGap, columnGap, leftMargin, "Our Wedding", textColor, Paint.Align.CENTER,
                    spacing + 50, scriptFont, true, 100);

            columnGap = k_2.g(maxLines, 3, 4, columnGap);

            String myLine = "";
            int COUNT = 1;
            // With spacing 15 the sizes used below are 25 for the header, 65 for the title, 50 for
            // names, 25 for date and venue, and 20 for the contact line.
            int nameTextSize = spacing + 15;
            Typeface nameFont = serifFont;

            // With only one name, the line is that name alone and the last argument is 1. With
            // neither name, myLine stays empty and is still passed to addText.
            if (data.groomName == null || data.groomName.equalsIgnoreCase("") || data.brideName == null || data.brideName.equalsIgnoreCase("")) {
                // Only one of the two names can be present on this branch, so checking the groom
                // first decides nothing when both exist.
                if (data.groomName != null && !data.groomName.equalsIgnoreCase("")) {
                    myLine = data.groomName;
                    nameTextSize = spacing + 35;
                    nameFont = scriptFont;
                    COUNT = 1;
                } else if (data.brideName != null && !data.brideName.equalsIgnoreCase("")) {
                    myLine = data.brideName;
                    nameTextSize = spacing + 35;
                    nameFont = scriptFont;
                    COUNT = 1;
                }
            } else {
                // invitationFrom must be non-null once both names are present. Any value other than
                // "Bride" puts the groom first.
                boolean isBrideGroom = data.invitationFrom.equals("Bride");
                if (isBrideGroom) {
                    myLine = data.brideName + " & " + data.groomName;
                } else {
                    myLine = data.groomName + " & " + data.brideName;
                }
                nameTextSize = spacing + 35;
                nameFont = scriptFont;
                COUNT = 2;
            }


            columnGap = addText(rowGap, columnGap, leftMargin, myLine, textColor, Paint.Align.CENTER,
                    nameTextSize, nameFont, false, COUNT);

            columnGap = k_2.g(maxLines, 3, 2, columnGap);

            StringBuilder line = new StringBuilder();

            if (data.month != null && !data.month.equalsIgnoreCase("")) {
                // Keeps the first three characters of the month name, so monthName must return at
                // least three characters or substring throws.
                line.append(AppUtils.monthName(data.month).substring(0, 3));
            }

            if (data.day != null && !data.day.equalsIgnoreCase("")) {
                // When the month is missing the line begins with the separator, e.g. " | 12 | 6
                // pm" before upper-casing.
                line.append(" | ").append(data.day);
            }

            if (data.time != null && !data.time.equalsIgnoreCase("")) {
                line.append(" | ").append(data.time);
            }

            columnGap = addText(rowGap, columnGap, leftMargin, line.toString().toUpperCase(), textColor, Paint.Align.CENTER,
                    spacing + 10, boldFont, false, 1);

            columnGap = k_2.g(maxLines, 3, 4, columnGap);


            if (data.venue != null && !data.venue.equalsIgnoreCase("")) {

                columnGap = addText(rowGap, columnGap, leftMargin, data.venue, textColor, Paint.Align.CENTER,
                        spacing + 10, serifFont, false, 1);

                columnGap = k_2.g(maxLines, 3, 4, columnGap);
            }

            // The venue step is skipped when empty, but the contact line sets its own position, so
            // a missing venue does not move it.
            if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

                // Place this line near the bottom of the page

                columnGap = 841 - bottomMargin * 4;

                // With bottomMargin 14 this line starts at 841 - 56 = 785, whatever height the
                // text above reached.
                columnGap = addText(rowGap, columnGap, leftMargin, "Send wishes at " + data.contactNumber, textColor, Paint.Align.CENTER,
                        spacing + 5, serifFont, false, 1);
            }
        }

        exportPdf("Wedding");

        return pdfBitmap;

    }

    @Override
    public final void preparePage(int count) {

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#feffed"));
        canvas.drawColor(Color.parseColor("#2a3762"));

        // Every ring centre lies above the page, so only its lower arc shows. With maxLines 14 the
        // first has centre (409.5, -924) and radius 980, so its lowest point is at y = 56; across
        // the eight rings the lowest points range from 56 to 182.
        drawDottedRing(297.5F + maxLines * 8, -maxLines * 66, maxLines * 70);
        drawDottedRing(297.5F + maxLines * 8, -maxLines * 72, maxLines * 80);
        drawDottedRing(297.5F - maxLines * 10, -maxLines * 80, maxLines * 85);
        drawDottedRing(297.5F - maxLines * 20, -maxLines * 75, maxLines * 80);
        drawDottedRing(297.5F - maxLines * 3, -maxLines * 80, maxLines * 86);
        drawDottedRing(297.5F + maxLines * 15, -maxLines * 87, maxLines * 100);
        drawDottedRing(297.5F - maxLines * 20, -maxLines * 85, maxLines * 95);
        drawDottedRing(297.5F, -maxLines * 70, maxLines * 80);

        // Leaves are drawn after the rings so they sit on top; each one hangs from a line that
        // runs up to the top edge.
        drawLeaf(maxLines * 4, maxLines * 9, maxLines * 3);

        drawLeaf(maxLines * 11, maxLines * 13, maxLines * 10);

        drawLeaf(297.5F, maxLines * 10, maxLines * 4);

        drawLeaf(595 - maxLines * 10, maxLines * 5, maxLines * 3);

        drawLeaf(595 - maxLines * 5, maxLines * 12, maxLines * 6);

        // Radii use integer division: maxLines * 3 / 2 is 21 and maxLines / 2 is 7.
        drawGlowCircle(65, 25, maxLines * 3 / 2, "#deca8e");
        drawGlowCircle(119, 84, maxLines, "#cbc0a1");
        drawGlowCircle(166, 50, maxLines / 2, "#deca8e");
        drawGlowCircle(238, 100, maxLines, "#cbc0a1");
        drawGlowCircle(297, 42, maxLines / 2, "#cbc0a1");
        drawGlowCircle(398, 92, maxLines * 3 / 2, "#cbc0a1");
        drawGlowCircle(446, 142, maxLines * 3 / 2, "#deca8e");
        drawGlowCircle(481, 67, maxLines * 3 / 2, "#cbc0a1");
        drawGlowCircle(95, 151, maxLines, "#cbc0a1");

        // Left side
        drawGlowCircle(0, 420, maxLines * 3 / 2, "#cbc0a1");

        drawGlowCircle(maxLines / 2, 277, maxLines * 2, "#deca8e");

        // Right side
        drawGlowCircle(595, 311, maxLines * 3 / 2, "#deca8e");
    }

    /**
     * Paints three stacked blurred circles of one colour. For radius 21 the outer one is 15.75
     * with blur 21, and the 10.5 core is drawn twice, the second time with a tighter blur of 10.5,
     * to brighten the centre.
     */
    public final void drawGlowCircle(int cx, int cy, int radius, String color) {

        // Reset clears the mask filter, shader and path effect left by earlier drawing on the
        // shared paint.
        paint.reset();

        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor(color));

        paint.setStyle(Paint.Style.FILL);

        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));

        canvas.drawCircle(cx, cy, radius - radius / 4.0f, paint);

        canvas.drawCircle(cx, cy, radius / 2.0f, paint);

        paint.setMaskFilter(new BlurMaskFilter(radius / 2.0f, BlurMaskFilter.Blur.NORMAL));

        canvas.drawCircle(cx, cy, radius / 2.0f, paint);
    }

    /**
     * Draws a leaf hanging from the top edge with (px, py) at its upper centre; every offset
     * scales by size / 20, e.g. size 42 gives a scale of 2.1, a body 12 * 2.1 = 25.2 wide and 16.5
     * * 2.1 = 34.65 tall.
     */
    public final void drawLeaf(float px, float py, float size) {

        float scale = size / 20;

        paint.reset();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setColor(Color.parseColor("#857c75"));
        paint.setStrokeWidth(2.0f);
        // Rounds the outline corners in proportion to scale so small and large leaves keep the
        // same shape.
        paint.setPathEffect(new CornerPathEffect(2.0f * scale));

        Path leaf = new Path();

        leaf.reset();

        leaf.moveTo(px, py);
        leaf.lineTo(px - 4 * scale, py);

        // left side structure
        leaf.lineTo(px - 4 * scale, py);
        leaf.lineTo(px - 4.5f * scale, py + 2 * scale);
        leaf.lineTo(px - 4 * scale, py + 3 * scale);
        leaf.lineTo(px - 6 * scale, py + 6 * scale);
        leaf.lineTo(px - 6 * scale, py + 16 * scale);
        leaf.lineTo(px, py + 16.5f * scale);


        // Right side structure
        leaf.lineTo(px + 6 * scale, py + 16 * scale);
        leaf.lineTo(px + 6 * scale, py + 6 * scale);
        leaf.lineTo(px + 4 * scale, py + 3 * scale);
        leaf.lineTo(px + 4.5f * scale, py + 2 * scale);
        leaf.lineTo(px + 4 * scale, py);
        leaf.lineTo(px + 4 * scale, py);

        leaf.close();

        // FILL_AND_STROKE makes the leaf about one pixel larger on each side than the path because
        // of the stroke width of 2.
        canvas.drawPath(leaf, paint);

        leaf.reset();

        // draw inner line
        leaf.moveTo(px - 4.35f * scale, py + scale);
        // The two light bands at py + scale and py + 2 * scale span the width of the outline at
        // those heights.
        leaf.lineTo(px + 4.35f * scale, py + scale);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#cfccbc"));

        canvas.drawPath(leaf, paint);

        leaf.reset();

        leaf.moveTo(px - 4.5f * scale, py + 2 * scale);
        leaf.lineTo(px + 4.5f * scale, py + 2 * scale);

        canvas.drawPath(leaf, paint);

        // Attach up to spine
        paint.setColor(Color.parseColor("#857c75"));

        RectF rectF = new RectF();

        // An oval centred 2 * scale above py, 8 * scale wide and 14 * scale tall.
        rectF.set(px - 4 * scale,
                py - 2 * scale - 7 * scale,
                px + 4 * scale,
                py - 2 * scale + 7 * scale);

        // Starting at 161 degrees and sweeping 216 ends at 377, that is 17 degrees, so the hook
        // passes over the top and stays open toward the leaf below.
        canvas.drawArc(rectF, 161, 216, false, paint);

        paint.setStrokeWidth(1.0f);

        // From the top of the oval at py - 9 * scale straight up to y = 0.
        canvas.drawLine(px, py - 2 * scale - 7 * scale, px, 0, paint);


        // Blurred radial glow inside the leaf
        int[] colors = new int[]{Color.parseColor("#fcfff8"), Color.parseColor("#cbc0a1")};
        // The inner half of the gradient stays the first colour, and the outer half blends into
        // the second.
        float[] positions = new float[]{0.5f, 1.0f};

        // The circle drawn below has radius 6 * scale against a gradient radius of 5 * scale;
        // CLAMP fills that outer ring with the edge colour.
        RadialGradient radialGradient = new RadialGradient(px, py + 9 * scale, 5 * scale, colors, positions, Shader.TileMode.CLAMP);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(5 * scale, BlurMaskFilter.Blur.NORMAL);

        paint.setShader(radialGradient);
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(blurMaskFilter);

        canvas.drawCircle(px, py + 9 * scale, 6 * scale, paint);

        // Clears the shader, mask filter and path effect so they do not carry into whatever draws
        // next with this paint.
        paint.reset();

        paint.setAntiAlias(true);
    }
}
