/*
 * Base activity that wires Hilt injection into a ProfessionalConversationActivity: the constructor
 * registers a listener that injects once a context is available, and onCreate attaches the saved
 * state holder that onDestroy clears. generatedComponent goes through a component manager built on
 * first use, and the default view model factory is wrapped by Hilt's activity factory.
 */
package app.mivemex.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.PatientBaseActivity;

public abstract class InjectedActivity extends PatientBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements dagger.hilt.internal.GeneratedComponentManager; otherwise
        // savedStateHolder stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHolder = getComponentManager().getSavedStateHandleHolder();
            // Only a holder that still needs them gets the creation extras.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers applications that are not component managers, for which onCreate
        // never set the holder.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set by InjectingContextListener so injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectedActivity() {
        addOnContextAvailableListener(new InjectingContextListener(this));
    }
}
