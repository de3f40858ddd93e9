/*
 * Reads one stored professional by professionalId and maps the entity and its child rows into a
 * SyvaZa model, returning null when getDetails finds no row.
 */
package professional.info.data

import co.torravel.mivemex.enums.Gender
import professional.model.SyvaZa
import professional.model.SocialPlatform

class GetSyvaZa(
    private val saver: SyvaZaLocalSaver,
    private val professionalId: Long
) {
    suspend fun getSyvaZa(): SyvaZa? {
        return saver.professionalDao.getDetails(professionalId)?.run {
            // Social rows whose type code SocialPlatform.fromCode maps to null are skipped. Tags
            // and review categories are sorted by name, so tags stored as "b", "a" come out as
            // "a", "b". Language ids keep the order in which they are stored.
            SyvaZa(
                id = syvaZa.id,
                gender = Gender.fromCode(syvaZa.genderId),
                aboutMe = syvaZa.aboutMe,
                rating = syvaZa.rating,
                name = syvaZa.name,
                avatarUrl = syvaZa.avatarUrl,
                numberOfReviews = syvaZa.numberOfReviews,
                countryCode = syvaZa.countryCode,
                countryName = syvaZa.countryName,
                administrativeDivisionCode = syvaZa.administrativeDivisionCode,
                administrativeDivisionName = syvaZa.administrativeDivisionName,
                socials = syvaZaSocials.mapNotNull { entity ->
                    SocialPlatform.fromCode(entity.type)?.let { SyvaZa.Social(it, entity.url) }
                },
                spokenLanguageIds = syvaZaLanguages.map { it.languageId },
                tags = syvaZaTags.sortedBy { it.name }.map { it.name },
                reviewCategories = syvaZaReviewCategories
                    .sortedBy { it.name }
                    .map { SyvaZa.ReviewCategory(it.name, it.rating, it.ratingLimit) }
            )
        }
    }
}
