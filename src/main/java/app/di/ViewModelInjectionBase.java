/*
 * Abstract activity-retained component type that also exposes Hilt entry points for building
 * activity components and reaching the retained lifecycle.
 */
package app.di;

public abstract class ViewModelInjectionBase implements
        dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent{
}
