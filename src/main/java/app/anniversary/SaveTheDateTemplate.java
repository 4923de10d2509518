/*
 * Lays out a "Save the Date" anniversary card on a 595 by 841 page. renderSaveTheDate chains
 * addText calls, each returning the y for the next block, through two script lines, a gold
 * Save/the/Date title built from overlapping narrow boxes, the names, the anniversary number, a
 * date line, time, venue and an RSVP line. The two opening lines, the title and the date line are
 * always drawn; the other blocks are drawn only when their field is non-null and non-empty.
 * preparePage fills the background, strokes a border and draws a tinted frame, and it reads
 * lineSpacing for its insets. Like AnniversaryTemplate, the render exports under "Anniversary" and
 * returns the bitmap from initialize.
 */
package app.anniversary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.activity.k_2;

import com.alvaria.invitationcard.invitationmaker.R;

import drawing.tint.DrawableTinter;
import app.render.PdfCardDrawer;
import template.InvitationData;
import template.RenderRequest;

public final class SaveTheDateTemplate extends PdfCardDrawer {
    public InvitationData details;
    public int lineSpacing, horizontalMargin, currentY, textX, textWidth;
    public int textSize;
    public Typeface scriptFont;
    public Typeface bodyFont;
    public Typeface detailFont;

    public final Bitmap renderSaveTheDate(Context context, Activity activity, boolean isRecordMp, boolean isRO, RenderRequest request) {
        Bitmap bitmap = initialize(context, isRecordMp, isRO);
        // The cast throws if request.data is not an InvitationData; null data skips all text,
        // leaving only the export.
        details = (InvitationData) request.data;
        lineSpacing = 14;
        horizontalMargin = 56; bottomMargin = 56;
        currentY = 56; textX = 56;
        contentWidth = 483;
        textWidth = 0;
        textSize = 12;
        scriptFont = Typeface.createFromAsset(context.getAssets(),"Fonts/Norican-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");
        // bodyFont and detailFont load the same asset, so either can be changed without affecting
        // the other.
        detailFont = Typeface.createFromAsset(context.getAssets(), "Fonts/SourceSansPro-Regular.otf");

        if (details != null) {

            textX = horizontalMargin;
            // Full width between the margins: 595 - 2 * 56 = 483.
            textWidth = 595 -2*horizontalMargin;
            String saveTxt="You are specially invited";
            currentY = addText(textX, currentY, textWidth, saveTxt,Color.BLACK, Paint.Align.CENTER, textSize+15, scriptFont, true,100);
            // The gap after the first line comes from a helper given lineSpacing and the factors 3
            // and 4, not from a plain addition.
            currentY = k_2.g(lineSpacing, 3, 4, currentY);

            saveTxt="to our special day";
            currentY = addText(textX, currentY, textWidth, saveTxt,Color.BLACK, Paint.Align.CENTER, textSize+15, scriptFont, true,100);
            currentY += lineSpacing*3;

            saveTxt="Save";
            // The title uses narrow boxes around the page middle at 297: "Save" is centred in a 56
            // * 2.5 = 140 wide box starting at 297 - 56 = 241, so it spans 241 to 381.
            textWidth=(int) (horizontalMargin*2.5);
            textX=297-horizontalMargin;
            int saveBottom=addText(textX, currentY, textWidth, saveTxt, Color.parseColor("#D6B862"), Paint.Align.CENTER, textSize+60, scriptFont, true,100);

            // "Date" and "the" are both drawn at the same height, raised into the "Save" line
            saveTxt="Date";
            textX=297;
            // 3 * 14 = 42 above the bottom of "Save"; "Date" is then shifted right by lineSpacing
            // to x 311, in the same 140 width.
            currentY=saveBottom-lineSpacing*3;
            int dateY=currentY;
            currentY=addText(textX+lineSpacing, dateY, textWidth, saveTxt, Color.parseColor("#D6B862"), Paint.Align.CENTER, textSize+60, scriptFont, true,100);

            saveTxt="the";
            textWidth=(int) (horizontalMargin*1.5);
            textX=297-horizontalMargin;
            // "the" sits in a box 56 * 1.5 = 84 wide from x 241, so it centres at 283, left of
            // "Date", in the smaller size 57. Its return value is discarded, so currentY continues
            // from the bottom of "Date".
            addText(textX, dateY, textWidth, saveTxt, Color.parseColor("#D6B862"), Paint.Align.CENTER, textSize+45, scriptFont, true,100);

            currentY+=lineSpacing;

            // Restores the full-width box for the remaining blocks after the narrow title boxes.
            textX = horizontalMargin;
            textWidth = 595 -2*horizontalMargin;
            // The names block runs when at least one name is present; && binds tighter than ||, so
            // each name's null and empty checks stay grouped.
            if(details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("") || details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                saveTxt = "";
                // With both names, the groom's name followed by " & " is handed to a helper
                // together with the details; with only one name, that name stands alone.
                if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("") && details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                    saveTxt = k_2.q(details, new StringBuilder().append(details.getGroomName()).append(" & "));
                } else if (details.getGroomName() != null && !details.getGroomName().equalsIgnoreCase("")) {
                    saveTxt =
                            details.getGroomName();
                } else if (details.getBrideName() != null && !details.getBrideName().equalsIgnoreCase("")) {
                    saveTxt = details.getBrideName();
                }
                currentY = addText(textX, currentY, textWidth, saveTxt, Color.parseColor("#686055"), Paint.Align.CENTER, textSize+20, detailFont, false, 2);
                currentY = k_2.g(lineSpacing, 3, 2, currentY);
            }

            if(details.years != null && !details.years.equalsIgnoreCase("")) {
                // At most the first three characters are used as the number
                String anniversaryNumber = details.years.length() > 3 ? details.years.substring(0, 3) : details.years;

                StringBuilder builder = k_2.s(anniversaryNumber);
                // A years value whose first characters are not digits throws NumberFormatException
                // here, before this line is drawn.
                int number = Integer.parseInt(anniversaryNumber);
                // The suffix follows the last digit, with 11 to 13 taking "th", and is left in
                // lower case. It is written out separately from AnniversaryTemplate, so a change
                // to one does not reach the other.
                currentY = addText(textX, currentY, textWidth, k_2.p(builder, number % 100 / 10 == 1 ? "th" : number % 10 == 1 ? "st" : number % 10 == 2 ? "nd" : number % 10 == 3 ? "rd" : "th", "  Wedding  Anniversary"),Color.parseColor("#D6B862"), Paint.Align.CENTER, textSize +15, scriptFont, true,100) + 2 * lineSpacing;

            }

            saveTxt = "";
            if(details.getDay() != null && !details.getDay().equalsIgnoreCase("")) {
                // Day, month and year are joined in that order, with " | " passed to the helper
                // each time along with the text built so far.
                saveTxt = k_2.z(details, k_2.t(saveTxt, " | "));
            }
            if(details.getMonth() != null && !details.getMonth().equalsIgnoreCase(""))
            {
                saveTxt = k_2.t(saveTxt, " | ").append(details.getMonth()).toString();
            }
            if(details.getYear() != null && !details.getYear().equalsIgnoreCase(""))
            {
                saveTxt = k_2.D(details, k_2.t(saveTxt, " | "));
            }
            // Drawn even when day, month and year are all empty.
            currentY = addText(textX, currentY, textWidth, saveTxt,Color.parseColor("#686055"), Paint.Align.CENTER, textSize + 10, bodyFont, false,1);
            currentY += lineSpacing;

            if(details.getTime() != null && !details.getTime().equalsIgnoreCase("")) {
                currentY = addText(textX, currentY, textWidth, details.getTime(),Color.parseColor("#686055"), Paint.Align.CENTER, textSize + 10, bodyFont, false,1);
                currentY += lineSpacing;
            }

            if(details.getVenue() != null && !details.getVenue().equalsIgnoreCase("")) {
                // The venue gets a gap of 14 above as well as below.
                currentY += lineSpacing;
                currentY = addText(textX, currentY, textWidth, details.getVenue(),Color.BLACK, Paint.Align.CENTER, textSize +8, detailFont, false,3);
                currentY += lineSpacing;
            }

            if(details.getContactNumber() != null && !details.getContactNumber().equalsIgnoreCase("")) {
                // The contact line is built by a helper seeded with "RSVP ".
                currentY = addText(textX, currentY, textWidth, k_2.x(details, k_2.s("RSVP ")),Color.parseColor("#686055"), Paint.Align.CENTER, textSize + 16, detailFont, false,2);
            }
        }

        exportPdf("Anniversary");
        return bitmap;
    }

    @Override
    public final void preparePage(int pageNo) {
        // Fills the whole page before the border and frame are drawn over it.
        canvas.drawColor(Color.parseColor("#F4F0EF"));
        paint.setStyle(Paint.Style.STROKE);
        // The shared paint keeps stroke style, width 2 and this colour after the method returns,
        // because nothing here resets it.
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#FDD687"));
        // With lineSpacing 14 the border sits 3.5 points in from each edge and the frame 7 points
        // in (14 / 2 in integer division), so the frame lies just inside the border. lineSpacing
        // holds whatever the last render set, and its field default is 0 before any render.
        float inset = lineSpacing/4.0f;
        canvas.drawRect(inset,inset,595.0f-inset,841.0f-inset,paint);
        Drawable dr= context.getDrawable(R.drawable.template_33_design_white);
        dr.setBounds(lineSpacing/2,lineSpacing/2,595-lineSpacing/2,841-lineSpacing/2);
        // The drawable is tinted to the border colour before it is drawn.
        DrawableTinter.setTint(dr, Color.parseColor("#FDD687"));
        dr.draw(canvas);
    }


}
