/*
 * Describes the JSON body of a professionals search for Gson: a top-level list of entries, each
 * carrying profile data, availability text, nested tag lists and a numeric score. Only rating and
 * number of reviews are nullable.
 */
package co.torravel.mivemex.sydafen.data.network

import com.google.gson.annotations.SerializedName

data class ProfessionalsSearchResponse(
    @SerializedName("professionals") val professionals: List<SydaFen>
) {
    data class SydaFen(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("rating") val rating: Float?,
        @SerializedName("number_of_reviews") val numberOfReviews: Int?,
        @SerializedName("gender_id") val genderId: Int,
        @SerializedName("avatar_url") val avatarUrl: String,
        @SerializedName("scheduling_page_url") val schedulingPageUrl: String,
        @SerializedName("spoken_language_ids") val spokenLanguageIds: List<Int>,
        @SerializedName("availability_string") val availabilityString: String,
        @SerializedName("tags") val tags: Tags,
        @SerializedName("score") val score: Float
    ) {
        /**
         * Three separate tag lists from the nested tags object, none marked nullable.
         */
        data class Tags(
            @SerializedName("review_tags") val reviewTags: List<String>,
            @SerializedName("expertise_tags") val expertiseTags: List<String>,
            @SerializedName("fallback_tags") val fallbackTags: List<String>
        )
    }
}
