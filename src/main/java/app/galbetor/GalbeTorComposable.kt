/*
 * Shows the terms of one consent type as a navigation destination. It reads the type id from the
 * back-stack arguments and maps it to a title string resource. It then draws Content with that
 * title and the current terms from a Hilt view model.
 */
package app.galbetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.consent.ui2.Content
import co.torravel.mivemex.R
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
                // Bundle.getInt returns 0 for a missing key, so a bundle without selsaRoTypeId
                // also gets this title.
                0 -> R.string.enum_patient_consent_export_health_data
                1 -> R.string.enum_patient_consent_export_marketing_data
                else -> 0
            }
        }

        val viewModel: SelsaRoTermsViewModel = hiltViewModel()
        // When the entry has no argument bundle, selsaRoId is null and nothing is drawn.
        selsaRoId?.let {
            Content(
                title = stringResource(it),
                terms = viewModel.termsState.value,
                modifier = modifier,
                onNavigateUp = onNavigateBack
            )
        }
    }
}
