/*
 * Hook that the reminder receiver base casts the generated component to.
 */
package app.appointment.receiver;

import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver;

public interface ReminderReceiverInjector {
    void injectReminderReceiver(CreateAppointmentReminderNotificationReceiver createAppointmentReminderNotificationReceiver);
}
