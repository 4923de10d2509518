// Stand-in for com.google.android.material.internal.MaterialCheckable.OnCheckedChangeListener
// (Material Components), under the project name checkable.CheckedCallback: told when a checkable
// view (a Chip) changes its checked state.
package checkable;

public interface CheckedCallback<C> {
    void onCheckedChanged();
}
