/*
 * Returns the stored profile for a professional account without a network call, or an empty Maybe.
 */
package app.professional

import app.account.UserAccount
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import professional.ProfessionalProfile

class ProfessionalFromCache(private val repository: ProfessionalRepository) : Function<Any, Maybe<ProfessionalProfile>> {

    override fun apply(data: Any): Maybe<ProfessionalProfile> {
        data as Optional<UserAccount>

        // The result is empty when the Optional is absent, the account isn't professional,
        // professionalId is null or no row matches that id.
        if (data.isPresent && data.get().isProfessional) {
            val profileId = data.get().professionalId
            val professional = if (profileId != null) {
                repository.daoSession.professionalDao.load(profileId)
            } else {
                null
            }

            return if (professional != null) {
                // The account's email replaces the stored one only on the returned instance;
                // nothing is written back to the database here.
                professional.email = data.get().email

                Maybe.just(professional)

            } else {
                Maybe.empty()
            }
        }

        return Maybe.empty()
    }
}
