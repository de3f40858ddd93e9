/*
 * Marks WorkManager requests as expedited only on Android 12 (API level S) and later; when the
 * expedited quota runs out, the work runs as normal work.
 */
package app.work

import android.os.Build
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkRequest

private val isExpeditedSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

internal fun WorkRequest.Builder<*, *>.applyExpedited() {
    if (isExpeditedSupported) {
        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
    }
}
