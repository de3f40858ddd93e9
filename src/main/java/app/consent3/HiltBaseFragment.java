/*
 * Gives the consent dialog fragment its Hilt component and a context that resolves dependencies
 * through it. The component manager is built lazily on first use, and the context wrapper is built
 * on first attach or first getContext call. The injected flag runs the entry-point lookup once per
 * instance. Layout inflaters and view model factories are wrapped so views and view models made by
 * the fragment reach the same component.
 */
package app.consent3;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager {

  /**
   * Built once from the base context; later calls reuse the same wrapper.
   */
  public ContextWrapper contextWrapper;
  public boolean contextDisabled = false;
  /**
   * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set on first attach so the entry-point lookup runs once even when both onAttach overloads are
   * called for one attach.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the context fix is disabled. contextDisabled only becomes
    // true after the wrapper exists, so in that case the earlier wrapper keeps being returned.
    if (super.getContext() == null && !this.contextDisabled) {
      return null;
    }
    initializeComponentContext();
    return this.contextWrapper;
  }

  public final void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity, because the existing wrapper would still
    // point at the old one.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      // The cast fails if the component does not implement ConsentFragmentInjector, and getClass()
      // below throws on a null component.
      ConsentFragmentInjector fragmentEntryPoint = (ConsentFragmentInjector) generatedComponent();
      ConsentDialogFragment consentDialogFragment = (ConsentDialogFragment) this;
      fragmentEntryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning into a component-aware wrapper lets views inflated by this fragment reach its Hilt
    // component.
    return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      ConsentFragmentInjector fragmentEntryPoint = (ConsentFragmentInjector) generatedComponent();
      ConsentDialogFragment consentDialogFragment = (ConsentDialogFragment) this;
      fragmentEntryPoint.getClass();
    }
  }
}
