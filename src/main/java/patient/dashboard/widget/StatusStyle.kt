/*
 * Defines four fixed looks for a dashboard appointment button, each made of an icon, a color theme
 * attribute, a text color theme attribute and a label.
 */
package patient.dashboard.widget

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR

sealed class StatusStyle(
    @DrawableRes val iconResId: Int,
    @AttrRes val colorResId: Int,
    @AttrRes val textColorResId: Int,
    @StringRes val labelResId: Int,
) {
    /**
     * Check icon with the accept label, in green.
     */
    object ActiveStyle :
        StatusStyle(
            UiR.drawable.ic_figma_check_20,
            UiR.attr.green_600,
            UiR.attr.green_200,
            R.string.patient_dashboard_widget_next_appointment_card_button_accept,
        )

    /**
     * Join-call icon and label, in the same green pair as ActiveStyle and InactiveStyle.
     */
    object SelectedStyle :
        StatusStyle(
            R.drawable.ic_figma_join_call,
            UiR.attr.green_600,
            UiR.attr.green_200,
            R.string.patient_dashboard_widget_next_appointment_card_button_join_call,
        )

    /**
     * The only style in violet, with the manage icon and label.
     */
    object DisabledStyle :
        StatusStyle(
            R.drawable.ic_figma_manage,
            UiR.attr.violet_700,
            UiR.attr.violet_300,
            R.string.manage,
        )

    /**
     * Payments icon with the pay-now label, in green.
     */
    object InactiveStyle :
        StatusStyle(
            R.drawable.ic_figma_payments,
            UiR.attr.green_600,
            UiR.attr.green_200,
            R.string.patient_dashboard_widget_next_appointment_card_button_pay_now,
        )
}
