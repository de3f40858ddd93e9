/*
 * Loads a professional's profile for a given patient from the remote service and flattens the
 * nested network shape into the SyvaZa model. Location fields are lifted to top-level properties,
 * gender and social platform codes become enum values, and tags become their names. Review
 * categories become SyvaZa.ReviewCategory values.
 */
package professional.info.data

import co.torravel.mivemex.enums.Gender
import kotlinx.coroutines.rx3.await
import professional.model.SyvaZa
import professional.model.SocialPlatform

/**
 * Fetches one professional's information page as one patient sees it and maps the response to the model the local saver
 * stores.
 */
internal class GetSyvaZaLambda(
    private val manager: SyvaZaRemoteManager,
    private val patientId: Long,
    private val professionalId: Long,
) {

    /**
     * await() suspends until the single result arrives, and an error from the call is rethrown
     * here.
     */
    suspend operator fun invoke(): SyvaZa = manager.service
            .getInformation(patientId, professionalId)
            .await()
            .professional
            .run {
                SyvaZa(
                    id = id,
                    gender = Gender.fromCode(genderId),
                    aboutMe = aboutMe,
                    rating = rating,
                    name = name,
                    avatarUrl = avatarUrl,
                    numberOfReviews = numberOfReviews,
                    countryCode = location.countryCode,
                    countryName = location.countryName,
                    administrativeDivisionCode = location.administrativeDivisionCode,
                    administrativeDivisionName = location.administrativeDivisionName,
                    // Socials with an unknown platform type are skipped
                    socials = socials.mapNotNull {
                        // A null from fromCode is what causes the skip. For example, two socials
                        // where one type is unrecognised yield a list of one.
                        SocialPlatform.fromCode(it.type)?.let { platform ->
                            SyvaZa.Social(type = platform, url = it.url)
                        }
                    },
                    spokenLanguageIds = spokenLanguageIds,
                    tags = tags.map { it.tagName },
                    reviewCategories = reviewCategories.map {
                        // Review categories keep the order the reply gives them, and
                        // SyvaZaLocalSaver later stores that order as position.
                        SyvaZa.ReviewCategory(
                            name = it.name,
                            rating = it.rating,
                            ratingLimit = it.ratingLimit
                        )
                    }
                )
            }
}
