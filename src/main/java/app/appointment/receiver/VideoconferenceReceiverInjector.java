/*
 * Hook through which the component injects a videoconference receiver.
 */
package app.appointment.receiver;

import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;

public interface VideoconferenceReceiverInjector {
    void injectVideoconferenceReceiver(CreateAppointmentVideoconferenceNotificationReceiver createAppointmentVideoconferenceNotificationReceiver);
}
