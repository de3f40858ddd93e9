package app.review

/** The review policy that the patient accepts with a review; its version goes with the review. */
enum class ReviewAnswers(val version: Int) {
    PRIVACY_POLICY(1),
}
