/*
 * One physical activity log row, held as display-ready values with date, time and energy already
 * formatted.
 */
package app.search.ui

import co.torravel.mivemex.common.ui.text.UiText

data class PhysicalActivityLogItemUiState(
    val id: Long,
    val alias: String?,
    val physicalActivityNameTranslated: String,
    val durationInMinutes: Int,
    val isAutomatic: Boolean,
    val dateFormatted: UiText,
    val timeFormatted: String,
    val energyFormatted: String?
)
