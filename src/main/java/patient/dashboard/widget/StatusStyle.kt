package patient.dashboard.widget

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Colour fields are theme attributes, so they resolve against the current theme rather than naming
 * colours directly.
 */
sealed class StatusStyle(
    @DrawableRes val iconResId: Int,
    @AttrRes val colorResId: Int,
    @AttrRes val textColorResId: Int,
    @StringRes val labelResId: Int,
) {
    /**
     * Active, Selected and Inactive share the same colour attributes and differ only in icon and
     * label.
     */
    object ActiveStyle :
        StatusStyle(
            2131230956,
            2130969221,
            2130969217,
            2132018233,
        )

    object SelectedStyle :
        StatusStyle(
            2131230974,
            2130969221,
            2130969217,
            2132018234,
        )

    /**
     * Only the disabled style uses different colour attributes.
     */
    object DisabledStyle :
        StatusStyle(
            2131230981,
            2130970400,
            2130970396,
            2132017983,
        )

    object InactiveStyle :
        StatusStyle(
            2131230993,
            2130969221,
            2130969217,
            2132018235,
        )
}
