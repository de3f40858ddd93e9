package app.errors

/**
 * An error that BaseViewModel.logUnexpectedError does not report to Crashlytics.
 */
open class NonReportableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
