package invitation;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import template.InvitationData2;
import app.render.PdfCardDrawer;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Card 14 paints no background color; its artwork, stretched to 595 by 841, makes up the page.
 */
public final class WeddingInvitation14 extends PdfCardDrawer {
    public Typeface decorTypeface, scriptTypeface, italicTypeface, boldTypeface;
    public int textColor, highlightColor, baseTextSize;
    public InvitationData2 details;

    @Override
    public final void preparePage(int page) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.wedding_invitation_14);
        drawable.setBounds(0, 0, 595, 841);
        drawable.draw(canvas);
    }

}
