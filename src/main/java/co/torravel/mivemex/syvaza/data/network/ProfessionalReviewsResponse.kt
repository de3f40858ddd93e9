/*
 * Gson model of one page of a professional's reviews: a list of review entries, each with its
 * patient, plus paging metadata.
 */
package co.torravel.mivemex.syvaza.data.network

import com.google.gson.annotations.SerializedName

data class ProfessionalReviewsResponse(
    @SerializedName("professional_reviews") val professionalReviews: List<TeldeTec>,
    @SerializedName("meta") val meta: Meta
) {
    data class TeldeTec(
        @SerializedName("date") val date: String,
        @SerializedName("rating") val rating: Float,
        @SerializedName("rating_limit") val ratingLimit: Int,
        @SerializedName("comment") val comment: String,
        @SerializedName("patient") val patient: Patient,
    ) {
        /**
         * Only avatarUrl is declared nullable, yet Gson sets fields by reflection, so a missing
         * key elsewhere can still leave null.
         */
        data class Patient(
            @SerializedName("id") val id: Long,
            @SerializedName("avatar_url") val avatarUrl: String?,
            @SerializedName("name") val name: String,
            @SerializedName("gender_id") val genderId: Int
        )
    }

    data class Meta(
        @SerializedName("count") val count: Int,
        @SerializedName("page") val page: Int,
        @SerializedName("limit") val limit: Int
    )
}
