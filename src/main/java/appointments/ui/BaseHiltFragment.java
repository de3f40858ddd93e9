/*
 * Wires Hilt dependency injection into AppointmentsFragment. initContext wraps the fragment's
 * context in a Hilt context wrapper once, and generatedComponent lazily builds a single
 * FragmentComponentManager behind a double-checked lock. The first onAttach injects the fragment
 * through that component. getContext, the layout inflater and the default view model factory all
 * go through Hilt, so views and view models created here can resolve injected dependencies.
 */
package appointments.ui;

import app.ui2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;
    /**
     * volatile lets the double-checked lock in generatedComponent publish a fully built manager to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
    public android.content.ContextWrapper componentManager;

    public final void initContext() {
        // The wrapper is built only once, so later calls, including on a re-attach, keep the first
        // wrapper.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // contextInjected records whether Hilt's getContext fix is disabled, and getContext
            // uses it to decide whether to return null before attach.
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManagerCache == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no underlying context and the fix enabled, null is returned as an unattached
        // fragment would; otherwise the wrapper is returned and built on first use.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for a single attach, so this flag keeps injection to one
        // run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectInto((AppointmentsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentManager;
        // Fails when a wrapper from an earlier attach belongs to a different activity than the one
        // now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectInto((AppointmentsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper so views inflated by this fragment get a
        // context from which Hilt can reach the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
