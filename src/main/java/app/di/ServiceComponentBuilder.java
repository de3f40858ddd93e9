package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component, one per view model that Hilt's factory creates. Both the
 * saved-state handle and the lifecycle are required; only the handle reaches the view models.
 */
public final class ServiceComponentBuilder implements ViewModelComponentBuilder {
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ServiceComponentBuilder(AppComponent singletonComponent, RetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ServiceComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ServiceComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    /**
     * The launcher's view models, until AppComponent2 (which builds the view models of every
     * part) is in the build.
     */
    @Override
    public ViewModelComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new LauncherViewModelComponent(singletonComponent, savedStateHandle);
    }
}
