/*
 * Holds an Android context and an EventJsonUtils instance for periodic scheduling work.
 */
package appointment.domain

import android.content.Context
import app.ui.textfield.EventJsonUtils

class PeriodicScheduleWorkerDependencies(
    val context: Context,
    val workManager: EventJsonUtils,
)
