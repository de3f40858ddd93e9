package patient.dashboard.data

import app.mivemex.jobs.GoalSource
import io.reactivex.rxjava3.core.Completable
import patient.sync.PatientFlowProvider

internal class ValueRepository(
    val dataSource: GoalSource,
    val store: PatientFlowProvider,
) {
    /**
     * Syncs the goals of the patient that the patient flow gives, through an IndexedLoader over
     * this same repository; without a patient it completes at once.
     */
    fun load(): Completable = store.patientFlow.flatMapSingle(IndexedLoader(this)).ignoreElement()
}
