/*
 * Navigation direction from the patient menu to the draft meal plan recipes destination. It
 * carries one flag that defaults to true.
 */
package app.patientmenu

import android.os.Bundle
import androidx.navigation.NavDirections
import co.torravel.mivemex.R

class ToDraftMealPlanRecipesAction(
    val openRecipes: Boolean = true
) : NavDirections {
    override val actionId = R.id.action_patient_menu_to_patient_draft_meal_plan_recipes

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so it reflects the flag's value at that moment.
            val result = Bundle()
            result.putBoolean("open_recipes", this.openRecipes)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToDraftMealPlanRecipesAction) return false

        if (openRecipes != other.openRecipes) return false

        return true
    }

    override fun hashCode(): Int {
        // The values 1231 and 1237 are the hashes java.lang.Boolean uses for true and false, so
        // equal flags always hash equally.
        var result = if (openRecipes) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "ActionPatientMenuToPatientDraftMealPlanRecipes(openRecipes=$openRecipes)"
    }
}
