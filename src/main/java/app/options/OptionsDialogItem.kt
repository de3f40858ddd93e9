/*
 * Pairs the id reported on selection with the option's display text.
 */
package app.options

import co.torravel.mivemex.common.ui.text.UiText

data class OptionsDialogItem(val id: Int, val uiText: UiText)
