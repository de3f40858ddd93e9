/*
 * Forwards every onboarding event it receives to SignUpPatientViewModel.formIntentToAction,
 * exposing that handler as a one-argument function.
 */
package signup.navigation

import app.events3.OnboardingEvent
import kotlin.jvm.functions.Function1
import signup2.SignUpPatientViewModel

class FormIntentToActionFunction(
    private val viewModel: SignUpPatientViewModel
) : Function1<OnboardingEvent, Unit> {
    override fun invoke(event: OnboardingEvent) {
        viewModel.formIntentToAction(event)
    }
}
