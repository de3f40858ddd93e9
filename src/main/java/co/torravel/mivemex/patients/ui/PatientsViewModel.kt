/*
 * Holds the patient search query, a patient list built from that query by a PatientsPageLoader,
 * and the screen's UI state. At construction it also adds a callback to the shared registry, which
 * runs the repository's invalidator.
 */
package co.torravel.mivemex.patients.ui

import co.torravel.mivemex.base.BaseViewModel
import flowops.FlowOperators
import paging.PageSettings
import patientdata.CallbackRegistry
import patientdata.PatientsRepository
import patientlist.PatientsPageLoader
import stateflow.StateFlowFactory
import uistate.PatientsUiState

class PatientsViewModel(
  val repository: PatientsRepository,
  val lifecycleCallbacks: CallbackRegistry,
) : BaseViewModel() {

  /**
   * Starts as null, before any query has been set.
   */
  val searchQuery = StateFlowFactory.create<String?>(null)

  val patients = FlowOperators.flatMapLatest(
      searchQuery,
      PatientsPageLoader(null, this, PageSettings(30, 15, false, 30, 48))
  )

  val uiState = StateFlowFactory.create(PatientsUiState(0))
  /**
   * Callers outside the class read state, while uiState stays the single writable source.
   */
  val state = FlowOperators.asReadOnly(uiState)

  init {
    // Reloads the patient list whenever a registered callback fires.
    lifecycleCallbacks.callbacks.add {
      repository.invalidator.invalidate()
    }
  }
}
