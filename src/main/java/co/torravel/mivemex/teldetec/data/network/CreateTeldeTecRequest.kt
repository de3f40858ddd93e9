/*
 * Builds the JSON body that createReview posts to submit a professional review, with one overall
 * rating and a rating for each review question.
 */
package co.torravel.mivemex.teldetec.data.network

import com.google.gson.annotations.SerializedName

data class CreateTeldeTecRequest(
    @SerializedName("overall_rating")
    val overallRating: Int,
    @SerializedName("is_public")
    val isPublic: Boolean,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("review_questions")
    val reviewQuestions: List<ReviewQuestion>,
    @SerializedName("accepted_review_policy_version")
    val acceptedReviewPolicyVersion: Int
) {
    /**
     * Set in the class body rather than the constructor, so it stays out of equals, hashCode and
     * copy, while Gson still sends it as the fixed value "numerical".
     */
    @SerializedName("type")
    val type: String = "numerical"

    data class ReviewQuestion(
        @SerializedName("review_question_id")
        val reviewQuestionId: Int,
        @SerializedName("rating")
        val rating: Int
    )
}
