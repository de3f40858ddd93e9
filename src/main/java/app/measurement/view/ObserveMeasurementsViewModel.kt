package app.measurement.view

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.measurements.SharedMeasurementsUiState
import co.torravel.mivemex.measurement.view.MeasurementsActivity

/**
 * Recolecta eventos del ViewModel para actualizar la UI y manejar resultados de creación
 * Collects ViewModel events to update UI and handle creation results
 */
internal suspend fun MeasurementsActivity.observeMeasurementsViewModel() {
    /**
     * Recolecta estado del ViewModel cuando UI está visible
     * Collects ViewModel state when UI is visible
     */
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.stateFlow.collect { uiState: SharedMeasurementsUiState ->
            binding.toolbar.title = uiState.subtitle // Actualiza título dinámicamente / Dynamically updates title
            // The activity closes only when a measurement was created and it was opened to create
            // one. Other state updates just retitle the toolbar.
            if (uiState.newMeasurementCreated && isNewMeasurement) {
                // Set before finish() so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
