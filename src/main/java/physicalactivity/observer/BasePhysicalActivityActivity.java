/*
 * Base for PhysicalActivitiesActivity that sets up Hilt injection. The constructor registers
 * ActivityInjectionListener, which injects once through the component from generatedComponent. The
 * component manager is created lazily under a lock, and the default view model factory is wrapped
 * by Hilt's activity factory. onCreate gives the saved-state holder its creation extras, and
 * onDestroy clears that holder.
 */
package physicalactivity.observer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.PatientBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BasePhysicalActivityActivity extends PatientBaseActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager that
     * another thread published.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock;
    /**
     * Assigned only in onCreate, and only when the application is a GeneratedComponentManager, so
     * it can stay null; onDestroy checks for that.
     */
    public SavedStateHandleHolder extrasState;
    /**
     * Read and set only by ActivityInjectionListener, so injection runs once.
     */
    public boolean injected;

    public BasePhysicalActivityActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Checked again inside the lock, so two threads that both passed the first check
                // do not each create a manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only if the first test passes. Extras are set only while the
        // holder is invalid, so a holder that already has them is left as it is.
        if ((getApplication() instanceof GeneratedComponentManager)
                && (extrasState = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            extrasState.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasState;
        if (holder != null) {
            holder.clear();
        }
    }
}
