// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime): the Lifecycle of an
// owner; moves its state on events and brings every observer's state along, event by event.
// Members as called: e(String) = enforceMainThreadIfNeeded, k() = markState(CREATED).
package androidx.lifecycle;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Observers that only implement DefaultLifecycleObserver or use annotated methods are moved
 * through states here without being called, because only LifecycleEventObserver instances get
 * events; the library adapts all of these kinds of observer.
 */
public class LifecycleRegistry extends Lifecycle {
    private final WeakReference<LifecycleOwner> owner;
    private final Map<LifecycleObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    public void e(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public void k() {
        moveTo(State.CREATED);
    }

    public void handleLifecycleEvent(Event event) {
        e("handleLifecycleEvent");
        moveTo(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        e("addObserver");
        if (!observers.containsKey(observer)) {
            observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
            sync();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        e("removeObserver");
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    private void moveTo(State next) {
        if (state == next) {
            return;
        }
        state = next;
        sync();
    }

    private void sync() {
        LifecycleOwner lifecycleOwner = owner.get();
        // Observers are brought along in the order they were added, whichever way the state moves,
        // whereas the library walks them newest first when moving down.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            State at = observers.get(observer);
            while (at != null && at != state && observers.containsKey(observer)) {
                Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
                if (event == null) {
                    break;
                }
                at = event.getTargetState();
                observers.put(observer, at);
                if (observer instanceof LifecycleEventObserver && lifecycleOwner != null) {
                    ((LifecycleEventObserver) observer).onStateChanged(lifecycleOwner, event);
                }
            }
        }
    }
}
