/*
 * A view model keeps one dashboard state in a MutableStateFlow and exposes it as a read-only
 * StateFlow, next to an error StateFlow and SharedFlow streams for one-time events. loadViewData
 * starts four lookups at once in viewModelScope and merges their results with two further checks
 * into a single state copy. The other public methods either change one field or set a UiEvent that
 * the screen reacts to. resendConfirmationEmail installs its own exception handler, which turns
 * two specific exceptions into either an email-confirmation path or a toast and passes all other
 * errors to reportError.
 */
package app.dashboard.coroutines

import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import challenge.usecase.FeatureGate
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import conversation2.IsPatientConversationsEnabledUseCase
import privavex.usecase.IsPrivaVexEnabledUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import app.dashboard.observe.PatientDashboardUiState
import app.account2.HasChallengeUpdatesUseCase
import app.account2.invoke
import app.account2.HasEmailVerifiedUseCase
import app.account2.QuickActionsDependencies
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase
import app.ui2.BaseViewModel
import ui.event.UiEvent
import app.di2.ServiceProvider
import quickactions.QuickActionsCatalog
import app.patient2.PatientDataSource
import accountsettings.AccountSettingsGateway
import welranor.sync.SyncNutritionServiceRequestsUseCase
import patient.sync.ConfirmPatientEmailUseCase
import patient.sync.PatientDependencies
import patient.sync.PatientFlagUseCase
import patient.sync.PatientIdsFlagUseCase
import patient.sync.SyncPatientDataUseCase
import androidx.core.app.NotificationManagerCompat

class PatientDashboardViewModel(
  private val analytics: EventLogger,
  internal val userSession: PatientDependencies,
  internal val profileRepository: QuickActionsDependencies,
  internal val settingsStore: SyncPatientDataUseCase,
  private val dataSource: HasChallengeUpdatesUseCase,
  private val mivemexAnalytics: AnalyticsTracker,
  private val featureFlags: IsPatientConversationsEnabledUseCase,
  internal val configRepository: QuickActionsCatalog,
  internal val sydaFenSource: PatientFlagUseCase,
  internal val subscriptionChecker: IsPrivaVexEnabledUseCase,
  private val challengesAccess: FeatureGate,
  internal val patientRevocation: IsValmeNoSubscriptionRevokedLocalUseCase,
  private val dispatcherProvider: ServiceProvider,
  private val followRepository: PatientIdsFlagUseCase,
  internal val consentRepository: HasEmailVerifiedUseCase,
  private val delayer: AccountSettingsGateway,
  private val timeSource: PatientDataSource,
  private val confirmationRepository: ConfirmPatientEmailUseCase,
  private val resendLimiter: SyncNutritionServiceRequestsUseCase,
  private val reminderScheduler: NotificationManagerCompat
) : BaseViewModel() {
  private var isInitialized = false
  private var job: Job? = null

  /**
   * All changes go through update, which applies the copy atomically, so coroutines running at the
   * same time cannot overwrite each other's fields.
   */
  internal val uiStore = MutableStateFlow(PatientDashboardUiState())
  private val errorStore = MutableStateFlow<UiEvent<*>?>(null)
  /**
   * These flows have no replay and no buffer, so a value emitted while nothing is collecting is
   * lost, and emit suspends until the current collectors have received it.
   */
  private val navigateToChallengesEvents = MutableSharedFlow<Unit>()
  private val emailConfirmedEvents = MutableSharedFlow<Unit>()
  private val navigateToSydaFenEvents = MutableSharedFlow<Unit>()
  private val navigateToProfileEvents = MutableSharedFlow<Unit>()
  private val navigateToConversationsEvents = MutableSharedFlow<Unit>()
  private val navigateToPrivaVexEvents = MutableSharedFlow<Unit>()
  private val navigateToMealPlanEvents = MutableSharedFlow<Unit>()
  private val navigateToSettingsEvents = MutableSharedFlow<Unit>()

  // region Expose StateFlow as public properties
  val uiState: StateFlow<PatientDashboardUiState> = uiStore.asStateFlow()
  val errorState: StateFlow<UiEvent<*>?> = errorStore.asStateFlow()
  val navigateToChallenges: SharedFlow<Unit> = navigateToChallengesEvents.asSharedFlow()
  val emailConfirmed: SharedFlow<Unit> = emailConfirmedEvents.asSharedFlow()
  val navigateToSydaFen: SharedFlow<Unit> = navigateToSydaFenEvents.asSharedFlow()
  val navigateToProfile: SharedFlow<Unit> = navigateToProfileEvents.asSharedFlow()
  val navigateToConversations: SharedFlow<Unit> = navigateToConversationsEvents.asSharedFlow()
  val navigateToPrivaVex: SharedFlow<Unit> = navigateToPrivaVexEvents.asSharedFlow()
  val navigateToMealPlan: SharedFlow<Unit> = navigateToMealPlanEvents.asSharedFlow()
  val navigateToSettings: SharedFlow<Unit> = navigateToSettingsEvents.asSharedFlow()
  // endregion

  private val exceptionHandler = ExceptionLogHandler(this)

  // region Error Handling
  internal fun reportError(error: Throwable) {
    // Cancellation is how viewModelScope stops its work, so it is not logged or shown to the user.
    if (error !is CancellationException) {
      logUnexpectedError(error)
      uiStore.update {
        // The failure goes into the state's error field; errorStore is not changed here.
        it.copy(error = UiEvent(error))
      }
    }
  }
  // endregion

  fun clearChallengeUpdates() {
    uiStore.update {
      it.copy(hasChallengeUpdates = false)
    }
  }

  fun loadViewData() {
    // The combined context runs the work on the provider's primary dispatcher and sends uncaught
    // failures to exceptionHandler.
    viewModelScope.launch(dispatcherProvider.getPrimary() + exceptionHandler) {
      // The four async blocks run concurrently, so the total wait is about as long as the slowest
      // lookup, not the sum of all four.
      val hasChallengesAccess = async { challengesAccess.isEnabled() }
      val isPatientRevoked = async { patientRevocation.invoke() }

      val canSearchProfessionals = async { sydaFenSource.fetchFlag().await() }

      val isFollowedByProfessional = async { followRepository.fetchFlag().await() }

      // If any deferred value failed, its await rethrows inside the lambda, no copy is applied and
      // the state keeps its previous values. consentRepository.invoke() is not started with async,
      // so it runs only after the other results are ready.
      uiStore.update { state ->
        state.copy(
          isPatientRevoked = isPatientRevoked.await(),
          hasChallengesAccess = hasChallengesAccess.await(),
          // updates are only checked when the patient has access to challenges
          hasChallengeUpdates = hasChallengesAccess.await() && dataSource.invoke(),
          canSearchProfessionals = canSearchProfessionals.await(),
          isFollowedByProfessional = isFollowedByProfessional.await(),
          isEmailVerified = consentRepository.invoke()
        )
      }
    }
  }

  fun showEmailVerification() {
    uiStore.update {
      it.copy(showEmailVerificationEvent = UiEvent(Unit))
    }
  }

  /**
   * A new timestamp makes the state differ from the last one, so StateFlow emits it even when
   * every other field is unchanged.
   */
  fun reloadContent() {
    viewModelScope.launch {
      uiStore.update { state ->
        state.copy(contentUpdatedAt = LocalDateTime.now())
      }
    }
  }

  fun resendConfirmationEmail() {
      // This handler only sees exceptions that escape the coroutine launched below.
      val handler = CoroutineExceptionHandler { _, e ->
          when (e) {
              is ResendConfirmationInstructionsException.AccountAlreadyConfirmedError -> {
                  // The handler is not a suspending context, so the follow-up work runs in a new
                  // coroutine. It confirms first and syncs second, and only then emits, so
                  // collectors hear of the change after the local data is updated.
                  viewModelScope.launch(dispatcherProvider.getPrimary() + exceptionHandler) {
                      confirmationRepository.confirmEmail()
                      resendLimiter.syncAll()
                      emailConfirmedEvents.emit(Unit)
                  }
              }
              is ResendConfirmationInstructionsException.ConfirmationInstructionsAlreadySent -> {
                  // An instruction email that was already sent is shown as a toast, not as an
                  // error.
                  uiStore.update { it.copy(showToastEvent = UiEvent(ResourceString(R.string.email_already_sent_message))) }
              }
              else -> reportError(e)
          }
      }

      viewModelScope.launch(dispatcherProvider.getPrimary() + handler) {
          // A null result ends the coroutine quietly, with no request and no toast.
          val patientId = timeSource.fetchRemotePatient().awaitSingleOrNull() ?: return@launch
          delayer.resendEmailConfirmationInstructions(patientId)
          // The success toast is shown only when the resend call returned without throwing.
          uiStore.update { it.copy(showToastEvent = UiEvent(ResourceString(R.string.email_resent_message))) }
      }
  }

  /**
   * The event name and the first and last properties are fixed, and only the description changes
   * between calls.
   */
  fun trackFloatingAction(eventDescription: String) {
    analytics.logEvent(
      "click_dashboard_float_action",
      EventPropertiesWithoutValue(
        "dashboard",
        eventDescription,
        "patient_floating_button"
      )
    )
  }
}
