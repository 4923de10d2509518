/*
 * Applies a requested state to a SideSheetBehavior through the AccessibilityViewCommand interface.
 * States 1 and 2, named DRAGGING and SETTLING in the error text, are refused with
 * IllegalArgumentException. With no live sheet view the state is recorded directly. Otherwise a
 * SettleRunnable moves the sheet, either run at once or posted to the view when its parent has a
 * layout pending and the view is attached.
 */
package sidesheet.state;

import android.view.View;
import android.view.ViewParent;

import app.color.SettleRunnable;

import com.google.android.material.sidesheet.SideSheetBehavior;

import sheet.AccessibilityViewCommand;

import view.ViewCompat;
import view.ViewPropertyStore;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetStateSetter implements AccessibilityViewCommand {
   public final SideSheetBehavior sheet;
   public final int state;

   @Override
   public final boolean applyState(View view) {
      SideSheetBehavior behavior = this.sheet;
      int newState = this.state;
      // Example: state 1 throws with "STATE_DRAGGING should not be set externally." and state 2
      // with the same message for STATE_SETTLING.
      if (newState != 1 && newState != 2) {
         Reference viewRef = behavior.viewRef;
         // A missing reference and a cleared weak target both mean there is no view to move.
         if (viewRef != null && viewRef.get() != null) {
            View child = (View)behavior.viewRef.get();
            SettleRunnable settle = new SettleRunnable(behavior, newState, 1);
            ViewParent parent = child.getParent();
            boolean postLater;
            // Wait for a pending layout pass before settling an attached view
            if (parent != null && parent.isLayoutRequested()) {
               WeakHashMap<View, ViewPropertyStore> properties = ViewCompat.viewProperties;
               // Only an attached view gets the settle posted; a detached one settles at once.
               if (ViewCompat.LayoutRequestedCheck.isAttached(child)) {
                  postLater = true;
               } else {
                  postLater = false;
               }
            } else {
               postLater = false;
            }

            if (postLater) {
               // Posting lets the pending layout finish first, so the settle works from laid-out
               // positions.
               child.post(settle);
            } else {
               settle.run();
            }
         } else {
            behavior.setStateInternal(newState);
         }

         // Every accepted state reports the command as handled.
         return true;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("STATE_");
         String stateName;
         if (newState == 1) {
            stateName = "DRAGGING";
         } else {
            stateName = "SETTLING";
         }

         message.append(stateName);
         message.append(" should not be set externally.");
         throw new IllegalArgumentException(message.toString());
      }
   }

   public SideSheetStateSetter(SideSheetBehavior sheet, int state) {
      this.sheet = sheet;
      this.state = state;
   }
}
