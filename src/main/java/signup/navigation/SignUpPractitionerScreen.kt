/*
 * Shows the practitioner detail form on a Hilt view model scoped to this destination's back stack
 * entry.
 */
package signup.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.form.DetailScreen
import signup2.SignUpAnalyticsViewModel

/** The sign-in graph's practitioner destination: whose practitioner works with the app. */
class SignUpPractitionerScreen(
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // hiltViewModel is called in composition, so it returns the same instance across
        // recompositions of this entry.
        DetailScreen(hiltViewModel<SignUpAnalyticsViewModel>(), modifier)
    }
}
