package evmenia.mapper

import app.data.entity.EvmeNiaWithTags
import evmenia.model.PatientProfessionalsRecommendations.EvmeNia
import evmenia.model.TagType

/** A stored recommendation with its tags, each kind in the order it was stored. */
fun EvmeNiaWithTags.toEvmeNia(): EvmeNia {
    fun tags(type: TagType) = evmeNiaTags.filter { it.typeId == type.typeId }.sortedBy { it.position }.map { it.name }
    return EvmeNia(
        evmeNia.id,
        evmeNia.name,
        evmeNia.rating,
        evmeNia.avatarUrl,
        evmeNia.profession,
        evmeNia.schedulingPageUrl,
        evmeNia.availability,
        tags(TagType.REVIEW),
        tags(TagType.EXPERTISE),
        tags(TagType.FALLBACK),
    )
}
