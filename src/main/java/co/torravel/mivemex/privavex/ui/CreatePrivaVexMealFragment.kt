/*
 * Lets the patient pick a new diary meal's time and type, then opens the meal editor. The view
 * model's state feeds a Compose screen. When the state carries a navigation event, the event is
 * turned into editor arguments and navigated to once the view is started, and the view model is
 * told the event was consumed.
 */
package co.torravel.mivemex.privavex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nutrition.ui.ScreenWithTitle
import app.theme.AppTheme
import app.ui.event.EventEffect
import co.torravel.mivemex.R
import java.time.ZoneOffset
import privavex.ui.host.ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal
import privavex.ui.host.CreatePrivaVexMealFragmentArgs
import privavex.ui.host.CreatePrivaVexMealFragmentBase
import privavex.viewmodel.CreatePrivaVexMealViewModel

/**
 * A new diary meal: its time and type are chosen here, then the meal editor opens for that type
 * and date-time (in UTC millis, as the editor reads them).
 */
class CreatePrivaVexMealFragment : CreatePrivaVexMealFragmentBase() {
    private val args by navArgs<CreatePrivaVexMealFragmentArgs>()
    private val viewModel by viewModels<CreatePrivaVexMealViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view lifecycle, not with the fragment, so a
        // fragment kept on the back stack drops its composition when its view is destroyed and
        // builds a new one with the next view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // A ComposeView needs an id of its own to save and restore its composition's saved state.
        id = R.id.composable_create_food_diary_meal
        setContent {
            AppTheme.themedSurface {
                val state = viewModel.uiState.collectAsState().value
                // The event's local date-time is read as if it were UTC: a meal at 08:30 gives the
                // millis of 08:30 UTC that day, whatever the device's zone. The ids and
                // dateInUtcMillis are -1L because the meal is new, as PrivaVexScreen also passes
                // -1L for the id it does not use.
                EventEffect(state.processNavigationEvent, viewModel::onNavigationEventConsumed) { event ->
                    val directions = ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal(
                        mealTypeId = event.mealType.code,
                        dateTimeInUtcMillis = event.dateTime.toInstant(ZoneOffset.UTC).toEpochMilli(),
                        fromPrivaVexMealId = -1L,
                        fromUnvalidatedMealId = -1L,
                        dateInUtcMillis = -1L,
                        subtitle = args.subtitle.orEmpty(),
                    )
                    // Waits until the view lifecycle is at least STARTED, so the navigation is not
                    // run while the view is stopped.
                    viewLifecycleOwner.withStarted { findNavController().navigate(directions) }
                }
                // The same subtitle argument titles this screen; the up arrow pops back instead of
                // going to the editor.
                ScreenWithTitle(
                    uiState = state,
                    title = args.subtitle.orEmpty(),
                    onIntent = viewModel::onIntent,
                    onNavigationUp = { findNavController().navigateUp() },
                )
            }
        }
    }
}
