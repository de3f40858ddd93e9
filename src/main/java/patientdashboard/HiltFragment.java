/*
 * Base class that connects the patient dashboard fragment to Hilt. The generated component is
 * created lazily and only once, and the fragment's context and layout inflater are wrapped by
 * FragmentComponentManager. Injection runs on the first onAttach. The subclass must be
 * PatientDashboardWidgetsFragment, because injection casts this to that class.
 */
package patientdashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;
import dagger.hilt.internal.Preconditions;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first need from the base context and kept afterwards; later calls reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * Holds whether the FragmentGetContextFix flag is disabled. getContext uses it to decide
     * whether to return null when the base context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets injection run only once, although both onAttach overloads, or repeated attaches, reach
     * the same code.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from creating two
        // managers.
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
        // When the base context is null and contextReady is false, null is returned. Otherwise
        // initComponentContext runs and the stored wrapper is returned, which after a detach can
        // be the one made earlier.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned, built around the default factory from the
        // superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Checked before injecting because both onAttach overloads may run for one attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((PatientDashboardWidgetsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context, so views inflated through it get the
        // wrapper rather than the plain inflater context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach to a different activity fails here, since the stored wrapper was built
        // for the first one and is not rebuilt.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((PatientDashboardWidgetsFragment) this);
        }
    }
}
