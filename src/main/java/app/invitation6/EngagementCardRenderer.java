/*
 * Builds a one-page engagement invitation as a PDF, using the canvas, paint and layout fields
 * inherited from PdfCardDrawer. renderEngagementCard sets the layout fields and fonts, queues an
 * optional circular photo and a stack of centred text lines, then exports. preparePage fills page
 * 1 with a solid colour and draws a left-right symmetric ornament of filled triangles around x =
 * 297, scaled by defaultMaxLines, so when it runs after renderEngagementCard the value 14 set
 * there fixes the ornament's size. Each addText result is passed into the next call through
 * columnGap, so the lines depend on the order in which they are added.
 */
package app.invitation6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.activity.k_2;
import app.geometry.DrawingHelper;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class EngagementCardRenderer extends PdfCardDrawer {
    /**
     * Set from the request in renderEngagementCard; when it is null, no photo or text is queued
     * but the PDF is still exported.
     */
    public InvitationData invitation;
    /**
     * Loaded from assets on each renderEngagementCard call; titleFont is the bold style of the
     * second asset face.
     */
    public Typeface scriptFont, titleFont;

    /**
     * Base size that each text line offsets, e.g. 17 + 50 = 67 for the names and for "Engaged".
     */
    public int textSize;


    @Override
    public final void preparePage(int pageIndex) {
        // Every page index other than 1 returns at once, so only page 1 gets the fill and the
        // ornament.
        if (pageIndex != 1) return;

        int cx = 297;
        // With defaultMaxLines at 14, gap is 14 and cy is 84, and every vertex below is a fraction
        // or multiple of gap measured from (297, 84).
        int gap = defaultMaxLines;
        int cy = gap * 6;

        canvas.drawColor(Color.parseColor("#1f2732"));

        Paint p = paint;
        p.setColor(Color.parseColor("#ddbe7e"));
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(1f);

        Path path = new Path();

        // --- Lower row, inner right triangle
        path.moveTo(cx + gap / 8f, cy);
        // The inner right triangle here lands at (299.75, 84), (299.75, 112) and (313.75, 84);
        // each left shape mirrors its right partner by flipping the sign of the x offset.
        path.lineTo(cx + gap / 8f, cy + gap * 2);
        path.lineTo(cx + gap / 8f + gap, cy);
        path.close();
        canvas.drawPath(path, p);

        // --- Lower row, outer right triangle
        path.reset();
        path.moveTo(cx + gap * 3 / 2f, cy);
        path.lineTo(cx + gap / 2f, cy + gap * 2);
        path.lineTo(cx + gap * 5 / 2f, cy);
        path.close();
        canvas.drawPath(path, p);

        // --- Lower row, inner left triangle
        path.reset();
        path.moveTo(cx - gap / 8f, cy);
        path.lineTo(cx - gap / 8f, cy + gap * 2);
        path.lineTo(cx - gap / 8f - gap, cy);
        path.close();
        canvas.drawPath(path, p);

        // --- Lower row, outer left triangle
        path.reset();
        path.moveTo(cx - gap * 3 / 2f, cy);
        path.lineTo(cx - gap / 2f, cy + gap * 2);
        path.lineTo(cx - gap * 5 / 2f, cy);
        path.close();
        canvas.drawPath(path, p);

        // --- Upper row, right side
        path.reset();
        // The upper row sits above cy, between cy - gap/4 and cy - 11/10 gap (80.5 to 68.6 at gap
        // 14), while the lower row hangs from cy down to cy + 2 gap.
        path.moveTo(cx + gap * 5 / 2f, cy - gap / 4f);
        path.lineTo(cx + gap * 3 / 2f + gap / 8f, cy - gap / 4f);
        path.lineTo(cx + gap * 2f + gap / 8f, cy - gap);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(cx + gap * 3 / 2f - gap / 7f, cy - gap / 3f);
        path.lineTo(cx + gap * 2f - gap / 7f, cy - gap * 11 / 10f);
        path.lineTo(cx + gap - gap / 9f, cy - gap * 11 / 10f);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(cx + gap + gap / 8f, cy - gap / 4f);
        path.lineTo(cx + gap / 6f, cy - gap / 4f);
        path.lineTo(cx + gap / 2f + gap / 8f, cy - gap);
        path.close();
        canvas.drawPath(path, p);

        // --- Upper row, centre
        path.reset();
        path.moveTo(cx, cy - gap / 3f);
        path.lineTo(cx + gap / 2f - gap / 10f, cy - gap * 11 / 10f);
        path.lineTo(cx - gap / 2f + gap / 10f, cy - gap * 11 / 10f);
        path.close();
        canvas.drawPath(path, p);

        // --- Upper row, left side
        path.reset();
        path.moveTo(cx - gap - gap / 8f, cy - gap / 4f);
        path.lineTo(cx - gap / 6f, cy - gap / 4f);
        path.lineTo(cx - gap / 2f - gap / 8f, cy - gap);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(cx - gap * 3 / 2f + gap / 7f, cy - gap / 3f);
        path.lineTo(cx - gap * 2f + gap / 7f, cy - gap * 11 / 10f);
        path.lineTo(cx - gap + gap / 9f, cy - gap * 11 / 10f);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(cx - gap * 5 / 2f, cy - gap / 4f);
        path.lineTo(cx - gap * 3 / 2f - gap / 8f, cy - gap / 4f);
        path.lineTo(cx - gap * 2f - gap / 8f, cy - gap);
        path.close();
        canvas.drawPath(path, p);

        // With gap 14 the wing edges start at x = 346 and 248, and the farthest wing points reach
        // x = 437 and 157.
        float innerRight = cx + gap * 7 / 2f;
        float innerLeft = cx - gap * 7 / 2f;

        // --- Right wing
        path.reset();
        path.moveTo(innerRight, cy - gap);
        path.lineTo(cx + gap * 6, cy - gap * 2);
        path.lineTo(innerRight - gap / 8f, cy - gap * 14 / 10f);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(innerRight + gap / 6f, cy - gap / 2f);
        // This wing shape starts with moveTo and is finished by DrawingHelper.drawTriangle with
        // two more points, instead of the lineTo and close form used for the other shapes.
        DrawingHelper.drawTriangle(path, cx + gap * 8, cy - gap, innerRight + gap / 6f, cy);
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(innerRight + gap / 4f, cy + gap / 2f);
        path.lineTo(cx + gap * 10, gap * 3 / 4f + cy);
        path.lineTo(innerRight + gap / 8f, cy + gap);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(innerRight, cy + gap * 3 / 2f);
        path.lineTo(cx + gap * 8, cy + gap * 5 / 2f);
        path.lineTo(innerRight - gap / 8f, cy + gap * 2);
        path.close();
        canvas.drawPath(path, p);

        // --- Left wing
        path.reset();
        path.moveTo(innerLeft, cy - gap);
        DrawingHelper.drawTriangle(path, cx - gap * 6, cy - gap * 2, innerLeft + gap / 8f, cy - gap * 14 / 10f);
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(innerLeft - gap / 6f, cy - gap / 2f);
        DrawingHelper.drawTriangle(path, cx - gap * 8, cy - gap, innerLeft - gap / 6f, cy);
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(innerLeft - gap / 4f, cy + gap / 2f);
        path.lineTo(cx - gap * 10, gap * 3 / 4f + cy);
        path.lineTo(innerLeft - gap / 8f, cy + gap);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(innerLeft, cy + gap * 3 / 2f);
        DrawingHelper.drawTriangle(path, cx - gap * 8, cy + gap * 5 / 2f, innerLeft + gap / 8f, cy + gap * 2);
        canvas.drawPath(path, p);
        // Resetting the shared paint keeps this colour, fill style and stroke width from carrying
        // into later drawing that uses the same paint.
        p.reset();
    }

    public final Bitmap renderEngagementCard(Context context, Activity activity, boolean capture, boolean share, RenderRequest request) {

        // The bitmap from initialize is what the method returns, not the exported PDF.
        Bitmap background = initialize(context, capture, share);


        // A request whose data is not an InvitationData throws ClassCastException here; null data
        // leaves invitation null.
        invitation = (InvitationData) request.data;


        // topMargin, bottomMargin and rowGap are multiples of 14 (42, 56 and 42); columnGap starts
        // at 140 but is reset to 266 before any text is added.
        defaultMaxLines = 14;
        topMargin = 3 * 14;
        bottomMargin = 4 * 14;
        columnGap = 140;
        rowGap = (int) (14 * 3);
        leftMargin = 511;
        contentWidth = 0;
        textSize = 17;

        scriptFont = Typeface.createFromAsset(context.getAssets(), "Fonts/GoodVibrations Script.ttf");

        Typeface tempFont = Typeface.createFromAsset(context.getAssets(), "Fonts/RollestonTitle.otf");

        // Typeface.create applies the bold style to the loaded face, which Android synthesises if
        // the face has no bold variant.
        titleFont = Typeface.create(tempFont, Typeface.BOLD);

        if (invitation != null) {
            if (invitation.photoPath != null) {
                Bitmap bitp = loadProfileBitmap(invitation.photoPath);
                Bitmap profileBitmap = cropToCircle(bitp, 5);

                // Add a coloured border around the cropped photo
                Bitmap bitmapWithBorder = withCircleBorder(profileBitmap, 20, Color.parseColor("#dabe8c"));

                Drawable Dw = new BitmapDrawable(bitmapWithBorder);
                int imageCenterY = 13 * defaultMaxLines;  // Calculate the center Y position of the region.

                // Set the bounding box (left, top, right, bottom). This is the area where the image will be placed.
                // top and bottom are symmetric around imageCenterY
                Dw.setBounds(222, imageCenterY - 75, 372, imageCenterY + 75);

                addDrawable(Dw);

            }

            // 14 * 19 = 266, a little past the photo box's bottom edge at 257, and this value is
            // passed into the first addText call.
            columnGap = defaultMaxLines * 19;

            // Names of the couple, ordered by the inviting side
            String text;
            // "Bride" puts the bride's name first; any other side, or none, puts the groom first.
            // If the first name is empty, the text is the second name alone, with no " & ".
            if (invitation.invitationFrom != null && !invitation.invitationFrom.equals("")) {
                // The side match is exact and case-sensitive, so "bride" or "BRIDE" takes the
                // groom-first branch, while the empty checks use equalsIgnoreCase("").
                if (invitation.invitationFrom.equals("Bride")) {
                    if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                        text = k_2.q(invitation, k_2.s(""));
                    } else {
                        text = "";
                    }
                    if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                        text = k_2.t(text, text.isEmpty() ? "" : " & ").append(invitation.getGroomName()).toString();
                    }
                } else {
                    if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                        text = k_2.B(invitation, k_2.s(""));
                    } else {
                        text = "";
                    }
                    if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                        text += (text.isEmpty() ? "" : " & ") + invitation.getBrideName();
                    }
                }
            } else {
                if (invitation.getGroomName() != null && !invitation.getGroomName().equalsIgnoreCase("")) {
                    text = k_2.B(invitation, k_2.s(""));
                } else {
                    text = "";
                }
                if (invitation.getBrideName() != null && !invitation.getBrideName().equalsIgnoreCase("")) {
                    text += (text.isEmpty() ? "" : " & ") + invitation.getBrideName();
                }
            }

            // The names line uses the 67-point script face, and 14 is added to the returned value
            // before it is passed to the next line.
            columnGap = addText(rowGap, columnGap, leftMargin, text, Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize + 50, scriptFont, false, 2) + defaultMaxLines;

            // The first argument here is 14 * 3 + 42 = 84 rather than rowGap, and no spacing is
            // added to the returned value.
            columnGap = addText(defaultMaxLines * 3 + rowGap, columnGap, leftMargin, "ARE GETTING", Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize + 8, Typeface.SERIF, true, 100);

            columnGap = addText(rowGap, columnGap, leftMargin, "Engaged", Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize + 50, scriptFont, true, 100) + defaultMaxLines;

            // This fixed line gets 14 / 2 = 7 added after it, by integer division.
            columnGap = addText(rowGap, columnGap, leftMargin, "Ceremony is followed bye Reception", Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize, titleFont, true, 100) + defaultMaxLines / 2;

            // Month, day, year and time are joined in that order, and each separator is added only
            // when its part is present. The line is added even if every part is empty.
            if (invitation.getMonth() != null && !invitation.getMonth().equalsIgnoreCase("")) {
                text = k_2.E(invitation, k_2.s(""));
            } else {
                text = "";
            }
            if (invitation.getDay() != null && !invitation.getDay().equalsIgnoreCase("")) {
                text = k_2.z(invitation, k_2.t(text, " "));
            }
            if (invitation.getYear() != null && !invitation.getYear().equalsIgnoreCase("")) {
                text = k_2.D(invitation, k_2.t(text, ", "));
            }
            if (invitation.getTime() != null && !invitation.getTime().equalsIgnoreCase("")) {
                text = k_2.C(invitation, k_2.t(text, " @ "));
            }

            // Unlike venue and contact, this line is always added at size 27, so an invitation
            // with no date or time parts still gets an empty line here.
            columnGap = addText(rowGap, columnGap, leftMargin, text, Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize + 10, titleFont, false, 1) + defaultMaxLines;

            // The venue line is skipped entirely when it is null or empty, so columnGap moves on
            // only when it is present.
            if (invitation.getVenue() != null && !invitation.getVenue().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, leftMargin, invitation.getVenue(), Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize + 2, titleFont, false, 2) + defaultMaxLines;
            }
            // The "RSVP" heading and the contact line are added only together; the last line adds
            // no spacing because nothing is placed after it.
            if (invitation.getContactNumber() != null && !invitation.getContactNumber().equalsIgnoreCase("")) {
                columnGap = addText(rowGap, columnGap, leftMargin, "RSVP", Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize, titleFont, true, 100) + defaultMaxLines / 2;
                columnGap = addText(rowGap, columnGap, leftMargin, k_2.x(invitation, k_2.s("@ ")), Color.parseColor("#dabe8c"), Paint.Align.CENTER, textSize + 2, titleFont, false, 1);
            }
        }

        // Exporting comes after the photo and every text line have been queued, so anything added
        // after this call is not part of the PDF.
        exportPdf("Engagement");

        return background;
    }
}
