package signup2

import app.ui2.BaseViewModel
import auth.ui.state.SignInUiViewModelState
import flow.asFlowSource
import kotlinx.coroutines.flow.MutableStateFlow

class SignInUiViewModel : BaseViewModel() {

    /**
     * Outside code only sees the read-only source, never the mutable flow.
     */
    private val _uiState = MutableStateFlow(SignInUiViewModelState(null))
    val uiState = _uiState.asFlowSource()
}
