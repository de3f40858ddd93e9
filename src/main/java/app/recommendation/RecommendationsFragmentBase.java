/*
 * Base for the recommendations fragment that connects it to Hilt injection. The first attach wraps
 * the host context. The concrete RecommendationsFragment is then injected once through
 * RecommendationsFragmentInjector, using a component built lazily under a lock. getContext and
 * onGetLayoutInflater return wrapped contexts, so both callers and inflated views reach this
 * fragment's component. These methods share the fields, and the wrapper stays set once created.
 */
package app.recommendation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.ui2.BaseFragment;

import co.torravel.mivemex.recommendation.ui.RecommendationsFragment;

public abstract class RecommendationsFragmentBase
  extends BaseFragment
  implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
  /**
   * Wrapper around the host context, created on first attach and never replaced. The deprecated
   * onAttach compares its activity with the new one.
   */
  public android.content.ContextWrapper componentManager;
  /**
   * Set from the getContext fix flag. When true, getContext still returns the wrapper after the
   * host context becomes null.
   */
  public boolean contextReady;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  public RecommendationsFragmentBase() {}
  
  /**
   * Guarded by the null check, so later attaches reuse the wrapper built around the first context
   * seen.
   */
  public final void initComponentManager()
  {
    if (componentManager == null)
    {
      componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    if (generatedComponentManager == null)
    {
      // The lock and second null test ensure only one manager is created. The volatile field makes
      // the built manager visible to threads that skip the lock.
      synchronized (componentLock)
      {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }
  
  @Override
  public final Context getContext()
  {
    // Yields null while detached, unless contextReady keeps the old wrapper in use.
    if ((super.getContext() == null) && (!contextReady)) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    initComponentManager();
    // The shared flag keeps injection to a single run across both onAttach overloads. The cast
    // requires the concrete class to be RecommendationsFragment.
    if (!injected)
    {
      injected = true;
      ((RecommendationsFragmentInjector) generatedComponent()).inject((RecommendationsFragment) this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater inflates views with a wrapped context that resolves through this
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Deprecated
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    android.content.ContextWrapper contextWrapper = componentManager;
    // Fails with IllegalStateException when an existing wrapper's activity differs from the one
    // now attaching, as happens when one instance is reattached to a new host.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    if (!injected)
    {
      injected = true;
      ((RecommendationsFragmentInjector) generatedComponent()).inject((RecommendationsFragment) this);
    }
  }
}
