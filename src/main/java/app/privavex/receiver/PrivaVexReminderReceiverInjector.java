/*
 * Hilt component hook that fills in the injected fields of a
 * CreatePrivaVexReminderNotificationReceiver.
 */
package app.privavex.receiver;

import co.torravel.mivemex.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;

public interface PrivaVexReminderReceiverInjector {
    void inject(CreatePrivaVexReminderNotificationReceiver receiver);
}
