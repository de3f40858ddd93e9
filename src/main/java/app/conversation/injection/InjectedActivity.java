/*
 * Gives the patient activity a lazily created Hilt component manager and supplies Hilt's view
 * model factory. One-time injection is triggered by a context-available listener that the
 * constructor registers. Creation extras are handed to the saved-state holder in onCreate, and
 * onDestroy clears that holder again.
 */
package app.conversation.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.PatientBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectedActivity extends PatientBaseActivity
        implements GeneratedComponentManager {

    /**
     * Created at most once through double-checked locking on componentLock; volatile makes the
     * published manager visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Read and set by the injection listener so that injection runs only once.
     */
    public boolean injected = false;

    public SavedStateHandleHolder viewModelLifecycle;

    public InjectedActivity() {
        // Call this to inject the activity
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override // Inject default extras
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a component-managing application the holder is never fetched, so it stays null
        // and onDestroy skips clearing it.
        if (!(getApplication() instanceof GeneratedComponentManager)) return;

        viewModelLifecycle = getComponentManager().getSavedStateHandleHolder();
        // Extras are only written into a holder whose extras are invalid; otherwise the holder is
        // kept but left untouched.
        if (!viewModelLifecycle.isInvalid()) return;

        viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override // Clear default extras
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early.
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }
}
