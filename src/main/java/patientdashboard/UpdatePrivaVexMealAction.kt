/*
 * Navigation directions to the update_meal_from_diary action, packing six meal fields into a new
 * Bundle on each getArguments call, each under its property's own name.
 */
package patientdashboard

import android.os.Bundle
import androidx.navigation.NavDirections

data class UpdatePrivaVexMealAction(
    val fromUnvalidatedMealId: Long,
    val dateInUtcMillis: Long,
    val subtitle: String?,
    val fromPrivaVexMealId: Long,
    val mealTypeId: Int,
    val dateTimeInUtcMillis: Long
) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("fromUnvalidatedMealId", fromUnvalidatedMealId)
        putLong("dateInUtcMillis", dateInUtcMillis)
        // subtitle is nullable, and Bundle.putString stores a null value under the key as it is.
        putString("subtitle", subtitle)
        putLong("fromPrivaVexMealId", fromPrivaVexMealId)
        putInt("mealTypeId", mealTypeId)
        putLong("dateTimeInUtcMillis", dateTimeInUtcMillis)
    }

    override fun getActionId(): Int = R.id.update_meal_from_diary

    /**
     * Every value is written into the text, so two instances with equal fields give the same
     * string, matching data-class equality.
     */
    override fun toString(): String =
        "ActionPatientDashboardHomeToPatientUpdatePrivaVexMeal(fromUnvalidatedMealId=$fromUnvalidatedMealId" +
            ", dateInUtcMillis=$dateInUtcMillis, subtitle=$subtitle, fromPrivaVexMealId=$fromPrivaVexMealId" +
            ", mealTypeId=$mealTypeId, dateTimeInUtcMillis=$dateTimeInUtcMillis)"
}
