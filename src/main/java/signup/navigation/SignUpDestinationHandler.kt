/*
 * Called once per destination by the action that handleNavigationEvent builds. The dashboard
 * destinations start a new task and clear the old one, so no sign-up screens remain beneath them.
 * The provider sign-in and the professional sign-in method choice go through launchers, so their
 * results come back to the screen. Patient sign-up and the sign-up choice stay inside SignInGraph.
 * Any other destination throws IllegalArgumentException.
 */
package signup.navigation

import app.navigation.NavActionHandler
import app.navigation.events2.SignUpDestination
import app.ui.textfield.openUriSafely
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.platform.UriHandler
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity

/**
 * Turns one SignUpDestination into one side effect: open a URI, start an activity, launch for a
 * result, or navigate within the graph.
 */
fun SignUpDestinationHandler(
	event: SignUpDestination,
	uriHandler: UriHandler,
	signInLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
	context: Context,
	intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
	navigator: NavActionHandler,
) {
	// Patient sign-up arguments map by position: externalEntityId becomes sourceCode, and so on.
	// For example, companyId 3 and externalEntityId 5 with the rest null give
	// patient_sign_up?companyId=3&externalEntityIdForSignUp=5.
	when (event) {
		is SignUpDestination.NavigationBrowser -> uriHandler.openUriSafely(event.uri)
		is SignUpDestination.GoogleSignIn -> signInLauncher.launch(event.intent)
		is SignUpDestination.PatientDashboard -> Intent(context, PatientDashboardActivity::class.java).also {
			// NEW_TASK lets the activity start from a Context that may not be an Activity;
			// together with CLEAR_TASK it removes the existing task's activities first.
			it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			// The page extra is added only when the event asks for professional search. Otherwise
			// no page extra is sent.
			if (event.showSydaFen) {
				// Sent as an Int extra under this key.
				it.putExtra("patient_dashboard_activity.extra.page", 7)
			}
			context.startActivity(it)
		}
		is SignUpDestination.ProfessionalDashboard -> Intent(context, ProfessionalDashboardActivity::class.java).also {
			// Uses the same new-task and cleared-task flags as the patient dashboard.
			it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			context.startActivity(it)
		}
		is SignUpDestination.ProfessionalSignInMethodSelection -> intentLauncher.launch(Intent(context, SignInWithPatientExampleActivity::class.java))
		is SignUpDestination.PatientSignUp -> SignInGraph.createSignUpPatientAction(event.externalEntityId, event.partnerExternalId, event.email, event.companyId, event.countryCode, event.faqUrl).let { navigator.navigate(it) }
		is SignUpDestination.SignUp -> navigator.navigate(SignInGraph.SignUpError)
		else -> throw IllegalArgumentException("invalid navigation event $event")
	}
}
