/*
 * Holds a sign-up screen's state as one optional browser-opening event, which is null until one is
 * set.
 */
package auth.ui.state

import app.config.AppUrls
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText
import ui.event.UiEvent

data class SignUpNoneUiState(
    val openBrowserEvent: UiEvent<UiText>? = null
) {
    /**
     * Companion values are built once and shared by every instance: the title comes from a string
     * resource and the text wraps AppUrls.rootUrl as a plain string.
     */
    companion object {
        val defaultTitle = ResourceString(R.string.app_run_title_register)
        val defaultText = StringUiText(AppUrls.rootUrl)
    }
}
