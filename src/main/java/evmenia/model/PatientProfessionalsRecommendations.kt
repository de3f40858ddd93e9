package evmenia.model

/**
 * The professionals recommended to the patient, in the order the server gave them, with the
 * patient's main concern (null when none is known).
 */
data class PatientProfessionalsRecommendations(
    val mainConcern: String?,
    val recommendations: List<EvmeNia>
) {
    data class EvmeNia(
        val id: Long,
        val name: String,
        val rating: Float,
        val avatarUrl: String,
        val profession: String,
        val schedulingPageUrl: String,
        val availability: String,
        val reviewTags: List<String>,
        val expertiseTags: List<String>,
        val fallbackTags: List<String>
    )
}
