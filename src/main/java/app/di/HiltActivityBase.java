package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltActivityBase extends c.j_2
    implements mh.b_2 {

  /** The lazily-created component from {@link #getComponentManager()}. */
  public volatile jh.a_2 componentManager;

  /** The lock for synchronizing access to {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Set once the activity has been injected. */
  public boolean injected;

  public HiltActivityBase() {
    // Registering in the constructor means the listener is in place before any context can become
    // available.
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  /**
   * Returns this activity's component manager, lazily creating it if
   * necessary.
   */
  public final jh.a_2 getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new jh.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ih.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof mh.b_2) {
      extrasHolder = getComponentManager().c();
      if (extrasHolder.a()) {
        extrasHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // extrasHolder stays null when the application check in onCreate fails, so it is only cleared
    // if it was set.
    if (extrasHolder != null) {
      extrasHolder.a = null;
    }
  }

  /** Holds the creation state objects for this activity. */
  public jh.g_2 extrasHolder;
}
