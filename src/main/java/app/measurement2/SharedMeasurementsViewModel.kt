package app.measurement2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.measurement.view.DateRange
import app.util.event.Event
import co.torravel.mivemex.enums.MeasurementType
import app.measurements.SharedMeasurementsUiState
import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SharedMeasurementsViewModel : BaseViewModel() {

	val state = MutableStateFlow(SharedMeasurementsUiState())
	val stateFlow = state.asStateFlow()

	/** A new measurement of the type is asked for (the activity opens the new measurement's screen). */
	val addMeasurementEvent = MutableLiveData<Event<MeasurementType>>()

	/** The type's measurements are asked for (the details' "see all"). */
	val measurementsEvent = MutableLiveData<Event<MeasurementType>>()

	/** The window of dates that the details' chart shows. */
	val dateRange = MutableLiveData<DateRange>()

	fun openAddMeasurement(type: MeasurementType) {
		addMeasurementEvent.value = Event(type)
	}

	fun openSecondaryDialog(type: MeasurementType) {
		measurementsEvent.value = Event(type)
	}

	fun setDateRange(range: DateRange) {
		dateRange.value = range
	}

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
