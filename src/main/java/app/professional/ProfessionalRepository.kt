/*
 * Loads the signed-in professional by chaining small Rx Function steps: account to id, id to
 * network response, response to saved profile, then the avatar download. The steps other than
 * ProfessionalIdOrError receive this repository for its database session or service.
 */
package app.professional

import account.MivemexAccountManager
import co.torravel.mivemex.professional.network.v2.ProfessionalService
import app.database2.MivemexDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import professional.ProfessionalProfile

class ProfessionalRepository(
    val daoSession: MivemexDatabase,
    val professionalService: ProfessionalService,
    val accountManager: MivemexAccountManager,
    val applicationHttpClient: OkHttpClient
) : ProfessionalManager {

    /**
     * The result can fail with ProfessionalNotFoundException or NoSubscriptionException. The
     * mapper step runs on the single-thread scheduler, and the avatar step starts on io.
     */
    override fun loadProfessional(): Single<ProfessionalProfile> {
        return accountManager.accountUpdates()
            .flatMap(ProfessionalIdOrError)
            .subscribeOn(Schedulers.io())
            .flatMap(ProfessionalLookup(this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .flatMap(ProfessionalResponseMapper(this))
            .observeOn(Schedulers.io())
            .flatMap(AvatarDownloader(this))
    }

    /**
     * Emits the same success or error as loadProfessional, so it never completes empty.
     */
    override fun fetchProfessional(): Maybe<ProfessionalProfile> = loadProfessional().toMaybe()
}
