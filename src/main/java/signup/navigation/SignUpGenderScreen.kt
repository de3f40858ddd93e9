/*
 * Renders the gender step. It collects the view model's state, passes the gender part to
 * SearchScreen, and sends events back through SignUpGenderIntentAdapter.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.form.SearchScreen
import ui.state2.FloatStateHolder
import androidx.navigation.NavBackStackEntry
import signup2.SignUpPatientViewModel

class SignUpGenderScreen(
	val modifier: Modifier,
	val callbacks: FloatStateHolder,
	val viewModel: SignUpPatientViewModel,
) {
	/**
	 * Each recomposition builds a new adapter, which holds only the view model reference.
	 */
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
	) = SearchScreen(modifier, viewModel.stateHolder.collectAsState().value.genderUiState, SignUpGenderIntentAdapter(viewModel), callbacks)
}
