/*
 * Describes navigation from the patientPrivaVex destination to the update-meal screen, where every
 * argument is optional. The arguments getter writes all six values, defaults included, so the
 * receiver's containsKey checks succeed and defaulted fields arrive as -1 or null exactly as if
 * they had been left out.
 */
package privavex.ui.host

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Every argument defaults to -1 or null. These are the same values
 * UpdatePrivaVexMealFragmentArgs.fromBundle uses for a missing key, so leaving out an argument
 * here and a missing key arrive identically.
 */
internal class ActionPatientPrivaVexToPatientUpdatePrivaVexMeal(
  public val mealTypeId: Int = -1,
  public val fromPrivaVexMealId: Long = -1.toLong(),
  public val fromUnvalidatedMealId: Long = -1.toLong(),
  public val dateInUtcMillis: Long = -1.toLong(),
  public val dateTimeInUtcMillis: Long = -1.toLong(),
  public val subtitle: String? = null
) : NavDirections {
  public override val actionId: Int =
      app.R.id.action_patientPrivaVex_to_patientUpdatePrivaVexMeal

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // putString with a null subtitle still creates the key;
      // UpdatePrivaVexMealFragmentArgs.fromBundle then reads null, matching its own default.
      result.putString("subtitle", this.subtitle)
      result.putLong("fromPrivaVexMealId", this.fromPrivaVexMealId)
      result.putLong("fromUnvalidatedMealId", this.fromUnvalidatedMealId)
      result.putLong("dateInUtcMillis", this.dateInUtcMillis)
      // Written with putInt to match the receiver's getInt; stored under another type, the typed
      // getter would yield 0, not the -1 default.
      result.putInt("mealTypeId", this.mealTypeId)
      result.putLong("dateTimeInUtcMillis", this.dateTimeInUtcMillis)
      return result
    }

  /**
   * Equality checks every argument, so two actions built with all defaults are equal, and passing
   * any single value other than its default makes them differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ActionPatientPrivaVexToPatientUpdatePrivaVexMeal) return false

    if (this.subtitle != other.subtitle) return false
    if (this.fromPrivaVexMealId != other.fromPrivaVexMealId) return false
    if (this.fromUnvalidatedMealId != other.fromUnvalidatedMealId) return false
    if (this.dateInUtcMillis != other.dateInUtcMillis) return false
    if (this.mealTypeId != other.mealTypeId) return false
    if (this.dateTimeInUtcMillis != other.dateTimeInUtcMillis) return false

    return true
  }

  /**
   * Hashes subtitle first, then the longs folded to 32 bits, with mealTypeId added unfolded; with
   * all defaults the hash stays 0 (a -1 long folds to 0, a null subtitle gives 0), becomes -1 at
   * mealTypeId and ends at 31 * -1 + 0 = -31.
   */
  public override fun hashCode(): Int {
    var result = this.subtitle?.hashCode() ?: 0
    result = 31 * result + (this.fromPrivaVexMealId xor (this.fromPrivaVexMealId ushr 32)).toInt()
    result = 31 * result + (this.fromUnvalidatedMealId xor (this.fromUnvalidatedMealId ushr 32)).toInt()
    result = 31 * result + (this.dateInUtcMillis xor (this.dateInUtcMillis ushr 32)).toInt()
    result = 31 * result + this.mealTypeId
    result = 31 * result + (this.dateTimeInUtcMillis xor (this.dateTimeInUtcMillis ushr 32)).toInt()
    return result
  }

  public override fun toString(): String = buildString {
    append("ActionPatientPrivaVexToPatientUpdatePrivaVexMeal(")
    append("subtitle=")
    append(this@ActionPatientPrivaVexToPatientUpdatePrivaVexMeal.subtitle)
    append(", ")
    append("fromPrivaVexMealId=")
    append(this@ActionPatientPrivaVexToPatientUpdatePrivaVexMeal.fromPrivaVexMealId)
    append(", ")
    append("fromUnvalidatedMealId=")
    append(this@ActionPatientPrivaVexToPatientUpdatePrivaVexMeal.fromUnvalidatedMealId)
    append(", ")
    append("dateInUtcMillis=")
    append(this@ActionPatientPrivaVexToPatientUpdatePrivaVexMeal.dateInUtcMillis)
    append(", ")
    append("mealTypeId=")
    append(this@ActionPatientPrivaVexToPatientUpdatePrivaVexMeal.mealTypeId)
    append(", ")
    append("dateTimeInUtcMillis=")
    append(this@ActionPatientPrivaVexToPatientUpdatePrivaVexMeal.dateTimeInUtcMillis)
    append(")")
  }
}
