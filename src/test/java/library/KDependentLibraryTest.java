/*
 * Holds Robolectric tests, one per class, for a table-driven interpolator, a Parcel stream of
 * id-tagged fields, a parcelable saved-state holder and an initializer-based ViewModel factory.
 * Each test builds its own objects and parcels, so no state is shared between tests and they can
 * run in any order.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import animation.LookupInterpolator;
import app.savedstate.ExtendableSavedState;
import app.viewmodel.InitializerViewModelFactory;
import app.viewmodel.MutableCreationExtras;
import app.viewmodel.ViewModelInitializer;
import m0.a_2;
import parcel.ParcelDataStream;

/** The library-like classes that use androidx.activity.k_2, one job each. */
@RunWith(RobolectricTestRunner.class)
public class KDependentLibraryTest {

    @Test
    public void lookupInterpolatorIsLinearBetweenTableEntries() {
        // The empty braces make an anonymous subclass, which is how the interpolator is created
        // here.
        LookupInterpolator interpolator = new LookupInterpolator(new float[]{0f, 0.25f, 1f}) {
        };
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        // The three table entries are spread evenly over 0..1, 0.5 apart. Input 0.25 lies halfway
        // between 0 and 0.25, giving 0.125, and 0.75 lies halfway between 0.25 and 1, giving
        // 0.625. The inputs -0.5 and 1.5 are expected to clamp to the first and last entries.
        assertEquals(0.125f, interpolator.getInterpolation(0.25f), 1e-6f);
        assertEquals(0.625f, interpolator.getInterpolation(0.75f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
    }

    @Test
    public void parcelFieldsAreWrittenAndFoundByTheirIds() {
        Parcel parcel = Parcel.obtain();
        ParcelDataStream out = new ParcelDataStream(parcel);
        // Three fields with ids 1, 2 and 3 are written, the third a null byte array, before
        // patchLength completes the stream.
        out.startField(1);
        out.writeInt(7);
        out.startField(2);
        out.writeString("two");
        out.startField(3);
        out.writeByteArray(null);
        out.patchLength();
        // The reader needs the parcel rewound to its start.
        parcel.setDataPosition(0);
        ParcelDataStream in = new ParcelDataStream(parcel);
        assertTrue(in.seekToKey(1));
        assertEquals(7, in.readInt());
        assertTrue(in.seekToKey(3));
        assertEquals(null, in.readByteArray());
        // Field 2 lies behind the position reached after reading field 3, and the test expects a
        // key that has already been passed not to be found.
        assertFalse(in.seekToKey(2));
        parcel.recycle();
    }

    @Test
    public void extendableSavedStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        Bundle bundle = new Bundle();
        bundle.putInt("count", 3);
        // The parcel is laid out by hand in the order createFromParcel reads it: a null
        // parcelable, an entry count, the key array, then the Bundle array.
        parcel.writeParcelable(null, 0);
        parcel.writeInt(1);
        parcel.writeStringArray(new String[]{"sheet"});
        parcel.writeTypedArray(new Bundle[]{bundle}, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        // A null parcelable is expected to become the shared a_2.EMPTY_STATE instance itself,
        // which assertSame checks, not an equal copy.
        assertSame(a_2.EMPTY_STATE, state.b);
        Parcel again = Parcel.obtain();
        // The second parcel is written by writeToParcel, so reading it back checks that writing
        // keeps the single entry and its bundle value 3.
        state.writeToParcel(again, 0);
        again.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(again);
        assertEquals(1, copy.d.d);
        assertEquals("sheet", copy.d.h(0));
        assertEquals(3, copy.d.k(0).getInt("count"));
        assertTrue(copy.toString().contains("states={sheet=Bundle"));
        parcel.recycle();
        again.recycle();
    }

    public static final class OtherModel extends ViewModel {
    }

    @Test
    public void viewModelFactoryCreatesKnownModelsAndRefusesOthers() {
        // The factory is given an initializer for SavedStateHandlesVM only, so every other model
        // class should be refused.
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer<>(x_2.SavedStateHandlesVM.class));
        assertTrue(factory.create(x_2.SavedStateHandlesVM.class, new MutableCreationExtras()) instanceof x_2.SavedStateHandlesVM);
        try {
            factory.create(OtherModel.class, new MutableCreationExtras());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("No initializer set for given class " + OtherModel.class.getName(), expected.getMessage());
        }
        try {
            // The overload without CreationExtras is expected to throw
            // UnsupportedOperationException even for a known class.
            factory.create(x_2.SavedStateHandlesVM.class);
            fail();
        } catch (UnsupportedOperationException expected) {
            // needs CreationExtras
        }
    }
}
