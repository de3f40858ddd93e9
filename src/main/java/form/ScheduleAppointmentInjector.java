/*
 * Lets FormFragment's component inject a ScheduleAppointmentFragment when it attaches.
 */
package form;

import co.torravel.mivemex.scheduleappointment.ui.ScheduleAppointmentFragment;

public interface ScheduleAppointmentInjector {
    void inject(ScheduleAppointmentFragment scheduleAppointmentFragment);
}
