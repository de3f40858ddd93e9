/*
 * Groups the context, remote source, localDao and scheduler that the water intake loader, saver
 * and filter read from it; fetchGoals starts the chain.
 */
package app.waterintake2

import android.content.Context
import app.waterintake.ScheduleDailyUseCase
import io.reactivex.rxjava3.core.Completable
import privavex.PrivaVexRepository
import patient.sync.PatientFlowProvider

class WaterIntakeRepository(
    val context: Context,
    val remoteApi: PrivaVexRepository,
    val localDao: ScheduleDailyUseCase,
    val scheduler: PatientFlowProvider
) {

    /**
     * Each value from scheduler.patientFlow feeds WaterIntakeDayLoader, which takes this repository.
     */
    fun fetchGoals(): Completable = scheduler.patientFlow.flatMapCompletable(WaterIntakeDayLoader(this))

}
