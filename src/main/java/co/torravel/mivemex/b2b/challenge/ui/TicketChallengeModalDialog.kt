/*
 * Shows a full-screen modal for a ticket challenge, built on Hilt_TicketChallengeModalDialog.
 * After the view is created, it binds the layout, wires button1 to DialogActionClickListener and
 * starts TicketChallengeObserver.observeViewModel in a coroutine tied to the view. The viewModel
 * and binding are public, so code outside the class can reach them.
 */
package co.torravel.mivemex.b2b.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.DialogActionClickListener
import app.callbacks.TicketChallengeObserver
import co.torravel.mivemex.R
import app.databinding.TicketChallengeModalBinding
import kotlinx.coroutines.launch
import app.challenge.viewmodel.TicketChallengeModalViewModel

class TicketChallengeModalDialog : Hilt_TicketChallengeModalDialog() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel by viewModels<TicketChallengeModalViewModel>()
    /**
     * The binding is valid only from onViewCreated until onDestroyView, so code outside the class
     * must check it for null.
     */
    var binding: TicketChallengeModalBinding? = null

    override fun getTheme(): Int {
        return R.style.MivemexTheme_V2_FullScreenDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ticket_challenge_modal, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TicketChallengeModalBinding.bind(requireView())
        // The binding was assigned on the line above, so the !! here always finds a value.
        binding!!.button1.setOnClickListener(DialogActionClickListener(this, 0))
        // Observation stops when the view is destroyed and starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            TicketChallengeObserver(this@TicketChallengeModalDialog).observeViewModel()
        }
    }
}
