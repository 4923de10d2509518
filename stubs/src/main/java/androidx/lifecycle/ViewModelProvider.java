// Stand-in for androidx.lifecycle.ViewModelProvider (AndroidX lifecycle-viewmodel): only its
// Factory, whose two-argument create takes the project's app.viewmodel.CreationExtras.
package androidx.lifecycle;

import app.viewmodel.CreationExtras;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);

        <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras);
    }
}
