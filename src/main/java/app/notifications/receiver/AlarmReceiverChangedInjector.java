/*
 * Injection hook fetched from the Hilt generated component to inject an
 * AlarmReceiverChangedReceiver.
 */
package app.notifications.receiver;

import co.torravel.mivemex.notifications.receiver.AlarmReceiverChangedReceiver;

public interface AlarmReceiverChangedInjector {
    void inject(AlarmReceiverChangedReceiver alarmReceiverChangedReceiver);
}
