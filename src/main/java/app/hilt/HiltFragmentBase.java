/*
 * Base fragment that connects a fragment to its Hilt component. It builds the component manager
 * lazily under a lock, wraps the fragment's context and layout inflater with a component-aware
 * context, and wraps the default view model factory with Hilt's fragment factory. Injection
 * happens on whichever of the two onAttach callbacks runs first, guarded by the injected flag. The
 * activity-based callback also verifies that a re-attach uses the same activity.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;

import co.torravel.mivemex.cynodex.ui.ProfessionalCynoDexFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread seeing a non-null value through the unsynchronized first check
     * also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper and read by getContext. It holds the result of
     * FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context.
     */
    public boolean contextFixEnabled;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the component manager is created once, lazily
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
        // While the fragment has no base context and the flag is false, callers get null.
        // Otherwise the wrapper is created if needed and returned instead of the base context.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Builds only once: later calls keep the first wrapper and flag even if the base context
        // has changed, which is why onAttach(Activity) checks the activity first.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both attach callbacks inject. This flag makes only the first one that runs do it. The
        // cast means only ProfessionalCynoDexFragment may extend this class; any other
        // subclass throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentComponentInjector) generatedComponent())
                    .inject((ProfessionalCynoDexFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use an inflater cloned with a context wrapped for this
        // fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity fails with IllegalStateException here, before
        // ensureContextWrapper could keep the stale wrapper. On the first attach the wrapper is
        // still null, so the check passes.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponentInjector) generatedComponent())
                    .inject((ProfessionalCynoDexFragment) this);
        }
    }
}
