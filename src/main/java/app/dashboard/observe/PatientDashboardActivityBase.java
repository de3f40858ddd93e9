package app.dashboard.observe;

import android.os.Bundle;

import androidx.lifecycle.r0_2;

import app.patient.PatientBaseActivity;

import jh.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the patient dashboard activity. It registers injection on construction and creates its
 * ActivityComponentManager lazily.
 */
public abstract class PatientDashboardActivityBase extends PatientBaseActivity implements GeneratedComponentManager {
    public jh.g_2 extrasHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PatientDashboardActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new PatientDashboardInjector(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field. At most one manager is ever created, and
        // other threads see it fully built.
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
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final r0_2.b_2 getDefaultViewModelProviderFactory() {
        return ih.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are stored only if the application is a GeneratedComponentManager and the
        // holder's a() returns true.
        if (getApplication() instanceof GeneratedComponentManager && (extrasHolder = getComponentManager().c()).a()) {
            extrasHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        jh.g_2 extras = extrasHolder;
        if (extras != null) {
            // The stored extras are released when the activity is destroyed.
            extras.a = null;
        }
    }
}
