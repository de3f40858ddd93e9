package viewmodel

import analytics.events2.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cynodex.ProfessionalCynoDexUiState

/**
 * The "find a professional" page: the route's arguments (search_professional_source), the tracker the find
 * button reports to, and the page's state, which the fragment replaces and reads in composition.
 */
class ProfessionalCynoDexViewModel(
    val savedStateHandle: SavedStateHandle,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    internal val uiState = mutableStateOf(ProfessionalCynoDexUiState())
}
