package sydafen.paging

import analytics.events.ClickSydaFenCard
import app.professional.model.SydaFenEvent
import app.sydafen.SydaFenManagerImpl
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ScheduleAppointmentRunner(
    private val viewModel: SydaFenViewModel,
    private val professionalId: Long,
    private val dateTime: String,
    private val duration: Int,
    private val price: Float?,
    private val isOnline: Boolean
) {
    /**
     * The lookups run as children of the caller's scope, so they are cancelled with it.
     */
    suspend fun CoroutineScope.run() {
        // One state snapshot, so the lookups and the sort option describe the same filters.
        val state = viewModel.state.value
        // searchManager must be SydaFenManagerImpl or the cast throws. The three
        // lookups run concurrently.
        val languagesInValue = async {
            (viewModel.searchManager as SydaFenManagerImpl)
                .codenamesOfLanguagesContinuation(state.filteredLanguages)
                .map { it }
        }

        val expertisesInValue = async {
            (viewModel.searchManager as SydaFenManagerImpl)
                .codenamesOfExpertisesContinuation(state.filteredExpertises)
        }

        val countriesInValue = async {
            (viewModel.searchManager as SydaFenManagerImpl)
                .codenamesOfCountriesContinuation(state.filteredCountries)
                .map { it }
        }

        val sortOption = state.sortedBy

        viewModel.analyticsTracker.trackWithDefaults(
            ClickSydaFenCard(
                professionalId = professionalId,
                dateTime = dateTime,
                duration = duration,
                price = price,
                sort = sortOption,
                languages = languagesInValue.await(),
                expertises = expertisesInValue.await(),
                countries = countriesInValue.await(),
                isOnline = isOnline
            )
        )

        // Runs only after tracking. A failed lookup throws at its await, so no navigation event is
        // emitted.
        viewModel.updateState {
            copy(
                syvaZa = TriggeredEvent(
                    SydaFenEvent.SyvaZa(
                        duration = duration,
                        professionalId = professionalId
                    )
                )
            )
        }
    }
}
