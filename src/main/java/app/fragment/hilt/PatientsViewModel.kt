/*
 * Drives a patient list screen: a nullable search query passes through a debounce into the pager,
 * and each UI action becomes a copy of one PatientsUiState. The constructor registers a callback
 * on the mediator that invalidates the repository's pager, which makes the paged flow reload.
 */
package app.fragment.hilt

import androidx.paging.PagingConfig
import app.config.AppUrls
import patient.paging.PatientRemoteMediator
import app.ui2.BaseViewModel
import ui.event.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import patient.paging.PatientPagerHolder
import patient.ui.PatientsUiState

internal class PatientsViewModel(
    private val patientRepository: PatientPagerHolder,
    private val sessionSource: PatientRemoteMediator
) : BaseViewModel() {
    private val searchQuery = MutableStateFlow<String?>(null)
    /**
     * The flow starts from the initial null query, so the first load runs with null after the
     * debounce. flatMapLatest cancels the previous pager flow whenever a newer query gets through.
     */
    val pagedPatients = searchQuery
        .debounce(AppUrls.cacheTimeoutSeconds)
        .flatMapLatest {
            patientRepository.getPagedPatientsBySession(
                it,
                PagingConfig(
                    pageSize = 30,
                    prefetchDistance = 15,
                    enablePlaceholders = false,
                    initialLoadSize = 30
                )
            )
        }
    val uiState = MutableStateFlow(PatientsUiState())
    val stateFlow = uiState.asStateFlow()

    init {
        // Each page that the mediator stores reloads the list from the store.
        sessionSource.items.add { patientRepository.pager.invalidate() }
    }

    fun openPatientDetails(patientId: Long) {
        uiState.update { it.copy(openPatientDetails = UiEvent(patientId)) }
    }

    fun refresh() {
        uiState.update {
            it.copy(
                isRefreshing = true,
                refreshPatientsAdapter = UiEvent.empty()
            )
        }
    }

    fun retrySearch() {
        uiState.update { it.copy(retrySearch = UiEvent.empty()) }
    }

    fun search(query: String?) {
        searchQuery.value = query
        // A null, empty or blank query sets canSearchMore to false, and any query with a non-space
        // character sets it to true; searchMore clears it again.
        uiState.update { it.copy(canSearchMore = query.isNullOrBlank().not()) }
    }

    fun searchMore() {
        uiState.update {
            it.copy(
                refreshPatientsAdapter = UiEvent.empty(),
                canSearchMore = false
            )
        }
    }

}
