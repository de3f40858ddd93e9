package signup.navigation

import intent.SignUpFormIntent
import kotlin.jvm.functions.Function1
import signup2.SignUpPatientViewModel

/**
 * Adapts the view model's form intent handler into a plain function value for screens.
 */
class FormIntentToActionFunction(
    private val viewModel: SignUpPatientViewModel
) : Function1<SignUpFormIntent, Unit> {
    override fun invoke(p1: SignUpFormIntent) {
        viewModel.formIntentToAction(p1)
    }
}
