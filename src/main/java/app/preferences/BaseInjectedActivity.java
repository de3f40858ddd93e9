package app.preferences;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.BaseViewModelActivity;

public abstract class BaseInjectedActivity extends BaseViewModelActivity implements mh.b_2 {
    public jh.g_2 extrasHolder;
    /**
     * volatile is required so the double-checked read in getComponentManager never sees a partly
     * built instance.
     */
    public volatile jh.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectedActivity() {
        // Registered in the constructor so the listener is in place before the first context
        // becomes available.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    // Created lazily with double-checked locking.
    public final jh.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new jh.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ih.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are captured only when the application itself implements mh.b_2.
        if (getApplication() instanceof mh.b_2) {
            jh.g_2 holder = getComponentManager().c();
            this.extrasHolder = holder;
            // The holder's field is filled only when a() returns true.
            if (holder.a()) {
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        jh.g_2 extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            // Cleared on destroy so the holder keeps no creation extras from this activity.
            extrasHolder.a = null;
        }
    }
}
