/*
 * Keeps the details screen's toolbar title equal to the subtitle in the shared view model state
 * while the view is at least started.
 */
package app.measurement.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun observeViewModel(fragment : MeasurementTypeDetailsFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // collectLatest drops an unfinished update when a newer subtitle arrives; a null
            // binding makes the non-null assertion throw.
            fragment.sharedViewModel.state.map { it.subtitle }.collectLatest { subtitle ->
                fragment.binding!!.toolbar.title = subtitle
            }
        }
    }
}
