package app.waterintake2

import android.content.Context
import app.waterintake.ScheduleDailyUseCase
import privavex.mapping.PrivaVexRepository
import patient.sync.PatientFlowProvider

class WaterIntakeRepository(
    val context: Context,
    val remoteApi: PrivaVexRepository,
    val localDao: ScheduleDailyUseCase,
    val scheduler: PatientFlowProvider
) {

    /**
     * Each value from scheduler.get() feeds WaterIntakeDayLoader, which takes this repository.
     */
    fun fetchGoals() = Gh.j_2(scheduler.get(), WaterIntakeDayLoader(this))

}
