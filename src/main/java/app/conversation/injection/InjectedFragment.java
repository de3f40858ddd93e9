/*
 * Makes the patient conversations fragment injectable by Hilt. It lazily creates a component
 * manager and wraps the host context, so that context lookups and inflated views go through the
 * component. Both onAttach overloads wrap the host context before injecting, and the injected flag
 * keeps a second attach from injecting again.
 */
package app.conversation.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created by the first call to initializeComponentContext and reused after that; getContext
     * returns it instead of the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Computed together with the wrapper; when true, getContext returns the stored wrapper even
     * while the host context is null.
     */
    public boolean disableGetContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Does nothing once the wrapper exists, so the wrapper and the flag both reflect the first
     * host context seen.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context contextSuper = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on componentLock creates the manager at most once; volatile
        // publishes it to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, this returns null instead of a wrapper unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than this attach, which the message ties to retained fragments.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Only the first attach injects; later attaches keep the fields injected then.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent())
                    .injectFragment((PatientConversationsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the activity check that the Activity overload performs.
        super.onAttach(context);
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent())
                    .injectFragment((PatientConversationsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a context wrapped for this fragment, so views inflated
        // through it get that wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
