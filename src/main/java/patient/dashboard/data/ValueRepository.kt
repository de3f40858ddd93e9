package patient.dashboard.data

import app.mivemex.jobs.GoalSource
import Gh.k_2
import Gh.p_2
import patient.sync.PatientFlowProvider

internal class ValueRepository(
    val dataSource: GoalSource,
    val store: PatientFlowProvider,
) {
    /**
     * Pairs the patient flow with an IndexedLoader over this same repository.
     */
    fun load(): p_2<Any> = k_2(store.patientFlow, IndexedLoader(this))
        .let(::p_2)
}
