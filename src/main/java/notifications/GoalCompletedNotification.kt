package notifications

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.preferences.PreferencesStore
import co.torravel.mivemex.R

/** The dialog that tells the patient this week's physical activity goal is reached. */
class GoalCompletedNotification(private val context: Context, private val preferences: PreferencesStore) {
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setView(R.layout.physical_activity_completed_goal_dialog)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
