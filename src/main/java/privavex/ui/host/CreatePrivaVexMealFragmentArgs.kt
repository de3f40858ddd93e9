/*
 * Rebuilds the create-meal screen's arguments from a navigation Bundle and gives them value
 * equality. fromBundle reads the Bundle: it requires dateTimeInMillis and treats subtitle as
 * optional.
 */
package privavex.ui.host

import android.os.Bundle
import androidx.navigation.NavArgs

class CreatePrivaVexMealFragmentArgs(
  val dateTimeInMillis: Long,
  val subtitle: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CreatePrivaVexMealFragmentArgs) return false

    if (this.dateTimeInMillis != other.dateTimeInMillis) return false
    if (this.subtitle != other.subtitle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = (this.dateTimeInMillis xor (this.dateTimeInMillis ushr 32)).toInt()
    result = 31 * result + (this.subtitle?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
    append("CreatePrivaVexMealFragmentArgs(")
    append("dateTimeInMillis=")
    append(this@CreatePrivaVexMealFragmentArgs.dateTimeInMillis)
    append(", ")
    append("subtitle=")
    append(this@CreatePrivaVexMealFragmentArgs.subtitle)
    append(")")
  }

  public companion object {
    /**
     * @return this fragment's arguments represented as a [CreatePrivaVexMealFragmentArgs] object.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreatePrivaVexMealFragmentArgs {
      // The class loader is set before any get call so values unparcelled from this Bundle resolve
      // through this class's loader.
      bundle.classLoader = CreatePrivaVexMealFragmentArgs::class.java.classLoader
      val __dateTimeInMillis : Long
      // containsKey decides, not the value: a missing key throws IllegalArgumentException because
      // there is no default to fall back on, while a present key stored as another type reads as
      // 0.
      if (bundle.containsKey("dateTimeInMillis")) {
        __dateTimeInMillis = bundle.getLong("dateTimeInMillis")
      } else {
        throw IllegalArgumentException("Required argument \"dateTimeInMillis\" is missing and does not have an android:defaultValue")
      }
      val __subtitle : String?
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getString("subtitle")
      } else {
        __subtitle = null
      }
      return CreatePrivaVexMealFragmentArgs(__dateTimeInMillis, __subtitle)
    }
  }
}
