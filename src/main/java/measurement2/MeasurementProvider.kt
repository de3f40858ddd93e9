/*
 * Declares suspend operations for the Android measurement API: reading its status and registering
 * sources and triggers. ManagerImpl looks up MeasurementManager from the given context and turns
 * each callback-based manager call into a suspend call. It passes the continuation wrapped in g_2,
 * plus Runnable::run as the executor, so callbacks run directly on whatever thread the manager
 * delivers them.
 */
package measurement2

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import registration.DeletionRegistrar
import registration.WebSourceRegistrar
import registration.WebTriggerRegistrar
import app.compat2.g_2

abstract class MeasurementProvider {

    abstract suspend fun getStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class ManagerImpl(context: Context) : MeasurementProvider() {

        // The manager is resolved once, when the object is built.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        // Suspends until the continuation handed to g_2 is resumed, and returns that Int status.
        override suspend fun getStatus(): Int = suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(Runnable::run, g_2(continuation))
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The resumed value is discarded; inputEvent may be null and is passed through
            // unchanged.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(attributionSource, inputEvent, Runnable::run, g_2(continuation))
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Like registerSource, this suspends until resumption and returns Unit.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(trigger, Runnable::run, g_2(continuation))
            }
        }

        suspend fun registerWebSource(request: WebSourceRegistration): Unit = suspendCancellableCoroutine<Unit> {
            WebSourceRegistrar.prepare()
            throw NullPointerException()
        }

        suspend fun registerWebTrigger(request: WebTriggerRegistration): Unit = suspendCancellableCoroutine<Unit> {
            WebTriggerRegistrar.prepare()
            throw NullPointerException()
        }

        suspend fun deleteRegistrations(request: DeletionParams): Unit = suspendCancellableCoroutine<Unit> {
            DeletionRegistrar.prepare()
            throw NullPointerException()
        }
    }
}
