/*
 * Signs a user in, either with a token found in the saved state when the view model is created or
 * with the email and password typed into the form, and exposes the form's state as a read-only
 * flow. Both paths go through runRequest, which sets the loading flag, awaits the Rx Single in
 * viewModelScope and stores the returned account and session info in the public fields. A failure
 * clears the loading flag and puts the exception in the state as a one-time event. The init block
 * clears the account manager's session before any request can start.
 */
package co.torravel.mivemex.session.ui.viewmodel

import accounts.Account

import analytics.events2.AnalyticsTracker

import analyticsevents.AnalyticsEvent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import co.torravel.mivemex.account.exceptions.UnauthorizedException
import co.torravel.mivemex.base.BaseViewModel
import co.torravel.mivemex.util.utility.network.NetworkStatusManager
import co.torravel.mivemex.util.utility.network.NetworkStatusManagerImpl

import com.google.android.gms.internal.auth_api.zbay

import config.Urls

import events.OneTimeEvent

import googleidentity.IdentityClient

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import sessiondata.SessionInfo

import sessionui.SignInForm
import sessionui.SignInUiState

import signin.AccountManager
import signin.SignInRepository
import signin.SignInRepositoryImpl

class SignInViewModel(
    authApi: SignInRepositoryImpl,
    accountApi: zbay,
    private val accountManager: AccountManager,
    networkStatusManager: NetworkStatusManagerImpl,
    savedStateHandle: SavedStateHandle,
    private val mivemexAnalytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Set, together with sessionInfo, only when a sign-in request succeeds; null until then.
     */
    var account: Account? = null
    var sessionInfo: SessionInfo? = null

    private val authApi: SignInRepository = authApi
    private val accountApi: IdentityClient = accountApi
    private val networkStatusManager: NetworkStatusManager = networkStatusManager

    /**
     * Starts from SignInUiState's defaults; other classes read it through uiStateFlow.
     */
    private val uiState = MutableStateFlow(SignInUiState())
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Runs before the token sign-in below, so that request starts from a cleared session.
        accountManager.clearSession()

        // Only a saved token starts a request from init; without one the screen waits for the
        // form.
        savedStateHandle.get<String>("authentication_token")?.also { token ->
            runRequest(request = authApi.signInWithAuthenticationToken(token), viewIntent = 3)
        }

        // Restores whether the subscription dialog was open; a missing key leaves the default.
        savedStateHandle.get<Boolean>("session_activity.subscription_dialog")?.also { isOpen ->
            uiState.update { state ->
                state.copy(isProfessionalSubscriptionDialogOpen = isOpen)
            }
        }
    }

    private fun showError(exception: Exception) {
        // An UnauthorizedException is not logged as unexpected, but it still reaches the screen
        // like any other error.
        if (exception !is UnauthorizedException) BaseViewModel.logUnexpectedError(exception)

        // Wrapped in OneTimeEvent so the screen handles each error once.
        uiState.update { state ->
            state.copy(error = OneTimeEvent(exception))
        }
    }

    private fun runRequest(
        request: Single<Pair<Account, SessionInfo>>,
        viewIntent: Int
    ) {
        // Set before the coroutine starts, so the screen shows loading at once; the catch below
        // clears it on failure.
        uiState.update { state ->
            state.copy(isLoading = true)
        }

        viewModelScope.launch {
            try {
                // Suspends until the Single emits the pair or fails; a failure lands in the catch.
                val (signedInAccount, signedInSessionInfo) = request.await()
                account = signedInAccount
                sessionInfo = signedInSessionInfo
            } catch (exception: Exception) {
                // Update UI state
                uiState.update { it.copy(isLoading = false) }

                showError(exception)
            }
        }
    }

    fun signIn() {
        // Read before the gate and the validation update; the check below uses these values.
        val email = uiState.value.formEmail
        val password = uiState.value.formPassword

        // A disabled sign-in returns before tracking, validation or any request.
        if (!uiState.value.isSignInEnabled) return

        // Track before sign in
        mivemexAnalytics.track(AnalyticsEvent.SIGN_IN, null)

        // Update UI state
        uiState.update { state ->
            state.copy(
                formEmail = state.formEmail.copy(
                    error = if (state.formEmail.isValid()) SignInForm.ErrorMessage.None
                    else SignInForm.ErrorMessage.Resource(2132017886)
                ),
                formPassword = state.formPassword.copy(
                    error = if (state.formPassword.isValid()) SignInForm.ErrorMessage.None
                    else SignInForm.ErrorMessage.Resource(2132017887)
                ),
            )
        }

        // Validate credentials and execute request
        if (!email.isValid() || !password.isValid()) return

        // The email is trimmed of surrounding whitespace; the password is sent exactly as typed.
        runRequest(
            request = authApi.signInWithEmailAndPassword(
                email = email.value.text.trim(),
                password = password.value.text
            ),
            viewIntent = 2
        )
    }

    /**
     * Addresses built from the configured base URLs, one for each link the sign-in screen can
     * open.
     */
    companion object {
        val forgotPasswordUrl = "${Urls.APP_URL}/accounts/password/new"
        val professionalSubscriptionUrl = "${Urls.APP_URL}/professionals/subscription"
        val termsAndConditionsUrl = "${Urls.WEBSITE_URL}/terms_and_conditions"
        val privacyPolicyUrl = "${Urls.WEBSITE_URL}/privacy_policy/scheduling_system"
    }
}
