/*
 * Base class for ConversationsFragment: on first attach it casts the generated component to
 * ConversationsFragmentInjector and injects the fragment. It also lazily creates the fragment
 * component manager and supplies a wrapped context and layout inflater bound to this fragment.
 */
package patient.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableSupportFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so inject runs once even when onAttach(Context) leads
     * into onAttach(Activity).
     */
    public boolean injected = false;
    public boolean usesHiltContext;

    public final void initializeContext() {
        if (componentContext == null) {
            // Created only once; the null check keeps a later attach from replacing the wrapper.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and with usesHiltContext false; otherwise it ensures
        // the wrapper exists and returns it.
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
        // The cast below requires this instance to be a ConversationsFragment.
        if (!injected) {
            injected = true;
            ((ConversationsFragmentInjector) generatedComponent()).inject((ConversationsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceSate) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceSate);
        // Inflated views get a context wrapper bound to this fragment rather than the bare
        // inflater context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when re-attached to a different activity than the one the
        // wrapper was built for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContext();
        if (!injected) {
            injected = true;
            ((ConversationsFragmentInjector) generatedComponent()).inject((ConversationsFragment) this);
        }
    }
}
