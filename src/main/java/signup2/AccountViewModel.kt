package signup2

import analytics.events.ClickGoToMivemexCareLp
import analytics.events2.AnalyticsTracker
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui2.BaseViewModel
import auth.ui.state.SignUpNoneUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import ui.event.UiEvent

class AccountViewModel(
    private val mivemexAnalytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Compose state, so composables reading it recompose on every change. It starts as the none
     * state.
     */
    var uiState: SignUpNoneUiState by mutableStateOf(
        SignUpNoneUiState(null)
    )

    /** The care's page, for a company that wants to offer it. */
    fun onPrimaryLinkClick() {
        mivemexAnalytics.track(ClickGoToMivemexCareLp.instance)
        uiState = SignUpNoneUiState(UiEvent(ResourceString(R.string.mivemex_care_url)))
    }

    /** The app's own page, for a practitioner who wants to use it with clients. */
    fun onSecondaryLinkClick() {
        uiState = SignUpNoneUiState(UiEvent(SignUpNoneUiState.defaultText))
    }
}
