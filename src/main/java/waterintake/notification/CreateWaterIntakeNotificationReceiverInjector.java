/*
 * Declares one void method that takes a CreateWaterIntakeNotificationReceiver; an implementation
 * can only act on that receiver, since nothing is returned.
 */
package waterintake.notification;

import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver;

public interface CreateWaterIntakeNotificationReceiverInjector {
    void inject(CreateWaterIntakeNotificationReceiver receiver);
}
