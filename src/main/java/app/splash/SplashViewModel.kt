/*
 * Decides at splash time whether to start a session flow or open a dashboard, and publishes that
 * choice into a SplashUiState flow. The link and referral entry points first call
 * existsValidAccount, which reads the cached account and confirms it by fetching the patient or
 * professional. Without a valid account they set a DeepLink session event; with one,
 * handleValidAccount sets a dashboard event. Partner sign-up works differently: it always
 * publishes its event, after removing any valid account. After acting on an event, the observer
 * calls the matching consume method, which resets that field to null.
 */
package app.splash

import account.MivemexAccountManager
import analytics.events2.AnalyticsTracker
import ui.event.UiEvent
import notifications.NotificationManager
import app.patient2.PatientDataSource
import app.professional.ProfessionalManager
import referral.ReferralStorage
import app.splash.SplashUiState.DeepLink
import app.splash.SplashUiState.UserType
import app.ui2.BaseViewModel
import android.os.Build
import co.torravel.mivemex.enums.ExternalEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

class SplashViewModel(
    private val authService: PatientDataSource,
    private val userRepository: ProfessionalManager,
    internal val accountManager: MivemexAccountManager,
    private val referralStorage: ReferralStorage,
    private val mivemexAnalytics: AnalyticsTracker,
    notificationManager: NotificationManager,
) : BaseViewModel() {

    /**
     * Every change here goes through update with copy, so fields not named in a copy keep their
     * current values.
     */
    internal val uiState = MutableStateFlow(SplashUiState())
    val state = uiState.asStateFlow()

    init {
        // Notification channels exist only from API 26 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createAll()
        }
    }

    suspend fun handleAppLink(appLink: String) {
        if (!existsValidAccount()) {
            uiState.update { it.copy(openSessionEvent = UiEvent(DeepLink.AppLink(appLink))) }
        } else {
            handleValidAccount()
        }
    }

    internal suspend fun existsValidAccount(): Boolean {
        // An empty Optional becomes null and counts as no valid account, and no fetch is made.
        val cachedAccount = accountManager.accountUpdates().await().orElse(null) ?: return false
        // A patient id takes precedence: an account that has one is checked only against
        // fetchPatient, even if isProfessional is also set.
        return if (cachedAccount.hasPatientId()) {
            // A fetch that completes empty yields null, which makes the account invalid.
            val patient = authService.fetchPatient().awaitSingleOrNull()
            patient != null
        } else {
            if (cachedAccount.isProfessional) {
                val professional = userRepository
                    .fetchProfessional()
                    .awaitSingleOrNull()
                professional != null
            } else {
                // An account with neither a patient id nor the professional flag is treated as
                // invalid.
                false
            }
        }
    }

    suspend fun handleBranchIoReferral(
        externalEntityId: Int,
        referralCode: String,
    ) {
        // The referral code is stored only when no valid account exists; otherwise the code is
        // dropped and the dashboard opens instead.
        if (!existsValidAccount()) {
            referralStorage.savePritaTor(referralCode)
            uiState.update {
                it.copy(
                    openSessionEvent = UiEvent(
                        DeepLink.PritaTor(externalEntityId, referralCode),
                    ),
                )
            }
        } else {
            handleValidAccount()
        }
    }

    suspend fun handleBranchIoSignUpFromPartnerId(
        externalEntityId: Int,
        partnerExternalId: String?,
        email: String?,
        companyId: Int?,
        countryCode: String?,
        faqUrl: String?,
    ) {
        if (existsValidAccount()) {
            // A valid account does not lead to the dashboard here: the account is removed, and the
            // sign-up event is published either way.
            accountManager.removeAccount()
        }
        val entity = ExternalEntity.ARKOPHARMA
        // Amplitude tracking is enabled only when partnerExternalId is null; Firebase tracking is
        // always turned off on this path.
        mivemexAnalytics.updateConsent(
            amplitudeTracking = partnerExternalId == null,
            firebaseTracking = false,
        )
        uiState.update {
            it.copy(
                openSessionEvent = UiEvent(
                    DeepLink.PatientSignUp(
                        externalEntityId = externalEntityId,
                        companyId = companyId,
                        partnerExternalId = partnerExternalId,
                        email = email?.trim(),
                        countryCode = countryCode,
                        faqUrl = faqUrl,
                    ),
                ),
            )
        }
    }

    /** The session event has been acted on (ObserveViewModelJob), so it is not handled again. */
    fun consumeSessionEvent() {
        uiState.update { it.copy(openSessionEvent = null) }
    }

    /** The dashboard event has been acted on (ObserveViewModelJob), so it is not handled again. */
    fun consumeDashboardEvent() {
        uiState.update { it.copy(openDashboardEvent = null) }
    }

    /**
     * Asks for the sign-in flow with no token and without checking account state.
     */
    fun showSignIn() {
        uiState.update {
            it.copy(openSessionEvent = UiEvent(DeepLink.SignIn()))
        }
    }

    internal suspend fun handleValidAccount() {
        // If no account is cached, no dashboard event is set and the state is left unchanged.
        val account = accountManager.accountUpdates().await().orElse(null) ?: return
        uiState.update {
            // Only isProfessional decides the dashboard here, so an account that has both a
            // patient id and the flag goes to the professional dashboard.
            val userType = if (account.isProfessional) {
                UserType.Professional
            } else {
                UserType.Patient
            }
            it.copy(openDashboardEvent = UiEvent(userType))
        }
    }

    data class BranchIoInvalidExternalEntity(override val message: String) :
        RuntimeException(message)

}
