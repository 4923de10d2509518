/*
 * Opens the popup menu for one saved PDF row, inflating generated_pdf_popup_menu and sending
 * selections to a PdfMenuItemListener bound to the same adapter and position.
 */
package app.invitation.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.alvaria.invitationcard.invitationmaker.R;

public final class PdfPopupMenuOpener implements View.OnClickListener {
   public final SavedFileAdapter owner;
   public final SavedFileAdapter.SavedFileViewHolder holder;
   public final int position;

   public PdfPopupMenuOpener(SavedFileAdapter owner, SavedFileAdapter.SavedFileViewHolder holder, int position) {
      this.owner = owner;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      SavedFileAdapter adapter = this.owner;
      SavedFileAdapter.SavedFileViewHolder holder = this.holder;
      int position = this.position;
      // Anchored to the holder's menu view, so the popup appears beside that row's menu view.
      PopupMenu menu = new PopupMenu(adapter.context, holder.menuView);
      menu.getMenuInflater().inflate(R.menu.generated_pdf_popup_menu, menu.getMenu());
      // Each click makes a new listener that carries the position captured when this opener was
      // created.
      menu.setOnMenuItemClickListener(new PdfMenuItemListener(adapter, position));
      menu.show();
   }
}
