/*
 * Keeps the owner's visible flag in step with the lifecycle, setting it on ON_START and clearing
 * it on ON_STOP.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

/** Marks the owner visible between ON_START and ON_STOP. */
public final class VisibilityObserver implements LifecycleEventObserver {
  public final VisibilityOwner owner;

  public VisibilityObserver(VisibilityOwner visibilityOwner) {
    this.owner = visibilityOwner;
  }

  @Override
  public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    VisibilityOwner visibilityOwner = owner;
    // Throws when the owner was null, before any event is examined.
    Intrinsics.checkNotNullParameter(visibilityOwner, "this$0");
    boolean visible = true;
    // Every other event, including ON_RESUME and ON_PAUSE, leaves the flag as it is.
    if (event == Lifecycle.Event.ON_START) {
      visibilityOwner.visible = visible;
    } else if (event == Lifecycle.Event.ON_STOP) {
      visibilityOwner.visible = !visible;
    }
  }
}
