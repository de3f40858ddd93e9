package app.form

import androidx.annotation.StringRes
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Gender

/** The genders the sign-up's gender step offers, in the order it shows them, each with its label. */
internal enum class GenderOption(val gender: Gender, @StringRes val labelResId: Int) {
    MALE(Gender.MALE, R.string.enum_gender_male),
    FEMALE(Gender.FEMALE, R.string.enum_gender_female),
    OTHER(Gender.OTHER, R.string.enum_gender_other),
}
