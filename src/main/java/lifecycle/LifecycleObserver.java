/*
 * Reacts to lifecycle events in one of two ways chosen by mode. In tracker mode it sets visible on
 * ON_START, clears it on ON_STOP and ignores other events. In controller mode it stores the
 * event's target state in r_3, and when c_4 is set it copies that state onto each entry of g and
 * calls d on it.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.d_2;
import androidx.navigation.NavController;

import tracker.VisibilityTracker;

/**
 * Mode 0 treats the target as an NavController. Every other mode treats it as a VisibilityTracker.
 */
public final class LifecycleObserver implements LifecycleEventObserver
{
    public final int mode;
    /**
     * Cast on every event to the type that matches the mode.
     */
    public final Object target;

    public LifecycleObserver(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
        switch (this.mode) {
            default: {
                final VisibilityTracker tracker = (VisibilityTracker)this.target;
                if (event == Lifecycle.Event.ON_START) {
                    tracker.visible = true;
                    break;
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    tracker.visible = false;
                    return;
                }
                break;
            }
            case 0: {
                final NavController controller = (NavController)this.target;
                controller.r_3 = event.getTargetState();
                if (controller.c_4 != null) {
                    // Every entry receives the same target state. When c_4 is null, only r_3
                    // changes.
                    for (final d_2 entry : controller.g) {
                        entry.p = event.getTargetState();
                        entry.d();
                    }
                    return;
                }

            }
        }
    }
}
