/*
 * Runs the Completable that the subclass builds in buildResult after onReceive has returned.
 * goAsync holds the broadcast open until the Completable completes or fails, and failures go to
 * Crashlytics first. The completion callbacks run on the main thread.
 */
package app.shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class RxBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        val completable = buildResult(context, intent).observeOn(AndroidSchedulers.mainThread())
        val disposable = object : CompletableObserver {
            override fun onSubscribe(disposable: Disposable) {
            }

            override fun onComplete() {
                pendingResult.finish()
            }

            override fun onError(throwable: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
                // The result is finished on the error path as well, so a failed Completable does
                // not leave the broadcast pending.
                pendingResult.finish()
            }
        }
        completable.subscribe(disposable)
    }

    abstract fun buildResult(context: Context, intent: Intent): Completable
}
