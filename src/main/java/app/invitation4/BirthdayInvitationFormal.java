/*
 * Draws a formal birthday card on a 595 by 841 page. preparePage paints a tinted background
 * drawable and then sets the shared paint to thin translucent strokes. createBitmap lays the text
 * over that background. The three headline lines run downward from a top margin, with each addText
 * result feeding the next y. The RSVP, venue, time and name rows are stacked upward from the
 * bottom margin, so the last row placed ends up highest. The finished page goes to exportPdf
 * before the bitmap from initialize is returned.
 */
package app.invitation4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.alvaria.invitationcard.invitationmaker.R;

import drawing.tint.DrawableTinter;
import app.render.PdfCardDrawer;
import app.text.AppUtils;
import template.InvitationData;
import template.RenderRequest;

public final class BirthdayInvitationFormal extends PdfCardDrawer {

    public InvitationData details;
    public int padding;
    public Typeface titleFont, mBodyFont;
    /**
     * Layout state reused by every row in createBitmap and reassigned before each use; unit is the
     * 14-point step from which most margins and gaps are derived.
     */
    public int unit, yMargin, xMargin, yPosition, xPosition, xSpace, textWidth;

    @Override
    public final void preparePage(int pageNumber) {
        // The bounds match the 595 by 841 coordinate space that every text position below assumes.
        Drawable mDrawable = context.getDrawable(R.drawable.birthday_invitation_15);
        mDrawable.setBounds(0, 0, 595, 841);
        DrawableTinter.setTint(mDrawable, Color.parseColor("#bf498a"));
        mDrawable.draw(canvas);

        // Leaves the shared paint as a 1-point stroke in half-transparent black; nothing further
        // is drawn with it in this method.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#80000000"));
    }

    public final Bitmap createBitmap(Context context, Activity activity, boolean removeBorder, boolean removeOuterShadow, RenderRequest req) {
        Bitmap bitmap = initialize(context, removeBorder, removeOuterShadow);

        details = (InvitationData) req.data;

        unit = 14;
        yMargin = 56;
        // xMargin still holds 0 (or its value from an earlier call) here, and both values are
        // overwritten a few lines below before anything is drawn.
        yPosition = xMargin;
        xPosition = 56;
        xSpace = 483;
        textWidth = 0;
        padding = 5;

        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/PrincessSofia-Regular.ttf");
        mBodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/Dynalight-Regular.otf");

        // All three margins become 140 (10 units); the headline starts 3 units below this, and the
        // detail rows start 140 above the page bottom.
        yPosition = xMargin = bottomMargin = unit * 10;
        pageNumber = 1;

        // Headline size is 45 for a case-insensitive "Male" and 40 for anything else, null or
        // empty included; padding 5 is added on each headline call.
        int maleFont = 40;
        if (details.gender != null && !details.gender.equalsIgnoreCase("")) {
            if (details.gender.equalsIgnoreCase("Male")) {
                maleFont = 45;
            } else {
                maleFont = 40;
            }
        }

        // First headline: y = 140 + 42 = 182, x = 112, width 595 - 224 = 371, so the block is
        // centred on the page.
        yPosition = xMargin + unit * 3;
        xPosition = unit * 8;
        textWidth = 595 - (unit * 16);
        yPosition = addText(xPosition, yPosition, textWidth, "You're invited", Color.parseColor("#000000"), Paint.Align.CENTER, maleFont + padding, Typeface.create(titleFont, Typeface.BOLD), true, 1);
        // Moves the next line up by 21 (14 + 14 / 2) from the y that addText returned, which
        // tightens the headline spacing.
        yPosition = yPosition - unit - (unit / 2);
        xPosition = unit * 5;
        textWidth = 595 - (unit * 10);
        yPosition = addText(xPosition, yPosition, textWidth, "to a", Color.parseColor("#000000"), Paint.Align.CENTER, maleFont + padding, titleFont, false, 1);
        yPosition = yPosition - unit - (unit / 2);

        // The prefix stays empty unless gender is "Male" or "Female", so any other value gives
        // plain "Birthday Party".
        String s = "";
        if (details.gender != null && !details.gender.equalsIgnoreCase("")){
            if (details.gender.equalsIgnoreCase("Male")) {
                s = "Prince ";
            }else if (details.gender.equalsIgnoreCase("Female")){
                s = "Princess ";
            }
        }
        textWidth = 595 - (unit * 10);
        // The returned y is dropped because the detail rows are positioned from the page bottom,
        // not from here.
        addText(xPosition, yPosition, textWidth, s + "Birthday Party", Color.parseColor("#000000"), Paint.Align.CENTER, maleFont + padding, Typeface.create(titleFont, Typeface.BOLD), false, 1);

        // the detail lines are laid out upwards from the bottom of the page
        yPosition = 841 - xMargin - (unit / 4);
        // maxCount caps each row's measured height at maxCount units (56 for one-line rows, 112
        // for the venue), so the upward step per row never exceeds that.
        int maxCount = 4;

        // Starting from y = 841 - 140 - 3 = 698, the RSVP row moves up by its capped height and
        // draws at that top.
        if (details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {

            int height = measureTextHeight(textWidth, details.getContactNumber(), Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 1);
            height = Math.min(maxCount * unit, height);
            yPosition = yPosition - height;
            // Label column is x 84 with width 112, centred; the value column then starts at 196
            // with width (int)(595 - 308) = 287 and ends at 483.
            xPosition = (yMargin * 3) / 2;
            textWidth = yMargin * 2;
            addText(xPosition, yPosition - (unit / 4), textWidth, "RSVP: ", Color.parseColor("#000000"), Paint.Align.CENTER, 27 + padding, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);
            xPosition += textWidth;
            textWidth = (int) (595 - (yMargin * 5.5));
            // dotted line under the value
            for (int k = xPosition; k <= xPosition + textWidth; k = k + 6) {
                addCircle(k, (yPosition + 25) + padding, 2, Color.BLACK, Paint.Style.FILL, 1);
            }
            addText(xPosition, yPosition, textWidth, details.getContactNumber(), Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 1);
            // A 7-point gap is left before the next row is stacked above.
            yPosition -= (unit / 2);
        }
        maxCount = 8;
        if (details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
            int height;
            String s1;
            s1 = details.getVenue();
            // Measured at the 287 value width, with the same 3 that addText receives below, so the
            // dotted rows follow the wrapped venue text.
            height = measureTextHeight((int) (595 - (yMargin * 5.5)), s1, Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 3);
            height = Math.min(maxCount * unit, height);
            yPosition = yPosition - height;
            xPosition = (yMargin * 3) / 2;
            textWidth = yMargin * 2;
            addText(xPosition, yPosition - (unit / 4), textWidth, "Venue: ", Color.parseColor("#000000"), Paint.Align.CENTER, 27 + padding, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);
            xPosition += textWidth;
            textWidth = (int) (595 - (yMargin * 5.5));
            // one dotted line per line of the venue text
            for (int dotx = (yPosition + 25) + padding; dotx <= yPosition + height + 3; dotx = dotx + 28 + padding) {
                for (int x = xPosition; x <= xPosition + textWidth; x = x + 6) {
                    addCircle(x, dotx + 3, 2, Color.BLACK, Paint.Style.FILL, 1);
                }
            }
            addText(xPosition, yPosition, textWidth, s1, Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 3);
            yPosition -= unit / 2;

        }


        maxCount = 4;
        // The time row is always drawn, even when every part is empty. If day is "5", monthName
        // yields "June" and time is "7 PM", the text reads "5 Jun, 7 PM"; without a day it begins
        // with the space before the month.
        String dateText = "";
        if (details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
            dateText = "" + details.getDay();
        } else {
            dateText = "";
        }
        if (details.getMonth() != null && !details.getMonth().equalsIgnoreCase("")) {
            // substring(0, 3) needs a month name of at least three characters.
            dateText = dateText + " " + AppUtils.monthName(details.getMonth()).substring(0, 3);
        }
        if (details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
            dateText = dateText + ", " + details.getTime();
        }

        int height = measureTextHeight(textWidth, dateText, Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 1);
        height = Math.min(maxCount * unit, height);
        yPosition = yPosition - height;
        xPosition = (yMargin * 3) / 2;
        textWidth = yMargin * 2;
        addText(xPosition, yPosition - (unit / 4), textWidth, "Time: ", Color.parseColor("#000000"), Paint.Align.CENTER, 27 + padding, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);
        xPosition += textWidth;
        textWidth = (int) (595 - (yMargin * 5.5));
        for (int k = xPosition; k <= xPosition + textWidth; k = k + 6) {
            addCircle(k, (yPosition + 25) + padding, 2, Color.BLACK, Paint.Style.FILL, 1);
        }
        addText(xPosition, yPosition, textWidth, dateText, Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 1);
        yPosition -= unit / 2;

        maxCount = 4;
        // Placed last, so it ends up topmost; from top to bottom the rows read For, Time, Venue,
        // RSVP.
        if (details.name != null && !details.name.equalsIgnoreCase("")) {
            height = measureTextHeight(textWidth, details.name, Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 1);
            height = Math.min(maxCount * unit, height);
            yPosition = yPosition - height;
            xPosition = (yMargin * 3) / 2;
            textWidth = yMargin * 2;
            addText(xPosition, yPosition - (unit / 4), textWidth, "For: ", Color.parseColor("#000000"), Paint.Align.CENTER, 27 + padding, Typeface.create(mBodyFont, Typeface.BOLD), false, 1);
            xPosition += textWidth;
            textWidth = (int) (595 - (yMargin * 5.5));
            for (int k = xPosition; k <= xPosition + textWidth; k = k + 6) {
                addCircle(k, (yPosition + 25) + padding, 2, Color.BLACK, Paint.Style.FILL, 1);
            }
            addText(xPosition, yPosition, textWidth, details.name, Color.parseColor("#000000"), Paint.Align.LEFT, 23 + padding, mBodyFont, false, 1);
        }

        // Export happens only after every element is drawn.
        exportPdf("Birthday");

        return bitmap;
    }
}
