/*
 * Holds measurements UI state, exposed read-only as a StateFlow, with the subtitle as the only
 * field this class changes.
 */
package co.torravel.mivemex.measurement.view.viewmodel

import co.torravel.mivemex.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import measurementsstate.MeasurementsUiState
import androidx.lifecycle.viewModelScope

class SharedMeasurementsViewModel : BaseViewModel() {

    private val _state: MutableStateFlow<MeasurementsUiState> = MutableStateFlow(MeasurementsUiState())
    val state: StateFlow<MeasurementsUiState> = _state.asStateFlow()

    /**
     * A null subtitle is stored as null. Update copies the current state atomically, so other
     * fields keep their values.
     */
    fun setSubtitle(subtitle: String?) {
        viewModelScope.launch {
            _state.update { state ->
                state.copy(subtitle = subtitle)
            }
        }
    }

}
