/*
 * Hilt base for SearchPhysicalActivityActivity. The constructor registers SearchInjectionListener,
 * which runs injection once through generatedComponent. componentManager builds the manager on
 * first use under componentLock. The default view model factory is wrapped by Hilt's activity
 * factory. onCreate sets the saved-state holder's extras, and the final onDestroy clears the
 * holder.
 */
package physicalactivity.observer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.PatientBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSearchActivity extends PatientBaseActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the first check outside the lock never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock;
    /**
     * Null unless onCreate found a GeneratedComponentManager application; onDestroy tolerates
     * null.
     */
    public SavedStateHandleHolder extrasState;
    /**
     * Set by SearchInjectionListener before inject, so injection happens at most once per
     * instance.
     */
    public boolean injected;

    public BaseSearchActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new SearchInjectionListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Rechecked under the lock, so exactly one manager is created even with racing
                // callers.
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
        // The holder is looked up only for a Hilt application, and its extras are set only while
        // it reports invalid.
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
