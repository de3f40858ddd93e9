/*
 * Base fragment that connects the measurements list screen to Hilt. Its context is wrapped in a
 * component-aware ContextWrapper on attach, and the subclass is injected once. One
 * FragmentComponentManager is created lazily. getContext and the layout inflater return the
 * wrapper, so anything built from them resolves through the fragment's component. Attaching to a
 * different activity than before fails.
 */
package app.measurement.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import co.torravel.mivemex.measurement.view.MeasurementsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MeasurementsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until initContextWrapper first runs, then keeps the same wrapper.
     */
    public android.content.ContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    /**
     * Taken from Hilt's FragmentGetContextFix flag; getContext uses it to decide whether to return
     * the wrapper or null once the fragment's own context is gone.
     */
    public boolean hasContextWrapper;
    public boolean injectionDone = false;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextWrapper = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The null check runs once outside and once inside the lock, so one manager is created
        // without locking on every call.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off the result is null; in every other case the
        // wrapper is ensured and returned.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        initContextWrapper();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory, which wraps the default
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injectionDone makes injection run once across both onAttach overloads; this must be a
        // MeasurementsFragment, or the cast throws ClassCastException.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((MeasurementsFragmentInjector) generatedComponent()).inject((MeasurementsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // An existing wrapper must point to the activity now attaching, or checkState fails with
        // the message below.
        if (componentContextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((MeasurementsFragmentInjector) generatedComponent()).inject((MeasurementsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper context makes inflated views resolve through this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
