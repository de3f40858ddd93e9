/*
 * Acts as the Hilt base for EditShoppingListItemFragment: it supplies a context wrapper tied to
 * the fragment component, creates that component on first use, and injects the fragment once via
 * EditShoppingListItemFragmentInjector. Both onAttach overloads build the wrapper and inject only
 * while injected is false, so the first to run does the work. The view model factory and layout
 * inflater are routed through the component as well.
 */
package app.shopping.directions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import co.torravel.mivemex.shoppinglist.ui.EditShoppingListItemFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.ui2.BaseFragment;

public abstract class BaseEditShoppingListItemFragment extends BaseFragment implements
    GeneratedComponentManager {

  /**
   * Built once by initContextWrapper and reused for the rest of the fragment's life, including
   * later attaches.
   */
  public ContextWrapper contextWrapper;
  /**
   * Holds the FragmentGetContextFix flag; when false, getContext yields null once the base context
   * is gone.
   */
  public boolean contextWrapperReady;
  public volatile FragmentComponentManager componentImpl;
  public final Object componentLock = new Object();
  /**
   * Makes injection happen once, whichever onAttach overload runs first.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: one manager is built even if two threads make
    // the first call together.
    if (componentImpl == null) {
      synchronized (componentLock) {
        if (componentImpl == null) {
          componentImpl = new FragmentComponentManager(this);
        }
      }
    }
    return componentImpl.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // When the flag was recorded as disabled, the kept wrapper is returned even with no base
    // context.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Requires the component to implement EditShoppingListItemFragmentInjector and this object to
    // be an EditShoppingListItemFragment; otherwise the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((EditShoppingListItemFragmentInjector) generatedComponent()).injectEditShoppingListItemFragment(
          (EditShoppingListItemFragment) this);
    }
  }

  @CallSuper
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so views it inflates see the component-aware
    // context.
    return baseInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    //noinspection ConstantConditions
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EditShoppingListItemFragmentInjector) generatedComponent()).injectEditShoppingListItemFragment(
          (EditShoppingListItemFragment) this);
    }
  }
}
