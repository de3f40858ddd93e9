/*
 * Connects RecipeCheckListFragment to Hilt. It lazily creates one fragment component, provides a
 * context wrapper and a layout inflater bound to it, and replaces the default ViewModel factory
 * with Hilt's. Injection runs in the first onAttach overload to be called, and the injected flag
 * stops it from running again. The wrapper comes from the first attach or getContext call and is
 * kept for later calls.
 */
package app.recipe.inject;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableSheetBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. It stays null until initializeComponentManager first runs
     * and is never replaced after that.
     */
    public ContextWrapper componentManager;

    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock = new Object();
    /**
     * Assigned only when componentManager is created, so when true a wrapper is present and
     * getContext can return it after the host context is gone.
     */
    public boolean injectionReady;
    /**
     * Set before injecting, so the second onAttach overload does not inject again.
     */
    public boolean injected = false;

    public final void initializeComponentManager() {
        if(this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile supplier is checked twice, once outside the lock and once inside, so only one
     * FragmentComponentManager is ever created.
     */
    @Override
    public final Object generatedComponent() {
        if(this.componentSupplier == null) {
            synchronized(this.componentLock) {
                if(this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null here unless the flag read at wrapper creation allows the
        // existing wrapper to be returned.
        if(super.getContext() == null && !this.injectionReady) {
            return null;
        }
        this.initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-bound wrapper so that inflated views resolve
        // through this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        boolean is = true;
        // Fails only if a wrapper from an earlier attach points to another activity. When no
        // wrapper exists yet, the check passes.
        if(!(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity)) {
            is = false;
        }
        Preconditions.checkState(is, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentManager();
        if(!this.injected) {
            // The cast requires the concrete subclass to be a RecipeCheckListFragment; any other
            // subclass throws ClassCastException here.
            this.injected = true;
            ((InjectableSheetInjector)this.generatedComponent()).injectRecipeCheckListFragment((RecipeCheckListFragment) this);
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentManager();
        if(!this.injected) {
            this.injected = true;
            ((InjectableSheetInjector)this.generatedComponent()).injectRecipeCheckListFragment((RecipeCheckListFragment) this);
        }
    }
}
