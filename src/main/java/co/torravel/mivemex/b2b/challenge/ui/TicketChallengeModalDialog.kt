package co.torravel.mivemex.b2b.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.BaseDialogFragment
import app.callbacks.DialogActionClickListener
import callbacks.observeTicketChallenge
import co.torravel.mivemex.R
import app.databinding.TicketChallengeModalBinding
import kotlinx.coroutines.launch
import app.challenge.viewmodel.TicketChallengeModalViewModel

class TicketChallengeModalDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<TicketChallengeModalViewModel>()
    private var binding: TicketChallengeModalBinding? = null

    override fun getTheme(): Int {
        return R.style.fullScreenDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ticket_challenge_modal, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog can outlive its view, so the binding is released here. It is non-null only
        // between onViewCreated and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TicketChallengeModalBinding.bind(requireView())
        binding!!.button1.setOnClickListener(DialogActionClickListener(this, 0))
        // Observation follows the view lifecycle, so it stops at onDestroyView and starts again
        // with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            observeTicketChallenge(this@TicketChallengeModalDialog)
        }
    }
}
