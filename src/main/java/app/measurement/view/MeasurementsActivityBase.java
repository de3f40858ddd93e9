/*
 * Base activity that connects the measurements screens to Hilt. It builds one
 * ActivityComponentManager on demand and injects the subclass once its context is available,
 * through ActivityContextListener. View model creation goes through Hilt's activity factory, and a
 * SavedStateHandleHolder is set up in onCreate and cleared in onDestroy.
 */
package app.measurement.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.PatientBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MeasurementsActivityBase extends PatientBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public boolean injectionDone = false;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponentHolder;

    public MeasurementsActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager generatedComponentManager() {
        // Double-checked locking on the volatile field yields one manager even if several threads
        // ask at once.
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
        return generatedComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is itself a GeneratedComponentManager;
        // otherwise retainedComponentHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedHolder = generatedComponentManager().getSavedStateHandleHolder();
            this.retainedComponentHolder = retainedHolder;
            // An invalid holder receives this activity's default view model creation extras.
            if (retainedHolder.isInvalid()) {
                this.retainedComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder = this.retainedComponentHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
