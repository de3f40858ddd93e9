package app.form

import androidx.annotation.StringRes
import co.torravel.mivemex.R

/**
 * The options of the sign-up options screen, in the order shown; NavigationOptionSelector opens
 * each one's destination by its position.
 */
enum class SignUpOptionType(@StringRes val label: Int) {
    CARE(R.string.organization_has_access_to_mivemex_care),
    INVITE_CODE(R.string.i_have_invite_code),
    PARTNER(R.string.sign_up_option_partner_title),
    DIETITIAN(R.string.dietitian_works_with_mivemex),
    NONE(R.string.looking_for_another_option),
}
