package invitation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import app.render.PdfCardDrawer;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Card 13 fills the page with a dark solid color, then stretches its artwork over it.
 */
public final class WeddingInvitation13 extends PdfCardDrawer {
    public Typeface scriptTypeface, boldTypeface;
    public int textColor, baseTextSize, margin, spacing;
    public InvitationData2 details;

    @Override
    public final void preparePage(int page) {
        canvas.drawColor(Color.parseColor("#303064"));
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_13);
        // The artwork is stretched to the full 595 by 841 page.
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

}
