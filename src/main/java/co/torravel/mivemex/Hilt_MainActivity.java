/*
 * Gives MainActivity its injection component and its view model factory. The constructor's
 * listener calls inject, which casts the component to MainActivityInjector, and the injected flag
 * stops a second injection. getComponentManager builds one ActivityComponentManager on first use,
 * and generatedComponent and onCreate both reach it through that method. onCreate gives the
 * component's saved-state holder the default view-model creation extras, and onDestroy clears that
 * holder again.
 */
package co.torravel.mivemex;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.MainActivityInjector;
import app.shared.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of MainActivity, written by hand like the other Hilt bases of the app: it injects the
 * activity (MainActivityInjector) when its context becomes available, before its own onCreate runs.
 */
public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that reads the field outside the lock sees a fully built manager once
     * another thread has set it inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder extrasHolder;
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /** Injects at most once per instance. */
    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a repeat call made while injecting
            // does not inject again.
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    /**
     * Double-checked locking. The outer null check skips the lock on later calls, and the inner
     * check under componentLock stops two threads that both saw null from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained here, such as those from viewModels()
        // in MainActivity, are built with their injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that is a component manager yields a holder; otherwise extrasHolder
        // stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = getComponentManager().getSavedStateHandleHolder();
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is read once into a local, so the null check and clear() act on the same
        // holder.
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
