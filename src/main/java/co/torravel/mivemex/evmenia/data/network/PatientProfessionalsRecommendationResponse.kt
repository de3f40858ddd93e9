/*
 * Maps a patient's professionals recommendation reply from JSON through Gson. The top-level object
 * wraps one patient, who holds an optional main concern and a list of recommended professionals,
 * each with nested tag lists.
 */
package co.torravel.mivemex.evmenia.data.network

import com.google.gson.annotations.SerializedName

data class PatientProfessionalsRecommendationResponse(
    @SerializedName("patient")
    val patient: Patient
) {
    data class ProfessionalsRecommendation(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("rating")
        val rating: Float,
        @SerializedName("avatar_url")
        val avatarUrl: String,
        @SerializedName("profession")
        val profession: String,
        @SerializedName("scheduling_page_url")
        val schedulingPageUrl: String,
        @SerializedName("availability_string")
        val availability: String,
        @SerializedName("tags")
        val tags: Tags
    )

    /**
     * mainConcern is the only nullable field in this file, so a reply may leave main_concern_name
     * out or null.
     */
    data class Patient(
        @SerializedName("main_concern_name")
        val mainConcern: String?,
        @SerializedName("professionals_recommendation")
        val professionalsRecommendationResponse: List<ProfessionalsRecommendation>
    )

    /**
     * Three separate tag lists come from the server, and nothing in this file merges them or picks
     * between them.
     */
    data class Tags(
        @SerializedName("review_tags")
        val reviewTags: List<String>,
        @SerializedName("expertise_tags")
        val expertiseTags: List<String>,
        @SerializedName("fallback_tags")
        val fallbackTags: List<String>
    )
}
