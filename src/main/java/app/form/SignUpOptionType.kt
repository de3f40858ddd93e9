package app.form

import androidx.annotation.StringRes
import co.torravel.mivemex.R

/**
 * The options of the sign-up options screen, in the order shown; NavigationOptionSelector opens
 * each one's destination by its position.
 */
enum class SignUpOptionType(@StringRes val label: Int) {
    CARE(R.string.sign_up_option_care),
    INVITE_CODE(R.string.sign_up_option_code),
    PARTNER(R.string.sign_up_option_partner),
    DIETITIAN(R.string.sign_up_option_dietitian),
    NONE(R.string.sign_up_option_none),
}
