/*
 * Sealed hierarchy of UiText messages where each subtype tags which input the text concerns, so a
 * when over TextMessage can be exhaustive.
 */
package app.navigation.events2

import co.torravel.mivemex.common.ui.text.UiText

/**
 * Each subtype overrides uiText so that its data class equals, hashCode and toString include it.
 */
sealed class TextMessage(open val uiText: UiText) {

    data class Credentials(override val uiText: UiText) : TextMessage(uiText)
    data class Objective(override val uiText: UiText) : TextMessage(uiText)
    data class Referral(override val uiText: UiText) : TextMessage(uiText)
    data class Country(override val uiText: UiText) : TextMessage(uiText)
    data class AppointmentLanguage(override val uiText: UiText) : TextMessage(uiText)
}
