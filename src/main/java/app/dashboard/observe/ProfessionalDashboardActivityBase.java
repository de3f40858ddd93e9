/*
 * Base for the professional dashboard activity that connects it to Hilt. Construction registers a
 * listener that injects the activity once its context is available. The component manager is built
 * lazily on first request, and the default view model factory is wrapped by Hilt's activity
 * factory. onCreate supplies the saved-state holder with creation extras when required, and
 * onDestroy clears it.
 */
package app.dashboard.observe;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.ProfessionalBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProfessionalDashboardActivityBase extends ProfessionalBaseActivity implements GeneratedComponentManager<Object> {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ProfessionalDashboardInjector sets this before injecting, which keeps a later
     * context-available callback from injecting again.
     */
    public boolean injected = false;

    public ProfessionalDashboardActivityBase() {
        addOnContextAvailableListener(new ProfessionalDashboardInjector(this));
    }

    /**
     * Creates the manager at most once: the volatile read avoids locking once it exists, and
     * rechecking under componentLock keeps two racing threads from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are stored only if the application is a GeneratedComponentManager and the
        // holder's extras are invalid.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder extras = this.extrasHolder;
        if (extras != null) {
            extras.clear();
        }
    }
}
