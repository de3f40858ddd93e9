package app.recipe.inject

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the recipe screen: the recipe to show, under the key that RecipeDirections
 * puts in the bundle.
 */
class RecipeFragmentArgs(
  val recipeId: Long
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeFragmentArgs) return false
    return this.recipeId == other.recipeId
  }

  override fun hashCode(): Int = (this.recipeId xor (this.recipeId ushr 32)).toInt()

  override fun toString(): String = "RecipeFragmentArgs(recipeId=$recipeId)"

  public companion object {
    /**
     * @return this fragment's arguments represented as a [RecipeFragmentArgs] object.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecipeFragmentArgs {
      bundle.classLoader = RecipeFragmentArgs::class.java.classLoader
      // The recipe id has no default: the screen can't open without one.
      if (!bundle.containsKey("recipeId")) {
        throw IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue")
      }
      return RecipeFragmentArgs(bundle.getLong("recipeId"))
    }
  }
}
