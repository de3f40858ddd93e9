package signup.navigation

import intent.SignUpFormIntent
import signup2.SignUpPatientViewModel

class SignUpActionAdapter(
	val viewModel: SignUpPatientViewModel,
) : Function1<SignUpFormIntent, Unit> {
	/**
	 * Forwards each form intent from the page to the ViewModel unchanged.
	 */
	override fun invoke(event: SignUpFormIntent) = viewModel.formIntentToAction(event)
}
