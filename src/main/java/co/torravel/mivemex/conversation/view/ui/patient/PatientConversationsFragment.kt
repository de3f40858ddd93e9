/*
 * Shows a patient's conversations as a paged list and lets the patient start a new one by
 * category. The fragment-level adapter outlives each view, so its scroll-to-top observer and its
 * load-state listener are added in onViewCreated and removed in onDestroyView. Load states go to
 * the view model with the current item count. Each time the view reaches STARTED, the view model
 * checks permissions and invalidates the list. From resume to pause, three broadcast receivers
 * repeat those same calls.
 */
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
import androidx.navigation.ui.setupWithNavController
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import app.systemevents.BroadcastHelper
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import co.torravel.mivemex.R
import co.torravel.mivemex.databinding.FragmentPatientConversationsBinding
import co.torravel.mivemex.enums.ConversationCategory
import app.ui3.BottomSpacingDecoration
import app.conversation.injection.InjectedFragment
import app.conversation.injection.PatientConversationsAdapter
import kotlinx.coroutines.launch
import app.extensions.resolveColor
import conversation.viewmodel.PatientConversationsViewModel
import conversation.viewmodel.checkPermissions
import conversation.viewmodel.invalidateConversations
import conversation.viewmodel.onLoadStatesUpdated
import conversation.viewmodel.requestNewConversation

class PatientConversationsFragment : InjectedFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so the !! accesses are valid only between
   * those two calls.
   */
  internal var binding: FragmentPatientConversationsBinding? = null
  internal val viewModel by viewModels<PatientConversationsViewModel>()
  internal val adapter = PatientConversationsAdapter()
  private val patientUpdateReceiver = PatientUpdateReceiver()
  /**
   * This is the same receiver class as patientUpdateReceiver, so a permissions broadcast also
   * triggers checkPermissions; it is a separate instance because each receiver is registered on
   * its own action.
   */
  private val permissionsReceiver = PatientUpdateReceiver()
  private val conversationsUpdateReceiver = ConversationsUpdateReceiver()

  // Scrolls back to the top when items are inserted at the start of the list
  private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      // An insert at position 0, such as a conversation added at the head, scrolls to the top; an
      // insert at position 5 leaves the scroll where it is.
      if (positionStart == 0) binding!!.recyclerView.scrollToPosition(0)
    }
  }

  /**
   * Kept in a field so that removeLoadStateListener gets the same reference that was added. With
   * itemCount 0, the view model can tell an empty list from a loaded one.
   */
  private val loadStateListener: (CombinedLoadStates) -> Unit = {
    viewModel.onLoadStatesUpdated(it, adapter.itemCount)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentPatientConversationsBinding.inflate(layoutInflater)
    return binding!!.root
  }

  override fun onDestroyView() {
    // This runs before binding is nulled, because scrollObserver dereferences binding!!.
    adapter.unregisterAdapterDataObserver(scrollObserver)
    adapter.removeLoadStateListener(loadStateListener)
    // Detaching lets the longer-lived adapter drop its hold on the destroyed RecyclerView.
    binding!!.recyclerView.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.apply {
      appBar.topBar.setupWithNavController(findNavController())
      with(this.appBar.topBar) {
        inflateMenu(R.menu.patient_conversations_topbar_menu)
        setOnMenuItemClickListener { onOptionsItemSelected(it) }
      }
      adapter.registerAdapterDataObserver(scrollObserver)
      recyclerView.adapter = adapter
      // Each row opens its conversation itself (the item's onOpenConversation); the load states
      // keep the screen's state (refreshing, empty, starting, error).
      adapter.addLoadStateListener(loadStateListener)
      recyclerView.addItemDecoration(BottomSpacingDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_20)))

      refreshLayout.setColorSchemeColors(refreshLayout.resolveColor(R.attr.colorSecondary))
    }
    // The paging data, the screen state and the open/new-conversation requests, while STARTED.
    viewLifecycleOwner.lifecycleScope.launch { observeViewModel() }
    viewLifecycleOwner.lifecycleScope.launch {
      // The block restarts every time the view reaches STARTED and is cancelled on STOPPED, so
      // each return to the screen re-checks permissions and refreshes the list.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { viewModel.checkPermissions() }
        launch { viewModel.invalidateConversations() }
      }
    }
    // Receivers only listen while the view is resumed
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      // The screen visit is tracked on every resume, not just the first.
      override fun onResume(owner: LifecycleOwner) {
        analytics.track(VisitScreenConversationsEvent)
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

  /** The top bar's "new conversation" item asks for the new conversation's category. */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Any other item falls through to the default handling.
    if (item.itemId != R.id.conversation_patient_home_new_conversation) return super.onOptionsItemSelected(item)
    // The categories a patient may open a conversation on: all but the food diary's.
    val categoryItems = ConversationCategory.valuesWithoutPrivaVex()
    AlertDialog.Builder(requireContext())
      .setTitle(R.string.enum_conversation_category_name)
      .setItems(categoryItems.map { getString(it.stringResId) }.toTypedArray()) { _, which ->
        viewModel.requestNewConversation(categoryItems[which])
      }
      .show()
    // Returning true marks the new-conversation item as handled.
    return true
  }

  /** A failed load or refresh of the list is shown as the screen's error. */
  internal fun handleError(throwable: Throwable) {
    emitError(throwable)
  }

  inner class PatientUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // The intent's contents are ignored; any broadcast on the registered actions just re-runs
      // the permission check.
      viewModel.checkPermissions()
    }
  }

  inner class ConversationsUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Invalidating the conversations makes the paged list reload.
      viewModel.invalidateConversations()
    }
  }
}
