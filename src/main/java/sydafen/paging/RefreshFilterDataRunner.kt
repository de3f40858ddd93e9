/*
 * Refreshes the filter options of the SydaFen screen by launching a coroutine in the view model's
 * scope that clears the offline flag, runs the language, expertise and country syncs concurrently
 * and waits for all of them. It then reads the filter dependencies, maps each list to its UI item
 * type and writes them with the sort options into the state. Any failure in that coroutine reaches
 * RefreshFilterErrorHandler, which ignores cancellation and otherwise logs it and updates the
 * state.
 */
package sydafen.paging

import androidx.lifecycle.viewModelScope
import app.professional.model.SydaFenErrorEvent
import app.ui.event.TriggeredEvent
import errors.mapping.isNetworkError
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import sydafen.SydaFenUiState
import app.professionals.sync.invoke

/**
 * Keeps no refresh state of its own, so each run call starts an independent coroutine and repeated
 * calls can overlap.
 */
internal class RefreshFilterDataRunner(
    private val viewModel: SydaFenViewModel
) {
    private val errorHandler = RefreshFilterErrorHandler(viewModel)

    fun run() {
        viewModel.viewModelScope.launch(errorHandler) {
            // Clears an earlier offline flag before the syncs start; if a sync then fails with a
            // network error, the handler sets it again.
            viewModel.updateState { copy(hasNoConnectivity = false) }
            // Sync the filter sources in parallel before reading the filter data
            val jobs = listOf(
                async {
                    viewModel.languagesSync.invoke()
                },
                async {
                    viewModel.expertisesSync.invoke()
                },
                async {
                    viewModel.countriesSync.invoke()
                }
            )
            // If one sync fails, awaitAll rethrows, the launch is cancelled with its other
            // children, and the filter data below is never read.
            jobs.awaitAll()
            val refreshedData = viewModel.filterDependencies.invoke()
            val availableExpertises = refreshedData.expertises
                .map { expertise ->
                    SydaFenUiState.ExpertiseUiState(expertise.id, expertise.name)
                }
            val availableLanguages = refreshedData.languages
                .map { language ->
                    SydaFenUiState.LanguageUiState(language.id, language.name)
                }
            val availableCountries = refreshedData.countries
                .map { country ->
                    SydaFenUiState.CountryUiState(country.country.id, country.name)
                }

            // All lists and the flag change in a single update, so observers never see a refresh
            // that is only partly applied.
            viewModel.updateState {
                copy(
                    availableSorts = refreshedData.sortOptions,
                    availableLanguages = availableLanguages,
                    availableCountries = availableCountries,
                    availableExpertises = availableExpertises,
                    hasNoConnectivity = false
                )
            }
        }
    }

    /**
     * Network failures set the offline flag. Other failures are logged and emitted as a one-shot
     * error event.
     */
    private class RefreshFilterErrorHandler(
        private val viewModel: SydaFenViewModel
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Returning early means cancelling the scope neither logs an error nor changes the
            // state.
            if (exception is CancellationException) return
            viewModel.logUnexpectedError(exception)
            // Every other failure is logged first, and isNetworkError then decides between setting
            // the offline flag and storing an error event.
            if (exception.isNetworkError()) {
                viewModel.updateState { copy(hasNoConnectivity = true) }
            } else {
                val errorEvent = TriggeredEvent(SydaFenErrorEvent(exception))
                viewModel.updateState {
                    copy(
                        processErrorEvent = errorEvent
                    )
                }
            }
        }
    }
}
