/*
 * Describes, for Gson, the JSON body of a professional profile: a single "professional" object
 * with identity, location, social links, spoken language ids, tags and per-category review
 * ratings, each bound to its snake_case key.
 */
package co.torravel.mivemex.syvaza.data.network

import com.google.gson.annotations.SerializedName

data class SyvaZaResponse(
    @SerializedName("professional") val professional: SyvaZa
) {
    /**
     * rating and numberOfReviews are the only nullable fields here. Gson sets fields reflectively,
     * so a missing key for a non-null field such as name can still leave null at runtime.
     */
    data class SyvaZa(
        @SerializedName("id") val id: Long,
        @SerializedName("gender_id") val genderId: Int,
        @SerializedName("about_me") val aboutMe: String,
        @SerializedName("rating") val rating: Float?,
        @SerializedName("name") val name: String,
        @SerializedName("avatar_url") val avatarUrl: String,
        @SerializedName("number_of_reviews") val numberOfReviews: Int?,
        @SerializedName("location") val location: Location,
        @SerializedName("socials") val socials: List<Social>,
        @SerializedName("spoken_language_ids") val spokenLanguageIds: List<Int>,
        @SerializedName("tags") val tags: List<Tag>,
        @SerializedName("review_categories") val reviewCategories: List<ReviewCategory>
    ) {
        /**
         * Only the administrative division code and name may be null. The country code and name
         * are declared non-null.
         */
        data class Location(
            @SerializedName("country_code") val countryCode: String,
            @SerializedName("country_name") val countryName: String,
            @SerializedName("administrative_division_code") val administrativeDivisionCode: String?,
            @SerializedName("administrative_division_name") val administrativeDivisionName: String?
        )

        /**
         * The JSON key "name" is read into tagName.
         */
        data class Tag(
            @SerializedName("name") val tagName: String
        )

        data class Social(
            @SerializedName("type") val type: String,
            @SerializedName("url") val url: String
        )

        /**
         * Unlike the profile-level rating, a category rating is a non-null Float, and rating_limit
         * is an Int.
         */
        data class ReviewCategory(
            @SerializedName("name") val name: String,
            @SerializedName("rating") val rating: Float,
            @SerializedName("rating_limit") val ratingLimit: Int
        )
    }
}
