/*
 * Decides, after goals are stored, whether to run localDao.execute(), by comparing the first
 * completed goal's water intake with the previous one.
 */
package app.waterintake2

import co.torravel.mivemex.waterintakegoal.WaterIntakeGoal
import co.torravel.mivemex.enums.WaterIntake
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Function

class WaterIntakeGoalFilter(
    private val repository: WaterIntakeRepository,
    private val previousWaterIntakeGoal: Notification<WaterIntake>
) : Function<List<WaterIntakeGoal>, Completable> {
    override fun apply(waterIntakeGoals: List<WaterIntakeGoal>) : Completable {
        val previousGoalWaterIntake = previousWaterIntakeGoal.value
        // Only the first completed goal counts; goals with a null endDate are skipped.
        val waterIntake = waterIntakeGoals
            .filter { goal -> goal.endDate != null }
            .map { it.waterIntake }
            .firstOrNull()
        // Notification.value is null for an empty or failed lookup, so any completed goal then
        // triggers execute; a previous X with a first completed X gives Completable.complete().
        return if (waterIntake != null && (previousGoalWaterIntake == null || previousGoalWaterIntake != waterIntake)) {
            repository.localDao.execute()
        } else {
            Completable.complete()
        }
    }
}
