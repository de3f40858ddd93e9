package app.firebase.domain

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import co.torravel.mivemex.AppStart
import kotlinx.coroutines.Job
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Delivers a push message with [data] as Firebase does: the intent com.google.firebase.MESSAGING_EVENT, with the
 * message's Bundle as its extras, started on the service that the manifest registers for it; returns once the
 * service's handler and what it posted to the main thread have run.
 */
fun deliverPush(app: Application, vararg data: Pair<String, String>) {
    val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
    data.forEach { (key, value) -> intent.putExtra(key, value) }
    val name = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1).get()
    // The service handles each message in a coroutine of its own scope.
    val scope = service.javaClass.getDeclaredField("scope").apply { isAccessible = true }.get(service) as Job
    AppStart.idleUntil { scope.children.none() }
    // What the handler posted to the main thread (local broadcasts) runs too.
    shadowOf(Looper.getMainLooper()).idle()
}
