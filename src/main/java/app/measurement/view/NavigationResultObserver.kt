package app.measurement.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.measurement.view.MeasurementsFragment
import kotlinx.coroutines.launch
import navigation.ext.getResultFlow

/**
 * Observa resultados de navegación (creación de mediciones).
 * Observes navigation results (measurement creation).
 */
internal suspend fun MeasurementsFragment.navigationResultObserver() {
    // Collection follows the view lifecycle: it is cancelled on stop and restarted on start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        /**
         * Lanza la observación en una corrutina aparte.
         * Launches the observation in a separate coroutine.
         */
        launch {
            // If there is no result flow, nothing is collected. The new measurement stores its id
            // there as a Bundle.
            findNavController().getResultFlow<Bundle>("result_measurement_created")?.collect { bundle ->
                if (bundle != null && bundle.containsKey("extra_measurement_id")) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.get<Bundle>("result_measurement_created")
                }
            }
        }
    }
}
