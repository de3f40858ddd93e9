/*
 * Drives the care sign-up screen: on creation it loads data and fills the company list, then
 * reacts to email, company and submit events by updating a single state flow. Loading and
 * submitting each run on viewModelScope with the context from serviceProvider.getSecondary() plus
 * their own exception handler. OnSubmitCoroutine and both handlers share mutableUiState through
 * this instance. Navigation and toast events stay triggered in the state until the UI reports them
 * consumed.
 */
package signup.viewmodel

import app.ui2.BaseViewModel
import company.CompanyLocalManager
import app.company.CompanyLocalManagerImpl
import company.CompanyRemoteManager
import app.company.CompanyRemoteManagerImpl
import signup.SignUpMivemexCareUiState
import signup.SignUpMivemexCareUiState.CompanyUiState
import signup.SignUpRepository
import app.di2.ServiceProviderImpl
import app.di2.ServiceProvider
import analytics2.DeviceUuidProvider
import analytics.events2.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ui.event.ConsumedEvent
import auth.ui.state.ReferralFieldState
import co.torravel.mivemex.R
import login.event.LoginEvent

class SignUpMivemexCareViewModel(
    companyManager: CompanyLocalManagerImpl,
    companyRemoteManager: CompanyRemoteManagerImpl,
    private val signUpRepository: SignUpRepository,
    serviceProvider: ServiceProviderImpl,
    internal val deviceUuidProvider: DeviceUuidProvider,
    mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * The concrete managers are stored under their interface types, and these internal fields are
     * what OnSubmitCoroutine calls.
     */
    internal val companyManager: CompanyLocalManager = companyManager
    internal val companyRemoteManager: CompanyRemoteManager = companyRemoteManager
    private val serviceProvider: ServiceProvider = serviceProvider
    internal val analytics: AnalyticsTracker = mivemexAnalytics

    /**
     * Exposed read-only through uiState. OnSubmitCoroutine and the exception handlers write to it
     * directly, hence internal.
     */
    internal val mutableUiState = MutableStateFlow(
        value = SignUpMivemexCareUiState()
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        // If load or getCompanies throws, LoadExceptionHandler handles it and the screen is left.
        viewModelScope.launch(
            context = LoadExceptionHandler(this) + serviceProvider.getSecondary()
        ) {
            // load must finish before the companies are read. isStarting and isLoading are cleared
            // only after both succeed; otherwise LoadExceptionHandler clears isLoading alone.
            signUpRepository.load()
            val companies = companyManager.getCompanies()
            mutableUiState.update { signUpMivemexCareUiState ->
                signUpMivemexCareUiState.copy(
                    mivemexCareCompanies = companies.map { company ->
                        CompanyUiState(
                            code = company.code,
                            name = company.name
                        )
                    },
                    isStarting = false,
                    isLoading = false
                )
            }
        }
    }

    /** The care sign-up's events: the typed email, the chosen company and the submit. */
    fun onIntent(event: LoginEvent) {
        when (event) {
            is LoginEvent.OnEmailChanged -> mutableUiState.update {
                // Only the text field value changes here; validity is shown on focus changes, not
                // while typing.
                it.copy(emailState = it.emailState.copy(textFieldValue = event.textFieldValue))
            }
            is LoginEvent.OnCompanySelected -> mutableUiState.update {
                it.copy(selectedMivemexCareCompanyCode = event.companyCode)
            }
            // The first focus change only marks the field as touched; later ones show its validity.
            LoginEvent.OnEmailFocusChange -> mutableUiState.update {
                val email = it.emailState
                it.copy(
                    emailState = if (!email.wasAlreadyInFocusBefore) email.copy(wasAlreadyInFocusBefore = true)
                    else email.copy(
                        displayStatus = if (email.isEmailValid()) ReferralFieldState.DisplayStatus.Valid
                        else ReferralFieldState.DisplayStatus.Error(R.string.account_invalidEmail)
                    )
                )
            }
            // Adding the handler to this launch means failures in OnSubmitCoroutine reach
            // SignUpExceptionHandler rather than propagating out of viewModelScope.
            LoginEvent.Submit -> viewModelScope.launch(serviceProvider.getSecondary() + SignUpExceptionHandler(this)) {
                OnSubmitCoroutine(this@SignUpMivemexCareViewModel).invokeSuspend()
            }
        }
    }

    /**
     * Resetting to ConsumedEvent keeps a navigation event from being handled again by later
     * collectors of uiState.
     */
    fun onConsumedNavigationEvent() = mutableUiState.update { it.copy(processNavigationEvent = ConsumedEvent()) }

    /**
     * Applies the same reset to the toast event.
     */
    fun onConsumedToastEvent() = mutableUiState.update { it.copy(processToastEvent = ConsumedEvent()) }
}
