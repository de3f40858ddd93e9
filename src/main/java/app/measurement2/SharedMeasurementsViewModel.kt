package app.measurement2

import androidx.lifecycle.viewModelScope
import app.measurements.SharedMeasurementsUiState
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SharedMeasurementsViewModel : BaseViewModel() {

	val state = MutableStateFlow(SharedMeasurementsUiState())
	val stateFlow = state.asStateFlow()

	fun setSubtitle(text: String?) {
		viewModelScope.launch {
			var prevValue: SharedMeasurementsUiState
			// Rereads state on every retry so the new value carries newMeasurementCreated from
			// the same value handed to compareAndSet.
			do {
				prevValue = state.value
			} while (!state.compareAndSet(
					prevValue,
					SharedMeasurementsUiState(
						subtitle = text,
						newMeasurementCreated = prevValue.newMeasurementCreated
					)
				)
			)
		}
	}

}
