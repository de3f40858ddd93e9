/*
 * A review question with its code and the labels for its rating values.
 */
package review

data class ReviewQuestion(val id: Int, val question: String, val code: String, val labels: List<RatingLabel>) {
    data class RatingLabel(val rating: Int, val name: String)
}
