package viewmodel2

import analytics.events2.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import app.ui2.BaseViewModel
import kotlinx.coroutines.launch
import navigation.Navigator
import teldetec.TeldeTecDependencies
import teldetec.state.TeldeTecState

/**
 * Loads the professional and the review categories for the review screen. The state lives in a
 * Compose state object, so reads during composition recompose when setUiState replaces it.
 */
class UiStateViewModel(
    private val profileStore: PatientDataSource,
    private val settingsStore: ServiceProvider,
    private val navigator: Navigator,
    private val mivemexAnalytics: AnalyticsTracker,
    private val resourceProvider: TeldeTecDependencies
) : BaseViewModel() {

    private val uiState = mutableStateOf(TeldeTecState())
    fun getUiState(): TeldeTecState = uiState.value
    fun setUiState(state: TeldeTecState) {
        uiState.value = state
    }

    val pendingItems: MutableList<TeldeTecItem> = mutableListOf()

    init {
        // These two loads are launched side by side with no ordering between them, so either one
        // may update the state first.
        viewModelScope.launch(
            block = LoadProfessionalCoroutine(this@UiStateViewModel)
        )

        viewModelScope.launch(
            block = LoadReviewCategoriesCoroutine(this@UiStateViewModel)
        )
    }
}
