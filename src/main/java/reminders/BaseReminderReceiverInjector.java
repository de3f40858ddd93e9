/*
 * Declares the one entry point that injects the appointment reminder notification receiver's
 * dependencies.
 */
package reminders;

import co.torravel.mivemex.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

public interface BaseReminderReceiverInjector {
    void inject(CreateProfessionalAppointmentReminderNotificationReceiver receiver);
}
