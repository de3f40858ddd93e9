package app.mivemex.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import patient.BaseComponentActivity;

/**
 * Base activity that registers its injection listener at construction and lazily creates one
 * component manager per instance.
 */
public abstract class InjectedActivity extends BaseComponentActivity implements mh.b_2 {
    public jh.g_2 savedStateHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements mh.b_2; otherwise
        // savedStateHolder stays null.
        if (getApplication() instanceof mh.b_2) {
            savedStateHolder = getComponentManager().c();
            // Only a holder that still needs them gets the creation extras.
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder; otherwise its extras are dropped on destroy.
        if (savedStateHolder != null) {
            savedStateHolder.a = null;
        }
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public volatile jh.a_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile field and the lock give every caller the same manager.
     */
    public final jh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new jh.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ih.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available.
     */
    public InjectedActivity() {
        addOnContextAvailableListener(new InjectingContextListener(this));
    }
}
