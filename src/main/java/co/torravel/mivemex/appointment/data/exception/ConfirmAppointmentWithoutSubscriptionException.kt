/*
 * Another exception type with no message or cause, told apart only by class.
 */
package co.torravel.mivemex.appointment.data.exception

class ConfirmAppointmentWithoutSubscriptionException : Exception()
