/*
 * Keeps the sign-up screen's state as Compose state, assignable only inside the class and starting
 * from a null payload, plus the patient sign-up address built from the configured app URL.
 */
package co.torravel.mivemex.session.ui.viewmodel

import analytics.events2.AnalyticsTracker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import co.torravel.mivemex.base.BaseViewModel

import config.Urls

import sessionui.SignUpUiState

class SignUpViewModel(private val mivemexAnalytics: AnalyticsTracker) : BaseViewModel() {
    var uiState by mutableStateOf(SignUpUiState(null))
        private set

    companion object {
        val signUpUrl =
            "${Urls.APP_URL}/accounts/patients/sign_up"
    }
}
