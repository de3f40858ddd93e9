/*
 * Turns each SydaFenEvent from the screen into a change of the view model's uiState or a launched
 * coroutine. Filter and sort events replace fields through copy inside update. Pagination errors
 * become a triggered error event for the UI's EventEffect. Item clicks run
 * ScheduleAppointmentRunner in viewModelScope, and OnConsumedRetryEvent marks the retry request as
 * consumed.
 */
package co.torravel.mivemex.sydafen.ui

import androidx.lifecycle.viewModelScope
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.professional.model.SydaFenErrorEvent
import sydafen.paging.SydaFenViewModel
import sydafen.paging.ScheduleAppointmentRunner
import sydafen.event.SydaFenEvent

internal fun SydaFenViewModel.IntentDispatcher(event: SydaFenEvent) {
    when (event) {
        // Empties all three filter lists together but leaves sortedBy as it was.
        SydaFenEvent.OnClearFilters -> uiState.update {
            it.copy(
                filteredExpertises = emptyList(),
                filteredLanguages = emptyList(),
                filteredCountries = emptyList(),
            )
        }

        is SydaFenEvent.OnSelectExpertises -> uiState.update {
            // The new list replaces the previous selection rather than being merged into it.
            it.copy(filteredExpertises = event.expertises)
        }

        is SydaFenEvent.OnSelectLanguages -> uiState.update {
            it.copy(filteredLanguages = event.languages)
        }

        is SydaFenEvent.OnSelectCountries -> uiState.update {
            it.copy(filteredCountries = event.countries)
        }

        is SydaFenEvent.OnSelectSortOption -> uiState.update {
            it.copy(sortedBy = event.option)
        }

        is SydaFenEvent.OnPaginationError -> {
            val throwable = event.throwable
            // A cancellation is not a load failure, so it returns without logging or publishing an
            // error event.
            if (throwable is CancellationException) return

            // Every other throwable is logged and then published as processErrorEvent, which
            // ErrorEventHandler handles in the UI.
            logUnexpectedError(throwable)
            uiState.update {
                it.copy(
                    processErrorEvent = TriggeredEvent(
                        SydaFenErrorEvent(
                            throwable = throwable,
                        )
                    )
                )
            }
        }

        is SydaFenEvent.OnSearchResultItemClick -> {
            // Names the extension receiver so it can be handed to the runner inside the launched
            // coroutine.
            val viewModel = this@IntentDispatcher
            val id = event.id
            val name = event.name
            val position = event.position
            val rating = event.rating
            val isBestProfessional = event.isBestProfessional
            // viewModelScope ties the runner to the view model, not to the composable that sent
            // the click.
            viewModel.viewModelScope.launch {
                with(
                    ScheduleAppointmentRunner(
                        viewModel = viewModel,
                        id = id,
                        name = name,
                        position = position,
                        rating = rating,
                        isBestProfessional = isBestProfessional,
                    )
                ) { run() }
            }
        }

        // Replacing the triggered retry event with ConsumedEvent keeps the same retry request from
        // being handled again.
        SydaFenEvent.OnConsumedRetryEvent -> uiState.update {
            it.copy(processResultsRetry = ConsumedEvent())
        }
    }
}
