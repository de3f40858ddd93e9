/*
 * Builds a fresh ProfessionalProfile from a network response, keeps any avatar bytes already
 * stored for that id, and saves it only if the subscription is active. The result feeds
 * AvatarDownloader, while an inactive subscription ends the chain with NoSubscriptionException.
 */
package app.professional

import co.torravel.mivemex.account.exceptions.NoSubscriptionException
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.ProfessionalStatus
import co.torravel.mivemex.professional.network.SingleProfessionalResponse
import app.lambdas.LocalDateUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import professional.ProfessionalProfile
import transition.ViewUtils

class ProfessionalResponseMapper(private val repository: ProfessionalRepository) : Function<Any, Single<ProfessionalProfile>> {

    override fun apply(data: Any): Single<ProfessionalProfile> {
        data as SingleProfessionalResponse

        val professional = data.professional
        val professionalDao = repository.daoSession.professionalDao
        // The cached row is read before the replace below, because insertOrReplaceInTx overwrites
        // the whole row with the new object.
        val cached = professionalDao.load(professional.id)

        val networkProfessional = with(ProfessionalProfile()) {
            recordId = professional.id
            name = professional.name
            email = professional.email
            phoneNumber = professional.phoneNumber
            gender = Gender.fromCode(professional.genderId)
            title = professional.title
            status = ProfessionalStatus.byCode[professional.statusId] as ProfessionalStatus?
            countryOfResidence = professional.countryOfResidence
            zipCode = professional.zipCode
            avatarUrl = professional.avatarUrl
            // A null birthdate, createdAt or updatedAt string leaves that field null instead of
            // being parsed.
            birthdate = professional.birthdate?.let(LocalDateUtils::parseLocalDate)
            isEnabled = professional.hasConversationsEnabled()
            isSynced = professional.isSubscriptionActivated

            createdAt = professional.createdAt?.let { ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it)) }
            updatedAt = professional.updatedAt?.let { ViewUtils.toDate(ViewUtils.parseOffsetDateTime(it)) }

            // Without this copy the replace would drop a stored avatar, and it would stay missing
            // if the later download yields nothing.
            if (cached != null) {
                avatarBytes = cached.avatarBytes
            }

            this
        }

        // isSynced comes from isSubscriptionActivated, so an unsynced profile is neither written
        // nor emitted.
        return if (networkProfessional.isSynced) {
            professionalDao.insertOrReplaceInTx(networkProfessional)

            Single.just(networkProfessional)

        } else {
            val error = NoSubscriptionException
            Single.error(error)
        }
    }
}
