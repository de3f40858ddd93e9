/*
 * A suspending error handler that passes any throwable to the view model's reportError.
 */
package physicalactivity.viewmodel

class LogsUiStateErrorHandler(
    private val viewModel: PhysicalActivitiesViewModel
) {
    suspend fun handle(e: Throwable) = viewModel.reportError(e)
}
