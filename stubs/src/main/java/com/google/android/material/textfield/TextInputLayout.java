// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components): a
// vertical box around one EditText (inflated from the layouts); its hint is shown on that field and
// its helper text below it. TextInputLayout.f_2 is the library's (obfuscated) listener interface.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {

    public interface f_2 {
    }

    private EditText editText;
    private CharSequence hint;
    private TextView helperView;
    private boolean helperTextEnabled;
    private CharSequence helperText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            if (hint != null) {
                editText.setHint(hint);
            }
        }
    }

    /**
     * The text becomes the EditText's own hint, unlike Material's TextInputLayout, which shows it
     * as the layout's floating label.
     */
    public void setHint(CharSequence text) {
        hint = text;
        if (editText != null) {
            editText.setHint(text);
        }
    }

    public void setHelperTextEnabled(boolean enabled) {
        helperTextEnabled = enabled;
        showHelper();
    }

    public void setHelperText(CharSequence text) {
        // Empty text keeps helper text enabled and only hides the view, unlike Material, whose
        // setHelperText turns helper text off.
        if (text != null && text.length() > 0 && !helperTextEnabled) {
            helperTextEnabled = true;
        }
        helperText = text;
        showHelper();
    }

    private void showHelper() {
        if (helperTextEnabled && helperView == null) {
            helperView = new TextView(getContext());
            super.addView(helperView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (helperView != null) {
            helperView.setText(helperText);
            helperView.setVisibility(helperTextEnabled && helperText != null && helperText.length() > 0 ? VISIBLE : GONE);
        }
    }
}
