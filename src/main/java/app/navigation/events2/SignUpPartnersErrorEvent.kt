/*
 * A data class with one UiText field, so equality and copy follow that text.
 */
package app.navigation.events2

import co.torravel.mivemex.common.ui.text.UiText

data class SignUpPartnersErrorEvent(
    val uiText: UiText
)
