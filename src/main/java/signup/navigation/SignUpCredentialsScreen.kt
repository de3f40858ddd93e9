package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.form.AuthScreen
import ui.state2.FloatStateHolder
import androidx.navigation.NavBackStackEntry
import signup2.SignUpPatientViewModel

class SignUpCredentialsScreen(
	val modifier: Modifier,
	val callbacks: FloatStateHolder,
	val viewModel: SignUpPatientViewModel,
) {
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
	) {
		// Only the credentials part of the state is passed down. The screen recomposes when it
		// changes, and input goes back through SignUpCredentialsIntentAdapter.
		AuthScreen(viewModel.stateHolder.collectAsState().value.credentials, SignUpCredentialsIntentAdapter(viewModel), modifier, callbacks)
	}
}
