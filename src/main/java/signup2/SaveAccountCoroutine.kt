/*
 * Finishes sign-in by saving the session's account on the primary context, reporting any company
 * and department details carried in saved state, and choosing a dashboard by user type. Success
 * marks the user as logged in. Failure clears the progress flags and shows either the
 * expired-subscription dialog or the shared sign-in error.
 */
package signup2

import analytics.events.PatientCompanyInfoUpdated
import app.navigation.events2.SignUpDestination
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.account.exceptions.NoSubscriptionException
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import co.torravel.mivemex.enums.UserType
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SignInViewModel.saveAccount() {
    // Without a session or account details nothing is saved and the state stays unchanged.
    val session = userSession ?: return
    val accountInfo = accountInfo ?: return

    try {
        withContext(sessionRepository.serviceProvider.getPrimary()) {
            sessionRepository.saveAccount(session, accountInfo)
        }

        val sharedCompanyEvent: NavigationSignIn.Args.LogIn.CompanyDepartmentEvent? =
            savedStateHandle["company_and_department_event"]
        sharedCompanyEvent?.run {
            mivemexAnalytics.trackWithDefaults(
                PatientCompanyInfoUpdated(
                    companyName,
                    departmentCode,
                    departmentOther,
                    referralCode,
                    referralPatientId
                )
            )
        }

        // Any other user type leaves the destination null.
        val navigationEvent: SignUpDestination? = when (accountManager.getUserType()) {
            UserType.PROFESSIONAL -> SignUpDestination.ProfessionalDashboard
            UserType.PATIENT -> {
                // The second check only runs when the first one did not pass
                val shouldChangePassword =
                    emailValidator.fetchFlag().await().not() && passwordValidator.fetchFlag().await()
                // For example, an email flag of false and a password flag of true give true.
                SignUpDestination.PatientDashboard(shouldChangePassword)
            }
            else -> null
        }

        mutableUiState.update { uiState ->
            uiState.copy(
                processNavigationEvent = if (uiState.signInAfterSignUp) {
                    // After a sign-up, the pending navigation event is kept instead of being
                    // replaced by the dashboard.
                    uiState.processNavigationEvent
                } else {
                    TriggeredEvent(navigationEvent!!)
                },
                userIsLogged = true
            )
        }
    } catch (exception: Exception) {
        // Flags are reset first so the screen stops showing progress whichever error path follows.
        mutableUiState.update { uiState ->
            uiState.copy(
                inSignInProgress = false,
                signInAfterSignUp = false
            )
        }
        if (exception is NoSubscriptionException) {
            mutableUiState.update { uiState ->
                uiState.copy(showExpiredSubscriptionDialog = true)
            }
        } else {
            handleSignInError(exception)
        }
    }
}
