/*
 * Forwards each OnboardingEvent to SignUpPatientViewModel.formIntentToAction; the support page
 * uses it as its event handler.
 */
package signup.navigation

import app.events3.OnboardingEvent
import signup2.SignUpPatientViewModel

class SignUpActionAdapter(
	val viewModel: SignUpPatientViewModel,
) : Function1<OnboardingEvent, Unit> {
	override fun invoke(event: OnboardingEvent) = viewModel.formIntentToAction(event)
}
