package co.torravel.mivemex.waterintakelog.worker

import android.content.Context
import android.widget.Toast
import co.torravel.mivemex.R

/**
 * Tells the patient that the drink logged from outside the app (the reminder's action) was saved.
 * Runs on the main thread: RegisterWaterIntakeLogWorker posts it there.
 */
object NotifyHelper {
    fun notify(context: Context) {
        Toast.makeText(context, R.string.activity_record_water_intake_saved, Toast.LENGTH_SHORT).show()
    }
}
