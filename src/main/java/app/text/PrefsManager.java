/*
 * Wraps the app's default SharedPreferences with per-key defaults. The constructor opens the
 * preferences and fills a static defaults table keyed by string resource id. Getters turn a
 * resource id into its key string and fall back to that table. Each put opens a shared editor,
 * writes one value and commits it at once.
 */
package app.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Utilities for saving and retrieving SharedPreferences.
 */
public final class PrefsManager {
    @SuppressLint("StaticFieldLeak")
    public static PrefsManager instance = null;
    /**
     * Static, so every constructor call rewrites the same entries; putting an existing id replaces
     * its value.
     */
    public static final SparseArray<Object> defaults = new SparseArray<>();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;

    public PrefsManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;

        defaults.put(R.string.pref_theme_color, context.getString(R.string.pref_default_theme_color));
        defaults.put(R.string.pref_template_number, 1);
        defaults.put(R.string.pref_is_select_template, false);
        defaults.put(R.string.pref_is_term_condition_dialog_open, true);
        defaults.put(R.string.pref_is_ask_permission_dialog_open, true);
        defaults.put(R.string.pref_is_config_done, false);
        defaults.put(R.string.pref_pdf_ascending, true);
        defaults.put(R.string.pref_is_rating_done, false);
        defaults.put(R.string.pref_app_rater_running_index, 1);
        defaults.put(R.string.pref_app_rater_target_index, 8);
    }

    /**
     * Throws IllegalArgumentException while instance is still null.
     */
    public static PrefsManager getInstance2() {
        if (instance == null) {
            throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
        }
        return instance;

    }

    /**
     * commit() writes synchronously and its result is ignored; clearing editor makes the next
     * write open a fresh one.
     */
    public final void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    @SuppressLint("CommitPrefEdits")
    public final void ensureEditor() {
        if (editor == null) {
            editor = prefs.edit();
        }
    }

    /**
     * The default is unboxed as a boolean, so a key with no registered default throws
     * NullPointerException and a non-Boolean default throws ClassCastException.
     */
    public final boolean getBooleanPref(int prefKey) {
        return prefs.getBoolean(context.getString(prefKey), (boolean) getDefault(prefKey));
    }

    public final Object getDefault(int prefKey) {
        return defaults.get(prefKey);
    }

    public final int getTemplateNumber() {
        return prefs.getInt(context.getString(R.string.pref_template_number), (int) getDefault(R.string.pref_template_number));
    }

    public final void putBooleanPref(int prefKey, boolean value) {
        ensureEditor();
        editor.putBoolean(context.getString(prefKey), value);
        commit();
    }

    /**
     * No default is registered for this key.
     */
    public final void putDownloadPdfPath(final String path) {
        ensureEditor();
        editor.putString(context.getString(R.string.pref_download_pdf_path), path);
        commit();
    }
}
