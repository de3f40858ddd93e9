/*
 * Callable wrapper that passes any throwable to the fragment's suspending emitError.
 */
package co.torravel.mivemex.patient.view

class ErrorHandlerCoroutine(private val fragment: PatientProfileFragment) {
    suspend operator fun invoke(it: Throwable) = fragment.emitError(it)
}
