/*
 * Injection hook fetched from the Hilt generated component for BootBroadcastReceiver.
 */
package app.notifications.receiver;

import co.torravel.mivemex.notifications.receiver.BootBroadcastReceiver;

public interface BootReceiverInjector {
    void inject(BootBroadcastReceiver bootBroadcastReceiver);
}
