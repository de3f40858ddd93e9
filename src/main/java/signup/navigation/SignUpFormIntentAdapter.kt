package signup.navigation

import intent.SignUpFormIntent
import signup2.SignUpPatientViewModel

class SignUpFormIntentAdapter(
	val viewModel: SignUpPatientViewModel,
) : Function1<SignUpFormIntent, Unit> {
	/**
	 * Forwards every form intent unchanged. The ViewModel decides which action it becomes.
	 */
	override fun invoke(event: SignUpFormIntent) = viewModel.formIntentToAction(event)
}
