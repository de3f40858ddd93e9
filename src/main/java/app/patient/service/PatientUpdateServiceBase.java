/*
 * Gives the service a lazily created Hilt component and injects the concrete PatientUpdateService
 * once in onCreate, before the superclass runs, so its fields are set before any
 * ProgressIntentService setup.
 */
package app.patient.service;

import app.shared.ProgressIntentService;

import co.torravel.mivemex.patient.service.PatientUpdateService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PatientUpdateServiceBase
  extends ProgressIntentService
  implements GeneratedComponentManager
{
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: volatile makes the published manager visible to other threads, and
    // the lock ensures that only one is created.
    if (componentManager == null) {
      synchronized (componentLock)
      {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate()
  {
    // The flag limits injection to a single call even if onCreate runs again; the cast fails
    // unless this instance is a PatientUpdateService.
    if (!injected)
    {
      injected = true;
      ((PatientUpdateServiceInjector)generatedComponent()).inject((PatientUpdateService)this);
    }
    super.onCreate();
  }
}
