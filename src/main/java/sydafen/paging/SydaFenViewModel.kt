/*
 * Keeps the whole search screen state in one MutableStateFlow. pagingData derives a query from
 * that state through SearchResultFilterFlow and SearchResultMapFlow, skips a query equal to the
 * one before, and, through transformLatest, cancels the loading of the previous query's pages when
 * a new query arrives. The init block starts RefreshFilterDataRunner as soon as the view model is
 * built.
 */
package sydafen.paging

import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.patient2.PatientDataSource
import app.professionals.sync.ProfessionalCountriesSync
import app.professionals.sync.ProfessionalExpertisesSync
import app.professionals.sync.SydaFenFilterDataCoroutine
import app.professionals.sync.TrySyncAvailableLanguagesWithCache
import app.sydafen.SydaFenManager
import app.ui.event.ConsumedEvent
import app.ui2.BaseViewModel
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import sydafen.SydaFenResultUiState
import sydafen.SydaFenUiState

/**
 * The professional search: the filters' choices, the chosen sort and filters, and the result pages
 * of the query they make. A new query replaces the pages of the one before.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SydaFenViewModel(
    val sydaFenManager: SydaFenManager,
    val patientRepository: PatientDataSource,
    val languagesSync: TrySyncAvailableLanguagesWithCache,
    val expertisesSync: ProfessionalExpertisesSync,
    val countriesSync: ProfessionalCountriesSync,
    val filterDependencies: SydaFenFilterDataCoroutine,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Starts sorted by BEST_FIT with every sort option offered, no filters chosen, empty lists of
     * choices, new ConsumedEvent objects for the events and no connectivity error.
     */
    val uiState = MutableStateFlow(
        SydaFenUiState(
            sortedBy = SydaFenSortOption.BEST_FIT,
            starting = false,
            filteredExpertises = emptyList(),
            filteredLanguages = emptyList(),
            filteredCountries = emptyList(),
            availableSorts = SydaFenSortOption.entries.toList(),
            availableLanguages = emptyList(),
            availableCountries = emptyList(),
            availableExpertises = emptyList(),
            processErrorEvent = ConsumedEvent(),
            processNavigationEvent = ConsumedEvent(),
            processResultsRetry = ConsumedEvent(),
            hasNoConnectivity = false
        )
    )

    /** The result pages of the current sort and filters; equal queries in a row load once. */
    val pagingData: Flow<PagingData<SydaFenResultUiState>> =
        SearchResultMapFlow(SearchResultFilterFlow(uiState))
            .distinctUntilChanged()
            .transformLatest { query -> SearchResultFlatMapLatest(this@SydaFenViewModel).transform(this, query) }

    /**
     * Kotlin runs property initialisers and init blocks in textual order, so uiState and
     * pagingData are already set when the runner receives this; moving the block above them would
     * hand it unset fields.
     */
    init {
        RefreshFilterDataRunner(this).run()
    }

    /**
     * update applies the transform with a compare-and-set loop and may call it more than once
     * under concurrent writes, so the transform should have no side effects.
     */
    fun updateState(transform: SydaFenUiState.() -> SydaFenUiState) = uiState.update(transform)

    /**
     * Only processErrorEvent is replaced by a new ConsumedEvent; every other field is copied
     * unchanged.
     */
    fun onConsumedErrorEvent() = uiState.update { it.copy(processErrorEvent = ConsumedEvent()) }

    fun logUnexpectedError(throwable: Throwable) = BaseViewModel.logUnexpectedError(throwable)
}
