/*
 * Gson model of the review-questions payload: a top-level list of questions, each with an id,
 * question text, a code and the labels that name its ratings.
 */
package co.torravel.mivemex.reviewquestion.data.network

import com.google.gson.annotations.SerializedName

data class ReviewQuestionsResponse(
    @SerializedName("review_questions")
    val reviewQuestions: List<ReviewQuestion>
) {
    data class ReviewQuestion(
        @SerializedName("id")
        val id: Int,
        @SerializedName("question")
        val question: String,
        @SerializedName("codename")
        val code: String,
        @SerializedName("rating_labels")
        val ratingLabels: List<RatingLabel>
    ) {
        data class RatingLabel(
            @SerializedName("rating")
            val rating: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
