package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alvaria.invitationcard.invitationmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Build, R and the Robolectric resources together: preferences are stored under the string resources' texts. */
@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    @Test
    public void booleanPrefFallsBackToItsDefaultAndKeepsWhatIsPut() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager prefs = new PrefsManager(context);
        assertTrue(prefs.getBooleanPref(R.string.pref_pdf_ascending));
        assertEquals(1, prefs.getTemplateNumber());

        prefs.putBooleanPref(R.string.pref_pdf_ascending, false);
        assertFalse(new PrefsManager(context).getBooleanPref(R.string.pref_pdf_ascending));
        assertFalse(prefs.prefs.getBoolean("pref_pdf_ascending", true));
    }
}
