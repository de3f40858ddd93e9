/*
 * Fragment base: it injects analytics and an event logger, sends errors to the SharedViewModel
 * scoped to the activity, and shows snackbars on the activity's content view. When the host is a
 * BaseActivity, each snackbar is anchored to the view that activity supplies. Every helper calls
 * requireActivity or requireContext, so it must run only while the fragment is attached.
 */
package app.ui2

import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.email.emailIntent
import app.shared.BaseActivity
import app.shared.SharedUiState
import app.shared.SharedViewModel
import co.torravel.mivemex.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.update

abstract class BaseFragment : Fragment() {

	@Inject
	lateinit var analytics: AnalyticsTracker

	@Inject
	internal var appSettings: EventLogger? = null

	/** Private, so that subclasses keep their own viewModel (about 20 fragments declare one). */
	private val viewModel: SharedViewModel by activityViewModels()

	/**
	 * Replaces the shared state with a new SharedUiState built from this throwable, dropping the
	 * previous value; subclasses may override.
	 */
	internal open fun emitError(throwable: Throwable) {
		viewModel.mutableState.update { SharedUiState(throwable = throwable) }
	}

	internal fun copySupportEmail(supportEmail: String) {
		// Tries an email intent first; only when emailIntent returns false is the address copied
		// to the clipboard.
		if (!requireContext().emailIntent(supportEmail)) {
			val clipboard =
				requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			val clip = ClipData.newPlainText(getString(R.string.support), supportEmail)
			clipboard.setPrimaryClip(clip)
			// Android 13 and later show their own clipboard confirmation, so the snackbar appears
			// only on older versions.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				showMessage(getString(R.string.message_email_copied_successfully, supportEmail))
			}
		}
	}

	internal fun showSnackbarWithAction(
		@StringRes messageRes: Int,
		@StringRes actionTextRes: Int,
		listener: View.OnClickListener
	) {
		// Shown for 5000 ms; the action is added only when actionTextRes differs from DEFAULT_CODE
		// (0), so passing 0 gives a message with no button.
		Snackbar.make(
			requireActivity().findViewById<View>(android.R.id.content)!!,
			messageRes,
			5000
		).apply {
			// anchorView is set to null when the host isn't a BaseActivity, which leaves the
			// default placement.
			with(activity as? BaseActivity) {
				anchorView = this?.getSnackbarAnchorView()
			}
			if (actionTextRes != DEFAULT_CODE) setAction(actionTextRes, listener)
		}.show()
	}

	/**
	 * Stays on screen until dismissed.
	 */
	internal fun showIndefiniteSnackbar(listener: View.OnClickListener) = Snackbar.make(
		requireActivity().findViewById<View>(android.R.id.content)!!,
		R.string.add_payment_method_snackbar_message,
		Snackbar.LENGTH_INDEFINITE
	).apply {
		with(activity as? BaseActivity) {
			anchorView = this?.getSnackbarAnchorView()
		}
		setAction(R.string.add_payment_method_snackbar_action_text, listener)
	}.show()

	internal fun showMessage(message: CharSequence) {
		// The duration -1 is Snackbar.LENGTH_SHORT.
		Snackbar.make(requireActivity().findViewById<View>(android.R.id.content)!!, message, -1).apply {
			with(activity as? BaseActivity) {
				anchorView = this?.getSnackbarAnchorView()
			}
		}.show()
	}

	/**
	 * Handler on the main looper, so subclasses can post work to the UI thread.
	 */
	val mainHandler = Handler(Looper.getMainLooper())

	companion object {
		const val DEFAULT_CODE = 0
	}
}
