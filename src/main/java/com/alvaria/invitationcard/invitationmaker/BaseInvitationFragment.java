package com.alvaria.invitationcard.invitationmaker;

import android.view.View;
import android.view.ViewParent;

import app.db.BiodataDatabaseHelper;

/**
 * Common state of the screens that are built as plain objects (template pickers, previews, the
 * wedding form): the activity, the screen size, the colours and the database, all taken from
 * {@link MainActivity#instance} by {@link #initialize()} before a screen builds its views.
 */
public class BaseInvitationFragment {

    /** The running activity; the screens use it as their Context and as their Activity. */
    public MainActivity context;
    public int screenWidth, screenHeight;
    /** Hex colours without '#': header/button colour, page background, loading text. */
    public String themeColor, backgroundColor, textColor;
    public BiodataDatabaseHelper dataSource;

    public final void initialize() {
        context = MainActivity.instance;
        screenWidth = context.screenWidth;
        screenHeight = context.screenHeight;
        themeColor = context.themeColor;
        backgroundColor = "d6d6d6";
        textColor = "000000";
        dataSource = BiodataDatabaseHelper.getInstance();
    }

    /**
     * True when a render task's page column still hangs under the parent of the static loading
     * layer, that is, in the latest build; a task of an earlier build must not hide that layer.
     */
    protected static boolean isInLatestBuild(View pages, View loadingLayout) {
        ViewParent root = loadingLayout.getParent();
        ViewParent parent = pages.getParent();
        while (parent != null && parent != root) {
            parent = parent.getParent();
        }
        return parent != null;
    }
}
