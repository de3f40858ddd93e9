package signup.navigation

import intent.SignUpFormIntent
import signup2.SignUpPatientViewModel

class SignUpErrorAdapter(
	val viewModel: SignUpPatientViewModel,
) : Function1<SignUpFormIntent, Unit> {
	/**
	 * Forwards each intent from the credentials screen to the ViewModel unchanged.
	 */
	override fun invoke(event: SignUpFormIntent) = viewModel.formIntentToAction(event)
}
