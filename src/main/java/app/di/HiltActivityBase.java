/*
 * Base activity that wires Hilt injection into ComponentActivity. The constructor registers a
 * listener that injects once the context is available. The component manager is created lazily and
 * shared by injection, the view-model factory and saved-state handling. onCreate fetches the
 * saved-state holder only when the Application is itself a generated component manager, and
 * onDestroy clears it.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActivityBase extends androidx.activity.ComponentActivity
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /** The lazily-created component from {@link #getComponentManager()}. */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /** The lock for synchronizing access to {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Set once the activity has been injected. */
  public boolean injected;

  /**
   * Registering in the constructor means injection runs when ComponentActivity dispatches context
   * availability during onCreate.
   */
  public HiltActivityBase() {
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  /**
   * Returns this activity's component manager, lazily creating it if
   * necessary.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads from both creating a manager.
        // Because the field is volatile, the unlocked first check sees only a fully built one.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory, so view models that Hilt does not provide still fall back
    // to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder is invalid, so a holder that is already populated
      // keeps its extras.
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // extrasHolder stays null when onCreate skipped it because the application was not a component
    // manager, hence this check.
    if (extrasHolder != null) {
      extrasHolder.clear();
    }
  }

  /** Holds the creation state objects for this activity. */
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
}
