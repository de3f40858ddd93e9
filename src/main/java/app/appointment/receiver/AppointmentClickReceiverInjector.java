/*
 * Lets the generated component fill in a click receiver's dependencies.
 */
package app.appointment.receiver;

import co.torravel.mivemex.appointment.receiver.AppointmentNotificationClickReceiver;

public interface AppointmentClickReceiverInjector {
    void injectAppointmentClickReceiver(AppointmentNotificationClickReceiver appointmentNotificationClickReceiver);
}
