/*
 * An exception type with no message or cause, told apart by its class alone.
 */
package co.torravel.mivemex.appointment.data.exception

class ConfirmAppointmentWithoutPermissionException : Exception()
