package co.torravel.mivemex.reviewquestion.data.network

import wg.b_2

data class ReviewQuestionsResponse(
    @b_2("review_questions")
    val reviewQuestions: List<ReviewQuestion>
) {
    data class ReviewQuestion(
        @b_2("id")
        val id: Int,
        @b_2("question")
        val question: String,
        @b_2("codename")
        val code: String,
        @b_2("rating_labels")
        val ratingLabels: List<RatingLabel>
    ) {
        data class RatingLabel(
            @b_2("rating")
            val rating: Int,
            @b_2("name")
            val name: String
        )
    }
}
