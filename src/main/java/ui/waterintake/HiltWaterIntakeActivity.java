/*
 * Base activity that gives the water intake screen Hilt injection. Construction registers
 * WaterIntakeActivityListener, which injects once the context exists. The ActivityComponentManager
 * is made lazily under a lock, the saved-state holder is prepared in onCreate and cleared in
 * onDestroy, and view models come from Hilt's factory.
 */
package ui.waterintake;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.patient.PatientBaseActivity;

public abstract class HiltWaterIntakeActivity extends PatientBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock first; volatile makes sure a manager built by another thread is seen
     * fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder extrasHolder;
    public boolean injected = false;

    public HiltWaterIntakeActivity() {
        // Adding the listener here, before any lifecycle callback, lets it inject during context
        // setup ahead of onCreate's body.
        addOnContextAvailableListener(new WaterIntakeActivityListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory builds Hilt view models with injected dependencies and passes
        // other view models to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated component on the application, extrasHolder stays null, and onDestroy
        // skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is filled with the default creation extras so saved-state view
            // models can be created.
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy is not final here, so an override must call super to keep the holder cleared.
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
