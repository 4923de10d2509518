/*
 * Saves an anniversary row twice under id 456203 and reads it back. It checks that the second save
 * replaces the first, that whitespace-only text comes back empty while padded text keeps its
 * spaces, and that an unsaved id yields null.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import template.InvitationData;

/** The storing rules the forms and previews rest on. */
@RunWith(RobolectricTestRunner.class)
public class BiodataDatabaseHelperTest {

    @Test
    public void saveReplacesTheRowBlankTextIsStoredEmptyAndAMissingIdFindsNothing() {
        BiodataDatabaseHelper store = BiodataDatabaseHelper.getInstance();
        InvitationData first = new InvitationData(0);
        first.setId("456203");
        first.setGroomName("Daniel");
        first.setBrideName("Maria");
        first.setVenue("Old Hall");
        store.saveAnniversary(first);

        InvitationData again = new InvitationData(0);
        again.setId("456203");
        // Three spaces count as blank text; the padded " Maria " is not blank and must come back
        // untouched.
        again.setGroomName("   ");
        again.setBrideName(" Maria ");
        again.setVenue("New Hall");
        store.saveAnniversary(again);

        InvitationData found = store.findAnniversary("456203");
        assertEquals("", found.getGroomName());
        assertEquals(" Maria ", found.getBrideName());
        assertEquals("New Hall", found.getVenue());
        // 456299 was never saved here.
        assertNull(store.findAnniversary("456299"));
    }
}
