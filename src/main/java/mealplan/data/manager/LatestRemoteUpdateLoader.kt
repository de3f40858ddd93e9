package mealplan.data.manager

import Ci.b
import java.time.OffsetDateTime
import transition.parseDate

class LatestRemoteUpdateLoader(private val manager: MealPlanManagerImpl, private val mealPlanId: Long) {

    suspend fun getLatestRemoteMealPlanUpdated(): OffsetDateTime? {
        // Null when the response has no updatedAt; otherwise that string is parsed.
        val latestUpdateAt = manager.mealPlanService.getMealPlansLatestUpdateAt(mealPlanId).b()
        return latestUpdateAt.updatedAt?.parseDate()
    }
}
