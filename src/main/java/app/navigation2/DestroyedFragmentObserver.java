/*
 * A lifecycle observer that acts when the observed fragment is destroyed. It finds the navigator's
 * in-progress transition whose entry id equals the fragment's tag and marks that transition
 * complete. Other lifecycle events are ignored, as is a destroy with no matching entry.
 */
package app.navigation2;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class DestroyedFragmentObserver implements LifecycleEventObserver {
    public final FragmentNavigator navigator;

    public DestroyedFragmentObserver(final FragmentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        final Navigator navigator = this.navigator;
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        // Only ON_DESTROY acts. Earlier events such as ON_STOP leave the transition open.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The source is cast to Fragment, so this observer has to be attached to a fragment's
            // own lifecycle.
            final Fragment fragment = (Fragment) source;
            Object match = null;
            // Keeps the last transitioning entry whose id is the fragment's tag.
            for (Object candidate : (Iterable) navigator.getState().transitionsInProgress.delegate.getValue()) {
                if (Intrinsics.areEqual(((NavBackStackEntry) candidate).id, fragment.getTag())) {
                    match = candidate;
                }
            }
            final NavBackStackEntry entry = (NavBackStackEntry) match;
            // With no matching transition, nothing is marked and the destroy passes silently.
            if (entry != null) {
                if (Log.isLoggable("FragmentManager", 2)) {
                    entry.toString();
                    source.toString();
                }
                navigator.getState().markTransitionComplete(entry);
            }
        }
    }
}
