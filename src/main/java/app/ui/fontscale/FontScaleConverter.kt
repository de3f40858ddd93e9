package app.ui.fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Stores a mapping between spacing units (sp) and physical units (dp).
 *
 * Constructed out of two arrays; one containing spacing unit values ("sp") in
 * non-decreasing order, and one other containing the corresponding dp values.
 */
public class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) :
    FontScale {
    /**
     * interpolate reads xs[0], ys[0] and the last index, so both arrays must be non-empty and of
     * equal length.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toDp(value: Float): Float = Interpolator.interpolate(value, fromSpValues, toDpValues)

    override fun toSp(value: Float): Float = Interpolator.interpolate(value, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(
            other.toDpValues
        )
    }

    /**
     * Built from array contents, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

    internal object Interpolator {
        /**
         * @param value Value to interpolate.
         * @param xs Keys (in non-decreasing order) to interpolate between.
         * @param ys Values to interpolate between.
         * @return If |value| == xs[i], returns ys[i] with the sign of value. If |value| is
         * between xs[j] and xs[j + 1], linearly interpolates between ys[j] and ys[j + 1].
         * Below xs[0] it interpolates between 0 and ys[0]; beyond the last key it scales
         * value by ys[last_index] / xs[last_index].
         */
        fun interpolate(value: Float, xs: FloatArray, ys: FloatArray): Float {
            // Works on the magnitude and reapplies the sign, so negative inputs mirror positive
            // ones. sign(0f) is 0, so an input of 0 gives 0.
            val absValue = abs(value)
            val sign = sign(value)

            // binarySearch needs xs in ascending order. A miss returns -(insertionPoint + 1).
            val key = Arrays.binarySearch(xs, absValue)
            if (key >= 0) {
                // xs[key] == absValue
                return sign * ys[key]
            }

            // key2 = index just larger than absValue
            val key2 = -(key + 1)
            // Past the last key the ratio of the last pair is extended. For xs = [1, 2] and ys =
            // [2, 4], a value of 3 gives 4 / 2 * 3 = 6.
            if (key2 - 1 >= xs.size - 1) {
                // Key larger than all
                return when (val d = xs[xs.size - 1]) {
                    // A last key of 0 would divide by zero.
                    0f -> 0f
                    else -> ys[xs.size - 1] / d * value
                }
            }

            var key1: Float = 0f // Arbitrary init
            var value1: Float = 0f // Arbitrary init
            val key2f: Float
            val value2f: Float
            // Below the first key the line runs from (0, 0). For xs[0] = 8 and ys[0] = 10, a value
            // of 4 gives 5.
            if (key2 == 0) {
                key2f =
                    xs[0]
                value2f = ys[0]
                key1 = 0f
                value1 = 0f
            } else {
                key1 = xs[key2 - 1]
                key2f = xs[key2]
                value1 = ys[key2 - 1]
                value2f = ys[key2]
            }

            // The fraction is clamped to [0, 1], and equal keys give 0 instead of dividing by
            // zero. For keys 10 and 20, values 12 and 26, and input 15: 0.5, so 19.
            val interorder = max(0f, min(1f, if (key1 == key2f) 0f else (absValue - key1) / (key2f - key1)))
            return sign * (value1 + interorder * (value2f - value1))
        }
    }
}
