package app.galbetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.galbetor.ui.GalbeTorSwitchScreen
import app.consent4.SelsaRoTermsViewModel

class GalbeTorComposable(
    private val modifier: Modifier,
    private val onNavigateBack: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Title string resource for the consent type passed as navigation argument
        val selsaRoId = backStackEntry.arguments?.let { bundle ->
            when (bundle.getInt("selsaRoTypeId")) {
                // Only type ids 0 and 1 map to a title, and any other id yields 0. Bundle.getInt
                // returns 0 for a missing key, so a missing id gets the first title.
                0 -> 2132017677
                1 -> 2132017678
                else -> 0
            }
        }

        val viewModel: SelsaRoTermsViewModel = hiltViewModel()
        // Nothing is drawn when the entry has no arguments bundle.
        selsaRoId?.let {
            GalbeTorSwitchScreen(
                title = stringResource(it),
                state = viewModel.termsState.value,
                modifier = modifier,
                onNavigateBack = onNavigateBack
            )
        }
    }
}
