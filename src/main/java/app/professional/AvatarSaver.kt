/*
 * Puts the encoded avatar bytes on the profile given at construction, persists that profile and
 * returns the same instance as the pipeline's final result.
 */
package app.professional

import io.reactivex.rxjava3.functions.Function
import professional.ProfessionalProfile
import java.io.ByteArrayOutputStream

class AvatarSaver(
    private val professional: ProfessionalProfile,
    private val repository: ProfessionalRepository
) : Function<Any, ProfessionalProfile> {

    override fun apply(data: Any): ProfessionalProfile {
        data as ByteArrayOutputStream

        professional.avatarBytes = data.toByteArray()

        // In AvatarDownloader's chain this write runs on Schedulers.single().
        repository.daoSession.professionalDao.updateInTx(professional)
        return professional
    }
}
