// Stand-in for the owner class of a library's visibility lifecycle observer (AndroidX), under the
// project name app.lifecycle.VisibilityOwner: visible while its lifecycle is started, kept current by
// the VisibilityObserver it adds to that lifecycle.
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public class VisibilityOwner {
    public boolean visible;

    public VisibilityOwner(Lifecycle lifecycle) {
        lifecycle.addObserver(new VisibilityObserver(this));
    }
}
