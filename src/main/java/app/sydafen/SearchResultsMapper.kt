package app.sydafen

import app.data.entity.SydaFenQueryKeyWithResult
import app.seldarel.SydaFenResult
import co.torravel.mivemex.enums.Gender

fun SydaFenQueryKeyWithResult.toSydaFenResult(): SydaFenResult {
    val key = sydaFenQueryKey
    val result = sydaFenResultWithRelationships.sydaFenResult
    val languages = sydaFenResultWithRelationships.sydaFenResultLanguages
    // id and score come from the query key, not the result row, so score is per query. Tags split
    // by typeId 0, 1, 2 into review, expertise and fallback lists, each sorted by name; other
    // typeIds are dropped.
    return SydaFenResult(
        id = key.sydaFenResultId,
        name = result.name,
        rating = result.rating,
        numberOfReviews = result.numberOfReviews,
        gender = Gender.fromCode(result.genderId),
        avatarUrl = result.avatarUrl,
        schedulingPageUrl = result.schedulingPageUrl,
        spokenLanguageIds = languages.map { it.id },
        availabilityString = result.availability,
        reviewTags = tags.filter { it.typeId == 0 }
            .sortedBy { it.name }
            .map { it.name },
        expertiseTags = tags.filter { it.typeId == 1 }
            .sortedBy { it.name }
            .map { it.name },
        fallbackTags = tags.filter { it.typeId == 2 }
            .sortedBy { it.name }
            .map { it.name },
        score = key.score
    )
}
