/*
 * An attach listener for a dialog fragment navigator that runs as each child fragment attaches. If
 * the fragment's tag is waiting in the restored-tags set, the tag is removed and the navigator's
 * observer is added to the fragment's lifecycle. In every case the tag is then dropped from the
 * transitioning-fragments map.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.TypeIntrinsics;

public final class FragmentRemovalListener implements FragmentOnAttachListener {
    public final DialogFragmentNavigator navigator;

    public FragmentRemovalListener(final DialogFragmentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onAttachFragment(final FragmentManager fragmentManager, final Fragment fragment) {
        final DialogFragmentNavigator navigator = this.navigator;
        Intrinsics.checkNotNullParameter(navigator, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "childFragment");
        final LinkedHashSet restoredTags = navigator.restoredTagsAwaitingAttach;
        final String tag = fragment.getTag();
        TypeIntrinsics.asMutableCollection(restoredTags);
        // remove returns true only while the tag is present. A fragment attached again with the
        // same tag gets no second observer unless the tag is added back.
        if (restoredTags.remove(tag)) {
            fragment.getLifecycle().addObserver(navigator.observer);
        }
        final LinkedHashMap transitioningFragments = navigator.transitioningFragments;
        final String tag2 = fragment.getTag();
        TypeIntrinsics.asMutableMap(transitioningFragments).remove(tag2);
    }
}
