package app.compat2

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Compares upper-cased strings lexically, so "Tiramisu" is at least "S" because "TIRAMISU" >= "S".
 */
object SdkVersions {
  /**
   * Returns true if the provided `codename` is the same or after the given `release`, comparing
   * both upper-cased. A `codename` of "REL" always returns false.
   */
  fun isPreviewAtLeast(
      release: String,
      codename: String
  ): Boolean {
    // "REL" is never treated as a preview.
    if (codename == "REL") {
      return false
    }

    // Require same or later (inclusive) release.
    return codename.uppercase() >= release.uppercase()
  }

  const val BASE = 0

  init {
    // Queries the extension versions once on devices that support SdkExtensions.
    val sdkInt = Build.VERSION.SDK_INT
    // Each query sits behind the API 30 check that ExtensionVersions requires.
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(30)
    }
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(31)
    }
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(33)
    }
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(1000000)
    }
  }

  @RequiresApi(30)
  internal object ExtensionVersions {
    /**
     * Keeps the API 30 call in its own method so callers stay loadable on older releases.
     */
    @DoNotInline
    fun getExtensionVersion(type: Int): Int = SdkExtensions.getExtensionVersion(type)
  }
}
