package patientdashboard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException

internal class CancellationHandler(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val forceLoading: Boolean,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
    /**
     * A failed update still sets the flag, so force loading is not left as it was. A cancellation
     * never reaches an exception handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            val uiState = viewModel.uiState
            while (true) {
                val prev = uiState.value
                var newState = uiState.value
                newState = newState.copy(
                    isForceLoading = forceLoading
                )
                // Compare-and-set loop so a concurrent state change is not overwritten.
                if (uiState.compareAndSet(prev, newState)) {
                    break
                }
            }
        }
    }
}
