/*
 * Gives RecordWaterIntakeActivity its Hilt wiring on top of BaseActivity. The component comes
 * lazily from one ActivityComponentManager that inject, generatedComponent and onCreate all share.
 * ViewModels are created through Hilt's factory, which receives the default one as its delegate.
 * When the application is itself a GeneratedComponentManager, onCreate takes the manager's
 * SavedStateHandleHolder and onDestroy clears it.
 */
package co.torravel.mivemex.waterintakelog.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.shared.BaseActivity;

/**
 * Base class that injects RecordWaterIntakeActivity through a listener added in the constructor,
 * which fires during onCreate, before subclass code runs.
 */
public abstract class HiltRecordWaterIntakeActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile together with componentLock gives double-checked creation in getComponentManager,
     * so one manager exists per activity.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays null when the application is not a GeneratedComponentManager; onDestroy checks for
     * that.
     */
    public SavedStateHandleHolder extrasHolder;
    /**
     * Guards inject so the listener firing again does not inject twice.
     */
    public boolean injected = false;

    public HiltRecordWaterIntakeActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /** Injects at most once per instance; the cast requires the subclass to be RecordWaterIntakeActivity. */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((RecordWaterIntakeActivityInjector) generatedComponent())
                    .injectRecordWaterIntakeActivity((RecordWaterIntakeActivity) this);
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Only the first caller builds the manager; later calls skip the lock.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only read when the application can supply a component.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = getComponentManager().getSavedStateHandleHolder();
            // A holder that is already valid keeps its extras; only an invalid one receives this
            // activity's default ViewModel creation extras.
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            // Clearing at destroy releases the extras the holder got in onCreate.
            extrasHolder.clear();
        }
    }
}
