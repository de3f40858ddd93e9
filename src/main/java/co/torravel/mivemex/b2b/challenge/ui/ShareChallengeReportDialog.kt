/*
 * Shows a full-screen dialog with a weekly challenge report and reports back to its caller when
 * closed. Once the view exists, it binds the layout, restores a saved in-progress flag, wires two
 * buttons and starts a state observer tied to the view. It then sets loading on the view model and
 * starts three separate view-model coroutines: one loads local last-week data, one loads last-week
 * data under an exception handler, and one tracks that the report was displayed. Every dismissal
 * stores true under "share_report_result_key".
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.BelteDorQueries
import app.callbacks.MultiActionClickListener
import callbacks.ShareDialogActionClickListener
import app.callbacks.ShareDialogStateObserver
import co.torravel.mivemex.R
import app.databinding.ShareChallengeReportBinding
import extensions.setResultValue
import kotlinx.coroutines.launch
import app.challenge.viewmodel.ShareChallengeReportViewModel
import app.challenge.viewmodel.ShareReportExceptionHandler
import app.challenge.viewmodel.ShareReportLoadLastLocalWeekReportDataAction
import app.challenge.viewmodel.ShareReportLoadLastWeekReportDataAction
import app.challenge.viewmodel.ShareReportTrackReportDisplayedAction

class ShareChallengeReportDialog : BelteDorQueries() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<ShareChallengeReportViewModel>()
    /**
     * This is non-null only from onViewCreated until onDestroyView, and the !! uses below rely on
     * that window.
     */
    private var binding: ShareChallengeReportBinding? = null

    /**
     * This flag is kept across recreation in the saved state under
     * "search_professionals_in_progress".
     */
    private var searchInProgress = false

    override fun getTheme(): Int {
        return R.style.fullScreenDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching it, and the binding is built later from
        // requireView in onViewCreated.
        return inflater.inflate(R.layout.share_challenge_report, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the dialog from holding views that have already been
        // destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every way of closing the dialog passes through here, so the caller always receives true.
        setResultValue("share_report_result_key", true)
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("search_professionals_in_progress", searchInProgress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShareChallengeReportBinding.bind(requireView())
        // With no saved state, as on first creation, the flag starts as false.
        searchInProgress = savedInstanceState?.getBoolean("search_professionals_in_progress") ?: false
        binding!!.button.setOnClickListener(MultiActionClickListener(this, 0))

        binding!!.button1.setOnClickListener(ShareDialogActionClickListener(this, 0))
        // The observer is cancelled together with the view, while the view-model launches below
        // keep running.
        viewLifecycleOwner.lifecycleScope.launch {
            ShareDialogStateObserver(this@ShareChallengeReportDialog)
        }
        // Loading is set to true at once, before any of the loaders has started.
        viewModel.setLoading3(true)
        viewModel.viewModelScope.launch { ShareReportLoadLastLocalWeekReportDataAction(viewModel) }
        val shareReportHandler = ShareReportExceptionHandler(viewModel)
        // Only this launch has ShareReportExceptionHandler, so only failures from this load reach
        // it.
        viewModel.viewModelScope.launch(shareReportHandler) {
            ShareReportLoadLastWeekReportDataAction(viewModel)
        }
        // The three launches do not wait on each other, so tracking can run before either load
        // finishes.
        viewModel.viewModelScope.launch {
            ShareReportTrackReportDisplayedAction(viewModel)
        }
    }
}
