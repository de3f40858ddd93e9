/*
 * Rebuilds the update-meal screen's arguments from a navigation Bundle, falling back to -1 for
 * each numeric field and null for subtitle when its key is absent. The constructor defaults are
 * the same values, so args built with no parameters equal those read from an empty Bundle.
 * Equality and hashing cover all six fields.
 */
package privavex.ui.host

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Each numeric field becomes -1 when not supplied, so a supplied -1 and an absent key cannot be
 * told apart after reading.
 */
class UpdatePrivaVexMealFragmentArgs(
  val mealTypeId: Int = -1,
  public val fromPrivaVexMealId: Long = -1.toLong(),
  public val fromUnvalidatedMealId: Long = -1.toLong(),
  public val dateInUtcMillis: Long = -1.toLong(),
  public val dateTimeInUtcMillis: Long = -1.toLong(),
  val subtitle: String? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is UpdatePrivaVexMealFragmentArgs) return false

    // The check order differs from hashCode, which starts with subtitle, but both use the same six
    // fields, so equal args always hash equally.
    if (this.mealTypeId != other.mealTypeId) return false
    if (this.fromPrivaVexMealId != other.fromPrivaVexMealId) return false
    if (this.fromUnvalidatedMealId != other.fromUnvalidatedMealId) return false
    if (this.dateInUtcMillis != other.dateInUtcMillis) return false
    if (this.dateTimeInUtcMillis != other.dateTimeInUtcMillis) return false
    if (this.subtitle != other.subtitle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = this.subtitle?.hashCode() ?: 0
    result = 31 * result + (this.fromPrivaVexMealId xor (this.fromPrivaVexMealId ushr 32)).toInt()
    result = 31 * result + (this.fromUnvalidatedMealId xor (this.fromUnvalidatedMealId ushr 32)).toInt()
    result = 31 * result + (this.dateInUtcMillis xor (this.dateInUtcMillis ushr 32)).toInt()
    // mealTypeId is an Int and enters unfolded; for default args the running hash is 0 until here,
    // becomes -1, and finishes as 31 * -1 + 0 = -31.
    result = 31 * result + this.mealTypeId
    result = 31 * result + (this.dateTimeInUtcMillis xor (this.dateTimeInUtcMillis ushr 32)).toInt()
    return result
  }

  override fun toString(): String = buildString {
    append("UpdatePrivaVexMealFragmentArgs(")
    append("subtitle=")
    append(this@UpdatePrivaVexMealFragmentArgs.subtitle)
    append(", ")
    append("fromPrivaVexMealId=")
    append(this@UpdatePrivaVexMealFragmentArgs.fromPrivaVexMealId)
    append(", ")
    append("fromUnvalidatedMealId=")
    append(this@UpdatePrivaVexMealFragmentArgs.fromUnvalidatedMealId)
    append(", ")
    append("dateInUtcMillis=")
    append(this@UpdatePrivaVexMealFragmentArgs.dateInUtcMillis)
    append(", ")
    append("mealTypeId=")
    append(this@UpdatePrivaVexMealFragmentArgs.mealTypeId)
    append(", ")
    append("dateTimeInUtcMillis=")
    append(this@UpdatePrivaVexMealFragmentArgs.dateTimeInUtcMillis)
    append(")")
  }

  public companion object {
    /**
     * @return this fragment's arguments represented as a [UpdatePrivaVexMealFragmentArgs] object.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UpdatePrivaVexMealFragmentArgs {
      // Set before any read, as in CreatePrivaVexMealFragmentArgs.fromBundle.
      bundle.classLoader = UpdatePrivaVexMealFragmentArgs::class.java.classLoader
      val __subtitle : String?
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getString("subtitle")
      } else {
        __subtitle = null
      }
      val __fromPrivaVexMealId : Long
      // Each long is read only when its key is present; a present key holding a non-Long value
      // reads as 0, not -1.
      if (bundle.containsKey("fromPrivaVexMealId")) {
        __fromPrivaVexMealId = bundle.getLong("fromPrivaVexMealId")
      } else {
        __fromPrivaVexMealId = -1L
      }
      val __fromUnvalidatedMealId : Long
      if (bundle.containsKey("fromUnvalidatedMealId")) {
        __fromUnvalidatedMealId = bundle.getLong("fromUnvalidatedMealId")
      } else {
        __fromUnvalidatedMealId = -1L
      }
      val __dateInUtcMillis : Long
      if (bundle.containsKey("dateInUtcMillis")) {
        __dateInUtcMillis = bundle.getLong("dateInUtcMillis")
      } else {
        __dateInUtcMillis = -1L
      }
      val __mealTypeId : Int
      // mealTypeId is the one Int argument, so senders must use putInt; a Long stored under this
      // key reads as 0.
      if (bundle.containsKey("mealTypeId")) {
        __mealTypeId = bundle.getInt("mealTypeId")
      } else {
        __mealTypeId = -1
      }
      val __dateTimeInUtcMillis : Long
      if (bundle.containsKey("dateTimeInUtcMillis")) {
        __dateTimeInUtcMillis = bundle.getLong("dateTimeInUtcMillis")
      } else {
        __dateTimeInUtcMillis = -1L
      }
      // The locals are read in key order but passed in constructor order, mealTypeId first;
      // swapping two of the longs here would still compile yet assign them to the wrong fields.
      return UpdatePrivaVexMealFragmentArgs(__mealTypeId, __fromPrivaVexMealId,
          __fromUnvalidatedMealId, __dateInUtcMillis, __dateTimeInUtcMillis, __subtitle)
    }
  }
}
