/*
 * Immutable record for one search result, holding its id, name, optional rating and review count,
 * links, language ids, tag lists and a score.
 */
package app.seldarel

import co.torravel.mivemex.enums.Gender

data class SydaFenResult(
    val id: Long,
    val name: String,
    val rating: Float?,
    val numberOfReviews: Int?,
    val gender: Gender,
    val avatarUrl: String,
    val schedulingPageUrl: String,
    val spokenLanguageIds: List<Int>,
    val availabilityString: String,
    val reviewTags: List<String>,
    val expertiseTags: List<String>,
    val fallbackTags: List<String>,
    val score: Float,
)
