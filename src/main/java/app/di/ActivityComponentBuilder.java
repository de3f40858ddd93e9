package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Builder that RetainedComponentImpl hands to Hilt's ActivityComponentManager, which sets the
 * activity and builds its component. Every activity component of one retained component shares
 * it.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonComponent, RetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * The launcher's component, until ActivityComponentImpl (which names the screens of every
     * part) is in the build.
     */
    @Override
    public ActivityComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new LauncherActivityComponent(singletonComponent, activityRetainedComponent, activity);
    }
}
