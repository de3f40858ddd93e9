/*
 * The component interface is cast to this to inject CancelAppointmentReasonsFragment's fields.
 */
package co.torravel.mivemex.appointment.ui;

public interface CancelAppointmentReasonsInjector {
    void inject(CancelAppointmentReasonsFragment cancelAppointmentReasonsFragment);
}
