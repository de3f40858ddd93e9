package co.torravel.mivemex.conversation.view.ui.patient

import analytics.events.VisitScreenConversationsEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.systemevents.BroadcastHelper
import co.torravel.mivemex.R
import databinding.FragmentPatientConversationsBinding
import app.ui3.BottomSpacingDecoration
import app.conversation.injection.InjectedFragment
import app.conversation.injection.PatientConversationsAdapter
import kotlinx.coroutines.launch
import theme.themeColor
import conversation.viewmodel.PatientConversationsViewModel

class PatientConversationsFragment : InjectedFragment() {

  private var binding: FragmentPatientConversationsBinding? = null
  private val viewModel by viewModels<PatientConversationsViewModel>()
  private val adapter = PatientConversationsAdapter()
  private val patientUpdateReceiver = PatientUpdateReceiver()
  /**
   * This is a second PatientUpdateReceiver instance, because each registration below is tied to
   * its own action and unregistered separately.
   */
  private val permissionsReceiver = PatientUpdateReceiver()
  private val conversationsUpdateReceiver = ConversationsUpdateReceiver()

  // Scrolls back to the top when items are inserted at the start of the list
  private val scrollObserver = object : RecyclerView.g_2() {
    override fun d(positionStart: Int, itemCount: Int) {
      if (positionStart == 0) binding!!.recyclerView.i0(0)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentPatientConversationsBinding.inflate(layoutInflater)
    return binding!!.root
  }

  override fun onDestroyView() {
    // The adapter is a fragment field and outlives the view, while scrollObserver dereferences
    // binding!!, so this call has to come before binding is cleared.
    adapter.y(scrollObserver)
    // Clearing the adapter stops the destroyed RecyclerView from staying attached to the adapter
    // that lives on.
    binding!!.recyclerView.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.apply {
      topNav.setupWithNavController(findNavController())
      with(this.topNav.topBar) {
        m(R.menu.menu_chat)
        setOnMenuItemClickListener { onOptionsItemSelected(it) }
      }
      topNav.topBar.menu.findItem(R.id.action_invite_patient).isVisible = false
      adapter.v(scrollObserver)
      recyclerView.adapter = adapter
      adapter.setCallback { conversation -> viewModel.onConversationClicked(conversation) }
      recyclerView.i(BottomSpacingDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_20)))

      swipeRefresh.setColorSchemeColors(swipeRefresh.themeColor(R.attr.colorSecondary))
    }
    // This is collected without repeatOnLifecycle, so the adapter keeps receiving lists while
    // stopped, until the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch { viewModel.conversations.collect { adapter.setItems(it) } }
    viewLifecycleOwner.lifecycleScope.launch {
      // This block runs again on every return to STARTED. Both jobs go to viewModelScope, so
      // leaving STARTED does not cancel them.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.checkPermissions() } }
        launch { viewModel.viewModelScope.launch { viewModel.invalidateConversations() } }
      }
    }
    // Receivers only listen while the view is resumed
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        analyticsTracker.trackScreen(VisitScreenConversationsEvent)
        // The screen is tracked on every resume, not once per view. Each register here is paired
        // with an unregister in onPause.
        BroadcastHelper.register(context, patientUpdateReceiver, "service.patient.update")
        BroadcastHelper.register(context, permissionsReceiver, "broadcast.permissions_id")
        BroadcastHelper.register(context, conversationsUpdateReceiver, "conversations.update")
      }

      override fun onPause(owner: LifecycleOwner) {
        BroadcastHelper.unregister(context, patientUpdateReceiver)
        BroadcastHelper.unregister(context, permissionsReceiver)
        BroadcastHelper.unregister(context, conversationsUpdateReceiver)
      }
    })
  }

  /**
   * This class is inner so it can reach the fragment's viewModel. The work goes to viewModelScope,
   * so it is not tied to the onReceive call.
   */
  inner class PatientUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.checkPermissions() }
    }
  }

  inner class ConversationsUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      viewModel.viewModelScope.launch { viewModel.invalidateConversations() }
    }
  }
}
