/*
 * Holds the two required navigation arguments for the in-app browser and rebuilds them from a
 * Bundle. fromBundle reads the keys "url" and "page_title". A missing key or a null value throws
 * IllegalArgumentException, so a returned instance always has both strings.
 */
package app.patient

import android.os.Bundle
import androidx.navigation.NavArgs

data class InAppBrowserActivityArgs(
    val url: String,
    val pageTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppBrowserActivityArgs {
            // Sets this class's loader before any read, so the bundle unparcels its contents with
            // it.
            bundle.setClassLoader(InAppBrowserActivityArgs::class.java.classLoader)
            val variableUrl = if (bundle.containsKey("url")) {
                bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val variablePageTitle = if (bundle.containsKey("page_title")) {
                bundle.getString("page_title") ?: throw IllegalArgumentException("Argument \"page_title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"page_title\" is missing and does not have an android:defaultValue")
            }
            return InAppBrowserActivityArgs(url = variableUrl, pageTitle = variablePageTitle)
        }
    }
}
