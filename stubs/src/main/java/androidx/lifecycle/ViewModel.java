// Stand-in for androidx.lifecycle.ViewModel (AndroidX lifecycle-viewmodel): the base of objects
// that hold a screen's data.
package androidx.lifecycle;

public abstract class ViewModel {
}
