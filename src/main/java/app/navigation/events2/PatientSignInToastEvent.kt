/*
 * Holds one UiText; unlike the neighbouring events, it implements no NavigationEvent interface.
 */
package app.navigation.events2

import co.torravel.mivemex.common.ui.text.UiText

data class PatientSignInToastEvent(val uiText: UiText)
