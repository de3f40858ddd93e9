/*
 * Display data for the user summary: the name, avatar, company name and star count.
 */
package app.challenge

import avatar.AvatarImage
import co.torravel.mivemex.common.ui.text.UiText

data class UserSummaryUiState(
    val name: UiText,
    val profilePicture: AvatarImage,
    val companyName: UiText,
    val starsCount: Int
)
