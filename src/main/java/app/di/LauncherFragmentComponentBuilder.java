/*
 * Keeps the app-wide and activity-retained components it is constructed with, takes the fragment
 * through fragment(), and build() passes all three to a new LauncherFragmentComponent. fragment()
 * must be called before build().
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Builder that LauncherActivityComponent hands to Hilt's FragmentComponentManager, which sets the
 * fragment and builds its component.
 */
public final class LauncherFragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl activityRetainedComponent;
    public Fragment fragment;

    public LauncherFragmentComponentBuilder(AppComponent singletonComponent, RetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public LauncherFragmentComponentBuilder fragment(Fragment fragment) {
        // Dagger's checkNotNull throws NullPointerException on null, so a null fragment fails here
        // rather than at build time.
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException when fragment() was never called; each build() call makes a
        // separate component.
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new LauncherFragmentComponent(singletonComponent, activityRetainedComponent, fragment);
    }
}
