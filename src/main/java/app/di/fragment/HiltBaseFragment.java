/*
 * Sets up dependency injection for a fragment by wrapping its context so lookups reach the
 * fragment's component, building that component lazily, and injecting the fragment on its first
 * attach. Both onAttach overloads call initComponentManager and then inject once, guarded by
 * injected. getContext and onGetLayoutInflater hand out wrapped contexts. Injection casts this to
 * RevokedFragment, so concrete subclasses must be RevokedFragment instances.
 */
package app.di.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;

import co.torravel.mivemex.revoked.ui.RevokedFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; the onAttach(Activity) check treats null as a first attach.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager component;
    public boolean disableGetContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes a component built inside the lock visible to
        // readers outside it, and the second null check stops two threads from each building one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag read in initComponentManager is set,
        // in which case it falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The flag is set before injecting, so a later attach through either overload does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            ((RevokedFragmentInjector) generatedComponent()).injectRevokedFragment((RevokedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity than the one its wrapper was
        // built from.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((RevokedFragmentInjector) generatedComponent()).injectRevokedFragment((RevokedFragment) this);
        }
    }
}
