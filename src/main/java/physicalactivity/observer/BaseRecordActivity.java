/*
 * Hilt base for PhysicalActivityRecordActivity. Its constructor registers RecordInjectionListener,
 * which injects once through generatedComponent. The component manager is built lazily with
 * double-checked locking. View models come from Hilt's activity factory wrapped around the default
 * factory. onCreate fills the saved-state holder's extras and onDestroy, which is final here,
 * clears the holder.
 */
package physicalactivity.observer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.PatientBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseRecordActivity extends PatientBaseActivity implements GeneratedComponentManager {

    /**
     * Volatile, so a manager published under the lock is seen fully by the unlocked first check.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock;
    /**
     * Stays null unless onCreate ran with an application that is a GeneratedComponentManager.
     */
    public SavedStateHandleHolder extrasState;
    /**
     * Shared with RecordInjectionListener, which sets it before injecting so a repeated callback
     * does nothing.
     */
    public boolean injected;

    public BaseRecordActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new RecordInjectionListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // The second null check inside the lock stops two threads from each building their
                // own manager.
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
        // Short-circuit: without a Hilt application the holder is never fetched and extrasState
        // stays null. Extras are written only while the holder is invalid.
        if ((getApplication() instanceof GeneratedComponentManager)
                && (extrasState = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            extrasState.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasState;
        if (holder != null) {
            holder.clear();
        }
    }
}
