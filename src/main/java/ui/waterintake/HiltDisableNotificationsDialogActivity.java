/*
 * Base activity that adds Hilt injection to the disable-notifications dialog. The constructor
 * registers a listener that injects on first context, the component manager is created lazily and
 * only once, and the saved-state holder is set up in onCreate and cleared in onDestroy. View
 * models come from Hilt's activity factory.
 */
package ui.waterintake;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.patient.PatientBaseActivity;

public abstract class HiltDisableNotificationsDialogActivity extends PatientBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile together with componentLock gives double-checked creation, so at most one manager
     * exists even if several threads ask at once.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder extrasHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltDisableNotificationsDialogActivity() {
        // Registered in the constructor so that injection happens as soon as the context is
        // available, before subclass code in onCreate can read injected fields.
        addOnContextAvailableListener(new DisableNotificationsActivityListener(this));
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
        // Wraps the default factory so that Hilt view models get their injected arguments, and the
        // default factory handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the application hosts a generated component; otherwise
        // extrasHolder stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the activity's default creation extras, which a
            // SavedStateHandle needs to be built for its view models.
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
