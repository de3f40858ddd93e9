/*
 * Navigation entry that gets an AccountViewModel from Hilt and renders SignUpNoneScreen with it.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.form.SignUpNoneScreen
import signup2.AccountViewModel

class ViewModelScreenRoute(
    val modifier: Modifier,
) {
	@Composable
	operator fun invoke(
		scope: AnimatedContentScope,
		entry: NavBackStackEntry,
	) {
		// The view model is created on first use and reused for as long as the back-stack entry
		// lives.
		SignUpNoneScreen(modifier, hiltViewModel<AccountViewModel>())
	}
}
