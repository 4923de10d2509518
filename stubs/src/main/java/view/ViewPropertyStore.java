// Stand-in for the per-view property holder of androidx.core.view.ViewCompat (AndroidX core), under
// the project name view.ViewPropertyStore: the type of the values ViewCompat keeps per view.
package view;

public final class ViewPropertyStore {
}
