package co.torravel.mivemex.sydafen.ui

import androidx.lifecycle.viewModelScope
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import intent.ProfessionalSearchEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.logUnexpectedError
import app.professional.model.SydaFenErrorEvent
import sydafen.paging.SydaFenViewModel
import sydafen.paging.ScheduleAppointmentRunner

/**
 * Single entry point for screen intents, mapping each one to a state update or a coroutine.
 */
internal fun SydaFenViewModel.IntentDispatcher(event: ProfessionalSearchEvent) {
    when (event) {
        // Sort order is kept; only the three filter lists are emptied.
        ProfessionalSearchEvent.ClearFilters -> uiState.update {
            it.copy(
                filteredExpertises = emptyList(),
                filteredLanguages = emptyList(),
                filteredCountries = emptyList(),
            )
        }

        is ProfessionalSearchEvent.SelectExpertises -> uiState.update {
            it.copy(filteredExpertises = event.expertises)
        }

        is ProfessionalSearchEvent.SelectLanguages -> uiState.update {
            it.copy(filteredLanguages = event.languages)
        }

        is ProfessionalSearchEvent.SelectCountries -> uiState.update {
            it.copy(filteredCountries = event.countries)
        }

        is ProfessionalSearchEvent.SelectSortOption -> uiState.update {
            it.copy(sortedBy = event.option)
        }

        is ProfessionalSearchEvent.PaginationError -> {
            val throwable = event.throwable
            // Cancellation is normal coroutine control flow, so it is neither logged nor shown to
            // the user.
            if (throwable is CancellationException) return

            logUnexpectedError(throwable)
            // Other paging failures are logged, then raised as a one-shot error event for the UI
            // to handle.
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

        is ProfessionalSearchEvent.SearchResultItemClick -> {
            // Event fields are copied into locals before the launch, so the coroutine holds only
            // these values.
            val viewModel = this@IntentDispatcher
            val id = event.id
            val name = event.name
            val position = event.position
            val rating = event.rating
            val isBestProfessional = event.isBestProfessional
            viewModel.viewModelScope.launch {
                ScheduleAppointmentRunner(
                    viewModel = viewModel,
                    id = id,
                    name = name,
                    position = position,
                    rating = rating,
                    isBestProfessional = isBestProfessional,
                )
            }
        }

        // Resets the retry event so a recomposition does not trigger the retry again.
        ProfessionalSearchEvent.ConsumedRetryEvent -> uiState.update {
            it.copy(processResultsRetry = ConsumedEvent())
        }
    }
}
