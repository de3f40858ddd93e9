/*
 * Handles a measurement-created result returned to the measurement type details screen while its
 * view is at least started. Each result bundle with a measurement id is loaded on the RxJava io
 * scheduler and posted as the view model's selected measurement, with failures sent to its error
 * handler. The subscription is kept in the view model's disposables. The result is then removed
 * from the current back stack entry's saved state.
 */
package app.measurement.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.getMeasurementCreatedResult

/**
 * Collects and handles navigation results from back navigation.
 */
internal suspend fun handleNavigationResult(fragment : MeasurementTypeDetailsFragment) {
    // Suspends until the view lifecycle is destroyed, restarting the block each time it reaches
    // STARTED and cancelling it when it drops below.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // If no result flow is returned, nothing is collected; collectLatest cancels work on
            // an older bundle when a newer one arrives.
            fragment.findNavController().getMeasurementCreatedResult()?.collectLatest { bundle ->
                if (bundle.containsKey("extra_measurement_id")) {
                    val measurementId = bundle.getLong("extra_measurement_id")
                    val viewModel = fragment.viewModel
                    val repository = viewModel.measurementRepository
                    // Load the created measurement in the background and publish it
                    val disposable = Single.fromCallable { repository.getMeasurement(measurementId) }
                        .subscribeOn(Schedulers.io())
                        .subscribe(viewModel.selectedMeasurement::postValue) { error -> viewModel.handleError(error) }
                    viewModel.disposables.add(disposable)
                    // Consume the result so it is not handled again
                    fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("result_measurement_created")
                }
            }
        }
    }
}
