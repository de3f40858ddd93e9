/*
 * Handles a click on a professional card. It reads the current filter state once and converts the
 * filtered languages, expertises and countries to codenames concurrently. It then sends a
 * ClickedSydaFenCard analytics event with the card's id, name, position, rating and best flag.
 * After that it emits a navigation event carrying the id and position.
 */
package sydafen.paging

import analytics.events.ClickedSydaFenCard
import app.professional.model.SydaFenEvent
import app.sydafen.SydaFenManagerImpl
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ScheduleAppointmentRunner(
    private val viewModel: SydaFenViewModel,
    private val id: Long,
    private val name: String,
    private val position: Int,
    private val rating: Float?,
    private val isBestProfessional: Boolean
) {
    /**
     * As a member extension on CoroutineScope, run needs both this runner and a scope as
     * receivers, and its async lookups become children of that scope.
     */
    suspend fun CoroutineScope.run() {
        // Read once, so filter changes made while the lookups run do not affect this event.
        val state = viewModel.uiState.value
        // sydaFenManager must be SydaFenManagerImpl or the cast throws. The three
        // lookups run concurrently.
        val languagesInValue = async {
            (viewModel.sydaFenManager as SydaFenManagerImpl)
                .codenamesOfLanguagesContinuation(state.filteredLanguages)
                .map { it }
        }

        val expertisesInValue = async {
            (viewModel.sydaFenManager as SydaFenManagerImpl)
                .codenamesOfExpertisesContinuation(state.filteredExpertises)
        }

        val countriesInValue = async {
            (viewModel.sydaFenManager as SydaFenManagerImpl)
                .codenamesOfCountriesContinuation(state.filteredCountries)
                .map { it }
        }

        val sortOption = state.sortedBy

        // The awaits run while the event is built, so if any lookup throws, neither the tracking
        // call nor the navigation update happens.
        viewModel.analyticsTracker.trackWithDefaults(
            ClickedSydaFenCard(
                professionalId = id,
                professionalName = name,
                professionalPosition = position,
                professionalRating = rating,
                sortOption = sortOption,
                languageCodenames = languagesInValue.await(),
                expertiseCodenames = expertisesInValue.await(),
                countryCodenames = countriesInValue.await(),
                isBestProfessional = isBestProfessional
            )
        )

        // Set only after the tracking call returns, so navigation always follows the analytics
        // event.
        viewModel.updateState {
            copy(
                processNavigationEvent = TriggeredEvent(
                    SydaFenEvent.SyvaZa(
                        id = id,
                        position = position
                    )
                )
            )
        }
    }
}
