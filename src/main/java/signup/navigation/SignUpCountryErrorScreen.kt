package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.form.SupportPage
import androidx.navigation.NavBackStackEntry
import signup2.SignUpPatientViewModel

class SignUpCountryErrorScreen(
	val viewModel: SignUpPatientViewModel,
	val modifier: Modifier,
) {
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
	) {
		// Recomposes when the support email in the state changes. Page events go back through
		// SignUpActionAdapter.
		SupportPage(modifier, viewModel.stateHolder.collectAsState().value.supportEmail, SignUpActionAdapter(viewModel))
	}
}
