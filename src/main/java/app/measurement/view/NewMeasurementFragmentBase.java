package app.measurement.view;

import app.ui.textfield.EventJsonUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import co.torravel.mivemex.measurement.view.NewMeasurementFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NewMeasurementFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public jh.i_2 componentManager;
    public volatile jh.f_2 generatedComponentManager;
    public boolean hasContextWrapper;
    public boolean injectionDone = false;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        if (this.componentManager == null) {
            this.componentManager = new jh.i_2(super.getContext(), this);
            this.hasContextWrapper = gh.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new jh.f_2(this);
                }
            }
        }
        return this.generatedComponentManager.b();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        initContextWrapper();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ih.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((NewMeasurementInjector) generatedComponent()).inject((NewMeasurementFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        jh.i_2 componentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        if (componentContextWrapper != null && jh.f_2.c(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        EventJsonUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((NewMeasurementInjector) generatedComponent()).inject((NewMeasurementFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new jh.i_2(onGetLayoutInflater, this));
    }
}
