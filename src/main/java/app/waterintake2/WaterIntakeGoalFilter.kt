package app.waterintake2

import app.waterintake.data.WaterIntakeGoal
import co.torravel.mivemex.enums.WaterIntake

class WaterIntakeGoalFilter(
    private val repository: WaterIntakeRepository,
    private val previousWaterIntakeGoal: xh.l_2<WaterIntake>
) : yh.g_2<List<WaterIntakeGoal>, xh.a_2> {
    override fun apply(waterIntakeGoals: List<WaterIntakeGoal>) : xh.a_2 {
        val previousGoalWaterIntake = previousWaterIntakeGoal.a()
        // Only the first completed goal counts; goals with null completedAt are skipped.
        val waterIntake = waterIntakeGoals
            .filter { goal -> goal.completedAt != null }
            .map { it.waterIntake }
            .firstOrNull()
        // Runs localDao only when a completed goal exists and differs from the previous goal or
        // none was set.
        return if (waterIntake != null && (previousGoalWaterIntake == null || previousGoalWaterIntake != waterIntake)) {
            repository.localDao.execute()
        } else {
            Eh.c_2.m
        }
    }
}
