package signup.navigation

import app.events3.OnboardingEvent
import signup2.SignUpPatientViewModel

/**
 * Function object that forwards every onboarding event to viewModel.formIntentToAction.
 */
internal class ViewModelEventReference(private val viewModel: SignUpPatientViewModel) : (OnboardingEvent) -> Unit {

    override fun invoke(event: OnboardingEvent) {
        viewModel.formIntentToAction(event)
    }
}
