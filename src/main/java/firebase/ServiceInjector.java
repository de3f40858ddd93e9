/*
 * Injection hook that InjectingMessagingService calls on its generated component during onCreate.
 */
package firebase;

import co.torravel.mivemex.firebase.service.FirebaseCloudMessagingService;

public interface ServiceInjector {
    void inject(FirebaseCloudMessagingService service);
}
