/*
 * Base activity that lets Hilt supply an activity component and inject the subclass. The
 * constructor registers ActivityInjectionListener, which injects on the first context-available
 * callback. The component manager is created on first use and shared through getComponentManager.
 * onCreate and onDestroy set up and release the saved-state holder only when the application is
 * itself a Hilt component manager.
 */
package co.torravel.mivemex.message.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.shared.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /** C. Properties. */

    // Injection properties.
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentState;
    public boolean injected = false;

    /**
     * Double-checked locking with the volatile field and componentLock means only one
     * ActivityComponentManager is created, even when two threads ask at the same moment.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory, which is then used to create
        // view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** D. Methods. */

    public InjectableActivity() {
        // The listener is registered in the constructor, so injection runs from the
        // context-available callback rather than from subclass code.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state holder is set up only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise
        // componentState stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Hand the default creation extras to the component's state holder.
            componentState = getComponentManager().getSavedStateHandleHolder();
            if (componentState.isInvalid()) {
                componentState.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release the creation extras.
        if (componentState != null) {
            componentState.clear();
        }
    }
}
