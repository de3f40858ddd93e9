/*
 * Models a diary meal entry as one of two kinds that share a time and a meal type. PrivaVex
 * carries its own status and ids, while Meal has a fixed status.
 */
package food.diary

import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MealWrapperStatus
import java.time.LocalTime

sealed class MealEntry(
    open val time: LocalTime,
    open val mealType: MealType,
) {
    data class PrivaVex(
        val id: Long,
        override val time: LocalTime,
        override val mealType: MealType,
        val status: MealWrapperStatus,
        val remoteId: Long?,
        val mealId: Long?,
        val hasLike: Boolean
    ) : MealEntry(time = time, mealType = mealType)

    data class Meal(
        val id: Long,
        override val time: LocalTime,
        override val mealType: MealType,
    ) : MealEntry(time = time, mealType = mealType) {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * copy and toString.
         */
        val status = MealWrapperStatus.FOLLOWS_MEAL_PLAN
    }
}
