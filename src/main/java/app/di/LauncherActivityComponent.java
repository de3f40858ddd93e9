package app.di;

import android.app.Activity;

import java.util.Map;

import co.torravel.mivemex.MivemexActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity component of the launcher, MivemexActivity: the part of ActivityComponentImpl that the
 * launcher reaches (its injection and its view-model factory). It stands in for
 * ActivityComponentImpl until the screens that class names are in the build.
 */
public final class LauncherActivityComponent implements ActivityComponent, MivemexActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {

    public final AppComponent singletonComponent;
    public final RetainedComponentImpl activityRetainedComponent;
    public final Activity activity;

    public LauncherActivityComponent(
            AppComponent singletonComponent,
            RetainedComponentImpl activityRetainedComponent,
            Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public void injectMivemexActivity(MivemexActivity activity) {
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ServiceComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    /** The view models that Hilt builds; any other class goes to the default factory. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return dagger.internal.LazyClassKeyMap.of(LauncherViewModelComponent.keys());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ServiceComponentBuilder(singletonComponent, activityRetainedComponent);
    }
}
