/*
 * Pairs a view model class with the Transformer that InitializerViewModelFactory applies to
 * creation extras when that class is requested; every instance gets x_2.b.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import app.functional.Transformer;

public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> viewModelClass;
    public final Transformer<CreationExtras, T> initializer;

    public ViewModelInitializer(
        Class<T> viewModelClass
    ) {
        super();

        this.viewModelClass = viewModelClass;
        this.initializer = x_2.b;
    }
}
