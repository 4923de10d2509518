package com.alvaria.invitationcard.invitationmaker;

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
}
