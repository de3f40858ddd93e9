/*
 * Does the same as SignInActionAdapter: every AuthEvent goes to SignInViewModel.onIntent.
 */
package signup.navigation

import app.events3.AuthEvent
import signup2.SignInViewModel

class SignInIntentAdapter(
	val viewModel: SignInViewModel,
) : Function1<AuthEvent, Unit> {
	override fun invoke(event: AuthEvent) = viewModel.onIntent(event)
}
