package errors.mapping

import co.torravel.mivemex.exceptions.ProfessionalNotFoundException
import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object ProfessionalNotFoundMapper : Function<Throwable, Single<ListenableWorker.Result>> {

    override fun apply(e: Throwable): Single<ListenableWorker.Result> {

        // Only ProfessionalNotFoundException is turned into a Single.just result; every other throwable
        // is passed on through Single.error.
        return if (e is ProfessionalNotFoundException) {

            Single.just(ListenableWorker.Result.failure())

        } else {

            Single.error(e)
        }
    }
}
