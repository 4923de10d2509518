package com.alvaria.invitationcard.invitationmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.db.BiodataDatabaseHelper;
import app.text.PrefsManager;
import cache.BitmapCache;

/** Starting the app behind the package check, and finding what the user sees. */
public final class ShellSupport {

    private ShellSupport() {
    }

    /**
     * Starts MainActivity as Android does; onCreate ends in the package check's
     * IllegalArgumentException ("Unknown color" from the 7-digit tab colours). Shared statics of an
     * earlier test's application are dropped first.
     */
    public static MainActivity start() {
        PrefsManager.instance = null;
        BiodataDatabaseHelper.instance = null;
        BitmapCache.dialogLayout = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        IllegalArgumentException end = assertThrows(IllegalArgumentException.class, controller::create);
        assertEquals("Unknown color", end.getMessage());
        return MainActivity.instance;
    }

    /**
     * The overlay as onCreate's lines after the package check set it up (BitmapCache.dialogLayout,
     * hidden), for the dialogs that are shown in it.
     */
    static RelativeLayout overlay(MainActivity activity) {
        BitmapCache.dialogLayout = activity.findViewById(R.id.launcherActivityDialogLayout);
        BitmapCache.dialogLayout.setVisibility(View.GONE);
        return BitmapCache.dialogLayout;
    }

    /** The views under root showing exactly this text, in layout order. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        assertEquals("views showing \"" + text + "\"", 1, found.size());
        return found.get(0);
    }

    /** The views of this type at or below root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(all(group.getChildAt(i), type));
            }
        }
        return out;
    }

    /** The nearest view at or above view that takes clicks. */
    static View clickable(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
