/*
 * Contains small Robolectric tests, one per library-like class: shape outlines, elevation overlay
 * colour, colour appearance round trips, refused side sheet states, font result delivery, shadow
 * colours, permission results, suppressed exceptions, string helpers and chip listeners. The only
 * code the tests share is regionOf, which turns a Path into a pixel Region for containment checks.
 * Every other test builds its inputs and expected values inline.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;


import com.alvaria.invitationcard.invitationmaker.R;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.color.AppearanceColor;
import app.color.ViewingConditions;
import app.color.ResourcesCompat;
import app.ui.chip.ChipCheckListener;
import app.util.StringsKt;
import font.callback.FontResultDispatcher;
import font.request.FontRequestResult;
import overlay.ElevationOverlay;
import permission.MultiplePermissionsContract;
import shape.ShapeAppearanceModel;
import shape.ShapePathProvider;
import sidesheet.state.SideSheetStateSetter;
import theme.ShadowPalette;
import typeface.TypefaceLoader;
import util.suppression.SuppressingExceptionHandler;

/** The public calls of the first commit's library-like classes, one job each. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * The path is clipped to a size-by-size square starting at 0,0, so contains can test single
     * pixels of the filled outline.
     */
    private static Region regionOf(Path path, int size) {
        Region region = new Region();
        region.setPath(path, new Region(0, 0, size, size));
        return region;
    }

    @Test
    public void roundedShapeOutlineCutsItsCorners() {
        // A 30-pixel corner on a 100-by-100 box leaves straight edges between x 30 and x 70, and
        // the same for y.
        ShapeAppearanceModel model = new ShapeAppearanceModel().withCornerSize(30f);
        assertTrue(model.isRoundRect(new RectF(0, 0, 100, 100)));
        Path path = new Path();
        ShapePathProvider.Holder.INSTANCE.getPath(model, 1f, new RectF(0, 0, 100, 100), null, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The bounds still reach the box edges, because rounding removes only the corners.
        assertEquals(0f, bounds.top, 0.001f);
        assertEquals(100f, bounds.right, 0.001f);
        Region outline = regionOf(path, 100);
        assertTrue(outline.contains(50, 50));
        // Point (50,2) lies on the straight top edge, so it is inside. Point (2,2) is about 39.6
        // from the corner centre (30,30), and (97,97) is about 38.2 from (70,70). Both are beyond
        // the radius of 30, so both fall outside.
        assertTrue(outline.contains(50, 2));
        assertFalse(outline.contains(2, 2));
        assertFalse(outline.contains(97, 97));
    }

    @Test
    public void elevationOverlayLightensTheSurfaceWithElevation() {
        // The theme overlay supplies the attributes that ElevationOverlay reads from the context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ThemeOverlay_ElevationOverlay);
        ElevationOverlay overlay = new ElevationOverlay(context);
        int surface = Color.parseColor("#121212");
        // The elevation is 8dp converted to pixels with the display density. The lifted dark
        // surface must gain red and stay fully opaque.
        int raised = overlay.applyElevationOverlay(surface, 8 * context.getResources().getDisplayMetrics().density);
        assertTrue(Color.red(raised) > Color.red(surface));
        assertEquals(255, Color.alpha(raised));
        // Zero elevation must return the surface unchanged.
        assertEquals(surface, overlay.applyElevationOverlay(surface, 0f));
        int other = Color.parseColor("#FF0000");
        // A colour that is not the dark surface is expected to come back unchanged even with
        // elevation.
        assertEquals(other, overlay.applyElevationOverlay(other, 8f));
    }

    @Test
    public void cam16RoundTripGivesTheColourBack() {
        for (int argb : new int[]{0xFF2E90D1, 0xFFFF0000, 0xFF808080}) {
            AppearanceColor cam = AppearanceColor.fromArgb(argb);
            int back = cam.toArgb(ViewingConditions.DEFAULT);
            // The hex string names the failing colour in the assertion message.
            assertEquals(Integer.toHexString(argb), argb, back);
            // Rebuilding from j, c and h alone must give back the exact ARGB as well, so those
            // three values carry the whole colour.
            AppearanceColor fromJch = AppearanceColor.fromJch(cam.j, cam.c, cam.h);
            assertEquals(argb, fromJch.toArgb(ViewingConditions.DEFAULT));
        }
    }

    @Test
    public void sideSheetStateSetterRefusesDraggingAndSettling() {
        // State 1 is expected to be refused with DRAGGING in the message and state 2 with
        // SETTLING, each as an IllegalArgumentException.
        for (int state : new int[]{1, 2}) {
            IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                    () -> new SideSheetStateSetter(null, state).applyState(null));
            assertEquals("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.", refused.getMessage());
        }
    }

    @Test
    public void fontResultReachesThePendingCallbackOnTheHandler() {
        List<Object> seen = new ArrayList<>();
        ResourcesCompat.FontResultCallback callback = new ResourcesCompat.FontResultCallback() {
            @Override
            public void onFontLoaded(Typeface typeface) {
                seen.add(typeface);
            }

            @Override
            public void onFontRequestFailed(int reason) {
                seen.add(reason);
            }
        };
        FontResultDispatcher dispatcher = new FontResultDispatcher(new TypefaceLoader.FontRequestHandler(callback), new Handler(Looper.getMainLooper()));
        dispatcher.dispatchResult(new FontRequestResult(Typeface.SERIF));
        dispatcher.dispatchResult(new FontRequestResult(-3));
        // Nothing arrives before the main looper runs, so both results are posted to the handler
        // and not called directly.
        assertTrue(seen.isEmpty());
        // Running the looper delivers the queued results in the order they were dispatched: the
        // typeface first, then the failure reason.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
        assertSame(Typeface.SERIF, seen.get(0));
        // The failure reason -3 reaches onFontRequestFailed as it was given.
        assertEquals(-3, seen.get(1));
    }

    @Test
    public void shadowPaletteFadesTheBaseColour() {
        ShadowPalette palette = new ShadowPalette();
        palette.setBaseColor(0xFF336699);
        // The base RGB 336699 is kept at all three levels while the alpha drops: 0x44 (68)
        // outside, 0x14 (20) in the middle and 0 inside.
        assertEquals(0x44336699, palette.outerColor);
        assertEquals(0x14336699, palette.middleColor);
        assertEquals(0x00336699, palette.innerColor);
        // The shadow paint is expected to carry the outer colour.
        assertEquals(0x44336699, palette.shadowPaint.getColor());
    }

    @Test
    public void permissionsResultBecomesAMapOfGrants() {
        Intent result = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"a.CAMERA", "a.STORAGE"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        // The grant results follow Android's values, 0 for granted and -1 for denied, so they
        // become TRUE and FALSE keyed by permission name.
        Map<?, ?> grants = (Map<?, ?>) new MultiplePermissionsContract().l(Activity.RESULT_OK, result);
        assertEquals(2, grants.size());
        assertEquals(Boolean.TRUE, grants.get("a.CAMERA"));
        assertEquals(Boolean.FALSE, grants.get("a.STORAGE"));
        // A cancelled result gives an empty map even though the intent carries permissions.
        assertTrue(((Map<?, ?>) new MultiplePermissionsContract().l(Activity.RESULT_CANCELED, result)).isEmpty());
    }

    @Test
    public void suppressingHandlerAddsTheSuppressedException() {
        IllegalStateException cause = new IllegalStateException("close failed");
        RuntimeException second = new RuntimeException("second");
        new SuppressingExceptionHandler().addSuppressed(cause, second);
        // The second exception must be attached to the cause as a suppressed exception, not
        // thrown.
        assertSame(second, cause.getSuppressed()[0]);
    }

    @Test
    public void stringsHelpersFindTheLastPartAndIndexes() {
        assertEquals("Activity", StringsKt.substringAfterLast("android.app.Activity"));
        // A string with no dot comes back whole.
        assertEquals("plain", StringsKt.substringAfterLast("plain"));
        // The dots in "a.b.c" sit at 1 and 3. From start 2 the expected answers, 1 when the last
        // argument is 2 and 3 when it is 0, show that the last argument decides which side is
        // searched.
        assertEquals(1, StringsKt.indexOf("a.b.c", '.', 2, 2));
        assertEquals(3, StringsKt.indexOf("a.b.c", '.', 2, 0));
    }

    @Test
    public void chipListenerCallsTheChipCallbackThenTheUserListener() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        chip.k = () -> calls.add("callback");
        chip.j = (button, checked) -> calls.add("listener " + checked);
        // The ChipCheckListener is installed after k and j are set, so it finds both when the chip
        // is checked.
        chip.setOnCheckedChangeListener(new ChipCheckListener(chip));
        chip.setChecked(true);
        // The chip's callback must run before the user listener, and the listener must receive the
        // new checked state, true.
        assertEquals(List.of("callback", "listener true"), calls);
    }
}
