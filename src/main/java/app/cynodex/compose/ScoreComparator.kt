/*
 * Orders rating values ascending by their value field, lowest first.
 */
package app.cynodex.compose

import app.cynodex.model.TeldeTecState.QuestionOption.RatingValue

class ScoreComparator : Comparator<RatingValue> {
    override fun compare(a: RatingValue, b: RatingValue): Int = compareValues(a.value, b.value)
}
