/*
 * Maps the four confirmation states of the next appointment to an icon, a color theme attribute, a
 * label color theme attribute and a label string for the dashboard widget.
 */
package patient.dashboard.widget

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR

/**
 * In every state colorResId and labelColorResId hold the same attribute, and both are theme
 * attributes to resolve against a theme rather than color resources.
 */
sealed class AppointmentConfirmationStatus(
    @DrawableRes val iconResId: Int,
    @AttrRes val colorResId: Int,
    @AttrRes val labelColorResId: Int,
    @StringRes val labelResId: Int,
) {
    /**
     * The only state that uses a shared-UI drawable, a time icon shown in gray.
     */
    data object Confirmed :
        AppointmentConfirmationStatus(
            UiR.drawable.ic_figma_time_18,
            UiR.attr.gray_800,
            UiR.attr.gray_800,
            R.string.patient_dashboard_widget_next_appointment_scheduling_status_confirmed,
        )

    /**
     * Pending and NotSeenYet share the pending icon and the warning color and differ only in their
     * label.
     */
    data object Pending :
        AppointmentConfirmationStatus(
            R.drawable.ic_figma_appointment_pending_18,
            UiR.attr.warning_dark,
            UiR.attr.warning_dark,
            R.string.patient_dashboard_widget_next_appointment_scheduling_status_pending,
        )

    data object NotSeenYet :
        AppointmentConfirmationStatus(
            R.drawable.ic_figma_appointment_pending_18,
            UiR.attr.warning_dark,
            UiR.attr.warning_dark,
            R.string.patient_dashboard_widget_next_appointment_scheduling_status_not_sent_yet,
        )

    /**
     * Uses the same pending icon as Pending, but in the error color.
     */
    data object Expired :
        AppointmentConfirmationStatus(
            R.drawable.ic_figma_appointment_pending_18,
            UiR.attr.error_medium,
            UiR.attr.error_medium,
            R.string.patient_dashboard_widget_next_appointment_scheduling_status_expired,
        )
}
