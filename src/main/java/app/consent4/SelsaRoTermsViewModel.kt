/*
 * Loads the terms text for one consent type, whose id is read from saved state under
 * "selsaRoTypeId". It fetches on the primary dispatcher and publishes the result to termsState on
 * the main dispatcher.
 */
package app.consent4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui2.BaseViewModel
import co.torravel.mivemex.selsaro.domain.usecases.GetSelsaRoTermsUseCase

class SelsaRoTermsViewModel(
    dispatchers: ServiceProviderImpl,
    private val termsRepository: GetSelsaRoTermsUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val dispatchers: ServiceProvider = dispatchers
    val termsState: MutableState<String> = mutableStateOf(value = "")

    init {
        viewModelScope.launch(context = dispatchers.primary) {
            val id = savedStateHandle.get<Int>("selsaRoTypeId")
            // With no id saved, no fetch happens and termsState keeps its empty initial text.
            val results = if (id != null) {
                termsRepository(id)
            } else {
                null
            }
            withContext(context = dispatchers.main) {
                // A null result also leaves the empty text in place.
                if (results != null) {
                    termsState.value = results
                }
            }
        }
    }
}
