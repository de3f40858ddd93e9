/*
 * Adapts the patient view model's formIntentToAction into the callback the objectives form invokes
 * per event.
 */
package signup.navigation

import app.events3.OnboardingEvent
import signup2.SignUpPatientViewModel

class ObjectivesFormIntentFunction(
    private val viewModel: SignUpPatientViewModel
) : (OnboardingEvent) -> Unit {
    override fun invoke(event: OnboardingEvent) {
        viewModel.formIntentToAction(event)
    }
}
