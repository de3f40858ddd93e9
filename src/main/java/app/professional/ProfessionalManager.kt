package app.professional

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import professional.ProfessionalProfile

/** The signed-in professional's profile, from the server and kept on the device. */
interface ProfessionalManager {
    /** Fetches the signed-in professional, stores it with its avatar and gives it. */
    fun loadProfessional(): Single<ProfessionalProfile>

    /** The signed-in professional, fetched again; empty when there is none. */
    fun fetchProfessional(): Maybe<ProfessionalProfile>
}
