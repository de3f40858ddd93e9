/*
 * Navigation entry for patient sign-up that gets SignUpPatientViewModel from Hilt and passes it to
 * SignUpPatientScreen.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import signup2.SignUpPatientViewModel

class SignUpRoute(
	val modifier: Modifier,
) {
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
	) {
		// By default, hiltViewModel scopes the view model to the current back-stack entry.
		SignUpPatientScreen(hiltViewModel<SignUpPatientViewModel>(), modifier)
	}
}
