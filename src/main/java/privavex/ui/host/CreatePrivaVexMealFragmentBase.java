/*
 * Hilt base for a fragment: one lazily built context wrapper serves getContext(), one lazily built
 * component manager serves injection, and a flag limits injection to one run. Both onAttach
 * overloads call the superclass first, then build the wrapper from the newly attached base
 * context, then inject through CreatePrivaVexMealInjector. The layout inflater is cloned around a
 * Hilt context wrapper, and the default view-model factory comes from Hilt's fragment factory.
 */
package privavex.ui.host;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.torravel.mivemex.privavex.ui.CreatePrivaVexMealFragment;

import app.ui2.BaseFragment;

/**
 * Supplies a wrapped context and performs member injection on first attach. Only
 * CreatePrivaVexMealFragment may extend it, because onAttach casts this to that type.
 */
public abstract class CreatePrivaVexMealFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null until the first initializeComponentContext(); after that it is never replaced, so later
     * attaches reuse the same wrapper.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Set only together with componentManager, so a true value implies the wrapper already exists.
     */
    public boolean contextFromActivity;
    /**
     * Set true just before the injector runs, so a second attach through either overload skips
     * injection.
     */
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentManagerLock = new Object();

    public CreatePrivaVexMealFragmentBase() {
        this.injected = false;
    }

    /**
     * Both onAttach overloads call this after super.onAttach, so the wrapper is built around the
     * attached base context; later calls do nothing.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromActivity = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers still create only one
        // dagger.hilt.android.internal.managers.FragmentComponentManager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached the result is null unless the flag is set, and in that
        // case componentManager already exists, so the old wrapper is returned.
        if (super.getContext() == null && !this.contextFromActivity) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CreatePrivaVexMealInjector) generatedComponent()).injectCreatePrivaVexMealFragment((CreatePrivaVexMealFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater rather than reusing
        // componentManager.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = this.componentManager;
        // Passes only on first attach, or when dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity on the existing wrapper is this same
        // activity. Any other case fails with the retention message.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CreatePrivaVexMealInjector) generatedComponent()).injectCreatePrivaVexMealFragment((CreatePrivaVexMealFragment) this);
    }
}
