/*
 * Returns a Completable that first runs the Fit permission handler as its emitter on an I/O
 * thread. Only after that completes does it cancel all WorkManager work on the single scheduler.
 * An error from the handler skips the cancellation.
 */
package app.fitness.history

import android.content.Context
import androidx.work.WorkManager
import app.fitness.AccountConfig
import app.fitness.FitnessPermissionHandler
import app.fitness.GoogleFitSignInConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class FitnessStreamFactory(
    private val context: Context,
    private val accountConfig: AccountConfig,
    private val sessionCache: WorkManager,
) {
    fun createStreams(): Completable {
        val streamsSingle = Completable.create(
            FitnessPermissionHandler(accountConfig as GoogleFitSignInConfig, context)
        )
            // run on I/O
            .subscribeOn(Schedulers.io())
        val resultSingle =
            Completable.fromAction { sessionCache.cancelAllWork() }
                .subscribeOn(Schedulers.single())
        return streamsSingle.andThen(resultSingle)
    }
}
