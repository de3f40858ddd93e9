package app.message.service;

import app.shared.ProgressIntentService;

import co.torravel.mivemex.message.service.MessageUpdateService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Injects into the message update service.
 */
public abstract class InjectingMessageService extends ProgressIntentService implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile ServiceComponentManager componentManager = null;

    public final Object lock = new Object();
    public boolean injected = false;


    /**
     * Returns the dependency injection component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Inject the members of the service when the Android component is created.
     */
    @Override
    public void onCreate() {
        // Injection happens at most once per instance, before super.onCreate(). The cast needs
        // this instance to be a MessageUpdateService.
        if (!injected) {
            injected = true;
            ((MessageServiceInjector) generatedComponent()).inject((MessageUpdateService) this);
        }
        super.onCreate();
    }

}
