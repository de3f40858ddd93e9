/*
 * Unwraps an ErrorEvent and passes its throwable straight to the handler.
 */
package scheduleappointment.confirmation

import ellerix.ActionUiState

suspend fun errorEventCoroutine(
    event: ActionUiState.ErrorEvent,
    errorHandler: (Throwable) -> Unit
) = errorHandler(event.throwable)
