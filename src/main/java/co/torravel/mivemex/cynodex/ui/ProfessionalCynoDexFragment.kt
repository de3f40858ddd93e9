/*
 * Shows a Compose screen whose only outgoing action is a one-shot navigation event held in the
 * view model's uiState. When the scaffold sends the MiriDor intent, the fragment logs a search
 * click if a source was saved, then stores a triggered event carrying BEST_FIT. EventEffect reacts
 * by popping the back stack to the patient SydaFen destination for that option. Through onConsumed
 * it also swaps in a consumed event so the same navigation does not repeat.
 */
package co.torravel.mivemex.cynodex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import co.torravel.mivemex.analytics.ClickSearchProfessional
import co.torravel.mivemex.analytics.ClickSearchProfessional.SearchProfessionalSource
import miridor.MiriDor
import co.torravel.mivemex.cynodex.ui.intent.ProfessionalCynoDexIntent
import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import directions.PatientServiceNavDirections
import app.ui.event.EventEffect
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.hilt.HiltFragmentBase
import navigation.ext.popBackStackTo
import screen.ScreenScaffold
import cynodex.ProfessionalCynoDexUiState
import app.theme.AppTheme
import viewmodel.ProfessionalCynoDexViewModel

class ProfessionalCynoDexFragment : HiltFragmentBase() {
    private val viewModel by viewModels<ProfessionalCynoDexViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // together with the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme.themedSurface {
                EventEffect(
                    event = viewModel.uiState.value.navigateToPatientSydaFenEvent,
                    onConsumed = {
                        viewModel.uiState.value = ProfessionalCynoDexUiState(
                            navigateToPatientSydaFenEvent = ConsumedEvent<SydaFenSortOption>(),
                        )
                    },
                ) {
                    // The ComposeView itself is used to find the NavController, which works
                    // because it sits in the fragment's view hierarchy. Here it is the
                    // SydaFenSortOption from the event, and its id is passed to the destination.
                    Navigation.findNavController(this@apply).popBackStackTo(
                        PatientServiceNavDirections.openPatientSydaFen(it.id),
                    )
                }
                // Up simply leaves this screen, unlike the event path, which pops back to a
                // specific destination.
                ScreenScaffold(
                    onNavigateUp = { Navigation.findNavController(this@apply).navigateUp() },
                    onIntent = { intent: ProfessionalCynoDexIntent ->
                        when (intent) {
                            MiriDor -> {
                                // Track the search only when the screen was opened with a known source
                                val sydaFenSource =
                                    viewModel.savedStateHandle.get<SearchProfessionalSource>(
                                        "search_professional_source",
                                    )
                                // With no saved source nothing is tracked, but the navigation
                                // event below is still set.
                                sydaFenSource?.let { source ->
                                    viewModel.analyticsTracker.trackWithDefaults(
                                        ClickSearchProfessional(source),
                                    )
                                }
                                viewModel.uiState.value = ProfessionalCynoDexUiState(
                                    navigateToPatientSydaFenEvent = TriggeredEvent(
                                        SydaFenSortOption.BEST_FIT,
                                    ),
                                )
                            }
                        }
                    },
                )
            }
        }
    }
}
