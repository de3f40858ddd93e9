package signup.viewmodel

import app.ui.event.TriggeredEvent
import app.navigation.events.NavigationEvent
import analytics.events.StartOnboarding
import analytics.events2.MivemexAnalyticsUser
import kotlinx.coroutines.flow.update

internal class OnSubmitCorounie(val p: SignUpMivemexCareViewModel) {
    suspend fun invokeSuspend() {
        val uiState = p.uiState.value
        val selectedCompanyCode = uiState.selectedMivemexCareCompanyCode
        val email = uiState.emailState.text
        // isSubmitting goes true before the checks, so every early return below must set it back
        // to false.
        p.mutableUiState.update { it.copy(isSubmitting = true) }
        // The blank check trims, but the email used later is the value as entered.
        if (selectedCompanyCode == null || email.trim().isBlank()) {
            p.mutableUiState.update { it.copy(isSubmitting = false) }
            return
        }
        val company = p.companyManager.getCompanyByCode(selectedCompanyCode)
        // Passing this check also means companyId is non-null for the calls below.
        if (company?.active != true || company.id == null) {
            p.mutableUiState.update {
                it.copy(
                    isSubmitting = false,
                    processNavigationEvent = TriggeredEvent(NavigationEvent.ErrorScreen(errorCode = "company_not_active"))
                )
            }
            return
        }
        // Analytics and navigation below run only when this returns without throwing.
        p.companyRemoteManager.validateEmail(
            companyId = company.id,
            email = email
        )
        p.analytics.setObserver(
            MivemexAnalyticsUser(
                accountType = "none",
                onboardingUser = MivemexAnalyticsUser.OnboardingUser(
                    id = p.deviceUuidProvider.getDeviceUuid(),
                    email = email,
                    voucherEventProperty = null,
                    type = "company",
                    companyId = company.id
                )
            )
        )
        p.analytics.track(StartOnboarding)
        p.mutableUiState.update {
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
