/*
 * Exposes SignInViewModel.clearFormState as a plain no-argument function value.
 */
package signup.navigation

import signup2.SignInViewModel

class ClearFormStateAdapter(
	val viewModel: SignInViewModel,
) : Function0<Unit> {
	override fun invoke() = viewModel.clearFormState()
}
