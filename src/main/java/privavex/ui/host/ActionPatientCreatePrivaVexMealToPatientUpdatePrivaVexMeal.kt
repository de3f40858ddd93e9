/*
 * Describes one navigation to the update-meal screen through
 * action_patientCreatePrivaVexMeal_to_patientUpdatePrivaVexMeal; the arguments getter carries all
 * six values to the receiver. Equality and hashing cover every field, so two instances built from
 * the same values are interchangeable.
 */
package privavex.ui.host

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * All six values are required here, unlike the -1 and null defaults UpdatePrivaVexMealFragmentArgs
 * offers, so the receiving side finds every key when this action is used.
 */
internal class ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal(
  val mealTypeId: Int,
  public val dateTimeInUtcMillis: Long,
  public val fromPrivaVexMealId: Long,
  public val fromUnvalidatedMealId: Long,
  public val dateInUtcMillis: Long,
  public val subtitle: String
) : NavDirections {
  public override val actionId: Int =
      app.R.id.action_patientCreatePrivaVexMeal_to_patientUpdatePrivaVexMeal

  /**
   * The keys must match the names read by UpdatePrivaVexMealFragmentArgs.fromBundle. A key that
   * does not match is not an error there: that value silently becomes -1 or null. Each access
   * builds a new Bundle.
   */
  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // subtitle is non-null in this class, so the receiver never reads null for it from this
      // action.
      result.putString("subtitle", this.subtitle)
      // mealTypeId must go in with putInt, because the receiver reads it with getInt, and a Bundle
      // typed getter returns 0 rather than -1 when the stored value has another type.
      result.putInt("mealTypeId", this.mealTypeId)
      result.putLong("dateTimeInUtcMillis", this.dateTimeInUtcMillis)
      result.putLong("fromPrivaVexMealId", this.fromPrivaVexMealId)
      result.putLong("fromUnvalidatedMealId", this.fromUnvalidatedMealId)
      result.putLong("dateInUtcMillis", this.dateInUtcMillis)
      return result
    }

  /**
   * Compares all six fields after an identity shortcut; the order of the checks only decides how
   * early a mismatch returns.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal) return false

    if (this.subtitle != other.subtitle) return false
    if (this.mealTypeId != other.mealTypeId) return false
    if (this.dateTimeInUtcMillis != other.dateTimeInUtcMillis) return false
    if (this.fromPrivaVexMealId != other.fromPrivaVexMealId) return false
    if (this.fromUnvalidatedMealId != other.fromUnvalidatedMealId) return false
    if (this.dateInUtcMillis != other.dateInUtcMillis) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = this.subtitle.hashCode()
    result = 31 * result + this.mealTypeId
    // Folds the 64-bit value into 32 bits: for 4294967297 the high word 1 xor the value gives
    // 4294967296, whose low 32 bits are 0.
    result = 31 * result + (this.dateTimeInUtcMillis xor (this.dateTimeInUtcMillis ushr 32)).toInt()
    result = 31 * result + (this.fromPrivaVexMealId xor (this.fromPrivaVexMealId ushr 32)).toInt()
    result = 31 * result + (this.fromUnvalidatedMealId xor (this.fromUnvalidatedMealId ushr 32)).toInt()
    result = 31 * result + (this.dateInUtcMillis xor (this.dateInUtcMillis ushr 32)).toInt()
    return result
  }

  /**
   * Prints the fields in the same order as hashCode, starting with subtitle rather than following
   * the constructor.
   */
  public override fun toString(): String = buildString {
    append("ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal(")
    append("subtitle=")
    append(this@ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal.subtitle)
    append(", ")
    append("mealTypeId=")
    append(this@ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal.mealTypeId)
    append(", ")
    append("dateTimeInUtcMillis=")
    append(this@ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal.dateTimeInUtcMillis)
    append(", ")
    append("fromPrivaVexMealId=")
    append(this@ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal.fromPrivaVexMealId)
    append(", ")
    append("fromUnvalidatedMealId=")
    append(this@ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal.fromUnvalidatedMealId)
    append(", ")
    append("dateInUtcMillis=")
    append(this@ActionPatientCreatePrivaVexMealToPatientUpdatePrivaVexMeal.dateInUtcMillis)
    append(")")
  }
}
