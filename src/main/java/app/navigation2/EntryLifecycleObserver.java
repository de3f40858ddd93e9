/*
 * A lifecycle observer bound to one back stack entry that marks the entry's transition complete at
 * two points. On resume it does so only while the entry is still on the navigator's back stack,
 * and on destroy it does so unconditionally. Other events do nothing.
 */
package app.navigation2;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EntryLifecycleObserver implements LifecycleEventObserver {
    public final NavBackStackEntry entry;
    public final FragmentNavigator navigator;

    public EntryLifecycleObserver(final FragmentNavigator navigator, final NavBackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        final Navigator navigator = this.navigator;
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        final NavBackStackEntry entry = this.entry;
        Intrinsics.checkNotNullParameter(entry, "$entry");
        // The back stack check stops a resume from completing an entry that was already popped.
        // Such an entry still completes when it is destroyed.
        if (event == Lifecycle.Event.ON_RESUME && ((List) navigator.getState().backStack.delegate.getValue()).contains(entry)) {
            if (Log.isLoggable("FragmentManager", 2)) {
                entry.toString();
                lifecycleOwner.toString();
            }
            navigator.getState().markTransitionComplete(entry);
        }
        // This is a separate if rather than an else. The two events differ, so at most one branch
        // runs per call.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (Log.isLoggable("FragmentManager", 2)) {
                entry.toString();
                lifecycleOwner.toString();
            }
            navigator.getState().markTransitionComplete(entry);
        }
    }
}
