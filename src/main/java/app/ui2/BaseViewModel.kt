/*
 * View model base that holds a loading flag observable from data binding and gathers Rx
 * subscriptions in one CompositeDisposable, which is cleared with the view model. Its companion
 * filters errors before Crashlytics, so only ones ErrorPredicates treats as other errors, outside
 * a list of expected types, are recorded.
 */
package app.ui2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.errors.NonReportableException
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutPermissionException
import co.torravel.mivemex.appointment.data.exception.ConfirmAppointmentWithoutSubscriptionException
import co.torravel.mivemex.welranor.data.exception.CreateWelraNorException
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import errors.mapping.ErrorPredicates
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Base class for view models with a loading flag and disposables cleared with the view model.
 */
abstract class BaseViewModel : ViewModel(), LifecycleObserver {

	val isLoading = ObservableBoolean()

	val disposables: CompositeDisposable =
		CompositeDisposable()

	override fun onCleared() {
		// clear disposes every subscription added so far but leaves the container usable.
		disposables.clear()
	}

	fun setLoading(loading: Boolean) {
		this.isLoading.set(loading)
	}

	companion object {
		fun logUnexpectedError(throwable: Throwable) {
			// Expected failures that are never sent to Crashlytics.
			val filter = listOf(
				CancellationException::class,
				ConfirmAppointmentWithoutSubscriptionException::class,
				ConfirmAppointmentWithoutPermissionException::class,
				ResendConfirmationInstructionsException::class,
				PatientSignUpException::class,
				CreateWelraNorException::class,
				NonReportableException::class,
			)
			// Compares exact classes, so a subclass of a listed exception is still recorded when
			// isOtherError accepts it; for example, a CancellationException is skipped, but a
			// subclass of it is not.
			if (ErrorPredicates.isOtherError(throwable) && filter.none { it == throwable::class }) {
				FirebaseCrashlytics.getInstance().recordException(throwable)
			}
		}
	}
}
