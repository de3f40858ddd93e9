/*
 * Navigation action to the patient recipe screen that carries one recipe id under the camelCase
 * key recipeId. Equality and hashing use only that id.
 */
package app.di

import android.os.Bundle
import co.torravel.mivemex.R

public class RecipeDirections(
    public val recipeId: Long,
) : androidx.navigation.NavDirections {
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("recipeId", this.recipeId)
        return result
    }

    public override val actionId: Int get() = R.id.action_global_patient_recipe

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeDirections) return false
        if (this.recipeId != other.recipeId) return false
        return true
    }

    /**
     * Long.hashCode xors the high and low 32-bit halves, so id 5 hashes to 5 and id -1 hashes to
     * 0.
     */
    public override fun hashCode(): Int = this.recipeId.hashCode()

    public override fun toString(): String = "ActionGlobalPatientRecipe(recipeId=$recipeId)"
}
