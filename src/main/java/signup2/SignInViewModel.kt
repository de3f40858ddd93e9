/*
 * Drives a sign-in screen. At construction it reads launch arguments from the SavedStateHandle and
 * picks exactly one startup path. onIntent turns screen intents into updates of mutableUiState,
 * and launchSignIn runs each sign-in attempt in viewModelScope. Navigation and toast requests are
 * one-shot TriggeredEvent values that the screen acknowledges through the two onConsumed methods.
 * A successful call leaves userSession and accountInfo filled in; onSignInMethodResult and
 * saveAccount pick the pending sign-in up from there. Failures end in handleSignInError, which
 * decides on logging and on the toast text.
 */
package signup2

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserAccount
import app.config.AppUrls
import auth.AuthCredentials
import app.events3.AuthEvent
import app.events3.AuthEvent.*
import app.navigation.events2.PatientSignInToastEvent
import app.navigation.events2.SignUpDestination
import auth.SignInMethod
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import account.AccountService
import account.MivemexAccountManager
import account.SessionAuthenticator
import account.domain.AccountSync
import analytics.events.ClickGoToSignUp
import analytics.events.ClickSignInWithEmail
import analytics.events.ClickSignInWithGoogle
import analytics.events.StartOnboardingPartner
import analytics.events2.AnalyticsTracker
import analytics.events2.MivemexAnalyticsUser
import analytics.events2.MivemexAnalyticsUser.OnboardingUser
import analytics2.DeviceUuidProvider
import auth.ui.state.ReferralFieldState
import auth.ui.state.SignInUiState
import auth.ui.state.SignInUiViewModelState.ResultOption
import co.torravel.mivemex.R
import co.torravel.mivemex.account.exceptions.DisabledAppException
import co.torravel.mivemex.account.exceptions.GoogleSignInException
import co.torravel.mivemex.account.exceptions.NoSubscriptionException
import co.torravel.mivemex.account.exceptions.UnauthorizedEmailAndPasswordException
import co.torravel.mivemex.account.exceptions.UnauthorizedException
import co.torravel.mivemex.account.exceptions.UnauthorizedGoogleAccountException
import co.torravel.mivemex.account.exceptions.UnauthorizedTokenException
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.enums.UserType
import co.torravel.mivemex.util.utility.network.NetworkStatusManager
import co.torravel.mivemex.util.utility.network.NetworkStatusManagerImpl
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.CommonStatusCodes
import errors.mapping.isNetworkError
import errors.mapping.isUnauthorizedError
import errors.ErrorMessages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import patient.sync.PatientFlagUseCase
import patient.sync.PatientIdsFlagUseCase
import signup.navigation.ResultOptionExtractor
import java.util.concurrent.CancellationException

class SignInViewModel(
    accountService: SessionAuthenticator,
    internal val googleSignInClient: SignInClient,
    internal val accountManager: MivemexAccountManager,
    networkStatusManager: NetworkStatusManagerImpl,
    internal val savedStateHandle: SavedStateHandle,
    internal val mivemexAnalytics: AnalyticsTracker,
    internal val emailValidator: PatientFlagUseCase,
    internal val passwordValidator: PatientIdsFlagUseCase,
    internal val sessionRepository: AccountSync,
    private val deviceInfo: DeviceUuidProvider
) : BaseViewModel() {
    /**
     * The SessionAuthenticator parameter is re-exposed under the AccountService type, so every
     * sign-in call in this class goes through that type.
     */
    internal val accountService: AccountService = accountService
    internal val networkStatusManager: NetworkStatusManager = networkStatusManager
    /**
     * Pending signed-in user, set by launchSignIn on success. It is cleared on failure and when
     * the method-selection screen returns anything but RESULT_OK; syncUserSession and
     * onSignInMethodResult read it.
     */
    internal var userSession: UserAccount? = null
    /**
     * Credentials returned together with userSession, kept and cleared in step with it.
     */
    internal var accountInfo: AuthCredentials? = null

    /**
     * The single source of screen state; uiState is its read-only view, and every change goes
     * through update with a copy of the current value.
     */
    internal val mutableUiState = MutableStateFlow(SignInUiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        // A missing key counts as false, the same as the sign-in-after-sign-up flag below.
        val showSubscriptionDialog =
            savedStateHandle.get<Boolean?>("session_activity.subscription_dialog") ?: false
        val authenticationToken = savedStateHandle.get<String?>("authentication_token")
        // A stored -1 is treated as absent, so an id of -1 becomes null and the partner onboarding
        // branch below is skipped; companyId follows the same rule.
        val externalEntityIdForSignUp =
            savedStateHandle.get<Int?>("externalEntityIdForSignUp")
                .takeIf { id -> id != -1 }
        val partnerExternalId: String? =
            savedStateHandle["partnerExternalId"]
        val email: String? = savedStateHandle["email"]
        val companyId: Int? =
            savedStateHandle.get<Int?>("companyId").takeIf { id -> id != -1 }
        val externalCountryCode: String? =
            savedStateHandle["externalCountryCode"]
        val faqUrl: String? = savedStateHandle["faqUrl"]
        val signInAfterSignUp = savedStateHandle.get<Boolean?>("sign_in_with_email_and_password") ?: false
        val txtPassword: String? = savedStateHandle["password"]
        // The toast text arrives URL-encoded and is decoded first, so "Hello%20there" is shown as
        // "Hello there".
        val toastMessage = savedStateHandle.get<String>("show_toast")?.let { encodedMsg -> Uri.decode(encodedMsg) }
        if (toastMessage != null) {
            // Removed from the handle once read, so a view model rebuilt from the same saved state
            // does not show the toast again.
            savedStateHandle["show_toast"] = null
        }

        // The toast is independent of the startup path. The branches below are exclusive and
        // checked in order: sign-in after sign-up, SMS token, subscription dialog, partner
        // onboarding, and otherwise removal of the stored account.
        with(mutableUiState) {
            toastMessage?.let { msg ->
                update {
                    it.copy(showToastEvent = TriggeredEvent(PatientSignInToastEvent(uiText = StringUiText(msg))))
                }
            }

            // Sign in and coming from signup
            if (
                signInAfterSignUp &&
                !email.isNullOrBlank() &&
                !txtPassword.isNullOrBlank()
            ) {
                // Fields are prefilled and the terms box is marked checked before submitting,
                // because submitEmailAndPassword reads uiState.value and stops when the terms are
                // unchecked.
                update {
                    it.copy(
                        emailState = it.emailState.copy(textFieldValue = TextFieldValue(email)),
                        passwordState = it.passwordState.copy(textFieldValue = TextFieldValue(txtPassword)),
                        isTermsAndConditionsChecked = true,
                        signInAfterSignUp = true
                    )
                }
                submitEmailAndPassword()
            }
            // Sign in automatically
            else if (authenticationToken != null) {
                // Signs in with the token passed to the screen, with no user input needed.
                launchSignIn(
                    signInCall = { accountService.signInWithSms(authenticationToken) },
                    signInMethod = SignInMethod.SMS
                )
            }
            // Start subscription dialog
            else if (showSubscriptionDialog) {
                update { it.copy(showExpiredSubscriptionDialog = true) }
            }
            // Start onboarding partner flow
            else if (externalEntityIdForSignUp != null) {
                // The onboarding user id falls back to the device UUID when no partnerExternalId
                // was passed.
                mivemexAnalytics.setObserver(
                    MivemexAnalyticsUser(
                        accountType = "none",
                        onboardingUser = OnboardingUser(id = partnerExternalId ?: deviceInfo.getDeviceUuid(), email = email, type = "partner")
                    )
                )
                mivemexAnalytics.trackWithDefaults(StartOnboardingPartner)
                update {
                    it.copy(
                        processNavigationEvent = TriggeredEvent(
                            SignUpDestination.PatientSignUp(
                                externalEntityId = externalEntityIdForSignUp,
                                companyId = companyId,
                                partnerExternalId = partnerExternalId,
                                email = email,
                                countryCode = externalCountryCode,
                                faqUrl = faqUrl
                            )
                        )
                    )
                }
            }
            // Remove user session
            else {
                // Reached only when no launch argument selects a path, so opening the screen
                // plainly removes any stored account.
                accountManager.removeAccount()
            }
        }
    }

    /**
     * First decides whether the error is logged: the listed expected kinds, including network,
     * unauthorized and cancellation, are not. It then maps the error to a message; a null message
     * shows no toast.
     */
    internal fun handleSignInError(e: Exception) {
        with(e) {
            when {
                isNetworkError() || this is NoSubscriptionException || this is UnauthorizedException || this is DisabledAppException || isUnauthorizedError() || this is CancellationException -> Unit
                else -> logUnexpectedError(this)
            }
        }
        val errorMessage: ResourceString? = when (e) {
            is GoogleSignInException -> when (e.apiException.statusCode) {
                // Cancelling the Google picker maps to null, so handleSignInError shows no toast
                // for it.
                CommonStatusCodes.CANCELED -> null
                CommonStatusCodes.NETWORK_ERROR -> ResourceString(R.string.auth_no_network)
                else -> ResourceString(R.string.auth_sign_in_with_google_error)
            }

            is UnauthorizedException -> when (e) {
                is UnauthorizedGoogleAccountException -> ResourceString(R.string.auth_sign_in_unauthorized_google_account)
                is UnauthorizedTokenException -> ResourceString(R.string.auth_sign_in_unauthorized_token)
                is UnauthorizedEmailAndPasswordException -> ResourceString(R.string.auth_sign_in_email_password_invalid)
            }

            is DisabledAppException -> ResourceString(R.string.auth_sign_in_disabled_app)
            else -> ErrorMessages.toErrorMessage(e)
        }
        // The toast is posted as a TriggeredEvent and stays there until onConsumedErrorEvent
        // replaces it.
        errorMessage?.let { message ->
            with(mutableUiState) {
                update {
                    it.copy(showToastEvent = TriggeredEvent(PatientSignInToastEvent(uiText = message)))
                }
            }
        }
    }

    /** The result of the Google sign-in screen: its credential signs in. */
    fun onSocialLoginResult(result: ActivityResult) {
        // Builds a SignInGoogleResultCoroutine around this view model and invokes it inside
        // viewModelScope, so the work ends if the view model is cleared.
        viewModelScope.launch { SignInGoogleResultCoroutine(result, this@SignInViewModel)() }
    }

    /**
     * The professional's choice on SignInWithPatientExampleActivity: their own account is saved, or
     * the example patient signs in. Anything but RESULT_OK drops the pending sign-in.
     */
    fun onSignInMethodResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            userSession = null
            accountInfo = null
            mutableUiState.update { it.copy(inSignInProgress = false) }
            return
        }
        // On API 33 and later the option is read through ResultOptionExtractor. Older releases use
        // the deprecated getSerializableExtra with the "result_option" key. Missing data or an
        // unrecognised value gives null, and the when below then does nothing.
        val option = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ResultOptionExtractor.getResultOption(data) as ResultOption?
            } else {
                @Suppress("DEPRECATION")
                data.getSerializableExtra("result_option") as? ResultOption
            }
        }
        when (option) {
            ResultOption.SIGN_IN_WITH_PROFESSIONAL -> {
                // launchSignIn returned before stamping a sign-in method for this case, so it is
                // set here before the account is saved.
                userSession = userSession?.copy(signInMethod = SignInMethod.PATIENT_EXAMPLE_MOBILE_MODAL)
                viewModelScope.launch { saveAccount() }
            }
            // Needs the pending user's email; if userSession or its email is null, nothing is
            // launched.
            ResultOption.SIGN_IN_WITH_PATIENT_EXAMPLE -> userSession?.email?.let { email ->
                viewModelScope.launch { signInWithPatientExample(email) }
            }
            null -> Unit
        }
    }

    /** The result of the Google sign-in intent sender, handled like [onSocialLoginResult]. */
    fun launchSocialAuthIntent(result: ActivityResult) = onSocialLoginResult(result)

    /**
     * Replaces the event with ConsumedEvent so the screen does not act on the same navigation
     * again.
     */
    fun onConsumedNavigationEvent() = mutableUiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }

    /**
     * Same reset for the toast event, called once the toast has been shown.
     */
    fun onConsumedErrorEvent() = mutableUiState.update { it.copy(showToastEvent = ConsumedEvent()) }

    /**
     * Each AuthEvent maps to one state change. Links open as NavigationBrowser destinations with a
     * URL from AppUrls.
     */
    fun onIntent(intent: AuthEvent) {
        when (intent) {
            OnDontHaveAccount -> {
                mivemexAnalytics.trackWithDefaults(ClickGoToSignUp.instance)
                mutableUiState.update {
                    it.copy(processNavigationEvent = TriggeredEvent(SignUpDestination.SignUp))
                }
            }

            OnForgetPassword -> mutableUiState.update {
                it.copy(
                    processNavigationEvent = TriggeredEvent(SignUpDestination.NavigationBrowser(AppUrls.passwordResetUrl))
                )
            }

            OnGoogleSignIn -> {
                mivemexAnalytics.trackWithDefaults(ClickSignInWithGoogle)
                viewModelScope.launch { signInWithGoogle() }
            }

            // The privacy policy intent opens AppUrls.termsUrl, while OnTermsAndConditions below
            // opens AppUrls.termsClientsUrl.
            OnPrivacyPolicy -> mutableUiState.update {
                it.copy(
                    processNavigationEvent = TriggeredEvent(SignUpDestination.NavigationBrowser(AppUrls.termsUrl))
                )
            }

            OnSubmitEmailAndPassword -> submitEmailAndPassword()

            OnTermsAndConditions -> mutableUiState.update {
                it.copy(
                    processNavigationEvent = TriggeredEvent(
                        SignUpDestination.NavigationBrowser(AppUrls.termsClientsUrl)
                    )
                )
            }

            // Opening the renewal page also closes the expired-subscription dialog in the same
            // update.
            OnRenewSubscription -> mutableUiState.update {
                it.copy(
                    processNavigationEvent = TriggeredEvent(
                        SignUpDestination.NavigationBrowser(AppUrls.subscriptionUrl)
                    ),
                    showExpiredSubscriptionDialog = false
                )
            }

            is OnCheckTermsAndPrivacy -> mutableUiState.update {
                it.copy(isTermsAndConditionsChecked = intent.isChecked)
            }

            is OnEmailChange -> {
                val emailToSet = intent.emailTextFieldValue
                mutableUiState.update {
                    it.copy(emailState = it.emailState.copy(textFieldValue = emailToSet))
                }
            }

            is OnEmailFocusChange -> {
                // The email state is read once before updating and copied from that snapshot, not
                // from the value inside update.
                val emailState = uiState.value.emailState

                // Gaining focus only records that the field was focused. Losing focus validates it
                // only if that flag is set, so a blur on a field that never had focus shows no
                // status.
                if (intent.hasFocus) {
                    mutableUiState.update {
                        it.copy(emailState = emailState.copy(wasAlreadyInFocusBefore = true))
                    }
                } else if (emailState.wasAlreadyInFocusBefore) {
                    mutableUiState.update {
                        it.copy(
                            emailState = emailState.copy(
                                displayStatus =
                                    if (emailState.isEmailValid()) {
                                        ReferralFieldState.DisplayStatus.Valid
                                    } else {
                                        ReferralFieldState.DisplayStatus.Error(co.torravel.mivemex.R.string.account_invalidEmail)
                                    }
                            )
                        )
                    }
                }
            }

            is OnPasswordChange -> {
                val passwordToSet = intent.passwordTextFieldValue
                mutableUiState.update {
                    it.copy(passwordState = it.passwordState.copy(textFieldValue = passwordToSet))
                }
            }

            is OnPasswordFocusChange -> {
                // The password field follows the same focus rule as the email field.
                val passwordState = uiState.value.passwordState

                if (intent.hasFocus) {
                    mutableUiState.update {
                        it.copy(passwordState = passwordState.copy(wasAlreadyInFocusBefore = true))
                    }
                } else if (passwordState.wasAlreadyInFocusBefore) {
                    mutableUiState.update {
                        it.copy(passwordState = passwordState.copy(
                            displayStatus = if (passwordState.isPasswordValid()) {
                                ReferralFieldState.DisplayStatus.Valid
                            } else {
                                ReferralFieldState.DisplayStatus.Error(co.torravel.mivemex.R.string.account_invalidPassword)
                            }))
                    }
                }
            }

            OnDismissExpiredSubscriptionDialog -> mutableUiState.update { it.copy(showExpiredSubscriptionDialog = false) }
            // Finishing the onboarding loading opens PatientDashboard with showSydaFen set to
            // true.
            OnOnboardingLoadingFinished -> mutableUiState.update { it.copy(processNavigationEvent = TriggeredEvent(SignUpDestination.PatientDashboard(showSydaFen = true))) }
        }
    }

    /**
     * Returns at once after setting inSignInProgress. The result arrives later through
     * userSession, uiState and, on failure, handleSignInError.
     */
    internal fun launchSignIn(
        signInCall: suspend () -> Pair<UserAccount, AuthCredentials>,
        signInMethod: SignInMethod
    ) {
        mutableUiState.update {
            it.copy(inSignInProgress = true)
        }

        viewModelScope.launch {
            try {
                val (user, authCredentials) = signInCall()
                userSession = user
                accountInfo = authCredentials
                // Called after userSession is set, because syncUserSession reads that field.
                syncUserSession()
                // A professional who may use the patient example stops here with userSession
                // unstamped. The flow continues in onSignInMethodResult once the selection screen
                // returns.
                if (user.isProfessional && user.canSignInWithPatientExample) {
                    mutableUiState.update {
                        it.copy(processNavigationEvent = TriggeredEvent(SignUpDestination.ProfessionalSignInMethodSelection))
                    }
                    return@launch
                } else {
                    // Every other user is stamped with the method of this attempt before saving.
                    userSession = user.copy(signInMethod = signInMethod)
                }
                // Saves and syncs the account, then picks the dashboard (SaveAccountCoroutine).
                viewModelScope.launch { saveAccount() }
                return@launch
            } catch (e: Exception) {
                // A failed attempt leaves no pending session behind.
                userSession = null
                accountInfo = null
                // Mark both fields as invalid when the credentials were rejected
                if (e is UnauthorizedEmailAndPasswordException) {
                    // wasAlreadyInFocusBefore is set so that later blur events keep re-validating
                    // both fields.
                    mutableUiState.update {
                        it.copy(
                            emailState = it.emailState.copy(
                                wasAlreadyInFocusBefore = true,
                                displayStatus = ReferralFieldState.DisplayStatus.Error(co.torravel.mivemex.R.string.account_invalidEmail)
                            ),
                            passwordState = it.passwordState.copy(
                                displayStatus = ReferralFieldState.DisplayStatus.Error(co.torravel.mivemex.R.string.account_invalidPassword),
                                wasAlreadyInFocusBefore = true
                            )
                        )
                    }
                }
                // Clearing signInAfterSignUp here means a failed automatic sign-in after sign-up
                // is not treated as one again.
                mutableUiState.update {
                    it.copy(inSignInProgress = false, signInAfterSignUp = false)
                }
                // Runs after the state reset, so the toast appears with the form already
                // re-enabled.
                handleSignInError(e)
            }
        }
    }

    /**
     * Works from a snapshot of the current state. Unchecked terms stop the attempt silently, apart
     * from clearing signInAfterSignUp.
     */
    private fun submitEmailAndPassword() {
        val emailState = uiState.value.emailState
        val passwordState = uiState.value.passwordState
        val isTermsAndConditionsChecked = uiState.value.isTermsAndConditionsChecked

        if (!isTermsAndConditionsChecked) {
            mutableUiState.update {
                it.copy(signInAfterSignUp = false)
            }
            return
        }

        mivemexAnalytics.trackWithDefaults(ClickSignInWithEmail)
        // Both fields show their validity on submit, whether or not they were focused before.
        mutableUiState.update {
            it.copy(
                emailState = it.emailState.copy(
                    displayStatus =
                        if (it.emailState.isEmailValid()) ReferralFieldState.DisplayStatus.Valid
                        else ReferralFieldState.DisplayStatus.Error(co.torravel.mivemex.R.string.account_invalidEmail)
                ),
                passwordState = it.passwordState.copy(
                    displayStatus =
                        if (it.passwordState.isPasswordValid()) ReferralFieldState.DisplayStatus.Valid
                        else ReferralFieldState.DisplayStatus.Error(co.torravel.mivemex.R.string.account_invalidPassword)
                )
            )
        }

        // Validity is checked on the snapshot taken above; the display update does not change the
        // text.
        if (emailState.isEmailValid() && passwordState.isPasswordValid()) {
            launchSignIn(
                signInCall = {
                    accountService.signInWithEmailPassword(
                        email = emailState.textFieldValue.text.trim(),
                        password = passwordState.textFieldValue.text
                    )
                },
                signInMethod = SignInMethod.EMAIL
            )
        } else {
            // Invalid input ends the attempt, and clearing the flag keeps the automatic sign-in
            // after sign-up from being treated as pending.
            mutableUiState.update {
                it.copy(signInAfterSignUp = false)
            }
        }
    }

    /**
     * Reports the current user's type and id to AppLogger; nothing else is synced here.
     */
    private fun syncUserSession() {
        fun logUserTypeFor(user: UserAccount) {
            // Professional is checked first, so a professional who also has a patient id is still
            // logged as PROFESSIONAL.
            val userType = when {
                user.isProfessional -> UserType.PROFESSIONAL
                user.hasPatientId() -> UserType.PATIENT
                else -> UserType.NONE
            }

            AppLogger.getInstance().setUserType(userType)

            if (user.isProfessional) {
                val logger = AppLogger.getInstance()
                // A null professionalId skips setUserId, leaving whatever id was set before; the
                // patient branch behaves the same.
                user.professionalId?.toString()?.let { logger.setUserId(it) }
            } else if (user.hasPatientId()) {
                val logger = AppLogger.getInstance()
                user.patientId?.toString()?.let { logger.setUserId(it) }
            } else {
                // Users with neither role get an empty string as their user id.
                AppLogger.getInstance().setUserId("")
            }
        }

        // Does nothing when no session is pending.
        userSession?.let { user ->
            logUserTypeFor(user)
        }
    }
}
