/*
 * Holds the example sign-in screen's state, starting with a null payload; uiState stays publicly
 * writable, while uiStateFlow gives readers a read-only view.
 */
package co.torravel.mivemex.session.ui.viewmodel

import co.torravel.mivemex.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import sessionui.SignInWithPatientExampleUiState

class SignInWithPatientExampleViewModel : BaseViewModel() {
    val uiState: MutableStateFlow<SignInWithPatientExampleUiState> =
        MutableStateFlow(SignInWithPatientExampleUiState(null))
    val uiStateFlow = uiState.asStateFlow()
}
