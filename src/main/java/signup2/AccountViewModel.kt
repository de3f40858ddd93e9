package signup2

import analytics.events2.AnalyticsTracker
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui2.BaseViewModel
import auth.ui.state.SignUpNoneUiState
import auth.ui.state.SignUpUiState

class AccountViewModel(
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Compose state, so composables reading it recompose on every change. It starts as the none
     * state.
     */
    var state: SignUpUiState<*> by mutableStateOf(
        SignUpNoneUiState<Nothing>(null)
    )
}
