package app.measurement2

import Ah.b_2
import Cd.a_2
import androidx.lifecycle.viewModelScope
import app.measurements.SharedMeasurementsUiState
import app.ui2.BaseViewModel
import yi.n0_2

class SharedMeasurementsViewModel : BaseViewModel() {

	val state = n0_2.a(SharedMeasurementsUiState())
	val stateFlow = a_2.i(state)

	fun setSubtitle(text: String) {
		b_2.q(
			viewModelScope,
			null,
			null,
			{ _, _ ->
				var prevValue: SharedMeasurementsUiState
				// Rereads state on every retry so the new value carries newMeasurementCreated from
				// the same value handed to d.
				do {
					prevValue = state.value
				} while (!state.d(
						prevValue,
						SharedMeasurementsUiState(
							subtitle = text,
							newMeasurementCreated = prevValue.newMeasurementCreated
						)
					)
				)
				Unit
			},
			3
		)
	}

}
