/*
 * Exposes SignInViewModel.resetFormState as a plain no-argument function value.
 */
package signup.navigation

import signup2.SignInViewModel

class ResetFormStateAdapter(
	val viewModel: SignInViewModel,
) : Function0<Unit> {
	override fun invoke() = viewModel.resetFormState()
}
