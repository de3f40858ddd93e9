/*
 * Gives activities shared error and message display (snackbars, toasts), notification-open
 * tracking and in-app update handling. onResume registers the error broadcast receiver and starts
 * update monitoring; onPause unregisters that receiver and the install-state listener, so the two
 * must stay paired. onCreate starts observing the shared view model in lifecycleScope and handles
 * the launching intent. onNewIntent stores the new intent first, so handleIntent reads it.
 * stateSaved records whether onSaveInstanceState has run since the last onStart or onResume.
 */
package app.shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker
import app.inappupdate2.InAppUpdateViewModel
import app.systemevents.BroadcastHelper.register
import app.systemevents.BroadcastHelper.unregister
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.exceptions.NoNetworkException
import co.torravel.mivemex.util.restclient.ErrorHandler
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit.RetrofitError

abstract class BaseActivity : AppCompatActivity() {
	/**
	 * True only between onSaveInstanceState and the next onStart or onResume; it can be read
	 * outside the class but set only here.
	 */
	internal var stateSaved = false
		private set
	private val viewModel by viewModels<SharedViewModel>()
	/** The shared view model for SharedViewModelObserver; viewModel stays private so that subclasses keep their own. */
	internal val sharedViewModel: SharedViewModel get() = viewModel
	val dataViewModel by viewModels<InAppUpdateViewModel>()

	@Inject public lateinit var firebaseAnalyticsService: EventLogger
	@Inject public lateinit var mivemexAnalytics: AnalyticsTracker

	/** The analytics tracker, as subclasses ask for it. */
	fun getAnalytics(): AnalyticsTracker = mivemexAnalytics
	@Inject public lateinit var errorHandler: ErrorHandler
	private val errorReceiver = ErrorReceiver()

	inner class ErrorReceiver() : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// A broadcast without the resource extra falls back to the generic service error text.
			val errorResId = intent.getIntExtra(
				"service.error.res_id",
				R.string.service_error_title
			)
			onErrorResource(errorResId)
		}
	}

	/**
	 * RetrofitException HTTP errors show the server error, network and unexpected ones the service
	 * error; a null kind, or any throwable type not listed, shows nothing.
	 */
	open fun handleError(throwable: Throwable) {
		when (throwable) {
			is RetrofitError -> showErrorSnackbar(errorHandler.getErrorResId(throwable))
			is RetrofitException -> {
				when (throwable.kind) {
					RetrofitException.Kind.HTTP -> showErrorSnackbar(R.string.server_error_title)

					RetrofitException.Kind.NETWORK, RetrofitException.Kind.UNEXPECTED -> showErrorSnackbar(
						R.string.service_error_title
					)

					null -> Unit
				}
			}

			is NoNetworkException -> showErrorSnackbar(R.string.server_error_title)
		}
	}

	/**
	 * By default, broadcast errors are ignored; subclasses override this to show them.
	 */
	open fun onErrorResource(@StringRes errorResId: Int) = Unit

	open fun getSnackbarAnchorView(): View? = null

	fun handleIntent() {
		intent?.let {
			if (it.hasExtra("param_from_notification_id")) {
				// hasExtra has already been checked, so -1 appears only when the extra is not an
				// int.
				val notificationId = it.getIntExtra("param_from_notification_id", -1)
				val tag = it.getStringExtra("param_from_notification_tag")
				val eventProperties =
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						it.getParcelableExtra(
							"param_track_notification_event_properties",
							EventProperties::class.java
						)
					} else {
						@Suppress("DEPRECATION")
						it.getParcelableExtra<Parcelable>(
							"param_track_notification_event_properties"
						) as? EventProperties<*>
					}
				viewModel.trackOpenNotificationEvent(notificationId, tag, eventProperties)
			}
			// Every intent goes to analytics, not only those opened from a notification.
			mivemexAnalytics.handleIntent(it)
		}
	}

	fun showErrorSnackbar(@StringRes message: Int) {
		showSnackbar(message, NO_SNACKBAR_ACTION, NoOpClickListener())
	}

	fun showSnackbar(
		@StringRes message: Int,
		@StringRes action: Int,
		actionListener: View.OnClickListener?
	) {
		// The !! throws if the content view is not found.
		val view = findViewById<View>(android.R.id.content)!!
		val snackbar =
			Snackbar.make(view, view.resources.getText(message), 5000)
		snackbar.setAnchorView(getSnackbarAnchorView())
		// An action of 0 (NO_SNACKBAR_ACTION) adds no button, which is how showErrorSnackbar gets
		// a snackbar with only the message.
		if (action != 0) {
			snackbar.setAction(snackbar.context.getText(action), actionListener)
		}
		snackbar.show()
	}

	/**
	 * Installs the update that the in-app update flow has downloaded; the app restarts.
	 */
	fun updateAppSimpleVersion() {
		dataViewModel.appUpdateManager.completeUpdate()
	}

	/** A short snackbar with the given text, above the anchor view when there is one. */
	fun showMessage(message: CharSequence) {
		val view = findViewById<View>(android.R.id.content)!!
		Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply {
			anchorView = getSnackbarAnchorView()
		}.show()
	}

	open fun showToast(message: CharSequence) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

	override fun onCreate(state: Bundle?) {
		super.onCreate(state)
		lifecycleScope.launch {
			SharedViewModelObserver(
				this@BaseActivity
			).observe()
		}
		handleIntent()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// handleIntent reads intent, so the new one must be stored before it runs.
		setIntent(intent)
		handleIntent()
	}

	override fun onPause() {
		super.onPause()
		// This is unregistered here because it was registered in onResume, so error broadcasts are
		// received only while the activity is resumed.
		unregister(this, this.errorReceiver)
		dataViewModel.appUpdateManager.unregisterListener(dataViewModel.installStateListener)
	}

	override fun onResume() {
		super.onResume()
		register(this, errorReceiver, "broadcast.error_id")
		// Returning to the foreground means the saved state no longer applies.
		stateSaved = false
		dataViewModel.startUpdateMonitoring()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		stateSaved = true
	}

	override fun onStart() {
		super.onStart()
		stateSaved = false
	}

	/**
	 * A placeholder for snackbar calls that need a listener but have no action.
	 */
	protected class NoOpClickListener : View.OnClickListener {
		override fun onClick(v: View?) {
		}
	}

	public companion object {
		const val NO_SNACKBAR_ACTION = 0
	}
}
