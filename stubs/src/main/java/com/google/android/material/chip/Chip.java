// Stand-in for com.google.android.material.chip.Chip (Material Components): a checkable chip;
// k (the chip's own checked callback) and j (the user's OnCheckedChangeListener) are told of changes.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import checkable.CheckedCallback;

public class Chip extends CheckBox {
    public CheckedCallback<Chip> k;
    public CompoundButton.OnCheckedChangeListener j;

    public Chip(Context context) {
        super(context);
    }
}
