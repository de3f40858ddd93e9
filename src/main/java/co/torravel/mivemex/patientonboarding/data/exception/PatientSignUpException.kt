/*
 * Defines a closed set of sign-up failures, each a RuntimeException that keeps the underlying
 * error as its cause. Most subtypes wrap a RetrofitException under a fixed message, so callers can
 * tell failures apart by matching the subtype.
 */
package co.torravel.mivemex.patientonboarding.data.exception

import co.torravel.mivemex.util.restclient.RetrofitException

/**
 * Sealed, so every subtype is declared in this file and a when over them can be exhaustive;
 * message and cause go straight to RuntimeException.
 */
sealed class PatientSignUpException(message: String, cause: Throwable) :
    RuntimeException(message, cause) {

    class InvalidSubscriptionCode(retrofitException: RetrofitException) :
        PatientSignUpException("The subscription voucher is invalid.", retrofitException)

    class UnusableSubscriptionCode(retrofitException: RetrofitException) :
        PatientSignUpException("The subscription voucher is not usable anymore.", retrofitException)

    class EmailAlreadyRegisteredException(cause: RetrofitException) :
        PatientSignUpException("There's already an account registered for the given email", cause)

    /**
     * Unlike the fixed-message subtypes, this one and the next take their message from the caller
     * and accept any Throwable as cause.
     */
    class PatientNotSubscribed(message: String, cause: Throwable) :
        PatientSignUpException(message, cause)

    class PatientAlreadyRegisteredException(message: String, cause: Throwable) :
        PatientSignUpException(message, cause)

    class InvalidEmailException(cause: RetrofitException) :
        PatientSignUpException("Email is invalid", cause)

    class InvalidPhoneNumberException(cause: RetrofitException) :
        PatientSignUpException("Phone Number is invalid", cause)

    class InvalidPasswordException(cause: RetrofitException) :
        PatientSignUpException("Password is invalid", cause)

    class InvalidCompanyException(cause: RetrofitException) :
        PatientSignUpException("Company is invalid", cause)

    /**
     * Reuses the cause's own message, falling back to empty text when that message is null.
     */
    class GenericException(cause: RetrofitException) :
        PatientSignUpException(cause.message.orEmpty(), cause)
}
