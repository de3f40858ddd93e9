/*
 * Holds the display data for one patient result. The workplace label is already reduced to a
 * UiText, so the UI can show it directly.
 */
package patient.ui

import avatar.AvatarImage
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText

internal data class PatientResultUiState(
    val id: Long,
    val avatar: AvatarImage,
    val name: String,
    val workplace: Workplace,
) {
    /**
     * Single wraps a plain name in StringUiText. WorkplaceUnknown takes any UiText, and
     * NO_WORKPLACE is its shared resource-backed case.
     */
    abstract class Workplace(val text: UiText) {
        data class Single(val name: String) : Workplace(StringUiText(name))
        class WorkplaceUnknown(text: UiText) : Workplace(text) {
            companion object {
                val NO_WORKPLACE = WorkplaceUnknown(ResourceString(R.string.no_workplace))
            }
        }
    }
}
