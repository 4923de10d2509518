/*
 * An Activity that serves as its own LifecycleOwner through a LifecycleRegistry it creates, and
 * that lets KeyEventHelper see key events before the framework does.
 */
package app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.u_2;

import keyevent.KeyEventHelper;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventHelper.Component {
  public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

  @Override
  public void onSaveInstanceState(Bundle outState) {
    LifecycleRegistry registry = this.lifecycleRegistry;
    registry.e("markState");
    registry.k();
    super.onSaveInstanceState(outState);
  }

  @Override
  public Lifecycle getLifecycle() {
    return this.lifecycleRegistry;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    View v = getWindow().getDecorView();
    // A true result from preDispatch consumes the event; the helper is then given this activity
    // both as the activity and as the component.
    if (v != null && KeyEventHelper.preDispatch(v, event)) {
      return true;
    }
    return KeyEventHelper.dispatch(this, v, this, event);
  }

  @Override
  public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
    View v = getWindow().getDecorView();
    if (v != null && KeyEventHelper.preDispatch(v, event)) {
      return true;
    }
    // Unlike dispatchKeyEvent, shortcut events fall back to the Activity's own handling rather
    // than going through KeyEventHelper.dispatch.
    return super.dispatchKeyShortcutEvent(event);
  }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    // Calls Activity's dispatch directly, so a caller reaches default handling without re-entering
    // the dispatchKeyEvent override above.
    return super.dispatchKeyEvent(event);
  }

  @Override
  @SuppressLint({"RestrictedApi"})
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    u_2.c(this);
  }
}
