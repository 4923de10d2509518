/*
 * Creates view models by finding the supplied initializers whose viewModelClass equals the
 * requested class and applying them to the creation extras; only the extras-taking create is
 * supported.
 */
package app.viewmodel;

import androidx.activity.k_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * A factory that creates view models through the initializer registered for the requested class.
 */

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The varargs array is kept as passed, so create sees any later change the caller makes to its
     * elements.
     */
    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(
        ViewModelInitializer<?>... initializers
    ) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final <T extends ViewModel> T create(
        Class<T> modelClass,
        CreationExtras extras
    ) {

        ViewModelInitializer<?>[] initializers;
        ViewModel viewModel;

        initializers = this.initializers;

        viewModel = null;

        // The loop has no break, so every matching entry's initializer runs and the last match
        // decides; if that one returns a non-ViewModel, viewModel goes back to null even after an
        // earlier match.
        for (ViewModelInitializer entry : initializers) {
            // Intrinsics.areEqual compares the Class objects with equals, so only the exact class
            // matches, not a subclass.
            if (Intrinsics.areEqual(entry.viewModelClass, modelClass)) {
                Object created = entry.initializer.apply(extras);

                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    viewModel = null;
                }
            }
        }

        // This is reached with null when no entry matched or the last match produced no ViewModel;
        // the message names the requested class.
        if (viewModel == null) {
            throw new IllegalArgumentException(
                k_2.s("No initializer set for given class ").append(modelClass.getName()).toString()
            );
        }

        return (T) viewModel;
    }

    @Override
    public final ViewModel create(
        Class modelClass
    ) {
        // Always throws; callers must use the two-argument create.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
