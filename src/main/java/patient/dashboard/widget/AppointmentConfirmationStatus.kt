package patient.dashboard.widget

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Colours are theme attributes, and each status uses the same attribute for its icon and its
 * label.
 */
sealed class AppointmentConfirmationStatus(
    @DrawableRes val iconResId: Int,
    @AttrRes val colorResId: Int,
    @AttrRes val labelColorResId: Int,
    @StringRes val labelResId: Int,
) {
    data object Confirmed :
        AppointmentConfirmationStatus(
            2131231013,
            2130969214,
            2130969214,
            2132018239,
        )

    /**
     * Pending and NotSeenYet share icon and colours and differ only in label.
     */
    data object Pending :
        AppointmentConfirmationStatus(
            2131230944,
            2130970406,
            2130970406,
            2132018242,
        )

    data object NotSeenYet :
        AppointmentConfirmationStatus(
            2131230944,
            2130970406,
            2130970406,
            2132018241,
        )

    /**
     * Expired reuses the pending icon but has its own colour.
     */
    data object Expired :
        AppointmentConfirmationStatus(
            2131230944,
            2130969082,
            2130969082,
            2132018240,
        )
}
