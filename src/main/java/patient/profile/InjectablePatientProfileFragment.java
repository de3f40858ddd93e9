/*
 * Base class for PatientProfileFragment that injects it through the fragment's generated
 * component, cast to PatientProfileFragmentInjector, the first time it is attached. The component
 * manager is created lazily under a lock, and getContext and the layout inflater both hand out a
 * wrapped context that is created once on first attach.
 */
package patient.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;
import co.torravel.mivemex.patient.view.PatientProfileFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectablePatientProfileFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * volatile together with componentLock gives double-checked creation: at most one manager is
     * built even if generatedComponent is called from several threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean usesHiltContext;

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same base context the wrapper is built from.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null; with usesHiltContext false this returns
        // null, with true it falls through to initializeContext and returns the wrapper.
        if (super.getContext() == null && !usesHiltContext) return null;
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            // The cast requires the concrete fragment to be a PatientProfileFragment; the injected
            // flag keeps injection to one run across both onAttach overloads.
            injected = true;
            ((PatientProfileFragmentInjector) generatedComponent()).inject((PatientProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceSate) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceSate);
        // Inflated views receive a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against reusing a retained fragment instance with a new activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        if (!injected) {
            injected = true;
            ((PatientProfileFragmentInjector) generatedComponent()).inject((PatientProfileFragment) this);
        }
    }
}
