package invitation;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import app.render.PdfCardDrawer;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Card 15 paints no background color; its artwork alone, stretched to 595 by 841, fills the page.
 */
public final class WeddingInvitation15 extends PdfCardDrawer {
    public Typeface decorTypeface, scriptTypeface, boldTypeface;
    public int textColor, baseTextSize;
    public InvitationData2 details;

    @Override
    public final void preparePage(int page) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_15);
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

}
