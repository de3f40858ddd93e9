package mealplan.draft.observers;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An abstract fragment that injects its generated component lazily.
 *
 * @see GeneratedMealPlanFragment#generatedComponent()
 */
public abstract class GeneratedMealPlanFragment
    extends BaseFragment
    implements GeneratedComponentManager {
    /**
     * Despite its name, this holds the wrapped context that getContext returns, not a component
     * manager.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean hasContextOwner;
    /** Lazily created manager of the generated component. */
    public volatile FragmentComponentManager generatedComponentManager;
    /** A lock used when creating a new instance of {@link #generatedComponentManager}. */
    public final Object componentLock = new Object();
    /** A boolean indicating whether the injection has already been applied or not. */
    public boolean injected = false;

    /**
     * Builds the wrapper only once, from the base context present on the first call. Later calls
     * keep that wrapper even if the base context changes.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
          componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          hasContextOwner = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Reads and writes are atomic for reference variables
        // Double-check to make sure that generatedComponentManager is only initialized once
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, such as before attach, unless
        // hasContextOwner allows the existing wrapper to be returned.
        if (super.getContext() == null && !hasContextOwner) {
          return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models created for this fragment go through the
      // generated component's factories.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      // Either onAttach overload may run, and both can run for one attach. The injected flag keeps
      // injection to a single call.
      if (!injected) {
          injected = true;
          ((DraftMealPlanFragmentInjector) generatedComponent()).injectDraftMealPlanFragment(((DraftMealPlanFragment) this));
      }
    }

    /**
     * Returns a generated layout inflater that supplies the wrapped context to expose Hilt installed modules.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated with this inflater get the wrapper as their context, so they can reach the
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A re-attach must use the same activity the wrapper was built for, because the wrapper is
      // never rebuilt. A different activity fails this check.
      Preconditions.checkState(
          componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      if (!injected) {
          injected = true;
          ((DraftMealPlanFragmentInjector) generatedComponent()).injectDraftMealPlanFragment(((DraftMealPlanFragment) this));
      }
    }
}
