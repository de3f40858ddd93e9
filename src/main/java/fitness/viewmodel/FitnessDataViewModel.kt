/*
 * Holds the fitness connection screen state as LiveData plus a StateFlow. The state is fed by an
 * Rx connection check and by coroutine-based sign-in steps. observeConnection subscribes to the
 * client check and writes either connected or an error event. signInWithGoogle runs the sync use
 * case, rechecks the connection and then emits sign-in options for the UI. The exception handlers
 * and notifyGoogleSignIn in this package write errorEvents and lastImportTime directly, so those
 * stay mutable outside the class.
 */
package fitness.viewmodel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics2.SetupAnalyticsUseCase
import app.fitness.AccountConfig
import app.fitness.history.FitnessClientFactory
import app.fitness.history.FitnessStreamFactory
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.ui2.BaseViewModel
import app.util.event.Event
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import physicalactivity.usecase.ImportPhysicalActivitiesFromGoogleFitUseCase
import java.time.LocalDateTime

class FitnessDataViewModel(
    val stringProvider: AccountConfig,
    val googleClientProvider:
    FitnessStreamFactory,
    val connectionSource:
    FitnessClientFactory,
    val activityImporter:
    ImportPhysicalActivitiesFromGoogleFitUseCase,
    val syncRunner:
    SetupAnalyticsUseCase
) : BaseViewModel() {

    /**
     * Internal so the package's exception handlers can post failures here; each Event wraps one
     * Throwable.
     */
    internal val errorEvents = MutableLiveData<Event<Throwable>>()

    val errorsLiveData: LiveData<Event<Throwable>> = errorEvents

    private val signInOptionsEvents =
        MutableLiveData<Event<GoogleSignInOptions>>()

    val signInOptionsLiveData:
            LiveData<Event<GoogleSignInOptions>> = signInOptionsEvents

    val signInResultEvents = MutableLiveData<Event<Boolean>>()

    val signInResultLiveData: LiveData<Event<Boolean>> =
        signInResultEvents

    /**
     * Starts false, so observers see disconnected until the first check answers.
     */
    private val connected = MutableLiveData<Boolean>(false)

    val connectedLiveData: LiveData<Boolean> = connected

    /**
     * Null until an import completes; notifyGoogleSignIn then sets it to the current local time.
     */
    val lastImportTime =
        MutableStateFlow<LocalDateTime?>(null)

    val lastImportTimeFlow:
            StateFlow<LocalDateTime?> =
        lastImportTime.asStateFlow()

    // Refreshes the connection state; failures are reported as error events. The check runs on the IO
    // scheduler, so its answer comes back to the main thread, where LiveData is set.
    fun observeConnection() {
        // The first consumer handles the success value and the second handles the error, so one of
        // them fires per subscription.
        val observer = ConsumerSingleObserver<Boolean>(
            Consumer<Boolean> { connected.value = it },
            Consumer<Throwable> { errorEvents.value = Event(it) }
        )
        connectionSource.createClient().observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        // Each call registers a new observer in disposables; earlier subscriptions are not removed
        // here.
        disposables.add(observer)
    }

    fun signInWithGoogle() {
        // A failure in any step skips the rest and goes to SignInExceptionHandler, so options are
        // emitted only after sync and the connection call succeed.
        viewModelScope.launch(SignInExceptionHandler(this)) {
            syncRunner.invoke()
            observeConnection()
            signInOptionsEvents.value =
                Event(stringProvider.getSignInOptions())
        }
    }
}
