/*
 * Provides lazy dependency injection for a Firebase messaging service. generatedComponent builds
 * the ServiceComponentManager once, using double-checked locking on lock. onCreate injects before
 * calling super.onCreate, and the injected flag makes it inject at most once per instance. Its
 * casts require the instance to be a FirebaseCloudMessagingService and the component to implement
 * ServiceInjector.
 */
package firebase;

import co.torravel.mivemex.firebase.service.FirebaseCloudMessagingService;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    public final Object lock = new Object();
    public volatile ServiceComponentManager component;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((FirebaseCloudMessagingService) this);
        }

        super.onCreate();
    }
}
