package auth.ui.state

import ui.event.UiEvent

/**
 * The professional's sign-in choice: [resultOptionEvent] carries the chosen way in once it is made,
 * and the screen hands it back to the sign-in screen under "result_option".
 */
data class SignInUiViewModelState(val resultOptionEvent: UiEvent<ResultOption>?) {

    enum class ResultOption {
        SIGN_IN_WITH_PROFESSIONAL,
        SIGN_IN_WITH_PATIENT_EXAMPLE
    }
}
