// Stand-in for androidx.lifecycle.ViewModel (AndroidX lifecycle-viewmodel): the base of objects
// that hold a screen's data; onCleared is called when it is no longer used.
package androidx.lifecycle;

public abstract class ViewModel {
    public ViewModel() {
    }

    protected void onCleared() {
    }
}
