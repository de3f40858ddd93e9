/*
 * Forwards each country-screen OnboardingEvent unchanged to
 * SignUpPatientViewModel.formIntentToAction.
 */
package signup.navigation

import app.events3.OnboardingEvent
import signup2.SignUpPatientViewModel

class SignUpFormIntentAdapter(
	val viewModel: SignUpPatientViewModel,
) : Function1<OnboardingEvent, Unit> {
	override fun invoke(event: OnboardingEvent) = viewModel.formIntentToAction(event)
}
