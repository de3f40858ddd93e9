/*
 * Profile data for one professional: identity, location, languages, tags and ratings, with socials
 * and per-category review ratings as nested types.
 */
package professional.model

import co.torravel.mivemex.enums.Gender

data class SyvaZa(
    val id: Long,
    val gender: Gender,
    val aboutMe: String,
    val rating: Float?,
    val name: String,
    val avatarUrl: String?,
    val numberOfReviews: Int?,
    val countryCode: String,
    val countryName: String,
    val administrativeDivisionCode: String?,
    val administrativeDivisionName: String?,
    val socials: List<Social>,
    val spokenLanguageIds: List<Int>,
    val tags: List<String>,
    val reviewCategories: List<ReviewCategory>
) {
    data class Social(
        val type: SocialPlatform,
        val url: String
    )

    data class ReviewCategory(
        val name: String,
        val rating: Float,
        val ratingLimit: Int
    )
}
