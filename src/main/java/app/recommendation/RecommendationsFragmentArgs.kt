/*
 * Holds the navigation arguments for the recommendations screen and moves them to and from a
 * Bundle under the keys "is_root" and "subtitle".
 */
package app.recommendation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecommendationsFragmentArgs(
    val isRoot: Boolean = true,
    val subtitle: String? = null
) : NavArgs {
    /** The arguments under the keys that fromBundle reads. */
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("is_root", isRoot)
        putString("subtitle", subtitle)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RecommendationsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = RecommendationsFragmentArgs::class.java.classLoader

            // A missing key falls back to true, the same default as the constructor, so an empty
            // bundle gives isRoot = true.
            val isRoot = if (bundle.containsKey("is_root")) {
                bundle.getBoolean("is_root")
            } else {
                true
            }

            // An absent key and a key stored with a null value both give a null subtitle.
            val subtitle = if (bundle.containsKey("subtitle")) {
                bundle.getString("subtitle")
            } else {
                null
            }

            return RecommendationsFragmentArgs(isRoot, subtitle)
        }
    }
}
