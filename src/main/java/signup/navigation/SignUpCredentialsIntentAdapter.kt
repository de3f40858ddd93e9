/*
 * Forwards credentials-screen OnboardingEvents to formIntentToAction, the same call the other
 * sign-up adapters make.
 */
package signup.navigation

import app.events3.OnboardingEvent
import signup2.SignUpPatientViewModel

class SignUpCredentialsIntentAdapter(
	val viewModel: SignUpPatientViewModel,
) : Function1<OnboardingEvent, Unit> {
	override fun invoke(event: OnboardingEvent) = viewModel.formIntentToAction(event)
}
