package app.di.fragment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.patient2.PatientRepositoryImpl
import app.revoked.domain.SyncGympassSubscriptionUseCase
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import account.MivemexAccountManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import patient.sync.GetPatientSupportEmailUseCase
import patient.sync.SyncCurrentPatientUseCase
import revokednavigation.RevokedNavigationEvent
import talrotia.RevokedUiState
import talrotia.SyncGympassSubscriptionUiState

class RevokedViewModel internal constructor(
	private val accountManager: MivemexAccountManager,
	private val profileRepository: GetPatientSupportEmailUseCase,
	private val sessionProvider: PatientRepositoryImpl,
	private val subscriptionSync: SyncGympassSubscriptionUseCase,
	private val loadingFlow: SyncCurrentPatientUseCase,
	private val analytics: ServiceProvider
) : BaseViewModel() {

	internal var uiState by mutableStateOf(RevokedUiState())

	init {
		viewModelScope.launch {
			// Only the first emitted patient is read. If the flow completes without one, the id is
			// null and the company name is empty, so the sync option stays hidden.
			val (name, company) = sessionProvider.fetchPatient().firstOrNull()?.let { x ->
				x.partnerExternalEntityId to x.companyName
			} ?: null to ""

			// Only external entity 13 gets the subscription sync option
			val isGympass = name == 13

			uiState = RevokedUiState(
				companyName = company.orEmpty(),
				externalEntityId = name,
				syncGympassSubscriptionUiState = if (isGympass) {
					SyncGympassSubscriptionUiState()
				} else {
					null
				},
			)
		}
	}

	fun openSupportEmail() {
		viewModelScope.launch {
			val email: String = profileRepository()
			uiState =
				uiState.copy(navigationEvent = TriggeredEvent(RevokedNavigationEvent.OpenSupportEmail(email)))
		}
	}

	fun syncSubscription() {
		// A failure in either step goes to SyncExceptionHandler, which clears the loading flag
		// instead of this block.
		viewModelScope.launch(SyncExceptionHandler(this)) {
			uiState = uiState.copy(
				syncGympassSubscriptionUiState = uiState.syncGympassSubscriptionUiState?.copy(
					isLoading = true
				),
			)
			subscriptionSync()
			// collect() suspends until the patient refresh completes, so SubscriptionSynced is
			// sent only after both steps succeed.
			loadingFlow(false).collect()
			uiState =
				uiState.copy(
					navigationEvent = TriggeredEvent(RevokedNavigationEvent.SubscriptionSynced),
					syncGympassSubscriptionUiState = uiState.syncGympassSubscriptionUiState?.copy(
						isLoading = false
					),
				)
		}
	}
}
