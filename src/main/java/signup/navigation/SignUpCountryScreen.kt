/*
 * Renders the country and appointment-language step. It reads the view model's state, starts the
 * country-language load, and sends form events back to the view model.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.form.SignUpPatientCountryScreen
import ui.state2.FloatStateHolder
import androidx.navigation.NavBackStackEntry
import signup2.SignUpPatientViewModel

class SignUpCountryScreen(
	val modifier: Modifier,
	val callbacks: FloatStateHolder,
	val viewModel: SignUpPatientViewModel,
) {
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
	) {
		val state = viewModel.stateHolder.collectAsState()
		// Keyed on Unit, so the load runs once on entering composition, not on every
		// recomposition.
		LaunchedEffect(Unit) { CountryLanguageEffect(viewModel) }
		// Only the country-and-language part of the state is passed down.
		SignUpPatientCountryScreen(state.value.countryAndAppointmentLanguageUiState, modifier, SignUpFormIntentAdapter(viewModel), callbacks)
	}
}
