/*
 * Base activity that wires dependency injection into its subclasses. The constructor registers an
 * InjectionContextListener, which injects members once a context is available, and
 * getComponentManager builds the one ActivityComponentManager that generatedComponent and the
 * default view-model factory both draw on. onCreate hands the default view-model creation extras
 * to the component's SavedStateHandleHolder, and onDestroy clears that holder.
 */
package app.preferences;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.BaseViewModelActivity;

public abstract class BaseInjectedActivity extends BaseViewModelActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
    /**
     * Volatile so the double-checked null test in getComponentManager sees a fully constructed
     * manager written by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by InjectionContextListener before it injects, so later context callbacks skip
     * injection.
     */
    public boolean injected = false;

    public BaseInjectedActivity() {
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    // Created lazily with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
        // Passes the superclass factory as the delegate to Hilt's activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are captured only when the application itself implements dagger.hilt.internal.GeneratedComponentManager.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // The holder gets the extras only while it is invalid.
            if (holder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // extrasHolder stays null when the application does not implement
        // GeneratedComponentManager, hence the null check.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
