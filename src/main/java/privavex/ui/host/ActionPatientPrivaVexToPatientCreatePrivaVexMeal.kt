/*
 * Describes navigation to the create-meal screen, carrying a required time and an optional
 * subtitle in a new Bundle built on each access.
 */
package privavex.ui.host

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * This action opens the create-meal screen. dateTimeInMillis is always put in the bundle, which
 * matters because CreatePrivaVexMealFragmentArgs.fromBundle throws without it.
 */
internal class ActionPatientPrivaVexToPatientCreatePrivaVexMeal(
  public val dateTimeInMillis: Long,
  public val subtitle: String?
) : NavDirections {
  public override val actionId: Int =
      app.R.id.action_patientPrivaVex_to_patientCreatePrivaVexMeal

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      result.putLong("dateTimeInMillis", this.dateTimeInMillis)
      // A null subtitle is still stored under its key, and
      // CreatePrivaVexMealFragmentArgs.fromBundle reads it back as null, the same as when the key
      // is absent.
      result.putString("subtitle", this.subtitle)
      return result
    }

  /**
   * Two instances are equal only when the time and the subtitle, compared with null-safe equality,
   * both match.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ActionPatientPrivaVexToPatientCreatePrivaVexMeal) return false

    if (this.dateTimeInMillis != other.dateTimeInMillis) return false
    if (this.subtitle != other.subtitle) return false

    return true
  }

  public override fun hashCode(): Int {
    // For dateTimeInMillis = -1 the fold gives -1 xor 0xFFFFFFFF = 0xFFFFFFFF00000000, whose low
    // 32 bits are 0; a null subtitle also adds 0, so the hash is 0.
    var result = (this.dateTimeInMillis xor (this.dateTimeInMillis ushr 32)).toInt()
    result = 31 * result + (this.subtitle?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = buildString {
    append("ActionPatientPrivaVexToPatientCreatePrivaVexMeal(")
    append("dateTimeInMillis=")
    append(this@ActionPatientPrivaVexToPatientCreatePrivaVexMeal.dateTimeInMillis)
    append(", ")
    append("subtitle=")
    append(this@ActionPatientPrivaVexToPatientCreatePrivaVexMeal.subtitle)
    append(")")
  }
}
