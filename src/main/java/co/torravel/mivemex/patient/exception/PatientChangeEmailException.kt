/*
 * Groups the failures of changing a patient's email under one abstract unchecked type, and each
 * nested subclass names one failure kind and wraps its cause.
 */
package co.torravel.mivemex.patient.exception

abstract class PatientChangeEmailException(message: String, cause: Throwable) : RuntimeException(message, cause) {
    class GenericException(message: String, cause: Throwable) : PatientChangeEmailException(message, cause)
    /**
     * Only this kind fixes its own message, so callers pass just the cause.
     */
    class EmailAlreadyRegisteredException(cause: Throwable) : PatientChangeEmailException("Email registered for that patient", cause)
    class InvalidPasswordException(message: String, cause: Throwable) : PatientChangeEmailException(message, cause)
    class InvalidEmailException(message: String, cause: Throwable) : PatientChangeEmailException(message, cause)
}
