package signup2

import app.ui2.BaseViewModel
import auth.ui.state.SignInUiViewModelState
import auth.ui.state.SignInUiViewModelState.ResultOption
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import signin.ObserveViewModelCoroutine
import ui.event.UiEvent

class SignInUiViewModel : BaseViewModel() {

    /**
     * Outside code only sees the read-only source, never the mutable flow.
     */
    private val _uiState = MutableStateFlow(SignInUiViewModelState(null))
    val uiState = _uiState.asStateFlow()

    /** The professional signs in with their own account. */
    fun login() = _uiState.update { SignInUiViewModelState(UiEvent(ResultOption.SIGN_IN_WITH_PROFESSIONAL)) }

    /** The professional tries the app as the example patient. */
    fun loginToExample() = _uiState.update { SignInUiViewModelState(UiEvent(ResultOption.SIGN_IN_WITH_PATIENT_EXAMPLE)) }

    /** Hands the chosen option back to the sign-in screen while [activity] is visible. */
    suspend fun observe(activity: SignInWithPatientExampleActivity) = ObserveViewModelCoroutine(activity)()
}
