// Stand-in for the owner class of a library's visibility lifecycle observer (AndroidX), under the
// project name app.lifecycle.VisibilityOwner: visible is the flag its VisibilityObserver sets while
// the owner's lifecycle is started.
package app.lifecycle;

public class VisibilityOwner {
    public boolean visible;
}
