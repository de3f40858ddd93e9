/*
 * Hosts the patient menu in a RecyclerView whose adapter sends button and entry clicks to
 * scheduling or professional-search requests. Each request sets an in-progress flag and launches
 * the matching view-model call. The four flags survive recreation through the saved-state bundle.
 * While the view is resumed, the menu reloads and a permissions receiver is registered; that
 * receiver reloads the menu again on each broadcast. View-model observation runs in the view
 * lifecycle scope through ObserveViewModelRunner.
 */
package co.torravel.mivemex.patientmenu.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.analytics.ClickSearchProfessional
import app.dashboard.coroutines.PatientDashboardViewModel
import app.databinding.PatientMenuBinding
import events.MenuEvents
import analytics.events.VisitScreenMenu
import kotlinx.coroutines.launch
import app.patientmenu.HiltPatientMenuFragment
import app.patientmenu.ObserveViewModelRunner
import app.systemevents.BroadcastHelper

class PatientMenuFragment : HiltPatientMenuFragment() {
  internal val viewModel: PatientMenuViewModel by viewModels()
  internal val subscriptionViewModel: PatientDashboardViewModel by activityViewModels()

  /**
   * Non-null only between onCreateView and onDestroyView; onViewCreated relies on this with !!.
   */
  internal var binding: PatientMenuBinding? = null
  /**
   * Built once per fragment, so it outlives each view. The primary action schedules with a fixed
   * menu event, the secondary action searches from the free-appointment widget source, and entry
   * clicks schedule with the entry's own event.
   */
  internal val menuAdapter: PatientMenuAdapter = PatientMenuAdapter(
    object : PatientMenuAdapter.PatientMenuCallbacks {
      override fun onPrimaryAction() {
        requestScheduleAppointment(MenuEvents.MenuEvent.SCHEDULE_MIVEMEX_CARE_APPOINTMENT_MENU)
      }

      override fun onSecondaryAction() {
        ClickSearchProfessional.SearchProfessionalSource.FREE_APPOINTMENT_WIDGET_MENU.apply {
          searchProfessionals(this)
        }
      }
    },
    object : PatientMenuAdapter.EntryClickListener {
      override fun onEntryClick(event: MenuEvents.MenuEvent) {
        requestScheduleAppointment(event)
      }
    }
  )
  /**
   * A single instance, registered in onResume and unregistered in onPause, so broadcasts are
   * handled only while the view is resumed.
   */
  private val permissionReceiver = PermissionBroadcastReceiver()
  /**
   * In this file searchProfessionals sets this flag and requestScheduleAppointment sets
   * manageSubscriptionInProgress; all four are saved and restored under fixed keys.
   */
  internal var searchProfessionalsInProgress = false
  internal var inviteWeelhubInProgress = false
  internal var manageSubscriptionInProgress = false
  internal var contactUsInProgress = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return PatientMenuBinding.inflate(inflater, container, false).also { binding = it }.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the fragment-lived adapter from the RecyclerView that is being destroyed.
    binding?.recyclerView?.adapter = null
    binding = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // These keys must match the ones read in onViewCreated.
    outState.putBoolean("search_professionals_in_progress", searchProfessionalsInProgress)
    outState.putBoolean("invite_weelhub_in_progress", inviteWeelhubInProgress)
    outState.putBoolean("manage_subscription_in_progress", manageSubscriptionInProgress)
    outState.putBoolean("contact_us_in_progress", contactUsInProgress)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Flags are restored before the observation coroutine below is launched.
    savedInstanceState?.let { state ->
      searchProfessionalsInProgress = state.getBoolean("search_professionals_in_progress", false)
      inviteWeelhubInProgress = state.getBoolean("invite_weelhub_in_progress", false)
      manageSubscriptionInProgress = state.getBoolean("manage_subscription_in_progress", false)
      contactUsInProgress = state.getBoolean("contact_us_in_progress", false)
    }
    binding!!.recyclerView.setAdapter(menuAdapter)
    // Tied to the view lifecycle, so it is cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch { ObserveViewModelRunner.run(this@PatientMenuFragment) }
    viewLifecycleOwner.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        // Runs on every resume, so returning from another screen reloads the menu and records
        // another visit.
        override fun onResume(owner: LifecycleOwner) {
          viewModel.loadMenu()
          analytics.track(VisitScreenMenu)
          BroadcastHelper.register(
            requireContext(),
            permissionReceiver,
            "broadcast.permissions_id"
          )
        }
        override fun onPause(owner: LifecycleOwner) {
          BroadcastHelper.unregister(requireContext(), permissionReceiver)
        }
      }
    )
  }

  // Reloads the menu when a permissions broadcast arrives
  inner class PermissionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      viewModel.loadMenu()
    }
  }

  companion object {

    internal fun PatientMenuFragment.searchProfessionals(
      source: ClickSearchProfessional.SearchProfessionalSource
    ) {
      searchProfessionalsInProgress = true
      // The flag is set before launching, and viewModelScope keeps the call running even if the
      // view goes away.
      viewModel.viewModelScope.launch { viewModel.searchForProfessional(source) }
    }

    private fun PatientMenuFragment.requestScheduleAppointment(
      eventSource: MenuEvents.MenuEvent
    ) {
      // Scheduling requests go through the subscription flow, so they set
      // manageSubscriptionInProgress.
      manageSubscriptionInProgress = true
      viewModel.viewModelScope.launch { viewModel.manageSubscription(eventSource) }
    }
  }
}
