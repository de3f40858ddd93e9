/*
 * Abstract component type exposing Hilt's view-model factories entry point.
 */
package app.di;

public abstract class ViewModelComponentBase implements
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent
{}
