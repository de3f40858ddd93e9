/*
 * Base fragment for PatientInformationFragment that lazily creates a FragmentComponentManager and
 * serves a wrapped context and layout inflater bound to this fragment. On attach it builds the
 * wrapped context once, checks that a re-attach is to the same activity, and looks up the
 * generated component once, casting it and the fragment to their injector and fragment types.
 */
package patient.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on the first initializeContext from the base context and kept for the fragment's
     * lifetime; later attaches reuse it.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Records whether the FragmentGetContextFix flag is disabled; if so, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean usesHiltContext;

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // Returns null when detached unless the flag says to keep the wrapper.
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
        // Both onAttach overloads can run for one attach, since the framework's onAttach(Context)
        // may call onAttach(Activity); the flag limits the component lookup to one run.
        if (!injected) {
            injected = true;
            // the component has nothing to inject into this fragment
            PatientInformationInjector injector = (PatientInformationInjector) generatedComponent();
            PatientInformationFragment fragment = (PatientInformationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceSate) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceSate);
        // Views inflated by this fragment get the wrapped context instead of the plain inflater
        // context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the wrapper was built for a different activity, as
        // when one fragment instance is attached to a new activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        if (!injected) {
            injected = true;
            // the component has nothing to inject into this fragment
            PatientInformationInjector injector = (PatientInformationInjector) generatedComponent();
            PatientInformationFragment fragment = (PatientInformationFragment) this;
        }
    }
}
