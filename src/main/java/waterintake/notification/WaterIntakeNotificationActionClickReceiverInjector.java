/*
 * Declares one void method that takes a WaterIntakeNotificationActionClickReceiver; an
 * implementation can only act on that receiver, since nothing is returned.
 */
package waterintake.notification;

import co.torravel.mivemex.waterintake.receiver.WaterIntakeNotificationActionClickReceiver;

public interface WaterIntakeNotificationActionClickReceiverInjector {
    void inject(WaterIntakeNotificationActionClickReceiver receiver);
}
