/*
 * Runs one submit of the care sign-up form. It reads a snapshot of the view model's state, checks
 * the chosen company, validates the email remotely, records analytics and then requests navigation
 * to patient sign-up. isSubmitting is set first and cleared on every path that returns here.
 * Thrown failures go to the exception handler of the launching coroutine.
 */
package signup.viewmodel

import app.ui.event.TriggeredEvent
import app.navigation.events.NavigationEvent
import analytics.events.StartOnboarding
import analytics.events2.MivemexAnalyticsUser
import kotlinx.coroutines.flow.update

internal class OnSubmitCoroutine(val viewModel: SignUpMivemexCareViewModel) {
    suspend fun invokeSuspend() {
        val uiState = viewModel.uiState.value
        val selectedCompanyCode = uiState.selectedMivemexCareCompanyCode
        val email = uiState.emailState.text
        viewModel.mutableUiState.update { it.copy(isSubmitting = true) }
        // A missing company, or an email that is only whitespace, ends the submit silently without
        // showing an error.
        if (selectedCompanyCode == null || email.trim().isBlank()) {
            viewModel.mutableUiState.update { it.copy(isSubmitting = false) }
            return
        }
        val company = viewModel.companyManager.getCompanyByCode(selectedCompanyCode)
        // An unknown, inactive or id-less company goes to the error screen with the
        // company-not-active code.
        if (company?.active != true || company.id == null) {
            viewModel.mutableUiState.update {
                it.copy(
                    isSubmitting = false,
                    processNavigationEvent = TriggeredEvent(NavigationEvent.ErrorScreen(errorCode = "company_not_active"))
                )
            }
            return
        }
        // Nothing is read from this call; the steps below run only if it returns without throwing.
        viewModel.companyRemoteManager.validateEmail(
            companyId = company.id,
            email = email
        )
        viewModel.analytics.setObserver(
            MivemexAnalyticsUser(
                accountType = "none",
                onboardingUser = MivemexAnalyticsUser.OnboardingUser(
                    id = viewModel.deviceUuidProvider.getDeviceUuid(),
                    email = email,
                    voucherEventProperty = null,
                    type = "company",
                    companyId = company.id
                )
            )
        )
        viewModel.analytics.track(StartOnboarding)
        viewModel.mutableUiState.update {
            it.copy(
                isSubmitting = false,
                processNavigationEvent = TriggeredEvent(
                    NavigationEvent.SignUpPatient(
                        companyId = company.id,
                        email = email
                    )
                )
            )
        }
    }
}
