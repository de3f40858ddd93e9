/*
 * Gives a BaseFragment its own lazily built dependency component and a context wrapper, then
 * injects it as a GalbeTorFragment on attach. Each onAttach overload attaches first, builds the
 * wrapper once in initContext, then runs inject once. getContext and onGetLayoutInflater return
 * that wrapper rather than the host context. The wrapper is never reset, so reattaching to a
 * different activity fails the check in onAttach(Activity).
 */
package app.preference.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.internal.Preconditions;

import co.torravel.mivemex.preference.ui.GalbeTorFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that owns its Hilt component and wraps its own context for
 * GalbeTorFragment.
 */
public abstract class ComponentBaseFragment extends BaseFragment implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public boolean needsParentContext;

  public volatile FragmentComponentManager componentHolder;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @Override
  @NonNull
  public final Object generatedComponent() {
    // The volatile read skips the lock once the holder exists; the repeated check inside the lock
    // keeps a second thread from replacing it.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Not attached yet: only hand out a context when the get-context fix is disabled.
    if (super.getContext() == null && !needsParentContext) {
      return null;
    }
    // needsParentContext is true only after initContext has run, so the existing wrapper is
    // returned even while super.getContext() is null.
    initContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
      // super.onAttach runs first so super.getContext() is available for wrapping.
      super.onAttach(context);
      initContext();
      inject();
  }

  @CallSuper
  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@NonNull Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated with this clone resolve against the fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once together with the wrapper; it decides whether getContext returns null before
      // attach.
      needsParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @SuppressWarnings("deprecation") // onAttach(Activity) is deprecated.
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  private void inject() {
    if (!injectionDone) {
      // The flag is set first because both onAttach overloads reach here; the cast needs this
      // instance to be a GalbeTorFragment and the component to implement GalbeTorInjector, or it
      // throws ClassCastException.
      injectionDone = true;
      ((GalbeTorInjector) generatedComponent()).inject((GalbeTorFragment) this);
    }
  }
}
