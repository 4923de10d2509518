/*
 * Runs MainActivity through create, start, resume and visible under Robolectric, catching whatever
 * the chain throws so the report always prints. A failure is reported with the first stack frame
 * in the app's own packages, plus the first MainActivity frame when that is a different frame. If
 * MainActivity.instance was set, the decor view is then measured, laid out and drawn at display
 * size into a bitmap that is written out as a PNG.
 */
package com.alvaria.invitationcard.invitationmaker;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README "Start"): starts MainActivity under Robolectric as Android does,
 * prints how the start ended and saves the window as target/start-screen.png. Not a test (its name
 * is outside surefire's test patterns): run it with
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Throwable end = null;
        try {
            // The chain stops at the first lifecycle step that throws; catching Throwable keeps
            // Errors as well, so the report still runs.
            Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        } catch (Throwable t) {
            end = t;
        }
        if (end == null) {
            System.out.println("START: MainActivity started and is shown");
        } else {
            // Falls back to the top frame when no frame lies in the app's own packages.
            StackTraceElement where = end.getStackTrace().length > 0 ? end.getStackTrace()[0] : null;
            for (StackTraceElement e : end.getStackTrace()) {
                if (e.getClassName().startsWith("com.alvaria") || e.getClassName().startsWith("app.")) {
                    where = e;
                    break;
                }
            }
            // The MainActivity frame shows which lifecycle method the failure came through; it is
            // left out when it is the same frame as where.
            StackTraceElement from = null;
            for (StackTraceElement e : end.getStackTrace()) {
                if (e.getClassName().equals(MainActivity.class.getName())) {
                    from = e;
                    break;
                }
            }
            System.out.println("START: ended with " + end + (where == null ? "" : " at " + where)
                    + (from == null || from == where ? "" : " from " + from));
        }
        MainActivity activity = MainActivity.instance;
        // With no instance there is no window to draw.
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The tree is measured and laid out explicitly at the display size because draw needs
        // sizes, and a start that failed part way may never have laid it out.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // Under NATIVE graphics mode this draw produces real pixels in the bitmap.
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // target may not exist yet, so the folder is created before the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("START: window saved as " + out.getAbsolutePath());
    }
}
