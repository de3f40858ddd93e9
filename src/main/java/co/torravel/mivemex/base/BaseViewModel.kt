/*
 * Gives every view model a shared loading flag for data binding and a CompositeDisposable that
 * onCleared clears, so Rx subscriptions added by subclasses end with the view model. The
 * companion's logUnexpectedError is the common filter applied before an error reaches crash
 * reporting.
 */
package co.torravel.mivemex.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutPermissionException
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutSubscriptionException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.isNetworkError
import errors.isServerError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.CancellationException

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    val loading = ObservableBoolean()
    val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear disposes all held subscriptions but leaves the container usable, unlike dispose.
        disposables.clear()
    }

    fun setLoading(loading: Boolean) {
        this.loading.set(loading)
    }

    companion object {
        // Reports to the crash reporter only errors that are neither network nor server errors
        // and whose exact class is not one of the expected ones.
        fun logUnexpectedError(throwable: Throwable) {
            val expectedErrors = listOf(
                CancellationException::class,
                ConfirmAppointmentWithoutSubscriptionException::class,
                ConfirmAppointmentWithoutPermissionException::class
            )
            if (!throwable.isNetworkError() && !throwable.isServerError()) {
                // The check compares exact classes, so a subclass of CancellationException is
                // still reported.
                if (expectedErrors.none { throwable::class == it }) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }
    }
}
