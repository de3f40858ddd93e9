package signup.navigation

import app.events3.OnboardingEvent
import kotlin.jvm.functions.Function1
import signup2.SignUpPatientViewModel

/**
 * Forwards restrictions form intents to the patient sign-up view model.
 */
class SignUpPatientFormIntentFunction(
    private val viewModel: SignUpPatientViewModel
) : Function1<OnboardingEvent, Unit> {
    override fun invoke(p1: OnboardingEvent) {
        viewModel.formIntentToAction(p1)
    }
}
