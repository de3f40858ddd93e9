package co.torravel.mivemex.syvaza.data.network

import wg.b_2

/**
 * Property names are camelCase while annotation keys are snake_case. Tag.tagName is the one name
 * that differs from its key by more than case.
 */
data class SyvaZaResponse(
    @b_2("professional") val professional: SyvaZa
) {
    data class SyvaZa(
        @b_2("id") val id: Long,
        @b_2("gender_id") val genderId: Int,
        @b_2("about_me") val aboutMe: String,
        @b_2("rating") val rating: Float?,
        @b_2("name") val name: String,
        @b_2("avatar_url") val avatarUrl: String,
        @b_2("number_of_reviews") val numberOfReviews: Int?,
        @b_2("location") val location: Location,
        @b_2("socials") val socials: List<Social>,
        @b_2("spoken_language_ids") val spokenLanguageIds: List<Int>,
        @b_2("tags") val tags: List<Tag>,
        @b_2("review_categories") val reviewCategories: List<ReviewCategory>
    ) {
        data class Location(
            @b_2("country_code") val countryCode: String,
            @b_2("country_name") val countryName: String,
            @b_2("administrative_division_code") val administrativeDivisionCode: String?,
            @b_2("administrative_division_name") val administrativeDivisionName: String?
        )

        data class Tag(
            @b_2("name") val tagName: String
        )

        data class Social(
            @b_2("type") val type: String,
            @b_2("url") val url: String
        )

        data class ReviewCategory(
            @b_2("name") val name: String,
            @b_2("rating") val rating: Float,
            @b_2("rating_limit") val ratingLimit: Int
        )
    }
}
