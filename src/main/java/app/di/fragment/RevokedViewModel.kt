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
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import patient.sync.GetPatientSupportEmailUseCase
import patient.sync.SyncCurrentPatientUseCase
import revokednavigation.RevokedNavigationEvent
import talrotia.RevokedUiState
import talrotia.RevokedUiState.SyncGympassSubscriptionUiState

class RevokedViewModel internal constructor(
	internal val accountManager: MivemexAccountManager,
	private val profileRepository: GetPatientSupportEmailUseCase,
	private val sessionProvider: PatientRepositoryImpl,
	private val subscriptionSync: SyncGympassSubscriptionUseCase,
	private val loadingFlow: SyncCurrentPatientUseCase,
	internal val analytics: ServiceProvider
) : BaseViewModel() {

	internal var uiState by mutableStateOf(RevokedUiState())

	init {
		viewModelScope.launch {
			// The stored patient is read once. With no stored patient, the id is
			// null and the company name is empty, so the sync option stays hidden.
			val (name, company) = sessionProvider.fetchPatient().awaitSingleOrNull()?.let { x ->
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
				uiState.copy(processNavigationEvent = TriggeredEvent(RevokedNavigationEvent.OpenSupportEmail(email)))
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
			// await() suspends until the patient refresh completes, so SubscriptionSynced is
			// sent only after both steps succeed.
			loadingFlow(false).await()
			uiState =
				uiState.copy(
					processNavigationEvent = TriggeredEvent(RevokedNavigationEvent.SubscriptionSynced),
					syncGympassSubscriptionUiState = uiState.syncGympassSubscriptionUiState?.copy(
						isLoading = false
					),
				)
		}
	}
}
