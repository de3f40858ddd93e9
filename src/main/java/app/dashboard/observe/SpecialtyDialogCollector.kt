/*
 * Shows a cancelable list dialog with one localized label for each setting option emitted to it.
 * Labels are built in the order of the incoming list, and the same list goes to
 * DefaultMessageHandler as the item handler, so an item's position in the dialog matches its
 * position in options. Each emission builds and shows a new dialog.
 */
package app.dashboard.observe

import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import dialogs.DialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import app.account2.SettingOption

class SpecialtyDialogCollector(private val activity: PatientDashboardActivity) : FlowCollector<List<SettingOption>> {

    /**
     * An empty list still shows a dialog, but with no items.
     */
    override suspend fun emit(options: List<SettingOption>) {
        val array = options.map { settingOption ->
            when (settingOption) {
                SettingOption.OptionA -> activity.getString(R.string.rac_universe_option_a)
                SettingOption.OptionB -> activity.getString(R.string.rac_universe_option_b)
                SettingOption.OptionC -> activity.getString(R.string.rac_universe_option_c)
                SettingOption.OptionD -> activity.getString(R.string.rac_universe_option_d)
                SettingOption.OptionE -> activity.getString(R.string.rac_universe_option_e)
            }
        }.toTypedArray()

        DialogBuilder(0, activity).apply {
            this.setCancelable(true)
            this.setItems(array, DefaultMessageHandler(activity, options))
            this.show()
        }
    }
}
