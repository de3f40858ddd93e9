/*
 * Builds the service's dependency component on first request and injects the service once, at
 * creation time; onCreate depends on generatedComponent, which creates the component manager
 * lazily.
 */
package app.account.inject;

import android.app.Service;

import co.torravel.mivemex.account.service.AccountAuthenticatorService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An abstract service that injects its generated component lazily.
 *
 * @see GeneratedAccountService#generatedComponent()
 */
public abstract class GeneratedAccountService
    extends Service
    implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets later calls skip the lock, and
        // the inner check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
      if (!injected) {
          // The flag is set before injecting, so a repeated onCreate never injects twice.
          injected = true;
          ((AccountAuthenticatorServiceInjector) generatedComponent()).injectAccountAuthenticatorService(
              ((AccountAuthenticatorService) this));
      }
      super.onCreate();
    }
}
