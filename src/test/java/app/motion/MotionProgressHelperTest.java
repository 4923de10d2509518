/*
 * Puts two plain views and a MotionProgressHelper in one ConstraintLayout, writes two view ids
 * into the helper's b array with c set to 2, and checks that setProgress both keeps the value and
 * fills resolvedViews with the matching children.
 */
package app.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MotionProgressHelper keeps its progress and resolves the views it references in its ConstraintLayout. */
@RunWith(RobolectricTestRunner.class)
public class MotionProgressHelperTest {

    @Test
    public void progressResolvesTheReferencedViews() {
        ConstraintLayout layout = new ConstraintLayout(RuntimeEnvironment.getApplication());
        View first = new View(layout.getContext());
        first.setId(11);
        View second = new View(layout.getContext());
        second.setId(22);
        layout.addView(first);
        layout.addView(second);
        MotionProgressHelper helper = new MotionProgressHelper(layout.getContext());
        layout.addView(helper);
        // The ids are written in the reverse of the add order, so the asserts show that
        // resolvedViews follows b and not the order of the children.
        helper.b[0] = 22;
        helper.b[1] = 11;
        helper.c = 2;
        helper.setProgress(0.25f);
        assertEquals(0.25f, helper.getProgress(), 0f);
        assertSame(second, helper.resolvedViews[0]);
        assertSame(first, helper.resolvedViews[1]);
    }
}
