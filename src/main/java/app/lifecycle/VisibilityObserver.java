/*
 * Mirrors a lifecycle owner's started or stopped status into the VisibilityState it was built with
 * by writing that object's visible flag. Only ON_START sets the flag and only ON_STOP clears it.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class VisibilityObserver implements LifecycleEventObserver {
    public final VisibilityState owner;

    public VisibilityObserver(VisibilityState owner) {
        this.owner = owner;
    }

    // Visible between ON_START and ON_STOP; other events leave the state unchanged.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean visible;
        if (event == Lifecycle.Event.ON_START) {
            visible = true;
        } else if (event != Lifecycle.Event.ON_STOP) {
            return;
        } else {
            visible = false;
        }
        // The owner object is shared, so whatever reads visible sees the most recent start or stop
        // event.
        owner.visible = visible;
    }
}
