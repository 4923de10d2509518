package com.alvaria.invitationcard.invitationmaker.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid layout manager of the app's lists: spanCount columns (1 for the plain lists, 2 for the template pickers). */
public class WrapContentGridLayoutManager extends GridLayoutManager {

	public WrapContentGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}
}
