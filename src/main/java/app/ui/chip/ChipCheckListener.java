/*
 * Relays a checked-state change to the chip's fields k and j, in that order, skipping each one
 * that is null; only j receives the button and the new state.
 */
package app.ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import checkable.CheckedCallback;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public ChipCheckListener(Chip chip){
            this.chip = chip;
        }
        @Override
        public final void onCheckedChanged(CompoundButton button,boolean isChecked){
            // Fields k and j are read again on every change, so values set on the chip after
            // construction still take effect.
            Chip chip = this.chip;
            CheckedCallback<Chip> callback = chip.k;
            if(callback !=null){
                callback.onCheckedChanged();}
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener=chip.j;
            if(onCheckedChangeListener !=null){
                onCheckedChangeListener.onCheckedChanged(button,isChecked);}}}
