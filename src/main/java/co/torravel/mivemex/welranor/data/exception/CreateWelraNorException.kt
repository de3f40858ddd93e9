/*
 * Defines an unchecked abstract base and twelve nested subtypes that differ only by type, each
 * forwarding its nullable message and cause unchanged, so callers catch the base or branch on the
 * subtype.
 */
package co.torravel.mivemex.welranor.data.exception

/**
 * Abstract rather than sealed, so a when over these subtypes needs an else branch, and other
 * subclasses can be declared outside this file.
 */
abstract class CreateWelraNorException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /**
     * Extending RuntimeException means none of these need declaring or catching, and a null
     * message or cause is passed through as is.
     */
    class GenericException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class NoMoreFreeAppointmentsException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class ServiceIsOnlyForNewClientsException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class SubscriptionMissingException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class UnknownException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class UserHasUnconfirmedRequestsException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class AppointmentAlreadyBookedException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class CantCreateNutritionServiceRequestsException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class InvalidValmeNoSubscriptionException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class CompanyNotActiveException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class UserDidntAcceptTermsAndConditionsException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
    class SlotUnavailableException(message: String?, cause: Throwable?) : CreateWelraNorException(message, cause)
}
