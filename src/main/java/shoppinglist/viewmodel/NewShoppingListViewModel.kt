/*
 * Creates a shopping list for the remote patient and reports progress through one state flow. Each
 * request first puts the loader into its loading form. A loaded result logs two analytics events
 * and publishes the new list to open, a retryable failure stores a retry callback, and any other
 * failure shows the no-server state. The preset path is an RxJava chain whose subscription joins
 * the inherited disposables; the empty-list path runs the same request as a coroutine awaiting the
 * Rx types. Service errors become results through the repository's result mapper, and anything
 * left over reaches showError.
 */
package shoppinglist.viewmodel

import analytics.events.AnalyticsAction
import analytics.events.ClickShoppingListAction
import analytics.events.FirebaseEventLogger
import analytics.events2.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.shoppinglist.network.CreateShoppingListRequest
import app.conversation2.ResultMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import mealplan.data.manager.MealPlanManager
import app.data.model2.ListEntry
import app.patient2.PatientDataSource
import shoppinglist.ShoppingListRepository
import shoppinglist.ShoppingListResult
import shoppinglist.naming.LabelFormatter
import shoppinglist.state.NewShoppingListUiState
import shoppinglist.state.OpenShoppingList
import shoppinglist.state.ShimmerUiState

class NewShoppingListViewModel(
    private val repository: ShoppingListRepository,
    private val patientSession: PatientDataSource,
    private val analytics: FirebaseEventLogger,
    private val mivemexAnalytics: AnalyticsTracker,
    internal val preferences: MealPlanManager,
    private val labelFormatter: LabelFormatter
) : BaseViewModel() {

    /**
     * Internal so that ShowNoServerMessageHandledCoroutine can clear the pending callback; uiState
     * is the read-only view of it.
     */
    internal val mutableUiState = MutableStateFlow(NewShoppingListUiState())
    val uiState: StateFlow<NewShoppingListUiState> = mutableUiState

    private fun showError(throwable: Throwable) {
        // The loader is reset to the no-server form before the throwable is stored, so an error
        // never leaves the loading shimmer showing.
        showNoServerMessage()
        mutableUiState.update {
            it.copy(error = throwable)
        }
    }

    private fun onShoppingListLoaded(shoppingList: ListEntry) {
        // A list without a number of weeks of the meal plan was put together by hand.
        analytics.logEvent(
            "new_shopping_list",
            EventPropertiesWithoutValue("shopping_list", if (shoppingList.groupId == null) "manual_shopping_list" else "auto_shopping_list", "patient_shopping_list")
        )
        mivemexAnalytics.trackWithDefaults(ClickShoppingListAction(AnalyticsAction.SAVE))
        // The open-list event is published from a coroutine in the view model's scope after both
        // analytics calls have run.
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(openShoppingList = OpenShoppingList(shoppingList.recordId, shoppingList.name))
            }
        }
    }

    /**
     * The loader is set to ShimmerUiState(true, true) with options hidden, and the callback is
     * kept in showNoServerMessage until ShowNoServerMessageHandledCoroutine clears it.
     */
    private fun setNavigationEvent(navigationEvent: () -> Unit) {
        mutableUiState.update {
            it.copy(loader = ShimmerUiState(true, true), showOptions = false)
        }
        mutableUiState.update {
            it.copy(showNoServerMessage = navigationEvent)
        }
    }

    /**
     * The preset is used both to format the title and in the create request, so the title appears
     * before the request is sent.
     */
    fun createShoppingList(preset: Int) {
        val name = labelFormatter.format(preset)
        mutableUiState.update {
            it.copy(title = name)
        }
        setLoading()
        val disposable = patientSession.fetchRemotePatient()
            .flatMapSingle { patientId ->
                val requestBody = CreateShoppingListRequest(name, preset)
                (ShoppingListRepository.processShoppingListResponse(repository,
                    repository.service.create(patientId, requestBody)
                        .subscribeOn(Schedulers.io())
                ) as Single<Any>).onErrorResumeNext(ResultMapper(repository, 3) as Function<Throwable, Single<Any>>)
            }
            .subscribe({ shoppingListResult: Any ->
                when (shoppingListResult) {
                    is ShoppingListResult.Loaded -> {
                        onShoppingListLoaded(shoppingListResult.shoppingList)
                    }
                    is ShoppingListResult.Failed -> {
                        if (shoppingListResult.retryable) {
                            // The retry callback re-runs createShoppingList with the same preset.
                            setNavigationEvent(RetryAction(this, preset))
                        } else {
                            showNoServerMessage()
                        }
                    }
                }
            }, { throwable: Throwable ->
                showError(throwable)
            })
        // Kept in the inherited disposables so the subscription can be disposed with the view
        // model.
        disposables.add(disposable)
    }

    fun createEmptyShoppingList() {
        val name = labelFormatter.format(null)
        // Any exception the launched coroutine does not catch, including one from the await below,
        // ends in showError.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> showError(throwable) }
        setLoading()
        viewModelScope.launch(exceptionHandler) {
            // With no patient, the coroutine ends here and the loader stays in the loading form
            // that setLoading set.
            val patientId = patientSession.fetchRemotePatient().awaitSingleOrNull() ?: return@launch
            val requestBody = CreateShoppingListRequest(name)
            val shoppingListResultSingle = (ShoppingListRepository.processShoppingListResponse(repository,
                repository.service.create(patientId, requestBody)
                    .subscribeOn(Schedulers.io())
            ) as Single<Any>).onErrorResumeNext(ResultMapper(repository, 3) as Function<Throwable, Single<Any>>).await()
            when (shoppingListResultSingle) {
                is ShoppingListResult.Loaded -> onShoppingListLoaded(shoppingListResultSingle.shoppingList)
                is ShoppingListResult.Failed -> {
                    if (shoppingListResultSingle.retryable) {
                        // A retry repeats the whole call, including formatting a fresh default
                        // name.
                        setNavigationEvent { createEmptyShoppingList() }
                    } else {
                        showNoServerMessage()
                    }
                }
            }
        }
    }

    /**
     * ShimmerUiState(true, false) with options hidden is the form used while a request is in
     * flight.
     */
    private fun setLoading() {
        mutableUiState.update {
            it.copy(loader = ShimmerUiState(true, false), showOptions = false)
        }
    }

    /**
     * ShimmerUiState(false, true) with options shown is also the base that showError builds on.
     */
    internal fun showNoServerMessage() {
        mutableUiState.update {
            it.copy(loader = ShimmerUiState(false, true), showOptions = true)
        }
    }
}
