/*
 * Draws a one-page couple wedding card with a photo, on the surface PdfCardDrawer supplies.
 * preparePage paints a coloured background with random dots, two tilted rows of triangle bunting
 * and two blue pleat marks, using drawBunting and drawPleats, which share the inherited paint and
 * path. buildCoupleInvitation sets the layout fields and fonts, places a circular photo, and
 * stacks the heading, names, date, venue and RSVP through addText. Most addText return values are
 * fed into the next call, and the card is exported with exportPdf("Wedding").
 */
package invitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.geometry.DrawingHelper;
import app.invitation3.InvitationUtils;
import app.render.PdfCardDrawer;
import template.InvitationData2;
import template.RenderRequest;

import java.util.Locale;
import java.util.Random;

public final class InvitationTemplate extends PdfCardDrawer {
    public InvitationData2 invitation;

    public Typeface titleFont;
    public Typeface serifBoldFont;

    public int textSize;

    /**
     * Uses new unseeded Random instances, so dot positions and triangle colours change on every
     * render.
     */
    @Override
    public final void preparePage(int pageIndex) {
        // Full-page background color
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#cc7d6c"));
        canvas.drawRect(0, 0, 595, 841, paint);

        // Random small circles across the page
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#d8a798"));
        Random random = new Random();
        // row only counts iterations: 0 to 840 in steps of 14 gives 61 dots. Each dot is placed
        // independently at a random point on the page with radius 9.8.
        for (int row = 0; row < 841; row += defaultMaxLines) {
            int x = random.nextInt(595);
            int y = random.nextInt(841);
            canvas.drawCircle(x, y, defaultMaxLines * 7 / 10f, paint);
        }

        // First bunting (triangles)
        drawBunting(25.23f, defaultMaxLines * 4, Color.parseColor("#586b8d"), 4);

        // Second bunting
        drawBunting(84.1f, defaultMaxLines * 3, Color.parseColor("#586b8d"), -4);

        // Pleated drawings (left decorative block)
        drawPleats(defaultMaxLines * 4, defaultMaxLines * 15, defaultMaxLines * 8);

        // Pleated drawings (right decorative block)
        drawPleats(595 - defaultMaxLines * 4, defaultMaxLines * 15, defaultMaxLines * 8);
    }

    /**
     * Rotates the canvas about the page's horizontal centre at height y. The save and restore pair
     * keeps that rotation from affecting anything drawn later.
     */
    public final void drawBunting(float y, float width, int lineColor, int rotationDegrees) {
        canvas.save();
        canvas.rotate(rotationDegrees, 297.5f, y);

        paint.setStyle(Paint.Style.STROKE);
        // This stroke width is the one the closing drawLine uses. The switch to FILL only changes
        // how the triangles are painted.
        paint.setStrokeWidth(width / 12);

        paint.setStyle(Paint.Style.FILL);
        Random random = new Random();
        String[] triangleColors = {"#5692d0", "#1468b1", "#e16533", "#ffffff"};
        // x is an int, so the float step is cast back. With width 56 the triangles start at 28,
        // 140, 252, 364, 476 and 588, which is 6 triangles. Width 42 gives 7. Each triangle gets
        // one of four colours at random.
        for (int x = defaultMaxLines * 2; x < 595; x += width * 2) {
            int index = random.nextInt(4);
            paint.setColor(Color.parseColor(triangleColors[index]));
            path.reset();
            path.moveTo(x, y);
            // The helper adds the apex at x + width/2 between the two base points on y. close()
            // then shuts the triangle.
            DrawingHelper.lineToLinearY(width, 1.2f, y, path, x + width / 2);
            path.lineTo(x + width, y);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Horizontal line for the bunting
        paint.setColor(lineColor);
        // The line is drawn after the triangles so it lies over their top edges.
        canvas.drawLine(0, y, 595, y, paint);

        canvas.restore();
    }

    /**
     * Draws a stroked blue path from (left, top) through DrawingHelper and keeps the returned
     * pleatEndY. It then adds short crossbars, each from left-7 through (left, y) to left+7, at
     * top, top+2.8*height, top+2.9*height and pleatEndY. With height 112 the middle two fall at
     * top+313.6 and top+324.8.
     */
    public final void drawPleats(float left, float top, float height) {
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(defaultMaxLines / 6f);

        path.reset();
        path.moveTo(left, top);
        float pleatEndY = DrawingHelper.lineToLinearY(height, 3, top, path, left);
        canvas.drawPath(path, paint);
        // The top crossbar is thickest at 7. The remaining three reuse the 14/3 width set further
        // down.
        paint.setStrokeWidth(defaultMaxLines / 2f);
        path.reset();
        InvitationUtils.moveToQuotient(defaultMaxLines, 2f, top, path, (left - defaultMaxLines / 2f));
        path.lineTo(left, top);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2f, top, path, (left + defaultMaxLines / 2f));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(defaultMaxLines / 3f);
        path.reset();
        InvitationUtils.moveToQuotient(defaultMaxLines, 2f, top + height * 2.8f, path, (left - defaultMaxLines / 2f));
        path.lineTo(left, top + height * 2.8f);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2f, top + height * 2.8f, path, (left + defaultMaxLines / 2f));
        canvas.drawPath(path, paint);
        path.reset();
        InvitationUtils.moveToQuotient(defaultMaxLines, 2f, top + height * 2.9f, path, (left - defaultMaxLines / 2f));
        path.lineTo(left, top + height * 2.9f);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2f, top + height * 2.9f, path, (left + defaultMaxLines / 2f));
        canvas.drawPath(path, paint);
        path.reset();
        InvitationUtils.moveToQuotient(defaultMaxLines, 2f, pleatEndY, path, (left - defaultMaxLines / 2f));
        path.lineTo(left, pleatEndY);
        DrawingHelper.lineToQuotientY(defaultMaxLines, 2f, pleatEndY, path, (left + defaultMaxLines / 2f));
        canvas.drawPath(path, paint);
    }

    /**
     * Returns the bitmap from initialize. request.data must be an InvitationData2, or the cast
     * throws. When it is null, nothing is laid out before export.
     */
    public final Bitmap buildCoupleInvitation(Context mContext, Activity mActivity, boolean isAdd, boolean isClose, RenderRequest request) {
        Bitmap pdfBitmap = initialize(mContext, isAdd, isClose);
        invitation = (InvitationData2) request.data;
        defaultMaxLines = 14;

        topMargin = defaultMaxLines * 4;
        bottomMargin = defaultMaxLines * 4;
        columnGap = defaultMaxLines * 4;
        rowGap = defaultMaxLines * 4;
        leftMargin = 483;
        contentWidth = 0;
        textSize = 22;
        titleFont = Typeface.createFromAsset(mContext.getAssets(), "Fonts/RollestonTitle.otf");
        serifBoldFont = Typeface.create(
                Typeface.SERIF,
                Typeface.BOLD
        );

        // The circular photo occupies a 200 by 200 box centred horizontally at x 297, near the
        // bottom edge.
        if (invitation != null) {
            // Image
            Bitmap originalBitmap = loadProfileBitmap(invitation.photoPath);
            Bitmap circularBitmap = cropToCircle(originalBitmap, 0);
            Drawable circularImage = new BitmapDrawable(circularBitmap);
            circularImage.setBounds(197, 631, 397, 831);
            addDrawable(circularImage);
            // The heading starts at 56 + 112 = 168. Here leftMargin (464) is the value passed in
            // the third addText slot, where other blocks pass contentWidth.
            columnGap += defaultMaxLines * 8;
            rowGap = 65;
            leftMargin = 464;
            columnGap = (int) addText(rowGap, columnGap, leftMargin, "Would love your company at the our wedding".toUpperCase(Locale.ROOT), Color.WHITE, Paint.Align.CENTER, textSize, titleFont, false, 100) + defaultMaxLines;

            // When both names are present, invitationFrom exactly "Bride" puts the bride first;
            // any other value puts the groom first. An "&" line sits between the two names, with 3
            // extra units (14/4) around it. When only one name is present, that name is drawn
            // alone with no "&".
            if (invitation.groomName != null && !invitation.groomName.equalsIgnoreCase("") && invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                if (invitation.invitationFrom != null && !invitation.invitationFrom.equalsIgnoreCase("")) {
                    if (invitation.invitationFrom.equals("Bride")) {
                        if (invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                            columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.brideName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                            columnGap += defaultMaxLines / 4;
                            columnGap = (int) addText(rowGap, columnGap, leftMargin, "&", Color.WHITE, Paint.Align.CENTER, textSize + 20, serifBoldFont, false, 1);
                            columnGap += defaultMaxLines / 4;
                        }
                        if (invitation.groomName != null && !invitation.groomName.equalsIgnoreCase("")) {
                            columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.groomName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                        }
                    } else {
                        if (invitation.groomName != null && !invitation.groomName.equalsIgnoreCase("")) {
                            columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.groomName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                            columnGap += defaultMaxLines / 4;
                            columnGap = (int) addText(rowGap, columnGap, leftMargin, "&", Color.WHITE, Paint.Align.CENTER, textSize + 20, serifBoldFont, false, 1);
                            columnGap += defaultMaxLines / 4;
                        }
                        if (invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                            columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.brideName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, true, 1);
                        }
                    }
                } else {
                    if (invitation.groomName != null && !invitation.groomName.equalsIgnoreCase("")) {
                        columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.groomName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                        columnGap += defaultMaxLines / 4;
                        columnGap = (int) addText(rowGap, columnGap, leftMargin, "&", Color.WHITE, Paint.Align.CENTER, textSize + 20, serifBoldFont, false, 1);
                        columnGap += defaultMaxLines / 4;
                    }
                    if (invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                        columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.brideName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                    }
                }
            } else {
                if (invitation.groomName != null && !invitation.groomName.equalsIgnoreCase("")) {
                    columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.groomName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                    columnGap += defaultMaxLines / 4;
                    if (invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                        columnGap = (int) addText(rowGap, columnGap, leftMargin, "&", Color.WHITE, Paint.Align.CENTER, textSize + 20, serifBoldFont, false, 1);
                        columnGap += defaultMaxLines / 4;
                    }
                }
                if (invitation.brideName != null && !invitation.brideName.equalsIgnoreCase("")) {
                    columnGap = (int) addText(rowGap, columnGap, leftMargin, invitation.brideName, Color.WHITE, Paint.Align.CENTER, textSize + 25, Typeface.SERIF, false, 1);
                }
            }
            // The date line adds 28 below the names and narrows the width to 297.
            columnGap += defaultMaxLines * 2;
            rowGap = 148;
            contentWidth = 297;
            // Unlike the ceremony card, the month is used as given, and time is appended after " @
            // ". For example, month "June", day "5" and time "6 PM" yield "June 5 @ 6 PM".
            String date = "";
            if (invitation.month != null && !invitation.month.equalsIgnoreCase("")) {
                date = "" + (invitation.month);
            }
            if (invitation.day != null && !invitation.day.equalsIgnoreCase("")) {
                date = date + " " + invitation.day;
            }
            if (invitation.year != null && !invitation.year.equalsIgnoreCase("")) {
                date = date + ", " + invitation.year;
            }
            if (invitation.time != null && !invitation.time.equalsIgnoreCase("")) {
                date = date + " @ " + invitation.time;
            }
            columnGap = (int) addText(rowGap, columnGap, contentWidth, date, Color.WHITE, Paint.Align.CENTER, textSize, Typeface.SERIF, false, 1);
            columnGap += defaultMaxLines / 2;

            if (invitation.venue != null && !invitation.venue.equalsIgnoreCase("")) {
                // The venue's return value is dropped and columnGap is then fixed at 571. This
                // keeps the RSVP lines at the same position whatever the venue's length or whether
                // it is present.
                addText(rowGap, columnGap, contentWidth, invitation.venue, Color.WHITE, Paint.Align.CENTER, textSize, titleFont, false, 3);
            }
            columnGap = 571;

            if (invitation.contactNumber != null && !invitation.contactNumber.equalsIgnoreCase("")) {
                // Two chained lines: a fixed caption, then the number in the title font.
                columnGap = (int) addText(rowGap, columnGap, contentWidth, "RSVP TO THE COUPLE @", Color.WHITE, Paint.Align.CENTER, textSize, Typeface.SERIF, false, 100);
                columnGap = (int) addText(rowGap, columnGap, contentWidth, invitation.contactNumber, Color.WHITE, Paint.Align.CENTER, textSize, titleFont, false, 2);
            }
        }
        // Runs even when invitation is null, so a card with only the page decorations is still
        // exported.
        exportPdf("Wedding");
        return pdfBitmap;
    }
}
