/*
 * Gives a fragment its own lazily built dependency component and a context wrapper tied to that
 * fragment. Each onAttach overload attaches first, builds the wrapper once in initContext, then
 * runs inject once. getContext and onGetLayoutInflater hand out that wrapper instead of the host
 * context. The holder, wrapper and injection flag are each set at most once per instance, and a
 * reattach to a different activity fails the check in onAttach(Activity).
 */
package app.consent2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper componentContext;

  public boolean needsParentContext;

  public volatile FragmentComponentManager componentHolder;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the holder exists, and the
    // second check inside the lock stops two threads from each building a manager.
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
    // needsParentContext is set only inside initContext, so when it is true the wrapper already
    // exists and is returned even while super.getContext() is null; otherwise the wrapper is built
    // here on first use.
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
      // super.onAttach must run first so super.getContext() is non-null when initContext wraps it.
      super.onAttach(context);
      initContext();
      inject();
  }

  @CallSuper
  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@NonNull Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the fragment's wrapped context rather than the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    // The wrapper is never reset, so later calls keep the context from the first attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
      // The flag is set before the work because both onAttach overloads call inject.
      injectionDone = true;
      // Nothing is injected into this fragment; only the component and fragment types are checked.
      ConsentInjector injector = (ConsentInjector) generatedComponent();
      ConsentFragment fragment = (ConsentFragment) this;
    }
  }
}
