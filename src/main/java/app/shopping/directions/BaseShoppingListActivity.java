/*
 * Provides the Hilt wiring for ShoppingListActivity: the constructor registers a listener that
 * injects the activity once its context is available, and the activity component manager is built
 * lazily on first use. During onCreate it fetches the component's saved-state holder and gives it
 * the default creation extras, and onDestroy clears that holder. The view model factory wraps the
 * default one with Hilt's.
 */
package app.shopping.directions;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.patient.PatientBaseActivity;

public abstract class BaseShoppingListActivity extends PatientBaseActivity implements
    GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentImpl;
  public final Object componentLock = new Object();
  public SavedStateHandleHolder componentManager;
  public boolean injected = false;

  public BaseShoppingListActivity() {
    // ComponentActivity dispatches context availability inside its onCreate, so injection happens
    // before super.onCreate returns.
    addOnContextAvailableListener(new ShoppingListActivityContextListener(this));
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on the volatile field builds a single manager even under concurrent
    // first calls.
    if (componentImpl == null) {
      synchronized (componentLock) {
        if (componentImpl == null) {
          componentImpl = new ActivityComponentManager(this);
        }
      }
    }
    return componentImpl;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a Hilt component manager this block is skipped and
    // componentManager stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are stored only while the holder has none (isInvalid).
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clears the holder only if onCreate obtained one.
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
