package food.diary

import app.callbacks.ConfigurationLambda
import app.dialog.ScreenLambda
import app.lambdas2.TaggedFunction1
import app.multichoice.SemanticsSwitchLambda
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.enums.MealWrapperStatus
import datepicker.ui.MultiLambda
import java.time.LocalTime

sealed class MealEntry(
    open val time: LocalTime,
    open val mealType: MealType,
) {
    /**
     * Subclasses override time and mealType and pass them to the sealed base constructor.
     */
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
         * Fixed for every Meal and declared in the body, so it takes no part in equals or copy.
         */
        val status = MealWrapperStatus.FOLLOWS_MEAL_PLAN
    }

    companion object {
        @JvmField
        val defaultFactories = Ai.v_2.i(
            ConfigurationLambda(5),
            ScreenLambda(5),
            TaggedFunction1(5),
            SemanticsSwitchLambda(6),
            MultiLambda(6)
        )
    }
}
