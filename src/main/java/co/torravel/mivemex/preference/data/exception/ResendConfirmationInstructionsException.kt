/*
 * Exception hierarchy for resending confirmation instructions; callers can branch on the three
 * subclasses.
 */
package co.torravel.mivemex.preference.data.exception

import java.time.Instant

abstract class ResendConfirmationInstructionsException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {

    class GenericException(message: String?, cause: Throwable?) : ResendConfirmationInstructionsException(message, cause)

    class ConfirmationInstructionsAlreadySent(cause: Throwable?, @JvmField val sentAt: Instant?) :
        ResendConfirmationInstructionsException("confirmation instruction already sent", cause)

    class AccountAlreadyConfirmedError(message: String?, cause: Throwable?) : ResendConfirmationInstructionsException(message, cause)
}
