/*
 * Base for the recommendations activity that connects it to Hilt injection. The constructor
 * registers a listener that injects once a context is available. The component manager is built
 * lazily under a lock and shared by generatedComponent and onCreate. onCreate sets up the
 * saved-state holder and onDestroy clears it, so the holder's life follows the activity's.
 */
package app.recommendation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.patient.BaseViewModelActivity;

public abstract class RecommendationsActivityBase
  extends BaseViewModelActivity
  implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  public RecommendationsActivityBase()
  {
    // Registering here, before any lifecycle call, ensures the listener is in place when the
    // context first becomes available.
    addOnContextAvailableListener(new RecommendationsActivityListener(this));
  }
  
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager()
  {
    if (componentManager == null)
    {
      // Double-checked so that only one manager is ever built. The volatile field lets later reads
      // skip the lock.
      synchronized (componentLock)
      {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Creation extras are set up only when the application implements dagger.hilt.internal.GeneratedComponentManager, and stored only when
    // the holder is invalid.
    if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager))
    {
      extrasHolder = componentManager().getSavedStateHandleHolder();
      if (extrasHolder.isInvalid()) {
        extrasHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Null when onCreate skipped the holder setup, in which case nothing is cleared.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = extrasHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
