/*
 * Builds an android.os.Bundle from key-value pairs, choosing each put method by the value's
 * runtime type. The when takes its first matching branch, so specific types must come before
 * broader ones such as Serializable. A value that matches no branch throws
 * IllegalArgumentException naming its class and key.
 */
package app.compat2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The capacity is pairs.size; a repeated key keeps its last value because later puts overwrite
 * earlier ones.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
  pairs.forEach { (key, value) ->
    when (value) {
      null -> putString(key, null) // Any nullable type will suffice.

      // Scalars
      is Boolean -> putBoolean(key, value)
      is Byte -> putByte(key, value)
      is Char -> putChar(key, value)
      is Double -> putDouble(key, value)
      is Float -> putFloat(key, value)
      is Int -> putInt(key, value)
      is Long -> putLong(key, value)
      is Short -> putShort(key, value)

      // References
      is Bundle -> putBundle(key, value)
      is CharSequence -> putCharSequence(key, value)
      is Parcelable -> putParcelable(key, value)

      // Scalar arrays
      is BooleanArray -> putBooleanArray(key, value)
      is ByteArray -> putByteArray(key, value)
      is CharArray -> putCharArray(key, value)
      is DoubleArray -> putDoubleArray(key, value)
      is FloatArray -> putFloatArray(key, value)
      is IntArray -> putIntArray(key, value)
      is LongArray -> putLongArray(key, value)
      is ShortArray -> putShortArray(key, value)

      // Reference arrays
      is Array<*> -> {
        // This is the array's declared element class, not the runtime types of its elements:
        // arrayOf<Any>("a") has component Object, so it reaches the else branch and throws even
        // though its element is a String.
        val componentType = value::class.java.componentType!!
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          Parcelable::class.java.isAssignableFrom(componentType) -> {
            putParcelableArray(key, value as Array<Parcelable>)
          }
          // String is checked before CharSequence, so an Array<String> goes to putStringArray
          // rather than the more general sequence array.
          String::class.java.isAssignableFrom(componentType) -> {
            putStringArray(key, value as Array<String>)
          }
          CharSequence::class.java.isAssignableFrom(componentType) -> {
            putCharSequenceArray(key, value as Array<CharSequence>)
          }
          Serializable::class.java.isAssignableFrom(componentType) -> {
            putSerializable(key, value)
          }
          else -> {
            val valueType = componentType.canonicalName
            throw IllegalArgumentException(
                "Illegal value array type $valueType for key \"$key\"")
          }
        }
      }

      // Last resort. Also we must check this after Array<*> as all array types are serializable.
      is Serializable -> putSerializable(key, value)

      else -> {
        // Only values that are not Serializable reach this branch; binders and sizes are handled
        // here before the error.
        when (value) {
          is IBinder -> putBinder(key, value)
          is Size -> putSize(key, value)
          is SizeF -> putSizeF(key, value)
          else -> {
            val valueType = value.javaClass.canonicalName
            throw IllegalArgumentException(
                "Illegal value type $valueType for key \"$key\"")
          }
        }
      }
    }
  }
}
