/*
 * Turns the current account into its professional id, or fails with ProfessionalNotFoundException
 * when the account is absent or not professional.
 */
package app.professional

import app.account.UserAccount
import co.torravel.mivemex.exceptions.ProfessionalNotFoundException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object ProfessionalIdOrError : Function<Any, Single<Long>> {

    override fun apply(data: Any): Single<Long> {
        data as Optional<UserAccount>

        return if (data.isPresent && data.get().isProfessional) {
            // Precondition: a professional account has a non-null professionalId, since `!!`
            // throws here rather than yielding the not-found error.
            Single.just(data.get().professionalId!!)

        } else {
            val error = ProfessionalNotFoundException()
            Single.error(error)
        }
    }
}
