/*
 * Forwards each onboarding event from the restrictions form to formIntentToAction on the patient
 * view model.
 */
package signup.navigation

import app.events3.OnboardingEvent
import signup2.SignUpPatientViewModel

class SignUpPatientFormIntentFunction(
    private val viewModel: SignUpPatientViewModel
) : (OnboardingEvent) -> Unit {
    override fun invoke(event: OnboardingEvent) {
        viewModel.formIntentToAction(event)
    }
}
