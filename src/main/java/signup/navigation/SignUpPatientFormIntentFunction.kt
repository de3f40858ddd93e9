package signup.navigation

import intent.SignUpFormIntent
import kotlin.jvm.functions.Function1
import signup2.SignUpPatientViewModel

/**
 * Forwards restrictions form intents to the patient sign-up view model.
 */
class SignUpPatientFormIntentFunction(
    private val viewModel: SignUpPatientViewModel
) : Function1<SignUpFormIntent, Unit> {
    override fun invoke(p1: SignUpFormIntent) {
        viewModel.formIntentToAction(p1)
    }
}
