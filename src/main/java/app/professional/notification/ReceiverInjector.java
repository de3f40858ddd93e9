/*
 * Injection entry point that the receiver's generated component is cast to; it fills a
 * CreateChooseProfessionalNotificationReceiver's dependencies.
 */
package app.professional.notification;

import co.torravel.mivemex.professional.ui.receiver.CreateChooseProfessionalNotificationReceiver;

public interface ReceiverInjector {
    void inject(CreateChooseProfessionalNotificationReceiver createChooseProfessionalNotificationReceiver);
}
