/*
 * An attach listener that ties each newly attached fragment to its back stack entry. It finds the
 * topmost entry whose id equals the fragment's tag. When one exists, it observes the fragment's
 * view lifecycle owner through a FragmentViewObserver, adds the navigator's fragment observer to
 * the fragment's lifecycle, and calls attachClearViewModel with the entry and state. A fragment
 * with no matching entry is left untouched.
 */
package app.navigation2;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.Objects;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;
import navigatorstate.NavigatorState;

public final class ViewLifecycleRegistrar implements FragmentOnAttachListener {
    public final NavigatorState state;
    public final FragmentNavigator navigator;

    public ViewLifecycleRegistrar(final androidx.navigation.e_2.a_2 state, final FragmentNavigator navigator) {
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final void onAttachFragment(final FragmentManager fragmentManager, final Fragment fragment) {
        final NavigatorState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$state");
        final FragmentNavigator navigator = this.navigator;
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final List value = (List) state.backStack.delegate.getValue();
        // Starting the iterator at size() places it at the end of the list, so previous() walks
        // from the top of the back stack down and the topmost match wins.
        final ListIterator iterator = value.listIterator(value.size());
        Object match;
        // Searches the back stack from the top for the entry whose id is the fragment's tag.
        do {
            if (!iterator.hasPrevious()) {
                // An empty back stack or a missing tag leaves match null, which skips every
                // registration below.
                match = null;
                break;
            }
            match = iterator.previous();
        } while (!Intrinsics.areEqual(((NavBackStackEntry) match).id, fragment.getTag()));
        final NavBackStackEntry entry = (NavBackStackEntry) match;
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString();
            Objects.toString(entry);
            Objects.toString(navigator.fragmentManager);
        }
        if (entry != null) {
            final LiveData viewLifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
            final FragmentViewObserver viewObserver = new FragmentViewObserver(navigator, fragment, entry);
            // The fragment is passed as the lifecycle owner, so LiveData removes this observer
            // once the fragment itself is destroyed.
            viewLifecycleOwnerLiveData.observe(fragment, new FragmentNavigator.g(viewObserver));
            fragment.getLifecycle().addObserver(navigator.fragmentObserver);
            FragmentNavigator.attachClearViewModel(fragment, entry, state);
        }
    }
}
