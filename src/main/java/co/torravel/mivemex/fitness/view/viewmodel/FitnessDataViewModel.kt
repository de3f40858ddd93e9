/*
 * Drives Google sign-in and fitness data sync, and reports to observers through LiveData and a
 * state flow. notifyGoogleSignIn and signInWithGoogle both wait for notificationsSource to be
 * ready. The first then syncs and refreshes fitness data, and the second fetches sign-in options
 * and posts them as an event. Both start observeFitnessEnabled, and each failure from that stream
 * or from their coroutines is posted to errors.
 */
package co.torravel.mivemex.fitness.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torravel.mivemex.base.BaseViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import androidx.lifecycle.viewModelScope
import qg.Event
import s5.NotificationsSource
import ge.FitnessSyncer
import v8.FitnessPermissions
import v8.FitnessRepository
import y9.SignInSource

class FitnessDataViewModel(
    private val signInSource: SignInSource,
    private val fitnessPermissions: FitnessPermissions,
    private val fitnessRepository: FitnessRepository,
    private val fitnessSyncer: FitnessSyncer,
    private val notificationsSource: NotificationsSource
) : BaseViewModel() {

    private val _errors = MutableLiveData<Event<Throwable>>()
    private val _signInOptions = MutableLiveData<Event<GoogleSignInOptions>>()
    private val _resultEvents = MutableLiveData<Event<Boolean>>()
    private val _fitnessEnabled = MutableLiveData<Boolean>(false)
    private val _fitnessState = MutableStateFlow<Any?>(null)
    val fitnessState: StateFlow<Any?> = _fitnessState.asStateFlow()
    val errors: LiveData<Event<Throwable>> = _errors
    val signInOptions: LiveData<Event<GoogleSignInOptions>> = _signInOptions
    val resultEvents: LiveData<Event<Boolean>> = _resultEvents
    val fitnessEnabled: LiveData<Boolean> = _fitnessEnabled

    fun observeFitnessEnabled() {
        // Each call adds another subscription to disposables, and the latest emitted status is
        // mirrored into fitnessEnabled, which starts at false.
        fitnessRepository.fitnessEnabledStatus()
            .subscribe({
                _fitnessEnabled.value = it
            }, {
                _errors.value = Event(it)
            }).addTo(disposables)
    }

    fun notifyGoogleSignIn() {
        // Catches failures of awaitReady and sync, and if sync fails, refreshData never starts.
        val handler = CoroutineExceptionHandler { _, exception ->
            _errors.value = Event(exception)
        }
        // Observation starts at once, before awaitReady, unlike in signInWithGoogle.
        observeFitnessEnabled()

        viewModelScope.launch(handler) {
            notificationsSource.awaitReady()
            fitnessSyncer.sync().await()

            // Refresh starts only after sync completes. It runs in a separate coroutine that also
            // uses handler.
            viewModelScope.launch(handler) { fitnessSyncer.refreshData() }
        }
    }

    fun signInWithGoogle() {
        val handler = CoroutineExceptionHandler { _, exception ->
            _errors.value = Event(exception)
        }
        viewModelScope.launch(handler) {
            notificationsSource.awaitReady()

            // Here observation waits until notifications are ready, so a failing awaitReady skips
            // it.
            observeFitnessEnabled()

            // If fetching options throws, nothing is posted to signInOptions and the handler posts
            // the error instead.
            val options = signInSource.signInOptions()

            _signInOptions.value = Event(options)
        }
    }
}
