/*
 * Base activity that lazily builds an ActivityComponentManager, hands out its generated component,
 * and arranges for injection to run when the activity's context becomes available. onCreate
 * attaches a saved-state holder when the application is itself a component manager, and onDestroy
 * clears it.
 */
package patient.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.ProfessionalBaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends ProfessionalBaseActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHolder;
    /**
     * volatile so a manager created under componentLock is seen fully built by threads that skip
     * the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInjectionListener before it injects, so injection runs once per activity.
     */
    public boolean injected = false;

    /**
     * Injects the activity once its context is available.
     */
    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application is not a component manager, leaving savedStateHolder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view-model creation extras.
            if (savedStateHolder.isInvalid()) savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate set no holder.
        if (savedStateHolder != null) savedStateHolder.clear();
    }
}
